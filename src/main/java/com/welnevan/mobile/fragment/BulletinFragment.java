/*
 * A bottom sheet for creating a new bulletin or editing the one saved in shared preferences under
 * "saved_board". newInstance stores the edit flag in the arguments and onCreate reads it back.
 * onCreateView inflates the layout, opens a Realm instance and wires the buttons, and in edit mode
 * it binds the saved bulletin. The date picker sets visibleTime to now and expireTime from the
 * chosen date, both in epoch seconds. Submit checks title, message and date, then posts a JSON
 * request to the add or edit endpoint; after a server reply the optional callback is notified and
 * the sheet dismisses itself.
 */
package com.welnevan.mobile.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.BulletinRequestBean;
import com.welnevan.mobile.bean.BulletinsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentBulletinBinding;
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
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BulletinFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String ARG_IS_FOR_EDIT = "edit";
    private static final String ARG_BULLETIN_ID = "bulletinId";

    private String mParam1;
    private String mParam2;
    private FragmentBulletinBinding binding;
    private CountDownTimer countDownTimer;
    private Context mContext;
    /**
     * Epoch seconds; set by the date picker or, in edit mode, copied from the bound bulletin.
     */
    private long expireTime;
    /**
     * Epoch seconds; the date picker sets it to the moment the picker was opened.
     */
    private long visibleTime;
    private boolean isForEdit;
    /**
     * Parsed from the "saved_board" preference in edit mode; its id goes into the edit request.
     */
    private BulletinsBean bulletinBoardBean;
    private Realm realm;
    /**
     * Optional; when it is null, a finished request just dismisses the sheet without notifying
     * anyone.
     */
    private BulletinCallback callback = null;

    public void setCallback(BulletinCallback callback) {
        this.callback = callback;
    }

    public interface BulletinCallback {
        void onBulletinAction(String action);
    }

    /**
     * isForEdit selects edit mode; bulletinId is stored under its own argument key.
     */
    public static BulletinFragment newInstance(boolean isForEdit, String bulletinId) {
        BulletinFragment fragment = new BulletinFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FOR_EDIT, isForEdit);
        args.putString(ARG_BULLETIN_ID, bulletinId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isForEdit = getArguments().getBoolean(ARG_IS_FOR_EDIT);
            getArguments().getString(ARG_BULLETIN_ID);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bulletin, container, false);
        View view = binding.getRoot();
        binding.setIsForEdit(isForEdit);
        // Opened from the app-wide Realm configuration; onDestroy closes it.
        realm = Realm.getInstance(AppInitialization.config);
        binding.setIsForEdit(isForEdit);
        // initialize runs before the block below so that, in edit mode, setData has had a chance
        // to bind the bean whose timestamps are read next.
        initialize();

        // If no bean has been bound yet, getBean returns null and the call throws. The exception
        // is swallowed and both times keep their current values until a date is picked.
        try {
            if (isForEdit) {
                expireTime = binding.getBean().getExpireTimestampUtc();
                visibleTime = binding.getBean().getVisibleTimestampUtc();

            }
        } catch (Exception e) {

        }
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending setData retry from running after the fragment is
        // gone.
        realm.close();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.llDate.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // This listener replaces the one set on the line above, so Submit is handled here and not
        // in onClick.
        binding.btnSubmit.setOnClickListener(view -> {
            // The checks run in the order title, message, date, and the nested ifs stop at the
            // first failure; each string check is passed the field's label.
            if (Utils.isValidString(mContext, binding.txtTitle.getText().toString().trim(), getString(R.string.title))) {
                if (Utils.isValidString(mContext, binding.etMsg.getText().toString().trim(), getString(R.string.message))) {

                    // An empty date field shows an alert and sends no request.
                    if (TextUtils.isEmpty(binding.txtDate.getText().toString())) {

                        Utils.retryAlertDialog(mContext, getString(R.string.app_name),
                                getString(R.string.please_select_date_first),
                                getString(R.string.Ok), "", null);

                    } else {
                        // The device id comes from the stored user JSON; agency, latitude and
                        // longitude come from app-wide values.
                        UserBean mUserBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
                        BulletinRequestBean requestBean = new BulletinRequestBean();
                        requestBean.setUserDeviceID(mUserBean.getUserDeviceId());
                        requestBean.setAgencyId(AppInitialization.agencyId);
                        requestBean.setLatitude(AppInitialization.latitude);
                        requestBean.setLongitude(AppInitialization.longitude);
                        requestBean.setTitle(binding.txtTitle.getText().toString().trim());
                        requestBean.setDetail(binding.etMsg.getText().toString().trim());
                        requestBean.setExpireTimestampUtc(expireTime);
                        requestBean.setVisibleTimestampUtc(visibleTime);
                        // Edit mode adds the saved bulletin's id and posts to the edit endpoint;
                        // otherwise the same request goes to the add endpoint.
                        if (isForEdit) {
                            requestBean.setBulletinId(bulletinBoardBean.getId());
                            callEditBulletinApi(true, requestBean);
                        } else {
                            callAddBulletinApi(true, requestBean);
                        }
                    }
                }
            }
        });

        if (isForEdit) {
            setData();
        }
    }

    /**
     * If parsing or binding throws, for example because requireContext fails while detached, a
     * one-shot one-second timer calls setData again. This repeats until binding succeeds or
     * onDestroy cancels the timer.
     */
    private void setData() {
        try {
            if (isForEdit) {
                bulletinBoardBean = new Gson().fromJson(SharedPref.getStringValue(requireContext(),
                        "saved_board"), BulletinsBean.class);
            }
            binding.setBean(bulletinBoardBean);
        } catch (Exception e) {
            // Retry once a second until the data can be bound
            countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    setData();
                }
            }.start();
        }
    }

    /**
     * Hold the last picked date and the dialog that selectDate built.
     */
    Calendar cal;
    DatePickerDialog datePickerDialog;

    /**
     * The picker opens on today. Opening it sets visibleTime to now. Choosing a date keeps the
     * current time of day, moves to the chosen day, adds 120 minutes and stores the result as
     * expireTime, then shows the formatted date. Example: opening the picker at 10:15 and choosing
     * a day three days ahead gives an expiry of 12:15 on that day.
     */
    public void selectDate() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        visibleTime = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.YEAR, year);

                // Calendar.add rolls over into the next day, so picking a date at 23:00 gives
                // 01:00 on the following day.
                cal.add(Calendar.MINUTE, 120);
                expireTime = TimeUnit.MILLISECONDS.toSeconds(cal.getTimeInMillis());
                binding.txtDate.setText(Utils.getFormattedDate(cal.getTimeInMillis()));

            }
        }, year, month, day);
        final Calendar c = Calendar.getInstance();
        // The minimum is the current instant, so earlier days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnClose:
                dismiss();
                break;
            case R.id.llDate:

                selectDate();

                break;
        }
    }

    /**
     * Posts the request as JSON; showLoader is passed through to NetworkManager. On a success
     * reply, status 400 shows the user message, and any other status shows the message if there is
     * one. A non-success reply shows its message. After any reply the callback gets an empty
     * action and the sheet dismisses. A network failure only shows a connection toast and leaves
     * the sheet open for another submit.
     */
    private void callAddBulletinApi(boolean showLoader, BulletinRequestBean request) {
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass mResponseClass, int requestCode) {
                    if (mResponseClass.isSuccess()) {
                        if (mResponseClass.getStatusCode() == 400) {
                            Utils.showCenterToast(mContext, mResponseClass.getUserMessage());
                        } else if (mResponseClass.getMessage() != null)
                            Utils.showCenterToast(mContext, mResponseClass.getMessage());
                    } else {
                        Utils.showCenterToast(mContext, mResponseClass.getMessage());
                    }
                    try {
                        if(callback != null) callback.onBulletinAction("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }

                @Override
                public void onFailure(boolean isSuccess, String mMessage, int requestCode) {
                    // Wrapped because getString throws if the fragment is no longer attached when
                    // the failure arrives.
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.ADD_BULLETIN, new Gson().toJson(request),
                    "Loading...", showLoader, AppUrls.REQUESTTAG_ADDBULLETIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as callAddBulletinApi, but against the edit endpoint. A success reply shows a
     * message only for status 400 or 200. The whole success path is wrapped, so an exception there
     * is printed and the sheet stays open.
     */
    private void callEditBulletinApi(boolean showLoader, BulletinRequestBean request) {
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass mResponseClass, int requestCode) {
                    try {
                        if (mResponseClass.isSuccess()) {
                            if (mResponseClass.getStatusCode() == 400) {
                                Utils.showCenterToast(mContext, mResponseClass.getUserMessage());
                            } else if (mResponseClass.getStatusCode() == 200) {
                                Utils.showCenterToast(mContext, mResponseClass.getMessage());
                            }
                        } else {
                            Utils.showCenterToast(mContext, mResponseClass.getMessage());
                        }
                        try {
                            if(callback != null) callback.onBulletinAction("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(boolean isSuccess, String mMessage, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.EDIT_BULLETIN, new Gson().toJson(request),
                    "Loading...", showLoader, AppUrls.REQUESTTAG_EDITBULLETIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
