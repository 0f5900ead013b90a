package com.welnevan.mobile.bean;

/**
 * A group of people a message can be sent to.
 */
public class PersonGroupBean {
    private String personGroupId;
    private String groupName;

    public String getPersonGroupId() {
        return personGroupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
