/*
 * Binds a list of status choices to rows and posts the chosen status to a remote service when the
 * user taps one. getView picks each row's colour line, icon and expiry label from the status
 * colour name, whether the status prompts for an expiry, and the current status ID and expiry kept
 * in CustomSharedPreferences; it also refreshes the device location on every bind. A tap copies
 * the row's company, status, destination and tracking flag into shared fields, either at once or
 * after a date-time picker, then starts webServiceCall_Async. That task asks the Google Directions
 * API for the travel time and then starts PersonUpdateList, which posts the update and, on
 * success, starts the timer service, may open the saved incident, and records the new status
 * locally. The shared fields hold only the most recent tap, so they must be set before a task is
 * built, and each task copies the expiry when it is constructed.
 */
package com.welnevan.mobile.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welnevan.mobile.ChangeStatusActivity;
import com.welnevan.mobile.CurrentStatusActivity;
import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.TimerNotificationService;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.bean.ChangeStatusModel;
import com.welnevan.mobile.model.IncidentModel;
import com.welnevan.mobile.timedatepicker.DoubleDateAndTimePickerDialog;
import com.google.gson.Gson;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Positions are stored in view tags at bind time and looked up again in listOfStatus when a
 * listener fires, so a tap acts on whatever entry sits at that index when it fires. The tap
 * handlers and PersonUpdateList cast the context to Activity, so the adapter needs an Activity as
 * its context.
 */
public class ChangeStatusAdapter extends BaseAdapter {

    /**
     * Used for inflation, resources, toasts, preferences, GPS, the geocoder, the database and
     * service starts; several casts to Activity require it to be one.
     */
    private Context mContext;
    private List<ChangeStatusModel> listOfStatus;
    /**
     * Reassigned to the icon views of whichever row getView bound last; the listeners read the
     * position from the view they receive, not from these fields.
     */
    ImageView img_status;
    ImageView img_active_status;
    /**
     * Replaced by a new GPSTracker on every bind through GetCurretLoc.
     */
    GPSTracker gps;
    private LayoutInflater inflater;
    /**
     * printduration holds the duration text of the latest lookup, or null when it found none.
     */
    String getcompanyidmodel, getstatusid, printduration, CurrentStatusExpireDTUTC;
    /**
     * Travel time in whole seconds as text, written by webServiceCall_Async and posted as
     * ETASeconds; it becomes "" when the directions reply yields no duration text.
     */
    String ETA = "";
    /**
     * Holds either a UTC timestamp in the form yyyy-MM-dd'T'HH:mm:ss or the marker " ", which
     * means no expiry.
     */
    String statusExpireDTUTC;
    /**
     * The tapped row's tracking flag; only the exact text "true" selects the branch that passes
     * coordinates to TimerNotificationService after a successful update.
     */
    String tracklocation = "";
    String getstatusname = "";
    String getstatuscolor = "";
    /**
     * Opened and closed inside PersonUpdateList.onPostExecute for each successful update.
     */
    DatabaseAdapter db;
    /**
     * Along with the person, device and company fields below, this is filled from preferences
     * inside PersonUpdateList.doInBackground, on the worker thread, just before the request is
     * built.
     */
    String getuserid = "";
    /**
     * ID of the status last saved after a successful update, re-read from preferences on each
     * bind; a row whose ID matches it gets the selected drawable or the countdown label.
     */
    String currentstatusid = "";
    String getpersonid = "";
    String getuserdeviceid = "";
    String getcompanyid = "";
    /**
     * Destination of the tapped row. A non-numeric coordinate sets both to 0.0, so the directions
     * lookup then targets 0.0,0.0.
     */
    Double latitude = 0.00, longitude = 0.00;
    /**
     * Device position from GPSTracker. GetCurretLoc leaves it unchanged when canGetLocation is
     * false, so it stays null until a first fix. It is used as the directions origin and in the
     * update body.
     */
    Double currentlatitude, currentlongitude;
    /**
     * Holds the picker last built by showTimeAndDateDialog.
     */
    DoubleDateAndTimePickerDialog.Builder doubleBuilder;
    /**
     * Hex colour chosen by the last bind; every branch of getView assigns it before
     * Color.parseColor reads it.
     */
    String strlatitude, strlongitude, getcolor = null;
    /**
     * Address lines for the current position, each followed by a newline; stays "" when geocoding
     * finds nothing.
     */
    String currentAddress = "";
    boolean checkAvailable = false;
    /**
     * Expiry allowance in hours, copied from the tapped row and parsed by showTimeAndDateDialog. The
     * initial "" is not a number.
     */
    String CurrentStatusTime = "";

    MobileServiceClient mSClient;
    public ChangeStatusAdapter(Context mContext, List<ChangeStatusModel> listOfStatus) {
        this.mContext = mContext;
        this.listOfStatus = listOfStatus;
    }

