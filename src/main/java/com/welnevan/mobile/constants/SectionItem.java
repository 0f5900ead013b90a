package com.welnevan.mobile.constants;

/**
 * Header of a section in a sectioned list; it only carries its title.
 */
public class SectionItem implements Item {

	private final String title;

	public SectionItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isSection() {
		return true;
	}
}
