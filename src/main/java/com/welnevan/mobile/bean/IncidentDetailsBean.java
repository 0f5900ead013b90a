/*
 * Models an incident detail response for Gson: top-level flags, the current status name and color,
 * status options, the incident itself, a responder count and a nested ResponderInfo. Each field
 * carries @SerializedName with its own name as the JSON key, plus @Expose so it is kept even when
 * Gson is built to exclude fields lacking that annotation. Gson fills fields by reflection, not
 * through the setters. Nested static types describe the current status, the incident status,
 * responder info and the pre- and post-note name/value rows that IncidentsBean holds; many of them
 * add with... methods that set a field and return this for chaining.
 */
package com.welnevan.mobile.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IncidentDetailsBean {
    public boolean isHideStatusArea() {
        return hideStatusArea;
    }

    public void setHideStatusArea(boolean hideStatusArea) {
        this.hideStatusArea = hideStatusArea;
    }

    /**
     * A missing key leaves this primitive at false.
     */
    @SerializedName("hideStatusArea")
    @Expose
    private boolean hideStatusArea;

    public boolean isAllowIncidentDetailScreenShot() {
        return allowIncidentDetailScreenShot;
    }

    public void setAllowIncidentDetailScreenShot(boolean allowIncidentDetailScreenShot) {
        this.allowIncidentDetailScreenShot = allowIncidentDetailScreenShot;
    }

    /**
     * Same default: if the response omits this key, the getter returns false.
     */
    @SerializedName("allowIncidentDetailScreenShot")
    @Expose
    private boolean allowIncidentDetailScreenShot;

    public String getCurrentStatusHexColor() {
        return currentStatusHexColor;
    }

    public void setCurrentStatusHexColor(String currentStatusHexColor) {
        this.currentStatusHexColor = currentStatusHexColor;
    }

    public ArrayList<StatusChoicesBean> getStatusOptions() {
        return statusOptions;
    }

    public void setStatusOptions(ArrayList<StatusChoicesBean> statusOptions) {
        this.statusOptions = statusOptions;
    }

    /**
     * Top-level status list, separate from ResponderInfo.statusChoices; the two lists are not
     * linked, so updating one leaves the other as it was.
     */
    @SerializedName("statusOptions")
    @Expose
    private ArrayList<StatusChoicesBean> statusOptions;

    @SerializedName("currentStatusHexColor")
    @Expose
    private String currentStatusHexColor;

    public String getCurrentStatusName() {
        return currentStatusName;
    }

    public void setCurrentStatusName(String currentStatusName) {
        this.currentStatusName = currentStatusName;
    }

    @SerializedName("currentStatusName")
    @Expose
    private String currentStatusName;

    @SerializedName("incident")
    @Expose
    private IncidentsBean incident;

    /**
     * Boxed Integer, so it stays null when the key is absent, unlike the primitive flags; callers
     * unboxing it to int must check for null first.
     */
    @SerializedName("responderCount")
    @Expose
    private Integer responderCount;

    /**
     * Refers to the nested ResponderInfo below, not to a top-level class.
     */
    @SerializedName("responderInfo")
    @Expose
    private ResponderInfo responderInfo;

    public IncidentsBean getIncident() {
        return incident;
    }

    public void setIncident(IncidentsBean incident) {
        this.incident = incident;
    }

    public Integer getResponderCount() {
        return responderCount;
    }

    public void setResponderCount(Integer responderCount) {
        this.responderCount = responderCount;
    }

    public ResponderInfo getResponderInfo() {
        return responderInfo;
    }

    public void setResponderInfo(ResponderInfo responderInfo) {
        this.responderInfo = responderInfo;
    }

    public boolean isShowAttendanceArea() {
        return showAttendanceArea;
    }

    public void setShowAttendanceArea(boolean showAttendanceArea) {
        this.showAttendanceArea = showAttendanceArea;
    }

    @SerializedName("showAttendanceArea")
    @Expose
    private boolean showAttendanceArea;

    /**
     * Describes one status with an id, a name, coordinates, a tracking flag, a sequence number and
     * two color strings; Gson sets the fields directly, while code can build one fluently, e.g.
     * new CurrentStatus().withName(n).withSequence(2).
     */
    public static class CurrentStatus {
        @SerializedName("statusChoiceId")
        @Expose
        private String statusChoiceId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Stored as double, so Gson keeps fractional degrees from JSON even though the setters
         * below take Integer.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;
        @SerializedName("longitude")
        @Expose
        private double longitude;
        /**
         * Boxed Boolean, null when the key is absent, so unboxing it without a null check throws
         * NullPointerException.
         */
        @SerializedName("trackLocation")
        @Expose
        private Boolean trackLocation;
        @SerializedName("sequence")
        @Expose
        private Integer sequence;
        @SerializedName("hexColor")
        @Expose
        private String hexColor;
        @SerializedName("btnTextColor")
        @Expose
        private String btnTextColor;

        public String getStatusChoiceId() {
            return statusChoiceId;
        }

        public void setStatusChoiceId(String statusChoiceId) {
            this.statusChoiceId = statusChoiceId;
        }

        /**
         * Returns the same instance, not a copy, so every chained call changes this object.
         */
        public CurrentStatus withStatusChoiceId(String statusChoiceId) {
            this.statusChoiceId = statusChoiceId;
            return this;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public CurrentStatus withName(String name) {
            this.name = name;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        /**
         * The Integer is unboxed and widened, so setLatitude(38) stores 38.0 and a null argument
         * throws NullPointerException.
         */
        public void setLatitude(Integer latitude) {
            this.latitude = latitude;
        }

        /**
         * Same unboxing as setLatitude: withLatitude(null) throws NullPointerException before
         * anything is returned.
         */
        public CurrentStatus withLatitude(Integer latitude) {
            this.latitude = latitude;
            return this;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Same as setLatitude: the Integer is unboxed and widened to double.
         */
        public void setLongitude(Integer longitude) {
            this.longitude = longitude;
        }

        public CurrentStatus withLongitude(Integer longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Boolean getTrackLocation() {
            return trackLocation;
        }

        public void setTrackLocation(Boolean trackLocation) {
            this.trackLocation = trackLocation;
        }

        public CurrentStatus withTrackLocation(Boolean trackLocation) {
            this.trackLocation = trackLocation;
            return this;
        }

        public Integer getSequence() {
            return sequence;
        }

        public void setSequence(Integer sequence) {
            this.sequence = sequence;
        }

        /**
         * Sets sequence and returns this; null is accepted because the field is boxed.
         */
        public CurrentStatus withSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        public String getHexColor() {
            return hexColor;
        }

        public void setHexColor(String hexColor) {
            this.hexColor = hexColor;
        }

        public CurrentStatus withHexColor(String hexColor) {
            this.hexColor = hexColor;
            return this;
        }

        public String getBtnTextColor() {
            return btnTextColor;
        }

        public void setBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
        }

        public CurrentStatus withBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

    }

    /**
     * Carries only a status name and a hex color string; IncidentsBean holds one as its
     * incidentStatus.
     */
    public static class IncidentStatus {
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("name")
        @Expose
        private String name;

        public String getHexColor() {
            return hexColor;
        }

        public void setHexColor(String hexColor) {
            this.hexColor = hexColor;
        }

        @SerializedName("hexColor")
        @Expose
        private String hexColor;
    }

    /**
     * Groups the responder status choices, the current status and a current responder count; only
     * currentStatus has a fluent with... method.
     */
    public static class ResponderInfo {
        @SerializedName("statusChoices")
        @Expose
        private ArrayList<StatusChoicesBean> statusChoices = null;
        @SerializedName("currentStatus")
        @Expose
        private CurrentStatus currentStatus;
        /**
         * Boxed, so null when the key is missing.
         */
        @SerializedName("numCurrentResponders")
        @Expose
        private Integer numCurrentResponders;

        public CurrentStatus getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(CurrentStatus currentStatus) {
            this.currentStatus = currentStatus;
        }

        public ResponderInfo withCurrentStatus(CurrentStatus currentStatus) {
            this.currentStatus = currentStatus;
            return this;
        }

        public ArrayList<StatusChoicesBean> getStatusChoices() {
            return statusChoices;
        }

        public void setStatusChoices(ArrayList<StatusChoicesBean> statusChoices) {
            this.statusChoices = statusChoices;
        }

        public Integer getNumCurrentResponders() {
            return numCurrentResponders;
        }

        public void setNumCurrentResponders(Integer numCurrentResponders) {
            this.numCurrentResponders = numCurrentResponders;
        }

    }

    /**
     * One name/value row plus a foreground color string for the value; it has the same shape as
     * PreNoteField but is a distinct type, so a list of one cannot be assigned to a list of the
     * other.
     */
    public static class PostNoteField {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("valueForegroundColor")
        @Expose
        private String valueForegroundColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PostNoteField withName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public PostNoteField withValue(String value) {
            this.value = value;
            return this;
        }

        public String getValueForegroundColor() {
            return valueForegroundColor;
        }

        public void setValueForegroundColor(String valueForegroundColor) {
            this.valueForegroundColor = valueForegroundColor;
        }

        public PostNoteField withValueForegroundColor(String valueForegroundColor) {
            this.valueForegroundColor = valueForegroundColor;
            return this;
        }

    }

    /**
     * Same three fields as PostNoteField; IncidentsBean keeps these in preNoteFields.
     */
    public static class PreNoteField {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("valueForegroundColor")
        @Expose
        private String valueForegroundColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PreNoteField withName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public PreNoteField withValue(String value) {
            this.value = value;
            return this;
        }

        public String getValueForegroundColor() {
            return valueForegroundColor;
        }

        public void setValueForegroundColor(String valueForegroundColor) {
            this.valueForegroundColor = valueForegroundColor;
        }

        public PreNoteField withValueForegroundColor(String valueForegroundColor) {
            this.valueForegroundColor = valueForegroundColor;
            return this;
        }

    }

}
