/*
 * Shows one screen of the app at a time. The launching intent's "From" extra picks a fragment, the
 * intent's other extras are copied into that fragment's argument bundle, and the fragment is
 * handed to FragmentReplacing.attachFragment. Moving to another screen relaunches this same
 * activity with a new "From" value, so each instance picks its single fragment once, in onCreate.
 * Back navigation goes beyond the default handling: onBackPressed reads a screen-state string and
 * saved JSON through CustomSharedPreferences, rebuilds the parent screen's extras, starts a fresh
 * instance and then finishes the current one. The companyID field joins the two paths: each
 * displayView case sets it, and when no state is stored it is passed to the home or company-list
 * screen.
 */
package com.welnevan.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.constants.FragmentReplacing;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.fragments.ApparatusDetailsFragment;
import com.welnevan.mobile.fragments.ApparatusFragment;
import com.welnevan.mobile.fragments.ApparatusUpdateFragment;
import com.welnevan.mobile.fragments.AttendanceMainFragment;
import com.welnevan.mobile.fragments.Attendance_ClockOut;
import com.welnevan.mobile.fragments.Attendance_EventAttendance;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendanceFragment;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendance_Details;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendance_Manage;
import com.welnevan.mobile.fragments.Attendance_ScheduledClockIn;
import com.welnevan.mobile.fragments.Attendance_SignUpSheets;
import com.welnevan.mobile.fragments.Attendance_UnscheduledClockIn;
import com.welnevan.mobile.fragments.BulletinAddModifyFragment;
import com.welnevan.mobile.fragments.BulletinDetailsFragment;
import com.welnevan.mobile.fragments.BulletinsFragment;
import com.welnevan.mobile.fragments.CurrentStatusFragment;
import com.welnevan.mobile.fragments.IncidentDetailFragment;
import com.welnevan.mobile.fragments.IncidentListFragment;
import com.welnevan.mobile.fragments.PersonnelListFragment;
import com.welnevan.mobile.fragments.ToneAlertFragment;
import com.welnevan.mobile.model.IncidentModel;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Fields are read from the intent in onCreate and used only during this instance's life. Anything
 * a later screen needs is carried forward in intent extras or preferences, never in these fields.
 */
public class MainHomeActivity extends AppCompatActivity {
    /**
     * Launching intent, kept so that displayView can read the extras each case needs after
     * onCreate has pulled out the routing ones.
     */
    private Intent resultIntent = null;
    /**
     * Screen key taken from the "From" extra. getStringExtra returns null when the extra is
     * absent, so this can become null despite the empty default, and onCreate checks for that
     * before displayView switches on it.
     */
    private String fromResult = "";
    /**
     * Raw isNotification extra, which may be null. The ToneAlert and PersonList cases check for
     * null before comparing it with their codes.
     */
    private String isNotification = "";
    /**
     * BackTo extra, forwarded unchanged to the fragments that take it. It stays "" rather than
     * null when the extra is missing, because onCreate assigns it only when the extra is present.
     */
    private String isBack = "";
    /**
     * Same rule as isBack: it stays "" unless the launch carried a CurrentStatusName extra, so
     * ToneAlert and CurrentStaus always put a non-null string.
     */
    private String CurrentStatusName = "";
    /**
     * Argument bundle for the fragment being attached. Each displayView case allocates a new one,
     * so no keys carry over from an earlier call.
     */
    private Bundle homeBundle = null;
    private FrameLayout frameLayout;
    /**
     * Result of Utils.isTabletDevice. It is used only in onBackPressed's fallback, choosing
     * HomeActivity when true and ListOfCompany when false.
     */
    private boolean checkDeviceOrientation = false;
    /**
     * Company of the screen currently shown. Every displayView case sets it, and so does each
     * onBackPressed branch before starting the next instance. The fallback back navigation passes
     * it as the companyId extra. The incident detail cases read it from the "companyID" extra, and
     * all other cases read it from "companyId".
     */
    private String companyID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, which looks up the container inside
        // this layout.
        setContentView(R.layout.main_home_layout);

