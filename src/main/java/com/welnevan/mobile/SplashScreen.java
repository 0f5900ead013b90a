/*
 * Shows the splash layout, reads the login state and device id from SharedPref, and after a 100 ms
 * pause on a background thread opens the login or dashboard screen and finishes itself. The
 * routeStarted flag links onCreate and onResume so that only one of them starts routing per
 * instance. The class also holds Play services, GCM and Notification Hub registration helpers that
 * share the static regid. registerInBackground fills regid and the gcm client, and
 * registerWithNotificationHubs needs that client whenever regid is still empty.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.LoginActivity;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.SharedPref;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;

import java.io.IOException;

/**
 * Launch screen that waits briefly, then routes by the stored login: LoginActivity when no user is
 * logged in, otherwise DashboardActivity.
 */
public class SplashScreen extends Activity {

    public static SharedPreferences sp;
    SharedPreferences prefs;
    SharedPreferences sharedPref;
    Context context;
    public static String android_id;
    GoogleCloudMessaging gcm;
    String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Static, so an id obtained by registerInBackground stays visible to
     * registerWithNotificationHubs and to later instances in the same process.
     */
    public static String regid;

    ProgressDialog pd;
    SharedPreferences mPrefs;
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Empty means no logged-in user; both routing threads compare against the empty string.
     */
    String getuserid = "";
    String getUserDeviceId = "";
    NotificationHub hub;
    Registration hubresult;
    public static String tags = "";
    SharedPreferences.Editor editor;
    public static final String MY_PREF = "MyPreferences";
    boolean checkDeviceOrientation = false;
    private boolean routeStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title bar
        checkDeviceOrientation = Utils.isTabletDevice(SplashScreen.this);

        // Both branches inflate the same splash layout, so the tablet check does not change what
        // is shown.
        if (checkDeviceOrientation) {
            setContentView(R.layout.splash);
        } else {
            setContentView(R.layout.splash);
        }
        // A stored user id counts only while SharedPref reports a login; otherwise it is forced to
        // empty so routing goes to the login screen.
        getuserid = SharedPref.isLogin(SplashScreen.this) ? SharedPref.getUserId(SplashScreen.this) : "";
        getUserDeviceId = SharedPref.getUserDeviceID(SplashScreen.this);
        context = getApplicationContext();

        final Thread timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The routing sits in finally, so an interrupted sleep still leads to a screen
                    // change.
                    if (getuserid.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(SplashScreen.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SplashScreen.this, DashboardActivity.class);
                        startActivity(intent);
                    }
                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }
            }
        });
        // Set before the thread starts; onResume follows onCreate in the activity lifecycle, so
        // its check sees true and does not start a second routing thread.
        routeStarted = true;
        timerThread.start();
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. A user-recoverable error shows the resolution
     * dialog, any other error logs and finishes this activity, and both failure cases return
     * false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                android.util.Log.i("", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the id stored under PROPERTY_REG_ID, or an empty string when the key is absent or
     * holds an empty value.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            android.util.Log.i("", "Registration not found.");
            return "";
        }
        return registrationId;
    }

    /**
     * Registers with GCM off the main thread, creating the gcm client on first use and storing the
     * id in the static regid; an IOException only changes the message string, which onPostExecute
     * ignores.
     */
    private void registerInBackground() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    regid = gcm.register(SENDER_ID);
                    // The two heartbeat broadcasts follow only a successful register call; an
                    // exception from register skips them.
                    sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
                    sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));

                    msg = "Device registered, registration ID=" + regid;
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {

            }
        }.execute(null, null, null);
    }

    /**
     * The preference file is named after LoginActivity's simple class name. Any reader of
     * PROPERTY_REG_ID must open the same file name.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        return getSharedPreferences(LoginActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Connects to the hub named in CommonUtilities with its listen connection string and registers
     * regid under the tag device-<user device id>. Any exception is returned as the task result
     * rather than thrown, and onPostExecute discards the result.
     */
    private void registerWithNotificationHubs() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    String connectionString = CommonUtilities.HubListenConnectionString;
                    hub = new NotificationHub(CommonUtilities.HubName,
                            connectionString, SplashScreen.this);
                    // register with GCM when no id is known yet
                    if (regid == null || regid.length() == 0 || regid.equalsIgnoreCase("")) {
                        // Uses the gcm field, which only registerInBackground assigns; if it is
                        // still null this throws and the exception becomes the task result.
                        regid = gcm.register(SENDER_ID);
                    }
                    tags = "device-" + getUserDeviceId;
                    hubresult = hub.register(regid, tags);

                } catch (Exception e) {
                    return e;
                }
                return hubresult;
            }

            @Override
            protected void onPostExecute(Object result) {
            }
        }.execute(null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the routing from onCreate only when it has not started yet, using getuserid as
        // captured there.
        final Thread timerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Same outcome as onCreate with the branches swapped, but this thread does not
                    // call finish, so the splash stays on the back stack.
                    if (!getuserid.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(SplashScreen.this, DashboardActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SplashScreen.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        if (!routeStarted) {
            routeStarted = true;
            timerThread.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
