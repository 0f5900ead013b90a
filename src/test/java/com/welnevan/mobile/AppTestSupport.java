package com.welnevan.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.LoginActivity;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.AppUrlHelper;
import com.welnevan.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Shared helpers of the app's tests: the stand-in server, waiting on the main looper, view lookups. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a stand-in server on a free loopback port and points the app's base URL setting at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        AppUrlHelper.setBaseUrl(server.baseUrl());
        // each test is a new run of the app, but Robolectric keeps static fields from the test before:
        // a dashboard left after a log out marks the token expired there
        com.welnevan.mobile.util.Constants.ExpireToken = false;
        hostBoundServices();
        return server;
    }

    /**
     * Robolectric hands a bound connection no service unless told which one answers: bindService
     * on the radio player reaches a running AudioService, as on a device.
     */
    public static void hostBoundServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.welnevan.mobile.service.audio.AudioService audio =
                org.robolectric.Robolectric.buildService(com.welnevan.mobile.service.audio.AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.welnevan.mobile.service.audio.AudioService.class), audio.onBind(new Intent()));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, letting network threads answer meanwhile. The
     * looper's clock moves on with real time, so the app's delayed tasks (polls, timers) run too.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] found = new Intent[1];
        waitUntil("an activity to start", () -> {
            found[0] = shadowOf(activity).getNextStartedActivity();
            if (found[0] != null && found[0].getComponent() == null) {
                found[0] = null; // a system screen, such as the permission request, is not the app's
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row at the position of a RecyclerView (a touch down and up in its middle). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // a tap soon after the one before would count as the second of a double tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout() + 1));
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position of the first row of a RecyclerView holding a view with the text, ignoring case. */
    public static int rowWithText(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            for (TextView view : texts(child)) {
                if (view.getText().toString().equalsIgnoreCase(text)) {
                    return list.getChildAdapterPosition(child);
                }
            }
        }
        throw new AssertionError("no row with text " + text);
    }

    /** Drops the record of activities started so far. */
    public static void forgetStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    public static <T> T waitFor(String what, Supplier<T> value) {
        Object[] found = new Object[1];
        waitUntil(what, () -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T result = (T) found[0];
        return result;
    }

    /** Every TextView (buttons and fields included) under the view, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The message of the latest framework AlertDialog still showing, or null. */
    public static String shownDialogMessage() {
        android.app.AlertDialog dialog = shownDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The latest framework AlertDialog still showing, progress dialogs left aside, or null. */
    public static android.app.AlertDialog shownDialog() {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog d = dialogs.get(i);
            if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()) {
                return (android.app.AlertDialog) d;
            }
        }
        return null;
    }

    public static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The first TextView (button, link) under the view whose text equals the given text, ignoring case. */
    public static TextView withText(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.getText().toString().equalsIgnoreCase(text)) {
                return view;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Moves the clock past the screens' one-second double-tap guards. */
    public static void pastDoubleTapGuard() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
    }

    public static Intent launchIntent() {
        Context context = context();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the launcher without a stored login and returns the login screen it routes to. */
    public static LoginActivity openLogin() {
        AppTestSupport.forgetStartedActivities();
        Intent launch = AppTestSupport.launchIntent();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Intent next = nextStartedActivity(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the splash routes again when it resumes: take that second start too
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // the location-permission explanation opens first (until it has been answered once): decline it
        AlertDialog explanation = AppTestSupport.shownDialog();
        if (explanation != null) {
            explanation.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        return login;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen and returns the dashboard it opens, once it has loaded. */
    public static DashboardActivity logIn(String user, String password) {
        LoginActivity login = openLogin();
        type(login, R.id.edtUserid, user);
        type(login, R.id.edtPwd, password);
        login.findViewById(R.id.btnLogin).performClick();
        Intent next = nextStartedActivity(login);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        waitUntil("the dashboard to load the profile and the home", () -> {
            androidx.recyclerview.widget.RecyclerView widgets = dashboard.findViewById(R.id.rvSortOrderSection);
            return widgets != null && widgets.getAdapter() != null
                    && com.welnevan.mobile.util.Utils.getUserDetail(dashboard).getFirstName() != null;
        });
        return dashboard;
    }

    /** Starts the launcher with the stored login and returns the dashboard it routes to. */
    public static DashboardActivity openDashboard() {
        forgetStartedActivities();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launchIntent()).setup().get();
        Intent next = nextStartedActivity(splash);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** The screen the dashboard shows in its fragment container. */
    public static androidx.fragment.app.Fragment currentScreen(DashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.fmContainer);
    }

    /** Whether some TextView under the view shows the text, ignoring case. */
    public static boolean shows(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.isShown() && view.getText().toString().equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The home widget (a row of the home screen's widget list) showing the text, scrolled into view;
     * waits for the home screen to show it.
     */
    public static View homeWidget(DashboardActivity dashboard, String text) {
        return waitFor("a home widget showing " + text, () -> {
            androidx.recyclerview.widget.RecyclerView widgets = dashboard.findViewById(R.id.rvSortOrderSection);
            for (int i = 0; widgets != null && widgets.getAdapter() != null && i < widgets.getAdapter().getItemCount(); i++) {
                widgets.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View widget = widgets.getLayoutManager().findViewByPosition(i);
                if (widget != null && shows(widget, text)) {
                    return widget;
                }
            }
            return null;
        });
    }

    /** Opens the drawer with the home screen's menu button, running the frames its slide is drawn in. */
    public static void openDrawer(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.iv_main).performClick();
        androidx.drawerlayout.widget.DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        waitUntil("the drawer to open", () -> {
            drawer.computeScroll(); // the host draws no frames, and the slide moves on in each
            return drawer.isDrawerOpen(android.view.Gravity.START);
        });
    }

    /** Taps the row of the dashboard's drawer menu with the text of the string resource. */
    public static void tapDrawerItem(DashboardActivity dashboard, int label) {
        androidx.recyclerview.widget.RecyclerView drawer = dashboard.findViewById(R.id.rvNavMenuList);
        tapRow(drawer, rowWithText(drawer, context().getString(label)));
    }

    /** Waits for an alert dialog (not a progress dialog) and returns its message. */
    public static String waitForDialog() {
        String[] message = new String[1];
        waitUntil("a dialog", () -> (message[0] = shownDialogMessage()) != null);
        return message[0];
    }

    /** The first view of the type under the root (the root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
