/*
 * Shows a grid of icons from two parallel arrays, labels in icon_names and drawable resources in
 * icon_images, and starts a different screen for each tapped position, using the company name and
 * ID held in HomeActivity's static fields. GetToneALerts fetches the tone-alert list with Apache
 * HttpClient, stores the body under ToneResult in the ToneListData preferences and opens
 * MainHomeActivity on the ToneAlert route. If the request throws, it instead flags a type "6"
 * notification on MyFirebaseMessagingService and opens DashboardActivity. The task and
 * dismissProgressDialog share the progressDialog field, and the tone fields fill the extras of
 * every intent the task starts.
 */
package com.welnevan.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.ToneAlertAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.util.SharedPref;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomIconsRecycler extends RecyclerView.Adapter<CustomIconsRecycler.ViewHolder>{
    /**
     * The tone strings start as "" so intents built from them carry empty text, not null, when
     * nothing assigns them.
     */
    String tonecompanyid = "", companyID = "", companyName = "", tonecompanyname = "", tonepersonid = "", toneAlertCurrentStatusName = "",
            fromResult = "", isNotification = "", isBack = "", CurrentStatusName = "";
    /**
     * Parallel to icon_images: entry i of each is shown in row i.
     */
    String[] icon_names;
    int[] icon_images;
    private List<HomeListModel> listOfCompany;
    ProgressDialog progressDialog = null;
    /**
     * Used to inflate rows, start activities and read preferences; it need not be an Activity,
     * which is why every intent started from onBindViewHolder adds FLAG_ACTIVITY_NEW_TASK.
     */
    Context applicationContext;
    private Bundle homeBundle = null;
    /**
     * Sent as the ArrayList extra of the tone-alert intents through the Serializable overload of
     * putExtra, since ArrayList is Serializable.
     */
    private ArrayList<StatusListModel> listStatus = null;
    /**
     * Source of the CurrentStatusId extra; each read checks it for null and sends null instead.
     */
    private HomeListModel homeListModel = null;
    private Intent resultIntent = null;
    private boolean checkDeviceOrientation = false;
    ToneAlertAdapter toneAlertAdapter;
    Fragment fragment;

    public CustomIconsRecycler(Context applicationContext, String[] icon_names, int[] icon_images) {


        this.applicationContext = applicationContext;
        this.icon_names = icon_names;
        this.icon_images = icon_images;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot false lets the RecyclerView add the row itself while the parent's layout
        // params are still applied.
        View view = LayoutInflater.from(applicationContext).inflate(R.layout.icons_custom_view, viewGroup, false);
        ViewHolder vh = new ViewHolder(view); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // icons_image_TV is the TextView that shows the name and icons_name_IV the ImageView that
        // shows the drawable.
        holder.icons_image_TV.setText(icon_names[position]);
        holder.icons_name_IV.setImageResource(icon_images[position]);

        // each icon position opens its own screen
        holder.cus_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time index captured by the listener; a position past 7
                // matches no branch and the tap does nothing. Company name and ID are read from
                // HomeActivity's static fields at tap time, not at bind time.
                if(position == 0){
                    // Schedules are the program's AllScheduleActivity, a screen of
                    // DashboardActivity.
                    Intent i = new Intent(applicationContext, DashboardActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that
                    // is not an Activity; every branch here sets it.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 1){
                    Intent i = new Intent(applicationContext, MainHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("From", "ToneAlert");
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 2){
                    Intent i = new Intent(applicationContext, MainHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("From", "IncidentList");
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 3){
                    Intent i=new Intent(applicationContext, MessageListActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 4){
                    Intent i = new Intent(applicationContext, MainHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("From", "PersonList");
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    // Same PersonList route as CurrentStatusActivity's personnel button, but with
                    // an empty isNotification instead of "33".
                    i.putExtra("isNotification", "");
                    applicationContext.startActivity(i);

                }else if(position == 5){
                    // News is the program's NewsListActivity, a screen of DashboardActivity.
                    Intent i = new Intent(applicationContext, DashboardActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 6){
                    Intent i = new Intent(applicationContext, AttendanceListActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    applicationContext.startActivity(i);

                }else if(position == 7){
                    Intent i = new Intent(applicationContext, MainHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("From", "Apparatus");
                    i.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i.putExtra("companyId", HomeActivity.companyIDGlobal);
                    applicationContext.startActivity(i);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from icon_images alone; a shorter icon_names makes onBindViewHolder
        // throw ArrayIndexOutOfBoundsException for the extra rows.
        return icon_images.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView icons_image_TV;
        ImageView icons_name_IV;
        LinearLayout cus_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row layout must contain these three IDs with these view types, or the casts
            // fail.
            icons_image_TV = (TextView) itemView.findViewById(R.id.icons_image_TV);
            icons_name_IV = (ImageView) itemView.findViewById(R.id.icons_name_IV);
            cus_ll = (LinearLayout)itemView.findViewById(R.id.cus_ll);
        }
    }

    /**
     * The String params are not read; fallbackStarted tells onPostExecute that doInBackground
     * already started a screen.
     */
    public class GetToneALerts extends AsyncTask<String, String, String> {
        String companyID;
        boolean fallbackStarted = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown with applicationContext; dismissProgressDialog closes it and clears the field
            // when the task finishes.
            progressDialog = ProgressDialog.show(applicationContext, "", "Loading...", true);

        }
        /**
         * Sets the value of the CompanyID header; the public no-argument constructor leaves it
         * null.
         */
        private GetToneALerts(String companyID) {
            this.companyID = companyID;
        }

        public GetToneALerts() {

        }


        @Override
        protected String doInBackground(String... params) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                String deviceId = CustomSharedPreferences.getUserDeviceID(applicationContext);
                HttpGet httpGet = new HttpGet("https://mobilewebapi.statusapp.example/api/tonealert/listalerts");

                // companyID here is the task's own field, which shadows the adapter's field of the
                // same name.
                httpGet.setHeader("CompanyID", companyID);
                httpGet.setHeader("UserDeviceID", deviceId);
                httpGet.setHeader("ChiefAuthKey", "AUTH_KEY_PLACEHOLDER");

                // Making HTTP Request
                // Any exception from here on starts the tone alert screen in the catch. onPostExecute
                // still runs afterwards with a null result but does not start MainHomeActivity as well.
                HttpResponse response = httpClient.execute(httpGet);

                HttpEntity httpEntity = response.getEntity();
                // The status code is not checked: any response with a body is read and returned,
                // and one without a body makes the method return null.
                if (httpEntity != null) {
                    // Server response
                    InputStream inStream = httpEntity.getContent();

                    // Null when reading failed part way, which onPostExecute then stores as a
                    // removed ToneResult.
                    String result = convertStreamToString(inStream);
                    inStream.close();

                    return result;
                }
            } catch (Exception e) {
                // on failure open the tone alert screen without a server response: the
                // program's ToneAlertActivity, which DashboardActivity opens for a pending
                // tone-alert push
                MyFirebaseMessagingService.NotificationType = "6";
                MyFirebaseMessagingService.flage_notification = true;
                SharedPref.setNotifictaionJSON(applicationContext, "{}");
                Intent gotTone = new Intent(applicationContext,
                        DashboardActivity.class);
                gotTone.putExtra("companyId", tonecompanyid);
                gotTone.putExtra("companyName", tonecompanyname);
                gotTone.putExtra("PersonId", tonepersonid);
                gotTone.putExtra("ServerToneResponse","");
                gotTone.putExtra("isNotification", "");
                gotTone.putExtra("ArrayList", listStatus);
                // homeListModel stays null unless assigned, in which case the extra is null.
                gotTone.putExtra("CurrentStatusId",homeListModel != null ? homeListModel.getCurrentpersonstatusid() : null);
                gotTone.putExtra("CurrentStatusName", toneAlertCurrentStatusName);
                applicationContext.startActivity(gotTone);
                // Set only after startActivity returns; onPostExecute checks it so
                // MainHomeActivity is not opened as well.
                fallbackStarted = true;
            } finally {
                // Runs on every path, including the early return of the body, and releases the
                // client's connections.
                httpClient.getConnectionManager().shutdown();
            }

            // Reached after the fallback or when the response has no entity; both give
            // onPostExecute a null result.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dismissProgressDialog();
                // The file is cleared and committed first so no key from an earlier result
                // remains. Putting a null result then removes ToneResult instead of storing text.
                SharedPreferences settings = applicationContext.getSharedPreferences("ToneListData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();

                editor.putString("ToneResult",result);
                editor.commit();
                if (fallbackStarted) {
                    return;
                }

                Intent gotTone = new Intent(applicationContext,
                        MainHomeActivity.class);
                gotTone.putExtra("From", "ToneAlert");
                gotTone.putExtra("companyId", tonecompanyid);
                gotTone.putExtra("companyName", tonecompanyname);
                gotTone.putExtra("PersonId", tonepersonid);
                gotTone.putExtra("ServerToneResponse","");
                gotTone.putExtra("isNotification", "");
                gotTone.putExtra("ArrayList", listStatus);
                gotTone.putExtra("CurrentStatusId",homeListModel != null ? homeListModel.getCurrentpersonstatusid() : null);
                gotTone.putExtra("CurrentStatusName", toneAlertCurrentStatusName);
                applicationContext.startActivity(gotTone);
            } catch (Exception e) {
                // Any exception from the preferences or the first start lands here and builds the
                // same MainHomeActivity intent again; this path does not check fallbackStarted.
                dismissProgressDialog();
                Intent gotTone = new Intent(applicationContext,
                        MainHomeActivity.class);
                gotTone.putExtra("From", "ToneAlert");
                gotTone.putExtra("companyId", tonecompanyid);
                gotTone.putExtra("companyName", tonecompanyname);
                gotTone.putExtra("PersonId", tonepersonid);
                gotTone.putExtra("ServerToneResponse","");
                gotTone.putExtra("isNotification", "");
                gotTone.putExtra("ArrayList", listStatus);
                gotTone.putExtra("CurrentStatusId",homeListModel != null ? homeListModel.getCurrentpersonstatusid() : null);
                gotTone.putExtra("CurrentStatusName", toneAlertCurrentStatusName);
                applicationContext.startActivity(gotTone);
            }

        }
    }

    /**
     * Unlike the activity's reader, this keeps a "\n" after every line, the last included. A read
     * error returns null, and the stream is always closed here.
     */
    private static String convertStreamToString(InputStream is) {

        // Decodes the bytes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Example: a body with the lines "a" and "b" comes back as "a\nb\n".
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Unlike the activity's version this also sets the field to null, so a later call does nothing
     * until a new dialog is shown. IllegalArgumentException, thrown by dismiss when the dialog's
     * window is no longer attached, is caught first and any other exception by the second clause;
     * both are only printed.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
