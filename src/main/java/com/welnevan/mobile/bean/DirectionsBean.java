/*
 * Holds one route step's distance, duration and summary as ready-made text, with a setter and a
 * getter for each.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;

/**
 * One step of a route. Serializable because step lists travel in a Bundle.
 */
public class DirectionsBean implements Serializable {
    /**
     * All three values are strings as given, so sorting or summing them needs parsing first.
     */
    private String distance;
    private String duration;
    private String summary;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
