/*
 * Persists user, company, status, channel, alert, map-layer and screen-handoff values in one
 * private SharedPreferences file named by MY_PREF, through static setter and getter pairs that use
 * fixed string keys. Every method first fetches the preferences through the Context or Activity it
 * is given and stores that instance in the shared static sp, so no setup call or call order is
 * needed. Setters batch their puts in one Editor and finish with apply. Many getters also copy the
 * value they read into a public static field, which then holds the last value read by any caller.
 * The ...IntentData getters gather several stored strings into one JSON object string, so a single
 * value can carry a screen's arguments.
 */
package com.welnevan.mobile.constants;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welnevan.mobile.NotificationActivityNew;
import com.welnevan.mobile.model.IncidentFragmentModel;
import com.welnevan.mobile.util.SharedPref;

import org.json.JSONObject;

/**
 * All methods are static and take the Context or Activity to use, so callers need no instance and
 * no initialization before calling any of them.
 */
public class CustomSharedPreferences {
    public Context context;
    /**
     * Reassigned at the start of every method before any read or write, so it always refers to the
     * MY_PREF file reached through the most recent caller's Context, and no method relies on an
     * earlier call having set it.
     */
    public static SharedPreferences sp;
    public static Integer companyId, incidentId;
    /**
     * Cache that only getStatusExpireDTUTC writes; it starts as "" and after a read holds the
     * stored expiry, or "" when none is stored. The parameter of addStatusExpireDTUTC has the same
     * name and shadows this field, so that setter leaves the field unchanged.
     */
    public static String StatusExpireDTUTC = "";
    /**
     * Starts as null; getAddedCurrentStatusID uses the field's current value as its default, so
     * with nothing saved that getter returns null rather than "".
     */
    public static String currentStatusID;
    /**
     * Starts as null and serves as the default for getToneALertCurrentStatus, so that getter
     * returns null until a username has been saved or assigned here.
     */
    public static String currentStatusUsername;

    /**
     * Name of the single preferences file every method reads and writes; values saved under an
     * earlier name would no longer be found if this string changed.
     */
    public static final String MY_PREF = "MyPreferences";

    /**
     * Writes all seven login values in one Editor, so they become visible together.
     * devicealertstatus goes to the boolean key "setdevicealert", which addNotificationAlert can
     * later overwrite on its own and getNotificationAlert reads back.
     */
    public static void addUserId(String userid, String username, String userfullname, String subscriptiondate, String userdeviceid, boolean devicealertstatus, String regid, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userid", userid);
        editor.putString("username", username);
        editor.putString("userfullname", userfullname);
        editor.putString("subscriptiondate", subscriptiondate);
        editor.putString("userdeviceid", userdeviceid);
        editor.putBoolean("setdevicealert", devicealertstatus);
        editor.putString("regid", regid);
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // a getter called right after this in the same process already sees the new values, though
        // a process killed before the write finishes can lose them.
        editor.apply();
    }

    /**
     * Changes only "setdevicealert" and leaves the other values from addUserId in place, so the
     * alert flag can be toggled without knowing the user details.
     */
    public static void addNotificationAlert(boolean devicealertstatus, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("setdevicealert", devicealertstatus);
        editor.apply();

    }

    /**
     * Starts as true, but getNotificationAlert replaces it with the stored value, or false when
     * nothing is stored, so after the first read it is true only if true was saved.
     */
    public static boolean getdevicealertstatus = true;

    /**
     * Defaults to false, so before addUserId or addNotificationAlert has run the alert reads as
     * off even though the cached field began as true.
     */
    public static boolean getNotificationAlert(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getdevicealertstatus = sp.getBoolean("setdevicealert", false);

        return getdevicealertstatus;
    }

    public static String getuserid = "";

    /**
     * Reads "userid" from MY_PREF and uses SharedPref.getUserId(context) only as the default for a
     * missing key, so any value saved by addUserId, even an empty one, wins. Java evaluates that
     * default argument on every call, whether or not the key exists.
     */
    public static String getUserId(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        // Returns "" when no user has been saved, so callers can test for an empty string to
        // detect that. The program's login (activity.LoginActivity) saves the user in SharedPref.
        getuserid = sp.getString("userid", SharedPref.getUserId(context));

        return getuserid;
    }

    public static String getregid;

    /**
     * Returns "" until addUserId has stored a regid, and caches the result in getregid, which
     * stays null until the first call.
     */
    public static String getRegId(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getregid = sp.getString("regid", "");

        return getregid;
    }

    public static String getuserfullname;

    /**
     * Returns "" when addUserId has not run; the value is also copied into getuserfullname.
     */
    public static String getUserFullName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getuserfullname = sp.getString("userfullname", "");

