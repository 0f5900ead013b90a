/*
 * Shows one company's incidents in a list, first from the local database cache and then from the
 * server, and keeps the list current on swipe and on a 10-second timer. onCreateView reads the
 * arguments Bundle, fills items from DatabaseAdapter and calls loaddata, which runs an
 * IncidentListData task. That task's onPostExecute replaces the company's cached rows, rebuilds
 * IncidentListAdapter and, while the fragment is resumed, calls start() so that runnable calls
 * loaddata again. onPause, onStop, onDestroy and the back button clear started and remove the
 * pending post, and onResume queues it again. Fields such as incidentID and nature are shared
 * scratch slots, written row by row by both the cache read and the server parse.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnevan.mobile.service.GPSTracker;
import com.welnevan.mobile.Incident_Map_Data_Activity;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ChangeStatusAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.bean.ChangeStatusModel;
import com.welnevan.mobile.model.IncidentFragmentModel;
import com.welnevan.mobile.model.StatusListModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that needs an arguments Bundle carrying companyId and companyName. An optional
 * FragmentFrom key switches it to the embedded layout: the header is hidden and tablet rows use
 * incident_land_fragment_adapter.
 */
public class IncidentListFragment extends Fragment 
{
		
	private LinearLayout lin,header_layout;
	private TextView norecord;
	private ListView incidentlist;
	private TextView showcompanyname,showtime;
	private ImageView backbtn;
	/**
	 * Backs the list; onCreateView clears and refills it from the cache, and each successful
	 * server parse replaces it with a new list.
	 */
	private ArrayList<IncidentFragmentModel> items = null;
	/**
	 * Built again after each load instead of being updated in place; the row click handler calls
	 * setSelection on this field.
	 */
	private IncidentListAdapter adapter = null;
	 /**
	  * Set in onAttach and used as the Context for toasts, intents, preferences and the adapter,
	  * so it must be attached before onCreateView runs.
	  */
	 Activity activity;
	/**
	 * Opened and closed around each group of database calls; onCreateView creates it twice, and
	 * the second instance is the one used afterwards.
	 */
	private DatabaseAdapter db;
	/**
	 * Cursor over the cached incidents; an earlier one is closed before the query is run again.
	 */
	private Cursor cursor = null;
	private TextView actionbar;
	/**
	 * Per-row scratch values: the cache loop and the server parse overwrite them for each row, so
	 * after either loop they hold the last row's values.
	 */
	private String addedDTUTC = "",incidentID = "",incidentNumber = "",crossStreets = "",latitude = "",longitude = "",units="",box="",location = "",nature = "",fullAddress = "",notes = "";
	private LinearLayout navigationLayout,mapLayout;
	private GoogleMap map;
	private Button route,fullmap,navigationMap;
	private TextView getlocation,getfulladdress,incidentname;
	private TextView crossstreet,notedetail;
	private ImageView img_status;
	private TextView lbl_available;
	private TextView print_incident,print_time,print_cheifid,print_units,boxText,unitsText;
	private View rootView;
	private boolean checkDeviceOrientation;
	/**
	 * Arguments Bundle from getArguments; getView and the row click handler test it for the
	 * FragmentFrom key to pick layouts and targets.
	 */
	private Bundle getIntent=null;
	private GPSTracker gps;
	private Double currentlatitude,currentlongitude;
	private LatLng origin,dest;
	private String userlocation = "";
	private String address = "";
	private String usernature="",userincidentid="";
	private Button viewpersonnel;
	private String newStatusid ="",newstatuscolorname="",newstatusname="";
	private Cursor getcursor = null;
	/**
	 * Filled by setIncidentDetailStatus for each status it parses; User_Company_List also writes
	 * currentpersonstatusid for each company row.
	 */
	private String statusid = "",statusname="",statuscolorname="",currentpersonstatusid ="",setlatitude ="",getuserid = "",getuserdeviceid = "",message = "",
			setlongitude = "",statuslistjson = "";
	private String trackLocation;
	private MarkerOptions options = new MarkerOptions();
	private String isNotification = "";
	private ImageView imageViewMenu;
	private ChangeStatusAdapter statusadapter;
	private String getcompanyname="",companyid="",companyname="",getcompanyid="";
	private String getresponse = "";
	private ArrayList<ChangeStatusModel> statusitems = new ArrayList<ChangeStatusModel>();
	private static Boolean isColorSelected = false ;
	/**
	 * Gate that runnable checks before loading; start() sets it and stop(), onStop, onDestroy and
	 * the back button clear it.
	 */
	private boolean started = false;
	/**
	 * Carries the delayed posts of runnable that drive the timed refresh.
	 */
	private Handler handler = new Handler();
	private String isbackManager;
	private Double userlatitude=0.0,userlongitude = userlatitude;
	private ProgressDialog progressDialog = null;
	private MobileServiceClient mSClient = null;
	/**
	 * Per-company alert settings that User_Company_List copies from the reply into the database; a
	 * missing key gives "".
	 */
	private String aremanualalertsonforperson="",manualalertsoundfilename="";
	private String url;
	
