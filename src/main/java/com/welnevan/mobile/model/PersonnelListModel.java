/*
 * Holds one person's row in a personnel list: ids, names, a status name and colour name, an
 * optional ETA in seconds and a status-expiry time. Everything except the ETA is a string. Values
 * are stored as given by the one constructor, with no parsing.
 */
package com.welnevan.mobile.model;

public class PersonnelListModel {
    private String personID;
    private String statusName;
    private String lastName;
    private String firstName;
    /**
     * The colour is kept as a name string, and no colour value is derived from it here.
     */
    private String statusColorName;
    private String companyID;
    /**
     * An Integer, so it may be null when no ETA was supplied. It is package-private, unlike the
     * other fields.
     */
    Integer etaSeconds;
    /**
     * Expiry time kept as text, with no parsing or comparison against the current time here.
     */
    private String StatusExpireDTUTC;

    public String getStatusExpireDTUTC() {
        return StatusExpireDTUTC;
    }

    public void setStatusExpireDTUTC(String statusExpireDTUTC) {
        StatusExpireDTUTC = statusExpireDTUTC;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getEtaSeconds() {
        return etaSeconds;
    }

    public void setEtaSeconds(Integer etaSeconds) {
        this.etaSeconds = etaSeconds;
    }

    /**
     * The order is six Strings (personID, statusName, lastName, firstName, statusColorName,
     * companyID), then the Integer ETA, then the expiry String. Mixing up the first six still
     * compiles.
     */
    public PersonnelListModel(String personID, String statusName, String lastName, String firstName, String statusColorName, String companyID,Integer etaSeconds,String StatusExpireDTUTC) {
        this.personID = personID;
        this.statusName = statusName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.statusColorName = statusColorName;
        this.companyID = companyID;
        this.etaSeconds = etaSeconds;
        this.StatusExpireDTUTC = StatusExpireDTUTC;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getStatusColorName() {
        return statusColorName;
    }

    public void setStatusColorName(String statusColorName) {
        this.statusColorName = statusColorName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
}
