/*
 * Shows a form for registering a new agency and posts the values as JSON to the register-agency
 * endpoint. onCreate fixes the orientation, inflates the layout through data binding and sets up
 * the toolbar. addAgencyProcess checks each field in a fixed order and calls callRegisterAgencyApi
 * only when all checks pass. The server's reply appears in a dialog, and after a successful reply,
 * pressing its button closes the screen.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.AddAgencyRequestBean;
import com.welnevan.mobile.bean.LoginRequestBean;
import com.welnevan.mobile.databinding.ActivityAddNewAgencyBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class AddNewAgencyActivity extends BaseActivity {

    private Context mContext;
    private ActivityAddNewAgencyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Phones are fixed to portrait, tablets to landscape
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // Landscape is undone only on screens below the large size class, so a normal-size
            // phone asked for landscape gets portrait. Otherwise, any device Utils reports as a
            // tablet is forced to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Utils.isTabletDeviceNew(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The binding gives typed access to the form fields and to the title view of the included
        // toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_agency);
        mContext = this;
        initialize();
    }

    /**
     * Returns 0 because onCreate sets the layout directly through DataBindingUtil.
     */
    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    private void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the theme supplies no action bar; the later calls reuse that
        // action bar unchecked.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow and goToBackScreen both just finish this activity.
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        binding.toolbar.activityTitle.setText(getString(R.string.app_name));
    }

    /**
     * Takes a View so that it fits the signature of a layout click handler.
     */
    public void goToBackScreen(View view){
        finish();
    }

    /**
     * Checks run outermost first and stop at the first one that fails: name, phone, email, agency
     * name, address, city, state, then zip. Zip alone is trimmed before it is checked.
     */
    public void addAgencyProcess(View view) {
        if (Utils.isValidName(mContext, binding.etName.getText().toString())) {
            if (Utils.isValidMobileNumber(mContext, binding.etPhoneNumber.getText().toString())) {
                if (Utils.isValidEmail(mContext, binding.etEmail.getText().toString())) {
                    if (Utils.isValidString(mContext, binding.etAgencyName.getText().toString(), getString(R.string.agency_name))) {
                        if (Utils.isValidString(mContext, binding.etAgencyAddress.getText().toString(), getString(R.string.agency_address))) {
                            if (Utils.isValidString(mContext, binding.etCity.getText().toString(), getString(R.string.city))) {
                                if (Utils.isValidString(mContext, binding.etState.getText().toString(), getString(R.string.state))) {
                                    if (Utils.isValidZipCode(mContext, binding.etZip.getText().toString().trim())) {
                                        callRegisterAgencyApi();
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private void callRegisterAgencyApi() {
        // Copies the raw field text into the request; the coordinates come from AppInitialization
        // statics and are 0.0 unless set elsewhere.
        AddAgencyRequestBean bean = new AddAgencyRequestBean();
        bean.setYourName(binding.etName.getText().toString());
        bean.setPhone(binding.etPhoneNumber.getText().toString());
        bean.setEmailAddress(binding.etEmail.getText().toString());
        bean.setAgencyName(binding.etAgencyName.getText().toString());
        bean.setAddress(binding.etAgencyAddress.getText().toString());
        bean.setCity(binding.etCity.getText().toString());
        bean.setState(binding.etState.getText().toString());
        bean.setZip(binding.etZip.getText().toString());
        bean.setLatitude(AppInitialization.latitude);
        bean.setLongitude(AppInitialization.longitude);

        try {
            // The reply is parsed against LoginRequestBean, but only ResponseClass's success flag
            // and message are used.
            new NetworkManager<LoginRequestBean>(LoginRequestBean.class, new NetworkManager.OnCallback<LoginRequestBean>() {
                @Override
                public void onSuccess(boolean success, ResponseClass responseClass, int requestTag) {
                    // Success and failure both show the server message under the app name. Only on
                    // success does the button carry a listener, which closes the screen.
                    if (responseClass.isSuccess()) {
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), responseClass.getMessage(), "", getString(R.string.Ok), view -> AddNewAgencyActivity.this.finish());
                    } else {
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), responseClass.getMessage(), getString(R.string.Ok), "", null);
                    }
                }

                @Override
                public void onFailure(boolean error, String message, int requestTag) {
                    // Any exception thrown while showing the toast is caught and dropped, not
                    // rethrown.
                    try {
                        Utils.showCenterToast(AddNewAgencyActivity.this, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            })
                    .callAPIJson(mContext,
                            Constants.VAL_POST,
                            AppUrls.REGISTER_AGENCY,
                            new Gson().toJson(bean),
                            "Loading...", true,
                            AppUrls.REQUESTTAG_REGISTERAGENCY);
        } catch (UnsupportedEncodingException e) {
            // callAPIJson declares UnsupportedEncodingException; here it is only printed, and no
            // message reaches the user.
            e.printStackTrace();
        }
    }
}
