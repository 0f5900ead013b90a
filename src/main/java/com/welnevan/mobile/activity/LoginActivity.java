/*
 * Handles sign-in. At creation it starts a location permission chain (fine/coarse, then
 * background, then the GPS setting) and fetches the Firebase push token into SharedPref. The login
 * button posts the username and password. When an access token comes back, the tokens and their
 * expiry time are stored and registerDeviceApi is called, which sends device details including
 * that stored push token. Request codes 99 and 105 link each permission request to its branch in
 * onRequestPermissionsResult. State is shared through SharedPref and the static fields of
 * AppInitialization and Constants. The other links open the forgot-password, contact, join and
 * register screens.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.LoginGetResponse;
import com.welnevan.mobile.bean.LoginRequestBean;
import com.welnevan.mobile.bean.RegisterDeviceRequestBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ActivityLoginBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.CallbackInterface;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.LocationPermissionUtils;
import com.welnevan.mobile.util.PermissionUtils;
import com.welnevan.mobile.util.RefreshHomeActivity;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;
    private Context mContext;
    public static final String TAG = "LoginActivity";
    private boolean refreshed = false;
    String PushToken;

    UpdateLatLongServiceHelper updateLatLongServiceHelper;


    public static String OAUTH_URL = "https://auth.example/connect/authorize";
    public static String OAUTH_SCOPE = "chief360mobileapi offline_access";
    public static String CLIENT_ID = "YOUR_CLIENT_ID";
    public static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static String CODE_CHALLENGE = "Mg2y8j1_FHG2UW7jFemFZrvL-_dwHanIh9Jps95fLio";
    public static String GRANT_TYPE = "code";
    public static String CODE_VERIFIER = "asdfasdfasdfasdfasdfasdfasdfasdfasdfasdfasdfasdf";
    public static String ACCESS_TOKEN = "authorization_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // mContext must be set before getLocation, because the permission checks read it.
        mContext = this;

        // The location service is started only through startLocationServices, which is reached
        // only from a granted code-99 permission result.
        updateLatLongServiceHelper = UpdateLatLongServiceHelper.getInstance(this);
        getLocation();
        initViews();
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    private void initViews() {

        // The token arrives asynchronously, so a login made before it is stored sends whatever
        // token value SharedPref already holds.
        getTokenId();
        try {
            binding.btnLogin.setOnClickListener(this);
            binding.tvForgotPassword.setOnClickListener(this);
            binding.txtContctUs.setOnClickListener(this);
            binding.txtJoin.setOnClickListener(this);
            binding.txtRegister.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLocation() {

        try {
            // If fine and coarse location are granted, the flow moves on to background location.
            // Otherwise, once the SharedPref flag shows the explanation popup has been handled,
            // the system request is made directly. If not, the popup is shown first, and both of
            // its buttons record that it was answered, so later launches go straight to the
            // request.
            if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                checkAndAskBackgroundLocation();
            } else {
                if (SharedPref.getFineLocationCustomPopup(this)) {
                    PermissionUtils.requestPermissions(this,
                            LocationPermissionUtils.fineAndCoarseLocationPermission(), 99);
                } else {
                    Utils.showPermissionDescPopup(this, getString(R.string.app_name), getString(R.string.please_grant_location_permission)
                            , new CallbackInterface() {
                                @Override
                                public void onOk() {
                                    SharedPref.setPermissionCustomPopup(LoginActivity.this, true);
                                    PermissionUtils.requestPermissions(LoginActivity.this,
                                            LocationPermissionUtils.fineAndCoarseLocationPermission(), 99);
                                }

                                @Override
                                public void onCancel() {
                                    SharedPref.setPermissionCustomPopup(LoginActivity.this, true);
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkAndTurnOnGps() {
        // When GPS is off this only sends the user to the settings screen. onActivityResult does
        // nothing beyond super, so the setting is not checked again on return.
        if (!Utils.isGpsOn(this)) {
            Utils.showCenterToast(this, getString(R.string.gps_tracking));
            Utils.openGpsSettings(this);
        }
    }

    private void checkAndAskBackgroundLocation() {
        try {
            // This follows the same pattern as the fine-location flow, using the background popup
            // flag and request code 105. If background access is already granted it goes on to the
            // GPS check.
            if (LocationPermissionUtils.checkIfBackgroundLocationGranted(mContext)) {
                checkAndTurnOnGps();
            } else {
                if (SharedPref.getBgCustomPopup(this)) {
                    PermissionUtils.requestPermissions(this, LocationPermissionUtils.getBackGroundLocationPermission(),
                            105);
                } else {
                    Utils.showPermissionDescPopup(this, getString(R.string.app_name), getString(R.string.please_grant_background_permission),
                            new CallbackInterface() {
                                @Override
                                public void onOk() {
                                    SharedPref.setPermissionBgPopup(LoginActivity.this, true);
                                    PermissionUtils.requestPermissions(LoginActivity.this, LocationPermissionUtils.getBackGroundLocationPermission(),
                                            105);
                                }

                                @Override
                                public void onCancel() {
                                    SharedPref.setPermissionBgPopup(LoginActivity.this, true);
                                    Toast.makeText(mContext, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                                }
                            });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startLocationServices() {
        updateLatLongServiceHelper.startServiceBackground();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is checked again through LocationPermissionUtils rather than by reading
        // grantResults. The service starts before background access is asked for, so it runs with
        // foreground access alone.
        if (requestCode == 99) {
            if (LocationPermissionUtils.checkIfFineAndCoarseLocationGranted(mContext)) {
                startLocationServices();
                checkAndAskBackgroundLocation();
            } else {
                Toast.makeText(mContext, "permission denied", Toast.LENGTH_LONG).show();

            }
        }

        // The GPS check runs after a code-105 result whether or not background access was granted.
        if (requestCode == 105) {
            checkAndTurnOnGps();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs only after an access token has been stored. A 400 shows the server's user message. On
     * success the user is saved to SharedPref and Constants, home is flagged for refresh, and the
     * dashboard replaces this screen. Any other failure clears the login flag and shows a message.
     */
    private void registerDeviceApi() {

        RegisterDeviceRequestBean requestBean = new RegisterDeviceRequestBean();
        // This is the push token stored by getTokenId; ANDROID_ID serves as the device identifier.
        requestBean.setPushToken(SharedPref.getDeviceToken(mContext));
        requestBean.setDeviceUid(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        requestBean.setOperatingSystemVersion(Build.VERSION.RELEASE);
        requestBean.setAppVersion(AppInitialization.versionName);
        requestBean.setDeviceModel(Utils.getDeviceName());
        requestBean.setIOS(false);
        requestBean.setAndroid(true);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean zResponse, ResponseClass responseClass, int zServiceCode) {
                    // A 400 status is tested before isSuccess, so it shows getUserMessage, while
                    // other unsuccessful responses show getMessage. Both paths undo the login flag
                    // set by callLoginWithMobileApi.
                    if (responseClass.getStatusCode() == 400) {
                        SharedPref.setLogin(mContext, false);
                        Utils.showCenterToast(mContext, responseClass.getUserMessage());
                    } else {
                        if (responseClass.isSuccess()) {
                            // The user is saved as JSON, and its two ids are also copied into
                            // static Constants fields and separate SharedPref entries, so both the
                            // in-memory copies and the persisted copies are filled.
                            UserBean user = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), UserBean.class);

                            SharedPref.setUserModelJSON(mContext, new Gson().toJson(user));
                            Constants.UserDeviceID = user.getUserDeviceId();
                            Constants.UserID = user.getUserId();

                            SharedPref.setLogin(mContext, true);
                            SharedPref.setUserId(mContext, user.getUserId());
                            SharedPref.setUserDeviceId(mContext, user.getUserDeviceId());

                            // The refresh flag is set before the dashboard starts, so the home
                            // screen sees it when it loads.
                            RefreshHomeActivity.getInstance().setIsRefreshNeeded(true);

                            Utils.startActivityWithFinish(mContext, DashboardActivity.class);
                            Utils.showCenterToast(mContext, "" + getString(R.string.login_successfully));

                        } else {
                            SharedPref.setLogin(mContext, false);
                            Utils.showCenterToast(mContext, responseClass.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean zResponse, String zServerMessage, int zServiceCode) {
                    // A transport failure also clears the login flag, even though the access token
                    // stored earlier stays in SharedPref.
                    SharedPref.setLogin(mContext, false);
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.REGISTER_DEVICE, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_LOGUSERIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callLoginWithMobileApi(LoginRequestBean requestBean) {
        try {
            new NetworkManager<LoginGetResponse>(LoginGetResponse.class, new NetworkManager.OnCallback<LoginGetResponse>() {
                @Override
                public void onSuccess(boolean zResponse, ResponseClass responseClass, int zServiceCode) {

                    if (responseClass.isSuccess()) {

                        // The expiry is stored as an absolute time in milliseconds: the current
                        // time plus expiresIn seconds. For example, expiresIn 3600 received at
                        // 10:00:00 stores the epoch millis for 11:00:00.
                        LoginGetResponse loginGetResponse = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), LoginGetResponse.class);

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.SECOND, loginGetResponse.getExpiresIn());
                        Date d = new Date(c.getTimeInMillis());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("EE, MMM dd, yyyy hh:mm:ss");
                        String finaldate = dateFormat.format(d);

                        // The expiry is saved before the token is checked, so it is written even
                        // when the token is null.
                        SharedPref.setExpiresIn(mContext, c.getTimeInMillis());
                        // A successful response with no access token is treated as wrong
                        // credentials. With a token, the access and refresh tokens are saved and
                        // the login flag is set before device registration, which decides whether
                        // the dashboard opens.
                        if (loginGetResponse.getAccessToken() == null) {
                            Utils.showCenterToast(mContext, "These credentials do not match our records.");
                        } else if (loginGetResponse.getAccessToken() != null) {
                            SharedPref.setBasicAuth(mContext, loginGetResponse.getAccessToken());
                            SharedPref.setRefreshToken(mContext, loginGetResponse.getRefreshToken());
                            SharedPref.setLogin(mContext, true);
                            registerDeviceApi();
                        }

                    } else {
                        // An unsuccessful login shows the server's message and leaves the stored
                        // tokens untouched.
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }


                }

                @Override
                public void onFailure(boolean zResponse, String zServerMessage, int zServiceCode) {

                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.CUSTOMER_LOG_USER_IN, new Gson().toJson(requestBean),
                    "Loading...", true, AppUrls.REQUESTTAG_LOGUSERIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                LoginRequestBean requestBean = new LoginRequestBean();
                // Both fields are trimmed and sent without any checks here, so empty input is
                // posted as empty strings. requireNonNull throws if an EditText returns null text.
                requestBean.setUserName(Objects.requireNonNull(binding.edtUserid.getText()).toString().trim());
                requestBean.setPassword(Objects.requireNonNull(binding.edtPwd.getText()).toString().trim());
                callLoginWithMobileApi(requestBean);
                break;

            case R.id.tvForgotPassword:
                Utils.startActivity(mContext, ForgotPasswordActivity.class);
                break;

            case R.id.txtContctUs:
                Utils.startActivity(mContext, ContactUsActivity.class);
                break;

            case R.id.txtJoin:
                Utils.startActivity(mContext, JoinAgencyActivity.class);
                break;

            case R.id.txtRegister:
                Utils.startActivity(mContext, AddNewAgencyActivity.class);
                break;
        }
    }


    private void getTokenId() {

        try {
            // Auto-init is turned on before the token is requested. On success the token is kept
            // in the PushToken field and in SharedPref; on failure only a toast is shown.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {

                        if (task.isSuccessful()) {
                            PushToken = task.getResult();
                            SharedPref.setDeviceToken(mContext, PushToken);
                        } else {
                            Toast.makeText(this, "Service not found, Make sure you are connected with internet", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous exception from Firebase setup is logged and its message shown in a
            // toast.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
