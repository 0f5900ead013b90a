package com.welnevan.mobile.okhttpServcice.response;

/**
 * One answer of the server, read from its envelope
 * {"statusCode", "isSuccess", "message", "userMessage", "data"}. completePacket is the data value as
 * JSON text ("" when data is null, the bare text when data is a JSON string), and responsePacket is
 * the same data deserialized into the class given to NetworkManager (null when that fails).
 */
public class ResponseClass<T> {

    private int statusCode;
    private boolean isSuccess;
    private String message = "";
    private String userMessage = "";
    private String completePacket = "";
    private T responsePacket;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getCompletePacket() {
        return completePacket;
    }

    public void setCompletePacket(String completePacket) {
        this.completePacket = completePacket;
    }

    public T getResponsePacket() {
        return responsePacket;
    }

    public void setResponsePacket(T responsePacket) {
        this.responsePacket = responsePacket;
    }
}
