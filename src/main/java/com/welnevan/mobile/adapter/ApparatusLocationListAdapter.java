/*
 * Lists ApparatusLocationModel names and marks as selected each row whose ID equals selectedItem,
 * ignoring case, by showing selected_view and hiding un_selected_view; every other row shows the
 * reverse. The selection is fixed when the adapter is built.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.model.ApparatusLocationModel;

import java.util.ArrayList;

public class ApparatusLocationListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ApparatusLocationModel> apparatusLocationModelArrayList;
    /**
     * Must not be null, because equalsIgnoreCase is called on it for each row; a null model ID
     * simply does not match.
     */
    private String selectedItem;

    public ApparatusLocationListAdapter(Context context, ArrayList<ApparatusLocationModel> apparatusLocationModelArrayList, String selectedItem) {
        this.context = context;
        this.apparatusLocationModelArrayList = apparatusLocationModelArrayList;
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return apparatusLocationModelArrayList.size();
    }

    @Override
    public Object getItem(int id) {
        return apparatusLocationModelArrayList.get(id);
    }

    @Override
    public long getItemId(int index) {
        return apparatusLocationModelArrayList.get(index).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each call, so both marker views are set from scratch every
        // time.
        View v = View.inflate(context, R.layout.apparatus_locations_list_item, null);
        View selectedView = v.findViewById(R.id.selected_view);
        View unSelectedView = v.findViewById(R.id.un_selected_view);
        TextView locationName = (TextView) v.findViewById(R.id.location_name);
        ApparatusLocationModel apparatusLocationModel = apparatusLocationModelArrayList.get(position);
        locationName.setText(apparatusLocationModel.getName());
        // More than one row shows as selected when several IDs match, for example IDs that differ
        // only in letter case.
        if (selectedItem.equalsIgnoreCase(apparatusLocationModel.getID())) {
            selectedView.setVisibility(View.VISIBLE);
            unSelectedView.setVisibility(View.GONE);
        } else {
            selectedView.setVisibility(View.GONE);
            unSelectedView.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
