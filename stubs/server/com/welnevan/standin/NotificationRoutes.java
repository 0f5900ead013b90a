/*
 * Stand-in server: the agency's tone alerts (their recordings are files FileRoutes serves) and each
 * user's notification settings: the global switch, each agency's general notifications and sound,
 * and each channel's settings. The channels of an agency, with their default settings, are the
 * "notificationChannels" collection; what a user changed is kept in "notificationSettings", one
 * record per user (agencyId and channelId ""), per user and agency (channelId "") and per user and
 * channel. Every change answers with the settings as they now read (the app's NotificationSettingsBean).
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static com.welnevan.standin.Store.text;

final class NotificationRoutes {

    private static final String[] CHANNEL_FIELDS = {"enableNotifications", "limitToScheduled", "soundName", "volumeLevel",
            "criticalAlertOn", "criticalLimitDuringHours", "criticalStartHour", "criticalHourDuration"};

    private NotificationRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("ToneAlert/List", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject home = HomeRoutes.homeBean(server, call.userId(), agencyId).getAsJsonObject();
            List<JsonObject> tones = HomeRoutes.of(store, "toneAlerts", agencyId);
            tones.sort(Comparator.comparingLong((JsonObject t) -> t.get("timestampUtc").getAsLong()).reversed());
            // a page starts after the last alert of the page before and holds at most "limit" alerts
            String after = call.str("lastToneAlertIdForSkip");
            int limit = call.str("limit").isEmpty() ? 0 : call.field("limit").getAsInt();
            JsonArray page = new JsonArray();
            boolean started = after.isEmpty();
            for (JsonObject tone : tones) {
                if (started && (limit <= 0 || page.size() < limit)) {
                    page.add(tone.deepCopy());
                }
                started |= text(tone, "toneAlertId").equals(after);
            }
            JsonObject answer = new JsonObject();
            answer.add("responderInfo", home.get("responderInfo"));
            answer.add("toneAlerts", page);
            return server.absoluteUrls(answer);
        });

        server.route("Notification/GetNotificationSettings", call -> settings(server, call.userId()));

        server.route("Notification/TurnGlobalNotificationOn", call -> global(server, call, true));
        server.route("Notification/TurnGlobalNotificationOff", call -> global(server, call, false));

        server.route("Notification/TurnGeneralNotificationOn", call -> general(server, call, "generalNotificationOn", true));
        server.route("Notification/TurnGeneralNotificationOff", call -> general(server, call, "generalNotificationOn", false));
        server.route("Notification/UpdateGeneralSound", call -> {
            if (call.str("soundName").isEmpty()) {
                throw new StandInServer.Refusal(400, "Please choose a sound.");
            }
            return general(server, call, "generalSoundName", call.str("soundName"));
        });

        server.route("Notification/UpdateChannel", call -> {
            String userId = call.userId();
            JsonObject channel = store.find("notificationChannels", "channelId", call.str("channelId"));
            if (channel == null) {
                throw new StandInServer.Refusal(400, "This notification channel is no longer offered.");
            }
            memberOf(store, userId, text(channel, "agencyId"));
            int start = intField(call, "criticalStartHour");
            int duration = intField(call, "criticalHourDuration");
            int volume = intField(call, "volumeLevel");
            if (start < 0 || start > 23 || duration < 0 || duration > 23 || volume < 0 || volume > 100) {
                throw new StandInServer.Refusal(400, "Critical alerts need hours within a day and a volume from 0 to 100.");
            }
            JsonObject setting = setting(store, userId, text(channel, "agencyId"), text(channel, "channelId"));
            setting.addProperty("enableNotifications", bool(call, "notificationOn"));
            setting.addProperty("limitToScheduled", bool(call, "limitToScheduled"));
            setting.addProperty("soundName", call.str("soundName"));
            setting.addProperty("criticalAlertOn", bool(call, "criticalAlertOn"));
            setting.addProperty("criticalLimitDuringHours", bool(call, "criticalLimitDuringHours"));
            setting.addProperty("criticalStartHour", start);
            setting.addProperty("criticalHourDuration", duration);
            if (bool(call, "criticalAlertOn")) { // the app sends a volume only for critical alerts
                setting.addProperty("volumeLevel", volume);
            }
            return settings(server, userId);
        });
    }

    private static Object global(StandInServer server, StandInServer.Call call, boolean on) {
        String userId = call.userId();
        setting(server.store, userId, "", "").addProperty("enableNotifications", on);
        return settings(server, userId);
    }

    private static Object general(StandInServer server, StandInServer.Call call, String field, Object value) {
        String userId = call.userId();
        String agencyId = HomeRoutes.agencyOf(server.store, call);
        JsonObject setting = setting(server.store, userId, agencyId, "");
        setting.add(field, StandInServer.GSON.toJsonTree(value));
        return settings(server, userId);
    }

    /** NotificationSettingsBean: the global switch and, for each of the user's agencies, its general settings and channels. */
    static JsonElement settings(StandInServer server, String userId) {
        Store store = server.store;
        JsonObject out = new JsonObject();
        out.add("enableNotifications", value(store, userId, "", "", "enableNotifications", new JsonPrimitive(true)));
        JsonArray agencies = new JsonArray();
        for (JsonElement id : store.find("users", "userId", userId).getAsJsonArray("agencyIds")) {
            JsonObject agency = store.find("agencies", "agencyId", id.getAsString());
            if (agency == null) {
                continue;
            }
            String agencyId = text(agency, "agencyId");
            JsonObject bean = StandInServer.GSON.toJsonTree(AgencyRoutes.agencyBean(agency)).getAsJsonObject();
            bean.add("generalNotificationOn", value(store, userId, agencyId, "", "generalNotificationOn", new JsonPrimitive(true)));
            bean.add("generalSoundName", value(store, userId, agencyId, "", "generalSoundName", new JsonPrimitive("firebell.wav")));
            JsonArray channels = new JsonArray();
            for (JsonObject channel : HomeRoutes.of(store, "notificationChannels", agencyId)) {
                JsonObject mine = find(store, userId, agencyId, text(channel, "channelId"));
                JsonObject c = new JsonObject();
                for (String field : new String[]{"channelId", "name", "description"}) {
                    c.add(field, channel.get(field));
                }
                for (String field : CHANNEL_FIELDS) {
                    c.add(field, mine != null && mine.has(field) ? mine.get(field) : channel.get(field));
                }
                channels.add(c);
            }
            bean.add("channels", channels);
            agencies.add(bean);
        }
        out.add("agencies", agencies);
        return server.absoluteUrls(out);
    }

    private static JsonElement value(Store store, String userId, String agencyId, String channelId, String field, JsonElement fallback) {
        JsonObject found = find(store, userId, agencyId, channelId);
        return found != null && found.has(field) ? found.get(field) : fallback;
    }

    private static JsonObject find(Store store, String userId, String agencyId, String channelId) {
        List<JsonObject> found = store.where("notificationSettings", s -> text(s, "userId").equals(userId)
                && text(s, "agencyId").equals(agencyId) && text(s, "channelId").equals(channelId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's record for the agency and channel ("" for none), created when missing. */
    private static JsonObject setting(Store store, String userId, String agencyId, String channelId) {
        JsonObject found = find(store, userId, agencyId, channelId);
        if (found == null) {
            found = new JsonObject();
            found.addProperty("userId", userId);
            found.addProperty("agencyId", agencyId);
            found.addProperty("channelId", channelId);
            store.insert("notificationSettings", found);
        }
        return found;
    }

    private static void memberOf(Store store, String userId, String agencyId) {
        for (JsonElement id : store.find("users", "userId", userId).getAsJsonArray("agencyIds")) {
            if (id.getAsString().equals(agencyId)) {
                return;
            }
        }
        throw new StandInServer.Refusal(400, "You are not a member of this agency.");
    }

    private static boolean bool(StandInServer.Call call, String field) {
        JsonElement e = call.field(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intField(StandInServer.Call call, String field) {
        JsonElement e = call.field(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
