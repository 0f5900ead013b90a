/*
 * Shows the details of one apparatus, which arrive as a serialized string in the arguments and are
 * parsed by ApparatusModel. The screen fills in the name, an in-service or out-of-service label
 * with a green or red bar, staffing, location, notes, and an image loaded by Glide. The back
 * button reopens MainHomeActivity on the apparatus list. The update area stores the same details
 * in preferences and opens the update screen with them as extras. It also records
 * "ApparatusDetails" as the current fragment state.
 */
package com.welnevan.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ApparatusModel;

public class IncidentAttendanceFragment extends Fragment {

    private View rootView;
    private ApparatusModel apparatusModel;
    private TextView apparatus_name_tv,apparatus_status_tv,apparatus_staffing_tv,apparatus_location_tv,apparatus_notes_tv;
    private ImageView apparatus_logo_iv;
    private LinearLayout apparatus_update_ll;
    private View apparatus_status_color;
    /**
     * apparatusDetails is kept as the raw string so it can be forwarded unchanged to the update
     * screen and to preferences.
     */
    private String companyName,companyId,apparatusDetails;
    private ImageView backbtn;
    private ImageView imageViewMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_incident_open_close, container, false);

        // If there are no arguments, getArguments returns null and the resulting exception is
        // caught and logged. All three strings then stay null, and null is what ApparatusModel
        // receives.
        try {
            Bundle bundle = getArguments();
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
            apparatusDetails = bundle.getString("ApparatusDetails");

        } catch (Exception e) {
            Log.e("TAG", "onCreateView: "+e);
        }

           apparatusModel = new ApparatusModel(apparatusDetails);

        apparatus_name_tv = rootView.findViewById(R.id.apparatus_name_tv);
        apparatus_status_tv = rootView.findViewById(R.id.apparatus_status_tv);
        apparatus_staffing_tv = rootView.findViewById(R.id.apparatus_staffing_tv);
        apparatus_location_tv = rootView.findViewById(R.id.apparatus_location_tv);
        apparatus_notes_tv = rootView.findViewById(R.id.apparatus_notes_tv);
        apparatus_logo_iv = rootView.findViewById(R.id.apparatus_logo_iv);
        apparatus_update_ll = rootView.findViewById(R.id.apparatus_update_ll);
        apparatus_status_color=rootView.findViewById(R.id.apparatus_status_color);

        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);

        // Records which screen is showing in preferences as soon as the view is built.
        CustomSharedPreferences.setFragmentState(getActivity(),"ApparatusDetails");

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Starts a new MainHomeActivity with From set to Apparatus and does not finish
                    // this activity.
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("From", "Apparatus");
                    startActivity(intent);

            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName);
                menuOptionDialog.showProfileDetailsView();
            }
        });


        apparatus_name_tv.setText(apparatusModel.getName());

        // This one boolean picks both the bar color and the status label.
        if(apparatusModel.isInService()){
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.greenColor));
            apparatus_status_tv.setText("In Service");
        }
        else {
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            apparatus_status_tv.setText("Out of Service");
        }
        // The nested staffing, location and image models are dereferenced directly, so each must
        // be non-null after parsing.
        apparatus_staffing_tv.setText(apparatusModel.getApparatusStaffingModel().getName());
        apparatus_location_tv.setText(apparatusModel.getApparatusLocationModel().getName());

        apparatus_notes_tv.setText(apparatusModel.getNotes());

           String imgurl = apparatusModel.getApparatusImagesModel().getIMGURL();

        // DiskCacheStrategy.ALL caches both the downloaded and the resized image. The placeholder
        // shows while the image loads and also replaces it if the load fails.
        Glide.with(getActivity()).
                load(imgurl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(apparatus_logo_iv);

        apparatus_update_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves company ID, name and raw details in preferences before launching, in
                // addition to passing the same values as extras below.
                CustomSharedPreferences.setApparatusDetailsIntent(getActivity(), companyId, companyName, apparatusDetails);

                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "ApparatusUpdate");
                intent.putExtra("companyId", companyId);
                intent.putExtra("companyName", companyName);
                // An empty isNotification tells the receiving screen that this launch did not come
                // from a notification, in contrast to the "33" that CurrentStatusFragment sends.
                intent.putExtra("isNotification", "");
                intent.putExtra("ApparatusDetails", apparatusDetails);

                startActivity(intent);
            }
        });


    return rootView;
    }
}
