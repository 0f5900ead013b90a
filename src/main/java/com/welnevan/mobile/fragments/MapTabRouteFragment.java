/*
 * Shows the stored incident's name and address, and starts the map and a background route fetch at
 * the same time. onMapReady places the incident marker and camera. RouteTask turns the directions
 * answer into a blue polyline. Both paths end in drawRoute, which adds the line only once the map
 * and the parsed route both exist, so it does not matter which finishes first. The MapView gets
 * the fragment's lifecycle calls, and the loading dialog is closed on result, pause or destroy.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.DirectionsJSONParser;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.service.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Route tab of MapTypeActivity: the road route from the device's position to the incident, drawn
 * on the map over the incident marker. The incident comes from the values the incident screen
 * stored (location, address, latitude, longitude); the route from the Google Directions API.
 */
public class MapTabRouteFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs; drawRoute checks it before drawing.
     */
    GoogleMap map;
    MapView mapView;
    View rootView;
    TextView showlocation, showaddress;
    ImageView backbtn, car_icon;
    String location = "", address = "";
    /**
     * The first pair is the incident (the route's destination), the second the device (the route's
     * origin).
     */
    Double doublelatitude = 0.0, doublelongitude = 0.0, currentlatitude = 0.0, currentlongitude = 0.0;
    GPSTracker gps;
    ProgressDialog progressDialog = null;
    /**
     * The parsed route, kept until the map is ready, since either may come first.
     */
    PolylineOptions lineOptions = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_tab_layout, container, false);
        showlocation = (TextView) rootView.findViewById(R.id.location);
        showaddress = (TextView) rootView.findViewById(R.id.address);
        car_icon = (ImageView) rootView.findViewById(R.id.car_icon);
        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        mapView = (MapView) rootView.findViewById(R.id.mapview);
        // MapView needs the fragment's lifecycle forwarded to it, starting here with onCreate;
        // onResume, onPause, onDestroy and onLowMemory below continue this.
        mapView.onCreate(savedInstanceState);
        // onMapReady comes later on the main thread, so the incident values read below are already
        // set when it uses them.
        mapView.getMapAsync(this);

        location = CustomSharedPreferences.getLocation(getActivity());
        address = CustomSharedPreferences.getAddress(getActivity());
        doublelatitude = Double.valueOf(CustomSharedPreferences.getLatitude(getActivity()));
        doublelongitude = Double.valueOf(CustomSharedPreferences.getLongitude(getActivity()));

        // Empty text and the literal text "null" count as no location, the same test onMapReady
        // uses to pick the marker title.
        if (location != null && !location.equals("") && !location.equalsIgnoreCase("null")) {
            showlocation.setVisibility(View.VISIBLE);
            showlocation.setText(location);
        } else {
            showlocation.setVisibility(View.GONE);
        }
        showaddress.setText(address);

        // The route starts at the last known position; 0,0 when there is none.
        gps = new GPSTracker(getActivity());
        if (gps.canGetLocation()) {
            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
        }

        // Without a network no fetch runs, so lineOptions stays null and only the marker is drawn.
        if (CheckConnection.isNetworkAvailable(getActivity())) {
            new RouteTask().execute();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    /**
     * Fetches the directions and turns the first route's points into a blue line.
     */
    class RouteTask extends AsyncTask<Void, Void, PolylineOptions> {
        @Override
        protected void onPreExecute() {
            // Kept in the field so onPause and onDestroy can close it if the fragment goes away
            // before the answer.
            progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
        }

        @Override
        protected PolylineOptions doInBackground(Void... voids) {
            // Doubles are joined with Java's default formatting, so a device at 52.1, 4.3 gives
            // "origin=52.1,4.3".
            String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + currentlatitude + "," + currentlongitude
                    + "&destination=" + doublelatitude + "," + doublelongitude + "&key=YOUR_API_KEY";
            String result = new HttpConnectionGet(url).httpConnection();
            // An empty body ends the task with null, which onPostExecute shows as "No route
            // found".
            if (result.equals("")) {
                return null;
            }
            try {
                // Each route is a list of point maps keyed "lat" and "lng" with string values;
                // only the first route is used.
                List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(new JSONObject(result));
                if (routes == null || routes.isEmpty()) {
                    return null;
                }
                ArrayList<LatLng> points = new ArrayList<>();
                for (HashMap<String, String> point : routes.get(0)) {
                    points.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
                }
                PolylineOptions options = new PolylineOptions();
                options.addAll(points);
                options.width(7);
                options.color(Color.BLUE);
                return options;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PolylineOptions result) {
            // Done first so the dialog closes on both the failure and the success branch.
            dismissProgressDialog();
            if (result == null) {
                // The fragment may already be detached when the answer arrives, and then there is
                // no context for a toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No route found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kept so that onMapReady can still draw it if the map is not ready yet.
            lineOptions = result;
            drawRoute();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng dest = new LatLng(doublelatitude, doublelongitude);
        MarkerOptions icon = new MarkerOptions();
        icon.position(dest);
        if (location != null && !location.equals("") && !location.equalsIgnoreCase("null")) {
            icon.title(location);
        } else {
            icon.title(address);
        }
        icon.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
        map.addMarker(icon);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(dest, 14));
        // Draws the route here when RouteTask finished before the map was ready.
        drawRoute();
    }

    /**
     * Draws once both the map and the route are there.
     */
    private void drawRoute() {
        // Both values are set in only one of the two calls (onMapReady or onPostExecute), namely
        // the one that comes last, so the line is added once.
        if (map != null && lineOptions != null) {
            map.addPolyline(lineOptions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // A dismissed dialog leaves the field null, so the later dismiss in onPostExecute does
        // nothing.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Can be called more than once: after the first dismiss the field is null and later calls do
     * nothing. Exceptions from dismissing are ignored.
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
}
