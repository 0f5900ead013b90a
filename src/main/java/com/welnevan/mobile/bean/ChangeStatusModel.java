/*
 * A status record that must be built through its nine-argument constructor, since it has no
 * no-argument one, and can then be changed by setters. Every value except the expire-time flag is
 * a String, coordinates and the tracking setting included, so callers parse them themselves.
 */
package com.welnevan.mobile.bean;

public class ChangeStatusModel {
    private String statusID, statusName, statusColorName, companyID, tracklocation, latitude, longitude, StatusExpireDTUTC;
    /**
     * This is the only boolean, so passing a null Boolean to the constructor throws
     * NullPointerException on unboxing.
     */
    private boolean AskForExpireTime;

    /**
     * Longitude comes before latitude in the parameter list, unlike the field order. Each is
     * stored in its own field, so swapping the sixth and seventh arguments silently swaps the
     * coordinates. For example, new ChangeStatusModel(id, name, color, company, track, "-73.9",
     * "40.7", expire, true) stores latitude "40.7" and longitude "-73.9".
     */
    public ChangeStatusModel(String statusID, String statusName, String statusColorName, String companyID, String tracklocation, String longitude, String latitude, String StatusExpireDTUTC,boolean AskForExpireTime) {
        this.statusID = statusID;
        this.statusName = statusName;
        this.statusColorName = statusColorName;
        this.companyID = companyID;
        this.tracklocation = tracklocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.StatusExpireDTUTC = StatusExpireDTUTC;
        this.AskForExpireTime = AskForExpireTime;
    }

    public String getStatusExpireDTUTC() {
        return StatusExpireDTUTC;
    }

    public void setStatusExpireDTUTC(String statusExpireDTUTC) {
        StatusExpireDTUTC = statusExpireDTUTC;
    }

    public String getTracklocation() {
        return tracklocation;
    }

    public void setTracklocation(String tracklocation) {
        this.tracklocation = tracklocation;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusColorName() {
        return statusColorName;
    }

    public void setStatusColorName(String statusColorName) {
        this.statusColorName = statusColorName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public boolean isAskForExpireTime() {
        return AskForExpireTime;
    }

    public void setAskForExpireTime(boolean askForExpireTime) {
        AskForExpireTime = askForExpireTime;
    }
}
