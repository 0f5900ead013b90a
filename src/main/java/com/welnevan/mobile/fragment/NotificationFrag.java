/*
 * Shows the user's per-agency notification settings and a global on/off switch, and opens other
 * dashboard screens from a popup menu. callGetNotificationSettingsApi posts to the server,
 * updateNotificationData caches the JSON reply in SharedPref under "notification_setting_data",
 * and setData reads that cache back to fill the list and the switch. A global switch change passes
 * through checkTheSystemNotificationIsEnabled, which sends the user to system settings if the OS
 * blocks notifications; otherwise globalNotificationOnOffProcess hands the request to
 * NotificationSettingsService. Agency and channel taps open bottom dialogs whose cross callback
 * re-fetches the settings. flag_sentToNotificationScreen carries a pending switch-on across the
 * trip to system settings until onResume completes it.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.adapter.NotificationAgencyAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.NotificationAgencyBean;
import com.welnevan.mobile.bean.NotificationChannelBean;
import com.welnevan.mobile.bean.NotificationSettingsBean;
import com.welnevan.mobile.bean.RegisterDeviceRequestBean;
import com.welnevan.mobile.bean.UpdateChannelBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentNotificationBinding;
import com.welnevan.mobile.interfaces.NotificationSettingClick;
import com.welnevan.mobile.interfaces.UpdateChannelClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class NotificationFrag extends Fragment implements NotificationSettingClick, UpdateChannelClick {
    public static String TAG = NotificationFrag.class.getSimpleName();
    private View view;
    private Context mContext;
    Fragment mMyFragment;

    private boolean saved;
    private static final String _FRAGMENT_STATE = "FRAGMENT_STATE";
    private Bundle savedState;
    NotificationSettingsBean settingsBean;

    private FragmentNotificationBinding binding;
    private ArrayList<NotificationAgencyBean> agencyList;
    /**
     * One instance is kept and reused so that repeated menu taps don't stack copies of the
     * responders sheet.
     */
    private RespondersFragment respondersBottomSheet;
    String PushToken;
    /**
     * Null until the user is first sent to system settings, true while that trip is pending, and
     * false once onResume has completed it.
     */
    private Boolean flag_sentToNotificationScreen;

    public static NotificationFrag newInstance() {
        NotificationFrag fragment = new NotificationFrag();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here and again from the inflated view in onCreateView; the API callbacks and the
        // service intent use it.
        mContext = context;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle gSaved) {
        super.onSaveInstanceState(gSaved);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        view = binding.getRoot();
        mContext = view.getContext();


        initialize();

        // These casts require the host activity to be DashboardActivity; the fragment's context is
        // that activity.
        binding.ivBack.setOnClickListener(v -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });

        binding.ivWireless.setOnClickListener(v -> {
            ((DashboardActivity) requireContext()).showRadioSheet();
        });

        binding.ivEndMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());
            try {
                // force the popup to show item icons
                Field field = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popup);
                menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(menuPopupHelper, true);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {

                    // Each screen item loads its page into the dashboard's container and hides the
                    // bottom bar cvBottomBar.
                    case R.id.action_Messages:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_Incident:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;

                    case R.id.action_respons:
                        // Created lazily once; the visibility check keeps show from being called
                        // on a sheet that is already showing.
                        if(respondersBottomSheet==null)
                            respondersBottomSheet=RespondersFragment.newInstance();
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        break;
                }
                // Every item, including ones with no case, is reported as handled.
                return true;
            });

            popup.show();
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickChannel(int parentPos, int childPos) {
        // The chosen channel is cached as JSON under "notification_channel" for the dialog to
        // read; parentPos indexes agencyList and childPos that agency's channels, so (1, 0) is the
        // first channel of the second agency.
        String channelValue = new Gson().toJson(agencyList.get(parentPos).getChannels().get(childPos));
        SharedPref.saveStringValue(requireContext(), "notification_channel", channelValue);
        ChannelNotificationFragment fragment =ChannelNotificationFragment.newInstance(agencyList.get(parentPos).getAgencyId(),agencyList.get(parentPos).getChannels().get(childPos).getChannelId());
        // A freshly created fragment is not yet added, so this branch runs and registers
        // onCrossClick before the dialog is shown.
        if (!fragment.isVisible()) {
            fragment.ChannelNotificationFragment(this::onCrossClick);

        }
        fragment.show(requireActivity().getSupportFragmentManager(), ChannelNotificationFragment.TAG);
    }

    @Override
    public void onClickGeneral(int parentPos) {
        // The whole agency is cached as JSON under "notification_agency" for the general-settings
        // dialog to read.
        String agencyValue = new Gson().toJson(agencyList.get(parentPos));
        SharedPref.saveStringValue(requireContext(), "notification_agency", agencyValue);

        GeneralNotificationFragment fragment = GeneralNotificationFragment.newInstance(agencyList.get(parentPos).getAgencyId());

        if (!fragment.isVisible()) {
            fragment.GeneralNotificationFragment(this::onCrossClick);

        }
        fragment.show(requireActivity().getSupportFragmentManager(), GeneralNotificationFragment.TAG);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((DashboardActivity) requireContext()).onSelectNotificationClick();
        checkIfTheUserEnabledNotificationFromSettings();
        Utils.printLog("onResume -> ", "Called -> " + TAG);
    }

    private void initialize() {

        if (Constants.UpdateNotificaton) {
            callGetNotificationSettingsApi(true);
        }
        // The cached settings fill the screen before the network reply arrives; the reply then
        // refills it through updateNotificationData.
        setData();
        showHideNotificationBanner(binding.switchGlobal.isChecked());

        //get all notification detail
        callGetNotificationSettingsApi(true);

        // A click listener fires only on user taps, not on the setChecked calls made elsewhere in
        // this class, so only the user's own changes reach the server.
        binding.switchGlobal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click is delivered, isChecked already holds the new state.
                checkTheSystemNotificationIsEnabled(binding.switchGlobal.isChecked());
            }
        });

    }

    /**
     * If there is no cache or it has no agencies, the screen is left as it is. Otherwise, when the
     * server says notifications are on but the OS blocks them, the switch is turned off and the
     * server is told, so the two stay in agreement.
     */
    public void setData() {
        NotificationSettingsBean bean = new Gson().fromJson(SharedPref.getStringValue(mContext, "notification_setting_data"), NotificationSettingsBean.class);
        settingsBean = bean;
        if (settingsBean != null && settingsBean.getAgencies() != null) {
            agencyList = settingsBean.getAgencies();
            binding.rvNotification.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // setData runs after every fetch, and the count check keeps dividers from being added
            // once per call.
            if (binding.rvNotification.getItemDecorationCount() == 0) {
                binding.rvNotification.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
            }
            binding.rvNotification.setAdapter(new NotificationAgencyAdapter(view.getContext(), agencyList, this, true));
            binding.switchGlobal.setChecked(settingsBean.isEnableNotifications());

            if(!Utils.checkIfSystemNotificationEnabled(mContext)&&settingsBean.isEnableNotifications()){
                binding.switchGlobal.setChecked(false);
                settingsBean.setEnableNotifications(false);
                globalNotificationOnOffProcess(false);
            }
            showHideNotificationBanner(binding.switchGlobal.isChecked());
        }
    }

    private void updateNotificationData(NotificationSettingsBean bean) {
        // The cache must be written first because setData reads only from SharedPref.
        SharedPref.saveStringValue(mContext, "notification_setting_data", new Gson().toJson(bean));
        setData();
    }

    /**
     * Turning on while the OS blocks notifications reverts the switch and offers a dialog whose
     * settings button opens the system notification screen and sets the pending flag. Turning off,
     * or turning on while allowed, is applied directly.
     */
    private void checkTheSystemNotificationIsEnabled(boolean IsEnabled) {
        if (IsEnabled&&!Utils.checkIfSystemNotificationEnabled(mContext)) {//if not enabled from system
            binding.switchGlobal.setChecked(false);
            Utils.retryAlertDialog(mContext, getString(R.string.app_name),
                    getString(R.string.please_enable_notifications), getString(R.string.cancel), getString(R.string.settings), v -> {
                        Utils.dismissRetryAlert();
                        Utils.intentgoToNotificationSettings(mContext);
                        flag_sentToNotificationScreen=true;
                    });
        }
        else{
            globalNotificationOnOffProcess(IsEnabled);
        }
    }

    private void globalNotificationOnOffProcess(boolean IsEnabled){
        showHideNotificationBanner(IsEnabled);

        // The device id comes from the stored user model and stays unset if there is none; the
        // WHICH_API extra selects the on or off request for the service to send.
        UserBean modelClass = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        UpdateChannelBean bean = new UpdateChannelBean();
        if (modelClass != null) {
            bean.setUserDeviceID(modelClass.getUserDeviceId());
        }
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        // The switch is set here as well because setData and onResume reach this method without a
        // user tap.
        binding.switchGlobal.setChecked(IsEnabled);
        Intent intent = new Intent(mContext, NotificationSettingsService.class);
        intent.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(bean));
        intent.putExtra(Constants.WHICH_API, IsEnabled ? AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONON : AppUrls.REQUESTTAG_TURNGLOBALNOTIFICATIONOFF);
        mContext.startService(intent);
    }

    private void checkIfTheUserEnabledNotificationFromSettings(){
        if(flag_sentToNotificationScreen!=null){
            // If notifications are still blocked on return, the flag stays true, so a later resume
            // after the user enables them still completes the switch-on; clearing it afterwards
            // stops repeats.
            if(flag_sentToNotificationScreen&&Utils.checkIfSystemNotificationEnabled(mContext)){
                binding.switchGlobal.setChecked(true);
                globalNotificationOnOffProcess(true);
                flag_sentToNotificationScreen=false;

            }
        }

    }
    private void showHideNotificationBanner(boolean IsEnabled){
        // The banner asking the user to enable notifications is visible only while the global
        // switch is off.
        if(!IsEnabled) {//Turned-Off
            binding.enableNotificationBannerLinear.setVisibility(View.VISIBLE);
        }else{
            binding.enableNotificationBannerLinear.setVisibility(View.GONE);

        }
    }

    public void callGetNotificationSettingsApi(boolean isProgressBar) {
        UserBean modelClass = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean bean = new AgencyRequestBean();
        // The request carries the stored device id and the last known location from
        // AppInitialization.
        bean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(NotificationSettingsBean.class, new NetworkManager.OnCallback<NotificationSettingsBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestTag) {
                    // A successful reply replaces the cache and redraws the list; otherwise the
                    // server's message is shown.
                    if (responseClass.isSuccess()) {

                        NotificationSettingsBean bean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), NotificationSettingsBean.class);
                        updateNotificationData(bean);

                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean error, String message, int requestTag) {
                    // getString needs an attached fragment and throws otherwise, so the toast is
                    // wrapped in a try.
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }

            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_NOTIFICATION_SETTINGS, new Gson().toJson(bean), "Loading...", isProgressBar, AppUrls.REQUESTTAG_GETNOTIFICATIONSETTINGS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCrossClick(boolean IsEnabled) {
        Log.e("CHANNEL", " updated");
        callGetNotificationSettingsApi(true);
    }

    private void getTokenId() {
        try {

            // Auto-init is enabled first, then the token is requested asynchronously; on success
            // it is stored and sent to the server through UpdateDeviceApi.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                PushToken = task.getResult();
                                SharedPref.setDeviceToken(mContext, PushToken);
                                UpdateDeviceApi(PushToken);

                            } else {
                                Toast.makeText(getActivity(), "Service not found, Make sure you are connected with internet", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Registers this device with the server: push token, ANDROID_ID, OS release, app version,
     * model, platform flags, stored device id and location.
     */
    private void UpdateDeviceApi(String fcmToken) {

        RegisterDeviceRequestBean bean = new RegisterDeviceRequestBean();
        bean.setPushToken(fcmToken);
        bean.setDeviceUid(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        bean.setOperatingSystemVersion(Build.VERSION.RELEASE);
        bean.setAppVersion(AppInitialization.versionName);
        bean.setDeviceModel(Utils.getDeviceName());
        bean.setIOS(false);
        bean.setUserDeviceId(SharedPref.getUserDeviceID(mContext));
        bean.setAndroid(true);
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);


        try {
            new NetworkManager<>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()) {

                        // A success reply with a message only shows that message; without one, the
                        // returned user is stored in SharedPref and in the Constants fields used
                        // elsewhere.
                        if (responseClass.getMessage() != null) {
                            Utils.showCenterToast(mContext, "" + responseClass.getMessage());

                        } else {
                            UserBean bean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), UserBean.class);
                            SharedPref.setUserModelJSON(mContext, new Gson().toJson(bean));
                            Constants.UserDeviceID = bean.getUserDeviceId();
                            Constants.UserID = bean.getUserId();
                            SharedPref.setUserId(mContext, bean.getUserId());
                            SharedPref.setUserDeviceId(mContext, bean.getUserDeviceId());

                        }
                    } else {
                        if (responseClass.getMessage() != null) {
                            Utils.showCenterToast(mContext, responseClass.getMessage());

                        } else {
                            Utils.showCenterToast(mContext, "" + getString(R.string.login_failed));
                        }
                        // A 400 status also shows the server's user-facing message after the
                        // general one.
                        if (responseClass.getStatusCode() == 400) {
                            Utils.showCenterToast(mContext, responseClass.getUserMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean error, String message, int requestTag) {
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }

            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_UpdateDevice, new Gson().toJson(bean), "Loading...", true, AppUrls.REQUESTTAG_GET_UpdateDevice);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
