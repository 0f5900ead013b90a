/*
 * Drives the older bulletin screens under Robolectric against a server started fresh before each
 * test and stopped after it. Each test logs in, opens a company's board from the bulletin tile of
 * its row on the phone home, and follows taps to a bulletin's detail or to the add and edit form.
 * Assertions check both what the screens show and what the server stored, read back by title
 * through bulletin(). Theme and locale changes are undone: the teardown restores light mode, and
 * the French test restores the default locale in a finally block.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.latestToast;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.companyRow;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.tapTo;
import static com.welnevan.mobile.OldScreens.text;
import static com.welnevan.mobile.OldScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.welnevan.mobile.fragments.BulletinAddModifyFragment;
import com.welnevan.mobile.fragments.BulletinDetailsFragment;
import com.welnevan.mobile.fragments.BulletinsFragment;
import com.welnevan.standin.LegacyHelper;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's bulletin board: active and expired lists, a bulletin's detail, adding and editing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationBulletinsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so devices cleared or bulletins added in one test never
        // reach another; bulletin() and the refusal test read its store and call log.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // One test switches to dark mode, so the teardown puts light mode back before the server
        // stops.
        AppTestSupport.lightMode();
        server.stop();
    }

    /** The board of the company, from the bulletin tile of its row on the phone home. */
    private BulletinsFragment board(String company) {
        // companyRow finds the company's row on the phone home; tapping its bulletins tile yields
        // the board fragment the tap opened.
        return tapTo(companyRow(company).findViewById(R.id.bulletins_LL), BulletinsFragment.class);
    }

    private static LinearLayout list(BulletinsFragment board, int id) {
        // Looked up on each call, so conditions passed to waitUntil see the list's current
        // children once the fetches fill it.
        return board.getView().findViewById(id);
    }

    private JsonObject bulletin(String title) {
        // Matches the stored bulletin by its title field; the refusal test expects null when no
        // bulletin has that title.
        return server.store.find("bulletins", "title", title);
    }

    @Test
    public void boardListsActiveAndExpiredBulletinsAndOpensOne() {
        logIn("medic", "Rescue7");
        BulletinsFragment board = board("Welnevan Fire Department");
        LinearLayout active = list(board, R.id.active_bulletins_ll);
        // The lists fill only after the server answers, so rows are read only once both counts
        // match: two active bulletins and one expired.
        waitUntil("both lists", () -> active.getChildCount() == 2 && list(board, R.id.expired_bulletins_ll).getChildCount() == 1);
        assertEquals("New SCBA bottles in service", text(active.getChildAt(0), R.id.bulletin_title_tv));
        assertEquals("Hose testing Saturday", text(active.getChildAt(1), R.id.bulletin_title_tv));
        assertEquals("Winter parking plan", text(list(board, R.id.expired_bulletins_ll).getChildAt(0), R.id.bulletin_title_tv));

        // the expired bulletins show under their header when it is tapped
        View expired = board.getView().findViewById(R.id.active_bulletins_lll);
        // The container found here stays hidden until the expired header is tapped, so isShown
        // flips from false to true across the click.
        assertFalse(expired.isShown());
        board.getView().findViewById(R.id.expired_bulletins_header_ll).performClick();
        assertTrue(expired.isShown());

        BulletinDetailsFragment detail = tapTo(active.getChildAt(1), BulletinDetailsFragment.class);
        View shown = detail.getView();
        assertEquals("Hose testing Saturday", text(shown, R.id.bulletin_title_tv));
        assertEquals("All hands at Station 1 at 0900 for annual hose testing.", text(shown, R.id.bulletin_description_tv));
        // The stored expiry is in seconds, so it is multiplied by 1000 for Date and formatted in
        // UTC; the expected text then does not depend on the test machine's time zone.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MMMM dd, yyyy"); // the server's UTC date
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String expires = day.format(new java.util.Date(bulletin("Hose testing Saturday").get("expireTimestampUtc").getAsLong() * 1000));
        assertEquals("Bulletin Expires " + expires, text(shown, R.id.bulletin_expiry_date_tv));
        assertEquals("Welnevan Fire Department", text(shown, R.id.bulletin_details_company_name_tv));
    }

    /** Picks today in the date dialog the form's date field opens. */
    private static void pickToday(View dateField) {
        dateField.performClick();
        // The date field's click opens a date picker, which is taken as the latest dialog
        // Robolectric recorded.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.assertButtonsRead(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the posted click set the date on the form before the caller goes on to
        // submit.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog's click is posted
    }

    @Test
    public void bulletinIsAddedThenEditedOnTheProgramsBoard() {
        // The teardown's lightMode call undoes this.
        AppTestSupport.darkMode();
        logIn("chief", "Engine42");
        BulletinsFragment board = board("Northside EMS");
        // Northside EMS has one active bulletin before the add.
        waitUntil("the board", () -> list(board, R.id.active_bulletins_ll).getChildCount() == 1);

        BulletinAddModifyFragment form = tapTo(board.getView().findViewById(R.id.add_new_bulletin_iv), BulletinAddModifyFragment.class);
        View page = form.getView();
        ((EditText) page.findViewById(R.id.title_et)).setText("Stretcher recall");
        ((EditText) page.findViewById(R.id.description_et)).setText("Check serial numbers on both stretchers.");
        pickToday(page.findViewById(R.id.visible_date_tv));
        // The submit tap returns the intent that leads back to the board, which is reopened from
        // it below.
        Intent back = tap(page.findViewById(R.id.submit_ll));
        assertEquals("Success", latestToast());
        JsonObject added = bulletin("Stretcher recall");
        // The bulletin is stored under agency 2, the company the board was opened for.
        assertEquals("2", added.get("agencyId").getAsString());
        // With no expiry picked the stored value is the far-future one that the edit form later
        // shows as December 31, 9999.
        assertEquals(253402300799L, added.get("expireTimestampUtc").getAsLong()); // no expiry picked

        // back on the board, the new bulletin is listed; the edit keeps its text and changes its title
        BulletinsFragment again = OldScreens.open(back, BulletinsFragment.class);
        LinearLayout active = list(again, R.id.active_bulletins_ll);
        View row = waitForText(active, "Stretcher recall");
        // waitForText gives the view that shows the title; its parent is the row that opens the
        // detail when tapped.
        BulletinDetailsFragment detail = tapTo((View) row.getParent(), BulletinDetailsFragment.class);
        BulletinAddModifyFragment edit = tapTo(detail.getView().findViewById(R.id.update_bulletin_ll), BulletinAddModifyFragment.class);
        page = edit.getView();
        assertEquals("Save Changes", text(page, R.id.submit_tt));
        assertEquals("Stretcher recall", ((EditText) page.findViewById(R.id.title_et)).getText().toString());
        // The edit form fills the date from the stored far-future expiry, the same value added at
        // submit.
        assertEquals("December 31, 9999", text(page, R.id.expire_date_tv));
        ((EditText) page.findViewById(R.id.title_et)).setText("Stretcher recall - done");
        tap(page.findViewById(R.id.submit_ll));
        // The assertions read the JsonObject fetched after the add, so the edit is expected to
        // update that stored bulletin: only its title changes while detail and expiry stay as
        // added.
        assertEquals("Stretcher recall - done", added.get("title").getAsString());
        assertEquals("Check serial numbers on both stretchers.", added.get("detail").getAsString());
        assertTrue(LegacyHelper.utc(added.get("expireTimestampUtc").getAsLong()).startsWith("9999-12-31"));
    }

    @Test
    public void bulletinIsAddedOnADeviceInAnotherLanguage() {
        java.util.Locale language = java.util.Locale.getDefault();
        // The add must still succeed and land under agency 2 with French as the default locale;
        // the previous locale is kept so the finally block can restore it for later tests.
        java.util.Locale.setDefault(java.util.Locale.FRANCE);
        try {
            logIn("chief", "Engine42");
            BulletinsFragment board = board("Northside EMS");
            BulletinAddModifyFragment form = tapTo(board.getView().findViewById(R.id.add_new_bulletin_iv), BulletinAddModifyFragment.class);
            View page = form.getView();
            ((EditText) page.findViewById(R.id.title_et)).setText("Radio check");
            pickToday(page.findViewById(R.id.visible_date_tv));
            tap(page.findViewById(R.id.submit_ll));
            assertEquals("Success", latestToast());
            assertEquals("2", bulletin("Radio check").get("agencyId").getAsString());
        } finally {
            java.util.Locale.setDefault(language);
        }
    }

    @Test
    public void formChecksItsFieldsAndTheBoardKeepsWhatItHadWhenRefused() {
        logIn("medic", "Rescue7");
        BulletinsFragment board = board("Welnevan Fire Department");
        waitUntil("the board", () -> list(board, R.id.active_bulletins_ll).getChildCount() == 2);
        BulletinAddModifyFragment form = tapTo(board.getView().findViewById(R.id.add_new_bulletin_iv), BulletinAddModifyFragment.class);
        View page = form.getView();
        // Submitting an empty form fails the visible date check first; the title check is reached
        // only after a date is picked.
        page.findViewById(R.id.submit_ll).performClick();
        assertEquals("Please select visible date", latestToast());
        pickToday(page.findViewById(R.id.visible_date_tv));
        page.findViewById(R.id.submit_ll).performClick();
        assertEquals("Please enter title", latestToast());

        // a device the server no longer knows: the add is refused, and the board shows the bulletins it stored
        server.store.list("devices").clear();
        ((EditText) page.findViewById(R.id.title_et)).setText("Lost");
        page.findViewById(R.id.submit_ll).performClick();
        waitUntil("the refusal", () -> server.calls().contains("api/bulletin/add") && "Error Occurred".equals(latestToast()));
        assertEquals(1, server.calls().stream().filter("api/bulletin/add"::equals).count()); // the checks sent nothing
        assertEquals(null, bulletin("Lost"));
        // Toasts are counted before the board is reopened, so the later assertion proves the
        // refused list fetch showed a new toast.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        BulletinsFragment stored = board("Welnevan Fire Department");
        // Both boards fetch expired bulletins on create and again on resume, so two boards make
        // four calls in all.
        waitUntil("the refused lists", () -> server.calls().stream().filter("api/bulletin/getexpiredbulletins"::equals).count() == 4); // on create and on resume
        OldScreens.settled();
        assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        assertEquals("Error Occurred", latestToast());
        // Even after the refused fetches, the board still shows the bulletins the earlier fetch
        // stored.
        waitForText(list(stored, R.id.active_bulletins_ll), "Hose testing Saturday");
    }

    @Test
    public void olderBulletinsListActivityListsTheActiveBulletins() {
        logIn("medic", "Rescue7");
        companyRow("Welnevan Fire Department");
        // The older list activity is started directly with the company id and name extras, after
        // companyRow has loaded the company list.
        Intent intent = new Intent(AppTestSupport.context(), BulletinsListActiviy.class)
                .putExtra("companyId", "1").putExtra("companyName", "Welnevan Fire Department");
        BulletinsListActiviy screen = org.robolectric.Robolectric.buildActivity(BulletinsListActiviy.class, intent).setup().get();
        LinearLayout active = screen.findViewById(R.id.active_bulletins_ll);
        waitUntil("the active bulletins", () -> active.getChildCount() == 2);
        assertEquals("New SCBA bottles in service", text(active.getChildAt(0), R.id.bulletin_title_tv));
    }
}
