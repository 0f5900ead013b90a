package com.welnevan.mobile;

/**
 * Logging helper of the older screens. Messages go to the system log (android.util.Log) under the
 * given tag.
 */
public class Log {

	public static void e(String tag, String message) {
		android.util.Log.e(tag, message == null ? "null" : message);
	}
}
