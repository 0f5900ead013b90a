package com.welnevan.mobile.service.updateLatLongService;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper.BackgroundGpsItemENUM;
import com.welnevan.mobile.util.LocationPermissionUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Started service that requests fused location updates every 10 seconds and, when the stored
 * background GPS setting and the last selected status allow it, reports the position to the
 * server. It enters the foreground on each start and leaves it again for a StartTypeBackGround
 * start.
 */
public class UpdateLatLngService extends Service {

    /**
     * Both startForeground calls use this id, so a repeated start replaces the notification rather
     * than adding one; Android rejects an id of 0.
     */
    public final int FOREGROUND_ID = 1;
    private static final String TAG = "UpdateLatLngService";
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationManager mLocationManager = null;
    LocationRequest mLocationRequest;
    private Context mContext;

    /**
     * Kept in step by setPriority even while the request is null; in this class it is read only by
     * the log in the location callback.
     */
    int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Every path returns START_STICKY, so the system recreates the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // mContext is set in onCreate, which always runs first. Without the permissions the
        // service stays started but never enters the foreground.
        if (!LocationPermissionUtils.checkAllPermission(mContext)) {
            return START_STICKY;
        }
        if (LocationPermissionUtils.checkAllPermission(mContext)) {//if location permissions are given
            try {
                // The overload taking a service type exists only from API 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(FOREGROUND_ID, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else {
                    startForeground(FOREGROUND_ID, createNotification());
                }
                // The foreground is always entered first and only then dropped for a background
                // start.
                checkIfToRemoveForeground(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_STICKY;
    }

    /**
     * To check if intent has an extra value named {@link UpdateLatLongServiceHelper#StartType} and if it exists, then it
     * handles that intent.
     * It removes the foreground service if the intent was for the background service
     */
    private void checkIfToRemoveForeground(Intent intent) {
        if (intent.hasExtra(UpdateLatLongServiceHelper.StartType)) {
            String startType = intent.getStringExtra(UpdateLatLongServiceHelper.StartType);
            if (startType != null) {
                //stop the foreground only if started as the background service
                if (startType.equals(UpdateLatLongServiceHelper.StartTypeBackGround)) {
                    stopForegroundService();
                }
            }
        }
    }

    private void stopForegroundService() {
        // true also removes the notification; the service keeps running without foreground status.
        stopForeground(true);
        Log.d(TAG, "Running in background");
    }


    /**
     * Order matters: the channel must exist before a notification is posted on it, and the client
     * and request must be set before updateLocation uses them.
     */
    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");

        createNotificationChannel();
        initializeLocationManager();

        mContext = this;

        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        this.mLocationRequest = LocationRequest.create();

        updateLocation();

    }

    /**
     * It creates a notification builder and then builds the Notification
     */
    private Notification createNotification() {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("App is running in the background")
                        .setContentText("Tracking your location")
                        .setSmallIcon(R.drawable.ic_notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        }
        return mBuilder.build();
    }

    /**
     * It checks if permission for background location access is given or not. If not given then returns
     *
     * @param start - The start variable tells whether to start it
     */
    private void startOrStopTheForegroundService(boolean start) {
        if (!LocationPermissionUtils.checkIfBackgroundLocationGranted(mContext)) {
            return;
        }
        if (start) {
            startForeground(FOREGROUND_ID, createNotification());
        }
    }

