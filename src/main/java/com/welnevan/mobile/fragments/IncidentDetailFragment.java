/*
 * Shows one incident's details, loads them from a remote API and reloads them every ten seconds
 * while the fragment is visible. onCreateView picks one of three modes from its arguments:
 * embedded in a host that implements CheckIncidentValues, opened from a notification, or first
 * filled from arguments passed by a list screen. Each load runs Incident_Detail_Data, whose
 * onPostExecute fills the views and calls start(), which posts runnable to load again after a
 * delay; the embedded and notification modes also run IncidentListData to rebuild the company's
 * cached incidents in DatabaseAdapter. calldatabaase and changestatusdatabase read the cached
 * company and status rows, and fetch the company list through User_Company_List when the company
 * is not cached. onStop, onResume and onDestroy control the polling through the started and
 * stoppedByLifecycle flags.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.ChangeStatusActivity;
import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MapTypeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncidentDetailFragment extends Fragment {

    /**
     * Static, so these values are shared by every instance of the fragment and outlive any one of
     * them. The detail load writes usernature, useraddress, userlocation and units. The list load
     * writes nature, fullAddress, latitude, longitude, location and notes for each row it caches.
     * changestatusdatabase also overwrites latitude and longitude from the stored status array, so
     * their last writer depends on which task finished last.
     */
    public static String usernature = "", isNotification = "", message = "", userincidentid = "", getuserid = "", getuserdeviceid = "",
            getcompanyid = "", getcompanyname = "", isbackManager = "", notes = "", nature = "", fullAddress = "", latitude, longitude, units = "", location = "",
            useraddress = "", userlocation = "";
    /**
     * Status-list cursor kept between calls; changestatusdatabase closes the previous one before
     * it queries again, and onDestroy closes the last one.
     */
    private Cursor getcursor = null;
    /**
     * Company cursor, opened and closed within each calldatabaase call.
     */
    private Cursor companycursor = null;
    String statusid = "",
            statusname = "", statuscolorname = "", currentpersonstatusid = "",
            newStatusid = "", newstatusname = "", newstatuscolorname = "", companyname = "",
            personid = "", incidentUnits = "", incidentBox = "", manualalertsoundfilename = "", aremanualalertsonforperson = "",
            addedDTUTC = "", incidentID = "", box = "", cheifid = "", printincident = "", crossStreets = "",
            incidentNumber = "", isNotificationlatitude = "", isNotificationlongitude = "";
    /**
     * Rebuilt for every company row in User_Company_List, so after that loop it holds only the
     * last company's status.
     */
    ArrayList<StatusListModel> statuslist = null;
    /**
     * Fragment-level dialog. IncidentListData has no dialog field of its own, so it shows its
     * dialog here, and dismissProgressDialog closes and clears this field.
     */
    ProgressDialog progressDialog = null;
    TextView incidentname, crossstreet, showtime, print_units,
            lbl_available, showcompanyname, getlocation, notedetail, print_time, print_incident, print_cheifid,
            getfulladdress, boxtext;
    Button btn_map, navigationmap;
    ImageView img_arrow, imageViewMenu, backbtn, personnelImageView, img_status;
    LinearLayout changestatus, mapLayout, navigationLayout, header_layout;
    /**
     * Incident coordinates used by the navigation URL and the map screen. They stay 0.0 until the
     * arguments or a detail reply supply them, and a missing or non-numeric coordinate in a reply
     * sets them back to 0.0.
     */
    Double userlatitude = 0.0, userlongitude = 0.0;
    /**
     * runnable loads again only while this is true; start() sets it, and stop(), onStop and
     * onDestroy clear it.
     */
    private boolean started = false;
    /**
     * Only onResume clears this flag, and it restarts polling only when the flag was set. A
     * fragment that was never stopped relies on its own load replies to call start().
     */
    private boolean stoppedByLifecycle = false;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * runnable runs on that thread and can start tasks and touch views from there.
     */
    private Handler handler = new Handler();
    /**
     * Read only by User_Company_List to decide whether to show its dialog; list mode sets it
     * before the first load, and loaddataincident clears it.
     */
    boolean isFirstTime = false;
    MobileServiceClient mSClient;
    public static String trackLocation;
    DatabaseAdapter db;
    View view, rootView;
    Activity activity;
    Bundle myIntent = null;
    /**
     * True on tablets. When a notification-opened screen is the root of its task, the back button
     * then goes to HomeActivity instead of ListOfCompany.
     */
    boolean checkDeviceOrientation = false;
    Context context = null;
    /**
     * Must be set before initializeView runs, because that method hides the personnel button on
     * tablets.
     */
    Boolean isTab = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tablet check runs before initializeView because that method reads isTab.
        if (Utils.isTabletDevice(activity)) {
            checkDeviceOrientation = true;
            isTab = true;

        } else {
            checkDeviceOrientation = false;
        }
        rootView = inflater.inflate(R.layout.incident_detail, container, false);


        initializeView();
        // The arguments Bundle is required. getArguments returns null when none were set, and the
        // getString call below, outside any try, would then throw.
        myIntent = this.getArguments();
        getcompanyid = myIntent.getString("companyID");
        isNotification = myIntent.getString("isNotification");
        // A host that passes FragmentFrom must implement CheckIncidentValues, or this cast throws.
        // The detail reply later reports its parsed values through it.
        if (myIntent.containsKey("FragmentFrom")) {
            checkIncidentValues = (CheckIncidentValues) activity;
        }
        // Records the state and then reuses btn_map's handler, so tapping the row and tapping the
        // button open the map the same way.
        mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomSharedPreferences.setFragmentState(activity, "IncidentChangeStatus");
                btn_map.performClick();
            }
        });
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationmap.performClick();
            }
        });

        // Recorded after the listeners are set. Tapping the map row or the status row later
        // records IncidentChangeStatus instead.
        CustomSharedPreferences.setFragmentState(activity, "IncidentDetails");

        navigationmap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The q parameter holds the coordinates followed by the encoded address in
                    // parentheses. Example: latitude 40.5, longitude -73.9 and address 1 Main St
                    // give q=40.5,-73.9(1%20Main%20St). Before any data arrives this is 0.0,0.0
                    // with an empty address.
                    String androids = "http://maps.google.com/maps?q=" + userlatitude + "," + userlongitude + "(" + Uri.encode(useraddress) + ")&iwloc=A&hl=es";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androids));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // db must exist before the loads below, because their replies and calldatabaase open it.
        db = new DatabaseAdapter(activity);
        try {
            // Embedded mode. The header, company name, map, navigation and status controls are
            // hidden, and the load starts with the list task as it does in notification mode.
            if (myIntent.containsKey("FragmentFrom")) {
                header_layout.setVisibility(View.GONE);
                showcompanyname.setVisibility(View.GONE);
                navigationLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.GONE);
                changestatus.setVisibility(View.GONE);
                getcompanyid = myIntent.getString("companyID");
                Log.e("TAG", "displayView_SS_3 " + getcompanyid);
                userincidentid = myIntent.getString("incidentId");
                /*Incident Detail*/
                if (!CheckConnection.isNetworkAvailable(activity)) {

                    Toast.makeText(activity, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    // Offline, returning null leaves the fragment without a view and skips all the
                    // listener setup below.
                    return null;
                } else {
                    loaddatafornotification(true);
                }

            } else {
                header_layout.setVisibility(View.VISIBLE);
                showcompanyname.setVisibility(View.VISIBLE);
                navigationLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.VISIBLE);
                changestatus.setVisibility(View.VISIBLE);
                // Notification mode hides the menu and publishes the company ID and a notification
                // flag in HomeActivity's static fields before loading.
                if (isNotification != null && isNotification.equals("1")) {

                    imageViewMenu.setVisibility(View.INVISIBLE);

                    getcompanyid = myIntent.getString("companyID");
                    HomeActivity.companyIDGlobal = getcompanyid;
                    HomeActivity.flag_notification = true;
                    Log.e("TAG", "displayView_SS_2 " + getcompanyid);
                    userincidentid = myIntent.getString("incidentId");
                    /*Incident Detail*/
                    if (!CheckConnection.isNetworkAvailable(activity)) {

                        Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        return null;
                    } else {
                        loaddatafornotification(true);

                    }
                } else {
                    // List mode. The views are filled at once from the arguments, and the detail
                    // reply that follows replaces them with the server's values.
                    getcompanyid = myIntent.getString("companyID");
                    Log.e("TAG", "displayView_SS_1 " + getcompanyid);
                    getcompanyname = myIntent.getString("companyName");
                    userincidentid = myIntent.getString("incidentId");
                    showcompanyname.setText(myIntent.getString("companyName"));
                    showtime.setText(DateOperations.getTimeDifference(myIntent.getString("addedDTUTC")));
                    String getServerDateTime = DateOperations.getServerDateTime(myIntent.getString("addedDTUTC"));
                    print_time.setText(getServerDateTime);
                    try {
                        print_cheifid.setText(myIntent.getString("incidentId"));
                        incidentname.setText(myIntent.getString("nature"));
                        usernature = myIntent.getString("nature");
                        getfulladdress.setText(myIntent.getString("fullAddress"));
                        // This replaces the time-difference text set from addedDTUTC above with
                        // the passed time string.
                        showtime.setText(myIntent.getString("time"));
                        if (myIntent.getString("location") != null && myIntent.getString("location").length() > 0) {
                            getlocation.setVisibility(View.VISIBLE);
                            getlocation.setText(myIntent.getString("location"));
                            userlocation = myIntent.getString("location");
                        } else {
                            getlocation.setVisibility(View.GONE);
                            userlocation = "";
                        }
                        if (myIntent.getString("fullAddress") != null && myIntent.getString("fullAddress").length() > 0) {
                            getfulladdress.setVisibility(View.VISIBLE);
                            getfulladdress.setText(myIntent.getString("fullAddress"));
                            useraddress = myIntent.getString("fullAddress");
                        } else {
                            getfulladdress.setVisibility(View.GONE);
                            useraddress = "";
                        }
                        // Double.parseDouble throws NullPointerException for a missing argument
                        // and NumberFormatException, an IllegalArgumentException, for bad text.
                        // Either one is caught below before the load starts, so the screen keeps
                        // the argument values and polling never begins.
                        userlatitude = Double.parseDouble(myIntent.getString("latitude"));
                        userlongitude = Double.parseDouble(myIntent.getString("longitude"));
                        /*Incident Detail*/
                        if (!CheckConnection.isNetworkAvailable(activity)) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                            return null;
                        } else {
                            // Only affects whether User_Company_List shows a dialog.
                            isFirstTime = true;
                            loaddata(true);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CustomSharedPreferences.setIncidentIntentData(activity, HomeActivity.companyIDGlobal, HomeActivity.companyNameGlobal, "");
            }
            // Runs in every mode that gets this far, so list and notification mode store the
            // HomeActivity company values twice. The empty catch below swallows any failure above,
            // and the listeners after it are still attached.
            CustomSharedPreferences.setIncidentIntentData(activity, HomeActivity.companyIDGlobal, HomeActivity.companyNameGlobal, "");
        } catch (Exception e) {
        }

        personnelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person list for this company. getcompanyname is static, so in
                // notification and embedded modes it holds whatever calldatabaase or an earlier
                // screen last set.
                Intent i = new Intent(activity, MainHomeActivity.class);
                i.putExtra("From", "PersonList");
                i.putExtra("companyId", getcompanyid);
                i.putExtra("companyName", getcompanyname);
                i.putExtra("isNotification", "33");
                startActivity(i);
            }
        });

        btn_map.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The location details are saved to preferences before the map screen starts, and
                // the coordinates are also passed as double extras.
                CustomSharedPreferences.addLocationDetail(userlocation, useraddress, usernature, String.valueOf(userlatitude),
                        String.valueOf(userlongitude), getActivity());
                Intent i_map = new Intent(activity, MapTypeActivity.class);
                i_map.putExtra("companyId", getcompanyid);
                i_map.putExtra("companyName", getcompanyname);
                i_map.putExtra("latitude", userlatitude);
                i_map.putExtra("longitude", userlongitude);
                i_map.putExtra("tab", 0);
                startActivity(i_map);

            }
        });


        changestatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The isNotification extra put first is overwritten in both branches. Notification
                // mode passes "1" and the company name; every other mode passes empty strings for
                // both.
                CustomSharedPreferences.setFragmentState(activity, "IncidentChangeStatus");
                Intent i_map = new Intent(activity, ChangeStatusActivity.class);
                i_map.putExtra("isNotification", isNotification);
                if (isNotification != null && isNotification.equals("1")) {
                    i_map.putExtra("companyID", getcompanyid);
                    i_map.putExtra("isNotification", "1");
                    i_map.putExtra("companyName", getcompanyname);
                } else {
                    i_map.putExtra("companyID", getcompanyid);
                    i_map.putExtra("isNotification", "");
                    i_map.putExtra("companyName", "");
                }
                startActivity(i_map);

            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every path opens a new screen with the company ID. Only a notification-opened
                // screen that is the root of its task on a tablet goes to HomeActivity; every
                // other case goes to ListOfCompany.
                if (isNotification != null && isNotification.equals("1")) {
                    if (getActivity().isTaskRoot()) {
                        if (checkDeviceOrientation) {
                            Intent i = new Intent(activity, HomeActivity.class);
                            i.putExtra("companyId", getcompanyid);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(activity, ListOfCompany.class);
                            i.putExtra("companyId", getcompanyid);
                            startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(activity, ListOfCompany.class);
                        i.putExtra("companyId", getcompanyid);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(activity, ListOfCompany.class);
                    i.putExtra("companyId", getcompanyid);
                    startActivity(i);
                }
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog gets the company list from MyApplication, which calldatabaase
                // replaces with a single entry for this company.
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(activity, MyApplication.getInstance().getListOfCompany(), getcompanyid, getcompanyname);
                menuOptionDialog.showProfileDetailsView();
            }
        });

        return rootView;
    }

    /**
     * Must run after rootView is inflated. The status label starts with HomeActivity's cached
     * status name until a detail reply replaces it with the server's name.
     */
    private void initializeView() {

        showcompanyname = (TextView) rootView.findViewById(R.id.companyname);
        imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
        imageViewMenu.setVisibility(View.VISIBLE);
        incidentname = (TextView) rootView.findViewById(R.id.incidentname);
        getlocation = (TextView) rootView.findViewById(R.id.showlocation);
        getfulladdress = (TextView) rootView.findViewById(R.id.fulladdress);
        lbl_available = (TextView) rootView.findViewById(R.id.lbl_available);
        lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
        showtime = (TextView) rootView.findViewById(R.id.showtime);
        crossstreet = (TextView) rootView.findViewById(R.id.crossstreet);
        print_units = (TextView) rootView.findViewById(R.id.print_units);
        btn_map = (Button) rootView.findViewById(R.id.viewmap);
        navigationmap = (Button) rootView.findViewById(R.id.incidentMap);
        img_arrow = (ImageView) rootView.findViewById(R.id.img_next);
        personnelImageView = (ImageView) rootView.findViewById(R.id.personnel);
        changestatus = (LinearLayout) rootView.findViewById(R.id.changestatus);
        img_status = (ImageView) rootView.findViewById(R.id.img_status);
        notedetail = (TextView) rootView.findViewById(R.id.notedetail);
        print_time = (TextView) rootView.findViewById(R.id.print_time);
        print_incident = (TextView) rootView.findViewById(R.id.print_incident);
        print_cheifid = (TextView) rootView.findViewById(R.id.print_cheifid);
        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        boxtext = (TextView) rootView.findViewById(R.id.boxText);
        mapLayout = (LinearLayout) rootView.findViewById(R.id.mapLayout);
        navigationLayout = (LinearLayout) rootView.findViewById(R.id.navigationLayout);
        header_layout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        view = rootView.findViewById(R.id.view);
        if (isTab) {
            personnelImageView.setVisibility(View.GONE);
        } else {
            personnelImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Polling stops here, a load that finishes while stopped does not restart it, and onResume
     * restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        stoppedByLifecycle = true;
        started = false;
        handler.removeCallbacks(runnable);
        System.out.println("incident onstop called");
    }

    /**
     * Each tick reloads only the detail and never the incident list. The reply's onPostExecute
     * calls start() to queue the next tick, so each tick comes ten seconds after the last reply
     * rather than on a fixed clock. Example: with a reply at 0 s and requests that take 2 s,
     * reloads start near 10 s, 22 s and 34 s.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (started) {
                loaddata(false);
            }

        }
    };

    /**
     * Entry point for the detail load, used at startup and on each polling tick.
     */
    public void loaddata(boolean value) {
        getCompanyDetails(value);

    }

    private void getCompanyDetails(boolean value) {
        // Offline, no task starts, so nothing calls start() and polling ends. Only onResume
        // restarts it, and only after an onStop.
        if (CheckConnection.isNetworkAvailable(activity)) {
            Incident_Detail_Data incident_Detail_Data = new Incident_Detail_Data(activity, userincidentid, value);
            incident_Detail_Data.execute();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches one incident by ID in the background, then parses the reply on the main thread,
     * fills the views and queues the next poll.
     */
    private class Incident_Detail_Data extends AsyncTask<Void, Integer, String> {
        ProgressDialog progressDialog;
        String incidentId = "";
        boolean checkFirstTime = false;
        Context context;

        public Incident_Detail_Data(Context context, String incidentId, boolean checkFirstTime) {
            this.incidentId = incidentId;
            this.checkFirstTime = checkFirstTime;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            new DefaultHttpClient();

            // The incident ID from the arguments is appended to the path; a null ID becomes the
            // text null.
            String URL = "https://api.service-host.example/api/incident/getincidentdetail/" + incidentId;
            try {
                if (isNotification != null) {
                    if (isNotification.equals("10")) {

                    }
                }

                getuserid = CustomSharedPreferences.getUserId(context);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(context);
                // Both branches read the same companyID argument, which is sent as the CompanyID
                // header. Any exception here leaves the previous static value in place.
                try {
                    if (isNotification.equals("1") || myIntent.containsKey("FragmentFrom")) {
                        getcompanyid = myIntent.getString("companyID");
                    } else {
                        getcompanyid = myIntent.getString("companyID");
                    }
                } catch (Exception e) {
                }
                URL url = new URL(URL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                // The caller is identified by headers read from preferences; IncidentListData
                // sends the same headers.
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", getcompanyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // A status other than 200 leaves the response empty, and so does an IOException.
                int statusCode = urlConnection.getResponseCode();

                /* 200 represents HTTP OK */
                if (statusCode == 200) {

                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());


                    response = convertInputStreamToString(inputStream);


                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                // In notification and embedded modes, the cached company name and status are
                // applied before the reply is parsed. If isNotification is null this line throws,
                // the reply is not parsed, and the outer catch restarts polling and shows the
                // connection toast.
                if (isNotification.equals("1") || myIntent.containsKey("FragmentFrom")) {
                    calldatabaase();
                    changestatusdatabase();
                }
                try {
                    // An empty response makes this constructor throw JSONException. The inner
                    // catch takes it without calling start(), so a failed request ends polling.
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty object counts as a missing incident: the user is sent to
                    // HomeActivity, and start() below still queues a reload.
                    if (jsonObject.length() == 0) {
                        Toast.makeText(getActivity(), "No incident detail found",
                                Toast.LENGTH_SHORT).show();
                        Intent intentHome = new Intent(getActivity(),
                                HomeActivity.class);

                        startActivity(intentHome);
                    } else {
                        // When IsSuccess is false nothing on screen changes, but start() still
                        // queues the next reload.
                        boolean IsSuccess = jsonObject.getBoolean("IsSuccess");
                        if (IsSuccess) {
                            jsonObject.getString("UserMessage");
                            JSONObject UserSubObject = jsonObject.getJSONObject("Result");
                            // ID, Nature and the three CurrentPersonStatus fields are required,
                            // and a missing one throws into the JSONException catch, which skips
                            // start(). AddedDTUTC, IncidentNumber, CrossStreets, Latitude,
                            // Longitude and Location fall back to an empty string or 0.0.
                            String ID = UserSubObject.getString("ID");

                            String AddedDTUTC;
                            try {
                                AddedDTUTC = UserSubObject.getString("AddedDTUTC");
                            } catch (Exception e) {
                                AddedDTUTC = "";
                            }
                            String IncidentNumber;
                            try {
                                IncidentNumber = UserSubObject.getString("IncidentNumber");
                            } catch (JSONException e) {
                                IncidentNumber = "";
                            }

                            String CrossStreets;
                            try {
                                CrossStreets = UserSubObject.getString("CrossStreets");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CrossStreets = "";
                            }

                            String notes1 = "";
                            String box = "";
                            UserSubObject.getString("Box");
                            try {
                                box = UserSubObject.getString("Box");
                                // A JSON null comes back from getString as the text "null", so
                                // that value, an empty string and a missing key all show N/A.
                                if (box != null && box.length() > 0 && !box.equalsIgnoreCase("null")) {
                                    boxtext.setText(box);
                                } else {
                                    boxtext.setText("N/A");
                                }
                            } catch (JSONException e) {
                                boxtext.setText("N/A");
                            }

                            try {
                                userlatitude = UserSubObject.getDouble("Latitude");
                            } catch (JSONException e) {
                                userlatitude = 0.0;
                            }
                            try {
                                userlongitude = UserSubObject.getDouble("Longitude");
                            } catch (JSONException e) {
                                userlongitude = 0.0;
                            }
                            try {
                                userlocation = UserSubObject.getString("Location");
                            } catch (JSONException e) {
                                userlocation = "";
                            }
                            usernature = UserSubObject.getString("Nature");
                            if (!UserSubObject.isNull("FullAddress")) {
                                useraddress = UserSubObject.getString("FullAddress");
                            } else {
                                useraddress = "";
                            }

                            // Notes become one line per entry, without the JSON brackets and quotes
                            try {
                                String abc = UserSubObject.getJSONArray("Notes").toString();
                                // Example: Notes ["Hose laid","Crew on scene"] prints as that
                                // text, splits into ["Hose laid" and "Crew on scene"], and after
                                // stripping becomes Hose laid, a newline, Crew on scene. A comma
                                // inside a note also starts a new line, and brackets or quotes
                                // inside a note are removed. A missing Notes array leaves the text
                                // empty.
                                String[] result = abc.split(",");
                                for (int i = 0; i < result.length; i++) {
                                    if (i == 0) {
                                        notes1 = notes1 + result[i];
                                    } else {
                                        notes1 = notes1 + "\n" + result[i];
                                    }

                                    notes1 = notes1.replace("[", "");
                                    notes1 = notes1.replace("]", "");
                                    notes1 = notes1.replace("\"", "");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // Example: Units ["E1","L2"] gives E1,L2. An empty array leaves units
                            // empty and shows NA. units is static, so the last value is visible to
                            // other instances.
                            if (!UserSubObject.isNull("Units")) {
                                units = "";
                                JSONArray getUnitsArray = UserSubObject.getJSONArray("Units");

                                for (int i = 0; i < getUnitsArray.length(); i++) {
                                    if (i == 0) {
                                        units = String.valueOf(getUnitsArray.get(0));
                                    } else {
                                        units = units.concat(",").concat(String.valueOf(getUnitsArray.get(i)));
                                    }

                                }
                                if (units != null && units.length() > 0) {
                                    print_units.setText(units);
                                } else {
                                    print_units.setText("NA");
                                }

                            } else {
                                print_units.setText("NA");
                            }


                            // With a location, it shows in bold and the address goes in its own
                            // field. Without one, the address takes the location's place in normal
                            // weight, and the address field keeps its earlier text.
                            if (userlocation != null && userlocation != "" && !userlocation.equals("")) {
                                getlocation.setText(userlocation);
                                getfulladdress.setText(useraddress);
                                getlocation.setTypeface(null, Typeface.BOLD);
                            } else {
                                getlocation.setText(useraddress);
                                getlocation.setTypeface(null, Typeface.NORMAL);
                            }


                            // The person's status comes from every detail reply, so a change made
                            // elsewhere shows within one polling interval.
                            newStatusid = UserSubObject.getString("CurrentPersonStatusID");
                            newstatuscolorname = UserSubObject.getString("CurrentPersonStatusColor");
                            newstatusname = UserSubObject.getString("CurrentPersonStatusName");
                            String StatusExpireDTUTC = "";
                            if (!UserSubObject.isNull("StatusExpireDTUTC")) {
                                StatusExpireDTUTC = UserSubObject.getString("StatusExpireDTUTC");
                            }

                            lbl_available.setText(newstatusname);
                            // Colors are compared exactly, including case; any other value, such
                            // as Red, shows the blue icon.
                            if (newstatuscolorname.equals("red")) {
                                img_status.setImageResource(R.drawable.status_red_selected);
                            } else if (newstatuscolorname.equals("blue")) {
                                img_status.setImageResource(R.drawable.status_blue_selected);
                            } else if (newstatuscolorname.equals("green")) {
                                img_status.setImageResource(R.drawable.status_green_selected);
                            } else if (newstatuscolorname.equals("orange")) {
                                img_status.setImageResource(R.drawable.status_orange_selected);
                            } else if (newstatuscolorname.equals("purple")) {
                                img_status.setImageResource(R.drawable.status_purpal_selected);
                            } else if (newstatuscolorname.equals("yellow")) {
                                img_status.setImageResource(R.drawable.status_yellow_selected);
                            } else {
                                img_status.setImageResource(R.drawable.status_blue_selected);
                            }

                            incidentname.setText(usernature);
                            notedetail.setText(notes1);
                            crossstreet.setText(CrossStreets);
                            // The raw AddedDTUTC goes to DateOperations for display, and the host
                            // receives both forms below.
                            String getServerDateTime = DateOperations.getServerDateTime(AddedDTUTC);
                            print_time.setText(getServerDateTime);
                            print_incident.setText(IncidentNumber);
                            print_cheifid.setText(ID);
                            // The host is given this incident's own nature, location and address.
                            if (myIntent.containsKey("FragmentFrom")) {
                                checkIncidentValues.getDetails(usernature, AddedDTUTC, String.valueOf(userlatitude), String.valueOf(userlongitude),
                                        usernature, userlocation, useraddress, getServerDateTime);
                            }
                        }
                    }
                    // Reached after a parsed reply whether IsSuccess was true or false, so the
                    // next reload is queued.
                    start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any non-JSON exception, including a null isNotification or a view failure, still
                // queues the next reload and shows the connection toast.
                start();
                Log.e("TAG", "onPostExecute: " + e);
                Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    /**
     * Every call replaces a run already pending, so one run is queued at most, though both load
     * tasks call this. removeCallbacks in stop(), onStop and onDestroy drops it.
     */
    public void start() {
        if (stoppedByLifecycle) {
            return;
        }
        started = true;
        handler.removeCallbacks(runnable);
        // 10000 ms is the delay between a reply and the next reload.
        handler.postDelayed(runnable, 10000);
    }

    /**
     * Unlike onStop, this leaves stoppedByLifecycle alone, so the next reply that calls start()
     * turns polling back on.
     */
    public void stop() {
        started = false;
        handler.removeCallbacks(runnable);

    }

    /**
     * The lock covers only starting the two tasks, since execute returns without waiting for them.
     */
    public synchronized void loaddatafornotification(boolean checkFirstTime) {
        loaddataincident(checkFirstTime);
    }

    /**
     * execute uses AsyncTask's default serial executor, so the detail request runs after the list
     * request finishes. The detail reply then normally sets the last ten-second delay.
     */
    public void loaddataincident(boolean checkFirstTime) {
        if (CheckConnection.isNetworkAvailable(activity)) { // Connection is
            // there
            IncidentListData incidentlistdata = new IncidentListData(checkFirstTime);
            incidentlistdata.execute();
            // Cleared before the detail task starts, so a User_Company_List started later shows no
            // dialog.
            isFirstTime = false;
            loaddata(false);

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the company's incident list and replaces the cached incident rows for
     * getcompanyid, so other screens can read the incidents offline.
     */
    public class IncidentListData extends AsyncTask<Void, Integer, String> {
        String box = "";
        boolean checkisFirsttime = false;

        public IncidentListData(boolean checkisFirsttime) {
            this.checkisFirsttime = checkisFirsttime;
        }

        @Override
        protected void onPreExecute() {
            // The dialog goes into the fragment's progressDialog field, so dismissProgressDialog
            // in onPause or onDestroy can also close it.
            if (checkisFirsttime) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
            }
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String response = "";
            String URL = "https://api.service-host.example/api/incident/getincidents";
            try {
                getuserid = CustomSharedPreferences.getUserId(activity);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
                URL url = new URL(URL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", getcompanyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                int statusCode = urlConnection.getResponseCode();

                /* 200 represents HTTP OK */
                if (statusCode == 200) {

                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());


                    response = convertInputStreamToString(inputStream);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                // The dialog is dismissed before parsing, so it closes even when the reply is
                // empty or invalid.
                if (checkisFirsttime) {
                    dismissProgressDialog();
                }
                JSONObject jsonObject = new JSONObject(response);
                // An empty reply throws at the constructor and the outer catch returns without
                // start(). An empty object also returns without calling start().
                if (jsonObject.length() != 0) {
                    try {
                        boolean IsSuccess = jsonObject.getBoolean("IsSuccess");
                        if (IsSuccess) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Result");

                            // The company's cached incidents are deleted only when the reply holds
                            // at least one incident, and then every incident is inserted. An empty
                            // list therefore keeps the old cache.
                            if (jsonArray.length() > 0) {
                                db.open();
                                db.deleteIncidentDetail(getcompanyid);
                                db.close();
                                db.open();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    // AddedDTUTC, ID, Nature and FullAddress are required. A
                                    // missing one throws into the JSONException catch, which
                                    // returns without calling start().
                                    addedDTUTC = jsonobject.getString("AddedDTUTC");
                                    incidentID = jsonobject.getString("ID");
                                    nature = jsonobject.getString("Nature");
                                    fullAddress = jsonobject.getString("FullAddress");

                                    try {
                                        // Coordinates are cached as text; a numeric JSON value
                                        // comes back from getString as its decimal text.
                                        latitude = jsonobject.getString("Latitude");
                                    } catch (JSONException e) {
                                        latitude = "";
                                    }
                                    try {
                                        longitude = jsonobject.getString("Longitude");
                                    } catch (JSONException e) {
                                        longitude = "";
                                    }
                                    try {
                                        if (!jsonobject.isNull("Location")) {
                                            location = jsonobject.getString("Location");
                                        } else {
                                            location = "";
                                        }
                                    } catch (JSONException e) {
                                        location = "";
                                    }
                                    try {
                                        crossStreets = jsonobject.getString("CrossStreets");
                                    } catch (JSONException e) {
                                        crossStreets = "";
                                    }
                                    try {
                                        incidentNumber = jsonobject.getString("IncidentNumber");
                                    } catch (JSONException e) {
                                        incidentNumber = "";
                                    }

                                    try {
                                        notes = "";
                                        // Unlike the detail view, the cache joins notes with
                                        // commas, so ["a","b"] is stored as a,b. Units are joined
                                        // the same way, and a missing array stores an empty
                                        // string.
                                        JSONArray Notes_array = jsonobject.getJSONArray("Notes");
                                        for (int j = 0; j < Notes_array.length(); j++) {
                                            if (j == 0) {
                                                notes = String.valueOf(Notes_array.get(0));
                                            } else {
                                                notes = notes.concat(",").concat(String.valueOf(Notes_array
                                                        .get(j)));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        notes = "";
                                    }

                                    try {
                                        incidentUnits = "";
                                        JSONArray getUnitsArray = jsonobject.getJSONArray("Units");
                                        for (int j = 0; j < getUnitsArray.length(); j++) {
                                            if (j == 0) {
                                                incidentUnits = String.valueOf(getUnitsArray.get(0));
                                            } else {
                                                incidentUnits = incidentUnits.concat(",").concat(String.valueOf(getUnitsArray.get(j)));
                                            }
                                        }

                                    } catch (JSONException e) {
                                        incidentUnits = "";
                                    }
                                    try {
                                        if (!jsonobject.isNull("Box")) {
                                            incidentBox = jsonobject.getString("Box");
                                        } else {
                                            incidentBox = "";
                                        }


                                    } catch (JSONException e) {
                                        incidentBox = "";

                                    }
                                    // Each row is tagged with getcompanyid, the same key the
                                    // delete above uses.
                                    db.insertIncidentDetail(incidentID, addedDTUTC, incidentNumber, crossStreets, latitude, longitude, location,
                                            nature, fullAddress, notes, getcompanyid, incidentUnits, incidentBox);
                                }
                            }
                            db.close();
                        } else {
                            // When IsSuccess is false the cache is left unchanged and the user
                            // sees a toast; start() still runs.
                            Toast.makeText(activity, "no data found", Toast.LENGTH_SHORT).show();
                        }
                        start();
                    } catch (JSONException e) {
                        return;
                    } catch (NullPointerException value) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        value.printStackTrace();
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Downloads every company of the user and rebuilds the cached company table, including each
     * company's current person status. calldatabaase starts it when getcompanyid has no cached
     * row.
     */
    public class User_Company_List extends AsyncTask<Void, Integer, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            if (isFirstTime) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            String URL = "https://api.service-host.example/api/company/listusercompanies";
            try {
                getuserid = CustomSharedPreferences.getUserId(activity);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
                // The app's version name is sent as the BuildNumber header.
                String versionName = "";
                PackageManager manager = activity.getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(
                            activity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                versionName = info.versionName;

                URL url = new URL(URL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("BuildNumber", versionName);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                int statusCode = urlConnection.getResponseCode();

                /* 200 represents HTTP OK */
                if (statusCode == 200) {

                    InputStream inputStream = new BufferedInputStream(
                            urlConnection.getInputStream());

                    response = convertInputStreamToString(inputStream);

                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;

        }

        @Override
        protected void onPostExecute(String response) {
            try {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When IsSuccess is false, or the reply is not valid JSON, the cached table is
                    // left as it was.
                    boolean success = jsonObject.getBoolean("IsSuccess");
                    if (success) {
                        db.open();
                        JSONArray jsonArray = jsonObject.getJSONArray("Result");
                        // The cached company table is cleared only after a successful reply.
                        db.deleteUserCompanyDetail();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            String idcompany = jsonobject.getString("ID");
                            String namecompany = jsonobject.getString("Name");
                            currentpersonstatusid = jsonobject.getString("CurrentPersonStatusID");
                            String idperson = jsonobject.getString("PersonID");
                            String sid = "";
                            String sname = "";
                            String scolor = "";
                            try {
                                aremanualalertsonforperson = jsonobject.getString("AreManualAlertsOnForPerson");
                            } catch (Exception e) {
                                aremanualalertsonforperson = "";
                            }
                            try {
                                manualalertsoundfilename = jsonobject.getString("ManualAlertSoundFileName");
                            } catch (Exception e) {
                                manualalertsoundfilename = "";
                            }
                            /*-----Setting data from list to arraylist for further use---*/
                            String statusExpireDTUTC = "";
                            // A null StatusExpireDTUTC is stored as one space, not an empty
                            // string.
                            if (jsonobject.isNull("StatusExpireDTUTC")) {
                                statusExpireDTUTC = " ";
                            } else {
                                statusExpireDTUTC = jsonobject.getString("StatusExpireDTUTC");
                            }
                            statuslist = new ArrayList<>();
                            try {
                                sid = jsonobject.getString("CurrentPersonStatusID");
                                sname = jsonobject.getString("CurrentPersonStatusName");
                                scolor = jsonobject.getString("CurrentPersonStatusColor");

                            } catch (JSONException e) {
                                sid = jsonobject.getString("CurrentPersonStatusID");
                                sname = jsonobject.getString("CurrentPersonStatusName");
                                scolor = jsonobject.getString("CurrentPersonStatusColor");
                            }
                            // Each company row stores a one-element status array holding the
                            // current status, with trackLocation, longitude and latitude blank.
                            // changestatusdatabase reads these same keys back, so renaming a key
                            // means changing both places.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("statusID", sid);
                            jsonObject1.put("statusName", sname);
                            jsonObject1.put("statusColorName", scolor);
                            jsonObject1.put("trackLocation", "");
                            jsonObject1.put("longitude", "");
                            jsonObject1.put("latitude", "");
                            jsonObject1.put("StatusExpireDTUTC", statusExpireDTUTC);
                            JSONArray statusArray = new JSONArray();
                            statusArray.put(jsonObject1);
                            String arrayString = statusArray.toString();
                            StatusListModel dataModel = new StatusListModel(sid, sname, scolor, "", "", "", statusExpireDTUTC);
                            statuslist.add(dataModel);
                            db.insertUserCompanyDetail(idcompany, namecompany, currentpersonstatusid, idperson, aremanualalertsonforperson, manualalertsoundfilename, arrayString);
                        }
                        db.close();
                        companyListRefreshed = true;
                        // calldatabaase queries the refreshed table. If this company is still
                        // absent, the list is not fetched again.
                        calldatabaase();
                    }
                    // start() runs whether IsSuccess was true or false, so this reply also resets
                    // the ten-second delay.
                    start();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException value) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Closes only the fragment-level dialog set by IncidentListData and nulls the field, so a
     * second call does nothing. Errors from dismiss are ignored.
     */
    public void dismissProgressDialog() {
        try {
            if (null != progressDialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Set after one successful company-list reply and not reset in this class. After that,
     * calldatabaase does not fetch the list again for this instance even if the company is still
     * missing. A failed fetch leaves it false, so a later call can try again.
     */
    boolean companyListRefreshed = false;

    /**
     * Looks up the cached company row for getcompanyid and reads column 2 as the company name.
     * When the row is missing and the device is online, it fetches the company list once, and that
     * reply calls this method again. The company list handed to MyApplication afterwards holds
     * this company alone, with the current ID and whatever name getcompanyname holds.
     */
    public void calldatabaase() {
        db.open();
        companycursor = db.getUserCompanyListFromDBWithWhere(getcompanyid);
        if (companycursor != null && companycursor.getCount() > 0) {
            companycursor.moveToFirst();
            getcompanyname = companycursor.getString(2);
            showcompanyname.setText(getcompanyname);
            companycursor.close();
        } else {
            companycursor.close();
            if (!CheckConnection.isNetworkAvailable(activity)) { // When Internet
                // Connection
                // is not found
                Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();

            } else if (!companyListRefreshed) {
                // Connection found, call asyntask
                User_Company_List user_Company_List = new User_Company_List();
                user_Company_List.execute();
            }
        }
        // Stores HomeActivity's company values, not this fragment's getcompanyid.
        CustomSharedPreferences.setIncidentIntentData(activity, HomeActivity.companyIDGlobal, HomeActivity.companyNameGlobal, "");
        db.close();
        HomeListModel listModel = new HomeListModel(getcompanyid, getcompanyname);
        MyApplication.getInstance().setListOfCompany(listModel);
    }

    /**
     * Reads the first cached status row for the company. Column 3 holds the person's current
     * status ID and column 7 holds the status JSON array written by User_Company_List. The entry
     * whose statusID matches sets the status icon. If the cursor is empty, the screen is left as
     * it was.
     */
    public void changestatusdatabase() {
        db.open();
        if (getcursor != null) {
            getcursor.close();
        }
        getcursor = db.getStatusListFromDB(getcompanyid);
        if (getcursor.getCount() > 0) {
            getcursor.moveToFirst();
            currentpersonstatusid = getcursor.getString(3);
            try {
                JSONArray statusarray = new JSONArray(getcursor.getString(7));
                for (int i = 0; i < statusarray.length(); i++) {
                    try {
                        JSONObject jsonobject1 = statusarray.getJSONObject(i);
                        statusid = jsonobject1.getString("statusID");
                        statusname = jsonobject1.getString("statusName");
                        statuscolorname = jsonobject1.getString("statusColorName");
                        trackLocation = jsonobject1.getString("trackLocation");
                        longitude = jsonobject1.getString("longitude");
                        latitude = jsonobject1.getString("latitude");
                    } catch (JSONException e) {
                        JSONObject jsonobject1 = statusarray.getJSONObject(i);
                        statusid = jsonobject1.getString("statusID");
                        statusname = jsonobject1.getString("statusName");
                        statuscolorname = jsonobject1.getString("statusColorName");
                        trackLocation = "";
                        longitude = "";
                        latitude = "";
                    }
                    // Only the entry that matches the current status changes the screen. The label
                    // uses HomeActivity's cached name, not statusname.
                    if (currentpersonstatusid.equals(statusid)) {
                        lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
                        if (statuscolorname.equals("red")) {
                            img_status.setImageResource(R.drawable.status_red_selected);
                        } else if (statuscolorname.equals("blue")) {
                            img_status.setImageResource(R.drawable.status_blue_selected);
                        } else if (statuscolorname.equals("green")) {
                            img_status.setImageResource(R.drawable.status_green_selected);
                        } else if (statuscolorname.equals("orange")) {
                            img_status.setImageResource(R.drawable.status_orange_selected);
                        } else if (statuscolorname.equals("purple")) {
                            img_status.setImageResource(R.drawable.status_purpal_selected);
                        } else if (statuscolorname.equals("yellow")) {
                            img_status.setImageResource(R.drawable.status_yellow_selected);
                        } else {
                            img_status.setImageResource(R.drawable.status_blue_selected);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        db.close();
    }

    /**
     * Joins the lines without separators, so line breaks in the body are dropped; JSON does not
     * need them. The stream is closed in finally even when a read throws, and the IOException then
     * reaches the caller.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            inputStream.close();
        }
        return result;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (stoppedByLifecycle) {
            stoppedByLifecycle = false;
            start();
        }
    }

    @Override
    public void onPause() {
        // Closes the fragment-level dialog so it does not stay on screen while the fragment is
        // paused.
        super.onPause();

        dismissProgressDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        if (getcursor != null) {
            getcursor.close();
        }
        started = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Implemented by hosts that pass FragmentFrom. getDetails receives the nature twice, the raw
     * AddedDTUTC, the coordinates as text, the location, the address and the formatted server
     * time, in that order.
     */
    public interface CheckIncidentValues {
        void getDetails(String nature, String addedDtuTC, String latitude, String longitude, String nature1, String location, String fullAddress,
                        String timeDate);
    }

    /**
     * Set in onCreateView only when FragmentFrom is present; otherwise it stays null and the
     * detail reply does not call it.
     */
    CheckIncidentValues checkIncidentValues;
}
