/*
 * Holds the six strings of one shift. They are set in the constructor and each can be read and
 * replaced through its getter and setter. Nothing is parsed or checked, so nulls and the server's
 * text pass through unchanged.
 */
package com.welnevan.mobile.model;

/**
 * One scheduled shift of a company: who works it, in which position and schedule, and when. The
 * times are kept as the server's "yyyy-MM-dd HH:mm:ss'Z'" UTC text.
 */
public class ScheduleListModel {
	private String scheduleName;
	private String positionName;
	private String firstName;
	private String lastName;
	/**
	 * Kept as text. A reader needing a time must parse it and treat it as UTC, since the trailing
	 * Z is part of the text.
	 */
	private String startDTUTC;
	private String endDTUTC;

	/**
	 * All six parameters are Strings, so swapping two still compiles. The order is schedule,
	 * position, first name, last name, start, end.
	 */
	public ScheduleListModel(String scheduleName, String positionName, String firstName, String lastName, String startDTUTC, String endDTUTC) {
		this.scheduleName = scheduleName;
		this.positionName = positionName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.startDTUTC = startDTUTC;
		this.endDTUTC = endDTUTC;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStartDTUTC() {
		return startDTUTC;
	}

	public void setStartDTUTC(String startDTUTC) {
		this.startDTUTC = startDTUTC;
	}

	public String getEndDTUTC() {
		return endDTUTC;
	}

	public void setEndDTUTC(String endDTUTC) {
		this.endDTUTC = endDTUTC;
	}
}
