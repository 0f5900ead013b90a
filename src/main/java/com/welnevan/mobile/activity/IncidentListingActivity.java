/*
 * Shows a paged list of incidents for either the user's own agency or mutual aid, above a
 * horizontal strip of selectable responder statuses, inside a fragment hosted by
 * DashboardActivity. Opening the view clicks the agency tab, which resets the paging state and
 * sends the first list request; answers flow through updateData into setIncidentListData, and
 * scrolling to the bottom requests the next page using the last incident id as a cursor. The
 * identity of incidentList acts as a request token: resets swap in a new list so late answers from
 * older requests are dropped, while isApiHitting and isAllItemRecieved gate scroll loads. Tapping
 * a status only takes effect after the server accepts it, and is then cached in SharedPref.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.CurrentStatusAdapter;
import com.welnevan.mobile.adapter.IncidentsAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.bean.customincident.CustomNotesBean;
import com.welnevan.mobile.databinding.ActivityIncidentsBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.interfaces.IncidentClicks;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives status-strip taps through onClickStatus and incident-row taps through onClickIncident,
 * and is registered with NetworkManager for token-refresh callbacks in onCreateView.
 */
public class IncidentListingActivity extends Fragment implements StatusClick, IncidentClicks, NetworkManager.OnTokenRefreshListener {
    View view;
    private Context mContext;
    /**
     * Seeded from Utils in onViewCreated, filled from the list by getSelectedStatus when still
     * null, and replaced by updateStatus after a successful status change.
     */
    private StatusChoicesBean currentStatus;
    /**
     * Selects the tab: it is sent as the mutual flag of each list request, picks the empty-list
     * message, and is passed on to the details screen as "MUTUAL".
     */
    private boolean is_mutual = false;
    private RespondersFragment respondersBottomSheet;
    /**
     * The list given to the adapter; resets replace it with a new object rather than clearing it,
     * so callbacks can compare references to tell whether their request is still current.
     */
    private ArrayList<IncidentsBean> incidentList = new ArrayList<>();
    private ArrayList<StatusChoicesBean> statusList;
    /**
     * Paging cursor: empty means the next request loads the first page, otherwise it holds the id
     * of the last incident received so far.
     */
    private String pagingLastIncidentId = "";
    /**
     * Null means the next setIncidentListData must build the layout manager, adapter and scroll
     * listener from scratch.
     */
    IncidentsAdapter incidentsAdapter = null;
    private ActivityIncidentsBinding binding;

    /**
     * Recomputed from the layout manager on every downward scroll to decide whether the bottom of
     * the list has been reached.
     */
    int pastVisiblesItems = 0, visibleItemCount = 0, totalItemCount = 0;

    /**
     * isAllItemRecieved is set when a response carries no more incidents; isApiHitting is set when
     * a list request starts and cleared when its current answer arrives. Both only gate
     * scroll-triggered loads.
     */
    boolean isAllItemRecieved, isApiHitting;
    /**
     * Both access flags start false and are overwritten from each processed list response; details
     * are refused only when accessDenied is true and allowDetails is false.
     */
    private boolean allowDetails;
    private boolean accessDenied;
    private Toolbar toolbar;

