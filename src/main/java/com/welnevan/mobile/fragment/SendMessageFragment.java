/*
 * A bottom-sheet dialog that sends a text message to a chosen person group. On view creation it
 * opens a Realm instance, wires the close and send buttons, and posts a request for the agency's
 * person groups. A successful reply fills personGroupList, and the group names go into
 * personStringList to feed the spinner. Pressing send checks that the spinner has entries and that
 * the message text is valid, then posts the selected group's id with the message, agency id and
 * location, and dismisses the sheet when the server reports success.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.PersonGroupBean;
import com.welnevan.mobile.bean.SendMesaageResponseBean;
import com.welnevan.mobile.bean.SendMessageRequestBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentSendMessageBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SendMessageFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static String TAG = "SendMessageFragment";
    /**
     * Set in onAttach and used for toasts, shared preferences and the spinner adapter, so it is
     * null until the fragment is attached.
     */
    private Context mContext;

    private Realm realm;
    private FragmentSendMessageBinding binding;

    /**
     * Spinner labels, kept index-aligned with personGroupList so a spinner position maps straight
     * to a group; while it is empty, the send button only shows a toast.
     */
    private final ArrayList<String> personStringList = new ArrayList<>();
    /**
     * Stays null until the group request succeeds.
     */
    private ArrayList<PersonGroupBean> personGroupList;
    /**
     * Package-private flag, false by default; it is read only in onCreateView and pushed into the
     * binding, so it must be set before the view is created.
     */
    boolean isForEdit;


    public static SendMessageFragment newInstance() {
        SendMessageFragment fragment = new SendMessageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The hardware-acceleration flag is set on the host activity's window, so it affects the
        // whole activity, not only this sheet.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_message, container, false);
        View rootView = binding.getRoot();

        binding.setIsForEdit(isForEdit);
        // Opened each time the view is created and closed in onDestroy; the two calls must stay
        // paired.
        realm = Realm.getInstance(AppInitialization.config);
        initialize();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        // The group list is requested with the blocking loader every time the view is built.
        callGetIncidentListApi(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSend:
                // Entries exist only after a group request has returned at least one group, so an
                // empty list means there is nothing to pick.
                if (personStringList.size() == 0) {
                    Utils.showCenterToast(mContext, "Please select the Person List");
                } else if (Utils.isValidString(mContext, binding.etMsg.getText().toString(), mContext.getString(R.string.message))) {
                    callSendMessageToPersonGroup(true);
                }
                break;

        }
    }


    private void setPersonGroupList(final ArrayList<PersonGroupBean> personGroupList) {
        // Names are appended in response order, so spinner position i corresponds to
        // personGroupList.get(i).
        for (final PersonGroupBean personGroupBean : personGroupList) {
            personStringList.add(personGroupBean.getGroupName());
        }
        // The adapter wraps personStringList directly rather than a copy.
        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_item, personStringList);
        aa.setDropDownViewResource(R.layout.spinner_item_drop_down);
        //Setting the ArrayAdapter data on the Spinner
        binding.spGroup.setAdapter(aa);

    }

    private void callGetIncidentListApi(boolean isToShowBlockUI) {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();

        // The body combines the app-wide agency id and last known location with the device id
        // stored in shared preferences.
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        agencyRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<PersonGroupBean>() {

                @Override
                public void onSuccess(boolean isFromLocal, ResponseClass responseClass, int URLtag) {

                    if (responseClass.isSuccess()) {

                        // The TypeToken keeps the generic ArrayList<PersonGroupBean> type, which
                        // type erasure would otherwise lose, so the elements come back as
                        // PersonGroupBean objects.
                        final Type listType = new TypeToken<ArrayList<PersonGroupBean>>() {
                        }.getType();
                        personGroupList = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), listType);

                        // A null or empty result leaves the spinner without an adapter and
                        // personStringList empty, so sending stays blocked.
                        if (personGroupList != null && personGroupList.size() > 0) {
                            setPersonGroupList(personGroupList);
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnFailure, String failureMessage, int URLTag) {
                    // getString throws IllegalStateException once the fragment is detached, so the
                    // exception is swallowed when the reply arrives after the sheet has closed.
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_PERSON_GROUPS, new Gson().toJson(agencyRequestBean), "Loading...", isToShowBlockUI, AppUrls.REQUESTTAG_GETPERSONGROUPS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callSendMessageToPersonGroup(boolean isToShowBlockUI) {

        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        SendMessageRequestBean sendMessageRequestBean = new SendMessageRequestBean();

        // The device id here comes from the stored user object, while the group request reads it
        // from shared preferences.
        sendMessageRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        sendMessageRequestBean.setAgencyId(AppInitialization.agencyId);
        // The position is checked against the list size before lookup; for example, position 2
        // with three groups sends the third group's id, and an out-of-range position leaves the
        // group id unset.
        if (binding.spGroup.getSelectedItemPosition() < personGroupList.size()) {
            sendMessageRequestBean.setPersonGroupId(personGroupList.get(binding.spGroup.getSelectedItemPosition()).getPersonGroupId());
        }
        sendMessageRequestBean.setMessageToSend(binding.etMsg.getText().toString());
        sendMessageRequestBean.setLatitude(AppInitialization.latitude);
        sendMessageRequestBean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<PersonGroupBean>() {

                @Override
                public void onSuccess(boolean isFromLocal, ResponseClass responseClass, int URLtag) {

                    // A 400 status is handled first and shows the server's user-facing message,
                    // before isSuccess is consulted.
                    if (responseClass.getStatusCode() == 400) {
                        Utils.showCenterToast(mContext, responseClass.getUserMessage());
                    } else {
                        if (responseClass.isSuccess()) {

                            SendMesaageResponseBean sendMesaageResponseBean = new SendMesaageResponseBean();
                            // The deserialized response replaces the instance created on the line
                            // above.
                            sendMesaageResponseBean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), SendMesaageResponseBean.class);
                            Utils.showCenterToast(mContext, sendMesaageResponseBean.getMessage());
                            // Only a successful send closes the sheet; errors leave it open so the
                            // user can edit and retry.
                            dismiss();

                        } else {
                            Utils.showCenterToast(mContext, responseClass.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean isOnFailure, String failureMessage, int URLTag) {
                    // As with the group request, this guards against the fragment being detached
                    // before the callback runs.
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.SEND_MESSAGE_TO_PERSON_GROUP, new Gson().toJson(sendMessageRequestBean), "Loading...", isToShowBlockUI, AppUrls.REQUESTTAG_SENDMESSAGETOPERSONGROUP);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request is only logged, so the user sees no
            // feedback and the sheet stays open.
            e.printStackTrace();
        }
    }

}
