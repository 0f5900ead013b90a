/*
 * Wraps the clocked-in personnel list and returns the held ArrayList itself, not a copy.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

/**
 * The clocked-in personnel.
 */
public class PersonnelResponseBean {
    private ArrayList<Personnel> personnel;

    public ArrayList<Personnel> getPersonnel() {
        return personnel;
    }
}
