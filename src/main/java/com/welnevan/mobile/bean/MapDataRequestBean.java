/*
 * Holds the visible map area as two corners plus the zoom level. The fields are filled by setters
 * and never read here.
 */
package com.welnevan.mobile.bean;

/**
 * Body of the map data requests: the visible map bounds and zoom.
 */
public class MapDataRequestBean {
    private String agencyId;
    private String userDeviceID;
    /**
     * The north-east corner bounds the top and right of the area, and the south-west corner bounds
     * the bottom and left. For a view spanning latitudes 10 to 12, northEastLatitude is 12 and
     * southWestLatitude is 10.
     */
    private double northEastLatitude;
    private double northEastLongitude;
    private double southWestLatitude;
    private double southWestLongitude;
    private float zoomLevel;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setUserDeviceID(String userDeviceID) {
        this.userDeviceID = userDeviceID;
    }

    public void setNorthEastLatitude(double northEastLatitude) {
        this.northEastLatitude = northEastLatitude;
    }

    public void setNorthEastLongitude(double northEastLongitude) {
        this.northEastLongitude = northEastLongitude;
    }

    public void setSouthWestLatitude(double southWestLatitude) {
        this.southWestLatitude = southWestLatitude;
    }

    public void setSouthWestLongitude(double southWestLongitude) {
        this.southWestLongitude = southWestLongitude;
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
