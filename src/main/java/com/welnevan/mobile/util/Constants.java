package com.welnevan.mobile.util;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;

/**
 * App-wide constants: preference keys (FLD_* and the others read by SharedPref), intent and bundle
 * keys, JSON field names, and the few values shared between screens and services at run time.
 */
public class Constants {

    // Request method of every NetworkManager call
    public static final String VAL_POST = "POST";

    // Preference keys used by SharedPref
    public static final String FLD_IS_LOGIN = "isLogin";
    public static final String FLD_IS_REGISTER = "isRegister";
    public static final String FLD_IS_SKIPPED = "isSkipped";
    public static final String FLD_USER_ID = "userId";
    public static final String FLD_CART_COUNT = "cartCount";
    public static final String FLD_DEVICE_Id = "userDeviceId";
    public static final String FLD_CENTER_ID = "centerId";
    public static final String FLD_USER_MODEL_JSON = "userModelJson";
    public static final String FLD_Notification_JSON = "notificationJson";
    public static final String FLD_RESTAURANT_MODEL_JSON = "restaurantModelJson";
    public static final String FLD_USER_TOKEN = "userToken";
    public static final String FLD_SCREEN_WIDTH = "screenWidth";
    public static final String FLD_DEVICE_TOKEN = "deviceToken";
    public static final String FLD_BUILD_VERSION = "buildVersion";
    public static final String FLD_BASIC_AUTH = "basicAuth";
    public static final String FLD_REFRESH_TOKEN = "refreshToken";
    public static final String FLD_ADDRESS_JSON = "addressJson";
    public static final String FLD_LANGUAGE = "language";
    public static final String IS_UPDATED_API = "isUpdatedApi";
    public static final String IS_ACESS_COURSE_PERMISSION_SHOWN = "isAccessCoarsePermissionShown";
    public static final String IS_BG_PERMISSION_SHOWN = "isBgPermissionShown";
    // Expiry time of the access token, in epoch milliseconds
    public static final String ExpireIn = "expireIn";
    // Raw profile packet saved by DashboardActivity and read by Utils.getUserDetail
    public static final String USER_DETAIL = "userDetail";

    // Marker sizes chosen in the settings, stored as int preferences under these keys
    public static final String HydrantMarkerSize = "hydrantMarkerSize";
    public static final String IncidentLocationSize = "incidentLocationSize";
    public static final String RespondersMarkerSize = "respondersMarkerSize";
    public static final String UnitSize = "unitSize";

    // JSON field names of the forgot password request
    public static final String FLD_EMAIL_ADDRESS = "emailAddress";
    public static final String FLD_LATITUDE = "latitude";
    public static final String FLD_LONGITUDE = "longitude";

    // Intent and bundle keys
    public static final String API_REQUEST_DATA = "apiRequestData";
    public static final String WHICH_API = "whichApi";
    public static final String INCIDENT_ID = "incidentId";
    public static final String GeoFenceCoordinates = "geoFenceCoordinates";

    // Notification channel id of incident alerts
    public static final String INCIDENT = "Incident";

    public static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    // Map data (hydrants, units, responders) is requested only above this zoom level
    public static final float REQUIRED_ZOOM_LEVEL = 14.0f;

    // Run-time state shared between screens and services
    public static String UserDeviceID = "";
    public static String UserID = "";
    public static boolean ExpireToken = false;
    public static boolean UpdateNotificaton = false;
    public static boolean needToHitApiTrue = true;
    public static boolean dialogDisplayOverFlag = false;
    public static boolean gps_enabled = false;
    public static boolean isgorned = false;
    public static String isCritical = "";
    public static String tileNotification = "";
    public static String messgeNotification = "";
    public static int getRingerMode;
    public static Uri Emergency_sound_uri;
    public static Uri fileUrl;
    public static AudioManager am;
    public static AudioAttributes audioAttributes;
    public static NotificationManager notificationManager;
}
