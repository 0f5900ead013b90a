/*
 * Turns an incoming push broadcast into an alert for a logged-in user. It plays the sound named in
 * the payload according to the ringer mode, copies the payload fields into static fields, and then
 * takes one of two paths. For type "5" it re-registers the device; for any other type it starts
 * AlertPushNotification and, when the app is not in the foreground, also posts a system
 * notification. After either path, setDataBean saves a notification model to SharedPref, the
 * screen is woken if it is off, and getSelectedAgency stores the agency matching the payload as
 * the selected one. The static fields outlive each broadcast, so a field missing from a later
 * payload keeps the previous payload's value.
 */
package com.welnevan.mobile.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.NotifyBean;
import com.welnevan.mobile.bean.RegisterDeviceRequestBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * All of this work runs inside onReceive, and the helpers read the context that onReceive stores
 * in ctx.
 */
public class FirebaseDataReceiver extends WakefulBroadcastReceiver {

    /**
     * Both are parsed from the "agencyId" and "incidentId" extras. incidentId is reset to 0 for
     * each alert in setPushData, but companyId is not reset, so a payload without agencyId reuses
     * the last one received.
     */
    public static int companyId, incidentId;
    /**
     * Read from "chiefMessageId" and never cleared, so it is passed on as
     * String.valueOf(messageId); while it is still null that yields the text "null".
     */
    public static String messageId;
    /**
     * Assigned only when the extras hold a String notificationType. onReceive compares it with
     * "2", "4", "10" and "5" to choose what to play and which path to take.
     */
    public static String Notificationtype = "";
    public static String nature = "";
    public static String TimestampUtc = "";
    /**
     * Parsed as an int from the same notificationType key, and saved through
     * SharedPref.setNotificationIntentData.
     */
    public static int personStatusID;
    public static int ChannelID;
    static String alert = "";
    /**
     * Each tone field is overwritten only when its key is present, and toneMP3Url only when the
     * value is also not "".
     */
    public static String toneName = "", toneIcon = "", toneMP3Url = "";
    public static String toneAlertID = "";
    /**
     * Holds the time of receipt as 14 digits, day-month-year-hour-minute-second, with no
     * separators.
     */
    static String alertDate = "";
    /**
     * It is written in two ways. onReceive lowercases the whole value, while setPushData strips
     * ".wav" but keeps the case, and a capitalised "Sound" key then replaces it with the raw
     * value.
     */
    static String soundName = "";
    /**
     * Reassigned at the start of each onReceive, and every helper below reads it, so they must run
     * only after that assignment.
     */
    Context ctx;
    MediaPlayer mp;
    private final String TAG = "FirebaseDataReceiver";
    NotificationCompat.Builder builder = null;


    /**
     * Starts as an empty Bundle so that the later get calls in onReceive return null instead of
     * failing when the intent carries no extras.
     */
    Bundle remoteMessage = new Bundle();
    /**
     * Records the ringer mode seen for a critical alert; thread() reads it to set the mode back.
     */
    int GetRingmode = 0;

