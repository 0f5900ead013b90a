/*
 * Robolectric tests for the older status screens, each opened from the status row of a company on
 * the company list. A chosen status is checked in the local server's responderStatus records,
 * along with its ETA worked out from the directions answer for the device's position. The tests
 * also follow the timer service's later ETA posts, the expiry date and time picker, a twelve-hour
 * status chosen late in the evening, refused and offline changes. Teardown restores light mode
 * before stopping the server, because one test switches to dark mode.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.row;
import static com.welnevan.mobile.OldScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.fragments.CurrentStatusFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The older generation's status screens: change my status with an ETA, and the ETA posted while responding. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationStatusTest {

    /**
     * Each test gets a fresh server; its store holds the status, expiry and position records the
     * tests read back.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.lightMode();
        server.stop();
    }

    /** The status screen of the company the phone home's row names, opened from that row. */
    private MainHomeActivity statusScreen(ListOfCompany home, String company) {
        // The company's row on the phone home is found by its name, and tapping its status row
        // opens the status screen.
        View companyRow = row(home.findViewById(R.id.company_list), company);
        return OldScreens.host(tap(home, companyRow.findViewById(R.id.currentstatusrow)));
    }

    private JsonObject myStatus(String agencyId) {
        // This is user 101's status in the given agency, the record the chief's changes land on in
        // these tests.
        return server.store.where("responderStatus", s -> s.get("userId").getAsString().equals("101")
                && s.get("agencyId").getAsString().equals(agencyId)).get(0);
    }

    @Test
    public void choosingAStatusSendsItWithTheEtaAndTheEtaServicePostsWhileResponding() {
        logIn("chief", "Engine42");
        OldScreens.locate(44.0600, -123.1000); // about 1.9 km by road from station 1 (44.05, -123.09)
        MainHomeActivity screen = statusScreen(OldScreens.companyList("1"), "Welnevan Fire Department");
        CurrentStatusFragment statuses = OldScreens.screen(screen);
        ListView list = statuses.getView().findViewById(R.id.list);
        assertEquals("Welnevan Fire Department", ((TextView) statuses.getView().findViewById(R.id.companyname)).getText().toString());

        // Choosing Responding to Station asks for an ETA to the station before the change is sent.
        row(list, "Responding to Station").findViewById(R.id.currentstatusrow).performClick();
        waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));
        JsonObject status = myStatus("1");
        assertEquals("1", status.get("statusChoiceId").getAsString());
        // The ETA is sent in seconds, so 3 minutes becomes 3 × 60 = 180.
        assertEquals(180, status.get("etaSeconds").getAsInt()); // "3 mins" by the directions answer
        // After a successful change the screen goes back to the company list.
        Intent back = nextStartedActivity(screen);
        assertEquals(ListOfCompany.class.getName(), back.getComponent().getClassName());
        // The company list shown again must show the new status in that company's row.
        assertEquals("Responding to Station", ((TextView) row(OldScreens.companyList("1").findViewById(R.id.company_list),
                "Welnevan Fire Department").findViewById(R.id.currentstatus)).getText().toString());

        // responding to a place: the ETA service runs and posts the position and ETA every 20 seconds
        Intent eta;
        // Started services are drained until the ETA service turns up, skipping any others started
        // meanwhile.
        do {
            eta = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!TimerNotificationService.class.getName().equals(eta.getComponent().getClassName()));
        assertEquals("1", eta.getStringExtra("CompanyID"));
        // The ETA is reset to 0, so reading 180 again later shows the service posted it.
        status.addProperty("etaSeconds", 0);
        Robolectric.buildService(TimerNotificationService.class, eta).create().startCommand(0, 1);
        // Two directions calls are expected: one for the status change and one for the service's
        // route.
        waitUntil("the route", () -> server.calls().stream().filter("maps/api/directions/json"::equals).count() == 2);
        waitUntil("the next round", () -> { // the clock runs on while the route is answered, however late
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return server.calls().contains("api/person/respondingupdate");
        });
        // The service's respondingupdate call writes the ETA back into the same status record.
        waitUntil("the ETA posted", () -> status.get("etaSeconds").getAsInt() == 180);
        // The position the service posts is stored separately, keyed by user.
        JsonObject position = server.store.where("responderPositions", p -> p.get("userId").getAsString().equals("101")).get(0);
        assertEquals(44.06, position.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void aStatusAskingUntilWhenSendsTheChosenExpiry() {
        // Dark mode is on so the picker's colours can be checked for readability.
        AppTestSupport.darkMode();
        logIn("chief", "Engine42");
        server.store.insert("legacyStatusOptions", com.google.gson.JsonParser.parseString( // Available, bound after it, at most 2 hours
                "{\"statusChoiceId\": \"9\", \"askForExpireTime\": true, \"expirationMaxHours\": 2}").getAsJsonObject());
        MainHomeActivity screen = statusScreen(OldScreens.companyList("1"), "Welnevan Fire Department");
        CurrentStatusFragment statuses = OldScreens.screen(screen);
        View unavailable = row(statuses.getView().findViewById(R.id.list), "Unavailable"); // a grey status
        assertEquals(View.VISIBLE, unavailable.findViewById(R.id.img_active_status).getVisibility()); // the timer icon

        unavailable.findViewById(R.id.currentstatusrow).performClick();
        // Choosing a status that asks for an expiry shows a date and time picker dialog.
        android.app.AlertDialog picker = AppTestSupport.shownDialog();
        assertNotNull("the expiry picker", picker);
        android.widget.DatePicker date = AppTestSupport.find(picker.getWindow().getDecorView(), android.widget.DatePicker.class);
        // In dark mode the calendar's primary text colour must read against white.
        AppTestSupport.assertReads("the calendar", AppTestSupport.themeColor(date.getContext(), android.R.attr.textColorPrimary), android.graphics.Color.WHITE);
        android.widget.TimePicker time = AppTestSupport.find(picker.getWindow().getDecorView(), android.widget.TimePicker.class);
        android.widget.Button ok = picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // The OK button's text colour is checked against the colour inside its inset background.
        AppTestSupport.assertReads("OK", ok.getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) ((android.graphics.drawable.InsetDrawable) ok.getBackground()).getDrawable()).getColor());
        java.util.Calendar later = java.util.Calendar.getInstance();
        // For example, at 14:20 this gives 20:20 the same day; after 18:00, Calendar rolls over to
        // the next day's date.
        later.add(java.util.Calendar.HOUR_OF_DAY, 6); // within Unavailable's own 24 hours
        date.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        // Only the hour is set, so the minutes stay at whatever the picker already shows.
        time.setHour(later.get(java.util.Calendar.HOUR_OF_DAY));
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));

        // The Unavailable row is sent as choice 5.
        assertEquals("5", myStatus("1").get("statusChoiceId").getAsString());
        assertEquals(1, server.store.list("legacyStatusExpiry").size());
        // Exactly one expiry record is stored, and its time in seconds must be within 600 seconds
        // of the chosen hour, since the minutes are not set.
        assertEquals(later.getTimeInMillis() / 1000, server.store.list("legacyStatusExpiry").get(0).get("expireTimestampUtc").getAsLong(), 600.0);
        ListView companies = OldScreens.companyList("1").findViewById(R.id.company_list);
        // The expiry is shown in the home row's title once the list reloads.
        waitUntil("the expiry on the home", () -> ((TextView) row(companies, "Unavailable").findViewById(R.id.currentstatustitle))
                .getText().toString().startsWith("Current Status-Expires At "));
    }

    @Test
    public void aStatusOfTwelveHoursChosenLateInTheEveningCanExpireTheNextMorning() {
        // lateEvening returns the previous default zone, which is restored in finally so later
        // tests see the usual zone.
        java.util.TimeZone deviceZone = OldScreens.lateEvening();
        try {
            logIn("chief", "Engine42");
            MainHomeActivity screen = statusScreen(OldScreens.companyList("2"), "Northside EMS");
            View atStation = row(((CurrentStatusFragment) OldScreens.screen(screen)).getView().findViewById(R.id.list), "At Station"); // at most 12 hours
            atStation.findViewById(R.id.currentstatusrow).performClick();
            // The helper picks 8:00 the next morning and checks what is sent.
            OldScreens.expiresTomorrowAtEight(server);
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void aRouteOfWholeHoursSendsItsEtaInHours() {
        logIn("chief", "Engine42");
        OldScreens.locate(44.7695, -123.0900); // 80 km north of station 1: "2 hours" by the directions answer
        MainHomeActivity screen = statusScreen(OldScreens.companyList("1"), "Welnevan Fire Department");
        View responding = row(((CurrentStatusFragment) OldScreens.screen(screen)).getView().findViewById(R.id.list), "Responding to Station");
        responding.findViewById(R.id.currentstatusrow).performClick();
        waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));
        // Two hours are sent as 2 × 3600 = 7200 seconds.
        assertEquals(7200, myStatus("1").get("etaSeconds").getAsInt());
    }

    @Test
    public void aRefusedStatusLeavesNoProgressShowing() {
        logIn("chief", "Engine42");
        MainHomeActivity screen = statusScreen(OldScreens.companyList("1"), "Welnevan Fire Department");
        View onScene = row(((CurrentStatusFragment) OldScreens.screen(screen)).getView().findViewById(R.id.list), "On Scene");
        // Removing choice 3 from the offered choices makes the server refuse On Scene.
        server.store.remove("statusChoices", server.store.find("statusChoices", "statusChoiceId", "3")); // no longer offered
        onScene.findViewById(R.id.currentstatusrow).performClick();
        // The wait ends when the refused update call has reached the server.
        waitUntil("the refusal", () -> server.calls().stream().anyMatch(c -> c.endsWith("updatestatus")));
        OldScreens.settled();
        // The status stays at its earlier choice 4.
        assertEquals("4", myStatus("1").get("statusChoiceId").getAsString());
    }

    @Test
    public void withoutNetworkAStatusIsNotSent() {
        logIn("medic", "Rescue7");
        MainHomeActivity screen = statusScreen(OldScreens.companyList("1"), "Welnevan Fire Department");
        View onScene = row(((CurrentStatusFragment) OldScreens.screen(screen)).getView().findViewById(R.id.list), "On Scene");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        onScene.findViewById(R.id.currentstatusrow).performClick();
        // The toast is checked right after the click, with no wait, and no update call may reach
        // the server.
        assertEquals(context().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), AppTestSupport.latestToast());
        assertTrue(server.calls().stream().noneMatch(c -> c.endsWith("updatestatus")));
    }
}
