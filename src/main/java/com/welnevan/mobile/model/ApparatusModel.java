/*
 * Parses an apparatus record from JSON, including a nested location, a staffing level and one
 * image, each passed to its own model class as re-serialized JSON text. Two input shapes are
 * accepted: the keys Place, StaffLevel and Images, or the keys apparatusLocationModel,
 * apparatusStaffingModel and apparatusImagesModel. toString writes yet another shape, with keys
 * Location, StaffingLevel and Images whose values are each sub-model's toString() text. The
 * constructor fills fields in declaration order, so a failure partway leaves the earlier ones set.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApparatusModel {
	private String ID;
	private String Name;
	private boolean InService;
	private String Notes;
	private ApparatusLocationModel apparatusLocationModel;
	private ApparatusStaffingModel apparatusStaffingModel;
	private ApparatusImagesModel apparatusImagesModel;

	public ApparatusModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			ID = jsonObject.isNull("ID") ? "" : jsonObject.getString("ID");
			Name = jsonObject.isNull("Name") ? "" : jsonObject
					.getString("Name");
			// A missing or null InService key reads as false.
			InService = jsonObject.isNull("InService") ? false : jsonObject
					.getBoolean("InService");
			Notes = jsonObject.isNull("Notes") ? "" : jsonObject
					.getString("Notes");

			if (jsonObject.has("Place")) {
				JSONObject jsonobject = jsonObject.getJSONObject("Place");
				apparatusLocationModel = new ApparatusLocationModel(
						jsonobject.toString());
			} else {
				// Location has no empty default, unlike staffing and images. If neither Place nor
				// apparatusLocationModel is present, getJSONObject throws and the catch below logs
				// it. The location, staffing and images fields are then all left null.
				JSONObject jsonobject = jsonObject
						.getJSONObject("apparatusLocationModel");
				apparatusLocationModel = new ApparatusLocationModel(
						jsonobject.toString());
			}
			// Staffing falls back to an empty ApparatusStaffingModel when neither key exists, so
			// its getter returns a non-null object on that path.
			if (jsonObject.has("StaffLevel")) {
				JSONObject jsonobject = jsonObject.getJSONObject("StaffLevel");
				apparatusStaffingModel = new ApparatusStaffingModel(
						jsonobject.toString());
			} else {
				if (jsonObject.has("apparatusStaffingModel")) {
					JSONObject jsonobject = jsonObject
							.getJSONObject("apparatusStaffingModel");
					apparatusStaffingModel = new ApparatusStaffingModel(
							jsonobject.toString());
				} else
					apparatusStaffingModel = new ApparatusStaffingModel();
			}

			if (jsonObject.has("Images")) {
				JSONArray array = jsonObject.getJSONArray("Images");
				// Only the first element of the Images array is kept. An empty array makes
				// getJSONObject(0) throw, which ends parsing in the catch with location and
				// staffing already set but images still null.
				JSONObject jsonobject = array.getJSONObject(0);
				apparatusImagesModel = new ApparatusImagesModel(
						jsonobject.toString());
			} else {
				if (jsonObject.has("apparatusImagesModel")) {
					JSONObject jsonobject = jsonObject
							.getJSONObject("apparatusImagesModel");
					apparatusImagesModel = new ApparatusImagesModel(
							jsonobject.toString());
				} else
					apparatusImagesModel = new ApparatusImagesModel();
			}

		} catch (Exception ex) {
			// Any exception leaves the fields assigned before it with their parsed values. Later
			// strings and models stay null, and InService stays false.
			Log.e("TAG", "ApparatusModel_Exception: " + ex);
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

	public boolean isInService() {
		return InService;
	}

	public void setInService(boolean inService) {
		InService = inService;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public ApparatusStaffingModel getApparatusStaffingModel() {
		return apparatusStaffingModel;
	}

	public void setApparatusStaffingModel(
			ApparatusStaffingModel apparatusStaffingModel) {
		this.apparatusStaffingModel = apparatusStaffingModel;
	}

	public ApparatusImagesModel getApparatusImagesModel() {
		return apparatusImagesModel;
	}

	public void setApparatusImagesModel(
			ApparatusImagesModel apparatusImagesModel) {
		this.apparatusImagesModel = apparatusImagesModel;
	}

	public ApparatusLocationModel getApparatusLocationModel() {
		return apparatusLocationModel;
	}

	public void setApparatusLocationModel(
			ApparatusLocationModel apparatusLocationModel) {
		this.apparatusLocationModel = apparatusLocationModel;
	}

	@Override
	public String toString() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("ID", ID);
			jsonObject.put("Name", Name);
			jsonObject.put("InService", InService);
			jsonObject.put("Notes", Notes);

			// The nested models are written as strings from their own toString(), not as nested
			// JSON objects. A null sub-model throws a NullPointerException here, which the catch
			// turns into an empty-string result.
			jsonObject.put("Location", apparatusLocationModel.toString());
			jsonObject.put("StaffingLevel", apparatusStaffingModel.toString());
			jsonObject.put("Images", apparatusImagesModel.toString());

			return jsonObject.toString();
		} catch (Exception ex) {
			Log.e("TAG", "toString: " + ex);
			return "";
		}
	}
}
