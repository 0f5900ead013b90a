/*
 * A bottom sheet that fetches the personnel who are currently clocked in and lists them. When the
 * view is created it posts the agency id, the stored user's device id and the last known
 * coordinates to the clocked-in personnel endpoint. A successful reply is parsed with Gson and
 * bound to a RecyclerView, or a "no list" label is shown if the list is empty. A Realm instance is
 * opened with the view and closed in onDestroy, and the close button dismisses the sheet.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ClockedInPersonalAdapter;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.PersonnelResponseBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentClockedInPersonnelBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ClockedInPersonnelFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    ClockedInPersonalAdapter adapter;
    /**
     * Becomes true when any arguments bundle is supplied, even an empty one; newInstance supplies
     * none, so it stays false on that path.
     */
    boolean isForEdit;

    View view;
    RecyclerView recyclerView;

    private FragmentClockedInPersonnelBinding binding;
    private Context mContext;
    private Realm realm;
    ArrayList<PersonnelResponseBean> personalList = new ArrayList<>();

    public static ClockedInPersonnelFragment newInstance() {
        return new ClockedInPersonnelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isForEdit = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clocked_in_personnel, container, false);
        view = binding.getRoot();
        // This Realm is owned by the fragment and released in onDestroy, so it must not be used
        // after the fragment is destroyed.
        realm = Realm.getInstance(AppInitialization.config);
        // Runs after view is assigned, because the success callback builds its layout manager and
        // adapter from view.getContext().
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initialize() {
        // The request is sent each time the view is created, and the loading dialog is shown while
        // it runs.
        call_getClockedInPersonnel(true);
        binding.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btnClose gets this listener, so any other id reaching the switch throws instead of
        // being ignored.
        switch (view.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void call_getClockedInPersonnel(boolean showProgress) {
        // The user is rebuilt from JSON saved in shared preferences, so a user must already have
        // been stored for the device id to be read.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clickInBean = new ClickInBean();
        clickInBean.setAgencyId(AppInitialization.agencyId);
        clickInBean.setUserDeviceID(userBean.getUserDeviceId());
        // The coordinates are whatever values were last stored on AppInitialization's static
        // fields.
        clickInBean.setLatitude(AppInitialization.latitude);
        clickInBean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<JSONObject>(JSONObject.class,
                    new NetworkManager.OnCallback<JSONObject>() {
                        @Override
                        public void onSuccess(boolean b, ResponseClass response, int requestId) {
                            // The UI changes only for a successful response with a non-empty
                            // packet; any other success reply leaves the sheet as it was and shows
                            // nothing.
                            if (response.isSuccess() && response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                                PersonnelResponseBean personnelResponseBean = new Gson().fromJson(response.getCompletePacket(), PersonnelResponseBean.class);
                                ArrayList<PersonnelResponseBean> personalList = new ArrayList<>();
                                ArrayList action = personnelResponseBean.getPersonnel();
                                Log.e("personalList.size", "" + action.size());
                                // With zero personnel the empty label is shown; otherwise it is
                                // hidden and a new layout manager and adapter replace any earlier
                                // ones.
                                if (action.size() <= 0) {
                                    binding.tvNoList.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvNoList.setVisibility(View.GONE);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
                                    binding.rvClockedInPersonnel.setLayoutManager(linearLayoutManager);
                                    binding.rvClockedInPersonnel.setAdapter(new ClockedInPersonalAdapter(view.getContext(), action));
                                }
                            }
                        }

                        @Override
                        public void onFailure(boolean b, String t, int requestId) {
                            // getString throws if the fragment is no longer attached when the
                            // failure arrives; the try swallows that so a late callback can't
                            // crash.
                            try {
                                Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {
                            }
                        }
                    })
                    .callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_CLOCKED_IN_PERSONNEL, new Gson().toJson(clickInBean), "Loading...", showProgress, AppUrls.REQUESTTAG_GET_GET_CLOCKED_IN_PERSONNEL);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure here is only printed, and the sheet keeps its initial state.
            e.printStackTrace();
        }
    }

}
