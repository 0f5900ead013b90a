/*
 * Gson-mapped response holding responder details and a list of scheduled assignments. Nested inner
 * classes mirror nested JSON objects: ResponderInfo carries the current status and the status
 * choices, and each Assignment is one scheduled slot. The code holds no logic, only accessors, so
 * every value is whatever the JSON supplied, or null when a key is absent. The Expose annotations
 * only take effect when the Gson instance is built to exclude fields without them; otherwise every
 * field is mapped.
 */
package com.welnevan.mobile.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduledClockInAssignmentsBean {

    /**
     * There is no SerializedName here, so Gson matches the JSON key responderInfo by the field
     * name itself, and renaming the field changes the key.
     */
    @Expose
    private ResponderInfo responderInfo;
    /**
     * Explicitly null, so an absent assignments key leaves getAssignments returning null rather
     * than an empty list.
     */
    @SerializedName("assignments")
    @Expose
    private List<Assignment> assignments = null;

    public ResponderInfo getResponderInfo() {
        return responderInfo;
    }

    public void setResponderInfo(ResponderInfo responderInfo) {
        this.responderInfo = responderInfo;
    }

    public List<Assignment> getAssignments() {
        return assignments;
    }

    public void setAssignments(List<Assignment> assignments) {
        this.assignments = assignments;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, written as
     * outer.new Assignment().
     */
    public class Assignment {

        @SerializedName("assignmentId")
        @Expose
        private String assignmentId;
        /**
         * These timestamps are Integer, not long: a value above 2147483647 does not fit and Gson
         * fails the parse, whereas CompanyassignmentItemData keeps its timestamps as long. A
         * missing key leaves null, which throws if unboxed to int.
         */
        @SerializedName("startTimestampUtc")
        @Expose
        private Integer startTimestampUtc;
        @SerializedName("endTimestampUtc")
        @Expose
        private Integer endTimestampUtc;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a string stays a
         * String, a number becomes a Double and a nested object becomes a map. Check the type
         * before casting.
         */
        @SerializedName("personId")
        @Expose
        private Object personId;
        @SerializedName("backgroundHexColor")
        @Expose
        private String backgroundHexColor;
        @SerializedName("textHexColor")
        @Expose
        private String textHexColor;
        @SerializedName("image64Url")
        @Expose
        private String image64Url;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Also an Object, with the same runtime types as personId. For example, a numeric 5 in the
         * JSON arrives as Double 5.0, so a cast to String throws ClassCastException.
         */
        @SerializedName("notes")
        @Expose
        private Object notes;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public Integer getStartTimestampUtc() {
            return startTimestampUtc;
        }

        public void setStartTimestampUtc(Integer startTimestampUtc) {
            this.startTimestampUtc = startTimestampUtc;
        }

        public Integer getEndTimestampUtc() {
            return endTimestampUtc;
        }

        public void setEndTimestampUtc(Integer endTimestampUtc) {
            this.endTimestampUtc = endTimestampUtc;
        }

        public Object getPersonId() {
            return personId;
        }

        public void setPersonId(Object personId) {
            this.personId = personId;
        }

        public String getBackgroundHexColor() {
            return backgroundHexColor;
        }

        public void setBackgroundHexColor(String backgroundHexColor) {
            this.backgroundHexColor = backgroundHexColor;
        }

        public String getTextHexColor() {
            return textHexColor;
        }

        public void setTextHexColor(String textHexColor) {
            this.textHexColor = textHexColor;
        }

        public String getImage64Url() {
            return image64Url;
        }

        public void setImage64Url(String image64Url) {
            this.image64Url = image64Url;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

    }
    /**
     * Inner class of the outer bean, so it also needs an enclosing instance when built by hand. It
     * groups the current status, the status choices and a responder count.
     */
    public class ResponderInfo {

        @SerializedName("currentStatus")
        @Expose
        private CurrentStatus currentStatus;
        /**
         * Null when the key is absent, not an empty list.
         */
        @SerializedName("statusChoices")
        @Expose
        private List<StatusChoice> statusChoices = null;
        /**
         * Boxed Integer, so it is null when absent, and unboxing a null count throws
         * NullPointerException.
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

        public List<StatusChoice> getStatusChoices() {
            return statusChoices;
        }

        public void setStatusChoices(List<StatusChoice> statusChoices) {
            this.statusChoices = statusChoices;
        }

        public Integer getNumCurrentResponders() {
            return numCurrentResponders;
        }

        public void setNumCurrentResponders(Integer numCurrentResponders) {
            this.numCurrentResponders = numCurrentResponders;
        }

        /**
         * Latitude and longitude are Double and sequence Integer here but String in StatusChoice, so
         * values can't be copied between the two classes without conversion.
         */
        public class CurrentStatus {

            /**
             * Fields here are filled only from keys with these exact names; Gson's default naming
             * is case-sensitive, so a key such as TrackLocation would not match.
             */
            @SerializedName("statusChoiceId")
            @Expose
            private String statusChoiceId;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("latitude")
            @Expose
            private Double latitude;
            @SerializedName("longitude")
            @Expose
            private Double longitude;
            /**
             * Boxed Boolean, so an absent key gives null. Writing if (getTrackLocation()) then
             * throws NullPointerException, while Boolean.TRUE.equals(getTrackLocation()) treats
             * null as false.
             */
            @SerializedName("trackLocation")
            @Expose
            private Boolean trackLocation;
            /**
             * Integer here, so comparisons follow numeric order, for example 9 before 10.
             */
            @SerializedName("sequence")
            @Expose
            private Integer sequence;
            /**
             * Color strings are passed through as given, and their format is not checked here.
             */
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Double getLatitude() {
                return latitude;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public Double getLongitude() {
                return longitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public Boolean getTrackLocation() {
                return trackLocation;
            }

            public void setTrackLocation(Boolean trackLocation) {
                this.trackLocation = trackLocation;
            }

            public Integer getSequence() {
                return sequence;
            }

            public void setSequence(Integer sequence) {
                this.sequence = sequence;
            }

            public String getHexColor() {
                return hexColor;
            }

            public void setHexColor(String hexColor) {
                this.hexColor = hexColor;
            }

            public String getBtnTextColor() {
                return btnTextColor;
            }

            public void setBtnTextColor(String btnTextColor) {
                this.btnTextColor = btnTextColor;
            }

        }

        /**
         * Element type of statusChoices. It has one more id field than CurrentStatus, and that
         * field is bound to its own JSON key.
         */
        public class StatusChoice {

            /**
             * Bound to the key spelled with a space inside it, a different key from statusChoiceId
             * below. Gson fills each field only when the JSON carries that exact key, so one may
             * be null while the other is set.
             */
            @SerializedName("statu sChoiceId")
            @Expose
            private String statuSChoiceId;
            @SerializedName("statusChoiceId")
            @Expose
            private String statusChoiceId;
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * Coordinates are strings here. Converting them with Double.parseDouble throws
             * NullPointerException for null and NumberFormatException for non-numeric text.
             */
            @SerializedName("latitude")
            @Expose
            private String latitude;
            @SerializedName("longitude")
            @Expose
            private String longitude;
            /**
             * Boxed Boolean, null when absent, as in CurrentStatus.
             */
            @SerializedName("trackLocation")
            @Expose
            private Boolean trackLocation;
            /**
             * Sequence is a string, so sorting by it is lexical and "10" sorts before "9"; parse
             * it to a number first for numeric order.
             */
            @SerializedName("sequence")
            @Expose
            private String sequence;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getTrackLocation() {
                return trackLocation;
            }

            public void setTrackLocation(Boolean trackLocation) {
                this.trackLocation = trackLocation;
            }

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public String getHexColor() {
                return hexColor;
            }

            public void setHexColor(String hexColor) {
                this.hexColor = hexColor;
            }

            public String getBtnTextColor() {
                return btnTextColor;
            }

            public void setBtnTextColor(String btnTextColor) {
                this.btnTextColor = btnTextColor;
            }

            /**
             * These accessors serve the field bound to the spaced key, while getStatusChoiceId
             * reads the other field, so neither falls back to the other.
             */
            public String getStatuSChoiceId() {
                return statuSChoiceId;
            }

            public void setStatuSChoiceId(String statuSChoiceId) {
                this.statuSChoiceId = statuSChoiceId;
            }

        }

    }
}
