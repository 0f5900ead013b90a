/*
 * Serializable pair of a color string and message text; nothing checks the color format, and
 * either value stays null until set.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;

public class ApparatusStatus implements Serializable {
    private String hexColor, message;

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
