/*
 * Pairs a HomeBean with an agency id. getAgencyId passes the stored id through Utils.isValidString
 * and returns an empty string whenever that check fails.
 */
package com.welnevan.mobile.bean;

import com.welnevan.mobile.util.Utils;

public class CustomHomeListSave {

    private HomeBean homeBean;
    private String agencyId = "";

    public String getAgencyId() {
        return Utils.isValidString(agencyId) ? agencyId : "";
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }


    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }


}
