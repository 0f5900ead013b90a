/*
 * Carries one notification channel's settings: its id, name and description, whether notifications
 * are enabled and whether they are limited to scheduled times, the sound and volume, and a
 * critical-alert switch with its own hour settings. A static helper turns the enable and limit
 * flags into a coloured status label. It implements Serializable, so a channel can be passed
 * whole.
 */
package com.welnevan.mobile.bean;

import android.widget.TextView;

import com.welnevan.mobile.R;

import java.io.Serializable;

public class NotificationChannelBean implements Serializable {
    private String channelId;
    private String name;
    private String description;
    private boolean enableNotifications;
    private boolean limitToScheduled;
    private String soundName;
    /**
     * Plain int with no range check in the setter; it reads 0 until set.
     */
    private int volumeLevel;
    private boolean criticalAlertOn;
    private boolean criticalLimitDuringHours;
    /**
     * Both hour fields are unchecked ints that default to 0, and nothing here ties them to
     * criticalLimitDuringHours.
     */
    private int criticalStartHour;
    private int criticalHourDuration;

    /**
     * Chooses among three labels. When notifications are disabled it shows R.string.off whatever
     * limitToScheduled is. When they are enabled it shows R.string.on_scheduled if
     * limitToScheduled is true and R.string.on_always otherwise. The colour follows
     * enableNotifications alone, green when on and red when off. For example, (true, true) gives
     * on_scheduled in green, and (false, true) gives off in red.
     */
    public static void setChannelNotificationStatus(TextView view, boolean enableNotifications, boolean limitToScheduled) {
        view.setText(view.getContext().getString(enableNotifications ? (limitToScheduled ? R.string.on_scheduled : R.string.on_always) : R.string.off
        ));
        view.setTextColor(view.getContext().getResources().getColor(enableNotifications ? R.color.green : R.color.red));
    }

    public String  getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isLimitToScheduled() {
        return limitToScheduled;
    }

    public void setLimitToScheduled(boolean limitToScheduled) {
        this.limitToScheduled = limitToScheduled;
    }

    public boolean isEnableNotifications() {
        return enableNotifications;
    }

    public void setEnableNotifications(boolean enableNotifications) {
        this.enableNotifications = enableNotifications;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public boolean isCriticalAlertOn() {
        return criticalAlertOn;
    }

    public void setCriticalAlertOn(boolean criticalAlertOn) {
        this.criticalAlertOn = criticalAlertOn;
    }

    public boolean isCriticalLimitDuringHours() {
        return criticalLimitDuringHours;
    }

    public void setCriticalLimitDuringHours(boolean criticalLimitDuringHours) {
        this.criticalLimitDuringHours = criticalLimitDuringHours;
    }

    public int getCriticalStartHour() {
        return criticalStartHour;
    }

    public void setCriticalStartHour(int criticalStartHour) {
        this.criticalStartHour = criticalStartHour;
    }

    public int getCriticalHourDuration() {
        return criticalHourDuration;
    }

    public void setCriticalHourDuration(int criticalHourDuration) {
        this.criticalHourDuration = criticalHourDuration;
    }
}
