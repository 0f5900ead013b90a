/*
 * Robolectric tests that drive the older personnel and tone alert screens against a local server
 * that is started before each test and stopped after it. Each test logs in first and then opens a
 * company's screen by tapping a tile in that company's row on the company list. It then edits
 * records in the server's store and moves the main looper's clock ahead to fire polls and
 * refreshes. The checks read list rows, count calls in the server's call log, and look at the
 * shadows of the media players the screen creates.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.row;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.fragments.CurrentStatusFragment;
import com.welnevan.mobile.fragments.PersonnelListFragment;
import com.welnevan.mobile.fragments.ToneAlertFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older generation's personnel screen (polled every 5 seconds) and tone alert screen (listed, played). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationPersonnelToneTest {

    /**
     * Each test gets a fresh server, so store edits and the call log never carry over between
     * tests.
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

    /** The company's screen behind a tile of its row of the phone home. */
    private MainHomeActivity companyScreen(String companyId, String company, int tile) {
        // The company list is opened for the given company id, and its row is found by the
        // company's name.
        ListOfCompany home = OldScreens.companyList(companyId);
        // Tapping the tile inside that row gives what OldScreens.host turns into the hosting
        // MainHomeActivity.
        return OldScreens.host(tap(home, row(home.findViewById(R.id.company_list), company).findViewById(tile)));
    }

    @Test
    public void personnelListsTheRespondersAndFollowsTheirChanges() {
        logIn("chief", "Engine42");
        PersonnelListFragment personnel = OldScreens.screen(companyScreen("1", "Welnevan Fire Department", R.id.personel));
        ListView list = personnel.getView().findViewById(R.id.list);
        // row finds the list row that shows the given text, so these lookups also check that both
        // responders are listed.
        View engineer = row(list, "Jordan Lee");
        assertEquals("On Scene", text(engineer, R.id.currentstatus));
        assertEquals("ETA:7m", text(row(list, "Sam Reyes"), R.id.time));

        // the medic stops responding: the next poll, 5 seconds on, lists the engineer alone
        server.store.where("responderStatus", s -> s.get("userId").getAsString().equals("102")).get(0).addProperty("statusChoiceId", "4");
        // Moving the main looper clock forward five seconds lets the screen's poll timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The answer arrives asynchronously, so the test waits until the adapter holds exactly one
        // row.
        waitUntil("the poll", () -> list.getAdapter().getCount() == 1);
        // The sole row is built straight from the adapter, so its name is checked even if the
        // ListView has not laid it out yet.
        assertEquals("Jordan Lee", text(list.getAdapter().getView(0, null, list), R.id.username));

        // nobody responding in the other company: the app says there is no data
        server.store.where("responderStatus", s -> s.get("userId").getAsString().equals("104")).get(0).addProperty("statusChoiceId", "8");
        // The screen is opened only for what it does on load: the check is the toast, compared
        // with the app's nodatafound string resource.
        OldScreens.screen(companyScreen("2", "Northside EMS", R.id.personel));
        waitUntil("the notice", () -> AppTestSupport.context().getString(R.string.nodatafound).equals(AppTestSupport.latestToast()));
    }

    @Test
    public void personnelPollsStopWhileTheScreenIsAwayAndStartAgainOnItsReturn() {
        logIn("chief", "Engine42");
        ListOfCompany home = OldScreens.companyList("1");
        // The activity is built through an ActivityController rather than companyScreen, so the
        // test can drive pause, stop, start and resume itself.
        org.robolectric.android.controller.ActivityController<MainHomeActivity> host = org.robolectric.Robolectric.buildActivity(MainHomeActivity.class,
                tap(home, row(home.findViewById(R.id.company_list), "Welnevan Fire Department").findViewById(R.id.personel))).setup();
        PersonnelListFragment personnel = OldScreens.screen(host.get());
        // Finding the row confirms the first load has come back before the polls are counted.
        row(personnel.getView().findViewById(R.id.list), "Jordan Lee");

        // the screen goes away while a poll is still waiting for its answer
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "api/person/GetCompanyResponders");
        // From here on, answers to the responders call wait on the returned latch, so the next
        // poll stays unanswered until countDown.
        long before = polls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The poll counts as soon as the request reaches the server, even though its answer is
        // still held.
        waitUntil("the poll", () -> polls() > before);
        // The screen is paused and stopped before the answer is released, so the held answer lands
        // while the screen is away.
        host.pause().stop();
        held.countDown();
        OldScreens.tasksDone();
        // The baseline is taken after the late answer has been handled, so the poll that was
        // already in flight is not counted again.
        long away = polls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        OldScreens.tasksDone();
        // Fifteen seconds spans three poll periods, so an equal count shows that no poll fired
        // while the screen was stopped.
        assertEquals(away, polls());

        // back on the screen, it polls again
        host.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        OldScreens.tasksDone();
        // One period after resuming should bring at least one new poll.
        assertTrue(polls() > away);
    }

    @Test
    public void personnelPollsOnceEveryFiveSeconds() {
        logIn("chief", "Engine42");
        PersonnelListFragment personnel = OldScreens.screen(companyScreen("1", "Welnevan Fire Department", R.id.personel));
        row(personnel.getView().findViewById(R.id.list), "Jordan Lee"); // the first load, after the screen resumed

        long before = polls();
        // Each round moves the clock one period and then lets the request finish. For example,
        // with 4 calls before the loop there must be exactly 7 after it: more would mean
        // overlapping timers, fewer a skipped period.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            OldScreens.tasksDone();
        }
        assertEquals(3, polls() - before);
    }

    private long polls() {
        // Only entries that equal the responders path exactly are counted.
        return server.calls().stream().filter("api/person/getcompanyresponders"::equals).count();
    }

    @Test
    public void toneAlertsListTheCompanysTonesAndPlayOne() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports a 60000 ms duration with no preparation delay, so the shadow
        // players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each player the app creates is collected here, so the test can later read the latest
        // one's state and source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        logIn("chief", "Engine42");
        ToneAlertFragment tones = OldScreens.screen(companyScreen("1", "Welnevan Fire Department", R.id.toneAlert));
        assertEquals("Not Responding", text(tones.getView(), R.id.currentstatus)); // my status in this company
        ListView list = tones.getView().findViewById(R.id.listViewToneAlerts);
        // These row lookups stand as the check that both of the company's tones are listed.
        row(list, "Station 1 All Call");
        row(list, "EMS Tone");

        // a tone added meanwhile is listed by the refresh 10 seconds on
        JsonObject added = server.store.find("toneAlerts", "toneAlertId", "7002").deepCopy();
        // The copy of tone 7002 keeps its other fields, so the added tone shares that tone's
        // recording under a new id, name and timestamp (in seconds).
        added.addProperty("toneAlertId", "7009");
        added.addProperty("toneName", "Brush Truck Page");
        added.addProperty("timestampUtc", System.currentTimeMillis() / 1000);
        server.store.insert("toneAlerts", added);
        // Ten seconds on the main looper reaches the screen's refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View page = row(list, "Brush Truck Page");

        // tapping a tone plays its recording from the server
        int position = list.getPositionForView(page);
        // performItemClick needs the row's position and item id, both taken from the row found
        // above.
        list.performItemClick(page, position, list.getItemIdAtPosition(position));
        // The pause icon becoming visible is the sign that playback has begun.
        waitUntil("the tone playing", () -> tones.getView().findViewById(R.id.imageViewPause).getVisibility() == View.VISIBLE);
        // The last player created is the one the tap started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        // DataSource.toDataSource builds the same key ShadowMediaPlayer stores, so the comparison
        // checks the exact URL played.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "files/tones/bellringing.wav"), players.get(players.size() - 1).getDataSource());

        // a status chosen from the screen's own status row shows when it comes back
        MainHomeActivity statusScreen = OldScreens.host(OldScreens.tap(tones.getView().findViewById(R.id.currentstatusrow)));
        row(((CurrentStatusFragment) OldScreens.screen(statusScreen)).getView().findViewById(R.id.list), "On Scene").findViewById(R.id.currentstatusrow).performClick();
        waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));
        // After the change, the status screen starts an activity whose hosted screen is the tone
        // alert fragment again.
        ToneAlertFragment back = OldScreens.screen(OldScreens.host(AppTestSupport.nextStartedActivity(statusScreen)));
        assertEquals("On Scene", text(back.getView(), R.id.currentstatus));
    }

    @Test
    public void aToneOpenedFromItsAlertPlaysOnceAndNotAgainWithEachRefresh() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        logIn("chief", "Engine42");
        // The same URL goes into the intent and into the check below.
        String tone = server.baseUrl() + "files/tones/bellringing.wav";
        // These extras mimic the screen being opened from a tone alert notification, naming the
        // company, tone and recording to play.
        ToneAlertFragment tones = OldScreens.open(new android.content.Intent(AppTestSupport.context(), MainHomeActivity.class)
                .putExtra("From", "ToneAlert").putExtra("isNotification", "4").putExtra("companyId", "1").putExtra("toneAlertId", "7002")
                .putExtra("toneAlertName", "EMS Tone").putExtra("toneAlertMp3Url", tone), ToneAlertFragment.class);
        View pause = tones.getView().findViewById(R.id.imageViewPause);
        waitUntil("the tone playing", () -> pause.getVisibility() == View.VISIBLE);
        // The first player created must be the one playing the tone from the extras.
        assertEquals(DataSource.toDataSource(tone), players.get(0).getDataSource());

        pause.performClick(); // the list is refreshed 10 seconds on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        OldScreens.tasksDone(); // the refreshed list
        OldScreens.tasksDone(); // and a tone it would open
        // A single player after the refresh shows the opened tone was not started a second time.
        assertEquals(1, players.size());
    }
}
