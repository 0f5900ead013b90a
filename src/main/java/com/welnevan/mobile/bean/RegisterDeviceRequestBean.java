/*
 * Describes the device for registration: the push token, the ids, the software and hardware
 * versions, and the position. All are set through setters and never read back here.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the REGISTER_DEVICE request, sent after login and whenever the push token changes.
 */
public class RegisterDeviceRequestBean {
    /**
     * Each registration builds its own body; fields left unset default to null, false or 0.0.
     */
    private String pushToken;
    private String deviceUid;
    private String operatingSystemVersion;
    private String appVersion;
    private String deviceModel;
    /**
     * iOS and android are separate flags, both false until set. Nothing here keeps them from both
     * being true or both being false.
     */
    private boolean iOS;
    private boolean android;
    private String userDeviceId;
    private double latitude;
    private double longitude;

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setIOS(boolean iOS) {
        this.iOS = iOS;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
