/*
 * Tests the station's home widgets: assigning people to riding board slots through the expiry
 * pickers, updating an apparatus's place, status and notes from a bottom sheet, and running door
 * actions. Each test logs in as medic, acts on views found by text or id, waits for the answer,
 * then reads the server store to see what was saved. Several tests edit the store partway through
 * so the next request refers to data that is gone. Helpers tap and read slot rows, drive the date
 * picker and then the time picker, and find slot and door records in the store.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.choose;
import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.rowWithText;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.DoorControlFragment;
import com.welnevan.mobile.fragment.ApparatusBottomSheetFragments;
import com.welnevan.mobile.fragment.HomeFragment;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The station's boards from the home widgets: riding board, apparatus and door control. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StationTest {

    /**
     * Server for the current test; the store behind it is edited and read directly by the tests
     * and helpers.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Restores light mode after every test, undoing a darkMode call before later tests run.
        AppTestSupport.lightMode();
        server.stop();
    }

    /** Taps the riding board widget's slot with the name. */
    private static void tapSlot(DashboardActivity dashboard, String slot) {
        ((View) withText(homeWidget(dashboard, "Station 1 Apparatus"), slot).getParent()).performClick();
    }

    /** The text of the riding board widget's slot row with the name (the person or "Open"). */
    private static String slotStatus(DashboardActivity dashboard, String slot) {
        // The slot name and its status sit in one row view, so the parent of the name label is the
        // row that holds txtStatus.
        View row = (View) withText(homeWidget(dashboard, "Station 1 Apparatus"), slot).getParent();
        return ((android.widget.TextView) row.findViewById(R.id.txtStatus)).getText().toString();
    }

    /** Picks a date and then a time in the expiry pickers the sheet opens. */
    private static void pickExpiry(View home, Calendar when) {
        home.findViewById(R.id.ll_choose_expiration).performClick();
        // The date picker opened by the tap is the most recent dialog shown.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.assertButtonsRead(date);
        // Calendar months and DatePickerDialog months both count from 0, so the values pass
        // through unchanged.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's click is handed over through the looper
        // Confirming the date opens the time picker, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the chosen time reach the sheet before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSlotTakesAQualifiedPersonUntilTheChosenExpiryAndIsOpenedAgain() {
        // The whole slot flow runs in dark mode; stopServer switches back.
        AppTestSupport.darkMode();
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        assertEquals(context().getString(R.string.open), slotStatus(dashboard, "Firefighter"));
        tapSlot(dashboard, "Firefighter");
        // The slot sheet lives in the current screen's view, and home is reused for the later
        // Tiller and Driver sheets.
        View home = currentScreen(dashboard).getView();
        android.widget.Spinner people = home.findViewById(R.id.spPerson);
        choose(people, "Sam Reyes");
        assertEquals(3, people.getAdapter().getCount()); // "Select Name" and the two qualified

        // Today at 00:00 lies before now, so the app must refuse it with the past-time toast.
        Calendar past = Calendar.getInstance();
        past.set(Calendar.HOUR_OF_DAY, 0);
        past.set(Calendar.MINUTE, 0);
        pickExpiry(home, past);
        assertEquals(context().getString(R.string.you_cannot_select_the_past_time), latestToast());
        // Tomorrow at 09:30:00 is the expiry that is accepted and saved.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        pickExpiry(home, tomorrow);
        home.findViewById(R.id.btnUpdate).performClick();

        waitUntil("the board to show the person", () -> "Sam Reyes".equals(slotStatus(dashboard, "Firefighter")));
        // The Firefighter slot's record has id 1203, and the person saved there is 102, the Sam
        // Reyes chosen above.
        JsonObject person = slot("1203").getAsJsonObject("person");
        assertEquals("102", Store.text(person, "personId"));
        // Both values are in seconds with a 60-second delta, because the picker sets only hour and
        // minute and leftover milliseconds are cut by the division.
        assertEquals(tomorrow.getTimeInMillis() / 1000, person.get("expireTimestampUtc").getAsLong(), 60.0);

        AppTestSupport.pastDoubleTapGuard(); // another slot saved without a pick: the default its sheet shows
        // Sam's default is changed in the store before the Tiller sheet loads, so the sheet must
        // show "8 hours" for him.
        server.store.where("qualifiedPersonnel", q -> Store.text(q, "personId").equals("102")).get(0).addProperty("defaultTime", "8 hours");
        tapSlot(dashboard, "Tiller");
        // The same views are reused for the next sheet, so the test waits until the title changes
        // to Tiller.
        waitUntil("the Tiller sheet", () -> "Tiller".equals(((android.widget.TextView) home.findViewById(R.id.tv_title)).getText().toString()));
        choose(people, "Sam Reyes"); // the label follows the person chosen, not the list's last
        assertEquals("8 hours", ((android.widget.TextView) home.findViewById(R.id.text_choose_expiration)).getText().toString());
        choose(people, "Jordan Lee");
        // Jordan Lee's default label reads "12 hours".
        assertEquals("12 hours", ((android.widget.TextView) home.findViewById(R.id.text_choose_expiration)).getText().toString());
        home.findViewById(R.id.btnUpdate).performClick();
        waitUntil("the board to show Tiller taken", () -> "Jordan Lee".equals(slotStatus(dashboard, "Tiller")));
        // Saving without a pick uses the default: now plus 12 × 3600 = 43,200 seconds, within 60
        // seconds.
        assertEquals(System.currentTimeMillis() / 1000 + 12 * 3600, slot("1205").getAsJsonObject("person").get("expireTimestampUtc").getAsLong(), 60.0);

        AppTestSupport.pastDoubleTapGuard();
        tapSlot(dashboard, "Driver");
        // The open-slot button shows only on a taken slot's sheet; the Driver slot is held by
        // Jordan Lee.
        View openSlot = home.findViewById(R.id.btnOpenSlot);
        waitUntil("the taken slot's sheet", openSlot::isShown);
        openSlot.performClick();
        waitUntil("the removal", () -> "Jordan Lee was removed from Driver.".equals(latestToast()));
        waitUntil("the board to show the slot open", () -> context().getString(R.string.open).equals(slotStatus(dashboard, "Driver")));
        // After the slot is opened, the Driver slot's record, 1202, has a JSON null for person.
        assertTrue(slot("1202").get("person").isJsonNull());
    }

    @Test
    public void anOpenSlotSavedBackOnSelectNameIsNotGivenThePersonPickedBefore() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        tapSlot(dashboard, "Firefighter");
        View home = currentScreen(dashboard).getView();
        android.widget.Spinner people = home.findViewById(R.id.spPerson);
        choose(people, "Sam Reyes");
        // Going back to "Select Name" must drop the earlier choice, so the save is refused and
        // slot 1203 stays empty.
        choose(people, "Select Name");
        home.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Please select a person to assign", latestToast());
        assertTrue(slot("1203").get("person").isJsonNull());
    }

    @Test
    public void aSlotTheBoardNoLongerHasIsRefused() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // The board is loaded while Tiller still exists, so the slot is on screen even though the
        // store loses it next.
        homeWidget(dashboard, "Station 1 Apparatus");
        server.store.list("ridingBoards").get(0).getAsJsonArray("groups").remove(1); // Ladder 7 taken off the board
        tapSlot(dashboard, "Tiller");
        // The server no longer finds the slot and refuses it with this toast.
        waitUntil("the refusal", () -> "That riding board slot was not found.".equals(latestToast()));
    }

    @Test
    public void anApparatusTakesANewPlaceStatusAndNotesFromItsRow() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "View Apparatus").findViewById(R.id.tvViewAppatatus).performClick();
        View sheet = AppTestSupport.sheet(dashboard, ApparatusBottomSheetFragments.class);
        RecyclerView list = sheet.findViewById(R.id.rvApparatus);
        // The sheet is ready once its adapter is set and four apparatus rows are bound.
        waitUntil("the apparatus", () -> list.getAdapter() != null && list.getChildCount() == 4);

        View medic = list.getChildAt(rowWithText(list, "Medic 12"));
        // Tapping a row expands its edit area, which the next assertion checks.
        medic.performClick();
        assertTrue(medic.findViewById(R.id.ll_apparatus).isShown());
        medic.findViewById(R.id.radioInService).performClick();
        choose(medic.findViewById(R.id.spLocation), "Station 2");
        ((EditText) medic.findViewById(R.id.etMsg)).setText("Brakes replaced");
        medic.findViewById(R.id.iv_Update).performClick();

        waitUntil("the update", () -> "Medic 12 was updated.".equals(latestToast()));
        // Medic 12's record has apparatus id 803.
        JsonObject apparatus = server.store.find("apparatus", "apparatusId", "803");
        assertEquals("Station 2", Store.text(apparatus.getAsJsonObject("place"), "name"));
        assertEquals("In Service", Store.text(apparatus.getAsJsonObject("serviceStatus"), "name"));
        assertEquals("Brakes replaced", Store.text(apparatus, "notes"));
        // The row itself now shows the saved notes.
        assertTrue(shows(medic, "Brakes replaced"));

        // The Tanker 5 record is removed while its row is still listed, so its update refers to an
        // apparatus that is gone.
        server.store.remove("apparatus", server.store.find("apparatus", "apparatusId", "804"));
        View tanker = list.getChildAt(rowWithText(list, "Tanker 5"));
        tanker.performClick();
        tanker.findViewById(R.id.iv_Update).performClick();
        waitUntil("the refusal", () -> "That apparatus was not found.".equals(latestToast()));
    }

    @Test
    public void anApparatusSavedWithoutChangesKeepsItsOwnPlaceAndStatus() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "View Apparatus").findViewById(R.id.tvViewAppatatus).performClick();
        RecyclerView list = AppTestSupport.sheet(dashboard, ApparatusBottomSheetFragments.class).findViewById(R.id.rvApparatus);
        waitUntil("the apparatus", () -> list.getAdapter() != null && list.getChildCount() == 4);

        View engine = list.getChildAt(rowWithText(list, "Engine 42")); // not the row bound last
        engine.performClick();
        // The current toast is kept so the wait below can tell when a new one appears.
        String before = latestToast();
        engine.findViewById(R.id.iv_Update).performClick();

        waitUntil("the answer", () -> !java.util.Objects.equals(before, latestToast()));
        assertEquals("Engine 42 was updated.", latestToast());
        JsonObject apparatus = server.store.find("apparatus", "apparatusId", "801");
        // A save with no edits must send the engine's own Station 1 and In Service, not values
        // from another row.
        assertEquals("Station 1", Store.text(apparatus.getAsJsonObject("place"), "name"));
        assertEquals("In Service", Store.text(apparatus.getAsJsonObject("serviceStatus"), "name"));
    }

    @Test
    public void theApparatusPlacesAndUpdateCarryTheDevicesPositionWithItsFraction() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // The position is set through AppInitialization's static fields before the sheet opens, so
        // both requests can carry it.
        AppInitialization.latitude = 44.0521;
        AppInitialization.longitude = -123.0868;
        java.util.Map<String, JsonObject> seen = new java.util.concurrent.ConcurrentHashMap<>();
        // Both routes are swapped to capture the request bodies; GetPlaces answers an empty object
        // and the update answers a success message.
        server.route("Apparatus/GetPlaces", call -> { seen.put("places", call.body()); return new JsonObject(); });
        server.route("Apparatus/updateapparatus", call -> { seen.put("update", call.body()); return new StandInServer.Message("Engine 42 was updated."); });
        homeWidget(dashboard, "View Apparatus").findViewById(R.id.tvViewAppatatus).performClick();
        RecyclerView list = AppTestSupport.sheet(dashboard, ApparatusBottomSheetFragments.class).findViewById(R.id.rvApparatus);
        waitUntil("the apparatus", () -> list.getAdapter() != null && list.getChildCount() == 4);
        View engine = list.getChildAt(rowWithText(list, "Engine 42"));
        engine.performClick();
        engine.findViewById(R.id.iv_Update).performClick();
        waitUntil("the update", () -> seen.containsKey("update"));
        for (String request : new String[] {"places", "update"}) {
            JsonObject body = seen.get(request);
            // The 1e-9 tolerance checks that the fraction is kept, so 44.0521 is not sent as 44.
            assertEquals(44.0521, body.get("latitude").getAsDouble(), 1e-9);
            assertEquals(-123.0868, body.get("longitude").getAsDouble(), 1e-9);
        }
    }

    @Test
    public void aDoorActionChangesTheDoorsStateAndRepeatingItIsRefused() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Door Control").findViewById(R.id.doorControlMoreText).performClick();
        RecyclerView doors = waitFor("the door list", () -> currentScreen(dashboard) instanceof DoorControlFragment
                ? (RecyclerView) currentScreen(dashboard).getView().findViewById(R.id.rvDoorControl) : null);
        // The list is ready when five rows are bound and they include the Station 3 group and Bay
        // 2 Door.
        waitUntil("the doors by group", () -> doors.getChildCount() == 5 && shows(doors, "Station 3") && shows(doors, "Bay 2 Door"));

        View bay = doors.getChildAt(rowWithText(doors, "Apparatus Bay Door"));
        assertTrue("each door's actions side by side", shows(bay, "Open") && shows(bay, "Close")
                && shows(doors.getChildAt(rowWithText(doors, "Front Entry")), "Lock"));
        withText(bay, "Open").performClick();
        waitUntil("the new state", () -> "Apparatus Bay Door is now open.".equals(latestToast()));
        // door() is the first door of the first group, here Apparatus Bay Door, now stored as
        // Open.
        assertEquals("Open", Store.text(door(), "state"));
        // Opening a door that is already open is refused, and the app shows its generic error
        // string.
        withText(bay, "Open").performClick();
        waitUntil("the refusal", () -> context().getString(R.string.error).equals(latestToast()));

        // With agency 1's door groups removed, reopening the screen must show the no-door layout.
        server.store.list("doorGroups").removeIf(g -> Store.text(g, "agencyId").equals("1"));
        currentScreen(dashboard).getView().findViewById(R.id.iv_back).performClick();
        homeWidget(dashboard, "Door Control").findViewById(R.id.doorControlMoreText).performClick();
        waitUntil("no doors", () -> currentScreen(dashboard) instanceof DoorControlFragment
                && currentScreen(dashboard).getView().findViewById(R.id.noDoorControlLayout).isShown());
        assertTrue(shows(currentScreen(dashboard).getView(), context().getString(R.string.no_door_control)));
    }

    @Test
    public void aBoardWithoutANameLeavesTheNamedBoardsSlotsOnTheHome() {
        HomeFragment.selectedRidingBoard = ""; // no board chosen yet
        // A board with an empty name is put first in the list, holding only the group Rescue 9.
        server.store.list("ridingBoards").add(0, JsonParser.parseString("{\"ridingBoardId\": \"1002\", \"agencyId\": \"1\", \"name\": \"\","
                + " \"groups\": [{\"ridingBoardGroupId\": \"1103\", \"name\": \"Rescue 9\", \"slots\": []}]}").getAsJsonObject());
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        View board = homeWidget(dashboard, "Station 1 Apparatus");
        waitUntil("the named board's groups", () -> shows(board, "Ladder 7"));
        // The home must show the named board's groups and leave out the unnamed board's Rescue 9.
        assertFalse(shows(board, "Rescue 9"));
    }

    @Test
    public void aDoorWithoutActionsIsListedWithTheOtherDoors() {
        // The first door, Apparatus Bay Door, loses its actions before login, so the list must
        // still load it among all five rows.
        door().remove("actions");
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Door Control").findViewById(R.id.doorControlMoreText).performClick();
        RecyclerView doors = waitFor("the door list", () -> currentScreen(dashboard) instanceof DoorControlFragment
                ? (RecyclerView) currentScreen(dashboard).getView().findViewById(R.id.rvDoorControl) : null);
        waitUntil("the doors by group", () -> doors.getChildCount() == 5 && shows(doors, "Apparatus Bay Door") && shows(doors, "Bay 2 Door"));
    }

    /**
     * Searches every group of the first riding board for the slot id, and throws AssertionError so
     * a missing id fails the test with its id.
     */
    private JsonObject slot(String id) {
        for (var group : server.store.list("ridingBoards").get(0).getAsJsonArray("groups")) {
            for (var slot : group.getAsJsonObject().getAsJsonArray("slots")) {
                if (Store.text(slot.getAsJsonObject(), "ridingBoardSlotID").equals(id)) {
                    return slot.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no slot " + id);
    }

    /**
     * Returns the first door of the first door group, which the door tests act on as Apparatus Bay
     * Door.
     */
    private JsonObject door() {
        return server.store.list("doorGroups").get(0).getAsJsonArray("doors").get(0).getAsJsonObject();
    }

    /**
     * A local shorthand, so calls read context() as in the tests that import it statically.
     */
    private static android.content.Context context() {
        return AppTestSupport.context();
    }
}
