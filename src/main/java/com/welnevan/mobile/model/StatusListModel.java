package com.welnevan.mobile.model;

import java.io.Serializable;

/**
 * One status of a company as kept in the company list (the personStatusList JSON of
 * tbl_userCompanies). Every value is a String as received; nothing is parsed. Serializable
 * because the list travels as an intent extra ("ArrayList").
 */
public class StatusListModel implements Serializable {

	private String statusid;
	private String statusname;
	private String statuscolorname;
	private String tracklocation;
	private String longitude;
	private String latitude;
	/**
	 * A single space when the server sent no expiry.
	 */
	private String StatusExpireDTUTC;

	/**
	 * The three location values come in the order track flag, longitude, latitude, as in
	 * ChangeStatusModel. Most callers pass them empty.
	 */
	public StatusListModel(String statusid, String statusname, String statuscolorname,
			String tracklocation, String longitude, String latitude, String statusExpireDTUTC) {
		this.statusid = statusid;
		this.statusname = statusname;
		this.statuscolorname = statuscolorname;
		this.tracklocation = tracklocation;
		this.longitude = longitude;
		this.latitude = latitude;
		this.StatusExpireDTUTC = statusExpireDTUTC;
	}

	public String getStatusid() {
		return statusid;
	}

	public void setStatusid(String statusid) {
		this.statusid = statusid;
	}

	public String getStatusname() {
		return statusname;
	}

	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}

	public String getStatuscolorname() {
		return statuscolorname;
	}

	public void setStatuscolorname(String statuscolorname) {
		this.statuscolorname = statuscolorname;
	}

	public String getTracklocation() {
		return tracklocation;
	}

	public void setTracklocation(String tracklocation) {
		this.tracklocation = tracklocation;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getStatusExpireDTUTC() {
		return StatusExpireDTUTC;
	}

	public void setStatusExpireDTUTC(String statusExpireDTUTC) {
		StatusExpireDTUTC = statusExpireDTUTC;
	}
}
