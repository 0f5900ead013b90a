/*
 * Mutable parameter holder with no logic: each field has one getter and one setter, nothing is
 * checked, and fields never set keep Java defaults, which are null for strings, 0 for numbers and
 * false for the flag.
 */
package com.welnevan.mobile.bean;

public class AgencyRequestBean {
    /**
     * Both timestamps are long, so values beyond the int range fit. Their unit is not fixed here,
     * and both default to 0.
     */
    private long changeTimestampUtc, expireTimestampUtc;
    /**
     * If this object is serialized by field name, LastToneAlertIdForSkip keeps its capital first
     * letter as the key while its accessors use the usual camel case, so renaming the field
     * changes that key.
     */
    private String agencyId, sinceIncidentId, userDeviceID, userID, incidentId, LastToneAlertIdForSkip, pagingLastIncidentId;
    /**
     * Coordinates default to 0.0, which is also a real position, so an unset location cannot be
     * told apart from one at 0,0.
     */
    private double latitude, longitude;
    /**
     * Holds whole seconds as an int, so the caller must round any fraction.
     */
    private int etaSeconds;
    /**
     * The status, slot and person ids are plain strings, and nothing checks how they relate to
     * each other.
     */
    private String statusChoiceId, responderStatusId, ridingBoardSlotId, personId;
    /**
     * isMutual reads this field and setMutual writes it; like LastToneAlertIdForSkip, it keeps a
     * capital first letter in the field name.
     */
    private boolean IsMutual;
    /**
     * count, skip, maxRows and limit are independent ints with no relation enforced between them.
     * For example, skip 20 with limit 10 is stored as given, and negative values are accepted.
     */
    private int count;
    private int skip;
    private int maxRows;
    private int limit;

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
    }

    public String getLastToneAlertIdForSkip() {
        return LastToneAlertIdForSkip;
    }

    public void setLastToneAlertIdForSkip(String lastToneAlertIdForSkip) {
        LastToneAlertIdForSkip = lastToneAlertIdForSkip;
    }

    public String getPagingLastIncidentId() {
        return pagingLastIncidentId;
    }

    public void setPagingLastIncidentId(String pagingLastIncidentId) {
        this.pagingLastIncidentId = pagingLastIncidentId;
    }

    public boolean isMutual() {
        return IsMutual;
    }

    public void setMutual(boolean mutual) {
        IsMutual = mutual;
    }

    public long getChangeTimestampUtc() {
        return changeTimestampUtc;
    }

    public void setChangeTimestampUtc(long changeTimestampUtc) {
        this.changeTimestampUtc = changeTimestampUtc;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getUserDeviceID() {
        return userDeviceID;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public int getEtaSeconds() {
        return etaSeconds;
    }

    public void setEtaSeconds(int etaSeconds) {
        this.etaSeconds = etaSeconds;
    }

    public String getStatusChoiceId() {
        return statusChoiceId;
    }

    public void setStatusChoiceId(String statusChoiceId) {
        this.statusChoiceId = statusChoiceId;
    }

    public String getSinceIncidentId() {
        return sinceIncidentId;
    }

    public void setSinceIncidentId(String sinceIncidentId) {
        this.sinceIncidentId = sinceIncidentId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public String getResponderStatusId() {
        return responderStatusId;
    }

    public void setResponderStatusId(String responderStatusId) {
        this.responderStatusId = responderStatusId;
    }

    public String getRidingBoardSlotId() {
        return ridingBoardSlotId;
    }

    public void setRidingBoardSlotId(String ridingBoardSlotId) {
        this.ridingBoardSlotId = ridingBoardSlotId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getExpireTimestampUtc() {
        return expireTimestampUtc;
    }

    public void setExpireTimestampUtc(long expireTimestampUtc) {
        this.expireTimestampUtc = expireTimestampUtc;
    }
}
