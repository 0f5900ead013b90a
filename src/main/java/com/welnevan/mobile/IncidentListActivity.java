package com.welnevan.mobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnevan.mobile.adapter.ChangeStatusAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.bean.ChangeStatusModel;
import com.welnevan.mobile.model.IncidentFragmentModel;
import com.welnevan.mobile.model.IncidentModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.service.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the two map callbacks. onMapReady stores the map used by the detail task, and
 * onMarkerClick returns false, which lets the map run its default marker handling: centring the
 * camera and opening the marker's info window.
 */
public class IncidentListActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback {
    /**
     * One list object backs the adapter for the life of the screen. The database loop in onCreate
     * and IncidentListData both clear and refill this same list, so an existing adapter only needs
     * notifyDataSetChanged to show the new contents.
     */
    ArrayList<IncidentFragmentModel> items = null;
    private IncidentListAdapter adapter = null;
    DatabaseAdapter db;
    private Cursor cursor = null;
    /**
     * These strings are overwritten for every cursor row and every JSON incident, then copied into
     * a new IncidentFragmentModel. GetCurrentLoc and changestatusdatabase also write latitude and
     * longitude, so their values depend on which code ran last.
     */
    String addedDTUTC = "";
    String incidentID = "";
    String incidentNumber = "";
    String crossStreets = "";
    String latitude = "";
    String longitude = "";
    String location = "";
    String nature = "";
    String fullAddress = "";
    String notes = "";
    GoogleMap map;
    String userlocation = "";
    String address = "";
    String usernature = "";
    TextView getlocation, getfulladdress, notedetail;
    TextView incidentname, showtime;
    String userincidentid = "";
    String newStatusid = "";
    String newstatuscolorname = "";
    String newstatusname = "";
    Cursor getcursor = null;
    String statusid = "";
    String statusname = "";
    String statuscolorname = "";
    String currentpersonstatusid = "";

    String setlatitude = "";
    String getuserid = "";
    String getuserdeviceid = "";
    String message = "";
    String setlongitude = "";
    String statuslistjson = "";
    /**
     * A single MarkerOptions is reused for every detail load. Its position, title and icon are set
     * again before each addMarker call.
     */
    MarkerOptions options = new MarkerOptions();
    /**
     * Read only in getView. While false, every row's image is made visible. While true, the image
     * keeps whatever visibility its layout gives it.
     */
    public Boolean isTab = false;
    String isNotification = "";
    private String getcompanyname = "";
    private String companyid = "";
    private String companyname = "";

    private SwipeRefreshLayout incidentsList_Refresh_View;
    private ListView incidentlist;
    private String currentstatusid = "";
    private String getcompanyid = "";
    TextView crossstreet;
    TextView print_time, print_incident, print_cheifid, lbl_available;
    private ChangeStatusAdapter statusadapter;
    private String statuslatitude;
    private String statuslongitude;
    String url;
    ImageView img_status;
    Button viewpersonnel, navigationMap, route, fullmap;
    private String getresponse = "";
    LinearLayout navigationLayout, mapLayout;
    LinearLayout lin;
    /**
     * units is rebuilt for each incident in IncidentListData. Nothing in this class assigns box,
     * so every model and every inserted row carries its initial empty string, and the adapter then
     * hides the box section.
     */
    private String units = "", box = "";
    ArrayList<ChangeStatusModel> statusitems = new ArrayList<ChangeStatusModel>();
    /**
     * True from start() until stop, onStop, onDestroy or a back action. The runnable reloads only
     * while it is true, and the finished tasks call start() only while it is true.
     */
    private boolean started = false;
    /**
     * A Handler created without a Looper binds to the thread that builds the activity, which is
     * the main thread. So the runnable runs there, and loaddata can execute a new AsyncTask from
     * it.
     */
    private Handler handler = new Handler();

    TextView print_units;
    static Boolean isColorSelected = false;
    GPSTracker gps;
    Double currentlatitude;
    Double currentlongitude;
    LatLng dest;
    LatLng origin;
    /**
     * Both default to 0.0 and are reset to 0.0 when the detail JSON lacks a usable value. In that
     * case the incident marker is placed at latitude 0, longitude 0.
     */
    Double userlatitude = 0.0, userlongitude = 0.0;
    public ProgressDialog progressDialog = null;
    MobileServiceClient mSClient = null;
    String aremanualalertsonforperson = "";
    String manualalertsoundfilename = "";
    boolean checkDeviceOrientation = false;

