/*
 * Drives the home screen for the selected agency. It draws the HomeBean cached per agency in
 * shared preferences first, then fetches fresh data from the home endpoint, saves it and redraws
 * from the saved copy. onCreateView wires the listeners, banners and agency header, and
 * getDataFromPreference fills each section list and the widget-ordered HomeSortOrderAdapter.
 * onResume starts callHomeApi, gated by Constants.needToHitApiTrue. Status taps, bulletin actions
 * and riding-board slot edits post to the server and then reload home data. The slot editor is a
 * bottom sheet in the layout whose selection lives in the mSelected fields and SecondTime until
 * hideRadioSheet clears them.
 */
package com.welnevan.mobile.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.AllScheduleActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentDetailsPhoneActivity;
import com.welnevan.mobile.activity.IncidentDetailsTabletActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.MessageDetailActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.activity.incidents.news.NewsDetailsActivity;
import com.welnevan.mobile.activity.incidents.news.NewsListActivity;
import com.welnevan.mobile.adapter.ApparatusAdapter;
import com.welnevan.mobile.adapter.BannersListAdapter;
import com.welnevan.mobile.adapter.BulletinBoardAdapter;
import com.welnevan.mobile.adapter.ChiefMessagingAdapter;
import com.welnevan.mobile.adapter.CompanyScheduleAdapter;
import com.welnevan.mobile.adapter.CurrentStatusAdapter;
import com.welnevan.mobile.adapter.HomeSortOrderAdapter;
import com.welnevan.mobile.adapter.IncidentsAdapter;
import com.welnevan.mobile.adapter.NewsListAdapter;
import com.welnevan.mobile.adapter.RidingBoardAdapter;
import com.welnevan.mobile.adapter.ToneAlertsAdapter;
import com.welnevan.mobile.adapter.TotalResponderAdapter;
import com.welnevan.mobile.adapter.UpcomingEventsAdapter;
import com.welnevan.mobile.adapter.UpcomingStatusAdapter;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.ApparatusStatus;
import com.welnevan.mobile.bean.BannersBean;
import com.welnevan.mobile.bean.BulletinsBean;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.CompanyassignmentItemData;
import com.welnevan.mobile.bean.CustomHomeListSave;
import com.welnevan.mobile.bean.CustomNewsBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.MediaBean;
import com.welnevan.mobile.bean.NewsBean;
import com.welnevan.mobile.bean.NotifyBean;
import com.welnevan.mobile.bean.ResponderTotalsBean;
import com.welnevan.mobile.bean.RespondersBean;
import com.welnevan.mobile.bean.RidingBoardGroup;
import com.welnevan.mobile.bean.RidingBoardItemData;
import com.welnevan.mobile.bean.RidingPerson;
import com.welnevan.mobile.bean.RidingSlot;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UpcomingEventBean;
import com.welnevan.mobile.bean.UpcomingStatusChanges;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.WidgetLayout;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.customincident.CustomNotesBean;
import com.welnevan.mobile.databinding.FragmentHomeBinding;
import com.welnevan.mobile.interfaces.BulletinBoardListener;
import com.welnevan.mobile.interfaces.ChiefAttendanceListener;
import com.welnevan.mobile.interfaces.ChiefResponderAdapterListener;
import com.welnevan.mobile.interfaces.IncidentClicks;
import com.welnevan.mobile.interfaces.MessageClicks;
import com.welnevan.mobile.interfaces.NewsClick;
import com.welnevan.mobile.interfaces.RidingBoardListener;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.interfaces.ViewApparautusListener;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.PlayMediaFile;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own listener for every adapter and sheet callback it implements. Adapters
 * built in getDataFromPreference and callHomeApi receive this instance and call back into the
 * handler methods near the end of the class.
 */
public class HomeFragment extends Fragment implements StatusClick, View.OnClickListener, IncidentClicks, MessageClicks, NewsClick, RidingBoardListener, NetworkManager.OnTokenRefreshListener, ChiefResponderAdapterListener, BulletinBoardListener, ChiefAttendanceListener, ViewApparautusListener {

    public static final String TAG = "HomeFragments";
    private FragmentHomeBinding binding;
    private View view;
    private Context mContext;
    /**
     * Agency whose data the screen shows. getSelectedAgency fills it and copies its id to
     * AppInitialization.agencyId, which keys the cached home data and every request sent from this
     * class.
     */
    private AgencyListBean selectedAgencyBean;
    /**
     * Expiry picked for the riding-board slot, sent as expireTimestampUtc. onClickSlot resets it
     * to 0, and the person spinner overwrites the expiry label only while it is still 0.
     */
    private long SecondTime;
    /**
     * Status shown in tvCurrentStatus. getSelectedStatus resolves it, and updateStatus replaces it
     * after the server accepts a new choice.
     */
    private StatusChoicesBean currentStatus;
    /**
     * Status choices from the cached home data. Positions passed to onClickStatus index this list,
     * so it must be the list the status adapters were built with.
     */
    private ArrayList<StatusChoicesBean> statusList = new ArrayList<>();
    private RidingBoardAdapter mRidingBoardAdapter;
    /**
     * Riding boards that have a usable name, in spinner order. The spinner listener looks up a
     * board's groups here by position.
     */
    private ArrayList<RidingBoardItemData> ridingBoardList;
    /**
     * Controls the slot sheet in the layout. The callback set in initialize keeps the sheet from
     * being dragged away, so it closes only through hideRadioSheet.
     */
    BottomSheetBehavior sheetBehavior;
    /**
     * News from the cached home data. onClickNews and the news menu both read it, so each render
     * replaces it rather than adding to it.
     */
    private ArrayList<NewsBean> newsList = new ArrayList<>();
    private final ArrayList<MediaBean> mediaImage = new ArrayList<>();
    /**
     * Bottom sheets kept in fields so each show method reuses a single instance for the life of
     * the fragment.
     */
    private RespondersFragment respondersBottomSheet;
    private SendMessageFragment sendMessageBottomSheet;
    private ViewEditScheduleFragment changeStatusBottomSheet;
    private ScheduleClockInFragment scheduleClockInBottomSheet;
    private UnscheduleClockInFragment unscheduleClockInBottomSheet;
    private ClockOutFragment clockOutBottomSheet;
    private ClockedInPersonnelFragment PersonnelBottomSheet;
    /**
     * People offered for the open slot. getBoardPersonInfo replaces the list, and showRadioSheet
     * may insert a placeholder at index 0, so spinner positions index it directly.
     */
    private ArrayList<RidingPerson> mPersonList = new ArrayList<>();
    /**
     * Order of the home widgets for HomeSortOrderAdapter. When the server sends none, a default of
     * twelve entries is built.
     */
    private ArrayList<WidgetLayout> mWidgetLayoutList = new ArrayList<>();
    private RidingBoardFragment ridingBoardBottomSheet;
    private ApparatusBottomSheetFragments apparatusBottomSheetFragments;

    /**
     * Single instance that the news loop in getDataFromPreference refills for each news item.
     */
    private final CustomNewsBean customNewsBean = new CustomNewsBean();
    /**
     * Clocked-in count from the last home response, kept as text.
     */
    private String clockedInPersonnel = "";
    /**
     * Static, so the chosen board's display name survives recreation of the fragment. The next
     * render reselects the board by matching its capitalized name.
     */
    public static String selectedRidingBoard = "";

    /**
     * Slot sheet selection: mSelectedBoard is the slot name used as the title, and the slot and
     * person ids go into the requests. onClickSlot sets all three and hideRadioSheet clears them.
     */
    private String mSelectedBoard = "";
    private String mSelectedSlotID = "";
    private String mSelectedPersonID = "";
    /**
     * True when the slot already had a person when it was opened. It switches the sheet between
     * Save and Update modes.
     */
    private boolean isPersonAsigned = false;

    /**
     * True unless the last scroll moved up with the first widget visible. The swipe-refresh
     * listener calls the API only while this is false.
     */
    private boolean recyclerViewScrolling = true;
    /**
     * Shared manager for rvSortOrderSection, created in onCreateView and reused by both renders. A
     * LayoutManager can belong to only one RecyclerView, so it must not be set on another list.
     */
    LinearLayoutManager layoutManager;

    /**
     * Display size in pixels, read once in onCreateView.
     */
    int height,width;

