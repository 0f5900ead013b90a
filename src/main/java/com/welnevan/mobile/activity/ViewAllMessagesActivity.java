/*
 * A screen that lists the agency's chief messages, fetched from the server each time the view is
 * created, under the agency's name and logo. The JSON array in the response is parsed into
 * ChiefMessagesBean items, wrapped in a HomeBean and bound to a vertical RecyclerView, with an
 * empty-state text when there are none. Tapping a message opens MessageDetailActivity with its id.
 * The add button opens a reused send-message sheet, and the overflow menu moves to other dashboard
 * screens. No cached copy of the messages is read, so the list stays empty until a successful
 * response.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ChiefMessagingAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ActivityViewAllMessagesBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.fragment.SendMessageFragment;
import com.welnevan.mobile.interfaces.MessageClicks;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ViewAllMessagesActivity extends Fragment
        implements MessageClicks, NetworkManager.OnTokenRefreshListener {
    /**
     * Set in onAttach and used by the network call and its toasts.
     */
    private Context mContext;

    View view;
    private ActivityViewAllMessagesBinding binding;
    /**
     * Stays null until a successful response. setMessageData then shows the no-message text.
     */
    private ArrayList<ChiefMessagesBean> messageList;

    /**
     * Created lazily and reused, like the send-message sheet. Its show check uses isVisible rather
     * than isAdded.
     */
    private RespondersFragment respondersBottomSheet;
    private SendMessageFragment sendMessageBottomSheet;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_view_all_messages, container, false);
        view = binding.getRoot();
        // Set Interface Listener
        NetworkManager.setUpListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is skipped entirely when no agency is loaded. profile_thumb covers a logo
        // that is missing or fails to load.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName()))
                binding.txtCompanyName.setText(AppInitialization.currentAgency.getName());

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Glide.with(this)
                        .load(AppInitialization.currentAgency.getLogoURL())
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb)
                        .into(binding.imvCompany);
            }
        }

        initialize();
    }

    /**
     * The sheet is created once per fragment and reused. It is not shown again while already
     * added, even before it is on screen.
     */
    private void showSendMessageBottomSheet() {
        if (sendMessageBottomSheet == null) {
            sendMessageBottomSheet = SendMessageFragment.newInstance();
        }

        if (!sendMessageBottomSheet.isAdded()) {
            sendMessageBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    private void initialize() {
        // The handlers cast the host to DashboardActivity, so another host throws
        // ClassCastException on click.
        binding.ivBack.setOnClickListener(view -> ((DashboardActivity) requireContext()).onBackPressed());
        binding.ivViewAllMessageAdd.setOnClickListener(view -> showSendMessageBottomSheet());

        binding.ivWireless.setOnClickListener(view -> ((DashboardActivity) requireContext()).showRadioSheet());

        binding.ivEndMenu.setOnClickListener(view -> {
            // A new popup is built on each tap. Unlike the tone alert screen, menu navigation here
            // does not touch cvBottomBar.
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

            try {
                // This line is used for icons visible in popup menu
                Field field = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popup);
                menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(menuPopupHelper, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_Incident:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        return true;
                    case R.id.action_Messages:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        return true;
                    case R.id.action_respons:
                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }

                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        return true;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        return true;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        return true;
                    default:
                        break;
                }

                // Unknown items still return true, so every click is consumed.
                return true;
            });
            popup.show();
        });

        setIncidentData();
    }

    private void setIncidentData() {
        // The only load path for this screen, with the loader shown.
        callGetMessageListApi(true);
    }

    private void setMessageData() {
        // A new layout manager and adapter are built on every call, over whatever messageList
        // holds at that moment.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvChiefMessaging.setLayoutManager(layoutManager);
        binding.rvChiefMessaging.setAdapter(new ChiefMessagingAdapter(requireContext(), this.messageList, true, this));

        // Null and empty both mean no messages, so the list is hidden and the empty text is shown.
        if (this.messageList == null || this.messageList.isEmpty()) {
            binding.tvNoMessage.setVisibility(View.VISIBLE);
            binding.rvChiefMessaging.setVisibility(View.GONE);
        } else {
            binding.rvChiefMessaging.setVisibility(View.VISIBLE);
            binding.tvNoMessage.setVisibility(View.GONE);
        }
    }

    private void updateData(HomeBean homeBean) {
        if (homeBean != null) {
            // A null message list leaves the previous list and the adapter unchanged.
            if (homeBean.getChiefMessages() != null) {
                this.messageList = new ArrayList<>();
                this.messageList = homeBean.getChiefMessages();
                setMessageData();
            }
        }
    }

    /**
     * The device id is sent only when a user model is stored. Skip and maxRows are both sent as 0.
     */
    private void callGetMessageListApi(boolean isShowLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);

        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        if (userBean != null)
            agencyRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        agencyRequestBean.setSkip(0);
        // Zero is passed as maxRows as it stands, and this code applies no paging of its own.
        agencyRequestBean.setMaxRows(0);

        try {
            // The raw NetworkManager is typed with ArrayList.class because the reply is a JSON
            // array. The elements are then parsed by hand below.
            new NetworkManager(ArrayList.class, new NetworkManager.OnCallback<ChiefMessagesBean>() {
                @Override
                public void onSuccess(boolean isCache, ResponseClass resp, int requestType) {
                    // A response that arrives after the fragment is detached is dropped, because
                    // setMessageData calls requireContext, which would throw.
                    if (!isAdded()) return;
                    if (resp.isSuccess()) {

                        // Gson's TypeToken keeps the generic element type, so entries become
                        // ChiefMessagesBean objects instead of generic maps.
                        Type collectionType = new TypeToken<ArrayList<ChiefMessagesBean>>() {
                        }.getType();
                        ArrayList<ChiefMessagesBean> PLbean = JsonDeserializer
                                .deserializeJson(resp.getCompletePacket(), collectionType);

                        // Wrapping the list in a HomeBean lets it go through the same updateData
                        // path.
                        HomeBean homeBean = new HomeBean();
                        homeBean.setChiefMessages(PLbean);

                        updateData(homeBean);
                        setMessageData();
                    } else {
                        Utils.showCenterToast(mContext, resp.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOfflineError, String err, int reqType) {
                    try {
                        // getString throws when the fragment is detached. The catch swallows that,
                        // so such a failure goes by without a toast.
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_MESSAGES,
                    new Gson().toJson(agencyRequestBean), "Loading...",
                    isShowLoader, AppUrls.REQUESTTAG_GETMESSAGES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickMessage(ChiefMessagesBean messageBean) {
        Bundle bundle = new Bundle();
        // The id is passed under the key "messageId", so MessageDetailActivity has to read that
        // same key.
        bundle.putString("messageId", messageBean.getId());
        MessageDetailActivity messageDetailActivity = new MessageDetailActivity();
        messageDetailActivity.setArguments(bundle);

        ((DashboardActivity) requireContext()).loadHomeFragment(messageDetailActivity, true, false);
    }

    // ========================= OKTTP INTERFACE ========================

    @Override
    public void onTokenRefreshed() {
        // Only logs, and no request is retried.
        Utils.printLog("ViewAllMessagesActivity", "Refreshed");
    }

    // ================== Interface Listener ==================

    @Override
    public void onSendMessageClick() {
    }

    @Override
    public void onViewAllMessageClick() {
    }
}