    private void setPriorityFromIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("INTENT_DATA")) {
                String backgroundGpsSettingTag = intent.getStringExtra("INTENT_DATA");
                if (backgroundGpsSettingTag != null && !backgroundGpsSettingTag.trim().isEmpty()) {
                    setPriorityFromValue(backgroundGpsSettingTag);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroyed");
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        removeHandlerCallBacks();

        try {
            // Sent on every destroy, including a stop through the helper for the OFF setting.
            sendBroadcast(new Intent("ac.in.ActivityRecognition.RestartSensor"));
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It creates the NotificationChannel used by the foreground service on Android O and above
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps a channel's importance once created, so changing IMPORTANCE_MIN does
            // not affect devices where the channel already exists.
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_MIN
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }


    public void clearNotification() {
    }

    /**
     * Must match the channel created in createNotificationChannel; a new id creates a new channel
     * and leaves the old one on the device.
     */
    public static final String CHANNEL_ID = "Smatbee_Driver_Location_Channel";

    /**
     * 15 * 60 * 1000 = 900,000 ms, 15 minutes; fits in int before widening to long.
     */
    final long INITIAL_DELAY_MS = 15 * 60 * 1000;
    final Runnable runnable = new Runnable() {
        public void run() {
            setPriority(LocationRequest.PRIORITY_LOW_POWER);
        }
    };

    /**
     * Created while the service is constructed, so it posts to the main thread.
     */
    Handler handler = new Handler();

    private boolean preciseWindowStarted = false;

    private void setThePriorityFromFromSharedPref() {
        if (mContext == null) return;
        String backgroundGpsSettingTag = UpdateLatLongServiceHelper.getBackgroundGpsSettingTag(mContext);
        setPriorityFromValue(backgroundGpsSettingTag);
    }

    /**
     * Only the 15-minute value keeps a drop to low power pending; every other value, OFF and
     * unknown text included, cancels it. This runs on every location result; with the 15-minute
     * setting the delayed runnable is queued only once until another value cancels it.
     */
    private void setPriorityFromValue(String backgroundGpsSettingTag) {
        if (mLocationRequest == null) return;


        if (backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.REDUCED_ACCURACY_ALWAYS_ON.toString())) {
            setPriority(LocationRequest.PRIORITY_LOW_POWER);
        }

        if (backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.PRECISE_ACCURACY_ALWAYS_ON.toString())) {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }

        if (backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.PRECISE_ACCURACY_FOR_15_MINUTES_AFTER_RESPONSE.toString())) {
            preciseLocationFor15Minutes();
        } else {
            removeHandlerCallBacks();
        }
    }

    @SuppressLint("MissingPermission")
    private void setPriority(int priority) {
        this.priority = priority;
        if (mLocationRequest == null) return;
        if (mLocationRequest.getPriority() == priority) return;
        mLocationRequest.setPriority(priority);
        // Requesting again with the same callback replaces the active request.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
        }
    }

    @SuppressLint("MissingPermission")
    private void updateLocation() {
        // 10,000 ms: a fix about every 10 seconds and never faster.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(10000);
        // Starts precise; the stored setting is applied from the first result on.
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        this.mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Location location = locationResult.getLastLocation();

                // Runs before the OFF check, so the priority and the timer follow the stored
                // setting even while OFF.
                setThePriorityFromFromSharedPref();

                String backgroundGpsSetting = UpdateLatLongServiceHelper.getBackgroundGpsSettingTag(mContext);
                // With OFF a fix is dropped entirely: no API call and the stored coordinates stay
                // unchanged.
                if (backgroundGpsSetting.equals(BackgroundGpsItemENUM.OFF.toString())) {
                    return;
                }
                // Must run before the coordinates below are overwritten; its distance check
                // compares the new fix with the previously stored one.
                toHitUpdateLocationApi(location);

                // While the status tracks location, the stored position moves only when a fix is
                // reported, so slow movement adds up until it passes the distance check.
                if (!UpdateLatLongServiceHelper.checkIfTheStatusTrackLocationEnabled(mContext)) {
                    AppInitialization.latitude = location.getLatitude();
                    AppInitialization.longitude = location.getLongitude();
                }
                Log.e(TAG, "longitude: " + AppInitialization.longitude);
                Log.e(TAG, "latitude: " + AppInitialization.latitude);
                Log.e(TAG, "priority code: " + priority);
            }
        };
        // With neither permission nothing is registered, and as this runs only from onCreate, the
        // service gets no fixes until recreated.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }
        // With a null Looper results arrive on the calling thread's looper, here the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
    }

    private void initializeLocationManager() {
        Log.e(TAG, "initializeLocationManager");
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Hit the api for location update
     * Also checks if the user has selected gps accuracy option for the background service
     */
    private void toHitUpdateLocationApi(Location location) {
        if (mContext == null) {
            return;
        }

        //we have to check this before anything else
        //if the current status does not track location then we should not call the API for location update
        Boolean isTheStatusTrackLocationEnabled = UpdateLatLongServiceHelper.checkIfTheStatusTrackLocationEnabled(mContext);
        if (!isTheStatusTrackLocationEnabled) {
            Log.e(TAG, "checkIfTheStatusTrackLocationEnabled is not enabled");
            return;
        }

        // Example: 0.0001° of latitude at equal longitude is about 11.1 m and passes; 0.00005° is
        // about 5.6 m and returns.
        double distance = UpdateLatLongServiceHelper.calculateDistanceInMeter
                (AppInitialization.latitude, AppInitialization.longitude, location.getLatitude(), location.getLongitude());

        //here we check if the distance is at least 'MIN_DISTANCE_IN_METERS_TO_UPDATE'
        Boolean isDistanceMoreThan20m = distance >= UpdateLatLongServiceHelper.MIN_DISTANCE_IN_METERS_TO_UPDATE;
        if (!isDistanceMoreThan20m) {
            Log.e(TAG, "isDistanceMoreThan20m is not more than 20 mtr");
            return;
        }

        String backgroundGpsSettingTag = UpdateLatLongServiceHelper.getBackgroundGpsSettingTag(mContext);
        // The tag is never empty and OFF was filtered by the caller, so this fails only for
        // unrecognised stored text.
        Boolean isBackgroundGpsAccuracySelected =
                backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.REDUCED_ACCURACY_ALWAYS_ON.toString())
                        || backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.PRECISE_ACCURACY_ALWAYS_ON.toString()) ||
                        backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.PRECISE_ACCURACY_FOR_15_MINUTES_AFTER_RESPONSE.toString())
        ;

        if (!isBackgroundGpsAccuracySelected) {
            Log.e(TAG, "isBackgroundGpsAccuracySelected is false");
            return;
        }

        // The report sends the stored position: store this fix first (the distance check is done).
        AppInitialization.latitude = location.getLatitude();
        AppInitialization.longitude = location.getLongitude();
        UpdateLatLongServiceHelper.hitUpdateLocationApi(mContext);
    }

    private void removeHandlerCallBacks() {
        preciseWindowStarted = false;
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception e) {

        }
    }

    private void preciseLocationFor15Minutes() {
        if (preciseWindowStarted) return;
        preciseWindowStarted = true;
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // One runnable is queued per window; removeCallbacks clears it.
        handler.postDelayed(runnable, INITIAL_DELAY_MS);
    }

}
