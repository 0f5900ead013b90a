/*
 * Parses a JSON person into an id, first and last names, a group, a task name and a task id.
 * Absent or null numbers become 0 here, rather than the -1 used by the company and location
 * models, and absent text becomes "".
 */
package com.welnevan.mobile.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonModel {

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    /**
     * These fields are package-private, so same-package code can read and write them without the
     * accessors.
     */
    String Group;
    int PersonID;
    int TaskID;
    String FirstName;
    String LastName;
    String Task;
    public int getPersonID() {
        return PersonID;
    }

    public void setPersonID(int personID) {
        PersonID = personID;
    }

    public int getTaskID() {
        return TaskID;
    }

    public void setTaskID(int taskID) {
        TaskID = taskID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getTask() {
        return Task;
    }

    public void setTask(String task) {
        Task = task;
    }


    public PersonModel(String jsonString) {
        try {

            JSONObject jsonObject = new JSONObject(jsonString);
            // 0, not -1, marks an absent PersonID, and the same applies to TaskID below. A caller
            // cannot tell an absent id from a real 0.
            PersonID = jsonObject.isNull("PersonID") ? 0 : jsonObject.getInt("PersonID");
            FirstName = jsonObject.isNull("FirstName") ? "" : jsonObject.getString("FirstName");
            LastName = jsonObject.isNull("LastName") ? "" : jsonObject.getString("LastName");
            Group = jsonObject.isNull("Group") ? "" : jsonObject.getString("Group");
            Task = jsonObject.isNull("Task") ? "" : jsonObject.getString("Task");
            TaskID = jsonObject.isNull("TaskID") ? 0 : jsonObject.getInt("TaskID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
