/*
 * Shows the attendance menu for one company and routes each choice through MainHomeActivity. It
 * reads the company name and id from the fragment arguments and shows the name. Each of the six
 * option rows does the same three things: it writes its own fragment-state key to
 * CustomSharedPreferences, saves the company name and id there, and starts MainHomeActivity with a
 * "From" extra naming the target screen. Location permission is requested each time the view is
 * created, and it is asked for again while the user denies it and the system still allows asking.
 */
package com.welnevan.mobile.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;

public class AttendanceMainFragment extends Fragment {

    /**
     * The company fields are set once in onCreateView and then read by every click listener, so
     * all the screens opened from here get the same pair.
     */
    private View rootView;
    private String companyName,companyId;
    private TextView companyname_tv;
    private ImageView backbtn,imageViewMenu;
    private LinearLayout incidence_attendance_ll,unschedule_clock_in_ll,schedule_clock_in_ll,clock_out_ll,signup_sheets_ll,event_attendance_ll;

    /**
     * Only calls the superclass, so the re-request check in onRequestPermissionsResult gets the
     * platform's standard answer.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission) ;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_attendance_main, container, false);

        companyname_tv = (TextView) rootView.findViewById(R.id.companyname_tv);
        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);

        incidence_attendance_ll = rootView.findViewById(R.id.incidence_attendance_ll);
        unschedule_clock_in_ll = rootView.findViewById(R.id.unschedule_clock_in_ll);
        schedule_clock_in_ll = rootView.findViewById(R.id.schedule_clock_in_ll);
        clock_out_ll = rootView.findViewById(R.id.clock_out_ll);
        signup_sheets_ll = rootView.findViewById(R.id.signup_sheets_ll);
        event_attendance_ll = rootView.findViewById(R.id.event_attendance_ll);

       // Overwrites any stored fragment state as the menu is built; each row then writes its own
       // key just before it navigates.
       CustomSharedPreferences.setFragmentState(getActivity(),"");

        Bundle bundle;
        // If getArguments() returns null, bundle.getString throws a NullPointerException, which is
        // caught here. Both company fields then stay null, the name label keeps its layout text,
        // and every intent below carries null extras.
        try {
            bundle = this.getArguments();
            companyName = bundle.getString("companyName");
            companyId = bundle.getString("companyId");

            companyname_tv.setText(companyName);

        }catch (Exception e){
            Log.e("TAG", "onCreateView: " +e );
        }


        // This runs after the try block whether or not it failed, so a missing bundle shows up
        // here as "null:null".
        Log.e("CompanyDetails","Attendance Attendance_Main:"+companyName+":"+companyId+":");

        //Back Button Click
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is handed to the host activity's own back handling instead of starting a
                // new activity, unlike the back buttons on the attendance sub-screens.
                getActivity().onBackPressed();
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on each tap from the application-wide company list and this
                // screen's current company id and name.
                new MenuOptionDialog(getActivity(),MyApplication.getInstance().getListOfCompany(),companyId,companyName).showProfileDetailsView();
            }
        });


          //Incidence Attendance Click
        incidence_attendance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state key and the company data are saved before startActivity, so they are
                // stored by the time MainHomeActivity starts. The same name and id also travel as
                // intent extras.
                CustomSharedPreferences.setFragmentState(getActivity(),"IncidentAttendance");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);



                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_IncidentAttendance");
                startActivity(intent);

            }
        });

        //UnSchedule Clock In
        unschedule_clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored state key here is "UnScheduledClockOut" while the From extra is
                // "Attendance_UnScheduledClockIn". Code that reads either value must match the
                // exact string used on this line.
                CustomSharedPreferences.setFragmentState(getActivity(),"UnScheduledClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);


                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_UnScheduledClockIn");
                startActivity(intent);

            }
        });

        //Schedule Clock In
        schedule_clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored key is "ScheduledClockOut" and the From extra is
                // "Attendance_ScheduledClockIn". Each is compared as its own string.
                CustomSharedPreferences.setFragmentState(getActivity(),"ScheduledClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);

                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_ScheduledClockIn");
                startActivity(intent);

            }
        });

        //Clock Out
        clock_out_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomSharedPreferences.setFragmentState(getActivity(),"ClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);


                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_ClockOut");
                startActivity(intent);

            }
        });

        //Sign-Up Sheets
        signup_sheets_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomSharedPreferences.setFragmentState(getActivity(),"SignUpSheets");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);


                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_SignUpSheets");
                startActivity(intent);

            }
        });

        //Event Attendance
        event_attendance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomSharedPreferences.setFragmentState(getActivity(),"EventAttendance");
                CustomSharedPreferences.setAttendanceMainIntentData(getActivity(),companyName,companyId);

                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("From", "Attendance_EventAttendance");
                startActivity(intent);

            }
        });


        //Request location permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Location permissions are only asked for at runtime from API 23 (M). On older
            // versions they are granted at install time, so nothing is requested. Request code 1
            // identifies this request in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        return rootView;
    }

    //Ask again for location permission while it is denied
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass is called first so the base Fragment handling still runs before the
        // re-request check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted, so nothing is asked again in
        // that case.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        // Only the first entry, coarse location, is checked, and requestCode is not. A denial
        // that the system still allows to be asked again issues the same request again at once.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
    }

}
