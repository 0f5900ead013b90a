/*
 * Turns one incoming push into either a hand-off or an on-screen alert. onCreate reads the push
 * extras and the static values set by FirebaseDataReceiver and GCMintentService. From API level,
 * tone-alert URL, stored background flag and keyguard state it either starts DashboardActivity and
 * finishes, or calls customAlertDialogforNofitication and playsound; on a locked screen it also
 * posts a full-screen notification and a local broadcast. The dialog's Ignore button ends in
 * IsWakelock or a stopped tone, and Details ends in WayToActivity. The wake lock, keyguard objects
 * and several push values are static, so each onCreate overwrites what the previous instance left.
 */
package com.welnevan.mobile.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.CustomSpinnerAdapter;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity started for an incoming push. Depending on notification type, API level, lock state and
 * whether the app is in the background, it does one of two things. It either forwards to
 * DashboardActivity (which shows ToneAlertActivity for a tone alert) and finishes, or it shows a
 * non-cancelable alert dialog over the lock screen and plays a bundled tone. Much of its state is
 * static, so values from one push stay visible to the next instance.
 */
public class AlertPushNotification extends Activity {

    /**
     * Overwritten in every onCreate from the private preferences file, and false when never
     * stored. False sends a tone alert straight to DashboardActivity on every API level. True lets
     * the newer-API path show the dialog or finish, and makes the older-API path finish without
     * any alert.
     */
    public static boolean checkAppBackGround = false;
    /**
     * Read only in the newer-API tone-alert path when checkAppBackGround is true. There, true
     * plays the tone, shows the dialog and is reset to false, while false finishes at once. This
     * class only ever assigns false, so the dialog appears on that path only after some other code
     * sets it to true.
     */
    public static boolean notification_Lock_Time_Handle = false;
    /**
     * Static copies that outlive the instance. onCreate rewrites the incident and tone-alert
     * copies from every push that carries extras, setting them to "" when the key is missing, so a
     * later push cannot inherit an earlier id through them.
     */
    public static String newIncidentId_st = "";
    /**
     * Replaced only when the push carries a non-null soundName extra. A push without one leaves
     * the previous push's name in place for the alarm-stream tone that the dialog plays for types
     * 2, 4 and 10.
     */
    public static String newsoundName = "";
    public static String newToneAlertId_st = "";
    public static String newToneAlertName_st = "";
    public static String newToneAlertIcon_st = "";
    public static String newToneAlertMp3Url_st = "";
    public static String alertMessage_st = "";
    public static String newPersonStatusID_st = "";
    public static String newalertDate_st = "";
    public static String newmessageId_st = "";
    public static String newCompanyID_st = "";
    String alert = "";
    /**
     * Set in onCreate from the push type and read by the null/empty guards before a dialog is
     * built; each dialog build then overwrites it with the fixed title. It starts null, so a
     * Firebase type other than 1, 2, 9 or 10 leaves it null and those guarded calls are skipped.
     */
    String alertTitle;
    NotificationCompat.Builder builder;
    /**
     * Player built by playsound from FirebaseDataReceiver.soundName. playsound releases it before
     * each rebuild, the dialog buttons stop and release it while it plays, and onDestroy releases
     * it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Separate player for the alarm-stream tone of types 2, 4 and 10, held apart from mediaPlayer
     * so one push can have both at once. It is released before each replacement and in onDestroy.
     */
    MediaPlayer alarmMediaPlayer;
    PowerManager pm;
    SharedPreferences preferences;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("TAG", "onReceive: ================= came to broadcast");
            Log.e("TAG", "alertPushNotificationInstance instance: " + alertPushNotificationInstance);
        }
    };
    private final Handler mHandler = new Handler();
    /**
     * Per-instance copies of the push extras. WayToActivity and the forwarding intents read these
     * rather than the static _st copies, so they carry only this instance's push.
     */
    String alertDate = "", newalertDate = "",
            alertMessage = "",
            isNotification,
            newmessageId = "",
            newIncidentId = "", newCompanyID = "",
            newPersonStatusID = "",
            getuserid = "", newToneAlertId = "", newToneAlertName = "", newToneAlertIcon = "", newToneAlertMp3Url = "", newNotificationtype = "", newTimestampUtc = "",
            getuserdeviceid = "",
            companyid = "";
    Animation mAnimation;
    View mView;
    WindowManager mWindowManager;
    private boolean mKeepPlaying = true;
    private boolean isResumeCalled = false;
    private Runnable runnable;
    private AlertPushNotification alertPushNotificationInstance;
    private NotificationManager mNotificationManager;
    private Context context;
    private AlertDialog alertDialog;
    /**
     * This class only ever assigns true here, so once one instance runs on a tablet every later
     * instance in the process keeps the flag. WayToActivity reads it to pick the incident intent.
     */
    public static Boolean isTab = false;

    /**
     * Holds the result of Utils.isTabletDevice for this instance only, unlike the static isTab.
     */
    boolean checkDeviceOrientation = false;
    int SCREEN_WIDTH;
    int SCREEN_HEIGHT;
    private String alertDialogTitle = "";
    private CustomSpinnerAdapter adapter;
    /**
     * Backing list for the status spinner adapter. It is created empty in onCreate and refilled on
     * every dialog build, so it must exist before customAlertDialogforNofitication first runs.
     */
    ArrayList<StatusChoicesBean> items = null;
    boolean soundFlag = true;
    Boolean active;
    Boolean isResume_Notification_flag = false;

    private Spinner custom_spinner_alert;

    /**
     * Decides the whole outcome for one push. It reads extras, sets up the window, locks and
     * title, then checks type "6", API level, tone-alert URL, background flag and keyguard state
     * in that order to choose forwarding, finishing, or dialog plus tone. onResume only rebuilds a
     * dialog that onCreate already showed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.e("testCode3", "AlertPushNotification");

        // These flags let the activity appear over the lock screen. The dialog builder adds the
        // first two again on every call, and adding a flag that is already set has no further
        // effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.alert_notification);
        alertPushNotificationInstance = this;
        items = new ArrayList<>();
        Display display = getWindowManager().getDefaultDisplay();
        SCREEN_WIDTH = display.getWidth();
        SCREEN_HEIGHT = display.getHeight();

        // Physical size per axis is pixels divided by dots per inch, and the diagonal follows
        // Pythagoras. For example, 2.5 in by 5 in gives sqrt(6.25 + 25) ≈ 5.59 in. The tablet
        // decision below comes from Utils.isTabletDevice, not from this value.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float yInches = dm.heightPixels / dm.ydpi;
        float xInches = dm.widthPixels / dm.xdpi;

        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);

        checkDeviceOrientation = com.welnevan.mobile.util.Utils.isTabletDevice(this);

        if (checkDeviceOrientation) {
            isTab = true;
        }

        // Reset for each new instance; both dialog buttons set it to true.
        isResumeCalled = false;
        try {
            // getString with a default returns "" for a missing or null value, so these fields are
            // non-null after the block. An empty toneAlertMp3Url is what routes a push to the
            // dialog path instead of the tone-alert hand-off.
            if (getIntent().getExtras() != null) {
                // messageId keeps its empty start value when the extra is absent, because only a
                // non-null value replaces it.
                if (getIntent().getExtras().getString("messageId") != null) {
                    newmessageId = getIntent().getExtras().getString("messageId");
                }
                // The dialog's status row is shown for the pushed incident or tone alert, and
                // Details and the locked screen's notification open the pushed incident.
                newIncidentId_st = newIncidentId = getIntent().getExtras().getString("incidentId", "");
                newCompanyID = getIntent().getExtras().getString("agencyId", "");
                newToneAlertId_st = newToneAlertId = getIntent().getExtras().getString("toneAlertId", "");
                newToneAlertName = getIntent().getExtras().getString("toneAlertName", "");
                newToneAlertIcon = getIntent().getExtras().getString("toneAlertIcon", "");
                newToneAlertMp3Url = getIntent().getExtras().getString("toneAlertMp3Url", "");
            }
        } catch (Exception e) {
            Log.e("catch_1", e.getMessage());
            Log.e("TAG", "onCreate: " + e);
        }

        // Read in its own try block, so an exception in the block above does not stop the sound
        // name from being read.
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("soundName") != null) {
                    newsoundName = getIntent().getExtras().getString("soundName");
                }
            }
        } catch (Exception e) {
            Log.e("catch_1", e.getMessage());
            Log.e("TAG", "onCreate: " + e);
        }
        context = this;
        preferences = getSharedPreferences("CheckAppBackGround", MODE_PRIVATE);
        checkAppBackGround = preferences.getBoolean("checkAppBackGround", false);
        // Static builder that only AutoRefresh tests for null; every dialog is made from a fresh
        // builder inside customAlertDialogforNofitication.
        alBuilder = new AlertDialog.Builder(this);

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mView = View.inflate(getApplicationContext(), R.layout.fragment_overlay, null);
        mView.setTag("test");
        // windowWidth holds heightPixels, and integer halving gives hright; for example 2401 gives
        // 1200.
        int windowWidth = getApplicationContext().getResources().getDisplayMetrics().heightPixels;


        int hright = windowWidth / 2;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Every exit path releases this lock only after isHeld(), because WakeLock.release()
        // throws when a reference-counted lock is not held. The static field is replaced by each
        // new instance.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyWakeLock");
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard manager and lock are static as well. onStop, IsWakelock and the Details
        // button call reenableKeyguard on whichever lock the latest onCreate stored.
        keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
        // A one-time snapshot; every later decision calls isKeyguardLocked() or
        // inKeyguardRestrictedInputMode() again.
        boolean isPhoneLocked = keyguardManager.isKeyguardLocked();

        Log.e("Notification:Dialog::", "OnCREATE VIEW");
        // Title for the Firebase path: types 1 and 9 get one title, types 2 and 10 another, and
        // any other non-null type leaves alertTitle null. A null type falls through to the GCM
        // counters. There, messageId 0 with incidentId 5 gets the alert title, and every other
        // pair gets the default title.
        if (FirebaseDataReceiver.Notificationtype != null) {
            Log.e("testCode4", "FirebaseDataReceiver.Notificationtype!=null");
            if (FirebaseDataReceiver.Notificationtype.equals("1") || FirebaseDataReceiver.Notificationtype.equals("9")) {
                alertTitle = "Chief Message";
                Log.e("testCode5", "Chief Message");
            } else if (FirebaseDataReceiver.Notificationtype.equals("2") || FirebaseDataReceiver.Notificationtype.equals("10")) {
                alertTitle = "Chief Message Alert";
            }

        } else {
            if (GCMintentService.messageId == 0 && GCMintentService.incidentId > 0) {
                alertTitle = "Chief Alert";
            } else if (GCMintentService.messageId == 0 && GCMintentService.incidentId == 0) {
                alertTitle = "Chief Mobile";
            } else {
                alertTitle = "Chief Mobile";
            }
        }

        // Type "6" hands the tone alert to DashboardActivity and returns from onCreate, so the
        // branches below do not run for this type.
        if (FirebaseDataReceiver.Notificationtype != null) {
            if (FirebaseDataReceiver.Notificationtype.equals("6")) {

                // Type 6 always hands off, whatever the API level or lock state. This intent uses
                // the key notificationType and passes alertMessage as toneAlertCheck.
                Intent dashboard = new Intent(AlertPushNotification.this, DashboardActivity.class);
                dashboard.putExtra("agencyId", newCompanyID);
                dashboard.putExtra("toneAlertId", newToneAlertId);
                dashboard.putExtra("toneAlertName", newToneAlertName);
                dashboard.putExtra("toneAlertIcon", newToneAlertIcon);
                dashboard.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                dashboard.putExtra("toneAlertCheck", alertMessage);
                dashboard.putExtra("notificationType", "6");
                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dashboard);
                finish();
                return;


            }
        }

        // API 22 and up; API 21 (LOLLIPOP) itself takes the older branch further down.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            Log.e("testCode6", "SDK_INT > 21");

            // A non-empty mp3 URL marks a tone alert. Because of the "" default above, a push
            // without that extra always takes the else branch.
            if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("")) {
                Log.e("testCode7", newToneAlertMp3Url);
                // Foreground tone alert. It forwards with From=ToneAlert and the key
                // Notificationtype (capital N, value 10), unlike the type-6 and older-API intents,
                // which use notificationType=6 and no From. There is no return after finish(), so
                // the keyguard check below still runs.
                if (!checkAppBackGround) {
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.putExtra("From", "ToneAlert");
                    intent.putExtra("agencyId", newCompanyID);
                    intent.putExtra("toneAlertId", newToneAlertId);
                    intent.putExtra("toneAlertName", newToneAlertName);
                    intent.putExtra("toneAlertIcon", newToneAlertIcon);
                    intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    intent.putExtra("toneAlertCheck", newToneAlertName);
                    intent.putExtra("Notificationtype", "10");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    Log.e("Notification:Dialog::", "checkAppBackGround:>21");

                } else if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("")) {

                    // Consumed once: the flag is cleared right after playsound, so a later
                    // instance on this path finishes instead of alerting again.
                    if (notification_Lock_Time_Handle) {
                        playsound();
                        Log.e("testCode8", newToneAlertMp3Url);
                        Log.e("PS", "3");
                        Log.e("TAG_CHIEF_S", "Test1");

                        notification_Lock_Time_Handle = false;

                        try {
                            Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:TRUE");
                            Log.e("TAG_CHIEF", "Test1");
                            customAlertDialogforNofitication(AlertPushNotification.this);
                        } catch (Exception e) {
                            Log.e("catch_2", e.getMessage());
                            Log.e("TAG", "Dialog Error" + e);
                            Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:exception");
                        }
                    } else {
                        finish();
                        Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:FINISH()");
                    }
                }

                // Runs after either branch above. On a locked screen the activity finishes even if
                // it just showed a dialog, and onDestroy then dismisses that dialog and releases
                // both players.
                if (keyguardManager.isKeyguardLocked()) {
                    finish();
                    Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:KEYGUARD:finish()");
                }
            } else {

                Log.e("Notification:Dialog::", "checkAppBackGround>21 else condiTION");

                // Stored for IsWakelock, which saves it with the notification detail when Ignore
                // is pressed on a locked screen.
                getuserid = SharedPref.getUserId(AlertPushNotification.this);
                // The dialog is built before the tone starts. This call has no try around it.
                customAlertDialogforNofitication(AlertPushNotification.this);
                playsound();
                Log.e("PS", "41");
                Log.e("TAG_CHIEF_S", "Test2");

                // Locked screen: the wake lock and keyguard lock are given back first. The push is
                // then re-delivered two ways, as a full-screen notification opening
                // MultiNotificationHandlerClass and as a local broadcast, while the dialog is
                // built a second time.
                if (keyguardManager.isKeyguardLocked()) {
                    try {
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        keyguardLock.reenableKeyguard();
                    } catch (Exception e) {
                        Log.e("catch_3", e.getMessage());
                        e.printStackTrace();
                    }
                    // Kept in the field for cancelNotification. The notification below is posted
                    // through Constants.notificationManager, which this code assigns only on API
                    // 26 and up.
                    mNotificationManager =
                            (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Carries the same ids, message and tone-alert extras as the broadcast below,
                    // plus NOTIFICATION_FLAG as the string "true".
                    Intent intent = new Intent(AlertPushNotification.this, MultiNotificationHandlerClass.class);
                    intent.putExtra("NOTIFICATION_FLAG", "true");
                    intent.putExtra("messageId", newmessageId);
                    intent.putExtra("incidentId", newIncidentId);
                    intent.putExtra("agencyId", newCompanyID);
                    intent.putExtra("alertMessage", alertMessage);
                    intent.putExtra("toneAlertId", newToneAlertId);
                    intent.putExtra("toneAlertName", newToneAlertName);
                    intent.putExtra("toneAlertIcon", newToneAlertIcon);
                    intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    // CLEAR_TASK together with NEW_TASK makes the opened activity start a fresh
                    // task and removes any activities already in that task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                    // LocalBroadcastManager delivers the "MyFunction" action only to receivers
                    // registered with it inside this app process.
                    Intent intentBrodcast = new Intent("MyFunction");
                    intentBrodcast.putExtra("NOTIFICATION_FLAG", "true");
                    intentBrodcast.putExtra("messageId", newmessageId);
                    intentBrodcast.putExtra("incidentId", newIncidentId);
                    intentBrodcast.putExtra("agencyId", newCompanyID);
                    intentBrodcast.putExtra("alertMessage", alertMessage);
                    intentBrodcast.putExtra("toneAlertId", newToneAlertId);
                    intentBrodcast.putExtra("toneAlertName", newToneAlertName);
                    intentBrodcast.putExtra("toneAlertIcon", newToneAlertIcon);
                    intentBrodcast.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    LocalBroadcastManager.getInstance(AlertPushNotification.this).sendBroadcast(intentBrodcast);


                    try {

                        // This second call dismisses the first dialog, builds a new one and
                        // replaces the alertDialog field. It also rebuilds the status choices in
                        // items.
                        customAlertDialogforNofitication(AlertPushNotification.this);

                        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

                        // Serves as both the notification id and the PendingIntent request code.
                        // The cast keeps the low 32 bits of the millisecond clock, so the value
                        // may be negative. Two pushes in the same millisecond would share an id.
                        int notificationId = (int) System.currentTimeMillis();

                        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent.
                        // FLAG_IMMUTABLE states the mutability that apps targeting API 31 and up
                        // must declare.
                        PendingIntent pendingIntent = PendingIntent.getActivity(AlertPushNotification.this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Channels exist only from API 26. Creating a channel whose id already
                        // exists does not change its importance, lights or vibration, so
                        // re-running this on every push keeps the first settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            Constants.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            String id = "Chief_123";
                            CharSequence name = "General";
                            String description = "Channel for Generic Notifications";
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                            mChannel.setDescription(description);
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.RED);
                            mChannel.enableVibration(true);
                            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                            Constants.notificationManager.createNotificationChannel(mChannel);
                            Log.e("previous_notification11", String.valueOf(Constants.notificationManager.getCurrentInterruptionFilter()));

                        }
                        // From API 26 the notification is posted on the channel created above;
                        // below it the channel id is ignored. setDefaults(0) comes after
                        // setDefaults(DEFAULT_ALL) and wins, so the notification has no
                        // default sound, vibration or lights. The full-screen intent opens
                        // MultiNotificationHandlerClass.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Chief_123");
                        builder.setSmallIcon(R.drawable.noughatappicon)
                                .setContentTitle("Chief Mobile")
                                .setContentText(GCMintentService.alert)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                .setAutoCancel(true)
                                .setDefaults(0)
                                .setCategory(Notification.CATEGORY_MESSAGE)
                                .setOnlyAlertOnce(false)
                                .setFullScreenIntent(pendingIntent, true)
                                .build();

                        // Posted under the time-based id, so each push adds a separate
                        // notification rather than replacing the previous one.
                        Constants.notificationManager.notify(notificationId, builder.build());

                    } catch (Exception e) {
                        Log.e("catch_4", e.getMessage());
                        Log.e("TAG", "onCreate: " + e);

                    }

                } else {
                    // Unlocked screen on the newer path. With non-empty GCM alert text and a title
                    // set, playsound and the dialog builder run a second time, so the dialog built
                    // above is replaced. Under a normal ringer the first playsound already cleared
                    // the sound name, so the second call creates no player.
                    setTheme(R.style.DialogTheme);
                    if (!GCMintentService.alert.equals("") && GCMintentService.alert != null) {
                        Log.e("Notification:Dialog::", "keyGAUARD else CONDITIONS:::");
                        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                        // Both sub-branches do the same work, playsound followed by the dialog;
                        // they differ only in what they log.
                        if (myKM.inKeyguardRestrictedInputMode()) {
                            Log.e("TAG_CHIEF_S", "Test3");
                            Log.w("Tag:LLLLLL", "Locked:");
                            if (alertTitle != null && alertTitle != "") {
                                try {

                                    playsound();
                                    Log.e("PS", "5");
                                    Log.e("Notification:Dialog::", "KEYGAOURD ELSE CONDITION: CALL ALERTDIALOG:1");

                                    Log.e("TAG_CHIEF", "Test2");
                                    customAlertDialogforNofitication(AlertPushNotification.this);
                                } catch (Exception e) {
                                    Log.e("catch_5", e.getMessage());
                                    Log.e("TAG", "Dialog Error" + e);
                                }
                            }

                        } else {

                            Log.e("TAG_CHIEF_S", "Test4");
                            Log.w("Tag:LLLLLL", "UnLocked:");
                            if (alertTitle != null && alertTitle != "") {
                                try {
                                    Log.e("Notification:Dialog::", "KEYGAOURD ELSE CONDITION: CALL ALERTDIALOG:1");
                                    Log.e("TAG_CHIEF", "Test3");
                                    playsound();
                                    Log.e("PS", "6");
                                    customAlertDialogforNofitication(AlertPushNotification.this);

                                } catch (Exception e) {
                                    Log.e("catch_6", e.getMessage());
                                    Log.e("TAG", "Dialog Error" + e);
                                }
                            }
                        }
                    }
                }

            }

        } else {

            Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL");

            // Before API 22, a tone alert goes to DashboardActivity, which shows ToneAlertActivity for
            // the pending push, when the app is in the foreground, and is dropped when it is in the
            // background.
            if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("")) {
                if (!checkAppBackGround) {
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.putExtra("agencyId", newCompanyID);
                    intent.putExtra("toneAlertId", newToneAlertId);
                    intent.putExtra("toneAlertName", newToneAlertName);
                    intent.putExtra("toneAlertIcon", newToneAlertIcon);
                    intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    intent.putExtra("toneAlertCheck", alertMessage);
                    intent.putExtra("notificationType", "6");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL:cHECK BACKGROUND");
                } else {
                    finish();
                    Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL:FINISH");
                }
            } else {
                // Older-API dialog path. Unlike the newer path, playsound runs before the
                // alertTitle check, so a Firebase type that left the title null still gets the
                // player but no dialog.
                setTheme(R.style.DialogTheme);
                if (!GCMintentService.alert.equals("") && GCMintentService.alert != "") {
                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    if (myKM.inKeyguardRestrictedInputMode()) {
                        playsound();
                        Log.e("PS", "7");
                        Log.e("TAG_CHIEF_S", "Test5");
                        Log.w("Tag:LLLLLL", "Locked:");
                        if (alertTitle != null && alertTitle != "") {
                            try {
                                Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL: ALERT DAILOG CALL :2");

                                Log.e("TAG_CHIEF", "Test4");
                                customAlertDialogforNofitication(AlertPushNotification.this);


                            } catch (Exception e) {
                                Log.e("catch_7", e.getMessage());
                                Log.e("TAG", "Dialog Error" + e);
                            }
                        }
                    } else {
                        playsound();
                        Log.e("PS", "8");
                        Log.e("TAG_CHIEF_S", "Test6");
                        Log.w("Tag:LLLLLL", "UnLocked:");
                        if (alertTitle != null && alertTitle != "") {
                            try {
                                Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL: ALERT DAILOG CALL :2");

                                Log.e("TAG_CHIEF", "Test5");
                                customAlertDialogforNofitication(AlertPushNotification.this);
                            } catch (Exception e) {
                                Log.e("catch_8", e.getMessage());
                                Log.e("TAG", "Dialog Error" + e);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds and shows the alert dialog; a null FirebaseDataReceiver.Notificationtype is treated
     * like an unlisted type. It can run several times per instance, from onCreate and onResume.
     * Each call dismisses a dialog still showing, builds a fresh one, stores it in alertDialog and
     * refills items.
     */
    public void customAlertDialogforNofitication(final AlertPushNotification context) {

        // Repeated on every call, including calls from onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated against the content view only for layout parameters and left unattached,
        // because AlertDialog.setView below takes the view.
        final View alert_view = layoutInflater.inflate(R.layout.custom_alert_dialog, contentView, false);

        Button btn_ignore = (Button) alert_view.findViewById(R.id.btn_ignore),
                btn_check_details = (Button) alert_view.findViewById(R.id.btn_details);

        TextView text = (TextView) alert_view.findViewById(R.id.tv_message),
                notification_title = (TextView) alert_view.findViewById(R.id.notification_title);

        // The title text and alertTitle are fixed here whatever the push type, so the type-based
        // titles from onCreate matter only to the guards that run before the first build.
        notification_title.setText("Chief Mobile");
        alertTitle = "Chief Mobile";
        // The message body comes from the static Constants.messgeNotification, not from any extra
        // of this push.
        text.setText(Constants.messgeNotification);

        // A null type fails both constant-first equals calls and takes the else branch, which
        // shows Details and labels the other button Ignore.
        if ("7".equals(FirebaseDataReceiver.Notificationtype) || "8".equals(FirebaseDataReceiver.Notificationtype)) {
            btn_check_details.setVisibility(View.GONE);
            btn_ignore.setText("Cancel");
        } else {
            btn_check_details.setVisibility(View.VISIBLE);
            btn_ignore.setText("Ignore");
        }

        // For every status choice with the highlight colour, add the selected choice (or the first one)
        ArrayList<StatusChoicesBean> statusChoice = Utils.getStatusChoice(SharedPref.getStringValue(getApplicationContext(), "status_choice_list"));
        // items gets the same bean once for every choice whose colour is "294e9f". Example: with
        // three choices, two of that colour and the third selected, items gains [third, third].
        // items is cleared first, so each rebuild of the dialog starts again from empty.
        items.clear();
        StatusChoicesBean status = null;
        for (int i = 0; i < statusChoice.size(); i++) {

            if (statusChoice.get(i).getHexColor().equals("294e9f")) {
                if (status == null) {
                    for (StatusChoicesBean bean : statusChoice) {
                        if (bean.isSelected()) {
                            status = bean;
                            break;
                        }
                    }
                    // Falls back to the first choice when none is marked selected. With an empty
                    // choice list the loop body never runs and items stays empty.
                    if (status == null && !statusChoice.isEmpty()) {
                        status = statusChoice.get(0);
                    }
                }
                items.add(status);
            }
        }

        LinearLayout custom_spinner_selected_textView_ll;
        custom_spinner_selected_textView_ll = (LinearLayout) alert_view.findViewById(R.id.custom_spinner_selected_textView_ll);
        final TextView custom_spinner_selected_textView = (TextView) alert_view.findViewById(R.id.custom_spinner_selected_textView);

        final Spinner custom_spinner_alert = (Spinner) alert_view.findViewById(R.id.custom_spinner_alert);


        // Tapping the selected-status row reveals the spinner, which is hidden whenever the row is
        // shown below.
        custom_spinner_selected_textView_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_spinner_alert.setVisibility(View.VISIBLE);

            }
        });


        // Example: incident id "0" with tone-alert id "15" fails the first test and shows the row
        // through the second. When both ids are "" or "0" the row is hidden and the spinner keeps
        // its layout visibility.
        if (!Objects.equals(newIncidentId_st, "") && newIncidentId_st.length() > 0 && !newIncidentId_st.equalsIgnoreCase("0")) {
            custom_spinner_selected_textView_ll.setVisibility(View.VISIBLE);
            custom_spinner_alert.setVisibility(View.GONE);

        } else if (!Objects.equals(newToneAlertId_st, "") && newToneAlertId_st.length() > 0 && !newToneAlertId_st.equalsIgnoreCase("0")) {
            custom_spinner_selected_textView_ll.setVisibility(View.VISIBLE);
            custom_spinner_alert.setVisibility(View.GONE);
        } else {
            custom_spinner_selected_textView_ll.setVisibility(View.GONE);
        }
        // This fallback reads items.get(0), so it needs at least one status choice with the
        // "294e9f" value.
        if (custom_spinner_selected_textView.getText() == null)
            custom_spinner_selected_textView.setText(items.get(0).getName());


        // A fresh builder is made on every call, styled with DisableSoundTheme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DisableSoundTheme);
        builder.setView(alert_view);
        // Dismissed before the field is replaced; otherwise the old dialog would stay on screen
        // with no reference left to close it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = builder.create();
        // The adapter receives the new dialog, the selected-text view and the spinner. It must
        // therefore be created after builder.create() and rebuilt with each dialog.
        adapter = new CustomSpinnerAdapter(this, items, custom_spinner_selected_textView, custom_spinner_alert, alertDialog);
        custom_spinner_alert.setAdapter(adapter);
        // Non-cancelable, so back presses and outside taps do not close it. The buttons and
        // onDestroy are the only ways it closes.
        alertDialog.setCancelable(false);
        // Ignore sets Constants.isgorned to true, dismisses and finishes, then keeps running,
        // because finish() only schedules the close. On a locked screen IsWakelock gives back the
        // locks and stores the notification detail. Otherwise a playing tone is stopped and
        // released here, and onDestroy releases the rest.
        btn_ignore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Constants.isgorned = true;
                Log.e("isgonre", String.valueOf(Constants.isgorned));
                isResumeCalled = true;
                alertDialog.dismiss();
                AlertPushNotification.this.finish();
                getuserid = SharedPref.getUserId(AlertPushNotification.this);
                if (keyguardManager.isKeyguardLocked()) {
                    try {
                        IsWakelock();
                    } catch (Exception e) {
                        Log.e("catch_9", e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    getuserid = SharedPref.getUserId(AlertPushNotification.this);

                    try {
                        // Only a player that is currently playing is stopped here; a finished or
                        // silent one is left for onDestroy to release.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            Constants.isgorned = true;
                            Log.e("isgonre1", String.valueOf(Constants.isgorned));
                            alertDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Log.e("catch_10", e.getMessage());
                        e.printStackTrace();
                    }
                }

            }
        });

        // Details clears Constants.isgorned, closes the dialog and activity, gives back the wake
        // lock and keyguard lock whatever the lock state, stops a playing tone, then navigates
        // through WayToActivity.
        btn_check_details.setOnClickListener(view -> {
            Constants.isgorned = false;
            Log.e("isgonre_btn_details", String.valueOf(Constants.isgorned));
            isResumeCalled = true;
            alertDialog.dismiss();
            finish();
            getuserid = SharedPref.getUserId(AlertPushNotification.this);


            try {


                if (wakeLock != null) {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    keyguardLock.reenableKeyguard();

                }

            } catch (Exception e) {
                Log.e("catch_11", e.getMessage());
                e.printStackTrace();
            }


            try {

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    Constants.isgorned = false;
                    Log.e("isgonre_btn_details1", String.valueOf(Constants.isgorned));
                }
                // Caught on its own, so a NullPointerException during navigation is logged here
                // and never reaches the outer handler.
                try {
                    WayToActivity();
                } catch (NullPointerException e) {
                    Log.e("catch_12", e.getMessage());
                    e.printStackTrace();

                }

            } catch (Exception e) {
                Log.e("catch_13", e.getMessage());
                e.printStackTrace();
            }

        });

        // Shown only after both button listeners are attached.
        if (alertDialog != null) {
            alertDialog.show();
        }

        if ("2".equals(FirebaseDataReceiver.Notificationtype) || "4".equals(FirebaseDataReceiver.Notificationtype) || "10".equals(FirebaseDataReceiver.Notificationtype)) {
            String file = newsoundName.replace(".wav", "").toLowerCase();
            Uri path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + file);
            // One alarm player per instance: the previous one is released before the new one is
            // stored.
            if (alarmMediaPlayer != null) {
                alarmMediaPlayer.release();
            }
            MediaPlayer mMediaPlayer = new MediaPlayer();
            alarmMediaPlayer = mMediaPlayer;

            try {
                // A failure here releases the new player and returns before the alarm volume is
                // touched.
                mMediaPlayer.setDataSource(this, path);
            } catch (IOException e) {
                Log.e("catch_14", e.getMessage());
                e.printStackTrace();
                mMediaPlayer.release();
                return;
            }
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The stream type must be set before prepare() for it to take effect.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

            // Raises the device's alarm volume to its maximum whenever it is lower. Flags 0 means
            // no volume UI is shown, and the change stays after the activity closes.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) < audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            }

            // prepare() is synchronous. An IOException from setDataSource above or from prepare()
            // is logged and the player is released, with no sound.
            try {
                mMediaPlayer.prepare();
            } catch (IOException e) {
                Log.e("catch_15", e.getMessage());
                e.printStackTrace();
                mMediaPlayer.release();
                return;
            }
            mMediaPlayer.setLooping(false);
            // The player releases itself as soon as the non-looping tone completes.
            mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {


                    mMediaPlayer.seekTo(0);
                    mMediaPlayer.start();
                }
            });
        }


    }

    /**
     * Shows msg as a centred toast through Utils and logs whether the keyguard currently blocks
     * input.
     */
    private void showAlertDialog(String msg, Intent intent, Activity context) {
        Utils.showCenterToast(context, msg);

        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);


        if (myKM.inKeyguardRestrictedInputMode()) {
            Log.w("Tag:LLLLLL", "Locked:");

        } else {
            Log.w("Tag:LLLLLL", "UnLocked:");
        }
    }

    /**
     * Applies DialogTheme and, when the GCM alert text is non-empty, logs the lock state; it
     * builds no dialog itself.
     */
    private void getAlertDialog() {
        setTheme(R.style.DialogTheme);
        if (!GCMintentService.alert.equals("") && GCMintentService.alert != "") {
            KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (myKM.inKeyguardRestrictedInputMode()) {
                Log.w("Tag:LLLLLL", "Locked:");

            } else {
                Log.w("Tag:LLLLLL", "UnLocked:");
            }
        }
    }

    /**
     * Cancels one posted notification by id. The ids posted in onCreate come from the clock and
     * are not kept in any field.
     */
    public void cancelNotification(int notificationId) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notificationId);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Notification:Dialog::", "ON RESUME STATE");
        // Coming back to the foreground, types 1, 2, 3, 4, 7, 8, 9 and 10 rebuild a showing dialog
        // (the rebuild dismisses it first) and replay the tone. Type "6" and unlisted types, a GCM
        // push among them, keep it as it is, and nothing happens when no dialog is showing or no
        // Firebase type is set.
        if (alertDialog != null && alertDialog.isShowing() && FirebaseDataReceiver.Notificationtype != null) {
            Log.e("alertDialog_isshown", "");

            if (FirebaseDataReceiver.Notificationtype.equals("6")) {
                Log.e("FirebaseDataReceiver", FirebaseDataReceiver.Notificationtype);

            } else if (FirebaseDataReceiver.Notificationtype.equals("1") || (FirebaseDataReceiver.Notificationtype.equals("2")) ||
                    (FirebaseDataReceiver.Notificationtype.equals("3")) || (FirebaseDataReceiver.Notificationtype.equals("4")) ||
                    (FirebaseDataReceiver.Notificationtype.equals("7")) || (FirebaseDataReceiver.Notificationtype.equals("8")) ||
                    (FirebaseDataReceiver.Notificationtype.equals("9")) || (FirebaseDataReceiver.Notificationtype.equals("10"))) {
                Log.e("FirebaseDataReceiver_N", FirebaseDataReceiver.Notificationtype);
                // Dismiss-and-rebuild, then playsound. Under a normal ringer the first playsound
                // already cleared FirebaseDataReceiver.soundName, so this replay creates no player
                // unless a newer push has set the name again.
                customAlertDialogforNofitication(AlertPushNotification.this);
                playsound();

            }
        }
    }

    /**
     * Gives back the locks only while the keyguard is locked. On an unlocked screen the wake lock
     * is left as it is here.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.w("Tag:LLLLLL", "ON onStop");
        if (keyguardManager.isKeyguardLocked()) {
            try {
                if (wakeLock != null) {
                    Log.e("Notification:Dialog::", "ON STOP : WAVE LOCK NULL CHECK");
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    keyguardLock.reenableKeyguard();

                }
            } catch (Exception e) {
                Log.e("catch_16", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * The field has the same simple name as the class. In new CountDownTimer(...) the name means
     * the class, while CountDownTimer.cancel() means this static field, because Java picks the
     * variable when both could fit.
     */
    static CountDownTimer CountDownTimer;

    /**
     * Every run counts down 5000 ms with a 5000 ms tick interval. onFinish copies newalertDate
     * into alertDate and starts again while the two differ. For example, "a" and "b" give one
     * extra run, then stop; two "" values stop after the first run.
     */
    public void AutoRefresh(long timer) {
        CountDownTimer = new CountDownTimer(5000, 5000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (alBuilder != null) {
                    Log.e("Notification:Dialog::", "AUTO REFRESH : ONTICK:: ALERT DIALOG NULL CHECK");
                    if (!AlertPushNotification.this.isFinishing()) {
                        try {
                            Log.e("TAG_CHIEF_S", "Test8");
                        } catch (Exception e) {
                            Log.e("catch_17", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!alertDate.equals(newalertDate)) {
                    Log.e("Notification:Dialog::", "AUTO REFRESH : ON FINISH");
                    alertDate = newalertDate;
                    AutoRefresh(4000);
                } else {

                    if (CountDownTimer != null) {
                        CountDownTimer.cancel();
                    }
                }

            }

        }.start();

    }

    /**
     * Dismisses a dialog that is still showing and releases both players, setting them to null so
     * nothing later in this instance touches a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Notification:Dialog::", "ON DESTROY");
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (alarmMediaPlayer != null) {
            alarmMediaPlayer.release();
            alarmMediaPlayer = null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("Notification:Dialog::", "ON BACK PRESSED");
    }

    /**
     * Does nothing when FirebaseDataReceiver.soundName is empty. Otherwise it releases the old
     * player and cuts the static name at its first dot, then lowercases it, so "Siren1.WAV"
     * becomes "siren1". It then creates the matching raw player, reads the ringer mode and acts on
     * it. Any exception is logged by the outer catch.
     */
    public void playsound() {
        try {
            Log.e("Notification:Dialog::", "PLAY SOUND");

            if (!FirebaseDataReceiver.soundName.equals("")) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                if (FirebaseDataReceiver.soundName.length() > 0) {
                    if (FirebaseDataReceiver.soundName.contains(".")) {
                        // Keeps only the part before the first dot, so "a.b.wav" becomes "a". The
                        // static field itself is changed, and every later call sees the shortened
                        // name.
                        FirebaseDataReceiver.soundName = FirebaseDataReceiver.soundName.split("\\.")[0];
                    }
                }
                FirebaseDataReceiver.soundName = FirebaseDataReceiver.soundName.toLowerCase();

                // Prepare the bundled tone that matches the received sound name
                if (FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblows")
                        || FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblows.caf")
                        || FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblows.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_18", e.getMessage());
                        e.printStackTrace();
                    }
                    // MediaPlayer.create returns an already prepared player, or null if the
                    // resource cannot be opened.
                    mediaPlayer = MediaPlayer.create(this, R.raw.airhorntwoblows);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblowsandlong")
                        || FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblowsandlong.caf")
                        || FirebaseDataReceiver.soundName.equalsIgnoreCase("airhorntwoblowsandlong.wav"))
                {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_19", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.airhorntwoblowsandlong);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("airpackbell") || FirebaseDataReceiver.soundName.equalsIgnoreCase("airpackbell.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("airpackbell.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_20", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.airpackbell);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("armybuglefirecall") || FirebaseDataReceiver.soundName.equalsIgnoreCase("armybuglefirecall.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("armybuglefirecall.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_21", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.armybuglefirecall);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("bellringing") || FirebaseDataReceiver.soundName.equalsIgnoreCase("bellringing.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("bellringing.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_22", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.bellringing);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("christmas") || FirebaseDataReceiver.soundName.equalsIgnoreCase("christmas.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("christmas.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_23", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.christmas);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardlong") || FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardlong.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardlong.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_24", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.coastguardlong);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardshort") || FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardshort.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("coastguardshort.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_25", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.coastguardshort);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("ding") || FirebaseDataReceiver.soundName.equalsIgnoreCase("ding.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("ding.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_26", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.ding);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarm") || FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarm.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarm.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_27", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.divealarm);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarmlong") || FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarmlong.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("divealarmlong.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_28", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.divealarmlong);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_29", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.emergency51);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51short") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51short.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergency51short.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_30", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.emergency51short);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("emergencybuzzerlong") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergencybuzzerlong.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("emergencybuzzerlong.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_31", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.emergencybuzzerlong);

                } else if (FirebaseDataReceiver.soundName.equals("emergencybuzzershort") || FirebaseDataReceiver.soundName.equals("emergencybuzzershort.caf") || FirebaseDataReceiver.soundName.equals("emergencybuzzershort.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_32", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.emergencybuzzershort);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep1") || FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep1.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep1.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_33", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.fastbeep1);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("fastbeep2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_34", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.fastbeep2);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("firebell") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firebell.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firebell.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_35", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.firebell);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren1") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren1.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren1.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_36", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.firesiren1);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesiren2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_37", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.firesiren2);

                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("firesirenpassing") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesirenpassing.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("firesirenpassing.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_38", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.firesirenpassing);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("gong") || FirebaseDataReceiver.soundName.equalsIgnoreCase("gong.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("gong.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_39", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.gong);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowlong") || FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowlong.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowlong.wav")) {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer = null;
                        } catch (Exception e) {
                            Log.e("catch_40", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.hilowlong);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowshort") || FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowshort.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("hilowshort.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_41", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.hilowshort);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("icicle") || FirebaseDataReceiver.soundName.equalsIgnoreCase("icicle.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("icicle.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_42", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.icicle);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("loudalarm") || FirebaseDataReceiver.soundName.equalsIgnoreCase("loudalarm.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("loudalarm.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_42", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.loudalarm);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("message") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_43", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.message);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("message2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_44", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.message2);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("message3") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message3.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message3.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_45", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.message3);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("message4") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message4.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("message4.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_46", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.message4);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("metal") || FirebaseDataReceiver.soundName.equalsIgnoreCase("metal.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("metal.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_47", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.metal);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("news") || FirebaseDataReceiver.soundName.equalsIgnoreCase("news.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("news.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_48", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.news);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("no_tones") || FirebaseDataReceiver.soundName.equalsIgnoreCase("no_tones.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("notones") || FirebaseDataReceiver.soundName.equalsIgnoreCase("notones.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("no_tones.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_49", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.no_tones);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("nuclearalarm") || FirebaseDataReceiver.soundName.equalsIgnoreCase("nuclearalarm.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("nuclearalarm.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_50", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.nuclearalarm);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("pipes") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pipes.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pipes.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_51", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.pipes);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("pull_event") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pull_event.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pullevent") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pullevent.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pull_event.wav") || FirebaseDataReceiver.soundName.equalsIgnoreCase("pullevent.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_52", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.pullevent);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps") || FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_53", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.quickbeeps);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("quickbeeps2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_54", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.quickbeeps2);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("radiosweep") || FirebaseDataReceiver.soundName.equalsIgnoreCase("radiosweep.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("radiosweep.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_55", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.radiosweep);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("refreshing_sound") || FirebaseDataReceiver.soundName.equalsIgnoreCase("refreshingsound") || FirebaseDataReceiver.soundName.equalsIgnoreCase("refreshing_sound.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("refreshingsound.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("refreshing_sound.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_56", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.refreshingsound);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("report") || FirebaseDataReceiver.soundName.equalsIgnoreCase("report.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("report.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_57", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.report);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("reset_sound") || FirebaseDataReceiver.soundName.equalsIgnoreCase("resetsound") || FirebaseDataReceiver.soundName.equalsIgnoreCase("reset_sound.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("resetsound.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("reset_sound.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_58", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.resetsound);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("responding") || FirebaseDataReceiver.soundName.equalsIgnoreCase("responding.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("responding.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_59", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.responding);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("shipbell") || FirebaseDataReceiver.soundName.equalsIgnoreCase("shipbell.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("shipbell.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_40", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.shipbell);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("shiphorn") || FirebaseDataReceiver.soundName.equalsIgnoreCase("shiphorn.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("shiphorn.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_41", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.shiphorn);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("siren1") || FirebaseDataReceiver.soundName.equalsIgnoreCase("siren1.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("siren1.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_42", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.siren1);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("siren2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("siren2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("siren2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_43", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.siren2);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenblow") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenblow.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenblow.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_44", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.sirenblow);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenwithabeat") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenwithabeat.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sirenwithabeat.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_45", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.sirenwithabeat);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("smokedetector") || FirebaseDataReceiver.soundName.equalsIgnoreCase("smokedetector.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("smokedetector.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_46", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.smokedetector);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("sonarping") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sonarping.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("sonarping.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_47", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.sonarping);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone1") || FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone1.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone1.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_48", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.twotone1);
                } else if (FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone2") || FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone2.caf") || FirebaseDataReceiver.soundName.equalsIgnoreCase("twotone2.wav")) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_49", e.getMessage());
                        e.printStackTrace();
                    }
                    mediaPlayer = MediaPlayer.create(this, R.raw.twotone2);
                } else {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Log.e("catch_50", e.getMessage());
                        e.printStackTrace();
                    }
                    // Any name outside the list gets the nosound resource.
                    mediaPlayer = MediaPlayer.create(this, R.raw.nosound);
                }

                // The audio manager and the ringer mode read at this moment are also published
                // through Constants for other code.
                Constants.am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                Constants.getRingerMode = (Constants.am.getRingerMode());


                int currentRingerMode = Constants.am.getRingerMode();
                // Silent mode: when Utils reports DND off, the ringer is set to silent again in
                // both the critical and the non-critical case, so the mode stays as it was.
                if (currentRingerMode == AudioManager.RINGER_MODE_SILENT) {

                    if (!Utils.isDNDModeEnabled(context)) {
                        if (Constants.isCritical.equals("True")) {
                            Constants.am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } else {
                            Constants.am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        }
                    }
                } else if (currentRingerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    // Vibrate mode: the phone vibrates once for 700 ms whether or not the push is
                    // marked critical.
                    if (Constants.isCritical.equals("True")) {
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v.vibrate(700);

                    } else {
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v.vibrate(700);

                    }

                } else if (currentRingerMode == AudioManager.RINGER_MODE_NORMAL) {
                    FirebaseDataReceiver.soundName = "";
                    Constants.isCritical = "";
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("catch_51", e.getMessage());
            Log.e("TAG", "playsound:Exception " + e.getMessage());
        }
    }

    public static boolean isgorned;
    static AlertDialog.Builder alBuilder;
    /**
     * Static, so they belong to whichever instance ran onCreate last. An older instance's buttons
     * and onStop act on the newer instance's locks.
     */
    static PowerManager.WakeLock wakeLock;
    static KeyguardManager keyguardManager;
    static KeyguardManager.KeyguardLock keyguardLock;
    static AlertDialog myalert;

    /**
     * Runs only when a wake lock exists. It releases the lock if held, saves the notification
     * detail, re-enables the keyguard and finishes. The saved ids come from GCMintentService's
     * static fields plus this instance's isNotification and getuserid, not from the Firebase
     * extras read in onCreate.
     */
    public void IsWakelock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();

            }
            // CheckLockBroadCastReciever reads these from CustomSharedPreferences' store on unlock
            Boolean isnotification = CustomSharedPreferences.addNotificationDetail(true,
                    GCMintentService.incidentId,
                    Integer.toString(GCMintentService.companyId),
                    GCMintentService.messageId,
                    GCMintentService.personStatusID,
                    isNotification,
                    getuserid,
                    AlertPushNotification.this);


            // Re-enabled before finish(), so the lock screen returns once the alert closes.
            keyguardLock.reenableKeyguard();
            finish();
        }
    }

    /**
     * Chooses the dashboard screen by the first usable id in a fixed order: incident, message,
     * person status, tone alert, then a plain dashboard. An id counts when it is non-empty and not
     * "0". For example, incident "0" with message "77" gives the message intent with
     * isNotification "2". A user id of "" or "0" skips all of this and opens the dashboard with no
     * extras.
     */
    public void WayToActivity() {
        Log.e("Notification:Dialog::", "WAY TO ACTIVIY");
        getuserid = SharedPref.getUserId(this);
        if (getuserid.equals("") || getuserid.equals("0")) {

            startActivity(new Intent(this, DashboardActivity.class));

        } else {

            if (newIncidentId != null && newIncidentId.length() > 0 && !newIncidentId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: INCIDENT CONDITION");
                Intent intent;

                // Both device kinds open DashboardActivity, and phones also pass
                // From=IncidentDetail. This intent sets no NEW_TASK flag, which a start from an
                // activity context does not need.
                if (isTab) {
                    intent = new Intent(AlertPushNotification.this, DashboardActivity.class);
                } else {
                    intent = new Intent(AlertPushNotification.this, DashboardActivity.class);
                    intent.putExtra("From", "IncidentDetail");
                }

                intent.putExtra("incidentId", newIncidentId);
                intent.putExtra("isbackManager", "1");
                // The incident and message intents use the key companyID, while the tone-alert and
                // fallback intents use companyId.
                intent.putExtra("companyID", newCompanyID);
                intent.putExtra("isNotification", "1");
                startActivity(intent);

            } else if (newmessageId != null && newmessageId.length() > 0 && !newmessageId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: MESSAGE CONDITION");
                Intent intent;

                if (isTab) {
                    intent = new Intent(AlertPushNotification.this, DashboardActivity.class);
                } else {
                    intent = new Intent(AlertPushNotification.this, DashboardActivity.class);
                }
                intent.putExtra("companyID", newCompanyID);
                intent.putExtra("messageID", newmessageId);
                intent.putExtra("alertMessage", alertMessage);
                intent.putExtra("isNotification", "2");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else if (newPersonStatusID != null && newPersonStatusID.length() > 0 && !newPersonStatusID.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: PERSON STATUS CONDITION");
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("From", "PersonList");
                intent.putExtra("companyID", newCompanyID);
                intent.putExtra("personStatusID", newPersonStatusID);
                intent.putExtra("isNotification", "3");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (newToneAlertId != null && newToneAlertId.length() > 0 && !newToneAlertId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: TONE ALERT ID CONDITION");
                // ToneAlertActivity is a screen of DashboardActivity, which opens it for the push.
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("companyId", newCompanyID);
                intent.putExtra("toneAlertId", newToneAlertId);
                intent.putExtra("toneAlertName", newToneAlertName);
                intent.putExtra("toneAlertIcon", newToneAlertIcon);
                intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                intent.putExtra("toneAlertCheck", alertMessage);
                intent.putExtra("isNotification", "9");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {

                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: ELSE  CONDITION");

                // Re-reads the user id; both device branches build the same intent with companyId.
                if (!SharedPref.getUserId(this).equals("")) {
                    if (checkDeviceOrientation) {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.putExtra("companyId", newCompanyID);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.putExtra("companyId", newCompanyID);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, DashboardActivity.class));
                }

            }
        }
    }


}
