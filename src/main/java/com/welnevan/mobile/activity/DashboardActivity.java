/*
 * Hosts the main dashboard screen: a navigation drawer, a bottom tab bar that swaps fragments into
 * one container, and a bottom sheet listing radio feeds. Startup clears posted notifications,
 * walks the location and notification permission prompts, resolves the selected agency from
 * SharedPref, and fetches the agency list; saving that list then fetches the user profile, and the
 * profile response opens whatever push notification is pending. A main-looper Handler checks the
 * stored token expiry every second, publishes the result in Constants.ExpireToken, and on expiry
 * calls refreshToken, which stores new tokens, restarts the check and re-registers the device.
 * State is shared through static fields in Constants, AppInitialization and
 * MyFirebaseMessagingService and through SharedPref keys, so other screens see the selections made
 * here. The audio service is bound in onStart and released in onDestroy.
 */
package com.welnevan.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.adapter.RadioListAdapter;
import com.welnevan.mobile.bean.AccessTokenResponseBean;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.AgencyResponseBean;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.MapDataBean;
import com.welnevan.mobile.bean.NotifyBean;
import com.welnevan.mobile.bean.RadioFeedsBean;
import com.welnevan.mobile.bean.RadioFeedsResponse;
import com.welnevan.mobile.bean.RefreshTokenBean;
import com.welnevan.mobile.bean.RegisterDeviceRequestBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UpdateChannelBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.responderArriveApi.ResponderArriveRequest;
import com.welnevan.mobile.databinding.ActivityDashboardBinding;
import com.welnevan.mobile.fragment.AgencyBottomSheetFragment;
import com.welnevan.mobile.fragment.FragmentContactUs;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.FragmentSettings;
import com.welnevan.mobile.fragment.HomeFragment;
import com.welnevan.mobile.fragment.NavMenuFrag;
import com.welnevan.mobile.fragment.NotificationFrag;
import com.welnevan.mobile.interfaces.DateImageListener;
import com.welnevan.mobile.interfaces.RadioPlayListener;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.AlertPushNotification;
import com.welnevan.mobile.service.FirebaseDataReceiver;
import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.service.audio.AudioService;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.CallbackInterface;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.LocationPermissionUtils;
import com.welnevan.mobile.util.MapUtilities;
import com.welnevan.mobile.util.PermissionUtils;
import com.welnevan.mobile.util.RefreshHomeActivity;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides the drawer callback, it receives radio callbacks (onStopRadio, onClickPlay), the
 * picked-image callback onIMageSelected, and onTokenRefreshed once onCreate registers it with
 * NetworkManager.
 */
