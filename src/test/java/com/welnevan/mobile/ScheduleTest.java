/*
 * Robolectric tests that drive the app's dashboard against a local test server, then check both
 * the screens and the records in the server's store. A fresh server is started before each test
 * and stopped after it, so each test starts from the same seeded records. Shared helpers open the
 * add and edit bottom sheets, choose a status, pick a day and list the upcoming changes, in the
 * order the sheets need: options loaded before a choice, a date before Schedule. Later tests page
 * through my schedule by month, the agency's schedule by day, and the availability calendar.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.pastDoubleTapGuard;
import static com.welnevan.mobile.AppTestSupport.rowWithText;
import static com.welnevan.mobile.AppTestSupport.sheet;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.swipe;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.AllScheduleActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.fragment.FragmentMyAvailability;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Scheduled status changes, my schedule, the agency's schedule and my availability. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScheduleTest {

    /**
     * Set anew for each test; its store holds the records that the tests seed, edit and read back
     * by collection and id.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits until the status spinner holds more than one entry, meaning the options have arrived
     * and it holds more than its first entry, then lets pending answers land before choosing by
     * text.
     */
    private static void choose(View sheet, String status) {
        Spinner spinner = sheet.findViewById(R.id.spStatus);
        waitUntil("the status options", () -> spinner.getCount() > 1);
        AppTestSupport.answered(); // a cached list shows first: its refresh would undo an earlier choice
        AppTestSupport.choose(spinner, status);
    }

    /** Opens the sheet's date picker and takes the day it offers (today). */
    private static void pickDate(View sheet) {
        sheet.findViewById(R.id.llDate).performClick();
        // The cast relies on the click on the date row having just shown a DatePickerDialog as the
        // latest dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.assertButtonsRead(date);
        // The positive button is pressed without changing the picker, so the sheet gets the date
        // the picker opened on.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the date over in a message
    }

    /**
     * pastDoubleTapGuard runs before every tap, because some tests tap Schedule several times in a
     * row on one sheet (three times in the first test).
     */
    private static void tapSchedule(View sheet) {
        pastDoubleTapGuard();
        sheet.findViewById(R.id.btnSchedule).performClick();
    }

    /** Opens my upcoming status changes from the home's Responders widget and returns their list. */
    private static RecyclerView upcomingChanges(DashboardActivity dashboard, int count) {
        homeWidget(dashboard, "Edit Status Changes").findViewById(R.id.btnViewEditStatus).performClick();
        RecyclerView rows = sheet(dashboard, "ActionBottomDialog").findViewById(R.id.rvChangeStatus);
        // Both the adapter's count and the laid-out children must equal count, so that rows can be
        // found by position right after this returns.
        waitUntil(count + " changes", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    private static void tapInRow(RecyclerView rows, String text, String button) {
        ArrayList<View> found = new ArrayList<>();
        // The row is found by its adapter position, then searched for views whose content
        // description matches button; if none matches, found.get(0) throws and fails the test.
        rows.getLayoutManager().findViewByPosition(rowWithText(rows, text)).findViewsWithText(found, button, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /**
     * Opens the edit sheet of my Not Responding change, once it shows the change's own status and
     * has refreshed its options (which puts the change's status and moment back).
     */
    private static View editNotResponding(DashboardActivity dashboard) {
        // The medic has two upcoming changes stored at login, so the list is awaited at two rows.
        tapInRow(upcomingChanges(dashboard, 2), "Not Responding", "Edit");
        View edit = sheet(dashboard, "ScheduleBottomDialog");
        Spinner status = edit.findViewById(R.id.spStatus);
        // The sheet shows the change's own status only once it has loaded, and a choice made
        // before then could be overwritten.
        waitUntil("the change's own status", () -> "Not Responding".equals(status.getSelectedItem()));
        AppTestSupport.answered();
        return edit;
    }

    private JsonObject change(String id) {
        // Returns null once the change has been deleted, which the delete check relies on.
        return server.store.find("scheduledStatusChanges", "upcomingStatusChangeId", id);
    }

    @Test
    public void aStatusChangeScheduledFromTheHomeIsListedAmongMyUpcomingChanges() {
        // Checks the sheet's validation order: a missing status is reported before a missing date,
        // and only then is the change stored.
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Add Status Change").findViewById(R.id.btnViewAddStatus).performClick();
        View add = sheet(dashboard, "ScheduleBottomDialog");
        assertFalse(add.findViewById(R.id.imvDelete).isShown());
        AppTestSupport.answered(); // the options are in: "Select Status" is chosen
        // Only the placeholder entry is selected here, so the first refusal is about the status.
        tapSchedule(add);
        assertEquals("Please select a status first", latestToast());
        choose(add, "Unavailable");
        tapSchedule(add);
        assertEquals("Please select a date first", latestToast());
        pickDate(add);
        tapSchedule(add);
        waitUntil("the change scheduled", () -> "Your status change has been scheduled.".equals(latestToast()));
        List<JsonObject> changes = server.store.list("scheduledStatusChanges");
        JsonObject added = changes.get(changes.size() - 1);
        // The last stored change must belong to user 102 with choice 5, the id that Unavailable
        // maps to, which the edit test also checks.
        assertEquals("102 5", Store.text(added, "userId") + " " + Store.text(added, "statusChoiceId"));

        // the app schedules each change 90 minutes ahead: a second one so close to the first is refused
        homeWidget(dashboard, "Add Status Change").findViewById(R.id.btnViewAddStatus).performClick();
        View again = sheet(dashboard, "ScheduleBottomDialog");
        choose(again, "On Scene");
        pickDate(again);
        tapSchedule(again);
        waitUntil("the refusal", () -> "You already have a status change scheduled within 15 minutes of that time.".equals(latestToast()));
        // An unchanged count shows the refused change was never stored.
        assertEquals(changes.size(), server.store.list("scheduledStatusChanges").size());

        // Three rows: the new Unavailable change at position 0, then the two changes stored before
        // the test.
        RecyclerView rows = upcomingChanges(dashboard, 3);
        assertEquals(0, rowWithText(rows, "Unavailable"));
        assertEquals(1, rowWithText(rows, "Not Responding"));
        assertEquals(2, rowWithText(rows, "Responding to Station"));
        // The stored timestamp is in seconds, so it is multiplied by 1000 and formatted in the
        // default zone and locale, as the row is expected to show it.
        String when = new SimpleDateFormat("EE, MMMM d, yyyy HH:mm").format(new Date(added.get("changeTimestampUtc").getAsLong() * 1000));
        assertTrue(shows(rows.getChildAt(0), when));
    }

    @Test
    public void anEditedChangeReadsBackChangedAndADeletedOneIsGone() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View edit = editNotResponding(dashboard);
        // The edit sheet saves through imvUpdate, so its Schedule button stays hidden.
        assertFalse(edit.findViewById(R.id.btnSchedule).isShown());
        choose(edit, "Unavailable");
        edit.findViewById(R.id.imvUpdate).performClick();
        // A successful update starts the dashboard again; that intent is kept to build the next
        // dashboard.
        Intent restart = AppTestSupport.nextStartedActivity(dashboard);
        assertEquals("Your status change has been updated.", latestToast());
        // Choice id 5 is Unavailable, the status just chosen.
        assertEquals("5", Store.text(change("3"), "statusChoiceId"));

        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
        RecyclerView rows = upcomingChanges(again, 2);
        assertEquals(0, rowWithText(rows, "Unavailable"));
        // saved in its row without a pick, the other change shows and keeps its own time, not the edited one's
        View station = rows.getLayoutManager().findViewByPosition(rowWithText(rows, "Responding to Station"));
        // Change 5 is the Responding to Station one; its stored time is read before any save so it
        // can be compared afterwards.
        long at = change("5").get("changeTimestampUtc").getAsLong();
        String when = new SimpleDateFormat("EE, MMMM d, yyyy HH:mm").format(new Date(at * 1000));
        waitUntil("its own date", () -> when.equals(((TextView) station.findViewById(R.id.tv_date)).getText().toString()));
        // Saves the row without picking a date; the check further down shows the stored time did
        // not move.
        station.findViewById(R.id.imvDone).performClick();
        // Saving from the row also starts the dashboard again, so the list is read from the new
        // one.
        rows = upcomingChanges(Robolectric.buildActivity(DashboardActivity.class, AppTestSupport.nextStartedActivity(again)).setup().get(), 2);
        assertEquals(at, change("5").get("changeTimestampUtc").getAsLong());
        tapInRow(rows, "Responding to Station", "Delete");
        waitUntil("the change deleted", () -> "Your status change has been deleted.".equals(latestToast()));
        assertNull(change("5"));
        // The list drops the deleted row in place, leaving only the Unavailable change.
        assertEquals(1, rows.getAdapter().getItemCount());

        View unavailable = rows.getLayoutManager().findViewByPosition(0); // a day picked in the row is the day stored
        unavailable.findViewById(R.id.llDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.assertButtonsRead(picker);
        // Three days ahead of now, at the current time of day, to be sure the stored day comes
        // from the picker and not from today.
        Calendar day = shifted(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unavailable.findViewById(R.id.imvDone).performClick();
        // A 60-second tolerance covers the seconds between building the Calendar and the save.
        waitUntil("the picked day", () -> Math.abs(change("3").get("changeTimestampUtc").getAsLong() - day.getTimeInMillis() / 1000) < 60);
    }

    @Test
    public void myUpcomingChangesAnsweredAfterTheSheetWasClosedArePassedOver() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // Answers to this call are held until the latch is counted down, so they arrive after the
        // sheet has closed.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "Responder/GetResponderUpcomingStatusChanges");
        homeWidget(dashboard, "Edit Status Changes").findViewById(R.id.btnViewEditStatus).performClick();
        sheet(dashboard, "ActionBottomDialog").findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog") == null);
        held.countDown();
        AppTestSupport.answered(); // my two changes reach the closed sheet
        // The server records call paths in lower case; this shows the held request was really made
        // and that its late answer was handled without a failure.
        assertTrue(server.calls().contains("responder/getresponderupcomingstatuschanges"));
    }

    @Test
    public void statusOptionsRefreshedAfterTheSheetWasClosedArePassedOver() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Add Status Change").findViewById(R.id.btnViewAddStatus).performClick();
        View first = sheet(dashboard, "ScheduleBottomDialog");
        AppTestSupport.answered(); // the options are cached
        first.findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ScheduleBottomDialog") == null);

        // The options were cached by the first opening, so only the refresh started by the second
        // opening is held.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "Responder/GetResponderScheduleChangeOptions");
        homeWidget(dashboard, "Add Status Change").findViewById(R.id.btnViewAddStatus).performClick();
        sheet(dashboard, "ScheduleBottomDialog").findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ScheduleBottomDialog") == null);
        held.countDown();
        AppTestSupport.answered(); // the refreshed options reach the closed sheet
        // One call per opening: the first answered while open, the second after the sheet closed.
        assertEquals(2, server.calls().stream().filter("responder/getresponderschedulechangeoptions"::equals).count());
    }

    @Test
    public void aDayPickedInTheEditAndAddSheetsIsTheDayScheduled() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        Calendar day = shifted(Calendar.DAY_OF_MONTH, 3);
        View edit = editNotResponding(dashboard);
        pickDay(edit, day);
        edit.findViewById(R.id.imvUpdate).performClick();
        Intent restart = AppTestSupport.nextStartedActivity(dashboard);
        // The edit sheet stores the picked day at the time of day it was picked; 60 seconds of
        // tolerance covers the run time.
        assertEquals(day.getTimeInMillis() / 1000, change("3").get("changeTimestampUtc").getAsLong(), 60);

        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
        homeWidget(again, "Add Status Change").findViewById(R.id.btnViewAddStatus).performClick();
        View add = sheet(again, "ScheduleBottomDialog");
        choose(add, "Unavailable");
        pickDay(add, day);
        tapSchedule(add);
        waitUntil("the change scheduled", () -> "Your status change has been scheduled.".equals(latestToast()));
        List<JsonObject> changes = server.store.list("scheduledStatusChanges");
        // The add sheet schedules 90 minutes after the picked moment: for a day picked at 10:00
        // three days ahead, 11:30 of that day is stored, give or take 60 seconds.
        assertEquals(day.getTimeInMillis() / 1000 + 90 * 60, changes.get(changes.size() - 1).get("changeTimestampUtc").getAsLong(), 60);
    }

    /** Opens the sheet's date picker and takes the given day. */
    private static void pickDay(View sheet, Calendar day) {
        sheet.findViewById(R.id.llDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed as is.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangeMovedToThePastIsRefusedWithTheServersMessage() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View edit = editNotResponding(dashboard);
        long before = change("3").get("changeTimestampUtc").getAsLong();
        pickDate(edit); // the edit sheet sends the moment the date was picked
        edit.findViewById(R.id.imvUpdate).performClick();
        // The date is picked before the update is sent, so by then the moment is already in the
        // past and the server refuses it.
        waitUntil("the refusal", () -> "A status change can't be scheduled in the past.".equals(latestToast()));
        assertEquals(before, change("3").get("changeTimestampUtc").getAsLong());
        // Drains every activity the dashboard started; each must have no component, meaning no
        // restart followed the refusal.
        for (Intent next; (next = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            assertNull("the dashboard is not restarted", next.getComponent());
        }
    }

    /**
     * Formats in the default locale and zone, the same ones the screens' labels are compared
     * against.
     */
    private static String format(String pattern, Calendar when) {
        return new SimpleDateFormat(pattern).format(when.getTime());
    }

    private static Calendar shifted(int field, int amount) {
        Calendar when = Calendar.getInstance();
        when.add(field, amount);
        return when;
    }

    /**
     * waitFor retries until the lambda returns a non-null value, which happens only once the
     * current screen is of the given type and resumed.
     */
    private static View screenOf(DashboardActivity dashboard, Class<?> type) {
        return waitFor(type.getSimpleName(), () -> type.isInstance(currentScreen(dashboard)) && currentScreen(dashboard).isResumed()
                ? currentScreen(dashboard).getView() : null);
    }

    /**
     * A null row means the month or day has nothing, so the empty-schedule message must be shown
     * instead of a row.
     */
    private static void waitForPeriod(View screen, String label, String row) {
        waitUntil(label, () -> shows(screen.findViewById(R.id.tv_current_month), label)
                && (row == null ? screen.findViewById(R.id.tv_no_schedule).isShown() : shows(screen.findViewById(R.id.rvAssignments), row)));
    }

    @Test
    public void myScheduleShowsMyAssignmentsOfTheMonthAndSwipesBetweenMonths() {
        // Midnight of the month's first day; seconds are left as they are, so it stays within the
        // first minute.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        last.set(Calendar.HOUR_OF_DAY, 23);
        // 23:50 of the month's last day, so the five-minute assignment still ends inside the
        // month.
        last.set(Calendar.MINUTE, 50);
        String[] edges = {"Month Opening", "Month Closing"};
        for (int i = 0; i < 2; i++) { // the month's first and last minutes, earlier and later in the day than now
            // Each edge is a copy of assignment 702 with a new id (791, 792), title and time, so
            // only the time decides whether it is listed.
            JsonObject edge = server.store.find("assignments", "assignmentId", "702").deepCopy();
            edge.addProperty("assignmentId", "79" + (i + 1));
            edge.addProperty("title", edges[i]);
            edge.addProperty("startTimestampUtc", (i == 0 ? first : last).getTimeInMillis() / 1000);
            edge.addProperty("endTimestampUtc", (i == 0 ? first : last).getTimeInMillis() / 1000 + 300);
            server.store.insert("assignments", edge);
        }
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // Waits for the home to load, using one of its widgets, before opening the schedule.
        homeWidget(dashboard, "Structure Fire");
        dashboard.findViewById(R.id.imvSchedule).performClick();
        View screen = screenOf(dashboard, FragmentMySchedule.class);
        RecyclerView rows = screen.findViewById(R.id.rvAssignments);
        waitForPeriod(screen, format("MMMM yyyy", Calendar.getInstance()), "Medic 12 Attendant");
        assertFalse(shows(rows, "Engineer, Engine 42")); // someone else's
        assertTrue(shows(screen, "My Schedule"));
        assertTrue(shows(rows, "Month Opening") && shows(rows, "Month Closing"));

        Calendar next = shifted(Calendar.MONTH, 1);
        // The 15th of next month is well inside that month, whatever today is.
        next.set(Calendar.DAY_OF_MONTH, 15);
        JsonObject drill = server.store.find("assignments", "assignmentId", "702").deepCopy();
        drill.addProperty("assignmentId", "790");
        drill.addProperty("title", "Hazmat Standby");
        drill.addProperty("startTimestampUtc", next.getTimeInMillis() / 1000);
        drill.addProperty("endTimestampUtc", next.getTimeInMillis() / 1000 + 4 * 3600);
        server.store.insert("assignments", drill);
        // A swipe with true moves to the next month and with false to the previous one, as the
        // awaited labels show.
        swipe(rows, true);
        waitForPeriod(screen, format("MMMM yyyy", next), "Hazmat Standby");
        assertFalse(shows(rows, "Medic 12 Attendant"));

        swipe(rows, false);
        waitForPeriod(screen, format("MMMM yyyy", Calendar.getInstance()), "Medic 12 Attendant");
        swipe(rows, false);
        // The previous month has no assignments, so the empty message replaces the list.
        waitForPeriod(screen, format("MMMM yyyy", shifted(Calendar.MONTH, -1)), null);
        // The empty message takes swipes too, so paging still works when the list is hidden.
        swipe(screen.findViewById(R.id.tv_no_schedule), true);
        waitForPeriod(screen, format("MMMM yyyy", Calendar.getInstance()), "Medic 12 Attendant");
    }

    @Test
    public void theAgencysDayScheduleOpensFromTheHomeAndMovesBetweenDays() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Full Schedule").findViewById(R.id.tv_full_schedule).performClick();
        View screen = screenOf(dashboard, AllScheduleActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rvAssignments);
        // Day-level label, so this screen pages by day, not by month.
        String day = "EEEE, MMMM dd, yyyy";
        waitForPeriod(screen, format(day, Calendar.getInstance()), "Medic 12 Attendant");
        assertTrue(shows(rows, "Engineer, Engine 42")); // everyone's assignments of the day
        assertFalse(shows(rows, "Duty Chief")); // tomorrow
        assertFalse(shows(rows, "Paramedic, Medic 2")); // another agency

        // On this screen the next-month arrow moves one day ahead.
        screen.findViewById(R.id.ivNextMonth).performClick();
        waitForPeriod(screen, format(day, shifted(Calendar.DATE, 1)), "Duty Chief");
        swipe(rows, false);
        waitForPeriod(screen, format(day, Calendar.getInstance()), "Medic 12 Attendant");

        // a day the server refuses keeps the list and shows why
        server.store.find("users", "userId", "102").getAsJsonArray("agencyIds").remove(0);
        screen.findViewById(R.id.ivPreviousMonth).performClick();
        waitUntil("the refusal", () -> "You are not a member of this agency.".equals(latestToast()));
        assertTrue(shows(rows, "Medic 12 Attendant"));
    }

    /** The calendar's day on the page in view showing the text. */
    private static View dayOf(View root, String text) {
        if (root instanceof android.widget.CheckedTextView && root.isShown() && text.equals(((TextView) root).getText().toString())
                && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = dayOf(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myAvailabilityListsThePickedDayAndTheTwoAfterAndOpensTheAddSheet() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "My Availability").findViewById(R.id.txtMyAvailability).performClick();
        View screen = screenOf(dashboard, FragmentMyAvailability.class);
        Calendar picked = Calendar.getInstance();
        // The 10th of the current month, which every month has.
        picked.set(Calendar.DAY_OF_MONTH, 10);
        waitFor("the 10th", () -> dayOf(screen.findViewById(R.id.calendarView), "10")).performClick();

        RecyclerView list = screen.findViewById(R.id.availabilityRecyclerView);
        // Three consecutive days from the picked one; adding one day at a time also crosses a
        // month's end correctly.
        for (int i = 0; i < 3; i++) {
            String date = format("EE, MMM dd, yyyy", picked);
            waitUntil(date, () -> shows(list, date));
            picked.add(Calendar.DATE, 1);
        }
        list.getChildAt(0).findViewById(R.id.imageViewAddSchedule).performClick();
        View add = sheet(dashboard, "ScheduleBottomDialog");
        // The quick-add form offers one entry per weekday, seven in all.
        assertEquals(7, ((LinearLayout) add.findViewById(R.id.layoutWeekDaysContainer)).getChildCount());
        add.findViewById(R.id.buttonFullAddForm).performClick();
        assertEquals("Full Add Form", ((TextView) add.findViewById(R.id.titleTextview)).getText().toString());
        assertTrue(add.findViewById(R.id.layoutFullAddForm).isShown());
        assertFalse(add.findViewById(R.id.layoutQuickAdd).isShown());
        add.findViewById(R.id.buttonQuickAdd).performClick();
        assertTrue(add.findViewById(R.id.layoutWeekDaysContainer).isShown());
    }
}
