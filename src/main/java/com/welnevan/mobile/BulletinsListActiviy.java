/*
 * Shows a company's active bulletins, first from the local database and then from a server fetch
 * that replaces them. onCreate reads the company id and name from the launching intent, wires the
 * menu, header toggle, back and add buttons, then calls initActiveBulletin, which opens the
 * DatabaseAdapter, draws the cached rows and starts GetActiveBulletins. That task's response goes
 * through loadList, which writes each bulletin back into the same open database and redraws
 * active_bulletins_ll through loadBulletinsData. Tapping a row hands that bulletin as JSON to
 * MainHomeActivity.
 */
package com.welnevan.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.BullActiveModel;
import com.welnevan.mobile.model.BulletinsModel;
import com.welnevan.mobile.model.Utilities;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BulletinsListActiviy extends AppCompatActivity {

    private ImageView imageViewMenu,backbtn, add_new_bulletin_iv;
    private LinearLayout active_bulletins_ll, active_bulletins_lll, expired_bulletins_header_ll, expired_bulletins_ll,
            noActiveBulletins_ll;
    private String userId, companyId, deviceID, companyName;
    private String authAccessKey;

    private ImageView show_hide_expiry_bulletins_iv;

    /**
     * The bulletins currently drawn; initActiveBulletin and loadList each replace it with a new
     * list rather than appending to it.
     */
    private ArrayList<BullActiveModel> activeBulletins;
    /**
     * Serves both as the database category passed to the queries and inserts and as the switch
     * label that picks how rows are loaded and coloured.
     */
    private static final String ActiveBulletins = "ActiveBulletins";
    private static final String ExpiredBulletins = "ExpiredBulletins";

    private ArrayList<BulletinsModel> expiredBulletins;


    int count = 0;
    /**
     * Opened in initActiveBulletin and reused by loadList for inserts, so loadList depends on
     * initActiveBulletin having run first.
     */
    private DatabaseAdapter databaseAdapter = null;
    private Cursor cursor = null;
    /**
     * Holds whether Utils reports a tablet; the back button uses it to pick the screen to return
     * to.
     */
    boolean checkDeviceOrientation = false;
    /**
     * Points at the dialog of the latest fetch so onDestroy can dismiss it if the activity goes
     * away while a request is running.
     */
    private ProgressDialog activeProgressDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkDeviceOrientation = Utils.isTabletDevice(this);

        setContentView(R.layout.fragment_bulletins);

        active_bulletins_ll = findViewById(R.id.active_bulletins_ll);
        expired_bulletins_ll = findViewById(R.id.expired_bulletins_ll);
        noActiveBulletins_ll = findViewById(R.id.noActiveBulletins_ll);
        active_bulletins_lll = findViewById(R.id.active_bulletins_lll);
        imageViewMenu = findViewById(R.id.imageViewMenu);
        expired_bulletins_header_ll = findViewById(R.id.expired_bulletins_header_ll);
        show_hide_expiry_bulletins_iv = findViewById(R.id.show_hide_expiry_bulletins_iv);

        backbtn = findViewById(R.id.backbtn);
        add_new_bulletin_iv = findViewById(R.id.add_new_bulletin_iv);

        // Resets the stored fragment state on every entry; tapping a bulletin row later sets it to
        // "BulletinDetails".
        CustomSharedPreferences.setFragmentState(getApplicationContext(),"");

        // Company ID and name passed by the caller
        Intent intent = getIntent();
        // Without these extras companyId and companyName stay null, and that null id is then used
        // for the database query and the request.
        if(intent!=null){
            companyId = intent.getStringExtra("companyId");
            companyName = intent.getStringExtra("companyName");
        }

        userId = CustomSharedPreferences.getUserId(getApplicationContext());
        deviceID = CustomSharedPreferences.getUserDeviceID(getApplicationContext());
        authAccessKey = "YOUR_CHIEF_AUTH_KEY";
        TextView companyName_tv = findViewById(R.id.companyname_tv);
        // The header name is taken from the static field on HomeActivity, not from the companyName
        // extra read above.
        companyName_tv.setText(HomeActivity.companyNameGlobal);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuOptionDialog optionDialog = new MenuOptionDialog(BulletinsListActiviy.this, MyApplication.getInstance().getListOfCompany(),companyId,companyName);
                optionDialog.showProfileDetailsView();
            }
        });

        expired_bulletins_header_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header toggles only active_bulletins_lll and its arrow: visible becomes gone
                // with the down icon, gone becomes visible with the up icon, while
                // active_bulletins_ll is set visible in both cases.
                if(active_bulletins_lll.getVisibility()==View.VISIBLE){

                    show_hide_expiry_bulletins_iv.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.down));
                    active_bulletins_lll.setVisibility(View.GONE);
                    active_bulletins_ll.setVisibility(View.VISIBLE);
                }else{

                    show_hide_expiry_bulletins_iv.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.up));
                    active_bulletins_lll.setVisibility(View.VISIBLE);
                    active_bulletins_ll.setVisibility(View.VISIBLE);

                }
            }
        });

        // Runs after the views and the company id are set, since it fills active_bulletins_ll and
        // starts the fetch that sends that id.
        initActiveBulletin();
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tablets return to HomeActivity and other devices to ListOfCompany, each
                // receiving the company id.
                if(checkDeviceOrientation){
                    Intent intent = new Intent(BulletinsListActiviy.this,HomeActivity.class);
                    intent.putExtra("companyId",companyId);
                    startActivity(intent);
                }else {

                    Intent intent = new Intent(BulletinsListActiviy.this, ListOfCompany.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            }
        });

        add_new_bulletin_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("From","BulletinUpdate");
                intent.putExtra("companyName",companyName);
                intent.putExtra("companyId",companyId);
                intent.putExtra("isNew",true);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing from an unfinished fetch before the activity it was
        // created on is destroyed.
        if (activeProgressDialog != null && activeProgressDialog.isShowing()) {
            activeProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Draws cached bulletins at once and then starts a server fetch whether or not the cache had
     * rows. If the database work throws before the fetch starts, the exception is only logged and
     * no fetch runs.
     */
    private void initActiveBulletin(){
        databaseAdapter = new DatabaseAdapter(getApplicationContext());
        try{
            databaseAdapter.open();
            // Closes a cursor left from an earlier call before the field is overwritten.
            if (cursor != null) {cursor.close();}
            cursor = databaseAdapter.getBulletinListFromDB(companyId, ActiveBulletins);
            count = cursor.getCount();

            if (count > 0) {
                activeBulletins = new ArrayList<BullActiveModel>();
                cursor.moveToFirst();
                do {
                    // Columns 2 to 6 are read by position as id, title, detail, visible time and
                    // expiry time, so a change in the table's column order would shift these
                    // values.
                    final String id = cursor.getString(2);
                    final String title = cursor.getString(3);
                    String detail = cursor.getString(4);
                    final String visibleDTUTC = cursor.getString(5);
                    String expireDTUTC = cursor.getString(6);

                    // Each row is rebuilt as a JSON string so that cached bulletins go through the
                    // same BullActiveModel string constructor as fetched ones.
                    JSONObject dataDetail = new JSONObject();
                    dataDetail.put("ID",id);
                    dataDetail.put("Title", title);
                    dataDetail.put("Detail", detail);
                    dataDetail.put("VisibleDTUTC", visibleDTUTC);
                    dataDetail.put("ExpireDTUTC",expireDTUTC);


                    BullActiveModel activeBulletinsModel = new BullActiveModel(dataDetail.toString());
                    activeBulletins.add(activeBulletinsModel);
                }while(cursor.moveToNext());
                // Clears the container first so a repeated call does not stack duplicate rows.
                active_bulletins_ll.removeAllViews();
                loadBulletinsData(activeBulletins,active_bulletins_ll,ActiveBulletins);
                // The cached rows stay on screen until loadList redraws the container with the
                // fetched ones.
                new GetActiveBulletins().execute();

            }else{
                activeBulletins = new ArrayList<BullActiveModel>();
                new GetActiveBulletins().execute();

            }
            cursor.close();
        }catch (Exception e){
            Log.e("TAG", "DB_Exp: "+e);
        }


    }


    /**
     * Fetches the active bulletins from the server
     */
    private class GetActiveBulletins extends AsyncTask<Void, Void, Void> {
        /**
         * Each task owns its own dialog; it is also published to activeProgressDialog so onDestroy
         * can reach it.
         */
        ProgressDialog progressDialog;
        /**
         * Starts empty and receives the body only on a 200 reply, so any other status or a network
         * error leaves it empty and loadList then shows the error toast.
         */
        private String result = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(BulletinsListActiviy.this);
            // Not cancelable, so the user stays on this screen until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle("Loading");
            progressDialog.show();
            activeProgressDialog = progressDialog;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            HttpURLConnection urlConnection = null;
            try {

                URL url = new URL("https://mobile.bulletin-service.example/api/bulletin/getactivebulletins");
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setDoInput(true);
                // The custom headers carry the user id and device id from shared preferences, the
                // company id from the intent and the key set in onCreate.
                urlConnection.setRequestProperty("UserID", userId);
                urlConnection.setRequestProperty("UserDeviceID", deviceID);
                urlConnection.setRequestProperty("CompanyID",companyId);
                urlConnection.setRequestProperty("ChiefAuthKey",authAccessKey);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // getResponseCode sends the request; only 200 counts as success, so a 204 or a 401
                // both end with an empty result.
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    // The stream is closed even when reading it fails, and the outer finally
                    // disconnects the connection in every case.
                    try {
                        result = Utilities.convertInputStreamToString(inputStream);
                    } finally {
                        inputStream.close();
                    }
                }

            } catch (Exception e) {
                Log.e("TAG", "GetActiveBulletins_doInBackground: "+e );
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread, where loadList may touch views; the dialog is dismissed
            // only after the list has been redrawn.
            loadList(result,ActiveBulletins);
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Parses the server response, stores the active bulletins and shows them
     */


    public void loadList(String result, String fragType) {
        // Only the ActiveBulletins type is handled; any other type falls through and changes
        // nothing.
        switch (fragType) {
            case ActiveBulletins:
                // An empty result from a failed fetch shows "Error Occurred" and leaves whatever
                // cached rows are on screen.
                if (result != null && !result.equalsIgnoreCase("")) {
                    try {
                        JSONObject rootObject = new JSONObject(result);

                        // getBoolean and getJSONArray throw when IsSuccess or Result is missing,
                        // which lands in the catch and leaves the screen unchanged.
                        Boolean isSuccess = rootObject.getBoolean("IsSuccess");
                        JSONArray dataArray = rootObject.getJSONArray("Result");

                        // With three elements, for example, the list is rebuilt with three models,
                        // three inserts go to the database, and the container is cleared and
                        // redrawn with three rows. An empty array instead shows the no-bulletins
                        // panel and hides the container, cached rows included.
                        if (dataArray.length() > 0) {
                            activeBulletins = new ArrayList<BullActiveModel>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                // getString yields each element's JSON text, which the
                                // BullActiveModel constructor parses.
                                BullActiveModel bulletinsModel = new BullActiveModel(dataArray.getString(i));
                                activeBulletins.add(bulletinsModel);
                                // Stores each fetched bulletin under ActiveBulletins in the
                                // database opened by initActiveBulletin, so the next cached load
                                // can show it.
                                databaseAdapter.insertBulletinDetail(companyId,bulletinsModel.getID(), bulletinsModel.getTitle(), bulletinsModel.getDetail(),bulletinsModel.getVisibleDTUTC(),bulletinsModel.getExpireDTUTC(),ActiveBulletins);
                            }
                            active_bulletins_ll.removeAllViews();
                            loadBulletinsData(activeBulletins,active_bulletins_ll,ActiveBulletins);
                        } else {

                            noActiveBulletins_ll.setVisibility(View.VISIBLE);
                            active_bulletins_ll.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "loadList_exception: " + e );
                    }
                } else {
                    Utilities.showToast(getApplicationContext(), "Error Occurred");
                }
                break;

        }
    }
    /**
     * Parses, stores and draws exactly as loadList does, step for step, including the same error
     * toast and log text.
     */
    public void loadListEX(String result, String fragType) {
        switch (fragType) {
            case ActiveBulletins:
                if (result != null && !result.equalsIgnoreCase("")) {
                    try {
                        JSONObject rootObject = new JSONObject(result);

                        Boolean isSuccess = rootObject.getBoolean("IsSuccess");
                        JSONArray dataArray = rootObject.getJSONArray("Result");

                        if (dataArray.length() > 0) {
                            activeBulletins = new ArrayList<BullActiveModel>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                BullActiveModel bulletinsModel = new BullActiveModel(dataArray.getString(i));
                                activeBulletins.add(bulletinsModel);
                                databaseAdapter.insertBulletinDetail(companyId,bulletinsModel.getID(), bulletinsModel.getTitle(), bulletinsModel.getDetail(),bulletinsModel.getVisibleDTUTC(),bulletinsModel.getExpireDTUTC(),ActiveBulletins);
                            }
                            active_bulletins_ll.removeAllViews();
                            loadBulletinsData(activeBulletins,active_bulletins_ll,ActiveBulletins);
                        } else {

                            noActiveBulletins_ll.setVisibility(View.VISIBLE);
                            active_bulletins_ll.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "loadList_exception: " + e );
                    }
                } else {
                    Utilities.showToast(getApplicationContext(), "Error Occurred");
                }
                break;

        }
    }

    /**
     * Appends one inflated row per element to the given layout without clearing it, so callers
     * empty the layout first. Every element is cast to BullActiveModel, so the list must hold only
     * that type.
     */
    private void loadBulletinsData(ArrayList arrayList, final LinearLayout fragmentActiveNotifications, String fragType){

        LayoutInflater inflater;
        TextView bulletin_title_txt,bulletin_description_txt;

        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {

                inflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the row is attached only by the addView call at the
                // end of the loop.
                final View customView = inflater.inflate(
                        R.layout.bulletin_list_item, null);

                final BullActiveModel bulletinsModel = (BullActiveModel) arrayList.get(i);

                String title = bulletinsModel.getTitle();
                String description = bulletinsModel.getDetail();


                bulletin_title_txt = customView.findViewById(R.id.bulletin_title_tv);
                bulletin_description_txt = customView.findViewById(R.id.bulletin_description_tv);

                bulletin_title_txt.setText(title);

                switch (fragType) {


                    // Only active bulletins get the header colour; any other type keeps the
                    // layout's default colour.
                    case ActiveBulletins:
                        bulletin_title_txt.setTextColor(getResources().getColor(R.color.header));
                        break;

                }

                // Detail is hidden here only when it is null or empty.
                if(description!=null && !description.equalsIgnoreCase("")) {
                    bulletin_description_txt.setVisibility(View.VISIBLE);
                    bulletin_description_txt.setText(description);
                }else{
                    bulletin_description_txt.setVisibility(View.GONE);
                }

                /**
                 * Click action for every bulletins
                 * */
                customView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The whole model goes to the detail screen as Gson JSON, and the fragment
                        // state plus company id and name are also saved to shared preferences
                        // besides being put in the intent.
                        Gson gson = new Gson();
                        String jsonResponse = gson.toJson(bulletinsModel);
                        CustomSharedPreferences.setFragmentState(getApplicationContext(),"BulletinDetails");

                        CustomSharedPreferences.setBulletinsIntentData(getApplicationContext(),companyId,companyName);

                        Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                        intent.putExtra("From","BulletinDetails");
                        intent.putExtra("BulletinDetails",jsonResponse);
                        intent.putExtra("companyName",companyName);
                        intent.putExtra("companyId",companyId);
                        startActivity(intent);
                    }
                });
                // Rows appear in list order, since each is added after the one before it.
                fragmentActiveNotifications.addView(customView);
            }
        }
    }
}
