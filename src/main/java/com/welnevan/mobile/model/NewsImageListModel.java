package com.welnevan.mobile.model;

/**
 * One image of a news item. The URL is shown as is (Glide loads it).
 */
public class NewsImageListModel {
	private String thumbURL;

	public NewsImageListModel(String thumbURL) {
		this.thumbURL = thumbURL;
	}

	public String getThumbURL() {
		return thumbURL;
	}

	public void setThumbURL(String thumbURL) {
		this.thumbURL = thumbURL;
	}
}
