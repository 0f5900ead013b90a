/*
 * Parses a named group and its people from a JSON object whose Person key holds an array. One
 * PersonModel is built per element, from that element's JSON text.
 */
package com.welnevan.mobile.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceByGroupModel {
	String name;
	ArrayList<PersonModel> personModelArrayList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<PersonModel> getPersonModelArrayList() {
		return personModelArrayList;
	}

	public void setPersonModelArrayList(
			ArrayList<PersonModel> personModelArrayList) {
		this.personModelArrayList = personModelArrayList;
	}

	public AttendanceByGroupModel(String jsonAttendanceByGroup) {
		try {
			JSONObject object = new JSONObject(jsonAttendanceByGroup);
			name = object.isNull("Name") ? "" : object.getString("Name");
			// Person must be present and must be an array. Otherwise a JSONException is thrown
			// before the list is created, and personModelArrayList stays null while name may
			// already be set.
			JSONArray array = object.getJSONArray("Person");
			personModelArrayList = new ArrayList<PersonModel>();
			for (int i = 0; i < array.length(); i++) {
				personModelArrayList.add(new PersonModel(array.get(i)
						.toString()));
			}
		} catch (JSONException e) {
			// Failures are only printed. The object is still constructed, possibly with a null
			// list.
			e.printStackTrace();
		}
	}
}
