/*
 * Stand-in server: sign-in paths (log in, device registration, token refresh, forgot password,
 * join or register an agency, contact us). Passwords are kept in the seed data as given; e-mails the
 * real server would send (new or reset passwords) are kept in the "outbox" collection.
 */
package com.welnevan.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.welnevan.standin.Store.text;

final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("user/login", call -> {
            String name = call.str("userName").trim();
            String password = call.str("password");
            if (name.isEmpty() || password.isEmpty()) {
                throw new StandInServer.Refusal(400, "Please enter your user name and password.");
            }
            JsonObject user = findUser(store, name);
            if (user == null || !text(user, "password").equals(password)) {
                throw new StandInServer.Refusal(400, "Invalid user name or password.");
            }
            Map<String, Object> tokens = server.issueTokens(text(user, "userId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accessToken", tokens.get("access_token"));
            data.put("refreshToken", tokens.get("refresh_token"));
            data.put("expiresIn", tokens.get("expires_in"));
            return data;
        });

        server.route("user/RefreshToken", call -> {
            String userId = server.spendRefreshToken(call.str("refresh_token"));
            if (userId == null) {
                throw new StandInServer.Refusal(400, "The session has expired. Please log in again.");
            }
            return server.issueTokens(userId);
        });

        server.route("Device/RegisterDevice", call -> saveDevice(store, call, call.userId()));
        server.route("Device/UpdateDevice", call -> saveDevice(store, call, call.userId()));

        server.route("user/ForgotPassword", call -> {
            String email = call.str("emailAddress").trim();
            JsonObject user = store.find("users", "emailAddress", email);
            if (user == null) {
                throw new StandInServer.Refusal(400, "No account was found for " + email + ".");
            }
            String password = newPassword();
            user.addProperty("password", password);
            mail(store, email, "Your new password", "Your new password is " + password);
            return message("A new password has been sent to " + email + ".");
        });

        server.route("user/JoinExistingAgency", call -> {
            JsonObject agency = store.find("agencies", "keyword", call.str("agencyKeyword").trim());
            if (agency == null) {
                throw new StandInServer.Refusal(400, "No agency was found for the keyword " + call.str("agencyKeyword") + ".");
            }
            JsonObject request = new JsonObject();
            request.addProperty("joinRequestId", store.nextId("joinRequests", "joinRequestId"));
            request.addProperty("agencyId", text(agency, "agencyId"));
            for (String field : new String[]{"firstName", "lastName", "phone", "emailAddress"}) {
                request.addProperty(field, call.str(field).trim());
            }
            request.addProperty("status", "pending");
            store.insert("joinRequests", request);
            return message("Your request to join " + text(agency, "name") + " has been sent to its administrator.");
        });

        server.route("Agency/RegisterAgency", call -> {
            String agencyName = call.str("agencyName").trim();
            String email = call.str("emailAddress").trim();
            if (store.find("agencies", "name", agencyName) != null) {
                throw new StandInServer.Refusal(400, "An agency named " + agencyName + " is already registered.");
            }
            if (store.find("users", "emailAddress", email) != null) {
                throw new StandInServer.Refusal(400, "An account already exists for " + email + ".");
            }
            JsonObject agency = new JsonObject();
            String agencyId = String.valueOf(store.nextId("agencies", "agencyId"));
            agency.addProperty("agencyId", agencyId);
            agency.addProperty("name", agencyName);
            agency.addProperty("keyword", agencyName.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", ""));
            agency.addProperty("imageUrl64", "");
            for (String field : new String[]{"address", "city", "state", "zip"}) {
                agency.addProperty(field, call.str(field).trim());
            }
            store.insert("agencies", agency);

            String[] names = call.str("yourName").trim().split("\\s+", 2);
            String password = newPassword();
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(store.nextId("users", "userId")));
            user.addProperty("userName", email);
            user.addProperty("emailAddress", email);
            user.addProperty("password", password);
            user.addProperty("firstName", names[0]);
            user.addProperty("lastName", names.length > 1 ? names[1] : "");
            user.addProperty("cellPhoneNumber", call.str("phone").trim());
            user.addProperty("imageUrl64", "");
            user.addProperty("chief360Global", false);
            JsonArray agencyIds = new JsonArray();
            agencyIds.add(agencyId);
            user.add("agencyIds", agencyIds);
            store.insert("users", user);
            mail(store, email, "Welcome to " + agencyName, "Your user name is " + email + " and your password is " + password);
            return message(agencyName + " is registered. Your sign-in details have been sent to " + email + ".");
        });

        server.route("ContactUs/ContactUs", call -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("contactMessageId", store.nextId("contactMessages", "contactMessageId"));
            for (String field : new String[]{"fullName", "emailAddress", "phoneNumber", "comments", "agencyId", "agencyName"}) {
                entry.addProperty(field, call.str(field).trim());
            }
            store.insert("contactMessages", entry);
            // the signed-in screen shows the data, the sign-in one the message: both get the sentence
            String thanks = "Thank you for contacting us. We will reply to " + text(entry, "emailAddress") + ".";
            return new StandInServer.Message(thanks, thanks);
        });
    }

    /** The user whose user name or e-mail address is the given name, or null. */
    static JsonObject findUser(Store store, String name) {
        JsonObject user = store.find("users", "userName", name);
        return user != null ? user : store.find("users", "emailAddress", name);
    }

    /** Records the signed-in user's device (one record per user and device id) and answers a UserBean. */
    private static Map<String, Object> saveDevice(Store store, StandInServer.Call call, String userId) {
        String deviceUid = call.str("deviceUid");
        JsonObject device = null;
        for (JsonObject d : store.list("devices")) {
            if (text(d, "userId").equals(userId)
                    && (text(d, "deviceUid").equals(deviceUid) || text(d, "userDeviceId").equals(call.str("userDeviceId")))) {
                device = d;
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("userDeviceId", String.valueOf(store.nextId("devices", "userDeviceId")));
            device.addProperty("userId", userId);
            store.insert("devices", device);
        }
        for (String field : new String[]{"pushToken", "deviceUid", "operatingSystemVersion", "appVersion", "deviceModel", "latitude", "longitude"}) {
            if (call.field(field) != null) {
                device.add(field, call.field(field));
            }
        }
        JsonObject user = store.find("users", "userId", userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", userId);
        bean.put("userDeviceId", text(device, "userDeviceId"));
        bean.put("firstname", text(user, "firstName"));
        return bean;
    }

    private static void mail(Store store, String to, String subject, String body) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("body", body);
        store.insert("outbox", mail);
    }

    private static String newPassword() {
        String letters = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return sb.toString();
    }

    /**
     * A success whose text the app shows: the envelope's message. The data is a small object so the
     * app's "non-empty packet" checks pass.
     */
    static StandInServer.Message message(String text) {
        return new StandInServer.Message(text);
    }
}
