/*
 * Carries attendance display data: a status message with its hex colour strings, the add/update
 * button text, whether a remove button shows, and the locations to choose from. Every accessor
 * stores or returns its field as is.
 */
package com.welnevan.mobile.bean.attendance;

import java.util.ArrayList;

public class AttendanceDetailsResponse {
    private String statusHexColor;
    private String statusMessage;
    private String messageHexColor;
    /**
     * A Boolean wrapper, so it can be null when absent, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean showRemoveButton;
    private String addUpdateButtonText;
    /**
     * May be null, and the getter hands out this same list, so changes made through it change this
     * response.
     */
    private ArrayList<AttendanceLocations> locations ;

    public String getStatusHexColor() {
        return statusHexColor;
    }

    public void setStatusHexColor(String statusHexColor) {
        this.statusHexColor = statusHexColor;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getMessageHexColor() {
        return messageHexColor;
    }

    public void setMessageHexColor(String messageHexColor) {
        this.messageHexColor = messageHexColor;
    }

    public Boolean getShowRemoveButton() {
        return showRemoveButton;
    }

    public void setShowRemoveButton(Boolean showRemoveButton) {
        this.showRemoveButton = showRemoveButton;
    }

    public String getAddUpdateButtonText() {
        return addUpdateButtonText;
    }

    public void setAddUpdateButtonText(String addUpdateButtonText) {
        this.addUpdateButtonText = addUpdateButtonText;
    }

    public ArrayList<AttendanceLocations> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<AttendanceLocations> locations) {
        this.locations = locations;
    }
}
