/*
 * Shows the signed-in user's assignments one month at a time, with the agency name and logo in the
 * header and a side menu that opens other dashboard screens. The Calendar field cal holds the
 * shown month. The arrow buttons and horizontal swipes set SelectedMonth to a one-month step, and
 * setDataAccordingDate applies that step to cal. It then rewrites the label, derives the month's
 * first and last day in epoch seconds and posts them to the assignments endpoint. The reply flows
 * through callApi into updateAssignments, which fills the list or shows the empty-schedule text.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.AllScheduleActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.adapter.MyScheduleAdapter;
import com.welnevan.mobile.bean.CompanyAssignmentModel;
import com.welnevan.mobile.bean.CompanyAssignmentRequest;
import com.welnevan.mobile.bean.CompanyassignmentItemData;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentCompanyScheduleBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.OnGestureRegisterListener;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class FragmentMySchedule extends Fragment implements View.OnClickListener,
        NetworkManager.OnTokenRefreshListener {
    /**
     * Log tag used by the swipe handler when it moves to the previous month.
     */
    public static String DEBUG_TAG = "FragmentSettings";

    private View view;
    private Context mContext;
    public static String TAG = "FragmentSettings";

    private FragmentCompanyScheduleBinding binding;

    private final String ADD = "add";
    private final String REMOVE = "remove";
    /**
     * Month offset added to cal on the next setDataAccordingDate call: 0 reloads the shown month,
     * -1 goes back one and 1 goes forward one. Each handler sets it before calling, so it never
     * accumulates.
     */
    private int SelectedMonth = 0;
    /**
     * Holds the shown month. The first-day and last-day helpers overwrite its day of month, so
     * after a load it sits on the month's last day.
     */
    private Calendar cal;

    /**
     * Created on the first menu tap and then reused, so repeated taps show the same sheet.
     */
    private RespondersFragment respondersBottomSheet;
    MyScheduleAdapter scheduleAdapter;

    ArrayList<CompanyassignmentItemData> scheduleList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_schedule, container, false);
        view = binding.getRoot();
        // Registers this fragment for NetworkManager token-refresh callbacks; onTokenRefreshed
        // only logs them.
        NetworkManager.setUpListener(FragmentMySchedule.this);
        return view;
    }

    @Override
    public void onViewCreated(View createdView, Bundle savedInstanceState) {
        super.onViewCreated(createdView, savedInstanceState);

        binding.tvTitle.setText(getString(R.string.my_schedule));
        // With no agency loaded, the header keeps the layout's defaults. Glide shows profile_thumb
        // while loading, on error and when the URL is null.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName()))
                binding.tvCompanyName.setText(AppInitialization.currentAgency.getName());
            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Glide.with(this)
                     .load(AppInitialization.currentAgency.getLogoURL())
                     .priority(Priority.IMMEDIATE)
                     .error(R.drawable.profile_thumb)
                     .placeholder(R.drawable.profile_thumb)
                     .fallback(R.drawable.profile_thumb)
                     .into(binding.ivCompanyLogo);
            }
        }
        // A fresh Calendar starts at the current date, so every new view opens on the current
        // month.
        this.cal = Calendar.getInstance();

        // Offset 0 makes the first load fetch the current month without moving cal.
        SelectedMonth = 0;
        setDataAccordingDate();

        // cal keeps the shown month, so each step moves it by one month
        binding.ivPreviousMonth.setOnClickListener(view -> {
            SelectedMonth = -1;
            setDataAccordingDate();
        });

        binding.ivNextMonth.setOnClickListener(view -> {
            SelectedMonth = 1;
            setDataAccordingDate();
        });

        binding.ivBack.setOnClickListener(view -> {
            ((DashboardActivity) requireActivity()).onBackPressed();
        });

        binding.ivWireless.setOnClickListener(view -> {
            ((DashboardActivity) requireContext()).showRadioSheet();
        });

        binding.ivEndMenu.setOnClickListener(view -> {
            // A new PopupMenu is built on each tap, anchored to the menu icon.
            PopupMenu popupMenu = new PopupMenu(getActivity(), binding.ivEndMenu);
            popupMenu.getMenuInflater().inflate(R.menu.sidemenu_menu, popupMenu.getMenu());
            try {
                // PopupMenu does not show item icons by default. This reaches its internal mPopup
                // helper by reflection and calls setForceShowIcon(true). If the field or method is
                // missing, the exception is swallowed and the menu shows without icons.
                Field mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");
                mFieldPopup.setAccessible(true);
                Object mPopupC = mFieldPopup.get(popupMenu);
                mPopupC.getClass()
                       .getDeclaredMethod("setForceShowIcon", boolean.class)
                       .invoke(mPopupC, true);
            } catch (Exception ex) {
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    switch (id) {
                        // Loads a new instance of this same screen through the dashboard.
                        case R.id.action_Scheduling:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new FragmentMySchedule(), true, false);
                            break;
                        // The tone alert, messages and incident entries hide the dashboard's
                        // bottom bar after loading; the scheduling and responders entries leave it
                        // as it is.
                        case R.id.action_ToneAlert:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ToneAlertActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                        case R.id.action_Messages:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new ViewAllMessagesActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                        case R.id.action_Incident:
                            ((DashboardActivity) requireContext()).loadHomeFragment(new IncidentListingActivity(), true, false);
                            ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                            break;
                        case R.id.action_respons:
                            // The sheet is shown only when not already visible, so a second tap
                            // while it is open does not add it again.
                            if (respondersBottomSheet == null) {
                                respondersBottomSheet = RespondersFragment.newInstance();
                            }
                            if (!respondersBottomSheet.isVisible()) {
                                respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                            }
                            break;
                    }
                    // Returning true marks every item click as handled, including ids that match
                    // no case.
                    return true;
                }
            });
            popupMenu.show();
        });

        swipeListen();
    }

    private void swipeListen(){
        // The same listener is set on the list and on the empty-state text, so swipes change the
        // month whether or not assignments are shown.
        OnGestureRegisterListener gestureRegisterListener = new OnGestureRegisterListener(requireActivity()){
            @Override
            public void onSwipeTop(View tag) {
            }

            @Override
            public void onSwipeRight(View tag) {
                Log.d(DEBUG_TAG, "Action was Right");
                // Resetting to 0 before subtracting makes each swipe right exactly one month back;
                // the swipe-left handler mirrors it one month forward.
                SelectedMonth = 0;
                SelectedMonth = SelectedMonth - 1;
                setDataAccordingDate();
            }

            @Override
            public void onSwipeLeft(View tag) {
                SelectedMonth = 0;
                SelectedMonth = SelectedMonth + 1;
                setDataAccordingDate();
            }

            @Override
            public void onSwipeBottom(View tag) {

            }

            @Override
            public boolean onLongClick(View tag) {
                return true;
            }

            @Override
            public void onClick(View tag) {

            }
        };
        binding.rvAssignments.setOnTouchListener(gestureRegisterListener);
        binding.tvNoSchedule.setOnTouchListener(gestureRegisterListener);

    }

    private void setDataAccordingDate() {
        // Calendar.add rolls the year and clamps the day. From 31 March, +1 gives 30 April and -1
        // gives 29 or 28 February. The day is reset right after, so only the month matters.
        cal.add(Calendar.MONTH, SelectedMonth);
        // Uses the device's default locale and time zone, giving text such as "April 2024". The
        // label is formatted before the helpers below change the day.
        String month_name =
                new SimpleDateFormat("MMMM yyyy").format(cal.getTime());
        binding.tvCurrentMonth.setText("" + month_name);

        // Order matters: the first-day helper moves cal to day 1, then the last-day helper moves
        // it to the final day, where it stays for the next step.
        long firstDayOfMonth = getFirstDateOfCurrentMonth();
        long lastDayOfMonth = getLastDateOfCurrentMonth();

        Utils.printLog("month_name1", "-> " + month_name);
        Utils.printLog("firstDayOfMonth1", "-> " + firstDayOfMonth);
        Utils.printLog("lastDayOfMonth1", "-> " + lastDayOfMonth);

        CompanyAssignmentRequest companyAssignmentRequest = new CompanyAssignmentRequest();
        // Reads the user JSON from shared preferences. When the user or the device id is absent,
        // the request is sent without a device id.
        UserBean user = Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);

        companyAssignmentRequest.setStartTimeStampDtutc(firstDayOfMonth);
        companyAssignmentRequest.setEndTimeStampDtutc(lastDayOfMonth);
        if (user != null && user.getUserDeviceId() != null)
            companyAssignmentRequest.setUserDeviceID(user.getUserDeviceId());
        // Agency and location are the app-wide AppInitialization values at the moment of the call.
        companyAssignmentRequest.setAgencyId(AppInitialization.agencyId);
        companyAssignmentRequest.setLatitude(AppInitialization.latitude);
        companyAssignmentRequest.setLongitude(AppInitialization.longitude);

        // true shows the "Loading..." progress dialog during the request.
        callApi(true, companyAssignmentRequest);
    }

    /**
     * Sets cal to day 1 and returns the start of that day (midnight) in epoch seconds, so the
     * month asked for begins with the whole first day.
     */
    private long getFirstDateOfCurrentMonth() {
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        long firstDayOfMonth = AllScheduleActivity.atStartOfDay(cal.getTime());
        firstDayOfMonth = TimeUnit.MILLISECONDS.toSeconds(firstDayOfMonth);
        return firstDayOfMonth;

    }

    /**
     * Sets cal to the month's actual last day (28 to 31, from getActualMaximum) and returns
     * AllScheduleActivity.atEndOfDay for it. The value is converted from milliseconds to whole
     * seconds by dividing by 1000, so 1,714,521,599,999 ms becomes 1,714,521,599 s.
     */
    private long getLastDateOfCurrentMonth() {
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        long lastDayOfMonth = AllScheduleActivity.atEndOfDay(cal.getTime());
        lastDayOfMonth = TimeUnit.MILLISECONDS.toSeconds(lastDayOfMonth);
        return lastDayOfMonth;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
    }

    /**
     * Posts the request as JSON to the agency-assignments URL under the company-assignment request
     * tag. Its success callback is the only path into updateAssignments.
     */
    private void callApi(boolean bShowProgressDialog, CompanyAssignmentRequest companyAssignmentRequest) {

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {

                @Override
                public void onSuccess(boolean statusCode, ResponseClass responseClass, int TAG) {
                    // A reply that arrives can still be flagged unsuccessful. Then only the
                    // server's message is shown and the list stays as it was.
                    if (responseClass.isSuccess()) {
                        CompanyAssignmentModel companyAssignmentModel;
                        Gson gson = new Gson();
                        // The whole response packet is parsed into CompanyAssignmentModel, not a
                        // single data field.
                        companyAssignmentModel = gson.fromJson(
                                responseClass.getCompletePacket(), CompanyAssignmentModel.class);
                        updateAssignments(companyAssignmentModel);
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean statusCode, String responseMessage, int TAG) {
                    // getString needs the fragment to be attached. The try keeps a failure
                    // callback that arrives after the user has left the screen from crashing.
                    try {
                        Utils.showCenterToast(getActivity(), (getString(R.string.internet_connection_not_found)));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.BASE_URL_MY_AGENCY_ASSIGNMENTS, new Gson().toJson(companyAssignmentRequest),
                    "Loading...", bShowProgressDialog, AppUrls.REQUESTTAG_POST_COMPANY_ASSIGNMENT);
        } catch (UnsupportedEncodingException e) {
            // callAPIJson declares this checked exception; it is only printed, so the screen keeps
            // its previous list.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((DashboardActivity) requireContext()).onSelectSchedulenClick();
        Utils.printLog("onResume -> ", "Called -> FragmentMySchedule");
    }

    @Override
    public void onTokenRefreshed() {
        Utils.printLog("FragmentMySchedule", "Refreshed");
    }

    private void updateAssignments(CompanyAssignmentModel companyAssignmentModel) {

        // A null assignments list from the server is treated as empty, which shows the no-schedule
        // text instead of the list.
        scheduleList = new ArrayList<>();
        if (companyAssignmentModel.getAssignments() != null) {
            scheduleList = companyAssignmentModel.getAssignments();
        }
        if (scheduleList.size() > 0) {
            binding.rvAssignments.setVisibility(View.VISIBLE);
            // A new adapter is built for each response rather than the old one being updated.
            scheduleAdapter = new MyScheduleAdapter(mContext, scheduleList);
            binding.rvAssignments.setAdapter(scheduleAdapter);
            binding.tvNoSchedule.setVisibility(View.GONE);
        } else {
            binding.tvNoSchedule.setVisibility(View.VISIBLE);
            binding.rvAssignments.setVisibility(View.GONE);
        }
    }
}
