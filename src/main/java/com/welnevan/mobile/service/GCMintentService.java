package com.welnevan.mobile.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

public class GCMintentService extends JobIntentService {

    /**
     * The cast keeps only the low 32 bits of the current time in milliseconds, so this ID can be
     * negative. It is fixed once, when the class loads.
     */
    public static int NOTIFICATION_ID = (int) System.currentTimeMillis();
    static final String TAG = "GCMDemo";
    Context ctx;
    static int messageId = 0;
    static int incidentId = 0;
    static int companyId = 0;
    static int personStatusID = 0;
    static String soundName = "";

    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    static String alert = "";
    static String alertDate = "";
    static String toneAlertID = "";
    static String toneName = "";
    static String toneIcon = "";
    static String toneMP3Url = "";


    private void sendNotification(String str) {
        Log.e("TAG","Messages__");
        Intent intent = new Intent(this, AlertPushNotification.class);

        intent.putExtra("messageId", String.valueOf(messageId));
        intent.putExtra("incidentId", String.valueOf(incidentId));
        intent.putExtra("agencyId", String.valueOf(companyId));
        intent.putExtra("personStatusID", String.valueOf(personStatusID));
        intent.putExtra("alert", alert);
        intent.putExtra("notificationType", true);

        intent.putExtra("soundName", soundName);
        intent.putExtra("alertDate", alertDate);
        intent.putExtra("toneAlertId", toneAlertID);

        intent.putExtra("toneName", toneName);
        intent.putExtra("toneIcon", toneIcon);
        intent.putExtra("toneMp3Url", toneMP3Url);

        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService requires the same job ID for all work enqueued to one service class, so
        // keep this at 1 everywhere.
        enqueueWork(context, GCMintentService.class, 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Release the wake lock held by the receiver that started this work
        FirebaseDataReceiver.completeWakefulIntent(intent);
    }
}
