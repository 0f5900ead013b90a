/*
 * Parses a bulletin's ID, detail text, title and visible/expire UTC timestamp strings from a JSON
 * object string. Null or missing keys are stored as empty strings.
 */
package com.welnevan.mobile.model;

import com.welnevan.mobile.Log;

import org.json.JSONObject;

/**
 * Same fields and parsing as BulletinsModel, but errors go to com.welnevan.mobile.Log rather than
 * android.util.Log.
 */
public class BullActiveModel {
	private String ID;
	private String Detail;
	private String Title;
	private String VisibleDTUTC;
	/**
	 * Both timestamps stay raw strings. This class never compares them with the current time.
	 */
	private String ExpireDTUTC;

	public BullActiveModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			ID = jsonObject.isNull("ID") ? "" : jsonObject.getString("ID");
			Detail = jsonObject.isNull("Detail") ? "" : jsonObject
					.getString("Detail");
			Title = jsonObject.isNull("Title") ? "" : jsonObject
					.getString("Title");
			VisibleDTUTC = jsonObject.isNull("VisibleDTUTC") ? "" : jsonObject
					.getString("VisibleDTUTC");
			ExpireDTUTC = jsonObject.isNull("ExpireDTUTC") ? "" : jsonObject
					.getString("ExpireDTUTC");
		} catch (Exception ex) {
			// The tag and message prefix are the same as in BulletinsModel, so log entries from
			// the two classes look alike. On failure all five fields stay null.
			Log.e("TAG", "BulletinsModel: " + ex);
		}
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getVisibleDTUTC() {
		return VisibleDTUTC;
	}

	public void setVisibleDTUTC(String visibleDTUTC) {
		VisibleDTUTC = visibleDTUTC;
	}

	public String getExpireDTUTC() {
		return ExpireDTUTC;
	}

	public void setExpireDTUTC(String expireDTUTC) {
		ExpireDTUTC = expireDTUTC;
	}

}
