/*
 * Stores the values of a new-agency request and does nothing else: each setter overwrites one
 * field, nothing is checked or derived, and no getter reads a value back.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the request that asks for a new agency.
 */
public class AddAgencyRequestBean {
    /**
     * String fields that are never set stay null, and a setter called twice keeps only its last
     * value.
     */
    private String yourName;
    private String phone;
    private String emailAddress;
    private String agencyName;
    private String address;
    private String city;
    private String state;
    private String zip;
    /**
     * Coordinates that are never set stay 0.0, which is also a real position, so the value alone
     * does not show that no location was given.
     */
    private double latitude;
    private double longitude;

    public void setYourName(String yourName) {
        this.yourName = yourName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
