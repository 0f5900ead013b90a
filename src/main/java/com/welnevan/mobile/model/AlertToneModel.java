/*
 * Mutable holder for an alert tone's fields. It is filled only through setters and does no parsing
 * of its own. The playing state is kept as a string, not a boolean, and a list-click flag is kept
 * alongside the tone data.
 */
package com.welnevan.mobile.model;

public class AlertToneModel {

	String ID;
	String CompanyID;
	String AddedDTUTC;
	String ToneName;
	String MP3URL;
	String Icon;
	/**
	 * Starts as an empty string, so isPlaying() returns "" rather than null until setPlaying is
	 * called.
	 */
	String isPlaying = "";
	String AlertMessage;

	/**
	 * Defaults to false. Within this class, only setListClicks changes it.
	 */
	boolean listClicks = false;

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public boolean isListClicks() {
		return listClicks;
	}

	public void setListClicks(boolean listClicks) {
		this.listClicks = listClicks;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public String getAddedDTUTC() {
		return AddedDTUTC;
	}

	public void setAddedDTUTC(String addedDTUTC) {
		AddedDTUTC = addedDTUTC;
	}

	public String getAlertMessage() {
		return AlertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		AlertMessage = alertMessage;
	}

	public String getToneName() {
		return ToneName;
	}

	public void setToneName(String toneName) {
		ToneName = toneName;
	}

	public String getMP3URL() {
		return MP3URL;
	}

	public void setMP3URL(String mP3URL) {
		MP3URL = mP3URL;
	}

	/**
	 * Despite the is-prefix, this returns the stored string, not a boolean.
	 */
	public String isPlaying() {
		return isPlaying;
	}

	public void setPlaying(String isPlaying) {
		this.isPlaying = isPlaying;
	}
}
