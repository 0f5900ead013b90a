/*
 * Robolectric tests for the older incident map screens, reached from an incident's detail on a
 * phone or from the home tiles on a tablet. Each tab of MapTypeActivity swaps a fragment into one
 * frame, so the tests tap a tab and read whichever fragment is current. Answers that the server
 * holds back, and releases only after the user has changed tabs, check that a late answer lands
 * while another tab is showing. GoogleMap never becomes ready under Robolectric, so the steps that
 * reach the map are run through a helper. The helper accepts only a NullPointerException about the
 * map, and the tests check the toasts, stored data and server calls instead.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.row;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.fragments.IncidentDetailFragment;
import com.welnevan.mobile.fragments.IncidentListFragment;
import com.welnevan.mobile.fragments.MabTabTypeFragment;
import com.welnevan.mobile.fragments.MapPhoneFragment;
import com.welnevan.mobile.fragments.MapTabDirectionsFragment;
import com.welnevan.mobile.fragments.MapTabRouteFragment;
import com.welnevan.mobile.fragments.RespondersListFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older generation's incident map screens: responders, directions, route, map type and map data tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationMapTest {

    /**
     * A new server per test keeps stored records and counted calls from carrying over.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The map screens of the incident, opened with the detail's map button. */
    private MapTypeActivity mapScreens(String incident) {
        // Walks company list, incident list, incident detail, then the detail's map button. The
        // walk needs a logged-in user.
        ListOfCompany home = OldScreens.companyList("1");
        MainHomeActivity list = OldScreens.host(tap(home, row(home.findViewById(R.id.company_list), "Welnevan Fire Department").findViewById(R.id.incident)));
        ListView incidents = ((IncidentListFragment) OldScreens.screen(list)).getView().findViewById(R.id.incidentlist);
        MainHomeActivity detailScreen = OldScreens.host(tap(list, row(incidents, incident).findViewById(R.id.incidentrow)));
        View detail = ((IncidentDetailFragment) OldScreens.screen(detailScreen)).getView();
        // The map button is used only after the detail has loaded, which the non-empty note text
        // marks.
        waitUntil("the detail", () -> !text(detail, R.id.notedetail).isEmpty());
        return Robolectric.buildActivity(MapTypeActivity.class, tap(detailScreen, detail.findViewById(R.id.viewmap))).setup().get();
    }

    /**
     * Taps a tab, idles the main looper so the fragment transaction commits, then returns the
     * fragment now in the frame.
     */
    private static Fragment tab(MapTypeActivity screens, int tab) {
        screens.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screens.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void mapTabsShowTheIncidentItsRespondersAndTheWayThere() {
        logIn("chief", "Engine42");
        // The device position is set before the screens open, so the directions start from it.
        OldScreens.locate(44.0600, -123.1000);
        MapTypeActivity screens = mapScreens("Medical Emergency");
        // The action bar of the map screens carries the incident's nature.
        assertEquals("Medical Emergency", text(screens.getWindow().getDecorView(), R.id.actionbar));
        View map = screens.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        assertEquals("Station 1", text(map, R.id.location));
        assertEquals("88 Birch Lane, Welnevan, OR", text(map, R.id.address));

        RespondersListFragment responders = (RespondersListFragment) tab(screens, R.id.responderImage);
        View medic = row(responders.getView().findViewById(R.id.list), "Sam Reyes");
        assertTrue(text(medic, R.id.currentstatus).startsWith("Responding to Station- Expires At ")); // his next scheduled change
        // The responder's ETA is shown in minutes with an "ETA:" prefix.
        assertEquals("ETA:7m", text(medic, R.id.time));
        row(responders.getView().findViewById(R.id.list), "Jordan Lee");

        // directions from my position (north-east of the incident) to it, step by step
        MapTabDirectionsFragment directions = (MapTabDirectionsFragment) tab(screens, R.id.directionsImage);
        // The directions list one row per step, looked up by the text each step starts with.
        ListView steps = directions.getView().findViewById(R.id.list);
        // Only the unit is checked, since the exact distance depends on the route returned.
        assertTrue(text(row(steps, "Head south"), R.id.distance).endsWith("km"));
        row(steps, "Turn right to head west");

        // the route tab asks for the same route (the map it is drawn on never becomes ready here)
        long routes = server.calls().stream().filter("maps/api/directions/json"::equals).count();
        assertTrue(tab(screens, R.id.routeImage) instanceof MapTabRouteFragment);
        // The route tab counts as answered only when its call count rises by exactly one and its
        // wait dialog is no longer showing.
        waitUntil("the route", () -> server.calls().stream().filter("maps/api/directions/json"::equals).count() == routes + 1
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // its wait dialog closes with the answer
        // A route was found, so the failure toast was not the last one shown.
        assertNotEquals("No route found", AppTestSupport.latestToast());

        View type = tab(screens, R.id.maptypeImage).getView();
        // The map type tab is in the frame, and its view shows the incident address.
        assertTrue(screens.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof MabTabTypeFragment);
        assertEquals("88 Birch Lane, Welnevan, OR", text(type, R.id.address));
    }

    @Test
    public void respondersAnsweredAfterTheirTabWasLeftArePassedOver() {
        logIn("chief", "Engine42");
        MapTypeActivity screens = mapScreens("Medical Emergency");
        // Every responder of agency 1 is given status choice 4 before the tab asks, so the held
        // answer lists nobody responding.
        server.store.where("responderStatus", s -> s.get("agencyId").getAsString().equals("1")).forEach(s -> s.addProperty("statusChoiceId", "4"));
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "api/person/GetCompanyResponders");
        tab(screens, R.id.responderImage);
        // The call is recorded in lower case, although its route was held by its mixed-case path.
        waitUntil("the responders asked for", () -> server.calls().contains("api/person/getcompanyresponders"));
        // The tab is changed while the answer is still held.
        tab(screens, R.id.maptypeImage);
        held.countDown();
        OldScreens.tasksDone(); // nobody responding: the answer reaches the tab that was left
        // The late answer leaves the map type tab in place and raises no error.
        assertTrue(screens.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof MabTabTypeFragment);
    }

    @Test
    public void directionsAnsweredAfterTheirTabWasLeftArePassedOver() {
        logIn("chief", "Engine42");
        OldScreens.locate(44.0600, -123.1000);
        MapTypeActivity screens = mapScreens("Medical Emergency");
        // The hold is set up before the directions tab is opened, so its request is the one that
        // waits.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "maps/api/directions/json");
        long asked = server.calls().stream().filter("maps/api/directions/json"::equals).count();
        tab(screens, R.id.directionsImage);
        waitUntil("the directions asked for", () -> server.calls().stream().filter("maps/api/directions/json"::equals).count() > asked);
        tab(screens, R.id.maptypeImage);
        held.countDown();
        OldScreens.tasksDone(); // the answer reaches the tab that was left
        // As with the responders, the late directions answer does not replace the tab now showing.
        assertTrue(screens.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof MabTabTypeFragment);
    }

    @Test
    public void mapDataTabStoresTheCompaniesMapData() {
        // A map data record for agency 1 is put in the store before login, so the download
        // includes it.
        JsonObject hydrant = new JsonObject();
        hydrant.addProperty("mapDataId", 90);
        hydrant.addProperty("agencyId", "1");
        hydrant.addProperty("type", "hydrant");
        hydrant.addProperty("title", "Hydrant 90");
        hydrant.addProperty("notes", "1000 gpm");
        hydrant.addProperty("latitude", 44.0483);
        hydrant.addProperty("longitude", -123.1009);
        server.store.insert("mapData", hydrant);
        logIn("chief", "Engine42");
        MapTypeActivity screens = mapScreens("Medical Emergency");
        MapPhoneFragment mapData = (MapPhoneFragment) tab(screens, R.id.mapdataImage);
        // The map data tab shows its layout of choices before any download.
        assertEquals(View.VISIBLE, mapData.getView().findViewById(R.id.parent_layout).getVisibility());

        // city level downloads the map data, then draws on the map, which never becomes ready here
        runPastTheMap(() -> mapData.getView().findViewById(R.id.map_data_region).performClick());
        // Polls for up to 15 seconds of wall-clock time, idling 20 ms at a time. Each pass goes
        // through runPastTheMap, since idling can reach the map's drawing.
        for (long end = System.currentTimeMillis() + 15000; !"Success".equals(AppTestSupport.latestToast()); ) {
            assertTrue("the stored map data", System.currentTimeMillis() < end);
            runPastTheMap(() -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)));
        }
        DatabaseAdapter db = new DatabaseAdapter(screens).open();
        // Reads the stored rows through getMapDataFromDb with 5 and collects each row's
        // CommonName.
        Cursor water = db.getMapDataFromDb(5);
        java.util.List<String> names = new java.util.ArrayList<>();
        while (water.moveToNext()) {
            names.add(water.getString(water.getColumnIndex("CommonName")));
        }
        water.close();
        // Prints the names found when the hydrant is missing.
        assertTrue(names.toString(), names.contains("Hydrant 90"));
        db.close();
        // Confirms the stored data came from a download request.
        assertTrue(server.calls().contains("api/mapdata/getmapdata"));
    }

    @Test
    public void aFailedMapDataDownloadIsReported() {
        // The map data call fails with status 500 and success false.
        server.route("api/mapdata/getmapdata", call -> com.welnevan.standin.LegacyHelper.answer(500, false, "Unavailable", null));
        logIn("chief", "Engine42");
        MapTypeActivity screens = mapScreens("Medical Emergency");
        MapPhoneFragment mapData = (MapPhoneFragment) tab(screens, R.id.mapdataImage);
        runPastTheMap(() -> mapData.getView().findViewById(R.id.map_data_region).performClick());
        // Same 15-second polling as the successful download, waiting for the error toast.
        for (long end = System.currentTimeMillis() + 15000; !"Error Occurred".equals(AppTestSupport.latestToast()); ) {
            assertTrue("the error shown", System.currentTimeMillis() < end);
            runPastTheMap(() -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)));
        }
    }

    @Test
    public void grantingLocationWithLocationOffAsksToTurnItOn() {
        LocationManager manager = (LocationManager) AppTestSupport.context().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both location providers are turned off, so no location source is available.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        logIn("chief", "Engine42");
        MapTypeActivity screens = mapScreens("Medical Emergency");
        MabTabTypeFragment type = (MabTabTypeFragment) tab(screens, R.id.maptypeImage);
        // The grant is delivered straight to the fragment's callback, without any permission
        // prompt.
        type.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // With location granted but switched off, the fragment shows a dialog asking for it to be
        // turned on.
        assertEquals("GPS Not Enabled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Runs the step; the map, which never becomes ready under Robolectric, fails where it is first used. */
    private static void runPastTheMap(Runnable step) {
        // Any NullPointerException whose message does not mention GoogleMap fails the assertion.
        // Other exception types are not caught.
        try {
            step.run();
        } catch (NullPointerException mapNotReady) {
            assertTrue(String.valueOf(mapNotReady.getMessage()).contains("GoogleMap"));
        }
    }
    /** Opens the Structure Fire from the home's incidents tile, as a user does. */
    private static Incident_Map_Data_Activity structureFireFromTheHome() {
        // HomeActivity is opened for company 1, and the tiles are used only after its name shows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new android.content.Intent(AppTestSupport.context(), HomeActivity.class).putExtra("companyId", "1")).setup().get();
        waitUntil("the company", () -> "Welnevan Fire Department".equals(text(home.getWindow().getDecorView(), R.id.home_company_name)));
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.home_icons);
        // Adapter positions start at zero, so position 2 is the third tile.
        MainHomeActivity list = OldScreens.host(tap(home, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cus_ll)));
        ListView incidents = ((IncidentListFragment) OldScreens.screen(list)).getView().findViewById(R.id.incidentlist);
        android.content.Intent open = tap(list, row(incidents, "Structure Fire").findViewById(R.id.incidentrow));
        // With the tablet qualifiers, the incident row's Intent opens Incident_Map_Data_Activity,
        // which is built from it here.
        return Robolectric.buildActivity(Incident_Map_Data_Activity.class, open).setup().get();
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
    public void onATabletAnIncidentOpensOnItsMapScreenWithItsPanels() {
        logIn("chief", "Engine42");
        Incident_Map_Data_Activity screen = structureFireFromTheHome();
        assertEquals("Structure Fire", text(screen.getWindow().getDecorView(), R.id.companyname));

        screen.findViewById(R.id.detailsLayout).performClick();
        View panel = screen.findViewById(R.id.incidentMapframeLayout);
        // The details panel loads asynchronously, and the incident id 5001 appearing marks it as
        // filled.
        waitUntil("the incident's details", () -> AppTestSupport.shows(panel, "5001"));
        assertEquals("Structure Fire", ((android.widget.TextView) org.robolectric.util.ReflectionHelpers.getField(screen,
                "companyNameText")).getText().toString()); // the heading still names the one opened
        // The note keeps its line break, so both lines are compared together.
        assertEquals("Smoke showing from the second floor\nOccupants reported out", text(panel, R.id.notedetail));

        screen.findViewById(R.id.respondersLayout).performClick();
        // The responders fragment is swapped in when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        row(screen.findViewById(R.id.incidentMapframeLayout).findViewById(R.id.list), "Jordan Lee");

        screen.findViewById(R.id.directionsLayout).performClick();
        android.view.ViewGroup side = screen.findViewById(R.id.map_linear_layout);
        ListView steps = null; // the screen's own list, beside the panel's fragments
        // Keeps the last ListView among the side layout's direct children and ignores every other
        // child.
        for (int i = 0; i < side.getChildCount(); i++) {
            steps = side.getChildAt(i) instanceof ListView ? (ListView) side.getChildAt(i) : steps;
        }
        ListView directions = steps;
        // The steps come from a request, so the test waits until the adapter exists and has at
        // least one row.
        waitUntil("the directions", () -> directions.getAdapter() != null && directions.getAdapter().getCount() > 0);
        assertTrue(text(row(directions, "Head north"), R.id.duration).endsWith("mins"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
    public void onATabletTheDirectionsPanelLeadsFromTheDeviceToTheIncident() {
        logIn("chief", "Engine42");
        OldScreens.locate(44.0600, -123.1000); // north-west of the Structure Fire
        Incident_Map_Data_Activity screen = structureFireFromTheHome();

        screen.findViewById(R.id.directionsLayout).performClick();
        // The activity's private field list holds the directions steps, and it is read by
        // reflection.
        ListView steps = (ListView) org.robolectric.util.ReflectionHelpers.getField(screen, "list");
        // Starting north-west of the incident, the first step heads south and a later one turns
        // east.
        row(steps, "Head south");
        row(steps, "Turn left to head east");
    }
}
