/*
 * Lists notification sound names as radio-style rows and, on a tap, plays the matching raw
 * resource and saves the choice. Until the first tap, getView marks the row whose name, with
 * spaces removed, equals the saved sound; after that only selectedPosition is marked. Each tap
 * records the position, refreshes the list, replaces the shared MediaPlayer and starts an
 * UpdateGeneralNotificationReminder task. That task POSTs the name without spaces, along with
 * user, company and device headers. It also stores the name as the company's clock-out sound in
 * CustomSharedPreferences.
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

public class GeneralNotificationSoundListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> soundsList;
    /**
     * The sound saved before the adapter was built; it is compared with row names after their
     * spaces are removed, ignoring case.
     */
    private String selectedSound;
    /**
     * One player is shared by all rows, so only one preview plays at a time; each tap releases it
     * before playing another.
     */
    private MediaPlayer mediaPlayer = null;
    private int selectedPosition = -1;
    /**
     * Counts taps; once it is nonzero the saved sound is no longer marked, so only the tapped row
     * shows as selected.
     */
    private int count = 0;
    private int companyId;

    public GeneralNotificationSoundListAdapter(Context context, ArrayList<String> soundsList, String selectedSound,int companyId) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view, so no icon state carries
        // over from another row.
        View rowView = View.inflate(context, R.layout.sounds_list_item, null);
        ImageView checkIcon = (ImageView) rowView.findViewById(R.id.sound_iv);
        TextView soundName = (TextView) rowView.findViewById(R.id.sound_name_tv);
        LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.parent_ll);
        soundName.setText(soundsList.get(i));
        // Example: the row "Bell Tone" matches the saved value "belltone" while count is 0.
        if(soundsList.get(i).replaceAll(" ", "").equalsIgnoreCase(selectedSound) && count == 0)
            checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        if(selectedPosition == i)
            checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));

        // The tag carries the position into the click handler, which reads it back as
        // selectedPosition.
        layout.setTag(i);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                selectedPosition = (int) v.getTag();
                // notifyDataSetChanged rebuilds every row, which moves the mark to the tapped one.
                itemCheckChanged(v);
                if(mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                String name = soundsList.get(i).replaceAll(" ","");
                // Position 0 plays nothing; any other row looks for an R.raw field whose name
                // equals the row name without spaces, ignoring case.
                if(i != 0) {
                    Field[] obj = R.raw.class.getFields();
                    for (int j = 0; j < obj.length; j++) {
                        if (obj[j].getName().equalsIgnoreCase(name)) {
                            Log.e("TAG", "onClick: " + obj[j].getName());
                            // Resolves the matched field name back to a raw resource id, then
                            // plays it through the shared player.
                            int filePath = context.getResources().getIdentifier(obj[j].getName(), "raw", context.getPackageName());
                            mediaPlayer = MediaPlayer.create(context, filePath);
                            mediaPlayer.start();
                        }
                    }
                }else{
                    checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                }
                // Runs after every tap, position 0 included, and sends the name without spaces.
                new UpdateGeneralNotificationReminder(true,name).execute();
            }
        });
        return rowView;
    }
    private void itemCheckChanged(View v) {
            selectedPosition = (int) v.getTag();
            notifyDataSetChanged();
    }
    /**
     * Posts the chosen sound as JSON and keeps a dialog on screen until the request finishes.
     */
    private class UpdateGeneralNotificationReminder extends android.os.AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String apiUrl = "https://mobile.example/api/notification/UpdateManual";
        private String result = "";
        private boolean alertEnabled;
        private String selectedSound;

        public UpdateGeneralNotificationReminder(boolean alertEnabled, String selectedSound) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user cannot act before onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection http = null;
            try {
                URL url = new URL(apiUrl);
                http = (HttpURLConnection) url.openConnection();
                http.setDoInput(true);
                http.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                http.setRequestProperty("CompanyID", String.valueOf(companyId));
                http.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                http.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                http.setRequestProperty("Content-Type", "application/json");
                http.setDoOutput(true);
                http.setRequestMethod("POST");

                // The body is {"AlertEnabled": flag, "SoundName": name}; this adapter always
                // passes true for the flag.
                JSONObject parent = new JSONObject();
                parent.put("AlertEnabled", alertEnabled);
                parent.put("SoundName", selectedSound);

                String data = parent.toString();
                OutputStream os = http.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(data);
                writer.flush();
                writer.close();
                os.close();

                // The sound is saved locally whatever the status is, as long as nothing threw
                // before this point; only a 200 response has its body read.
                int code = http.getResponseCode();
                if (code == 200) {
                    InputStream is = new BufferedInputStream(http.getInputStream());
                    result = Utilities.convertInputStreamToString(is);
                    CustomSharedPreferences.setCompanyClockOutSoundString(context,String.valueOf(companyId),selectedSound);
                } else {
                    CustomSharedPreferences.setCompanyClockOutSoundString(context,String.valueOf(companyId),selectedSound);
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: "+e );
            } finally {
                if (http != null) {
                    http.disconnect();
                }
            }
            // Stays empty if the status is not 200 or if the request failed.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            try {
                // Parses the reply only to check that it is a JSON object; a failure, including an
                // empty result, is only logged.
                JSONObject job = new JSONObject(result);
            } catch (Exception e) {
                Log.e("TAG", "onPostExecute: "+e );
            }
        }
    }
}
