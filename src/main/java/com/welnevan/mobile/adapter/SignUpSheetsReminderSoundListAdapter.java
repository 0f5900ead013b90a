/*
 * Shows a list of sound names as radio-style rows; a tap previews the matching raw audio resource
 * and sends the chosen sound, with a reminder lead time, to a server. getView marks a row as
 * selected in two cases: its space-stripped name equals the company's stored sign-up reminder
 * sound (only before the first tap), or it is the last tapped row. Each tap releases any earlier
 * MediaPlayer before creating a new one. The tap then turns the saved hour spinner position into
 * hours and starts an UpdateSignUpSheetsReminder task, which POSTs JSON behind a modal progress
 * dialog. Finally it stores the sound name in shared preferences.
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
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class SignUpSheetsReminderSoundListAdapter extends BaseAdapter {
    private Context context;
    private CompanyModel companyModel;
    private ArrayList<String> soundsArrayList;
    /**
     * Row index of the last tap; -1 until the first tap, so before then no row is marked through
     * this field.
     */
    private int selectedPosition = -1;
    /**
     * Counts taps so far; while it is zero the row matching the company's stored sound is drawn as
     * selected, and after any tap only selectedPosition decides.
     */
    private int count = 0;
    private MediaPlayer mediaPlayer = null;

    public SignUpSheetsReminderSoundListAdapter(Context context, ArrayList<String> soundsArrayList, CompanyModel companyModel) {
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
        // The id is the name's hashCode, so two rows with the same name share an id.
        return soundsArrayList.get(i).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // A fresh row is inflated on every call, so each row starts with the layout's default
        // radio image and only the two checks below switch it to selected.
        convertView = View.inflate(context, R.layout.sounds_list_item, null);

        final ImageView sound_iv = (ImageView) convertView.findViewById(R.id.sound_iv);
        TextView soundNameTv = (TextView) convertView.findViewById(R.id.sound_name_tv);
        LinearLayout ll_main = (LinearLayout) convertView.findViewById(R.id.parent_ll);

        soundNameTv.setText(soundsArrayList.get(position));

        // Spaces are removed before a case-insensitive compare, so "Soft Chime" matches a stored
        // "softchime"; the count check stops this match once the user has tapped anything.
        if (soundsArrayList.get(position).replaceAll(" ", "").equalsIgnoreCase(companyModel.getSignupRemindSoundName()) && count == 0) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        if (selectedPosition == position) {
            sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        // The tag carries the row index into the click handler, which reads it back as the new
        // selected position.
        ll_main.setTag(position);
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap makes count non-zero, which turns off the stored-sound match in getView
                // for every later redraw.
                count++;
                selectedPosition = (int) v.getTag();
                // notifyDataSetChanged makes the list call getView again, which moves the selected
                // radio image to the tapped row.
                itemCheckChanged(v);

                // The previous preview is stopped and released first, so two previews never play
                // over each other.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // The same space-stripped name is used for the raw resource lookup, the server
                // request and the saved preference.
                String sound_file_name = soundsArrayList.get(position).replaceAll(" ", "");

                // Row 0 plays no sound; it only sets its own radio image directly.
                if (position != 0) {
                    // Play the raw sound resource whose name matches the selected item
                    Field[] fields = R.raw.class.getFields();

                    // Every generated raw resource field is scanned for a case-insensitive name
                    // match, and the resource id is then resolved by that exact field name through
                    // getIdentifier.
                    for (int i = 0; i < fields.length; i++) {

                        if (fields[i].getName().equalsIgnoreCase(sound_file_name)) {

                            Log.e("TAG", "onClick: " + fields[i].getName());

                            int resourceID = context.getResources().getIdentifier(fields[i].getName(), "raw", context.getPackageName());

                            mediaPlayer = MediaPlayer.create(context, resourceID);
                            mediaPlayer.start();
                        }
                    }
                } else {
                    sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                }

                // The saved spinner index for this company; -1 is treated as no saved choice.
                int hour = CustomSharedPreferences.getSignUpSheetsReminderHourSpinnerPosition(context, String.valueOf(companyModel.getCompanyID()));

                // The saved spinner position maps to a reminder lead time in hours
                if (hour != -1) {
                    // Index n maps to n × 12 hours (0 to 0, 1 to 12, up to 6 to 72); for example,
                    // index 3 sends RemindHour 36. An index above 6 sends no request at all.
                    switch (hour) {
                        case 0:
                            new UpdateSignUpSheetsReminder(0, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 1:
                            new UpdateSignUpSheetsReminder(12, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 2:
                            new UpdateSignUpSheetsReminder(24, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 3:
                            new UpdateSignUpSheetsReminder(36, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 4:
                            new UpdateSignUpSheetsReminder(48, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 5:
                            new UpdateSignUpSheetsReminder(60, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        case 6:
                            new UpdateSignUpSheetsReminder(72, sound_file_name, companyModel.getCompanyID()).execute();
                            break;
                        default:
                            break;
                    }
                } else {
                    // With no saved spinner choice, the reminder is sent with 0 hours.
                    new UpdateSignUpSheetsReminder(0, sound_file_name, companyModel.getCompanyID()).execute();
                }

                // The task runs asynchronously, so this save happens before the request completes
                // and does not depend on its outcome.
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), sound_file_name);
            }
        });
        return convertView;
    }

    private void itemCheckChanged(View v) {
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    /**
     * Posts one company's reminder hour and sound name; onPreExecute and onPostExecute run on the
     * UI thread, and doInBackground runs off it.
     */
    private class UpdateSignUpSheetsReminder extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private int reminderHour;
        /**
         * result stays empty unless the server answers 200, so an error or another status returns
         * an empty string.
         */
        private String soundName, result = "";
        private int companyId;

        public UpdateSignUpSheetsReminder(int reminderHour, String soundName, int companyId) {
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
            // The dialog cannot be cancelled, so it blocks the screen until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                URL connection = new URL("https://mobile.app.example/api/notification/SignupReminder");
                urlConnection = (HttpURLConnection) connection.openConnection();

                urlConnection.setDoInput(true);
                // User, company, device and auth values go as headers; the body carries only the
                // two JSON fields.
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("CompanyID", String.valueOf(companyId));
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_CHIEF_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");

                // The body has the form {"RemindHour":24,"SoundName":"..."}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("RemindHour", this.reminderHour);
                jsonObject.put("SoundName", this.soundName);

                String jsonString = jsonObject.toString();

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                os.close();

                // getResponseCode runs only after the body has been fully written and closed; it
                // sends the request and waits for the status.
                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }
            } catch (Exception e) {
                // Exceptions are only logged; the empty result is still returned, so onPostExecute
                // still runs and dismisses the dialog.
                Log.e("TAG", "doInBackground: " + e);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The result s is not examined; the dialog is dismissed whatever the outcome.
            progressDialog.dismiss();
        }
    }
}
