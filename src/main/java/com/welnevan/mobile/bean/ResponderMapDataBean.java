package com.welnevan.mobile.bean;

import java.util.List;

/**
 * A responder on the incident map, as a GeoJSON feature.
 */
public class ResponderMapDataBean {
    private Geometry geometry;
    private Properties properties;

    public Geometry getGeometry() {
        return geometry;
    }

    public Properties getProperties() {
        return properties;
    }

    public static class Geometry {
        /**
         * GeoJSON order: longitude, then latitude.
         */
        private List<Double> coordinates;

        public List<Double> getCoordinates() {
            return coordinates;
        }
    }

    public static class Properties {
        private String userdeviceid;
        private String title;
        private String icon;
        /**
         * Background colour as hex, with or without a leading "#".
         */
        private String bgColor;

        public String getUserdeviceid() {
            return userdeviceid;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
