/*
 * Shows a company's apparatus, fetched once from a web API when the screen opens. A background
 * task sends a GET with user, device and company headers. It parses the JSON reply into
 * ApparatusModel objects held in the activity's list, and writes each one as Gson JSON to the
 * local database under the company id. Three header tabs then rebuild the list view from that
 * shared list, either ordered by service status, kept in reply order, or grouped by station, and
 * recolor themselves to mark the chosen one. The company id and name come from the launching
 * intent and are passed on to every adapter and to the menu dialog.
 */
package com.welnevan.mobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevan.mobile.adapter.ApparatusListAdapter;
import com.welnevan.mobile.adapter.ApparatusStationListAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.ApparatusModel;
import com.welnevan.mobile.model.ApparatusStationListModel;
import com.welnevan.mobile.model.Utilities;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApparatusListActivity extends AppCompatActivity {
    private ListView apparatus_list;
    /**
     * Null until a successful reply arrives, so taps on a tab before then change nothing. Each
     * success replaces it with a new list.
     */
    private ArrayList<ApparatusModel> apparatusModelArrayList;
    private TextView apparatus_company_name_tv, apparatus_status_tv, apparatus_station_tv, apparatus_name_tv;
    private DatabaseAdapter databaseAdapter;
    private Cursor cursor = null;
    private ImageView backbtn,imageViewMenu;
    private int count = 0;
    /**
     * Read from the intent extras, so either is null when its extra is absent. Both still go to
     * the request header, the adapters and the menu dialog.
     */
    private String companyName,companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_apparatus);
        apparatus_list = findViewById(R.id.apparatus_list);
        apparatus_company_name_tv = findViewById(R.id.apparatus_company_name_tv);
        apparatus_status_tv = findViewById(R.id.apparatus_status_tv);
        apparatus_station_tv = findViewById(R.id.apparatus_station_tv);
        apparatus_name_tv = findViewById(R.id.apparatus_name_tv);
        LinearLayout apparatus_status_ll = findViewById(R.id.apparatus_status_ll);
        ImageView apparatus_status_iv = findViewById(R.id.apparatus_status_iv);
        LinearLayout apparatus_station_ll = findViewById(R.id.apparatus_station_ll);
        ImageView apparatus_station_iv = findViewById(R.id.apparatus_station_iv);
        LinearLayout apparatus_name_ll = findViewById(R.id.apparatus_name_ll);
        ImageView apparatus_name_iv = findViewById(R.id.apparatus_name_iv);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyId");
            companyName = intent.getStringExtra("companyName");
        }
        apparatus_company_name_tv.setText(companyName);

        backbtn = (ImageView) findViewById(R.id.backbtn);
        imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clears the stored fragment state to an empty string each time this screen is created.
        CustomSharedPreferences.setFragmentState(getApplicationContext(), "");
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog gets the app-wide company list plus this screen's company id and
                // name.
                MenuOptionDialog dialog = new MenuOptionDialog(ApparatusListActivity.this, MyApplication.getInstance().getListOfCompany(),
                        companyId, companyName);
                dialog.showProfileDetailsView();
            }
        });
        // The database must be open before the fetch starts, because onPostExecute inserts into it
        // on the main thread.
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        databaseAdapter.open();
        // The fetch runs off the main thread. Nothing in this method sets an adapter, so the list
        // view stays empty until a tab is tapped after data has arrived.
        new GetApparatusList().execute();

        apparatus_status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler paints its own icon and label orange and the other two white,
                // then rebuilds the list. The three handlers differ only in which tab turns orange
                // and which key they pass.
                apparatus_status_iv.setColorFilter(getResources().getColor(R.color.orangeColor));
                apparatus_station_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_name_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_status_tv.setTextColor(getResources().getColor(R.color.orangeColor));
                apparatus_station_tv.setTextColor(getResources().getColor(R.color.white));
                apparatus_name_tv.setTextColor(getResources().getColor(R.color.white));
                loadApparatusData(apparatusModelArrayList, "Status");

            }
        });
        apparatus_station_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apparatus_status_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_station_iv.setColorFilter(getResources().getColor(R.color.orangeColor));
                apparatus_name_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_status_tv.setTextColor(getResources().getColor(R.color.white));
                apparatus_station_tv.setTextColor(getResources().getColor(R.color.orangeColor));
                apparatus_name_tv.setTextColor(getResources().getColor(R.color.white));
                loadApparatusData(apparatusModelArrayList, "Station");

            }
        });
        apparatus_name_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apparatus_status_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_station_iv.setColorFilter(getResources().getColor(R.color.white));
                apparatus_name_iv.setColorFilter(getResources().getColor(R.color.orangeColor));
                apparatus_status_tv.setTextColor(getResources().getColor(R.color.white));
                apparatus_station_tv.setTextColor(getResources().getColor(R.color.white));
                apparatus_name_tv.setTextColor(getResources().getColor(R.color.orangeColor));
                loadApparatusData(apparatusModelArrayList, "Name");

            }
        });


    }

    /**
     * Builds a new adapter from the full list on each call and never changes the caller's list.
     * A null list leaves the current adapter in place. For "Station", every model needs a location model. A key matching
     * no case leaves the current adapter in place.
     */
    private void loadApparatusData(final ArrayList<ApparatusModel> apparatusModelArrayList, String selectedMenu) {
        if (apparatusModelArrayList == null) {
            return;
        }
        ArrayList<ApparatusModel> sortedList = new ArrayList<>();
        switch (selectedMenu) {
            case "Status":
                // In-service apparatus first, then the out-of-service ones
                ArrayList<ApparatusModel> inServiceList = new ArrayList<>();
                ArrayList<ApparatusModel> outOfServiceList = new ArrayList<>();
                // A stable split: each group keeps the source order, so [A in, B out, C in]
                // becomes [A, C, B].
                for (ApparatusModel apparatusModel : apparatusModelArrayList) {
                    if (apparatusModel.isInService()) {
                        inServiceList.add(apparatusModel);
                    } else {
                        outOfServiceList.add(apparatusModel);
                    }
                }
                sortedList.addAll(inServiceList);
                sortedList.addAll(outOfServiceList);
                final ApparatusListAdapter adapter = new ApparatusListAdapter(getApplicationContext(), sortedList, companyId, companyName);
                apparatus_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case "Name":
                // No sorting happens here; the copy keeps the order the server sent.
                sortedList.addAll(apparatusModelArrayList);
                ApparatusListAdapter adapter1 = new ApparatusListAdapter(getApplicationContext(), sortedList, companyId, companyName);
                apparatus_list.setAdapter(adapter1);
                break;
            case "Station":
                // Group apparatus by station name
                ArrayList<ApparatusStationListModel> apparatusStationList = new ArrayList<>();
                // The set compares names case-sensitively, but the match below ignores case. Names
                // "East" and "east" therefore form two groups, and each group holds both models.
                // HashSet also gives the groups no fixed order between runs.
                Set<String> stationList = new HashSet<>();

                for (ApparatusModel model : apparatusModelArrayList) {
                    stationList.add(model.getApparatusLocationModel().getName());
                }


                // Each distinct name scans the whole list again, so the cost is stations times
                // models. For example, 5 stations and 40 apparatus means 200 comparisons.
                for (String s : stationList) {
                    ArrayList<ApparatusModel> apparatusModelList_item = new ArrayList<>();
                    for (ApparatusModel model : apparatusModelArrayList) {
                        if (s.equalsIgnoreCase(model.getApparatusLocationModel().getName())) {
                            apparatusModelList_item.add(model);
                        }
                    }
                    ApparatusStationListModel apparatusStationListModel = new ApparatusStationListModel(s, apparatusModelList_item);
                    apparatusStationList.add(apparatusStationListModel);

                }
                final ApparatusStationListAdapter apparatusStationListAdapter = new ApparatusStationListAdapter(getApplicationContext(), apparatusStationList, companyId, companyName);
                apparatus_list.setAdapter(apparatusStationListAdapter);
                apparatusStationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches and stores the list. Its results reach the screen through the outer
     * apparatusModelArrayList and databaseAdapter, not through a return value beyond the raw reply
     * string.
     */
    private class GetApparatusList extends AsyncTask<String, String, String> {
        /**
         * Starts empty and stays empty unless the server answers 200 and the body is read.
         * onPostExecute treats an empty value as failure.
         */
        String result = "";
        private ProgressDialog progressDialog;

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen is blocked until onPostExecute
            // dismisses it. Every branch there does so.
            progressDialog = new ProgressDialog(ApparatusListActivity.this);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // The endpoint is fixed; the company is chosen by the CompanyID header, not by the
            // URL.
            String url = "https://api.service.example/api/apparatus/listapparatus";

            HttpURLConnection con = null;
            try {
                URL obj = new URL(url);
                con = (HttpURLConnection) obj.openConnection();
                con.setDoInput(true);
                // The user and device ids come from static fields of CustomSharedPreferences, read
                // at the moment the request is built.
                con.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                con.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                con.setRequestProperty("CompanyID", companyId);
                con.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestMethod("GET");
                // getResponseCode sends the request. Any status other than 200 leaves result
                // empty.
                int responseCode = con.getResponseCode();
                if (responseCode == 200) {
                    InputStream inputStream = new BufferedInputStream(con.getInputStream());
                    result = Utilities.convertInputStreamToString(inputStream);
                }


            } catch (Exception e) {
                // Network and I/O errors are only logged. result keeps its empty value, so
                // onPostExecute reports failure.
                android.util.Log.e("TAG", "GetApparatusList_doInBackground: " + e);

            } finally {
                // Disconnect runs after both success and failure.
                if (con != null) {
                    con.disconnect();
                }
            }
            return result;
        }


        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Reads the field, which holds the same string that doInBackground returned as
            // response.
            if (result != null && !result.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws if IsSuccess is missing or not a boolean. That exception
                    // lands in the catch below and shows the error toast.
                    boolean IsSuccess = jsonObject.getBoolean("IsSuccess");
                    if (IsSuccess) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Result");
                        // A fresh list replaces any earlier one, so the tab handlers see only this
                        // reply's items.
                        apparatusModelArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into a JSON string and parsed by
                            // the ApparatusModel constructor.
                            ApparatusModel apparatusModel = new ApparatusModel(jsonArray.get(i).toString());
                            Gson gson = new Gson();
                            ApparatusModel apparatusModel1 = apparatusModel;
                            apparatusModelArrayList.add(apparatusModel);
                            String jsonObjectValue = gson.toJson(apparatusModel1);
                            // Each model is re-serialized with Gson and stored under the company
                            // id, with one insert per item in reply order.
                            databaseAdapter.insertApparatusData(companyId, jsonObjectValue);

                        }
                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();
                        Utilities.showToast(getApplicationContext(), "Error occurred, please try again");
                    }

                } catch (Exception e) {
                    // A JSON error is logged and shown as the error toast. Any items added before the
                    // failure stay in the list and in the database.
                    android.util.Log.e("TAG", "onPostExecute: " + e);
                    progressDialog.dismiss();
                    Utilities.showToast(getApplicationContext(), "Error occurred, please try again");

                }

            } else {
                // Reached when doInBackground left result empty, as on a non-200 status or a
                // caught exception.
                progressDialog.dismiss();
                Utilities.showToast(getApplicationContext(), "Error occurred, please try again");
            }
        }


    }


}
