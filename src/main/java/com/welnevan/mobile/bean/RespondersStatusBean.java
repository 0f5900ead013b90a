/*
 * Holds a responder's status record: agency, person and status-choice ids, a name, coordinates, a
 * location-tracking flag, a sequence number, and background and button-text colours stored as
 * strings.
 */
package com.welnevan.mobile.bean;

import io.realm.annotations.Index;

public class RespondersStatusBean {
    @Index
    private String agencyId;
    private String personId;
    private String statusChoiceId;
    private String name;
    /**
     * Coordinates are primitive doubles that default to 0.0, and nothing here links them to
     * trackLocation.
     */
    private double latitude;
    private double longitude;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean trackLocation;
    /**
     * Plain int with a default of 0, so unset records all share sequence 0.
     */
    private int sequence;
    /**
     * Stored as given with no format check. If passed to ResponderTotalsBean.setBackgroundColor,
     * it must be hex digits without a leading "#".
     */
    private String hexColor;
    private String btnTextColor;


    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getStatusChoiceId() {
        return statusChoiceId;
    }

    public void setStatusChoiceId(String statusChoiceId) {
        this.statusChoiceId = statusChoiceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isTrackLocation() {
        return trackLocation;
    }

    public void setTrackLocation(boolean trackLocation) {
        this.trackLocation = trackLocation;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }
}
