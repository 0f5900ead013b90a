/*
 * Runs the settings screen inside DashboardActivity. On view creation it fills user and
 * app-version labels, seeds four spinners (app mode, server base URL, background GPS, screen
 * timeout) from saved preference tags and saves each new choice, and wires marker-size seek bars,
 * a notification toggle and an overflow menu that opens other screens in the host. Turning GPS on
 * starts a chain: foreground location permission, then background permission, then a location
 * provider check, then the lat/long service, with permission results re-entering the chain through
 * onRequestPermissionsResult. Turning notifications on either sends an on/off request to
 * NotificationSettingsService or, when system notifications are off, sends the user to system
 * settings and completes the switch in onResume.
 */
package com.welnevan.mobile.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.NotificationSettingsBean;
import com.welnevan.mobile.bean.SettingsViewBean;
import com.welnevan.mobile.bean.UpdateChannelBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.databinding.FragmentSettingsBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.AppUrlHelper;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.NetworkConstants;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.LocationPermissionUtils;
import com.welnevan.mobile.util.PermissionUtils;
import com.welnevan.mobile.util.ScreenTimeoutUtils;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Acts as its own click listener only for the logout button; every other view gets a lambda or an
 * anonymous listener.
 */
public class FragmentSettings extends Fragment implements View.OnClickListener {
    /**
     * Request code passed with the foreground (fine and coarse) permission request and matched in
     * onRequestPermissionsResult to move on to the background permission step.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static String TAG = "FragmentSettings";
    /**
     * These three strings are both the app-mode spinner labels and the tags saved in preferences;
     * getSelectedPosition matches a saved tag by exact equals, so editing the text makes an
     * earlier saved choice fall back to position 0.
     */
    public static final String Mode_LightMode = "Light Mode";
    public static final String Mode_DarkMode = "Dark Mode";
    public static final String Mode_FollowPhoneSettings = "Follow Phone Settings";
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    private FragmentSettingsBinding binding;
    UpdateLatLongServiceHelper updateLatLongServiceHelper;
    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when initialize and the
     * spinner setup read preferences through it.
     */
    private Context mContext;
    private View view;
    UserDetailResponse userDetailResponse;
    private RespondersFragment respondersBottomSheet;
    /**
     * Three states: null until the user is sent to the notification settings screen, true while
     * that return is pending, false once onResume has handled it.
     */
    private Boolean flag_sentToNotificationScreen;
    boolean dialogDisplayOverFlag = false;
    int check = 0;
    /**
     * Written by onGPS from the provider checks; gps_enabled is also forced to true there when
     * only the network provider is on.
     */
    boolean gps_enabled = false;
    boolean network_enabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Store context for future use
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        view = binding.getRoot();
        // Needs binding and view set first, because every setup step reads views through binding.
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initialize() {

        binding.btnLogout.setOnClickListener(this);
        // Loaded before setBaseServerUrlSpinner and setData, which both read it.
        userDetailResponse = Utils.getUserDetail(mContext);
        binding.toolbar.activityTitle.setText(getString(R.string.settings));
        binding.ivBack.setOnClickListener(v -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });
        binding.ivWireless.setOnClickListener(v -> {
            ((DashboardActivity) requireActivity()).showRadioSheet();
        });
        // Obtained before setBackgroundGpsSpinner, whose selection listener and
        // startLocationServices call into it.
        updateLatLongServiceHelper = UpdateLatLongServiceHelper.getInstance(getActivity());
        setUpMarkerSize();
        setAppModeSpinner();
        setBaseServerUrlSpinner();
        setBackgroundGpsSpinner();
        setScreenTimeoutSpinner();
        // Restores the toggle state from saved JSON; the toggle's listener is an OnClickListener,
        // so setChecked calls here and elsewhere never send a notification request.
        notificationSettings();