    /**
     * Order matters here. The sound URI is set before the channels are created and the
     * notification is shown, both of which read Constants.Emergency_sound_uri. remoteMessage is
     * filled before setDataBean and getSelectedAgency read it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        ctx = context;

        // A logged-out user's broadcast is dropped before any static field, sound or notification
        // is touched.
        if (!SharedPref.isLogin(ctx)) {
            return;
        }
        MyFirebaseMessagingService.flage_notification = true;
            // Bundle.getString returns null when the value is not a String, so a payload that
            // sends notificationType in another type leaves Notificationtype and soundName as they
            // were.
            if (intent.getExtras() != null && intent.getExtras().getString("notificationType") != null) {
                Notificationtype = intent.getExtras().getString("notificationType");
                if (intent.getExtras().getString("sound") != null) {
                    // For example, "Siren.WAV" becomes "siren.wav", which the next step turns into
                    // the resource name "siren".
                    soundName = intent.getExtras().get("sound").toString().toLowerCase();
                }
            }
            // This placeholder player is released as soon as a sound is named, and when no sound
            // is named it is released further down because it is not playing.
            mp = new MediaPlayer();
            if (!soundName.equals("")) {
                // Builds an android.resource URI into the app's raw folder, for example
                // ".../raw/siren". It is stored in Constants so that channel creation and
                // showNotification use the same sound.
                Constants.Emergency_sound_uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundName.replace(".wav", "").toLowerCase());
                try {
                    if (mp != null) {
                        mp.release();
                        mp = null;
                    }
                    if (Constants.Emergency_sound_uri != null) {
                        // MediaPlayer.create returns null when the resource cannot be opened. mp
                        // is then null, the normal-mode start throws, and the catch below swallows
                        // the error, so nothing plays.
                        mp = MediaPlayer.create(ctx, Constants.Emergency_sound_uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    // Kept in Constants.am so that thread() can change the ringer mode later
                    // without looking it up again.
                    Constants.am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    switch (Constants.am.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            // In silent mode nothing is played. A critical alert only records the
                            // mode, and only when DND is not enabled.
                            if (!Utils.isDNDModeEnabled(context)) {
                                if (intent.getExtras().getString("isCritical") != null && intent.getExtras().get("isCritical").toString().equals("True")) {
                                    GetRingmode = AudioManager.RINGER_MODE_SILENT;
                                } else {
                                    Constants.am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                                }
                            }
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            // In vibrate mode both branches vibrate for 700 ms; only a critical
                            // alert also records the mode.
                            if (intent.getExtras().getString("isCritical") != null && intent.getExtras().get("isCritical").toString().equals("True")) {
                                GetRingmode = AudioManager.RINGER_MODE_VIBRATE;
                                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                v.vibrate(700);
                            } else {
                                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                v.vibrate(700);

                            }
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            GetRingmode = AudioManager.RINGER_MODE_NORMAL;
                            // In normal mode the sound plays for every type except "2", "4" and
                            // "10", and the completion listener frees the player when playback
                            // ends.
                            if (!Notificationtype.equals("2") && !Notificationtype.equals("4") && !Notificationtype.equals("10")) {
                                mp.setOnCompletionListener(MediaPlayer::release);
                                mp.start();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A player that is not playing (silent or vibrate mode, an excluded type, or no sound)
            // is released here. A playing one is left for its completion listener to release.
            if (mp != null && !mp.isPlaying()) {
                mp.release();
                mp = null;
            }

            if (intent.getExtras() != null) {
                // These same extras are read later by setDataBean and getSelectedAgency.
                remoteMessage = intent.getExtras();
            }

            // notification and inapp Msg Created Channels
            if (remoteMessage.get("isCritical") != null) {
                // Channels are created only when the payload has isCritical. Otherwise
                // Constants.isCritical keeps its earlier value, and showNotification uses that
                // value to pick the channel.
                Constants.isCritical = remoteMessage.get("isCritical").toString();
                Utils.createChannles(context, Constants.audioAttributes, Constants.Emergency_sound_uri, Constants.isCritical);
            }

            // Type "5" refreshes the device registration, starts the location update service and
            // sends a local "UpdateDevice" broadcast. It shows no alert screen.
            if (Notificationtype.equals("5")) {
                UpdateDeviceApi(SharedPref.getDeviceToken(ctx));
                startUpdateLatLngService();
                Intent UpadteIntent = new Intent("UpdateDevice");
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(UpadteIntent);
            } else {
                setPushData(intent);
            }
            MyFirebaseMessagingService.flage_notification = true;
            // Generate Notifiation Model Class for Update
            setDataBean(remoteMessage);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                // The lock turns the screen on at once. The 20000 ms timeout releases it after 20
                // seconds without any explicit release call, and ON_AFTER_RELEASE keeps the screen
                // lit briefly after that.
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "my_app:full_lock");

                wl.acquire(20000); //set your time in milliseconds
            }

            // Select Agency Criteria
            getSelectedAgency();
        }


    // Update LatLng Servie Call
    private void startUpdateLatLngService() {
        UpdateLatLongServiceHelper.getInstance(ctx).startServiceBackground();
    }

    // Recieve Data from FirebaseService
    public void setPushData(Intent intent) {
        // Copies the payload into the static fields and then calls sendNotification. Only a
        // non-empty bundle produces an alert.
        Bundle bundle = intent.getExtras();
        if (!bundle.isEmpty()) {
            // Reset first so that an alert without incidentId carries 0 rather than the previous
            // incident's id.
            incidentId = 0;
            // Uses the device's default locale and time zone, so the stamp is the local time of
            // receipt, not the time the message was sent.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
            alertDate = simpleDateFormat.format(new Date());
            if (bundle != null) {
                // A parse failure (for example agencyId "abc") jumps to the catch and leaves the
                // fields after it unread. sendNotification still runs with whatever was set before
                // the failure.
                try {
                    if (bundle.get("title") != null) {
                        Constants.tileNotification = bundle.get("title").toString();
                    }
                    if (bundle.get("body") != null) {
                        Constants.messgeNotification = bundle.get("body").toString();
                    }
                    if (bundle.get("chiefMessageId") != null) {
                        messageId = bundle.getString("chiefMessageId");
                    }
                    if (bundle.get("nature") != null) {
                        nature = bundle.get("nature").toString();
                    }
                    if (bundle.get("sound") != null) {
                        // Removes ".wav" without lowercasing, so "Siren.wav" becomes "Siren" here,
                        // while onReceive produced "siren.wav".
                        soundName = bundle.get("sound").toString().replace(".wav", "");
                    }
                    if (bundle.get("notificationType") != null) {
                        // The notificationType text is parsed as a number here, so a non-numeric
                        // type throws and ends the reading of the fields.
                        personStatusID = Integer.parseInt(bundle.get("notificationType").toString());
                    }
                    if (bundle.get("agencyId") != null) {
                        companyId = Integer.parseInt(bundle.get("agencyId").toString());
                    }
                    if (bundle.get("incidentId") != null) {
                        incidentId = Integer.parseInt(bundle.get("incidentId").toString());
                    }
                    if (bundle.get("Sound") != null) {
                        soundName = bundle.get("Sound").toString();
                    }
                    if (bundle.get("timestampUtc") != null) {
                        TimestampUtc = bundle.get("timestampUtc").toString();
                    }
                    if (bundle.get("ChannelID") != null) {
                        // The value may arrive as a String rather than an int, so it is parsed
                        // from its text form.
                        ChannelID = Integer.parseInt(bundle.get("ChannelID").toString());
                    }
                    if (bundle.get("toneAlertId") != null) {
                        toneAlertID = bundle.get("toneAlertId").toString();
                    }
                    if (bundle.get("toneName") != null) {
                        toneName = bundle.get("toneName").toString();
                    }
                    if (bundle.get("toneIcon") != null) {
                        toneIcon = bundle.get("toneIcon").toString();
                    }
                    if (bundle.get("toneMp3Url") != null) {
                        // bundle.get returns an Object; equals("") is true only for an empty
                        // String value, and that value is skipped.
                        if (!bundle.get("toneMp3Url").equals("")) {
                            toneMP3Url = bundle.get("toneMp3Url").toString();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            sendNotification("Message Received from Google GCM Server: ");
        }
    }

    // Open Dialogue Fro All activity
    private void sendNotification(String message) {
        // The system notification is posted only when the app is in the background, but the alert
        // activity is started and the intent data is saved in both cases.
        try {
                if (isAppIsInBackground(ctx)) {
                    // Pushes a notification.
                    showNotification();
                }


            Intent intent = new Intent(ctx, AlertPushNotification.class);
            // Every value is passed as text, so the receiving activity gets "0" for an unset int
            // and "null" for an unset messageId.
            intent.putExtra("messageId", String.valueOf(messageId));
            intent.putExtra("incidentId", String.valueOf(incidentId));
            intent.putExtra("agencyId", String.valueOf(companyId));
            intent.putExtra("ChannelId", String.valueOf(ChannelID));
            intent.putExtra("notificationType", String.valueOf(Notificationtype));
            intent.putExtra("soundName", soundName);
            intent.putExtra("alertDate", alertDate);

            intent.putExtra("toneAlertId", toneAlertID);
            intent.putExtra("toneName", toneName);
            intent.putExtra("toneIcon", toneIcon);
            intent.putExtra("toneMp3Url", toneMP3Url);

            intent.putExtra("timestampUtc", String.valueOf(TimestampUtc));
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
            // context rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            // Saves the same fields in SharedPref. Because this call comes after startActivity, a
            // failure to start the activity also skips the save.
            SharedPref.setNotificationIntentData(ctx, alert, messageId, personStatusID, companyId, incidentId, soundName, toneMP3Url, toneIcon, toneName, toneAlertID, alertDate, ChannelID, TimestampUtc);



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Generate Notifcation View
    private void showNotification() {
        // Tapping the notification opens DashboardActivity with the same extras plus
        // NOTIFICATION_FLAG. CLEAR_TASK with NEW_TASK replaces any existing task of the app.
        Intent intent = new Intent(ctx, DashboardActivity.class);
        intent.putExtra("NOTIFICATION_FLAG", "true");
        intent.putExtra("messageId", String.valueOf(messageId));
        intent.putExtra("incidentId", String.valueOf(incidentId));
        intent.putExtra("agencyId", String.valueOf(companyId));
        intent.putExtra("ChannelId", String.valueOf(ChannelID));
        intent.putExtra("notificationType", String.valueOf(Notificationtype));
        intent.putExtra("soundName", soundName);
        intent.putExtra("alertDate", alertDate);

        intent.putExtra("toneAlertId", toneAlertID);
        intent.putExtra("toneName", toneName);
        intent.putExtra("toneIcon", toneIcon);
        intent.putExtra("toneMp3Url", toneMP3Url);

        intent.putExtra("timestampUtc", String.valueOf(TimestampUtc));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The int cast keeps only the low 32 bits of the millisecond clock. Alerts in different
        // milliseconds get distinct ids, so each one stays a separate notification.
        int notificationId = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The same id is used as the request code, so each alert's PendingIntent stays
            // distinct and keeps its own extras. FLAG_IMMUTABLE is required from Android 12 on.
            pendingIntent = PendingIntent.getActivity(ctx, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M no branch runs and pendingIntent stays null, so the notification
            // opens nothing when tapped.
            pendingIntent = PendingIntent.getActivity(ctx, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);


        }

        try {

            RingtoneManager.getRingtone(ctx, Constants.Emergency_sound_uri);
            Log.e("ringtone", String.valueOf(Constants.Emergency_sound_uri));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Constants.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            // Once a channel exists, later createNotificationChannel calls with the same id do
            // not change its sound, vibration or DND bypass. So critical alerts use their own id.
            String channelId = Constants.isCritical.equals("True") ? "Chief" + "_critical" : "Chief" + "_123";

            // >= for Oreo devices
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Constants.notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                String channelDescription = "Channel for Generic Notifications";
                // IMPORTANCE_HIGH lets the notification appear as a heads-up. On Android O and
                // later, the channel's settings, not the builder's, decide sound and vibration.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);

                if (Constants.isCritical.equals("True")) {
                    Constants.am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                    // Critical channels bypass Do Not Disturb and play the bundled emergency sound
                    // instead of the default.
                    notificationChannel.setBypassDnd(true);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setSound(Constants.Emergency_sound_uri, Constants.audioAttributes);
                    // The first value is the delay before vibrating; the rest alternate between
                    // vibrating and pausing. The full pattern lasts
                    // 100+200+300+400+500+400+300+200+400 = 2800 ms.
                    long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                    notificationChannel.setVibrationPattern(pattern);
                    // VISIBILITY_SECRET hides the critical notification's content on the lock
                    // screen.
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    Log.e("ringtonefff", String.valueOf(Constants.Emergency_sound_uri));
                }
                Constants.notificationManager.createNotificationChannel(notificationChannel);

                Log.e("previous_notification", String.valueOf(Constants.notificationManager.getCurrentInterruptionFilter()));
            }

            // setDefaults and setPriority take effect only before Android O. The channel chosen
            // above governs on newer versions.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx.getApplicationContext(), channelId)
                    .setSmallIcon(R.drawable.noughatappicon)
                    .setContentTitle(Constants.tileNotification)
                    .setContentText(Constants.messgeNotification)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setGroup(ctx.getString(R.string.app_name))
                    .setContentIntent(pendingIntent);

            if (Constants.isCritical.equals("True")) {
                // Sets the emergency sound on the notification itself, which is what plays before
                // Android O, where there are no channels.
                notificationBuilder.setSound(Constants.Emergency_sound_uri);
            }

            Notification notification = notificationBuilder.build();

            // Group summary notification
            Notification newMessageNotification2 = new NotificationCompat.Builder(ctx.getApplicationContext(), channelId)
                    .setSmallIcon(R.drawable.noughatappicon)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.InboxStyle())
                    .setGroup(ctx.getString(R.string.app_name))
                    .setGroupSummary(true)
                    .setContentIntent(pendingIntent)
                    .build();
            // The alert is posted under its time-based id. The group summary always uses id 0, so
            // each new alert replaces it and the group named after app_name keeps a single
            // summary.
            Constants.notificationManager.notify(notificationId, notification);
            Constants.notificationManager.notify(0, newMessageNotification2);

        } catch (Exception e) {
            // Any failure while building or posting is logged only, so no notification appears and
            // onReceive goes on.
            Log.e("TAG", "FIrebase: " + e);
        }
    }



    /**
     * Starts from the saved selected agency, then scans the saved agency list for the entry whose
     * id equals the payload's agencyId and saves it as "selected_agency" in Gson form. getString
     * yields null for a non-String agencyId, so no entry matches and the stored selection stays
     * unchanged.
     */
    private void getSelectedAgency() {
        ArrayList<AgencyListBean> agencyListBeans = Utils.getAgencyList(SharedPref.getStringValue(ctx, "saved_agency_list"));

        AgencyListBean agencyModal = new AgencyListBean();


        if (Utils.getSelectedAgency(ctx) != null) {
            agencyModal = Utils.getSelectedAgency(ctx);
            Log.e("onrecieve", agencyModal.getAgencyId());
        }


        try {
            if (agencyModal == null) {
                for (AgencyListBean a : agencyListBeans) {
                    if (a.isSelected()) {
                        agencyModal = a;
                        Log.e("HomeFragme1nt_selectedAgencyBeandd", agencyModal.getAgencyId());
                        break;
                    }
                }

                if (!agencyListBeans.isEmpty()) {
                    for (int i = 0; i < agencyListBeans.size(); i++) {
                        Log.e("HomeFragme1nt_selectedAge_if", agencyModal.getAgencyId());
                        agencyModal = agencyListBeans.get(i);
                    }
                }


            }


            // The loop does not stop at the first match. If several entries share the id, each one
            // is saved in turn and the last one wins.
            for (int i = 0; i < agencyListBeans.size(); i++) {

                if (agencyListBeans.get(i).getAgencyId().equals(remoteMessage.getString("agencyId"))) {
                    Log.e("onrecieveNotifyBea_ONrESUME", agencyListBeans.get(i).getAgencyId());
                    agencyModal =   agencyListBeans.get(i);
                    Log.e("onrecieveupdateAgency1", agencyModal.getAgencyId());
                    SharedPref.saveStringValue(ctx, "selected_agency", new Gson().toJson(agencyModal));
                }
            }
        } catch (Exception e) {
            // A missing list or an entry with a null id ends up here, and the stored selection is
            // left as it was.
            Log.e("FirebaseDataReceiver", e.getMessage());
        }

    }


