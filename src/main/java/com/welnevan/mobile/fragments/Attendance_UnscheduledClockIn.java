/*
 * Lets a user clock in without a schedule. It loads the company's locations and their tasks from a
 * web API, lets the user pick one task and how long the clock-in should last, and accepts an
 * optional note. It then posts the clock-in with the device's GPS position. onCreateView wires
 * every listener and starts GetTaskGroups, whose raw response is kept in tasksResult and turned
 * into list rows through loadList. Tapping a task row sets taskId, moving the seek bar recomputes
 * expiryDateStr through addMinutes, and ClockIn reads both, plus the note and coordinates, when
 * the clock-in button passes its checks.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.model.LocationModelForSchedule;
import com.welnevan.mobile.model.TaskModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose host must pass companyName and companyId as arguments; both go back into the
 * extras when navigating home, and companyId is sent as a header on every request.
 */
public class Attendance_UnscheduledClockIn extends Fragment {

    private View rootView;
    private ImageView backbtn,imageViewMenu;
    private TextView companyname_tv, seek_time_tv;
    private Spinner tasks_sp, location_sp;
    private LinearLayout clock_in_ll,location_task_sp_ll;
    private String companyId, companyName;
    private ArrayList<String> locationNames;
    private ArrayList<Integer> locationIds;
    private ArrayList<String> taskNames;
    private ArrayList<Integer> taskIds;
    private SeekBar time_out_sb;
    private ImageView seekbar_minus, seekbar_plus;
    private int hours = 4, minutes = 0;
    private int count = 0;
    /**
     * Clock time only, such as 03:00 PM, used in the expiry label.
     */
    private SimpleDateFormat showDateFormat = new SimpleDateFormat("hh:mm aa"); //Show time format
    /**
     * Local date-time with a literal T separator and no zone; expiryDateStr uses it before the
     * request converts it to UTC.
     */
    private SimpleDateFormat requiredTimeFormat = new SimpleDateFormat("yyyy-MM-dd" + "'T'" + "HH:mm:ss");
    /**
     * currentTime is the base time the seek bar adds minutes to; addMinutes overwrites it while
     * building the label and resets it to instanceTime at the end. expiryDateStr holds the last
     * computed expiry.
     */
    private String currentTime, expiryDateStr;
    /**
     * Static, so it is shared by every instance of this fragment; each onCreateView sets it to the
     * opening time rounded down to a half hour, and addMinutes uses its day as the reference for
     * Today and Tomorrow.
     */
    private static String instanceTime = "";
    /**
     * Keeps the date as well as the time, so currentTime and instanceTime can be parsed back into
     * full dates.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy hh:mm aa");//Time Format "dd-MM-yy hh:mm aa"
    private ScrollView parent_ll;
    private String hoursFormat;
    private EditText notes_et;
    /**
     * Read from GPSTracker only when the clock-in button passes its checks, just before ClockIn
     * starts.
     */
    private double latitude, longitude;
    /**
     * Raw body of the task-groups response; it stays empty until GetTaskGroups gets a 200, and the
     * location spinner re-parses it every time a location is picked.
     */
    private String tasksResult = "";
    /**
     * ID of the task tapped in the location list; -1 means no task has been chosen, which blocks
     * clock-in.
     */
    private int taskId = -1;
    /**
     * Set by loadList; true only when the task-groups response held at least one location.
     */
    private boolean isTasksAvailable = false;
    private RelativeLayout location_task_list_rl;
    private ListView location_task_list_lv;
    private TextView no_tasks_tv,selected_task_tv;

    public Attendance_UnscheduledClockIn() {

    }

