/*
 * Routes a tapped notification to the dashboard. onCreate shows the NOTIFICATION_FLAG text and
 * copies the alert, message, incident, agency, person status and tone alert extras into fields.
 * WayToActivity then picks one DashboardActivity intent from those fields. The checks run in a
 * fixed order: no user ID first, then an incident ID. If there is no incident, a message ID wins,
 * and otherwise person status, then tone alert, with openActivity as the last resort. Extras that
 * are missing leave their fields at the empty default, which the checks treat the same as "0".
 */
package com.welnevan.mobile.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.util.SharedPref;

public class MultiNotificationHandlerClass extends Activity {
    static Boolean isTab = false;
    String alertMessage = "";
    boolean checkDeviceOrientation = false;
    String getpersonid = "";
    String getuserid = "";
    int SCREEN_HEIGHT;
    int SCREEN_WIDTH;
    String newIncidentId = "";
    String newCompanyID = "";
    String newPersonStatusID = "";
    String newmessageId = "";
    String newToneAlertId = "";
    String newToneAlertName = "";
    String newToneAlertIcon = "";
    String newToneAlertMp3Url = "";

    TextView textViewNoticationData;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.multinotification_layout);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        SCREEN_WIDTH = defaultDisplay.getWidth();
        SCREEN_HEIGHT = defaultDisplay.getHeight();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel count divided by dots per inch gives the physical size in inches; for example,
        // 1920 px at 480 dpi is 4 in. The diagonal is then computed from the two sides by
        // Pythagoras.
        float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        Math.sqrt((heightInches * heightInches) + (widthInches * widthInches));
        this.textViewNoticationData = (TextView) findViewById(R.id.textViewNoticationData);
        // A missing NOTIFICATION_FLAG extra gives null, and TextView shows null as empty text.
        this.textViewNoticationData.setText(getIntent().getStringExtra("NOTIFICATION_FLAG"));
        try {
            // A missing key reads as an empty string and is skipped, so the later reads and
            // WayToActivity still run.
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("alertMessage", "").equals(""))) {
                this.alertMessage = getIntent().getExtras().getString("alertMessage");
            }
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("messageId", "").equals(""))) {
                this.newmessageId = getIntent().getExtras().getString("messageId");
            }
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("incidentId", "").equals(""))) {
                this.newIncidentId = getIntent().getExtras().getString("incidentId");
            }
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("agencyId", "").equals(""))) {
                this.newCompanyID = getIntent().getExtras().getString("agencyId");
            }
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("personStatusID", "").equals(""))) {
                this.newPersonStatusID = getIntent().getExtras().getString("personStatusID");
            }
            // The three tone fields are read only when toneAlertId is set, and without defaults,
            // so any of them that is missing becomes null.
            if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("toneAlertId", "").equals(""))) {
                this.newToneAlertId = getIntent().getExtras().getString("toneAlertId");
                this.newToneAlertName = getIntent().getExtras().getString("toneAlertName");
                this.newToneAlertIcon = getIntent().getExtras().getString("toneAlertIcon");
                this.newToneAlertMp3Url = getIntent().getExtras().getString("toneAlertMp3Url");
            }
            WayToActivity();
        } catch (NullPointerException e) {
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Every branch ends with finish(), so this activity does not stay on the back stack. An empty
     * or "0" user ID opens the plain dashboard with no extras, whatever the notification carried.
     */
    public void WayToActivity() {
        this.getuserid = SharedPref.getUserId(this);
        if (this.getuserid.equals("") || this.getuserid.equals("0")) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        } else if (this.newIncidentId != null && this.newIncidentId.length() > 0 && !this.newIncidentId.equalsIgnoreCase("0")) {
            Intent intent = isTab ? new Intent(this, DashboardActivity.class) : new Intent(this, DashboardActivity.class);
            if (!isTab) {
                intent.putExtra("From", "IncidentDetail");
            }
            // The incident branch sends agencyId, while the message branch at the end sends the
            // same field under companyID, so each receiving path must read its own key.
            intent.putExtra("incidentId", this.newIncidentId);
            intent.putExtra("isbackManager", "1");
            intent.putExtra("agencyId", this.newCompanyID);
            // notificationType is sent as the String "1" or "2" here, but as the int 9 or 10 for a
            // tone alert. Each receiver must read it with the matching type.
            intent.putExtra("notificationType", "1");
            startActivity(intent);
            finish();
        } else if (this.newmessageId == null || this.newmessageId.length() <= 0 || this.newmessageId.equalsIgnoreCase("0")) {
            // A person status push goes out with the string "2", which tells it apart from the
            // incident branch's "1" on the same key.
            if (this.newPersonStatusID != null && this.newPersonStatusID.length() > 0 && !this.newPersonStatusID.equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("From", "PersonList");
                intent.putExtra("agencyId", this.newCompanyID);
                intent.putExtra("personStatusID", this.newPersonStatusID);
                intent.putExtra("notificationType", "2");
                // setFlags replaces any flags already set rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (this.newPersonStatusID != null && this.newPersonStatusID.length() > 0 && !this.newPersonStatusID.equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("From", "PersonList");
                intent.putExtra("agencyId", this.newCompanyID);
                intent.putExtra("personStatusID", this.newPersonStatusID);
                intent.putExtra("notificationType", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (this.newToneAlertId != null && this.newToneAlertId.length() > 0 && !this.newToneAlertId.equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("agencyId", this.newCompanyID);
                intent.putExtra("toneAlertId", this.newToneAlertId);
                intent.putExtra("toneAlertName", this.newToneAlertName);
                intent.putExtra("toneAlertIcon", this.newToneAlertIcon);
                intent.putExtra("toneAlertMp3Url", this.newToneAlertMp3Url);
                intent.putExtra("toneAlertCheck", this.alertMessage);
                intent.putExtra("notificationType", 9);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (this.newToneAlertId == null || this.newToneAlertId.length() <= 0 || this.newToneAlertId.equalsIgnoreCase("0")) {
                openActivity();
                finish();
            } else {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("agencyId", this.newCompanyID);
                intent.putExtra("toneAlertId", this.newToneAlertId);
                intent.putExtra("toneAlertName", this.newToneAlertName);
                intent.putExtra("toneAlertIcon", this.newToneAlertIcon);
                intent.putExtra("toneAlertMp3Url", this.newToneAlertMp3Url);
                intent.putExtra("toneAlertCheck", this.alertMessage);
                intent.putExtra("notificationType", 10);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            // isNotification is read at this moment from the static
            // FirebaseDataReceiver.Notificationtype, not from this activity's intent.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("companyID", this.newCompanyID);
            intent.putExtra("messageID", this.newmessageId);
            intent.putExtra("isNotification", FirebaseDataReceiver.Notificationtype);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * With a user ID, the dashboard is started without finishing this activity. Without one,
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing dashboard forward instead of stacking a new
     * one.
     */
    private void openActivity() {
        // This bare intent is only used on the path with no user ID. The path with a user builds
        // its own intent.
        Intent intent = new Intent();
        if (!SharedPref.getUserId(this).equals("")) {
            if (this.checkDeviceOrientation) {
                startActivity(new Intent(this, DashboardActivity.class));
                return;
            }
            startActivity(new Intent(this, DashboardActivity.class));
            return;
        }
        intent.setClass(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
