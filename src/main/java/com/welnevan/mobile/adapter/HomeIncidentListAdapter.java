/*
 * Shows incident rows with nature, box, units, location and a short elapsed-time label, and opens
 * incident details when a row is tapped. getView fills each row from an IncidentFragmentModel and
 * converts the item's UTC added time to local time to compute the label. It also attaches a click
 * handler that first saves the item, the company and the label in CustomSharedPreferences. The
 * handler then starts MainHomeActivity when Utils.isTabletDevice returns false, or
 * Incident_Map_Data_Activity otherwise, passing the details as extras.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.Incident_Map_Data_Activity;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.model.IncidentFragmentModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HomeIncidentListAdapter extends BaseAdapter {
	Context applicationContext;
	ArrayList<IncidentFragmentModel> incidentItems;
	String companyid;
	String companyname;
	private LayoutInflater inflater;
	HomeIncidentListAdapter adapter;
	/**
	 * Holds the result of Utils.isTabletDevice, refreshed on each getView call; it decides whether
	 * the pin is shown and which activity a click opens.
	 */
	private boolean checkDeviceOrientation;
	/**
	 * Nothing here assigns it, so it stays null and the tablet click path takes its else branch.
	 */
	private Bundle getIntent = null;

	public HomeIncidentListAdapter(Context context, ArrayList<IncidentFragmentModel> items, String companyid, String comName) {
		applicationContext = context;
		incidentItems = items;
		this.companyid = companyid;
		this.companyname = comName;
	}


	@Override
	public int getCount() {
		return incidentItems.size();
	}

	@Override
	public Object getItem(int position) {
		return incidentItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return incidentItems.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("TAG", "IncidentList_HomeIncidentListFragmentPostion: "+ position);
		// Every row is inflated fresh; convertView is not reused.
		inflater = LayoutInflater.from(applicationContext);
		final IncidentFragmentModel items = incidentItems.get(position);
		checkDeviceOrientation = Utils.isTabletDevice(applicationContext);
		View v  =inflater.inflate(R.layout.incident_row, parent, false);
		if (v == null) {
			if (!checkDeviceOrientation) {
				v = inflater.inflate(R.layout.incident_row, null);
			}else{
					if (getIntent.containsKey("FragmentFrom")) {
						if (getIntent != null) {
							v = inflater.inflate(R.layout.incident_land_fragment_adapter, null);
						}
					} else {
						v = inflater.inflate(R.layout.incident_list_adapter_landscape, null);			}
			}

		}
		TextView name = (TextView) v.findViewById(R.id.incidentname);
		TextView box_Head = (TextView) v.findViewById(R.id.box);
		TextView box = (TextView) v.findViewById(R.id.box_tv);
		TextView units_Head = (TextView) v.findViewById(R.id.units);
		final TextView units = (TextView) v.findViewById(R.id.units_tv);
		TextView location = (TextView) v.findViewById(R.id.location);
		TextView fullAddress = (TextView) v.findViewById(R.id.fulladdress);
		final TextView time = (TextView) v.findViewById(R.id.time);
		ImageView imagePin = (ImageView) v.findViewById(R.id.image);
		LinearLayout incidentRow = (LinearLayout) v.findViewById(R.id.incidentrow);
		LinearLayout LLBox = (LinearLayout) v.findViewById(R.id.box_LL);
		LinearLayout LLUnits = (LinearLayout) v.findViewById(R.id.units_LL);

		Log.e("TAG", "getBox: "+items.getBox()+"::::"+items.getUnits());

		// The literal string "null" also counts as missing. The box_Head and units_Head headings
		// are hidden in every branch; only the LinearLayouts change visibility.
		if(items.getBox() != null && !items.getBox().equals("null") && !items.getBox().equals("")){
			LLBox.setVisibility(View.VISIBLE);
			box_Head.setVisibility(View.GONE);
			box.setText(items.getBox());
		}else{
			LLBox.setVisibility(View.GONE);
			box_Head.setVisibility(View.GONE);
			units_Head.setVisibility(View.GONE);
		}

		if(items.getUnits() != null && !items.getUnits().equals("null") && !items.getUnits().equals("")){
			LLUnits.setVisibility(View.VISIBLE);
			box_Head.setVisibility(View.GONE);
			Log.e("TAG", "getViewWidtg: "+LLUnits.getWidth());

			units_Head.setVisibility(View.GONE);
			units.setSelected(true);
			units.setText(items.getUnits());
		}else{
			LLUnits.setVisibility(View.GONE);
			box_Head.setVisibility(View.GONE);
			units_Head.setVisibility(View.GONE);
		}

		// Formats the current time in the default zone and parses it back, which drops
		// milliseconds.
		String format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		formatter.setTimeZone(TimeZone.getDefault());
		String formatted = formatter.format(Calendar.getInstance().getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat formatter1 = new SimpleDateFormat(format);
		long days = 0;
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		long month = 0;
		try {
			Date d = null, d1 = null;
			d = formatter1.parse(formatted);
			// Reads the item time as UTC in ISO 'T' form, then reformats it in the device zone and
			// parses it again as local time, so both dates share the same zone and precision.
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
			sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date utcCurrentDate = sdf1.parse(items.getAddedDTUTC());

			sdf1.setTimeZone(TimeZone.getDefault());
			String s = sdf1.format(utcCurrentDate);

			Date inComingNewDate = sdf.parse(s);
			String inComingDateString = formatter1.format(inComingNewDate);
			d1 = formatter1.parse(inComingDateString);

			// Example: a difference of 90,061,000 ms gives 1 s, 1 min, 1 h and 1 day; months is
			// days divided by 30, so 45 days gives 1.
			long diffInMs = (d.getTime()) - (d1.getTime());
			seconds = (diffInMs / 1000) % 60;
			minutes = ((diffInMs / (60 * 1000)) % 60);
			hours = ((diffInMs / (60 * 60 * 1000)) % 24);
			days = (diffInMs / (24 * 60 * 60 * 1000));
			month = (days/30);

		} catch (Exception ex) {
			// If any parse fails, every part stays 0 and the label becomes "Unknown".
			ex.printStackTrace();
		}

		// Shows only the largest nonzero unit: 1 day and 1 hour gives "1d", and 45 days gives
		// "1M". A difference under one second also gives "Unknown".
		if(month != 0){
			time.setText(String.valueOf(month) +"M");

		}else if(days !=0){
			time.setText(String.valueOf(days) +"d");

		}else if(hours !=0){
			time.setText(String.valueOf(hours) +"h");

		}else if(minutes !=0){
			time.setText(String.valueOf(minutes) +"m");

		}else if(seconds !=0){
			time.setText(String.valueOf(seconds) +"s");

		}else {
			time.setText("Unknown");
		}

		name.setText(items.getNature());

		// A non-empty location is shown in bold together with the full address; otherwise the
		// location is hidden and only the full address is shown.
		if (items.getLocation() != null && items.getLocation() != "" && !items.getLocation().equals("")) {
			location.setVisibility(View.VISIBLE);
			fullAddress.setVisibility(View.VISIBLE);
			location.setText(items.getLocation());
			fullAddress.setText(items.getFullAddress());
			location.setTypeface(null, Typeface.BOLD);
		} else {
			fullAddress.setVisibility(View.VISIBLE);
			location.setText(items.getLocation());
			location.setVisibility(View.GONE);
			fullAddress.setText(items.getFullAddress());
		}

		incidentRow.setBackgroundColor(applicationContext.getResources().getColor(R.color.background));
		name.setText(items.getNature());

		if (!checkDeviceOrientation) {
			imagePin.setVisibility(View.VISIBLE);
		}

		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saved before any activity starts, so the target screen can read the data from
				// preferences as well as from the extras.
				CustomSharedPreferences.setIncidentDetailsIntentData(applicationContext, items, companyid,companyname,time.getText().toString().trim());

				if (!checkDeviceOrientation) {
					Intent maps = new Intent(applicationContext, MainHomeActivity.class);
					maps.putExtra("From", "IncidentDetail");
					maps.putExtra("incidentId", items.getIncidentID());
					maps.putExtra("isNotification", "10");
					maps.putExtra("addedDTUTC", items.getAddedDTUTC());
					maps.putExtra("latitude", items.getLatitude());
					maps.putExtra("longitude", items.getLongitude());
					maps.putExtra("location", items.getLocation());
					maps.putExtra("nature", items.getNature());
					maps.putExtra("fullAddress", items.getFullAddress());
					maps.putExtra("time", time.getText().toString().trim());
					maps.putExtra("companyName", companyname);
					maps.putExtra("companyID", companyid);
					// Lets startActivity work when applicationContext is not an Activity.
					maps.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					applicationContext.startActivity(maps);
				} else {
					if(getIntent != null){
						if (getIntent.containsKey("FragmentFrom")) {
							Intent activi = new Intent(applicationContext, Incident_Map_Data_Activity.class);
							activi.putExtra("incidentId", items.getIncidentID());
							activi.putExtra("companyID", companyid);
							activi.putExtra("isNotification", "1");
							applicationContext.startActivity(activi);
						}

					}else {

						// Tablet path with no bundle: the same extras as the phone path except
						// From, and no NEW_TASK flag.
						Intent activity = new Intent(applicationContext, Incident_Map_Data_Activity.class);
						activity.putExtra("incidentId", items.getIncidentID());
						activity.putExtra("isNotification", "10");
						activity.putExtra("addedDTUTC", items.getAddedDTUTC());
						activity.putExtra("latitude", items.getLatitude());
						activity.putExtra("longitude", items.getLongitude());
						activity.putExtra("location", items.getLocation());
						activity.putExtra("nature", items.getNature());
						activity.putExtra("fullAddress", items.getFullAddress());
						activity.putExtra("time", time.getText().toString().trim());
						activity.putExtra("companyName", companyname);
						activity.putExtra("companyID", companyid);
						applicationContext.startActivity(activity);
					}
				}
			}
		});

		return v;
	}
}
