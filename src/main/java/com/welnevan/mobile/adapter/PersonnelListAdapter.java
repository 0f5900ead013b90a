/*
 * Builds the rows of a personnel list: full name, an optional ETA, a status line and a status icon
 * chosen by color name. For orange, green, yellow or purple statuses that have an expiry, the UTC
 * expiry is rewritten in device local time. DateOperations then supplies the hours remaining. The
 * status line reads either "Expires At h:mm a" or "Expires in N hours". Any other color, or a
 * missing or blank expiry, shows only the status name.
 */
package com.welnevan.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.R;
import com.welnevan.mobile.model.PersonnelListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * We can get the data/Values for  list  for personnel
 */
public class PersonnelListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PersonnelListModel> listOfPersonnel;
    /**
     * This is a field shared by all rows. It is cleared when the expiry parse fails, so no
     * earlier row's value is shown.
     */
    String expireDate="";
    private LayoutInflater inflater;
    /**
     * The Activity is kept as a plain Context and the list is held by reference.
     */
    public PersonnelListAdapter(Activity activityContext, List<PersonnelListModel> function) {
        this.mContext = activityContext;
        this.listOfPersonnel = function;
    }

    @Override
    public int getCount() {
        return listOfPersonnel.size();
    }

    @Override
    public Object getItem(int i) {
        return listOfPersonnel.get(i);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.personnel_list_row, null);
        TextView username = (TextView) convertView
                .findViewById(R.id.username);
        TextView currentstatus = (TextView) convertView.findViewById(R.id.currentstatus);
        TextView time =(TextView)convertView.findViewById(R.id.time);
        ImageView img_status = (ImageView) convertView.findViewById(R.id.img_status);
        PersonnelListModel data = listOfPersonnel.get(position);
         // INVISIBLE hides the ETA but keeps its space in the row.
         if(data.getEtaSeconds()==0){
             time.setVisibility(View.INVISIBLE);
         }else {
             time.setVisibility(View.VISIBLE);
             // Integer division truncates: 7300 s gives "ETA:2h", exactly 3600 s falls to minutes
             // as "ETA:60m", 125 s gives "ETA:2m", and 45 s gives "ETA:45s". Negative values also
             // take the seconds branch.
             time.setText("ETA:" + (data.getEtaSeconds() > 3600 ? data.getEtaSeconds() / 3600 + "h" :
                     data.getEtaSeconds() >= 60 ? data.getEtaSeconds() / 60 + "m" :
                             data.getEtaSeconds() < 60 ? data.getEtaSeconds() + "s" : ""));
         }
        username.setText(data.getFirstName()+" "+data.getLastName());
        // getStatusColorName must not be null. Only these four colors, compared without case, can
        // show an expiry.
        if (data.getStatusColorName().equalsIgnoreCase("orange") || data.getStatusColorName().equalsIgnoreCase("Green") || data.getStatusColorName().equalsIgnoreCase("yellow") || data.getStatusColorName().equalsIgnoreCase("purple")) {
            // The expiry is skipped when it is null, a single space, or, on the next check, empty.
            if( data.getStatusExpireDTUTC()!=null && !data.getStatusExpireDTUTC().equalsIgnoreCase(" ")){
            if (data.getStatusExpireDTUTC().length()>0){
             DateOperations.TimeCalculate(data.getStatusExpireDTUTC());
            try {
                // parse the UTC expiry time and reformat it in the device time zone
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH);
                // The text is read as UTC and then formatted with the default zone. For example,
                // 18:00:00 UTC on a device at UTC+2 becomes 20:00:00 in the same pattern.
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date1 = null;
                date1 = formatter.parse(data.getStatusExpireDTUTC());
                formatter.setTimeZone(TimeZone.getDefault());
                expireDate = formatter.format(date1);
            } catch (ParseException e) {
                expireDate = "";
            }
                // The difference is computed from the local expireDate string, which is empty when
                // the parse above failed.
                String localTimeConverter = DateOperations.getTimeHoursDifference(expireDate);
                if (localTimeConverter.contains("h")) {
                    // The text before the first "h" must be an integer; a non-numeric prefix
                    // throws NumberFormatException, which is not caught here.
                    String s = localTimeConverter.split("h")[0];
                    int aInt = Integer.parseInt(s);
                    // Expiries up to 23 hours away show a clock time; 24 hours or more show an
                    // hour count.
                    if (aInt <= 23) {
                        // No zone is set here, so the local text is read back in the default zone
                        // and printed as a 12-hour time such as "8:00 PM". A failed parse shows
                        // only the status name.
                        SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss");
                        try {
                            String date = expireDate;
                            Date dateObj = formatter.parse(date);
                            SimpleDateFormat epochFormat = new SimpleDateFormat("h:mm a");
                            String f = epochFormat.format(dateObj);
                            currentstatus.setText(data.getStatusName() + "- Expires At " + f);
                        } catch (ParseException e) {
                            currentstatus.setText(data.getStatusName());
                        }
                    } else {
                        String[] parts = localTimeConverter.split("h");
                        // A difference of "30h" produces "Expires in 30\thours", with a tab
                        // between the number and the word.
                        currentstatus.setText(data.getStatusName() + "- Expires in " + parts[0] + "\t" + "hours");
                    }
                } else {
                    // A difference with no "h" also shows the clock time, parsed the same way as
                    // the 23-hour case.
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss");
                    try {
                        String date = expireDate;
                        Date dateObj = formatter.parse(date);
                        SimpleDateFormat epochFormat = new SimpleDateFormat("h:mm a");
                        String f = epochFormat.format(dateObj);
                        currentstatus.setText(data.getStatusName() + "- Expires At " + f);
                    } catch (ParseException e) {
                        currentstatus.setText(data.getStatusName());
                    }
            }
        }else {
                currentstatus.setText(data.getStatusName());
            }
        }else
            currentstatus.setText(data.getStatusName());
        } else {
            currentstatus.setText(data.getStatusName());
        }
        // This match ignores case, like the check above, so "Green" gets the green image. With no
        // match, a recycled row keeps its previous icon.
        switch (data.getStatusColorName().toLowerCase(Locale.ENGLISH)) {
            case "red":
                img_status.setImageResource(R.drawable.status_red_selected);
                break;
            case "blue":
                img_status.setImageResource(R.drawable.status_blue_selected);
                break;
            case "green":
                img_status.setImageResource(R.drawable.status_green_selected);
                break;
            case "orange":
                img_status.setImageResource(R.drawable.status_orange_selected);
                break;
            case "purple":
                img_status.setImageResource(R.drawable.status_purpal_selected);
                break;
            case "yellow":
                img_status.setImageResource(R.drawable.status_yellow_selected);
                break;
        }
        return convertView;
    }
}
