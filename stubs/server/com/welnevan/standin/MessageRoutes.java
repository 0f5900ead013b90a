/*
 * Stand-in server: chief messaging (messages sent to a person group, their recipients and replies)
 * and the bulletin board (adding and editing bulletins). News and quick links come with the home
 * payload; their pictures and pages are files this server serves (FileRoutes).
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("ChiefMessaging/GetMessages", call -> {
            List<JsonObject> messages = visibleTo(store, call.userId(), HomeRoutes.agencyOf(store, call));
            int skip = Math.max(0, call.body().has("skip") ? call.body().get("skip").getAsInt() : 0);
            int maxRows = call.body().has("maxRows") ? call.body().get("maxRows").getAsInt() : 0;
            int end = maxRows > 0 ? Math.min(messages.size(), skip + maxRows) : messages.size();
            List<Map<String, Object>> page = new ArrayList<>();
            for (JsonObject message : messages.subList(Math.min(skip, end), end)) {
                page.add(bean(message, text(message, "text")));
            }
            return server.absoluteUrls(page);
        });

        server.routeRefusingInSuccess("ChiefMessaging/GetMessageDetail", call -> {
            JsonObject message = message(store, call);
            // the detail reads as a thread: the message, then each reply under its sender's name
            StringBuilder thread = new StringBuilder(text(message, "text"));
            for (JsonElement reply : message.getAsJsonArray("replies")) {
                thread.append("\n\n").append(text(reply.getAsJsonObject(), "sentFrom")).append(": ")
                        .append(text(reply.getAsJsonObject(), "text"));
            }
            return server.absoluteUrls(bean(message, thread.toString()));
        });

        server.routeRefusingInSuccess("ChiefMessaging/ReplyToMessage", call -> {
            JsonObject message = message(store, call);
            String text = call.str("messageToSend").trim();
            if (text.isEmpty()) {
                throw new StandInServer.Refusal(400, "Please write a reply.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("fromUserId", call.userId());
            reply.addProperty("sentFrom", fullName(store, call.userId()));
            reply.addProperty("text", text);
            reply.addProperty("sentTimestampUtc", System.currentTimeMillis() / 1000);
            message.getAsJsonArray("replies").add(reply);
            return new StandInServer.Message("Your reply was sent to " + text(message, "sentFrom") + ".");
        });

        server.route("ChiefMessaging/GetPersonGroups", call -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonObject group : HomeRoutes.of(store, "personGroups", HomeRoutes.agencyOf(store, call))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("personGroupId", text(group, "personGroupId"));
                bean.put("groupName", text(group, "groupName"));
                groups.add(bean);
            }
            return groups;
        });

        server.routeRefusingInSuccess("ChiefMessaging/SendMessageToPersonGroup", call -> {
            String userId = call.userId();
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject group = store.find("personGroups", "personGroupId", call.str("personGroupId"));
            if (group == null || !text(group, "agencyId").equals(agencyId)) {
                throw new StandInServer.Refusal(400, "Please choose a group of this agency.");
            }
            String text = call.str("messageToSend").trim();
            if (text.isEmpty()) {
                throw new StandInServer.Refusal(400, "Please write a message.");
            }
            JsonObject user = store.find("users", "userId", userId);
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(store.nextId("chiefMessages", "id")));
            message.addProperty("agencyId", agencyId);
            message.addProperty("fromUserId", userId);
            message.addProperty("sentFrom", fullName(store, userId));
            message.addProperty("text", text);
            message.addProperty("image64Url", text(user, "imageUrl64"));
            message.addProperty("sentTimestampUtc", System.currentTimeMillis() / 1000);
            message.addProperty("personGroupId", text(group, "personGroupId"));
            message.add("recipientUserIds", group.getAsJsonArray("memberUserIds").deepCopy());
            message.add("replies", new JsonArray());
            store.insert("chiefMessages", message);
            int count = group.getAsJsonArray("memberUserIds").size();
            return new StandInServer.Message("Your message was sent to " + text(group, "groupName") + " ("
                    + count + (count == 1 ? " person)." : " people)."));
        });

        server.routeRefusingInSuccess("Bulletin/Add", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject bulletin = new JsonObject();
            bulletin.addProperty("id", String.valueOf(store.nextId("bulletins", "id")));
            bulletin.addProperty("agencyId", agencyId);
            bulletin.addProperty("addedByUserId", call.userId());
            fillBulletin(bulletin, call);
            store.insert("bulletins", bulletin);
            return new StandInServer.Message("Bulletin \"" + text(bulletin, "title") + "\" was posted.");
        });

        server.routeRefusingInSuccess("Bulletin/Edit", call -> {
            String agencyId = HomeRoutes.agencyOf(store, call);
            JsonObject bulletin = store.find("bulletins", "id", call.str("bulletinId"));
            if (bulletin == null || !text(bulletin, "agencyId").equals(agencyId)) {
                throw new StandInServer.Refusal(400, "That bulletin was not found.");
            }
            fillBulletin(bulletin, call);
            bulletin.addProperty("changedByUserId", call.userId());
            return new StandInServer.Message("Bulletin \"" + text(bulletin, "title") + "\" was updated.");
        });
    }

    /** The agency's messages the user sent or received, newest first. */
    static List<JsonObject> visibleTo(Store store, String userId, String agencyId) {
        List<JsonObject> messages = store.where("chiefMessages", m -> text(m, "agencyId").equals(agencyId)
                && (text(m, "fromUserId").equals(userId) || m.getAsJsonArray("recipientUserIds").contains(new com.google.gson.JsonPrimitive(userId))));
        messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("sentTimestampUtc").getAsLong()).reversed());
        return messages;
    }

    /** The message the request names, refused unless the user sent or received it. */
    private static JsonObject message(Store store, StandInServer.Call call) {
        String agencyId = HomeRoutes.agencyOf(store, call);
        for (JsonObject message : visibleTo(store, call.userId(), agencyId)) {
            if (text(message, "id").equals(call.str("messageId"))) {
                return message;
            }
        }
        throw new StandInServer.Refusal(400, "That message was not found.");
    }

    /** A message in the shape of the app's ChiefMessagesBean. */
    private static Map<String, Object> bean(JsonObject message, String text) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", text(message, "id"));
        bean.put("sentFrom", text(message, "sentFrom"));
        bean.put("text", text);
        bean.put("image64Url", text(message, "image64Url"));
        bean.put("sentTimestampUtc", message.get("sentTimestampUtc").getAsLong());
        return bean;
    }

    private static String fullName(Store store, String userId) {
        JsonObject user = store.find("users", "userId", userId);
        return (text(user, "firstName") + " " + text(user, "lastName")).trim();
    }

    /**
     * Title, detail and the visible/expiry times of a bulletin request (epoch seconds or
     * milliseconds); a request refused leaves the bulletin as it was.
     */
    private static void fillBulletin(JsonObject bulletin, StandInServer.Call call) {
        String title = call.str("title").trim();
        String detail = call.str("detail").trim();
        if (title.isEmpty() || detail.isEmpty()) {
            throw new StandInServer.Refusal(400, "A bulletin needs a title and a message.");
        }
        long now = System.currentTimeMillis() / 1000;
        long visible = seconds(call.field("visibleTimestampUtc"));
        long expire = seconds(call.field("expireTimestampUtc"));
        if (expire <= now) {
            throw new StandInServer.Refusal(400, "Please choose an expiry date in the future.");
        }
        bulletin.addProperty("title", title);
        bulletin.addProperty("detail", detail);
        bulletin.addProperty("visibleTimestampUtc", visible > 0 ? Math.min(visible, expire) : now);
        bulletin.addProperty("expireTimestampUtc", expire);
    }

    /** A time the app sends in seconds (10 digits) or milliseconds, in seconds; 0 when absent. */
    private static long seconds(JsonElement value) {
        long v = value == null || value.isJsonNull() ? 0 : value.getAsLong();
        return v > 100_000_000_000L ? v / 1000 : v;
    }
}
