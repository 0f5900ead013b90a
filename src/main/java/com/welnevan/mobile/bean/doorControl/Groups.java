/*
 * Holds a door group's name and doors; with no setter or constructor, nothing shown here assigns
 * either field.
 */
package com.welnevan.mobile.bean.doorControl;

import java.util.ArrayList;

/**
 * A named group of doors.
 */
public class Groups {
    private String name;
    private ArrayList<Door> doors;

    public String getName() {
        return name;
    }

    public ArrayList<Door> getDoors() {
        return doors;
    }
}
