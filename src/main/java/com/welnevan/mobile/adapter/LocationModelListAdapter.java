/*
 * Shows one row per AttendanceByGroupModel: the group's name and, under it, a nested list of its
 * people. For each group, getView inflates a fresh row, clears the inner LinearLayout and adds one
 * personmodel_list_item view per PersonModel, showing the person's task and name. Groups whose
 * person list is null or empty show only the name.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.model.AttendanceByGroupModel;
import com.welnevan.mobile.model.PersonModel;

import java.util.ArrayList;

 class LocationModelListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AttendanceByGroupModel> locationModels;

    public LocationModelListAdapter(Context context, ArrayList<AttendanceByGroupModel> locationModels) {
        this.context = context;
        this.locationModels = locationModels;
    }

    @Override
    public int getCount() {
        return locationModels.size();
    }

    @Override
    public Object getItem(int i) {
        return locationModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return locationModels.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated fresh on every call, so recycled views are never reused.
        View rootView = View.inflate(context, R.layout.location_model_tasks_list_item, null);
        TextView locationNameTv = (TextView) rootView.findViewById(R.id.location_station_tv);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.tasks_list);
        AttendanceByGroupModel byModel = locationModels.get(i);
        locationNameTv.setText(byModel.getName());
        ArrayList<PersonModel> personModels = byModel.getPersonModelArrayList();
        if(personModels != null && personModels.size() > 0) {
            // Clearing first makes the container hold exactly one child per person.
            linearLayout.removeAllViews();
            for (int j = 0; j < personModels.size(); j++) {
                View v = LayoutInflater.from(context).inflate(R.layout.personmodel_list_item, null);
                // The same parameters (full width, wrap height, 16 px bottom margin) are set on
                // the container itself on every pass, not on the child.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 16);
                linearLayout.setLayoutParams(layoutParams);
                TextView group = (TextView) v.findViewById(R.id.personal_group_tv);
                TextView firstName = (TextView) v.findViewById(R.id.personal_first_name_tv);
                group.setText(personModels.get(j).getTask());
                // Example: first name "Ann" and last name "Lee" show as "Ann,Lee".
                firstName.setText(personModels.get(j).getFirstName() + "," + personModels.get(j).getLastName());
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Detaches v from any parent first, since addView throws if the child already has
                // one.
                if(v.getParent() != null) {
                    ((ViewGroup)v.getParent()).removeView(v);
                }
                linearLayout.addView(v);
            }
        }
        return rootView;
    }
}
