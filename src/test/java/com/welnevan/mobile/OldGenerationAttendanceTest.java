/*
 * Tests the clock-in and clock-out screens reached from the attendance menu in a company's row.
 * Before each test it grants location permission and simulates one fixed location for both
 * providers. Each test taps through the screens with OldScreens helpers, checks toasts and the
 * intent sent back to the menu, and reads clockRecords from the server's store. openRecord finds a
 * user's record that is still open, marked by a clockOutTimestampUtc of 0. One test turns both
 * providers off to check the screens ask for location before sending anything.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.companyRow;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.tapTo;
import static com.welnevan.mobile.OldScreens.text;
import static com.welnevan.mobile.OldScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welnevan.mobile.fragments.AttendanceMainFragment;
import com.welnevan.mobile.fragments.Attendance_ClockOut;
import com.welnevan.mobile.fragments.Attendance_EventAttendance;
import com.welnevan.mobile.fragments.Attendance_ScheduledClockIn;
import com.welnevan.mobile.fragments.Attendance_SignUpSheets;
import com.welnevan.mobile.fragments.Attendance_UnscheduledClockIn;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older generation's clock in and out from its attendance menu, on the program's clock records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationAttendanceTest {

    /**
     * Assigned before each test and stopped after it; tests read its clockRecords and assignments
     * directly.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own startServer result, with location already granted and set by the
        // lines below.
        server = AppTestSupport.startServer();
        // the user let the app use the location, and the providers have a fix
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Gives the network and GPS providers the same fix, so the screens get one location
        // whichever provider they ask; its latitude is later checked in the stored record.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(44.0512);
            here.setLongitude(-123.0875);
            shadowOf((LocationManager) AppTestSupport.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
    }

    @After
    public void stopServer() {
        // Undoes darkMode, which one test switches on, before the server is stopped.
        AppTestSupport.lightMode();
        server.stop();
    }

    /** The attendance menu's tile opens its screen. */
    static <T extends Fragment> T attendanceScreen(int tile, Class<T> screen) {
        // Opens the attendance menu afresh from the company row on every call, so a test can reach
        // a screen a second time.
        AttendanceMainFragment menu = tapTo(companyRow("Welnevan Fire Department").findViewById(R.id.attendance_LL), AttendanceMainFragment.class);
        return tapTo(menu.getView().findViewById(tile), screen);
    }

    /** Opens the task picker and taps the task. */
    static void pickTask(View page, int picker, String task) {
        // Clicks the picker, waits for the task to show, then clicks the text's parent, which is
        // the tappable entry.
        page.findViewById(picker).performClick();
        waitForText(page, task);
        ((View) waitForText(page, task).getParent()).performClick();
    }

    private JsonObject openRecord(String userId) {
        // Returns the user's first record with no clock-out time, or null; a caller that reads a
        // field from null fails there.
        for (JsonObject r : server.store.where("clockRecords", r -> r.get("userId").getAsString().equals(userId)
                && r.get("clockOutTimestampUtc").getAsLong() == 0)) {
            return r;
        }
        return null;
    }

    @Test
    public void clockInWithoutAssignmentRecordsTheTaskUntilTheTimeChosen() {
        AppTestSupport.darkMode();
        logIn("chief", "Engine42");
        Attendance_UnscheduledClockIn clockIn = attendanceScreen(R.id.unschedule_clock_in_ll, Attendance_UnscheduledClockIn.class);
        View page = clockIn.getView();
        // The time span starts at 4 hours, and the plus button adds 30 minutes.
        assertTrue(text(page, R.id.seek_time_tv).endsWith("( 4 hours 0 minutes )"));
        page.findViewById(R.id.seekbar_plus).performClick();
        assertTrue(text(page, R.id.seek_time_tv).endsWith("( 4 hours 30 minutes )"));
        // Settles before the first tap, so the screen's loading has finished.
        OldScreens.settled();
        page.findViewById(R.id.clock_in_ll).performClick();
        // Clocking in without a task is refused with a toast, and nothing is sent.
        assertEquals("Please select a task", latestToast());
        View box = page.findViewById(R.id.location_task_sp_ll);
        // The placeholder's text colour is checked against the task box's background colour.
        AppTestSupport.assertReads("Select a task", ((android.widget.TextView) box.findViewById(R.id.selected_task_tv)).getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) box.getBackground()).getColor().getDefaultColor());

        pickTask(page, R.id.location_task_sp_ll, "Training");
        assertEquals("Training", text(page, R.id.selected_task_tv));
        ((EditText) page.findViewById(R.id.notes_et)).setText("Pump drill");
        // Taken in seconds, the unit of the record's timestamps.
        long before = System.currentTimeMillis() / 1000;
        Intent back = tap(page.findViewById(R.id.clock_in_ll));
        assertEquals("Clock in updated", latestToast());
        assertEquals("AttendanceMain", back.getStringExtra("From"));

        JsonObject record = openRecord("101");
        assertEquals("1", record.get("agencyId").getAsString());
        assertEquals("2", record.get("categoryId").getAsString());
        assertEquals("Pump drill", record.get("note").getAsString());
        assertEquals(44.0512, record.get("latitude").getAsDouble(), 1e-6);
        // Integer division truncates: 4 hours 30 minutes from before is 16200 s, giving 4; the
        // allowed range of 4 to 5 keeps the check true for an expiry counted from a rounded start
        // time.
        long hours = (record.get("clockInExpireTimestampUtc").getAsLong() - before) / 3600;
        assertTrue("ends in about 5 hours, was " + hours, hours >= 4 && hours <= 5); // from the last half hour, plus half an hour

        // a second clock in is declined with the server's message
        Attendance_UnscheduledClockIn again = attendanceScreen(R.id.unschedule_clock_in_ll, Attendance_UnscheduledClockIn.class);
        OldScreens.settled();
        pickTask(again.getView(), R.id.location_task_sp_ll, "Station Duty");
        again.getView().findViewById(R.id.clock_in_ll).performClick();
        // The server's own message is shown as the toast.
        waitUntil("the decline", () -> "You are already clocked in.".equals(latestToast()));
    }

    @Test
    public void clockOutThenClockInToTheAssignmentOnNow() {
        logIn("medic", "Rescue7");
        Attendance_ClockOut clockOut = attendanceScreen(R.id.clock_out_ll, Attendance_ClockOut.class);
        ((EditText) clockOut.getView().findViewById(R.id.clock_out_et)).setText("Shift change");
        // Clocking out closes this user's open record 601 with a time and the note.
        tap(clockOut.getView().findViewById(R.id.clock_out_submit_ll));
        assertEquals("You are clocked out.", latestToast());
        JsonObject closed = server.store.find("clockRecords", "clockRecordId", "601");
        assertTrue(closed.get("clockOutTimestampUtc").getAsLong() > 0);
        assertEquals("Shift change", closed.get("clockOutNote").getAsString());

        // not clocked in any more: a second clock out is declined
        Attendance_ClockOut again = attendanceScreen(R.id.clock_out_ll, Attendance_ClockOut.class);
        // With no open record, a second clock out is declined with the generic toast.
        again.getView().findViewById(R.id.clock_out_submit_ll).performClick();
        waitUntil("the decline", () -> "Error Occurred".equals(latestToast()));

        Attendance_ScheduledClockIn scheduled = attendanceScreen(R.id.schedule_clock_in_ll, Attendance_ScheduledClockIn.class);
        View page = scheduled.getView();
        Spinner assignments = page.findViewById(R.id.assignment_sp);
        // The spinner has two entries; with the first selected, clocking in is refused below.
        waitUntil("the assignments", () -> assignments.getAdapter() != null && assignments.getAdapter().getCount() == 2);
        OldScreens.settled();
        assertEquals("Medic 12 Attendant", assignments.getAdapter().getItem(1));
        page.findViewById(R.id.clock_in_ll).performClick();
        assertEquals("Please select Assignment", latestToast());
        // Chooses the assignment at position 1, then picks a task before clocking in.
        assignments.setSelection(1);
        pickTask(page, R.id.scheduled_location_task_sp_ll, "Station Duty");
        tap(page.findViewById(R.id.clock_in_ll));
        assertEquals("Clock in updated", latestToast());
        JsonObject record = openRecord("102");
        assertEquals("702", record.get("assignmentId").getAsString());
        assertEquals("1", record.get("categoryId").getAsString());
        // A scheduled clock in ends when the assignment ends, so the expiry equals the
        // assignment's endTimestampUtc.
        assertEquals(server.store.find("assignments", "assignmentId", "702").get("endTimestampUtc").getAsLong(),
                record.get("clockInExpireTimestampUtc").getAsLong());

        // clocked in to it: no assignment is offered any more
        Attendance_ScheduledClockIn none = attendanceScreen(R.id.schedule_clock_in_ll, Attendance_ScheduledClockIn.class);
        Spinner empty = none.getView().findViewById(R.id.assignment_sp);
        // Waits only for an adapter; its first item then tells the user no assignment is current.
        waitUntil("no assignments", () -> empty.getAdapter() != null);
        assertEquals("There are no current assignments", empty.getAdapter().getItem(0));
        OldScreens.settled();
        none.getView().findViewById(R.id.clock_in_ll).performClick();
        // Clocking in with no assignment offered is refused with its own toast.
        assertEquals("There are no Assignments to schedule clock now", latestToast());
    }

    @Test
    public void withoutLocationTheScreensAskToTurnItOn() {
        logIn("medic", "Rescue7");
        LocationManager locations = (LocationManager) AppTestSupport.context().getSystemService(Context.LOCATION_SERVICE);
        // Turning both providers off leaves the screens with no location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Attendance_ClockOut clockOut = attendanceScreen(R.id.clock_out_ll, Attendance_ClockOut.class);
        clockOut.getView().findViewById(R.id.clock_out_submit_ll).performClick();
        // Runs pending main-looper tasks so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Do you wants to turn On GPS", AppTestSupport.shownDialogMessage());
        // The record stays open, since nothing was sent without a location.
        assertEquals(0, openRecord("102").get("clockOutTimestampUtc").getAsLong());

        // the sign-up sheets and event attendance screens go back to the attendance menu
        Attendance_SignUpSheets sheets = attendanceScreen(R.id.signup_sheets_ll, Attendance_SignUpSheets.class);
        // Both screens' back buttons send an intent marked as coming from the attendance menu.
        assertEquals("AttendanceMain", tap(sheets.getView().findViewById(R.id.backbtn)).getStringExtra("From"));
        Attendance_EventAttendance events = attendanceScreen(R.id.event_attendance_ll, Attendance_EventAttendance.class);
        assertEquals("AttendanceMain", tap(events.getView().findViewById(R.id.backbtn)).getStringExtra("From"));
    }
}
