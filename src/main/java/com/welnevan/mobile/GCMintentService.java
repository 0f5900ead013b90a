package com.welnevan.mobile;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns GCM intents into an AlertPushNotification launch. Message fields are static, shared by
 * every work item in the process.
 */
public class GCMintentService extends JobIntentService {
	
    static final String TAG = "GCMDemo";
    /**
     * Set once at class load; the int cast keeps only the low 32 bits of the millisecond time.
     */
    public static int NOTIFICATION_ID = (int) System.currentTimeMillis();;
    NotificationCompat.Builder builder;
    Context ctx;
    private NotificationManager mNotificationManager;
    static String alert = "", alertDate = "";
    static int messageId, personStatusID, companyId, incidentId;
    static String soundName = "", toneAlertID = "", toneName = "", toneIcon = "", toneMP3Url = "";

	private void sendNotification(String msg) {
		Log.e("TAG", "Messages__" );
		CustomSharedPreferences.setNotificationIntentData(getApplicationContext(), alert, messageId, personStatusID, companyId, incidentId, soundName, toneMP3Url, toneIcon, toneName, toneAlertID, alertDate);

		Intent sendMessageIntent = new Intent(GCMintentService.this, AlertPushNotification.class);
		// IDs are passed as strings, not ints.
		sendMessageIntent.putExtra("messageId", String.valueOf(messageId));
		sendMessageIntent.putExtra("incidentId", String.valueOf(incidentId));
		sendMessageIntent.putExtra("companyID", String.valueOf(companyId));
		sendMessageIntent.putExtra("personStatusID", String.valueOf(personStatusID));
		sendMessageIntent.putExtra("alert", alert);
		sendMessageIntent.putExtra("isAlertPushnotification", true);

		sendMessageIntent.putExtra("soundName", soundName);
		sendMessageIntent.putExtra("alertDate", alertDate);
		sendMessageIntent.putExtra("toneAlertId", toneAlertID);
		sendMessageIntent.putExtra("toneAlertName", toneName);
		sendMessageIntent.putExtra("toneAlertIcon", toneIcon);
		sendMessageIntent.putExtra("toneAlertMp3Url", toneMP3Url);

		// Starting an activity from a service context requires NEW_TASK.
		sendMessageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
		startActivity(sendMessageIntent);
	}

	public static void enqueueWork(Context context, Intent work) {
		// JobIntentService needs the same job ID, here 1, for every enqueue of this class.
		enqueueWork(context, GCMintentService.class, 1, work);
	}

	private static int parseIntOr(Object value) {
		try {
			return Integer.parseInt(value.toString());
		} catch (NumberFormatException e) {
			Log.e(TAG, "onHandleWork: " + e);
			return 0;
		}
	}

	@Override
	protected void onHandleWork(Intent intent) {
	Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
		Log.e("TAG", "onHandleWork: "+messageType );
		if (extras != null && !extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type. Since it is likely that GCM will be extended in the future with
			 * new message types, just ignore any message types you're not interested in, or that you don't recognize.
			 */

			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				// Error and deleted types are only logged; they do not open the alert screen.
				Log.e(TAG, "Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				Log.e(TAG, "Deleted messages on server: " + extras.toString());
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				
				// Every field is reset per message, so a missing key leaves its default value.
				alert = "";
				messageId = 0;
				personStatusID = 0;
				companyId = 0;
				incidentId = 0;
				soundName = "";
				toneAlertID = "";
				toneName = "";
				toneIcon = "";
				toneMP3Url = "";
				// Receive time in the default zone as 14 digits: day, month, four-digit year, then
				// hour, minutes, seconds.
				alertDate = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(new Date());

				if (extras != null) {
					try {
						if (extras.get("alert") != null)
							alert = extras.get("alert").toString();
						// message is used only when this message has no alert.
						if (alert.length() == 0 && extras.get("message") != null)
							alert = extras.get("message").toString();
						
						// A non-numeric ID is left at 0, and the remaining keys are still read.
						if (extras.get("messageID") != null)
							messageId = parseIntOr(extras.get("messageID"));
						
						if (extras.get("personStatusID") != null)
							personStatusID = parseIntOr(extras.get("personStatusID"));
						
						if (extras.get("companyID") != null)
							companyId = parseIntOr(extras.get("companyID"));
						
						if (extras.get("incidentID") != null)
							incidentId = parseIntOr(extras.get("incidentID"));
						
						if (extras.get("sound") != null)
							soundName = extras.get("sound").toString();
						Log.e("TAG","Messages__soundName===2"+soundName);

						if (extras.get("toneAlertID") != null)
							toneAlertID = extras.get("toneAlertID").toString();
						if (extras.get("toneName") != null)
							toneName = extras.get("toneName").toString();

					if (extras.get("toneIcon") != null)
							toneIcon = extras.get("toneIcon").toString();

						// An empty toneMP3URL leaves the URL empty.
						if (extras.get("toneMP3URL") != null && !extras.get("toneMP3URL").equals(""))
							toneMP3Url = extras.get("toneMP3URL").toString();

					} catch (Exception e) {

					}
				}
				// Open the alert screen for the received message.
				sendNotification("Message Received from Google GCM Server: ");
			}
		}
		// Releases the wake lock taken by startWakefulService before O; on the JobIntentService
		// path there is none to release.
		GCMBroadcastReceiver.completeWakefulIntent(intent);

	}

}
