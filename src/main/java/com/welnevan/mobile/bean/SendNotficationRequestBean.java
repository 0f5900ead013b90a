/*
 * Holds a notification request: an int notification type and a device id.
 */
package com.welnevan.mobile.bean;

public class SendNotficationRequestBean {
    /**
     * Package-private fields. The int type defaults to 0 and the device id defaults to null.
     */
    int notificationType;
    String userDeviceId;

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}
