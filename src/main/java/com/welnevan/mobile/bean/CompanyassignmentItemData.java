/*
 * Serializable record of one scheduled assignment: time span, person names and title, agency,
 * notes, colors and two image URLs. It has only getters and setters, and most fields start with a
 * value, so reads return empty strings or zero rather than null.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;

public class CompanyassignmentItemData implements Serializable {
    /**
     * String fields start as empty strings, so an object made by the default constructor returns
     * "" from their getters until a setter or deserializer writes null or another value.
     */
    private String assignmentId = "";
    /**
     * Timestamps are long and start at 0, and nothing checks that the end comes after the start.
     */
    private long startTimestampUtc = 0;
    private long endTimestampUtc = 0;
    /**
     * This is the only string field without a default, so getAgencyId returns null until it is
     * set.
     */
    private String agencyId;
    private String personId = "";
    /**
     * Color strings are not checked for format, and they stay empty until set.
     */
    private String backgroundHexColor = "";
    private String textHexColor = "";
    /**
     * image64Url and personImage64Url are two separate URLs, each with its own accessors and no
     * fallback between them.
     */
    private String image64Url = "";
    private String firstName = "";
    private String agencyName = "";
    private String lastName = "";
    private String title = "";
    private String notes = "";
    private String personImage64Url = "";

    public String getPersonImage64Url() {
        return personImage64Url;
    }

    public void setPersonImage64Url(String personImage64Url) {
        this.personImage64Url = personImage64Url;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public long getStartTimestampUtc() {
        return startTimestampUtc;
    }

    public void setStartTimestampUtc(long startTimestampUtc) {
        this.startTimestampUtc = startTimestampUtc;
    }

    public long getEndTimestampUtc() {
        return endTimestampUtc;
    }

    public void setEndTimestampUtc(long endTimestampUtc) {
        this.endTimestampUtc = endTimestampUtc;
    }


    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getBackgroundHexColor() {
        return backgroundHexColor;
    }

    public void setBackgroundHexColor(String backgroundHexColor) {
        this.backgroundHexColor = backgroundHexColor;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getTextHexColor() {
        return textHexColor;
    }

    public void setTextHexColor(String textHexColor) {
        this.textHexColor = textHexColor;
    }

    public String getImage64Url() {
        return image64Url;
    }

    public void setImage64Url(String image64Url) {
        this.image64Url = image64Url;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyName() {
        return agencyName;
    }

}
