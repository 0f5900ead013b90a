/*
 * Opens a notifications screen with a toolbar whose navigation icon finishes the activity. On
 * creation it posts a notification-settings request built from the stored user and the app-wide
 * agency and location values. A successful response changes nothing on screen; an unsuccessful
 * result toasts its message, and a network failure toasts a no-connection text.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ActivityNotificationBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class NotificationActivity extends BaseActivity {
    Toolbar toolbar;
    private Context mContext;
    private ActivityNotificationBinding binding;


    /**
     * The layout is set through data binding in onCreate, so this returns 0.
     */
    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A landscape request on a screen smaller than large is forced to portrait. For example, a
        // normal-size phone asked for landscape gets portrait, and any other device that
        // Utils.isTabletDeviceNew reports as a tablet gets landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (Utils.isTabletDeviceNew(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        mContext = this;
        initialize();
    }

    private void initialize() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // setSupportActionBar was just called with the toolbar, so the action bar is expected to
        // exist; requireNonNull throws if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.activityTitle.setText(getString(R.string.notifications));

        // The request is sent once per creation, with the loader flag set.
        callGetIncidentListApi(true);

    }

    private void callGetIncidentListApi(boolean isLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        AgencyRequestBean incidentRequestBean = new AgencyRequestBean();
        // The device id is set only when the stored user JSON parses into a UserBean; otherwise
        // the request goes without it.
        if (userBean != null) {
            incidentRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        }
        incidentRequestBean.setAgencyId(AppInitialization.agencyId);
        incidentRequestBean.setLatitude(AppInitialization.latitude);
        incidentRequestBean.setLongitude(AppInitialization.longitude);
        incidentRequestBean.setCount(0);
        try {
            new NetworkManager<>(HomeBean.class,
                    new NetworkManager.OnCallback<HomeBean>() {
                        @Override
                        public void onSuccess(boolean flag, ResponseClass responseClass, int statusCode) {
                            if (!responseClass.isSuccess()) {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean flag, String message, int code) {
                            try {
                                // The catch drops the toast if getString throws after the activity
                                // is gone.
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            } catch (Exception e) {
                            }
                        }
                    })
                    .callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_NOTIFICATION_SETTINGS, new Gson().toJson(incidentRequestBean), "Loading...", isLoader,
                            AppUrls.REQUESTTAG_GETNOTIFICATIONSETTINGS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
