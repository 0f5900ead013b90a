/*
 * Exercises NotificationActivityNew, the per-company notification settings screen, under
 * Robolectric against a StandInServer, and reads results from the server's reminderSettings and
 * channelSettings records. A test logs in and may seed a channelSettings record through
 * criticalAlertsOn. It then opens the screen, waits for a company row with company, opens a popup
 * from it with popup, and changes one setting through send, pick or a spinner. send and pick count
 * earlier calls to the request path, so a repeated request still counts as new, and both wait for
 * the app to settle before the next step. A seeded record must be inserted before the screen opens
 * so that the popup loads its values; the tests read that same object afterwards because the
 * server updates it in place.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.text;
import static com.welnevan.mobile.OldScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's notification settings: channels, reminders and manual alerts per company. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationNotificationSettingsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Recreated before each test, so reminder and channel records seeded or changed by one
        // test start fresh in the next.
        server = AppTestSupport.startServer();
        // the sounds play a second of audio (Robolectric's player knows no media of its own)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static NotificationActivityNew open() {
        // Each call builds a new activity, which fetches the settings again; the network test
        // relies on this to see its second toast.
        return Robolectric.buildActivity(NotificationActivityNew.class, new Intent(AppTestSupport.context(), NotificationActivityNew.class))
                .setup().get();
    }

    /** The company's entry, once the settings show it with the text. */
    private static View company(NotificationActivityNew screen, String name, String showing) {
        ListView list = screen.findViewById(R.id.notification_company_list);
        return AppTestSupport.waitFor(name + " showing " + showing, () -> {
            // Only the rows the ListView currently holds as children are checked, and a row must
            // show both the company name and the given text, so a company row whose channels are
            // not yet shown is passed over; returning null means no match yet.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (AppTestSupport.shows(row, name) && AppTestSupport.shows(row, showing)) {
                    return row;
                }
            }
            return null;
        });
    }

    private static View popup(View opener) {
        opener.performClick();
        // Idling the main looper runs the work posted by the click, so the dialog is shown before
        // the list of shown dialogs is read.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards, so the popup's window is returned even
        // when a later dialog sits above it.
        for (int i = shown.size() - 1; ; i--) {
            if (!(shown.get(i) instanceof android.app.ProgressDialog)) { // a request the popup sends on opening may show one
                return shown.get(i).getWindow().getDecorView();
            }
        }
    }

    /** Taps the view in a popup and waits for the request it sends. */
    private void send(View view, String path) {
        // Counting earlier calls to the same path, rather than checking that the path appears at
        // all, lets a second identical request be told apart from the first, such as the sound
        // pick after the ON tap in the clock-out popup.
        long before = server.calls().stream().filter(path::equals).count();
        view.performClick();
        waitUntil(path, () -> server.calls().stream().filter(path::equals).count() > before);
        OldScreens.settled();
    }

    /** Picks the entry at the position of the hour list the view opens, and waits for the request it sends. */
    private void pick(View opener, int position) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour popup opened last holds the starthour_lv list; the duration picker is read
        // through the same id.
        ListView entries = ShadowDialog.getLatestDialog().findViewById(R.id.starthour_lv);
        long before = server.calls().stream().filter("api/notification/updatechannel"::equals).count();
        // performItemClick with a null view and the position as id fires the list's item listener
        // as a tap would; the pick goes out through updatechannel, whose count is compared as in
        // send.
        entries.performItemClick(null, position, position);
        waitUntil("the hour", () -> server.calls().stream().filter("api/notification/updatechannel"::equals).count() > before);
        OldScreens.settled();
    }

    private JsonObject reminders(String agencyId) {
        // Returns the first reminderSettings record of userId 101 for the agency, or null when the
        // server has none.
        for (JsonObject s : server.store.where("reminderSettings", s -> s.get("userId").getAsString().equals("101")
                && s.get("agencyId").getAsString().equals(agencyId))) {
            return s;
        }
        return null;
    }

    @Test
    public void remindersAndManualAlertsAreChangedPerCompany() {
        logIn("chief", "Engine42");
        NotificationActivityNew screen = open();
        View fire = company(screen, "Welnevan Fire Department", "Fire Calls");
        // The starting values come from the server's data: both reminders off, manual alerts on
        // and the Fire Calls channel on at all times.
        assertEquals("OFF", text(fire, R.id.clock_out_reminders_tv));
        assertEquals("OFF", text(fire, R.id.assignment_reminders_tv));
        assertEquals("ON", text(fire, R.id.general_notification_status_tv));
        assertEquals("ON - Always", text(fire, R.id.channel_status_tv));
        // Waiting for the second company here makes sure the whole list has loaded before the
        // first popup opens.
        company(screen, "Northside EMS", "Priority Calls");

        // clock-out reminders on, with a sound of the list
        View clockOut = popup(fire.findViewById(R.id.clock_out_reminders_ll));
        // The sounds list stays hidden while the reminder is off and appears only after the ON
        // request; picking a sound sends the same clockoutreminder request again.
        assertFalse(clockOut.findViewById(R.id.sounds_list_ll).isShown());
        send(clockOut.findViewById(R.id.status_on_ll), "api/notification/clockoutreminder");
        assertTrue(clockOut.findViewById(R.id.sounds_list_ll).isShown());
        send((View) waitForText(clockOut.findViewById(R.id.sounds_list), "Air Pack Bell").getParent(), "api/notification/clockoutreminder");
        assertEquals(true, reminders("1").get("ClockOutRemind").getAsBoolean());
        // The sound is shown by its label with spaces but stored under a name without them.
        assertEquals("AirPackBell", reminders("1").get("ClockOutRemindSoundName").getAsString());
        clockOut.findViewById(R.id.closeBtn).performClick();
        // Closing the popup reloads the settings; company is called inside the wait, so each check
        // looks at the row the reloaded list holds.
        waitUntil("the reloaded settings", () -> "ON".equals(text(company(screen, "Welnevan Fire Department", "Fire Calls"), R.id.clock_out_reminders_tv)));

        // assignment reminders 24 hours ahead
        View assignment = popup(company(screen, "Welnevan Fire Department", "Fire Calls").findViewById(R.id.assignment_reminders_ll));
        assertEquals("Assignment Reminder", text(assignment, R.id.popup_header));
        ((Spinner) assignment.findViewById(R.id.set_reminder_sp)).setSelection(2);
        // Selecting spinner position 2 saves a 24-hour reminder without any click, so the test
        // waits on the stored hour rather than on a request count.
        waitUntil("the reminder", () -> reminders("1").get("AssignmentRemindHour").getAsInt() == 24);
        OldScreens.settled();
        assignment.findViewById(R.id.close_iv).performClick();
        waitUntil("the reloaded settings", () -> "ON - 24 hours".equals(text(company(screen, "Welnevan Fire Department", "Fire Calls"), R.id.assignment_reminders_tv)));

        // sign-up sheet reminders 12 hours ahead
        View signup = popup(company(screen, "Welnevan Fire Department", "Fire Calls").findViewById(R.id.signup_sheet_reminders_ll));
        ((Spinner) signup.findViewById(R.id.set_reminder_sp)).setSelection(1);
        // Position 1 of the same spinner stands for 12 hours.
        waitUntil("the reminder", () -> reminders("1").get("SignupRemindHour").getAsInt() == 12);
        OldScreens.settled();
        signup.findViewById(R.id.close_iv).performClick();
        waitUntil("the reloaded settings", () -> "ON - 12 hours".equals(text(company(screen, "Welnevan Fire Department", "Fire Calls"), R.id.signup_sheet_reminders_tv)));

        // manual alerts off in the second company: the old home's company reads them off
        View manual = popup(company(screen, "Northside EMS", "Priority Calls").findViewById(R.id.general_notification_ll));
        // The manual-alert switch of the second company goes out through updatemanual.
        send(manual.findViewById(R.id.status_off_ll), "api/notification/updatemanual");
        manual.findViewById(R.id.closeBtn).performClick();
        waitUntil("the reloaded settings", () -> "OFF".equals(text(company(screen, "Northside EMS", "Priority Calls"), R.id.general_notification_status_tv)));
        // Only agency 2's record changes while agency 1 keeps manual alerts on, so the setting is
        // stored per company.
        assertFalse(reminders("2").get("ManualMessageNotify").getAsBoolean());
        assertTrue(reminders("1").get("ManualMessageNotify").getAsBoolean());
    }

    @Test
    public void channelAlertsOnlyWhenScheduledWithItsSound() {
        logIn("chief", "Engine42");
        NotificationActivityNew screen = open();
        View fire = company(screen, "Welnevan Fire Department", "Fire Calls");
        // The channel entry that opens the popup is the grandparent of the view showing the
        // channel name.
        View channel = popup((View) waitForText(fire, "Fire Calls").getParent().getParent());
        assertEquals("Structure, brush and vehicle fires", text(channel, R.id.channel_name_desc_tv));
        // Scheduled-only mode and then a sound each send updatechannel; the first channelSettings
        // record for channel 1 must then hold both changes.
        send(channel.findViewById(R.id.alerts_on_scheduled_ll), "api/notification/updatechannel");
        send((View) waitForText(channel.findViewById(R.id.sounds_list), "Air Pack Bell").getParent(), "api/notification/updatechannel");
        channel.findViewById(R.id.close_iv).performClick();
        waitUntil("the reloaded settings", () -> AppTestSupport.shows(company(screen, "Welnevan Fire Department", "Fire Calls"), "ON - Scheduled"));
        JsonObject settings = server.store.where("channelSettings", s -> s.get("channelId").getAsString().equals("1")).get(0);
        assertTrue(settings.get("LimitToScheduled").getAsBoolean());
        assertTrue(settings.get("EnableNotifications").getAsBoolean());
        assertEquals("AirPackBell", settings.get("SoundName").getAsString());
    }

    /** The chief's settings of Fire Calls: critical alerts on at the volume, limited to hours or not. */
    private JsonObject criticalAlertsOn(int volume, boolean duringHours) {
        // Inserts a channel 1 record for userId 101 with critical alerts on from hour 8 for 4
        // hours and an empty sound, then sets the volume and the hours limit. The returned object
        // is the stored one, so the tests see the server's later updates through it.
        JsonObject settings = server.store.insert("channelSettings", com.google.gson.JsonParser.parseString("{\"userId\": \"101\", \"channelId\": \"1\","
                + " \"EnableNotifications\": true, \"LimitToScheduled\": false, \"SoundName\": \"\", \"CriticalAlertOn\": true,"
                + " \"CriticalStartHour\": 8, \"CriticalHourDuration\": 4}").getAsJsonObject());
        settings.addProperty("VolumeLevel", volume);
        settings.addProperty("CriticalLimitDuringHours", duringHours);
        return settings;
    }

    private View fireCallsPopup() {
        // Logs in and opens the screen itself, so a record seeded with criticalAlertsOn must be
        // inserted before this call for the popup to load it.
        logIn("chief", "Engine42");
        View fire = company(open(), "Welnevan Fire Department", "Fire Calls");
        return popup((View) waitForText(fire, "Fire Calls").getParent().getParent());
    }

    @Test
    public void criticalAlertsOffIsSavedOff() {
        JsonObject settings = criticalAlertsOn(60, false);
        // Turning off the mute override sends CriticalAlertOn false for the seeded record.
        send(fireCallsPopup().findViewById(R.id.off_donot_override_mute_ll), "api/notification/updatechannel");
        assertFalse(settings.get("CriticalAlertOn").getAsBoolean());
    }

    @Test
    public void aChannelSoundKeepsTheCriticalVolumeAndHours() {
        JsonObject settings = criticalAlertsOn(60, true);
        View channel = fireCallsPopup();
        // A sound change must carry the seeded volume 60 and the hours limit unchanged in the same
        // request.
        send((View) waitForText(channel.findViewById(R.id.sounds_list), "Air Pack Bell").getParent(), "api/notification/updatechannel");
        assertEquals("AirPackBell", settings.get("SoundName").getAsString());
        assertEquals(60, settings.get("VolumeLevel").getAsInt());
        assertTrue(settings.get("CriticalLimitDuringHours").getAsBoolean());
    }

    @Test
    public void aPickedSoundStaysWithTheNextChange() {
        JsonObject settings = criticalAlertsOn(60, false);
        View channel = fireCallsPopup();
        send((View) waitForText(channel.findViewById(R.id.sounds_list), "Air Pack Bell").getParent(), "api/notification/updatechannel");
        // The volume request that follows must still send the sound picked just before, not the
        // empty one the popup loaded.
        send(channel.findViewById(R.id.volume_80_ll), "api/notification/updatechannel");
        assertEquals("AirPackBell", settings.get("SoundName").getAsString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text wraps as measured
    public void theSoundsListIsAsTallAsItsSounds() {
        // With native graphics the rows are measured with wrapped text; the last row ending
        // exactly at the list's height less its bottom padding means the list is sized to its
        // sounds with no spare space below.
        ListView list = fireCallsPopup().findViewById(R.id.sounds_list);
        OldScreens.settled();
        assertEquals(list.getHeight() - list.getPaddingBottom(), list.getChildAt(list.getChildCount() - 1).getBottom());
    }

    @Test
    public void anAfternoonStartHourIsSavedAsItsHour() {
        JsonObject settings = criticalAlertsOn(60, true);
        pick(fireCallsPopup().findViewById(R.id.starthour_sp_ll), 14); // 3 p.m
        // The stored start hour is the picked hour itself, 15 for position 14, not the list
        // position.
        assertEquals(15, settings.get("CriticalStartHour").getAsInt());
    }

    @Test
    public void duringHoursSendsTheChannelsOwnHours() {
        criticalAlertsOn(60, true);
        // A second record, for channel 2, with its own hours, from 6 for 2, and the hours limit
        // off.
        JsonObject ems = server.store.insert("channelSettings", com.google.gson.JsonParser.parseString("{\"userId\": \"101\", \"channelId\": \"2\","
                + " \"EnableNotifications\": true, \"LimitToScheduled\": false, \"SoundName\": \"\", \"VolumeLevel\": 60, \"CriticalAlertOn\": true,"
                + " \"CriticalLimitDuringHours\": false, \"CriticalStartHour\": 6, \"CriticalHourDuration\": 2}").getAsJsonObject());
        logIn("chief", "Engine42");
        NotificationActivityNew screen = open();
        View fire = popup((View) waitForText(company(screen, "Welnevan Fire Department", "Fire Calls"), "Fire Calls").getParent().getParent());
        // Fire Calls' start hour is first changed to 15 in its own popup, so the EMS request below
        // would carry 15 and 4 only if hours leaked between popups.
        pick(fire.findViewById(R.id.starthour_sp_ll), 14);
        fire.findViewById(R.id.close_iv).performClick();
        OldScreens.settled();
        View channel = popup((View) waitForText(company(screen, "Welnevan Fire Department", "EMS Calls"), "EMS Calls").getParent().getParent());
        // Turning on the during-hours limit for EMS must send EMS's own start 6 and duration 2.
        send(channel.findViewById(R.id.on_override_mute_duringhours_ll), "api/notification/updatechannel");
        assertTrue(ems.get("CriticalLimitDuringHours").getAsBoolean());
        assertEquals(6, ems.get("CriticalStartHour").getAsInt());
        assertEquals(2, ems.get("CriticalHourDuration").getAsInt());
    }

    @Test
    public void theAlertModeAndVolumeKeepTheCriticalSettings() {
        JsonObject settings = criticalAlertsOn(60, true);
        View channel = fireCallsPopup();
        // Each alert mode in turn must leave the four checked critical fields as seeded.
        for (int mode : new int[] {R.id.alerts_off_ll, R.id.alerts_always_on_ll, R.id.alerts_on_scheduled_ll}) {
            send(channel.findViewById(mode), "api/notification/updatechannel");
            assertTrue(settings.get("CriticalAlertOn").getAsBoolean());
            assertEquals(60, settings.get("VolumeLevel").getAsInt());
            assertTrue(settings.get("CriticalLimitDuringHours").getAsBoolean());
            assertEquals(8, settings.get("CriticalStartHour").getAsInt());
        }
        // A volume change moves only the volume, to 80.
        send(channel.findViewById(R.id.volume_80_ll), "api/notification/updatechannel");
        assertEquals(80, settings.get("VolumeLevel").getAsInt());
        assertTrue(settings.get("CriticalLimitDuringHours").getAsBoolean());

        // a change of this popup goes along with its later requests
        send(channel.findViewById(R.id.off_donot_override_mute_ll), "api/notification/updatechannel");
        // After critical alerts are turned off, the next request, an alert-mode change, must still
        // send them off and keep volume 80.
        send(channel.findViewById(R.id.alerts_always_on_ll), "api/notification/updatechannel");
        assertFalse(settings.get("CriticalAlertOn").getAsBoolean());
        assertEquals(80, settings.get("VolumeLevel").getAsInt());
    }

    @Test
    public void criticalHoursKeepTheChannelsAlertMode() {
        JsonObject settings = criticalAlertsOn(60, false);
        // Seeds scheduled-only alerts so that the critical-hour requests can be checked for
        // keeping it.
        settings.addProperty("LimitToScheduled", true);
        View channel = fireCallsPopup();
        send(channel.findViewById(R.id.on_override_mute_duringhours_ll), "api/notification/updatechannel");
        assertTrue(settings.get("LimitToScheduled").getAsBoolean());
        // Position 2 of the duration list; only LimitToScheduled staying on is checked, not the
        // stored duration.
        pick(channel.findViewById(R.id.duration_sp_ll), 2);
        assertTrue(settings.get("LimitToScheduled").getAsBoolean());

        // an alert mode chosen in this popup stays
        send(channel.findViewById(R.id.alerts_always_on_ll), "api/notification/updatechannel");
        // Once always-on is chosen in this popup, a later start-hour pick sends LimitToScheduled
        // false rather than the seeded true.
        pick(channel.findViewById(R.id.starthour_sp_ll), 6);
        assertFalse(settings.get("LimitToScheduled").getAsBoolean());
    }

    @Test
    public void withoutNetworkOrWhenRefusedTheSettingsSayWhy() {
        logIn("chief", "Engine42");
        // With no devices left on the server, the settings request is refused, which the screen
        // reports as Error Occurred.
        server.store.list("devices").clear();
        open();
        waitUntil("the refusal", () -> "Error Occurred".equals(latestToast()));

        ConnectivityManager connectivity = (ConnectivityManager) AppTestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report no connection; the toast is read without
        // waiting, so it appears while the screen opens, before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertEquals(AppTestSupport.context().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), latestToast());
    }
}
