/*
 * Handles GCM intents passed on by GCMBroadcastReceiver. It reads the message type and turns
 * send-error and deleted-message events into calls to sendNotification. For ordinary messages it
 * copies selected extras into fields, each with its own fallback, and other types are ignored.
 * Every intent ends with completeWakefulIntent, so the receiver's wake lock is released.
 */
package com.welnevan.mobile;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class TestGCMService extends IntentService {
    /**
     * The cast keeps only the low 32 bits of the millisecond clock, so the value can be negative;
     * it is set once when the class loads.
     */
    public static int NOTIFICATION_ID = (int) System.currentTimeMillis();
    NotificationCompat.Builder builder;
    int messageId;
    int personStatusID;
    int companyId;
    int incidentId;
    String alert = "";
    String soundName = "";
    public TestGCMService() {
        // The name passed to IntentService names its worker thread.
        super("TestGCMService");
    }

    static final String TAG = "GCMDemo";

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type; any other type is ignored.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                sendNotification("Deleted messages on server: "
                        + extras.toString());
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                android.util.Log.i(TAG,
                        "Completed work @ " + SystemClock.elapsedRealtime());

                try {
                    // Each extra is read in its own try. A missing key makes get return null and
                    // toString throw, and a non-numeric value makes parseInt throw, so only that
                    // field falls back to empty or 0.
                    alert = extras.get("alert").toString();
                } catch (Exception ex) {
                    alert = "";
                }

                try {
                    // Example: messageID "17" gives 17, while "abc" or no messageID gives 0.
                    messageId = Integer.parseInt(extras.get("messageID").toString());
                } catch (Exception ex) {
                    messageId = 0;
                }

                try {
                    personStatusID = Integer.parseInt(extras.get("personStatusID").toString());
                } catch (Exception ex) {
                    personStatusID = 0;
                }

                try {
                    companyId = Integer.parseInt(extras.get("companyID").toString());
                } catch (Exception ex) {
                    companyId = 0;
                }

                try {
                    incidentId = Integer.parseInt(extras.get("incidentID").toString());
                } catch (Exception ex) {
                    incidentId = 0;
                }
                
                try {
                    soundName = extras.get("sound").toString();
                } catch (Exception ex) {
                    soundName = "";
                }
                // If the message extra is absent, string concatenation inserts the text null.
                sendNotification("Message Received from Google GCM Server: "
                        + extras.get("message"));

                android.util.Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Notifications are not posted from this service.
    private void sendNotification(String msg) {
    }

}
