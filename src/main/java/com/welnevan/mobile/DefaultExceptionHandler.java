/*
 * Logs the stack trace of any uncaught exception, then schedules a restart of SplashScreen with a
 * "crash" extra and ends the process. The alarm has to be registered before System.exit, because
 * the process dies at that point and only the AlarmManager entry survives to relaunch the app.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

	// constructor
	public DefaultExceptionHandler(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The activity is the context for the restart intent and is finished before the process exits.
	 */
	private Activity activity;

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {

		// The PrintWriter must be flushed before result.toString(), or part of the trace could
		// stay buffered.
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		exception.printStackTrace(printWriter);
		printWriter.flush();
		Log.e("DefaultExceptionHandler", "Uncaught exception in thread " + thread.getName() + "\n" + result.toString());

		// Restart the app from the splash screen shortly after the crash
		Intent intent = new Intent(activity,SplashScreen.class);
		intent.putExtra("crash", true);
		// Request code 0 with FLAG_ONE_SHOT makes the pending intent usable once.
		PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance().getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

		AlarmManager mgr = (AlarmManager) MyApplication.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);

		// The RTC alarm fires 100 ms after the crash.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
		activity.finish();

		// Try to close the application when crashed
		System.exit(2);
	}
}
