/*
 * Shows each scheduled status change in mList as a row whose spinner, date picker and buttons let
 * the user edit or delete it through POST requests. Binding a row fills its text and loads the
 * status options cached in SharedPref under "status_option". It then also requests fresh options
 * from the server, showing a loader only when nothing was cached. The reply is cached again and
 * the row's spinner is rebuilt from it. Spinner index 0 is a prompt, so a selected index i maps to
 * statusChoiceList entry i - 1. A successful edit reopens DashboardActivity, while a successful
 * delete removes the row in place.
 */
package com.welnevan.mobile.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.ScheduleStatusOptionsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ScheduleStatusEditListRowBinding;
import com.welnevan.mobile.interfaces.EditScheduleClick;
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
import java.lang.reflect.Type;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for editing scheduled status changes. Each row has a status spinner, a date field and
 * buttons to edit or delete the change. statusChoiceList, statusList and scheduleBean belong to
 * the adapter, not to a row, and are refilled on each bind. A row saves its own change's time, or
 * the day picked in that row.
 */
public class ScheduleStatusEditAdapter extends RecyclerView.Adapter<ScheduleStatusEditAdapter.MyViewHolder> {

    /**
     * The list is held as passed in, not copied, so times picked in selectDate and rows removed
     * after a delete also change the caller's list.
     */
    private final ArrayList<ScheduleStatusBean> mList;
    private final Context mContext;
    boolean enabled;
    private final EditScheduleClick callback;
    private ScheduleStatusBean scheduleBean;
    /**
     * Both the spinner labels and the responderStatusId sent on edit come from this list, so its
     * order must stay the same as statusList without its leading prompt.
     */
    private ArrayList<ScheduleStatusOptionsBean> statusChoiceList = new ArrayList<>();
    private final ArrayList<String> statusList = new ArrayList<>();

    /**
     * datePickerDialog and cal are reassigned on every selectDate call, so they only ever hold the
     * most recent dialog and picked day.
     */
    DatePickerDialog datePickerDialog;
    Calendar cal;
    /**
     * Only the latest retry timer from getScheduledBean is kept here; timers started earlier still
     * run to their end.
     */
    CountDownTimer countDownTimer;

