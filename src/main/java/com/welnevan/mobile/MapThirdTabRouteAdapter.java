package com.welnevan.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.model.MapThirdModel;

import java.util.ArrayList;

/**
 * Rows of the turn-by-turn directions list: the step's instruction with its distance and
 * duration, as the directions response gave them.
 */
public class MapThirdTabRouteAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MapThirdModel> items;
	private LayoutInflater inflater;

	/**
	 * Keeps the caller's list, so steps added to it show after notifyDataSetChanged.
	 */
	public MapThirdTabRouteAdapter(Context context, ArrayList<MapThirdModel> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.map_third_tab_route_row, parent, false);
		}
		TextView location = (TextView) convertView.findViewById(R.id.location);
		TextView distance = (TextView) convertView.findViewById(R.id.distance);
		TextView duration = (TextView) convertView.findViewById(R.id.duration);

		MapThirdModel model = items.get(position);
		location.setText(model.getLocation());
		distance.setText(model.getPrintdistance());
		duration.setText(model.getPrintduration());
		return convertView;
	}
}
