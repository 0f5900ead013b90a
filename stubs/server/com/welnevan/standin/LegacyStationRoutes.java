/*
 * Stand-in server: the older generation's paths of its bulletin, apparatus, attendance and
 * notification-settings screens and of its location service. They answer from the same state as
 * the program's paths (bulletins, apparatus, assignments, clockRecords, incidents, users, agencies,
 * the registered devices) and keep what only that generation has in collections of its own:
 * staffLevels and apparatusStaffing, taskGroups (an agency's attendance places with their tasks),
 * incidentAttendees, attendanceIncidents (a manager's opening, narrative and activity of an
 * incident's attendance), alertChannels with the user's channelSettings and reminderSettings.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class LegacyStationRoutes {

    /** What the old bulletin form sends: a picked day at midnight in a 12-hour pattern. */
    private static final String BULLETIN_TIME = "yyyy-MM-dd'T'hh:mm:ss";
    private static final String UTC_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    /** A bulletin without an expiry date stays on the board (9999-12-31). */
    private static final long NO_EXPIRY = 253402300799L;

    private LegacyStationRoutes() {
    }

    static void register(StandInServer server) {
        bulletins(server, server.store);
        apparatus(server, server.store);
        clock(server, server.store);
        incidentAttendance(server, server.store);
        notificationSettings(server, server.store);
        LegacyHelper.route(server, "api/user/updatelocation", call -> {
            LegacyHelper.user(server.store, call);
            JsonObject device = server.store.find("devices", "userDeviceId", call.header("UserDeviceID"));
            Map<String, String> form = form(call);
            try {
                device.addProperty("latitude", Double.parseDouble(form.get("Latitude")));
                device.addProperty("longitude", Double.parseDouble(form.get("Longitude")));
            } catch (RuntimeException e) {
                return LegacyHelper.told(false, "The location could not be read.", null);
            }
            device.addProperty("locationTimestampUtc", now());
            return LegacyHelper.told(true, "Location updated.", null);
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The company the request's headers name, for the user its device belongs to. */
    private static String agencyId(Store store, StandInServer.Call call) {
        return text(LegacyHelper.company(store, call, LegacyHelper.user(store, call)), "agencyId");
    }

    private static String name(JsonObject user) {
        return text(user, "firstName") + " " + text(user, "lastName");
    }

    /** A true/false body field; false when absent. */
    private static boolean flag(StandInServer.Call call, String name) {
        JsonElement e = call.field(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int number(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- bulletins: the program's bulletins collection ----

    private static void bulletins(StandInServer server, Store store) {
        LegacyHelper.route(server, "api/bulletin/getactivebulletins", call -> bulletinList(store, call, true));
        LegacyHelper.route(server, "api/bulletin/getexpiredbulletins", call -> bulletinList(store, call, false));
        LegacyHelper.route(server, "api/bulletin/add", call -> saveBulletin(store, call, agencyId(store, call), new JsonObject()));
        LegacyHelper.route(server, "api/bulletin/edit", call -> {
            String agencyId = agencyId(store, call);
            JsonObject bulletin = store.find("bulletins", "id", call.str("ID"));
            if (bulletin == null || !text(bulletin, "agencyId").equals(agencyId)) {
                return LegacyHelper.told(false, "That bulletin is not on this company's board.", null);
            }
            return saveBulletin(store, call, agencyId, bulletin);
        });
    }

    /** Active bulletins (not expired, also those still to show) or expired ones, newest first. */
    private static Object bulletinList(Store store, StandInServer.Call call, boolean active) {
        String agencyId = agencyId(store, call);
        List<JsonObject> found = store.where("bulletins", b -> text(b, "agencyId").equals(agencyId)
                && (b.get("expireTimestampUtc").getAsLong() > now()) == active);
        found.sort(Comparator.comparingLong((JsonObject b) -> b.get("visibleTimestampUtc").getAsLong()).reversed());
        List<Object> rows = new ArrayList<>();
        for (JsonObject b : found) {
            rows.add(bulletinRow(b));
        }
        return LegacyHelper.answer(200, true, "", rows);
    }

    private static Map<String, Object> bulletinRow(JsonObject b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", text(b, "id"));
        row.put("Title", text(b, "title"));
        row.put("Detail", text(b, "detail"));
        row.put("VisibleDTUTC", LegacyHelper.utc(b.get("visibleTimestampUtc").getAsLong()));
        row.put("ExpireDTUTC", LegacyHelper.utc(b.get("expireTimestampUtc").getAsLong()));
        return row;
    }

    private static Object saveBulletin(Store store, StandInServer.Call call, String agencyId, JsonObject bulletin) {
        String title = call.str("Title").trim();
        long visible = LegacyHelper.epoch(call.str("VisibleDTUTC"), BULLETIN_TIME);
        long expire = call.str("ExpireDTUTC").isEmpty() ? NO_EXPIRY : LegacyHelper.epoch(call.str("ExpireDTUTC"), BULLETIN_TIME);
        if (title.isEmpty()) {
            return LegacyHelper.told(false, "Please enter a title.", null);
        }
        if (visible < 0 || expire < 0) {
            return LegacyHelper.told(false, "Please choose the dates again.", null);
        }
        if (expire < visible) {
            return LegacyHelper.told(false, "The bulletin must show before it expires.", null);
        }
        boolean isNew = !bulletin.has("id");
        if (isNew) {
            bulletin.addProperty("id", String.valueOf(store.nextId("bulletins", "id")));
            bulletin.addProperty("agencyId", agencyId);
            store.insert("bulletins", bulletin);
        }
        bulletin.addProperty("title", title);
        bulletin.addProperty("detail", call.str("Detail"));
        bulletin.addProperty("visibleTimestampUtc", visible);
        bulletin.addProperty("expireTimestampUtc", expire);
        return LegacyHelper.told(true, isNew ? "Bulletin added." : "Bulletin saved.", bulletinRow(bulletin));
    }

    // ---- apparatus: the program's apparatus collection, staffing of the old generation's own ----

    private static void apparatus(StandInServer server, Store store) {
        LegacyHelper.route(server, "api/apparatus/listapparatus", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : HomeRoutes.of(store, "apparatus", agencyId(store, call))) {
                rows.add(apparatusRow(store, a));
            }
            return LegacyHelper.answer(200, true, "", rows);
        });
        LegacyHelper.route(server, "api/places/listplaces", call ->
                LegacyHelper.answer(200, true, "", new ArrayList<>(places(store, agencyId(store, call)).values())));
        LegacyHelper.route(server, "api/stafflevel/liststafflevels", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject level : HomeRoutes.of(store, "staffLevels", agencyId(store, call))) {
                rows.add(idName(text(level, "staffLevelId"), text(level, "name")));
            }
            return LegacyHelper.answer(200, true, "", rows);
        });
        LegacyHelper.route(server, "api/apparatus/editstatus", call -> {
            String agencyId = agencyId(store, call);
            JsonObject apparatus = store.find("apparatus", "apparatusId", call.str("ID"));
            if (apparatus == null || !text(apparatus, "agencyId").equals(agencyId)) {
                return LegacyHelper.told(false, "That apparatus is not in this company.", null);
            }
            Map<String, Object> place = places(store, agencyId).get(call.str("PlaceID"));
            JsonObject level = store.find("staffLevels", "staffLevelId", call.str("StaffLevelID"));
            if (place == null || level == null || !text(level, "agencyId").equals(agencyId)) {
                return LegacyHelper.told(false, "Please choose one of the company's places and staffing levels.", null);
            }
            JsonObject newPlace = new JsonObject();
            newPlace.addProperty("placeId", call.str("PlaceID"));
            newPlace.addProperty("name", String.valueOf(place.get("Name")));
            apparatus.add("place", newPlace);
            apparatus.addProperty("notes", call.str("Notes"));
            boolean inService = flag(call, "InService");
            int status = apparatus.getAsJsonObject("serviceStatus").get("serviceStatusId").getAsInt();
            if (inService != (status == 1)) {
                JsonObject serviceStatus = new JsonObject();
                serviceStatus.addProperty("serviceStatusId", inService ? 1 : 3);
                serviceStatus.addProperty("name", inService ? "In Service" : "Out of Service");
                serviceStatus.addProperty("hexColor", inService ? "2E7D32" : "C62828");
                apparatus.add("serviceStatus", serviceStatus);
            }
            JsonObject staffing = store.find("apparatusStaffing", "apparatusId", text(apparatus, "apparatusId"));
            if (staffing == null) {
                staffing = store.insert("apparatusStaffing", new JsonObject());
                staffing.addProperty("apparatusId", text(apparatus, "apparatusId"));
            }
            staffing.addProperty("staffLevelId", text(level, "staffLevelId"));
            return LegacyHelper.told(true, text(apparatus, "name") + " updated.", apparatusRow(store, apparatus));
        });
    }

    private static Map<String, Object> idName(String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", id);
        row.put("Name", name);
        return row;
    }

    /** The agency's places by id: those of a places collection, when there is one, and where its apparatus stand. */
    private static Map<String, Map<String, Object>> places(Store store, String agencyId) {
        Map<String, Map<String, Object>> places = new LinkedHashMap<>();
        for (JsonObject p : HomeRoutes.of(store, "places", agencyId)) {
            places.put(text(p, "placeId"), idName(text(p, "placeId"), p.has("placeName") ? text(p, "placeName") : text(p, "name")));
        }
        for (JsonObject a : HomeRoutes.of(store, "apparatus", agencyId)) {
            JsonObject p = a.getAsJsonObject("place");
            places.putIfAbsent(text(p, "placeId"), idName(text(p, "placeId"), text(p, "name")));
        }
        return places;
    }

    /** An apparatus as the old ApparatusModel reads it: in service or not, its place and staffing. */
    private static Map<String, Object> apparatusRow(Store store, JsonObject a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", text(a, "apparatusId"));
        row.put("Name", text(a, "name"));
        row.put("InService", a.getAsJsonObject("serviceStatus").get("serviceStatusId").getAsInt() == 1);
        row.put("Notes", text(a, "notes"));
        row.put("Place", idName(text(a.getAsJsonObject("place"), "placeId"), text(a.getAsJsonObject("place"), "name")));
        JsonObject staffing = store.find("apparatusStaffing", "apparatusId", text(a, "apparatusId"));
        JsonObject level = staffing == null ? null : store.find("staffLevels", "staffLevelId", text(staffing, "staffLevelId"));
        if (level != null) {
            row.put("StaffLevel", idName(text(level, "staffLevelId"), text(level, "name")));
        }
        return row;
    }

    // ---- clock in and out: the program's clockRecords and assignments ----

    private static void clock(StandInServer server, Store store) {
        LegacyHelper.route(server, "api/tasks/gettaskgroups", call -> {
            List<Object> groups = new ArrayList<>();
            for (JsonObject group : HomeRoutes.of(store, "taskGroups", agencyId(store, call))) {
                List<Object> tasks = new ArrayList<>();
                for (JsonElement t : group.getAsJsonArray("tasks")) {
                    Map<String, Object> task = new LinkedHashMap<>();
                    task.put("ID", t.getAsJsonObject().get("taskId").getAsInt());
                    task.put("Name", text(t.getAsJsonObject(), "name"));
                    task.put("UseForIncidents", t.getAsJsonObject().get("useForIncidents").getAsBoolean());
                    tasks.add(task);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", group.get("taskGroupId").getAsInt());
                row.put("Name", text(group, "name"));
                row.put("Tasks", tasks);
                groups.add(row);
            }
            return LegacyHelper.answer(200, true, "", groups);
        });
        LegacyHelper.route(server, "api/assignment/GetScheduledClockInAssignments", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : clockInAssignments(store, user, agencyId(store, call))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("AssignmentID", a.get("assignmentId").getAsInt());
                row.put("Text", text(a, "title"));
                rows.add(row);
            }
            return LegacyHelper.answer(200, true, "", rows);
        });
        LegacyHelper.route(server, "api/clock/clockin", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            long expire = LegacyHelper.epoch(call.str("ClockInExpireDTUTC"), UTC_TIME);
            return clockIn(store, call, user, agencyId(store, call), "", expire);
        });
        LegacyHelper.route(server, "api/clock/ScheduledClockIn", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            String agencyId = agencyId(store, call);
            for (JsonObject a : clockInAssignments(store, user, agencyId)) {
                if (text(a, "assignmentId").equals(call.str("AssignmentID"))) {
                    return clockIn(store, call, user, agencyId, text(a, "assignmentId"), a.get("endTimestampUtc").getAsLong());
                }
            }
            return LegacyHelper.told(false, "That assignment is not open for clock in.", null);
        });
        LegacyHelper.route(server, "api/clock/clockout", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject record = openClockRecord(store, text(user, "userId"), agencyId(store, call));
            if (record == null) {
                return LegacyHelper.told(false, "You are not clocked in.", null);
            }
            record.addProperty("clockOutTimestampUtc", now());
            record.addProperty("clockOutNote", call.str("Note"));
            return LegacyHelper.told(true, "You are clocked out.", null);
        });
    }

    /** The user's assignments in the agency that are on now or start within the hour, not yet clocked in to. */
    private static List<JsonObject> clockInAssignments(Store store, JsonObject user, String agencyId) {
        long now = now();
        JsonObject open = openClockRecord(store, text(user, "userId"), agencyId);
        return store.where("assignments", a -> text(a, "agencyId").equals(agencyId)
                && text(a, "personId").equals(text(user, "userId")) && a.get("endTimestampUtc").getAsLong() > now
                && a.get("startTimestampUtc").getAsLong() <= now + 3600
                && (open == null || !text(open, "assignmentId").equals(text(a, "assignmentId"))));
    }

    private static JsonObject openClockRecord(Store store, String userId, String agencyId) {
        List<JsonObject> open = store.where("clockRecords", r -> text(r, "userId").equals(userId)
                && text(r, "agencyId").equals(agencyId) && r.get("clockOutTimestampUtc").getAsLong() == 0);
        return open.isEmpty() ? null : open.get(0);
    }

    /** The agency's task with the id, as {group, task}, or null; incident tasks only when asked. */
    private static JsonObject[] task(Store store, String agencyId, String taskId, boolean forIncidents) {
        for (JsonObject group : HomeRoutes.of(store, "taskGroups", agencyId)) {
            for (JsonElement t : group.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (text(task, "taskId").equals(String.valueOf(number(taskId, -1)))
                        && (!forIncidents || task.get("useForIncidents").getAsBoolean())) {
                    return new JsonObject[]{group, task};
                }
            }
        }
        return null;
    }

    private static Object clockIn(Store store, StandInServer.Call call, JsonObject user, String agencyId,
                                  String assignmentId, long expire) {
        if (task(store, agencyId, call.str("TaskID"), false) == null) {
            return LegacyHelper.told(false, "Please select a task.", null);
        }
        if (openClockRecord(store, text(user, "userId"), agencyId) != null) {
            return LegacyHelper.told(false, "You are already clocked in.", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("clockRecordId", String.valueOf(store.nextId("clockRecords", "clockRecordId")));
        record.addProperty("agencyId", agencyId);
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("categoryId", String.valueOf(number(call.str("TaskID"), -1)));
        record.addProperty("assignmentId", assignmentId);
        record.addProperty("note", call.str("Note"));
        record.addProperty("clockInTimestampUtc", now());
        record.addProperty("clockOutTimestampUtc", 0);
        record.addProperty("clockInExpireTimestampUtc", expire);
        record.add("latitude", call.field("Latitude"));
        record.add("longitude", call.field("Longitude"));
        store.insert("clockRecords", record);
        return LegacyHelper.told(true, "You are clocked in.", null);
    }

    // ---- incident attendance: the program's incidents, who attended of the old generation's own ----

    private static void incidentAttendance(StandInServer server, Store store) {
        LegacyHelper.route(server, "api/incident/GetAttendanceIncidents", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<JsonObject> incidents = HomeRoutes.of(store, "incidents", agencyId(store, call));
            incidents.sort(Comparator.comparingLong((JsonObject i) -> i.get("incidentTimestampUtc").getAsLong()).reversed());
            List<Object> open = new ArrayList<>();
            List<Object> closed = new ArrayList<>();
            for (JsonObject incident : incidents) {
                (isOpen(store, incident) ? open : closed).add(incidentRow(store, incident, user));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Open", open);
            result.put("Closed", closed);
            return LegacyHelper.answer(200, true, "", result);
        });
        LegacyHelper.route(server, "api/incident/GetAttendanceIncident", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            return LegacyHelper.answer(200, true, "", incidentRow(store, incident(store, call, call.pathTail), user));
        });
        LegacyHelper.route(server, "api/incident/GetManageAttendanceIncident", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.pathTail);
            return LegacyHelper.answer(200, true, "", manageRow(store, incident, user));
        });
        LegacyHelper.route(server, "api/incident/AttendIncident", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.str("IncidentID"));
            if (!isOpen(store, incident)) {
                return LegacyHelper.told(false, "This incident is closed for attendance.", null);
            }
            return recordAttendance(store, call, incident, user, user);
        });
        LegacyHelper.route(server, "api/incident/ManagerUpdateAttendance", call -> {
            JsonObject manager = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.str("IncidentID"));
            JsonObject person = member(store, call, manager);
            if (person == null) {
                return LegacyHelper.told(false, "Please choose a member of this company.", null);
            }
            return recordAttendance(store, call, incident, person, manager);
        });
        LegacyHelper.route(server, "api/incident/ManagerRemoveAttendance", call -> {
            JsonObject manager = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.str("IncidentID"));
            JsonObject person = member(store, call, manager);
            JsonObject record = person == null ? null : attendance(store, text(incident, "incidentId"), text(person, "userId"));
            if (record == null) {
                return LegacyHelper.told(false, "That person has not attended this incident.", null);
            }
            store.remove("incidentAttendees", record);
            activity(store, incident, name(manager) + " removed " + name(person) + " from the attendance");
            return LegacyHelper.told(true, name(person) + " removed from the attendance.", null);
        });
        LegacyHelper.route(server, "api/incident/OpenIncidentAttendance", call -> {
            JsonObject manager = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.str("IncidentID"));
            int minutes = number(call.str("MinutesToOpen"), 0);
            if (minutes <= 0) {
                return LegacyHelper.told(false, "Please choose how long to open the attendance.", null);
            }
            attendanceState(store, incident).addProperty("openUntilUtc", now() + minutes * 60L);
            activity(store, incident, name(manager) + " opened the attendance for " + minutes + " minutes");
            return LegacyHelper.told(true, "Attendance is open for " + minutes + " minutes.", null);
        });
        LegacyHelper.route(server, "api/incident/UpdateNarrative", call -> {
            JsonObject manager = LegacyHelper.user(store, call);
            JsonObject incident = incident(store, call, call.str("IncidentID"));
            String narrative = call.str("Narrative").trim();
            if (narrative.isEmpty()) {
                return LegacyHelper.told(false, "Please write the narrative first.", null);
            }
            attendanceState(store, incident).addProperty("narrative", narrative);
            activity(store, incident, "Narrative by " + name(manager) + ": " + narrative);
            return LegacyHelper.told(true, "Narrative saved.", null);
        });
    }

    /** The company's incident with the id; refused (404, answered in the old shape) otherwise. */
    private static JsonObject incident(Store store, StandInServer.Call call, String incidentId) {
        String agencyId = agencyId(store, call);
        JsonObject incident = store.find("incidents", "incidentId", incidentId);
        if (incident == null || !text(incident, "agencyId").equals(agencyId)) {
            throw LegacyHelper.refusal(404, "No such incident in this company.");
        }
        return incident;
    }

    /** The member the manager names (PersonID), the manager when none is named; null when not in the company. */
    private static JsonObject member(Store store, StandInServer.Call call, JsonObject manager) {
        int personId = number(call.str("PersonID"), -1);
        JsonObject person = personId <= 0 ? manager : store.find("users", "userId", String.valueOf(personId));
        String agencyId = agencyId(store, call);
        return person != null && person.getAsJsonArray("agencyIds").toString().contains("\"" + agencyId + "\"") ? person : null;
    }

    /** The old-only state of an incident's attendance (opened until, narrative, activity), made on first use. */
    private static JsonObject attendanceState(Store store, JsonObject incident) {
        JsonObject state = store.find("attendanceIncidents", "incidentId", text(incident, "incidentId"));
        if (state == null) {
            state = store.insert("attendanceIncidents", new JsonObject());
            state.addProperty("incidentId", text(incident, "incidentId"));
            state.addProperty("openUntilUtc", 0);
            state.addProperty("narrative", "");
            state.add("activity", new JsonArray());
        }
        return state;
    }

    private static void activity(Store store, JsonObject incident, String text) {
        attendanceState(store, incident).getAsJsonArray("activity").add(LegacyHelper.utc(now()) + " UTC - " + text);
    }

    /** Open for attendance while the incident is not closed, or until the time a manager opened it for. */
    private static boolean isOpen(Store store, JsonObject incident) {
        return !"Closed".equalsIgnoreCase(text(incident.getAsJsonObject("incidentStatus"), "name"))
                || attendanceState(store, incident).get("openUntilUtc").getAsLong() > now();
    }

    private static JsonObject attendance(Store store, String incidentId, String userId) {
        List<JsonObject> found = store.where("incidentAttendees", r -> text(r, "incidentId").equals(incidentId)
                && text(r, "userId").equals(userId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Object recordAttendance(Store store, StandInServer.Call call, JsonObject incident, JsonObject person,
                                           JsonObject by) {
        JsonObject[] task = task(store, text(incident, "agencyId"), call.str("TaskID"), true);
        if (task == null) {
            return LegacyHelper.told(false, "Please select a task.", null);
        }
        JsonObject record = attendance(store, text(incident, "incidentId"), text(person, "userId"));
        if (record == null) {
            record = store.insert("incidentAttendees", new JsonObject());
            record.addProperty("incidentId", text(incident, "incidentId"));
            record.addProperty("userId", text(person, "userId"));
            record.addProperty("note", "");
        }
        record.addProperty("taskId", text(task[1], "taskId"));
        if (call.field("Note") != null) {
            record.addProperty("note", call.str("Note"));
        }
        record.addProperty("timestampUtc", now());
        String what = name(person) + " as " + text(task[1], "name");
        activity(store, incident, by == person ? name(person) + " attended as " + text(task[1], "name") : name(by) + " recorded " + what);
        return LegacyHelper.told(true, by == person ? "Attendance recorded." : what + " recorded.", null);
    }

    /** An incident as the old attendance screens read it, with the user's own attendance. */
    private static Map<String, Object> incidentRow(Store store, JsonObject incident, JsonObject user) {
        JsonObject mine = attendance(store, text(incident, "incidentId"), text(user, "userId"));
        JsonObject[] task = mine == null ? null : task(store, text(incident, "agencyId"), text(mine, "taskId"), false);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID", text(incident, "incidentId"));
        row.put("IsOpen", isOpen(store, incident));
        row.put("IncidentDTUTC", LegacyHelper.utc(incident.get("incidentTimestampUtc").getAsLong()));
        row.put("Title", text(incident, "nature"));
        row.put("Summary", "Box " + text(incident, "box") + " - " + text(incident, "fullAddress"));
        row.put("HasUserAttended", mine != null);
        row.put("AttendMessage", task == null ? "You have not attended. Dispatched" : "You attended as " + text(task[1], "name") + ". Dispatched");
        row.put("UserNotes", mine == null ? "" : text(mine, "note"));
        row.put("SelectedTaskID", task == null ? null : task[1].get("taskId").getAsInt());
        return row;
    }

    /** The manager's view: the incident with who attended by place and person, who has not, and the activity. */
    private static Map<String, Object> manageRow(Store store, JsonObject incident, JsonObject user) {
        Map<String, Object> row = incidentRow(store, incident, user);
        JsonObject state = attendanceState(store, incident);
        row.put("Narrative", text(state, "narrative"));
        Map<String, List<Object>> byGroup = new LinkedHashMap<>();
        List<Object> byPerson = new ArrayList<>();
        List<String> attended = new ArrayList<>();
        for (JsonObject record : store.where("incidentAttendees", r -> text(r, "incidentId").equals(text(incident, "incidentId")))) {
            JsonObject person = store.find("users", "userId", text(record, "userId"));
            JsonObject[] task = task(store, text(incident, "agencyId"), text(record, "taskId"), false);
            Map<String, Object> p = person(person, task == null ? "" : text(task[0], "name"), task == null ? "" : text(task[1], "name"),
                    task == null ? 0 : task[1].get("taskId").getAsInt());
            byPerson.add(p);
            byGroup.computeIfAbsent(String.valueOf(p.get("Group")), k -> new ArrayList<>()).add(p);
            attended.add(text(record, "userId"));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> group : byGroup.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("Name", group.getKey());
            g.put("Person", group.getValue());
            groups.add(g);
        }
        List<Object> available = new ArrayList<>();
        for (JsonObject member : store.where("users", u -> u.getAsJsonArray("agencyIds").toString()
                .contains("\"" + text(incident, "agencyId") + "\"") && !attended.contains(text(u, "userId")))) {
            available.add(person(member, "", "", 0));
        }
        List<String> notes = new ArrayList<>();
        for (JsonElement note : state.getAsJsonArray("activity")) {
            notes.add(0, note.getAsString());
        }
        row.put("AttendanceByGroup", groups);
        row.put("AttendanceByPerson", byPerson);
        row.put("AvailablePersonnel", available);
        row.put("Notes", notes);
        return row;
    }

    private static Map<String, Object> person(JsonObject user, String group, String task, int taskId) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("PersonID", user.get("userId").getAsInt());
        p.put("FirstName", text(user, "firstName"));
        p.put("LastName", text(user, "lastName"));
        p.put("Group", group);
        p.put("Task", task);
        p.put("TaskID", taskId);
        return p;
    }

    // ---- notification settings of the old generation: the user's channels and reminders per company ----

    private static void notificationSettings(StandInServer server, Store store) {
        LegacyHelper.route(server, "api/notification/GetNotificationSettings", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            List<Object> companies = new ArrayList<>();
            for (JsonElement id : user.getAsJsonArray("agencyIds")) {
                JsonObject agency = store.find("agencies", "agencyId", id.getAsString());
                JsonObject settings = reminderSettings(store, text(user, "userId"), id.getAsString());
                Map<String, Object> company = new LinkedHashMap<>();
                company.put("CompanyID", Integer.parseInt(id.getAsString()));
                company.put("Name", text(agency, "name"));
                List<Object> channels = new ArrayList<>();
                for (JsonObject channel : HomeRoutes.of(store, "alertChannels", id.getAsString())) {
                    JsonObject mine = channelSettings(store, text(user, "userId"), text(channel, "channelId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ChannelID", Integer.parseInt(text(channel, "channelId")));
                    row.put("Name", text(channel, "name"));
                    row.put("Description", text(channel, "description"));
                    for (Map.Entry<String, JsonElement> field : mine.entrySet()) {
                        if (!field.getKey().equals("userId") && !field.getKey().equals("channelId")) {
                            row.put(field.getKey(), field.getValue());
                        }
                    }
                    channels.add(row);
                }
                company.put("Channels", channels);
                for (Map.Entry<String, JsonElement> field : settings.entrySet()) {
                    if (!field.getKey().equals("userId") && !field.getKey().equals("agencyId")) {
                        company.put(field.getKey(), field.getValue());
                    }
                }
                companies.add(company);
            }
            return LegacyHelper.answer(200, true, "", companies);
        });
        LegacyHelper.route(server, "api/notification/UpdateChannel", call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject channel = store.find("alertChannels", "channelId", call.str("ChannelID"));
            if (channel == null || !text(channel, "agencyId").equals(agencyId(store, call))) {
                return LegacyHelper.told(false, "That channel is not one of this company's.", null);
            }
            JsonObject mine = channelSettings(store, text(user, "userId"), text(channel, "channelId"));
            mine.addProperty("EnableNotifications", flag(call, "AlertEnabled"));
            mine.addProperty("LimitToScheduled", flag(call, "LimitToScheduled"));
            mine.addProperty("SoundName", call.str("SoundName"));
            mine.addProperty("CriticalAlertOn", flag(call, "CriticalAlertOn"));
            mine.addProperty("VolumeLevel", number(call.str("VolumeLevel"), 0));
            mine.addProperty("CriticalLimitDuringHours", flag(call, "CriticalLimitDuringHours"));
            if (call.field("CriticalStartHour") != null) {
                mine.addProperty("CriticalStartHour", number(call.str("CriticalStartHour"), -1));
            }
            if (call.field("CriticalHourDuration") != null) {
                mine.addProperty("CriticalHourDuration", number(call.str("CriticalHourDuration"), -1));
            }
            return LegacyHelper.told(true, text(channel, "name") + " saved.", null);
        });
        reminder(server, store, "ClockOutReminder", "ClockOutRemind", "ClockOutRemindSoundName");
        reminder(server, store, "UpdateManual", "ManualMessageNotify", "ManualMessageSoundName");
        reminder(server, store, "AssignmentReminder", "AssignmentRemindHour", "AssignmentRemindSoundName");
        reminder(server, store, "SignupReminder", "SignupRemindHour", "SignupRemindSoundName");
    }

    /** A reminder path: on/off (AlertEnabled) or hours ahead (RemindHour, 0 = off), and its sound. */
    private static void reminder(StandInServer server, Store store, String path, String field, String soundField) {
        LegacyHelper.route(server, "api/notification/" + path, call -> {
            JsonObject user = LegacyHelper.user(store, call);
            JsonObject settings = reminderSettings(store, text(user, "userId"), agencyId(store, call));
            if (field.endsWith("Hour")) {
                int hours = number(call.str("RemindHour"), -1);
                if (hours < 0 || hours > 72) {
                    return LegacyHelper.told(false, "Choose between 0 and 72 hours.", null);
                }
                settings.addProperty(field, hours);
            } else {
                settings.addProperty(field, call.field("AlertEnabled") != null && flag(call, "AlertEnabled"));
            }
            settings.addProperty(soundField, call.str("SoundName"));
            return LegacyHelper.told(true, "Saved.", null);
        });
    }

    /** The user's reminder and manual-alert settings in an agency, made with the defaults on first use. */
    static JsonObject reminderSettings(Store store, String userId, String agencyId) {
        for (JsonObject s : store.where("reminderSettings", s -> text(s, "userId").equals(userId) && text(s, "agencyId").equals(agencyId))) {
            return s;
        }
        JsonObject s = store.insert("reminderSettings", new JsonObject());
        s.addProperty("userId", userId);
        s.addProperty("agencyId", agencyId);
        s.addProperty("ManualMessageNotify", true);
        s.addProperty("ManualMessageSoundName", "");
        s.addProperty("AssignmentRemindHour", 0);
        s.addProperty("AssignmentRemindSoundName", "");
        s.addProperty("SignupRemindHour", 0);
        s.addProperty("SignupRemindSoundName", "");
        s.addProperty("ClockOutRemind", false);
        s.addProperty("ClockOutRemindSoundName", "");
        return s;
    }

    private static JsonObject channelSettings(Store store, String userId, String channelId) {
        for (JsonObject s : store.where("channelSettings", s -> text(s, "userId").equals(userId) && text(s, "channelId").equals(channelId))) {
            return s;
        }
        JsonObject s = store.insert("channelSettings", new JsonObject());
        s.addProperty("userId", userId);
        s.addProperty("channelId", channelId);
        s.addProperty("EnableNotifications", true);
        s.addProperty("LimitToScheduled", false);
        s.addProperty("SoundName", "");
        s.addProperty("VolumeLevel", 0);
        s.addProperty("CriticalAlertOn", false);
        s.addProperty("CriticalLimitDuringHours", false);
        s.addProperty("CriticalStartHour", -1);
        s.addProperty("CriticalHourDuration", -1);
        return s;
    }

    /** A form-encoded body ("Latitude=44.05&Longitude=-123.08") by field. */
    private static Map<String, String> form(StandInServer.Call call) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(call.rawBody, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
