/*
 * Shows a channel's alert sounds as a selectable list, plays the tapped sound, and saves the
 * choice both locally and on the server. Each row tap stops any running preview and looks up a raw
 * audio resource by the tapped name. It then stores the name in shared preferences and on the
 * ChannelModel, derives alert flags from the stored channel status, and starts
 * UpdateChannelReminder to POST the channel settings. Every row's listener shares
 * selectedPosition, count and mediaPlayer, so only one preview plays at a time and the highlight
 * follows the last tap.
 */
package com.welnevan.mobile.adapter;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.mobile.NotificationActivityNew;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ChannelModel;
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

public class ChannelSoundListAdapter extends BaseAdapter {

    private NotificationActivityNew context;
    private ArrayList<String> soundsList;
    private ChannelModel channelModel;
    /**
     * Position of the last tapped row, or -1 before any tap; getView gives the row at this
     * position the selected image.
     */
    private int selectedPosition = -1;
    /**
     * The single preview player shared by all rows; each tap releases it before a new one is
     * created, so at most one sound plays.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Number of taps so far. While it is 0, the row matching the channel's saved sound is
     * highlighted; after the first tap only selectedPosition decides the highlight.
     */
    private int count = 0;
    private int companyId;
    /**
     * Handed on unchanged to UpdateChannelReminder on every tap.
     */
    String startHour,duration_s;

