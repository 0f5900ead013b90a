/*
 * Drives the dashboard's Notifications tab, the Settings screen's notification toggle and two
 * bottom sheets through Robolectric, then checks what the screens show and what the server holds
 * in its notificationSettings records. Each test gets a server from AppTestSupport.startServer,
 * and it is stopped after the test. A change made on screen reaches that server only after
 * runStartedService runs NotificationSettingsService. So each test clicks, runs the service, then
 * polls the store through setting. The notifications and sheet helpers wait until a screen is
 * resumed and filled before returning its view, so later lookups by id find drawn rows.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.runStartedService;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.fragment.ChannelNotificationFragment;
import com.welnevan.mobile.fragment.FragmentSettings;
import com.welnevan.mobile.fragment.GeneralNotificationFragment;
import com.welnevan.mobile.fragment.NotificationFrag;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Notification settings: per agency, the global switch, an agency's general notifications and sound, a channel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationSettingsTest {

    /**
     * Assigned before each test and stopped after it; setting reads its store directly, so
     * assertions see the records the app sent rather than what the app shows.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test works against the server returned by its own
        // startServer call.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Undoes darkMode, which some tests switch on first, before the server is stopped.
        AppTestSupport.lightMode();
        server.stop();
    }

    /** Opens the Notifications tab of the bottom bar and waits until it shows the text. */
    private View notifications(DashboardActivity dashboard, String text) {
        // Clicks the bottom-bar icon rather than replacing fragments, so the tab opens the way a
        // user reaches it.
        dashboard.findViewById(R.id.imvNotification).performClick();
        // Waiting for the text as well as a resumed NotificationFrag means callers get a view
        // already filled with the expected agency or sound, not an empty list still loading.
        waitUntil("the notification settings showing " + text, () -> currentScreen(dashboard) instanceof NotificationFrag
                && currentScreen(dashboard).isResumed() && shows(currentScreen(dashboard).getView(), text));
        return currentScreen(dashboard).getView();
    }

    /** The channel list of the first agency's row. */
    private static RecyclerView channels(View screen) {
        RecyclerView agencies = screen.findViewById(R.id.rvNotification);
        // findViewByPosition returns only rows already laid out, so this needs the agency list
        // drawn, which notifications waits for before callers get here.
        return agencies.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvChannel);
    }

    private static View sheet(DashboardActivity dashboard, String tag) {
        // Polls the fragment manager by tag; returning null until the sheet is resumed keeps
        // waitFor polling, so a sheet that never opens fails the wait instead of handing back a
        // missing view.
        return waitFor("the sheet " + tag, () -> {
            Fragment sheet = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return sheet != null && sheet.isResumed() ? sheet.getView() : null;
        });
    }

    private JsonObject setting(String userId, String agencyId, String channelId) {
        // Matches all three ids and takes the first match; the tests read the user-wide switch
        // from setting(userId, "", "") and an agency's general settings from setting(userId,
        // agencyId, "").
        return server.store.where("notificationSettings", s -> Store.text(s, "userId").equals(userId)
                && Store.text(s, "agencyId").equals(agencyId) && Store.text(s, "channelId").equals(channelId)).get(0);
    }

    @Test
    public void theNotificationsTabListsEachOfMyAgenciesWithItsGeneralSettingsAndChannels() {
        // Dark mode is switched on first so the rows and the assertReads colour check below are
        // drawn in it.
        AppTestSupport.darkMode();
        DashboardActivity dashboard = logIn("chief", "Engine42");
        View screen = notifications(dashboard, "Northside EMS");
        RecyclerView agencies = screen.findViewById(R.id.rvNotification);
        // The first two adapter positions hold the two agencies this user belongs to, checked
        // below by their names and sound files.
        View fire = agencies.getLayoutManager().findViewByPosition(0);
        View ems = agencies.getLayoutManager().findViewByPosition(1);
        assertTrue(shows(fire, "Welnevan Fire Department") && shows(fire, "firebell.wav"));
        assertTrue(shows(fire, "Incidents") && shows(fire, "On (always)") && shows(fire, "On (when scheduled)"));
        androidx.cardview.widget.CardView channel = fire.findViewById(R.id.cvChannel);
        // Passes the On label's text colour and the channel card's background colour to
        // assertReads, so the status stays readable against the card.
        AppTestSupport.assertReads("On", ((android.widget.TextView) channel.findViewById(R.id.txtStatus)).getCurrentTextColor(), channel.getCardBackgroundColor().getDefaultColor());
        assertTrue(shows(ems, "ding.wav") && shows(ems, "Medical calls and transfers"));
        // The first agency's row lists three channels.
        assertEquals(3, channels(screen).getAdapter().getItemCount());
        // The global switch starts checked for this user, so the banner asking to enable
        // notifications stays hidden.
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchGlobal)).isChecked());
        assertFalse(screen.findViewById(R.id.enableNotificationBannerLinear).isShown());
    }

    @Test
    public void globalNotificationsTurnOffInTheTabAndOnAgainInSettings() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        View screen = notifications(dashboard, "Northside EMS");
        // The banner appears at once on the click, before anything reaches the server; the record
        // changes only once the service has run.
        screen.findViewById(R.id.switchGlobal).performClick();
        assertTrue(screen.findViewById(R.id.enableNotificationBannerLinear).isShown());
        runStartedService(NotificationSettingsService.class);
        // User id 101 is the record of the chief logged in above.
        waitUntil("the server to turn them off", () -> !setting("101", "", "").get("enableNotifications").getAsBoolean());

        // Leaving for Home and coming back rebuilds the tab, so the switch state must come from
        // storage or the server, not from the earlier click.
        dashboard.findViewById(R.id.imvHome).performClick();
        screen = notifications(dashboard, "Northside EMS");
        AppTestSupport.answered(); // the stored settings are drawn first, then the server's
        assertFalse(((CompoundButton) screen.findViewById(R.id.switchGlobal)).isChecked()); // read back off

        AppTestSupport.tapDrawerItem(dashboard, R.string.settings);
        waitUntil("the settings", () -> currentScreen(dashboard) instanceof FragmentSettings && currentScreen(dashboard).isResumed());
        // The Settings screen's toggle shows the same global setting, so it starts unchecked after
        // the tab turned it off.
        CompoundButton toggle = currentScreen(dashboard).getView().findViewById(R.id.toggleButtonNotification);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        runStartedService(NotificationSettingsService.class);
        waitUntil("the server to turn them on", () -> setting("101", "", "").get("enableNotifications").getAsBoolean());
        // Turning the toggle on must reach SharedPref as well as the server record; each is waited
        // for on its own.
        waitUntil("the setting stored", () -> SharedPref.getGlobalNotificationEnabled(context()));
    }

    @Test
    public void notificationsBlockedBySystemAskForItsSettingsAndTheDashboardTurnsThemOnOnceAllowed() {
        DashboardActivity dashboard = logIn("medic", "Rescue7"); // global notifications are off on the server
        View screen = notifications(dashboard, "Welnevan Fire Department");
        // With global notifications off for this user, the banner shows as soon as the tab opens.
        assertTrue(screen.findViewById(R.id.enableNotificationBannerLinear).isShown());

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow makes the system report notifications as blocked for the app, so switching
        // them on cannot take effect.
        shadowOf(manager).setNotificationsEnabled(false);
        CompoundButton global = screen.findViewById(R.id.switchGlobal);
        global.performClick();
        // The app answers with a dialog instead, and the switch stays unchecked.
        assertEquals(context().getString(R.string.please_enable_notifications), AppTestSupport.waitForDialog());
        assertFalse(global.isChecked());
        AppTestSupport.shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the app's notification settings", () -> {
            // Drains every intent started so far, since other activities may have started first,
            // and returns the first one opening the app's notification settings; null keeps
            // waitFor polling.
            for (Intent i; (i = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
                if (Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(i.getAction())) {
                    return i;
                }
            }
            return null;
        });

        // Notifications are allowed again; the new dashboard below comes up with no tap on the
        // switch.
        shadowOf(manager).setNotificationsEnabled(true);
        DashboardActivity again = AppTestSupport.openDashboard(); // coming back to the app
        runStartedService(NotificationSettingsService.class);
        waitUntil("the server to turn them on", () -> setting("102", "", "").get("enableNotifications").getAsBoolean());
        screen = notifications(again, "Welnevan Fire Department");
        // The switch may be drawn first from stored settings, so the test waits until it reads
        // checked rather than asserting once.
        waitUntil("the switch read back on", () -> ((CompoundButton) currentScreen(again).getView().findViewById(R.id.switchGlobal)).isChecked());
        assertFalse(currentScreen(again).getView().findViewById(R.id.enableNotificationBannerLinear).isShown());
    }

    @Test
    public void anAgencysGeneralNotificationsPlayAndSaveTheChosenSoundAndTurnOff() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every data source a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and start when a sound is tapped.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Collects the shadow of each player created, so the last one is the player for the sound
        // just tapped.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // Waiting on the agency's stored sound file means the tab has its data before the general
        // line is tapped.
        View screen = notifications(dashboard, "bellringing.wav");
        screen.findViewById(R.id.llGeneralChannel).performClick();
        View general = sheet(dashboard, GeneralNotificationFragment.TAG);
        RecyclerView sounds = general.findViewById(R.id.rvSound);
        // The sheet preselects the agency's stored sound.
        assertTrue(((CompoundButton) withText(sounds, "Bell Ringing")).isChecked());

        // Tapping a sound creates a new player on that sound's raw resource URI and starts it.
        withText(sounds, "Air Pack Bell").performClick();
        assertEquals(DataSource.toDataSource(context(), Uri.parse("android.resource://com.welnevan.mobile/raw/airpackbell")),
                players.get(players.size() - 1).getDataSource());
        // The raw resource must exist in the package, otherwise the URI asserted above would point
        // at nothing.
        assertNotEquals(0, context().getResources().getIdentifier("airpackbell", "raw", context().getPackageName()));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        general.findViewById(R.id.btnClose).performClick(); // leaving the sheet saves the sound
        runStartedService(NotificationSettingsService.class);
        // The sheet's choice is sent under generalSoundName with the .wav file name.
        waitUntil("the new sound on the server", () -> "airpackbell.wav".equals(Store.text(setting("102", "1", ""), "generalSoundName")));
        // After the sheet closed, the dashboard started an activity; that intent builds the
        // dashboard checked below.
        Intent reopen = AppTestSupport.nextStartedActivity(dashboard);
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class, reopen).setup().get();
        runStartedService(NotificationSettingsService.class); // its resume turns global notifications on
        // The rebuilt dashboard opens on the Notifications tab and shows the saved sound.
        waitUntil("the dashboard back on the Notifications tab", () -> currentScreen(again) instanceof NotificationFrag
                && shows(currentScreen(again).getView(), "airpackbell.wav"));
        screen = currentScreen(again).getView();

        screen.findViewById(R.id.llGeneralChannel).performClick();
        general = sheet(again, GeneralNotificationFragment.TAG);
        // Turning general notifications off hides the sound list; the list is held in a final
        // local so the lambda can read it.
        general.findViewById(R.id.switchNotification).performClick();
        View hidden = general.findViewById(R.id.rvSound);
        waitUntil("the sounds hidden", () -> !hidden.isShown());
        runStartedService(NotificationSettingsService.class);
        waitUntil("general notifications off on the server", () -> !setting("102", "1", "").get("generalNotificationOn").getAsBoolean());
        general.findViewById(R.id.btnClose).performClick();
        RecyclerView agencies = screen.findViewById(R.id.rvNotification);
        // Once the sheet closes, the first agency's general line reads Off.
        waitUntil("the agency read back off", () -> shows(agencies.getLayoutManager().findViewByPosition(0).findViewById(R.id.llGeneralChannel), "Off"));
    }

    @Test
    public void aChannelsSettingsAreSavedWhenItsSheetClosesOrTheRefusalShown() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View screen = notifications(dashboard, "Chief Messages");
        RecyclerView channels = channels(screen);
        // rowWithText gives the adapter position of the Chief Messages row, which
        // findViewByPosition turns into the view to tap.
        channels.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(channels, "Chief Messages")).performClick();
        View channel = sheet(dashboard, ChannelNotificationFragment.TAG);
        // This channel starts Off, so its sound list is hidden.
        assertTrue(((CompoundButton) channel.findViewById(R.id.RadioButtinOFF)).isChecked());
        assertFalse(channel.findViewById(R.id.rvSound).isShown());

        // Sets on when scheduled, critical alerts limited to hours, spinner positions 21 and 8,
        // and volume progress 7, then picks a sound once the list shows.
        channel.findViewById(R.id.rbOnSchedule).performClick();
        channel.findViewById(R.id.rbCDuringHours).performClick();
        ((Spinner) channel.findViewById(R.id.spHours)).setSelection(21);
        ((Spinner) channel.findViewById(R.id.spDuration)).setSelection(8);
        ((SeekBar) channel.findViewById(R.id.criticalVolumeSeekbar)).setProgress(7);
        View sounds = channel.findViewById(R.id.rvSound);
        waitUntil("the sounds shown", () -> shows(sounds, "Ding"));
        withText(sounds, "Ding").performClick();
        channel.findViewById(R.id.btnClose).performClick();
        // Waiting for both texts means the list has redrawn with the channel's new state and no
        // row reads Off.
        waitUntil("the list read back", () -> shows(channels(currentScreen(dashboard).getView()), "On (when scheduled)")
                && !shows(channels(currentScreen(dashboard).getView()), "Off"));
        // The expected record shows the mapping: spinner positions 21 and 8 are stored as
        // criticalStartHour 21 and criticalHourDuration 8, and seek bar progress 7 as volumeLevel
        // 70; comparing toString checks every field and its order.
        assertEquals("{\"userId\":\"102\",\"agencyId\":\"1\",\"channelId\":\"12\",\"enableNotifications\":true,\"limitToScheduled\":true,"
                + "\"soundName\":\"ding.wav\",\"criticalAlertOn\":true,\"criticalLimitDuringHours\":true,\"criticalStartHour\":21,"
                + "\"criticalHourDuration\":8,\"volumeLevel\":70}", setting("102", "1", "12").toString());

        RecyclerView list = channels(currentScreen(dashboard).getView());
        // Reopening the channel reads the saved values back into the sheet.
        list.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(list, "Chief Messages")).performClick();
        channel = sheet(dashboard, ChannelNotificationFragment.TAG);
        assertTrue(((CompoundButton) channel.findViewById(R.id.rbCDuringHours)).isChecked());
        assertEquals(21, ((Spinner) channel.findViewById(R.id.spHours)).getSelectedItemPosition());
        assertEquals(7, ((SeekBar) channel.findViewById(R.id.criticalVolumeSeekbar)).getProgress());

        // Removing channel 12 from the server's channels makes the save on the next close refused.
        server.store.remove("notificationChannels", server.store.find("notificationChannels", "channelId", "12"));
        channel.findViewById(R.id.btnClose).performClick();
        waitUntil("the refusal", () -> "This notification channel is no longer offered.".equals(AppTestSupport.latestToast()));
        // The refusal shows a toast while the sheet stays added rather than dismissed.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag(ChannelNotificationFragment.TAG).isAdded());
    }
}
