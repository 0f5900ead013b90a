/*
 * Shows the details of one apparatus, parsed by ApparatusModel from a JSON string passed in the
 * fragment arguments, and lets the user go back to the list or on to an update screen.
 * onCreateView reads companyId, companyName and that string, then fills in the name, the service
 * status (a colored strip and label), staffing, location, notes and image. It also records
 * "ApparatusDetails" as the fragment state in CustomSharedPreferences. The back and update buttons
 * both start MainHomeActivity, carrying the company identity and a "From" extra that says which
 * path was taken.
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

public class ApparatusDetailsFragment extends Fragment {
    private View rootView;
    private ImageView backbtn,imageViewMenu;
    private TextView apparatus_name_tv,apparatus_status_tv,apparatus_staffing_tv,apparatus_location_tv,apparatus_notes_tv;
    private ImageView apparatus_logo_iv;
    private LinearLayout apparatus_update_ll;
    private View apparatus_status_color;

    private ApparatusModel apparatusModel;
    /**
     * These are the raw argument values; apparatusDetails is kept as the original JSON string so
     * it can be passed on unchanged to the update screen.
     */
    private String companyId,companyName,apparatusDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apparatus_details, container, false);

        // If the arguments are missing or unreadable, the exception is logged, the three fields
        // stay null, and the rest of the method still runs.
        try {
            Bundle bundle = getArguments();
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
            apparatusDetails = bundle.getString("ApparatusDetails");
        }catch (Exception e){
            Log.e("TAG", "onCreateView: "+e );
        }

        // The string is parsed once here, and every view bound below reads its value from this
        // model.
        apparatusModel = new ApparatusModel(apparatusDetails);

        apparatus_name_tv = (TextView)rootView.findViewById(R.id.apparatus_name_tv);
        apparatus_status_tv = (TextView)rootView.findViewById(R.id.apparatus_status_tv);
        apparatus_staffing_tv = (TextView)rootView.findViewById(R.id.apparatus_staffing_tv);
        apparatus_location_tv = (TextView)rootView.findViewById(R.id.apparatus_location_tv);
        apparatus_notes_tv = (TextView)rootView.findViewById(R.id.apparatus_notes_tv);
        apparatus_logo_iv = (ImageView)rootView.findViewById(R.id.apparatus_logo_iv);
        apparatus_update_ll = (LinearLayout) rootView.findViewById(R.id.apparatus_update_ll);
        apparatus_status_color = rootView.findViewById(R.id.apparatus_status_color);

        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);

        // ApparatusFragment sets this state to an empty string, so the stored value tells which of
        // the two screens was shown last.
        CustomSharedPreferences.setFragmentState(getActivity(),"ApparatusDetails");

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back starts MainHomeActivity with From "Apparatus" rather than popping the
                // back stack, and passes the company identity so the list opens for the same
                // company.
                Intent apparatusIntent = new Intent(getActivity(), MainHomeActivity.class);
                apparatusIntent.putExtra("companyId",companyId);
                apparatusIntent.putExtra("companyName",companyName);
                apparatusIntent.putExtra("From","Apparatus");
                startActivity(apparatusIntent);

            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the shared menu dialog with the application-wide company list and the
                // current company.
                new MenuOptionDialog(getActivity(),
                        MyApplication.getInstance().getListOfCompany(),
                        companyId,
                        companyName).showProfileDetailsView();
            }
        });

        apparatus_name_tv.setText(apparatusModel.getName());

        // Status has two outcomes: in service gets the green strip and "In Service", and anything
        // else gets red and "Out of Service".
        if(apparatusModel.isInService()){
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.greenColor));
            apparatus_status_tv.setText("In Service");
        }else {
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            apparatus_status_tv.setText("Out of Service");
        }
        apparatus_staffing_tv.setText(apparatusModel.getApparatusStaffingModel().getName());
        apparatus_location_tv.setText(apparatusModel.getApparatusLocationModel().getName());
        apparatus_notes_tv.setText(apparatusModel.getNotes());

        // Glide caches the image on disk and shows the placeholder drawable both while loading and
        // when loading fails.
        String IMGURL = apparatusModel.getApparatusImagesModel().getIMGURL();

        Glide.with(getActivity()).load(IMGURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(apparatus_logo_iv);

        apparatus_update_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The details are saved to preferences as well as sent as intent extras, so the
                // update flow can read them from either place.
                CustomSharedPreferences.setApparatusDetailsIntent(getActivity(),companyId,companyName,apparatusDetails);

                Intent apparatusIntent = new Intent(getActivity(), MainHomeActivity.class);
                apparatusIntent.putExtra("From","ApparatusUpdate");
                apparatusIntent.putExtra("companyId",companyId);
                apparatusIntent.putExtra("companyName",companyName);
                // On this path isNotification is sent as an empty string.
                apparatusIntent.putExtra("isNotification","");
                apparatusIntent.putExtra("ApparatusDetails",apparatusDetails);
                startActivity(apparatusIntent);
            }
        });

        return rootView;
    }
}
