package com.welnevan.mobile.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks the system for runtime permissions. The answer arrives in the caller's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
