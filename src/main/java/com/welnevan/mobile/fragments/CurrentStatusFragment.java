/*
 * Shows the statuses a user can pick for one company, after first fetching and storing the user's
 * current status. onCreateView reads the company from the arguments, sets header visibility and
 * starts Current_Status_List. That task shows a progress dialog, runs a GET with user, device and
 * company headers, and saves the current status ID and expiry in CustomSharedPreferences. Only
 * when that succeeds does it start StatusList, which fetches the selectable statuses and binds
 * them to the list through ChangeStatusFragmentAdapter. The static fields and the shared
 * progressDialog tie the fragment and both tasks together.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ChangeStatusFragmentAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.bean.ChangeStatusModel;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentStatusFragment extends Fragment {

    private ListView list;
    private ImageView backbtn, personnel;
    private TextView actionbar, showcompanyname;
    private View rootView;
    /**
     * Static, so these values outlive a single fragment instance and are read by the background
     * tasks. companyid becomes the CompanyID header of both requests, and backTo decides where the
     * back button goes.
     */
    public  static String companyid ="", companyname ="",
                          getuserid = "" ,backTo ="",currentStatusName="",
            getuserdeviceid = "";
    private ChangeStatusFragmentAdapter adapter = null;
    private ProgressDialog progressDialog = null;
    /**
     * Filled by StatusList.onPostExecute and cleared at the start of each parse, so a reload
     * replaces the list instead of appending to it.
     */
    ArrayList<ChangeStatusModel> items = null;
    /**
     * Holds the tablet check made in onCreateView. The back button uses it to choose between
     * HomeActivity and ListOfCompany.
     */
    boolean checkDeviceOrientation = false;
    private ImageView imageViewMenu;
    LinearLayout headerLayout;View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.change_status, container, false);
        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        personnel = (ImageView) rootView.findViewById(R.id.personnel);

        actionbar = (TextView) rootView.findViewById(R.id.actionbar);
        showcompanyname = (TextView) rootView.findViewById(R.id.companyname);
        imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        view = rootView.findViewById(R.id.view);
        list = (ListView) rootView.findViewById(R.id.list);

        checkDeviceOrientation = Utils.isTabletDevice(getActivity());
        items = new ArrayList<ChangeStatusModel>();

        // Each getString gives null for a missing key. A null backTo makes !"".equals(backTo)
        // true, so the back button then takes the tone alert branch.
        Bundle bundle=getArguments();
        if (bundle != null) {
            companyname= bundle.getString("companyName");
            companyid= bundle.getString("companyId");
            backTo= bundle.getString("BackTo");
            currentStatusName= bundle.getString("CurrentStatusName");

            showcompanyname.setText(companyname);

        }
        // Embedded in another screen: hide the own header
        if(bundle != null && bundle.containsKey("FragmentFrom")) {

            headerLayout.setVisibility(View.GONE);
            showcompanyname.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            personnel.setVisibility(View.GONE);

        }
        else {

            headerLayout.setVisibility(View.VISIBLE);
            showcompanyname.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            personnel.setVisibility(View.VISIBLE);

        }

        // Starts the two-step load. The status list is requested only after the current-status
        // call returns IsSuccess true.
        GetCurrentStatusName(getContext());

        personnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "PersonList");
                intent.putExtra("companyId", companyid);
                intent.putExtra("companyName", companyname);
                intent.putExtra("isNotification", "33");
                startActivity(intent);

            }
        });

        // With a non-empty backTo, the tone alert screen opens on top and this activity is left
        // running. Otherwise the company screen opens and this activity is finished.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!"".equals(backTo)){
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "ToneAlert");
                    intent.putExtra("companyName", companyname);
                    intent.putExtra("companyId", companyid);
                    intent.putExtra("BackTo", "ToneAlertFragment");
                    intent.putExtra("CurrentStatusName", currentStatusName);
                    startActivity(intent);

                }

                else {
                    if (checkDeviceOrientation) {
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        intent.putExtra("companyId", companyid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ListOfCompany.class);
                        intent.putExtra("companyId", companyid);
                        startActivity(intent);
                    }
                    // Finishing here removes this screen from the back stack, so the system back
                    // key does not return to it.
                    getActivity().finish();
                }
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyid, companyname);
                menuOptionDialog.showProfileDetailsView();
            }
        });

        return rootView;

    }

    /**
     * Joins the lines with no separator, so line breaks are dropped, which a JSON body does not
     * need. Closing the reader in finally also closes the wrapped connection stream.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line = "";

        String result = "";

        try {
            while ((line = bufferedReader.readLine()) != null)

                result += line;
        } finally {
            bufferedReader.close();
        }

        return result;

    }

    /**
     * Creates a new task on each call, because an AsyncTask instance can be executed only once.
     */
    private void GetCurrentStatusName(Context context) {

         Current_Status_List current_status = new CurrentStatusFragment.Current_Status_List(context);
         current_status.execute();

    }


    /**
     * Fetches the statuses the user can choose for companyid. Its onPreExecute shows nothing; any
     * dialog it dismisses was opened by Current_Status_List.
     */
    public class StatusList extends AsyncTask<Void, String, String> {

        Context contex ;
        public StatusList(Context contex) {
            this.contex = contex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {

            HttpURLConnection urlConnection = null;

            String result = "";

            try {

                // Runs on the background thread and overwrites the static user and device fields
                // that the other task also writes.
                getuserid = CustomSharedPreferences.getUserId(contex);
                Log.e("TAG", "doInBackgroundgetuseridStatusList: "+getuserid );

                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(contex);

                URL url = new URL("https://mobile.crewstatus.example/api/company/liststatusesv2");

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                urlConnection.setRequestMethod("GET");

                int responseCode = urlConnection.getResponseCode();

                // Only a 200 response yields a body. Any other code closes the error stream and
                // returns "", so new JSONObject("") throws in onPostExecute and the list stays
                // empty after clear().
                if (responseCode == 200) {
                    InputStream input = new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(input);
                } else {
                    InputStream error = urlConnection.getErrorStream();
                    if (error != null) {
                        error.close();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            items.clear();

            try {
                // Closes the dialog before parsing, so it also goes away when parsing fails.
                dismissProgressDialog();

                JSONObject responseObject = new JSONObject(res);
                boolean isSuccess = responseObject.getBoolean("IsSuccess");

                if (isSuccess) {
                    JSONArray responseArray = responseObject.getJSONArray("Result");

                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject jsonObjectOfArray = responseArray.getJSONObject(i);

                        String id = jsonObjectOfArray.getString("ID");
                        String name = jsonObjectOfArray.getString("Name");
                        String colorName = jsonObjectOfArray.getString("ColorName");
                        // getDouble and getInt throw JSONException when a field is missing or not
                        // numeric. One bad entry then ends the whole loop, and because the adapter
                        // is set only after the loop, none of the entries already parsed are
                        // shown.
                        String lattitude = String.valueOf(jsonObjectOfArray.getDouble("Latitude"));
                        String longitude = String.valueOf(jsonObjectOfArray.getDouble("Longitude"));
                        String CompanyID = String.valueOf(jsonObjectOfArray.getInt("CompanyID"));
                        String TrackLocation = String.valueOf(jsonObjectOfArray.getBoolean("TrackLocation"));
                        String ExpirationMaxHours = String.valueOf(jsonObjectOfArray.getInt("ExpirationMaxHours"));
                        boolean AskForExpireTime = jsonObjectOfArray.getBoolean("AskForExpireTime");

                        ChangeStatusModel changeStatusModel = new ChangeStatusModel(id, name, colorName,
                                CompanyID, TrackLocation,
                                longitude, lattitude, ExpirationMaxHours, AskForExpireTime);

                        items.add(changeStatusModel);

                    }

                    // Builds a new adapter on every load and hands it this fragment, so the
                    // adapter can call back into public methods such as checkStatus.
                    adapter = new ChangeStatusFragmentAdapter(getActivity(), items,CurrentStatusFragment.this);

                    list.setAdapter(adapter);

                    adapter.notifyDataSetChanged();

                }

            } catch (JSONException | NullPointerException e) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Public entry point for loading the list without re-reading the current status. It uses a new
     * task per call.
     */
    public void getStatusList(Context context) {

           StatusList statuslist = new StatusList(context);
           statuslist.execute();

    }

    /**
     * Does nothing when no dialog exists or it is already hidden. Any exception from dismiss is
     * logged instead of thrown, so lifecycle callbacks can call this at any time.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("TAG", "CurrentStatusFragment: "+e );
        }
    }

    // Loads the user's current status, stores it and then loads the status list
    class Current_Status_List extends AsyncTask<Void, String, String> {

           Context contex;

        public Current_Status_List(Context contex) {
            this.contex = contex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The four-argument show creates an indeterminate dialog that cannot be cancelled.
            // Assigning it to the shared field replaces any earlier reference, so only the newest
            // dialog can be dismissed.
            progressDialog = ProgressDialog.show(contex, "", "Loading...", true);

        }

        @Override
        protected String doInBackground(Void... params) {

            HttpURLConnection urlConnection = null;

            String result = "";

            try {

                getuserid = CustomSharedPreferences.getUserId(contex);
                 getuserdeviceid = CustomSharedPreferences.getUserDeviceID(contex);

                URL url = new URL("https://mobile.crewstatus.example/api/company/getcurrentcompanystatus");

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setDoInput(true);

                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyid);

                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                urlConnection.setRequestMethod("GET");

                int responseCode = urlConnection.getResponseCode();

                // A non-200 response is not read and leaves result as "", which later fails JSON
                // parsing and is logged.
                if (responseCode == 200) {
                    InputStream input = new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(input);

                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            // Dismisses first, so the dialog closes whatever the response holds.
            dismissProgressDialog();

            try {

                JSONObject responseObject = new JSONObject(res);

                boolean isSuccess = responseObject.getBoolean("IsSuccess");

                if(isSuccess) {
                    JSONObject jsonObjectOfArray = responseObject.getJSONObject("Result");

                    String id = jsonObjectOfArray.getString("ID");

                    // A JSON null arrives here as the text "null", which is why the check below
                    // compares against that string.
                    String statusExpireDT = jsonObjectOfArray.getString("StatusExpireDTUTC");

                    // The ID is stored before the date is parsed. A malformed date therefore still
                    // leaves the new ID saved, while the stored expiry keeps its old value.
                    CustomSharedPreferences.addCurrentStatusID(id, getActivity());

                    if (statusExpireDT != null && !statusExpireDT.equalsIgnoreCase("null")) {

                        // Server sends UTC; store it in the device's time zone
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

                        // Parses the server time as UTC and then formats it with the same pattern
                        // in the device zone. On a device one hour ahead of UTC, T12:00:00 becomes
                        // T13:00:00. The stored text carries no offset, despite the key's name.
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        Date statusExpireTime = simpleDateFormat.parse(statusExpireDT);

                        simpleDateFormat.setTimeZone(TimeZone.getDefault());

                        CustomSharedPreferences.addStatusExpireDTUTC(simpleDateFormat.format(statusExpireTime), getActivity());

                    } else {

                        // A single space marks "no expiry" in preferences.
                        CustomSharedPreferences.addStatusExpireDTUTC(" ", getActivity());

                    }

                    // Reached only on success. A failed call or any exception in this block leaves
                    // the status list unloaded.
                    getStatusList(contex);

                }


            } catch (Exception e) {
                // Catches JSON errors, date ParseException and anything else, then logs it.
                // Nothing is retried.
                Log.e("TAG", "CurrentStatusFragment: "+e );
            }
        }
    }

    /**
     * Public way to rerun the whole chain, and it shows the progress dialog again.
     */
    public void checkStatus(Context context) {

        GetCurrentStatusName(context);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the dialog is closed here. Running tasks are not cancelled and still deliver their
        // results later.
        dismissProgressDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

}
