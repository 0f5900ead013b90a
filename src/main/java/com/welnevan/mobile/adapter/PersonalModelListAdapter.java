/*
 * Package-private adapter that shows each PersonModel as a row with the name, group and task.
 * Every getView call inflates a new row, and item ids come from the model's hashCode.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.model.PersonModel;

import java.util.ArrayList;

class PersonalModelListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PersonModel> personModels;

    public PersonalModelListAdapter(Context context, ArrayList<PersonModel> values) {
        this.context = context;
        this.personModels = values;
    }

    @Override
    public int getCount() {
        return personModels.size();
    }

    @Override
    public Object getItem(int position) {
        return personModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is whatever the model's hashCode returns, so models with equal hash values get
        // equal ids.
        return this.personModels.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused. Each call inflates a fresh view with no parent, so each row
        // that is bound creates a new view.
        View view = View.inflate(context, R.layout.personal_tasks_list_item, null);

        TextView txtFirstName = (TextView) view.findViewById(R.id.personal_first_name_tv);
        TextView txtGroup = (TextView) view.findViewById(R.id.personal_group_tv);
        TextView txtTask = (TextView) view.findViewById(R.id.personal_task_tv);

        PersonModel model = personModels.get(position);
        // The names are joined by a comma with no space, so "Ann" and "Lee" show as "Ann,Lee".
        txtFirstName.setText(model.getFirstName() + ","+ model.getLastName());
        txtGroup.setText(model.getGroup());
        txtTask.setText(model.getTask());

        return view;
    }
}
