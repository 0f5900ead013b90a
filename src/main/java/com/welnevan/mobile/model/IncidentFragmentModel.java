/*
 * Carries the twelve text fields of one incident, from id and number through location details,
 * coordinates, notes, units and box. The one constructor sets them all at once, and each has a
 * getter and setter. No value is parsed, checked or converted, so everything, including
 * coordinates and the time value, is stored exactly as the caller passed it.
 */
package com.welnevan.mobile.model;

public class IncidentFragmentModel {
    /**
     * Kept as the caller's text. No date format is checked or parsed here.
     */
    private String addedDTUTC;
    private String incidentID;
    private String incidentNumber;
    private String crossStreets;
    /**
     * Latitude and longitude are strings, so a caller must parse them before using them as
     * numbers. A non-numeric value is stored without complaint.
     */
    private String latitude;
    private String longitude;
    private String location;
    private String nature;
    private String fullAddress;
    private String notes;
    private String units;
    private String box;

    /**
     * All twelve parameters are Strings, so arguments passed in the wrong order still compile. The
     * order is addedDTUTC, incidentID, incidentNumber, crossStreets, latitude, longitude,
     * location, nature, fullAddress, notes, units, box.
     */
    public IncidentFragmentModel(String addedDTUTC, String incidentID, String incidentNumber, String crossStreets, String latitude, String longitude, String location, String nature, String fullAddress, String notes, String units, String box) {
        this.addedDTUTC = addedDTUTC;
        this.incidentID = incidentID;
        this.incidentNumber = incidentNumber;
        this.crossStreets = crossStreets;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.nature = nature;
        this.fullAddress = fullAddress;
        this.notes = notes;
        this.units = units;
        this.box = box;
    }

    /**
     * Units and box are plain text like the other fields, and no structure within them is read
     * here.
     */
    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getAddedDTUTC() {
        return addedDTUTC;
    }

    public void setAddedDTUTC(String addedDTUTC) {
        this.addedDTUTC = addedDTUTC;
    }

    public String getIncidentID() {
        return incidentID;
    }

    public void setIncidentID(String incidentID) {
        this.incidentID = incidentID;
    }

    public String getIncidentNumber() {
        return incidentNumber;
    }

    public void setIncidentNumber(String incidentNumber) {
        this.incidentNumber = incidentNumber;
    }

    public String getCrossStreets() {
        return crossStreets;
    }

    public void setCrossStreets(String crossStreets) {
        this.crossStreets = crossStreets;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
