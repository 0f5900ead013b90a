package com.welnevan.mobile;

/**
 * The older screens name the date helpers DateOperations; they are the ones in
 * IncidentDateOperations (getServerDateTime, getTimeDifference, getTimeHoursDifference,
 * TimeCalculate, DateFormatConverterLocal, ...), reached through this name.
 */
public class DateOperations extends IncidentDateOperations {
}
