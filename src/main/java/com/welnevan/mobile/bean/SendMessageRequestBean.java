/*
 * Carries a message to send: the agency, the person group, the message text, coordinates, a device
 * id and a user id, all through plain accessors.
 */
package com.welnevan.mobile.bean;

public class SendMessageRequestBean {
    private String agencyId;
    private String personGroupId;
    private String messageToSend;
    /**
     * Coordinates are primitive doubles that default to 0.0, so an unset location reads back as
     * 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Field names differ in case from NotifyBean's UserDeviceID. Any mapping based on field names
     * sees userDeviceID and userID here.
     */
    private String userDeviceID;
    private String userID;

    public String getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getPersonGroupId() {
        return personGroupId;
    }

    public void setPersonGroupId(String personGroupId) {
        this.personGroupId = personGroupId;
    }

    public String getMessageToSend() {
        return messageToSend;
    }

    public void setMessageToSend(String messageToSend) {
        this.messageToSend = messageToSend;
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
