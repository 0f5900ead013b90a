/*
 * Gson target describing one unit event type by its name, numeric id and sequence.
 */
package com.welnevan.mobile.bean.getTimes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnitEventTypes {

	@SerializedName("name")
	@Expose
	private String name;

	/**
	 * This is a primitive long, so a missing eventTypeId reads as 0 rather than null.
	 */
	@SerializedName("eventTypeId")
	@Expose
	private long eventTypeId;

	/**
	 * The sequence arrives as a string here, while UnitEvents.Type keeps it as an Integer.
	 */
	@SerializedName("sequence")
	@Expose
	private String sequence;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getEventTypeId() {
		return eventTypeId;
	}

	public void setEventTypeId(long eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
