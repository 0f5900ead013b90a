/*
 * Shows one incident on a landscape Google map beside a menu. The menu either swaps detail,
 * responder, status, tone alert and incident list fragments into a frame, or acts on the map with
 * directions, a route line, an external map handoff and map-data markers. onCreate binds views and
 * requests the map, onMapReady stores it and draws the incident, and onResume reads the extras and
 * wires the handlers, which need map to be set. Map data is downloaded into a local map_data
 * table, then read per category into cached lists and drawn. The detail mode and nine category
 * switches live in CustomSharedPreferences and are re-read before each redraw, while isLoadMap
 * decides whether a camera move redraws by zoom.
 */
package com.welnevan.mobile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welnevan.mobile.adapter.DirectionsJSONParser;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.fragments.CurrentStatusFragment;
import com.welnevan.mobile.fragments.IncidentDetailFragment;
import com.welnevan.mobile.fragments.IncidentListFragment;
import com.welnevan.mobile.fragments.PersonnelListFragment;
import com.welnevan.mobile.fragments.ToneAlertFragment;
import com.welnevan.mobile.model.MapDataModel;
import com.welnevan.mobile.model.MapThirdModel;
import com.welnevan.mobile.service.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the IncidentDetailFragment.CheckIncidentValues callback. getDetails is the only
 * place besides onResume that fills the coordinates and address, and the notification path in
 * onResume leaves them empty, so on that path the incident marker depends on getDetails being
 * called.
 */
