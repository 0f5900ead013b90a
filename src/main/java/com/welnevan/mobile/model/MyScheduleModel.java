/*
 * Holds one schedule entry for a person: the company's id and name, the position and schedule
 * names, start and end times, and notes. All are strings filled by one constructor, with getters
 * and setters, and none is parsed or checked.
 */
package com.welnevan.mobile.model;

public class MyScheduleModel {
    /**
     * Kept as a string here, while CompanyModel parses its id as an int, so matching the two needs
     * a conversion by the caller.
     */
    private String companyID;
    private String companyName;
    private String positionName;
    private String scheduleName;
    /**
     * Start and end are stored as text. Nothing here parses them or checks that the start comes
     * before the end.
     */
    private String startDTUTC;
    private String endDTUTC;
    private String notes;

    /**
     * Seven String parameters in the order company id, company name, position, schedule, start,
     * end, notes. Swapped arguments compile without error.
     */
    public MyScheduleModel(String companyID, String companyName, String positionName, String scheduleName, String startDTUTC, String endDTUTC, String notes) {
        this.companyID = companyID;
        this.companyName = companyName;
        this.positionName = positionName;
        this.scheduleName = scheduleName;
        this.startDTUTC = startDTUTC;
        this.endDTUTC = endDTUTC;
        this.notes = notes;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getStartDTUTC() {
        return startDTUTC;
    }

    public void setStartDTUTC(String startDTUTC) {
        this.startDTUTC = startDTUTC;
    }

    public String getEndDTUTC() {
        return endDTUTC;
    }

    public void setEndDTUTC(String endDTUTC) {
        this.endDTUTC = endDTUTC;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
