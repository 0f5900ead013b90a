/*
 * Pairs an instance that plays the default notification sound through the context it was built
 * with and a static check that scans the running processes for this app's package in the
 * foreground. The instance keeps nothing but that context, and the static check keeps no state at
 * all.
 */
package com.welnevan.mobile.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import java.util.List;

/**
 * Helpers for in-app push handling: whether the app is in the background, and the default
 * notification sound.
 */
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Plays the device's default notification sound once.
     */
    public void playNotificationSound() {
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, soundUri);
            // getRingtone can return null when no sound resolves, so that case is skipped. Any
            // other failure is only logged, so a push handler that calls this keeps running.
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            Log.e(TAG, "playNotificationSound -> " + e);
        }
    }

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager or no process list, the app is treated as being in the
        // background.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            // A process counts only at IMPORTANCE_FOREGROUND and only when its package list holds
            // this app's package name. A merely visible process therefore still reports
            // background.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.pkgList != null) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
