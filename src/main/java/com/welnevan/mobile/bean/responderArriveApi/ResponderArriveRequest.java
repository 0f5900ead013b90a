/*
 * Carries an agency id, a device id, a chosen status id and a latitude/longitude pair for a
 * responder arrive call, each set and read through plain accessors.
 */
package com.welnevan.mobile.bean.responderArriveApi;

public class ResponderArriveRequest {
	private String agencyId;
	private String userDeviceID;
	/**
	 * The status choice id is a string here, the same type as arriveStatusChoiceId in
	 * ResponderArriveResponse.
	 */
	private String statusChoiceId;
	/**
	 * Coordinates that are never set stay 0.0.
	 */
	private double latitude;
	private double longitude;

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

	public String getStatusChoiceId() {
		return this.statusChoiceId;
	}

	public void setStatusChoiceId(String statusChoiceId) {
		this.statusChoiceId = statusChoiceId;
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
