/*
 * Holds the settings for one channel update: who is asking (agency, user, device) and which
 * channel. It also holds whether notifications are on and limited to a schedule, the
 * critical-alert switch with a start hour and duration, a sound name, a volume level and the
 * device's coordinates. It has no logic; each setter stores its argument unchanged and each getter
 * returns it.
 */
package com.welnevan.mobile.bean;

public class UpdateChannelBean {
    private String agencyId;
    private String channelId;
    private String soundName;
    private String userID;
    private String userDeviceID;
    /**
     * These booleans and numbers are primitives, so a field never set reads as false or 0 and
     * cannot be told apart from an explicit false or 0.
     */
    private boolean notificationOn;
    private boolean limitToScheduled;
    private boolean criticalAlertOn;
    /**
     * The start hour and duration are plain ints; nothing in this class checks their range or ties
     * them to this flag.
     */
    private boolean criticalLimitDuringHours;
    private int criticalStartHour;
    private int criticalHourDuration;
    /**
     * Unset coordinates both read as 0.0, so an unset location cannot be told apart from one that
     * really is at 0,0.
     */
    private double latitude;
    private double longitude;
    private int volumeLevel;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public void setNotificationOn(boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public boolean isLimitToScheduled() {
        return limitToScheduled;
    }

    public void setLimitToScheduled(boolean limitToScheduled) {
        this.limitToScheduled = limitToScheduled;
    }

    public boolean isCriticalAlertOn() {
        return criticalAlertOn;
    }

    public void setCriticalAlertOn(boolean criticalAlertOn) {
        this.criticalAlertOn = criticalAlertOn;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public boolean isCriticalLimitDuringHours() {
        return criticalLimitDuringHours;
    }

    public void setCriticalLimitDuringHours(boolean criticalLimitDuringHours) {
        this.criticalLimitDuringHours = criticalLimitDuringHours;
    }

    public int getCriticalStartHour() {
        return criticalStartHour;
    }

    public void setCriticalStartHour(int criticalStartHour) {
        this.criticalStartHour = criticalStartHour;
    }

    public int getCriticalHourDuration() {
        return criticalHourDuration;
    }

    public void setCriticalHourDuration(int criticalHourDuration) {
        this.criticalHourDuration = criticalHourDuration;
    }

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
