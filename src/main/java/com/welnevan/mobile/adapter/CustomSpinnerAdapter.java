/*
 * Backs a status-choice Spinner shown in an alert dialog. Tapping a row copies that choice's name
 * into a separate text view, hides the spinner and records the choice's id, coordinates and name
 * in fields. The constructor asks GPSTracker for the current position once and stores it as
 * numbers and as strings. A helper reverse-geocodes coordinates into a multi-line address.
 */
package com.welnevan.mobile.adapter;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.service.AlertPushNotification;
import com.welnevan.mobile.service.GPSTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomSpinnerAdapter extends BaseAdapter {
    String newCompanyId = "";
    String newStatusId = "";
    String newExpireDTUTC = "";
    String printduration = "";
    String newETA = "";
    String newStatusName = "";

    /**
     * The coordinates start at 0.0 and change only when a chosen status carries a non-zero value,
     * so a later choice without coordinates keeps the earlier ones.
     */
    Double newLatitude = 0.0;
    Double newLongitude = 0.0;

    String currentAddress = "";
    GPSTracker gps;
    Double currentlatitude, currentlongitude;
    String strlatitude, strlongitude;
    AlertPushNotification context;
    ArrayList<StatusChoicesBean> items;
    LayoutInflater inflter;
    TextView custom_spinner_selected_textView;
    Spinner custom_spinner_alert;
    AlertDialog alertDialog;


    public CustomSpinnerAdapter(AlertPushNotification context,
                                ArrayList<StatusChoicesBean> items,
                                TextView custom_spinner_selected_textView,
                                Spinner custom_spinner_alert,
                                AlertDialog alertDialog) {
        this.context = context;
        this.items = items;
        this.custom_spinner_selected_textView = custom_spinner_selected_textView;
        this.custom_spinner_alert = custom_spinner_alert;
        this.alertDialog = alertDialog;

        inflter = (LayoutInflater.from(context));
        getCurrentLocation();
    }

    /**
     * The location fields stay null when canGetLocation is false, so the strings are set only when
     * a position was available.
     */
    private void getCurrentLocation() {

        gps = new GPSTracker(context);
        if (gps.canGetLocation()) {
            currentlatitude = gps.getLatitude();
            currentlongitude = gps.getLongitude();

            strlatitude = String.valueOf(currentlatitude);
            strlongitude = String.valueOf(currentlongitude);

        }
    }

    private String getCompleteAddressString(Double lat, Double lng) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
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

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position; the choice is recorded by the
     * row click listener below.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated on every call and the recycled view is ignored, so each row gets
        // its own click listener bound to index i.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView custom_spinner_textview_item = (TextView) view.findViewById(R.id.custom_spinner_textview_item);
        ImageView status_image = view.findViewById(R.id.custom_spinner_img_status);
        custom_spinner_textview_item.setText(items.get(i).getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen name moves to the external text view and the spinner is hidden, so
                // the choice then appears as plain text.
                custom_spinner_selected_textView.setText(items.get(i).getName());
                custom_spinner_alert.setVisibility(View.GONE);
                custom_spinner_textview_item.setVisibility(View.VISIBLE);
                if (items.get(i).getStatusChoiceId() != null) {
                    newStatusId = items.get(i).getStatusChoiceId();
                }
                // A latitude or longitude of exactly 0.0 counts as absent; any other value is
                // round-tripped through its string form into the field.
                if (items.get(i).getLatitude() != 0.0){
                    newLatitude = Double.parseDouble(String.valueOf(items.get(i).getLatitude()));
                }
                if (items.get(i).getLongitude() != 0.0){
                    newLongitude = Double.parseDouble(String.valueOf(items.get(i).getLongitude()));

                }
                if (items.get(i).getName() != null) {
                    newStatusName = items.get(i).getName();
                }
            }
        });
        return view;
    }
}
