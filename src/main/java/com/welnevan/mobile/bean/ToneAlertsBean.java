/*
 * Carries one tone alert's data (ids, display name, icon, audio URL, sound name, critical flag,
 * timestamp) plus a playing flag. It also offers a static helper that writes a timestamp into a
 * TextView as relative time. agencyId and toneAlertId carry Realm's required and index
 * annotations, and every accessor stores or returns its field unchanged.
 */
package com.welnevan.mobile.bean;

import android.text.format.DateUtils;
import android.widget.TextView;

import io.realm.annotations.Index;
import io.realm.annotations.Required;

import java.io.Serializable;

public class ToneAlertsBean implements Serializable {
    @Required
    @Index
    private String agencyId;
    @Required
    @Index
    private String toneAlertId;
    private String toneName;
    private String icon;
    private String mp3Url;
    private String soundName;
    /**
     * Held as a String rather than a boolean, yet its getter is named isCritical, so callers get
     * text back and must compare it themselves.
     */
    private String isCritical;
    private long timestampUtc;
    private boolean playing;

    public String isCritical() {
        return isCritical;
    }

    public void setCritical(String critical) {
        isCritical = critical;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    /**
     * Static, so it works on a raw value without a bean; DateUtils formats the result relative to
     * the current time, giving text such as "5 minutes ago".
     */
    public static void setTime(final TextView textViewTime, final long timestampUtc) {
        // a 10-digit timestamp is in seconds, convert it to millis
        long longTimeToString=0;
        // Only the digit count decides the unit: 10 digits is multiplied by 1000 (seconds to
        // milliseconds), while 13-digit millisecond values pass through as they are. A minus sign
        // counts as a character, so negative values are judged by their length too.
        if(String.valueOf(timestampUtc).length()==10) {
            longTimeToString=timestampUtc*1000L;
        }else {
            longTimeToString=timestampUtc;
        }
        CharSequence time = DateUtils.getRelativeTimeSpanString(longTimeToString);
        textViewTime.setText(time);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getToneAlertId() {
        return toneAlertId;
    }

    public void setToneAlertId(String toneAlertId) {
        this.toneAlertId = toneAlertId;
    }

    public String getToneName() {
        return toneName;
    }

    public void setToneName(String toneName) {
        this.toneName = toneName;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getTimestampUtc() {
        return timestampUtc;
    }

    public void setTimestampUtc(long timestampUtc) {
        this.timestampUtc = timestampUtc;
    }
}
