/*
 * Pairs an image URL with a placeholder resource id; placeHolder is an Integer, so it stays null
 * until it is set.
 */
package com.welnevan.mobile.bean.utilBeans;

public class GlidePassingData {
	private String url;
	private Integer placeHolder;

	public Integer getPlaceHolder() {
		return this.placeHolder;
	}

	public void setPlaceHolder(Integer placeHolder) {
		this.placeHolder = placeHolder;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
