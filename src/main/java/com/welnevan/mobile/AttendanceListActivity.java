/*
 * Shows the attendance menu for one company and routes each choice to MainHomeActivity. The
 * company name and id come from the launching intent. Each of the six tiles saves a fragment-state
 * key and the company data to shared preferences, then starts MainHomeActivity with the same
 * company extras and a "From" tag naming the choice. Back, from either the button or the system
 * key, goes to HomeActivity on tablets or ListOfCompany otherwise, carrying the company id. On API
 * 23 and later, the screen asks for coarse and fine location when it is created.
 */
package com.welnevan.mobile;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;

public class AttendanceListActivity extends AppCompatActivity {
    private LinearLayout incidence_attendance_ll,unschedule_clock_in_ll,schedule_clock_in_ll,clock_out_ll,signup_sheets_ll,event_attendance_ll;
    private TextView companyname_tv;
    private String companyId,companyName,incidentId;
    private ImageView backbtn,imageViewMenu;
    /**
     * Set once in onCreate from Utils.isTabletDevice. It alone picks which screen back leads to.
     */
    boolean checkDeviceOrientation = false;

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkDeviceOrientation = Utils.isTabletDevice(this);
        setContentView(R.layout.fragment_attendance_main);
        companyname_tv = findViewById(R.id.companyname_tv);

        backbtn = (ImageView)findViewById(R.id.backbtn);
        imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
        incidence_attendance_ll = findViewById(R.id.incidence_attendance_ll);
        unschedule_clock_in_ll = findViewById(R.id.unschedule_clock_in_ll);
        schedule_clock_in_ll = findViewById(R.id.schedule_clock_in_ll);
        clock_out_ll = findViewById(R.id.clock_out_ll);
        signup_sheets_ll = findViewById(R.id.signup_sheets_ll);
        event_attendance_ll= findViewById(R.id.event_attendance_ll);
        // Clears the saved fragment state so each opening of this menu starts with none.
        CustomSharedPreferences.setFragmentState(getApplicationContext(),"");

        // Missing extras leave the name and id null. The null name shows as empty text, and both
        // nulls are still logged and passed to every later screen.
        try {
            Intent intent = getIntent();
            companyName = intent.getStringExtra("companyName");
            companyId=intent.getStringExtra("companyId");
            companyname_tv.setText(companyName);
        }catch (Exception e){
            android.util.Log.e("TAG", "onCreateView: "+ e );

        }

        android.util.Log.e("CompanyDetails", "Attendance Attendance_Main:"+ companyName + ":" + companyId + ":");


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Same routing as onBackPressed: tablets go to HomeActivity and others to
                 // ListOfCompany, and this screen then finishes.
                 if (checkDeviceOrientation) {
                    Intent i = new Intent(AttendanceListActivity.this, HomeActivity.class);
                    i.putExtra("companyId",companyId);
                    startActivity(i);
                } else {
                    Intent i = new Intent(AttendanceListActivity.this, ListOfCompany.class);
                     i.putExtra("companyId",companyId);
                     startActivity(i);
                }
                finish();
            }
        });
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuOptionDialog dialog = new MenuOptionDialog(AttendanceListActivity.this, MyApplication.getInstance().getListOfCompany(),
                        companyId, companyName);
                dialog.showProfileDetailsView();
            }
        });


        incidence_attendance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile follows the same three steps: save its state key, save the company
                // name and id, then start MainHomeActivity. The state key and the From tag are
                // separate strings set independently per tile.
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "IncidentAttendance");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);
                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_IncidentAttendance");
                startActivity(intent);

            }
        });
        unschedule_clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "UnScheduledClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);

                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_UnScheduledClockIn");
                startActivity(intent);

            }
        });
        schedule_clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "ScheduledClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);

                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_ScheduledClockIn");
                startActivity(intent);
            }
        });
        clock_out_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "ClockOut");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);

                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_ClockOut");
                startActivity(intent);
            }
        });
        signup_sheets_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "SignUpSheets");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);

                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_SignUpSheets");
                startActivity(intent);
            }
        });
        event_attendance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setFragmentState(getApplicationContext(), "EventAttendance");
                CustomSharedPreferences.setAttendanceMainIntentData(getApplicationContext(),companyName,companyId);

                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("From","Attendance_EventAttendance");
                startActivity(intent);
            }
        });

        // Runtime permission requests exist only from API 23. Request code 1 identifies this
        // request in the result callback, and both location permissions are asked for together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(PERMISSIONS, 1);
        }


    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same tablet-based routing as the back
        // button, passing the company id.
        super.onBackPressed();
        if (checkDeviceOrientation) {
            Intent i = new Intent(this, HomeActivity.class);
            i.putExtra("companyId",companyId);
            startActivity(i);
        } else {
            Intent i = new Intent(this, ListOfCompany.class);
            i.putExtra("companyId",companyId);
            startActivity(i);
        }
        finish();
    }
}
