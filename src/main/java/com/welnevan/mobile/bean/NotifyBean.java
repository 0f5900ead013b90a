/*
 * Maps an incident notification's JSON fields for Gson: agency and device ids, incident id, a
 * boolean flag, timestamp, coordinates, locations, nature, address, box and notification type.
 * Each field carries @SerializedName, which fixes its JSON key, and @Expose, which keeps the field
 * when Gson is built to handle only exposed fields.
 */
package com.welnevan.mobile.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyBean  {
    @SerializedName("agencyId")
    @Expose
    private String agencyId;

    @SerializedName("UserDeviceID")
    @Expose
    private String UserDeviceID;

    @SerializedName("incidentId")
    @Expose
    private String incidentId;

    /**
     * The JSON key is spelled fiebase_flage exactly. Both getFiebase_flage and isFiebase_flage
     * read this one field.
     */
    @SerializedName("fiebase_flage")
    @Expose
    private boolean fiebase_flage;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public boolean getFiebase_flage() {
        return fiebase_flage;
    }

    public void setFiebase_flage(boolean fiebase_flage) {
        this.fiebase_flage = fiebase_flage;
    }

    public String getUserDeviceID() {
        return UserDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        UserDeviceID = userDeviceID;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public boolean isFiebase_flage() {
        return fiebase_flage;
    }

    /**
     * Integer rather than int, so an absent key leaves it null instead of 0.
     */
    @SerializedName("timestampUtc")
    @Expose
    private Integer timestampUtc;

    /**
     * Primitive doubles, so a missing coordinate reads as 0.0, which cannot be told apart here
     * from a real zero.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    /**
     * Set to null explicitly, which is the same as Java's default for a String field.
     */
    @SerializedName("locations")
    @Expose
    private String locations = null;

    @SerializedName("nature")
    @Expose
    private String nature;

    @SerializedName("fullAddress")
    @Expose
    private String fullAddress;

    @SerializedName("box")
    @Expose
    private String box;

    /**
     * Kept as a String here, while SendNotficationRequestBean uses an int for its notification
     * type.
     */
    @SerializedName("notificationType")
    @Expose
    private String notificationType;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public Integer getTimestampUtc() {
        return timestampUtc;
    }

    public void setTimestampUtc(Integer timestampUtc) {
        this.timestampUtc = timestampUtc;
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

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }
}
