/*
 * Bundles an attendance save: the same agency, incident, device and position fields as the lookup
 * request, plus the chosen location id, task id and a note. Each setter stores its value as given.
 */
package com.welnevan.mobile.bean.attendance;

public class SaveAttendanceRequest {
    private String agencyId;
    private String incidentId;
    private String userDeviceID;
    /**
     * Integer wrappers, so an unchosen location or task stays null instead of 0, and unboxing a
     * null into an int throws NullPointerException.
     */
    private Integer attendanceLocationId;
    private Integer attendanceTaskId;
    /**
     * Unlike the ids, these are primitives and read as 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * A free String with no length or null check in this class.
     */
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getAttendanceLocationId() {
        return attendanceLocationId;
    }

    public void setAttendanceLocationId(Integer attendanceLocationId) {
        this.attendanceLocationId = attendanceLocationId;
    }

    public Integer getAttendanceTaskId() {
        return attendanceTaskId;
    }

    public void setAttendanceTaskId(Integer attendanceTaskId) {
        this.attendanceTaskId = attendanceTaskId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
