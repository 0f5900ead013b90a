/*
 * Lists clock-out reminder sounds for a company, plays a preview of the tapped sound and posts the
 * choice to the server. getView's highlighting and the row listener share selectedPosition, count
 * and mediaPlayer across all rows. Each tap starts an UpdateClockOutReminder, which sends the
 * sound name with AlertEnabled set to true and stores it in shared preferences under the company
 * id. A non-cancelable progress dialog covers the screen until the request finishes.
 */
package com.welnevan.mobile.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class ClockOutSoundListAdapter extends BaseAdapter {

    private ArrayList<String> soundsList;
    private Context context;
    /**
     * The previously saved sound name; the row whose spaceless name matches it ignoring case is
     * highlighted until the first tap.
     */
    private String selectedSound;
    private int selectedPosition = -1;
    private MediaPlayer mediaPlayer = null;
    /**
     * Tap counter; once it is above 0 the saved-sound highlight stops, and only selectedPosition
     * marks a row.
     */
    private int count = 0;
    private int companyId;

    public ClockOutSoundListAdapter(Context context, ArrayList<String> soundsList, String selectedSound, int companyId) {
        this.context = context;
        this.soundsList = soundsList;
        this.selectedSound = selectedSound;
        this.companyId = companyId;
    }

    @Override
    public int getCount() {
        return soundsList.size();
    }

    @Override
    public Object getItem(int i) {
        return soundsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return soundsList.get(i).hashCode();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Rows are always inflated fresh, so an unselected row keeps the layout's default image
        // and needs no reset.
        view = View.inflate(context, R.layout.sounds_list_item, null);
        ImageView sound_iv = view.findViewById(R.id.sound_iv);
        TextView sound_name_tv = view.findViewById(R.id.sound_name_tv);
        LinearLayout parent_ll = view.findViewById(R.id.parent_ll);
        sound_name_tv.setText(soundsList.get(i));
        // For example, a row "Soft Chime" with selectedSound "softchime" is highlighted while
        // count is still 0.
        if (soundsList.get(i).replaceAll(" ", "").equalsIgnoreCase(selectedSound) && count == 0) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        if (selectedPosition == i) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        parent_ll.setTag(i);

        parent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                selectedPosition = (int) v.getTag();
                // Records the tapped position and triggers a redraw so the new row shows
                // radio_select.
                itemCheckChanged(v);
                // Releases the running preview before the next one, so only one player exists at a
                // time.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                String soundStr = soundsList.get(i).replaceAll(" ", "");
                int resId = -1;
                // Row 0 has no preview. Other rows search the R.raw fields for a case-insensitive
                // match of the spaceless name and play it; if nothing matches there is silence,
                // but the choice is still sent.
                if (i != 0) {
                    // play the raw resource whose name matches the chosen sound
                    Field[] fields = R.raw.class.getFields();
                    for (int fCount = 0; fCount < fields.length; fCount++) {
                        if (fields[fCount].getName().equalsIgnoreCase(soundStr)) {
                            Log.e("TAG", "onClick: " + fields[fCount].getName());
                            resId = context.getResources().getIdentifier(fields[fCount].getName(), "raw", context.getPackageName());
                            // Each match in this loop creates a new player and keeps it in
                            // mediaPlayer.
                            mediaPlayer = MediaPlayer.create(context, resId);
                            mediaPlayer.start();
                        }
                    }
                } else {
                    sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                }
                // AlertEnabled is always true for a tap here; the spaceless name is what gets sent
                // and stored.
                UpdateClockOutReminder updateClockOutReminder = new UpdateClockOutReminder(true, soundStr);
                updateClockOutReminder.execute();
            }
        });


        return view;
    }

    private void itemCheckChanged(View v) {
        selectedPosition = (int) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Posts the chosen clock-out sound in the background behind a modal dialog, then tries to read
     * the reply as JSON.
     */
    private class UpdateClockOutReminder extends AsyncTask<String, String, String> {
        private boolean alertEnabled;
        private String selectedSound;
        private ProgressDialog progressDialog;
        /**
         * Starts empty, so after a non-200 reply or a failure the value returned is "" rather than
         * null.
         */
        private String result = "";

        public UpdateClockOutReminder(boolean alertEnabled, String selectedSound) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection httpNotificationConnection = null;
            try {
                // The JSON body carries only AlertEnabled and SoundName; the user, company and
                // device ids travel as headers.
                URL obj = new URL("https://api.example/api/notification/ClockOutReminder");
                httpNotificationConnection = (HttpURLConnection) obj.openConnection();
                httpNotificationConnection.setDoInput(true);
                httpNotificationConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                httpNotificationConnection.setRequestProperty("CompanyID", String.valueOf(companyId));
                httpNotificationConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                httpNotificationConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                httpNotificationConnection.setRequestProperty("Content-Type", "application/json");

                httpNotificationConnection.setDoOutput(true);
                httpNotificationConnection.setRequestMethod("POST");
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("AlertEnabled", alertEnabled);
                jsonParam.put("SoundName", selectedSound);
                Log.e("TAG", "selectedSound===" + selectedSound);
                String jsonParamString = jsonParam.toString();
                OutputStream os = httpNotificationConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                writer.write(jsonParamString);
                writer.flush();
                writer.close();
                os.close();
                // getResponseCode sends the written body and waits for the status.
                int responseCode = httpNotificationConnection.getResponseCode();
                // On 200 the reply text becomes result. The sound is saved under the company id
                // whether or not the status is 200, but not if an exception is thrown first.
                if (responseCode == 200) {

                    InputStream in = new BufferedInputStream(httpNotificationConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(in);

                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);

                } else {
                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " + e);
            } finally {
                if (httpNotificationConnection != null) {
                    httpNotificationConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            try {
                // The parsed object is not used further; an empty or non-JSON reply, such as ""
                // after a failure, throws here and is only logged.
                JSONObject jsonObject = new JSONObject(s);


            } catch (Exception e) {
                Log.e("TAG", "onPostExecute: " + e);
            }
        }
    }
}
