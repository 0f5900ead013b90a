/*
 * Shows one incident's live details inside a dashboard screen. The incident comes in as a
 * serialized argument, and while the screen is resumed the incident-detail endpoint is polled
 * every 5 seconds. Each network callback deserializes its complete packet into a field
 * (globalDetailsBean, getTimesResponse, attendanceDetailsResponse) and then redraws the matching
 * views. Setup runs in two steps: onViewCreated starts the attendance fetch and asks for the map,
 * and only onMapReady calls initialize, which sets the list layout managers, draws details already
 * received and fetches unit times. statusList and currentStatus are shared by the status adapter,
 * the status-update request and the geofence drawing.
 */
package com.welnevan.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.incidents.PhoneFullMapActivity;
import com.welnevan.mobile.adapter.CurrentStatusAdapter;
import com.welnevan.mobile.adapter.IncidentTimesAdapter;
import com.welnevan.mobile.adapter.NoteAdapter;
import com.welnevan.mobile.adapter.PostNoteFieldAdapter;
import com.welnevan.mobile.adapter.PreNoteFieldAdapter;
import com.welnevan.mobile.bean.AccessTokenResponseBean;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.welnevan.mobile.bean.IncidentRequestBean;
import com.welnevan.mobile.bean.LatLongBean;
import com.welnevan.mobile.bean.SendNotficationRequestBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.UnitsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.attendance.AttendanceDetailsResponse;
import com.welnevan.mobile.bean.attendance.AttendanceLocations;
import com.welnevan.mobile.bean.attendance.AttendanceTasks;
import com.welnevan.mobile.bean.attendance.GetAttendanceRequest;
import com.welnevan.mobile.bean.attendance.SaveAttendanceRequest;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.getTimes.GetTimesRequest;
import com.welnevan.mobile.bean.getTimes.GetTimesResponse;
import com.welnevan.mobile.bean.getTimes.Times;
import com.welnevan.mobile.bean.getTimes.UnitEventTypes;
import com.welnevan.mobile.bean.getTimes.UnitEvents;
import com.welnevan.mobile.bean.getTimes.Units;
import com.welnevan.mobile.databinding.ActivityIncidentDetailsBinding;
import com.welnevan.mobile.databinding.TableItemRowBinding;
import com.welnevan.mobile.databinding.TableItemTextviewBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.FirebaseDataReceiver;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.MapUtilities;
import com.welnevan.mobile.util.RecyclerTouchListener;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment for one incident. It receives status taps from CurrentStatusAdapter through
 * StatusClick, map readiness through OnMapReadyCallback, and token refresh notices after
 * onCreateView registers it with NetworkManager.
 */
public class IncidentDetailsPhoneActivity extends Fragment implements StatusClick, OnMapReadyCallback, NetworkManager.OnTokenRefreshListener {
    public static final String TAG = "IncidentDetailsActivity";
    /**
     * Built once by updateData on the first details response. Later responses only pass their new
     * list through updateListNow.
     */
    private CurrentStatusAdapter currentStatusAdap;
    private ActivityIncidentDetailsBinding binding;
    private Context mContext;
    /**
     * Optional "MUTUAL" argument, false when absent. It is sent as the mutual flag on every
     * incident-detail request.
     */
    private boolean isMutual;
    /**
     * Seeded in onViewCreated from Utils.getUtilSelectedStatus. getSelectedStatus fills it only
     * while it is null, and updateStatus replaces it after the server accepts a change.
     */
    private StatusChoicesBean currentStatus;
    private GoogleMap mMap;
    /**
     * Kept so setGeoFence can remove the previously drawn polygon before adding the next one,
     * leaving at most one fence on the map.
     */
    Polygon currentGeoFencePolyLine;
    /**
     * Latest incident-detail response, replaced on each successful poll. It is null until the
     * first success, and updateData returns at once while it is null.
     */
    private IncidentDetailsBean globalDetailsBean;
    /**
     * Replaced from getStatusOptions on every details refresh. Positions passed to onClickStatus,
     * callUpdateStatusApi and updateStatus index this list, so they must come from the same
     * refresh.
     */
    private ArrayList<StatusChoicesBean> statusList;

    /**
     * Incident passed in the arguments under Constants.INCIDENT_ID. Every request takes its
     * incident id from here, and the map marker and route take their coordinates from it.
     */
    private CustomIncidentsBean bundleClickedData;
    private String incidentId;
    /**
     * Created anew in each onResume and cancelled in onPause, so only one polling timer runs while
     * the fragment is visible.
     */
    private Timer timerToCallGetIncidentDetailsApi;
    private CountDownTimer countDownTimer2;
    /**
     * Single shared sheet. Both the responders link and the menu's responders item reuse it.
     */
    private RespondersFragment respondersBottomSheet;
    /**
     * Last unit-times response. seIncidentTimesRecycler reads its incident times list to decide
     * whether that section is visible.
     */
    private GetTimesResponse getTimesResponse;
    private AttendanceDetailsResponse attendanceDetailsResponse;


    /**
     * Backs the task spinner. Index 0 is always the "choose task" placeholder, and server tasks
     * follow from index 1.
     */
    ArrayList<AttendanceTasks> attendanceTasksList = new ArrayList<>();

    /**
     * Backs the location spinner. Index 0 is always the "select location" placeholder, and server
     * locations follow it.
     */
    ArrayList<AttendanceLocations> attendanceLocationsList = new ArrayList<>();
    /**
     * Ids of the rows last picked in the two spinners. Both stay null until a pick, and
     * callAddAttendanceApi refuses to send without a location id.
     */
    Integer selectedAttendanceLocationId, selectedAttendanceTaskId;
    /**
     * Fence vertices of the status choice matching the responder's current status. Passed to the
     * full map screen so it can draw the same fence.
     */
    private ArrayList<LatLongBean> currentJioFenceList = new ArrayList<>();
    private final ArrayList<String> locationsList = new ArrayList<>();

