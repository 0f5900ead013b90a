/*
 * Shows a map screen with a bottom bar of five tab buttons that swaps one fragment at a time into
 * the activity through FragmentReplacing, tinting the chosen icon and label orange and all others
 * white. onCreate binds the views and reads the coordinates from the launching intent. It titles
 * the bar with the stored incident nature and opens the default phone-map view through display(5).
 * The back arrow and the system back key both rebuild an incident-detail intent for
 * MainHomeActivity from JSON kept in CustomSharedPreferences, and the menu icon opens
 * MenuOptionDialog. checkMapType is the only tab state kept between switches; the map-type button
 * flips it on each press and passes the new value to its fragment.
 */
package com.welnevan.mobile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.constants.FragmentReplacing;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.fragments.MabTabTypeFragment;
import com.welnevan.mobile.fragments.MapPhoneFragment;
import com.welnevan.mobile.fragments.MapTabDirectionsFragment;
import com.welnevan.mobile.fragments.MapTabRouteFragment;
import com.welnevan.mobile.fragments.RespondersListFragment;
import com.welnevan.mobile.service.GPSTracker;

import org.json.JSONObject;

public class MapTypeActivity extends AppCompatActivity {

    /**
     * Both coordinates start at 0.0 because the chained assignment sets latitude inside
     * longitude's initializer; onCreate passes these values as the defaults when the intent has no
     * coordinate extras.
     */
    Double latitude, longitude = latitude = 0.0;
    TextView actionbar;
    TextView directionsText, respondersText, routeText, maptypeText, mapDataText;
    ImageView backbtn, imageViewMenu;
    /**
     * Icons and labels pair by position in the bottom bar, and each display() case sets exactly
     * one icon and its matching label to orange, or none for the default view.
     */
    ImageView respondersImage, directionsImage, routeImage, maptypeImage, mapdataImage;
    /**
     * Set from Utils.isTabletDevice in onCreate; the orientation request that follows forces
     * portrait whatever this holds.
     */
    boolean checkDeviceOrientation = false;
    GPSTracker gps;
    /**
     * Starts false and is inverted on every map-type tap before its fragment is built, so the
     * first tap sends true, the second false, and so on; keeping it on the activity carries it
     * across tab switches.
     */
    boolean checkMapType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_type);
        // setNavigationBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default navigation bar colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(MapTypeActivity.this, R.color.black));
        }
        gps = new GPSTracker(MapTypeActivity.this);
        checkDeviceOrientation = Utils.isTabletDevice(this);

        // Portrait is forced on phones and tablets alike.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        respondersImage = findViewById(R.id.responderImage);
        directionsImage = findViewById(R.id.directionsImage);
        routeImage = findViewById(R.id.routeImage);
        imageViewMenu = findViewById(R.id.imageViewMenu);
        // The title TextView, filled further down with the incident nature read from
        // CustomSharedPreferences.
        actionbar = findViewById(R.id.actionbar);
        directionsText = findViewById(R.id.directionsText);
        respondersText = findViewById(R.id.responderstext);
        routeText = findViewById(R.id.routeText);
        maptypeText = findViewById(R.id.mapTypeText);
        mapDataText = findViewById(R.id.mapdatatext);
        backbtn = findViewById(R.id.backbtn);
        maptypeImage = findViewById(R.id.maptypeImage);
        mapdataImage = findViewById(R.id.mapdataImage);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        Intent i = getIntent();
        // getDoubleExtra unboxes the field's current 0.0 as the default, so a launch without these
        // extras leaves both coordinates at 0.0.
        latitude = i.getDoubleExtra("latitude", latitude);
        longitude = i.getDoubleExtra("longitude", longitude);

        actionbar.setText(CustomSharedPreferences.getNature(this));
        // Has to follow every findViewById above, because display() recolours all ten bar views;
        // index 5 shows the phone-map fragment with no tab highlighted.
        display(5);
        // Each tab button maps to a fixed display() index: responders 0, directions 1, route 2,
        // map type 3, map data 4.
        respondersImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display(0);
            }
        });
        directionsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display(1);
            }
        });
        routeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display(2);
            }
        });
        maptypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display(3);
            }
        });
        mapdataImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display(4);
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the stored incident string is absent, is not valid JSON, or lacks any key
                // read below, an exception reaches the catch, which only logs, so the tap then
                // does nothing.
                try {
                    String incidentData = "";
                    incidentData = CustomSharedPreferences
                            .getIncidentDetailsIntentData(MapTypeActivity.this);

                    JSONObject incidentJsonObject = new JSONObject(incidentData);
                    // Each extra copies one incident_details_ field as a string; the company id
                    // goes out under the key companyID.
                    Intent i = new Intent(MapTypeActivity.this, MainHomeActivity.class);
                    i.putExtra("From", "IncidentDetail");
                    i.putExtra("incidentId", incidentJsonObject.getString("incident_details_incident_id"));
                    Log.e("TAG", "Incident ID: " + incidentJsonObject.getString("incident_details_incident_id"));
                    i.putExtra("isNotification", incidentJsonObject.getString("incident_details_notification"));
                    i.putExtra("addedDTUTC", incidentJsonObject.getString("incident_details_addedDTUTC"));
                    i.putExtra("latitude", incidentJsonObject.getString("incident_details_latitude"));
                    i.putExtra("longitude", incidentJsonObject.getString("incident_details_longitude"));
                    i.putExtra("location", incidentJsonObject.getString("incident_details_location"));
                    i.putExtra("nature", incidentJsonObject.getString("incident_details_nature"));
                    i.putExtra("fullAddress", incidentJsonObject.getString("incident_details_fullAddress"));
                    i.putExtra("time", incidentJsonObject.getString("incident_details_time"));
                    i.putExtra("companyName", incidentJsonObject.getString("incident_details_company_name"));
                    i.putExtra("companyID", incidentJsonObject.getString("incident_details_company_id"));
                    // This activity is not finished here, so it stays beneath MainHomeActivity on
                    // the back stack.
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("TAG", "onBackPressed: " + e);
                }
            }
        });
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the application's company list and empty company id and name;
                // its entries read the company from HomeActivity's static fields.
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(MapTypeActivity.this,
                        MyApplication.getInstance().getListOfCompany(), "", "");
                menuOptionDialog.showProfileDetailsView();
            }
        });
    }

    /**
     * Each case recolours all five icons and five labels so only the chosen pair is orange, then
     * builds a new fragment and hands it to FragmentReplacing.attachFragment. A fresh fragment is
     * made on every call, so tapping the current tab again rebuilds it. A num outside 0 to 5
     * matches no case and changes nothing.
     */
    private void display(int num) {
        switch (num) {
            case 0:
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                // companyId and companyName come from the launching intent; when an extra is
                // missing getStringExtra gives null and that null goes into the bundle.
                RespondersListFragment fragment = new RespondersListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("companyId", getIntent().getStringExtra("companyId"));
                bundle.putString("companyName", getIntent().getStringExtra("companyName"));
                fragment.setArguments(bundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment);
                break;
            case 1:
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                MapTabDirectionsFragment fragment1 = new MapTabDirectionsFragment();
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment1);
                break;
            case 2:
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));

                MapTabRouteFragment fragment2 = new MapTabRouteFragment();
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment2);
                break;
            case 3:
                // Flipped before the bundle is filled, so the fragment receives the new value:
                // false becomes true on the first tap.
                checkMapType = !checkMapType;
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                MabTabTypeFragment fragment3 = new MabTabTypeFragment();
                Bundle bundle1 = new Bundle();
                // The from argument is the string 2 here; map data and the default view both use
                // MapPhoneFragment and differ only in sending 4 or 5.
                bundle1.putString("from", "2");
                bundle1.putBoolean("checkMapType", checkMapType);
                fragment3.setArguments(bundle1);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment3);
                break;
            case 4:
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.orangeColor));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                MapPhoneFragment fragment4 = new MapPhoneFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("from", "4");
                fragment4.setArguments(bundle4);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment4);
                break;
            // The state onCreate opens with: every icon and label white, and MapPhoneFragment
            // shown with from set to 5.
            case 5:
                respondersImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapdataImage.setColorFilter(ContextCompat.getColor(MapTypeActivity.this, R.color.white));

                respondersText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                maptypeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                mapDataText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                directionsText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                routeText.setTextColor(ContextCompat.getColor(MapTypeActivity.this, R.color.white));
                MapPhoneFragment fragment5 = new MapPhoneFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("from", "5");
                fragment5.setArguments(bundle5);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), fragment5);
                break;
        }
    }

    /**
     * super.onBackPressed() runs first, so the normal back handling happens whatever follows; the
     * home screen is then started with the same incident extras the back arrow builds. If the
     * stored JSON cannot be read or lacks a key, the failure is only logged and no new screen
     * starts.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {

            String incidentData = "";
            incidentData = CustomSharedPreferences
                    .getIncidentDetailsIntentData(this);

            JSONObject incidentJsonObject = new JSONObject(incidentData);
            Intent i = new Intent(this, MainHomeActivity.class);
            i.putExtra("From", "IncidentDetail");
            // The extras match the back arrow's set, but this path does not log the incident id.
            i.putExtra("incidentId", incidentJsonObject.getString("incident_details_incident_id"));
            i.putExtra("isNotification", incidentJsonObject.getString("incident_details_notification"));
            i.putExtra("addedDTUTC", incidentJsonObject.getString("incident_details_addedDTUTC"));
            i.putExtra("latitude", incidentJsonObject.getString("incident_details_latitude"));
            i.putExtra("longitude", incidentJsonObject.getString("incident_details_longitude"));
            i.putExtra("location", incidentJsonObject.getString("incident_details_location"));
            i.putExtra("nature", incidentJsonObject.getString("incident_details_nature"));
            i.putExtra("fullAddress", incidentJsonObject.getString("incident_details_fullAddress"));
            i.putExtra("time", incidentJsonObject.getString("incident_details_time"));
            i.putExtra("companyName", incidentJsonObject.getString("incident_details_company_name"));
            i.putExtra("companyID", incidentJsonObject.getString("incident_details_company_id"));
            startActivity(i);
        } catch (Exception e) {
            Log.e("TAG", "onBackPressed: " + e);
        }
    }

    /**
     * Only request code 1 is handled; any other code gets just the superclass handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Shown on denial or an empty result; a granted permission falls through with
                    // nothing done here.
                    Toast.makeText(MapTypeActivity.this, "You need to grant location permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
