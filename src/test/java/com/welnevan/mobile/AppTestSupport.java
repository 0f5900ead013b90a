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
import org.robolectric.util.ReflectionHelpers;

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
        newProcess();
        StandInServer server = running = StandInServer.start(0);
        AppUrlHelper.setBaseUrl(server.baseUrl());
        hostBoundServices();
        hostContentProviders();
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

    /** Robolectric creates no content provider of the manifest: the ones libraries start from are created here, as on a device. */
    public static void hostContentProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.welnevan.mobile.com.squareup.picasso");
    }

    /** The app in Dark Mode, chosen as its App Mode setting; lightMode() in @After goes back. */
    public static void darkMode() {
        com.welnevan.mobile.util.SharedPref.setAppModeSpinnerTag(context(), "Dark Mode");
        com.welnevan.mobile.util.Utils.setAppMode("Dark Mode", null, false);
    }

    /**
     * The Light Mode a run starts in, set while the test's activities live (AppCompat would recreate
     * them in the next test). The recreated screens ask the server again: their requests are
     * answered here, while the server runs, not in the next test.
     */
    public static void lightMode() {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        answered();
        OldScreens.settled();
    }

    /** Asserts the colour stands out from the background: a contrast of at least 3, WCAG's least for large text and controls. */
    public static void assertReads(String what, int color, int background) {
        double a = android.graphics.Color.luminance(color) + 0.05, b = android.graphics.Color.luminance(background) + 0.05;
        org.junit.Assert.assertTrue(what + " reads on its background", Math.max(a, b) / Math.min(a, b) >= 3);
    }

    /** Asserts a dialog's two buttons, as Cancel and OK, read on the dialog's background. */
    public static void assertButtonsRead(AlertDialog dialog) {
        int background = themeColor(dialog.getContext(), android.R.attr.colorBackground);
        assertReads("the positive button", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor(), background);
        assertReads("the negative button", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor(), background);
    }

    /** The colour the context's theme gives the attribute, as android.R.attr.colorBackground. */
    public static int themeColor(Context context, int attr) {
        android.content.res.TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits until the requests of the app's NetworkManager have been answered and their answers handled. */
    public static void answered() {
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) ReflectionHelpers.getStaticField(com.welnevan.mobile.okhttpServcice.NetworkManager.class, "baseClient")).dispatcher();
        waitUntil("the app's requests to be answered", () -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the server's answers on the path, as a slow network would, until the returned latch is
     * counted down; then the server answers as before.
     */
    public static java.util.concurrent.CountDownLatch holdAnswers(StandInServer server, String path) {
        StandInServer.Handler answer = ReflectionHelpers.<java.util.Map<String, StandInServer.Handler>>getField(server, "routes")
                .get(path.toLowerCase(java.util.Locale.ROOT));
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        server.route(path, call -> {
            held.await(15, java.util.concurrent.TimeUnit.SECONDS);
            return answer.handle(call);
        });
        return held;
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

    /**
     * Pulls the list of a SwipeRefreshLayout down far enough to refresh it, as a finger would. The
     * spinner's animation, which hands the pull to the screen's refresh listener when it ends,
     * needs drawn frames that Robolectric doesn't make: once the pull has started the refresh, the
     * listener is told as the animation's end would.
     */
    public static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        long now = android.os.SystemClock.uptimeMillis();
        float[] ys = {10, 40, 200, 400, 800, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + 20 * i, action, layout.getWidth() / 2f, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals("the pull starts a refresh", true, layout.isRefreshing());
        ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }


    /**
     * Closes the screens (fragments) the dashboard shows, as leaving the app would: screens that
     * poll the server on a timer stop it when paused, so no request of this test reaches the next
     * test's server.
     */
    public static void closeScreens(DashboardActivity dashboard) {
        androidx.fragment.app.FragmentManager manager = dashboard.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction close = manager.beginTransaction();
        for (androidx.fragment.app.Fragment screen : manager.getFragments()) {
            close.remove(screen);
        }
        close.commitNowAllowingStateLoss();
    }

    /** A quick horizontal swipe across the middle of the view: right to left (toLeft) or left to right. */
    public static void swipe(View view, boolean toLeft) {
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * (toLeft ? 0.8f : 0.2f);
        float to = view.getWidth() * (toLeft ? 0.2f : 0.8f);
        long now = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + 30 * i, actions[i], from + (to - from) * i / 2, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bottom sheet (or other fragment) of the activity shown under the tag, once it has resumed. */
    public static View sheet(androidx.fragment.app.FragmentActivity activity, String tag) {
        return waitFor("the sheet " + tag, () -> {
            androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return sheet == null || !sheet.isResumed() ? null : sheet.getView();
        });
    }

    /** The view of the shown dialog fragment (a bottom sheet) of the type, once it has resumed. */
    public static View sheet(androidx.fragment.app.FragmentActivity activity, Class<? extends androidx.fragment.app.DialogFragment> type) {
        return waitFor("the " + type.getSimpleName(), () -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** Picks the spinner's item with the text (waiting for it to be offered), as a tap on it would. */
    public static void choose(android.widget.Spinner spinner, String text) {
        int position = waitFor("the choice " + text, () -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                    return i;
                }
            }
            return null;
        });
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the layout pass reports the choice
    }

    /**
     * Runs the app's next start of the service class as the system would (Robolectric only records
     * a start), passing over starts of other services, and returns the running service.
     */
    public static <T extends android.app.Service> T runStartedService(Class<T> service) {
        Intent intent = waitFor("a start of " + service.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                    return i;
                }
            }
            return null;
        });
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
    }

    /** The server of the test before, stopped here should that test have ended before stopping it. */
    private static StandInServer running;

    /**
     * Each test is a new run of the app, but Robolectric runs the tests in one process: it keeps the
     * app's static fields from the test before (and that test's activities, which are not
     * destroyed). Puts back what a new process starts with, but for what the application's
     * onCreate (which has run already) sets.
     */
    private static void newProcess() {
        if (running != null) {
            running.stop(); // its HTTPS port would refuse the next server
        }
        // AppCompat applies a change of app mode to the delegates of all activities created so far
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(androidx.appcompat.app.AppCompatDelegate.class, "sActivityDelegates")).clear();
        // app-wide values: the token's expiry, the home's refresh, the agency, the last position
        setStatics(com.welnevan.mobile.util.Constants.class, "ExpireToken", false, "UpdateNotificaton", false,
                "needToHitApiTrue", true, "dialogDisplayOverFlag", false, "gps_enabled", false, "isgorned", false,
                "isCritical", "", "UserDeviceID", "", "UserID", "", "tileNotification", "", "messgeNotification", "",
                "getRingerMode", 0, "Emergency_sound_uri", null, "fileUrl", null, "am", null, "audioAttributes", null);
        setStatics(AppInitialization.class, "agencyId", "", "currentAgency", null, "mAppRadioChannel", new ArrayList<>(),
                "isTokenRefreshed", false, "IS_REVERSED", false, "IS_SHOWTIME", false, "latitude", 0.0, "longitude", 0.0);
        setStatics(com.welnevan.mobile.okhttpServcice.NetworkManager.class, "tokenRefreshListener", null);
        setStatics(com.welnevan.mobile.util.Utils.class, "progressDialog", null, "retryAlert", null);
        setStatics(com.welnevan.mobile.util.SharedPref.class, "isBackgroundService", false);
        // singletons, some holding a context, a player or a view of the test before
        for (Class<?> single : List.of(com.welnevan.mobile.util.PlayMediaFile.class, com.welnevan.mobile.util.RefreshHomeActivity.class,
                com.welnevan.mobile.util.ScreenTimeoutUtils.class, com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper.class)) {
            setStatics(single, "instance", null);
        }
        setStatics(com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper.class, "context1", null);
        setStatics(com.welnevan.mobile.service.audio.AudioPlayerView.class, "playingView", null);
        // what screens hand to each other: the dashboard's screen, the riding board, the map, the agency sheet
        setStatics(DashboardActivity.class, "MyFragment", null, "MyFragmentKEY", null, "MyFragmentPos", 0);
        setStatics(com.welnevan.mobile.fragment.HomeFragment.class, "selectedRidingBoard", "");
        setStatics(com.welnevan.mobile.fragment.MapDataFragment.class, "mIncidentMapFragment", null, "mapdata", false);
        setStatics(com.welnevan.mobile.fragment.incident_fragment.TurnByDirectionBottomSheetFragment.class, "mIncidentMapFragment", null);
        setStatics(com.welnevan.mobile.fragment.AgencyBottomSheetFragment.class, "from", 0);
        // a pending push and its alert
        setStatics(com.welnevan.mobile.service.MyFirebaseMessagingService.class, "flage_notification", false,
                "Aggency", null, "Body", null, "Title", null, "NotificationType", null);
        setStatics(com.welnevan.mobile.service.FirebaseDataReceiver.class, "companyId", 0, "incidentId", 0, "messageId", null,
                "Notificationtype", "", "nature", "", "TimestampUtc", "", "personStatusID", 0, "ChannelID", 0, "alert", "",
                "toneName", "", "toneIcon", "", "toneMP3Url", "", "toneAlertID", "", "alertDate", "", "soundName", "");
        setStatics(com.welnevan.mobile.service.AlertPushNotification.class, "checkAppBackGround", false,
                "notification_Lock_Time_Handle", false, "newIncidentId_st", "", "newsoundName", "", "newToneAlertId_st", "",
                "newToneAlertName_st", "", "newToneAlertIcon_st", "", "newToneAlertMp3Url_st", "", "alertMessage_st", "",
                "newPersonStatusID_st", "", "newalertDate_st", "", "newmessageId_st", "", "newCompanyID_st", "", "isTab", false,
                "CountDownTimer", null, "isgorned", false, "alBuilder", null, "wakeLock", null, "keyguardManager", null,
                "keyguardLock", null, "myalert", null);
        setStatics(com.welnevan.mobile.service.GCMintentService.class, "messageId", 0, "incidentId", 0, "companyId", 0,
                "personStatusID", 0, "soundName", "", "alert", "", "alertDate", "", "toneAlertID", "", "toneName", "",
                "toneIcon", "", "toneMP3Url", "");
        // the older generation: the company the home chose, what its stored settings last read, its screens' handlers
        setStatics(HomeActivity.class, "companyIDGlobal", "", "companyNameGlobal", "", "crnts_CurrentPersonStatusName", "",
                "flag_notification", false);
        setStatics(MessageListActivity.class, "handler", null);
        setStatics(SplashScreen.class, "sp", null, "android_id", null, "regid", null, "tags", "");
        setStatics(com.welnevan.mobile.fragments.IncidentDetailFragment.class, "trackLocation", null);
        setStatics(com.welnevan.mobile.fragments.Attendance_UnscheduledClockIn.class, "instanceTime", "");
        setStatics(com.welnevan.mobile.fragments.IncidentListFragment.class, "isColorSelected", false);
        for (java.lang.reflect.Field field : com.welnevan.mobile.constants.CustomSharedPreferences.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)) {
                ReflectionHelpers.setStaticField(field, field.getType() == boolean.class ? false : null);
            }
        }
        setStatics(com.welnevan.mobile.constants.CustomSharedPreferences.class, "StatusExpireDTUTC", "", "getuserid", "",
                "getsoundname", "", "getcompanysoundname", "", "getcompanystatus", "", "isMapOn", "",
                "getdevicealertstatus", true, "isCheckBooleanForBackgroundService", true);
    }

    /** Sets static fields of the class, private ones too: a name, its value, a name, its value... */
    private static void setStatics(Class<?> owner, Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            ReflectionHelpers.setStaticField(owner, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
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
