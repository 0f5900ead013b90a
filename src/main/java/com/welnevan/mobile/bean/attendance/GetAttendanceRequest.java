/*
 * Bundles what an attendance lookup sends: agency, incident and device ids, plus the device's
 * latitude and longitude. It is a plain holder with no checks.
 */
package com.welnevan.mobile.bean.attendance;

public class GetAttendanceRequest {
    private String agencyId;
    private String incidentId;
    private String userDeviceID;
    /**
     * Primitive doubles default to 0.0, so a request built without setting them carries 0,0 rather
     * than no position.
     */
    private double latitude;
    private double longitude;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
