/*
 * Drives the logged-in dashboard under Robolectric against a StandInServer that is started before
 * each test and stopped after it, with the display fixed at 411 by 891 dp. Each test logs in
 * through AppTestSupport and waits for a home widget to show a known row, which shows the home's
 * answer has arrived. It then taps views and checks the screens, the server's store or the
 * server's recorded calls. Waits go through waitFor and waitUntil because the screens change only
 * after answers arrive. answered() is called where a late answer could still change what a test is
 * about to read.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.tapDrawerItem;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static com.welnevan.mobile.AppTestSupport.waitForDialog;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welnevan.mobile.fragment.AgencyBottomSheetFragment;
import com.welnevan.mobile.fragment.FragmentContactUs;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.FragmentSettings;
import com.welnevan.mobile.fragment.NotificationFrag;
import com.welnevan.mobile.service.audio.AudioService;
import com.welnevan.mobile.fragment.HomeFragment;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The dashboard: agencies, profile, the home screen's widgets and the responder status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {

    /**
     * A new server for each test. Tests edit its store directly to set up refusals, and read it
     * back to check what the app sent.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Switches back from the darkMode set by the home widget test, so the next test starts in
        // light mode.
        AppTestSupport.lightMode();
        server.stop();
    }

    /** Opens the agency sheet from the drawer item and returns its list or form. */
    private View agencySheet(DashboardActivity dashboard, int drawerItem) {
        // The sheet is found by its tag and counts as open only once it is resumed, so the view
        // returned is ready for the taps that follow.
        tapDrawerItem(dashboard, drawerItem);
        // Until the sheet is resumed the lambda yields null, so waitFor keeps waiting.
        return waitFor("the agency sheet", () -> {
            AgencyBottomSheetFragment sheet = (AgencyBottomSheetFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
            return sheet == null || !sheet.isResumed() ? null : sheet.getView();
        });
    }

    private void chooseAgency(DashboardActivity dashboard, String name) {
        AppTestSupport.answered(); // the sheet lists the saved agencies, which the dashboard refreshes after showing them
        // The row is found by its text rather than its index, so the test does not depend on the
        // order of the list.
        RecyclerView agencies = agencySheet(dashboard, R.string.my_agencies).findViewById(R.id.rvAgency);
        AppTestSupport.tapRow(agencies, AppTestSupport.rowWithText(agencies, name));
    }

    @Test
    public void theDashboardLoadsMyAgenciesAndProfileThenShowsTheAgencysHome() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");

        // Seeing Structure Fire in a home widget shows that the agency's home answer has landed,
        // and the checks below rely on it.
        homeWidget(dashboard, "Structure Fire");
        assertTrue(currentScreen(dashboard) instanceof HomeFragment);
        assertEquals("Welnevan Fire Department", ((TextView) dashboard.findViewById(R.id.activityTitle)).getText().toString());
        // containsAll ignores order and repeats, so this proves only that each of the three
        // requests was made at least once.
        assertTrue(server.calls().containsAll(List.of("agency/useragencies", "user/getmyprofile", "home")));
        // Agency 1 is the first entry of the saved list, read back through SharedPref and
        // Utils.getAgencyList.
        assertEquals("1", Utils.getAgencyList(SharedPref.getStringValue(context(), "saved_agency_list")).get(0).getAgencyId());

        AppTestSupport.openDrawer(dashboard);
        // The drawer header fills in from the profile answer, so the test waits for the name; the
        // e-mail in the same header is then checked once.
        waitUntil("the profile in the drawer", () -> shows(dashboard.findViewById(R.id.fragment_navigation_drawer), "Sam Reyes"));
        assertTrue(shows(dashboard.findViewById(R.id.fragment_navigation_drawer), "medic@welnevan.example"));
    }

    @Test
    public void switchingAgencyShowsItsHomeAndTheNextStartKeepsIt() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        homeWidget(dashboard, "Cardiac Arrest"); // of several agencies the app starts on the second

        // After the switch, Structure Fire replaces Cardiac Arrest and the title follows the
        // chosen agency.
        chooseAgency(dashboard, "Welnevan Fire Department");
        View incidents = homeWidget(dashboard, "Structure Fire");
        assertFalse(shows(incidents, "Cardiac Arrest"));
        assertEquals("Welnevan Fire Department", ((TextView) dashboard.findViewById(R.id.activityTitle)).getText().toString());

        // A fresh dashboard opened without logIn again shows Structure Fire, so the choice was
        // persisted and not only held by the old activity.
        homeWidget(AppTestSupport.openDashboard(), "Structure Fire");
    }

    @Test
    public void addingAnAgencyByKeywordListsItAmongMyAgencies() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Structure Fire");
        // A keyword that matches nothing gets the server's message in a dialog. The dialog is
        // dismissed before the sheet is opened again.
        View form = agencySheet(dashboard, R.string.add_agency);
        ((EditText) form.findViewById(R.id.addAgencyText)).setText("nowhere");
        form.findViewById(R.id.addAgencyBtn).performClick();
        assertEquals("No agency was found for the keyword nowhere.", waitForDialog());
        AppTestSupport.shownDialog().dismiss();

        // The keyword northems adds Northside EMS. The new agency is chosen only after a fresh
        // dashboard has reloaded the saved list.
        form = agencySheet(dashboard, R.string.add_agency);
        ((EditText) form.findViewById(R.id.addAgencyText)).setText("northems");
        form.findViewById(R.id.addAgencyBtn).performClick();
        assertEquals("Northside EMS has been added to your agencies.", waitForDialog());

        DashboardActivity again = AppTestSupport.openDashboard();
        homeWidget(again, "Structure Fire");
        chooseAgency(again, "Northside EMS");
        homeWidget(again, "Cardiac Arrest");
    }

    @Test
    public void theHomeShowsEachWidgetOfTheAgencysLayoutWithItsRows() {
        // Dark mode is on so that assertReads below checks the banner colours under the dark
        // theme.
        AppTestSupport.darkMode();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // These are the widget titles in the order the agency's layout gives them. For example,
        // the loop requires Responding to Station at adapter position 0 and Standard Operating
        // Procedures at position 13.
        String[] rows = {"Responding to Station", "Structure Fire", "Station 1 All Call", "1 On Scene", "Hose testing Saturday",
                "Great work on the Oak Street fire, everyone.", "Monthly Training: Ventilation", "2 personnel clocked in",
                "2 In Service", "Welnevan crews save family home", "Engineer, Engine 42", "Station 1 Apparatus", "Door Control",
                "Standard Operating Procedures"};
        RecyclerView widgets = dashboard.findViewById(R.id.rvSortOrderSection);
        for (int i = 0; i < rows.length; i++) {
            // The row text is the assertion message, so a failure names the widget that is out of
            // place.
            assertEquals(rows[i], i, widgets.getChildAdapterPosition(homeWidget(dashboard, rows[i])));
        }
        // An equal count proves that no widget beyond these 14 is in the adapter.
        assertEquals(rows.length, widgets.getAdapter().getItemCount());
        assertTrue(shows(homeWidget(dashboard, "1 On Scene"), "Not Responding")); // my next scheduled status
        View banner = ((RecyclerView) dashboard.findViewById(R.id.bannerRecycler)).getChildAt(0);
        assertTrue(shows(banner, "Burn ban in effect county-wide"));
        // Compares the banner's text colour with its background colour, which is read from the
        // ColorDrawable behind rootLayout.
        AppTestSupport.assertReads("the banner", ((TextView) banner.findViewById(R.id.bannerText)).getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) banner.findViewById(R.id.rootLayout).getBackground()).getColor());
        assertFalse(shows(homeWidget(dashboard, "Hose testing Saturday"), "Winter parking plan")); // expired
        // The expected times are built from the stored epoch seconds, multiplied by 1000 to get
        // milliseconds. The start is in 12-hour form and the end in 24-hour form, both in the
        // JVM's default time zone.
        com.google.gson.JsonObject training = server.store.find("upcomingEvents", "eventId", "501");
        String times = new java.text.SimpleDateFormat("hh:mm a").format(new java.util.Date(training.get("startTimestampUtc").getAsLong() * 1000))
                + " - " + new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(training.get("endTimestampUtc").getAsLong() * 1000));
        assertTrue(times, shows(homeWidget(dashboard, "Monthly Training: Ventilation"), times));
    }

    @Test
    public void changingMyStatusFromTheHomeRecordsItAndShowsIt() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // withText finds the button labelled On Scene inside the widget's status list.
        View status = homeWidget(dashboard, "Responding to Station");
        AppTestSupport.withText(status.findViewById(R.id.rvCurrentStatus), "On Scene").performClick();

        // The responders widget goes from the 1 On Scene shown at login to 2 once this user's
        // change is recorded.
        waitUntil("the new status", () -> shows(homeWidget(dashboard, "Responders"), "2 On Scene"));
        assertEquals("On Scene", ((TextView) homeWidget(dashboard, "My Status").findViewById(R.id.tv_current_status)).getText().toString());
        // Choice 3 is what tapping On Scene stores, both as the user's current status and as the
        // first recorded change.
        assertEquals("3", statusOf("102"));
        assertEquals("3", Store.text(server.store.list("statusChanges").get(0), "statusChoiceId"));

        // a status the agency no longer offers is refused with the server's message
        server.store.remove("statusChoices", server.store.find("statusChoices", "statusChoiceId", "5"));
        // Unavailable is tapped after choice 5 was removed from the store. The server's refusal
        // arrives as a toast and the stored status stays 3.
        AppTestSupport.withText(homeWidget(dashboard, "My Status").findViewById(R.id.rvCurrentStatus), "Unavailable").performClick();
        waitUntil("the refusal", () -> "That status is not offered by this agency.".equals(AppTestSupport.latestToast()));
        assertEquals("3", statusOf("102"));
    }

    @Test
    public void aHomeTheServerRefusesShowsItsMessage() {
        homeWidget(logIn("medic", "Rescue7"), "Structure Fire");
        server.store.find("users", "userId", "102").getAsJsonArray("agencyIds").remove(0); // taken off the agency

        // A new dashboard asks for the home again, and the server's membership refusal shows as a
        // toast.
        AppTestSupport.openDashboard();
        waitUntil("the refusal", () -> "You are not a member of this agency.".equals(AppTestSupport.latestToast()));
    }

    @Test
    public void theBottomBarAndTheDrawerOpenTheirScreens() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        homeWidget(dashboard, "Cardiac Arrest");
        // Each pair holds a bottom bar icon id and the screen class it must open. Home comes last,
        // so the home is showing before the drawer items are tried.
        Object[][] tabs = {{R.id.imvNotification, NotificationFrag.class}, {R.id.imvSchedule, FragmentMySchedule.class},
                {R.id.imvHome, HomeFragment.class}};
        for (Object[] tab : tabs) {
            dashboard.findViewById((Integer) tab[0]).performClick();
            assertOpen(dashboard, (Class<?>) tab[1]);
        }
        Object[][] items = {{R.string.my_schedule, FragmentMySchedule.class}, {R.string.notifications, NotificationFrag.class},
                {R.string.settings, FragmentSettings.class}, {R.string.contact_us, FragmentContactUs.class}};
        // Drawer entries are found by their label's string resource.
        for (Object[] item : items) {
            tapDrawerItem(dashboard, (Integer) item[0]);
            assertOpen(dashboard, (Class<?>) item[1]);
        }
    }

    private static void assertOpen(DashboardActivity dashboard, Class<?> screen) {
        // Waits until the current screen is both the expected class and resumed, since a fragment
        // can be current before its view is shown.
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(currentScreen(dashboard)) && currentScreen(dashboard).isResumed());
        assertTrue(currentScreen(dashboard).getView().isShown());
    }

    @Test
    public void theWirelessTabListsTheRadioFeedsAndPlaysTheChosenOne() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer source reports a duration of 60000 ms with no delay, so preparing
        // completes without a real stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Keeps the shadow of each player the app creates, so the last one can be checked after
        // playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Structure Fire");

        // The wireless icon opens the radio sheet, which must be fully expanded once the feeds are
        // listed.
        dashboard.findViewById(R.id.imvWireless).performClick();
        RecyclerView feeds = dashboard.findViewById(R.id.rv_radio);
        waitUntil("the radio feeds", () -> shows(feeds, "Fireground Tac 2"));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from((View) feeds.getParent());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

        View feed = feeds.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(feeds, "Welnevan Fire Dispatch"));
        feed.findViewById(R.id.audioview).performClick();
        // Started services are taken one per poll. An empty queue or a non-play intent yields
        // null, so the next poll takes the next intent, and the first play intent is returned.
        Intent play = waitFor("the player started", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started == null || AudioService.ACTION_PLAY.equals(started.getAction()) ? started : null;
        });
        // Robolectric only records started services, so the play intent is delivered by hand with
        // start id 1. The main looper is then idled so that work the service posted runs.
        Robolectric.buildService(AudioService.class, play).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest shadow is the player this play created, and its source must be the chosen
        // feed's file on the server.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(server.baseUrl() + "files/radio/armybuglefirecall.wav"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        dashboard.findViewById(R.id.iv_close).performClick();
        waitUntil("the sheet to close", () -> sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);

        // the screens opened from the home have a radio icon in their toolbar
        homeWidget(dashboard, "Incidents").findViewById(R.id.txtIncidentsMore).performClick();
        // From the incident list, the toolbar's radio icon expands the same sheet that was hidden
        // a moment ago.
        waitUntil("the incident list", () -> currentScreen(dashboard) instanceof IncidentListingActivity);
        currentScreen(dashboard).getView().findViewById(R.id.iv_wireless).performClick();
        waitUntil("the sheet to open", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    @Test
    public void aPictureChosenInTheDrawerHeaderIsUploadedAndShownFromTheServer() throws Exception {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        homeWidget(dashboard, "Cardiac Arrest");
        AppTestSupport.openDrawer(dashboard);
        // The add icon shows while the user has no picture and is gone once a picture is stored.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.iv_add).getVisibility()); // no picture yet

        dashboard.findViewById(R.id.rlAddImage).performClick();
        // The chooser the header started for a result; its answer is delivered below with a file
        // Uri.
        ShadowActivity.IntentForResult picker = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File picture = new File(context().getCacheDir(), "me.png");
        // The app's own drawable supplies the picture bytes. It is copied into the cache dir so
        // the Uri points to a real file.
        byte[] bytes = Files.readAllBytes(Paths.get("src/main/res/drawable/profile_thumb.png"));
        Files.write(picture.toPath(), bytes);
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The saved user detail holds an absolute URL under the server's files/profile/, while the
        // store keeps the same path relative to baseUrl.
        waitUntil("the new profile", () -> Utils.getUserDetail(context()).getImageUrl64().startsWith(server.baseUrl() + "files/profile/"));
        String path = Utils.getUserDetail(context()).getImageUrl64().substring(server.baseUrl().length());
        assertEquals(path, Store.text(server.store.find("users", "userId", "101"), "imageUrl64"));
        // The server keeps file content base64-encoded, and decoding it must give back exactly the
        // bytes sent.
        assertArrayEquals(bytes, Base64.getDecoder().decode(Store.text(server.store.find("files", "name", path), "base64")));

        DashboardActivity again = AppTestSupport.openDashboard();
        AppTestSupport.openDrawer(again);
        // The recorded calls are compared in lower case, so the relative path is lowered before
        // matching the header's fetch.
        waitUntil("the header to fetch the picture", () -> server.calls().contains(path.toLowerCase()));
        // With a picture, the add icon is gone and the image is fully opaque, within 0.01.
        assertEquals(View.GONE, again.findViewById(R.id.iv_add).getVisibility());
        assertEquals(1f, again.findViewById(R.id.imgProfile).getAlpha(), 0.01f);
    }

    @Test
    public void aPictureSentWithAnExpiredSignInIsSentAgainAfterTheRefresh() throws Exception {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        homeWidget(dashboard, "Cardiac Arrest");
        AppTestSupport.openDrawer(dashboard);
        SharedPref.setBasicAuth(context(), "expired"); // the server no longer knows the access token

        dashboard.findViewById(R.id.rlAddImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(dashboard).getNextStartedActivityForResult();
        File picture = new File(context().getCacheDir(), "me.png");
        Files.write(picture.toPath(), Files.readAllBytes(Paths.get("src/main/res/drawable/profile_thumb.png")));
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The user's imageUrl64 moving under files/profile/ shows that the upload succeeded
        // despite the unknown token.
        waitUntil("the picture on the server", () -> Store.text(server.store.find("users", "userId", "101"), "imageUrl64").startsWith("files/profile/"));
    }

    /** The status the server holds for the user in agency 1. */
    private String statusOf(String userId) {
        // get(0) throws when the user has no status row in agency 1, so the test fails rather than
        // receiving null.
        return Store.text(server.store.where("responderStatus",
                s -> Store.text(s, "userId").equals(userId) && Store.text(s, "agencyId").equals("1")).get(0), "statusChoiceId");
    }
}
