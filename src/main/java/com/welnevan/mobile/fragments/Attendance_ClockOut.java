/*
 * Sends a clock-out with the device position and an optional note, then returns to the attendance
 * menu. The submit handler checks for a network connection and for GPS. It then stores the
 * latitude, longitude and trimmed note in fields and runs the ClockOut task, which reads those
 * fields on its background thread. ClockOut posts them as JSON with user, device and company
 * headers. Its result handler parses the server's reply: on success it shows the server message
 * and starts MainHomeActivity with From "AttendanceMain"; otherwise it shows "Error Occurred".
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class Attendance_ClockOut extends Fragment {
    private View rootView;
    private ImageView backbtn,imageViewMenu;
    private String companyName,companyId,notesStr;
    private TextView company_name_tv;
    private LinearLayout clock_out_submit_ll;
    private EditText clock_out_et;
    /**
     * These are written on the UI thread just before the task is executed, and read in
     * doInBackground. A second submit before the first request ends overwrites them.
     */
    private double latitude,longitude;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_attendance_clock_out, container, false);
        // ADJUST_RESIZE shrinks the layout above the keyboard, and STATE_VISIBLE opens the
        // keyboard when the window gains focus. Both flags are set on the host activity's window,
        // so they stay in force after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //to hide keyboard whenever touch outside
        rootView.findViewById(R.id.parent_ll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so taps on child views still reach
                // them after the keyboard is hidden.
                hideSoftKeyboard(rootView);
                return false;

            }
        });

        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        clock_out_submit_ll = rootView.findViewById(R.id.clock_out_submit_ll);
        clock_out_et = rootView.findViewById(R.id.clock_out_et);
        company_name_tv = rootView.findViewById(R.id.company_name_tv);

        // A null argument bundle throws inside the try, leaving the company name and id null. The
        // CompanyID header and the return intents then carry null.
        Bundle bundle;
        try {
            bundle = this.getArguments();
            companyName = bundle.getString("companyName");
            companyId = bundle.getString("companyId");

            company_name_tv.setText(companyName);

        }catch (Exception e){
            Log.e("TAG", "onCreateView: "+e );
        }

        //Back Button Click
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back does not pop the back stack. It starts a fresh MainHomeActivity with From
                // "AttendanceMain" and the same company extras that the success path uses.
                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "AttendanceMain");
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                startActivity(intent);

            }
        });


        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuOptionDialog(getActivity(),MyApplication.getInstance().getListOfCompany(),companyId,companyName).showProfileDetailsView();
            }
        });


        clock_out_submit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, only a toast is shown: no GPS lookup is made and no request
                // is sent.
                if (Utilities.isNetworkOnline(getActivity())) {

                    FragmentActivity context = getActivity();

                    GPSTracker gpsTracker = new GPSTracker(context);
                    // When the GPS check fails, the user is sent to the settings alert and the
                    // task is not run. The position is read only after the check passes.
                    if (gpsTracker.isCheckGPS()) {
                        latitude = gpsTracker.getLatitude();
                        longitude = gpsTracker.getLongitude();

                        notesStr = clock_out_et.getText().toString().trim();

                        if(notesStr == null)
                        {
                            notesStr = "";
                        }

                        //Call Api
                        new ClockOut().execute();

                    } else {
                        //Turned OFF GPS
                        gpsTracker.showSettingsAlert();
                    }

                } else {
                    Utilities.showToast(getActivity(), "Network Offline");
                }
            }
        });

       return rootView;
    }



    //api for clock out
    private class ClockOut extends AsyncTask<String,String,String> {
        /**
         * Starts as "" and is replaced only when a 200 response body is read. onPostExecute reads
         * this field, not its parameter, though both hold the same value.
         */
        private String result = "";
        private ProgressDialog progressDialogBar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by the user. onPostExecute dismisses it in the branch
            // that parses the reply and in the catch block.
            progressDialogBar = new ProgressDialog(getActivity());
            progressDialogBar.setTitle("Loading");
            progressDialogBar.setMessage("Please wait...");
            progressDialogBar.setCancelable(false);
            progressDialogBar.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try
            {

                URL url = new URL("https://mobile.company-portal.example/api/clock/clockout");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                // The user and device ids come from static fields of CustomSharedPreferences. The
                // company id comes from the fragment arguments.
                httpURLConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                httpURLConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                httpURLConnection.setRequestProperty("CompanyID", companyId);
                httpURLConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoOutput(true);
                // doOutput and POST are both set before getOutputStream below, because the JSON
                // body is written through that stream.
                httpURLConnection.setRequestMethod("POST");

                // For latitude 12.5, longitude -3.25 and the note "left early", the body is
                // {"Latitude":12.5,"Longitude":-3.25,"Note":"left early"}. An empty note is sent
                // as "Note":"".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Latitude",latitude);
                jsonObject.put("Longitude",longitude);
                jsonObject.put("Note",notesStr);

                String jsonData = jsonObject.toString();

                // Write data
                OutputStream os  = httpURLConnection.getOutputStream();
                // The body is encoded as UTF-8 to match the JSON content type. Closing the writer
                // flushes it and closes the underlying stream.
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                bufferedWriter.write(jsonData);
                bufferedWriter.flush();
                bufferedWriter.close();
                os.close();


                // getResponseCode completes the request and reads the status line. Only 200 leads
                // to the body being read, so a reply such as 201 or 500 leaves result as "".
                int responseCode = httpURLConnection.getResponseCode();

                if(responseCode == HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }

            }catch (Exception e)
            {
                // Any failure, including a missing connection or a JSON error, is only logged, and
                // the task goes on to return result unchanged.
                Log.e("TAG", "ClockOut_doInBackground: "+e );
            }

            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // An empty result passes this check. new JSONObject("") then throws a
                // JSONException, so a failed request or a non-200 status ends in the catch below
                // with the "Error Occurred" toast.
                if(result != null)
                {
                    JSONObject jsonObject = new JSONObject(result);

                    // getBoolean throws if "IsSuccess" is missing or not a boolean, which also
                    // leads to the catch path.
                    Boolean IsSuccess = jsonObject.getBoolean("IsSuccess");

                    if(IsSuccess)
                    {

                        String msgStr = jsonObject.getString("UserMessage");

                        Utilities.showToast(getActivity(),msgStr);

                        // On success, navigation returns to the attendance menu with the company
                        // extras, the same way the back button does.
                        Intent intent = new Intent(Attendance_ClockOut.this.getActivity(), MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", companyId);
                        intent.putExtra("companyName", companyName);
                        startActivity(intent);

                    }
                    else
                    {
                        Utilities.showToast(getActivity(),"Error Occurred");
                    }

                    // The dialog is dismissed after both the success branch and the failure
                    // branch.
                    progressDialogBar.dismiss();
                }

            }catch (Exception e)
            {
                Log.e("TAG", "onPostExecute: "+e );
                Utilities.showToast(getActivity(),"Error Occurred");
                progressDialogBar.dismiss();
            }

        }
    }


    //to hide keyboard
    public void hideSoftKeyboard(View view){
        // The keyboard is hidden for the window that holds the given view. The flag 0 adds no
        // extra conditions to the request.
        InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



}
