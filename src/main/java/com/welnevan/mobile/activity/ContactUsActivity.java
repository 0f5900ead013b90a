/*
 * Contact form screen: prefills name, email and phone from the stored user details, checks that
 * each field is filled, then posts the form as JSON to the ContactUs URL. onCreate fixes the
 * orientation and inflates with data binding; initialize then sets up the fields and buttons. The
 * submit path runs GetApiConatctus, whose callbacks clear the form and show the server reply in an
 * alert.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.databinding.ActivityContactUsBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity {

    private Context mContext;
    private ActivityContactUsBinding binding;
    public static String TAG = "ContactUsActivity";


    @Override
    protected int getLayoutResourceId() {
        // The layout is set in onCreate through DataBindingUtil.setContentView instead of this id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A landscape request on a screen below the large size class is forced to portrait;
        // otherwise devices accepted by Utils.isTabletDeviceNew are forced to landscape. A
        // normal-size phone with landscape requested ends up in portrait.
        if (getRequestedOrientation() == (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Utils.isTabletDeviceNew(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        binding = DataBindingUtil.setContentView(ContactUsActivity.this, R.layout.activity_contact_us);

        mContext = this;


        initialize();
    }

    private void initialize(){
        // Expects stored user details; a null result would throw on the first getter.
        UserDetailResponse userDetailResponse = Utils.getUserDetail(mContext);
        binding.etName.setText(userDetailResponse.getUsername());
        binding.etEmail.setText(userDetailResponse.getEmailAddress());
        binding.etPhone.setText(userDetailResponse.getCellPhoneNumber());
        
        binding.tvSubmit.setOnClickListener(view -> {

            // Fields are checked in the order name, email, phone, message. Only the first empty
            // one is reported, and nothing is sent. The checks use the raw text, while the request
            // uses trimmed values.
            if(binding.etName.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Name should not be blank");

            }else if(binding.etEmail.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Email should not be blank");

            }else if(binding.etPhone.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Phone Number should not be blank");

            }
            else if(binding.etMessage.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Message should not be blank");

            } else {
                GetApiConatctus();
            }
        });


        binding.ivBack.setOnClickListener(view -> finish());

    }

    private void GetApiConatctus() {

        ClickInBean clickInBean = new ClickInBean();


        clickInBean.setAgencyName("Test");
        // Latitude and longitude are read from AppInitialization at submit time.
        clickInBean.setLatitude(AppInitialization.latitude);
        clickInBean.setLongitude(AppInitialization.longitude);
        clickInBean.setEmailAddress(binding.etEmail.getText().toString().trim());
        clickInBean.setFullName(binding.etName.getText().toString().trim());
        clickInBean.setPhoneNumber(binding.etPhone.getText().toString().trim());
        clickInBean.setComments(binding.etMessage.getText().toString().trim());


        try {
            new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean isProgressDialogVisible, ResponseClass response, int tag) {

                    // On success every input is cleared, including etPurpose. The message dialog
                    // appears only when the complete packet is non-empty, and it shows
                    // response.getMessage.
                    if (response.isSuccess()) {

                        binding.etEmail.setText("");
                        binding.etPhone.setText("");
                        binding.etName.setText("");
                        binding.etMessage.setText("");
                        binding.etPurpose.setText("");

                        if (response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            String message = response.getMessage();
                            Utils.retryAlertDialog(mContext, getString(R.string.app_name), message, "",
                                    getString(R.string.Ok), view -> {
                                        Utils.dismissRetryAlert();

                                    });
                        }
                    } else {
                        // A non-success response leaves the fields as typed and shows a generic
                        // error alert.
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.error), "",
                                getString(R.string.Ok), view -> {
                                    Utils.dismissRetryAlert();

                                });

                    }
                }

                @Override
                public void onFailure(boolean isProgressDialogVisible, String errorMessage, int tag) {
                    // Any exception while showing the toast is swallowed.
                    try {
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {

                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST,
                    AppUrls.ContactUs,
                    new Gson().toJson(clickInBean), "Loading...", true, AppUrls.REQUESTTAG_GetContactUs);

        } catch (UnsupportedEncodingException e) {
            // Printed only; no alert or toast reaches the user in this case.
            e.printStackTrace();
        }
    }
}