    /**
     * Builds the screen, loads the list from the database or the network, and wires up the
     * pull-to-refresh, back and menu controls. The launch intent decides between the ordinary path
     * and the notification path.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. Called later, it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // The tablet check drives several choices: the orientation lock here, the row layout in
        // getView, which screen a row click opens, and which screen back navigation starts.
        checkDeviceOrientation = Utils.isTabletDevice(this);
        // Created before any load, so the database loop, the adapter and IncidentListData always
        // work on a non-null list.
        items = new ArrayList<IncidentFragmentModel>();

        if (checkDeviceOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        setContentView(R.layout.incident_landscape_item_list);

        // The same adapter field is assigned again inside the ordinary load path below. All
        // database methods here pair an open with a close around each use.
        db = new DatabaseAdapter(this);
        norecord = (TextView) findViewById(R.id.norecord);
        actionbar = (TextView) findViewById(R.id.actionbar);

        lin = (LinearLayout) findViewById(R.id.lin);

        imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
        imageViewMenu.setVisibility(View.VISIBLE);
        showcompanyname = (TextView) findViewById(R.id.companyname);


        ImageView backbtn = (ImageView) findViewById(R.id.backbtn);
        Intent i = getIntent();
        // The ordinary launch passes the company under the key "companyId". This value keys the
        // stored incident rows and is sent as the CompanyID header of the list request.
        companyid = i.getStringExtra("companyId");
        isbackManager = i.getStringExtra("isbackManager");
        companyname = i.getStringExtra("companyName");
        currentstatusid = i.getStringExtra("CurrentStatusId");
        showcompanyname.setText(companyname);

        incidentlist = (ListView) findViewById(R.id.incidentlist);
        incidentsList_Refresh_View = (SwipeRefreshLayout) findViewById(R.id.incidentsList_Refresh_View);

        // Both branches set the same visibility, so the company name shows on phones and on
        // tablets alike.
        if (checkDeviceOrientation) {
            showcompanyname.setVisibility(View.VISIBLE);
        } else {
            showcompanyname.setVisibility(View.VISIBLE);
        }

        // Called when the user pulls the list down. When there is no network, the spinner is
        // stopped here. Otherwise the branches of IncidentListData.onPostExecute stop it when the
        // response arrives.
        incidentsList_Refresh_View.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                Log.e("TAG", "onRefreshlabel: " + DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
                // Reload the list items
                if (CheckConnection.isNetworkAvailable(IncidentListActivity.this)) {
                    // Passing false notifies the existing adapter, or creates one if no earlier
                    // load did.
                    loaddata(false, "LIST_POPULATE");
                } else {
                    incidentsList_Refresh_View.setRefreshing(false);
                }
            }
        });

        // Any exception thrown in this block returns from onCreate at once. The back and menu
        // click listeners at the end of the method are then never set.
        try {
            Intent intent = getIntent();
            isNotification = intent.getStringExtra("isNotification");
            // Testing for null first sends a launch without this extra to the database path
            // instead of throwing.
            if (isNotification != null && isNotification.equals("1")) {
                imageViewMenu.setVisibility(View.INVISIBLE);
                isbackManager = intent.getStringExtra("isbackManager");
                // A notification launch passes the company under "companyID". It is kept apart in
                // CompanyIdIsNotification, which the detail task and calldatabaase use, while
                // companyid still comes from "companyId".
                CompanyIdIsNotification = intent.getStringExtra("companyID");
                userincidentid = intent.getStringExtra("incidentId");
                // This value reaches IncidentListData as checkisFirsttime. The first server
                // response therefore builds a new adapter, or shows the no-record view when the
                // response is an empty object.
                boolean isTabCall = true;
                if (CheckConnection.isNetworkAvailable(this)) {

                    loaddatafornotification(isTabCall);
                } else {
                    Toast.makeText(
                            this,
                            getResources()
                                    .getString(
                                            R.string.Pleasemakesureyourinternetconnectionisenabled),
                            Toast.LENGTH_SHORT).show();
                    // The back and menu buttons still get the click listeners set at the end of
                    // this method.
                }
            } else {


                // Exceptions from the database path are caught and ignored here, so control still
                // reaches the listener setup below.
                try {
                    db = new DatabaseAdapter(this);
                    db.open();

                    // On a fresh activity the cursor is still null. The check closes a cursor left
                    // open by an earlier query before the field is overwritten.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Columns are read by position. Index 1 is the incident id, 2 the added time,
                    // 3 cross streets, 4 and 5 latitude and longitude, 6 nature, 7 location, 8
                    // full address, 9 notes and 10 the incident number. Index 0 is not read.
                    cursor = db.getIncidentListFromDB(companyid);

                    items.clear();
                    cursor.getCount();
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // The loop starts at the first row and breaks when moveToNext reports no
                        // more rows, so each row is added once. It runs only when the count above
                        // is positive.
                        do {

                            incidentID = cursor.getString(1);
                            addedDTUTC = cursor.getString(2);

                            crossStreets = cursor.getString(3);
                            latitude = cursor.getString(4);
                            longitude = cursor.getString(5);
                            nature = cursor.getString(6);
                            location = cursor.getString(7);
                            fullAddress = cursor.getString(8);
                            notes = cursor.getString(9);
                            incidentNumber = cursor.getString(10);
                            // units and box come from the fields, not from the cursor. At this
                            // point no task has run, so both are empty and stored rows show no
                            // units or box.
                            items.add(new IncidentFragmentModel(addedDTUTC, incidentID,
                                    incidentNumber, crossStreets, latitude, longitude,
                                    location, nature, fullAddress, notes, units, box));


                            if (!cursor.moveToNext()) {
                                break;
                            }
                        } while ((true));
                        cursor.close();
                        if (items != null && items.size() > 0) {
                            adapter = new IncidentListAdapter(
                                    IncidentListActivity.this, items);
                            incidentlist.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {

                            Toast.makeText(
                                    IncidentListActivity.this,
                                    getResources()
                                            .getString(R.string.nodatafound),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Stored rows are shown first. With a network, a refresh is then started
                        // with false, so the response notifies this adapter instead of replacing
                        // it.
                        db.close();
                        boolean isNetworkAvailable = CheckConnection.isNetworkAvailable(IncidentListActivity.this);
                        if (isNetworkAvailable) {
                            loaddata(false, "LIST_POPULATE");
                        }
                    } else {
                        // With nothing stored, the load passes true. An empty server answer then
                        // shows the no-record view, and a non-empty one builds the adapter.
                        cursor.close();
                        db.close();
                        if (CheckConnection.isNetworkAvailable(this)) {
                            //Calling the async method for populating the list if there is no data in db
                            loaddata(true, "LIST_POPULATE");
                        } else {
                            Toast.makeText(
                                    IncidentListActivity.this,
                                    getResources()
                                            .getString(
                                                    R.string.Pleasemakesureyourinternetconnectionisenabled),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            return;
        }


        // Clears any queued reload before leaving. onBackPressed already starts the next screen,
        // and finish() then closes this one.
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissProgressDialog();
                started = false;
                handler.removeCallbacks(runnable);
                onBackPressed();
                finish();
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu dialog receives the company list kept by the application object, along
                // with the current company's id and name.
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(IncidentListActivity.this, MyApplication.getInstance().getListOfCompany(), companyid, companyname);
                menuOptionDialog.showProfileDetailsView();
            }
        });

    }

    TextView actionbar, norecord;

    ImageView imageViewMenu;
    TextView showcompanyname;
    /**
     * Runs on the main thread through handler. Each run starts one LIST_UPDATE load with false, so
     * an existing adapter is only notified. The next run is queued by IncidentListData when its
     * response has been handled.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (started) {
                loaddata(false, "LIST_UPDATE");
            }
        }
    };

    @Override
    protected void onPause() {

        super.onPause();
        // Stops the timed reload while the activity is not in the foreground. It starts again in
        // onResume.
        dismissProgressDialog();
        stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queues the first timed reload ten seconds after the screen returns to the foreground.
        // Later reloads are chained from each finished load.
        start();
    }

    /**
     * Reads the stored status row for companyid. Column 3 holds the person's current status id and
     * column 7 a JSON array of status objects. The matching object sets the status label and icon:
     * six color names map to their own icons, and any other color gets the blue icon. If more than
     * one object matches, the last one wins.
     */
    public void setIncidentDetailStatus() {
        db.open();
        if (getcursor != null) {
            getcursor.close();
        }
        getcursor = db.getStatusListFromDB(companyid);
        if (getcursor.getCount() > 0) {
            getcursor.moveToFirst();
            currentpersonstatusid = getcursor.getString(3);
            try {
                // A column 7 value that is not a JSON array throws here. The outer catch prints it
                // and skips the whole loop, leaving the label and icon unchanged.
                JSONArray jsonarray = new JSONArray(getcursor.getString(7));
                for (int i = 0; i < jsonarray.length(); i++) {
                    // When an optional key (trackLocation, longitude or latitude) is missing, the
                    // catch reads the three required keys again and blanks the optional ones. A
                    // missing required key throws again from the catch and ends the loop through
                    // the outer catch.
                    try {
                        JSONObject jsonresponse = jsonarray.getJSONObject(i);
                        statusid = jsonresponse.getString("statusID");
                        statusname = jsonresponse.getString("statusName");
                        statuscolorname = jsonresponse.getString("statusColorName");
                        trackLocation = jsonresponse.getString("trackLocation");
                        setlongitude = jsonresponse.getString("longitude");
                        setlatitude = jsonresponse.getString("latitude");

                    } catch (JSONException e) {
                        JSONObject jsonresponse = jsonarray.getJSONObject(i);
                        statusid = jsonresponse.getString("statusID");
                        statusname = jsonresponse.getString("statusName");
                        statuscolorname = jsonresponse.getString("statusColorName");
                        trackLocation = "";
                        setlongitude = "";
                        setlatitude = "";
                    }

                    if (currentpersonstatusid.equals(statusid)) {
                        lbl_available.setText(statusname);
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
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        db.close();
    }

    /* loading data asynchronously */
    public synchronized void loaddata(boolean checkisFirstime, String checklistFlag) {
        if (CheckConnection.isNetworkAvailable(this)) {
            IncidentListData incidentListData = new IncidentListData(checkisFirstime, checklistFlag);
            incidentListData.execute();
        } else {
            Toast.makeText(
                    IncidentListActivity.this,
                    getResources().getString(
                            R.string.Pleasemakesureyourinternetconnectionisenabled),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /* method to get current location */
    public void GetCurrentLoc() {
        // On success, this sets currentlatitude and currentlongitude, which the detail task uses
        // as the route origin. It also overwrites the shared latitude and longitude strings. On
        // failure, the earlier values remain, which may be null.
        gps = new GPSTracker(this);

        // check if GPS enabled
        if (gps.canGetLocation()) {

            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
            latitude = String.valueOf(currentlatitude);
            longitude = String.valueOf(currentlongitude);
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

    }

    /**
     * map is null until this callback runs. Code that uses map earlier throws, and its surrounding
     * catch handles the exception.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

    }

    /* methods to get data from inputstream */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        // Reads the stream line by line and joins the lines without separators, because readLine
        // drops line endings. For example, a body of "{", "\"a\":1" and "}" becomes "{\"a\":1}".
        // Bytes are decoded with the platform default charset, and the stream is closed even when
        // reading fails.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inputStream));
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

    /**
     * Builds a Directions request in JSON form from two coordinates. For example, origin (12.5,
     * 77.25) and destination (12.75, 77.5) give the query
     * "origin=12.5,77.25&destination=12.75,77.5&sensor=false". The result is stored in the url
     * field by the detail task.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + ","
                + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor flag
        String sensor = "sensor=" + false;

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/"
                + output + "?" + parameters;

        return url;
    }

    /**
     * getMapAsync delivers the map later. On the first call, map may still be null when setMapType
     * runs; the resulting exception is printed, and the detail request below still starts.
     */
    public void loadincidentdetaildata(String incidentid) {
        try {
            MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.mapview);
            mapFragment.getMapAsync(this);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CheckConnection.isNetworkAvailable(this)) {
            Incident_Detail_Data detaildata = new Incident_Detail_Data(incidentid);
            detaildata.execute();
        } else {
            Toast.makeText(
                    IncidentListActivity.this,
                    getResources().getString(
                            R.string.Pleasemakesureyourinternetconnectionisenabled),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the list load and the detail load as two separate tasks. Their responses can arrive
     * in either order. When offline, loaddata shows its own toast and this method shows a second
     * one.
     */
    public synchronized void loaddatafornotification(boolean checkQueryFlag) {
        /* method to load data for notification */
        loaddata(checkQueryFlag, "LIST_POPULATE");
        if (CheckConnection.isNetworkAvailable(this)) {
            Incident_Detail_Data detaildata = new Incident_Detail_Data(userincidentid);
            detaildata.execute();
        } else {
            Toast.makeText(
                    IncidentListActivity.this,
                    getResources().getString(
                            R.string.Pleasemakesureyourinternetconnectionisenabled),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Column 2 of the company row is the company name. Without a stored row, the company list is
     * fetched unless a fetch has already completed, and that fetch calls back into this method.
     */
    public void calldatabaase() {
        db.open();
        // The lookup uses the company id from the notification intent, not companyid.
        Cursor cursor = db.getUserCompanyListFromDBWithWhere(CompanyIdIsNotification);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            getcompanyname = cursor.getString(2);
            showcompanyname.setText(getcompanyname);
            cursor.close();
        } else {
            cursor.close();
            // A reply that did not contain this company would otherwise start another fetch from
            // its own callback, over and over.
            if (companyListFetched) {
                db.close();
                return;
            }
            if (CheckConnection.isNetworkAvailable(this)) {
                /* async method to fetch company list */
                User_Company_List data = new User_Company_List();
                data.execute();
            } else {
                Toast.makeText(
                        IncidentListActivity.this,
                        getResources().getString(
                                R.string.Pleasemakesureyourinternetconnectionisenabled),
                        Toast.LENGTH_SHORT).show();
            }
        }
        db.close();
    }

    /**
     * Holds trackLocation from the last status object parsed, or an empty string when that object
     * lacked one of the optional keys.
     */
    String trackLocation;

    /**
     * Works like setIncidentDetailStatus but reads the status row for CompanyIdIsNotification. It
     * writes the optional coordinates into the shared latitude and longitude fields, replacing
     * whatever the list loops left there.
     */
    public void changestatusdatabase() {
        db.open();
        if (getcursor != null) {
            getcursor.close();
        }
        getcursor = db.getStatusListFromDB(CompanyIdIsNotification);
        if (getcursor.getCount() > 0) {
            getcursor.moveToFirst();
            currentpersonstatusid = getcursor.getString(3);
            try {
                JSONArray jsonarray = new JSONArray(getcursor.getString(7));
                for (int i = 0; i < jsonarray.length(); i++) {

                    try {
                        JSONObject jsonresponse = jsonarray.getJSONObject(i);
                        statusid = jsonresponse.getString("statusID");
                        statusname = jsonresponse.getString("statusName");
                        statuscolorname = jsonresponse.getString("statusColorName");
                        trackLocation = jsonresponse.getString("trackLocation");
                        longitude = jsonresponse.getString("longitude");
                        latitude = jsonresponse.getString("latitude");

                    } catch (JSONException e) {
                        JSONObject jsonresponse = jsonarray.getJSONObject(i);
                        statusid = jsonresponse.getString("statusID");
                        statusname = jsonresponse.getString("statusName");
                        statuscolorname = jsonresponse.getString("statusColorName");
                        trackLocation = "";
                        longitude = "";
                        latitude = "";
                    }
                    if (currentpersonstatusid.equals(statusid)) {
                        lbl_available.setText(statusname);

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

            } catch (JSONException e1) {

                e1.printStackTrace();
            }
        }

        db.close();
    }


    /**
     * Supplies one row per IncidentFragmentModel and keeps a single highlighted position.
     * getCount, getItem and getView read only listOfIncidentFragmentModels, which only the second
     * constructor sets.
     */
    public class IncidentListAdapter extends BaseAdapter {
        private Context mContext;
        private List<IncidentModel> listOfIncident;
        private LayoutInflater inflater;
        private ArrayList<IncidentFragmentModel> listOfIncidentFragmentModels;
        /**
         * While this stays null, tablets always take the landscape row layout in getView. The
         * fragment row layout is used only when it holds a "FragmentFrom" key.
         */
        private Bundle getIntent = null;
        private static final int NOT_SELECTED = -1;
        /**
         * Starts at 0, so the first row is highlighted before any click. NOT_SELECTED (-1) matches
         * no position, so no row is highlighted while it holds.
         */
        private int selectedPos = 0;

        public IncidentListAdapter(Context context, List<IncidentModel> values2) {
            mContext = context;
            listOfIncident = values2;
        }

        public IncidentListAdapter(Context context, ArrayList<IncidentFragmentModel> values) {
            mContext = context;
            listOfIncidentFragmentModels = values;

        }

        public int getCount() {
            return listOfIncidentFragmentModels.size();
        }

        public Object getItem(int position) {

            return listOfIncidentFragmentModels.get(position);
        }

        public long getItemId(int position) {
            return listOfIncidentFragmentModels.get(position).hashCode();

        }


        /**
         * Toggles the highlight. For example, with selectedPos 2, setSelection(2) sets it to -1
         * and clears the highlight, and setSelection(4) moves it to 4. Every visible row is then
         * redrawn.
         */
        public void setSelection(int position) {
            if (selectedPos == position) {
                selectedPos = NOT_SELECTED;
            } else {
                selectedPos = position;
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View vi, ViewGroup parent) {
            Log.e("TAG", "IncidentList_ActivityPostion: " + position);
            if (inflater == null)
                inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final IncidentFragmentModel hashmap = listOfIncidentFragmentModels.get(position);


            // The layout is chosen only when a new row is inflated. A recycled view is reused as
            // it is, along with the layout picked when it was created.
            if (vi == null) {
                if (!checkDeviceOrientation) {
                    vi = inflater.inflate(R.layout.incident_row, null);
                } else if (getIntent == null || !getIntent.containsKey("FragmentFrom")) {
                    vi = inflater.inflate(R.layout.incident_list_adapter_landscape, null);

                } else {
                    if (getIntent != null)
                    {
                        vi = inflater.inflate(R.layout.incident_land_fragment_adapter, null);
                    }
                }
            }
            // Child views are looked up on every call, without a view holder. The calls below have
            // no null checks, so each row layout needs all of these ids.
            TextView incidentname = (TextView) vi.findViewById(R.id.incidentname);
            TextView locationtext = (TextView) vi.findViewById(R.id.location);
            TextView fullAddress = (TextView) vi.findViewById(R.id.fulladdress);
            final TextView timetext = (TextView) vi.findViewById(R.id.time);
            ImageView imageview = (ImageView) vi.findViewById(R.id.image);
            final LinearLayout recordincident = (LinearLayout) vi.findViewById(R.id.incidentrow);

            // setting all values in listview

            incidentname.setText(hashmap.getNature());

            TextView box_tv = (TextView) vi.findViewById(R.id.box);
            TextView box_textView = (TextView) vi.findViewById(R.id.box_tv);

            TextView units_tv = (TextView) vi.findViewById(R.id.units);
            TextView units_textView = (TextView) vi.findViewById(R.id.units_tv);

            LinearLayout boxLayout = (LinearLayout) vi.findViewById(R.id.box_LL);
            LinearLayout unitsLayout = (LinearLayout) vi.findViewById(R.id.units_LL);

            // The literal "null" test catches what org.json getString returns for a JSON null. The
            // box section shows only for a real, non-empty value.
            if (hashmap.getBox() != null && !(hashmap.getBox().equals("null")) && !(hashmap.getBox().equals(""))) {
                boxLayout.setVisibility(View.VISIBLE);
                box_tv.setVisibility(View.GONE);
                box_textView.setText(hashmap.getBox());
            } else {
                // Both branches of this check and of the units check below hide box_tv and
                // units_tv, so those two views are always gone once getView returns.
                boxLayout.setVisibility(View.GONE);
                box_tv.setVisibility(View.GONE);
                units_tv.setVisibility(View.GONE);
            }
            if (hashmap.getUnits() != null && !(hashmap.getUnits().equals("null")) && !(hashmap.getUnits().equals(""))) {
                unitsLayout.setVisibility(View.VISIBLE);
                box_tv.setVisibility(View.GONE);
                Log.e("TAG", "getViewWidtg: " + unitsLayout.getWidth());
                units_tv.setVisibility(View.GONE);
                // Selecting the text view lets it scroll a long unit list, provided its layout
                // uses marquee ellipsizing.
                units_textView.setSelected(true);
                units_textView.setText(hashmap.getUnits());
            } else {
                unitsLayout.setVisibility(View.GONE);
                box_tv.setVisibility(View.GONE);
                units_tv.setVisibility(View.GONE);
            }
            // Elapsed time since the incident was added, split into parts. For example, diff =
            // 93,784,000 ms gives 4 s, 1563 % 60 = 3 min, 26 % 24 = 2 h and 1 day, so the label
            // below reads "1d".
            long diffMinutes = 0;
            long diff = 0;
            long diffHours = 0;
            long diffDays = 0;
            long diffSeconds = 0;

            final SimpleDateFormat dateFormatUTC = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            // This second call replaces the UTC zone set just above, so the formatter works in the
            // device zone. Reparsing its output with dateFormat1, which also uses the device zone,
            // gives the current time cut to whole seconds.
            dateFormatUTC.setTimeZone(TimeZone.getDefault());

            dateFormatUTC.format(Calendar.getInstance()
                    .getTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss");

            SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            try {
                Date d1 = null;
                Date d2 = null;

                d1 = dateFormat1.parse(dateFormatUTC.format(Calendar.getInstance()
                        .getTime()));

                // The stored time is parsed as UTC, formatted again in the device zone, then read
                // back as local time. d2 therefore marks the same moment as the UTC text, so diff
                // is the real elapsed time.
                String dateStr = hashmap.getAddedDTUTC();
                SimpleDateFormat inputFormat = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = inputFormat.parse(dateStr);
                // Changing the zone after parsing affects only the format call that follows, which
                // renders the parsed instant as local wall time.
                inputFormat.setTimeZone(TimeZone.getDefault());

                String formattedDate1 = inputFormat.format(date);
                d2 = dateFormat1.parse(dateFormat1.format(dateFormat
                        .parse(formattedDate1)));
                // in milliseconds
                diff = d1.getTime() - d2.getTime();

                diffSeconds = diff / 1000 % 60;
                diffMinutes = diff / (60 * 1000) % 60;
                diffHours = diff / (60 * 60 * 1000) % 24;
                diffDays = diff / (24 * 60 * 60 * 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // get no of months
            long diffMonths = diffDays / 30;
            // Only the largest non-zero unit is shown. Months are days divided by 30, so 45 days
            // gives "1M" and 29 days gives "29d". A future added time makes diff negative, and the
            // largest unit is then shown with a minus sign.
            if (diffMonths != 0) {
                timetext.setText(diffMonths + "M");
            } else if (diffDays != 0) {
                timetext.setText(diffDays + "d");
            } else if (diffHours != 0) {
                timetext.setText(diffHours + "h");
            } else if (diffMinutes != 0) {
                timetext.setText(diffMinutes + "m");
            } else if (diffSeconds != 0) {
                timetext.setText(diffSeconds + "s");
            } else {
                timetext.setText("Unknown");
            }

            // With no location, the location line is hidden and only the full address shows. With
            // a location, both show, and the location is bold.
            if ((hashmap.getLocation() == null)
                    || (hashmap.getLocation() == "")
                    || (hashmap.getLocation().equals(""))) {
                fullAddress.setVisibility(View.VISIBLE);
                locationtext.setText(hashmap.getLocation());
                locationtext.setVisibility(View.GONE);
                fullAddress.setText(hashmap.getFullAddress());

            } else {
                locationtext.setVisibility(View.VISIBLE);
                fullAddress.setVisibility(View.VISIBLE);
                locationtext.setText(hashmap.getLocation());
                fullAddress.setText(hashmap.getFullAddress());
                locationtext.setTypeface(null, Typeface.BOLD);
            }

            if (!isTab) {
                imageview.setVisibility(View.VISIBLE);
            }


            // The highlighted row gets one fixed background color and every other row a second
            // one. Setting both cases is needed because recycled views keep their old background.
            if (position == selectedPos) {
                recordincident.setBackgroundColor(Color.parseColor("#CFD8DC"));
            } else {
                recordincident.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


            // values passed on to the detail screen
            final String getclickAddedDTUTC = hashmap.getAddedDTUTC();
            final String getclickincidentId = hashmap.getIncidentID();
            final String getclickLatitude = hashmap.getLatitude();
            final String getclickLongitude = hashmap.getLongitude();
            final String getclickLocation = hashmap.getLocation();

            final String getclickFullAddress = hashmap.getFullAddress();
            final String getclickNature = hashmap.getNature();

            // Moves the highlight through the activity's adapter field, then opens the detail
            // screen. Phones open MainHomeActivity with From set to "IncidentDetail". Tablets open
            // Incident_Map_Data_Activity, which gets the id under both "incidentId" and
            // "incidentID". The time extra is the displayed relative label, such as "1d".
            recordincident.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    adapter.setSelection(position);

                    if (!checkDeviceOrientation) {
                        Intent nextscreen = new Intent(IncidentListActivity.this,
                                MainHomeActivity.class);
                        nextscreen.putExtra("From", "IncidentDetail");
                        nextscreen.putExtra("incidentId", getclickincidentId);
                        // isNotification is "10" here, not the "1" that this screen's own onCreate
                        // treats as a notification launch.
                        nextscreen.putExtra("isNotification", "10");
                        nextscreen.putExtra("addedDTUTC", getclickAddedDTUTC);
                        nextscreen.putExtra("latitude", getclickLatitude);
                        nextscreen.putExtra("longitude", getclickLongitude);
                        nextscreen.putExtra("location", getclickLocation);
                        nextscreen.putExtra("nature", getclickNature);
                        nextscreen.putExtra("fullAddress", getclickFullAddress);
                        nextscreen.putExtra("time", timetext.getText().toString().trim());
                        nextscreen.putExtra("companyName", companyname);
                        nextscreen.putExtra("companyID", companyid);
                        mContext.startActivity(nextscreen);
                    } else {
                        Intent nextscreen = new Intent(IncidentListActivity.this,
                                Incident_Map_Data_Activity.class);

                        nextscreen.putExtra("incidentId", getclickincidentId);
                        nextscreen.putExtra("isNotification", "10");
                        nextscreen.putExtra("addedDTUTC", getclickAddedDTUTC);
                        nextscreen.putExtra("incidentID", getclickincidentId);
                        nextscreen.putExtra("latitude", getclickLatitude);
                        nextscreen.putExtra("longitude", getclickLongitude);
                        nextscreen.putExtra("location", getclickLocation);
                        nextscreen.putExtra("nature", getclickNature);
                        nextscreen.putExtra("fullAddress", getclickFullAddress);
                        nextscreen.putExtra("time", timetext.getText().toString().trim());
                        nextscreen.putExtra("companyName", companyname);
                        nextscreen.putExtra("companyID", companyid);
                        mContext.startActivity(nextscreen);
                    }

                }
            });
            return vi;
        }

    }

    String isbackManager;
    /**
     * Set only on a notification launch and null otherwise. The detail task then falls back to the
     * stored company id.
     */
    String CompanyIdIsNotification;
    /**
     * Set to true once User_Company_List has handled a reply without a parse error. From then on,
     * calldatabaase stops fetching again when the company is still missing.
     */
    private boolean companyListFetched = false;

    /**
     * Fetches the company's incidents on a background thread. On the main thread, it then replaces
     * the stored rows and the shared items list, updates or builds the adapter, stops the refresh
     * spinner and queues the next timed reload.
     */
    public class IncidentListData extends AsyncTask<Void, Integer, String> {
        boolean checkisFirsttime = false;
        String checklistFlag;


        public IncidentListData(boolean checkisFirsttime, String checklistFlag) {
            this.checkisFirsttime = checkisFirsttime;
            this.checklistFlag = checklistFlag;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection urlConnection = null;
            String baseurl = "https://api.example/api/incident/getincidents";
            String getResponse = "";
            try {
                // These fields are shared with the other tasks and are written here from the
                // background thread. The request sends them, along with companyid, as headers.
                getuserid = CustomSharedPreferences.getUserId(IncidentListActivity.this);
                getuserdeviceid = CustomSharedPreferences
                        .getUserDeviceID(IncidentListActivity.this);

                URL url = new URL(baseurl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_CHIEF_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // Any status other than 200, and any IOException, leaves the response as an empty
                // string. Other exceptions are caught and ignored with the same result.
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    BufferedInputStream in = new BufferedInputStream(
                            urlConnection.getInputStream());
                    getResponse = convertInputStreamToString(in);

                }
            } catch (IOException e) {

                e.printStackTrace();
            } catch (Exception e) {

            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return getResponse;

        }


        @Override
        protected void onPostExecute(String response) {
            // A failed request returns an empty string, which does not parse as JSON. The outer
            // catch then stops the refresh spinner and calls start(), so the timed reload goes on.
            try {
                JSONObject jres = new JSONObject(response);
                // An empty object means no incidents. A first-time load shows the no-record view
                // and a toast. A later load leaves the current list showing.
                if (jres.length() == 0) {

                    if (checkisFirsttime) {
                        norecord.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        Toast.makeText(IncidentListActivity.this, getResources().getString(
                                R.string.nodatafound), Toast.LENGTH_SHORT).show();
                    } else {
                        norecord.setVisibility(View.GONE);
                        lin.setVisibility(View.VISIBLE);

                    }
                } else {
                    try {
                        // A missing IsSuccess key throws to the inner catch, which shows the
                        // "something went wrong" toast and stops the spinner.
                        Boolean isSuccess = jres.getBoolean("IsSuccess");
                        if (isSuccess) {
                            JSONArray result = jres.getJSONArray("Result");
                            // Stored rows and items are replaced only when Result has entries. An
                            // empty Result leaves both unchanged, so the old list stays on screen.
                            if (result.length() > 0) {
                                db.open();
                                db.deleteIncidentDetail(companyid);
                                db.close();
                                // This whole method runs on the main thread, so the list is not
                                // laid out between this clear and the notify below.
                                items.clear();
                                db.open();
                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject resultObject = result.getJSONObject(i);
                                    // These four keys are read without a fallback. If one is
                                    // missing, the loop stops in the catch below, and items and
                                    // the database keep only the objects read before it.
                                    addedDTUTC = resultObject.getString("AddedDTUTC");
                                    incidentID = resultObject.getString("ID");
                                    nature = resultObject.getString("Nature");
                                    fullAddress = resultObject.getString("FullAddress");
                                    try {
                                        latitude = resultObject.getString("Latitude");
                                    } catch (JSONException e) {
                                        latitude = "";
                                    }
                                    try {
                                        longitude = resultObject.getString("Longitude");
                                    } catch (JSONException e) {
                                        longitude = "";
                                    }
                                    try {
                                        // An explicit JSON null becomes an empty string here. By
                                        // contrast, Latitude, Longitude, CrossStreets and
                                        // IncidentNumber would keep the text "null" for a JSON
                                        // null.
                                        if (!resultObject.isNull("Location")) {
                                            location = resultObject.getString("Location");
                                        } else {
                                            location = "";
                                        }
                                    } catch (JSONException e) {
                                        location = "";
                                    }
                                    try {
                                        crossStreets = resultObject.getString("CrossStreets");
                                    } catch (JSONException e) {
                                        crossStreets = "";
                                    }
                                    try {
                                        incidentNumber = resultObject.getString("IncidentNumber");
                                    } catch (JSONException e) {
                                        incidentNumber = "";
                                    }
                                    try {

                                        // Units are joined with single spaces. For example,
                                        // ["A","B","C"] gives "A B C". A missing or non-array
                                        // Units key gives an empty string.
                                        units = "";
                                        JSONArray unitsObject = resultObject.getJSONArray("Units");
                                        for (int j = 0; j < unitsObject.length(); j++) {
                                            if (j == 0) {
                                                units = String.valueOf(unitsObject.get(0));
                                            } else {

                                                units = units.concat(" ").concat(String.valueOf(unitsObject.get(j)));
                                            }
                                        }

                                    } catch (JSONException e) {
                                        units = "";
                                    }

                                    try {

                                        notes = "";
                                        JSONArray notesObject = resultObject.getJSONArray("Notes");
                                        // Notes are joined with commas. k counts the same steps as
                                        // j, so ["x","y"] gives "x,y". A missing Notes key gives
                                        // an empty string.
                                        int k = 0;
                                        for (int j = 0; j < notesObject.length(); j++) {

                                            if (k == 0) {

                                                notes = String.valueOf(notesObject.get(0));

                                            } else {

                                                notes = notes.concat(",").concat(String.valueOf(notesObject.get(j)));
                                            }
                                            k++;
                                        }

                                    } catch (JSONException e) {
                                        notes = "";
                                    }

                                    checklistFlag.equalsIgnoreCase("LIST_POPULATE");
                                    // Each row is stored under companyid, so the next onCreate
                                    // finds these incidents in its cached query.
                                    db.insertIncidentDetail(incidentID, addedDTUTC, incidentNumber, crossStreets, latitude, longitude, location, nature, fullAddress, notes, companyid, units, box);
                                    items.add(new IncidentFragmentModel(addedDTUTC, incidentID,
                                            incidentNumber, crossStreets, latitude, longitude,
                                            location, nature, fullAddress, notes, units, box));
                                }
                                db.close();
                            }


                            if (items != null && items.size() > 0) {

                                // A first-time load, or any load made before an adapter exists,
                                // creates the adapter. Otherwise the existing adapter is just
                                // notified.
                                if (checkisFirsttime || adapter == null) {
                                    norecord.setVisibility(View.GONE);
                                    lin.setVisibility(View.VISIBLE);
                                    adapter = new IncidentListAdapter(
                                            IncidentListActivity.this,
                                            items);
                                    incidentlist.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    if (incidentsList_Refresh_View.isRefreshing()) {
                                        incidentsList_Refresh_View.setRefreshing(false);
                                    }

                                } else {
                                    adapter.notifyDataSetChanged();
                                    if (incidentsList_Refresh_View.isRefreshing()) {
                                        incidentsList_Refresh_View.setRefreshing(false);
                                    }

                                }

                            } else {
                                if (incidentsList_Refresh_View.isRefreshing()) {
                                    incidentsList_Refresh_View.setRefreshing(false);
                                }
                                Toast.makeText(
                                        IncidentListActivity.this,
                                        getResources().getString(
                                                R.string.nodatafound),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // IsSuccess false: a first-time load shows the no-record view. A later
                            // load keeps the list and notifies the adapter when it has rows.
                            if (checkisFirsttime) {
                                norecord.setVisibility(View.VISIBLE);
                                lin.setVisibility(View.GONE);
                                Toast.makeText(IncidentListActivity.this, getResources().getString(
                                        R.string.nodatafound), Toast.LENGTH_SHORT).show();
                            } else {
                                norecord.setVisibility(View.GONE);
                                lin.setVisibility(View.VISIBLE);
                                if (adapter.getCount() > 0) {
                                    adapter.notifyDataSetChanged();
                                }

                            }

                            if (incidentsList_Refresh_View.isRefreshing()) {
                                incidentsList_Refresh_View.setRefreshing(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        Toast.makeText(
                                IncidentListActivity.this,
                                getResources().getString(
                                        R.string.Somethingwentwrong),
                                Toast.LENGTH_SHORT).show();
                        if (incidentsList_Refresh_View.isRefreshing()) {
                            incidentsList_Refresh_View.setRefreshing(false);
                        }
                    }
                }
                // This runs after every response that parses, including an unsuccessful one. It
                // schedules the next LIST_UPDATE 10 seconds later while the activity is started,
                // so each finished load queues the one after it.
                if (started) start();

            } catch (Exception e) {
                if (incidentsList_Refresh_View.isRefreshing()) {
                    incidentsList_Refresh_View.setRefreshing(false);
                }
                if (started) start();
            }
        }

    }

    /**
     * Fetches one incident by id. When it is done, it fills the detail text views and the status
     * label and icon, and places a single marker for the incident on the map. Any exception in
     * onPostExecute is caught by its outer catch and ignored, so later steps are skipped.
     */
    public class Incident_Detail_Data extends AsyncTask<Void, Integer, String> {
        String incidentId = "";

        public Incident_Detail_Data(String incidentid) {
            this.incidentId = incidentid;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            new DefaultHttpClient();
            HttpURLConnection urlConnection = null;
            String baseurl = "https://api.example/api/incident/getincidentdetail/"
                    + incidentId;

            String getResponse = "";

            try {

                getuserid = CustomSharedPreferences.getUserId(IncidentListActivity.this);
                getuserdeviceid = CustomSharedPreferences
                        .getUserDeviceID(IncidentListActivity.this);
                // A null isNotification throws here, and the exception is caught, leaving
                // getcompanyid unchanged. The check that follows then falls back to the stored
                // company id when the value is still null or empty.
                try {
                    if (isNotification.equals("1")) {
                        getcompanyid = CompanyIdIsNotification;
                    } else {
                        getcompanyid = CustomSharedPreferences
                                .getCompanyId(IncidentListActivity.this);
                    }
                } catch (NullPointerException e) {
                }
                if (getcompanyid == null || getcompanyid.length() == 0) {
                    getcompanyid = CustomSharedPreferences
                            .getCompanyId(IncidentListActivity.this);
                }
                URL url = new URL(baseurl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", getcompanyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_CHIEF_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    BufferedInputStream in = new BufferedInputStream(
                            urlConnection.getInputStream());
                    getResponse = convertInputStreamToString(in);

                }
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return getResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                // On a notification launch, the company name is resolved first. This may start
                // User_Company_List, which runs alongside the rest of this method.
                if (isNotification.equals("1")) {
                    calldatabaase();
                }
                String id = "";
                JSONObject jres = new JSONObject(response);
                // An empty object reports that no detail was found and opens HomeActivity. A
                // failed request returns an empty string, which does not parse, so the outer catch
                // ends the method silently.
                if (jres.length() == 0) {
                    Toast.makeText(
                            IncidentListActivity.this,
                            "No incident detail found",
                            Toast.LENGTH_SHORT).show();
                    final Intent senddata = new Intent(
                            IncidentListActivity.this,
                            HomeActivity.class);
                    startActivity(senddata);
                } else {
                    Boolean isSuccess = jres.getBoolean("IsSuccess");
                    if (isSuccess) {
                        JSONObject result = jres.getJSONObject("Result");
                        String addedDTUTC = "";
                        try {
                            addedDTUTC = result.getString("AddedDTUTC");
                        } catch (Exception e) {
                            addedDTUTC = "";
                        }

                        TimeZone tz = TimeZone.getDefault();
                        // This is the device zone's offset from UTC in seconds, taken again below
                        // at the incident time, so that time's daylight-saving state applies.
                        // Example: 19,800 for a zone five and a half hours ahead.
                        int timeZoneOffset = tz.getOffset(new Date().getTime()) / 1000;
                        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
                        String outputPattern = "EEE, MMM d, yyyy HH:mm"; // "ccc" is Android-only
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                        // If AddedDTUTC is missing or in another format, date stays null and
                        // setTime below throws. The outer catch then ends the method with nothing
                        // displayed.
                        Date date = null;
                        try {
                            date = inputFormat.parse(addedDTUTC);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                        // Calculate offset after Daylight Saving Time has been applied

                        Calendar cal = new GregorianCalendar();
                        // The input format reads the UTC text as device-local time. Adding the
                        // zone offset turns it back into the UTC moment. For example, with an
                        // offset of 19,800, "T10:00:00" is shown as 15:30.
                        cal.setTime(date);
                        timeZoneOffset = tz.getOffset(date.getTime()) / 1000;
                        cal.add(Calendar.SECOND, timeZoneOffset);

                        Date newDate = cal.getTime();

                        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                        String newDTUTC = outputFormat.format(newDate);
                        id = result.getString("ID");
                        usernature = result.getString("Nature");
                        address = result.getString("FullAddress");
                        if (!result.isNull("StatusExpireDTUTC")) {
                            result.getString("StatusExpireDTUTC");
                        }

                        try {

                            // getDouble throws when the key is missing or the value is not
                            // numeric, and the catch then uses 0.0.
                            userlatitude = result.getDouble("Latitude");
                        } catch (JSONException e) {
                            userlatitude = 0.0;
                        }

                        try {
                            userlongitude = result.getDouble("Longitude");
                        } catch (JSONException e) {
                            userlongitude = 0.0;
                        }
                        try {
                            if (!result.isNull("Location")) {
                                userlocation = result.getString("Location");
                            } else {
                                userlocation = "";
                            }
                        } catch (JSONException e) {
                            userlocation = "";
                        }

                        String CrossStreets = "";
                        try {
                            CrossStreets = result.getString("CrossStreets");
                        } catch (JSONException e) {
                            CrossStreets = "";
                        }

                        String IncidentNumber = "";
                        try {
                            IncidentNumber = result.getString("IncidentNumber");
                        } catch (JSONException e) {
                            IncidentNumber = "";
                        }

                        // Notes are joined with commas, as in the list task. A missing key gives
                        // an empty string.
                        String Notes = "";
                        try {
                            JSONArray notesObject = result.getJSONArray("Notes");
                            int k = 0;
                            for (int j = 0; j < notesObject.length(); j++) {
                                if (k == 0) {
                                    Notes = String.valueOf(notesObject
                                            .get(0));
                                } else {
                                    Notes = Notes.concat(",").concat(String.valueOf(notesObject
                                            .get(j)));
                                }
                                k++;
                            }

                        } catch (JSONException e) {
                            Notes = "";
                        }

                        // Without a location, the location line is hidden and the address is shown
                        // in normal weight. With one, the location is shown in bold above the
                        // address.
                        if ((userlocation == null) || (userlocation == "")
                                || (userlocation.equals(""))) {
                            getlocation.setText(userlocation);
                            getlocation.setVisibility(View.GONE);
                            getfulladdress.setText(address);

                            getfulladdress.setTypeface(null, Typeface.NORMAL);
                            getfulladdress.setVisibility(View.VISIBLE);

                        } else {
                            getlocation.setText(userlocation);
                            getlocation.setVisibility(View.VISIBLE);
                            getfulladdress.setText(address);
                            getlocation.setTypeface(null, Typeface.BOLD);
                            getfulladdress.setVisibility(View.VISIBLE);
                        }

                        incidentname.setText(usernature);
                        notedetail.setText(Notes);
                        crossstreet.setText(CrossStreets);

                        long diffMinutes = 0;
                        long diff = 0;
                        long diffHours = 0;
                        long diffDays = 0;
                        long diffSeconds = 0;

                        // Both times are read as device-local wall clocks: now as a GMT wall
                        // clock, and the added time as its UTC text. The shift is the same for
                        // both and cancels, so diff is the elapsed time. The same 93,784,000 ms
                        // example gives "1d".
                        final SimpleDateFormat dateFormatUTC = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        dateFormatUTC.setTimeZone(TimeZone.getTimeZone("GMT"));
                        dateFormatUTC.format(Calendar
                                .getInstance().getTime());

                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss");

                        SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        try {

                            Date d1 = dateFormat1.parse(dateFormatUTC.format(Calendar
                                    .getInstance().getTime()));
                            Date d2 = dateFormat1.parse(dateFormat1
                                    .format(dateFormat.parse(addedDTUTC)));
                            // in milliseconds
                            diff = d1.getTime() - d2.getTime();

                            diffSeconds = diff / 1000 % 60;
                            diffMinutes = diff / (60 * 1000) % 60;
                            diffHours = diff / (60 * 60 * 1000) % 24;
                            diffDays = diff / (24 * 60 * 60 * 1000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // get no of months
                        long diffMonths = diffDays / 30;
                        if (diffMonths != 0) {
                            showtime.setText(diffMonths + "M");
                        } else if (diffDays != 0) {
                            showtime.setText(diffDays + "d");
                        } else if (diffHours != 0) {
                            showtime.setText(diffHours + "h");
                        } else if (diffMinutes != 0) {
                            showtime.setText(diffMinutes + "m");
                        } else if (diffSeconds != 0) {
                            showtime.setText(diffSeconds + "s");
                        } else {
                            showtime.setText("Unknown");
                        }
                        newStatusid = result
                                .getString("CurrentPersonStatusColor");
                        newstatuscolorname = result
                                .getString("CurrentPersonStatusColor");
                        newstatusname = result
                                .getString("CurrentPersonStatusName");
                        lbl_available.setText(newstatusname);
                        // Six color names map to their own icons, and any other value falls back
                        // to blue. A missing status key throws earlier and skips everything from
                        // here on.
                        if (newstatuscolorname.equals("red")) {
                            img_status.setImageResource(R.drawable.status_red_selected);
                        } else if (newstatuscolorname.equals("blue")) {
                            img_status.setImageResource(R.drawable.status_blue_selected);
                        } else if (newstatuscolorname.equals("green")) {
                            img_status.setImageResource(R.drawable.status_green_selected);
                        } else if (newstatuscolorname.equals("orange")) {
                            img_status
                                    .setImageResource(R.drawable.status_orange_selected);
                        } else if (newstatuscolorname.equals("purple")) {
                            img_status.setImageResource(R.drawable.status_purpal_selected);
                        } else if (newstatuscolorname.equals("yellow")) {
                            img_status.setImageResource(R.drawable.status_yellow_selected);
                        } else {
                            img_status.setImageResource(R.drawable.status_blue_selected);
                        }

                        print_time.setText(newDTUTC);
                        print_incident.setText(IncidentNumber);
                        print_cheifid.setText(id);
                        // map must already have been delivered by onMapReady. Clearing it removes
                        // the previous incident's marker, so only the new one remains.
                        map.clear();
                        try {

                            // route from the current location to the incident
                            origin = new LatLng(currentlatitude, currentlongitude);
                            dest = new LatLng(userlatitude, userlongitude);
                            url = getDirectionsUrl(origin, dest);
                            options.position(dest);
                            // The marker title is the location when there is one, and the full
                            // address otherwise.
                            if (userlocation.equals("")) {
                                options.title(address);
                            } else {
                                options.title(userlocation);
                            }

                            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon));
                            map.addMarker(options);
                            // Moves the camera straight to the incident at a fixed zoom, with no
                            // animation.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(dest, 14));
                        } catch (Exception e) {

                            boolean gps_enabled = false;
                            boolean network_enabled = false;

                            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                            try {
                                gps_enabled = lm
                                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                            } catch (Exception ex) {
                            }
                            try {
                                network_enabled = lm
                                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                            } catch (Exception ex) {
                            }
                            // The dialog appears only when both the GPS and network providers are
                            // off. If either is on, the failure passes without a message and no
                            // marker is drawn.
                            if (!gps_enabled && !network_enabled) {
                                // notify user
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        IncidentListActivity.this);
                                dialog.setMessage("Please enable GPS service");
                                dialog.setPositiveButton("Go to settings",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                                Intent myIntent = new Intent(
                                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                startActivity(myIntent);

                                            }
                                        });
                                dialog.setNegativeButton("Cancel",
                                        new android.content.DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {

                                            }
                                        });
                                dialog.show();
                            }
                        }

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Clears the flag and the queued reload. A load already running still finishes, but it does
     * not queue another because started is false.
     */
    public void stop() {
        started = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Schedules one reload 10000 ms ahead. A reload already queued is removed first, so only one
     * is pending at a time. stop() clears it.
     */
    public void start() {
        started = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 10000);
    }

    /**
     * Does the same as stop(), so no reload stays queued while the screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();

        started = false;
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        started = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Fetches the user's company list and rewrites the stored company rows. It then calls
     * calldatabaase again so the company name for the notification can be shown.
     */
    public class User_Company_List extends AsyncTask<Void, Integer, String> {

        public User_Company_List() {

        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection urlConnection = null;
            String baseurl = "https://api.example/api/company/listusercompanies";
            String getResponse = "";
            try {
                getuserid = CustomSharedPreferences.getUserId(IncidentListActivity.this);
                getuserdeviceid = CustomSharedPreferences
                        .getUserDeviceID(IncidentListActivity.this);

                PackageManager packageManager = getPackageManager();
                PackageInfo info = null;
                try {
                    info = packageManager.getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                URL url = new URL(baseurl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_CHIEF_AUTH_KEY");
                // The app's version name from the package manager is sent as the BuildNumber
                // header.
                urlConnection.setRequestProperty("BuildNumber", info.versionName);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    BufferedInputStream in = new BufferedInputStream(
                            urlConnection.getInputStream());
                    getResponse = convertInputStreamToString(in);

                }
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return getResponse;
        }


        @Override
        protected void onPostExecute(String result) {
            try {
                String companyid1 = "";
                String companyname1 = "";
                String anotherpersonid = "";
                String statusExpire = "";

                try {
                    JSONObject response;

                    // try parse the string to a JSON object
                    response = new JSONObject(result);
                    if (response.getBoolean("IsSuccess")) {
                        // The stored company rows are deleted only after a successful reply.
                        db.open();
                        db.deleteUserCompanyDetail();
                        db.close();
                        JSONArray getresult = response.getJSONArray("Result");
                        if (getresult.length() > 0) {
                            db.open();
                            for (int i = 0; i < getresult.length(); i++) {
                                JSONObject resultcompanycurrentperson = getresult
                                        .getJSONObject(i);
                                companyid1 = resultcompanycurrentperson.getString("ID");
                                companyname1 = resultcompanycurrentperson.getString("Name");
                                currentpersonstatusid = resultcompanycurrentperson
                                        .getString("CurrentPersonStatusID");
                                anotherpersonid = resultcompanycurrentperson.getString("PersonID");
                                try {
                                    aremanualalertsonforperson = resultcompanycurrentperson.getString("AreManualAlertsOnForPerson");
                                } catch (Exception e) {
                                    aremanualalertsonforperson = "";
                                }
                                try {
                                    manualalertsoundfilename = resultcompanycurrentperson.getString("ManualAlertSoundFileName");
                                } catch (Exception e) {
                                    manualalertsoundfilename = "";
                                }

                                // A JSON null expiry time is stored as a single space.
                                statusExpire = (resultcompanycurrentperson.isNull("StatusExpireDTUTC")) ? " " : resultcompanycurrentperson.getString("StatusExpireDTUTC");

                                List<StatusListModel> listofstatus = new ArrayList<StatusListModel>();
                                String currentPersonStatusID;
                                String currentPersonStatusName;
                                String currentPersonStatusColor;
                                try {
                                    currentPersonStatusID = resultcompanycurrentperson.getString("CurrentPersonStatusID");
                                    currentPersonStatusName = resultcompanycurrentperson.getString("CurrentPersonStatusName");
                                    currentPersonStatusColor = resultcompanycurrentperson.getString("CurrentPersonStatusColor");
                                } catch (JSONException e) {
                                    // one retry; a second failure ends the parsing
                                    currentPersonStatusID = resultcompanycurrentperson.getString("CurrentPersonStatusID");
                                    currentPersonStatusName = resultcompanycurrentperson.getString("CurrentPersonStatusName");
                                    currentPersonStatusColor = resultcompanycurrentperson.getString("CurrentPersonStatusColor");
                                }
                                listofstatus.add(new StatusListModel(currentPersonStatusID, currentPersonStatusName, currentPersonStatusColor, "", "", "", statusExpire));

                                // Builds the one-element status array in the shape that
                                // setIncidentDetailStatus and changestatusdatabase read. The
                                // optional keys are present but empty, so their first getString
                                // attempt succeeds.
                                JSONObject jobject = new JSONObject();
                                jobject.put("statusID", currentPersonStatusID);
                                jobject.put("statusName", currentPersonStatusName);
                                jobject.put("statusColorName", currentPersonStatusColor);
                                jobject.put("trackLocation", "");
                                jobject.put("longitude", "");
                                jobject.put("latitude", "");
                                jobject.put("StatusExpireDTUTC", statusExpire);
                                JSONArray jarray = new JSONArray();
                                jarray.put(jobject);
                                String statusListJson = jarray.toString();

                                // Each company's row is stored with its own single status. The
                                // shared currentpersonstatusid field keeps the value from the last
                                // company in the list.
                                db.insertUserCompanyDetail(companyid1, companyname1,
                                        currentpersonstatusid, anotherpersonid, aremanualalertsonforperson, manualalertsoundfilename, statusListJson);
                            }
                        }
                    }
                    // Reached whether or not IsSuccess was true. companyListFetched is then set
                    // even for an unsuccessful reply.
                    db.close();
                    companyListFetched = true;
                    // Reads back the row just stored for CompanyIdIsNotification. If the response
                    // held no such company, calldatabaase leaves the name as it is.
                    calldatabaase();
                    // When no exception is thrown, both this call and the one after the catch run,
                    // and the second replaces the reload queued by the first.
                    if (started) start();

                } catch (NullPointerException e) {
                    Toast.makeText(IncidentListActivity.this, getResources().getString(
                            R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (started) start();
            } catch (Exception e) {

            }
        }
    }

    /**
     * super.onBackPressed finishes the activity by default. The queued reload is then cleared, and
     * the next screen is started with the company id: HomeActivity on tablets, ListOfCompany on
     * phones.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        dismissProgressDialog();
        started = false;
        handler.removeCallbacks(runnable);

        if (checkDeviceOrientation) {
            Intent i = new Intent(IncidentListActivity.this, HomeActivity.class);
            i.putExtra("companyId", companyid);
            startActivity(i);
        } else {
            Intent i = new Intent(IncidentListActivity.this, ListOfCompany.class);
            i.putExtra("companyId", companyid);
            startActivity(i);
        }
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so a second call finds null
     * and does nothing. Any exception thrown here is ignored.
     */
    public void dismissProgressDialog() {
        try {

            if (progressDialog != null) {

                if (progressDialog.isShowing()) {

                    progressDialog.dismiss();

                }

                progressDialog = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Returning false lets the map apply its default click handling to the incident marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
