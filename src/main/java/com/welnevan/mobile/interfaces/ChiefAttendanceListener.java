/*
 * Callbacks for personal, scheduled and unscheduled clock-in, clock-out, and the availability
 * action.
 */
package com.welnevan.mobile.interfaces;

public interface ChiefAttendanceListener {
    void onChiefAttendanceClockInPersonalClick();

    void onChiefAttendanceUnscheduleClockClick();

    void onChiefAttendanceScheduleClockClick();

    void onChiefAttendanceClockOutClick();

    void onChiefMyAvailabilityClick();
}
