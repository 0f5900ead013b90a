/*
 * Describes one attendance location with its name, id, selected state and task list. toString
 * returns the name, so the object appears as its name wherever it is turned into text.
 */
package com.welnevan.mobile.bean.attendance;

import java.util.ArrayList;

public class AttendanceLocations {

    private String name;
    private Integer attendanceLocationId;
    private Boolean isSelected;
    private ArrayList<AttendanceTasks> tasks;



    /**
     * Sets only the name and the selection; the id and tasks stay null until their setters run.
     */
    public AttendanceLocations(String name, Boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAttendanceLocationId() {
        return attendanceLocationId;
    }

    public void setAttendanceLocationId(Integer attendanceLocationId) {
        this.attendanceLocationId = attendanceLocationId;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public ArrayList<AttendanceTasks> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<AttendanceTasks> tasks) {
        this.tasks = tasks;
    }

    /**
     * Returns null when name is null, not a placeholder.
     */
    @Override
    public String toString() {
        return name;
    }
}
