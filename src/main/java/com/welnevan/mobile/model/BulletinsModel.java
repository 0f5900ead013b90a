/*
 * Parses a bulletin's ID, detail, title and visible/expire UTC timestamp strings from a JSON
 * object string into a getter/setter holder.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

public class BulletinsModel {
	private String ID;
	private String Detail;
	private String Title;
	private String VisibleDTUTC;
	private String ExpireDTUTC;

	public BulletinsModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			// isNull is also true for absent keys. For example, {"ID":null,"Title":"x"} gives ID
			// "", Title "x", and Detail, VisibleDTUTC and ExpireDTUTC "".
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
			// On invalid JSON the exception is only logged and all five fields stay null, not
			// empty.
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
