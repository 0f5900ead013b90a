package com.welnevan.mobile.bean;

/**
 * A scheduled change of the responder's status, as the home screen lists it.
 */
public class UpcomingStatusChanges {
    private String name;
    private String hexColor;
    /**
     * Epoch seconds (10 digits) or milliseconds; 0 when absent.
     */
    private long changeTimestampUtc;

    public String getName() {
        return name;
    }

    public String getHexColor() {
        return hexColor;
    }

    public long getChangeTimestampUtc() {
        return changeTimestampUtc;
    }
}
