package com.welnevan.mobile.bean;

/**
 * A chief message, as listed on the home screen and in the message list.
 */
public class ChiefMessagesBean {
    private String id;
    private String sentFrom;
    private String text;
    private String image64Url;
    /**
     * Epoch seconds (10 digits) or milliseconds; 0 when absent.
     */
    private long sentTimestampUtc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSentFrom() {
        return sentFrom;
    }

    public String getText() {
        return text;
    }

    public String getImage64Url() {
        return image64Url;
    }

    public long getSentTimestampUtc() {
        return sentTimestampUtc;
    }
}
