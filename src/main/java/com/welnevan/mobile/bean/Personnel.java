/*
 * Holds one staff member's display data: first and last name, an image URL, a category, a note and
 * an expected clock-out timestamp.
 */
package com.welnevan.mobile.bean;

public class Personnel {

    /**
     * Strings start empty and the timestamp starts at 0, so getters return "" or 0 rather than
     * null unless a setter is given null.
     */
    private String firstName="",lastName="",image64Url="",category="";

    private long expectedClockOutTimestampUtc=0;
    private String note="";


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

    public String getImage64Url() {
        return image64Url;
    }

    public void setImage64Url(String image64Url) {
        this.image64Url = image64Url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Reads expectedClockOutTimestampUtc. setCExpectedClock is its paired setter, so code that
     * looks for the usual getter and setter names will not find this pair.
     */
    public long getExpectedClock() {
        return expectedClockOutTimestampUtc;
    }

    public void setCExpectedClock(long expectedClockOutTimestampUtc) {
        this.expectedClockOutTimestampUtc = expectedClockOutTimestampUtc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
