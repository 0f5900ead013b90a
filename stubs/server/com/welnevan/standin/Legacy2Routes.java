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
 * It also answers Google Directions (maps/api/directions/json), which its status screens and
 * the ETA service ask for the travel time.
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

final class Legacy2Routes {

    private Legacy2Routes() {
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
            JsonObject status = HomeRoutes.responderStatus(store, userId, agencyId);
            if (status == null) {
                status = new JsonObject();
                status.addProperty("userId", userId);
                status.addProperty("agencyId", agencyId);
                store.insert("responderStatus", status);
            }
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

        server.route("maps/api/directions/json", call -> directions(call.query.get("origin"), call.query.get("destination")));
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

    /** Metres a vehicle covers in a second at 40 km/h. */
    private static final double SPEED = 40000 / 3600.0;

    /**
     * Google Directions: a driving route between the two points, along the origin's meridian and
     * then the destination's parallel, with its distance and duration (40 km/h) per step and leg
     * and encoded polylines; INVALID_REQUEST for a point that can't be read.
     */
    static StandInServer.Raw directions(String from, String to) {
        double[] origin = point(from);
        double[] destination = point(to);
        JsonObject answer = new JsonObject();
        answer.add("geocoded_waypoints", new JsonArray());
        answer.add("routes", new JsonArray());
        if (origin == null || destination == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "Invalid request. Missing or malformed the '"
                    + (origin == null ? "origin" : "destination") + "' parameter.");
            return StandInServer.Raw.json(200, answer);
        }
        List<double[][]> legs = new ArrayList<>();
        List<String> says = new ArrayList<>();
        double[] corner = {destination[0], origin[1]};
        String first = destination[0] >= origin[0] ? "north" : "south";
        String second = destination[1] >= origin[1] ? "east" : "west";
        if (distance(origin, corner) >= 1) {
            legs.add(new double[][]{origin, corner});
            says.add("Head <b>" + first + "</b>");
        }
        if (distance(corner, destination) >= 1) {
            boolean right = first.equals("north") == second.equals("east");
            legs.add(new double[][]{corner, destination});
            says.add(says.isEmpty() ? "Head <b>" + second + "</b>"
                    : "Turn <b>" + (right ? "right" : "left") + "</b> to head <b>" + second + "</b>");
        }
        if (legs.isEmpty()) {
            legs.add(new double[][]{origin, destination});
            says.add("You are at your destination");
        }
        JsonArray steps = new JsonArray();
        List<double[]> path = new ArrayList<>();
        path.add(origin);
        double meters = 0;
        long seconds = 0;
        for (int i = 0; i < legs.size(); i++) {
            double stepMeters = distance(legs.get(i)[0], legs.get(i)[1]);
            long stepSeconds = Math.round(stepMeters / SPEED);
            JsonObject step = new JsonObject();
            step.add("distance", amount(distanceText(stepMeters), Math.round(stepMeters)));
            step.add("duration", amount(durationText(stepSeconds), stepSeconds));
            step.add("start_location", location(legs.get(i)[0]));
            step.add("end_location", location(legs.get(i)[1]));
            step.addProperty("html_instructions", says.get(i));
            step.add("polyline", polyline(List.of(legs.get(i)[0], legs.get(i)[1])));
            step.addProperty("travel_mode", "DRIVING");
            steps.add(step);
            path.add(legs.get(i)[1]);
            meters += stepMeters;
            seconds += stepSeconds;
        }
        JsonObject leg = new JsonObject();
        leg.add("distance", amount(distanceText(meters), Math.round(meters)));
        leg.add("duration", amount(durationText(seconds), seconds));
        leg.addProperty("start_address", String.format(Locale.ROOT, "%.5f,%.5f", origin[0], origin[1]));
        leg.addProperty("end_address", String.format(Locale.ROOT, "%.5f,%.5f", destination[0], destination[1]));
        leg.add("start_location", location(origin));
        leg.add("end_location", location(destination));
        leg.add("steps", steps);
        JsonArray legArray = new JsonArray();
        legArray.add(leg);
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(new double[]{Math.max(origin[0], destination[0]), Math.max(origin[1], destination[1])}));
        bounds.add("southwest", location(new double[]{Math.min(origin[0], destination[0]), Math.min(origin[1], destination[1])}));
        JsonObject route = new JsonObject();
        route.addProperty("summary", "Stand-in route");
        route.add("bounds", bounds);
        route.add("legs", legArray);
        route.add("overview_polyline", polyline(path));
        route.add("warnings", new JsonArray());
        route.add("waypoint_order", new JsonArray());
        answer.addProperty("status", "OK");
        answer.getAsJsonArray("routes").add(route);
        return StandInServer.Raw.json(200, answer);
    }

    /** A "lat,lng" text as {lat, lng}, or null. */
    private static double[] point(String text) {
        try {
            String[] parts = text.split(",");
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "850 m" below a kilometre, "1.2 km" above, as Google writes metric distances. */
    private static String distanceText(double meters) {
        return meters < 1000 ? Math.round(meters) + " m" : String.format(Locale.ROOT, "%.1f km", meters / 1000);
    }

    /** "1 min", "12 mins", "1 hour 5 mins". */
    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String m = minutes + (minutes == 1 ? " min" : " mins");
        return hours == 0 ? m : hours + (hours == 1 ? " hour" : " hours") + (minutes == 0 ? "" : " " + m);
    }

    private static JsonObject amount(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** Google's encoded polyline of the points (coordinates at 1e-5 degrees). */
    private static JsonObject polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long value : new long[]{lat - lastLat, lng - lastLng}) {
                long v = value < 0 ? ~(value << 1) : value << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", out.toString());
        return o;
    }
}
