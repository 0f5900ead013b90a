/*
 * Shows one attendance incident to a manager and lets them open attendance for a time window, save
 * a narrative, and add, retask or remove attending people. onCreateView starts
 * GetIncidentAttendance and GetTaskGroups. updateView parses the first one's response into lists
 * that getStatusData binds to the tabs, and the second caches the task groups the quick-add dialog
 * offers. Each change is posted as JSON by an AsyncTask after the GPS location is stored in
 * latitude and longitude, and most successful posts reload the incident. Dialog views, personID
 * and taskId live in fragment fields, so adapters and tasks act on the dialog opened last.
 */
package com.welnevan.mobile.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.AttendanceStatusListAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.AttendanceByGroupModel;
import com.welnevan.mobile.model.LocationModel;
import com.welnevan.mobile.model.PersonModel;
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
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * companyId and incidentId come only from the arguments read in onCreateView. Every AsyncTask
 * below reuses them, as the CompanyID header and as the IncidentID body field or URL suffix.
 */
public class Attendance_IncidentAttendance_Manage extends Fragment {
    private View rootView;
    private ImageView backbtn, imageViewMenu;
    private String companyName;
    private String companyId;
    private String incidentId;
    /**
     * Response body of the last HTTP 200 from GetTaskGroups. It starts as "" so that an unanswered
     * request counts as a failure in onPostExecute. It is not cleared between runs.
     */
    private String tasksResult = "";
    /**
     * People who can be added, rebuilt by updateView. Index i here matches index i of
     * personNameList, and AttendanceListAdapter relies on that to map a tapped name to its
     * PersonModel.
     */
    ArrayList<PersonModel> availablePersonnelArray;
    ArrayList<String> personNameList;
    /**
     * Task groups that have at least one task, set by GetTaskGroups. It stays null until that
     * request succeeds, and until then both dialogs show no_tasks_tv instead of a task list.
     */
    ArrayList<LocationModel> locationModel_Global;
    /**
     * Location tab data from the AttendanceByGroup array, rebuilt on every load and bound by
     * getStatusData("location").
     */
    ArrayList<AttendanceByGroupModel> attendanceByGroupModels;
    PersonalModelListAdapter personalModelListAdapter;
    LocationModelListAdapter locationModelListAdapter;
    /**
     * Personal tab data from the AttendanceByPerson array, bound by getStatusData("personal").
     */
    ArrayList<PersonModel> attendanceByPersonModels;


    /**
     * Status tab data: the text of each Notes entry, bound by getStatusData("status").
     */
    ArrayList<String> statusnotesArray;
    AttendanceStatusListAdapter attendanceStatusListAdapter;
    /**
     * no_tasks_tv and no_tasksname_tv belong to the quick-add dialog. The other empty-state texts
     * here belong to rootView.
     */
    private TextView tv_status, tv_notes, tv_personal, tv_location,no_tasks_tv,no_tasksname_tv,no_status,no_personal,no_location;
    private ListView attendance_status_lv,personal_list_ll, location_list_ll;
    Spinner spinner_status_incident;
    /**
     * From edit_name_ll onward these layouts belong to the quick-add dialog, not rootView, and are
     * reassigned every time a dialog opens.
     */
    private LinearLayout status_ll, notes_ll, personal_ll, locations_ll,edit_name_ll,ll_attendance_alert_name,quick_add_personal_ll,quick_add_location_ll
                         ,narrative_save_ll,attendance_alert_name_ll,location_task_sp_ll,incident_attendance_closed_status_ll;
    private RelativeLayout location_task_list_rl,location_task_name_rl;
    private ScrollView incident_attendance_closed_notes_ll,incident_attendance_closed_personal_ll,incident_attendance_closed_locations_ll;
    /**
     * Apart from add_notes_et, these TextViews come from the quick-add dialog. Adapter clicks and
     * UpdateAddPersonIncidentDetails write into whichever dialog set them last.
     */
    private TextView add_notes_et,selected_task_tv,added_task_tv,alert_add_save_tv,alert_remove_done_tv,select_alert_name_tv;
    private ListView location_task_list_lv,location_task_listname_lv;
    private boolean isTasksAvailable = false;
    private ImageView currentstatusimage;

    /**
     * TaskID sent by the edit and add requests. It is set by a person tap in a tab adapter or by a
     * task tap in LocationsListAdapter, and is -1 until then. Nothing resets it between dialogs.
     */
    private int taskId = -1;
    /**
     * PersonID sent by the edit, add and remove requests. It is set by a tapped person row in a
     * tab or a tapped name in AttendanceListAdapter, and is -1 until then.
     */
    private int personID = -1;
    /**
     * Task name of the person last tapped in a tab. It is shown as the preselected task when a
     * dialog opens in edit mode.
     */
    private String defaultTaskSelected = "";
    private int taskId_Name = -1;

    /**
     * Spinner entries. Position 0 is a label that sends nothing, and loadSpinnerData matches each
     * later entry's text to a MinutesToOpen value, e.g. "2 Hour 30 Minutes" to 150, so the texts
     * here and there must stay in step.
     */
    private String[] array_incident_status_time_list = {"Open incident","15 Minutes","30 Minutes","45 Minutes","1 Hour","1 Hour 30 Minutes","2 Hours","2 Hour 30 Minutes","3 Hours"};

    /**
     * Minutes sent by StatusUpdate. It keeps the last mapped value, because choosing position 0
     * matches no label and leaves it unchanged.
     */
    private Integer selected_time = 0;


    private String inAdapterSelectedName = "";

    /**
     * Replaced only when the arguments carry BackTo. It decides whether the back button's intent
     * adds a BackTo extra.
     */
    private String backTo ="";



    /**
     * Set on the UI thread from GPSTracker just before a posting task starts, then read in that
     * task's doInBackground. Every change request sends latitude and longitude.
     */
    private double latitude;
    private double longitude;

