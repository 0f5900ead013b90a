/*
 * Describes one agency's notification settings: its id, name, image URL, a general on/off switch
 * with a sound name, and the per-channel settings as a list of NotificationChannelBean. A static
 * helper renders the general on/off switch into a TextView.
 */
package com.welnevan.mobile.bean;

import android.widget.TextView;

import com.welnevan.mobile.R;

import java.util.ArrayList;

public class NotificationAgencyBean {
    private String agencyId;
    private String name;
    private String imageUrl64;
    private boolean generalNotificationOn;
    private String generalSoundName;
    /**
     * Null until setChannels is called, and the setter keeps the given list reference rather than
     * a copy.
     */
    private ArrayList<NotificationChannelBean> channels;

    /**
     * Picks both the text and the colour from one flag: true gives R.string.on in R.color.green,
     * and false gives R.string.off in R.color.red. Both are looked up through the view's own
     * Context, so that Context's resources decide the wording and the shade.
     */
    public static void setGeneralNotificationStatus(TextView view, boolean generalNotificationOn) {
        view.setText(view.getContext().getString(generalNotificationOn ? R.string.on : R.string.off));
        view.setTextColor(view.getContext().getResources().getColor(generalNotificationOn ? R.color.green : R.color.red));
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGeneralNotificationOn() {
        return generalNotificationOn;
    }

    public void setGeneralNotificationOn(boolean generalNotificationOn) {
        this.generalNotificationOn = generalNotificationOn;
    }

    public String getGeneralSoundName() {
        return generalSoundName;
    }

    public void setGeneralSoundName(String generalSoundName) {
        this.generalSoundName = generalSoundName;
    }

    public ArrayList<NotificationChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<NotificationChannelBean> channels) {
        this.channels = channels;
    }

    public String getImageUrl64() {
        return imageUrl64;
    }

    public void setImageUrl64(String imageUrl64) {
        this.imageUrl64 = imageUrl64;
    }
}
