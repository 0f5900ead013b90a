package com.welnevan.mobile.bean;

/**
 * The user's profile. The raw packet is stored under Constants.USER_DETAIL and parsed back by
 * Utils.getUserDetail.
 */
public class UserDetailResponse {
    private String username;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String cellPhoneNumber;
    private String imageUrl64;
    /**
     * Null when the key is absent.
     */
    private Boolean chief360Global;

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public String getImageUrl64() {
        return imageUrl64;
    }

    public Boolean getChief360Global() {
        return chief360Global;
    }
}
