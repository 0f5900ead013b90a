/*
 * Drives the older generation's home screens under Robolectric against a server started fresh for
 * each test. The phone home (ListOfCompany), the tablet home (HomeActivity) and the attendance
 * menu each start other screens through intents. The test catches each intent with
 * nextStartedActivity, then builds MainHomeActivity from it and reads which fragment sits in its
 * frame. Company rows and statuses come from the server after login, so the tests wait for a row
 * to show an expected text before reading it. Some checks read state the screens leave behind:
 * shared preferences, the application's selected company and HomeActivity's static company id.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.fragments.*;
import com.welnevan.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older generation's homes (phone company list, tablet grid), its screen host and attendance menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationHomeTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so clearing its devices or stopping it in one test leaves the
        // others unaffected.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The phone home as the old screens open it going back (MainHomeActivity, AttendanceListActivity). */
    private ListOfCompany openCompanyList() {
        // The phone home is built with companyId 1 in its intent.
        Intent intent = new Intent(context(), ListOfCompany.class).putExtra("companyId", "1");
        return Robolectric.buildActivity(ListOfCompany.class, intent).setup().get();
    }

    /** The laid-out row of the company list, once the list shows the text there. */
    private View companyRow(ListOfCompany home, int position, String text) {
        ListView list = home.findViewById(R.id.company_list);
        return AppTestSupport.waitFor("a company row showing " + text, () -> {
            // A ListView keeps child views only for visible rows, so the adapter position is
            // shifted by the first visible position; for example, position 1 with row 0 first
            // visible is child 1.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            return row != null && AppTestSupport.shows(row, text) ? row : null;
        });
    }

    @Test
    public void companyListShowsMyStatusInEachCompanyAsTheProgramChangesIt() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        ListOfCompany home = openCompanyList();

        View fire = companyRow(home, 0, "Welnevan Fire Department");
        assertEquals("Not Responding", text(fire, R.id.currentstatus));
        // The first company's status title carries an expiry time, while the second company's
        // title has none.
        assertTrue(text(fire, R.id.currentstatustitle).startsWith("Current Status-Expires At ")); // next scheduled change
        View north = companyRow(home, 1, "Northside EMS");
        assertEquals("Off Duty", text(north, R.id.currentstatus));
        assertEquals("Current Status", text(north, R.id.currentstatustitle));

        // my status changed on the program's home (it starts on the second agency) is the one the old home shows
        AppTestSupport.withText(homeWidget(dashboard, "My Status").findViewById(R.id.rvCurrentStatus), "At Station").performClick();
        waitUntil("the new status", () -> "At Station".equals(text(homeWidget(dashboard, "My Status"), R.id.tv_current_status)));
        // A freshly built phone home must show the new status on row 1, Northside EMS.
        assertEquals("At Station", text(companyRow(openCompanyList(), 1, "At Station"), R.id.currentstatus));
    }

    /** The screen MainHomeActivity shows when started with the intent. */
    private static Class<?> screenShown(Intent intent) {
        // Builds the host from the intent and returns the class of the fragment placed in its
        // frame layout.
        return host(intent).getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass();
    }

    private static MainHomeActivity host(Intent intent) {
        // Fails early if the intent targets some other activity before the host is built from it.
        assertEquals(MainHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
    }

    /** Taps the view and returns the intent of the screen it starts. */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // Returns the intent of the activity the click started, as recorded for that activity.
        return nextStartedActivity(activity);
    }

    @Test
    public void companyRowOpensItsScreensWithTheCompany() throws Exception {
        logIn("chief", "Engine42");
        ListOfCompany home = openCompanyList();
        View north = companyRow(home, 1, "Off Duty");

        // The status row starts MainHomeActivity with the row's company id and a status id extra.
        Intent status = tap(home, north.findViewById(R.id.currentstatusrow));
        assertEquals("2", status.getStringExtra("companyId"));
        assertEquals("8", status.getStringExtra("CurrentStatusId"));
        MainHomeActivity statusScreen = host(status);
        assertEquals(CurrentStatusFragment.class, statusScreen.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
        // Back from the status screen starts the phone home again instead of just finishing.
        statusScreen.onBackPressed(); // back to the phone home, on the company
        Intent back = nextStartedActivity(statusScreen);
        assertEquals(ListOfCompany.class.getName(), back.getComponent().getClassName());
        assertEquals("2", back.getStringExtra("companyId"));
        // After going back, the application's selected company is the one whose row was tapped,
        // and the stored status is that row's.
        assertEquals("2", MyApplication.getInstance().getListOfCompany().getCompanyid());
        assertEquals("Off Duty", CustomSharedPreferences.getStatus(home));

        // Each pair is a tile id and the fragment class the host should show; every tile tap must
        // carry the company name and open that fragment.
        Object[][] tiles = {{R.id.incident, IncidentListFragment.class}, {R.id.personel, PersonnelListFragment.class},
                {R.id.tv_responders_seeALL, PersonnelListFragment.class}, {R.id.attendance_LL, AttendanceMainFragment.class},
                {R.id.bulletins_LL, BulletinsFragment.class}, {R.id.apparatus_LL, ApparatusFragment.class}};
        for (Object[] tile : tiles) {
            Intent screen = tap(home, north.findViewById((Integer) tile[0]));
            assertEquals("Northside EMS", screen.getStringExtra("companyName"));
            assertEquals(tile[1], screenShown(screen));
        }
        // The message tile starts its own activity instead of going through MainHomeActivity.
        assertEquals(MessageListActivity.class.getName(), tap(home, north.findViewById(R.id.message)).getComponent().getClassName());

        // the tone alerts tile fetches the company's alerts and hands them to the tone alert screen
        Intent tones = tap(home, north.findViewById(R.id.toneAlert));
        // The tone alerts tile stores the fetched alerts as JSON in shared preferences before
        // starting the screen, so the stored Result array can be checked for Northside's single
        // alert.
        JSONObject stored = new JSONObject(home.getSharedPreferences("ToneListData", Context.MODE_PRIVATE).getString("ToneResult", ""));
        assertEquals(1, stored.getJSONArray("Result").length());
        assertEquals("Northside Medic Page", stored.getJSONArray("Result").getJSONObject(0).getString("ToneName"));
        assertEquals(ToneAlertFragment.class, screenShown(tones));
    }

    @Test
    public void aTileOfTheFirstCompanyKeepsThatCompanysStatus() {
        logIn("chief", "Engine42");
        ListOfCompany home = openCompanyList();
        // Waiting for row 1 first means both rows are bound before row 0's tile is tapped, so the
        // stored status must come from the tapped row rather than the last row bound.
        companyRow(home, 1, "Off Duty"); // drawn after the first row
        tap(home, companyRow(home, 0, "Not Responding").findViewById(R.id.apparatus_LL));
        assertEquals("Not Responding", CustomSharedPreferences.getStatus(home));
    }

    @Test
    public void theStatusRowOfTheFirstCompanySendsThatCompanysStatuses() {
        logIn("chief", "Engine42");
        ListOfCompany home = openCompanyList();
        companyRow(home, 1, "Off Duty"); // drawn after the first row
        Intent status = tap(home, companyRow(home, 0, "Not Responding").findViewById(R.id.currentstatusrow));
        // The status row hands its status list as a serializable extra; its first entry must be
        // the tapped company's current status.
        java.util.List<?> statuses = (java.util.List<?>) status.getSerializableExtra("ArrayList");
        assertEquals("Not Responding", ((com.welnevan.mobile.model.StatusListModel) statuses.get(0)).getStatusname());
    }

    @Test
    public void toneAlertsTileOpensOneScreenWhenTheFetchFails() {
        logIn("chief", "Engine42");
        ListOfCompany home = openCompanyList();
        View north = companyRow(home, 1, "Off Duty");
        // A value stored beforehand lets the wait below notice the fetch ending, when the failed
        // fetch removes it.
        home.getSharedPreferences("ToneListData", Context.MODE_PRIVATE).edit().putString("ToneResult", "earlier").commit();
        server.stop(); // the fetch fails
        north.findViewById(R.id.toneAlert).performClick();
        waitUntil("the fetch's end", () -> !home.getSharedPreferences("ToneListData", Context.MODE_PRIVATE).contains("ToneResult"));
        // After the failed fetch only the dashboard is started; any further intents must have no
        // component, so no second screen of the app opens.
        assertEquals(DashboardActivity.class.getName(), nextStartedActivity(home).getComponent().getClassName());
        for (Intent more; (more = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals(null, more.getComponent()); // no second screen of the app (a system one, such as a permission request, aside)
        }
    }

    @Test
    public void companyListKeepsTheStoredCompaniesWithoutNetworkOrAnswer() {
        logIn("medic", "Rescue7");
        // The first open fetches the company list and stores it.
        companyRow(openCompanyList(), 0, "Responding to Station");

        // a device the server no longer knows gets no list: the stored one stays
        server.store.list("devices").clear();
        ListOfCompany refused = openCompanyList();
        // Two list requests so far: the first open and this refused one.
        waitUntil("the refused fetch", () -> server.calls().stream().filter("api/company/listusercompanies"::equals).count() == 2);
        // The refused fetch leaves the stored list, whose row still shows the status from the
        // first fetch.
        assertEquals("Responding to Station", text(companyRow(refused, 0, "Welnevan Fire Department"), R.id.currentstatus));

        // no network: the stored list and the app's notice
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the home shows the stored list and a notice without asking the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        companyRow(openCompanyList(), 0, "Responding to Station");
        assertEquals(context().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), AppTestSupport.latestToast());
        // The count is still two, so the offline open sent no request.
        assertEquals(2, server.calls().stream().filter("api/company/listusercompanies"::equals).count());
    }

    @Test
    public void tabletHomeShowsTheCompanyAndOpensItsScreens() {
        logIn("chief", "Engine42");
        Intent intent = new Intent(context(), HomeActivity.class).putExtra("companyId", "2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitUntil("the company", () -> "Off Duty".equals(text(home.getWindow().getDecorView(), R.id.home_current_status)));
        assertEquals("Northside EMS", text(home.getWindow().getDecorView(), R.id.home_company_name));

        RecyclerView grid = home.findViewById(R.id.home_icons);
        // In the tablet grid, position 1 opens tone alerts and position 2 opens incidents, both
        // for company 2 from the intent.
        Intent tones = tap(home, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cus_ll));
        assertEquals("2", tones.getStringExtra("companyId"));
        assertEquals(ToneAlertFragment.class, screenShown(tones));
        assertEquals(IncidentListFragment.class, screenShown(tap(home, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cus_ll))));

        // the company picker selects another company for the screens
        home.findViewById(R.id.home_company_name).performClick();
        // The picker dialog's custom frame holds the company ListView as its first child; idling
        // the main looper lays out its rows before they are read.
        ListView companies = (ListView) ((android.view.ViewGroup) AppTestSupport.shownDialog().findViewById(android.R.id.custom)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Welnevan Fire Department", text(companies.getChildAt(0), R.id.company_name_txt));
        // Picking the first company updates the shown status, HomeActivity's static company id and
        // the company id in shared preferences.
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        assertEquals("Not Responding", text(home.getWindow().getDecorView(), R.id.home_current_status));
        assertEquals("1", HomeActivity.companyIDGlobal);
        assertEquals("1", CustomSharedPreferences.getCompanyId(home));
    }

    @Test
    public void companyTilesOfTheEarlierTabletHomeOpenTheirScreensWithTheCompany() {
        logIn("chief", "Engine42");
        // Without a companyId extra the tablet home picks a company itself, so the test waits only
        // until some company name is shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        waitUntil("the company", () -> !text(home.getWindow().getDecorView(), R.id.home_company_name).isEmpty());
        // The adapter is built directly from the companies stored in the database, and position 1
        // is bound to get Northside EMS's tiles.
        HomeRecyclerAdapter adapter = new HomeRecyclerAdapter(home, ListOfCompany.getCompanyListFromDB(home));
        HomeRecyclerAdapter.ViewHolder north = adapter.onCreateViewHolder(new android.widget.FrameLayout(home), 0);
        adapter.onBindViewHolder(north, 1);

        Object[][] tiles = {{north.attendance_LL, Attendance_EventAttendance.class}, {north.bulletins_LL, BulletinsFragment.class},
                {north.apparatus_LL, ApparatusFragment.class}};
        for (Object[] tile : tiles) {
            Intent screen = tap(home, (View) tile[0]);
            assertEquals("Northside EMS", screen.getStringExtra("companyName"));
            assertEquals(tile[1], screenShown(screen));
        }
    }

    @Test
    public void attendanceMenuOpensEachAttendanceScreenAndTheMenu() {
        logIn("medic", "Rescue7");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        waitUntil("the company", () -> "Welnevan Fire Department".equals(text(home.getWindow().getDecorView(), R.id.home_company_name)));
        RecyclerView grid = home.findViewById(R.id.home_icons);
        // Grid position 6 opens the attendance menu activity for the selected company, Welnevan
        // Fire Department.
        Intent intent = tap(home, grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.cus_ll));
        AttendanceListActivity menu = Robolectric.buildActivity(AttendanceListActivity.class, intent).setup().get();
        assertEquals("Welnevan Fire Department", text(menu.getWindow().getDecorView(), R.id.companyname_tv));

        // Each attendance tile must start the host with company id 1 and show its attendance
        // fragment.
        Object[][] tiles = {{R.id.incidence_attendance_ll, Attendance_IncidentAttendanceFragment.class},
                {R.id.unschedule_clock_in_ll, Attendance_UnscheduledClockIn.class}, {R.id.schedule_clock_in_ll, Attendance_ScheduledClockIn.class},
                {R.id.clock_out_ll, Attendance_ClockOut.class}, {R.id.signup_sheets_ll, Attendance_SignUpSheets.class},
                {R.id.event_attendance_ll, Attendance_EventAttendance.class}};
        for (Object[] tile : tiles) {
            Intent screen = tap(menu, menu.findViewById((Integer) tile[0]));
            assertEquals("1", screen.getStringExtra("companyId"));
            assertEquals(tile[1], screenShown(screen));
        }

        // the menu opens the old screens for the company the home selected
        menu.findViewById(R.id.imageViewMenu).performClick();
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Intent tones = tap(menu, options.findViewById(R.id.ll_ToneAlertLayout));
        assertEquals("1", tones.getStringExtra("companyId"));
        assertEquals(ToneAlertFragment.class, screenShown(tones));
        assertEquals(PersonnelListFragment.class, screenShown(tap(menu, options.findViewById(R.id.ll_PersonnelLayout))));
        assertEquals(IncidentListFragment.class, screenShown(tap(menu, options.findViewById(R.id.ll_IncidentsLayout))));

        // back goes to the phone home, on the company
        menu.onBackPressed();
        Intent back = nextStartedActivity(menu);
        assertEquals(ListOfCompany.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("companyId"));
    }
}
