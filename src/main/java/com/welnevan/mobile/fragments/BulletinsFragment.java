/*
 * onCreateView binds views, reads the company id and name from the arguments and calls
 * initActiveBulletin, which onResume calls again. initActiveBulletin reads cached active rows
 * through a lazily opened DatabaseAdapter, draws them, then starts GetActiveBulletins and
 * GetExpiredBulletins. Each task fetches JSON on a background thread and hands the body to
 * loadList or loadListEX on the main thread. Those methods rebuild the model lists, cache every
 * result and redraw through loadBulletinsData or loadBulletinsDataEX. A tapped row is serialized
 * with Gson and sent to MainHomeActivity as the BulletinDetails extra.
 */
package com.welnevan.mobile.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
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

/**
 * Lists the active bulletins of one company. Cached rows from the local database are shown first.
 * A server request then replaces the list and writes each result back to the cache. The expired
 * bulletins are fetched too and listed under their header.
 */
public class BulletinsFragment extends Fragment {

	private View rootView;
	/**
	 * active_bulletins_ll holds the active rows, noActiveBulletins_ll is the empty-state view, and
	 * active_bulletins_lll is the section the expired header shows and hides.
	 */
	private LinearLayout active_bulletins_ll,expired_bulletins_ll,noActiveBulletins_ll,active_bulletins_lll;
	private String companyId,companyName,userId,deviceID,authAccessKey;
	private ArrayList<BullActiveModel> activeBulletins;
	private ArrayList<BulletinsModel> expiredBulletins;
	/**
	 * These two strings serve as switch labels and as the list type passed to the database
	 * adapter, which is how cached active and expired rows are kept apart.
	 */
	private static final String ActiveBulletins = "ActiveBulletins";
	private static final String ExpiredBulletins = "ExpiredBulletins";
	private ImageView imageViewMenu,show_hide_expiry_bulletins_iv,backbtn,add_new_bulletin_iv;
	private LinearLayout expired_bulletins_header_ll;

