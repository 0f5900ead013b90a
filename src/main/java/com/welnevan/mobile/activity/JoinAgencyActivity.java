/*
 * Lets a user ask to join an existing agency. A button click is accepted at most once per second.
 * The form is then checked field by field, and only if every check passes are the field values and
 * the app's current coordinates posted as JSON through NetworkManager. The server's message is
 * shown in a dialog, or a toast if the call fails. The screen orientation is adjusted before the
 * layout is inflated.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.JoinAgencyRequestBean;
import com.welnevan.mobile.bean.LoginRequestBean;
import com.welnevan.mobile.databinding.ActivityJoinAgencyBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class JoinAgencyActivity extends BaseActivity {

    private ActivityJoinAgencyBinding binding;
    private Toolbar toolbar;
    private Context mContext;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orientation = getRequestedOrientation();
        // A landscape request on a screen smaller than "large" (small or normal size) is forced to
        // portrait. Otherwise a device that Utils reports as a tablet is forced to landscape. For
        // example, a normal-size phone asking for landscape ends up in portrait.
        if(orientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE&&(getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)< Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        }else if(Utils.isTabletDeviceNew(this)){
            setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        }

        // The layout is set here through data binding, which is why getLayoutResourceId returns 0.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_agency);
        mContext = this;
        initialize();
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    private void initialize() {

        /* Set up a toolbar*/
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if no support action bar exists; the setSupportActionBar call just
        // above is what makes one available.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.activityTitle.setText(getString(R.string.app_name));

        binding.btnRequest.setOnClickListener(v -> joinProcess());

        binding.txtBackToLogin.setOnClickListener(view -> goToBackScreen());
    }

    public void goToBackScreen() {
        finish();
    }

    public void joinProcess() {

        // This ignores clicks that come within 1000 ms of the last accepted one. For example, a
        // click at 5000 ms followed by one at 5600 ms gives 600, which is not above 1000, so the
        // second click is dropped. lastClickTime starts at 0, and elapsedRealtime counts from
        // boot, so the first click normally passes.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {

            // The timestamp is updated before validation, so a click that fails validation still
            // blocks another attempt for one second.
            lastClickTime = SystemClock.elapsedRealtime();
            // The nested checks run in order: keyword, first name, last name, email, then phone.
            // They stop at the first one that fails, and the API is called only when all five
            // pass.
            if (Utils.isValidString(mContext, binding.etAgencyKeyword.getText().toString(),
                    getString(R.string.agency_keyword))) {

                if (Utils.isValidString(mContext, binding.etFirstName.getText().toString(),
                        getString(R.string.first_name))) {

                    if (Utils.isValidString(mContext, binding.etLastName.getText().toString(),
                            getString(R.string.last_name))) {

                        if (Utils.isValidEmail(mContext, binding.etEmail.getText().toString())) {
                            if (Utils.isValidMobileNumber(mContext, binding.etPhoneNumber.getText().toString())) {
                                callJoinAgencyApi();
                            }
                        }
                    }
                }
            }
        }
    }

    private void callJoinAgencyApi() {
        JoinAgencyRequestBean requestBean = new JoinAgencyRequestBean();
        requestBean.setAgencyKeyword(binding.etAgencyKeyword.getText().toString());
        requestBean.setFirstName(binding.etFirstName.getText().toString());
        requestBean.setLastName(binding.etLastName.getText().toString());
        requestBean.setPhone(binding.etPhoneNumber.getText().toString());
        requestBean.setEmailAddress(binding.etEmail.getText().toString());
        // The coordinates are read from AppInitialization's static fields at the moment of the
        // call, not from this screen.
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setLatitude(AppInitialization.latitude);

        try {
            new NetworkManager<LoginRequestBean>(LoginRequestBean.class, new NetworkManager.OnCallback<LoginRequestBean>() {
                @Override
                public void onSuccess(boolean zResponse, ResponseClass responseClass, int zServiceCode) {
                    // Both outcomes show the server's message in a dialog. The two branches pass
                    // the Ok label in different argument positions to retryAlertDialog.
                    if (responseClass.isSuccess()) {
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), responseClass.getMessage(),
                                "", getString(R.string.Ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                    } else {
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), responseClass.getMessage(),
                                getString(R.string.Ok), "", null);
                    }
                }

                @Override
                public void onFailure(boolean zResponse, String zServerMessage, int zServiceCode) {
                    try {
                        // Every transport failure shows the same no-connection toast whatever
                        // zServerMessage says. Any exception from showing it is swallowed.
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.JOIN_EXISTING_AGENCY, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_JOINEXISTINGAGENCY);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request is only logged; the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
