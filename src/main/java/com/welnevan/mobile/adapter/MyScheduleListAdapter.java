/*
 * Supplies the rows of a schedule list. Each row shows the company, the schedule name, the
 * position, and a line that joins the start date with a start-end time span. The constructor keeps
 * the caller's list, and getCount, getItem and getView all read it by position. getView fetches
 * the inflater from the context on its first call and keeps it for later rows. Because rows are
 * recycled, every call overwrites all four text fields.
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
import com.welnevan.mobile.model.MyScheduleModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Custom Adapter class used for set View for the schedule list
 */
public class MyScheduleListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The caller's list is stored as given, not copied, so later changes to it show up on the next
	 * getCount or getView.
	 */
	private List<MyScheduleModel> listOfMySchedule;
	private LayoutInflater inflater;

	String DateMonth;

	public MyScheduleListAdapter(Context context,
			List<MyScheduleModel> function, String DateMonth) {
		this.mContext = context;
		this.listOfMySchedule = function;
		this.DateMonth = DateMonth;

	}

	@Override
	public int getCount() {
		return listOfMySchedule.size();
	}

	@Override
	public Object getItem(int i) {
		return listOfMySchedule.get(i);
	}

	@Override
	public long getItemId(int arg0) {
		// The position serves as the id, so a row's id changes whenever items before it are added,
		// removed or reordered.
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
		// A row is inflated only when no recycled view is supplied. Passing parent with
		// attachToRoot false gives the row the parent's layout params without attaching it twice.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.myschedule_list_row, parent, false);

		TextView companyname = (TextView) convertView
				.findViewById(R.id.companyname);
		TextView scheduleName = (TextView) convertView
				.findViewById(R.id.schedulename);
		TextView printdate = (TextView) convertView
				.findViewById(R.id.printdate);
		TextView positionname = (TextView) convertView
				.findViewById(R.id.positionname);

		final MyScheduleModel data = listOfMySchedule.get(position);


		// The Z is a quoted literal, so it is only matched as text and the time is read in the
		// device's default time zone.
		simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss'Z'");
		try {
			// A null start string, or text that fails to parse, leaves d null; the exception is
			// only printed.
			if (data.getStartDTUTC() != null)
				d = simpleDateFormat.parse(data.getStartDTUTC());
		} catch (android.net.ParseException e1) {
			e1.printStackTrace();
		} catch (java.text.ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy-,");
		// If no start was parsed, the date part is empty and the row shows only the time span.
		String newDateString = d != null ? format.format(d) : "";
		// Getting Time From Date
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
		try {
			if (data.getStartDTUTC() != null)
				d = simpleDateFormat.parse(data.getStartDTUTC());
		} catch (android.net.ParseException e1) {
			e1.printStackTrace();
		} catch (java.text.ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat format1 = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss'Z'");
		try {
			// The end time follows the same rule: null or unparseable text leaves d1 null.
			if (data.getEndDTUTC() != null)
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
		if (d != null)
			startTime.setTime(d);
		startTime.add(Calendar.SECOND, offsetFromUtc);
		startTime.getTime();
		Calendar endTime = new GregorianCalendar();
		if (d1 != null)
			endTime.setTime(d1);
		endTime.add(Calendar.SECOND, offsetFromUtc);
		endTime.getTime();
		SimpleDateFormat sdfdate = new SimpleDateFormat("HHmm");
		SimpleDateFormat sdfTime1 = new SimpleDateFormat("HHmm");

		// The span is built from the raw start and end strings by DateOperations, not from the
		// Date values above. If it returns 0900 and 1730, the text is "0900-1730".
		String time = DateOperations.DateFormatConverterLocal(
				data.getStartDTUTC(), "yyyy-MM-dd HH:mm:ss'Z'",
				"HHmm")
				+ "-"
				+ DateOperations.DateFormatConverterLocal(
						data.getEndDTUTC(), "yyyy-MM-dd HH:mm:ss'Z'",
						"HHmm");

		companyname.setText(data.getCompanyName());
		scheduleName.setText(data.getScheduleName());
		// The date text and the span are joined with a single space.
		printdate.setText(newDateString + " " + time);
		positionname.setText(data.getPositionName());

		return convertView;
	}
}