    public ScheduleStatusEditAdapter(Context mContext, ArrayList<ScheduleStatusBean> mList, boolean isEnabled, EditScheduleClick callback) {
        this.mList = mList;
        this.mContext = mContext;
        this.callback = callback;
        this.enabled = isEnabled;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ScheduleStatusEditListRowBinding vhBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.schedule_status_edit_list_row, viewGroup, false);
        return new MyViewHolder(vhBinding);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so a null mList does not throw here.
        return ((mList == null || mList.isEmpty()) ? 0 : mList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            final ScheduleStatusBean bean = mList.get(position);
            if (bean != null) {
                // Timestamps are seconds since the epoch, hence the multiply by 1000. A value of
                // zero or less skips this block, and tvTime1 keeps whatever text the recycled row
                // had.
                if (bean.getChangeTimestampUtc() > 0) {
                    String date, time;
                    // The trailing space in the date pattern separates the date from the 24-hour
                    // time appended after it. Both formatters use the device's default time zone,
                    // so the UTC value is shown as local time.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EE, MMMM d, yyyy ");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    date = dateFormat.format(new Date(bean.getChangeTimestampUtc() * 1000L));
                    time = timeFormat.format(new Time(bean.getChangeTimestampUtc() * 1000L));
                    holder.binding.tvTime1.setText(date + time);
                }
                if (Utils.isValidString(bean.getName())) {
                    holder.binding.tvName.setText(bean.getName());
                }
            }

            // The row position is stored as the view id so the click can hand it to the callback.
            // It is reset on every bind, so rows shifted by a delete get their new position when
            // they rebind.
            holder.binding.imvEdit.setId(position);
            holder.binding.imvEdit.setOnClickListener(view -> {
                callback.onClickEdit(view.getId());
            });

            holder.binding.llDate.setOnClickListener(view -> {
                selectDate(holder);
            });

            // Reads the options that saveScheduleStatusChangeOptionsBean stored. When nothing is
            // cached, the first bind shows no spinner entries until the server replies.
            statusChoiceList = Utils.getStatusOption(SharedPref.getStringValue(mContext, "status_option"));

            // When options are cached, setStatusData runs next and getScheduledBean overwrites
            // this text with the date-and-time format.
            if (bean != null)
                holder.binding.tvDate.setText(Utils.getFormattedDate(bean.getChangeTimestampUtc() * 1000L));

            // The options are fetched again in both branches. With a cache present the refresh
            // runs without a loader and rebuilds the spinner when it returns.
            if (statusChoiceList != null && statusChoiceList.size() > 0) {
                setStatusData(holder);
                callGetScheduledStatusOptionsApi(false, holder);
            } else {
                callGetScheduledStatusOptionsApi(true, holder);
            }

            holder.binding.imvDelete.setOnClickListener(view -> {
                // The position captured at bind time is passed, not the holder's current adapter
                // position.
                callDeleteScheduleStatusApi(true, position, holder);
            });

            holder.binding.imvDone.setOnClickListener(view -> {
                // Index 0 is the prompt that setStatusData inserts, so it means no real status has
                // been chosen.
                if (holder.binding.spStatus.getSelectedItemPosition() == 0) {
                    Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_status_first));
                } else {
                    callEditScheduleStatusApi(true, position, holder);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void selectDate(MyViewHolder holder) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date.
        int mYear = calendar.get(Calendar.YEAR), mMonth = calendar.get(Calendar.MONTH), mDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(mContext, R.style.DatePickerDialogTheme, (datePicker, year, month, day) -> {
            // Starting from the current moment and replacing only year, month and day keeps the
            // current time of day in the saved timestamp.
            cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            holder.binding.tvDate.setText(Utils.getFormattedDate(cal.getTimeInMillis()));
            // Stored in seconds, the unit that onBindViewHolder reads and
            // callEditScheduleStatusApi sends. The new date only changes the local bean until the
            // done button sends it.
            mList.get(holder.getAdapterPosition()).setChangeTimestampUtc(cal.getTimeInMillis() / 1000);
        }, mYear, mMonth, mDay);
        Calendar myCalendar = Calendar.getInstance();
        // Today is the earliest selectable day, so past dates cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
    private void callEditScheduleStatusApi(boolean isShowLoader, int index, @NonNull MyViewHolder holder) {
        // The device id and user id come from the user JSON kept in SharedPref.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agencyId", AppInitialization.agencyId);
            jsonObject.put("userDeviceID", userBean.getUserDeviceId());
            jsonObject.put("upcomingStatusChangeId", mList.get(index).getUpcomingStatusChangeId());
            jsonObject.put("userID", userBean.getUserId());
            jsonObject.put("latitude", AppInitialization.latitude);
            jsonObject.put("longitude", AppInitialization.longitude);
            // One is subtracted to skip the prompt: for example, spinner position 3 sends
            // statusChoiceList.get(2). The done handler rejects position 0 before this call, so
            // the index is never -1.
            jsonObject.put("responderStatusId", statusChoiceList.get(holder.binding.spStatus.getSelectedItemPosition() - 1).getStatusChoiceId());
            // Sends the bean's stored seconds, which is the original time unless selectDate
            // replaced it.
            jsonObject.put("changeTimestampUtc", mList.get(index).getChangeTimestampUtc());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass response, int requestCode) {
                    // A non-null message counts as success and leaves this screen for
                    // DashboardActivity. The 400 check is a separate if, so both toasts can appear
                    // for one reply.
                    if (response.getMessage() != null) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        Utils.startActivityWithFinish(mContext, DashboardActivity.class);
                    }
                    if (response.getStatusCode() == 400) {
                        Utils.showCenterToast(mContext, response.getUserMessage());
                    }
                }

                @Override
                public void onFailure(boolean isFailure, String error, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }
            ).callAPIJson(mContext, Constants.VAL_POST, AppUrls.EDIT_SCHEDULED_STATUS_CHANGE, jsonObject.toString(), "Loading...", isShowLoader,
                    AppUrls.REQUESTTAG_EDITSCHEDULEDSTATUSCHANGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callDeleteScheduleStatusApi(boolean isShowLoader, int index, @NonNull MyViewHolder holder) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agencyId", AppInitialization.agencyId);
            jsonObject.put("userDeviceID", userBean.getUserDeviceId());
            // The delete body carries only the change id, the user, the agency and the location,
            // with no status or time.
            jsonObject.put("upcomingStatusChangeId", mList.get(index).getUpcomingStatusChangeId());
            jsonObject.put("userID", userBean.getUserId());
            jsonObject.put("latitude", AppInitialization.latitude);
            jsonObject.put("longitude", AppInitialization.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            new NetworkManager<>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass response, int requestCode) {
                    if (response.getMessage() != null) {
                        Utils.showCenterToast(mContext, response.getMessage());
                        // Removes the row by its bind-time index and animates it out.
                        mList.remove(index);
                        notifyItemRemoved(index);
                        // rebind the following rows so their click handlers get the shifted positions
                        notifyItemRangeChanged(index, mList.size());
                    } else if (response.getStatusCode() == 400) {
                        Utils.showCenterToast(mContext, response.getUserMessage());
                    }
                }

                @Override
                public void onFailure(boolean isFailure, String error, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }
            ).callAPIJson(mContext, Constants.VAL_POST, AppUrls.DELETE_SCHEDULED_STATUS_CHANGE, jsonObject.toString(), "Loading...", isShowLoader,
                    AppUrls.REQUESTTAG_DELETESCHEDULEDSTATUSCHANGE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void removeItem(int position, MyViewHolder holder) {
        // The position argument is replaced by the holder's current adapter position, so the value
        // a caller passes has no effect.
        position = holder.getAdapterPosition();
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    private void setStatusData(MyViewHolder holder) {

        // statusList is rebuilt from statusChoiceList on every call, and the prompt is then put
        // first. This gives the i to i - 1 mapping that the edit request relies on.
        if (statusList.size() > 0)
            statusList.clear();

        for (ScheduleStatusOptionsBean bean : statusChoiceList) {
            statusList.add(bean.getName());
        }
        statusList.add(0, mContext.getString(R.string.select_status));

        // A new ArrayAdapter is made on each call, but it is built on the single statusList field
        // that every row uses.
        ArrayAdapter<String> genericsAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item_small_textsize, statusList);
        genericsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_small_textsize);
        holder.binding.spStatus.setAdapter(genericsAdapter);
        // Runs after the adapter is set so the row's current status can be selected in it.
        getScheduledBean(holder);
    }

