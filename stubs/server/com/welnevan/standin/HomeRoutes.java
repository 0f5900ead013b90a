/*
 * Stand-in server: the home screen's payload (the app's HomeBean) for the chosen agency, built from
 * the collections the server holds, the signed-in responder's status changes and the agency's
 * radio feeds.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("home", call -> homeBean(server, call.userId(), agencyOf(store, call)));

        server.route("RadioFeed/GetFeeds", call -> {
            JsonObject feeds = new JsonObject();
            feeds.add("feeds", list(of(store, "radioFeeds", agencyOf(store, call))));
            return server.absoluteUrls(feeds);
        });

        server.route("Responder/UpdateStatus", call -> {
            String userId = call.userId();
            String agencyId = agencyOf(store, call);
            String choiceId = call.str("statusChoiceId").isEmpty() ? call.str("responderStatusId") : call.str("statusChoiceId");
            JsonObject choice = store.find("statusChoices", "statusChoiceId", choiceId);
            if (choice == null || !text(choice, "agencyId").equals(agencyId)) {
                throw new StandInServer.Refusal(400, "That status is not offered by this agency.");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject status = ownStatus(store, userId, agencyId);
            status.addProperty("statusChoiceId", choiceId);
            status.addProperty("etaSeconds", call.body().has("etaSeconds") ? call.body().get("etaSeconds").getAsInt() : 0);
            status.addProperty("changeTimestampUtc", now);
            JsonObject change = new JsonObject();
            change.addProperty("statusChangeId", store.nextId("statusChanges", "statusChangeId"));
            change.addProperty("userId", userId);
            change.addProperty("agencyId", agencyId);
            change.addProperty("statusChoiceId", choiceId);
            change.addProperty("latitude", call.body().has("latitude") ? call.body().get("latitude").getAsDouble() : 0);
            change.addProperty("longitude", call.body().has("longitude") ? call.body().get("longitude").getAsDouble() : 0);
            change.addProperty("timestampUtc", now);
            store.insert("statusChanges", change);
            return homeBean(server, userId, agencyId);
        });
    }

    /** The agency the request names, refused unless the signed-in user belongs to it. */
    static String agencyOf(Store store, StandInServer.Call call) {
        String agencyId = call.str("agencyId");
        JsonObject user = store.find("users", "userId", call.userId());
        for (JsonElement id : user.getAsJsonArray("agencyIds")) {
            if (id.getAsString().equals(agencyId)) {
                return agencyId;
            }
        }
        throw new StandInServer.Refusal(400, "You are not a member of this agency.");
    }

    static JsonObject responderStatus(Store store, String userId, String agencyId) {
        List<JsonObject> found = store.where("responderStatus",
                s -> text(s, "userId").equals(userId) && text(s, "agencyId").equals(agencyId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's status record in the agency, created when missing. */
    static JsonObject ownStatus(Store store, String userId, String agencyId) {
        JsonObject status = responderStatus(store, userId, agencyId);
        if (status == null) {
            status = new JsonObject();
            status.addProperty("userId", userId);
            status.addProperty("agencyId", agencyId);
            store.insert("responderStatus", status);
        }
        return status;
    }

    /** The HomeBean of the agency as the user sees it; relative file paths become server URLs. */
    static JsonElement homeBean(StandInServer server, String userId, String agencyId) {
        Store store = server.store;
        long now = System.currentTimeMillis() / 1000;
        JsonObject home = new JsonObject();
        home.add("agency", StandInServer.GSON.toJsonTree(AgencyRoutes.agencyBean(store.find("agencies", "agencyId", agencyId))));
        home.addProperty("allowDetails", true);
        home.addProperty("accessDenied", false);

        List<JsonObject> layout = of(store, "widgetLayouts", agencyId);
        layout.sort(Comparator.comparingInt(w -> w.get("order").getAsInt()));
        home.add("widgetLayout", beans(layout, "order", "widgetId"));

        home.add("responderInfo", responderInfo(store, userId, agencyId));
        home.add("responders", responders(store, responding(store, agencyId)));
        home.add("responderTotals", responderTotals(store, agencyId));
        home.add("upcomingStatusChanges", upcomingStatusChanges(store, userId, agencyId, now));

        home.add("incidents", latest(of(store, "incidents", agencyId), "incidentTimestampUtc", 5));
        home.add("toneAlerts", latest(of(store, "toneAlerts", agencyId), "timestampUtc", 5));
        home.add("chiefMessages", latest(MessageRoutes.visibleTo(store, userId, agencyId), "sentTimestampUtc", 3));
        home.add("news", latest(of(store, "news", agencyId), "postTimestampUtc", 3));

        List<JsonObject> bulletins = store.where("bulletins", b -> text(b, "agencyId").equals(agencyId)
                && b.get("visibleTimestampUtc").getAsLong() <= now && b.get("expireTimestampUtc").getAsLong() > now);
        home.add("bulletins", latest(bulletins, "visibleTimestampUtc", 5));

        List<JsonObject> events = store.where("upcomingEvents", e -> text(e, "agencyId").equals(agencyId)
                && e.get("endTimestampUtc").getAsLong() > now);
        events.sort(Comparator.comparingLong(e -> e.get("startTimestampUtc").getAsLong()));
        JsonArray upcoming = list(events.subList(0, Math.min(3, events.size())));
        for (JsonElement event : upcoming) {
            // the home's Upcoming Events widget formats these times as milliseconds
            for (String field : new String[]{"startTimestampUtc", "endTimestampUtc"}) {
                event.getAsJsonObject().addProperty(field, event.getAsJsonObject().get(field).getAsLong() * 1000);
            }
        }
        home.add("upcomingEvents", upcoming);

        List<JsonObject> current = store.where("assignments", a -> text(a, "agencyId").equals(agencyId)
                && a.get("startTimestampUtc").getAsLong() <= now && a.get("endTimestampUtc").getAsLong() > now);
        home.add("currentSchedule", list(current));

        home.addProperty("numClockedInPersonnel", store.where("clockRecords", r -> text(r, "agencyId").equals(agencyId)
                && r.get("clockOutTimestampUtc").getAsLong() == 0).size());

        apparatus(store, agencyId, home);
        home.add("ridingBoards", list(ClockRoutes.ridingBoards(store, agencyId)));
        home.add("radioFeeds", list(of(store, "radioFeeds", agencyId)));
        home.add("quickLinks", list(of(store, "quickLinks", agencyId)));
        home.add("banners", list(of(store, "banners", agencyId)));
        return server.absoluteUrls(home);
    }

    private static JsonObject responderInfo(Store store, String userId, String agencyId) {
        JsonObject status = responderStatus(store, userId, agencyId);
        String currentId = status == null ? "" : text(status, "statusChoiceId");
        JsonArray choices = new JsonArray();
        JsonObject current = null;
        for (JsonObject choice : statusChoices(store, agencyId)) {
            JsonObject bean = choice.deepCopy();
            bean.addProperty("selected", text(choice, "statusChoiceId").equals(currentId));
            choices.add(bean);
            if (text(choice, "statusChoiceId").equals(currentId)) {
                current = bean;
            }
        }
        JsonObject info = new JsonObject();
        info.add("currentStatus", current);
        info.addProperty("numCurrentResponders", responding(store, agencyId).size());
        info.add("statusChoices", choices);
        return info;
    }

    static List<JsonObject> statusChoices(Store store, String agencyId) {
        List<JsonObject> choices = of(store, "statusChoices", agencyId);
        choices.sort(Comparator.comparingInt(c -> c.get("sequence").getAsInt()));
        return choices;
    }

    /** The agency's responder status records whose status counts as responding. */
    static List<JsonObject> responding(Store store, String agencyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject status : of(store, "responderStatus", agencyId)) {
            JsonObject choice = store.find("statusChoices", "statusChoiceId", text(status, "statusChoiceId"));
            if (choice != null && choice.get("countsAsResponding").getAsBoolean()) {
                out.add(status);
            }
        }
        return out;
    }

    /** RespondersBean rows of the responder status records: each member with its status. */
    static JsonArray responders(Store store, List<JsonObject> statuses) {
        JsonArray out = new JsonArray();
        for (JsonObject status : statuses) {
            JsonObject user = store.find("users", "userId", text(status, "userId"));
            JsonObject responder = new JsonObject();
            responder.addProperty("firstName", text(user, "firstName"));
            responder.addProperty("lastName", text(user, "lastName"));
            responder.addProperty("etaSeconds", status.get("etaSeconds").getAsInt());
            responder.add("status", store.find("statusChoices", "statusChoiceId", text(status, "statusChoiceId")));
            out.add(responder);
        }
        return out;
    }

    /** ResponderTotalsBean rows: how many members are in each status ("2 On Scene"). */
    private static JsonArray responderTotals(Store store, String agencyId) {
        JsonArray out = new JsonArray();
        for (JsonObject choice : statusChoices(store, agencyId)) {
            int count = store.where("responderStatus", s -> text(s, "agencyId").equals(agencyId)
                    && text(s, "statusChoiceId").equals(text(choice, "statusChoiceId"))).size();
            if (count > 0) {
                JsonObject total = new JsonObject();
                total.addProperty("agencyId", agencyId);
                total.addProperty("hexColor", text(choice, "hexColor"));
                total.addProperty("summary", count + " " + text(choice, "name"));
                out.add(total);
            }
        }
        return out;
    }

    /** The user's scheduled status changes still ahead, in UpcomingStatusChanges shape. */
    static JsonArray upcomingStatusChanges(Store store, String userId, String agencyId, long now) {
        List<JsonObject> changes = store.where("scheduledStatusChanges", c -> text(c, "userId").equals(userId)
                && text(c, "agencyId").equals(agencyId) && c.get("changeTimestampUtc").getAsLong() > now);
        changes.sort(Comparator.comparingLong(c -> c.get("changeTimestampUtc").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject change : changes) {
            JsonObject choice = store.find("statusChoices", "statusChoiceId", text(change, "statusChoiceId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("upcomingStatusChangeId", text(change, "upcomingStatusChangeId"));
            bean.addProperty("name", text(choice, "name"));
            bean.addProperty("hexColor", text(choice, "hexColor"));
            bean.addProperty("changeTimestampUtc", change.get("changeTimestampUtc").getAsLong());
            out.add(bean);
        }
        return out;
    }

    /** ApparatusStatus rows (one per service status: "2 In Service") and the in/out of service counts. */
    private static void apparatus(Store store, String agencyId, JsonObject home) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String> colors = new LinkedHashMap<>();
        int inService = 0;
        int outOfService = 0;
        List<JsonObject> fleet = of(store, "apparatus", agencyId);
        fleet.sort(Comparator.comparingInt(a -> a.getAsJsonObject("serviceStatus").get("serviceStatusId").getAsInt()));
        for (JsonObject apparatus : fleet) {
            JsonObject status = apparatus.getAsJsonObject("serviceStatus");
            counts.computeIfAbsent(text(status, "name"), k -> new int[1])[0]++;
            colors.put(text(status, "name"), text(status, "hexColor"));
            int id = status.get("serviceStatusId").getAsInt();
            inService += id == 1 ? 1 : 0;
            outOfService += id == 3 ? 1 : 0;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> entry : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("hexColor", colors.get(entry.getKey()));
            row.addProperty("message", entry.getValue()[0] + " " + entry.getKey());
            rows.add(row);
        }
        home.add("apparatusStatus", rows);
        home.addProperty("inserviceApparatus", inService);
        home.addProperty("outOfServiceApparatus", outOfService);
    }

    /** The collection's records of the agency (copies of the live list's entries' references). */
    static List<JsonObject> of(Store store, String collection, String agencyId) {
        return store.where(collection, o -> text(o, "agencyId").equals(agencyId));
    }

    /** The newest records first, at most max of them. */
    private static JsonArray latest(List<JsonObject> records, String timeField, int max) {
        records.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeField).getAsLong()).reversed());
        return list(records.subList(0, Math.min(max, records.size())));
    }

    /** Copies of the records. */
    static JsonArray list(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** The records with only the named fields (the bean's). */
    static JsonArray beans(List<JsonObject> records, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            JsonObject bean = new JsonObject();
            for (String field : fields) {
                bean.add(field, o.has(field) ? o.get(field).deepCopy() : JsonNull.INSTANCE);
            }
            out.add(bean);
        }
        return out;
    }
}
