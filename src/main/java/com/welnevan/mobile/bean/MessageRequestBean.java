/*
 * One holder serves both the detail request and the reply request. Fields a request does not set
 * stay null or 0.0.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the message detail and message reply requests.
 */
public class MessageRequestBean {
    private String messageId;
    private String agencyId;
    /**
     * userDeviceID and userID are separate fields, each set on its own; setting one does not fill
     * the other.
     */
    private String userDeviceID;
    private String userID;
    /**
     * Holds the reply text. Nothing here checks for empty or overlong text.
     */
    private String messageToSend;
    private double latitude;
    private double longitude;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setMessageToSend(String messageToSend) {
        this.messageToSend = messageToSend;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
