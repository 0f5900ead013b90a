/*
 * Lists ApparatusModel entries, one row each, showing the name, optional notes and a green or red
 * colour bar for whether the apparatus is in service. Tapping a row serializes that model to JSON
 * with Gson, stores the company ID and name through CustomSharedPreferences.setApparatusIntent,
 * and opens MainHomeActivity with From set to "ApparatusDetails", the company values and the JSON
 * as extras.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ApparatusModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ApparatusListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ApparatusModel> apparatusModelArrayList;
    private String companyID = "";
    private String companyName = "";

    /**
     * The company ID and name are passed unchanged into every row's click.
     */
    public ApparatusListAdapter(Context context, ArrayList<ApparatusModel> apparatusModelArrayList, String companyID, String companyName) {
        this.context = context;
        this.apparatusModelArrayList = apparatusModelArrayList;
        this.companyID = companyID;
        this.companyName = companyName;
    }

    @Override
    public int getCount() {
        return apparatusModelArrayList.size();
    }

    @Override
    public Object getItem(int id) {
        return apparatusModelArrayList.get(id);
    }

    @Override
    public long getItemId(int index) {
        return apparatusModelArrayList.get(index).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no earlier row's
        // state has to be reset; with a null parent the layout root's own layout_ attributes are
        // not applied.
        View v = View.inflate(context, R.layout.apparatus_list_item, null);
        TextView statusTextView = (TextView) v.findViewById(R.id.apparatus_status_text_tv);
        View statusColorView = v.findViewById(R.id.apparatus_status_color_v);
        TextView notesTextView = (TextView) v.findViewById(R.id.notes_tv);
        ApparatusModel apparatusModel = apparatusModelArrayList.get(position);
        statusTextView.setText(apparatusModel.getName());
        // Null or empty notes hide the notes line; an equalsIgnoreCase test against "" is the same
        // as an emptiness check.
        if (apparatusModel.getNotes() != null && !apparatusModel.getNotes().equalsIgnoreCase("")) {
            notesTextView.setVisibility(View.VISIBLE);
            notesTextView.setText(apparatusModel.getNotes());
        } else {
            notesTextView.setVisibility(View.GONE);
        }

        if (apparatusModel.isInService()) {
            statusColorView.setBackgroundColor(context.getResources().getColor(R.color.greenColor));
        } else {
            statusColorView.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The model is serialized when the row is tapped, so the JSON reflects its state
                // at that moment.
                String apparatusDetails = gson.toJson(apparatusModel);
                Log.e("TAG", "apparatusDetails: " + apparatusDetails);
                // The preference values are written before the activity is launched.
                CustomSharedPreferences.setApparatusIntent(context, companyID, companyName);
                Intent intent = new Intent(context, MainHomeActivity.class);
                intent.putExtra("From", "ApparatusDetails");
                intent.putExtra("companyId", companyID);
                intent.putExtra("companyName", companyName);
                intent.putExtra("isNotification", "");
                intent.putExtra("ApparatusDetails", apparatusDetails);
                // No FLAG_ACTIVITY_NEW_TASK is set, so the context handed to the adapter has to be
                // an Activity for this call to start.
                context.startActivity(intent);
            }
        });
        return v;

    }
}