public class DashboardActivity extends BaseActivity implements NavMenuFrag.FragmentDrawerListener,
        RadioPlayListener,
        NetworkManager.OnTokenRefreshListener,
        DateImageListener {

    private static final String TAG = "DashboardActivity";
    /**
     * Filled by getTokenId when Firebase returns a push token; the same value is saved to
     * SharedPref and sent to UpdateDeviceApi.
     */
    String PushToken;
    private ActivityDashboardBinding binding;
    private NavMenuFrag navMenuFrag;

    /**
     * Static tag of the screen the user last opened, written by the tab and drawer handlers and
     * written to the saved-state bundle in onSaveInstanceState.
     */
    public static String MyFragment;
    public static String MyFragmentKEY;
    /**
     * Reset to 0 whenever an agency is resolved or the Home tab is chosen.
     */
    public static int MyFragmentPos;

    /**
     * STORAGE_REQUEST and CAMERA_REQUEST are permission request codes matched in
     * onRequestPermissionsResult; CAMERA_REQUEST is also the activity-result code for the camera
     * intent.
     */
    private static final int STORAGE_REQUEST = 200;
    private static final int IMAGEPICK_GALLERY_REQUEST = 300;
    private static final int IMAGE_PICKCAMERA_REQUEST = 400;

    private final static int CAMERA_REQUEST = 100;

    /**
     * View id of the highlighted bottom tab; unSelectPreviousTab reads it to know which icon to
     * grey out, so it must be updated after every highlight.
     */
    private int selectedTab;

    /**
     * Guards scheduleResponderCountdown so that only one GPSTracker is created per countdown,
     * however many ticks follow.
     */
    Boolean flagGpsTriggered;
    /**
     * Kept in a field so callResponderUpdateStatusApi can cancel it when a different status is
     * confirmed.
     */
    CountDownTimer countDownTimerToRespondingArriveApi;

    GPSTracker gps;

    /**
     * Status id from the last successful status update; starts empty, so the first successful
     * update whose id differs from it cancels any running arrival countdown.
     */
    String calledStatusInResponderUpdateStatus = "";
    /**
     * Set by the first back press at the root and cleared again 2 seconds later; a second press
     * while it is set finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;
    private Fragment fragment;
    private Context mContext;
    private AlertDialog alertDialog;

    /**
     * Current agency; getSelectedAgency keeps a non-null value unless SharedPref holds a different
     * saved selection, and saveAgencyList fills it when empty.
     */
    private AgencyListBean selectedAgencyBean;
    /**
     * Last agency list read from the "saved_agency_list" preference; may be null before the first
     * successful agency request.
     */
    private ArrayList<AgencyListBean> agencyList;
    SharedPreferences sharedPref;

    /**
     * Order matters: onRequestPermissionsResult reads index 0 as the camera grant and index 2 as
     * the write-storage grant of this array.
     */
    String[] cameraPermission;

    ImageView mCloseButton;

    LinearLayout layoutBottomSheet;
    /**
     * Controls the radio sheet; initialize forces it back to expanded whenever a drag starts, so
     * it only closes through hideRadioSheet.
     */
    private BottomSheetBehavior sheetBehavior;

    private RadioListAdapter radioListAdapter;
    private RecyclerView mRadioView;
    /**
     * Feeds shown in the radio sheet; showRadioSheet rebuilds it from each response and the audio
     * service connection copies its entries into the playlist.
     */
    private ArrayList<RadioFeedsBean> mMusicList = new ArrayList<>();
    /**
     * Null until the bound AudioService connects, and again after it disconnects; bindAudioService
     * uses the null to decide whether to bind.
     */
    private AudioService mAudioService;
    private TextView tv_no_radio;
    /**
     * While true, saveAgencyList re-runs getSelectedAgency after storing a new list;
     * getSelectedAgency sets it false once an agency is resolved.
     */
    public boolean isFirstTime = true;
    DrawerLayout drawerLayout;


    Toolbar toolbar;
    private static final int GalleryPick = 1;
    private ImagePicker imagePicker;
    String currentCameraFileName;
    String[] storagePermission;
    String titleACtivity;

    /**
     * The layout is inflated through data binding in onCreate, so no layout id is handed to the
     * base class here.
     */
    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored statically in Constants for reuse elsewhere; cancelAll removes every notification
        // this app has posted as soon as the dashboard opens.
        Constants.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Constants.notificationManager.cancelAll();

        cameraPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Must run before initialize, which looks up the toolbar, drawer and bottom sheet in this
        // layout and reads them through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        // mContext has to be set before getLocation, which passes it to the permission checks.
        mContext = this;
        Log.d(TAG, "OnCreate called");
        getLocation();
        // Registers this activity with NetworkManager as its token-refresh listener, which is what
        // makes onTokenRefreshed reachable.
        NetworkManager.setUpListener(this);
        // initialize runs after the permission prompts are issued; the prompts are asynchronous,
        // so setup does not wait for their answers.
        initialize();
    }


    @Override
    protected void onResume() {
        try {
            // An exception from the base onResume is only printed, so the steps below still run.
            super.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }

        /*check if we need to hit the global notification*/
        checkIfWeNeedToHitGlobalNotification();
        // Puts the location update service into background mode while the screen is visible;
        // onPause switches it to foreground mode, so these two calls alternate with the lifecycle.
        UpdateLatLongServiceHelper.getInstance(this).startServiceBackground();
    }

    /**
     * Consumes a one-shot flag: it is cleared before the mode is applied, so repeated calls
     * reapply the app mode only once per request.
     */
    private void refreshForAppMode() {
        if (RefreshHomeActivity.getInstance().isRefreshNeeded()) {
            RefreshHomeActivity.getInstance().setIsRefreshNeeded(false);
            setSystemMode(false);
        }
    }

    /**
     * Reapplies the app mode stored under the spinner tag in SharedPref, optionally with a loading
     * dialog.
     */
    private void setSystemMode(boolean showLoadingDialog) {
        Utils.setAppMode(
                SharedPref.getAppModeSpinnerTag(DashboardActivity.this),
                this,
                showLoadingDialog);
    }


    /**
     * Two-step location flow: if fine and coarse location are already granted it moves on to
     * background location; otherwise it asks with request code 99, showing an explanatory popup
     * first unless that popup has been shown before. Either popup button records that it was
     * shown, so later calls go straight to the system prompt. The answer arrives in
     * onRequestPermissionsResult, whose case 99 chains to checkAndAskBackgroundLocation.
     */
    public void getLocation() {
        try {
            if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                checkAndAskBackgroundLocation();
            } else {
                // True once the explanatory popup has been answered, set by either of its buttons
                // below.
                if (SharedPref.getFineLocationCustomPopup(this)) {
                    PermissionUtils.requestPermissions(DashboardActivity.this, LocationPermissionUtils.fineAndCoarseLocationPermission(), 99);
                } else {
                    Utils.showPermissionDescPopup(DashboardActivity.this,
                            getString(R.string.app_name),
                            getString(R.string.please_grant_location_permission),
                            new CallbackInterface() {
                                @Override
                                public void onOk() {
                                    SharedPref.setPermissionCustomPopup(DashboardActivity.this, true);
                                    PermissionUtils.requestPermissions(DashboardActivity.this, LocationPermissionUtils.fineAndCoarseLocationPermission(), 99);
                                }

                                @Override
                                public void onCancel() {
                                    SharedPref.setPermissionCustomPopup(DashboardActivity.this, true);
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getLocation for background location, with request code 105; nothing happens
     * when it is already granted, and a later grant starts the location service from
     * onRequestPermissionsResult.
     */
    private void checkAndAskBackgroundLocation() {
        try {
            if (!LocationPermissionUtils.checkIfBackgroundLocationGranted(mContext)) {
                if (SharedPref.getBgCustomPopup(this)) {
                    PermissionUtils.requestPermissions(DashboardActivity.this, LocationPermissionUtils.getBackGroundLocationPermission(), 105);
                } else {
                    Utils.showPermissionDescPopup(DashboardActivity.this, getString(R.string.app_name),
                            getString(R.string.please_grant_background_permission),
                            new CallbackInterface() {
                                @Override
                                public void onOk() {
                                    SharedPref.setPermissionBgPopup(DashboardActivity.this, true);
                                    PermissionUtils.requestPermissions(DashboardActivity.this, LocationPermissionUtils.getBackGroundLocationPermission(), 105);
                                }

                                @Override
                                public void onCancel() {
                                    SharedPref.setPermissionBgPopup(DashboardActivity.this, true);
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routed through backCountToExit, so the default behaviour is replaced by back-stack pops and
     * a two-press exit.
     */
    @Override
    public void onBackPressed() {
        backCountToExit();

    }

    /**
     * Registers this device with the server: the body carries the push token, the ANDROID_ID, OS
     * release, app version, model, platform flags, the stored user device id and the last known
     * coordinates. A successful response with no message is parsed as a UserBean whose JSON and
     * ids are stored in both SharedPref and Constants, so later requests read the server-assigned
     * device id. A successful response with a message only shows a toast and stores nothing.
     */
    private void UpdateDeviceApi(String token) {

        RegisterDeviceRequestBean requestBean = new RegisterDeviceRequestBean();
        requestBean.setPushToken(token);
        requestBean.setDeviceUid(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        requestBean.setOperatingSystemVersion(android.os.Build.VERSION.RELEASE);
        requestBean.setAppVersion(AppInitialization.versionName);
        requestBean.setDeviceModel(Utils.getDeviceName());
        requestBean.setIOS(false);
        requestBean.setUserDeviceId(SharedPref.getUserDeviceID(mContext));
        requestBean.setAndroid(true);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<UserBean> response, int requestCode) {
                    // On failure a toast shows the server message or the generic login-failed
                    // text; a 400 status adds a second toast with the user-facing message.
                    if (response.isSuccess()) {


                        if (response.getMessage() != null) {
                            Utils.showCenterToast(getApplicationContext(), response.getMessage()+"");
                        } else {
                            // The whole packet is re-parsed rather than using the typed response,
                            // and the bean is re-serialised with Gson before storing.
                            UserBean bean = JsonDeserializer.deserializeJson(response.getCompletePacket(), UserBean.class);
                            String userData = new Gson().toJson(bean);
                            SharedPref.setUserModelJSON(getApplicationContext(), userData);
                            Constants.UserDeviceID = bean.getUserDeviceId();
                            Constants.UserID = bean.getUserId();
                            SharedPref.setUserId(getApplicationContext(), bean.getUserId());
                            SharedPref.setUserDeviceId(getApplicationContext(), bean.getUserDeviceId());

                        }
                    } else {
                        if (response.getMessage() != null) {
                            Utils.showCenterToast(getApplicationContext(), response.getMessage());
                        } else {
                            Utils.showCenterToast(getApplicationContext(), "" + getString(R.string.login_failed));
                        }
                        if (response.getStatusCode() == 400) {
                            Utils.showCenterToast(getApplicationContext(), response.getUserMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    try {
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(getApplicationContext(), Constants.VAL_POST, AppUrls.GET_UpdateDevice, new Gson().toJson(requestBean), "Loading...", true, AppUrls.REQUESTTAG_GET_UpdateDevice);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires up the toolbar, drawer, bottom sheet and tab bar, then starts loading data; every step
     * sits in one try block, so an exception stops the remaining steps and is only printed.
     */
    private void initialize() {

        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            mCloseButton = findViewById(R.id.iv_close);


            sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
            drawerLayout = findViewById(R.id.drawerLayout);
            // The drawer fragment is declared in the layout, so it is found by id rather than
            // created here.
            navMenuFrag = (NavMenuFrag) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            if (navMenuFrag != null) {
                // Set up the drawer.
                navMenuFrag.setUp(R.id.fragment_navigation_drawer, drawerLayout);
            }
            navMenuFrag.setDrawerListener(this);

            // Only records the initial fragment; a HomeFragment is actually loaded by
            // getSelectedAgency once an agency resolves.
            fragment = new HomeFragment();
            selectedTab = R.id.imvHome;
            // Highlights Home as the starting tab and records it in selectedTab so the first tab
            // switch can un-highlight it.
            binding.cvBottomBar.imvHome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            binding.cvBottomBar.imvHome.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
            // setAgencyListData runs before the countDownStart call below, so it reads whatever
            // Constants.ExpireToken held before this activity started its own poll loop.
            checkForNotificationPermission();
            setAgencyListData();
            setUpProfileImage();

            // One-shot flag: it is cleared before use, so the notification tab opens only on the
            // first dashboard start after the flag was set.
            if (Constants.UpdateNotificaton) {
                Constants.UpdateNotificaton = false;
                MyFragment = NotificationFrag.TAG;
                onSelectNotification();
                hideRadioSheet();
            }

            // Resets the background-service preference to false on every start of the dashboard.
            if (SharedPref.getCheckBackgroundServiceEnable(this)) {
                SharedPref.addCheckBackgroundServiceEnable(false, this);
            }
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Any drag immediately snaps the sheet back to expanded, so swiping cannot
                    // dismiss it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });


            // Started after setAgencyListData, so the first poll tick can overwrite
            // Constants.ExpireToken after the agency request has already been issued.
            countDownStart();
            // The close button hides the sheet through hideRadioSheet, which also resets the tab
            // highlight.
            mCloseButton.setOnClickListener(v -> hideRadioSheet());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Asks at most once: the preference flag is saved when the request is issued, not when it is
     * answered, so a dismissed prompt is not shown again.
     */
    private void checkForNotificationPermission() {
        /*Notification permission will only ask when notification permission are not granted
         * if not given then we will only ask once*/
        if (!isNotificationPermissionGranted() && !SharedPref.getValueBoolean(mContext, "Pref_Notification_Permission_Asked"))
            requestForNotificationPermission();
    }

    /**
     * Checks POST_NOTIFICATIONS directly with no API-level branch.
     */
    private Boolean isNotificationPermissionGranted() {
        int hasNotificationPermission;
        hasNotificationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS);
        return hasNotificationPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 33 nothing is requested and the asked flag stays unset, so the check above reaches
     * this method again on each start.
     */
    private void requestForNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 101 has no case in onRequestPermissionsResult, so the answer only
            // reaches the base class.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);

            SharedPref.saveValueBoolean(mContext,
                    "Pref_Notification_Permission_Asked",
                    true);
        }
    }

    /**
     * Turns the server-side global notification setting back on when the system setting is on but
     * the stored flag is off, and only once notification settings have been saved before. Example:
     * system on, stored off, settings present → the service is started with the ON request and the
     * flag is saved true; system off with stored on is left alone here.
     */
    private void checkIfWeNeedToHitGlobalNotification() {
        /*current system notification status is on or off*/
        boolean currentSystemNotification = Utils.checkIfSystemNotificationEnabled(mContext);
        boolean globalNotification = SharedPref.getGlobalNotificationEnabled(mContext);
        Log.d(TAG, "currentSystemNotification " + currentSystemNotification);
        Log.d(TAG, "globalNotification " + globalNotification);
        if (SharedPref.checkIfValueExistsOrNull(mContext, "notification_setting_data")) {
            if (!globalNotification && currentSystemNotification) {
                globalNotificationOnOffProcess(true);
                SharedPref.saveGlobalNotificationEnabled(mContext, true);
            }
        }
    }

    /**
     * Sends the global on/off change through NotificationSettingsService rather than a direct
     * request; the device id comes from the stored user model and stays unset when none is stored.
     */
    private void globalNotificationOnOffProcess(boolean isNotificationOn) {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        UpdateChannelBean bean = new UpdateChannelBean();
        if (userBean != null) {
            bean.setUserDeviceID(userBean.getUserDeviceId());
        }
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        Intent intent = new Intent(mContext, NotificationSettingsService.class);
        intent.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(bean));
        // The request tag chooses the endpoint: the ON tag when the argument is true, the OFF tag
        // otherwise.
        intent.putExtra(Constants.WHICH_API, isNotificationOn ? AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONON : AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONOFF);
        mContext.startService(intent);
    }

    /**
     * Shows a long snackbar on the given layout and moves it to the top of the screen by changing
     * the gravity of its view's layout params.
     */
    private void checkpermision(ConstraintLayout constraintLayout, String text_) {

        Snackbar mSnackbar = Snackbar.make(constraintLayout, text_, Snackbar.LENGTH_LONG);


        View mView = mSnackbar.getView();
        // The cast requires the snackbar view to carry FrameLayout layout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();

        params.gravity = Gravity.TOP;


        mView.setLayoutParams(params);

        mSnackbar.show();
    }


    /**
     * The runnable is both the token-expiry poll loop and the target of removeCallbacks in
     * countDownStart and in onStopRadio. The Handler belongs to the main looper, so each tick reads SharedPref on the
     * UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Replaced on each countDownStart; onStopRadio and onDestroy remove whichever instance is
     * current.
     */
    private Runnable runnable;

    /**
     * Starts the expiry poll: the previous runnable is removed first, then a new one is posted
     * with no delay and re-posts itself every 1000 ms until the stored expiry passes.
     */
    public void countDownStart() {
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            public void run() {
                try {
                    // Re-posting happens first, so the loop keeps ticking even if a later step in
                    // this run throws.
                    handler.postDelayed(this, 1000);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // This is an absolute epoch time in milliseconds, written by refreshToken as the
                    // moment of refresh plus expires_in.
                    long expiresIn = SharedPref.getExpiresIn(mContext);
                    Date eventDate = new Date(expiresIn);

                    Calendar calender = Calendar.getInstance();
                    Date event = new Date();
                    event = calender.getTime();

                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


                    // Example: with the stored expiry at 10:00:00, a tick at 09:59:59 sets
                    // ExpireToken false, and the first tick after 10:00:00 sets it true and calls
                    // refreshToken.
                    if (event.after(eventDate)) {
                        Log.e("elseThread", "");
                        Constants.ExpireToken = true;
                        // This removes the tick queued at the top of this run, which is what
                        // actually ends the loop.
                        handler.removeCallbacks(runnable);
                        refreshToken(DashboardActivity.this);
                    } else {

                        // The remainder is measured from 30 seconds earlier than now, so diff
                        // equals expiry minus now plus 30000 ms; a diff of 90,061,000 ms splits
                        // into 1 day, 1 hour, 1 minute and 1 second.
                        event = new Date(event.getTime() - 30000);

                        long diff = eventDate.getTime() - event.getTime();

                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;


                        // setAgencyListData and saveAgencyList read this flag to decide whether to
                        // refresh the token before their requests.
                        Constants.ExpireToken = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Exchanges the stored access and refresh tokens for new ones with a POST and no loading
     * dialog. On a non-empty access token it stores both tokens, marks the user logged in, stores
     * the new expiry, restarts the poll loop and re-registers the device. When the response has no
     * token, or the call fails, AppInitialization.isTokenRefreshed is set false and the poll loop
     * stays stopped, since only the success branch restarts it.
     */
    public void refreshToken(AppCompatActivity activity) {

        RefreshTokenBean refreshTokenBodyModel = null;

        try {
            UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(activity), UserBean.class);
            refreshTokenBodyModel = new RefreshTokenBean();
            refreshTokenBodyModel.setAccess_token(SharedPref.getBasicAuth(activity));
            refreshTokenBodyModel.setRefresh_token(SharedPref.getRefreshToken(activity));
            // If a stored user model exists, its device id replaces this one just below. This value is
            // only the fallback.
            refreshTokenBodyModel.setUserDeviceId(SharedPref.getUserDeviceID(mContext));

            if (userBean != null) {
                refreshTokenBodyModel.setUserDeviceId(userBean.getUserDeviceId());
            }

            refreshTokenBodyModel.setDeviceToken(SharedPref.getDeviceToken(activity));
            // The body also carries the stored push token and the ANDROID_ID.
            refreshTokenBodyModel.setDeviceUid(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building the body threw before it was created, refreshTokenBodyModel is still null and Gson
        // serialises it as the JSON literal null.
        try {
            new NetworkManager<UserBean>(AccessTokenResponseBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<UserBean> response, int requestCode) {


                    // The complete packet is parsed as AccessTokenResponseBean regardless of the
                    // UserBean type parameter of the callback.
                    AccessTokenResponseBean tokenData = JsonDeserializer.deserializeJson(response.getCompletePacket(), AccessTokenResponseBean.class);


                    // A refused refresh carries no data, so tokenData is null then.
                    if (tokenData != null && tokenData.getAccess_token() != null && !tokenData.getAccess_token().isEmpty()) {
                        SharedPref.setBasicAuth(activity, tokenData.getAccess_token());
                        SharedPref.setRefreshToken(activity, tokenData.getRefresh_token());
                        SharedPref.setLogin(activity, true);
                        String formatString = "EE, MMM dd, yyyy hh:mm:ss";
                        SimpleDateFormat sdf;
                        Calendar calendar1 = Calendar.getInstance();

                        // expires_in is in seconds: a refresh at 12:00:00 with expires_in 3600
                        // gives a Calendar time of 13:00:00.
                        calendar1.add(Calendar.SECOND, tokenData.getExpires_in());


                        java.sql.Date currentDate = new java.sql.Date(calendar1.getTimeInMillis());

                        sdf = new SimpleDateFormat(formatString);
                        String myFormatted = sdf.format(currentDate);

                        // Stored as epoch milliseconds, which is the value countDownStart compares
                        // against the current time.
                        SharedPref.setExpiresIn(mContext, calendar1.getTimeInMillis());

                        // countDownStart removes the old runnable first, so restarting here leaves exactly
                        // one poll loop running.
                        countDownStart();
                        // Re-registers the device with the stored push token right after the new
                        // tokens are saved.
                        UpdateDeviceApi(SharedPref.getDeviceToken(mContext));
                    } else {
                        AppInitialization.isTokenRefreshed = false;
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    AppInitialization.isTokenRefreshed = false;
                }

            }).callAPIJson(activity, Constants.VAL_POST, AppUrls.REFRESH_TOKEN, new Gson().toJson(refreshTokenBodyModel), "Loading...", false, AppUrls.REQUESTTAG_REFRESHTOKEN);
        } catch (UnsupportedEncodingException | IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the first date is strictly after the second; equal dates return
     * false, and any exception, such as a null argument, is printed and also returns false. The
     * other branches only log the hour fields.
     */
    private boolean checktimings(Date dateObj, Date dateeObj) {

        try {
            if (dateObj.compareTo(dateeObj) > 0) {
                Log.e("curenttime", String.valueOf(dateeObj.getHours()));
            }


            if (dateObj.equals(dateeObj)) {
                Log.e("exual", String.valueOf(dateObj.getHours()));
                Log.e("equal", String.valueOf(dateeObj.getHours()));
            }

            if (dateObj.before(dateeObj)) {
                Log.e("efore", String.valueOf(dateObj.getHours()));
                Log.e("before", String.valueOf(dateeObj.getHours()));
            }


            if (dateObj.after(dateeObj)) {
                Log.e("tru", String.valueOf(dateObj.getHours()));
                Log.e("truee", String.valueOf(dateeObj.getHours()));
                return true;
            } else {
                Log.e("else", String.valueOf(dateObj.getHours()));
                Log.e("false", String.valueOf(dateeObj.getHours()));
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Shared between the runnable and the CountDownTimer in printDifference; the runnable reduces
     * it step by step, so after a run it holds only the sub-minute remainder.
     */
    long different;

    /**
     * Prints the gap between the two dates as days, hours, minutes and seconds from a runnable
     * posted twice, once at the moment the stored expiry is reached and once after one second, and
     * also starts a one-hour timer that logs each second. Example: a gap of 3,725,000 ms prints 0
     * days, 1 hours, 2 minutes, 5 seconds and leaves different at 5,000.
     */
    @SuppressLint("SimpleDateFormat")
    public void printDifference(Date startDate, Date endDate) {

        long expiresIn = SharedPref.getExpiresIn(mContext);

// Start the loop
        Handler handler = new Handler();

        Runnable runnabler = new Runnable() {
            @Override
            public void run() {
                //Compute the difference in milliseconds between start date and end date
                different = endDate.getTime() - startDate.getTime();

                System.out.println("startDate : " + startDate);
                System.out.println("endDate : " + endDate);
                System.out.println("different : " + different);

                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                long elapsedDays = different / daysInMilli;
                different = different % daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;
                different = different % minutesInMilli;

                long elapsedSeconds = different / secondsInMilli;

                System.out.printf(
                        "%d days, %d hours, %d minutes, %d seconds%n",
                        elapsedDays,
                        elapsedHours, elapsedMinutes, elapsedSeconds);
            }
        };

        // Converts the wall-clock expiry into the uptime clock that postAtTime uses; an expiry
        // already in the past gives an uptime in the past, so the runnable runs as soon as the
        // looper reaches it.
        handler.postAtTime(runnabler, SystemClock.uptimeMillis() + (expiresIn - System.currentTimeMillis()));

// Start Loop
        handler.postDelayed(runnabler, 1000);

        // Runs for 3,600,000 ms, one hour, ticking each second; at 3,599,000 ms remaining the
        // fields come out as 0 hours, 59 minutes, 59 seconds.
        CountDownTimer timer = new CountDownTimer(3600000, 1000) {
            public void onTick(long millisUntilFinished) {

                @SuppressLint("DefaultLocale") DecimalFormat formatter = new DecimalFormat("00");

                long DAY_IN_MILLIS = 24 * 60 * 60 * 1000; // normally 86.400.000 milliseconds
                long HOUR_IN_MILLIS = 60 * 60 * 1000; // normally 3.600.000 milliseconds
                long MINUTE_IN_MILLIS = 60 * 1000; // normally 60.000 milliseconds

                long hours = ((millisUntilFinished / HOUR_IN_MILLIS) % 24);
                long minutes = ((millisUntilFinished / MINUTE_IN_MILLIS) % 60);
                long seconds = ((millisUntilFinished / 1000) % 60);


                Calendar calender = Calendar.getInstance();
                // Treats the current value of different as an epoch time and compares it with
                // endDate purely for logging.
                calender.setTimeInMillis(different);
                Date event = new Date();
                event = calender.getTime();

                if (event.getTime() == endDate.getTime()) {
                    Log.e("ttmmm", String.valueOf(event.getSeconds()));
                    Log.e("rrr", String.valueOf(endDate.getTime()));
                }
            }

            public void onFinish() {


            }
        }.start();
    }

    /**
     * Formats the stored expiry and the current time with a 12-hour pattern that has no AM/PM
     * marker, logs the expiry, then hands both times to printDifference.
     */
    public void FindFutreDate() {
        long expiresIn = SharedPref.getExpiresIn(mContext);

        String formatString = "EE, MMM dd, yyyy hh:mm:ss";
        DateFormat format = new SimpleDateFormat(formatString);
        Date date = new Date(expiresIn);

        String myFormatted = format.format(date);
        Log.e("myFormatted", String.valueOf(myFormatted));

        Calendar calender = Calendar.getInstance();
        Date event = new Date();
        event = calender.getTime();
        String formatting = "EE, MMM dd, yyyy hh:mm:ss";
        SimpleDateFormat sdff;
        sdff = new SimpleDateFormat(formatting);
        String myFormatte = sdff.format(calender.getTime());

        printDifference(event, date);

    }

    /**
     * MyFragment is static, so the assignment through this changes the shared value; the drawer
     * opens from the start edge using the DrawerLayout held by NavMenuFrag.
     */
    public void openDrawer() {
        this.MyFragment = NavMenuFrag.TAG;
        navMenuFrag.mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Fetches the radio feeds for the current agency and shows them in the bottom sheet. The
     * "feeds" array is parsed by hand into RadioFeedsBean items that replace the contents of
     * mMusicList, and the result is also published in AppInitialization.mAppRadioChannel. A
     * non-empty list gets a new adapter and hides the empty label; an empty list shows the label
     * instead. The sheet is expanded whenever the packet is non-empty, even if parsing threw.
     */
    public void showRadioSheet() {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean bean = new ClickInBean();
        bean.setAgencyId(AppInitialization.agencyId);
        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);


        try {
            new NetworkManager<JSONObject>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<JSONObject> response, int requestCode) {
                    if (response.isSuccess()) {
                        if (response != null && response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.getCompletePacket());
                                RadioFeedsResponse feedsResponse = new RadioFeedsResponse();
                                // optJSONArray gives null when "feeds" is missing, so the length
                                // call throws; the catch below absorbs it and the sheet still
                                // expands.
                                JSONArray feeds = jsonObject.optJSONArray("feeds");
                                // Cleared before parsing so a second opening does not append to
                                // the feeds from the first.
                                mMusicList.clear();
                                for (int i = 0; i < feeds.length(); i++) {
                                    RadioFeedsBean feedsBean = new RadioFeedsBean();
                                    JSONObject jsonObject1 = feeds.optJSONObject(i);
                                    feedsBean.setRadioFeedId(jsonObject1.optString("radioFeedId"));
                                    feedsBean.setName(jsonObject1.optString("name"));
                                    feedsBean.setAudioStreamUrl(jsonObject1.optString("audioStreamUrl"));
                                    mMusicList.add(feedsBean);

                                }
                                feedsResponse.setRadioFeeds(mMusicList);
                                AppInitialization.mAppRadioChannel = feedsResponse.getRadioFeeds();
                                if (mMusicList != null && !mMusicList.isEmpty()) {
                                    DashboardActivity.this.mMusicList = AppInitialization.mAppRadioChannel;
                                    radioListAdapter = new RadioListAdapter(mContext, DashboardActivity.this);
                                    radioListAdapter.updateList(DashboardActivity.this.mMusicList);
                                    DashboardActivity.this.mRadioView = (RecyclerView) findViewById(R.id.rv_radio);
                                    DashboardActivity.this.tv_no_radio = findViewById(R.id.tv_no_radio);
                                    DashboardActivity.this.mRadioView.setAdapter(radioListAdapter);
                                    DashboardActivity.this.binding.tvNoRadio.setVisibility(View.GONE);
                                    DashboardActivity.this.mRadioView.setVisibility(View.VISIBLE);
                                } else {
                                    DashboardActivity.this.binding.tvNoRadio.setVisibility(View.VISIBLE);
                                    DashboardActivity.this.mRadioView.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }

                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_FEEDS, new Gson().toJson(bean), "Loading...", true, AppUrls.REQUESTTAG_GET_GET_FEEDS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

    /**
     * Hides the sheet and sets Constants.needToHitApiTrue back to true; onClickBottomTab sets it
     * false before opening the sheet, so the flag is false only while the radio sheet is shown.
     * The tab highlight is reset without changing selectedTab.
     */
    private void hideRadioSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        Constants.needToHitApiTrue = true;

        unSelectPreviousTab();
    }


    /**
     * Tapping the add-image area goes through showImagePicDialog to pickFromGallery; the picked
     * image returns in onActivityResult under ImagePicker.REQUEST_CODE.
     */
    private void setUpProfileImage() {

        RelativeLayout mRelativelayout = findViewById(R.id.rlAddImage);
        mRelativelayout.setOnClickListener(v -> showImagePicDialog());


    }


    /**
     * Builds the bottom dialog with camera, gallery and cancel choices and keeps it in
     * alertDialog, which the camera and gallery branches of onActivityResult dismiss. The camera
     * choice uses CAMERA_REQUEST and the gallery choice request code 2, so those two codes
     * identify the results.
     */
    public void gggalertdailogue(String titltleAcitvity) {
        titleACtivity = titltleAcitvity;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view with attach false, so the layout gets its params
        // without being added to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.profile_pic_daigue_layout, viewGroup, false);
        builder.setView(dialogView);


        ConstraintLayout cancle = dialogView.findViewById(R.id.clCancel);
        ConstraintLayout camera = dialogView.findViewById(R.id.clTakePic);
        ConstraintLayout gallery = dialogView.findViewById(R.id.clPicPhoto);

        alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            Window window = alertDialog.getWindow();
            // Wrap-content size, bottom gravity and a transparent window background let the
            // inflated layout define the dialog's visible shape.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        camera.setOnClickListener(v -> {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture intent is launched only when some app can handle it; otherwise the tap
            // does nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });

        gallery.setOnClickListener(v -> {
            Intent intent4 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent4, 2);
        });

        cancle.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.show();

    }


    /**
     * Goes straight to the image picker; the camera and gallery dialog in gggalertdailogue is not
     * shown from here.
     */
    public void showImagePicDialog() {
        pickFromGallery();

    }

    /**
     * Checks only write access to external storage.
     */
    private Boolean checkStoragePermission() {
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED);
        return result;
    }

    /**
     * Uses the runtime request on API 23 and up, with storagePermission as the array and
     * STORAGE_REQUEST as the code.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// marshmallow
            requestPermissions(this.storagePermission, STORAGE_REQUEST);
        }
    }

    /**
     * True only when camera, write-storage and read-storage permissions are all granted.
     */
    public Boolean checkCameraPermission() {
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == (PackageManager.PERMISSION_GRANTED);
        boolean result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED);
        boolean result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED);
        return result && result1 && result2;
    }

    /**
     * Requests the three permissions in cameraPermission under CAMERA_REQUEST; the answer is
     * handled in onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        requestPermissions(this.cameraPermission, CAMERA_REQUEST);
    }


    /**
     * Routes each answer by request code. The location cases re-check the actual grant state
     * instead of reading grantResults, and an empty grantResults array, as when the prompt is
     * dismissed, skips the camera and storage cases. Request codes not listed here only reach the
     * base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99:
                if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                    // A fine/coarse grant moves straight on to the background location step.
                    checkAndAskBackgroundLocation();
                } else {
                    Toast.makeText(mContext, "permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            case 105:
                if (LocationPermissionUtils.checkIfBackgroundLocationGranted(mContext)) {
                    // Background access granted, so the location service can start in background
                    // mode now instead of waiting for the next onResume.
                    UpdateLatLongServiceHelper.getInstance(DashboardActivity.this).startServiceBackground();
                }
                break;

            case CAMERA_REQUEST:
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Index 2 relies on the request having used the three-entry cameraPermission
                    // array, where write storage sits third.
                    boolean writeStorageAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && writeStorageAccepted) {
                        pickFromGallery();


                    } else {
                        Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case STORAGE_REQUEST:
                if (grantResults.length > 0) {
                    boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageAccepted) {
                        // A storage grant continues to the picker that the request was made for.
                        pickFromGallery();
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();

                    }
                }
                break;

        }


    }


    /**
     * Hands picking to Utils.pickImage with this activity as both context and result target; the
     * result arrives in onActivityResult.
     */
    private void pickFromGallery() {
        Utils.pickImage(this, DashboardActivity.this, true);

    }


    /**
     * With more than one back-stack entry the top one is popped. At the root the first press shows
     * a toast and arms a 2-second window; a second press inside that window finishes the activity,
     * and after it the flag is cleared again.
     */
    private void backCountToExit() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.Please_BACK_again_to_exit), Toast.LENGTH_SHORT).show();

            // A new Handler on the main looper clears the flag after 2000 ms, closing the
            // double-press window.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }

    }

    /**
     * Resolves the saved agency first, then requests the agency list; when the token has expired a
     * refresh is started too, but the list request is sent without waiting for it.
     */
    private void setAgencyListData() {
        getSelectedAgency();

        if (Constants.ExpireToken) {
            refreshToken(DashboardActivity.this);
            // The loading dialog is shown only when there is no cached list: a null or empty list
            // gives true, any cached entry gives false.
            boolean shouldShowLoadingDialog = (agencyList == null || agencyList.size() <= 0);
            callUserAgencyListApi(shouldShowLoadingDialog);
        } else if (!Constants.ExpireToken) {
            boolean shouldShowLoadingDialog = (agencyList == null || agencyList.size() <= 0);
            callUserAgencyListApi(shouldShowLoadingDialog);
        }
    }

    /**
     * Persists the chosen agency as JSON under "selected_agency" before re-resolving, so
     * getSelectedAgency reads the new choice back and reloads the home screen.
     */
    public void updateAgency(AgencyListBean agencyListBean) {
        this.selectedAgencyBean = agencyListBean;
        SharedPref.saveStringValue(DashboardActivity.this, "selected_agency", new Gson().toJson(selectedAgencyBean));
        getSelectedAgency();
    }

    /**
     * Resolves the current agency in this order: the saved "selected_agency" value, the existing
     * field, the first bean flagged selected in the saved list, then the second list entry when
     * there are two or more, else the only entry. Example: list [A, B, C] with nothing saved or
     * flagged resolves to B. Once an agency is known it is published in AppInitialization and a
     * fresh HomeFragment titled with its name is loaded.
     */
    private void getSelectedAgency() {

        agencyList = Utils.getAgencyList(SharedPref.getStringValue(DashboardActivity.this, "saved_agency_list"));
        if (Utils.getSelectedAgency(DashboardActivity.this) != null) {
            selectedAgencyBean = Utils.getSelectedAgency(DashboardActivity.this);
        }


        if (selectedAgencyBean == null) {

            if (agencyList != null && !agencyList.isEmpty()) {
                for (AgencyListBean bean : agencyList) {
                    if (bean.isSelected()) {
                        this.selectedAgencyBean = bean;
                        break;
                    }
                }
            }
            if (selectedAgencyBean == null && agencyList != null && !agencyList.isEmpty()) {
                if (agencyList.size() > 1) {
                    selectedAgencyBean = agencyList.get(1);
                } else {
                    selectedAgencyBean = agencyList.get(0);
                }
            }
        }
        if (selectedAgencyBean != null) {
            // Clearing isFirstTime stops saveAgencyList from calling back into this method after
            // later list downloads.
            isFirstTime = false;
            AppInitialization.agencyId = selectedAgencyBean.getAgencyId();
            AppInitialization.currentAgency = selectedAgencyBean;
            MyFragmentPos = 0;
            Log.e("DashboardActivity", "SelectedAgency: Id " + selectedAgencyBean.getAgencyId() + " Name: " + selectedAgencyBean.getName());
            HomeFragment fragment = new HomeFragment();
            // A new HomeFragment is loaded on every successful resolution, including ones
            // triggered by updateAgency and saveAgencyList.
            loadHomeFragment(fragment, true, true);
            fragment.updateTittle(selectedAgencyBean.getName());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding happens on each start; bindAudioService skips it once a service instance is
        // connected.
        bindAudioService();
    }


    /**
     * Opens the tone-alert screen for the given alerts: the push flags and pending notification
     * JSON are cleared first, so the same notification is not opened again, and the list is saved
     * under "tone_list" before the fragment loads. Its class name is not one of the three tab
     * screens, so loadHomeFragment hides the bottom bar.
     */
    public void onClicktoneAlertNotification(ArrayList<ToneAlertsBean> alertsBeanArrayList) {

        MyFirebaseMessagingService.flage_notification = false;
        MyFirebaseMessagingService.Aggency = "";
        SharedPref.saveStringValue(getApplicationContext(), "tone_list", new Gson().toJson(alertsBeanArrayList));
        SharedPref.setNotifictaionJSON(getApplicationContext(), "");
        ToneAlertActivity fragmentAggencysetting = new ToneAlertActivity();
        loadHomeFragment(fragmentAggencysetting, true, false);

    }

    /**
     * Clears the pending push data and opens the message detail screen with the message id passed
     * as the "messageId" argument.
     */
    public void onClickCHiefMessgaeNotification(ChiefMessagesBean bean) {
        MyFirebaseMessagingService.Aggency = "";
        SharedPref.setNotifictaionJSON(getApplicationContext(), "");

        Bundle args1 = new Bundle();
        args1.putSerializable("messageId", bean.getId());
        MessageDetailActivity fragmentAggencysetting = new MessageDetailActivity();
        fragmentAggencysetting.setArguments(args1);
        loadHomeFragment(fragmentAggencysetting, true, false);

    }


    /**
     * Builds incident details from a push payload. AppInitialization.currentAgency is pointed at
     * the matching agency from the saved list.
     * If no agency id matches, the bean carries no agency fields.
     */
    public void onClickIncidentNotification(NotifyBean nBean) {

        CustomIncidentsBean bean = new CustomIncidentsBean();
        // If the saved list parses to null, the size call below throws; both callers of this
        // method wrap it in try blocks.
        agencyList = Utils.getAgencyList(SharedPref.getStringValue(DashboardActivity.this, "saved_agency_list"));
        // The loop does not stop at a match, so with duplicate ids the last matching agency is the
        // one kept.
        for (int i = 0; i < agencyList.size(); i++) {
            if (agencyList.get(i).getAgencyId().equals(nBean.getAgencyId())) {
                AppInitialization.currentAgency = agencyList.get(i);

                if (Utils.isValidString(nBean.getAgencyId())) {
                    bean.setAgencyId(String.valueOf(nBean.getAgencyId()));
                    bean.setName(agencyList.get(i).getName());
                    bean.setImageUrl64(agencyList.get(i).getLogoURL());
                }
            }
        }


        if (Utils.isValidString(nBean.getIncidentId())) {
            bean.setIncidentId(nBean.getIncidentId());
        }

        // A null or non-positive timestamp is treated as absent, as are zero coordinates and
        // invalid strings below, leaving those bean fields unset.
        if (nBean.getTimestampUtc() != null && nBean.getTimestampUtc() > 0) {
            bean.setIncidentTimestampUtc(nBean.getTimestampUtc());
        }
        if (Utils.isValidString(nBean.getFullAddress())) {
            bean.setFullAddress(nBean.getFullAddress());
        }
        if (Utils.isValidString(nBean.getBox())) {
            bean.setBox(nBean.getBox());
        }

        if (Utils.isValidString(nBean.getNature())) {
            bean.setNature(nBean.getNature());
        }

        if (nBean.getLatitude() != 0) {
            bean.setLatitude(nBean.getLatitude());
        }

        if (nBean.getLongitude() != 0) {
            bean.setLongitude(nBean.getLongitude());
        }

        if (Utils.isValidString(nBean.getLocations())) {
            // The single locations string from the push becomes a one-element list.
            bean.setLocations(Collections.singletonList(nBean.getLocations()));
        }

        // Clearing the stored notification JSON before navigating keeps the same push from being
        // opened again.
        SharedPref.setNotifictaionJSON(getApplicationContext(), "");
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.INCIDENT_ID, bean);
        // Phones get the phone detail fragment and tablets the tablet one; both receive the same
        // bean under Constants.INCIDENT_ID.
        if (!Utils.isTabletDevice(mContext)) {
            IncidentDetailsPhoneActivity fragmentIncidentList = new IncidentDetailsPhoneActivity();
            fragmentIncidentList.setArguments(bundle);
            loadHomeFragment(fragmentIncidentList, true, false);
        } else {
            if (Utils.isTabletDevice(mContext)) {
                IncidentDetailsTabletActivity fragmentIncidentList = new IncidentDetailsTabletActivity();
                fragmentIncidentList.setArguments(bundle);
                loadHomeFragment(fragmentIncidentList, true, false);
            }
        }
    }

    /**
     * Besides saving the current screen tag, this handles a pending push. If the push names a
     * different agency than the current one, that agency becomes the selection and is re-resolved,
     * reloading the home screen. Then, when the notification flag is set, its type is known and
     * Constants.isgorned is false, types "1" and "2" open incident details and "9" and "10" open
     * tone alerts; getUserData handles a wider set of types.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MyFragmentKEY, MyFragment);
        if (MyFirebaseMessagingService.Aggency != null && !MyFirebaseMessagingService.Aggency.isEmpty()) {
            if (selectedAgencyBean != null && !MyFirebaseMessagingService.Aggency.equals(selectedAgencyBean.getAgencyId())) {
                try {
                    // A null agencyList throws here, and the catch below absorbs it, leaving the
                    // selection unchanged.
                    for (int i = 0; i < agencyList.size(); i++) {
                        if (agencyList.get(i).getAgencyId().equals(MyFirebaseMessagingService.Aggency)) {
                            selectedAgencyBean = agencyList.get(i);
                            // The push agency is cleared as soon as it is matched, so the switch
                            // happens once per push.
                            MyFirebaseMessagingService.Aggency = "";
                            SharedPref.saveStringValue(mContext, "selected_agency", new Gson().toJson(selectedAgencyBean));
                            getSelectedAgency();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The notification JSON is read again for each type below and parsed into the class that
        // type needs.
        if (SharedPref.getNotifictaionJSON(mContext) != null) {
            try {
                if (MyFirebaseMessagingService.flage_notification) {
                    Log.e("flage", String.valueOf(MyFirebaseMessagingService.flage_notification));
                    if (MyFirebaseMessagingService.NotificationType != null) {
                        Log.e("NotificationType", MyFirebaseMessagingService.NotificationType);
                        if (!Constants.isgorned){
                            Log.e("isgorned", String.valueOf(AlertPushNotification.isgorned));
                            if (MyFirebaseMessagingService.NotificationType.equals("1") || MyFirebaseMessagingService.NotificationType.equals("2")) {
                                NotifyBean notifyObj = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), NotifyBean.class);
                                if (notifyObj != null) {
                                    // The flag is cleared only when the payload parses, so an
                                    // unparsable incident payload remains pending.
                                    MyFirebaseMessagingService.flage_notification = false;
                                    MyFirebaseMessagingService.Aggency = "";
                                    onClickIncidentNotification(notifyObj);
                                }
                            }

                            if (MyFirebaseMessagingService.NotificationType.equals("9") || MyFirebaseMessagingService.NotificationType.equals("10")) {
                                MyFirebaseMessagingService.flage_notification = false;
                                ToneAlertsBean toneAlertsBean = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), ToneAlertsBean.class);
                                ArrayList<ToneAlertsBean> alertBeanList = new ArrayList<>();
                                if (toneAlertsBean != null) {
                                    alertBeanList.add(toneAlertsBean);
                                    onClicktoneAlertNotification(alertBeanList);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Latitude, Longitude and TimestampUtc extras must be present and numeric, or parsing
     * throws. TimestampUtc must also fit in an int. Apart from setting flage_notification, the bean
     * built here is discarded.
     */
    public void setupNotifyBean(Intent nBean) {
        NotifyBean notifyBean = new NotifyBean();
        notifyBean.setIncidentId(nBean.getStringExtra("IncidentId"));
        notifyBean.setLongitude(Double.parseDouble(nBean.getStringExtra("Longitude")));
        notifyBean.setTimestampUtc(Integer.valueOf(nBean.getStringExtra("TimestampUtc")));
        notifyBean.setNature(nBean.getStringExtra("Nature"));
        notifyBean.setFullAddress(nBean.getStringExtra("FullAddress"));
        notifyBean.setLocations(nBean.getStringExtra("Locations"));
        notifyBean.setAgencyId(nBean.getStringExtra("AgencyId"));
        notifyBean.setFiebase_flage(nBean.getBooleanExtra("fiebase_flage", false));
        notifyBean.setLatitude(Double.parseDouble(nBean.getStringExtra("Latitude")));
        MyFirebaseMessagingService.flage_notification = notifyBean.getFiebase_flage();
        boolean flage_notification1 = MyFirebaseMessagingService.flage_notification;

    }

    /**
     * pos selects the sheet's starting page: the drawer passes 0 for "my agencies" and 1 for "add
     * agency". A newly created fragment is not yet visible, so the sheet is shown on every call.
     */
    public void showAgencyBottomSheet(int pos) {
        AgencyBottomSheetFragment incidentsFilterBottomSheetFragment = AgencyBottomSheetFragment.newInstance(pos);
        if (!incidentsFilterBottomSheetFragment.isVisible()) {
            incidentsFilterBottomSheetFragment.show(getSupportFragmentManager(), "ActionBottomDialog");
        }

    }

    /**
     * Persists the downloaded agency list and ensures a selection exists. The JSON is written
     * before the selected flag is set below, so the saved copy does not carry that flag. With no
     * current selection the loop leaves the last bean selected: [A, B, C] gives C. The user
     * profile is then requested in every case, preceded by a token refresh when the token has
     * expired.
     */
    private void saveAgencyList(ArrayList<AgencyListBean> beans) {

        SharedPref.saveStringValue(DashboardActivity.this, "saved_agency_list", new Gson().toJson(beans));
        // A null or empty list skips selection entirely, but the profile request below still runs.
        if (beans != null && beans.size() > 0) {
            if (selectedAgencyBean != null) {
                for (AgencyListBean bean : beans) {
                    if (bean.getAgencyId().equals(selectedAgencyBean.getAgencyId())) {
                        bean.setSelected(true);
                        break;
                    }
                }
                AppInitialization.agencyId = selectedAgencyBean.getAgencyId();
            } else {
                for (int i = 0; i < beans.size(); i++) {
                    selectedAgencyBean = beans.get(i);
                }
                AppInitialization.agencyId = selectedAgencyBean.getAgencyId();
            }

            // On the first download the selection is re-resolved, which loads the home screen;
            // afterwards isFirstTime stays false.
            if (isFirstTime) {
                getSelectedAgency();
            } else {
                isFirstTime = false;
            }
        }

        // The refresh is only started, not awaited, so getUserData goes out with the current
        // stored token.
        if (Constants.ExpireToken) {
            refreshToken(DashboardActivity.this);
            getUserData();
        } else {
            getUserData();
        }


    }

    /**
     * Binds through the application context with flags 0, which does not create the service; the
     * connection arrives only once AudioService is running. The application-context binding
     * outlives configuration changes until unbindAudioService runs in onDestroy.
     */
    private void bindAudioService() {

        if (mAudioService == null) {
            Intent audioService = new Intent(this, AudioService.class);
            getApplicationContext().bindService(audioService, mServiceConnection, 0);
        }
    }

    /**
     * Called from onDestroy and uses the same connection object that bindAudioService registered.
     */
    private void unbindAudioService() {
        getApplicationContext().unbindService(mServiceConnection);
    }

    /**
     * On connect, every feed currently in mMusicList is added to the service playlist; feeds
     * loaded later by showRadioSheet are not added here.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioService.AudioServiceBinder binder = (AudioService.AudioServiceBinder) service;
            mAudioService = binder.getService();
            for (RadioFeedsBean radioFeedsBean : mMusicList) {
                mAudioService.addToPlaylist(radioFeedsBean);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference lets the next onStart bind again.
            mAudioService = null;
        }
    };

    // Re-registers the device with the current push token
    private BroadcastReceiver updateDevice = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The token is read from SharedPref, not from the broadcast intent, so the latest
            // stored push token is sent.
            UpdateDeviceApi(SharedPref.getDeviceToken(mContext));
        }
    };

    /**
     * Switches to the Home tab: the old highlight is cleared, Home is highlighted and a new
     * HomeFragment is loaded, so each call starts a fresh home screen.
     */
    public void onSelectHome() {

        MyFragmentPos = 0;
        unSelectPreviousTab();
        selectedTab = R.id.imvHome;
        binding.cvBottomBar.imvHome.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.cvBottomBar.imvHome.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.black));

        loadHomeFragment(new HomeFragment(), true, true);
    }


    /**
     * Highlights Home and shows the bar without loading a fragment, for when the home screen is
     * already on display.
     */
    public void onSelectHomeClick() {
        unSelectPreviousTab();
        selectedTab = R.id.imvHome;
        binding.cvBottomBar.cvMain.setVisibility(View.VISIBLE);
        binding.cvBottomBar.imvHome.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.cvBottomBar.imvHome.setColorFilter(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Highlights the notification tab and loads a new NotificationFrag, which keeps the bottom bar
     * visible.
     */
    public void onSelectNotification() {
        unSelectPreviousTab();
        selectedTab = R.id.imvNotification;
        binding.cvBottomBar.imvNotification.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.cvBottomBar.imvNotification.setColorFilter(ContextCompat.getColor(this, R.color.black));

        loadHomeFragment(new NotificationFrag(), true, true);
    }

    /**
     * Highlight-only counterpart of onSelectNotification; no fragment is loaded.
     */
    public void onSelectNotificationClick() {
        unSelectPreviousTab();
        selectedTab = R.id.imvNotification;
        binding.cvBottomBar.cvMain.setVisibility(View.VISIBLE);
        binding.cvBottomBar.imvNotification.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.cvBottomBar.imvNotification.setColorFilter(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Highlight-only update for the schedule tab; no fragment is loaded.
     */
    public void onSelectSchedulenClick() {
        unSelectPreviousTab();
        selectedTab = R.id.imvSchedule;
        binding.cvBottomBar.cvMain.setVisibility(View.VISIBLE);
        binding.cvBottomBar.imvSchedule.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.cvBottomBar.imvSchedule.setColorFilter(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Handles taps on the bottom bar. The previous tab is greyed out first and selectedTab is set
     * to the tapped id at the end, so the next tap can grey this one out. Home, notification and
     * schedule close the radio sheet; the wireless tab opens it instead. Any other id only updates
     * selectedTab.
     */
    public void onClickBottomTab(View v) {

        unSelectPreviousTab();
        switch (v.getId()) {
            case R.id.imvHome:
                MyFragment = "HomeFragments";
                hideRadioSheet();
                onSelectHome();
                hideRadioSheet();
                break;
            case R.id.imvNotification:
                MyFragment = NotificationFrag.TAG;
                onSelectNotification();

                hideRadioSheet();

                break;
            case R.id.imvSchedule:
                MyFragment = FragmentMySchedule.TAG;
                binding.cvBottomBar.imvSchedule.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.cvBottomBar.imvSchedule.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.black));
                loadHomeFragment(new FragmentMySchedule(), true, true);

                hideRadioSheet();
                break;
            case R.id.imvWireless:
                MyFragment = getResources().getString(R.string.RadioChannel);
                binding.cvBottomBar.imvWireless.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.cvBottomBar.imvWireless.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.black));

                // Set false before the sheet opens; hideRadioSheet sets it true again when the
                // sheet closes.
                Constants.needToHitApiTrue = false;
                showRadioSheet();
                break;
        }
        selectedTab = v.getId();
    }

    /**
     * Resets only the colours of the tab in selectedTab to the unselected black background and
     * grey icon; selectedTab itself is left for the caller to update.
     */
    private void unSelectPreviousTab() {
        switch (selectedTab) {
            case R.id.imvHome:
                binding.cvBottomBar.imvHome.setBackgroundColor(getResources().getColor(R.color.black));
                binding.cvBottomBar.imvHome.setColorFilter(ContextCompat.getColor(this, R.color.icon_grey_color));
                break;
            case R.id.imvNotification:
                binding.cvBottomBar.imvNotification.setBackgroundColor(getResources().getColor(R.color.black));
                binding.cvBottomBar.imvNotification.setColorFilter(ContextCompat.getColor(this, R.color.icon_grey_color));
                break;
            case R.id.imvSchedule:
                binding.cvBottomBar.imvSchedule.setBackgroundColor(getResources().getColor(R.color.black));
                binding.cvBottomBar.imvSchedule.setColorFilter(ContextCompat.getColor(this, R.color.icon_grey_color));
                break;
            case R.id.imvWireless:
                binding.cvBottomBar.imvWireless.setBackgroundColor(getResources().getColor(R.color.black));
                binding.cvBottomBar.imvWireless.setColorFilter(ContextCompat.getColor(this, R.color.icon_grey_color));
                break;
        }

    }

    /**
     * Matches the drawer item by comparing its title with string resources ignoring case, so
     * titles must match those resources exactly apart from case; an unmatched title does nothing.
     * Settings and contact-us replace the fragment directly and hide the bottom bar; logout asks
     * for confirmation first.
     */
    @Override
    public void onDrawerItemSelected(View view, String tittleName) {

        if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.settings))) {
            MyFragment = FragmentSettings.TAG;
            Utils.replaceFrg(this, new FragmentSettings(), true, false, 0);
            binding.cvBottomBar.cvMain.setVisibility(View.GONE);
        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.add_agency))) {
            showAgencyBottomSheet(1);
        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.my_agencies))) {
            showAgencyBottomSheet(0);
        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.contact_us))) {
            MyFragment = FragmentContactUs.TAG;
            Utils.replaceFrg(this, new FragmentContactUs(), true, false, 0);
            binding.cvBottomBar.cvMain.setVisibility(View.GONE);
        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.my_schedule))) {
            MyFragment = FragmentMySchedule.TAG;
            unSelectPreviousTab();
            selectedTab = R.id.imvSchedule;
            // Only the icon tint is changed here; the background highlight used by the tab
            // handlers is not applied.
            binding.cvBottomBar.imvSchedule.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.colorAccent));
            loadHomeFragment(new FragmentMySchedule(), true, true);

        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.notifications))) {
            MyFragment = NotificationFrag.TAG;
            onSelectNotification();
        } else if (tittleName.equalsIgnoreCase(mContext.getResources().getString(R.string.logout))) {
            Utils.retryAlertDialog(this, getResources()
                            .getString(R.string.app_name),
                    getResources().getString(R.string.Are_you_sure_to_logout),
                    getResources().getString(R.string.Cancel),
                    getResources().getString(R.string.Yes), v -> {
                        // Runs only on the confirm button; the alert is dismissed after logout
                        // completes.
                        Utils.logout(this);
                        Utils.dismissRetryAlert();

                    });
        }

    }

    /**
     * Remembers the fragment and shows the bottom bar only for the three tab screens, matched by
     * simple class name, so renaming one of those classes changes whether the bar shows. A null
     * fragment leaves the screen unchanged.
     */
    public void loadHomeFragment(Fragment fragment, boolean isAddToBackStack, boolean isAnimated) {
        this.fragment = fragment;
        if (fragment != null) {
            switch (fragment.getClass().getSimpleName()) {
                case "HomeFragment":
                case "FragmentMySchedule":
                case "NotificationFrag":
                    binding.cvBottomBar.cvMain.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.cvBottomBar.cvMain.setVisibility(View.GONE);
            }

            Utils.replaceFrg(this, this.fragment, isAddToBackStack, isAnimated, 0);


        }
    }

    /**
     * Requests the user's agencies with device id, user id and coordinates. On success the
     * response is parsed and handed to saveAgencyList, which chains to the profile request;
     * otherwise the server message is shown. A 400 status shows the user message in addition,
     * whatever the success flag.
     */
    public void callUserAgencyListApi(boolean showLoadingDialog) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean bean = new AgencyRequestBean();
        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));

        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        bean.setUserID(SharedPref.getUserId(mContext));

        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<AgencyListBean>(ArrayList.class, new NetworkManager.OnCallback<AgencyListBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<AgencyListBean> response, int requestCode) {
                    if (response.isSuccess()) {
                        AgencyResponseBean bean = JsonDeserializer.deserializeJson(response.getCompletePacket(), AgencyResponseBean.class);
                        saveAgencyList(bean.getAgencies());
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }

                    if (response.getStatusCode() == 400) {
                        Utils.showCenterToast(mContext, response.getUserMessage());
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getResources().getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.USER_AGENCIES, new Gson().toJson(bean), "Loading...", showLoadingDialog, AppUrls.REQUESTTAG_USER_AGENCIES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Fetches the user profile and stores the raw packet under Constants.USER_DETAIL. After a
     * successful fetch it opens any pending push notification: types "1" and "2" open incident
     * details, "6", "9" and "10" open tone alerts, and "3" and "4" open the message whose id
     * FirebaseDataReceiver holds. Nothing opens unless the notification flag is set, its type is
     * known and Constants.isgorned is false.
     */
    private void getUserData() {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean bean = new AgencyRequestBean();
        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        bean.setUserID(SharedPref.getUserId(mContext));
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<UserDetailResponse>(ArrayList.class, new NetworkManager.OnCallback<UserDetailResponse>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<UserDetailResponse> response, int requestCode) {
                    if (response.isSuccess()) {
                        SharedPref.saveStringValue(DashboardActivity.this, Constants.USER_DETAIL, response.getCompletePacket());
                        Utils.printLog("OnGetProfileData", " -> " + response.getCompletePacket());
                        if (SharedPref.getNotifictaionJSON(mContext) != null) {
                            try {
                                if (MyFirebaseMessagingService.flage_notification) {
                                    Log.e("flage2", String.valueOf(MyFirebaseMessagingService.flage_notification));
                                    if (MyFirebaseMessagingService.NotificationType != null) {
                                        Log.e("NotificationType", MyFirebaseMessagingService.NotificationType);
                                        if (!Constants.isgorned){
                                            Log.e("isgorned", String.valueOf(Constants.isgorned));
                                            if (MyFirebaseMessagingService.NotificationType.equals("1")
                                                    || MyFirebaseMessagingService.NotificationType.equals("2")) {
                                                NotifyBean notifyObj = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), NotifyBean.class);
                                                if (notifyObj != null) {
                                                    MyFirebaseMessagingService.flage_notification = false;
                                                    MyFirebaseMessagingService.Aggency = "";
                                                    onClickIncidentNotification(notifyObj);
                                                }
                                            }

                                            if (MyFirebaseMessagingService.NotificationType.equals("9") || MyFirebaseMessagingService.NotificationType.equals("10")
                                                    || MyFirebaseMessagingService.NotificationType.equals("6")) {
                                                // For tone and message types the flag is cleared
                                                // before parsing, so even a payload that fails to
                                                // parse is not retried.
                                                MyFirebaseMessagingService.flage_notification = false;
                                                ToneAlertsBean toneAlertsBean = Utils.getJsonToClassObject(SharedPref.getNotifictaionJSON(mContext), ToneAlertsBean.class);
                                                ArrayList<ToneAlertsBean> alertBeanList = new ArrayList<>();
                                                if (toneAlertsBean != null) {
                                                    alertBeanList.add(toneAlertsBean);
                                                    onClicktoneAlertNotification(alertBeanList);
                                                }
                                            }
                                            if (MyFirebaseMessagingService.NotificationType.equals("3") || MyFirebaseMessagingService.NotificationType.equals("4")) {
                                                MyFirebaseMessagingService.flage_notification = false;
                                                // The message id comes from FirebaseDataReceiver
                                                // rather than the stored JSON; with no id nothing
                                                // opens.
                                                if (FirebaseDataReceiver.messageId != null) {
                                                    ChiefMessagesBean chiefMessagesBean = new ChiefMessagesBean();
                                                    chiefMessagesBean.setId(FirebaseDataReceiver.messageId);
                                                    onClickCHiefMessgaeNotification(chiefMessagesBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getResources().getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MY_PROFILE, new Gson().toJson(bean), "Loading...", false, AppUrls.REQUESTTAG_GET_MY_PROFILE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Points at images/<currentCameraFileName> under the app's private files directory; with no
     * name set, string concatenation makes the file name "null".
     */
    public Uri getCameraFileUri() {
        File file = new File(getFilesDir(), "images" + '/' + currentCameraFileName);
        return Uri.fromFile(file);

    }

    /**
     * Treats the result as a camera capture unless an intent with a data URI came back whose
     * action is not ACTION_IMAGE_CAPTURE. When data is null, isCamera stays true, so the condition
     * below stops before reading data. A camera result clears older captures.
     */
    private void handlePickedImageResult(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Uri resultUri = (!isCamera && data.getData() != null) ? data.getData() : getCameraFileUri();
        if (isCamera) {
            deletePreviousCameraFiles();
        }
    }

    /**
     * Keeps only the file named currentCameraFileName in the images directory and deletes every
     * other entry; requireNonNull throws if the directory listing cannot be read.
     */
    private void deletePreviousCameraFiles() {
        File dir = new File(getFilesDir(), "images");
        if (dir.exists() && dir.isDirectory() && Objects.requireNonNull(dir.listFiles()).length > 0) {
            for (File f : Objects.requireNonNull(dir.listFiles())) {
                if (!f.getName().equals(currentCameraFileName)) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled pick leaves the dialog open.
     * CAMERA_REQUEST here is separate from the permission code of the same value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        // The picker's URI is also published in Constants.fileUrl before onIMageSelected displays
        // and uploads it.
        if (requestCode == ImagePicker.REQUEST_CODE) {

            if (data != null && data.getData() != null) {
                Constants.fileUrl = data.getData();
                onIMageSelected(data.getData().getPath(), Constants.fileUrl);
            } else {
                Utils.showCenterToast(DashboardActivity.this, "Image uploading error");
            }
        }


        // The camera returns only a thumbnail bitmap in the "data" extra; it is inserted into
        // MediaStore and shown in the profile image view.
        if (requestCode == CAMERA_REQUEST) {

            if (data != null) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null);
                ImageView imageView = findViewById(R.id.imgProfile);
                imageView.setImageBitmap(bitmap);

                String[] projection = {MediaStore.Images.Media.DATA};
                // Looks up the file path of the inserted image through its DATA column.
                Cursor cursor = getContentResolver().query(Uri.parse(path), projection, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                String filepath1 = cursor.getString(columnIndex);
                cursor.close();

            }


            // alertDialog is created only by gggalertdailogue, so the camera and gallery results
            // assume that dialog was opened.
            alertDialog.dismiss();

        } else if (requestCode == 2) {
            Uri imageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // The picked URI is resolved to a file path through the DATA column and decoded from
            // that path.
            Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filepath = cursor.getString(columnIndex);
            cursor.close();
            Bitmap bitmap1 = BitmapFactory.decodeFile(filepath);

            ImageView imageView = findViewById(R.id.imgProfile);
            imageView.setImageBitmap(bitmap1);
            alertDialog.dismiss();

        }

    }

    /**
     * Only checks and records: when the app holds Do Not Disturb policy access, the AudioManager
     * is stored in Constants and the preference is set true; otherwise the preference is set
     * false. No permission screen is opened here.
     */
    public void requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp() {

        // checks whether the app may change the Do Not Disturb state
        Constants.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Constants.notificationManager.isNotificationPolicyAccessGranted()) {
            Constants.am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            SharedPref.setDontDisturbServiceEnable(true, this);
        } else {
            SharedPref.setDontDisturbServiceEnable(false, this);
        }
    }

    @Override
    public void onStopRadio() {
        stopAudioPlayer();
        // Also removes the token-expiry runnable, so the expiry check stops until countDownStart
        // runs again.
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs only while the activity is not finishing and a selected status with a valid id exists.
     */
    private void updateStatusAccordingTime() {
        if (!this.isFinishing()) {
            StatusChoicesBean statusChoice = Utils.getUtilSelectedStatus(this);
            if (null != statusChoice && Utils.isValidString(statusChoice.getStatusChoiceId())) {
                statusChoice.isTrackLocation();
            }
        }
    }

    /**
     * Starts a 30-minute countdown ticking every 5000 ms. CountDownTimer ticks once right after
     * start, so the first tick with more than 5 seconds left creates a single GPSTracker; each
     * location update then checks the geofence and calls the arrival endpoint when the position is
     * inside it.
     */
    private void scheduleResponderCountdown(StatusChoicesBean statusChoiceBean) {
        long maximumETAOfChiefInMillis = TimeUnit.MINUTES.toMillis(30);
        flagGpsTriggered = false;
        countDownTimerToRespondingArriveApi = new CountDownTimer(maximumETAOfChiefInMillis, 5000) {

            public void onTick(long millisUntilFinished) {

                if (millisUntilFinished > 5000 && !(flagGpsTriggered)) {
                    final StatusChoicesBean mStatusChioceBean = statusChoiceBean;
                    gps = new GPSTracker(mContext, new GPSTracker.OnGpsListener() {
                        @Override
                        public void onGpsLocationChanged(Location location) {
                            if (checkIfTheResponderIsInGeofence(mStatusChioceBean))
                                callResponderArriveApi(mStatusChioceBean);
                        }
                    });
                    // Set after the tracker is created so later ticks skip creating another one.
                    flagGpsTriggered = true;
                }


            }

            public void onFinish() {
            }
        };

        countDownTimerToRespondingArriveApi.start();
    }

    /**
     * Sends the chosen responder status with an ETA of 0. On success, a status id different from
     * the last confirmed one cancels the arrival countdown; the same id again leaves it running.
     * Example: last "" and new "A" cancels; "A" again does not.
     */
    private void callResponderUpdateStatusApi(StatusChoicesBean statusChoiceBean) {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean bean = new AgencyRequestBean();
        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        bean.setAgencyId(AppInitialization.agencyId);
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        bean.setEtaSeconds(0);
        bean.setResponderStatusId(statusChoiceBean.getStatusChoiceId());
        try {
            new NetworkManager<HomeBean>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<HomeBean> response, int requestCode) {
                    if (response.isSuccess()) {
                        try {
                            if (!calledStatusInResponderUpdateStatus.equals(statusChoiceBean.getStatusChoiceId())) {
                                if (countDownTimerToRespondingArriveApi != null) {
                                    countDownTimerToRespondingArriveApi.cancel();
                                }
                            }
                            calledStatusInResponderUpdateStatus = statusChoiceBean.getStatusChoiceId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.REQUESTING_RESPONDER_UPDATE_STATUS, new Gson().toJson(bean), "Loading...", false, AppUrls.REQUESTTAG_RESPONDER_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e("DashboardActivity", "REQUESTING_RESPONDER_UPDATE_STATUS api UnsupportedEncodingException " + e);
        }
    }

    /**
     * Reports arrival using AppInitialization.currentAgency, which must already be set by
     * getSelectedAgency or onClickIncidentNotification; only the encoding exception is caught, so
     * a null agency throws to the caller. The response is not acted on.
     */
    private void callResponderArriveApi(StatusChoicesBean statusChoiceBean) {
        ResponderArriveRequest requestModel = new ResponderArriveRequest();
        requestModel.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        requestModel.setAgencyId(AppInitialization.currentAgency.getAgencyId());
        requestModel.setLatitude(AppInitialization.latitude);
        requestModel.setLongitude(AppInitialization.longitude);
        requestModel.setStatusChoiceId(statusChoiceBean.getStatusChoiceId());
        try {

            new NetworkManager<MapDataBean>(MapDataBean.class, new NetworkManager.OnCallback<MapDataBean>() {

                @Override
                public void onSuccess(boolean success, ResponseClass<MapDataBean> response, int requestCode) {
                    response.isSuccess();
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {

                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.ResponderArriveApi, new Gson().toJson(requestModel), "Loading...", false, AppUrls.REQUESTTAG_ResponderArrive);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing geofence counts as outside. The test uses the global AppInitialization
     * coordinates, not the location passed to the GPS callback, with geodesic edges.
     */
    private Boolean checkIfTheResponderIsInGeofence(StatusChoicesBean statusChoiceBean) {
        if (statusChoiceBean.getGeoFence() == null) {
            return false;
        }
        Boolean flag = false;
        Log.e("flagGpsTriggered", "checking polygon");
        LatLng testLatLng = new LatLng(AppInitialization.latitude, AppInitialization.longitude);
        if (PolyUtil.containsLocation(testLatLng, MapUtilities.convertIntoLatLngList(statusChoiceBean.getGeoFence()), true)) {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onPause() {
        // The progress dialog is dismissed so it does not stay attached while the activity is
        // paused.
        super.onPause();
        Utils.dismissProgressDialog();
        // Switches location updates to foreground mode while the screen is hidden; onResume
        // switches back to background mode.
        UpdateLatLongServiceHelper.getInstance(DashboardActivity.this).startServiceForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the poll runnable stops the main-looper loop from calling into this destroyed
        // activity.
        handler.removeCallbacks(runnable);
        Utils.dismissProgressDialog();
        // Unbinds first, then stops the audio service, and finally stops the location service.
        unbindAudioService();
        stopService(new Intent(this, AudioService.class));
        UpdateLatLongServiceHelper.getInstance(DashboardActivity.this).stopLocationService();
    }

    private void stopAudioPlayer() {
    }

    @Override
    public void onTokenRefreshed() {
        // Only logs; token storage and the poll restart happen in refreshToken.
        Utils.printLog("DashboardActivity", "Refreshed");
    }

    @Override
    public void onClickPlay(int position, String s) {

    }

    /**
     * Shows the picked image and uploads it as the profile picture. A valid path is loaded with
     * Glide at full opacity and the add icon hidden; otherwise the image is dimmed and the icon
     * shown, and the upload is still attempted. A successful upload re-fetches the profile through
     * getUserData.
     */
    @Override
    public void onIMageSelected(String fileName, Uri fileUrl) {
        Constants.needToHitApiTrue = false;
        ImageView imgProfile = (ImageView) findViewById(R.id.imgProfile);
            ImageView addIcon = (ImageView) findViewById(R.id.iv_add);
            String userProfileImage = fileUrl.getPath();
            if (Utils.isValidString(userProfileImage)) {
                Glide.with(this)
                        .load(userProfileImage)
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.ic_fireman_grey)
                        .placeholder(R.drawable.ic_fireman_grey)
                        .into(imgProfile);
                imgProfile.setAlpha(1f);
                addIcon.setVisibility(View.GONE);
            } else {
                imgProfile.setAlpha(0.3f);
                addIcon.setVisibility(View.VISIBLE);
            }

            // Uploads the file at the URI path to the profile endpoint; failures are ignored.
            new NetworkManager<JSONObject>(ArrayList.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<JSONObject> response, int requestCode) {
                    Constants.needToHitApiTrue=false;
                    Utils.printLog("setUpProfileImage", "  -> " + response.getCompletePacket());
                    getUserData();
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {

                }
            }).getRequestBodyToUploadProfilePic(this, AppUrls.UPDATE_PROFILE, userProfileImage);

    }


    /**
     * Turns on automatic FCM initialisation and fetches the push token asynchronously; on success
     * the token is stored and the device re-registered, otherwise a connectivity toast is shown.
     */
    private void getTokenId() {
        try {

            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            PushToken = task.getResult();

                            SharedPref.setDeviceToken(mContext, PushToken);
                            UpdateDeviceApi(PushToken);
                        } else {
                            Toast.makeText(DashboardActivity.this, "Service not found, Make sure you are connected with internet", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DashboardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests radio feeds for the current agency using the device id from the stored user model;
     * userBean is read without a null check, so a stored user model is required.
     */
    private void call_getFeeds(boolean showLoadingDialog) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean bean = new ClickInBean();
        bean.setAgencyId(AppInitialization.agencyId);
        bean.setUserDeviceID(userBean.getUserDeviceId());
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);


        try {
            new NetworkManager<JSONObject>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean success, ResponseClass<JSONObject> response, int requestCode) {
                    if (response.isSuccess()) {
                        if (response != null && response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            // Parsed with Gson into RadioFeedsResponse, unlike showRadioSheet,
                            // which reads the "feeds" array by hand.
                            RadioFeedsResponse feedsResponse = new Gson().fromJson(response.getCompletePacket(), RadioFeedsResponse.class);
                            ArrayList<RadioFeedsBean> mMusicList = new ArrayList<>();


                            feedsResponse.setRadioFeeds(feedsResponse.getRadioFeeds());
                            mMusicList = feedsResponse.getRadioFeeds();

                        }
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String error_msg, int requestCode) {
                    try {
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_FEEDS, new Gson().toJson(bean), "Loading...", showLoadingDialog, AppUrls.REQUESTTAG_GET_GET_FEEDS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

}
