/*
 * Holds what one home-list row needs: company id and name, the person's id and current status id,
 * the manual-alert sound name and on/off state, and a list of statuses. All ids are kept as
 * strings. Nothing is parsed or checked here. The seven-argument constructor fills every field,
 * and the two-argument one sets only the company id and name.
 */
package com.welnevan.mobile.model;

import java.util.ArrayList;

public class HomeListModel {

    private String companyid;
    private String companyname;
    private String currentpersonstatusid;
    private String personid;


    public String getManualAlertSoundFileName() {
        return manualAlertSoundFileName;
    }

    public void setManualAlertSoundFileName(String manualAlertSoundFileName) {
        this.manualAlertSoundFileName = manualAlertSoundFileName;
    }

    private String manualAlertSoundFileName;
    /**
     * A Boolean wrapper, so it can be null, and it is null after the two-argument constructor.
     * Unboxing it to boolean in that case throws NullPointerException.
     */
    private Boolean areManualAlertsOnForPerson;

    /**
     * Stored by reference from the constructor or setter. Changes made through the caller's list
     * show up here.
     */
    private ArrayList<StatusListModel> statuslist;

    /**
     * The arguments are all Strings apart from the last two, so swapping two ids compiles without
     * error. The order is company id, company name, status id, person id, sound name, flag, list.
     */
    public HomeListModel(String companyid, String companyname, String currentpersonstatusid, String personid, String manualAlertSoundFileName, Boolean areManualAlertsOnForPerson, ArrayList<StatusListModel> statuslist) {
        this.companyid = companyid;
        this.companyname = companyname;
        this.currentpersonstatusid = currentpersonstatusid;
        this.personid = personid;
        this.manualAlertSoundFileName = manualAlertSoundFileName;
        this.areManualAlertsOnForPerson = areManualAlertsOnForPerson;
        this.statuslist = statuslist;
    }




    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCurrentpersonstatusid() {
        return currentpersonstatusid;
    }

    public void setCurrentpersonstatusid(String currentpersonstatusid) {
        this.currentpersonstatusid = currentpersonstatusid;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public Boolean getAreManualAlertsOnForPerson() {
        return areManualAlertsOnForPerson;
    }

    public void setAreManualAlertsOnForPerson(Boolean areManualAlertsOnForPerson) {
        this.areManualAlertsOnForPerson = areManualAlertsOnForPerson;
    }

    public ArrayList<StatusListModel> getStatuslist() {
        return statuslist;
    }

    public void setStatuslist(ArrayList<StatusListModel> statuslist) {
        this.statuslist = statuslist;
    }

    /**
     * Leaves the person, status, sound, alert flag and status list null. Code using this form must
     * not call getStatuslist().size() or unbox the flag without a null check.
     */
    public HomeListModel(String companyid, String companyname) {
        this.companyid = companyid;
        this.companyname = companyname;
    }

}
