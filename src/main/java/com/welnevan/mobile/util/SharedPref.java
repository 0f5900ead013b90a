/*
 * Persists app settings, session values and notification state in Android SharedPreferences
 * through static getters and setters, so callers pass a Context and never hold a preferences
 * object themselves. Most methods open the file named by the app_name string resource; a separate
 * NotificationJson file holds the raw notification payload, and a file named by
 * app_name_persistent_pref holds values that clearData does not touch. Generic helpers such as
 * getStringValue and saveStringValue back the typed wrappers for base URL, spinner tags and the
 * Gson-serialized notification settings. Two getters take no Context and use the one stored by
 * init, so init must run before them.
 */
package com.welnevan.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationSettingsBean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Accessors look up the preferences file through getSharedPreferences on each call instead of
 * caching it, and reads see values written with apply at once because the in-memory map is updated
 * before the asynchronous disk write.
 */
public class SharedPref {
    /**
     * Scratch reference to the last preferences file opened; every method that reads it assigns it
     * first, so its earlier value never affects a result.
     */
    private static SharedPreferences mPref;
    /**
     * Set only by init and read only by getLoginUserToken and getBuildVersion; methods whose
     * parameter is also named mContext shadow this field and use their argument instead.
     */
    private static Context mContext;
    /**
     * Key for the epoch-millisecond time written by addNotificationDetail on every save; nothing
     * in this class reads it back.
     */
    private static final String TIME_STAMP = "TimeStamp";
    public static String Tag = "SharedPref";
    private static final String PREF_BASE_URL = "PREF_BASE_URL";
    private static final String PREF_BASE_URL_SPINNER_TAG = "PREF_BASE_URL_SPINNER_TAG";
    /**
     * Stored in the persistent file rather than the main one, so the chosen app mode survives
     * clearData.
     */
    private static final String PREF_APP_MODE_TAG = "PREF_APP_MODE_TAG";

    /**
     * Must be called before getLoginUserToken or getBuildVersion, which read the stored context
     * instead of taking one.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Writes all notification fields plus a fresh timestamp through one editor, so they land
     * together in a single apply. The Integer arguments are unboxed by putInt, so passing null
     * throws a NullPointerException before anything is saved. Returns true without checking any
     * outcome, since apply reports none.
     */
    public static boolean addNotificationDetail(boolean is_checkNotification, Integer notificationIncidentid, String notificationCompanyId, Integer notificationMessageid, Integer notificationPersonid, String isnotification, String strUserId, Activity activity) {
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        //Set new data
        editor.putLong(TIME_STAMP, System.currentTimeMillis());
        editor.putBoolean("isCheckedNotification", is_checkNotification);
        editor.putInt("notificationIncidentid", notificationIncidentid);
        editor.putString("notificationCompanyId", notificationCompanyId);
        editor.putInt("notificationMessageid", notificationMessageid);
        editor.putInt("notificationPersonid", notificationPersonid);
        editor.putString("Isnotification", isnotification);
        editor.putString("notificationUserId", strUserId);
        // apply updates memory at once and writes to disk in the background, unlike the commit
        // used by setLogin and similar setters, which blocks until the write completes.
        editor.apply();
        return true;
    }

    /**
     * Removes every key in the main app_name file only; the NotificationJson file and the
     * persistent file, including the app mode tag, keep their contents.
     */
    public static void clearData(Context context){
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Uses a key separate from the one setBackgroundServiceEnable writes, so the two booleans are
     * independent; read back with getCheckBackgroundServiceEnable.
     */
    public static void addCheckBackgroundServiceEnable(boolean isChecked, Activity activity) {

        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("isCheckBooleanForBackgroundService", isChecked);
        editor.apply();
    }

    /**
     * Returns false when the flag has never been saved or after clearData.
     */
    public static boolean getCheckBackgroundServiceEnable(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getBoolean("isCheckBooleanForBackgroundService", false);
    }

    /**
     * Overwritten by both getBackgroundServiceEnable and getDontDisturbServiceEnable, so its value
     * reflects whichever of those getters ran last rather than one fixed setting.
     */
    public static boolean isBackgroundService;

    public static void setBackgroundServiceEnable(boolean isCheck, Activity activity) {
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("BackgroundService", isCheck);
        editor.apply();
    }

    /**
     * Reads the BackgroundService flag, defaulting to false, and stores it into
     * isBackgroundService before returning it.
     */
    public static boolean getBackgroundServiceEnable(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        isBackgroundService = mPref.getBoolean("BackgroundService", false);
        return isBackgroundService;
    }

    /**
     * commit writes synchronously on the calling thread; its success result is discarded.
     */
    public static void setLogin(Context mcontext, boolean isLogin) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putBoolean(Constants.FLD_IS_LOGIN, isLogin).commit();
    }

