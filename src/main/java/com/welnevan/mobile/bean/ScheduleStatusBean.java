package com.welnevan.mobile.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A scheduled status change of the responder. A Realm object: the change-status layouts bind a
 * RealmResults of it.
 */
public class ScheduleStatusBean extends RealmObject {
    @PrimaryKey
    private String upcomingStatusChangeId;
    private String name;
    private String hexColor;
    /**
     * Epoch seconds of the change; 0 when absent.
     */
    private long changeTimestampUtc;

    public String getUpcomingStatusChangeId() {
        return upcomingStatusChangeId;
    }

    public String getName() {
        return name;
    }

    public String getHexColor() {
        return hexColor;
    }

    public long getChangeTimestampUtc() {
        return changeTimestampUtc;
    }

    public void setChangeTimestampUtc(long changeTimestampUtc) {
        this.changeTimestampUtc = changeTimestampUtc;
    }
}
