/*
 * Describes one radio feed by id, name and audio stream URL; it implements Serializable.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;

public class RadioFeedsBean implements Serializable {

    /**
     * Unlike name and audioStreamUrl, this field has no initial value and its getter has no null
     * guard.
     */
    private String radioFeedId;
    private String name="";
    private String audioStreamUrl ="";

    public String getRadioFeedId() {
        return radioFeedId;
    }

    public void setRadioFeedId(String radioFeedId) {
        this.radioFeedId = radioFeedId;
    }

    public String getName() {
        // Returns "" in place of null, so callers can use the name without a null check even if
        // setName was given null.
        if (name!=null) return name;
        return "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudioStreamUrl() {
        if (audioStreamUrl!=null) return audioStreamUrl;
        return "";
    }

    public void setAudioStreamUrl(String audioStreamUrl) {
        this.audioStreamUrl = audioStreamUrl;
    }
}