    /**
     * Inflates the layout and binds views, reads the company arguments, and sets the first time
     * label and the default duration before starting the task download.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendance_unscheduled_clock_in, container, false);
        // Shows the keyboard and resizes the window around it, so the notes field stays visible
        // while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        companyname_tv = rootView.findViewById(R.id.companyname_tv);
        tasks_sp = rootView.findViewById(R.id.tasks_sp);
        location_sp = rootView.findViewById(R.id.location_sp);
        time_out_sb = rootView.findViewById(R.id.time_out_sb);
        seekbar_minus = rootView.findViewById(R.id.seekbar_minus);
        seekbar_plus = rootView.findViewById(R.id.seekbar_plus);
        seek_time_tv = rootView.findViewById(R.id.seek_time_tv);
        clock_in_ll = rootView.findViewById(R.id.clock_in_ll);
        notes_et = rootView.findViewById(R.id.notes_et);
        parent_ll = rootView.findViewById(R.id.parent_ll);
        location_task_sp_ll=rootView.findViewById(R.id.location_task_sp_ll);
        location_task_list_rl=rootView.findViewById(R.id.location_task_list_rl);
        location_task_list_lv=rootView.findViewById(R.id.location_task_list_lv);
        no_tasks_tv=rootView.findViewById(R.id.no_tasks_tv);
        selected_task_tv=rootView.findViewById(R.id.selected_task_tv);

        // Touching anywhere in the scroll view hides the keyboard and collapses the location and
        // task list; returning false leaves the touch unconsumed, so scrolling still works.
        parent_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard(rootView);
                if(location_task_list_rl.getVisibility()==View.VISIBLE){
                    location_task_list_rl.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // The selector row toggles the location and task list between shown and hidden.
        location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null) {
                    hideSoftKeyboard(rootView);
                }
                if (location_task_list_rl.getVisibility() == View.VISIBLE) {
                    location_task_list_rl.setVisibility(View.GONE);
                } else {
                    location_task_list_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        // If no arguments were passed, getArguments returns null and the catch only logs it,
        // leaving the company fields null and the time label unset.
        try {
            Bundle bundle = getArguments();
            companyName = bundle.getString("companyName");
            companyId = bundle.getString("companyId");

            companyname_tv.setText(companyName); //Set company name

            // Example: opened at 10:45, currentTime and expiryDateStr get 10:45 and date is
            // floored to 10:30 for instanceTime. A minute of exactly 30 floors to the hour,
            // because the first branch includes 30.
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();//Instance time
            currentTime = simpleDateFormat.format(date);
            expiryDateStr = requiredTimeFormat.format(date);
            int getMinutes = date.getMinutes();
            if (getMinutes >= 0 && getMinutes <= 30) {
                date.setMinutes(00);
            } else if (getMinutes > 30 && getMinutes <= 59) {
                date.setMinutes(30);
            }
            instanceTime = simpleDateFormat.format(date);
            // This default label is replaced once the seek bar listener runs for the default
            // progress set further down.
            seek_time_tv.setText("Today at " + showDateFormat.format(date) + " (4 hours 0 minutes)");
        } catch (Exception e) {
            Log.e("TAG", "onCreateView: " + e);
        }
        // Going back starts MainHomeActivity again with the company extras rather than popping
        // this fragment.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MainHomeActivity.class);
                i.putExtra("From", "AttendanceMain");
                i.putExtra("companyName", companyName);
                i.putExtra("companyId", companyId);
                startActivity(i);
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuOptionDialog dialog = new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName);
                dialog.showProfileDetailsView();
            }
        });
        // Progress is counted in minutes. Values below 30 snap back to 30, and others are floored
        // to a multiple of 30 by integer division, so 100 becomes 90; Math.round has no effect on
        // an int. Writing the snapped value calls this listener again with it, and that call
        // passes through unchanged.
        time_out_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.e("TAG", "addMinutes: " + i);
                if (i >= 30) {
                    try {
                        // The base is floored to the half hour the same way as in onCreateView, so
                        // it comes out the same whether currentTime still holds the raw opening
                        // time or has been reset to instanceTime.
                        Date date = simpleDateFormat.parse(currentTime);
                        int getMinutes = date.getMinutes();
                        if (getMinutes >= 0 && getMinutes <= 30) {
                            date.setMinutes(00);
                        } else if (getMinutes > 30 && getMinutes <= 60) {
                            date.setMinutes(30);
                        }
                        int r = (Math.round((i / 30)) * 30);
                        if (r == time_out_sb.getMax()) {
                            time_out_sb.setProgress(time_out_sb.getMax());
                        } else {
                            seekBar.setProgress(r);
                        }
                        // The snapped minute count goes to addMinutes, which adds a further 30
                        // minutes on top of it.
                        addMinutes(date, r);
                    } catch (
                            Exception e) {
                        Log.e("TAG", "time_out_sb_onProgressChanged: " + e);
                    }
                } else {
                    time_out_sb.setProgress(30);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Default of 240 minutes; through the listener this gives an expiry four and a half hours
        // after the rounded opening time.
        time_out_sb.setProgress(240);//Set default value (240 minutes)
        // Steps up by 30 minutes; SeekBar clamps a value above its maximum to the maximum.
        seekbar_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = time_out_sb.getProgress();
                if (progress != time_out_sb.getMax()) {
                    time_out_sb.setProgress(progress + 30);
                } else {
                    time_out_sb.setProgress(time_out_sb.getMax());
                }
            }
        });

        // Steps down by 30 minutes; at 30 or below, the listener pulls the value back up to 30, so
        // the bar never rests under 30 minutes.
        seekbar_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = time_out_sb.getProgress();
                if (progress != 0) {
                    time_out_sb.setProgress(progress - 30);
                } else {
                    time_out_sb.setProgress(0);
                }
            }
        });

        // Position 0 is the Select One placeholder, so position - 1 indexes locationIds. Choosing
        // a location re-parses tasksResult and collects that location's task IDs and names in
        // matching order into tasks_sp; choosing the placeholder clears that spinner.
        location_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    int locationId = locationIds.get(position - 1);
                    taskIds = new ArrayList<>();
                    taskNames = new ArrayList<>();
                    try {
                        JSONObject rootObject = new JSONObject(tasksResult);
                        JSONArray result = rootObject.getJSONArray("Result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject resultObject = result.getJSONObject(i);
                            int locationIdLocal = resultObject.getInt("ID");
                            if (locationId == locationIdLocal) {
                                JSONArray tasks = resultObject.getJSONArray("Tasks");
                                for (int j = 0; j < tasks.length(); j++) {
                                    JSONObject taskObject = tasks.getJSONObject(j);
                                    taskIds.add(taskObject.getInt("ID"));
                                    taskNames.add(taskObject.getString("Name"));
                                }
                                // addToSpinner inserts Select One at index 0 of taskNames, so
                                // afterwards taskNames entry i matches taskIds entry i - 1.
                                addToSpinner(taskNames, tasks_sp);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "onItemClick: " + e);
                    }
                } else {
                    tasks_sp.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clock-in is refused unless GPSTracker can get a location, at least one location was
        // loaded, and a taskId has been chosen. In those cases it shows the settings alert or a
        // toast and sends nothing.
        clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    if (isTasksAvailable) {
                        if (taskId == -1) {
                            Utilities.showToast(getActivity(), "Please select a task");
                            return;
                        }
                        latitude = gpsTracker.getLatitude();
                        longitude = gpsTracker.getLongitude();
                        new ClockIn().execute();
                    } else {
                        Utilities.showToast(getActivity(), "There are no curernt tasks to ClockIn");
                        return;
                    }
                } else {
                    gpsTracker.showSettingsAlert();
                }
            }
        });

        // Loading starts only after every listener is set, so the response can fill the list
        // straight away.
        new GetTaskGroups().execute();
        return rootView;
    }

    /**
     * Hides the soft keyboard for the window holding the given view; the fragment must be
     * attached, because getActivity is dereferenced.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The second argument is a minute count. It adds that count plus 30 minutes to date, stores
     * the result in expiryDateStr, and labels it relative to the day of instanceTime. Example:
     * date 10:30 with 240 minutes gives 15:00, so expiryDateStr is that day at 15:00:00 and the
     * label reads Today at 03:00 PM ( 4 hours 0 minutes ).
     */
    private void addMinutes(Date date, int hours) {
        try {
            Calendar calendar = Calendar.getInstance(); // creates calendar
            calendar.setTime(date); // sets calendar time/date
            calendar.add(Calendar.MINUTE, hours + 30); // adds the selected minutes plus half an hour
            currentTime = simpleDateFormat.format(calendar.getTime());

            expiryDateStr = requiredTimeFormat.format(calendar.getTime());
            Log.e("TAG", "expiryDateStr: " + expiryDateStr);

            Calendar y = Calendar.getInstance();
            y.setTime(simpleDateFormat.parse(instanceTime));
            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");

            Calendar tomorrow_calendar = Calendar.getInstance();
            // currentTime briefly holds only the clock time for the label and is restored to
            // instanceTime before the method returns.
            currentTime = format.format(simpleDateFormat.parse(currentTime));
            // Only the day of month is compared, with the day of instanceTime stepped forward one
            // day at a time; an expiry more than two days out leaves the label unchanged.
            if (calendar.get(Calendar.DAY_OF_MONTH) == y.get(Calendar.DAY_OF_MONTH)) {
                seek_time_tv.setText("Today at " + currentTime + " ( " + hours / 60 + " hours " + (hours % 60) + " minutes )");
            } else {
                y.add(Calendar.DATE, 1);
                if (y.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                    seek_time_tv.setText("Tomorrow at " + currentTime + " ( " + hours / 60 + " hours " + (hours % 60) + " minutes )");
                } else {
                    y.add(Calendar.DATE, 1);
                    if (y.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                        seek_time_tv.setText("Day after tomorrow at " + currentTime + " ( " + hours / 60 + " hours " + (hours % 60) + " minutes )");
                    }
                }
            }
            // Restoring currentTime makes the next seek bar change start from the rounded opening
            // time rather than from this expiry; if an exception is thrown first, this step is
            // skipped.
            currentTime = instanceTime;
        } catch (Exception ex) {
            Log.e("TAG", "addMinutes: " + ex);
        }
    }

