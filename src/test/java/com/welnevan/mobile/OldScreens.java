package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the older generation's screen tests: its phone home, its screen host, list rows, a location fix. */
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
}
