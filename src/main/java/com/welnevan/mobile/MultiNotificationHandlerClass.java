/*
 * Routes a tapped notification to the screen it concerns. onCreate shows the NOTIFICATION_FLAG
 * text and copies each non-empty string extra into a field, then WayToActivity picks one
 * destination in a fixed order: the login screen when no user is stored, then incident, message,
 * person status or tone alert, else openActivity. Every path starts one activity and then finishes
 * this one.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.TextView;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;

public class MultiNotificationHandlerClass extends Activity {
	/**
	 * Static, so it is shared by every instance; it is only ever set to true, so once a tablet is
	 * seen it stays true for the life of the process.
	 */
	static Boolean isTab = false;

	/**
	 * Each id keeps "" when its extra is missing or empty; WayToActivity treats "" and "0" as "not
	 * supplied".
	 */
	String newmessageId = "";
	String newIncidentId = "";
	String newCompanyID = "";
	String newPersonStatusID = "";
	String getuserid = "";
	String getpersonid = "";
	String newToneAlertId = "";
	String newToneAlertName = "";
	String newToneAlertIcon = "";
	String newToneAlertMp3Url = "";

	String alertMessage = "";

	TextView textViewNoticationData;
	int SCREEN_WIDTH;
	int SCREEN_HEIGHT;
	/**
	 * Despite the name, it holds the tablet check; openActivity uses it to choose the home screen.
	 */
	boolean checkDeviceOrientation = false;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		checkDeviceOrientation = Utils.isTabletDevice(MultiNotificationHandlerClass.this);
		setContentView(R.layout.multinotification_layout);
		Display display = getWindowManager().getDefaultDisplay();
		SCREEN_WIDTH = display.getWidth();
		SCREEN_HEIGHT = display.getHeight();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Diagonal in inches by Pythagoras on the physical size, e.g. 1920 px / 480 dpi = 4 and
		// 1080 / 480 = 2.25, so sqrt(16 + 5.06) ≈ 4.59.
		double x = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double y = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double screenInches = Math.sqrt(x + y);
		if (Utils.isTabletDevice(MultiNotificationHandlerClass.this)) {
			isTab = true;
		}

		textViewNoticationData = (TextView) findViewById(R.id.textViewNoticationData);
		String notificationNAme = getIntent().getStringExtra("NOTIFICATION_FLAG");
		textViewNoticationData.setText(notificationNAme);
		
		// A NullPointerException or IllegalStateException thrown while reading extras or starting
		// the next activity is swallowed; finish() is then never reached and this screen stays
		// open.
		try { 
			// A key absent from the extras reads as "" here, so it keeps its empty default and the
			// remaining keys and WayToActivity still run.
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("alertMessage", "").equals("")) {
				alertMessage = getIntent().getExtras().getString("alertMessage");
			}
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("messageId", "").equals("")) {
				newmessageId = getIntent().getExtras().getString("messageId");
			}
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("incidentId", "").equals("")) {
				newIncidentId = getIntent().getExtras().getString("incidentId");
			}
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("companyID", "").equals("")) {
				newCompanyID = getIntent().getExtras().getString("companyID");
			}
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("personStatusID", "").equals("")) {
				newPersonStatusID = getIntent().getExtras().getString("personStatusID");
			}
			// The tone alert's name, icon and mp3 URL are read only when its id is non-empty, and
			// each is null if its extra is absent.
			if (getIntent().getExtras() != null && !getIntent().getExtras().getString("toneAlertId", "").equals("")) {
				newToneAlertId = getIntent().getExtras().getString("toneAlertId");
				newToneAlertName = getIntent().getExtras().getString("toneAlertName");
				newToneAlertIcon = getIntent().getExtras().getString("toneAlertIcon");
				newToneAlertMp3Url = getIntent().getExtras().getString("toneAlertMp3Url");
			}
			WayToActivity();
		} catch (NullPointerException n) {
		} catch (IllegalStateException ills) {
		}
	}

	/**
	 * The order of the checks sets the priority: an intent carrying both an incidentId and a
	 * messageId opens the incident. With incidentId "0" and messageId "57", the incident branch is
	 * skipped and the message branch runs.
	 */
	public void WayToActivity() {

		getuserid = CustomSharedPreferences.getUserId(MultiNotificationHandlerClass.this);
		
		// A user id of "" or "0" means no signed-in user, so the login screen wins over any id in
		// the notification.
		if (getuserid.equals("") ||  getuserid.equals("0")) {
			Intent intent = new Intent(MultiNotificationHandlerClass.this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if (newIncidentId != null && newIncidentId.length() > 0 && !newIncidentId.equalsIgnoreCase("0")) {
			Intent intent;
			// Tablets open the incident map directly, while phones go through MainHomeActivity
			// with From=IncidentDetail.
			if (isTab) {
				intent = new Intent(MultiNotificationHandlerClass.this, Incident_Map_Data_Activity.class);
			} else {
				intent = new Intent(MultiNotificationHandlerClass.this, MainHomeActivity.class);
				intent.putExtra("From", "IncidentDetail");
			}
			intent.putExtra("incidentId", newIncidentId);
			intent.putExtra("isbackManager", "1");
			intent.putExtra("companyID", newCompanyID);
			// isNotification carries "1" to "4", telling the target which kind of notification
			// launched it.
			intent.putExtra("isNotification", "1");
			startActivity(intent);
			finish();
		} else if (newmessageId != null && newmessageId.length() > 0 && !newmessageId.equalsIgnoreCase("0")) {
			Intent intent;
			if (isTab) {
				intent = new Intent(MultiNotificationHandlerClass.this, MessageListActivity.class);
			} else {
				intent = new Intent(MultiNotificationHandlerClass.this, MessageDetailActivity.class);
			}
			intent.putExtra("companyID", newCompanyID);
			intent.putExtra("messageID", newmessageId);
			intent.putExtra("isNotification", "2");
			// The message, person status and tone alert branches start their activity with
			// FLAG_ACTIVITY_NEW_TASK, but the incident branch does not.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else if (newPersonStatusID != null && newPersonStatusID.length() > 0 && !newPersonStatusID.equalsIgnoreCase("0")) {

			Intent intent = new Intent(MultiNotificationHandlerClass.this, MainHomeActivity.class);
			intent.putExtra("From", "PersonList");
			intent.putExtra("companyID", newCompanyID);
			intent.putExtra("personStatusID", newPersonStatusID);
			intent.putExtra("isNotification", "3");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else if (newToneAlertId != null && newToneAlertId.length() > 0 && !newToneAlertId.equalsIgnoreCase("0")) {
			
			Intent intent = new Intent(MultiNotificationHandlerClass.this, ToneAlertActivity.class);
			// This key is spelled "companyId", unlike "companyID" in the other branches, so the
			// receiver must read this spelling.
			intent.putExtra("companyId", newCompanyID);
			intent.putExtra("toneAlertId", newToneAlertId);
			intent.putExtra("toneAlertName", newToneAlertName);
			intent.putExtra("toneAlertIcon", newToneAlertIcon);
			intent.putExtra("toneAlertMp3Url", newToneAlertMp3Url);
			// The alert message travels under the key "toneAlertCheck".
			intent.putExtra("toneAlertCheck", alertMessage);
			intent.putExtra("isNotification", "4");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			
		} else {
			openActivity();
			finish();
		}
	}

	/**
	 * Fallback when no id matched. WayToActivity finishes this screen after it, as in the other
	 * branches.
	 */
	private void openActivity() {
		Intent intent = new Intent();
		// When this is called from WayToActivity, the stored user id has already been checked to
		// be neither "" nor "0".
		if (!CustomSharedPreferences.getUserId(MultiNotificationHandlerClass.this).equals("")) {

			if (checkDeviceOrientation) {
				startActivity(new Intent(MultiNotificationHandlerClass.this, HomeActivity.class));

			} else {
				startActivity(new Intent(MultiNotificationHandlerClass.this, ListOfCompany.class));
			}

		} else {
			intent.setClass(MultiNotificationHandlerClass.this, MainActivity.class);
			// REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new
			// one.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
	}

}
