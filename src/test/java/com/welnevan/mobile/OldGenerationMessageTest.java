/*
 * Drives the older message screens under Robolectric against a StandInServer that each test starts
 * and stops, checking what the app shows, which activity it starts and what the server stores.
 * Tests log in, then reach MessageListActivity from a company row on the phone layout or from the
 * fourth tile of the tablet home, and then read rows, reply through the send button, or open a
 * message as a push intent would. Under the TABLET qualifiers the selected message appears in
 * layout2 beside the list; the phone test instead checks the intent a tapped row starts. Static
 * notification fields that the app sets are cleared after every test.
 */
package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static com.welnevan.mobile.OldScreens.row;
import static com.welnevan.mobile.OldScreens.tap;
import static com.welnevan.mobile.OldScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.service.FirebaseDataReceiver;
import com.welnevan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older generation's messages: the list, a message read on a phone or a tablet, a reply, a pushed message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OldGenerationMessageTest {

    /**
     * Robolectric resource qualifiers for a landscape, extra-large screen with a smallest width of
     * 800dp; tests annotated with it get the layout in which layout2 holds the message detail
     * beside the list.
     */
    private static final String TABLET = "sw800dp-w1280dp-h800dp-xlarge-land";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so store edits such as the agencyId change in one test do
        // not reach the next.
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // the message a row opened stays pending for the dashboard: the next run of the app has none
        com.welnevan.mobile.service.MyFirebaseMessagingService.flage_notification = false;
        com.welnevan.mobile.service.MyFirebaseMessagingService.NotificationType = null;
        FirebaseDataReceiver.messageId = null;
    }

    @Test
    public void messageListShowsTheCompanysMessagesAndOpensOneInTheProgram() {
        logIn("medic", "Rescue7");
        ListOfCompany home = OldScreens.companyList("1");
        // tap returns the intent that the click started; the test builds MessageListActivity from
        // it, so the list gets the extras the company row's message icon supplies.
        Intent open = tap(home, row(home.findViewById(R.id.company_list), "Welnevan Fire Department").findViewById(R.id.message));
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        ListView list = messages.findViewById(R.id.list);
        View chief = row(list, "Alex Morgan");
        assertEquals("Great work on the Oak Street fire, everyone.", text(chief, R.id.message));
        assertEquals("15m", text(chief, R.id.time));
        // a new message is written on the program's home, in the dashboard
        assertEquals(DashboardActivity.class.getName(), tap(messages, messages.findViewById(R.id.img_edit1)).getComponent().getClassName());

        // on a phone a message is read on the program's message screen, which the dashboard opens
        Intent read = tap(messages, row(list, "Jordan Lee").findViewById(R.id.message_row));
        // On the phone layout, tapping a row starts DashboardActivity instead of showing the
        // detail in place; the id travels both as the messageID extra and in the static
        // FirebaseDataReceiver.messageId, which is why stopServer clears that field.
        assertEquals(DashboardActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("402", read.getStringExtra("messageID"));
        assertEquals("402", FirebaseDataReceiver.messageId);
    }

    /** The tablet home's Messages tile, for the user's first company. */
    private MessageListActivity tabletMessages() {
        // HomeActivity loads the user's company from the server, so the test waits for the company
        // name before touching the tile grid.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        waitUntil("the company", () -> "Welnevan Fire Department".equals(text(home.getWindow().getDecorView(), R.id.home_company_name)));
        RecyclerView grid = home.findViewById(R.id.home_icons);
        // Adapter position 3 is the fourth tile; the intent its click starts is used to build the
        // list, so the list sees the extras a real tap would give it.
        Intent open = tap(home, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cus_ll));
        return Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
    }

    private static void reply(MessageListActivity messages, String text) {
        // The EditText is found by type inside layout2, the detail pane, so this helper serves
        // only the tablet tests, where that pane exists beside the list.
        EditText reply = AppTestSupport.find(messages.findViewById(R.id.layout2), EditText.class);
        reply.setText(text);
        org.robolectric.Shadows.shadowOf(messages).setCurrentFocus(reply); // typing there focused it
        messages.findViewById(R.id.btn_send).performClick();
    }

    @Test
    @Config(qualifiers = TABLET)
    public void onATabletAMessageIsReadBesideTheListAndRepliedTo() {
        logIn("medic", "Rescue7");
        MessageListActivity messages = tabletMessages();
        View window = messages.findViewById(R.id.layout2); // the message shown beside the list
        // The newest message opens in the pane by itself once the list has loaded, so the test
        // waits for its sender before reading the detail.
        waitUntil("the newest message", () -> "Alex Morgan".equals(text(window, R.id.username)));
        assertEquals("Great work on the Oak Street fire, everyone.", text(window, R.id.msgdetail));

        // "Ok" has two characters, under the five the app requires, so its toast is read at once
        // without waiting; the longer reply goes to the server, and its toast is awaited.
        reply(messages, "Ok");
        assertEquals("Entered text should be more than or equals to 5 character", AppTestSupport.latestToast());
        reply(messages, "Thanks, chief. Proud of this crew.");
        waitUntil("the reply", () -> "Message sent successfully".equals(AppTestSupport.latestToast()));
        // The reply lands on message 401, the one shown in the pane, as the last entry of its
        // replies; sentFrom names the replier, not the message's author.
        com.google.gson.JsonArray replies = server.store.find("chiefMessages", "id", "401").getAsJsonArray("replies");
        JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
        assertEquals("Thanks, chief. Proud of this crew.", reply.get("text").getAsString());
        assertEquals("Sam Reyes", reply.get("sentFrom").getAsString());

        // another message is read from the stored list
        ListView list = messages.findViewById(R.id.list);
        // On the tablet, a row click replaces the pane's detail instead of starting another
        // activity, so the assertion follows the click without waiting.
        row(list, "Jordan Lee").findViewById(R.id.message_row).performClick();
        assertEquals("Engine 42 fuel is low; filling up after drill.", text(window, R.id.msgdetail));

        // a message the user can't see is refused: the app says so
        server.store.find("chiefMessages", "id", "402").addProperty("agencyId", "2");
        reply(messages, "Will fill it up.");
        waitUntil("the refusal", () -> "Not Authorized".equals(AppTestSupport.latestToast()));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aMessageSentBeforeTheClocksChangedShowsTheLocalTimeItWasSent() {
        // The device zone is swapped for New York and restored in the finally block, so a failing
        // assertion cannot leave later tests on the changed zone.
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        java.util.TimeZone newYork = java.util.TimeZone.getTimeZone("America/New_York");
        java.util.TimeZone.setDefault(newYork);
        try {
            logIn("medic", "Rescue7");
            // sent a week before New York's clocks last changed
            long now = System.currentTimeMillis(), sent = now;
            // Steps back a day at a time until New York's offset differs from the offset now,
            // which puts sent within a day before the latest clock change; for example, with now
            // at UTC-4, the loop stops on the first day found at UTC-5. The week subtracted next
            // moves it well clear of the change.
            while (newYork.getOffset(sent) == newYork.getOffset(now)) {
                sent -= 24 * 3600 * 1000L;
            }
            sent -= 7 * 24 * 3600 * 1000L;
            // The server keeps this time in whole seconds, hence the division by 1000.
            server.store.find("chiefMessages", "id", "402").addProperty("sentTimestampUtc", sent / 1000);
            // Formatting in the default zone, now New York, applies the offset in force at the
            // sent instant; a screen that applied today's offset would show an hour one off from
            // this text.
            String sentOn = new java.text.SimpleDateFormat("'Sent on: 'EEE, MMM-d-yyyy @HHmm").format(new java.util.Date(sent));

            MessageListActivity messages = tabletMessages();
            View window = messages.findViewById(R.id.layout2);
            waitUntil("the newest message", () -> "Alex Morgan".equals(text(window, R.id.username)));
            row(messages.findViewById(R.id.list), "Jordan Lee").findViewById(R.id.message_row).performClick();
            assertEquals(sentOn, text(window, R.id.senttime));

            // the same message opened from a push
            Intent push = new Intent(context(), MessageListActivity.class).putExtra("companyID", "1").putExtra("messageID", 402)
                    .putExtra("isNotification", "2");
            // Built straight from a push intent that carries messageID as an int rather than a
            // string; it must show the same local time as the row opened from the list.
            View pushed = Robolectric.buildActivity(MessageListActivity.class, push).setup().get().findViewById(R.id.layout2);
            waitUntil("the pushed message", () -> "Jordan Lee".equals(text(pushed, R.id.username)));
            assertEquals(sentOn, text(pushed, R.id.senttime));
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aPushedMessageOpensWithItsThreadOrSendsHomeWhenGone() {
        logIn("medic", "Rescue7");
        // JsonObject.add replaces any replies already on message 402 with an empty array, so the
        // thread holds exactly the one answer added next.
        server.store.find("chiefMessages", "id", "402").add("replies", new com.google.gson.JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("sentFrom", "Alex Morgan");
        answer.addProperty("text", "I can fill it.");
        server.store.find("chiefMessages", "id", "402").getAsJsonArray("replies").add(answer);
        // as the unlock receiver opens a pushed message on a tablet
        Intent push = new Intent(context(), MessageListActivity.class).putExtra("companyID", "1").putExtra("messageID", 402)
                .putExtra("isNotification", "2");
        MessageListActivity pushed = Robolectric.buildActivity(MessageListActivity.class, push).setup().get();
        View window = pushed.findViewById(R.id.layout2); // the message shown beside the list
        waitUntil("the pushed message", () -> "Jordan Lee".equals(text(window, R.id.username)));
        // The pane shows the message text, a blank line, then each reply as its sender, a colon
        // and its text.
        assertEquals("Engine 42 fuel is low; filling up after drill.\n\nAlex Morgan: I can fill it.", text(window, R.id.msgdetail));

        // putExtra changes the same intent, so this second activity asks for message 499, for
        // which the server returns no detail.
        MessageListActivity gone = Robolectric.buildActivity(MessageListActivity.class, push.putExtra("messageID", 499)).setup().get();
        waitUntil("the notice", () -> "No message detail found".equals(AppTestSupport.latestToast()));
        Intent next;
        // Other started intents may be queued ahead of the one wanted, so they are taken one by
        // one until an intent names HomeActivity.
        do {
            next = nextStartedActivity(gone);
        } while (!next.getComponent().getClassName().equals(HomeActivity.class.getName()));
        // The recorded path shows that the missing message was requested by its id before the app
        // gave up on it.
        assertTrue(server.calls().contains("api/message/getmessagedetail/499"));
    }
}
