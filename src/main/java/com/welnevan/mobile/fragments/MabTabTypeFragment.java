/*
 * Shows a map with a marker at a destination whose name, address and coordinates are read from
 * CustomSharedPreferences, and fills two labels from the same values. onCreateView loads those
 * values and asks the MapView for its map; onMapReady then keeps the map in the shared field map,
 * places the destination marker and picks the map type from the "from" and "checkMapType"
 * arguments. Tapping the car icon checks the network and location permission and then calls
 * showLocationOnMap, which adds a marker at the device position from GPSTracker. A permission
 * granted from the car-icon request reaches showLocationOnMap through onRequestPermissionsResult
 * with request code 1, and both paths need onMapReady to have run first so that map is set.
 */
package com.welnevan.mobile.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.R;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MabTabTypeFragment extends Fragment implements OnMapReadyCallback {
    GoogleMap map;
    MapView mapView;
    View rootView;
    Bundle args;
    TextView showlocation, showaddress;
    String location = "", nature = "", address = "";
    LatLng origin, dest;
    String url;
    boolean checkDeviceOrientation = false;
    ImageView backbtn,car_icon;
    String type = "";
    Double doublelatitude = 0.0, doublelongitude = 0.0, currentlatitude, currentlongitude;
    GPSTracker gps;
    String latitude, longitude;
    boolean checkMapType=false;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_tab_layout, container, false);
        gps = new GPSTracker(getActivity());
        checkDeviceOrientation = Utils.isTabletDevice(getActivity());
        args = getArguments();
        // The "from" argument only matters in onMapReady, where "2" and "5" select the map type.
        type = args.getString("from");
        showlocation = (TextView) rootView.findViewById(R.id.location);
        showaddress = (TextView) rootView.findViewById(R.id.address);
        car_icon = (ImageView) rootView.findViewById(R.id.car_icon);
        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        mapView = (MapView) rootView.findViewById(R.id.mapview);
        // The MapView must get onCreate with the saved state before getMapAsync, and later the
        // lifecycle calls forwarded at the end of this class.
        mapView.onCreate(savedInstanceState);
        car_icon = (ImageView) rootView.findViewById(R.id.car_icon);
        // The map arrives later through onMapReady, so map stays null until then.
        mapView.getMapAsync(this);
        mapView.setPadding(0, 0, 0, 0);
        location = CustomSharedPreferences.getLocation(getActivity());
        address = CustomSharedPreferences.getAddress(getActivity());
        nature = CustomSharedPreferences.getNature(getActivity());
        // The stored coordinate strings must parse as decimal numbers, for example "48.85" gives
        // 48.85; Double.valueOf throws on any other text and stops the view from being created.
        doublelatitude = Double.valueOf(CustomSharedPreferences.getLatitude(getActivity()));
        doublelongitude = Double.valueOf(CustomSharedPreferences.getLongitude(getActivity()));

        // The label is shown only for a non-empty name that is not the literal text "null", so a
        // stored "null" hides the label instead of printing it.
        if (!location.equals("") && location != null && location.length() != 0 && !location.equalsIgnoreCase("null")) {
            showlocation.setVisibility(View.VISIBLE);
            showlocation.setText(location);
        } else {
            showlocation.setVisibility(View.GONE);
        }

        showaddress.setText(address);

        car_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown and no location lookup starts.
                if (!CheckConnection.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Below Android 6.0 location permission is granted at install time, so the
                        // marker is shown directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The request is made only when neither fine nor coarse location is
                            // granted; with either one granted the marker is shown at once.
                            // Request code 1 must match the case handled in
                            // onRequestPermissionsResult.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        1);
                            } else {
                                showLocationOnMap();
                            }
                        } else {
                            showLocationOnMap();
                        }
                    } catch (Exception e) {
                        // Any exception thrown while adding the device marker on this path ends
                        // here with a toast, and no marker is added.
                        Toast.makeText(getActivity(), "It seems like location service is not enable", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the request code used by the car icon's permission request.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Unlike the click path, an exception thrown from showLocationOnMap here
                        // is not caught by this method.
                        showLocationOnMap();
                } else {
                    Toast.makeText(getActivity(), "You need to grant location permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * Sets currentlatitude and currentlongitude and their text copies only when GPSTracker reports
     * a usable location; otherwise every one of these fields keeps its previous value, which is
     * null before the first fix.
     */
    public void GetCurretLoc() {
        gps = new GPSTracker(getActivity());

        // check if GPS enabled
        if (gps.canGetLocation()) {

            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
            latitude = String.valueOf(currentlatitude);
            longitude = String.valueOf(currentlongitude);
        }
    }

    private void showLocationOnMap() {
        // When no location can be read, GPSTracker's settings prompt is shown and no marker is
        // added.
        if (gps.canGetLocation()) {
            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
            return;
        }
        MarkerOptions icon = new MarkerOptions();
        LatLng current = new LatLng(currentlatitude, currentlongitude);
        icon.position(current);
        // The device marker takes the destination's stored name as its title.
        icon.title(location);
        icon.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
        // Earlier markers are never removed, so each successful tap adds another marker.
        map.addMarker(icon);
        // Zoom 8 is wider than the zoom of 14 used for the destination, so nearby places around
        // the device stay in view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 8));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        try {
            // Without location permission this throws SecurityException, which is caught so that
            // the destination marker is still placed.
            map.setMyLocationEnabled(true);
            map.setIndoorEnabled(true);
            // The blue my-location dot stays, but its built-in centring button is hidden.
            map.getUiSettings().setMyLocationButtonEnabled(false);
        } catch (SecurityException se) {

        }
        try {

            MarkerOptions icon = new MarkerOptions();

                dest = new LatLng(doublelatitude, doublelongitude);
                icon.position(dest);

                // The title falls back to the address when the name is empty or the text "null",
                // for example name "null" with address "Main St" gives the title "Main St".
                if(!location.equals("") && location!=null && !location.equalsIgnoreCase("null")) {
                    icon.title(location);
                } else {
                    icon.title(address);
                }
                icon.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
                map.addMarker(icon);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(dest, 14));


        } catch (Exception e) {
            // Any failure while placing the destination marker leads here, and the user is
            // prompted only when both the GPS and network providers are off.
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            try {
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            // getting network status
            try {
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            // Neither provider is enabled: offer to open the location settings
            if (!isGPSEnabled && !isNetworkEnabled) {
                // Cannot get location
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage("Please enable GPS service");
                alert.setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the system location settings screen; the user returns to this
                        // fragment afterwards.
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(i);
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                alert.show();
            }
        }

        // For "2" the map type comes from the boolean argument, where Bundle.getBoolean gives
        // false for a missing key and so a normal map; "5" always uses a normal map, and any other
        // value leaves the map's default type.
        if (type.equalsIgnoreCase("2")) {
            checkMapType = args.getBoolean("checkMapType");
            if (checkMapType) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }else if (type.equalsIgnoreCase("5")) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * MapView needs each of these lifecycle calls forwarded from its host fragment, or the map
     * does not resume, pause or release its resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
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

}
