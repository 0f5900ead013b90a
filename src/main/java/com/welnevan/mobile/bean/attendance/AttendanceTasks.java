package com.welnevan.mobile.bean.attendance;

/**
 * A task of an attendance location.
 */
public class AttendanceTasks {
    private String name;
    /**
     * Null for the placeholder entry.
     */
    private Integer attendanceTaskId;
    /**
     * Marks the task to preselect; false when absent.
     */
    private boolean isSelected;

    /**
     * Builds an entry with no id, such as the spinner's "choose task" placeholder.
     */
    public AttendanceTasks(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public Integer getAttendanceTaskId() {
        return attendanceTaskId;
    }

    public boolean getSelected() {
        return isSelected;
    }

    /**
     * The task spinner's ArrayAdapter shows this text: the task's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
