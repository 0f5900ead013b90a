package com.welnevan.mobile.bean;

import java.io.Serializable;

/**
 * A note of an incident. Serializable because IncidentsBean is.
 */
public class NotesBean implements Serializable {
    private String note;
    private String color;
    private String time;

    public String getNote() {
        return note;
    }

    public String getColor() {
        return color;
    }

    public String getTime() {
        return time;
    }
}
