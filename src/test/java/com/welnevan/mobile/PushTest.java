/*
 * Robolectric tests that drive the app's push handling end to end against a StandInServer started
 * fresh before each test. The push helper hands a data map to the messaging service resolved from
 * the manifest, sends the same data as a RECEIVE broadcast, then drains the main looper. alert()
 * then builds the activity the push started, and screenOpenedBy and details follow it into
 * DashboardActivity until a screen other than home shows. Every media player created during a test
 * is collected, so playerOf and plays can tell which raw sound was started. Dashboards that were
 * opened are kept so the After method can close them before the server stops.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.KeyguardManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentDetailsPhoneActivity;
import com.welnevan.mobile.activity.MessageDetailActivity;
import com.welnevan.mobile.activity.NotifyActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.adapter.CustomSpinnerAdapter;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.fragment.HomeFragment;
import com.welnevan.mobile.service.AlertPushNotification;
import com.welnevan.mobile.service.MultiNotificationHandlerClass;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLngService;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push alerts: a push stored and handled by type and ringer mode, its alert or notification, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushTest {

    private StandInServer server;
    /**
     * Shadows of the media players created during the test, in creation order, so the last match
     * in playerOf is the latest player. A test that replaces the create listener leaves this list
     * empty.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Every DashboardActivity a test built, so stopServer can close its screens.
     */
    private final List<DashboardActivity> dashboards = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // Gives every data source a 3000 ms duration and no preparation delay, so whatever sound
        // the app loads can be set, prepared and started by Robolectric's player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Records each new player so the tests can find it afterwards by its data source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void stopServer() {
        // Undoes darkMode from the incident test so the next test starts in the light theme.
        AppTestSupport.lightMode();
        dashboards.forEach(AppTestSupport::closeScreens); // the incident's refresh timer stops
        server.stop();
    }

    /**
     * Takes the arguments as key/value pairs, two at a time: payload("a", "1", "b", "2") gives
     * {a=1, b=2}. An odd count throws on the missing value, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> payload(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /**
     * A Structure Fire incident 5001 at agency 1 with sound firebell.wav. Only the notification
     * type and the isCritical text ("True"/"False") vary between tests.
     */
    private static Map<String, String> incident(String type, String critical) {
        return payload("notificationType", type, "agencyId", "1", "incidentId", "5001", "nature", "Structure Fire",
                "title", "Structure Fire", "body", "215 Oak Street", "sound", "firebell.wav", "isCritical", critical);
    }

    /** Delivers a push as Android does: to the messaging service, and the broadcast to the receivers of the push action. */
    private static void push(Map<String, String> data) {
        // Clears earlier recorded starts so that alert() and nextStartedActivity see only what
        // this push started.
        AppTestSupport.forgetStartedActivities();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName());
        // Fails if the manifest stops routing the messaging event to MyFirebaseMessagingService,
        // instead of calling the service no matter what is declared.
        assertEquals(MyFirebaseMessagingService.class.getName(), context().getPackageManager().resolveService(event, 0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        // The service gets the data as a RemoteMessage, the way Firebase Messaging hands it over.
        service.onMessageReceived(new RemoteMessage.Builder("welnevan@fcm.googleapis.com").setData(data).build());
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE");
        Bundle extras = new Bundle();
        // Each data entry becomes a string extra of the same name, so broadcast receivers read the
        // same keys the service got.
        data.forEach(extras::putString);
        context().sendBroadcast(receive.putExtras(extras));
        // Runs the work the service and receivers posted to the main thread, so its effects are
        // visible when push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert screen the push started. */
    private static AlertPushNotification alert() {
        // The start is read from the application, not from a particular activity, because the
        // service starts the alert screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the push started anything other than the alert screen, such as the dashboard
        // directly.
        assertEquals(AlertPushNotification.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AlertPushNotification.class, started).setup().get();
    }

    /** Opens the dashboard the activity starts and returns the screen it shows for the push. */
    private Fragment screenOpenedBy(Activity activity) {
        // The activity must have started DashboardActivity. The dashboard is built with that very
        // intent so it sees the push's extras.
        Intent next = nextStartedActivity(activity);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        dashboards.add(dashboard);
        // The dashboard shows HomeFragment first and then switches, so waitFor keeps polling
        // (null) until another fragment is current.
        return waitFor("the screen of the push", () -> {
            Fragment screen = currentScreen(dashboard);
            return screen instanceof HomeFragment ? null : screen;
        });
    }

    /** Taps the alert dialog's Details button and returns the screen the dashboard opens for the push. */
    private Fragment details(AlertPushNotification alert) {
        // The Details button lives in the dialog the alert activity shows, not in the activity's
        // own layout.
        AppTestSupport.shownDialog().findViewById(R.id.btn_details).performClick();
        return screenOpenedBy(alert);
    }

    /** The latest player of the sound of res/raw, or null. */
    private ShadowMediaPlayer playerOf(String sound) {
        ShadowMediaPlayer found = null;
        for (ShadowMediaPlayer player : players) {
            if (DataSource.toDataSource("android.resource://" + context().getPackageName() + "/raw/" + sound).equals(player.getDataSource())) {
                found = player;
            }
        }
        return found;
    }

    /**
     * A player that was created but never started, or has stopped, does not count as playing.
     */
    private boolean plays(String sound) {
        ShadowMediaPlayer player = playerOf(sound);
        return player != null && player.getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void anIncidentPushIsStoredWakesTheScreenRingsAndItsAlertOpensTheIncident() {
        // The message colour is checked against the dialog theme's background colour in dark mode.
        AppTestSupport.darkMode();
        logIn("medic", "Rescue7");
        PowerManager power = context().getSystemService(PowerManager.class);
        // With the screen off, the push has to take a wake lock, which is checked below.
        shadowOf(power).setIsInteractive(false);

        push(incident("1", "False"));

        // The handled push is kept as JSON in SharedPref, holding the incident id.
        assertTrue(SharedPref.getNotifictaionJSON(context()).contains("\"incidentId\":\"5001\""));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(plays("firebell"));

        AlertPushNotification alert = alert();
        View dialog = AppTestSupport.shownDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.shows(dialog, "215 Oak Street"));
        AppTestSupport.assertReads("the message", ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getCurrentTextColor(),
                AppTestSupport.themeColor(AppTestSupport.shownDialog().getContext(), android.R.attr.colorBackground));
        View row = dialog.findViewById(R.id.custom_spinner_selected_textView_ll);
        // Tapping the status row is what shows the status spinner.
        row.performClick();
        Spinner statuses = dialog.findViewById(R.id.custom_spinner_alert);
        assertEquals(View.VISIBLE, statuses.getVisibility());
        assertTrue(statuses.getAdapter() instanceof CustomSpinnerAdapter);
        assertTrue("the status choices of the alert's colour", statuses.getAdapter().getCount() > 0);
        // the chosen status shows in its row
        View choice = statuses.getAdapter().getView(0, null, statuses);
        choice.performClick();
        assertTrue(AppTestSupport.shows(row, ((TextView) choice.findViewById(R.id.custom_spinner_textview_item)).getText().toString()));

        Fragment screen = details(alert);
        assertTrue(screen instanceof IncidentDetailsPhoneActivity);
        // The incident screen gets the incident as a serialized CustomIncidentsBean under
        // Constants.INCIDENT_ID, built from the push's incidentId and nature.
        CustomIncidentsBean incident = (CustomIncidentsBean) screen.getArguments().getSerializable(Constants.INCIDENT_ID);
        assertEquals("5001", incident.getIncidentId());
        assertEquals("Structure Fire", incident.getNature());
    }

    @Test
    public void messageAndToneAlertPushesOpenTheirScreensInTheDashboard() {
        logIn("medic", "Rescue7");

        // Type 3 is a chief message. Its chiefMessageId reaches the message screen as the
        // messageId argument.
        push(payload("notificationType", "3", "agencyId", "1", "chiefMessageId", "402", "title", "Chief message",
                "body", "Engine 42 fuel is low", "sound", "message.wav"));
        AlertPushNotification chief = alert();
        // no incident nor tone alert: no status row, and no bare status spinner either
        assertEquals(View.GONE, AppTestSupport.shownDialog().findViewById(R.id.custom_spinner_alert).getVisibility());
        Fragment message = details(chief);
        assertTrue(message instanceof MessageDetailActivity);
        assertEquals("402", message.getArguments().getSerializable("messageId"));

        // a tone alert of type 6 goes to the dashboard without the dialog
        push(payload("notificationType", "6", "agencyId", "1", "toneAlertId", "7001", "toneName", "Station 1 All Call",
                "body", "Station 1 All Call", "sound", "airhorntwoblows.wav"));
        // The alert activity starts the dashboard by itself for type 6, so screenOpenedBy is used
        // with no Details tap.
        assertTrue(screenOpenedBy(alert()) instanceof ToneAlertActivity);

        // Type 9 is also a tone alert, but it waits for the Details tap like an incident.
        push(payload("notificationType", "9", "agencyId", "1", "toneAlertId", "7002", "toneName", "EMS Tone",
                "toneMp3Url", "files/tones/bellringing.wav", "body", "EMS Tone", "sound", "bellringing.wav"));
        assertTrue(details(alert()) instanceof ToneAlertActivity);

        // a general notice (type 7) has nothing to open: its alert can only be closed
        push(payload("notificationType", "7", "agencyId", "1", "body", "Drill at 19:00"));
        // alert() still asserts that the alert screen started. Only its dialog is inspected.
        alert();
        View notice = AppTestSupport.shownDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.shows(notice, "Drill at 19:00") && AppTestSupport.shows(notice, "Cancel"));
        assertEquals(View.GONE, notice.findViewById(R.id.btn_details).getVisibility());
    }

    @Test
    public void aToneAlertOpenedFromItsPushListsThePushedToneBeforeTheServersList() throws Exception {
        logIn("medic", "Rescue7");
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        // Holds the tone list request for up to 15 seconds, until the latch is counted down, then
        // refuses it with 503. The "EMS Tone" row can then only come from the push, never from the
        // server's list.
        server.route("ToneAlert/List", call -> {
            checked.await(15, java.util.concurrent.TimeUnit.SECONDS);
            throw new StandInServer.Refusal(503, "checked");
        });

        push(payload("notificationType", "9", "agencyId", "1", "toneAlertId", "7002", "toneName", "EMS Tone",
                "toneMp3Url", "files/tones/bellringing.wav", "body", "EMS Tone", "sound", "bellringing.wav"));
        Fragment tones = details(alert());
        assertTrue(tones instanceof ToneAlertActivity);
        AppTestSupport.waitUntil("the pushed tone", () -> AppTestSupport.shows(tones.getView(), "EMS Tone"));
        // Releases the held request so the server thread does not stay blocked after the test.
        checked.countDown();
    }

    @Test
    public void aCriticalAlertSoundsThroughSilentAndVibrates() {
        logIn("medic", "Rescue7");
        AudioManager audio = context().getSystemService(AudioManager.class);

        // Silent ringer mode. A critical incident must still sound, on the alarm stream.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        push(incident("2", "True"));
        // The incident channel for the emergency sound and a critical push must be allowed to
        // bypass Do Not Disturb.
        assertTrue(context().getSystemService(NotificationManager.class).getNotificationChannel(Utils.incidentChannelId(Constants.Emergency_sound_uri, "True")).canBypassDnd());
        alert();
        // the alarm stream sounds through silent: raised to its loudest, the alert's sound plays on it
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        ShadowMediaPlayer alarm = playerOf("firebell");
        assertEquals(AudioManager.STREAM_ALARM, alarm.getTheAudioStreamType());
        alarm.invokePreparedListener(); // on a device the prepared event follows prepare()
        assertEquals(ShadowMediaPlayer.State.STARTED, alarm.getState());

        // Drops the first push's players so that a firebell player still marked started cannot
        // make the vibrate check below pass or fail.
        players.clear();
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        push(incident("1", "True"));
        Vibrator vibrator = context().getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // In vibrate mode the critical push vibrates for 700 ms.
        assertEquals(700, shadowOf(vibrator).getMilliseconds());
        assertFalse(plays("firebell")); // no ringing in vibrate mode
    }

    @Test
    public void theIncidentChannelTakesTheSoundOfTheLatestCriticalPush() {
        logIn("medic", "Rescue7");
        push(incident("1", "True"));
        Map<String, String> data = incident("1", "True");
        data.put("sound", "airhorntwoblows.wav");
        // A second critical incident push, differing only in its sound.
        push(data);

        List<android.app.NotificationChannel> incidents = new ArrayList<>();
        // Channels whose id starts with "Incident" are the incident channels. After both pushes
        // exactly one must remain, carrying the later push's sound.
        for (Object channel : shadowOf(context().getSystemService(NotificationManager.class)).getNotificationChannels()) {
            if (((android.app.NotificationChannel) channel).getId().startsWith("Incident")) {
                incidents.add((android.app.NotificationChannel) channel);
            }
        }
        assertEquals(1, incidents.size());
        assertEquals("airhorntwoblows", incidents.get(0).getSound().getLastPathSegment());
    }

    @Test
    public void anAlertWhoseSoundIsNotInTheAppShowsWithoutItsSound() {
        logIn("medic", "Rescue7");
        // players refuse calls in the wrong state, as on a device; the empty sound names no raw resource
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Loading the bare raw URI, which is where the empty sound name leads, throws IOException
        // as a real device would. The test passes only if the dialog still shows the incident.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context(), android.net.Uri.parse("android.resource://" + context().getPackageName() + "/raw/")),
                new java.io.IOException("setDataSource failed."));
        Map<String, String> data = incident("2", "False");
        data.put("sound", "");

        push(data);
        alert();
        assertTrue(AppTestSupport.shows(AppTestSupport.shownDialog().getWindow().getDecorView(), "215 Oak Street"));
    }

    @Test
    public void inTheBackgroundAPushPostsANotificationThatOpensIt() {
        logIn("medic", "Rescue7");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context().getPackageName(), 1, new String[]{context().getPackageName()});
        // A cached process makes the app count as in the background, so the push is expected to
        // post a notification rather than show an alert.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context().getSystemService(ActivityManager.class)).setProcesses(List.of(process));

        push(incident("1", "False"));

        List<Notification> posted = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
        // The notification is found by its title, taken from the push's title. Its text is the
        // push's body.
        Notification notification = posted.stream().filter(n -> "Structure Fire".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();
        assertEquals("215 Oak Street", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification's content intent must open DashboardActivity, which then shows the
        // incident.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, open).setup().get();
        dashboards.add(dashboard);
        // The lambda returns null rather than false, so waitFor keeps polling until the incident
        // screen is current.
        assertTrue(waitFor("the incident", () -> currentScreen(dashboard) instanceof IncidentDetailsPhoneActivity ? true : null));
    }

    @Test
    public void theNotifyScreenShowsThePushItIsOpenedWith() {
        // Opened without a login, only with the title and body extras a tapped notification
        // carries.
        Intent tapped = new Intent(context(), NotifyActivity.class).putExtra("title", "Chief message").putExtra("body", "Engine 42 fuel is low");
        NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class, tapped).setup().get();
        assertEquals("Chief message", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Engine 42 fuel is low", ((TextView) screen.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void onALockedScreenTheAlertPostsAFullScreenNotificationThatOpensThePush() {
        logIn("medic", "Rescue7");
        // With the keyguard locked the alert both shows its dialog and posts a notification with a
        // full-screen intent.
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);

        push(incident("1", "False"));
        alert();
        // Exactly one showing dialog has an Ignore button, so the alert dialog is shown once, not
        // stacked.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_ignore) != null).count());

        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        Notification fullScreen = shadowOf(notifications).getAllNotifications().stream().filter(n -> n.fullScreenIntent != null).findFirst().get();
        // The full-screen intent goes through MultiNotificationHandlerClass, which must start the
        // dashboard on the incident.
        Intent handler = shadowOf(fullScreen.fullScreenIntent).getSavedIntent();
        assertEquals(MultiNotificationHandlerClass.class.getName(), handler.getComponent().getClassName());
        MultiNotificationHandlerClass opened = Robolectric.buildActivity(MultiNotificationHandlerClass.class, handler).setup().get();
        assertTrue(screenOpenedBy(opened) instanceof IncidentDetailsPhoneActivity);
    }

    @Test
    public void theNotificationHandlerOpensAPushedMessagePersonStatusOrToneAlertWithItsSound() {
        logIn("medic", "Rescue7");
        // The handler passes messageId on under the key messageID, with a different case.
        Intent message = new Intent(context(), MultiNotificationHandlerClass.class).putExtra("messageId", "7");
        MultiNotificationHandlerClass opened = Robolectric.buildActivity(MultiNotificationHandlerClass.class, message).setup().get();
        assertEquals("7", nextStartedActivity(opened).getStringExtra("messageID"));
        Intent person = new Intent(context(), MultiNotificationHandlerClass.class).putExtra("personStatusID", "12");
        opened = Robolectric.buildActivity(MultiNotificationHandlerClass.class, person).setup().get();
        assertEquals("12", nextStartedActivity(opened).getStringExtra("personStatusID"));
        // For a tone alert the handler passes the tone's MP3 path through unchanged.
        Intent tone = new Intent(context(), MultiNotificationHandlerClass.class).putExtra("toneAlertId", "3")
                .putExtra("toneAlertMp3Url", "files/tone-a.mp3");
        opened = Robolectric.buildActivity(MultiNotificationHandlerClass.class, tone).setup().get();
        assertEquals("files/tone-a.mp3", nextStartedActivity(opened).getStringExtra("toneAlertMp3Url"));
    }

    @Test
    public void aDevicePushReRegistersTheDeviceAndStartsLocationReports() {
        // Location permissions come before login so the location service the push starts is
        // allowed to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        logIn("medic", "Rescue7");
        // Logging in already registers the device, so the count is taken first and exactly one
        // more registration is expected after the push.
        long registrations = server.calls().stream().filter("device/updatedevice"::equals).count();
        // Forgets services started during login, so the next started service is the push's.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // Type 5 carries no other data. It only re-registers the device and starts location
        // reports.
        push(payload("notificationType", "5"));

        AppTestSupport.waitUntil("the device to register again",
                () -> server.calls().stream().filter("device/updatedevice"::equals).count() == registrations + 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateLatLngService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no alert for it
    }

    @Test
    public void withoutAStoredLoginAPushIsNotHandled() {
        // Only the login screen is open and no login is stored, so the push below must start
        // nothing, post nothing and play nothing.
        AppTestSupport.openLogin();

        push(incident("1", "True"));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertFalse(plays("firebell"));
    }
}
