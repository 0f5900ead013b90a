// Stand-in for the Azure Notification Hubs SDK (com.microsoft.azure:notification-hubs-android-sdk),
// which no registry here serves. No network: register returns a registration with an id generated
// on the device, the same one for the same hub and push handle.
package com.microsoft.windowsazure.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class NotificationHub {

    private static final String PREFS_NAME = "notification_hub_stand_in";

    private final String notificationHubPath;
    private final Context context;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        this.notificationHubPath = notificationHubPath;
        this.context = context.getApplicationContext();
    }

    public synchronized Registration register(String pnsHandle, String... tags) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = notificationHubPath + "/" + pnsHandle;
        String registrationId = prefs.getString(key, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            prefs.edit().putString(key, registrationId).apply();
        }
        return new Registration(registrationId);
    }
}
