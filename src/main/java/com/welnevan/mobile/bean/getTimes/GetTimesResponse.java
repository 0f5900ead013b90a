/*
 * Gson target for a times response: the JSON arrays times, units and unitEventTypes are read into
 * three lists that have getters only.
 */
package com.welnevan.mobile.bean.getTimes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetTimesResponse {

	/**
	 * The field names differ from the JSON keys, so SerializedName gives each key; when a key is
	 * absent, Gson leaves that list null.
	 */
	@SerializedName("times")
	@Expose
	private ArrayList<Times> incidentTimesList;

	@SerializedName("units")
	@Expose
	private ArrayList<Units> unitsList;

	@SerializedName("unitEventTypes")
	@Expose
	private ArrayList<UnitEventTypes> unitEventTypesList;

	public ArrayList<Times> getIncidentTimesList() {
		return incidentTimesList;
	}

	public ArrayList<Units> getUnitsList() {
		return unitsList;
	}

	public ArrayList<UnitEventTypes> getUnitEventTypesList() {
		return unitEventTypesList;
	}
}
