/*
 * Stand-in server: schedules. The signed-in responder's scheduled status changes (listed, offered
 * statuses, added, edited, deleted; kept in the scheduledStatusChanges collection, which the home
 * payload also reads) and the agency's assignments (assignments collection) for a period: the
 * responder's own (My Schedule) or everyone's (the agency's day).
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.welnevan.standin.Store.text;

final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("Responder/GetResponderUpcomingStatusChanges", call -> HomeRoutes.upcomingStatusChanges(store,
                call.userId(), HomeRoutes.agencyOf(store, call), System.currentTimeMillis() / 1000));

        server.route("Responder/GetResponderScheduleChangeOptions", call -> {
            JsonArray options = new JsonArray();
            for (JsonObject choice : HomeRoutes.statusChoices(store, HomeRoutes.agencyOf(store, call))) {
                JsonObject option = new JsonObject();
                option.addProperty("statusChoiceId", text(choice, "statusChoiceId"));
                option.addProperty("name", text(choice, "name"));
                option.addProperty("hexColor", text(choice, "hexColor"));
                options.add(option);
            }
            return options;
        });

        server.routeRefusingInSuccess("Responder/AddScheduledStatusChange", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            String choiceId = offeredChoice(store, call, agencyId);
            long time = checkedTime(store, call, userId, agencyId, null);
            JsonObject change = new JsonObject();
            change.addProperty("upcomingStatusChangeId", String.valueOf(store.nextId("scheduledStatusChanges", "upcomingStatusChangeId")));
            change.addProperty("userId", userId);
            change.addProperty("agencyId", agencyId);
            change.addProperty("statusChoiceId", choiceId);
            change.addProperty("changeTimestampUtc", time);
            store.insert("scheduledStatusChanges", change);
            return new StandInServer.Message("Your status change has been scheduled.");
        });

        server.routeRefusingInSuccess("Responder/EditScheduledStatusChange", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject change = myChange(store, call, userId, agencyId);
            String choiceId = offeredChoice(store, call, agencyId);
            long time = checkedTime(store, call, userId, agencyId, change);
            change.addProperty("statusChoiceId", choiceId);
            change.addProperty("changeTimestampUtc", time);
            return new StandInServer.Message("Your status change has been updated.");
        });

        server.routeRefusingInSuccess("Responder/DeleteScheduledStatusChange", call -> {
            String userId = call.userId();
            store.remove("scheduledStatusChanges", myChange(store, call, userId, HomeRoutes.agencyOf(store, call)));
            return new StandInServer.Message("Your status change has been deleted.");
        });

        // CompanyAssignmentModel: the assignments overlapping the period, earliest first
        server.route("Assignment/UserAssignments", call -> assignments(server, call, call.userId()));
        server.route("Assignment/AgencyAssignments", call -> assignments(server, call, null));
    }

    /** The responder's own scheduled change the request names, refused when there is none. */
    private static JsonObject myChange(Store store, StandInServer.Call call, String userId, String agencyId) {
        JsonObject change = store.find("scheduledStatusChanges", "upcomingStatusChangeId", call.str("upcomingStatusChangeId"));
        if (change == null || !text(change, "userId").equals(userId) || !text(change, "agencyId").equals(agencyId)) {
            throw new StandInServer.Refusal(400, "That status change was not found.");
        }
        return change;
    }

    private static String offeredChoice(Store store, StandInServer.Call call, String agencyId) {
        String choiceId = call.str("responderStatusId");
        JsonObject choice = store.find("statusChoices", "statusChoiceId", choiceId);
        if (choice == null || !text(choice, "agencyId").equals(agencyId)) {
            throw new StandInServer.Refusal(400, "That status is not offered by this agency.");
        }
        return choiceId;
    }

    /**
     * The requested time in epoch seconds (a value in milliseconds, as the app sends once a date is
     * picked in its edit sheet, is read as such), refused when it is not ahead or when another of the
     * responder's changes falls less than 15 minutes from it.
     */
    private static long checkedTime(Store store, StandInServer.Call call, String userId, String agencyId, JsonObject editing) {
        JsonElement value = call.field("changeTimestampUtc");
        long sent = value == null || value.isJsonNull() ? 0 : value.getAsLong();
        long time = sent > 100_000_000_000L ? sent / 1000 : sent;
        if (time <= System.currentTimeMillis() / 1000) {
            throw new StandInServer.Refusal(400, "A status change can't be scheduled in the past.");
        }
        List<JsonObject> clash = store.where("scheduledStatusChanges", c -> c != editing && text(c, "userId").equals(userId)
                && text(c, "agencyId").equals(agencyId) && Math.abs(c.get("changeTimestampUtc").getAsLong() - time) < 15 * 60);
        if (!clash.isEmpty()) {
            throw new StandInServer.Refusal(400, "You already have a status change scheduled within 15 minutes of that time.");
        }
        return time;
    }

    /** The agency's assignments (only the person's when personId is given) overlapping the requested period. */
    private static JsonObject assignments(StandInServer server, StandInServer.Call call, String personId) {
        Store store = server.store;
        String agencyId = HomeRoutes.agencyOf(store, call);
        long start = call.field("startTimeStampDtutc") == null ? 0 : call.field("startTimeStampDtutc").getAsLong();
        long end = call.field("endTimeStampDtutc") == null ? 0 : call.field("endTimeStampDtutc").getAsLong();
        List<JsonObject> found = store.where("assignments", a -> text(a, "agencyId").equals(agencyId)
                && (personId == null || text(a, "personId").equals(personId))
                && a.get("startTimestampUtc").getAsLong() <= end && a.get("endTimestampUtc").getAsLong() > start);
        found.sort(Comparator.comparingLong(a -> a.get("startTimestampUtc").getAsLong()));
        JsonObject model = new JsonObject();
        model.add("assignments", HomeRoutes.list(found));
        return server.absoluteUrls(model).getAsJsonObject();
    }
}
