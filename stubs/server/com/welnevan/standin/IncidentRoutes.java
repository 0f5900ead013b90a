/*
 * Stand-in server: incidents of an agency and those it was called to as mutual aid (listed newest
 * first, paged by the last incident id), an incident's detail with the responder's status, its
 * unit times, the responder's attendance at it, the agency's responders, the map data (water
 * supply, hydrants) and responder positions in a map area, and driving directions to an incident.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static com.welnevan.standin.Store.text;

final class IncidentRoutes {

    /** Incidents in a page when the request asks for no particular count. */
    static final int PAGE = 10;

    private IncidentRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("Incident/GetIncidents", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            boolean mutual = Boolean.parseBoolean(call.str("IsMutual"));
            List<JsonObject> incidents = store.where("incidents", i -> mutual ? mutualAidTo(i, agencyId)
                    : text(i, "agencyId").equals(agencyId));
            incidents.sort(Comparator.comparingLong((JsonObject i) -> i.get("incidentTimestampUtc").getAsLong()).reversed()
                    .thenComparing(i -> text(i, "incidentId")));
            int from = 0;
            String last = call.str("pagingLastIncidentId");
            for (int i = 0; i < incidents.size() && !last.isEmpty(); i++) {
                if (text(incidents.get(i), "incidentId").equals(last)) {
                    from = i + 1;
                }
            }
            int count = call.body().has("count") && call.body().get("count").getAsInt() > 0 ? call.body().get("count").getAsInt() : PAGE;
            JsonArray page = new JsonArray();
            for (JsonObject incident : incidents.subList(Math.min(from, incidents.size()), Math.min(from + count, incidents.size()))) {
                page.add(incidentBean(incident));
            }
            JsonObject home = new JsonObject();
            home.add("incidents", page);
            home.add("responderInfo", responderInfo(store, userId, agencyId));
            home.addProperty("allowDetails", true);
            home.addProperty("accessDenied", false);
            return home;
        });

        server.route("Incident/GetIncidentDetail", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject incident = incident(store, call, agencyId);
            JsonObject info = responderInfo(store, userId, agencyId);
            JsonObject detail = new JsonObject();
            detail.add("incident", incidentBean(incident));
            detail.add("statusOptions", info.get("statusChoices"));
            JsonObject current = info.get("currentStatus").isJsonNull() ? null : info.getAsJsonObject("currentStatus");
            detail.addProperty("currentStatusName", current == null ? "" : text(current, "name"));
            detail.addProperty("currentStatusHexColor", current == null ? "" : text(current, "hexColor"));
            detail.addProperty("hideStatusArea", false);
            detail.addProperty("allowIncidentDetailScreenShot", true);
            detail.addProperty("responderCount", info.get("numCurrentResponders").getAsInt());
            detail.add("responderInfo", info);
            detail.addProperty("showAttendanceArea", !HomeRoutes.of(store, "attendanceLocations", agencyId).isEmpty());
            return detail;
        });

        server.route("Incident/gettimes", call -> {
            call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject incident = incident(store, call, agencyId);
            return times(store, incident);
        });

        server.route("Incident/getuserattendance", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            return attendance(store, call.userId(), agencyId, incident(store, call, agencyId));
        });

        server.route("Incident/saveattendance", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject incident = incident(store, call, agencyId);
            JsonObject location = store.find("attendanceLocations", "attendanceLocationId", call.str("attendanceLocationId"));
            if (location == null || !text(location, "agencyId").equals(agencyId)) {
                throw new StandInServer.Refusal(400, "Please choose one of your agency's locations.");
            }
            String taskId = call.str("attendanceTaskId");
            JsonObject task = taskId.isEmpty() ? null : store.find("attendanceTasks", "attendanceTaskId", taskId);
            if (!taskId.isEmpty() && (task == null || !text(task, "attendanceLocationId").equals(text(location, "attendanceLocationId")))) {
                throw new StandInServer.Refusal(400, "That task is not done at " + text(location, "name") + ".");
            }
            JsonObject record = attendanceOf(store, userId, text(incident, "incidentId"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("incidentAttendanceId", store.nextId("incidentAttendance", "incidentAttendanceId"));
                record.addProperty("incidentId", text(incident, "incidentId"));
                record.addProperty("userId", userId);
                store.insert("incidentAttendance", record);
            }
            record.addProperty("attendanceLocationId", text(location, "attendanceLocationId"));
            record.addProperty("attendanceTaskId", taskId);
            record.addProperty("note", call.str("note"));
            record.addProperty("timestampUtc", System.currentTimeMillis() / 1000);
            return new StandInServer.Message("Your attendance has been saved.");
        });

        server.route("Incident/removeattendance", call -> {
            String userId = call.userId();
            JsonObject incident = incident(store, call, HomeRoutes.agencyOf(store, call));
            JsonObject record = attendanceOf(store, userId, text(incident, "incidentId"));
            if (record == null) {
                throw new StandInServer.Refusal(400, "You have no attendance at this incident to remove.");
            }
            store.remove("incidentAttendance", record);
            return new StandInServer.Message("Your attendance has been removed.");
        });

        server.route("Responder/GetResponders", call -> {
            call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject home = new JsonObject();
            home.add("responders", responders(store, agencyId));
            return home;
        });

        server.route("MapData/GetMapData", call -> {
            call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            double[] center = center(call);
            List<JsonObject> found = store.where("mapData", m -> text(m, "agencyId").equals(agencyId) && inArea(call, m));
            // the nearest water first: the app routes to the first feature
            found.sort(Comparator.comparingDouble(m -> DirectionsRoutes.distance(center, position(m))));
            JsonArray features = new JsonArray();
            for (JsonObject m : found) {
                JsonObject properties = new JsonObject();
                properties.addProperty("title", text(m, "title"));
                properties.addProperty("notes", text(m, "notes"));
                properties.addProperty("type", text(m, "type"));
                properties.addProperty("icon", text(m, "icon"));
                features.add(feature(m, properties));
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("type", "FeatureCollection");
            collection.add("features", features);
            return server.absoluteUrls(collection);
        });

        server.route("MapData/GetUnitsAndResponders", call -> {
            call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonArray responders = new JsonArray();
            for (JsonObject position : store.where("responderPositions", p -> text(p, "agencyId").equals(agencyId) && inArea(call, p))) {
                JsonObject status = HomeRoutes.responderStatus(store, text(position, "userId"), agencyId);
                JsonObject choice = status == null ? null : store.find("statusChoices", "statusChoiceId", text(status, "statusChoiceId"));
                if (choice == null || !choice.get("countsAsResponding").getAsBoolean()) {
                    continue;
                }
                JsonObject user = store.find("users", "userId", text(position, "userId"));
                JsonObject device = store.find("devices", "userId", text(position, "userId"));
                JsonObject properties = new JsonObject();
                properties.addProperty("userdeviceid", device == null ? "user-" + text(user, "userId") : text(device, "userDeviceId"));
                properties.addProperty("title", text(user, "firstName") + " " + text(user, "lastName") + " - " + text(choice, "name"));
                properties.addProperty("icon", "files/responder-" + text(choice, "hexColor") + ".png");
                properties.addProperty("bgColor", text(choice, "hexColor"));
                responders.add(feature(position, properties));
            }
            JsonArray units = new JsonArray();
            for (JsonObject position : store.where("unitPositions", p -> text(p, "agencyId").equals(agencyId) && inArea(call, p))) {
                JsonObject properties = new JsonObject();
                properties.addProperty("title", text(position, "unitName"));
                properties.addProperty("icon", "files/unit-" + text(position, "unitName") + ".png");
                units.add(feature(position, properties));
            }
            JsonObject answer = new JsonObject();
            answer.add("responders", responders);
            answer.add("units", units);
            return server.absoluteUrls(answer);
        });

        server.route("Incident/IncidentDirections", call -> {
            call.userId();
            JsonObject incident = incident(store, call, HomeRoutes.agencyOf(store, call));
            double[] from = {number(call, "latitude"), number(call, "longitude")};
            JsonArray directions = new JsonArray();
            boolean located = from[0] != 0 || from[1] != 0; // no way is known from an unknown place
            for (DirectionsRoutes.Step step : located ? DirectionsRoutes.steps(from, position(incident)) : List.<DirectionsRoutes.Step>of()) {
                JsonObject bean = new JsonObject();
                bean.addProperty("distance", DirectionsRoutes.distanceText(step.meters()));
                bean.addProperty("duration", DirectionsRoutes.durationText(step.seconds()));
                bean.addProperty("summary", step.instruction.replaceAll("<[^>]+>", ""));
                directions.add(bean);
            }
            return directions;
        });
    }

    /** Whether the incident, of another agency, called the agency in as mutual aid. */
    private static boolean mutualAidTo(JsonObject incident, String agencyId) {
        JsonArray to = incident.getAsJsonArray("mutualAidAgencyIds");
        for (int i = 0; to != null && i < to.size(); i++) {
            if (to.get(i).getAsString().equals(agencyId)) {
                return true;
            }
        }
        return false;
    }

    /** The incident the request names, refused unless it is the agency's own or mutual aid to it. */
    private static JsonObject incident(Store store, StandInServer.Call call, String agencyId) {
        JsonObject incident = store.find("incidents", "incidentId", call.str("incidentId"));
        if (incident == null) {
            throw new StandInServer.Refusal(400, "This incident is no longer available.");
        }
        if (!text(incident, "agencyId").equals(agencyId) && !mutualAidTo(incident, agencyId)) {
            throw new StandInServer.Refusal(400, "This incident is not one of your agency's.");
        }
        return incident;
    }

    /** The incident as IncidentsBean reads it: note times as clock times. */
    private static JsonObject incidentBean(JsonObject incident) {
        JsonObject bean = incident.deepCopy();
        bean.remove("mutualAidAgencyIds");
        for (JsonElement note : bean.getAsJsonArray("notes")) {
            JsonObject n = note.getAsJsonObject();
            n.addProperty("time", clock(n.get("timestampUtc").getAsLong()));
            n.remove("timestampUtc");
        }
        return bean;
    }

    /** ResponderInfo: the agency's status choices, the user's current one selected, and how many respond. */
    private static JsonObject responderInfo(Store store, String userId, String agencyId) {
        JsonObject status = HomeRoutes.responderStatus(store, userId, agencyId);
        String currentId = status == null ? "" : text(status, "statusChoiceId");
        JsonArray choices = new JsonArray();
        JsonObject current = null;
        for (JsonObject choice : HomeRoutes.statusChoices(store, agencyId)) {
            JsonObject bean = choice.deepCopy();
            bean.addProperty("selected", text(choice, "statusChoiceId").equals(currentId));
            choices.add(bean);
            current = text(choice, "statusChoiceId").equals(currentId) ? bean : current;
        }
        JsonObject info = new JsonObject();
        info.add("statusChoices", choices);
        info.add("currentStatus", current);
        info.addProperty("numCurrentResponders", responders(store, agencyId).size());
        return info;
    }

    /** RespondersBean rows: members of the agency whose status counts as responding, soonest first. */
    private static JsonArray responders(Store store, String agencyId) {
        List<JsonObject> statuses = HomeRoutes.responding(store, agencyId);
        statuses.sort(Comparator.comparingInt(s -> s.get("etaSeconds").getAsInt()));
        return HomeRoutes.responders(store, statuses);
    }

    /** GetTimesResponse: the incident's milestones and each unit's event times by event type. */
    private static JsonObject times(Store store, JsonObject incident) {
        String incidentId = text(incident, "incidentId");
        List<JsonObject> types = HomeRoutes.of(store, "unitEventTypes", text(incident, "agencyId"));
        types.sort(Comparator.comparingInt(t -> t.get("sequence").getAsInt()));
        List<JsonObject> events = store.where("unitTimes", t -> text(t, "incidentId").equals(incidentId));
        events.sort(Comparator.comparingLong(t -> t.get("timestampUtc").getAsLong()));

        JsonArray milestones = new JsonArray();
        milestones.add(time("Dispatched", incident.get("incidentTimestampUtc").getAsLong()));
        JsonArray typeBeans = new JsonArray();
        for (JsonObject type : types) {
            JsonObject bean = new JsonObject();
            bean.addProperty("name", text(type, "name"));
            bean.addProperty("eventTypeId", type.get("eventTypeId").getAsInt());
            bean.addProperty("sequence", type.get("sequence").getAsInt());
            typeBeans.add(bean);
            for (JsonObject event : events) {
                if (text(event, "eventTypeId").equals(text(type, "eventTypeId"))) {
                    milestones.add(time("First unit " + text(type, "name"), event.get("timestampUtc").getAsLong()));
                    break;
                }
            }
        }
        JsonArray units = new JsonArray();
        for (JsonElement u : incident.getAsJsonArray("units")) {
            String name = text(u.getAsJsonObject(), "name");
            JsonArray unitEvents = new JsonArray();
            for (JsonObject event : events) {
                for (JsonElement type : typeBeans) {
                    if (text(event, "unitName").equals(name) && text(event, "eventTypeId").equals(text(type.getAsJsonObject(), "eventTypeId"))) {
                        JsonObject e = new JsonObject();
                        e.add("type", type);
                        e.addProperty("time", clock(event.get("timestampUtc").getAsLong()));
                        unitEvents.add(e);
                    }
                }
            }
            JsonObject unit = new JsonObject();
            unit.addProperty("unitName", name);
            unit.add("unitEvents", unitEvents);
            units.add(unit);
        }
        JsonObject answer = new JsonObject();
        answer.add("times", milestones);
        answer.add("units", units);
        answer.add("unitEventTypes", typeBeans);
        return answer;
    }

    private static JsonObject time(String name, long epochSeconds) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("time", clock(epochSeconds));
        return t;
    }

    /** A moment as the clock time (UTC) the app shows as it is: "14:05:09". */
    static String clock(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochSeconds * 1000));
    }

    private static JsonObject attendanceOf(Store store, String userId, String incidentId) {
        List<JsonObject> found = store.where("incidentAttendance",
                a -> text(a, "userId").equals(userId) && text(a, "incidentId").equals(incidentId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** AttendanceDetailsResponse: the user's attendance at the incident and the agency's locations and tasks. */
    private static JsonObject attendance(Store store, String userId, String agencyId, JsonObject incident) {
        JsonObject record = attendanceOf(store, userId, text(incident, "incidentId"));
        JsonArray locations = new JsonArray();
        String where = "";
        for (JsonObject location : HomeRoutes.of(store, "attendanceLocations", agencyId)) {
            String locationId = text(location, "attendanceLocationId");
            boolean chosen = record != null && text(record, "attendanceLocationId").equals(locationId);
            JsonArray tasks = new JsonArray();
            for (JsonObject task : store.where("attendanceTasks", t -> text(t, "attendanceLocationId").equals(locationId))) {
                boolean taskChosen = chosen && text(record, "attendanceTaskId").equals(text(task, "attendanceTaskId"));
                JsonObject t = new JsonObject();
                t.addProperty("name", text(task, "name"));
                t.addProperty("attendanceTaskId", task.get("attendanceTaskId").getAsInt());
                t.addProperty("isSelected", taskChosen);
                tasks.add(t);
                where = taskChosen ? where + " (" + text(task, "name") + ")" : where;
            }
            JsonObject l = new JsonObject();
            l.addProperty("name", text(location, "name"));
            l.addProperty("attendanceLocationId", location.get("attendanceLocationId").getAsInt());
            l.addProperty("isSelected", chosen);
            l.add("tasks", tasks);
            locations.add(l);
            where = chosen ? " at " + text(location, "name") + where : where;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statusHexColor", record == null ? "C62828" : "2E7D32");
        answer.addProperty("statusMessage", record == null ? "You have not recorded attendance at this incident."
                : "You attended" + where + ".");
        answer.addProperty("messageHexColor", "000000");
        answer.addProperty("showRemoveButton", record != null);
        answer.addProperty("addUpdateButtonText", record == null ? "Add Attendance" : "Update Attendance");
        answer.add("locations", locations);
        return answer;
    }

    private static double number(StandInServer.Call call, String field) {
        JsonElement e = call.field(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double[] position(JsonObject record) {
        return new double[]{record.get("latitude").getAsDouble(), record.get("longitude").getAsDouble()};
    }

    /** The middle of the requested map area. */
    private static double[] center(StandInServer.Call call) {
        return new double[]{(number(call, "northEastLatitude") + number(call, "southWestLatitude")) / 2,
                (number(call, "northEastLongitude") + number(call, "southWestLongitude")) / 2};
    }

    /** Whether the record lies in the requested map area (any record when the request gives none). */
    private static boolean inArea(StandInServer.Call call, JsonObject record) {
        double north = number(call, "northEastLatitude");
        double south = number(call, "southWestLatitude");
        double east = number(call, "northEastLongitude");
        double west = number(call, "southWestLongitude");
        if (north == 0 && south == 0 && east == 0 && west == 0) {
            return true;
        }
        double[] p = position(record);
        return p[0] <= north && p[0] >= south && p[1] <= east && p[1] >= west;
    }

    /** A GeoJSON point feature at the record's position. */
    private static JsonObject feature(JsonObject record, JsonObject properties) {
        JsonArray coordinates = new JsonArray();
        coordinates.add(record.get("longitude").getAsDouble());
        coordinates.add(record.get("latitude").getAsDouble());
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "Point");
        geometry.add("coordinates", coordinates);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", geometry);
        feature.add("properties", properties);
        return feature;
    }
}
