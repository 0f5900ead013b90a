/*
 * Pairs a station name with the list of apparatus records at that station.
 */
package com.welnevan.mobile.model;

import java.util.ArrayList;

public class ApparatusStationListModel {
	private String stationName;
	private ArrayList<ApparatusModel> apparatusModelArrayList;

	public ApparatusStationListModel(String stationname,
			ArrayList<ApparatusModel> obj) {
		this.stationName = stationname;
		// Keeps the caller's list reference without copying it. Later changes to that list show
		// through the getter, and changes made through the getter's result alter this model.
		this.apparatusModelArrayList = obj;

	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public ArrayList<ApparatusModel> getApparatusModelArrayList() {
		return apparatusModelArrayList;
	}

	public void setApparatusModelArrayList(
			ArrayList<ApparatusModel> apparatusModelArrayList) {
		this.apparatusModelArrayList = apparatusModelArrayList;
	}
}
