package com.welnevan.mobile.bean;

/**
 * A banner line on the home screen.
 */
public class BannersBean {
    private String text;
    /**
     * Background colour as hex, with or without a leading "#".
     */
    private String bgColor;

    public String getText() {
        return text;
    }

    public String getBgColor() {
        return bgColor;
    }
}
