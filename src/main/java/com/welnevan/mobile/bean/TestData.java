/*
 * Captures a date and coordinates as given, plus the local time at which the object was created.
 */
package com.welnevan.mobile.bean;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TestData {
    String d = "";
    String t ;
    String lt = "";
    String lg = "";

    public TestData(String date, String latitude, String longitude) {
        this.d = date;
        this.lt = latitude;
        this.lg = longitude;
        LocalDateTime ldt = LocalDateTime.now();
        // Formats the time as 24-hour HH:mm:ss, so 2:05:09 pm becomes 14:05:09. The time comes
        // from LocalDateTime.now(), which uses the device's default time zone.
        t = ldt.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }
}
