/*
 * Describes one action offered for a door: an action id, an action type id, a title and two colour
 * strings, each read and written through plain accessors with no validation.
 */
package com.welnevan.mobile.bean.doorControl;

public class DoorAction {
	private int doorControlActionId;
	/**
	 * Kept apart from doorControlActionId; DoorControlTakeActionRequest carries a field with this
	 * same name.
	 */
	private int doorControlActionTypeId;
	private String title;
	/**
	 * Both colours are kept as the strings given; nothing here parses them or checks their hex
	 * format.
	 */
	private String backgroundHexColor;
	private String foregroundHexColor;

	public int getDoorControlActionId() {
		return this.doorControlActionId;
	}

	public void setDoorControlActionId(int doorControlActionId) {
		this.doorControlActionId = doorControlActionId;
	}

	public int getDoorControlActionTypeId() {
		return this.doorControlActionTypeId;
	}

	public void setDoorControlActionTypeId(int doorControlActionTypeId) {
		this.doorControlActionTypeId = doorControlActionTypeId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBackgroundHexColor() {
		return this.backgroundHexColor;
	}

	public void setBackgroundHexColor(String backgroundHexColor) {
		this.backgroundHexColor = backgroundHexColor;
	}

	public String getForegroundHexColor() {
		return this.foregroundHexColor;
	}

	public void setForegroundHexColor(String foregroundHexColor) {
		this.foregroundHexColor = foregroundHexColor;
	}

}
