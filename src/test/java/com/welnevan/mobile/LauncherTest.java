package com.welnevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevan.mobile.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherWithoutStoredLoginShowsTheLoginScreen() throws Exception {
        Intent launch = AppTestSupport.launchIntent();
        // The launch intent must name SplashScreen, or the next line would build a screen the
        // launcher never opens.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the splash's routing
        // runs before the started intent is read.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Intent next = AppTestSupport.nextStartedActivity(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Building LoginActivity from the intent the splash sent gives it whatever extras the
        // splash put there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText user = login.findViewById(R.id.edtUserid);
        EditText password = login.findViewById(R.id.edtPwd);
        Button button = login.findViewById(R.id.btnLogin);
        assertEquals(View.VISIBLE, user.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        assertEquals("Login", button.getText().toString());
        // Each of the four links must be shown, which means visible and attached, and must carry
        // some text.
        for (int id : new int[]{R.id.tvForgotPassword, R.id.txtContctUs, R.id.txtJoin, R.id.txtRegister}) {
            TextView link = login.findViewById(id);
            assertTrue(link.isShown() && link.getText().length() > 0);
        }
    }

    @Test
    public void launcherOpensTheLoginScreenOnceAndCloses() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, AppTestSupport.launchIntent()).setup().get();
        // This is the first start; the assertion below proves there is no second one.
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStartedActivity(splash).getComponent().getClassName());
        AppTestSupport.waitUntil("the splash to close", splash::isFinishing);
        Thread.sleep(500); // long enough for a second routing thread to start its screen
        // Idling the main looper runs any start that a late routing thread posted, so it would be
        // queued before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A null result means the queue holds no further start, so the login screen was opened
        // only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void launcherWithAStoredLoginOpensTheDashboardOnItsHome() throws Exception {
        com.welnevan.standin.StandInServer server = AppTestSupport.startServer();
        try {
            AppTestSupport.logIn("medic", "Rescue7");
            AppTestSupport.homeWidget(AppTestSupport.openDashboard(), "Structure Fire");
        } finally {
            server.stop();
        }
    }
}
