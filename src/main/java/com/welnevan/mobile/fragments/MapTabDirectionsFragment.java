/*
 * Builds a step-by-step list of directions from the device's current position to a destination
 * stored in CustomSharedPreferences. onCreateView reads the destination, takes a GPS fix through
 * GetCurretLoc and, if the network is up, starts webServiceCall_Async. The task calls the Google
 * Directions web service in the background, then in onPostExecute flattens every route, leg and
 * step into MapThirdModel rows and shows them through MapThirdTabRouteAdapter. The progress dialog
 * is a shared field, opened before the request and closed by dismissProgressDialog when the task
 * finishes, the fragment pauses or the fragment is destroyed.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MapThirdTabRouteAdapter;
import com.welnevan.mobile.R;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.MapThirdModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapTabDirectionsFragment extends Fragment {
    ArrayList<MapThirdModel> items = null;
    LinearLayout header_layout;
    private ListView list;
    String location = "", nature = "", address = "";
    View gap, rootView;
    TextView actionbar, showaddress;
    String lat, lng;
    Double doublatitude = 0.0, doublongitude = 0.0;
    ProgressDialog progressDialog = null;
    boolean checkDeviceOrientation = false;
    String printduration, printdistance;
    ImageView imageViewMenu, backbtn;
    Double currentlatitude, currentlongitude;
    GPSTracker gps;
    String latitude, longitude;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_tab_third, container, false);
        list = (ListView) rootView.findViewById(R.id.list);
        header_layout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        header_layout.setVisibility(View.GONE);
        gap = rootView.findViewById(R.id.gap);
        // Rows are added to this list by onPostExecute, and a new list is made each time the view
        // is created.
        items = new ArrayList<MapThirdModel>();

        nature = CustomSharedPreferences.getNature(getActivity());
        doublatitude = Double.valueOf(CustomSharedPreferences.getLatitude(getActivity()));
                doublongitude = Double.valueOf(CustomSharedPreferences.getLongitude(getActivity()));
                // The fix must be taken before the task starts, because doInBackground builds the
                // origin from currentlatitude and currentlongitude; without a fix they stay null
                // and string concatenation writes "null" into the URL.
                GetCurretLoc();
                if (CheckConnection.isNetworkAvailable(getActivity())) {
                new webServiceCall_Async().execute();
                } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }

        return rootView;
    }


    /**
     * Fills the current position fields only when GPSTracker can get a location; otherwise they
     * keep their previous values.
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


    class webServiceCall_Async extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The origin and destination are each written as "lat,lng", for example
            // origin=51.5,-0.12 and destination=51.6,-0.1.
            String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + currentlatitude + "," + currentlongitude + "&destination=" + doublatitude + "," + doublongitude + "&key=YOUR_API_KEY";
            HttpConnectionGet get = new HttpConnectionGet(url);
            String result = get.httpConnection();
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed before the isAdded check, so it is dismissed even after the
            // fragment has been detached; the check then stops toasts and adapter work that need
            // an attached activity.
            dismissProgressDialog();
            if (!isAdded()) return;
            if (result != null) {
                try {

                    JSONObject json = new JSONObject(result);
                    // Any status other than "OK" gives the same toast as a failed request, and the
                    // list is left empty.
                    if (json.getString("status").equals("OK")) {
                        JSONArray routes = json.getJSONArray("routes");
                        // Steps from every leg of every route are appended in order, so a reply
                        // holding several routes yields one long combined list.
                        for (int i = 0; i < routes.length(); i++) {
                            JSONObject obj = routes.getJSONObject(i);
                            JSONArray legs = obj.getJSONArray("legs");
                            for (int j = 0; j < legs.length(); j++) {
                                JSONObject obj1 = legs.getJSONObject(j);
                                JSONArray steps = obj1.getJSONArray("steps");
                                for (int k = 0; k < steps.length(); k++) {
                                    JSONObject obj2 = steps.getJSONObject(k);
                                    location = obj2.getString("html_instructions");
                                    // The instructions arrive as HTML, so the tags are stripped,
                                    // for example "Turn <b>left</b>" becomes "Turn left".
                                    location = Html.fromHtml(location).toString();
                                    JSONObject distance = obj2.getJSONObject("distance");
                                    printdistance = distance.getString("text");
                                    JSONObject duration = obj2.getJSONObject("duration");
                                    printduration = duration.getString("text");
                                    JSONObject latLng = obj2.getJSONObject("end_location");
                                    // These values are overwritten on every step, so after the
                                    // loop they hold the last step's end point.
                                    lat = latLng.getString("lat");
                                    lng = latLng.getString("lng");
                                    items.add(new MapThirdModel(location, printdistance, printduration));
                                }
                            }
                        }

                        // The adapter is built only after all steps have been parsed.
                        adapter = new MapThirdTabRouteAdapter(getActivity(), items);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "No directions found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "No directions found", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "No directions found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closing the dialog here keeps it from staying attached to an activity that is leaving the
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    /**
     * Clearing the field after dismissing makes a repeated call, such as onPause followed by
     * onDestroy, do nothing.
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
     * Stays null until a reply with status "OK" has been parsed.
     */
    private MapThirdTabRouteAdapter adapter;
}
