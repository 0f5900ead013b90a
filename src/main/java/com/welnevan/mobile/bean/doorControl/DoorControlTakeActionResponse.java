package com.welnevan.mobile.bean.doorControl;

/**
 * Answer to a door action.
 */
public class DoorControlTakeActionResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
