/*
 * Groups responder info: the current status, a count of current responders and the list of status
 * choices, each a StatusChoicesBean. It implements Serializable.
 */
package com.welnevan.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponderInfoBean implements Serializable {
    private StatusChoicesBean currentStatus;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int numCurrentResponders;
    /**
     * Null until setStatusChoices is called, and the setter keeps the given list reference.
     */
    private ArrayList<StatusChoicesBean> statusChoices;

    public StatusChoicesBean getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(StatusChoicesBean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getNumCurrentResponders() {
        return numCurrentResponders;
    }

    public void setNumCurrentResponders(int numCurrentResponders) {
        this.numCurrentResponders = numCurrentResponders;
    }

    public ArrayList<StatusChoicesBean> getStatusChoices() {
        return statusChoices;
    }

    public void setStatusChoices(ArrayList<StatusChoicesBean> statusChoices) {
        this.statusChoices = statusChoices;
    }
}
