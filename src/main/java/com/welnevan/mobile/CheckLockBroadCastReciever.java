/*
 * Reacts to device unlock by opening whatever a notification left pending while the screen was
 * locked. Screen-off and screen-on broadcasts are received but do nothing. On ACTION_USER_PRESENT,
 * saved IDs in "MyPreferences" choose an incident, message or person screen, or login when no user
 * is stored, and those IDs are then reset. Separately, on every unlock, JSON notification data
 * from CustomSharedPreferences is parsed. If that data has an alert date, AlertPushNotification is
 * started with all its fields and the stored data is blanked.
 */
package com.welnevan.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.LoginActivity;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.service.AlertPushNotification;
import com.welnevan.mobile.service.FirebaseDataReceiver;
import com.welnevan.mobile.service.MyFirebaseMessagingService;

import org.json.JSONObject;

public class CheckLockBroadCastReciever extends BroadcastReceiver{
	
	/**
	 * The field is static and reassigned from the receiving context on each broadcast before any
	 * read.
	 */
	public static SharedPreferences sp;
	public static final String MY_PREF = "MyPreferences";
    Context context;
    /**
     * These fields are filled only from the JSON block. A missing key makes getString throw, which
     * jumps to the catch before anything is launched.
     */
    String toneAlertID="",toneName="",toneIcon="",toneMP3Url="",alertDate="",soundName="",alert="";
	int messageId,personStatusID,companyId,incidentId;
	@Override
	public void onReceive(Context context, Intent incomingIntent) {
		Log.e("TAG","onReceive_BG");
		sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
		if(incomingIntent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		{
		}
		else if(incomingIntent.getAction().equals(Intent.ACTION_SCREEN_ON))
		{
		}
		else if(incomingIntent.getAction().equals(Intent.ACTION_USER_PRESENT))
		{
			
			// Set on every unlock before either block runs, including when nothing is pending.
			AlertPushNotification.notification_Lock_Time_Handle = true;
			try{
				Boolean isNotificaton = sp.getBoolean("isCheckedNotification", false);
				String userId = sp.getString("notificationUserId", "");
				sp.getString("Isnotification","");
				Integer incidentid = sp.getInt("notificationIncidentid", 0);
				Integer messageid = sp.getInt("notificationMessageid",0);
				Integer personid = sp.getInt("notificationPersonid",0);
				String companyId = sp.getString("notificationCompanyId","");
				// Only the first non-zero ID is opened, checked in order: incident, then message,
				// then person. A userId of "" or "0" opens LoginActivity instead.
				if(isNotificaton){
					if(!(userId.equals("")) && !(userId.equals("0"))){
						if(incidentid != 0){
							Intent intent;
							// isTab picks between two destinations: the standalone incident map or
							// the MainHomeActivity detail route, and the message list or the
							// dashboard.
							if(AlertPushNotification.isTab) {
								intent = new Intent(context, Incident_Map_Data_Activity.class);
							} else {
								intent = new Intent(context, MainHomeActivity.class);
								intent.putExtra("From", "IncidentDetail");
							}
							// both screens read the incident id as text
							intent.putExtra("incidentId", String.valueOf(incidentid));
							intent.putExtra("companyID", companyId);
							intent.putExtra("isNotification", "1");
							// NEW_TASK is required because a receiver context is not an Activity,
							// and Android rejects startActivity from such a context without it.
							intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}else if (messageid != 0){
							Intent intent;
							if(AlertPushNotification.isTab){
								intent=new Intent(context,MessageListActivity.class);
							} else {
								// The message screen is the program's MessageDetailActivity, which
								// DashboardActivity opens for a pending message push.
								FirebaseDataReceiver.messageId = String.valueOf(messageid);
								MyFirebaseMessagingService.NotificationType = "3";
								MyFirebaseMessagingService.flage_notification = true;
								intent=new Intent(context,DashboardActivity.class);
							}
							intent.putExtra("companyID",companyId);
							// messageID goes in as an int, while incidentId above is a String.
							// Receivers must read each extra with the matching getter.
							intent.putExtra("messageID", messageid);
							intent.putExtra("isNotification","2");
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} else if(personid !=0) {
							Intent intent=new Intent(context,MainHomeActivity.class);
							intent.putExtra("From","PersonList");
							intent.putExtra("companyID",companyId);
							// personStatusID is put as an int, and isNotification "3" marks the
							// person route.
							intent.putExtra("personStatusID",personid);
							intent.putExtra("isNotification","3");
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					} else {
						Intent intent = new Intent(context,LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
					// The reset runs after the login route as well, so the same pending
					// notification is not reopened on the next unlock. The user ID is written back
					// under the different key "UserId".
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isCheckedNotification",false);
					editor.putInt("notificationPersonid",0);
					editor.putInt("notificationMessageid",0);
					editor.putInt("notificationIncidentid",0);
					editor.putString("UserId",userId);
					editor.commit();
				}
			}catch (NullPointerException e){}

			// This part runs on every unlock, whether or not isCheckedNotification was set above.
			String data = CustomSharedPreferences.getNotificationIntentData(context);
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.getString("Notification_alert") != null) {
					alert = jsonObject.getString("Notification_alert").toString();
				}
				if (jsonObject.getString("Notification_messageId") != null) {
					// parseInt throws on non-numeric text; for example, "" ends in the catch and
					// no alert is started.
					messageId = Integer.parseInt(jsonObject.getString("Notification_messageId").toString());
				}
				if (jsonObject.getString("Notification_personStatusID") != null) {
					personStatusID = Integer.parseInt(jsonObject.getString("Notification_personStatusID").toString());
				}
				if (jsonObject.getString("Notification_companyId") != null) {
					companyId = Integer.parseInt(jsonObject.getString("Notification_companyId").toString());
				}
				if (jsonObject.getString("Notification_incidentId") != null) {
					incidentId = Integer.parseInt(jsonObject.getString("Notification_incidentId").toString());
				}
				if (jsonObject.getString("Notification_soundName") != null) {
					soundName = jsonObject.getString("Notification_soundName").toString();
				}
				if (jsonObject.getString("Notification_toneAlertID") != null) {
					toneAlertID = jsonObject.getString("Notification_toneAlertID").toString();
				}
				if (jsonObject.getString("Notification_toneName") != null) {
					toneName = jsonObject.getString("Notification_toneName").toString();
				}
				if (jsonObject.getString("Notification_toneIcon") != null) {
					toneIcon = jsonObject.getString("Notification_toneIcon").toString();
				}
				// toneMP3Url is overwritten only by a non-empty value, so an empty field keeps the
				// current one.
				if (jsonObject.getString("Notification_toneMP3Url") != null && !(jsonObject.getString("Notification_toneMP3Url").equals(""))) {
					toneMP3Url = jsonObject.getString("Notification_toneMP3Url").toString();
				}
				if (jsonObject.getString("Notification_alertDate") != null) {
					alertDate = jsonObject.getString("Notification_alertDate").toString();
				}

				// An empty alertDate means no alert is pending, and nothing is launched.
				if (alertDate == null || alertDate.equals("")) {

				} else {
					Intent intent = new Intent(context, AlertPushNotification.class);
					intent.putExtra("messageId", String.valueOf(messageId));
					intent.putExtra("incidentId", String.valueOf(incidentId));
					intent.putExtra("companyID", String.valueOf(companyId));
					intent.putExtra("personStatusID", String.valueOf(personStatusID));
					intent.putExtra("alert", alert);
					intent.putExtra("isAlertPushnotification", true);
					intent.putExtra("soundName", soundName);
					intent.putExtra("alertDate", alertDate);
					intent.putExtra("toneAlertId", toneAlertID);
					intent.putExtra("toneAlertName", toneName);
					intent.putExtra("toneAlertIcon", toneIcon);
					intent.putExtra("toneAlertMp3Url", toneMP3Url);
					// CLEAR_TASK combined with NEW_TASK removes any activities already in the
					// target task before the alert screen opens.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					// The stored data is blanked before the launch so that the next unlock does
					// not start the same alert again.
					CustomSharedPreferences.setNotificationIntentData(context, "", 0, 0, 0, 0, "", "","","","","");
					context.startActivity(intent);
				}
				Log.e("Lock Notification::::::::::::::::::::::::::", "");
			} catch (Exception e) {
				Log.e("TAG", "onBackPressed: " + e);
			}
		}
	}
	
	
}
