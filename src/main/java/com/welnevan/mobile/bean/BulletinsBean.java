package com.welnevan.mobile.bean;

import android.widget.TextView;
import com.welnevan.mobile.util.Utils;

/**
 * A bulletin board entry. It travels between screens as JSON (the "BulletinId" argument and the
 * "saved_board" preference).
 */
public class BulletinsBean {
    private String id;
    private String title;
    private String detail;
    private long visibleTimestampUtc;
    /**
     * Epoch seconds (10 digits) or milliseconds; 0 when absent.
     */
    private long expireTimestampUtc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public long getVisibleTimestampUtc() {
        return visibleTimestampUtc;
    }

    public long getExpireTimestampUtc() {
        return expireTimestampUtc;
    }

    /**
     * Binding helper for the bulletin's expiry date. A 10-digit timestamp is in seconds and is turned
     * into milliseconds; the date is shown in the form Utils.getFormattedDate gives a picked date. A
     * null or non-positive timestamp clears the text, so no date counts as chosen.
     */
    public static void setTime(TextView textView, Long timestampUtc) {
        if (timestampUtc == null || timestampUtc <= 0) {
            textView.setText("");
            return;
        }
        long millis = timestampUtc;
        if (String.valueOf(millis).length() == 10) {
            millis = millis * 1000L;
        }
        textView.setText(Utils.getFormattedDate(millis));
    }
}
