/*
 * Gathers the values a door action request carries: the door id, the action type id, agency and
 * device identifiers, and a latitude/longitude pair, each set and read through plain accessors.
 */
package com.welnevan.mobile.bean.doorControl;

public class DoorControlTakeActionRequest {
	/**
	 * The field starts with a capital letter, unlike its accessors, so serializing by field name,
	 * as Gson does by default, would use the key DoorControlId.
	 */
	private int DoorControlId;
	private int doorControlActionTypeId;
	private String agencyId;
	private String userDeviceID;
	/**
	 * Coordinates that are never set stay 0.0, which cannot be told apart from a real position at
	 * zero degrees.
	 */
	private double latitude;
	private double longitude;

	public int getDoorControlId() {
		return this.DoorControlId;
	}

	public void setDoorControlId(int doorControlId) {
		this.DoorControlId = doorControlId;
	}

	public int getDoorControlActionTypeId() {
		return this.doorControlActionTypeId;
	}

	public void setDoorControlActionTypeId(int doorControlActionTypeId) {
		this.doorControlActionTypeId = doorControlActionTypeId;
	}

	public String getAgencyId() {
		return this.agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public String getUserDeviceID() {
		return this.userDeviceID;
	}

	public void setUserDeviceID(String userDeviceID) {
		this.userDeviceID = userDeviceID;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
