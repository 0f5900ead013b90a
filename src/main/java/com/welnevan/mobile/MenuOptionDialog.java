/*
 * Builds a full-screen menu dialog over the given activity, transparent and undimmed, with six
 * entries that each start another screen and pass the company id and name held in HomeActivity's
 * static fields. GetToneALerts is an AsyncTask that shows a progress dialog and fetches the
 * tone-alert list on a background thread, sending company and device headers. Back on the main
 * thread it stores the raw response in the ToneListData preferences, opens MainHomeActivity on its
 * tone-alert view and finishes the host activity. The task shares the outer instance's activity
 * and progressDialog fields, and convertStreamToString turns the response body into text.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.HomeListModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MenuOptionDialog {

    Dialog dialog;
    Activity activity;
    /**
     * Kept from the constructor; the menu entries below read HomeActivity's globals rather than
     * these.
     */
    HomeListModel listModel;
    String companyid = "";
    String companyname = "";
    /**
     * Created in GetToneALerts.onPreExecute and dismissed in onPostExecute, so both steps must run
     * on the same MenuOptionDialog instance.
     */
    ProgressDialog progressDialog;
    DatabaseAdapter db;
    Cursor cursor = null;

    /**
     * These three start as empty strings and are sent by GetToneALerts.onPostExecute as the
     * companyId, companyName and PersonId extras.
     */
    String tonecompanyid = "";
    String tonecompanyname = "";
    String tonepersonid = "";
    public MenuOptionDialog(Activity activity, HomeListModel listModel, String companyid, String companyname) {
        this.activity = activity;
        this.listModel = listModel;
        this.companyid = companyid;
        this.companyname = companyname;
    }

    /**
     * Makes a new Dialog on each call and stores it in dialog, which the click handlers dismiss.
     */
    public void showProfileDetailsView() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_menu_options);
        // The transparent background and the cleared FLAG_DIM_BEHIND leave the activity visible
        // and undimmed around the layout's own content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        LinearLayout toneAlertLayout = dialog.findViewById(R.id.ll_ToneAlertLayout);
        LinearLayout incidentsLayout = dialog.findViewById(R.id.ll_IncidentsLayout);
        LinearLayout messagesLayout = dialog.findViewById(R.id.ll_MessagesLayout);
        LinearLayout schedulingLayout = dialog.findViewById(R.id.ll_SchedulingLayout);
        LinearLayout personnelLayout = dialog.findViewById(R.id.ll_PersonnelLayout);
        LinearLayout newsLayout = dialog.findViewById(R.id.ll_NewsLayout);

        LinearLayout parentlayout = dialog.findViewById(R.id.ll_parentDialog);
        // Only taps that land on the root and not on an entry, whose own listeners take the click,
        // reach this handler and close the menu.
        parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tone alert, incidents and personnel start MainHomeActivity with a From value naming the
        // view and leave this dialog showing; messages, scheduling and news dismiss it first.
        toneAlertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, MainHomeActivity.class);
                i.putExtra("From", "ToneAlert");
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                activity.startActivity(i);

            }
        });
        incidentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, MainHomeActivity.class);
                i.putExtra("From", "IncidentList");
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                activity.startActivity(i);
            }
        });
        messagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(activity, MessageListActivity.class);
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                activity.startActivity(i);

            }
        });
        schedulingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Schedules are the program's AllScheduleActivity, a screen of DashboardActivity.
                Intent i = new Intent(activity, DashboardActivity.class);
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                activity.startActivity(i);
            }
        });
        personnelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, MainHomeActivity.class);
                i.putExtra("From", "PersonList");
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                activity.startActivity(i);
            }
        });
        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // News is the program's NewsListActivity, a screen of DashboardActivity.
                Intent i = new Intent(activity, DashboardActivity.class);
                i.putExtra("companyName", HomeActivity.companyNameGlobal);
                i.putExtra("companyId", HomeActivity.companyIDGlobal);
                activity.startActivity(i);

            }
        });

        // The size is set after show(); copying the current attributes keeps the other window
        // settings, and only width and height become MATCH_PARENT so the root layout covers the
        // screen.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    /**
     * Reads with the platform default charset and ends every line with a newline, so a body of a,
     * newline, b comes back with a trailing newline added, and an empty body gives an empty
     * string. An IOException during reading is printed and the text read so far is returned; the
     * stream is closed in finally either way.
     */
    private static String convertStreamToString(InputStream isr) {
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(isr));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                isr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    /**
     * The constructor is private, so only code inside MenuOptionDialog can create this task;
     * companyID is sent as a request header.
     */
    public class GetToneALerts extends AsyncTask<String, String, String> {
        String companyID = "";

        private GetToneALerts(String companyID) {
            this.companyID = companyID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate, with an empty title; kept in the outer field so onPostExecute can
            // dismiss it.
            progressDialog = ProgressDialog.show(activity,
                    "",
                    "Loading...", true);

        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null unless a body is read, so a missing entity or any caught exception hands
            // null to onPostExecute; runtime exceptions other than IllegalStateException are not
            // caught.
            String result = null;
            String url = "https://webapi.example/api/tonealert/listalerts";
            HttpClient httpClient = new DefaultHttpClient();
            
            try {
                String deviceID = CustomSharedPreferences.getUserDeviceID(activity);
                HttpGet httpGet = new HttpGet(url);
                // The request carries the company, this device's id from CustomSharedPreferences,
                // and a fixed auth key as headers.
                httpGet.setHeader("CompanyID", companyID);
                httpGet.setHeader("UserDeviceID", deviceID);
                httpGet.setHeader("ChiefAuthKey", "YOUR_AUTH_KEY");
                HttpResponse response = null;
                response = httpClient.execute(httpGet);
                HttpEntity en = null;
                en = response.getEntity();
                if (en != null) {
                    InputStream is = en.getContent();
                    result = convertStreamToString(is);
                    is.close();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike and releases the connections of the client
                // created for this call.
                httpClient.getConnectionManager().shutdown();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Dismissing can throw if the activity window is already gone; the catch lets the
                // preference write and navigation still run.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedPreferences pref = activity.
                    getSharedPreferences("ToneListData", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // The whole ToneListData group is cleared and committed before the new value is
            // written, so no earlier key survives; commit() writes synchronously on the main
            // thread. A null s from a failed request leaves no usable string under ToneResult.
            edit.clear();
            edit.commit();
            
            edit.putString("ToneResult", s);
            edit.commit();
            
            // ServerToneResponse and isNotification go out empty, and the response itself reaches
            // MainHomeActivity only through the preferences written above.
            Intent i = new Intent(activity, MainHomeActivity.class);
            i.putExtra("From", "ToneAlert");
            i.putExtra("companyId", tonecompanyid);
            i.putExtra("companyName", tonecompanyname);
            i.putExtra("PersonId", tonepersonid);
            i.putExtra("ServerToneResponse", "");
            i.putExtra("isNotification", "");
            
            activity.startActivity(i);
            // Finishing the host activity after starting MainHomeActivity takes it off the back
            // stack.
            activity.finish();
        }
    }
}
