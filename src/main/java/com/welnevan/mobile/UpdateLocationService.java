/*
 * Sends the device's position to a location-update endpoint and repeats this every notify
 * milliseconds while the service lives. onCreate reads coordinates through GPSTracker and, if they
 * are available, starts UserUpdateLocationTask; the task reads IDs from CustomSharedPreferences
 * and POSTs latitude and longitude as form data, and onPostExecute posts refresher on mHandler.
 * refresher refreshes the coordinates and starts a new task, which closes the loop. onDestroy sets
 * destroyed and removes any pending refresher so no further cycle starts, then sends a
 * RestartService broadcast.
 */
package com.welnevan.mobile;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.service.GPSTracker;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class UpdateLocationService extends Service {
    MobileServiceClient mSClient;
    /**
     * Refilled from CustomSharedPreferences at the start of every request, so changed IDs are
     * picked up on the next cycle.
     */
    String getuserid = "", getuserdeviceid = "", getpersonid = "", getcompanyid = "";
    // 10 minutes between location updates
    public static final int  notify = 600000;
    /**
     * Written on the main thread by onCreate and refresher just before a task is started, then
     * read by that task's background thread.
     */
    double currentLatitude;
    double currentLongitude;
    @Override
    public void onCreate() {
        super.onCreate();
        GPSTracker gps = new GPSTracker(getApplicationContext());

        // When location is unavailable here, only the settings prompt is shown and nothing is
        // scheduled, so the update loop does not begin for this service instance.
        if (gps.canGetLocation()) {

            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();

            LocationUpdateCall();

        } else {
            gps.showSettingsAlert();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again and starts a new cycle.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Created while the service is constructed on the main thread, so refresher and the GPS reads
     * in it run on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Volatile because onDestroy sets it and onPostExecute checks it to stop a task that finishes
     * after the service is gone.
     */
    private volatile boolean destroyed;

    private void LocationUpdateCall() {
        // An AsyncTask instance can execute only once, so each cycle creates a new task.
        new UserUpdateLocationTask().execute();
    }

    public class UserUpdateLocationTask extends AsyncTask<Void, String, String> {

        String result = "";

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpURLConnection httpURLConnection = null;
            try {
                getuserid = CustomSharedPreferences.getUserId(getApplicationContext());
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(getApplicationContext());
                getcompanyid = CustomSharedPreferences.getCompanyId(getApplicationContext());
                getpersonid = CustomSharedPreferences.getPersonId(getApplicationContext());
                URL url = new URL("https://mobile.dispatch-app.example/api/user/updatelocation");


                httpURLConnection = (HttpURLConnection) url.openConnection();

                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                // A read timeout of 10 s or a connect timeout of 15 s throws, which sets result to
                // null below and still leads to a reschedule.
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setRequestProperty("UserID", getuserid);
                httpURLConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                httpURLConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                httpURLConnection.setRequestMethod("POST");

                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("Latitude", String.valueOf(currentLatitude))
                        .appendQueryParameter("Longitude", String.valueOf(currentLongitude));
                // For latitude 12.5 and longitude -3.25 the body is
                // "Latitude=12.5&Longitude=-3.25"; digits, '.' and '-' need no percent-encoding.
                String query = builder.build().getEncodedQuery();

                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(query);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                // A non-200 response leaves result as ""; an exception makes it null.
                if (httpURLConnection.getResponseCode() == 200) {
                    result = convertInputStreamToString(new BufferedInputStream(httpURLConnection.getInputStream()));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = null;
            } finally {
                // Runs on success, on a non-200 code and on an exception, so the connection is
                // released in every case.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Keeps a task that completes after onDestroy from posting refresher again once its
            // callbacks have been removed.
            if (destroyed) {
                return;
            }
            try {
                // Both branches reschedule, and so does a request that failed (a null result). An
                // unparsable result, such as the empty string after a refused request, throws here
                // and nothing is rescheduled.
                JSONObject jsonObject = new JSONObject(result);
                // A response that parses as JSON but lacks IsSuccess, or holds a non-boolean value
                // there, also throws and ends the loop.
                if (jsonObject.getBoolean("IsSuccess")) {
                    mHandler.postDelayed(refresher, notify);
                    System.out.println("chief mobile location is updating...." + System.currentTimeMillis());
                } else {
                    mHandler.postDelayed(refresher, notify);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                if (result == null) {
                    mHandler.postDelayed(refresher, notify);
                }
            }
        }
    }

    private final Runnable refresher = new Runnable() {

        @Override
        public void run() {
            // A new tracker is built on every run instead of reusing the one from onCreate.
            GPSTracker gps = new GPSTracker(getApplicationContext());

            if (gps.canGetLocation()) {
                currentLatitude = gps.getLatitude();
                currentLongitude = gps.getLongitude();
                System.out.println("chief mobile update location called....");
            } else {
                // GPS or network is not enabled; ask the user to enable it in settings
                try {
                    gps.showSettingsAlert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs whether or not a fresh fix was read, so when location is unavailable the
            // request repeats the previously stored coordinates.
            LocationUpdateCall();
        }
    };
    @Override
    public void onDestroy() {
        destroyed = true;
        // Only a refresher that is still pending is removed; a task already in flight is stopped
        // by the destroyed flag instead.
        mHandler.removeCallbacks(refresher);
        super.onDestroy();
        // Announces the stop with a RestartService action to any receiver registered for it.
        sendBroadcast(new Intent("RestartService"));

    }
    /**
     * Lines are joined with no separator, so "{" and "\"IsSuccess\":true}" on two lines become
     * "{\"IsSuccess\":true}"; the reader uses the platform default charset, and the stream is
     * closed even when reading throws.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result += line;
            }
        } finally {
            inputStream.close();
        }
        return result;

    }

}
