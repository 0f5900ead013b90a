/*
 * Shows a list of status-note strings with one TextView per row. Each row is inflated anew from
 * status_notes_list_item on every getView call and is given a click listener that takes no action.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.R;

import java.util.ArrayList;

public class AttendanceStatusListAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> statusnotesArray;

    public AttendanceStatusListAdapter(Context context, ArrayList<String> statusnotesArray) {
        this.context = context;
        this.statusnotesArray = statusnotesArray;
    }

    @Override
    public int getCount() {
        return statusnotesArray.size();
    }

    @Override
    public Object getItem(int i) {
        return statusnotesArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the string hashes, so identical notes get identical ids.
        return statusnotesArray.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is not reused, so every call builds a new row.
        View rowView = View.inflate(context, R.layout.status_notes_list_item, null);
        TextView statusNotesTV = rowView.findViewById(R.id.status_notes_tv);
        statusNotesTV.setText(statusnotesArray.get(i));

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return rowView;
    }
}
