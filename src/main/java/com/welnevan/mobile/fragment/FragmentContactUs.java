/*
 * A contact-us form that is prefilled with the stored user's name, email and phone. On submit it
 * checks four fields in order and stops at the first blank one. Otherwise it posts the form, the
 * agency name and the current coordinates to the contact endpoint. On success it clears the inputs
 * and shows the server's reply in an alert, and on a server-side failure it shows a generic error
 * alert. The back icon delegates to the hosting dashboard activity.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.databinding.FragmentContactUsBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class FragmentContactUs extends Fragment {
    private FragmentContactUsBinding binding;
    private View view;
    public static String TAG = "ContactUsActivity";
    private Context mContext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        view = binding.getRoot();
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initialize() {


        // The fields are filled from the stored user detail, so the user can submit without typing
        // them.
        UserDetailResponse user = com.welnevan.mobile.util.Utils.getUserDetail(mContext);
        binding.etName.setText(user.getUsername());
        binding.etEmail.setText(user.getEmailAddress());
        binding.etPhone.setText(user.getCellPhoneNumber());


        // The checks run in a fixed order and only the first blank field is reported; for example,
        // with the name filled and both email and phone blank, only "Email should not be blank"
        // appears. The checks use the untrimmed text, while the request sends the trimmed values.
        binding.tvSubmit.setOnClickListener(view -> {


            if (binding.etName.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Name should not be blank");
            } else if (binding.etEmail.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Email should not be blank");
            } else if (binding.etPhone.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Phone Number should not be blank");
            } else if (binding.etMessage.getText().toString().isEmpty()) {
                Utils.showCenterToast(mContext, "Message should not be blank");
            } else {
                GetApiConatctus();
            }
        });

        binding.ivBack.setOnClickListener(view -> {
            // The cast requires the host to be a DashboardActivity; any other host makes it throw
            // ClassCastException.
            DashboardActivity activity = (DashboardActivity) requireActivity();
            activity.onBackPressed();
        });


    }

    private void GetApiConatctus() {
        ClickInBean clickInBean = new ClickInBean();
        // AppInitialization.currentAgency must already be set, because its name is read directly.
        clickInBean.setAgencyName(AppInitialization.currentAgency.getName());
        clickInBean.setLatitude(AppInitialization.latitude);
        clickInBean.setLongitude(AppInitialization.longitude);
        clickInBean.setEmailAddress(binding.etEmail.getText().toString().trim());
        clickInBean.setFullName(binding.etName.getText().toString().trim());
        clickInBean.setPhoneNumber(binding.etPhone.getText().toString().trim());
        // Only name, email, phone and message are sent; etPurpose is not part of the request body.
        clickInBean.setComments(binding.etMessage.getText().toString().trim());

        try {
            new NetworkManager<JSONObject>(JSONObject.class,
                    new NetworkManager.OnCallback<JSONObject>() {
                        @Override
                        public void onSuccess(boolean b, ResponseClass response, int requestId) {
                            // The reply can arrive after the fragment has been removed; returning
                            // early keeps the code from touching the binding or resources of a
                            // detached fragment.
                            if (!isAdded()) return;
                            if (response.isSuccess()) {
                                // All five inputs are cleared, including etPurpose, which the
                                // request never read.
                                binding.etEmail.setText("");
                                binding.etPhone.setText("");
                                binding.etName.setText("");
                                binding.etMessage.setText("");
                                binding.etPurpose.setText("");
                                // The alert appears only when the server returns text, and that
                                // text is shown as-is as the message.
                                if (response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {

                                    String msg = (response.getCompletePacket());
                                    Utils.retryAlertDialog(mContext, getString(R.string.app_name),msg , "", getString(R.string.Ok), view1 -> {
                                        Utils.dismissRetryAlert();
                                    });
                                }

                            } else {
                                // A reply that is not successful gets the generic error string
                                // instead of the server's text.
                                Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.error), "", getString(R.string.Ok), view1 -> {
                                    Utils.dismissRetryAlert();
                                });
                            }
                        }

                        @Override
                        public void onFailure(boolean b, String t, int requestId) {
                            try {
                                // This path has no isAdded check, so getString may throw when the
                                // fragment is detached; the catch swallows that.
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {

                            }
                        }
                    })
                    .callAPIJson(mContext, Constants.VAL_POST, AppUrls.ContactUs, new Gson().toJson(clickInBean), "Loading...",true, AppUrls.REQUESTTAG_GetContactUs);

        } catch (UnsupportedEncodingException e) {
            // The failure is only printed, and no request or message follows.
            e.printStackTrace();
        }

    }

}
