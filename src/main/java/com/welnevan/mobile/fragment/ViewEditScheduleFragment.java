/*
 * Bottom sheet that lists the responder's upcoming status changes. On view creation it posts the
 * agency id, device id and current coordinates, deserialises the reply as a list, and either fills
 * the recycler view or shows the empty-state text. Tapping an item's edit saves that entry as JSON
 * in SharedPref under "saved_status" and opens ScheduleStatusFragment for its id. The schedule
 * button opens ScheduleStatusFragment with an empty id and closes this sheet.
 */
package com.welnevan.mobile.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ScheduleStatusEditAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentViewEditScheduleBinding;
import com.welnevan.mobile.interfaces.EditScheduleClick;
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

public class ViewEditScheduleFragment extends BottomSheetDialogFragment implements View.OnClickListener, EditScheduleClick {

    public static final String TAG = "ViewEditBottomDialog";

    private Context mContext;
    private FragmentViewEditScheduleBinding binding;
    /**
     * Holds the last ScheduleStatusFragment opened from here; a new instance is created on every
     * tap.
     */
    private ScheduleStatusFragment scheduleStatusBottomSheet;

    /**
     * Null until the first response arrives; only saveScheduleStatusBean sets it.
     */
    private ArrayList<ScheduleStatusBean> scheduleStatusList;
    Dialog alert;
    private View view;


    public static ViewEditScheduleFragment newInstance() {
        return new ViewEditScheduleFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        Log.e(TAG, "onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_edit_schedule, container, false);
        // Kept so that setData can take a context from the root view.
        view = binding.getRoot();
        initialize();
        // A re-created sheet requests the list a second time, after the request already made by
        // initialize.
        if (savedInstanceState != null) {
            savedInstanceState.getSerializable(TAG);
            callGetScheduledStatusApi(true);
        }
        Log.e(TAG, "onCreateView");
        return view;
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.btnSchedule.setOnClickListener(this);
        callGetScheduledStatusApi(true);
    }

    private void setData() {
        // A null list and an empty list both show the empty-state text.
        if (scheduleStatusList != null && !scheduleStatusList.isEmpty()) {
            binding.rvChangeStatus.setVisibility(View.VISIBLE);
            binding.tvNoUpcomingStatus.setVisibility(View.GONE);
            // A new layout manager and a new adapter are set on every call, replacing the previous
            // ones.
            binding.rvChangeStatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // This check keeps repeated calls from stacking divider decorations.
            if (binding.rvChangeStatus.getItemDecorationCount() == 0) {
                binding.rvChangeStatus.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
            }
            // This fragment is passed as the click target, so onClickEdit receives the tapped
            // position as an index into scheduleStatusList.
            binding.rvChangeStatus.setAdapter(new ScheduleStatusEditAdapter(requireActivity(), scheduleStatusList, true, this));
        } else {
            binding.rvChangeStatus.setVisibility(View.GONE);
            binding.tvNoUpcomingStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a marker string is saved, not the list itself.
        outState.putString(TAG, TAG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSchedule:
                // Opened with an empty id, unlike onClickEdit, and this sheet is dismissed right
                // after, so the two are never shown together.
                scheduleStatusBottomSheet = ScheduleStatusFragment.newInstance("");
                if (!scheduleStatusBottomSheet.isVisible()) {
                    scheduleStatusBottomSheet.show(requireActivity().getSupportFragmentManager(), "ScheduleBottomDialog");
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onClickEdit(int position) {
        // position must index scheduleStatusList as it was given to the adapter; the entry is
        // saved before the new sheet is shown, and this sheet stays open.
        SharedPref.saveStringValue(requireContext(), "saved_status", new Gson().toJson(scheduleStatusList.get(position)));
        scheduleStatusBottomSheet = ScheduleStatusFragment.newInstance(scheduleStatusList.get(position).getUpcomingStatusChangeId());
        if (!scheduleStatusBottomSheet.isVisible()) {
            scheduleStatusBottomSheet.show(requireActivity().getSupportFragmentManager(), "ScheduleBottomDialog");
        }

    }

    private void callGetScheduledStatusApi(boolean isShowLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean reqBean = new AgencyRequestBean();
        reqBean.setUserDeviceID(userBean.getUserDeviceId());
        reqBean.setAgencyId(AppInitialization.agencyId);
        reqBean.setLatitude(AppInitialization.latitude);
        reqBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<ScheduleStatusBean> objNetworkManager = new NetworkManager<>(ScheduleStatusBean.class, new NetworkManager.OnCallback<ScheduleStatusBean>() {
                @Override
                public void onSuccess(boolean isFinish, ResponseClass responseClass, int code) {
                    // The reply can arrive after the sheet has been closed, when requireActivity
                    // in setData would throw, so the result is dropped.
                    if (!isAdded()) return;
                    // A TypeToken keeps the ArrayList element type, which a plain class literal
                    // would lose to erasure.
                    Type listType = new TypeToken<ArrayList<ScheduleStatusBean>>() {
                    }.getType();
                    ArrayList<ScheduleStatusBean> scheduleStatusBeans = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), listType);
                    saveScheduleStatusBean(scheduleStatusBeans);
                }

                @Override
                public void onFailure(boolean isFinish, String message, int code) {
                    try {
                        // getString throws once the fragment is detached, and the empty catch then
                        // drops the toast.
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_UPCOMING_STATUS_CHANGES, new Gson().toJson(reqBean),
                    "Loading...", isShowLoader, AppUrls.REQUESTTAG_GETRESPONDERUPCOMINGSTATUSCHANGES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void saveScheduleStatusBean(ArrayList<ScheduleStatusBean> scheduleStatusBeanList) {
        // Replaces the list reference, and setData builds a new adapter around this list.
        scheduleStatusList = scheduleStatusBeanList;
        setData();
    }
}
