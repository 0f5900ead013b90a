/*
 * Carries the fields of several request bodies in one write-only holder: callers fill it through
 * setters and hand it on, since no getter reads anything back. Fields left unset keep their
 * defaults, null for strings and 0 for numbers.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the clock-in, clock-out, clocked-in personnel, radio feed and contact-us requests.
 */
public class ClickInBean {
    private String agencyId;
    private String agencyName;
    private String userDeviceID;
    private String categoryId;
    private String assignmentId;
    /**
     * Epoch seconds.
     */
    private long clockInExpireTimestampUtc;
    private String note;
    private String fullName;
    private String emailAddress;
    private String phoneNumber;
    private String comments;
    /**
     * Unset coordinates stay 0.0, which is also a valid position, so a missing fix and a real one
     * at 0.0 look the same in the body.
     */
    private double latitude;
    private double longitude;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Takes seconds, not milliseconds, so a millisecond value such as 1,700,000,000,000 must be
     * divided by 1000 first.
     */
    public void setClockInExpireTimestampUtc(long clockInExpireTimestampUtc) {
        this.clockInExpireTimestampUtc = clockInExpireTimestampUtc;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
