package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.row;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.fragments.IncidentDetailFragment;
import com.welnevan.mobile.fragments.IncidentListFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The older generation's incident screens: the list with its refresh, the detail, a status change from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationIncidentTest {

    /**
     * Started fresh for each test and stopped after it, so store changes and call counts stay
     * within one test.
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
     * Counts only exact matches of the lower-case path, so "api/incident/getincidents" and
     * "api/incident/getincidentdetail/5002" are counted apart.
     */
    private long calls(String path) {
        return server.calls().stream().filter(path::equals).count();
    }

    /** The incident list of the company, opened from its row of the phone home. */
    private MainHomeActivity incidentList(String companyId, String company) {
        ListOfCompany home = OldScreens.companyList(companyId);
        // Tapping the company row's incident button yields the Intent it started. host then builds
        // MainHomeActivity from that Intent.
        return OldScreens.host(tap(home, row(home.findViewById(R.id.company_list), company).findViewById(R.id.incident)));
    }

    @Test
    public void incidentListShowsTheCompanysIncidentsAndRefreshes() {
        logIn("chief", "Engine42");
        MainHomeActivity screen = incidentList("1", "Welnevan Fire Department");
        IncidentListFragment incidents = OldScreens.screen(screen);
        ListView list = incidents.getView().findViewById(R.id.incidentlist);
        View fire = row(list, "Structure Fire");
        assertEquals("Station 1, Station 3", text(fire, R.id.location));
        assertEquals("215 Oak Street, Welnevan, OR", text(fire, R.id.fulladdress));
        assertEquals("12-4", text(fire, R.id.box_tv));
        assertEquals("E42 L7", text(fire, R.id.units_tv));
        assertEquals("25m", text(fire, R.id.time));
        assertEquals(3, list.getAdapter().getCount()); // the Northside incidents are another company's

        // every 10 seconds the list is asked for again
        long asked = calls("api/incident/getincidents");
        // Advancing the looper's clock by 10 seconds fires the refresh timer once. The test then
        // waits for exactly one more call, for example from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil("the refresh", () -> calls("api/incident/getincidents") == asked + 1);

        // an incident added meanwhile is listed when the list is opened again (the stored list first)
        JsonObject added = server.store.find("incidents", "incidentId", "5002").deepCopy();
        // The copy of incident 5002 keeps its company and other fields, so only the id, nature and
        // time make it a new incident.
        added.addProperty("incidentId", "5004");
        added.addProperty("nature", "Gas Leak");
        // The timestamp is in seconds since the epoch, set one minute before now, so the incident
        // reads as recent.
        added.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000 - 60);
        server.store.insert("incidents", added);
        ListView again = ((IncidentListFragment) OldScreens.screen(incidentList("1", "Welnevan Fire Department"))).getView().findViewById(R.id.incidentlist);
        row(again, "Gas Leak");
        // Three incidents of company 1 plus the added one make four.
        assertEquals(4, again.getAdapter().getCount());
    }

    @Test
    public void incidentListRefreshesStopWhileTheScreenIsAwayAndStartAgainOnItsReturn() {
        logIn("chief", "Engine42");
        ListOfCompany home = OldScreens.companyList("1");
        // The controller is kept, not just the activity, so the test can drive pause, stop, start
        // and resume itself.
        org.robolectric.android.controller.ActivityController<MainHomeActivity> host = Robolectric.buildActivity(MainHomeActivity.class,
                tap(home, row(home.findViewById(R.id.company_list), "Welnevan Fire Department").findViewById(R.id.incident))).setup();
        row(((IncidentListFragment) OldScreens.screen(host.get())).getView().findViewById(R.id.incidentlist), "Structure Fire");

        // the screen goes away while a refresh is still waiting for its answer
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "api/incident/getincidents");
        long before = calls("api/incident/getincidents");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The refresh must actually be sent, and be held, before the screen leaves. Otherwise the
        // test would not cover an answer arriving after the stop.
        waitUntil("the refresh", () -> calls("api/incident/getincidents") > before);
        // Stopping while the answer is held means the answer arrives to a screen that is no longer
        // in front.
        host.pause().stop();
        // Releasing the latch lets the held answer go through, after the stop.
        held.countDown();
        OldScreens.tasksDone();
        // The count is taken after the late answer is handled. Any call made during the 30 seconds
        // that follow must then come from a timer that is still running.
        long away = calls("api/incident/getincidents");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        OldScreens.tasksDone();
        // 30 seconds is three 10-second periods, and no call at all is expected during them.
        assertEquals(away, calls("api/incident/getincidents"));

        // back on the screen, it refreshes again
        host.start().resume();
        // One 10-second period after resume is enough for at least one new call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        OldScreens.tasksDone();
        assertTrue(calls("api/incident/getincidents") > away);
    }

    @Test
    public void theTimedRefreshListsAndStoresTheIncidentsItGets() {
        logIn("chief", "Engine42");
        ListView list = ((IncidentListFragment) OldScreens.screen(incidentList("1", "Welnevan Fire Department"))).getView().findViewById(R.id.incidentlist);
        row(list, "Structure Fire");
        JsonObject added = server.store.find("incidents", "incidentId", "5002").deepCopy();
        added.addProperty("incidentId", "5004");
        added.addProperty("nature", "Gas Leak");
        added.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000 - 60);
        // The new incident is added after the list has loaded, so only the timed refresh can bring
        // it in.
        server.store.insert("incidents", added);

        // No reopen happens here: the same ListView shows Gas Leak after one timer period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        row(list, "Gas Leak");
        android.database.Cursor stored = new DatabaseAdapter(AppTestSupport.context()).open().getIncidentListFromDB("1");
        // The refresh also replaces the stored list for company 1, giving three original incidents
        // plus Gas Leak.
        assertEquals(4, stored.getCount());
        stored.close();
    }

    @Test
    public void incidentRowOpensItsDetailWhichChangesMyStatus() {
        logIn("chief", "Engine42");
        MainHomeActivity screen = incidentList("1", "Welnevan Fire Department");
        ListView list = ((IncidentListFragment) OldScreens.screen(screen)).getView().findViewById(R.id.incidentlist);
        // The row tap's Intent names the incident by id, which the detail uses to load it.
        Intent open = tap(screen, row(list, "Medical Emergency").findViewById(R.id.incidentrow));
        assertEquals("5002", open.getStringExtra("incidentId"));

        MainHomeActivity detailScreen = OldScreens.host(open);
        View detail = ((IncidentDetailFragment) OldScreens.screen(detailScreen)).getView();
        // The detail fills after its request returns, so the note text being non-empty marks it as
        // loaded.
        waitUntil("the detail", () -> !text(detail, R.id.notedetail).isEmpty());
        assertEquals("5002", text(detail, R.id.print_cheifid));
        assertEquals("Medical Emergency", text(detail, R.id.incidentname));
        // The note can span several lines, and only its first line is compared.
        assertEquals("Adult male", text(detail, R.id.notedetail).split("\n")[0]);
        assertEquals("M12", text(detail, R.id.print_units));
        assertEquals("8-1", text(detail, R.id.boxText));
        // The chief's current status before any change.
        assertEquals("Not Responding", text(detail, R.id.lbl_available));
        long asked = calls("api/incident/getincidentdetail/5002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The detail has its own 10-second refresh of the same incident.
        waitUntil("the detail's refresh", () -> calls("api/incident/getincidentdetail/5002") == asked + 1);

        // my status, changed from the detail, shows there when it comes back
        Intent change = tap(detailScreen, detail.findViewById(R.id.changestatus));
        // The status screen is built from the Intent the detail's change button started, which
        // carries the company and incident.
        ChangeStatusActivity statuses = Robolectric.buildActivity(ChangeStatusActivity.class, change).setup().get();
        assertEquals("Welnevan Fire Department", ((android.widget.TextView) statuses.findViewById(R.id.companyname)).getText().toString());
        row(statuses.findViewById(R.id.list), "On Scene").findViewById(R.id.currentstatusrow).performClick();
        waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));
        // After a successful change the status screen starts the detail again for incident 5002
        // and finishes itself.
        Intent back = nextStartedActivity(statuses);
        assertEquals("5002", back.getStringExtra("incidentId"));
        assertTrue(statuses.isFinishing());
        View shown = ((IncidentDetailFragment) OldScreens.screen(OldScreens.host(back))).getView();
        // The rebuilt detail shows the new status once its request returns.
        waitUntil("my new status", () -> "On Scene".equals(text(shown, R.id.lbl_available)));
    }

    @Test
    public void aStatusOfTwelveHoursChosenLateInTheEveningCanExpireTheNextMorning() {
        // lateEvening changes the JVM's default time zone and returns the previous one, which the
        // finally block puts back.
        java.util.TimeZone deviceZone = OldScreens.lateEvening();
        try {
            logIn("chief", "Engine42");
            // The option is changed in the store before the status screen loads its options, so
            // the 12-hour limit is what the screen receives.
            server.store.find("legacyStatusOptions", "statusChoiceId", "5").addProperty("expirationMaxHours", 12); // Unavailable
            MainHomeActivity screen = incidentList("1", "Welnevan Fire Department");
            ListView list = ((IncidentListFragment) OldScreens.screen(screen)).getView().findViewById(R.id.incidentlist);
            MainHomeActivity detailScreen = OldScreens.host(tap(screen, row(list, "Medical Emergency").findViewById(R.id.incidentrow)));
            Intent change = tap(detailScreen, ((IncidentDetailFragment) OldScreens.screen(detailScreen)).getView().findViewById(R.id.changestatus));
            ChangeStatusActivity statuses = Robolectric.buildActivity(ChangeStatusActivity.class, change).setup().get();
            row(statuses.findViewById(R.id.list), "Unavailable").findViewById(R.id.currentstatusrow).performClick();
            // From late evening, a 12-hour limit reaches past midnight, so the expiry lands on the
            // next day.
            OldScreens.expiresTomorrowAtEight(server);
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // above fails.
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void anIncidentNoLongerThereSendsBackToTheHome() {
        logIn("chief", "Engine42");
        MainHomeActivity screen = incidentList("1", "Welnevan Fire Department");
        ListView list = ((IncidentListFragment) OldScreens.screen(screen)).getView().findViewById(R.id.incidentlist);
        Intent open = tap(screen, row(list, "Motor Vehicle Accident").findViewById(R.id.incidentrow));
        // The incident is removed after its row's Intent is taken but before the detail opens, so
        // the detail's request finds nothing.
        server.store.remove("incidents", server.store.find("incidents", "incidentId", "5003"));
        MainHomeActivity detailScreen = OldScreens.host(open);
        waitUntil("the notice", () -> "No incident detail found".equals(AppTestSupport.latestToast()));
        // Besides the toast, the detail host starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStartedActivity(detailScreen).getComponent().getClassName());
    }

    @Test
    public void aNotifiedIncidentOfACompanyNotListedAsksForTheCompaniesOnce() {
        logIn("chief", "Engine42");
        long asked = calls("api/company/listusercompanies");
        // Company 77 is not among the chief's companies, so the screen asks for the company list
        // to resolve it.
        OldScreens.host(new Intent(AppTestSupport.context(), MainHomeActivity.class).putExtra("From", "IncidentDetail")
                .putExtra("isNotification", "1").putExtra("incidentId", "5002").putExtra("companyID", "77"));
        waitUntil("the company list", () -> calls("api/company/listusercompanies") > asked);
        // A wall-clock pause of three seconds gives any repeated request time to show up.
        long end = System.currentTimeMillis() + 3000;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
        // Exactly one more company-list call proves the screen did not keep asking.
        assertEquals(asked + 1, calls("api/company/listusercompanies"));
    }

    @Test
    public void olderIncidentDetailActivityOpenedFromANotificationStoresTheCompanysIncidents() {
        logIn("chief", "Engine42");
        Intent intent = new Intent(AppTestSupport.context(), IncidentDetailActivity.class)
                .putExtra("isNotification", "1").putExtra("companyID", "1").putExtra("incidentId", "5002");
        // Opened as if from a notification, with no list screen shown first.
        Robolectric.buildActivity(IncidentDetailActivity.class, intent).setup();
        DatabaseAdapter db = new DatabaseAdapter(AppTestSupport.context()).open();
        // The incidents are stored asynchronously, so the count is polled. Each cursor is closed
        // after it is read.
        waitUntil("the company's incidents stored", () -> {
            android.database.Cursor stored = db.getIncidentListFromDB("1");
            int count = stored.getCount();
            stored.close();
            return count == 3;
        });
        db.close();
    }

    @Test
    public void olderIncidentListActivityShowsIncidentsThatComeAfterAnEmptyList() {
        logIn("chief", "Engine42");
        // A copy is taken first, because the store's own list is then cleared in place.
        java.util.List<JsonObject> incidents = new java.util.ArrayList<>(server.store.list("incidents"));
        server.store.list("incidents").clear();
        OldScreens.companyRow("Welnevan Fire Department");
        Intent intent = new Intent(AppTestSupport.context(), IncidentListActivity.class)
                .putExtra("companyId", "1").putExtra("companyName", "Welnevan Fire Department");
        IncidentListActivity screen = Robolectric.buildActivity(IncidentListActivity.class, intent).setup().get();
        // The empty answer is reported with a toast, and the screen keeps its timer running.
        waitUntil("the empty list", () -> "No data found".equals(AppTestSupport.latestToast()));

        // the incidents come in: the timed reload lists them
        server.store.list("incidents").addAll(incidents);
        // One 10-second reload picks up the restored incidents, and the adapter then holds all
        // three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ListView list = screen.findViewById(R.id.incidentlist);
        waitUntil("the incidents", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }
}
