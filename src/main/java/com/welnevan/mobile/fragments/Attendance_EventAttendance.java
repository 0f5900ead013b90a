/*
 * Shows the event attendance screen, which only wires a back button and a menu button. It reads
 * the company id and name from its arguments and passes them on. Back starts MainHomeActivity with
 * From "AttendanceMain", so navigation returns to the attendance menu instead of popping the back
 * stack.
 */
package com.welnevan.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;

public class Attendance_EventAttendance extends Fragment {

    private View rootView;
    private ImageView backbtn,imageViewMenu;
    private String companyId,companyName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_event_attendance, container, false);

        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);


        // If the bundle is null, getString throws inside the try. Both company fields then stay
        // null, and null is passed to the back intent and to the menu dialog.
        Bundle bundle = this.getArguments();

        try {
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");

        } catch (Exception e) {
            Log.e("TAG", "onCreateView: " + e);
        }


        //Back Button
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "AttendanceMain");
                intent.putExtra("companyId", companyId);
                intent.putExtra("companyName", companyName);
                startActivity(intent);

            }
        });


        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on each tap from the application-wide company list and this
                // screen's company id and name.
                new MenuOptionDialog(getActivity(),MyApplication.getInstance().getListOfCompany(),companyId,companyName).showProfileDetailsView();
            }
        });

        return rootView;
    }
}
