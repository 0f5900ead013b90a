/*
 * Sets up process-wide resources once at startup and exposes them through static fields and
 * getters: the instance and context, version name, notification manager, four Roboto typefaces and
 * a Realm configuration. Everything is assigned in onCreate, so the statics hold null or defaults
 * until it returns. A Foreground listener records in a private preferences file whether the app is
 * in the background. The class also registers itself for activity lifecycle callbacks, whose
 * handlers are all empty.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.RadioFeedsBean;
import com.welnevan.mobile.service.Foreground;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.RefreshHomeActivity;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

/**
 * Application-wide state lives in statics here, so it is shared by every screen and only valid
 * after onCreate has run. It is the one Application that runs; it extends the older screens'
 * MyApplication, so MyApplication.getInstance() is this instance and its onCreate (image loader,
 * company held for the menus) runs first.
 */
public class AppInitialization extends MyApplication implements Application.ActivityLifecycleCallbacks {
    private static Context mContext;
    public static String versionName = "";
    private static AppInitialization mInstance;
    private static Typeface fontRegular, fontLight, fontMedium, fontBold;
    /**
     * Both coordinates stay 0.0 until some code assigns them, and AddNewAgencyActivity sends them
     * with each new agency.
     */
    public static double latitude, longitude;
    public static boolean isTokenRefreshed;
    public static boolean IS_REVERSED,IS_SHOWTIME;
    public static ArrayList<RadioFeedsBean> mAppRadioChannel = new ArrayList<>();
    public static AgencyListBean currentAgency;
    public static String agencyId = "";
    SharedPreferences sharedPreferences;

    /**
     * Set by the foreground listener; the delayed background write reads it to see whether the app
     * came back in the meantime.
     */
    boolean checkBackground = false;

    public static String getAgencyId() {
        return agencyId;
    }

    public static void setAgencyId(String agencyId) {
        AppInitialization.agencyId = agencyId;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        mInstance = this;

        mContext = this;

        registerActivityLifecycleCallbacks(this);

        refreshForAppMode();

        try {
            versionName = mInstance.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Constants.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        fontMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        fontLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

        Realm.init(this);
        // Realm.init must run before the configuration is built. When the schema no longer matches
        // the stored file, the database is deleted and recreated rather than migrated, and reads
        // and writes are allowed on the main thread.
        config = new RealmConfiguration.Builder()
                .name("ChiefMobile360")
                .deleteRealmIfMigrationNeeded()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build();

        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            SharedPref.setBuildVersion(this, version);

            // Name and code are joined with no separator, so name 1.2 and code 5 log as 1.25.
            Log.d("versionCode", version + pInfo.versionCode);

            sharedPreferences = getSharedPreferences("CheckAppBackGround", MODE_PRIVATE);
            // The preferences are assigned before the listener is added, so its callbacks have a
            // file to write to. If the package lookup throws, the listener is never registered.
            Foreground.get(this).addListener(myListener);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces background detection. Going to the background writes true only after 10 ms, and
     * only if no foreground call has cleared checkBackground in between. Coming to the foreground
     * writes false at once. commit() writes synchronously.
     */
    Foreground.Listener myListener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {
            checkBackground = false;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("checkAppBackGround", false);
            editor.commit();
        }

        @Override
        public void onBecameBackground() {
            checkBackground = true;
            // The Handler binds to the calling thread's looper, so this callback must arrive on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (checkBackground) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("checkAppBackGround", true);
                        editor.commit();
                    }
                }
            }, 10);
        }
    };

    private void refreshForAppMode() {
        // One-shot: the refresh flag is cleared before the stored spinner mode is applied, so a
        // second call does nothing until something sets the flag again.
        if (RefreshHomeActivity.getInstance().isRefreshNeeded()) {
            RefreshHomeActivity.getInstance().setIsRefreshNeeded(false);
            setSystemMode(false);
        }
    }

    private void setSystemMode(boolean isPressFromIncident) {
        Utils.setAppMode(SharedPref.getAppModeSpinnerTag(this), null, isPressFromIncident);
    }

    public static RealmConfiguration config;


    public static Typeface getFontRegular() {
        return fontRegular;
    }

    public static Typeface getFontBold() {
        return fontBold;
    }

    public static Typeface getFontMedium() {
        return fontMedium;
    }

    public static Typeface getFontLight() {
        return fontLight;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the instance set in onCreate. If called earlier, it builds a plain object that has
     * not run onCreate, and onCreate later overwrites that reference with the real instance.
     */
    public static synchronized AppInitialization getInstance() {
        if (mInstance == null) {
            mInstance = new AppInitialization();
        }
        return mInstance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void addScreenOnFlag() {

    }

}
