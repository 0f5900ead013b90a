/*
 * Parses a JSON location into an id, a name and every one of its tasks, with no filtering. Absent
 * values default to -1 and "", and parse failures are logged.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationModelForSchedule {
    private int ID;
    private String Name;
    private ArrayList<TaskModel> Tasks;

    private LocationModelForSchedule() {
        ID = -1;
        Name = "";
        Tasks = new ArrayList<>();
    }

    public LocationModelForSchedule(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            ID = jsonObject.isNull("ID") ? -1 : jsonObject.getInt("ID");
            Name = jsonObject.isNull("Name") ? "" : jsonObject.getString("Name");
            // A missing or null "Tasks" yields a null array, which leaves Tasks as an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("Tasks");
            // Created before the loop, so tasks added before a failing element remain in the list.
            Tasks = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every element is kept, with no UseForIncidents check. For [{A, true},{B},{C,
                    // false}], all three tasks are added, whereas LocationModel keeps only A.
                    Tasks.add(new TaskModel(jsonArray.getJSONObject(i).toString()));
                }
            }
        } catch (Exception e) {
            // The object is still returned after this. Fields assigned before the exception keep
            // their values, and later ones keep Java defaults.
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
