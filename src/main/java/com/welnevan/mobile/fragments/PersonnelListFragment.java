/*
 * Shows the responders of one company in a list and refreshes it by polling a web API every five
 * seconds while the fragment is resumed. onCreateView reads the company from the arguments, fills
 * in the company name from the local database on the notification path, and starts the first fetch
 * only when the network is available. Each fetch runs in a new Person_Respond_List task:
 * doInBackground sends a GET with user, device and company headers, and onPostExecute parses the
 * JSON, refills items and sets a new adapter. start() and stop() share the handler, runnable and
 * started flag. onResume and every finished fetch queue the next poll, and onPause, onStop and
 * onDestroy cancel it.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.PersonnelListAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.PersonnelListModel;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonnelListFragment extends Fragment {

	private ListView list;
	
	/**
	 * Reused across polls: each parsed response clears it and refills it, and a new adapter then
	 * wraps this same list.
	 */
	ArrayList<PersonnelListModel> items = null;
	private PersonnelListAdapter adapter = null;

	private Cursor companycursor = null;
	View rootView;
	TextView actionbarname;
	DatabaseAdapter db;
	/**
	 * True between start() and stop(). The runnable and onPostExecute read it to decide whether
	 * another fetch should run or be queued.
	 */
	private boolean started = false;
	private Handler handler = new Handler();
	Activity activity;
	String isNotification="";
	String companyid="";
	String companyname="";
	String getuserid="";
    String getuserdeviceid="";
	String message="";
	ImageView backbtn;
	MobileServiceClient mSClient = null;
	TextView textCompanyName;
	/**
	 * Set to true when onCreateView requests the first fetch; the runnable sets it to false before
	 * every later fetch.
	 */
	boolean isFirstTime=false;
	ProgressDialog progressDialog=null;
