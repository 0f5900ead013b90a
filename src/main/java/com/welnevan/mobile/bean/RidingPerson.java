/*
 * Holds a person who can fill a riding board slot. Every field can be read and written, so an
 * entry can be changed in place.
 */
package com.welnevan.mobile.bean;

/**
 * A person who can fill a riding board slot.
 */
public class RidingPerson {
    private String personId;
    private String firstName;
    private String lastName;
    /**
     * The default time is kept as a string, so comparing or ordering times needs parsing first.
     */
    private String defaultTime;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }
}
