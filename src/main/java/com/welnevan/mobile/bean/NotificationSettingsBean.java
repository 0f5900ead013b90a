/*
 * Top-level notification settings: a master enable flag and the list of per-agency settings, each
 * a NotificationAgencyBean.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class NotificationSettingsBean {
    /**
     * Starts false, so notifications read as off until set; agencies stays null until setAgencies
     * is called.
     */
    private boolean enableNotifications =false;
    private ArrayList<NotificationAgencyBean> agencies;

    public boolean isEnableNotifications() {
        return enableNotifications;
    }

    public void setEnableNotifications(boolean enableNotifications) {
        this.enableNotifications = enableNotifications;
    }

    public ArrayList<NotificationAgencyBean> getAgencies() {
        return agencies;
    }

    public void setAgencies(ArrayList<NotificationAgencyBean> agencies) {
        this.agencies = agencies;
    }
}
