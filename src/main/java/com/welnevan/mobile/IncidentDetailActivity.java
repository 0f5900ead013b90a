/*
 * Shows one incident's details to the signed-in person and links to map, navigation,
 * status-change, person-list and menu screens. onCreate reads the launching Intent: when
 * "isNotification" is "1" it has only company and incident ids and fetches everything from the
 * server; otherwise it fills the views from Intent extras and the cached status list, then
 * refreshes from the server. Network work runs in three AsyncTasks that send the same user, device
 * and company headers, read the body with convertInputStreamToString, and apply the JSON on the UI
 * thread. IncidentListData recaches the company's incidents, Incident_Detail_Data fills the detail
 * views, and User_Company_List recaches the user's companies when calldatabaase finds none for the
 * notification company. State is shared through fields and HomeActivity's static company id and
 * name, which several steps overwrite, so call order decides which company the request headers and
 * back navigation use.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.IncidentFragmentModel;
import com.welnevan.mobile.model.StatusListModel;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncidentDetailActivity extends Activity{
	TextView incidentname, getlocation, getfulladdress, lbl_available,showtime,crossstreet;
	/**
	 * Extra from the launching Intent; "1" selects the notification path. It is null when the
	 * extra is absent, so the checks below test for null before comparing.
	 */
	String isNotification="";	
	String isbackManager = "";	
	ImageView backbtn;
    ImageView personnel;
	/**
	 * Created in onCreate but not shown there; IncidentListData replaces it with a shown dialog on
	 * a first-time load, and dismissProgressDialog dismisses it and sets it to null.
	 */
	ProgressDialog progressDialog = null;
	MobileServiceClient mSClient;
	/**
	 * getcursor holds the cached status-list row and is closed before each reassignment and in
	 * onDestroy; companycursor is opened and closed inside calldatabaase.
	 */
	private Cursor getcursor = null,companycursor = null;
	ArrayList<IncidentFragmentModel> incidentItems;
	ArrayList<StatusListModel> statuslist=null;
	/**
	 * Scratch values overwritten for each entry while a cached status array is scanned, so after
	 * the loop they hold the last entry's values, not the matching one.
	 */
	String statusid="",statusname="",statuscolorname="",location="",currentpersonstatusid="",longitude="",latitude="";
	String message="";
	String companyid="",companyname="",cheifid="",personid="",units="";
	/**
	 * CompanyIdIsNotification is the company id from a notification Intent and keys the
	 * incident-cache delete and insert, the company lookup in calldatabaase and the status lookup
	 * in changestatusdatabase.
	 */
	String CompanyIdIsNotification="",manualalertsoundfilename="",aremanualalertsonforperson="";
	/**
	 * Overwritten for each incident in IncidentListData's loop; after the loop they hold the last
	 * incident's values.
	 */
	String addedDTUTC="",incidentID="",incidentNumber="",crossStreets="",isNotificationlatitude="",isNotificationlongitude="";
	String nature="",fullAddress="",notes="";
	/**
	 * Coordinates of the shown incident, used by the navigation and map buttons; they stay 0.0
	 * until the Intent extras or the detail response set them.
	 */
	Double userlatitude=0.0,userlongitude=0.0;
	String userlocation="",usernature="",useraddress="",userincidentid="";
	DatabaseAdapter db;
	ImageView imageViewMenu;
	ImageView img_status;
	/**
	 * Status values taken from the detail response; only the colour drives the icon.
	 */
	String newStatusid="",newstatusname="",newstatuscolorname="";
	LinearLayout navigationLayout,mapLayout;
	TextView boxtext;
	Button navigationmap;
	/**
	 * True on tablets, per Utils.isTabletDevice; chooses HomeActivity over ListOfCompany when
	 * going back from a notification launch at the task root.
	 */
	boolean checkDeviceOrientation=false;
	TextView print_time,showcompanyname;
	TextView print_incident,print_cheifid,print_units;
	TextView notedetail;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.incident_detail);		
		checkDeviceOrientation=Utils.isTabletDevice(IncidentDetailActivity.this);
		progressDialog = new ProgressDialog(IncidentDetailActivity.this);
		progressDialog.setCancelable(false);

		showcompanyname = (TextView) findViewById(R.id.companyname);
		imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
		imageViewMenu.setVisibility(View.VISIBLE);
		incidentname = (TextView) findViewById(R.id.incidentname);
		getlocation = (TextView) findViewById(R.id.showlocation);
        personnel = (ImageView)findViewById(R.id.personnel);
		getfulladdress = (TextView) findViewById(R.id.fulladdress);		
		lbl_available = (TextView) findViewById(R.id.lbl_available);
		// Shows the status name held statically in HomeActivity at once, before any cache or
		// server data is read.
		lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
		showtime = (TextView) findViewById(R.id.showtime);
		crossstreet= (TextView) findViewById(R.id.crossstreet);
		
		print_units=(TextView) findViewById(R.id.print_units);
		btn_map = (Button) findViewById(R.id.viewmap);
		navigationmap=(Button) findViewById(R.id.incidentMap);
		ImageView img_next = (ImageView) findViewById(R.id.img_next);
		img_status = (ImageView) findViewById(R.id.img_status);
		LinearLayout changestatus = (LinearLayout) findViewById(R.id.changestatus);
		notedetail= (TextView) findViewById(R.id.notedetail);
		print_time=(TextView)findViewById(R.id.print_time);
		print_incident=(TextView)findViewById(R.id.print_incident);
		print_cheifid=(TextView)findViewById(R.id.print_cheifid);
		backbtn=(ImageView) findViewById(R.id.backbtn);
		boxtext=(TextView) findViewById(R.id.boxText);		
		
		mapLayout=(LinearLayout) findViewById(R.id.mapLayout);
		navigationLayout=(LinearLayout) findViewById(R.id.navigationLayout);
		
		Intent mIntent=getIntent();
		isNotification=mIntent.getStringExtra("isNotification");
		isbackManager=mIntent.getStringExtra("isbackManager");

        // The company id and name are read from HomeActivity's statics at tap time, so they
        // reflect whatever onCreate or a finished task last stored there.
        personnel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainHomeActivity.class);
                intent.putExtra("From", "PersonList");
				intent.putExtra("companyName", HomeActivity.companyNameGlobal);
                intent.putExtra("companyId", HomeActivity.companyIDGlobal);
                startActivity(intent);
            }
        });
		
		// The whole row forwards taps to its button with performClick, so row and button run the
		// same listener; btn_map's listener is attached further down, before any tap can arrive.
		mapLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btn_map.performClick();
			}
		});
		
		navigationLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				navigationmap.performClick();
			}
		});
		
		navigationmap.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Builds a maps query from the coordinates with the address as a label; for
				// latitude 40.5, longitude -74.2 and address "1 Main St" the query is
				// q=40.5,-74.2(1 Main St). Before data arrives the coordinates are 0.0,0.0.
				String map = "http://maps.google.com/maps?q="+ userlatitude + ","+ userlongitude+"("+useraddress+")&iwloc=A&hl=es"; 
				// ACTION_VIEW with the parsed URI lets the system pick an installed app that
				// handles it.
				Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
				startActivity(navigation);
			}
		});
		
		// One adapter serves the whole activity; each use opens it, queries and closes it again.
		db = new DatabaseAdapter(IncidentDetailActivity.this);	
		try{		
		if(isNotification!=null && isNotification.equals("1"))
		 {
					// The menu icon is hidden in the notification path, though its click listener
					// is still attached below.
					imageViewMenu.setVisibility(View.INVISIBLE);
					CompanyIdIsNotification=mIntent.getStringExtra("companyID");
					// Overwrites the static company id so the request headers sent by the tasks
					// use the notification's company.
					HomeActivity.companyIDGlobal=mIntent.getStringExtra("companyID");					
					userincidentid=mIntent.getStringExtra("incidentId");
					if (CheckConnection.isNetworkAvailable(IncidentDetailActivity.this)) {
						// Leads to loaddataincident, which starts the incident-list task with a
						// progress dialog and then the detail task.
						loaddatafornotification(true);
					} else {						
						Toast.makeText(IncidentDetailActivity.this,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
						// Listener setup below still runs when offline, so the map,
						// change-status, back and menu controls keep working.
					}
		 }
		 else
		 {					
					
					// Non-notification launches carry full incident data; the statics are set
					// first so later requests and navigation use this company.
					HomeActivity.companyIDGlobal=mIntent.getStringExtra("companyID");
					HomeActivity.companyNameGlobal=mIntent.getStringExtra("companyName");
					userincidentid=mIntent.getStringExtra("incidentId");
					showcompanyname.setText(mIntent.getStringExtra("companyName"));
					showtime.setText(DateOperations.getTimeDifference(mIntent.getStringExtra("addedDTUTC")));
					
					String showlocaldatetimestr = DateOperations.getServerDateTime(mIntent.getStringExtra("addedDTUTC"));	
					print_time.setText(showlocaldatetimestr);				
					try {
						print_cheifid.setText(mIntent.getStringExtra("incidentID"));
						incidentname.setText(mIntent.getStringExtra("nature"));
						usernature = mIntent.getStringExtra("nature");
						getfulladdress.setText(mIntent.getStringExtra("fullAddress"));

						// Replaces the elapsed-time text set just above with the caller's "time"
						// extra.
						showtime.setText(mIntent.getStringExtra("time"));

						
						// The location row is shown only for a non-empty extra, and userlocation
						// is kept equal to what is shown so the map button and the detail task use
						// the same value.
						if(mIntent.getStringExtra("location")!=null && mIntent.getStringExtra("location").length()>0)
						{
							getlocation.setVisibility(View.VISIBLE);
							getlocation.setText(mIntent.getStringExtra("location"));
							userlocation = mIntent.getStringExtra("location");
						}
						else
						{
							getlocation.setVisibility(View.GONE);
							userlocation="";
						}
						
						// Same rule for the address: an empty or missing extra hides the row and
						// clears useraddress.
						if(mIntent.getStringExtra("fullAddress")!=null && mIntent.getStringExtra("fullAddress").length()>0)
						{
							getfulladdress.setVisibility(View.VISIBLE);
							getfulladdress.setText(mIntent.getStringExtra("fullAddress"));												
							useraddress = mIntent.getStringExtra("fullAddress");
						}
						else
						{
							getfulladdress.setVisibility(View.GONE);
							useraddress="";
						}
							
						// parseDouble throws NullPointerException for a missing extra and
						// NumberFormatException, a subclass of IllegalArgumentException, for
						// non-numeric text; both are caught below and skip the cached status read
						// that follows.
						userlatitude = Double.parseDouble(mIntent.getStringExtra("latitude"));
						userlongitude = Double.parseDouble(mIntent.getStringExtra("longitude"));

						db.open();
						// Closes any earlier cursor before the field is reassigned, so only one
						// status cursor is open at a time.
						if (getcursor != null) {	
							getcursor.close();
						}
						// The cached row gives the person's current status id in column 3 and a
						// JSON array of statuses as text in column 7.
						getcursor = db.getStatusListFromDB(HomeActivity.companyIDGlobal);		
						if (getcursor.getCount() > 0) {
							getcursor.moveToFirst();
							currentpersonstatusid=getcursor.getString(3);
															
							JSONArray StatusArr = null;
							try {
								// The inner catch handles entries lacking trackLocation, longitude
								// or latitude by re-reading the three required keys and blanking
								// the rest; the outer catch does the same when statusID or
								// statusName fail, and if a required key is truly missing its
								// rethrow ends the whole scan at the catch below.
								StatusArr = new JSONArray(getcursor.getString(7));
								for (int j = 0; j < StatusArr.length(); j++) {
									try {
										JSONObject json_data = StatusArr.getJSONObject(j);
										statusid = json_data.getString("statusID");
										statusname = json_data.getString("statusName");
										try {
											statuscolorname = json_data.getString("statusColorName");
											trackLocation = json_data.getString("trackLocation");
											longitude = json_data.getString("longitude");
											latitude = json_data.getString("latitude");
										}catch(JSONException e) {
											JSONObject json_datasecond = StatusArr.getJSONObject(j);
											statusid = json_datasecond.getString("statusID");
											statusname = json_datasecond.getString("statusName");
											statuscolorname = json_datasecond.getString("statusColorName");
											trackLocation = "";
											longitude = "";
											latitude = "";
										}
									}catch(JSONException e) {
										JSONObject json_data = StatusArr.getJSONObject(j);
										statusid = json_data.getString("statusID");
										statusname = json_data.getString("statusName");
										statuscolorname = json_data.getString("statusColorName");
										trackLocation = "";
										longitude = "";
										latitude = "";
									}

									// Only the entry whose id matches the current status sets the
									// icon; the label still uses HomeActivity's static name, not
									// the entry's name.
									if (currentpersonstatusid.equals(statusid))
									{
										lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
										// Colour names map to drawables; any other name, including
										// an empty one, falls back to the blue icon.
										if(statuscolorname.equals("red")){
											img_status.setImageResource(R.drawable.status_red_selected);
										}
										else if(statuscolorname.equals("blue")){
											img_status.setImageResource(R.drawable.status_blue_selected);
										}
										else if(statuscolorname.equals("green")){
											img_status.setImageResource(R.drawable.status_green_selected);
										}
										else if(statuscolorname.equals("orange")){
											img_status.setImageResource(R.drawable.status_orange_selected);
										}
										else if(statuscolorname.equals("purple")){
											img_status.setImageResource(R.drawable.status_purpal_selected);
										}
										else if(statuscolorname.equals("yellow")){
											img_status.setImageResource(R.drawable.status_yellow_selected);
										}
										else
										{
											img_status.setImageResource(R.drawable.status_blue_selected);
										}
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}															
						}
						db.close();
					}catch(NullPointerException e)
					{
						e.printStackTrace();	
					}
					catch(IllegalArgumentException e1)
					{
						e1.printStackTrace();	
					}
					catch(Exception ex)
					{
                        ex.printStackTrace();
					}
					
					
						// Online, the detail task is started to refresh every view from the
						// server; offline, only the Intent and cache data stay on screen.
						if (CheckConnection.isNetworkAvailable(IncidentDetailActivity.this)) {
							isFirstTime=true;
							loaddata(true);
						} else {						
							Toast.makeText(IncidentDetailActivity.this,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
							// As in the notification branch, listeners registered after this
							// block are still attached when there is no connection.
						}
		 }
		}
		catch(NullPointerException e)
		{
			e.printStackTrace();
		}
		
		// Location details are written to shared preferences before MapTypeActivity starts, and
		// the coordinates are also passed as double extras with tab 0.
		btn_map.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// All values are the ones current at tap time, so a tap after the detail task
				// finishes sends the server's values rather than the Intent's.
				CustomSharedPreferences.addLocationDetail(userlocation,useraddress,usernature,String.valueOf(userlatitude),String.valueOf(userlongitude),IncidentDetailActivity.this);
				   Log.e("TAG","Location dettails:--------> "+userlocation);
				Intent secondScreenIntent = new Intent(IncidentDetailActivity.this,MapTypeActivity.class);
				secondScreenIntent.putExtra("companyId", companyid);
				secondScreenIntent.putExtra("companyName", companyname);
				secondScreenIntent.putExtra("latitude", userlatitude);
				secondScreenIntent.putExtra("longitude", userlongitude);
				secondScreenIntent.putExtra("tab", 0);
				startActivity(secondScreenIntent);

			}
		});
		// In the notification path the notification company id is sent; otherwise the static
		// global id and name are sent.
		changestatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intentchange = new Intent(IncidentDetailActivity.this, ChangeStatusActivity.class);
				intentchange.putExtra("isNotification", isNotification);
				if (isNotification != null && isNotification.equals("1")) {
					intentchange.putExtra("companyID", CompanyIdIsNotification);
					intentchange.putExtra("isNotification", "1");
					intentchange.putExtra("companyName", companyname);
				}else{
					intentchange.putExtra("companyID", HomeActivity.companyIDGlobal);
					intentchange.putExtra("companyName", HomeActivity.companyNameGlobal);
				}
				startActivity(intentchange);				
			}
		});
		// Destinations match onBackPressed, but here the company id comes from HomeActivity's
		// static rather than the companyid field.
		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// From a notification at the task root there is no screen below, so one is opened:
				// HomeActivity on tablets, ListOfCompany otherwise; below the root it is
				// ListOfCompany either way.
				if (isNotification != null && isNotification.equals("1")) {
					if(isTaskRoot()){
						if(checkDeviceOrientation){
							Intent intent12 = new Intent(getApplicationContext(), HomeActivity.class);
							intent12.putExtra("companyId", HomeActivity.companyIDGlobal);
							startActivity(intent12);
						}
						else{
							Intent intent12 = new Intent(getApplicationContext(), ListOfCompany.class);
							intent12.putExtra("companyId", HomeActivity.companyIDGlobal);
							startActivity(intent12);
						}
					}
					else{
						Intent intent12 = new Intent(getApplicationContext(), ListOfCompany.class);
						intent12.putExtra("companyId", HomeActivity.companyIDGlobal);
						startActivity(intent12);
					}
				} else {
					// Normal launches return to MainHomeActivity's incident list for the current
					// global company.
					Intent intent1 = new Intent(getApplicationContext(), MainHomeActivity.class);
					intent1.putExtra("From", "IncidentList");
					intent1.putExtra("companyId", HomeActivity.companyIDGlobal);
					Log.e("TAG", "displayView_SS " + companyid);
					intent1.putExtra("companyName", HomeActivity.companyNameGlobal);
					intent1.putExtra("PersonId", "");
					intent1.putExtra("isNotification", "1");
					startActivity(intent1);
				}
			}
		});

		// The dialog gets the company list held by the application singleton, which calldatabaase
		// updates.
		imageViewMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				new MenuOptionDialog(IncidentDetailActivity.this, MyApplication.getInstance().getListOfCompany(),companyid,companyname).showProfileDetailsView();
			}
		});
	}

    IncidentFragmentModel m;
    String box="";
    String printincident="";

	Button btn_map;
	/**
	 * Synchronized on the activity, so two calls cannot interleave their starts; the work itself
	 * is delegated.
	 */
	public synchronized void loaddatafornotification(boolean isFirsttime)
	{			

		loaddataincident(isFirsttime);		
	}
	boolean isFirstTime=false;
	/**
	 * Starts the incident-list task and right after it the detail task; only the list task may
	 * show the dialog, since the detail task gets false and ignores its flag for display.
	 */
	public void loaddataincident(boolean isFirsttime)
	{
		if (CheckConnection.isNetworkAvailable(IncidentDetailActivity.this)) {
			new IncidentListData(isFirsttime).execute();
			isFirstTime=false;
			loaddata(false);
		} else {
			Toast.makeText(IncidentDetailActivity.this,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Downloads every incident of the company in HomeActivity.companyIDGlobal and rewrites the
	 * local incident cache under CompanyIdIsNotification.
	 */
	public class  IncidentListData extends AsyncTask<Void, Integer, String> {
		boolean checkisFirsttime=false;
		String box="";

		public IncidentListData(boolean isFirsttime){
			this.checkisFirsttime=isFirsttime;
		}
		@Override
		protected void onPreExecute() {
			// The blocking dialog is shown only for a first-time load, so background refreshes
			// stay silent.
			if(checkisFirsttime) {
				progressDialog = ProgressDialog.show(IncidentDetailActivity.this, "", "Loading...", true);
			}
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String result = "";
			try {
				// Stored in outer-class fields shared by all three tasks and used as request
				// headers.
				getuserid = CustomSharedPreferences.getUserId(IncidentDetailActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(IncidentDetailActivity.this);
				URL url = new URL("https://app.dispatchhub.example/api/incident/getincidents");
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				try {
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty("UserID",getuserid);
				urlConnection.setRequestProperty("UserDeviceID",getuserdeviceid);
				urlConnection.setRequestProperty("CompanyID",HomeActivity.companyIDGlobal);
				urlConnection.setRequestProperty("ChiefAuthKey","YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("Content-Type","application/json");
				urlConnection.setRequestMethod("GET");
				// getResponseCode sends the request; any status other than 200 leaves result
				// empty, and an empty string fails the JSONObject parse in onPostExecute, whose
				// JSONException is ignored.
				int statusCode = urlConnection.getResponseCode();

				/* 200 represents HTTP OK */
				if (statusCode == 200) {
					InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
					result = convertInputStreamToString(inputStream);
				}
				} finally {
					// Runs even when reading throws, so the connection is released; IOExceptions
					// are caught below and yield the empty result.
					urlConnection.disconnect();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {				
					JSONObject obj;
					try {
						if(checkisFirsttime) {
							// The dialog is dismissed before parsing, so it closes even when the
							// response is malformed.
							dismissProgressDialog();
						}
						obj = new JSONObject(result);
						// An empty JSON object skips everything, including start().
						if (obj.length() != 0) {
							if (obj.getBoolean("IsSuccess")) {
								JSONArray incidentArray = obj.getJSONArray("Result");
								// Old rows are deleted only when the reply holds at least one
								// incident; an empty array leaves the previous cache in place.
								if (incidentArray.length() > 0) {
									// The adapter is closed after the delete and reopened for the
									// insert loop.
									db.open();
									db.deleteIncidentDetail(CompanyIdIsNotification);
									db.close();
									db.open();
									for (int i = 0; i < incidentArray.length(); i++) {
										JSONObject incidentObject = incidentArray.getJSONObject(i);
										
										addedDTUTC = incidentObject.getString("AddedDTUTC");
										incidentID = incidentObject.getString("ID");
										isNotificationlatitude = incidentObject.getString("Latitude");
										isNotificationlongitude = incidentObject.getString("Longitude");
										nature = incidentObject.getString("Nature");
										fullAddress = incidentObject.getString("FullAddress");

										try {
											// A JSON null is checked first because getString would
											// turn it into the text "null"; a missing key is also
											// mapped to "".
											if (incidentObject.isNull("Location")) {
												location = "";
											} else {
												location = incidentObject.getString("Location");
											}
										} catch (JSONException e) {
											location = "";
										}

										// CrossStreets, IncidentNumber and Box are optional and
										// default to "" when absent.
										try{
											crossStreets = incidentObject.getString("CrossStreets");}
										catch(JSONException e)
										{
											crossStreets="";
										}

										try {
											incidentNumber = incidentObject.getString("IncidentNumber");
										}catch(JSONException e){
											incidentNumber="";
										}											
										try{
											box=incidentObject.getString("Box");		
										}catch(JSONException e)
										{
											box="";
										}
										// The array's JSON text is split on commas and joined with
										// newlines, then brackets and quotes are stripped:
										// ["a","b"] gives ["a" and "b"], which becomes a then b on
										// two lines. A note that contains a comma is split the
										// same way.
										try {
											if (!incidentObject.isNull("Notes")) {
												notes="";
												JSONArray notesArray = incidentObject.getJSONArray("Notes");
												String noteStringArray = notesArray.toString();
												String data[] = noteStringArray.split(",");
												for(int j = 0 ; j<data.length;j++){
													if(j==0){
														notes = data[j];												
													}else{
														notes = notes+"\n"+data[j];
													}
												}
												notes = notes.replace("[", "");
												notes = notes.replace("]", "");
												notes = notes.replace("\"", "");
											}
										} catch (JSONException e) {
											notes = "";
										}
										// One row per incident, keyed by the notification company
										// id.
										db.insertIncidentDetail(incidentID, addedDTUTC, incidentNumber, crossStreets, isNotificationlatitude, isNotificationlongitude, location, nature, fullAddress, notes, CompanyIdIsNotification, "", box);
									}
									db.close();
								}
							} else {
								Toast.makeText(IncidentDetailActivity.this, "no data found", Toast.LENGTH_SHORT).show();
							}
							// Any parsed non-empty response marks the screen as started, whether
							// or not IsSuccess was true.
							start();
						}
					} catch (JSONException e) {
						// a malformed response is ignored
					}
			}catch(NullPointerException e)
			{
				try {
					// A NullPointerException while applying the result shows the connection
					// message; other exceptions are swallowed.
					Toast.makeText(IncidentDetailActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}catch(Exception e1){
				}
			}catch(Exception e)
			{
			}
		}
	}


	@Override
	protected void onDestroy() {		
		super.onDestroy();		
		// Dismissing here stops a still-open dialog from outliving its window.
		dismissProgressDialog();
		started = false;
		// Releases the status cursor left open by onCreate or changestatusdatabase.
		if (getcursor != null) {
			getcursor.close();
		}
	}

	@Override
	protected void onStop() {	
		super.onStop();
		started = false;		
		System.out.println("incident onstop called");
	}

	/**
	 * Fetches one incident by id, the id being appended to the request path, and fills the detail
	 * views from it.
	 */
	public class Incident_Detail_Data extends AsyncTask<Void, Integer, String> {
				boolean checkFirstTime=false;

				public Incident_Detail_Data(String incidentIdloc,boolean checkFirstTimeTemp){
					incidentId=incidentIdloc;
					 checkFirstTime=checkFirstTimeTemp;
				}
		String incidentId="";		

		@Override
		protected String doInBackground(Void... arg0) {
			String result = "";
			new DefaultHttpClient();
			String url_select = "https://app.dispatchhub.example/api/incident/getincidentdetail/"+incidentId;
			try {
				if(isNotification!=null){
					if(isNotification.equals("10"))
					{
						
					}
				}
				getuserid = CustomSharedPreferences.getUserId(IncidentDetailActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(IncidentDetailActivity.this);
				// Chooses the company header: the notification company for notification launches,
				// else the id saved in preferences. With isNotification null the
				// NullPointerException is caught and the global keeps its value.
				try{
					if(isNotification.equals("1")){
					HomeActivity.companyIDGlobal=CompanyIdIsNotification;
					}
					else
					{
						HomeActivity.companyIDGlobal= CustomSharedPreferences.getCompanyId(IncidentDetailActivity.this);
					}
				}catch(NullPointerException e)
				{
					
				}
				URL url = new URL(url_select);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				try {
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty("UserID",getuserid);
				urlConnection.setRequestProperty("UserDeviceID",getuserdeviceid);
				urlConnection.setRequestProperty("CompanyID",HomeActivity.companyIDGlobal);
				urlConnection.setRequestProperty("ChiefAuthKey","YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("Content-Type","application/json");
				urlConnection.setRequestMethod("GET");
				int statusCode = urlConnection.getResponseCode();

				/* 200 represents HTTP OK */
				if (statusCode == 200) {
					InputStream inputStream1 = new BufferedInputStream(urlConnection.getInputStream());
					result = convertInputStreamToString(inputStream1);
				}
				} finally {
					urlConnection.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String response1) {

			try {
				// In the notification path the company name is resolved from the cache first,
				// which may start User_Company_List.
				if (isNotification != null && isNotification.equals("1")) {
					calldatabaase();
				}
			JSONObject obj;
			try {
				obj = new JSONObject(response1);
				// An empty object means no incident: the user is told and sent to HomeActivity.
				if (obj.length() == 0) {
					Toast.makeText(IncidentDetailActivity.this,"No incident detail found", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(IncidentDetailActivity.this,HomeActivity.class);
						startActivity(intent);
				} else {
					// When IsSuccess is false no view changes, but start() below still runs.
					if (obj.getBoolean("IsSuccess")) {

						JSONObject incidentObject = obj.getJSONObject("Result");
                         String installedDTUTC="",id=""	;						
						 // AddedDTUTC is optional and an empty string is passed to the formatter
						 // when it is missing.
						 try{
							 installedDTUTC = incidentObject.getString("AddedDTUTC");
						 }catch(Exception e){
							 installedDTUTC = "";
						 }
						id = incidentObject.getString("ID");
						usernature = incidentObject.getString("Nature");
						// A JSON null address becomes "" instead of the text "null".
						if (incidentObject.isNull("FullAddress")) {
							useraddress = "";
						} else {							
							useraddress = incidentObject.getString("FullAddress");
						}
												
						try{
						// getDouble accepts a number or numeric text; any failure falls back to
						// 0.0, which the map buttons then use.
						userlatitude = incidentObject.getDouble("Latitude");
						}catch(JSONException e)
						{
							userlatitude=0.0;
						}
						try{
							userlongitude = incidentObject.getDouble("Longitude");
						}
						catch(JSONException e)
						{
							userlongitude=0.0;
						}
						try{
							userlocation = incidentObject.getString("Location");
						}catch(JSONException e)
						{
							userlocation="";
						}
													
						String crossStreets="";
						try{
							crossStreets = incidentObject.getString("CrossStreets");
						}catch(JSONException e)
						{
							crossStreets="";
						}
						
						String incidentNumber="";
						try{
							incidentNumber = incidentObject.getString("IncidentNumber");
						}catch(JSONException e)
						{
							incidentNumber="";
						}
											
						// Box is read here with optString, so a missing Box does not throw and
						// the rest of the update still runs.
						box=incidentObject.optString("Box");
						
						
						try{
							box=incidentObject.getString("Box");
							// getString turns a JSON null into "null", so that text is treated as
							// empty too.
							if(box!=null && box.length()>0 && !box.equalsIgnoreCase("null"))
							{
								boxtext.setText(box);	
							}
							else
							{
								box="";
								boxtext.setText("");
							}						
						}catch(JSONException e)
						{
							box="";
							boxtext.setText("");
						}	
						
						
						String notes="";
						try{
							// Same joining as in IncidentListData; here a missing Notes key gives
							// an empty note.
							JSONArray notesArray = incidentObject.getJSONArray("Notes");
							String noteStringArray = notesArray.toString();
							String data[] = noteStringArray.split(",");
							for(int i = 0 ; i<data.length;i++){
								if(i==0){
									notes = data[i];												
								}else{
									notes = notes+"\n"+data[i];
								}
							}
							notes = notes.replace("[", "");
							notes = notes.replace("]", "");
							notes = notes.replace("\"", "");
						}catch(JSONException e){
							notes = "";
						}
											
						// Unit values are joined with commas: [12,"E4"] gives 12,E4. An empty
						// array joins to "" and shows NA, as does a null Units value.
						if (!incidentObject.isNull("Units")) {			
							units="";
							JSONArray unitsArray = incidentObject.getJSONArray("Units");
							for(int i=0;i<unitsArray.length(); i++)
							{
								if(i==0){
									units = String.valueOf( unitsArray.get(0));
								}else{
									units = units.concat(",").concat(String.valueOf(unitsArray.get(i)));
								}
							}
							
							if(units!=null && units.length()>0)
							{
							  print_units.setText(units);
							}
							else
							{
								print_units.setText("NA");
							}
						}else{				
							print_units.setText("NA");
						}
						// With a location, it is shown bold above the address; without one, the
						// address takes the location row in normal weight and the full-address
						// view keeps its earlier text.
						if(userlocation!=null && userlocation!="" && !userlocation.equals(""))
						{
							getlocation.setText(userlocation);
							getfulladdress.setText(useraddress);
							getlocation.setTypeface(null, Typeface.BOLD);
						}
						else
						{
							getlocation.setText(useraddress);
							getlocation.setTypeface(null, Typeface.NORMAL);
						}
						
						// These three keys are required; a missing one throws to the JSONException
						// handler, which shows "No incident detail found" while views set above
						// keep their new values.
						newStatusid = incidentObject.getString("CurrentPersonStatusID");
						newstatuscolorname=incidentObject.getString("CurrentPersonStatusColor");
						newstatusname=incidentObject.getString("CurrentPersonStatusName");						
						if (!incidentObject.isNull("StatusExpireDTUTC")) {
							incidentObject.getString("StatusExpireDTUTC");
						}
						// The label again comes from HomeActivity's static name, not from
						// newstatusname.
						lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
						
						// Same colour-to-drawable mapping as the cached path, with unknown colours
						// shown blue.
						if(newstatuscolorname.equals("red")){
							img_status.setImageResource(R.drawable.status_red_selected);
						}
						else if(newstatuscolorname.equals("blue")){
							img_status.setImageResource(R.drawable.status_blue_selected);
						}
						else if(newstatuscolorname.equals("green")){
							img_status.setImageResource(R.drawable.status_green_selected);
						}
						else if(newstatuscolorname.equals("orange")){
							img_status.setImageResource(R.drawable.status_orange_selected);
						}
						else if(newstatuscolorname.equals("purple")){
							img_status.setImageResource(R.drawable.status_purpal_selected);
						}
						else if(newstatuscolorname.equals("yellow")){
							img_status.setImageResource(R.drawable.status_yellow_selected);
						}
						else
						{
							img_status.setImageResource(R.drawable.status_blue_selected);
						}
						
						incidentname.setText(usernature);
						notedetail.setText(notes);
						crossstreet.setText(crossStreets);
						
						// Uses the same formatter as onCreate, here on the server's AddedDTUTC.
						String showlocaldatetimestr = DateOperations.getServerDateTime(installedDTUTC);	
												
						print_time.setText(showlocaldatetimestr);
						print_incident.setText(incidentNumber);
						print_cheifid.setText(id);
					}
				}
					start();
			} catch (JSONException e) {
				// a failed or malformed response is reported to the user
				Toast.makeText(IncidentDetailActivity.this,"No incident detail found", Toast.LENGTH_SHORT).show();
			}
            } catch(NullPointerException e){
                start();
                Toast.makeText(IncidentDetailActivity.this,
                        getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
		}

		@Override
		protected void onPreExecute() {

		}
	}

    /**
     * Fetches all companies of the user, sending the app's version name as BuildNumber, and on
     * success rebuilds the cached company rows before rerunning calldatabaase.
     */
    public class User_Company_List extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... arg0) {
            String result = "";
            try {
                getuserid = CustomSharedPreferences.getUserId(IncidentDetailActivity.this);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(IncidentDetailActivity.this);

                PackageManager pm = getPackageManager();
                PackageInfo pInfo = null;
                try {
                    pInfo = pm.getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                URL url = new URL("https://app.dispatchhub.example/api/company/listusercompanies");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                try {
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID",getuserid);
                urlConnection.setRequestProperty("UserDeviceID",getuserdeviceid);
                urlConnection.setRequestProperty("ChiefAuthKey","YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("BuildNumber",pInfo.versionName);
                urlConnection.setRequestProperty("Content-Type","application/json");
                urlConnection.setRequestMethod("GET");
                int statusCode = urlConnection.getResponseCode();

                /* 200 represents HTTP OK */
                if (statusCode == 200) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(inputStream);
                }
                } finally {
                    urlConnection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try{
                JSONObject obj;
                try {
                    obj = new JSONObject(result);						
                    // A reply with IsSuccess false changes nothing, leaving the cache as it was.
                    if (obj.getBoolean("IsSuccess")) {
                        db.open();
                        JSONArray companyArray = obj.getJSONArray("Result");
                        // The cached company list is cleared only after a successful reply.
                        db.deleteUserCompanyDetail();

                        String name = null;
                        for (int k = 0; k < companyArray.length(); k++) {
                            JSONObject companyObject = companyArray.getJSONObject(k);
                            String id = companyObject.getString("ID");
                            name = companyObject.getString("Name");
                            currentpersonstatusid = companyObject.getString("CurrentPersonStatusID");
                            String personID = companyObject.getString("PersonID");
                            try{
                                aremanualalertsonforperson= companyObject.getString("AreManualAlertsOnForPerson");
                            }catch(Exception e){
                                aremanualalertsonforperson="";
                            }
                            try{
                                manualalertsoundfilename= companyObject.getString("ManualAlertSoundFileName");
                            }catch(Exception e){
                                manualalertsoundfilename="";
                            }
                            String status_expire_DTUTC="";

                            // A null expiry is stored as a single space rather than "".
                            if(companyObject.isNull("StatusExpireDTUTC")){
                                status_expire_DTUTC=" ";
                            }else{
                                status_expire_DTUTC = companyObject.getString("StatusExpireDTUTC");
                            }

                            statuslist = new ArrayList<StatusListModel>();

                            String status_id, status_name, status_color_name;
                            try{
                                status_id = companyObject.getString("CurrentPersonStatusID");
                                status_name=companyObject.getString("CurrentPersonStatusName");
                                status_color_name= companyObject.getString("CurrentPersonStatusColor");
                            }catch(JSONException e1)
                            {
                                status_id = companyObject.getString("CurrentPersonStatusID");
                                status_name=companyObject.getString("CurrentPersonStatusName");
                                status_color_name= companyObject.getString("CurrentPersonStatusColor");
                            }
                            // Builds a one-entry status array with the keys the cache readers
                            // expect, e.g.
                            // [{"statusID":"7","statusName":"Available","statusColorName":"green","trackLocation":"","longitude":"","latitude":"","StatusExpireDTUTC":"
                            // "}]; since all keys are present, onCreate and changestatusdatabase
                            // parse it without their fallback paths.
                            JSONObject obj1 = new JSONObject();
                            JSONArray array1 = new JSONArray();
                            obj1.put("statusID", status_id);
                            obj1.put("statusName", status_name);
                            obj1.put("statusColorName", status_color_name);
                            obj1.put("trackLocation", "");
                            obj1.put("longitude", "");
                            obj1.put("latitude", "");
                            obj1.put("StatusExpireDTUTC", status_expire_DTUTC);
                            array1.put(obj1);
                            String statusArray1 = array1.toString();

                            // statuslist is recreated per company, so after the loop it holds only
                            // the last company's entry.
                            StatusListModel statuslistModel = new StatusListModel(status_id, status_name, status_color_name, "", "", "", status_expire_DTUTC);
                            statuslist.add(statuslistModel);
                            db.insertUserCompanyDetail(id, name, currentpersonstatusid, personID,aremanualalertsonforperson,manualalertsoundfilename, statusArray1);
                        }

                        db.close();
                        // Set before calldatabaase so that, if the company is still not cached,
                        // calldatabaase does not start another fetch and the two cannot call each
                        // other endlessly.
                        companyListRefreshed = true;
                        calldatabaase();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }catch(NullPointerException e)
            {
                try {
                    Toast.makeText(IncidentDetailActivity.this,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }catch(Exception e1){
                }
            }catch(Exception e)
            {
            }
        }
    }

	String getuserid="",getuserdeviceid="";
	/**
	 * Guard flag read by calldatabaase; once a company-list refresh has succeeded, it stops
	 * further fetches.
	 */
	boolean companyListRefreshed=false;
	/**
	 * Looks up the notification company in the cached company list; a hit sets the static company
	 * name and the title, a miss fetches the list once when online. Either way the id and current
	 * static name are then registered with the application singleton.
	 */
	public void calldatabaase()
	{
		db.open();		
		companycursor = db.getUserCompanyListFromDBWithWhere(CompanyIdIsNotification);
		if ((companycursor != null)&&(companycursor.getCount()>0)) {
			companycursor.moveToFirst();
			
			// Column 2 of the company row holds the name.
			HomeActivity.companyNameGlobal = companycursor.getString(2);
			showcompanyname.setText(HomeActivity.companyNameGlobal);
			companycursor.close();
		}
		else
		{
			companycursor.close();
			if(CheckConnection.isNetworkAvailable(IncidentDetailActivity.this)) {
				if(!companyListRefreshed) {
					new User_Company_List().execute();
				}
			}
			else
			{
				Toast.makeText(IncidentDetailActivity.this,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
			}
		}
		db.close();

		// Runs in both branches, so on a cache miss the model carries whatever name the static
		// held before.
		HomeListModel companyModel = new HomeListModel(CompanyIdIsNotification,HomeActivity.companyNameGlobal);
		MyApplication.getInstance().setListOfCompany(companyModel);
	}

	String trackLocation="";
	/**
	 * Reads line by line and joins without separators, so "{\n\"a\":1\n}" becomes {"a":1}; this is
	 * harmless for JSON, where newlines are only whitespace. The stream is closed in finally even
	 * when reading fails.
	 */
	private static String convertInputStreamToString(InputStream inputStream)throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		try {
			while ((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			inputStream.close();
		}
		return result;
	}



	@Override
	protected void onPause() 
	{	
		super.onPause();
		// A dialog left open when the activity pauses is dismissed and the field is cleared.
		dismissProgressDialog();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity first; the explicit start then opens the
		// chosen screen in its place.
		super.onBackPressed();
		dismissProgressDialog();
		// Same branching as the back button, but the extras come from the companyid and
		// companyname fields.
		if (isNotification != null && isNotification.equals("1")) {
			if(isTaskRoot()){
				if(checkDeviceOrientation){
					Intent intent12 = new Intent(IncidentDetailActivity.this, HomeActivity.class);
					intent12.putExtra("companyId", companyid);
					startActivity(intent12);
				}
				else{
					Intent intent12 = new Intent(IncidentDetailActivity.this, ListOfCompany.class);
					intent12.putExtra("companyId", companyname);
					startActivity(intent12);
				}
			}
			else{
				Intent intent12 = new Intent(getApplicationContext(), ListOfCompany.class);
				intent12.putExtra("companyId", companyid);
				startActivity(intent12);
			}
		}
		else
		{
			Intent intent = new Intent(IncidentDetailActivity.this, IncidentListActivity.class);
			intent.putExtra("companyId", companyid);
			intent.putExtra("companyName", companyname);
			intent.putExtra("PersonId", "");
			intent.putExtra("isNotification", "");
			startActivity(intent);
			System.out.println("incident onbackpressed called...");
		}
	}

	/**
	 * Dismisses only a showing dialog, then sets the field to null so later calls do nothing;
	 * exceptions from dismiss are ignored.
	 */
	public void dismissProgressDialog()
	{
		try {
			if(progressDialog!=null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		}catch(Exception E)
		{

		}
	}
	/**
	 * Set by start() after a response is applied and cleared by stop(), onStop and onDestroy.
	 */
	private boolean started = false;

	public void stop() {		
		
		started = false;
	}
	
	public void start() {		
		
		started = true;
	}

	/**
	 * Repeats onCreate's cached status scan, but keyed by the notification company id, refreshing
	 * the status icon; the cursor is kept in getcursor until replaced or until onDestroy.
	 */
	public void changestatusdatabase()
	{		
		db.open();
		if (getcursor != null) {	
			getcursor.close();
		}
		// Column 3 gives the current status id and column 7 the JSON status array, as in onCreate.
		getcursor = db.getStatusListFromDB(CompanyIdIsNotification);		
		if (getcursor.getCount() > 0) {
			getcursor.moveToFirst();
			currentpersonstatusid=getcursor.getString(3);
			JSONArray StatusArr = null;
			try {
				StatusArr = new JSONArray(getcursor.getString(7));
				for (int j = 0; j < StatusArr.length(); j++) {
					try {
						JSONObject json_data = StatusArr.getJSONObject(j);
						statusid = json_data.getString("statusID");
						statusname = json_data.getString("statusName");
						try {
							statuscolorname = json_data.getString("statusColorName");
							trackLocation = json_data.getString("trackLocation");
							longitude = json_data.getString("longitude");
							latitude = json_data.getString("latitude");
						}catch(JSONException e1) {
							JSONObject json_datasecond = StatusArr.getJSONObject(j);
							statusid = json_datasecond.getString("statusID");
							statusname = json_datasecond.getString("statusName");
							statuscolorname = json_datasecond.getString("statusColorName");
							trackLocation = "";
							longitude = "";
							latitude = "";
						}
					}catch(JSONException e1) {
						JSONObject json_data = StatusArr.getJSONObject(j);
						statusid = json_data.getString("statusID");
						statusname = json_data.getString("statusName");
						statuscolorname = json_data.getString("statusColorName");
						trackLocation = "";
						longitude = "";
						latitude = "";
					}

					// Only the matching entry sets the icon; an unknown colour shows blue.
					if (currentpersonstatusid.equals(statusid))
					{
						lbl_available.setText(HomeActivity.crnts_CurrentPersonStatusName);
						if(statuscolorname.equals("red")){
							img_status.setImageResource(R.drawable.status_red_selected);
						}
						else if(statuscolorname.equals("blue")){
							img_status.setImageResource(R.drawable.status_blue_selected);
						}
						else if(statuscolorname.equals("green")){
							img_status.setImageResource(R.drawable.status_green_selected);
						}
						else if(statuscolorname.equals("orange")){
							img_status.setImageResource(R.drawable.status_orange_selected);
						}
						else if(statuscolorname.equals("purple")){
							img_status.setImageResource(R.drawable.status_purpal_selected);
						}
						else if(statuscolorname.equals("yellow")){
							img_status.setImageResource(R.drawable.status_yellow_selected);
						}
						else
						{
							img_status.setImageResource(R.drawable.status_blue_selected);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}															
		}
		db.close();
		
	}

	/**
	 * Starts the incident-detail task through getCompanyDetails; the flag is passed on to that
	 * task.
	 */
	public void loaddata(boolean isFirsttime)
	{
		getCompanyDetails(isFirsttime);
	}

	private void getCompanyDetails(boolean isFirseTime) {
		// Checks connectivity with the application context and, when online, starts the detail
		// task for userincidentid; offline it only shows the message.
		if (CheckConnection.isNetworkAvailable(getApplicationContext())) {
			new Incident_Detail_Data(userincidentid,isFirseTime).execute();
		} else {
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
		}
	}
}
