/*
 * Wraps the list of radio feeds in one response; the list is null until setRadioFeeds is called.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class RadioFeedsResponse {

    private ArrayList<RadioFeedsBean> radioFeeds;

    public ArrayList<RadioFeedsBean> getRadioFeeds() {
        return radioFeeds;
    }

    public void setRadioFeeds(ArrayList<RadioFeedsBean> radioFeeds) {
        this.radioFeeds = radioFeeds;
    }
}
