/*
 * Holds the device id and one position for a location report. All three fields are write-only, and
 * unset coordinates stay 0.0.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the background location report.
 */
public class LocationUpdate {
    private String userDeviceID;
    private double latitude;
    private double longitude;

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
