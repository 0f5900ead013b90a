/*
 * Parses an incident's ID, UTC timestamp string, title, summary and a has-attended flag from a
 * JSON object string. Null or missing keys become empty strings, or false for the flag.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

public class AttendanceIncidentModel {
	private String ID;
	private String IncidentDTUTC;
	private String Title;
	private String Summary;
	/**
	 * This false initializer is the value left in place if parsing fails before the last
	 * assignment in the constructor.
	 */
	private boolean HasUserAttended = false;

	public AttendanceIncidentModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			ID = jsonObject.isNull("ID") ? "" : jsonObject.getString("ID");
			// The timestamp is stored as the raw JSON string; no date parsing happens here.
			IncidentDTUTC = jsonObject.isNull("IncidentDTUTC") ? "" : jsonObject.getString("IncidentDTUTC");
			Title = jsonObject.isNull("Title") ? "" : jsonObject.getString("Title");
			Summary = jsonObject.isNull("Summary") ? "" : jsonObject.getString("Summary");
			
			HasUserAttended = jsonObject.isNull("HasUserAttended") ? false : jsonObject.getBoolean("HasUserAttended");
		} catch (Exception ex) {
			// On bad JSON only this log entry records the failure. The string fields stay null
			// while HasUserAttended keeps its false default.
			Log.e("TAG", "AttendanceIncidentModel: " + ex);
		}
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getIncidentDTUTC() {
		return IncidentDTUTC;
	}

	public void setIncidentDTUTC(String incidentDTUTC) {
		IncidentDTUTC = incidentDTUTC;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public boolean isHasUserAttended() {
		return HasUserAttended;
	}

	public void setHasUserAttended(boolean hasUserAttended) {
		HasUserAttended = hasUserAttended;
	}

}
