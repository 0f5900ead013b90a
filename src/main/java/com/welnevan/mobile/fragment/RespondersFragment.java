/*
 * Shows the list of responders in a bottom sheet, using the cached copy at once and then the
 * server's copy. Creating the view starts a POST to the responders endpoint, then at once renders
 * the JSON cached in SharedPref under "responder_list". When the request succeeds, any non-empty
 * responder list it returns overwrites that cache, and the list is rendered again from the cache.
 * showLoader and hideLoader swap a full-screen loader with the main content. The request shows the
 * loader, and it is hidden either by a non-empty render or by the request's callback.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.RespondersAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.RespondersBean;
import com.welnevan.mobile.databinding.FragmentRespondersBinding;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class RespondersFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ActionBottomDialog";
    private View view;
    private Context mContext;
    private FragmentRespondersBinding binding;
    /**
     * Holds the list last read from the cache or taken from the server, before the ETA filter is
     * applied.
     */
    private ArrayList<RespondersBean> respondersList = new ArrayList<>();

    public static RespondersFragment newInstance() {
        return new RespondersFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for callUserAgencyListApi, which reads the device ID from it and hands it to
        // NetworkManager.
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_responders, container, false);
        view = binding.getRoot();
        // Runs only after binding is set, because every step in initialize reads or writes views
        // through it.
        initialize();
        return view;
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(view -> dismiss());
        // The request goes first so that its showLoader runs before the cached render; a non-empty
        // cache then hides the loader at once while the request is still running.
        callUserAgencyListApi();
        setRespondersData();
    }

    private void setRespondersData() {
        respondersList = new ArrayList<>();
        // The cache holds the JSON written by saveRespondersData, so the list shown first is the
        // one from the last successful request.
        String response = SharedPref.getStringValue(requireContext(), "responder_list");
        respondersList = Utils.getResponderList(response);
        ArrayList<RespondersBean> newResponderList = new ArrayList<>();
        for (RespondersBean respondersBean : respondersList) {
            // Keeps ETAs of zero or more and drops negative ones; for ETAs 120, 0 and -5, two rows
            // are shown.
            if (respondersBean.getEtaSeconds() > 0 || respondersBean.getEtaSeconds() == 0)
                newResponderList.add(respondersBean);
        }
        if (!newResponderList.isEmpty()) {
            binding.rvResponders.setVisibility(View.VISIBLE);
            binding.tvNoResponder.setVisibility(View.GONE);
            binding.rvResponders.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The list is rendered twice per open (cache, then server), so this check stops a
            // second divider from being stacked on the first.
            if (binding.rvResponders.getItemDecorationCount() == 0) {
                binding.rvResponders.addItemDecoration(new DividerItemDecorationGray(view.getContext()));
            }
            RespondersAdapter respondersAdapter
                    = new RespondersAdapter(view.getContext(), newResponderList, true);
            binding.rvResponders.setAdapter(respondersAdapter);
            // The empty branch leaves the loader as it is, so with an empty cache the loader stays
            // up until the request callback hides it.
            hideLoader();
        } else {
            binding.rvResponders.setVisibility(View.GONE);
            binding.tvNoResponder.setVisibility(View.VISIBLE);
        }
    }

    private void saveRespondersData(HomeBean homeBean) {
        this.respondersList = new ArrayList<>();
        // A null or empty responder list leaves the cache untouched, so the render below shows the
        // previously cached list again.
        if (homeBean != null && homeBean.getResponders() != null
                && homeBean.getResponders().size() > 0) {
            this.respondersList = homeBean.getResponders();
            // The list is saved as JSON so that the next time the sheet opens, it shows this list
            // before its own request returns.
            SharedPref.saveStringValue(requireContext(), "responder_list", new Gson().toJson(respondersList));
        }
        setRespondersData();
    }

    private void callUserAgencyListApi() {
        showLoader();
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean tag, ResponseClass response, int requestCode) {
                    // The response can arrive after the sheet is dismissed; requireContext in
                    // saveRespondersData would then throw.
                    if (!isAdded()) return;
                    if (response.isSuccess()) {
                        // The whole response packet is parsed into a HomeBean, and only its
                        // responder list is used.
                        HomeBean homeBean = JsonDeserializer.deserializeJson(response.getCompletePacket(), HomeBean.class);
                        saveRespondersData(homeBean);
                    } else {
                        Utils.showCenterToast(getActivity(), response.getMessage());
                    }
                    // Runs after both success and error, so the loader never stays up once a
                    // response has arrived.
                    hideLoader();
                }

                @Override
                public void onFailure(boolean tag, String message, int requestCode) {
                    // Fragment.getString throws IllegalStateException when the fragment is
                    // detached, so the toast is skipped in that case.
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                    hideLoader();
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDERS, new Gson().toJson(agencyRequestBean),
                    "Loading...", false, AppUrls.REQUESTTAG_GETRESPONDERS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // No request was sent, so nothing else will hide the loader.
            hideLoader();
        }
    }

    public void showLoader() {
        // Exceptions, such as binding still being null, are printed and ignored, so the call never
        // fails.
        try {
            binding.fullScreenLoader.setVisibility(View.VISIBLE);
            binding.mainContent.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoader() {
        try {
            // Like showLoader, this ignores failures, because it can run from callbacks after the
            // view state has changed.
            binding.fullScreenLoader.setVisibility(View.GONE);
            binding.mainContent.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
