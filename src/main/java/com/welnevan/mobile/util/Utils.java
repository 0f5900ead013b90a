package com.welnevan.mobile.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.LoginActivity;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.CustomHomeListSave;
import com.welnevan.mobile.bean.IncidentsBean;
import com.welnevan.mobile.bean.RespondersBean;
import com.welnevan.mobile.bean.RidingPerson;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.bean.ScheduleStatusOptionsBean;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.bean.local.IntentOpenMailData;
import com.welnevan.mobile.bean.utilBeans.GlideData;
import com.welnevan.mobile.bean.utilBeans.GlidePassingData;
import com.welnevan.mobile.interfaces.DateImageListener;
import com.welnevan.mobile.service.updateLatLongService.UpdateLatLongServiceHelper;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers shared by the screens: messages and dialogs, navigation, validation, date and
 * time texts, lists and objects cached as JSON in SharedPref, map marker images, and device
 * settings (GPS, notifications, app mode).
 */
public class Utils {

    private static final String TAG = "Utils";

    public static final String DateFormat_EEMMMddYYYY = "EE, MMM dd, yyyy";

    private static final String APP_MODE_DARK = "Dark Mode";
    private static final String APP_MODE_FOLLOW_PHONE = "Follow Phone Settings";
    private static final String KEY_LAST_UPDATED_STATUS = "last_updated_status";

    /**
     * Marker sizes are kept in dp. The settings seek bars choose a value between the minimum and
     * the maximum, and a marker with no stored size uses the default.
     */
    private static final int MARKER_SIZE_MIN_DP = 16;
    private static final int MARKER_SIZE_MAX_DP = 96;
    private static final int MARKER_SIZE_DEFAULT_DP = 40;

    /**
     * Titles of the notification sounds. Each one, with its spaces removed and in lower case, is
     * the name of a sound in res/raw ("Fire Bell" plays raw/firebell).
     */
    private static final String[] SOUND_TITLES = {
            "Air Horn Two Blows", "Air Horn Two Blows And Long", "Air Pack Bell", "Army Bugle Fire Call",
            "Bell Ringing", "Christmas", "Coast Guard Long", "Coast Guard Short", "Ding", "Dive Alarm",
            "Dive Alarm Long", "Emergency 51", "Emergency 51 Short", "Emergency Buzzer Long",
            "Emergency Buzzer Short", "Fast Beep 1", "Fast Beep 2", "Fire Bell", "Fire Siren 1",
            "Fire Siren 2", "Fire Siren Passing", "Gong", "Hi Low Long", "Hi Low Short", "Icicle",
            "Loud Alarm", "Message", "Message 2", "Message 3", "Message 4", "Metal", "News", "No Sound",
            "Nuclear Alarm", "Pipes", "Pull Event", "Quick Beeps", "Quick Beeps 2", "Radio Sweep",
            "Refreshing Sound", "Report", "Reset Sound", "Responding", "Ship Bell", "Ship Horn",
            "Siren 1", "Siren 2", "Siren Blow", "Siren With A Beat", "Smoke Detector", "Sonar Ping",
            "Two Tone 1", "Two Tone 2"
    };

    private static final Gson gson = new Gson();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;
    private static AlertDialog retryAlert;

    public interface OnGLideImageLoaded {
        void onImageIsReady2(GlideData glideData);

        void onImageLoadingFailed();
    }

    /*region Messages and dialogs*/

