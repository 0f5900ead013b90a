package com.welnevan.mobile.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welnevan.mobile.apimanager.CheckConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small helpers of the older screens: reading a response body, toasts, the network check, long
 * log lines and the age of a UTC time. The sound list and the keyboard helper are in util.Utils
 * (getSoundsList, hideKeyboard).
 */
public class Utilities {

	private static final String TAG = "Utilities";
	/**
	 * Logcat cuts longer entries, so println writes long texts in pieces of this size.
	 */
	private static final int LOG_CHUNK = 4000;

	/**
	 * Reads the whole stream with the platform default charset. Line breaks are dropped, which is
	 * harmless for the JSON bodies it is used on. The stream is closed.
	 */
	public static String convertInputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line;
		StringBuilder result = new StringBuilder();
		try {
			while ((line = bufferedReader.readLine()) != null) {
				result.append(line);
			}
		} finally {
			inputStream.close();
		}
		return result.toString();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same check as CheckConnection.isNetworkAvailable.
	 */
	public static boolean isNetworkOnline(Context context) {
		return CheckConnection.isNetworkAvailable(context);
	}

	/**
	 * Writes the text to the debug log, split into pieces logcat does not cut.
	 */
	public static void println(String message) {
		if (message == null) {
			Log.d(TAG, "null");
			return;
		}
		for (int start = 0; start < message.length(); start += LOG_CHUNK) {
			Log.d(TAG, message.substring(start, Math.min(message.length(), start + LOG_CHUNK)));
		}
	}

	/**
	 * Age of a server time ("yyyy-MM-dd'T'HH:mm:ss", UTC) in its largest whole unit, where a month
	 * is 30 days: "2M", "3d", "5h", "12m" or "40s". A time in the future gives negative values.
	 * Less than a second, or text that does not parse, gives "".
	 */
	public static String getDateDifference(String dateUTC) {
		String difference = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = sdf.parse(dateUTC);
			long diff = new Date().getTime() - date.getTime();

			long diffSeconds = diff / 1000 % 60;
			long diffMinutes = diff / (60 * 1000) % 60;
			long diffHours = diff / (60 * 60 * 1000) % 24;
			long diffDays = diff / (24 * 60 * 60 * 1000);
			long diffMonths = diffDays / 30;
			if (diffMonths != 0) {
				difference = diffMonths + "M";
			} else if (diffDays != 0) {
				difference = diffDays + "d";
			} else if (diffHours != 0) {
				difference = diffHours + "h";
			} else if (diffMinutes != 0) {
				difference = diffMinutes + "m";
			} else if (diffSeconds != 0) {
				difference = diffSeconds + "s";
			}
		} catch (Exception e) {
			Log.e(TAG, "getDateDifference: " + e);
		}
		return difference;
	}
}
