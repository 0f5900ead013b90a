/*
 * Carries one responder status change: agency and device ids, the chosen status id, the time of
 * the change and the device's coordinates, all through plain accessors.
 */
package com.welnevan.mobile.bean;

public class RequestScheduleStatus {
    private String agencyId;
    private String userDeviceID;
    private String responderStatusId;
    /**
     * Primitive long, so an unset change time is 0 rather than null.
     */
    private long changeTimestampUtc;
    /**
     * Latitude and longitude default to 0.0 when not set. That is itself a valid coordinate pair,
     * so both have to be set for them to mean a real position.
     */
    private double latitude;
    private double longitude;

    public long getChangeTimestampUtc() {
        return changeTimestampUtc;
    }

    public void setChangeTimestampUtc(long changeTimestampUtc) {
        this.changeTimestampUtc = changeTimestampUtc;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public String getResponderStatusId() {
        return responderStatusId;
    }

    public void setResponderStatusId(String responderStatusId) {
        this.responderStatusId = responderStatusId;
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
