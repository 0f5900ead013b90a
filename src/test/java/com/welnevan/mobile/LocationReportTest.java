package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLngService;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Background location reporting: the service the app starts sends the device's position to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LocationReportTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A fix as the location shadows give it, handed to the service's own location callback (under
     * Robolectric the fused client it registered with delivers nothing).
     */
    private static void fix(UpdateLatLngService service, double latitude, double longitude) {
        LocationManager locations = context().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation makes this the shadow manager's last known GPS location, which is read
        // back below.
        shadowOf(locations).simulateLocation(location);
        // The service's private mLocationCallback field is fetched by name and given a one-fix
        // result, so the service runs the same handling as for a real update; a rename of that
        // field breaks this helper.
        ReflectionHelpers.<LocationCallback>getField(service, "mLocationCallback").onLocationResult(
                LocationResult.create(List.of(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER))));
        // Runs whatever the callback posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long reports() {
        // Counts every recorded call equal to "device/locationupdate", one per position sent.
        return server.calls().stream().filter("device/locationupdate"::equals).count();
    }

    /** Signs in with location granted and runs the location service that the dashboard starts. */
    private static UpdateLatLngService serviceStartedWithTheDashboard() {
        // Granted before logIn, so the permissions already hold when the dashboard opens and
        // starts the service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        logIn("medic", "Rescue7");
        // Other services may be queued before the location service, so the loop drains the queue
        // until it reaches it; if the queue empties first, started is null and the test fails with
        // a NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!started.getComponent().getClassName().equals(UpdateLatLngService.class.getName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, using the intent the
        // app itself sent.
        return Robolectric.buildService(UpdateLatLngService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void theServiceStartedWithTheDashboardReportsTheDevicesPositionWhenItMoves() throws Exception {
        UpdateLatLngService service = serviceStartedWithTheDashboard();
        // The server stores positions keyed by this device id.
        String device = SharedPref.getUserDeviceID(context());

        fix(service, 44.0521, -123.0868);
        // The report reaches the server asynchronously, so the test polls the store rather than
        // reading it at once.
        waitUntil("the position to reach the server", () -> server.store.find("deviceLocations", "userDeviceId", device) != null);
        JsonObject last = server.store.find("deviceLocations", "userDeviceId", device);
        // A tolerance of 1e-9 means the coordinates must arrive unrounded.
        assertEquals(44.0521, last.get("latitude").getAsDouble(), 1e-9);
        assertEquals(-123.0868, last.get("longitude").getAsDouble(), 1e-9);

        fix(service, 44.05212, -123.0868); // about 2 m: not reported
        // More than a kilometre from the reported position, so this fix must be sent.
        fix(service, 44.0480, -123.1012);
        waitUntil("the new position", () -> server.store.find("deviceLocations", "userDeviceId", device).get("latitude").getAsDouble() == 44.0480);
        // Two reports: the first fix and the far one; the 2 m fix sent nothing.
        assertEquals(2, reports());
        // Still one record for the device, so a new position replaces the old one instead of being
        // added beside it.
        assertEquals(1, server.store.where("deviceLocations", d -> d.get("userDeviceId").getAsString().equals(device)).size());
    }

    @Test
    public void slowMovementIsReportedOnceItAddsUpToTheDistance() {
        UpdateLatLngService service = serviceStartedWithTheDashboard();
        String device = SharedPref.getUserDeviceID(context());

        fix(service, 44.0521, -123.0868);
        waitUntil("the position to reach the server", () -> server.store.find("deviceLocations", "userDeviceId", device) != null);
        fix(service, 44.05216, -123.0868); // about 7 m: not reported
        fix(service, 44.05222, -123.0868); // 7 m on, 13 m from the reported position
        // Reaching 44.05222 shows the distance is measured from the last reported position,
        // 44.0521, not from the previous unreported fix.
        waitUntil("the position 13 m on", () -> server.store.find("deviceLocations", "userDeviceId", device).get("latitude").getAsDouble() == 44.05222);
    }
}
