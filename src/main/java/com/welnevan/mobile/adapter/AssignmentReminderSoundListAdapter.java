/*
 * Shows a list of reminder sound names with a radio icon on each row. When a row is tapped, it
 * plays a preview of the sound, marks that row as selected and sends the choice to the server.
 * getView binds each row and installs a click listener that updates the shared selection state
 * (selectedPosition and count), replaces the single MediaPlayer and starts a new
 * UpdateAssignmentReminder task. That task shows a blocking progress dialog, posts the reminder
 * hour and sound name as JSON on a background thread, and dismisses the dialog when it finishes.
 * The reminder hour comes from a spinner position stored per company in CustomSharedPreferences.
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
import com.welnevan.mobile.model.CompanyModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class AssignmentReminderSoundListAdapter extends BaseAdapter {

    /**
     * Row index of the last tap; -1 matches no row, so before the first tap only the saved-sound
     * check can mark a row.
     */
    private int selectedPosition = -1;
    private Context context;
    private ArrayList<String> soundsArrayList;
    /**
     * Number of taps so far; while it is 0 the row matching the company's saved sound is drawn as
     * selected, and after any tap only selectedPosition decides.
     */
    private int count = 0;
    private CompanyModel companyModel;
    /**
     * Only one preview player is kept; each tap stops and releases the previous one before a new
     * one may be created.
     */
    private MediaPlayer mediaPlayer = null;

    public AssignmentReminderSoundListAdapter(Context context, ArrayList<String> soundsArrayList, CompanyModel companyModel) {
        this.context = context;
        this.soundsArrayList = soundsArrayList;
        this.companyModel = companyModel;
    }

    @Override
    public int getCount() {
        return soundsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return soundsArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids come from the sound name's hash, so two rows with the same name share an id.
        return soundsArrayList.get(i).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so icon and
        // listener are always set on a fresh row.
        View rowView = View.inflate(context, R.layout.sounds_list_item, null);
        ImageView sound_iv = rowView.findViewById(R.id.sound_iv);
        TextView soundNameTv = rowView.findViewById(R.id.sound_name_tv);
        LinearLayout layout = rowView.findViewById(R.id.parent_ll);
        soundNameTv.setText(soundsArrayList.get(position));

        // Spaces are stripped before the case-insensitive comparison, so a row "Soft Bell" matches
        // a saved name "softbell".
        if (soundsArrayList.get(position).replaceAll(" ", "").equalsIgnoreCase(companyModel.getAssignmentRemindSoundName())) {
            if (count == 0) {
                sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            }
        }
        if (selectedPosition == (position)) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }
        // The tag carries the row index to the listener, which reads it back in onClick and again
        // in itemCheckChanged.
        layout.setTag(position);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count must grow before itemCheckChanged redraws the list; otherwise the
                // saved-sound row would still be drawn as selected next to the tapped row.
                count++;
                selectedPosition = (int) view.getTag();
                itemCheckChanged(view);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // The same space-stripped name is used to find the raw resource, sent to the
                // server and stored in preferences.
                String soundName = soundsArrayList.get(position).replaceAll(" ", "");

                // Row 0 plays no sound; it only gets its radio icon set.
                if (position != 0) {

                    // Looks the name up among the fields of R.raw, ignoring case; a name with no
                    // matching raw resource plays nothing but is still sent and stored.
                    Field[] fields = R.raw.class.getFields();
                    // This loop index is local and hides the count field, so the field is not
                    // changed here.
                    for (int count = 0; count < fields.length; count++) {
                        if (fields[count].getName().equalsIgnoreCase(soundName)) {
                            Log.e("TAG", "onClick: " + fields[count].getName());
                            int sound_ID = context.getResources().getIdentifier(fields[count].getName(), "raw", context.getPackageName());
                            mediaPlayer = MediaPlayer.create(context, sound_ID);
                            mediaPlayer.start();
                        }
                    }
                } else {
                    sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                }

                // Spinner position p from 0 to 6 maps to 12 × p hours, e.g. position 3 sends 36;
                // -1 (nothing stored) sends 0, and any other position sends no request.
                int reminderHourPos = CustomSharedPreferences.getCompanyReminderHourSpinnerPosition(context, String.valueOf(companyModel.getCompanyID()));
                if (reminderHourPos != -1) {
                    switch (reminderHourPos) {
                        case 0:
                            new UpdateAssignmentReminder(0, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 1:
                            new UpdateAssignmentReminder(12, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 2:
                            new UpdateAssignmentReminder(24, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 3:
                            new UpdateAssignmentReminder(36, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 4:
                            new UpdateAssignmentReminder(48, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 5:
                            new UpdateAssignmentReminder(60, soundName, companyModel.getCompanyID()).execute();
                            break;
                        case 6:
                            new UpdateAssignmentReminder(72, soundName, companyModel.getCompanyID()).execute();
                            break;
                    }
                } else {
                    new UpdateAssignmentReminder(0, soundName, companyModel.getCompanyID()).execute();
                }
                // Stored under the company ID right away, without waiting for the asynchronous
                // request to finish.
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), soundName);
            }
        });


        return rowView;
    }

    /**
     * notifyDataSetChanged makes the visible rows rebind through getView, so only the row at
     * selectedPosition keeps the selected icon.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Each instance handles one save: it shows a dialog on the UI thread, sends the POST in the
     * background, then dismisses the dialog on the UI thread. An AsyncTask runs only once, so each
     * tap creates a new instance.
     */
    private class UpdateAssignmentReminder extends AsyncTask<String, String, String> {

        /**
         * Stays empty unless the server answers HTTP 200.
         */
        String result = "";
        int reminderHour;
        String soundName;
        int companyId;
        ProgressDialog progressDialog;

        public UpdateAssignmentReminder(int reminderHour, String soundName, int companyId) {
            this.reminderHour = reminderHour;
            this.soundName = soundName;
            this.companyId = companyId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection conn = null;
            try {

                URL url = new URL("https://mobile.example/api/notification/AssignmentReminder");

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                // Request body, e.g. {"RemindHour":24,"SoundName":"softbell"} for spinner position
                // 2 and row "Soft Bell".
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("RemindHour", reminderHour);
                postDataParams.put("SoundName", soundName);

                String jsonInputString = postDataParams.toString();

                // The body is written as UTF-8; the writer is closed by the try-with-resources and
                // the raw stream by the finally.
                OutputStream os = conn.getOutputStream();
                try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                    writer.write(jsonInputString);

                    writer.flush();
                    writer.close();
                } finally {
                    os.close();
                }

                // Reading the response code sends the request and waits for the reply; any status
                // other than 200 leaves result empty.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try (BufferedInputStream in = new BufferedInputStream(conn.getInputStream())) {
                        result = Utilities.convertInputStreamToString(in);
                    }
                }
            } catch (Exception e) {
                // Network, JSON and stream failures are only logged, and the task returns whatever
                // result holds, normally empty.
                Log.e("TAG", "doInBackground: " + e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs after doInBackground returns, whether the request succeeded or failed, so the
            // dialog from onPreExecute is dismissed in both cases.
            progressDialog.dismiss();
        }
    }

}
