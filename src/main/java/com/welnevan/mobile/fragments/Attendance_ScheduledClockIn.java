/*
 * Builds the screen for a scheduled clock-in, where the user picks an assignment and a task and
 * then posts the choice, a note and the device's GPS position to the attendance server. On
 * creation it starts GetAssignments, which fills the assignment spinner and then starts GetTasks.
 * GetTasks stores the raw location/task JSON in tasksResult and shows it as a list of locations,
 * each with clickable task rows. A task click sets taskId, and loadList sets isTasksAvailable. The
 * clock-in button checks, in order, location access, assignments, the selected assignment, task
 * availability and the chosen task. Only then does it run ClockIn, which returns to
 * MainHomeActivity on success.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Attendance_ScheduledClockIn extends Fragment {

    /**
     * Tag shared by every Log.e call in this fragment, including the error logs of all three
     * background tasks.
     */
    private static final String TAG = "TAG";

    private View rootView;
    private Context context;
    private Spinner assignment_sp,location_sp,tasks_sp;
    private EditText notes_et;
    private LinearLayout clock_in_ll,scheduled_location_task_sp_ll;
    private ScrollView scheduled_parent_ll;
    private RelativeLayout scheduled_location_task_list_rl;
    private ListView scheduled_location_task_list_lv;
    private TextView scheduled_no_tasks_tv,scheduled_selected_task_tv;
    

    /**
     * Paired name and id lists. addToSpinner inserts a header at index 0 of the names list only,
     * so spinner position p maps to ids.get(p - 1). For example, ids [7, 9] and names ["A", "B"]
     * become ["Select One", "A", "B"] in the spinner, and picking position 2 gives ids.get(1) = 9.
     */
    private ArrayList<String> assignmentsNames,locationNames,taskNames;
    private ArrayList<Integer> assignmentsIds,locationIds,taskIds;
    /**
     * Raw JSON body from GetTasks. It stays "" until a 200 response arrives, and the location
     * spinner listener parses it again to find the tasks of a location.
     */
    private String tasksResult = "";
    private ImageView backbtn,imageViewMenu;

    private TextView company_name_tv;
    private String companyName;
    private String  companyId;

    /**
     * Set on the main thread just before ClockIn starts and read by its background work, so they
     * hold the position at the moment of the tap.
     */
    private double latitude,longitude;
    /**
     * -1 means no task has been chosen yet. Only a task row click in LocationsListAdapter changes
     * it, and the clock-in check refuses to post while it is -1.
     */
    private int taskId = -1;
    /**
     * Set by loadList: true once at least one location arrived from GetTasks, false when the list
     * came back empty.
     */
    private boolean isTasksAvailable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_attendance_scheduled_clock_in, container, false);

        // Resizes the window for the soft keyboard so the form stays above it, and asks for the
        // keyboard to be shown when the screen opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        backbtn =(ImageView)rootView.findViewById(R.id.backbtn);
        imageViewMenu =(ImageView)rootView.findViewById(R.id.imageViewMenu);
        company_name_tv =(TextView)rootView.findViewById(R.id.company_name_tv);
        assignment_sp =(Spinner)rootView.findViewById(R.id.assignment_sp);
        location_sp =(Spinner)rootView.findViewById(R.id.location_sp);
        tasks_sp =(Spinner)rootView.findViewById(R.id.tasks_sp);
        notes_et =(EditText)rootView.findViewById(R.id.notes_et);
        clock_in_ll =(LinearLayout) rootView.findViewById(R.id.clock_in_ll);
        scheduled_parent_ll =(ScrollView) rootView.findViewById(R.id.scheduled_parent_ll);
        scheduled_location_task_sp_ll =(LinearLayout) rootView.findViewById(R.id.scheduled_location_task_sp_ll);
        scheduled_location_task_list_rl =(RelativeLayout) rootView.findViewById(R.id.scheduled_location_task_list_rl);
        scheduled_location_task_list_lv =(ListView)rootView.findViewById(R.id.scheduled_location_task_list_lv);
        scheduled_no_tasks_tv =(TextView)rootView.findViewById(R.id.scheduled_no_tasks_tv);
        scheduled_selected_task_tv =(TextView) rootView.findViewById(R.id.scheduled_selected_task_tv);


        // Any touch on the scrolling form hides the keyboard and collapses the open task picker.
        // Returning false leaves the event unconsumed, so scrolling and child views still receive
        // it.
        scheduled_parent_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (getActivity() != null)
                    hideSoftKeyboard(rootView);

                if(scheduled_location_task_list_rl.getVisibility() == View.VISIBLE)
                {
                    scheduled_location_task_list_rl.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Toggles the task picker panel between shown and gone. The same panel is also closed by
        // touching the form or by picking a task.
        scheduled_location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideSoftKeyboard(rootView);

                if(scheduled_location_task_list_rl.getVisibility() == View.VISIBLE)
                    scheduled_location_task_list_rl.setVisibility(View.GONE);
                else
                    scheduled_location_task_list_rl.setVisibility(View.VISIBLE);
            }
        });

        // Company name and id come from the fragment arguments. If the arguments are missing, the
        // exception is only logged, and both fields stay null for the header, the request headers
        // and the back intent.
        try
        {
            Bundle bundle =getArguments();
            companyName =  bundle.getString("companyName");
            companyId = bundle.getString("companyId");
            company_name_tv.setText(companyName);
        }

        catch(Exception e){
            Log.e(TAG, "onCreateView: "+e );
        }

        // Goes back to MainHomeActivity with the "AttendanceMain" marker and the company extras,
        // so the home screen can reopen the attendance section for the same company.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                intent.putExtra("From", "AttendanceMain");
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(),companyId,companyName).showProfileDetailsView();
            }
        });

        // The checks run in this order and each failure shows its own toast, so only one message
        // appears per tap. The GPS position is read only after every check has passed.
        clock_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // A new tracker is created on each tap. If it reports that location can't be
               // obtained, its settings alert is shown instead of any of the form checks.
               GPSTracker gpsTracker = new GPSTracker(getActivity());

               if(gpsTracker.canGetLocation())
               {
                   // assignmentsIds is null until GetAssignments parses a successful response, and
                   // empty when the server returned no assignments. Both cases lead to the
                   // no-assignments toast.
                   if(assignmentsIds != null && assignmentsIds.size() > 0)
                   {
                       // Position 0 is the header inserted by addToSpinner, so it means nothing
                       // has been chosen.
                       if(assignment_sp.getSelectedItemPosition() == 0)
                           Utilities.showToast(getActivity(),"Please select Assignment");
                       else
                       {
                           if(!isTasksAvailable)
                               Utilities.showToast(getActivity(),"There are no current tasks to schedule");
                           else
                           {
                               if(taskId == -1)
                                   Utilities.showToast(getActivity(),"Please select a task");
                               else
                               {
                                   // Coordinates go into fields instead of task parameters.
                                   // ClockIn reads them from there in doInBackground.
                                   latitude = gpsTracker.getLatitude();
                                   longitude = gpsTracker.getLongitude();
                                   new ClockIn().execute();
                               }
                           }
                       }
                   }

                   else
                       Utilities.showToast(getActivity(),"There are no Assignments to schedule clock now");
               }

               else
                   gpsTracker.showSettingsAlert();


            }
        });

        // Rebuilds the task spinner for the chosen location. It scans the cached tasksResult for
        // the entry whose ID matches and copies that entry's Tasks array into the task lists.
        location_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position != 0)
                {
                    // position 0 is the "Select One" header
                    int tempID = locationIds.get(position-1);

                    // Fresh lists on every selection, so tasks from a previously chosen location
                    // don't pile up.
                    taskIds = new ArrayList<>();
                    taskNames = new ArrayList<>();

                    try
                    {
                        JSONObject object = new JSONObject(tasksResult);
                        JSONArray array = object.getJSONArray("Result");
                        for(int i=0; i<array.length(); i++)
                        {
                            JSONObject locationObj = array.getJSONObject(i);

                            // An ID that matches no entry leaves the task spinner untouched. Any
                            // JSON error, including an empty tasksResult, is logged and nothing
                            // changes.
                            if(tempID == locationObj.getInt("ID"))
                            {
                                JSONArray taskArray = locationObj.getJSONArray("Tasks");
                                for(int j=0; j<taskArray.length(); j++)
                                {
                                    JSONObject taskObj = taskArray.getJSONObject(j);
                                    taskIds.add(taskObj.getInt("ID"));
                                    taskNames.add(taskObj.getString("Name"));
                                }

                                // addToSpinner puts "Select One" at index 0 of taskNames but not
                                // of taskIds, the same offset rule as the assignment lists.
                                addToSpinner(taskNames,tasks_sp);
                            }
                        }
                    }

                    catch(Exception e)
                    {
                        Log.e(TAG, "onItemClick: "+e );
                    }
                }

                else
                    tasks_sp.setAdapter(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts the loading chain. GetTasks runs only after this task finishes.
        new GetAssignments().execute();
        return rootView;
    }

    /**
     * Posts the clock-in as JSON. The response body is kept in the result field, which
     * onPostExecute parses; the value returned from doInBackground is not used.
     */
    private class ClockIn extends AsyncTask<String,String,String>
    {
        private ProgressDialog progressDialog;
        private String result="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A modal progress dialog that can't be cancelled blocks the form until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try
            {
                URL url = new URL("https://mobile.attendance.example/api/clock/ScheduledClockIn");
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setDoInput(true);
                // Identity headers are read from CustomSharedPreferences and sent along with the
                // company id and a fixed auth key header. The same set of headers is used by all
                // three requests in this fragment.
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID",CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID",companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type","application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");

                String note = notes_et.getText().toString().trim();
                // Subtracts 1 to skip the spinner header. For example, spinner position 1 maps to
                // assignmentsIds.get(0), the first assignment returned by the server.
                int assignmentId = assignmentsIds.get(assignment_sp.getSelectedItemPosition()-1);

                // Request body: the chosen task, the trimmed note (an empty string if none was
                // typed), the assignment and the coordinates captured at the tap.
                JSONObject object = new JSONObject();
                object.put("TaskID",taskId);
                object.put("Note",note);
                object.put("AssignmentID",assignmentId);
                object.put("Latitude",latitude);
                object.put("Longitude",longitude);

                String str = object.toString();

                OutputStream outputStream = urlConnection.getOutputStream();
                // Writes the body as UTF-8 and closes the stream before the response code is read,
                // so the whole request is sent first.
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(str);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                // On any non-200 status, result stays "", so parsing it in onPostExecute throws
                // and an error toast is shown. The fragment stays open.
                if(urlConnection.getResponseCode() == 200)
                {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            }

            catch(Exception e)
            {
                Log.e(TAG, "ClockIn_doInBackground: "+e );
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Dismissed before parsing, so the dialog goes away on success, on a server refusal
            // and on a parse failure alike.
            progressDialog.dismiss();

            try
            {
                // If IsSuccess is true, the user sees a confirmation and returns home with the
                // company extras. If it is false, the server's UserMessage text is shown and the
                // form stays as it was.
                JSONObject object = new JSONObject(result);
                if(object.getBoolean("IsSuccess")) {
                    Utilities.showToast(getActivity(), "Clock in updated");
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "AttendanceMain");
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                }
                else {
                    Utilities.showToast(getActivity(), object.getString("UserMessage"));
                }
            }

            catch(Exception e)
            {
                Log.e(TAG, "ClockIn_onPostExecute: "+e );
                Utilities.showToast(getActivity(),"Error Occurred");
            }
        }
    }

    /**
     * Hides the keyboard using the window token of the given view. This needs an attached
     * activity, because the input manager is taken from getActivity().
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Fetches the locations and their tasks. It stores the body in the shared tasksResult field so
     * the location spinner listener can reuse it later.
     */
    private class GetTasks extends AsyncTask<String,String,String>
    {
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

        @Override
        protected String doInBackground(String... strings) {

            try
            {
                URL url = new URL("https://mobile.attendance.example/api/tasks/gettaskgroups");
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID",CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID",companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type","application/json");
                urlConnection.setRequestMethod("GET");

                // On a non-200 status or an exception, tasksResult keeps its earlier value, which
                // on the first load is "".
                if(urlConnection.getResponseCode() == 200)
                {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    tasksResult = Utilities.convertInputStreamToString(inputStream);
                }
            }

            catch(Exception e)
            {
                Log.e(TAG, "GetTasks_doInBackground: "+e );
            }

            return tasksResult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // An empty body shows an error toast and leaves the "no tasks" state as the layout
            // defines it. loadList is not called in that case.
            if(tasksResult == null || tasksResult.equals(""))
            {
                Utilities.showToast(getActivity(),"Error Occurred");
                progressDialog.dismiss();
            }

            else
            {
                try
                {
                    JSONObject object = new JSONObject(tasksResult);
                    JSONArray array = object.getJSONArray("Result");
                    Log.e(TAG, "onPostExecute: "+tasksResult );
                    ArrayList<LocationModelForSchedule> list = new ArrayList<>();
                    for(int i=0; i<array.length(); i++)
                    {
                        JSONObject obj =array.getJSONObject(i);
                        // Each location object is handed to LocationModelForSchedule as its JSON
                        // text, and the model parses the name and tasks from it.
                        LocationModelForSchedule locationModel = new LocationModelForSchedule(obj.toString());
                        list.add(locationModel);
                    }

                    loadList(list);
                }

                catch(Exception e)
                {
                    Log.e(TAG, "GetTaskGroups_onPostExecute: "+e );
                }

                // Dismissed after parsing whether or not it threw. If parsing failed, loadList was
                // not reached and isTasksAvailable stays false.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Switches between the task list and the "no tasks" text, and records which one is shown in
     * isTasksAvailable for the clock-in check. A null list and an empty list are treated the same
     * way.
     */
    private void loadList(ArrayList<LocationModelForSchedule> locations)
    {
        if(locations != null && locations.size() > 0) {

            isTasksAvailable = true;
            scheduled_no_tasks_tv.setVisibility(View.GONE);
            scheduled_location_task_list_lv.setVisibility(View.VISIBLE);

            LocationsListAdapter adapter = new LocationsListAdapter(getActivity(), locations);
            scheduled_location_task_list_lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else
        {
            isTasksAvailable = false;
            scheduled_no_tasks_tv.setVisibility(View.VISIBLE);
            scheduled_location_task_list_lv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one row per location: a header with the location name and a vertical stack of that
     * location's task rows. Clicking a task row writes to the fragment's taskId.
     */
    private class LocationsListAdapter extends BaseAdapter
    {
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
        public Object getItem(int i) {
            return locationModelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids come from each model's hashCode, so two equal models can share an id.
            return locationModelArrayList.get(i).hashCode();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call and the recycled view argument is ignored, so
            // task children are always rebuilt from the model.
            View convertView = View.inflate(context, R.layout.location_tasks_list_item, null);
            TextView header_tv = (TextView)convertView.findViewById(R.id.header_tv);
            LinearLayout tasks_ll = (LinearLayout) convertView.findViewById(R.id.tasks_list);

            LocationModelForSchedule locationModel = locationModelArrayList.get(i);

            header_tv.setText(locationModel.getName());

            ArrayList<TaskModel> taskModels = locationModel.getTasks();
            // A location with a null or empty task list shows only its header.
            if(taskModels != null && taskModels.size()>0)
            {
                // Clears any children the inflated layout already had before the task rows are
                // added.
                tasks_ll.removeAllViews();
                for(int j=0;j<taskModels.size();j++)
                {
                    View child = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Leaves a 16 pixel gap below each task row.
                    layoutParams.setMargins(0, 0, 0, 16);
                    child.setLayoutParams(layoutParams);

                    TextView task_name_tv = (TextView) child.findViewById(R.id.task_name_tv);
                    task_name_tv.setText(taskModels.get(j).getName());

                    // A copy of j is captured for the click listener, because a lambda or inner
                    // class can only use a variable that is effectively final.
                    int finalJ = j;
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Records the task id for ClockIn, shows the task name in black in the
                            // selector and closes the picker panel.
                            taskId = taskModels.get(finalJ).getID();
                            String taskName = taskModels.get(finalJ).getName();
                            scheduled_selected_task_tv.setText(taskName);
                            scheduled_selected_task_tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                            scheduled_location_task_list_rl.setVisibility(View.GONE);
                        }
                    });

                    // The child is inflated with a null root, so it normally has no parent here.
                    // The check detaches it if it does, because addView throws for a view that
                    // already has a parent.
                    if (child.getParent() != null) {
                        ((ViewGroup)child.getParent()).removeView(child);
                    }

                    tasks_ll.addView(child);
                }
            }

            return convertView;
        }
    }

    /**
     * Fetches the assignments for the scheduled clock-in. It always starts GetTasks when it
     * finishes, whatever the outcome.
     */
    private class GetAssignments extends AsyncTask<String,String,String>
    {
        private ProgressDialog progressDialog;
        private String assignmentsResult= "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try
            {
                URL url = new URL("https://mobile.attendance.example/api/assignment/GetScheduledClockInAssignments");
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID",CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID",companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type","application/json");
                urlConnection.setRequestMethod("GET");

                if(urlConnection.getResponseCode() == 200)
                {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    assignmentsResult = Utilities.convertInputStreamToString(inputStream);
                }
            }

            catch(Exception e)
            {
                Log.e(TAG, "GetTasks_doInBackground: "+e );
            }

            return assignmentsResult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try
            {
                // The body starts as "", so a non-200 response reaches the parser as an empty
                // string. Parsing throws, the error is logged, and the spinner and assignmentsIds
                // stay unset.
                if(assignmentsResult != null)
                {
                    JSONObject object = new JSONObject(assignmentsResult);
                    if(object.getBoolean("IsSuccess"))
                    {
                        JSONArray array = object.getJSONArray("Result");

                        assignmentsIds = new ArrayList<>();
                        assignmentsNames = new ArrayList<>();

                        // Fills the paired lists in server order. addToSpinner then adds the
                        // header, so the spinner positions match the ids offset by one.
                        if(array.length()>0)
                        {
                            for(int i=0; i<array.length(); i++)
                            {
                                JSONObject obj = array.getJSONObject(i);
                                assignmentsIds.add(obj.getInt("AssignmentID"));
                                assignmentsNames.add(obj.getString("Text"));
                            }

                            addToSpinner(assignmentsNames,assignment_sp);
                        }
                        else
                        {
                            // An empty result still gives non-null empty lists. The spinner shows
                            // the "no current assignments" line, and the clock-in button shows its
                            // no-assignments toast.
                            assignmentsIds = new ArrayList<>();
                            assignmentsNames = new ArrayList<>();

                            addToSpinner(assignmentsNames,assignment_sp);
                        }
                    }
                    else
                    {
                        // IsSuccess false leaves assignmentsIds null, so clock-in also reports
                        // that there are no assignments.
                        Utilities.showToast(getActivity(),"Error Occurred");
                    }
                }

                else
                {
                    assignmentsNames = new ArrayList<>();
                    addToSpinner(assignmentsNames,assignment_sp);
                }
            }

            catch(Exception e)
            {
                Log.e(TAG, "GetAssignments_onPostExecute: "+e );
            }

            // The dialog is dismissed and GetTasks starts even after a failed or empty assignments
            // load, so the task list always tries to load.
            progressDialog.dismiss();

            new GetTasks().execute();
        }
    }

    /**
     * When the list is non-empty, the header is inserted into the caller's own list, which shifts
     * its indices by one. When it is empty, a new local list holds the placeholder line, so the
     * caller's list stays empty and size checks on it still see zero.
     */
    private void addToSpinner(ArrayList<String> array, Spinner spinner)
    {

        Log.e(TAG, "addToSpinner: "+array.size()+"===="+spinner );
        if(array.size()>0)
        {
            array.add(0,"Select One");
        }

        else
        {
            array = new ArrayList<>();
            array.add(0,"There are no current assignments");
        }

        // Uses the platform's single-line list item layout for both the closed spinner and its
        // drop-down rows.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, array);
        spinner.setAdapter(adapter);
    }
}