    /**
     * Guard so at most one incident-detail request is in flight. It is set before sending and
     * cleared at the start of both callbacks, so timer ticks that land during a slow request are
     * dropped rather than queued.
     */
    private boolean isDetailsApiHitting = false;

    /**
     * Created on the first response that has notes. The swipe and sort listeners are attached only
     * at that moment, so 5-second refreshes do not stack duplicate listeners.
     */
    private NoteAdapter noteAdapter = null;

    /**
     * Keeps the attaching context. Adapters, spinners, toasts and network calls below use it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the data-bound layout. All view access in this class goes through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_incident_details, container, false);
        View view = binding.getRoot();
        // Registers this fragment with NetworkManager so token refreshes reach onTokenRefreshed.
        NetworkManager.setUpListener(this);
        return view;
    }

    /**
     * Precondition: the arguments must hold a CustomIncidentsBean under Constants.INCIDENT_ID. The
     * getIncidentId call below dereferences it without a check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts from the status Utils reports as selected. Server-selected statuses are consulted
        // only when this is null.
        currentStatus = Utils.getUtilSelectedStatus(requireContext());

        Bundle bundle = getArguments();
        bundleClickedData = (CustomIncidentsBean) bundle.getSerializable(Constants.INCIDENT_ID);

        // The mutual flag is optional. Failures reading it are printed and isMutual stays false.
        try {
            if (bundle.containsKey("MUTUAL"))
                isMutual = bundle.getBoolean("MUTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the app-wide note flags that the note swipe and sort handlers toggle, so each
        // opening starts unreversed with IS_SHOWTIME false.
        AppInitialization.IS_REVERSED = false;
        AppInitialization.IS_SHOWTIME = false;

        incidentId = bundleClickedData.getIncidentId();

        // When a Firebase notification type is pending, details load at once with a progress
        // indicator. Otherwise the first load waits for the timer's tick 2000 ms after onResume.
        if (FirebaseDataReceiver.Notificationtype != null)
            callGetIncidentDetailsApi(true);

        // Attendance is fetched once, silently. Later fetches come only after add or remove
        // succeeds.
        callGetAttendanceApi(false);

        // Agency name and logo are shown only when a current agency is set. The logo falls back to
        // the profile thumbnail on error, on a null URL, or while loading.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName()))
                binding.txtCompanyName.setText(AppInitialization.currentAgency.getName());

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Glide.with(this)
                        .load(AppInitialization.currentAgency.getLogoURL())
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb)
                        .into(binding.imvCompany);
            }
        }

        binding.tvViewResponder.setOnClickListener(v -> showRespondersBottomSheet());


        // The map loads asynchronously. The remaining setup continues in onMapReady.
        setMap();

        binding.tvChiefMap.setOnClickListener(this::gotoIncidentMapActivity);

        binding.tvRoute.setOnClickListener(v -> OpenGooglemaps());

        binding.btnRemovelAttendance.setOnClickListener(v -> callRemoveAttendanceApi(true));

        binding.btnAddAttendance.setOnClickListener(v -> callAddAttendanceApi(true));

        // Manual refresh of unit and incident times, with a progress indicator.
        binding.btnIncidentTimeRefresh.setOnClickListener(v -> callGetTimesApi(true));
    }


    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each onResume builds a new one.
     * The first tick comes after 2000 ms and later ticks every 5000 ms. The Timer fires on its own
     * thread and posts each run to the main thread.
     */
    private void thread() {

        timerToCallGetIncidentDetailsApi = new Timer();

        timerToCallGetIncidentDetailsApi.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread can fire after the fragment is detached. A null activity means
                // there is nothing to post to, so the tick is skipped.
                Activity activity = getActivity();
                if (activity == null)
                    return;
                // Ticks request without a progress indicator. If a previous request is still open,
                // isDetailsApiHitting makes this call return immediately.
                activity.runOnUiThread(() -> callGetIncidentDetailsApi(false));
            }
        }, 2000, 5000);

    }


    /**
     * Builds a notification request carrying the given type and the stored user's device id, then
     * posts it. Errors while building are only printed, and the request is still sent with
     * whatever was built.
     */
    public void SendNotification(int type) {

        UserBean userBean;

        SendNotficationRequestBean sendNotficationRequestBean = null;
        try {
            userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(requireActivity()), UserBean.class);

            sendNotficationRequestBean = new SendNotficationRequestBean();

            sendNotficationRequestBean.setNotificationType(type);

            if (userBean != null) {
                sendNotficationRequestBean.setUserDeviceId(userBean.getUserDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(AccessTokenResponseBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass rcObj, int tag) {
                    // Only status code 400 shows the server's user message. Other codes produce no
                    // visible response.
                    if (rcObj.getStatusCode() == 400) {
                        Utils.showCenterToast(requireActivity(), rcObj.getUserMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int requestCode) {
                    // On failure the shared token-refreshed flag is reset to false before the
                    // no-connection toast is shown.
                    AppInitialization.isTokenRefreshed = false;
                    try {
                        Utils.showCenterToast(requireActivity(), requireActivity().getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).callAPIJson(this.requireActivity(), Constants.VAL_POST, AppUrls.SEND_SAMPLE_NOTIFICATION, new Gson().toJson(sendNotficationRequestBean), "Loading...", true, AppUrls.REQUESTTAG_SEND_SAMPLE_NOTIFICATION);

        } catch (UnsupportedEncodingException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the full-map screen with the incident and the current fence list in its arguments. The
     * host context must be DashboardActivity because of the cast.
     */
    public void gotoIncidentMapActivity(View view) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.INCIDENT_ID, bundleClickedData);
        bundle.putSerializable(Constants.GeoFenceCoordinates, currentJioFenceList);

        Fragment fragment = new PhoneFullMapActivity();
        fragment.setArguments(bundle);

        DashboardActivity dashboardActivity = ((DashboardActivity) requireContext());
        dashboardActivity.loadHomeFragment(fragment, true, false);
    }

    /**
     * R.id.map must be a child SupportMapFragment of this fragment. getMapAsync later calls
     * onMapReady on this instance.
     */
    private void setMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    /**
     * position indexes statusList as it was at the last refresh. The local selection changes only
     * after the server accepts the update.
     */
    @Override
    public void onClickStatus(int position) {
        callUpdateStatusApi(position);
    }

    /**
     * Stores the map, then enables the my-location layer only when both fine and coarse location
     * permission are already granted. No permission is requested here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }

        // Drops the incident marker before initialize runs, so the camera starts on the incident.
        if (bundleClickedData != null)
            setMarker();

        // initialize runs only from here. The list layout managers and the first unit-times
        // request therefore wait until the map is ready.
        initialize();
    }

    /**
     * Places the incident marker with the drops icon and moves the camera there at zoom 16 without
     * animation.
     */
    private void setMarker() {
        if (bundleClickedData != null) {
            LatLng myCoordinates = new LatLng(bundleClickedData.getLatitude(), bundleClickedData.getLongitude());
            mMap.addMarker(new MarkerOptions().position(myCoordinates).icon(Utils.bitmapDescriptorFromVector(mContext, R.mipmap.drops)));
            CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(myCoordinates, 16);
            mMap.moveCamera(yourLocation);
        }
    }

    /**
     * Wires the toolbar buttons and the two note-field lists. updateData usually returns at once
     * here because globalDetailsBean is still null, unless a details response arrived before the
     * map was ready.
     */
    private void initialize() {
        binding.ivBack.setOnClickListener(v -> ((DashboardActivity) requireActivity()).onBackPressed());
        binding.ivWireless.setOnClickListener(v -> ((DashboardActivity) requireContext()).showRadioSheet());

        binding.ivEndMenu.setOnClickListener(this::onClick);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvPerpost.setLayoutManager(mLayoutManager);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvPost.setLayoutManager(mLayoutManager2);

        updateData();
        callGetTimesApi(false);
    }

    /**
     * Builds a geo URI with the device position as the point and the incident as the query. For
     * example, device 40.1,-75.2 and incident 40.3,-75.0 give "geo:40.1,-75.2?q=40.3,-75.0".
     * setPackage limits the intent to the Google Maps app, so when that app is absent
     * startActivity throws and the exception is only printed.
     */
    private void OpenGooglemaps() {
        try {

            Uri navigationIntentUri = Uri.parse("geo:" + AppInitialization.latitude + "," + AppInitialization.longitude + "?q=" + bundleClickedData.getLatitude() + "," + bundleClickedData.getLongitude());

            Intent intent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while currentStatus is null. It takes the first status flagged selected, otherwise
     * the first status in the list. statusList must be non-null here, because the loop reads its
     * size before the later null check.
     */
    private void getSelectedStatus() {
        if (currentStatus == null) {
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).isSelected()) {

                    currentStatus = statusList.get(i);
                    break;
                }
            }

            if (currentStatus == null && statusList != null && !statusList.isEmpty()) {
                currentStatus = statusList.get(0);
            }
        }
    }

    /**
     * Needs a ready map and a details response. A non-null fence on currentStatus only gates the
     * work. The fence actually drawn belongs to the status choice whose id equals the responder's
     * current status id; if several match, the last one wins, and if none match the previous list
     * is kept. currentStatus must be non-null when details exist.
     */
    private void setGeoFence() {
        if (mMap == null)
            return;

        if (globalDetailsBean != null) {
            if (currentStatus.getGeoFence() != null) {

                List<StatusChoicesBean> selectedStatusList =
                        globalDetailsBean.getResponderInfo().getStatusChoices();
                String currentIncidentStatus =
                        globalDetailsBean.getResponderInfo().getCurrentStatus().getStatusChoiceId();

                for (final StatusChoicesBean statusChoicesBean : selectedStatusList) {
                    if (statusChoicesBean.getStatusChoiceId().equals(currentIncidentStatus)) {
                        currentJioFenceList = statusChoicesBean.getGeoFence();
                    }
                }

                // The old polygon is removed first. An empty fence list therefore clears the map
                // without drawing a replacement.
                if (currentJioFenceList != null) {

                    if (currentGeoFencePolyLine != null)
                        currentGeoFencePolyLine.remove();

                    if (currentJioFenceList.size() > 0)
                        currentGeoFencePolyLine = mMap.addPolygon(MapUtilities.getPolyGon(requireContext(), currentJioFenceList));
                }
            }
        }
    }

    /**
     * Starts polling each time the screen becomes visible. onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        thread();
        Utils.printLog("onResume -> ", "Called -> " + IncidentDetailsPhoneActivity.TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancelling stops future ticks only. A request already sent still completes, and its callback
     * checks getContext before touching views.
     */
    @Override
    public void onPause() {
        if (timerToCallGetIncidentDetailsApi != null)
            timerToCallGetIncidentDetailsApi.cancel();
        super.onPause();
    }

    /**
     * Allows screenshots again when the screen is no longer visible, lifting any block updateData
     * applied for this incident.
     */
    @Override
    public void onStop() {
        super.onStop();


        Utils.enableDisableScreenShot(true, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called only after the server accepts a status change. It clears every selected flag, marks
     * the chosen entry, and saves it as JSON under "current_saved_status". It also hands it to
     * UpdateLatLongServiceHelper with marker "1", whereas the pre-request call uses "2".
     */
    private void updateStatus(int position) {
        for (StatusChoicesBean data : statusList) {
            data.setSelected(false);
        }
        statusList.get(position).setSelected(true);
        currentStatus = statusList.get(position);
        SharedPref.saveStringValue(requireContext(), "current_saved_status", new Gson().toJson(currentStatus));
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "InciDetail", "1", currentStatus);
        getSelectedStatus();
    }


    /**
     * Display / Update Attendance Data
     */

    private void updateAttendanceData(AttendanceDetailsResponse attendanceDetailsResponse) {
        // The server sends the colour without '#', so "FF0000" becomes "#FF0000". A malformed
        // value makes Color.parseColor throw, and the calling callback catches it.
        String hexColor = "#" + attendanceDetailsResponse.getStatusHexColor();
        binding.attendanceStatusText.setText(attendanceDetailsResponse.getStatusMessage());
        binding.attendanceStatusText.setTextColor(Color.parseColor(hexColor));
        binding.btnAddAttendance.setText(attendanceDetailsResponse.getAddUpdateButtonText());

        // The remove button appears only when the server allows removal. Otherwise it is GONE and
        // takes no space.
        if (attendanceDetailsResponse.getShowRemoveButton()) {
            binding.btnRemovelAttendance.setVisibility(View.VISIBLE);
        } else {
            binding.btnRemovelAttendance.setVisibility(View.GONE);
        }

        // Rebuilding the location spinner also rebuilds the task spinner through its selection
        // listener.
        setAttendanceLocationSpinner(attendanceDetailsResponse.getLocations());
    }


    /**
     * Attendance Location Spinner
     */

    private void setAttendanceLocationSpinner(ArrayList<AttendanceLocations> attendanceLocations) {
        // The list is rebuilt on each response with the unselected placeholder first.
        attendanceLocationsList.clear();
        attendanceLocationsList.add(0, new AttendanceLocations(getString(R.string.select_location), false));
        if (attendanceLocations != null) {
            attendanceLocationsList.addAll(attendanceLocations);
        }

        // Picks the first row flagged selected, else the placeholder. For example, server rows [A
        // unselected, B selected] become [placeholder, A, B], and position 2 is shown.
        int selectedItemPos = 0;
        for (int i = 0; i < attendanceLocationsList.size(); i++) {
            if (attendanceLocationsList.get(i).getSelected()) {
                selectedItemPos = i;
                break;
            }
        }

        ArrayAdapter<AttendanceLocations> arrayLocationAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, attendanceLocationsList);
        arrayLocationAdapter.setDropDownViewResource(R.layout.textview_semi_bold);
        binding.spinnerLocation.setAdapter(arrayLocationAdapter);
        binding.spinnerLocation.setSelection(selectedItemPos);

        // Set after the preselection. Android spinners report their current item after layout, so
        // the task list is also filled for the preselected location.
        binding.spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setInitialTextview(parent);
                AttendanceLocations selectedAttendanceLocation = attendanceLocationsList.get(position);
                selectedAttendanceLocationId = selectedAttendanceLocation.getAttendanceLocationId();
                // Each location carries its own tasks, so every location pick rebuilds the task
                // spinner and its preselection.
                setTaskSpinner(selectedAttendanceLocation.getTasks());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Attendance Task Spinner
     */

    private void setTaskSpinner(ArrayList<AttendanceTasks> attendanceTasks) {
        // Same scheme as the location spinner: placeholder at index 0, server tasks after it,
        // first selected row shown.
        attendanceTasksList.clear();
        attendanceTasksList.add(0, new AttendanceTasks(getString(R.string.choose_task), false));

        if (attendanceTasks != null) {
            attendanceTasksList.addAll(attendanceTasks);
        }

        int selectedItemPos = 0;
        for (int i = 0; i < attendanceTasksList.size(); i++) {
            if (attendanceTasksList.get(i).getSelected()) {
                selectedItemPos = i;
                break;
            }
        }

        ArrayAdapter<AttendanceTasks> arrayAttendanceTaskAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, attendanceTasksList);
        arrayAttendanceTaskAdapter.setDropDownViewResource(R.layout.textview_semi_bold);
        binding.spinnerAttendanceTask.setAdapter(arrayAttendanceTaskAdapter);
        binding.spinnerAttendanceTask.setSelection(selectedItemPos);

        binding.spinnerAttendanceTask.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setInitialTextview(parent);
                // Only the id is kept. callAddAttendanceApi sends it even while null, because a
                // task is optional there.
                AttendanceTasks selectedAttendanceTask = attendanceTasksList.get(position);
                selectedAttendanceTaskId = selectedAttendanceTask.getAttendanceTaskId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Used when details cannot be loaded, so stale unit and incident times are not left on screen.
     */
    private void hideIncidentDetailsAndUnitTimes() {
        binding.unitTimesLinear.setVisibility(View.GONE);
        binding.incidentTimesLinear.setVisibility(View.GONE);
    }

    /**
     * Visibility is decided from the getTimesResponse field, not from the parameter; the only
     * caller passes that field's own list. A new adapter and layout manager are set on every call.
     */
    private void seIncidentTimesRecycler(ArrayList<Times> incidentTimesList) {
        if (getTimesResponse != null && getTimesResponse.getIncidentTimesList() != null && getTimesResponse.getIncidentTimesList().size() != 0) {
            binding.incidentTimesLinear.setVisibility(View.VISIBLE);
            /*
             * Set Incident Times Recycler view
             */

            IncidentTimesAdapter incidentTimesAdapter = new IncidentTimesAdapter(incidentTimesList);
            binding.rvIncidentTimes.setAdapter(incidentTimesAdapter);
            binding.rvIncidentTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            binding.incidentTimesLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when both units and event types are non-empty. The table is cleared and rebuilt
     * as a header row plus one row per unit, with one cell per event type.
     */
    private void setUnitTimesTable(GetTimesResponse getTimesResponse) {
        if (getTimesResponse != null && getTimesResponse.getUnitsList() != null && getTimesResponse.getUnitsList().size() != 0 &&
                getTimesResponse.getUnitEventTypesList() != null && getTimesResponse.getUnitEventTypesList().size() != 0) {
            binding.unitTimesTable.removeAllViews();
            binding.unitTimesLinear.setVisibility(View.VISIBLE);

            /* create a TableRow variable which will store the rows*/
            TableRow tr = getTableRow();

            /* Add a "Units" header column in front of the event type headers */
            UnitEventTypes tableHeaderUnits = new UnitEventTypes();
            tableHeaderUnits.setName("Units");
            // Inserting the "Units" header at index 0 mutates the response's own list, which is
            // why the per-unit cell loop starts at index 1. For example, types [Dispatched,
            // OnScene] become header "Units | Dispatched | OnScene".
            getTimesResponse.getUnitEventTypesList().add(0, tableHeaderUnits);

            binding.unitTimesTable.setStretchAllColumns(true);

            /* This is used to add the data inline using a loop to go through each item
             * and the add its name in the textview */
            for (int i = 0; i < getTimesResponse.getUnitEventTypesList().size(); i++) {
                UnitEventTypes headerModel = getTimesResponse.getUnitEventTypesList().get(i);

                /* create a textview dynamically */
                TextView txtheader = getHeaderTextview();
                /* set the text to each item's text */
                txtheader.setText(headerModel.getName());

                /* add the textview to the rows */
                tr.addView(txtheader);
            }

            /* add the row to the table view */
            binding.unitTimesTable.addView(tr);


            /* Add one row per unit, where evt is each item of the units list */
            for (int j = 0; j < getTimesResponse.getUnitsList().size(); j++) {
                // Each unit row starts with its name cell, followed by one time cell per event
                // type in header order.
                Units evt = getTimesResponse.getUnitsList().get(j);
                tr = getTableRow();

                /* new textview to set unit name */
                TextView txtname = getDescriptionTextview();
                txtname.setText(evt.getUnitName());

                /* add the textview to the rows */
                tr.addView(txtname);

                /* add the event time of each event type column */
                for (int k = 1; k < getTimesResponse.getUnitEventTypesList().size(); k++) {
                    UnitEventTypes unitEventType = getTimesResponse.getUnitEventTypesList().get(k);

                    // Cells stay empty when the unit has no event of that type. For a unit with
                    // only an OnScene event at t, the row reads "E1 | (empty) | t".
                    String eventTimings = "";

                    for (int l = 0; l < evt.getUnitEventsList().size(); l++) {
                        UnitEvents unitEvents = evt.getUnitEventsList().get(l);
                        // An event fills a cell only when both its type name and its type id match
                        // the column. If several events match, the last one in the unit's list
                        // wins.
                        if (unitEventType.getName().equals(unitEvents.getType().getName()) && unitEventType.getEventTypeId() == unitEvents.getType().getEventTypeId()) {
                            eventTimings = unitEvents.getEventDtUtc();
                        }
                    }
                    TextView txtyears = getDescriptionTextview();
                    txtyears.setText(eventTimings);

                    /* add the textview to the rows */
                    tr.addView(txtyears);
                }

                /* add the row to the table view */
                binding.unitTimesTable.addView(tr);
            }
        } else {
            binding.unitTimesLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Each call inflates a fresh row with no parent, so it can be added to the table directly.
     */
    private TableRow getTableRow() {
        TableItemRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_row, null, false);
        return binding.tableRow;
    }

    /**
     * Header cells keep the styling from the inflated layout.
     */
    private TextView getHeaderTextview() {
        TableItemTextviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_textview, null, false);
        return binding.titleTextView;
    }

    /**
     * Body cells share the header layout but use black text on white, which sets them apart from
     * the header row.
     */
    private TextView getDescriptionTextview() {
        TableItemTextviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.table_item_textview, null, false);
        binding.titleTextView.setTextColor(Color.BLACK);
        binding.titleTextView.setBackgroundColor(Color.WHITE);
        return binding.titleTextView;
    }

    /**
     * Builds an oval filled with the given colour, used as the incident status dot.
     */
    private Drawable drawCircle(int color) {

        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        g.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        g.setColor(color);
        return g;
    }

    /**
     * Redraws everything from globalDetailsBean. Each section sits in its own try so one bad
     * field, such as an invalid hex colour, does not stop the rest. Status options, the screenshot
     * rule and attendance visibility are applied before the incident null check, so they apply
     * even to responses without an incident.
     */
    private void updateData() {
        try {
            if (globalDetailsBean == null)
                return;

            /*
              Set Status Options
             */

            try {
                if (globalDetailsBean.getStatusOptions() != null) {
                    // The adapter and its horizontal layout manager are created once. Each refresh
                    // then supplies the new list through updateListNow.
                    if (currentStatusAdap == null) {
                        currentStatusAdap = new CurrentStatusAdapter(requireContext(), statusList, true, this);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                        binding.rvCurrentStatus.setLayoutManager(mLayoutManager);
                        binding.rvCurrentStatus.setAdapter(currentStatusAdap);
                    }
                    // Replacing the list before getSelectedStatus lets a missing currentStatus be
                    // taken from the fresh server flags.
                    statusList = globalDetailsBean.getStatusOptions();
                    getSelectedStatus();
                    currentStatusAdap.updateListNow(statusList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
             *  Enable/Disable screenshots
             */
            try {
                // The server decides per incident whether screenshots are allowed. onStop allows
                // them again on leaving.
                if (globalDetailsBean.isAllowIncidentDetailScreenShot()) {
                    Utils.enableDisableScreenShot(true, getActivity());
                } else {
                    Utils.enableDisableScreenShot(false, getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            /*
             * Set Attendance Layout
             */
            try {
                // The attendance area is hidden only when the response explicitly says not to show
                // it.
                if (globalDetailsBean != null && !globalDetailsBean.isShowAttendanceArea()) {
                    binding.attendanceLayout.setVisibility(View.GONE);
                } else {
                    binding.attendanceLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            /*
             * Check for incident
             */
            if (globalDetailsBean.getIncident() == null)
                return;

            /*
              Set Units
             */
            try {
                // Units are joined into one HTML string, each wrapped in a font tag with its own
                // colour. For example, E1 with FF0000 and L2 with 00FF00 give "<font
                // color='#FF0000'>E1</font>, <font color='#00FF00'>L2</font>".
                if (globalDetailsBean.getIncident().getUnits() != null) {
                    String tempStr = "";
                    if (globalDetailsBean.getIncident().getUnits().size() > 0)
                        for (UnitsBean unitModel : globalDetailsBean.getIncident().getUnits()) {
                            tempStr += (TextUtils.isEmpty(tempStr) ? "" : ", ") + "<font color='#" + unitModel.getColor() + "'>" + unitModel.getName() + "</font>";
                        }

                    // The flag-taking Html.fromHtml overload exists from API 24 (N). Older devices
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        binding.txtUnits.setText(Html.fromHtml(tempStr, Html.FROM_HTML_MODE_COMPACT));
                    else
                        binding.txtUnits.setText(Html.fromHtml(tempStr));

                    // Selecting the view is what starts marquee scrolling when its layout uses
                    // marquee ellipsizing.
                    binding.txtUnits.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Incident Nature
             */
            try {
                if (Utils.isValidString(globalDetailsBean.getIncident().getNature())) {
                    binding.details.txtHeading.setText(globalDetailsBean.getIncident().getNature());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                binding.toolbar.activityTitle.setText(globalDetailsBean.getIncident().getNature());
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Incident Time
             */
            try {
                // The timestamp may arrive in seconds or milliseconds. A 10-digit value is taken
                // as seconds and scaled, so 1234567890 becomes 1234567890000. The relative-time
                // text then has all spaces removed.
                if (globalDetailsBean.getIncident().getIncidentTimestampUtc() > 0) {
                    long ts = globalDetailsBean.getIncident().getIncidentTimestampUtc();
                    if (String.valueOf(ts).length() == 10) {
                        ts = ts * 1000;
                    }
                    binding.details.tvTimeStamp.setText(Objects.requireNonNull(Utils.getTimeDifference(ts)).
                            replace(" ", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Incident Status
             */
            try {
                if (globalDetailsBean.getIncident().getIncidentStatus() != null) {
                    // The same status colour fills the dot and the side strip, so both always
                    // agree.
                    binding.details.dotCV.setBackground(drawCircle
                            (Color.parseColor("#" + globalDetailsBean.getIncident().getIncidentStatus().getHexColor())));

                    binding.details.statusColorView.setBackgroundColor(Color.parseColor("#" +
                            globalDetailsBean.getIncident().getIncidentStatus().getHexColor()));
                    binding.details.statusTV.setText
                            (globalDetailsBean.getIncident().getIncidentStatus().getName());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set incident Address
             */
            try {
                if (Utils.isValidString(globalDetailsBean.getIncident().getFullAddress())) {
                    binding.details.txtAddress.setText(globalDetailsBean.getIncident().getFullAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            /*
              Set Responding
             */
            try {
                if (globalDetailsBean.getResponderCount() != null) {
                    // The count is shown as text followed by " Responding", for example "4
                    // Responding".
                    binding.totalResponderTv.setText(globalDetailsBean.getResponderCount() + " Responding");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Current Status & Current Status Name
             */
            try {
                // When the server hides the status area the whole block is GONE. Otherwise name
                // and colour are applied only if present, so earlier values remain when fields are
                // missing.
                if (!globalDetailsBean.isHideStatusArea()) {
                    binding.statusLL.setVisibility(View.VISIBLE);
                    if (Utils.isValidString(globalDetailsBean.getCurrentStatusHexColor()))
                        binding.tvName.setTextColor(Color.parseColor("#" + globalDetailsBean.getCurrentStatusHexColor()));
                    if (Utils.isValidString(globalDetailsBean.getCurrentStatusName()))
                        binding.tvName.setText(globalDetailsBean.getCurrentStatusName());
                } else {
                    binding.statusLL.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set BOX details
             */
            try {
                // The box row is shown only when the incident has a box value.
                if (Utils.isValidString(globalDetailsBean.getIncident().getBox())) {
                    binding.llBox.setVisibility(View.VISIBLE);
                    binding.tvBox.setText(globalDetailsBean.getIncident().getBox());
                } else {
                    binding.llBox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Dispatch Time
             */
            try {
                // The same seconds-or-milliseconds normalisation as above, formatted here as an
                // absolute date-time.
                if (globalDetailsBean.getIncident().getIncidentTimestampUtc() > 0) {
                    long ts = globalDetailsBean.getIncident().getIncidentTimestampUtc();
                    if (String.valueOf(ts).length() == 10) {
                        ts = ts * 1000;
                    }
                    binding.txtDispatched.setText(Utils.getFormattedDateTime(ts));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*
              Set Chief Id-
             */
            try {
                // The incident id fills the chief id field.
                if (Utils.isValidString(globalDetailsBean.getIncident().getIncidentId())) {
                    binding.txtChiefId.setText(globalDetailsBean.getIncident().getIncidentId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The details card shows the first pre-note field's value after "Box: ". Failures
                // here, such as a null field list, are swallowed without logging.
                if (globalDetailsBean.getIncident().getPreNoteFields().size() > 0) {
                    binding.details.txtBox.setText("Box: " + globalDetailsBean.getIncident().getPreNoteFields().get(0).getValue());
                }
            } catch (Exception e) {

            }

            /*
              Set Notes
             **/
            try {
                // The adapter, touch listener and sort listener are created together on the first
                // response with notes. Later refreshes only swap the list in.
                if (globalDetailsBean.getIncident().getNotes() != null && globalDetailsBean.getIncident().getNotes().size() > 0) {
                    if (noteAdapter == null) {
                        noteAdapter = new NoteAdapter(mContext, (ArrayList)
                                globalDetailsBean.getIncident().getNotes(), true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        binding.rvnotes.setLayoutManager(mLayoutManager);
                        binding.rvnotes.setAdapter(noteAdapter);

                        binding.rvnotes.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.rvnotes,
                                new RecyclerTouchListener.ClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                    }

                                    @Override
                                    public void onLongClick(View view, int position) {
                                    }

                                    // Swipes toggle the app-wide IS_SHOWTIME flag and redraw. Left
                                    // turns it off and right turns it on, whatever row is swiped.
                                    @Override
                                    public void onSwipeLeft(View view, int position) {
                                        Log.e("Test", "LLLLLLLLLLLLLLLLLLLLLL");
                                        AppInitialization.IS_SHOWTIME = false;
                                        noteAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onSwipeRight(View view, int position) {
                                        Log.e("Test", "RRRRRRRRRRRRRRRRRRRRRRRR");
                                        AppInitialization.IS_SHOWTIME = true;
                                        noteAdapter.notifyDataSetChanged();
                                    }
                                }));

                        binding.sortIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The sort button flips the app-wide reversed flag and reverses
                                // the adapter's current list in place.
                                AppInitialization.IS_REVERSED = !AppInitialization.IS_REVERSED;
                                noteAdapter.reverseList();
                            }
                        });
                    } else {
                        noteAdapter.updateList((ArrayList) globalDetailsBean.getIncident().getNotes());
                    }
                    binding.notesLinear.setVisibility(View.VISIBLE);
                    // Refreshed notes arrive in server order, so when the reversed flag is set the
                    // new list is reversed again. That keeps the user's chosen order across polls.
                    if (AppInitialization.IS_REVERSED)
                        noteAdapter.reverseList();

                } else {
                    // With no notes the whole notes section disappears, but the existing adapter
                    // is kept for when notes return.
                    binding.notesLinear.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A new post-note adapter is set on each refresh. A null field list throws, and
                // the catch leaves the previous adapter in place.
                if (globalDetailsBean.getIncident().getPostNoteFields().size() > 0) {
                    binding.rvPost.setAdapter(new PostNoteFieldAdapter(mContext, globalDetailsBean.getIncident().getPostNoteFields(), true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Same handling for pre-note fields, shown in the list that initialize configured.
                if (globalDetailsBean.getIncident().getPreNoteFields().size() > 0) {
                    binding.rvPerpost.setAdapter(new PreNoteFieldAdapter(mContext, globalDetailsBean.getIncident().getPreNoteFields(), true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the sheet on first use. The isAdded check keeps repeated taps from showing it twice.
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
     * Token refresh needs no extra work on this screen beyond a log entry.
     */
    @Override
    public void onTokenRefreshed() {
        Utils.printLog(TAG, "Refreshed");
    }

    /**
     * Shows the overflow menu anchored on the end-menu icon. Most items replace this screen
     * through DashboardActivity.loadHomeFragment.
     */
    private void onClick(View view) {
        PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
        popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

        // Force the popup menu to show its item icons
        try {
            // PopupMenu keeps its icons hidden by default. Reflection reaches the private mPopup
            // helper and calls its setForceShowIcon. If either member is absent, the error is
            // logged and the menu shows without icons.
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // Tone alerts, incidents and messages replace this screen and hide the dashboard's
                // bottom bar. Scheduling replaces it but leaves the bar as is.
                case R.id.action_ToneAlert:
                    ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                    ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                    break;

                case R.id.action_Incident:
                    ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                    ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                    break;

                case R.id.action_Messages:
                    ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                    ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                    break;

                case R.id.action_Scheduling:
                    ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);

                    break;
                case R.id.action_respons:
                    // A single responders sheet is reused. The added check keeps a second tap
                    // from showing it twice. showRespondersBottomSheet applies the same rule.
                    if (respondersBottomSheet == null) {
                        respondersBottomSheet = RespondersFragment.newInstance();
                    }

                    if (!respondersBottomSheet.isAdded()) {
                        respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                    }
                    break;
            }
            // Returning true marks every item click as handled, including ids with no case.
            return true;
        });
        popup.show();
    }

    /**
     * Restyles the spinner's visible row (child 0) after each pick. It is wrapped in try because
     * that child can be absent or not a TextView.
     */
    private void setInitialTextview(AdapterView<?> parent) {
        try {
            TextView textView = (TextView) parent.getChildAt(0);
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.sf_medium));
            textView.setTextColor(getResources().getColor(R.color.Grey_800));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            textView.setGravity(Gravity.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts device, agency, location and incident ids, then renders the attendance section from
     * the complete packet. AppInitialization.currentAgency must be non-null here. Network failures
     * are silent, and server refusals show the server's message.
     */
    private void callGetAttendanceApi(boolean isProgressAllowed) {
        GetAttendanceRequest attendanceRequest = new GetAttendanceRequest();

        attendanceRequest.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        attendanceRequest.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        attendanceRequest.setLatitude(AppInitialization.latitude);
        attendanceRequest.setLongitude(AppInitialization.longitude);
        attendanceRequest.setIncidentId(bundleClickedData.getIncidentId());

        try {
            new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<AttendanceDetailsResponse>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass<AttendanceDetailsResponse> responseClass, int tag) {

                    if (responseClass.isSuccess()) {
                        // A response can arrive after the fragment has detached. Without a context
                        // the views and resources are not touched.
                        if (getContext() == null) {
                            return;
                        }

                        try {
                            attendanceDetailsResponse = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), AttendanceDetailsResponse.class);
                            updateAttendanceData(attendanceDetailsResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetUserAttendanceApi, new Gson().toJson(attendanceRequest), "Loading...", isProgressAllowed, AppUrls.REQUESTTAG_GetUserAttendanceApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves attendance with the typed note and the picked location and task. On success it reloads
     * attendance with a progress indicator, so the status text and buttons come from the server.
     */
    private void callAddAttendanceApi(boolean isProgressAllowed) {
        SaveAttendanceRequest attendanceRequest = new SaveAttendanceRequest();
        attendanceRequest.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        attendanceRequest.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        attendanceRequest.setLatitude(AppInitialization.latitude);
        attendanceRequest.setLongitude(AppInitialization.longitude);
        attendanceRequest.setNote(binding.editTextAttendanceNotes.getText().toString());
        attendanceRequest.setIncidentId(bundleClickedData.getIncidentId());
        // The location check runs after the other fields are set but before any request, so a
        // missing location only shows a toast.
        if (selectedAttendanceLocationId != null) {
            attendanceRequest.setAttendanceLocationId(selectedAttendanceLocationId);
        } else {
            Utils.showCenterToast(requireContext(), "Please select the location");
            return;
        }
        attendanceRequest.setAttendanceTaskId(selectedAttendanceTaskId);

        try {
            new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<AttendanceDetailsResponse>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass<AttendanceDetailsResponse> responseClass, int tag) {

                    if (responseClass.isSuccess()) {
                        if (getContext() == null) {
                            return;
                        }

                        try {
                            callGetAttendanceApi(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.SaveAttendanceApi, new Gson().toJson(attendanceRequest), "Loading...", isProgressAllowed, AppUrls.REQUESTTAG_SaveUserAttendanceApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same identity and note fields without location or task. A successful removal
     * reloads attendance so the remove button's visibility is updated.
     */
    private void callRemoveAttendanceApi(boolean isProgressAllowed) {
        SaveAttendanceRequest attendanceRequest = new SaveAttendanceRequest();
        attendanceRequest.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        attendanceRequest.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        attendanceRequest.setLatitude(AppInitialization.latitude);
        attendanceRequest.setLongitude(AppInitialization.longitude);
        attendanceRequest.setNote(binding.editTextAttendanceNotes.getText().toString());
        attendanceRequest.setIncidentId(bundleClickedData.getIncidentId());

        try {
            new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<AttendanceDetailsResponse>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass<AttendanceDetailsResponse> responseClass, int tag) {

                    if (responseClass.isSuccess()) {
                        if (getContext() == null) {
                            return;
                        }

                        try {
                            callGetAttendanceApi(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.RemoveAttendanceApi, new Gson().toJson(attendanceRequest), "Loading...", isProgressAllowed, AppUrls.REQUESTTAG_RemoveAttendanceApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches unit and incident times for the incident. It runs once from initialize and again on
     * each refresh tap, not on the 5-second poll.
     */
    private void callGetTimesApi(boolean isProgressAllowed) {
        GetTimesRequest getTimesRequest = new GetTimesRequest();
        getTimesRequest.setIncidentId(bundleClickedData.getIncidentId());
        getTimesRequest.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        getTimesRequest.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        getTimesRequest.setLatitude(AppInitialization.latitude);
        getTimesRequest.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<IncidentDetailsBean>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass responseClass, int tag) {

                    if (responseClass.isSuccess()) {
                        if (getContext() == null) {
                            return;
                        }

                        // The response is parsed from the complete packet into the shared field
                        // before drawing, because seIncidentTimesRecycler reads that field.
                        getTimesResponse = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), GetTimesResponse.class);

                        try {
                            setUnitTimesTable(getTimesResponse);
                            seIncidentTimesRecycler(getTimesResponse.getIncidentTimesList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetUnitTimesApi, new Gson().toJson(getTimesRequest), "Loading...", isProgressAllowed, AppUrls.REQUESTTAG_GetUnitTimesApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the chosen status with ETA 0. The agency id comes from AppInitialization.agencyId, not
     * from currentAgency. The helper is told about the choice with marker "2" before the request,
     * but local selection and saved state change only after success.
     */
    private void callUpdateStatusApi(int position) {
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();

        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        agencyRequestBean.setEtaSeconds(0);
        agencyRequestBean.setStatusChoiceId(statusList.get(position).getStatusChoiceId());
        agencyRequestBean.setIncidentId(bundleClickedData.getIncidentId());

        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "InciDetail", "2", statusList.get(position));

        try {
            new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass responseClass, int tag) {

                    if (responseClass.isSuccess()) {
                        updateStatus(position);
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_STATUS, new Gson().toJson(agencyRequestBean), "Loading...", true, AppUrls.REQUESTTAG_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Polled every 5 seconds while resumed. The in-flight flag drops overlapping calls. Success
     * replaces globalDetailsBean and redraws; a refusal or failure hides both time sections, and
     * only a refusal shows a toast.
     */
    private void callGetIncidentDetailsApi(boolean isProgressAllowed) {
        if (isDetailsApiHitting)
            return;
        isDetailsApiHitting = true;

        IncidentRequestBean incidentRequestBean = new IncidentRequestBean();
        incidentRequestBean.setIncidentId(bundleClickedData.getIncidentId());
        incidentRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        incidentRequestBean.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        incidentRequestBean.setLatitude(AppInitialization.latitude);
        incidentRequestBean.setLongitude(AppInitialization.longitude);
        // Carries the mutual flag read from the arguments.
        incidentRequestBean.setMutual(isMutual);

        try {
            new NetworkManager<>(IncidentDetailsBean.class, new NetworkManager.OnCallback<IncidentDetailsBean>() {
                @Override
                public void onSuccess(boolean isOnlineResponse, ResponseClass responseClass, int tag) {
                    // Cleared before any other check, so the next tick can send even when this
                    // response is discarded because the fragment detached.
                    isDetailsApiHitting = false;
                    if (responseClass.isSuccess()) {
                        if (getContext() == null) {
                            return;
                        }
                        globalDetailsBean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), IncidentDetailsBean.class);
                        updateData();
                    } else {
                        hideIncidentDetailsAndUnitTimes();
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String errorReportToServer, int tag) {
                    isDetailsApiHitting = false;
                    hideIncidentDetailsAndUnitTimes();
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.INCIDENT_DETAIL, new Gson().toJson(incidentRequestBean), "Loading...", isProgressAllowed, AppUrls.REQUESTTAG_INCIDENTDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
