/*
 * Holds three display strings for a map entry, a location plus distance and duration text, stored
 * exactly as passed to the constructor.
 */
package com.welnevan.mobile.model;

public class MapThirdModel {
    /**
     * The distance and duration are text, not numbers, so nothing here can compare or sum them.
     * Callers must format them before construction.
     */
    private String location,printdistance,printduration;

    public MapThirdModel(String location, String printdistance, String printduration) {
        this.location = location;
        this.printdistance = printdistance;
        this.printduration = printduration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPrintdistance() {
        return printdistance;
    }

    public void setPrintdistance(String printdistance) {
        this.printdistance = printdistance;
    }

    public String getPrintduration() {
        return printduration;
    }

    public void setPrintduration(String printduration) {
        this.printduration = printduration;
    }
}
