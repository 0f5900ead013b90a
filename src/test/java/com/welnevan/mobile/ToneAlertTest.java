/*
 * Tests the tone alert screen opened from the home widget: its list, playing and stopping a tone's
 * recording through Robolectric's ShadowMediaPlayer, reopening from the side menu for an agency
 * with no tones, and setting the user's responder status. openToneAlerts adds a fresh tone to the
 * store before tapping More and waits until that tone is listed, so the screen is known to show
 * the server's current list.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Tone alerts: the agency's list, playing a tone's recording, setting my status from the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToneAlertTest {

    /**
     * Server for the current test, whose store the tests edit and read.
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

    /** Opens the tone alert screen with the home widget's "More" once a new tone is paged, and waits for the server's list. */
    private View openToneAlerts(DashboardActivity dashboard) {
        View widget = homeWidget(dashboard, "Tone Alerts");
        // deepCopy lets the new tone be built from 7002 without changing 7002's own record.
        JsonObject tone = server.store.find("toneAlerts", "toneAlertId", "7002").deepCopy();
        tone.addProperty("toneAlertId", "7004");
        tone.addProperty("toneName", "Brush Unit Page");
        // The timestamp is now, in seconds.
        tone.addProperty("timestampUtc", System.currentTimeMillis() / 1000);
        server.store.insert("toneAlerts", tone);
        widget.findViewById(R.id.txtToneAlertMore).performClick();
        // Waiting for the inserted tone proves the list was fetched after the insert.
        waitUntil("the tone alert list", () -> currentScreen(dashboard) instanceof ToneAlertActivity
                && shows(currentScreen(dashboard).getView(), "Brush Unit Page"));
        return currentScreen(dashboard).getView();
    }

    @Test
    public void theToneAlertScreenListsTheAgencysTonesAndPlaysTheChosenRecording() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 3000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Each created player's shadow is collected, so the test can inspect the one a tap
        // creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View screen = openToneAlerts(dashboard);

        RecyclerView tones = screen.findViewById(R.id.rvToneAlert);
        assertEquals(4, tones.getAdapter().getItemCount());
        assertEquals(3, AppTestSupport.rowWithText(tones, "Mutual Aid Request"));
        // Northside Medic Page must not be listed on this agency's screen.
        assertFalse(shows(screen, "Northside Medic Page"));
        assertEquals("Welnevan Fire Department", ((TextView) screen.findViewById(R.id.txtCompanyName)).getText().toString());

        AppTestSupport.tapRow(tones, 2);
        // Tapping the row creates a player, and the last one collected is it.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // The recording's address is the server's base URL followed by the tone's file path.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "files/tones/bellringing.wav"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        AppTestSupport.tapRow(tones, 2); // the same tone again stops it
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // the side menu of the screen opens it too, with an empty list for an agency without tones
        server.store.list("toneAlerts").removeIf(t -> Store.text(t, "agencyId").equals("1"));
        screen.findViewById(R.id.iv_end_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener with the Tone Alert item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_ToneAlert));
        // A different root view shows a new screen was built, and it shows the no-tone message.
        waitUntil("a new tone alert screen without tones", () -> currentScreen(dashboard).getView() != screen
                && currentScreen(dashboard).getView().findViewById(R.id.tv_no_tone_alert).isShown());
    }

    @Test
    public void myStatusSetOnTheToneAlertScreenIsRecordedOrTheRefusalShown() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View screen = openToneAlerts(dashboard);
        RecyclerView statuses = screen.findViewById(R.id.rvCurrentStatus);
        TextView current = screen.findViewById(R.id.tv_name);
        // The current status before any change.
        assertEquals("Responding to Station", current.getText().toString());

        AppTestSupport.withText(statuses, "On Scene").performClick();
        waitUntil("the new status", () -> "On Scene".equals(current.getText().toString()));
        // The medic user, 102, now has status choice 3 stored, the one shown as On Scene.
        assertEquals("3", Store.text(server.store.where("responderStatus", s -> Store.text(s, "userId").equals("102")).get(0), "statusChoiceId"));

        // Removing choice 5 makes the server refuse the Unavailable tap below.
        server.store.remove("statusChoices", server.store.find("statusChoices", "statusChoiceId", "5"));
        AppTestSupport.withText(statuses, "Unavailable").performClick();
        waitUntil("the refusal", () -> "That status is not offered by this agency.".equals(AppTestSupport.latestToast()));
        // After the refusal, the screen keeps the last accepted status.
        assertEquals("On Scene", current.getText().toString());
    }
}
