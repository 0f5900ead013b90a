/*
 * Adapter that shows the given start-hour strings as one text row each, in array order. Both item
 * and id are the position itself, so a caller maps a clicked index back into startHours.
 */
package com.welnevan.mobile.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.R;

public class CustomStartHoursAdapter extends BaseAdapter {

    Context context;
    String[] startHours;
    LayoutInflater inflter;
    AlertDialog alertDialog;

    public CustomStartHoursAdapter(Context applicationContext, String[] startHours,AlertDialog alertDialog) {
        this.context = applicationContext;
        this.startHours = startHours;
        this.alertDialog = alertDialog;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The row count is the array length, so an empty array gives an empty list.
        return startHours.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, and its text is taken from startHours at the same
        // index.
        view = inflter.inflate(R.layout.custom_starthours_items, null);
        final TextView starthours_txt = view.findViewById(R.id.starthours_txt);
        starthours_txt.setText(startHours[i]);
        return view;
    }
}
