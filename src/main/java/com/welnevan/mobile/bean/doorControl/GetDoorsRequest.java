/*
 * Carries the agency id, device id and device latitude and longitude sent to fetch the door
 * groups; it has setters only, and a coordinate never set stays 0.0.
 */
package com.welnevan.mobile.bean.doorControl;

/**
 * Body of the GetDoors request.
 */
public class GetDoorsRequest {
    private String agencyId;
    private String userDeviceID;
    private double latitude;
    private double longitude;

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