    public ChannelSoundListAdapter(NotificationActivityNew context, ArrayList<String> soundsList, ChannelModel channelModel, int companyId, String startHour, String duration_s) {
        this.context = context;
        this.soundsList = soundsList;
        this.channelModel = channelModel;
        this.companyId = companyId;
        this.startHour=startHour;
        this.duration_s=duration_s;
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
        // The id is the name's hash, so two rows with the same name get the same id.
        return soundsList.get(i).hashCode();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the passed view is replaced, so each row starts
        // from the layout's default image and only the two checks below can switch it to
        // radio_select.
        view = View.inflate(context, R.layout.sounds_list_item, null);
        ImageView sound_iv = view.findViewById(R.id.sound_iv);
        TextView sound_name_tv = view.findViewById(R.id.sound_name_tv);
        LinearLayout parent_ll = view.findViewById(R.id.parent_ll);
        sound_name_tv.setText(soundsList.get(i));
        // Names are compared without spaces and ignoring case, so a row "Soft Chime" matches a
        // saved name "softchime". The count check drops this saved-sound highlight once any row
        // has been tapped.
        if (soundsList.get(i).replaceAll(" ", "").equalsIgnoreCase(channelModel.getSoundName()) && count == 0) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        if (selectedPosition == i) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        // The position is stored as the tag so the listener and itemCheckChanged can read it back
        // from the clicked view.
        parent_ll.setTag(i);

        parent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                selectedPosition = (int) v.getTag();
                // Redraws the list through notifyDataSetChanged, so the tapped row gets
                // radio_select and the other rows fall back to the default image.
                itemCheckChanged(v);
                // Stop and free the previous preview before starting another, so two sounds never
                // overlap.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // The spaceless name is used three ways: as the raw resource name to search for,
                // as the value saved locally, and as the SoundName sent to the server.
                String soundStr = soundsList.get(i).replaceAll(" ", "");
                int resId = -1;
                // Row 0 plays nothing and only gets the selected image, though its name is still
                // saved and sent below.
                if (i != 0) {
                    // play the raw resource whose name matches the chosen sound
                    Field[] fields = R.raw.class.getFields();
                    // Scans every generated R.raw field for a case-insensitive match and resolves
                    // its id by name, so "Soft Chime" becomes "SoftChime" and matches a field
                    // softchime. If nothing matches, no sound plays but the choice is still saved
                    // and sent.
                    for (int fCount = 0; fCount < fields.length; fCount++) {
                        if (fields[fCount].getName().equalsIgnoreCase(soundStr)) {
                            Log.e("TAG", "onClick: " + fields[fCount].getName());
                            resId = context.getResources().getIdentifier(fields[fCount].getName(), "raw", context.getPackageName());
                            // Frees a player created by an earlier match in this same loop before
                            // replacing it.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            mediaPlayer = MediaPlayer.create(context, resId);
                            mediaPlayer.start();
                        }
                    }
                } else {
                    sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                }
                // Saved under the channel id, then copied to the model so later getView calls
                // highlight it by name.
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(channelModel.getChannelID()), soundStr);
                channelModel.setSoundName(soundStr);
                String channelId = CustomSharedPreferences.getChannelStatus(context, String.valueOf(channelModel.getChannelID()));
                // map the stored channel status to the alert flags
                boolean AlertEnabledMobile = false;
                boolean LimitToScheduledMobile = false;
                // Status "0" turns alerts off, "1" turns them on at any time, and "2" turns them
                // on only within scheduled hours. Any other value leaves both flags false.
                switch (channelId) {
                    case "0":
                        AlertEnabledMobile = false;
                        break;
                    case "1":
                        AlertEnabledMobile = true;
                        LimitToScheduledMobile = false;
                        break;
                    case "2":
                        AlertEnabledMobile = true;
                        LimitToScheduledMobile = true;
                        break;
                }
                // The critical-alert settings and volume come from the model unchanged; only the
                // sound and the status-derived flags reflect this tap.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(AlertEnabledMobile, soundStr, LimitToScheduledMobile, channelModel.getChannelID(), companyId,channelModel.isCriticalAlertOn(),channelModel.isCriticalLimitDuringHours(),channelModel.getVolumeLevel(),startHour,duration_s);
                updateChannelReminder.execute();
            }
        });


        return view;
    }

    private void itemCheckChanged(View v) {
        selectedPosition = (int) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Sends one channel's alert settings to the server off the UI thread while a blocking dialog
     * is shown; the fields hold the values captured at construction.
     */
    private class UpdateChannelReminder extends AsyncTask<String, String, String> {
        private boolean alertEnabled;
        private String selectedSound;
        private boolean limitToScheduled;
        private int channelId;
        private ProgressDialog progressDialog;
        private int companyId;
        private String result;
        private boolean criticalAlert, criticalLimitDuringHours;
        private int volumeLevel;
        private int criticalAlertVolume;
        private String startHour;
        private String duration_s;

        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.channelId = channelId;
        }

        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, boolean critical, int criticalAlertVolume) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.criticalAlert = critical;
            this.channelId = channelId;
            this.criticalAlertVolume= criticalAlertVolume;
        }

        /**
         * The constructor used by the row listener. volumeLevel is stored as criticalAlertVolume,
         * and that field is what the request sends as VolumeLevel.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId, boolean criticalAlert, boolean criticalLimitDuringHours, int volumeLevel, String startHour, String duration_s) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.channelId = channelId;
            this.companyId = companyId;
            this.criticalAlert = criticalAlert;
            this.criticalLimitDuringHours = criticalLimitDuringHours;
            this.criticalAlertVolume = volumeLevel;
            this.startHour=startHour;
            this.duration_s=duration_s;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made non-cancelable so the list cannot be used until onPostExecute dismisses it.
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
                // POSTs a JSON body with the alert flags, sound, channel, company and
                // critical-alert settings; the user, company and device ids also go as headers.
                URL obj = new URL("https://api.example/api/notification/UpdateChannel");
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
                jsonParam.put("LimitToScheduled", limitToScheduled);
                jsonParam.put("ChannelID", channelId);
                jsonParam.put("CompanyID", companyId);
                jsonParam.put("CriticalAlertOn", criticalAlert);
                jsonParam.put("VolumeLevel", criticalAlertVolume);
                jsonParam.put("CriticalLimitDuringHours", criticalLimitDuringHours);
                String jsonParamString = jsonParam.toString();


                OutputStream os = httpNotificationConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));

                // The body is written and the streams closed before getResponseCode, which sends
                // the request and waits for the status.
                writer.write(jsonParamString);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = httpNotificationConnection.getResponseCode();
                // On 200 the reply body becomes result; on any other status result stays null.
                // Either way the sound is saved under the company id key, unless an exception
                // occurred earlier.
                if (responseCode == 200) {
                    InputStream in = new BufferedInputStream(httpNotificationConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(in);
                    in.close();
                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);

                } else {
                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);
                }
            } catch (Exception e) {
                // Any network or JSON failure is only logged, and result is returned as it stands.
                Log.e("TAG", "doInBackground: " + e);
            } finally {
                // Disconnecting in finally releases the connection on success and failure alike.
                if (httpNotificationConnection != null) {
                    httpNotificationConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed whatever the outcome; the returned body is not inspected.
            progressDialog.dismiss();
        }
    }
}
