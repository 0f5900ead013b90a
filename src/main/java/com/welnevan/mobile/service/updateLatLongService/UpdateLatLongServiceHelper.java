/*
 * Starts and stops the location service, holds its accuracy setting and sends position reports to
 * the server. A singleton made by getInstance keeps its context in a static field and falls back
 * to the application context. Start requests build an intent for UpdateLatLngService that carries
 * the setting tag under "INTENT_DATA" and the start type under StartType. On each fix the service
 * uses the static helpers: it reads the stored setting, checks whether the last status tracks
 * location, measures distance with the haversine formula, then posts the shared AppInitialization
 * coordinates as JSON, so the fix must be stored before a report.
 */
package com.welnevan.mobile.service.updateLatLongService;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.welnevan.mobile.bean.LocationUpdate;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.attendance.AttendanceDetailsResponse;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.LocationPermissionUtils;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class UpdateLatLongServiceHelper {

    /**
     * Fixes closer than this many meters to the stored position are not reported; the service
     * compares with >=, so a move of exactly 10 m is reported.
     */
    public static final double MIN_DISTANCE_IN_METERS_TO_UPDATE = 10;

    /**
     * Mean Earth radius; distances from calculateDistanceInMeter scale linearly with it.
     */
    private static final double EARTH_RADIUS_IN_METER = 6371000;



    private static UpdateLatLongServiceHelper instance;


    /**
     * toString returns the display text, and stored preference values and intent extras are
     * compared against that text, not the constant name, so changing a text changes which stored
     * values match.
     */
    public enum BackgroundGpsItemENUM {
        REDUCED_ACCURACY_ALWAYS_ON("Reduced Accuracy that is always on"),
        PRECISE_ACCURACY_ALWAYS_ON("Precise Accuracy that is always on"),
        PRECISE_ACCURACY_FOR_15_MINUTES_AFTER_RESPONSE("Precise Accuracy for 15 minutes after a response"),
        OFF("Off");

        private final String stringValue;

        BackgroundGpsItemENUM(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return this.stringValue;
        }

        @Override
        public String toString() {
            return this.getStringValue();
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance; only the context from the first
     * call is kept, and later arguments are ignored.
     */
    public static synchronized UpdateLatLongServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateLatLongServiceHelper(context);
        }
        return instance;
    }

    private static Context context1;

    private UpdateLatLongServiceHelper(Context context) {
        context1 = context;
    }

    /**
     * Static helpers can run before getInstance, so this falls back to the application context
     * when no instance has stored one.
     */
    private static Context getContext() {
        if (context1 != null) {
            return context1;
        } else {
            return AppInitialization.getContext();
        }
    }

    /**
     * Only the exact OFF text stops the service; a null or blank tag skips that check and starts
     * the service in background mode with no INTENT_DATA extra.
     */
    public void setBackgroundGpsSettings(String backgroundGpsItemTag, Context context) {
        if (backgroundGpsItemTag != null && !backgroundGpsItemTag.trim().isEmpty()) {
            if (backgroundGpsItemTag.equals(BackgroundGpsItemENUM.OFF.getStringValue())) {
                stopLocationService();
                return;
            }
        }
        startServiceInternal(backgroundGpsItemTag, StartTypeBackGround);
    }


    /**
     * A missing or blank preference yields the reduced-accuracy text, so callers never get null
     * and see OFF only when it was stored explicitly.
     */
    public static String getBackgroundGpsSettingTag(Context context) {
        String backgroundGpsSettingTag = SharedPref.getStringValue(context, "PREF_BACKGROUND_GPS_SPINNER_TAG");
        if (backgroundGpsSettingTag == null || backgroundGpsSettingTag.trim().isEmpty()) {
            backgroundGpsSettingTag = BackgroundGpsItemENUM.REDUCED_ACCURACY_ALWAYS_ON.toString();
        }
        return backgroundGpsSettingTag;
    }

    /**
     * Only the exact OFF text blocks a start; any other stored text, unknown values included, lets
     * the service run.
     */
    private Boolean toRunTheService() {
        String backgroundGpsSettingTag = getBackgroundGpsSettingTag(getContext());
        if (backgroundGpsSettingTag.equals(BackgroundGpsItemENUM.OFF.toString())) {
            return false;
        }
        return true;
    }


    private Intent getServiceIntent() {
        return getServiceIntent(null);
    }

    /**
     * The tag is attached only when it has non-whitespace text, matching the service, which
     * ignores blank values.
     */
    private Intent getServiceIntent(String backgroundGpsItemTag) {
        Intent serviceIntent = new Intent(getContext(), UpdateLatLngService.class);

        if (backgroundGpsItemTag != null && !backgroundGpsItemTag.trim().isEmpty()) {
            serviceIntent.putExtra("INTENT_DATA", backgroundGpsItemTag);
        }

        return serviceIntent;
    }

    public void stopLocationService() {
        stopServiceInternal();
    }


    private void stopServiceInternal() {
        try {
            getContext().stopService(
                    getServiceIntent()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startServiceBackground() {
        startServiceInternal(null, StartTypeBackGround);
    }

    public void startServiceForeground() {
        startServiceInternal(null, StartTypeForGround);
    }

    /**
     * Nothing starts when the stored setting is OFF or permissions are missing; exceptions from
     * startService are caught and printed, so callers get no failure signal.
     */
    private void startServiceInternal(String backgroundGpsItemTag, String typeOfStart) {
        Intent serviceIntent = getServiceIntent(backgroundGpsItemTag);
        serviceIntent.putExtra(UpdateLatLongServiceHelper.StartType, typeOfStart);
        if (toRunTheService() && LocationPermissionUtils.checkAllPermission(getContext())) {
            try {
                getContext().startService(
                        serviceIntent
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void setCurrentSelectedStatusChoice_temp(Context context, String from,
                                                           String s,
                                                           StatusChoicesBean mSelectedStatusChoice) {
        Log.e("21Nov", "----Start----------------------------------");
        Log.e("21Nov", "----from----" + from);
        Log.e("21Nov", "----value----" + s);
        Log.e("21Nov", "----mSelectedStatusChoice----" + new Gson().toJson(mSelectedStatusChoice).toString());
        Log.e("21Nov", "----End----------------------------------");

        if(context != null){
            Utils.setLastUpdatedStatus(context, mSelectedStatusChoice);
        }
    }

    public static StatusChoicesBean getCurrentSelectedStatusChoice_temp(Context context) {

        return Utils.getLastUpdatedStatus(context);
    }


    /**
     * It returns false only if a last selected StatusChoicesBean is stored
     * and it does not track location.
     */
    public static Boolean checkIfTheStatusTrackLocationEnabled(Context context) {
        // Starts true, so with no stored status choice tracking counts as enabled and reports go
        // out.
        Boolean isEnabled = true;
        StatusChoicesBean lastSelectedStatusChoice = getCurrentSelectedStatusChoice_temp(context);
        if (lastSelectedStatusChoice != null) {
            if (!lastSelectedStatusChoice.isTrackLocation()) {
                isEnabled = false;
            }
        }
        return isEnabled;
    }

    /**
     * Haversine distance on a sphere. Example: (0, 0) to (0, 0.0001): lngDiff = 8.727e-7 rad, a ≈
     * 7.62e-13, c ≈ 1.745e-6, d ≈ 11.1 m, which passes the 10 m threshold.
     */
    public static double calculateDistanceInMeter(double lat_a, double lng_a, double lat_b, double lng_b) {

        double lat_a_rad = Math.toRadians(lat_a);
        double lng_a_rad = Math.toRadians(lng_a);

        double lat_b_rad = Math.toRadians(lat_b);
        double lng_b_rad = Math.toRadians(lng_b);

        //half of the differences, as used by the haversine formula
        double latDiff = (lat_b_rad - lat_a_rad) / 2.0;
        double lngDiff = (lng_b_rad - lng_a_rad) / 2.0;

        double a = (Math.sin(latDiff) * Math.sin(latDiff)) +
                (
                        Math.cos(lat_a_rad) * Math.cos(lat_b_rad)
                                * Math.sin(lngDiff) * Math.sin(lngDiff)
                );

        // The atan2 form keeps c between 0 and π, and stays stable for the tiny values of a that
        // short moves produce.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = EARTH_RADIUS_IN_METER * c;
        //here d holds the distance in meter

        return d;
    }

    /**
     * Sends the shared AppInitialization coordinates rather than a passed location, so the caller
     * must update them first; a null context returns before any request is built.
     */
    public static void hitUpdateLocationApi(Context context) {

        if (context == null) {
            Log.d("LocationApi", "context is null");
            return;
        }

        LocationUpdate locationUpdate = new LocationUpdate();
        locationUpdate.setLatitude(AppInitialization.latitude);
        locationUpdate.setLongitude(AppInitialization.longitude);
        locationUpdate.setUserDeviceID(SharedPref.getUserDeviceID(context));


        try {
            new NetworkManager<IncidentDetailsBean>(IncidentDetailsBean.class, new NetworkManager.OnCallback<AttendanceDetailsResponse>() {
                @Override
                public void onSuccess(boolean b,
                                      ResponseClass<AttendanceDetailsResponse> responseClass, int tag) {
                    // The response body is not used; success and failure are only logged and no
                    // retry is made.
                    if(responseClass.isSuccess()){
                        Log.e("LocationApi", "hit success");
                    }
                    else{
                        Log.e("LocationApi", "hit else");
                    }
                }

                @Override
                public void onFailure(boolean b, String s, int tag) {
                    Log.e("LocationApi", "hit onFailure");
                }
            }).callAPIJson(context,
                    Constants.VAL_POST,
                    AppUrls.LocationUpdate,
                    new Gson().toJson(locationUpdate),
                    "Loading...", false, AppUrls.REQUESTTAG_LocationUpdate);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service compares the StartType extra with StartTypeBackGround and removes its foreground
     * notification only for that value; any other value, or no extra, keeps it in the foreground.
     */
    public static String StartType = "StartType";
    public static String StartTypeForGround = "StartTypeForGround";
    public static String StartTypeBackGround = "StartTypeBackGround";

}
