/*
 * Shows one incident on a Google Map, with the hydrant markers near it, live responder markers and
 * driving directions to it, inside the dashboard activity. onViewCreated reads the incident from
 * the arguments and wires the toolbar. It then walks the location chain: permission, then the GPS
 * settings check, then a single location fix. Separately it loads the map asynchronously, and
 * onMapReady places the incident marker and makes the first map-data request. Camera moves update
 * the shared curScreen bounds and currentZoom, which every request reads, and the idle callback
 * fetches map data again. A Timer started in onResume polls responders every five seconds until
 * onPause. Each map-data response is kept in mapData, where it drives the hydrant markers and a
 * Directions request whose steps feed the turn-by-turn sheet.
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
import androidx.annotation.Nullable;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.Feature;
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

/**
 * A Fragment despite its name. It is the map's ready callback, the NetworkManager token listener
 * and the WaterSupplyMap handed to the map-data sheet.
 */
public class IncidentMapActivity extends Fragment implements OnMapReadyCallback, NetworkManager.OnTokenRefreshListener, MapDataFragment.WaterSupplyMap {
    /**
     * Log tag shared by the lifecycle, camera and sheet log lines.
     */
    public static String TAG = "@@IncidentMapActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_ALL = 1;
    /**
     * Id of the status chosen elsewhere in the app, read once in onViewCreated.
     */
    String currentStatusId = "";
    /**
     * Turn-by-turn steps from the latest Directions response, filled by setDistanceToMap and
     * handed to the turn-by-turn sheet; it stays empty until the first route arrives.
     */
    ArrayList<DirectionsBean> arrayList = new ArrayList<>();
    /**
     * Responders from the latest poll; each non-empty response replaces the list instead of
     * appending to it.
     */
    ArrayList<ResponderMapDataBean> responderMapDataBeanArrayList = new ArrayList<>();
    /**
     * Responder markers keyed by user device id, so clearResponderMarker can find and remove every
     * marker from the previous poll.
     */
    HashMap<String, Marker> responderMapDataHashMap = new HashMap<>();
    ArrayList<LatLongBean> latLongBeanArrayList = new ArrayList<>();
    /**
     * Holds hydrant markers so they can be removed before each new set and when the zoom falls to
     * the threshold or below.
     */
    ArrayList<Marker> hydrantMarkerList = new ArrayList<>();
    ArrayList<Marker> responderMarkerList = new ArrayList<>();
    ArrayList points = new ArrayList();
    MapDataBean mapDataBean;
    /**
     * Fine then coarse location; onRequestPermissionsResult relies on this order when it reads
     * grantResults.
     */
    private final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private ActivityIncidentMapBinding binding;
    private CustomIncidentsBean incidentBean;
    private View view;
    private RespondersFragment respondersBottomSheet;
    private Marker currentLocationMarker;
    private GoogleMap mMap;
    private Realm realm;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private Context mContext;
    /**
     * Pairs the settings resolution started in enableGps with the check in onActivityResult.
     */
    static final int REQUEST_CHECK_SETTINGS = 199;
    /**
     * Last map-data response. parseMapHydrantsData reads it on a background thread, and setMapData
     * reads it for the route target.
     */
    private JSONObject mapData;
    /**
     * Recreated in each onResume and cancelled in onPause, because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    private Timer timer_GetUnitsAndRespondersApi;
    private String incidentId;
    private ArrayList<StatusChoicesBean> statusList;
    private StatusChoicesBean currentStatus;
    private MapDataFragment mapDataBottomSheetFragment;

    private TurnByDirectionBottomSheetFragment mTurnByDirectionBottomSheetFragment;

    /**
     * Keeps the host context for toasts, dialogs, permission checks and the location client, since
     * some of these run from callbacks.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates the data-bound layout and registers this fragment with NetworkManager so token
     * refreshes reach onTokenRefreshed.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_incident_map, container, false);
        view = binding.getRoot();
        NetworkManager.setUpListener(IncidentMapActivity.this);
        return view;
    }


    /**
     * Builds a new turn-by-turn sheet from the steps gathered so far. If the Directions call has
     * not returned yet, the sheet gets an empty list.
     */
    private void showAgencyBottomSheet() {
        Log.d(TAG, "showAgencyBottomSheet:");
        mTurnByDirectionBottomSheetFragment = TurnByDirectionBottomSheetFragment.newInstance(incidentId, arrayList);
        if (!mTurnByDirectionBottomSheetFragment.isVisible()) {
            mTurnByDirectionBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    /**
     * Opens Google Maps on a geo URI centred on the device position and querying the incident
     * point. If that app is missing, startActivity throws and the catch only logs it.
     */
    private void OpenGooglemaps() {
        try {
            Uri gmmIntentUri = Uri.parse("geo:" + AppInitialization.latitude + "," + AppInitialization.longitude + "?q=" + incidentBean.getLatitude() + "," + incidentBean.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the map-data sheet and passes this fragment as its WaterSupplyMap, so the sheet can
     * call back into the public map methods below.
     */
    private void showMapDataSheet() {
        Log.d(TAG, "showAgencyBottomSheet:");
        mapDataBottomSheetFragment = MapDataFragment.newInstance(this);
        if (!mapDataBottomSheetFragment.isVisible()) {
            mapDataBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), MapDataFragment.TAG);
        }
    }

    /**
     * Arguments must be present and must hold the incident under Constants.INCIDENT_ID;
     * incidentBean and incidentId are read from it with no null check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        incidentBean = (CustomIncidentsBean) bundle.getSerializable(Constants.INCIDENT_ID);
        currentJioFenceList = (ArrayList<LatLongBean>) bundle.getSerializable(Constants.GeoFenceCoordinates);
        incidentId = incidentBean.getIncidentId();
        // The Realm instance is opened with the app-wide config; setData runs a transaction on it.
        realm = Realm.getInstance(AppInitialization.config);
        currentStatus = Utils.getUtilSelectedStatus(requireContext());
        currentStatusId = currentStatus.getStatusChoiceId();
        binding.bottomToolbar.llDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        binding.bottomToolbar.llMapData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapDataSheet();
            }
        });
        binding.bottomToolbar.llResponse.setOnClickListener(view1 -> showRespondersBottomSheet());
        binding.bottomToolbar.llMapType.setOnClickListener(view1 -> changeMapType());
        // The location client is created before initialize, because initialize starts
        // checkLocation, which can reach updateLocation and use this client right away.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        initialize(view);
    }

    //GEO FENCE
    private ArrayList<LatLongBean> currentJioFenceList = new ArrayList<>();
    Polygon currentGeoFencePolyLine;

    private void setGeoFence() {
        if (mMap == null)
            return;
        if (currentJioFenceList != null && currentGeoFencePolyLine != null) {
            currentGeoFencePolyLine.remove();
        }
        if (currentJioFenceList != null && currentJioFenceList.size() > 0) {
            currentGeoFencePolyLine = mMap.addPolygon(MapUtilities.getPolyGon(requireActivity(), currentJioFenceList));
        }
    }

    /**
     * Sets up the toolbar buttons, then starts the location chain and the map setup. checkLocation
     * comes before setData, so the permission prompt and the async map load run side by side.
     */
    private void initialize(View view) {
        binding.toolbar.activityTitle.setText(getString(R.string.incident));
        binding.ivGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recentres on the stored device position at the default zoom. The fetch here
                // still uses the bounds from before the move; the camera-idle listener fetches
                // again once the move settles.
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                try {
                    LatLng latLng = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
                    Log.e("lattlongi_ivgps", AppInitialization.latitude + "  " + AppInitialization.longitude);
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, Default_ZOOM_LEVEL);
                    callGetMapDataApi(false);
                    mMap.moveCamera(location);
                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Back and radio actions are passed to the host, which must be a DashboardActivity or
        // these casts throw.
        binding.ivBack.setOnClickListener(view1 -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });

        binding.ivWireless.setOnClickListener(view1 -> {
            ((DashboardActivity) requireContext()).showRadioSheet();
        });

        // Overflow menu. The destinations are swapped into the dashboard through loadHomeFragment,
        // and most of them also hide the dashboard's bottom bar.
        binding.ivEndMenu.setOnClickListener(view1 -> {
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());
            // Reflection forces the menu to draw item icons; the internal field name comes from a
            // string resource. Any failure is ignored and the menu shows without icons.
            try {
                // Force the popup menu to show item icons
                Field mPopup = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                mPopup.setAccessible(true);
                Object menuPopupHelper = mPopup.get(popup);
                Class<?> classPopupHelper = menuPopupHelper.getClass();
                Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceIcons.invoke(menuPopupHelper, true);
            } catch (Exception e) {
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_Messages:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                        case R.id.action_ToneAlert:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                        // Reuses one responders sheet and shows it only while it is not visible.
                        case R.id.action_respons:
                            if (respondersBottomSheet == null) {
                                respondersBottomSheet = RespondersFragment.newInstance();
                            }
                            if (!respondersBottomSheet.isVisible()) {
                                respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                            }
                            break;
                        // Unlike the other destinations, scheduling leaves the bottom bar visible.
                        case R.id.action_Scheduling:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                            break;
                        case R.id.action_Incident:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                    }
                    return true;
                }
            });

            popup.show();
        });
        // Starts the permission and GPS flow, which ends in a location fix, and then binds the
        // incident and requests the map.
        checkLocation();
        setData();
    }

    private void addResponderMarker() {
        clearResponderMarker();
        LatLng latLng = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.responder1, Constants.RespondersMarkerSize));
        responderMarkerList.add(mMap.addMarker(markerOptions));

    }

    /**
     * Adds one marker per responder from the latest poll. Each icon loads asynchronously, and the
     * marker is created only when its image is ready, on the UI thread. If loading fails, that
     * responder gets no marker.
     */
    private void addResponderMarker2() {
        //Responder Markers
        for (int i = 0; i < responderMapDataBeanArrayList.size(); i++) {
            final ResponderMapDataBean tempItem = responderMapDataBeanArrayList.get(i);
            // The device id keys the marker in responderMapDataHashMap, so a later clear can find
            // it.
            final String tempUserDeviceId = String.valueOf(tempItem.getProperties().getUserdeviceid());
            // GeoJSON order puts longitude at index 0 and latitude at index 1, which is why they
            // are read crosswise here.
            double longitude = tempItem.getGeometry().getCoordinates().get(0);
            double latitude = tempItem.getGeometry().getCoordinates().get(1);

            String iconUrl = tempItem.getProperties().getIcon();
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.responders_grey, Constants.RespondersMarkerSize));
            if (getActivity() != null) {
                GlidePassingData data = new GlidePassingData();
                data.setPlaceHolder(R.drawable.responders_grey);
                data.setUrl(iconUrl);
                Utils.glideImageLoadBitmap(getActivity(), data, new Utils.OnGLideImageLoaded() {
                    @Override
                    public void onImageIsReady2(GlideData glideData) {
                        // The image callback can arrive after the fragment is detached; returning
                        // here avoids touching a missing activity.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markerOptions.icon(Utils.getScaledBitMap(getActivity(), glideData.getResource(), Constants.RespondersMarkerSize));
                                // The map can return null for addMarker, so title, tag and
                                // tracking run only for a real marker.
                                Marker marker = mMap.addMarker(markerOptions);
                                if (marker != null) {
                                    marker.setTitle(tempItem.getProperties().getTitle());
                                    CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                    customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeResponders);
                                    customInfoAdapterData.setData(tempItem.getProperties());
                                    // The tag tells CustomInfoWindowAdapter to render a responder
                                    // window from these properties.
                                    marker.setTag(customInfoAdapterData);
                                    responderMapDataHashMap.put(tempUserDeviceId, marker);

                                    // The map holds one entry right after the first insert
                                    // following a clear, so the first marker to finish loading
                                    // opens its info window.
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

    /**
     * Stops responder polling and any pending location request while the fragment is hidden;
     * onResume restarts polling with a new Timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer_GetUnitsAndRespondersApi != null) {
            timer_GetUnitsAndRespondersApi.cancel();
        }
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

    }

    /**
     * Below Android M it goes straight to enableGps. On M and above, a missing permission leads
     * either to a direct request or, the first time, to an explanation dialog. Both dialog buttons
     * call setPermissionCustomPopup(true); OK then requests the permission, while Cancel only
     * shows a toast.
     */
    private void checkLocation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // hasPermissions needs every entry in PERMISSIONS, so missing either fine or
                // coarse leads to the request path.
                if (!hasPermissions(mContext, PERMISSIONS)) {
                    // When this stored flag is true, the explanation dialog is skipped and the
                    // system prompt is shown directly.
                    if (SharedPref.getFineLocationCustomPopup(requireActivity())) {
                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.app_name))
                                .setMessage(getString(R.string.please_grant_location_permission))
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    // Permissions already granted, so the flow moves on to the location-settings
                    // check.
                    enableGps();
                }
            } else {
                enableGps();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for high-accuracy updates every 60 seconds, or as often as every 5 seconds. The
     * callback removes itself as soon as a non-null location arrives, so the request acts as a
     * single fix that is stored globally and followed by a map-data fetch.
     */
    private void updateLocation() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60 * 1000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null) {
                    getLiveLocation();
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // The fix goes into AppInitialization statics, which later serve as the
                        // directions origin, the GPS button target and the geo URI centre.
                        AppInitialization.latitude = location.getLatitude();
                        AppInitialization.longitude = location.getLongitude();
                        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                        callGetMapDataApi(false);
                    }
                }
            }
        };
        // A null looper makes the updates arrive on the calling thread's looper.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
    }

    /**
     * Used when the update callback gets no result. It requires either location permission, takes
     * the last known location, moves the camera there, refreshes the bounds and fetches map data
     * for them.
     */
    private void getLiveLocation() {

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mFusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                AppInitialization.latitude = location.getLatitude();
                AppInitialization.longitude = location.getLongitude();
                CameraUpdate location1 = CameraUpdateFactory.newLatLngZoom(latLng, Default_ZOOM_LEVEL);
                mMap.animateCamera(location1);
                // The bounds are read after the camera update is issued, and callGetMapDataApi
                // reads them next.
                curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                callGetMapDataApi(false);
            });
        }

    }

    /**
     * Shows the incident's nature as the title when an incident is present, binds the incident to
     * the layout, then starts the async map load.
     */
    private void setData() {
        realm.executeTransaction(realm -> {
        });
        if (incidentBean != null) {
            binding.toolbar.activityTitle.setText(incidentBean.getNature());
        }
        binding.setIncidentBean(incidentBean);
        setMap();
    }

    /**
     * The map fragment is a child of this fragment, so it is looked up in the child manager. If
     * the lookup fails, onMapReady never runs and no map data is fetched.
     */
    private void setMap() {
        SupportMapFragment map2 = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);
        if (map2 != null) {
            map2.getMapAsync(this);
        }
    }


    /**
     * Builds a square around the centre with half-side equal to radius. The corners lie radius·√2
     * metres away at headings 225 and 45. With radius 5000, each corner is about 7071 m out, which
     * gives 5000 m south and west for one corner and 5000 m north and east for the other.
     */
    public LatLngBounds toBounds(LatLng center, double radius) {
        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    /**
     * Zoom used whenever the camera is centred on the incident or the device.
     */
    private final float Default_ZOOM_LEVEL = 15.0f;
    /**
     * Starts at the default zoom, so the first request in onMapReady compares 15 with
     * Constants.REQUIRED_ZOOM_LEVEL before any camera event has fired.
     */
    float currentZoom = Default_ZOOM_LEVEL;
    private double mStaticLatitude = 38.9105156;
    private double mStaticLongitude = -77.0779983;

    /**
     * Stores the map, adds the incident marker, centres on it at the default zoom and installs the
     * info-window adapter. It then computes the visible bounds and fetches map data for them
     * before wiring the camera listeners.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        try {
            LatLng latLng = new LatLng(incidentBean.getLatitude(), incidentBean.getLongitude());
            Log.e("lattlongi", incidentBean.getLatitude() + "  " + incidentBean.getLongitude());
            mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.incident_location, Constants.IncidentLocationSize)));

            CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, Default_ZOOM_LEVEL);
            mMap.moveCamera(location);
            // The adapter renders windows from the CustomInfoAdapterData tags set on responder and
            // hydrant markers.
            mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getContext()));
            curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
            callGetMapDataApi(false);
            // After each pan or zoom settles, this updates zoom and bounds and refetches map data
            // for the new view. removedata and setwatersupplyData later replace this listener.
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");
                    currentZoom = mMap.getCameraPosition().zoom;
                    setMapViews();
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                    callGetMapDataApi(false);
                }
            });
            // When a move starts, zoom, bounds and the zoom label are refreshed, but nothing is
            // fetched.
            mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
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

    /**
     * Shows the current zoom rounded to no decimals, for example 15.6 is shown as 16.
     */
    private void setMapViews() {
        binding.tvZoomLevelIndicator.setText(getResources().getString(R.string.current_zoom_level) + " " + Utils.roundToDecimalPoint(currentZoom, 0));
    }

    /**
     * Returns false as soon as one permission is not granted. Before Android M, with a null
     * context, with a null array, or with an empty array, it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Checks the location settings. When the user must change them, the resolution is started from
     * this fragment; otherwise location updates begin, unless the activity is finishing.
     */
    private void enableGps() {
        try {
            Utils.checkIsGPSEnabled(mContext, result -> {
                final Status status = result.getStatus();
                // 6: location settings need a user resolution
                if (status.getStatusCode() == 6) {
                    try {
                        // Started from this fragment, so the result comes back with
                        // REQUEST_CHECK_SETTINGS to its own onActivityResult.
                        startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    Log.d("Location", "Default in");
                    // The isFinishing check keeps updates from starting for an activity that is
                    // being torn down.
                    if (!requireActivity().isFinishing()) {
                        updateLocation();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a translucent dialog with the profile-picture layout; its cancel text dismisses it.
     */
    public void gggalertdailogue() {
        androidx.appcompat.app.AlertDialog.Builder dialogLoader = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        View dialogView = getLayoutInflater().inflate(R.layout.profile_pic_daigue_layout, null);
        dialogView.setForegroundGravity(Gravity.CENTER);
        dialogLoader.setView(dialogView);
        TextView tvCancle = dialogView.findViewById(R.id.tvCancle);
        androidx.appcompat.app.AlertDialog alertDialog = dialogLoader.create();
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Runs after the system prompt. Either location grant continues with the GPS check. Otherwise
     * a lasting Snackbar offers ENABLE, which asks again. An empty result array, which happens
     * when the prompt is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    enableGps();
                } else {
                    try {
                        Snackbar.make(view.findViewById(android.R.id.content), "Please grant permission to access device’s location.", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                                v -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles the result of the settings resolution started in enableGps. Cancelling leaves the
     * screen through the host's back handling; any other result begins location updates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                if (resultCode == Activity.RESULT_CANCELED) {
                    ((DashboardActivity) requireContext()).onBackPressed();
                } else {
                    if (!requireActivity().isFinishing()) {
                        updateLocation();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Visible map region that is sent as the request box. The camera listeners, the GPS button,
     * getLiveLocation and setMapData overwrite it, and the last writer wins for the next poll.
     */
    private LatLngBounds curScreen;

    /**
     * Toggles between normal and satellite; terrain switches to satellite. Any other map type is
     * left as it is.
     */
    private void changeMapType() {
        int mapType = mMap.getMapType();
        if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else if (mapType == GoogleMap.MAP_TYPE_SATELLITE) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (mapType == GoogleMap.MAP_TYPE_TERRAIN) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    /**
     * Replaces the camera-idle listener, so from now on each idle clears every marker, polyline
     * and polygon on the map. Map data is no longer refetched on idle.
     */
    public void removedata() {
        try {
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");
                    if (mMap != null) {
                        mMap.clear();
                        LatLng latLng1 = new LatLng(incidentBean.getLatitude(), incidentBean.getLongitude());
                        Log.e("lattlongi", incidentBean.getLatitude() + "  " + incidentBean.getLongitude());
                    }
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the camera-idle listener with one that only logs the camera centre, which stops
     * idle-driven map-data refetching.
     */
    public void setwatersupplyData() {
        try {
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");

                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                    LatLng center = mMap.getCameraPosition().target;
                    Log.e(TAG, "Camera is idle" + center);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first feature of mapData as the route target. A nested coordinate array uses the
     * first vertex of its first ring, and a flat array is read as a point. It then widens
     * curScreen to a 5 km box around the incident and requests driving directions from the device
     * position to that target.
     */
    public void setMapData() {
        double latitude = 0.0, longitude = 0.0;
        if (mapData != null && mapData.has("features")) {
            try {
                mapData.getJSONArray("features");
                if (mapData.getJSONArray("features").length() > 0) {
                    JSONObject mapdatafeatures = (JSONObject) mapData.getJSONArray("features").get(0);
                    JSONArray coordinatesArray = mapdatafeatures.getJSONObject("geometry").getJSONArray("coordinates");
                    // A polygon has coordinates shaped like [[[lng, lat], ...]], while a point is
                    // [lng, lat], so the first element's type tells which shape to read.
                    if (coordinatesArray.get(0) instanceof JSONArray) {
                        JSONArray arrcoordinates = coordinatesArray.getJSONArray(0).getJSONArray(0);

                        for (int k = 0; k < arrcoordinates.length(); k++) {
                            HashMap<String, String> point = new HashMap<>();
                            latitude = (double) arrcoordinates.get(1);
                            longitude = (double) arrcoordinates.get(0);
                        }
                    } else {
                        latitude = (double) coordinatesArray.get(1);
                        longitude = (double) coordinatesArray.get(0);
                    }
                    LatLng latLng = new LatLng(latitude, longitude);
                    // The box is centred on the incident, not on the target. With a 5000 m radius
                    // it spans about 10 km on each side, and the next responder poll will use it.
                    LatLngBounds bounds = toBounds(new LatLng(incidentBean.getLatitude(), incidentBean.getLongitude()), 5000);
                    curScreen = bounds;
                    Log.e("Setmapdata", String.valueOf(curScreen));
                    if (mapData != null) {
                        // Sets a static flag on MapDataFragment once a response with features has
                        // been handled.
                        MapDataFragment.mapdata = true;
                    }

                    LatLng sydney = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
                    // The origin is the device position stored by the location callbacks, and the
                    // destination is the first feature's point.
                    String url = getDirectionsUrl(sydney, latLng);

                    Utils.printLog("Get Map  Direction Url", " -> " + url);
                    getPolyLineDataFromApi(url);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private GeoJsonLayer layer;

    /**
     * Rebuilds the hydrant markers from mapData for the current zoom.
     */
    public void parseMapHydrantsData() {
        if (mMap == null)
            return;
        // The threshold is strictly greater than REQUIRED_ZOOM_LEVEL, so at exactly that level the
        // markers are cleared. Above it the old markers are cleared before the new set is parsed.
        // Parsing runs off the main thread, and setHydrantMarkerToMap posts marker creation back
        // to it.
        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            clearHydrantMarker();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (mapData != null && mapData.has("features")) {
                        try {
                            if (mapData.getJSONArray("features").length() > 0) {
                                // Each feature is turned into lists of point maps by
                                // HydrantsMarkerJsonParser and placed on the map one feature at a
                                // time.
                                for (int i = 0; i < mapData.getJSONArray("features").length(); i++) {
                                    JSONObject jsonObject = (JSONObject) mapData.getJSONArray("features").get(i);

                                    Log.e("setmmmm", jsonObject.toString());
                                    setHydrantMarkerToMap(HydrantsMarkerJsonParser.parse(jsonObject));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });


        } else {
            clearHydrantMarker();
        }
    }

    //Adding colors to markers depending on the magnitude
    private void addColorsToMarkers(GeoJsonLayer layer) {
        // Iterate over all the features stored in the layer
        for (GeoJsonFeature feature : layer.getFeatures()) {
            // Check if the magnitude property exists
            if (feature.getProperty("opacity") != null && feature.hasProperty("title")) {
                double magnitude = Double.parseDouble(feature.getProperty("opacity"));

                // Get the icon for the feature
                BitmapDescriptor pointIcon = BitmapDescriptorFactory
                        .defaultMarker(magnitudeToColor(magnitude));

                // Create a new point style
                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();

                // Set options for the point style
                pointStyle.setIcon(pointIcon);
                pointStyle.setTitle("Magnitude of " + magnitude);
                pointStyle.setSnippet("Earthquake occured " + feature
                        .getProperty("title"));

                // Assign the point style to the feature
                feature.setPointStyle(pointStyle);
            }
        }
    }

    private void addGeoJsonLayerToMap(GeoJsonLayer layer) {
        // Custom add colors markers based on the Magnitude
        addColorsToMarkers(layer);
        layer.addLayerToMap();

        // Show a toast when a feature on the map is clicked
        layer.setOnFeatureClickListener(new GeoJsonLayer.GeoJsonOnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {
                Toast.makeText(requireContext(),
                        "Feature clicked: " + feature.getProperty("title"),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assigns a color based on the magnitude of the earthquake
     */
    private static float magnitudeToColor(double magnitude) {
        float color;
        if (magnitude < 1.0) {
            color = BitmapDescriptorFactory.HUE_CYAN;
        } else if (magnitude < 2.5) {
            color = BitmapDescriptorFactory.HUE_GREEN;
        } else if (magnitude < 4.5) {
            color = BitmapDescriptorFactory.HUE_YELLOW;
        } else {
            color = BitmapDescriptorFactory.HUE_RED;
        }
        return color;
    }


    public void removeMapData() {
        if (layer != null) {
            Log.e(TAG, String.valueOf(layer.getFeatures()));
            layer.removeLayerFromMap();
        }
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
    }

    /**
     * Keeps one responders sheet and shows it only while it is not added, so repeated taps do not
     * add it twice.
     */
    private void showRespondersBottomSheet() {
        if (respondersBottomSheet == null) {
            respondersBottomSheet = RespondersFragment.newInstance();
        }
        if (!respondersBottomSheet.isAdded()) {
            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }


    /**
     * Polls responders at a fixed rate on the Timer's own thread, first after 2 seconds and then
     * every 5 seconds. Marker work inside is posted back to the UI thread.
     */
    private void thread_GetUnitsAndRespondersApi() {
        timer_GetUnitsAndRespondersApi = new Timer();
        timer_GetUnitsAndRespondersApi.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                callGetUnitsAndRespondersApi(false);
            }
        }, 2000L, 5000L);
    }

    /**
     * Above the zoom threshold, it POSTs the visible box, the zoom, the agency and the stored
     * user's device id. The response is kept as mapData, which first rebuilds the hydrants and
     * then starts the directions request. At or below the threshold it only clears the hydrant
     * markers.
     */
    private void callGetMapDataApi(final boolean showLoading) {
        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            // The user is rebuilt from JSON stored in shared preferences on every call.
            UserBean selectedUserModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
            final MapDataRequestBean requestBean = new MapDataRequestBean();
            try {
                requestBean.setUserDeviceID(selectedUserModel.getUserDeviceId());
                requestBean.setAgencyId(AppInitialization.agencyId);
                // The corners come from curScreen, so it must be set before this call; the camera
                // callbacks and onMapReady compute it first.
                requestBean.setNorthEastLatitude(curScreen.northeast.latitude);
                requestBean.setNorthEastLongitude(curScreen.northeast.longitude);
                requestBean.setSouthWestLatitude(curScreen.southwest.latitude);
                requestBean.setSouthWestLongitude(curScreen.southwest.longitude);
                requestBean.setZoomLevel(currentZoom);
            } catch (Exception e) {
                Log.d("pError", e.toString());
                e.printStackTrace();
            }
            try {
                NetworkManager<MapDataBean> networkManager = new NetworkManager<>(MapDataBean.class, new NetworkManager.OnCallback<MapDataBean>() {
                    @Override
                    public void onSuccess(boolean isSuccess, ResponseClass data, int position) {
                        if (data.isSuccess()) {
                            try {
                                // The whole packet is kept as raw JSON, because both the hydrant
                                // parser and setMapData read its "features" array.
                                mapData = new JSONObject(data.getCompletePacket());
                                parseMapHydrantsData();
                                setMapData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The server answered but reported failure, so its message is shown
                            // centred.
                            Utils.showCenterToast(mContext, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(boolean isSuccess, String message, int position) {
                        try {
                            // Transport failures show a generic no-connection toast. The catch
                            // covers the case where the fragment is already detached and resources
                            // are unavailable.
                            Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));

                        } catch (Exception ignored) {

                        }
                    }
                });
                networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MAP_DATA, new Gson().toJson(requestBean), "Loading...", showLoading, AppUrls.REQUESTTAG_GETMAPDATA);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            clearHydrantMarker();
        }
    }

    /**
     * Same request box as the map-data call, but sent to the units-and-responders endpoint. Timer
     * ticks call it with no loading dialog. At or below the threshold, existing responder markers
     * are cleared.
     */
    private void callGetUnitsAndRespondersApi(final boolean showLoading) {
        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            UserBean selectedUserModel = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
            final MapDataRequestBean requestBean = new MapDataRequestBean();
            try {
                requestBean.setUserDeviceID(selectedUserModel.getUserDeviceId());
                requestBean.setAgencyId(AppInitialization.agencyId);
                requestBean.setNorthEastLatitude(curScreen.northeast.latitude);
                requestBean.setNorthEastLongitude(curScreen.northeast.longitude);
                requestBean.setSouthWestLatitude(curScreen.southwest.latitude);
                requestBean.setSouthWestLongitude(curScreen.southwest.longitude);
                requestBean.setZoomLevel(currentZoom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                NetworkManager<MapDataBean> networkManager = new NetworkManager<>(MapDataBean.class, new NetworkManager.OnCallback<MapDataBean>() {
                    @Override
                    public void onSuccess(boolean isSuccess, ResponseClass data, int position) {
                        if (data.isSuccess()) {
                            try {
                                // The Timer can fire after the fragment leaves its activity, so
                                // such late responses are ignored.
                                if (getActivity() == null) {
                                    return;
                                }
                                JSONObject jsonObject = new JSONObject(data.getCompletePacket());
                                if (jsonObject.has("responders")) {
                                    JSONArray jsonResponderArray = jsonObject.getJSONArray("responders");

                                    // An empty "responders" array leaves the previous markers in
                                    // place. Only a non-empty array replaces them.
                                    if (jsonResponderArray.length() > 0) {
                                        responderMapDataBeanArrayList = new ArrayList<>();
                                        for (int i = 0; i < jsonResponderArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonResponderArray.getJSONObject(i);
                                            ResponderMapDataBean bean = new Gson().fromJson(jsonObject1.toString(), ResponderMapDataBean.class);
                                            responderMapDataBeanArrayList.add(bean);
                                        }
                                        // Old markers are cleared before the new set is added, so
                                        // each poll redraws every responder.
                                        clearResponderMarker();
                                        addResponderMarker2();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showCenterToast(mContext, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(boolean isSuccess, String message, int position) {
                        try {
                            Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetMapDataGetUnitsAndRespondersApi, new Gson().toJson(requestBean), "Loading...", showLoading, AppUrls.REQUESTTAG_GetMapDataGetUnitsAndResponders);
            } catch (UnsupportedEncodingException e) {
                Log.d("pError", "GetMapDataGetUnitsAndRespondersApi Error : " + e);
                e.printStackTrace();
            }
        } else {
            clearResponderMarker();
        }
    }


    /**
     * Builds a Directions API query for driving. For example, origin (1.5, 2.5) and destination
     * (3.0, 4.0) give origin=1.5,2.5&destination=3.0,4.0&sensor=false&mode=driving, followed by
     * the key from resources.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        String sensor = "sensor=false";
        String mode = "mode=driving";

        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&key=" + getString(R.string.google_map_key);

    }

    /**
     * Fetches the route through NetworkManager.getMapData. On an "OK" status, the steps are parsed
     * into arrayList for the turn-by-turn sheet. When the response carries an "error_message",
     * that text is shown to the user.
     */
    private void getPolyLineDataFromApi(String url) {
        try {
            final NetworkManager<MapDataBean> networkManager = new NetworkManager<>(MapDataBean.class, new NetworkManager.OnCallback<JsonObject>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass data, int position) {
                    if (data.isSuccess()) {
                        try {
                            JSONObject jsonObj = new JSONObject(data.getCompletePacket());
                            // A response whose status is anything other than "OK" and which has no
                            // "error_message" is only logged.
                            if (jsonObj.has("status") && jsonObj.getString("status").equals("OK")) {
                                try {
                                    DistancejsonParser parser = new DistancejsonParser();
                                    // Starts parsing data
                                    List<List<HashMap<String, String>>> routes = parser.parse(jsonObj);
                                    // Replaces the stored steps with those from this response.
                                    setDistanceToMap(routes);
                                    DirectionsJSONParser parser1 = new DirectionsJSONParser(); // Instantiating DirectionsJSONParser class

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (jsonObj.has("error_message")) {
                                String errorMessage = jsonObj.getString("error_message");
                                Utils.showErrorMessage(requireContext(), errorMessage);
                            }
                            Gson gson = new Gson();
                            Utils.printLog("getPolyLineDataFromApi", "-> " + gson.toJson(data.getCompletePacket()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isSuccess, String message, int position) {
                    Utils.printLog("getPolyLineDataFromApi", "onERROR -> " + message);
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {

                    }
                }
            });
            networkManager.getMapData(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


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

    /**
     * Runs on the AsyncTask thread. For each parsed point it reads lat and lng, plus icon and
     * title when present, which default to empty. It then loads the icon, and creates the marker
     * on the UI thread once the image arrives.
     */
    private void setHydrantMarkerToMap(List<List<HashMap<String, String>>> result) {
        Log.e("setHydrantMarkerToMap", String.valueOf(result.size()));
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                double lat = Double.parseDouble(String.valueOf(point.get("lat")));
                double lng = Double.parseDouble(String.valueOf(point.get("lng")));

                String iconLink = "";
                if (point.containsKey("icon")) {
                    iconLink = point.get("icon");
                }

                String markerTitle = "";
                if (point.containsKey("title")) {
                    markerTitle = point.get("title");
                }
                final LatLng position = new LatLng(lat, lng);
                final String finalMarkerTitle = markerTitle;
                Log.e("setHydrantMarkerToMap88", String.valueOf(lat) + String.valueOf(lng));
                Log.e("setHydrantforloop", String.valueOf(position));
                // Image loading starts only while the fragment is attached and its activity is
                // alive, so hydrant results parsed after leaving the screen are dropped.
                if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
                    GlidePassingData data = new GlidePassingData();
                    data.setUrl(iconLink);
                    Utils.glideImageLoadBitmap(requireActivity(), data, new Utils.OnGLideImageLoaded() {
                        @Override
                        public void onImageIsReady2(GlideData glideData) {
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(position);

                                    markerOptions.icon(Utils.getScaledBitMap(mContext, glideData.getResource(), ""));
                                    Marker m = mMap.addMarker(markerOptions);
                                    CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                    // The tag marks a hydrant, and the raw point map is handed to
                                    // CustomInfoWindowAdapter for its window.
                                    customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeHydrants);
                                    customInfoAdapterData.setData(point);
                                    if (m != null) {
                                        m.setTitle(finalMarkerTitle);
                                        m.setTag(customInfoAdapterData);
                                    }
                                    // Tracked so clearHydrantMarker can remove it before the next
                                    // set or when the zoom drops to the threshold or below.
                                    hydrantMarkerList.add(m);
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
        // Markers are added asynchronously after their images load, so this count can exclude
        // markers still pending.
        Log.d("hydrantMarkerList", hydrantMarkerList.size() + "");
    }

    /**
     * Removes every tracked hydrant marker and empties the list. It runs before each new set and
     * whenever the zoom is at or below the threshold.
     */
    private void clearHydrantMarker() {
        for (int i = 0; i < hydrantMarkerList.size(); i++) {
            hydrantMarkerList.get(i).remove();
        }
        hydrantMarkerList.clear();
    }

    /**
     * Posts each marker's removal to the UI thread, because the responder poll runs on the Timer
     * thread. The map is emptied at once, while the captured marker references are removed later.
     */
    private void clearResponderMarker() {
        for (int i = 0; i < responderMapDataHashMap.keySet().size(); i++) {
            final Marker marker = responderMapDataHashMap.get(responderMapDataHashMap.keySet().toArray()[i].toString());
            if (marker != null && getActivity() != null) {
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

    /**
     * Converts the parsed route into turn steps. In each path, entry 0 holds the distance and
     * entry 1 holds the duration, and both are only logged. Entries 2 and later become
     * DirectionsBeans, so a path of 5 maps yields 3 steps.
     */
    private void setDistanceToMap(List<List<HashMap<String, String>>> result) {
        Log.e("setDistanceToMap", String.valueOf(result.size()));
        arrayList.clear();
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                String strDistance = point.get("distance");
                String strDuration = point.get("duration");
                String instructions = String.valueOf(point.get("html_instructions"));

                if (j == 0) { // Get distance from the list
                    Log.e("Mapdistance1", String.valueOf(point.get("distance")));
                } else if (j == 1) { // Get duration from the list
                    Log.e("Map_distance", String.valueOf(point.get("duration")));
                } else {

                    DirectionsBean directionsBean = new DirectionsBean();
                    directionsBean.setDistance(strDistance);
                    directionsBean.setDuration(strDuration);
                    directionsBean.setSummary(instructions);
                    // arrayList is cleared when each directions response starts, so it holds only
                    // that response's steps.
                    arrayList.add(directionsBean);
                }
            }
        }
    }

    /**
     * Only logs the refresh.
     */
    @Override
    public void onTokenRefreshed() {
        Utils.printLog("IncidentMapActivity", "Refreshed");
    }

    /**
     * Polling starts here rather than in onViewCreated, so it resumes after every onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        thread_GetUnitsAndRespondersApi();
        Utils.printLog("onResume -> ", "Called -> IncidentMapActivity");
    }
}
