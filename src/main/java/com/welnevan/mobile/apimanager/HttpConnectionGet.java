package com.welnevan.mobile.apimanager;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET used by the older screens for the Google Directions requests. The URL is used as
 * given, query string included.
 */
public class HttpConnectionGet {

	private final String url;

	public HttpConnectionGet(String url) {
		this.url = url;
	}

	/**
	 * Runs the request on the calling thread, so callers use it from doInBackground. Returns the
	 * response body of a 200 reply with its lines joined, and "" for any other status or when the
	 * request fails, never null.
	 */
	public String httpConnection() {
		HttpURLConnection urlConnection = null;
		String result = "";
		try {
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			urlConnection.setDoInput(true);
			urlConnection.setRequestMethod("GET");
			int statusCode = urlConnection.getResponseCode();
			/* 200 represents HTTP OK */
			if (statusCode == 200) {
				InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
				result = convertInputStreamToString(inputStream);
			}
		} catch (Exception e) {
			Log.e("HttpConnectionGet", "httpConnection: " + e);
			result = "";
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return result;
	}

	private static String convertInputStreamToString(InputStream inputStream) throws IOException {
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
}