        // setNavigationBarColor exists only from API 21 (Lollipop), so the call is guarded. Older
        // devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Update the navigation bar color
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // Computed once here, before any navigation, so onBackPressed can use it without querying
        // the device again.
        checkDeviceOrientation = Utils.isTabletDevice(MainHomeActivity.this);
        frameLayout = findViewById(R.id.frameLayout);
        resultIntent = getIntent();
        // The routing extras From and isNotification are read without guards, so either can be
        // null. BackTo and CurrentStatusName are copied only when present, so fragments receive ""
        // instead of null for them.
        if (resultIntent != null) {
            fromResult = resultIntent.getStringExtra("From");
            isNotification = resultIntent.getStringExtra("isNotification");
            if (resultIntent.getStringExtra("BackTo") != null) {
                isBack = resultIntent.getStringExtra("BackTo");
            }
            if (resultIntent.getStringExtra("CurrentStatusName") != null) {
                CurrentStatusName = resultIntent.getStringExtra("CurrentStatusName");
            }
        }
        // A missing or empty From skips displayView, and this code then attaches no fragment. The
        // null test matters because a switch on a null String throws NullPointerException.
        if (fromResult != null && !fromResult.equalsIgnoreCase("")) {
            displayView(fromResult);
        }
    }

    /**
     * Builds the chosen fragment's arguments from resultIntent and attaches the fragment. Every
     * case follows the same order: new Bundle, copy extras, record companyID, create the fragment,
     * setArguments, attach. The arguments are set before attaching so they are in place when the
     * fragment is created. A key that matches no case attaches nothing and leaves companyID
     * unchanged.
     */
    private void displayView(String fromResult) {

        // Matching uses String.equals, so it is exact and case-sensitive, unlike the
        // equalsIgnoreCase empty check in onCreate. For example, "incidentlist" would match no
        // case.
        switch (fromResult) {

            // Only isNotification exactly "4" copies the tone alert fields (id, name, icon, MP3
            // URL, check) and the flag itself. Any other value, null included, builds the plain
            // variant with companyName and empty ServerToneResponse and isNotification. Example: a
            // launch with "4" gives a bundle whose isNotification is "4", while "1" gives one
            // whose isNotification is "".
            case "ToneAlert":
                if (isNotification != null && isNotification.equals("4")) {
                    homeBundle = new Bundle();
                    homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                    homeBundle.putString("toneAlertId", resultIntent.getStringExtra("toneAlertId"));
                    homeBundle.putString("toneAlertName", resultIntent.getStringExtra("toneAlertName"));
                    homeBundle.putString("toneAlertIcon", resultIntent.getStringExtra("toneAlertIcon"));
                    homeBundle.putString("toneAlertMp3Url", resultIntent.getStringExtra("toneAlertMp3Url"));
                    homeBundle.putString("toneAlertCheck", resultIntent.getStringExtra("toneAlertCheck"));
                    homeBundle.putString("isNotification", resultIntent.getStringExtra("isNotification"));

                } else {
                    homeBundle = new Bundle();
                    homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                    homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                    homeBundle.putString("ServerToneResponse", "");
                    homeBundle.putString("isNotification", "");
                }
                // Both branches lead into these shared puts, which is why each branch allocates
                // homeBundle itself before this point.
                companyID = resultIntent.getStringExtra("companyId");
                homeBundle.putString("BackTo", isBack);
                homeBundle.putString("CurrentStatusName", CurrentStatusName);
                Fragment toneAlertFragment = new ToneAlertFragment();
                toneAlertFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), toneAlertFragment);
                break;

            case "PersonList":
                // Code "3" stores the company under the key "companyID", and the other branch
                // stores it under "companyId" and adds companyName. In each branch the second put
                // with the same key replaces the first, so the bundle ends up holding the intent's
                // companyId extra.
                if (isNotification != null && isNotification.equals("3")) {
                    homeBundle = new Bundle();
                    homeBundle.putString("companyID", "companyID");
                    homeBundle.putString("companyID", resultIntent.getStringExtra("companyId"));
                    homeBundle.putString("isNotification", resultIntent.getStringExtra("isNotification"));
                } else {
                    homeBundle = new Bundle();
                    homeBundle.putString("companyId", "companyID");
                    homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                    homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                    homeBundle.putString("isNotification", "");
                }
                // In both branches companyID comes from the "companyId" extra, whichever bundle
                // key was used above.
                companyID = resultIntent.getStringExtra("companyId");
                Fragment personListFragment = new PersonnelListFragment();
                personListFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), personListFragment);
                break;

            // Forwards CurrentStatusId from the intent, plus BackTo and CurrentStatusName from the
            // fields. Callers must send this exact From string for the case to match.
            case "CurrentStaus":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("CurrentStatusId", resultIntent.getStringExtra("CurrentStatusId"));
                homeBundle.putString("BackTo", isBack);
                homeBundle.putString("CurrentStatusName", CurrentStatusName);
                companyID = resultIntent.getStringExtra("companyId");
                Fragment currentstatusFragment = new CurrentStatusFragment();
                currentstatusFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), currentstatusFragment);
                break;

            case "IncidentList":
                // List screens such as this one receive only companyId and companyName.
                homeBundle = new Bundle();
                Log.e("TAG", "displayView1223456: " + resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment incidentListFragment = new IncidentListFragment();
                incidentListFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), incidentListFragment);
                break;

            case "IncidentDetail":
                // The state is written before the fragment is attached, so a back press from this
                // screen finds "IncidentDetails" and relaunches the incident list. Here
                // isNotification is read from the intent and dereferenced without a null check, so
                // launches with this key must carry that extra.
                CustomSharedPreferences.setFragmentState(MainHomeActivity.this, "IncidentDetails");
                // The value "1", in any letter case, gives the short form: only incidentId, the
                // flag, companyID and companyNAME are passed. Any other value passes the full
                // incident fields.
                if (resultIntent.getStringExtra("isNotification").equalsIgnoreCase("1")) {
                    homeBundle = new Bundle();
                    homeBundle.putString("incidentId", resultIntent.getStringExtra("incidentId"));
                    homeBundle.putString("isNotification", resultIntent.getStringExtra("isNotification"));
                    homeBundle.putString("companyID", resultIntent.getStringExtra("companyID"));
                    homeBundle.putString("companyNAME", resultIntent.getStringExtra("companyNAME"));
                } else {
                    // The full form copies each incident field into the bundle and, below, into an
                    // IncidentModel kept in preferences.
                    homeBundle = new Bundle();
                    homeBundle.putString("incidentId", resultIntent.getStringExtra("incidentId"));
                    homeBundle.putString("isNotification", resultIntent.getStringExtra("isNotification"));
                    homeBundle.putString("addedDTUTC", resultIntent.getStringExtra("addedDTUTC"));
                    homeBundle.putString("latitude", resultIntent.getStringExtra("latitude"));
                    homeBundle.putString("longitude", resultIntent.getStringExtra("longitude"));
                    homeBundle.putString("location", resultIntent.getStringExtra("location"));
                    homeBundle.putString("nature", resultIntent.getStringExtra("nature"));
                    homeBundle.putString("fullAddress", resultIntent.getStringExtra("fullAddress"));
                    homeBundle.putString("time", resultIntent.getStringExtra("time"));
                    homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                    homeBundle.putString("companyID", resultIntent.getStringExtra("companyID"));
                    Log.e("TAG", "displayView_ " + resultIntent.getStringExtra("companyID"));
                    // The same values are packed into an IncidentModel, turned into JSON with Gson
                    // and saved under "incidentModel" in the private "IncidentModelData"
                    // preferences file, replacing any earlier entry. apply() updates the in-memory
                    // preferences at once and writes to disk in the background, so a read through
                    // these preferences right afterwards sees the new JSON.
                    IncidentModel model = new IncidentModel();
                    model.setIncidentID(resultIntent.getStringExtra("incidentId"));
                    model.setIsNotification(resultIntent.getStringExtra("isNotification"));
                    model.setAddedDTUTC(resultIntent.getStringExtra("addedDTUTC"));
                    model.setLatitude(resultIntent.getStringExtra("latitude"));
                    model.setLongitude(resultIntent.getStringExtra("longitude"));
                    model.setLocation(resultIntent.getStringExtra("location"));
                    model.setNature(resultIntent.getStringExtra("nature"));
                    model.setFullAddress(resultIntent.getStringExtra("fullAddress"));
                    model.setTime(resultIntent.getStringExtra("time"));
                    model.setCompanyName(resultIntent.getStringExtra("companyName"));
                    model.setCompanyId(resultIntent.getStringExtra("companyID"));
                    Log.e("TAG", "displayView_S " + resultIntent.getStringExtra("companyID"));
                    SharedPreferences sharedPreferences = getSharedPreferences("IncidentModelData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(model);
                    editor.putString("incidentModel", json);
                    editor.apply();
                }
                // Incident cases take the company from the "companyID" extra, while the other
                // cases use "companyId".
                companyID = resultIntent.getStringExtra("companyID");
                Fragment incidentDetailFragment = new IncidentDetailFragment();
                incidentDetailFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), incidentDetailFragment);
                break;

            case "IncidentDetailNotifi":
                // Notification entry to the same incident detail fragment. It sets the same state
                // as IncidentDetail, so back leads to the incident list. It passes only
                // incidentId, isNotification and companyID, and stores nothing in
                // IncidentModelData.
                CustomSharedPreferences.setFragmentState(MainHomeActivity.this, "IncidentDetails");
                homeBundle = new Bundle();
                homeBundle = new Bundle();
                resultIntent.getStringExtra("isNotification").equalsIgnoreCase("1");
                homeBundle.putString("incidentId", resultIntent.getStringExtra("incidentId"));
                homeBundle.putString("isNotification", resultIntent.getStringExtra("isNotification"));
                homeBundle.putString("companyID", resultIntent.getStringExtra("companyID"));
                companyID = resultIntent.getStringExtra("companyID");
                Fragment incidentDetailFragmentNotific =
                        new IncidentDetailFragment();
                incidentDetailFragmentNotific.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(),
                        incidentDetailFragmentNotific);
                break;

            case "Bulletins":
                // Bulletin list: company id and name only.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment bulletinsFragment = new BulletinsFragment();
                bulletinsFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), bulletinsFragment);
                break;

            case "BulletinDetails":
                // The selected bulletin arrives as the "BulletinDetails" string extra and is
                // passed through unchanged. BulletinUpdate reuses the same key, so the details and
                // editor screens receive the same serialized value.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("BulletinDetails", resultIntent.getStringExtra("BulletinDetails"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment bulletinDetailsFragment = new BulletinDetailsFragment();
                bulletinDetailsFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), bulletinDetailsFragment);
                break;

            case "BulletinUpdate":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("BulletinDetails", resultIntent.getStringExtra("BulletinDetails"));
                // getBooleanExtra falls back to false, so a launch without isNew passes false to
                // the editor.
                homeBundle.putBoolean("isNew", resultIntent.getBooleanExtra("isNew", false));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment bulletinUpdateFragment = new BulletinAddModifyFragment();
                bulletinUpdateFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), bulletinUpdateFragment);
                break;

            case "Apparatus":
                // Apparatus list: company id and name only.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment apparatusFragment = new ApparatusFragment();
                apparatusFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), apparatusFragment);
                break;

            case "ApparatusDetails":
                // The "ApparatusDetails" string extra is passed through unchanged. ApparatusUpdate
                // uses the same key, so details and update receive identical data.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("ApparatusDetails", resultIntent.getStringExtra("ApparatusDetails"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment apparatusDetailsFragment = new ApparatusDetailsFragment();
                apparatusDetailsFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), apparatusDetailsFragment);
                break;

            case "ApparatusUpdate":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("ApparatusDetails", resultIntent.getStringExtra("ApparatusDetails"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment apparatusUpdateFragment = new ApparatusUpdateFragment();
                apparatusUpdateFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), apparatusUpdateFragment);
                break;

            case "AttendanceMain":
                // Attendance main screen. The attendance back-press states all return here.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceMainFragment = new AttendanceMainFragment();
                attendanceMainFragment.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceMainFragment);
                break;

            case "Attendance_IncidentAttendance":
                // Adds BackTo from the field, which is "" when the launch had no BackTo extra.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                homeBundle.putString("BackTo", isBack);
                Fragment attendance_IncidentAttendance = new Attendance_IncidentAttendanceFragment();
                attendance_IncidentAttendance.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendance_IncidentAttendance);
                break;

            case "Attendance_UnScheduledClockIn":
                // The unscheduled and scheduled clock-in, clock-out, sign-up sheet and event
                // attendance cases all pass the same two keys and differ only in the fragment
                // class.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendance_unscheduledClockIn = new Attendance_UnscheduledClockIn();
                attendance_unscheduledClockIn.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendance_unscheduledClockIn);
                break;

            case "Attendance_ScheduledClockIn":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendance_scheduledClockIn = new Attendance_ScheduledClockIn();
                attendance_scheduledClockIn.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendance_scheduledClockIn);
                break;

            case "Attendance_ClockOut":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceClockOut = new Attendance_ClockOut();
                attendanceClockOut.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceClockOut);
                break;

            case "Attendance_SignUpSheets":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceSignUpSheets = new Attendance_SignUpSheets();
                attendanceSignUpSheets.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceSignUpSheets);
                break;

            case "Attendance_EventAttendance":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceEventAttendance = new Attendance_EventAttendance();
                attendanceEventAttendance.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceEventAttendance);
                break;

            case "Attendance_Incident_Details":
                // Incident attendance details and manage both receive incidentId along with
                // BackTo, so the fragment can tell which incident and which return target apply.
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("incidentId", resultIntent.getStringExtra("incidentId"));
                homeBundle.putString("BackTo", isBack);
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceIncidentAttendance_details = new Attendance_IncidentAttendance_Details();
                attendanceIncidentAttendance_details.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceIncidentAttendance_details);
                break;

            case "Attendance_IncidentAttendance_Manage":
                homeBundle = new Bundle();
                homeBundle.putString("companyId", resultIntent.getStringExtra("companyId"));
                homeBundle.putString("companyName", resultIntent.getStringExtra("companyName"));
                homeBundle.putString("incidentId", resultIntent.getStringExtra("incidentId"));
                homeBundle.putString("BackTo", isBack);
                companyID = resultIntent.getStringExtra("companyId");
                Fragment attendanceIncidentAttendance_manage = new Attendance_IncidentAttendance_Manage();
                attendanceIncidentAttendance_manage.setArguments(homeBundle);
                FragmentReplacing.attachFragment(getSupportFragmentManager(), attendanceIncidentAttendance_manage);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The code below then picks the screen to open next,
        // and the finish() at the end closes this instance on every path through the method.
        super.onBackPressed();
        // Screen-state string saved through CustomSharedPreferences. It is compared with equals,
        // so each case label must match the stored text exactly, and an empty string means no
        // parent screen is recorded.
        String fragmentState = CustomSharedPreferences.getFragmentState(MainHomeActivity.this);
        if (!fragmentState.equals("")) {
            // Each case maps the current screen to its parent. It parses the JSON saved for that
            // parent, sets companyID, and starts a new MainHomeActivity whose From selects the
            // parent in displayView. Example: state "BulletinUpdate" with saved JSON holding
            // company id "12" starts an instance with From "BulletinDetails" and companyId "12",
            // and that instance attaches BulletinDetailsFragment with company "12". A state
            // matching no case starts nothing, and only finish runs.
            switch (fragmentState) {
                case "IncidentDetails":
                    // Incident detail returns to the incident list. PersonId and isNotification
                    // are sent as empty strings.
                    try {
                        String incidentIntentData = CustomSharedPreferences.getIncidentIntentData(MainHomeActivity.this);
                        JSONObject jsonObject1 = new JSONObject(incidentIntentData);
                        companyID = jsonObject1.getString("incident_company_id");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "IncidentList");
                        intent.putExtra("companyId", jsonObject1.getString("incident_company_id"));
                        intent.putExtra("companyName", jsonObject1.getString("incident_company_name"));
                        intent.putExtra("PersonId", "");
                        intent.putExtra("isNotification", "");
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "IncidentDetails_onBackPressed: " + e);
                    }
                    break;
                case "IncidentChangeStatus":
                    // Returning from a status change reopens incident detail with the full field
                    // set. Unless the saved notification value is "1", the new instance takes the
                    // full branch and rewrites IncidentModelData from these values.
                    try {
                        String incidentDetailsData = CustomSharedPreferences.getIncidentDetailsIntentData(MainHomeActivity.this);
                        JSONObject jsonObject2 = new JSONObject(incidentDetailsData);
                        // companyID is assigned before the remaining getString calls, so it may
                        // already hold the new value even when a later key is missing and the
                        // catch runs.
                        companyID = jsonObject2.getString("incident_details_company_id");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "IncidentDetail");
                        intent.putExtra("incidentId", jsonObject2.getString("incident_details_incident_id"));
                        intent.putExtra("isNotification", jsonObject2.getString("incident_details_notification"));
                        intent.putExtra("addedDTUTC", jsonObject2.getString("incident_details_addedDTUTC"));
                        intent.putExtra("latitude", jsonObject2.getString("incident_details_latitude"));
                        intent.putExtra("longitude",
                                jsonObject2.getString("incident_details_longitude"));
                        intent.putExtra("location", jsonObject2.getString("incident_details_location"));
                        intent.putExtra("nature", jsonObject2.getString("incident_details_nature"));
                        intent.putExtra("fullAddress",
                                jsonObject2.getString("incident_details_fullAddress"));
                        intent.putExtra("time", jsonObject2.getString("incident_details_time"));
                        intent.putExtra("companyName",
                                jsonObject2.getString("incident_details_company_name"));
                        intent.putExtra("companyID",
                                jsonObject2.getString("incident_details_company_id"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "IncidentChangeStatus_onBackPressed: " + e);
                    }

                    break;
                case "BulletinDetails": {
                    // Bulletin details returns to the bulletin list, using the company saved in
                    // the bulletins JSON.
                    String bulletinsIntentData = CustomSharedPreferences.getBulletinsIntentData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject3 = new JSONObject(bulletinsIntentData);
                        companyID = jsonObject3.getString("BulletinsIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "Bulletins");
                        intent.putExtra("companyId",
                                jsonObject3.getString("BulletinsIntentData_companyId"));
                        intent.putExtra("companyName",
                                jsonObject3.getString("BulletinsIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "BulletinDetails_onBackPressed: " + e);
                    }

                    break;
                }
                case "BulletinUpdate": {
                    // The bulletin editor returns to its details screen. The saved serialized
                    // bulletin is passed back as BulletinDetails, so BulletinDetailsFragment gets
                    // the same bulletin it showed before.
                    String bulletinDetailsData = CustomSharedPreferences.getBulletinDetailsIntentData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject4 = new JSONObject(bulletinDetailsData);
                        companyID = jsonObject4.getString("BulletinDetailsIntentData_CompanyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "BulletinDetails");
                        intent.putExtra("companyId", jsonObject4.getString("BulletinDetailsIntentData_CompanyId"));
                        intent.putExtra("companyName", jsonObject4.getString("BulletinDetailsIntentData_CompanyName"));
                        intent.putExtra("BulletinDetails", jsonObject4.getString("BulletinDetailsIntentData_BulletinDetails"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "BulletinUpdate_onBackPressed: " + e);
                    }

                    break;
                }
                case "ApparatusUpdate": {
                    // The apparatus editor returns to apparatus details, and the saved apparatus
                    // string becomes the ApparatusDetails extra.
                    String apparatusDetailsIntent = CustomSharedPreferences.getApparatusDetailsIntent(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject5 = new JSONObject(apparatusDetailsIntent);
                        companyID = jsonObject5.getString("ApparatusDetailsIntent_companyID");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "ApparatusDetails");
                        intent.putExtra("companyId", jsonObject5.getString("ApparatusDetailsIntent_companyID"));
                        intent.putExtra("companyName", jsonObject5.getString("ApparatusDetailsIntent_companyName"));
                        intent.putExtra("ApparatusDetails", jsonObject5.getString("ApparatusDetailsIntent_apparatusModelStr"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "ApparatusUpdate_onBackPressed: " + e);
                    }

                    break;
                }
                case "ApparatusDetails": {
                    // Apparatus details returns to the apparatus list, using the saved company id
                    // and name.
                    String apparatusIntent = CustomSharedPreferences.getApparatusIntent(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject6 = new JSONObject(apparatusIntent);
                        companyID = jsonObject6.getString("ApparatusIntent_companyID");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "Apparatus");
                        intent.putExtra("companyId", jsonObject6.getString("ApparatusIntent_companyID"));
                        intent.putExtra("companyName", jsonObject6.getString("ApparatusIntent_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
                case "IncidentAttendance": {
                    // This case and the five after it each read the same AttendanceMain JSON and
                    // relaunch the attendance main screen with its company id and name. Only the
                    // state label differs between them.
                    String incidentAttendanceData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject7 = new JSONObject(incidentAttendanceData);
                        companyID = jsonObject7.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject7.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName", jsonObject7.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
                case "EventAttendance": {
                    String eventAttendanceData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject8 = new JSONObject(eventAttendanceData);
                        companyID = jsonObject8.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject8.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName", jsonObject8.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
                case "SignUpSheets": {
                    String signUpSheetsData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject9 = new JSONObject(signUpSheetsData);
                        companyID = jsonObject9.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject9.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName", jsonObject9.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
                case "UnScheduledClockOut": {
                    // The clock-out states share the AttendanceMain target. If reading or parsing
                    // that data throws inside the try, the exception is logged and only finish
                    // runs.
                    String unScheduledClockOutData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject10 = new JSONObject(unScheduledClockOutData);
                        companyID = jsonObject10.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject10.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName",
                                jsonObject10.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }
                    break;
                }
                case "ScheduledClockOut": {
                    String scheduledClockOutData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject11 = new JSONObject(scheduledClockOutData);
                        companyID = jsonObject11.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject11.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName",
                                jsonObject11.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
                case "ClockOut": {
                    String clockOutData = CustomSharedPreferences.getAttendanceMainData(MainHomeActivity.this);
                    try {
                        JSONObject jsonObject12 = new JSONObject(clockOutData);
                        companyID = jsonObject12.getString("AttendanceMainIntentData_companyId");
                        Intent intent = new Intent(MainHomeActivity.this, MainHomeActivity.class);
                        intent.putExtra("From", "AttendanceMain");
                        intent.putExtra("companyId", jsonObject12.getString("AttendanceMainIntentData_companyId"));
                        intent.putExtra("companyName",
                                jsonObject12.getString("AttendanceMainIntentData_companyName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "onBackPressed: " + e);
                    }

                    break;
                }
            }
        } else {
            // With no stored state, a true isTabletDevice result goes to HomeActivity and any
            // other result to ListOfCompany, each given the current companyID. That value is "" if
            // no displayView case ran in this instance, or null if the case's company extra was
            // absent.
            if (checkDeviceOrientation) {
                Intent intent = new Intent(MainHomeActivity.this, HomeActivity.class);
                intent.putExtra("companyId", companyID);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MainHomeActivity.this, ListOfCompany.class);
                intent.putExtra("companyId", companyID);
                startActivity(intent);
            }

        }
        // Runs after every branch, failed ones included, so this instance is closed once the next
        // screen has been started or skipped.
        finish();
    }
}
