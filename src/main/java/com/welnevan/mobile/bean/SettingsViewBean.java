/*
 * Gathers the values the settings screen shows into one object. The caller fills it through
 * setters before the screen reads it.
 */
package com.welnevan.mobile.bean;

/**
 * What the settings screen shows; bound to fragment_settings as settingsBean.
 */
public class SettingsViewBean {
    /**
     * userName has a setter but no getter, so it cannot be read back through this class.
     */
    private String userName;
    private String deviceId;
    private String deviceUUID;
    /**
     * False until set, so a screen bound before setGpsTracking runs shows tracking as off.
     */
    private boolean gpsTracking;
    /**
     * version and buildVersion are separate strings, each set on its own; setting one leaves the
     * other null.
     */
    private String version;
    private String buildVersion;
    private String navigationProvider;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public boolean isGpsTracking() {
        return gpsTracking;
    }

    public void setGpsTracking(boolean gpsTracking) {
        this.gpsTracking = gpsTracking;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getNavigationProvider() {
        return navigationProvider;
    }

    public void setNavigationProvider(String navigationProvider) {
        this.navigationProvider = navigationProvider;
    }
}