    /**
     * Waits 10000 ms on a new thread and then, if Constants.isCritical is "True", sets the ringer
     * back to GetRingmode. Constants.am must already be set by onReceive, and an interrupt ends
     * the wait without restoring anything.
     */
    private void thread() {
        Log.e("GetRingmode_thraed", String.valueOf(GetRingmode));
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(10000);
                if (Constants.isCritical.equals("True")) {
                    Log.e("isCritical_thraed", String.valueOf(GetRingmode));
                    Constants.am.setRingerMode(GetRingmode);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Types "1" and "2" are saved as a NotifyBean, and types "9", "10" and "6" as a
     * ToneAlertsBean. Both go to the same notification JSON slot, which each save overwrites. Any
     * other type writes nothing.
     */
    public void setDataBean(Bundle listRemoteMsg) {
        AgencyListBean agencyModal = new AgencyListBean();

        Utils.printLog(TAG, "From: " + listRemoteMsg.get("notificationType"));
        if (listRemoteMsg.get("notificationType") != null) {
            if (listRemoteMsg.get("notificationType").toString().equals("1") || listRemoteMsg.get("notificationType").toString().equals("2")) {
                NotifyBean notificationModel = new NotifyBean();
                IncidentsBean incidentDetailModel = new IncidentsBean();
                notificationModel.setNotificationType((String) listRemoteMsg.get("notificationType"));
                if (listRemoteMsg.get("agencyId") != null) {
                    notificationModel.setAgencyId(listRemoteMsg.get("agencyId").toString());
                    // Also copies the agency id into MyFirebaseMessagingService.Aggency, a static
                    // field outside this receiver.
                    MyFirebaseMessagingService.Aggency = listRemoteMsg.get("agencyId").toString();
                    Log.e("agencyId", "MyFirebasedeciever" + MyFirebaseMessagingService.Aggency);
                }

                if (listRemoteMsg.get("agencyId") != null) {
                    agencyModal.setSelected(true);
                }


                if (listRemoteMsg.get("timestampUtc") != null) {
                    // timestampUtc must fit an int, which is at most 2147483647. A 13-digit value
                    // throws NumberFormatException, and nothing in this method catches it.
                    notificationModel.setTimestampUtc(Integer.parseInt(Objects.requireNonNull(listRemoteMsg.get("timestampUtc").toString())));
                }

                if (listRemoteMsg.get("nature") != null) {
                    notificationModel.setNature(listRemoteMsg.get("nature").toString());
                }
                if (listRemoteMsg.get("fullAddress") != null) {
                    notificationModel.setFullAddress(listRemoteMsg.get("fullAddress").toString());
                }
                if (listRemoteMsg.get("incidentId") != null) {
                    notificationModel.setIncidentId(listRemoteMsg.get("incidentId").toString());
                }
                if (listRemoteMsg.get("locations") != null) {
                    // Runs after fullAddress, so when both keys are present "locations" is the
                    // value kept as the address.
                    notificationModel.setFullAddress(listRemoteMsg.get("locations").toString());
                }

                if (listRemoteMsg.get("latitude") != null) {
                    notificationModel.setLatitude(Double.parseDouble(Objects.requireNonNull(listRemoteMsg.get("latitude").toString())));
                }

                if (listRemoteMsg.get("longitude") != null) {
                    notificationModel.setLongitude(Double.parseDouble(Objects.requireNonNull(listRemoteMsg.get("longitude").toString())));
                }
                if (Constants.UserDeviceID != null) {
                    // Constants.UserDeviceID is filled when UpdateDeviceApi succeeds, so it can
                    // still be null for earlier alerts.
                    notificationModel.setUserDeviceID(Constants.UserDeviceID);
                }
                SharedPref.setNotifictaionJSON(ctx, new Gson().toJson(notificationModel));
                Log.e("FirebaseDataReceiver", SharedPref.getNotifictaionJSON(ctx));
            } else if (listRemoteMsg.get("notificationType").toString().equals("9") || listRemoteMsg.get("notificationType").toString().equals("10") || listRemoteMsg.get("notificationType").toString().equals("6")) {
                ToneAlertsBean bean = new ToneAlertsBean();
                if (listRemoteMsg.get("isCritical") != null) {
                    bean.setCritical(listRemoteMsg.get("isCritical").toString());
                }
                if (listRemoteMsg.get("agencyId") != null) {
                    bean.setAgencyId(listRemoteMsg.get("agencyId").toString());
                }

                if (listRemoteMsg.get("agencyId") != null) {
                    agencyModal.setSelected(true);
                }

                if (listRemoteMsg.get("timestampUtc") != null) {
                    bean.setTimestampUtc(Integer.parseInt(Objects.requireNonNull(listRemoteMsg.get("timestampUtc").toString())));
                }

                if (listRemoteMsg.get("toneAlertId") != null) {
                    bean.setToneAlertId(listRemoteMsg.get("toneAlertId").toString());
                }

                if (listRemoteMsg.get("toneIcon") != null) {
                    bean.setIcon(listRemoteMsg.get("toneIcon").toString());
                }

                if (listRemoteMsg.get("toneName") != null) {
                    bean.setToneName(listRemoteMsg.get("toneName").toString());
                }

                // This reads the "soundName" key, while onReceive and setPushData read "sound" and
                // "Sound".
                if (listRemoteMsg.get("soundName") != null) {
                    bean.setSoundName(listRemoteMsg.get("soundName").toString());
                }

                if (listRemoteMsg.get("toneMp3Url") != null) {
                    bean.setMp3Url(listRemoteMsg.get("toneMp3Url").toString());
                }

                SharedPref.setNotifictaionJSON(ctx, new Gson().toJson(bean));
                Log.e("FirebaseDataReceiver", SharedPref.getNotifictaionJSON(ctx));
            }

        }
    }


    /**
     * Returns false only when a foreground-importance process lists this package. Any exception,
     * such as a null process list, leaves the default true, so the notification is posted.
     */
    private Boolean isAppIsInBackground(Context context) {
        Boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (int i = 0; i < runningProcesses.size(); i++) {
                if (runningProcesses.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (int j = 0; j < runningProcesses.get(i).pkgList.length; j++) {
                        if (runningProcesses.get(i).pkgList[j].equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInBackground;
    }

    /**
     * Sends the push token, ANDROID_ID, OS release, app version, device model, platform flags,
     * saved user device id and the coordinates held in AppInitialization as a JSON POST to
     * AppUrls.GET_UpdateDevice. The result comes back through the callback.
     */
    private void UpdateDeviceApi(String pushToken) {
        RegisterDeviceRequestBean userModel = new RegisterDeviceRequestBean();

        userModel.setPushToken(pushToken);
        userModel.setDeviceUid(Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        userModel.setOperatingSystemVersion(Build.VERSION.RELEASE);
        userModel.setAppVersion(AppInitialization.versionName);
        userModel.setDeviceModel(Utils.getDeviceName());
        userModel.setIOS(false);
        userModel.setUserDeviceId(SharedPref.getUserDeviceID(ctx));
        userModel.setAndroid(true);
        userModel.setLatitude(AppInitialization.latitude);
        userModel.setLongitude(AppInitialization.longitude);
        try {
            NetworkManager<UserBean> orderListNetworkManager = new NetworkManager<UserBean>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean isArrayResponse, ResponseClass<UserBean> responseObject, int caseType) {
                    // A success that carries a message only shows that message. The stored user
                    // and device ids are updated only when a success has no message.
                    if (responseObject.isSuccess()) {
                        if (responseObject.getMessage() != null) {
                            Utils.showCenterToast(ctx, "" + responseObject.getMessage());
                        } else {
                            // The full response packet is parsed into a UserBean, whose ids go
                            // both into Constants for this process and into SharedPref for later
                            // launches.
                            UserBean userBean = JsonDeserializer.deserializeJson(responseObject.getCompletePacket(), UserBean.class);
                            SharedPref.setUserModelJSON(ctx, new Gson().toJson(userBean));
                            Constants.UserDeviceID = userBean.getUserDeviceId();
                            Constants.UserID = userBean.getUserId();
                            SharedPref.setUserId(ctx, userBean.getUserId());
                            SharedPref.setUserDeviceId(ctx, userBean.getUserDeviceId());
                        }
                    } else {
                        if (responseObject.getMessage() != null) {
                            Utils.showCenterToast(ctx, responseObject.getMessage());
                        }
                        // A 400 response can show two toasts: the message checked above and then
                        // the user message.
                        if (responseObject.getStatusCode() == 400) {
                            Utils.showCenterToast(ctx, responseObject.getUserMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean logoutUser, String error, int caseType) {
                    try {
                        // Every failure shows the same no-connection toast whatever the error, and
                        // any exception from showing it is ignored.
                        Utils.showCenterToast(ctx, ctx.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            });
            orderListNetworkManager.callAPIJson(ctx, Constants.VAL_POST, AppUrls.GET_UpdateDevice, new Gson().toJson(userModel),
                    "",
                    false, AppUrls.REQUESTTAG_GET_UpdateDevice);
        } catch (UnsupportedEncodingException e) {
            // If the JSON cannot be encoded, the request is never sent and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }
}
