/*
 * Drives the incident screens reached from the dashboard: the paged list with its agency and
 * mutual aid tabs, a phone incident detail that refreshes itself, unit times and attendance, the
 * responders sheet, the full and incident maps, and the tablet detail. Each test logs in through
 * the local logIn, which keeps the dashboard so the @After step can close its screens before the
 * server stops. Tests seed or remove incidents in the StandInServer store, and some hold its
 * answers on a latch to order them against taps. They then check the views, the store and the
 * server's recorded calls. The map tests add MapStandIn as a shadow, and they read its markers and
 * removed lists as what was drawn and erased.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentDetailsPhoneActivity;
import com.welnevan.mobile.activity.IncidentDetailsTabletActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.incidents.IncidentMapActivity;
import com.welnevan.mobile.activity.incidents.PhoneFullMapActivity;
import com.welnevan.mobile.fragment.MapDataFragment;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.fragment.incident_fragment.TurnByDirectionBottomSheetFragment;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The incident list, an incident's detail on a phone, its unit times and attendance, the full map, the responders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IncidentsTest {

    private StandInServer server;
    /**
     * Set by logIn so stopServer can close its screens; it stays null in a test that never logs
     * in.
     */
    private DashboardActivity dashboard;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        if (dashboard != null) {
            AppTestSupport.closeScreens(dashboard); // their polls stop
        }
        server.stop();
    }

    private DashboardActivity logIn(String user, String password) {
        // Assigns the field and returns it in one step, so a test can use either.
        return dashboard = AppTestSupport.logIn(user, password);
    }

    private String statusOf(String userId) {
        // The first responderStatus row for the user in agency 1. get(0) fails the test if there
        // is no such row.
        return Store.text(server.store.where("responderStatus", s -> Store.text(s, "userId").equals(userId)
                && Store.text(s, "agencyId").equals("1")).get(0), "statusChoiceId");
    }

    /** Opens the incident list with the home incidents widget's More. */
    private View incidentList(DashboardActivity dashboard) {
        homeWidget(dashboard, "Incidents").findViewById(R.id.txtIncidentsMore).performClick();
        // The view is waited for as well, since the screen can be current before its view exists.
        waitUntil("the incident list", () -> currentScreen(dashboard) instanceof IncidentListingActivity
                && currentScreen(dashboard).getView() != null);
        return currentScreen(dashboard).getView();
    }

    @Test
    public void theIncidentListShowsTheAgencyAndMutualAidTabsPagesOnAndChangesMyStatus() throws Exception {
        logIn("medic", "Rescue7");
        // Twelve copies of incident 5003 with ids 4001 to 4012, dated back by 86400 seconds per
        // day: i = 1 is 2 days old and i = 12 is 13 days old.
        for (int i = 1; i <= 12; i++) { // older incidents, enough for a second page
            JsonObject old = server.store.find("incidents", "incidentId", "5003").deepCopy();
            old.addProperty("incidentId", String.valueOf(4000 + i));
            old.addProperty("nature", "Alarm " + i);
            old.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000 - 86400 * (1 + i));
            server.store.insert("incidents", old);
        }
        View screen = incidentList(dashboard);
        RecyclerView list = screen.findViewById(R.id.rvIncidents);
        // The first page holds 10 of the 15 agency incidents now in the store.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(shows(list, "Structure Fire"));

        // Gas Leak is a copy of 5002 stamped with the current time, and after the pull it must be
        // the row at position 0.
        JsonObject added = server.store.find("incidents", "incidentId", "5002").deepCopy();
        added.addProperty("incidentId", "5004");
        added.addProperty("nature", "Gas Leak");
        added.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000);
        server.store.insert("incidents", added);
        AppTestSupport.pullToRefresh(screen.findViewById(R.id.incidentsSrl));
        waitUntil("the new incident on top", () -> shows(list.getLayoutManager().findViewByPosition(0), "Gas Leak"));

        // Scrolling far past the end asks for the next page. The 3 seeded incidents, the 12 old
        // ones and Gas Leak make 16 rows.
        list.scrollBy(0, 20000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);

        // The mutual aid tab lists only Brush Fire. The list is read through findViewById each
        // time the tab is checked.
        screen.findViewById(R.id.mutualTV).performClick();
        waitUntil("the mutual aid tab", () -> ((RecyclerView) screen.findViewById(R.id.rvIncidents)).getAdapter().getItemCount() == 1);
        assertTrue(shows(screen.findViewById(R.id.rvIncidents), "Brush Fire"));

        // The status bar on the list changes this user's status to choice 3, as the home widget
        // does.
        AppTestSupport.withText(screen.findViewById(R.id.rvCurrentStatus), "On Scene").performClick();
        waitUntil("my new status", () -> "3".equals(statusOf("102")));

        // Removing incident 6003 empties the mutual aid tab, so the pull shows the empty-state
        // text instead of a row.
        server.store.remove("incidents", server.store.find("incidents", "incidentId", "6003"));
        AppTestSupport.pullToRefresh(screen.findViewById(R.id.incidentsSrl));
        waitUntil("the empty tab", () -> shows(screen, "No mutual aid incidents"));

        server.store.find("users", "userId", "102").getAsJsonArray("agencyIds").remove(0); // taken off the agency
        // Going back to the agency tab asks again, and the server's membership refusal shows as a
        // toast.
        screen.findViewById(R.id.agencyTV).performClick();
        waitUntil("the refusal", () -> "You are not a member of this agency.".equals(AppTestSupport.latestToast()));
    }

    @Test
    public void anAgencyListAnsweredAfterTheMutualAidTabWasChosenIsNotShownThere() throws Exception {
        logIn("medic", "Rescue7");
        View screen = incidentList(dashboard);
        RecyclerView list = screen.findViewById(R.id.rvIncidents);
        waitUntil("the agency's incidents", () -> list.getAdapter() != null && shows(list, "Structure Fire"));

        // the agency's list, asked for again, is answered only once the mutual aid tab shows its own
        java.util.concurrent.CountDownLatch mutualShown = new java.util.concurrent.CountDownLatch(1);
        // The existing getincidents handler is read by reflection from the server's private routes
        // map, under its lower-case key, so the wrapper below can delegate to it.
        StandInServer.Handler incidents = org.robolectric.util.ReflectionHelpers.<java.util.Map<String, StandInServer.Handler>>getField(server, "routes")
                .get("incident/getincidents");
        // The wrapper holds each non-mutual request for up to 15 seconds, until the mutual aid
        // list has been shown. Mutual requests pass straight through to the saved handler.
        server.route("Incident/GetIncidents", call -> {
            if (!Boolean.parseBoolean(call.str("IsMutual"))) {
                mutualShown.await(15, java.util.concurrent.TimeUnit.SECONDS);
            }
            return incidents.handle(call);
        });
        // The pull asks for the agency list, which is held. The tab tap then asks for the mutual
        // list, which answers first.
        AppTestSupport.pullToRefresh(screen.findViewById(R.id.incidentsSrl));
        screen.findViewById(R.id.mutualTV).performClick();
        waitUntil("the mutual aid tab", () -> ((RecyclerView) screen.findViewById(R.id.rvIncidents)).getAdapter().getItemCount() == 1);
        // Releasing the latch lets the late agency answer arrive, and answered() waits for it. The
        // tab must still show only Brush Fire.
        mutualShown.countDown();
        AppTestSupport.answered();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvIncidents)).getAdapter().getItemCount());
        assertTrue(shows(screen.findViewById(R.id.rvIncidents), "Brush Fire"));
    }

    @Test
    public void aNextPageAnsweredAfterTheListWasLeftIsPassedOver() {
        logIn("medic", "Rescue7");
        // The copies keep 5003's timestamp. Only the count matters: 15 in all, so a second page
        // exists.
        for (int i = 1; i <= 12; i++) { // enough for a second page
            JsonObject old = server.store.find("incidents", "incidentId", "5003").deepCopy();
            old.addProperty("incidentId", String.valueOf(4000 + i));
            server.store.insert("incidents", old);
        }
        View screen = incidentList(dashboard);
        RecyclerView list = screen.findViewById(R.id.rvIncidents);
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // holdAnswers keeps getincidents answers waiting on the returned latch until its countDown
        // below.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "Incident/GetIncidents");
        list.scrollBy(0, 20000); // the second page is asked for, with no loader in the way
        screen.findViewById(R.id.iv_back).performClick();
        waitUntil("the list left", () -> !(currentScreen(dashboard) instanceof IncidentListingActivity));
        // The second page is answered only after the list screen has gone.
        held.countDown();
        AppTestSupport.answered(); // the second page reaches the left list
        // Exactly two requests were made, the first page and the passed-over second page, so the
        // late answer caused no further request.
        assertEquals(2, server.calls().stream().filter("incident/getincidents"::equals).count());
    }

    /** Opens the incident's detail from the home incidents widget's row. */
    private View detailFromHome(DashboardActivity dashboard, String nature) {
        // Finds the home widget showing the nature, then its row by text; the row's ll_main takes
        // the tap.
        RecyclerView rows = homeWidget(dashboard, nature).findViewById(R.id.rvIncidents);
        rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, nature)).findViewById(R.id.ll_main).performClick();
        waitUntil("the incident detail", () -> currentScreen(dashboard) instanceof IncidentDetailsPhoneActivity
                && currentScreen(dashboard).getView() != null);
        return currentScreen(dashboard).getView();
    }

    @Test
    public void anIncidentsDetailShowsItsNotesAndUnitsRefreshesEveryFiveSecondsAndChangesMyStatus() {
        logIn("medic", "Rescue7");
        View detail = detailFromHome(dashboard, "Structure Fire");
        // Notes come from the first load. The checks below read the units, the box number in two
        // places, the responder count and this user's current status.
        waitUntil("the detail", () -> shows(detail.findViewById(R.id.rvnotes), "Smoke showing from the second floor"));
        assertEquals("E42, L7", ((TextView) detail.findViewById(R.id.txtUnits)).getText().toString());
        assertEquals("12-4", ((TextView) detail.findViewById(R.id.tv_box)).getText().toString());
        assertEquals("Box: 12-4", ((TextView) detail.findViewById(R.id.txtBox)).getText().toString()); // the header
        assertEquals("2 Responding", ((TextView) detail.findViewById(R.id.total_ResponderTv)).getText().toString());
        assertEquals("Responding to Station", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        // A note added straight to incident 5001 in the store reaches the screen only through the
        // detail's own periodic refresh, with no tap.
        JsonObject note = new JsonObject();
        note.addProperty("note", "Second alarm requested");
        note.addProperty("color", "C62828");
        note.addProperty("timestampUtc", System.currentTimeMillis() / 1000);
        server.store.find("incidents", "incidentId", "5001").getAsJsonArray("notes").add(note);
        waitUntil("the next refresh", () -> shows(detail.findViewById(R.id.rvnotes), "Second alarm requested"));

        AppTestSupport.withText(detail.findViewById(R.id.rvCurrentStatus), "On Scene").performClick();
        waitUntil("my new status", () -> "3".equals(statusOf("102")));
        waitUntil("the status shown", () -> "On Scene".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));

        // With 5001 gone, the next refresh gets the server's refusal as a toast and the incident
        // times panel is hidden.
        server.store.remove("incidents", server.store.find("incidents", "incidentId", "5001"));
        waitUntil("the refusal", () -> "This incident is no longer available.".equals(AppTestSupport.latestToast()));
        assertFalse(detail.findViewById(R.id.incidentTimesLinear).isShown());
    }

    @Test
    public void anIncidentsUnitTimesAndMyAttendanceAreShownAddedAndRemoved() {
        logIn("medic", "Rescue7");
        RecyclerView list = incidentList(dashboard).findViewById(R.id.rvIncidents);
        // The medic's agency has 3 incidents; the row at position 0 is opened.
        waitUntil("the incidents", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_main).performClick();
        waitUntil("the incident detail", () -> currentScreen(dashboard) instanceof IncidentDetailsPhoneActivity);
        View detail = currentScreen(dashboard).getView();

        // The refresh button fills a table with a header row plus one row per unit, 3 rows in all
        // for E42 and L7.
        detail.findViewById(R.id.btnIncidentTimeRefresh).performClick();
        TableLayout table = detail.findViewById(R.id.unitTimesTable);
        waitUntil("the unit times", () -> table.getChildCount() == 3);
        assertEquals("[Units, En Route, On Scene, Cleared]", cells(table.getChildAt(0)));
        // Row 2 is L7, with en route and on scene times as hh:mm:ss and an empty cleared cell. The
        // regex pins the shape of the times, not their values.
        assertTrue(cells(table.getChildAt(2)), cells(table.getChildAt(2)).matches("\\[L7, \\d\\d:\\d\\d:\\d\\d, \\d\\d:\\d\\d:\\d\\d, \\]"));
        assertTrue(shows(detail.findViewById(R.id.rvIncidentTimes), "First unit On Scene"));

        Spinner locations = detail.findViewById(R.id.spinnerLocation);
        TextView status = detail.findViewById(R.id.attendanceStatusText);
        waitUntil("my attendance", () -> "You have not recorded attendance at this incident.".equals(status.getText().toString()));
        // Adding attendance with no location chosen is refused on the device with a toast.
        detail.findViewById(R.id.btnAddAttendance).performClick();
        assertEquals("Please select the location", AppTestSupport.latestToast());

        locations.setSelection(3); // On Scene
        Spinner tasks = detail.findViewById(R.id.spinnerAttendanceTask);
        // Choosing a location loads its tasks, and a count of 3 shows they have arrived.
        waitUntil("the location's tasks", () -> tasks.getCount() == 3);
        tasks.setSelection(2); // Ventilation
        ((EditText) detail.findViewById(R.id.editTextAttendanceNotes)).setText("Roof crew");
        // btnAddAttendance was tapped just before, so the double-tap interval is passed before it
        // is tapped again.
        AppTestSupport.pastDoubleTapGuard();
        detail.findViewById(R.id.btnAddAttendance).performClick();
        waitUntil("the attendance saved", () -> "You attended at On Scene (Ventilation).".equals(status.getText().toString()));
        // The note is saved on the server's attendance record for user 102.
        assertEquals("Roof crew", Store.text(server.store.find("incidentAttendance", "userId", "102"), "note"));

        // Removing the attendance deletes the store record, so find returns null.
        detail.findViewById(R.id.btnRemovelAttendance).performClick();
        waitUntil("the attendance removed", () -> "You have not recorded attendance at this incident.".equals(status.getText().toString()));
        assertEquals(null, server.store.find("incidentAttendance", "userId", "102"));
    }

    /** The texts of a table row's cells. */
    private static String cells(View row) {
        // The cell texts in row order, joined by List.toString into the form [a, b, c] that the
        // tests compare. An empty cell leaves nothing between its commas.
        List<String> texts = new ArrayList<>();
        for (TextView cell : AppTestSupport.texts(row)) {
            texts.add(cell.getText().toString());
        }
        return texts.toString();
    }

    @Test
    public void theRespondersSheetListsWhoIsRespondingWithTheirStatusAndEta() {
        logIn("medic", "Rescue7");
        // View Responders on the My Status widget opens the sheet tagged ActionBottomDialog.
        homeWidget(dashboard, "My Status").findViewById(R.id.txtViewResponders).performClick();
        RecyclerView responders = AppTestSupport.waitFor("the responders sheet", () -> {
            RespondersFragment sheet = (RespondersFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
            return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rvResponders);
        });
        AppTestSupport.answered(); // the sheet shows the home's list first, then the server's answer
        // Two rows appear once the server's list is shown; each row's cells are name, status and
        // ETA.
        waitUntil("the responders", () -> responders.isShown() && responders.getAdapter().getItemCount() == 2);
        assertEquals("[Jordan Lee, On Scene, ]", cells(responders.getChildAt(0))); // on scene: no ETA
        assertEquals("[Sam Reyes, Responding to Station, 7m]", cells(responders.getChildAt(1)));
        assertTrue(server.calls().contains("responder/getresponders"));
    }

    @Test
    public void theRespondersAnsweredAfterTheSheetWasClosedArePassedOver() {
        logIn("medic", "Rescue7");
        // The latch is taken before the tap, so the sheet's getresponders answer waits until after
        // the sheet has closed.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "Responder/GetResponders");
        homeWidget(dashboard, "My Status").findViewById(R.id.txtViewResponders).performClick();
        View sheet = AppTestSupport.sheet(dashboard, "ActionBottomDialog");
        sheet.findViewById(R.id.btnClose).performClick();
        waitUntil("the sheet closed", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog") == null);
        held.countDown();
        AppTestSupport.answered(); // the responders reach the closed sheet
        // The call was made and its late answer reached a closed sheet; the test passes if that
        // raises nothing.
        assertTrue(server.calls().contains("responder/getresponders"));
    }

    @Test
    @Config(shadows = MapStandIn.class)
    public void theFullMapShowsWaterSupplyAndRespondersWithDirectionsToTheNearestWaterAndOpensNavigation() throws Exception {
        AppInitialization.latitude = 44.0500; // the device's last known position: Station 1
        AppInitialization.longitude = -123.0900;
        logIn("medic", "Rescue7");
        // tv_chief_map on the phone detail opens the full map.
        detailFromHome(dashboard, "Structure Fire").findViewById(R.id.tv_chief_map).performClick();
        waitUntil("the full map", () -> currentScreen(dashboard) instanceof PhoneFullMapActivity && currentScreen(dashboard).isResumed());
        View map = currentScreen(dashboard).getView();

        // hydrants and the cistern in the area the map shows, and the two responders on their way
        List<LatLng> expected = List.of(new LatLng(44.0526, -123.0861), new LatLng(44.0512, -123.0879),
                new LatLng(44.0540, -123.0850), new LatLng(44.0505, -123.0895), new LatLng(44.0519, -123.0866));
        // containsAll ignores duplicates, so markers drawn more than once still pass.
        waitUntil("the map data and responders on the map", () -> MapStandIn.markers.containsAll(expected));
        assertFalse(MapStandIn.markers.contains(new LatLng(44.0485, -123.1005))); // a hydrant out of view
        // The way to the nearest water is asked on the Google directions path of the server.
        assertTrue(server.calls().contains("maps/api/directions/json"));

        RecyclerView steps = directionsSheet(dashboard, map);
        waitUntil("the steps", () -> steps.getChildCount() == 2);
        assertEquals("[Head north, 289 m, 1 min]", cells(steps.getChildAt(0))); // to Hydrant 101, the nearest
        assertEquals("[Turn right to head east, 312 m, 1 min]", cells(steps.getChildAt(1)));

        // the water supply layer off: its hydrants go when the map's camera next comes to rest, the incident stays
        map.findViewById(R.id.llMapData).performClick();
        android.widget.CompoundButton water = AppTestSupport.waitFor("the map data sheet", () -> {
            MapDataFragment sheet = (MapDataFragment) dashboard.getSupportFragmentManager().findFragmentByTag(MapDataFragment.TAG);
            return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.switchWater);
        });
        // Turning water off removes its hydrants only when the camera next comes to rest, which
        // cameraIdle triggers. The incident marker at 44.0521, -123.0868 must remain.
        water.performClick();
        MapStandIn.cameraIdle();
        assertTrue(MapStandIn.markers.contains(new LatLng(44.0521, -123.0868)));

        // The route tab starts navigation with the device position, written as 44.05,-123.09, and
        // the incident as the query, aimed at the Google Maps package.
        map.findViewById(R.id.llRoute).performClick();
        Intent navigate = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("geo:44.05,-123.09?q=44.0521,-123.0868", navigate.getData().toString());
        assertEquals("com.google.android.apps.maps", navigate.getPackage());
    }

    @Test
    @Config(shadows = MapStandIn.class)
    public void theIncidentMapShowsEachHydrantAndDirectionsStepOnceAfterItsCameraComesToRestAgain() throws Exception {
        logIn("medic", "Rescue7");
        detailFromHome(dashboard, "Structure Fire");
        // Created as a Fragment and loaded into the dashboard with the detail's own arguments, so
        // it shows the same incident.
        androidx.fragment.app.Fragment map = new IncidentMapActivity();
        map.setArguments(currentScreen(dashboard).getArguments());
        dashboard.loadHomeFragment(map, true, false);
        LatLng hydrant = new LatLng(44.0526, -123.0861);
        waitUntil("the hydrant on the map", () -> MapStandIn.markers.contains(hydrant));

        MapStandIn.cameraIdle(); // the map data is asked for again and its hydrants and directions drawn again
        waitUntil("the hydrant drawn again", () -> java.util.Collections.frequency(MapStandIn.markers, hydrant) == 2);
        // Two draws minus one removal leaves one marker at the hydrant, so the redraw replaced the
        // old marker rather than adding to it.
        assertEquals(1, java.util.Collections.frequency(MapStandIn.markers, hydrant) - java.util.Collections.frequency(MapStandIn.removed, hydrant));
        // Directions are asked once for each camera rest. After the second answer the sheet must
        // hold two steps, not four.
        waitUntil("the directions asked again", () -> java.util.Collections.frequency(server.calls(), "maps/api/directions/json") == 2);
        AppTestSupport.answered();
        assertEquals(2, directionsSheet(dashboard, map.getView()).getAdapter().getItemCount());
    }

    /** Opens the directions sheet from the full map's bottom tab and returns its list. */
    private static RecyclerView directionsSheet(DashboardActivity dashboard, View map) {
        // The sheet counts as open once it is resumed; until then the lambda yields null.
        map.findViewById(R.id.llDirection).performClick();
        return AppTestSupport.waitFor("the directions sheet", () -> {
            TurnByDirectionBottomSheetFragment sheet = (TurnByDirectionBottomSheetFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
            return sheet == null || !sheet.isResumed() ? null : sheet.getView().findViewById(R.id.rvDirections);
        });
    }

    @Test
    public void withoutAMapTheDirectionsSheetAsksTheServerTheWayToTheIncidentOnceTheDeviceIsLocated() {
        AppInitialization.latitude = 0; // no position yet
        AppInitialization.longitude = 0;
        logIn("medic", "Rescue7");
        detailFromHome(dashboard, "Structure Fire").findViewById(R.id.tv_chief_map).performClick();
        waitUntil("the full map", () -> currentScreen(dashboard) instanceof PhoneFullMapActivity && currentScreen(dashboard).isResumed());
        View map = currentScreen(dashboard).getView();

        RecyclerView steps = directionsSheet(dashboard, map);
        // With no position, the sheet asks the server's incidentdirections path and shows No
        // directions.
        waitUntil("the server's answer", () -> server.calls().contains("incident/incidentdirections"));
        assertTrue(shows((View) steps.getParent(), "No directions"));
        ((View) steps.getParent()).findViewById(R.id.btnClose).performClick();

        AppInitialization.latitude = 44.0500; // located at Station 1
        AppInitialization.longitude = -123.0900;
        // Reopened after the position is set, the sheet lists two steps, measuring 234 m and 256 m
        // here.
        RecyclerView located = directionsSheet(dashboard, map);
        waitUntil("the steps", () -> located.isShown() && located.getChildCount() == 2);
        assertEquals("[Head north, 234 m, 1 min]", cells(located.getChildAt(0)));
        assertEquals("[Turn right to head east, 256 m, 1 min]", cells(located.getChildAt(1)));
        ((View) located.getParent()).findViewById(R.id.btnClose).performClick();

        // the screen's side menu leads to the incident list
        map.findViewById(R.id.iv_end_menu).performClick();
        // The side menu is a PopupMenu. The listener of the latest popup is called directly with
        // the Incident item.
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_Incident));
        waitUntil("the incident list", () -> currentScreen(dashboard) instanceof IncidentListingActivity);
    }

    /**
     * The sw600dp qualifiers give the tablet layout, under which the home row opens
     * IncidentDetailsTabletActivity instead of the phone detail.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp", shadows = MapStandIn.class)
    public void onATabletTheDetailShowsItsPanelsBesideTheMap() {
        AppInitialization.latitude = 44.0500;
        AppInitialization.longitude = -123.0900;
        logIn("medic", "Rescue7");
        RecyclerView rows = homeWidget(dashboard, "Structure Fire").findViewById(R.id.rvIncidents);
        rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, "Structure Fire")).findViewById(R.id.ll_main).performClick();
        waitUntil("the tablet detail", () -> currentScreen(dashboard) instanceof IncidentDetailsTabletActivity && currentScreen(dashboard).isResumed());
        View screen = currentScreen(dashboard).getView();

        // The tablet screen switches between panels with the tabs tapped below; after llResponse,
        // for example, rvNotes is no longer shown.
        waitUntil("the incident's stations under the map", () -> shows(screen.findViewById(R.id.rvgencyLocation), "Station 3"));
        screen.findViewById(R.id.lldetails).performClick();
        waitUntil("the details panel", () -> shows(screen.findViewById(R.id.rvNotes), "Occupants reported out"));
        assertEquals("E42, L7", ((TextView) screen.findViewById(R.id.txtUnits)).getText().toString());
        waitUntil("the unit times", () -> ((TableLayout) screen.findViewById(R.id.unitTimesTable)).getChildCount() == 3);

        screen.findViewById(R.id.llResponse).performClick();
        waitUntil("the responders panel", () -> shows(screen.findViewById(R.id.rvResponders), "Sam Reyes"));
        assertFalse(screen.findViewById(R.id.rvNotes).isShown());

        screen.findViewById(R.id.llincidents).performClick();
        RecyclerView recent = screen.findViewById(R.id.rvRecentIncidents);
        // The recent incidents panel lists the agency's 3 incidents.
        waitUntil("the recent incidents panel", () -> recent.isShown() && recent.getChildCount() == 3);
        assertTrue(shows(recent, "Motor Vehicle Accident"));

        screen.findViewById(R.id.llDirection).performClick(); // the way to the nearest water, from Google
        waitUntil("the directions panel", () -> shows(screen.findViewById(R.id.rvDirections), "Turn right to head east"));
        // The hydrant marker stays on the map beside the directions panel.
        assertTrue(MapStandIn.markers.contains(new LatLng(44.0526, -123.0861)));

        screen.findViewById(R.id.llMapData).performClick();
        assertTrue(screen.findViewById(R.id.switchWater).isShown());

        screen.findViewById(R.id.llstatus).performClick(); // my scheduled status changes, from the server
        AppTestSupport.answered();
        screen.findViewById(R.id.btnEdit).performClick();
        waitUntil("my scheduled changes", () -> shows(screen.findViewById(R.id.rvChangeStatus), "Not Responding"));

        screen.findViewById(R.id.llnavigate).performClick();
        // Navigation uses the same geo URI as on the phone's full map.
        assertEquals("geo:44.05,-123.09?q=44.0521,-123.0868", shadowOf(dashboard).getNextStartedActivity().getData().toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp", shadows = MapStandIn.class)
    public void onATabletAScheduledChangeMovedToThePastIsRefusedAndOneDeletedIsGone() {
        logIn("medic", "Rescue7");
        RecyclerView rows = homeWidget(dashboard, "Structure Fire").findViewById(R.id.rvIncidents);
        rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, "Structure Fire")).findViewById(R.id.ll_main).performClick();
        waitUntil("the tablet detail", () -> currentScreen(dashboard) instanceof IncidentDetailsTabletActivity && currentScreen(dashboard).isResumed());
        View screen = currentScreen(dashboard).getView();
        screen.findViewById(R.id.llstatus).performClick();
        AppTestSupport.answered();
        screen.findViewById(R.id.btnEdit).performClick();
        RecyclerView changes = screen.findViewById(R.id.rvChangeStatus);
        waitUntil("my scheduled changes", () -> shows(changes, "Not Responding"));
        ArrayList<View> edit = new ArrayList<>();
        // The row's Edit control is found through its content description, which
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION makes findViewsWithText match.
        changes.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(changes, "Not Responding")).findViewsWithText(edit, "Edit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        edit.get(0).performClick();
        AppTestSupport.answered();
        View panel = screen.findViewById(R.id.linearChangeStatusSCheduleStatus);
        // The picker's defaults are confirmed unchanged, so the moved change is no longer in the
        // future when update is tapped.
        panel.findViewById(R.id.llDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // today, now
        AppTestSupport.answered();
        // The server refuses the update, and its message shows as a toast.
        panel.findViewById(R.id.imvUpdate).performClick();
        waitUntil("the refusal", () -> "A status change can't be scheduled in the past.".equals(AppTestSupport.latestToast()));
        panel.findViewById(R.id.imvDelete).performClick(); // the edit panel's delete
        // The edit panel's delete removes scheduled change 3 from the store.
        waitUntil("the change deleted", () -> server.store.find("scheduledStatusChanges", "upcomingStatusChangeId", "3") == null);
    }
}
