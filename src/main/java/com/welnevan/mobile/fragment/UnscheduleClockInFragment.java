/*
 * Bottom sheet for an unscheduled clock-in, where the user picks a category from a spinner, sets
 * how long the clock-in lasts with a seek bar, adds a note and submits. The category spinner is
 * filled from a category request made when the view is created. The seek bar listener keeps the
 * offset in the hours and minutes fields and shows the resulting end time. The submit path reads
 * those same fields to build the expiry timestamp. Submitting first starts location updates, which
 * write into the shared AppInitialization latitude and longitude, and the clock-in request then
 * polls each second until a latitude is set. The Realm instance and any location updates are held
 * from view creation until onDestroy.
 */
package com.welnevan.mobile.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.GetCategoriesBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentUnscheduleClockInBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UnscheduleClockInFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private Context mContext;
    private boolean isForEdit;
    private long scheduleDate;
    /**
     * TotalHours is the 12-hour clock hour of the shown end time; hours is the seek offset in
     * whole hours (progress / 4), which the clock-in request also uses for its expiry timestamp.
     */
    int TotalHours, hours;
    private FragmentUnscheduleClockInBinding binding;
    private List<GetCategoriesBean.Category> statusList = new ArrayList<>();
    private final ArrayList<String> upcomingStatusTypeList = new ArrayList<>();
    /**
     * Hour and minute of the moment setSeekbardata ran, parsed from the formatted strings; only
     * Minutes is used afterwards, to choose a branch in the listener.
     */
    int Hours, Minutes;
    String ToalstringAdd, ToalstringMinus;
    /**
     * Set to " AM " or " PM " by the listener and empty until the bar first moves, so the first
     * label has no suffix.
     */
    String morningorevening = "";
    private Realm realm;
    /**
     * Seek offset minutes beyond the whole hours; only ever 0 or 30, and left unchanged when
     * progress is odd.
     */
    int minutes = 0;
    String myFormattedmm;
    String myFormattedhh;
    int addMinuteTime = 30;
    int TotalMinutes;
    /**
     * Reset to now in setSeekbardata and never advanced after that; the listener only works on
     * clones of it.
     */
    Calendar calendar = Calendar.getInstance();
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Non-null only once updates have been requested; it is both the guard in updateLocation and
     * the handle onDestroy removes.
     */
    private LocationCallback locationCallback;

    public static UnscheduleClockInFragment newInstance() {
        return new UnscheduleClockInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any arguments bundle, whatever it holds, marks the sheet as an edit; newInstance passes
        // none.
        if (getArguments() != null) {
            isForEdit = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unschedule_clock_in, container, false);
        binding.setIsForEdit(isForEdit);
        // Opened here and closed in onDestroy.
        realm = Realm.getInstance(AppInitialization.config);
        initialize();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        binding.ivRemovetime.setOnClickListener(this);
        binding.ivAddtime.setOnClickListener(this);
        // Categories load without a loader, and the spinner stays empty until the response
        // arrives.
        callGetCategoryListApi(false);
        setSeekbardata();

    }

    private void setSeekbardata() {
        // The base time is captured once, when the view is created, so every later seek position
        // is an offset from this moment, not from the time of the move.
        calendar = Calendar.getInstance();
        DateFormat dtFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat sdf = new SimpleDateFormat("hh");
        SimpleDateFormat sdfmm = new SimpleDateFormat("mm");

        String myFormatted = dtFormat.format(calendar.getTime());
        myFormattedhh = sdf.format(calendar.getTime());
        myFormattedmm = sdfmm.format(calendar.getTime());

        // 96 steps of 15 minutes cover 24 hours
        binding.seekBar.setMax(96);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                 // Even progress gives 0 or 30 minutes: progress 14 gives 14 % 4 = 2, so 30, and
                 // progress 12 gives 0. Odd progress keeps whatever the last even value set.
                 if (progress % 2 == 0) {
                    System.out.println("Even" + progress);
                    minutes = (progress % 4) * 15;
                } else {
                    System.out.println("Odd" + progress);

                }

                // Four steps per hour, so progress 14 gives 3 hours and, with the minutes above,
                // an offset of 3 hours 30 minutes.
                hours = progress / 4;

                int tt = minutes + minutes;
                Log.e("i", "" + progress);
                Log.e("minutes", "" + minutes);
                Log.e("tt", "" + tt);
                Log.e("myFormatted", "" + myFormatted);

                // The shown time is now plus the seek offset, on a copy, so the shared calendar
                // field stays at now. AM/PM is read from the shown time.
                Calendar shown = (Calendar) calendar.clone();
                shown.add(Calendar.MINUTE, hours * 60 + minutes);
                if (shown.get(Calendar.AM_PM) == Calendar.AM) {
                    morningorevening = " AM ";
                    Hours = Integer.parseInt(myFormattedhh);
                    Minutes = Integer.parseInt(myFormattedmm);
                    System.out.println(calendar.get(Calendar.HOUR) + ":" + "AM");
                } else {
                    morningorevening = " PM ";
                    Hours = Integer.parseInt(myFormattedhh);
                    Minutes = Integer.parseInt(myFormattedmm);
                    System.out.println(calendar.get(Calendar.HOUR) + ":" + "PM");
                }
                Log.e("strhours", Hours + " " + Minutes);
                Log.e("cccc", hours + " " + minutes);
                // Both branches end with the same hour and minute read from shown; Minutes, the
                // current minute, only decides which formatter and log lines are used.
                if (Minutes < 30) {
                    Log.e("mmmmm60", minutes + " " + Minutes);

                    // The totals are read from the shown time. For example, 11:20 plus 3 hours 30
                    // minutes shows 2:50 PM.
                    TotalMinutes = shown.get(Calendar.MINUTE);
                    TotalHours = Integer.parseInt(sdf.format(shown.getTime()));
                } else {

                    Log.e("mmmmm30", minutes + " " + Minutes);

                    // The totals are read back from the shown time, now plus the seek offset.
                    long jjjjj = shown.getTimeInMillis();
                    int h = hours;
                    // addcc only feeds the printed line below and has no effect on the label.
                    Time addcc = new Time(jjjjj + minutes * 60L);

                    SimpleDateFormat sdfTotalMinutes = new SimpleDateFormat("hh");
                    SimpleDateFormat TotalMin = new SimpleDateFormat("mm");

                    TotalHours = Integer.parseInt(sdfTotalMinutes.format(shown.getTime()));
                    TotalMinutes = Integer.parseInt(TotalMin.format(shown.getTime()));

                    System.out.println("After Add 10  : " + addcc + "   " + TotalMinutes +""+ TotalHours);
                }

                // Example: with the base at 11:20 AM and progress 14, this shows "Today at 2:50
                // PM ( 3 hours 30 minutes )".
                binding.tvTimecal.setText("Today at " + TotalHours + ":" + TotalMinutes + " " + morningorevening + "( " + hours + " hours " + minutes + " minutes )");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The first label uses the zero-padded current time strings with a 0 offset, before any
        // listener call has set the AM/PM suffix.
        binding.tvTimecal.setText("Today at " + myFormattedhh + ":" + myFormattedmm + " " + morningorevening + "( " + hours + " hours " + minutes + " minutes )");
    }

    public void getCurrentTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String formattedDate = df.format(c.getTime());
    }

    /**
     * Only categories with a valid name are listed, capitalised; the others are removed from
     * statusList. The placeholder is then inserted at index 0, so spinner position 0 always means
     * nothing is selected.
     */
    private void setSpinnerdata() {
        if (statusList != null) {
            upcomingStatusTypeList.clear();
            for (int i = 0; i < statusList.size(); i++) {
                if (Utils.isValidString(statusList.get(i).getName())) {
                    upcomingStatusTypeList.add(Utils.capitizeString(statusList.get(i).getName()));
                } else {
                    // The i-- makes sure the element that shifts into slot i is still checked;
                    // without it, the item after each removed one would be skipped.
                    statusList.remove(i--);
                }
            }
        }
        // Added even when statusList is null, so the spinner always holds at least this entry.
        upcomingStatusTypeList.add(0, "Select Category");
        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, upcomingStatusTypeList);
        adapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.spLocation.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSubmit:

                // Position 0 is the placeholder and -1 means no item, so both block the submit.
                if (binding.spLocation.getSelectedItemPosition() <= 0) {
                    Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_person_first));
                } else {
                    // Location updates start before the request, and the request then waits in
                    // call_get_unScheduledClockInApi until a latitude arrives.
                    updateLocation();
                    call_get_unScheduledClockInApi(true);
                }

                break;


            case R.id.ivAddtime:
                // The int cast truncates 2.5, so this adds 2 steps, that is 30 minutes: progress
                // 10 becomes 12. SeekBar clamps the value at 96, and the listener runs with the
                // new value.
                binding.seekBar.setProgress((int) (binding.seekBar.getProgress() + 2.5));
                break;
            case R.id.ivRemovetime:
                // Moves back 5 steps, 1 hour 15 minutes; SeekBar clamps the value at 0.
                binding.seekBar.setProgress(binding.seekBar.getProgress() - 5);
                break;
        }
    }

    private void callGetCategoryListApi(boolean isShowLoader) {
        // The device id comes from the user JSON kept in SharedPref, and the coordinates are
        // whatever AppInitialization holds at this moment.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clickInBean = new ClickInBean();
        clickInBean.setAgencyId(AppInitialization.agencyId);
        clickInBean.setUserDeviceID(userBean.getUserDeviceId());
        clickInBean.setLatitude(AppInitialization.latitude);
        clickInBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<JSONObject> objNetworkManager = new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean isFinish, ResponseClass responseClass, int code) {
                    // Only a successful response with a non-empty packet replaces statusList and
                    // rebuilds the spinner; a successful empty one leaves both unchanged.
                    if (responseClass.isSuccess()) {
                        if (responseClass.getCompletePacket() != null && !responseClass.getCompletePacket().isEmpty()) {
                            GetCategoriesBean getCategoriesBean = new Gson().fromJson(responseClass.getCompletePacket(), GetCategoriesBean.class);
                            statusList = getCategoriesBean.getCategories();
                            setSpinnerdata();
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isFinish, String message, int code) {
                    // getString throws once the fragment is detached, and the empty catch then
                    // drops the toast.
                    try {
                        Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_CATEGORIES, new Gson().toJson(clickInBean),
                    "Loading...", isShowLoader, AppUrls.REQUESTTAG_GET_CATEGORIES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests high-accuracy updates every second; each result overwrites the shared
     * AppInitialization coordinates that the clock-in request polls for.
     */
    private void updateLocation() {
        // Updates requested by an earlier tap keep running until onDestroy removes them.
        if (locationCallback != null) {
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location currentLocation = locationResult.getLastLocation();
                AppInitialization.latitude = currentLocation.getLatitude();
                AppInitialization.longitude = currentLocation.getLongitude();
                Log.e("currentLocation145", AppInitialization.latitude + "//" + AppInitialization.longitude);
            }
        };
        // Without either location permission the method returns before registering and leaves the
        // field null, so a later tap tries again; until a latitude is set some other way, the
        // clock-in request keeps polling.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        // Stored only after the request succeeds in being made, so onDestroy removes only
        // registered updates and the guard above stays open when permission was missing.
        this.locationCallback = locationCallback;
    }

    private void call_get_unScheduledClockInApi(boolean isShowLoader) {
        // Wait until a location fix is available, then retry
        if (AppInitialization.latitude == 0.0) {
            // Polls every second and shows the loader, and stops once the sheet is closed. Only a
            // latitude of exactly 0.0 counts as having no fix.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) {
                        call_get_unScheduledClockInApi(true);
                    }
                }
            }, 1000);
            return;
        }
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);

        Calendar calendar = Calendar.getInstance();
        // The current time plus the seek bar offset, in epoch seconds, is sent as the expiry
        // timestamp.
        calendar.add(Calendar.MINUTE, hours * 60 + minutes);
        // The base is the time of the request, not the calendar captured for the label, so waiting
        // for a location fix moves the expiry later. Example: a submit at 10:00 with 3 hours 30
        // minutes gives 13:30 that day, as whole epoch seconds with the milliseconds dropped.
        long timestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());

        ClickInBean clickInBean = new ClickInBean();
        clickInBean.setAgencyId(AppInitialization.agencyId);
        // When no categories were loaded, no category id is set on the request.
        if (statusList.size() > 0) {
            // Spinner position minus one is taken as the statusList index. That holds because
            // setSpinnerdata removes the categories it leaves out.
            clickInBean.setCategoryId(statusList.get(binding.spLocation.getSelectedItemPosition() - 1).getId());
        }
        clickInBean.setUserDeviceID(userBean.getUserDeviceId());
        clickInBean.setClockInExpireTimestampUtc(timestamp);
        clickInBean.setLatitude(AppInitialization.latitude);
        clickInBean.setLongitude(AppInitialization.longitude);
        clickInBean.setNote(binding.etMsg.getText().toString());

        try {
            NetworkManager<JSONObject> objNetworkManager = new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean isFinish, ResponseClass responseClass, int code) {
                    if (responseClass.isSuccess()) {
                        // A 400 status inside a successful response shows the user message and
                        // closes the sheet without clearing the fields.
                        if (responseClass.getStatusCode() == 400) {
                            Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), responseClass.getUserMessage(), "", mContext.getString(R.string.Ok),
                                    v -> {
                                        Utils.dismissRetryAlert();
                                    });
                            dismiss();
                        } else if (responseClass.getMessage() != null) {
                            binding.etMsg.setText("");
                            binding.spLocation.setSelection(0);
                            Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), responseClass.getMessage(), "", mContext.getString(R.string.Ok),
                                    v -> {
                                        Utils.dismissRetryAlert();
                                    });
                            dismiss();
                        }
                    } else {
                        // An unsuccessful response shows a generic error and keeps the sheet open
                        // for another try.
                        Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), mContext.getString(R.string.error), "", mContext.getString(R.string.Ok),
                                v -> {
                                    Utils.dismissRetryAlert();
                                });
                    }
                }

                @Override
                public void onFailure(boolean isFinish, String message, int code) {
                    try {
                        // The empty catch drops this toast if getString throws after the fragment
                        // has been detached.
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            objNetworkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_UNSCHEDULEDCLOCKIN, new Gson().toJson(clickInBean),
                    "Loading...", isShowLoader, AppUrls.REQUESTTAG_GET_UNSCHEDULEDCLOCKIN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
