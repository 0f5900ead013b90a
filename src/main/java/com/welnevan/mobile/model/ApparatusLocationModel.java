/*
 * Parses an apparatus location (ID and name) from a JSON object string, turning null or missing
 * keys into empty strings.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

public class ApparatusLocationModel {
	private String ID;
	private String Name;

	public ApparatusLocationModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			ID = jsonObject.isNull("ID") ? "" : jsonObject.getString("ID");
			Name = jsonObject.isNull("Name") ? "" : jsonObject
					.getString("Name");

		} catch (Exception ex) {
			// On malformed JSON the error is only logged and both fields stay null. There is no
			// no-argument constructor to supply empty defaults.
			Log.e("TAG", "ApparatusLocationModel_Exception: " + ex);
		}
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
