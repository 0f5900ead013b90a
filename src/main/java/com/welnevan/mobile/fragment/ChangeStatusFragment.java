/*
 * A bottom sheet that lists a responder's schedule statuses and has buttons that hand off to the
 * schedule or edit sheets. On view creation it requests fresh statuses from the server and fills
 * the list from the copy cached under "status_list". When a success reply arrives, the list is
 * written back to that same preference and setData rebuilds the adapter from it. That way the
 * cache and the screen are refreshed together. Close, Edit and Schedule all dismiss this sheet;
 * Edit and Schedule first show their own sheet.
 */
package com.welnevan.mobile.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ScheduleStatusAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentChangeStatusBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChangeStatusFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private FragmentChangeStatusBinding binding;
    private View view;
    private Context mContext;
    private Dialog alert;
    /**
     * Created on the first Edit tap and reused on later taps while this fragment exists.
     */
    private ViewEditScheduleFragment viewEditBottomSheer;
    private ScheduleStatusFragment scheduleStatusBottomSheet;
    /**
     * Replaced by setData on each call with a list parsed from the cached JSON.
     */
    ArrayList<ScheduleStatusBean> scheduleStatusList = new ArrayList<>();

    public static ChangeStatusFragment newInstance() {
        return new ChangeStatusFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_status, container, false);
        view = binding.getRoot();
        // Inflate the layout for this fragment
        initialize();
        return view;
    }

    private void initialize() {
        binding.btnSchedule.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);

        callGetScheduledStatusApi(false);
        setData();
    }

    /**
     * Reads whatever saveScheduleStatusBean last stored and installs a new adapter over it. Until
     * a reply replaces it, the previously cached list is what appears.
     */
    private void setData() {
        scheduleStatusList = Utils.getScheduleList(SharedPref.getStringValue(requireContext(), "status_list"));
        binding.rvStatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.rvStatus.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
        binding.rvStatus.setAdapter(new ScheduleStatusAdapter(view.getContext(), scheduleStatusList, true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnEdit:
                // The sheet is shown only if it is not already visible, which avoids showing the
                // same instance twice; this sheet dismisses itself either way.
                if (viewEditBottomSheer == null) {
                    viewEditBottomSheer = ViewEditScheduleFragment.newInstance();
                }
                if (!viewEditBottomSheer.isVisible()) {
                    viewEditBottomSheer.show(requireActivity().getSupportFragmentManager(), "ViewEditBottomDialog");
                }
                dismiss();
                break;
            case R.id.btnSchedule:

                // Same pattern as Edit, using a ScheduleStatusFragment created with an empty
                // string.
                if (scheduleStatusBottomSheet == null) {
                    scheduleStatusBottomSheet = ScheduleStatusFragment.newInstance("");
                }
                if (!scheduleStatusBottomSheet.isVisible()) {
                    scheduleStatusBottomSheet.show(requireActivity().getSupportFragmentManager(), "ScheduleBottomDialog");
                }
                dismiss();

                break;
        }
    }

    /**
     * Builds an agency request from the stored user's device id and the app-wide agency and
     * location, and posts it. On success it deserializes the complete packet as a list of
     * ScheduleStatusBean and caches it. A failure only shows a connection toast, and the cached
     * list stays on screen.
     */
    private void callGetScheduledStatusApi(boolean showLoader) {
        UserBean mUserBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean mRequest = new AgencyRequestBean();
        mRequest.setUserDeviceID(mUserBean.getUserDeviceId());
        mRequest.setAgencyId(AppInitialization.agencyId);
        mRequest.setLatitude(AppInitialization.latitude);
        mRequest.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<ArrayList>(ArrayList.class, new NetworkManager.OnCallback<ScheduleStatusBean>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass mResponseClass, int requestCode) {
                    // A reply that arrives after the sheet is detached is dropped here before any
                    // preference write or rebind happens.
                    if (!isAdded()) return;
                    Type scheduleList = new TypeToken<ArrayList<ScheduleStatusBean>>() {
                    }.getType();
                    ArrayList<ScheduleStatusBean> tempList = JsonDeserializer.deserializeJson(mResponseClass.getCompletePacket(), scheduleList);
                    saveScheduleStatusBean(tempList);
                }

                @Override
                public void onFailure(boolean isSuccess, String mMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_UPCOMING_STATUS_CHANGES, new Gson().toJson(mRequest),
                    "Loading...", showLoader, AppUrls.REQUESTTAG_GETRESPONDERUPCOMINGSTATUSCHANGES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void saveScheduleStatusBean(ArrayList<ScheduleStatusBean> tempList) {
        // Must run while attached, because requireContext throws otherwise; the caller returns
        // early once detached. This uses the same key that setData reads.
        SharedPref.saveStringValue(requireContext(), "status_list", new Gson().toJson(tempList));
        // Rebinding right after saving makes the screen show exactly what was just cached.
        setData();
    }

}
