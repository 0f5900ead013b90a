package com.welnevan.mobile.bean;

/**
 * A responder to an incident.
 */
public class RespondersBean {
    private String firstName;
    private String lastName;
    /**
     * Seconds until arrival. The responder lists keep only entries with 0 or more.
     */
    private int etaSeconds;
    /**
     * The responder's current status (name and colour); null when absent.
     */
    private StatusChoicesBean status;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getEtaSeconds() {
        return etaSeconds;
    }

    public StatusChoicesBean getStatus() {
        return status;
    }
}
