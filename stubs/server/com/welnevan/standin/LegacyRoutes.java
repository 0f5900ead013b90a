/*
 * Stand-in server: the older generation's paths of its core and home screens (ListOfCompany,
 * HomeActivity, the home tiles and menus): the user's companies with the user's status in each, and a
 * company's tone alerts. They read the same state as the program's paths (users, agencies,
 * responderStatus, statusChoices, scheduledStatusChanges, toneAlerts).
 */
package com.welnevan.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class LegacyRoutes {

    private LegacyRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        LegacyHelper.route(server, "api/company/listusercompanies", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<Object> companies = new ArrayList<>();
            for (JsonElement id : user.getAsJsonArray("agencyIds")) {
                JsonObject agency = store.find("agencies", "agencyId", id.getAsString());
                if (agency != null) {
                    companies.add(LegacyHelper.companyModel(store, user, agency));
                }
            }
            return LegacyHelper.answer(200, true, "", companies);
        });

        LegacyHelper.route(server, "api/tonealert/listalerts", call -> {
            JsonObject agency = LegacyHelper.company(store, call, LegacyHelper.user(store, call));
            List<JsonObject> tones = HomeRoutes.of(store, "toneAlerts", text(agency, "agencyId"));
            tones.sort(Comparator.comparingLong((JsonObject t) -> t.get("timestampUtc").getAsLong()).reversed());
            List<Object> alerts = new ArrayList<>();
            for (JsonObject tone : tones) {
                Map<String, Object> alert = new LinkedHashMap<>();
                alert.put("ID", text(tone, "toneAlertId"));
                alert.put("CompanyID", text(tone, "agencyId"));
                alert.put("AddedDTEpoch", tone.get("timestampUtc").getAsLong());
                alert.put("AlertMessage", text(tone, "toneName"));
                alert.put("ToneName", text(tone, "toneName"));
                alert.put("MP3URL", server.absoluteUrls(text(tone, "mp3Url")));
                alert.put("Icon", text(tone, "icon"));
                alerts.add(alert);
            }
            return LegacyHelper.answer(200, true, "", alerts);
        });
    }
}
