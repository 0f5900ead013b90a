package com.welnevan.mobile.bean.customincident;

import java.io.Serializable;

/**
 * A note (note and colour) or a unit (name and colour) of an incident. Serializable because
 * CustomIncidentsBean is.
 */
public class CustomNotesBean implements Serializable {
    private String note;
    private String color;
    private String name;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }
}
