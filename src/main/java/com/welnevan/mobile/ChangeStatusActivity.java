/*
 * Loads the statuses a company offers and records the user's current status with that company.
 * onCreate reads the company ID from the launching intent, wires the menu, personnel and back
 * buttons, then starts two background requests. Current_Status_List saves the current status ID
 * and its expiry in preferences, with the expiry turned from UTC into device time. StatusList
 * turns each returned status into a ChangeStatusModel and binds the list to the ListView through
 * ChangeStatusAdapter. Both requests send the user ID, device ID and company ID as headers, so
 * getCompanyid must be set before either runs. Back navigation rebuilds an IncidentDetail screen
 * from the IncidentModel stored as JSON in the "IncidentModelData" preferences.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevan.mobile.adapter.ChangeStatusAdapter;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.bean.ChangeStatusModel;
import com.welnevan.mobile.model.IncidentModel;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeStatusActivity extends Activity{

	private ListView list;
	private ChangeStatusAdapter adapter;
	ImageView backbtn,imageViewMenu;
	/**
	 * StatusList holds this list and refills it on each response. The adapter is built on the same
	 * instance, so the rows it shows are this list.
	 */
	ArrayList<ChangeStatusModel> items = null;
	/**
	 * getCompanyid comes from the "companyID" extra and is sent as the CompanyID header by both
	 * tasks. getuserid and getuserdeviceid are overwritten from preferences at the start of every
	 * request.
	 */
	String isNotification="",getCompanyid="",getCompanyName="",getuserid = "", getuserdeviceid = "";
	boolean checkDeviceOrientation = false;
	TextView showTextCompanyName;
	String latitude,longitude,companyid,companyname;
	/**
	 * Only StatusList.onPreExecute assigns this field. dismissProgressDialog resets it to null, so
	 * null means no dialog is pending.
	 */
	private ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_status);
		
		list = (ListView) findViewById(R.id.list);
		backbtn = (ImageView) findViewById(R.id.backbtn);
		imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
		ImageView personnel = (ImageView) findViewById(R.id.personnel);

		items = new ArrayList<ChangeStatusModel>();

		Intent intent=getIntent();
		// getStringExtra returns null when the extra is absent, so isNotification can still be
		// null here. The null check before equals("1") below covers that case.
		try {
			isNotification = intent.getStringExtra("isNotification");
		} catch (NullPointerException ex){
			isNotification = "";
		}
		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MenuOptionDialog(ChangeStatusActivity.this,MyApplication.getInstance().getListOfCompany(),companyid,companyname).showProfileDetailsView();;
			}
		});
		// Stores "IncidentChangeStatus" as the current fragment state in CustomSharedPreferences.
		CustomSharedPreferences.setFragmentState(ChangeStatusActivity.this, "IncidentChangeStatus");

		showTextCompanyName=(TextView)findViewById(R.id.companyname);
		// Both branches read the same two extras and show HomeActivity.companyNameGlobal. The
		// notification flag therefore does not change what this screen loads or displays.
		if(isNotification!=null&&(isNotification).equals("1")) {
			getCompanyid = intent.getStringExtra("companyID");
			getCompanyName = intent.getStringExtra("companyName");
			showTextCompanyName.setText(HomeActivity.companyNameGlobal);
		} else {

			getCompanyid = intent.getStringExtra("companyID");
			getCompanyName = intent.getStringExtra("companyName");
			showTextCompanyName.setText(HomeActivity.companyNameGlobal);
		}
		personnel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),MainHomeActivity.class);
				intent.putExtra("From","PersonList");
				intent.putExtra("companyName",HomeActivity.companyNameGlobal);
				intent.putExtra("companyId",HomeActivity.companyIDGlobal);
				startActivity(intent);
			}
		});
		
		// execute() queues both tasks on AsyncTask's serial executor, so the current-status
		// request runs first. Its onPostExecute reaches the main thread before the list's, so the
		// current status ID is already in preferences when the adapter is created.
		GetCurrentStatusName();
		getStatusList();

		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button and onBackPressed both rebuild the incident detail screen from
				// the IncidentModel that was saved as JSON under "incidentModel". Every extra is
				// copied from that model rather than from this screen's own fields.
				SharedPreferences settings = getSharedPreferences("IncidentModelData", MODE_PRIVATE);
				Gson gson = new Gson();
				String json = settings.getString("incidentModel", "");
				IncidentModel incidentModel = gson.fromJson(json, IncidentModel.class);
				Log.e("TAG", "Incidents Data: " + incidentModel.toString());
				Intent intent = new Intent(ChangeStatusActivity.this, MainHomeActivity.class);
				intent.putExtra("From", "IncidentDetail");
				intent.putExtra("incidentId", incidentModel.getIncidentID());
				intent.putExtra("isNotification", incidentModel.getIsNotification());
				intent.putExtra("addedDTUTC", incidentModel.getAddedDTUTC());
				intent.putExtra("latitude", incidentModel.getLatitude());
				intent.putExtra("longitude", incidentModel.getLongitude());
				intent.putExtra("location", incidentModel.getLocation());
				intent.putExtra("nature", incidentModel.getNature());
				intent.putExtra("fullAddress", incidentModel.getFullAddress());
				intent.putExtra("time", incidentModel.getTime());
				intent.putExtra("companyName",incidentModel.getCompanyName());
				intent.putExtra("companyID",incidentModel.getCompanyId());
				startActivity(intent);
				finish();
			}
		});
	}

	private void GetCurrentStatusName() {

		new Current_Status_List().execute();
	}
	
	private void getStatusList() {
		
		new StatusList().execute();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Joins the lines without their line breaks, so a body split over three lines becomes one
	 * string. An empty body returns "".
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		// The finally block closes the stream even when readLine throws, and the IOException still
		// propagates to the caller's catch.
		try {
			while ((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			inputStream.close();
		}
		return result;

	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing on pause and on destroy keeps the loading dialog from outliving the activity
		// window while the request is still running.
		dismissProgressDialog();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissProgressDialog();
	}
	
	/**
	 * Rebuilds the same IncidentDetail intent as the back button, then finishes this activity so
	 * it is not left under the detail screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SharedPreferences settings = getSharedPreferences("IncidentModelData", MODE_PRIVATE);
		Gson gson = new Gson();
		String json = settings.getString("incidentModel", "");
		IncidentModel incidentModel = gson.fromJson(json, IncidentModel.class);
		Intent intent=new Intent(ChangeStatusActivity.this,MainHomeActivity.class);
		intent.putExtra("From", "IncidentDetail");
		intent.putExtra("incidentId",incidentModel.getIncidentID());
		intent.putExtra("isNotification",incidentModel.getIsNotification());
		intent.putExtra("addedDTUTC",incidentModel.getAddedDTUTC());
		intent.putExtra("latitude",incidentModel.getLatitude());
		intent.putExtra("longitude",incidentModel.getLongitude());
		intent.putExtra("location",incidentModel.getLocation());
		intent.putExtra("nature",incidentModel.getNature());
		intent.putExtra("fullAddress",incidentModel.getFullAddress());
		intent.putExtra("time",incidentModel.getTime());
		intent.putExtra("companyName",incidentModel.getCompanyName());
		intent.putExtra("companyID",incidentModel.getCompanyId());
		startActivity(intent);
		finish();
	}
	
	
	/**
	 * Fetches the selectable statuses and shows a blocking "Loading..." dialog from onPreExecute
	 * until onPostExecute dismisses it. Any failure leaves the list as it was cleared, empty.
	 */
	public class StatusList extends AsyncTask<Void, String, String > {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is kept in the outer field so that onPause, onDestroy and
			// dismissProgressDialog can close it after this task has finished.
			ChangeStatusActivity.this.progressDialog = ProgressDialog.show(ChangeStatusActivity.this, "", "Loading...", true);
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = "";

			try
			{
				 // The IDs are re-read from preferences on each run, so a checkStatus call after a
				 // new login sends the current user.
				 getuserid = CustomSharedPreferences.getUserId(ChangeStatusActivity.this);
				 getuserdeviceid = CustomSharedPreferences.getUserDeviceID(ChangeStatusActivity.this);
				
				 URL url = new URL("https://mobile.dispatch-app.example/api/company/liststatusesv2");
				
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				try {
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty( "UserID", getuserid);
				urlConnection.setRequestProperty( "UserDeviceID", getuserdeviceid);
				urlConnection.setRequestProperty("CompanyID", getCompanyid);
				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("Content-Type", "application/json");
				urlConnection.setRequestMethod("GET");

				// Any code other than 200 leaves result as "". In onPostExecute, new
				// JSONObject("") then throws JSONException, which only dismisses the dialog.
				int statusCode = urlConnection.getResponseCode();
				/* 200 represents HTTP OK */
				if (statusCode == 200) {
					InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
					result =convertInputStreamToString(inputStream);
					
				}
				} finally {
					urlConnection.disconnect();
				}
			}
			catch (IOException e) {
				// A network failure also returns "", with the same outcome as a non-200 response.
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try
			{
				// items is emptied before parsing. A reply whose IsSuccess is false therefore
				// leaves it empty, and the adapter is replaced only on success.
				items.clear();
				dismissProgressDialog();
				JSONObject jobj =new JSONObject(result);
				boolean success=jobj.getBoolean("IsSuccess");
				if(success)
				{
					JSONArray jarray= jobj.getJSONArray("Result");
					// Every element must carry all ten keys read below. One missing key throws
					// JSONException, which skips the remaining rows and the adapter update.
					for(int i=0;i<jarray.length();i++)
					{
						JSONObject jobj2 =jarray.getJSONObject(i);
						String statusId=jobj2.getString("ID");
						String statusName=jobj2.getString("Name");
						String color=jobj2.getString("ColorName");
						// Numbers and booleans are stored as text. For example, a Latitude of 12
						// becomes "12.0", a CompanyID of 7 becomes "7", and a TrackLocation of
						// true becomes "true".
						String latitude=String.valueOf(jobj2.getDouble("Latitude"));
						String longitude=String.valueOf(jobj2.getDouble("Longitude"));
						String companyId=String.valueOf(jobj2.getInt("CompanyID"));
						String trackLocation=String.valueOf(jobj2.getBoolean("TrackLocation"));
						String expireMax = String.valueOf(jobj2.getInt("ExpirationMaxHours"));
						boolean askExpiretime = jobj2.getBoolean("AskForExpireTime");

						// The constructor takes companyId and trackLocation before longitude, then
						// latitude, the expiry limit and the ask flag. This order differs from the
						// order the values are read above.
						items.add(new ChangeStatusModel(statusId, statusName, color, companyId, trackLocation, longitude, latitude,expireMax,askExpiretime ));
					}

					// A new adapter is created for each successful response instead of updating
					// the existing one.
					adapter = new ChangeStatusAdapter(ChangeStatusActivity.this, items);
					list.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					
				}
			}
			catch (JSONException e)
			{
				 dismissProgressDialog();
			}
			catch(NullPointerException nullExp)
			{
				 dismissProgressDialog();
			}
		}
	}
	
	/**
	 * Fetches the user's current status without a dialog. It stores the status ID and its expiry
	 * in CustomSharedPreferences for other code to read.
	 */
	public class Current_Status_List extends AsyncTask<Void, String, String > {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = "";

			try
			{
				 getuserid = CustomSharedPreferences.getUserId(ChangeStatusActivity.this);
				 getuserdeviceid = CustomSharedPreferences.getUserDeviceID(ChangeStatusActivity.this);
				
				 URL url = new URL("https://mobile.dispatch-app.example/api/company/getcurrentcompanystatus");
				
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				try {
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty( "UserID", getuserid);
				urlConnection.setRequestProperty( "UserDeviceID", getuserdeviceid);
				urlConnection.setRequestProperty("CompanyID", getCompanyid);
				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("Content-Type", "application/json");
				urlConnection.setRequestMethod("GET");

				int statusCode = urlConnection.getResponseCode();
				
				/* 200 represents HTTP OK */
				if (statusCode == 200) {
					InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
					result =convertInputStreamToString(inputStream);


				}
				} finally {
					urlConnection.disconnect();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try
			{
				// An empty or non-JSON result throws here. The catch below swallows every
				// exception, so the stored status and expiry keep their previous values.
				JSONObject jobj =new JSONObject(result);
				boolean success=jobj.getBoolean("IsSuccess");
				if(success)
				{
					// Result is a single object here, whereas in the list response it is an array.
					JSONObject jobj2 =jobj.getJSONObject("Result");
					String statusid = jobj2.getString("ID");

					CustomSharedPreferences.addCurrentStatusID(statusid, ChangeStatusActivity.this);

						String statusExpire = jobj2.getString("StatusExpireDTUTC");
						// org.json's getString returns the text "null" for a JSON null, which is
						// why the string comparison is needed. A null expiry stores a single space
						// instead.
						if (statusExpire != null && !statusExpire.equalsIgnoreCase("null")) {
							// convert the UTC expiry time to local time
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
							// The same formatter parses in UTC and then formats in the device
							// zone. For example, "…T14:00:00" on a UTC+2 device is stored as
							// "…T16:00:00", with the same pattern and no zone marker.
							format.setTimeZone(TimeZone.getTimeZone("UTC"));
							Date date = format.parse(statusExpire);
							format.setTimeZone(TimeZone.getDefault());
							String convertDate = format.format(date);
							CustomSharedPreferences.addStatusExpireDTUTC(convertDate,ChangeStatusActivity.this);
						} else {
							// A single space, not an empty string, marks "no expiry" in
							// preferences.
							CustomSharedPreferences.addStatusExpireDTUTC(" ",ChangeStatusActivity.this);
						}



					
				}
			}catch(Exception nullExp)
			{
			}
		}
	}
	
	
	/**
	 * Can be called repeatedly from lifecycle methods and both catch blocks. After the first call
	 * the field is null, so later calls do nothing, and any exception from dismiss is swallowed.
	 */
	public void dismissProgressDialog()
	{
		try
		{
			if (progressDialog != null)
			{
				if (progressDialog.isShowing())
					progressDialog.dismiss();
				
				progressDialog = null;
			}
		}
		catch (Exception e)
		{
			
		} 
	}

	/**
	 * Re-runs both requests in the same order as onCreate. The list request shows the loading
	 * dialog again.
	 */
	public void checkStatus(){
		GetCurrentStatusName();
		getStatusList();
	}
			
}
