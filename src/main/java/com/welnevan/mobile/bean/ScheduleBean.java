/*
 * Holds one schedule row's designation, area and work as read-only strings, each null when never
 * set.
 */
package com.welnevan.mobile.bean;

/**
 * A schedule row.
 */
public class ScheduleBean {
    private String designation;
    private String area;
    private String work;

    public String getDesignation() {
        return designation;
    }

    public String getArea() {
        return area;
    }

    public String getWork() {
        return work;
    }
}
