/*
 * Lets the user change one apparatus's service state, location, staffing level and notes, then
 * sends the change to the server. onCreateView reads the company and apparatus details from the
 * fragment arguments and builds an ApparatusModel from them. It styles the screen from that model
 * and starts GetApparatusLocations, which starts GetApparatusStaffingLevels only after it
 * succeeds. Row taps and the two service toggles change the locationID, staffingID and isInService
 * fields. The update button captures the notes and runs UpdateApparatus, which posts those fields
 * and, on success, returns to MainHomeActivity.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.NonScrollListView;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ApparatusLocationListAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ApparatusLocationModel;
import com.welnevan.mobile.model.ApparatusModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApparatusUpdateFragment extends Fragment {

    private View rootView;

    private TextView apparatus_in_service_tv, apparatus_out_service_tv, apparatus_name_tv;
    private EditText apparatus_notes_et;

    private LinearLayout apparatus_in_service_ll, apparatus_out_service_ll, apparatus_update_status_ll;
    /**
     * locationID and staffingID start as the apparatus's current IDs and are overwritten by list
     * taps. notes is filled only when the update button is pressed. UpdateApparatus reads all of
     * them from its background thread, so each must be set before that task starts.
     */
    private String companyId, companyName, apparatusDetails, locationID, staffingID, notes;

    private NonScrollListView apparatus_location_lv, apparatus_staffing_lv;
    /**
     * Both lists stay null until their fetch succeeds. The row-tap listeners index into them by
     * position, so each holds exactly the rows shown by its list view.
     */
    private ArrayList<ApparatusLocationModel> locationModelArrayList, staffingModelArrayList;

    private ApparatusModel apparatusModel;
    /**
     * Mirrors whichever service toggle is highlighted and is sent unchanged as the InService flag
     * of the update request.
     */
    private boolean isInService;

    private View apparatus_status_color;
    private ImageView backbtn;
    private ImageView imageViewMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apparatus_update, container, false);
        // Resizes the window for the soft keyboard and asks for it to be shown, so the notes field
        // is not covered while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // If reading the arguments throws, the exception is only logged and the three fields keep
        // whatever they held before. For a new fragment that is null, and ApparatusModel is then
        // built from that.
        try {
            Bundle bundle = getArguments();
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
            apparatusDetails = bundle.getString("ApparatusDetails");
        } catch (Exception e) {
            Log.e("Tag", "Exception" + e);
        }

        Log.e("TAG", "apparatusDetails: " + apparatusDetails);
        // Passes the tag "ApparatusUpdate" to CustomSharedPreferences.setFragmentState for this
        // activity.
        CustomSharedPreferences.setFragmentState(getActivity(), "ApparatusUpdate");
        apparatusModel = new ApparatusModel(apparatusDetails);

        apparatus_status_color = rootView.findViewById(R.id.apparatus_status_color);
        apparatus_name_tv = rootView.findViewById(R.id.apparatus_name_tv);
        apparatus_in_service_ll = rootView.findViewById(R.id.apparatus_in_service_ll);
        apparatus_out_service_ll = rootView.findViewById(R.id.apparatus_out_service_ll);
        apparatus_notes_et = rootView.findViewById(R.id.apparatus_notes_et);
        apparatus_update_status_ll = rootView.findViewById(R.id.apparatus_update_status_ll);
        apparatus_location_lv = rootView.findViewById(R.id.apparatus_location_lv);
        apparatus_staffing_lv = rootView.findViewById(R.id.apparatus_staffing_lv);
        apparatus_in_service_tv = rootView.findViewById(R.id.apparatus_in_service_tv);
        apparatus_out_service_tv = rootView.findViewById(R.id.apparatus_out_service_tv);

        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);

        // Any touch on the parent layout hides the keyboard. Returning false leaves the event
        // unconsumed, so child views still receive their taps.
        rootView.findViewById(R.id.parent_ll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftKeyboard(rootView);
                return false;
            }
        });

        // Going back starts MainHomeActivity again with From set to "ApparatusDetails" and the
        // same company ID, company name and details string this fragment received. Any unsaved
        // edits are not sent.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "ApparatusDetails");
                intent.putExtra("companyId", companyId);
                intent.putExtra("companyName", companyName);
                intent.putExtra("ApparatusDetails", apparatusDetails);
                startActivity(intent);
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName);
                menuOptionDialog.showProfileDetailsView();
            }
        });

        // Sets the initial toggle from the model: green strip, bordercolor_radius_green and white
        // text for in service; red strip, bordercolor_radius_red and white text for out of
        // service. The two click listeners below repeat the same styling, so all three places must
        // change together.
        if (apparatusModel.isInService()) {
            isInService = true;
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.greenColor));
            apparatus_in_service_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            apparatus_out_service_tv.setTextColor(getActivity().getResources().getColor(R.color.header));
            apparatus_in_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius_green));
            apparatus_out_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius));
        } else {
            isInService = false;
            apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            apparatus_in_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius));
            apparatus_out_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius_red));
            apparatus_in_service_tv.setTextColor(getActivity().getResources().getColor(R.color.header));
            apparatus_out_service_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
        }

        apparatus_notes_et.setText(apparatusModel.getNotes());
        apparatus_name_tv.setText(apparatusModel.getName());

        // Seeding both IDs with the apparatus's current values means an update sent without any
        // list tap keeps the existing place and staff level.
        locationID = apparatusModel.getApparatusLocationModel().getID();
        staffingID = apparatusModel.getApparatusStaffingModel().getID();

        // Starts the load chain. Locations are fetched first, and staffing levels follow only from
        // its success branch.
        new GetApparatusLocations().execute();

        apparatus_location_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the ID of the tapped row and rebuilds the adapter with that ID as the
                // third argument. That is the argument the first adapter received as the
                // apparatus's current location ID. The list is not fetched again.
                locationID = locationModelArrayList.get(i).getID();

                ApparatusLocationListAdapter apparatusLocationListAdapter = new ApparatusLocationListAdapter(getActivity(), locationModelArrayList, locationID);
                apparatus_location_lv.setAdapter(apparatusLocationListAdapter);
                apparatusLocationListAdapter.notifyDataSetChanged();
            }
        });

        apparatus_staffing_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same as the location list: the tapped staff level's ID replaces staffingID and
                // the adapter is rebuilt around it.
                staffingID = staffingModelArrayList.get(i).getID();

                ApparatusLocationListAdapter apparatusStaffingListAdapter = new ApparatusLocationListAdapter(getActivity(), staffingModelArrayList, staffingID);
                apparatus_staffing_lv.setAdapter(apparatusStaffingListAdapter);
                apparatusStaffingListAdapter.notifyDataSetChanged();
            }
        });

        // Only the local flag and the styling change here. Nothing reaches the server until the
        // update button runs UpdateApparatus.
        apparatus_in_service_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isInService = true;
                apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.greenColor));
                apparatus_in_service_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                apparatus_out_service_tv.setTextColor(getActivity().getResources().getColor(R.color.header));
                apparatus_in_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius_green));
                apparatus_out_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius));
            }
        });

        apparatus_out_service_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isInService = false;
                apparatus_status_color.setBackgroundColor(getActivity().getResources().getColor(R.color.red));

                apparatus_in_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius));
                apparatus_out_service_ll.setBackground(getActivity().getResources().getDrawable(R.drawable.bordercolor_radius_red));

                apparatus_in_service_tv.setTextColor(getActivity().getResources().getColor(R.color.header));
                apparatus_out_service_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        });

        apparatus_update_status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notes text is read on the UI thread before the task starts, because
                // doInBackground uses the notes field rather than touching the EditText.
                notes = apparatus_notes_et.getText().toString();
                new UpdateApparatus().execute();
            }
        });
        return rootView;
    }

    /**
     * Fetches the list of places for the company and fills the location list. response starts as
     * "" and stays so when the status is not 200 or the request throws. Parsing "" then fails in
     * onPostExecute, which leads to the catch branch and the error toast.
     */
    private class GetApparatusLocations extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so the screen stays blocked until onPostExecute
            // dismisses it on one of its three paths.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL("https://service.example/api/places/listplaces");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                // Each request carries the same identity headers: user ID and device ID from
                // CustomSharedPreferences, the company ID from the arguments, and the ChiefAuthKey
                // value.
                httpURLConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                httpURLConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                httpURLConnection.setRequestProperty("CompanyID", companyId);
                httpURLConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestMethod("GET");

                // Only a 200 response body is read. Any other status leaves response as "".
                if (httpURLConnection.getResponseCode() == 200) {
                    InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    response = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception e) {
                Log.e("TAG", "GetApparatusLocations_doInBackground: " + e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isSuccess = jsonObject.getBoolean("IsSuccess");

                // Each entry of the Result array becomes an ApparatusLocationModel built from that
                // entry's JSON text. For example, three entries give three rows, and row i of the
                // list maps to index i of locationModelArrayList.
                if (isSuccess) {
                    JSONArray resultArray = jsonObject.getJSONArray("Result");
                    locationModelArrayList = new ArrayList<ApparatusLocationModel>();
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject googleLactionJson = resultArray.getJSONObject(i);
                        ApparatusLocationModel apparatusLocationModel = new ApparatusLocationModel(googleLactionJson.toString());
                        locationModelArrayList.add(apparatusLocationModel);
                    }

                    // The adapter receives the apparatus's stored location ID, not locationID, so
                    // the first display reflects the server state.
                    ApparatusLocationListAdapter locationListAdapter = new ApparatusLocationListAdapter(getActivity(), locationModelArrayList, apparatusModel.getApparatusLocationModel().getID());
                    apparatus_location_lv.setAdapter(locationListAdapter);
                    progressDialog.dismiss();

                    // Staffing levels are requested only after locations loaded and the first
                    // dialog was dismissed, so the two loading dialogs never overlap.
                    new GetApparatusStaffingLevels().execute();
                } else {
                    progressDialog.dismiss();
                    Utilities.showToast(getActivity(), "Error Occurred");
                }

            } catch (Exception e) {
                progressDialog.dismiss();
                Utilities.showToast(getActivity(), "Error Occurred");
                Log.e("TAG", "GetApparatusLocations_onPostExecute: " + e);
            }
        }
    }

    /**
     * Same request and parse pattern as GetApparatusLocations, against the staff-level list. Staff
     * levels reuse the ApparatusLocationModel type and the same list adapter.
     */
    private class GetApparatusStaffingLevels extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL("https://service.example/api/stafflevel/liststafflevels");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                httpURLConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                httpURLConnection.setRequestProperty("CompanyID", companyId);
                httpURLConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestMethod("GET");

                if (httpURLConnection.getResponseCode() == 200) {
                    InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    response = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception e) {
                Log.e("TAG", "GetApparatusLocations_doInBackground: " + e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isSuccess = jsonObject.getBoolean("IsSuccess");

                if (isSuccess) {
                    JSONArray resultArray = jsonObject.getJSONArray("Result");
                    staffingModelArrayList = new ArrayList<ApparatusLocationModel>();
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject googleLactionJson = resultArray.getJSONObject(i);
                        ApparatusLocationModel apparatusLocationModel = new ApparatusLocationModel(googleLactionJson.toString());
                        staffingModelArrayList.add(apparatusLocationModel);
                    }

                    // The adapter receives the apparatus's stored staffing ID for the first
                    // display. Later taps replace it through the staffing row listener.
                    ApparatusLocationListAdapter staffingListAdapter = new ApparatusLocationListAdapter(getActivity(), staffingModelArrayList, apparatusModel.getApparatusStaffingModel().getID());
                    apparatus_staffing_lv.setAdapter(staffingListAdapter);
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    Utilities.showToast(getActivity(), "Error Occurred");
                }
            } catch (Exception e) {
                // A parse failure here dismisses the dialog and logs, without the toast that the
                // location task shows.
                progressDialog.dismiss();
                Log.e("TAG", "GetApparatusStaffingLevels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Posts the edited status as a JSON body. For example, after tapping out of service without
     * touching either list, the body carries the apparatus ID, its original PlaceID and
     * StaffLevelID, the typed notes, and InService false.
     */
    private class UpdateApparatus extends AsyncTask<String, String, String> {

        private String result;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL("https://service.example/api/apparatus/editstatus");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                httpURLConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                httpURLConnection.setRequestProperty("CompanyID", companyId);
                httpURLConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                // setDoOutput must be enabled before getOutputStream is called, or the connection
                // will not accept a request body.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ID", apparatusModel.getID());
                jsonObject.put("PlaceID", locationID);
                jsonObject.put("StaffLevelID", staffingID);
                jsonObject.put("Notes", notes);
                jsonObject.put("InService", isInService);
                String postData = jsonObject.toString();

                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(postData);

                // The writer is flushed and closed before getResponseCode, so the whole JSON body
                // is sent before the response is read.
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                // result stays null unless the status is 200. Parsing null in onPostExecute
                // throws, and its catch branch dismisses the dialog and shows the error toast.
                if (httpURLConnection.getResponseCode() == 200) {
                    InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
                Log.e("TAG", "UpdateApparatus_result: " + result);
            } catch (Exception e) {
                Log.e("TAG", "UpdateApparatus_doInBackground: " + e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // On success, the server's UserMessage is shown and MainHomeActivity starts with
                // From set to "Apparatus". Unlike the back button, it passes no details string.
                if (jsonObject.getBoolean("IsSuccess")) {
                    String usermessage = jsonObject.getString("UserMessage");
                    Utilities.showToast(getActivity(), usermessage);
                    progressDialog.dismiss();
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("From", "Apparatus");
                    startActivity(intent);
                } else {
                    Utilities.showToast(getActivity(), "Error Occurred");
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                Utilities.showToast(getActivity(), "Error Occurred");
                Log.e("TAG", "onPostExecute: " + e);
            }
        }
    }

    /**
     * Hides the keyboard using the given view's window token. The flag value 0 applies no extra
     * hide conditions.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
