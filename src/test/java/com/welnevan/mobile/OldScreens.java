package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** How the older generation's screens are reached in tests: its phone home, a company row's tiles, MainHomeActivity, list rows, a location fix. */
final class OldScreens {

    private OldScreens() {
    }

    /** The phone home (ListOfCompany) on the company, as the old screens open it going back. */
    static ListOfCompany companyList(String companyId) {
        Intent intent = new Intent(context(), ListOfCompany.class).putExtra("companyId", companyId);
        return Robolectric.buildActivity(ListOfCompany.class, intent).setup().get();
    }

    /** The laid-out row of a list, once it shows the text somewhere (the list scrolled to it). */
    static View row(ListView list, String text) {
        return AppTestSupport.waitFor("a row showing " + text, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                list.setSelection(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                if (row != null && AppTestSupport.shows(row, text)) {
                    return row;
                }
            }
            return null;
        });
    }

    /** Taps the view and returns the intent of the screen it starts. */
    static Intent tap(Activity activity, View view) {
        view.performClick();
        return AppTestSupport.nextStartedActivity(activity);
    }

    /** MainHomeActivity started with the intent (an old screen's), and the screen it shows. */
    static MainHomeActivity host(Intent intent) {
        assertEquals(MainHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainHomeActivity host) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The device's location (GPS, permission granted) is the point. */
    static void locate(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The phone home (ListOfCompany) as the old screens open it, once it lists the company named. */
    static View companyRow(String companyName) {
        Intent intent = new Intent(context(), ListOfCompany.class).putExtra("companyId", "1");
        ListOfCompany home = Robolectric.buildActivity(ListOfCompany.class, intent).setup().get();
        ListView list = home.findViewById(R.id.company_list);
        return AppTestSupport.waitFor("the company row of " + companyName, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.shows(list.getChildAt(i), companyName)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** Taps the view and returns the intent of the screen it starts. */
    static Intent tap(View view) {
        view.performClick();
        return nextStartedActivity(activityOf(view));
    }

    static Activity activityOf(View view) {
        android.content.Context c = view.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** Starts MainHomeActivity with the intent (as Android does) and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(Intent intent, Class<T> screen) {
        assertEquals(MainHomeActivity.class.getName(), intent.getComponent().getClassName());
        MainHomeActivity host = Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals(screen, shown.getClass());
        return (T) shown;
    }

    /** Taps the view and opens the MainHomeActivity screen it starts. */
    static <T extends Fragment> T tapTo(View view, Class<T> screen) {
        return open(tap(view), screen);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under the root showing the text, once it does. */
    static TextView waitForText(View root, String text) {
        return AppTestSupport.waitFor("a view showing " + text, () -> {
            for (TextView view : AppTestSupport.texts(root)) {
                if (view.getText().toString().equals(text)) {
                    return view;
                }
            }
            return null;
        });
    }

    /**
     * Waits until the AsyncTasks started so far (they run one after another) have finished and
     * their results have been handled.
     */
    static void tasksDone() {
        boolean[] done = new boolean[1];
        new android.os.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }

            @Override
            protected void onPostExecute(Void none) {
                done[0] = true;
            }
        }.execute();
        AppTestSupport.waitUntil("the screens' tasks to finish", () -> done[0]);
    }

    /** Waits until no progress dialog shows any more (the screen's request has been answered). */
    static void settled() {
        AppTestSupport.waitUntil("the request to be answered", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof android.app.ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Sets the phone's time zone so that it is 22:xx there; gives back the zone it had. */
    static java.util.TimeZone lateEvening() {
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+" + (46 - utcHour) % 24 + ":00"));
        return deviceZone;
    }

    /** Picks tomorrow 08:00 in the shown status expiry picker and checks the expiry the server stored. */
    static void expiresTomorrowAtEight(com.welnevan.standin.StandInServer server) {
        android.app.AlertDialog picker = AppTestSupport.shownDialog();
        java.util.Calendar morning = java.util.Calendar.getInstance(); // tomorrow 08:00, within the 12 hours
        morning.add(java.util.Calendar.DAY_OF_MONTH, 1);
        AppTestSupport.find(picker.getWindow().getDecorView(), android.widget.DatePicker.class)
                .updateDate(morning.get(java.util.Calendar.YEAR), morning.get(java.util.Calendar.MONTH), morning.get(java.util.Calendar.DAY_OF_MONTH));
        android.widget.TimePicker time = AppTestSupport.find(picker.getWindow().getDecorView(), android.widget.TimePicker.class);
        time.setHour(8);
        time.setMinute(0);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the status change", () -> "Status Successfully Changed".equals(AppTestSupport.latestToast()));
        morning.set(morning.get(java.util.Calendar.YEAR), morning.get(java.util.Calendar.MONTH), morning.get(java.util.Calendar.DAY_OF_MONTH), 8, 0, 0);
        assertEquals(morning.getTimeInMillis() / 1000, server.store.list("legacyStatusExpiry").get(0).get("expireTimestampUtc").getAsLong(), 60.0);
    }
}
