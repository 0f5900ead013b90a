/*
 * Tests the apparatus list, details and update screens in the fragments package, and
 * ApparatusListActivity, by logging in and tapping through a company's row with OldScreens
 * helpers. Each test then checks screen text and the server's stored apparatus and staffing
 * records. Refusals come from changing the server's store mid-test, either by clearing its devices
 * or by moving an apparatus to another agency. row finds a list row by its text and climbs to the
 * view a tap lands on; names collects one text per laid-out row in list order. One test writes a
 * database file before login to check the list still loads on it.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.companyRow;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.tapTo;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.fragments.ApparatusDetailsFragment;
import com.welnevan.mobile.fragments.ApparatusFragment;
import com.welnevan.mobile.fragments.ApparatusUpdateFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older generation's apparatus screens: the list by status, station and name, an apparatus, its update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationApparatusTest {

    /**
     * Assigned before each test and stopped after it; tests read and change its store directly.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test works against its own startServer result.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Undoes darkMode, which one test switches on, before the server is stopped.
        AppTestSupport.lightMode();
        server.stop();
    }

    private static ApparatusFragment apparatusList() {
        // Taps the apparatus tile inside the company's row; tapTo waits for the ApparatusFragment
        // it leads to.
        return tapTo(companyRow("Welnevan Fire Department").findViewById(R.id.apparatus_LL), ApparatusFragment.class);
    }

    /** The tappable row showing the text (in the station tab, an apparatus under its station). */
    private static View row(ListView list, String text) {
        return AppTestSupport.waitFor("a row showing " + text, () -> {
            // Scans only the children laid out now, so a row scrolled off screen is not found.
            for (int i = 0; i < list.getChildCount(); i++) {
                for (android.widget.TextView view : AppTestSupport.texts(list.getChildAt(i))) {
                    if (view.getText().toString().equals(text)) {
                        View row = view;
                        // Climbs from the matched text to the first ancestor with a click listener
                        // or, failing that, to the list's direct child, so the returned view is
                        // what a user's tap would hit.
                        while (!row.hasOnClickListeners() && row.getParent() != list) {
                            row = (View) row.getParent();
                        }
                        return row;
                    }
                }
            }
            // null keeps waitFor polling until the list has drawn the text.
            return null;
        });
    }

    private static java.util.List<String> names(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads one text view per laid-out child, in list order, so the result also checks how the
        // list is sorted.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.apparatus_status_text_tv));
        }
        return names;
    }

    @Test
    public void listGroupsTheCompanysApparatusAndOpensOne() {
        // Dark mode is switched on first so the tab colour check below runs in it.
        AppTestSupport.darkMode();
        logIn("chief", "Engine42");
        ApparatusFragment screen = apparatusList();
        ListView list = screen.getView().findViewById(R.id.apparatus_list);
        // The first tab lists four apparatus for this company.
        waitUntil("the apparatus", () -> list.getChildCount() == 4);
        assertEquals("Welnevan Fire Department", text(screen.getView(), R.id.apparatus_company_name_tv));
        assertEquals(java.util.Arrays.asList("Engine 42", "Ladder 7", "Medic 12", "Tanker 5"), names(list)); // in service first
        // The tabs sit in one container; the chosen tab's text colour is checked against that
        // container's background.
        View tabs = (View) screen.getView().findViewById(R.id.apparatus_status_ll).getParent();
        AppTestSupport.assertReads("the chosen tab", ((android.widget.TextView) tabs.findViewById(R.id.apparatus_status_tv)).getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) tabs.getBackground()).getColor());

        // The station tab groups the same apparatus into two rows, one per station.
        screen.getView().findViewById(R.id.apparatus_station_ll).performClick();
        waitUntil("the stations", () -> list.getChildCount() == 2);
        // The Station 3 text's row has the station's whole block as its parent, so the footer
        // lookup below searches within that block.
        View station3 = (View) row(list, "Station 3").getParent(); // the station's header is in it
        // Station 3's footer holds two child views.
        assertEquals(2, ((android.view.ViewGroup) station3.findViewById(R.id.station_footer)).getChildCount());

        // Tapping the Medic 12 row opens its details, filled from the stored record.
        ApparatusDetailsFragment detail = tapTo(row(list, "Medic 12"), ApparatusDetailsFragment.class);
        View page = detail.getView();
        assertEquals("Medic 12", text(page, R.id.apparatus_name_tv));
        assertEquals("Out of Service", text(page, R.id.apparatus_status_tv));
        assertEquals("Unstaffed", text(page, R.id.apparatus_staffing_tv));
        assertEquals("Station 3", text(page, R.id.apparatus_location_tv));
        assertEquals("Awaiting brake repair", text(page, R.id.apparatus_notes_tv));
    }

    /** Taps the choice showing the text in one of the update screen's lists. */
    private static void choose(ListView list, String text) {
        View row = row(list, text);
        // The list's item-click listener runs through performItemClick, which needs the row's
        // adapter position and id from the list.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static boolean chosen(ListView list, String text) {
        // A choice counts as chosen when its row's selected_view marker is visible.
        return row(list, text).findViewById(R.id.selected_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void updateChangesServicePlaceStaffingAndNotesOfTheProgramsApparatus() {
        logIn("chief", "Engine42");
        ListView list = apparatusList().getView().findViewById(R.id.apparatus_list);
        ApparatusDetailsFragment detail = tapTo(row(list, "Medic 12"), ApparatusDetailsFragment.class);
        ApparatusUpdateFragment update = tapTo(detail.getView().findViewById(R.id.apparatus_update_ll), ApparatusUpdateFragment.class);
        View page = update.getView();
        ListView places = page.findViewById(R.id.apparatus_location_lv);
        ListView staffing = page.findViewById(R.id.apparatus_staffing_lv);
        // The update screen offers three places and three staffing levels, and preselects the
        // apparatus's current ones.
        waitUntil("the places and staffing levels", () -> places.getChildCount() == 3 && staffing.getChildCount() == 3);
        assertTrue(chosen(places, "Station 3"));
        assertTrue(chosen(staffing, "Unstaffed"));
        assertEquals("Awaiting brake repair", ((EditText) page.findViewById(R.id.apparatus_notes_et)).getText().toString());

        // Chooses in service, Station 1 and Minimum Staffing, and new notes; tap returns the
        // intent the screen starts when it is done.
        page.findViewById(R.id.apparatus_in_service_ll).performClick();
        choose(places, "Station 1");
        choose(staffing, "Minimum Staffing");
        assertTrue(chosen(places, "Station 1"));
        ((EditText) page.findViewById(R.id.apparatus_notes_et)).setText("Brakes replaced");
        Intent back = tap(page.findViewById(R.id.apparatus_update_status_ll));
        assertEquals("Medic 12 updated.", latestToast());

        // Apparatus 803 is Medic 12's record; after the update its service status id is 1, its
        // place Station 1 and its notes the new text.
        JsonObject medic = server.store.find("apparatus", "apparatusId", "803");
        assertEquals(1, medic.getAsJsonObject("serviceStatus").get("serviceStatusId").getAsInt());
        assertEquals("Station 1", medic.getAsJsonObject("place").get("name").getAsString());
        assertEquals("Brakes replaced", medic.get("notes").getAsString());
        // Staffing is kept in its own store list, keyed by the same apparatus id.
        assertEquals("2", server.store.find("apparatusStaffing", "apparatusId", "803").get("staffLevelId").getAsString());

        // the list it goes back to shows the apparatus in service
        ListView again = OldScreens.open(back, ApparatusFragment.class).getView().findViewById(R.id.apparatus_list);
        // Waits until the rebuilt list shows Medic 12 third with the new notes, then checks the
        // order of all four.
        waitUntil("the updated list", () -> again.getChildCount() == 4 && names(again).indexOf("Medic 12") == 2
                && text(again.getChildAt(2), R.id.notes_tv).equals("Brakes replaced"));
        assertEquals(java.util.Arrays.asList("Engine 42", "Ladder 7", "Medic 12", "Tanker 5"), names(again));
    }

    @Test
    public void refusedListKeepsTheStoredApparatusAndARefusedUpdateStays() {
        logIn("chief", "Engine42");
        ListView list = apparatusList().getView().findViewById(R.id.apparatus_list);
        ApparatusDetailsFragment detail = tapTo(row(list, "Ladder 7"), ApparatusDetailsFragment.class);
        ApparatusUpdateFragment update = tapTo(detail.getView().findViewById(R.id.apparatus_update_ll), ApparatusUpdateFragment.class);
        ListView places = update.getView().findViewById(R.id.apparatus_location_lv);
        waitUntil("the places", () -> places.getChildCount() == 3);

        // the apparatus left the company meanwhile: the update is declined and the screen stays
        server.store.find("apparatus", "apparatusId", "802").addProperty("agencyId", "2");
        update.getView().findViewById(R.id.apparatus_update_status_ll).performClick();
        // The decline is reported by toast, and the test settles before draining the started
        // intents.
        waitUntil("the declined update", () -> "Error Occurred".equals(latestToast()));
        OldScreens.settled();
        // Drains every intent started after the decline so each can be checked.
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(update.getActivity()).getNextStartedActivity()) != null; ) {
            assertEquals(null, next.getComponent()); // no screen of the app, at most the system's permission request
        }

        // a device the server no longer knows gets no list: the stored one stays
        server.store.list("devices").clear();
        // Opening the list again fetches from the server, which now refuses; the list stored on
        // the first open stays on screen.
        ListView stored = apparatusList().getView().findViewById(R.id.apparatus_list);
        waitUntil("the refusal", () -> "Error occurred, please try again".equals(latestToast()));
        assertEquals(java.util.Arrays.asList("Engine 42", "Ladder 7", "Medic 12", "Tanker 5"), names(stored));
    }

    @Test
    public void refusedListWithNothingStoredKeepsItsTabs() {
        logIn("chief", "Engine42");
        View tile = companyRow("Welnevan Fire Department").findViewById(R.id.apparatus_LL);
        // Devices are cleared before the first open, so nothing has been stored for the list.
        server.store.list("devices").clear();
        ApparatusFragment screen = tapTo(tile, ApparatusFragment.class);
        waitUntil("the refusal", () -> "Error occurred, please try again".equals(latestToast()));
        // The station tab still answers after the refusal and shows no rows.
        screen.getView().findViewById(R.id.apparatus_station_ll).performClick();
        assertEquals(0, ((ListView) screen.getView().findViewById(R.id.apparatus_list)).getChildCount());
    }

    @Test
    public void listOpensOnADatabaseOfTheVersionBeforeThatHasTheApparatusTable() {
        // the app's database as the version before left it, with the apparatus table already in it
        android.database.sqlite.SQLiteDatabase earlier = AppTestSupport.context().openOrCreateDatabase(DatabaseAdapter.DB_NAME, 0, null);
        // The helper's onCreate makes every table in it, the apparatus table among them.
        new DatabaseAdapter.DatabaseHelper(AppTestSupport.context()).onCreate(earlier);
        // Marks the file one below DB_VERSION, so the app opens a database whose version is lower
        // than DB_VERSION yet already holds the apparatus table.
        earlier.setVersion(DatabaseAdapter.DB_VERSION - 1);
        earlier.close();
        logIn("chief", "Engine42");
        ListView list = apparatusList().getView().findViewById(R.id.apparatus_list);
        // The list still loads all four apparatus from that database.
        waitUntil("the apparatus", () -> list.getChildCount() == 4);
    }

    /** The older apparatus screen of the Welnevan Fire Department, as its company row opens it. */
    private static ApparatusListActivity olderApparatusList() {
        // Builds the activity directly with companyId "1" and the company name as extras, then
        // runs it through setup.
        Intent intent = new Intent(AppTestSupport.context(), ApparatusListActivity.class)
                .putExtra("companyId", "1").putExtra("companyName", "Welnevan Fire Department");
        return org.robolectric.Robolectric.buildActivity(ApparatusListActivity.class, intent).setup().get();
    }

    @Test
    public void olderApparatusListActivityListsTheSameApparatus() {
        logIn("medic", "Rescue7");
        // Waits for the company row after login before the activity is built.
        companyRow("Welnevan Fire Department");
        ApparatusListActivity screen = olderApparatusList();
        ListView list = screen.findViewById(R.id.apparatus_list);
        OldScreens.settled(); // it stores the list it fetched and shows it by the tab tapped
        // The status tab is tapped after settling so it shows the list already fetched.
        screen.findViewById(R.id.apparatus_status_ll).performClick();
        waitUntil("the apparatus", () -> list.getChildCount() == 4);
        // containsAll, so only which apparatus are listed is checked, not their order.
        assertTrue(names(list).containsAll(java.util.Arrays.asList("Engine 42", "Ladder 7", "Medic 12", "Tanker 5")));
    }

    @Test
    public void olderApparatusListActivityListsTheApparatusByName() {
        logIn("medic", "Rescue7");
        companyRow("Welnevan Fire Department");
        ApparatusListActivity screen = olderApparatusList();
        ListView list = screen.findViewById(R.id.apparatus_list);
        OldScreens.settled();
        screen.findViewById(R.id.apparatus_name_ll).performClick();
        // The name tab shows all four apparatus too.
        waitUntil("the apparatus", () -> list.getChildCount() == 4);
        assertTrue(names(list).containsAll(java.util.Arrays.asList("Engine 42", "Ladder 7", "Medic 12", "Tanker 5")));
    }

    @Test
    public void olderApparatusListActivityKeepsItsTabsAfterARefusedList() {
        logIn("medic", "Rescue7");
        companyRow("Welnevan Fire Department");
        // Clearing devices before the activity is built makes its first fetch refused.
        server.store.list("devices").clear();
        ApparatusListActivity screen = olderApparatusList();
        waitUntil("the refusal", () -> "Error occurred, please try again".equals(latestToast()));
        screen.findViewById(R.id.apparatus_status_ll).performClick();
        // Tapping a tab after the refusal shows an empty list.
        assertEquals(0, ((ListView) screen.findViewById(R.id.apparatus_list)).getChildCount());
    }
}
