/*
 * Holds the login name and password for the request; neither can be read back through this class.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the login request.
 */
public class LoginRequestBean {
    private String userName;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
