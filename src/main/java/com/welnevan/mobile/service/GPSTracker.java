/*
 * Reads the device position from Android's LocationManager. getLocation checks which providers are
 * enabled, registers this object for updates at most every 60 s or 1 m, and seeds latitude and
 * longitude from the last known fix. It runs from both constructors and from onCreate. Callers
 * then read canGetLocation and the two getters, and may call showSettingsAlert when no provider is
 * on. Later fixes go only to the optional OnGpsListener, and stopUsingGPS unregisters them.
 */
package com.welnevan.mobile.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

public class GPSTracker extends Service implements LocationListener {
    /**
     * This is the minimum distance in metres between updates, passed to requestLocationUpdates
     * together with the 60,000 ms interval below.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;
    private static final long MIN_TIME_BW_UPDATES = 60000;
    /**
     * Set to true once either provider is found enabled. Nothing here sets it back to false.
     */
    boolean canGetLocation = false;

    boolean checkGPS = false;
    boolean checkNetwork = false;
    double latitude;
    Location loc;
    private OnGpsListener onGpsListener;
    double longitude;
    protected LocationManager locationManager;
    Context mContext;

    public boolean isCheckGPS() {
        return this.checkGPS;
    }

    public void setCheckGPS(boolean checkGPS) {
        this.checkGPS = checkGPS;
    }

    /**
     * START_STICKY asks the system to recreate the service after it has been killed.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        getLocation();
    }

    /**
     * Both constructors query the location immediately, so a last known fix, if the provider has
     * one, is readable right after construction.
     */
    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * Only this constructor supplies a listener, so only instances built through it forward later
     * fixes.
     */
    public GPSTracker(Context context, OnGpsListener onGpsListener) {
        this.mContext = context;
        this.onGpsListener = onGpsListener;
        getLocation();
    }

    // Prefers the network provider; falls back to GPS when no network fix is available
    private Location getLocation() {
        try {
            this.locationManager = (LocationManager) this.mContext.getSystemService(Context.LOCATION_SERVICE);
            this.checkGPS = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            this.checkNetwork = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (this.checkGPS || this.checkNetwork) {
                this.canGetLocation = true;
                if (this.checkNetwork) {
                    try {
                        // Registering also starts onLocationChanged callbacks.
                        // getLastKnownLocation can still return null when the provider has never
                        // produced a fix.
                        this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        if (this.locationManager != null) {
                            this.loc = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }
                        if (this.loc != null) {
                            this.latitude = this.loc.getLatitude();
                            this.longitude = this.loc.getLongitude();
                        }
                    } catch (SecurityException e) {
                    }
                }
            }
            // When the network is enabled but gave no fix, both providers end up registered with
            // this same listener.
            if (this.checkGPS && this.loc == null) {
                try {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (this.locationManager != null) {
                        this.loc = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (this.loc != null) {
                            this.latitude = this.loc.getLatitude();
                            this.longitude = this.loc.getLongitude();
                        }
                    }
                } catch (SecurityException e) {
                }
            }
        } catch (Exception e) {
            // On any other failure the trace is printed and loc is returned as it stood, possibly
            // null.
            e.printStackTrace();
        }
        return this.loc;
    }

    /**
     * Takes the value from loc when there is a fix. With no fix the field keeps its default of
     * 0.0.
     */
    public double getLongitude() {
        if (this.loc != null) {
            this.longitude = this.loc.getLongitude();
        }
        return this.longitude;
    }

    public double getLatitude() {
        if (this.loc != null) {
            this.latitude = this.loc.getLatitude();
        }
        return this.latitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * AlertDialog needs an activity context to show. Yes opens the system location settings, No
     * only dismisses, and the back key cannot cancel the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        builder.setTitle("GPS Not Enabled");
        builder.setMessage("Do you wants to turn On GPS");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                GPSTracker.this.mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * One removeUpdates call clears both provider registrations, since both used this object as
     * their listener.
     */
    public void stopUsingGPS() {
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(GPSTracker.this);
        }
    }

    /**
     * The fix is forwarded only when a listener was given and a provider was enabled. loc,
     * latitude and longitude are not updated here, so the getters keep returning the fix read in
     * getLocation.
     */
    public void onLocationChanged(Location location) {
        if (this.onGpsListener != null && this.canGetLocation) {
            this.onGpsListener.onGpsLocationChanged(location);
        }
    }

    /**
     * Provider changes are ignored, so checkGPS and checkNetwork keep the values read in
     * getLocation.
     */
    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public interface OnGpsListener {
        void onGpsLocationChanged(Location location);
    }
}
