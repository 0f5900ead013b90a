/*
 * Shows one incident on a map screen as a Fragment hosted by DashboardActivity. The incident
 * passed in the arguments is marked and centred on a Google Map, and while the screen is resumed
 * it polls the server every 5000 ms for the incident details and for the units and responders
 * inside the visible bounds. Camera events feed the visible bounds and zoom into a map-data
 * request. Above Constants.REQUIRED_ZOOM_LEVEL the GeoJSON features in the reply become hydrant
 * markers, and the first feature becomes the destination of a Google Directions request whose
 * steps fill the directions panel. A bottom toolbar toggles overlay panels, tracked by selectedTab
 * and selectedTabhide, and network callbacks write shared fields and SharedPref keys that other
 * methods read back. mContext from onAttach, the binding from onCreateView and mMap from
 * onMapReady must exist before most methods run.
 */
package com.welnevan.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.CurrentStatusAdapter;
import com.welnevan.mobile.adapter.CustomInfoWindowAdapter;
import com.welnevan.mobile.adapter.DirectionAdapter;
import com.welnevan.mobile.adapter.IncidentTimesAdapter;
import com.welnevan.mobile.adapter.IncidentsAdapter;
import com.welnevan.mobile.adapter.LocationAdapter;
import com.welnevan.mobile.adapter.NoteAdapter;
import com.welnevan.mobile.adapter.PostNoteFieldAdapter;
import com.welnevan.mobile.adapter.PreNoteFieldAdapter;
import com.welnevan.mobile.adapter.RespondersAdapter;
import com.welnevan.mobile.adapter.ScheduleStatusEditAdapter;
import com.welnevan.mobile.adapter.ScheduleStatusOptionsAdapter;
import com.welnevan.mobile.bean.AccessTokenResponseBean;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.CustomDetailsIncident;
import com.welnevan.mobile.bean.CustomHomeListSave;
import com.welnevan.mobile.bean.DirectionsBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.welnevan.mobile.bean.IncidentRequestBean;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.MapDataBean;
import com.welnevan.mobile.bean.MapDataRequestBean;
import com.welnevan.mobile.bean.NotesBean;
import com.welnevan.mobile.bean.ResponderMapDataBean;
import com.welnevan.mobile.bean.RespondersBean;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.ScheduleStatusOptionsBean;
import com.welnevan.mobile.bean.SendNotficationRequestBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.UnitsBean;
import com.welnevan.mobile.bean.UpcomingStatusChanges;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.customincident.CustomNotesBean;
import com.welnevan.mobile.bean.getTimes.GetTimesRequest;
import com.welnevan.mobile.bean.getTimes.GetTimesResponse;
import com.welnevan.mobile.bean.getTimes.Times;
import com.welnevan.mobile.bean.getTimes.UnitEventTypes;
import com.welnevan.mobile.bean.getTimes.UnitEvents;
import com.welnevan.mobile.bean.getTimes.Units;
import com.welnevan.mobile.bean.local.CustomInfoAdapterData;
import com.welnevan.mobile.bean.utilBeans.GlideData;
import com.welnevan.mobile.bean.utilBeans.GlidePassingData;
import com.welnevan.mobile.databinding.ActivityFullMapBinding;
import com.welnevan.mobile.databinding.TableItemRowBinding;
import com.welnevan.mobile.databinding.TableItemTextviewBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.MapDataFragment;
import com.welnevan.mobile.interfaces.EditScheduleClick;
import com.welnevan.mobile.interfaces.IncidentClicks;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.adapter.DirectionsJSONParser;
import com.welnevan.mobile.util.DistancejsonParser;
import com.welnevan.mobile.util.HydrantsMarkerJsonParser;
import com.welnevan.mobile.util.RecyclerTouchListener;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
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
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static androidx.recyclerview.widget.RecyclerView.HORIZONTAL;
import static com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY;

/**
 * Although the class is named as an activity, it extends Fragment and is swapped in by
 * DashboardActivity. It takes its own callbacks: StatusClick feeds onClickStatus,
 * EditScheduleClick feeds onClickEdit, OnMapReadyCallback feeds onMapReady and
 * View.OnClickListener feeds the toolbar dispatch in onClick. The IncidentClicks methods are left
 * empty, and OnTokenRefreshListener is registered in onCreateView and only logs.
 */
public class IncidentDetailsTabletActivity extends Fragment implements StatusClick, OnMapReadyCallback, NetworkManager.OnTokenRefreshListener, View.OnClickListener, IncidentClicks, EditScheduleClick {
    /**
     * Request code passed to requestPermissions for the location pair. onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    public static final int PERMISSION_ALL = 1;
    /**
     * Request code used when starting the location-settings resolution dialog. onActivityResult
     * reacts only to this value.
     */
    static final int REQUEST_CHECK_SETTINGS = 199;
    public static String TAG = "FullMapActivity";
    /**
     * Set in onAttach and used by the network calls, toasts and bitmap scaling. It is null before
     * the fragment is attached, so none of those calls may run earlier.
     */
    private Context mContext;
    /**
     * Null until onMapReady delivers the map. Code that can run earlier either checks for null or
     * wraps the access in a try block.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Scheduled status change being edited, read back from the "saved_status" preference by
     * getScheduledBean. Fields outlive a view recreation of the same fragment instance, so
     * initialize may find it already set.
     */
    private ScheduleStatusBean scheduleBean;
    private LocationCallback mLocationCallback;
    /**
     * Last successful map-data reply, parsed whole as a JSON object. parseMapHydrantsData reads
     * its "features" on a background thread, and setMapData takes the route destination from its
     * first feature.
     */
    private JSONObject mapData;
    /**
     * Copied from the optional "MUTUAL" argument. It defaults to false and is sent as the mutual
     * flag of each incident-details request.
     */
    private boolean isMutual;
    private View view;
    /**
     * Incident passed in the arguments under Constants.INCIDENT_ID. Its id and coordinates drive
     * the marker, the requests and the navigation intent, so most of the screen needs it to be
     * non-null.
     */
    private CustomIncidentsBean bundleClickedData;
    /**
     * Id of the upcoming status change picked in the edit list. onClickEdit sets it, and the edit
     * and delete requests send it as upcomingStatusChangeId.
     */
    private String scheduleId;
    /**
     * Epoch milliseconds sent as changeTimestampUtc. It comes from the date picker or from the
     * saved bean when editing, and stays 0 until one of them sets it.
     */
    private long scheduleDate;
    /**
     * Edit mode of the schedule panel, mirrored into the binding through setIsForEdit. When true,
     * setStatusData restores the saved entry into the spinner.
     */
    private boolean isForEdit;
    /**
     * Upcoming status changes returned by the server and saved by saveScheduleStatusBean.
     * onClickEdit indexes it by the adapter position, so it must be loaded before the edit list
     * can be tapped.
     */
    private ArrayList<ScheduleStatusBean> scheduleStatusList;
    private Realm realm;
    /**
     * Resource ids of the toolbar item last highlighted (selectedTab) and of the panel last opened
     * (selectedTabhide). unSelectPreviousTab and unSelectPreviousTabhide switch on them to undo
     * that state, and both start at 0, which falls through to their default branches.
     */
    private int selectedTab, selectedTabhide;
    ArrayList<IncidentsBean> incidentList;
    ArrayList<UpcomingStatusChanges> upcomingStatusList = new ArrayList<>();
    private ArrayList<RespondersBean> respondersList = new ArrayList<>();
    /**
     * HomeBean of the current agency taken from the cached "custom_home_data" list. It keeps the
     * value from the previous call, or null, when no entry matches.
     */
    private HomeBean homeData = null;
    /**
     * Options for the schedule spinner. Spinner position p maps to index p - 1 here, because
     * setStatusData puts a prompt label at position 0 of the spinner.
     */
    private ArrayList<ScheduleStatusOptionsBean> statusChoiceList = new ArrayList<>();
    /**
     * Spinner labels built by setStatusData: the prompt at index 0, then one name per entry of
     * statusChoiceList in the same order.
     */
    ArrayList<String> StatusList = new ArrayList<>();
    /**
     * Direction steps rebuilt by setDistanceToMap and shown by setDirectionData. It is cleared
     * before each rebuild, so steps from earlier replies do not pile up.
     */
    ArrayList<DirectionsBean> arrayList = new ArrayList<>();
    ArrayList points = null;
    private IncidentDetailsBean globalDetailsBean;
    private GetTimesResponse getTimesResponse;
    /**
     * Both location permissions are checked together. hasPermissions reports false as soon as
     * either one is missing.
     */
    private final String[] PERMISSIONS = new String[]
            {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
    /**
     * Hydrant markers currently on the map. clearHydrantMarker removes them from the map and
     * empties the list before a new set is drawn.
     */
    ArrayList<Marker> hydrantMarkerList = new ArrayList<>();
    Boolean isCallGetMapDataApiSecondCalling = false;
    /**
     * Zoom used to centre on the incident in onMapReady. currentZoom starts at this value, so the
     * zoom gate already applies before the first camera event.
     */
    private final float Default_ZOOM_LEVEL = 15.0F;
    /**
     * Last known camera zoom, refreshed on camera move-start and idle. Map-data and responder
     * requests run only while it is above Constants.REQUIRED_ZOOM_LEVEL; otherwise their markers
     * are cleared.
     */
    float currentZoom = Default_ZOOM_LEVEL;
    /**
     * Polling timer created in thread() from onResume and cancelled in onPause. A cancelled Timer
     * cannot be reused, so each resume builds a new one.
     */
    private Timer timerToCallGetIncidentDetailsApi;
    /**
     * In-flight flags for the three polled or repeated requests. Each is set before its request
     * goes out and cleared in the success and failure callbacks, so a call made while one is
     * pending returns at once instead of stacking.
     */
    boolean isUnitsAndRespondersApiCalling = false;
    boolean isGetMapDataApiHitting = false;
    boolean isGetIncidentDetailsApiHitting = false;
    /**
     * One-second retry of getScheduledBean after a failed read. onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private NoteAdapter noteAdapter;
    private ArrayList<NotesBean> notelist;
    /**
     * Status choice the user last picked, loaded through Utils in onViewCreated. getSelectedStatus
     * fills it in only while it is still null.
     */
    private StatusChoicesBean currentStatus;
    /**
     * Status choices shown in rvCurrentStatus. The list is loaded first from the
     * "status_choice_list" preference and then replaced by the status options of each
     * incident-details reply. onClickStatus positions index into it.
     */
    private ArrayList<StatusChoicesBean> statusList;
    /**
     * Visible map bounds sent with the map-data and units requests. It is null until onMapReady or
     * the GPS button sets it, and callGetMapDataApi returns early while it is null. setMapData
     * overwrites it with a 5 km square around the incident.
     */
    private LatLngBounds curScreen;
    /**
     * Responder markers keyed by the responder's userdeviceid string. A repeated id in one reply
     * replaces the earlier entry, so only the last marker for that id stays reachable for removal.
     */
    HashMap<String, Marker> responderMapDataHashMap = new HashMap<>();
    ArrayList<ResponderMapDataBean> responderMapDataBeanArrayList = new ArrayList<>();
    private GeoJsonLayer layer;
    /**
     * SystemClock.elapsedRealtime of the last accepted schedule click, used by addScheduleProcess
     * for its 1000 ms debounce.
     */
    private long lastClickTime;
    private CustomDetailsIncident customDetailsIncident;
    private ActivityFullMapBinding binding;
    private CurrentStatusAdapter currentStatusAdap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_full_map, container, false);
        view = binding.getRoot();


        // Registers this fragment with NetworkManager for token-refresh notifications, which
        // onTokenRefreshed receives.
        NetworkManager.setUpListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts from the status saved through Utils so the choice bar can show the previous
        // selection before any network reply arrives.
        currentStatus = Utils.getUtilSelectedStatus(requireContext());

        // The global note-display flags are reset each time the view is created.
        // manageDataFromDetailApi reverses the notes when IS_REVERSED is set, and the note swipes
        // toggle IS_SHOWTIME, so the screen opens unreversed and with times hidden.
        AppInitialization.IS_REVERSED = false;
        AppInitialization.IS_SHOWTIME = false;


        // statusList is still null at this point, so this call keeps currentStatus as it is. The
        // second call below can fall back to the list once it is loaded.
        getSelectedStatus();

