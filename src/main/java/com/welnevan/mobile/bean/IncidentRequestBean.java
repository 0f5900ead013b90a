/*
 * Holds the fields of an incident request (mutual flag, agency and incident ids, device id as
 * text, numeric user id and coordinates) as a mutable object with plain getters and setters.
 */
package com.welnevan.mobile.bean;

public class IncidentRequestBean {
    /**
     * The field is named IsMutual while the accessors use the property name mutual; a mapper that
     * reads fields sees IsMutual and one that reads bean properties sees mutual.
     */
    private boolean IsMutual;
    private String agencyId;
    private String incidentId;
    private String userDeviceID;
    /**
     * Primitive long, so an unset user id reads as 0; unset coordinates likewise read as 0.0.
     */
    private long userID;
    private double latitude;
    private double longitude;

    public boolean isMutual() {
        return IsMutual;
    }

    public void setMutual(boolean mutual) {
        IsMutual = mutual;
    }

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


    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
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
