package com.welnevan.mobile.bean;

/**
 * Payload of a successful login: the tokens and their lifetime.
 */
public class LoginGetResponse {
    private String accessToken;
    private String refreshToken;
    /**
     * Lifetime of the access token in seconds; 0 when absent.
     */
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
