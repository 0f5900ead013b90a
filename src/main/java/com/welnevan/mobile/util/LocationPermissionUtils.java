package com.welnevan.mobile.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The location permissions the app asks for, and checks of whether they are granted. Background
 * location is a separate permission only from Android 10 (Q); before that it comes with the
 * foreground permissions.
 */
public class LocationPermissionUtils {

    public static String[] fineAndCoarseLocationPermission() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] getBackGroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return fineAndCoarseLocationPermission();
    }

    public static boolean checkIfFineAndCoarseLocationGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkIfBackgroundLocationGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return checkIfFineAndCoarseLocationGranted(context);
    }

    /**
     * True when the permissions needed to read the location are granted; the location service
     * starts on this, before background location is asked for.
     */
    public static boolean checkAllPermission(Context context) {
        return checkIfFineAndCoarseLocationGranted(context);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
