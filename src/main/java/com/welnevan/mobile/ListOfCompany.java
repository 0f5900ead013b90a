package com.welnevan.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.welnevan.mobile.adapter.HomeListAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone home screen: the user's companies, one row each (HomeListAdapter) with the user's current
 * status and the company's screens. The list is drawn from the local company table first, then
 * fetched again from the server (company/listusercompanies) and redrawn.
 */
public class ListOfCompany extends Activity {

	ListView companyListView;
	HomeListAdapter adapter;
	ArrayList<HomeListModel> listOfCompany = new ArrayList<>();
	/**
	 * Company the screen was opened for (the "companyId" extra of the screens going back here); its
	 * row is scrolled to.
	 */
	String companyId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_of_company);
		companyListView = (ListView) findViewById(R.id.company_list);

		if (getIntent() != null && getIntent().getStringExtra("companyId") != null) {
			companyId = getIntent().getStringExtra("companyId");
		}

		showCompanies();

		if (CheckConnection.isNetworkAvailable(ListOfCompany.this)) {
			new User_Company_List().execute();
		} else {
			Toast.makeText(ListOfCompany.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Draws the companies stored locally and scrolls to the company asked for, or else to the row
	 * last tapped.
	 */
	private void showCompanies() {
		listOfCompany = getCompanyListFromDB(ListOfCompany.this);
		adapter = new HomeListAdapter(ListOfCompany.this, listOfCompany);
		companyListView.setAdapter(adapter);

		int position = CustomSharedPreferences.getCompanyPosition(ListOfCompany.this);
		for (int i = 0; i < listOfCompany.size(); i++) {
			if (listOfCompany.get(i).getCompanyid().equals(companyId)) {
				position = i;
			}
		}
		if (position >= 0 && position < listOfCompany.size()) {
			companyListView.setSelection(position);
		}
	}

	/**
	 * Fetches the company list and, after a successful reply, stores it and redraws the screen.
	 */
	private class User_Company_List extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return getUserCompanies(ListOfCompany.this);
		}

		@Override
		protected void onPostExecute(String response) {
			if (isFinishing()) {
				return;
			}
			if (saveCompanyList(ListOfCompany.this, response)) {
				showCompanies();
			}
		}
	}

	/**
	 * GET company/listusercompanies for the signed-in user (UserID and UserDeviceID headers). Runs
	 * on the calling thread. Returns the body of a 200 reply, "" otherwise.
	 */
	public static String getUserCompanies(Context context) {
		HttpURLConnection urlConnection = null;
		String result = "";
		try {
			String versionName = "";
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionName = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			URL url = new URL("https://mobileapi.example/api/company/listusercompanies");
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.setRequestProperty("UserID", CustomSharedPreferences.getUserId(context));
			urlConnection.setRequestProperty("UserDeviceID", CustomSharedPreferences.getUserDeviceID(context));
			urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
			urlConnection.setRequestProperty("BuildNumber", versionName);
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestMethod("GET");

			/* 200 represents HTTP OK */
			if (urlConnection.getResponseCode() == 200) {
				InputStream responses = new BufferedInputStream(urlConnection.getInputStream());
				result = Utilities.convertInputStreamToString(responses);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return result;
	}

	/**
	 * Replaces the local company table with the companies of a successful reply ("IsSuccess" true,
	 * "Result" array). Each company keeps its current status as a one-element status list, in the
	 * keys the other screens read (statusID, statusName, statusColorName, trackLocation,
	 * longitude, latitude, StatusExpireDTUTC); a null expiry is stored as a single space. Returns
	 * false, leaving the table as it was, when the reply is empty, not JSON or not a success.
	 */
	public static boolean saveCompanyList(Context context, String response) {
		try {
			JSONObject jsonobject = new JSONObject(response);
			if (!jsonobject.getBoolean("IsSuccess")) {
				return false;
			}
			JSONArray resultarray = jsonobject.getJSONArray("Result");
			DatabaseAdapter db = new DatabaseAdapter(context);
			db.open();
			db.deleteUserCompanyDetail();
			for (int i = 0; i < resultarray.length(); i++) {
				JSONObject json_data = resultarray.getJSONObject(i);
				String id = json_data.getString("ID");
				String name = json_data.getString("Name");
				String currentpersonstatusid = json_data.getString("CurrentPersonStatusID");
				String personid = json_data.getString("PersonID");
				String aremanualalertsonforperson = json_data.optString("AreManualAlertsOnForPerson", "");
				String manualalertsoundfilename = json_data.optString("ManualAlertSoundFileName", "");
				String expirystatusdatetime = json_data.isNull("StatusExpireDTUTC") ? " " : json_data.getString("StatusExpireDTUTC");

				JSONObject obj = new JSONObject();
				obj.put("statusID", currentpersonstatusid);
				obj.put("statusName", json_data.getString("CurrentPersonStatusName"));
				obj.put("statusColorName", json_data.getString("CurrentPersonStatusColor"));
				obj.put("trackLocation", "");
				obj.put("longitude", "");
				obj.put("latitude", "");
				obj.put("StatusExpireDTUTC", expirystatusdatetime);
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(obj);

				db.insertUserCompanyDetail(id, name, currentpersonstatusid, personid,
						aremanualalertsonforperson, manualalertsoundfilename, jsonArray.toString());
			}
			db.close();
			return true;
		} catch (JSONException e) {
			Log.e("TAG", "saveCompanyList: " + e);
			return false;
		}
	}

	/**
	 * The companies of the local company table, in stored order. Columns: 1 companyID, 2
	 * companyName, 3 currentPersonStatusID, 4 personID, 5 areManualAlertsOnForPerson, 6
	 * manualAlertSoundFileName, 7 personStatusList (JSON array).
	 */
	public static ArrayList<HomeListModel> getCompanyListFromDB(Context context) {
		ArrayList<HomeListModel> companies = new ArrayList<>();
		DatabaseAdapter db = new DatabaseAdapter(context);
		db.open();
		Cursor cursor = db.getUserCompanyListFromDB();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ArrayList<StatusListModel> statuslist = new ArrayList<>();
				try {
					JSONArray statusarray = new JSONArray(cursor.getString(7));
					for (int i = 0; i < statusarray.length(); i++) {
						JSONObject status = statusarray.getJSONObject(i);
						statuslist.add(new StatusListModel(status.getString("statusID"),
								status.getString("statusName"), status.getString("statusColorName"),
								status.optString("trackLocation", ""), status.optString("longitude", ""),
								status.optString("latitude", ""), status.optString("StatusExpireDTUTC", " ")));
					}
				} catch (Exception e) {
					Log.e("TAG", "getCompanyListFromDB: " + e);
				}
				String alerts = cursor.getString(5);
				Boolean areManualAlertsOn = (alerts == null || alerts.equals("")) ? null : Boolean.valueOf(alerts);
				companies.add(new HomeListModel(cursor.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(6), areManualAlertsOn, statuslist));
			}
			cursor.close();
		}
		db.close();
		return companies;
	}
}
