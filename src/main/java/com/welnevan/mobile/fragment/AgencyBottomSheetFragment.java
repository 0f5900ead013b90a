/*
 * Presents the user's agencies in a bottom sheet, either as a selectable list or as a form for
 * joining a new agency by keyword. The list comes from JSON saved in shared preferences. Tapping a
 * row marks that agency as the only selected one, writes the selection and the whole list back to
 * preferences, passes the agency to the hosting DashboardActivity and closes the sheet. The form
 * posts the keyword with the device id and current location, closes the sheet and reports the
 * server's reply in an alert. initialize uses the context stored in onAttach, which the fragment
 * lifecycle calls before onCreateView.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.AgencyListAdapter;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.JoinAgencyRequestBean;
import com.welnevan.mobile.databinding.FragmentAgencyBottomSheetBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.welnevan.mobile.util.recycler_view_utilities.RecyclerItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class AgencyBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ActionBottomDialog";
    /**
     * Static, so it is shared by every instance, and holds the value of the last newInstance call.
     * Each instance reads its own mode from its arguments: 0 shows the list and any other value
     * shows the add form.
     */
    static int from;
    /**
     * Set in onCreateView before initialize runs, because initialize reads every view through it.
     */
    private FragmentAgencyBottomSheetBinding binding;
    private Context mContext;
    /**
     * Filled by setAgencyList and handed to the adapter, so a tapped row position indexes the
     * matching entry here.
     */
    private ArrayList<AgencyListBean> agencyList;
    AgencyListAdapter mAdapter;


    public static AgencyBottomSheetFragment newInstance(int from) {
        // Kept in the fragment's arguments so it survives recreation and belongs to this instance.
        AgencyBottomSheetFragment.from = from;
        AgencyBottomSheetFragment fragment = new AgencyBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public AgencyBottomSheetFragment() {
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

   /**
    * Root of the inflated layout, kept after onCreateView returns it.
    */
   View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agency_bottom_sheet, container, false);
         view = binding.getRoot();
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initialize() {

        binding.tvTitle.setText(getString(R.string.my_agencies));
        // When the arguments are missing or lack the key, the static value from the latest
        // newInstance call is used instead. For example, newInstance(1) stores 1 in both places
        // and opens the add form.
        int mode = getArguments() != null ? getArguments().getInt("from", AgencyBottomSheetFragment.from) : AgencyBottomSheetFragment.from;
        if (mode == 0)
        {
            binding.llAddAgency.setVisibility(View.GONE);
            binding.rvAgency.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getString(R.string.my_agencies));
        }
        else
        {
            binding.llAddAgency.setVisibility(View.VISIBLE);
            binding.rvAgency.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.add_agency));
        }

        binding.rvAgency.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvAgency.setItemAnimator(new DefaultItemAnimator());

        // Adding divider between RecyclerView Items
        binding.rvAgency.addItemDecoration(new DividerItemDecorationGray(mContext));

        // The tapped adapter position is used directly as an index into agencyList.
        binding.rvAgency.addOnItemTouchListener(new RecyclerItemClickListener(mContext, (view, position) -> updateCurrentAgency(position)));

        binding.imvClose.setOnClickListener(view -> dismiss());
        binding.addAgencyBtn.setOnClickListener(view ->
        {
            // The text is sent as typed, with no trimming or empty check before the request.
            callExistingUserAddAgencyApi(binding.addAgencyText.getText().toString());
        });

        // Runs in both modes, so the saved list is loaded even when the form is shown.
        setAgencyList();
    }

    /**
     * Calling Existing User ADD Agency API
     */
    private void callExistingUserAddAgencyApi(final String agencyKeyWord) {
        // Latitude and longitude come from static fields on AppInitialization, so the request
        // carries whatever location was last stored there.
        JoinAgencyRequestBean objectData = new JoinAgencyRequestBean();
        objectData.setAgencyKeyword(agencyKeyWord);
        objectData.setUserDeviceId(SharedPref.getUserDeviceID(mContext));
        objectData.setLatitude(AppInitialization.latitude);
        objectData.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(JoinAgencyRequestBean.class, new NetworkManager.OnCallback<JoinAgencyRequestBean>() {
                @Override
                public void onSuccess(boolean cached, ResponseClass rc, int statusCode) {
                    dismiss();
                    String msg = rc.getUserMessage();
                    // Falls back to the generic message when the user-facing one is null or blank.
                    // For example, a reply whose userMessage is only spaces and whose message is
                    // Joined shows Joined.
                    if (msg == null || msg.trim().isEmpty())
                        msg = rc.getMessage();
                    Utils.retryAlertDialog(mContext, getString(R.string.app_name), msg,
                            "", getString(R.string.Ok), v -> {
                                Utils.dismissRetryAlert();
                            });

                }

                @Override
                public void onFailure(boolean requestCancelled, String message, int statusCode) {
                    // The message and status code are not used: every failure closes the sheet and
                    // shows the same connection toast, and any exception while showing it is
                    // ignored.
                    dismiss();
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.EXISTING_USER_ADD_AGENCY, new Gson().toJson(objectData), "Loading...", true,
                    AppUrls.REQUESTTAG_EXISTING_USER_ADD_AGENCY);
        } catch (UnsupportedEncodingException e) {
            // The error is only printed, and the sheet stays open.
            e.printStackTrace();
        }
    }

    /**
     * To Update the selected Agency
     */
    private void updateCurrentAgency(int position) {
        Log.e("curntagnc", "ko" + position);
        // Clears every flag first so exactly one agency ends up selected; with three agencies and
        // position 2, only the third is marked.
        for (AgencyListBean bean : agencyList) {
            bean.setSelected(false);
        }
        AgencyListBean agencyBean = agencyList.get(position);
        agencyBean.setSelected(true);

        // Save selected Agency details in Shared Preference
        SharedPref.saveStringValue(mContext, "selected_agency", new Gson().toJson(agencyBean));
        // Save AgencyList in Shared Preference
        SharedPref.saveStringValue(requireContext(), "saved_agency_list", new Gson().toJson(agencyList));
        Log.e(TAG, "SelectedAgency: Id " + agencyBean.getAgencyId() + " Name: " + agencyBean.getName());
        // Update the Agency in the Main Activity
        ((DashboardActivity) requireActivity()).updateAgency(agencyBean);
        dismiss();
    }


    private void setAgencyList() {
        // get Agency List from Saved Shared Preferences JSON
        agencyList = Utils.getAgencyList(SharedPref.getStringValue(requireContext(), "saved_agency_list"));
        mAdapter = new AgencyListAdapter(mContext, agencyList, true);
        binding.rvAgency.setAdapter(mAdapter);
    }

}
