/*
 * Holds one apparatus image entry (ID, caption, image URL), built either by parsing a JSON object
 * string or as an empty instance. Keys that are null or absent in the JSON become empty strings.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

public class ApparatusImagesModel {
	private String ID;
	private String Caption;
	private String IMGURL;

	public ApparatusImagesModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			ID = jsonObject.isNull("ID") ? "" : jsonObject.getString("ID");
			Caption = jsonObject.isNull("Caption") ? "" : jsonObject
					.getString("Caption");
			IMGURL = jsonObject.isNull("IMGURL") ? "" : jsonObject
					.getString("IMGURL");

		} catch (Exception ex) {
			// If the text is not valid JSON, the error is only logged and all three fields stay
			// null, unlike the no-argument constructor.
			Log.e("TAG", "ApparatusImagesModel_Exception: " + ex);
		}
	}

	/**
	 * ApparatusModel uses this as its fallback when no image data is present. Every field is an
	 * empty string, not null.
	 */
	public ApparatusImagesModel() {
		ID = "";
		Caption = "";
		IMGURL = "";
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getCaption() {
		return Caption;
	}

	public void setCaption(String caption) {
		Caption = caption;
	}

	public String getIMGURL() {
		return IMGURL;
	}

	public void setIMGURL(String iMGURL) {
		IMGURL = iMGURL;
	}
}
