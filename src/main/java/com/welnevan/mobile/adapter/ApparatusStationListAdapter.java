/*
 * Shows stations as collapsible groups: each row has a header with the station name and an arrow,
 * and a footer filled with one child row per ApparatusModel of that station. Child rows show name,
 * optional notes and a green or red service colour, and on tap store the company ID and name
 * through setApparatusIntent and open MainHomeActivity with the apparatus as Gson JSON. Tapping
 * the header toggles the footer and swaps the arrow between up and down. Because every getView
 * call builds a new row, the collapsed state lives only in that view and is lost when the row is
 * rebuilt.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ApparatusModel;
import com.welnevan.mobile.model.ApparatusStationListModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ApparatusStationListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ApparatusStationListModel> apparatusModelArrayList;
    private String companyId = "";
    private String companyName = "";

    public ApparatusStationListAdapter(Context context, ArrayList<ApparatusStationListModel> apparatusModelArrayList, String companyId, String companyName) {
        this.context = context;
        this.apparatusModelArrayList = apparatusModelArrayList;
        this.companyId = companyId;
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
        // A fresh inflate matters here, because children are appended to station_footer; reusing
        // convertView would stack a new station's apparatus onto the previous station's children.
        View v = View.inflate(context, R.layout.apparatus_station_list_item, null);
        final ApparatusStationListModel apparatusStationListModel = apparatusModelArrayList.get(position);
        LinearLayout station_header = (LinearLayout) v.findViewById(R.id.station_header);
        TextView station_name_tv = (TextView) v.findViewById(R.id.station_name_tv);
        final ImageView station_iv = (ImageView) v.findViewById(R.id.station_iv);
        final LinearLayout station_footer = (LinearLayout) v.findViewById(R.id.station_footer);
        station_name_tv.setText(apparatusStationListModel.getStationName());
        // The arrow starts as up on every bind, matching an expanded footer.
        station_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.up));

        // The station's apparatus list must not be null; an empty list leaves the footer empty
        // while the header still shows.
        for (final ApparatusModel apparatusModel : apparatusStationListModel.getApparatusModelArrayList()) {
            View v1 = View.inflate(context, R.layout.apparatus_list_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 5 values are pixels, giving 5 px above and below each child row.
            params.setMargins(0, 5, 0, 5);
            v1.setLayoutParams(params);
            View statusColorView = v1.findViewById(R.id.apparatus_status_color_v);
            View underLineView = v1.findViewById(R.id.under_line);
            TextView statusTextView = (TextView) v1.findViewById(R.id.apparatus_status_text_tv);
            TextView notesTextView = (TextView) v1.findViewById(R.id.notes_tv);
            // The underline is shown on every child row.
            underLineView.setVisibility(View.VISIBLE);

            if (apparatusModel.getNotes() != null && !apparatusModel.getNotes().equalsIgnoreCase("")) {
                notesTextView.setVisibility(View.VISIBLE);
            } else {
                notesTextView.setVisibility(View.GONE);
            }
            // The text is set even when the line is hidden, so a null note sets empty text.
            notesTextView.setText(apparatusModel.getNotes());
            if (apparatusModel.isInService()) {
                statusColorView.setBackgroundColor(context.getResources().getColor(R.color.greenColor));
            } else {
                statusColorView.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
            statusTextView.setText(apparatusModel.getName());
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gson gson = new Gson();
                    // Serialized at tap time from the model captured for this child row.
                    String apparatusDetails = gson.toJson(apparatusModel);
                    CustomSharedPreferences.setApparatusIntent(context, companyId, companyName);
                    Intent intent = new Intent(context, MainHomeActivity.class);
                    intent.putExtra("From", "ApparatusDetails");
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("isNotification", "");
                    intent.putExtra("ApparatusDetails", apparatusDetails);
                    context.startActivity(intent);
                }
            });
            station_footer.addView(v1);
        }
        // Tapping the header collapses or expands the station's apparatus list
        station_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the footer's current visibility, so INVISIBLE counts as
                // collapsed and the first tap expands it.
                if (station_footer.getVisibility() == View.VISIBLE) {
                    // Down marks a collapsed station and up an expanded one.
                    station_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.down));
                    station_footer.setVisibility(View.GONE);
                } else {
                    station_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.up));
                    station_footer.setVisibility(View.VISIBLE);
                }
            }
        });
        return v;
    }
}
