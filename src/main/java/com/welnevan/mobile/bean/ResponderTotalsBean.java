/*
 * Holds an agency's responder summary text with a colour, plus a static helper that paints a
 * view's background from that colour.
 */
package com.welnevan.mobile.bean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import io.realm.annotations.Index;
import io.realm.annotations.Required;

import java.io.Serializable;

public class ResponderTotalsBean implements Serializable {

    @Required
    @Index
    private String agencyId;
    private String hexColor;
    private String summary;

    /**
     * Does nothing for a null or empty string. Otherwise it prefixes "#" and parses, so "FF0000"
     * becomes "#FF0000". Color.parseColor throws IllegalArgumentException for text it cannot
     * parse, so the value must be hex digits without a leading "#".
     */
    public static void setBackgroundColor(View view, String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            view.setBackgroundColor(Color.parseColor("#" + hexColor));
        }
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
