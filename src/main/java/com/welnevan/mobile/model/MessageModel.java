/*
 * Holds one message: its id, text, a time value and the sender's id and name, all as strings set
 * by one constructor. There is no parsing or validation, so any of them may be null or empty, as
 * the caller passed them.
 */
package com.welnevan.mobile.model;

public class MessageModel {

    private String addedDTUTC;
    private String messageID;
    private String text;
    /**
     * The sender's id and display name are stored side by side, and nothing here keeps them
     * consistent with each other.
     */
    private String sentFromPersonID;
    private String sentFromPersonName;

    /**
     * All five parameters are Strings, so argument order mistakes compile. The order is time,
     * message id, text, sender id, sender name.
     */
    public MessageModel(String addedDTUTC, String messageID, String text, String sentFromPersonID, String sentFromPersonName) {
        this.addedDTUTC = addedDTUTC;
        this.messageID = messageID;
        this.text = text;
        this.sentFromPersonID = sentFromPersonID;
        this.sentFromPersonName = sentFromPersonName;
    }

    public String getAddedDTUTC() {
        return addedDTUTC;
    }

    public void setAddedDTUTC(String addedDTUTC) {
        this.addedDTUTC = addedDTUTC;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSentFromPersonID() {
        return sentFromPersonID;
    }

    public void setSentFromPersonID(String sentFromPersonID) {
        this.sentFromPersonID = sentFromPersonID;
    }

    public String getSentFromPersonName() {
        return sentFromPersonName;
    }

    public void setSentFromPersonName(String sentFromPersonName) {
        this.sentFromPersonName = sentFromPersonName;
    }
}
