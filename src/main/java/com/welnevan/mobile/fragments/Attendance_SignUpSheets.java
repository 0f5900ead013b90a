/*
 * Shows the attendance sign-up sheets screen. It reads the company id and name from the fragment
 * arguments and keeps them in fields. The back button hands them to MainHomeActivity, tagged
 * "AttendanceMain", and the menu button passes them to MenuOptionDialog with the application's
 * company list.
 */
package com.welnevan.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;

public class Attendance_SignUpSheets extends Fragment {

    private View rootView;
    private ImageView backbtn;
    private String companyId, companyName;
    private ImageView imageViewMenu;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_attendance_sign_up_sheets, container, false);

        backbtn=rootView.findViewById(R.id.backbtn);
        imageViewMenu=rootView.findViewById(R.id.imageViewMenu);

        // With no arguments the bundle is null, so getString throws; the catch only logs it, and
        // both fields stay null. The two listeners below then pass null on.
        Bundle bundle = this.getArguments();
        try {
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
        } catch (Exception e) {
            Log.e("TAG", "onCreateView: " + e);

        }



        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back starts a new MainHomeActivity instead of popping this fragment. The extras
                // carry the company context to the new screen.
                Intent i = new Intent(getActivity(), MainHomeActivity.class);
                i.putExtra("From", "AttendanceMain");
                i.putExtra("companyId", companyId);
                i.putExtra("companyName", companyName);
                startActivity(i);

            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName);
                menuOptionDialog.showProfileDetailsView();
            }
        });


        return rootView;
    }
}
