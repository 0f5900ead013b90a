package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.currentScreen;
import static com.welnevan.mobile.AppTestSupport.homeWidget;
import static com.welnevan.mobile.AppTestSupport.logIn;
import static com.welnevan.mobile.AppTestSupport.shows;
import static com.welnevan.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.standin.StandInServer;
import com.welnevan.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The incident list, an incident's detail on a phone, its unit times and attendance, the full map, the responders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IncidentsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String statusOf(String userId) {
        return Store.text(server.store.where("responderStatus", s -> Store.text(s, "userId").equals(userId)
                && Store.text(s, "agencyId").equals("1")).get(0), "statusChoiceId");
    }

    /** Opens the incident list with the home incidents widget's More. */
    private View incidentList(DashboardActivity dashboard) {
        homeWidget(dashboard, "Incidents").findViewById(R.id.txtIncidentsMore).performClick();
        waitUntil("the incident list", () -> currentScreen(dashboard) instanceof IncidentListingActivity
                && currentScreen(dashboard).getView() != null);
        return currentScreen(dashboard).getView();
    }

    @Test
    public void theIncidentListShowsTheAgencyAndMutualAidTabsPagesOnAndChangesMyStatus() throws Exception {
        DashboardActivity dashboard = logIn("medic", "Rescue7");
        for (int i = 1; i <= 12; i++) { // older incidents, enough for a second page
            JsonObject old = server.store.find("incidents", "incidentId", "5003").deepCopy();
            old.addProperty("incidentId", String.valueOf(4000 + i));
            old.addProperty("nature", "Alarm " + i);
            old.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000 - 86400 * (1 + i));
            server.store.insert("incidents", old);
        }
        View screen = incidentList(dashboard);
        RecyclerView list = screen.findViewById(R.id.rvIncidents);
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(shows(list, "Structure Fire"));

        JsonObject added = server.store.find("incidents", "incidentId", "5002").deepCopy();
        added.addProperty("incidentId", "5004");
        added.addProperty("nature", "Gas Leak");
        added.addProperty("incidentTimestampUtc", System.currentTimeMillis() / 1000);
        server.store.insert("incidents", added);
        AppTestSupport.pullToRefresh(screen.findViewById(R.id.incidentsSrl));
        waitUntil("the new incident on top", () -> shows(list.getLayoutManager().findViewByPosition(0), "Gas Leak"));

        list.scrollBy(0, 20000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);

        screen.findViewById(R.id.mutualTV).performClick();
        waitUntil("the mutual aid tab", () -> ((RecyclerView) screen.findViewById(R.id.rvIncidents)).getAdapter().getItemCount() == 1);
        assertTrue(shows(screen.findViewById(R.id.rvIncidents), "Brush Fire"));

        AppTestSupport.withText(screen.findViewById(R.id.rvCurrentStatus), "On Scene").performClick();
        waitUntil("my new status", () -> "3".equals(statusOf("102")));
    }
}
