package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

/**
 * A task of an attendance location, built from one element of the location's "Tasks" array.
 */
public class TaskModel {
	private int ID;
	private String Name;
	private boolean UseForIncidents;

	/**
	 * A null field becomes -1, "" or false. A parse failure is logged and leaves the Java defaults
	 * for the fields not read yet.
	 */
	public TaskModel(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			ID = jsonObject.isNull("ID") ? -1 : jsonObject.getInt("ID");
			Name = jsonObject.isNull("Name") ? "" : jsonObject.getString("Name");
			UseForIncidents = !jsonObject.isNull("UseForIncidents") && jsonObject.getBoolean("UseForIncidents");
		} catch (Exception e) {
			Log.e("TAG", "TaskModel: " + e);
		}
	}

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public boolean isUseForIncidents() {
		return UseForIncidents;
	}

	public void setUseForIncidents(boolean useForIncidents) {
		UseForIncidents = useForIncidents;
	}
}
