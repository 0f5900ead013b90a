/*
 * Plain holder for one status option: IDs, display name and colour name, a location-tracking
 * value, coordinates kept as strings, an expiry timestamp string and whether to ask for an expiry
 * time. All values come from the single constructor or the setters. Nothing is parsed or
 * validated.
 */
package com.welnevan.mobile.model;

public class ChangeStatusModel {

	private String statusID;
	private String statusName;
	private String statusColorName;
	private String companyID;

	/**
	 * Stored exactly as given; no format is enforced for this value or the coordinates.
	 */
	private String tracklocation;
	private String latitude;
	private String longitude;
	private String StatusExpireDTUTC;
	/**
	 * The only constructor always overwrites this false default with its argument.
	 */
	private boolean AskForExpireTime = false;

	/**
	 * The parameters take longitude before latitude, the reverse of the field order. Callers must
	 * pass longitude sixth and latitude seventh.
	 */
	public ChangeStatusModel(String statusID, String statusName,
			String statusColorName, String companyID, String tracklocation,
			String longitude, String latitude, String strStatusExpireDTUTC,
			boolean askForExpireTime) {
		super();
		this.statusID = statusID;
		this.statusName = statusName;
		this.statusColorName = statusColorName;
		this.companyID = companyID;
		this.tracklocation = tracklocation;
		this.latitude = latitude;
		this.longitude = longitude;
		this.StatusExpireDTUTC = strStatusExpireDTUTC;
		this.AskForExpireTime = askForExpireTime;
	}

	public String getStatusExpireDTUTC() {
		return StatusExpireDTUTC;
	}

	public void setStatusExpireDTUTC(String statusExpireDTUTC) {
		StatusExpireDTUTC = statusExpireDTUTC;
	}

	public String getTracklocation() {
		return tracklocation;
	}

	public void setTracklocation(String tracklocation) {
		this.tracklocation = tracklocation;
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

	public String getStatusID() {
		return statusID;
	}

	public void setStatusID(String statusID) {
		this.statusID = statusID;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getStatusColorName() {
		return statusColorName;
	}

	public void setStatusColorName(String statusColorName) {
		this.statusColorName = statusColorName;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public boolean isAskForExpireTime() {
		return AskForExpireTime;
	}

	public void setAskForExpireTime(boolean askForExpireTime) {
		AskForExpireTime = askForExpireTime;
	}
}
