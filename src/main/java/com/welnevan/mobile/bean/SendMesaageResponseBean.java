package com.welnevan.mobile.bean;

/**
 * Answer to a sent message.
 */
public class SendMesaageResponseBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