        try {
            // Cached status choices saved under "status_choice_list", parsed through Utils. A
            // parse failure is caught below and leaves the bar empty until the details reply fills
            // it.
            statusList = Utils.getStatusChoice(SharedPref.getStringValue(requireContext(), "status_choice_list"));

            // The adapter and its horizontal layout manager are created only once. Later loads,
            // including those in manageDataFromDetailApi, only push a new list through
            // updateListNow.
            if (currentStatusAdap == null) {
                currentStatusAdap = new CurrentStatusAdapter(requireActivity(), statusList, true, this);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), HORIZONTAL, false);
                binding.rvCurrentStatus.setLayoutManager(layoutManager);
                binding.rvCurrentStatus.setAdapter(currentStatusAdap);
            }

            currentStatusAdap.updateListNow(statusList);

            // Picks the selected entry, or else the first one, from the list just loaded when no
            // status was saved.
            getSelectedStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Realm instance
        realm = Realm.getInstance(AppInitialization.config);

        // FusedLocation client instance
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        // Initialize all the views
        initialize(view);

    }

    /**
     * Posts a notification of the given trigger type to SEND_SAMPLE_NOTIFICATION with a progress
     * dialog. The device id is added only when a user model is stored in preferences. A 400 status
     * shows the server's user message, and a failure resets the global token-refresh flag and
     * shows the no-connection toast.
     */
    public void SendNotification(int trigger) {

        SendNotficationRequestBean sendNotficationRequestBean;
        sendNotficationRequestBean = null;
        try {
            UserBean userBean;
            userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(requireActivity()), UserBean.class);
            sendNotficationRequestBean = new SendNotficationRequestBean();
            sendNotficationRequestBean.setNotificationType(trigger);
            if (userBean != null) {
                sendNotficationRequestBean.setUserDeviceId(SharedPref.getUserDeviceID(mContext));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            NetworkManager<AccessTokenResponseBean> tokenService = new NetworkManager<>(AccessTokenResponseBean.class,
                    new NetworkManager.OnCallback<UserBean>() {
                        @Override
                        public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {

                            Log.e("SendNotification", data.getCompletePacket());

                            String message = data.getMessage();

                            // Only status code 400 produces visible feedback; any other reply is
                            // just logged above.
                            if (data.getStatusCode() == 400)
                                Utils.showCenterToast(requireActivity(), data.getUserMessage());

                        }

                        @Override
                        public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                            // Marks the token as not refreshed so the next NetworkManager call
                            // treats it accordingly.
                            AppInitialization.isTokenRefreshed = false;
                            try {
                                Utils.showCenterToast(requireActivity(), requireActivity().getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {
                            }
                        }
                    });
            tokenService.callAPIJson(requireActivity(), Constants.VAL_POST,
                    AppUrls.SEND_SAMPLE_NOTIFICATION,
                    new Gson().toJson(sendNotficationRequestBean),
                    "Loading...", true,
                    AppUrls.REQUESTTAG_SEND_SAMPLE_NOTIFICATION);
        } catch (UnsupportedEncodingException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for calls that run outside the view lifecycle, such as network callbacks and
        // toasts.
        mContext = context;
    }

    private void initialize(View view) {

        // The incident arrives as a Serializable under Constants.INCIDENT_ID. The "MUTUAL" flag is
        // optional and is read only when present.
        if (getArguments() != null) {
            bundleClickedData = new CustomIncidentsBean();
            // Replaces the freshly constructed bean with the one from the arguments.
            bundleClickedData = (CustomIncidentsBean) getArguments().getSerializable(Constants.INCIDENT_ID);
            Log.e("incidentID", bundleClickedData.getIncidentId());


            try {
                // Missing or unreadable values leave isMutual at false.
                if (getArguments().containsKey("MUTUAL"))
                    isMutual = getArguments().getBoolean("MUTUAL");

            } catch (Exception ignored) {
            }
        }


        // Centres the camera on the device position stored in AppInitialization at zoom 18, then
        // requests map data for the new bounds. currentZoom still holds the previous value until
        // the camera-idle listener updates it, so the zoom gate in callGetMapDataApi uses the old
        // zoom for this call.
        binding.ivGps.setOnClickListener(view1 -> {
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

            try {
                LatLng firstSource = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
                Log.e("lattlongi_ivgps", AppInitialization.latitude + "  " + AppInitialization.longitude);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(firstSource, 18.0F);
                mMap.moveCamera(cameraUpdate);
                // Bounds are read right after moveCamera so the request covers the new view. The
                // idle listener that fires later calls callGetMapDataApi again, and returns early
                // if this request is still in flight.
                curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                callGetMapDataApi(false);
            } catch (Exception ie) {
                ie.printStackTrace();
            }
        });

        // The agency header is filled only when an agency is selected. Empty names and logo URLs,
        // as judged by Utils.isValidString, leave the layout defaults in place.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName()))
                binding.txtCompanyName.setText(AppInitialization.currentAgency.getName());

            // Picasso shows profile_thumb while loading and also when the load fails.
            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Picasso.get()
                        .load(AppInitialization.currentAgency.getLogoURL())
                        .priority(Picasso.Priority.HIGH)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .into(binding.imvCompany);
            }
        }


        // Edit mode starts on here only if scheduleId is already set. onClickEdit assigns
        // scheduleId later and turns edit mode on at that point.
        if (scheduleId != null)
            isForEdit = true;

        // The binding's edit flag controls which buttons the schedule panel shows. It must match
        // isForEdit before the panel is first displayed.
        binding.linearChangeStatusSCheduleStatus.setIsForEdit(isForEdit);
        // Restores the schedule options cached under "status_option" by
        // saveScheduleStatusChangeOptionsBean, so the spinner data exists before the options
        // request returns.
        statusChoiceList = Utils.getStatusOption(SharedPref.getStringValue(requireContext(), "status_option"));

        // Shows the saved change time only when a bean survived from earlier; otherwise the date
        // field stays empty and addScheduleProcess asks for a date.
        if (scheduleBean != null)
            binding.linearChangeStatusSCheduleStatus.txtDate.setText(Utils.getFormattedDate(scheduleBean.getChangeTimestampUtc()));

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) requireActivity()).onBackPressed();
            }
        });

        // The host must be DashboardActivity, because this cast and the others in the menu would
        // fail under any other activity.
        binding.ivWireless.setOnClickListener(view22 -> ((DashboardActivity) requireContext()).showRadioSheet());

        binding.ivEndMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Builds the overflow menu on each tap from sidemenu_menu.
                PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.sidemenu_menu, popup.getMenu());

                // Uses reflection to make the popup show its icons. The field name comes from a
                // string resource, and any reflection failure is ignored, so the menu still opens
                // without icons.
                try {
                    Field mFieldPopup = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                    mFieldPopup.setAccessible(true);
                    Object mPopup = mFieldPopup.get(popup);
                    mPopup.getClass()
                            .getDeclaredMethod("setForceShowIcon", boolean.class)
                            .invoke(mPopup, true);
                } catch (Exception ignored) {
                }

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.action_Scheduling:
                                ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, true);
                                break;

                            case R.id.action_Messages:
                                ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, true);
                                break;

                            // Same toggle as onSelectResponders, but it shows only the cached
                            // responder list without a new request and does not hide
                            // relativeLayout.
                            case R.id.action_respons:
                                setRespondersDatas(requireContext());

                                if (binding.linearResponder.getRoot().getVisibility() == View.GONE) {
                                    binding.linearResponder.getRoot().setVisibility(View.VISIBLE);
                                    binding.linearChangestatus.getRoot().setVisibility(View.GONE);
                                    unSelectPreviousTab();
                                    unSelectPreviousTabhide();

                                    selectedTab = R.id.llResponse;
                                    selectedTabhide = R.id.llResponse;

                                    binding.bottomToolbar.imvResponse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
                                    binding.bottomToolbar.tvresponsder.setTextColor(getResources().getColor(R.color.colorAccent));

                                } else if (binding.linearResponder.getRoot().getVisibility() == View.VISIBLE) {
                                    binding.linearResponder.getRoot().setVisibility(View.GONE);
                                    unSelectPreviousTab();
                                    unSelectPreviousTabhide();

                                    selectedTab = R.id.llResponse;
                                    selectedTabhide = R.id.llResponse;
                                }

                                break;

                            case R.id.action_ToneAlert:
                                ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);

                                break;

                            case R.id.action_Incident:
                                ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, true);

                                break;

                        }

                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });


        // Listeners first, then the location check, then the map, so a location fix arriving early
        // already finds the handlers in place.
        setOnclicklistner();

        checkLocation();

        setData();

        // The first details load shows a progress dialog; later polls from the timer pass false.
        // The times table is loaded once here without a dialog and again only from the refresh
        // button.
        callGetIncidentDetailsApi(true);

        callGetTimesApi(false);


    }


    /**
     * Wires the toolbar items and panel buttons to onClick, which dispatches on the view id. Each
     * close button hides its own panel directly without resetting the toolbar highlight, so the
     * item stays tinted until another tab is picked.
     */
    private void setOnclicklistner() {
        binding.bottomToolbar.llDirection.setOnClickListener(this);
        binding.bottomToolbar.llRoute.setOnClickListener(this);
        binding.bottomToolbar.llMapData.setOnClickListener(this);
        binding.bottomToolbar.llResponse.setOnClickListener(this);
        binding.bottomToolbar.llMapType.setOnClickListener(this);
        binding.bottomToolbar.lldetails.setOnClickListener(this);
        binding.bottomToolbar.llstatus.setOnClickListener(this);
        binding.bottomToolbar.llincidents.setOnClickListener(this);
        binding.bottomToolbar.llnavigate.setOnClickListener(this);
        binding.linearChangestatus.btnSchedule.setOnClickListener(this);
        binding.linearChangestatus.btnEdit.setOnClickListener(this);
        binding.linearChangeStatusSCheduleStatus.llDate.setOnClickListener(this);
        binding.linearChangeStatusSCheduleStatus.btnSchedulestatus.setOnClickListener(this);
        binding.linearChangeStatusSCheduleStatus.imvDelete.setOnClickListener(this);
        binding.linearChangeStatusSCheduleStatus.imvUpdate.setOnClickListener(this);
        binding.toolbarIncidentMap.setOnClickListener(this);


        //Details.....
        binding.linearDeatils.getRootView().findViewById(R.id.imvClose).setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearDeatils.setVisibility(View.GONE);
        });

        //Map Data...
        binding.linearMapdata.btnClose.setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearMapdata.getRoot().setVisibility(View.GONE);
        });

        //Change Status
        binding.linearChangestatus.btnClose.setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
        });

        //Direction
        binding.linearDirections.btnClose.setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearDirections.getRoot().setVisibility(View.GONE);
        });

        //Responder
        binding.linearResponder.btnClose.setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearResponder.getRoot().setVisibility(View.GONE);
        });

        //Recent Incident
        binding.linearRecentIncident.imvClose.setOnClickListener(view -> {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearRecentIncident.getRoot().setVisibility(View.GONE);
        });


        //Edit Change Status
        binding.linearChangeStatusEditSChedule.btnClose.setOnClickListener(view -> {
            // Closing the edit or schedule sub-panel returns to the change-status panel instead of
            // the bare map.
            binding.linearChangestatus.getRoot().setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearChangeStatusEditSChedule.getRoot().setVisibility(View.GONE);
        });

        //Schedule Change Status
        binding.linearChangeStatusSCheduleStatus.btnClose.setOnClickListener(view -> {
            binding.linearChangestatus.getRoot().setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);
        });

        // Applies the water-supply switch state from the layout before any user change.
        if (binding.linearMapdata.switchWater.isChecked())
            setwatersupplyData();

        // On: installs the camera-idle listener that refreshes map data. Off: installs one that
        // only clears hydrant markers. Each call replaces the map's single idle listener.
        binding.linearMapdata.switchWater.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setwatersupplyData();
            } else {
                removedata();

            }
        });

        // Reloads the unit and incident time tables with a progress dialog.
        binding.btnIncidentTimeRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callGetTimesApi(true);
            }
        });
    }

    /**
     * Resets the tint and label colour of the toolbar item recorded in selectedTab to white.
     * btnEdit, btnSchedule and llstatus all reset the status item, since the panels they open
     * highlight that item.
     */
    private void unSelectPreviousTab() {
        switch (selectedTab) {
            case R.id.btnEdit:
                binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btnSchedule:
                binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llDirection:
                binding.bottomToolbar.imvDirection.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvdirection.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llMapData:
                binding.bottomToolbar.imvMapData.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvmapdata.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llMapType:
                binding.bottomToolbar.imvMapType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvmaptype.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llResponse:
                binding.bottomToolbar.imvResponse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvresponsder.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llRoute:
                binding.bottomToolbar.imvRoute.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvroute.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.lldetails:
                binding.bottomToolbar.imvDetails.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvDetails.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llincidents:
                binding.bottomToolbar.ivincidents.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvincident.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llnavigate:
                binding.bottomToolbar.ivnavigate.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvnavigate.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.llstatus:
                binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * Hides the panel recorded in selectedTabhide. llRoute, llMapType and llnavigate open no panel
     * and fall to the default, and relativeLayout is not restored here.
     */
    private void unSelectPreviousTabhide() {
        switch (selectedTabhide) {
            case R.id.btnEdit:
                binding.linearChangeStatusEditSChedule.getRoot().setVisibility(View.GONE);
                break;
            case R.id.btnSchedule:
                binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);
                break;
            case R.id.llDirection:
                binding.linearDirections.getRoot().setVisibility(View.GONE);
                break;
            case R.id.llMapData:
                binding.linearMapdata.getRoot().setVisibility(View.GONE);
                break;
            case R.id.llResponse:
                binding.linearResponder.getRoot().setVisibility(View.GONE);
                break;
            case R.id.lldetails:
                binding.linearDeatils.setVisibility(View.GONE);
                break;
            case R.id.llincidents:
                binding.linearRecentIncident.getRoot().setVisibility(View.GONE);
                break;
            case R.id.llstatus:
                binding.linearChangestatus.getRoot().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Toggles the details panel. The header is refreshed from the bundle first, so the incident id
     * shows even before the details reply arrives.
     */
    public void onSelectDetails() {
        setDataforincidentdeatils();

        // Opening: the previous tab is undone before selectedTab changes, otherwise the new tab
        // would be reset instead. For example, with map data open, its panel is hidden and its
        // icon whitened, then details is tinted with the accent colour.
        if (binding.linearDeatils.getVisibility() == View.GONE) {
            binding.linearDeatils.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.GONE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.lldetails;
            selectedTabhide = R.id.lldetails;

            binding.bottomToolbar.imvDetails.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvDetails.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearDeatils.getVisibility() == View.VISIBLE) {
            unSelectPreviousTab();
            unSelectPreviousTabhide();
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.linearDeatils.setVisibility(View.GONE);

            selectedTab = R.id.lldetails;
            selectedTabhide = R.id.lldetails;
        }
    }


    /**
     * Toggles the change-status panel and fetches the upcoming changes, without a progress dialog,
     * on each toggle. The closing branch leaves relativeLayout as it is.
     */
    private void onSelectStatus() {
        callGetScheduledStatusApi(false);

        if (binding.linearChangestatus.getRoot().getVisibility() == View.GONE) {
            binding.linearChangestatus.getRoot().setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llstatus;
            selectedTabhide = R.id.llstatus;

            binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.colorAccent));

        } else if (binding.linearChangestatus.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llstatus;
            selectedTabhide = R.id.llstatus;
        }
    }


    /**
     * Swaps the change-status panel for the edit list and back. The status item keeps the accent
     * tint while open, because it is whitened by unSelectPreviousTab and then tinted again.
     */
    public void onSelectChangeStatusEdit() {
        if (binding.linearChangeStatusEditSChedule.getRoot().getVisibility() == View.GONE) {
            unSelectPreviousTabhide();
            unSelectPreviousTab();

            selectedTabhide = R.id.btnEdit;
            selectedTab = R.id.btnEdit;

            binding.relativeLayout.setVisibility(View.GONE);
            binding.linearChangeStatusEditSChedule.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);

            binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearChangeStatusEditSChedule.getRoot().getVisibility() == View.VISIBLE) {
            unSelectPreviousTabhide();
            unSelectPreviousTab();

            selectedTabhide = R.id.btnEdit;
            selectedTab = R.id.btnEdit;

            binding.linearChangestatus.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangeStatusEditSChedule.getRoot().setVisibility(View.GONE);
        }
    }

    public void onSelectChangeStatusSchedule() {
        // Same swap pattern as the edit list, but the panel opened here is the schedule form.
        if (binding.linearChangeStatusSCheduleStatus.getRoot().getVisibility() == View.GONE) {
            unSelectPreviousTabhide();
            unSelectPreviousTab();

            selectedTabhide = R.id.btnSchedule;
            selectedTab = R.id.btnSchedule;
            binding.relativeLayout.setVisibility(View.GONE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            // The panel opened from this tab schedules a new change, even after onClickEdit.
            isForEdit = false;
            binding.linearChangeStatusSCheduleStatus.setIsForEdit(false);
            binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.VISIBLE);

            binding.bottomToolbar.ivStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvStatus.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearChangeStatusSCheduleStatus.getRoot().getVisibility() == View.VISIBLE) {
            unSelectPreviousTabhide();
            unSelectPreviousTab();

            selectedTabhide = R.id.btnSchedule;
            selectedTab = R.id.btnSchedule;
            binding.linearChangestatus.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Only highlights the navigate item and closes the status panel. There is no navigate panel;
     * the external map is opened by the caller.
     */
    public void onSelectNavigate() {
        unSelectPreviousTab();
        unSelectPreviousTabhide();

        selectedTab = R.id.llnavigate;
        selectedTabhide = R.id.llnavigate;

        if (binding.linearChangestatus.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
        }
        binding.bottomToolbar.ivnavigate.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        binding.bottomToolbar.tvnavigate.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Highlights the route item and recomputes the route from the cached mapData. When no map data
     * has arrived yet, setMapData does nothing.
     */
    public void onSelectRoute() {
        if (binding.linearChangestatus.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
        }

        unSelectPreviousTab();
        unSelectPreviousTabhide();

        selectedTabhide = R.id.llRoute;
        selectedTab = R.id.llRoute;

        binding.bottomToolbar.imvRoute.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        binding.bottomToolbar.tvroute.setTextColor(getResources().getColor(R.color.colorAccent));

        setMapData();
    }


    /**
     * Toggles the responder list. When the status panel was open, relativeLayout is hidden as
     * well.
     */
    private void onSelectResponders() {
        if (binding.linearChangestatus.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.GONE);
        }
        if (binding.linearResponder.getRoot().getVisibility() == View.GONE) {
            binding.linearResponder.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();
            selectedTab = R.id.llResponse;

            selectedTabhide = R.id.llResponse;

            binding.bottomToolbar.imvResponse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvresponsder.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearResponder.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearResponder.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();
            selectedTab = R.id.llResponse;

            selectedTabhide = R.id.llResponse;
        }

    }

    /**
     * Hands navigation to the Google Maps app with a geo URI centred on the device and querying
     * the incident point. For example, device 40.1,-75.2 and incident 40.0,-75.0 give
     * "geo:40.1,-75.2?q=40.0,-75.0".
     */
    private void OpenGooglemaps() {

        try {
            Uri gmmIntentUri = Uri.parse("geo:" + AppInitialization.latitude + "," + AppInitialization.longitude
                    + "?q=" + bundleClickedData.getLatitude() + "," + bundleClickedData.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // setPackage limits the intent to that one app. If the app is missing, startActivity
            // throws, and the catch below swallows it.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Toggles the map-data panel, which holds the water-supply switch.
     */
    private void onSelectMapData() {
        if (binding.linearMapdata.getRoot().getVisibility() == View.GONE) {
            binding.linearMapdata.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llMapData;
            selectedTabhide = R.id.llMapData;
            binding.bottomToolbar.imvMapData.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvmapdata.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearMapdata.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearMapdata.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llMapData;
            selectedTabhide = R.id.llMapData;

        }
    }


    private void onSelectIncident() {


        // Binds the cached incident list before toggling; the request started by onClick rebinds
        // it when the reply arrives.
        setIncidentListData();
        if (binding.linearRecentIncident.getRoot().getVisibility() == View.GONE) {
            binding.linearRecentIncident.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.GONE);

            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llincidents;
            selectedTabhide = R.id.llincidents;

            binding.bottomToolbar.ivincidents.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvincident.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearRecentIncident.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearRecentIncident.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llincidents;
            selectedTabhide = R.id.llincidents;

        }

    }

    /**
     * Toggles the directions panel. It shows the steps last computed by setDistanceToMap and
     * requests nothing itself.
     */
    private void onSelectDirection() {

        if (binding.linearDirections.getRoot().getVisibility() == View.GONE) {
            binding.relativeLayout.setVisibility(View.GONE);
            binding.linearDirections.getRoot().setVisibility(View.VISIBLE);
            binding.linearChangestatus.getRoot().setVisibility(View.GONE);

            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llDirection;
            selectedTabhide = R.id.llDirection;
            binding.bottomToolbar.imvDirection.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.bottomToolbar.tvdirection.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (binding.linearDirections.getRoot().getVisibility() == View.VISIBLE) {
            binding.linearDirections.getRoot().setVisibility(View.GONE);
            unSelectPreviousTab();
            unSelectPreviousTabhide();

            selectedTab = R.id.llDirection;
            selectedTabhide = R.id.llDirection;
        }
    }


    /**
     * Highlights the map-type item and cycles the map type.
     */
    private void changeMapType() {
        //change map specifications
        unSelectPreviousTab();
        unSelectPreviousTabhide();
        selectedTab = R.id.llMapType;
        selectedTabhide = R.id.llMapType;
        binding.bottomToolbar.imvMapType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        binding.bottomToolbar.tvmaptype.setTextColor(getResources().getColor(R.color.colorAccent));

        try {
            // Normal and satellite swap; terrain goes to satellite; any other type is left
            // unchanged. A null mMap throws inside the try and is only logged.
            int type = mMap.getMapType();
            if (type == GoogleMap.MAP_TYPE_NORMAL) {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else if (type == GoogleMap.MAP_TYPE_SATELLITE) {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else if (type == GoogleMap.MAP_TYPE_TERRAIN) {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Gets location access before asking for a fix. Below API 23 permissions are granted at
     * install time, so it goes straight to enableGps.
     */
    private void checkLocation() {
        try {
            // Location Part
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When either permission is missing, the custom popup preference decides between
                // requesting at once and first showing the explanation dialog.
                if (!hasPermissions(mContext, PERMISSIONS)) {
                    if (SharedPref.getFineLocationCustomPopup(requireActivity())) {
                        // Requested through the fragment, as the Snackbar action below does, so
                        // the result comes back to this fragment's onRequestPermissionsResult.
                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    } else {
                        // Explanation dialog that cannot be dismissed by tapping outside. Both
                        // buttons set the popup preference, so later checks request directly
                        // instead of showing the dialog again.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                        builder
                                .setTitle(getString(R.string.app_name))
                                .setMessage(getString(R.string.please_grant_location_permission))
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                        requestPermissions(PERMISSIONS, PERMISSION_ALL);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Cancel only shows a toast; no request is made and no
                                        // location work starts.
                                        SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                        Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG)
                                                .show();

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    enableGps();
                }
            } else {
                // With the permissions in place, it checks the device location settings next.
                enableGps();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Asks for a single high-accuracy fix and stops listening once one arrives. A previous
     * callback is removed first, so only one callback is registered at a time.
     */
    private void updateLocation() {
        LocationRequest request = LocationRequest.create();
        // Interval 60000 ms with a fastest interval of 5000 ms. Updates are removed after the
        // first fix, so these values mostly bound how long the first fix may take.
        request.setInterval(60000);
        request.setFastestInterval(5000);
        request.setPriority(PRIORITY_HIGH_ACCURACY);
        if (mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result falls back to the last known location. If that is also null,
                // getLiveLocation calls back into updateLocation.
                if (locationResult == null) {
                    getLiveLocation();
                    return;
                }
                // Each non-null location in the batch writes the global position and requests map
                // data. With several locations, the last one wins, and the extra map-data calls
                // return early while one is in flight.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        AppInitialization.latitude = location.getLatitude();
                        AppInitialization.longitude = location.getLongitude();

                        mFusedLocationClient.removeLocationUpdates(mLocationCallback);

                        callGetMapDataApi(false);

                    }
                }
            }
        };
        // No looper is passed, so the callback runs on the calling thread's looper.
        mFusedLocationClient.requestLocationUpdates(request, mLocationCallback, null);
    }

    /**
     * Reads the last known location without starting updates. It returns quietly when neither
     * permission is granted.
     */
    private void getLiveLocation() {

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "please check the location on or not");
            return;
        }
        // The success listener is tied to the activity, so it is dropped when the activity stops.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(requireActivity(), location -> {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        new LatLng(location.getLatitude(), location.getLongitude());
                        AppInitialization.latitude = location.getLatitude();
                        AppInitialization.longitude = location.getLongitude();
                        callGetMapDataApi(false);

                    } else {
                        // Without a cached fix it starts active updates, unless the activity is
                        // finishing.
                        if (!requireActivity().isFinishing())
                            updateLocation();
                    }
                });
    }


    @SuppressLint("LongLogTag")
    private void setData() {
        // Setting up the map is the only work here.
        setMap();
    }


    private void setMap() {
        // The map is a child fragment with id map2 in this layout. If it is absent, getMapAsync
        // never runs and mMap stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Places the incident marker, centres on it at Default_ZOOM_LEVEL, so currentZoom is already
     * right, and installs the camera listeners that drive map-data refreshes.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Enables the my-location button in the map UI settings.
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        try {
            LatLng secondSource = new LatLng(bundleClickedData.getLatitude(), bundleClickedData.getLongitude());
            Log.e("lattlongi", bundleClickedData.getLatitude() + "  " + bundleClickedData.getLongitude());
            // The incident marker carries no tag, unlike the hydrant and responder markers.
            mMap.addMarker(new MarkerOptions().position(secondSource).icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.incident_location, Constants.IncidentLocationSize)));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(secondSource, Default_ZOOM_LEVEL);

            mMap.moveCamera(cameraUpdate);
            // The adapter reads the CustomInfoAdapterData tag set on hydrant and responder markers
            // to build their info windows.
            mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getContext()));
            // curScreen must be set before the first map-data request, because callGetMapDataApi
            // returns while it is null.
            curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;


            callGetMapDataApi(false);

            // On each idle: store the zoom, update the zoom label, read the visible bounds and
            // request map data. setwatersupplyData and removedata replace this listener later.
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    Log.d(TAG, "Camera is idle");
                    currentZoom = mMap.getCameraPosition().zoom;

                    setMapViews();

                    curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;


                    //perform actions on map
                    callGetMapDataApi(false);
                }
            });

            // Records the zoom and bounds at the start of a move and updates the label, but sends
            // no request; the idle listener does that.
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


    private void setMapViews() {
        // Rounds the zoom to 0 decimal places through Utils before appending it to the label.
        binding.tvZoomLevelIndicator.setText(getResources().getString(R.string.current_zoom_level) + " " + Utils.roundToDecimalPoint(currentZoom, 0));
    }


    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or a
     * null array, it returns true without checking.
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


    // Setting Hydrants Marker to Map  ----------------------------------->
    private void setHydrantMarkerToMap(List<List<HashMap<String, String>>> result) {
        // Runs on the AsyncTask thread started by parseMapHydrantsData, so marker creation is
        // posted to the UI thread below.
        Log.e("setHydrantMarkerToMap", String.valueOf(result.size()));
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                // Each point carries "lat" and "lng" strings; "icon" and "title" are optional and
                // default to empty.
                double lat = Double.parseDouble(String.valueOf(point.get("lat")));
                double lng = Double.parseDouble(String.valueOf(point.get("lng")));
                String iconPath = "";
                String title = "";
                final HashMap<String, String> pointsMap = point;

                // An absent "icon" leaves an empty URL for the image loader.
                if (pointsMap.containsKey("icon"))
                    iconPath = pointsMap.get("icon");

                if (pointsMap.containsKey("title"))
                    title = pointsMap.get("title");

                final LatLng position = new LatLng(lat, lng);

                Log.e("setHydrantMarkerToMap88", String.valueOf(lat) + String.valueOf(lng));
                Log.e("setHydrantforloop", String.valueOf(position));

                final String finalTitle = title;
                // Skips image loading once the fragment is detached or the activity is finishing.
                if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {

                    GlidePassingData glidePassingData = new GlidePassingData();
                    glidePassingData.setUrl(iconPath);
                    // The icon loads asynchronously, so markers appear in the order their images
                    // finish, not in list order.
                    Utils.glideImageLoadBitmap(requireActivity(), glidePassingData, new Utils.OnGLideImageLoaded() {
                        @Override
                        public void onImageIsReady2(GlideData glideData) {
                            if (getActivity() == null)
                                return;

                            // Map and list changes happen on the UI thread. hydrantMarkerList is
                            // therefore only changed on that thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(position);
                                    markerOptions.icon(Utils.getScaledBitMap(mContext, glideData.getResource(), ""));

                                    Marker marker = mMap.addMarker(markerOptions);
                                    CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                    customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeHydrants);
                                    customInfoAdapterData.setData(pointsMap);

                                    if (marker != null) {
                                        marker.setTitle(finalTitle);
                                        marker.setTag(customInfoAdapterData);
                                    }
                                    // The marker is tagged as a hydrant with its raw point map,
                                    // which CustomInfoWindowAdapter reads.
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


        }
        // Counts only the markers whose icons had loaded when this log ran; later loads add more.
        Log.d("hydrantMarkerList", "" + hydrantMarkerList.size());

    }


    /**
     * Removes each hydrant marker from the map, then empties the list so a redraw starts from
     * zero.
     */
    private void clearHydrantMarker() {
        for (int i = 0; i < hydrantMarkerList.size(); i++) {
            hydrantMarkerList.get(i).remove();
        }
        hydrantMarkerList.clear();
    }


    public void setwatersupplyData() {

        try {

            // With no map yet, nothing is installed; onMapReady installs its own idle listener
            // later.
            if (mMap != null) {
                // GoogleMap holds a single camera-idle listener, so this installs one with the
                // same zoom-label update and map-data refresh as the one from onMapReady.
                mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        Log.d(TAG, "Camera is idle");
                        currentZoom = mMap.getCameraPosition().zoom;
                        setMapViews();
                        curScreen = mMap.getProjection().getVisibleRegion().latLngBounds;
                        callGetMapDataApi(false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void removedata() {
        try {
            // Also replaces the single camera-idle listener. On each idle, only the hydrant
            // markers are removed, until another listener is set.
            mMap.setOnCameraIdleListener(() -> {
                Log.d(TAG, "Camera is idle");
                if (mMap != null) {
                    clearHydrantMarker();
                }
            });

        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }


    private void enableGps() {
        // Utils.checkIsGPSEnabled delivers the location-settings result to this lambda.
        Utils.checkIsGPSEnabled(requireContext(), locationSettingsResult -> {
            Status status = locationSettingsResult.getStatus();
            // RESOLUTION_REQUIRED means the settings are off and the system can show a dialog to
            // turn them on. Its answer arrives as an activity result with REQUEST_CHECK_SETTINGS.
            // Every other status code goes straight to requesting updates.
            if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // Started from this fragment, so the result reaches this fragment's
                    // onActivityResult.
                    startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null);

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();

                }

            } else {
                Log.d("Location", "Default in");
                // Starts updates only while the host activity is still running.
                if (!requireActivity().isFinishing()) {
                    updateLocation();
                }

            }
        });

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results follow the order of PERMISSIONS: index 0 is fine location, index 1 is coarse
        // location.
        if (requestCode == PERMISSION_ALL && grantResults.length > 0) {
            // Only when both are denied is the snackbar shown. If either one is granted, it goes
            // on to enableGps; for example, fine denied and coarse granted reaches enableGps.
            if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) && (grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                String message = "";
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    message = "";
                } else {
                    message = "Please grant permission to access device’s location.";
                }
                try {
                    // The snackbar stays until dismissed, and its ENABLE action requests both
                    // permissions again through the fragment.
                    Snackbar.make(view.findViewById(android.R.id.content), message, BaseTransientBottomBar.LENGTH_INDEFINITE)
                            .setAction("ENABLE",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(PERMISSIONS, PERMISSION_ALL);
                                            }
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
        // Answer from the location-settings dialog started in enableGps.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Any result other than cancel starts updates; cancel leaves the screen through the
            // host's back handling.
            if (resultCode != Activity.RESULT_CANCELED) {
                if (!requireActivity().isFinishing()) {
                    updateLocation();
                }
            } else {
                ((DashboardActivity) requireContext()).onBackPressed();
            }
        }
    }


    /**
     * Builds a square around the centre whose half-side is radiusInMeters. Each corner lies radius
     * × √2 away, at bearing 225 for south-west and 45 for north-east. For 5000 m the corners are
     * about 7071 m out, giving a box about 10 km wide.
     */
    public LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225);
        LatLng northeastCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }


    public void setMapData() {
        // Runs after each successful map-data reply and from the route tab. It needs a "features"
        // array with at least one entry.
        if (mapData != null && mapData.has("features")) {
            try {
                JSONArray features = mapData.getJSONArray("features");

                double lat = 0;
                double lng = 0;

                JSONArray jsonArray = null;
                // Only the first feature is used as the route destination.
                if (mapData.getJSONArray("features").length() > 0) {
                    JSONObject distanceMatrixObject = null;
                    distanceMatrixObject = (JSONObject) mapData.getJSONArray("features").get(0);
                    JSONObject geometry = distanceMatrixObject.getJSONObject("geometry");
                    jsonArray = geometry.getJSONArray("coordinates");

                    // Nested coordinates are read at [0][0], which for a GeoJSON Polygon is the
                    // first vertex of the outer ring, in [lng, lat] order. The loop repeats the
                    // same read, so lat and lng end up as that vertex. For example, [[[-75.1,
                    // 40.2], ...]] gives lat 40.2 and lng -75.1.
                    if (jsonArray.get(0) instanceof JSONArray) {
                        JSONArray jsonArray1 = jsonArray.getJSONArray(0).getJSONArray(0);

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            HashMap<String, String> hm = new HashMap<String, String>();

                            lat = (double) jsonArray1.get(1);
                            lng = (double) jsonArray1.get(0);
                        }
                    } else {
                        // A flat array is a GeoJSON point, also in [lng, lat] order.
                        lat = (double) jsonArray.get(1);
                        lng = (double) jsonArray.get(0);
                    }

                    LatLng dest = null;
                    dest = new LatLng(lat, lng);


                    // Replaces the visible-bounds field with a 5 km square around the incident.
                    // The next camera event overwrites it with the real view.
                    curScreen = toBounds(new LatLng(bundleClickedData.getLatitude(), bundleClickedData.getLongitude()), 5000);


                    LatLng origin = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
                    Log.e("Setmapdata", String.valueOf(curScreen));


                    // Raises the static flag on MapDataFragment after map data has been handled.
                    if (mapData != null) {
                        MapDataFragment.mapdata = true;
                    }


                    // The route runs from the device position in AppInitialization to the first
                    // feature.
                    String url = getDirectionsUrl(origin, dest);

                    Utils.printLog("Get Map  Direction Url", " -> " + url);

                    // A Directions request goes out after every map-data reply that has features.
                    getPolyLineDataFromApi(url);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Gives a point style to features that have both an "opacity" and a "title" property. The
     * opacity is parsed as a double and mapped to a marker hue by magnitudeToColor; for example,
     * "3.0" gives yellow.
     */
    private void addColorsToMarkers(GeoJsonLayer layer) {
        // Iterate over all the features stored in the layer

        for (GeoJsonFeature feature : layer.getFeatures()) {
            // Check if the magnitude property exists
            if (feature.getProperty("opacity") != null && feature.hasProperty("title")) {
                double magnitude = Double.parseDouble(feature.getProperty("opacity"));

                // Get the icon for the feature
                BitmapDescriptor pointIcon = BitmapDescriptorFactory.defaultMarker(magnitudeToColor(magnitude));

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


    /**
     * Thresholds are exclusive upper bounds: below 1.0 cyan, below 2.5 green, below 4.5 yellow,
     * otherwise red. A value of exactly 2.5 therefore maps to yellow.
     */
    private static float magnitudeToColor(double magnitude) {
        // Return different colors of for different magnitudes of earthquake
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


    /**
     * Requests map data for curScreen at currentZoom. Below or at the required zoom it clears the
     * hydrant markers instead of requesting.
     */
    private void callGetMapDataApi(boolean isProgress) {
        // Drops the call while a request is pending or before bounds exist.
        if (isGetMapDataApiHitting || curScreen == null)
            return;

        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            UserBean userBean;
            userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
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


            // Set just before the request so camera events that arrive during the round trip
            // return early.
            isGetMapDataApiHitting = true;
            try {
                NetworkManager<MapDataBean> tokenService = new NetworkManager<>(MapDataBean.class,
                        new NetworkManager.OnCallback<MapDataBean>() {
                            @Override
                            public void onSuccess(boolean isCache, ResponseClass data, int responseCodeStatus) {
                                if (data.isSuccess()) {
                                    try {

                                        // The whole reply packet is kept as JSON; hydrants and the
                                        // route are both rebuilt from it.
                                        mapData = new JSONObject(data.getCompletePacket());
                                        // Hydrants are redrawn before the route request goes out.
                                        parseMapHydrantsData();
                                        setMapData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    Utils.showCenterToast(mContext, data.getMessage());
                                }

                                isGetMapDataApiHitting = false;

                            }

                            @Override
                            public void onFailure(boolean isCache, String errorMessage, int responseCodeStatus) {
                                try {
                                    Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));
                                } catch (Exception ignored) {

                                }

                                isGetMapDataApiHitting = false;

                            }
                        });
                tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MAP_DATA, new Gson().toJson(mapDataRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_GETMAPDATA);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                isGetMapDataApiHitting = false;
            }
        } else {
            // Zoomed out: the hydrant markers go and no request is made.
            clearHydrantMarker();
            isGetMapDataApiHitting = false;

        }
    }

    /**
     * Redraws hydrants from mapData. It needs the map and the required zoom; below that zoom it
     * only clears.
     */
    public void parseMapHydrantsData() {
        if (mMap == null)
            return;


        if (currentZoom > Constants.REQUIRED_ZOOM_LEVEL) {
            // Old markers are cleared on the calling thread before the background parse starts.
            clearHydrantMarker();

            // Parsing runs on the AsyncTask thread pool. It reads the mapData field there, so a
            // newer reply stored meanwhile can be the one parsed.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Some heavy work here
                    if (mapData != null && mapData.has("features")) {
                        try {
                            if (mapData.getJSONArray("features").length() > 0) {
                                for (int i = 0; i < mapData.getJSONArray("features").length(); i++) {
                                    JSONObject distanceMatrixObject = (JSONObject) mapData.getJSONArray("features").get(i);
                                    Log.e("setmmmm", distanceMatrixObject.toString());
                                    // Each feature is parsed by HydrantsMarkerJsonParser and
                                    // handed to setHydrantMarkerToMap.
                                    setHydrantMarkerToMap(HydrantsMarkerJsonParser.parse(distanceMatrixObject));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Zoomed out: the hydrants are removed.
            clearHydrantMarker();
        }
    }


    /**
     * Builds a driving Directions request in JSON output. For example, origin (40.0,-75.0) and
     * destination (40.1,-75.1) give
     * "origin=40.0,-75.0&destination=40.1,-75.1&sensor=false&mode=driving", followed by the key
     * parameter.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;


        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&sensor=false&mode=driving";

        // Output format
        String output = "json";

        // The API key comes from the google_map_key string resource.
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=" + getString(R.string.google_map_key);
    }

    /**
     * Sends the Directions URL through NetworkManager.getMapData. It turns an "OK" reply into
     * direction steps and shows the service's error message otherwise.
     */
    private void getPolyLineDataFromApi(String url) {
        try {
            NetworkManager<MapDataBean> tokenService = new NetworkManager<>(MapDataBean.class,
                    new NetworkManager.OnCallback<JSONObject>() {
                        @Override
                        public void onSuccess(boolean isCache, ResponseClass data, int responseCodeStatus) {
                            if (data.isSuccess()) {
                                try {
                                    JSONObject jObject = new JSONObject(data.getCompletePacket());
                                    // Only status "OK" is parsed. DistancejsonParser's result goes
                                    // to setDistanceToMap, which fills the directions panel.
                                    if (jObject.has("status") && jObject.getString("status").equals("OK")) {
                                        DistancejsonParser parser = null;
                                        try {
                                            parser = new DistancejsonParser();
                                            setDistanceToMap(parser.parse(jObject));
                                            DirectionsJSONParser dirDjsonParser = new DirectionsJSONParser();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (jObject.has("error_message")) {
                                        String errorMessage = jObject.getString("error_message");
                                        Utils.showErrorMessage(requireContext(), errorMessage);

                                    } else {
                                        Utils.showErrorMessage(requireContext(), jObject.toString());

                                    }
                                    // Logs the reply packet after handling, whatever the status.
                                    Utils.printLog("getPolyLineDataFromApi", "-> " + new Gson().toJson(data.getCompletePacket()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Utils.showCenterToast(mContext, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isCache, String errorMessage, int responseCodeStatus) {
                            Utils.printLog("getPolyLineDataFromApi", "onERROR -> " + errorMessage);
                            try {
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {

                            }
                        }
                    });
            // getMapData takes the full URL.
            tokenService.getMapData(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    // Setting as per direction -------------------->
    private void setDistanceToMap(List<List<HashMap<String, String>>> result) {
        Log.e("setDistanceToMap", String.valueOf(result.size()));
        // Starts the step list empty for this reply.
        arrayList.clear();
        ArrayList<LatLng> points = new ArrayList<>();

        // Traversing through all the routes
        for (int i = 0; i < result.size(); i++) {
            List<HashMap<String, String>> path = result.get(i);

            // Fetching i-th route
            for (int j = 0; j < path.size(); j++) {
                DirectionsBean directionsBean = new DirectionsBean();
                HashMap<String, String> point = path.get(j);

                String distance = point.get("distance");
                String duration = point.get("duration");
                String step = String.valueOf(point.get("html_instructions"));

                // Entries 0 and 1 carry the route's total distance and duration; they are logged
                // and skipped.
                if (j == 0) {    // Get distance from the list
                    Log.e("setDistanceToMap_distance", String.valueOf(point.get("distance")));

                    continue;
                } else if (j == 1) { // Get duration from the list
                    Log.e("setDistanceToMap_distance", String.valueOf(point.get("duration")));

                    continue;
                }


                directionsBean.setDistance(distance);
                directionsBean.setDuration(duration);
                directionsBean.setSummary(step);
                arrayList.add(directionsBean);


            }

        }

        // Rebinds the directions panel, which shows its empty text when no steps were produced.
        setDirectionData(arrayList);
    }


    // Setting PolyLine to Map  ----------------------------------->
    private void setPolyLineToMap(List<List<HashMap<String, String>>> result) {
        ArrayList<LatLng> points = null;
        PolylineOptions lineOptions = null;
        MarkerOptions markerOptions = new MarkerOptions();

        // Traversing through all the routes
        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList<>();
            lineOptions = new PolylineOptions();

            // Fetching i-th route
            List<HashMap<String, String>> path = result.get(i);

            // Fetching all the points in i-th route
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(String.valueOf(point.get("lat")));
                double lng = Double.parseDouble(String.valueOf(point.get("lng")));
                LatLng position = new LatLng(lat, lng);
                points.add(position);

            }
            // Adding all the points in the route to LineOptions
            lineOptions.addAll(points);
            lineOptions.width(12);
            lineOptions.color(Color.BLUE);
            lineOptions.geodesic(true);

        }

        // Draws nothing while the map is not ready.
        if (mMap != null && lineOptions != null) {
            mMap.addPolyline(lineOptions);
        }
    }


    /**
     * The refresh notification is only logged.
     */
    @Override
    public void onTokenRefreshed() {
        Utils.printLog("IncidentDetailsTabletActivity", "Refreshed");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling anew on each resume, because onPause cancelled the previous Timer.
        thread();

        Utils.printLog("onResume -> ", "Called -> IncidentDetailsTabletActivity");
    }

    @Override
    public void onPause() {
        // Stops future polls; requests already sent still deliver their callbacks.
        if (timerToCallGetIncidentDetailsApi != null)
            timerToCallGetIncidentDetailsApi.cancel();

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-allows screenshots on leaving, since a details reply may have blocked them for this
        // screen.
        Utils.enableDisableScreenShot(true, getActivity());
    }

    @Override
    public void onDestroyView() {
        // Stops location updates and closes the Realm opened in onViewCreated, matching the view
        // lifecycle.
        if (mFusedLocationClient != null && mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending retry of getScheduledBean.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Dispatches toolbar and panel clicks by view id. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbarIncidentMap:
                ((DashboardActivity) requireContext()).onBackPressed();
                break;


            case R.id.imvUpdate:

                // Position 0 is the prompt label, so an edit needs a real status chosen.
                if (binding.linearChangeStatusSCheduleStatus.spStatus.getSelectedItemPosition() == 0) {
                    Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_status_first));
                } else {
                    callEditScheduleStatusApi(true);
                }

                break;

            case R.id.imvDelete:
                // Deletes the change whose id onClickEdit stored.
                callDeleteScheduleStatusApi(true);
                break;


            case R.id.btnSchedulestatus:
                addScheduleProcess();
                break;

            case R.id.llDate:
                selectDate();
                break;

            case R.id.btnEdit:
                // Rebinds the upcoming changes before showing the edit list.
                setDataChangeStatus();
                onSelectChangeStatusEdit();
                break;

            case R.id.btnSchedule:
                onSelectChangeStatusSchedule();

                break;

            case R.id.llstatus:
                // Fetches the schedule options with a progress dialog, binds the cached upcoming
                // changes, then toggles the panel, which also requests the upcoming changes.
                callGetScheduledStatusOptionsApi(true);
                setDataChangeStatus();
                onSelectStatus();
                break;

            case R.id.llincidents:
                // The request refreshes the list that onSelectIncident shows from the cache.
                callGetIncidentListApi(true);
                onSelectIncident();

                break;

            case R.id.llnavigate:
                // Highlights the tab, then starts external navigation.
                onSelectNavigate();
                OpenGooglemaps();

                break;

            case R.id.llDirection:
                onSelectDirection();
                break;

            case R.id.llMapData:
                onSelectMapData();
                break;

            case R.id.llMapType:
                changeMapType();
                break;

            case R.id.llResponse:
                // The cached list shows first; the request then saves and rebinds the fresh list.
                setRespondersDatas(requireContext());

                callUserAgencyListApi(true, requireContext());
                onSelectResponders();
                break;

            case R.id.llRoute:
                onSelectRoute();
                break;

            case R.id.lldetails:
                // Refreshes details with a progress dialog; the in-flight flag drops it if a poll
                // is already pending.
                callGetIncidentDetailsApi(true);
                onSelectDetails();
                break;
        }

    }


    @Override
    public void onClickStatus(int position) {
        // The position is an index into statusList.
        callUpdateStatusApi(true, position);
    }

    /**
     * Sends the chosen status for this incident with the current position and an ETA of 0. The
     * local selection changes only after a successful reply.
     */
    private void callUpdateStatusApi(boolean isProgress, int position) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        agencyRequestBean.setEtaSeconds(0);
        agencyRequestBean.setStatusChoiceId(statusList.get(position).getStatusChoiceId());
        agencyRequestBean.setIncidentId(bundleClickedData.getIncidentId());

        // Tells UpdateLatLongServiceHelper of the pending choice, tagged "1"; updateStatus
        // confirms it with "2" after success.
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "FullMap", "1", statusList.get(position));


        try {
            NetworkManager<HomeBean> tokenService = new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.isSuccess()) {
                        updateStatus(position);
                    }


                }

                // A failure is silent and leaves the previous selection in place.
                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_STATUS, new Gson().toJson(agencyRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps exactly one status selected: all are cleared, then the chosen one is set.
     */
    private void updateStatus(int position) {
        for (StatusChoicesBean statusChoicesBean : statusList) {
            statusChoicesBean.setSelected(false);
        }

        statusList.get(position).setSelected(true);
        currentStatus = statusList.get(position);
        // Persisted under "current_saved_status" as JSON.
        SharedPref.saveStringValue(requireContext(), "current_saved_status", new Gson().toJson(currentStatus));

        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "FullMap", "2", currentStatus);
        // currentStatus was just set, so this call leaves it unchanged.
        getSelectedStatus();
    }

    /**
     * Fills currentStatus only when it is null: first the entry marked selected, then the first
     * entry. It stays null when the list is null or empty.
     */
    private void getSelectedStatus() {
        if (currentStatus == null) {
            if (statusList != null) {
                for (StatusChoicesBean statusChoicesBean : statusList) {
                    if (statusChoicesBean.isSelected()) {
                        currentStatus = statusChoicesBean;
                        break;

                    }

                }
            }
            if (currentStatus == null) {
                if (statusList != null && !statusList.isEmpty()) {
                    currentStatus = statusList.get(0);

                }
            }
        }

    }

    @Override
    public void onClickEdit(int position) {
        // Stores the chosen entry so getScheduledBean can read it back; it must be saved before
        // that call.
        SharedPref.saveStringValue(requireContext(), "saved_status", new Gson().toJson(scheduleStatusList.get(position)));
        binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.VISIBLE);
        // The picked position indexes scheduleStatusList, the list the edit adapter was built
        // with.
        scheduleId = scheduleStatusList.get(position).getUpcomingStatusChangeId();
        isForEdit = true;
        binding.linearChangeStatusSCheduleStatus.setIsForEdit(true);
        // Fills the date and spinner from the saved entry, retrying each second if that fails.
        getScheduledBean();
    }

    /**
     * Taps on incidents in the recent list do nothing on this screen.
     */
    @Override
    public void onClickIncident(IncidentsBean incidentBean) {

    }

    @Override
    public void onIncidentMoreClick() {


    }


    /**
     * Fills the id and notes from the incident in the arguments, used before the details reply
     * replaces them.
     */
    private void setDataforincidentdeatils() {
        if (bundleClickedData != null) {
            if (Utils.isValidString(bundleClickedData.getIncidentId()))
                binding.txtChiefId.setText(bundleClickedData.getIncidentId());
        }

        if (bundleClickedData != null && bundleClickedData.getNotes() != null && bundleClickedData.getNotes().size() > 0) {
            String notes;

            notes = "";

            if (bundleClickedData.getNotes().size() > 0) {
                for (CustomNotesBean noteBean : bundleClickedData.getNotes()) {
                    if (noteBean != null && Utils.isValidString(noteBean.getNote())) {
                        // Each note is wrapped in a font tag with its hex colour. Html.fromHtml
                        // treats the newline as whitespace, so notes are separated by a space.
                        notes += "<font color='#" + noteBean.getColor() + "'>" + noteBean.getNote() + "</font>" + "\n";
                    }
                }
            }


            // The two-argument fromHtml exists from API 24 (N); older devices use the deprecated
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvNote.setText(Html.fromHtml(notes, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvNote.setText(Html.fromHtml(notes));
            }
            binding.tvNote.setSelected(true);
        }
    }

    /**
     * Polls the incident details and the responder positions while the screen is resumed. The
     * first run comes 2000 ms after scheduling, then one every 5000 ms. The Timer fires on its own
     * background thread and posts each run to the main thread. A cancelled Timer cannot be scheduled again,
     * so onResume builds a new one each time and onPause cancels it.
     */
    private void thread() {
        timerToCallGetIncidentDetailsApi = new Timer();
        timerToCallGetIncidentDetailsApi.schedule(new TimerTask() {
            @Override
            public void run() {
                // No activity means the fragment is detached; the tick is skipped.
                Activity activity = getActivity();
                if (activity == null)
                    return;
                // Both calls guard themselves with in-flight flags, so a slow reply is not
                // duplicated by the next tick.
                activity.runOnUiThread(() -> {
                    callGetIncidentDetailsApi(false);
                    callGetUnitsAndRespondersApi(false);
                });

            }
        }, 2000, 5000);
    }


    /**
     * Binds the incidents cached under "incident_list" with a new adapter each time. The adapter
     * gets this fragment as its click listener and "MAP" as its mode string.
     */
    private void setIncidentListData() {
        incidentList = Utils.getIncidentList(SharedPref.getStringValue(requireContext(), "incident_list"));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.linearRecentIncident.rvRecentIncidents.setLayoutManager(layoutManager);
        binding.linearRecentIncident.rvRecentIncidents.setAdapter(new IncidentsAdapter(requireContext(), incidentList, true, this, "MAP"));

    }

    /**
     * Saves the fetched incidents and rebinds the list; a reply without incidents changes nothing.
     */
    private void updateData(HomeBean homeBean) {
        if (homeBean != null) {
            homeBean.getResponderInfo();
            if (homeBean.getIncidents() != null) {
                // Saves under the same key that setIncidentListData reads.
                SharedPref.saveStringValue(requireContext(), "incident_list", new Gson().toJson(homeBean.getIncidents()));
                setIncidentListData();

            }

        }
    }


    private void callGetIncidentListApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        // Count 0 is sent with the request.
        agencyRequestBean.setCount(0);
        try {
            NetworkManager<HomeBean> tokenService = new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.isSuccess()) {


                        final HomeBean homeBean = JsonDeserializer.deserializeJson(data.getCompletePacket(), HomeBean.class);
                        updateData(homeBean);
                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));

                    } catch (Exception ignored) {

                    }
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.INCIDENT_LIST, new Gson().toJson(agencyRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_INCIDENT_LIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds the upcoming status changes from the cached home data of the current agency. The first
     * entry's name and colour become the current-status header.
     */
    private void setDataChangeStatus() {
        ArrayList<CustomHomeListSave> saveHomeDataList = Utils.getSavedHomeDat(SharedPref.getStringValue(requireContext(), "custom_home_data"));

        if (saveHomeDataList != null && !saveHomeDataList.isEmpty()) {
            for (int i = 0; i < saveHomeDataList.size(); i++) {
                // The first entry whose agency id equals AppInitialization.agencyId is used.
                if (saveHomeDataList.get(i).getAgencyId().equals(AppInitialization.agencyId)) {
                    homeData = saveHomeDataList.get(i).getHomeBean();
                    break;
                }
            }
        }


        // Reset so that no entries from a previous agency remain.
        upcomingStatusList = new ArrayList<>();
        try {

            // A null homeData throws here; the catch below leaves the panel as it was.
            if (homeData.getUpcomingStatusChanges() != null) {
                upcomingStatusList = homeData.getUpcomingStatusChanges();
                if (upcomingStatusList.size() > 0) {
                    // The hex colour is stored without "#", so the prefix is added before parsing.
                    if (Utils.isValidString(upcomingStatusList.get(0).getHexColor())) {
                        binding.linearChangestatus.tvCurrentStaus.setTextColor(Color.parseColor("#" + upcomingStatusList.get(0).getHexColor()));
                    }
                    if (Utils.isValidString(upcomingStatusList.get(0).getName()))
                        binding.linearChangestatus.tvCurrentStaus.setText(upcomingStatusList.get(0).getName());
                }
                binding.linearChangestatus.rvStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.linearChangestatus.rvStatus.addItemDecoration(new DividerItemDecorationGray(requireContext()));
                binding.linearChangeStatusEditSChedule.rvChangeStatus.setLayoutManager(new LinearLayoutManager(requireContext()));

                if (upcomingStatusList != null && !upcomingStatusList.isEmpty()) {

                    binding.linearChangeStatusEditSChedule.rvChangeStatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    binding.linearChangeStatusEditSChedule.rvChangeStatus.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
                    // The edit list shows scheduleStatusList, the server list from
                    // saveScheduleStatusBean, while the emptiness check above uses the cached home
                    // data.
                    binding.linearChangeStatusEditSChedule.rvChangeStatus.setAdapter(new ScheduleStatusEditAdapter(view.getContext(), scheduleStatusList, true, this));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Shows the cached responders under "responder_list", keeping those with an ETA of 0 or more.
     */
    private void setRespondersDatas(Context context) {
        respondersList = new ArrayList<>();

        respondersList = Utils.getResponderList(SharedPref.getStringValue(context, "responder_list"));

        Log.e("respondersList", "" + respondersList.size());

        ArrayList<RespondersBean> filter = new ArrayList<>();
        // Negative ETAs are dropped; for example, ETAs -1, 0 and 120 keep the last two.
        for (RespondersBean res : respondersList) {
            if (res.getEtaSeconds() > 0 || res.getEtaSeconds() == 0)
                filter.add(res);
        }
        // An empty result shows the no-responder text instead of the list.
        if (!filter.isEmpty()) {
            Log.e("modifiedList", "" + filter.size());
            binding.linearResponder.rvResponders.setVisibility(View.VISIBLE);
            binding.linearResponder.tvNoResponder.setVisibility(View.GONE);
            binding.linearResponder.rvResponders.setLayoutManager(new LinearLayoutManager(view.getContext()));
            binding.linearResponder.rvResponders.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
            binding.linearResponder.rvResponders.setAdapter(new RespondersAdapter(view.getContext(), filter, true));
        } else {
            binding.linearResponder.rvResponders.setVisibility(View.GONE);
            binding.linearResponder.tvNoResponder.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Saves the server list under "status_list", keeps it for onClickEdit and rebinds the panel.
     */
    private void saveScheduleStatusBean(ArrayList<ScheduleStatusBean> list) {
        SharedPref.saveStringValue(requireContext(), "status_list", new Gson().toJson(list));

        ArrayList<ScheduleStatusBean> homeListSaveData = new ArrayList<>();
        scheduleStatusList = list;
        setDataChangeStatus();


    }

    /**
     * Fetches the upcoming status changes; the reply is a JSON array.
     */
    private void callGetScheduledStatusApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        try {
            NetworkManager<ScheduleStatusBean> tokenService = new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ScheduleStatusBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {

                    // The TypeToken keeps the generic element type, so Gson builds
                    // ScheduleStatusBean items.
                    Type type = new TypeToken<ArrayList<ScheduleStatusBean>>() {
                    }.getType();

                    // The reply is deserialized without checking isSuccess.
                    final ArrayList<ScheduleStatusBean> list = JsonDeserializer.deserializeJson(data.getCompletePacket(), type);
                    saveScheduleStatusBean(list);


                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_UPCOMING_STATUS_CHANGES, new Gson().toJson(agencyRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_GETRESPONDERUPCOMINGSTATUSCHANGES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves only a non-empty responder list, so an empty reply keeps the cached list, and the
     * panel shows that cached list.
     */
    public void saveRespondersData(HomeBean homeBean) {
        respondersList = new ArrayList<>();
        // Responders come from the HomeBean reply.
        if (homeBean != null && homeBean.getResponders() != null && homeBean.getResponders().size() > 0) {
            respondersList = homeBean.getResponders();
            SharedPref.saveStringValue(requireContext(), "responder_list", new Gson().toJson(respondersList));


        }
        // Rebinds from preferences, which now hold the newest non-empty list.
        setRespondersDatas(requireActivity());

    }


    /**
     * Fetches the responders for the current agency and position.
     */
    public void callUserAgencyListApi(boolean isProgress, Context context) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(context), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<HomeBean> tokenService = new NetworkManager<>(ArrayList.class,
                    new NetworkManager.OnCallback<HomeBean>() {
                        @Override
                        public void onSuccess(boolean isCache, ResponseClass data, int responseCodeStatus) {
                            if (data.isSuccess()) {
                                // The reply is read as a HomeBean even though the manager was
                                // built with ArrayList.class.
                                saveRespondersData(JsonDeserializer.deserializeJson(data.getCompletePacket(), HomeBean.class));
                            } else {
                                Utils.showCenterToast(mContext, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isCache, String errorMessage, int responseCodeStatus) {
                            try {
                                Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {
                            }
                        }
                    });
            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDERS, new Gson().toJson(agencyRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_GETRESPONDERS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * Binds the direction steps, or shows the empty text when there are none.
     */
    private void setDirectionData(ArrayList<DirectionsBean> directionsData) {
        try {
            binding.linearDirections.rvDirections.setLayoutManager(new LinearLayoutManager(requireActivity()));
            binding.linearDirections.rvDirections.setItemAnimator(new DefaultItemAnimator());
            binding.linearDirections.rvDirections.addItemDecoration(new DividerItemDecorationGray(requireActivity()));

            // An empty list hides the recycler and shows tvNoDirection.
            if (directionsData.size() > 0) {
                binding.linearDirections.rvDirections.setVisibility(View.VISIBLE);
                binding.linearDirections.tvNoDirection.setVisibility(View.GONE);
                binding.linearDirections.rvDirections.setAdapter(new DirectionAdapter(requireActivity(), directionsData));
            } else {
                binding.linearDirections.rvDirections.setVisibility(View.GONE);
                binding.linearDirections.tvNoDirection.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * Needs scheduleId from onClickEdit and a scheduleDate from the date picker or the saved bean.
     * The panel is hidden whenever the request completes, whatever the server answered; a refusal
     * (status code 400) also shows the server's message.
     */
    private void callEditScheduleStatusApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agencyId", AppInitialization.agencyId);
            jsonObject.put("userDeviceID", SharedPref.getUserDeviceID(mContext));
            jsonObject.put("upcomingStatusChangeId", scheduleId);
            jsonObject.put("userID", userBean.getUserId());
            jsonObject.put("latitude", AppInitialization.latitude);
            jsonObject.put("longitude", AppInitialization.longitude);
            // The spinner holds a prompt at position 0, so position p maps to statusChoiceList[p -
            // 1]; choosing position 3 sends the third option's id.
            jsonObject.put("responderStatusId", statusChoiceList.get(binding.linearChangeStatusSCheduleStatus.spStatus.getSelectedItemPosition() - 1).getStatusChoiceId());
            jsonObject.put("changeTimestampUtc", scheduleDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<String> tokenService = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.getStatusCode() == 400)
                        Utils.showCenterToast(mContext, data.getUserMessage());
                    // The panel closes when the call completes, whatever the reply.
                    binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);

                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });
            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.EDIT_SCHEDULED_STATUS_CHANGE, jsonObject.toString(), "Loading...", isProgress, AppUrls.REQUESTTAG_EDITSCHEDULEDSTATUSCHANGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the entry only by scheduleId; no status or timestamp is sent. The panel is hidden
     * whenever the request completes; a refusal (status code 400) also shows the server's message.
     */
    private void callDeleteScheduleStatusApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agencyId", AppInitialization.agencyId);
            jsonObject.put("userDeviceID", SharedPref.getUserDeviceID(mContext));
            jsonObject.put("upcomingStatusChangeId", scheduleId);
            jsonObject.put("userID", userBean.getUserId());
            jsonObject.put("latitude", AppInitialization.latitude);
            jsonObject.put("longitude", AppInitialization.longitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<String> tokenService = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.getStatusCode() == 400)
                        Utils.showCenterToast(mContext, data.getUserMessage());
                    binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);

                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });
            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.DELETE_SCHEDULED_STATUS_CHANGE, jsonObject.toString(), "Loading...", isProgress, AppUrls.REQUESTTAG_DELETESCHEDULEDSTATUSCHANGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new scheduled change, so no upcomingStatusChangeId is sent. A refusal (status
     * code 400) shows the server's message. When the server reports failure, the whole response
     * object is shown as JSON in the toast.
     */
    private void callSaveScheduleStatusApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agencyId", AppInitialization.agencyId);
            jsonObject.put("userDeviceID", SharedPref.getUserDeviceID(mContext));
            jsonObject.put("userID", userBean.getUserId());
            jsonObject.put("latitude", AppInitialization.latitude);
            jsonObject.put("longitude", AppInitialization.longitude);
            // Same mapping as in the edit call: position p sends statusChoiceList[p - 1].
            jsonObject.put("responderStatusId", statusChoiceList.get(binding.linearChangeStatusSCheduleStatus.spStatus.getSelectedItemPosition() - 1).getStatusChoiceId());
            jsonObject.put("changeTimestampUtc", scheduleDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NetworkManager<String> tokenService = new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.getStatusCode() == 400)
                        Utils.showCenterToast(mContext, data.getUserMessage());
                    // The panel closes only on success; other replies leave it open for another
                    // try.
                    if (data.isSuccess()) {
                        binding.linearChangeStatusSCheduleStatus.getRoot().setVisibility(View.GONE);

                    } else {
                        Utils.showCenterToast(mContext, new Gson().toJson(data));
                    }

                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });
            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.ADD_SCHEDULED_STATUS_CHANGE, jsonObject.toString(), "Loading...", isProgress, AppUrls.REQUESTTAG_ADDSCHEDULEDSTATUSCHANGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Validates the schedule form and creates the change, ignoring taps within 1000 ms of the last
     * accepted one.
     */
    private void addScheduleProcess() {
        // For example, taps at 10000 and 10600 ms accept only the first, because 600 is not above
        // 1000; a tap at 11100 is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            lastClickTime = SystemClock.elapsedRealtime();

            // Status is checked before the date, and the first missing one shows its toast.
            if (binding.linearChangeStatusSCheduleStatus.spStatus.getSelectedItemPosition() == 0) {
                Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_status_first));
            } else if (TextUtils.isEmpty(binding.linearChangeStatusSCheduleStatus.txtDate.getText().toString())) {
                Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_date_first));
            } else {
                callSaveScheduleStatusApi(true);
            }

        }
    }


    /**
     * Opens a date picker on today's date and stores the chosen day as scheduleDate.
     */
    public void selectDate() {
        Date currentTime = new Date();
        Calendar calender1 = Calendar.getInstance();
        int year = calender1.get(Calendar.YEAR);
        int month = calender1.get(Calendar.MONTH);
        int day = calender1.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        DatePickerDialog.OnDateSetListener pickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {
            // A fresh Calendar keeps the current time of day, so the stored value is the chosen
            // date at the moment of picking. For example, picking a day at 14:30:10 gives that day
            // at 14:30:10 local time.
            Calendar setCalendar = Calendar.getInstance();
            setCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            setCalendar.set(Calendar.MONTH, selectedMonth);
            setCalendar.set(Calendar.YEAR, selectedYear);
            // The month from the picker is 0-based, matching Calendar.MONTH.
            scheduleDate = setCalendar.getTimeInMillis();
            binding.linearChangeStatusSCheduleStatus.txtDate.setText(Utils.getFormattedDate(scheduleDate));
        };
        new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme, pickerListener, year, month, day).show();
    }

    /**
     * Loads the bean saved under "saved_status" into the form: date text, scheduleDate and spinner
     * selection.
     */
    private void getScheduledBean() {
        try {
            scheduleBean = new Gson().fromJson(SharedPref.getStringValue(requireContext(), "saved_status"), ScheduleStatusBean.class);
            // Uses the schedule date-time format, unlike the date-only format used in initialize.
            binding.linearChangeStatusSCheduleStatus.txtDate.setText(Utils.getFormattedDateTimeForSchedule(scheduleBean.getChangeTimestampUtc()));
            scheduleDate = scheduleBean.getChangeTimestampUtc();
            // StatusList carries the prompt at index 0, so list indexes equal spinner positions.
            // The loop does not stop at a match, so the last match wins, and an empty list leaves
            // the spinner unchanged.
            for (int i = 0; i < StatusList.size(); i++) {
                if (StatusList.get(i).equals(scheduleBean.getName())) {
                    binding.linearChangeStatusSCheduleStatus.spStatus.setSelection(i);
                }
            }
        } catch (Exception e) {
            // Any failure, such as no "saved_status" JSON yet, schedules
            // another attempt one second later, with no limit on attempts. onDestroy cancels the
            // pending CountDownTimer.
            countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    getScheduledBean();
                }
            }.start();
        }
    }


    /**
     * Rebuilds the spinner labels from statusChoiceList, with the prompt first.
     */
    private void setStatusData() {
        if (StatusList != null && StatusList.size() > 0)
            StatusList.clear();


        for (ScheduleStatusOptionsBean scheduleStatusOptionsBean : statusChoiceList) {
            StatusList.add(scheduleStatusOptionsBean.getName());
        }

        // The prompt is inserted at index 0 after the names, shifting each option by one.
        StatusList.add(0, mContext.getString(R.string.select_status));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, StatusList);
        adapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.linearChangeStatusSCheduleStatus.spStatus.setAdapter(adapter);
        // A new adapter resets the spinner selection, so edit mode restores the saved entry
        // afterwards.
        if (isForEdit)
            getScheduledBean();
    }

    /**
     * Caches the options under "status_option", which initialize reads, and rebuilds the spinner.
     */
    private void saveScheduleStatusChangeOptionsBean(ArrayList<ScheduleStatusOptionsBean> list) {
        SharedPref.saveStringValue(requireContext(), "status_option", new Gson().toJson(list));

        statusChoiceList = list;
        setStatusData();


    }

    /**
     * Fetches the schedule options; the reply is a JSON array.
     */
    private void callGetScheduledStatusOptionsApi(boolean isProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        try {
            NetworkManager<ScheduleStatusOptionsBean> tokenService = new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ScheduleStatusOptionsBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {

                    Type type = new TypeToken<ArrayList<ScheduleStatusOptionsBean>>() {
                    }.getType();

                    final ArrayList<ScheduleStatusOptionsBean> list = JsonDeserializer.deserializeJson(data.getCompletePacket(), type);
                    saveScheduleStatusChangeOptionsBean(list);

                    binding.linearChangestatus.rvStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
                    binding.linearChangestatus.rvStatus.setItemAnimator(new DefaultItemAnimator());
                    binding.linearChangestatus.rvStatus.addItemDecoration(new DividerItemDecorationGray(requireContext()));
                    // Binds the same options into the change-status panel list, with this fragment
                    // as the adapter's listener.
                    binding.linearChangestatus.rvStatus.setAdapter(new ScheduleStatusOptionsAdapter(requireContext(), list, IncidentDetailsTabletActivity.this));


                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_SCHEDULE_CHANGE_OPTIONS, new Gson().toJson(agencyRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_GETRESPONDERSCHEDULECHANGEOPTIONS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns an oval filled with the given colour, used as the status dot.
     */
    private Drawable drawCircle(int ForegroundColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        // Here you can set the solid colour for your shape
        shape.setColor(ForegroundColor);
        return shape;
    }


    /**
     * Loads the incident details, sharing one in-flight flag between the timer polls and the
     * user's taps.
     */
    private void callGetIncidentDetailsApi(boolean isProgress) {
        // A pending request makes this call a no-op, so a 5000 ms tick cannot overlap a slow
        // reply.
        if (isGetIncidentDetailsApiHitting)
            return;

        UserBean userBean;
        userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        IncidentRequestBean incidentRequestBean = new IncidentRequestBean();
        incidentRequestBean.setIncidentId(bundleClickedData.getIncidentId());
        if (userBean != null)
            incidentRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));

        // Uses the agency id from AppInitialization.currentAgency, so a selected agency is
        // required.
        incidentRequestBean.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        incidentRequestBean.setLatitude(AppInitialization.latitude);
        incidentRequestBean.setLongitude(AppInitialization.longitude);

        // Sends the mutual flag taken from the arguments.
        incidentRequestBean.setMutual(isMutual);


        try {
            // Set before the request and cleared in both callbacks and in the catch.
            isGetIncidentDetailsApiHitting = true;
            NetworkManager<IncidentDetailsBean> tokenService = new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<IncidentDetailsBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.isSuccess()) {

                        // Stored in a field so manageDataFromDetailApi and later taps read the
                        // same reply.
                        globalDetailsBean = JsonDeserializer.deserializeJson(data.getCompletePacket(), IncidentDetailsBean.class);
                        manageDataFromDetailApi();
                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }
                    isGetIncidentDetailsApiHitting = false;

                }

                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(getActivity(), getResources().getString(R.string.internet_connection_not_found));

                    } catch (Exception ignored) {

                    }

                    isGetIncidentDetailsApiHitting = false;
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.INCIDENT_DETAIL, new Gson().toJson(incidentRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_INCIDENTDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            isGetIncidentDetailsApiHitting = false;

        }
    }


    /**
     * Loads the unit and incident times. It has no in-flight guard, and failures are silent.
     */
    private void callGetTimesApi(boolean isProgress) {


        GetTimesRequest getTimesRequest = new GetTimesRequest();
        getTimesRequest.setIncidentId(bundleClickedData.getIncidentId());
        getTimesRequest.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        getTimesRequest.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        getTimesRequest.setLatitude(AppInitialization.latitude);
        getTimesRequest.setLongitude(AppInitialization.longitude);


        try {
            NetworkManager<IncidentDetailsBean> tokenService = new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<IncidentDetailsBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass data, int requestCode) {
                    if (data.isSuccess()) {

                        // A reply arriving after the fragment detached is dropped.
                        if (getContext() == null)
                            return;

                        // Stored in a field; seIncidentTimesRecycler checks that field.
                        getTimesResponse = JsonDeserializer.deserializeJson(data.getCompletePacket(), GetTimesResponse.class);

                        try {
                            setUnitTimesTable(getTimesResponse);
                            seIncidentTimesRecycler(getTimesResponse.getIncidentTimesList());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Utils.showCenterToast(mContext, data.getMessage());
                    }

                }

                // Failures leave the tables as they were.
                @Override
                public void onFailure(boolean isCache, String errorMessage, int requestCode) {
                }
            });

            tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetUnitTimesApi, new Gson().toJson(getTimesRequest), "Loading...", isProgress, AppUrls.REQUESTTAG_GetUnitTimesApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the unit-times grid: a header row of event types, then one row per unit with the
     * matching event time in each column.
     */
    private void setUnitTimesTable(GetTimesResponse getTimesResponse) {


        // Both the units and the event types must be non-empty, otherwise the section is hidden.
        if (getTimesResponse == null || getTimesResponse.getUnitsList() == null || getTimesResponse.getUnitsList().size() == 0 ||
                getTimesResponse.getUnitEventTypesList() == null || getTimesResponse.getUnitEventTypesList().size() == 0) {
            binding.unitTimesLinear.setVisibility(View.GONE);
            return;
        }

        binding.unitTimesTable.removeAllViews();

        binding.unitTimesLinear.setVisibility(View.VISIBLE);

        final TableRow headerTableRow = getTableRow();
        UnitEventTypes unitEventTypes = new UnitEventTypes();
        unitEventTypes.setName("Units");
        // Adds a "Units" column header at index 0 of the reply's own type list. Each reply is
        // freshly deserialized, so this happens once per list.
        getTimesResponse.getUnitEventTypesList().add(0, unitEventTypes);
        binding.unitTimesTable.setStretchAllColumns(true);
        /*Creating header*/
        for (int counter = 0; counter < getTimesResponse.getUnitEventTypesList().size(); counter++) {
            UnitEventTypes unitEventTypesItem = getTimesResponse.getUnitEventTypesList().get(counter);
            final TextView headerTextView = getHeaderTextview();
            headerTextView.setText(unitEventTypesItem.getName());
            headerTableRow.addView(headerTextView);
        }
        binding.unitTimesTable.addView(headerTableRow);

        for (int counter = 0; counter < getTimesResponse.getUnitsList().size(); counter++) {
            Units unitItem = getTimesResponse.getUnitsList().get(counter);

            TableRow tableRow = getTableRow();

            TextView descriptionTextView = getDescriptionTextview();
            descriptionTextView.setText(unitItem.getUnitName());
            tableRow.addView(descriptionTextView);

            // Starts at 1 to skip the inserted "Units" header.
            for (int counter2 = 1; counter2 < getTimesResponse.getUnitEventTypesList().size(); counter2++) {
                UnitEventTypes unitEventTypesItem = getTimesResponse.getUnitEventTypesList().get(counter2);
                String timestamp = "";
                for (int counter3 = 0; counter3 < unitItem.getUnitEventsList().size(); counter3++) {
                    UnitEvents unitEventsItem = unitItem.getUnitEventsList().get(counter3);
                    // A cell matches by both type name and type id. The last matching event wins,
                    // and no match leaves the cell empty. For example, types Dispatched and
                    // Arrived with one Dispatched event give a row of name, time and a blank cell.
                    if (unitEventTypesItem.getName().equals(unitEventsItem.getType().getName()) && unitEventTypesItem.getEventTypeId() == unitEventsItem.getType().getEventTypeId()) {
                        timestamp = unitEventsItem.getEventDtUtc();
                    }
                }
                // A new cell view is inflated for each column.
                descriptionTextView = getDescriptionTextview();
                descriptionTextView.setText(timestamp);
                tableRow.addView(descriptionTextView);
            }
            binding.unitTimesTable.addView(tableRow);
        }
    }

    /**
     * Inflates a row with no parent; the table attaches it later.
     */
    private TableRow getTableRow() {
        TableItemRowBinding tableItemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_row, null, false);
        return tableItemRowBinding.tableRow;
    }

    /**
     * Body cells get black text on white.
     */
    private TextView getDescriptionTextview() {
        TableItemTextviewBinding tableItemTextviewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_textview, null, false);
        TextView textView = tableItemTextviewBinding.titleTextView;
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    /**
     * Header cells keep the layout's own styling.
     */
    private TextView getHeaderTextview() {
        TableItemTextviewBinding tableItemTextviewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_textview, null, false);
        return tableItemTextviewBinding.titleTextView;
    }

    /**
     * Hides the incident-times section when the stored reply has no incident times, otherwise
     * binds the list.
     */
    private void seIncidentTimesRecycler(ArrayList<Times> timesList) {
        // Checks the stored reply rather than the argument; the caller passes that reply's own
        // list.
        if (getTimesResponse == null || getTimesResponse.getIncidentTimesList() == null || getTimesResponse.getIncidentTimesList().size() == 0) {
            binding.incidentTimesLinear.setVisibility(View.GONE);
            return;
        }

        binding.incidentTimesLinear.setVisibility(View.VISIBLE);

        IncidentTimesAdapter incidentTimesAdapter = new IncidentTimesAdapter(timesList);
        binding.rvIncidentTimes.setAdapter(incidentTimesAdapter);
        binding.rvIncidentTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Spreads the details reply over the screen. Each section has its own try block, so one bad
     * field skips only that section.
     */
    private void manageDataFromDetailApi() {

        // Nothing is shown until a reply has been stored.
        try {
            if (globalDetailsBean == null)
                return;

            try {
                if (Utils.isValidString(globalDetailsBean.getIncident().getNature()))
                    binding.details.txtHeading.setText(globalDetailsBean.getIncident().getNature());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (globalDetailsBean.getIncident().getIncidentTimestampUtc() > 0) {
                    long timeStamp = globalDetailsBean.getIncident().getIncidentTimestampUtc();
                    // A 10-digit timestamp is taken as seconds and multiplied by 1000; a 13-digit
                    // millisecond value passes unchanged.
                    if (String.valueOf(timeStamp).length() == 10)
                        timeStamp = timeStamp * 1000L;

                    binding.details.tvTimeStamp.setText(Objects.requireNonNull(Utils.getTimeDifference(timeStamp)).replace(" ", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                if (globalDetailsBean.getIncident().getIncidentStatus() != null) {
                    // The hex colour lacks "#". A malformed value makes Color.parseColor throw,
                    // and this section is skipped.
                    binding.details.dotCV.setBackground(drawCircle(Color.parseColor("#" + globalDetailsBean.getIncident().getIncidentStatus().getHexColor())));
                    binding.details.statusColorView.setBackgroundColor(Color.parseColor("#" + globalDetailsBean.getIncident().getIncidentStatus().getHexColor()));

                    binding.details.statusTV.setText(globalDetailsBean.getIncident().getIncidentStatus().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                if (Utils.isValidString(globalDetailsBean.getIncident().getFullAddress()))
                    binding.details.txtAddress.setText(globalDetailsBean.getIncident().getFullAddress());
            } catch (Exception e) {
                e.printStackTrace();

            }

            // Notes
            try {

                // Notes update only when the list is non-empty, so an empty reply keeps the
                // previous notes.
                if (globalDetailsBean.getIncident().getNotes().size() > 0) {

                    notelist = (ArrayList<NotesBean>) globalDetailsBean.getIncident().getNotes();
                    // The adapter, touch listener and sort button are set up once; later polls
                    // only update the list.
                    if (noteAdapter == null) {
                        noteAdapter = new NoteAdapter(requireActivity(), notelist, true);

                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
                        binding.rvNotes.setLayoutManager(layoutManager);
                        binding.rvNotes.setAdapter(noteAdapter);

                        binding.rvNotes.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.rvNotes, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {

                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }

                            // Left and right swipes set the global IS_SHOWTIME flag and redraw the
                            // notes.
                            @Override
                            public void onSwipeLeft(View view, int viewPosition) {
                                Log.e("Test", "LLLLLLLLLLLLLLLLLLLLLL");
                                AppInitialization.IS_SHOWTIME = false;
                                noteAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSwipeRight(View view, int viewPosition) {
                                Log.e("Test", "RRRRRRRRRRRRRRRRRRRRRRRR");
                                AppInitialization.IS_SHOWTIME = true;
                                noteAdapter.notifyDataSetChanged();
                            }
                        }));

                        // The sort button flips IS_REVERSED and reverses the adapter's list in
                        // place.
                        binding.sortIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View viewE) {
                                AppInitialization.IS_REVERSED = !AppInitialization.IS_REVERSED;
                                noteAdapter.reverseList();
                            }
                        });
                    } else
                        noteAdapter.updateList(notelist);

                    // Each poll loads the server order, so it is reversed again while IS_REVERSED
                    // is set.
                    if (AppInitialization.IS_REVERSED)
                        noteAdapter.reverseList();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                // A new adapter is bound on each reply that has pre-note fields.
                if (globalDetailsBean.getIncident().getPreNoteFields().size() > 0) {

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
                    binding.rvPerpost.setLayoutManager(layoutManager);
                    binding.rvPerpost.setAdapter(new PreNoteFieldAdapter(requireActivity(), globalDetailsBean.getIncident().getPreNoteFields(), true));

                }
            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                if (globalDetailsBean.getIncident().getPostNoteFields().size() > 0) {

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
                    binding.rvPost.setLayoutManager(layoutManager);
                    binding.rvPost.setAdapter(new PostNoteFieldAdapter(requireActivity(), globalDetailsBean.getIncident().getPostNoteFields(), true));
                }
            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                if (globalDetailsBean.getIncident().getPreNoteFields().size() > 0) {
                    // The first pre-note field's value is shown as the box.
                    binding.details.txtBox.setText("Box: " + globalDetailsBean.getIncident().getPreNoteFields().get(0).getValue());
                }

            } catch (Exception ignored) {

            }

            try {

                if (globalDetailsBean.getIncident().getLocations().size() > 0) {
                    RecyclerView.LayoutManager liearLayoutManaget = new LinearLayoutManager(requireContext());

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
                    binding.rvgencyLocation.setLayoutManager(layoutManager);
                    binding.rvgencyLocation.setAdapter(new LocationAdapter(requireActivity(), globalDetailsBean.getIncident().getLocations()));
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                // The server decides whether the status area is shown.
                if (!globalDetailsBean.isHideStatusArea()) {
                    binding.statusLL.setVisibility(View.VISIBLE);
                    if (Utils.isValidString(globalDetailsBean.getCurrentStatusHexColor())) {
                        binding.tvName.setTextColor(Color.parseColor("#" + globalDetailsBean.getCurrentStatusHexColor()));
                        binding.linearChangestatus.tvCurrentStaus.setTextColor(Color.parseColor("#" + globalDetailsBean.getCurrentStatusHexColor()));

                    }
                    if (Utils.isValidString(globalDetailsBean.getCurrentStatusName())) {
                        binding.tvName.setText(globalDetailsBean.getCurrentStatusName());
                        binding.linearChangestatus.tvCurrentStaus.setText(globalDetailsBean.getCurrentStatusName());

                    }

                } else binding.statusLL.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                // Joins the unit names, each in a font tag with its colour, separated by ", ". For
                // example, two units give "<font …>E1</font>, <font …>L2</font>".
                if (globalDetailsBean.getIncident().getUnits() != null && !globalDetailsBean.getIncident().getUnits().isEmpty()) {

                    String unitVarColored = "";

                    if (globalDetailsBean.getIncident().getUnits().size() > 0) {
                        for (UnitsBean unitBean : globalDetailsBean.getIncident().getUnits()) {

                            // The separator is added only once the string is non-empty, so no
                            // leading comma appears.
                            unitVarColored += (TextUtils.isEmpty(unitVarColored) ? "" : ", ")
                                    + "<font color='#" + unitBean.getColor() + "'>" + unitBean.getName() + "</font>";
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.txtUnits.setText(Html.fromHtml(unitVarColored, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.txtUnits.setText(Html.fromHtml(unitVarColored));
                    }


                    binding.txtUnits.setSelected(true);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                // Replaces the status choices with the server's list for this incident.
                statusList = globalDetailsBean.getStatusOptions();
                getSelectedStatus();
                if (currentStatusAdap == null) {
                    currentStatusAdap = new CurrentStatusAdapter(requireActivity(), statusList, true, this);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), HORIZONTAL, false);
                    binding.rvCurrentStatus.setLayoutManager(layoutManager);
                    binding.rvCurrentStatus.setAdapter(currentStatusAdap);
                }

                currentStatusAdap.updateListNow(statusList);
            } catch (Exception e) {
                e.printStackTrace();

            }


            try {
                // The server's flag enables or blocks screenshots for this screen; onStop enables
                // them again.
                if (globalDetailsBean.isAllowIncidentDetailScreenShot())
                    Utils.enableDisableScreenShot(true, getActivity());
                else
                    Utils.enableDisableScreenShot(false, getActivity());
            } catch (Exception e) {
                e.printStackTrace();

            }


            // Incident Timestamp
            try {
                if (globalDetailsBean.getIncident().getIncidentTimestampUtc() > 0) {
                    long timeStamp = globalDetailsBean.getIncident().getIncidentTimestampUtc();
                    // Same seconds-to-milliseconds rule as for the relative time above.
                    if (String.valueOf(timeStamp).length() == 10)
                        timeStamp = timeStamp * 1000L;

                    binding.txtDispatched.setText(Utils.getFormattedDateTime(timeStamp));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();

            }

            // Incident Id
            try {
                // The server's id replaces the one taken from the arguments.
                if (Utils.isValidString(globalDetailsBean.getIncident().getIncidentId())) {
                    binding.txtChiefId.setText(globalDetailsBean.getIncident().getIncidentId());

                }
            } catch (Exception e) {
                e.printStackTrace();

            }


        } catch (Exception ignored) {

        }
    }

    /**
     * Polls responder positions inside curScreen and replaces their markers. Below or at the
     * required zoom it only clears them.
     */
    private void callGetUnitsAndRespondersApi(boolean isProgress) {
        if (isUnitsAndRespondersApiCalling)
            return;

        // Uses the same zoom gate as map data, so zooming out hides responders.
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
                // Set just before the request and cleared in both callbacks and in the catch.
                isUnitsAndRespondersApiCalling = true;
                NetworkManager<MapDataBean> tokenService = new NetworkManager<>(MapDataBean.class,
                        new NetworkManager.OnCallback<MapDataBean>() {
                            @Override
                            public void onSuccess(boolean isCache, ResponseClass data, int responseCodeStatus) {
                                // Cleared at the start, so the early return below does not leave
                                // it set.
                                isUnitsAndRespondersApiCalling = false;

                                if (data.isSuccess()) {
                                    try {
                                        if (getActivity() == null)
                                            return;


                                        JSONObject jsonObject = new JSONObject(data.getCompletePacket());

                                        // Each responder is a GeoJSON-like object read into
                                        // ResponderMapDataBean by Gson.
                                        if (jsonObject.has("responders")) {
                                            JSONArray respondersJsonArray = jsonObject.getJSONArray("responders");

                                            // An empty array leaves the current markers in place.
                                            if (respondersJsonArray.length() > 0) {
                                                responderMapDataBeanArrayList = new ArrayList<>();
                                                for (int i = 0; i < respondersJsonArray.length(); i++) {
                                                    JSONObject jsonObject1 = respondersJsonArray.getJSONObject(i);
                                                    ResponderMapDataBean responderMapData = new Gson().fromJson(jsonObject1.toString(), ResponderMapDataBean.class);
                                                    responderMapDataBeanArrayList.add(responderMapData);
                                                }
                                                // Old markers are removed before the new set is
                                                // added.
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
                            public void onFailure(boolean isCache, String errorMessage, int responseCodeStatus) {
                                try {
                                    Utils.showCenterToast(getContext(), getResources().getString(R.string.internet_connection_not_found));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                isUnitsAndRespondersApiCalling = false;

                            }
                        });
                tokenService.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetMapDataGetUnitsAndRespondersApi, new Gson().toJson(mapDataRequestBean), "Loading...", isProgress, AppUrls.REQUESTTAG_GetMapDataGetUnitsAndResponders);

            } catch (UnsupportedEncodingException e) {
                Log.d("pError", "GetMapDataGetUnitsAndRespondersApi Error : " + e);
                e.printStackTrace();
                isUnitsAndRespondersApiCalling = false;
            }
        } else {
            clearResponderMarker();
            isUnitsAndRespondersApiCalling = false;

        }
    }

    /**
     * Removes each responder marker, posting each removal to the UI thread, then empties the map
     * of markers at once.
     */
    private void clearResponderMarker() {


        for (int i = 0; i < responderMapDataHashMap.keySet().size(); i++) {


            Marker m = responderMapDataHashMap.get(responderMapDataHashMap.keySet().toArray()[i].toString());

            // Skips removal once the fragment is detached.
            if (m != null && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        m.remove();
                    }
                });
            }
        }
        // Emptied right away, so addResponderMarker2 starts counting from zero.
        responderMapDataHashMap.clear();


    }

    /**
     * Adds one marker per responder after its icon loads. A responder whose icon fails to load
     * gets no marker.
     */
    private void addResponderMarker2() {
        for (int i = 0; i < responderMapDataBeanArrayList.size(); i++) {
            final ResponderMapDataBean responderMapData = responderMapDataBeanArrayList.get(i);

            // Keyed by device id, so a repeated id replaces the earlier entry.
            final String userDeviceId = String.valueOf(responderMapData.getProperties().getUserdeviceid());


            // GeoJSON order: index 0 is longitude, index 1 is latitude.
            final double lng = responderMapData.getGeometry().getCoordinates().get(0);
            final double lat = responderMapData.getGeometry().getCoordinates().get(1);
            final String svgIcon = responderMapData.getProperties().getIcon();
            final LatLng custom = new LatLng(lat, lng);

            // Starts with the scaled grey icon; the loaded image replaces it before the marker is
            // added.
            final MarkerOptions options = new MarkerOptions()
                    .position(custom)
                    .icon(Utils.getScaledBitMapUsingResId(mContext, R.drawable.responders_grey, Constants.RespondersMarkerSize));


            if (getActivity() != null) {

                GlidePassingData passingData = new GlidePassingData();
                passingData.setPlaceHolder(R.drawable.responders_grey);
                passingData.setUrl(svgIcon);


                // The grey icon is the placeholder while the image loads.
                Utils.glideImageLoadBitmap(getActivity(), passingData, new Utils.OnGLideImageLoaded() {
                    @Override
                    public void onImageIsReady2(GlideData glideData) {

                        if (getActivity() == null)
                            return;


                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                options.icon(Utils.getScaledBitMap(getActivity(), glideData.getResource(), Constants.RespondersMarkerSize));

                                // The marker is added on the UI thread with the loaded icon.
                                final Marker m = mMap.addMarker(options);

                                if (m != null) {
                                    m.setTitle(responderMapData.getProperties().getTitle());
                                    CustomInfoAdapterData customInfoAdapterData = new CustomInfoAdapterData();
                                    customInfoAdapterData.setType(CustomInfoWindowAdapter.TypeResponders);
                                    customInfoAdapterData.setData(responderMapData.getProperties());
                                    m.setTag(customInfoAdapterData);
                                    responderMapDataHashMap.put(userDeviceId, m);
                                    // The first marker added after a clear opens its info window;
                                    // with three responders, the one whose icon loads first shows
                                    // it.
                                    if (responderMapDataHashMap.size() == 1) {
                                        if (!m.isInfoWindowShown()) {
                                            m.showInfoWindow();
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


}
