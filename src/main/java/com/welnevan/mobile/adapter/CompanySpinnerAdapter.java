/*
 * Spinner adapter that shows one company name per row from the HomeListModel list. getItem returns
 * null and getItemId returns 0 for every position, so callers must index items themselves to find
 * the chosen company.
 */
package com.welnevan.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.model.HomeListModel;

import java.util.ArrayList;

public class CompanySpinnerAdapter extends BaseAdapter {

    HomeActivity context;
    ArrayList<HomeListModel> items;
    LayoutInflater inflter;
    TextView custom_spinner_selected_textView;

    public CompanySpinnerAdapter(HomeActivity applicationContext, ArrayList<HomeListModel> items) {
        this.context = applicationContext;
        this.items = items;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view passed in is replaced.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        final TextView custom_spinner_textview_item = (TextView) view.findViewById(R.id.custom_spinner_textview_item);
        custom_spinner_textview_item.setText(items.get(i).getCompanyname());
        // On click the company name is copied into custom_spinner_selected_textView only when that
        // field holds a view; this class never assigns it, so other code must set it first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (custom_spinner_selected_textView != null) {
                    custom_spinner_selected_textView.setText(items.get(i).getCompanyname());
                }
                custom_spinner_textview_item.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }
}