	private SwipeRefreshLayout incidentsList_Refresh_View;
	/**
	 * Company id used by calldatabaase to look up the company name row.
	 */
	private String CompanyIdIsNotification;
	private String statuslongitude;
	private String statuslatitude;
	
	
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context); 
		
		// The cast requires the host context to be an Activity; any other context throws
		// ClassCastException here.
		activity = (Activity) context;   
	}
	 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {	
    	 // Tablet check saved in a field; getView computes it again for each row, and the click
    	 // handler reads the saved value.
    	 checkDeviceOrientation = Utils.isTabletDevice(getActivity());
    	 items = new ArrayList<IncidentFragmentModel>(); 
		 
		 CustomSharedPreferences.setFragmentState(activity, "");
			 // Inflated before initializeView, because initializeView finds every view under
			 // rootView.
			 rootView = inflater.inflate(R.layout.incident_landscape_item_list, container, false);
			 initializeView();
		
		 db = new DatabaseAdapter(getActivity());
		 // Arguments are required, since the next line dereferences them; a missing companyId key
		 // gives null, which is then used for the cache query and the request header.
		 getIntent  = getArguments();
		 companyid = getIntent.getString("companyId");
		 Log.e("TAG", "onCreateView_companyid "+companyid);
		 companyname = getIntent.getString("companyName");
		 isNotification = getIntent.getString("isNotification");
		 showcompanyname.setText(companyname);

		 // A non-empty static company name left on IncidentDetailFragment takes priority over the
		 // argument and is then reset to "", so it is used for one view creation only.
		 if(IncidentDetailFragment.getcompanyname !=null && !IncidentDetailFragment.getcompanyname.equals(""))
		 {
			 showcompanyname.setText(IncidentDetailFragment.getcompanyname);
			 IncidentDetailFragment.getcompanyname = "";
		 }
		 else
		 {
			 showcompanyname.setText(companyname);
		 }

		 if(checkDeviceOrientation){
			 showcompanyname.setVisibility(View.VISIBLE);
		 }else{
			 showcompanyname.setVisibility(View.VISIBLE);
		 }


		 // Presence of the key alone decides the layout, whatever its value; getView and the click
		 // handler test the same key.
		 if(getIntent.containsKey("FragmentFrom"))
		 {
			 header_layout.setVisibility(View.GONE);
			 showcompanyname.setVisibility(View.GONE);
		 }
		 else
		 {
			 header_layout.setVisibility(View.VISIBLE);
		 }
		 

					 
		 // A pull to refresh reloads with isfirstime false, so an empty reply keeps the current
		 // list visible rather than showing the no-record text.
		 incidentsList_Refresh_View.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {			
			@Override
			public void onRefresh() {
				Log.e("TAG", "onRefresh123: "+DateUtils.formatDateTime(activity,
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL));
				
				if(CheckConnection.isNetworkAvailable(getActivity()))
				{
					loaddata(false,"LIST_POPULATE");
				}
			}
		});
			 
			 
		    // Cache-first load: cached rows are shown at once and a server load follows; any
		    // exception here is swallowed and the view is still returned.
		    try
				{
					db = new DatabaseAdapter(getActivity());
					db.open();
					
					if(cursor != null)
					{
						cursor.close();
					}
					// Columns are read by position (1 to 10, then 12 and 13), so the column order
					// of getIncidentListFromDB must match these indexes.
					cursor = db.getIncidentListFromDB(companyid);
					// A result without a box column is treated like an empty cache and goes to a
					// first-time server load.
					if(cursor.getColumnIndex("box") != -1)
					{
							items.clear();
							cursor.getCount();
							 if(cursor.getCount() > 0)
							 {
								 cursor.moveToFirst();
								 for(int i = 0;i < cursor.getCount();i++)
								 {
									 incidentID = cursor.getString(1);
									 addedDTUTC = cursor.getString(2);
									 crossStreets = cursor.getString(3);
									 latitude = cursor.getString(4);
									 longitude = cursor.getString(5);
									 nature = cursor.getString(6);
									 location = cursor.getString(7);
									 fullAddress = cursor.getString(8);
									 notes = cursor.getString(9);
									 incidentNumber = cursor.getString(10);
									 // units and box get their own try so a cursor without those
									 // positions gives "" for both instead of dropping the row.
									 try
									  {
										 units = cursor.getString(12);
										 box = cursor.getString(13);
									  }
									  catch(Exception e )
									  {
										  units="";
										  box="";
									  }
									
									 items.add(new IncidentFragmentModel(addedDTUTC, incidentID, incidentNumber, crossStreets, latitude, longitude, location, nature, fullAddress, notes,units,box));
									 
									 cursor.moveToNext();
								 }
								 
								 // The adapter is set only when rows exist; an empty cache leaves
								 // the list untouched.
								 if(items != null)
								 {
									if(items.size() > 0)
									 {
										adapter = new IncidentListAdapter(activity, items);
										incidentlist.setAdapter(adapter);
										adapter.notifyDataSetChanged();
									 }
								}
								// Cached rows are on screen, so the server load passes isfirstime
								// false, and an empty reply then keeps the list instead of showing
								// no-record.
								if(CheckConnection.isNetworkAvailable(getActivity()))
								{
									loaddata(false,"LIST_POPULATE");
									db.close();
								}
							 }
							 else
							 {
								 // No cached rows: a first-time load, where an empty reply shows
								 // the no-record text.
								 if(CheckConnection.isNetworkAvailable(getActivity()))
									{
										loaddata(true,"LIST_POPULATE");
									}
									else
									{
										Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
									}
							 }
					}
					else
						{
							if(CheckConnection.isNetworkAvailable(getActivity()))
							{
								loaddata(true,"LIST_POPULATE");
							}
							else
							{
								Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
							}
						}
			}
			catch(Exception e)
			{
				
			}
			
		 
		 // Cancels the pending timed refresh before leaving, so runnable does not call loaddata
		 // for a screen that is going away.
		 backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				started = false;
			     handler.removeCallbacks(runnable);
				activity.onBackPressed();
				
			}
		});
	     imageViewMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog gets the application-wide company list together with this fragment's
				// company id and name.
				MenuOptionDialog menuOptionDialog = new MenuOptionDialog(activity,MyApplication.getInstance().getListOfCompany(), companyid, companyname);
				menuOptionDialog.showProfileDetailsView();
			}
		});
		return rootView;

	}

	/**
	 * Looks up the header, list and refresh views in rootView; it must run after rootView is
	 * inflated.
	 */
	private void initializeView() {

		norecord = (TextView)rootView.findViewById(R.id.norecord);
		actionbar = (TextView)rootView.findViewById(R.id.actionbar);
		lin = (LinearLayout)rootView.findViewById(R.id.lin);
		header_layout = (LinearLayout)rootView.findViewById(R.id.header_layout);
		imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
		imageViewMenu.setVisibility(View.VISIBLE);
		showcompanyname = (TextView)rootView.findViewById(R.id.companyname);
		backbtn = (ImageView)rootView.findViewById(R.id.backbtn);
		incidentlist = (ListView)rootView.findViewById(R.id.incidentlist);
		incidentsList_Refresh_View = (SwipeRefreshLayout)rootView.findViewById(R.id.incidentsList_Refresh_View);
	}
	
	 @Override
		public void onPause()
		{
			super.onPause();
			// The dialog is dismissed and the timer stopped on every pause; onResume calls start()
			// again.
			dismissProgressDialog();
			stop();
		}

	 /**
	  * Coming back queues the refresh that onPause cancelled.
	  */
	 @Override
		public void onResume()
		{
			super.onResume();
			start();
		}
		
		/**
		 * Reads the company's status row: column 3 holds the person's current status id and column
		 * 7 a JSON array of statuses. For the status whose statusID matches, it sets the label
		 * text and picks the icon by colour name. An unlisted colour such as "pink" gets the blue
		 * icon.
		 */
		public void setIncidentDetailStatus()
	  	{
			db.open();
			if(getcursor != null)
			{
				getcursor.close();
			}
			// The earlier status cursor was closed just above; this one stays open until the next
			// call.
			getcursor = db.getStatusListFromDB(companyid);
			
			if(getcursor.getCount() > 0)
			{
				getcursor.moveToFirst();
				currentpersonstatusid = getcursor.getString(3);
				
				try {
    				final JSONArray statuslistarray = new JSONArray(getcursor.getString(7));
    				for(int i= 0; i<statuslistarray.length();i++)
    				{
    					// trackLocation, longitude and latitude are optional; if any is missing,
    					// the catch reads the three required keys again and blanks the rest. A
    					// missing required key throws out of the loop into the outer catch.
    					try
            			{
            				final JSONObject getobj = statuslistarray.getJSONObject(i);
            				statusid = getobj.getString("statusID");
            				statusname = getobj.getString("statusName");
            				statuscolorname = getobj.getString("statusColorName");
            				trackLocation = getobj.getString("trackLocation");
                		    setlongitude = getobj.getString("longitude");
                			setlatitude = getobj.getString("latitude");
            			}
            			catch(JSONException je)
            			{
            				final JSONObject getobj = statuslistarray.getJSONObject(i);
            				statusid = getobj.getString("statusID");
            				statusname = getobj.getString("statusName");
            				statuscolorname = getobj.getString("statusColorName");
            				trackLocation="";
            				setlongitude="";
            				setlatitude="";
            			}
    					if(currentpersonstatusid.equals(statusid))
        				{
        					lbl_available.setText(statusname);
        					
        					if(statuscolorname.equals("red"))
        	      	    	 {
        	      	    		 img_status.setImageResource(R.drawable.status_red_selected);
        	      	    	 }
        	      	    	 else if(statuscolorname.equals("blue"))
        	      	    	 {
        	      	    		 img_status.setImageResource(R.drawable.status_blue_selected);
        	      	    	 }
        	      	    	 else  if(statuscolorname.equals("green"))
        	      	    	 {
        	      	    		 img_status.setImageResource(R.drawable.status_green_selected);
        	      	    	 }
        	      	    	 else  if(statuscolorname.equals("orange"))
        	      	    	 {
        	      	    		 img_status.setImageResource(R.drawable.status_orange_selected);
        	      	    	 }
        	      	    	 else  if(statuscolorname.equals("purple"))
        	      	    	 {
        	      	    		 img_status.setImageResource(R.drawable.status_purpal_selected);
        	      	    	 }
        	      	    	 else  if(statuscolorname.equals("yellow"))
        	      	    	 {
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
		 * Checks the network again, because the timer can fire after the connection drops; each
		 * call starts a new task. execute() uses AsyncTask's default serial executor, so
		 * overlapping calls run one after another.
		 */
		public  synchronized void loaddata(boolean isfirstime,String selectfirstime)
		{

			if(CheckConnection.isNetworkAvailable(activity))
			{
				new IncidentListData(isfirstime,selectfirstime).execute();				
			}
			else
			{
				Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Fetches the company's incidents from the server, then refreshes the local cache and the
		 * list. checkisFirsttime chooses the view for an empty reply; rows are stored and listed for
		 * both LIST_POPULATE and the timed refresh's LIST_UPDATE.
		 */
		public class IncidentListData extends AsyncTask<Void, Integer, String>
		{
			/**
			 * True for loads with nothing on screen yet; it decides whether an empty or
			 * unsuccessful reply shows the no-record text or keeps the list.
			 */
			boolean checkisFirsttime = false;
			String checklistFlag;

			public IncidentListData(boolean checkisFirsttime,String checkListFlag) {
				this.checkisFirsttime = checkisFirsttime;
				this.checklistFlag = checkListFlag;
			}
			
			@Override
			protected void onPreExecute() 
			{
			}
			

			/**
			 * Runs off the main thread: a GET with the user id, device id and company id in
			 * headers. It returns the body on HTTP 200 and "" on any other status or any
			 * exception.
			 */
			@Override
			protected String doInBackground(Void... params) 
			{
				
				HttpURLConnection urlConnection = null;
				URL url = null;
				String result = "";
				try
				{
				    // Stored in fields shared with User_Company_List, which reads the same
				    // preferences.
				    getuserid = CustomSharedPreferences.getUserId(activity);
					getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
					
	 		    	url = new URL("https://api.incidents.example/api/incident/getincidents");
	 		    	urlConnection = (HttpURLConnection) url.openConnection();
	 		       	urlConnection.setDoInput(true);
	 		    	urlConnection.setRequestProperty("UserID", getuserid);
	 				urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
	 				urlConnection.setRequestProperty("CompanyID", companyid);
	 				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
	 				urlConnection.setRequestProperty("Content-Type", "application/json");
	 			    urlConnection.setRequestMethod("GET");
	 			    
	 			   // getResponseCode sends the request; the body is read only on 200.
	 			   int statusCode = urlConnection.getResponseCode();
	 		         /* 200 represents HTTP OK */
	 		         if (statusCode == 200)
	 		         {
	 		        	InputStream responses = new BufferedInputStream(urlConnection.getInputStream());
			
						// convert inputstream to string
						result = convertInputStreamToString(responses);
	 		         }
	 		         else
	 		         {
	 		        	result = "";
	 		         }
	 		        
				}
				catch(Exception e)
				{
					
				}
				
				return result;
			}
			
			/**
			 * Runs on the main thread. A "" result makes the JSONObject constructor throw; the
			 * outer catch swallows it and start() is skipped, so after a failed request the timer
			 * loop waits for onResume.
			 */
			@Override
			protected void onPostExecute(final String response)
			{
				try
				{
					JSONObject jsonobject = new JSONObject(response);
					// Only a literal empty object such as {} reaches here; the view choice follows
					// checkisFirsttime.
					if(jsonobject.length() == 0) 
					{
						if(checkisFirsttime)
						{
							norecord.setVisibility(View.VISIBLE);
							lin.setVisibility(View.GONE);
						}
						else
						{
							norecord.setVisibility(View.GONE);
							lin.setVisibility(View.VISIBLE);
						}	
						
					}
					else
					{
						try
						{
									// Needs IsSuccess and Result; a missing key throws
									// JSONException, handled by the catch below with the error
									// toast.
									if(jsonobject.getBoolean("IsSuccess"))
									{
										JSONArray resultarray = jsonobject.getJSONArray("Result");
										// An empty Result array leaves the cache and items as they
										// were, so the block after the loop builds the adapter
										// again from the existing rows.
										if(resultarray.length() > 0)
										{
											// The company's cached rows are deleted before the new
											// ones are inserted, so the cache mirrors the latest
											// reply.
											db.open();
											db.deleteIncidentDetail(companyid);
											db.close();
	
											items = new ArrayList<IncidentFragmentModel>();
											db.open();
											for(int i =0;i<resultarray.length();i++ ) 
											{
												JSONObject json_data = resultarray.getJSONObject(i);
												
												// AddedDTUTC, ID, Nature and FullAddress are
												// required: a missing one throws JSONException and
												// ends the parse in the catch below, after the
												// deletion above.
												addedDTUTC = json_data.getString("AddedDTUTC");
												incidentID = json_data.getString("ID");
												
												nature = json_data.getString("Nature");
												fullAddress = json_data.getString("FullAddress");
												try
												{
													latitude = json_data.getString("Latitude");
												}
												catch(Exception e)
												{
													latitude = "";
												}
												try
												{
													longitude = json_data.getString("Longitude");
												}
												catch(Exception e)
												{
													longitude = "";
												}
												try
												{
													// isNull covers both a missing key and a JSON null,
													// so either gives "".
													if(!json_data.isNull("Location"))
													{
														location = json_data.getString("Location");
													}
													else
													{
														location = "";
													}
													
												}
												catch(Exception e)
												{
													location = "";
												}
												try
												{
													crossStreets = json_data.getString("CrossStreets");
												}
												catch(Exception e)
												{
													crossStreets = "";
												}
												try
												{
													incidentNumber = json_data.getString("IncidentNumber");
												}
												catch(Exception e)
												{
													incidentNumber = "";
												}

												try
												{
													// Notes are joined with commas in array order, for
													// example ["a","b","c"] gives "a,b,c"; an empty
													// array gives "" and a missing key also gives "".
													JSONArray notesjsonarray = json_data.getJSONArray("Notes");
													notes = "";
													for(int j=0;j<notesjsonarray.length();j++)
													{
														if(j==0)
														{
															notes = String.valueOf(notesjsonarray.get(0));
														}
														else
														{
															notes =  notes.concat(",").concat(String.valueOf(notesjsonarray.get(j)));
														}
													}
												}
												catch(Exception e)
												{
													notes = "";
												}
												
												try
												{
													// Units are joined with single spaces, for example
													// ["E1","L2"] gives "E1 L2"; getView shows this
													// string as it is.
													JSONArray unitjsonarray = json_data.getJSONArray("Units");
													units="";
													for(int j=0;j<unitjsonarray.length();j++)
													{
														if(j==0)
														{
															units = String.valueOf(unitjsonarray.get(0));
														}
														else
														{
															units =  units.concat(" ").concat(String.valueOf(unitjsonarray.get(j)));
														}
													}
												}
												catch(Exception e)
												{
													units = "";
												}
												try
												{
													box = json_data.isNull("Box") ? "" : json_data.getString("Box");
												}
												catch(Exception e)
												{
													box="";
												}
												
											
												
												// Rows are stored and listed for LIST_POPULATE and for
												// the timed refresh's LIST_UPDATE, so the rows deleted
												// above are stored again and the adapter below is
												// replaced.
												if(checklistFlag.equalsIgnoreCase("LIST_POPULATE") || checklistFlag.equalsIgnoreCase("LIST_UPDATE"))
												{
													// Each row is stored under this fragment's companyid
													// with the same field order the cache read uses.
													db.insertIncidentDetail(incidentID, addedDTUTC, incidentNumber, crossStreets, latitude, longitude, location, nature, fullAddress, notes, companyid,units,box);
													items.add(new IncidentFragmentModel(addedDTUTC, incidentID, incidentNumber, crossStreets, latitude, longitude, location, nature, fullAddress, notes, units,box));
														
												}
												
											}
											db.close();
										}
										if(items != null)
										{
											if(items.size() > 0)
											{
												// The refresh spinner is stopped only when rows
												// exist; an empty list leaves it running.
												adapter = new IncidentListAdapter(activity, items);
												incidentlist.setAdapter(adapter);
												adapter.notifyDataSetChanged();
												if(incidentsList_Refresh_View.isRefreshing())
												 {
												  incidentsList_Refresh_View.setRefreshing(false);
												 }
											}
											
										}
									}	
									else
									{
										if(checkisFirsttime)
										{
											norecord.setVisibility(View.VISIBLE);
											lin.setVisibility(View.GONE);
										}
										else
										{
											norecord.setVisibility(View.GONE);
											lin.setVisibility(View.VISIBLE);
											// Keeps the current rows on an unsuccessful timed or
											// swipe load; this relies on an adapter having been
											// set by an earlier load.
											if(adapter.getCount() > 0)
											{
												adapter.notifyDataSetChanged();
											}
										}	
										if(incidentsList_Refresh_View.isRefreshing())
										 {
										  incidentsList_Refresh_View.setRefreshing(false);
										 }
									}
						}
						catch(JSONException e)
						{
							e.printStackTrace();
							// Shown for malformed replies or missing required keys.
							Toast.makeText(activity, activity.getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
							
							if(incidentsList_Refresh_View.isRefreshing())
							 {
							  incidentsList_Refresh_View.setRefreshing(false);
							 }

						}
						
					}
					// Each handled response queues the next refresh while the screen is resumed.
					// The task, start(), runnable and loaddata form a loop that runs about every
					// 10 seconds until stop() clears started; onResume starts it again.
					if (isResumed()) start();
				}
				catch(Exception e)
				{
				}
			}
		}
		
	    /**
	     * Concatenates the lines without separators, so "{\n\"a\":1\n}" becomes {"a":1}, which is
	     * harmless for JSON. It decodes with the platform default charset and closes the stream in
	     * the finally block even if reading fails.
	     */
	    private static String convertInputStreamToString(InputStream inputStream) throws IOException{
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

		/**
		 * Fetches the user's companies, rewrites the user-company table from the reply, then calls
		 * calldatabaase to show the company name.
		 */
		public class User_Company_List extends AsyncTask<Void, Integer, String>
		{
			@Override
			protected void onPreExecute()
			{
			}
			
			@Override
			protected String doInBackground(Void... params) 
			{
				HttpURLConnection urlConnection = null;
				URL url = null;
				String result = "";
				try
				{
					getuserid = CustomSharedPreferences.getUserId(activity);
					getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
					// The app's versionName is sent in the BuildNumber header.
					final PackageManager pm = activity.getPackageManager();
					PackageInfo packageInfo= null;
					try
					{
						packageInfo = pm.getPackageInfo(
								activity.getPackageName(), 0);
					}
					catch (PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
					
					
	 		    	url = new URL("https://api.incidents.example/api/company/listusercompanies");
	 		    	urlConnection = (HttpURLConnection) url.openConnection();
	 		       	urlConnection.setDoInput(true);
	 		    	urlConnection.setRequestProperty("UserID", getuserid);
	 				urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
	 				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
	 				urlConnection.setRequestProperty("BuildNumber", packageInfo.versionName);
	 				urlConnection.setRequestProperty("Content-Type", "application/json");
	 			    urlConnection.setRequestMethod("GET");
	 			 
	 			    // On a non-200 status the body is not read and "" is returned.
	 			    int statusCode = urlConnection.getResponseCode();
	 		    	/* 200 represents HTTP OK */
	 		    	if (statusCode == 200) 
	 		       {
	 		         InputStream responses = new BufferedInputStream(urlConnection.getInputStream());
			
					// convert inputstream to string
					result = convertInputStreamToString(responses);
	 		       }
	 		    	else
	 		    	{
	 		    		result = "";
	 		    	}
					}
 				catch (IOException e)
 				{
 					e.printStackTrace();
 				}
				return result;

			}
			
			/**
			 * Runs on the main thread and clears every user-company row first, so a reply that
			 * fails to parse leaves the table empty.
			 */
			@Override
			protected void onPostExecute(String response)
			{
				try
				{
					db.open();
					db.deleteUserCompanyDetail();
					db.close();
					
					try
					{
						JSONObject jsonobject = new JSONObject(response);
						
						if(jsonobject.getBoolean("IsSuccess"))
						{
							JSONArray resultarray = jsonobject.getJSONArray("Result");
						
							
							if(resultarray.length() > 0)
							{
								db.open();
								
							    // Each company row is stored with a one-element status list built
							    // from its current status, using the same keys that
							    // setIncidentDetailStatus parses; trackLocation, longitude and
							    // latitude stay "".
							    String id="",nameofuser,personid="",expirystatusdatetime="";
								for(int i =0;i<resultarray.length();i++ ) 
								{
									JSONObject json_data = resultarray.getJSONObject(i);
									id = String.valueOf(json_data.getString("ID"));
									nameofuser = json_data.getString("Name");
									currentpersonstatusid = json_data.getString("CurrentPersonStatusID");
									personid = json_data.getString("PersonID");
									try
									{
										aremanualalertsonforperson= json_data.getString("AreManualAlertsOnForPerson");
									}
									catch(Exception e)
									{
										aremanualalertsonforperson="";
									}
									try
									{
										manualalertsoundfilename = json_data.getString("ManualAlertSoundFileName");
									}
									catch(Exception e)
									{
										manualalertsoundfilename="";
									}

									// A null or missing expiry is stored as a single space, not as
									// "".
									expirystatusdatetime = json_data.isNull("StatusExpireDTUTC") ? " " : json_data.getString("StatusExpireDTUTC");
									ArrayList<StatusListModel> list = new ArrayList<>();
									String statusid= json_data.getString("CurrentPersonStatusID");
									String currentstatusname = json_data.getString("CurrentPersonStatusName");
									String statuscolor = json_data.getString("CurrentPersonStatusColor");
									String trackLocation = "";
									String strLongitude = "";
									String strLatitude = "";
									list.add(new StatusListModel(statusid, currentstatusname, statuscolor,strLongitude,strLatitude,trackLocation,expirystatusdatetime));
									JSONObject obj = new JSONObject();
						    		obj.put("statusID", statusid);
						    		obj.put("statusName", currentstatusname);
						    		obj.put("statusColorName", statuscolor);
						    		obj.put("trackLocation",trackLocation);
						    		obj.put("longitude", strLongitude);
						    		obj.put("latitude", strLatitude);
						    		obj.put("StatusExpireDTUTC", expirystatusdatetime);
						    		JSONArray jsonArray = new JSONArray();
						    		jsonArray.put(obj);
						    		String statuslistjson = jsonArray.toString();
						    		
									db.insertUserCompanyDetail(id, nameofuser, currentpersonstatusid, personid, aremanualalertsonforperson, manualalertsoundfilename,statuslistjson);
								}
							}
						}
						db.close();

						// calldatabaase and User_Company_List can call each other: if the company
						// row is still missing after a fetch, another fetch starts, and this
						// repeats while the row stays absent and the network is up.
						calldatabaase();
						// start() also runs after the catch blocks; because start removes the
						// pending post first, the second call only restarts the 10-second delay.
						if (isResumed()) start();
						
					}
					catch(JSONException e)
					{
						e.printStackTrace();
					}
					catch(NullPointerException e)
					{
						// Shown when the block above throws NullPointerException.
						Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					}
					if (isResumed()) start();
				}
				catch(Exception e)
				{
				}
			}
		}
		
	    /**
	     * Looks up the user-company row for CompanyIdIsNotification and shows column 2 as the
	     * company name. If no row exists, it fetches the company list, whose onPostExecute calls
	     * this method again.
	     */
	    public void calldatabaase()
	    {
	    	db.open();
	    	
	    	// The cursor is closed in both branches before the database is closed.
	    	Cursor cursor = db.getUserCompanyListFromDBWithWhere(CompanyIdIsNotification);
	    	if(cursor != null && cursor.getCount() > 0)
	    	{
	    		cursor.moveToFirst();
	    		getcompanyname = cursor.getString(2);
	    		showcompanyname.setText(getcompanyname);
	    		cursor.close();
	    	
	    	}
	    	else
	    	{
	    		cursor.close();
	    		if(CheckConnection.isNetworkAvailable(getActivity()))
				{
	    			new User_Company_List().execute();
				}
				else
				{
					Toast.makeText(activity, activity.getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
				}
	    	}
            
	    	db.close();
	    }
	    	 
		/**
		 * Adapter over the incident models; it keeps the list reference it is given, so the
		 * fragment swaps lists by building a new adapter.
		 */
		public class IncidentListAdapter extends BaseAdapter
		{
			private static final int NOT_SELECTED = -1;
			private Context mContext;
		    private ArrayList<IncidentFragmentModel> listOfIncident;
		    private LayoutInflater inflater;
		    
		    public IncidentListAdapter(Activity activity,ArrayList<IncidentFragmentModel> listOfIncident) {
		    	this.mContext  = activity;
		    	this.listOfIncident = listOfIncident;
		    	
		    }
		    
			@Override
			public int getCount() 
			{
				// The list passed in must not be null, since the count and item lookups read it
				// directly.
				return listOfIncident.size();
			}

			@Override
			public Object getItem(int position)
			{
				return listOfIncident.get(position);
			}

			@Override
			public long getItemId(int position)
			{
				// Ids come from the model's hashCode; hasStableIds is not overridden, so
				// BaseAdapter reports them as unstable and ListView does not depend on them.
				return listOfIncident.get(position).hashCode();
			}
			
			/**
			 * Ignores the position and only redraws the rows.
			 */
			public void setSelection(final int position)
		    {
		    	notifyDataSetChanged();
		    }
		    
		    @Override
			public View getView(final int position, View convertView, ViewGroup parent) 
			{
				 Log.e("TAG", "IncidentList_FragmentPostion"+position);
				// The inflater is fetched once, on the first row drawn.
				if (inflater == null)
	    			inflater = (LayoutInflater) mContext
	    					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				
	    		final IncidentFragmentModel model = listOfIncident.get(position);
	    		// Writes the fragment's shared tablet flag, which this row's click handler reads
	    		// later.
	    		checkDeviceOrientation = Utils.isTabletDevice(getActivity());
	    		
	    		// The layout is chosen only when no recycled view is given: phones get
	    		// incident_row, tablets get incident_land_fragment_adapter with FragmentFrom and
	    		// incident_list_adapter_landscape without it. Recycled rows keep their layout.
	    		if (convertView == null) {
	    			if(!checkDeviceOrientation)
	    			{
	    				convertView = inflater.inflate(R.layout.incident_row, null);
	    			}
	    			else
	    			{
	    				if(getIntent.containsKey("FragmentFrom"))
	    				{
	    					if(getIntent != null)
	    					{
	    						convertView = inflater.inflate(R.layout.incident_land_fragment_adapter, null);
	    					}
	    				}
	    				else
	    				{
	    					convertView = inflater.inflate(R.layout.incident_list_adapter_landscape, null);
	    				}
	    				
					}
	    		}
	    			
	    		// Views are looked up on every call, so each recycled row is fully reset below.
	    		TextView incidentname = (TextView)convertView.findViewById(R.id.incidentname);
	    		TextView getlocation = (TextView)convertView.findViewById(R.id.location);
	    		TextView getfulladdress = (TextView)convertView.findViewById(R.id.fulladdress);
	    		final TextView showtime = (TextView)convertView.findViewById(R.id.time);
	    		
	    		ImageView img = (ImageView)convertView.findViewById(R.id.image);
	    		LinearLayout incidentrow = (LinearLayout)convertView.findViewById(R.id.incidentrow);
	    		
	    		incidentrow.setBackgroundColor(mContext.getResources().getColor(R.color.background));
	    			 incidentname.setText(model.getNature());

	    			 TextView boxText = (TextView)convertView.findViewById(R.id.box);
	    			 TextView box_tv = (TextView)convertView.findViewById(R.id.box_tv);
	    			 TextView unitsText = (TextView)convertView.findViewById(R.id.units);
	    			 TextView units_tv = (TextView)convertView.findViewById(R.id.units_tv);
	    			
	    			 LinearLayout box_LL = (LinearLayout) convertView.findViewById(R.id.box_LL);
	    			 LinearLayout units_LL = (LinearLayout) convertView.findViewById(R.id.units_LL);

					 Log.e("TAG", "getView: "+model.getBox()+"::::=="+model.getUnits());
					 // A box is shown only when it is non-null, not the text "null" and not empty;
					 // otherwise its container is hidden.
					 if(model.getBox()!=null && !model.getBox().equals("null") && !model.getBox().equals("") ){
	    	    	    box_LL.setVisibility(View.VISIBLE);
						boxText.setVisibility(View.GONE);
						box_tv.setText(model.getBox());
	    		   	}
					else
					{
						box_LL.setVisibility(View.GONE);
						boxText.setVisibility(View.GONE);
						unitsText.setVisibility(View.GONE);
					}
					// Units follow the same rule as the box; the TextView is marked selected,
					// which marquee text needs in order to scroll.
					if(model.getUnits()!=null && !model.getUnits().equals("null") &&  !model.getUnits().equals("")){
						units_LL.setVisibility(View.VISIBLE);
						boxText.setVisibility(View.GONE);
						Log.e("TAG", "getViewWidtg: "+units_LL.getWidth());


						unitsText.setVisibility(View.GONE);
						units_tv.setSelected(true);
						units_tv.setText((model.getUnits()));
					}
					else
					{
						units_LL.setVisibility(View.GONE);
						boxText.setVisibility(View.GONE);
						unitsText.setVisibility(View.GONE);

					}

	    			// Tablet rows override the units text with "Units:N/A" when empty, and hide an
	    			// empty box with INVISIBLE so its space stays.
	    			if(checkDeviceOrientation)
	    			{
						if(!model.getUnits().equalsIgnoreCase(""))
		    			{
							units_tv.setText(model.getUnits());
		    			}
		    			else
		    			{
		    				units_tv.setText("Units:N/A");
		    			}
						if(!model.getBox().equalsIgnoreCase(""))
		    			{
		    				System.out.println("incident box is..."+model.getBox());
		    				box_tv.setVisibility(View.VISIBLE);
		    				box_tv.setText(model.getBox());
		    			}
		    			else
		    			{
		    				box_tv.setVisibility(View.INVISIBLE);
		    			}
	    			}

	    			     
	    			     // dateformat3 and gmtDateFormat are one object: the zone is set to UTC
	    			     // and then back to the default before formatting, so getcurrentdatetime
	    			     // is the local wall-clock time now.
	    			     SimpleDateFormat dateformat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    				 dateformat3.setTimeZone(TimeZone.getTimeZone("UTC"));
	    				 SimpleDateFormat gmtDateFormat = dateformat3;
	    				 dateformat3.setTimeZone(TimeZone.getDefault());

	    				 String getcurrentdatetime= gmtDateFormat.format(Calendar.getInstance().getTime());
	    				 SimpleDateFormat dateformat5 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	    				 SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    				
	    				 long diffSeconds=0l;
	    			     long diffMinutes=0l;
	    			     long diffHours=0l;
	    			     long diffDays=0l;
	    			     long diffMonths=0l;
	    		    
	    			     // Age of the incident: local now minus AddedDTUTC converted to local time
	    			     try 
	    			     {
	    			          Date d1=null;
	    			          Date d2=null;

	    			          d1 = dateformat.parse(getcurrentdatetime);
	    			          SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
	    			          dateformat2.setTimeZone(TimeZone.getTimeZone("UTC"));
	    			          // AddedDTUTC is read as UTC with a T separator; SimpleDateFormat
	    			          // ignores trailing text after the seconds, such as fractions.
	    			          d2=dateformat2.parse(model.getAddedDTUTC());
	    			          dateformat2.setTimeZone(TimeZone.getDefault());

	    			          // Formatting in the local zone and parsing back gives the same
	    			          // instant as d2 to the second, so diff is now minus the added time
	    			          // in milliseconds.
	    			          String getclientdatetime = dateformat.format(dateformat5.parse(dateformat2.format(d2)));
	    			          Date d4 = dateformat.parse(getclientdatetime);

	    			          // For an incident added 2 h 5 min ago, diff is 7,500,000 ms, giving
	    			          // 0 s, 5 min, 2 h and 0 days, and the row shows "2h".
	    			          long diff =d1.getTime() - d4.getTime();
	    			          diffSeconds = diff / 1000 % 60;
	    			          diffMinutes = diff / (60 * 1000) % 60;
	    			          diffHours = diff / (60 * 60 * 1000) % 24;
	    			          diffDays = diff / (24 * 60 * 60 * 1000); 
	    			          // Months are counted as 30 days, so 45 days gives 1 and the row
	    			          // shows "1M".
	    			          diffMonths=diffDays/30;
	    			          
	    			      }catch(Exception e)
	    			      {
	    			    	  e.printStackTrace();
	    			      }
	    			     // The largest non-zero unit wins. A parse failure leaves everything 0 and
	    			     // shows "Unknown", and so does an age under one second. A future time
	    			     // yields negatives such as "-5s".
	    			     if(diffMonths!=0)
	    			     {
	    			     			showtime.setText(String.valueOf(diffMonths)+"M");	
	    			     }
	    			     else if(diffDays!=0)
	    				 {
	    			     			showtime.setText(String.valueOf(diffDays)+"d");
	    				 }
	    			     else if(diffHours!=0)
	    				 {
	    			     			showtime.setText(String.valueOf(diffHours)+"h");
	    				 }
	    			     else if(diffMinutes!=0)
	    				 {
	    			     			showtime.setText(String.valueOf(diffMinutes)+"m");
	    				 }
	    			     else if(diffSeconds!=0)
	    				 {
	    			     			showtime.setText(String.valueOf(diffSeconds)+"s");
	    				 }
	    			     else
	    				 {
	    			     			showtime.setText("Unknown");
	    				 }
		    			
		    			// With a location, it is shown bold above the full address; without one,
		    			// only the full address is shown.
		    			if(model.getLocation() != null && model.getLocation() != "" && !model.getLocation().equals(""))
		    			{
		    				getlocation.setVisibility(View.VISIBLE);
		    				getfulladdress.setVisibility(View.VISIBLE);
		    				getlocation.setText(model.getLocation());
		    				getfulladdress.setText(model.getFullAddress());
		    				getlocation.setTypeface(null, Typeface.BOLD);
		    				
		    			}
		    			else
		    			{
		    				getfulladdress.setVisibility(View.VISIBLE);
		    				getlocation.setText(model.getLocation());
		    				getlocation.setVisibility(View.GONE);
		    				getfulladdress.setText(model.getFullAddress());
		    			}
		    			
		    			if(!checkDeviceOrientation)
	    				{
		    				// The image is made visible on phone rows only; tablet rows keep the
		    				// layout's own setting.
		    				img.setVisibility(View.VISIBLE);
	    				}
		    			
		    			incidentrow.setOnClickListener(new View.OnClickListener() 
		    			{
							@Override
							public void onClick(View v) 
							{
								adapter.setSelection(position);
								// Saves the incident, company and displayed age text to
								// preferences before any activity is started.
								CustomSharedPreferences.setIncidentDetailsIntentData(mContext, model, companyid, companyname, showtime.getText().toString().trim());
								// Phone taps go to MainHomeActivity with the full incident extras;
								// tablet taps go to Incident_Map_Data_Activity.
								if(!checkDeviceOrientation)
								{
									Intent intent = new Intent(activity,MainHomeActivity.class);
									intent.putExtra("From", "IncidentDetail");
									intent.putExtra("incidentId", model.getIncidentID());
									intent.putExtra("isNotification","10");
									intent.putExtra("addedDTUTC", model.getAddedDTUTC());
									intent.putExtra("latitude", model.getLatitude());
									intent.putExtra("longitude", model.getLongitude());
									intent.putExtra("location", model.getLocation());
									intent.putExtra("nature", model.getNature());
									intent.putExtra("fullAddress", model.getFullAddress());
									intent.putExtra("time", showtime.getText().toString().trim());
									intent.putExtra("companyName", companyname);
									intent.putExtra("companyID", companyid);
									
									mContext.startActivity(intent);
								}
								else
								{
									// In the embedded layout only the incident id, company id and
									// isNotification "1" are passed; otherwise the full extras are
									// passed with "10".
									if(getIntent.containsKey("FragmentFrom"))
				    				{
										Intent intent = new Intent(activity,Incident_Map_Data_Activity.class);
										intent.putExtra("incidentId", model.getIncidentID());
										intent.putExtra("companyID", companyid);
										intent.putExtra("isNotification","1");
										
				    					
				    					mContext.startActivity(intent);
				    				}
				    				else
				    				{
				    					Intent intent = new Intent(activity,Incident_Map_Data_Activity.class);
										intent.putExtra("incidentId", model.getIncidentID());
										intent.putExtra("isNotification","10");
										intent.putExtra("addedDTUTC", model.getAddedDTUTC());
										intent.putExtra("latitude", model.getLatitude());
										intent.putExtra("longitude", model.getLongitude());
										intent.putExtra("location", model.getLocation());
										intent.putExtra("nature", model.getNature());
										intent.putExtra("fullAddress", model.getFullAddress());
										intent.putExtra("time", showtime.getText().toString().trim());
										intent.putExtra("companyName", companyname);
										intent.putExtra("companyID", companyid);
										
										mContext.startActivity(intent);
				    				}
								}
							}
						});
	    			
	    			return convertView;
			}
		}
		
		/**
		 * Builds a Directions API request in JSON format with origin and destination as "lat,lng"
		 * and sensor=false; for example, an origin at 1.5, 2.5 gives "origin=1.5,2.5".
		 */
		private String getDirectionsUrl(LatLng origin2, LatLng dest2) 
		{
				// Origin of route
				String str_origin = "origin=" + origin2.latitude + "," + origin2.longitude;
			
				// Destination of route
				String str_dest = "destination=" + dest2.latitude + "," + dest2.longitude;
			
				// Sensor parameter
				String sensor = "sensor=false";
			
				// Building the parameters to the web service
				String parameters = str_origin + "&" + str_dest + "&" + sensor;
			
				// Output format
				String output = "json";
			
				// Building the url to the web service
				return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
			
		}
		
	
		
		/**
		 * removeCallbacks drops the post of runnable that start() queued, so stop() cancels the next
		 * refresh.
		 */
		public void stop(){
			// Clearing the flag also makes runnable skip its load if a post runs anyway.
			started = false;
			handler.removeCallbacks(runnable);
		}
		
		// Schedules one list refresh after 10 seconds
		public void start(){
			// The flag must be set before posting, since run() checks it.
			started = true;
			// Replaces an earlier post, so one refresh is queued at most.
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 10000);
		}

		private Runnable runnable = new Runnable(){
		    public void run() {
		    	// A post that survived removeCallbacks does nothing after stop(); a load passes
		    	// the network check in loaddata first.
		    	if(started)
		    	{
		    		// Timed refreshes pass LIST_UPDATE, which stores the rows and rebuilds the list
		    		// as the other loads do.
		    		loaddata(false,"LIST_UPDATE");
		    	}
		    }
		};
		
		@Override
		public void onStop()
		{
			super.onStop();
			// Same steps as stop(), so the loop also ends when the fragment is no longer visible
			// without a pause first.
			started = false;
			handler.removeCallbacks(runnable);
		}
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// An IncidentListData task still running after this point does not restart the timer,
			// because its onPostExecute calls start() only while isResumed() is true.
			dismissProgressDialog();
			started = false;
			handler.removeCallbacks(runnable);
		}
		/**
		 * Dismisses the dialog if it is showing and drops the reference; any exception from
		 * dismiss is ignored, so it can be called repeatedly, as onPause and onDestroy both do.
		 */
		public void dismissProgressDialog() {
			try
			{
				if(progressDialog!=null)
				{
					if(progressDialog.isShowing())
					{
						progressDialog.dismiss();
					}
					progressDialog=null;
				}
			}
			catch(Exception ex)
			{
				
			}
		}
}