        return getuserfullname;
    }

    public static String getuserdeviceid;

    /**
     * Same pattern as getUserId: a stored "userdeviceid" wins, and
     * SharedPref.getUserDeviceID(context) is the default for a missing key and is evaluated on
     * every call.
     */
    public static String getUserDeviceID(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getuserdeviceid = sp.getString("userdeviceid", SharedPref.getUserDeviceID(context));

        return getuserdeviceid;
    }

    public static String getsubscriptiondate;

    /**
     * Returns the subscription date exactly as addUserId stored it, with no parsing, or "" when
     * none is stored.
     */
    public static String getSubscriptionDate(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getsubscriptiondate = sp.getString("subscriptiondate", "");

        return getsubscriptiondate;
    }

    /**
     * Stores six company and status values together. "companyid" and "statusid" are also written
     * by addStatusDetail, so whichever of the two ran last decides what getCompanyId and string
     * return.
     */
    public static void addCompanyDetail(String companyid, String companyname, String personid, String statusname, String colorname, String statusid, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("companyid", companyid);
        editor.putString("companyname", companyname);
        editor.putString("personid", personid);
        editor.putString("statusname", statusname);
        editor.putString("colorname", colorname);
        editor.putString("statusid", statusid);
        editor.apply();
    }

    /**
     * Uses the key "CurrentStatusID", which is separate from the "statusid" key of
     * addCompanyDetail because SharedPreferences keys are case-sensitive.
     */
    public static void addCurrentStatusID(String currentStatusID, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CurrentStatusID", currentStatusID);
        editor.apply();
    }

    /**
     * When nothing is saved, the default is the static currentStatusID, so the result is whatever
     * that field last held (null at start) rather than "". When a value is saved, it also
     * overwrites the field.
     */
    public static String getAddedCurrentStatusID(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        currentStatusID = sp.getString("CurrentStatusID", currentStatusID);

        return currentStatusID;
    }

    /**
     * Writes the same "StatusExpireDTUTC" key as setStatusExpireTime, so either setter feeds both
     * getStatusExpireDTUTC and getStatusExpireTime.
     */
    public static void addStatusExpireDTUTC(String StatusExpireDTUTC, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("StatusExpireDTUTC", StatusExpireDTUTC);
        editor.apply();
    }

    /**
     * Returns "" when no expiry is stored and caches the result in the static StatusExpireDTUTC;
     * getStatusExpireTime returns the same value without touching that field.
     */
    public static String getStatusExpireDTUTC(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        StatusExpireDTUTC = sp.getString("StatusExpireDTUTC", "");
        return StatusExpireDTUTC;
    }

    public static String getcompanyid;

    /**
     * Returns the companyid last written by addCompanyDetail or addStatusDetail, or "" if neither
     * has run.
     */
    public static String getCompanyId(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getcompanyid = sp.getString("companyid", "");

        return getcompanyid;
    }

    public static String getpersonid;

    /**
     * Returns the personid from the last addCompanyDetail, or "" when none is stored.
     */
    public static String getPersonId(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getpersonid = sp.getString("personid", "");

        return getpersonid;
    }

    public static String getstatus;

    /**
     * Reads the status name under "statusname", not the id under "statusid"; the id comes from
     * string.
     */
    public static String getStatus(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getstatus = sp.getString("statusname", "");

        return getstatus;
    }

    public static String getcolorname;

    /**
     * Returns the colour name text from addCompanyDetail unchanged, or "" when none is stored.
     */
    public static String getColorName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getcolorname = sp.getString("colorname", "");

        return getcolorname;
    }

    public static String getcompanyname;

    public static String getCompanyname(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getcompanyname = sp.getString("companyname", "");

        return getcompanyname;
    }

    public static String getstatusid;

    /* Returns the saved status id */
    public static String string(Context context) {
        // Reads the "statusid" key that addCompanyDetail and addStatusDetail both write, defaults
        // to "", and copies the result into getstatusid.
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getstatusid = sp.getString("statusid", "");

        return getstatusid;
    }

    /**
     * Overwrites only companyid and statusid, while companyname, personid, statusname and
     * colorname keep the values from the last addCompanyDetail, so the stored set can mix values
     * from two different calls.
     */
    public static void addStatusDetail(String companyid, String statusid, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("companyid", companyid);
        editor.putString("statusid", statusid);
        editor.apply();
    }

    /**
     * Stores all five location values in one apply, so readers see them change together.
     * Coordinates are kept as the strings passed in.
     */
    public static void addLocationDetail(String location, String address, String nature, String latitude, String longitude, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("location", location);
        editor.putString("address", address);
        editor.putString("nature", nature);
        editor.putString("latitude", latitude);
        editor.putString("longitude", longitude);
        editor.apply();
    }


    public static String getlocation;

    public static String getLocation(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getlocation = sp.getString("location", "");

        return getlocation;
    }

    public static String getaddress;

    public static String getAddress(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getaddress = sp.getString("address", "");

        return getaddress;
    }

    public static String getnature;

    public static String getNature(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getnature = sp.getString("nature", "");

        return getnature;
    }

    public static String getlatitude;

    /**
     * Returns the latitude text, or "" when addLocationDetail has not run; Double.parseDouble("")
     * throws NumberFormatException, so code that converts the result must allow for the empty
     * case.
     */
    public static String getLatitude(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getlatitude = sp.getString("latitude", "");

        return getlatitude;
    }

    public static String getlongitude;

    /**
     * Same as getLatitude for the longitude: the stored text, or "" when nothing is stored.
     */
    public static String getLongitude(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getlongitude = sp.getString("longitude", "");

        return getlongitude;
    }

    /**
     * Stores "alertstatus" as a string here, unlike the boolean "companyalertstatus". The plain
     * "isFirstTime" key is separate from the "companyisFirstTime" key of
     * addCompanyNotificationDetail, so the two first-time flags never affect each other.
     */
    public static void addChannelDetail(String channelid, String alertstatus, String soundname, String isFirstTime, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("channelid", channelid);
        editor.putString("alertstatus", alertstatus);
        editor.putString("soundname", soundname);
        editor.putString("isFirstTime", isFirstTime);

        editor.apply();
    }

    /**
     * Stores "companyalertstatus" as a boolean, the same type and key addCompanyChannel writes. It
     * must stay a boolean: the getters read it with getBoolean, and a later getString on a boolean
     * value would throw ClassCastException.
     */
    public static void addCompanyNotificationDetail(String companynotificationid, String personnotificationid, boolean companyalertstatus, String companysoundname, String isFirstTime, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("companynotificationid", companynotificationid);
        editor.putString("personnotificationid", personnotificationid);
        editor.putBoolean("companyalertstatus", companyalertstatus);
        editor.putString("companysoundname", companysoundname);
        editor.putString("companyisFirstTime", isFirstTime);

        editor.apply();
    }

    /**
     * Returns the company notification id as stored, or "" before addCompanyNotificationDetail has
     * run.
     */
    public static String getCompanynotificationid(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String companyNotificationId = sp.getString("companynotificationid", "");

        return companyNotificationId;
    }

    public static String getPersonnotificationid(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String personNotificationId = sp.getString("personnotificationid", "");

        return personNotificationId;
    }

    /**
     * Returns "" when addChannelDetail has never run, which callers can tell apart from any flag
     * text that was saved.
     */
    public static String getIsFirstTime(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        return sp.getString("isFirstTime", "");
    }

    /**
     * Reads the company-level first-time flag from addCompanyNotificationDetail, with "" when
     * unset, independent of getIsFirstTime.
     */
    public static String getCompanyIsFirstTime(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        return sp.getString("companyisFirstTime", "");
    }

    public static String getchannelid;

    public static String getChannelId(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getchannelid = sp.getString("channelid", "");

        return getchannelid;
    }

    public static String getalertstatus;

    /**
     * Returns the channel alert status string, or "". It shares the cache field getalertstatus
     * with getCompanyAlertStatus, so that field holds whichever of the two ran last.
     */
    public static String getAlertStatus(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getalertstatus = sp.getString("alertstatus", "");

        return getalertstatus;
    }

    /**
     * Shared cache for getCompanyNotificationSoundName (key "companysoundname") and getSoundName
     * (key "soundname"), so it reflects the last of those two reads rather than one particular
     * key.
     */
    public static String getsoundname = "";

    /**
     * Defaults to "" when no company sound is stored, unlike getCompanySoundName, which reads the
     * same key but falls back to its cached field.
     */
    public static String getCompanyNotificationSoundName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getsoundname = sp.getString("companysoundname", "");

        return getsoundname;
    }

    public static String getCompanyAlertStatus(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        // The contains check is needed because getBoolean cannot report that a key is absent. An
        // absent key gives "", stored true gives "true", and stored false gives "false", so
        // callers get three distinct results from one boolean key.
        getalertstatus = sp.contains("companyalertstatus") ? String.valueOf(sp.getBoolean("companyalertstatus", false)) : "";

        return getalertstatus;
    }

    /**
     * Returns true on every call; apply reports no result, so the return value does not tell
     * whether the disk write succeeded.
     */
    public static boolean addSoundFile(String soundfile, Activity activity) {
        boolean sound = false;
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("soundfile", soundfile);
        editor.apply();
        sound = true;
        return sound;
    }

    /**
     * Reads "soundname" as written by addChannelDetail; "SoundName" from setMPSoundName is a
     * different key because keys are case-sensitive.
     */
    public static String getSoundName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getsoundname = sp.getString("soundname", "");

        return getsoundname;
    }

    /**
     * Updates only the company alert flag and sound, using the same keys as
     * addCompanyNotificationDetail and leaving the stored ids and first-time flag untouched. Like
     * addSoundFile, it returns true on every call.
     */
    public static boolean addCompanyChannel(boolean alertstatus, String soundname, Activity activity) {
        boolean sound = false;
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("companyalertstatus", alertstatus);
        editor.putString("companysoundname", soundname);
        editor.apply();
        sound = true;
        return sound;
    }

    public static String getcompanysoundname = "";

    /**
     * The default for a missing key is the current getcompanysoundname, so with nothing stored it
     * returns "" at first, or any value another class has assigned to that public field since.
     */
    public static String getCompanySoundName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        getcompanysoundname = sp.getString("companysoundname", getcompanysoundname);

        return getcompanysoundname;
    }

    public static String getcompanystatus = "";

    public static String getCompanyStatus(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        // Works like getCompanyAlertStatus, except that a missing key keeps the cached
        // getcompanystatus (initially "") instead of resetting to "". For example, with nothing
        // stored and the field untouched, the result is "".
        getcompanystatus = sp.contains("companyalertstatus") ? String.valueOf(sp.getBoolean("companyalertstatus", false)) : getcompanystatus;

        return getcompanystatus;
    }

    /**
     * The Integer arguments are unboxed for putInt, so a null incident, message or person id
     * throws NullPointerException before apply, and none of this call's values are written. It
     * returns true on every call that gets past the puts.
     */
    public static boolean addNotificationDetail(boolean isCheckedNotification, Integer notificationIncidentid, String notificationCompanyId, Integer notificationMessageid, Integer notificationPersonid, String notificationisnotification, String userId, Activity activity) {
        boolean fcm = false;
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Milliseconds since the Unix epoch at the moment of saving, stored as a long; the age of
        // the record is the current time minus this value, so 60000 means one minute.
        editor.putLong("TimeStamp", System.currentTimeMillis());
        editor.putBoolean("isCheckedNotification", isCheckedNotification);
        editor.putInt("notificationIncidentid", notificationIncidentid);
        editor.putString("notificationCompanyId", notificationCompanyId);
        editor.putInt("notificationMessageid", notificationMessageid);
        editor.putInt("notificationPersonid", notificationPersonid);
        editor.putString("Isnotification", notificationisnotification);
        editor.putString("notificationUserId", userId);
        editor.apply();
        fcm = true;

        return fcm;
    }

    /**
     * Starts as true, but getCheckBackgroundServiceEnable overwrites it with the stored flag, or
     * false when none is stored.
     */
    public static boolean isCheckBooleanForBackgroundService = true;

    public static void addCheckBackgroundServiceEnable(boolean booleanValue, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isCheckBooleanForBackgroundService", booleanValue);
        editor.apply();

    }

    /**
     * Returns false until addCheckBackgroundServiceEnable has stored a value, and copies the
     * result into the static field.
     */
    public static boolean getCheckBackgroundServiceEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isCheckBooleanForBackgroundService = sp.getBoolean("isCheckBooleanForBackgroundService", false);
        return isCheckBooleanForBackgroundService;
    }

    public static boolean isCheckedNotification = false;
    public static String isNotification;

    public static boolean isBackgroundService = false;

    /**
     * Writes "BackgroundService", a key separate from "isCheckBooleanForBackgroundService", so the
     * two background-service flags are stored and read independently.
     */
    public static void setBackgroundServiceEnable(boolean isBackgroundServiceVar, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("BackgroundService", isBackgroundServiceVar);
        editor.apply();
    }

    /**
     * Returns false when the flag was never saved, and copies the result into isBackgroundService.
     */
    public static boolean getBackgroundServiceEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isBackgroundService = sp.getBoolean("BackgroundService", false);
        return isBackgroundService;
    }

    /**
     * Writes the same key as addStatusExpireDTUTC but takes an Activity, so either setter can be
     * used depending on the caller's Context type.
     */
    public static void setStatusExpireTime(String time, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("StatusExpireDTUTC", time);
        editor.apply();
    }

    /**
     * Returns the expiry text or "" without updating the static StatusExpireDTUTC cache, unlike
     * getStatusExpireDTUTC.
     */
    public static String getStatusExpireTime(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String time = sp.getString("StatusExpireDTUTC", "");
        return time;
    }

    public static boolean isLocationEnable = false;

    /**
     * The map-layer toggles from here on each store one boolean under its own "MapData..." key and
     * read back false when never saved. Each getter copies its result into the matching static
     * field; the parameter is named location in every setter.
     */
    public static void setLocationEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataLocation", location);
        editor.apply();
    }

    /**
     * Returns false until setLocationEnable has saved a value, and caches the result in
     * isLocationEnable.
     */
    public static boolean getLocationEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isLocationEnable = sp.getBoolean("MapDataLocation", false);
        return isLocationEnable;
    }

    public static boolean isAed = false;

    public static void setAedEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataAed", location);
        editor.apply();
    }

    public static boolean getAedEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isAed = sp.getBoolean("MapDataAed", false);
        return isAed;
    }

    public static boolean isAccess = false;

    public static void setAccessEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataAccess", location);
        editor.apply();
    }

    /**
     * Reads "MapDataCaution", written by setCautionEnable below; declaring the getter before the
     * field it assigns is legal for static fields in Java.
     */
    public static boolean getCautionEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isCaution = sp.getBoolean("MapDataCaution", false);
        return isCaution;
    }

    public static boolean isCaution = false;

    public static void setCautionEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataCaution", location);
        editor.apply();
    }

    /**
     * Pairs with setAccessEnable through the key "MapDataAccess" and defaults to false.
     */
    public static boolean getAccessEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isAccess = sp.getBoolean("MapDataAccess", false);
        return isAccess;
    }

    public static boolean isShuttOffs = false;

    public static void setShuttoffsEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataShuttoffs", location);
        editor.apply();
    }

    /**
     * Pairs with setShuttoffsEnable despite the different spelling of the method name; both use
     * the key "MapDataShuttoffs".
     */
    public static boolean getShutoofsEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isShuttOffs = sp.getBoolean("MapDataShuttoffs", false);
        return isShuttOffs;
    }

    public static boolean isFireSuppressEnable = false;

    public static void setFireSuppressEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataFireSuppression", location);
        editor.apply();
    }

    /**
     * Pairs with setFireSuppressEnable through the key "MapDataFireSuppression", even though the
     * method name differs.
     */
    public static boolean getFirePressEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isFireSuppressEnable = sp.getBoolean("MapDataFireSuppression", false);
        return isFireSuppressEnable;
    }

    public static boolean isControlPanelEnable = false;

    public static void setControlPanelEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataControlPanel", location);
        editor.apply();
    }

    public static boolean getControlPanelEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isControlPanelEnable = sp.getBoolean("MapDataControlPanel", false);
        return isControlPanelEnable;
    }

    public static boolean isHazmatEnable = false;

    public static void setHazmatEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataHazmat", location);
        editor.apply();
    }

    /**
     * Returns false when the hazmat layer flag has never been saved, and caches the result in
     * isHazmatEnable.
     */
    public static boolean getHazmatEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isHazmatEnable = sp.getBoolean("MapDataHazmat", false);
        return isHazmatEnable;
    }

    public static boolean isWaterSupply = false;

    public static void setWaterEnable(boolean location, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("MapDataWater", location);
        editor.apply();
    }

    /**
     * Pairs with setWaterEnable through "MapDataWater" and caches the result in isWaterSupply.
     */
    public static boolean getWaterEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isWaterSupply = sp.getBoolean("MapDataWater", false);
        return isWaterSupply;
    }

    public static String isMapOn = "";

    /**
     * Stores the map type as free text under "MapType"; no value is checked, so the getter returns
     * exactly what was passed in.
     */
    public static void setMapOn(String mapType, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("MapType", mapType);
        editor.apply();
    }

    /**
     * Returns "" when no map type was saved, and caches the result in isMapOn.
     */
    public static String getMapOn(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isMapOn = sp.getString("MapType", "");
        return isMapOn;
    }

    public static void setChannelPosition(int position, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ChannelPosition", position);
        editor.apply();
    }

    /**
     * Returns -1 when no position was saved. No list index is negative, so callers can tell "never
     * set" apart from position 0.
     */
    public static int getChannelPosition(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        int channelPosition = sp.getInt("ChannelPosition", -1);
        return channelPosition;
    }

    public static void setCompanyPosition(int position, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("CompanyPosition", position);
        editor.apply();
    }

    /**
     * Same -1 sentinel as getChannelPosition, under the separate key "CompanyPosition".
     */
    public static int getCompanyPosition(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        int companyPosition = sp.getInt("CompanyPosition", -1);
        return companyPosition;
    }

    public static void saveHomeCompanyID(String id, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HomeCompanyID", id);
        editor.apply();
    }

    /**
     * Returns "" when saveHomeCompanyID has not run.
     */
    public static String getHomeCompanyID(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String companyID = sp.getString("HomeCompanyID", "");
        return companyID;
    }

    /**
     * One value per key, stored under the prefix followed by the key; for example, key "7" gives
     * "CompanyClockOutSoundString7". A null key is concatenated as "null", so it shares a single
     * slot with the literal key "null".
     */
    public static void setCompanyClockOutSoundString(Context context, String key, String isSound) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CompanyClockOutSoundString" + key, isSound);
        editor.apply();

    }

    /**
     * Returns "" for a key whose sound setting was never saved.
     */
    public static String getCompanyClockOutSoundString(Context context, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String isSound = sp.getString("CompanyClockOutSoundString" + key, "");
        return isSound;
    }

    /**
     * Per-key spinner position under "ReminderHourSpinnerPosition" plus the key. That prefix and
     * the "SignUpSheets..." prefix start differently, so the two reminders never overwrite each
     * other for the same key.
     */
    public static void setCompanyReminderHourSpinnerPosition(Context context, int position, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ReminderHourSpinnerPosition" + key, position);
        editor.apply();
    }

    /**
     * Returns -1 when nothing was saved for this key; for example, key "3" with no earlier set
     * gives -1.
     */
    public static int getCompanyReminderHourSpinnerPosition(Context context, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        int reminderHourPosition = sp.getInt("ReminderHourSpinnerPosition" + key, -1);
        return reminderHourPosition;
    }

    public static void setSignUpSheetsReminderHourSpinnerPosition(Context context, int position, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("SignUpSheetsReminderHourSpinnerPosition" + key, position);
        editor.apply();
    }

    /**
     * Same -1 default as getCompanyReminderHourSpinnerPosition, read from the separate
     * SignUpSheets key.
     */
    public static int getSignUpSheetsReminderHourSpinnerPosition(Context context, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        int reminderHourPosition = sp.getInt("SignUpSheetsReminderHourSpinnerPosition" + key, -1);
        return reminderHourPosition;
    }

    /**
     * Stores the subscription state as a string per key, so any text passed in is kept as is; the
     * getter gives "" for a key that was never set.
     */
    public static void setChannelStatus(Context context, String key, String isSubscribed) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ChannelStatus" + key, isSubscribed);
        editor.apply();
    }

    public static String getChannelStatus(Context context, String key) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String isSubscribed = sp.getString("ChannelStatus" + key, "");
        return isSubscribed;
    }

    /**
     * Accepts only a NotificationActivityNew (or a subclass) as the context, while the matching
     * getter takes any Context. The flag is stored as a string, not a boolean.
     */
    public static void saveOf_Donot_overridemute(NotificationActivityNew context, String isChecked) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CriticalAlert_SP", isChecked);
        editor.apply();
    }

    /**
     * Returns the stored flag text, or "" when never saved, so callers comparing it to "true"
     * treat the unsaved case as not checked.
     */
    public static String getOf_Donot_overridemute(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String val = sp.getString("CriticalAlert_SP", "");
        return val;
    }

    /**
     * Stores the volume as text under "CriticalAlertVolume_SP"; only a NotificationActivityNew can
     * call it.
     */
    public static void saveCriticalAlertVolume(NotificationActivityNew context, String strvol) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CriticalAlertVolume_SP", strvol);
        editor.apply();
    }

    /**
     * Returns "" when no volume was saved, so converting the result with Integer.parseInt would
     * throw NumberFormatException in that case.
     */
    public static String getCriticalAlertVolume(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String vol = sp.getString("CriticalAlertVolume_SP", "");
        return vol;
    }

    public static void saveStartHours(NotificationActivityNew context, String strhours) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("StartHour_SP", strhours);
        editor.apply();
    }

    /**
     * Returns the start hour text from "StartHour_SP", or "" when it was never saved.
     */
    public static String getStartHours(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String vol = sp.getString("StartHour_SP", "");
        return vol;
    }

    public static void saveDuration(NotificationActivityNew context, String strdur) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("StartHour_SP", strdur);
        editor.apply();
    }

    public static String getDuration(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String vol = sp.getString("CriticalAlertVolume_SP", "");
        return vol;
    }

    /**
     * Stores the fragment state as free text; getFragmentState returns "" before any state has
     * been saved.
     */
    public static void setFragmentState(Context context, String state) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("FragmentState", state);
        editor.apply();
    }

    public static String getFragmentState(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String state = sp.getString("FragmentState", "");
        return state;
    }

    /**
     * Uses "SoundName" with a capital S and N, a key separate from the "soundname" key of
     * addChannelDetail and getSoundName.
     */
    public static void setMPSoundName(Context context, String soundName) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SoundName", soundName);
        editor.apply();
    }

    public static String getMPSoundName(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        String soundName = sp.getString("SoundName", "");
        return soundName;
    }

    /**
     * Saves three strings so getIncidentIntentData can later hand them over as one JSON string;
     * values are stored as passed in, and a null argument simply leaves no value under that key.
     */
    public static void setIncidentIntentData(Context context, String companyID, String companyname, String Isnotification) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("incident_company_id", companyID);
        editor.putString("incident_company_name", companyname);
        editor.putString("incident_is_notification", Isnotification);
        editor.apply();
    }

    /**
     * Builds a JSON object from the three stored strings, with "" for any that are missing. For
     * example, id "5", name "North" and flag "1" give a string carrying those three keys with
     * those values. On any exception the method logs it and returns "", which new JSONObject("")
     * would reject, so a caller parsing the result must allow for that case.
     */
    public static String getIncidentIntentData(Context context) {
        String data = "";
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("incident_company_id", sp.getString("incident_company_id", ""));
            jsonObject.put("incident_company_name", sp.getString("incident_company_name", ""));
            jsonObject.put("incident_is_notification", sp.getString("incident_is_notification", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getIncidentIntentData: " + ex);
        }
        return data;
    }

    /**
     * Reads six values from incidentFragmentModel through its getters, so the model must be
     * non-null or a NullPointerException is thrown before apply and nothing from this call is
     * written.
     */
    public static void setIncidentDetailsIntentData(Context context, IncidentFragmentModel incidentFragmentModel, String companyId, String companyName, String time) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("incident_details_company_id", companyId);
        editor.putString("incident_details_company_name", companyName);
        editor.putString("incident_details_incident_id", incidentFragmentModel.getIncidentID());
        // Fixed value written on every call and set by none of the parameters, so once this setter
        // has run, getIncidentDetailsIntentData reports "10" for this key.
        editor.putString("incident_details_notification", "10");
        editor.putString("incident_details_addedDTUTC", incidentFragmentModel.getAddedDTUTC());
        editor.putString("incident_details_latitude", incidentFragmentModel.getLatitude());
        editor.putString("incident_details_longitude", incidentFragmentModel.getLongitude());
        editor.putString("incident_details_location", incidentFragmentModel.getLocation());
        editor.putString("incident_details_nature", incidentFragmentModel.getNature());
        editor.putString("incident_details_fullAddress", incidentFragmentModel.getFullAddress());
        editor.putString("incident_details_time", time);
        editor.apply();
    }

    /**
     * Collects all eleven incident-detail keys into one JSON string, each defaulting to "". It
     * returns "" if building the object throws.
     */
    public static String getIncidentDetailsIntentData(Context context) {
        String data = "";
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("incident_details_company_id", sp.getString("incident_details_company_id", ""));
            jsonObject.put("incident_details_company_name", sp.getString("incident_details_company_name", ""));
            jsonObject.put("incident_details_incident_id", sp.getString("incident_details_incident_id", ""));
            jsonObject.put("incident_details_notification", sp.getString("incident_details_notification", ""));
            jsonObject.put("incident_details_addedDTUTC", sp.getString("incident_details_addedDTUTC", ""));
            jsonObject.put("incident_details_latitude", sp.getString("incident_details_latitude", ""));
            jsonObject.put("incident_details_longitude", sp.getString("incident_details_longitude", ""));
            jsonObject.put("incident_details_location", sp.getString("incident_details_location", ""));
            jsonObject.put("incident_details_nature", sp.getString("incident_details_nature", ""));
            jsonObject.put("incident_details_fullAddress", sp.getString("incident_details_fullAddress", ""));
            jsonObject.put("incident_details_time", sp.getString("incident_details_time", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getIncidentIntentData: " + ex);
        }
        return data;
    }

    public static void setNotificationsListPosition(Context context, int position) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("notificationsListPosition", position);
        editor.apply();
    }

    /**
     * Returns -1 when no list position was saved. Unlike setChannelPosition, the setter takes the
     * context first and the position second.
     */
    public static int getNotificationListPosition(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        int position = sp.getInt("notificationsListPosition", -1);
        return position;
    }

    public static void setBulletinsIntentData(Context context, String companyId, String companyName) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("BulletinsIntentData_companyId", companyId);
        editor.putString("BulletinsIntentData_companyName", companyName);
        editor.apply();
    }

    /**
     * The preferences are fetched inside the try here, so even a null context ends in the catch,
     * and the method returns "" instead of throwing.
     */
    public static String getBulletinsIntentData(Context context) {
        String data = "";

        try {
            sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BulletinsIntentData_companyId", sp.getString("BulletinsIntentData_companyId", ""));
            jsonObject.put("BulletinsIntentData_companyName", sp.getString("BulletinsIntentData_companyName", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getBulletinsIntentData: " + ex);
        }
        return data;
    }

    /**
     * The parameter named toString holds an already serialized bulletin and is stored verbatim.
     * The getter embeds it as an escaped JSON string value, not a nested object, so a reader must
     * parse twice to reach its fields.
     */
    public static void setBulletinDetailsIntentData(Context context, String toString, String companyId, String companyName) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("BulletinDetailsIntentData_BulletinDetails", toString);
        editor.putString("BulletinDetailsIntentData_CompanyId", companyId);
        editor.putString("BulletinDetailsIntentData_CompanyName", companyName);
        editor.apply();
    }

    /**
     * Returns a JSON string with the three bulletin-detail keys, each "" when missing, or "" if an
     * exception is caught.
     */
    public static String getBulletinDetailsIntentData(Context context) {
        String data = "";

        try {
            sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BulletinDetailsIntentData_BulletinDetails", sp.getString("BulletinDetailsIntentData_BulletinDetails", ""));
            jsonObject.put("BulletinDetailsIntentData_CompanyId", sp.getString("BulletinDetailsIntentData_CompanyId", ""));
            jsonObject.put("BulletinDetailsIntentData_CompanyName", sp.getString("BulletinDetailsIntentData_CompanyName", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getBulletinDetailsIntentData: " + ex);
        }
        return data;
    }

    /**
     * apparatusModelStr is kept as text, so getApparatusDetailsIntent returns it as an escaped
     * string value inside the outer JSON, and it needs a second parse.
     */
    public static void setApparatusDetailsIntent(Context context, String companyId, String companyName, String apparatusModelStr) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ApparatusDetailsIntent_companyID", companyId);
        editor.putString("ApparatusDetailsIntent_companyName", companyName);
        editor.putString("ApparatusDetailsIntent_apparatusModelStr", apparatusModelStr);
        editor.apply();
    }

    public static String getApparatusDetailsIntent(Context context) {
        String data = "";

        try {
            sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ApparatusDetailsIntent_companyID", sp.getString("ApparatusDetailsIntent_companyID", ""));
            jsonObject.put("ApparatusDetailsIntent_companyName", sp.getString("ApparatusDetailsIntent_companyName", ""));
            jsonObject.put("ApparatusDetailsIntent_apparatusModelStr", sp.getString("ApparatusDetailsIntent_apparatusModelStr", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getApparatusDetailsIntent: " + ex);
        }
        return data;
    }

    public static void setApparatusIntent(Context context, String companyId, String companyName) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ApparatusIntent_companyID", companyId);
        editor.putString("ApparatusIntent_companyName", companyName);
        editor.apply();
    }

    /**
     * Unlike the bulletin getters, this one fetches the preferences before the try, so a failure
     * there is thrown to the caller rather than turned into "".
     */
    public static String getApparatusIntent(Context context) {
        String data = "";
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ApparatusIntent_companyID", sp.getString("ApparatusIntent_companyID", ""));
            jsonObject.put("ApparatusIntent_companyName", sp.getString("ApparatusIntent_companyName", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getApparatusIntent: " + ex);
        }
        return data;
    }

    /**
     * Takes the company name before the company id, the reverse of the other intent-data setters,
     * so swapping the arguments would store each value under the other key without any error.
     */
    public static void setAttendanceMainIntentData(Context context, String companyName, String companyId) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("AttendanceMainIntentData_companyId", companyId);
        editor.putString("AttendanceMainIntentData_companyName", companyName);
        editor.apply();
    }

    /**
     * Returns a JSON string with the attendance company id and name, "" for missing values, or ""
     * on any caught exception.
     */
    public static String getAttendanceMainData(Context context) {
        String data = "";

        try {
            sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("AttendanceMainIntentData_companyId", sp.getString("AttendanceMainIntentData_companyId", ""));
            jsonObject.put("AttendanceMainIntentData_companyName", sp.getString("AttendanceMainIntentData_companyName", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getAttendanceMainData: " + ex);
        }
        return data;
    }

    /**
     * Stores the username under "CurrentStatusUsername"; the static field of the same name is not
     * updated until getToneALertCurrentStatus runs.
     */
    public static void setToneALertCurrentStatus(String currentStatusUsername, Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CurrentStatusUsername", currentStatusUsername);
        editor.apply();
    }

    public static String getToneALertCurrentStatus(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        // A missing key falls back to the static currentStatusUsername (null at start); a stored
        // value also overwrites that field.
        currentStatusUsername = sp.getString("CurrentStatusUsername", currentStatusUsername);

        return currentStatusUsername;
    }

    /**
     * Converts the four int ids with String.valueOf, so 42 is stored as "42" and every key under
     * the "Notification_" prefix holds a string; reading one of them with getInt would throw
     * ClassCastException. These keys are separate from the ones addNotificationDetail writes.
     */
    public static void setNotificationIntentData(Context context, String alert, int messageId, int personStatusID, int companyId, int incidentId, String soundName, String toneMP3Url, String toneIcon, String toneName, String toneAlertID, String alertDate) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Notification_alert", alert);
        editor.putString("Notification_messageId", String.valueOf(messageId));
        editor.putString("Notification_personStatusID", String.valueOf(personStatusID));
        editor.putString("Notification_companyId", String.valueOf(companyId));
        editor.putString("Notification_incidentId", String.valueOf(incidentId));
        editor.putString("Notification_soundName", soundName);
        editor.putString("Notification_toneMP3Url", toneMP3Url);
        editor.putString("Notification_toneIcon", toneIcon);
        editor.putString("Notification_toneName", toneName);
        editor.putString("Notification_toneAlertID", toneAlertID);
        editor.putString("Notification_alertDate", alertDate);
        editor.apply();
    }

    /**
     * Returns all eleven notification values as strings inside one JSON object, "" for each
     * missing key, so ids come back as text such as "42" and need Integer.parseInt to become
     * numbers again.
     */
    public static String getNotificationIntentData(Context context) {
        String data = "";

        try {
            sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Notification_alert", sp.getString("Notification_alert", ""));
            jsonObject.put("Notification_messageId", sp.getString("Notification_messageId", ""));
            jsonObject.put("Notification_personStatusID", sp.getString("Notification_personStatusID", ""));
            jsonObject.put("Notification_companyId", sp.getString("Notification_companyId", ""));
            jsonObject.put("Notification_incidentId", sp.getString("Notification_incidentId", ""));
            jsonObject.put("Notification_soundName", sp.getString("Notification_soundName", ""));
            jsonObject.put("Notification_toneMP3Url", sp.getString("Notification_toneMP3Url", ""));
            jsonObject.put("Notification_toneIcon", sp.getString("Notification_toneIcon", ""));
            jsonObject.put("Notification_toneName", sp.getString("Notification_toneName", ""));
            jsonObject.put("Notification_toneAlertID", sp.getString("Notification_toneAlertID", ""));
            jsonObject.put("Notification_alertDate", sp.getString("Notification_alertDate", ""));
            data = jsonObject.toString();
        } catch (Exception ex) {
            Log.e("TAG", "getAttendanceMainData: " + ex);
        }
        return data;
    }

    /**
     * Stores the do-not-disturb choice as a boolean under "DontDisturb"; the matching getter reads
     * false until this has been called.
     */
    public static void setDontDisturbServiceEnable(boolean isChecked, Activity activity) {
        sp = activity.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("DontDisturb", isChecked);
        editor.apply();
    }

    public static boolean getDontDisturbServiceEnable(Context context) {
        sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        isBackgroundService = sp.getBoolean("DontDisturb", false);
        return isBackgroundService;
    }


}
