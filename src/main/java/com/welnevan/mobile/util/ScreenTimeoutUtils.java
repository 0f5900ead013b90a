package com.welnevan.mobile.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen of the current activity on for the timeout chosen in the settings. The choice is
 * stored under PREF_SCREEN_OUT_TIMER_TAG as the label of a TimeoutStringEnum value. Timeout_None
 * leaves the screen to the system timeout, Timeout_Always keeps it on while the activity is shown,
 * and the other values keep it on for that long after the activity was opened or the timer reset.
 */
public class ScreenTimeoutUtils {

    public static final String PREF_SCREEN_OUT_TIMER_TAG = "PREF_SCREEN_OUT_TIMER_TAG";

    public enum TimeoutStringEnum {
        Timeout_None("None", 0),
        Timeout_5_Minutes("5 Minutes", 5 * 60 * 1000L),
        Timeout_10_Minutes("10 Minutes", 10 * 60 * 1000L),
        Timeout_15_Minutes("15 Minutes", 15 * 60 * 1000L),
        Timeout_30_Minutes("30 Minutes", 30 * 60 * 1000L),
        Timeout_1_Hour("1 Hour", 60 * 60 * 1000L),
        Timeout_Always("Always", -1);

        private final String stringValue;
        /**
         * How long the screen stays on, in milliseconds; 0 for never, -1 for always.
         */
        private final long durationMillis;

        TimeoutStringEnum(String stringValue, long durationMillis) {
            this.stringValue = stringValue;
            this.durationMillis = durationMillis;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * The value with this label; Timeout_None for an unknown or empty label.
         */
        public static TimeoutStringEnum fromStringValue(String value) {
            for (TimeoutStringEnum item : values()) {
                if (item.stringValue.equals(value)) {
                    return item;
                }
            }
            return Timeout_None;
        }
    }

    private static ScreenTimeoutUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> activityReference = new WeakReference<>(null);
    private final Runnable releaseScreen = () -> setKeepScreenOn(false);

    /**
     * The shared instance, now working on the given activity, with the stored timeout applied to
     * it.
     */
    public static ScreenTimeoutUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new ScreenTimeoutUtils();
        }
        if (instance.activityReference.get() != activity) {
            instance.handler.removeCallbacks(instance.releaseScreen);
            instance.activityReference = new WeakReference<>(activity);
            instance.applyTimeout(SharedPref.getStringValue(activity, PREF_SCREEN_OUT_TIMER_TAG));
        }
        return instance;
    }

    /**
     * Stores the chosen timeout label and restarts the timer with it.
     */
    public void setTimeout(String status) {
        Activity activity = activityReference.get();
        if (activity != null) {
            SharedPref.saveStringValue(activity, PREF_SCREEN_OUT_TIMER_TAG, status);
        }
        applyTimeout(status);
    }

    private void applyTimeout(String status) {
        handler.removeCallbacks(releaseScreen);
        TimeoutStringEnum timeout = TimeoutStringEnum.fromStringValue(status);
        if (timeout.durationMillis == 0) {
            setKeepScreenOn(false);
        } else {
            setKeepScreenOn(true);
            if (timeout.durationMillis > 0) {
                handler.postDelayed(releaseScreen, timeout.durationMillis);
            }
        }
    }

    private void setKeepScreenOn(boolean keepOn) {
        Activity activity = activityReference.get();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
