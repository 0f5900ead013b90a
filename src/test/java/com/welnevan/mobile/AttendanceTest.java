package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.choose;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.sheet;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitForDialog;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.fragment.ClockOutFragment;
import com.welnevan.mobile.fragment.ClockedInPersonnelFragment;
import com.welnevan.mobile.fragment.ScheduleClockInFragment;
import com.welnevan.mobile.fragment.UnscheduleClockInFragment;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Attendance from the home widget: clocking in (unscheduled and to an assignment), out, and who is clocked in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AttendanceTest {

    /**
     * Started before and stopped after each test; tests arrange and check clock records through
     * its store rather than through the app.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // It is a static field that earlier tests set to a fix, so it is reset here; tests that
        // need a fix assign one themselves.
        AppInitialization.latitude = 0; // no location fix yet
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a sheet of the attendance widget with the link of the id. */
    private View attendance(DashboardActivity dashboard, int link, Class<? extends androidx.fragment.app.DialogFragment> type) {
        // Waits until no fragment of this type remains, so a sheet of the same type closed in an
        // earlier step is not the one found after the click.
        waitUntil("the sheet closed before", () -> dashboard.getSupportFragmentManager().getFragments().stream().noneMatch(type::isInstance));
        homeWidget(dashboard, "Attendance").findViewById(link).performClick();
        return sheet(dashboard, type);
    }

    /** The medic's open clock record (in the seeds) closed, as after a clock-out. */
    private void medicClockedOut() {
        // Any nonzero clock-out time closes the record, because medicOpenRecords treats only the
        // text "0" as open; 1 is enough.
        server.store.find("clockRecords", "clockRecordId", "601").addProperty("clockOutTimestampUtc", 1);
    }

    /** The medic's clock records that are still open. */
    private List<JsonObject> medicOpenRecords() {
        // Matches userId 102 with a clock-out time whose text is "0"; the list is empty once every
        // such record has a nonzero clock-out time.
        return server.store.where("clockRecords", r -> Store.text(r, "userId").equals("102") && Store.text(r, "clockOutTimestampUtc").equals("0"));
    }

    @Test
    public void clockingOutClosesMyRecordAndClockingOutAgainIsRefused() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtClockOut, ClockOutFragment.class);
        ((EditText) sheet.findViewById(R.id.etMsg)).setText("Shift over");
        sheet.findViewById(R.id.btnSubmit).performClick();

        // Both the dialog and the store are checked: record 601 must be closed and must carry the
        // note typed into etMsg.
        assertEquals("You are clocked out.", waitForDialog());
        assertTrue(medicOpenRecords().isEmpty());
        assertEquals("Shift over", Store.text(server.store.find("clockRecords", "clockRecordId", "601"), "clockOutNote"));

        // The confirmation is dismissed before the sheet is reopened; with record 601 already
        // closed, the second submission is expected to end in the app's generic error text.
        AppTestSupport.shownDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        sheet = attendance(dashboard, R.id.txtClockOut, ClockOutFragment.class);
        sheet.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the refusal", () -> context().getString(R.string.error).equals(AppTestSupport.shownDialogMessage()));
    }

    @Test
    public void aClockOutAnsweredAfterTheSheetWasClosedStillClosesMyRecord() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtClockOut, ClockOutFragment.class);
        // Answers to Clock/ClockOut are held until the latch is counted down, so the request is
        // still pending when the sheet is closed below.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "Clock/ClockOut");
        sheet.findViewById(R.id.btnSubmit).performClick();
        sheet.findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().getFragments().stream().noneMatch(ClockOutFragment.class::isInstance));
        // Releasing the answer only now makes it arrive after the sheet is gone; the record must
        // still end up closed.
        held.countDown();
        AppTestSupport.answered(); // the confirmation reaches the closed sheet
        assertTrue(medicOpenRecords().isEmpty());
    }

    @Test
    public void anUnscheduledClockInWaitsForALocationFixAndRecordsTheChosenCategory() {
        // The seeded open record is closed first; otherwise the server would refuse the clock-in
        // as already clocked in.
        medicClockedOut();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
        Spinner categories = categories(sheet);
        assertEquals("Apparatus Maintenance", categories.getAdapter().getItem(3));

        sheet.findViewById(R.id.btnSubmit).performClick(); // nothing chosen: the app's own check
        assertEquals(context().getString(R.string.please_select_person_first), AppTestSupport.latestToast());

        choose(categories, "Training");
        ((EditText) sheet.findViewById(R.id.etMsg)).setText("Hose drill");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Advances the main looper by three seconds while latitude is still 0; the request must
        // not reach the server in that time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(server.calls().contains("clock/unscheduledclockin")); // waits for the device's position

        // Providing a fix now lets the waiting clock-in go out; waitForDialog then waits for its
        // confirmation.
        AppInitialization.latitude = 44.05;
        AppInitialization.longitude = -123.09;
        assertEquals("You are clocked in for Training.", waitForDialog());
        // The stored record carries category id 2 for Training, the typed note and the latitude
        // set above, compared within 1e-9.
        JsonObject record = medicOpenRecords().get(0);
        assertEquals("2", Store.text(record, "categoryId"));
        assertEquals("Hose drill", Store.text(record, "note"));
        assertEquals(44.05, record.get("latitude").getAsDouble(), 1e-9);

        // clocking in again is refused with the server's reason
        AppTestSupport.shownDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        sheet = attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
        Spinner again = categories(sheet);
        choose(again, "Training");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The refusal must leave exactly one open record, so no second record was stored.
        assertEquals("You are already clocked in.", waitForDialog());
        assertEquals(1, medicOpenRecords().size());
    }

    @Test
    public void anUnscheduledClockInWaitingForALocationFixIsNotSentOnceTheSheetIsClosed() {
        medicClockedOut();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
        Spinner categories = categories(sheet);
        choose(categories, "Training");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Closed while the clock-in is still waiting for a fix.
        sheet.findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().getFragments().stream().noneMatch(UnscheduleClockInFragment.class::isInstance));

        AppInitialization.latitude = 44.05; // a fix comes only after the sheet was closed
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        AppTestSupport.answered();
        // Neither a call nor a record: a fix that arrives after the sheet is gone must not send
        // the clock-in.
        assertFalse(server.calls().contains("clock/unscheduledclockin"));
        assertTrue(medicOpenRecords().isEmpty());
    }

    @Test
    public void theUnscheduledClockInSheetShowsNowPlusTheChosenOffset() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        TimeZone before = TimeZone.getDefault();
        try {
            // At 11:20 local time, progress 14 should read 3 hours 30 minutes later, 2:50 PM;
            // across these assertions each progress step stands for 15 minutes (4 is 1 hour, 6 is
            // 1 hour 30 minutes).
            localTimeNow(11, 20);
            View sheet = attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
            assertEquals("Today at 2:50  PM ( 3 hours 30 minutes )", timeAfter(sheet, 14));

            localTimeNow(10, 40); // the bar moved twice (a new dashboard, as home keeps its sheet)
            // Because progress is set to 4 before timeAfter sets 6, the label must follow the
            // latest value: 10:40 plus 1 hour 30 minutes is 12:10 PM.
            sheet = attendance(AppTestSupport.openDashboard(), R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
            ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(4);
            assertEquals("Today at 12:10  PM ( 1 hours 30 minutes )", timeAfter(sheet, 6));

            // 9:30 plus 1 hour at progress 4 gives 10:30 AM, the morning form of the label.
            localTimeNow(9, 30);
            sheet = attendance(AppTestSupport.openDashboard(), R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
            assertEquals("Today at 10:30  AM ( 1 hours 0 minutes )", timeAfter(sheet, 4));
        } finally {
            // The default zone is global to the test JVM, so it is put back even when an assertion
            // fails.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void theUnscheduledClockInSheetOpenedAgainShowsItsTimeFromNow() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        TimeZone before = TimeZone.getDefault();
        try {
            localTimeNow(9, 10);
            // Opened at 9:10 and closed, then reopened at 14:20 on the same dashboard; the label
            // must be computed from the new time (14:20 plus 1 hour is 3:20 PM), not from 9:10.
            attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class).findViewById(R.id.btnClose).performClick();
            localTimeNow(14, 20); // the same home screen opens the same sheet again, later
            View sheet = attendance(dashboard, R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
            assertEquals("Today at 3:20  PM ( 1 hours 0 minutes )", timeAfter(sheet, 4));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void anUnscheduledClockInIsExpectedToEndAfterTheChosenOffset() {
        medicClockedOut();
        View sheet = attendance(logIn("medic", "Rescue7"), R.id.txtUnscheduleClockIn, UnscheduleClockInFragment.class);
        choose(categories(sheet), "Training");
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(10); // 2 hours 30 minutes
        // The fix is given before submitting, so the clock-in goes out without waiting.
        AppInitialization.latitude = 44.05;
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("You are clocked in for Training.", waitForDialog());
        // Progress 10 is 2 hours 30 minutes, 9000 seconds; the stored expected clock-out is
        // compared in whole seconds with a 60-second tolerance for the time the clock-in took.
        long expected = new java.util.Date().getTime() / 1000 + 9000;
        assertEquals(expected, medicOpenRecords().get(0).get("expectedClockOutTimestampUtc").getAsLong(), 60);
    }

    /** The sheet's shown time after its bar is moved to progress. */
    private static String timeAfter(View sheet, int progress) {
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(progress);
        // No looper time passes between setting the progress and reading the label, so the label
        // has to change within the bar's own change handling.
        return ((TextView) sheet.findViewById(R.id.tvTimecal)).getText().toString();
    }

    /** Sets the default time zone so that the local time is now hour:minute (24-hour), by the real clock that Calendar reads. */
    private static void localTimeNow(int hour, int minute) {
        // Subtracts the current UTC milliseconds from the wanted time of day and wraps the result
        // into [0, one day), so UTC now plus the offset lands on hour:minute. Example: for 11:20
        // (40,800,000 ms) at 09:00 UTC (32,400,000 ms into the day), the offset is 8,400,000 ms, 2
        // hours 20 minutes.
        long offset = Math.floorMod((hour * 60L + minute) * 60_000 - new java.util.Date().getTime(), 86_400_000L);
        // This SimpleTimeZone has no daylight rule, so the offset holds whatever the date.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "local"));
    }

    @Test
    public void aScheduledClockInTakesOneOfMyAssignmentsUnderWayAndACategory() {
        medicClockedOut();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtScheduleClockIn, ScheduleClockInFragment.class);
        Spinner assignments = sheet.findViewById(R.id.spAssignment);
        // Exactly two rows are expected, and row 1 must be the medic's assignment under way, as
        // the next assertion shows.
        waitUntil("my assignments", () -> assignments.getAdapter() != null && assignments.getAdapter().getCount() == 2);
        AppTestSupport.answered(); // the sheet's lists are all in before a choice
        assertEquals("Medic 12 Attendant", assignments.getAdapter().getItem(1)); // not the others' nor tomorrow's

        // With nothing chosen, the missing assignment is reported first; once an assignment is
        // chosen, the missing category is reported, so the checks run in that order.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(context().getString(R.string.please_select_assignment_first), AppTestSupport.latestToast());
        choose(assignments, "Medic 12 Attendant");
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals(context().getString(R.string.please_select_category_first), AppTestSupport.latestToast());

        choose(sheet.findViewById(R.id.spLocation), "Station Duty");
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("You are clocked in to Medic 12 Attendant.", waitForDialog());
        JsonObject record = medicOpenRecords().get(0);
        // The record ties to assignment 702 and takes that assignment's end time as its expected
        // clock-out.
        assertEquals("702", Store.text(record, "assignmentId"));
        assertEquals("1", Store.text(record, "categoryId"));
        assertEquals(Store.text(server.store.find("assignments", "assignmentId", "702"), "endTimestampUtc"),
                Store.text(record, "expectedClockOutTimestampUtc"));
    }

    @Test
    public void myAssignmentsAreListedWhenTheAnswerCarriesMyCurrentStatusAndItsPosition() throws Exception {
        // the answer also carries my current status (Responding to Station, at 44.05, -123.09), as the home's does
        StandInServer.Handler assignments = org.robolectric.util.ReflectionHelpers.<java.util.Map<String, StandInServer.Handler>>getField(server, "routes")
                .get("assignment/getscheduledclockinassignments");
        server.route("Assignment/GetScheduledClockInAssignments", call -> {
            // The wrapper passes the call through and only adds responderInfo; status choice 1 is
            // deep-copied so the answer does not share the stored object.
            JsonObject answer = (JsonObject) assignments.handle(call);
            JsonObject info = new JsonObject();
            info.add("currentStatus", server.store.find("statusChoices", "statusChoiceId", "1").deepCopy());
            answer.add("responderInfo", info);
            return answer;
        });
        medicClockedOut();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        Spinner assignmentList = attendance(dashboard, R.id.txtScheduleClockIn, ScheduleClockInFragment.class).findViewById(R.id.spAssignment);
        waitUntil("my assignments", () -> assignmentList.getAdapter() != null && assignmentList.getAdapter().getCount() == 2);
        assertEquals("Medic 12 Attendant", assignmentList.getAdapter().getItem(1));
    }

    @Test
    public void theClockedInPersonnelAreThoseClockedInAndNotOut() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View sheet = attendance(dashboard, R.id.txtNumClockedInPersonnel, ClockedInPersonnelFragment.class);
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rvClockedInPersonnel);
        // Waits for exactly two rows; the seeds hold other records that must be left out, as the
        // assertions after show.
        waitUntil("the personnel", () -> list.getAdapter() != null && list.getChildCount() == 2);
        View jordan = list.getChildAt(AppTestSupport.rowWithText(list, "Jordan"));
        assertTrue(shows(jordan, "Lee") && shows(jordan, "Station Duty") && shows(jordan, "Covering B shift"));
        assertFalse(shows(list, "Alex")); // clocked out two days ago
        assertFalse(shows(list, "Casey")); // another agency
        sheet.findViewById(R.id.btnClose).performClick();

        // Every record gets a nonzero clock-out time, so the reopened sheet must show its
        // empty-list view instead of rows.
        for (JsonObject record : server.store.list("clockRecords")) {
            record.addProperty("clockOutTimestampUtc", 1);
        }
        View again = attendance(dashboard, R.id.txtNumClockedInPersonnel, ClockedInPersonnelFragment.class);
        waitUntil("the empty list", () -> again.findViewById(R.id.tv_no_list).isShown());
    }

    /** The unscheduled clock-in sheet's category spinner, once its four rows are in. */
    private static Spinner categories(View sheet) {
        Spinner categories = sheet.findViewById(R.id.spLocation);
        // Polls until the adapter is set and holds four rows, so callers can choose a category
        // without racing the load.
        waitUntil("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        return categories;
    }

    private static android.content.Context context() {
        return AppTestSupport.context();
    }
}
