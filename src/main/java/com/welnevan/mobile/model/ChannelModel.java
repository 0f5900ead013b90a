/*
 * Parses a channel's notification settings from a JSON object string. These cover identity and
 * description, whether notifications are enabled and limited to scheduled times, sound and volume,
 * and a critical-alert flag with start-hour and duration values. Missing or null keys become ""
 * for strings, false for flags and -1 for integers, so -1 marks an integer the JSON did not
 * supply.
 */
package com.welnevan.mobile.model;

import android.util.Log;

import org.json.JSONObject;

public class ChannelModel {

	/**
	 * A value of -1 after parsing means the key was absent or null. A value of 0 can also mean the
	 * JSON text failed to parse at all.
	 */
	private int ChannelID;
	private String Name;
	private String Description;
	private boolean EnableNotifications;
	private boolean LimitToScheduled;
	private String SoundName;
	private int VolumeLevel;
	private boolean CriticalAlertOn;
	private boolean CriticalLimitDuringHours;
	private int CriticalStartHour;
	private int CriticalHourDuration;

	public ChannelModel(String jsonData1) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData1);
			// getInt also accepts numeric strings such as "12". A non-numeric value throws and
			// stops parsing at this field.
			ChannelID = jsonObject.isNull("ChannelID") ? -1 : jsonObject
					.getInt("ChannelID");
			Name = jsonObject.isNull("Name") ? "" : jsonObject
					.getString("Name");
			Description = jsonObject.isNull("Description") ? "" : jsonObject
					.getString("Description");
			EnableNotifications = jsonObject.isNull("EnableNotifications") ? false
					: jsonObject.getBoolean("EnableNotifications");
			LimitToScheduled = jsonObject.isNull("LimitToScheduled") ? false
					: jsonObject.getBoolean("LimitToScheduled");
			SoundName = jsonObject.isNull("SoundName") ? "" : jsonObject
					.getString("SoundName");
			VolumeLevel = jsonObject.isNull("VolumeLevel") ? -1 : jsonObject
					.getInt("VolumeLevel");
			CriticalAlertOn = jsonObject.isNull("CriticalAlertOn") ? false
					: jsonObject.getBoolean("CriticalAlertOn");
			CriticalLimitDuringHours = jsonObject
					.isNull("CriticalLimitDuringHours") ? false : jsonObject
					.getBoolean("CriticalLimitDuringHours");

			// Both hour values use -1 when absent, which keeps an unset value apart from hour 0.
			CriticalStartHour = jsonObject.isNull("CriticalStartHour") ? -1
					: jsonObject.getInt("CriticalStartHour");

			CriticalHourDuration = jsonObject.isNull("CriticalHourDuration") ? -1
					: jsonObject.getInt("CriticalHourDuration");

		} catch (Exception ex) {
			// After a failure, fields already assigned keep their parsed values. Later ints stay
			// 0, strings null and booleans false, because the -1/""/false defaults apply only to
			// keys reached without an exception.
			Log.e("TAG", "ChannelModel: " + ex);
		}
	}

	public int getChannelID() {
		return ChannelID;
	}

	public boolean isCriticalLimitDuringHours() {
		return CriticalLimitDuringHours;
	}

	public void setCriticalLimitDuringHours(boolean criticalLimitDuringHours) {
		CriticalLimitDuringHours = criticalLimitDuringHours;
	}

	public int getCriticalStartHour() {
		return CriticalStartHour;
	}

	public void setCriticalStartHour(int criticalStartHour) {
		CriticalStartHour = criticalStartHour;
	}

	public int getCriticalHourDuration() {
		return CriticalHourDuration;
	}

	public void setCriticalHourDuration(int criticalHourDuration) {
		CriticalHourDuration = criticalHourDuration;
	}

	public void setChannelID(int channelID) {
		ChannelID = channelID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public boolean isEnableNotifications() {
		return EnableNotifications;
	}

	public void setEnableNotifications(boolean enableNotifications) {
		EnableNotifications = enableNotifications;
	}

	public boolean isLimitToScheduled() {
		return LimitToScheduled;
	}

	public void setLimitToScheduled(boolean limitToScheduled) {
		LimitToScheduled = limitToScheduled;
	}

	public String getSoundName() {
		return SoundName;
	}

	public void setSoundName(String soundName) {
		SoundName = soundName;
	}

	public int getVolumeLevel() {
		return VolumeLevel;
	}

	public void setVolumeLevel(int volumeLevel) {
		VolumeLevel = volumeLevel;
	}

	public boolean isCriticalAlertOn() {
		return CriticalAlertOn;
	}

	public void setCriticalAlertOn(boolean criticalAlertOn) {
		CriticalAlertOn = criticalAlertOn;
	}
}
