/*
 * IntentService whose background handler, when no "registrationID" is stored in the default shared
 * preferences, builds a NotificationHub client from CommonUtilities' hub name and listen
 * connection string; any exception is swallowed.
 */
package com.welnevan.mobile;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.microsoft.windowsazure.messaging.NotificationHub;

public class MyInstanceIdService extends IntentService {

    private static final String TAG = "RegIntentService";


    private NotificationHub hub;

    public MyInstanceIdService() {
        super(TAG);
    }

    public MyInstanceIdService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String regID  = sharedPreferences.getString("registrationID", null);

            // A stored id skips the hub setup entirely.
            if (regID == null) {

                new NotificationHub(CommonUtilities.HubName, CommonUtilities.HubListenConnectionString, this);

                // Save the registration ID
                sharedPreferences.edit().putString("registrationID", regID).apply();
            }
        } catch (Exception e) {

        }
    }

}