    public IncidentListingActivity() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_incidents, container, false);
        view = binding.getRoot();
        // Registers this fragment so onTokenRefreshed is called back; that callback only logs.
        NetworkManager.setUpListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before initialize so getSelectedStatus keeps this value instead of searching the
        // status list.
        currentStatus = Utils.getUtilSelectedStatus(requireContext());
        // currentAgency may be null, and name and logo are each applied only when valid; the
        // placeholder thumbnail is shown while loading, on load error and for a null model.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName())) {
                binding.txtCompanyName.setText(AppInitialization.currentAgency.getName());
            }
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
        initialize(view);
        // Running the agency tab's listener makes the first load an agency list, with tab styling
        // and paging state set exactly as for a user tap.
        binding.agencyTV.performClick();
    }


    private void initialize(View view) {
        binding.tvTitle.setText(getString(R.string.incidents));
        // Both header buttons cast the host to DashboardActivity, so this fragment only works
        // inside that activity.
        binding.ivBack.setOnClickListener(view1 -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });
        binding.ivWireless.setOnClickListener(view12 -> ((DashboardActivity) requireContext()).showRadioSheet());
        // Each menu entry except the responders sheet swaps the content through loadHomeFragment;
        // Messages, Incident and Tone Alert also hide the bottom bar, Scheduling leaves it shown,
        // and Incident opens a fresh instance of this same fragment.
        binding.ivEndMenu.setOnClickListener(view1 -> {
            PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);//Creating the instance of PopupMenu
            popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());//Inflating the Popup using xml file
            // Any reflection failure is caught and printed, so the menu is still shown, just
            // without icons.
            try {
                // force the popup to show menu icons
                Field mPopup = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
                mPopup.setAccessible(true);
                Object menuPopupHelper = mPopup.get(popup);
                menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_Messages:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_Incident:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_ToneAlert:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        return true;
                    case R.id.action_Scheduling:
                        ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                        return true;
                    // The responders sheet is created once and reused; the visibility check stops
                    // a second show call while it is already open.
                    case R.id.action_respons:
                        if (respondersBottomSheet == null)
                            respondersBottomSheet = RespondersFragment.newInstance();
                        if (!respondersBottomSheet.isVisible())
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        return true;
                    default:
                        break;
                }
                // Unhandled items are still reported as consumed.
                return true;
            });
            popup.show();//showing popup menu
        });

        // The flag is set first because manageTabUI and the request both read it; resetting before
        // the request makes it send an empty cursor and a new list token.
        binding.agencyTV.setOnClickListener(view14 -> {
            is_mutual = false;
            resetApiData();
            manageTabUI();
            setIncidentData();
        });
        binding.mutualTV.setOnClickListener(view13 -> {
            is_mutual = true;
            resetApiData();
            manageTabUI();
            setIncidentData();
        });
        // Pull-to-refresh keeps the current tab and reloads from the first page.
        binding.incidentsSrl.setOnRefreshListener(() -> {
            resetApiData();
            setIncidentData();
        });
        // Also rerun by updateData whenever a response brings status choices.
        setStatusData();
    }

    /**
     * Replacing incidentList with a new object, rather than clearing it, is what makes answers to
     * earlier requests fail the reference check in callGetIncidentListApi. Both views stay hidden
     * until the next answer decides between list and empty message.
     */
    private void resetApiData() {
        incidentsAdapter = null;
        isAllItemRecieved = false;
        // Dropped answers return before clearing isApiHitting, so without this reset scroll paging
        // could stay blocked after a tab switch during a request.
        isApiHitting = false;
        pagingLastIncidentId = "";
        incidentList = new ArrayList<>();
        binding.rvIncidents.setVisibility(View.GONE);
        binding.noDataTV.setVisibility(View.GONE);
    }

    /**
     * The selected tab gets the selected background with white text, the other the unselected
     * background with black text.
     */
    private void manageTabUI() {
        if (is_mutual) {
            binding.mutualTV.setBackground(getResources().getDrawable(R.drawable.selected_navigation_btn_bg));
            binding.mutualTV.setTextColor(getResources().getColor(R.color.white));

            binding.agencyTV.setBackground(getResources().getDrawable(R.drawable.unselected_navigation_btn_bg));
            binding.agencyTV.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.mutualTV.setBackground(getResources().getDrawable(R.drawable.unselected_navigation_btn_bg));
            binding.mutualTV.setTextColor(getResources().getColor(R.color.black));

            binding.agencyTV.setBackground(getResources().getDrawable(R.drawable.selected_navigation_btn_bg));
            binding.agencyTV.setTextColor(getResources().getColor(R.color.white));
        }
    }


    private void setIncidentData() {
        callGetIncidentListApi();
    }

    private void setIncidentListData() {
        // After a reset the adapter is null, so the first answer builds the RecyclerView setup;
        // later pages only pass the grown list to updateList.
        if (incidentsAdapter == null) {
            LinearLayoutManager layManager = new LinearLayoutManager(requireContext());
            binding.rvIncidents.setLayoutManager(layManager);
            incidentsAdapter = new IncidentsAdapter(requireContext(), incidentList, true, this, "INCIDENTS");
            binding.rvIncidents.setAdapter(incidentsAdapter);

            binding.rvIncidents.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls can trigger the next page.
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = layManager.getChildCount();
                        totalItemCount = layManager.getItemCount();
                        pastVisiblesItems = layManager.findFirstVisibleItemPosition();

                        // Example: 5 children visible, first visible index 15, 20 items in total
                        // gives 5 + 15 >= 20, so the next page is requested unless the end was
                        // reached or a request is already running.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (isAllItemRecieved)
                                Log.e("addOnScrollListener", "All items recieved from server");
                            else if (isApiHitting)
                                Log.e("addOnScrollListener", "Already hitting a api");
                            else {
                                Log.e("addOnScrollListener", "Going to hit the api");
                                callGetIncidentListApi();
                            }
                        } else {
                            Log.e("8AprA", "2222");
                        }
                    }
                }
            });
        } else {
            incidentsAdapter.updateList(incidentList);
        }

        // The empty message depends on the tab, so it is set on each update rather than once in
        // the layout.
        if (incidentList.size() == 0) {
            binding.rvIncidents.setVisibility(View.GONE);
            binding.noDataTV.setVisibility(View.VISIBLE);
            if (is_mutual) {
                binding.noDataTV.setText(getString(R.string.no_mutual_incidents));
            } else {
                binding.noDataTV.setText(getString(R.string.no_agency_incidents));
            }
        } else {
            binding.rvIncidents.setVisibility(View.VISIBLE);
            binding.noDataTV.setVisibility(View.GONE);
        }
    }


    private void setStatusData() {
        // Reads the status choices cached as JSON under "status_choice_list"; updateData rewrites
        // that cache before calling back in here, so each call builds a fresh adapter from the
        // newest choices.
        statusList = Utils.getStatusChoice(SharedPref.getStringValue(requireContext(), "status_choice_list"));
        getSelectedStatus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvCurrentStatus.setLayoutManager(layoutManager);
        binding.rvCurrentStatus.setAdapter(new CurrentStatusAdapter(requireContext(), statusList, true, this));
    }

    private void getSelectedStatus() {
        // Order of choice: the status already held, then the first entry flagged selected, then
        // the first entry of the list; an empty list leaves it null and the header untouched.
        if (currentStatus == null) {
            for (StatusChoicesBean stChoice : statusList) {
                if (stChoice.isSelected()) {
                    currentStatus = stChoice;
                    break;
                }
            }

            if (currentStatus == null) {
                if (statusList != null && !statusList.isEmpty()) {
                    currentStatus = statusList.get(0);
                }
            }
        }

        if (currentStatus != null) {
            if (Utils.isValidString(currentStatus.getHexColor())) {
                // The stored colour has no leading "#", so one is added for Color.parseColor; for
                // example "FF0000" becomes "#FF0000".
                binding.tvName.setTextColor(Color.parseColor("#" + currentStatus.getHexColor()));
            }
            if (Utils.isValidString(currentStatus.getName())) {
                binding.tvName.setText(currentStatus.getName());
            }
        }
    }

    /**
     * Runs only after the server accepts the change: clears every selected flag, marks the chosen
     * entry, and caches it as JSON under "current_saved_status".
     */
    private void updateStatus(int position) {
        for (StatusChoicesBean stChoice : statusList) {
            stChoice.setSelected(false);
        }
        statusList.get(position).setSelected(true);
        currentStatus = statusList.get(position);
        // set current data to shared preference
        SharedPref.saveStringValue(requireContext(), "current_saved_status", new Gson().toJson(currentStatus));
    }


    @Override
    public void onClickStatus(int position) {
        // The local selection is not changed here; it waits for the server's answer in
        // callUpdateStatusApi.
        callUpdateStatusApi(position);
    }

    @Override
    public void onClickIncident(IncidentsBean incidentsBean) {
        // allowDetails and accessDenied come from the most recent processed list response.
        if (!allowDetails && accessDenied) {
            Utils.showErrorMessage(requireContext(), getString(R.string.you_are_not_allowed_to_view_details));
        } else {
            Utils.printLog("onClickIncident", "  ID -> " + incidentsBean.getIncidentId() + "   Latitude -> " + incidentsBean.getLatitude() + "  Longitude  -> " + incidentsBean.getLongitude());
            // Copies the list item into a CustomIncidentsBean, which travels in the bundle through
            // putSerializable; the locations value is turned into one string and wrapped in a
            // one-element list.
            CustomIncidentsBean bean = new CustomIncidentsBean();
            bean.setIncidentId(incidentsBean.getIncidentId());
            bean.setIncidentTimestampUtc(incidentsBean.getIncidentTimestampUtc());
            bean.setFullAddress(incidentsBean.getFullAddress());
            bean.setBox(incidentsBean.getBox());
            bean.setLatitude(incidentsBean.getLatitude());
            bean.setLongitude(incidentsBean.getLongitude());
            bean.setLocations(Collections.singletonList(incidentsBean.getLocations().toString()));
            bean.setNature(incidentsBean.getNature());
            bean.setFullAddress(incidentsBean.getFullAddress());

            ArrayList<CustomNotesBean> cutomNotes = new ArrayList<>();
            // Notes keep colour and text; units are stored in the same CustomNotesBean type,
            // keeping colour and name. A null or empty source yields an empty list, never null.
            if (incidentsBean.getNotes() != null && !incidentsBean.getNotes().isEmpty())
                for (int i = 0; i < incidentsBean.getNotes().size(); i++) {
                    CustomNotesBean notesBean = new CustomNotesBean();
                    notesBean.setColor(incidentsBean.getNotes().get(i).getColor());
                    notesBean.setNote(incidentsBean.getNotes().get(i).getNote());
                    cutomNotes.add(notesBean);
                }
            bean.setNotes(cutomNotes);

            ArrayList<CustomNotesBean> cutomUnits = new ArrayList<>();
            if (incidentsBean.getUnits() != null && !incidentsBean.getUnits().isEmpty())
                for (int i = 0; i < incidentsBean.getUnits().size(); i++) {
                    CustomNotesBean notesBean = new CustomNotesBean();
                    notesBean.setColor(incidentsBean.getUnits().get(i).getColor());
                    notesBean.setName(incidentsBean.getUnits().get(i).getName());
                    cutomUnits.add(notesBean);
                }
            bean.setUnits(cutomUnits);

            Bundle bundle = new Bundle();
            bundle.putBoolean("MUTUAL", is_mutual);
            // Tablets and phones get different details fragments, but both receive the same bundle
            // keys: the bean under Constants.INCIDENT_ID and the mutual flag.
            if (Utils.isTabletDevice(mContext)) {
                bundle.putSerializable(Constants.INCIDENT_ID, bean);
                Fragment fragment = new IncidentDetailsTabletActivity();
                fragment.setArguments(bundle);
                ((DashboardActivity) requireContext()).loadHomeFragment(fragment, true, false);
            } else {
                bundle.putSerializable(Constants.INCIDENT_ID, bean);
                Fragment fragment = new IncidentDetailsPhoneActivity();
                fragment.setArguments(bundle);
                ((DashboardActivity) requireContext()).loadHomeFragment(fragment, true, false);
            }
        }
    }

    @Override
    public void onIncidentMoreClick() {
    }

    @Override
    public void onTokenRefreshed() {
        Utils.printLog("IncidentListingActivity", "Refreshed");
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.printLog("onResume -> ", "Called -> IncidentListingActivity");
    }

    // call update status api
    private void callUpdateStatusApi(int selPos) {
        // The request carries the device id, agency, last known location, a zero ETA and the
        // chosen status id.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean requestBean = new AgencyRequestBean();
        requestBean.setUserDeviceID(userBean.getUserDeviceId());
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setEtaSeconds(0);
        requestBean.setStatusChoiceId(statusList.get(selPos).getStatusChoiceId());
        // Called before the request is sent, so it runs whether or not the server later accepts
        // the change.
        UpdateLatLongServiceHelper.setCurrentSelectedStatusChoice_temp(mContext, "IncidentActivity", "1", statusList.get(selPos));
        Gson gson = new Gson();
        try {
            NetworkManager<HomeBean> manager = new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int apiType) {
                    // onSuccess means a response arrived; the server can still refuse, in which
                    // case its message is toasted and the selection stays as it was.
                    if (responseClass.isSuccess()) {
                        updateStatus(selPos);
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean status, String developerMessage, int apiType) {
                    // getString needs the fragment attached, so the toast is wrapped to tolerate a
                    // callback arriving after the fragment has gone.
                    try {
                        Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {

                    }
                }
            });
            // Same call shape as the list request, where the same boolean position is true for
            // first-page loads and false for paging loads.
            manager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_STATUS, gson.toJson(requestBean), "Loading...", true, AppUrls.REQUESTTAG_UPDATESTATUS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // call incidents list api
    private void callGetIncidentListApi() {
        // userBean may be null here; then only the device id is left unset.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        // Set before the request so scroll events during it do not fire a duplicate page load.
        isApiHitting = true;
        // A tab switch or refresh replaces incidentList, so an answer that comes after one belongs
        // to an earlier request and is dropped.
        ArrayList<IncidentsBean> requestedList = incidentList;
        // A non-empty cursor means this request is for a following page.
        boolean isFromPaging = !TextUtils.isEmpty(pagingLastIncidentId);

        AgencyRequestBean requestBean = new AgencyRequestBean();
        requestBean.setMutual(is_mutual);
        if (userBean != null)
            requestBean.setUserDeviceID(userBean.getUserDeviceId());
        requestBean.setPagingLastIncidentId(pagingLastIncidentId);
        requestBean.setAgencyId(AppInitialization.agencyId);
        requestBean.setLatitude(AppInitialization.latitude);
        requestBean.setLongitude(AppInitialization.longitude);
        requestBean.setCount(0);
        Gson gson = new Gson();

        // The refresh spinner is stopped as soon as the request is issued, not when it answers.
        binding.incidentsSrl.setRefreshing(false);

        try {
            NetworkManager<HomeBean> manager = new NetworkManager<>(HomeBean.class, new NetworkManager.OnCallback<HomeBean>() {
                @Override
                public void onSuccess(boolean status, ResponseClass responseClass, int apiType) {
                    // An answer for a list the user has left is dropped too.
                    if (requestedList != incidentList || !isAdded())
                        return;
                    // The isAdded check also guards updateData, which calls requireContext.
                    // isApiHitting is cleared only after the answer has been applied, so the
                    // scroll listener cannot request the next page from a stale cursor.
                    if (responseClass.isSuccess()) {
                        HomeBean bean = JsonDeserializer.deserializeJson(responseClass.getCompletePacket(), HomeBean.class);
                        updateData(bean);
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                    isApiHitting = false;
                }

                @Override
                public void onFailure(boolean status, String developerMessage, int apiType) {
                    // On failure the cursor is unchanged, so the next scroll to the bottom retries
                    // the same page.
                    if (requestedList != incidentList)
                        return;
                    try {
                        Utils.showCenterToast(getActivity(), getContext().getResources().getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                    isApiHitting = false;
                }
            });
            manager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.INCIDENT_LIST, gson.toJson(requestBean), "Loading...", !isFromPaging, AppUrls.REQUESTTAG_INCIDENT_LIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with an empty cursor and a page of incidents a, b, c, the list becomes [a, b, c]
     * and the cursor becomes "c"; the next request sends "c", and if that page is empty
     * isAllItemRecieved turns true and scrolling stops requesting. A null incidents field also
     * marks the end.
     */
    private void updateData(HomeBean bean) {
        if (bean != null) {
            // update status data
            if (bean.getResponderInfo() != null && bean.getResponderInfo().getStatusChoices() != null) {
                // Status choices in the response replace the cached list and rebuild the status
                // strip.
                statusList = new ArrayList<>();
                statusList = (bean.getResponderInfo().getStatusChoices());
                SharedPref.saveStringValue(requireContext(), "status_choice_list", new Gson().toJson(statusList));
                setStatusData();
            }
            // update incidents data
            if (bean.getIncidents() != null) {
                // An empty cursor means this answer is a first page, so it starts a new list
                // instead of appending; since the reference changes, requests still in flight for
                // the old list are dropped.
                if (TextUtils.isEmpty(pagingLastIncidentId))
                    incidentList = new ArrayList<>();
                if (bean.getIncidents().size() == 0) {
                    isAllItemRecieved = true;
                } else {
                    isAllItemRecieved = false;
                    incidentList.addAll(bean.getIncidents());
                    if (incidentList.size() != 0) {
                        pagingLastIncidentId = incidentList.get(incidentList.size() - 1).getIncidentId();
                    }
                }
            } else {
                isAllItemRecieved = true;
            }
            // The list is redrawn before the access flags are updated, so the new flags affect
            // only the next incident tap.
            setIncidentListData();
            accessDenied = bean.isAccessDenied();
            allowDetails = bean.isAllowDetails();
        }
    }
}
