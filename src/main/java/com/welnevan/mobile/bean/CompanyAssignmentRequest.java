/*
 * Holds the schedule request's fields, which are set one by one and never read back here; the
 * period runs from the start timestamp to the end timestamp.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the schedule request for a period.
 */
public class CompanyAssignmentRequest {
    private String agencyId;
    private String userDeviceID;
    /**
     * Neither timestamp's unit is fixed by this class. Both are 0 when unset, and nothing here
     * checks that the start comes before the end.
     */
    private long startTimeStampDtutc;
    private long endTimeStampDtutc;
    private double latitude;
    private double longitude;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setStartTimeStampDtutc(long startTimeStampDtutc) {
        this.startTimeStampDtutc = startTimeStampDtutc;
    }

    public void setEndTimeStampDtutc(long endTimeStampDtutc) {
        this.endTimeStampDtutc = endTimeStampDtutc;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