ImageView imageViewMenu;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept so the task callbacks and click listeners can reach the host; the cast requires the
		// context to be an Activity.
		activity= (Activity) context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		checkDeviceOrientation = Utils.isTabletDevice(getActivity());

		CustomSharedPreferences.setFragmentState(activity, "");

		rootView = inflater.inflate(R.layout.personnel, container, false);
		initializeView();

		items = new ArrayList<PersonnelListModel>();
		db = new DatabaseAdapter(getActivity());
		actionbarname.setText("Responders");
		imageViewMenu.setVisibility(View.VISIBLE);
	getuserid = CustomSharedPreferences.getUserId(getActivity());
		getuserdeviceid = CustomSharedPreferences.getUserDeviceID(getActivity());
		Bundle bundle = this.getArguments();

		// If the lookup throws, the exception is printed and isNotification keeps its initial
		// empty value, so the else branch below is taken.
		try{

			isNotification = bundle.getString("isNotification");

		} catch (Exception e) {
 
			e.printStackTrace();

		}
		// When isNotification is "3", the id comes under the key companyID and the name is read
		// from the local database by calldatabaase. Otherwise both id and name come from the
		// arguments, under companyId and companyName.
		if (isNotification != null && isNotification.equals("3")) {
			imageViewMenu.setVisibility(View.INVISIBLE);

			companyid = bundle.getString("companyID");

			calldatabaase(companyid);

		} else {
			companyid = bundle.getString("companyId");
			companyname = bundle.getString("companyName");
			textCompanyName.setText(companyname);


		}
		// Only the presence of the FragmentFrom key matters, not its value; when it is present the
		// header, company name and gap are hidden.
		if (bundle.containsKey("FragmentFrom")) {
			header_layout.setVisibility(View.GONE);
			textCompanyName.setVisibility(View.GONE);
			gap.setVisibility(View.GONE);
		} else {
			header_layout.setVisibility(View.VISIBLE);
			textCompanyName.setVisibility(View.VISIBLE);
			gap.setVisibility(View.VISIBLE);
		}
		// Without a network connection the fragment toasts and returns a null view, so no
		// listeners are set and no fetch is started.
		if (CheckConnection.isNetworkAvailable(getActivity())) {
			isFirstTime=true;

			loaddata(true);
			// Each poll refetches only while started is true, and it passes false so the task
			// treats the fetch as a repeat.
			runnable = new Runnable() {
				public void run() {
					if (started) {
					
						isFirstTime=false;
						loaddata(isFirstTime);
					}
				}
			};
			backbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissProgressDialog();

					// On tablets, as reported by Utils.isTabletDevice, back opens HomeActivity;
					// otherwise it opens ListOfCompany. Both get companyId, and the host activity
					// is then finished.
					if (checkDeviceOrientation) {
						Intent companylist = new Intent(activity, HomeActivity.class);
						companylist.putExtra("companyId", companyid);
						startActivity(companylist);


					}
					else {
						Intent companylist = new Intent(activity, ListOfCompany.class);
						companylist.putExtra("companyId", companyid);
						startActivity(companylist);

					}
					activity.finish();

				}
			});
			imageViewMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new MenuOptionDialog(activity, MyApplication.getInstance().getListOfCompany(),companyid,companyname).showProfileDetailsView();

				}
			});
		} else {
			Toast.makeText(activity,
					getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),
					Toast.LENGTH_SHORT).show();
			return null;
		}
		return rootView;
	}

	private void initializeView() {
		list = (ListView) rootView.findViewById(R.id.list);
		actionbarname = (TextView) rootView.findViewById(R.id.actionbar);
		imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
		imageViewMenu.setVisibility(View.VISIBLE);
		textCompanyName = (TextView) rootView.findViewById(R.id.companyname);
		backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
		header_layout = (LinearLayout) rootView.findViewById(R.id.header_layout);
		gap = rootView.findViewById(R.id.gap);

	}

	/**
	 * A new task is created per call because an AsyncTask instance can be executed only once.
	 */
	public void loaddata(boolean isFirstTime) {

			new Person_Respond_List(isFirstTime).execute();

	}

	Runnable runnable;
	LinearLayout header_layout;
	View gap;

	public class Person_Respond_List extends AsyncTask<Void, Integer, String> {
		boolean isFirsttime;
		public Person_Respond_List(boolean isFirsttime) {
			this.isFirsttime = isFirsttime;
		}
		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String result = "";

            try {

				 // The identifiers are re-read from preferences on each poll, so the headers carry
				 // the values current at request time.
				 getuserid = CustomSharedPreferences.getUserId(activity);
				 getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
			URL url = new URL("https://mobile.example/api/person/GetCompanyResponders");
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty("UserID", getuserid);
				urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
				urlConnection.setRequestProperty("CompanyID", companyid);
				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("Content-Type", "application/json");
				urlConnection.setRequestMethod("GET");

				// Only status 200 reads the body. Any other status, or an IOException, returns "",
				// which fails to parse in onPostExecute and lands in the JSONException branch.
				int statusCode = urlConnection.getResponseCode();

				if (statusCode == 200) {

					InputStream inputStream =
							new BufferedInputStream(urlConnection.getInputStream());
					result = convertInputStreamToString(inputStream);

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}

		// onPostExecute displays the results of the AsyncTask.
		@Override
		protected void onPostExecute(String result) {
			// If the fragment is no longer added, the result is dropped and no further poll is
			// queued from here.
			if (!isAdded()) return;
			try {
				try {
					JSONObject obj = new JSONObject(result);

					// When IsSuccess is false the method returns before start(), so no poll is
					// queued here; the next onResume queues one.
					if (!obj.getBoolean("IsSuccess")) {
						return;
					}
					JSONArray resultdata = obj.getJSONArray("Result");
					String status_name = 0 + "";
					// This counts the keys of the response object, not the Result entries. With an
					// empty Result array, items is still cleared and the no-data toast shows.
					if (obj.length() > 0) {
						items.clear();
						for (int i = 0; i < resultdata.length(); i++) {
			
							JSONObject jobject = resultdata.getJSONObject(i);
								status_name = jobject.getString("StatusName");
							String lastname = jobject.getString("LastName");
							String firstname = jobject.getString("FirstName");
							String color = jobject.getString("Color");
							String statusExpire = "";

                            String personid="";

							if (!jobject.isNull("StatusExpireDTUTC"))
								statusExpire = jobject.getString("StatusExpireDTUTC");
							// A missing or non-integer ETASeconds leaves 0, and a missing PersonID
							// leaves "". A missing StatusName, LastName, FirstName or Color throws
							// and aborts the whole parse.
							int totalseconds = 0;
							try {
								totalseconds = jobject.getInt("ETASeconds");
							} catch (JSONException e) {

							}

							try {
								personid = jobject.getString("PersonID");
							} catch (JSONException e) {

							}



							items.add(new PersonnelListModel(personid,status_name, lastname, firstname, color, companyid,totalseconds,statusExpire));

						}
					}
					if (items != null && items.size() > 0) {

						adapter = new PersonnelListAdapter(activity, items);
						list.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					} else {
						Toast.makeText(activity,
								getResources().getString(R.string.nodatafound),
								Toast.LENGTH_SHORT).show();
					}
					// Queues the next poll while the fragment is started; the error branches below
					// also do this, so polling goes on after failures.
					if (started) start();

				} catch (JSONException e) {
					// The body is re-parsed only to find ErrorMessage. For a 200 body without
					// Result but with ErrorMessage "x", the Somethingwentwrong toast shows. For
					// the "" result, this parse also fails, so the inner catch shows the same
					// toast.
					try {
						JSONObject errorobj = new JSONObject(result);
						message = errorobj.getString("ErrorMessage");
						if(!"".equals(message)){
							Toast.makeText(activity,
									getActivity().getResources().getString(
											R.string.Somethingwentwrong),
									Toast.LENGTH_SHORT).show();
						}
					}catch (JSONException errorException) {
						e.printStackTrace();
						Toast.makeText(activity,
								getActivity().getResources().getString(R.string.Somethingwentwrong),
								Toast.LENGTH_SHORT).show();
					}
					e.printStackTrace();
					dismissProgressDialog();
					if (started) start();
				}
			}catch(NullPointerException e){
				Toast.makeText(activity,
						getActivity().getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				dismissProgressDialog();
				if (started) start();}
			
		}
	}

	/**
	 * Concatenates lines without separators, so "a\nb" becomes "ab". The stream is closed in
	 * finally even when a read throws.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		try {
			while((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			inputStream.close();
		}
		return result;
	}

	@Override
	public void onPause() {

		super.onPause();
		stop();
	}

	@Override
	public void onStop() {

		super.onStop();
		stop();
	}

	/**
	 * Opens the database, queries the company rows for the id and takes column 2 of the first row
	 * as the name. The cursor is kept in the field when rows are found and closed otherwise.
	 */
	public void calldatabaase(String companyid){
		db.open();
		Cursor companycursor = db.getUserCompanyListFromDBWithWhere(companyid);
		this.companycursor =companycursor;
		if (companycursor != null && companycursor.getCount() > 0) {
			companycursor.moveToFirst();
			companyname = companycursor.getString(2);
			textCompanyName.setText(companyname);
		} else {

			companycursor.close();
		}
		db.close();
	}

	/**
	 * Removes the queued post of runnable, so it stops the pending poll. Repeated calls from
	 * onPause, onStop and onDestroy do nothing extra.
	 */
	public void stop() {
		dismissProgressDialog();
		started = false;
		// Removing the callback cancels a queued poll, but a task already running still reaches
		// onPostExecute; there, started being false prevents a requeue.
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (isFirstTime) {

			dismissProgressDialog();
		
		}
		// start() is called here and from onPostExecute. Each call replaces the queued post, so
		// one chain of polls is pending at most.
		start();
	}


	public void start() {
		started = true;
		handler.removeCallbacks(runnable);
		// 1000 * 5 is a 5000 ms delay. Removing the callback first keeps at most one post pending.
		handler.postDelayed(runnable, 1000 * 5);
	}
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    stop();
	}
	/**
	 * Dismisses the dialog only if it is showing and then drops the reference; a null dialog is
	 * skipped.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null)
			{
				if (progressDialog.isShowing()) {

					progressDialog.dismiss();

				}
				progressDialog = null;
			}
		} catch (IllegalArgumentException e) {

			progressDialog.dismiss();
		}
		catch (Exception e) {

			progressDialog.dismiss();
		}

	}
	/**
	 * Holds the Utils.isTabletDevice result from onCreateView; the back button uses it to pick the
	 * activity to open.
	 */
	boolean checkDeviceOrientation = false;
}
