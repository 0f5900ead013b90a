/*
 * Stand-in server: attendance (clock-in categories, unscheduled and scheduled clock-in, clock-out,
 * who is clocked in), the riding board (qualified personnel, putting a person in a slot until an
 * expiry, freeing a slot), apparatus (list, places, updating place, status and notes) and door
 * control (doors by group, taking an action on a door). Every answer is read from, and every
 * change written to, the collections clockRecords, clockCategories, assignments, ridingBoards,
 * qualifiedPersonnel, apparatus, places, serviceStatuses and doorGroups.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static com.welnevan.standin.Store.text;

final class ClockRoutes {

    private ClockRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("Clock/GetCategories", call -> {
            JsonObject data = new JsonObject();
            data.add("categories", HomeRoutes.beans(HomeRoutes.of(store, "clockCategories", HomeRoutes.agencyOf(store, call)), "id", "name"));
            return data;
        });

        server.routeRefusingInSuccess("Clock/UnscheduledClockIn", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject category = category(store, agencyId, call.str("categoryId"));
            long expected = call.body().has("clockInExpireTimestampUtc") ? call.field("clockInExpireTimestampUtc").getAsLong() : 0;
            clockIn(store, call.userId(), agencyId, category, "", expected, call);
            return new StandInServer.Message("You are clocked in for " + text(category, "name") + ".");
        });

        server.route("Assignment/GetScheduledClockInAssignments", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            long now = now();
            // the user's assignments under way or starting within the hour
            List<JsonObject> mine = store.where("assignments", a -> text(a, "agencyId").equals(agencyId)
                    && text(a, "personId").equals(userId) && a.get("startTimestampUtc").getAsLong() <= now + 3600
                    && a.get("endTimestampUtc").getAsLong() > now);
            JsonObject data = new JsonObject();
            data.add("assignments", HomeRoutes.list(mine));
            return server.absoluteUrls(data);
        });

        server.routeRefusingInSuccess("Clock/ScheduledClockIn", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject assignment = store.find("assignments", "assignmentId", call.str("assignmentId"));
            if (assignment == null || !text(assignment, "agencyId").equals(agencyId) || !text(assignment, "personId").equals(userId)
                    || assignment.get("endTimestampUtc").getAsLong() <= now()) {
                throw new StandInServer.Refusal(400, "That assignment is not yours to clock in to now.");
            }
            JsonObject category = category(store, agencyId, call.str("categoryId"));
            clockIn(store, userId, agencyId, category, text(assignment, "assignmentId"), assignment.get("endTimestampUtc").getAsLong(), call);
            return new StandInServer.Message("You are clocked in to " + text(assignment, "title") + ".");
        });

        server.route("Clock/ClockOut", call -> {
            JsonObject record = openRecord(store, call.userId(), HomeRoutes.agencyOf(store, call));
            if (record == null) {
                throw new StandInServer.Refusal(400, "You are not clocked in.");
            }
            record.addProperty("clockOutTimestampUtc", now());
            record.addProperty("clockOutNote", call.str("note"));
            return new StandInServer.Message("You are clocked out.");
        });

        server.route("Clock/GetClockedInPersonnel", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonArray personnel = new JsonArray();
            for (JsonObject record : store.where("clockRecords", r -> text(r, "agencyId").equals(agencyId)
                    && r.get("clockOutTimestampUtc").getAsLong() == 0)) {
                JsonObject user = store.find("users", "userId", text(record, "userId"));
                JsonObject person = new JsonObject();
                person.addProperty("firstName", text(user, "firstName"));
                person.addProperty("lastName", text(user, "lastName"));
                String picture = text(user, "imageUrl64");
                person.addProperty("image64Url", picture.isEmpty() ? "files/person-" + text(user, "userId") + ".png" : picture);
                person.addProperty("category", text(store.find("clockCategories", "id", text(record, "categoryId")), "name"));
                person.addProperty("expectedClockOutTimestampUtc", record.get("expectedClockOutTimestampUtc").getAsLong());
                person.addProperty("note", text(record, "note"));
                personnel.add(person);
            }
            JsonObject data = new JsonObject();
            data.add("personnel", personnel);
            return server.absoluteUrls(data);
        });

        registerRidingBoard(server);
        registerApparatus(server);
        registerDoors(server);
    }

    private static void registerRidingBoard(StandInServer server) {
        Store store = server.store;

        server.route("RidingBoard/GetQualifiedPersonnel", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject slot = slot(store, agencyId, call.str("ridingBoardSlotId"));
            JsonArray people = new JsonArray();
            for (JsonObject qualified : qualified(store, agencyId, text(slot, "ridingBoardSlotID"))) {
                people.add(person(store, qualified));
            }
            return people;
        });

        server.route("RidingBoard/PutPersonInSlot", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject slot = slot(store, agencyId, call.str("ridingBoardSlotId"));
            JsonObject qualified = null;
            for (JsonObject q : qualified(store, agencyId, text(slot, "ridingBoardSlotID"))) {
                qualified = text(q, "personId").equals(call.str("personId")) ? q : qualified;
            }
            if (qualified == null) {
                throw new StandInServer.Refusal(400, "That person is not qualified for " + text(slot, "name") + ".");
            }
            long expiry = call.body().has("expireTimestampUtc") ? call.field("expireTimestampUtc").getAsLong() : 0;
            if (expiry == 0) {
                // no expiry chosen: the person's default time from now ("12 hours")
                expiry = now() + 3600L * Long.parseLong(text(qualified, "defaultTime").replaceAll("\\D.*", ""));
            } else if (expiry <= now()) {
                throw new StandInServer.Refusal(400, "The expiry must be in the future.");
            }
            JsonObject person = person(store, qualified);
            person.addProperty("expireTimestampUtc", expiry);
            slot.add("person", person);
            return new StandInServer.Message(text(person, "firstName") + " " + text(person, "lastName") + " is in " + text(slot, "name") + ".");
        });

        server.route("RidingBoard/RemovePersonFromSlot", call -> {
            JsonObject slot = slot(store, HomeRoutes.agencyOf(store, call), call.str("ridingBoardSlotId"));
            JsonElement person = slot.get("person");
            if (person == null || person.isJsonNull()) {
                throw new StandInServer.Refusal(400, text(slot, "name") + " is already open.");
            }
            slot.add("person", JsonNull.INSTANCE);
            return new StandInServer.Message(text(person.getAsJsonObject(), "firstName") + " " + text(person.getAsJsonObject(), "lastName")
                    + " was removed from " + text(slot, "name") + ".");
        });
    }

    private static void registerApparatus(StandInServer server) {
        Store store = server.store;

        server.route("Apparatus/GetApparatus", call -> {
            JsonObject data = new JsonObject();
            data.add("apparatusList", HomeRoutes.beans(HomeRoutes.of(store, "apparatus", HomeRoutes.agencyOf(store, call)),
                    "apparatusId", "name", "notes", "place", "serviceStatus"));
            return data;
        });

        server.route("Apparatus/GetPlaces", call -> {
            JsonObject data = new JsonObject();
            data.add("places", HomeRoutes.beans(HomeRoutes.of(store, "places", HomeRoutes.agencyOf(store, call)), "placeId", "placeName"));
            return data;
        });

        server.routeRefusingInSuccess("Apparatus/updateapparatus", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject apparatus = store.find("apparatus", "apparatusId", call.str("apparatusId"));
            if (apparatus == null || !text(apparatus, "agencyId").equals(agencyId)) {
                throw new StandInServer.Refusal(400, "That apparatus was not found.");
            }
            JsonObject status = store.find("serviceStatuses", "serviceStatusId", call.str("serviceStatus"));
            if (status == null) {
                throw new StandInServer.Refusal(400, "Please choose a service status.");
            }
            String placeId = call.str("placeId");
            JsonObject place = new JsonObject();
            place.addProperty("placeId", placeId);
            if ("0".equals(placeId)) {
                place.addProperty("name", "Other"); // the app's own choice for a place not listed
            } else {
                JsonObject known = store.find("places", "placeId", placeId);
                if (known == null || !text(known, "agencyId").equals(agencyId)) {
                    throw new StandInServer.Refusal(400, "Please choose a place.");
                }
                place.addProperty("name", text(known, "placeName"));
            }
            apparatus.add("place", place);
            apparatus.add("serviceStatus", status.deepCopy());
            apparatus.addProperty("notes", call.str("notes"));
            return new StandInServer.Message(text(apparatus, "name") + " was updated.");
        });
    }

    private static void registerDoors(StandInServer server) {
        Store store = server.store;

        server.route("DoorControl/GetDoors", call -> {
            JsonObject data = new JsonObject();
            data.add("groups", HomeRoutes.beans(HomeRoutes.of(store, "doorGroups", HomeRoutes.agencyOf(store, call)), "name", "doors"));
            return data;
        });

        server.route("DoorControl/TakeAction", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            for (JsonObject group : HomeRoutes.of(store, "doorGroups", agencyId)) {
                for (JsonElement d : group.getAsJsonArray("doors")) {
                    JsonObject door = d.getAsJsonObject();
                    if (!text(door, "doorControlId").equals(call.str("doorControlId"))) {
                        continue;
                    }
                    for (JsonElement a : door.getAsJsonArray("actions")) {
                        JsonObject action = a.getAsJsonObject();
                        if (text(action, "doorControlActionTypeId").equals(call.str("doorControlActionTypeId"))) {
                            String state = text(action, "state");
                            if (state.equals(text(door, "state"))) {
                                throw new StandInServer.Refusal(400, text(door, "name") + " is already " + state.toLowerCase(Locale.ROOT) + ".");
                            }
                            door.addProperty("state", state);
                            JsonObject log = new JsonObject();
                            log.addProperty("doorControlId", text(door, "doorControlId"));
                            log.addProperty("doorControlActionTypeId", text(action, "doorControlActionTypeId"));
                            log.addProperty("userId", call.userId());
                            log.addProperty("timestampUtc", now());
                            store.insert("doorActions", log);
                            return new StandInServer.Message(text(door, "name") + " is now " + state.toLowerCase(Locale.ROOT) + ".");
                        }
                    }
                    throw new StandInServer.Refusal(400, "That action is not offered for " + text(door, "name") + ".");
                }
            }
            throw new StandInServer.Refusal(400, "That door was not found.");
        });
    }

    /** The agency's riding boards, each slot whose person's time has run out opened first. */
    static List<JsonObject> ridingBoards(Store store, String agencyId) {
        List<JsonObject> boards = HomeRoutes.of(store, "ridingBoards", agencyId);
        for (JsonObject board : boards) {
            for (JsonElement group : board.getAsJsonArray("groups")) {
                for (JsonElement s : group.getAsJsonObject().getAsJsonArray("slots")) {
                    JsonElement person = s.getAsJsonObject().get("person");
                    if (person != null && person.isJsonObject() && person.getAsJsonObject().has("expireTimestampUtc")
                            && person.getAsJsonObject().get("expireTimestampUtc").getAsLong() <= now()) {
                        s.getAsJsonObject().add("person", JsonNull.INSTANCE);
                    }
                }
            }
        }
        return boards;
    }

    private static void clockIn(Store store, String userId, String agencyId, JsonObject category, String assignmentId, long expected,
                                StandInServer.Call call) {
        if (openRecord(store, userId, agencyId) != null) {
            throw new StandInServer.Refusal(400, "You are already clocked in.");
        }
        JsonObject record = new JsonObject();
        record.addProperty("clockRecordId", String.valueOf(store.nextId("clockRecords", "clockRecordId")));
        record.addProperty("agencyId", agencyId);
        record.addProperty("userId", userId);
        record.addProperty("categoryId", text(category, "id"));
        record.addProperty("assignmentId", assignmentId);
        record.addProperty("note", call.str("note"));
        record.addProperty("latitude", call.body().has("latitude") ? call.field("latitude").getAsDouble() : 0);
        record.addProperty("longitude", call.body().has("longitude") ? call.field("longitude").getAsDouble() : 0);
        record.addProperty("clockInTimestampUtc", now());
        record.addProperty("expectedClockOutTimestampUtc", expected);
        record.addProperty("clockOutTimestampUtc", 0);
        store.insert("clockRecords", record);
    }

    private static JsonObject openRecord(Store store, String userId, String agencyId) {
        List<JsonObject> open = store.where("clockRecords", r -> text(r, "userId").equals(userId)
                && text(r, "agencyId").equals(agencyId) && r.get("clockOutTimestampUtc").getAsLong() == 0);
        return open.isEmpty() ? null : open.get(0);
    }

    private static JsonObject category(Store store, String agencyId, String categoryId) {
        JsonObject category = store.find("clockCategories", "id", categoryId);
        if (category == null || !text(category, "agencyId").equals(agencyId)) {
            throw new StandInServer.Refusal(400, "Please choose a category.");
        }
        return category;
    }

    /** The slot of one of the agency's riding boards, refused when there is none. */
    private static JsonObject slot(Store store, String agencyId, String slotId) {
        for (JsonObject board : ridingBoards(store, agencyId)) {
            for (JsonElement group : board.getAsJsonArray("groups")) {
                for (JsonElement slot : group.getAsJsonObject().getAsJsonArray("slots")) {
                    if (text(slot.getAsJsonObject(), "ridingBoardSlotID").equals(slotId)) {
                        return slot.getAsJsonObject();
                    }
                }
            }
        }
        throw new StandInServer.Refusal(400, "That riding board slot was not found.");
    }

    private static List<JsonObject> qualified(Store store, String agencyId, String slotId) {
        return store.where("qualifiedPersonnel", q -> text(q, "agencyId").equals(agencyId)
                && q.getAsJsonArray("ridingBoardSlotIDs").contains(new com.google.gson.JsonPrimitive(slotId)));
    }

    /** A RidingPerson: the qualified person's names and default time. */
    private static JsonObject person(Store store, JsonObject qualified) {
        JsonObject user = store.find("users", "userId", text(qualified, "personId"));
        JsonObject person = new JsonObject();
        person.addProperty("personId", text(qualified, "personId"));
        person.addProperty("firstName", text(user, "firstName"));
        person.addProperty("lastName", text(user, "lastName"));
        person.addProperty("defaultTime", text(qualified, "defaultTime"));
        return person;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
