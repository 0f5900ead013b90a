/*
 * Handles a GCM push in the background and opens the alert screen for it. onHandleWork checks that
 * the intent carries a regular message, clears the static alert fields, fills them from the
 * message extras and saves them. sendNotification then copies those same statics into the extras
 * of the activity it starts. Because the statics are shared across calls, each message starts from
 * cleared values instead of inheriting the previous one's. Work is queued through enqueueWork
 * under job ID 1.
 */
package com.welnevan.mobile.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.welnevan.mobile.bean.NotifyBean;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GCMintentService extends JobIntentService {

    /**
     * Casting the millisecond clock to int keeps only its low 32 bits, so this value can be
     * negative.
     */
    public static int NOTIFICATION_ID = (int) System.currentTimeMillis();
    static final String TAG = "GCMDemo";
    Context ctx;
    /**
     * These statics carry one message's fields from onHandleWork to sendNotification. They are
     * cleared at the start of every handled message.
     */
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


    /**
     * The extras are built from the statics. The int IDs are sent as strings, so a messageId of 0
     * arrives as "0". Some keys are renamed on the way out: companyId becomes agencyId and
     * toneMP3Url becomes toneMp3Url, so receivers must use these spellings.
     */
    private void sendNotification(String msg) {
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

        // A service has no activity task of its own, and Android requires NEW_TASK when
        // startActivity is called from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * JobIntentService expects one fixed job ID for all work queued for the same service class, so
     * every caller gets 1 here.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GCMintentService.class, 1, intent);
    }

    /**
     * The key is read as a string and parsed. A missing key, a null value or a non-string value
     * yields fallback's text, which parses back to fallback. Non-numeric text is logged and also
     * gives fallback, so "12" gives 12 and "abc" gives fallback.
     */
    private static int parseIntOr(Bundle extras, String key, int fallback) {
        try {
            return Integer.parseInt(extras.getString(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            Log.e(TAG, "onHandleWork: " + key + " " + e);
            return fallback;
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A GCM message handed over by GCMBroadcastReceiver: its fields become the statics the
        // alert screen reads (as the older generation's copy of this service read them), it is
        // kept for CheckLockBroadCastReciever to show again on unlock, and the alert opens.
        Bundle extras = intent.getExtras();
        // Only non-empty extras of the plain message type are processed. Any other intent goes
        // straight to releasing the wake lock.
        if (extras != null && !extras.isEmpty()
                && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(GoogleCloudMessaging.getInstance(this).getMessageType(intent))) {
            // Resetting first means a field absent from this message reads as empty or zero rather
            // than keeping the last message's value.
            alert = "";
            messageId = 0;
            personStatusID = 0;
            companyId = 0;
            incidentId = 0;
            soundName = "";
            toneAlertID = "";
            toneName = "";
            toneIcon = "";
            toneMP3Url = "";
            // The receipt time is formatted as day, month, four-digit year and 24-hour time with
            // no separators, in the device locale.
            alertDate = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(new Date());
            try {
                // The alert key wins. message is used only when alert is absent, and the empty
                // string only when both are.
                alert = extras.getString("alert", extras.getString("message", alert));
                messageId = parseIntOr(extras, "messageID", messageId);
                personStatusID = parseIntOr(extras, "personStatusID", personStatusID);
                companyId = parseIntOr(extras, "companyID", companyId);
                incidentId = parseIntOr(extras, "incidentID", 0);
                soundName = extras.getString("sound", soundName);
                toneAlertID = extras.getString("toneAlertID", toneAlertID);
                toneName = extras.getString("toneName", toneName);
                toneIcon = extras.getString("toneIcon", toneIcon);
                toneMP3Url = extras.getString("toneMP3URL", toneMP3Url);
            } catch (NumberFormatException e) {
                Log.e(TAG, "onHandleWork: " + e);
            }
            CustomSharedPreferences.setNotificationIntentData(this, alert, messageId, personStatusID, companyId, incidentId,
                    soundName, toneMP3Url, toneIcon, toneName, toneAlertID, alertDate);
            // The alert screen shows this text, and the dashboard, once it has loaded the profile,
            // opens a pending incident push, both as for an FCM push (FirebaseDataReceiver).
            Constants.messgeNotification = alert;
            // Zero means the message had no incidentID or one that did not parse, so no pending
            // incident is stored and the flags are left as they were.
            if (incidentId > 0) {
                NotifyBean pending = new NotifyBean();
                pending.setIncidentId(String.valueOf(incidentId));
                pending.setAgencyId(String.valueOf(companyId));
                SharedPref.setNotifictaionJSON(this, new Gson().toJson(pending));
                MyFirebaseMessagingService.NotificationType = "1";
                MyFirebaseMessagingService.flage_notification = true;
            }
            sendNotification(alert);
        }
        // Release the wake lock held by the receiver that started this work
        FirebaseDataReceiver.completeWakefulIntent(intent);
    }
}
