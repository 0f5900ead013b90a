/*
 * Bottom sheet that lets the user add a note and submit a clock-out. Submitting builds a
 * ClickInBean from the global agency id and location, the device id from the saved user JSON and
 * the note, then posts it as JSON to the clock-out endpoint through NetworkManager. A successful
 * reply clears the note and shows the server message in an alert whose OK button dismisses the
 * sheet; other replies show a generic error alert and keep the sheet open. The Realm instance
 * opened in onCreateView is closed in onDestroy.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentClockOutBinding;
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

import org.json.JSONObject;

public class ClockOutFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    View view;
    boolean isForEdit;
    private Context mContext;
    private Realm realm;
    private FragmentClockOutBinding binding;

    /**
     * Sets no arguments, so isForEdit stays false for sheets created here.
     */
    public static ClockOutFragment newInstance() {
        ClockOutFragment fragment = new ClockOutFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any arguments bundle switches on edit mode; its contents are not read.
        if (getArguments() != null) {
            isForEdit = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clock_out, container, false);
        view = binding.getRoot();
        // The edit flag reaches the layout binding before initialize wires the buttons.
        binding.setIsForEdit(isForEdit);
        realm = Realm.getInstance(AppInitialization.config);
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close and submit buttons are registered with this listener, so any other id
        // throws.
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSubmit:
                call_get_clockOut(true);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void call_get_clockOut(boolean showProgress) {
        // The device id comes from the user JSON saved in SharedPref; agency id and location come
        // from static fields on AppInitialization.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clockOutBean = new ClickInBean();
        clockOutBean.setAgencyId(AppInitialization.agencyId);
        clockOutBean.setUserDeviceID(userBean.getUserDeviceId());
        clockOutBean.setLatitude(AppInitialization.latitude);
        clockOutBean.setLongitude(AppInitialization.longitude);
        clockOutBean.setNote(binding.etMsg.getText().toString());
        try {
            NetworkManager<JSONObject> networkManager = new NetworkManager<>(JSONObject.class,
                    new NetworkManager.OnCallback<JSONObject>() {
                        @Override
                        public void onSuccess(boolean isNetworkError, ResponseClass responseClass, int statusCode) {
                            // Skips all UI work when the reply arrives after the sheet has been
                            // detached, since getString and the dialogs need an attached fragment.
                            if (!isAdded()) return;
                            if (responseClass.isSuccess()) {
                                // The note is cleared only on success, so a failed submit keeps
                                // the text for a retry.
                                binding.etMsg.setText("");
                                Utils.retryAlertDialog(mContext, getString(R.string.app_name), responseClass.getMessage(), "", getString(R.string.Ok), view -> {
                                    Utils.dismissRetryAlert();
                                    dismiss();
                                });
                            } else {
                                // A failed reply shows a generic error instead of the server
                                // message, and OK closes only the alert so the note can be sent
                                // again.
                                Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.error), "", getString(R.string.Ok), view -> Utils.dismissRetryAlert());
                            }
                        }

                        @Override
                        public void onFailure(boolean isNetworkError, String error, int statuscode) {
                            try {
                                // Any transport failure shows the no-connection toast; the catch
                                // covers the case where the fragment is gone by then.
                                Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {

                            }
                        }
                    });
            // The boolean passed in from onClick decides whether NetworkManager shows its
            // "Loading..." indicator during the request.
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_CLOCKOUT, new Gson().toJson(clockOutBean), "Loading...", showProgress, AppUrls.REQUESTTAG_GET_GET_CLOCKOUT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