    /**
     * Keeps the host context for toasts, dialogs and requests. It is set before onCreateView,
     * which relies on it.
     */
    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    /**
     * Inflates the data-bound layout and sets up the screen in a fixed order. initialize needs the
     * view and sheetBehavior, and getDataFromPreference then draws the cached data into the
     * adapters initialize created. The banners and agency header come after that. No request
     * starts here; setting Constants.needToHitApiTrue makes the following onResume fetch fresh
     * data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        view = binding.getRoot();
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Lets the next onResume call callHomeApi.
        Constants.needToHitApiTrue = true;
        // The sheet view comes from the layout; initialize attaches its callback.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Registers this fragment as the token-refresh listener, which leads to onTokenRefreshed.
        NetworkManager.setUpListener(this);
        layoutManager = new LinearLayoutManager(view.getContext());
       // Pull-to-refresh starts disabled. The scroll listener on rvSortOrderSection enables it
       // only at the top of the list while moving up.
       binding.swiperefresh.setEnabled(false);
        initialize();
        // Runs before getSelectedAgency, so the cache lookup uses whatever
        // AppInitialization.agencyId holds at this point.
        getDataFromPreference();
        checkPermissionsCanDrawOverApp();
        // Both header actions expect the host to be DashboardActivity; the cast throws
        // ClassCastException otherwise.
        binding.ivMain.setOnClickListener(view -> ((DashboardActivity) requireContext()).openDrawer());
        binding.llTopBar.setOnClickListener(view -> ((DashboardActivity) requireContext()).showAgencyBottomSheet(0));
        getSelectedAgency();
        // Opens the system location settings and hides the banner at once. onGPS shows it again on
        // a later check if location is still off.
        binding.GpsSettingLinear.setOnClickListener(view -> {
            Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(i);
            binding.GpsSettingLinear.setVisibility(View.GONE);
        });

        Constants.notificationManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 23 and up, overlay permission can only be granted through the system screen. The
        // package URI opens this app's entry, and the result returns to onActivityResult with the
        // request code passed here.
        binding.AppOverLinear.setOnClickListener(view ->  {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(mContext)) {
                    binding.AppOverLinear.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "Please Enable Display Over App Permission", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                    startActivityForResult(intent, Constants.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                    Constants.dialogDisplayOverFlag = true;
                    binding.AppOverLinear.setVisibility(View.GONE);
                }
            }
        });

        // Refreshes only when the last scroll ended at the top while moving up. The spinner is
        // stopped in callHomeApi's success and failure callbacks.
        binding.swiperefresh.setOnRefreshListener(() -> {
            Utils.printLog("swiperefresh", "onRefresh called from SwipeRefreshLayout");
            if (!recyclerViewScrolling){
                callHomeApi();
            }
        } );

         // getDefaultDisplay().getMetrics gives the display size in pixels, which is stored in
         // height and width.
         DisplayMetrics displayMetrics = new DisplayMetrics();
         requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

         height = displayMetrics.heightPixels;

         width = displayMetrics.widthPixels;

        // Reads the nested bundle under the key "notyfy" when the fragment was created with
        // arguments, and fetches each value by key.
        Bundle intentBundle = null;
        if (getArguments() != null)
            intentBundle = getArguments().getBundle("notyfy");
        if (intentBundle != null)
            for (String key : intentBundle.keySet()) {
                Object value = intentBundle.get(key);
            }

        return view;
    }


    /**
     * Decides the GPS banner. It is shown when both the GPS and network providers are off, or when
     * fine location permission is not granted, and hidden otherwise. The GPS result is also
     * published in Constants.gps_enabled.
     */
    private void onGPS() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE );
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // isProviderEnabled can throw. A failure leaves the local flag false, and for GPS it skips
        // the assignment, so Constants.gps_enabled keeps its previous value.
        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Constants.gps_enabled = gps_enabled;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // Reads the shared flag, so a GPS check that threw falls back to the last value stored
        // there.
        if(!Constants.gps_enabled && !network_enabled) {
            binding.GpsSettingLinear.setVisibility(View.VISIBLE);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            binding.GpsSettingLinear.setVisibility(View.VISIBLE);
        } else {
            binding.GpsSettingLinear.setVisibility(View.GONE);
        }
    }


    /**
     * Leaves at most one banner visible. Without overlay permission, the overlay banner shows and
     * the GPS banner hides; otherwise the overlay banner hides and onGPS decides the GPS banner.
     * Below API 23 overlays need no runtime grant, so that branch goes straight to the GPS check.
     * Constants.dialogDisplayOverFlag records whether the overlay prompt is pending.
     */
    public void checkPermissionsCanDrawOverApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                binding.GpsSettingLinear.setVisibility(View.GONE);
                binding.AppOverLinear.setVisibility(View.VISIBLE);
                Constants.dialogDisplayOverFlag = true;
            } else{
                binding.AppOverLinear.setVisibility(View.GONE);
                Constants.dialogDisplayOverFlag = false;
                // The banner is shown first, and onGPS hides it right away when location is
                // usable.
                binding.GpsSettingLinear.setVisibility(View.VISIBLE);
                onGPS();
            }
        } else {
            binding.AppOverLinear.setVisibility(View.GONE);
            Constants.dialogDisplayOverFlag = false;
            binding.GpsSettingLinear.setVisibility(View.VISIBLE);
            onGPS();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Picks the agency in this order: the one Utils.getSelectedAgency returns, else the first
     * saved agency flagged selected, else a fallback by position. An agency id pending from a push
     * message then overrides the choice. The result sets the toolbar title and logo and publishes
     * agencyId and currentAgency in AppInitialization.
     */
    private void getSelectedAgency() {
        ArrayList<AgencyListBean> agencyList = Utils.getAgencyList(SharedPref.getStringValue(requireContext(), "saved_agency_list"));
        if (Utils.getSelectedAgency(requireContext()) != null) {
            selectedAgencyBean = Utils.getSelectedAgency(requireContext());
        }

        try {
            if (selectedAgencyBean == null) {
                for (AgencyListBean agency : agencyList) {
                    if (agency.isSelected()) {
                        selectedAgencyBean = agency;
                        break;
                    }
                }

                // Fallback when no entry is flagged: two or more agencies take index 1, a single
                // agency takes index 0. An empty list leaves the bean null, and the header update
                // below is skipped.
                if (selectedAgencyBean == null && !agencyList.isEmpty()) {
                    if (agencyList.size() > 1) {

                        selectedAgencyBean = agencyList.get(1);
                    } else
                        selectedAgencyBean = agencyList.get(0);
                }
            }

            // A notification can name a different agency than the current one. The matching saved
            // agency is stored as "selected_agency", and getSelectedAgency runs again to redraw
            // the header. The pending id is then cleared so the switch happens only once.
            if (MyFirebaseMessagingService.Aggency!=null && (!MyFirebaseMessagingService.Aggency.isEmpty() && !MyFirebaseMessagingService.Aggency.equals(selectedAgencyBean.getAgencyId()))){
                for (int i=0;i<agencyList.size();i++){
                    if (agencyList.get(i).getAgencyId().equals(MyFirebaseMessagingService.Aggency)){
                        selectedAgencyBean = agencyList.get(i);
                        Log.e(TAG, "getSelectedAgency SelectedAgency: Id " + selectedAgencyBean.getAgencyId() + " Name: " + selectedAgencyBean.getName());
                        SharedPref.saveStringValue(mContext, "selected_agency", new Gson().toJson(selectedAgencyBean));
                        getSelectedAgency();
                    }
                }
                MyFirebaseMessagingService.Aggency = "";
            }


        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (selectedAgencyBean != null) {
            if (Utils.isValidString(selectedAgencyBean.getName())) {
                binding.activityTitle.setText(selectedAgencyBean.getName());
                binding.activityAgency.setVisibility(View.VISIBLE);
            } else
                binding.activityAgency.setVisibility(View.GONE);

            if (Utils.isValidString(selectedAgencyBean.getLogoURL())) {
                binding.toolbarAgencyImage.setVisibility(View.VISIBLE);
                // Glide shows profile_thumb while loading, on error and when the URL is null.
                // IMMEDIATE priority puts this load ahead of other queued Glide requests.
                Glide.with(this)
                        .load(selectedAgencyBean.getLogoURL())
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb)
                        .into(binding.toolbarAgencyImage);
            } else
                binding.toolbarAgencyImage.setVisibility(View.GONE);

            Log.e(TAG, "SelectedAgency: Id " + selectedAgencyBean.getAgencyId() + " Name: " + selectedAgencyBean.getName());
            // Every request built in this class reads the agency id from here.
            AppInitialization.agencyId = selectedAgencyBean.getAgencyId();
            AppInitialization.currentAgency = selectedAgencyBean;
        }
    }

    /**
     * Draws the home screen from the HomeBean cached under "custom_home_data" for the current
     * agency. When no entry matches, only the progress dialog is shown and dismissed. Each section
     * gets an adapter only when its bean field is non-null, then shows either its list or its
     * empty-state text. Several lists are also saved under their own preference keys, and the
     * widget adapter at the end receives the whole bean.
     */
    private void getDataFromPreference() {
        Utils.progressDialog(mContext, "");
        ArrayList<CustomHomeListSave> homeListSave = Utils.getSavedHomeDat(SharedPref.getStringValue(requireContext(), "custom_home_data"));
        HomeBean homeBean = null;

        // The cache is a list of entries, one per agency; the first whose agencyId equals
        // AppInitialization.agencyId is used.
        if (homeListSave != null && !homeListSave.isEmpty()) {
            for (int i = 0; i < homeListSave.size(); i++) {
                if (homeListSave.get(i).getAgencyId().equals(AppInitialization.agencyId)) {
                    homeBean = homeListSave.get(i).getHomeBean();
                    break;
                }
            }
        }
        if(homeBean != null) {
            // Starts as an empty list, so the visibility check below treats a null field as empty.
            ArrayList<ApparatusStatus> apparatusStatusList = new ArrayList<>();
            if(homeBean.getApparatusStatus() != null)
                apparatusStatusList = homeBean.getApparatusStatus();

            ArrayList<CompanyassignmentItemData> currentScheduleList = new ArrayList<>();
            if(homeBean.getCurrentSchedule() != null) {
                currentScheduleList = homeBean.getCurrentSchedule();
                CompanyScheduleAdapter adapter = new CompanyScheduleAdapter(mContext, currentScheduleList);
                binding.rvSchedule.setAdapter(adapter);
            }

            // The apparatus list is saved here, but its adapter is attached further down from the
            // same bean field.
            if(apparatusStatusList != null && !apparatusStatusList.isEmpty()){
                binding.rvViewAppatatus.setVisibility(View.VISIBLE);
                SharedPref.saveStringValue(requireContext(), "apparatus_list", new Gson().toJson(apparatusStatusList));
                binding.tvViewAppatus.setVisibility(View.GONE);
            }else {
                binding.rvViewAppatatus.setVisibility(View.GONE);
                binding.tvViewAppatus.setVisibility(View.VISIBLE);
            }

            if(currentScheduleList != null && !currentScheduleList.isEmpty()) {
                binding.rvSchedule.setVisibility(View.VISIBLE);
                binding.tvNoSchedule.setVisibility(View.GONE);
            } else {
                binding.rvSchedule.setVisibility(View.GONE);
                binding.tvNoSchedule.setVisibility(View.VISIBLE);
            }

            // Each section below follows the same pattern. It defaults to an empty list, takes the
            // bean's list and attaches an adapter when the field exists, then shows either the
            // list or its "no data" text.
            ArrayList<BulletinsBean> bulletinsList = new ArrayList<>();
            if(homeBean.getBulletins() != null) {
                bulletinsList = homeBean.getBulletins();
                binding.rvBulletin.setLayoutManager(new LinearLayoutManager(view.getContext()));
                BulletinBoardAdapter bulletinBoardAdapter = new BulletinBoardAdapter(view.getContext(), bulletinsList,true);
                binding.rvBulletin.setAdapter(bulletinBoardAdapter);
            }

            if (homeBean.getApparatusStatus() != null) {
                ArrayList<ApparatusStatus> apparatusStatuses = homeBean.getApparatusStatus();
                binding.rvViewAppatatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
                ApparatusAdapter apparatusAdapter = new ApparatusAdapter(view.getContext(), apparatusStatuses);
                binding.rvViewAppatatus.setAdapter(apparatusAdapter);
            }

            if(bulletinsList != null && !bulletinsList.isEmpty()){
                binding.rvBulletin.setVisibility(View.VISIBLE);
                binding.tvNoBulletin.setVisibility(View.GONE);
            }else {
                binding.rvBulletin.setVisibility(View.GONE);
                binding.tvNoBulletin.setVisibility(View.VISIBLE);
            }

            ArrayList<UpcomingStatusChanges> upcomingStatusChangesList = new ArrayList<>();
            if(homeBean.getUpcomingStatusChanges() != null) {
                upcomingStatusChangesList = homeBean.getUpcomingStatusChanges();
                binding.rvUpcomingStatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
                UpcomingStatusAdapter upcomingStatusAdapter = new UpcomingStatusAdapter(view.getContext(), upcomingStatusChangesList);
                binding.rvUpcomingStatus.setAdapter(upcomingStatusAdapter);
            }

            if(upcomingStatusChangesList != null && !upcomingStatusChangesList.isEmpty()){
                binding.rvUpcomingStatus.setVisibility(View.VISIBLE);
                binding.tvNoUpcomingStatus.setVisibility(View.GONE);
            }else {
                binding.rvUpcomingStatus.setVisibility(View.GONE);
                binding.tvNoUpcomingStatus.setVisibility(View.VISIBLE);
            }

            ArrayList<IncidentsBean> incidentsList = new ArrayList<>();
            if(homeBean.getIncidents() != null) {
                incidentsList = homeBean.getIncidents();
                SharedPref.saveStringValue(requireContext(), "incident_list", new Gson().toJson(incidentsList));
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                binding.rvIncidents.setLayoutManager(layoutManager);
                // IncidentsAdapter receives this fragment as its IncidentClicks, so taps land in
                // onClickIncident. It is also given the "HOME" tag.
                IncidentsAdapter incidentsAdapter = new IncidentsAdapter(view.getContext(), incidentsList, true, this,"HOME");
                binding.rvIncidents.setAdapter(incidentsAdapter);
            }

            if(incidentsList != null && !incidentsList.isEmpty()){
                binding.rvIncidents.setVisibility(View.VISIBLE);
                binding.tvNoIncident.setVisibility(View.GONE);
            }else {
                binding.rvIncidents.setVisibility(View.GONE);
                binding.tvNoIncident.setVisibility(View.VISIBLE);
            }

            ArrayList<ChiefMessagesBean> chiefMessagesList = new ArrayList<>();
            if(homeBean.getChiefMessages() != null) {
                chiefMessagesList = homeBean.getChiefMessages();
                SharedPref.saveStringValue(requireContext(), "message_list", new Gson().toJson(chiefMessagesList));
                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                binding.rvChiefMessaging.setLayoutManager(layoutManager);
                // Message taps and the view-all and send actions reach this fragment through the
                // adapter.
                ChiefMessagingAdapter chiefMessagingAdapter = new ChiefMessagingAdapter(view.getContext(), chiefMessagesList, true, this);
                binding.rvChiefMessaging.setAdapter(chiefMessagingAdapter);
            }

            // No null check is needed: chiefMessagesList starts empty and is only replaced by a
            // non-null bean value.
            if(!chiefMessagesList.isEmpty()){
                binding.rvChiefMessaging.setVisibility(View.VISIBLE);
                binding.tvNoMessage.setVisibility(View.GONE);
            }else {
                binding.rvChiefMessaging.setVisibility(View.GONE);
                binding.tvNoMessage.setVisibility(View.VISIBLE);
            }

            // Reset first, so a bean without news leaves newsList empty and onClickNews sees no
            // old items.
            newsList = new ArrayList<>();
            if(homeBean.getNews() != null) {
                newsList = homeBean.getNews();
                ArrayList<CustomNewsBean> customNewsBeans = new ArrayList<>();

                // Copies each news item's fields into the shared customNewsBean. After the loop it
                // holds the last item's values, and that one instance is added to customNewsBeans.
                for (int i = 0; i < newsList.size(); i++) {
                    customNewsBean.setNewsId(newsList.get(i).getNewsId());
                    customNewsBean.setAgencyId(newsList.get(i).getAgencyId());
                    customNewsBean.setBody(newsList.get(i).getBody());
                    customNewsBean.setMedia(newsList.get(i).getMedia());
                    customNewsBean.setTitle(newsList.get(i).getTitle());
                    customNewsBean.setPostTimestampUtc(newsList.get(i).getPostTimestampUtc());
                    try {
                        mediaImage.add(newsList.get(i).getMedia().get(i));
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                customNewsBeans.add(customNewsBean);

                LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
                binding.rvNews.setLayoutManager(layoutManager);
                NewsListAdapter adapter = new NewsListAdapter(view.getContext(), newsList, true, this);
                binding.rvNews.setAdapter(adapter);
            }
            if(newsList != null && !newsList.isEmpty()){
                binding.rvNews.setVisibility(View.VISIBLE);
                binding.tvNoNews.setVisibility(View.GONE);
            }else {
                binding.rvNews.setVisibility(View.GONE);
                binding.tvNoNews.setVisibility(View.VISIBLE);
            }

            // Radio feeds go to AppInitialization.mAppRadioChannel. An empty feed list stores a
            // new empty list rather than the bean's.
            if(homeBean.getRadioFeeds() != null) {
                AppInitialization.mAppRadioChannel = new ArrayList<>();
                if(homeBean.getRadioFeeds() != null && !homeBean.getRadioFeeds().isEmpty())
                    AppInitialization.mAppRadioChannel = homeBean.getRadioFeeds();
            }

            // The responder list is written either way, as an empty JSON array when the bean has
            // none, so the saved value never keeps a previous agency's responders.
            if(homeBean.getResponders() != null) {
                ArrayList<RespondersBean> respondersList = homeBean.getResponders();
                SharedPref.saveStringValue(requireContext(), "responder_list", new Gson().toJson(respondersList));
            }else {
                ArrayList<RespondersBean> respondersList = new ArrayList<>();
                SharedPref.saveStringValue(requireContext(), "responder_list", new Gson().toJson(respondersList));
            }

            ArrayList<ResponderTotalsBean> totalrespondersList = new ArrayList<>();
            if(homeBean.getResponderTotals() != null) {
                totalrespondersList = homeBean.getResponderTotals();
                binding.rvTotalResponder.setLayoutManager(new LinearLayoutManager(view.getContext()));
                TotalResponderAdapter responderAdapter = new TotalResponderAdapter(view.getContext(), totalrespondersList, true);
                binding.rvTotalResponder.setAdapter(responderAdapter);
            }

            if(totalrespondersList != null && !totalrespondersList.isEmpty()){
                binding.rvTotalResponder.setVisibility(View.VISIBLE);
                binding.tvNoTotalResponder.setVisibility(View.GONE);
            }else {
                binding.rvTotalResponder.setVisibility(View.GONE);
                binding.tvNoTotalResponder.setVisibility(View.VISIBLE);
            }

            // statusList is replaced before the status adapter is built, so positions from
            // onClickStatus index the same list this adapter shows.
            statusList = new ArrayList<>();
            if(homeBean.getResponderInfo() != null && homeBean.getResponderInfo().getStatusChoices() != null) {
                statusList = homeBean.getResponderInfo().getStatusChoices();
                SharedPref.saveStringValue(requireContext(), "status_choice_list", new Gson().toJson(statusList));
                // A horizontal row of status choices; a tap calls onClickStatus with the adapter
                // position.
                LinearLayoutManager layoutManagerHorizontal = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
                binding.rvCurrentStatus.setLayoutManager(layoutManagerHorizontal);
                CurrentStatusAdapter statusAdapter = new CurrentStatusAdapter(view.getContext(), statusList, true, this);
                binding.rvCurrentStatus.setAdapter(statusAdapter);
            }

            if(statusList != null && !statusList.isEmpty()){
                binding.llStatus.setVisibility(View.VISIBLE);
                binding.tvNoStatus.setVisibility(View.GONE);
            }else {
                binding.llStatus.setVisibility(View.GONE);
                binding.tvNoStatus.setVisibility(View.VISIBLE);
            }

            // The server's current status and responder count are saved. getSelectedStatus then
            // resolves the status to display, starting from Utils.getUtilSelectedStatus.
            if(homeBean.getResponderInfo() != null && homeBean.getResponderInfo().getCurrentStatus() != null) {
                currentStatus = homeBean.getResponderInfo().getCurrentStatus();

                SharedPref.saveStringValue(requireContext(), "current_saved_status",new Gson().toJson(currentStatus));
                SharedPref.saveValueInt(requireContext(), "total_responder",homeBean.getResponderInfo().getNumCurrentResponders());
                getSelectedStatus();
            }

            ArrayList<ToneAlertsBean> alertsList = new ArrayList<>();
            if(homeBean.getToneAlerts() != null) {
                alertsList = homeBean.getToneAlerts();
                SharedPref.saveStringValue(requireContext(), "tone_list", new Gson().toJson(alertsList));
                binding.rvChiefToneAlert.setLayoutManager(new LinearLayoutManager(view.getContext()));
                ToneAlertsAdapter alertsAdapter = new ToneAlertsAdapter(view.getContext(), alertsList,  true);
                binding.rvChiefToneAlert.setAdapter(alertsAdapter);
            }

            // A layout order from the server replaces the widget order and is saved. Without one,
            // the existing mWidgetLayoutList is kept.
            if(homeBean.getLayoutOrder() != null) {
                mWidgetLayoutList = homeBean.getLayoutOrder();
                SharedPref.saveStringValue(requireContext(), "widget_layout_list", new Gson().toJson(mWidgetLayoutList));
            }

            if(alertsList != null && !alertsList.isEmpty()){
                binding.rvChiefToneAlert.setVisibility(View.VISIBLE);
                binding.tvNoToneAlert.setVisibility(View.GONE);
            }else {
                binding.rvChiefToneAlert.setVisibility(View.GONE);
                binding.tvNoToneAlert.setVisibility(View.VISIBLE);
            }

            ArrayList<UpcomingEventBean> upcomingList = new ArrayList<>();
            if(homeBean.getUpcomingEvents() != null) {
                upcomingList = homeBean.getUpcomingEvents();
                binding.rvUpcomingEvents.setLayoutManager(new LinearLayoutManager(view.getContext()));
                UpcomingEventsAdapter upcomingEventsAdapter = new UpcomingEventsAdapter(view.getContext(), upcomingList, true);
                binding.rvUpcomingEvents.setAdapter(upcomingEventsAdapter);
            }

            if(upcomingList != null && !upcomingList.isEmpty()){
                binding.rvUpcomingEvents.setVisibility(View.VISIBLE);
                binding.tvNoUpcomingEvent.setVisibility(View.GONE);
            }else {
                binding.rvUpcomingEvents.setVisibility(View.GONE);
                binding.tvNoUpcomingEvent.setVisibility(View.VISIBLE);
            }

            ridingBoardList = new ArrayList<>();
            if(homeBean.getRidingBoards() != null) {
                // Copied, so removing unnamed boards below leaves the bean's own list unchanged.
                ridingBoardList = new ArrayList<>(homeBean.getRidingBoards());

                // A board without a name is left out of the spinner and of ridingBoardList, so
                // the spinner positions stay the list's indexes.
                ArrayList<String> boardList = new ArrayList<>();
                for (int i = 0; i < ridingBoardList.size(); i++) {
                    if(Utils.isValidString(ridingBoardList.get(i).getName()))
                        boardList.add(Utils.capitizeString(ridingBoardList.get(i).getName()));
                    else
                        ridingBoardList.remove(i--);
                }
                ArrayAdapter<String> spinnerRidingArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, boardList);
                spinnerRidingArrayAdapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
                binding.spRidingBoard.setAdapter(spinnerRidingArrayAdapter);
                // selectedRidingBoard starts as an empty string, not null, so this branch normally
                // runs. It reselects the board whose capitalized name matches and passes that
                // board's groups to mRidingBoardAdapter; with no match, both steps are skipped.
                if(selectedRidingBoard != null) {
                    for (int i = 0; i < ridingBoardList.size(); i++) {
                        if(selectedRidingBoard.equals(Utils.capitizeString(ridingBoardList.get(i).getName()))) {
                            binding.spRidingBoard.setSelection(i);
                            ArrayList<RidingBoardGroup> data = ridingBoardList.get(i).getGroups();
                            mRidingBoardAdapter.updateList(data);
                        }
                    }
                }else
                    binding.spRidingBoard.setSelection(0);
            }

            // Attached after the first selection. Each pick records the display name in
            // selectedRidingBoard and shows that board's groups. The position indexes
            // ridingBoardList, which lines up with the spinner because unnamed boards were dropped
            // from both.
            binding.spRidingBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedRidingBoard = binding.spRidingBoard.getSelectedItem().toString();
                    ArrayList<RidingBoardGroup> data = ridingBoardList.get(position).getGroups();
                    mRidingBoardAdapter.updateList(data);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            if(ridingBoardList != null && !ridingBoardList.isEmpty()){
                binding.llRidingBoard.setVisibility(View.VISIBLE);
                binding.tvNoRidingBoard.setVisibility(View.GONE);
            }else {
                binding.llRidingBoard.setVisibility(View.GONE);
                binding.tvNoRidingBoard.setVisibility(View.VISIBLE);
            }


            // The sections on the home screen are laid out inside this list through
            // HomeSortOrderAdapter.
            binding.rvSortOrderSection.setVisibility(View.VISIBLE);
            binding.rvSortOrderSection.setLayoutManager(layoutManager);

            // Without a server order, twelve default widgets are built with order and id both
            // running from 1 to 12. For example, the third entry has order 3 and widget id 3.
            if(mWidgetLayoutList.isEmpty()) {
                for (int i = 1; i < 13; i++) {
                    WidgetLayout widgetLayout = new WidgetLayout();
                    widgetLayout.setOrder(i);
                    widgetLayout.setWidgetId(i);
                    mWidgetLayoutList.add(widgetLayout);
                }
            }
            // The adapter receives the status choices, the whole bean, and this fragment once for
            // each listener parameter, so clicks in every section reach the handlers in this
            // class.
            HomeSortOrderAdapter homeSortOrderAdapter = new HomeSortOrderAdapter(mContext, mWidgetLayoutList,statusList,homeBean, this,this,this,this,this,this,this,this,this);
            binding.rvSortOrderSection.setAdapter(homeSortOrderAdapter);


            // Each render sets a new listener. setOnScrollListener replaces the previous one, so
            // only one stays active.
            binding.rvSortOrderSection.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("newstate",""+newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // For example, dy = -12 with widget 0 first enables refresh. dy = 5, or any
                    // scroll while position 2 is first, disables it.
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();

                    Log.e("dxdy",""+dx+"//"+dy+"//"+firstVisibleItemIndex);

                    // Pull-to-refresh is only allowed while scrolling up at the top of the list
                    if(dy < 0 && firstVisibleItemIndex == 0) {
                        recyclerViewScrolling = false;
                        binding.swiperefresh.setEnabled(true);
                    }
                    else {
                        recyclerViewScrolling = true;
                        binding.swiperefresh.setEnabled(false);
                    }
                }
            });

        }

        Utils.dismissProgressDialog();
    }

    /**
     * Stops playback started through the PlayMediaFile singleton when the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayMediaFile.getInstance().stopMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the click ids registered in initialize. Screen targets go to
     * DashboardActivity.loadHomeFragment, and sheets open through the show methods; any other id
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txtIncidentsMore:
                ((DashboardActivity)requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                break;
            case R.id.txtToneAlertMore:
                ((DashboardActivity)requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                break;
            case R.id.txtViewResponders:
            case R.id.txtViewResponders2:
                showRespondersBottomSheet();
                break;
            case R.id.imvAddRidingBoard:
                showRidingBoardBottomSheet();
                break;
            case R.id.imvAddBulletin:
                showBulletinBottomSheet();
                break;
            case R.id.imvNewsMenu:

                // The list is stored as a Serializable. ArrayList is Serializable, and each
                // NewsBean must be too when the bundle is written out.
                Bundle bundle = new Bundle();
                bundle.putSerializable("news_data", newsList);

                Fragment newsFragment = new NewsListActivity();
                newsFragment.setArguments(bundle);
                ((DashboardActivity)requireContext()).loadHomeFragment(newsFragment, true, false);
                break;
            case R.id.btnSendMessage:
                showSendMessageBottomSheet();
                break;
            case R.id.btnViewAllMessages:
                ((DashboardActivity)requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                break;
            case R.id.txtUnscheduleClockIn:
                showunscheduleClockInBottomSheet();
                break;
            case R.id.txtMyAvailability:
                showMyAvailabilityFragment();
                break;
            case R.id.txtScheduleClockIn:
                showScheduleClockInBottomSheet();
                break;
            case R.id.txtClockOut:
                showClockOutBottomSheet();
                break;
            case R.id.txtNumClockedInPersonnel:
                showPersonnelBottomSheet();
                break;
            case R.id.btnViewEditStatus:
                showChangeStatusBottomSheet();
                break;
            case R.id.tv_full_schedule:
                ((DashboardActivity)requireContext()).loadHomeFragment(new AllScheduleActivity(), true, false);
                break;
            case R.id.btnViewAddStatus:
                showAddStatusFragment();
                break;
            // Last case; falling into default has no effect.
            case R.id.tvViewAppatatus:
                showApparatusBottomSheet();
            default:
        }
    }

    /**
     * Status taps arrive here with a position into statusList. The choice is posted first, and the
     * local selection changes only once the server accepts it.
     */
    @Override
    public void onClickStatus(int position) {
        callUpdateStatusApi(position);
    }

    /**
     * Unlike the cached sheets below, a new ScheduleStatusFragment is made on every call, so each
     * call shows a fresh sheet.
     */
    private void showAddStatusFragment() {
        ScheduleStatusFragment addScheduleBottomSheet  = ScheduleStatusFragment.newInstance("");
        if (!addScheduleBottomSheet.isVisible())
            addScheduleBottomSheet.show(requireActivity().getSupportFragmentManager(), "ScheduleBottomDialog");
    }

    /**
     * Wires views that do not depend on home data. This covers the slot sheet behaviour and
     * buttons, layout managers and animators, the riding-board adapter that later renders fill
     * through updateList, and the click listeners routed to onClick. It must run before
     * getDataFromPreference, which calls mRidingBoardAdapter.updateList.
     */
    private void initialize() {
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag is turned straight back into EXPANDED, so the sheet cannot be swiped
                // away; btnClose hides it through hideRadioSheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        binding.btnClose.setOnClickListener(v -> hideRadioSheet());

        binding.btnOpenSlot.setOnClickListener(view -> removePersonFromInSlot());
        // Saving requires a chosen person. mSelectedPersonID stays empty until a real person is
        // picked, and choosing the placeholder clears it.
        binding.btnUpdate.setOnClickListener(view ->
        {
            if (Utils.isValidString(mSelectedPersonID))
                putPersonInSlot();
            else
                Utils.showCenterToast(requireContext(), "Please select a person to assign");
        });

        LinearLayoutManager layoutStatusRecyclerView = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvCurrentStatus.setLayoutManager(layoutStatusRecyclerView);
        binding.rvCurrentStatus.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives this fragment as its RidingBoardListener, so slot taps reach
        // onClickSlot.
        mRidingBoardAdapter = new RidingBoardAdapter(view.getContext(), this);
        binding.rvRidingBoard.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.rvRidingBoard.setAdapter(mRidingBoardAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvIncidents.setLayoutManager(layoutManager);
        binding.rvIncidents.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off for the inner lists, so they move with the outer layout instead
        // of scrolling on their own.
        binding.rvIncidents.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManagerSchedule = new LinearLayoutManager(mContext);
        binding.rvSchedule.setLayoutManager(layoutManagerSchedule);
        binding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        binding.rvSchedule.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManagerRiding= new LinearLayoutManager(mContext);
        binding.rvRidingBoard.setLayoutManager(layoutManagerRiding);
        binding.rvRidingBoard.setItemAnimator(new DefaultItemAnimator());
        binding.rvRidingBoard.setNestedScrollingEnabled(false);

        // Each view here routes to onClick. A new clickable view needs both a listener line here
        // and a case there.
        binding.txtIncidentsMore.setOnClickListener(this);
        binding.txtToneAlertMore.setOnClickListener(this);
        binding.txtViewResponders.setOnClickListener(this);
        binding.txtViewResponders2.setOnClickListener(this);
        binding.imvAddBulletin.setOnClickListener(this);
        binding.imvNewsMenu.setOnClickListener(this);
        binding.imvAddRidingBoard.setOnClickListener(this);
        binding.btnSendMessage.setOnClickListener(this);
        binding.btnViewAllMessages.setOnClickListener(this);

        binding.txtUnscheduleClockIn.setOnClickListener(this);
        binding.txtMyAvailability.setOnClickListener(this);
        binding.txtScheduleClockIn.setOnClickListener(this);
        binding.txtClockOut.setOnClickListener(this);
        binding.txtNumClockedInPersonnel.setOnClickListener(this);
        binding.btnViewEditStatus.setOnClickListener(this);
        binding.tvFullSchedule.setOnClickListener(this);
        binding.btnViewAddStatus.setOnClickListener(this);
        binding.tvViewAppatatus.setOnClickListener(this);
    }

    /**
     * Fills and opens the slot sheet after getBoardPersonInfo has loaded mPersonList. An
     * unassigned slot gets a "Select Name" entry in both the spinner and the list, plus a Save
     * label. An assigned slot gets no placeholder, shows Update and the open-slot button, and
     * preselects the current person.
     */
    private void showRadioSheet() {


        if(mPersonList != null && !mPersonList.isEmpty()) {

            binding.llSelectRidingBoard.setVisibility(View.VISIBLE);

            ArrayList<String> currentStatusList = new ArrayList<>();
            if (!isPersonAsigned)
                currentStatusList.add("Select Name");

            // Each name is the capitalized first name, then a space and the capitalized last name.
            // With only a last name the text starts with a space; with neither, it is empty.
            for (RidingPerson item : mPersonList) {
                String firstLast = "";
                if (Utils.isValidString(item.getFirstName()))
                    firstLast += Utils.capitizeString(item.getFirstName());
                if (Utils.isValidString(item.getLastName()))
                    firstLast += " " +Utils.capitizeString(item.getLastName());

                currentStatusList.add(firstLast);
            }

            // Placeholder entry keeps person positions aligned with the spinner items
            if (!isPersonAsigned) {
                RidingPerson selectName = new RidingPerson();
                selectName.setFirstName("Select");
                selectName.setLastName("Name");
                // The empty id means choosing the placeholder clears mSelectedPersonID.
                selectName.setPersonId("");
                selectName.setDefaultTime("");
                mPersonList.add(0, selectName);
            }

            ArrayAdapter<String> stringArray = new ArrayAdapter<String>(mContext, R.layout.spinner_item, currentStatusList);
            stringArray.setDropDownViewResource(R.layout.spinner_item_drop_down);
            binding.spPerson.setAdapter(stringArray);

            binding.spPerson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if(mPersonList.size() > 0) {
                        RidingPerson board = mPersonList.get(pos);
                        // A person with a valid id updates the selection. Picking the
                        // placeholder of an unassigned slot clears it; otherwise the current
                        // id is kept.
                        if (Utils.isValidString(board.getPersonId()))
                            mSelectedPersonID = board.getPersonId();
                        else if (!isPersonAsigned)
                            mSelectedPersonID = "";
                        // Until an expiry is picked the label shows the chosen person's default.
                        if (SecondTime == 0)
                            binding.textChooseExpiration.setText(board.getDefaultTime());
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // For an assigned slot, the spinner moves to the current person by id. If no id
            // matches, it stays on the first entry.
            if (isPersonAsigned) {
                binding.btnOpenSlot.setVisibility(View.VISIBLE);
                binding.btnUpdate.setText(getString(R.string.update));

                for (int i = 0; i < mPersonList.size(); i++) {
                    if (mPersonList.get(i).getPersonId().equals(mSelectedPersonID)) {
                        binding.spPerson.setSelection(i);
                        break;
                    }
                }
            } else {
                binding.btnOpenSlot.setVisibility(View.GONE);
                binding.btnUpdate.setText(getString(R.string.save));
            }

        }

        // The title is set and the sheet opened even when no people were loaded.
        binding.tvTitle.setText(mSelectedBoard);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Clears the three selection strings so the next onClickSlot starts clean, then hides the
     * sheet. isPersonAsigned and SecondTime are left alone here; onClickSlot resets both.
     */
    private void hideRadioSheet() {
        mSelectedBoard = "";
        mSelectedPersonID = "";
        mSelectedSlotID = "";
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Opens availability as a full fragment through the dashboard, not as a sheet.
     */
    private void showMyAvailabilityFragment() {
        ((DashboardActivity)requireContext()).loadHomeFragment(new FragmentMyAvailability(), true, false);
    }


    /**
     * One sheet instance is created lazily and reused. The isAdded() check stops a second show()
     * once it is added, even before it is on screen. The bottom sheets below follow the same
     * pattern.
     */
    private void showRespondersBottomSheet() {
        if (respondersBottomSheet == null)
            respondersBottomSheet = RespondersFragment.newInstance();

        if (!respondersBottomSheet.isAdded())
            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }


    /**
     * Builds a new bulletin sheet with newInstance(false, null) on each call. Its callback reloads
     * home data after any bulletin action, so the board reflects the change.
     */
    private void showBulletinBottomSheet() {
        BulletinFragment bulletinBottomSheet = BulletinFragment.newInstance(false, null);
        try {
            bulletinBottomSheet.setCallback(new BulletinFragment.BulletinCallback() {
                @Override
                public void onBulletinAction(String value) {
                    callHomeApi();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!bulletinBottomSheet.isVisible())
            bulletinBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }


    private void showRidingBoardBottomSheet() {
        if (ridingBoardBottomSheet == null)
            ridingBoardBottomSheet = RidingBoardFragment.newInstance();

        if (!ridingBoardBottomSheet.isAdded())
            ridingBoardBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    private void showClockOutBottomSheet() {
        if (clockOutBottomSheet == null)
            clockOutBottomSheet = ClockOutFragment.newInstance();

        if (!clockOutBottomSheet.isAdded())
            clockOutBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }


    private void showPersonnelBottomSheet() {
        if (PersonnelBottomSheet == null)
            PersonnelBottomSheet = ClockedInPersonnelFragment.newInstance();

        if (!PersonnelBottomSheet.isAdded())
            PersonnelBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    private void showScheduleClockInBottomSheet() {
        if (scheduleClockInBottomSheet == null)
            scheduleClockInBottomSheet = ScheduleClockInFragment.newInstance();

        if (!scheduleClockInBottomSheet.isAdded())
            scheduleClockInBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    private void showunscheduleClockInBottomSheet() {
        if (unscheduleClockInBottomSheet == null)
            unscheduleClockInBottomSheet = UnscheduleClockInFragment.newInstance();


        if (!unscheduleClockInBottomSheet.isAdded())
            unscheduleClockInBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    private void showSendMessageBottomSheet() {
        if (sendMessageBottomSheet == null)
            sendMessageBottomSheet = SendMessageFragment.newInstance();

        if (!sendMessageBottomSheet.isAdded())
            sendMessageBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    private void showChangeStatusBottomSheet() {
        if (changeStatusBottomSheet == null)
            changeStatusBottomSheet = ViewEditScheduleFragment.newInstance();

        if (!changeStatusBottomSheet.isAdded())
            changeStatusBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
    }

    /**
     * Uses its own tag; the other cached sheets all share "ActionBottomDialog".
     */
    private void showApparatusBottomSheet() {
        if (apparatusBottomSheetFragments == null)
            apparatusBottomSheetFragments = ApparatusBottomSheetFragments.newInstance();

        if (!apparatusBottomSheetFragments.isAdded())
            apparatusBottomSheetFragments.show(requireActivity().getSupportFragmentManager(), "ApparatusBottomDialog");
    }

    /**
     * Resolves the status to display: first Utils.getUtilSelectedStatus, then the first choice
     * flagged selected in statusList, then the first choice. If statusList is empty and nothing is
     * stored, the label keeps its old text.
     */
    private void getSelectedStatus() {

        currentStatus = Utils.getUtilSelectedStatus(requireContext());

        if(currentStatus == null) {
            for (StatusChoicesBean choicesBean : statusList) {
                if (choicesBean.isSelected()) {
                    currentStatus = choicesBean;
                    break;
                }
            }

            if(currentStatus == null) {
                if (statusList != null && !statusList.isEmpty())
                    currentStatus = statusList.get(0);
            }
        }

        if (currentStatus != null) {
            // The stored hex has no '#', so "FF0000" becomes "#FF0000". Color.parseColor needs six
            // or eight hex digits after the '#' and throws IllegalArgumentException otherwise.
            if (Utils.isValidString(currentStatus.getHexColor()))
                binding.tvCurrentStatus.setTextColor(Color.parseColor("#" + currentStatus.getHexColor()));

            if (Utils.isValidString(currentStatus.getName()))
                binding.tvCurrentStatus.setText(currentStatus.getName());
        }
    }

    /**
     * Runs after the server accepted the status. It clears every flag and marks only this
     * position, so exactly one choice stays selected. It then saves it as "current_saved_status",
     * redraws the label and reloads home data. position must be a valid index into statusList.
     */
    private void updateStatus(int position) {
        for (StatusChoicesBean choicesBean : statusList) {
            choicesBean.setSelected(false);
        }

        statusList.get(position).setSelected(true);
        currentStatus = statusList.get(position);
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "HomeFrag", "2", currentStatus);

        SharedPref.saveStringValue(requireContext(), "current_saved_status", new Gson().toJson(currentStatus));
        getSelectedStatus();
        callHomeApi();
    }

    /**
     * Stores a fresh HomeBean in the per-agency cache, replacing the entry for
     * AppInitialization.agencyId or adding one. It then redraws through getDataFromPreference, so
     * the screen draws from the saved copy. Banners are drawn first, straight from the bean,
     * because the cached render does not touch them.
     */
    private void updateHomeData(HomeBean homeBean) {


        try {


            updateBannerData(homeBean);


            ArrayList<CustomHomeListSave> homeListSave = Utils.getSavedHomeDat(SharedPref.getStringValue(requireContext(), "custom_home_data"));
            if(homeListSave != null && !homeListSave.isEmpty()) {

                // Linear search for this agency's entry. For example, with entries for agencies A
                // and B and current agency B, index becomes 1 and that entry's bean is
                // overwritten.
                boolean addNew = true;
                int index = 0;
                for (int i = 0; i < homeListSave.size(); i++) {
                    if (homeListSave.get(i).getAgencyId().equals(AppInitialization.agencyId)) {
                        index = i;
                        addNew = false;
                        break;
                    }
                }
                if (addNew) {
                    CustomHomeListSave updatedLastLocation = new CustomHomeListSave();
                    updatedLastLocation.setAgencyId(AppInitialization.agencyId);
                    updatedLastLocation.setHomeBean(homeBean);
                    homeListSave.add(updatedLastLocation);
                }
                else {
                    CustomHomeListSave updatedLastLocation = homeListSave.get(index);
                    updatedLastLocation.setHomeBean(homeBean);
                    homeListSave.set(index, updatedLastLocation);
                }
            }
            else {
                CustomHomeListSave updatedLastLocation = new CustomHomeListSave();
                updatedLastLocation.setAgencyId(AppInitialization.agencyId);
                updatedLastLocation.setHomeBean(homeBean);
                homeListSave.add(updatedLastLocation);
            }
            SharedPref.saveStringValue(requireContext(), "custom_home_data", new Gson().toJson(homeListSave));
            // Empties the "home_data" key; only "custom_home_data" is read back here.
            SharedPref.saveStringValue(requireContext(), "home_data", "");
            getDataFromPreference();
             getSelectedStatus();
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }

    /**
     * Shows the banner list when the bean has banners and hides the whole banner block otherwise.
     * Any exception here is swallowed.
     */
    private void updateBannerData(HomeBean homeBean) {


        try {


            ArrayList<BannersBean> bannersBeans = homeBean.getBanners();


            if (bannersBeans != null && !bannersBeans.isEmpty()) {
                binding.bannerLinear.setVisibility(View.VISIBLE);
                BannersListAdapter bannersListAdapter = new BannersListAdapter(mContext, bannersBeans);
                binding.bannerRecycler.setAdapter(bannersListAdapter);
                binding.bannerRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            } else
                binding.bannerLinear.setVisibility(View.GONE);
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Posts the chosen status with the device id, agency and the coordinates held in
     * AppInitialization, with an ETA of 0. The choice also goes to UpdateLatLongServiceHelper
     * before the request. The list and label change only in updateStatus after a successful
     * response; a rejected one shows the server's message.
     */
    private void callUpdateStatusApi(int position) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();
        requestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setEtaSeconds(0);
        // position must index statusList; the null check only covers a null element.
        if (statusList.get(position) != null) {
            requestBean.setStatusChoiceId(statusList.get(position).getStatusChoiceId());
        }
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "HomeFrag", "3", statusList.get(position));
        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int tag) {
                    if (response.isSuccess()) {
                        updateStatus(position);
                    } else
                        Utils.showCenterToast(mContext, response.getMessage());
                }

                @Override
                public void onFailure(boolean status, String failureMessage, int tag) {
                    // getString needs the fragment to be attached. The try keeps a late callback
                    // from crashing once the fragment is gone.
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_STATUS, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the tapped incident into a CustomIncidentsBean for the detail screen. It copies the
     * incident's fields and rebuilds notes (color and text) and units (color and name) as
     * CustomNotesBean lists, always set and empty when the incident has none. The bean goes under
     * Constants.INCIDENT_ID.
     */
    @Override
    public void onClickIncident(IncidentsBean incidentsBean) {

        Utils.printLog("onClickIncident", "  ID -> "+ incidentsBean.getIncidentId() + "   Latitude -> "+ incidentsBean.getLatitude() +  "  Longitude  -> "+ incidentsBean.getLongitude());

        ArrayList<CustomNotesBean> notesArrayList = new ArrayList<>();
        ArrayList<CustomNotesBean> unitsArrayList = new ArrayList<>();

        CustomIncidentsBean customIncidentsBean = new CustomIncidentsBean();
        customIncidentsBean.setAgencyId(AppInitialization.agencyId);
        customIncidentsBean.setIncidentId(incidentsBean.getIncidentId());
        customIncidentsBean.setIncidentTimestampUtc(incidentsBean.getIncidentTimestampUtc());
        customIncidentsBean.setFullAddress(incidentsBean.getFullAddress());
        customIncidentsBean.setBox(incidentsBean.getBox());
        customIncidentsBean.setLatitude(incidentsBean.getLatitude());
        customIncidentsBean.setLongitude(incidentsBean.getLongitude());
        customIncidentsBean.setLocations(incidentsBean.getLocations());
        customIncidentsBean.setNature(incidentsBean.getNature());

        if (incidentsBean.getNotes() != null && !incidentsBean.getNotes().isEmpty()) {
            for (int i = 0; i < incidentsBean.getNotes().size(); i++) {
                CustomNotesBean notesBean = new CustomNotesBean();
                notesBean.setColor(incidentsBean.getNotes().get(i).getColor());
                notesBean.setNote(incidentsBean.getNotes().get(i).getNote());
                notesArrayList.add(notesBean);
            }
        }
        customIncidentsBean.setNotes(notesArrayList);

        if (incidentsBean.getUnits() != null && !incidentsBean.getUnits().isEmpty()) {
            for (int i = 0; i < incidentsBean.getUnits().size(); i++) {
                CustomNotesBean unitsBean = new CustomNotesBean();
                unitsBean.setColor(incidentsBean.getUnits().get(i).getColor());
                unitsBean.setName(incidentsBean.getUnits().get(i).getName());
                unitsArrayList.add(unitsBean);
            }
        }
        customIncidentsBean.setUnits(unitsArrayList);

        Bundle bundle = new Bundle();

        // Utils.isTabletDevice picks the detail layout; the two branches differ only in the
        // fragment class.
        if (!Utils.isTabletDevice(mContext)) {
            bundle.putSerializable(Constants.INCIDENT_ID, customIncidentsBean);
            Fragment fragment = new IncidentDetailsPhoneActivity();
            fragment.setArguments(bundle);
            ((DashboardActivity)requireContext()).loadHomeFragment(fragment, true, false);
        } else if (Utils.isTabletDevice(mContext)) {
            bundle.putSerializable(Constants.INCIDENT_ID, customIncidentsBean);

            Fragment fragment = new IncidentDetailsTabletActivity();
            fragment.setArguments(bundle);
            ((DashboardActivity)requireContext()).loadHomeFragment(fragment, true, false);
        }

    }

    @Override
    public void onIncidentMoreClick() {
        ((DashboardActivity)requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
    }

    /**
     * Only the message id is passed, under the key "messageId".
     */
    @Override
    public void onClickMessage(ChiefMessagesBean chiefMessagesBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageId", chiefMessagesBean.getId());

        Fragment messageFragment = new MessageDetailActivity();
        messageFragment.setArguments(bundle);
        ((DashboardActivity)requireContext()).loadHomeFragment(messageFragment, true, false);
    }

    @Override
    public void onViewAllMessageClick() {
        ((DashboardActivity)requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
    }

    @Override
    public void onSendMessageClick() {
        showSendMessageBottomSheet();
    }

    /**
     * position comes from the list NewsListAdapter was built with, which is newsList. The item is
     * sent as JSON under the key "home_data".
     */
    @Override
    public void onClickNews(int position) {

        Bundle bundle = new Bundle();
        bundle.putString("home_data", new Gson().toJson(newsList.get(position)));

        Fragment newsDetailFragment = new NewsDetailsActivity();
        newsDetailFragment.setArguments(bundle);
        ((DashboardActivity)requireContext()).loadHomeFragment(newsDetailFragment, true, false);
    }

    /**
     * Marks Home as selected in the dashboard. When Constants.needToHitApiTrue allows it, the
     * method clears the flag, redraws the status, applies any agency switch or pending
     * notification from MyFirebaseMessagingService, and requests fresh data. Only callHomeApi's
     * callbacks set the flag back to true, so resumes before an answer do not start another
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.printLog("onResume -> ", "Called -> HomeFragment");
        ((DashboardActivity)requireContext()).onSelectHomeClick();
        if (Constants.needToHitApiTrue) {

            Constants.needToHitApiTrue = false;
            getSelectedStatus();

            try {
                ArrayList<AgencyListBean> agencyList = Utils.getAgencyList(SharedPref.getStringValue(mContext, "saved_agency_list"));

                // Same switch as in getSelectedAgency: a push for another agency selects and saves
                // that agency, and getSelectedAgency redraws the header.
                if (MyFirebaseMessagingService.Aggency!=null && (!MyFirebaseMessagingService.Aggency.isEmpty() && !MyFirebaseMessagingService.Aggency.equals(selectedAgencyBean.getAgencyId()))){
                    for (int i=0;i<agencyList.size();i++){
                        if (agencyList.get(i).getAgencyId().equals(MyFirebaseMessagingService.Aggency)){
                            selectedAgencyBean = agencyList.get(i);
                            SharedPref.saveStringValue(mContext, "selected_agency", new Gson().toJson(selectedAgencyBean));
                            getSelectedAgency();
                        }
                    }
                }
                // Cleared here in every case, so a pending agency is applied at most once.
                MyFirebaseMessagingService.Aggency = "";
                if (SharedPref.getNotifictaionJSON(mContext) != null) {
                    try {
                        // A pending notification is handled only while flage_notification is set,
                        // a type is known and Constants.isgorned is false. Each handled branch
                        // clears flage_notification so the next resume does not open it again.
                        if (MyFirebaseMessagingService.flage_notification && MyFirebaseMessagingService.NotificationType != null && !Constants.isgorned) {
                            ToneAlertsBean toneAlertsBean;
                            // Type "7" is only logged.
                            if (MyFirebaseMessagingService.NotificationType.equals("7")) {
                                Log.e("HOME", " notification 7");
                            }
                            // Types "1" and "2" are parsed as NotifyBean and passed to
                            // onClickIncidentNotification; the flag is cleared only when parsing
                            // returns a bean. Types "9" and "10" clear the flag first, then pass a
                            // one-item ToneAlertsBean list to onClicktoneAlertNotification.
                            if (MyFirebaseMessagingService.NotificationType.equals("1") || MyFirebaseMessagingService.NotificationType.equals("2")) {
                                NotifyBean notifyBean = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), NotifyBean.class);
                                if (notifyBean != null) {

                                    MyFirebaseMessagingService.flage_notification = false;
                                    MyFirebaseMessagingService.Aggency = "";
                                    ((DashboardActivity) requireContext()).onClickIncidentNotification(notifyBean);
                                }
                            }

                            if (MyFirebaseMessagingService.NotificationType.equals("9") || MyFirebaseMessagingService.NotificationType.equals("10")) {
                                MyFirebaseMessagingService.flage_notification = false;
                                toneAlertsBean = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), ToneAlertsBean.class);
                                ArrayList<ToneAlertsBean> list = new ArrayList<>();
                                if (toneAlertsBean != null) {
                                    list.add(toneAlertsBean);
                                    ((DashboardActivity) requireContext()).onClicktoneAlertNotification(list);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Runs even if the notification handling threw, because both try blocks end before it.
            callHomeApi();
            Utils.printLog("onResume -> ", "Api Called");
        }
    }

    /**
     * Opens the editor for one riding-board slot. It takes a snapshot of the current time, rebinds
     * the expiry picker to it, and records the slot's name and current person. It then loads
     * candidates through getBoardPersonInfo, whose response opens the sheet.
     */
    @Override
    public void onClickSlot(RidingSlot slot) {

        // Each slot's sheet starts with no picked expiry, so a save without a pick gets the default.
        SecondTime = 0;
        // dateTimeNeverChange is both the lower bound for the expiry and the picker's starting
        // point; dateTime receives the accepted choice.
        Calendar dateTimeNeverChange = Calendar.getInstance();
        Calendar dateTime = Calendar.getInstance();

        int year = dateTimeNeverChange.get(Calendar.YEAR);
        int month = dateTimeNeverChange.get(Calendar.MONTH);
        int day = dateTimeNeverChange.get(Calendar.DAY_OF_MONTH);

        int hours = dateTimeNeverChange.get(Calendar.HOUR_OF_DAY);
        int mints = dateTimeNeverChange.get(Calendar.MINUTE);


        // The date comes first. The date listener then opens a TimePickerDialog preset to the
        // snapshot's hour and minute on a 12-hour clock.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year1, int month1, int day1) {

                Calendar findCalender = Calendar.getInstance();
                findCalender.set(Calendar.YEAR, year1);
                findCalender.set(Calendar.MONTH, month1);
                findCalender.set(Calendar.DAY_OF_MONTH, day1);


                TimePickerDialog.OnTimeSetListener timeDate = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour1, int menit) {

                        findCalender.set(Calendar.HOUR_OF_DAY, hour1);
                        findCalender.set(Calendar.MINUTE, menit);

                        // The full date and time are compared with the snapshot. With the slot
                        // opened at 14:00, today at 13:30 is refused with a toast, while today at
                        // 14:30 updates the label and SecondTime.
                        if (findCalender.before(dateTimeNeverChange)){

                            Utils.showCenterToast(mContext, getString(R.string.you_cannot_select_the_past_time));
                        }else {
                            dateTime.setTimeInMillis(findCalender.getTimeInMillis());
                            updateLabel();
                        }

                    }
                    private void updateLabel() {

                        // The label shows weekday, month, day and year, then the 12-hour time with
                        // AM or PM, in US English whatever the device locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy , hh:mm aa", Locale.US);
                        binding.textChooseExpiration.setText(sdf.format(dateTime.getTime()));
                        // Stored as epoch seconds for the expiry timestamp. For example, 90,000 ms
                        // becomes 90 s. It is 0 until a time is picked for this slot.
                        SecondTime = TimeUnit.MILLISECONDS.toSeconds(dateTime.getTimeInMillis());
                    }
                };

                new TimePickerDialog(mContext, timeDate, hours, mints, false).show();
            }
        };


        // Replaced on every slot click, so the picker uses this slot's snapshot.
        binding.llChooseExpiration.setOnClickListener(v -> {
            DatePickerDialog dpd = new DatePickerDialog(mContext, date, year, month, day);
            // The minimum date is one second before now, so today stays selectable and earlier
            // days are blocked.
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dpd.show();
        });

        mSelectedBoard = "";
        // The slot name becomes the sheet title through mSelectedBoard.
        if (Utils.isValidString(slot.getName()))
            mSelectedBoard = slot.getName();

        // A slot counts as assigned only when it has a person with a valid id; that id preselects
        // the spinner.
        if (slot.getPerson() != null && Utils.isValidString(slot.getPerson().getPersonId())) {
            isPersonAsigned = true;
            mSelectedPersonID = slot.getPerson().getPersonId();
        } else {
            isPersonAsigned = false;
            mSelectedPersonID = "";
        }
        getBoardPersonInfo(slot.getRidingBoardSlotID());
    }

    /**
     * Stores the slot id for the later save or remove, clears mPersonList and asks the
     * riding-person endpoint for candidates. showRadioSheet runs on every answered request, with
     * an empty list when the server rejects it. A transport failure only shows a toast and does
     * not open the sheet.
     */
    private void getBoardPersonInfo(String ridingBoardSlotID) {

        mSelectedSlotID = ridingBoardSlotID;
        mPersonList = new ArrayList<>();

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();

        // Unlike callHomeApi, this takes the device id from the stored UserBean and leaves it
        // unset when none is saved.
        if (userBean != null)
            requestBean.setUserDeviceID(userBean.getUserDeviceId());

        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setEtaSeconds(0);
        requestBean.setRidingBoardSlotId(ridingBoardSlotID);
        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int tag) {
                    if (response.isSuccess()) {
                        // The person list is parsed from the raw packet; an empty packet keeps the
                        // empty list.
                        if(Utils.isValidString(response.getCompletePacket())) {
                            mPersonList = Utils.getRidingPerson(response.getCompletePacket());
                            Utils.printLog("Person List", " -> " +new Gson().toJson(mPersonList));
                        }
                    } else
                        Utils.showCenterToast(mContext, response.getMessage());

                    showRadioSheet();
                }

                @Override
                public void onFailure(boolean status, String failureMessage, int tag) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.BASE_URL_RIDING_PERSON_INFO, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_RIDING_PERSON_INFO);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * Assigns mSelectedPersonID to mSelectedSlotID with SecondTime as the expiry, where 0 means no
     * time was picked. A successful save reloads home data so the board shows the change; a
     * rejected one shows the server's message.
     */
    private void putPersonInSlot() {


        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();
        if (userBean != null)
            requestBean.setUserDeviceID(userBean.getUserDeviceId());
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setEtaSeconds(0);
        requestBean.setExpireTimestampUtc(SecondTime);
        requestBean.setRidingBoardSlotId(mSelectedSlotID);
        requestBean.setPersonId(mSelectedPersonID);

        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int tag) {
                    if (response.isSuccess()) {
                        callHomeApi();
                    } else
                        Utils.showCenterToast(mContext, response.getMessage());
                }

                @Override
                public void onFailure(boolean status, String failureMessage, int tag) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.BASE_URL_RIDING_PUT_PERSON_IN_SLOT, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_RIDING_PUT_PERSON_IN_SLOT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The request body was built from the fields above, so hideRadioSheet can clear them once
        // callAPIJson returns without changing what is sent.
        hideRadioSheet();
    }

    /**
     * Opens the slot by sending it and its current person to the remove endpoint. Any answered
     * request shows the server's message and reloads home data, whether or not it succeeded.
     */
    private void removePersonFromInSlot() {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();
        if (userBean != null)
            requestBean.setUserDeviceID(userBean.getUserDeviceId());
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setEtaSeconds(0);
        requestBean.setRidingBoardSlotId(mSelectedSlotID);
        requestBean.setPersonId(mSelectedPersonID);

        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int tag) {
                    Toast.makeText(mContext, response.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    callHomeApi();
                }

                @Override
                public void onFailure(boolean status, String failureMessage, int tag) {
                    Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.BASE_URL_RIDING_REMOVE_PERSON_FROM_SLOT, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_RIDING_REMOVE_PERSON_FROM_SLOT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // As in putPersonInSlot, the sheet closes and its fields clear once the call is issued.
        hideRadioSheet();

    }

    /**
     * Called through the listener registered with NetworkManager.setUpListener. It marks the
     * dashboard as past its first run and reloads the user's agency list.
     */
    @Override
    public void onTokenRefreshed() {



        Utils.printLog(HomeFragment.class.getSimpleName(), "Refreshed");
        ((DashboardActivity)requireContext()).isFirstTime = false;

        ((DashboardActivity)requireContext()).callUserAgencyListApi(true);
    }

    /**
     * Turns on Firebase Messaging auto-init and fetches the registration token as a Task. A
     * successful task saves the token with SharedPref.setDeviceToken; a failed one shows a toast.
     */
    private void getTokenId() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    String refreshedToken = task.getResult();
                    SharedPref.setDeviceToken(mContext, refreshedToken);
                } else
                    Toast.makeText(getActivity(), "Service not found, Make sure you are connected with internet", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the return from the overlay permission screen. Whether or not permission was
     * granted, it hides the overlay banner, clears the prompt flag and lets onGPS decide the GPS
     * banner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FragmentSettings.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getActivity())) {
                    binding.AppOverLinear.setVisibility(View.GONE);
                    Constants.dialogDisplayOverFlag = false;
                    binding.GpsSettingLinear.setVisibility(View.VISIBLE);
                    onGPS();
                } else {
                    binding.AppOverLinear.setVisibility(View.GONE);
                    Constants.dialogDisplayOverFlag = false;
                    binding.GpsSettingLinear.setVisibility(View.VISIBLE);
                    onGPS();
                }
            }
        }
    }


    /**
     * The listener methods below are the entry points for adapter clicks; each opens the same
     * sheet or screen as the matching onClick case.
     */
    @Override
    public void chiefResponderViewResponders() {
        showRespondersBottomSheet();
    }

    @Override
    public void chiefResponderEditStatusChange() {
        showChangeStatusBottomSheet();
    }

    @Override
    public void chiefResponderAddStatusChange() {
        showAddStatusFragment();
    }

    @Override
    public void onBulletinAddClick() {
        showBulletinBottomSheet();
    }

    @Override
    public void onChiefMyAvailabilityClick() {
        showMyAvailabilityFragment();
    }

    @Override
    public void onChiefAttendanceUnscheduleClockClick() {
        showunscheduleClockInBottomSheet();
    }

    @Override
    public void onChiefAttendanceScheduleClockClick() {
        showScheduleClockInBottomSheet();
    }

    @Override
    public void onChiefAttendanceClockOutClick() {
        showClockOutBottomSheet();
    }

    @Override
    public void onChiefAttendanceClockInPersonalClick() {
        showPersonnelBottomSheet();
    }

    @Override
    public void onViewApparautusClick() {
        showApparatusBottomSheet();
    }


    /**
     * Sets the toolbar title 600 ms later on the Looper of the calling thread. It must be called
     * from a thread that has a Looper, normally the main thread; if binding is null by then,
     * nothing is set.
     */
    public void updateTittle(String tittle) {

        Log.e("updattl",""+tittle);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    Log.e("bind", "notnull");
                    binding.activityTitle.setText(tittle);
                }
            }
        }, 600);

    }

    /**
     * Requests home data for AppInitialization.agencyId. On success with a packet, it parses a
     * HomeBean with Gson, updates the clocked-in text and rebuilds the widget list; without a
     * packet, it uses the bean NetworkManager already parsed. Either bean goes to updateHomeData,
     * which caches it and redraws. Both callbacks stop the refresh spinner and set
     * Constants.needToHitApiTrue so the next onResume may call again.
     */
    private void callHomeApi() {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();
        requestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass response, int tag) {

                    Constants.needToHitApiTrue = true;
                    binding.swiperefresh.setRefreshing(false);
                    if (response.isSuccess()) {
                        HomeBean homeBean;
                        if(response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            homeBean = new Gson().fromJson(response.getCompletePacket(), HomeBean.class);
                            homeBean.setNumClockedInPersonnel(homeBean.getNumClockedInPersonnel());
                            // A count of 4, for example, shows "4 " followed by the
                            // num_clocked_in_personal string.
                            binding.txtNumClockedInPersonnel.setText(homeBean.getNumClockedInPersonnel() + " " + mContext.getResources().getString(R.string.num_clocked_in_personal));
                            clockedInPersonnel = String.valueOf(homeBean.getNumClockedInPersonnel());

                            if(homeBean.getLayoutOrder() != null){
                                mWidgetLayoutList.clear();
                                 mWidgetLayoutList = homeBean.getLayoutOrder();
                            }

                            // The adapter built here is replaced when updateHomeData redraws from
                            // the cache, which builds a new one from the saved bean.
                            if (mWidgetLayoutList !=null) {

                                binding.rvSortOrderSection.setLayoutManager(layoutManager);

                                if (mWidgetLayoutList.isEmpty()) {
                                    for (int i = 1; i < 13; i++) {
                                        WidgetLayout widgetLayout = new WidgetLayout();
                                        widgetLayout.setOrder(i);
                                        widgetLayout.setWidgetId(i);
                                        mWidgetLayoutList.add(widgetLayout);
                                    }
                                }
                                HomeSortOrderAdapter homeSortOrderAdapter = new HomeSortOrderAdapter(view.getContext(), mWidgetLayoutList, statusList, homeBean, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this, HomeFragment.this);
                                binding.rvSortOrderSection.setAdapter(homeSortOrderAdapter);
                            }

                        } else
                            homeBean = (HomeBean) response.getResponsePacket();

                        updateHomeData(homeBean);
                    } else
                        Utils.showCenterToast(mContext, response.getMessage());
                    // Checked after the success branch, so a 400 that was not successful shows two
                    // toasts: the general message, then the user message.
                    if (response.getStatusCode() == 400) {
                        Utils.showCenterToast(mContext, response.getUserMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String failureMessage, int tag) {

                      binding.swiperefresh.setRefreshing(false);
                    Constants.needToHitApiTrue = true;
                    try {
                        // Falls back to the activity for the toast when mContext is null; any
                        // exception thrown while the fragment is detached is swallowed.
                        if (mContext != null) {
                            Toast.makeText(mContext, getResources().getString(R.string.Something_went_to_Wrong), Toast.LENGTH_LONG).show();
                        } else
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.Something_went_to_Wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.HOME, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_HOME);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getLocation() {
    }


}
