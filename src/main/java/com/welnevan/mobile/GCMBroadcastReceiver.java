/*
 * Sends every broadcast it receives to GCMintentService by setting that service as the intent's
 * component. On older Android versions it starts the service wakefully. The service releases the
 * wake lock by calling completeWakefulIntent.
 */
package com.welnevan.mobile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.welnevan.mobile.service.GCMintentService;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("action",intent.getAction());
		ComponentName comp = new ComponentName(context.getPackageName(), GCMintentService.class.getName());

		// From API 26 the work is queued through JobIntentService instead of a wakeful start.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			GCMintentService.enqueueWork(context, (intent.setComponent(comp)));
		} else {
			startWakefulService(context, (intent.setComponent(comp)));
		}
		Log.d("Test","Push Notification");
	}
	
}
