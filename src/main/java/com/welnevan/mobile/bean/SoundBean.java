/*
 * Holds one sound picker entry. The title is fixed at construction, while the selected flag can
 * change afterwards.
 */
package com.welnevan.mobile.bean;

/**
 * A notification sound in the sound picker.
 */
public class SoundBean {
    private String title;
    private boolean selected;

    /**
     * The parameters come flag first, then title.
     */
    public SoundBean(boolean selected, String title) {
        this.selected = selected;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
