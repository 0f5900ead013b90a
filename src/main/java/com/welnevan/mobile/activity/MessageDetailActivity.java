/*
 * Shows one message, chosen by the "messageId" argument, and lets the user reply to it. When the
 * view is created, tvFrom is prefilled with the current agency's name, the click handlers are
 * wired, and a details POST is sent. Its callback fills sender, time, text and image into the
 * binding, and a sender from the response replaces the agency name. The reply button posts the
 * typed text to a second endpoint and clears the field after any server response. The end menu
 * switches the host DashboardActivity to other screens or opens a responders sheet, and the add
 * icon opens a send-message sheet; each sheet is created once and kept in a field.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.welnevan.mobile.bean.MessageRequestBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ActivityMessageDetailBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.fragment.SendMessageFragment;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public class MessageDetailActivity extends Fragment implements NetworkManager.OnTokenRefreshListener, View.OnClickListener {
    /**
     * Set in onCreateView; the click handlers and both network callbacks write into it.
     */
    private ActivityMessageDetailBinding binding;
    /**
     * Set in onAttach and later cast to DashboardActivity for back navigation, so the fragment
     * must be hosted by that activity.
     */
    private Context mContext;
    /**
     * Created on the first responders menu click and reused, so later clicks show the same
     * instance.
     */
    private RespondersFragment respondersBottomSheet;
    /**
     * Read from the arguments in onViewCreated and sent with both requests, so the fragment must
     * be created with arguments holding a "messageId" string.
     */
    private String messageId;
    /**
     * Overwritten on every successful details response, before the 400 check, so it holds the last
     * parsed body even when the 400 toast is shown instead.
     */
    private ChiefMessagesBean chiefMessagesBean;
    private SendMessageFragment sendMessageBottomSheet;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated unattached (false) because the fragment manager adds the returned
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, container, false);
        View rootView = binding.getRoot();
        // Registers this fragment for token refresh callbacks from NetworkManager;
        // onTokenRefreshed only logs.
        NetworkManager.setUpListener(this);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        messageId = getArguments().getString("messageId");
        // Besides binding the agency bean, tvFrom gets the agency name only when an agency exists
        // and its name passes Utils.isValidString; a valid sender from the details response later
        // overwrites it.
        binding.setAgencyBean(AppInitialization.currentAgency);
        if (AppInitialization.currentAgency != null && Utils.isValidString(AppInitialization.currentAgency.getName())) {
            binding.tvFrom.setText(AppInitialization.currentAgency.getName());
        }
        // Runs after the arguments are read, because initialize sends the details request, which
        // needs messageId.
        initialize();
    }

    private void showSendMessageBottomSheet() {
        // One sheet is created and reused. The added check keeps a second tap from showing it
        // twice, even before the first shows.
        if (sendMessageBottomSheet == null) {
            sendMessageBottomSheet = SendMessageFragment.newInstance();
        }
        if (!sendMessageBottomSheet.isAdded()) {
            sendMessageBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    private void initialize() {
        binding.ivAdd.setOnClickListener(view -> {
            showSendMessageBottomSheet();
        });
        binding.btnReplySend.setOnClickListener(this);
        // Back and wireless clicks cast the context to DashboardActivity and hand the action to
        // it.
        binding.ivbBackMessage.setOnClickListener(view -> {
            ((DashboardActivity) mContext).onBackPressed();
        });

        binding.ivWireless.setOnClickListener(view -> {
            ((DashboardActivity) requireContext()).showRadioSheet();
        });

        binding.ivEndMenu.setOnClickListener(v1 -> {
            final PopupMenu popupMenu = new PopupMenu(getActivity(), binding.ivEndMenu);
            popupMenu.getMenuInflater().inflate(R.menu.sidemenu_menu, popupMenu.getMenu());
            // Force the popup menu to show its icons through the hidden menu helper
            try {
                // The name of the PopupMenu field is read from a string resource. If that field or
                // its setForceShowIcon method cannot be found or called, the exception is logged
                // and the menu still opens, without the forced icons.
                Field fMenuHelper = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                fMenuHelper.setAccessible(true);
                Object menuHelper = fMenuHelper.get(popupMenu);
                Class[] argTypes = new Class[]{boolean.class};
                menuHelper.getClass().getDeclaredMethod("setForceShowIcon", argTypes).invoke(menuHelper, true);
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }

            // Each listed item swaps the host's content through loadHomeFragment. The incident,
            // message and tone alert screens also hide the bottom bar, while scheduling leaves it
            // as it is. The listener returns true for every item, including ids not listed, so
            // each click counts as handled.
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_Incident:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        ((DashboardActivity) requireContext()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        break;
                    case R.id.action_Messages:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        ((DashboardActivity) requireContext()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;
                    case R.id.action_respons:
                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }
                        // The sheet is shown only when it is not already visible, so a second
                        // click while it is open does nothing.
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        break;
                }

                return true;
            });
            popupMenu.show();
        });

        // The details request runs once per view creation, with the loader flag set.
        callGetMessageDetailsApi(true);
    }

    /**
     * The body is built from the stored device and user ids, the app-wide agency id and last known
     * location, and messageId. isLoader is passed through to callAPIJson together with the
     * "Loading..." text.
     */
    private void callGetMessageDetailsApi(boolean isLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setMessageId(messageId);
        messageRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        messageRequestBean.setAgencyId(AppInitialization.agencyId);
        messageRequestBean.setUserID(SharedPref.getUserId(mContext));
        messageRequestBean.setLatitude(AppInitialization.latitude);
        messageRequestBean.setLongitude(AppInitialization.longitude);

        try {
            // IncidentDetailsBean is given as the response type, but the body is parsed from the
            // complete packet into ChiefMessagesBean.
            new NetworkManager<>(IncidentDetailsBean.class,
                    new NetworkManager.OnCallback<IncidentDetailsBean>() {
                        @Override
                        public void onSuccess(boolean flag, ResponseClass responseClass, int statusCode) {
                            if (responseClass.isSuccess()) {
                                chiefMessagesBean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), ChiefMessagesBean.class);
                                // A response can report success and still carry status 400; in
                                // that case only the user message is toasted and no field is
                                // filled.
                                if (responseClass.getStatusCode() == 400) {
                                    Utils.showCenterToast(mContext, responseClass.getUserMessage());
                                } else {
                                    if (chiefMessagesBean != null) {
                                        if (Utils.isValidString(chiefMessagesBean.getSentFrom())) {
                                            binding.tvFrom.setText(chiefMessagesBean.getSentFrom());
                                            binding.tvReplyName.setText(chiefMessagesBean.getSentFrom());
                                        }
                                        // A zero or negative timestamp leaves tvDate as it was.
                                        if (chiefMessagesBean.getSentTimestampUtc() > 0) {
                                            long timeStamp = chiefMessagesBean.getSentTimestampUtc();
                                            String timeJava;
                                            // A 10-digit timestamp is in seconds, convert it to milliseconds
                                            if (String.valueOf(timeStamp).length() == 10) {
                                                // For example, 1234567890 has 10 digits and becomes
                                                // 1234567890000. Values of any other length are
                                                // passed on unchanged as milliseconds.
                                                timeJava = Utils.getFormattedDateTime(timeStamp * 1000);
                                            } else {
                                                timeJava = Utils.getFormattedDateTime(timeStamp);
                                            }
                                            binding.tvDate.setText(timeJava);
                                        }
                                        // Only valid text swaps the no-message label for the text
                                        // view; otherwise both keep the visibility they already
                                        // had.
                                        if (Utils.isValidString(chiefMessagesBean.getText())) {
                                            binding.tvText.setText(chiefMessagesBean.getText());
                                            binding.tvNoMessage.setVisibility(View.GONE);
                                            binding.tvText.setVisibility(View.VISIBLE);
                                        }
                                        if (Utils.isValidString(chiefMessagesBean.getImage64Url())) {
                                            // profile_thumb shows while loading, when loading
                                            // fails and when the model is null.
                                            Glide.with(mContext).load(chiefMessagesBean.getImage64Url())
                                                    .priority(Priority.IMMEDIATE)
                                                    .error(R.drawable.profile_thumb)
                                                    .placeholder(R.drawable.profile_thumb)
                                                    .fallback(R.drawable.profile_thumb)
                                                    .into(binding.ivrofile);
                                        } else {
                                            if (chiefMessagesBean == null) {
                                                binding.tvNoMessage.setVisibility(View.VISIBLE);
                                                binding.tvText.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean flag, String message, int code) {
                            try {
                                // getString needs the fragment to be attached; the catch drops the
                                // toast when a late failure arrives after detaching.
                                Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));

                            } catch (Exception e) {
                            }
                        }
                    })
                    .callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MESSAGES_DETAIL, new Gson().toJson(messageRequestBean), "Loading...", isLoader,
                            AppUrls.REQUESTTAG_INCIDENTDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply body carries the trimmed-down identity fields plus the typed text as
     * messageToSend, and is posted to the reply endpoint.
     */
    private void callReplyMessageApi(boolean isLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext),
                UserBean.class);
        MessageRequestBean messageRequestBean = new MessageRequestBean();
        messageRequestBean.setMessageId(messageId);
        messageRequestBean.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        messageRequestBean.setLatitude(AppInitialization.latitude);
        messageRequestBean.setLongitude(AppInitialization.longitude);
        messageRequestBean.setMessageToSend(binding.etReplyMsg.getText().toString());
        messageRequestBean.setAgencyId(AppInitialization.agencyId);

        try {
            new NetworkManager<>(IncidentDetailsBean.class,
                    new NetworkManager.OnCallback<IncidentDetailsBean>() {
                        @Override
                        public void onSuccess(boolean flag, ResponseClass responseClass, int statusCode) {
                            // A 400 status shows the user message. Any other status shows the
                            // response message, whether or not the call succeeded.
                            if (responseClass.getStatusCode() == 400) {
                                Utils.showCenterToast(mContext, responseClass.getUserMessage());
                            } else {
                                if (responseClass.isSuccess()) {
                                    Utils.showCenterToast(mContext, responseClass.getMessage());
                                } else {
                                    Utils.showCenterToast(mContext, responseClass.getMessage());
                                }
                            }
                            // The input is cleared after every server response, including error
                            // ones, but not when the request itself fails.
                            binding.etReplyMsg.setText("");

                        }

                        @Override
                        public void onFailure(boolean flag, String message, int code) {
                            // Unlike the details callback, this uses mContext, which stays set
                            // after onAttach, so no catch is needed for getString.
                            Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                        }
                    })
                    .callAPIJson(mContext, Constants.VAL_POST, AppUrls.REPLY_TO_MESSAGE, new Gson().toJson(messageRequestBean), "Loading...", isLoader,
                            AppUrls.REQUESTTAG_ReplyToMessage);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenRefreshed() {
        Utils.printLog("ViewAllMessagesActivity", "Refreshed");
    }

    @Override
    public void onClick(View v) {
        // Only btnReplySend is registered with this listener in initialize, so any other id
        // reaches the throwing default branch.
        switch (v.getId()) {
            case R.id.btnReplySend:
                // Empty input only shows a toast. Non-empty input must also pass
                // Utils.isValidString with the message label before the reply is sent.
                if (binding.etReplyMsg.getText().toString().isEmpty()) {
                    Utils.showCenterToast(mContext, "Reply message should not be blank");
                } else if (Utils.isValidString(mContext, binding.etReplyMsg.getText().toString(), mContext.getString(R.string.message))) {
                    callReplyMessageApi(true);
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
}
