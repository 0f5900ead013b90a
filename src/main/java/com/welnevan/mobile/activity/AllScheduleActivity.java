/*
 * Shows one day's company assignments at a time and lets the user step between days. onViewCreated
 * wires the header buttons and the popup menu. Then initialize fills the agency header, creates
 * the shared Calendar cal and calls setDataAccordingDate. Every later day change, from the arrow
 * taps or from swipes on the list and empty-state views, sets SelectedMonth and calls that same
 * method. setDataAccordingDate moves cal, turns the day into start and end epoch seconds and posts
 * them through callApi. Its success callback hands the parsed model to updateAssignments, which
 * fills or hides the list.
 */
package com.welnevan.mobile.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.CompanyScheduleAdapter;
import com.welnevan.mobile.bean.CompanyAssignmentModel;
import com.welnevan.mobile.bean.CompanyAssignmentRequest;
import com.welnevan.mobile.bean.CompanyassignmentItemData;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentCompanyScheduleBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The click handlers cast the host context to DashboardActivity, so this fragment must be hosted
 * there or those handlers fail with ClassCastException.
 */
public class AllScheduleActivity extends Fragment implements NetworkManager.OnTokenRefreshListener {



    private final String ADD="add";
    private final String REMOVE="remove";

    /**
     * Created the first time the responders item is picked and reused after that; it is shown only
     * when it is not already visible.
     */
    private RespondersFragment respondersBottomSheet;

    private FragmentCompanyScheduleBinding binding;

    private Context mContext;
    /**
     * Holds the displayed day. setDataAccordingDate shifts it in place, so the visible date is the
     * sum of every shift since initialize created it.
     */
    private Calendar cal;

