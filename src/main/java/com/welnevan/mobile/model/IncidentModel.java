package com.welnevan.mobile.model;

/**
 * The incident last opened in the detail screen. MainHomeActivity saves it with Gson under
 * "incidentModel" in the "IncidentModelData" preferences, and the change-status screens read it
 * back to return to that incident. All values are the intent's String extras, unparsed.
 */
public class IncidentModel {
	private String incidentID;
	private String isNotification;
	private String addedDTUTC;
	private String latitude;
	private String longitude;
	private String location;
	private String nature;
	private String fullAddress;
	private String time;
	private String companyName;
	private String companyId;

	public String getIncidentID() {
		return incidentID;
	}

	public void setIncidentID(String incidentID) {
		this.incidentID = incidentID;
	}

	public String getIsNotification() {
		return isNotification;
	}

	public void setIsNotification(String isNotification) {
		this.isNotification = isNotification;
	}

	public String getAddedDTUTC() {
		return addedDTUTC;
	}

	public void setAddedDTUTC(String addedDTUTC) {
		this.addedDTUTC = addedDTUTC;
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

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
}
