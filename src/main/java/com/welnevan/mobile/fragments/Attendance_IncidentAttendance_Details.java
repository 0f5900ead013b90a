/*
 * Shows one attendance incident for a company and lets the user record attendance against it with
 * a chosen task, a note and the device location. onCreateView reads companyName, companyId,
 * incidentId and an optional BackTo from the arguments, wires the click handlers and starts
 * GetIncidentDetails. That task's onPostExecute fills the screen through updateView and then
 * always starts GetTaskGroups, so SelectedTaskID from the incident is set before the task list
 * adapter is built. The update button copies the GPS coordinates and the notes into fields, and
 * UpdateIncidentDetails posts them. The three AsyncTasks share the fragment's fields and the same
 * request headers, and each shows a non-cancelable progress dialog until its onPostExecute runs.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.LocationModel;
import com.welnevan.mobile.model.TaskModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in onCreateView and later changed by the AsyncTask callbacks on the
 * main thread. Those callbacks call getActivity(), getContext() and getResources(), so they rely
 * on the fragment still being attached when a request finishes.
 */
public class Attendance_IncidentAttendance_Details extends Fragment {
    private Activity context;
    private View rootView;
    private LinearLayout incident_manage_ll,incident_update_ll;
    private TextView  no_tasks_tv, selected_task_tv;
    private LinearLayout location_task_sp_ll;
    private EditText incident_notes_tv;
    private RelativeLayout location_task_list_rl;
    private ScrollView parent_ll;
    private ListView location_task_list_lv;
    /**
     * Body of the last successful task-groups response. It lives on the fragment rather than in
     * the task, and onPostExecute reads this field instead of its parameter; an empty string means
     * no successful response has arrived.
     */
    private String tasksResult = "";
    private boolean isTasksAvailable = false;
    /**
     * Task the user tapped in the picker; -1 means nothing was tapped. In that case the upload
     * falls back to SelectedTaskID and stores that value here.
     */
    private int taskId = -1;
    /**
     * Task already chosen for this incident according to the server. updateView resets it to -1
     * when the response lacks SelectedTaskID, and it is handed to the list adapter to pre-fill the
     * selected task label.
     */
    private Integer SelectedTaskID = -1;
    private String selectedTaskName = "";
    private  String companyName, incidentId, companyId;
    private ImageView backbtn,imageViewMenu,currentstatusimage;
    /**
     * Starts as the empty literal and is replaced only when a "BackTo" argument exists. The back
     * and manage handlers compare against that literal to decide whether to forward
     * BackTo=ToneAlertFragment.
     */
    private String backTo="";
    /**
     * Notes, latitude and longitude are copied here on the main thread when the update button is
     * tapped. UpdateIncidentDetails then reads them on its background thread to build the POST
     * body.
     */
    private  String incidentNotes;
    private  double latitude;
    private  double longitude;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.incident_attendance_details_open, container, false);
        // Opens the keyboard on entry and resizes the window around it, so the notes field stays
        // reachable above the keyboard.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        context = getActivity();
        location_task_sp_ll = (LinearLayout) rootView.findViewById(R.id.location_task_sp_ll);
        incident_manage_ll = (LinearLayout) rootView.findViewById(R.id.incident_manage_ll);
        incident_update_ll = (LinearLayout) rootView.findViewById(R.id.incident_update_ll);
        incident_notes_tv = (EditText) rootView.findViewById(R.id.incident_notes_tv);
        // Initial text of the notes field; it is replaced with the current text each time the
        // update button is tapped.
        incidentNotes= incident_notes_tv.getText().toString();

        location_task_list_rl = (RelativeLayout) rootView.findViewById(R.id.location_task_list_rl);
        location_task_list_lv = (ListView) rootView.findViewById(R.id.location_task_list_lv);
        no_tasks_tv = (TextView) rootView.findViewById(R.id.no_tasks_tv);
        selected_task_tv = (TextView) rootView.findViewById(R.id.selected_task_tv);
        parent_ll = (ScrollView) rootView.findViewById(R.id.parent_ll);
        backbtn=(ImageView) rootView.findViewById(R.id.backbtn);
        imageViewMenu=(ImageView) rootView.findViewById(R.id.imageViewMenu);
        currentstatusimage=(ImageView) rootView.findViewById(R.id.currentstatusimage);

        // Get the arguments passed to the fragment

        Bundle arguments = getArguments();
        // Without arguments, companyName, companyId and incidentId stay null, and the incident URL
        // is then built with the text "null" as its last segment.
        if (arguments != null) {
            // Handle the arguments here
            companyName = arguments.getString("companyName");
            companyId = arguments.getString("companyId");
            incidentId = arguments.getString("incidentId");
            if(arguments.getString("BackTo")!=null)
                backTo=arguments.getString("BackTo");
        }
        Log.e("CompanyDetails","Attendance IncidentAttendance_Details:"+companyName+":"+companyId+":"+incidentId+":"+backTo);
        TextView company_name_tv=(TextView) rootView.findViewById(R.id.company_name_tv);
        company_name_tv.setText( companyName);



        // Toggles the task picker panel open or closed, hiding the keyboard first so it does not
        // cover the list.
        location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(rootView);
                if (location_task_list_rl.getVisibility() == View.VISIBLE) {
                    location_task_list_rl.setVisibility(View.GONE);
                } else {
                    location_task_list_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        // Any touch on the scroll area hides the keyboard and closes an open task picker.
        // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
        parent_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event){
                hideSoftKeyboard(rootView);
                if(location_task_list_rl.getVisibility()==View.VISIBLE){
                    location_task_list_rl.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // A view holds one click listener, so this registration replaces the earlier one on the
        // same view; it performs the same toggle.
        location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(rootView);
                if (location_task_list_rl.getVisibility() == View.VISIBLE) {
                    location_task_list_rl.setVisibility(View.GONE);
                } else {
                    location_task_list_rl.setVisibility(View.VISIBLE);
                }
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A backTo that is not the initial empty literal adds BackTo=ToneAlertFragment.
                // Either way MainHomeActivity is started with From=Attendance_IncidentAttendance
                // and the company name and id.
                if(backTo!=""){
                    Intent go = new Intent(getActivity(), MainHomeActivity.class);
                    go.putExtra("From", "Attendance_IncidentAttendance");
                    go.putExtra("companyName", companyName);
                    go.putExtra("companyId", companyId);
                    go.putExtra("BackTo", "ToneAlertFragment");
                    startActivity(go);
                }
                else{
                    Intent go = new Intent(getActivity(), MainHomeActivity.class);
                    go.putExtra("From", "Attendance_IncidentAttendance");
                    go.putExtra("companyName", companyName);
                    go.putExtra("companyId", companyId);
                    startActivity(go);
                }
            }
        });
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
     // Opens the menu dialog with the application's company list and the current company.
     new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId,companyName).showProfileDetailsView();
                 }
        });
        // Opens the manage screen for this incident through MainHomeActivity. It passes the
        // incident id with the company and, under the same backTo rule as the back button, BackTo.
        incident_manage_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getActivity(),MainHomeActivity.class);
                go.putExtra("From", "Attendance_IncidentAttendance_Manage");
                go.putExtra("companyName", companyName);
                go.putExtra("companyId", companyId);
                go.putExtra("incidentId", incidentId);
                if(backTo!="")
                    go.putExtra("BackTo", "ToneAlertFragment");
                startActivity(go);
            }
        });
        incident_update_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Location and notes are read here on the main thread and stored in fields before
                // the upload starts. When the tracker reports no location, its settings alert is
                // shown and nothing is sent.
                GPSTracker gpsTracker=new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    incidentNotes= incident_notes_tv.getText().toString();



                    new  UpdateIncidentDetails().execute();
                } else {
                    gpsTracker.showSettingsAlert();
                }
            }
        });
        // Only the incident request starts here. Its onPostExecute chains the task-groups request,
        // so the two requests never overlap.
        new GetIncidentDetails().execute();


        return rootView;
    }

    /**
     * Hides the keyboard for the window that holds the given view. Passing flags 0 hides it even
     * if it was shown explicitly.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives a ListView the full height of all its rows so it can sit inside the ScrollView without
     * scrolling on its own. Each row from the adapter is measured with an unspecified height, the
     * heights are summed, and one divider is added between each pair of rows. For example, three
     * rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. Nothing changes without an
     * adapter, and the row count must be at least one, which loadList ensures.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;
        int teamHeight = 0;
        int wth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as convertView, but this adapter inflates a fresh
            // view anyway. Each call also runs the adapter's selected-task label side effect.
            listItem = listAdapter.getView(i, listItem, listView);
            // Only the first row gets explicit layout params, with a width spec built from the
            // list's current width.
            if(i==0) {
                listItem.setLayoutParams(
                        new ViewGroup.LayoutParams(wth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(wth, View.MeasureSpec.UNSPECIFIED);
            teamHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = teamHeight + (listView.getDividerHeight() * (listAdapter.getCount() -1));
        listView.setLayoutParams(params);
    }

    /**
     * Fills the detail views from the incident's Result object. Each key is optional: a missing or
     * null value keeps the default of "", false or -1. A present key of the wrong type throws
     * JSONException, which is only logged and leaves the later views unchanged. The incident time
     * becomes both an elapsed-time label and a local date-and-time text.
     */
    private void updateView(View view, JSONObject result) {
        try
        {
            String id = "";
            if (!result.isNull("ID"))
                id = result.getString("ID");
            Boolean isOpen = false;
            if (!result.isNull("IsOpen"))
                isOpen =  result.getBoolean("IsOpen");

            String date = "";
            if (!result.isNull("IncidentDTUTC"))
                date = result.getString("IncidentDTUTC");

            String title = "";
            if (!result.isNull("Title"))
                title = result.getString("Title");

            String summary = "";
            if (!result.isNull("Summary"))
                summary = result.getString("Summary");

            Boolean hasUserAttended = false;
            if (!result.isNull("HasUserAttended"))
                hasUserAttended = result.getBoolean("HasUserAttended");

            String attendMessage = "";
            if (!result.isNull("AttendMessage"))
                attendMessage = result.getString("AttendMessage");

            String notes = "";
            if (!result.isNull("UserNotes"))
                notes = result.getString("UserNotes");

            // Reset before reading, so an incident without a chosen task does not keep the value
            // from an earlier response.
            SelectedTaskID = -1;
            if (!result.isNull("SelectedTaskID"))
                SelectedTaskID = result.getInt("SelectedTaskID");

            Date currentTime= null, incidentDate = null;

            // The second setTimeZone replaces the first, so this formatter writes the current time
            // in the device's zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String updatedDateTime = simpleDateFormat.format(Calendar.getInstance().getTime());

            long days = 0;
            long hours = 0;
            long minutes = 0;
            long seconds = 0;
            long monthsAgo = 0;
            long yearsago = 0;
            String statement = "";
            try
            {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Formatting now in the device zone and parsing it back in the same zone gives the
                // current instant truncated to whole seconds.
                currentTime = dateFormat2.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The server time is read as UTC, and text after the seconds is ignored by parse.
                // An empty or malformed value throws, which leaves every count at zero and the
                // statement empty.
                incidentDate = sdf.parse(date);
                sdf.setTimeZone(TimeZone.getDefault());
                // Re-expressing the instant in the device zone gives dates, the local "yyyy-MM-dd
                // HH:mm:ss" text whose date part is displayed. Parsing it back yields the same
                // instant again.
                String dates =dateFormat2.format(dateFormat.parse(sdf.format(incidentDate)));
                incidentDate = dateFormat2.parse(dates);

                // Splits the elapsed milliseconds into units. A diff of 93,784,000 gives seconds
                // 4, minutes 3, hours 2 and days 1, and monthsAgo is days divided by 30, here 0.
                // An incident time after now gives a negative diff and therefore negative counts.
                long diff = currentTime.getTime() - incidentDate.getTime();
                seconds = diff / 1000 % 60;
                minutes = diff / (60 * 1000) % 60;
                hours = diff / (60 * 60 * 1000) % 24;
                days = diff / (24 * 60 * 60 * 1000);
                monthsAgo = days / 30;

                // With a +2 hour device offset, an incident at 10:15 UTC yields timeHours 12 and
                // timeMinutes 15. That time is shown after the local date as "at 12:15".
                long millis = incidentDate.getTime() + TimeZone.getDefault().getOffset(incidentDate.getTime());

                // Pads single digits, so 9 becomes "09".
                DecimalFormat formatter = new DecimalFormat("00");

                long timeSeconds = (millis / 1000) % 60;
                long timeMinutes = (millis / (60 * 1000)) % 60;
                long timeHours = (millis / (60 * 60 * 1000)) % 24;
                long timeDays = (millis / (24 * 60 * 60 * 1000));
                long timeMonths = (millis / (30));
                yearsago = (millis / (365));

                // Time of day is taken from the epoch millis of the incident shifted to device-local time
                String raw = dates.substring(0, dates.indexOf(" ")) +
                        " at " + formatter.format(timeHours) + ":" + formatter.format(timeMinutes);

                statement = raw;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The largest non-zero unit wins, checked from months down. For example, 45 days shows
            // "1M", and 1 day 2 hours shows "1d". When every count is zero, including after a
            // parse failure, "Unknown" is shown.
            if(monthsAgo != 0){
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(monthsAgo) + "M");
            }else if(days != 0){
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(days) + "d");
            }else if(hours != 0) {
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(hours) + "h");
            }else if(minutes != 0) {
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(minutes) + "m");
            }else if(seconds != 0) {
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(seconds) + "s");
            }else{
                ((TextView) view.findViewById(R.id.incident_time_tv)).setText("Unknown");
            }
            ((TextView) view.findViewById(R.id.company_name_tv)).setText(companyName);
            ((TextView) view.findViewById(R.id.incident_title_tv)).setText(title);
            ((TextView) view.findViewById(R.id.incident_details_tv)).setText(summary);
            // The status image is visible only when the server reports that this user has already
            // attended.
            if (hasUserAttended)
                currentstatusimage.setVisibility(View.VISIBLE);
            else
                currentstatusimage.setVisibility(View.GONE);

            // Open incidents get green status text and closed ones red.
            if (isOpen) {
                ((TextView) view.findViewById(R.id.incident_status_tv)).setText("This incident is open for attendance");
                ((TextView) view.findViewById(R.id.incident_status_tv)).setTextColor(getResources().getColor(R.color.greenColor));
            }
            else {
                ((TextView) view.findViewById(R.id.incident_status_tv)).setText("This incident is closed for attendance");
                ((TextView) view.findViewById(R.id.incident_status_tv)).setTextColor(getResources().getColor(R.color.red_dark));
            }

            ((TextView) view.findViewById(R.id.incident_attendance_tv)).setText( attendMessage +" "+ statement);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //  ============ Load  List Start =============

    private class LocationsListAdapter extends BaseAdapter {
        /**
         * One row per location, each listing its tasks. The list passed to the constructor is held
         * by reference.
         */
        private ArrayList<LocationModel> locationModelArrayList;
        /**
         * Captured when the adapter is built. It shadows the fragment field, so later changes to
         * the fragment's SelectedTaskID do not change which task this adapter marks.
         */
        private Integer SelectedTaskID;


        private Context context;

        public LocationsListAdapter(Context context, ArrayList<LocationModel> locationModelArrayList, Integer selectedTaskID) {

            this.context = context;
            this.locationModelArrayList = locationModelArrayList;
            this.SelectedTaskID = selectedTaskID;
        }

        @Override
        public int getCount() {
            return locationModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return locationModelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {

            // Row ids are the location model's hashCode.
            return locationModelArrayList.get(i).hashCode();
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused, so each call
            // rebuilds all of that location's task views.
            View itemView = View.inflate(context, R.layout.location_tasks_list_item, null);

            TextView headerTv = (TextView) itemView.findViewById(R.id.header_tv);
            LinearLayout tasksList = (LinearLayout) itemView.findViewById(R.id.tasks_list);

            LocationModel locationModel = locationModelArrayList.get(i);
            headerTv.setText(locationModel.getName());

            final ArrayList<TaskModel> taskModelArrayList = locationModel.getTasks();

            // Locations with a null or empty task list show only their header.
            if (taskModelArrayList != null && taskModelArrayList.size() > 0) {
                tasksList.removeAllViews();
                for (int j = 0; j < taskModelArrayList.size(); j++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 16);
                    view.setLayoutParams(params);
                    TextView taskNameTv = (TextView) view.findViewById(R.id.task_name_tv);
                    taskNameTv.setText(taskModelArrayList.get(j).getName());

                    // When a task matches the selection captured from the server, its name is
                    // written to the selected task label. This happens whenever the row is built,
                    // including during the measuring pass in setListViewHeightBasedOnChildren.
                    if (taskModelArrayList.get(j).getID() == SelectedTaskID) {
                        selectedTaskName = taskModelArrayList.get(j).getName();
                        if (selectedTaskName != "")
                            selected_task_tv.setText(selectedTaskName);
                    }
                    // Copies the loop index into a final local so the click listener can capture
                    // it.
                    final int finalI = j;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a task records its id in taskId, which the update request
                            // then sends instead of the server's selection. It also shows the
                            // task's name in black and closes the picker.
                            taskId = taskModelArrayList.get(finalI).getID();
                            String name = taskModelArrayList.get(finalI).getName();
                            selected_task_tv.setText(name);
                            selected_task_tv.setTextColor(getActivity().getResources().getColor(R.color.black));

                            Log.e("TAG", "onClick: " + name);
                            location_task_list_rl.setVisibility(View.GONE);
                        }
                    });
                    // addView throws for a child that already has a parent; a freshly inflated
                    // view has none, so this only detaches a view that was attached elsewhere.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    tasksList.addView(view);


                }
            }
            return itemView;
        }
    }

