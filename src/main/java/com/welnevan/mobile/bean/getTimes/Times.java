/*
 * Holds one named timestamp read by Gson, with plain accessors.
 */
package com.welnevan.mobile.bean.getTimes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Times {

	@SerializedName("name")
	@Expose
	private String name;

	/**
	 * Gson fills this from the key timeStampDtutc or its alternate time, and keeps the last one
	 * read if both appear; the value stays an unparsed string.
	 */
	@SerializedName(value = "timeStampDtutc", alternate = "time")
	@Expose
	private String timeStampDtutc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTimeStampDtutc() {
		return timeStampDtutc;
	}

	public void setTimeStampDtutc(String timeStampDtutc) {
		this.timeStampDtutc = timeStampDtutc;
	}
}
