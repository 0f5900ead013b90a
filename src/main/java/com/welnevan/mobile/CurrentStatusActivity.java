/*
 * Loads the company's current status and then the statuses it can switch to, in two chained
 * network calls. onCreate reads the company name and ID from the launching intent and starts
 * Current_Status_List. That task shows a progress dialog, fetches the current status, saves its ID
 * and expiry through CustomSharedPreferences and, on success, starts StatusList. StatusList
 * fetches the available statuses, turns each into a ChangeStatusModel and binds them to the
 * ListView through a ChangeStatusAdapter. Both tasks send the same identity headers and share
 * progressDialog. Back navigation goes to HomeActivity on tablets and to ListOfCompany otherwise.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevan.mobile.adapter.ChangeStatusAdapter;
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

public class CurrentStatusActivity extends Activity {
    ImageView backbtn;

    private ListView list;

    /**
     * Backing list for the adapter, created in onCreate before the first task can finish; each
     * StatusList result clears and refills it.
     */
    ArrayList<ChangeStatusModel> items = null;
    private ChangeStatusAdapter adapter = null;
    /**
     * Filled from the intent extras in onCreate, where getStringExtra returns null for a missing
     * extra and replaces the "" default; companyid is read on both tasks' worker threads as the
     * CompanyID header.
     */
    String companyname = "", companyid = "", currentstatusid = "";
    /**
     * Reloaded from CustomSharedPreferences at the start of each request on the task's worker
     * thread, not once in onCreate.
     */
    String getuserid = "", getuserdeviceid = "";
    /**
     * One dialog shared by both tasks: Current_Status_List creates it, and dismissProgressDialog
     * closes it from the task callbacks, onResume, onPause and onBackPressed.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Holds the result of Utils.isTabletDevice, not an orientation; true sends every back path to
     * HomeActivity, false to ListOfCompany.
     */
    boolean checkDeviceOrientation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.change_status);
        checkDeviceOrientation = Utils.isTabletDevice(CurrentStatusActivity.this);

        backbtn = (ImageView) findViewById(R.id.backbtn);
        ImageView personel = (ImageView) findViewById(R.id.personnel);
        TextView txtcompanyname = (TextView) findViewById(R.id.companyname);
        list = (ListView) findViewById(R.id.list);
        items = new ArrayList<ChangeStatusModel>();
        new ArrayList<>();
        Intent intent = getIntent();
        companyname = intent.getStringExtra("companyName");
        companyid = intent.getStringExtra("companyId");
        currentstatusid = intent.getStringExtra("CurrentStatusId");

        txtcompanyname.setText(companyname);

        // Starts the chained load; the status list is requested only from
        // Current_Status_List.onPostExecute, after the current status was read and saved.
        GetCurrentStatusName();


        // open the personnel list of this company (PersonnelListFragment in MainHomeActivity)
        personel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent personnelIntent = new Intent(
                        CurrentStatusActivity.this,
                        MainHomeActivity.class);
                personnelIntent.putExtra("From", "PersonList");
                personnelIntent.putExtra("companyId",
                        companyid);
                personnelIntent.putExtra("companyName",
                        companyname);
                personnelIntent.putExtra("isNotification",
                        "33");

                startActivity(personnelIntent);

            }
        });

        // back to home page (tablet) or company list (phone)
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (checkDeviceOrientation) {
                    Intent gotoHome = new Intent(CurrentStatusActivity.this, HomeActivity.class);
                    gotoHome.putExtra("companyId", companyid);
                    startActivity(gotoHome);
                } else {

                    Intent gotocompanylist = new Intent(
                            CurrentStatusActivity.this,
                            ListOfCompany.class);
                    gotocompanylist.putExtra("companyId", companyid);
                    startActivity(gotocompanylist);
                }
                // finish() runs after either start so this screen does not stay on the back stack
                // under the one just opened.
                finish();
            }
        });



    }

    /**
     * A new task object is needed on every call because an AsyncTask instance can be executed only
     * once, and execute must be called on the main thread.
     */
    private void GetCurrentStatusName() {
        Current_Status_List Current_Status_List = new Current_Status_List();
        Current_Status_List.execute();
    }
    public void getStatusList() {
        StatusList StatusList = new StatusList();
        StatusList.execute();
    }

    /**
     * Shows no dialog of its own; its dismiss calls close whatever Current_Status_List left open.
     */
    public class StatusList extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }


        @Override
        protected String doInBackground(Void... params) {
            // Stays "" for any non-200 response or I/O error; onPostExecute then fails to parse it
            // as JSON and only dismisses the dialog.
            String sresult = "";
            HttpURLConnection connection = null;
            try {

                getuserid = CustomSharedPreferences.getUserId(CurrentStatusActivity.this);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(CurrentStatusActivity.this);
                URL url = new URL("https://mobile.statusapp.example/api/company/liststatusesv2");
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestProperty("UserID", getuserid);
                connection.setRequestProperty("UserDeviceID", getuserdeviceid);
                connection.setRequestProperty("CompanyID", companyid);
                connection.setRequestProperty("ChiefAuthKey", "AUTH_KEY_PLACEHOLDER");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("GET");
                // getResponseCode sends the request; only HTTP 200 reads the body.
                int statusCode = connection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream response = new BufferedInputStream(
                            connection.getInputStream());

                    sresult = convertInputStreamToString(response);
                }

            } catch (IOException ex) {

                ex.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return sresult;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // Cleared before parsing so a repeated run replaces rather than appends; a failed
            // parse leaves items empty.
            items.clear();
            try {
                JSONObject jobj = new JSONObject(result);
                // getBoolean throws JSONException when IsSuccess is missing or not convertible to
                // a boolean, which lands in the catch; false skips binding and leaves the dialog
                // as it is.
                boolean status = jobj.getBoolean("IsSuccess");

                if (status) {

                    JSONArray jarr = jobj.getJSONArray("Result");
                    // With an empty Result array the loop is skipped, but a new adapter is still
                    // set with the empty items.
                    if (jarr.length() > 0) {
                        for (int i = 0; i < jarr.length(); i++) {

                            JSONObject obj = jarr.getJSONObject(i);
                            String id = obj.getString("ID");
                            String name = obj.getString("Name");
                            String colorrname = obj.getString("ColorName");
                            // Numbers become strings for the model: Latitude 40.5 gives "40.5", an
                            // integer Latitude 40 gives "40.0" through getDouble, CompanyID 12
                            // gives "12" and TrackLocation true gives "true".
                            String lat = String.valueOf( obj.getDouble("Latitude") );
                            String lon = String.valueOf( obj.getDouble("Longitude"));
                            String company_id = String.valueOf(obj.getInt("CompanyID"));
                            String tracklocation = String.valueOf(obj.getBoolean("TrackLocation"));
                            // getInt cuts a fractional value, so an ExpirationMaxHours of 2.5
                            // becomes "2".
                            String expiry = String.valueOf(obj.getInt("ExpirationMaxHours"));
                            boolean asked = obj.getBoolean("AskForExpireTime");

                            // Longitude goes before latitude here; any edit must keep to
                            // ChangeStatusModel's constructor order.
                            items.add(new ChangeStatusModel(id, name, colorrname, company_id, tracklocation,
                                    lon, lat, expiry, asked));

                        }
                    }
                    // A new adapter is built on every result rather than the old one being
                    // updated.
                    adapter = new ChangeStatusAdapter(
                            CurrentStatusActivity.this,
                            items);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dismissProgressDialog();
                }
            } catch (JSONException e) {
                dismissProgressDialog();
            } catch (NullPointerException e) {
                dismissProgressDialog();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key itself and returns true, so the same navigation as backbtn runs
        // and super.onKeyDown is not called for that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkDeviceOrientation) {
                Intent gotoHome = new Intent(CurrentStatusActivity.this,HomeActivity.class);
                gotoHome.putExtra("companyId", companyid);
                startActivity(gotoHome);

            } else {

                Intent gotocompanylist = new Intent(
                        CurrentStatusActivity.this,
                        ListOfCompany.class);
                gotocompanylist.putExtra("companyId", companyid);
                startActivity(gotocompanylist);

            }

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dialog is closed and the replacement
        // screen started.
        super.onBackPressed();
        dismissProgressDialog();
        if (checkDeviceOrientation) {
            Intent gotoHome = new Intent(CurrentStatusActivity.this, HomeActivity.class);
            gotoHome.putExtra("companyId", companyid);
            startActivity(gotoHome);
        } else {

            Intent gotocompanylist = new Intent(CurrentStatusActivity.this,
                    ListOfCompany.class);
            gotocompanylist.putExtra("companyId", companyid);
            startActivity(gotocompanylist);
        }
        finish();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, and swallows any exception from
     * dismiss, such as when its window is already gone; unlike the icon adapter's version it keeps
     * the reference.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Joins lines with no separator, so the lines "{" and "}" become "{}"; this suits JSON but
     * drops line breaks in text. It reads with the platform default charset and closes the stream
     * even when a read fails, letting the IOException reach the task's catch.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result += line;

            }
        } finally {
            inputStream.close();
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissProgressDialog();

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Closing here keeps the dialog from outliving the visible activity when the user leaves
        // during a load.
        dismissProgressDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Public re-entry point that repeats the whole chain, showing a new dialog and reloading the
     * status list after the current status.
     */
    public void checkStatus() {
        GetCurrentStatusName();
    }

    /**
     * Its onPostExecute is the only caller of getStatusList in this class, so the list loads only
     * after this task succeeds.
     */
    class Current_Status_List extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread, since execute calls onPreExecute synchronously before
            // the background work starts.
            progressDialog = ProgressDialog.show(CurrentStatusActivity.this, "", "Loading...", true);
        }


        @Override
        protected String doInBackground(Void... params) {
            String sresult = "";
            HttpURLConnection connection = null;
            try {

                getuserid = CustomSharedPreferences.getUserId(CurrentStatusActivity.this);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(CurrentStatusActivity.this);
                URL url = new URL("https://mobile.statusapp.example/api/company/getcurrentcompanystatus");
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestProperty("UserID", getuserid);
                connection.setRequestProperty("UserDeviceID", getuserdeviceid);
                connection.setRequestProperty("CompanyID", companyid);
                connection.setRequestProperty("ChiefAuthKey", "AUTH_KEY_PLACEHOLDER");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("GET");
                int statusCode = connection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream response = new BufferedInputStream(
                            connection.getInputStream());

                    sresult = convertInputStreamToString(response);
                }

            } catch (IOException ex) {

                ex.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return sresult;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // Dismissed before parsing so the dialog closes whatever the outcome, including an
            // empty result from a failed request.
            dismissProgressDialog();
            try {
                JSONObject jobj = new JSONObject(result);
                boolean status = jobj.getBoolean("IsSuccess");

                if (status) {

                    // Result here is a single object, unlike StatusList's array; a missing ID or
                    // StatusExpireDTUTC throws and skips everything below.
                    JSONObject jarr = jobj.getJSONObject("Result");

                    String statusid = jarr.getString("ID");
                    String statusExpireDTUTC = jarr.getString("StatusExpireDTUTC");
                    // Saved before the expiry is handled, so it persists even if parsing the
                    // expiry fails.
                    CustomSharedPreferences.addCurrentStatusID(statusid, CurrentStatusActivity.this);

                    // org.json's getString returns the text "null" for a JSON null, which is why
                    // that string is tested; such a status stores a single space as its expiry.
                    if(statusExpireDTUTC != null && !statusExpireDTUTC.equalsIgnoreCase("null")) {
                        // parse the UTC expiry and store it in local time
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // parse ignores text after the seconds, so a fraction such as ".123" is
                        // dropped; a value not starting with this pattern throws ParseException,
                        // caught below, and the status list is then not loaded.
                        Date value = formatter.parse(statusExpireDTUTC);

                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        dateFormatter.setTimeZone(TimeZone.getDefault());
                        // Example: 22:00:00 UTC read on a device set to UTC+3 is stored as
                        // 01:00:00 of the next day, in the same pattern with no zone marker.
                        statusExpireDTUTC = dateFormatter.format(value);

                        CustomSharedPreferences.addStatusExpireDTUTC(statusExpireDTUTC, CurrentStatusActivity.this);
                    }else{
                        CustomSharedPreferences.addStatusExpireDTUTC(" ", CurrentStatusActivity.this);
                    }

                    // Reached only when IsSuccess is true and nothing above threw.
                    getStatusList();
                }
            } catch (Exception e) {
            }
        }

    }

}
