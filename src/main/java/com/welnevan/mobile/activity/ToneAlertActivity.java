/*
 * A screen that shows the responder's tone alerts and a horizontal strip of status choices under
 * the current agency's name and logo. When the view is created it restores the selected status,
 * fills both lists from JSON cached in SharedPref, and then asks the server for a fresh list. The
 * response replaces the status choices, which are also written back to the cache, and replaces the
 * tone alerts. Tapping a status first posts the change. Only a successful reply marks that status
 * selected and saves it as "current_saved_status". Playback through PlayMediaFile is stopped on
 * both pause and destroy.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.CurrentStatusAdapter;
import com.welnevan.mobile.adapter.ToneAlertsAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.ResponderInfoBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ActivityToneAlertBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.PlayMediaFile;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ToneAlertActivity extends Fragment implements
        StatusClick, NetworkManager.OnTokenRefreshListener {
    /**
     * Set in onAttach and never cleared. It is used for preference reads, adapters and the network
     * callbacks, so those paths rely on the fragment having been attached at least once.
     */
    private Context mContext;

    View view;
    private ActivityToneAlertBinding binding;

    /**
     * Stays null until setToneAlertData reads the cache. updateData later swaps in the server
     * list, or an empty list when the server returns none. setToneData treats null and empty the
     * same way.
     */
    private ArrayList<ToneAlertsBean> toneAlertList;
    private ToneAlertsAdapter toneAlertsAdapter;

    /**
     * The positions that CurrentStatusAdapter reports through onClickStatus index into this list.
     * updateStatus and callUpdateStatusApi both use them with get(statusPos).
     */
    private ArrayList<StatusChoicesBean> statusList;

    /**
     * Created on the first Responders menu tap and then reused, so repeated taps show the same
     * sheet instance.
     */
    private RespondersFragment respondersBottomSheet;

    /**
     * May already be filled from Utils.getUtilSelectedStatus before the status list loads.
     * getSelectedStatus only searches the list while this is still null.
     */
    private StatusChoicesBean currentStatus;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.printLog("onResume -> ", "Called -> ToneAlertActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tone_alert, container, false);
        view = binding.getRoot();
        // Set Interface Listener
        NetworkManager.setUpListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Has to run before initialize. Otherwise getSelectedStatus would fall back to the list's
        // selected flag or to its first entry instead of the stored choice.
        currentStatus = Utils.getUtilSelectedStatus(requireContext());

        // The header is filled only when an agency is loaded. Without a name or logo URL the
        // layout's defaults stay, and profile_thumb covers a failed or empty logo load.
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

        initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here as well as in onDestroy means playback from the shared PlayMediaFile
        // instance does not go on while another screen covers this one.
        PlayMediaFile.getInstance().stopMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayMediaFile.getInstance().stopMedia();
    }

    private void initialize() {
        // Every navigation handler casts the host to DashboardActivity, so a different host
        // activity throws ClassCastException on click.
        binding.ivBackToneALert.setOnClickListener(view -> ((DashboardActivity) mContext).onBackPressed());

        binding.ivWireless.setOnClickListener(view -> ((DashboardActivity) requireContext()).showRadioSheet());

        binding.ivEndMenu.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

            try {
                // This line is used for icons visible in popup menu
                Field field = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popup);
                menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(menuPopupHelper, true);

            } catch (Exception e) {
                e.printStackTrace();
            }

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    // Each navigation entry loads a new fragment instance and hides cvBottomBar.
                    // The Scheduling entry below loads its fragment but leaves the bottom bar as
                    // it is.
                    case R.id.action_Incident:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        ((DashboardActivity) requireContext()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_Messages:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        ((DashboardActivity) requireContext()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_respons:
                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }

                        // The isVisible check keeps the reused sheet from being shown again while
                        // it is already on screen.
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        return true;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        ((DashboardActivity) requireContext()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        return true;
                    default:
                        break;
                }

                // Unknown items also return true, so every click counts as consumed.
                return true;
            });
            popup.show();
        });

        // toneAlertList has not been read yet when the adapter is created here. The rows arrive
        // later through updateList in setToneData.
        toneAlertsAdapter = new ToneAlertsAdapter(requireContext(), toneAlertList, true);

        binding.rvToneAlert.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvToneAlert.setAdapter(toneAlertsAdapter);

        // The order is cached status strip, then cached tone list, then the network refresh that
        // may overwrite both.
        setStatusData();

        setToneAlertData();
        callGetToneAlertListApi();
    }

    private void setToneAlertData() {
        // get Tone List
        toneAlertList = Utils.getToneList(SharedPref.getStringValue(requireContext(), "tone_list"));

        setToneData();
    }

    /**
     * An update reaches the adapter only for a non-empty list. For null or empty input the
     * RecyclerView is hidden and the "no tone alert" text is shown, and the old rows stay in the
     * adapter.
     */
    private void setToneData() {
        if (toneAlertList != null && !toneAlertList.isEmpty()) {
            toneAlertsAdapter.updateList(toneAlertList);

            binding.rvToneAlert.setVisibility(View.VISIBLE);
            binding.tvNoToneAlert.setVisibility(View.GONE);
        } else {
            binding.rvToneAlert.setVisibility(View.GONE);
            binding.tvNoToneAlert.setVisibility(View.VISIBLE);
        }
    }

    private void setStatusData() {
        // The choices are re-read from the "status_choice_list" cache on every call. updateData
        // saves the server choices before calling this, so the strip shows them.
        ArrayList<StatusChoicesBean> statusList = Utils.getStatusChoice(SharedPref.getStringValue(mContext, "status_choice_list"));
        this.statusList = statusList;

        // With no choices the name header is left untouched, but an adapter is still built over
        // the null or empty list.
        if (this.statusList != null && !this.statusList.isEmpty()) {
            getSelectedStatus();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCurrentStatus.setLayoutManager(layoutManager);
        // A new adapter is created on every call, so a server refresh rebuilds the strip and the
        // click positions follow the new list.
        binding.rvCurrentStatus.setAdapter(new CurrentStatusAdapter(mContext, this.statusList, true, this));
    }

    /**
     * Picks the status in this order: the existing currentStatus, then the first entry flagged
     * selected, then the first entry. Example: currentStatus null and list [A, B(selected), C]
     * gives B. Its hex "FF0000" becomes "#FF0000" for the text color. Color.parseColor throws
     * IllegalArgumentException on malformed hex.
     */
    private void getSelectedStatus() {
        // get selected status
        if (currentStatus == null) {
            for (StatusChoicesBean scBean : statusList) {
                if (scBean.isSelected()) {
                    this.currentStatus = scBean;
                    break;
                }
            }
        }

        if (currentStatus == null) {
            // This second fallback covers lists where nothing is flagged selected.
            if (statusList != null && !statusList.isEmpty()) {
                currentStatus = statusList.get(0);
            }
        }

        if (currentStatus != null) {
            if (Utils.isValidString(currentStatus.getHexColor()))
                binding.tvName.setTextColor(Color.parseColor("#" + currentStatus.getHexColor()));
            if (Utils.isValidString(currentStatus.getName()))
                binding.tvName.setText(currentStatus.getName());
        }
    }

    private void updateStatus(int statusPos) {
        // Removed selected status from the list
        for (StatusChoicesBean bean : statusList) {
            // Clearing every flag first keeps exactly one entry selected after the change.
            bean.setSelected(false);
        }

        // added selection as new one update it
        statusList.get(statusPos).setSelected(true);
        // currentStatus is set before getSelectedStatus runs, so that call skips its search and
        // only repaints the name and color.
        currentStatus = statusList.get(statusPos);

        // update new pref for realtime status update
        SharedPref.saveStringValue(requireContext(), "current_saved_status"
                , new Gson().toJson(currentStatus));

        getSelectedStatus();
    }

    @Override
    public void onClickStatus(int statusPos) {
        // Nothing changes locally at tap time. The selection moves only after the server confirms
        // it in callUpdateStatusApi.
        callUpdateStatusApi(statusPos);
    }

    private void updateData(HomeBean homeBean) {
        if (homeBean != null) {
            ResponderInfoBean responderInfoBean = homeBean.getResponderInfo();

            // Status choices are replaced only when the response carries them. The tone list below
            // is always reset, so a response without alerts clears the rows shown from the cache.
            if (responderInfoBean != null && responderInfoBean.getStatusChoices() != null) {
                this.statusList = new ArrayList<>();
                this.statusList = responderInfoBean.getStatusChoices();
                SharedPref.saveStringValue(mContext, "status_choice_list", new Gson().toJson(this.statusList));
                setStatusData();
            }

            this.toneAlertList = new ArrayList<>();
            if (homeBean.getToneAlerts() != null && !homeBean.getToneAlerts().isEmpty()) {
                this.toneAlertList = homeBean.getToneAlerts();
            }

            setToneData();
        }
    }

    /**
     * Asks for the first batch: count 0, limit 100 and an empty last-alert id to skip. Passes
     * false for the loader flag, the one the messages screen fills from isShowLoader, while the
     * update call passes true.
     */
    private void callGetToneAlertListApi() {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);

        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        // The device id here comes from SharedPref.getUserDeviceID. The status update takes it
        // from the stored UserBean instead.
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        agencyRequestBean.setCount(0);
        agencyRequestBean.setLimit(100);
        agencyRequestBean.setLastToneAlertIdForSkip("");

        try {
            new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass resp, int requestType) {
                    // When the server replies with a failure, its message is toasted and the
                    // cached lists stay on screen.
                    if (resp.isSuccess()) {
                        HomeBean homeBean = JsonDeserializer.deserializeJson(resp.getCompletePacket(), HomeBean.class);

                        updateData(homeBean);
                    } else {
                        Utils.showCenterToast(mContext, resp.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOfflineError, String err, int reqType) {
                    try {
                        // Any failure, offline or not, shows the same no-connection toast. An
                        // exception while showing it is swallowed.
                        Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.TONE_ALERT_LIST,
                    new Gson().toJson(agencyRequestBean), "Loading...",
                    false, AppUrls.REQUESTTAG_TONEALERTLIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callUpdateStatusApi(int statusPos) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        agencyRequestBean.setEtaSeconds(0);
        // statusPos indexes the list as it is now, which is the list the current strip adapter was
        // built from.
        agencyRequestBean.setStatusChoiceId(this.statusList.get(statusPos).getStatusChoiceId());

        // send temp selected status
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext,
                "ToneAlert", "1", this.statusList.get(statusPos));

        try {
            new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass resp, int requestType) {
                    if (resp.isSuccess()) {
                        // The selection is applied locally only after a successful reply.
                        updateStatus(statusPos);
                    } else {
                        Utils.showCenterToast(mContext, resp.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOfflineError, String err, int reqType) {
                    try {
                        // Uses the fragment's getContext and getString, which can throw once it is
                        // detached. The catch swallows that.
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_STATUS,
                    new Gson().toJson(agencyRequestBean), "Loading...",
                    true, AppUrls.REQUESTTAG_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // ========================= OKTTP INTERFACE ========================

    @Override
    public void onTokenRefreshed() {
        // Only logs, and no request is retried.
        Utils.printLog("ToneAlertActivity", "Refreshed");
    }
}
