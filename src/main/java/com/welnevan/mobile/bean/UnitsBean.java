package com.welnevan.mobile.bean;

import java.io.Serializable;

/**
 * A unit assigned to an incident. Serializable because IncidentsBean is.
 */
public class UnitsBean implements Serializable {
    private String name;
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
