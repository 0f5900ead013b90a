/*
 * Shows one company's attendance incidents in two lists, open and closed, and lets the user open
 * an incident's details or go back. onCreateView reads the company and BackTo arguments, wires the
 * back and menu buttons, starts GetAttendanceList and, on Android 6.0 and later, asks for location
 * permission. The task fetches JSON off the main thread. Its onPostExecute turns the Open and
 * Closed arrays into AttendanceIncidentModel lists and passes each list to updateIncidentList,
 * which inflates one row per incident showing its age, title, summary and attended marker.
 * companyId, companyName and backTo are set once in onCreateView and then read by the request
 * headers, the back button and every row's tap handler.
 */
package com.welnevan.mobile.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.AttendanceIncidentModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each navigation away from this screen starts MainHomeActivity with extras naming the
 * destination. The fragment never pops itself.
 */
public class Attendance_IncidentAttendanceFragment extends Fragment {

    private ImageView backbtn;
    private View rootView;
    private ImageView imageViewMenu;

    /**
     * Each section has a root layout and a list layout inside it. Only the list layouts receive
     * rows; the root layouts are looked up but not changed here.
     */
    private LinearLayout open_incidents_root_ll;
    private LinearLayout open_incidents_list_ll;

    private LinearLayout closed_incidents_root_ll;
    private LinearLayout closed_incidents_list_ll;

    /**
     * companyId and companyName come from the fragment arguments and are passed along unchanged in
     * every intent this screen builds. companyId is also sent as the CompanyID request header.
     */
    private String companyId;
    private String companyName;
    /**
     * Stays at this initial value unless the arguments carry a non-null BackTo. Both the back
     * button and the row taps branch on it.
     */
    private String backTo = "";
    private TextView company_name_tv;

    /**
     * Both lists are replaced with new ones on every successful response and hold the models in
     * server order.
     */
    private ArrayList<AttendanceIncidentModel> openIncidentList;
    private ArrayList<AttendanceIncidentModel> closedIncidentList;


    /**
     * Once the views are looked up, it reads the arguments, binds the listeners, starts the fetch
     * and asks for permissions, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_incident_attendance, container, false);

        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);

        open_incidents_root_ll = rootView.findViewById(R.id.open_incidents_root_ll);
        open_incidents_list_ll = rootView.findViewById(R.id.open_incidents_list_ll);

        closed_incidents_root_ll = rootView.findViewById(R.id.closed_incidents_root_ll);
        closed_incidents_list_ll = rootView.findViewById(R.id.closed_incidents_list_ll);

        company_name_tv = rootView.findViewById(R.id.company_name_tv);

        Bundle bundle = getArguments();

        // If there are no arguments, getString on a null bundle throws here. The catch logs it,
        // companyId and companyName stay null, and backTo keeps its initial value.
        try {
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");

            if (bundle.getString("BackTo") != null){
                backTo = bundle.getString("BackTo");
            }
        } catch (Exception ex) {
            Log.e("TAG", "onCreateView: " + ex);
        }

        Log.e("CompanyDetails", "Attendance " + "Attendance_IncidentAttendance_Fragment:" + companyName +":" + companyId +":"+ backTo);

        // A null companyName leaves the header text empty.
        company_name_tv.setText(companyName);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a BackTo argument was supplied, back goes to the tone alert screen, and the
                // BackTo extra is always "ToneAlertFragment" whatever value was passed in.
                // Otherwise it goes to the attendance main screen with only the company extras.
                if (backTo != ""){
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "ToneAlert");
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("BackTo", "ToneAlertFragment");
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "AttendanceMain");
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                }
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu dialog gets the application-wide company list plus the current company,
                // so it can show or switch among them.
                new MenuOptionDialog(getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName).showProfileDetailsView();

            }
        });


        // The fetch starts on every onCreateView, so recreating the view sends a new request and
        // shows a new progress dialog.
        new GetAttendanceList().execute();


        // Runtime permission requests exist only from API 23 (M), so older devices skip this.
        // Request code 1 is not checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1 );
        }


        return rootView;
    }

    /**
     * Handles the answer to either permission request made by this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry, coarse location, is checked. A denial that the system still
        // allows to be asked again sends the same request again. An empty result, as on a
        // cancelled prompt, does nothing.
        if(grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)){
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1 );
        }
    }

    /**
     * Runs the incident request on a background thread and builds the rows on the main thread. The
     * response text is kept in the result field, not only passed as the return value.
     */
    private class GetAttendanceList extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * Starts empty, and doInBackground changes it only after a 200 response. Any other outcome
         * reaches onPostExecute as an empty string.
         */
        private String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built from getActivity() before the task runs, so the fragment must be attached when
            // execute is called.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            // The dialog cannot be dismissed by the user while the request runs. onPostExecute
            // dismisses it on every path, a response that fails to parse included.
            progressDialog.setCancelable(false);

            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL("https://api.vendor.example/api/incident/GetAttendanceIncidents");

