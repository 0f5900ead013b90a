/*
 * Presents one incoming push alert: it shows a dialog over the lock screen, plays the tone the
 * push selected, and sends the user on to the matching screen. onCreate reads the alert ids from
 * the launching intent and copies them into static fields. It then chooses a path from the API
 * level, whether a tone-alert MP3 URL is present, a stored background flag and the keyguard state:
 * forward to another activity, post a full-screen notification, or build the dialog with
 * customAlertDialogforNofitication. Each dialog build is preceded by getStatusList, whose
 * StatusList task refills the shared items list that the dialog's spinner adapter reads, so
 * statuses can arrive after the dialog is already on screen. The dialog's buttons stop the player
 * created by playsound, release the static wake lock and keyguard lock, and either record the
 * alert or route through WayToActivity; the sound name, dialog text and title counters come from
 * static fields of GCMintentService.
 */
package com.welnevan.mobile;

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
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.welnevan.mobile.adapter.CustomSpinnerAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.model.ChangeStatusModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a short-lived activity. Most paths either show the dialog and finish from a button, or
 * finish at once after forwarding elsewhere. Instance fields hold this launch's intent extras.
 * Static fields outlive the instance and are seen by every later launch in the same process, so a
 * new alert can overwrite state an earlier dialog still relies on.
 */
public class AlertPushNotification extends Activity {
    String alert = "";
    /**
     * Last alert date seen by the AutoRefresh countdown. onFinish compares it with newalertDate to
     * decide whether to start another countdown or stop.
     */
    String alertDate = "";
    /**
     * Static so that a new launch can cancel a timer started by an earlier instance; onCreate does
     * so when the intent carries isAlertPushnotification=true. The field shadows the
     * android.os.CountDownTimer type name. In expression position, such as
     * CountDownTimer.cancel(), Java resolves the name to this field, while new CountDownTimer(...)
     * still names the type.
     */
    static CountDownTimer CountDownTimer;

    /**
     * Rebuilt in every onCreate. Within this class it is read only by AutoRefresh's onTick null
     * check. Dialogs are built from a fresh builder in customAlertDialogforNofitication, not from
     * this one.
     */
    static AlertDialog.Builder alBuilder;
    /**
     * Set to true in onCreate when Utils.isTabletDevice reports a tablet, and never set back to
     * false in this class, so the value persists for later launches in the process. WayToActivity
     * uses it to choose between tablet and phone destinations for incidents and messages.
     */
    public static Boolean isTab = false;

    /**
     * Loaded in onCreate from the CheckAppBackGround preferences file, defaulting to false. On the
     * tone-alert paths, false forwards straight to the tone-alert screen. True keeps the alert in
     * this activity or finishes it.
     */
    public static boolean checkAppBackGround = false;
    /**
     * One-shot permission for the tone-alert path above API 21 to play the sound and show the
     * dialog. onCreate resets it to false as soon as it is used, so a second tone alert finishes
     * immediately unless something sets the flag to true again.
     */
    public static boolean notification_Lock_Time_Handle = false;
    /**
     * Static copies of this launch's extras, refreshed at the end of the extras block in onCreate.
     * customAlertDialogforNofitication reads the incident and tone-alert copies to decide whether
     * to show the status picker. If reading any extra throws, the copies keep the values from the
     * previous launch.
     */
    public static String newIncidentId_st = "";
    public static String newToneAlertId_st = "";
    public static String newToneAlertName_st = "";
    public static String newToneAlertIcon_st = "";
    public static String newToneAlertMp3Url_st = "";
    public static String alertMessage_st = "";
    public static String newPersonStatusID_st = "";
    public static String newalertDate_st = "";
    public static String newmessageId_st = "";
    public static String newCompanyID_st = "";

    String newalertDate = "";
    /**
     * Static screen-bright wake lock, replaced by a new lock object in every onCreate. Each
     * release site checks isHeld() first, so releasing a lock that was never acquired does not
     * throw.
     */
    static PowerManager.WakeLock wakeLock;
    String alertMessage = "";
    private boolean isResumeCalled = false;
    private AlertDialog alertDialog;
    String newmessageId = "";
    String newIncidentId = "";
    String newCompanyID = "";
    String newPersonStatusID = "";
    SharedPreferences preferences;
    String getuserid = "";
    String newToneAlertId = "";
    String newToneAlertName = "";
    String newToneAlertIcon = "";
    String newToneAlertMp3Url = "";
    String getuserdeviceid = "";
    /**
     * Self-reference that the broadcast receiver writes into its log line.
     */
    private AlertPushNotification alertPushNotificationInstance;
    private CustomSpinnerAdapter adapter;
    private Spinner custom_spinner_alert;
    private NotificationManager mNotificationManager;
    Animation mAnimation;
    /**
     * Holds the Utils.isTabletDevice result. WayToActivity's fallback branch uses it to choose
     * HomeActivity over ListOfCompany.
     */
    boolean checkDeviceOrientation = false;
    private String alertDialogTitle = "";
    /**
     * Status list shared by reference between StatusList.onPostExecute, which clears and refills
     * it, and the CustomSpinnerAdapter built in the dialog. Replacing the list object instead of
     * mutating it would leave the adapter showing the old list.
     */
    ArrayList<ChangeStatusModel> items = null;
    private Context context;
    String companyid = "";
    int SCREEN_WIDTH, SCREEN_HEIGHT;
    /**
     * Dialog title chosen in onCreate from GCMintentService's message and incident counters; it is
     * always non-null once onCreate has passed that step.
     */
    String alertTitle;
    String isNotification;
    View mView;
    WindowManager mWindowManager;
    boolean soundFlag = true;
    Boolean isResume_Notification_flag = false;

