/*
 * Lets the user create a bulletin or edit an existing one for a company, chosen by the "isNew"
 * argument. onCreateView fills the form, either blank or from a BulletinsModel built from the
 * "BulletinDetails" string, and wires the date pickers, menu, back and submit. Submit checks the
 * visible date, the optional expiry date and the title, copies the field text into instance
 * fields, then runs UpdateBulletin. That task reads those fields on a background thread, reformats
 * the dates and POSTs a JSON body to the add or edit endpoint. On a success flag it clears the
 * company's stored bulletins from the local database and returns to the bulletin list.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.BulletinsModel;
import com.welnevan.mobile.model.Utilities;
import com.welnevan.mobile.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class BulletinAddModifyFragment extends Fragment {

    Activity activity;
    View rootView;
    private LinearLayout submit_ll;
    private TextView add_edit_bulletins_company_name_tv, submit_tt;
    private ImageView backbtn, imageViewMenu;
    private EditText title_et, description_et;
    /**
     * Read from the "isNew" argument. It selects the button label, the endpoint, whether the JSON
     * carries an ID, and where back goes. Bundle.getBoolean gives false when the key is absent, so
     * a missing flag means edit mode.
     */
    private boolean isNew;
    /**
     * visibleDateStr and expiryDateStr are read from the labels on submit, then rewritten in place
     * into the request format by UpdateBulletin. Each submit reads them afresh first.
     */
    private String companyName, companyId, bulletinDetails, expiryDateStr, visibleDateStr;
    private String userId, deviceID, authAccessKey;
    private TextView visible_date_tv, expire_date_tv;
    /**
     * The title and description are copied from the form on submit and read by UpdateBulletin. The
     * two date strings are only set in edit mode, for the labels.
     */
    private String bulletin_visible_date_str, bulletin_expiry_date_str, bulletin_title_str, bulletin_description_str;
    private BulletinsModel bulletinsModel;
    private DatabaseAdapter databaseAdapter;
    private ScrollView parent_ll;
    private String bulletin_id, bulletin_status;
    private SQLiteDatabase sqLiteDatabase;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity because the listeners and UpdateBulletin use it for dialogs, toasts
        // and intents long after onCreateView returns. The cast throws if the host context is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        rootView = inflater.inflate(R.layout.add_edit_bulletin_board, container, false);
        // Resizes the window for the soft keyboard and shows the keyboard on entry, so the form
        // stays reachable above it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        visible_date_tv = rootView.findViewById(R.id.visible_date_tv);
        expire_date_tv = rootView.findViewById(R.id.expire_date_tv);
        title_et = rootView.findViewById(R.id.title_et);
        description_et = rootView.findViewById(R.id.description_et);
        submit_ll = rootView.findViewById(R.id.submit_ll);
        add_edit_bulletins_company_name_tv = rootView.findViewById(R.id.add_edit_bulletins_company_name_tv);
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        backbtn = rootView.findViewById(R.id.backbtn);
        submit_tt = rootView.findViewById(R.id.submit_tt);
        parent_ll = rootView.findViewById(R.id.parent_ll);
        // Any touch on the scroll area hides the keyboard. Returning false leaves the event
        // unconsumed, so the ScrollView still scrolls.
        parent_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.hideKeyboard(activity);
                return false;
            }
        });
        // Read once here and sent later as request headers by UpdateBulletin.
        userId = CustomSharedPreferences.getUserId(activity);
        deviceID = CustomSharedPreferences.getUserDeviceID(activity);
        authAccessKey = "YOUR_CHIEF_AUTH_KEY";

        databaseAdapter = new DatabaseAdapter(activity);
        Bundle bundle = this.getArguments();

        // With no arguments the labels keep their layout text and isNew stays false.
        if (bundle != null) {
            try {
                isNew = bundle.getBoolean("isNew");
                companyName = bundle.getString("companyName");
                companyId = bundle.getString("companyId");
                Log.e("TAG", "onCreateView1: " + companyId + "----" + companyName);
                // Edit mode: the model is parsed from the JSON text passed in, and that same text
                // is kept in bulletinDetails for back navigation.
                if (!isNew) {

                    bulletinDetails = bundle.getString("BulletinDetails");
                    bulletinsModel = new BulletinsModel(bulletinDetails);
                    submit_tt.setText("Save Changes");

                    // Server dates are read with this pattern. SimpleDateFormat.parse stops once
                    // the pattern is matched, so extra trailing text such as fractions is ignored.
                    SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
                    Date parsedVisibleDate = new Date();
                    Date parsedExpiryDate = new Date();

                    String visibleDate = bulletinsModel.getVisibleDTUTC();
                    String expiryDate = bulletinsModel.getExpireDTUTC();
                    Log.e("TAG", "Visible & Expire: " + visibleDate + " " + expiryDate);
                    // The model reports a missing date as the literal text "null". In that case
                    // today is formatted as yyyy-MM-dd and parsed back, which gives local midnight
                    // of the current day; the readFormat round trip keeps that value.
                    if (!visibleDate.equals("null")) {
                        parsedVisibleDate = readFormat.parse(visibleDate);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        java.util.Date currentLocalTime = calendar.getTime();
                        System.out.println("Current time => " + currentLocalTime);

                        SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String currentTimeString = birthdayFormat.format(new Date());
                        parsedVisibleDate = readFormat.parse(readFormat.format(new SimpleDateFormat("yyyy-MM-dd").parse(currentTimeString)));
                    }

                    // Same fallback for a missing expiry. The label below still shows the optional
                    // prompt, though, so submit treats the bulletin as having no expiry.
                    if (!expiryDate.equals("null")) {
                        parsedExpiryDate = readFormat.parse(expiryDate);
                        Log.e("TAG", "expiry_date: " + parsedExpiryDate);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        java.util.Date currentLocalTime = calendar.getTime();
                        System.out.println("Current time => " + currentLocalTime);
                        SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String currentTimeString = birthdayFormat.format(new Date());
                        parsedExpiryDate = readFormat.parse(readFormat.format(new SimpleDateFormat("yyyy-MM-dd").parse(currentTimeString)));
                    }
                    // US month names, so the label reads the same whatever the device locale is.
                    SimpleDateFormat writeFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                    bulletin_visible_date_str = writeFormat.format(parsedVisibleDate);
                    bulletin_expiry_date_str = writeFormat.format(parsedExpiryDate);
                    visible_date_tv.setText(bulletin_visible_date_str);
                    expire_date_tv.setText(expiryDate.equals("null") ? "Select Date(Optional)" : bulletin_expiry_date_str);

                    add_edit_bulletins_company_name_tv.setText(companyName);
                    title_et.setText(bulletinsModel.getTitle());
                    description_et.setText(bulletinsModel.getDetail());


                } else {

                    add_edit_bulletins_company_name_tv.setText(companyName);
                    title_et.setText("");
                    description_et.setText("");
                    visible_date_tv.setText("Select Date");
                    expire_date_tv.setText("Select Date(Optional)");
                    submit_tt.setText("Add Bulletin");
                }
            } catch (Exception e) {
                Log.e("TAG", "ArgumentsExp: " + e);
            }

        }

        // Both labels open the same picker. The picked date replaces the label text, and submit
        // later reads it back from there.
        visible_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDate(visible_date_tv);
            }
        });
        expire_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDate(expire_date_tv);
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(activity, MyApplication.getInstance().getListOfCompany(), companyId, companyName);
                menuOptionDialog.showProfileDetailsView();
            }
        });

        // Back uses the static company fields on HomeActivity rather than this fragment's
        // arguments. Edit mode also passes the original BulletinDetails string back under that
        // key.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isNew) {
                    Intent intent = new Intent(activity, MainHomeActivity.class);
                    intent.putExtra("From", "BulletinDetails");
                    intent.putExtra("BulletinDetails", bulletinDetails);
                    intent.putExtra("companyName", HomeActivity.companyNameGlobal);
                    intent.putExtra("companyId", HomeActivity.companyIDGlobal);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainHomeActivity.class);
                    intent.putExtra("From", "Bulletins");
                    intent.putExtra("companyName", HomeActivity.companyNameGlobal);
                    intent.putExtra("companyId", HomeActivity.companyIDGlobal);
                    startActivity(intent);
                }
            }
        });

        submit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    visibleDateStr = visible_date_tv.getText().toString().trim();
                    expiryDateStr = expire_date_tv.getText().toString().trim();
                    // Blank text or the "Select Date" prompt means no visible date was picked, so
                    // nothing is sent.
                    if ((visibleDateStr != null && visibleDateStr.equals("")) || visibleDateStr.equals("Select Date")) {
                        Utilities.showToast(activity, "Please select visible date");
                        return;
                    }
                    // The same pattern updateLabel writes, so a picked date parses back exactly.
                    DateFormat dateFormat = new SimpleDateFormat("MMMM dd,yyyy", Locale.US);
                    Date visible_date = dateFormat.parse(visibleDateStr);
                    // No expiry date chosen: the bulletin has no expiry
                    if (expiryDateStr == null || expiryDateStr.equals("") || expiryDateStr.equals("Select Date(Optional)")) {
                        expiryDateStr = "";
                    } else if (visible_date.after(dateFormat.parse(expiryDateStr))) {
                        Utilities.showToast(activity, "Visible date must be before expiry date");
                        return;
                    }


                    bulletin_title_str = title_et.getText().toString().trim();
                    // A missing title shows a toast and sends nothing. An empty description is
                    // allowed.
                    if (bulletin_title_str != null && bulletin_title_str.equals("")) {
                        Utilities.showToast(activity, "Please enter title");
                    } else {

                        // Re-read because expiryDateStr may have been cleared above.
                        // UpdateBulletin recognises the prompt text again on its own.
                        visibleDateStr = visible_date_tv.getText().toString().trim();
                        expiryDateStr = expire_date_tv.getText().toString().trim();
                        bulletin_description_str = description_et.getText().toString().trim();
                        bulletin_title_str = title_et.getText().toString().trim();
                        // A new task is created for each submit, because an AsyncTask instance can
                        // execute only once.
                        new UpdateBulletin().execute();

                    }

                } catch (Exception e) {
                    Log.e("TAG", "submit_ll_onClick: " + e);
                }
            }
        });

        return rootView;
    }


    /**
     * Sends the form off the UI thread. The response body is stored in result rather than
     * returned, and onPostExecute reads it from there.
     */
    private class UpdateBulletin extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it blocks further taps, including a second
            // submit, until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                HttpURLConnection urlConnection;
                URL url;
                // The add endpoint creates a bulletin; the edit endpoint changes the one whose ID
                // is put in the body below.
                if (isNew) {
                    url = new URL("https://mobile.company.example/api/bulletin/add");
                } else {
                    url = new URL("https://mobile.company.example/api/bulletin/edit");
                }
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                // Identity and company are sent as headers, not in the JSON body.
                urlConnection.setRequestProperty("UserID", userId);
                urlConnection.setRequestProperty("UserDeviceID", deviceID);
                urlConnection.setRequestProperty("CompanyID", companyId);
                urlConnection.setRequestProperty("ChiefAuthKey", authAccessKey);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                // Converts the label text to the request format. The label holds only a date, so
                // parsing gives local midnight, which the hh pattern prints as 12:00:00 after the
                // date and the T.
                DateFormat sourceDateFormat = new SimpleDateFormat("MMMM dd,yyyy", Locale.US);
                DateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
                Date visibleDate = sourceDateFormat.parse(visibleDateStr);
                visibleDateStr = writeFormat.format(visibleDate);
                // No expiry is sent as an empty string; the key itself is never omitted.
                if (expiryDateStr == null || expiryDateStr.equals("") || expiryDateStr.equals("Select Date(Optional)")) {
                    expiryDateStr = "";
                } else {
                    Date expiryDate = sourceDateFormat.parse(expiryDateStr);
                    expiryDateStr = writeFormat.format(expiryDate);
                }
                JSONObject jsonObject = new JSONObject();
                // Only edits carry the ID, taken from the model parsed in onCreateView.
                if (!isNew) {
                    jsonObject.put("ID", bulletinsModel.getID());
                }
                jsonObject.put("VisibleDTUTC", visibleDateStr);
                jsonObject.put("ExpireDTUTC", expiryDateStr);
                jsonObject.put("Detail", bulletin_description_str);
                jsonObject.put("Title", bulletin_title_str);
                String jsonInputString = jsonObject.toString();
                // try-with-resources closes the stream even if writing throws. The body is the
                // JSON text encoded as UTF-8.
                try (OutputStream os = urlConnection.getOutputStream()) {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                    writer.write(jsonInputString);
                    writer.flush();
                    writer.close();
                    os.close();
                }
                // Only a 200 response body is read. Any other code, or any exception above, leaves
                // result empty, and onPostExecute then shows "Error Occurred".
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    result = Utilities.convertInputStreamToString(in);
                }
            } catch (Exception e) {
                Log.e("TAG", "UpdateBulletin_doInBackground: " + e);
            }
            // The return value is always null; the outcome travels through result.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (result != null && !result.equals("")) {
                    progressDialog.dismiss();
                    Log.e("TAG", "onPostExecute: " + result);

                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws when IsSuccess is missing or not a boolean, which lands in
                    // the catch below.
                    if (jsonObject.getBoolean("IsSuccess")) {
                        Utilities.showToast(activity, "Success");
                        // Removes this company's stored bulletins from the local database, then
                        // starts MainHomeActivity on the bulletin list with the fragment's own
                        // company id and name.
                        databaseAdapter.open();
                        databaseAdapter.removeBulletinsDataFromDb(companyId);
                        Intent i = new Intent(activity, MainHomeActivity.class);
                        i.putExtra("From", "Bulletins");
                        i.putExtra("companyId", companyId);
                        i.putExtra("companyName", companyName);
                        startActivity(i);
                    } else {
                        Utilities.showToast(activity, "Error Occurred");
                        progressDialog.dismiss();
                    }
                } else {
                    Utilities.showToast(activity, "Error Occurred");
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("TAG", "onPostExecute: " + e);

            }
        }
    }

    private void setDate(final TextView textView) {
        // This calendar starts at the current moment. It serves as the picker's initial date and,
        // through setMinDate, as the earliest selectable day, so past days cannot be picked.
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
                // The time of day stays at the moment the picker opened, but updateLabel prints
                // only the date.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(textView, myCalendar);
            }
        };

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Writes "MMMM dd,yyyy" with US month names, the pattern that submit and UpdateBulletin parse
     * back.
     */
    private static void updateLabel(TextView textView, Calendar myCalendar) {
        String myFormat = "MMMM dd,yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        textView.setText(sdf.format(myCalendar.getTime()));
    }
}
