/*
 * Holds a home payload as one mutable object: agency and responder info, apparatus and personnel
 * counts, and lists for incidents, alerts, bulletins, messages, events, schedules, riding boards,
 * news, radio feeds, responders, banners, quick links and widget layout. Each property is a plain
 * field with a getter that returns it and a setter that replaces it, with no checks or copies, so
 * callers and the bean share the same list objects. There is no constructor logic, so unset lists
 * read as null, booleans as false and counts as 0.
 */
package com.welnevan.mobile.bean;

import java.util.ArrayList;

public class HomeBean {

    public ArrayList<QuickLinkBean> getQuickLinks() {
        // Returns the stored list itself, so adding to or clearing the result changes this bean's
        // quick links too.
        return quickLinks;
    }

    public void setQuickLinks(ArrayList<QuickLinkBean> quickLinks) {
        this.quickLinks = quickLinks;
    }

    /**
     * Reads false both when access was not denied and when the flag was never set, since the
     * primitive defaults to false.
     */
    public boolean isAccessDenied() {
        return accessDenied;
    }

    public void setAccessDenied(boolean accessDenied) {
        this.accessDenied = accessDenied;
    }

    public boolean isAllowDetails() {
        return allowDetails;
    }

    public void setAllowDetails(boolean allowDetails) {
        this.allowDetails = allowDetails;
    }

    /**
     * Primitive flag, so a missing value is read as false rather than null.
     */
    private boolean allowDetails;

