/*
 * Tracks the trip from the current position to a target location. Each start reads origin and
 * target coordinates from the intent and asks the Google Directions API for the travel time. The
 * parsed duration becomes minutes, ETASeconds and an ETA timestamp. While that duration lies
 * between 2 and 30 minutes and fewer than 20 ticks have run, a tick is scheduled 20 seconds later;
 * it posts location and ETA to the backend, refreshes GPS and queries again, so each response
 * decides whether the chain continues. The round counter works as a generation number:
 * onStartCommand and onDestroy increment it, and a directions task whose captured round no longer
 * matches drops its result.
 */
package com.welnevan.mobile;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerNotificationService extends Service {
    Double latitude = 0.00;
    Double longitude = 0.00;
    Double currentlatitude = 0.00;
    Double currentlongitude = 0.00;
    GPSTracker gps;
    String printduration;
    String getuserid = "";
    String getpersonid = "";
    String getuserdeviceid = "";
    String getcompanyid = "";
    String getcompanyidmodel;
    String getstatusid;
    String currentAddress = "";
    MobileServiceClient mSClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final String TAG = "My Service";
    String ETA;
    String ETASeconds;

    @Override
    public void onCreate() {

        android.util.Log.d(TAG, "onCreate");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Incrementing round makes a directions task still in flight discard its result instead of
        // scheduling a tick after the service is gone.
        round++;
        // A null token removes every pending callback and message, including a scheduled tick, so
        // the next two calls find nothing left.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(sendUpdatesToUI);
        handler.removeMessages(0);
    }

    /**
     * Created without a Looper argument on the thread that builds the service, so delayed
     * runnables posted to it run on the main thread.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };

    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {

            handler.postDelayed(this, 20 * 1000); // 20 seconds

        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // Each extra falls back to the field's current value, so a start without coordinates
            // keeps the previous origin and target.
            latitude = intent.getDoubleExtra("latitude", latitude);
            longitude = intent.getDoubleExtra("longitude", longitude);

            currentlatitude = intent.getDoubleExtra("Currentlatitude", currentlatitude);
            currentlongitude = intent.getDoubleExtra("Currentlongitude", currentlongitude);
            getcompanyidmodel = intent.getStringExtra("CompanyID");
            getstatusid = intent.getStringExtra("CurrentStatusID");
            String stopmyservice = intent.getStringExtra("stopmyservice");
            if (stopmyservice != null) {
                // Only the value "1" stops the service and cancels pending work; any other value
                // goes on to a new query.
                if (stopmyservice.equals("1")) {
                    this.stopSelf();
                    handler.removeCallbacks(sendUpdatesToUI);
                    handler.removeMessages(0);
                    return START_STICKY;
                }
            }
            // Without network no query is made, and ticks scheduled by an earlier start stay
            // pending.
            if (CheckConnection.isNetworkAvailable(this)) {
                // Incrementing round invalidates a directions task already in flight and clearing
                // the handler drops any pending tick, so only the new query can schedule the next
                // one.
                round++;
                handler.removeCallbacksAndMessages(null);
                new webServiceCall_Async().execute();
            }
        } catch (NullPointerException e) {
            // the intent is null when a sticky service is restarted
        }
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }


    /**
     * Reverse-geocodes the position to at most one result and joins its address lines, each
     * followed by a newline. An empty list makes get(0) throw, and the catch turns that and any
     * geocoder error into an empty string.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // The index runs to getMaxAddressLineIndex inclusive; a value of -1 adds no lines.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }


    class webServiceCall_Async extends AsyncTask<Void, Void, String> {

        /**
         * Captured when the task object is constructed and compared in onPostExecute to detect a
         * newer start or a destroy.
         */
        final int startRound = round;

        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            // Origin is the current position and destination the target, each written as
            // latitude,longitude in Double's string form.
            HttpConnectionGet connection = new HttpConnectionGet("https://maps.googleapis.com/maps/api/directions/json?origin=" + currentlatitude + "," + currentlongitude + "&destination=" + latitude + "," + longitude);
            String response = connection.httpConnection();
            return response;
        }


        @Override
        protected void onPostExecute(String response) {
            // A stale task ends here, so it neither updates the ETA fields nor schedules a tick.
            if (startRound != round) {
                return;
            }
            try {
                // A null response throws here and is swallowed by the outer NullPointerException
                // catch.
                if (!response.equals("")) {
                    String status = "";
                    try {
                        JSONObject root = new JSONObject(response);
                        status = root.getString("status");
                        // When the status is not OK the routes are skipped, but the code below
                        // still runs with printduration from an earlier response, since it is a
                        // field.
                        if (status.equals("OK")) {
                            JSONArray routeArray = root.getJSONArray("routes");
                            for (int i = 0; i < routeArray.length(); i++) {
                                JSONObject routes = routeArray.getJSONObject(i);
                                JSONArray newTempARr = routes.getJSONArray("legs");

                                // Every leg of every route overwrites printduration, so the last
                                // leg of the last route wins; with one route and one leg that is
                                // the trip time.
                                for (int j = 0; j < newTempARr.length(); j++) {
                                    JSONObject newDisTimeOb = newTempARr.getJSONObject(j).getJSONObject("duration");

                                    printduration = newDisTimeOb.getString("text");

                                }
                            }
                        }
                        // The calendar starts at the current time and is advanced by the parsed
                        // duration, so ETA is now plus travel time, formatted with a numeric zone
                        // offset.
                        Calendar c = Calendar.getInstance();
                        c.setTime(new Date());
                        SimpleDateFormat formattime = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ssZ");

                        String hr = "";
                        String min = "";
                        if (printduration != null) {
                            // Example: "25 mins" splits into 2 parts, giving minutes 25 and
                            // ETASeconds "1500". "1 hour 5 mins" splits into 4 parts, giving hrs
                            // 1, minute 5 and ETASeconds "3900". The hour branch stores the total
                            // minutes in the minutes field.
                            String[] arrtime = printduration.split(" ");
                            // A two-part text whose unit is hour or hours goes to the else branch:
                            // "2 hours" has no third part, so minutes default to 0, giving minutes
                            // 120 and ETASeconds "7200".
                            if (arrtime.length == 2 && !arrtime[1].startsWith("hour")) {
                                minutes = Integer.parseInt(arrtime[0]);
                                c.add(Calendar.MINUTE, minutes);
                                ETASeconds = String.valueOf(minutes * 60);
                                Date resulttime = c.getTime();
                            } else {
                                hr = arrtime[0];
                                int hrs = Integer.parseInt(hr);
                                c.add(Calendar.HOUR_OF_DAY, hrs);
                                Date resulttime = c.getTime();

                                min = arrtime.length > 2 ? arrtime[2] : "0";
                                int minute = Integer.parseInt(min);
                                minutes = hrs * 60 + minute;
                                ETASeconds = String.valueOf((hrs * 60 * 60) + (minute * 60));
                                c.add(Calendar.MINUTE, minute);

                            }

                            SimpleDateFormat formatETA = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
                            ETA = formatETA.format(c.getTime());
                        } else {
                            // No duration has been parsed yet, so the ETA fields are cleared and
                            // the service stops.
                            minutes = 0;
                            ETA = "";
                            ETASeconds = "";
                            stopSelf();
                        }
                        // After 20 ticks the service stops, and the condition below also fails, so
                        // no further tick is scheduled.
                        if (timerCount >= 20) {
                            stopSelf();
                        }
                        // minutes is a boxed Integer. If no duration has been parsed
                        // yet, unboxing it throws, and the outer catch ends this callback without
                        // scheduling anything.
                        if (timerCount < 20 && minutes > 1 && minutes < 31) {
                            // Each tick counts toward the limit, posts the update, then refreshes
                            // GPS. Only with a GPS fix does it query directions again, so without
                            // one the chain ends after the settings prompt.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    timerCount = timerCount + 1;
                                    new PersonUpdateLocationTask().execute();
                                    gps = new GPSTracker(TimerNotificationService.this);

                                    // check if GPS enabled
                                    if (gps.canGetLocation()) {

                                        currentlatitude = gps.getLatitude();
                                        currentlongitude = gps.getLongitude();

                                        currentAddress = getCompleteAddressString(currentlatitude, currentlongitude);
                                        new webServiceCall_Async().execute();
                                    } else {
                                        gps.showSettingsAlert();
                                    }
                                }
                            }, 20 * 1000); // 20 seconds

                        } else if (minutes < 1) {
                            // Minutes below 1 here, and in the else branch exactly 1 or above 30,
                            // all stop the service.
                            stopSelf();

                        } else {
                            stopSelf();
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Only incremented, by each tick, so the 20-tick limit covers all starts of one service
     * instance.
     */
    int timerCount = 0;
    int round = 0;
    /**
     * Stays null until a response with a duration has been parsed.
     */
    Integer minutes;


    /**
     * Reads the user, company, device and person ids from CustomSharedPreferences on every run. It
     * sends the ids as headers and the address, coordinates and ETASeconds as a form-encoded POST
     * body, then returns the response body on HTTP 200 and an empty string otherwise.
     */
    public class PersonUpdateLocationTask extends AsyncTask<Void, String, String> {

        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... arg0) {
            HttpURLConnection client = null;
            try {
                getuserid = CustomSharedPreferences.getUserId(TimerNotificationService.this);
                getcompanyid = CustomSharedPreferences.getCompanyId(TimerNotificationService.this);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(TimerNotificationService.this);
                getpersonid = CustomSharedPreferences.getPersonId(TimerNotificationService.this);

                URL url = new URL("https://mobile.backend.example/api/person/respondingupdate");
                client = (HttpURLConnection) url.openConnection();
                client.setDoInput(true);
                client.setDoOutput(true);
                client.setReadTimeout(10000);
                client.setConnectTimeout(15000);
                client.setRequestProperty("UserID", getuserid);
                client.setRequestProperty("UserDeviceID", getuserdeviceid);
                client.setRequestProperty("CompanyID", getcompanyid);
                client.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");

                client.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                client.setRequestMethod("POST");
                // ETASeconds is null before the first parsed duration, and String.valueOf then
                // sends the text null.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("Location", String.valueOf(currentAddress))
                        .appendQueryParameter("Latitude", String.valueOf(currentlatitude))
                        .appendQueryParameter("Longitude", String.valueOf(currentlongitude))
                        .appendQueryParameter("ETASeconds", String.valueOf(ETASeconds));

                // getEncodedQuery yields percent-encoded key=value pairs joined by &, which
                // matches the form-urlencoded content type set above.
                String query = builder.build().getEncodedQuery();

                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                int responseCode = client.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(
                            client.getInputStream());

                    result = convertInputStreamToString(inputStream);

                }

            } catch (Exception ex) {
            } finally {
                // Any failure leaves result empty; disconnect runs on every path once the
                // connection has been opened.
                if (client != null) {
                    client.disconnect();
                }
            }

            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            boolean isSuccess = false;
            try {
                // An empty or non-JSON body makes the constructor throw, which is only logged.
                JSONObject root = new JSONObject(result);

                isSuccess = root.getBoolean("IsSuccess");
            } catch (Exception ex) {
                ex.printStackTrace();

            }

        }
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator; the reader uses the
     * platform default charset.
     */
    private static String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            inputStream.close();
        }
        return result;

    }
}
