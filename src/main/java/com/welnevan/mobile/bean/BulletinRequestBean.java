/*
 * Stores the values of an add or edit bulletin request; each setter overwrites one field, and
 * nothing here checks, derives or reads a value back.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the add and edit bulletin requests; bulletinId is set only for an edit.
 */
public class BulletinRequestBean {
    /**
     * Stays null when never set, which is the state an add request keeps.
     */
    private String bulletinId;
    private String agencyId;
    private String userDeviceID;
    private String title;
    private String detail;
    /**
     * Both timestamps are plain longs that stay 0 when unset; nothing here compares expiry with
     * visibility.
     */
    private long visibleTimestampUtc;
    private long expireTimestampUtc;
    /**
     * Like the timestamps, the coordinates stay 0 when no setter is called.
     */
    private double latitude;
    private double longitude;

    public void setBulletinId(String bulletinId) {
        this.bulletinId = bulletinId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setVisibleTimestampUtc(long visibleTimestampUtc) {
        this.visibleTimestampUtc = visibleTimestampUtc;
    }

    public void setExpireTimestampUtc(long expireTimestampUtc) {
        this.expireTimestampUtc = expireTimestampUtc;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
