/*
 * Robolectric tests for the older push and location code. A GCM message is broadcast to
 * GCMBroadcastReceiver; the test confirms a job is pending for GCMintentService and, since the
 * scheduler never runs it, hands the work to the service itself. The service's started
 * AlertPushNotification intent is then taken apart and replayed through a locked keyguard, a
 * full-screen notification and the unlock broadcast. Other tests cover UpdateLocationService's
 * posts to the local server and the info page. Setup grants location permissions and places both
 * providers at a fixed point before each test.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentDetailsPhoneActivity;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.fragments.IncidentDetailFragment;
import com.welnevan.mobile.service.AlertPushNotification;
import com.welnevan.mobile.service.GCMintentService;
import com.welnevan.mobile.service.MultiNotificationHandlerClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The older generation's GCM push (receiver, service, replay on unlock), its location service and info page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationPushAndLocationTest {

    /**
     * Each test gets a fresh server; its store and call log are read to check what the app sent.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // Location permissions are granted before any service asks for a position, and at sets the
        // place reported by default.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        at(44.0512, -123.0875);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's providers report this place. */
    private static void at(double latitude, double longitude) {
        // Both the network and GPS providers report the same place, whichever one the app asks.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(latitude);
            here.setLongitude(longitude);
            shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
    }

    /** The next screen the app starts from outside an activity (a receiver or service). */
    private static Intent nextScreen() {
        // Pending main-thread work runs first, so any screen it starts is already recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Started intents are drained one by one, skipping any without a component; the result is
        // null once none are left.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Hands a GCM message to GCMBroadcastReceiver, runs the service's work and returns the alert it starts. */
    private static Intent gcm(Intent push) {
        // Earlier started activities are cleared, so the alert found below comes from this push.
        AppTestSupport.forgetStartedActivities();
        context().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver handed the message to the service as a job; Robolectric's job scheduler keeps
        // jobs without running them, so the work is given to the service as the system would
        JobScheduler jobs = context().getSystemService(JobScheduler.class);
        // The first pending job must target the service, which shows the receiver routed the
        // message.
        assertEquals(GCMintentService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        GCMintentService service = Robolectric.buildService(GCMintentService.class).create().get();
        // onHandleWork is called by reflection, with a copy of the push aimed at the service as
        // the system's job would deliver it.
        ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class,
                new Intent(push).setComponent(new ComponentName(context(), GCMintentService.class))));
        Intent alert = nextScreen();
        // The service's work must end by starting the alert screen, whose intent is returned for
        // the checks.
        assertEquals(AlertPushNotification.class.getName(), alert.getComponent().getClassName());
        return alert;
    }

    /** Opens the dashboard the activity starts and waits for it to show the pushed incident. */
    private static void opensTheIncident(android.app.Activity activity) {
        // The activity must start the dashboard next, built here so its screens can be read.
        Intent next = AppTestSupport.nextStartedActivity(activity);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The wait repeats until the dashboard's current screen is the incident details, then
        // reads the incident bean from its arguments.
        CustomIncidentsBean incident = AppTestSupport.waitFor("the incident", () -> AppTestSupport.currentScreen(dashboard)
                instanceof IncidentDetailsPhoneActivity ? (CustomIncidentsBean) AppTestSupport.currentScreen(dashboard)
                .getArguments().getSerializable(Constants.INCIDENT_ID) : null);
        // Id and agency are joined to compare both at once: incident 5001 in agency 1 gives "5001
        // 1".
        assertEquals("5001 1", incident.getIncidentId() + " " + incident.getAgencyId());
        // The dashboard's screens are closed, so later steps start from a clear state.
        AppTestSupport.closeScreens(dashboard);
    }

    @Test
    public void gcmMessageAlertsAndItsDetailsNotificationAndUnlockOpenTheIncident() throws Exception {
        logIn("medic", "Rescue7");
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(context(), GCMBroadcastReceiver.class)
                .putExtra("alert", "Structure Fire - 215 Oak Street").putExtra("companyID", "1")
                .putExtra("incidentID", "5001").putExtra("sound", "firebell");
        Intent alert = gcm(push);
        // The service renames the push's keys on the way to the alert: incidentID becomes
        // incidentId, companyID becomes agencyId and sound becomes soundName.
        assertEquals("Structure Fire - 215 Oak Street", alert.getStringExtra("alert"));
        assertEquals("5001", alert.getStringExtra("incidentId"));
        assertEquals("1", alert.getStringExtra("agencyId"));
        assertEquals("firebell", alert.getStringExtra("soundName"));

        // on a locked phone the alert shows its text and posts a full-screen notification that opens the incident
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // The alert screen is built with the keyguard locked.
        Robolectric.buildActivity(AlertPushNotification.class, alert).setup();
        android.app.AlertDialog dialog = AppTestSupport.shownDialog();
        assertTrue(AppTestSupport.shows(dialog.getWindow().getDecorView(), "Structure Fire - 215 Oak Street"));
        // Of the posted notifications, the first with a full-screen intent is the one taken.
        Notification fullScreen = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> n.fullScreenIntent != null).findFirst().get();
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent, which the
        // handler activity is built from.
        Intent handler = shadowOf(fullScreen.fullScreenIntent).getSavedIntent();
        assertEquals("5001", handler.getStringExtra("incidentId"));
        opensTheIncident(Robolectric.buildActivity(MultiNotificationHandlerClass.class, handler).setup().get());

        // ignored while locked, the incident opens on unlock and the alert is shown again, once
        AppTestSupport.forgetStartedActivities();
        // Ignoring the alert while still locked sets up the replay the unlock should bring.
        dialog.findViewById(R.id.btn_ignore).performClick();

        // ACTION_USER_PRESENT is the broadcast the system sends when the phone is unlocked.
        context().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Intent again = nextScreen(); // the latest started comes first
        assertEquals(AlertPushNotification.class.getName(), again.getComponent().getClassName());
        assertEquals("Structure Fire - 215 Oak Street", again.getStringExtra("alert"));
        assertEquals("5001", again.getStringExtra("incidentId"));
        // This extra marks the started alert as a replay rather than a fresh push.
        assertTrue(again.getBooleanExtra("isAlertPushnotification", false));
        // After the replay, the saved notification data holds an empty alert; the second unlock
        // below checks that nothing is replayed.
        assertEquals("", new JSONObject(CustomSharedPreferences.getNotificationIntentData(context())).getString("Notification_alert"));
        // The next started screen is the incident detail host, marked by its From extra.
        Intent incident = nextScreen();
        assertEquals("IncidentDetail", incident.getStringExtra("From"));
        IncidentDetailFragment detail = OldScreens.screen(OldScreens.host(incident));
        // The incident's id appears once its details have loaded.
        waitUntil("the incident", () -> "5001".equals(OldScreens.text(detail.getView(), R.id.print_cheifid)));
        // A second unlock must not repeat the replay or reopen the incident; the loop checks every
        // screen started after it.
        context().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        for (Intent next; (next = nextScreen()) != null; ) {
            // Robolectric also hands the push to the program's FirebaseDataReceiver (same action), which
            // opens its own alert when its answer comes; neither the incident nor a replay opens again
            assertFalse(next.getBooleanExtra("isAlertPushnotification", false) || "IncidentDetail".equals(next.getStringExtra("From")));
        }

        // unlocked, the alert's Details opens the incident
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        // With the keyguard unlocked, the same push is sent through the full receiver and service
        // path again.
        AlertPushNotification shown = Robolectric.buildActivity(AlertPushNotification.class, gcm(push)).setup().get();
        AppTestSupport.shownDialog().findViewById(R.id.btn_details).performClick();
        opensTheIncident(shown);
    }

    @Test
    public void aGcmMessageWithoutAMessageIdDoesNotCarryTheLastOne() {
        logIn("medic", "Rescue7");
        // The service is driven directly, without the receiver, to see what one message leaves
        // behind for the next.
        GCMintentService service = Robolectric.buildService(GCMintentService.class).create().get();
        for (Intent push : new Intent[]{
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("alert", "Engine 42 fuel is low").putExtra("companyID", "1").putExtra("messageID", "402").putExtra("sound", "message"),
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("alert", "Drill at 19:00").putExtra("companyID", "1")}) {
            // The first push carries a message id and sound, and the second has neither.
            ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, push));
        }
        Intent alert = nextScreen(); // the latest started comes first
        assertEquals("Drill at 19:00", alert.getStringExtra("alert"));
        // "0" and an empty sound name are the second push's own defaults, not the first push's 402
        // and "message".
        assertEquals("0", alert.getStringExtra("messageId"));
        assertEquals("", alert.getStringExtra("soundName"));
    }

    private JsonObject device() {
        // The first device record is where location reports are stored.
        return server.store.list("devices").get(0);
    }

    @Test
    public void locationServicePostsTheDevicesPlaceEveryTenMinutes() {
        logIn("medic", "Rescue7");
        // startCommand uses start id 1 for a single start.
        Robolectric.buildService(UpdateLocationService.class).create().startCommand(0, 1);
        // The first report must carry a timestamp and the setup's latitude.
        waitUntil("the first report", () -> device().has("locationTimestampUtc") && device().get("latitude").getAsDouble() == 44.0512);
        // The longitude is compared within 1e-9, since it is parsed back from JSON.
        assertEquals(-123.0875, device().get("longitude").getAsDouble(), 1e-9);

        // Both providers move, and the next scheduled report should carry the new place.
        at(44.0600, -123.1000);
        waitUntil("the next report, ten minutes on", () -> {
            // Each round moves the main looper clock one minute, until a report with the new
            // latitude arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            return device().get("latitude").getAsDouble() == 44.06;
        });
    }

    @Test
    public void refusedLocationReportIsNotRepeated() {
        logIn("medic", "Rescue7");
        // With no device records, the server refuses the location update.
        server.store.list("devices").clear();
        // Only onCreate is run, with no start command, and the first report is still expected.
        Robolectric.buildService(UpdateLocationService.class).create();
        waitUntil("the refused report", () -> server.calls().contains("api/user/updatelocation"));
        // For two real seconds the loop keeps moving the main looper a minute per round, covering
        // many report periods.
        long until = System.currentTimeMillis() + 2000;
        waitUntil("the half hour after", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            return System.currentTimeMillis() > until;
        });
        // Exactly one update call shows that the refused report was not retried.
        assertEquals(1, server.calls().stream().filter("api/user/updatelocation"::equals).count());
    }

    @Test
    public void infoPageShowsTheBundledInformation() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        android.webkit.WebView page = info.findViewById(R.id.webViewInfo);
        // The info page loads a bundled asset HTML file into its WebView.
        assertEquals("file:///android_asset/Information.html", shadowOf(page).getLastLoadedUrl());
        // Back must finish the activity.
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }
}
