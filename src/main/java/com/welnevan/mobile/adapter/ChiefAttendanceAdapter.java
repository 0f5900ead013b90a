/*
 * Declares an empty public class with no fields or methods.
 */
package com.welnevan.mobile.adapter;

public class ChiefAttendanceAdapter {
}
