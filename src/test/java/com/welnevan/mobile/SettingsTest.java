/*
 * Tests for the settings screen, driven against a local test server. Each spinner or seek bar
 * choice is made, then a new dashboard reopens settings to read it back, and its effect is checked
 * where the app applies it: the location service stopped, the base URL, the keep-screen-on flag
 * and the night mode. Night mode is static in AppCompatDelegate, so teardown resets it before the
 * next test. A second test counts retries against a local socket that drops each connection, and a
 * third checks that the server choice is hidden for a medic.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.LoginActivity;
import com.welnevan.mobile.fragment.FragmentSettings;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.AppUrlHelper;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.NetworkConstants;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLngService;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen: each choice is stored and read back where the app reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {

    /**
     * Started fresh for each test, as the base URL the app calls.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Restores light mode first, since a night mode chosen in one test would otherwise carry
        // into later tests.
        AppTestSupport.lightMode();
        server.stop();
    }

    private static View openSettings(DashboardActivity dashboard) {
        AppTestSupport.tapDrawerItem(dashboard, R.string.settings);
        waitUntil("the settings", () -> currentScreen(dashboard) instanceof FragmentSettings && currentScreen(dashboard).isResumed());
        return currentScreen(dashboard).getView();
    }

    /** Picks the item with the text in the spinner, as a user's choice from its list. */
    private static void choose(View settings, int spinnerId, String item) {
        Spinner spinner = settings.findViewById(spinnerId);
        // Selects every position whose item matches, so the last match wins; with no match the
        // selection is left unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Idles the main looper so the spinner's selection listener runs and the choice is stored
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object chosen(View settings, int spinnerId) {
        return ((Spinner) settings.findViewById(spinnerId)).getSelectedItem();
    }

    @Test
    public void eachSettingIsStoredAndReadBackWhereTheAppReadsIt() {
        DashboardActivity dashboard = AppTestSupport.logIn("chief", "Engine42");
        View settings = openSettings(dashboard);
        choose(settings, R.id.backgroundGpsSpinner, "Off");
        // Turning background GPS off stops the location update service; the next stopped service
        // shows which one.
        assertEquals(UpdateLatLngService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        choose(settings, R.id.screenTimeOutSpinner, "Always");
        choose(settings, R.id.baseServerUrlSpinner, "Use Staging");
        assertEquals("https://staging.example/", AppUrlHelper.getBaseUrl()); // the base URL every call is made on
        AppUrlHelper.setBaseUrl(server.baseUrl()); // back to the stand-in, which is not that host
        SeekBar hydrants = settings.findViewById(R.id.hydrantSeekbar);
        // The listener is called directly with fromUser true, as a drag to 40 would call it.
        shadowOf(hydrants).getOnSeekBarChangeListener().onProgressChanged(hydrants, 40, true);

        DashboardActivity again = AppTestSupport.openDashboard();
        // The Always timeout shows up as the keep-screen-on window flag in a newly opened
        // dashboard.
        assertNotEquals(0, again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View read = openSettings(again);
        assertEquals("Off", chosen(read, R.id.backgroundGpsSpinner).toString());
        assertEquals("Always", chosen(read, R.id.screenTimeOutSpinner));
        assertEquals("Use Staging", chosen(read, R.id.baseServerUrlSpinner));
        assertEquals(40, ((SeekBar) read.findViewById(R.id.hydrantSeekbar)).getProgress());

        choose(read, R.id.appModeServerUrlSpinner, "Dark Mode");
        waitUntil("the dark mode", () -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        assertEquals("Dark Mode", SharedPref.getAppModeSpinnerTag(context()));
        assertTrue("a dark home", isDark(AppTestSupport.openDashboard()));

        // the app started again (a new process: no activities, no mode set) applies the saved mode
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // With the delegate list cleared and the mode unset, AppCompatDelegate looks as it would
        // in a new process.
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ReflectionHelpers.setStaticField(com.welnevan.mobile.util.RefreshHomeActivity.class, "instance", null);
        // Running the application's onCreate again must apply the saved dark mode.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue("a dark home after a restart", isDark(AppTestSupport.openDashboard()));

        // following the phone: dark while the phone is
        RuntimeEnvironment.setQualifiers("+night");
        choose(openSettings(AppTestSupport.openDashboard()), R.id.appModeServerUrlSpinner, "Follow Phone Settings");
        waitUntil("the phone's mode", () -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        assertTrue("dark as the phone", isDark(AppTestSupport.openDashboard()));
    }

    @Test
    public void withBothServersChosenACallWhoseConnectionFailsIsTriedAgain() throws Exception {
        // Chooses both servers, the setting under which a failed connection is retried.
        SharedPref.setBaseUrlSpinnerTag(context(), NetworkConstants.Primary_Secondary_Api);
        LoginActivity login = AppTestSupport.openLogin();
        // Port 0 takes a free port on the loopback address; closing the socket at the end of the
        // try block stops the accept loop.
        try (java.net.ServerSocket host = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            java.util.concurrent.atomic.AtomicInteger tries = new java.util.concurrent.atomic.AtomicInteger();
            new Thread(() -> { // a host that drops each connection at once
                try {
                    while (true) {
                        try (java.net.Socket dropped = host.accept()) {
                            tries.incrementAndGet();
                        }
                    }
                } catch (java.io.IOException closed) {
                    // the test is over
                }
            }).start();
            // Every call now goes to the socket that drops connections, so each try is counted
            // there.
            AppUrlHelper.setBaseUrl("http://127.0.0.1:" + host.getLocalPort() + "/");
            AppTestSupport.type(login, R.id.edtUserid, "medic");
            AppTestSupport.type(login, R.id.edtPwd, "Rescue7");
            login.findViewById(R.id.btnLogin).performClick();
            AppTestSupport.answered();
            assertEquals(4, tries.get()); // the first try and three more
        }
    }

    /** Whether the screen's theme has a dark background. */
    private static boolean isDark(DashboardActivity dashboard) {
        // A background luminance under 0.2 is taken as dark.
        return android.graphics.Color.luminance(AppTestSupport.themeColor(dashboard, android.R.attr.colorBackground)) < 0.2f;
    }

    @Test
    public void onlyAUserOfAllAgenciesChoosesTheServer() {
        View settings = openSettings(AppTestSupport.logIn("medic", "Rescue7"));
        // The medic is not a user of all agencies, so the server choice stays hidden.
        assertFalse(settings.findViewById(R.id.baseUrlSpinnerLayout).isShown());
    }
}
