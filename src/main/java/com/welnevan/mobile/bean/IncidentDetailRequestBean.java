/*
 * Carries an agency id, an incident id, a numeric device id and a latitude/longitude pair as a
 * mutable request value, set through setters and read through getters with no validation.
 */
package com.welnevan.mobile.bean;

public class IncidentDetailRequestBean {
    private String agencyId;
    private String incidentId;
    private long userDeviceID;
    /**
     * Coordinates default to 0.0, which is a real point, so an unset location cannot be told from
     * one at 0,0.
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

    /**
     * Here the device id is a long, while IncidentRequestBean keeps it as a String.
     */
    public long getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(long userDeviceID) {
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
