/*
 * Shows a Google map centred on a stored point and overlays markers for nine categories of map
 * points kept in a local SQLite table named map_data. Each category toggle and the
 * off/street/town/city level are saved in CustomSharedPreferences, and every redraw reads them
 * back from there. After the first database query, each category's rows are cached in a list
 * field. Choosing a level when no rows are stored starts a chain: AsyncHttpGet_GetMapData
 * downloads the data, AsyncTaskLoad inserts it in one transaction, and getMapDataDisplay redraws.
 * The map field is set only in onMapReady, and camera changes pass through adjustMapLevel, whose
 * isLoadMap flag decides when the zoom thresholds apply.
 */
package com.welnevan.mobile.fragments;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.R;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.MapDataModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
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
 * The map field stays null until the asynchronous onMapReady callback fires, yet most handlers and
 * helpers call map.clear() or map.addMarker() directly, so they depend on that callback having
 * run. Views are bound in onCreateView and most listeners are attached in onResume, so each later
 * onResume sets fresh listeners that replace the earlier ones.
 */
public class MapPhoneFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Activity captured in onCreateView; displayStaticMapData reads the stored map level through
     * it.
     */
    private Activity context;
    GoogleMap map;
    MapView mapView;
    /**
     * One MarkerOptions instance is shared by displayStaticMapData and showLocationOnMap. Both set
     * position, icon and title again before adding a marker, so none of the earlier values carry
     * into the new marker.
     */
    MarkerOptions options = new MarkerOptions();
    /**
     * Copied from preferences in onCreateView; location is also used as the marker title, and the
     * location label is hidden when it is empty or the literal text "null".
     */
    String location = "", nature = "", address = "";
    TextView showlocation, showaddress, locationsText, fireSuppressionText, controlPanelText, hazmatText, waterSupplyText, shutoffsText, cautionText, accessText, aedText, cityText, townText, streetText, offText;
    LatLng latLng, dest, origin;


    /**
     * Stored point parsed from preference strings in onCreateView; the fixed marker is placed here
     * and the default camera target is taken from it.
     */
    Double doublelatitude = 0.0, doublelongitude = 0.0;
    GPSTracker gps;
    /**
     * Last device fix, written by GetCurretLoc and showLocationOnMap; null until the tracker first
     * reports that it can get a location. latitude and longitude below hold the same values as
     * text.
     */
    Double currentlatitude, currentlongitude;
    String latitude, longitude;

    LinearLayout parent_layout,locations, fire_supression, control_panel, hazmat, water_supply, shutoffs, caution, access, aed, map_data_off, map_data_street, map_data_town, map_data_city;
    ImageView car_icon, closeIcon;
    DatabaseAdapter databaseAdapter;
    ProgressDialog progressDialog = null;

    String url;
    /**
     * Zoom last reported by the camera-change listener; together with destLatLng it lets
     * displayStaticMapData put the camera back where the user left it after a redraw.
     */
    float destZoomLevel;

    ImageView imageViewMenu,backbtn;
    boolean checkDeviceOrientation = false;
    Dialog customDialog = null;
    TextView actionbar;
    LinearLayout header_layout;


    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    /**
     * Per-category caches filled by getMapDataList from database ids 1 to 9, in the order
     * location, fire suppression, control panel, hazmat, water supply, shutoffs, caution, access,
     * aed. A null or empty list is queried again on the next redraw. A non-empty list is reused as
     * is, so rows inserted later stay unseen until the off button empties the list.
     */
    ArrayList<MapDataModel> locationList = null, fireSuppressList = null, controlPanelList = null, hazmatList = null, watersupplyList = null, shutoffsList = null, cautionList = null, accessList = null, aedList = null;
    /**
     * The category flags mirror preferences and are re-read before use. isLoadMap gates two
     * things. adjustMapLevel applies thresholds only when it is true and then resets it.
     * displayStaticMapData moves the camera only when it is false.
     */
    boolean isLocation = true, isFireSupress, isControlPanel, isHazmat, isWaterSupply, isShuttOfs, isCaution, isAccess, isAed, isLoadMap = false,isLoadingCompleted = false;
    View rootView;

    /**
     * Last camera target from the camera-change listener. Until the camera first changes it is
     * null, and displayStaticMapData then falls back to the stored point at zoom 15.
     */
    LatLng destLatLng = null;


    /**
     * Inflates the layout, binds the views, loads the stored name, address and coordinates, and
     * starts the asynchronous map load. The "from" argument then chooses between the data-layer
     * panel and the map view. Only the close icon gets its listener here; onResume attaches the
     * rest.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_phone_layout, container, false);
        context = getActivity();
        showlocation = rootView.findViewById(R.id.location);
        showaddress = rootView.findViewById(R.id.address);
        locationsText = rootView.findViewById(R.id.locationText);
        fireSuppressionText = rootView.findViewById(R.id.fire_supressionText);
        controlPanelText = rootView.findViewById(R.id.control_panelText);
        hazmatText = rootView.findViewById(R.id.hazmat_text);
        waterSupplyText = rootView.findViewById(R.id.water_supplyText);
        shutoffsText = rootView.findViewById(R.id.shutoffs_Text);
        cautionText = rootView.findViewById(R.id.caution_Text);
        accessText = rootView.findViewById(R.id.access_Text);
        aedText = rootView.findViewById(R.id.aed_Text);
        gps = new GPSTracker(getActivity());
        header_layout = rootView.findViewById(R.id.header_layout);
        header_layout.setVisibility(View.GONE);
        mapView = rootView.findViewById(R.id.mapview);

        // MapView needs the host lifecycle forwarded. onCreate must run before getMapAsync, and
        // onPause, onResume, onDestroy and onLowMemory below forward the rest.
        mapView.onCreate(savedInstanceState);


        // getMapAsync returns at once, and onMapReady arrives later on the UI thread, so map is
        // still null when this method returns.
        mapView.getMapAsync(this);

        car_icon = rootView.findViewById(R.id.car_icon);
        closeIcon = rootView.findViewById(R.id.closeImage);
        locations = rootView.findViewById(R.id.locations);
        fire_supression = rootView.findViewById(R.id.fire_supression);
        control_panel = rootView.findViewById(R.id.control_panel);
        hazmat = rootView.findViewById(R.id.hazmat);
        water_supply = rootView.findViewById(R.id.water_supply);
        shutoffs = rootView.findViewById(R.id.shutoffs);
        caution = rootView.findViewById(R.id.caution);
        access = rootView.findViewById(R.id.access);
        aed = rootView.findViewById(R.id.aed);
        map_data_off = rootView.findViewById(R.id.map_data_off);
        map_data_street = rootView.findViewById(R.id.map_data_street);
        map_data_town = rootView.findViewById(R.id.map_data_town);
        map_data_city = rootView.findViewById(R.id.map_data_region);
        offText = rootView.findViewById(R.id.offText);
        streetText = rootView.findViewById(R.id.streetText);
        townText = rootView.findViewById(R.id.townText);
        cityText = rootView.findViewById(R.id.regionText);
        parent_layout = rootView.findViewById(R.id.parent_layout);

        location = CustomSharedPreferences.getLocation(getActivity());
        address = CustomSharedPreferences.getAddress(getActivity());
        nature = CustomSharedPreferences.getNature(getActivity());
        // Double.valueOf throws when the stored latitude or longitude text is not a parsable
        // number, so these preferences must hold numeric strings before the fragment is created.
        doublelatitude = Double.valueOf(CustomSharedPreferences.getLatitude(getActivity()));
        doublelongitude = Double.valueOf(CustomSharedPreferences.getLongitude(getActivity()));


        showlocation.setText(location);
        showaddress.setText(address);
        databaseAdapter = new DatabaseAdapter(getActivity());

        // The fragment must be created with arguments containing a "from" string, because both
        // getArguments() and getString are dereferenced directly.
        Bundle bundle = getArguments();
        String from = bundle.getString("from");

        // "4" opens the data-layer panel over a hidden map, and "5" opens the map with the car
        // icon. Any other value keeps the visibilities set in the layout.
        if (from.equalsIgnoreCase("4")) {

            parent_layout.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            showlocation.setVisibility(View.GONE);
            showaddress.setVisibility(View.GONE);
            car_icon.setVisibility(View.GONE);

        } else if (from.equalsIgnoreCase("5")) {

            parent_layout.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            showaddress.setVisibility(View.VISIBLE);
            car_icon.setVisibility(View.VISIBLE);

            // The location label is shown only for a real name; an empty string or the text "null"
            // hides it.
            if (!location.equals("") && location != null && location.length() != 0 && !location.equalsIgnoreCase("null")) {
                showlocation.setVisibility(View.VISIBLE);
                showlocation.setText(location);

            } else {
                showlocation.setVisibility(View.GONE);
            }

        }

        // Closing the panel returns to the map view under the same visibility rules as the "5"
        // case, then redraws the fixed marker.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent_layout.setVisibility(View.GONE);
                mapView.setVisibility(View.VISIBLE);

                if (!location.equals("") && location != null && location.length() != 0 && !location.equalsIgnoreCase("null")) {
                    showlocation.setVisibility(View.VISIBLE);
                    showlocation.setText(location);

                } else {
                    showlocation.setVisibility(View.GONE);
                }

                showaddress.setVisibility(View.VISIBLE);
                car_icon.setVisibility(View.VISIBLE);

                // This redraw dereferences map, so the close icon works only after onMapReady has
                // delivered the GoogleMap.
                displayStaticMapData();

            }
        });


        return rootView;
    }


    /**
     * From here on map is usable; the first fixed-marker draw and the camera listener both depend
     * on it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;


        // setMyLocationEnabled throws SecurityException when location permission has not been
        // granted. Catching it lets the rest of the setup continue with the my-location layer off.
        // The built-in my-location button is hidden; centring on the device is done through the
        // car icon and showLocationOnMap.
        try {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(false);
        } catch (SecurityException ex) {
            Log.e("TAG", "onMapReady: " + ex);

        }

        // The listener fires for user gestures and also for the moveCamera calls made in this
        // class. It records the target and zoom in destLatLng and destZoomLevel so that later
        // redraws restore the same view. It then lets adjustMapLevel decide whether to show or
        // hide the point markers.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                float zoom = cameraPosition.zoom;
                destZoomLevel = cameraPosition.zoom;
                destLatLng = cameraPosition.target;
                Log.e("zoom level....", zoom + "");
                adjustMapLevel(zoom, isLoadMap);
            }
        });

        // First draw: fixed marker at the stored point and the initial camera position.
        displayStaticMapData();
    }


    /**
     * Applies the zoom thresholds of the stored map level, but only when called with isLoad true;
     * that call acts and then clears isLoadMap, while a call with false just sets isLoadMap. Below
     * the threshold the map goes back to the fixed marker alone, and above it getMapDataDisplay
     * draws the enabled categories. Example: level city at zoom 15.2 draws points, and at zoom
     * 14.0 shows only the fixed marker.
     */
    private void adjustMapLevel(float zoom, boolean isLoad) {
        Log.e("TAG", "adjustMapLevel: " + zoom);
        if (isLoad) {

            switch (CustomSharedPreferences.getMapOn(getActivity())) {
                // City uses 14 as its boundary, town 17 and street 19. At exactly 17 for town or
                // 19 for street, neither branch runs. "off" and any unrecognised value match no
                // case.
                case "city":
                    if (zoom <= 14) {
                        map.clear();
                        // This runs while isLoadMap is still true, so displayStaticMapData redraws
                        // the fixed marker without moving the camera, which would otherwise fire
                        // another camera change.
                        displayStaticMapData();
                    } else if (zoom > 14) {
                        getMapDataDisplay();
                    }
                    break;
                case "town":
                    if (zoom < 17) {
                        map.clear();
                        displayStaticMapData();
                    } else if (zoom > 17) {
                        getMapDataDisplay();
                    }
                    break;
                case "street":
                    if (zoom < 19) {
                        map.clear();
                        displayStaticMapData();
                    } else if (zoom > 19) {
                        getMapDataDisplay();
                    }
                    break;
            }

            // The reset means the next camera change only re-arms the flag. displayStaticMapData
            // and showLocationOnMap set the flag to true before their own moves at city level, so
            // that their move is acted on.
            isLoadMap = false;
        } else {
            isLoadMap = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Refreshes the current fix, wires every click handler, redraws the fixed marker, and repaints
     * the category toggles and level selector from preferences. The screen therefore matches
     * values changed while the fragment was paused. map is assigned only in onMapReady, which can
     * arrive after the first onResume, so the redraw sits inside a try.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        GetCurretLoc();
        car_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runtime permission checks apply from API 23. Fine location is requested only
                // when neither fine nor coarse location is granted, and the answer returns through
                // onRequestPermissionsResult with request code 1. Below API 23 the location is
                // shown directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    } else {
                        showLocationOnMap();
                    }
                } else {
                    showLocationOnMap();
                }
            }
        });


        // Any exception from the redraw leads into the provider check below, including the
        // NullPointerException from map.clear() before onMapReady. The dialog appears only when
        // both GPS and network location are off.
        try {

            displayStaticMapData();

        } catch (Exception ex) {

            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);


            boolean gps_enabled = false;
            boolean network_enabled = false;

            // isProviderEnabled is guarded separately for each provider, so a failure on one
            // leaves that flag false and the other is still checked.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex1) {
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex1) {
            }

            if (!gps_enabled && !network_enabled) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage("Please enable GPS service");
                // "Go to settings" opens the system location settings screen; "Cancel" only closes
                // the dialog.
                dialog.setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
                dialog.show();
            }

        }


        // Toggle states are reloaded from preferences, where the click handlers and the off button
        // write them.
        isLocation = CustomSharedPreferences.getLocationEnable(getActivity());
        isFireSupress = CustomSharedPreferences.getFirePressEnable(getActivity());
        isControlPanel = CustomSharedPreferences.getControlPanelEnable(getActivity());
        isHazmat = CustomSharedPreferences.getHazmatEnable(getActivity());
        isWaterSupply = CustomSharedPreferences.getWaterEnable(getActivity());
        isShuttOfs = CustomSharedPreferences.getShutoofsEnable(getActivity());
        isCaution = CustomSharedPreferences.getCautionEnable(getActivity());
        isAccess = CustomSharedPreferences.getAccessEnable(getActivity());
        isAed = CustomSharedPreferences.getAedEnable(getActivity());


        String mapOn = CustomSharedPreferences.getMapOn(getActivity());

        // Highlights the stored level in the four-way selector. The chosen segment gets white text
        // and its selected drawable, and the others get mapdata_text_color with their plain
        // drawables. A stored value other than off, town, city or street leaves the selector as
        // inflated.
        if (mapOn.equalsIgnoreCase("off")) {
            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_left));
            offText.setTextColor(getResources().getColor(R.color.white));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

        } else if (mapOn.equalsIgnoreCase("town")) {
            //streetText, offText, cityText, townText
            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
            townText.setTextColor(getResources().getColor(R.color.white));

        } else if (mapOn.equalsIgnoreCase("city")) {

            map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
            cityText.setTextColor(getResources().getColor(R.color.white));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));


        } else if (mapOn.equalsIgnoreCase("street")) {
            //streetText, offText, cityText, townText
            map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
            streetText.setTextColor(getResources().getColor(R.color.white));
            map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
            offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
            cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
            map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
            townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
        }


        // Each of the nine toggles is painted on (blue_background, white text) or off
        // (transparent, black text) according to its flag. getMapDataDisplay repeats the same
        // painting on every redraw.
        if (isLocation) {
            locations.setBackground(getResources().getDrawable(R.drawable.blue_background));
            locationsText.setTextColor(getResources().getColor(R.color.white));
        } else {

            locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            locationsText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isFireSupress) {
            fire_supression.setBackground(getResources().getDrawable(R.drawable.blue_background));
            fireSuppressionText.setTextColor(getResources().getColor(R.color.white));
        } else {
            fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            fireSuppressionText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isControlPanel) {
            control_panel.setBackground(getResources().getDrawable(R.drawable.blue_background));
            controlPanelText.setTextColor(getResources().getColor(R.color.white));
        } else {
            control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            controlPanelText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isHazmat) {
            hazmat.setBackground(getResources().getDrawable(R.drawable.blue_background));
            hazmatText.setTextColor(getResources().getColor(R.color.white));
        } else {
            hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            hazmatText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isWaterSupply) {
            water_supply.setBackground(getResources().getDrawable(R.drawable.blue_background));
            waterSupplyText.setTextColor(getResources().getColor(R.color.white));
        } else {
            water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            waterSupplyText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isShuttOfs) {
            shutoffs.setBackground(getResources().getDrawable(R.drawable.blue_background));
            shutoffsText.setTextColor(getResources().getColor(R.color.white));
        } else {
            shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            shutoffsText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isCaution) {
            caution.setBackground(getResources().getDrawable(R.drawable.blue_background));
            cautionText.setTextColor(getResources().getColor(R.color.white));
        } else {
            caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            cautionText.setTextColor(getResources().getColor(R.color.black));
        }


        if (isAccess) {
            access.setBackground(getResources().getDrawable(R.drawable.blue_background));
            accessText.setTextColor(getResources().getColor(R.color.white));
        } else {
            access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            accessText.setTextColor(getResources().getColor(R.color.black));
        }


        if (isAed) {
            aed.setBackground(getResources().getDrawable(R.drawable.blue_background));
            aedText.setTextColor(getResources().getColor(R.color.white));
        } else {
            aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            aedText.setTextColor(getResources().getColor(R.color.black));
        }

        if (!mapOn.equalsIgnoreCase("off")) {
            databaseAdapter.open();
            if (databaseAdapter.isTableExistsInDb("map_data")) {
                int tableSize = databaseAdapter.tableSize("map_data", "CommonName");
            }
            databaseAdapter.close();
        }

        // Every category handler follows the same pattern: read the stored flag, flip it, save it,
        // repaint the toggle, then redraw. If the cache holds rows, the map is cleared and
        // getMapDataDisplay redraws all enabled categories. Otherwise this category's rows (id 1
        // here) are loaded and cached first, and if none come back the map is left as it was. Both
        // branches load rows, so even a category being switched off gets its cache filled.
        locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Reading preferences rather than the field keeps the handler in step with the off
                // button, which writes all flags false to preferences without touching the fields.
                isLocation = CustomSharedPreferences.getLocationEnable(getActivity());
                if (isLocation) {
                    isLocation = false;
                    CustomSharedPreferences.setLocationEnable(isLocation, getActivity());
                    locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    locationsText.setTextColor(getResources().getColor(R.color.black));

                    if (locationList != null && locationList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(1);
                        locationList = getMapDataList(mapDataFromDb);
                        if (locationList != null && locationList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                } else {
                    isLocation = true;
                    CustomSharedPreferences.setLocationEnable(isLocation, getActivity());
                    locations.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    locationsText.setTextColor(getResources().getColor(R.color.white));

                    if (locationList != null && locationList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(1);
                        locationList = getMapDataList(mapDataFromDb);
                        if (locationList != null && locationList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }

            }
        });

        // Same pattern as the location toggle, using database id 2 and fireSuppressList.
        fire_supression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFireSupress = CustomSharedPreferences.getFirePressEnable(getActivity());
                if (isFireSupress) {

                    fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    fireSuppressionText.setTextColor(getResources().getColor(R.color.black));
                    isFireSupress = false;
                    CustomSharedPreferences.setFireSuppressEnable(isFireSupress, getActivity());

                    if (fireSuppressList != null && fireSuppressList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(2);
                        fireSuppressList = getMapDataList(mapDataFromDb);
                        if (fireSuppressList != null && fireSuppressList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();

                    }
                } else {
                    isFireSupress = true;
                    CustomSharedPreferences.setFireSuppressEnable(isFireSupress, getActivity());
                    fire_supression.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    fireSuppressionText.setTextColor(getResources().getColor(R.color.white));

                    if (fireSuppressList != null && fireSuppressList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(2);
                        fireSuppressList = getMapDataList(mapDataFromDb);
                        if (fireSuppressList != null && fireSuppressList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 3 and controlPanelList, except at the end of the enabling branch.
        control_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isControlPanel = CustomSharedPreferences.getControlPanelEnable(getActivity());

                if (isControlPanel) {
                    isControlPanel = false;
                    CustomSharedPreferences.setControlPanelEnable(isControlPanel, getActivity());
                    control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    controlPanelText.setTextColor(getResources().getColor(R.color.black));
                    if (controlPanelList != null && controlPanelList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(3);
                        controlPanelList = getMapDataList(mapDataFromDb);
                        if (controlPanelList != null && controlPanelList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();

                    }
                } else {
                    isControlPanel = true;
                    CustomSharedPreferences.setControlPanelEnable(isControlPanel, getActivity());
                    control_panel.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    controlPanelText.setTextColor(getResources().getColor(R.color.white));

                    if (controlPanelList != null && controlPanelList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(3);
                        controlPanelList = getMapDataList(mapDataFromDb);
                        // Here getMapDataDisplay runs whether or not rows came back, so enabling
                        // with an empty result still redraws the other enabled categories. The map
                        // is still cleared, by the displayStaticMapData call that ends that
                        // redraw.
                        if (controlPanelList != null && controlPanelList.size() > 0) {
                            map.clear();
                        }
                        getMapDataDisplay();
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 4 and hazmatList.
        hazmat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHazmat = CustomSharedPreferences.getHazmatEnable(getActivity());

                if (isHazmat) {
                    isHazmat = false;
                    CustomSharedPreferences.setHazmatEnable(isHazmat, getActivity());
                    hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    hazmatText.setTextColor(getResources().getColor(R.color.black));
                    if (hazmatList != null && hazmatList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(4);
                        hazmatList = getMapDataList(mapDataFromDb);
                        if (hazmatList != null && hazmatList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                        
                    }
                } else {
                    isHazmat = true;
                    CustomSharedPreferences.setHazmatEnable(isHazmat, getActivity());
                    hazmat.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    hazmatText.setTextColor(getResources().getColor(R.color.white));

                    if (hazmatList != null && hazmatList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(4);
                        hazmatList = getMapDataList(mapDataFromDb);
                        if (hazmatList != null && hazmatList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 5 and watersupplyList; getMapDataDisplay draws this list through
        // addMarkersToMapOne.
        water_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaterSupply = CustomSharedPreferences.getWaterEnable(getActivity());

                if (isWaterSupply) {
                    isWaterSupply = false;
                    CustomSharedPreferences.setWaterEnable(isWaterSupply, getActivity());
                    water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    waterSupplyText.setTextColor(getResources().getColor(R.color.black));
                    if (watersupplyList != null && watersupplyList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(5);
                        watersupplyList = getMapDataList(mapDataFromDb);
                        if (watersupplyList != null && watersupplyList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                } else {
                    isWaterSupply = true;
                    CustomSharedPreferences.setWaterEnable(isWaterSupply, getActivity());
                    water_supply.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    waterSupplyText.setTextColor(getResources().getColor(R.color.white));

                    if (watersupplyList != null && watersupplyList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(5);
                        watersupplyList = getMapDataList(mapDataFromDb);
                        if (watersupplyList != null && watersupplyList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 6 and shutoffsList.
        shutoffs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShuttOfs = CustomSharedPreferences.getShutoofsEnable(getActivity());

                if (isShuttOfs) {
                    isShuttOfs = false;
                    CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, getActivity());
                    shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    shutoffsText.setTextColor(getResources().getColor(R.color.black));
                    if (shutoffsList != null && shutoffsList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(6);
                        shutoffsList = getMapDataList(mapDataFromDb);
                        if (shutoffsList != null && shutoffsList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                        
                    }
                } else {
                    isShuttOfs = true;
                    CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, getActivity());
                    shutoffs.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    shutoffsText.setTextColor(getResources().getColor(R.color.white));

                    if (shutoffsList != null && shutoffsList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(6);
                        shutoffsList = getMapDataList(mapDataFromDb);
                        if (shutoffsList != null && shutoffsList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 7 and cautionList.
        caution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCaution = CustomSharedPreferences.getCautionEnable(getActivity());

                if (isCaution) {
                    isCaution = false;
                    CustomSharedPreferences.setCautionEnable(isCaution, getActivity());
                    caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    cautionText.setTextColor(getResources().getColor(R.color.black));
                    if (cautionList != null && cautionList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(7);
                        cautionList = getMapDataList(mapDataFromDb);
                        if (cautionList != null && cautionList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                        
                    }
                } else {
                    isCaution = true;
                    CustomSharedPreferences.setCautionEnable(isCaution, getActivity());
                    caution.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    cautionText.setTextColor(getResources().getColor(R.color.white));

                    if (cautionList != null && cautionList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(7);
                        cautionList = getMapDataList(mapDataFromDb);
                        if (cautionList != null && cautionList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }
                }
            }
        });

        // Same pattern with id 8 and accessList.
        access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isAccess = CustomSharedPreferences.getAccessEnable(getActivity());

                if (isAccess) {
                    isAccess = false;
                    CustomSharedPreferences.setAccessEnable(isAccess, getActivity());
                    access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    accessText.setTextColor(getResources().getColor(R.color.black));
                    if (accessList != null && accessList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(8);
                        accessList = getMapDataList(mapDataFromDb);
                        if (accessList != null && accessList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                        
                    }
                } else {
                    isAccess = true;
                    CustomSharedPreferences.setAccessEnable(isAccess, getActivity());
                    access.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    accessText.setTextColor(getResources().getColor(R.color.white));

                    if (accessList != null && accessList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(8);
                        accessList = getMapDataList(mapDataFromDb);
                        if (accessList != null && accessList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                    }

                }
            }
        });

        // Same pattern with id 9 and aedList; as with the control panel, the enabling branch ends
        // with an unconditional redraw.
        aed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isAed = CustomSharedPreferences.getAedEnable(getActivity());

                if (isAed) {
                    isAed = false;
                    CustomSharedPreferences.setAedEnable(isAed, getActivity());
                    aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    aedText.setTextColor(getResources().getColor(R.color.black));
                    if (aedList != null && aedList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(9);
                        aedList = getMapDataList(mapDataFromDb);
                        if (aedList != null && aedList.size() > 0) {
                            map.clear();
                            getMapDataDisplay();
                        }
                        databaseAdapter.close();
                        
                    }
                } else {
                    isAed = true;
                    CustomSharedPreferences.setAedEnable(isAed, getActivity());
                    aed.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    aedText.setTextColor(getResources().getColor(R.color.white));

                    if (aedList != null && aedList.size() > 0) {
                        map.clear();
                        getMapDataDisplay();
                    } else {
                        databaseAdapter.open();
                        Cursor mapDataFromDb = databaseAdapter.getMapDataFromDb(9);
                        aedList = getMapDataList(mapDataFromDb);
                        // As in the control panel handler, the redraw below runs even when no rows
                        // came back.
                        if (aedList != null && aedList.size() > 0) {
                            map.clear();
                        }
                        getMapDataDisplay();
                        databaseAdapter.close();
                    }
                }
            }
        });



        // switch map data to street level; download the data when it is not stored yet
        map_data_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                map.clear();
                map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
                streetText.setTextColor(getResources().getColor(R.color.white));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));


                // When the previous level was not off, a download starts only if map_data has no
                // rows. A failure in tableSize is caught and shown as a toast, and the adapter is
                // closed afterwards either way. Coming from off always downloads, because the off
                // button deletes the stored rows. The download is asynchronous, so its markers
                // appear only after AsyncTaskLoad finishes and calls getMapDataDisplay.
                if (!CustomSharedPreferences.getMapOn(getActivity()).equalsIgnoreCase("off")) {

                    // The level is saved before any download starts, so adjustMapLevel already
                    // uses the street threshold while data is loading.
                    CustomSharedPreferences.setMapOn("street", getActivity());

                    databaseAdapter.open();

                    try {

                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");
                        if (tableSize <= 0) {

                            if (CheckConnection.isNetworkAvailable(getActivity())) {
                                new AsyncHttpGet_GetMapData().execute();
                            } else

                                Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        }

                        
                    } catch (Exception ex) {

                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    databaseAdapter.close();
                } else {

                    CustomSharedPreferences.setMapOn("street", getActivity());
                    if (CheckConnection.isNetworkAvailable(getActivity())) {
                        new AsyncHttpGet_GetMapData().execute();
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }

                // Redraws the fixed marker. Whether the camera moves depends on isLoadMap as the
                // last camera change left it, since this handler does not reset the flag.
                displayStaticMapData();

            }
        });

        // switch map data to city level; download the data when it is not stored yet
        map_data_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
                cityText.setTextColor(getResources().getColor(R.color.white));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

                if (!CustomSharedPreferences.getMapOn(getActivity()).equalsIgnoreCase("off")) {
                    CustomSharedPreferences.setMapOn("city", getActivity());

                    databaseAdapter.open();

                    try {

                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");
                        if (tableSize <= 0) {

                            if (CheckConnection.isNetworkAvailable(getActivity())) {
                                new AsyncHttpGet_GetMapData().execute();
                            } else

                                Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception ex) {

                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    databaseAdapter.close();
                } else {
                    CustomSharedPreferences.setMapOn("city", getActivity());
                    if (CheckConnection.isNetworkAvailable(getActivity())) {
                        new AsyncHttpGet_GetMapData().execute();
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();

                }
                // Unlike the street and town handlers, this one clears the map after saving the
                // level and resets isLoadMap, so displayStaticMapData moves the camera. Because
                // the level is city, that call sets isLoadMap first, and the resulting camera
                // change applies the city threshold at once. Example: with no earlier camera
                // change the camera goes to zoom 15, which is above 14, so getMapDataDisplay draws
                // the points.
                map.clear();
                isLoadMap = false;
                displayStaticMapData();

            }
        });

        // switch map data to town level; download the data when it is not stored yet
        map_data_town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                map.clear();
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
                offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
                townText.setTextColor(getResources().getColor(R.color.white));


                // Same download rule as the street handler, saving town as the level.
                if (!CustomSharedPreferences.getMapOn(getActivity()).equalsIgnoreCase("off")) {

                    CustomSharedPreferences.setMapOn("town", getActivity());
                    databaseAdapter.open();

                    try {

                        int tableSize = databaseAdapter.tableSize("map_data", "CommonName");
                        if (tableSize <= 0) {

                            if (CheckConnection.isNetworkAvailable(getActivity())) {
                                new AsyncHttpGet_GetMapData().execute();
                            } else

                                Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception ex) {

                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    databaseAdapter.close();
                } else {

                    CustomSharedPreferences.setMapOn("town", getActivity());
                    if (CheckConnection.isNetworkAvailable(getActivity())) {
                        new AsyncHttpGet_GetMapData().execute();
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();

                }

                displayStaticMapData();

            }
        });


        // Resets every layer: saves "off", writes all nine category flags false, paints the
        // toggles off, redraws only the fixed marker, empties the caches and deletes the stored
        // rows. Choosing any level afterwards therefore downloads the data again.
        map_data_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_off.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_left));
                offText.setTextColor(getResources().getColor(R.color.white));
                map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
                cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
                map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
                townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

                CustomSharedPreferences.setMapOn("off", getActivity());

                // Only the preferences are written here; the category flag fields catch up on
                // their next read, because every handler and getMapDataDisplay reads preferences
                // first.
                CustomSharedPreferences.setLocationEnable(false, getActivity());
                CustomSharedPreferences.setFireSuppressEnable(false, getActivity());
                CustomSharedPreferences.setControlPanelEnable(false, getActivity());
                CustomSharedPreferences.setHazmatEnable(false, getActivity());
                CustomSharedPreferences.setWaterEnable(false, getActivity());
                CustomSharedPreferences.setShuttoffsEnable(false, getActivity());
                CustomSharedPreferences.setCautionEnable(false, getActivity());
                CustomSharedPreferences.setAccessEnable(false, getActivity());
                CustomSharedPreferences.setAedEnable(false, getActivity());

                locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                locationsText.setTextColor(getResources().getColor(R.color.black));
                fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                fireSuppressionText.setTextColor(getResources().getColor(R.color.black));
                control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                controlPanelText.setTextColor(getResources().getColor(R.color.black));
                hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                hazmatText.setTextColor(getResources().getColor(R.color.black));
                water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                waterSupplyText.setTextColor(getResources().getColor(R.color.black));
                shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                shutoffsText.setTextColor(getResources().getColor(R.color.black));
                caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                cautionText.setTextColor(getResources().getColor(R.color.black));
                access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                accessText.setTextColor(getResources().getColor(R.color.black));
                aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                aedText.setTextColor(getResources().getColor(R.color.black));

                map.clear();
                displayStaticMapData();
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
                // With the table emptied, the street, town and city handlers coming from off
                // download without checking the row count.
                databaseAdapter.open();
                databaseAdapter.deleteMapDataFromDb();
                databaseAdapter.close();

            }
        });

    }

    /**
     * Copies the tracker's current fix into the numeric and text fields. When the tracker cannot
     * get a location, the fields keep their previous values, which are null before the first fix.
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
     * Adds one marker per row whose position lies inside the map's currently visible bounds. Each
     * marker is titled with the common name and uses the asset image named by the type id, so
     * TypeID 12 would load "12.png". Rows outside the view get no marker until a later redraw,
     * such as one triggered by adjustMapLevel after the camera moves.
     */
    private void addMarkersToMap(final ArrayList<MapDataModel> mapDataList, final String type) {

        try {

            // The worker thread only posts the loop back to the UI thread, where GoogleMap calls
            // must run, so the runnable queues behind the current UI work. This ordering lets
            // these markers survive the map.clear() in the displayStaticMapData call that ends
            // getMapDataDisplay.
            new Thread() {
                @Override
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                isLoadingCompleted = false;
                                final LatLngBounds bounds = map.getProjection()
                                        .getVisibleRegion().latLngBounds;
                                String typeId;
                                MarkerOptions markerOptions;
                                LatLng latLong;
                                for (int k = 0; k < mapDataList.size(); k++) {
                                    MapDataModel mapDataModel = mapDataList.get(k);
                                    markerOptions = new MarkerOptions();
                                    latLong = new LatLng(mapDataModel.getLatitude(),
                                            mapDataModel.getLongitude());
                                    if (bounds.contains(latLong)) {
                                        markerOptions.position(latLong);
                                        markerOptions.title(mapDataModel.getCommonName());

                                        // marker icon is the asset named after the type id
                                        typeId = String.valueOf(mapDataModel.getTypeID());
                                        markerOptions.icon(BitmapDescriptorFactory
                                                .fromBitmap(getBitmapFromAsset(getActivity(), typeId + ".png")));

                                        map.addMarker(markerOptions);
                                    }

                                }

                            }
                        });

                    } catch (Exception e) {
                        // Failures in posting the runnable, such as getActivity() returning null
                        // after the fragment is detached, are only printed.
                        e.printStackTrace();

                    }
                }
            }.start();

        } catch (Exception ex) {
        }
    }


    /**
     * Opens the named file from the app's assets and decodes it, with try-with-resources closing
     * the stream. The result is null when the asset is missing or cannot be decoded.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        Bitmap bitmap = null;
        try (InputStream in = context.getAssets().open(strName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Same visible-region filter, icon lookup and UI-thread posting as addMarkersToMap.
     * getMapDataDisplay uses it only for the water-supply list, and failures in posting are
     * dropped without being printed.
     */
    private void addMarkersToMapOne(final ArrayList<MapDataModel> mapDataList, final String type) {

        try {

            new Thread() {
                @Override
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                isLoadingCompleted = false;
                                final LatLngBounds bounds = map.getProjection()
                                        .getVisibleRegion().latLngBounds;
                                String typeId = "";
                                MarkerOptions markerOptions;
                                LatLng latLong;
                                for (int k = 0; k < mapDataList.size(); k++) {
                                    MapDataModel mapDataModel = mapDataList.get(k);
                                    markerOptions = new MarkerOptions();
                                    latLong = new LatLng(mapDataModel.getLatitude(),
                                            mapDataModel.getLongitude());
                                    if (bounds.contains(latLong)) {
                                        markerOptions.position(latLong);
                                        markerOptions.title(mapDataModel.getCommonName());

                                        typeId = String.valueOf(mapDataModel.getTypeID());
                                        markerOptions.icon(BitmapDescriptorFactory
                                                .fromBitmap(getBitmapFromAsset(getActivity(), typeId + ".png")));

                                        map.addMarker(markerOptions);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception ex) {
        }

    }

    /**
     * Converts a map_data cursor into models by column position: index 1 common name, 2 notes, 3
     * latitude, 4 longitude, 5 type id and 6 group id, the same order AsyncTaskLoad inserts. Index
     * 0 is not read. An empty cursor yields an empty list, because isAfterLast is true right after
     * moveToFirst. The cursor is closed here, so callers must not use it afterwards.
     */
    private ArrayList<MapDataModel> getMapDataList(Cursor mapDataList) {
        ArrayList<MapDataModel> mapDataModelArrayList = new ArrayList<>();
        mapDataList.moveToFirst();
        while (!mapDataList.isAfterLast()) {

            MapDataModel mapDataModel = new MapDataModel();

            String commonName = mapDataList.getString(1);
            String notes = mapDataList.getString(2);
            double latitude = mapDataList.getDouble(3);
            double longitude = mapDataList.getDouble(4);
            int TypeID = mapDataList.getInt(5);
            int GroupID = mapDataList.getInt(6);
            mapDataModel.setCommonName(commonName);
            mapDataModel.setNotes(notes);
            mapDataModel.setLatitude(latitude);
            mapDataModel.setLongitude(longitude);
            mapDataModel.setTypeID(TypeID);
            mapDataModel.setGroupID(GroupID);
            mapDataModelArrayList.add(mapDataModel);
            mapDataList.moveToNext();
        }
        mapDataList.close();

        Log.e("TAG", "mapDataModelArrayList: " + mapDataModelArrayList.size());

        return mapDataModelArrayList;
    }

    /**
     * Builds a Directions web service request string for JSON output, writing origin and
     * destination as latitude,longitude from the LatLng values. For example, origin (1.5, 2.25)
     * gives "origin=1.5,2.25". No request is made here.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;


        // Sensor parameter
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }

    /**
     * Centres the map on the device's current fix and adds a marker there with the same chief_icon
     * and location title as the fixed marker. Zoom is 15 when a map-data level is on and 14 when
     * it is off. At city level isLoadMap is set first, so the camera change caused by this move
     * applies the city threshold at once; 15 is above 14, so points are drawn. Without a fix, the
     * tracker's settings alert is shown instead.
     */
    private void showLocationOnMap() {
        if (gps.canGetLocation()) {

            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();

            LatLng currentLatLng = new LatLng(currentlatitude, currentlongitude);
            options.position(currentLatLng);

            options.title(location);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
            map.addMarker(options);

            if (!CustomSharedPreferences.getMapOn(getActivity()).equalsIgnoreCase("off")) {
                if (CustomSharedPreferences.getMapOn(getActivity()).equalsIgnoreCase("city")) {
                    isLoadMap = true;
                }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14));
            }


        } else {
            gps.showSettingsAlert();
        }
    }

    /**
     * Request code 1 matches the car-icon request in onResume. Only fine location was requested,
     * so only the first result is checked. A denial or an empty result array shows a toast instead
     * of the location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLocationOnMap();
            } else {
                Toast.makeText(getActivity(), "You need to grant location permission", Toast.LENGTH_SHORT).show();
            }
        }

    }


    // inserts the downloaded map data into the database
    private void loadMapDataToDb(String responseString) {

        // Runs the insert on an AsyncTask, so this returns before any row is written; the redraw
        // happens in AsyncTaskLoad.onPostExecute.
        new AsyncTaskLoad(responseString).execute();
    }

    /**
     * Closes the progressDialog field when it is showing; if dismiss throws, cancel is tried
     * instead.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        } catch (Exception ex) {
            progressDialog.cancel();
        }

    }

    /**
     * Inserts the downloaded JSON into map_data off the UI thread while a horizontal progress
     * dialog is shown, then reports the outcome and redraws. isInserted becomes true only after
     * the transaction has committed and the helper's database is closed.
     */
    private class AsyncTaskLoad extends AsyncTask<Void, Integer, Void> {
        ProgressDialog progressBar;
        int jumpTime = 0;
        int totalProgressTime = 1;
        String result;
        boolean isInserted = false;

        public AsyncTaskLoad(String responseString) {
            result = responseString;
        }

        /**
         * The dialog cannot be cancelled, so the user waits for the insert. Progress starts at 0
         * and counts toward the dialog's default maximum of 100.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dismissProgressDialog();
            progressBar = new ProgressDialog(getActivity());
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setTitle("Inserting data");
            progressBar.setCancelable(false);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
            progressBar.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // AsyncHttpGet_GetMapData returns an empty string on any failure, so a null or empty
            // response skips the insert and leaves isInserted false.
            if (result != null && !result.equalsIgnoreCase("")) {

                databaseAdapter.open();

                try {

                    JSONObject jsonResp = new JSONObject(result);

                    // The reply must be a JSON object with a "Result" array. Anything else throws,
                    // is printed to stdout, and nothing is stored.
                    JSONArray jsonArrayMapData = jsonResp.getJSONArray("Result");

                    // progressNumber is the number of rows per percent of progress, using integer
                    // division. With 2,500 rows it is 25, so the bar reaches 1 at index 25, 2 at
                    // index 50 and 99 at index 2,475, the last step inside the loop. With fewer
                    // than 100 rows it is 0, progressStop stays 0, and the bar advances by one per
                    // row, so 40 rows end at 40.
                    int progressNumber = (jsonArrayMapData.length() / 100);

                    int progressStop = progressNumber;

                    int i = 0;
                    int j = 1;

                    // Rows are written through a separate writable database obtained from
                    // DatabaseAdapter.DatabaseHelper. All rows go in one transaction, with a
                    // single compiled INSERT reused for each row. If any row fails,
                    // setTransactionSuccessful is skipped, endTransaction rolls everything back,
                    // and the table keeps its previous content.
                    DatabaseAdapter.DatabaseHelper databaseHelper = new DatabaseAdapter.DatabaseHelper(getActivity());

                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    database.beginTransaction();
                    try {
                    SQLiteStatement stmt = database.compileStatement("INSERT INTO map_data (CommonName, Notes,Latitude,Longitude,TypeID,GroupID) VALUES (?,?,?,?,?,?)");

                    for (i = 0; i < jsonArrayMapData.length(); i++) {

                        // advance the progress bar once per percent of inserted rows
                        if (i >= progressStop) {


                            if (progressStop <= jsonArrayMapData.length()) {

                                progressBar.setProgress(j);
                                progressStop = (progressStop + progressNumber);
                                j++;

                            }

                        }

                        MapDataModel mapDataModel = new MapDataModel(jsonArrayMapData.getString(i));

                        stmt.bindString(1, mapDataModel.getCommonName());
                        stmt.bindString(2, mapDataModel.getNotes());
                        stmt.bindDouble(3, mapDataModel.getLatitude());
                        stmt.bindDouble(4, mapDataModel.getLongitude());
                        stmt.bindString(5, String.valueOf(mapDataModel.getTypeID()));
                        stmt.bindString(6, String.valueOf(mapDataModel.getGroupID()));

                        stmt.execute();
                        // Resets all six parameters so each row's binds start from a clean
                        // statement.
                        stmt.clearBindings();
                        totalProgressTime++;

                    }

                    // Reached only after every element has been inserted; without this call,
                    // endTransaction discards the rows.
                    database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        // The helper's database is closed here, separately from the adapter opened
                        // above, which the outer finally closes.
                        database.close();
                    }
                    isInserted = true;


                } catch (Exception e) {
                    // A malformed element or a failed insert ends up here with isInserted still
                    // false, which the toast in onPostExecute reports.
                    System.out.println("database exception is..." + e.getMessage());

                } finally {
                    databaseAdapter.close();
                }


            }

            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressBar != null && progressBar.isShowing())
                progressBar.dismiss();
            // An empty reply or a failed insert is reported here, on the UI thread.
            Toast.makeText(getActivity(), isInserted ? "Success" : "Error Occurred", Toast.LENGTH_SHORT).show();
            // The redraw runs whether or not the insert succeeded, drawing whatever rows the
            // database holds for enabled categories whose cache is empty.
            getMapDataDisplay();
        }
    }


    /**
     * Redraws every enabled category. Each of the nine flags is re-read from preferences and its
     * toggle repainted. The category's markers are drawn from its cached list, or from the
     * database by its id (1 to 9) when the cache is null or empty. Water supply is drawn through
     * addMarkersToMapOne and the others through addMarkersToMap.
     */
    private void getMapDataDisplay() {


        isLocation = CustomSharedPreferences.getLocationEnable(getActivity());
        isFireSupress = CustomSharedPreferences.getFirePressEnable(getActivity());
        isControlPanel = CustomSharedPreferences.getControlPanelEnable(getActivity());
        isHazmat = CustomSharedPreferences.getHazmatEnable(getActivity());
        isWaterSupply = CustomSharedPreferences.getWaterEnable(getActivity());
        isShuttOfs = CustomSharedPreferences.getShutoofsEnable(getActivity());
        isCaution = CustomSharedPreferences.getCautionEnable(getActivity());
        isAccess = CustomSharedPreferences.getAccessEnable(getActivity());
        isAed = CustomSharedPreferences.getAedEnable(getActivity());

        if (isLocation) {

            locations.setBackground(getResources().getDrawable(R.drawable.blue_background));
            locationsText.setTextColor(getResources().getColor(R.color.white));

            if (locationList != null && locationList.size() > 0) {
                addMarkersToMap(locationList, "location");
            } else {

                // Each lookup opens the adapter, reads one id's rows into the cache and closes it
                // again. An empty result leaves an empty list, which is queried again on the next
                // redraw.
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(1);
                locationList = getMapDataList(locationCursor);
                if (locationList != null && locationList.size() > 0) {
                    addMarkersToMap(locationList, "location");
                }
                databaseAdapter.close();

            }

        } else {
            locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            locationsText.setTextColor(getResources().getColor(R.color.black));
        }


        if (isFireSupress) {
            fire_supression.setBackground(getResources().getDrawable(R.drawable.blue_background));
            fireSuppressionText.setTextColor(getResources().getColor(R.color.white));
            if (fireSuppressList != null && fireSuppressList.size() > 0) {
                addMarkersToMap(fireSuppressList, "firepress");
            } else {
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(2);
                fireSuppressList = getMapDataList(locationCursor);
                if (fireSuppressList != null && fireSuppressList.size() > 0) {
                    addMarkersToMap(fireSuppressList, "firepress");
                }
                databaseAdapter.close();
                
            }
        } else {
            fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            fireSuppressionText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isControlPanel) {
            control_panel.setBackground(getResources().getDrawable(R.drawable.blue_background));
            controlPanelText.setTextColor(getResources().getColor(R.color.white));
            if (controlPanelList != null && controlPanelList.size() > 0) {
                addMarkersToMap(controlPanelList, "controlpanel");
            } else {

                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(3);
                controlPanelList = getMapDataList(locationCursor);
                if (controlPanelList != null && controlPanelList.size() > 0) {
                    addMarkersToMap(controlPanelList, "controlpanel");
                }
                databaseAdapter.close();
            }
        } else {
            control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            controlPanelText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isWaterSupply) {
            water_supply.setBackground(getResources().getDrawable(R.drawable.blue_background));
            waterSupplyText.setTextColor(getResources().getColor(R.color.white));
            if (watersupplyList != null && watersupplyList.size() > 0) {
                addMarkersToMapOne(watersupplyList, "watersupply");
            } else {
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(5);
                watersupplyList = getMapDataList(locationCursor);
                if (watersupplyList != null && watersupplyList.size() > 0) {
                    addMarkersToMapOne(watersupplyList, "watersupply");
                }
                databaseAdapter.close();
            }
        } else {
            water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            waterSupplyText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isHazmat) {
            hazmat.setBackground(getResources().getDrawable(R.drawable.blue_background));
            hazmatText.setTextColor(getResources().getColor(R.color.white));
            if (hazmatList != null && hazmatList.size() > 0) {
                addMarkersToMap(hazmatList, "hazmat");
            } else {
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(4);
                hazmatList = getMapDataList(locationCursor);
                if (hazmatList != null && hazmatList.size() > 0) {
                    addMarkersToMap(hazmatList, "hazmat");
                }
                databaseAdapter.close();

            }
        } else {
            hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            hazmatText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isShuttOfs) {
            shutoffs.setBackground(getResources().getDrawable(R.drawable.blue_background));
            shutoffsText.setTextColor(getResources().getColor(R.color.white));
            if (shutoffsList != null && shutoffsList.size() > 0) {
                addMarkersToMap(shutoffsList, "shutoffs");
            } else {
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(6);
                shutoffsList = getMapDataList(locationCursor);
                if (shutoffsList != null && shutoffsList.size() > 0) {
                    addMarkersToMap(shutoffsList, "shutoffs");
                }
                databaseAdapter.close();
            }
        } else {
            shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            shutoffsText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isCaution) {
            caution.setBackground(getResources().getDrawable(R.drawable.blue_background));
            cautionText.setTextColor(getResources().getColor(R.color.white));
            if (cautionList != null && cautionList.size() > 0) {
                addMarkersToMap(cautionList, "caution");
            } else {
                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(7);
                cautionList = getMapDataList(locationCursor);
                if (cautionList != null && cautionList.size() > 0) {
                    addMarkersToMap(cautionList, "caution");
                }
                databaseAdapter.close();
            }
        } else {
            caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            cautionText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isAccess) {
            access.setBackground(getResources().getDrawable(R.drawable.blue_background));
            accessText.setTextColor(getResources().getColor(R.color.white));
            if (accessList != null && accessList.size() > 0) {
                addMarkersToMap(accessList, "access");
            } else {

                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(8);
                accessList = getMapDataList(locationCursor);
                if (accessList != null && accessList.size() > 0) {
                    addMarkersToMap(accessList, "access");
                }
                databaseAdapter.close();

            }
        } else {
            access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            accessText.setTextColor(getResources().getColor(R.color.black));
        }

        if (isAed) {
            aed.setBackground(getResources().getDrawable(R.drawable.blue_background));
            aedText.setTextColor(getResources().getColor(R.color.white));
            if (aedList != null && aedList.size() > 0) {
                addMarkersToMap(aedList, "aed");
            } else {


                databaseAdapter.open();
                Cursor locationCursor = databaseAdapter.getMapDataFromDb(9);
                aedList = getMapDataList(locationCursor);
                if (aedList != null && aedList.size() > 0) {
                    addMarkersToMap(aedList, "aed");
                }
                databaseAdapter.close();


            }
        } else {
            aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            aedText.setTextColor(getResources().getColor(R.color.black));
        }


        // This call must stay last. It clears the map and re-adds the fixed marker, and the marker
        // posts queued above run after it on the UI thread, so the point markers are drawn onto
        // the fresh map.
        displayStaticMapData();
    }

    /**
     * Clears the map and re-adds the fixed marker at the stored coordinates. The camera moves only
     * while isLoadMap is false. With a level on, it returns to the last recorded camera target and
     * zoom, or to the stored point at zoom 15; with the level off, it goes to the stored point at
     * zoom 14. At city level isLoadMap is set before the move, so the camera change it causes
     * applies the city threshold immediately. For street and town that change only arms the flag.
     */
    private void displayStaticMapData() {

        map.clear();
        map.getUiSettings().setMyLocationButtonEnabled(false);
        latLng = new LatLng(doublelatitude, doublelongitude);
        options.position(latLng);

        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
        options.title(location);

        map.addMarker(options);

        if (!isLoadMap) {

            if (!CustomSharedPreferences.getMapOn(context).equalsIgnoreCase("off")) {

                if(CustomSharedPreferences.getMapOn(context).equalsIgnoreCase("city")){
                    isLoadMap = true;
                }
                if (destLatLng != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(destLatLng, destZoomLevel));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            }
        }
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, which drops line
     * breaks. That is harmless for JSON, where line breaks are only whitespace between tokens.
     * Characters are decoded with the platform default charset, and the stream is closed even if
     * reading fails.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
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
     * Fetches all map data with a GET request carrying the user and device ids from preferences
     * plus a fixed auth header, while a blocking progress dialog is shown. Connecting and reading
     * each time out after 10 seconds.
     */
    private class AsyncHttpGet_GetMapData extends AsyncTask<String, String, String> {
        String result = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {

                URL url = new URL("https://mobile.mapdata.example/api/mapdata/getmapdata");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getUserId(getActivity()));
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getUserDeviceID(getActivity()));
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                // getResponseCode sends the request. Only an HTTP 200 body is kept; any other
                // status, a timeout or any exception leaves result as the empty string, which
                // AsyncTaskLoad treats as nothing to insert.
                int responseCode = urlConnection.getResponseCode();


                if (responseCode == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(in);
                }

            } catch (Exception ex) {

            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The download dialog is hidden before the insert task shows its own progress dialog.
            hideProgressDialog();

            loadMapDataToDb(result);
        }
    }

    /**
     * Builds a dialog from progress_dialog_layout that cannot be cancelled and keeps it in the
     * dialog field, so hideProgressDialog can close it later.
     */
    public void showProgressDialog() {
        dialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();

        dialog.show();
    }

    /**
     * Dismisses the download dialog if it is showing; if dismiss throws, cancel is tried instead.
     */
    public void hideProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            dialog.cancel();
        }
    }

}
