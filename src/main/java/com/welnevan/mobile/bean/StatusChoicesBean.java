package com.welnevan.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A responder status the user can choose. Serializable because ResponderInfoBean is.
 */
public class StatusChoicesBean implements Serializable {
    private String statusChoiceId;
    private String name;
    private String hexColor;
    private String btnTextColor;
    private double latitude;
    private double longitude;
    /**
     * True when the device should report its location while in this status.
     */
    private boolean trackLocation;
    /**
     * Polygon of the status's geofence; null when the status has none.
     */
    private ArrayList<LatLongBean> geoFence;
    /**
     * Marks the status the user picked; set on the device.
     */
    private boolean selected;

    public String getStatusChoiceId() {
        return statusChoiceId;
    }

    public String getName() {
        return name;
    }

    public String getHexColor() {
        return hexColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isTrackLocation() {
        return trackLocation;
    }

    public ArrayList<LatLongBean> getGeoFence() {
        return geoFence;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
