/*
 * Collects the join request's fields through setters only; nothing here reads them back or checks
 * them.
 */
package com.welnevan.mobile.bean;

/**
 * Body of a request to join an agency by its keyword.
 */
public class JoinAgencyRequestBean {
    /**
     * The keyword picks the agency, and this class has no agency id field.
     */
    private String agencyKeyword;
    private String firstName;
    private String lastName;
    private String phone;
    private String emailAddress;
    /**
     * Spelled userDeviceId, unlike the userDeviceID of ClickInBean, so the names of the two bodies
     * differ in case.
     */
    private String userDeviceId;
    private double latitude;
    private double longitude;

    public void setAgencyKeyword(String agencyKeyword) {
        this.agencyKeyword = agencyKeyword;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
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