public class Incident_Map_Data_Activity extends FragmentActivity implements GoogleMap.OnMarkerClickListener,
		IncidentDetailFragment.CheckIncidentValues ,OnMapReadyCallback
{
	/**
	 * Set to getIntent() on every resume. Only its null check is used; the extras themselves are
	 * read through getIntent() again.
	 */
	Intent resultIntent = null;

	/**
	 * Incident values from the launching extras or from getDetails. latitude and longitude stay
	 * strings here and are parsed in displayStaticMapData, while the directions request and the
	 * external map link put the strings into their URLs as they are.
	 */
	String incidentId = "", isNotification = "", addedDTUTC = "", latitude = "",
			longitude = "", location = "", nature = "", fullAddress = "", time = "";
	/**
	 * Company values passed on to the menu fragments, the home and back screens and the quick menu
	 * dialog; the notification path fills only companyID and leaves companyName as it was.
	 */
	String companyName = "", companyID = "";

	/**
	 * One MarkerOptions shared by the route button, showLocationOnMap and displayStaticMapData.
	 * Each writer sets position and title again, so values left by an earlier use are overwritten
	 * before the next marker rather than carried into it.
	 */
	MarkerOptions options = new MarkerOptions();

	/**
	 * Device position from GPSTracker. Both start at 0.0 and keep their last value whenever the
	 * tracker cannot give a location, and the route button treats 0,0 as having no position yet.
	 */
	double currentlatitude,currentlongitude;
	/**
	 * Holds the step-by-step directions built by webServiceCall_Async; only the directions button
	 * makes it visible, and the other menu actions and the satellite switch hide it again.
	 */
	private ListView list;
	/**
	 * Each database use in this class brackets its calls with open() and close() on this adapter;
	 * AsyncTaskLoad also opens its own writable database through DatabaseHelper for the bulk
	 * insert.
	 */
	DatabaseAdapter databaseAdapter;

	/**
	 * Labels of the nine category toggles. A toggle that is on gets blue_background with white
	 * text, and one that is off gets a transparent background with black text; the toggle
	 * handlers, mapDataLayout, Off and getMapDataDisplay all apply this same pairing.
	 */
	TextView aedText, accessText, cautionText, shutoffsText, waterSupplyText, hazmatText, controlPanelText, fireSuppressionText, locationsText;
	LinearLayout backlayout, homeLayout, toneAlertLayout,quickLayout, navigateLayout, routeLayout, mapDataLayout, directionsLayout, respondersLayout, incidentsLayout, statusLayout, detailsLayout;
	/**
	 * Row views of the nine category toggles and the map data panel, plus the four detail mode
	 * buttons Off, Street, Town and City; map_data_city is bound to the map_data_region view id.
	 */
	LinearLayout  fire_supression, shutoffs, caution, hazmat,aed,access,
			control_panel, map_linear_layout, water_supply, locations,map_data_town,map_data_city,map_data_off,map_data_street;
	/**
	 * Texts of the mode buttons: the selected mode shows white text on a filled background, and
	 * the others use mapdata_text_color.
	 */
	TextView offText, cityText,streetText,townText,selectedText;
	TextView companyNameText, locationText, addressText;
	/**
	 * Menu icons tinted by changeIconColor. incidentbackIcon1 only forwards its click to
	 * incidentbackIcon, and car_icon shows the device position.
	 */
	ImageView incidentbackIcon,incidentbackIcon1, detailsImage, statuImage, navigateImage, incidentsImage, respondersImage, directionsImage, routeImage, toneImage, mapImage, car_icon;
	Switch satelliteSwitch;
	/**
	 * Incident position last drawn by displayStaticMapData.
	 */
	LatLng latLng = null;
	/**
	 * Incident coordinates parsed from latitude and longitude. They start at 0.0 and keep their
	 * previous value when the string is empty, so the route destination and the marker may sit at
	 * 0,0 until coordinates arrive.
	 */
	double doublelatitude = 0.0, doublelongitude = 0.0;
	Handler handler;
	/**
	 * Replaces whatever occupies incidentMapframeLayout with fragment and pushes the transaction
	 * on the back stack, so each menu tap adds one back stack entry. commit() only schedules the
	 * change; the fragment appears once the current main-thread work has finished.
	 */
	public static void attachFragment(FragmentManager fragmentManager, Fragment fragment) {
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.incidentMapframeLayout, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Most recently created menu fragment; each menu tap builds a new instance rather than reusing
	 * this one.
	 */
	Fragment fragment = null;
	/**
	 * Shared by DownloadTask, AsyncHttpGet_GetMapData and webServiceCall_Async. Each onPreExecute
	 * stores a new dialog here, and each onPostExecute dismisses whichever dialog is stored at
	 * that moment.
	 */
	ProgressDialog progressDialog = null;
	ProgressDialog pd = null;
	/**
	 * Zoom of the most recent camera change, written by the listener set in onMapReady.
	 */
	float destZoomLevel;
	/**
	 * Null until onMapReady runs. displayStaticMapData checks for null, while the click handlers
	 * call into it directly.
	 */
	GoogleMap map;
	/**
	 * Per-category marker data, loaded from map_data on first need with getMapDataFromDb ids 1 to
	 * 9 in declaration order. A non-empty list is reused without reading the table again, and Off
	 * empties them all.
	 */
	ArrayList<MapDataModel> locationList = null, fireSuppressList = null, controlPanelList = null, hazmatList = null, watersupplyList = null,
			shutoffsList = null, cautionList = null, accessList = null, aedList = null;
	/**
	 * isLoadMap decides what the next camera change does (see adjustMapLevel) and whether
	 * displayStaticMapData animates the camera. The category flags mirror the stored toggle states
	 * and are refreshed from CustomSharedPreferences before each use.
	 */
	boolean isLoadMap = false, isLoadingCompleted = false, isLocation = true, isFireSupress = false, isControlPanel = false, isHazmat = false
			, isWaterSupply = false, isShuttOfs = false, isCaution = false, isAccess = false, isAed = false;
	/**
	 * Source of the device position for the car icon, the directions list and the route line.
	 */
	GPSTracker gps;
	/**
	 * Header bar shown when the map data panel opens, with selectedText1 as its title.
	 */
	LinearLayout actionbarLayout;
	TextView selectedText1;
	/**
	 * Sets up the window and binds views only; the handlers are attached in onResume, which always
	 * runs after onCreate, so every handler finds these fields bound.
	 */
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// requestWindowFeature must come before setContentView, because Android refuses window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.incident_map_data_layout);
		
		gps = new GPSTracker(Incident_Map_Data_Activity.this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		databaseAdapter = new DatabaseAdapter(Incident_Map_Data_Activity.this);
        // getMapAsync returns at once and onMapReady arrives later on the main thread, so map is
        // still null when onCreate ends.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapview);
        mapFragment.getMapAsync(this);

		companyNameText = (TextView) findViewById(R.id.companyname);
		locationText = (TextView) findViewById(R.id.location);
		addressText = (TextView) findViewById(R.id.address);
		selectedText = (TextView) findViewById(R.id.selectedText);
		offText = (TextView) findViewById(R.id.offText);
		streetText = (TextView) findViewById(R.id.streetText);
		townText = (TextView) findViewById(R.id.townText);
		cityText = (TextView) findViewById(R.id.regionText);
		locationsText = (TextView) findViewById(R.id.locationText);
		fireSuppressionText = (TextView) findViewById(R.id.fire_supressionText);
		controlPanelText = (TextView) findViewById(R.id.control_panelText);
		hazmatText = (TextView) findViewById(R.id.hazmat_text);
		waterSupplyText = (TextView) findViewById(R.id.water_supplyText);
		shutoffsText = (TextView) findViewById(R.id.shutoffs_Text);
		cautionText = (TextView) findViewById(R.id.caution_Text);
		accessText = (TextView) findViewById(R.id.access_Text);
		aedText = (TextView) findViewById(R.id.aed_Text);

		detailsLayout = (LinearLayout) findViewById(R.id.detailsLayout);
		statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
		navigateLayout = (LinearLayout) findViewById(R.id.navigateLayout);
		incidentsLayout = (LinearLayout) findViewById(R.id.incidentsLayout);
		respondersLayout = (LinearLayout) findViewById(R.id.respondersLayout);
		directionsLayout = (LinearLayout) findViewById(R.id.directionsLayout);
		routeLayout = (LinearLayout) findViewById(R.id.routeLayout);
		toneAlertLayout = (LinearLayout) findViewById(R.id.toneAlertLayout);
		mapDataLayout = (LinearLayout) findViewById(R.id.mapDataLayout);
		homeLayout = (LinearLayout) findViewById(R.id.homeLayout);
		backlayout = (LinearLayout) findViewById(R.id.backlayout);
		quickLayout = (LinearLayout) findViewById(R.id.quickLayout);

		map_linear_layout = (LinearLayout) findViewById(R.id.map_linear_layout);

		incidentbackIcon = (ImageView) findViewById(R.id.backImage);
		car_icon = (ImageView) findViewById(R.id.car_icon);
		locations = (LinearLayout) findViewById(R.id.locations);
		fire_supression = (LinearLayout) findViewById(R.id.fire_supression);
		control_panel = (LinearLayout) findViewById(R.id.control_panel);
		hazmat = (LinearLayout) findViewById(R.id.hazmat);
		water_supply = (LinearLayout) findViewById(R.id.water_supply);
		shutoffs = (LinearLayout) findViewById(R.id.shutoffs);
		shutoffs = (LinearLayout) findViewById(R.id.shutoffs);
		caution = (LinearLayout) findViewById(R.id.caution);
		access = (LinearLayout) findViewById(R.id.access);
		aed = (LinearLayout) findViewById(R.id.aed);

		map_data_off = (LinearLayout) findViewById(R.id.map_data_off);
		map_data_street = (LinearLayout) findViewById(R.id.map_data_street);
		map_data_town = (LinearLayout) findViewById(R.id.map_data_town);
		map_data_city = (LinearLayout) findViewById(R.id.map_data_region);

		detailsImage = (ImageView) findViewById(R.id.detailsImage);
		statuImage = (ImageView) findViewById(R.id.statuImage);
		navigateImage = (ImageView) findViewById(R.id.navigateImage);
		incidentsImage = (ImageView) findViewById(R.id.incidentsImage);
		respondersImage = (ImageView) findViewById(R.id.respondersImage);
		directionsImage = (ImageView) findViewById(R.id.directionsImage);
		routeImage = (ImageView) findViewById(R.id.routeImage);
		toneImage = (ImageView) findViewById(R.id.toneImage);
		mapImage = (ImageView) findViewById(R.id.mapImage);

		satelliteSwitch = (Switch) findViewById(R.id.satelliteSwitch);

		list = (ListView) findViewById(R.id.list);
		actionbarLayout=(LinearLayout)findViewById(R.id.actionBarLayout);
		selectedText1=(TextView)findViewById(R.id.selectedText1);
		incidentbackIcon1=(ImageView)findViewById(R.id.backImage1);
	}
	
	/**
	 * Reads the launching extras on every resume and then wires all click handlers.
	 * setOnClickListener replaces any earlier listener, so repeating this on each resume leaves
	 * one handler per view instead of stacking them.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();

		resultIntent = getIntent();
		if (resultIntent != null) {
			isNotification = getIntent().getStringExtra("isNotification");
			// A value of "1", in any letter case, marks a launch from a notification. In that case
			// only the incident and company ids are read and the detail fragment opens at once;
			// any other value takes the full set of incident extras and draws the map.
			if (isNotification.equalsIgnoreCase("1")) {
				incidentId = getIntent().getStringExtra("incidentId");
				companyID = getIntent().getStringExtra("companyID");
				// Static fields on HomeActivity record the company and whether this screen was
				// opened from a notification.
				HomeActivity.companyIDGlobal = companyID;
				HomeActivity.flag_notification = true;

				map_linear_layout.setVisibility(View.VISIBLE);
				selectedText.setText("Incident Details");

				Bundle bundle = new Bundle();
				// The fragment gets an empty isNotification even on this path; this is the same
				// bundle the details button builds.
				bundle.putString("isNotification", "");
				bundle.putString("companyID", companyID);
				bundle.putString("incidentId", incidentId);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new IncidentDetailFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
				changeIconColor("incidentDetails");

			} else {
				// Clears the shared notification flag set by the other branch.
				HomeActivity.flag_notification = false;
				companyName = getIntent().getStringExtra("companyName");
				companyID = getIntent().getStringExtra("companyID");
				incidentId = getIntent().getStringExtra("incidentId");
				addedDTUTC = getIntent().getStringExtra("addedDTUTC");
				latitude = getIntent().getStringExtra("latitude");
				longitude = getIntent().getStringExtra("longitude");
				nature = getIntent().getStringExtra("nature");
				location = getIntent().getStringExtra("location");
				fullAddress = getIntent().getStringExtra("fullAddress");
				time = getIntent().getStringExtra("time");

				// The header text receives the incident nature.
				companyNameText.setText(nature);

				// Does nothing if the map is not ready yet. onMapReady calls displayStaticMapData
				// again, so the marker is drawn whichever of the two runs first.
				displayStaticMapData();
			}
		}

		// Street mode. The mode stored before this tap decides the download rule. Coming from
		// another active mode, data is fetched only when map_data has no CommonName rows. Coming
		// from Off, whose handler deleted the rows, it is always fetched. Category markers appear
		// only after AsyncTaskLoad finishes and calls getMapDataDisplay; this handler itself
		// redraws only the incident.
		map_data_street.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Removes every marker and line before the mode changes, including the category
				// markers drawn under the previous mode.
				map.clear();

				// Street becomes the filled button with white text and the other three return to
				// their unselected looks. The Street, Town and City handlers differ here only in
				// which button is filled.
				map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
				streetText.setTextColor(getResources().getColor(R.color.white));
				map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
				offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
				map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
				cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
				map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
				townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));

				// The stored mode has to be read before setMapOn below overwrites it.
				if(!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {

					CustomSharedPreferences.setMapOn("street",Incident_Map_Data_Activity.this);

					databaseAdapter.open();
					try {
						// tableSize <= 0 means the cache is empty, so one download serves all
						// later mode changes until Off deletes the rows.
						if (databaseAdapter.tableSize("map_data", "CommonName") <= 0) {

							if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

								new AsyncHttpGet_GetMapData().execute();
							} else {
								Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						// A database error is shown as a toast, and the adapter is still closed on
						// the next line.
						Toast.makeText(Incident_Map_Data_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					databaseAdapter.close();

				} else {
					// After Off the table was emptied, so the download here is unconditional.
					CustomSharedPreferences.setMapOn("street",Incident_Map_Data_Activity.this);

					if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

						new AsyncHttpGet_GetMapData().execute();
					} else {
						Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					}
				}
				// Redraws the incident marker removed by the clear at the top of the handler.
				displayStaticMapData();
			}
		});

		// City mode, with the same download rule as Street. It also resets isLoadMap, so
		// displayStaticMapData animates to the incident and, because the mode is now city, sets
		// isLoadMap to true; later camera changes then draw markers by zoom in adjustMapLevel.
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

				if(!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {

					CustomSharedPreferences.setMapOn("city",Incident_Map_Data_Activity.this);

					databaseAdapter.open();
					try {
						if (databaseAdapter.tableSize("map_data", "CommonName") <= 0) {

							if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

								new AsyncHttpGet_GetMapData().execute();
							} else {
								Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						Toast.makeText(Incident_Map_Data_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					databaseAdapter.close();

				} else {
					CustomSharedPreferences.setMapOn("city",Incident_Map_Data_Activity.this);

					if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

						new AsyncHttpGet_GetMapData().execute();
					} else {
						Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					}
				}

				// The clear comes after the download starts; markers only arrive when
				// AsyncTaskLoad finishes, so this order does not remove them.
				map.clear();
				isLoadMap = false;
				displayStaticMapData();
			}
		});

		// Town mode, with the same steps as Street. Unlike City it leaves isLoadMap unchanged, and
		// displayStaticMapData sets isLoadMap only in city mode.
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

				if(!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {

					CustomSharedPreferences.setMapOn("town",Incident_Map_Data_Activity.this);

					databaseAdapter.open();
					try {
						if (databaseAdapter.tableSize("map_data", "CommonName") <= 0) {

							if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

								new AsyncHttpGet_GetMapData().execute();
							} else {
								Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						Toast.makeText(Incident_Map_Data_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					databaseAdapter.close();

				} else {
					CustomSharedPreferences.setMapOn("town",Incident_Map_Data_Activity.this);

					if (CheckConnection.isNetworkAvailable(Incident_Map_Data_Activity.this)) {

						new AsyncHttpGet_GetMapData().execute();
					} else {
						Toast.makeText(Incident_Map_Data_Activity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					}
				}
				displayStaticMapData();
			}
		});

		// Turns map data off completely. It stores "off", switches all nine categories off in
		// preferences and on screen, redraws only the incident, empties the cached lists and
		// deletes the map_data rows, so the next Street, Town or City tap starts from an empty
		// table and downloads again.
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

				// Once "off" is stored, the toggle handlers that check the mode no longer redraw
				// categories.
				CustomSharedPreferences.setMapOn("off",Incident_Map_Data_Activity.this);

				// All categories are disabled, so turning data back on shows no category markers
				// until toggles are chosen again.
				CustomSharedPreferences.setLocationEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setFireSuppressEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setControlPanelEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setHazmatEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setWaterEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setShuttoffsEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setCautionEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setAccessEnable(false, Incident_Map_Data_Activity.this);
				CustomSharedPreferences.setAedEnable(false, Incident_Map_Data_Activity.this);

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

				// The lists are emptied rather than set to null. An empty list makes the next
				// toggle reload from the table, which is empty after the delete below.
				if(locationList != null && locationList.size() > 0){
					locationList.clear();
				}
				if(fireSuppressList != null && fireSuppressList.size() > 0){
					fireSuppressList.clear();
				}
				if(controlPanelList != null && controlPanelList.size() > 0){
					controlPanelList.clear();
				}
				if(hazmatList != null && hazmatList.size() > 0){
					hazmatList.clear();
				}
				if(watersupplyList != null && watersupplyList.size() > 0){
					watersupplyList.clear();
				}
				if(shutoffsList != null && shutoffsList.size() > 0){
					shutoffsList.clear();
				}
				if(cautionList != null && cautionList.size() > 0){
					cautionList.clear();
				}
				if(accessList != null && accessList.size() > 0){
					accessList.clear();
				}
				if(aedList != null && aedList.size() > 0){
					aedList.clear();
				}

				// Deleting the rows makes tableSize report an empty cache, which forces a new
				// download on the next data mode.
				databaseAdapter.open();
				databaseAdapter.deleteMapDataFromDb();
				databaseAdapter.close();
			}
		});

		// Hides the map data panel and the directions list whenever the switch flips.
		// displayStaticMapData sets MAP_TYPE_NORMAL on each redraw without touching the switch, so
		// after a redraw the map type follows that call, not the switch.
		satelliteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				map_linear_layout.setVisibility(View.GONE);
				list.setVisibility(View.GONE);
				if (isChecked) {
					map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				} else {
					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
			}
		});

		// Runtime permissions apply from Android 6.0 (API 23). The request, with code 1, is made
		// only when neither fine nor coarse location is granted, and on that tap no position is
		// shown. A tap with either permission granted, or any tap on older versions, calls
		// showLocationOnMap.
		car_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(Incident_Map_Data_Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ActivityCompat.checkSelfPermission(Incident_Map_Data_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(Incident_Map_Data_Activity.this,
								new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
								1);
					}else
					{
						showLocationOnMap();
					}
				}else
				{
					showLocationOnMap();
				}
			}
		});

		// Sends the second back icon through the first icon's handler so both close the panel the
		// same way.
		incidentbackIcon1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				incidentbackIcon.performClick();
			}
		});
		// Opens the map data panel. It hides the fragment frame and the directions list, refreshes
		// the nine flags from preferences, and highlights the stored mode button and each enabled
		// toggle. A stored mode other than off, town, city or street leaves the mode buttons as
		// they were.
		mapDataLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeIconColor("mapData");
				selectedText1.setText("Map Data");
				actionbarLayout.setVisibility(View.VISIBLE);

				findViewById(R.id.incidentMapframeLayout).setVisibility(View.GONE);
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.map_actions).setVisibility(View.VISIBLE);

				// Flags come from preferences so the panel shows the state saved by earlier visits
				// or by Off.
				isLocation = CustomSharedPreferences.getLocationEnable(Incident_Map_Data_Activity.this);
				isFireSupress = CustomSharedPreferences.getFirePressEnable(Incident_Map_Data_Activity.this);
				isControlPanel = CustomSharedPreferences.getControlPanelEnable(Incident_Map_Data_Activity.this);
				isHazmat = CustomSharedPreferences.getHazmatEnable(Incident_Map_Data_Activity.this);
				isWaterSupply = CustomSharedPreferences.getWaterEnable(Incident_Map_Data_Activity.this);
				isShuttOfs = CustomSharedPreferences.getShutoofsEnable(Incident_Map_Data_Activity.this);
				isCaution = CustomSharedPreferences.getCautionEnable(Incident_Map_Data_Activity.this);
				isAccess = CustomSharedPreferences.getAccessEnable(Incident_Map_Data_Activity.this);
				isAed = CustomSharedPreferences.getAedEnable(Incident_Map_Data_Activity.this);

				String mapSet = CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this);

				// Each mode highlights its own button with the same drawables and colours its mode
				// handler uses.
				if( mapSet.equalsIgnoreCase("off")) {
					map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_off.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_left));
					offText.setTextColor(getResources().getColor(R.color.white));
					map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
					cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
				}else if( mapSet.equalsIgnoreCase("town")) {
					map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
					offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
					cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_town.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
					townText.setTextColor(getResources().getColor(R.color.white));
				}else if( mapSet.equalsIgnoreCase("city")) {
					map_data_street.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					streetText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
					offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_city.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background_right));
					cityText.setTextColor(getResources().getColor(R.color.white));
					map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
				}else if( mapSet.equalsIgnoreCase("street")) {
					map_data_street.setBackground(getResources().getDrawable(R.drawable.map_data_background_full));
					streetText.setTextColor(getResources().getColor(R.color.white));
					map_data_off.setBackground(getResources().getDrawable(R.drawable.map_data_white_left));
					offText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_city.setBackground(getResources().getDrawable(R.drawable.map_data_white_right));
					cityText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
					map_data_town.setBackground(getResources().getDrawable(R.drawable.mapdata_text_background));
					townText.setTextColor(getResources().getColor(R.color.mapdata_text_color));
				}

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

				// With data on, this only queries the cached table when it exists; nothing is
				// downloaded or drawn here.
				if(!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")){

					databaseAdapter.open();
					if (databaseAdapter.isTableExistsInDb("map_data")) {
						databaseAdapter.tableSize("map_data", "CommonName");
					}
					databaseAdapter.close();
				}
			}
		});

		// Flips the stored Locations flag and its look. Both directions end the same way because
		// getMapDataDisplay reads the stored flags: after clearing the map it draws only enabled
		// categories, so switching off removes these markers and switching on adds them. With the
		// mode Off nothing is redrawn, and when the table holds no rows for this category the map
		// is left as it is.
		locations.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored flag is read instead of the field, because Off writes only
				// preferences and screen colours, not these fields.
				isLocation = CustomSharedPreferences.getLocationEnable(Incident_Map_Data_Activity.this);
				if (isLocation) {
					isLocation = false;
					CustomSharedPreferences.setLocationEnable(isLocation, Incident_Map_Data_Activity.this);

					locations.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					locationsText.setTextColor(getResources().getColor(R.color.black));

					// With a cached list the map is redrawn at once; otherwise the category is
					// loaded first and redrawn only if rows came back.
					if (locationList != null && locationList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						// Argument 1 selects the rows that fill locationList; getMapDataList
						// closes the cursor.
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(1);
						locationList = getMapDataList(mapDataCursor);
						if (locationList != null && locationList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}

				} else {
					isLocation = true;
					CustomSharedPreferences.setLocationEnable(isLocation, Incident_Map_Data_Activity.this);

					locations.setBackground(getResources().getDrawable(R.drawable.blue_background));
					locationsText.setTextColor(getResources().getColor(R.color.white));

					if (locationList != null && locationList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(1);
						locationList = getMapDataList(mapDataCursor);
						if (locationList != null && locationList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Closes the map panel and the directions list and tints every menu icon white through the
		// default case of changeIconColor.
		incidentbackIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map_linear_layout.setVisibility(View.GONE);
				list.setVisibility(View.GONE);
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("");
			}
		});

		// Same toggle pattern as Locations for the fire suppression category, loading with id 2.
		fire_supression.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isFireSupress = CustomSharedPreferences.getFirePressEnable(Incident_Map_Data_Activity.this);
				if (isFireSupress) {
					fire_supression.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					fireSuppressionText.setTextColor(getResources().getColor(R.color.black));

					isFireSupress = false;
					CustomSharedPreferences.setFireSuppressEnable(isFireSupress, Incident_Map_Data_Activity.this);

					if (fireSuppressList != null && fireSuppressList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(2);
						fireSuppressList = getMapDataList(mapDataCursor);
						if (fireSuppressList != null && fireSuppressList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				} else {
					isFireSupress = true;
					CustomSharedPreferences.setFireSuppressEnable(isFireSupress, Incident_Map_Data_Activity.this);

					fire_supression.setBackground(getResources().getDrawable(R.drawable.blue_background));
					fireSuppressionText.setTextColor(getResources().getColor(R.color.white));

					if (fireSuppressList != null && fireSuppressList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(2);
						fireSuppressList = getMapDataList(mapDataCursor);
						if (fireSuppressList != null && fireSuppressList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Same toggle pattern for the control panel category, loading with id 3.
		control_panel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isControlPanel = CustomSharedPreferences.getControlPanelEnable(Incident_Map_Data_Activity.this);
				if (isControlPanel) {
					isControlPanel = false;
					CustomSharedPreferences.setControlPanelEnable(isControlPanel, Incident_Map_Data_Activity.this);

					control_panel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					controlPanelText.setTextColor(getResources().getColor(R.color.black));

					if (controlPanelList != null && controlPanelList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(3);
						controlPanelList = getMapDataList(mapDataCursor);
						if (controlPanelList != null && controlPanelList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}

				} else {
					isControlPanel = true;
					CustomSharedPreferences.setControlPanelEnable(isControlPanel, Incident_Map_Data_Activity.this);

					control_panel.setBackground(getResources().getDrawable(R.drawable.blue_background));
					controlPanelText.setTextColor(getResources().getColor(R.color.white));

					if (controlPanelList != null && controlPanelList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(3);
						controlPanelList = getMapDataList(mapDataCursor);
						if (controlPanelList != null && controlPanelList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Same toggle pattern for the hazmat category, loading with id 4.
		hazmat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isHazmat = CustomSharedPreferences.getHazmatEnable(Incident_Map_Data_Activity.this);
				if (isHazmat) {
					isHazmat = false;
					CustomSharedPreferences.setHazmatEnable(isHazmat, Incident_Map_Data_Activity.this);

					hazmat.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					hazmatText.setTextColor(getResources().getColor(R.color.black));

					if (hazmatList != null && hazmatList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(4);
						hazmatList = getMapDataList(mapDataCursor);
						if (hazmatList != null && hazmatList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				} else {
					isHazmat = true;
					CustomSharedPreferences.setHazmatEnable(isHazmat, Incident_Map_Data_Activity.this);

					hazmat.setBackground(getResources().getDrawable(R.drawable.blue_background));
					hazmatText.setTextColor(getResources().getColor(R.color.white));

					if (hazmatList != null && hazmatList.size() > 0) {
						if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
							map.clear();
							getMapDataDisplay();
						}
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(4);
						hazmatList = getMapDataList(mapDataCursor);
						if (hazmatList != null && hazmatList.size() > 0) {
							if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
								map.clear();
								getMapDataDisplay();
							}
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Same toggle pattern for water supply with id 5, except that it clears and redraws
		// whatever the stored mode is, Off included.
		water_supply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isWaterSupply = CustomSharedPreferences.getWaterEnable(Incident_Map_Data_Activity.this);
				if (isWaterSupply) {
					isWaterSupply = false;
					CustomSharedPreferences.setWaterEnable(isWaterSupply, Incident_Map_Data_Activity.this);

					water_supply.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					waterSupplyText.setTextColor(getResources().getColor(R.color.black));

					if (watersupplyList != null && watersupplyList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(5);
						watersupplyList = getMapDataList(mapDataCursor);
						if (watersupplyList != null && watersupplyList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				} else {
					isWaterSupply = true;
					CustomSharedPreferences.setWaterEnable(isWaterSupply, Incident_Map_Data_Activity.this);

					water_supply.setBackground(getResources().getDrawable(R.drawable.blue_background));
					waterSupplyText.setTextColor(getResources().getColor(R.color.white));

					if (watersupplyList != null && watersupplyList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(5);
						watersupplyList = getMapDataList(mapDataCursor);
						if (watersupplyList != null && watersupplyList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Shutoffs, id 6, behaves like water supply: it redraws without checking whether the mode
		// is Off.
		shutoffs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShuttOfs = CustomSharedPreferences.getShutoofsEnable(Incident_Map_Data_Activity.this);
				if (isShuttOfs) {
					isShuttOfs = false;
					CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, Incident_Map_Data_Activity.this);

					shutoffs.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					shutoffsText.setTextColor(getResources().getColor(R.color.black));

					if (shutoffsList != null && shutoffsList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(6);
						shutoffsList = getMapDataList(mapDataCursor);
						if (shutoffsList != null && shutoffsList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				} else {
					isShuttOfs = true;
					CustomSharedPreferences.setShuttoffsEnable(isShuttOfs, Incident_Map_Data_Activity.this);

					shutoffs.setBackground(getResources().getDrawable(R.drawable.blue_background));
					shutoffsText.setTextColor(getResources().getColor(R.color.white));

					if (shutoffsList != null && shutoffsList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(6);
						shutoffsList = getMapDataList(mapDataCursor);
						if (shutoffsList != null && shutoffsList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Caution, id 7, follows the water supply form and redraws in any mode.
		caution.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isCaution = CustomSharedPreferences.getCautionEnable(Incident_Map_Data_Activity.this);
				if (isCaution) {
					isCaution = false;
					CustomSharedPreferences.setCautionEnable(isCaution, Incident_Map_Data_Activity.this);

					caution.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					cautionText.setTextColor(getResources().getColor(R.color.black));

					if (cautionList != null && cautionList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(7);
						cautionList = getMapDataList(mapDataCursor);
						if (cautionList != null && cautionList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				} else {
					isCaution = true;
					CustomSharedPreferences.setCautionEnable(isCaution, Incident_Map_Data_Activity.this);

					caution.setBackground(getResources().getDrawable(R.drawable.blue_background));
					cautionText.setTextColor(getResources().getColor(R.color.white));

					if (cautionList != null && cautionList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(7);
						cautionList = getMapDataList(mapDataCursor);
						if (cautionList != null && cautionList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// Access, id 8, follows the water supply form and redraws in any mode.
		access.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isAccess = CustomSharedPreferences.getAccessEnable(Incident_Map_Data_Activity.this);
				if (isAccess) {
					isAccess = false;
					CustomSharedPreferences.setAccessEnable(isAccess, Incident_Map_Data_Activity.this);

					access.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					accessText.setTextColor(getResources().getColor(R.color.black));

					if (accessList != null && accessList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(8);
						accessList = getMapDataList(mapDataCursor);
						if (accessList != null && accessList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				} else {
					isAccess = true;
					CustomSharedPreferences.setAccessEnable(isAccess, Incident_Map_Data_Activity.this);

					access.setBackground(getResources().getDrawable(R.drawable.blue_background));
					accessText.setTextColor(getResources().getColor(R.color.white));

					if (accessList != null && accessList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(8);
						accessList = getMapDataList(mapDataCursor);
						if (accessList != null && accessList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				}
			}
		});

		// AED, id 9, follows the water supply form and redraws in any mode.
		aed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isAed = CustomSharedPreferences.getAedEnable(Incident_Map_Data_Activity.this);
				if (isAed) {
					isAed = false;
					CustomSharedPreferences.setAedEnable(isAed, Incident_Map_Data_Activity.this);

					aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					aedText.setTextColor(getResources().getColor(R.color.black));

					if (aedList != null && aedList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(9);
						aedList = getMapDataList(mapDataCursor);
						if (aedList != null && aedList.size() > 0) {
							map.clear();
							getMapDataDisplay();
						}
						databaseAdapter.close();
					}
				} else {
					isAed = true;
					CustomSharedPreferences.setAedEnable(isAed, Incident_Map_Data_Activity.this);

					aed.setBackground(getResources().getDrawable(R.drawable.blue_background));
					aedText.setTextColor(getResources().getColor(R.color.white));

					if (aedList != null && aedList.size() > 0) {
						map.clear();
						getMapDataDisplay();
					} else {
						databaseAdapter.open();
						Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(9);
						aedList = getMapDataList(mapDataCursor);
						if (aedList != null && aedList.size() > 0) {
							map.clear();
						}
						// Unlike the other toggles, this branch calls the redraw even when the
						// table returned no AED rows.
						getMapDataDisplay();
						databaseAdapter.close();
					}
				}
			}
		});

		// Opens the quick menu dialog with the application's company list and the current company.
		quickLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuOptionDialog menuOptionDialog = new MenuOptionDialog(Incident_Map_Data_Activity.this, MyApplication.getInstance()
						.getListOfCompany(), companyID, companyName);
				menuOptionDialog.showProfileDetailsView();
			}
		});

		// Starts HomeActivity with the company id under the key companyId; this handler does not
		// finish the current activity.
		homeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Incident_Map_Data_Activity.this, HomeActivity.class);
				intent.putExtra("companyId", companyID);
				startActivity(intent);
			}
		});

		// Goes to MainHomeActivity with the same extras onBackPressed sends, but skips the default
		// back handling and does not finish the current activity.
		backlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Incident_Map_Data_Activity.this, MainHomeActivity.class);
				intent.putExtra("From", "IncidentList");
				intent.putExtra("companyId", companyID);
				intent.putExtra("companyName", companyName);
				intent.putExtra("isNotification", "");
				startActivity(intent);
			}
		});

		// Reopens the incident detail fragment with the same bundle the notification path uses;
		// every tap pushes another back stack entry.
		detailsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("incidentDetails");

				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.VISIBLE);
				selectedText.setText("Incident Details");

				Bundle bundle = new Bundle();
				bundle.putString("isNotification", "");
				bundle.putString("companyID", companyID);
				bundle.putString("incidentId", incidentId);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new IncidentDetailFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
			}
		});

		// Responders, Status, Tone Alert and Incidents share one pattern: hide the map actions,
		// tint the icon, show the panel and fragment frame, set the title and replace the
		// fragment. Their bundles carry companyId with a lower-case d plus companyName, unlike the
		// detail bundle's companyID and incidentId.
		respondersLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("responders");
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.VISIBLE);
				selectedText.setText("Responders");

				Bundle bundle = new Bundle();
				bundle.putString("isNotification", "");
				bundle.putString("companyId", companyID);
				bundle.putString("companyName", companyName);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new PersonnelListFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
			}
		});

		// Status fragment, built with the same pattern as Responders.
		statusLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("status");
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.VISIBLE);
				selectedText.setText("Status");

				Bundle bundle = new Bundle();
				bundle.putString("isNotification", "");
				bundle.putString("companyId", companyID);
				bundle.putString("companyName", companyName);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new CurrentStatusFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
			}
		});
		
		// Tone alert fragment titled Chief Tone Alert, built with the same pattern as Responders.
		toneAlertLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("toneAlert");
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.VISIBLE);
				selectedText.setText("Chief Tone Alert");

				Bundle bundle = new Bundle();
				bundle.putString("isNotification", "");
				bundle.putString("companyId", companyID);
				bundle.putString("companyName", companyName);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new ToneAlertFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
			}
		});

		// Incident list fragment, built with the same pattern as Responders.
		incidentsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				changeIconColor("incidents");
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.VISIBLE);
				selectedText.setText("Incidents");

				Bundle bundle = new Bundle();
				bundle.putString("isNotification", "");
				bundle.putString("companyId", companyID);
				bundle.putString("companyName", companyName);
				bundle.putString("FragmentFrom", "IncidentMap");

				fragment = new IncidentListFragment();
				fragment.setArguments(bundle);
				attachFragment(getSupportFragmentManager(), fragment);
			}
		});

		// Shows the steps list instead of the fragment frame. The device position is refreshed
		// only when the tracker has one; otherwise the previous value, 0,0 at first, becomes the
		// request's origin.
		directionsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeIconColor("directions");
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				map_linear_layout.setVisibility(View.VISIBLE);
				list.setVisibility(View.VISIBLE);
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.GONE);
				selectedText.setText("Directions");
				if (gps.canGetLocation()) {
					currentlatitude = gps.getLatitude();
					currentlongitude = gps.getLongitude();
				}
				// The request runs off the main thread and fills list when it returns.
				new webServiceCall_Async().execute();
			}
		});

		// Draws a route from the device position to the incident. The position is refreshed from
		// the tracker first, and no route is requested while it is still 0,0. Any exception is dropped.
		routeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeIconColor("route");
				findViewById(R.id.map_actions).setVisibility(View.GONE);
				map_linear_layout.setVisibility(View.GONE);
				list.setVisibility(View.GONE);
				// The route is drawn over the whole map, so the panel, the list and the frame are
				// all hidden.
				findViewById(R.id.incidentMapframeLayout).setVisibility(View.GONE);
				try {
					if (gps.canGetLocation()) {
						currentlatitude = gps.getLatitude();
						currentlongitude = gps.getLongitude();
					}
					LatLng origin = new LatLng(currentlatitude, currentlongitude);
					LatLng dest = new LatLng(doublelatitude, doublelongitude);

					if (currentlatitude != 0 || currentlongitude != 0) {
						String url = getDirectionsUrl(origin, dest);
						DownloadTask downloadTask = new DownloadTask();
						downloadTask.execute(url);
					} else {
						// Without a device position the settings prompt opens, but the incident
						// marker below is still drawn.
						gps.showSettingsAlert();
					}

					// The title prefers location and falls back to fullAddress when location is
					// empty or the text "null".
					options.position(dest);
					if (location != null && !location.equals("") && !location.equalsIgnoreCase("null")) {
						options.title(location);
					} else {
						options.title(fullAddress);
					}
					options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
					map.addMarker(options);
					// Zoom 14 centres on the incident at once; the polyline arrives later from
					// ParserTask and is added on top of this marker.
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(dest, 14));

				} catch (Exception e) {

				}
			}
		});
		// Asks for confirmation before handing off to an external map app.
		navigateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customAlertDialogforNofitication(Incident_Map_Data_Activity.this);
			}
		});
	}

	/**
	 * Builds a non-cancelable confirmation dialog from a custom layout, so only its two buttons
	 * close it. The content view is passed only for layout parameters, because attachToRoot is
	 * false. Confirm opens a VIEW intent whose query is latitude,longitude followed by the encoded
	 * fullAddress in parentheses; for 40.1, -74.2 and "1 Main St" that part reads
	 * q=40.1,-74.2(1%20Main%20St).
	 */
	public void customAlertDialogforNofitication(final Incident_Map_Data_Activity context){
		ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

		LayoutInflater inflater = LayoutInflater.from(context);

		final View dialogView = inflater.inflate(R.layout.custom_alert_dialog_for_mapview, viewGroup, false);
		Button btn_ignore = (Button) dialogView.findViewById(R.id.btn_ignore);
		Button btn_details = (Button) dialogView.findViewById(R.id.btn_details);
		TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
		TextView notification_title = (TextView) dialogView.findViewById(R.id.notification_title);
		notification_title.setText("Navigate");
		LinearLayout custom_spinner_selected_textView_ll = (LinearLayout) dialogView.findViewById(R.id.custom_spinner_selected_textView_ll);
		TextView custom_spinner_selected_textView = (TextView) dialogView.findViewById(R.id.custom_spinner_selected_textView);
		tv_message.setText("Are you sure you want to leave the App ");


		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setCancelable(false);

		// Ignore only closes the dialog, and the menu icons keep their previous tint.
		btn_ignore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		// Confirm tints Navigate orange and then starts the external viewer; the latitude and
		// longitude strings go into the URL without being parsed.
		btn_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				changeIconColor("navigate");
				String sURL = "http://maps.google.com/maps?q=" + latitude + ","
						+ longitude + "(" + Uri.encode(fullAddress) + ")&iwloc=A&hl=es";
				Intent viewMap = new Intent(Intent.ACTION_VIEW, Uri.parse(sURL));
				startActivity(viewMap);
			}
		});

		alertDialog.show();
	}

	/**
	 * Tints all nine menu icons white and the one named by selectedImage orange. The names are
	 * incidentDetails, navigate, route, directions, incidents, responders, status, toneAlert and
	 * mapData. An empty or unknown name, such as the one the back icon passes, leaves all nine
	 * white.
	 */
	private void changeIconColor(String selectedImage) 
	{
		switch (selectedImage) 
		{
		case "incidentDetails":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "navigate":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "route":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "directions":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "incidents":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "responders":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "status":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			break;
		case "toneAlert":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		case "mapData":
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.orangeColor));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;

		default:
			toneImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			navigateImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			routeImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			directionsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			mapImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			incidentsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			detailsImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			respondersImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			statuImage.setColorFilter(ContextCompat.getColor(Incident_Map_Data_Activity.this, R.color.white));
			break;
		}
	}

	/**
	 * While a menu fragment is on the back stack, back only pops it. Otherwise super runs first,
	 * so the default back handling happens before MainHomeActivity is started with the same
	 * extras as the back button.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			super.onBackPressed();
			return;
		}
		super.onBackPressed();
		Intent intent = new Intent(Incident_Map_Data_Activity.this, MainHomeActivity.class);
		intent.putExtra("From", "IncidentList");
		intent.putExtra("companyId", companyID);
		intent.putExtra("companyName", companyName);
		intent.putExtra("isNotification", "");
		startActivity(intent);
	}
	
	/**
	 * Builds a Directions API query from two points using Java's default text for doubles. For
	 * origin 12.5, 77.25 and destination 12.6, 77.3 the part after json? is
	 * origin=12.5,77.25&destination=12.6,77.3&sensor=false, with no key parameter.
	 */
	private String getDirectionsUrl(LatLng origin, LatLng dest) {

		// Origin of route
		String str_origin = "origin=" + origin.latitude + ","
				+ origin.longitude;

		// Destination of route
		String str_dest = "destination=" + dest.latitude +","
				+ dest.longitude;

		// Sensor parameter
		String sensor = "sensor=false";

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
	 * Returns the whole body as one string with line breaks removed. The result is "" when the
	 * request or the read throws, because the exception is caught and logged.
	 */
	private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
                URL url = new URL(strUrl);

                // Creating an http connection to communication with url
                urlConnection = (HttpURLConnection) url.openConnection();

                // Connecting to url
                urlConnection.connect();

                // Reading data from url
                iStream = urlConnection.getInputStream();

                // InputStreamReader without a charset decodes with the platform default, which is
                // UTF-8 on Android.
                BufferedReader br = new BufferedReader(new InputStreamReader(
                                iStream));

                StringBuffer sb = new StringBuffer();

                String line = "";
                while ((line = br.readLine()) != null) {
                        sb.append(line);
                }

                data = sb.toString();

                br.close();

        } catch (Exception e) {
                Log.d("downloadUrl", e.toString());
        } finally {
                // Cleanup runs after success and failure alike; a close() failure here escapes as
                // the declared IOException, which DownloadTask catches.
                if (iStream != null) {
                        iStream.close();
                }
                if (urlConnection != null) {
                        urlConnection.disconnect();
                }
        }
        return data;
	}
	
	/**
	 * Downloads the route JSON off the main thread behind a progress dialog, then hands the body,
	 * possibly empty, to ParserTask. ParserTask is started from onPostExecute, which runs on the
	 * main thread, where AsyncTask.execute has to be called.
	 */
	private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() 
        {
                super.onPreExecute();
                // An indeterminate dialog stored in the shared field; onPostExecute dismisses
                // whatever that field holds by then.
                progressDialog = ProgressDialog.show(Incident_Map_Data_Activity.this, "", "Loading...", true);
        }

        @Override
        protected String doInBackground(String... url) {

                String data = "";

                try {
                        data = downloadUrl(url[0]);
                } catch (Exception e) {
                        // Only a failure from the close() calls in downloadUrl's cleanup reaches
                        // this catch; request failures are already caught inside downloadUrl.
                        Log.d("Background Task", e.toString());
                }
                return data;
        }

        @Override
        protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // By now the shared field may hold a dialog started by a later task, and that is
                // the one dismissed.
                if (progressDialog.isShowing())
				{
                	progressDialog.dismiss();
				}
                ParserTask parserTask = new ParserTask();
                parserTask.execute(result);
        }
	}

	/**
	 * Turns the directions JSON into routes off the main thread and draws one route as a polyline.
	 * Any parse failure, including the empty body downloadUrl returns on error, leaves routes
	 * null; onPostExecute then throws on result.size(), and its catch shows "No route found.".
	 */
	private class ParserTask extends
			AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

		// Parsing the data in non-ui thread
		@Override
		protected List<List<HashMap<String, String>>> doInBackground(
				String... jsonData) {

			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;

			try {
				jObject = new JSONObject(jsonData[0]);
				DirectionsJSONParser parser = new DirectionsJSONParser();

				// Each inner list is read below as one route of point maps keyed "lat" and "lng"
				// with string values.
				routes = parser.parse(jObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return routes;
		}

		@Override
		protected void onPostExecute(List<List<HashMap<String, String>>> result) {
			super.onPostExecute(result);
			ArrayList<LatLng> points = null;
			PolylineOptions lineOptions = null;

			try {
				// Traversing through all the routes
				for (int i = 0; i < result.size(); i++) {
					// Each route starts with new points and options, so after the loop lineOptions
					// belongs to the final route; an empty result leaves it null and leads to the
					// first toast.
					points = new ArrayList<LatLng>();
					lineOptions = new PolylineOptions();

					// Fetching i-th route
					List<HashMap<String, String>> path = result.get(i);

					// Fetching all the points in i-th route
					for (int j = 0; j < path.size(); j++) {
						HashMap<String, String> point = path.get(j);

						// A missing key or non-numeric text throws here and ends in the "No route
						// found." toast, with nothing drawn.
						double lat = Double.parseDouble(point.get("lat"));
						double lng = Double.parseDouble(point.get("lng"));
						LatLng position = new LatLng(lat, lng);

						points.add(position);
					}

					// Adding all the points in the route to LineOptions
					lineOptions.addAll(points);
					lineOptions.width(7);
					lineOptions.color(Color.BLUE);
				}

				if (lineOptions == null) {
					Toast.makeText(Incident_Map_Data_Activity.this,
							"No route found", Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception ex) {
				Toast.makeText(Incident_Map_Data_Activity.this,
						"No route found.", Toast.LENGTH_SHORT).show();
				return;
			}

			// Drawing the polyline of the last route in the Google Map
			try {
				map.addPolyline(lineOptions);
			} catch (Exception ex) {
				try {
					Toast.makeText(Incident_Map_Data_Activity.this,
							"No route found", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Toast.makeText(Incident_Map_Data_Activity.this, "No route found.",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * Reads the device position when the tracker has one; otherwise it opens the settings prompt
	 * and reuses the last value, 0,0 at first. The marker title is the incident location. In a
	 * data mode the camera goes to zoom 15, and Off uses 14. City mode arms isLoadMap, so the
	 * camera change caused by moveCamera reaches adjustMapLevel at zoom 15, above city's threshold
	 * of 14, and draws markers.
	 */
	private void showLocationOnMap()
	{
		if(gps.canGetLocation()){
			currentlatitude = gps.getLatitude();
			currentlongitude = gps.getLongitude();
		} else {
			gps.showSettingsAlert();
		}
		LatLng lng = new LatLng(currentlatitude, currentlongitude);
		options.position(lng);
		options.title(location);
		options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
		map.addMarker(options);

		if(!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {

			if(CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("city")) {
				isLoadMap = true;
			}
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 15));
		}else {
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 14));

		}
	}

	/**
	 * Draws one category's markers. The work passes from a new thread to runOnUiThread because
	 * GoogleMap may only be used on the main thread. The posted runnable runs in a later
	 * main-thread message, after the caller's synchronous displayStaticMapData has cleared the
	 * map, so these markers are not wiped by that clear. The visible bounds are read when the
	 * runnable runs, and points outside them stay undrawn until the next redraw.
	 */
	private void addMarkersToMap(final ArrayList<MapDataModel> mapDataList, final String type){
		try {
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								isLoadingCompleted = false;
								LatLngBounds bounds = map.getProjection()
										.getVisibleRegion().latLngBounds;
								for (int i = 0; i < mapDataList.size(); i++) {
									MapDataModel mapDataModel = mapDataList.get(i);
									MarkerOptions options = new MarkerOptions();
									LatLng lng = new LatLng(
											mapDataModel.getLatitude(),
											mapDataModel.getLongitude());

									// Only markers inside the visible region are drawn
									if (bounds.contains(lng)) {
										options.position(lng);
										options.title(mapDataModel.getCommonName());
										String imgName = String.valueOf(mapDataModel.getTypeID());
										// The icon is the asset named after the type id; for
										// example, TypeID 12 loads "12.png". getBitmapFromAsset
										// gives null when that asset is missing.
										options.icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromAsset(Incident_Map_Data_Activity.this, imgName + ".png")));
										map.addMarker(options);
									}

								}

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			thread.start();
		}catch (Exception e){

		}
	}



	/**
	 * Returns null when the asset cannot be opened, because the IOException is swallowed, or when
	 * BitmapFactory cannot decode it.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assetManager = context.getAssets();
		Bitmap bitmap = null;
		InputStream istr;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
		}

		return bitmap;
	}
	/**
	 * Draws markers the same way as addMarkersToMap, but drops exceptions silently; only the water
	 * supply category uses it.
	 */
	private void addMarkersToMapOne(final ArrayList<MapDataModel> mapDataList1, final String type){
        try{
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isLoadingCompleted = false;
                            LatLngBounds bounds = map.getProjection()
                                    .getVisibleRegion().latLngBounds;
                            for (int i = 0; i < mapDataList1.size(); i++) {
                                MapDataModel mapDataModel = mapDataList1.get(i);
                                MarkerOptions options = new MarkerOptions();
                                LatLng lng = new LatLng(
                                        mapDataModel.getLatitude(),
                                        mapDataModel.getLongitude());

                                if (bounds.contains(lng)) {
									options.position(lng);
                                    options.title(mapDataModel.getCommonName());
									String imgName = String.valueOf(mapDataModel.getTypeID());
									options.icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromAsset(Incident_Map_Data_Activity.this, imgName + ".png")));
                                    map.addMarker(options);
                                }
                            }
                        }
                    });
				} catch (Exception e) {

				}
			}
		};
		thread.start();
        }catch (Exception e){

        }
	}

	/**
	 * Copies every row into MapDataModel objects by column position: 1 name, 2 notes, 3 latitude,
	 * 4 longitude, 5 type id, 6 group id, with column 0 skipped, so the query behind
	 * getMapDataFromDb has to keep that order. It never returns null, and it closes the cursor, so
	 * callers must not use the cursor afterwards.
	 */
	private ArrayList<MapDataModel> getMapDataList(Cursor mapDataCusror)
	{
		ArrayList<MapDataModel> mapDataModelArrayList = new ArrayList<>();
		// On an empty cursor moveToFirst leaves isAfterLast true, so the loop never runs and an
		// empty list is returned.
		mapDataCusror.moveToFirst();
		while (!mapDataCusror.isAfterLast())
		{
			MapDataModel mapDataModel = new MapDataModel();

			String commonName = mapDataCusror.getString(1);
			String notes = mapDataCusror.getString(2);
			double latitude = mapDataCusror.getDouble(3);
			double longitude = mapDataCusror.getDouble(4);
			int typeId = mapDataCusror.getInt(5);
			int groupID = mapDataCusror.getInt(6);

			mapDataModel.setCommonName(commonName);
			mapDataModel.setNotes(notes);
			mapDataModel.setLatitude(latitude);
			mapDataModel.setLongitude(longitude);
			mapDataModel.setTypeID(typeId);
			mapDataModel.setGroupID(groupID);

			mapDataModelArrayList.add(mapDataModel);
			mapDataCusror.moveToNext();
		}
		mapDataCusror.close();
		Log.e("TAG","mapDataModelArrayList: "+mapDataModelArrayList.size());
		return mapDataModelArrayList;
	}

	/**
	 * Receives the incident from IncidentDetailFragment and redraws it. Resetting isLoadMap lets
	 * displayStaticMapData animate the camera to the new coordinates, and in city mode that also
	 * re-arms zoom-based marker drawing.
	 */
	@Override
	public void getDetails(String companyName, String addedDTUTC,String latitude, String longitude, String nature, String location, String fullAddress, String time) 
	{
		this.companyName = companyName;
		this.addedDTUTC = addedDTUTC;
		this.latitude = latitude;
		this.longitude = longitude;
		this.nature = nature;
		this.location = location;
		this.fullAddress = fullAddress;
		this.time = time;
		
		companyNameText.setText(nature);

		isLoadMap = false;
		displayStaticMapData();
	}

	/**
	 * Redraws only the incident. It clears the whole map, applies map settings, parses the
	 * coordinates, adds the marker, optionally animates the camera and fills the address lines.
	 * Nothing happens until onMapReady has set map, and when neither location permission is
	 * granted it returns right after the clear, leaving the map empty and the text lines
	 * unchanged.
	 */
	private void displayStaticMapData() {


		if (map != null) {

			map.clear();

			if (ActivityCompat.checkSelfPermission(Incident_Map_Data_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Incident_Map_Data_Activity.this,
					android.Manifest.permission.ACCESS_COARSE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED) {
				return;
			}
			// setMyLocationEnabled needs one of the location permissions, which is why the check
			// above comes first.
			map.setMyLocationEnabled(true);
			map.getUiSettings().setMyLocationButtonEnabled(false);
			// Every redraw forces the normal map type, turns traffic off and turns indoor maps and
			// buildings on.
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			map.setTrafficEnabled(false);
			map.setIndoorEnabled(true);
			map.setBuildingsEnabled(true);

			// An empty or null string keeps the previous value, and text that is not a number
			// makes Double.parseDouble throw NumberFormatException.
			if (latitude != null && !latitude.equals("")) {
				doublelatitude = Double.parseDouble(latitude);

			}
			if (longitude != null && !longitude.equals("")) {
				doublelongitude = Double.parseDouble(longitude);

			}
			latLng = new LatLng(doublelatitude, doublelongitude);
			// The shared options receive position, title and icon for later reuse, but the marker
			// drawn below comes from a fresh MarkerOptions with the default icon.
			options.position(latLng);
			options.title(location);
			options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chief_icon));
			map.addMarker(new MarkerOptions().position(latLng).title(location));
			// The animated camera centres on the incident at zoom 6, rotated to bearing 90 and
			// tilted 40 degrees.
			CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(doublelatitude, doublelongitude))
					.zoom(6).bearing(90).tilt(40).build();

			// The camera moves only while isLoadMap is false. In city mode isLoadMap is set first,
			// so the camera change caused by this 500 ms animation is handled by adjustMapLevel as
			// a redraw; at zoom 6, below city's threshold of 14, that redraw shows only the
			// incident.
			if (!isLoadMap) {
				if (!CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("off")) {
					if (CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this).equalsIgnoreCase("city")) {
						isLoadMap = true;
					}

					if (destLatLng != null) {
						map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
					} else {
						map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
					}
				} else {
					map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
				}
			}

			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

			// An empty location or address hides its line instead of showing a blank row.
			if (location != null && location.length() > 0) {
				locationText.setVisibility(View.VISIBLE);
				locationText.setText(location);
			} else {
				locationText.setVisibility(View.GONE);
			}

			if (fullAddress != null && fullAddress.length() > 0) {
				addressText.setVisibility(View.VISIBLE);
				addressText.setText(fullAddress);
			} else {
				addressText.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Fetches map data with the user id and the device id as request headers. Only a 200 response
	 * is read; any other code or an exception leaves result empty, which AsyncTaskLoad reports as
	 * an error.
	 */
	private class AsyncHttpGet_GetMapData extends AsyncTask<String, String, String> {
		String result = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Incident_Map_Data_Activity.this, "", "Loading...", true);
		}

		@Override
		protected String doInBackground(String... urls) {
			try {
				URL url = new URL("https://mobile.dispatch.example/api/mapdata/getmapdata");
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.setRequestProperty("UserID", CustomSharedPreferences.getUserId(Incident_Map_Data_Activity.this));
				connection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getUserDeviceID(getApplicationContext()));
				connection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setRequestMethod("GET");

				int responseCode = connection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(connection.getInputStream());
					result = convertInputStreamToString(in);
				}
			} catch (Exception e) {

			}
			return result;
		}

		@Override
		protected void onPostExecute(String result_) {
			super.onPostExecute(result_);
			// Dismisses whatever dialog the shared field holds at this point.
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			// Passes the field result, which holds the same string doInBackground returned.
			loadMapDataToDb(result);
		}
	}
	/**
	 * Joins the lines with nothing between them and closes the stream even when reading fails.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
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
	/**
	 * Parsing and storing run off the main thread in AsyncTaskLoad.
	 */
	private void loadMapDataToDb(String result_) {
		new AsyncTaskLoad(result_).execute();
	}


	/**
	 * Parses the map data JSON and writes each element of its Result array into map_data in one
	 * transaction, then draws the enabled categories. An empty body, as from a failed download,
	 * skips the database and shows "Error Occurred".
	 */
	private class AsyncTaskLoad extends AsyncTask<Void, Integer, Void> {

		int jumpTime = 0;
		int totalProgressTime = 1;
		ProgressDialog progressBar;
		String result;
		boolean isInserted = false;

		public AsyncTaskLoad(String result_) {
			this.result = result_;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// This task keeps its own dialog in progressBar, separate from the shared
			// progressDialog.
			progressBar = ProgressDialog.show(Incident_Map_Data_Activity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			if (result != null && !result.equalsIgnoreCase("")) {
				// Open database and insert
				databaseAdapter.open();
				try {
					// Expects an object with a Result array; any other shape throws, is only
					// printed, and nothing is inserted.
					JSONObject jsonObj = new JSONObject(result);
					JSONArray finalResult = jsonObj.getJSONArray("Result");
					// Progress steps every length/100 rows. For 250 rows the step is 2, so
					// progress is set at rows 2, 4 up to 248 with values 1 to 124. Below 100 rows
					// the step is 0, the test holds on every row, and the value simply counts
					// rows.
					int counter = finalResult.length() / 100;
					int counterBaseLimit = 1;
					// A second, writable connection from DatabaseHelper performs the bulk insert,
					// separate from the databaseAdapter opened above.
					SQLiteDatabase database = new DatabaseAdapter.DatabaseHelper(
							Incident_Map_Data_Activity.this).getWritableDatabase();

					// create a new transaction
					database.beginTransaction();
					try {
					// The statement is compiled once and rebound for each row, so SQL is not
					// parsed again on every insert.
					SQLiteStatement stmt = database.compileStatement("INSERT INTO map_data (CommonName, Notes,Latitude,Longitude,TypeID,GroupID) VALUES (?,?,?,?,?,?)");

					for (int i = 0; i < finalResult.length(); i++) {
						if (i >= counter && counter <= finalResult.length()) {
							progressBar.setProgress(counterBaseLimit);
							counter = counter + finalResult.length() / 100;
							counterBaseLimit++;
						}
						// Each array element is handed to MapDataModel as its JSON text.
						MapDataModel mapDataModel = new MapDataModel(finalResult.getString(i));

						// Bind indexes follow the column list of the INSERT, and the type and
						// group ids are bound as text.
						stmt.bindString(1, mapDataModel.getCommonName());
						stmt.bindString(2, mapDataModel.getNotes());
						stmt.bindDouble(3, Double.valueOf(mapDataModel.getLatitude()));
						stmt.bindDouble(4, mapDataModel.getLongitude());
						stmt.bindString(5, String.valueOf(mapDataModel.getTypeID()));
						stmt.bindString(6, String.valueOf(mapDataModel.getGroupID()));

						stmt.execute();
						// Clearing ensures no value from this row is left on the reused statement.
						stmt.clearBindings();

						totalProgressTime++;

					}
					// An exception on any row, from the JSON or from the insert, skips this call,
					// so endTransaction rolls back every row of the batch and isInserted stays
					// false.
					database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
						database.close();
					}
					isInserted = true;

				} catch (Exception e) {
					System.out.println("database exception is..." + e.getMessage());
				} finally {
					databaseAdapter.close();
				}

			} else {
				progressBar.dismiss();
				// Toasts must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(Incident_Map_Data_Activity.this, "Error Occurred", Toast.LENGTH_SHORT).show();
					}
				});
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			progressBar.setProgress(values[0]);
		}

		/**
		 * Shows Success only after a committed insert, then calls getMapDataDisplay in every case;
		 * with nothing stored it finds no rows and redraws only the incident.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (progressBar.isShowing())
			{
				progressBar.dismiss();
			}
			if (isInserted) {
				Toast.makeText(Incident_Map_Data_Activity.this, "Success", Toast.LENGTH_SHORT).show();
			}
			getMapDataDisplay();
		}
	}

	/**
	 * Only logs. Android calls it only for the changes the manifest declares as handled by this
	 * activity and recreates the activity for the others.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("Map data config called...");
	}

	/**
	 * Dismisses and forgets the shared progressDialog; a null field or a failing dismiss is
	 * ignored.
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
	 * Runs on each camera change with the isLoadMap value at that moment. When armed, it compares
	 * the zoom with the mode's threshold. In city mode a zoom of 14 or less redraws only the
	 * incident and anything above 14 draws markers; town uses 17 and street 19, and exactly 17 or
	 * 19 changes nothing. It then disarms, so the next camera change only re-arms and the one
	 * after compares again. Off matches no case.
	 */
	private void adjustMapLevel(float level, boolean isDataLoading){
		Log.e("TAG","adjustMapLevel: "+level+"...."+isDataLoading);
		if(isDataLoading) {
			switch (CustomSharedPreferences.getMapOn(Incident_Map_Data_Activity.this)) {
			case "city":
				if (level <= 14) {
					map.clear();
					displayStaticMapData();
				} else if (level > 14) {
					getMapDataDisplay();
				}
				break;
			case "town":
				if (level < 17) {
					map.clear();
					displayStaticMapData();
				} else if (level > 17) {
					getMapDataDisplay();
				}
				break;
			case "street":
				if (level < 19) {
					map.clear();
					displayStaticMapData();
				} else if (level > 19) {
					getMapDataDisplay();
				}
				break;
			}
			isLoadMap = false;
		}else{
			isLoadMap = true;
		}
	}

	/**
	 * Re-reads the nine flags and styles each toggle. For each enabled category it uses the cached
	 * list or loads it from map_data by id, then schedules that category's markers. It does not
	 * check the mode, so callers do. The final displayStaticMapData clears the map and draws the
	 * incident synchronously, before the scheduled marker runnables run.
	 */
	private void getMapDataDisplay() {
		isLocation = CustomSharedPreferences.getLocationEnable(Incident_Map_Data_Activity.this);
		isFireSupress = CustomSharedPreferences.getFirePressEnable(Incident_Map_Data_Activity.this);
		isControlPanel = CustomSharedPreferences.getControlPanelEnable(Incident_Map_Data_Activity.this);
		isHazmat = CustomSharedPreferences.getHazmatEnable(Incident_Map_Data_Activity.this);
		isWaterSupply = CustomSharedPreferences.getWaterEnable(Incident_Map_Data_Activity.this);
		isShuttOfs = CustomSharedPreferences.getShutoofsEnable(Incident_Map_Data_Activity.this);
		isCaution = CustomSharedPreferences.getCautionEnable(Incident_Map_Data_Activity.this);
		isAccess = CustomSharedPreferences.getAccessEnable(Incident_Map_Data_Activity.this);
		isAed = CustomSharedPreferences.getAedEnable(Incident_Map_Data_Activity.this);

		if (isLocation) {

			locations.setBackground(getResources().getDrawable(R.drawable.blue_background));
			locationsText.setTextColor(getResources().getColor(R.color.white));

			if (locationList != null && locationList.size() > 0) {
				// Cached data is reused even if map_data has changed since it was loaded.
				addMarkersToMap(locationList, "location");
			} else {
				databaseAdapter.open();
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(1);
				locationList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(2);
				fireSuppressList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(3);
				controlPanelList = getMapDataList(mapDataCursor);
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
				// Water supply is the only category drawn through addMarkersToMapOne.
				addMarkersToMapOne(watersupplyList, "watersupply");
			} else {
				databaseAdapter.open();
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(5);
				watersupplyList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(4);
				hazmatList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(6);
				shutoffsList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(7);
				cautionList = getMapDataList(mapDataCursor);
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
				Cursor mapDataCursor = databaseAdapter.getMapDataFromDb(8);
				accessList = getMapDataList(mapDataCursor);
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
				aedList = getMapDataList(databaseAdapter.getMapDataFromDb(9));
				if (aedList != null && aedList.size() > 0) {
					addMarkersToMap(aedList, "aed");
				}
				databaseAdapter.close();
			}
		} else {
			aed.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			aedText.setTextColor(getResources().getColor(R.color.black));
		}

		displayStaticMapData();
	}

	/**
	 * Stores the map, enables the my-location layer if permission allows, installs the camera
	 * listener and draws the incident. The listener is set before displayStaticMapData, so the
	 * camera animation that call may start already reaches adjustMapLevel.
	 */
	@Override
	public void onMapReady(final GoogleMap googleMap) {
		map = googleMap;
		try {
			map.setMyLocationEnabled(true);
			map.getUiSettings().setMyLocationButtonEnabled(false);
		} catch (SecurityException e) {
			// Without location permission the map still works but shows no device position.
			Log.e("TAG","onMapReady: "+e);
		}

		// Records the zoom and target on every camera change and passes the current isLoadMap to
		// adjustMapLevel.
		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				float level = cameraPosition.zoom;
				destZoomLevel = cameraPosition.zoom;
				destLatLng = cameraPosition.target;
				Log.e("zoom level....",level+"");
				adjustMapLevel(level,isLoadMap);
			}
		});


		displayStaticMapData();
	}
	/**
	 * Last camera target; null until the first camera change.
	 */
	LatLng destLatLng = null;
	AlertDialog.Builder dialogBuilder;
	AlertDialog progressAlertDialog;

	/**
	 * Shows a non-cancelable dialog with the progress layout. Each call builds a new dialog, and
	 * hideProgressDialog closes only the latest one.
	 */
	public void showProgressDialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);

		progressAlertDialog = dialogBuilder.create();
		progressAlertDialog.show();
	}

	/**
	 * Closes the custom progress dialog if it is showing; failures are ignored.
	 */
	public void hideProgressDialog() {
		try {
			if (progressAlertDialog != null) {
				if (progressAlertDialog.isShowing()) {
					progressAlertDialog.dismiss();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returning false keeps the map's default marker handling, which shows the info window and
	 * centres the camera on the marker.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	/**
	 * Requests directions from the device position to the incident and lists every step. Steps of
	 * every route and leg are appended in order, each holding its instruction text with the HTML
	 * removed by Html.fromHtml, plus its distance and duration texts. A null response, a status
	 * other than OK or a missing field shows "No Directions found".
	 */
	class webServiceCall_Async extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Incident_Map_Data_Activity.this, "", "Loading...", true);
		}

		@Override
		protected String doInBackground(Void... params) 
		{
			// The origin is the device position, 0,0 if none has been read yet, and the
			// destination uses latitude and longitude as received, without parsing.
			String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + currentlatitude + "," + currentlongitude
					+ "&destination=" + latitude + "," + longitude + "&key=YOUR_API_KEY";
			HttpConnectionGet connect = new HttpConnectionGet(url);
			Log.e("TAG","doInBackground "+connect);
			String Result = connect.httpConnection();
			Log.e("TAG","doInBackground_ "+Result);
			return Result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			ArrayList<MapThirdModel> mapThirdModels = new ArrayList<>();
			
			if(result != null)
			{
				try {
					// A body that is not JSON throws JSONException, which is caught below with the
					// same toast.
					JSONObject respObject = new JSONObject(result);
					String status = respObject.getString("status");
					
					if (status.equals("OK"))
					{
						String distance, duration, htmlInst;
						JSONArray routes = respObject.getJSONArray("routes");
						for (int i = 0; i < routes.length(); i++) {
							JSONObject jsonObject = routes.getJSONObject(i);

							JSONArray legs = jsonObject.getJSONArray("legs");
							for (int j = 0; j < legs.length(); j++) {
								JSONObject legsObject = legs.getJSONObject(j);
								JSONArray steps = legsObject.getJSONArray("steps");
								for (int k = 0; k < steps.length(); k++) {
									JSONObject jsonPoly = steps.getJSONObject(k);
									htmlInst = Html.fromHtml(jsonPoly.getString("html_instructions")).toString();
									JSONObject distanceObject = jsonPoly.getJSONObject("distance");
									distance = distanceObject.getString("text");
									JSONObject durationObject = jsonPoly.getJSONObject("duration");
									duration = durationObject.getString("text");
									JSONObject end_location = jsonPoly.getJSONObject("end_location");
									// Reading end_location's lat and lng makes a step without them
									// throw, which aborts the whole list.
									end_location.getString("lat");
									end_location.getString("lng");
									mapThirdModels.add(new MapThirdModel(htmlInst, distance, duration));
								}
							}
						}

						// The adapter is replaced only when status is OK, so a failed request
						// leaves the previous steps on screen.
						MapThirdTabRouteAdapter adapter = new MapThirdTabRouteAdapter(Incident_Map_Data_Activity.this, mapThirdModels);
						list.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
					else
					{
						Toast.makeText(Incident_Map_Data_Activity.this, "No Directions found", Toast.LENGTH_SHORT).show();
					}
				} 
				catch (JSONException e)
				{
					Toast.makeText(Incident_Map_Data_Activity.this, "No Directions found", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
			else
			{
				Toast.makeText(Incident_Map_Data_Activity.this, "No Directions found", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
