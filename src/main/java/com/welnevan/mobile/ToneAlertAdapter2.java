/*
 * Binds a list of AlertToneModel entries to rows showing the tone name, a category icon, a play,
 * pause or record indicator and a relative "added" time. getView reuses a recycled row when one is
 * passed, picks the icon from the model's icon string, and picks the indicator from whether the
 * model has an MP3 URL and from its list-click flag. The added timestamp is read as epoch seconds,
 * turned into milliseconds, formatted by getFormattedDate, and any comma in the result is replaced
 * by " -". The fields model and diffInTime and the static view references are rewritten on every
 * getView call, so they hold values from whichever row was bound last.
 */
package com.welnevan.mobile;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.model.AlertToneModel;

import java.util.ArrayList;
import java.util.Calendar;

public class ToneAlertAdapter2 extends BaseAdapter {
    Context  context;
    String mediaUrl = null;
    ArrayList<AlertToneModel> arrayListTones;
    AlertToneModel model;
    MediaPlayer mMediaPlayer;
    boolean playerCheck=true;
    /**
     * Static, so they are shared by every instance of the adapter; getView reassigns them for each
     * row it binds, leaving them pointing at the views of the most recently bound row.
     */
    public static ImageView imageViewPlay,pause;
   public static LinearLayout ll_listClicks;
    int clickPosition=-1;
    String url;
    public  ToneAlertAdapter2(Context context, ArrayList<AlertToneModel> arrayListTones) {
        this.context = context;
        this.arrayListTones = arrayListTones;
    }

    public int getCount() {
        return arrayListTones.size();
    }

    public Object getItem(int id) {
        return arrayListTones.get(id);
    }

    public long getItemId(int index) {
        // The id is the model's hashCode, so it is only as stable as AlertToneModel.hashCode, and
        // two models with equal hash codes get the same id.
        return arrayListTones.get(index).hashCode();
    }
    int playbackPosition=0;
    Handler seekHandler = new Handler();
    String diffInDays="";
     String diffInTime="";
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	        // Inflation happens only when there is no recycled view; a recycled row still has
	        // every field overwritten below, since each branch sets both the indicator image and
	        // the recording label's visibility.
	        if(convertView == null) {
            convertView = inflater.inflate(R.layout.tone_alert_item_layout2, parent, false);
        }
        ll_listClicks = convertView.findViewById(R.id.ll_listClicks);
        TextView textViewToneName = (TextView) convertView.findViewById(R.id.textViewToneName);
         pause = (ImageView) convertView.findViewById(R.id.pause);
        TextView textViewToneDate = (TextView) convertView.findViewById(R.id.textViewToneDate);
        final TextView textViewRecodring2 = (TextView) convertView.findViewById(R.id.textViewRecodring);
        ImageView imageViewMediaType = (ImageView) convertView.findViewById(R.id.imageViewMediaType);
         imageViewPlay = (ImageView) convertView.findViewById(R.id.imageViewPlay);
        model = arrayListTones.get(position);
        textViewToneName.setText(model.getToneName());

        // A null icon string makes this string switch throw NullPointerException; any value not
        // listed falls to the default and shows ic_general.
        switch(model.getIcon()) {
            case "diveteam":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_diveteam));
                break;
            case "fire":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fire));
                break;
            case "ems":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ems));
                break;
            case "general":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general));
                break;
            case "hazmat":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hazmat));
                break;
            case "officer":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_officer));
                break;
            case "techrescue":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_techrescue));
                break;
            case "firepolice":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_firepolice));
                break;
            case "urgent":
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_urgent));
                break;
            default:
                imageViewMediaType.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general));
                break;
        }
        // A non-empty URL hides the recording label and shows pause when the model's list-click
        // flag is set, play otherwise; an empty URL shows the record icon and the label.
        if(model.getMP3URL().length() > 0) {
            textViewRecodring2.setVisibility(View.GONE);
            Log.e("TAG", "isCliking: "+model.isListClicks() );
            if (model.isListClicks()) {
                imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_pause));
            } else {
                imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_play));
            }
        } else {
            imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_record));
            textViewRecodring2.setVisibility(View.VISIBLE);
        }


        try {
            // AddedDTUTC holds epoch seconds as text, so "90" becomes 90 * 1000 = 90000
            // milliseconds before formatting.
            diffInTime = getFormattedDate(context,Long.parseLong(model.getAddedDTUTC()) * 1000L);
            // Only the two non-today, non-yesterday formats contain a comma, so output shaped "MMM
            // dd, h:mm aa" becomes "MMM dd - h:mm aa".
            if(diffInTime.contains(","))
            {
                diffInTime = diffInTime.replace(",", " -");
            }
        } catch (Exception e) {
            diffInTime="";
            e.printStackTrace();
        }
        


        textViewToneDate.setText(diffInTime);
        return convertView;
    }

    /**
     * Compares calendar days in the device's default time zone. Today and yesterday get a word
     * prefix and the time only. Any other day of this year gets month, day and time; a day of
     * another year also gets its year.
     */
    public String getFormattedDate(Context context, long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is derived by stepping now back one day, so on the first day of a year it
        // carries the previous year and that year's last day number, which is why YEAR is compared
        // along with DAY_OF_YEAR.
        yesterday.add(Calendar.DATE, -1);

        final String timeFormatString = "h:mm aa";
        final String dateTimeFormatString = "MMM dd, h:mm aa";
        String dateValue="";
        if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            dateValue = "Today " + DateFormat.format(timeFormatString, smsTime);
        }else if(yesterday.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)){
            dateValue = "Yesterday " + DateFormat.format(timeFormatString, smsTime);
        }else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            dateValue =  DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            dateValue = DateFormat.format("MMM dd yyyy, h:mm aa", smsTime).toString();
        }
        return dateValue;
    }

}