    public static void setRegister(Context mcontext, boolean isRegister) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putBoolean(Constants.FLD_IS_REGISTER, isRegister).commit();
    }

    public static void setIsSkipped(Context mcontext, boolean isSkipped) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putBoolean(Constants.FLD_IS_SKIPPED, isSkipped).commit();
    }

    public static void setUserId(Context mcontext, String userId) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putString(Constants.FLD_USER_ID, userId).commit();
    }

    /**
     * Returns the empty string when no user id was saved, so callers test for "" rather than null.
     */
    public static String getUserId(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_USER_ID, "");
    }

    public static boolean isLogin(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getBoolean(Constants.FLD_IS_LOGIN, false);
    }

    public static boolean isRegister(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getBoolean(Constants.FLD_IS_REGISTER, false);
    }

    /**
     * Defaults to 0 when no count is stored under this key.
     */
    public static int getCartCount(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getInt(Constants.FLD_CART_COUNT, 0);
    }

    public static void setUserDeviceId(Context mcontext, String deviceId) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putString(Constants.FLD_DEVICE_Id, deviceId).commit();
    }

    public static String getUserDeviceID(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_DEVICE_Id, "");
    }

    /**
     * The Boolean is unboxed by putBoolean, so a null argument throws a NullPointerException.
     */
    public static void setUpdatedApi(Context mcontext, Boolean isUpdated) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putBoolean(Constants.IS_UPDATED_API, isUpdated).commit();
    }

    /**
     * Returns a boxed Boolean that is never null, because the default is false.
     */
    public static Boolean getUpdatedAPI(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getBoolean(Constants.IS_UPDATED_API, false);
    }

    public static String getCenterId(Context mcontext) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_CENTER_ID, "");
    }

    /**
     * Unlike setUserId, this uses apply, so the value reaches disk asynchronously.
     */
    public static void setCenterId(Context mcontext, String centerid) {
        SharedPreferences pref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit().putString(Constants.FLD_CENTER_ID, centerid).apply();
    }

    /**
     * Stores the do-not-disturb flag under its own key; getDontDisturbServiceEnable reads it with
     * a default of false.
     */
    public static void setDontDisturbServiceEnable(boolean isCheck, Activity activity) {

        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("DontDisturb", isCheck);
        editor.apply();
    }

    public static boolean getDontDisturbServiceEnable(Context context) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        // The do-not-disturb value is also cached in isBackgroundService
        isBackgroundService = mPref.getBoolean("DontDisturb", false);
        return isBackgroundService;
    }

    /**
     * The three int ids are stored as strings via String.valueOf, so an incidentId of 42 is read
     * back as "42"; ChannelId stays an int and TimestampUtc a string, and all thirteen values are
     * written in one apply.
     */
    public static void setNotificationIntentData(Context mcontext, String alert, String messageId, int status_Id, int company_Id, int incidentId, String soundName, String toneM3U, String toneIcon, String toneName, String toneAlertId, String alertDate, int channelId, String timestampUtc) {
        SharedPreferences sharedPref = mcontext.getSharedPreferences(mcontext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Notification_alert", alert);
        editor.putString("Notification_messageId", messageId);
        editor.putString("Notification_personStatusID", String.valueOf(status_Id));
        editor.putString("Notification_companyId", String.valueOf(company_Id));
        editor.putString("Notification_incidentId", String.valueOf(incidentId));
        editor.putString("Notification_soundName", soundName);
        editor.putString("Notification_toneMP3Url", toneM3U);
        editor.putString("Notification_toneIcon", toneIcon);
        editor.putString("Notification_toneName", toneName);
        editor.putString("Notification_toneAlertID", toneAlertId);
        editor.putString("Notification_alertDate", alertDate);
        editor.putInt("ChannelId", channelId);
        editor.putString("TimestampUtc", timestampUtc);
        editor.apply();
    }

    /**
     * Rebuilds eleven of the stored notification fields into one JSON string, with each missing
     * key given as "", such as {"Notification_alert":"",...}; ChannelId and TimestampUtc are not
     * included. Returns "" if building the object throws.
     */
    public static String getNotificationIntentData(Context context) {
        String getData = "";
        try {
            mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            JSONObject object = new JSONObject();
            object.put("Notification_alert", mPref.getString("Notification_alert", ""));
            object.put("Notification_messageId", mPref.getString("Notification_messageId", ""));
            object.put("Notification_personStatusID", mPref.getString("Notification_personStatusID", ""));
            object.put("Notification_companyId", mPref.getString("Notification_companyId", ""));
            object.put("Notification_incidentId", mPref.getString("Notification_incidentId", ""));
            object.put("Notification_soundName", mPref.getString("Notification_soundName", ""));
            object.put("Notification_toneMP3Url", mPref.getString("Notification_toneMP3Url", ""));
            object.put("Notification_toneIcon", mPref.getString("Notification_toneIcon", ""));
            object.put("Notification_toneName", mPref.getString("Notification_toneName", ""));
            object.put("Notification_toneAlertID", mPref.getString("Notification_toneAlertID", ""));
            object.put("Notification_alertDate", mPref.getString("Notification_alertDate", ""));
            // Only reached when every put succeeded, so a partly filled object is never returned.
            getData = object.toString();
        } catch (Exception e) {
            Log.e("TAG", "getAttendanceMainData: " + e);
        }

        return getData;
    }

    /**
     * Returns "" when nothing was saved, so callers that parse this JSON must handle the empty
     * string.
     */
    public static String getUserModelJSON(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_USER_MODEL_JSON, "");
    }

    public static void setUserModelJSON(Context mContext, String userModelJSON) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        Utils.printLog("setUserModelJSON", "Shared_set -> " + userModelJSON);
        mPref.edit().putString(Constants.FLD_USER_MODEL_JSON, userModelJSON).apply();
    }

    /**
     * Returns 0 when no expiry has been saved.
     */
    public static long getExpiresIn(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getLong(Constants.ExpireIn, 0);
    }

    public static void setExpiresIn(Context mContext, long expireIn) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        Utils.printLog("setUserModelJSON", "Shared_set -> " + expireIn);
        mPref.edit().putLong(Constants.ExpireIn, expireIn).apply();
    }

    /**
     * Uses its own NotificationJson file rather than the app_name file, so clearData leaves this
     * payload in place.
     */
    public static void setNotifictaionJSON(Context mContext, String userModelJSON) {
        mPref = mContext.getSharedPreferences("NotificationJson", Context.MODE_PRIVATE);
        Utils.printLog("setNotifictaionJSON", " -> " + userModelJSON);
        mPref.edit().putString(Constants.FLD_Notification_JSON, userModelJSON).apply();
    }

    /**
     * Logs the payload on each read and returns "" if nothing was stored.
     */
    public static String getNotifictaionJSON(Context mContext) {
        mPref = mContext.getSharedPreferences("NotificationJson", Context.MODE_PRIVATE);
        String notification_json = mPref.getString(Constants.FLD_Notification_JSON, "");
        Utils.printLog("getNotifictaionJSON", " -> " + notification_json);
        return notification_json;
    }

    public static String getRestaurantJSON(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_RESTAURANT_MODEL_JSON, "");
    }

    public static void setRestaurantJSON(Context mContext, String structureModelJSON) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_RESTAURANT_MODEL_JSON, structureModelJSON).apply();
    }

    /**
     * Paired with getLoginUserToken, which reads the same key through the context captured by init
     * rather than a passed one.
     */
    public static void setLoginUserToken(Context mContext, String userToken) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_USER_TOKEN, userToken).apply();
    }

    /**
     * Uses the static mContext from init, so calling this before init throws a
     * NullPointerException.
     */
    public static String getLoginUserToken() {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_USER_TOKEN, "");
    }

    /**
     * commit blocks until written, so the width is on disk before this returns.
     */
    public static void setScreenW(Context mContext, int screenW) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putInt(Constants.FLD_SCREEN_WIDTH, screenW).commit();
    }

    public static int getScreenW(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getInt(Constants.FLD_SCREEN_WIDTH, 0);
    }


    public static void setDeviceToken(Context mContext, String token) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_DEVICE_TOKEN, token).apply();
    }

    public static String getDeviceToken(Context mContext) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_DEVICE_TOKEN, "");
    }

    public static void setBuildVersion(Context mContext, String buildVersion) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_BUILD_VERSION, buildVersion).apply();
    }

    /**
     * Like getLoginUserToken, depends on init having stored mContext.
     */
    public static String getBuildVersion() {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_BUILD_VERSION, "");
    }

    public static void setBasicAuth(Context mContext, String basicAuth) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_BASIC_AUTH, basicAuth).apply();
    }

    public static String getBasicAuth(Context mContext) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_BASIC_AUTH, "");
    }

    public static void setRefreshToken(Context mContext, String refreshToken) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_REFRESH_TOKEN, refreshToken).apply();
    }

    public static String getRefreshToken(Context mContext) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_REFRESH_TOKEN, "");
    }

    /**
     * Reads the stored settings JSON, changes only the enable flag and writes the whole bean back.
     * When no settings were saved, getStringValue returns "" and Gson parses that to null, so
     * nothing is written and no new bean is created here. Parse errors are logged and swallowed.
     */
    public static void saveGlobalNotificationEnabled(Context mContext, boolean enabled) {
        try {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, which the catch below logs.
            NotificationSettingsBean model = gson.fromJson(getStringValue(mContext, NOTIFICATION_SETTING_DATA), NotificationSettingsBean.class);
            if (model != null) {
                model.setEnableNotifications(enabled);
                saveStringValue(mContext, NOTIFICATION_SETTING_DATA, gson.toJson(model));
            }
        } catch (Exception e) {
            Log.e(Tag, "Error NOTIFICATION_SETTING_DATA" + e);
        }
    }

    /**
     * Returns false both when the setting is off and when the settings JSON is absent or fails to
     * parse, so callers cannot tell those cases apart.
     */
    public static Boolean getGlobalNotificationEnabled(Context mContext) {
        try {
            Gson gson = new Gson();
            NotificationSettingsBean model = gson.fromJson(getStringValue(mContext, NOTIFICATION_SETTING_DATA), NotificationSettingsBean.class);
            if (model != null) {
                return model.isEnableNotifications();
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Key for the last saved system notification state, kept in the main file.
     */
    private static final String Pref_SYSTEM_NOTIFCATION_STATE = "Pref_SYSTEM_NOTIFCATION_STATE";

    /**
     * Written with apply; getSavedSystemNotificationState reads it back with a default of false.
     */
    public static void saveSystemNotificationState(Context context, boolean isEnabled) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putBoolean(Pref_SYSTEM_NOTIFCATION_STATE, isEnabled).apply();
    }

    public static Boolean getSavedSystemNotificationState(Context mContext) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getBoolean(Pref_SYSTEM_NOTIFCATION_STATE, false);
    }

    /**
     * Declared after its use in the two notification-setting methods; as a compile-time constant
     * that placement has no effect.
     */
    private static final String NOTIFICATION_SETTING_DATA = "notification_setting_data";

    /**
     * Writes the key that getFineLocationCustomPopup reads. A null Boolean throws while being
     * unboxed, which the catch prints and discards, leaving the old value.
     */
    public static void setPermissionCustomPopup(Context mContext, Boolean permissioncustomshowns) {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            pref.edit().putBoolean(Constants.IS_ACESS_COURSE_PERMISSION_SHOWN, permissioncustomshowns).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false if the flag is unset or reading it fails.
     */
    public static Boolean getFineLocationCustomPopup(Context mContext) {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            return pref.getBoolean(Constants.IS_ACESS_COURSE_PERMISSION_SHOWN, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counterpart of getBgCustomPopup; a null argument fails during unboxing and is swallowed by
     * the catch, so nothing is stored.
     */
    public static void setPermissionBgPopup(Context mContext, Boolean permissioncustomshowns) {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            pref.edit().putBoolean(Constants.IS_BG_PERMISSION_SHOWN, permissioncustomshowns).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the flag is unset or on any exception.
     */
    public static Boolean getBgCustomPopup(Context mContext) {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            return pref.getBoolean(Constants.IS_BG_PERMISSION_SHOWN, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getAddressJSON(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return pref.getString(Constants.FLD_ADDRESS_JSON, "");
    }

    public static void setAddressJSON(Context mContext, String senterModelJSON) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_ADDRESS_JSON, senterModelJSON).apply();
    }

    /**
     * The caller supplies the fallback, returned only when no language has been saved; for example
     * getLanguage(ctx, "en") gives "en" on first run.
     */
    public static String getLanguage(Context mContext, String defaultLangCode) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(Constants.FLD_LANGUAGE, defaultLangCode);
    }

    public static void setLanguage(Context mContext, String appLangCode) {
        mPref = mContext.getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(Constants.FLD_LANGUAGE, appLangCode).apply();
    }

    /**
     * True when the key exists in the main file with a value of any type; the NotificationJson and
     * persistent files are not checked. Tells a stored 0 or false apart from an absent key.
     */
    public static Boolean checkIfValueExistsOrNull(Context context, String KEY) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.contains(KEY);
    }

    /**
     * Returns "" for an absent key; a key that holds a non-string value makes getString throw
     * ClassCastException.
     */
    public static String getStringValue(Context context, String KEY) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getString(KEY, "");
    }

    /**
     * Reads from the persistent file, which clearData does not empty.
     */
    public static String getStringValuePersistent(Context context, String KEY) {
        SharedPreferences persistentPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name_persistent_pref), Context.MODE_PRIVATE);
        return persistentPref.getString(KEY, "");
    }

    /**
     * Passing null as VALUE through putString removes the key, so a later getStringValue returns
     * "".
     */
    public static void saveStringValue(Context context, String KEY, String VALUE) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putString(KEY, VALUE).apply();
    }

    public static void saveStringValuePersistent(Context context, String KEY, String VALUE) {
        SharedPreferences persistentPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name_persistent_pref), Context.MODE_PRIVATE);
        persistentPref.edit().putString(KEY, VALUE).apply();
    }

    public static void saveValueInt(Context context, String KEY, int VALUE) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putInt(KEY, VALUE).apply();
    }

    /**
     * Returns 0 for an absent key, the same as a stored 0; use the overload with a default or
     * checkIfValueExistsOrNull to tell them apart.
     */
    public static int getValueInt(Context context, String KEY) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getInt(KEY, 0);
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    public static int getValueInt(Context context, String KEY, int defaultValue) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getInt(KEY, defaultValue);
    }

    /**
     * A null VALUE throws a NullPointerException when unboxed by putBoolean.
     */
    public static void saveValueBoolean(Context context, String KEY, Boolean VALUE) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putBoolean(KEY, VALUE).apply();
    }

    /**
     * Defaults to false, so an unsaved flag reads as off.
     */
    public static Boolean getValueBoolean(Context context, String KEY) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return mPref.getBoolean(KEY, false);
    }

    public static void saveValueFloat(Context context, String KEY, float valueFloat) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putFloat(KEY, valueFloat).apply();
    }

    // Despite its name, this stores the given value and returns nothing
    public static void getValueFloat(Context context, String KEY, float valueFloat) {
        mPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        mPref.edit().putFloat(KEY, valueFloat).apply();
    }

    /**
     * Returns "" until setBaseUrl has stored a URL, and again after clearData wipes the main file.
     */
    public static String getBaseUrl(Context context) {
        return getStringValue(context, PREF_BASE_URL);
    }

    public static void setBaseUrl(Context context, String url) {
        saveStringValue(context, PREF_BASE_URL, url);
    }

    /**
     * Kept in the main file, so clearData resets it to "".
     */
    public static String getBaseUrlSpinnerTag(Context context) {
        return getStringValue(context, PREF_BASE_URL_SPINNER_TAG);
    }

    public static void setBaseUrlSpinnerTag(Context context, String tag) {
        saveStringValue(context, PREF_BASE_URL_SPINNER_TAG, tag);
    }

    /**
     * Falls back to "Light Mode" for a missing, null or blank value, so a stored "  " also yields
     * "Light Mode"; any other stored text is returned untrimmed.
     */
    public static String getAppModeSpinnerTag(Context context) {
        String value = getStringValuePersistent(context, PREF_APP_MODE_TAG);
        return (value == null || value.trim().isEmpty())
                ? "Light Mode"
                : value;
    }

    /**
     * Saved to the persistent file, which survives clearData.
     */
    public static void setAppModeSpinnerTag(Context context, String tag) {
        saveStringValuePersistent(context, PREF_APP_MODE_TAG, tag);
    }

    public static void isWelCome(Context context, boolean isFirstTime) {

    }

}