//  ============ Load  List End =============

    private class GetTaskGroups extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setTitle("Loading");
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Fetches the company's task groups with a GET carrying the user, device and company
            // ids as headers. Only a 200 response updates tasksResult. Any other status or an
            // exception leaves it unchanged, so the value returned may be an earlier body or the
            // initial empty string.
            try {
                URL url;
                HttpURLConnection urlConnection;

                // 1. create or get URL for request
                url = new URL("https://api.service.example/api/tasks/gettaskgroups");

                // 2. Open Connection
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // 3. Get Response From HTTP Call
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    tasksResult = Utilities.convertInputStreamToString(in);
                }

            } catch (Exception ex) {
                Log.e("TAG", "GetTaskGroups_doInBackground: " + ex);
            }
            return tasksResult;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty body shows "Error Occurred". Both branches dismiss the dialog, and a parse
            // failure inside the try is only logged before that dismiss.
            if (tasksResult != null && !tasksResult.equals("")) {
                Utilities.println(tasksResult);
                try {
                    JSONObject jsonObject = new JSONObject(tasksResult);
                    JSONArray resultArray = jsonObject.getJSONArray("Result");
                    ArrayList<LocationModel> locationModelArrayList = new ArrayList<>();
                    if (resultArray != null) {
                        for (int i = 0; i < resultArray.length(); i++) {
                            // Each element of the Result array is handed to LocationModel as JSON
                            // text.
                            LocationModel locationModel = new LocationModel(resultArray.getJSONObject(i).toString());
                            locationModelArrayList.add(locationModel);
                        }
                    }
                    // Removing through the iterator allows dropping locations with no tasks while
                    // looping. A location whose getTasks returns null makes size() throw, which
                    // ends in the catch, and the list is then not loaded.
                    Iterator<LocationModel> iterator = locationModelArrayList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getTasks().size() == 0) {
                            iterator.remove();
                        }
                    }
                    loadList(locationModelArrayList);

                } catch (Exception ex) {
                    Log.e("TAG", "GetTaskGroups_onPostExecute: " + ex);
                }
                pDialog.dismiss();
            } else {
                Utilities.showToast(getActivity(), "Error Occurred");
                pDialog.dismiss();
            }
        }

        /**
         * Shows the list or the empty message. The adapter receives SelectedTaskID, which
         * updateView has already set because this task starts only after the incident details
         * arrive. The height fix runs after setAdapter so that it measures the new rows.
         */
        private void loadList(ArrayList<LocationModel> locationList) {
            if (locationList != null && locationList.size() > 0) {
                // Records whether any location with tasks was loaded; the empty branch resets it
                // to false.
                isTasksAvailable = true;
                no_tasks_tv.setVisibility(View.GONE);
                location_task_list_lv.setVisibility(View.VISIBLE);
                LocationsListAdapter adapter = new LocationsListAdapter(getActivity(), locationList,SelectedTaskID);
                location_task_list_lv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(location_task_list_lv);
            } else {
                isTasksAvailable = false;
                no_tasks_tv.setVisibility(View.VISIBLE);
                location_task_list_lv.setVisibility(View.GONE);
            }
        }
    }

