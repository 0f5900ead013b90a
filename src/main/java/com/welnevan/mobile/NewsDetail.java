package com.welnevan.mobile;

import com.welnevan.mobile.model.NewsImageListModel;

import java.util.ArrayList;

/**
 * Images of the news item being read, which FullVIewImage pages through (it opens at the image
 * passed as "myposition"). News itself is shown by the program's NewsListActivity and
 * NewsDetailsActivity (screens of DashboardActivity); this keeps only the image list the
 * full-screen viewer reads.
 */
public class NewsDetail {

	/**
	 * Never null, so the viewer shows no page rather than failing when no news item was opened.
	 */
	public static ArrayList<NewsImageListModel> newsimagejson = new ArrayList<>();
}
