/*
 * Builds a company record from a JSON object string: its id and name, a list of channels, and
 * notification settings made of on/off flags, hour values and sound names. Each key falls back to
 * a default when it is missing or JSON null: -1 for numbers, "" for text, false for flags and an
 * empty list for channels. Each channel element is handed on as its own JSON text to ChannelModel.
 * Any exception during parsing is logged, and the object is still returned. Fields set before the
 * failure keep their values, and the rest keep Java defaults. After construction the getters and
 * setters only read and replace fields.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyModel {
    private int CompanyID;
    private String Name;
    private ArrayList<ChannelModel> channelModels;
    private boolean ManualMessageNotify;
    private int AssignmentRemindHour;
    private int SignupRemindHour;
    private boolean ClockOutRemind;
    private String ManualMessageSoundName;
    private String AssignmentRemindSoundName;
    private String SignupRemindSoundName;
    private String ClockOutRemindSoundName;

    public CompanyModel(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // isNull is true both for an absent key and for an explicit null, so {} and
            // {"CompanyID": null} both give -1. Only a present, non-null value reaches getInt, and
            // a non-numeric one throws into the catch below.
            CompanyID = jsonObject.isNull("CompanyID") ? -1 : jsonObject.getInt("CompanyID");
            Name = jsonObject.isNull("Name") ? "" : jsonObject.getString("Name");
            // A missing or null "Channels" array counts as empty.
            JSONArray jsonArray = jsonObject.isNull("Channels") ? new JSONArray() : jsonObject.getJSONArray("Channels");
            // Both branches leave a fresh list, so a successful parse never leaves channelModels
            // null. With three elements the loop adds three ChannelModel objects in array order.
            if (jsonArray.length() > 0) {
                channelModels = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into text because ChannelModel is built from a
                    // JSON string. A non-object element makes getJSONObject throw, which ends the
                    // whole constructor at that point.
                    channelModels.add(new ChannelModel(jsonArray.getJSONObject(i).toString()));
                }
            } else channelModels = new ArrayList<>();

            // A missing or null flag short-circuits to false before getBoolean runs. A present
            // value that is not a boolean throws instead.
            ManualMessageNotify = !jsonObject.isNull("ManualMessageNotify") && jsonObject.getBoolean("ManualMessageNotify");
            ManualMessageSoundName = jsonObject.isNull("ManualMessageSoundName") ? "" : jsonObject.getString("ManualMessageSoundName");
            // -1 marks an hour that was not supplied. The same rule applies to SignupRemindHour
            // below.
            AssignmentRemindHour = jsonObject.isNull("AssignmentRemindHour") ? (-1) : jsonObject.getInt("AssignmentRemindHour");
            AssignmentRemindSoundName = jsonObject.isNull("AssignmentRemindSoundName") ? "" : jsonObject.getString("AssignmentRemindSoundName");
            SignupRemindHour = jsonObject.isNull("SignupRemindHour") ? (-1) : jsonObject.getInt("SignupRemindHour");
            SignupRemindSoundName = jsonObject.isNull("SignupRemindSoundName") ? "" : jsonObject.getString("SignupRemindSoundName");
            ClockOutRemind = !jsonObject.isNull("ClockOutRemind") && jsonObject.getBoolean("ClockOutRemind");
            ClockOutRemindSoundName = jsonObject.isNull("ClockOutRemindSoundName") ? "" : jsonObject.getString("ClockOutRemindSoundName");
        } catch (Exception e) {
            // The object is still returned after a failure. For example, if the third channel
            // element is not an object, CompanyID, Name and the partly filled list are set, but
            // every setting below is left at its default: false for flags, 0 for hours and null
            // for sound names, not "".
            Log.e("TAG", "CompanyModel: " + e);
        }
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the model's own list, so a caller that adds or removes channels changes this
     * company's channels.
     */
    public ArrayList<ChannelModel> getChannelModels() {
        return channelModels;
    }

    public void setChannelModels(ArrayList<ChannelModel> channelModels) {
        this.channelModels = channelModels;
    }

    public boolean isManualMessageNotify() {
        return ManualMessageNotify;
    }

    public void setManualMessageNotify(boolean manualMessageNotify) {
        ManualMessageNotify = manualMessageNotify;
    }

    public int getAssignmentRemindHour() {
        return AssignmentRemindHour;
    }

    public void setAssignmentRemindHour(int assignmentRemindHour) {
        AssignmentRemindHour = assignmentRemindHour;
    }

    public int getSignupRemindHour() {
        return SignupRemindHour;
    }

    public void setSignupRemindHour(int signupRemindHour) {
        SignupRemindHour = signupRemindHour;
    }

    public boolean isClockOutRemind() {
        return ClockOutRemind;
    }

    public void setClockOutRemind(boolean clockOutRemind) {
        ClockOutRemind = clockOutRemind;
    }

    public String getManualMessageSoundName() {
        return ManualMessageSoundName;
    }

    public void setManualMessageSoundName(String manualMessageSoundName) {
        ManualMessageSoundName = manualMessageSoundName;
    }

    public String getAssignmentRemindSoundName() {
        return AssignmentRemindSoundName;
    }

    public void setAssignmentRemindSoundName(String assignmentRemindSoundName) {
        AssignmentRemindSoundName = assignmentRemindSoundName;
    }

    public String getSignupRemindSoundName() {
        return SignupRemindSoundName;
    }

    public void setSignupRemindSoundName(String signupRemindSoundName) {
        SignupRemindSoundName = signupRemindSoundName;
    }

    public String getClockOutRemindSoundName() {
        return ClockOutRemindSoundName;
    }

    public void setClockOutRemindSoundName(String clockOutRemindSoundName) {
        ClockOutRemindSoundName = clockOutRemindSoundName;
    }
}
