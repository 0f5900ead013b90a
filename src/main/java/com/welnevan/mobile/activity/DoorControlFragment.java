/*
 * Shows the current agency's name and logo, then posts a request for the user's controllable
 * doors. It lists the returned groups in a RecyclerView, or shows an empty-state layout with a
 * support mail link when none come back. Each request combines the user model stored in SharedPref
 * with the agency id and location held in AppInitialization. Tapping an action button in the list
 * posts a take-action request for that door and action and shows the server's message as a toast.
 * Network failures and unsuccessful responses only produce toasts and leave the list as it was.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.DoorControlListAdapter;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.doorControl.Door;
import com.welnevan.mobile.bean.doorControl.DoorAction;
import com.welnevan.mobile.bean.doorControl.DoorControlTakeActionRequest;
import com.welnevan.mobile.bean.doorControl.DoorControlTakeActionResponse;
import com.welnevan.mobile.bean.doorControl.GetDoorsRequest;
import com.welnevan.mobile.bean.doorControl.GetDoorsResponse;
import com.welnevan.mobile.bean.doorControl.Groups;
import com.welnevan.mobile.bean.local.IntentOpenMailData;
import com.welnevan.mobile.databinding.FragmentDoorControlBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DoorControlFragment extends Fragment {

    FragmentDoorControlBinding binding;
    private Context mContext;
    View view;

    public static DoorControlFragment newInstance(String param1, String param2) {
        DoorControlFragment fragment = new DoorControlFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved on attach; used for reading the stored user, network calls, toasts and the list
        // adapter.
        this.mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_door_control, container, false);
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no current agency, the header keeps its layout defaults.
        if (AppInitialization.currentAgency != null) {

            // Name and logo are applied independently, and each one is skipped when
            // Utils.isValidString rejects its value.
            if (Utils.isValidString(AppInitialization.currentAgency.getName()))
                binding.txtCompanyName.setText(AppInitialization.currentAgency.getName());

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                // Glide.with(this) ties the load to this fragment's lifecycle. The profile
                // thumbnail shows while loading, when loading fails and when the model is null.
                Glide.with(this)
                        .load(AppInitialization.currentAgency.getLogoURL())
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb)
                        .into(binding.imvCompany);
            }
        }

        // The cast assumes a DashboardActivity host; any other host would throw ClassCastException
        // on tap.
        binding.ivBack.setOnClickListener(v -> ((DashboardActivity) requireActivity()).onBackPressed());
        initialize();
    }

    private void initialize() {
        // Passing true shows the loading dialog. The request is asynchronous, so the empty-state
        // link is set up right away, whatever the result turns out to be.
        callGetDoorControlApi(true);
        highlightNoDoorsText();
    }

    private void highlightNoDoorsText() {

        // Passes Utils.highlightTitle the empty-state text view, the support address and a color,
        // plus a click handler that opens mail to that address.
        Utils.highlightTitle(binding.noDoorControlTextview, getString(R.string.chief_support_email), R.color.colorPrimaryDark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentOpenMailData intentOpenTextData = new IntentOpenMailData();
                intentOpenTextData.setMailTo(getString(R.string.chief_support_email));

                Utils.intentOpenMail(mContext, intentOpenTextData);
            }
        });

    }

    private void callGetDoorControlApi(boolean isShowDg) {

        // The user is parsed from the stored JSON. When that yields null, the device id stays
        // unset and the request is still sent.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        GetDoorsRequest request = new GetDoorsRequest();
        request.setAgencyId(AppInitialization.agencyId);
        if (userBean != null)
            request.setUserDeviceID(userBean.getUserDeviceId());

        // Agency id and coordinates are the static AppInitialization values as they stand when
        // this method runs.
        request.setLatitude(AppInitialization.latitude);
        request.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<GetDoorsRequest>() {
                @Override
                public void onSuccess(boolean isSocketSuccess, ResponseClass resClass, int svcId) {
                    try {
                        if (resClass.isSuccess()) {
                            // The typed response is parsed from the complete packet rather than
                            // taken from ResponseClass directly.
                            GetDoorsResponse mResponse = JsonDeserializer.deserializeJson(resClass.getCompletePacket(), GetDoorsResponse.class);

                            updateUi(mResponse);
                        } else {
                            Utils.showCenterToast(mContext, getString(R.string.error));
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or updating views is printed and leaves the
                        // screen unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isFault, String message, int svcId) {
                    try {
                        // getString needs an attached fragment; the catch absorbs the exception if
                        // the callback arrives after detach.
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetDoors, new Gson().toJson(request), "Loading...", isShowDg, AppUrls.REQUESTTAG_GetDoors);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void updateUi(GetDoorsResponse mResponse) {

        // A null response, for example from a packet that did not parse, shows the empty state.
        if (mResponse == null) {
            showDoorListLayout(false);
            return;
        }

        // With zero groups, the empty state is shown; with, say, two groups, the list layout is
        // shown and both groups go to the adapter.
        if (mResponse.getGroups() == null || mResponse.getGroups().size() == 0) {
            showDoorListLayout(false);
            return;
        } else {
            showDoorListLayout(true);
            setUpRecyclerView(mResponse.getGroups().get(0).getDoors(), mResponse.getGroups());
        }
    }

    private void callGetDoorControlTakeAction(boolean isShowDg, Door door, DoorAction action) {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        DoorControlTakeActionRequest request = new DoorControlTakeActionRequest();
        // Door and action ids come from the tapped item; agency, device id and location are filled
        // in the same way as for the door list.
        request.setDoorControlId(door.getDoorControlId());
        request.setDoorControlActionTypeId(action.getDoorControlActionTypeId());
        request.setAgencyId(AppInitialization.agencyId);

        if (userBean != null)
            request.setUserDeviceID(userBean.getUserDeviceId());

        request.setLatitude(AppInitialization.latitude);
        request.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<DoorControlTakeActionRequest>() {
                @Override
                public void onSuccess(boolean isSocketSuccess, ResponseClass resClass, int svcId) {
                    try {
                        if (resClass.isSuccess()) {
                            DoorControlTakeActionResponse mResponse = JsonDeserializer.deserializeJson(resClass.getCompletePacket(), DoorControlTakeActionResponse.class);

                            // The toast prefers the message from the parsed response and falls
                            // back to ResponseClass's message when parsing returns null.
                            Utils.showCenterToast(mContext, mResponse != null ? mResponse.getMessage() : resClass.getMessage());
                        } else {
                            Utils.showCenterToast(mContext, getString(R.string.error));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(boolean isFault, String message, int svcId) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.DoorControlTakeAction, new Gson().toJson(request), "Loading...", isShowDg, AppUrls.REQUESTTAG_DoorControlTakeAction);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the two layouts so that exactly one of them is visible.
     */
    private void showDoorListLayout(boolean showList) {

        if (showList) {
            binding.layoutDoorControlList.setVisibility(View.VISIBLE);
            binding.noDoorControlLayout.setVisibility(View.GONE);

        } else {
            binding.layoutDoorControlList.setVisibility(View.GONE);
            binding.noDoorControlLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setUpRecyclerView(ArrayList<Door> doors, ArrayList<Groups> groups) {

        // Builds a new adapter over the full groups list on each call, replacing any previous one.
        // Its listener forwards each action tap to callGetDoorControlTakeAction with the loading
        // dialog shown.
        DoorControlListAdapter doorControlListAdapter = new DoorControlListAdapter(mContext, groups, new DoorControlListAdapter.DoorControlAdapterListener() {
            @Override
            public void onDoorActionButtonClick(Door door, DoorAction action) {
                callGetDoorControlTakeAction(true, door, action);
            }
        }, 1);
        binding.rvDoorControl.setAdapter(doorControlListAdapter);
        // A LinearLayoutManager lays the groups out as a vertical scrolling list.
        binding.rvDoorControl.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
