/*
 * Parses a JSON location into an id, a name and the subset of its tasks flagged for incidents.
 * Absent values default to -1 and "", and a parse failure is logged while the object keeps
 * whatever was set before it.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationModel {
    private int ID;
    private String Name;
    private ArrayList<TaskModel> Tasks;

    /**
     * Private, so only this class can use it. It sets the same defaults that the JSON path uses
     * for absent keys.
     */
    private LocationModel() {
        ID = -1;
        Name = "";
        Tasks = new ArrayList<>();
    }

    public LocationModel(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            ID = jsonObject.isNull("ID") ? -1 : jsonObject.getInt("ID");
            Name = jsonObject.isNull("Name") ? "" : jsonObject.getString("Name");
            // A missing or null "Tasks" yields a null array, which leaves Tasks as an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("Tasks");
            // The list is created before the loop, so it exists even when an element fails partway
            // through. It then holds the tasks added before the failure.
            Tasks = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // If UseForIncidents is true
                    if (jsonArray.getJSONObject(i).optBoolean("UseForIncidents", false)) {
                        // optBoolean with default false drops tasks with no flag. For Tasks [{A,
                        // UseForIncidents:true},{B},{C, UseForIncidents:false}], only A is kept.
                        Tasks.add(new TaskModel(jsonArray.getJSONObject(i).toString()));
                    }
                }
            }
        } catch (Exception e) {
            // After a failure the object is still returned. ID and Name stay as set, or at their
            // Java defaults of 0 and null if the string itself was not valid JSON.
            Log.e("TAG", "LocationModel: " + e);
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

    public ArrayList<TaskModel> getTasks() {
        return Tasks;
    }

    public void setTasks(ArrayList<TaskModel> tasks) {
        Tasks = tasks;
    }
}
