package com.welnevan.mobile.bean;

/**
 * An upcoming event on the home screen.
 */
public class UpcomingEventBean {
    private String title;
    /**
     * Epoch seconds (10 digits) or milliseconds; 0 when absent.
     */
    private long startTimestampUtc;
    private long endTimestampUtc;

    public String getTitle() {
        return title;
    }

    public long getStartTimestampUtc() {
        return startTimestampUtc;
    }

    public long getEndTimestampUtc() {
        return endTimestampUtc;
    }
}