    /**
     * Binds the views, reads the arguments, wires the tab, save and quick-add listeners, then
     * starts two loads: GetIncidentAttendance for the incident and GetTaskGroups for the dialog's
     * task list. Each load shows its own non-cancelable progress dialog. A quick-add dialog opened
     * before GetTaskGroups has stored its groups lists no tasks.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout holds the header, the four tab headers, their four content panels and the
        // narrative controls. rootView is kept because updateView looks up the header texts in it
        // later.
        rootView = inflater.inflate(R.layout.incident_attendance_details_closed, container, false);
        backbtn = rootView.findViewById(R.id.backbtn);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        status_ll = rootView.findViewById(R.id.status_ll);
        tv_status = rootView.findViewById(R.id.tv_status);
        notes_ll = rootView.findViewById(R.id.notes_ll);
        tv_notes = rootView.findViewById(R.id.tv_notes);
        personal_ll = rootView.findViewById(R.id.personal_ll);
        tv_personal = rootView.findViewById(R.id.tv_personal);
        locations_ll = rootView.findViewById(R.id.locations_ll);
        tv_location = rootView.findViewById(R.id.tv_location);


        // Only one of these four panels is visible at a time: each tab listener shows its own
        // panel and hides the other three.
        incident_attendance_closed_status_ll = rootView.findViewById(R.id.incident_attendance_closed_status_ll);
        incident_attendance_closed_notes_ll = rootView.findViewById(R.id.incident_attendance_closed_notes_ll);
        incident_attendance_closed_personal_ll = rootView.findViewById(R.id.incident_attendance_closed_personal_ll);
        incident_attendance_closed_locations_ll = rootView.findViewById(R.id.incident_attendance_closed_locations_ll);
        narrative_save_ll = rootView.findViewById(R.id.narrative_save_ll);


        // Narrative Activity Menu
        add_notes_et = rootView.findViewById(R.id.add_notes_et);
        // Status View List
        attendance_status_lv = rootView.findViewById(R.id.attendance_status_lv);

        // Personal list view
        personal_list_ll = rootView.findViewById(R.id.personal_list_ll);

        // Location list View
        location_list_ll  = rootView.findViewById(R.id.location_list_ll);

        // TextView
        no_status = rootView.findViewById(R.id.no_status);
        no_personal = rootView.findViewById(R.id.no_personal);
        no_location = rootView.findViewById(R.id.no_location);

        // Bottom Removable
        quick_add_personal_ll = rootView.findViewById(R.id.quick_add_personal_ll);
        quick_add_location_ll = rootView.findViewById(R.id.quick_add_location_ll);


        spinner_status_incident = rootView.findViewById(R.id.spinner_status_incident);

        currentstatusimage = rootView.findViewById(R.id.currentstatusimage);

        // Without arguments, companyName, companyId and incidentId stay null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.companyName = bundle.getString("companyName");
            this.companyId = bundle.getString("companyId");
            this.incidentId = bundle.getString("incidentId");
            // BackTo only replaces the "" default. Its value is not otherwise used, because the
            // back intent always sends the fixed value ToneAlertFragment.
            if (bundle.getString("BackTo") != null) {
                backTo = bundle.getString("BackTo");
            }
            Log.e("CompanyDetails", "Attendance Attendance_IncidentAttendance_Manage:"+this.companyName + ":" + this.companyId + ":" + this.incidentId+":"+backTo);
        }

        // Goes back by starting MainHomeActivity with the company and incident extras and
        // From=Attendance_Incident_Details. The two branches differ only in the BackTo extra.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backTo != "") {
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "Attendance_Incident_Details");
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("incidentId", incidentId);
                    intent.putExtra("BackTo", "ToneAlertFragment");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MainHomeActivity.class);
                    intent.putExtra("From", "Attendance_Incident_Details");
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("incidentId", incidentId);
                    startActivity(intent);
                }


            }
        });
        // Opens the menu dialog for the current company, passing the company list held by
        // MyApplication.
        imageViewMenu.setOnClickListener(view -> {
            new MenuOptionDialog(this.getActivity(), MyApplication.getInstance().getListOfCompany(), companyId, companyName).showProfileDetailsView();
        });


        // The spinner is wired before the first load. Any selection callback with position 0 sends
        // nothing, so the initial selection triggers no request.
        loadSpinnerData();

        // Its onPostExecute passes the incident to updateView, which fills every tab's data and
        // shows the status list.
        new GetIncidentAttendance().execute();
        

        // Click events
        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_status.setTextColor(getResources().getColor(R.color.header));
                tv_notes.setTextColor(getResources().getColor(R.color.black));
                tv_personal.setTextColor(getResources().getColor(R.color.black));
                tv_location.setTextColor(getResources().getColor(R.color.black));

                incident_attendance_closed_status_ll.setVisibility(View.VISIBLE);
                incident_attendance_closed_notes_ll.setVisibility(View.GONE);
                incident_attendance_closed_personal_ll.setVisibility(View.GONE);
                incident_attendance_closed_locations_ll.setVisibility(View.GONE);

                getStatusData("status");
            }
        });

        // The notes tab has no list to bind. It shows the narrative field that updateView filled
        // and the save control.
        notes_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_notes.setTextColor(getResources().getColor(R.color.header));
                tv_status.setTextColor(getResources().getColor(R.color.black));
                tv_personal.setTextColor(getResources().getColor(R.color.black));
                tv_location.setTextColor(getResources().getColor(R.color.black));

                incident_attendance_closed_status_ll.setVisibility(View.GONE);
                incident_attendance_closed_notes_ll.setVisibility(View.VISIBLE);
                incident_attendance_closed_personal_ll.setVisibility(View.GONE);
                incident_attendance_closed_locations_ll.setVisibility(View.GONE);
            }
        });

        // The personal tab rebinds attendanceByPersonModels. Tapping a row there opens the
        // personal dialog in edit mode.
        personal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_personal.setTextColor(getResources().getColor(R.color.header));
                tv_notes.setTextColor(getResources().getColor(R.color.black));
                tv_status.setTextColor(getResources().getColor(R.color.black));
                tv_location.setTextColor(getResources().getColor(R.color.black));

                incident_attendance_closed_status_ll.setVisibility(View.GONE);
                incident_attendance_closed_notes_ll.setVisibility(View.GONE);
                incident_attendance_closed_personal_ll.setVisibility(View.VISIBLE);
                incident_attendance_closed_locations_ll.setVisibility(View.GONE);

                getStatusData("personal");

            }
        });

        // The location tab rebinds attendanceByGroupModels. Tapping a nested person line there
        // opens the location dialog in edit mode.
        locations_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_location.setTextColor(getResources().getColor(R.color.header));
                tv_notes.setTextColor(getResources().getColor(R.color.black));
                tv_personal.setTextColor(getResources().getColor(R.color.black));
                tv_status.setTextColor(getResources().getColor(R.color.black));

                incident_attendance_closed_status_ll.setVisibility(View.GONE);
                incident_attendance_closed_notes_ll.setVisibility(View.GONE);
                incident_attendance_closed_personal_ll.setVisibility(View.GONE);
                incident_attendance_closed_locations_ll.setVisibility(View.VISIBLE);

                getStatusData("location");
            }
        });


        // Saving needs a location. Without one, GPSTracker shows its settings alert and the
        // narrative is not sent.
        narrative_save_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    new UpdateNarrative().execute();
                } else {
                    gpsTracker.showSettingsAlert();
                }

            }
        });


        // Both bottom actions open the quick-add dialog in add mode, where the person and the task
        // are picked from lists instead of coming from a tapped row.
        quick_add_personal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalQuickAlertDialog("","");
            }
        });
        quick_add_location_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationQuickAlertDialog("","");
            }
        });






        new GetTaskGroups().execute();
        return rootView;
    }

    /**
     * Builds and shows the quick-add dialog. With id "Adapter", which the tab adapters pass after
     * storing personID, taskId and defaultTaskSelected, it edits that person: edit_name_ll shows
     * nameid, Save posts EditManageIncident and Remove posts RemoveManageIncident. With any other
     * id it adds people: name and task lists are offered, Add Person posts
     * UpdateAddPersonIncidentDetails, and Done closes the dialog.
     */
    private void personalQuickAlertDialog(String id,String nameid) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.quickaddalert_layout);
        // These dialog views are stored in fragment fields so that the adapters' row clicks and
        // UpdateAddPersonIncidentDetails can update them. Opening another dialog replaces the
        // references.
        alert_add_save_tv = dialog.findViewById(R.id.alert_add_save_tv);
        alert_remove_done_tv = dialog.findViewById(R.id.alert_remove_done_tv);
        TextView edittv = dialog.findViewById(R.id.edit_name_tv);
        edittv.setText(nameid);
        edit_name_ll = dialog.findViewById(R.id.edit_name_ll);
        ll_attendance_alert_name = dialog.findViewById(R.id.ll_attendance_alert_name);
        select_alert_name_tv = dialog.findViewById(R.id.select_alert_name_tv);
        selected_task_tv = dialog.findViewById(R.id.selected_task_tv);
        added_task_tv = dialog.findViewById(R.id.added_task_tv);
        // It stays INVISIBLE, keeping its space, until a successful add writes "<name> Added."
        // into it.
        added_task_tv.setVisibility(View.INVISIBLE);
        no_tasks_tv = dialog.findViewById(R.id.no_tasks_tv);
        no_tasksname_tv = dialog.findViewById(R.id.no_tasksname_tv);


        attendance_alert_name_ll =dialog.findViewById(R.id.attendance_alert_name_ll);
        location_task_sp_ll = dialog.findViewById(R.id.location_task_sp_ll);
        location_task_list_rl = dialog.findViewById(R.id.location_task_list_rl);

        location_task_name_rl = dialog.findViewById(R.id.location_task_name_rl);
        location_task_listname_lv = dialog.findViewById(R.id.location_task_listname_lv);
        location_task_list_lv   = dialog.findViewById(R.id.location_task_list_lv);


        // Callers pass the literal "Adapter" for edit mode and "" for add mode. Edit mode shows
        // both Save and Remove, shows the tapped person's name in place of the name picker row,
        // and preselects that person's current task name.
        if (id == "Adapter") {
            alert_add_save_tv.setText("Save");
            alert_remove_done_tv.setText("Remove");
            alert_add_save_tv.setVisibility(View.VISIBLE);
            alert_remove_done_tv.setVisibility(View.VISIBLE);
            edit_name_ll.setVisibility(View.VISIBLE);
            ll_attendance_alert_name.setVisibility(View.GONE);
            selected_task_tv.setText(defaultTaskSelected);
        }else{
            alert_add_save_tv.setText("Add Person");
            alert_remove_done_tv.setText("Done");
            alert_add_save_tv.setVisibility(View.VISIBLE);
            alert_remove_done_tv.setVisibility(View.GONE);
            edit_name_ll.setVisibility(View.GONE);
            ll_attendance_alert_name.setVisibility(View.VISIBLE);
            selected_task_tv.setText("Select One");
        }






        // The name list is built from personNameList, and no_tasksname_tv replaces it when there
        // are no available personnel. setListViewHeightBasedOnChildren sizes the list to show
        // every row at once.
        if (personNameList == null || personNameList.size() <= 0) {
            isTasksAvailable = false;
            no_tasksname_tv.setVisibility(View.VISIBLE);
            location_task_listname_lv.setVisibility(View.GONE);
        } else {
            isTasksAvailable = true;
            no_tasksname_tv.setVisibility(View.GONE);
            location_task_listname_lv.setVisibility(View.VISIBLE);
            AttendanceListAdapter availablePerSonnelAdapter = new AttendanceListAdapter(getActivity(), personNameList,availablePersonnelArray,false);
            location_task_listname_lv.setAdapter(availablePerSonnelAdapter);
            availablePerSonnelAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(location_task_listname_lv);
        }









        // The task list is built from locationModel_Global, and no_tasks_tv replaces it while that
        // list is null or empty.
        if (locationModel_Global == null || locationModel_Global.size() <= 0) {
            isTasksAvailable = false;
            no_tasks_tv.setVisibility(View.VISIBLE);
            location_task_list_lv.setVisibility(View.GONE);
        } else {
            isTasksAvailable = true;
            no_tasks_tv.setVisibility(View.GONE);
            location_task_list_lv.setVisibility(View.VISIBLE);
            LocationsListAdapter availablePerSonnelAdapter = new LocationsListAdapter(getActivity(), locationModel_Global,false);
            location_task_list_lv.setAdapter(availablePerSonnelAdapter);
            availablePerSonnelAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(location_task_list_lv);
        }

        // Tapping the name row toggles the name dropdown. A name tap in AttendanceListAdapter also
        // closes it.
        attendance_alert_name_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location_task_name_rl.getVisibility() == View.VISIBLE) {
                    location_task_name_rl.setVisibility(View.GONE);
                }else{
                    location_task_name_rl.setVisibility(View.VISIBLE);
                }
            }
        });



        // Tapping the task row toggles the task dropdown. A task tap in LocationsListAdapter
        // closes both dropdowns.
        location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location_task_list_rl.getVisibility() == View.VISIBLE) {
                    location_task_list_rl.setVisibility(View.GONE);
                }else{
                    location_task_list_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        // The primary button does nothing until a location is available. In edit mode it posts
        // personID's new task and closes the dialog. In add mode, after an add has succeeded and
        // Done is visible, a press only unlocks the pickers and hides Done, and the press after
        // that sends the next add.
        alert_add_save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();


                    if (id == "Adapter") {
                        new EditManageIncident().execute();
                        dialog.dismiss();
                    }else{
                        // A visible Done marks that the last add succeeded and that
                        // UpdateAddPersonIncidentDetails locked the pickers.
                        if (alert_remove_done_tv.getVisibility() == View.VISIBLE) {
                            alert_remove_done_tv.setVisibility(View.GONE);
                            select_alert_name_tv.setEnabled(true);
                            selected_task_tv.setEnabled(true);
                            attendance_alert_name_ll.setEnabled(true);
                            location_task_sp_ll.setEnabled(true);
                        }else{
                            new UpdateAddPersonIncidentDetails().execute();
                        }
                    }
                } else {
                    gpsTracker.showSettingsAlert();
                }

            }
        });

        // Remove posts RemoveManageIncident only in edit mode and only when a location is
        // available. In add mode this button is Done and just closes the dialog. The dialog is
        // dismissed in every case, including when the settings alert is shown.
        alert_remove_done_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();

                    if (id == "Adapter") {

                        new RemoveManageIncident().execute();
                    }


                } else {
                    gpsTracker.showSettingsAlert();
                }
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Builds the same dialog as personalQuickAlertDialog, with the same modes, labels, lists and
     * actions. LocationModelListAdapter opens it in edit mode for a person tapped in the location
     * tab, and the quick-add location action opens it in add mode.
     */
    private void locationQuickAlertDialog(String id,String nameid) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.quickaddalert_layout);

        // As in the personal version, these lookups replace the fragment-field references that the
        // adapters and UpdateAddPersonIncidentDetails write to.
        alert_add_save_tv = dialog.findViewById(R.id.alert_add_save_tv);
        alert_remove_done_tv = dialog.findViewById(R.id.alert_remove_done_tv);
        TextView edittv = dialog.findViewById(R.id.edit_name_tv);
        edittv.setText(nameid);
        edit_name_ll = dialog.findViewById(R.id.edit_name_ll);
        ll_attendance_alert_name = dialog.findViewById(R.id.ll_attendance_alert_name);
        added_task_tv = dialog.findViewById(R.id.added_task_tv);
        added_task_tv.setVisibility(View.INVISIBLE);
        select_alert_name_tv = dialog.findViewById(R.id.select_alert_name_tv);
        selected_task_tv = dialog.findViewById(R.id.selected_task_tv);
        no_tasks_tv = dialog.findViewById(R.id.no_tasks_tv);
        no_tasksname_tv = dialog.findViewById(R.id.no_tasksname_tv);

        attendance_alert_name_ll =dialog.findViewById(R.id.attendance_alert_name_ll);
        location_task_sp_ll = dialog.findViewById(R.id.location_task_sp_ll);
        location_task_list_rl = dialog.findViewById(R.id.location_task_list_rl);

        location_task_name_rl = dialog.findViewById(R.id.location_task_name_rl);
        location_task_listname_lv = dialog.findViewById(R.id.location_task_listname_lv);
        location_task_list_lv   = dialog.findViewById(R.id.location_task_list_lv);




        // The literal "Adapter" selects edit mode here too, and the person's current task name
        // from defaultTaskSelected is preselected.
        if (id == "Adapter") {
            alert_add_save_tv.setText("Save");
            alert_remove_done_tv.setText("Remove");
            alert_add_save_tv.setVisibility(View.VISIBLE);
            alert_remove_done_tv.setVisibility(View.VISIBLE);
            edit_name_ll.setVisibility(View.VISIBLE);
            ll_attendance_alert_name.setVisibility(View.GONE);
            selected_task_tv.setText(defaultTaskSelected);
        }else{
            // Add mode is labelled "Add Person" here as well, because this dialog also adds a
            // person with the picked task.
            alert_add_save_tv.setText("Add Person");
            alert_remove_done_tv.setText("Done");
            alert_add_save_tv.setVisibility(View.VISIBLE);
            alert_remove_done_tv.setVisibility(View.GONE);
            edit_name_ll.setVisibility(View.GONE);
            ll_attendance_alert_name.setVisibility(View.VISIBLE);
            selected_task_tv.setText("Select One");
        }








        if (personNameList == null || personNameList.size() <= 0) {
            isTasksAvailable = false;
            no_tasksname_tv.setVisibility(View.VISIBLE);
            location_task_listname_lv.setVisibility(View.GONE);
        } else {
            isTasksAvailable = true;
            no_tasksname_tv.setVisibility(View.GONE);
            location_task_listname_lv.setVisibility(View.VISIBLE);
            AttendanceListAdapter availablePerSonnelAdapter = new AttendanceListAdapter(getActivity(), personNameList,availablePersonnelArray,false);
            location_task_listname_lv.setAdapter(availablePerSonnelAdapter);
            availablePerSonnelAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(location_task_listname_lv);
        }









        // no_tasks_tv replaces the task list while GetTaskGroups has not yet stored any groups.
        if (locationModel_Global == null || locationModel_Global.size() <= 0) {
            isTasksAvailable = false;
            no_tasks_tv.setVisibility(View.VISIBLE);
            location_task_list_lv.setVisibility(View.GONE);
        } else {
            isTasksAvailable = true;
            no_tasks_tv.setVisibility(View.GONE);
            location_task_list_lv.setVisibility(View.VISIBLE);
            LocationsListAdapter availablePerSonnelAdapter = new LocationsListAdapter(getActivity(), locationModel_Global,false);
            location_task_list_lv.setAdapter(availablePerSonnelAdapter);
            availablePerSonnelAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(location_task_list_lv);
        }

        attendance_alert_name_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location_task_name_rl.getVisibility() == View.VISIBLE) {
                    location_task_name_rl.setVisibility(View.GONE);
                }else{
                    location_task_name_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        location_task_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location_task_list_rl.getVisibility() == View.VISIBLE) {
                    location_task_list_rl.setVisibility(View.GONE);
                }else{
                    location_task_list_rl.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same flow as the personal dialog: location check first, then an edit post, an add post,
        // or unlocking the pickers after a completed add.
        alert_add_save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();


                    if (id == "Adapter") {
                        new EditManageIncident().execute();
                        dialog.dismiss();
                    }else{
                        if (alert_remove_done_tv.getVisibility() == View.VISIBLE) {
                            alert_remove_done_tv.setVisibility(View.GONE);
                            select_alert_name_tv.setEnabled(true);
                            selected_task_tv.setEnabled(true);
                            attendance_alert_name_ll.setEnabled(true);
                            location_task_sp_ll.setEnabled(true);
                        }else{
                            new UpdateAddPersonIncidentDetails().execute();
                        }
                    }
                } else {
                    gpsTracker.showSettingsAlert();
                }

            }
        });

        // Dismisses the dialog whatever the outcome, as the personal dialog does.
        alert_remove_done_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();

                    if (id == "Adapter") {

                        new RemoveManageIncident().execute();
                    }


                } else {
                    gpsTracker.showSettingsAlert();
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Fills the status spinner and turns a pick into a StatusUpdate request. The chosen text is
     * matched against the fixed labels to set selected_time in minutes, e.g. "1 Hour 30 Minutes"
     * gives 90. The spinner is then put back at position 0, so it keeps showing "Open incident"
     * and the same duration can be picked again.
     */
    private void loadSpinnerData() {

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.open_incident_items, array_incident_status_time_list);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_status_incident.setAdapter(dataAdapter);
        spinner_status_incident.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The text match, not the position, sets selected_time. Position 0 matches no
                // label and leaves the previous value in place.
                String selectedTime = adapterView.getItemAtPosition(position).toString();
                if (selectedTime.equalsIgnoreCase("15 Minutes")) {
                    selected_time = 15;
                }else if (selectedTime.equalsIgnoreCase("30 Minutes")) {
                    selected_time = 30;
                }else if (selectedTime.equalsIgnoreCase("45 Minutes")) {
                    selected_time = 45;
                }else if (selectedTime.equalsIgnoreCase("1 Hour")) {
                    selected_time = 60;
                }else if (selectedTime.equalsIgnoreCase("1 Hour 30 Minutes")) {
                    selected_time = 90;
                }else if (selectedTime.equalsIgnoreCase("2 Hours")) {
                    selected_time = 120;
                }else if (selectedTime.equalsIgnoreCase("2 Hour 30 Minutes")) {
                    selected_time = 150;
                }else if (selectedTime.equalsIgnoreCase("3 Hours")) {
                    selected_time = 180;
                }

                // The position check stops the label entry and the reset to 0 below from sending a
                // request, even though selected_time still holds an earlier value.
                if (position > 0 && selected_time > 0) {
                    GPSTracker gpsTracker = new GPSTracker(getActivity());
                    if (gpsTracker.canGetLocation()) {
                        latitude = gpsTracker.getLatitude();
                        longitude = gpsTracker.getLongitude();

                        new StatusUpdate().execute();
                    } else {
                        gpsTracker.showSettingsAlert();
                    }
                }

                spinner_status_incident.setSelection(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Binds one tab's cached list: "status" uses statusnotesArray, "personal" uses
     * attendanceByPersonModels and "location" uses attendanceByGroupModels. A null or empty list
     * hides the ListView and shows that tab's fixed empty message. Otherwise a fresh adapter is
     * set and the ListView is sized to fit every row. Callers pass these exact literals, and any
     * other value binds nothing.
     */
    private void getStatusData(String from) {
        if (from == "status") {
            if (statusnotesArray != null && statusnotesArray.size() > 0) {
                no_status.setVisibility(View.GONE);
                attendance_status_lv.setVisibility(View.VISIBLE);
                attendanceStatusListAdapter = new AttendanceStatusListAdapter(getActivity(), statusnotesArray);
                attendance_status_lv.setAdapter(attendanceStatusListAdapter);
                attendanceStatusListAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(attendance_status_lv);
            } else {
                no_status.setVisibility(View.VISIBLE);
                no_status.setText("There are no activity & narrative messages to be viewed at this time.");
                attendance_status_lv.setVisibility(View.GONE);
            }
        }
        if (from == "personal") {
            if (attendanceByPersonModels != null && attendanceByPersonModels.size() > 0) {
                no_personal.setVisibility(View.GONE);
                personal_list_ll.setVisibility(View.VISIBLE);
                personalModelListAdapter = new PersonalModelListAdapter(getActivity(), attendanceByPersonModels);
                personal_list_ll.setAdapter(personalModelListAdapter);
                personalModelListAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(personal_list_ll);
            } else {
                no_personal.setVisibility(View.VISIBLE);
                no_personal.setText("There are no active personnel messages to be viewed at this time.");
                personal_list_ll.setVisibility(View.GONE);
            }
        }
        if (from == "location") {
            if (attendanceByGroupModels != null && attendanceByGroupModels.size() > 0) {
                no_location.setVisibility(View.GONE);
                location_list_ll.setVisibility(View.VISIBLE);
                locationModelListAdapter = new LocationModelListAdapter(getActivity(), attendanceByGroupModels);
                location_list_ll.setAdapter(locationModelListAdapter);
                locationModelListAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(location_list_ll);
            } else {
                no_location.setVisibility(View.VISIBLE);
                no_location.setText("There are no active location messages to be viewed at this time.");
                location_list_ll.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sizes a ListView to the full height of its rows. Each row is measured with an unspecified
     * mode, and the dividers between rows are added: three rows of 120 px with a 2 px divider give
     * 3*120 + 2*2 = 364 px. A missing adapter leaves the height alone. Callers in this fragment
     * call it only after checking that the list is not empty.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * Applies one Result object from GetIncidentAttendance to the screen and caches the lists the
     * tabs and dialogs use. Scalar fields fall back to false or "" when they are null or absent.
     * The four arrays must be present: getJSONArray throws on a missing key, and the catch then
     * skips every later step. That leaves old lists in place for arrays not yet rebuilt, and the
     * title, summary, status and narrative texts unchanged.
     */
    private void updateView(View rootView, JSONObject getleavedata) {


        try {
            boolean IsOpenValue = false;
            String NarrativeValue = "";
            String IncidentdtutcValue = "";
            String TitleValue = "";
            String SummaryValue = "";
            String Attendancemsg = "";
            boolean IsHasUserAttended = false;
            String UserNotesvalue = "";
            String SelectedTaskID = "";

            if (!getleavedata.isNull("ID")) {
                String IDValue = getleavedata.getString("ID");
            }
            if (!getleavedata.isNull("IsOpen")) {
                IsOpenValue = getleavedata.getBoolean("IsOpen");
            }
            if (!getleavedata.isNull("Narrative")) {
                NarrativeValue = getleavedata.getString("Narrative");
            }
            if (!getleavedata.isNull("IncidentDTUTC")) {
                IncidentdtutcValue = getleavedata.getString("IncidentDTUTC");
            }
            if (!getleavedata.isNull("Title")) {
                TitleValue = getleavedata.getString("Title");
            }
            if (!getleavedata.isNull("Summary")) {
                SummaryValue = getleavedata.getString("Summary");
            }
            if (!getleavedata.isNull("HasUserAttended")) {
                IsHasUserAttended = getleavedata.getBoolean("HasUserAttended");
            }
            if (!getleavedata.isNull("AttendMessage")) {
                Attendancemsg = getleavedata.getString("AttendMessage");
            }
            if (!getleavedata.isNull("UserNotes")) {
                UserNotesvalue = getleavedata.getString("UserNotes");
            }
            if (!getleavedata.isNull("SelectedTaskID")) {
                SelectedTaskID = getleavedata.getString("SelectedTaskID");
            }


            // formattedDate is the current time written in the device time zone, because the
            // second setTimeZone call replaces the first. s2, also in the device zone, reads it
            // back, so date is the current time to the second.
            SimpleDateFormat iso8601Format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
            iso8601Format.setTimeZone(TimeZone.getDefault());
            String formattedDate = iso8601Format.format(Calendar.getInstance().getTime());

            // s1 and s2 use the device zone and default locale. s1 reads the T-separated form and
            // s2 the space-separated form.
            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            // If any parse below throws, for example when IncidentDTUTC is not in
            // yyyy-MM-dd'T'HH:mm:ss form, every part stays 0 and setText stays empty. The label
            // then reads "Unknown" and the attendance line has no time appended.
            long seconds = 0, minutes = 0, hours = 0, days = 0, months = 0;
            String setText="";
            try {
                Date date = s2.parse(formattedDate);

                // IncidentDTUTC is read as UTC, so mDate is the actual instant of the incident.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date mDate = sdf.parse(IncidentdtutcValue);

                sdf.setTimeZone(TimeZone.getDefault());

                // Incident time from UTC in the device time zone
                String convertedTime = s2.format(s1.parse(sdf.format(mDate)));
                // convertedTime is the incident's wall-clock time in the device zone. Parsing it
                // back in that zone gives the same instant as mDate, so d1 is the number of
                // milliseconds since the incident.
                Date mConvertedDate = s2.parse(convertedTime);

                long d1 = date.getTime() - mConvertedDate.getTime();



                // The parts are split from d1. For d1 = 90,061,000 ms: 90,061 s % 60 = 1 second,
                // 1,501 min % 60 = 1 minute, 25 h % 24 = 1 hour, and 1 day.
                seconds = d1 / 1000 % 60;
                minutes = d1 / (60 * 1000) % 60;
                hours = d1 / (60 * 60 * 1000) % 24;
                days = d1 / (24 * 60 * 60 * 1000);
                // Months are counted in 30-day blocks, so 45 days gives months 1 and the label
                // "1M".
                months = days / 30;

                // Adding the zone offset to the epoch milliseconds makes the hour and minute of
                // timeUTC, taken modulo a day, equal the local clock time. An incident at 14:05
                // UTC on a UTC+2 device gives 16:05, which df writes with two digits each as
                // "16:05".
                long timeUTC = mConvertedDate.getTime() + TimeZone.getDefault().getOffset(mConvertedDate.getTime());
                DecimalFormat df = new DecimalFormat("00");
                long timeMinutes = timeUTC / (60 * 1000) % 60;
                long timeHours = timeUTC / (60 * 60 * 1000) % 24;

                // Keeps the date part before the space and adds the local time, giving
                // "<yyyy-MM-dd> at HH:mm". The result is appended to AttendMessage further down.
                setText = convertedTime.substring(0,convertedTime.indexOf(" ")) +" at "+ df.format(timeHours) + ":" + df.format(timeMinutes);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Shows only the largest non-zero unit, checked from months down to seconds, so 1 day
            // 1 hour 1 minute shows "1d". An incident time in the future gives negative parts,
            // which show with a minus sign.
            if (months != 0) {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText(String.valueOf(months) + "M");
            } else if (days != 0) {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText(String.valueOf(days) + "d");
            } else if (hours != 0) {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText(String.valueOf(hours) + "h");
            } else if (minutes != 0) {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText(String.valueOf(minutes) + "m");
            } else if (seconds != 0) {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText(String.valueOf(seconds) + "s");
            } else {
                ((TextView) rootView.findViewById(R.id.incident_time_tv)).setText("Unknown");
            }

            // Each group is handed to AttendanceByGroupModel as its JSON text. The list is rebuilt
            // from scratch on every load, so the location tab never mixes data from two loads.
            JSONArray responseJSONArray = getleavedata.getJSONArray("AttendanceByGroup");
            attendanceByGroupModels = new ArrayList<AttendanceByGroupModel>();
            for (int i = 0; i < responseJSONArray.length(); i++) {
                AttendanceByGroupModel needediAttendanceByGroupModel = new AttendanceByGroupModel(responseJSONArray.get(i).toString());
                attendanceByGroupModels.add(needediAttendanceByGroupModel);
            }

            // AttendanceByPerson
            JSONArray AttendanceByPersonJSONArray = getleavedata.getJSONArray("AttendanceByPerson");
            attendanceByPersonModels = new ArrayList<PersonModel>();
            for (int i = 0; i < AttendanceByPersonJSONArray.length(); i++) {
                PersonModel needediAttendanceByPersonModel = new PersonModel(AttendanceByPersonJSONArray.get(i).toString());
                attendanceByPersonModels.add(needediAttendanceByPersonModel);
            }

            // AvailablePersonnel
            JSONArray AvailablePersonnelJSONArray = getleavedata.getJSONArray("AvailablePersonnel");
            // Both lists are filled in the same loop so their indexes match. Each entry must have
            // FirstName and LastName, otherwise getString throws and the rest of updateView is
            // skipped.
            availablePersonnelArray = new ArrayList<PersonModel>();
            personNameList = new ArrayList<String>();
            for (int i = 0; i < AvailablePersonnelJSONArray.length(); i++) {
                PersonModel needediAttendanceAvailablePersonnelModel = new PersonModel(AvailablePersonnelJSONArray.get(i).toString());
                availablePersonnelArray.add(needediAttendanceAvailablePersonnelModel);
                personNameList.add(AvailablePersonnelJSONArray.getJSONObject(i).getString("FirstName")+" "+AvailablePersonnelJSONArray.getJSONObject(i).getString("LastName"));
            }

            // Each note is kept as the string form of its JSON value.
            JSONArray NotesJSONArray = getleavedata.getJSONArray("Notes");
            statusnotesArray = new ArrayList<String>();
            for (int i = 0; i < NotesJSONArray.length(); i++) {
                statusnotesArray.add(NotesJSONArray.get(i).toString());
            }
            ((TextView) rootView.findViewById(R.id.company_name_tv)).setText(companyName);
            ((TextView) rootView.findViewById(R.id.incident_title_tv)).setText(TitleValue);
            ((TextView) rootView.findViewById(R.id.incident_details_tv)).setText(SummaryValue);



            Log.e("IsOpen", "current Status of Image:::" + IsOpenValue+":"+IsHasUserAttended);
            if (IsHasUserAttended) {
                currentstatusimage.setVisibility(View.VISIBLE);
            }else{
                currentstatusimage.setVisibility(View.GONE);
            }


            // IsOpen chooses the open or closed wording and its colour. When IsOpen is missing,
            // the closed wording is shown.
            if (IsOpenValue) {
                ((TextView) rootView.findViewById(R.id.incident_status_tv)).setText("This incident is open for attendance");
                ((TextView) rootView.findViewById(R.id.incident_status_tv)).setTextColor(getResources().getColor(R.color.greenColor));
            } else {
                ((TextView) rootView.findViewById(R.id.incident_status_tv)).setText("This incident is closed for attendance");
                ((TextView) rootView.findViewById(R.id.incident_status_tv)).setTextColor(getResources().getColor(R.color.red_dark));
            }
            ((TextView) rootView.findViewById(R.id.incident_attendance_tv)).setText(Attendancemsg+" "+setText);
            // The narrative field is refilled from the server on every load, which replaces any
            // unsaved text in it.
            add_notes_et.setText(NarrativeValue);
            // default view
            getStatusData("status");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Location tab adapter. Each row is a group name followed by one nested line per person in
     * that group, showing their task and "First,Last". Tapping a nested person stores their
     * taskId, personID and task name, then opens the location dialog in edit mode for that person.
     * Rows are inflated anew on every getView call, so convertView is never reused.
     */
    private class LocationModelListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<AttendanceByGroupModel> locationModels;

        public LocationModelListAdapter(Context context, ArrayList<AttendanceByGroupModel> locationModels) {
            this.context = context;
            this.locationModels = locationModels;
        }

        @Override
        public int getCount() {
            return locationModels.size();
        }

        @Override
        public Object getItem(int i) {
            return locationModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return locationModels.get(i).hashCode();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(context, R.layout.location_model_tasks_list_item, null);
            TextView nameTextView = view.findViewById(R.id.location_station_tv);
            LinearLayout linearLayout = view.findViewById(R.id.tasks_list);
            AttendanceByGroupModel taskGroups = locationModels.get(i);
            nameTextView.setText(taskGroups.getName());
            ArrayList<PersonModel> personModelArrayList = taskGroups.getPersonModelArrayList();
            // A group with no persons shows only its name row.
            if (personModelArrayList != null && personModelArrayList.size() > 0) {
                linearLayout.removeAllViews();
                for (int j = 0; j < personModelArrayList.size(); j++) {
                    View childView = LayoutInflater.from(context).inflate(R.layout.personmodel_list_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.
                            MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 16);
                    childView.setLayoutParams(layoutParams);
                    TextView personal_group_tv = childView.findViewById(R.id.personal_group_tv);
                    TextView personal_first_name_tv = childView.findViewById(R.id.personal_first_name_tv);
                    personal_group_tv.setText(personModelArrayList.get(j).getTask());
                    personal_first_name_tv.setText(personModelArrayList.get(j).getFirstName()+","+personModelArrayList.get(j).getLastName());

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // finalI1 copies j because the listener needs an effectively final index.
                    int finalI1 = j;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            taskId = personModelArrayList.get(finalI1).getTaskID();
                            personID = personModelArrayList.get(finalI1).getPersonID();
                            defaultTaskSelected = personModelArrayList.get(finalI1).getTask();

                            locationQuickAlertDialog("Adapter",personModelArrayList.get(finalI1).getFirstName().toString()+" "+personModelArrayList.get(finalI1).getLastName().toString());

                        }
                    });
                    if (childView.getParent() != null) {
                        ((ViewGroup) childView.getParent()).removeView(childView);
                    }
                    linearLayout.addView(childView);
                }

            }

            return view;
        }
    }
    /**
     * Personal tab adapter: one row per attending person, showing "First,Last", group and task.
     * Tapping a row records that person's personID, taskId and task name before it opens the
     * personal dialog in edit mode, because that dialog's Save and Remove requests read those
     * fields.
     */
    private class PersonalModelListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<PersonModel> personModels;

        public PersonalModelListAdapter(Context context, ArrayList<PersonModel> personModels) {
            this.context = context;
            this.personModels = personModels;
        }

        @Override
        public int getCount() {
            return personModels.size();
        }

        @Override
        public Object getItem(int i) {
            return personModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return personModels.get(i).hashCode();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            view = View.inflate(context, R.layout.personal_tasks_list_item, null);
            TextView personal_first_name_tv = view.findViewById(R.id.personal_first_name_tv);
            TextView personal_group_tv = view.findViewById(R.id.personal_group_tv);
            TextView personal_task_tv = view.findViewById(R.id.personal_task_tv);

            PersonModel personModel = personModels.get(i);
            personal_first_name_tv.setText(personModel.getFirstName()+","+personModel.getLastName());
            personal_group_tv.setText(personModel.getGroup());
            personal_task_tv.setText(personModel.getTask());


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    personID = personModel.getPersonID();
                    taskId = personModel.getTaskID();
                    defaultTaskSelected = personModel.getTask();
                    personalQuickAlertDialog("Adapter",personModel.getFirstName() +" "+
                            personModel.getLastName());

                }
            });
            return view;
        }
    }




    /**
     * Removes personID from the incident by posting IncidentID, PersonID and the stored location
     * to ManagerRemoveAttendance. Only an HTTP 200 body is kept. Any other status, or a thrown
     * exception, leaves result null, which is reported as "Error Occurred". Otherwise UserMessage
     * is shown, and on IsSuccess the incident is reloaded so the tabs drop the person.
     */
    @SuppressLint("StaticFieldLeak")
    private class RemoveManageIncident extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is non-cancelable, so the screen stays blocked until
            // onPostExecute dismisses it. The other tasks do the same.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String urlString = "https://mobile.backend.example/api/incident/ManagerRemoveAttendance";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                // Every request in this fragment sends these identity headers: user and device
                // from CustomSharedPreferences, and the company from the arguments.
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IncidentID", incidentId);
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);
                jsonObject.put("PersonID", personID);

                String params = jsonObject.toString();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(params);
                writer.flush();
                writer.close();
                os.close();
                // getResponseCode sends the request and waits for the reply. Only a 200 reads the
                // body.
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            // The body is passed on in the result field, not in the return value, which is always
            // null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident" + result);
            try {
                // With a null result, an error message is shown and nothing is parsed.
                if (result == null) {
                    Utilities.showToast(getContext(), "Error Occurred");
                    return;
                }
                // A body that lacks IsSuccess or UserMessage throws here, and the catch only logs
                // it.
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                String UserMessage = mainObject.getString("UserMessage");

                if (IsSuccess) {

                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                    new GetIncidentAttendance().execute();
                }else{
                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Changes personID's task to taskId by posting both, with IncidentID and the location, to
     * ManagerUpdateAttendance, the same path UpdateAddPersonIncidentDetails uses for adds.
     * Responses are handled as in RemoveManageIncident, including the reload on success.
     */
    @SuppressLint("StaticFieldLeak")
    private class EditManageIncident extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String urlString = "https://mobile.backend.example/api/incident/ManagerUpdateAttendance";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IncidentID", incidentId);
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);
                // taskId is whatever was set last: the person's current task from the row tap, or
                // a task tapped in the dialog after that.
                jsonObject.put("TaskID", taskId);
                jsonObject.put("PersonID", personID);

                String params = jsonObject.toString();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(params);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident" + result);
            try {
                if (result == null) {
                    Utilities.showToast(getContext(), "Error Occurred");
                    return;
                }
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                String UserMessage = mainObject.getString("UserMessage");

                if (IsSuccess) {

                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                    new GetIncidentAttendance().execute();
                }else{
                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Opens the incident for attendance for selected_time minutes through OpenIncidentAttendance,
     * e.g. the "45 Minutes" entry sends MinutesToOpen 45. On success it reloads the incident, and
     * the reloaded IsOpen then sets the open or closed text.
     */
    @SuppressLint("StaticFieldLeak")
    private class StatusUpdate extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String urlString = "https://mobile.backend.example/api/incident/OpenIncidentAttendance";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                JSONObject jsonObject = new JSONObject();
                // selected_time was set by the spinner callback before execute was called.
                jsonObject.put("MinutesToOpen", selected_time);
                jsonObject.put("IncidentID", incidentId);
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);


                String params = jsonObject.toString();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(params);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident" + result);
            try {
                if (result == null) {
                    Utilities.showToast(getContext(), "Error Occurred");
                    return;
                }
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                String UserMessage = mainObject.getString("UserMessage");

                if (IsSuccess) {

                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                    new GetIncidentAttendance().execute();
                }else{
                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Sends the narrative written in the narrative field with the incident and location. On success
     * the text field is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    private class UpdateNarrative extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String urlString = "https://mobile.backend.example/api/incident/UpdateNarrative";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                JSONObject jsonObject = new JSONObject();
                // The narrative is whatever add_notes_et holds, which updateView prefilled with
                // the server's last narrative.
                jsonObject.put("Narrative", add_notes_et.getText().toString());
                jsonObject.put("IncidentID", incidentId);
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);

                String params = jsonObject.toString();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(params);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident" + result);
            try {
                if (result == null) {
                    Utilities.showToast(getContext(), "Error Occurred");
                    return;
                }
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                String UserMessage = mainObject.getString("UserMessage");

                if (IsSuccess) {
                    add_notes_et.setText("");
                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(), UserMessage, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Adds a person to the incident by posting IncidentID, TaskID, the person picked and the
     * current location. The result is reported inside the open quick-add dialog.
     */
    @SuppressLint("StaticFieldLeak")
    private class UpdateAddPersonIncidentDetails extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String urlString = "https://mobile.backend.example/api/incident/ManagerUpdateAttendance";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IncidentID", incidentId);
                // TaskID and PersonID are the values last picked in the dialog's task and name
                // lists. If nothing was picked, they keep earlier values or -1.
                jsonObject.put("TaskID", taskId);
                jsonObject.put("PersonID", personID);
                jsonObject.put("Latitude", latitude);
                jsonObject.put("Longitude", longitude);
                String params = jsonObject.toString();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(params);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetIncidentDetails_doInBackground: " + ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Attendance Incident" + result);
            try {
                if (result == null) {
                    Utilities.showToast(getContext(), "Error Occurred");
                    return;
                }
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                String UserMessage = mainObject.getString("UserMessage");

                // On success the pickers are locked and Done is shown, using the dialog views
                // stored in the fragment fields. The next press of Add Person unlocks them. The
                // confirmation text uses the picked name shown in select_alert_name_tv.
                if (IsSuccess) {
                    added_task_tv.setVisibility(View.VISIBLE);
                    added_task_tv.setText(select_alert_name_tv.getText().toString()+" Added.");
                    alert_remove_done_tv.setVisibility(View.VISIBLE);
                    select_alert_name_tv.setEnabled(false);
                    selected_task_tv.setEnabled(false);
                    attendance_alert_name_ll.setEnabled(false);
                    location_task_sp_ll.setEnabled(false);

                    // The server's UserMessage is shown in a non-cancelable alert titled with the
                    // company name, and OK only closes it. Unlike the edit and remove tasks, this
                    // success path does not reload the incident.
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setTitle(companyName);
                    alert.setMessage(UserMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();

                }else{
                    // A refusal shows a generic message, not the server's UserMessage.
                    Utilities.showToast(getContext(), "Error Occurred");
                }

            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }
    }

    /**
     * Name list inside the quick-add dialog. Its statusnotesArray field holds the person names
     * passed in, not the fragment's notes, and availablePersonnelArray holds the matching
     * PersonModel list. Tapping a name writes it into select_alert_name_tv, sets personID from the
     * PersonModel at the same position, and closes the name dropdown.
     */
    private class AttendanceListAdapter extends BaseAdapter {

        private Context context;
        ArrayList<String> statusnotesArray;
        ArrayList<PersonModel> availablePersonnelArray;
        private Boolean editEnable;

        public AttendanceListAdapter(Context context, ArrayList<String> statusnotesArray,ArrayList<PersonModel> availablePersonnelArray, boolean editEnable) {
            this.context = context;
            this.statusnotesArray = statusnotesArray;
            this.availablePersonnelArray = availablePersonnelArray;
            this.editEnable = editEnable;
        }

        @Override
        public int getCount() {
            return statusnotesArray.size();
        }

        @Override
        public Object getItem(int i) {
            return statusnotesArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            return statusnotesArray.get(i).hashCode();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = View.inflate(context, R.layout.status_notes_list_item, null);
            TextView status_notes_tv = view.findViewById(R.id.status_notes_tv);
            status_notes_tv.setText(statusnotesArray.get(position));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select_alert_name_tv.setText(statusnotesArray.get(position));
                    select_alert_name_tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                    Log.e("TAG", "onClick: "+statusnotesArray.get(position));
                    // This relies on updateView having filled personNameList and
                    // availablePersonnelArray in the same order.
                    personID = availablePersonnelArray.get(position).getPersonID();
                    location_task_name_rl.setVisibility(View.GONE);

                }
            });
            return view;
        }
    }

    /**
     * Task list inside the quick-add dialog: one row per task group, with one nested line per
     * task. Tapping a task sets taskId, shows its name in selected_task_tv and collapses both
     * dropdowns. The groups arrive from GetTaskGroups with those without tasks already removed.
     */
    private class LocationsListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<LocationModel> locationModelArrayList;
        private Boolean editEnable;

        public LocationsListAdapter(Context context, ArrayList<LocationModel> locationModelArrayList, boolean editEnable) {
            this.context = context;
            this.locationModelArrayList = locationModelArrayList;
            this.editEnable = editEnable;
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
            return locationModelArrayList.get(i).hashCode();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(context, R.layout.location_tasks_list_item, null);
            TextView nameTextView = view.findViewById(R.id.header_tv);
            LinearLayout linearLayout = view.findViewById(R.id.tasks_list);
            LocationModel taskGroups = locationModelArrayList.get(i);
            nameTextView.setText(taskGroups.getName());
            ArrayList<TaskModel> taskModelArrayList = taskGroups.getTasks();
            if (taskModelArrayList != null && taskModelArrayList.size() > 0) {
                linearLayout.removeAllViews();
                for (int j = 0; j < taskModelArrayList.size(); j++) {
                    View childView = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.
                            MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 16);

                    childView.setLayoutParams(layoutParams);
                    TextView task_name_tv = childView.findViewById(R.id.task_name_tv);
                    task_name_tv.setText(taskModelArrayList.get(j).getName());

                    // finalI fixes the task index for the listener.
                    int finalI = j;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            taskId = taskModelArrayList.get(finalI).getID();
                            String name = taskModelArrayList.get(finalI).getName();
                            selected_task_tv.setText(name);
                            selected_task_tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                            select_alert_name_tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                            Log.e("TAG", "onClick: "+name);
                            location_task_list_rl.setVisibility(View.GONE);
                            location_task_name_rl.setVisibility(View.GONE);

                        }
                    });

                    if (childView.getParent() != null) {
                        ((ViewGroup) childView.getParent()).removeView(childView);
                    }
                    linearLayout.addView(childView);
                }

            }

            return view;
        }
    }

    /**
     * Loads the company's task groups for the quick-add dialog's task list; onCreateView starts it
     * once. The body is kept in tasksResult only for an HTTP 200, and an empty tasksResult is
     * reported as "Error Occurred". Parsed groups without tasks are dropped, and loadList stores
     * the rest in locationModel_Global.
     */
    @SuppressLint("StaticFieldLeak")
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

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The request has no body. The company is given only by the CompanyID header.
                String urlString = "https://mobile.backend.example/api/tasks/gettaskgroups";
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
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
            // tasksResult still holds any body from an earlier successful run, because it is not
            // cleared.
            if (tasksResult != null && !tasksResult.equals("")) {
                Utilities.println(tasksResult);
                try {
                    JSONObject mainObject = new JSONObject(tasksResult);
                    JSONArray resultJSONArray = mainObject.getJSONArray("Result");
                    ArrayList<LocationModel> locationModels = new ArrayList<>();
                    for (int i = 0; i < resultJSONArray.length(); i++) {
                        LocationModel locationModel = new LocationModel(resultJSONArray.getJSONObject(i).toString());
                        locationModels.add(locationModel);
                    }
                    // Drop groups without tasks, walking backwards so removal is safe
                    for (int i = locationModels.size() - 1; i >= 0; i--) {
                        // getTasks must return a list for every group. Otherwise this loop throws,
                        // the catch logs it, and nothing is stored.
                        if (locationModels.get(i).getTasks().size() == 0)
                            locationModels.remove(i);
                    }
                    loadList(locationModels);

                } catch (Exception e) {
                    Log.e("TAG", "GetTaskGroups_onPostExecute: " + e);
                }
                // The progress dialog is dismissed after parsing, whether or not parsing
                // succeeded.
                progressDialog.dismiss();
            } else {
                Utilities.showToast(getActivity(), "Error Occurred");
                progressDialog.dismiss();
            }
        }

        /**
         * Only stores the list. The dialogs read it the next time one opens, so a dialog that is
         * already open is not updated.
         */
        private void loadList(ArrayList<LocationModel> locationModelArrayList) {
            locationModel_Global = locationModelArrayList;
        }
    }

    /**
     * Fetches the incident by appending incidentId to the GetManageAttendanceIncident path and
     * passes its Result object to updateView. It runs at start and after each successful remove,
     * edit or status change, and each run rebuilds every cached list and rebinds the status tab.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetIncidentAttendance extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // incidentId goes into the path of this GET. The other requests send it in the
                // JSON body instead.
                String urlString = "https://mobile.backend.example/api/incident/GetManageAttendanceIncident/" + incidentId;
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception ex) {
                Log.e("Tag", "GetManage IncidentdoInBackground: " +  ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            Log.e("TAG", "onPostExecute: Manage Incident Incident" + result);
            try {
                // A failed request leaves result null, which makes this constructor throw. The
                // catch only logs it, so the screen keeps its previous content and no message is
                // shown.
                JSONObject mainObject = new JSONObject(result);
                boolean IsSuccess = mainObject.getBoolean("IsSuccess");
                if (IsSuccess) {
                    JSONObject getleavedata = mainObject.getJSONObject("Result");
                    updateView(rootView, getleavedata);

                } else {
                    // When IsSuccess is false, a generic message is shown and the screen stays as
                    // it was.
                    Utilities.showToast(getContext(), "Error Occurred");
                }
            } catch (Exception e) {
                Log.e("TAG", "GetNotificationChannels_onPostExecute: " + e);
            }
        }

    }
}