	/**
	 * Number of cached active rows from the last query; only read inside initActiveBulletin.
	 */
	int count = 0;
	/**
	 * Opened once on first use and kept for the fragment's life. The server callbacks write
	 * through it, and initActiveBulletin opens it before starting any task, so it exists when they
	 * run.
	 */
	private DatabaseAdapter databaseAdapter = null;
	/**
	 * Kept as a field so the previous query can be closed before the next one replaces it.
	 */
	private Cursor cursor = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bulletins, container, false);
		active_bulletins_ll = (LinearLayout) rootView.findViewById(R.id.active_bulletins_ll);
		expired_bulletins_ll = (LinearLayout) rootView.findViewById(R.id.expired_bulletins_ll);
		noActiveBulletins_ll = (LinearLayout) rootView.findViewById(R.id.noActiveBulletins_ll);
		active_bulletins_lll = (LinearLayout) rootView.findViewById(R.id.active_bulletins_lll);
		imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
		expired_bulletins_header_ll = (LinearLayout) rootView.findViewById(R.id.expired_bulletins_header_ll);
		show_hide_expiry_bulletins_iv = (ImageView) rootView.findViewById(R.id.show_hide_expiry_bulletins_iv);
		backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
		add_new_bulletin_iv = (ImageView) rootView.findViewById(R.id.add_new_bulletin_iv);

		// Clears the stored screen name; the row clicks and the details screen set it to other
		// values.
		CustomSharedPreferences.setFragmentState(getActivity(), "");

		Bundle bundle = this.getArguments();
		if (bundle != null) {
			companyId = bundle.getString("companyId");
			companyName = bundle.getString("companyName");
		}

		Log.e("TAG", "onCreateView: "+companyId+"----"+companyName);

		userId = CustomSharedPreferences.getUserId(getActivity());
		deviceID = CustomSharedPreferences.getUserDeviceID(getActivity());
		// Sent with every request as the ChiefAuthKey header.
		authAccessKey = "YOUR_AUTH_KEY";

		TextView company_name_tv = (TextView) rootView.findViewById(R.id.companyname_tv);
		// The header shows the static HomeActivity.companyNameGlobal, not the companyName argument
		// read above.
		company_name_tv.setText(HomeActivity.companyNameGlobal);

		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(),
						MyApplication.getInstance().getListOfCompany(), companyId, companyName);
				menuOptionDialog.showProfileDetailsView();
			}
		});

		expired_bulletins_header_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the section is visible it collapses and the arrow turns down; otherwise it
				// expands and the arrow turns up. active_bulletins_ll is made visible in both
				// branches, which also undoes the GONE that loadList sets for an empty result.
				if(active_bulletins_lll.getVisibility() == View.VISIBLE){
					show_hide_expiry_bulletins_iv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.down));
					active_bulletins_lll.setVisibility(View.GONE);
					active_bulletins_ll.setVisibility(View.VISIBLE);
				}
				else{
					show_hide_expiry_bulletins_iv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.up));
					active_bulletins_lll.setVisibility(View.VISIBLE);
					active_bulletins_ll.setVisibility(View.VISIBLE);
				}
			}
		});

		// onResume runs after this on every start, so a first display runs initActiveBulletin
		// twice and starts two pairs of requests.
		initActiveBulletin();

		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Defers to the activity's back handling instead of starting a screen as the
				// details fragment does.
				getActivity().onBackPressed();
			}
		});

		add_new_bulletin_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainHomeActivity.class);
				intent.putExtra("From","BulletinUpdate");
				intent.putExtra("companyName",companyName);
				intent.putExtra("companyId",companyId);
				// isNew true and no BulletinDetails extra set this apart from the edit path in
				// BulletinDetailsFragment.
				intent.putExtra("isNew",true);
				startActivity(intent);
			}
		});
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds both lists each time the fragment comes back, for example after returning from
		// the details or update screen.
		initActiveBulletin();

	}

	// Shows the cached bulletins first, then refreshes them from the server.
	private void initActiveBulletin() {
		// Any exception, such as a failed open or a JSON error while rebuilding a row, is only
		// logged. If it happens before the tasks start, no server request is made.
		try {
			if (databaseAdapter == null) {
				DatabaseAdapter adapter = new DatabaseAdapter(getActivity());
				adapter.open();
				databaseAdapter = adapter;
			}
			// Closes the previous query's cursor, if any, before replacing it.
			if (cursor != null) cursor.close();
			cursor = databaseAdapter.getBulletinListFromDB(companyId,ActiveBulletins);
			count  = cursor.getCount();
			if(count > 0)
			{
				activeBulletins = new ArrayList<BullActiveModel>();
				cursor.moveToFirst();
				do {
					// Columns are read by position, so this depends on the table's column order:
					// index 2 id, 3 title, 4 detail, 5 visible and 6 expiry timestamps.
					String id=cursor.getString(2);
					String title=cursor.getString(3);
					String description=cursor.getString(4);
					String visible_date = cursor.getString(5);
					String expiry_date = cursor.getString(6);
					// Rebuilds each row as JSON with the same keys the server sends, so
					// BullActiveModel parses cached and fetched bulletins alike.
					JSONObject bulListItem = new JSONObject();
					bulListItem.put("ID", id);
					bulListItem.put("Title", title);
					bulListItem.put("Detail", description);
					bulListItem.put("VisibleDTUTC", visible_date);
					bulListItem.put("ExpireDTUTC", expiry_date);
					BullActiveModel bulListData = new BullActiveModel(bulListItem.toString());
					activeBulletins.add(bulListData);

				}while (cursor.moveToNext());
				// Clears old rows before drawing the cached ones; the server reply redraws the
				// list again.
				active_bulletins_ll.removeAllViews();
				loadBulletinsData(activeBulletins,active_bulletins_ll,ActiveBulletins);
				new GetActiveBulletins().execute();
			}
			else{
				// With no cached rows the drawn list is left as it was until GetActiveBulletins
				// answers.
				activeBulletins = new ArrayList<BullActiveModel>();
				new GetActiveBulletins().execute();
			}
			// The expired list is fetched from the server whether or not cached active rows exist;
			// its cached rows are written below but not read in this class.
			new GetExpiredBulletins().execute();
			cursor.close();
		}
		catch(Exception e)
		{
			Log.e("TAG", "DB_Exp: "+e);
		}
	}


	/**
	 * Handles a GetActiveBulletins reply on the main thread; only the ActiveBulletins tag does
	 * anything. An empty body, which the task leaves after a non-200 status or a network error,
	 * shows an error toast.
	 */
	public void loadList(String responseMsg,String requestBulletins)
	{
		switch (requestBulletins)
		{
			case ActiveBulletins:
				if(responseMsg!=null && !responseMsg.equalsIgnoreCase("")){
					try
					{
						JSONObject eventObject = new JSONObject(responseMsg);
						// The value is discarded. The call throws only when IsSuccess is missing
						// or not a boolean, and the catch then leaves the list untouched.
						eventObject.getBoolean("IsSuccess");
						JSONArray resultArray = eventObject.getJSONArray("Result");

						// An empty Result array shows the no-bulletins view and hides whatever the
						// cache drew.
						if(resultArray.length()>0)
						{
							activeBulletins = new ArrayList<>();
							for(int numResult = 0; numResult < resultArray.length(); numResult++)
							{
								BullActiveModel bulletins = new BullActiveModel(resultArray.getString(numResult));
								activeBulletins.add(bulletins);
								// Each fetched bulletin is written to the cache under the active
								// tag, so the next initActiveBulletin draws it before the server
								// answers.
								databaseAdapter.insertBulletinDetail(companyId,bulletins.getID(),bulletins.getTitle(),bulletins.getDetail(),bulletins.getVisibleDTUTC(),bulletins.getExpireDTUTC(),ActiveBulletins);
							}
							// A non-empty reply undoes an earlier empty state by hiding the
							// placeholder and showing the list again.
							noActiveBulletins_ll.setVisibility(View.GONE);
							active_bulletins_ll.setVisibility(View.VISIBLE);
							active_bulletins_ll.removeAllViews();
							loadBulletinsData(activeBulletins,active_bulletins_ll,ActiveBulletins);
						}else{
							noActiveBulletins_ll.setVisibility(View.VISIBLE);
							active_bulletins_ll.setVisibility(View.GONE);
						}

					} catch (Exception e) {
						Log.e("TAG", "loadList_exception: "+e);
					}

				}else{
					Utilities.showToast(getActivity(),"Error Occurred");
				}
				break;
		}
	}

	/**
	 * Same flow as loadList, but for GetExpiredBulletins replies, with BulletinsModel items and
	 * the expired tag.
	 */
	public void loadListEX(String responseMsg,String requestBulletins)
	{
		switch (requestBulletins)
		{
			case ExpiredBulletins:
				if(responseMsg!=null && !responseMsg.equalsIgnoreCase("")){
					try
					{
						JSONObject eventObject = new JSONObject(responseMsg);
						eventObject.getBoolean("IsSuccess");
						JSONArray resultArray = eventObject.getJSONArray("Result");

						// With an empty Result array nothing changes: expired rows already drawn
						// stay and no placeholder is shown.
						if(resultArray.length()>0)
						{
							expiredBulletins = new ArrayList<>();
							for(int numResult = 0; numResult < resultArray.length(); numResult++)
							{
								BulletinsModel bulletins = new BulletinsModel(resultArray.getString(numResult));
								expiredBulletins.add(bulletins);
								databaseAdapter.insertBulletinDetail(companyId,bulletins.getID(),bulletins.getTitle(),bulletins.getDetail(),bulletins.getVisibleDTUTC(),bulletins.getExpireDTUTC(),ExpiredBulletins);
							}
							expired_bulletins_ll.removeAllViews();
							loadBulletinsDataEX(expiredBulletins,expired_bulletins_ll,ExpiredBulletins);
						}

					} catch (Exception e) {
						Log.e("TAG", "loadList_exception: "+e);
					}

				}else{
					Utilities.showToast(getActivity(),"Error Occurred");
				}
				break;
		}
	}


	/**
	 * Inflates one bulletin_list_item per model and appends it to requestLayout, so callers clear
	 * the layout first. A null or empty list adds nothing.
	 */
	private void loadBulletinsData(final ArrayList<BullActiveModel> bulletins, LinearLayout requestLayout,String requestFragmentType) {
		if(bulletins!=null && bulletins.size()> 0)
		{
			for(int i=0;i<bulletins.size();i++) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View itemView = inflater.inflate(R.layout.bulletin_list_item, null);
				final BullActiveModel bulletinsModel = bulletins.get(i);
				String bulletin_title = bulletinsModel.getTitle();
				String bulletin_description = bulletinsModel.getDetail();
				Log.e("TAG", "Visible_Date: "+bulletinsModel.getVisibleDTUTC());
				Log.e("TAG", "Expiry_Date: "+bulletinsModel.getExpireDTUTC());

				TextView bulletin_title_tv = (TextView) itemView.findViewById(R.id.bulletin_title_tv);
				TextView bulletin_description_tv = (TextView) itemView.findViewById(R.id.bulletin_description_tv);


				bulletin_title_tv.setText(bulletin_title);
				switch (requestFragmentType)
				{
					// Only the active tag sets a colour; any other tag keeps the layout's default
					// title colour.
					case ActiveBulletins:
						bulletin_title_tv.setTextColor(getActivity().getResources().getColor(R.color.header));
						break;
				}
				// A null or empty description hides its view, so the row shows the title alone.
				if(bulletin_description!=null && !bulletin_description.equalsIgnoreCase(""))
				{
					bulletin_description_tv.setVisibility(View.VISIBLE);
					bulletin_description_tv.setText(bulletin_description);
				}
				else{
					bulletin_description_tv.setVisibility(View.GONE);
				}
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tapped model is serialized with Gson and sent as the BulletinDetails
						// extra, the same key BulletinDetailsFragment reads from its arguments and
						// parses into a BulletinsModel.
						String bulletins = new Gson().toJson(bulletinsModel);
						CustomSharedPreferences.setFragmentState(getActivity(), "BulletinDetails");
						// Company id and name are stored in preferences as well as passed as
						// extras.
						CustomSharedPreferences.setBulletinsIntentData(getActivity(),companyId,companyName);
						Intent intent = new Intent(getActivity(), MainHomeActivity.class);
						intent.putExtra("From","BulletinDetails");
						intent.putExtra("BulletinDetails",bulletins);
						intent.putExtra("companyName",companyName);
						intent.putExtra("companyId",companyId);
						startActivity(intent);
					}
				});
				requestLayout.addView(itemView);
			}
		}
	}

	/**
	 * Same as loadBulletinsData for BulletinsModel items, except that the expired tag paints
	 * titles in R.color.thick_red.
	 */
	private void loadBulletinsDataEX(final ArrayList<BulletinsModel> bulletins, LinearLayout requestLayout,String requestFragmentType) {
		if(bulletins!=null && bulletins.size()> 0)
		{
			for(int i=0;i<bulletins.size();i++) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View itemView = inflater.inflate(R.layout.bulletin_list_item, null);
				final BulletinsModel bulletinsModel = bulletins.get(i);
				String bulletin_title = bulletinsModel.getTitle();
				String bulletin_description = bulletinsModel.getDetail();
				TextView bulletin_title_tv = (TextView) itemView.findViewById(R.id.bulletin_title_tv);
				TextView bulletin_description_tv = (TextView) itemView.findViewById(R.id.bulletin_description_tv);


				bulletin_title_tv.setText(bulletin_title);
				switch (requestFragmentType)
				{
					case ExpiredBulletins:
						bulletin_title_tv.setTextColor(getActivity().getResources().getColor(R.color.thick_red));
						break;
				}
				if(bulletin_description!=null && !bulletin_description.equalsIgnoreCase(""))
				{
					bulletin_description_tv.setVisibility(View.VISIBLE);
					bulletin_description_tv.setText(bulletin_description);
				}
				else{
					bulletin_description_tv.setVisibility(View.GONE);
				}
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String bulletins = new Gson().toJson(bulletinsModel);
						CustomSharedPreferences.setFragmentState(getActivity(), "BulletinDetails");
						CustomSharedPreferences.setBulletinsIntentData(getActivity(),companyId,companyName);
						Intent intent = new Intent(getActivity(), MainHomeActivity.class);
						intent.putExtra("From","BulletinDetails");
						intent.putExtra("BulletinDetails",bulletins);
						intent.putExtra("companyName",companyName);
						intent.putExtra("companyId",companyId);
						startActivity(intent);
					}
				});
				requestLayout.addView(itemView);
			}
		}
	}

	/**
	 * Fetches the active list. The body is read only on HTTP 200 and kept in result, which
	 * onPostExecute hands to loadList.
	 */
	private class GetActiveBulletins extends AsyncTask<Void, Void,Void>
	{

		/**
		 * Starts empty and stays empty on any failure, which loadList reports with a toast.
		 */
		private String result = "";
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A non-cancelable dialog blocks the screen until onPostExecute dismisses it after
			// loadList has run.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait...");
			progressDialog.setTitle("Loading");
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			HttpURLConnection connection = null;
			InputStream it = null;
			try
			{
				// Create a URL object holding our url
				URL myUrl = new URL("https://mobile.appserver.example/api/bulletin/getactivebulletins");

				// Create a connection
				connection =(HttpURLConnection)myUrl.openConnection();

				connection.setDoInput(true);

				// The user, device, company and auth key travel as request headers; the GET has no
				// body.
				connection.setRequestProperty("UserID", userId);
				connection.setRequestProperty("UserDeviceID", deviceID);
				connection.setRequestProperty("CompanyID", companyId);
				connection.setRequestProperty("ChiefAuthKey", authAccessKey);
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setRequestMethod("GET");

				// Connect to our url
				int statusCode = connection.getResponseCode();
				// Any other status leaves result empty, and no error body is read.
				if(statusCode == 200)
				{
					it = new BufferedInputStream(connection.getInputStream());
					result = Utilities.convertInputStreamToString(it);
				}
			}
			catch(Exception e)
			{
				Log.e("TAG", "GetActiveBulletins_doInBackground: "+e);
			}
			finally
			{
				// Closes the stream and releases the connection whether or not the read succeeded;
				// close errors are ignored.
				try { if (it != null) it.close(); } catch (Exception e) { }
				if (connection != null) connection.disconnect();
			}

			return null;
		}


		@Override
		protected void onPostExecute(Void param)
		{
			super.onPostExecute(param);
			// Runs on the main thread, so loadList can touch views directly.
			loadList(result,ActiveBulletins);
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Same request as GetActiveBulletins, sent to the expired endpoint and showing its own dialog;
	 * its result goes to loadListEX. Under the default serial AsyncTask executor, this task starts
	 * only after the active task's background work ends.
	 */
	private class GetExpiredBulletins extends AsyncTask<Void, Void,Void>
	{

		private String result = "";
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please wait...");
			progressDialog.setTitle("Loading");
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			HttpURLConnection connection = null;
			InputStream it = null;
			try
			{
				// Create a URL object holding our url
				URL myUrl = new URL("https://mobile.appserver.example/api/bulletin/getexpiredbulletins");

				// Create a connection
				connection =(HttpURLConnection)myUrl.openConnection();

				connection.setDoInput(true);

				connection.setRequestProperty("UserID", userId);
				connection.setRequestProperty("UserDeviceID", deviceID);
				connection.setRequestProperty("CompanyID", companyId);
				connection.setRequestProperty("ChiefAuthKey", authAccessKey);
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setRequestMethod("GET");

				// Connect to our url
				int statusCode = connection.getResponseCode();
				if(statusCode == 200)
				{
					it = new BufferedInputStream(connection.getInputStream());
					// Only a 200 reply fills result; everything else leaves it empty for
					// loadListEX to report.
					result = Utilities.convertInputStreamToString(it);
				}
			}
			catch(Exception e)
			{
				Log.e("TAG", "GetActiveBulletins_doInBackground: "+e);
			}
			finally
			{
				try { if (it != null) it.close(); } catch (Exception e) { }
				if (connection != null) connection.disconnect();
			}

			return null;
		}


		@Override
		protected void onPostExecute(Void param)
		{
			super.onPostExecute(param);
			// The dialog is dismissed only after the expired rows are drawn.
			loadListEX(result,ExpiredBulletins);
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	}

}
