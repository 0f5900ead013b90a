/*
 * Stand-in server: what the older generation's paths (https://<host>/api/...) share. That generation
 * names the user by the device it registered (the UserDeviceID header: the program's login registers
 * the device, Device/RegisterDevice) and a company (the CompanyID header) that is the program's
 * agency; its answers are not enveloped but {"IsSuccess", "Message", "Result"} in the field names its
 * parsing code reads.
 */
package com.welnevan.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.welnevan.standin.Store.text;

public final class LegacyHelper {

    private LegacyHelper() {
    }

    /** The old generation's answer: {"IsSuccess", "Message", "Result"}, sent without the envelope. */
    public static StandInServer.Raw answer(int status, boolean success, String message, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("IsSuccess", success);
        body.put("Message", message);
        body.put("Result", result);
        return StandInServer.Raw.json(status, body);
    }

    /** A refusal in the old generation's shape (IsSuccess false, no result). */
    public static StandInServer.Refusal refusal(int status, String message) {
        return new LegacyRefusal(status, message);
    }

    /** Thrown by the helpers below; {@link #route} turns it into the old shape. */
    private static final class LegacyRefusal extends StandInServer.Refusal {
        LegacyRefusal(int status, String message) {
            super(status, message);
        }
    }

    /** Registers an old-generation path: a refusal from the handler is answered in the old shape. */
    public static void route(StandInServer server, String path, StandInServer.Handler handler) {
        server.route(path, call -> {
            try {
                return handler.handle(call);
            } catch (LegacyRefusal refusal) {
                return answer(refusal.status, false, refusal.getMessage(), null);
            }
        });
    }

    /** The user whose registered device the UserDeviceID header names; refused with 401 otherwise. */
    public static JsonObject user(Store store, StandInServer.Call call) {
        JsonObject device = store.find("devices", "userDeviceId", call.header("UserDeviceID"));
        JsonObject user = device == null ? null : store.find("users", "userId", text(device, "userId"));
        if (user == null) {
            throw refusal(401, "This device is not signed in.");
        }
        return user;
    }

    /** The agency (company) the CompanyID header names, refused unless the user is one of its members. */
    public static JsonObject company(Store store, StandInServer.Call call, JsonObject user) {
        String companyId = call.header("CompanyID");
        for (JsonElement id : user.getAsJsonArray("agencyIds")) {
            if (id.getAsString().equals(companyId)) {
                return store.find("agencies", "agencyId", companyId);
            }
        }
        throw refusal(403, "You are not a member of this company.");
    }

    /**
     * The user's company as the old home reads it: the agency with the user's current status there
     * (responderStatus, statusChoices) and the time it ends ({@link #statusExpiry}, UTC
     * "yyyy-MM-ddTHH:mm:ss", null when none). The status fields are given in
     * both spellings the old screens read (CurrentPersonStatusID and currentPersonStatusID).
     */
    public static Map<String, Object> companyModel(Store store, JsonObject user, JsonObject agency) {
        String userId = text(user, "userId");
        String agencyId = text(agency, "agencyId");
        JsonObject status = HomeRoutes.responderStatus(store, userId, agencyId);
        JsonObject choice = status == null ? null : store.find("statusChoices", "statusChoiceId", text(status, "statusChoiceId"));
        long expiry = statusExpiry(store, userId, agencyId);

        Map<String, Object> company = new LinkedHashMap<>();
        company.put("ID", agencyId);
        company.put("Name", text(agency, "name"));
        company.put("PersonID", userId);
        String statusId = choice == null ? "0" : text(choice, "statusChoiceId");
        String statusName = choice == null ? "" : text(choice, "name");
        String statusColor = choice == null ? "" : colorName(text(choice, "hexColor"));
        company.put("CurrentPersonStatusID", statusId);
        company.put("CurrentPersonStatusName", statusName);
        company.put("CurrentPersonStatusColor", statusColor);
        company.put("currentPersonStatusID", statusId);
        company.put("currentPersonStatusName", statusName);
        company.put("currentPersonStatusColor", statusColor);
        company.put("StatusExpireDTUTC", expiry == 0 ? null : utc(expiry));
        // manual alerts as the old notification settings have them (on, with the device's own sound, at first)
        JsonObject settings = LegacyStationRoutes.reminderSettings(store, userId, agencyId);
        company.put("AreManualAlertsOnForPerson", settings.get("ManualMessageNotify").getAsBoolean());
        company.put("ManualAlertSoundFileName", text(settings, "ManualMessageSoundName"));
        return company;
    }

    /** Epoch seconds as the old generation's UTC time text, "2024-05-01T18:30:00". */
    public static String utc(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochSeconds * 1000));
    }

    /**
     * The old generation names a status colour ("blue", "orange", "green", "red", "purple",
     * "yellow", the only names its screens know); the program stores it as hex: the name of its hue.
     * A grey has hue 0 and is named red.
     */
    public static String colorName(String hex) {
        int rgb = Integer.parseInt(hex, 16);
        float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        float hue = hsb[0] * 360;
        return hue < 15 || hue >= 330 ? "red" : hue < 45 ? "orange" : hue < 75 ? "yellow"
                : hue < 165 ? "green" : hue < 260 ? "blue" : "purple";
    }

    /**
     * When the user's current status in the agency ends (epoch seconds, 0 when it does not): the
     * expiry chosen with it on an old status screen (legacyStatusExpiry, kept while that status
     * lasts), else the user's next scheduled status change there.
     */
    public static long statusExpiry(Store store, String userId, String agencyId) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject status = HomeRoutes.responderStatus(store, userId, agencyId);
        for (JsonObject chosen : store.where("legacyStatusExpiry", e -> text(e, "userId").equals(userId)
                && text(e, "agencyId").equals(agencyId))) {
            if (status != null && text(chosen, "statusChoiceId").equals(text(status, "statusChoiceId"))
                    && chosen.get("expireTimestampUtc").getAsLong() > now) {
                return chosen.get("expireTimestampUtc").getAsLong();
            }
        }
        List<JsonObject> changes = store.where("scheduledStatusChanges", c -> text(c, "userId").equals(userId)
                && text(c, "agencyId").equals(agencyId) && c.get("changeTimestampUtc").getAsLong() > now);
        changes.sort(Comparator.comparingLong(c -> c.get("changeTimestampUtc").getAsLong()));
        return changes.isEmpty() ? 0 : changes.get(0).get("changeTimestampUtc").getAsLong();
    }

    /** The fields of an x-www-form-urlencoded body, as the old generation's POSTs send them. */
    public static Map<String, String> form(StandInServer.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : new String(call.rawBody, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            fields.put(java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8),
                    eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * An old answer whose text the old screens show (they read "UserMessage"), sent with HTTP 200
     * also when the server declines: those screens read the body of a 200 answer only.
     */
    public static StandInServer.Raw told(boolean success, String userMessage, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("IsSuccess", success);
        body.put("Message", userMessage);
        body.put("UserMessage", userMessage);
        body.put("Result", result);
        return StandInServer.Raw.json(200, body);
    }

    /** A time the old screens send ("2024-05-01T18:30:00", read as UTC) in epoch seconds; -1 when unreadable. */
    public static long epoch(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(text).getTime() / 1000;
        } catch (Exception e) {
            return -1;
        }
    }
}
