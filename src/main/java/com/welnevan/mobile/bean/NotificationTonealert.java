/*
 * Holds one tone alert's details: notification type, agency id, timestamp, tone alert id, icon,
 * name, sound name and an MP3 URL, each with a plain getter and setter.
 */
package com.welnevan.mobile.bean;

public class NotificationTonealert {

    /**
     * Fields are capitalised, so setters that omit this still assign the field, because the
     * lowercase parameter names differ from the field names.
     */
    private String NotificationType;
    private String AgencyId;
    /**
     * Boxed Integer, so a missing timestamp reads as null. As a 32-bit int it holds whole values
     * only up to 2147483647.
     */
    private Integer TimestampUtc;
    private String ToneAlertId;

    private String ToneIcon;
    private String ToneName;

    private String SoundName;
    /**
     * Stored exactly as given; no URL check is made.
     */
    private String ToneMp3Url;

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    public String getAgencyId() {
        return AgencyId;
    }

    public void setAgencyId(String agencyId) {
        AgencyId = agencyId;
    }

    public Integer getTimestampUtc() {
        return TimestampUtc;
    }

    public void setTimestampUtc(Integer timestampUtc) {
        TimestampUtc = timestampUtc;
    }

    public String getToneAlertId() {
        return ToneAlertId;
    }

    public void setToneAlertId(String toneAlertId) {
        ToneAlertId = toneAlertId;
    }

    public String getToneIcon() {
        return ToneIcon;
    }

    public void setToneIcon(String toneIcon) {
        this.ToneIcon = toneIcon;
    }

    public String getToneName() {
        return ToneName;
    }

    public void setToneName(String toneName) {
        this.ToneName = toneName;
    }

    public String getSoundName() {
        return SoundName;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

    public String getToneMp3Url() {
        return ToneMp3Url;
    }

    public void setToneMp3Url(String toneMp3Url) {
        ToneMp3Url = toneMp3Url;
    }
}
