/*
 * Holds the apparatus list and its nested parts, where each Apparatus links to one Place and one
 * ServiceStatus. The notes, place and status fields have setters, so an entry can be edited in
 * place. The apparatus's own id and name can only be read.
 */
package com.welnevan.mobile.bean;

import java.util.List;

/**
 * The agency's apparatus with their place, notes and service status.
 */
public class GetApparatusBean {
    /**
     * Kept as given, so sorting it reorders the list the adapter shows.
     */
    private List<Apparatus> apparatusList;

    /**
     * Returns the held list itself, not a copy, so changes to it show in every holder of the
     * reference. It is null when never set.
     */
    public List<Apparatus> getApparatusList() {
        return apparatusList;
    }

    public static class Apparatus {
        private String apparatusId;
        private String name;
        private String notes;
        /**
         * Null when never set, so callers reading getPlace().getName() must check it first.
         */
        private Place place;
        private ServiceStatus serviceStatus;

        public String getApparatusId() {
            return apparatusId;
        }

        public String getName() {
            return name;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public Place getPlace() {
            return place;
        }

        public void setPlace(Place place) {
            this.place = place;
        }

        public ServiceStatus getServiceStatus() {
            return serviceStatus;
        }
    }

    /**
     * Where an apparatus is stationed.
     */
    public static class Place {
        private String placeId;
        private String name;

        /**
         * Place has no getter for its id, so the id can be set but not read back through this
         * class.
         */
        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ServiceStatus {
        /**
         * 1 In Service, 2 Reserve, 3 Out of Service; null when absent.
         */
        private Integer serviceStatusId;
        private String name;
        private String hexColor;

        /**
         * Boxed so that absence stays null; unboxing a null into an int throws
         * NullPointerException.
         */
        public Integer getServiceStatusId() {
            return serviceStatusId;
        }

        public void setServiceStatusId(Integer serviceStatusId) {
            this.serviceStatusId = serviceStatusId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHexColor() {
            return hexColor;
        }

        public void setHexColor(String hexColor) {
            this.hexColor = hexColor;
        }
    }
}
