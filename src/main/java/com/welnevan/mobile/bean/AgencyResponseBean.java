/*
 * Pairs an agency list with the id of the initial agency. The list is stored and returned as the
 * same reference, and both values are null until set.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class AgencyResponseBean {
    private String initialAgencyId;
    private ArrayList<AgencyListBean> agencies;

    public String getInitialAgencyId() {
        return initialAgencyId;
    }

    public void setInitialAgencyId(String initialAgencyId) {
        this.initialAgencyId = initialAgencyId;
    }

    public ArrayList<AgencyListBean> getAgencies() {
        return agencies;
    }

    public void setAgencies(ArrayList<AgencyListBean> agencies) {
        this.agencies = agencies;
    }
}
