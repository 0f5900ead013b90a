/*
 * Holds one door's numeric id, its display name and the list of DoorAction entries offered for it,
 * using plain getters and setters with no checks.
 */
package com.welnevan.mobile.bean.doorControl;

import java.util.ArrayList;

public class Door {
	private int doorControlId;
	private String name;
	private ArrayList<DoorAction> actions;

	public int getDoorControlId() {
		return this.doorControlId;
	}

	public void setDoorControlId(int doorControlId) {
		this.doorControlId = doorControlId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this Door.
	 */
	public ArrayList<DoorAction> getActions() {
		return this.actions;
	}

	public void setActions(ArrayList<DoorAction> actions) {
		this.actions = actions;
	}

}