                HttpURLConnection myConnection = (HttpURLConnection) url.openConnection();
                myConnection
                        .setDoInput(true);

                // User and device IDs are read from static fields on CustomSharedPreferences at
                // request time, so they must already be filled in before this screen loads.
                myConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                myConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                myConnection.setRequestProperty("CompanyID", companyId);
                myConnection.setRequestProperty("ChiefAuthKey", "YOUR_API_KEY");
                myConnection.setRequestProperty("Content-Type", "application/json");

                myConnection.setRequestMethod("GET");

                // getResponseCode performs the actual connection. Network failures throw here and
                // land in the catch, leaving result empty.
                int response = myConnection.getResponseCode();
                // Only an exact 200 reads the body. Other success codes such as 204, and all error
                // codes, are treated as no data.
                if (response == 200) {

                    InputStream responseBody = new BufferedInputStream(myConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(responseBody);
                }

            } catch (Exception ex) {
                // The log tag names a different list, but this catch covers only the attendance
                // incident request.
                Log.e("TAG", "GetApparatusList_doInBackground: " + ex);
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The null check cannot trigger from doInBackground, since result starts as an empty
            // string. An empty body therefore takes this branch and shows the generic error toast.
            if (result == null || result.equals("")) {

                progressDialog.dismiss();
                Utilities.showToast(getActivity(), "Error occurred, please try again");

            } else {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing IsSuccess or Result key, or a missing Open or Closed array, throws
                    // here; the catch below logs it and dismisses the dialog.
                    boolean issuccess = jsonObject.getBoolean("IsSuccess");
                    // IsSuccess false is a well-formed reply reporting failure. It gets a
                    // different toast text from the empty-response case.
                    if(issuccess) {
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("Result");
                        JSONArray jsonArrayOpen = jsonObjectResult.getJSONArray("Open");
                        JSONArray jsonArrayClosed = jsonObjectResult.getJSONArray("Closed");

                        // New lists are made per response, but updateIncidentList appends rows to
                        // the list layouts without clearing them first.
                        openIncidentList = new ArrayList<>();
                        closedIncidentList = new ArrayList<>();

                        // Each array element is turned back into a JSON string and handed to the
                        // model constructor, which reads its own fields from it.
                        for (int i = 0; i < jsonArrayOpen.length(); i++) {

                            AttendanceIncidentModel model = new AttendanceIncidentModel(jsonArrayOpen.getJSONObject(i).toString());

                            openIncidentList.add(model);
                        }


                        // Open rows are added before the closed array is walked. If building a
                        // closed model throws, the open rows stay on screen and the catch
                        // dismisses the dialog.
                        updateIncidentList(openIncidentList, "Open");



                        for (int i = 0; i < jsonArrayClosed.length(); i++) {

                            AttendanceIncidentModel model = new AttendanceIncidentModel(jsonArrayClosed.getJSONObject(i).toString());

                            closedIncidentList.add(model);
                        }


                        updateIncidentList(closedIncidentList, "Closed");


                        // Dismissed only after both sections are filled, so the dialog covers all
                        // row inflation.
                        progressDialog.dismiss();
                    }
                    else
                    {
                        progressDialog.dismiss();
                        Utilities.showToast(getActivity(), "Error Occurred");
                    }
                } catch (Exception ex) {
                    Log.e("TAG", "onPostExecute: " + ex);
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Adds one row per incident to the section named by Status, or a placeholder text when the
     * list is empty. Only the exact strings "Open" and "Closed" match a case: any other value adds
     * nothing, and a null Status throws NullPointerException from the string switch. It needs an
     * attached activity, since it inflates through getActivity() and reads resources.
     */
    public void updateIncidentList(ArrayList<AttendanceIncidentModel> incidentList, String Status){

        switch (Status){

            case "Open":

                // An empty list falls through to the placeholder message. A null list would throw
                // on size().
                if (incidentList.size() > 0){

                    for(final AttendanceIncidentModel attendanceIncidentModel : incidentList){

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent, so the row's layout parameters come from the
                        // LinearLayout when addView runs.
                        View view = inflater.inflate( R.layout.incident_attendance_list_item, null);

                        ImageView incident_attended_iv = view.findViewById(R.id.incident_attended_iv);
                        TextView incident_name_tv = view.findViewById(R.id.incident_name_tv);
                        TextView incident_details_tv = view.findViewById(R.id.incident_details_tv);

                        // This formatter ends up in the device's default zone, so formatting now
                        // with it gives local wall-clock time to the second.
                        SimpleDateFormat dtUTCFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dtUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        dtUTCFormat.setTimeZone(TimeZone.getDefault());
                        dtUTCFormat.format(Calendar.getInstance().getTime());

                        SimpleDateFormat simpleDateFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        SimpleDateFormat simpleDateFormatWosT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Date currentDate = null;
                        long difference = 0;
                        long second = 0;
                        long minute = 0;
                        long hour = 0;
                        long day = 0;
                        long month = 0;

                        try {
                            // Now is formatted and parsed back with zone-less default formatters,
                            // so currentDate is the current instant with milliseconds dropped. The
                            // incident time has no sub-second field, so the difference comes out
                            // in whole seconds.
                            currentDate = simpleDateFormatWosT.parse(dtUTCFormat.format(Calendar.getInstance().getTime()));

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // The incident timestamp must look like 2024-01-02T03:04:05 and is
                            // read as UTC. Any other shape throws ParseException, all units stay
                            // 0, and the row shows NA.
                            Date date2 = sdf.parse(attendanceIncidentModel.getIncidentDTUTC());
                            sdf.setTimeZone(TimeZone.getDefault());
                            // Rendered in the device's zone, then parsed at 309 with a
                            // default-zone formatter, which gives back the same instant. The
                            // reformat at 310 keeps that instant too, so the difference is true
                            // elapsed time.
                            String times =  sdf.format(date2);

                            Date finaldate = simpleDateFormatT.parse(times);
                            Date finalCurrentdate = simpleDateFormatWosT.parse(simpleDateFormatWosT.format(finaldate));

                            // Each unit is a remainder except day and month. For example, a
                            // difference of 90061000 ms gives second 90061 % 60 = 1, minute 1501 %
                            // 60 = 1, hour 25 % 24 = 1, day 1 and month 0, and the row shows 1d.
                            difference = currentDate.getTime() - finalCurrentdate.getTime();
                            second = difference / 1000 % 60;
                            minute = difference / (60 * 1000) % 60;
                            hour = difference / (60 * 60 * 1000) % 24;
                            day = difference / (24 * 60 * 60 * 1000);
                            // Months are counted as 30-day blocks, so 45 days gives month 1 and
                            // shows 1M, while 29 days shows 29d.
                            month = day / 30;
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }

                        // Only the largest non-zero unit is shown. A timestamp in the future makes
                        // the Java division results negative, giving text such as -5m. The same
                        // whole second, or a parse failure, leaves every unit 0 and shows NA.
                        if(month != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(month) + "M");
                        }
                        else if(day != 0){
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(day) +  "d");
                        }
                        else if(hour != 0){
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(hour) + "h");
                        }
                        else if(minute != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(minute) +  "m");
                        }
                        else if(second != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(second) +  "s");
                        }
                        else{
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText("NA");
                        }



                        // The attended marker uses GONE, not INVISIBLE, so the row's other views
                        // take up its space when the user has not attended.
                        if(attendanceIncidentModel.isHasUserAttended()){

                            incident_attended_iv.setVisibility(View.VISIBLE);

                        }
                        else{

                            incident_attended_iv.setVisibility(View.GONE);

                        }


                        incident_name_tv.setText(attendanceIncidentModel.getTitle());
                        incident_details_tv.setText(attendanceIncidentModel.getSummary());

                        open_incidents_list_ll.addView(view);

                        // The listener captures this row's model, which is declared final, so each
                        // row opens its own incident ID.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                                intent.putExtra("From", "Attendance_Incident_Details");
                                intent.putExtra("incidentId", attendanceIncidentModel.getID());
                                intent.putExtra("isNotification", "10");
                                intent.putExtra("companyName", companyName);
                                intent.putExtra("companyId", companyId);

                                // Unlike the back button, rows forward BackTo only when it was
                                // supplied, so the details screen can return to the tone alert
                                // screen.
                                if (backTo != ""){
                                    intent.putExtra("BackTo", "ToneAlertFragment");
                                }

                                // Started through getContext(), so a tap after the fragment is
                                // detached would have no context to start from.
                                getContext().startActivity(intent);

                            }
                        });
                    }
                }
                else{

                    // The placeholder is built in code with a fixed height of 50 pixels and the
                    // header and background colours. The closed section's placeholder sets only
                    // text and gravity.
                    TextView textView = new TextView(getActivity());
                    textView.setText("There are currently no incidents open for attendance.");
                    textView.setGravity(Gravity.CENTER);
                    textView.setHeight(50);
                    textView.setTextColor(getResources().getColor(R.color.header));
                    textView.setBackgroundColor(getResources().getColor(R.color.background));

                    open_incidents_list_ll.addView(textView);

                }
                break;
            // Uses the same row layout and the same age calculation as the open case. Closed rows
            // also recolour the title, and their fallback age text is Unknown instead of NA.
            case "Closed":

                if (incidentList.size() > 0){

                    for(final AttendanceIncidentModel attendanceIncidentModel : incidentList){

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate( R.layout.incident_attendance_list_item, null);

                        ImageView incident_attended_iv = view.findViewById(R.id.incident_attended_iv);
                        TextView incident_name_tv = view.findViewById(R.id.incident_name_tv);
                        TextView incident_details_tv = view.findViewById(R.id.incident_details_tv);

                        // The return value of this call is not used; the age shown on the row
                        // comes from the calculation below.
                        Utilities.getDateDifference(attendanceIncidentModel.getIncidentDTUTC());

                        SimpleDateFormat dtUTCFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dtUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        dtUTCFormat.setTimeZone(TimeZone.getDefault());
                        dtUTCFormat.format(Calendar.getInstance().getTime());

                        SimpleDateFormat simpleDateFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        SimpleDateFormat simpleDateFormatWosT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Date currentDate = null;
                        long difference = 0;
                        long second = 0;
                        long minute = 0;
                        long hour = 0;
                        long day = 0;
                        long month = 0;

                        try {
                            currentDate = simpleDateFormatWosT.parse(dtUTCFormat.format(Calendar.getInstance().getTime()));

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date2 = sdf.parse(attendanceIncidentModel.getIncidentDTUTC());
                            sdf.setTimeZone(TimeZone.getDefault());
                            String times =  sdf.format(date2);

                            Date finaldate = simpleDateFormatT.parse(times);
                            Date finalCurrentdate = simpleDateFormatWosT.parse(simpleDateFormatWosT.format(finaldate));

                            difference = currentDate.getTime() - finalCurrentdate.getTime();
                            second = difference / 1000 % 60;
                            minute = difference / (60 * 1000) % 60;
                            hour = difference / (60 * 60 * 1000) % 24;
                            day = difference / (24 * 60 * 60 * 1000);
                            // For example, a difference of 3723000 ms gives day 0, hour 1, minute
                            // 2 and second 3, and the row shows 1h.
                            month = day / 30;
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }

                        // The same order of checks as in the open section: month, then day, hour,
                        // minute, second, then the fallback text.
                        if(month != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(month) + "M");
                        }
                        else if(day != 0){
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(day) +  "d");
                        }
                        else if(hour != 0){
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(hour) + "h");
                        }
                        else if(minute != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(minute) +  "m");
                        }
                        else if(second != 0) {
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText(String.valueOf(second) +  "s");
                        }
                        else{
                            ((TextView) view.findViewById(R.id.incident_time_tv)).setText("Unknown");
                        }



                        if(attendanceIncidentModel.isHasUserAttended()){

                            incident_attended_iv.setVisibility(View.VISIBLE);

                        }
                        else{

                            incident_attended_iv.setVisibility(View.GONE);

                        }


                        incident_name_tv.setText(attendanceIncidentModel.getTitle());
                        // Closed titles take the header colour; open titles keep whatever colour
                        // the row layout sets.
                        incident_name_tv.setTextColor(getResources().getColor(R.color.header));
                        incident_details_tv.setText(attendanceIncidentModel.getSummary());

                        closed_incidents_list_ll.addView(view);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                                intent.putExtra("From", "Attendance_Incident_Details");
                                intent.putExtra("incidentId", attendanceIncidentModel.getID());
                                intent.putExtra("isNotification", "10");
                                intent.putExtra("companyName", companyName);
                                intent.putExtra("companyId", companyId);

                                // The closed rows forward BackTo under the same rule as the open
                                // rows.
                                if (backTo != ""){
                                    intent.putExtra("BackTo", "ToneAlertFragment");
                                }

                                getContext().startActivity(intent);

                            }
                        });
                    }
                }
                else{

                    TextView textView = new TextView(getActivity());
                    // This placeholder has no fixed height or colours, so it keeps the default
                    // TextView look inside the closed list layout.
                    textView.setText("There are no current closed incidents");
                    textView.setGravity(Gravity.CENTER);

                    closed_incidents_list_ll.addView(textView);

                }
                break;
        }
    }
}
