package com.welnevan.mobile.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the REFRESH_TOKEN request. The token keys use the OAuth spelling (access_token,
 * refresh_token), as the setters do.
 */
public class RefreshTokenBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private String userDeviceId;
    private String deviceToken;
    private String deviceUid;

    public void setAccess_token(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefresh_token(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }
}
