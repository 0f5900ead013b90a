package com.welnevan.mobile.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the REFRESH_TOKEN answer. The JSON keys use the OAuth spelling (access_token,
 * refresh_token, expires_in), as the getters do.
 */
public class AccessTokenResponseBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Lifetime of the new access token in seconds; 0 when absent.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    public String getAccess_token() {
        return accessToken;
    }

    public String getRefresh_token() {
        return refreshToken;
    }

    public int getExpires_in() {
        return expiresIn;
    }
}
