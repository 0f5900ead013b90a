/*
 * Supplies the rows of a schedule list: schedule name, the person's full name, position, and a
 * start-end time span shown in the note field. The inflater is fetched lazily on the first getView
 * and reused. Rows are recycled through convertView. All row filling runs inside one try block, so
 * a bad or missing time clears the span but leaves the text already set.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.R;
import com.welnevan.mobile.model.ScheduleListModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Custom Adapter class used for set View for the schedule list
 */
public class ScheduleListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScheduleListModel> listOfSchedule;
    private LayoutInflater inflater;
    /**
     * This default is replaced by the constructor argument.
     */
    String DateMonth = "";

    public ScheduleListAdapter(Context context, List<ScheduleListModel> function, String DateMonth) {
        this.mContext = context;
        this.listOfSchedule = function;
        this.DateMonth = DateMonth;

    }

    @Override
    public int getCount() {
        return listOfSchedule.size();
    }

    @Override
    public Object getItem(int i) {
        return listOfSchedule.get(i);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position is used as the id.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Date d = null;
        Date d1 = null;
        SimpleDateFormat simpleDateFormat = null;
        if (inflater == null)
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.schedule_company_list, null);

        TextView scheduleName = (TextView) convertView
                .findViewById(R.id.schedulename);
        TextView fullName = (TextView) convertView
                .findViewById(R.id.fullname);
        TextView note = (TextView) convertView
                .findViewById(R.id.note);
        TextView positionname = (TextView) convertView
                .findViewById(R.id.positionname);
        // Any exception while filling the row is dropped; the time text is cleared and the
        // other fields keep what was set before the exception.
        try {
            // With a null or empty list nothing is set, and the view is returned with whatever it
            // held before.
            if ((listOfSchedule != null) && (listOfSchedule.size() > 0)) {

                final ScheduleListModel data = listOfSchedule.get(position);

                scheduleName.setText(data.getScheduleName());
                fullName.setText(data.getFirstName()+" "+data.getLastName());
                positionname.setText(data.getPositionName());
                simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss'Z'");
                try {
                    // There is no null check: a null start string makes parse throw
                    // NullPointerException, which the outer catch turns into an empty note.
                    d = simpleDateFormat.parse(data.getStartDTUTC());
                } catch (android.net.ParseException e1) {
                    e1.printStackTrace();
                } catch (java.text.ParseException e1) {
                    e1.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy,");
                // If the start failed to parse, d is null and formatting it throws, so the outer
                // catch clears the note.
                String newDateString = format.format(d);
                SimpleDateFormat format1 = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss'Z'");
                try {
                    // A null end string throws in the same way; a parse failure leaves d1 null,
                    // and the setTime call below then throws.
                    d1 = format1.parse(data.getEndDTUTC());
                } catch (android.net.ParseException e1) {
                    e1.printStackTrace();
                } catch (java.text.ParseException e1) {
                    e1.printStackTrace();
                }

                TimeZone tz = TimeZone.getDefault();
                Date now = new Date();
                int offsetFromUtc = tz.getOffset(now.getTime()) / 1000;
                Calendar startTime = new GregorianCalendar();
                startTime.setTime(d);
                startTime.add(Calendar.SECOND, offsetFromUtc);
                startTime.getTime();
                Calendar endTime = new GregorianCalendar();
                endTime.setTime(d1);
                endTime.add(Calendar.SECOND, offsetFromUtc);
                endTime.getTime();
                SimpleDateFormat sdfdate = new SimpleDateFormat("HHmm");
                SimpleDateFormat sdfTime1 = new SimpleDateFormat("HHmm");
                String TimeFrom = "";
                String TimeTo = "";
                // Both ends are converted from the raw strings by DateOperations. If it returns
                // 0900 and 1730, the note reads "0900-1730".
                TimeFrom = DateOperations.DateFormatConverterLocal(
                        data.getStartDTUTC(), "yyyy-MM-dd HH:mm:ss'Z'",
                        "HHmm");
                TimeTo = DateOperations
                        .DateFormatConverterLocal(data.getEndDTUTC(),
                                "yyyy-MM-dd HH:mm:ss'Z'", "HHmm");
                String res = TimeFrom + "-" + TimeTo;
                note.setText(res);
            }
        } catch (Exception e) {
            note.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView fulladdress;
        TextView incidentname;
        TextView location;
    }
}
