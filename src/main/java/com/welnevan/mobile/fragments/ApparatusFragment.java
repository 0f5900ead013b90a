/*
 * Lists a company's apparatus, first from a local database cache and then refreshed from a server,
 * and can show them in three arrangements. onCreateView reads the company from the arguments and
 * loads the cached rows through Gson into apparatusModelArrayList. It shows them grouped by
 * status, then starts GetApparatusList to fetch a fresh list. When the fetch succeeds, the task
 * replaces that shared list, writes each item back to the database and redraws the list by status.
 * The Status, Station and Name tabs recolor their controls and call loadApparatusData, which
 * builds a new adapter from the current list each time. The database adapter is opened in
 * onCreateView, stays open for the task's inserts and is closed in onDestroyView.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ApparatusFragment extends Fragment {

    private View rootView;

    private ListView apparatus_list;
    private ImageView backbtn,imageViewMenu;
    private TextView apparatus_company_name_tv;
    private TextView apparatus_station_tv;
    private TextView apparatus_status_tv;
    private TextView apparatus_name_tv;

    private DatabaseAdapter databaseAdapter;

    /**
     * This is the current list shared by the tab handlers and the background task. It stays null
     * until the cache or the server supplies data, and while it is null the tabs draw nothing.
     */
    private ArrayList<ApparatusModel> apparatusModelArrayList;
    private String companyId,companyName;
    private Cursor cursor = null;
    /**
     * This is the number of cached rows for this company; zero means there is nothing to show
     * before the network fetch finishes.
     */
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apparatus, container, false);

        apparatus_list = (ListView) rootView.findViewById(R.id.apparatus_list);

        apparatus_company_name_tv = (TextView)rootView.findViewById(R.id.apparatus_company_name_tv);

        apparatus_status_tv = (TextView)rootView.findViewById(R.id.apparatus_status_tv);
        apparatus_station_tv = (TextView)rootView.findViewById(R.id.apparatus_station_tv);
        apparatus_name_tv = (TextView)rootView.findViewById(R.id.apparatus_name_tv);

        final LinearLayout apparatus_status_ll = (LinearLayout)rootView.findViewById(R.id.apparatus_status_ll);
        final ImageView apparatus_status_iv = (ImageView)rootView.findViewById(R.id.apparatus_status_iv);
        final LinearLayout apparatus_station_ll = (LinearLayout)rootView.findViewById(R.id.apparatus_station_ll);
        final ImageView apparatus_station_iv = (ImageView) rootView.findViewById(R.id.apparatus_station_iv);
        final LinearLayout apparatus_name_ll = (LinearLayout)rootView.findViewById(R.id.apparatus_name_ll);
        final ImageView apparatus_name_iv = (ImageView)rootView.findViewById(R.id.apparatus_name_iv);

        Bundle bundle = getArguments();
        if(bundle!= null){
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
        }
        apparatus_company_name_tv.setText(companyName);
        backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
        imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The state is cleared here, while ApparatusDetailsFragment sets it to "ApparatusDetails",
        // so the stored value tells the two screens apart.
        CustomSharedPreferences.setFragmentState(getActivity(),"");

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuOptionDialog(getActivity(),
                        MyApplication.getInstance().getListOfCompany(),
                        companyId,
                        companyName).showProfileDetailsView();
            }
        });

        // The adapter is deliberately left open after this method returns because onPostExecute
        // later inserts rows through it; onDestroyView closes it.
        databaseAdapter = new DatabaseAdapter(getActivity());
        try {
            databaseAdapter.open();

            // Closes any cursor left over from an earlier creation of this view before a new query
            // replaces it.
            if(cursor != null)
                cursor.close();

            cursor = databaseAdapter.getApparatusDataFromDB(companyId);
            count = cursor.getCount();

            Gson gson = new Gson();

            // Show the cached list first, then refresh it from the server
            if (count > 0) {
                // Column 2 of each cached row holds an ApparatusModel serialized by Gson, the same
                // form the task writes with gson.toJson, so the two must stay in step.
                apparatusModelArrayList = new ArrayList<>();
                cursor.moveToFirst();
                do {

                    ApparatusModel apparatusModel = gson.fromJson(cursor.getString(2), ApparatusModel.class);
                    apparatusModelArrayList.add(apparatusModel);

                } while (cursor.moveToNext());

                loadApparatusData(apparatusModelArrayList,"Status");

                // Both branches fetch from the server; when a cache exists, the progress dialog
                // appears over the list already drawn.
                new GetApparatusList().execute();
            } else {
                new GetApparatusList().execute();
            }
            // The cursor is closed as soon as its rows have been copied into models.
            cursor.close();

        }catch (Exception e){
            // Any database or parsing failure is only logged; if the list was never built, it
            // stays null and the tab clicks do nothing.
            Log.e("TAG", "onCreateView: "+e );
        }

        apparatus_status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tab highlights its own icon and label in orange, resets the other two to
                // white, and then redraws the list with its key.
                apparatus_status_iv.setColorFilter(getActivity().getResources().getColor(R.color.orangeColor));
                apparatus_station_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));
                apparatus_name_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));

                apparatus_status_tv.setTextColor(getActivity().getResources().getColor(R.color.orangeColor));
                apparatus_station_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                apparatus_name_tv.setTextColor(getActivity().getResources().getColor(R.color.white));

                loadApparatusData(apparatusModelArrayList,"Status");

            }
        });

        apparatus_station_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                apparatus_status_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));
                apparatus_station_iv.setColorFilter(getActivity().getResources().getColor(R.color.orangeColor));
                apparatus_name_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));

                apparatus_status_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                apparatus_station_tv.setTextColor(getActivity().getResources().getColor(R.color.orangeColor));
                apparatus_name_tv.setTextColor(getActivity().getResources().getColor(R.color.white));

                loadApparatusData(apparatusModelArrayList,"Station");

            }
        });

        apparatus_name_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                apparatus_status_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));
                apparatus_station_iv.setColorFilter(getActivity().getResources().getColor(R.color.white));
                apparatus_name_iv.setColorFilter(getActivity().getResources().getColor(R.color.orangeColor));

                apparatus_status_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                apparatus_station_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                apparatus_name_tv.setTextColor(getActivity().getResources().getColor(R.color.orangeColor));

                loadApparatusData(apparatusModelArrayList,"Name");

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        databaseAdapter.close();
    }

    /**
     * Redraws apparatus_list from the given list using the key "Status", "Station" or "Name". Any
     * other key leaves the list unchanged, and a null list returns before anything is drawn.
     */
    private void loadApparatusData(ArrayList<ApparatusModel> apparatusModelArrayList, String status) {

        if (apparatusModelArrayList == null)
            return;

        ArrayList<ApparatusModel> apparatexsList = new ArrayList<>();

        switch (status){

            // Status splits the list into in-service and out-of-service apparatus and keeps the
            // original order inside each group, e.g. [A out, B in, C out, D in] becomes [B, D, A,
            // C].
            case "Status":

                ArrayList<ApparatusModel> inServiceApparatusArrayList = new ArrayList<>();
                ArrayList<ApparatusModel> offServiceApparatusArrayList = new ArrayList<>();

                for(ApparatusModel apparatusModel : apparatusModelArrayList){
                    if(apparatusModel.isInService()){
                        inServiceApparatusArrayList.add(apparatusModel);
                    }else {
                        offServiceApparatusArrayList.add(apparatusModel);
                    }
                }

                apparatexsList.addAll(inServiceApparatusArrayList);
                apparatexsList.addAll(offServiceApparatusArrayList);

                ApparatusListAdapter apparatusListAdapter = new ApparatusListAdapter(getActivity(), apparatexsList, companyId, companyName);
                apparatus_list.setAdapter(apparatusListAdapter);
                apparatusListAdapter.notifyDataSetChanged();

                break;

            case "Station":

                ArrayList<ApparatusStationListModel> apparatusStationListModels = new ArrayList<>();

                // A HashSet keeps each location name once, so the order of the station groups
                // follows the set's iteration order rather than the list order.
                HashSet<String> locationList = new HashSet<>();

                for(ApparatusModel apparatusModel : apparatusModelArrayList){

                    locationList.add(apparatusModel.getApparatusLocationModel().getName());

                }

                // For each distinct location, every apparatus is scanned again, e.g. locations
                // {North, South} with apparatus [A North, B South, C North] give North → [A, C]
                // and South → [B].
                for (String locationName : locationList){

                    ArrayList<ApparatusModel> apparatusModelArrayList1 = new ArrayList<>();

                    for(ApparatusModel apparatusModel : apparatusModelArrayList){

                        if(locationName.equalsIgnoreCase(apparatusModel.getApparatusLocationModel().getName())){
                            apparatusModelArrayList1.add(apparatusModel);
                        }

                    }
                    apparatusStationListModels.add(new ApparatusStationListModel(locationName,apparatusModelArrayList1));
                }

                ApparatusStationListAdapter apparatusStationListAdapter = new ApparatusStationListAdapter(getActivity(),apparatusStationListModels, companyId, companyName);
                apparatus_list.setAdapter(apparatusStationListAdapter);
                apparatusStationListAdapter.notifyDataSetChanged();

                break;

            case "Name":

                // Name keeps the list exactly in its cache or server order; no sorting happens
                // here.
                apparatexsList.addAll(apparatusModelArrayList);

                ApparatusListAdapter apparatusListAdapter1 = new ApparatusListAdapter(getActivity(), apparatexsList, companyId, companyName);
                apparatus_list.setAdapter(apparatusListAdapter1);
                apparatusListAdapter1.notifyDataSetChanged();

                break;

        }

    }

    /**
     * Fetches the company's apparatus list from the server in the background. The HTTP request
     * runs in doInBackground, and parsing, caching and redrawing run in onPostExecute on the UI
     * thread, which also dismisses the dialog opened in onPreExecute.
     */
    private class GetApparatusList extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * result stays "" when the status is not 200 or the request throws, and onPostExecute
         * treats "" as a failure.
         */
        private String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it; each branch there dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                URL conn = new URL("https://mobile.example/api/apparatus/listapparatus");
                urlConnection = (HttpURLConnection) conn.openConnection();
                urlConnection.setDoInput(true);
                // The request identifies the user, the device and the company in headers and also
                // sends an auth key header; it is a GET with no body.
                urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID",companyId);
                urlConnection.setRequestProperty("ChiefAuthKey","YOUR_CHIEF_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");
                int statusCode = urlConnection.getResponseCode();
                // Only a 200 response body is read; any other code leaves result empty.
                if (statusCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    try {
                        result = Utilities.convertInputStreamToString(inputStream);
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", "GetApparatusList_doInBackground: "+e );
            } finally {
                // Disconnecting in finally releases the connection whether the read succeeded,
                // failed or was skipped.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty result shows the error toast. When the response has IsSuccess false, the
            // dialog closes without a toast and whatever list is already drawn stays.
            if(result!= null && !result.equals("")){
                try {

                    JSONObject responseJsonObject = new JSONObject(result);
                    boolean isSuccess = responseJsonObject.getBoolean("IsSuccess");
                    if (isSuccess) {
                        JSONArray jsonArrayResult = responseJsonObject.getJSONArray("Result");

                        // The shared list is replaced only after IsSuccess is true, so later tab
                        // clicks work on the server data.
                        apparatusModelArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArrayResult.length(); i++){
                            // Each element is parsed from its JSON text by ApparatusModel and
                            // stored as Gson JSON, the form onCreateView reads back from column 2
                            // of the cache.
                            ApparatusModel apparatusModel = new ApparatusModel(jsonArrayResult.get(i).toString());

                            Gson gson = new Gson();

                            apparatusModelArrayList.add(apparatusModel);

                            databaseAdapter.insertApparatusData(companyId,gson.toJson(apparatusModel));
                        }
                        // The refreshed list is always redrawn in Status arrangement, whichever
                        // tab is highlighted at the moment.
                        loadApparatusData(apparatusModelArrayList,"Status");
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "onPostExecute: "+ e);
                    progressDialog.dismiss();
                }
            }else {
                progressDialog.dismiss();
                Utilities.showToast(getActivity(),"Error occurred, please try again");
            }
        }
    }

}
