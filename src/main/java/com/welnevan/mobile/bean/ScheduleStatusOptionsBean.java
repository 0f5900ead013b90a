package com.welnevan.mobile.bean;

/**
 * A status that a scheduled status change may set.
 */
public class ScheduleStatusOptionsBean {
    private String statusChoiceId;
    private String name;
    private String hexColor;

    public String getStatusChoiceId() {
        return statusChoiceId;
    }

    public String getName() {
        return name;
    }

    public String getHexColor() {
        return hexColor;
    }
}