    /**
     * Shows the date and time of the holder's row and selects its status name in the spinner. If
     * the holder no longer has a row, nothing is done; if the row cannot be read, the call
     * repeats after one second.
     */
    private void getScheduledBean(MyViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // For example, a holder whose row was just removed reports NO_POSITION, so no retry is
        // started for it.
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= mList.size()) {
            return;
        }
        try {
            scheduleBean = mList.get(adapterPosition);

            String date, time;
            SimpleDateFormat dateFormat = new SimpleDateFormat("EE, MMMM d, yyyy ");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            date = dateFormat.format(new Date(scheduleBean.getChangeTimestampUtc() * 1000L));
            time = timeFormat.format(new Time(scheduleBean.getChangeTimestampUtc() * 1000L));
            // Replaces the text set through Utils.getFormattedDate in onBindViewHolder with the
            // same date-and-time format used for tvTime1.
            holder.binding.tvDate.setText(date + time);
            for (int i = 0; i < statusList.size(); i++) {
                // Matches by display name. If several entries share the name the last one is
                // selected, and with no match setSelection is never called.
                if (statusList.get(i).equals(scheduleBean.getName()))
                    holder.binding.spStatus.setSelection(i);
            }
        } catch (Exception ex) {
            // row not available yet, retry in a second
            countDownTimer = new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    getScheduledBean(holder);
                }
            }.start();
        }
    }

    private void callGetScheduledStatusOptionsApi(boolean isShowLoader, MyViewHolder holder) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        AgencyRequestBean agencyRequestBean = new AgencyRequestBean();
        agencyRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        agencyRequestBean.setAgencyId(AppInitialization.agencyId);
        // Unlike the edit and delete bodies, this request is the AgencyRequestBean serialised with
        // Gson, including location.
        agencyRequestBean.setLatitude(AppInitialization.latitude);
        agencyRequestBean.setLongitude(AppInitialization.longitude);
        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ScheduleStatusOptionsBean>() {
                @Override
                public void onSuccess(boolean isSuccess, ResponseClass response, int requestCode) {
                    // The TypeToken keeps the element type that ArrayList.class alone loses, so
                    // the items deserialize as ScheduleStatusOptionsBean.
                    Type type = new TypeToken<ArrayList<ScheduleStatusOptionsBean>>() {
                    }.getType();
                    ArrayList<ScheduleStatusOptionsBean> scheduleStatusOptionsData = JsonDeserializer.deserializeJson(response.getCompletePacket(), type);
                    saveScheduleStatusChangeOptionsBean(scheduleStatusOptionsData, holder);
                }

                @Override
                public void onFailure(boolean isFailure, String error, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }
            ).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_SCHEDULE_CHANGE_OPTIONS, new Gson().toJson(agencyRequestBean), "Loading...", isShowLoader,
                    AppUrls.REQUESTTAG_GETRESPONDERSCHEDULECHANGEOPTIONS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void saveScheduleStatusChangeOptionsBean(ArrayList<ScheduleStatusOptionsBean> scheduleStatusOptionsData, MyViewHolder holder) {
        // Cached under the same key onBindViewHolder reads, so later binds can fill the spinner
        // without waiting for the network.
        SharedPref.saveStringValue(mContext, "status_option", new Gson().toJson(scheduleStatusOptionsData));
        // Replacing the list also changes which option a later edit sends for each spinner index.
        statusChoiceList = scheduleStatusOptionsData;
        setStatusData(holder);
    }

    /**
     * Holds the row binding, through which the adapter reaches every view in the row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ScheduleStatusEditListRowBinding binding;

        public MyViewHolder(@NonNull ScheduleStatusEditListRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
