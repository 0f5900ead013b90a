package com.welnevan.mobile.bean;

/**
 * A quick link on the home screen; the url opens in the in-app browser.
 */
public class QuickLinkBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