    @Override
    public int getCount() {
        return listOfStatus.size();
    }

    @Override
    public Object getItem(int i) {
        return listOfStatus.get(i);
    }

    /**
     * The position doubles as the item ID, so an ID names a position, not a particular status.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Builds or refreshes one row. Each colour branch sets the visibility of both icons and the
     * expiry label itself, because a recycled view arrives with the states left by the row it
     * showed before. It also writes shared fields (statusExpireDTUTC, CurrentStatusTime, getcolor,
     * CurrentStatusExpireDTUTC), so after a pass over the list they reflect the last row bound,
     * not the one the user will tap.
     */
    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        // The inflater is looked up once and then reused for all rows.
        if (inflater == null)
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a missing view is inflated; a recycled one is reused as it is and reconfigured
        // below.
        if (vi == null)
            vi = inflater.inflate(R.layout.change_status_list, null);

        View colorline = vi.findViewById(R.id.colorline);
        TextView title = (TextView) vi.findViewById(R.id.currentstatustitle);
        final TextView afterExpireTime = vi.findViewById(R.id.currentStatusAvailability);
        img_status = (ImageView) vi.findViewById
                (R.id.img_status);
        img_active_status = vi.findViewById(R.id.img_active_status);
        RelativeLayout relativeGroup = vi.findViewById(R.id.currentstatusrow);
        // The row position goes into the tag of each clickable view; the listeners cast the tag
        // back to int to find the tapped entry in listOfStatus.
        img_status.setTag(position);
        relativeGroup.setTag(position);
        img_active_status.setTag(position);

        // setting data to its view
        final ChangeStatusModel model = listOfStatus.get(position);

        // Refreshing the location on every bind keeps currentlatitude, currentlongitude and
        // currentAddress close to current for the next request, at the cost of a GPS read and a
        // geocoder lookup per row.
        GetCurretLoc();

        // Both values are read again for every row, so rows bound after a successful update
        // compare against the newly saved status ID and expiry.
        currentstatusid = CustomSharedPreferences.getAddedCurrentStatusID(mContext);
        CurrentStatusExpireDTUTC = CustomSharedPreferences.getStatusExpireDTUTC(mContext);
        title.setText(model.getStatusName());

