/*
 * Stand-in server: the device's background location reports. The last position of each device is
 * kept in the "deviceLocations" collection (one record per userDeviceId, replaced by each report).
 */
package com.welnevan.standin;

import com.google.gson.JsonObject;

import static com.welnevan.standin.Store.text;

final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("Device/LocationUpdate", call -> {
            String userId = call.userId();
            String deviceId = call.str("userDeviceID");
            JsonObject device = store.find("devices", "userDeviceId", deviceId);
            if (device == null || !text(device, "userId").equals(userId)) {
                throw new StandInServer.Refusal(400, "This device is not registered to your account.");
            }
            JsonObject location = store.find("deviceLocations", "userDeviceId", deviceId);
            if (location == null) {
                location = store.insert("deviceLocations", new JsonObject());
                location.addProperty("userDeviceId", deviceId);
                location.addProperty("userId", userId);
            }
            location.add("latitude", call.field("latitude"));
            location.add("longitude", call.field("longitude"));
            location.addProperty("timestampUtc", System.currentTimeMillis() / 1000);
            return location;
        });
    }
}
