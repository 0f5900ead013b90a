/*
 * Handles Firebase Cloud Messaging events for the app: onNewToken hands a non-empty token to
 * sendRegistrationToServer, which only logs it, and onMessageReceived records the incoming
 * message. For each message it caches the NotificationManager in Constants, copies the agency id
 * and notification type into static fields, wakes the screen if it is off, and saves the data
 * payload as JSON in SharedPref for other code to read. The remaining methods build a full-screen
 * alert with a custom layout, play bundled raw sounds, schedule an alarm, unmute audio streams and
 * post a device registration through NetworkManager. showNotification posts through
 * Constants.notificationManager, so onMessageReceived must have run first to set it.
 */
package com.welnevan.mobile.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.app.Config;
import com.welnevan.mobile.bean.RegisterDeviceRequestBean;
import com.welnevan.mobile.bean.SoundBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.NotificationUtils;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public static final String CHIEFMESSAGE = "ToneAlert";
    /**
     * Set to true by onMessageReceived; nothing in this class sets it back to false.
     */
    public static boolean flage_notification = false;
    private MediaPlayer mediaPlayer;
    /**
     * Static so other code can read values from the latest message; in this class only Aggency and
     * NotificationType are assigned.
     */
    public static String Aggency, Body, Title, NotificationType;
    /**
     * Kept as a field; showNotification assigns it only on API 24 and above, then builds and posts
     * from it.
     */
    NotificationCompat.Builder builder = null;

    /**
     * playNotificationDynamicSound reads the sound name from this message's notification part.
     */
    RemoteMessage REMOTE;
    ArrayList<SoundBean> soundList = null;
    String channel_id;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // An empty token is ignored, and a non-empty one is only logged by
        // sendRegistrationToServer, not stored or sent.
        if (!TextUtils.isEmpty(s))
            sendRegistrationToServer(s);
    }

    /**
     * Only logs the data map; the message is not stored.
     */
    public void setDataBean(RemoteMessage remoteMessage) {
        Utils.printLog(TAG, "From: " + remoteMessage.getData());
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Caches the manager in Constants so that showNotification can post through it later.
        Constants.notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        flage_notification = true;
        // Reads the lower-case key agencyId; showNotification reads AgencyId from its own map
        // instead.
        Aggency = remoteMessage.getData().get("agencyId");
        if (remoteMessage.getData() != null)
            NotificationType = remoteMessage.getData().get("notificationType");
        if (remoteMessage.getNotification() != null) {
            // Logs the Constants title and message fields, not the content of the message's
            // notification part.
            Log.e("", "getNotification" + Constants.tileNotification + Constants.messgeNotification);
        }
        Log.e("getData", "MyFirebaseggg" + remoteMessage.getData().toString());
        Log.e("tofrom", "MyFirebaseggg" + remoteMessage.toString());
        // A non-empty map is first saved in its toString form, for example {agencyId=7}, and the
        // Gson call below then overwrites the same preference with {"agencyId":"7"}, so the JSON
        // form is what remains.
        if (remoteMessage.getData().size() > 0) {
            SharedPref.setNotifictaionJSON(getApplicationContext(), String.valueOf(remoteMessage.getData()));
        }
        // The screen is woken before the payload is saved, and this runs for every message whether
        // or not the data map is empty.
        this.wakeupScreenCode();
        Gson gson = new Gson();
        SharedPref.setNotifictaionJSON(this, gson.toJson(remoteMessage.getData()));
    }

    private RemoteViews getCustomDesign(String title, String message) {
        // Inflates the app's notification layout; showNotification calls this three times, giving
        // a separate RemoteViews instance to each of the collapsed, expanded and heads-up views.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_launcher_foreground);
        return remoteViews;
    }

    private void playSound(RemoteMessage remoteMessage) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Uri of_type_MusicAlert = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/"
                    + remoteMessage.getNotification().getSound());
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer = MediaPlayer.create(getApplicationContext(), of_type_MusicAlert);
            // The listener releases the player when it finishes and clears the field only if it
            // still points to that same player, so a newer player started in the meantime is kept.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a URI under raw/notification/ from the sound name in REMOTE. If REMOTE or its
     * notification part is null, the exception is caught and null is returned.
     */
    public Uri playNotificationDynamicSound() {
        Uri alarmSound = null;
        try {
            alarmSound = Uri.parse("android.resource://"
                    + getPackageName() + "/raw/notification/"
                    + Objects.requireNonNull(REMOTE.getNotification()).getSound());
            Log.e("alarmSound", "" + alarmSound);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return alarmSound;
    }

    public void showNotification
            (RemoteMessage remoteMessage, String title, String messageBody, Map<String, String> data) throws IOException {
        PendingIntent resultPendingIntent = null;
        Bundle bundle = new Bundle();
        // Overwrites the agency id set by onMessageReceived with the value under AgencyId in the
        // caller's map, which may be null.
        Aggency = data.get("AgencyId");
        Intent notificationIntent;
        // The intent targets FirebaseDataReceiver and is wrapped with getActivity; FLAG_IMMUTABLE
        // is required for PendingIntents on Android 12 and later. Request code 0 means every call
        // reuses the same PendingIntent slot.
        notificationIntent = new Intent(this, FirebaseDataReceiver.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Utils.getSoundsList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The channel comes from Utils.incidentChannelId using the emergency sound and
            // critical flag. The vibration pattern waits 1 s, then vibrates 1 s, pauses 1 s,
            // vibrates 1 s and pauses 1 s. The same PendingIntent is used both for the full-screen
            // launch and for taps.
            builder = new NotificationCompat.Builder(getApplicationContext(), Utils.incidentChannelId(Constants.Emergency_sound_uri, Constants.isCritical))
                    .setSmallIcon(R.drawable.logo)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                    .setAutoCancel(true)
                    .setPriority(5)
                    .setSound(Constants.Emergency_sound_uri)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setFullScreenIntent(resultPendingIntent, true)
                    .setContentIntent(resultPendingIntent);

            builder.setCustomBigContentView(getCustomDesign(title, messageBody));
            builder.setCustomHeadsUpContentView(getCustomDesign(title, messageBody));
            builder = builder.setContent(getCustomDesign(title, messageBody));
        }
        // Fixed id 0, so each new alert replaces the one already shown instead of stacking.
        Constants.notificationManager.notify(
                0,
                builder
                        .build());
    }

    /**
     * Acts only when the screen is off. ACQUIRE_CAUSES_WAKEUP turns the display on, and the 20000
     * ms timeout releases the lock by itself after 20 seconds, since nothing here releases it
     * explicitly. ON_AFTER_RELEASE keeps the screen lit briefly after that.
     */
    public void wakeupScreenCode() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (!pm.isScreenOn()) {
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock PARTIAL_WAKE_LOCK =
                    pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK
                            | PowerManager.ON_AFTER_RELEASE, "my_app:full_lock");
            PARTIAL_WAKE_LOCK.acquire(20000);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    void ExtraCode() {
    }

    /**
     * Schedules DashboardActivity to open 10,000 ms after now on the wall clock; RTC_WAKEUP fires
     * even while the device sleeps, and FLAG_ONE_SHOT lets the PendingIntent be used once.
     */
    void setupAlarm() {
        Intent intentAlarm = new Intent(this, DashboardActivity.class);
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intentAlarm, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Calendar cal = Calendar.getInstance();
        long MILLIES_IN_A_MINUTE = 1000 * 10; // 10 seconds
        long ALARM_TIME = cal.getTimeInMillis() + MILLIES_IN_A_MINUTE;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, ALARM_TIME, pendingIntent);
    }

    /**
     * On API 23 and above, five streams are unmuted with ADJUST_UNMUTE and flag 0, so no volume UI
     * is shown; older versions use setStreamMute(false) on the same streams.
     */
    public void UnMuteAudio() {
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(this.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            audioManager.setStreamMute(AudioManager.STREAM_RING, false);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        }
    }

    /**
     * Posts this device's push token, ANDROID_ID, OS release, app version, model, platform flags
     * and the location last held in AppInitialization as a JSON body.
     */
    private void UpdateDeviceApi(String device_token) {
        RegisterDeviceRequestBean registerDeviceRequestBean = new RegisterDeviceRequestBean();
        registerDeviceRequestBean.setPushToken(device_token);
        registerDeviceRequestBean.setDeviceUid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        registerDeviceRequestBean.setOperatingSystemVersion(Build.VERSION.RELEASE);
        registerDeviceRequestBean.setAppVersion(AppInitialization.versionName);
        registerDeviceRequestBean.setDeviceModel(Utils.getDeviceName());
        registerDeviceRequestBean.setIOS(false);
        registerDeviceRequestBean.setAndroid(true);
        registerDeviceRequestBean.setLatitude(AppInitialization.latitude);
        registerDeviceRequestBean.setLongitude(AppInitialization.longitude);
        try {
            NetworkManager<UserBean> networkManager = new NetworkManager<>(UserBean.class, new NetworkManager.OnCallback<UserBean>() {
                @Override
                public void onSuccess(boolean isFromLocal, ResponseClass response, int rqstType) {
                    if (response.isSuccess()) {
                        // A successful response that carries a message is only shown as a toast;
                        // the user is saved, marked logged in and sent to the dashboard only when
                        // the message is null.
                        if (!(response.getMessage() == null)) {
                            Utils.showCenterToast(getApplicationContext(), "" + response.getMessage());
                        } else {
                            UserBean loginModel = JsonDeserializer.deserializeJson(response.getCompletePacket(), UserBean.class);
                            SharedPref.setUserModelJSON(getApplicationContext(), new Gson().toJson(loginModel));
                            Constants.UserDeviceID = loginModel.getUserDeviceId();
                            Constants.UserID = loginModel.getUserId();
                            SharedPref.setLogin(getApplicationContext(), true);
                            SharedPref.setUserId(getApplicationContext(), loginModel.getUserId());
                            SharedPref.setUserDeviceId(getApplicationContext(), loginModel.getUserDeviceId());
                            Utils.startActivityWithFinish(getApplicationContext(), DashboardActivity.class);
                            Utils.showCenterToast(getApplicationContext(), "" + getString(R.string.login_successfully));
                        }
                    } else {
                        if (response.getMessage() != null) {
                            Utils.showCenterToast(getApplicationContext(), response.getMessage());
                        } else
                            Utils.showCenterToast(getApplicationContext(), "" + getString(R.string.login_failed));

                        // A 400 status adds a second toast with the user message after the first
                        // toast.
                        if (response.getStatusCode() == 400) {
                            Utils.showCenterToast(getApplicationContext(), response.getUserMessage());
                        }
                    }
                }

                @Override
                public void onFailure(boolean isFromLocal, String response, int errorCode) {
                    // Any exception from showing the toast is swallowed so that the callback
                    // itself never throws.
                    try {
                        Utils.showCenterToast(getApplicationContext(), getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            networkManager.callAPIJson(getApplicationContext(), Constants.VAL_POST, AppUrls.GET_UpdateDevice, new Gson().toJson(registerDeviceRequestBean), "Loading...", true, AppUrls.REQUESTTAG_GET_UpdateDevice);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only logs that a token arrived; the token is neither sent nor stored here.
     */
    private void sendRegistrationToServer(final String token) {
        Log.e(TAG, "sendRegistrationToServer: token received");
    }

    private void handleNotification(String message) {
        // In the foreground, the text is broadcast locally under Config.PUSH_NOTIFICATION with the
        // extra key message and a sound is played; in the background nothing happens.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent(Config.PUSH_NOTIFICATION);
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }

    }

    private void storeRegIdInPref(String token) {
        // Saves the token through SharedPref so it can be read later.
        SharedPref.setDeviceToken(this, token);
    }

}
