package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitFor;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.BulletinBoardActivity;
import com.welnevan.mobile.activity.CustomWebViewActivity;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.incidents.news.EditNewsDetailsActivity;
import com.welnevan.mobile.activity.incidents.news.NewsDetailsActivity;
import com.welnevan.mobile.activity.incidents.news.NewsListActivity;
import com.welnevan.mobile.fragment.BulletinFragment;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The bulletin board, the news screens and the quick links, opened from the home widgets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BoardTest {

    /**
     * Title of a seeded bulletin; the home widget that holds it is looked up by this text.
     */
    private static final String HOSE = "Hose testing Saturday";

    /**
     * Started before and stopped after each test; the store is read and changed directly to
     * arrange and check data.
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

    /** The screen of the class once the dashboard shows it with its view. */
    private static <T extends Fragment> T screen(DashboardActivity dashboard, Class<T> type) {
        // Returns null, so waitFor keeps polling, until the current screen is an instance of the
        // class and its view exists; the class's simple name describes the wait.
        return waitFor(type.getSimpleName(), () -> type.isInstance(currentScreen(dashboard)) && currentScreen(dashboard).getView() != null
                ? type.cast(currentScreen(dashboard)) : null);
    }

    /** Taps the row of a list in the view showing the text (its root view carries the click). */
    private static void tapRowWithText(View root, int list, String text) {
        RecyclerView rows = root.findViewById(list);
        // The row's position comes from its text and the layout manager gives the view laid out
        // there; a row with no click listener of its own is clicked through its first child
        // instead.
        View row = rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, text));
        (row instanceof android.view.ViewGroup && !row.hasOnClickListeners() ? ((android.view.ViewGroup) row).getChildAt(0) : row).performClick();
    }

    private static View bulletinSheet(DashboardActivity dashboard) {
        return waitFor("the bulletin sheet", () -> {
            // Found by the tag ActionBottomDialog and counted only once resumed, so the view
            // returned belongs to a sheet that is showing.
            BulletinFragment sheet = (BulletinFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
            return sheet == null || !sheet.isResumed() ? null : sheet.getView();
        });
    }

    @Test
    public void aBulletinOpensFromTheHomeWithItsMessage() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // The bulletin row is tapped inside the home widget that lists it, which should make
        // BulletinBoardActivity the dashboard's screen.
        tapRowWithText(homeWidget(dashboard, HOSE), R.id.rvBulletin, HOSE);
        View bulletin = screen(dashboard, BulletinBoardActivity.class).getView();
        waitUntil("the bulletin", () -> shows(bulletin, HOSE));
        assertTrue(shows(bulletin, "All hands at Station 1 at 0900 for annual hose testing."));
        assertTrue(shows(bulletin, "Welnevan Fire Department"));
    }

    @Test
    public void aBulletinAddedOrEditedShowsOnTheHome() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, HOSE).findViewById(R.id.imvAddBulletin).performClick();
        View form = bulletinSheet(dashboard);

        // the sheet's own checks: title, message, then a date
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter Title", AppTestSupport.latestToast());
        ((EditText) form.findViewById(R.id.txtTitle)).setText("Pancake breakfast");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter Message", AppTestSupport.latestToast());
        ((EditText) form.findViewById(R.id.etMsg)).setText("Sunday 0800 at Station 1, all welcome.");
        form.findViewById(R.id.btnSubmit).performClick();
        // A missing date is reported in a dialog rather than a toast like the two checks before,
        // so the dialog is dismissed before the date is picked.
        assertEquals(context().getString(R.string.please_select_date_first), AppTestSupport.waitForDialog());
        AppTestSupport.shownDialog().dismiss();

        form.findViewById(R.id.llDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.assertButtonsRead(date);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // today
        // The label fills in from the picker's callback; submitting before that would hit the date
        // check again.
        waitUntil("the date", () -> !((TextView) form.findViewById(R.id.txtDate)).getText().toString().isEmpty());
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the bulletin posted", () -> "Bulletin \"Pancake breakfast\" was posted.".equals(AppTestSupport.latestToast()));
        View widget = homeWidget(dashboard, "Pancake breakfast");
        assertTrue(shows(widget, "Sunday 0800 at Station 1, all welcome."));
        // The store records the logged-in medic, user 102, as the author.
        assertEquals("102", Store.text(server.store.find("bulletins", "title", "Pancake breakfast"), "addedByUserId"));

        // edited from the bulletin screen: the home shows it changed
        tapRowWithText(widget, R.id.rvBulletin, HOSE);
        screen(dashboard, BulletinBoardActivity.class).getView().findViewById(R.id.tv_modify).performClick();
        View edit = bulletinSheet(dashboard);
        // Waits for the loaded title in the form before overwriting it, so the edit is not
        // replaced when the load arrives.
        waitUntil("the bulletin in the form", () -> ((TextView) edit.findViewById(R.id.txtTitle)).getText().toString().equals(HOSE));
        ((EditText) edit.findViewById(R.id.txtTitle)).setText("Hose testing moved to Sunday");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the bulletin updated", () -> "Bulletin \"Hose testing moved to Sunday\" was updated.".equals(AppTestSupport.latestToast()));
        View changed = homeWidget(dashboard, "Hose testing moved to Sunday");
        assertTrue(shows(changed, "All hands at Station 1 at 0900 for annual hose testing."));
        assertFalse(shows(changed, HOSE));
    }

    @Test
    public void theNewsOpenFromTheHomeWithTheirPicturesFromTheServer() {
        // three news items (each row holds a 200dp picture strip)
        com.google.gson.JsonObject third = server.store.find("news", "newsId", "902").deepCopy();
        third.addProperty("newsId", "903");
        third.addProperty("title", "Station 2 gets a new roof");
        server.store.insert("news", third);
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, "Welnevan crews save family home").findViewById(R.id.imvNewsMenu).performClick();
        View list = screen(dashboard, NewsListActivity.class).getView();
        waitUntil("the news", () -> shows(list, "Open house draws record crowd"));
        for (int control : new int[]{R.id.tv_title, R.id.iv_wireless, R.id.iv_end_menu}) {
            // getGlobalVisibleRect is true only when part of the control is visible on screen, so
            // each header control must not be pushed away or covered by the list.
            assertTrue("the header on the screen above the list", list.findViewById(control).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // the app sent to the background writes the screen's arguments into a Parcel
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(dashboard, state);
        // Writing the saved state into a Parcel fails if any saved value cannot be parceled, which
        // is what this step checks.
        android.os.Parcel.obtain().writeBundle(state);

        tapRowWithText(list, R.id.rvNews, "Welnevan crews save family home");
        View news = screen(dashboard, NewsDetailsActivity.class).getView();
        assertTrue(shows(news, "Welnevan crews save family home"));
        assertTrue(shows(news, "Quick work on Oak Street kept the fire to one room."));
        // The date must read as two two-digit fields, a four-digit year starting with 20, a space,
        // then the time.
        assertTrue(((TextView) news.findViewById(R.id.tv_date)).getText().toString().matches("\\d\\d/\\d\\d/20\\d\\d .*"));
        assertEquals(2, ((RecyclerView) news.findViewById(R.id.rvImages)).getAdapter().getItemCount());
        // Both picture paths of item 901 must have been requested from the server's files.
        waitUntil("the pictures fetched", () -> server.calls().containsAll(java.util.List.of("files/news-901.png", "files/news-901-crew.png")));

        news.findViewById(R.id.ivEdit).performClick();
        RecyclerView photos = screen(dashboard, EditNewsDetailsActivity.class).getView().findViewById(R.id.rvEditPhoto);
        // Waits for both photos of the item to be bound in the edit grid before the second one is
        // tapped.
        waitUntil("the photo grid", () -> photos.getChildCount() == 2);
        View photo = photos.getChildAt(1);
        photo.findViewById(R.id.ivEditImage).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the layout pass
        View mark = photo.findViewById(R.id.rlBackground);
        // The mark counts as shown only if it has a background and part of it is visible on
        // screen.
        assertTrue("the tapped photo's mark", mark.getBackground() != null && mark.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void aQuickLinkOpensInTheWebViewAndAnswersItsFileInputs() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        tapRowWithText(homeWidget(dashboard, "Hydrant Map"), R.id.rvQuick, "Hydrant Map");
        WebView web = screen(dashboard, CustomWebViewActivity.class).getView().findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "files/hydrants.html", shadowOf(web).getLastLoadedUrl());

        // a file input of the page: the chosen file is handed to it
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        // Polls until the latest dialog is an appcompat AlertDialog and returns its list of
        // options.
        android.widget.ListView options = waitFor("the options", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() : null);
        // performItemClick takes the row view, its position and its id, all for row 3 here.
        options.performItemClick(options.getAdapter().getView(3, null, options), 3, 3); // Choose File
        // The choice must start a content picker for a result; feeding the result back must reach
        // the page's callback with the same Uri.
        Intent picker = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri file = Uri.parse("content://media/external/file/7");
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
    }

    private static android.content.Context context() {
        return AppTestSupport.context();
    }
}
