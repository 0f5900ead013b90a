/*
 * One holder serves the list, places and update requests. A caller sets the fields its request
 * uses, and fields left unset keep their defaults: null for strings, 0 for the status and 0.0 for
 * the coordinates.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the apparatus list, places and apparatus update requests.
 */
public class RequestGetApparatusBean {
    private String agencyId;
    private String userDeviceID;
    private String apparatusId;
    private String placeId;
    /**
     * An unset status reads 0, which is outside the 1 to 3 that ServiceStatus documents. The boxed
     * serviceStatusId there can instead be null.
     */
    private int serviceStatus;
    private String notes;
    /**
     * sortBy and sortDirection are free strings; nothing here limits them to known values.
     */
    private String sortBy;
    private String sortDirection;
    private double latitude;
    private double longitude;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setApparatusId(String apparatusId) {
        this.apparatusId = apparatusId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
