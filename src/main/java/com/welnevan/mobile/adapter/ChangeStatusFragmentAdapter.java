/*
 * Shows selectable statuses as list rows and, on a tap, sends the chosen one to the server as the
 * new status. getView draws each row from its colour name and expiry settings, and also refreshes
 * the device position and address into adapter fields. A tap copies the row's ids, destination and
 * tracking flag into further fields, either directly or after the date-time picker sets an expiry,
 * and then starts webServiceCall_Async. That task turns a route duration into ETA seconds and
 * starts PersonUpdateList, which posts the update. On success it starts or stops the timer
 * service, opens the next screen and stores the new status locally for later binds.
 */
package com.welnevan.mobile.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.R;
import com.welnevan.mobile.TimerNotificationService;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.apimanager.HttpConnectionGet;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.fragments.CurrentStatusFragment;
import com.welnevan.mobile.bean.ChangeStatusModel;
import com.welnevan.mobile.timedatepicker.DoubleDateAndTimePickerDialog;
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
 * Rows come straight from listOfStatus by position, through getCount, getItem and getView. A
 * change to that list shows only after the host tells the adapter its data changed, as BaseAdapter
 * requires.
 */
public class ChangeStatusFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ChangeStatusModel> listOfStatus;
    /**
     * After a successful update, PersonUpdateList calls checkStatus on this fragment so it can
     * refresh from the newly stored status. Nothing else here uses it.
     */
    CurrentStatusFragment currentStatusFragment;

    /**
     * The Activity is kept as mContext. The click handlers cast it back to Activity for the
     * preference writes, and the progress dialog, toasts, services and screen changes all start
     * from it. The inflater is not fetched here but on the first call to getView.
     */
    public ChangeStatusFragmentAdapter(Activity context, List<ChangeStatusModel> listOfStatus,
                                       CurrentStatusFragment currentStatusFragment) {
        this.mContext = context;
        this.listOfStatus = listOfStatus;
        this.currentStatusFragment = currentStatusFragment;
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so it always matches the list as it is now.
        return listOfStatus.size();
    }

    @Override
    public Object getItem(int location) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return listOfStatus.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names the same status only while the list order stays
        // the same.
        return position;
    }

    /**
     * getcompanyidmodel, getstatusid and the name, colour, location and tracking fields below hold
     * the last tapped row. The async tasks read them while running, not when they are created, so
     * a tap made while a request is still in progress can change what that request sends or
     * stores.
     */
    String getcompanyidmodel;
    String getstatusid;
    MobileServiceClient mSClient;
    DatabaseAdapter db;
    GPSTracker gps;
    /**
     * currentlatitude and currentlongitude stay null until GPSTracker first reports a location.
     * After that they keep the last fix taken during any bind. They are the origin of the route
     * query, and they are also sent in the update.
     */
    Double currentlatitude, currentlongitude;
    String strlatitude, strlongitude;
    /**
     * ETA holds the travel time in whole seconds as text, for the ETASeconds parameter. It is ""
     * when no route duration was found.
     */
    String ETA = "";
    String printduration;
    /**
     * After a successful update, tracklocation is compared with "true" to choose between starting
     * and stopping TimerNotificationService.
     */
    String tracklocation = "";
    String getstatusname = "";
    String getstatuscolor = "";
    String getuserid = "";
    String getpersonid = "";
    String getuserdeviceid = "";
    String getcompanyid = "";
    /**
     * latitude and longitude hold the tapped row's destination. They fall back to 0.0 when the
     * row's text is not a number, and they feed both the directions query and the timer service
     * extras.
     */
    Double latitude = 0.0, longitude = 0.0;
    /**
     * currentstatusid and CurrentStatusExpireDTUTC are read again from preferences on every bind.
     * A click handler therefore compares against the values from the most recent bind of any row,
     * not necessarily its own row.
     */
    String currentstatusid = "";
    /**
     * Each colour branch sets getcolor to a #RRGGBB string for the row's colour line. An unknown
     * colour name falls back to the blue value.
     */
    String getcolor = null;
    boolean checkAvailable = false;

    String CurrentStatusExpireDTUTC;

    /**
     * currentAddress holds the reverse-geocoded text of the device position. It stays "" when
     * there is no fix or no address is found.
     */
    String currentAddress = "";

    /**
     * Both fields are overwritten on every bind, so after several binds they point at the last
     * bound row. The click listeners take the position from the tapped view's tag instead.
     */
    ImageView img_status, img_active_status;

    /**
     * Builds one row in three steps: it refreshes location and preference state, draws the colour
     * line, icons and label for the status colour, and then attaches three click listeners. Those
     * listeners share the adapter's fields. Because rows are recycled, any view that a branch does
     * not set keeps its state from an earlier row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View rowView;

        // The inflater is fetched once, on the first bind, and reused for every row after that.
        if (inflater == null) {
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // A new row is inflated only when there is no recycled view to reuse. With a null parent,
        // the root layout parameters of change_status_list are not applied.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.change_status_list, null);
        } else {
            rowView = convertView;
        }

        View colorlineview = rowView.findViewById(R.id.colorline);
        TextView currentstatustitletv = (TextView) rowView.findViewById(R.id.currentstatustitle);
        TextView currentstatusAvailabilityTV = (TextView) rowView.findViewById(R.id.currentStatusAvailability);
        img_status = (ImageView) rowView.findViewById(R.id.img_status);
        img_active_status = (ImageView) rowView.findViewById(R.id.img_active_status);
        RelativeLayout currentstatusrow = (RelativeLayout) rowView.findViewById(R.id.currentstatusrow);

        // The position tags let each listener look up its own row at click time, even though the
        // views themselves are reused.
        img_status.setTag(position);
        currentstatusrow.setTag(position);
        img_active_status.setTag(position);

        // model is final so that the listeners can read it. It is the row's status as it was at
        // bind time.
        final ChangeStatusModel model = listOfStatus.get(position);
        // Every bind takes a new GPS reading and runs a reverse geocode before the row is drawn.
        // Through this, the shared position and address fields follow the most recent bind.
        GetCurretLoc();

        // PersonUpdateList stores both values after a successful change. An absent or " " expiry
        // means the row shows no expiry label.
        currentstatusid = CustomSharedPreferences.getAddedCurrentStatusID(mContext);
        CurrentStatusExpireDTUTC = CustomSharedPreferences.getStatusExpireDTUTC(mContext);

        Log.e("TAG", "getView:Name " + model.getStatusName());

        currentstatustitletv.setText(model.getStatusName());
        // Blue never shows the expiry label. With askForExpireTime set it shows the blue clock
        // icon. Otherwise it shows the selected or unselected blue dot, depending on whether this
        // status is the current one.
        if (model.getStatusColorName().equals("blue")) {
            // Binding resets the expiry sent with the next update to the " " marker. Each request
            // task copies this field when it is made, so a later bind does not change what is sent.
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            currentstatusAvailabilityTV.setVisibility(View.GONE);
            getcolor = "#0000FF";
            if (model.isAskForExpireTime()) {
                // CurrentStatusTime keeps the hour limit of the most recently bound clock row. The
                // clock and row listeners overwrite it with their own row's value before opening
                // the picker, so the bound value only lasts until the next tap.
                CurrentStatusTime = model.getStatusExpireDTUTC();

                img_status.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);

                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.thickblue));
            } else {
                // The dot is selected only when the id equals the current status id from
                // preferences. An id that is null throws here.
                if (model.getStatusID().equals(currentstatusid)) {
                    img_status.setImageResource(R.drawable.status_blue_selected);
                } else {
                    img_status.setImageResource(R.drawable.status_blue_unselected);
                }
            }
        } else if (model.getStatusColorName().equals("orange")) {
            // Orange first resets all three views. Rows that ask for an expiry then show the
            // orange clock and, when the status is current, the expiry label. The remaining rows
            // use the model's hour count to pick the icon.
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            currentstatusAvailabilityTV.setVisibility(View.GONE);
            getcolor = "#FFA500";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_active_status.setVisibility(View.VISIBLE);
                currentstatusAvailabilityTV.setVisibility(View.GONE);
                img_status.setVisibility(View.GONE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.orangeColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    // The label shows only when a stored expiry exists and TimeCalculate gives a
                    // positive value for it. A value of 0 or less hides the label.
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            // When the difference text contains "h", the part before the first "h"
                            // must be a plain integer, or parseInt throws out of getView. At 23
                            // hours or fewer, or when there is no "h", the label names the clock
                            // time. Above 23 hours it shows the count, a tab and "hours", so 30
                            // gives "Expires in 30" then the tab and "hours".
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    // Both patterns use the device's default zone, so the label
                                    // repeats the stored text's own hour and minute: "…T14:30:00"
                                    // shows "Expires At 2:30 PM". A parse failure leaves whatever
                                    // text the label already had.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {

                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {

                                }
                            }

                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }


                    }
                }
            } else {
                // Without askForExpireTime, the current orange status still gets the expiry label
                // treatment. After that, the model's own expiry field decides the icon.
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {

                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {

                                }
                            }
                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                    // The model's expiry field is read here as a whole hour count. Above 0 shows
                    // the orange clock, and 0 or below shows the selected orange dot. Null or " "
                    // sets no icon image here, and text that is not an integer throws
                    // NumberFormatException out of getView.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
                    // The same hour-count test is applied to an orange status that is not current,
                    // and it ends on the unselected orange dot. No expiry label is drawn for such
                    // rows.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
            // The green line colour is set here. Below, the ask-for-expiry path matches orange,
            // while the other path also resets the expiry field for the current status.
            getcolor = "#008000";
            // Green hides the expiry label but sets no other defaults before branching. Anything
            // not set below keeps its value from the recycled row or from an earlier bind.
            currentstatusAvailabilityTV.setVisibility(View.GONE);
            // The green clock is shown, and the expiry label appears only for the current status
            // whose stored expiry is still ahead.
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_active_status.setVisibility(View.VISIBLE);
                currentstatusAvailabilityTV.setVisibility(View.GONE);
                img_status.setVisibility(View.GONE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.greenColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {

                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {

                                }
                            }

                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                }
            } else {
                if (model.getStatusID().equals(currentstatusid)) {
                    // Only the current green status resets statusExpireDTUTC in this branch. Other
                    // green rows without askForExpireTime leave the field unchanged.
                    statusExpireDTUTC = " ";

                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {

                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {

                                }
                            }
                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                    // This is the same integer hour test as for orange. Above 0 shows the green
                    // clock, 0 or below the selected green dot, and text that is not an integer
                    // throws.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
                    // A green status that is not current is tested in the same way and ends on the
                    // unselected green dot.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
            // The red line colour is set after the views are reset. Red rows that do not ask for
            // an expiry never read the model's hour count and only choose between the selected and
            // unselected red dot.
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);
            currentstatusAvailabilityTV.setVisibility(View.GONE);
            getcolor = "#FF0000";
            // Label parse failures in the red branch print a stack trace, but the label is
            // otherwise handled exactly as in the orange branch.
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();
                img_status.setVisibility(View.GONE);
                currentstatusAvailabilityTV.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.red));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                }
            } else {
                // The selected dot depends only on the id matching the stored current status id.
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
            currentstatusAvailabilityTV.setVisibility(View.GONE);

            getcolor = "#800080";
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();

                img_status.setVisibility(View.GONE);
                currentstatusAvailabilityTV.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);
                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.purpalColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {

                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                }
            } else {
                // The current purple status gets the expiry label first. Its icon is then chosen
                // from the model's hour count.
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                    // Above 0 shows the purple clock, and 0 or below shows the selected purple
                    // dot. Null or " " leaves the icon image unset in this step.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
            // Yellow resets its views in the same way as orange and purple. It then draws the
            // clock or the dot, and the expiry label for the current status, with the yellow tint.
            statusExpireDTUTC = " ";
            img_active_status.setVisibility(View.GONE);
            currentstatusAvailabilityTV.setVisibility(View.GONE);
            img_status.setVisibility(View.VISIBLE);

            getcolor = "#FFFF00";
            // A yellow row that asks for an expiry shows the yellow clock whatever its hour count.
            // The label follows the same future-expiry test as the other colours.
            if (model.isAskForExpireTime()) {
                CurrentStatusTime = model.getStatusExpireDTUTC();

                img_status.setVisibility(View.GONE);
                currentstatusAvailabilityTV.setVisibility(View.GONE);
                img_active_status.setVisibility(View.VISIBLE);

                img_active_status.setImageResource(R.mipmap.availabletime);
                img_active_status.setColorFilter(ContextCompat.getColor(mContext, R.color.yellowColor));
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                }
            } else {
                // The current yellow status without askForExpireTime shows the label when its
                // stored expiry is still ahead. The model's hour count then picks the icon.
                if (model.getStatusID().equals(currentstatusid)) {
                    if (CurrentStatusExpireDTUTC != null && !CurrentStatusExpireDTUTC.equalsIgnoreCase(" ")) {
                        long TimeLeft = DateOperations.TimeCalculate(CurrentStatusExpireDTUTC);
                        if (TimeLeft > 0) {
                            currentstatusAvailabilityTV.setVisibility(View.VISIBLE);
                            String msg = DateOperations.getTimeHoursDifference(CurrentStatusExpireDTUTC);
                            if (msg.contains("h")) {
                                String[] getHours = msg.split("h");
                                int getNumericHours = Integer.parseInt(getHours[0]);
                                if (getNumericHours <= 23) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(CurrentStatusExpireDTUTC);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                "h:mm a");
                                        String expireTime = dateFormat.format(date);
                                        currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    currentstatusAvailabilityTV.setText("Expires in " + getHours[0] + "\thours");
                                }
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(CurrentStatusExpireDTUTC);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                                            "h:mm a");
                                    String expireTime = dateFormat.format(date);
                                    currentstatusAvailabilityTV.setText("Expires At " + expireTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            currentstatusAvailabilityTV.setVisibility(View.GONE);
                        }
                    } else {
                        currentstatusAvailabilityTV.setVisibility(View.GONE);
                    }
                    // Above 0 shows the yellow clock, and 0 or below shows the selected yellow
                    // dot. Text that is not an integer throws out of getView.
                    if (model.getStatusExpireDTUTC() != null && !model.getStatusExpireDTUTC().equalsIgnoreCase(" ")) {
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
                        int checkTimeFromDatabase = Integer.parseInt(model.getStatusExpireDTUTC());
                        if (checkTimeFromDatabase > 0) {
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
            // Any other colour name sets only the blue line colour. Icon and label visibility and
            // images keep whatever the recycled row last had.
            getcolor = "#0000FF";
        }

        // Each branch above leaves a #RRGGBB string that Color.parseColor accepts, so this call
        // always has a colour to draw.
        colorlineview.setBackgroundColor(Color.parseColor(getcolor));

        // A tap on the plain status icon sends the status with no expiry. The fields are loaded
        // from the tapped row before the request task is created, because the task copies
        // statusExpireDTUTC when it is constructed and reads the other fields while it runs.
        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set to the position at bind time, and the listener is replaced on
                // every bind, so this is the tapped row's index.
                int currentPosition = (int) v.getTag();
                // Clearing the expiry first means a plain tap never carries an expiry that was
                // picked earlier in the picker.
                statusExpireDTUTC = " ";
                if (!CheckConnection.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                } else {
                    // The name comes from the model bound with this listener, and the other values
                    // from the tag position. Both name the same row.
                    getcompanyidmodel = listOfStatus.get(currentPosition).getCompanyID();
                    getstatusid = listOfStatus.get(currentPosition).getStatusID();
                    getstatusname = model.getStatusName();
                    getstatuscolor = listOfStatus.get(currentPosition).getStatusColorName();
                    try {
                        // Coordinates that cannot be parsed give 0.0,0.0 as the route destination
                        // rather than stopping the tap. Null text throws NullPointerException,
                        // which this catch does not handle.
                        latitude = Double.parseDouble(listOfStatus.get(currentPosition).getLatitude());
                        longitude = Double.parseDouble(listOfStatus.get(currentPosition).getLongitude());
                    } catch (NumberFormatException e) {
                        latitude = 0.0;
                        longitude = 0.0;
                    }
                    tracklocation = listOfStatus.get(currentPosition).getTracklocation();

                    // The row's company and status ids are saved in preferences before the request
                    // is made, whatever its outcome turns out to be.
                    CustomSharedPreferences.addStatusDetail(listOfStatus.get(currentPosition).getCompanyID(), listOfStatus.get(currentPosition).getStatusID(), (Activity) mContext);
                    // The connection is checked a second time just before the request. If this
                    // check fails, only the toast is shown.
                    if (CheckConnection.isNetworkAvailable(mContext)) {
                        new webServiceCall_Async().execute();

                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // A tap on the clock icon loads the row like a plain tap and saves its hour limit both in
        // preferences and in CurrentStatusTime, then opens the picker. No connection is checked
        // until a date has been picked.
        img_active_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = (int) v.getTag();

                getcompanyidmodel = listOfStatus.get(currentPosition).getCompanyID();
                getstatusid = listOfStatus.get(currentPosition).getStatusID();
                getstatusname = listOfStatus.get(currentPosition).getStatusName();
                getstatuscolor = listOfStatus.get(currentPosition).getStatusColorName();
                try {
                    latitude = Double.parseDouble(listOfStatus.get(currentPosition).getLatitude());
                    longitude = Double.parseDouble(listOfStatus.get(currentPosition).getLongitude());
                } catch (NumberFormatException e) {
                    latitude = 0.0;
                    longitude = 0.0;
                }
                tracklocation = listOfStatus.get(currentPosition).getTracklocation();
                CustomSharedPreferences.addStatusDetail(listOfStatus.get(currentPosition).getCompanyID(), listOfStatus.get(currentPosition).getStatusID(), (Activity) mContext);
                // The row's expiry field holds an hour count, not a timestamp. The picker uses it
                // as the maximum number of hours ahead.
                CustomSharedPreferences.setStatusExpireTime(listOfStatus.get(currentPosition).getStatusExpireDTUTC(), (Activity) mContext);
                CurrentStatusTime = listOfStatus.get(currentPosition).getStatusExpireDTUTC();
                // If this status is current and has a stored expiry, the picker opens on that
                // expiry. Otherwise it opens on the present time. Both compared values come from
                // the latest bind.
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

        // A row tap on a row that asks for an expiry and has an hour limit opens the picker,
        // starting from now. Any other row sends a plain update, in the same way as a tap on the
        // status icon.
        currentstatusrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = (int) v.getTag();
                // The hour limit is read from the tapped position, while isAskForExpireTime comes
                // from the model bound with this listener.
                if (listOfStatus.get(currentPosition).getStatusExpireDTUTC() != null && !listOfStatus.get(currentPosition).getStatusExpireDTUTC().equalsIgnoreCase(" ") && model.isAskForExpireTime()) {
                    getcompanyidmodel = listOfStatus.get(currentPosition).getCompanyID();
                    getstatusid = listOfStatus.get(currentPosition).getStatusID();
                    getstatusname = listOfStatus.get(currentPosition).getStatusName();
                    getstatuscolor = listOfStatus.get(currentPosition).getStatusColorName();
                    try {
                        latitude = Double.parseDouble(listOfStatus.get(currentPosition).getLatitude());
                        longitude = Double.parseDouble(listOfStatus.get(currentPosition).getLongitude());
                    } catch (NumberFormatException e) {
                        latitude = 0.0;
                        longitude = 0.0;
                    }
                    tracklocation = listOfStatus.get(currentPosition).getTracklocation();

                    // The preference ids here come from the bound model. It is the same row as the
                    // tag position, because tag and listener are both set on every bind.
                    CustomSharedPreferences.addStatusDetail(model.getCompanyID(), model.getStatusID(), (Activity) mContext);
                    CustomSharedPreferences.setStatusExpireTime(listOfStatus.get(currentPosition).getStatusExpireDTUTC(), (Activity) mContext);
                    CurrentStatusTime = listOfStatus.get(currentPosition).getStatusExpireDTUTC();
                    showTimeAndDateDialog("");
                } else {
                    if (!CheckConnection.isNetworkAvailable(mContext)) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    } else {
                        getcompanyidmodel = listOfStatus.get(currentPosition).getCompanyID();
                        getstatusid = listOfStatus.get(currentPosition).getStatusID();
                        getstatusname = listOfStatus.get(currentPosition).getStatusName();
                        getstatuscolor = listOfStatus.get(currentPosition).getStatusColorName();
                        try {
                            latitude = Double.parseDouble(listOfStatus.get(currentPosition).getLatitude());
                            longitude = Double.parseDouble(listOfStatus.get(currentPosition).getLongitude());
                        } catch (NumberFormatException e) {
                            latitude = 0.0;
                            longitude = 0.0;
                        }
                        tracklocation = listOfStatus.get(currentPosition).getTracklocation();
                        // The expiry is reset here just as for a status-icon tap, so a picked
                        // expiry from an earlier tap is not sent.
                        statusExpireDTUTC = " ";

                        CustomSharedPreferences.addStatusDetail(listOfStatus.get(currentPosition).getCompanyID(), listOfStatus.get(currentPosition).getStatusID(), (Activity) mContext);
                        if (CheckConnection.isNetworkAvailable(mContext)) {
                            new webServiceCall_Async().execute();

                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();

                        }
                    }


                }

            }
        });

        return rowView;
    }

    /**
     * statusExpireDTUTC is the expiry sent with the next update. It holds a UTC timestamp after a
     * pick, the " " marker after certain binds or a plain tap, and null until one of these
     * happens. CurrentStatusTime holds a row's hour limit as integer text for the picker.
     */
    String statusExpireDTUTC;
    String CurrentStatusTime = "";
    /**
     * doubleBuilder keeps the builder of the last picker that was opened. It is replaced each time
     * the picker opens.
     */
    DoubleDateAndTimePickerDialog.Builder doubleBuilder;

    /**
     * Opens the picker with a range from now to CurrentStatusTime hours ahead. An empty
     * StatusExpireTime starts at now and also caps the hours. Otherwise the picker starts on the
     * stored expiry, and only the date range is bounded. Picking a date converts it to UTC and
     * starts the update.
     */
    private void showTimeAndDateDialog(String StatusExpireTime) {
        Date initialDate = new Date();
        Calendar minDateCalendar = Calendar.getInstance();
        Calendar maxDateCalendar = Calendar.getInstance();
        Calendar temp = Calendar.getInstance();

        // CurrentStatusTime must hold integer text here. Its initial "" or the " " marker makes
        // parseInt throw before any dialog opens. The click handlers set it to the tapped row's limit.
        int CheckMaxHours = Integer.parseInt(CurrentStatusTime);
        // maxDate is the day CheckMaxHours hours from now: a 12-hour limit at 22:00 allows
        // tomorrow up to 10:00.
        minDateCalendar.setTime(initialDate);
        // Both calendars hold the same instant. One is passed as the day bound and the other as
        // the hour bound.
        maxDateCalendar.setTime(new Date(initialDate.getTime() + TimeUnit.HOURS.toMillis(CheckMaxHours)));
        temp.setTime(new Date(initialDate.getTime() + TimeUnit.HOURS.toMillis(CheckMaxHours)));

        Date minDate = minDateCalendar.getTime();
        Date maxDate = maxDateCalendar.getTime(); //max days
        Date maxTemp = temp.getTime(); //max hours

        // mustBeOnFuture and a 15-minute step apply in both branches. Only this branch passes the
        // hour limit as a scroll restriction and a maximum hours range.
        if (StatusExpireTime.equals("")) {
            doubleBuilder = new DoubleDateAndTimePickerDialog.Builder(mContext)
                    .backgroundColor(Color.WHITE)
                    .mainColor(Color.GREEN)
                    .minutesStep(15)
                    .mustBeOnFuture()
                    .minDateRange(minDate)
                    .maxDateRange(maxDate)
                    .setScrollMaxDateRestriction(CheckMaxHours)
                    .maxHoursRange(maxTemp)
                    .tab0Date(initialDate)
                    .listener(new DoubleDateAndTimePickerDialog.Listener() {
                        @Override
                        public void onDateSelected(Date dates) {

                            // Convert the picked local time to UTC
                            try {
                                // The picked Date is formatted in the default zone, parsed back,
                                // and written out again in UTC: 18:00 picked at UTC+2 becomes
                                // "…T16:00:00". Seconds are kept, and milliseconds are dropped by
                                // the pattern.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                statusExpireDTUTC = sdf.format(dates);

                                Date userTimeFormatDate = sdf.parse(statusExpireDTUTC);
                                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                statusExpireDTUTC = utcFormat.format(userTimeFormatDate);
                            } catch (Exception e) {

                            }


                            // The new task copies statusExpireDTUTC as it was set just above. If
                            // the conversion threw, the task carries whatever value the field held
                            // at that moment.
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
        } else {
            // The stored expiry is parsed in the default zone to find the picker's start. A parse
            // failure falls into the empty catch, and no picker opens.
            SimpleDateFormat inputformat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;
            try {
                date = inputformat.parse(StatusExpireTime);
                // The round trip through "dd-MMM-yyyy HH:mm:ss" in the same zone gives back the
                // same instant, because both patterns keep the seconds.
                SimpleDateFormat outputFormat = new SimpleDateFormat(
                        "dd-MMM-yyyy HH:mm:ss");
                String newFormat = outputFormat.format(date);
                Date ReminderTime = outputFormat.parse(newFormat);
                doubleBuilder = new DoubleDateAndTimePickerDialog.Builder(mContext)
                        .backgroundColor(Color.WHITE)
                        .mainColor(Color.GREEN)
                        .minutesStep(15)
                        .mustBeOnFuture()
                        .minDateRange(minDate)
                        .maxDateRange(maxDate)
                        .tab0Date(ReminderTime)
                        .listener(new DoubleDateAndTimePickerDialog.Listener() {
                            // This handles the pick exactly as the first picker does: conversion
                            // to UTC, then the connection check and the update request.
                            @Override
                            public void onDateSelected(Date dates) {

                                // Convert the picked local time to UTC
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    statusExpireDTUTC = sdf.format(dates);

                                    Date userTimeFormatDate = sdf.parse(statusExpireDTUTC);
                                    SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    statusExpireDTUTC = utcFormat.format(userTimeFormatDate);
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
            } catch (ParseException e) {

            }
        }

    }


    /**
     * Fetches a route from the device position to the tapped row's destination, turns its duration
     * text into ETA seconds, and then hands off to PersonUpdateList. The update is sent even when
     * no duration is found, with ETA set to "".
     */
    class webServiceCall_Async extends AsyncTask<Void, Void, String> {

        String getdirectionurl = "https://maps.googleapis.com/maps/api/directions/json";
        String key = "YOUR_GOOGLE_MAPS_API_KEY";
        /**
         * This copy is taken when the task is created on the tapping thread. It is put back into
         * the field just before PersonUpdateList is built, so binds in between cannot change the
         * expiry that is sent.
         */
        private final String expireDTUTC = statusExpireDTUTC;

        @Override
        protected String doInBackground(Void... voids) {
            // The query is built when the task runs. A null device position puts the text "null"
            // into origin, and a row with unparseable coordinates gives a destination of 0.0,0.0.
            HttpConnectionGet httpCon2 = new HttpConnectionGet(
                    getdirectionurl + "?" + "origin=" + currentlatitude + "," + currentlongitude + "&" + "destination=" + latitude + "," + longitude + "&" + "key=" + key);
            // The GET runs on the background thread. Whatever string it returns is handled on the
            // main thread in onPostExecute.
            return httpCon2.httpConnection();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // An empty reply ends here with no message and no update. A null reply throws, and
                // the outer catch reports it as a failed change.
                if (!result.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        Log.e("TAG", "obj: " + obj.toString());
                        // getString throws if "status" is missing, and the inner catch then shows
                        // the failure toast without sending an update.
                        String status = obj.getString("status");
                        // printduration is reset before parsing, so the duration from an earlier
                        // request is never reused.
                        printduration = null;
                        if (status != null) {
                            // Any status other than "OK" leaves printduration null.
                            if (status.equals("OK")) {
                                JSONArray jsonArrayRoutes = obj.getJSONArray("routes");
                                // getJSONArray and getJSONObject throw when routes, legs or
                                // duration are missing. That failure ends with the toast and no
                                // update.
                                for (int i = 0; i < jsonArrayRoutes.length(); i++) {
                                    JSONObject jsonObject = jsonArrayRoutes.getJSONObject(i);
                                    JSONArray jsonLegsArray = jsonObject.getJSONArray("legs");
                                    for (int j = 0; j < jsonLegsArray.length(); j++) {
                                        JSONObject jsonDurationObject = jsonLegsArray.getJSONObject(j);
                                        JSONObject jsonduration = jsonDurationObject.getJSONObject("duration");
                                        // Only the last leg of the last route is kept.
                                        printduration = jsonduration.getString("text");
                                    }
                                }
                            }
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(new Date());

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");

                        // Duration text is either "<minutes> mins" or "<hours> hours <minutes> mins"
                        if (printduration != null) {
                            String[] duration = printduration.split(" ");
                            // Two tokens are "<minutes> mins" or "<hours> hours": "25 mins" gives
                            // ETA "1500" seconds and "2 hours" gives "7200". Otherwise token 0 is
                            // hours and token 2 is minutes: "2 hours 5 mins" gives 7200 + 300 = "7500".
                            if (duration.length == 2) {
                                Integer hours = Integer.parseInt(duration[0]);
                                boolean inHours = duration[1].startsWith("hour");
                                int minetsToSeconds = inHours ? hours * 60 * 60 : hours * 60;
                                ETA = String.valueOf(minetsToSeconds);
                                c.add(inHours ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, hours);
                                Date d = c.getTime();


                            } else {
                                // A non-numeric token throws here. The catch reports it, and
                                // PersonUpdateList never runs.
                                Integer hours = Integer.parseInt(duration[0]);
                                c.add(Calendar.HOUR_OF_DAY, hours);
                                Date d = c.getTime();
                                Integer getMinPos3 = Integer.parseInt(duration[2]);
                                c.add(Calendar.MINUTE, getMinPos3);
                                int hourToSecond = hours * 60 * 60;
                                int minetsToSecond = getMinPos3 * 60;
                                ETA = String.valueOf(hourToSecond + minetsToSecond);
                            }

                            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");

                        } else {
                            // With no duration, ETA is reset to "", so a value from an earlier
                            // request is not sent again.
                            ETA = "";
                        }
                        // The field is restored to this task's copy because PersonUpdateList
                        // copies it in its own constructor on the next line.
                        statusExpireDTUTC = expireDTUTC;
                        // PersonUpdateList gets the adapter's context, so its progress dialog and
                        // toasts appear on the same Activity.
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
     * Posts the new status as a form body and, when the reply reports IsSuccess, applies the
     * change locally. It is started only by webServiceCall_Async, after ETA has been set and the
     * expiry field restored.
     */
    public class PersonUpdateList extends AsyncTask<Void, String, String> {
        private ProgressDialog dialog;
        /**
         * result stays "" unless the server answers with HTTP 200.
         */
        String result = "";
        private Context contex;
        /**
         * Copied at construction, so the same expiry is both sent and stored, even if a bind
         * resets the field in between.
         */
        private final String expireDTUTC = statusExpireDTUTC;

        public PersonUpdateList(Context contex) {
            this.contex = contex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown on the context passed in. It is dismissed once the reply has
            // been handled, whatever the outcome.
            dialog = new ProgressDialog(contex);
            dialog.setMessage("Loading...");
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection conn = null;
            try {
                // User, device and person ids are read from preferences on the background thread.
                // The CompanyID header carries the tapped row's company, getcompanyidmodel.
                getuserid = CustomSharedPreferences.getUserId(mContext);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(mContext);
                getcompanyid = CustomSharedPreferences.getCompanyId(mContext);
                getpersonid = CustomSharedPreferences.getPersonId(mContext);
                URL url = new URL("https://mobile.statusapi.example/api/person/UpdateStatus");
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The read timeout is 10 s and the connect timeout 15 s. A timeout throws, is
                // printed, and leaves result "", which onPostExecute then fails to parse.
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestProperty("UserID", getuserid);
                conn.setRequestProperty("UserDeviceID", getuserdeviceid);
                conn.setRequestProperty("CompanyID", getcompanyidmodel);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestMethod("POST");
                // Uri.Builder percent-encodes each value, and getEncodedQuery gives the "a=b&c=d"
                // text used as the form-urlencoded body. String.valueOf on a null position sends
                // the word "null".
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("NewStatusID", getstatusid);
                String getLatTrim = String.valueOf(currentlatitude);
                String getLongTrim = String.valueOf(currentlongitude);

                builder.appendQueryParameter("ETASeconds", ETA);
                builder.appendQueryParameter("Latitude", String.valueOf(getLatTrim));
                builder.appendQueryParameter("Longitude", String.valueOf(getLongTrim));
                // CurrentAddress is the text from the last geocode, with every address line
                // followed by a newline, or "" when there was none.
                builder.appendQueryParameter("CurrentAddress", String.valueOf(currentAddress));
                builder.appendQueryParameter("StatusExpireDTUTC", expireDTUTC);
                String query = builder.build().getEncodedQuery();

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                // The body must be fully written and closed before getResponseCode, which
                // completes the request and waits for the status line.
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                // Any code other than 200 leaves result "", and onPostExecute handles that as a
                // parse failure.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    result = convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                }


            } catch (Exception e) {
                // Errors are only printed. onPostExecute sees them only as the empty result.
                e.printStackTrace();
            } finally {
                // disconnect runs on every path, after any reply body has already been read into
                // result.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject jsonObject = null;
            try {

                // new JSONObject("") throws JSONException, so an empty result goes straight to
                // dismissing the dialog, with no message.
                jsonObject = new JSONObject(result);
                // A missing IsSuccess key throws and is caught below. A false value skips every
                // local change, and only the dialog is dismissed.
                boolean isSuccess = jsonObject.getBoolean("IsSuccess");
                if (isSuccess) {

                    // The toast is shown before any local step, so it appears even if a later step
                    // throws.
                    Toast.makeText(contex, "Status Successfully Changed", Toast.LENGTH_LONG).show();
                    try {
                        // "true" starts TimerNotificationService with both positions, the company,
                        // the new status and "stopmyservice" set to "2". Any other value stops the
                        // service with "1". A null tracklocation throws, and the catch skips all
                        // the remaining steps.
                        if (tracklocation.equals("true")) {


                            Intent timeservice = new Intent(mContext, TimerNotificationService.class);
                            timeservice.putExtra("latitude", latitude);
                            timeservice.putExtra("longitude", longitude);
                            timeservice.putExtra("Currentlatitude", currentlatitude);
                            timeservice.putExtra("Currentlongitude", currentlongitude);
                            timeservice.putExtra("CompanyID", getcompanyidmodel);
                            timeservice.putExtra("CurrentStatusID", getstatusid);
                            timeservice.putExtra("stopmyservice", "2");


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                mContext.startService(timeservice);
                            } else {

                                mContext.startService(timeservice);
                            }
                            // The next screen is chosen as follows. A non-empty
                            // CurrentStatusFragment.backTo returns to MainHomeActivity with the
                            // tone-alert extras and the new status name. Otherwise tablets open
                            // HomeActivity and phones open ListOfCompany, each with the company
                            // id.
                            boolean tab = Utils.isTabletDevice(contex);
                            if (CurrentStatusFragment.backTo != null && CurrentStatusFragment.backTo != "") {
                                CurrentStatusFragment.currentStatusName = getstatusname;
                                Intent intent = new Intent(contex, MainHomeActivity.class);
                                intent.putExtra("From", "ToneAlert");
                                intent.putExtra("companyName", CurrentStatusFragment.companyname);
                                intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                intent.putExtra("BackTo", "ToneAlertFragment");
                                intent.putExtra("CurrentStatusName", CurrentStatusFragment.currentStatusName);
                                contex.startActivity(intent);
                            } else {
                                if (tab) {
                                    Intent intent = new Intent(contex, HomeActivity.class);
                                    intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                    contex.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(contex, ListOfCompany.class);
                                    intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                    contex.startActivity(intent);
                                }
                            }
                        } else {
                            Intent timeservice = new Intent(contex, TimerNotificationService.class);
                            timeservice.putExtra("stopmyservice", "1");
                            contex.stopService(timeservice);

                            boolean tab = Utils.isTabletDevice(contex);

                            if (CurrentStatusFragment.backTo != null && CurrentStatusFragment.backTo != "") {

                                CurrentStatusFragment.currentStatusName = getstatusname;

                                Intent intent = new Intent(contex, MainHomeActivity.class);
                                intent.putExtra("From", "ToneAlert");
                                intent.putExtra("companyName", CurrentStatusFragment.companyname);
                                intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                intent.putExtra("BackTo", "ToneAlertFragment");
                                intent.putExtra("CurrentStatusName", CurrentStatusFragment.currentStatusName);
                                contex.startActivity(intent);

                            } else {
                                if (tab) {
                                    Intent intent = new Intent(contex, HomeActivity.class);
                                    intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                    contex.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(contex, ListOfCompany.class);
                                    intent.putExtra("companyId", CurrentStatusFragment.companyid);
                                    contex.startActivity(intent);
                                }
                            }
                        }

                        // The local record is written after the screen change has been requested,
                        // still within this callback. updateStatus gets the company, the new
                        // status and a one-element JSON array of id, name and colour, with the
                        // tracking fields left empty.
                        db = new DatabaseAdapter(mContext);
                        db.open();
                        JSONObject json = null;
                        json = new JSONObject();


// Add key/value pairs
                        json.put("statusID", getstatusid);
                        json.put("statusName", getstatusname);
                        json.put("statusColorName", getstatuscolor);
                        json.put("trackLocation", "");
                        json.put("longitude", "");
                        json.put("latitude", "");

                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(json);
                        String jArray = jsonArray.toString();
                        db.updateStatus(getcompanyidmodel, getstatusid, jArray);
                        db.close();
                        // getView reads these preference values on the next bind to mark the
                        // current status and draw its expiry label. They hold this task's copied
                        // expiry, or " " for a plain tap.
                        CustomSharedPreferences.addCurrentStatusID(getstatusid, mContext);
                        CustomSharedPreferences.addStatusExpireDTUTC(expireDTUTC, mContext);
                        // checkStatus lets the fragment refresh from the new state. instanceof is
                        // false for null, so a missing fragment is skipped.
                        if (currentStatusFragment instanceof CurrentStatusFragment) {
                            currentStatusFragment.checkStatus(contex);
                        }
                        // The dialog is dismissed here on success and again below. The isShowing
                        // guard skips the second dismiss when it is already closed.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Any exception here skips the remaining steps. The dialog is still
                        // dismissed below.
                        Log.e("TAG", "PersonUpdateList_onPostExecute_Exception: " + e);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs on every path, including a failed parse, IsSuccess false, and an exception
            // in the success steps.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }


        }
    }

    /**
     * Joins all lines without their line breaks, so a multi-line reply becomes one string for the
     * JSON parser. Decoding uses the platform default charset, which is UTF-8 on Android, and the
     * stream is closed even if reading fails.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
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

    /**
     * Creates a new GPSTracker on each call. Only when it can report a location does it replace
     * the position fields and geocode the address again. Otherwise the previous values stay, which
     * are null and "" before the first fix.
     */
    private void GetCurretLoc() {
        gps = new GPSTracker(this.mContext);
        // Check if GPS enabled
        if (gps.canGetLocation()) {
            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();
            strlatitude = String.valueOf(currentlatitude);
            strlongitude = String.valueOf(currentlongitude);
            currentAddress = getCompleteAddressString(currentlatitude, currentlongitude);
        }
    }

    /**
     * Asks Geocoder for at most one address and joins its lines from 0 to getMaxAddressLineIndex,
     * each followed by "\n". An address with no lines has index -1 and gives "". Any exception is
     * printed and "" is returned. The lookup runs synchronously, and getView reaches it through
     * GetCurretLoc.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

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

}
