/*
 * Adapter that inflates one row per company in the list and shows its name. getItem and getItemId
 * both return the position itself rather than the HomeListModel, so a click handler gets back an
 * index into items.
 */
package com.welnevan.mobile.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.model.HomeListModel;

import java.util.ArrayList;

public class CustomCompanyAdapter extends BaseAdapter {
    HomeActivity context;
    ArrayList<HomeListModel> items;
    LayoutInflater inflter;
    AlertDialog alertDialog;
    public CustomCompanyAdapter(HomeActivity applicationContext, ArrayList<HomeListModel> items,AlertDialog alertDialog) {
        this.context = applicationContext;
        this.items = items;
        this.alertDialog=alertDialog;
        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // The row count follows items directly, so the list passed to the constructor must not be
        // null.
        return items.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and fills it with the name of the company at the same
        // index.
        view = inflter.inflate(R.layout.custom_company_items, null);
        TextView company_name_txt = (TextView) view.findViewById(R.id.company_name_txt);
        ImageView company_logo_txt=view.findViewById(R.id.company_logo_txt);
        company_name_txt.setText(items.get(i).getCompanyname());
        return view;
    }


}
