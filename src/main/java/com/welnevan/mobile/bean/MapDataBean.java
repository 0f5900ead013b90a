package com.welnevan.mobile.bean;

/**
 * Result type of the map data calls; their callers read the raw packet.
 */
public class MapDataBean {
}
