/*
 * Binds AlertToneModel items to list rows, each showing a tone name, a category icon, a play/pause
 * or record indicator, and a label for when the tone was added. getView reuses a recycled row when
 * one is given and picks the icon from the model's icon string. When an MP3 URL exists, it chooses
 * the play or pause image from isListClicks. It converts the stored seconds timestamp and passes
 * it to getFormattedDate, which compares it with today and yesterday on the device calendar to
 * choose a label.
 */
package com.welnevan.mobile.adapter;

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

import com.welnevan.mobile.R;
import com.welnevan.mobile.model.AlertToneModel;

import java.util.ArrayList;
import java.util.Calendar;

public class ToneAlertAdapter extends BaseAdapter {

    Context context;
    MediaPlayer mMediaPlayer;

    boolean playerCheck = true;
    /**
     * These are static, so they hold the views of whichever row getView bound most recently,
     * shared across all instances.
     */
    public static ImageView imageViewPlay,pause;
    ArrayList<AlertToneModel> arrayListTones;
    public static LinearLayout ll_listClicks;
    int clickPosition = -1;
    Handler seekHandler = new Handler();

    String diffInDays = "";
    String diffInTime = "";

    public ToneAlertAdapter(Context context, ArrayList<AlertToneModel> arrayListTones) {
        this.context = context;
        this.arrayListTones = arrayListTones;
    }

    @Override
    public int getCount() {
        return arrayListTones.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayListTones.get(i);
    }

    @Override
    public long getItemId(int i) {
        return arrayListTones.get(i).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused; every view below is set again on each call, including the
        // recording label's visibility in both branches, so no values from an earlier item remain.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.tone_alert_item_layout, viewGroup, false);
        }

        ll_listClicks = (LinearLayout) convertView.findViewById(R.id.ll_listClicks);
        TextView textViewToneName = (TextView) convertView.findViewById(R.id.textViewToneName);
        pause = (ImageView) convertView.findViewById(R.id.pause);

        TextView textViewToneDate = (TextView) convertView.findViewById(R.id.textViewToneDate);
        TextView textViewRecodring = (TextView) convertView.findViewById(R.id.textViewRecodring);
        ImageView imageViewIcon = (ImageView) convertView.findViewById(R.id.imageViewMediaType);
        imageViewPlay = (ImageView) convertView.findViewById(R.id.imageViewPlay);
        final AlertToneModel alertToneModel = arrayListTones.get(position);

        textViewToneName.setText(alertToneModel.getToneName());

        // Icon strings not listed fall to default and get the same general icon as "general".
        switch (alertToneModel.getIcon()) {
            case "fire":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fire));
                break;
            case "ems":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ems));
                break;
            case "urgent":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_urgent));
                break;
            case "techrescue":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_techrescue));
                break;
            case "diveteam":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_diveteam));
                break;
            case "firepolice":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_firepolice));
                break;
            case "officer":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_officer));
                break;
            case "hazmat":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hazmat));
                break;
            case "general":
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general));
                break;
            default:
                imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general));
                break;
        }

        // A non-empty MP3 URL marks a playable tone, so the recording label is hidden and play or
        // pause is shown from isListClicks. An empty URL shows the record image and the label.
        if (alertToneModel.getMP3URL().length() > 0) {
            textViewRecodring.setVisibility(View.GONE);
            Log.e("TAG", "isCliking: " + alertToneModel.isListClicks());
            if (alertToneModel.isListClicks()) {
                imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_pause));
            } else {
                imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_play));
            }
        } else {
            imageViewPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.media_record));
            textViewRecodring.setVisibility(View.VISIBLE);
        }

        try {
            // AddedDTUTC is in seconds
            diffInTime = getFormattedDate(context, (Long.parseLong(alertToneModel.getAddedDTUTC()) * 1000));

            // The comma in the formatted date is replaced, turning "Mar 05, 3:07 PM" into "Mar 05
            // - 3:07 PM".
            if(diffInTime.contains(",")){
                diffInTime = diffInTime.replace(",", " -");
            }

        } catch (Exception ex) {
            // A failed parse or format shows an empty date rather than a stale one from a reused
            // row.
            diffInTime = "";
            ex.printStackTrace();
        }

        textViewToneDate.setText(diffInTime);

        return convertView;
    }

    /**
     * Compares YEAR and DAY_OF_YEAR on the device calendar, so "Today" and "Yesterday" change at
     * local midnight rather than after 24 hours.
     */
    public String getFormattedDate(Context context, long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();
        // The clone is moved back one day through Calendar, so on 1 January "yesterday" is 31
        // December of the previous year and is compared by its own YEAR.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);

        if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + DateFormat.format("h:mm aa", smsTime);
        } else if (yesterday.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday " + DateFormat.format("h:mm aa", smsTime);
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            // Covers any other date in the current year, including future ones, as month, day and
            // time, such as "Mar 05, 3:07 PM".
            return DateFormat.format("MMM dd, h:mm aa", smsTime).toString();
        } else {
            // Dates from another year also show the year, such as "Mar 05 2022, 3:07 PM".
            return DateFormat.format("MMM dd yyyy, h:mm aa", smsTime).toString();
        }
    }
}