        Log.e("release",Build.VERSION.RELEASE+"++++32");
        // 3 dots
        binding.ivEndMenu.setOnClickListener(v -> {

            // Initializing the popup menu and giving the reference as current context
            PopupMenu popupMenu = new PopupMenu(requireActivity(), binding.ivEndMenu);

            // Inflating popup menu from sidemenu_menu.xml file
            popupMenu.getMenuInflater().inflate(R.menu.sidemenu_menu, popupMenu.getMenu());

            // Force the popup to show the menu icons
            try {
                // Reads PopupMenu's private popup field (its name comes from a string resource)
                // and calls setForceShowIcon on it so menu icons are drawn; any failure is logged
                // and the menu still shows, without icons.
                Field mFieldPopup = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                mFieldPopup.setAccessible(true);
                Object mPopup = mFieldPopup.get(popupMenu);
                mPopup.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(mPopup, true);
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }

            // Returns true for every item, so the click counts as handled even for an id not
            // matched below.
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_respons:
                        // One bottom sheet instance is kept and reused; the isVisible check keeps
                        // a second tap from showing it again while it is already up.
                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        break;
                    // Incident and Messages also hide the dashboard's bottom bar; ToneAlert and
                    // Scheduling leave it as it was.
                    case R.id.action_Incident:
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        break;
                    case R.id.action_Messages:
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        break;
                }
                return true;
            });

            // Showing the popup menu
            popupMenu.show();
        });

        binding.toggleButtonNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, isChecked already holds the state the user switched
                // to.
                checkTheSystemNotificationIsEnabled(binding.toggleButtonNotification.isChecked());
            }
        });

        setData();
    }

    /**
     * Parses the stored user JSON; when it is null the bean is never bound and the labels keep
     * their layout defaults, but the GPS listener below is still attached.
     */
    private void setData() {
        UserBean user = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        if (user != null) {
            // The username comes from userDetailResponse, while the other bound fields come from
            // the parsed UserBean.
            binding.usernameTv.setText(userDetailResponse.getUsername());
            SettingsViewBean bean = new SettingsViewBean();
            bean.setUserName(user.getFirstname());
            bean.setDeviceId(user.getUserDeviceId());
            // The platform ANDROID_ID is what the screen shows as the device UUID.
            @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            bean.setDeviceUUID(android_id);
            // Mirrors the global Constants.gps_enabled at bind time, not this fragment's
            // gps_enabled field.
            if (Constants.gps_enabled) {
                bean.setGpsTracking(true);
            } else {
                bean.setGpsTracking(false);
            }

            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = null;
            try {
                // Flags 0 asks only for basic package info. If the lookup throws, info stays null
                // and version and build are left unset on the bean.
                info = manager.getPackageInfo(
                        mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            String build = "";
            String version = "";
            if (info != null) {
                // The int versionCode becomes text, e.g. 42 gives "42".
                build = "" + info.versionCode;
                version = info.versionName;
                bean.setVersion(version);
                bean.setBuildVersion(build);
            }
            bean.setNavigationProvider("Google");
            // Hands the filled bean to the layout through data binding, which updates the bound
            // labels.
            binding.setSettingsBean(bean);
        }
        // Gps
        binding.toggleButtonGPS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking runs the permission chain; unchecking only opens the system location
                // source settings so the user can change location there.
                if (isChecked) {
                    SettingsViewBean bean = new SettingsViewBean();
                    // getLocation only starts the chain, and its dialogs answer asynchronously, so
                    // startLocationServices on the next line runs right away without waiting for
                    // that outcome.
                    getLocation();
                    startLocationServices();
                } else {
                    SettingsViewBean bean = new SettingsViewBean();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @desc here we ask the foreground location (fine+coarse) if not provide.
     */
    public void getLocation() {
        try {
            // With foreground location already granted, it goes straight to the background
            // permission step.
            if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                checkAndAskBackgroundLocation();
            } else {
                // When this preference flag is set, the system prompt is requested directly;
                // otherwise an explanatory dialog comes first, and both of its buttons call
                // setPermissionCustomPopup with true.
                if (SharedPref.getFineLocationCustomPopup(requireActivity())) {
                    PermissionUtils.requestPermissions(
                            this, LocationPermissionUtils.fineAndCoarseLocationPermission(),
                            MY_PERMISSIONS_REQUEST_LOCATION);
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.please_grant_location_permission))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                    PermissionUtils.requestPermissions(
                                            FragmentSettings.this, LocationPermissionUtils.fineAndCoarseLocationPermission(),
                                            MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    SharedPref.setPermissionCustomPopup(requireActivity(), true);
                                    // Cancel records the popup as shown but requests nothing, so
                                    // the chain stops here with a toast.
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the background location request; onRequestPermissionsResult answers it by
     * calling onGPS.
     */
    private static final int MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 105;

    /**
     * @desc here we ask the background location access, through a custom popup the first time,
     * and turn on the GPS once it is granted.
     */
    private void checkAndAskBackgroundLocation() {
        try {
            // With background location already granted, it continues to the provider check in
            // onGPS.
            if (LocationPermissionUtils.checkIfBackgroundLocationGranted(mContext)) {
                onGPS();
            } else {
                // Same pattern as getLocation, using the background popup preference: ask directly
                // once it is set, otherwise explain first and set it from either button.
                if (SharedPref.getBgCustomPopup(mContext)) {
                    PermissionUtils.requestPermissions(
                            this, LocationPermissionUtils.getBackGroundLocationPermission(),
                            MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION);
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.please_grant_background_permission))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    SharedPref.setPermissionBgPopup(mContext, true);
                                    PermissionUtils.requestPermissions(
                                            FragmentSettings.this, LocationPermissionUtils.getBackGroundLocationPermission(),
                                            MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    SharedPref.setPermissionBgPopup(mContext, true);
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the user switched on but system notifications are disabled, the toggle is reverted and a
     * dialog offers system settings; its settings button raises flag_sentToNotificationScreen so
     * onResume can finish the switch. Switching off always sends the off request.
     */
    private void checkTheSystemNotificationIsEnabled(boolean isChecked) {

        if (isChecked) {
            if (!Utils.checkIfSystemNotificationEnabled(mContext)) {
                // Reverted because nothing has been enabled yet;
                // checkIfTheUserEnabledNotificationFromSettings sets it back on after the user
                // returns with notifications allowed.
                binding.toggleButtonNotification.setChecked(false);
                Utils.retryAlertDialog(mContext, getString(R.string.app_name),
                        getString(R.string.please_enable_notifications),
                        getString(R.string.cancel), getString(R.string.settings), v -> {
                            Utils.dismissRetryAlert();
                            Utils.intentgoToNotificationSettings(mContext);
                            flag_sentToNotificationScreen = true;
                        });
            } else {
                globalNotificationOnOffProcess(true);
            }
        } else {
            globalNotificationOnOffProcess(false);
        }
    }

    /**
     * Acts only when a settings visit is pending and system notifications are now enabled. If the
     * user comes back still disabled, the flag stays true, so a later resume after enabling still
     * completes the switch.
     */
    private void checkIfTheUserEnabledNotificationFromSettings() {
        if (flag_sentToNotificationScreen != null && flag_sentToNotificationScreen &&
                Utils.checkIfSystemNotificationEnabled(mContext)) {
            // User has enabled the notification from the settings.
            binding.toggleButtonNotification.setChecked(true);
            globalNotificationOnOffProcess(true);
            // Cleared so later resumes don't send the on request again.
            flag_sentToNotificationScreen = false;
        }
    }

    /**
     * Builds an UpdateChannelBean with the device id (when the stored user parses) and the global
     * AppInitialization coordinates, then serialises it with Gson for NotificationSettingsService.
     * The WHICH_API extra picks the on or off request tag.
     */
    private void globalNotificationOnOffProcess(boolean isChecked) {

        UserBean user = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);

        UpdateChannelBean notificationRequest = new UpdateChannelBean();
        if (user != null) {
            notificationRequest.setUserDeviceID(user.getUserDeviceId());
        }
        notificationRequest.setLatitude(AppInitialization.latitude);
        notificationRequest.setLongitude(AppInitialization.longitude);
        // Keeps the toggle in step with the requested state whichever path called this.
        binding.toggleButtonNotification.setChecked(isChecked);

        Intent in = new Intent(mContext, NotificationSettingsService.class);
        in.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(notificationRequest));
        in.putExtra(Constants.WHICH_API, isChecked ? AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONON
                : AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONOFF);
        mContext.startService(in);
    }

    /**
     * Each provider check has its own try, so a failure leaves that field at its earlier value and
     * the other check still runs.
     */
    private void onGPS() {
        LocationManager manager = (LocationManager) requireActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // With both providers off, it opens the system location settings instead of starting the
        // service.
        if (!gps_enabled && !network_enabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else {
            // Any provider counts as on; e.g. GPS off and network on sets gps_enabled to true and
            // starts the service.
            gps_enabled = true;
            startLocationServices();
        }
    }

    /**
     * Delegates to the UpdateLatLongServiceHelper singleton obtained in initialize.
     */
    public void startLocationServices() {
        updateLatLongServiceHelper.startServiceBackground();
    }

    ArrayList<String> baseurlList = new ArrayList<>();
    ArrayList<String> appModeList = new ArrayList<>();

    /**
     * Adds each enum's string value in declaration order, so spinner position i matches the i-th
     * enum constant.
     */
    private void setBackgroundGpsItemList() {
        for (UpdateLatLongServiceHelper.BackgroundGpsItemENUM item : UpdateLatLongServiceHelper.BackgroundGpsItemENUM.values()) {
            backgroundGpsItemList.add(item.getStringValue());
        }
    }

    /**
     * Same pattern as the GPS list: spinner positions follow TimeoutStringEnum declaration order.
     */
    private void setScreenTimeoutItemList() {
        for (ScreenTimeoutUtils.TimeoutStringEnum item : ScreenTimeoutUtils.TimeoutStringEnum.values()) {
            screenTimeOutItemList.add(item.getStringValue());
        }
    }

    /**
     * This order fixes the spinner positions: 0 switches between primary and secondary, 1 primary,
     * 2 secondary, 3 staging.
     */
    private void setBaseUrlList() {
        baseurlList.add(NetworkConstants.Primary_Secondary_Api);
        baseurlList.add(NetworkConstants.Use_Primary);
        baseurlList.add(NetworkConstants.Use_Secondary);
        baseurlList.add(NetworkConstants.Use_Staging);
    }

    ArrayList<String> backgroundGpsItemList = new ArrayList<>();
    ArrayList<String> screenTimeOutItemList = new ArrayList<>();

    private void setScreenTimeoutSpinner() {
        setScreenTimeoutItemList();
        Spinner spinner = binding.screenTimeOutSpinner;
        ArrayAdapter<String> aa = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, screenTimeOutItemList);
        spinner.setAdapter(aa);
        String screenTimeOutTag = SharedPref.getStringValue(mContext, "PREF_SCREEN_OUT_TIMER_TAG");
        // A missing or blank saved tag falls back to the Timeout_None label, so the spinner opens
        // on "no timeout".
        if (screenTimeOutTag == null || screenTimeOutTag.trim().isEmpty()) {
            screenTimeOutTag = ScreenTimeoutUtils.TimeoutStringEnum.Timeout_None.getStringValue();
        }
        int position = getSelectedPosition(screenTimeOutTag, screenTimeOutItemList);
        spinner.setSelection(position, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String timeout = screenTimeOutItemList.get(position);
                ((BaseActivity) getActivity()).setScreenOnTimer(timeout);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void setBackgroundGpsSpinner() {
        setBackgroundGpsItemList();
        Spinner spinner = binding.backgroundGpsSpinner;
        ArrayAdapter<String> aa = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, backgroundGpsItemList);
        spinner.setAdapter(aa);
        // The starting position comes from the helper's stored background GPS tag, with 0 when it
        // is missing or unknown.
        int position = getSelectedPosition(UpdateLatLongServiceHelper.getBackgroundGpsSettingTag(mContext), backgroundGpsItemList);
        spinner.setSelection(position, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String itemTag = backgroundGpsItemList.get(position);
                // The chosen tag is saved under PREF_BACKGROUND_GPS_SPINNER_TAG before the helper
                // is asked to apply it.
                SharedPref.saveStringValue(mContext, "PREF_BACKGROUND_GPS_SPINNER_TAG", itemTag);
                updateLatLongServiceHelper.setBackgroundGpsSettings(itemTag, mContext);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    private void setBaseServerUrlSpinner() {
        // Null-safe Boolean check: only an explicit true shows the spinner; null or false hides
        // its whole layout.
        if (userDetailResponse.getChief360Global() != null && userDetailResponse.getChief360Global()) {
            Spinner spinner = binding.baseServerUrlSpinner;
            setBaseUrlList();
            ArrayAdapter<String> aa = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, baseurlList);
            spinner.setAdapter(aa);
            String savedTag = SharedPref.getBaseUrlSpinnerTag(mContext);
            // A null or unknown saved tag gives position 0, the primary/secondary switching
            // option.
            int position = getSelectedPosition(savedTag, baseurlList);
            spinner.setSelection(position, false);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    String baseUrlTag = baseurlList.get(position);
                    selectBaeUrlFromTag(baseUrlTag);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        } else {
            binding.baseUrlSpinnerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Lets the selection callback caused by restoring the saved app mode return early, instead of
     * saving and applying the same mode again.
     */
    private boolean isProgrammaticSpinnerChange = false;

    private void setAppModeSpinner() {
        Spinner spinner = binding.appModeServerUrlSpinner;
        setAppModeList();
        ArrayAdapter<String> aa = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, appModeList);
        spinner.setAdapter(aa);
        // Set before setSelection; the first onItemSelected clears it and returns, and later calls
        // are treated as user choices.
        isProgrammaticSpinnerChange = true;
        String savedTag = SharedPref.getAppModeSpinnerTag(mContext);
        int position = getSelectedPosition(savedTag, appModeList);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.d(TAG, "isProgrammaticSpinnerChange: " + isProgrammaticSpinnerChange);
                if (isProgrammaticSpinnerChange) {
                    isProgrammaticSpinnerChange = false;
                    return;
                }
                try {
                    // Styles the selected view centered and red; selectedItemView may be null or
                    // not a TextView, hence the try.
                    TextView textView = (TextView) selectedItemView;
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.RED);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String mode = appModeList.get(position);
                setAppModeFromTag(mode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    /**
     * Cleared first so repeated calls don't add duplicates; the order gives Light 0, Dark 1,
     * Follow Phone Settings 2.
     */
    public void setAppModeList() {
        appModeList.clear();
        appModeList.add(Mode_LightMode);
        appModeList.add(Mode_DarkMode);
        appModeList.add(Mode_FollowPhoneSettings);
    }

    /**
     * Linear search returning the first exact match, or 0 when the tag is null or absent. E.g.
     * "Dark Mode" in the app-mode list gives 1, while "dark mode" gives 0 because equals is
     * case-sensitive.
     */
    private int getSelectedPosition(String savedTag, ArrayList<String> baseUrlList) {
        int position = 0;
        if (savedTag != null) {
            for (int i = 0; i < baseUrlList.size(); i++) {
                String itemTag = baseUrlList.get(i);
                if (itemTag.equals(savedTag)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }


    /**
     * Saves the tag first, then maps it: the primary/secondary tag toggles the base URL through
     * AppUrlHelper, the other three set fixed base URLs, and an unmatched tag is only saved.
     */
    private void selectBaeUrlFromTag(String baseUrlTag) {
        saveBaseUrlTagInPref(baseUrlTag);
        if (baseUrlTag.equals(NetworkConstants.Primary_Secondary_Api)) {
            AppUrlHelper.switchPrimarySecondaryBaseUrl();
        } else if (baseUrlTag.equals(NetworkConstants.Use_Primary)) {
            AppUrlHelper.setBaseUrl("https://primary.example/");
        } else if (baseUrlTag.equals(NetworkConstants.Use_Secondary)) {
            AppUrlHelper.setBaseUrl("https://secondary.example/");
        } else if (baseUrlTag.equals(NetworkConstants.Use_Staging)) {
            AppUrlHelper.setBaseUrl("https://staging.example/");
        }
    }

    private void saveBaseUrlTagInPref(String baseUrlTag) {
        SharedPref.setBaseUrlSpinnerTag(mContext, baseUrlTag);
    }


    /**
     * Saves the mode tag before Utils.setAppMode applies it, so the spinner restores it on the
     * next visit.
     */
    private void setAppModeFromTag(String mode) {
        SharedPref.setAppModeSpinnerTag(mContext, mode);
        Utils.setAppMode(mode, getActivity(), true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from system notification settings, which
        // is when a pending enable is completed.
        checkIfTheUserEnabledNotificationFromSettings();
    }

    /**
     * For request 99, a granted foreground permission moves on to the background step, otherwise a
     * toast is shown. For request 105, onGPS runs whatever the result, so the provider check and
     * service start happen even when background access is denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                checkAndAskBackgroundLocation();
            } else {
                Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION) {
            onGPS();
        }
    }

    /**
     * Binds each seek bar to its preview image, marker drawable and size constant through
     * Utils.setSeekBarChanged.
     */
    private void setUpMarkerSize() {
        Utils.setSeekBarChanged(binding.hydrantSeekbar, binding.hydrantImageView, R.drawable.water_supply_hydrants_round, Constants.HydrantMarkerSize);
        Utils.setSeekBarChanged(binding.incidentLocationImageViewSeekbar, binding.incidentLocationImageView, R.drawable.incident_location, Constants.IncidentLocationSize);
        Utils.setSeekBarChanged(binding.resPondersSeekbar, binding.resPondersImageView, R.drawable.responder1, Constants.RespondersMarkerSize);
        Utils.setSeekBarChanged(binding.unitsSeekbar, binding.unitsImageview, R.drawable.responding_unit, Constants.UnitSize);
    }

    NotificationSettingsBean settingsBean;

    private void notificationSettings() {
        Gson gson = new Gson();
        // Gson returns null for a missing or empty stored string, in which case the toggle keeps
        // its layout default.
        settingsBean = gson.fromJson(SharedPref.getStringValue(mContext, "notification_setting_data"), NotificationSettingsBean.class);
        if (settingsBean != null) {
            binding.toggleButtonNotification.setChecked(settingsBean.isEnableNotifications());
        }
    }



    /**
     * Builds a high-accuracy request (10 s interval, 5 s fastest) and asks Play services whether
     * device settings meet it. When RESOLUTION_REQUIRED, the system dialog is started on the host
     * activity with request code 10, so its result reaches the activity rather than this fragment.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks Play services to always show the resolution dialog for this request.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("TAG", "All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            status.startResolutionForResult(requireActivity(), 10);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("TAG", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is registered with this listener, so only that id is handled.
        int id = v.getId();
        if (id == R.id.btnLogout) {
            Utils.logout(requireActivity());
        }
    }
}
