/*
 * A bottom-sheet dialog that creates a scheduled status change from a picked status and day, or,
 * when opened with an id, edits or deletes an existing one on the server. The status options come
 * from a JSON cache in shared preferences. On a cache hit the spinner is filled at once and the
 * list is refreshed quietly; on a miss it is fetched with a progress dialog. Every fetched list is
 * written back to the cache and the spinner is rebuilt. Spinner position 0 is a prompt, so option
 * i sits at position i+1. In edit mode the saved status in preferences preselects the date and the
 * spinner row, with a retry each second until it parses.
 */
package com.welnevan.mobile.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.ScheduleStatusEditAdapter;
import com.welnevan.mobile.bean.AgencyRequestBean;
import com.welnevan.mobile.bean.RequestScheduleStatus;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.ScheduleStatusOptionsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentScheduleStatusBinding;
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
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleStatusFragment extends BottomSheetDialogFragment implements View.OnClickListener {
  public final static String TAG = "ScheduleBottomDialog";
  private static final String ARG_SCHEDULE_ID = "scheduleId";
  /**
   * Id of the existing scheduled change, sent as upcomingStatusChangeId by the edit and delete
   * calls; stays null when the fragment has no arguments.
   */
  private String scheduleId;
  /**
   * True only when arguments exist, which newInstance sets only for a non-empty id; it is bound to
   * the layout and makes setStatusData load the saved status.
   */
  private boolean isForEdit;
  private View view;
  private Context mContext;
  private Realm realm;
  private CountDownTimer countDownTimer;
  /**
   * Spinner labels: the prompt at index 0, then option names in statusChoiceList order, so a
   * selected position p maps to statusChoiceList.get(p - 1).
   */
  private final ArrayList<String> statusList = new ArrayList<>();
  private ArrayList<ScheduleStatusOptionsBean> statusChoiceList = new ArrayList<>();
  private ScheduleStatusEditAdapter scheduleStatusEditAdapter;
  private ScheduleStatusBean scheduleBean;
  private FragmentScheduleStatusBinding binding;
  /**
   * elapsedRealtime of the last accepted schedule tap, used by addScheduleProcess to drop taps
   * closer than 1000 ms.
   */
  private long lastClickTime;
  /**
   * Holds the last value set: the saved bean's changeTimestampUtc in getScheduledBean, or Calendar
   * milliseconds in selectDate; the edit call sends it unchanged.
   */
  private long scheduleDate;

  public ScheduleStatusFragment() {
    // Required empty public constructor
  }

  /**
   * A null or empty id sets no arguments, so onCreate leaves the fragment in create mode;
   * otherwise the id goes into arguments, which are kept when the fragment is recreated.
   */
  public static ScheduleStatusFragment newInstance(String scheduleId) {
    ScheduleStatusFragment fragment = new ScheduleStatusFragment();
    if (!TextUtils.isEmpty(scheduleId)) {
      Bundle args = new Bundle();
      args.putString(ARG_SCHEDULE_ID, scheduleId);
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      scheduleId = getArguments().getString(ARG_SCHEDULE_ID);
      isForEdit = true;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for toasts, adapters and navigation inside network callbacks.
    mContext = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_status, container, false);
    View view = binding.getRoot();
    binding.setIsForEdit(isForEdit);
    this.view = view;

    // Opened on each view creation and paired with the close in onDestroy.
    realm = Realm.getInstance(AppInitialization.config);
    initialize();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    realm.close();
    // Cancels a pending getScheduledBean retry so it cannot run after the fragment is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  private void initialize() {
    binding.btnClose.setOnClickListener(this);
    binding.llDate.setOnClickListener(this);
    binding.btnSchedule.setOnClickListener(this);
    binding.imvDelete.setOnClickListener(this);
    binding.imvUpdate.setOnClickListener(this);
    // Reads the cached options written under the same key by saveScheduleStatusChangeOptionsBean.
    statusChoiceList = Utils.getStatusOption(SharedPref.getStringValue(requireContext(), "status_option"));

    // Only non-null when getScheduledBean has already parsed the saved status before this view was
    // created.
    if (scheduleBean != null)
      binding.txtDate.setText(Utils.getFormattedDate(scheduleBean.getChangeTimestampUtc()));

    // Cache hit fills the spinner now and refreshes without a progress dialog; a miss shows
    // progress because the spinner is empty until the response arrives.
    if (statusChoiceList != null && statusChoiceList.size() > 0) {
      setStatusData();
      callGetScheduledStatusOptionsApi(false);
    } else {
      callGetScheduledStatusOptionsApi(true);
    }
  }

  private void getScheduledBean() {
    try {
      // If the preference is absent Gson returns null and the dereference below throws, which
      // sends control to the retry in the catch block.
      scheduleBean = new Gson().fromJson(
          SharedPref.getStringValue(requireContext(), "saved_status"), ScheduleStatusBean.class);

      SimpleDateFormat dateFormat = new SimpleDateFormat("EE, MMMM d, yyyy ");
      SimpleDateFormat date = new SimpleDateFormat("HH:mm");

      // The timestamp is treated as epoch seconds: 1,700,000,000 becomes 1,700,000,000,000 ms, and
      // the trailing space in the first pattern separates the date from the time when they are
      // joined.
      String dateString = dateFormat.format(new Date(scheduleBean.getChangeTimestampUtc() * 1000L));
      String timeString = date.format(new Time(scheduleBean.getChangeTimestampUtc() * 1000L));
      binding.txtDate.setText(dateString + timeString);
      scheduleDate = scheduleBean.getChangeTimestampUtc();
      // Selects the row whose label equals the saved name; no match leaves the selection as it
      // was, and with duplicate names the last match wins.
      for (int i = 0; i < statusList.size(); i++) {
        if (statusList.get(i).equals(scheduleBean.getName())) {
          binding.spStatus.setSelection(i);
        }
      }
    } catch (Exception ef) {
      // Saved status not ready yet; retry after a second
      countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          getScheduledBean();
        }
      };
      countDownTimer.start();
    }
  }

  private void setStatusData() {
    // Cleared because this runs once for the cache and again after each fetch; without it the
    // labels would be appended twice.
    if (statusList.size() > 0) {
      statusList.clear();
    }
    for (ScheduleStatusOptionsBean spinnerNav : statusChoiceList) {
      statusList.add(spinnerNav.getName());
    }
    // Inserted after the names so the prompt ends up first: options A and B give [prompt, A, B].
    statusList.add(0, mContext.getString(R.string.select_status));
    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, statusList);
    adapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
    binding.spStatus.setAdapter(adapter);

    // Runs after the adapter is set so setSelection has rows to pick from, and runs again after
    // each refresh to reapply the saved selection.
    if (isForEdit) {
      getScheduledBean();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnSchedule:
        addScheduleProcess();
        break;
      case R.id.imvUpdate:
        // Position 0 is the prompt row, so it counts as no status chosen.
        if (binding.spStatus.getSelectedItemPosition() == 0)
          Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_status_first));
        else
          callEditScheduleStatusApi(true);
        break;
      case R.id.btnClose:
        dismiss();
        break;
      case R.id.imvDelete:
        // The sheet is dismissed without waiting for the response; the callback's toast and
        // navigation use mContext kept from onAttach.
        callDeleteScheduleStatusApi(true);
        dismiss();
        break;
      case R.id.llDate:
        selectDate();
        break;
    }
  }

  private void addScheduleProcess() {
    // Debounce: with the last accepted tap at 5,000 ms, a tap at 5,600 is ignored and one at 6,100
    // is accepted and becomes the new mark.
    if ((SystemClock.elapsedRealtime() - lastClickTime) > 1000) {
      lastClickTime = SystemClock.elapsedRealtime();
      // Checks the status first, then the date text, and sends only when both are present.
      if (binding.spStatus.getSelectedItemPosition() == 0)
        Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_status_first));
      else if (TextUtils.isEmpty(binding.txtDate.getText().toString())) {
        Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_date_first));
      } else
        callSaveScheduleStatusApi(true);
    }
  }

  DatePickerDialog datePickerDialog;
  Calendar cal;

  /**
   * Sets scheduleDate to now before the dialog opens, starts the picker on today and blocks
   * earlier days through the minimum date.
   */
  public void selectDate() {
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    scheduleDate = calendar.getTimeInMillis();

    datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Built from the current instant, so the chosen day keeps the present time of day;
        // callSaveScheduleStatusApi reads only its year, month and day.
        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        scheduleDate = cal.getTimeInMillis();

        binding.txtDate.setText(Utils.getFormattedDate(cal.getTimeInMillis()));
      }
    }, year, month, day);

    Calendar c = Calendar.getInstance();
    datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
    datePickerDialog.show();
  }

  /**
   * Saves the list to the cache before rebuilding the spinner, so the next opening can use it
   * without waiting for the network.
   */
  private void saveScheduleStatusChangeOptionsBean(ArrayList<ScheduleStatusOptionsBean> scheduleStatusChangeOptionsBean) {
    SharedPref.saveStringValue(requireContext(), "status_option", new Gson().toJson(scheduleStatusChangeOptionsBean));
    statusChoiceList = scheduleStatusChangeOptionsBean;
    setStatusData();
  }

  private void callGetScheduledStatusOptionsApi(boolean isProgress) {
    // The device id comes from the user JSON stored in preferences.
    UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
    AgencyRequestBean requestBean = new AgencyRequestBean();
    requestBean.setUserDeviceID(userBean.getUserDeviceId());
    requestBean.setAgencyId(AppInitialization.agencyId);
    requestBean.setLatitude(AppInitialization.latitude);
    requestBean.setLongitude(AppInitialization.longitude);
    try {
      new NetworkManager<ScheduleStatusOptionsBean>(ArrayList.class, new NetworkManager.OnCallback<ScheduleStatusOptionsBean>() {
        @Override
        public void onSuccess(boolean isProgress, ResponseClass response, int responseType) {
          // The response can arrive after the sheet closes; without this check requireContext in
          // the save step would throw.
          if (!isAdded()) return;
          Type listType = new TypeToken<ArrayList<ScheduleStatusOptionsBean>>() {
          }.getType();
          // The TypeToken keeps the element type, so entries become ScheduleStatusOptionsBean
          // objects instead of generic maps.
          ArrayList<ScheduleStatusOptionsBean> scheduleStatusChangeOptionsBean = JsonDeserializer.deserializeJson(response.getCompletePacket(), listType);
          saveScheduleStatusChangeOptionsBean(scheduleStatusChangeOptionsBean);
        }

        @Override
        public void onFailure(boolean isProgress, String message, int responseType) {
          // getString throws once the fragment is detached, so the toast is skipped in that case.
          try {
            Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
          } catch (Exception ignored) {
          }
        }
      }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_RESPONDER_SCHEDULE_CHANGE_OPTIONS
          , new Gson().toJson(requestBean),
          "Loading...", isProgress,
          AppUrls.REQUESTTAG_GETRESPONDERSCHEDULECHANGEOPTIONS);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  private void callSaveScheduleStatusApi(boolean isProgress) {
    UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
    // The time sent is 90 minutes from now on the picked day, in epoch seconds: today picked at
    // 1,700,000,000,000 ms now gives 1,700,005,400 s.
    Calendar calendar = Calendar.getInstance();
    // Only the date fields are copied, so adding minutes can roll into the next day: the picked
    // day at 23:00 now gives 00:30 on the following day.
    calendar.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    calendar.add(Calendar.MINUTE, 90);
    long i = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());
    RequestScheduleStatus requestScheduleStatus = new RequestScheduleStatus();
    requestScheduleStatus.setUserDeviceID(userBean.getUserDeviceId());
    requestScheduleStatus.setAgencyId(AppInitialization.agencyId);
    requestScheduleStatus.setLatitude(AppInitialization.latitude);
    requestScheduleStatus.setLongitude(AppInitialization.longitude);
    // Subtracting 1 skips the prompt row; onClick has already ruled out position 0.
    requestScheduleStatus.setResponderStatusId(statusChoiceList.get(binding.spStatus.getSelectedItemPosition() - 1).getStatusChoiceId());
    requestScheduleStatus.setChangeTimestampUtc(i);
    try {
      new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
        @Override
        public void onSuccess(boolean isProgress, ResponseClass response, int responseType) {
          // A success with status 400 shows the user message, other successes show the message if
          // one exists, and a failure shows the whole response serialized as JSON; each path then
          // dismisses the sheet.
          if (response.isSuccess()) {
            if (response.getStatusCode() == 400) {
              Utils.showCenterToast(mContext, response.getUserMessage());
            } else if (response.getMessage() != null) {
              Utils.showCenterToast(mContext, response.getMessage());
            }
          } else {
            Utils.showCenterToast(mContext, new Gson().toJson(response));
          }
          dismiss();
        }

        @Override
        public void onFailure(boolean isProgress, String message, int responseType) {
          try {
            Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
          } catch (Exception ignored) {
          }
        }
      }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.ADD_SCHEDULED_STATUS_CHANGE,
          new Gson().toJson(requestScheduleStatus),
          "Loading...", isProgress,
          AppUrls.REQUESTTAG_ADDSCHEDULEDSTATUSCHANGE);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  private void callEditScheduleStatusApi(boolean isProgress) {
    UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
    AgencyRequestBean requestBean = new AgencyRequestBean();
    requestBean.setUserDeviceID(userBean.getUserDeviceId());
    requestBean.setAgencyId(AppInitialization.agencyId);
    // The request body is built by hand with the id of the change being edited, the chosen option
    // and scheduleDate.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("agencyId", AppInitialization.agencyId);
      jsonObject.put("userDeviceID", userBean.getUserDeviceId());
      jsonObject.put("upcomingStatusChangeId", scheduleId);
      jsonObject.put("userID", userBean.getUserId());
      jsonObject.put("latitude", AppInitialization.latitude);
      jsonObject.put("longitude", AppInitialization.longitude);
      // Same position-to-option mapping as in the save call, guarded by the position check in
      // onClick.
      jsonObject.put("responderStatusId", statusChoiceList.get(binding.spStatus.getSelectedItemPosition() - 1).getStatusChoiceId());
      jsonObject.put("changeTimestampUtc", scheduleDate);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
        @Override
        public void onSuccess(boolean isProgress, ResponseClass response, int responseType) {
          // A message shows a toast and restarts the dashboard; the 400 check is separate, so both
          // can run, and the sheet is dismissed either way.
          if (response.getMessage() != null) {
            Utils.showCenterToast(mContext, response.getMessage());
            Utils.startActivityWithFinish(mContext, DashboardActivity.class);
          }

          if (response.getStatusCode() == 400) {
            Utils.showCenterToast(mContext, response.getUserMessage());
          }
          dismiss();
        }

        @Override
        public void onFailure(boolean isProgress, String message, int responseType) {
          try {
            Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
          } catch (Exception ignored) {
          }
        }
      }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.EDIT_SCHEDULED_STATUS_CHANGE
          , jsonObject.toString(),
          "Loading...", isProgress,
          AppUrls.REQUESTTAG_EDITSCHEDULEDSTATUSCHANGE);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  private void callDeleteScheduleStatusApi(boolean isProgress) {
    UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
    AgencyRequestBean requestBean = new AgencyRequestBean();
    requestBean.setUserDeviceID(userBean.getUserDeviceId());
    requestBean.setAgencyId(AppInitialization.agencyId);
    // Same body as the edit call, without the status and the time.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("agencyId", AppInitialization.agencyId);
      jsonObject.put("userDeviceID", userBean.getUserDeviceId());
      jsonObject.put("upcomingStatusChangeId", scheduleId);
      jsonObject.put("userID", userBean.getUserId());
      jsonObject.put("latitude", AppInitialization.latitude);
      jsonObject.put("longitude", AppInitialization.longitude);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
        @Override
        public void onSuccess(boolean isProgress, ResponseClass response, int responseType) {
          // Unlike the edit call, the 400 check here runs only when there is no message.
          if (response.getMessage() != null) {
            Utils.showCenterToast(mContext, response.getMessage());
            dismiss();
            Utils.startActivityWithFinish(mContext, DashboardActivity.class);
          } else if (response.getStatusCode() == 400) {
            Utils.showCenterToast(mContext, response.getUserMessage());
          }
          dismiss();
        }

        @Override
        public void onFailure(boolean isProgress, String message, int responseType) {
          try {
            Utils.showCenterToast(getContext(), getString(R.string.internet_connection_not_found));
          } catch (Exception ignored) {
          }
        }
      }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.DELETE_SCHEDULED_STATUS_CHANGE
          , jsonObject.toString(),
          "Loading...", isProgress,
          AppUrls.REQUESTTAG_DELETESCHEDULEDSTATUSCHANGE);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