//  ============ Get Incident Details Start =============

    private class GetIncidentDetails extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        /**
         * Response body kept in the task. doInBackground returns null, so onPostExecute reads this
         * field and not its parameter.
         */
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setTitle("Loading");
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // GETs the incident by incidentId with the same headers as the task-groups request.
            // The result stays null on a non-200 status or an exception.
            try {
                URL url;
                HttpURLConnection urlConnection;

                // 1. create or get URL for request
                url = new URL("https://api.service.example/api/incident/GetAttendanceIncident/" + incidentId);

                // 2. Open Connection
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // 3. Get Response From HTTP Call
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(in);
                }

            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        /**
         * Dismisses the dialog, then fills the views when IsSuccess is true. A null result or a
         * missing key throws inside the try and is only logged, without a toast, while IsSuccess
         * false shows "Error Occurred".
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident"+this.result);
            try{
                JSONObject jObjectResult = new JSONObject(this.result);
                boolean isSuccess = jObjectResult.getBoolean("IsSuccess");
                if(isSuccess){
                    JSONObject objectMain = jObjectResult.getJSONObject("Result");
                    updateView(rootView,objectMain);
                }
                else
                    Utilities.showToast(getContext(),"Error Occurred");
            }
            catch(Exception ex){
                Log.e("TAG", "GetNotificationChannels_onPostExecute: "+ex);
            }
            // Started after updateView has run, so the adapter it builds receives the incident's
            // SelectedTaskID. It runs whether or not the incident request succeeded.
            new GetTaskGroups().execute();
        }

    }

//  ============ Get Incident Details End =============

    //  ============ Update Incident Details Start =============

    private class UpdateIncidentDetails extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setTitle("Loading");
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // POSTs the attendance as JSON with the same identifying headers.
            try {
                URL url;
                HttpURLConnection urlConnection;

                // 1. create or get URL for request
                url = new URL("https://api.service.example/api/incident/AttendIncident");

                // 2. Open Connection
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");

                // When the user picked nothing, the server's selection is sent instead. That value
                // is also written back into taskId, and it is still -1 if the server had no
                // selection.
                if(taskId==-1)
                {
                    taskId = SelectedTaskID;
                }

                // The body has the shape {"IncidentID": incidentId, "TaskID": taskId, "Note":
                // incidentNotes, "Latitude": latitude, "Longitude": longitude}. The coordinates
                // and note come from the fields set by the update button.
                JSONObject returnObj = new JSONObject();
                returnObj.put("IncidentID", incidentId);
                returnObj.put("TaskID", taskId);
                returnObj.put("Note", incidentNotes);
                returnObj.put("Latitude", latitude);
                returnObj.put("Longitude", longitude);

                String postData = returnObj.toString();
                  // The body is written as UTF-8 and the streams are closed before
                  // getResponseCode. That call sends the request and waits for the reply.
                  OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(postData);
                writer.flush();
                writer.close();
                os.close();
                // 3. Get Response From HTTP Call
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(in);
                }

            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        /**
         * A non-200 reply leaves result null, so building the JSONObject throws and the catch
         * shows "Error Occurred". A reply with IsSuccess false shows the same toast, and IsSuccess
         * true shows "Attendance Recorded".
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident"+this.result);
            try{
                JSONObject jObjectResult = new JSONObject(this.result);
                boolean isSuccess = jObjectResult.getBoolean("IsSuccess");
                if(isSuccess){
                    Toast.makeText(getContext(), "Attendance Recorded", Toast.LENGTH_SHORT).show();
                }
                else
                    Utilities.showToast(getContext(),"Error Occurred");
            }
            catch(Exception ex){
                Log.e("TAG", "GetNotificationChannels_onPostExecute: "+ex);
                Utilities.showToast(getContext(),"Error Occurred");
            }
        }

    }

//  ============ Update Incident Details End =============
}
