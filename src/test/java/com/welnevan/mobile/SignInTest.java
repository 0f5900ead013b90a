/*
 * Drives the login screen and the screens its links open under Robolectric, then checks what the
 * user sees (toasts, dialogs, the next activity) and what the server's store recorded. Each test
 * types into fields by view id, clicks, and waits for the answer before asserting, because
 * requests finish after the click returns. The tests cover login with device registration,
 * password reset, joining or registering an agency, Contact Us before and after login, token
 * refresh and retry, and logout. The server is started before each test and stopped after it, and
 * tests edit its store or routes to set up a case.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.shownDialogMessage;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.openLogin;
import static com.welnevan.mobile.AppTestSupport.type;
import static com.welnevan.mobile.AppTestSupport.waitForDialog;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.AddNewAgencyActivity;
import com.welnevan.mobile.activity.ContactUsActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.ForgotPasswordActivity;
import com.welnevan.mobile.activity.JoinAgencyActivity;
import com.welnevan.mobile.activity.LoginActivity;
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

import java.util.List;

/** Sign-in jobs from the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignInTest {

    /**
     * Server for the current test. Tests read and edit its store directly, and route swaps the
     * handler for one path.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so the accounts the tests log in with (chief, medic) must be
        // present from here on.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this even after a failed test, so the server is always stopped.
        server.stop();
    }

    /** Opens the screen a login-screen link starts. */
    private <T extends Activity> T follow(LoginActivity login, int linkId, Class<T> screen) {
        // A click under Robolectric only records the Intent it starts. This helper checks that the
        // Intent names the expected screen, then builds that screen from the same Intent, and
        // setup brings it to the resumed state.
        login.findViewById(linkId).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // If the link started nothing, next is null and this line throws instead of failing the
        // assertion.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void logInStoresTheSessionRegistersTheDeviceAndOpensTheDashboard() {
        logIn("chief", "Engine42");

        assertTrue(SharedPref.isLogin(context()));
        // The chief account has user id 101 on the server, and the device lookup below filters on
        // that id.
        assertEquals("101", SharedPref.getUserId(context()));
        assertFalse(SharedPref.getBasicAuth(context()).isEmpty());
        // Exactly one device row for user 101 shows the device was registered once, and its id
        // must be the one SharedPref kept.
        List<JsonObject> devices = server.store.where("devices", d -> Store.text(d, "userId").equals("101"));
        assertEquals(1, devices.size());
        assertEquals(Store.text(devices.get(0), "userDeviceId"), SharedPref.getUserDeviceID(context()));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        type(login, R.id.edtUserid, "chief");
        type(login, R.id.edtPwd, "wrong");
        login.findViewById(R.id.btnLogin).performClick();

        // The toast carries the server's refusal text unchanged, and the test waits because the
        // login answer arrives after the click.
        waitUntil("the refusal toast", () -> "Invalid user name or password.".equals(AppTestSupport.latestToast()));
        assertFalse(SharedPref.isLogin(context()));
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRefusedDeviceRegistrationShowsTheServersMessageAndLeavesTheUserLoggedOut() {
        // Only device registration is made to fail, with status 503 and this message, so the
        // password check itself still succeeds.
        server.route("Device/RegisterDevice", call -> {
            throw new StandInServer.Refusal(503, "Device registration is unavailable.");
        });
        LoginActivity login = openLogin();
        type(login, R.id.edtUserid, "chief");
        type(login, R.id.edtPwd, "Engine42");
        login.findViewById(R.id.btnLogin).performClick();

        waitUntil("the refusal toast", () -> "Device registration is unavailable.".equals(AppTestSupport.latestToast()));
        // The session is not kept when registration fails after a good password check.
        assertFalse(SharedPref.isLogin(context()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordMailsANewPasswordThatLogsIn() {
        ForgotPasswordActivity forgot = follow(openLogin(), R.id.tvForgotPassword, ForgotPasswordActivity.class);
        AppTestSupport.pastDoubleTapGuard();
        type(forgot, R.id.etEmail, "medic@welnevan.example");
        withText(forgot.getWindow().getDecorView(), "Submit").performClick();

        // waitForDialog returns the message of the dialog the screen shows for the server's
        // answer.
        assertEquals("A new password has been sent to medic@welnevan.example.", waitForDialog());
        String body = Store.text(server.store.list("outbox").get(0), "body");
        // The mailed body must end with the new password as its last space-separated word; for
        // example, a body ending "is Xy12" gives "Xy12".
        String password = body.substring(body.lastIndexOf(' ') + 1);
        // Rescue7 is medic's password in the other tests, so a different value proves the password
        // was replaced, and the login below proves it works.
        assertNotEquals("Rescue7", password);
        logIn("medic", password);
    }

    @Test
    public void forgotPasswordChecksTheFieldThenTheServerRefusesAnUnknownAddress() {
        ForgotPasswordActivity forgot = follow(openLogin(), R.id.tvForgotPassword, ForgotPasswordActivity.class);
        AppTestSupport.pastDoubleTapGuard();
        // The empty field must be caught in the app: the toast shows at once, and server.calls()
        // stays empty because no request was sent.
        withText(forgot.getWindow().getDecorView(), "Submit").performClick();
        assertEquals("Please enter email address", AppTestSupport.latestToast());
        assertTrue(server.calls().isEmpty());

        type(forgot, R.id.etEmail, "nobody@welnevan.example");
        AppTestSupport.pastDoubleTapGuard();
        withText(forgot.getWindow().getDecorView(), "Submit").performClick();
        // A filled field reaches the server, which refuses the unknown address with a dialog.
        assertEquals("No account was found for nobody@welnevan.example.", waitForDialog());
    }

    @Test
    public void joinAnAgencyByItsKeyword() {
        // An unknown keyword is tried first and then a known one on the same form, so the name,
        // e-mail and phone stay filled between the two requests.
        JoinAgencyActivity join = follow(openLogin(), R.id.txtJoin, JoinAgencyActivity.class);
        type(join, R.id.etAgencyKeyword, "nowhere");
        type(join, R.id.etFirstName, "Pat");
        type(join, R.id.etLastName, "Lee");
        type(join, R.id.etEmail, "pat@welnevan.example");
        type(join, R.id.etPhoneNumber, "5550199123");
        AppTestSupport.pastDoubleTapGuard();
        join.findViewById(R.id.btnRequest).performClick();
        assertEquals("No agency was found for the keyword nowhere.", waitForDialog());
        // The first answer's dialog is dismissed, so only the second answer's dialog is showing
        // afterwards.
        AppTestSupport.shownDialog().dismiss();

        type(join, R.id.etAgencyKeyword, "welfire");
        AppTestSupport.pastDoubleTapGuard();
        join.findViewById(R.id.btnRequest).performClick();
        assertEquals("Your request to join Welnevan Fire Department has been sent to its administrator.", waitForDialog());
        JsonObject request = server.store.list("joinRequests").get(0);
        // The keyword welfire leads to agency 1, which the dialog names Welnevan Fire Department.
        assertEquals("1", Store.text(request, "agencyId"));
        assertEquals("pat@welnevan.example", Store.text(request, "emailAddress"));
    }

    @Test
    public void registerANewAgencyWhoseUserCanThenLogIn() {
        AddNewAgencyActivity register = follow(openLogin(), R.id.txtRegister, AddNewAgencyActivity.class);
        type(register, R.id.etName, "Jo Park");
        type(register, R.id.etPhoneNumber, "5550177123");
        type(register, R.id.etEmail, "jo@harbor.example");
        type(register, R.id.etAgencyName, "Harbor Rescue");
        type(register, R.id.etAgencyAddress, "1 Pier St");
        type(register, R.id.etCity, "Harbor");
        type(register, R.id.etState, "OR");
        type(register, R.id.etZip, "97003");
        register.findViewById(R.id.btnFinish).performClick();

        assertEquals("Harbor Rescue is registered. Your sign-in details have been sent to jo@harbor.example.", waitForDialog());
        // The stored keyword comes from the agency name, so "Harbor Rescue" is found as
        // HARBORRESCUE.
        assertEquals("Harbor Rescue", Store.text(server.store.find("agencies", "keyword", "HARBORRESCUE"), "name"));
        String body = Store.text(server.store.list("outbox").get(0), "body");
        // The new user logs in with the e-mail as user name and the password mailed as the body's
        // last word.
        logIn("jo@harbor.example", body.substring(body.lastIndexOf(' ') + 1));
    }

    @Test
    public void contactUsReachesTheServerBeforeAndAfterLogin() {
        ContactUsActivity contact = follow(openLogin(), R.id.txtContctUs, ContactUsActivity.class);
        type(contact, R.id.et_name, "Pat Lee");
        type(contact, R.id.et_email, "pat@welnevan.example");
        type(contact, R.id.et_phone, "5550199");
        type(contact, R.id.et_message, "Please call me back.");
        contact.findViewById(R.id.tv_submit).performClick();

        // Before login every field is typed, and the server keeps the message text as comments and
        // the name as fullName.
        assertEquals("Thank you for contacting us. We will reply to pat@welnevan.example.", waitForDialog());
        JsonObject kept = server.store.list("contactMessages").get(0);
        assertEquals("Please call me back.", Store.text(kept, "comments"));
        assertEquals("Pat Lee", Store.text(kept, "fullName"));
        AppTestSupport.shownDialog().dismiss();

        // after login the drawer's Contact Us sends the same form, filled with the profile
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // Only the message is typed below; the name and e-mail come from the signed-in profile.
        android.view.View form = contactForm(dashboard);
        ((EditText) form.findViewById(R.id.et_message)).setText("New radio please.");
        // The fragment's button must read the shared submit string.
        assertEquals(context().getString(R.string.submit), ((android.widget.TextView) form.findViewById(R.id.tv_submit)).getText().toString());
        form.findViewById(R.id.tv_submit).performClick();
        // The test waits for a second stored message because the answer arrives after the click.
        waitUntil("the second message", () -> server.store.list("contactMessages").size() == 2);
        // The confirmation must name the e-mail the profile filled in, read back from the stored
        // message.
        String email = Store.text(server.store.list("contactMessages").get(1), "emailAddress");
        assertEquals("Thank you for contacting us. We will reply to " + email + ".", waitForDialog());
    }

    /** Opens Contact Us from the signed-in drawer and returns its form. */
    private static android.view.View contactForm(DashboardActivity dashboard) {
        // Tapping the drawer item replaces the dashboard's current screen. The supplier yields
        // null until that screen is FragmentContactUs, then returns the fragment's root view.
        AppTestSupport.openDrawer(dashboard);
        AppTestSupport.tapDrawerItem(dashboard, R.string.contact_us);
        return AppTestSupport.waitFor("the contact form", () -> AppTestSupport.currentScreen(dashboard)
                instanceof com.welnevan.mobile.fragment.FragmentContactUs ? AppTestSupport.currentScreen(dashboard).getView() : null);
    }

    @Test
    public void aContactFormAnsweredAfterTheScreenWasLeftIsKept() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        android.view.View form = contactForm(dashboard);
        ((EditText) form.findViewById(R.id.et_message)).setText("New radio please.");
        // The server's answer to ContactUs/ContactUs is held until the latch counts down, so the
        // back press below happens while the request is still waiting.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "ContactUs/ContactUs");
        form.findViewById(R.id.tv_submit).performClick();
        // The form is left before any answer arrives.
        form.findViewById(R.id.iv_back).performClick();
        waitUntil("the form left", () -> !(AppTestSupport.currentScreen(dashboard) instanceof com.welnevan.mobile.fragment.FragmentContactUs));
        // Releasing the latch lets the held answer go out to a screen that is no longer current.
        held.countDown();
        AppTestSupport.answered(); // the confirmation reaches the screen that was left
        // The message was still stored even though its screen was gone.
        assertEquals("New radio please.", Store.text(server.store.list("contactMessages").get(0), "comments"));
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheDeviceReRegistered() {
        // A two-second token lifetime makes the session expire while the test runs.
        server.setTokenLifetimeSeconds(2);
        logIn("chief", "Engine42");
        String firstToken = SharedPref.getBasicAuth(context());

        // With no user action, the stored token changes once the app refreshes it.
        waitUntil("the token refresh", () -> !SharedPref.getBasicAuth(context()).equals(firstToken));
        // A refresh is followed by a device update call.
        waitUntil("the device update", () -> server.calls().contains("device/updatedevice"));
        assertTrue(server.calls().contains("user/refreshtoken"));
    }

    @Test
    public void anUnauthorizedCallIsRetriedWithARefreshedToken() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        // A made-up token makes the next authorized call fail.
        SharedPref.setBasicAuth(context(), "stale-token");
        int before = server.calls().size();

        dashboard.callUserAgencyListApi(false);

        // The expected three calls are the refused list call, the token refresh and the retried
        // list call, in that order.
        waitUntil("the retried call", () -> server.calls().size() >= before + 3);
        assertEquals(List.of("agency/useragencies", "user/refreshtoken", "agency/useragencies"),
                server.calls().subList(before, before + 3));
        assertNotEquals("stale-token", SharedPref.getBasicAuth(context()));
    }

    @Test
    public void logOutFromTheDrawerReturnsToLoginAndTheNextStartShowsLogin() {
        DashboardActivity dashboard = logIn("chief", "Engine42");
        androidx.recyclerview.widget.RecyclerView drawer = dashboard.findViewById(R.id.rvNavMenuList);
        // The logout row is found by its text in the drawer's list and then tapped.
        AppTestSupport.tapRow(drawer, AppTestSupport.rowWithText(drawer, context().getString(R.string.logout)));
        assertEquals(context().getString(R.string.Are_you_sure_to_logout), waitForDialog());
        AlertDialog confirm = AppTestSupport.shownDialog();
        AppTestSupport.assertButtonsRead(confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Confirming logout must start LoginActivity and clear the login flag.
        Intent next = nextStartedActivity(dashboard);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPref.isLogin(context()));
        // logging in again in the same run loads that user's home; its agency list, sent with the
        // login's token beside a token refresh, is answered at once, not refused and retried
        assertEquals("Sam", com.welnevan.mobile.util.Utils.getUserDetail(logIn("medic", "Rescue7")).getFirstName());
        // Counting across the whole test: chief's login and medic's login each load the agency
        // list once, so a refused and retried call would make the count three.
        assertEquals(2, java.util.Collections.frequency(server.calls(), "agency/useragencies"));
    }
}
