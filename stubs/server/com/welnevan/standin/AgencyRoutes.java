/*
 * Stand-in server: the signed-in user's agencies and profile.
 */
package com.welnevan.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class AgencyRoutes {

    private AgencyRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("Agency/UserAgencies", call -> {
            JsonObject user = store.find("users", "userId", call.userId());
            List<Map<String, Object>> agencies = new ArrayList<>();
            for (JsonElement id : user.getAsJsonArray("agencyIds")) {
                JsonObject agency = store.find("agencies", "agencyId", id.getAsString());
                if (agency != null) {
                    agencies.add(agencyBean(agency));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("initialAgencyId", agencies.isEmpty() ? "" : agencies.get(0).get("agencyId"));
            data.put("agencies", agencies);
            return data;
        });

        server.route("User/GetMyProfile", call -> {
            JsonObject user = store.find("users", "userId", call.userId());
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("username", text(user, "userName"));
            profile.put("firstName", text(user, "firstName"));
            profile.put("lastName", text(user, "lastName"));
            profile.put("emailAddress", text(user, "emailAddress"));
            profile.put("cellPhoneNumber", text(user, "cellPhoneNumber"));
            profile.put("imageUrl64", text(user, "imageUrl64"));
            profile.put("chief360Global", user.has("chief360Global") && user.get("chief360Global").getAsBoolean());
            return profile;
        });
    }

    /** An agency in the shape of the app's AgencyListBean. */
    static Map<String, Object> agencyBean(JsonObject agency) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("agencyId", text(agency, "agencyId"));
        bean.put("name", text(agency, "name"));
        bean.put("imageUrl64", text(agency, "imageUrl64"));
        return bean;
    }
}
