/*
 * Shows one incident on a Google map inside the dashboard, with hydrant and responder markers for
 * the visible area and bottom sheets for directions, map data and responders. onViewCreated reads
 * the incident, wires the toolbar and starts the permission, settings and location checks, while
 * onMapReady places the incident and installs camera listeners. Each time the camera settles, its
 * bounds go into curScreen and callGetMapDataApi runs; the reply, kept in mapData, feeds hydrant
 * drawing and a directions request that fills arrayList. A Timer running between onResume and
 * onPause polls responders every five seconds. Two flags skip new requests while one of that kind
 * is pending.
 */
package com.welnevan.mobile.activity.incidents;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.adapter.CustomInfoWindowAdapter;
import com.welnevan.mobile.bean.DirectionsBean;
import com.welnevan.mobile.bean.LatLongBean;
import com.welnevan.mobile.bean.MapDataBean;
import com.welnevan.mobile.bean.MapDataRequestBean;
import com.welnevan.mobile.bean.ResponderMapDataBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.local.CustomInfoAdapterData;
import com.welnevan.mobile.bean.utilBeans.GlideData;
import com.welnevan.mobile.bean.utilBeans.GlidePassingData;
import com.welnevan.mobile.databinding.ActivityIncidentMapBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.MapDataFragment;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.fragment.incident_fragment.TurnByDirectionBottomSheetFragment;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.adapter.DirectionsJSONParser;
import com.welnevan.mobile.util.DistancejsonParser;
import com.welnevan.mobile.util.HydrantsMarkerJsonParser;
import com.welnevan.mobile.util.MapUtilities;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Full-screen incident map fragment used on phones
 * */

public class PhoneFullMapActivity extends Fragment implements OnMapReadyCallback, NetworkManager.OnTokenRefreshListener, MapDataFragment.WaterSupplyMap {

