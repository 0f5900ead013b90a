/*
 * Carries the incident, agency and device ids plus the device position for the unit times request;
 * like GetDoorsRequest it offers setters only, and an unset latitude or longitude stays 0.0, not
 * null.
 */
package com.welnevan.mobile.bean.getTimes;

/**
 * Body of the unit times request of an incident.
 */
public class GetTimesRequest {
    private String incidentId;
    private String agencyId;
    private String userDeviceID;
    private double latitude;
    private double longitude;

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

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