        // Colour names are matched exactly and case-sensitively; any other name falls through to
        // the final else, which only sets a blue line colour.
        if (model.getStatusColorName().equals("blue")) {
            // statusExpireDTUTC is shared by all rows and copied by each request task. Binding
            // this row resets it to the no-expiry marker " ", as a plain tap does, so that tap
            // sends no expiry. Only the picker listener sets a real value, just before it starts
            // the request.
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            afterExpireTime.setVisibility(View.GONE);
            getcolor = "#0000FF";
            // For statuses that prompt for an expiry, the model's getStatusExpireDTUTC is not a
            // date. It is the allowance that showTimeAndDateDialog parses as an integer number of
            // hours. A tap on the row copies it into CurrentStatusTime for the dialog.
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_status.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.thickblue));

            } else {
                // Non-prompting blue rows only switch between the selected and unselected
                // drawables; no countdown is shown and the model's expiry field is not read.
                if (model.getStatusID().equals(currentstatusid)) {
                    img_status.setImageResource(R.drawable.status_blue_selected);
                } else {
                    img_status.setImageResource(R.drawable.status_blue_unselected);
                }
            }
        } else if (model.getStatusColorName().equals("orange")) {
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            afterExpireTime.setVisibility(View.GONE);
            getcolor = "#FFA500";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_active_status.setVisibility(View.VISIBLE);
                afterExpireTime.setVisibility(View.GONE);
                img_status.setVisibility(View.GONE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.orangeColor));
                // The countdown appears only on the row of the current status, and only when a
                // stored expiry exists; " " marks no expiry.
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        // A positive result from DateOperations.TimeCalculate is taken to mean the
                        // stored expiry is still ahead; zero or less hides the label.
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            // When the remaining-time text contains "h", everything before the
                            // first "h" must parse as an int. Up to 23 hours the label shows the
                            // expiry's clock time; above that it shows the hour count, so a text
                            // starting "30h" gives "Expires in 30", a tab, then "hours".
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    // Parsing and formatting both use the device's default time
                                    // zone, so the label shows the hour and minute written in the
                                    // stored text: a stored value ending T17:45:00 is shown as
                                    // 5:45 PM.
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                    // Here the model's expiry field must be null, " " or a whole number, because
                    // Integer.parseInt throws for anything else and the exception leaves getView.
                    // "8" switches the row to the clock icon and later makes 8 the picker's hour
                    // limit; "0" keeps the plain selected drawable.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.orangeColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_orange_selected);
                        }

                    }
                } else {
                    // Same rule for a row that is not current: a positive allowance shows the
                    // clock icon, anything else the unselected orange drawable.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.orangeColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_orange_unselected);
                        }
                    }
                }
            }
        } else if (model.getStatusColorName().equals("green")) {
            afterExpireTime.setVisibility(View.GONE);
            getcolor = "#008000";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_active_status.setVisibility(View.VISIBLE);
                afterExpireTime.setVisibility(View.GONE);
                img_status.setVisibility(View.GONE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.greenColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    statusExpireDTUTC = " ";
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                    // Same integer rule as for orange rows: the model's expiry field must be null,
                    // " " or a whole number.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.greenColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_green_selected);
                        }
                    }
                } else {
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.greenColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_green_unselected);
                        }
                    }
                }
            }

        } else if (model.getStatusColorName().equals("red")) {
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            afterExpireTime.setVisibility(View.GONE);
            getcolor = "#FF0000";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_status.setVisibility(View.GONE);
                afterExpireTime.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    img_status.setImageResource(R.drawable.status_red_selected);
                } else {
                    img_status.setImageResource(R.drawable.status_red_unselected);
                }
            }
        } else if (model.getStatusColorName().equals("purple")) {
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            afterExpireTime.setVisibility(View.GONE);
            getcolor = "#800080";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_status.setVisibility(View.GONE);
                afterExpireTime.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.purpalColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.purpalColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_purpal_selected);
                        }

                    }
                } else {
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.purpalColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_purpal_unselected);
                        }

                    }
                }
            }

        } else if (model.getStatusColorName().equals("yellow")) {
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            afterExpireTime.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            getcolor = "#FFFF00";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_status.setVisibility(View.GONE);
                afterExpireTime.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.yellowColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long diff = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (diff > 0) {
                            afterExpireTime.setVisibility(View.VISIBLE);
                            String time = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (time.contains("h")) {
                                if (Integer.parseInt(time.split("h")[0]) <= 23) {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    try {
                                        Date d = df.parse(CurrentStatusExpireDTUTC);
                                        DateFormat df2 = new SimpleDateFormat("h:mm a");
                                        String dateText2 = df2.format(d);
                                        afterExpireTime.setText("Expires At " + dateText2);

                                    } catch (ParseException pe) {

                                    }
                                } else {
                                    afterExpireTime.setText("Expires in " + time.split("h")[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                try {
                                    Date d = df.parse(CurrentStatusExpireDTUTC);
                                    DateFormat df2 = new SimpleDateFormat("h:mm a");
                                    String dateText2 = df2.format(d);
                                    afterExpireTime.setText("Expires At " + dateText2);

                                } catch (ParseException pe) {

                                }
                            }
                        } else {
                            afterExpireTime.setVisibility(View.GONE);
                        }
                    } else {
                        afterExpireTime.setVisibility(View.GONE);
                    }
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.yellowColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_yellow_selected);
                        }
                    }
                } else {
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        if (Integer.parseInt(model.getStatusExpireDTUTC()) > 0) {
                            CurrentStatusTime = model.getStatusExpireDTUTC();
                            img_active_status.setVisibility(View.VISIBLE);
                            img_status.setVisibility(View.GONE);
                            img_active_status.setImageResource(R.mipmap.availabletime);
                            img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.yellowColor));
                        } else {
                            img_active_status.setVisibility(View.GONE);
                            img_status.setVisibility(View.VISIBLE);
                            img_status.setImageResource(R.drawable.status_yellow_unselected);
                        }
                    }
                }
            }
        } else {
            getcolor = "#0000FF";
        }
        colorline.setBackgroundColor(Color.parseColor(getcolor));
        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                if (!CheckConnection.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                } else {
                    getcompanyidmodel = listOfStatus.get(tag).getCompanyID();
                    getstatusid = listOfStatus.get(tag).getStatusID();
                    getstatusname = model.getStatusName();
                    getstatuscolor = listOfStatus.get(tag).getStatusColorName();
                    try {
                        latitude = Double.parseDouble(listOfStatus.get(tag).getLatitude());
                        longitude = Double.parseDouble(listOfStatus.get(tag).getLongitude());
                    } catch (NumberFormatException ex) {
                        latitude = 0.00;
                        longitude = 0.00;
                    }
                    tracklocation = listOfStatus.get(tag).getTracklocation();
                    CustomSharedPreferences.addStatusDetail(listOfStatus.get(tag).getCompanyID(), listOfStatus.get(tag).getStatusID(), (Activity) mContext);
                    if (CheckConnection.isNetworkAvailable(mContext)) {
                        new webServiceCall_Async().execute();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // A tap on the plain status icon changes the status at once with no expiry. The shared
        // fields are copied from the tapped entry before the task is created, because
        // webServiceCall_Async and PersonUpdateList read them when they run, and statusExpireDTUTC
        // is set to " " first so the new task copies the no-expiry marker.
        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                statusExpireDTUTC = " ";
                if (!CheckConnection.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                } else {
                    getcompanyidmodel = listOfStatus.get(tag).getCompanyID();
                    getstatusid = listOfStatus.get(tag).getStatusID();
                    getstatusname = model.getStatusName();
                    getstatuscolor = listOfStatus.get(tag).getStatusColorName();
                    try {
                        // Only NumberFormatException is caught here; a blank or malformed
                        // coordinate gives 0.0 for both latitude and longitude.
                        latitude = Double.parseDouble(listOfStatus.get(tag).getLatitude());
                        longitude = Double.parseDouble(listOfStatus.get(tag).getLongitude());
                    } catch (NumberFormatException ex) {
                        latitude = 0.00;
                        longitude = 0.00;
                    }
                    tracklocation = listOfStatus.get(tag).getTracklocation();
                    // The tapped company and status are stored before the request is sent, whether
                    // or not the update later succeeds.
                    CustomSharedPreferences.addStatusDetail(listOfStatus.get(tag).getCompanyID(), listOfStatus.get(tag).getStatusID(), (Activity) mContext);
                    // The network is checked a second time just before the task starts.
                    if (CheckConnection.isNetworkAvailable(mContext)) {
                        new webServiceCall_Async().execute();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // The clock icon always opens the picker; the network is checked only once a date is
        // chosen. The row's hour allowance is saved through setStatusExpireTime and kept in
        // CurrentStatusTime, which showTimeAndDateDialog parses.
        img_active_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                getcompanyidmodel = listOfStatus.get(tag).getCompanyID();
                getstatusid = listOfStatus.get(tag).getStatusID();
                getstatusname = listOfStatus.get(tag).getStatusName();
                getstatuscolor = listOfStatus.get(tag).getStatusColorName();
                try {
                    latitude = Double.parseDouble(listOfStatus.get(tag).getLatitude());
                    longitude = Double.parseDouble(listOfStatus.get(tag).getLongitude());
                } catch (NumberFormatException ex) {
                    latitude = 0.00;
                    longitude = 0.00;
                }
                tracklocation = listOfStatus.get(tag).getTracklocation();
                CustomSharedPreferences.addStatusDetail(listOfStatus.get(tag).getCompanyID(), listOfStatus.get(tag).getStatusID(), (Activity) mContext);
                CustomSharedPreferences.setStatusExpireTime(listOfStatus.get(tag).getStatusExpireDTUTC(), (Activity) mContext);
                CurrentStatusTime = listOfStatus.get(tag).getStatusExpireDTUTC();
                // When the tapped status is already current and has a stored expiry, the picker
                // opens on that expiry; otherwise it opens on the present time.
                if (getstatusid.equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        showTimeAndDateDialog(CurrentStatusExpireDTUTC);
                    } else {
                        showTimeAndDateDialog("");
                    }
                } else {
                    showTimeAndDateDialog("");
                }

            }
        });

        // A tap elsewhere on the row opens the picker only for prompting statuses whose expiry
        // field is neither null nor " ". Every other row, including one that shows a clock icon
        // only because of a positive allowance, sends a plain update the same way the status icon
        // does.
        relativeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                if (listOfStatus.get(tag).getStatusExpireDTUTC() != null && !listOfStatus.get(tag).getStatusExpireDTUTC().equalsIgnoreCase(" ") && model.isAskForExpireTime()) {
                    getcompanyidmodel = listOfStatus.get(tag).getCompanyID();
                    getstatusid = listOfStatus.get(tag).getStatusID();
                    getstatusname = listOfStatus.get(tag).getStatusName();
                    getstatuscolor = listOfStatus.get(tag).getStatusColorName();
                    try {
                        latitude = Double.parseDouble(listOfStatus.get(tag).getLatitude());
                        longitude = Double.parseDouble(listOfStatus.get(tag).getLongitude());
                    } catch (NumberFormatException ex) {
                        latitude = 0.00;
                        longitude = 0.00;
                    }
                    tracklocation = listOfStatus.get(tag).getTracklocation();
                    CustomSharedPreferences.addStatusDetail(model.getCompanyID(), model.getStatusID(), (Activity) mContext);
                    CustomSharedPreferences.setStatusExpireTime(listOfStatus.get(tag).getStatusExpireDTUTC(), (Activity) mContext);
                    CurrentStatusTime = listOfStatus.get(tag).getStatusExpireDTUTC();
                    // Unlike the clock icon, a row tap never preselects the stored expiry.
                    showTimeAndDateDialog("");

                } else {
                    if (!CheckConnection.isNetworkAvailable(mContext)) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    } else {
                        getcompanyidmodel = listOfStatus.get(tag).getCompanyID();
                        getstatusid = listOfStatus.get(tag).getStatusID();
                        getstatusname = listOfStatus.get(tag).getStatusName();
                        getstatuscolor = listOfStatus.get(tag).getStatusColorName();
                        try {
                            latitude = Double.parseDouble(listOfStatus.get(tag).getLatitude());
                            longitude = Double.parseDouble(listOfStatus.get(tag).getLongitude());
                        } catch (NumberFormatException ex) {
                            latitude = 0.00;
                            longitude = 0.00;
                        }
                        tracklocation = listOfStatus.get(tag).getTracklocation();
                        // The no-expiry marker is set before the task is built so that the task
                        // copies it.
                        statusExpireDTUTC = " ";

                        CustomSharedPreferences.addStatusDetail(listOfStatus.get(tag).getCompanyID(), listOfStatus.get(tag).getStatusID(), (Activity) mContext);
                        if (CheckConnection.isNetworkAvailable(mContext)) {
                            new webServiceCall_Async().execute();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        return vi;
    }

    /**
     * Shows a two-tab date-time picker limited to the window from now to CurrentStatusTime hours
     * ahead. An empty expiredUTCTime opens it on the current time; otherwise the text must parse
     * as yyyy-MM-dd'T'HH:mm:ss and becomes the initial date. Choosing a date turns it into a UTC
     * string in statusExpireDTUTC and starts webServiceCall_Async, which copies that value when it
     * is constructed.
     */
    private void showTimeAndDateDialog(String expiredUTCTime) {
        Date currentTime = new Date();
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // CurrentStatusTime must hold a whole number. An empty or non-numeric value throws
        // NumberFormatException out of this method before any dialog is built. The value is read
        // as hours, and the latest selectable date is the day that many hours from now: "12" at
        // 22:00 allows tomorrow up to 10:00.
        int scrollMaxRestriction = Integer.parseInt(CurrentStatusTime);

        // At 09:00 with CurrentStatusTime "3", min is 09:00 and max is 12:00 the same day.
        min.setTime(currentTime);
        max.setTime(new Date(currentTime.getTime() + TimeUnit.HOURS.toMillis(scrollMaxRestriction)));
        Date currentNewTime = min.getTime();
        Date futureTime = max.getTime();

        if (expiredUTCTime.equals("")) {
            // Minutes move in steps of 15 and only future times are accepted; the same hour count
            // also goes to the picker's scroll restriction.
            doubleBuilder = new DoubleDateAndTimePickerDialog.Builder(mContext)
                    .backgroundColor(Color.WHITE)
                    .mainColor(Color.GREEN)
                    .minutesStep(15)
                    .mustBeOnFuture()
                    .minDateRange(currentNewTime)
                    .maxDateRange(futureTime)
                    .setScrollMaxDateRestriction(scrollMaxRestriction)
                    .tab0Date(currentTime)
                    .listener(new DoubleDateAndTimePickerDialog.Listener() {
                        @Override
                        public void onDateSelected(Date date) {
                            try {
                                // The date is formatted in the default zone, parsed back to drop
                                // milliseconds, then formatted again in UTC. On a device at UTC+2,
                                // a pick of 14:30 becomes a value ending T12:30:00. If a step
                                // throws, the request still starts with whatever statusExpireDTUTC
                                // holds at that point.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                statusExpireDTUTC = sdf.format(date);
                                Date utcDate = sdf.parse(statusExpireDTUTC);
                                SimpleDateFormat timeFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                timeFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                                statusExpireDTUTC = timeFormater.format(utcDate);

                            } catch (Exception e) {

                            }
                            // The request starts only when the network is available; otherwise
                            // only a toast is shown and the chosen value stays in
                            // statusExpireDTUTC.
                            if (!CheckConnection.isNetworkAvailable(mContext)) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                            } else {
                                if (CheckConnection.isNetworkAvailable(mContext)) {
                                    new webServiceCall_Async().execute();
                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

            // Nothing is sent until the user confirms a date in the dialog.
            doubleBuilder.display();
        } else {
            // The stored expiry is parsed in the default zone, then formatted and parsed again
            // through dd-MMM-yyyy HH:mm:ss, which gives the same instant at second precision for
            // use as the initial date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                Date d = df.parse(expiredUTCTime);

                String format = "dd-MMM-yyyy HH:mm:ss";
                SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                String dateValue = dateFormat.format(d);
                Date date = dateFormat.parse(dateValue);

                doubleBuilder = new DoubleDateAndTimePickerDialog.Builder(mContext)
                        .backgroundColor(Color.WHITE)
                        .mainColor(Color.GREEN)
                        .minutesStep(15)
                        .mustBeOnFuture()
                        .minDateRange(currentNewTime)
                        .maxDateRange(futureTime)
                        .setScrollMaxDateRestriction(scrollMaxRestriction)
                        .tab0Date(date)
                        .listener(new DoubleDateAndTimePickerDialog.Listener() {
                            @Override
                            public void onDateSelected(Date date) {
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    statusExpireDTUTC = sdf.format(date);
                                    Date utcDate = sdf.parse(statusExpireDTUTC);
                                    SimpleDateFormat timeFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    timeFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    statusExpireDTUTC = timeFormater.format(utcDate);

                                } catch (Exception e) {

                                }
                                if (!CheckConnection.isNetworkAvailable(mContext)) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (CheckConnection.isNetworkAvailable(mContext)) {
                                        new webServiceCall_Async().execute();
                                    } else {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                doubleBuilder.display();
            } catch (ParseException pe) {

            }
        }
    }

    //convert stream to string
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        // Reads with the platform default charset and drops line breaks, so a two-line body comes
        // back as one joined string.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            // The caller's stream is closed in finally, even when reading throws.
            inputStream.close();
        }
        return result;

    }

    /**
     * First of two chained tasks: it fetches a route from the current position to the tapped row's
     * coordinates, turns the route's duration text into ETA seconds, then starts PersonUpdateList.
     */
    class webServiceCall_Async extends AsyncTask<Void, Void, String> {
        /**
         * Copied from the shared field when the task is constructed on the UI thread, so later
         * binds or taps that overwrite statusExpireDTUTC do not change the expiry this request
         * sends.
         */
        private final String expireDTUTC = statusExpireDTUTC;

        @Override
        protected void onPreExecute() {

        }

        /**
         * Builds the directions URL from currentlatitude, currentlongitude, latitude and longitude
         * as they stand when the worker runs, and returns whatever
         * HttpConnectionGet.httpConnection yields.
         */
        @Override
        protected String doInBackground(Void... strings) {
            String response = "";
            HttpConnectionGet httpConnectionGet = new HttpConnectionGet("https://maps.googleapis.com/maps/api/directions/json?origin="
                    + currentlatitude + "," + currentlongitude + "&destination=" + latitude + "," + longitude + "");
            response = httpConnectionGet.httpConnection();
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // An empty reply does nothing at all: no ETA, no update and no toast. A null reply
                // throws on equals and reaches the outer catch, which shows the failure toast.
                if (!result.equals("")) {
                    try {
                        JSONObject objects = new JSONObject(result);
                        // With several routes or legs, each iteration overwrites printduration, so
                        // the last leg of the last route wins. A non-OK status leaves
                        // printduration null.
                        printduration = null;
                        // Only a status of exactly "OK" is searched; each route's legs array
                        // carries a duration object whose text field is taken.
                        if (objects.getString("status").equals("OK")) {
                            JSONArray legsArray = objects.getJSONArray("routes");
                            for (int i = 0; i < legsArray.length(); i++) {
                                JSONArray elementsArray = legsArray.getJSONObject(i).getJSONArray("legs");
                                for (int j = 0; j < elementsArray.length(); j++) {
                                    JSONObject object = elementsArray.getJSONObject(j).getJSONObject("duration");
                                    printduration = object.getString("text");

                                }
                            }
                        }

                        Calendar cal = Calendar.getInstance();
                        cal.setTime(new Date());
                        if (printduration != null) {
                            // duration text is either "<min> mins" or "<hr> hours <min> mins"
                            String format[] = printduration.split(" ");
                            // Two words with a unit that does not start with "hour", such as "25
                            // mins", give ETA 25 * 60 = 1500.
                            if (format.length == 2 && !format[1].startsWith("hour")) {
                                Integer min = Integer.parseInt(format[0]);
                                ETA = String.valueOf(min * 60);
                                cal.add(Calendar.MINUTE, min);
                            } else if (format.length == 2) {
                                Integer hr = Integer.parseInt(format[0]);
                                cal.add(Calendar.HOUR_OF_DAY, hr);
                                ETA = String.valueOf(hr * 60 * 60);
                            } else {
                                Integer hr = Integer.parseInt(format[0]);
                                cal.add(Calendar.HOUR_OF_DAY, hr);
                                Integer min = Integer.parseInt(format[2]);
                                cal.add(Calendar.MINUTE, min);

                                ETA = String.valueOf((hr * 60 * 60) + (min * 60));
                            }
                        } else {
                            ETA = "";
                        }

                        // Restoring the copied expiry just before PersonUpdateList is constructed
                        // makes that task capture the value chosen at tap time, not whatever a
                        // later bind left in the field.
                        statusExpireDTUTC = expireDTUTC;
                        PersonUpdateList personUpdateList = new PersonUpdateList(mContext);
                        personUpdateList.execute();
                    } catch (Exception e) {
                        e.getStackTrace();
                        Toast.makeText(mContext, "Status could not be changed", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.getStackTrace();
                Toast.makeText(mContext, "Status could not be changed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Updates the shared position and address only when GPSTracker reports it can get a location;
     * otherwise the previous values stay.
     */
    private void GetCurretLoc() {
        gps = new GPSTracker(mContext);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
            strlatitude = String.valueOf(currentlatitude);
            strlongitude = String.valueOf(currentlongitude);
            // The reverse lookup runs immediately on the calling thread, which inside getView is
            // the UI thread.
            currentAddress = getCompleteAddressString(currentlatitude, currentlongitude);

        }
    }

    /**
     * Returns the first match's address lines, each followed by a newline, or "" when there is no
     * match or the lookup throws.
     */
    private String getCompleteAddressString(double latitude, double longitude) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            // At most one result is requested.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence the <=; a maximum index of 1 gives
                // two lines.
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

    /**
     * Second task: posts the new status with ETA, position, address and expiry as a form body, and
     * on a reply whose IsSuccess is true applies the change locally. A progress dialog is shown
     * from onPreExecute until onPostExecute.
     */
    public class PersonUpdateList extends AsyncTask<Void, String, String> {
        String result = "";
        private Context contex;
        private ProgressDialog dialog;
        /**
         * Captured when webServiceCall_Async constructs this task, right after restoring
         * statusExpireDTUTC, so it holds the expiry from the tap.
         */
        private final String expireDTUTC = statusExpireDTUTC;

        public PersonUpdateList(Context contex) {
            this.contex = contex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on contex, which has to be a live Activity for it to show.
            dialog = new ProgressDialog(contex);
            dialog.setMessage("Loading...");
            dialog.show();
        }

        /**
         * Any exception, including a timeout, is swallowed, and a status other than 200 skips
         * reading; in both cases the task returns "", so onPostExecute only dismisses the dialog.
         */
        @Override
        protected String doInBackground(Void... strings) {
            HttpURLConnection conn = null;
            try {
                // Identity values come from preferences at send time; the user and device IDs go
                // into headers, while the CompanyID header comes from the tapped row.
                getuserid = CustomSharedPreferences.getUserId(mContext);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(mContext);
                getcompanyid = CustomSharedPreferences.getCompanyId(mContext);
                getpersonid = CustomSharedPreferences.getPersonId(mContext);
                URL url = new URL("https://mobile.status-service.example/api/person/UpdateStatus");
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Read timeout of 10 seconds, connect timeout of 15 seconds.
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestProperty("UserID", getuserid);
                conn.setRequestProperty("UserDeviceID", getuserdeviceid);
                conn.setRequestProperty("CompanyID", getcompanyidmodel);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestMethod("POST");
                // The body takes the status ID, ETA and position from the shared fields set by the
                // last tap, plus the expiry this task captured.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("NewStatusID", getstatusid)
                        .appendQueryParameter("ETASeconds", ETA)
                        .appendQueryParameter("Latitude", String.valueOf(currentlatitude))
                        .appendQueryParameter("Longitude", String.valueOf(currentlongitude))
                        .appendQueryParameter("CurrentAddress", String.valueOf(currentAddress))
                        .appendQueryParameter("StatusExpireDTUTC", expireDTUTC);

                // getEncodedQuery gives the percent-encoded name=value pairs joined by &, which is
                // the format the form content type above expects.
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                // The response code is read only after the body has been written and its streams
                // closed.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = new BufferedInputStream(conn.getInputStream());
                    result = convertInputStreamToString(is);
                }
            } catch (Exception ex) {
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }

        /**
         * The reply must be a JSON object with a boolean IsSuccess. An empty reply, non-JSON text,
         * a missing key or IsSuccess false leaves the services, database and preferences
         * unchanged, with no toast.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing so a malformed reply does not leave it on
            // screen.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                JSONObject object = new JSONObject(result);
                boolean issuccess = object.getBoolean("IsSuccess");
                if (issuccess) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(contex, "Status Successfully Changed", Toast.LENGTH_LONG).show();
                    try {
                        // A null tracklocation throws here; the exception is caught below, and the
                        // database and preference updates are skipped as well.
                        if (tracklocation.equals("true")) {
                            // Passes the destination, the current position, the company, the new
                            // status and "2" in stopmyservice to TimerNotificationService.
                            Intent i = new Intent(mContext, TimerNotificationService.class);
                            i.putExtra("latitude", latitude);
                            i.putExtra("longitude", longitude);
                            i.putExtra("Currentlatitude", currentlatitude);
                            i.putExtra("Currentlongitude", currentlongitude);
                            i.putExtra("CompanyID", getcompanyidmodel);
                            i.putExtra("CurrentStatusID", getstatusid);
                            i.putExtra("stopmyservice", "2");
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mContext.startService(i);
                            } else {
                                mContext.startService(i);
                            }
                            // The incident screen's extras come from the incident saved as JSON
                            // under "incidentModel". If nothing is saved, Gson returns null for ""
                            // and the incident screen is not opened.
                            SharedPreferences sharedPreferences = contex.getSharedPreferences("IncidentModelData", Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            IncidentModel incidentModel;
                            String json = sharedPreferences.getString("incidentModel", "");
                            incidentModel = gson.fromJson(json, IncidentModel.class);

                            if (incidentModel != null) {
                            Intent m = new Intent(contex, MainHomeActivity.class);
                            m.putExtra("From", "IncidentDetail");
                            m.putExtra("incidentId", incidentModel.getIncidentID());
                            m.putExtra("isNotification", incidentModel.getIsNotification());
                            m.putExtra("addedDTUTC", incidentModel.getAddedDTUTC());
                            m.putExtra("latitude", incidentModel.getLatitude());
                            m.putExtra("longitude", incidentModel.getLongitude());
                            m.putExtra("location", incidentModel.getLocation());
                            m.putExtra("nature", incidentModel.getNature());
                            m.putExtra("fullAddress", incidentModel.getFullAddress());
                            m.putExtra("time", incidentModel.getTime());
                            m.putExtra("companyName", incidentModel.getCompanyName());
                            m.putExtra("companyID", incidentModel.getCompanyId());
                            // The status screen hosting the adapter then closes.
                            contex.startActivity(m);
                            ((Activity) contex).finish();
                            }
                        } else {
                            // Without tracking, the same service gets only stopmyservice set to
                            // "1".
                            Intent intent = new Intent(mContext, TimerNotificationService.class);
                            intent.putExtra("stopmyservice", "1");
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mContext.startService(intent);
                            } else {
                                contex.startService(intent);
                            }
                            SharedPreferences sharedPreferences = contex.getSharedPreferences("IncidentModelData", Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            IncidentModel incidentModel;
                            String json = sharedPreferences.getString("incidentModel", "");
                            incidentModel = gson.fromJson(json, IncidentModel.class);
                            if (incidentModel != null) {
                            // When an incident is saved, the incident screen opens with the same
                            // extras as in the tracking branch.
                            Intent i = new Intent(contex, MainHomeActivity.class);
                            i.putExtra("From", "IncidentDetail");
                            i.putExtra("incidentId", incidentModel.getIncidentID());
                            i.putExtra("isNotification", incidentModel.getIsNotification());
                            i.putExtra("addedDTUTC", incidentModel.getAddedDTUTC());
                            i.putExtra("latitude", incidentModel.getLatitude());
                            i.putExtra("longitude", incidentModel.getLongitude());
                            i.putExtra("location", incidentModel.getLocation());
                            i.putExtra("nature", incidentModel.getNature());
                            i.putExtra("fullAddress", incidentModel.getFullAddress());
                            i.putExtra("time", incidentModel.getTime());
                            i.putExtra("companyName", incidentModel.getCompanyName());
                            i.putExtra("companyID", incidentModel.getCompanyId());
                            contex.startActivity(i);
                            ((Activity) contex).finish();
                            }
                        }
                        // This still runs after finish() on the incident path, since finish only
                        // schedules the screen's closing.
                        db = new DatabaseAdapter(mContext);
                        db.open();
                        try {
                            // The stored record is a one-element JSON array with the status ID,
                            // name and colour; tracking and coordinates are written as empty
                            // strings.
                            JSONObject object1 = new JSONObject();
                            object1.put("statusID", getstatusid);
                            object1.put("statusName", getstatusname);
                            object1.put("statusColorName", getstatuscolor);
                            object1.put("trackLocation", "");
                            object1.put("longitude", "");
                            object1.put("latitude", "");
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(object1);
                            String status = jsonArray.toString();
                            db.updateStatus(getcompanyidmodel, getstatusid, status);
                        } catch (JSONException ex) {

                        }
                        db.close();
                        // The new status ID and the captured expiry (" " when none was chosen)
                        // become the values that later binds read for selection and countdown.
                        CustomSharedPreferences.addCurrentStatusID(getstatusid, mContext);
                        CustomSharedPreferences.addStatusExpireDTUTC(expireDTUTC, mContext);
                        // Only these two host screens are asked to recheck their status; any other
                        // Activity gets no refresh call.
                        if (contex instanceof CurrentStatusActivity) {
                            ((CurrentStatusActivity) contex).checkStatus();
                        } else if (contex instanceof ChangeStatusActivity) {
                            ((ChangeStatusActivity) contex).checkStatus();
                        }
                    } catch (Exception e) {
                        // A failure in this block, such as a service start that throws, skips
                        // every step after it, including the database and preference updates.
                        e.printStackTrace();
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }
}
