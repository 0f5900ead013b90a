/*
 * Forgot-password screen: it validates the entered email, posts it to the forgot-password
 * endpoint, and shows the server's message in a dialog. After a successful response, the dialog's
 * OK button closes the screen; after an unsuccessful one the screen stays open, and a network
 * failure shows a toast. Before inflating the layout, onCreate chooses the orientation from the
 * screen size class and a tablet check.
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

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.LoginRequestBean;
import com.welnevan.mobile.databinding.ActivityForgotPasswordBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity {

    private ActivityForgotPasswordBinding binding;
    private Context mContext;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A landscape request on a screen below the LARGE size class (SMALL or NORMAL) is switched
        // to portrait. Otherwise, a device that Utils reports as a tablet is locked to landscape.
        // Both happen before setContentView.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (Utils.isTabletDeviceNew(this))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        mContext = this;

        initialize();
    }

    private void initialize() {
        Toolbar tglobal = findViewById(R.id.toolbar);
        setSupportActionBar(tglobal);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tglobal.setNavigationIcon(R.drawable.ic_back);
        // The toolbar's up arrow closes the screen in the same way as goToBackScreen.
        tglobal.setNavigationOnClickListener(v -> {
            finish();
        });

        binding.toolbar.activityTitle.setText(getString(R.string.forgot_password));
    }

    /**
     * Public, returns void and takes a single View: the form that a layout's android:onClick
     * handler must have.
     */
    public void goToBackScreen(View view){
        finish();
    }

    public void forgotPasswordProcess(View view) {
        // elapsedRealtime is monotonic, so clock changes cannot break the debounce. For example,
        // with a tap accepted at 5000 ms, a tap at 5600 ms is dropped because 600 < 1000, and
        // lastClickTime stays 5000, so a tap at 6100 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The request is sent only when Utils.isValidEmail accepts the text in the field.
        if (Utils.isValidEmail(mContext, binding.etEmail.getText().toString())) {
            callForgotPasswordApi();
        }
    }

    private void callForgotPasswordApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.FLD_EMAIL_ADDRESS, binding.etEmail.getText().toString());
            // Latitude and longitude are always sent as the string "0.0", not as the device's
            // location.
            jsonObject.put(Constants.FLD_LATITUDE, "0.0");
            jsonObject.put(Constants.FLD_LONGITUDE, "0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<LoginRequestBean>(LoginRequestBean.class, new NetworkManager.OnCallback<LoginRequestBean>() {
                @Override
                public void onSuccess(boolean isSocketSuccess, ResponseClass resClass, int svcId) {
                    if (resClass.isSuccess()) {
                        // On success, the dialog's OK handler finishes the activity and returns to
                        // the previous screen.
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name),
                                resClass.getMessage(), "", getString(R.string.Ok), view -> {
                            finish();
                        });
                    } else {
                        // On failure, no handler is passed, so the screen stays open and the user
                        // can correct the email and retry.
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name),
                                resClass.getMessage(), getString(R.string.Ok), "", null);
                    }
                }

                @Override
                public void onFailure(boolean isFault, String message, int svcId) {
                    try {
                        // The toast uses the application context rather than this activity.
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {

                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.FORGOT_PASSWORD, jsonObject.toString(), "Loading...", true, AppUrls.REQUESTTAG_FORGOTPASSWORD);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }
}