    public static String TAG = "@@IncidentMapActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_ALL = 1;
    /**
     * Null until onMapReady delivers the map; setGeoFence and parseMapHydrantsData return early
     * while it is still null.
     */
    private GoogleMap mMap;
    private String incidentId;
    /**
     * Incident read from the fragment arguments. Its coordinates place the incident marker, fill
     * the query of the Maps intent and centre the 5 km box that setMapData builds.
     */
    private CustomIncidentsBean incidentBean;
    private StatusChoicesBean currentStatus;
    private Realm realm;
    /**
     * Visible map bounds, sent as north-east and south-west corners with every map-data and
     * responders request. It stays null until the map is first shown, and callGetMapDataApi does
     * nothing while it is null.
     */
    private LatLngBounds curScreen;
    String currentStatusId = "";
    private Context mContext;
    private ActivityIncidentMapBinding binding;
    /**
     * Turn-by-turn steps from setDistanceToMap. Each route reply replaces the earlier steps.
     */
    ArrayList<DirectionsBean> arrayList = new ArrayList<>();
    /**
     * Last successful map-data reply, replaced on each success. parseMapHydrantsData reads it on a
     * background thread, and setMapData reads it right after.
     */
    private JSONObject mapData;
    Polygon currentGeoFencePolyLine;
    /**
     * Recreated in every onResume and cancelled in onPause, because a cancelled Timer cannot
     * schedule new tasks.
     */
    private Timer timer_GetUnitsAndRespondersApi;
    /**
     * Responders from the latest non-empty reply. A new list is built before addResponderMarker2
     * reads it.
     */
    ArrayList<ResponderMapDataBean> responderMapDataBeanArrayList = new ArrayList<>();
    /**
     * Responder markers currently on the map, keyed by the responder's device id as a string, so
     * that clearResponderMarker can find and remove each one before a redraw.
     */
    HashMap<String, Marker> responderMapDataHashMap = new HashMap<>();
    // To keep track of active Hydrant
    ArrayList<Marker> hydrantMarkerList = new ArrayList<>();
    /**
     * Raw list of LatLng positions that setPolyLineToMap appends to and hands to its
     * PolylineOptions.
     */
    ArrayList points = new ArrayList();
    /**
     * Request code for the location-settings resolution dialog; onActivityResult acts only on this
     * code.
     */
    static final int REQUEST_CHECK_SETTINGS = 199;
    /**
     * Created in onViewCreated. mLocationCallback is set by updateLocation and removed after its
     * first fix and again in onPause.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * Created once and reused by both the toolbar button and the popup menu, so both open the same
     * sheet instance.
     */
    private RespondersFragment respondersBottomSheet;
    private ArrayList<StatusChoicesBean> statusList;
    private ArrayList<LatLongBean> currentJioFenceList = new ArrayList<>();
    private TurnByDirectionBottomSheetFragment mTurnByDirectionBottomSheetFragment;
    private MapDataFragment mapDataBottomSheetFragment;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] as fine location and
     * grantResults[1] as coarse location.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final float Default_ZOOM_LEVEL = 15;
    /**
     * Zoom of the camera, refreshed by both camera listeners. Both server requests and hydrant
     * drawing compare it with Constants.REQUIRED_ZOOM_LEVEL, so nothing is fetched or drawn at or
     * below that level.
     */
    float currentZoom = Default_ZOOM_LEVEL;
    /**
     * Each flag is set while a request of its kind is pending and reset in that request's
     * callbacks or error path. A call made while its flag is set returns at once.
     */
    boolean isUnitsAndRespondersApiCalling = false;
    boolean isGetMapDataApiHitting = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // root view itself. Registering with NetworkManager routes token-refresh events to
        // onTokenRefreshed.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_incident_map, container, false);
        view = binding.getRoot();
        NetworkManager.setUpListener(this);
        return view;
    }

    private void showAgencyBottomSheet() {
        Log.d(TAG, "showAgencyBottomSheet:");
        // A new sheet is built on each tap and given the steps now in arrayList. That list stays
        // empty until a directions reply has passed through setDistanceToMap.
        mTurnByDirectionBottomSheetFragment = TurnByDirectionBottomSheetFragment.newInstance(incidentId, arrayList);
        if (!mTurnByDirectionBottomSheetFragment.isVisible()) {
            mTurnByDirectionBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }


    private void OpenGooglemaps() {
        try {
            // The geo URI centres on the device's stored coordinates and queries the incident's,
            // e.g. geo:12.9,77.6?q=13.0,77.5. Because the intent is limited to one package,
            // startActivity throws when that app is absent; the catch swallows this, so the tap
            // then does nothing.
            Uri gmmIntentUri = Uri.parse("geo:" + AppInitialization.latitude + "," + AppInitialization.longitude + "?q=" + incidentBean.getLatitude() + "," + incidentBean.getLongitude());
            Intent mapIntent2 = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent2.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent2);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showMapDataSheet() {
        Log.d(TAG, "showAgencyBottomSheet:");
        // Passes this fragment as the WaterSupplyMap, so the sheet holds a reference to removedata
        // and setwatersupplyData.
        mapDataBottomSheetFragment = MapDataFragment.newInstance(PhoneFullMapActivity.this);
        if (!mapDataBottomSheetFragment.isVisible()) {
            mapDataBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), MapDataFragment.TAG);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required: a null bundle or a missing entry throws here. The
        // Constants.INCIDENT_ID entry holds the whole serialized CustomIncidentsBean, not just an
        // id.
        incidentBean = (CustomIncidentsBean) bundle.getSerializable(Constants.INCIDENT_ID);
        // May be null; setGeoFence checks for that before it draws.
        currentJioFenceList = (ArrayList<LatLongBean>) bundle.getSerializable(Constants.GeoFenceCoordinates);
        incidentId = incidentBean.getIncidentId();
        // Opened here and closed in onDestroyView, so each created view pairs one getInstance with
        // one close.
        realm = Realm.getInstance(AppInitialization.config);
        currentStatus = Utils.getUtilSelectedStatus(requireContext());
        currentStatusId = currentStatus.getStatusChoiceId();

        // Initialize Listener
        {
            // Direction
            binding.bottomToolbar.llDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Show Bottom Sheet
                    showAgencyBottomSheet();
                }
            });


            binding.bottomToolbar.llRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        OpenGooglemaps();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Show Map Data
            binding.bottomToolbar.llMapData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Show Bottom Sheet
                    showMapDataSheet();
                }
            });

            // Show responder
            binding.bottomToolbar.llResponse.setOnClickListener(view1 -> {
                showRespondersBottomSheet();
            });

            // Map Type
            binding.bottomToolbar.llMapType.setOnClickListener(view1 -> {
                changeMapType();
            });
        }

        // Initialize Location
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        initialize(view);

    }


    /**
     * With a non-null list, the polygon drawn last is removed before the new one is added, so
     * repeated calls leave one outline. An empty list only removes the old outline, and a null
     * list leaves the map as it is.
     */
    private void setGeoFence() {
        if (mMap == null)
            return;
        // clear present geo fence
        if (currentJioFenceList != null && currentGeoFencePolyLine != null) {
            currentGeoFencePolyLine.remove();
        }

        if (currentJioFenceList != null && currentJioFenceList.size() > 0) {
            currentGeoFencePolyLine = mMap.addPolygon(MapUtilities.getPolyGon(requireActivity(), currentJioFenceList));
        }
    }

    /*region Initialize UI and Events*/
    private void initialize(View view) {
        binding.toolbar.activityTitle.setText(getString(R.string.incident));
        binding.ivGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-centres on the device coordinates held in AppInitialization at the default
                // zoom and asks for map data. moveCamera applies at once, so the bounds read after
                // it match the new view.
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                try {
                    LatLng latLng = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
                    Log.e("lattlongi_ivgps", AppInitialization.latitude + "  " + AppInitialization.longitude);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, Default_ZOOM_LEVEL);
                    callGetMapDataApi(false);
                    // moving the camera
                    mMap.moveCamera(cameraUpdate);
                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // back press
        binding.ivBack.setOnClickListener(view1 -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });

        binding.ivWireless.setOnClickListener(view1 -> {
            ((DashboardActivity) requireContext()).showRadioSheet();
        });

        // popup menu button
        binding.ivEndMenu.setOnClickListener(view1 -> {
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

            // Force icons to be shown in the popup menu
            try {
                // Reflection reads the PopupMenu field whose name is stored in a string resource
                // and calls setForceShowIcon(true) on its helper so that icons appear. Any failure
                // is ignored, and the menu then opens without icons.
                Field mPopup = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                mPopup.setAccessible(true);
                Object menuPopupHelper = mPopup.get(popup);
                Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceIcons.invoke(menuPopupHelper, true);
            } catch (Exception e) {
            }

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Incident, Tone Alert and Messages swap in a new screen through the dashboard
                    // and hide its bottom bar. Scheduling swaps the screen but leaves the bar
                    // alone. Responders opens the shared sheet over this map.
                    switch (item.getItemId()) {
                        case R.id.action_Incident:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;

                        case R.id.action_ToneAlert:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;

                        case R.id.action_respons:
                            if (respondersBottomSheet == null) {
                                respondersBottomSheet = RespondersFragment.newInstance();
                            }
                            if (!respondersBottomSheet.isVisible()) {
                                respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                            }
                            break;

                        case R.id.action_Messages:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;

                        case R.id.action_Scheduling:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);

                            break;
                    }
                    return true;
                }
            });
            popup.show();


        });

        // The location flow starts before setData asks for the map, so a fix can arrive before
        // onMapReady. In that case callGetMapDataApi returns at once, because curScreen is still
        // null.
        checkLocation();
        setData();
    }

    private void addResponderMarker2() {
        // Each responder starts with the grey placeholder icon, but its marker is added only after
        // its own icon has loaded; a failed load adds no marker. GeoJSON order puts longitude at
        // coordinate index 0 and latitude at index 1.
        for (int i = 0; i < responderMapDataBeanArrayList.size(); i++) {
            ResponderMapDataBean responderMapDataBean = responderMapDataBeanArrayList.get(i);
            String deviceId = String.valueOf(responderMapDataBean.getProperties().getUserdeviceid());
            double longitude = responderMapDataBean.getGeometry().getCoordinates().get(0);
            double latitude = responderMapDataBean.getGeometry().getCoordinates().get(1);
            String icon = responderMapDataBean.getProperties().getIcon();


            LatLng sydney = new LatLng(latitude, longitude);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(sydney)
                    .icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.responders_grey, Constants.RespondersMarkerSize));

            // Icon loading starts only while the fragment is attached; the callback checks this
            // again before it touches the map.
            if (getActivity() != null) {
                GlidePassingData glidePassingData = new GlidePassingData();
                glidePassingData.setPlaceHolder(R.drawable.responders_grey);
                glidePassingData.setUrl(icon);

                Utils.glideImageLoadBitmap(getActivity(), glidePassingData, new Utils.OnGLideImageLoaded() {
                    @Override
                    public void onImageIsReady2(final GlideData glideData) {
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Runs on the UI thread, since map markers may only be changed
                                // there. When the map of responders holds exactly one entry after
                                // the put, that marker's info window opens, so after each clear
                                // the first responder drawn is labelled.
                                markerOptions.icon(Utils.getScaledBitMap(getActivity(), glideData.getResource(), Constants.RespondersMarkerSize));

                                Marker marker = mMap.addMarker(markerOptions);
                                if (marker != null) {
                                    marker.setTitle(responderMapDataBean.getProperties().getTitle());
                                    CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                    customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeResponders);
                                    customInfoAdapterData.setData(responderMapDataBean.getProperties());
                                    marker.setTag(customInfoAdapterData);
                                    // Keyed by device id; a later marker with the same id replaces
                                    // the entry.
                                    responderMapDataHashMap.put(deviceId, marker);
                                    // Show information window of first responder object.
                                    if (responderMapDataHashMap.size() == 1) {
                                        if (!marker.isInfoWindowShown()) {
                                            marker.showInfoWindow();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onImageLoadingFailed() {

                    }
                });
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling Timer and location updates while the fragment is not in the
        // foreground; onResume then starts a new Timer.
        if (timer_GetUnitsAndRespondersApi != null) {
            timer_GetUnitsAndRespondersApi.cancel();
        }
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    private void checkLocation() {
        // Below Android M, or when both permissions are already granted, goes straight to
        // enableGps. Otherwise, if SharedPref.getFineLocationCustomPopup is true, the system
        // request is made directly. If it is false, an explanation dialog comes first, and both
        // its buttons call setPermissionCustomPopup(true) before requesting permission or showing
        // a denial toast.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(mContext, PERMISSIONS)) {
                    if (SharedPref.getFineLocationCustomPopup(requireActivity()))
                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.app_name)).setMessage(getString(R.string.please_grant_location_permission)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                        Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else enableGps();
            } else enableGps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLocation() {
        // Asks for high-accuracy fixes every 60 s, allowing them as close as 5 s apart. The
        // callback removes itself on the first non-null fix, so this acts as a one-shot read that
        // updates the shared coordinates and refreshes map data.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(60000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result falls back to the last known location through getLiveLocation.
                if (locationResult == null) {
                    getLiveLocation();
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        AppInitialization.latitude = location.getLatitude();
                        AppInitialization.longitude = location.getLongitude();
                        // When one result holds several locations, each non-null one overwrites
                        // the coordinates, so the last one wins. The refresh call returns at once
                        // while a map-data request is pending.
                        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                        callGetMapDataApi(false);
                    }
                }
            }
        };
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
    }

    //to get current location
    private void getLiveLocation() {
        // Needs either location permission; when neither is granted the method does nothing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // GPS location can be null if GPS is switched off
                    if (location != null) {
                        LatLng sydney = new LatLng(location.getLatitude(), location.getLongitude());
                        AppInitialization.latitude = location.getLatitude();
                        AppInitialization.longitude = location.getLongitude();
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(sydney, Default_ZOOM_LEVEL);
                        // animating the camera
                        mMap.animateCamera(cameraUpdate);
                        curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                        callGetMapDataApi(false);
                    }
                }
            });
        }
    }

    private void setData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
            }
        });
        // The toolbar shows the incident's nature when an incident is present. The bean is then
        // bound to the layout, and the map is requested.
        if (incidentBean != null) {
            binding.toolbar.activityTitle.setText(incidentBean.getNature());
        }
        binding.setIncidentBean(incidentBean);
        setMap();
    }

    //Show Map
    private void setMap() {
        // Looks up the map fragment declared in the layout as a child of this fragment. If it is
        // absent, onMapReady never runs and the map stays blank.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    public LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        // Corners lie radius·√2 away at headings 225° and 45°, which is the radius both south and
        // west, and both north and east. Example: 5000 m gives about 7071 m to each corner and a
        // square about 10 km across centred on center.
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because every other drawing method reads mMap.
        mMap = googleMap;
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        try {
            // set incident location
            LatLng latLng = new LatLng(incidentBean.getLatitude(), incidentBean.getLongitude());
            Log.e("lattlongi", incidentBean.getLatitude() + "  " + incidentBean.getLongitude());
            mMap.addMarker(new MarkerOptions().position(latLng).icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.incident_location, Constants.IncidentLocationSize)));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, Default_ZOOM_LEVEL);
            // moving the camera
            mMap.moveCamera(cameraUpdate);
            // Installs the shared info-window adapter before any hydrant or responder marker is
            // added.
            mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getContext()));

            // moveCamera applies at once, so these bounds already match the incident view used by
            // the first request.
            curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;

            callGetMapDataApi(false);

            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");
                    currentZoom = mMap.getCameraPosition().zoom;

                    setMapViews();
                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                    callGetMapDataApi(false);
                }
            });

            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int i) {
                    currentZoom = mMap.getCameraPosition().zoom;

                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                    setMapViews();
                    Log.e("setOnCameraMov", String.valueOf(i));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMapViews() {
        // Shows currentZoom rounded by Utils.roundToDecimalPoint to zero decimal places, after the
        // current-zoom label.
        binding.tvZoomLevelIndicator.setText(getResources().getString(R.string.current_zoom_level) + " " + Utils.roundToDecimalPoint(currentZoom, 0));
    }

    //hasPermission
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below Android M or when context or permissions is null. Otherwise it
        // returns false at the first permission not granted, and true only when all are granted;
        // an empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Ask the user to turn on location settings if needed, otherwise start location updates
    private void enableGps() {
        try {
            Utils.checkIsGPSEnabled(mContext, (LocationSettingsResult locationSettingsResult) -> {

                Status status = locationSettingsResult.getStatus();
                // RESOLUTION_REQUIRED means a system dialog can fix the settings. Any other
                // status, including success, goes on to request location updates.
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // Show the dialog from this fragment; the result is checked in its
                        // onActivityResult().
                        startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    Log.d("Location", "Default in");
                    // Updates are not started for an activity that is already finishing.
                    if (!requireActivity().isFinishing())
                        updateLocation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gggalertdailogue() {

        // Builds a full-screen translucent dialog from profile_pic_daigue_layout; its cancel text
        // dismisses it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);

        View inflater = getLayoutInflater().inflate(R.layout.profile_pic_daigue_layout, null);

        // View.setForegroundGravity exists only from Android M, so it is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inflater.setForegroundGravity(Gravity.CENTER);
        }
        TextView tvCancle = inflater.findViewById(R.id.tvCancle);

        builder.setView(inflater);

        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /*endregion*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of PERMISSIONS. The snackbar appears only when both fine
        // and coarse location are denied, and its ENABLE action asks again. If either one is
        // granted, the flow goes on to enableGps.
        if (requestCode == PERMISSION_ALL && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                try {
                    Snackbar.make(view.findViewById(android.R.id.content), "Please grant permission to access device’s location.", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", view -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(PERMISSIONS, PERMISSION_ALL);
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                enableGps();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED, meaning the user declined to change location settings, leaves the map
        // through a back press. Any other result starts location updates.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                if (resultCode == Activity.RESULT_CANCELED) {
                    ((DashboardActivity) requireContext()).onBackPressed();
                } else {
                    if (!requireActivity().isFinishing())
                        updateLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void changeMapType() {
        // Switches between normal and satellite, and turns terrain into satellite. Any other type,
        // such as hybrid or none, is left as it is.
        int mapType = mMap.getMapType();
        if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else if (mapType == GoogleMap.MAP_TYPE_SATELLITE) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (mapType == GoogleMap.MAP_TYPE_TERRAIN) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    public void removedata() {
        // If the map is not ready, mMap is null and the resulting exception is caught, so the call
        // has no effect.
        try {
            // Replaces the idle listener set in onMapReady. After this call, camera moves no
            // longer update zoom, bounds or data, and each idle removes the hydrant markers.
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");
                    if (mMap != null) {
                        clearHydrantMarker();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setwatersupplyData() {
        // Like removedata, this has no effect before the map is ready, because the null-map
        // exception is caught.
        try {
            // Installs an idle listener with the same zoom-label, bounds and map-data refresh as
            // the one from onMapReady.
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    currentZoom = mMap.getCameraPosition().zoom;
                    setMapViews();
                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                    callGetMapDataApi(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMapData() {

        // Called after each successful map-data reply. Returns early when there is no reply, no
        // features key or an empty features array. Otherwise the first position of the first
        // feature's geometry becomes the route destination: a Point's coordinates are [lng, lat],
        // while nested arrays, as in a Polygon, are read at [0][0].
        if (mapData == null) {
            return;
        }
        if (!mapData.has("features")) {
            return;
        }
        try {
            mapData.getJSONArray("features");
            if ((mapData.getJSONArray("features")).length() > 0) {

                JSONArray coordinatesArray =
                        ((JSONObject) (mapData.getJSONArray("features")).get(0)).getJSONObject("geometry").getJSONArray("coordinates");

                double latitude = 0, longitude = 0;
                // Check for single array or two array
                if (coordinatesArray.get(0) instanceof JSONArray) {


                    // coordinatesArray2 is the first [lng, lat] position of the first ring, so
                    // index 1 is latitude and index 0 is longitude.
                    JSONArray coordinatesArray2 = coordinatesArray.getJSONArray(0).getJSONArray(0);
                    for (int j = 0; j < coordinatesArray2.length(); j++) {
                        HashMap<String, String> point = new HashMap<>();
                        latitude = ((Double) coordinatesArray2.get(1));
                        longitude = ((Double) coordinatesArray2.get(0));
                    }
                } else {
                    latitude = (double) coordinatesArray.get(1);
                    longitude = (double) coordinatesArray.get(0);
                }

                LatLng destination = new LatLng(latitude, longitude);
                // Replaces the stored bounds with a square about 10 km across centred on the
                // incident. The next request uses it unless the camera settles first.
                curScreen = toBounds(new LatLng(incidentBean.getLatitude(), incidentBean.getLongitude()), 5000.0);
                Log.e("Setmapdata", String.valueOf(curScreen));

                if (mapData != null) {
                    // Sets a static flag on MapDataFragment once a reply with features has been
                    // handled.
                    MapDataFragment.mapdata = true;
                }

                // The route runs from the device's stored coordinates to the destination taken
                // above.
                String url = getDirectionsUrl(new LatLng(AppInitialization.latitude, AppInitialization.longitude), destination);
                Utils.printLog("Get Map  Direction Url", " -> " + url);
                getPolyLineDataFromApi(url);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseMapHydrantsData() {

        // Clears the current hydrant markers on the calling thread. Above the required zoom, it
        // then parses every feature of mapData on a background thread with
        // HydrantsMarkerJsonParser and passes each result to setHydrantMarkerToMap. At or below
        // that zoom it only clears.
        if (mMap == null)
            return;


        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            clearHydrantMarker();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // mapData is read again inside the task, so a reply that lands in the meantime
                    // is the one parsed.
                    if (mapData == null) {
                        return;
                    }
                    if (!mapData.has("features")) {
                        return;
                    }
                    try {

                        if ((mapData.getJSONArray("features")).length() > 0) {

                            for (int i = 0; i < (mapData.getJSONArray("features")).length(); i++) {
                                JSONObject hydrantJsonObj = (JSONObject) (mapData.getJSONArray("features")).get(i);

                                Log.e("setmmmm", hydrantJsonObj.toString());
                                // Starts parsing data
                                setHydrantMarkerToMap(HydrantsMarkerJsonParser.parse(hydrantJsonObj));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            clearHydrantMarker();
        }

    }

    private void addColorsToMarkers(GeoJsonLayer layer) {
        // Iterate over all the features stored in the layer
        for (GeoJsonFeature feature : layer.getFeatures()) {
            // Check if the magnitude property exists
            if (feature.getProperty("opacity") != null && feature.hasProperty("title")) {
                double magnitude = Double.parseDouble(feature.getProperty("opacity"));


                // Get the icon for the marker depending on it's magnitude
                BitmapDescriptor pointIcon = BitmapDescriptorFactory
                        .defaultMarker(magnitudeToColor(magnitude));

                // Create a new point style
                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();

                // Set options for the point style
                pointStyle.setIcon(pointIcon);
                pointStyle.setTitle("Magnitude of " + magnitude);
                pointStyle.setSnippet("Earthquake occured " + feature.getProperty("title"));

                // Assign the point style to the feature
                feature.setPointStyle(pointStyle);
            }
        }
    }

    /***
     * Returns the marker hue for the given magnitude of the earthquake
     */
    private static float magnitudeToColor(double magnitude) {
        // Bounds are exclusive upper limits. Example: 0.5 gives cyan, 2.5 gives yellow rather than
        // green, 4.4 gives yellow, and 4.5 or more gives red.
        if (magnitude < 1.0) {
            return BitmapDescriptorFactory.HUE_CYAN;
        } else if (magnitude < 2.5) {
            return BitmapDescriptorFactory.HUE_GREEN;
        } else if (magnitude < 4.5) {
            return BitmapDescriptorFactory.HUE_YELLOW;
        } else {
            return BitmapDescriptorFactory.HUE_RED;
        }
    }

    //show Responder Bottom Sheet
    private void showRespondersBottomSheet() {
        // Created on first use and shown only when it is not already added, so repeated taps do
        // not stack sheets.
        if (respondersBottomSheet == null) {
            respondersBottomSheet = RespondersFragment.newInstance();
        }
        if (!respondersBottomSheet.isAdded()) {
            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    // Start Timer to Call Map Units & Responders API every 5 seconds, after a 2 second delay
    private void thread_GetUnitsAndRespondersApi() {
        // The task runs on the Timer's own thread, not the UI thread. The first poll comes 2 s
        // after scheduling and then every 5 s at a fixed rate.
        timer_GetUnitsAndRespondersApi = new Timer();
        timer_GetUnitsAndRespondersApi.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                callGetUnitsAndRespondersApi(false);
            }
        }, 2000, 5000);
    }

    // Api Get Map Data
    private void callGetMapDataApi(boolean showDialog) {
        // Returns at once while a map-data request is pending or before any bounds exist. Above
        // the required zoom, it posts the user's device id, the agency id, the two corners of
        // curScreen and the zoom. At or below that zoom it clears the hydrant markers instead.
        if (isGetMapDataApiHitting || curScreen == null)
            return;
        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {

            // User details are parsed from JSON kept in shared preferences; errors while filling
            // the request are logged and the request is still sent.
            UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
            MapDataRequestBean mapDataRequestBean = new MapDataRequestBean();
            try {
                Log.e("Dec18", "userBean.getUserDeviceId->" + userBean.getUserDeviceId());
                Log.e("Dec18", "SharedPref.getUserDeviceID(mContext)->" + SharedPref.getUserDeviceID(mContext));
                mapDataRequestBean.setUserDeviceID(userBean.getUserDeviceId());
                mapDataRequestBean.setAgencyId(AppInitialization.agencyId);
                mapDataRequestBean.setNorthEastLatitude(curScreen.northeast.latitude);
                mapDataRequestBean.setNorthEastLongitude(curScreen.northeast.longitude);
                mapDataRequestBean.setSouthWestLatitude(curScreen.southwest.latitude);
                mapDataRequestBean.setSouthWestLongitude(curScreen.southwest.longitude);
                mapDataRequestBean.setZoomLevel(currentZoom);
            } catch (Exception e) {
                Log.d("pError", e.toString());
                e.printStackTrace();


            }

            // Set just before sending and cleared in onSuccess, in onFailure and in the
            // encoding-error path.
            isGetMapDataApiHitting = true;
            try {
                new NetworkManager<MapDataBean>(MapDataBean.class
                        , new NetworkManager.OnCallback<MapDataBean>() {
                    @Override
                    public void onSuccess(boolean isLoading, ResponseClass body, int requestTagId) {
                        if (body.isSuccess()) {
                            try {

                                // The whole packet is kept, so hydrant parsing and the directions
                                // lookup read the same reply. Hydrants are handled before
                                // setMapData replaces curScreen.
                                mapData = new JSONObject(body.getCompletePacket());

                                parseMapHydrantsData();
                                setMapData();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showCenterToast(mContext, body.getMessage());
                        }
                        isGetMapDataApiHitting = false;
                    }


                    @Override
                    public void onFailure(boolean isLoading, String failureMessage, int requestTagId) {
                        try {
                            Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));
                        } catch (Exception e) {
                        }
                        isGetMapDataApiHitting = false;
                    }

                }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MAP_DATA, new Gson().toJson(mapDataRequestBean), "Loading...", showDialog, AppUrls.REQUESTTAG_GETMAPDATA);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                isGetMapDataApiHitting = false;
            }
        } else {
            clearHydrantMarker();
            isGetMapDataApiHitting = false;
        }
    }

    // Api Get Map Units and Responders
    private void callGetUnitsAndRespondersApi(boolean showDialog) {

        // Called from the Timer thread every 5 s; it skips while the previous poll is still
        // pending.
        if (isUnitsAndRespondersApiCalling) {
            return;
        }

        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
            MapDataRequestBean mapDataRequestBean = new MapDataRequestBean();
            try {
                mapDataRequestBean.setUserDeviceID(userBean.getUserDeviceId());
                Log.e("Dec18", "MapActuserBean.getUserDeviceId->" + userBean.getUserDeviceId());
                Log.e("Dec18", "MapActSharedPref.getUserDeviceID(mContext)->" + SharedPref.getUserDeviceID(mContext));
                mapDataRequestBean.setUserDeviceID(userBean.getUserDeviceId());
                mapDataRequestBean.setAgencyId(AppInitialization.agencyId);
                mapDataRequestBean.setNorthEastLatitude(curScreen.northeast.latitude);
                mapDataRequestBean.setNorthEastLongitude(curScreen.northeast.longitude);
                mapDataRequestBean.setSouthWestLatitude(curScreen.southwest.latitude);
                mapDataRequestBean.setSouthWestLongitude(curScreen.southwest.longitude);
                mapDataRequestBean.setZoomLevel(currentZoom);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                isUnitsAndRespondersApiCalling = true;
                new NetworkManager<MapDataBean>(MapDataBean.class
                        , new NetworkManager.OnCallback<MapDataBean>() {
                    @Override
                    public void onSuccess(boolean isLoading, ResponseClass body, int requestTagId) {
                        isUnitsAndRespondersApiCalling = false;

                        if (body.isSuccess()) {
                            try {
                                // Stops if the fragment was detached while the request was in
                                // flight.
                                if (getActivity() == null)
                                    return;

                                JSONObject jsonobject = new JSONObject(body.getCompletePacket());
                                if (jsonobject.has("responders")) {
                                    JSONArray responders = jsonobject.getJSONArray("responders");
                                    // An empty responders array leaves the existing markers in
                                    // place. Only a non-empty array replaces them: the list is
                                    // rebuilt, the old markers are cleared and new ones are added.
                                    if (responders.length() > 0) {
                                        responderMapDataBeanArrayList = new ArrayList<>();
                                        for (int i = 0; i < responders.length(); i++) {
                                            final JSONObject thisObj = responders.getJSONObject(i);
                                            final ResponderMapDataBean responderMapDataBean = new Gson().fromJson(thisObj.toString(), ResponderMapDataBean.class);

                                            responderMapDataBeanArrayList.add(responderMapDataBean);
                                        }

                                        clearResponderMarker();
                                        addResponderMarker2();
                                    }
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        } else {
                            Utils.showCenterToast(mContext, body.getMessage());


                        }
                    }

                    @Override
                    public void onFailure(boolean isLoading, String failureMessage, int requestTagId) {
                        try {
                            Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        isUnitsAndRespondersApiCalling = false;
                    }

                }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetMapDataGetUnitsAndRespondersApi, new Gson().toJson(mapDataRequestBean), "Loading...", showDialog, AppUrls.REQUESTTAG_GetMapDataGetUnitsAndResponders);
            } catch (UnsupportedEncodingException e) {
                Log.d("pError", "GetMapDataGetUnitsAndRespondersApi Error : " + e);
                e.printStackTrace();
                isUnitsAndRespondersApiCalling = false;
            }

        } else {
            // At or below the required zoom, responder markers are removed on the UI thread, since
            // this branch can run on the Timer thread.
            Activity activity = getActivity();
            if (activity != null)
                activity.runOnUiThread(this::clearResponderMarker);
            isUnitsAndRespondersApiCalling = false;
        }

    }

    /*region Map Data Methods*/
    /***
     * Get URL For Direction in Map*/
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // Sensor disabled
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&mode=driving";
        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&" + "key=" + getString(R.string.google_map_key);
        // Example: origin (12.9, 77.6) and destination (13.0, 77.5) give
        // origin=12.9,77.6&destination=13.0,77.5&sensor=false&mode=driving, followed by the key
        // from resources.
        return url;
    }

    private void getPolyLineDataFromApi(String url) {
        try {
            // Sends the directions URL through NetworkManager.getMapData. On a status of OK with
            // Android N or later, DistancejsonParser's result fills arrayList through
            // setDistanceToMap; below N the steps stay as they were. A reply with error_message
            // shows that message.
            new NetworkManager<MapDataBean>(MapDataBean.class
                    , new NetworkManager.OnCallback<JsonObject>() {
                @Override
                public void onSuccess(boolean isLoading, ResponseClass body, int requestTagId) {
                    if (body.isSuccess()) {
                        try {

                            JSONObject jsonObject = new JSONObject(body.getCompletePacket());
                            if (jsonObject.has("status") && jsonObject.getString("status").equals("OK")) {
                                try {
                                    DistancejsonParser directionsParser = new DistancejsonParser();


                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        setDistanceToMap(directionsParser.parse(jsonObject));

                                    }
                                    DirectionsJSONParser directionsJSONParser = new DirectionsJSONParser();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (jsonObject.has("error_message")) {
                                String errorMessage = jsonObject.getString("error_message");
                                Utils.showErrorMessage(requireContext(), errorMessage);
                            }
                            Utils.printLog("getPolyLineDataFromApi", "-> " + new Gson().toJson(body.getCompletePacket()));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    } else {
                        Utils.showCenterToast(mContext, body.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isLoading, String failureMessage, int requestTagId) {
                    Utils.printLog("getPolyLineDataFromApi", "onERROR -> " + failureMessage);
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {

                    }

                }

            }).getMapData(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /***
     * Set POly line data from JSON to Map
     */
    private void setPolyLineToMap(List<List<HashMap<String, String>>> result) {
        PolylineOptions lineOptions = null;
        for (int i = 0; i < result.size(); i++) {
            lineOptions = new PolylineOptions();

            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(String.valueOf(point.get("lat")));
                double lng = Double.parseDouble(String.valueOf(point.get("lng")));

                LatLng position = new LatLng(lng, lat);
                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(12);
            lineOptions.color(Color.BLUE);
            lineOptions.geodesic(true);

        }
        if (mMap != null && lineOptions != null) {
            mMap.addPolyline(lineOptions);
        }
    }

    /***
     * Set Hydrant Icon to map
     * */
    private void setHydrantMarkerToMap(List<List<HashMap<String, String>>> result) {
        // Runs on the AsyncTask thread from parseMapHydrantsData. Each point becomes a marker only
        // after its icon URL loads. A missing icon or title becomes an empty string, and points
        // are skipped once the fragment is detached or its activity is finishing.
        Log.e("setHydrantMarkerToMap", String.valueOf(result.size()));
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                final HashMap<String, String> point = path.get(j);
                double lat = Double.parseDouble(String.valueOf(point.get("lat")));
                double lng = Double.parseDouble(String.valueOf(point.get("lng")));
                String icon = "";
                if (point.containsKey("icon")) {
                    icon = point.get("icon");
                }

                String title = "";
                if (point.containsKey("title")) {
                    title = point.get("title");
                }

                final LatLng position = new LatLng(lat, lng);
                Log.e("setHydrantMarkerToMap88", String.valueOf(lat) + String.valueOf(lng));

                Log.e("setHydrantforloop", String.valueOf(position));
                if ((getActivity() == null) || !isAdded() || getActivity().isFinishing())
                    continue;

                GlidePassingData glidePassingData = new GlidePassingData();
                glidePassingData.setUrl(icon);
                final String finalTitle = title;
                Utils.glideImageLoadBitmap(requireActivity(), glidePassingData, new Utils.OnGLideImageLoaded() {
                    @Override
                    public void onImageIsReady2(final GlideData glideData) {
                        if (getActivity() == null)
                            return;
                        // Marker creation is posted to the UI thread. The point's map is stored as
                        // the marker's tag together with the TypeHydrants type.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(position);
                                markerOptions.icon(Utils.getScaledBitMap(mContext, glideData.getResource(), ""));
                                Marker marker = mMap.addMarker(markerOptions);
                                CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeHydrants);
                                customInfoAdapterData.setData(point);
                                if (marker != null) {
                                    marker.setTitle(finalTitle);
                                    marker.setTag(customInfoAdapterData);
                                }

                                // Tracked so that clearHydrantMarker can remove the marker on the
                                // next redraw or zoom-out.
                                hydrantMarkerList.add(marker);
                            }
                        });

                    }

                    @Override
                    public void onImageLoadingFailed() {

                    }
                });
            }
        }
        // The logged size counts only markers already created, since each one is added later on
        // the UI thread.
        Log.d("hydrantMarkerList", "" + hydrantMarkerList.size());
    }

    // Clear Hydrant from map
    private void clearHydrantMarker() {
        // Removes every tracked marker from the map, then empties the list. It is reached from
        // parseMapHydrantsData, from callGetMapDataApi and from the idle listener set in
        // removedata.
        for (int i = 0; i < hydrantMarkerList.size(); i++) {
            hydrantMarkerList.get(i).remove();
        }
        hydrantMarkerList.clear();
    }

    // Clear Responder from map
    private void clearResponderMarker() {
        // Each marker's removal is posted to the UI thread, because this can run on the Timer
        // thread. The map is cleared at once, and each posted task still holds its own marker.
        for (int i = 0; i < responderMapDataHashMap.keySet().size(); i++) {
            Marker marker = responderMapDataHashMap.get(responderMapDataHashMap.keySet().toArray()[i].toString());
            if (marker != null) {

                // If the fragment is detached, that marker's removal is not posted, but the map is
                // still cleared below.
                if (getActivity() == null)
                    continue;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        marker.remove();
                    }
                });
            }


        }
        responderMapDataHashMap.clear();
    }

    /***
     * Set Details from Map to bottom sheet*/
    private void setDistanceToMap(List<List<HashMap<String, String>>> result) {
        Log.e("setDistanceToMap", String.valueOf(result.size()));
        // In each path, entries 0 and 1 are skipped as the route's distance and duration records.
        // Every later entry becomes one DirectionsBean with its distance, duration and
        // html_instructions. Example: a path of five maps yields three beans.
        arrayList.clear();
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                String distance = point.get("distance");
                String duration = point.get("duration");
                String summary = String.valueOf(point.get("html_instructions"));

                if (j == 0)    // Get distance from the list
                {
                    Log.e("Mapdistance1", String.valueOf(point.get("distance")));
                    continue;
                } else if (j == 1)    // Get duration from the list
                {
                    Log.e("Map_distance", String.valueOf(point.get("duration")));
                    continue;
                }

                DirectionsBean directionsBean = new DirectionsBean();
                directionsBean.setDistance(distance);
                directionsBean.setDuration(duration);
                directionsBean.setSummary(summary);

                arrayList.add(directionsBean);

            }
        }
    }

    @Override
    public void onTokenRefreshed() {
        // Only logs; no request is retried here.
        Utils.printLog("PhoneFullMapActivity", "Refreshed");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onViewCreated unless it is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new polling Timer each time the fragment resumes, matching the cancel in
        // onPause.
        thread_GetUnitsAndRespondersApi();
        Utils.printLog("onResume -> ", "Called -> PhoneFullMapActivity");
    }
}
