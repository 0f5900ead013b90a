package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.welnevan.mobile.adapter.NotificationActivityListAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.CompanyModel;
import com.welnevan.mobile.model.Utilities;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notification settings of the older screens: one row per company (NotificationActivityListAdapter)
 * with its channels and reminders. The adapter's popups post each change and then call
 * getNotificationChannels, which loads the settings again and redraws the list.
 */
public class NotificationActivityNew extends Activity {

	ListView notificationListView;
	NotificationActivityListAdapter adapter;
	ArrayList<CompanyModel> companyModelArrayList = new ArrayList<>();
	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notification_new);
		notificationListView = (ListView) findViewById(R.id.notification_company_list);
		// The adapter keeps this list, so a reload only replaces its contents.
		adapter = new NotificationActivityListAdapter(NotificationActivityNew.this, companyModelArrayList);
		notificationListView.setAdapter(adapter);
		getNotificationChannels();
	}

	/**
	 * Loads the notification settings of every company of the user and redraws the list. Offline,
	 * only a toast is shown and the list stays as it is.
	 */
	public void getNotificationChannels() {
		if (CheckConnection.isNetworkAvailable(NotificationActivityNew.this)) {
			new GetNotificationSettings().execute();
		} else {
			Toast.makeText(NotificationActivityNew.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * GET notification/GetNotificationSettings with the user's headers. A successful reply
	 * ("IsSuccess" true) carries one object per company in "Result", read by CompanyModel.
	 */
	private class GetNotificationSettings extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(NotificationActivityNew.this, "", "Loading...", true);
		}

		@Override
		protected String doInBackground(String... strings) {
			String result = "";
			HttpURLConnection conn = null;
			try {
				URL url = new URL("https://app.example/api/notification/GetNotificationSettings");
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoInput(true);
				conn.setRequestProperty("UserID", CustomSharedPreferences.getUserId(NotificationActivityNew.this));
				conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getUserDeviceID(NotificationActivityNew.this));
				conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestMethod("GET");
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
				}
			} catch (Exception e) {
				Log.e("TAG", "doInBackground: " + e);
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			dismissProgressDialog();
			if (isFinishing()) {
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getBoolean("IsSuccess")) {
					JSONArray resultArray = jsonObject.getJSONArray("Result");
					companyModelArrayList.clear();
					for (int i = 0; i < resultArray.length(); i++) {
						companyModelArrayList.add(new CompanyModel(resultArray.getJSONObject(i).toString()));
					}
					adapter.notifyDataSetChanged();
				} else {
					Utilities.showToast(NotificationActivityNew.this, jsonObject.optString("UserMessage", "Error Occurred"));
				}
			} catch (Exception e) {
				Log.e("TAG", "onPostExecute: " + e);
				Utilities.showToast(NotificationActivityNew.this, "Error Occurred");
			}
		}
	}

	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		} catch (Exception e) {
			Log.e("TAG", "dismissProgressDialog: " + e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissProgressDialog();
	}
}
