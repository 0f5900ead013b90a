package com.welnevan.mobile.bean;

/**
 * The registered device's user, as the REGISTER_DEVICE answer gives it. Stored as JSON in
 * SharedPref (user model) and read back with Gson.
 */
public class UserBean {
    private String userId;
    private String userDeviceId;
    private String firstname;

    public String getUserId() {
        return userId;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public String getFirstname() {
        return firstname;
    }
}
