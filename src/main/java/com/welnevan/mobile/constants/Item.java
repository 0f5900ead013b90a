package com.welnevan.mobile.constants;

/**
 * An entry of a sectioned list: either a section header (SectionItem) or a row.
 */
public interface Item {

	boolean isSection();
}
