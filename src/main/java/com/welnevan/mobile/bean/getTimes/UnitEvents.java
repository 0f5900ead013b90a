/*
 * Gson target for one unit event: a nested Type holding a name, an id and a sequence, plus the
 * event time as a string.
 */
package com.welnevan.mobile.bean.getTimes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnitEvents {

	/**
	 * The field is named Type like its class; in getType and setType, the bare name Type refers to
	 * this field.
	 */
	@SerializedName("type")
	@Expose
	private Type Type;

	/**
	 * Read from the key eventDtUtc or its alternate time, and kept as an unparsed string.
	 */
	@SerializedName(value = "eventDtUtc", alternate = "time")
	@Expose
	private String eventDtUtc;

	public String getEventDtUtc() {
		return eventDtUtc;
	}

	public void setEventDtUtc(String eventDtUtc) {
		this.eventDtUtc = eventDtUtc;
	}

	public Type getType() {
		return Type;
	}

	public void setType(Type type) {
		Type = type;
	}

	/**
	 * Static, so it can be built without a UnitEvents instance; its Integer fields stay null when
	 * the JSON leaves them out.
	 */
	public static class Type {

		private String name;
		private Integer eventTypeId;
		private Integer sequence;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getEventTypeId() {
			return eventTypeId;
		}

		public void setEventTypeId(Integer eventTypeId) {
			this.eventTypeId = eventTypeId;
		}

		public Integer getSequence() {
			return sequence;
		}

		public void setSequence(Integer sequence) {
			this.sequence = sequence;
		}
	}
}
