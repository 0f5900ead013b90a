/*
 * Pairs an availability date string with a name and an id, and groups such items under dated
 * sections through the nested SectionHeader, which implements the library's Section interface. The
 * date text is parsed again on each getMyAvailableDate2 call, using the format constant from
 * Utils.
 */
package com.welnevan.mobile.bean;

import com.welnevan.mobile.util.Utils;
import com.intrusoft.sectionedrecyclerview.Section;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MyAvailabilityData implements Serializable, Comparable<MyAvailabilityData> {
    private String name;
    private String id;
    private String myAvailableDate;

    public MyAvailabilityData(String myAvailableDate, String name, String id) {
        this.myAvailableDate = myAvailableDate;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMyAvailableDate() {
        return myAvailableDate;
    }

    public void setMyAvailableDate(String myAvailableDate) {
        this.myAvailableDate = myAvailableDate;
    }

    public Date getMyAvailableDate2() {
        return Utils.parseDate(getMyAvailableDate(), Utils.DateFormat_EEMMMddYYYY);
    }

    @Override
    public int compareTo(MyAvailabilityData o) {
        // Every pair compares equal, so Collections.sort keeps the given order, because that sort
        // is stable.
        return 0;
    }


    public static class SectionHeader implements Section<MyAvailabilityData>, Comparable<SectionHeader> {
        int index;
        List<MyAvailabilityData> childList;
        Date sectionDateText;

        public SectionHeader(List<MyAvailabilityData> childList, Date sectionDateText, int index) {
            this.childList = childList;
            // Sorts the caller's list in place, since the reference is kept rather than copied;
            // with compareTo always 0 the order is unchanged, and a null list throws
            // NullPointerException.
            Collections.sort(this.childList);
            this.sectionDateText = sectionDateText;
            this.index = index;
        }

        @Override
        public List<MyAvailabilityData> getChildItems() {
            return childList;
        }

        public Date getSectionDateText() {
            return sectionDateText;
        }

        @Override
        public int compareTo(SectionHeader o) {
            // Puts the higher index first: indexes 1, 3, 2 sort to 3, 2, 1; equal indexes return 1
            // rather than 0.
            if (this.index > o.index) {
                return -1;
            }
            return 1;
        }
    }
}