    /**
     * Posts the clock-in as JSON and returns to the attendance home on success. The response body
     * is stored in result rather than returned, and onPostExecute reads it from there.
     */
    private class ClockIn extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The non-cancelable dialog blocks further input until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://mobile.timeclock.example/api/clock/clockin");
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // Identity headers come from CustomSharedPreferences and the fragment's companyId;
                // GetTaskGroups sends the same set.
                connection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                connection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                connection.setRequestProperty("CompanyID", companyId);
                connection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                connection.setRequestProperty("Content-Type", "application/json");

                connection.setDoOutput(true);
                connection.setRequestMethod("POST");

                // The note is trimmed of surrounding whitespace; an empty field is sent as an
                // empty string.
                String notes = notes_et.getText().toString().trim();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("TaskID", taskId);
                jsonObject.put("Note", notes);
                // expiryDateStr is the local expiry last built by addMinutes, and it passes
                // through Utils.localToGMT before sending.
                jsonObject.put("ClockInExpireDTUTC", Utils.localToGMT(expiryDateStr));
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);

                String query = jsonObject.toString();
                Log.e("TAG", "req query =======> : " + query);

                OutputStream out = connection.getOutputStream();
                // The JSON is written as UTF-8 to match the declared JSON content type.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                out.close();
                // Any status other than 200 leaves result empty. onPostExecute then fails to parse
                // it, logs the error and shows an error message to the user.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }

            } catch (Exception ex) {
                Log.e("TAG", "ClockIn_doInBackground: " + ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On success it shows a toast and starts MainHomeActivity with the same extras as
                // the back button; a false IsSuccess shows the server's UserMessage instead.
                if (jsonObject.getBoolean("IsSuccess") == true) {
                    Utilities.showToast(getActivity(), "Clock in updated");
                    Intent i = new Intent(getActivity(), MainHomeActivity.class);
                    i.putExtra("From", "AttendanceMain");
                    i.putExtra("companyId", companyId);
                    i.putExtra("companyName", companyName);
                    startActivity(i);
                } else {
                    Utilities.showToast(getActivity(), jsonObject.getString("UserMessage"));
                }
            } catch (Exception ex) {
                Log.e("TAG", "ClockIn_onPostExecute: " + ex);
                Utilities.showToast(getActivity(), "Error Occurred");
            }
        }
    }

    /**
     * Fetches the company's locations with their tasks. The raw body is kept in tasksResult for
     * the location spinner, and each element of its Result array becomes a
     * LocationModelForSchedule that loadList shows.
     */
    private class GetTaskGroups extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Runs off the main thread; it returns tasksResult, though onPostExecute reads the field
         * rather than its argument.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://mobile.timeclock.example/api/tasks/gettaskgroups");
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                connection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                connection.setRequestProperty("CompanyID", companyId);
                connection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                connection.setRequestProperty("Content-Type", "application/json");

                connection.setRequestMethod("GET");
                // A non-200 status leaves tasksResult empty, which onPostExecute reports as an
                // error.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    tasksResult = Utilities.convertInputStreamToString(inputStream);
                }

            } catch (Exception ex) {
                Log.e("TAG", "GetTaskGroups_doInBackground: " + ex);
            }
            return tasksResult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Parsing errors are only logged, so the list may stay unfilled, but the dialog is
            // dismissed in both branches.
            if (tasksResult != null && !tasksResult.equals("")) {
                Utilities.println(tasksResult);
                try {
                    JSONObject object = new JSONObject(tasksResult);
                    JSONArray jsonArray = object.getJSONArray("Result");
                    ArrayList<LocationModelForSchedule> locationModelArrayList =new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each location object is serialized back to a string and handed to the
                        // model's string constructor.
                        LocationModelForSchedule locationModelForSchedule=new LocationModelForSchedule(jsonObject.toString());
                        locationModelArrayList.add(locationModelForSchedule);
                    }
                    loadList(locationModelArrayList);
                } catch (Exception e) {
                    Log.e("TAG", "GetTaskGroups_onPostExecute: " + e);
                }
                progressDialog.dismiss();
            }
            else {
                Utilities.showToast(getActivity(), "Error Occurred");
                progressDialog.dismiss();
            }
        }
    }

    /**
     * A null or empty list shows the no-tasks message and leaves isTasksAvailable false, so
     * pressing clock-in shows a toast instead of posting.
     */
    private void loadList(ArrayList<LocationModelForSchedule> locationModelForScheduleArrayList){
        if(locationModelForScheduleArrayList!=null && locationModelForScheduleArrayList.size()>0){
            isTasksAvailable = true;
            no_tasks_tv.setVisibility(View.GONE);
            location_task_list_lv.setVisibility(View.VISIBLE);
            LocationsListAdapter adapter = new LocationsListAdapter(getActivity(), locationModelForScheduleArrayList);
            location_task_list_lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            isTasksAvailable = false;
            no_tasks_tv.setVisibility(View.VISIBLE);
            location_task_list_lv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one row per location with its tasks stacked beneath it; tapping a task is the only
     * place taskId is set.
     */
    private class LocationsListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<LocationModelForSchedule> locationModelArrayList;

        public LocationsListAdapter(Context context, ArrayList<LocationModelForSchedule> locationModelArrayList) {
            this.context = context;
            this.locationModelArrayList = locationModelArrayList;
        }

        @Override
        public int getCount() {
            return locationModelArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return locationModelArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return locationModelArrayList.get(position).hashCode();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing the given view, so each row's
            // task children are rebuilt from the model.
            view = View.inflate(context, R.layout.location_tasks_list_item, null);
            TextView headerTv = view.findViewById(R.id.header_tv);
            final LinearLayout tasks_list_ll = view.findViewById(R.id.tasks_list);
            final LocationModelForSchedule locationModelForSchedule = locationModelArrayList.get(position);
            headerTv.setText(locationModelForSchedule.getName());
            final ArrayList<TaskModel> taskModelArrayList = locationModelForSchedule.getTasks();
            // A location with no tasks shows only its header.
            if (taskModelArrayList != null && taskModelArrayList.size() > 0) {
                tasks_list_ll.removeAllViews();
                for (int i = 0; i < taskModelArrayList.size(); i++) {
                    final View taskLayout = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels, giving 16 pixels of space below each task row.
                    lp.setMargins(0, 0, 0, 16);
                    taskLayout.setLayoutParams(lp);
                    TextView task_name_tv = taskLayout.findViewById(R.id.task_name_tv);
                    task_name_tv.setText(taskModelArrayList.get(i).getName());
                    // Copied into a final local so the click listener captures this row's index.
                    final int finalI = i;
                    taskLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selecting a task records its ID for ClockIn, shows its name in black
                            // in the selector, and closes the list.
                            taskId = taskModelArrayList.get(finalI).getID();
                            String taskName = taskModelArrayList.get(finalI).getName();
                            selected_task_tv.setText(taskName);
                            selected_task_tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                            location_task_list_rl.setVisibility(View.GONE);
                        }
                    });
                    // Guards addView, which throws if the child already has a parent.
                    if (taskLayout.getParent() != null) {
                        ((ViewGroup) taskLayout.getParent()).removeView(taskLayout);
                    }
                    tasks_list_ll.addView(taskLayout);
                }
            }
            return view;
        }
    }

    /**
     * Changes the caller's list by inserting Select One at the front, so spinner position 0 is
     * always the placeholder and real entries are shifted by one.
     */
    private void addToSpinner(ArrayList<String> tasksArrayList, Spinner spinner) {
        tasksArrayList.add(0, "Select One");
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, tasksArrayList);
        spinner.setAdapter(arrayAdapter);
    }
}
