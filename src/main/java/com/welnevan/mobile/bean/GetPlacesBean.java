package com.welnevan.mobile.bean;

import java.util.List;

/**
 * The places an apparatus can be stationed at.
 */
public class GetPlacesBean {
    /**
     * Gson fills it with a mutable ArrayList; callers append to it.
     */
    private List<Place> places;

    public List<Place> getPlaces() {
        return places;
    }

    public static class Place {
        private String placeId;
        private String placeName;

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }
    }
}
