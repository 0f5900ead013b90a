/*
 * Holds one arrive status choice: its id, its display name, a hex colour and a button text colour,
 * all plain strings with getters and setters.
 */
package com.welnevan.mobile.bean.responderArriveApi;

public class ResponderArriveResponse {
	private String arriveStatusChoiceId;
	private String arriveStatusChoiceName;
	/**
	 * Both colour strings are stored as given; no format is checked here.
	 */
	private String hexColor;
	private String btnTextColor;

	public String getArriveStatusChoiceId() {
		return this.arriveStatusChoiceId;
	}

	public void setArriveStatusChoiceId(String arriveStatusChoiceId) {
		this.arriveStatusChoiceId = arriveStatusChoiceId;
	}

	public String getArriveStatusChoiceName() {
		return this.arriveStatusChoiceName;
	}

	public void setArriveStatusChoiceName(String arriveStatusChoiceName) {
		this.arriveStatusChoiceName = arriveStatusChoiceName;
	}

	public String getHexColor() {
		return this.hexColor;
	}

	public void setHexColor(String hexColor) {
		this.hexColor = hexColor;
	}

	public String getBtnTextColor() {
		return this.btnTextColor;
	}

	public void setBtnTextColor(String btnTextColor) {
		this.btnTextColor = btnTextColor;
	}

}
