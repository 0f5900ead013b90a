package com.welnevan.mobile.bean;

import java.io.Serializable;

/**
 * One corner of a geofence polygon. Serializable because geofence lists travel in a Bundle.
 */
public class LatLongBean implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
