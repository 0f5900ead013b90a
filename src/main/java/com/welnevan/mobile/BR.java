/*
 * Integer ids that data binding uses to name bindable variables and properties in layouts. _all,
 * value 0, signals that every property changed, and each other name has its own index.
 */
package com.welnevan.mobile;

public class BR {
  public static final int _all = 0;

  public static final int agencyBean = 1;

  public static final int bean = 2;

  public static final int currentAgency = 3;

  public static final int emailId = 4;

  public static final int imageUrl = 5;

  public static final int incidentBean = 6;

  public static final int isForEdit = 7;

  public static final int isFromHome = 8;

  public static final int notificationEnabled = 9;

  public static final int scheduleList = 10;

  public static final int settingsBean = 11;

  public static final int showCriticalHours = 12;

  public static final int showCriticalVolumeSeekBar = 13;

  public static final int title = 14;

  public static final int userName = 15;
}