    public static void printLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void showCenterToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showErrorMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows a blocking progress dialog until dismissProgressDialog. Only one is shown at a time.
     */
    public static void progressDialog(Context context, String message) {
        dismissProgressDialog();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(isValidString(message) ? message : "Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismissProgressDialog -> " + e);
            }
            progressDialog = null;
        }
    }

    /**
     * A dialog with a title, a message and up to two buttons; a button whose text is empty is not
     * shown. The negative button closes the dialog. The positive button closes it and then calls
     * positiveListener, if any. dismissRetryAlert closes it from outside.
     */
    public static void retryAlertDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, View.OnClickListener positiveListener) {
        dismissRetryAlert();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        if (isValidString(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss());
        }
        if (isValidString(positiveText)) {
            builder.setPositiveButton(positiveText, null);
        }
        final AlertDialog dialog = builder.create();
        retryAlert = dialog;
        dialog.show();
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            });
        }
    }

    public static void dismissRetryAlert() {
        if (retryAlert != null) {
            try {
                if (retryAlert.isShowing()) {
                    retryAlert.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismissRetryAlert -> " + e);
            }
            retryAlert = null;
        }
    }

    /**
     * Explains why a permission is needed before it is asked for. OK calls onOk and Cancel calls
     * onCancel; the popup closes either way.
     */
    public static void showPermissionDescPopup(Activity activity, String title, String message,
                                               CallbackInterface callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onOk();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onCancel();
                })
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Makes the first occurrence of textToHighlight in the text view's text coloured and tappable.
     */
    public static void highlightTitle(TextView textView, String textToHighlight, int colorRes,
                                      View.OnClickListener onClickListener) {
        String text = textView.getText().toString();
        int start = text.indexOf(textToHighlight);
        if (start < 0) {
            return;
        }
        final int color = ContextCompat.getColor(textView.getContext(), colorRes);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        }, start, start + textToHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Opens the mail composer addressed to data's mailTo.
     */
    public static void intentOpenMail(Context context, IntentOpenMailData data) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + data.getMailTo()));
        addNewTaskIfNeeded(context, intent);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showCenterToast(context, "No mail app found");
        }
    }
    /*endregion*/

    /*region Navigation*/

    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * Starts the activity and finishes the calling one. From a context that is not an activity the
     * new activity starts a fresh task instead.
     */
    public static void startActivityWithFinish(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Puts the fragment in the container (R.id.fmContainer when containerId is 0).
     */
    public static void replaceFrg(FragmentActivity activity, Fragment fragment, boolean isAddToBackStack,
                                  boolean isAnimated, int containerId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (isAnimated) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(containerId != 0 ? containerId : R.id.fmContainer, fragment, tag);
        if (isAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Clears the stored login, stops the location updates and opens the login screen as a new
     * task. The server base URL and the device's push token are settings of the device, not of the
     * user, so they are kept.
     */
    public static void logout(Activity activity) {
        String baseUrl = SharedPref.getBaseUrl(activity);
        String baseUrlTag = SharedPref.getBaseUrlSpinnerTag(activity);
        String deviceToken = SharedPref.getDeviceToken(activity);
        SharedPref.clearData(activity);
        SharedPref.setBaseUrl(activity, baseUrl);
        SharedPref.setBaseUrlSpinnerTag(activity, baseUrlTag);
        SharedPref.setDeviceToken(activity, deviceToken);

        UpdateLatLongServiceHelper.getInstance(activity).stopLocationService();

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the image picker (the gallery only when galleryOnly). The picked image comes back to
     * the activity's onActivityResult with ImagePicker.REQUEST_CODE, which hands it to listener.
     */
    public static void pickImage(Activity activity, DateImageListener listener, boolean galleryOnly) {
        ImagePicker.Builder builder = ImagePicker.with(activity);
        if (galleryOnly) {
            builder.galleryOnly();
        }
        builder.start();
    }

    public static void intentgoToNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    public static void openGpsSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void addNewTaskIfNeeded(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
    /*endregion*/

    /*region Device and settings*/

    public static boolean isTabletDevice(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A tablet by its smallest width: 600dp or more.
     */
    public static boolean isTabletDeviceNew(Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * For example "Samsung SM-G991B", or just the model when it already starts with the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return capitizeString(model);
        }
        return capitizeString(manufacturer) + " " + model;
    }

    public static boolean isGpsOn(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Asks Play services whether the location settings allow a high-accuracy request. The result
     * says whether location is on, or holds the resolution that asks the user to turn it on.
     */
    public static void checkIsGPSEnabled(Context context, ResultCallback<LocationSettingsResult> callback) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(result -> {
            googleApiClient.disconnect();
            callback.onResult(result);
        });
    }

    public static boolean checkIfSystemNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True while Do Not Disturb filters notifications.
     */
    public static boolean isDNDModeEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        int filter = notificationManager.getCurrentInterruptionFilter();
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL
                && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN;
    }

    /**
     * Blocks screenshots of the activity (FLAG_SECURE) unless enable is true.
     */
    public static void enableDisableScreenShot(boolean enable, Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (enable) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Applies the app mode chosen in the settings ("Dark Mode", otherwise light). AppCompat
     * recreates the open activities when the mode changes; with showLoadingDialog a progress dialog
     * covers the activity meanwhile.
     */
    public static void setAppMode(String mode, @Nullable Activity activity, boolean showLoadingDialog) {
        int nightMode = APP_MODE_DARK.equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES
                : APP_MODE_FOLLOW_PHONE.equals(mode) ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() == nightMode) {
            return;
        }
        if (activity != null && showLoadingDialog) {
            progressDialog(activity, "");
            new Handler(Looper.getMainLooper()).post(() -> {
                AppCompatDelegate.setDefaultNightMode(nightMode);
                dismissProgressDialog();
            });
        } else {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    /**
     * Id of the incident notification channel for the given sound and critical flag. Android keeps
     * a channel's settings under its id (also after the channel is deleted and created again), so
     * each sound and flag has its own id.
     */
    public static String incidentChannelId(Uri soundUri, String isCritical) {
        return Constants.INCIDENT + "_" + isCritical + "_" + (soundUri == null ? "" : soundUri.getLastPathSegment());
    }

    /**
     * Creates the incident notification channel (named Constants.INCIDENT, id from
     * incidentChannelId) with the given sound, and deletes the incident channels of other sounds or
     * flags. A critical alert ("True") bypasses Do Not Disturb and vibrates in a long pattern.
     */
    public static void createChannles(Context context, AudioAttributes audioAttributes, Uri soundUri, String isCritical) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        String channelId = incidentChannelId(soundUri, isCritical);
        for (NotificationChannel old : notificationManager.getNotificationChannels()) {
            if (old.getId().startsWith(Constants.INCIDENT) && !old.getId().equals(channelId)) {
                notificationManager.deleteNotificationChannel(old.getId());
            }
        }
        NotificationChannel channel = new NotificationChannel(channelId, Constants.INCIDENT,
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        if (soundUri != null) {
            AudioAttributes attributes = audioAttributes != null ? audioAttributes : new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            channel.setSound(soundUri, attributes);
        }
        if ("True".equals(isCritical)) {
            channel.setBypassDnd(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Titles of the notification sounds that can be chosen (see SOUND_TITLES).
     */
    public static ArrayList<String> getSoundsList() {
        return new ArrayList<>(Arrays.asList(SOUND_TITLES));
    }
    /*endregion*/

    /*region Validation*/

    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    /**
     * Shows "Please enter <fieldName>" when the value is empty.
     */
    public static boolean isValidString(Context context, String value, String fieldName) {
        if (!isValidString(value)) {
            showCenterToast(context, "Please enter " + fieldName);
            return false;
        }
        return true;
    }

    public static boolean isValidName(Context context, String name) {
        if (!isValidString(name)) {
            showCenterToast(context, "Please enter name");
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(Context context, String email) {
        if (!isValidString(email)) {
            showCenterToast(context, "Please enter email address");
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            showCenterToast(context, "Please enter a valid email address");
            return false;
        }
        return true;
    }

    /**
     * 10 to 15 digits, optionally with a leading "+" and spaces, dashes, dots or brackets between.
     */
    public static boolean isValidMobileNumber(Context context, String number) {
        if (!isValidString(number)) {
            showCenterToast(context, "Please enter phone number");
            return false;
        }
        String digits = number.replaceAll("[\\s\\-().]", "");
        if (!digits.matches("\\+?\\d{10,15}")) {
            showCenterToast(context, "Please enter a valid phone number");
            return false;
        }
        return true;
    }

    /**
     * A US ZIP code: 5 digits, or ZIP+4 ("12345-6789").
     */
    public static boolean isValidZipCode(Context context, String zipCode) {
        if (!isValidString(zipCode)) {
            showCenterToast(context, "Please enter zip code");
            return false;
        }
        if (!zipCode.trim().matches("\\d{5}(-\\d{4})?")) {
            showCenterToast(context, "Please enter a valid zip code");
            return false;
        }
        return true;
    }
    /*endregion*/

    /*region Text, numbers, dates*/

    /**
     * Upper-cases the first letter of every word: "fire station" gives "Fire Station".
     */
    public static String capitizeString(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean capitalizeNext = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                capitalizeNext = true;
                builder.append(c);
            } else if (capitalizeNext) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * A random number from 0 to max, both included.
     */
    public static int generateRandomNumber(int max) {
        return random.nextInt(max + 1);
    }

    public static float roundToDecimalPoint(float value, int decimalPlaces) {
        return new BigDecimal(Float.toString(value)).setScale(decimalPlaces, RoundingMode.HALF_UP).floatValue();
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Null when the text does not follow the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Converts a local "yyyy-MM-dd'T'HH:mm:ss" time to the same format in UTC. A text in another
     * format is returned unchanged.
     */
    public static String localToGMT(String localDateTime) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        Date date = parseDate(localDateTime, pattern);
        if (date == null) {
            return localDateTime;
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(date);
    }

    // The following take epoch milliseconds (except convertSecondsToHMmSs) and give local time.

    public static String getFormattedDate(long timeMillis) {
        return formatDate(new Date(timeMillis), "MMM dd, yyyy");
    }

    public static String getFormattedDateTime(long timeMillis) {
        return formatDate(new Date(timeMillis), "MMM dd, yyyy hh:mm a");
    }

    /**
     * Its callers pass the server's timestamp as it comes: epoch seconds (10 digits) or milliseconds.
     */
    public static String getFormattedDateTimeForStatus(long timestamp) {
        long millis = String.valueOf(timestamp).length() == 10 ? TimeUnit.SECONDS.toMillis(timestamp) : timestamp;
        return formatDate(new Date(millis), "MM/dd/yyyy hh:mm a");
    }

    public static String getFormattedDateTimeForSchedule(long timeMillis) {
        return formatDate(new Date(timeMillis), "EEE, MMM dd, yyyy hh:mm a");
    }

    public static String convertLongMillisIntoLocalTime(long timeMillis) {
        return formatDate(new Date(timeMillis), "hh:mm a");
    }

    public static String get24HoursFormattedDateTimeLocal(long timeMillis) {
        return formatDate(new Date(timeMillis), "HH:mm");
    }

    /**
     * Local time of day of epoch seconds, as "HH:mm:ss".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        return formatDate(new Date(TimeUnit.SECONDS.toMillis(seconds)), "HH:mm:ss");
    }

    /**
     * How long ago the time was, in the largest whole unit: "45 s", "5 m", "3 h" or "2 d".
     */
    public static String getTimeDifference(long timeMillis) {
        long diff = Math.max(0, System.currentTimeMillis() - timeMillis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        if (seconds < 60) {
            return seconds + " s";
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        if (minutes < 60) {
            return minutes + " m";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        if (hours < 24) {
            return hours + " h";
        }
        return TimeUnit.MILLISECONDS.toDays(diff) + " d";
    }
    /*endregion*/

    /*region JSON cached in SharedPref*/

    /**
     * Null when the text is empty or not JSON of that class.
     */
    public static <T> T getJsonToClassObject(String json, Class<T> classOfT) {
        if (!isValidString(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            Log.e(TAG, "getJsonToClassObject " + classOfT.getSimpleName() + " -> " + e);
            return null;
        }
    }

    /**
     * An empty list when the text is empty or not a JSON array of that type.
     */
    private static <T> ArrayList<T> getList(String json, Type listType) {
        if (isValidString(json)) {
            try {
                ArrayList<T> list = gson.fromJson(json, listType);
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                Log.e(TAG, "getList -> " + e);
            }
        }
        return new ArrayList<>();
    }

    public static ArrayList<AgencyListBean> getAgencyList(String json) {
        return getList(json, new TypeToken<ArrayList<AgencyListBean>>() {
        }.getType());
    }

    public static ArrayList<IncidentsBean> getIncidentList(String json) {
        return getList(json, new TypeToken<ArrayList<IncidentsBean>>() {
        }.getType());
    }

    public static ArrayList<RespondersBean> getResponderList(String json) {
        return getList(json, new TypeToken<ArrayList<RespondersBean>>() {
        }.getType());
    }

    public static ArrayList<RidingPerson> getRidingPerson(String json) {
        return getList(json, new TypeToken<ArrayList<RidingPerson>>() {
        }.getType());
    }

    public static ArrayList<CustomHomeListSave> getSavedHomeDat(String json) {
        return getList(json, new TypeToken<ArrayList<CustomHomeListSave>>() {
        }.getType());
    }

    public static ArrayList<ScheduleStatusBean> getScheduleList(String json) {
        return getList(json, new TypeToken<ArrayList<ScheduleStatusBean>>() {
        }.getType());
    }

    public static ArrayList<StatusChoicesBean> getStatusChoice(String json) {
        return getList(json, new TypeToken<ArrayList<StatusChoicesBean>>() {
        }.getType());
    }

    public static ArrayList<ScheduleStatusOptionsBean> getStatusOption(String json) {
        return getList(json, new TypeToken<ArrayList<ScheduleStatusOptionsBean>>() {
        }.getType());
    }

    public static ArrayList<ToneAlertsBean> getToneList(String json) {
        return getList(json, new TypeToken<ArrayList<ToneAlertsBean>>() {
        }.getType());
    }

    /**
     * The profile saved under Constants.USER_DETAIL; an empty one before any profile is stored
     */
    public static UserDetailResponse getUserDetail(Context context) {
        UserDetailResponse detail = getJsonToClassObject(SharedPref.getStringValue(context, Constants.USER_DETAIL), UserDetailResponse.class);
        return detail != null ? detail : new UserDetailResponse();
    }

    /**
     * The agency saved under "selected_agency", or null.
     */
    public static AgencyListBean getSelectedAgency(Context context) {
        return getJsonToClassObject(SharedPref.getStringValue(context, "selected_agency"), AgencyListBean.class);
    }

    /**
     * The responder status saved under "current_saved_status", or null.
     */
    public static StatusChoicesBean getUtilSelectedStatus(Context context) {
        return getJsonToClassObject(SharedPref.getStringValue(context, "current_saved_status"), StatusChoicesBean.class);
    }

    /**
     * The status last reported by the location service, or null.
     */
    public static StatusChoicesBean getLastUpdatedStatus(Context context) {
        return getJsonToClassObject(SharedPref.getStringValue(context, KEY_LAST_UPDATED_STATUS), StatusChoicesBean.class);
    }

    public static void setLastUpdatedStatus(Context context, StatusChoicesBean status) {
        SharedPref.saveStringValue(context, KEY_LAST_UPDATED_STATUS, status != null ? gson.toJson(status) : "");
    }
    /*endregion*/

    /*region Images and map markers*/

    /**
     * Loads the image at data's URL as a bitmap, from any thread. The listener is called on a
     * background thread.
     */
    public static void glideImageLoadBitmap(FragmentActivity activity, GlidePassingData data, OnGLideImageLoaded listener) {
        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(data.getUrl());
        if (data.getPlaceHolder() != null) {
            request = request.placeholder(data.getPlaceHolder());
        }
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                listener.onImageLoadingFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                GlideData glideData = new GlideData();
                glideData.setResource(resource);
                glideData.setModel(model);
                glideData.setTarget(target);
                glideData.setFirstResource(isFirstResource);
                listener.onImageIsReady2(glideData);
                return false;
            }
        }).submit();
    }

    /**
     * The bitmap scaled, keeping its proportions, to the marker width stored under sizeKey (the
     * default width for an empty key).
     */
    public static BitmapDescriptor getScaledBitMap(Context context, Bitmap bitmap, String sizeKey) {
        return BitmapDescriptorFactory.fromBitmap(scaleToMarkerSize(context, bitmap, sizeKey));
    }

    public static BitmapDescriptor getScaledBitMapUsingResId(Context context, int resId, String sizeKey) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return BitmapDescriptorFactory.fromBitmap(scaleToMarkerSize(context, bitmap, sizeKey));
    }

    /**
     * Draws a (vector) drawable into a bitmap marker at its own size.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Lets the seek bar choose the marker size stored under sizeKey, and shows the marker image at
     * the chosen size in the image view.
     */
    public static void setSeekBarChanged(SeekBar seekBar, ImageView imageView, int drawableResId, String sizeKey) {
        final Context context = seekBar.getContext();
        int sizeDp = getMarkerSizeDp(context, sizeKey);
        imageView.setImageResource(drawableResId);
        setImageViewSize(imageView, sizeDp);
        seekBar.setMax(MARKER_SIZE_MAX_DP - MARKER_SIZE_MIN_DP);
        seekBar.setProgress(sizeDp - MARKER_SIZE_MIN_DP);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                int newSizeDp = MARKER_SIZE_MIN_DP + progress;
                setImageViewSize(imageView, newSizeDp);
                if (fromUser) {
                    SharedPref.saveValueInt(context, sizeKey, newSizeDp);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                SharedPref.saveValueInt(context, sizeKey, MARKER_SIZE_MIN_DP + bar.getProgress());
            }
        });
    }

    private static int getMarkerSizeDp(Context context, String sizeKey) {
        if (!isValidString(sizeKey)) {
            return MARKER_SIZE_DEFAULT_DP;
        }
        int sizeDp = SharedPref.getValueInt(context, sizeKey, MARKER_SIZE_DEFAULT_DP);
        return Math.min(MARKER_SIZE_MAX_DP, Math.max(MARKER_SIZE_MIN_DP, sizeDp));
    }

    private static Bitmap scaleToMarkerSize(Context context, Bitmap bitmap, String sizeKey) {
        int widthPx = dpToPx(context, getMarkerSizeDp(context, sizeKey));
        int heightPx = Math.max(1, Math.round(widthPx * (bitmap.getHeight() / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, widthPx, heightPx, true);
    }

    private static void setImageViewSize(ImageView imageView, int sizeDp) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            int sizePx = dpToPx(imageView.getContext(), sizeDp);
            params.width = sizePx;
            params.height = sizePx;
            imageView.setLayoutParams(params);
        }
    }

    private static int dpToPx(Context context, int dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }
    /*endregion*/
}