    /**
     * The property name here is layoutOrder while the field is widgetLayout; code that maps by
     * field name sees widgetLayout and code that maps by bean property sees layoutOrder, so
     * renaming either side changes one of those names.
     */
    public ArrayList<WidgetLayout> getLayoutOrder() {
        return widgetLayout;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show
     * through getLayoutOrder.
     */
    public void setLayoutOrder(ArrayList<WidgetLayout> widgetLayout) {
        this.widgetLayout = widgetLayout;
    }

    private ArrayList<WidgetLayout> widgetLayout;
    private ArrayList<QuickLinkBean> quickLinks;

    private boolean accessDenied;

    public ArrayList<ApparatusStatus> getApparatusStatus() {
        return apparatusStatus;
    }

    public void setApparatusStatus(ArrayList<ApparatusStatus> apparatusStatus) {
        this.apparatusStatus = apparatusStatus;
    }

    /**
     * Kept apart from the two apparatus counts below; nothing here keeps those counts in step with
     * this list's contents.
     */
    private ArrayList<ApparatusStatus> apparatusStatus;


    public AgencyListBean getAgency() {
        return agency;
    }

    public void setAgency(AgencyListBean agency) {
        this.agency = agency;
    }

    private AgencyListBean agency;


    public ResponderInfoBean getResponderInfo() {
        return responderInfo;
    }

    public void setResponderInfo(ResponderInfoBean responderInfo) {
        this.responderInfo = responderInfo;
    }

    private ResponderInfoBean responderInfo;


    /**
     * These counts are primitives, so an unset count reads as 0 and cannot be told apart from a
     * real zero; for example a fresh bean gives getInserviceApparatus() == 0.
     */
    private int inserviceApparatus;
    private int numClockedInPersonnel;
    private int outOfServiceApparatus;
    private ArrayList<IncidentsBean> incidents;
    /**
     * Declared with the earlier list fields, but its accessors sit at the end of the class under
     * the banner marker.
     */
    private ArrayList<BannersBean> banners;

    public int getInserviceApparatus() {
        return inserviceApparatus;
    }

    /**
     * Accepts any int, negatives included; no range is enforced here.
     */
    public void setInserviceApparatus(int inserviceApparatus) {
        this.inserviceApparatus = inserviceApparatus;
    }

    public int getNumClockedInPersonnel() {
        return numClockedInPersonnel;
    }

    public void setNumClockedInPersonnel(int numClockedInPersonnel) {
        this.numClockedInPersonnel = numClockedInPersonnel;
    }

    public int getOutOfServiceApparatus() {
        return outOfServiceApparatus;
    }

    public void setOutOfServiceApparatus(int outOfServiceApparatus) {
        this.outOfServiceApparatus = outOfServiceApparatus;
    }

    public ArrayList<IncidentsBean> getIncidents() {
        return incidents;
    }

    public void setIncidents(ArrayList<IncidentsBean> incidents) {
        this.incidents = incidents;
    }

    /**
     * Like every list field in this class, these start as null until a setter runs, so callers
     * must check for null before iterating.
     */
    private ArrayList<ToneAlertsBean> toneAlerts;
    private ArrayList<ResponderTotalsBean> responderTotals;
    private ArrayList<UpcomingStatusChanges> upcomingStatusChanges;
    private ArrayList<BulletinsBean> bulletins;
    private ArrayList<ChiefMessagesBean> chiefMessages;
    private ArrayList<UpcomingEventBean> upcomingEvents;
    private ArrayList<CompanyassignmentItemData> currentSchedule;


    public ArrayList<ToneAlertsBean> getToneAlerts() {
        return toneAlerts;
    }

    public void setToneAlerts(ArrayList<ToneAlertsBean> toneAlerts) {
        this.toneAlerts = toneAlerts;
    }

    public ArrayList<ResponderTotalsBean> getResponderTotals() {
        return responderTotals;
    }

    public void setResponderTotals(ArrayList<ResponderTotalsBean> responderTotals) {
        this.responderTotals = responderTotals;
    }

    public ArrayList<UpcomingStatusChanges> getUpcomingStatusChanges() {
        return upcomingStatusChanges;
    }

    public void setUpcomingStatusChanges(ArrayList<UpcomingStatusChanges> upcomingStatusChanges) {
        this.upcomingStatusChanges = upcomingStatusChanges;
    }


    public ArrayList<BulletinsBean> getBulletins() {
        return bulletins;
    }

    public void setBulletins(ArrayList<BulletinsBean> bulletins) {
        this.bulletins = bulletins;
    }

    public ArrayList<ChiefMessagesBean> getChiefMessages() {
        return chiefMessages;
    }

    public void setChiefMessages(ArrayList<ChiefMessagesBean> chiefMessages) {
        this.chiefMessages = chiefMessages;
    }

    public ArrayList<UpcomingEventBean> getUpcomingEvents() {
        return upcomingEvents;
    }

    public void setUpcomingEvents(ArrayList<UpcomingEventBean> upcomingEvents) {
        this.upcomingEvents = upcomingEvents;
    }

    public ArrayList<CompanyassignmentItemData> getCurrentSchedule() {
        return currentSchedule;
    }

    public void setCurrentSchedule(ArrayList<CompanyassignmentItemData> currentSchedule) {
        this.currentSchedule = currentSchedule;
    }

    public ArrayList<RidingBoardItemData> getRidingBoards() {
        return ridingBoards;
    }

    public void setRidingBoards(ArrayList<RidingBoardItemData> ridingBoards) {
        this.ridingBoards = ridingBoards;
    }

    private ArrayList<RidingBoardItemData> ridingBoards;


    public ArrayList<NewsBean> getNews() {
        return news;
    }

    public void setNews(ArrayList<NewsBean> news) {
        this.news = news;
    }

    private ArrayList<NewsBean> news;

    public ArrayList<RadioFeedsBean> getRadioFeeds() {
        return radioFeeds;
    }

    public void setRadioFeeds(ArrayList<RadioFeedsBean> radioFeeds) {
        this.radioFeeds = radioFeeds;
    }

    private ArrayList<RadioFeedsBean> radioFeeds;

    /**
     * Returns null until setResponders has been called with a list.
     */
    public ArrayList<RespondersBean> getResponders() {
        return responders;
    }

    public void setResponders(ArrayList<RespondersBean> responders) {
        this.responders = responders;
    }


    private ArrayList<RespondersBean> responders;


    //BANNER
    public ArrayList<BannersBean> getBanners() {
        return banners;
    }

    /**
     * Replaces the whole banner list; passing null clears it with no check.
     */
    public void setBanners(ArrayList<BannersBean> banners) {
        this.banners = banners;
    }
}