    /**
     * Day offset for the next setDataAccordingDate call. Every handler assigns -1, 0 or 1 just
     * before calling, so the value itself never grows beyond one step.
     */
    private int SelectedMonth=0;




    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here for the network call, the SharedPref user lookup and the toasts, all of
        // which run after attachment.
        mContext=context;
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_company_schedule,container,false);
        View view=binding.getRoot();



        // Registers this fragment as the NetworkManager token-refresh listener; onTokenRefreshed
        // below only logs.
        NetworkManager.setUpListener(this);

        return view;



    }


    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivWireless.setOnClickListener(v -> {
            ((DashboardActivity)requireContext()).showRadioSheet();
        });

        // A new PopupMenu is built on every tap, so the icon setup and the item listener below run
        // each time the menu opens.
        binding.ivEndMenu.setOnClickListener(v -> {
            PopupMenu pop = new PopupMenu(getActivity(), binding.ivEndMenu);
            pop.getMenuInflater().inflate(R.menu.sidemenu_menu, pop.getMenu());
            // Below 3 lines is for icon show in menu item, by default it wont show icon
            try {
                // The reflected field name is read from a string resource. If the lookup or the
                // invoke fails, the exception is only printed and the menu still opens, without
                // icons.
                Field mFieldPopup=pop.getClass().getDeclaredField(getResources().getString(R.string.mPopup));
                mFieldPopup.setAccessible(true);
                Object mPopup = mFieldPopup.get(pop);
                mPopup.getClass()
                        .getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(mPopup, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pop.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    // Scheduling loads through DashboardActivity.loadHomeFragment and leaves the
                    // bottom bar as it is, unlike the next three items.
                    case R.id.action_Scheduling:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new FragmentMySchedule(),true,false);

                        break;

                    // Incident, tone alert and messages also hide the activity's cvBottomBar after
                    // loading their screen.
                    case R.id.action_Incident:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new IncidentListingActivity(),true,false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);

                        break;

                    case R.id.action_ToneAlert:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new ToneAlertActivity(),true,false);

                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);

                        break;

                    case R.id.action_Messages:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new ViewAllMessagesActivity(),true,false);
                      ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;

                    case R.id.action_respons:

                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }

                        break;


                }
                return true;
            });

            pop.show();
        });

        initialize(view);
        swipeListen();

    }


    private void swipeListen(){
        // One gesture listener is attached to both the list and the empty-state text, so swipes
        // keep working whether or not any assignments were found.
        OnGestureRegisterListener viewOnTouchListener = new OnGestureRegisterListener(requireActivity()){

            @Override
            public void onSwipeTop(View view) {

            }

            @Override
            public void onSwipeRight(View view) {
                Log.d("DEBUG_TAG", "Action was Right");
                // Reset to 0 and then decremented, so the offset is -1 and a right swipe shows the
                // previous day.
                SelectedMonth=0;
                SelectedMonth-=1;
                setDataAccordingDate();
            }

            @Override
            public void onSwipeLeft(View view) {
                // Set to +1, so a left swipe shows the next day.
                SelectedMonth=0;
                SelectedMonth+=1;
                setDataAccordingDate();

            }

            @Override
            public boolean onLongClick(View view) {
                // Returning true reports long presses as consumed.
                return true;
            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onSwipeBottom(View view) {

            }
        };

        binding.rvAssignments.setOnTouchListener(viewOnTouchListener);
        binding.tvNoSchedule.setOnTouchListener(viewOnTouchListener);
    }

    private void initialize(View view){

        Utils.getUtilSelectedStatus(requireContext());

        // The header name and logo are filled only when an agency is loaded and the value passes
        // Utils.isValidString; otherwise the layout defaults stay.
        if(AppInitialization.currentAgency!=null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName())) {
                binding.tvCompanyName.setText(AppInitialization.currentAgency.getName());
            }

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                // Glide loads at immediate priority and uses profile_thumb as placeholder, on
                // error and as fallback when the URL is null.
                Glide.with(this).load(AppInitialization.currentAgency.getLogoURL()).
                        priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb)
                        .into(binding.ivCompanyLogo);

            }
        }


        // A Calendar set to now plus a zero offset makes the first fetch cover today.
        cal = Calendar.getInstance();
        SelectedMonth = 0;


        setDataAccordingDate();

        binding.ivPreviousMonth.setOnClickListener(view13 -> {
            // Assigning rather than adding means each tap moves exactly one day back from whatever
            // cal currently shows; the next-day button works the same way with +1.
            SelectedMonth = -1;
            setDataAccordingDate();
        });


        binding.ivNextMonth.setOnClickListener(view12 -> {
            SelectedMonth = 1;
            setDataAccordingDate();
        });
        binding.ivBack.setOnClickListener(v -> {
            ((DashboardActivity)requireContext()).onBackPressed();
        });

    }

    /**
     * Refreshes the header text and reloads assignments for the day in cal. The header shows the
     * full weekday name, the full month name, a two-digit day and the year.
     */
    @SuppressLint("SimpleDateFormat")
    private void setDataAccordingDate() {

        // Shifts the shown day by SelectedMonth days
        cal.add(Calendar.DATE, SelectedMonth);

        DateFormat dff = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
        String month_name = dff.format(cal.getTime());

        binding.tvCurrentMonth.setText(month_name + "");

        // Both bounds come from the single day in cal. A shown time of 14:30 gives that day's
        // local 00:00:00 and 23:59:59, as epoch seconds.
        long firstDayOfMonth = getFirstDateOfCurrentMonth();
        long lastDayOfMonth = getLastDateOfCurrentMonth();

        Utils.printLog("month_name1","-> " + month_name);
        Utils.printLog("firstDayOfMonth1","-> " + firstDayOfMonth);
        Utils.printLog("lastDayOfMonth1","-> " + lastDayOfMonth);


        CompanyAssignmentRequest request=new CompanyAssignmentRequest();
        // The user is rebuilt from JSON stored in SharedPref. The device id is set only when both
        // the bean and its id are non-null; otherwise the request leaves it unset.
        UserBean userBean= Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext),UserBean.class);
        request.setStartTimeStampDtutc(firstDayOfMonth);
        request.setEndTimeStampDtutc(lastDayOfMonth);
        if(userBean!=null&&userBean.getUserDeviceId()!=null){
            request.setUserDeviceID(userBean.getUserDeviceId());
        }

        request.setAgencyId(AppInitialization.agencyId);
        request.setLatitude(AppInitialization.latitude);
        request.setLongitude(AppInitialization.longitude);



        // Passes true as the progress-dialog flag for every day change.
        callApi(true,request);
    }


    private long getFirstDateOfCurrentMonth() {

        long startOfDay = atStartOfDay(cal.getTime());

        // toSeconds drops the milliseconds, so local midnight becomes a whole-second epoch value.
        return TimeUnit.MILLISECONDS.toSeconds(startOfDay);
    }

    private long getLastDateOfCurrentMonth() {
        long endOfDay = atEndOfDay(cal.getTime());
        // LocalTime.MAX is 23:59:59.999999999. Converting to milliseconds keeps .999, and
        // toSeconds then truncates that, so the upper bound is 23:59:59 of the same day.
        return TimeUnit.MILLISECONDS.toSeconds(endOfDay);
    }

    /**
     * Replaces the time of day with midnight and returns epoch milliseconds. If midnight falls in
     * a zone gap, atZone moves the time forward by the gap.
     */
    public static long atStartOfDay(Date date) {
        LocalDateTime localDateTime = dateToLocalDateTime(date);
        LocalDateTime startOfDay = localDateTime.with(LocalTime.MIN);
        return localDateTimeToDate(startOfDay);
    }

    public static long atEndOfDay(Date date) {
        LocalDateTime localDateTime = dateToLocalDateTime(date);
        LocalDateTime endOfDay = localDateTime.with(LocalTime.MAX);
        return localDateTimeToDate(endOfDay);
    }

    /**
     * Both conversions use ZoneId.systemDefault, so the day boundaries follow the device's current
     * time zone.
     */
    private static LocalDateTime dateToLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    private static long localDateTimeToDate(LocalDateTime startOfDay) {
        return Date.from(startOfDay.atZone(ZoneId.systemDefault()).toInstant()).getTime();
    }



    /**
     * Posts the request as JSON with the assignment request tag. The callback does not use the
     * String type; it parses response.getCompletePacket itself.
     */
    private void callApi(boolean isProgressDialogVisible, CompanyAssignmentRequest companyAssignmentRequest) {


        try {

            new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {

                @Override
                public void onSuccess(boolean isProgressDialogVisible, ResponseClass response, int tag) {

                    // On success the complete packet is parsed into CompanyAssignmentModel.
                    // Otherwise the server message is toasted and the list keeps its previous
                    // content.
                    if (response.isSuccess()) {
                        CompanyAssignmentModel companyAssignmentModel = new Gson().fromJson(response.getCompletePacket(), CompanyAssignmentModel.class);
                        updateAssignments(companyAssignmentModel);
                    } else {

                        Utils.showCenterToast(mContext, response.getMessage());

                    }
                }

                @Override
                public void onFailure(boolean isProgressDialogVisible, String errorMessage, int tag) {
                    // getString throws when the fragment is no longer attached, so a failure that
                    // arrives after detaching skips the toast.
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {

                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST,
                    AppUrls.BASE_URL_COMPANY_AGENCY_ASSIGNMENTS,
                    new Gson().toJson(companyAssignmentRequest), "Loading...", isProgressDialogVisible, AppUrls.REQUESTTAG_POST_MY_ASSIGNMENT);

        } catch (UnsupportedEncodingException e) {
            // Only printed; the list and header stay as they were.
            e.printStackTrace();
        }
    }

    /**
     * Shows the list when at least one assignment came back, and the no-schedule text otherwise; a
     * null assignments list counts as empty. Each response builds a new adapter that replaces the
     * old one.
     */
    private void updateAssignments(CompanyAssignmentModel companyAssignmentModel) {


        ArrayList<CompanyassignmentItemData> assignmentItemData = new ArrayList<>();

        if(companyAssignmentModel.getAssignments()!=null){
            assignmentItemData = companyAssignmentModel.getAssignments();
        }



        if(assignmentItemData.size()>0) {
            binding.rvAssignments.setVisibility(View.VISIBLE);
            CompanyScheduleAdapter companyScheduleAdapter = new CompanyScheduleAdapter(mContext, assignmentItemData);
            binding.rvAssignments.setAdapter(companyScheduleAdapter);
            binding.tvNoSchedule.setVisibility(View.GONE);
        }else{
            binding.tvNoSchedule.setVisibility(View.VISIBLE);
            binding.rvAssignments.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTokenRefreshed() {
        // Only logs; a token refresh does not refetch assignments.
        Utils.printLog("AllScheduleActivity","Refreshed");
    }
}
