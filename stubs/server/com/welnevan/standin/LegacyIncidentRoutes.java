/*
 * Stand-in server: the older generation's paths of its status, incident, map, personnel and
 * message screens (CurrentStatusFragment, ChangeStatusActivity, TimerNotificationService,
 * IncidentListFragment, IncidentDetailFragment, the map tabs, PersonnelListFragment,
 * MessageListActivity). They answer from the program's state: statusChoices, responderStatus,
 * statusChanges, responderPositions, incidents, mapData, chiefMessages, users. What only that
 * generation has lives in its own collections: legacyStatusOptions (a status asking for an expiry
 * and its longest one) and legacyStatusExpiry (the expiry chosen with a status).
 *
 * A request these screens can make but the server turns down is answered 200 with IsSuccess
 * false (their code reads the body of a 200 answer only).
 *
 * Google Directions, which its status screens and the ETA service ask for the travel time, is
 * answered by DirectionsRoutes.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.welnevan.standin.Store.text;

final class LegacyIncidentRoutes {

    private LegacyIncidentRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        LegacyHelper.route(server, "api/company/liststatusesv2", call -> {
            JsonObject agency = company(store, call);
            List<Object> statuses = new ArrayList<>();
            for (JsonObject choice : HomeRoutes.statusChoices(store, text(agency, "agencyId"))) {
                JsonObject options = store.find("legacyStatusOptions", "statusChoiceId", text(choice, "statusChoiceId"));
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("ID", text(choice, "statusChoiceId"));
                status.put("Name", text(choice, "name"));
                status.put("ColorName", LegacyHelper.colorName(text(choice, "hexColor")));
                status.put("Latitude", choice.get("latitude").getAsDouble());
                status.put("Longitude", choice.get("longitude").getAsDouble());
                status.put("CompanyID", Integer.parseInt(text(agency, "agencyId")));
                status.put("TrackLocation", choice.get("trackLocation").getAsBoolean());
                status.put("ExpirationMaxHours", options == null ? 0 : options.get("expirationMaxHours").getAsInt());
                status.put("AskForExpireTime", options != null && options.get("askForExpireTime").getAsBoolean());
                statuses.add(status);
            }
            return LegacyHelper.answer(200, true, "", statuses);
        });

        LegacyHelper.route(server, "api/company/getcurrentcompanystatus", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject agency = LegacyHelper.company(store, call, user);
            JsonObject status = HomeRoutes.responderStatus(store, text(user, "userId"), text(agency, "agencyId"));
            long expiry = LegacyHelper.statusExpiry(store, text(user, "userId"), text(agency, "agencyId"));
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("ID", status == null ? "0" : text(status, "statusChoiceId"));
            current.put("StatusExpireDTUTC", expiry == 0 ? null : LegacyHelper.utc(expiry));
            return LegacyHelper.answer(200, true, "", current);
        });

        LegacyHelper.route(server, "api/person/UpdateStatus", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            String userId = text(user, "userId");
            String agencyId = text(LegacyHelper.company(store, call, user), "agencyId");
            Map<String, String> form = LegacyHelper.form(call);
            String choiceId = form.getOrDefault("NewStatusID", "");
            JsonObject choice = store.find("statusChoices", "statusChoiceId", choiceId);
            if (choice == null || !text(choice, "agencyId").equals(agencyId)) {
                throw LegacyHelper.refusal(200, "That status is not offered by this company.");
            }
            long now = System.currentTimeMillis() / 1000;
            long expiry = utcSeconds(form.get("StatusExpireDTUTC"));
            if (expiry != 0 && expiry <= now) {
                throw LegacyHelper.refusal(200, "Please choose an expiry time in the future.");
            }
            JsonObject status = HomeRoutes.ownStatus(store, userId, agencyId);
            status.addProperty("statusChoiceId", choiceId);
            status.addProperty("etaSeconds", choice.get("trackLocation").getAsBoolean() ? number(form.get("ETASeconds")) : 0);
            status.addProperty("changeTimestampUtc", now);

            double[] position = position(form);
            JsonObject change = new JsonObject();
            change.addProperty("statusChangeId", store.nextId("statusChanges", "statusChangeId"));
            change.addProperty("userId", userId);
            change.addProperty("agencyId", agencyId);
            change.addProperty("statusChoiceId", choiceId);
            change.addProperty("latitude", position == null ? 0 : position[0]);
            change.addProperty("longitude", position == null ? 0 : position[1]);
            change.addProperty("timestampUtc", now);
            store.insert("statusChanges", change);
            keepPosition(store, userId, agencyId, position, now);

            for (JsonObject old : store.where("legacyStatusExpiry", e -> text(e, "userId").equals(userId) && text(e, "agencyId").equals(agencyId))) {
                store.remove("legacyStatusExpiry", old);
            }
            if (expiry != 0) {
                JsonObject chosen = new JsonObject();
                chosen.addProperty("userId", userId);
                chosen.addProperty("agencyId", agencyId);
                chosen.addProperty("statusChoiceId", choiceId);
                chosen.addProperty("expireTimestampUtc", expiry);
                store.insert("legacyStatusExpiry", chosen);
            }
            return LegacyHelper.answer(200, true, "Status changed to " + text(choice, "name") + ".", null);
        });

        LegacyHelper.route(server, "api/person/respondingupdate", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            String userId = text(user, "userId");
            String agencyId = text(LegacyHelper.company(store, call, user), "agencyId");
            JsonObject status = HomeRoutes.responderStatus(store, userId, agencyId);
            JsonObject choice = status == null ? null : store.find("statusChoices", "statusChoiceId", text(status, "statusChoiceId"));
            if (choice == null || !choice.get("trackLocation").getAsBoolean()) {
                throw LegacyHelper.refusal(200, "You are not responding in this company.");
            }
            Map<String, String> form = LegacyHelper.form(call);
            long now = System.currentTimeMillis() / 1000;
            status.addProperty("etaSeconds", number(form.get("ETASeconds")));
            keepPosition(store, userId, agencyId, position(form), now);
            return LegacyHelper.answer(200, true, "", null);
        });

        LegacyHelper.route(server, "api/incident/getincidents", call -> {
            List<JsonObject> incidents = HomeRoutes.of(store, "incidents", text(company(store, call), "agencyId"));
            incidents.sort(Comparator.comparingLong((JsonObject i) -> i.get("incidentTimestampUtc").getAsLong()).reversed());
            List<Object> result = new ArrayList<>();
            for (JsonObject incident : incidents) {
                result.add(incident(incident));
            }
            return LegacyHelper.answer(200, true, "", result);
        });

        LegacyHelper.route(server, "api/incident/getincidentdetail", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            String agencyId = text(LegacyHelper.company(store, call, user), "agencyId");
            JsonObject incident = store.find("incidents", "incidentId", call.pathTail);
            if (incident == null || !text(incident, "agencyId").equals(agencyId)) {
                // the old screens read an empty object as "no incident detail found"
                return StandInServer.Raw.json(200, new JsonObject());
            }
            Map<String, Object> detail = incident(incident);
            Map<String, Object> company = LegacyHelper.companyModel(store, user, store.find("agencies", "agencyId", agencyId));
            for (String field : new String[]{"CurrentPersonStatusID", "CurrentPersonStatusName", "CurrentPersonStatusColor", "StatusExpireDTUTC"}) {
                detail.put(field, company.get(field));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("IsSuccess", true);
            body.put("Message", "");
            body.put("UserMessage", "");
            body.put("Result", detail);
            return StandInServer.Raw.json(200, body);
        });

        LegacyHelper.route(server, "api/mapdata/getmapdata", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<Object> result = new ArrayList<>();
            for (JsonElement agencyId : user.getAsJsonArray("agencyIds")) {
                for (JsonObject record : HomeRoutes.of(store, "mapData", agencyId.getAsString())) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("CommonName", text(record, "title"));
                    data.put("Notes", text(record, "notes"));
                    data.put("Latitude", record.get("latitude").getAsDouble());
                    data.put("Longitude", record.get("longitude").getAsDouble());
                    String type = text(record, "type");
                    data.put("TypeID", type.equals("hydrant") ? 1 : type.equals("waterSupply") ? 2 : 0);
                    // the old map's groups: 5 is water supply, 1 locations
                    data.put("GroupID", type.equals("hydrant") || type.equals("waterSupply") ? 5 : 1);
                    result.add(data);
                }
            }
            return LegacyHelper.answer(200, true, "", result);
        });

        LegacyHelper.route(server, "api/person/GetCompanyResponders", call -> {
            String agencyId = text(company(store, call), "agencyId");
            List<Object> result = new ArrayList<>();
            for (JsonObject choice : HomeRoutes.statusChoices(store, agencyId)) {
                if (!choice.get("countsAsResponding").getAsBoolean()) {
                    continue;
                }
                for (JsonObject status : store.where("responderStatus", s -> text(s, "agencyId").equals(agencyId)
                        && text(s, "statusChoiceId").equals(text(choice, "statusChoiceId")))) {
                    JsonObject member = store.find("users", "userId", text(status, "userId"));
                    long expiry = LegacyHelper.statusExpiry(store, text(status, "userId"), agencyId);
                    Map<String, Object> responder = new LinkedHashMap<>();
                    responder.put("PersonID", text(status, "userId"));
                    responder.put("FirstName", text(member, "firstName"));
                    responder.put("LastName", text(member, "lastName"));
                    responder.put("StatusName", text(choice, "name"));
                    responder.put("Color", LegacyHelper.colorName(text(choice, "hexColor")));
                    responder.put("ETASeconds", status.get("etaSeconds").getAsInt());
                    responder.put("StatusExpireDTUTC", expiry == 0 ? null : LegacyHelper.utc(expiry));
                    result.add(responder);
                }
            }
            return LegacyHelper.answer(200, true, "", result);
        });

        LegacyHelper.route(server, "api/message/getmessages", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<JsonObject> messages = messages(store, text(user, "userId"), text(LegacyHelper.company(store, call, user), "agencyId"));
            int skip = Math.min(messages.size(), (int) number(call.query.get("Skip")));
            int rows = (int) number(call.query.get("MaxRows"));
            List<Object> result = new ArrayList<>();
            for (JsonObject message : messages.subList(skip, rows > 0 ? Math.min(messages.size(), skip + rows) : messages.size())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", text(message, "id"));
                row.put("AddedDTUTC", LegacyHelper.utc(message.get("sentTimestampUtc").getAsLong()));
                row.put("Text", text(message, "text"));
                row.put("MessageFrom", text(message, "sentFrom"));
                result.add(row);
            }
            return LegacyHelper.answer(200, true, "", result);
        });

        LegacyHelper.route(server, "api/message/getmessagedetail", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject message = message(store, text(user, "userId"), text(LegacyHelper.company(store, call, user), "agencyId"), call.pathTail);
            if (message == null) {
                // the old screens read an empty object as "no message detail found"
                return StandInServer.Raw.json(200, new JsonObject());
            }
            // the detail reads as a thread: the message, then each reply under its sender's name
            StringBuilder thread = new StringBuilder(text(message, "text"));
            for (JsonElement reply : replies(message)) {
                thread.append("\n\n").append(text(reply.getAsJsonObject(), "sentFrom")).append(": ")
                        .append(text(reply.getAsJsonObject(), "text"));
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", text(message, "id"));
            detail.put("messageFrom", text(message, "sentFrom"));
            detail.put("text", thread.toString());
            detail.put("addedDTUTC", format.format(new java.util.Date(message.get("sentTimestampUtc").getAsLong() * 1000)));
            return LegacyHelper.answer(200, true, "", detail);
        });

        LegacyHelper.route(server, "api/message/ReplyToMessage", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            Map<String, String> form = LegacyHelper.form(call);
            JsonObject message = message(store, text(user, "userId"), text(LegacyHelper.company(store, call, user), "agencyId"),
                    form.get("MessageID"));
            String text = form.getOrDefault("MessageToSend", "").trim();
            if (message == null) {
                throw LegacyHelper.refusal(200, "You did not send or receive that message.");
            }
            if (text.isEmpty()) {
                throw LegacyHelper.refusal(200, "Please write a reply.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("fromUserId", text(user, "userId"));
            reply.addProperty("sentFrom", (text(user, "firstName") + " " + text(user, "lastName")).trim());
            reply.addProperty("text", text);
            reply.addProperty("sentTimestampUtc", System.currentTimeMillis() / 1000);
            replies(message).add(reply);
            return LegacyHelper.answer(200, true, "Your reply was sent to " + text(message, "sentFrom") + ".", null);
        });

    }

    /** The company the CompanyID header names, for the user of the UserDeviceID header. */
    private static JsonObject company(Store store, StandInServer.Call call) {
        return LegacyHelper.company(store, call, LegacyHelper.user(store, call));
    }

    /** An incident in the old generation's shape (IncidentFragmentModel's fields). */
    private static Map<String, Object> incident(JsonObject incident) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", text(incident, "incidentId"));
        row.put("AddedDTUTC", LegacyHelper.utc(incident.get("incidentTimestampUtc").getAsLong()));
        row.put("IncidentNumber", text(incident, "incidentId"));
        row.put("CrossStreets", "");
        row.put("Latitude", incident.get("latitude").getAsDouble());
        row.put("Longitude", incident.get("longitude").getAsDouble());
        List<String> locations = new ArrayList<>();
        for (JsonElement location : incident.getAsJsonArray("locations")) {
            locations.add(location.getAsString());
        }
        row.put("Location", String.join(", ", locations));
        row.put("Nature", text(incident, "nature"));
        row.put("FullAddress", text(incident, "fullAddress"));
        List<String> notes = new ArrayList<>();
        for (JsonElement note : incident.getAsJsonArray("notes")) {
            notes.add(text(note.getAsJsonObject(), "note"));
        }
        row.put("Notes", notes);
        List<String> units = new ArrayList<>();
        for (JsonElement unit : incident.getAsJsonArray("units")) {
            units.add(text(unit.getAsJsonObject(), "name"));
        }
        row.put("Units", units);
        row.put("Box", text(incident, "box"));
        return row;
    }

    /** The agency's messages the user sent or received (every member, for one without recipients), newest first. */
    private static List<JsonObject> messages(Store store, String userId, String agencyId) {
        List<JsonObject> messages = store.where("chiefMessages", m -> text(m, "agencyId").equals(agencyId)
                && (text(m, "fromUserId").equals(userId) || !m.has("recipientUserIds")
                || m.getAsJsonArray("recipientUserIds").contains(new JsonPrimitive(userId))));
        messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("sentTimestampUtc").getAsLong()).reversed());
        return messages;
    }

    private static JsonObject message(Store store, String userId, String agencyId, String id) {
        for (JsonObject message : messages(store, userId, agencyId)) {
            if (text(message, "id").equals(id)) {
                return message;
            }
        }
        return null;
    }

    /** The message's replies (the program's field), made when it has none yet. */
    private static JsonArray replies(JsonObject message) {
        if (!message.has("replies")) {
            message.add("replies", new JsonArray());
        }
        return message.getAsJsonArray("replies");
    }

    /** A number the old forms send as text ("" or "null" when there is none): 0 then. */
    private static long number(String text) {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The form's Latitude and Longitude, or null without a fix (absent, "null", or 0,0). */
    private static double[] position(Map<String, String> form) {
        try {
            double lat = Double.parseDouble(form.get("Latitude"));
            double lng = Double.parseDouble(form.get("Longitude"));
            return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user's latest position in the agency (the program's responderPositions). */
    private static void keepPosition(Store store, String userId, String agencyId, double[] position, long now) {
        if (position == null) {
            return;
        }
        List<JsonObject> found = store.where("responderPositions", p -> text(p, "userId").equals(userId) && text(p, "agencyId").equals(agencyId));
        JsonObject record = found.isEmpty() ? store.insert("responderPositions", new JsonObject()) : found.get(0);
        record.addProperty("userId", userId);
        record.addProperty("agencyId", agencyId);
        record.addProperty("latitude", position[0]);
        record.addProperty("longitude", position[1]);
        record.addProperty("timestampUtc", now);
    }

    /** A UTC time the old forms send ("2024-05-01T18:30:00"), in epoch seconds; 0 for none (" ", "null"). */
    private static long utcSeconds(String text) {
        if (text == null || text.trim().isEmpty() || text.equals("null")) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text.trim()).getTime() / 1000;
        } catch (ParseException e) {
            throw LegacyHelper.refusal(200, "The expiry time could not be read.");
        }
    }
}