    Boolean active;
    /**
     * Keyguard service and keyguard lock, static so the button handlers and onStop use the lock
     * made in the most recent onCreate. reenableKeyguard() is called on kl at every place where
     * the wake lock is released.
     */
    static KeyguardManager km;
    static KeyguardManager.KeyguardLock kl;
    static AlertDialog myalert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Prepares everything for one alert in order: window flags, broadcast receiver, extras,
        // system services, title, then the branch chain that decides between forwarding,
        // notification and dialog. The dialog paths call getStatusList before
        // customAlertDialogforNofitication, so the network fetch is already running when the
        // spinner adapter is attached.
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform throws once
        // content has been added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These two flags let the window appear over the lock screen and dismiss a non-secure
        // keyguard. customAlertDialogforNofitication adds them again before each dialog build.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.alert_notification);
        // Registered here and removed in onDestroy. When the keyguard is locked, this activity
        // sends the same MyFunction action itself further down, so the receiver also hears its own
        // broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("MyFunction"));
        alertPushNotificationInstance = this;
        items = new ArrayList<>();
        Display display = this.getWindowManager().getDefaultDisplay();
        // getWidth and getHeight report the current display size in pixels; the values depend on
        // orientation at launch time.
        SCREEN_WIDTH = display.getWidth();
        SCREEN_HEIGHT = display.getHeight();
        DisplayMetrics mertics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(mertics);
        // Physical size from pixel counts and dpi. Worked example: 1080 px at 420 dpi is about
        // 2.57 in wide, and 2340 px at 420 dpi is about 5.57 in tall. That gives a diagonal of
        // sqrt(6.61 + 31.04) ≈ 6.14 in.
        float yInches = mertics.heightPixels / mertics.ydpi;
        float xInches = mertics.widthPixels / mertics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        checkDeviceOrientation = Utils.isTabletDevice(AlertPushNotification.this);
        if (checkDeviceOrientation) {
            isTab = true;
        }
        isResumeCalled = false;
        try {
            // Cancelling the static timer here stops a countdown left running by an earlier
            // instance whenever this launch is flagged as an alert push. getBoolean returns false
            // for an absent key, so unflagged launches leave the timer alone.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("isAlertPushnotification")) {
                    if (CountDownTimer != null) {
                        CountDownTimer.cancel();
                    }
                }
            }
            if (getIntent().getExtras() != null) {
                // Each extra is copied only when it is non-empty, so an empty value leaves the
                // field at its empty default. Bundle.getString returns null for an absent key, and
                // calling equals on that null throws NullPointerException. The catch below then
                // logs it and skips every later read and all the static copies, so every one of
                // the ten string keys must be present, even if empty.
                if (!getIntent().getExtras().getString("alertDate").equals("")) {
                    newalertDate = getIntent().getExtras().getString("alertDate");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("messageId").equals("")) {
                    newmessageId = getIntent().getExtras().getString("messageId");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("incidentId").equals("")) {
                    newIncidentId = getIntent().getExtras().getString("incidentId");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("companyID").equals("")) {
                    newCompanyID = getIntent().getExtras().getString("companyID");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("personStatusID").equals("")) {
                    newPersonStatusID = getIntent().getExtras().getString("personStatusID");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("alert").equals("")) {
                    // The intent's alert text goes into alertMessage, which is forwarded in
                    // outgoing intents. The dialog itself shows GCMintentService.alert instead.
                    alertMessage = getIntent().getExtras().getString("alert");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("toneAlertId").equals("")) {
                    newToneAlertId = getIntent().getExtras().getString("toneAlertId");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("toneAlertName").equals("")) {
                    newToneAlertName = getIntent().getExtras().getString("toneAlertName");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("toneAlertIcon").equals("")) {
                    newToneAlertIcon = getIntent().getExtras().getString("toneAlertIcon");
                }
            }
            if (getIntent().getExtras() != null) {
                if (!getIntent().getExtras().getString("toneAlertMp3Url").equals("")) {
                    newToneAlertMp3Url = getIntent().getExtras().getString("toneAlertMp3Url");
                }
            }
            // Copies go to the static mirrors only after all ten reads have succeeded, so a
            // partial read never mixes this launch's ids with an earlier one's.
            newalertDate_st = newalertDate;
            newmessageId_st = newmessageId;
            newIncidentId_st = newIncidentId;
            newCompanyID_st = newCompanyID;
            newPersonStatusID_st = newPersonStatusID;
            alertMessage_st = alertMessage;
            newToneAlertId_st = newToneAlertId;
            newToneAlertName_st = newToneAlertName;
            newToneAlertIcon_st = newToneAlertIcon;
            newToneAlertMp3Url_st = newToneAlertMp3Url;
        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e);
        }
        context = this;
        // MODE_PRIVATE preferences file read once per launch. A change written elsewhere after
        // this line is not seen until the next onCreate.
        preferences = getSharedPreferences("CheckAppBackGround", Context.MODE_PRIVATE);
        checkAppBackGround = preferences.getBoolean("checkAppBackGround", false);
        alBuilder = new AlertDialog.Builder(this);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mView = View.inflate(getApplicationContext(), R.layout.fragment_overlay, null);
        mView.setTag("test");
        int screenHeight = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        int halfScreenHeight = screenHeight / 2;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT with ACQUIRE_CAUSES_WAKEUP would turn the screen on when acquired. This
        // class creates and releases the lock but has no acquire call of its own.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyWakeLock");
        km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        kl = km.newKeyguardLock("MyKeyguardLock");
        boolean lockScreen = km.isKeyguardLocked();
        Log.e("Notification:Dialog::", "OnCREATE VIEW");

        // Picks the title from GCMintentService's static counters. messageId 5 with incidentId 0
        // gives the message title, and messageId 0 with incidentId 7 gives the alert title. Any
        // other combination, including both zero or both non-zero, gives the generic title.
        if (GCMintentService.messageId > 0 && GCMintentService.incidentId == 0) {
            alertTitle = "Chief Message";
        } else if (GCMintentService.messageId == 0 && GCMintentService.incidentId > 0) {
            alertTitle = "Chief Alert";
        } else if (GCMintentService.messageId == 0 && GCMintentService.incidentId == 0) {
            alertTitle = "Chief Mobile";
        } else {
            alertTitle = "Chief Mobile";
        }
        // Strictly greater than LOLLIPOP (API 21), so API 21 itself takes the branch at the end of onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Tone-alert path, taken whenever the intent carried a non-empty MP3 URL, regardless
            // of the message or incident ids.
            if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("")) {
                // With checkAppBackGround false, the alert is handed to MainHomeActivity with
                // From=ToneAlert and all tone details. This activity then finishes without playing
                // anything itself.
                if (checkAppBackGround == false) {
                    Intent intent = new Intent(AlertPushNotification.this, MainHomeActivity.class);
                    intent.putExtra("From", "ToneAlert");
                    intent.putExtra("companyId", newCompanyID);
                    intent.putExtra("toneAlertId", newToneAlertId);
                    intent.putExtra("toneAlertName", newToneAlertName);
                    intent.putExtra("toneAlertIcon", newToneAlertIcon);
                    intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    intent.putExtra("toneAlertCheck", alertMessage);
                    intent.putExtra("isNotification", "4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    Log.e("Notification:Dialog::", "checkAppBackGround:>21");
                } else {
                    // Otherwise the alert is shown here only when the one-shot flag is true; the
                    // URL test repeats the outer one. playsound runs first so the tone starts
                    // before the status fetch and the dialog build.
                    if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("") && notification_Lock_Time_Handle == true) {
                        playsound();
                        Log.e("PS", "3");
                        Log.e("TAG_CHIEF_S", "Test1");
                        // Cleared before the dialog is built, so an exception in the try below
                        // cannot leave the flag set for the next launch.
                        notification_Lock_Time_Handle = false;
                        getStatusList(context);
                        try {
                            Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:TRUE");
                            Log.e("TAG_CHIEF", "Test1");
                            customAlertDialogforNofitication(AlertPushNotification.this);
                        } catch (Exception e) {
                            Log.e("TAG", "Dialog Error" + String.valueOf(e));
                            Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:exception");
                        }
                    } else {
                        AlertPushNotification.this.finish();
                        Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:FINISH()");
                    }
                }
                // Runs after both branches above. When the keyguard is still locked, the activity
                // finishes even if it has just shown the dialog.
                if (km.isKeyguardLocked()) {
                    AlertPushNotification.this.finish();
                    Log.e("Notification:Dialog::", "notification_Lock_Time_Handle:KEYGUARD:finish()");
                }
            } else {
                Log.e("Notification:Dialog::", "checkAppBackGround>21 else condiTION");
                getuserid = CustomSharedPreferences.getUserId(context);
                Log.e("PS", "41");
                Log.e("TAG_CHIEF_S", "Test2");
                // Non-tone path. A locked keyguard takes the notification route: release the wake
                // lock, broadcast, build the dialog and post a full-screen notification. An
                // unlocked keyguard builds the dialog only.
                if (km.isKeyguardLocked()) {
                    try {
                        // The isHeld check keeps release() from throwing when the lock was never
                        // acquired. Re-enabling the keyguard undoes any disable made through the
                        // same keyguard lock object.
                        if (wakeLock != null) {
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                            kl.reenableKeyguard();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mNotificationManager = (NotificationManager) AlertPushNotification.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Target of the full-screen notification. NEW_TASK together with CLEAR_TASK
                    // starts MultiNotificationHandlerClass in a fresh task. It carries
                    // NOTIFICATION_FLAG=true plus the same ids and texts this activity received.
                    Intent notificationIntent = new Intent(AlertPushNotification.this, MultiNotificationHandlerClass.class);
                    notificationIntent.putExtra("NOTIFICATION_FLAG", "true");
                    notificationIntent.putExtra("messageId", newmessageId);
                    notificationIntent.putExtra("incidentId", newIncidentId);
                    notificationIntent.putExtra("companyID", newCompanyID);
                    notificationIntent.putExtra("personStatusID", newPersonStatusID);
                    notificationIntent.putExtra("alertMessage", alertMessage);
                    notificationIntent.putExtra("toneAlertId", newToneAlertId);
                    notificationIntent.putExtra("toneAlertName", newToneAlertName);
                    notificationIntent.putExtra("toneAlertIcon", newToneAlertIcon);
                    notificationIntent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The same extras go out as a local MyFunction broadcast. The receiver
                    // registered in onCreate logs it and changes nothing.
                    Intent in = new Intent("MyFunction");
                    in.putExtra("NOTIFICATION_FLAG", "true");
                    in.putExtra("messageId", newmessageId);
                    in.putExtra("incidentId", newIncidentId);
                    in.putExtra("companyID", newCompanyID);
                    in.putExtra("personStatusID", newPersonStatusID);
                    in.putExtra("alertMessage", alertMessage);
                    in.putExtra("toneAlertId", newToneAlertId);
                    in.putExtra("toneAlertName", newToneAlertName);
                    in.putExtra("toneAlertIcon", newToneAlertIcon);
                    in.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(in);
                    try {
                        // On the locked route the dialog is built as well as the notification. The
                        // application context passed to StatusList is used only for preference
                        // reads.
                        getStatusList(getApplicationContext());
                        customAlertDialogforNofitication(AlertPushNotification.this);
                        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                        // ADJUST_SAME with no flags leaves the notification stream volume where it
                        // is and shows no volume UI.
                        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, 0);
                        // Casting the millisecond clock to int keeps its low 32 bits, so the value
                        // can be negative. For example, a time of 4,294,967,301 ms becomes 5. The
                        // result serves as both the PendingIntent request code and the
                        // notification ID, so consecutive alerts normally get distinct ones.
                        int m = (int) ((new Date().getTime()));
                        // FLAG_UPDATE_CURRENT would replace the extras of an existing
                        // PendingIntent with the same request code. Because m changes every
                        // millisecond, each alert normally gets its own PendingIntent.
                        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, m, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        // On API 26 and above, this branch registers the channel that the
                        // notification below is posted to. Once a channel exists it keeps its
                        // first importance, lights and vibration settings; later calls with the
                        // same ID change only its name and description.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mNotificationManager = (NotificationManager) AlertPushNotification.this.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Must match the channel ID given to the NotificationCompat.Builder
                            // below. On API 26 and above, a notification posted to a channel that
                            // was never created is not shown.
                            String CHANNEL_ID = "Chief_123";
                            String channelName = "General";
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel mChannel =
                                    new NotificationChannel(CHANNEL_ID, channelName, importance);
                            mChannel.setDescription("Channel for Generic Notifications");
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.RED);
                            mChannel.enableVibration(true);
                            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                            mNotificationManager.createNotificationChannel(mChannel);
                        }
                        {
                            // Below API 26 the builder ignores the channel ID and the notification
                            // uses the builder's own settings.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Chief_123");
                            // The later setDefaults(0) replaces DEFAULT_ALL, so the notification
                            // adds no default sound, vibration or lights of its own.
                            // setFullScreenIntent with true asks the system to launch
                            // fullScreenPendingIntent directly when the device is locked. The
                            // build() at the end of the chain returns a Notification that is
                            // discarded.
                            builder.setSmallIcon(R.drawable.noughatappicon)
                                    .setContentTitle("Chief Mobile")
                                    .setContentText(GCMintentService.alert)
                                    .setDefaults(Notification.DEFAULT_ALL)
                                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                                    .setAutoCancel(true)
                                    .setDefaults(0)
                                    .setCategory(Notification.CATEGORY_MESSAGE)
                                    .setOnlyAlertOnce(false)
                                    .setFullScreenIntent(fullScreenPendingIntent, true)
                                    .build();
                            // notify builds again from the same builder. Using m as the ID makes
                            // each alert a separate notification instead of replacing the previous
                            // one.
                            mNotificationManager.notify(m, builder.build());
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "onCreate: " + e);
                    }

                } else {
                    // The unlocked route builds the dialog only when GCMintentService.alert is
                    // non-empty. Otherwise nothing is shown and nothing finishes the activity.
                    setTheme(R.style.DialogTheme);
                    if (!GCMintentService.alert.equals("") && GCMintentService.alert != null) {
                        Log.e("Notification:Dialog::", "keyGAUARD else CONDITIONS:::");
                        KeyguardManager km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                        // Both arms run the same fetch-and-dialog sequence;
                        // inKeyguardRestrictedInputMode only changes what is logged. alertTitle
                        // was assigned a non-empty literal above, so its test passes.
                        if (km.inKeyguardRestrictedInputMode()) {
                            Log.e("TAG_CHIEF_S", "Test3");
                            Log.w("Tag:LLLLLL", "Locked:");
                            if (alertTitle != null && alertTitle != "") {
                                try {
                                    Log.e("PS", "5");
                                    Log.e("Notification:Dialog::", "KEYGAOURD ELSE CONDITION: CALL ALERTDIALOG:1");
                                    Log.e("TAG_CHIEF", "Test2");
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                        getStatusList(getApplicationContext());
                                    } else {
                                        getStatusList(getApplicationContext());
                                    }
                                    customAlertDialogforNofitication(AlertPushNotification.this);
                                } catch (Exception e) {
                                    Log.e("TAG", "Dialog Error" + String.valueOf(e));
                                }
                            }
                        } else {
                            Log.e("TAG_CHIEF_S", "Test4");
                            Log.w("Tag:LLLLLL", "UnLocked:");
                            if (alertTitle != null && alertTitle != "") {
                                try {
                                    Log.e("Notification:Dialog::", "KEYGAOURD ELSE CONDITION: CALL ALERTDIALOG:1");
                                    Log.e("TAG_CHIEF", "Test3");
                                    Log.e("PS", "6");
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                        getStatusList(getApplicationContext());
                                    } else {
                                        getStatusList(getApplicationContext());
                                    }
                                    customAlertDialogforNofitication(AlertPushNotification.this);
                                } catch (Exception e) {
                                    Log.e("TAG", "Dialog Error" + String.valueOf(e));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Below API 22, the tone-alert path forwards to ToneAlertActivity directly instead of
            // MainHomeActivity. With checkAppBackGround true it simply finishes: this branch has
            // no sound, no dialog and no one-shot flag.
            Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL");
            if (newToneAlertMp3Url != null && newToneAlertMp3Url.length() > 0 && !newToneAlertMp3Url.equalsIgnoreCase("")) {
                if (checkAppBackGround == false) {
                    Intent intent = new Intent(AlertPushNotification.this, ToneAlertActivity.class);
                    intent.putExtra("companyId", newCompanyID);
                    intent.putExtra("toneAlertId", newToneAlertId);
                    intent.putExtra("toneAlertName", newToneAlertName);
                    intent.putExtra("toneAlertIcon", newToneAlertIcon);
                    intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                    intent.putExtra("toneAlertCheck", alertMessage);
                    intent.putExtra("isNotification", "4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL:cHECK BACKGROUND");
                } else {
                    AlertPushNotification.this.finish();
                    Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL:FINISH");
                }

            } else {
                // The non-tone path below API 22 matches the unlocked route above. The dialog is
                // shown only for a non-empty GCMintentService.alert, and both keyguard arms are
                // identical apart from logging.
                setTheme(R.style.DialogTheme);
                if (!(GCMintentService.alert.equals("") || GCMintentService.alert == "")) {
                    android.app.KeyguardManager km = (KeyguardManager) AlertPushNotification.this.getSystemService(Context.KEYGUARD_SERVICE);
                    if (km.inKeyguardRestrictedInputMode()) {
                        Log.e("PS", "7");
                        Log.e("TAG_CHIEF_S", "Test5");
                        Log.w("Tag:LLLLLL", "Locked:");
                        if (alertTitle != null && alertTitle != "") {
                            try {
                                Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL: ALERT DAILOG CALL :2");
                                Log.e("TAG_CHIEF", "Test4");
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                    getStatusList(getApplicationContext());
                                } else {
                                    getStatusList(getApplicationContext());
                                }
                                customAlertDialogforNofitication(AlertPushNotification.this);
                            } catch (Exception e) {
                                Log.e("TAG", "Dialog Error" + String.valueOf(e));
                            }
                        }
                    } else {
                        Log.e("PS", "8");
                        Log.e("TAG_CHIEF_S", "Test6");
                        Log.w("Tag:LLLLLL", "UnLocked:");
                        if (alertTitle != null && alertTitle != "") {
                            try {
                                Log.e("Notification:Dialog::", "LESS THAT 21 API LEVEL: ALERT DAILOG CALL :2");
                                Log.e("TAG_CHIEF", "Test5");
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                    getStatusList(getApplicationContext());
                                } else {
                                    getStatusList(getApplicationContext());
                                }
                                customAlertDialogforNofitication(AlertPushNotification.this);
                            } catch (Exception e) {
                                Log.e("TAG", "Dialog Error" + String.valueOf(e));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and shows a non-cancelable dialog from custom_alert_dialog and wires its two buttons
     * and the status spinner. It reads alertTitle, GCMintentService.alert and the static incident
     * and tone-alert ids. The new dialog is stored in alertDialog, which onResume checks. A dialog
     * from an earlier call is not dismissed here, so a caller that rebuilds, like onResume,
     * dismisses first.
     */
    public void customAlertDialogforNofitication(final AlertPushNotification context) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the content view with attachToRoot false gives the layout real parent
        // layout params without adding it to the activity; the dialog then owns the view.
        ViewGroup parent = findViewById(android.R.id.content);
        final View viewDialog = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
        Button btn_ignore = viewDialog.findViewById(R.id.btn_ignore);
        Button btn_details = viewDialog.findViewById(R.id.btn_details);
        TextView tvMessage = viewDialog.findViewById(R.id.tv_message);
        TextView notification_title = viewDialog.findViewById(R.id.notification_title);
        notification_title.setText(alertTitle);
        LinearLayout custom_spinner_selected_container = viewDialog.findViewById(R.id.custom_spinner_selected_textView_ll);
        final TextView custom_spinner_selected_textView = viewDialog.findViewById(R.id.custom_spinner_selected_textView);
        final Spinner custom_spinner_alert = viewDialog.findViewById(R.id.custom_spinner_alert);
        // Tapping the summary row reveals the spinner, which starts hidden whenever the row is
        // shown.
        custom_spinner_selected_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_spinner_alert.setVisibility(View.VISIBLE);
            }
        });
        // The status row appears for incident and tone alerts, identified by a non-empty id other
        // than "0". Messages and person-status alerts get no picker. Example: incident id "0" with
        // tone id "12" still shows the row through the second test.
        if (newIncidentId_st != "" && newIncidentId_st.length() > 0 && !newIncidentId_st.equalsIgnoreCase("0")) {
            custom_spinner_selected_container.setVisibility(View.VISIBLE);
            custom_spinner_alert.setVisibility(View.GONE);
        } else if (newToneAlertId_st != "" && newToneAlertId_st.length() > 0 && !newToneAlertId_st.equalsIgnoreCase("0")) {
            custom_spinner_selected_container.setVisibility(View.VISIBLE);
            custom_spinner_alert.setVisibility(View.GONE);
        } else {
            custom_spinner_selected_container.setVisibility(View.GONE);
        }
        if (custom_spinner_selected_textView.getText() == null) {
            custom_spinner_selected_textView.setText(items.get(0).getStatusName());
        }

        // The text comes from GCMintentService.alert, not from the intent's alert extra, so it
        // reflects whatever push that field last held.
        tvMessage.setText(GCMintentService.alert);
        // setCancelable(false) stops back presses and outside taps from closing the dialog. Only
        // the buttons, onResume's rebuild or the adapter, which receives the dialog, can dismiss
        // it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DisableSoundTheme);
        dialogBuilder.setView(viewDialog);
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);

        // Closes the dialog and finishes, then branches on the current lock state. If locked,
        // IsWakelock records the alert and re-enables the keyguard. If unlocked, the tone is
        // stopped and WayToActivity opens the matching screen.
        btn_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isResumeCalled = true;
                alertDialog.dismiss();
                AlertPushNotification.this.finish();
                getuserid = CustomSharedPreferences.getUserId(AlertPushNotification.this);
                boolean lockScreen = km.isKeyguardLocked();
                if (lockScreen) {
                    try {
                        IsWakelock();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getuserid = CustomSharedPreferences.getUserId(AlertPushNotification.this);
                    try {
                        // stop() runs only while playing; release() and the null assignment follow
                        // in every case, so onDestroy and playsound never release the same player
                        // twice.
                        if (mp != null) {
                            if (mp.isPlaying()) {
                                mp.stop();
                            }
                            mp.release();
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Only NullPointerException is caught here; any other failure in
                        // WayToActivity propagates out of the click handler.
                        WayToActivity();
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }
            }
        });

        // Closes the dialog, finishes, releases the wake lock and keyguard lock, and stops the
        // tone. Unlike the other button, it starts no activity and records nothing.
        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isResumeCalled = true;
                alertDialog.dismiss();
                AlertPushNotification.this.finish();
                getuserid = CustomSharedPreferences.getUserId(AlertPushNotification.this);
                try {
                    if (wakeLock != null) {
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        kl.reenableKeyguard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            mp.stop();
                        }
                        mp.release();
                        mp = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The dialog is shown before its spinner adapter is attached. items may still be empty at
        // that point and fills in when StatusList.onPostExecute calls notifyDataSetChanged on this
        // adapter.
        if (!alertDialog.isShowing()) {
            Log.e("Notification:Dialog::", "ALERT DIALOG SHOWING::::>>>>>");
            alertDialog.show();
        }

        // The adapter gets the list by reference together with the summary text view, the spinner
        // and the dialog. A later rebuild replaces the adapter field, so the newest dialog's
        // adapter is the one StatusList refreshes.
        adapter = new CustomSpinnerAdapter(this, items, custom_spinner_selected_textView, custom_spinner_alert, alertDialog);
        custom_spinner_alert.setAdapter(adapter);
        adapter.notifyDataSetInvalidated();

    }

    /**
     * Shows the message as a toast through Utilities and logs whether the keyguard restricts
     * input; no dialog is built.
     */
    private void showAlertDialog(String message, Intent resultIntent, Activity context) {
        Utilities.showToast(context, message);
        KeyguardManager km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode()) {
            Log.w("Tag:LLLLLL", "Locked:");
        } else {
            Log.w("Tag:LLLLLL", "UnLocked:");
        }

    }

    /**
     * Applies the dialog theme and, for a non-empty GCMintentService.alert, logs the keyguard
     * state. It builds nothing.
     */
    private void getAlertDialog() {
        setTheme(R.style.DialogTheme);
        if (GCMintentService.alert.equals("") || GCMintentService.alert == "") {

        } else {
            android.app.KeyguardManager km = (KeyguardManager) AlertPushNotification.this.getSystemService(Context.KEYGUARD_SERVICE);
            if (km.inKeyguardRestrictedInputMode()) {
                Log.w("Tag:LLLLLL", "Locked:");

            } else {
                Log.w("Tag:LLLLLL", "UnLocked:");

            }
        }
    }

    /**
     * Cancels one posted notification by ID. The IDs posted by onCreate come from the truncated
     * clock value and are not kept in a field.
     */
    public void cancelNotification(int notificationId) {
        String ns = Context.NOTIFICATION_SERVICE;
        mNotificationManager = (NotificationManager) getSystemService(ns);
        mNotificationManager.cancel(notificationId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // onCreate shows the dialog synchronously, so the first onResume finds it showing. That
        // makes this the point where most dialog paths play the sound, fetch the status list a
        // second time and rebuild the dialog. A dialog that was never shown, or was already
        // dismissed by a button, is left alone.
        super.onResume();
        if (AlertPushNotification.this.alertDialog != null && AlertPushNotification.this.alertDialog.isShowing()) {
            AlertPushNotification.this.alertDialog.dismiss();
            Log.e("PS", "1");
            playsound();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                getStatusList(AlertPushNotification.this);
            } else {
                getStatusList(AlertPushNotification.this);
            }
            customAlertDialogforNofitication(AlertPushNotification.this);
        }
    }


    @Override
    public void onStop() {
        // Runs whenever the activity leaves the foreground, including after either button finishes
        // it. With the keyguard locked it releases the wake lock and re-enables the keyguard; with
        // it unlocked it leaves both as they are. It relies on km having been set by onCreate.
        super.onStop();
        Log.w("Tag:LLLLLL", "ON onStop");

        boolean lockScreen = km.isKeyguardLocked();

        if (lockScreen) {
            try {
                if (wakeLock != null) {
                    Log.e("Notification:Dialog::", "ON STOP : WAVE LOCK NULL CHECK");
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    kl.reenableKeyguard();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void AutoRefresh(long AutorefreshTime) {
        // Each call stores a new 5-second countdown in the static field. The reference to any
        // earlier timer is replaced without cancelling that timer.
        CountDownTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With a 5000 ms total and a 5000 ms interval, onTick fires once, right at start,
                // before onFinish runs five seconds later. The tick only logs.
                if (alBuilder != null) {
                    Log.e("Notification:Dialog::", "AUTO REFRESH : ONTICK:: ALERT DIALOG NULL CHECK");
                    if (!AlertPushNotification.this.isFinishing()) {
                        try {
                            Log.e("TAG_CHIEF_S", "Test8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

                // Chains countdowns while the dates differ. With alertDate "" and newalertDate
                // "D", the first finish copies "D" and starts another countdown, and the second
                // finish finds the two equal and cancels. So at most two run unless newalertDate
                // changes in between.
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

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in onCreate and releases any player left by playsound.
        // The button handlers null mp after releasing it, so this never releases the same player
        // twice.
        super.onDestroy();
        Log.e("Notification:Dialog::", "ON DESTROY");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("Notification:Dialog::", "ON BACK PRESSED");
    }

    MediaPlayer mp;
    NotificationCompat.Builder builder;
    PowerManager pm;

    // Maps the pushed sound name to a bundled raw resource and plays it according to the ringer mode.
    public void playsound() {

        // Called from onResume and from the tone-alert path of onCreate, so a single launch may
        // call it twice. The release step below keeps only one player alive.
        Log.e("PS", "2");
        try {

            Log.e("Notification:Dialog::", "PLAY SOUND");
            // An empty name does nothing at all: no player is created and any earlier one is not
            // released.
            if (!GCMintentService.soundName.equals("")) {
                // Releasing the previous player before creating the next stops repeated calls from
                // stacking several players on the same sound.
                if (mp != null) {
                    mp.release();
                    mp = null;
                }
                if (GCMintentService.soundName.length() > 0) {
                    // Keeps the text before the first dot and lowercases it, writing the result
                    // back into GCMintentService.soundName for every later reader. "FireBell.wav"
                    // becomes "firebell" and loads R.raw.firebell, and "a.b.c" becomes "a". ".wav"
                    // becomes an empty string and falls through to the nosound resource.
                    if (GCMintentService.soundName.contains(".")) {
                        String[] PNRArray = GCMintentService.soundName.split("\\.");
                        GCMintentService.soundName = PNRArray[0];
                    }
                }
                GCMintentService.soundName = GCMintentService.soundName.toLowerCase();
                // Each branch maps one sound name to the raw resource of the same name, along with
                // its .caf and .wav spellings and, for a few names, an underscore-free form. The
                // inner null assignment only drops the reference, since the release already
                // happened above.
                if (GCMintentService.soundName.equalsIgnoreCase("airhorntwoblows")
                        || GCMintentService.soundName.equalsIgnoreCase("airhorntwoblows.caf") || GCMintentService.soundName.equalsIgnoreCase("airhorntwoblows.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.airhorntwoblows);
                } else if (GCMintentService.soundName.equalsIgnoreCase("airhorntwoblowsandlong")
                        || GCMintentService.soundName.equalsIgnoreCase("airhorntwoblowsandlong.caf") || GCMintentService.soundName.equalsIgnoreCase("airhorntwoblowsandlong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.airhorntwoblowsandlong);
                } else if (GCMintentService.soundName.equalsIgnoreCase("airpackbell")
                        || GCMintentService.soundName.equalsIgnoreCase("airpackbell.caf") || GCMintentService.soundName.equalsIgnoreCase("airpackbell.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.airpackbell);
                } else if (GCMintentService.soundName.equalsIgnoreCase("armybuglefirecall")
                        || GCMintentService.soundName.equalsIgnoreCase("armybuglefirecall.caf") || GCMintentService.soundName.equalsIgnoreCase("armybuglefirecall.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.armybuglefirecall);
                } else if (GCMintentService.soundName.equalsIgnoreCase("bellringing")
                        || GCMintentService.soundName.equalsIgnoreCase("bellringing.caf") || GCMintentService.soundName.equalsIgnoreCase("bellringing.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.bellringing);
                } else if (GCMintentService.soundName.equalsIgnoreCase("christmas")
                        || GCMintentService.soundName.equalsIgnoreCase("christmas.caf") || GCMintentService.soundName.equalsIgnoreCase("christmas.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.christmas);
                } else if (GCMintentService.soundName.equalsIgnoreCase("coastguardlong")
                        || GCMintentService.soundName.equalsIgnoreCase("coastguardlong.caf") || GCMintentService.soundName.equalsIgnoreCase("coastguardlong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.coastguardlong);
                } else if (GCMintentService.soundName.equalsIgnoreCase("coastguardshort")
                        || GCMintentService.soundName.equalsIgnoreCase("coastguardshort.caf") || GCMintentService.soundName.equalsIgnoreCase("coastguardshort.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.coastguardshort);
                } else if (GCMintentService.soundName.equalsIgnoreCase("ding")
                        || GCMintentService.soundName.equalsIgnoreCase("ding.caf") || GCMintentService.soundName.equalsIgnoreCase("ding.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.ding);
                } else if (GCMintentService.soundName.equalsIgnoreCase("divealarm")
                        || GCMintentService.soundName.equalsIgnoreCase("divealarm.caf") || GCMintentService.soundName.equalsIgnoreCase("divealarm.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.divealarm);
                } else if (GCMintentService.soundName.equalsIgnoreCase("divealarmlong")
                        || GCMintentService.soundName.equalsIgnoreCase("divealarmlong.caf") || GCMintentService.soundName.equalsIgnoreCase("divealarmlong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.divealarmlong);
                } else if (GCMintentService.soundName.equalsIgnoreCase("emergency51")
                        || GCMintentService.soundName.equalsIgnoreCase("emergency51.caf") || GCMintentService.soundName.equalsIgnoreCase("emergency51.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.emergency51);
                } else if (GCMintentService.soundName.equalsIgnoreCase("emergency51short")
                        || GCMintentService.soundName.equalsIgnoreCase("emergency51short.caf") || GCMintentService.soundName.equalsIgnoreCase("emergency51short.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.emergency51short);
                } else if (GCMintentService.soundName.equalsIgnoreCase("emergencybuzzerlong")
                        || GCMintentService.soundName.equalsIgnoreCase("emergencybuzzerlong.caf") || GCMintentService.soundName.equalsIgnoreCase("emergencybuzzerlong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.emergencybuzzerlong);
                } else if (GCMintentService.soundName.equals("emergencybuzzershort")
                        || GCMintentService.soundName.equals("emergencybuzzershort.caf") || GCMintentService.soundName.equals("emergencybuzzershort.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.emergencybuzzershort);
                } else if (GCMintentService.soundName.equalsIgnoreCase("fastbeep1")
                        || GCMintentService.soundName.equalsIgnoreCase("fastbeep1.caf") || GCMintentService.soundName.equalsIgnoreCase("fastbeep1.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.fastbeep1);
                } else if (GCMintentService.soundName.equalsIgnoreCase("fastbeep2")
                        || GCMintentService.soundName.equalsIgnoreCase("fastbeep2.caf") || GCMintentService.soundName.equalsIgnoreCase("fastbeep2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.fastbeep2);
                } else if (GCMintentService.soundName.equalsIgnoreCase("firebell")
                        || GCMintentService.soundName.equalsIgnoreCase("firebell.caf") || GCMintentService.soundName.equalsIgnoreCase("firebell.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.firebell);
                } else if (GCMintentService.soundName.equalsIgnoreCase("firesiren1")
                        || GCMintentService.soundName.equalsIgnoreCase("firesiren1.caf") || GCMintentService.soundName.equalsIgnoreCase("firesiren1.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.firesiren1);
                } else if (GCMintentService.soundName.equalsIgnoreCase("firesiren2")
                        || GCMintentService.soundName.equalsIgnoreCase("firesiren2.caf") || GCMintentService.soundName.equalsIgnoreCase("firesiren2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.firesiren2);
                } else if (GCMintentService.soundName.equalsIgnoreCase("firesirenpassing")
                        || GCMintentService.soundName.equalsIgnoreCase("firesirenpassing.caf") || GCMintentService.soundName.equalsIgnoreCase("firesirenpassing.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.firesirenpassing);
                } else if (GCMintentService.soundName.equalsIgnoreCase("gong")
                        || GCMintentService.soundName.equalsIgnoreCase("gong.caf") || GCMintentService.soundName.equalsIgnoreCase("gong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.gong);
                } else if (GCMintentService.soundName.equalsIgnoreCase("hilowlong")
                        || GCMintentService.soundName.equalsIgnoreCase("hilowlong.caf") || GCMintentService.soundName.equalsIgnoreCase("hilowlong.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.hilowlong);
                } else if (GCMintentService.soundName.equalsIgnoreCase("hilowshort")
                        || GCMintentService.soundName.equalsIgnoreCase("hilowshort.caf") || GCMintentService.soundName.equalsIgnoreCase("hilowshort.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.hilowshort);
                } else if (GCMintentService.soundName.equalsIgnoreCase("icicle")
                        || GCMintentService.soundName.equalsIgnoreCase("icicle.caf") || GCMintentService.soundName.equalsIgnoreCase("icicle.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.icicle);
                } else if (GCMintentService.soundName.equalsIgnoreCase("loudalarm")
                        || GCMintentService.soundName.equalsIgnoreCase("loudalarm.caf") || GCMintentService.soundName.equalsIgnoreCase("loudalarm.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.loudalarm);
                } else if (GCMintentService.soundName.equalsIgnoreCase("message")
                        || GCMintentService.soundName.equalsIgnoreCase("message.caf") || GCMintentService.soundName.equalsIgnoreCase("message.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.message);
                } else if (GCMintentService.soundName.equalsIgnoreCase("message2")
                        || GCMintentService.soundName.equalsIgnoreCase("message2.caf") || GCMintentService.soundName.equalsIgnoreCase("message2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.message2);
                } else if (GCMintentService.soundName.equalsIgnoreCase("message3")
                        || GCMintentService.soundName.equalsIgnoreCase("message3.caf") || GCMintentService.soundName.equalsIgnoreCase("message3.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.message3);
                } else if (GCMintentService.soundName.equalsIgnoreCase("message4")
                        || GCMintentService.soundName.equalsIgnoreCase("message4.caf") || GCMintentService.soundName.equalsIgnoreCase("message4.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.message4);
                } else if (GCMintentService.soundName.equalsIgnoreCase("metal")
                        || GCMintentService.soundName.equalsIgnoreCase("metal.caf") || GCMintentService.soundName.equalsIgnoreCase("metal.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.metal);
                } else if (GCMintentService.soundName.equalsIgnoreCase("news")
                        || GCMintentService.soundName.equalsIgnoreCase("news.caf") || GCMintentService.soundName.equalsIgnoreCase("news.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.news);
                } else if (GCMintentService.soundName.equalsIgnoreCase("no_tones")
                        || GCMintentService.soundName.equalsIgnoreCase("no_tones.caf") || GCMintentService.soundName.equalsIgnoreCase("notones")
                        || GCMintentService.soundName.equalsIgnoreCase("notones.caf") || GCMintentService.soundName.equalsIgnoreCase("no_tones.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.no_tones);
                } else if (GCMintentService.soundName.equalsIgnoreCase("nuclearalarm")
                        || GCMintentService.soundName.equalsIgnoreCase("nuclearalarm.caf") || GCMintentService.soundName.equalsIgnoreCase("nuclearalarm.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.nuclearalarm);
                } else if (GCMintentService.soundName.equalsIgnoreCase("pipes")
                        || GCMintentService.soundName.equalsIgnoreCase("pipes.caf") || GCMintentService.soundName.equalsIgnoreCase("pipes.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.pipes);
                } else if (GCMintentService.soundName.equalsIgnoreCase("pull_event")
                        || GCMintentService.soundName.equalsIgnoreCase("pull_event.caf") || GCMintentService.soundName.equalsIgnoreCase("pullevent")
                        || GCMintentService.soundName.equalsIgnoreCase("pullevent.caf") || GCMintentService.soundName.equalsIgnoreCase("pull_event.wav") || GCMintentService.soundName.equalsIgnoreCase("pullevent.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.pull_event);
                } else if (GCMintentService.soundName.equalsIgnoreCase("quickbeeps")
                        || GCMintentService.soundName.equalsIgnoreCase("quickbeeps.caf") || GCMintentService.soundName.equalsIgnoreCase("quickbeeps.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.quickbeeps);
                } else if (GCMintentService.soundName.equalsIgnoreCase("quickbeeps2")
                        || GCMintentService.soundName.equalsIgnoreCase("quickbeeps2.caf") || GCMintentService.soundName.equalsIgnoreCase("quickbeeps2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.quickbeeps2);
                } else if (GCMintentService.soundName.equalsIgnoreCase("radiosweep")
                        || GCMintentService.soundName.equalsIgnoreCase("radiosweep.caf") || GCMintentService.soundName.equalsIgnoreCase("radiosweep.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.radiosweep);
                } else if (GCMintentService.soundName.equalsIgnoreCase("refreshing_sound")
                        || GCMintentService.soundName.equalsIgnoreCase("refreshingsound")
                        || GCMintentService.soundName.equalsIgnoreCase("refreshing_sound.caf") || GCMintentService.soundName.equalsIgnoreCase("refreshingsound.caf") || GCMintentService.soundName.equalsIgnoreCase("refreshing_sound.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.refreshing_sound);
                } else if (GCMintentService.soundName.equalsIgnoreCase("report")
                        || GCMintentService.soundName.equalsIgnoreCase("report.caf") || GCMintentService.soundName.equalsIgnoreCase("report.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.report);
                } else if (GCMintentService.soundName.equalsIgnoreCase("reset_sound")
                        || GCMintentService.soundName.equalsIgnoreCase("resetsound")
                        || GCMintentService.soundName.equalsIgnoreCase("reset_sound.caf") || GCMintentService.soundName.equalsIgnoreCase("resetsound.caf") || GCMintentService.soundName.equalsIgnoreCase("reset_sound.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.reset_sound);
                } else if (GCMintentService.soundName.equalsIgnoreCase("responding")
                        || GCMintentService.soundName.equalsIgnoreCase("responding.caf") || GCMintentService.soundName.equalsIgnoreCase("responding.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.responding);
                } else if (GCMintentService.soundName.equalsIgnoreCase("shipbell")
                        || GCMintentService.soundName.equalsIgnoreCase("shipbell.caf") || GCMintentService.soundName.equalsIgnoreCase("shipbell.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.shipbell);
                } else if (GCMintentService.soundName.equalsIgnoreCase("shiphorn")
                        || GCMintentService.soundName.equalsIgnoreCase("shiphorn.caf") || GCMintentService.soundName.equalsIgnoreCase("shiphorn.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.shiphorn);
                } else if (GCMintentService.soundName.equalsIgnoreCase("siren1")
                        || GCMintentService.soundName.equalsIgnoreCase("siren1.caf") || GCMintentService.soundName.equalsIgnoreCase("siren1.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.siren1);
                } else if (GCMintentService.soundName.equalsIgnoreCase("siren2")
                        || GCMintentService.soundName.equalsIgnoreCase("siren2.caf") || GCMintentService.soundName.equalsIgnoreCase("siren2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.siren2);
                } else if (GCMintentService.soundName.equalsIgnoreCase("sirenblow")
                        || GCMintentService.soundName.equalsIgnoreCase("sirenblow.caf") || GCMintentService.soundName.equalsIgnoreCase("sirenblow.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.sirenblow);
                } else if (GCMintentService.soundName.equalsIgnoreCase("sirenwithabeat")
                        || GCMintentService.soundName.equalsIgnoreCase("sirenwithabeat.caf") || GCMintentService.soundName.equalsIgnoreCase("sirenwithabeat.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.sirenwithabeat);
                } else if (GCMintentService.soundName.equalsIgnoreCase("smokedetector")
                        || GCMintentService.soundName.equalsIgnoreCase("smokedetector.caf") || GCMintentService.soundName.equalsIgnoreCase("smokedetector.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.smokedetector);
                } else if (GCMintentService.soundName.equalsIgnoreCase("sonarping")
                        || GCMintentService.soundName.equalsIgnoreCase("sonarping.caf") || GCMintentService.soundName.equalsIgnoreCase("sonarping.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.sonarping);
                } else if (GCMintentService.soundName.equalsIgnoreCase("twotone1")
                        || GCMintentService.soundName.equalsIgnoreCase("twotone1.caf") || GCMintentService.soundName.equalsIgnoreCase("twotone1.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.twotone1);
                } else if (GCMintentService.soundName.equalsIgnoreCase("twotone2")
                        || GCMintentService.soundName.equalsIgnoreCase("twotone2.caf") || GCMintentService.soundName.equalsIgnoreCase("twotone2.wav")) {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.twotone2);
                } else {
                    try {
                        if (mp != null) {
                            mp = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mp = MediaPlayer.create(this, R.raw.nosound);
                }
                int mode;
                // MediaPlayer.create returns null when the resource cannot be prepared. The
                // mp.start calls below then throw NullPointerException, which the outer catch
                // logs.
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mode = am.getRingerMode();
                // RINGER_MODE_NORMAL calls start(). The silent and vibrate cases start the player
                // only with the do-not-disturb override preference on; otherwise they stay silent
                // or vibrate.
                switch (mode) {
                    case AudioManager.RINGER_MODE_SILENT:
                        // The ringer mode switched to normal here stays that way after playback,
                        // because nothing in this method restores silent mode.
                        if (CustomSharedPreferences.getDontDisturbServiceEnable(this)) {
                            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            int maxVolume = am.getStreamVolume(AudioManager.STREAM_RING);
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, 50, 0);
                            am.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                            mp.setVolume(100, 100);
                            mp.start();
                        } else {
                            // Setting silent again leaves the device as it was, with neither sound
                            // nor vibration.
                            am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        }
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        if (CustomSharedPreferences.getDontDisturbServiceEnable(this)) {
                            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            int maxVolume = am.getStreamVolume(AudioManager.STREAM_RING);
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, 50, 0);
                            am.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                            mp.setVolume(100, 100);
                            mp.start();
                        } else {
                            // Vibrates once for 700 ms; the player is created but never started on
                            // this path.
                            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(700);
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        // Normal mode plays at the current stream volume without changing ringer
                        // or volume settings.
                        mp.start();
                        break;
                }

            }
        } catch (Exception e) {
            // Any failure while choosing or starting the sound is logged and swallowed, so the
            // caller goes on to build the dialog regardless.
            e.printStackTrace();
            Log.e("TAG", "playsound:Exception " + String.valueOf(e));
        }
    }

    /**
     * Called from the ignore button on a locked screen, and does nothing at all when wakeLock is
     * null. Otherwise it releases the lock if held and stores the alert through
     * addNotificationDetail with GCMintentService's static ids and the current user id. It then
     * re-enables the keyguard and finishes. getuserid must already be loaded, as the button
     * handler does just before.
     */
    public void IsWakelock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            Boolean success = CustomSharedPreferences.addNotificationDetail(true, GCMintentService.incidentId,
                    Integer.toString(GCMintentService.companyId), GCMintentService.messageId,
                    GCMintentService.personStatusID, isNotification, getuserid, AlertPushNotification.this);
            kl.reenableKeyguard();
            AlertPushNotification.this.finish();
        }
    }

    public void WayToActivity() {
        Log.e("Notification:Dialog::", "WAY TO ACTIVIY");
        // Routes by the first id that is non-empty and not "0", in the order incident, message,
        // person status, tone alert. Example: incident "0", message "42" and person status "3"
        // open the message screen. Each target gets isNotification "1" to "4" in that same order.
        // A stored user id of "" or "0" goes to MainActivity instead.
        getuserid = CustomSharedPreferences.getUserId(AlertPushNotification.this);
        if (!getuserid.equals("") && !getuserid.equals("0")) {

            if (newIncidentId != null && newIncidentId.length() > 0 && !newIncidentId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: INCIDENT CONDITION");
                Intent i = null;
                // isTab picks the tablet map screen; phones go to MainHomeActivity with
                // From=IncidentDetail, which that activity reads to choose its view.
                if (isTab == true) {
                    i = new Intent(AlertPushNotification.this, Incident_Map_Data_Activity.class);
                } else {
                    i = new Intent(AlertPushNotification.this, MainHomeActivity.class);
                    i.putExtra("From", "IncidentDetail");
                }
                i.putExtra("incidentId", newIncidentId);
                i.putExtra("isbackManager", "1");
                i.putExtra("companyID", newCompanyID);
                i.putExtra("isNotification", "1");
                startActivity(i);
            } else if (newmessageId != null && newmessageId.length() > 0 && !newmessageId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: MESSAGE CONDITION");
                Intent i = null;
                // Tablets open the message list and phones the message detail; both get the same
                // companyID, messageID and alert text extras.
                if (isTab == true) {
                    i = new Intent(AlertPushNotification.this, MessageListActivity.class);
                } else {

                    i = new Intent(AlertPushNotification.this, MessageDetailActivity.class);
                }
                i.putExtra("companyID", newCompanyID);
                i.putExtra("messageID", newmessageId);
                i.putExtra("alertMessage", alertMessage);
                i.putExtra("isNotification", "2");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (newPersonStatusID != null && newPersonStatusID.length() > 0 && !newPersonStatusID.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: PERSON STATUS CONDITION");
                Intent i = null;
                i = new Intent(AlertPushNotification.this, MainHomeActivity.class);
                i.putExtra("From", "PersonList");
                i.putExtra("companyID", newCompanyID);
                i.putExtra("personStatusID", newPersonStatusID);
                i.putExtra("isNotification", "3");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (newToneAlertId != null && newToneAlertId.length() > 0 && !newToneAlertId.equalsIgnoreCase("0")) {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: TONE ALERT ID CONDITION");
                // Carries the same tone extras and isNotification "4" as the forwarding intents in
                // onCreate, so ToneAlertActivity is reached with one set of keys from either
                // place.
                Intent intent = new Intent(AlertPushNotification.this, ToneAlertActivity.class);
                intent.putExtra("companyId", newCompanyID);
                intent.putExtra("toneAlertId", newToneAlertId);
                intent.putExtra("toneAlertName", newToneAlertName);
                intent.putExtra("toneAlertIcon", newToneAlertIcon);
                intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
                intent.putExtra("toneAlertCheck", alertMessage);
                intent.putExtra("isNotification", "4");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Log.e("Notification:Dialog::", "WAY TO ACTIVIY:: ELSE  CONDITION");
                getuserid = CustomSharedPreferences.getUserId(AlertPushNotification.this);
                // getuserid was already non-empty on entry, so this re-read normally takes the
                // first arm, where checkDeviceOrientation picks HomeActivity on tablets and
                // ListOfCompany otherwise.
                if (!getuserid.equals("")) {
                    if (checkDeviceOrientation) {
                        Intent intent = new Intent(AlertPushNotification.this, HomeActivity.class);
                        intent.putExtra("companyId", newCompanyID);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AlertPushNotification.this, ListOfCompany.class);
                        intent.putExtra("companyId", newCompanyID);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(AlertPushNotification.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(AlertPushNotification.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Logs every MyFunction broadcast together with the activity reference; it changes no state.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            android.util.Log.e("TAG", "onReceive: ================= came to broadcast");
            android.util.Log.e("TAG", "alertPushNotificationInstance instance: " + alertPushNotificationInstance);
        }
    };

    /**
     * Non-static inner AsyncTask, so it writes directly into this activity's items, adapter,
     * companyid, getuserid and getuserdeviceid. doInBackground fetches the company's statuses, and
     * onPostExecute parses them into items on the UI thread.
     */
    public class StatusList extends AsyncTask<Void, String, String> {

        Context context;

        public StatusList(Context contex) {
            this.context = contex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            InputStream stream = null;
            URL url = null;
            HttpURLConnection http = null;
            String response = "";
            try {
                // These field writes happen on the background thread, while the button handlers on
                // the UI thread also read and write getuserid.
                companyid = newCompanyID;
                getuserid = CustomSharedPreferences.getUserId(context);
                Log.e("TAG", "doInBackgroundgetuseridStatusList: " + getuserid);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(context);
                url = new URL("https://mobile.app.example/api/company/liststatusesv2");
                // Plain GET carrying identity headers: the user id and device id from preferences,
                // and the company id from this launch's companyID extra.
                http = (HttpURLConnection) url.openConnection();
                http.setDoInput(true);
                http.setRequestProperty("UserID", getuserid);
                http.setRequestProperty("UserDeviceID", getuserdeviceid);
                http.setRequestProperty("CompanyID", companyid);
                http.setRequestProperty("ChiefAuthKey", "CHIEF_AUTH_KEY_PLACEHOLDER");
                http.setRequestProperty("Content-Type", "application/json");
                http.setRequestMethod("GET");
                // Only HTTP 200 is read. Any other status, or an IOException, leaves response
                // empty, which onPostExecute turns into a cleared list. Exceptions other than
                // IOException are not caught here.
                int res = http.getResponseCode();
                if (res == 200) {
                    stream = new BufferedInputStream(http.getInputStream());
                    response = Utilities.convertInputStreamToString(stream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream and connection are closed in finally, so a failed read still releases
                // both.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (http != null) {
                    http.disconnect();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cleared before parsing, so a failed or empty response leaves the spinner empty
            // rather than showing the previous statuses.
            items.clear();

            try {
                // An empty or non-JSON result throws JSONException here, which is caught below. A
                // missing or mistyped field in any entry also throws, ending the loop with only
                // the entries added so far.
                JSONObject jsonObject = new JSONObject(result);
                boolean isSuccess = jsonObject.getBoolean("IsSuccess");
                if (isSuccess) {
                    JSONArray jsonArray = jsonObject.getJSONArray("Result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject statusObject = jsonArray.getJSONObject(i);
                        String getID = statusObject.getString("ID");
                        String getName = statusObject.getString("Name");
                        String getColorName = statusObject.getString("ColorName");
                        double getLatitude = statusObject.getDouble("Latitude");
                        double getLongitude = statusObject.getDouble("Longitude");
                        int getCompanyID = statusObject.getInt("CompanyID");
                        boolean getTrackLocation = statusObject.getBoolean("TrackLocation");
                        int getExpirationMaxHours = statusObject.getInt("ExpirationMaxHours");
                        boolean getAskForExpireTime = statusObject.getBoolean("AskForExpireTime");

                        String statusid = getID;
                        String statusname = getName;
                        String statuscolorname = getColorName;
                        String statuscompanyid = String.valueOf(getCompanyID);
                        String statustracklocation = String.valueOf(getTrackLocation);
                        String statuslongitude = String.valueOf(getLongitude);
                        String statuslatitude = String.valueOf(getLatitude);
                        String getStatus_ExpirationMaxHours = String.valueOf(getExpirationMaxHours);
                        boolean getStatus_AskForExpireTime = getAskForExpireTime;

                        // Only statuses whose ColorName is "blue", in any letter case, reach the
                        // picker; every other status is parsed and dropped.
                        if (statuscolorname.equalsIgnoreCase("blue")) {
                            items.add(new ChangeStatusModel(statusid, statusname, statuscolorname, statuscompanyid, statustracklocation, statuslongitude, statuslatitude, getStatus_ExpirationMaxHours, getStatus_AskForExpireTime));
                        }
                    }
                    Log.e("Notification:Dialog::", "GETT STATUS LIST RESPOONSE :: COUNT:" + items.size());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // adapter is still null when the response arrives before any dialog has been built.
            // The filled items list is then picked up when the adapter is created.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Starts a new StatusList on each call and has to be called on the UI thread.
     * AsyncTask.execute runs tasks one after another on the shared serial executor, so the
     * onCreate and onResume fetches finish in order and the later result is what items ends with.
     */
    public void getStatusList(Context context) {
        StatusList cls = new StatusList(context);
        cls.execute();
    }
}
