package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldGenerationAttendanceTest.attendanceScreen;
import static com.welnevan.mobile.OldGenerationAttendanceTest.pickTask;
import static com.welnevan.mobile.OldScreens.tapTo;
import static com.welnevan.mobile.OldScreens.text;
import static com.welnevan.mobile.OldScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendanceFragment;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendance_Details;
import com.welnevan.mobile.fragments.Attendance_IncidentAttendance_Manage;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's incident attendance: the open and closed incidents, attending one, a manager's updates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationIncidentAttendanceTest {

    /**
     * A fresh server for each test, so records written by one test cannot leak into the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // a spinner tells its listener of a new selection as Android does (Robolectric's own
        // shadow calls it on every setSelection, which the manager screen's listener itself calls)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void stopServer() {
        // System properties are global to the JVM, so the property is cleared before the server
        // stops. Otherwise later test classes would also run with real spinner selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
    }

    /**
     * The list is looked up in the screen's current view each time it is called. The attendance
     * lists fill only after the server answers, so a stored reference is not used.
     */
    private static LinearLayout list(Attendance_IncidentAttendanceFragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    /** The incident's details, from its row of the incident attendance list. */
    private static Attendance_IncidentAttendance_Details details(String nature) {
        // Opens a fresh attendance list screen each time, so the details reflect whatever the
        // server holds now.
        Attendance_IncidentAttendanceFragment screen = attendanceScreen(R.id.incidence_attendance_ll, Attendance_IncidentAttendanceFragment.class);
        // The view holding the incident's text sits two levels below the row that takes the tap,
        // so the row is the text view's grandparent.
        View row = (View) waitForText(screen.getView(), nature).getParent().getParent();
        Attendance_IncidentAttendance_Details details = tapTo(row, Attendance_IncidentAttendance_Details.class);
        waitForText(details.getView(), nature);
        OldScreens.settled();
        return details;
    }

    /**
     * Returns the first incidentAttendees record for that incident and user, or null when the user
     * has no attendance there. The loop returns on its first match, so duplicates after it are
     * ignored.
     */
    private JsonObject attendance(String incidentId, String userId) {
        for (JsonObject r : server.store.where("incidentAttendees", r -> r.get("incidentId").getAsString().equals(incidentId)
                && r.get("userId").getAsString().equals(userId))) {
            return r;
        }
        return null;
    }

    @Test
    public void responderAttendsAnOpenIncidentAsATask() {
        logIn("medic", "Rescue7");
        Attendance_IncidentAttendanceFragment screen = attendanceScreen(R.id.incidence_attendance_ll, Attendance_IncidentAttendanceFragment.class);
        // Both lists fill asynchronously, so the test waits for their final sizes, one open and
        // two closed, before reading any row.
        waitUntil("both lists", () -> list(screen, R.id.open_incidents_list_ll).getChildCount() == 1
                && list(screen, R.id.closed_incidents_list_ll).getChildCount() == 2);
        View fire = list(screen, R.id.open_incidents_list_ll).getChildAt(0);
        assertEquals("Structure Fire", text(fire, R.id.incident_name_tv));
        assertEquals("Box 12-4 - 215 Oak Street, Welnevan, OR", text(fire, R.id.incident_details_tv));
        assertEquals("25m", text(fire, R.id.incident_time_tv));
        assertEquals("Medical Emergency", text(list(screen, R.id.closed_incidents_list_ll).getChildAt(0), R.id.incident_name_tv));

        Attendance_IncidentAttendance_Details details = tapTo(fire, Attendance_IncidentAttendance_Details.class);
        View page = details.getView();
        waitForText(page, "This incident is open for attendance");
        OldScreens.settled();
        // A person with no attendance sees "not attended" followed by the dispatch time, so only
        // the fixed prefix is compared.
        assertTrue(text(page, R.id.incident_attendance_tv).startsWith("You have not attended. Dispatched "));
        pickTask(page, R.id.location_task_sp_ll, "Engine Crew");
        page.findViewById(R.id.location_task_sp_ll).performClick();
        // Tapping the task picker lists the locations as well, so waiting for "Station 1" proves
        // the list is loaded before checking which tasks are absent.
        waitForText(page.findViewById(R.id.location_task_list_lv), "Station 1");
        assertFalse(AppTestSupport.shows(page, "Training")); // a task not for incidents is not offered
        ((EditText) page.findViewById(R.id.incident_notes_tv)).setText("Second line");
        // The update sends the chosen task and the note. The server then stores them under
        // incident 5001 for user 102, with Engine Crew stored as task id 4.
        page.findViewById(R.id.incident_update_ll).performClick();
        waitUntil("the attendance", () -> "Attendance Recorded".equals(latestToast()));
        assertEquals("4", attendance("5001", "102").get("taskId").getAsString());
        assertEquals("Second line", attendance("5001", "102").get("note").getAsString());

        // the list marks the incident attended; its details tell the task
        Attendance_IncidentAttendanceFragment again = attendanceScreen(R.id.incidence_attendance_ll, Attendance_IncidentAttendanceFragment.class);
        // The reopened list is polled again, since its rows come from a new request.
        waitUntil("the list", () -> list(again, R.id.open_incidents_list_ll).getChildCount() == 1);
        assertEquals(View.VISIBLE, list(again, R.id.open_incidents_list_ll).getChildAt(0).findViewById(R.id.incident_attended_iv).getVisibility());
        // Once attended, the details text switches from "not attended" to naming the task the
        // person attended as.
        assertTrue(text(details("Structure Fire").getView(), R.id.incident_attendance_tv).startsWith("You attended as Engine Crew."));
    }

    @Test
    public void anAnswerWithoutTheListsClosesTheProgress() {
        // The route answers success with an empty body, so the response carries neither the open
        // nor the closed list.
        com.welnevan.standin.LegacyHelper.route(server, "api/incident/GetAttendanceIncidents",
                call -> com.welnevan.standin.LegacyHelper.answer(200, true, "", new java.util.HashMap<>()));
        logIn("medic", "Rescue7");
        attendanceScreen(R.id.incidence_attendance_ll, Attendance_IncidentAttendanceFragment.class);
        // Calls are recorded under the lower-case path. The test passes only once the request has
        // been made and no ProgressDialog is still showing.
        waitUntil("the progress closed", () -> server.calls().contains("api/incident/getattendanceincidents")
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void attendingAnIncidentClosedForAttendanceIsDeclined() {
        logIn("medic", "Rescue7");
        View page = details("Motor Vehicle Accident").getView();
        // The screen shows the incident as closed, yet it still lets a task be picked and the
        // update be tapped; the server is expected to refuse it.
        assertEquals("This incident is closed for attendance", text(page, R.id.incident_status_tv));
        pickTask(page, R.id.location_task_sp_ll, "Engine Crew");
        page.findViewById(R.id.incident_update_ll).performClick();
        waitUntil("the decline", () -> "Error Occurred".equals(latestToast()));
        // The refusal leaves no attendance record behind for user 102 on incident 5003.
        assertNull(attendance("5003", "102"));
    }

    /** The dialog last shown, and still showing, that holds the view (a progress dialog may come after it). */
    private static Dialog dialogWith(int id) {
        // Among the dialogs still showing, keeps those whose window holds the view, and reduce
        // keeps the last of them. Returning null while none matches keeps waitFor trying.
        return AppTestSupport.waitFor("a dialog", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && in(d).findViewById(id) != null).reduce((first, last) -> last).orElse(null));
    }

    private static View in(Dialog dialog) {
        // Views added to a dialog are found through its window's decor view, not through the
        // activity.
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void managerOpensTheAttendanceOnce() {
        // "chief" has the manager button on the details, which "medic" is not shown using here.
        logIn("chief", "Engine42");
        Attendance_IncidentAttendance_Details details = details("Medical Emergency");
        View page = tapTo(details.getView().findViewById(R.id.incident_manage_ll), Attendance_IncidentAttendance_Manage.class).getView();
        waitForText(page, "This incident is closed for attendance");
        ((Spinner) page.findViewById(R.id.spinner_status_incident)).setSelection(1);
        // Idling the main looper lets the selection listener run and send the opening request.
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(page, "This incident is open for attendance");
        OldScreens.settled();
        // Exactly one opening request is counted, even though the listener sets the spinner's
        // selection itself again.
        assertEquals(1, server.calls().stream().filter("api/incident/openincidentattendance"::equals).count());
    }

    @Test
    public void managerOpensTheAttendanceAddsAndRemovesPeopleAndWritesTheNarrative() {
        logIn("chief", "Engine42");
        Attendance_IncidentAttendance_Details details = details("Medical Emergency");
        // The chief's details already show the task he holds on this incident.
        assertEquals("Command", text(details.getView(), R.id.selected_task_tv));
        Attendance_IncidentAttendance_Manage manage = tapTo(details.getView().findViewById(R.id.incident_manage_ll), Attendance_IncidentAttendance_Manage.class);
        View page = manage.getView();
        waitForText(page, "This incident is closed for attendance");
        assertEquals("There are no activity & narrative messages to be viewed at this time.", text(page, R.id.no_status));

        // opened for 30 minutes: the incident reads open, and the activity says who opened it
        ((Spinner) page.findViewById(R.id.spinner_status_incident)).setSelection(2);
        // Spinner position 2 is the 30-minute opening, as the toast checked next shows.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the opening", () -> "Attendance is open for 30 minutes.".equals(latestToast()));
        waitForText(page, "This incident is open for attendance");
        waitUntil("the activity", () -> AppTestSupport.texts(page.findViewById(R.id.attendance_status_lv)).stream()
                .anyMatch(t -> t.getText().toString().endsWith("Alex Morgan opened the attendance for 30 minutes")));

        // a person added without a task is declined; with one, recorded
        page.findViewById(R.id.personal_ll).performClick();
        // The people list shows names as first and last joined by a comma, unlike the "Alex
        // Morgan" form used in messages.
        waitForText(page.findViewById(R.id.personal_list_ll), "Alex,Morgan");
        page.findViewById(R.id.quick_add_personal_ll).performClick();
        // The add dialog is found by its save button, so a progress dialog shown after it is
        // skipped.
        Dialog add = dialogWith(R.id.alert_add_save_tv);
        in(add).findViewById(R.id.alert_add_save_tv).performClick();
        // Saving with no person or task picked is refused, and the same dialog stays open for the
        // next attempt.
        waitUntil("the decline", () -> "Error Occurred".equals(latestToast()));
        in(add).findViewById(R.id.attendance_alert_name_ll).performClick();
        ((View) waitForText(in(add), "Sam Reyes").getParent()).performClick();
        pickTask(in(add), R.id.location_task_sp_ll, "Engine Crew");
        in(add).findViewById(R.id.alert_add_save_tv).performClick();
        // The confirmation is the newest dialog once it is an AppCompat AlertDialog. Until then,
        // waitFor is given null and keeps polling.
        Dialog told = AppTestSupport.waitFor("the message", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Sam Reyes as Engine Crew recorded.", text(in(told), android.R.id.message));
        // User 102 now attends incident 5002 with Engine Crew, task id 4.
        assertEquals("4", attendance("5002", "102").get("taskId").getAsString());
        assertEquals("Sam Reyes Added.", text(in(add), R.id.added_task_tv));
        // In the add dialog this button finishes adding, which closes the dialog.
        in(add).findViewById(R.id.alert_remove_done_tv).performClick();

        // the narrative is saved
        page.findViewById(R.id.notes_ll).performClick();
        ((EditText) page.findViewById(R.id.add_notes_et)).setText("Patient handed over to Medic 12.");
        page.findViewById(R.id.narrative_save_ll).performClick();
        waitUntil("the narrative", () -> "Narrative saved.".equals(latestToast()));
        // The narrative is stored on the incident's attendanceIncidents record, not on any
        // attendee.
        assertEquals("Patient handed over to Medic 12.",
                server.store.find("attendanceIncidents", "incidentId", "5002").get("narrative").getAsString());

        // a person's row opens the dialog that removes them
        ((View) waitForText(page.findViewById(R.id.personal_list_ll), "Alex,Morgan").getParent()).performClick();
        // A person's dialog reuses the same button id, but labelled Remove, so the label is
        // checked before the tap.
        Dialog person = dialogWith(R.id.alert_remove_done_tv);
        assertEquals("Remove", text(in(person), R.id.alert_remove_done_tv));
        in(person).findViewById(R.id.alert_remove_done_tv).performClick();
        waitUntil("the removal", () -> "Alex Morgan removed from the attendance.".equals(latestToast()));
        // After removal, user 101 no longer has an attendance on incident 5002.
        assertNull(attendance("5002", "101"));
    }
}
