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

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.MessageDetailActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.fragment.SendMessageFragment;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chief messaging: all messages, a message's detail and reply, sending to a person group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessagesTest {

    /**
     * Seeded message used both to find the home widget and to pick its row; the tests expect it at
     * row 0 as the newest.
     */
    private static final String OAK_STREET = "Great work on the Oak Street fire, everyone.";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the all-messages screen from the home messaging widget and waits for its rows. */
    private RecyclerView allMessages(DashboardActivity dashboard, String row) {
        // Opens the all-messages screen from the widget's view-all button.
        homeWidget(dashboard, OAK_STREET).findViewById(R.id.btnViewAllMessages).performClick();
        // waitFor keeps polling while the lambda returns null and hands back the first non-null
        // result.
        return waitFor("the message list", () -> {
            if (!(currentScreen(dashboard) instanceof ViewAllMessagesActivity) || currentScreen(dashboard).getView() == null) {
                return null;
            }
            RecyclerView list = currentScreen(dashboard).getView().findViewById(R.id.rvChiefMessaging);
            // Waiting for a given row's text, not just for the list, ensures the server's data has
            // been bound and not merely an empty adapter.
            return shows(list, row) ? list : null;
        });
    }

    /** The detail screen once its message has loaded. */
    private View detail(DashboardActivity dashboard) {
        // The message text view being shown is the sign that the detail has loaded; the screen
        // type alone would match before that.
        return waitFor("the message detail", () -> currentScreen(dashboard) instanceof MessageDetailActivity
                && currentScreen(dashboard).getView() != null && currentScreen(dashboard).getView().findViewById(R.id.tvText).isShown()
                ? currentScreen(dashboard).getView() : null);
    }

    @Test
    public void allMessagesListsTheMessagesSentToMeNewestFirst() {
        // Waiting for the Engine 42 row, which is the second of the two, means the whole list is
        // bound before positions are checked.
        RecyclerView list = allMessages(logIn("medic", "Rescue7"), "Engine 42 fuel is low; filling up after drill.");
        assertEquals(0, AppTestSupport.rowWithText(list, OAK_STREET));
        assertEquals(1, AppTestSupport.rowWithText(list, "Jordan Lee"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The call is recorded in lower case here, although routes below are named in mixed case.
        assertTrue(server.calls().contains("chiefmessaging/getmessages"));
    }

    @Test
    public void aMessageOpensWithItsRepliesAndMyReplyIsAddedToThem() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        RecyclerView rows = homeWidget(dashboard, OAK_STREET).findViewById(R.id.rvChiefMessaging);
        // findViewByPosition returns the laid-out row at that index, and the click goes to its
        // ll_main container.
        rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, OAK_STREET)).findViewById(R.id.ll_main).performClick();
        View detail = detail(dashboard);
        assertEquals("Alex Morgan", ((TextView) detail.findViewById(R.id.tvFrom)).getText().toString());
        // The detail text is the message, a blank line, then each reply as "name: text".
        assertEquals(OAK_STREET + "\n\nJordan Lee: Thanks, chief. Proud of the crew.",
                ((TextView) detail.findViewById(R.id.tvText)).getText().toString());

        // a blank reply is caught by the screen
        detail.findViewById(R.id.btnReplySend).performClick();
        // The blank reply is rejected on the device with a toast, and the next line checks that no
        // request was sent.
        assertEquals("Reply message should not be blank", AppTestSupport.latestToast());
        assertFalse(server.calls().contains("chiefmessaging/replytomessage"));

        ((EditText) detail.findViewById(R.id.etReplyMsg)).setText("On my way to the station.");
        detail.findViewById(R.id.btnReplySend).performClick();
        // The success toast names the message's sender.
        waitUntil("the reply", () -> "Your reply was sent to Alex Morgan.".equals(AppTestSupport.latestToast()));
        // After a successful send the reply field is emptied.
        assertEquals("", ((EditText) detail.findViewById(R.id.etReplyMsg)).getText().toString());

        // opened again from all messages, the detail carries the reply
        detail.findViewById(R.id.ivbBackMessage).performClick();
        // Reopened through the all-messages list, so the detail is fetched again and must include
        // the stored reply.
        RecyclerView list = allMessages(dashboard, OAK_STREET);
        list.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(list, OAK_STREET)).findViewById(R.id.ll_main).performClick();
        View again = detail(dashboard);
        // The signed-in medic's reply appears under the name Sam Reyes, at the end of the text.
        waitUntil("the reply in the detail", () -> ((TextView) again.findViewById(R.id.tvText)).getText().toString()
                .endsWith("Sam Reyes: On my way to the station."));
    }

    @Test
    public void aReplyThatFailsAfterTheMessageWasLeftShowsTheFailure() throws Exception {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        RecyclerView rows = homeWidget(dashboard, OAK_STREET).findViewById(R.id.rvChiefMessaging);
        rows.getLayoutManager().findViewByPosition(AppTestSupport.rowWithText(rows, OAK_STREET)).findViewById(R.id.ll_main).performClick();
        View detail = detail(dashboard);

        // the reply's answer comes only once the screen is left, and it is unreadable
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        // The reply's answer waits until the latch is released or 15 seconds pass, then comes back
        // as a 502 with an HTML body instead of the expected reply data.
        server.route("ChiefMessaging/ReplyToMessage", call -> {
            left.await(15, java.util.concurrent.TimeUnit.SECONDS);
            return new StandInServer.Raw(502, "text/html", "<html>Bad Gateway</html>".getBytes());
        });
        ((EditText) detail.findViewById(R.id.etReplyMsg)).setText("On my way to the station.");
        detail.findViewById(R.id.btnReplySend).performClick();
        // Leaving right after sending, while the request is still held on the server.
        detail.findViewById(R.id.ivbBackMessage).performClick();
        waitUntil("the message left", () -> !(currentScreen(dashboard) instanceof MessageDetailActivity));
        // Released only once the dashboard no longer shows the detail, so the answer lands after
        // the screen has gone.
        left.countDown();
        // The failure still surfaces as the internet_connection_not_found toast, even though the
        // detail screen is gone.
        waitUntil("the failure", () -> AppTestSupport.context().getString(R.string.internet_connection_not_found).equals(AppTestSupport.latestToast()));
    }

    @Test
    public void theMessageListAnsweredAfterTheScreenWasLeftIsPassedOver() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        // GetMessages answers are held until the returned latch is counted down.
        java.util.concurrent.CountDownLatch held = AppTestSupport.holdAnswers(server, "ChiefMessaging/GetMessages");
        homeWidget(dashboard, OAK_STREET).findViewById(R.id.btnViewAllMessages).performClick();
        View screen = waitFor("the all-messages screen", () -> currentScreen(dashboard) instanceof ViewAllMessagesActivity ? currentScreen(dashboard).getView() : null);
        // Leaving before the list has answered.
        screen.findViewById(R.id.iv_back).performClick();
        waitUntil("the screen left", () -> !(currentScreen(dashboard) instanceof ViewAllMessagesActivity));
        held.countDown();
        AppTestSupport.answered(); // the list's answer reaches the screen that was left
        // Beyond this request check, the test depends on the late answer being taken without an
        // exception ending it.
        assertTrue(server.calls().contains("chiefmessaging/getmessages"));
    }

    @Test
    public void aMessageSentToAGroupAppearsInTheListOfItsMembers() {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        homeWidget(dashboard, OAK_STREET).findViewById(R.id.btnSendMessage).performClick();
        // The bottom sheet tagged ActionBottomDialog counts as ready only when its view exists and
        // its group spinner holds three entries, meaning the groups have loaded.
        View sheet = waitFor("the groups", () -> {
            SendMessageFragment f = (SendMessageFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog");
            return f != null && f.getView() != null && ((Spinner) f.getView().findViewById(R.id.spGroup)).getCount() == 3 ? f.getView() : null;
        });
        Spinner groups = sheet.findViewById(R.id.spGroup);
        assertEquals("Engine 42 Crew", groups.getItemAtPosition(2));

        // an empty message is caught by the sheet
        sheet.findViewById(R.id.btnSend).performClick();
        // The empty message is caught by the sheet before any request.
        assertEquals("Please enter Message", AppTestSupport.latestToast());

        // a group the server no longer has is refused with its message, and the sheet keeps the text
        server.store.remove("personGroups", server.store.find("personGroups", "personGroupId", "601"));
        ((EditText) sheet.findViewById(R.id.etMsg)).setText("Truck check at 1800.");
        sheet.findViewById(R.id.btnSend).performClick();
        waitUntil("the refusal", () -> "Please choose a group of this agency.".equals(AppTestSupport.latestToast()));
        // After the refusal the sheet stays open with the typed text.
        assertTrue(sheet.isShown());

        // Position 2 is Engine 42 Crew, as checked above.
        groups.setSelection(2);
        sheet.findViewById(R.id.btnSend).performClick();
        // The success toast gives the group's name and its member count, here 2.
        waitUntil("the message sent", () -> "Your message was sent to Engine 42 Crew (2 people).".equals(AppTestSupport.latestToast()));
        // The sheet is removed only after a successful send.
        waitUntil("the sheet to close", () -> dashboard.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog") == null);

        RecyclerView list = allMessages(dashboard, "Truck check at 1800.");
        // The new message is now the newest, at row 0, and the next line finds the sender Sam
        // Reyes on that same row.
        assertEquals(0, AppTestSupport.rowWithText(list, "Truck check at 1800."));
        assertEquals(0, AppTestSupport.rowWithText(list, "Sam Reyes"));
    }
}
