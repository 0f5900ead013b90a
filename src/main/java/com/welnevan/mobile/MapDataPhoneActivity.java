/*
 * Shows a map for one stored incident location and overlays point data in nine groups read from a
 * local SQLite table. Each group is switched on or off by a tile in a full-screen dialog, and
 * those on/off states live in shared preferences. onCreate reads the incident text and coordinates
 * from preferences and asks for the map asynchronously. onResume rebuilds the dialog, reads the
 * device fix, places the incident marker, wires every click handler and restores the tile
 * highlights. A street, town or city level choice is stored in preferences and read by the camera
 * listener, which shows only the device marker below a zoom threshold and redraws the enabled
 * groups above it. When the table is empty, a GET request fetches JSON rows, a second task
 * bulk-inserts them in one transaction, and the map is then redrawn.
 */
package com.welnevan.mobile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.MapDataModel;
import com.welnevan.mobile.service.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the marker-click listener and the map-ready callback. All map, tile and cache state
 * is kept in instance fields shared by the click handlers, the camera listener and the async
 * tasks.
 */
public class MapDataPhoneActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it. onResume checks it before adding the incident marker,
     * while the click handlers, the camera listener and the draw helpers call it directly.
     */
    GoogleMap map;
    /**
     * The current coordinates are boxed so that null can mean no device fix has been read yet; the
     * null checks in displayStaticMapData and showLocationOnMap rely on this. doublelatitude and
     * doublelongitude hold the incident point parsed from preferences in onCreate.
     */
    Double currentlatitude, currentlongitude, doublelatitude = 0.0, doublelongitude  = 0.0;
    /**
     * One MarkerOptions instance is reused by onResume, displayStaticMapData and
     * showLocationOnMap. Whatever icon, position or title one of them set last carries into the
     * next marker another one adds, unless that caller overwrites it.
     */
    MarkerOptions options = new MarkerOptions();
    /**
     * latitude and longitude are text copies of the device fix, filled by GetCurretLoc. location,
     * address and nature are filled from preferences in onCreate and used for marker titles and
     * header text.
     */
    String latitude, longitude, location = "", nature = "",address="";
    TextView cityText, townText, streetText, offText, showlocation, showaddress, actionbar;
    LatLng dest;
    LatLng origin,latLng;
    LinearLayout locations, fire_supression, control_panel, hazmat,water_supply;
    LinearLayout shutoffs, caution, access, aed,map_data_street,map_data_town,map_data_city,map_data_off;
    ImageView imageViewMenu,car_icon,closeIcon,backbtn;
    String url;
    GPSTracker gps;
    /**
     * Only dismissProgressDialog reads this field. The fetch task declares its own dialog field
     * with the same name, which hides this one inside that task.
     */
    ProgressDialog progressDialog = null;
    /**
     * Selects the back destination in both the back button handler and onBackPressed: true opens
     * HomeActivity, false opens ListOfCompany.
     */
    boolean checkDeviceOrientation = false;
    Dialog customDialog=null;
    /**
     * Per-group caches of rows read from the database, one list for each group id from 1 to 9. A
     * null or empty list makes the next use reload from the database. The off handler empties the
     * lists that are non-empty and leaves null ones as null.
     */
    ArrayList<MapDataModel> locationList = null, fireSuppressList = null, controlPanelList = null, hazmatList = null, watersupplyList = null,
            shutoffsList = null, cautionList = null, accessList = null, aedList = null;
    /**
     * Each database use in this class is bracketed by open and close on this adapter, including
     * the reads inside click handlers that run on the main thread.
     */
    DatabaseAdapter databaseAdapter;
    boolean isLoadingCompleted = false;
    /**
     * In-memory copies of the nine group toggles. Every handler and getMapDataDisplay re-reads
     * them from preferences before acting, so the stored preference, not the field, is the value
     * that counts.
     */
    boolean isLocation = true, isFireSupress = false, isControlPanel = false, isHazmat = false, isWaterSupply = false,
            isShuttOfs = false, isCaution = false, isAccess = false,isAed = false;

    /**
     * Builds the screen once: it binds the header views, starts the location helper and database
     * adapter, requests the map, and shows the incident text taken from preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_incident_detail);
        showlocation = (TextView)findViewById(R.id.location);
        showaddress = (TextView)findViewById(R.id.address);
        actionbar =(TextView)findViewById(R.id.actionbar);
        backbtn =(ImageView)findViewById(R.id.backbtn);


        // A permit-all thread policy stops StrictMode from flagging disk or network work on the
        // main thread, such as the database reads done directly inside the click handlers.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The tracker built here is read in onResume through GetCurretLoc and again whenever the
        // car icon is tapped.
        gps = new GPSTracker(this);


        databaseAdapter = new DatabaseAdapter(this);
        imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);


        car_icon = (ImageView) findViewById(R.id.car_icon);

        // Getting reference to the map fragment
        final MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.mapview);

        // The map arrives later through onMapReady, so map may still be null when onResume first
        // runs. That is why the incident marker there is guarded.
        mapFragment.getMapAsync(this);


        // The incident's name, address and type are read once here. onResume and the marker
        // helpers use location and address as marker titles.
        location = CustomSharedPreferences.getLocation(this);
        address = CustomSharedPreferences.getAddress(this);
        nature = CustomSharedPreferences.getNature(this);
        // Coordinates are stored as text and parsed here. A stored value that is null or not a
        // number throws during onCreate, because Double.valueOf rejects it.
        doublelatitude=Double.valueOf(CustomSharedPreferences.getLatitude(this));
        doublelongitude=Double.valueOf(CustomSharedPreferences.getLongitude(this));
        // The incident type becomes the header title, and the name and address fill the two text
        // rows under it.
        actionbar.setText(nature);
        showlocation.setText(location);
        showaddress.setText(address);



    }

    /**
     * Rebuilds the map-data dialog on every call. It reassigns every tile view field, so the
     * listeners and highlights that onResume applies afterwards attach to this dialog's views.
     */
    private void showAlertDialog() {
        // Dismisses the dialog from the previous resume first, so coming back to the activity does
        // not stack copies of the dialog.
        if (customDialog != null) {
            customDialog.dismiss();
        }
        customDialog = new Dialog(this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.map_data_alert_layout);
        // Stretches the dialog window to the full screen in both directions, so the tiles cover
        // the map until the user closes the dialog.
        customDialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        closeIcon = (ImageView) customDialog.findViewById(R.id.closeImage);
        locations = (LinearLayout) customDialog.findViewById(R.id.locations);
        fire_supression = (LinearLayout) customDialog.findViewById(R.id.fire_supression);
        control_panel = (LinearLayout) customDialog.findViewById(R.id.control_panel);
        hazmat = (LinearLayout) customDialog.findViewById(R.id.hazmat);
        water_supply = (LinearLayout) customDialog.findViewById(R.id.water_supply);
        shutoffs = (LinearLayout) customDialog.findViewById(R.id.shutoffs);
        caution = (LinearLayout) customDialog.findViewById(R.id.caution);
        access = (LinearLayout) customDialog.findViewById(R.id.access);
        aed = (LinearLayout) customDialog.findViewById(R.id.aed);
        map_data_off = (LinearLayout) customDialog.findViewById(R.id.map_data_off);
        map_data_street = (LinearLayout) customDialog.findViewById(R.id.map_data_street);
        map_data_town = (LinearLayout) customDialog.findViewById(R.id.map_data_town);
        map_data_city = (LinearLayout) customDialog.findViewById(R.id.map_data_region);
        offText = (TextView) customDialog.findViewById(R.id.offText);
        streetText = (TextView) customDialog.findViewById(R.id.streetText);
        townText = (TextView) customDialog.findViewById(R.id.townText);
        cityText = (TextView) customDialog.findViewById(R.id.regionText);
        // Back presses and outside touches do not close the dialog, so the close icon below is the
        // only way the user can dismiss it.
        customDialog.setCancelable(false);
        customDialog.show();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

    }


    /**
     * Runs on every return to the activity. It recreates the dialog, refreshes the fix, adds the
     * incident marker if the map is ready, and reattaches all listeners and highlights. Because of
     * that order, the tile fields must be assigned before anything below uses them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the listener and highlight code further down, because that code
        // dereferences the tile fields this call assigns.
        showAlertDialog();
        // Fills currentlatitude and currentlongitude when a fix is available. The LatLng built in
        // the try block below depends on those values.
        GetCurretLoc();

        car_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 6.0 and later the runtime location permission is checked first. A
                // request is made only when both fine and coarse access are missing, and the
                // result comes back to onRequestPermissionsResult with request code 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(MapDataPhoneActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(MapDataPhoneActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MapDataPhoneActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    } else {
                        showLocationOnMap();
                    }
                } else {
                    showLocationOnMap();
                }

            }
        });

        // When no fix has ever been read, currentlatitude is still null, and unboxing it for
        // LatLng throws a NullPointerException. That drops control into the catch block, which
        // then checks whether any location provider is enabled.
        try {
            origin = new LatLng(currentlatitude, currentlongitude);
            dest = new LatLng(doublelatitude, doublelongitude);
            // Getting URL to the Google Directions API
            url = getDirectionsUrl(origin, dest);
            // The incident point, not the device point, is the position of this marker. Its title
            // falls back to the address when the stored name is empty or holds the text null.
            options.position(dest);
            if (location.equals("") || location == null || location.equalsIgnoreCase("null")) {
                options.title(address);
            } else
                options.title(location);


            // This icon stays on the shared options, so later device markers drawn by
            // displayStaticMapData carry the same icon unless showLocationOnMap resets it.
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon));
            // When onMapReady has not run yet, the incident marker is skipped for this resume, and
            // a later clear by any draw helper also removes it.
            if (map!=null)
            map.addMarker(options);

        } catch (Exception e) {

            //if GPS is not enable
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Both flags start false and each provider check has its own try, so a check that
            // throws counts as disabled and does not skip the other check.
            boolean gps_enabled = false;
            boolean network_enabled = false;

            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            // The settings prompt appears only when neither GPS nor network location is enabled.
            // Otherwise the failure is dropped without any message to the user.
            if (!gps_enabled && !network_enabled) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MapDataPhoneActivity.this);
                dialog.setMessage("Please enable GPS service");
                // The positive button opens the system location settings screen. Cancel only
                // closes the prompt.
                dialog.setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent myIntent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MapDataPhoneActivity.this.startActivity(myIntent);


                    }
                });
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.show();
            }
        }

        // The on-screen back button starts the chosen screen but does not finish this activity,
        // unlike onBackPressed, which calls super first.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkDeviceOrientation == true) {
                    Intent radioHome = new Intent(MapDataPhoneActivity.this, HomeActivity.class);
                    startActivity(radioHome);

                } else {
                    Intent incidentDetails = new Intent(MapDataPhoneActivity.this, ListOfCompany.class);
                    startActivity(incidentDetails);

                }



            }
        });

        // Opens the app's menu dialog with the company list held by the application object and two
        // empty strings as its other arguments.
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuOptionDialog showOptionDialog = new MenuOptionDialog(MapDataPhoneActivity.this, MyApplication.getInstance().getListOfCompany(), "", "");
                showOptionDialog.showProfileDetailsView();
            }
        });

        // Reloads all nine toggles from preferences so the tile highlights below match the values
        // stored by earlier sessions.
        isLocation = CustomSharedPreferences.getLocationEnable(this);
        isFireSupress = CustomSharedPreferences.getFirePressEnable(this);
        isControlPanel = CustomSharedPreferences.getControlPanelEnable(this);
        isHazmat = CustomSharedPreferences.getHazmatEnable(this);
        isWaterSupply = CustomSharedPreferences.getWaterEnable(this);
        isShuttOfs = CustomSharedPreferences.getShutoofsEnable(this);
        isCaution = CustomSharedPreferences.getCautionEnable(this);
        isAccess = CustomSharedPreferences.getAccessEnable(this);
        isAed = CustomSharedPreferences.getAedEnable(this);

        // The stored level picks which of the four level tiles gets the filled background and
        // white text. A value matching none of the four strings leaves the layout's default look
        // unchanged.
        String mapOn = CustomSharedPreferences.getMapOn(this);
        if(mapOn.equalsIgnoreCase("off")){
            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_left));
            offText.setTextColor(getResources().getColor(R.color.white));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

        }else if(mapOn.equalsIgnoreCase("town")){
            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
            townText.setTextColor(getResources().getColor(R.color.white));

        }else if(mapOn.equalsIgnoreCase("city")){
            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
            cityText.setTextColor(getResources().getColor(R.color.white));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

        }else if(mapOn.equalsIgnoreCase("street")){
            map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
            streetText.setTextColor(getResources().getColor(R.color.white));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

        }

        // Each group tile uses the header colour when its toggle is on and a transparent
        // background when it is off. The click handlers and getMapDataDisplay use the same colour
        // pair.
        if (isLocation) {
            locations.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isFireSupress) {
            fire_supression.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isControlPanel) {
            control_panel.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isHazmat) {
            hazmat.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isWaterSupply) {
            water_supply.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isShuttOfs) {
            shutoffs.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isCaution) {
            caution.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isAccess) {
            access.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isAed) {
            aed.setBackgroundColor(getResources().getColor(R.color.header));
        } else {
            aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // When a level other than off is stored, this counts the rows in map_data if the table
        // exists. The adapter is opened and closed around the check.
        if(!CustomSharedPreferences.getMapOn(MapDataPhoneActivity.this).equalsIgnoreCase(("off"))) {
            databaseAdapter.open();
            if (databaseAdapter.isTableExistsInDb("map_data")) {
                databaseAdapter.tableSize("map_data", "CommonName");
            }
            databaseAdapter.close();
        }

        // Toggle handler for group 1; the other eight group tiles follow the same steps with their
        // own group id and preference. The handler reads the stored flag, flips it, saves it and
        // recolours the tile. Markers cannot be removed by group, so turning a group off clears
        // the whole map and lets getMapDataDisplay redraw the groups still enabled. Turning a
        // group on only adds that group's markers on top of what is already shown.
        locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the preference instead of trusting the field, because the off level
                // handler can change the stored flags without touching these fields.
                isLocation = CustomSharedPreferences.getLocationEnable(MapDataPhoneActivity.this);

                if (isLocation) {
                    isLocation = false;
                    CustomSharedPreferences.setLocationEnable(isLocation, MapDataPhoneActivity.this);
                    locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    // A cached non-empty list avoids a database read. If the database also returns
                    // no rows for the group, the map is left uncleared, and the stale markers stay
                    // until the next redraw.
                    if (locationList != null && locationList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                         databaseAdapter.open();
                         // Group id 1 here matches case 1 of the icon switch in addMarkersToMap.
                         // getMapDataList closes the cursor before the adapter is closed.
                         Cursor cursor = databaseAdapter.getMapDataFromDb(1);
                        locationList = getMapDataList(cursor);
                        if (locationList != null && locationList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    // Enabling a group adds only its own markers and leaves the other groups'
                    // markers on the map.
                    isLocation = true;
                    CustomSharedPreferences.setLocationEnable(isLocation, MapDataPhoneActivity.this);
                    locations.setBackgroundColor(getResources().getColor(R.color.header));

                    if (locationList != null && locationList.size() > 0) {
                        addMarkersToMap(locationList, "location");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(1);
                        locationList = getMapDataList(cursor);
                        if (locationList != null && locationList.size() > 0) {
                            addMarkersToMap(locationList, "location");
                        }
                        databaseAdapter.close();
                    }
                }


            }
        });


        // Same toggle steps as the location tile, for group id 2, the fire suppression preference
        // and the firepress marker set.
        fire_supression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isFireSupress = CustomSharedPreferences.getFirePressEnable(MapDataPhoneActivity.this);

                if (isFireSupress) {
                    fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    isFireSupress = false;
                    CustomSharedPreferences.setFireSuppressEnable(isFireSupress, MapDataPhoneActivity.this);

                    if (fireSuppressList != null && fireSuppressList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(2);
                        fireSuppressList = getMapDataList(cursor);
                        if (fireSuppressList != null && fireSuppressList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                } else {
                    isFireSupress = true;
                    CustomSharedPreferences.setFireSuppressEnable(isFireSupress, MapDataPhoneActivity.this);
                    fire_supression.setBackgroundColor(getResources().getColor(R.color.header));

                    if (fireSuppressList != null && fireSuppressList.size() > 0) {
                        addMarkersToMap(fireSuppressList, "firepress");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(2);
                        fireSuppressList = getMapDataList(cursor);
                        if (fireSuppressList != null && fireSuppressList.size() > 0) {
                            addMarkersToMap(fireSuppressList, "firepress");
                        }
                        databaseAdapter.close();
                    }
                }


            }
        });

        // Same toggle steps as the location tile, for group id 3 and the control panel preference.
        control_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isControlPanel = CustomSharedPreferences.getControlPanelEnable(MapDataPhoneActivity.this);

                if (isControlPanel) {
                    isControlPanel = false;
                    CustomSharedPreferences.setControlPanelEnable(isControlPanel, MapDataPhoneActivity.this);
                    control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (controlPanelList != null && controlPanelList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(3);
                        controlPanelList = getMapDataList(cursor);
                        if (controlPanelList != null && controlPanelList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isControlPanel = true;
                    CustomSharedPreferences.setControlPanelEnable(isControlPanel, MapDataPhoneActivity.this);
                    control_panel.setBackgroundColor(getResources().getColor(R.color.header));

                    if (controlPanelList != null && controlPanelList.size() > 0) {
                        addMarkersToMap(controlPanelList, "controlpanel");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(3);
                        controlPanelList = getMapDataList(cursor);
                        if (controlPanelList != null && controlPanelList.size() > 0) {
                            addMarkersToMap(controlPanelList, "controlpanel");
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile, for group id 4 and the hazmat preference.
        hazmat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHazmat = CustomSharedPreferences.getHazmatEnable(MapDataPhoneActivity.this);

                if (isHazmat) {
                    isHazmat = false;
                    CustomSharedPreferences.setHazmatEnable(isHazmat, MapDataPhoneActivity.this);
                    hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (hazmatList != null && hazmatList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(4);
                        hazmatList = getMapDataList(cursor);
                        if (hazmatList != null && hazmatList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isHazmat = true;
                    CustomSharedPreferences.setHazmatEnable(isHazmat, MapDataPhoneActivity.this);
                    hazmat.setBackgroundColor(getResources().getColor(R.color.header));

                    if (hazmatList != null && hazmatList.size() > 0) {
                        addMarkersToMap(hazmatList, "hazmat");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(4);
                        hazmatList = getMapDataList(cursor);
                        if (hazmatList != null && hazmatList.size() > 0) {
                            addMarkersToMap(hazmatList, "hazmat");
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile for group id 5, except that enabling draws the
        // markers through WaterSupplyTask, which shows a progress dialog while the water supply
        // icons are added.
        water_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaterSupply = CustomSharedPreferences.getWaterEnable(MapDataPhoneActivity.this);

                if (isWaterSupply) {
                    isWaterSupply = false;
                    CustomSharedPreferences.setWaterEnable(isWaterSupply, MapDataPhoneActivity.this);
                    water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (watersupplyList != null && watersupplyList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(5);
                        watersupplyList = getMapDataList(cursor);
                        if (watersupplyList != null && watersupplyList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isWaterSupply = true;
                    CustomSharedPreferences.setWaterEnable(isWaterSupply, MapDataPhoneActivity.this);
                    water_supply.setBackgroundColor(getResources().getColor(R.color.header));

                    // Each enable creates a new task instance, because an AsyncTask can be
                    // executed only once.
                    if (watersupplyList != null && watersupplyList.size() > 0) {
                        WaterSupplyTask waterSupplyTask = new WaterSupplyTask();
                        waterSupplyTask.execute();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(5);
                        watersupplyList = getMapDataList(cursor);
                        if (watersupplyList != null && watersupplyList.size() > 0) {
                            WaterSupplyTask waterSupplyTask = new WaterSupplyTask();
                            waterSupplyTask.execute();
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile, for group id 6 and the shutoffs preference.
        shutoffs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShuttOfs = CustomSharedPreferences.getShutoofsEnable(MapDataPhoneActivity.this);

                if (isShuttOfs) {
                    isShuttOfs = false;
                    CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, MapDataPhoneActivity.this);
                    shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (shutoffsList != null && shutoffsList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(6);
                        shutoffsList = getMapDataList(cursor);
                        if (shutoffsList != null && shutoffsList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isShuttOfs = true;
                    CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, MapDataPhoneActivity.this);
                    shutoffs.setBackgroundColor(getResources().getColor(R.color.header));

                    if (shutoffsList != null && shutoffsList.size() > 0) {
                        addMarkersToMap(shutoffsList, "shutoffs");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(6);
                        shutoffsList = getMapDataList(cursor);
                        if (shutoffsList != null && shutoffsList.size() > 0) {
                            addMarkersToMap(shutoffsList, "shutoffs");
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile, for group id 7 and the caution preference.
        caution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCaution = CustomSharedPreferences.getCautionEnable(MapDataPhoneActivity.this);

                if (isCaution) {
                    isCaution = false;
                    CustomSharedPreferences.setCautionEnable(isCaution, MapDataPhoneActivity.this);
                    caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (cautionList != null && cautionList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(7);
                        cautionList = getMapDataList(cursor);
                        if (cautionList != null && cautionList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isCaution = true;
                    CustomSharedPreferences.setCautionEnable(isCaution, MapDataPhoneActivity.this);
                    caution.setBackgroundColor(getResources().getColor(R.color.header));

                    if (cautionList != null && cautionList.size() > 0) {
                        addMarkersToMap(cautionList, "caution");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(7);
                        cautionList = getMapDataList(cursor);
                        if (cautionList != null && cautionList.size() > 0) {
                            addMarkersToMap(cautionList, "caution");
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile, for group id 8 and the access preference.
        access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAccess = CustomSharedPreferences.getAccessEnable(MapDataPhoneActivity.this);

                if (isAccess) {
                    isAccess = false;
                    CustomSharedPreferences.setAccessEnable(isAccess, MapDataPhoneActivity.this);
                    access.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (accessList != null && accessList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(8);
                        accessList = getMapDataList(cursor);
                        if (accessList != null && accessList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isAccess = true;
                    CustomSharedPreferences.setAccessEnable(isAccess, MapDataPhoneActivity.this);
                    access.setBackgroundColor(getResources().getColor(R.color.header));

                    if (accessList != null && accessList.size() > 0) {
                        addMarkersToMap(accessList, "access");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(8);
                        accessList = getMapDataList(cursor);
                        if (accessList != null && accessList.size() > 0) {
                            addMarkersToMap(accessList, "access");
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same toggle steps as the location tile, for group id 9 and the AED preference.
        aed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAed = CustomSharedPreferences.getAedEnable(MapDataPhoneActivity.this);

                if (isAed) {
                    isAed = false;
                    CustomSharedPreferences.setAedEnable(isAed, MapDataPhoneActivity.this);
                    aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    if (aedList != null && aedList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(9);
                        aedList = getMapDataList(cursor);
                        if (aedList != null && aedList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isAed = true;
                    CustomSharedPreferences.setAedEnable(isAed, MapDataPhoneActivity.this);
                    aed.setBackgroundColor(getResources().getColor(R.color.header));

                    if (aedList != null && aedList.size() > 0) {
                        addMarkersToMap(aedList, "aed");
                    } else {

                         databaseAdapter.open();
                         Cursor cursor = databaseAdapter.getMapDataFromDb(9);
                        aedList = getMapDataList(cursor);
                        if (aedList != null && aedList.size() > 0) {
                            addMarkersToMap(aedList, "aed");
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Selects the street level. It first resets the map to the device marker and restyles the
        // four level tiles. Unlike the town and city handlers, it does not draw the stored rows
        // here; the camera listener draws them once zoom goes above 19.
        map_data_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // displayStaticMapData clears the map again itself, so this earlier clear only
                // matters for code that reads the map between the two calls.
                map.clear();
                displayStaticMapData();
                map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
                streetText.setTextColor(getResources().getColor(R.color.white));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

                // The previous level is read before the new one is saved. That branch decides
                // whether stored rows can be reused. After off, the table was deleted, so the
                // fetch runs without checking.
                if(!CustomSharedPreferences.getMapOn(MapDataPhoneActivity.this).equalsIgnoreCase("off")) {
                    CustomSharedPreferences.setMapOn("street",MapDataPhoneActivity.this);
                    databaseAdapter.open();
                    if (databaseAdapter.isTableExistsInDb("map_data")) {
                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");

                        // The download starts only when the table exists and holds no rows. When
                        // the table is missing, nothing is fetched on this path.
                        if (tableSize <= 0) {
                            new AsyncHttpGet_GetMapData().execute();
                        }
                    }
                    databaseAdapter.close();
                }else{
                    // The level is saved before the fetch, so the camera listener already uses the
                    // street thresholds while the download runs.
                    CustomSharedPreferences.setMapOn("street",MapDataPhoneActivity.this);
                    new AsyncHttpGet_GetMapData().execute();
                }

            }
        });

        // Selects the city level with the same steps as street, except that existing rows are
        // drawn at once through getMapDataDisplay instead of waiting for a zoom change.
        map_data_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clear();
                displayStaticMapData();
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
                cityText.setTextColor(getResources().getColor(R.color.white));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                if(!CustomSharedPreferences.getMapOn(MapDataPhoneActivity.this).equalsIgnoreCase("off")) {
                    CustomSharedPreferences.setMapOn("city",MapDataPhoneActivity.this);
                    databaseAdapter.open();
                    if (databaseAdapter.isTableExistsInDb("map_data")) {
                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");

                        // With rows present, the enabled groups are drawn immediately; with an
                        // empty table, they are downloaded and inserted, and AsyncTaskLoad redraws
                        // them when the insert succeeds.
                        if (tableSize > 0) {
                            getMapDataDisplay();
                        } else {
                            new AsyncHttpGet_GetMapData().execute();
                        } }databaseAdapter.close();
                }else{
                    CustomSharedPreferences.setMapOn("city",MapDataPhoneActivity.this);
                    new AsyncHttpGet_GetMapData().execute();
                }

            }
        });

        // Selects the town level. It restyles the tiles the same way as city and street, and draws
        // or fetches the data the same way as the city handler.
        map_data_town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clear();
                displayStaticMapData();
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
                townText.setTextColor(getResources().getColor(R.color.white));
                if(!CustomSharedPreferences.getMapOn(MapDataPhoneActivity.this).equalsIgnoreCase("off")) {
                    CustomSharedPreferences.setMapOn("town", MapDataPhoneActivity.this);
                    databaseAdapter.open();
                    if (databaseAdapter.isTableExistsInDb("map_data")) {
                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");

                        if (tableSize > 0) {
                            getMapDataDisplay();
                        } else {
                            new AsyncHttpGet_GetMapData().execute();
                        }
                    }
                    databaseAdapter.close();
                }else{
                    CustomSharedPreferences.setMapOn("town", MapDataPhoneActivity.this);
                    new AsyncHttpGet_GetMapData().execute();
                }
            }
        });

        // Turns all map data off. It stores the off level, switches all nine group flags off,
        // shows only the device marker, empties the cached lists and deletes the stored rows, so
        // the next level choice downloads everything again. The group tile colours are left as
        // they are until onResume or getMapDataDisplay recolours them.
        map_data_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_left));
                offText.setTextColor(getResources().getColor(R.color.white));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                // With off stored, the camera listener's off case does nothing, so zooming no
                // longer adds group markers.
                CustomSharedPreferences.setMapOn("off",MapDataPhoneActivity.this);
                // Only the stored flags are reset here. The in-memory toggle fields keep their old
                // values until a handler or getMapDataDisplay re-reads them.
                CustomSharedPreferences.setLocationEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setFireSuppressEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setControlPanelEnable(false,MapDataPhoneActivity.this);

                CustomSharedPreferences.setHazmatEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setWaterEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setShuttoffsEnable(false,MapDataPhoneActivity.this);

                CustomSharedPreferences.setCautionEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setAccessEnable(false,MapDataPhoneActivity.this);
                CustomSharedPreferences.setAedEnable(false,MapDataPhoneActivity.this);
                // displayStaticMapData clears the map and puts back only the device marker, when a
                // fix exists.
                map.clear();
                displayStaticMapData();

                // Empty lists are cleared but not set to null, so the size checks in the handlers
                // still treat them as needing a reload.
                if (locationList != null && locationList.size() > 0) {
                    locationList.clear();
                }

                if (fireSuppressList != null && fireSuppressList.size() > 0) {
                    fireSuppressList.clear();
                }

                if (controlPanelList != null && controlPanelList.size() > 0) {
                    controlPanelList.clear();
                }

                if (hazmatList != null && hazmatList.size() > 0) {
                    hazmatList.clear();
                }

                if (watersupplyList != null && watersupplyList.size() > 0) {
                    watersupplyList.clear();
                }

                if (shutoffsList != null && shutoffsList.size() > 0) {
                    shutoffsList.clear();
                }

                if (cautionList != null && cautionList.size() > 0) {
                    cautionList.clear();
                }

                if (accessList != null && accessList.size() > 0) {
                    accessList.clear();
                }

                if (aedList != null && aedList.size() > 0) {
                    aedList.clear();
                }

                // Deleting the rows forces the next street, town or city choice to fetch from the
                // server, either through the off branch or through the empty-table check.
                databaseAdapter.open();
                databaseAdapter.deleteMapDataFromDb();
                databaseAdapter.close();
            }
        });
    }

    /**
     * Redraws every enabled group. It re-reads all toggles, recolours the tiles, loads missing
     * lists from the database and queues their markers. The final displayStaticMapData clears the
     * map, but the group markers are added later in main-thread messages posted by addMarkersToMap
     * and WaterSupplyTask. For that reason they appear after the clear and are not lost. Because
     * of that clear, repeated calls from the camera listener also do not pile up duplicate
     * markers.
     */
    private void getMapDataDisplay() {

        // The preferences are the source for each flag, so changes made by the handlers or by the
        // off tile are seen here.
        isLocation = CustomSharedPreferences.getLocationEnable(this);
        isFireSupress = CustomSharedPreferences.getFirePressEnable(this);
        isControlPanel = CustomSharedPreferences.getControlPanelEnable(this);
        isHazmat = CustomSharedPreferences.getHazmatEnable(this);
        isWaterSupply = CustomSharedPreferences.getWaterEnable(this);
        isShuttOfs = CustomSharedPreferences.getShutoofsEnable(this);
        isCaution = CustomSharedPreferences.getCautionEnable(this);
        isAccess = CustomSharedPreferences.getAccessEnable(this);
        isAed = CustomSharedPreferences.getAedEnable(this);

        // For each group: an enabled group uses its cached list or loads its id from the database,
        // while a disabled group only gets a transparent tile.
        if (isLocation) {
            locations.setBackgroundColor(getResources().getColor(R.color.header));

            if (locationList != null && locationList.size() > 0) {
                addMarkersToMap(locationList, "location");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(1);
                locationList = getMapDataList(cursor);
                if (locationList != null && locationList.size() > 0) {
                    addMarkersToMap(locationList, "location");
                }
                databaseAdapter.close();
            }
        } else {
            locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isFireSupress) {
            fire_supression.setBackgroundColor(getResources().getColor(R.color.header));

            if (fireSuppressList != null && fireSuppressList.size() > 0) {
                addMarkersToMap(fireSuppressList, "firepress");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(2);
                fireSuppressList = getMapDataList(cursor);
                if (fireSuppressList != null && fireSuppressList.size() > 0) {
                    addMarkersToMap(fireSuppressList, "firepress");
                }
                databaseAdapter.close();
            }
        } else {
            fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isControlPanel) {
            control_panel.setBackgroundColor(getResources().getColor(R.color.header));

            if (controlPanelList != null && controlPanelList.size() > 0) {
                addMarkersToMap(controlPanelList, "controlpanel");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(3);
                controlPanelList = getMapDataList(cursor);
                if (controlPanelList != null && controlPanelList.size() > 0) {
                    addMarkersToMap(controlPanelList, "controlpanel");
                }
                databaseAdapter.close();
            }

        } else {
            control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // Water supply is handled before hazmat here, and its markers go through WaterSupplyTask
        // rather than addMarkersToMap. Both paths add their markers after this method returns.
        if (isWaterSupply) {
            water_supply.setBackgroundColor(getResources().getColor(R.color.header));

            if (watersupplyList != null && watersupplyList.size() > 0) {
                WaterSupplyTask waterSupplyTask = new WaterSupplyTask();
                waterSupplyTask.execute();
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(5);
                watersupplyList = getMapDataList(cursor);
                if (watersupplyList != null && watersupplyList.size() > 0) {
                    WaterSupplyTask waterSupplyTask = new WaterSupplyTask();
                    waterSupplyTask.execute();
                }
                databaseAdapter.close();
            }
        } else {
            water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isHazmat) {
            hazmat.setBackgroundColor(getResources().getColor(R.color.header));

            if (hazmatList != null && hazmatList.size() > 0) {
                addMarkersToMap(hazmatList, "hazmat");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(4);
                hazmatList = getMapDataList(cursor);
                if (hazmatList != null && hazmatList.size() > 0) {
                    addMarkersToMap(hazmatList, "hazmat");
                }
                databaseAdapter.close();
            }

        } else {
            hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isShuttOfs) {
            shutoffs.setBackgroundColor(getResources().getColor(R.color.header));

            if (shutoffsList != null && shutoffsList.size() > 0) {
                addMarkersToMap(shutoffsList, "shutoffs");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(6);
                shutoffsList = getMapDataList(cursor);
                if (shutoffsList != null && shutoffsList.size() > 0) {
                    addMarkersToMap(shutoffsList, "shutoffs");
                }
                databaseAdapter.close();
            }

        } else {
            shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isCaution) {
            caution.setBackgroundColor(getResources().getColor(R.color.header));

            if (cautionList != null && cautionList.size() > 0) {
                addMarkersToMap(cautionList, "caution");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(7);
                cautionList = getMapDataList(cursor);
                if (cautionList != null && cautionList.size() > 0) {
                    addMarkersToMap(cautionList, "caution");
                }
                databaseAdapter.close();
            }

        } else {
            caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isAccess) {
            access.setBackgroundColor(getResources().getColor(R.color.header));

            if (accessList != null && accessList.size() > 0) {
                addMarkersToMap(accessList, "access");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(8);
                accessList = getMapDataList(cursor);
                if (accessList != null && accessList.size() > 0) {
                    addMarkersToMap(accessList, "access");
                }
                databaseAdapter.close();
            }
        } else {
            access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (isAed) {
            aed.setBackgroundColor(getResources().getColor(R.color.header));

            if (aedList != null && aedList.size() > 0) {
                addMarkersToMap(aedList, "aed");
            } else {
                 databaseAdapter.open();
                 Cursor cursor = databaseAdapter.getMapDataFromDb(9);
                aedList = getMapDataList(cursor);
                if (aedList != null && aedList.size() > 0) {
                    addMarkersToMap(aedList, "aed");
                }
                databaseAdapter.close();
            }
        } else {
            aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // Runs last and clears the map right away. The marker additions queued above run
        // afterwards on the main thread and so survive this clear.
        displayStaticMapData();

    }

    /**
     * Clears everything and places the shared marker at the last device fix, titled with the
     * stored location. It needs map to be set; without a fix it only clears the map. The icon is
     * whatever an earlier call set on options, or the default marker if none
     * did.
     */
    private void displayStaticMapData() {
        map.clear();
        if (currentlatitude == null || currentlongitude == null) {
            return;
        }
        latLng = new LatLng(currentlatitude, currentlongitude);
        options.position(latLng);
        options.title(location);
        map.addMarker(options);
    }

    /**
     * Draws the cached water supply rows with a fixed water supply icon. A non-cancelable progress
     * dialog stays up from onPreExecute until all markers are added in onPostExecute on the main
     * thread.
     */
    private class WaterSupplyTask extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        /**
         * Runs on the main thread before the task body, so the dialog is on screen before the
         * marker loop starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MapDataPhoneActivity.this);
            pDialog.setTitle("Loading data");
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {


            return null;
        }

        /**
         * Reads watersupplyList at the time it runs. The caller fills that list before calling
         * execute, and the loop adds one marker per row, titled with its common name.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // Assumes watersupplyList is non-null. Both callers call execute only after checking
            // that the list is non-empty.
            for (int i = 0; i < watersupplyList.size(); i++) {
                MapDataModel mapDataModel = watersupplyList.get(i);
                MarkerOptions markerWaterSupply = new MarkerOptions();
                markerWaterSupply.position(new LatLng(mapDataModel.getLatitude(), mapDataModel.getLongitude()));
                markerWaterSupply.title(mapDataModel.getCommonName());
                markerWaterSupply.icon(BitmapDescriptorFactory.fromResource(R.drawable.watersupply_map));
                map.addMarker(markerWaterSupply);
            }

            // The dialog is dismissed only after every marker has been added.
            pDialog.dismiss();
        }
    }


    /**
     * Dismisses the shared dialog if it is showing and then drops the reference, so a second call
     * does nothing. Any exception during dismissal is swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Set to null even when the dialog was not showing, so a dialog that is already
                // hidden is not kept.
                progressDialog = null;
            }
        } catch (Exception localException) {
        }
    }


    /**
     * super finishes this activity first, and the chosen screen is started afterwards, so this
     * activity is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissProgressDialog();
        if (checkDeviceOrientation==true) {
            Intent radioHome = new Intent(MapDataPhoneActivity.this, HomeActivity.class);
            startActivity(radioHome);


        } else {
            Intent incidentDetails = new Intent(MapDataPhoneActivity.this, ListOfCompany.class);
            startActivity(incidentDetails);

        }

    }

    /**
     * Copies the tracker's fix into the boxed fields and their text forms only when the tracker
     * reports it can get a location. Otherwise the earlier values are kept, which on the first run
     * means null.
     */
    public void GetCurretLoc() {

        if (gps.canGetLocation()) {

            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();

            latitude = String.valueOf(currentlatitude);
            longitude = String.valueOf(currentlongitude);

        }

    }

    /**
     * Queues one marker per row, using an icon chosen by each row's group id. The new thread
     * immediately hands the work to the main thread through runOnUiThread. The effect is that the
     * markers are added after the caller's current main-thread work finishes, including any map
     * clear it does afterwards.
     */
    private void addMarkersToMap(final ArrayList<MapDataModel> mapDataList, final String markerType) {
        try {

            // runOnUiThread called from this background thread posts the runnable rather than
            // running it inline. That delay is what lets getMapDataDisplay clear first and add the
            // markers afterwards.
            Thread markerThread = new Thread() {
                public void run() {
                    try {


                        // Map objects must be changed on the main thread, so the loop runs inside
                        // this runnable.
                        runOnUiThread(new Runnable() {
                            public void run() {

                                isLoadingCompleted=false;

                                for (int i = 0; i < mapDataList.size(); i++) {
                                    MapDataModel mapDataModel = mapDataList.get(i);
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(new LatLng(mapDataModel.getLatitude(), mapDataModel.getLongitude()));
                                    markerOptions.title(mapDataModel.getCommonName());

                                    // Group ids 1 to 9 each map to their own icon. Any other id
                                    // matches no case, and that row gets the default marker icon.
                                    switch (mapDataModel.getGroupID()){

                                        case 1:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.locations_map));
                                            break;
                                        case 2:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.fire_supression_map));
                                            break;
                                        case 3:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.control_panel_map));
                                            break;
                                        case 4:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.hazmat_map));
                                            break;
                                        case 5:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.watersupply_map));
                                            break;
                                        case 6:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.shutoffs_map));
                                            break;
                                        case 7:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.caution_map));
                                            break;
                                        case 8:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.access_map));
                                            break;
                                        case 9:
                                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.aed_map));
                                            break;

                                    }
                                    map.addMarker(markerOptions);

                                }

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            markerThread.start();


        } catch (Exception ignore) {

        }

    }

    /**
     * Turns a cursor into a new list, reading columns 1 to 6 by position: common name, notes,
     * latitude, longitude, type id and group id. Column 0 is not read. The method returns an empty
     * list, never null, when there are no rows, and it closes the cursor, so callers must not read
     * from that cursor again.
     */
    private ArrayList<MapDataModel> getMapDataList(Cursor cursor) {
        String commonName;
        String notes;
        double latitude;
        double longitude;
        int typeID;
        int groupID;
        MapDataModel mapDataModel;
        ArrayList<MapDataModel> mapDataModelArrayList = new ArrayList<>();
        // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mapDataModel = new MapDataModel();
            // The positions depend on the column order of the query in getMapDataFromDb; a change
            // to that column order has to be matched here.
            commonName = cursor.getString(1);
            notes = cursor.getString(2);
            latitude = cursor.getDouble(3);
            longitude = cursor.getDouble(4);
            typeID = cursor.getInt(5);
            groupID = cursor.getInt(6);


            mapDataModel.setCommonName(commonName);
            mapDataModel.setNotes(notes);
            mapDataModel.setLatitude(latitude);
            mapDataModel.setLongitude(longitude);
            mapDataModel.setTypeID(typeID);
            mapDataModel.setGroupID(groupID);
            mapDataModelArrayList.add(mapDataModel);
            cursor.moveToNext();

        }

        // The cursor is closed here, before the caller closes the database adapter.
        cursor.close();

        Log.e("TAG", "mapDataModelArrayList: "+mapDataModelArrayList.size() );

        return mapDataModelArrayList;
    }


    /**
     * Builds a directions query from two points, in origin, destination, sensor order. For
     * example, origin 1.5,2.5 and destination 3.0,4.0 give the query
     * origin=1.5,2.5&destination=3.0,4.0&sensor=false. Each coordinate uses Java's default double
     * text, so 10 becomes 10.0.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // The sensor parameter is a fixed part of the query string and does not depend on the
        // inputs.
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }


    //get current location
    private void showLocationOnMap() {

        // check if GPS enabled
        if (gps.canGetLocation()) {

            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();


        } else {
            // GPS or Network is not enabled, ask user to enable it in settings
            gps.showSettingsAlert();
        }

        // Without a new fix, the settings alert is shown and the marker uses the coordinates from
        // the last successful read. If no fix was ever read, nothing is drawn. The camera is
        // centred on the marker at zoom 14.
        if (currentlatitude == null || currentlongitude == null) {
            return;
        }
        LatLng latLng = new LatLng(currentlatitude, currentlongitude);

        options.position(latLng);
        options.title(location);
        // Resetting the icon here also changes the icon that later displayStaticMapData markers
        // get, because options is shared.
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon));
        map.addMarker(options);
        // Zoom 14 is below all three level thresholds in onMapReady. With a level stored, the
        // camera listener therefore clears the map and leaves only the device marker after this
        // move.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));


    }


    /**
     * Handles the permission request made by the car icon tap. Only request code 1 is handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Only the first result is checked, because the request asks for fine location
                // alone. An empty result array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    showLocationOnMap();

                } else {


                    Toast.makeText(this, "You need to grant location permission",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Returning false tells the map that the click was not consumed, so the map's default marker
     * behaviour still runs.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Stores the map and installs a camera listener that shows or hides the group markers based on
     * zoom and the stored level. After this runs, the click handlers can use map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Fires on every camera change, including moveCamera in showLocationOnMap. Each call above
        // a threshold redraws through getMapDataDisplay, which may read the database for groups
        // whose cache is empty.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                float zoom = cameraPosition.zoom;
                Log.e("zoom level....", zoom+"");
                String mapOn = CustomSharedPreferences.getMapOn(MapDataPhoneActivity.this);
                // Thresholds are city 15, town 17 and street 19. With city at zoom 14.2, the map
                // is cleared to the device marker; at zoom 16, the enabled groups are redrawn; at
                // exactly 15, neither branch runs and the map stays as it is. A stored value other
                // than the four cases does nothing.
                switch (mapOn){

                    case "off":
                        break;

                    case "city":
                        if(zoom<15){
                            map.clear();
                            displayStaticMapData();
                        }else if(zoom>15) {
                            getMapDataDisplay();
                        }
                        break;

                    case "town":
                        if(zoom<17){
                            map.clear();
                            displayStaticMapData();
                        }else if(zoom>17) {
                            getMapDataDisplay();
                        }
                        break;

                    case "street":
                        if(zoom<19){
                            map.clear();
                            displayStaticMapData();
                        }else if(zoom>19) {
                            getMapDataDisplay();
                        }
                        break;


                }
            }
        });

    }

    /**
     * Hands the raw response body to a new insert task. An empty or null body is reported as an
     * error inside that task.
     */
    private void loadMapDataToDb(String result) {
        AsyncTaskLoad asyncTaskLoad = new AsyncTaskLoad(result);
        asyncTaskLoad.execute();
    }


    /**
     * Parses the downloaded JSON and inserts every element of its Result array into map_data
     * within one transaction, with a horizontal progress dialog shown meanwhile. On success it
     * shows a toast and redraws the enabled groups.
     */
    private class AsyncTaskLoad extends AsyncTask<Void, Integer, Void> {

        int jumpTime = 0;
        int totalProgressTime = 1;
        ProgressDialog progressBar;
        String result;
        /**
         * Set on the empty-body path and the exception path, so onPostExecute shows no success
         * toast and does not redraw.
         */
        boolean loadFailed = false;

        /**
         * Keeps the response body for doInBackground. A new instance is created for each load.
         */
        public AsyncTaskLoad(String result) {
            this.result = result;
        }

        /**
         * Shows a non-cancelable horizontal bar starting at 0, so the user cannot leave the screen
         * while the rows are inserted.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar = new ProgressDialog(MapDataPhoneActivity.this);
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setTitle("Inserting data");
            progressBar.setCancelable(false);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
            progressBar.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null or empty body skips all database work and takes the error path at the end of
            // this method.
            if (result != null && !result.equalsIgnoreCase("")) {
                int i = 0;


                // The adapter is opened around the load and closed in the finally block, alongside
                // the separate helper that does the writing.
                databaseAdapter.open();
                SQLiteDatabase mDb = null;
                DatabaseAdapter.DatabaseHelper mDbHelper = null;

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("Result");

                    // The progress step is the row count divided by 100, with integer division.
                    // With 1000 rows the step is 10, and the bar reaches 99 at row 990. With fewer
                    // than 100 rows the step is 0, so the bar moves up by one for every row.
                    int processData = jsonArray.length() / 100;
                    int progressCount = 1;

                    // Writes go through a separate helper and its writable database, which is
                    // closed in the finally block.
                    mDbHelper = new DatabaseAdapter.DatabaseHelper(MapDataPhoneActivity.this);
                    mDb = mDbHelper.getWritableDatabase();

                    // One transaction covers all rows, so the inserts are committed together or
                    // not at all. It also avoids a separate commit for each row.
                    mDb.beginTransaction();

                    // The statement is compiled once and reused for every row, with clearBindings
                    // between rows.
                    SQLiteStatement mapDataInsertStmt = mDb.compileStatement("INSERT INTO map_data" + " (CommonName, Notes,Latitude,Longitude,TypeID,GroupID) VALUES (?,?,?,?,?,?)");

                    for (i = 0; i < jsonArray.length(); i++) {

                        // advance the progress bar once per hundredth of the rows
                        if (i >= processData && processData <= jsonArray.length()) {
                            progressBar.setProgress(progressCount);
                            processData += jsonArray.length() / 100;
                            progressCount++;
                        }
                        // Each array element is converted to its JSON text and parsed into a
                        // model, whose fields fill the six placeholders in column order.
                        MapDataModel mapDataModel = new MapDataModel(jsonArray.getString(i));
                        mapDataInsertStmt.bindString(1, mapDataModel.getCommonName());
                        mapDataInsertStmt.bindString(2, mapDataModel.getNotes());
                        mapDataInsertStmt.bindDouble(3,Double.valueOf(mapDataModel.getLatitude()));
                        mapDataInsertStmt.bindDouble(4, mapDataModel.getLongitude());
                        // The type and group ids are bound as text, while latitude and longitude
                        // are bound as doubles.
                        mapDataInsertStmt.bindString(5, String.valueOf(mapDataModel.getTypeID()));
                        mapDataInsertStmt.bindString(6, String.valueOf(mapDataModel.getGroupID()));


                        mapDataInsertStmt.execute();
                        mapDataInsertStmt.clearBindings();
                        totalProgressTime++;

                    }


                    // Marks the batch as successful before ending it, so the inserts are
                    // committed. If any earlier row throws, this line is skipped and the batch is
                    // rolled back.
                    mDb.setTransactionSuccessful();
                    mDb.endTransaction();

                } catch (Exception result) {
                    // Any parse or database error ends the loop. The rows inserted so far are
                    // rolled back in the finally block, and a toast is shown on the main thread.
                    System.out.println("database exception is..." + result.getMessage());
                    loadFailed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MapDataPhoneActivity.this, "Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                    });
                } finally {
                    // Ends the transaction only if it is still open, which happens after an
                    // exception. On success the transaction has already been ended, so it is not
                    // ended twice.
                    if (mDb != null && mDb.inTransaction()) {
                        mDb.endTransaction();
                    }
                    if (mDbHelper != null) {
                        mDbHelper.close();
                    }
                    // The adapter is closed on both the success and failure paths.
                    databaseAdapter.close();
                }

            } else {
                // With no body to load, the failure flag is set and an error toast is posted to
                // the main thread, because this code runs in the background.
                loadFailed = true;
                progressBar.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MapDataPhoneActivity.this, "Error Occurred", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(progress[0]);
        }

        /**
         * Always dismisses the bar. Only a successful load shows the success toast and redraws the
         * enabled groups from the newly stored rows.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.dismiss();
            if (loadFailed) {
                return;
            }
            Toast.makeText(MapDataPhoneActivity.this, "Success", Toast.LENGTH_SHORT).show();
            // The redraw reads the new rows for any group whose cached list is empty, such as
            // after the off tile cleared the lists.
            getMapDataDisplay();

        }
    }

    /**
     * Reads the stream to the end and joins the lines with the line breaks removed. For a JSON
     * body, line breaks between tokens do not change the parsed result.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String result = "";
        String line = "";
        try {
            // readLine returns null at the end of the stream, which ends the loop. An empty stream
            // returns an empty string.
            while ((line = bufferedReader.readLine()) != null) {
                result += line;
            }
        } finally {
            // Closes the stream even when reading throws, and the exception still reaches the
            // caller.
            inputStream.close();
        }
        return result;

    }

    /**
     * Sends a GET request for all map data with identifying headers, then passes the body to
     * loadMapDataToDb. A progress dialog is shown during the request.
     */
    private class AsyncHttpGet_GetMapData extends AsyncTask<String, String, String> {


        ProgressDialog progressDialog;
        /**
         * Starts empty, so a non-200 status or any exception leaves an empty body, which
         * AsyncTaskLoad reports as an error.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MapDataPhoneActivity.this);
            progressDialog.setTitle("Loading data");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Runs off the main thread. Every exception, including network and I/O failures, is caught
         * here, and the method then returns the empty result.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                URL url = new URL(
                        "https://mobile.mapservice.example/api/mapdata/getmapdata");

                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();


                urlConnection.setDoInput(true);
                // The user id and device id come from preferences, and each is sent as its own
                // request header with the auth key.
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getUserId(MapDataPhoneActivity.this));
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getUserDeviceID(MapDataPhoneActivity.this.getApplicationContext()));
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");


                urlConnection.setRequestMethod("GET");
                // Only status 200 leads to reading the body. Any other code returns the empty
                // result without reading the error stream.
                int statuscode = urlConnection.getResponseCode();
                if (statuscode == 200) {

                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
            }
            return result;
        }

        /**
         * Runs on the main thread. It dismisses the dialog and starts the insert task whether or
         * not the request succeeded.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);


            progressDialog.dismiss();
            // Passes the task's own result field, which holds the same value as response.
            loadMapDataToDb(result);

        }
    }
}
