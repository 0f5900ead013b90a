/*
 * Stand-in server: the signed-in user's agencies (listing, adding one by its keyword) and profile
 * (reading it, replacing its picture).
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
            return server.absoluteUrls(data);
        });

        server.route("user/ExistingUserAddAgency", call -> {
            JsonObject user = store.find("users", "userId", call.userId());
            String keyword = call.str("agencyKeyword").trim();
            JsonObject agency = keyword.isEmpty() ? null : store.find("agencies", "keyword", keyword);
            if (agency == null) {
                throw new StandInServer.Refusal(400, "No agency was found for the keyword " + keyword + ".");
            }
            for (JsonElement id : user.getAsJsonArray("agencyIds")) {
                if (id.getAsString().equals(text(agency, "agencyId"))) {
                    throw new StandInServer.Refusal(400, "You are already a member of " + text(agency, "name") + ".");
                }
            }
            user.getAsJsonArray("agencyIds").add(text(agency, "agencyId"));
            return new StandInServer.Message(text(agency, "name") + " has been added to your agencies.");
        });

        server.route("user/UpdateMyProfileImage", call -> {
            String userId = call.userId();
            Object[] file = FileRoutes.multipartFile(call, "file");
            if (file == null || ((byte[]) file[2]).length == 0) {
                throw new StandInServer.Refusal(400, "Please choose a picture to upload.");
            }
            String name = (String) file[0];
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            // each picture gets a name of its own, so a new one is never taken for a cached old one
            int kept = store.where("files", f -> text(f, "name").startsWith("files/profile/" + userId + "-")).size();
            String path = "files/profile/" + userId + "-" + (kept + 1) + extension;
            FileRoutes.keep(store, path, (String) file[1], (byte[]) file[2]);
            JsonObject user = store.find("users", "userId", userId);
            user.addProperty("imageUrl64", path);
            return server.absoluteUrls(java.util.Collections.singletonMap("imageUrl64", path));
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
            return server.absoluteUrls(profile);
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
