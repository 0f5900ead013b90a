/*
 * Shows a company's alert tones in a list and plays them, with one player for tones fetched from a
 * URL and a second for a bundled raw sound. onCreateView first fills the list from the arguments
 * or from a cached JSON result in preferences, then starts GetToneALerts, whose response replaces
 * the rows and arms a poll that repeats every 10 seconds through handler and runnable while no
 * tone is playing. Tapping a row starts SingleAudioPlayer, which builds mMediaPlayer off the main
 * thread behind a non-cancelable progress dialog, and the list marks and play/pause buttons follow
 * the player state. The company name is read from the local database by calldatabaase; if it is
 * missing, User_Company_List downloads the company list, rewrites the table and runs the lookup
 * again. The back button and onPause, onStop and onDestroy each remove the pending poll, cancel
 * the running fetch and release the players.
 */
package com.welnevan.mobile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ToneAlertAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.AlertToneModel;
import com.welnevan.mobile.model.StatusListModel;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list rows, the adapter, both players and the poll flags are fields shared by the click
 * listeners, the two AsyncTasks and the lifecycle methods, and all of them are touched on the main
 * thread except inside SingleAudioPlayer.doInBackground.
 */
public class ToneAlertFragment extends Fragment{
	
	/**
	 * Set in onAttach and used as the Context for preferences, toasts, dialogs, intents and the
	 * background tasks, so it is non-null from attach onward.
	 */
	Activity activity;
	private String companyId,companyName;
	DatabaseAdapter db;
	/**
	 * Holds only the most recent fetch task; each load or poll replaces it, and play, back and the
	 * lifecycle methods cancel it before touching the players.
	 */
	private GetToneALerts getToneAlerts;
	
	ImageView imageViewMenu,imageViewPlay,imageViewPause,imageViewPlayDefault,imageViewPauseDefault,backbtn;
	SeekBar seekBarMediaPlayer;
	LinearLayout ll_tonesLayout, ll_NoTonesAlertLayout,incidence_attendance_ll,currentstatusrow;
	TextView currentstatus;
	ProgressDialog progressDialog = null;
	ArrayList<AlertToneModel> arrayListTones = null;
	View view,rootView;
	/**
	 * Player for tones fetched from a URL; it stays null until the first SingleAudioPlayer run,
	 * and whether it exists and is playing decides whether a timed poll fetches at all.
	 */
	public MediaPlayer mMediaPlayer;
	/**
	 * Player for the bundled no_tones raw sound, driven only by the default play and pause
	 * buttons.
	 */
	MediaPlayer mDefaultMediaPlayer;
	private ListView listViewToneAlerts;
	ToneAlertAdapter alertAdapter = null;
	private boolean intialStageAudio = true, playPauseAudio,started;
	private int playbackPosition = 0;
	/**
	 * Index of the selected row, or -1 when none; the play button opens mediaUrl only while this
	 * is -1, which is what completion sets it back to.
	 */
	int clickPosition = -1;
	private Cursor cursor;
	LinearLayout header_layout;
	SharedPreferences preferences;
	/**
	 * runnable calls callAysncTask; startHandler posts it 10 seconds later, and
	 * removeCallbacks(runnable) drops every pending post of it.
	 */
	Handler handler;
	Runnable runnable;
	/**
	 * mediaUrl keeps the URL of the last tapped row so the play button can reopen it; mp3Url is
	 * scratch space while rows are parsed.
	 */
	String mediaUrl="",mp3Url="";
	/**
	 * resultJsonData holds the cached array from preferences, resultJsonArray the array from the
	 * latest server response.
	 */
	JSONArray resultJsonArray = new JSONArray(), resultJsonData = new JSONArray();
	TextView companyname;
	private String incidentId;
	private boolean isBusy = false;
	private boolean stop=false;
	int toneposition=0;
	/**
	 * toneCompanyId is sent as the CompanyID header and used as the database key; toneResult is
	 * the cached response read once from preferences.
	 */
	String CompanyID="",ToneName="",MP3URL="",Icon="",AddedDTEpoch="",toneCompanyId="",toneCompanyName="",tonePersonID="",toneUserDeviceId="",toneResult="",isNotification="",toneAlertCheck="";
	/**
	 * True only for the load started from onCreateView; timed polls set it false, which is what
	 * suppresses the failure and no-data toasts on later polls.
	 */
	boolean isFirsttime = false;
	private Cursor companycursor = null;
	String getuserid = "", getuserdeviceid = "", aremanualalertsonforperson = "", manualalertsoundfilename = "";
	/**
	 * These come from the arguments in the isNotification "4" case; a non-empty toneMp3Url makes
	 * the first parsed response auto-play row 0.
	 */
	String toneAlertId = "", toneAlertName = "", toneIcon = "", toneMp3Url = "";
	ArrayList<StatusListModel> statuslist = null;
	/**
	 * isAdapterCreated tells the response handler to reuse the adapter instead of building a new
	 * one; checkDeviceOrientation holds the tablet check and picks the back target.
	 */
	boolean isAdapterCreated = false, checkDeviceOrientation = false;
	private String currentStatusName = "";

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be an Activity; any other Context throws
		// ClassCastException here.
		activity = (Activity) context;
	}

	// Calling when the Fragment screen start
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.activity_tone_alert, container,false);
		incidence_attendance_ll = (LinearLayout) rootView.findViewById(R.id.incidence_attendance_ll);
		currentstatusrow = (LinearLayout)rootView.findViewById(R.id.currentstatusrow);
		currentstatus = (TextView)rootView.findViewById(R.id.currentstatus);
		// This static value is shown only until currentStatusName is resolved from the arguments
		// or preferences a few lines below.
		currentstatus.setText(HomeActivity.crnts_CurrentPersonStatusName);
		checkDeviceOrientation = Utils.isTabletDevice(getActivity());
		// Must run before the arguments are read, because that branch changes the visibility of
		// views this call looks up.
		intializeView();
		arrayListTones = new ArrayList<AlertToneModel>();
		handler = new Handler();
		// preferences is assigned only inside this branch, and the editor calls after the try
		// block use it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			isNotification = bundle.getString("isNotification");
			// The cached list response is read once here; the editor below clears the whole
			// ToneListData file, so it is shown at most once.
			preferences = activity.getSharedPreferences("ToneListData", Context.MODE_PRIVATE);
			toneResult = preferences.getString("ToneResult", null);
			// Only the presence of the FragmentFrom key matters: it hides the header, the company
			// name and the divider view.
			if(bundle.containsKey("FragmentFrom")){
				header_layout.setVisibility(View.GONE);
				companyname.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
			}else{
				header_layout.setVisibility(View.VISIBLE);
				companyname.setVisibility(View.VISIBLE);
				view.setVisibility(View.VISIBLE);
			}
			companyName = bundle.getString("companyName");
			companyId = bundle.getString("companyId");
			incidentId = bundle.getString("incidentId");
			// A non-empty CurrentStatusName is saved for later openings; when it is absent or
			// empty the last saved value is shown instead, so opening with "On duty" once and then
			// without the key still shows "On duty".
			if(bundle.getString("CurrentStatusName") != null && !bundle.getString("CurrentStatusName").equals("")){
				currentStatusName= bundle.getString("CurrentStatusName");
				CustomSharedPreferences.setToneALertCurrentStatus(currentStatusName,activity);
			}else{
				currentStatusName= CustomSharedPreferences.getToneALertCurrentStatus(activity);
			}
			
		}
		Log.e("CompanyDetails", "Tone Alert _Fragment:"+companyName+":"+companyId+":C"+currentStatusName
		);
        currentstatus.setText(currentStatusName);
		companyname.setText(companyName);
		db = new DatabaseAdapter(getActivity());
		try {
			// The "4" case builds the list from the tone passed in the arguments and hides the
			// menu button; every other value, including null, takes the cached-result path.
			if (isNotification != null && isNotification.equals("4")) {
				imageViewMenu.setVisibility(View.INVISIBLE);
				toneCompanyId = bundle.getString("companyId");
				toneAlertId = bundle.getString("toneAlertId");
				toneAlertName = bundle.getString("toneAlertName");
				toneIcon = bundle.getString("toneAlertIcon");
				toneMp3Url = bundle.getString("toneAlertMp3Url");
				toneAlertCheck = bundle.getString("toneAlertCheck");
				// With no MP3 URL in the arguments there is nothing to show or auto-play, so the
				// list comes only from the server and isAdapterCreated false makes the response
				// install a new adapter.
				if(toneMp3Url == null || toneMp3Url.equalsIgnoreCase("") || toneMp3Url.length() <= 0){
					isAdapterCreated = false;
					calldatabaase();
					if (CheckConnection.isNetworkAvailable(getActivity())) {
						isFirsttime = true;
						loaddata(true);
					} else {
						Toast.makeText(activity,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
					}
				}else{
					// Each argument that is null or empty is stored as "" so the adapter and the
					// click handler can call length() on the fields without null checks.
					AlertToneModel mAlertToneModel = new AlertToneModel();
					if (toneAlertId == null || toneAlertId.equalsIgnoreCase("")) {
						mAlertToneModel.setID("");
					} else {
						mAlertToneModel.setID(toneAlertId);
					}

					if (toneCompanyId == null || toneCompanyId.equalsIgnoreCase("")) {
						mAlertToneModel.setCompanyID("");
					} else {
						mAlertToneModel.setCompanyID(toneCompanyId);
					}
					if (toneAlertName == null || toneAlertName.equalsIgnoreCase("")) {
						mAlertToneModel.setToneName("");
					} else {
						mAlertToneModel.setToneName(toneAlertName);
					}

					if (toneIcon == null || toneIcon.equalsIgnoreCase("")) {
						mAlertToneModel.setIcon("");
					} else {
						mAlertToneModel.setIcon(toneIcon);
					}

					if (toneMp3Url == null || toneMp3Url.equalsIgnoreCase("")) {
						mAlertToneModel.setMP3URL("");
					} else {
						mAlertToneModel.setMP3URL(toneMp3Url);
					}

					if (toneAlertCheck == null || toneAlertCheck.equalsIgnoreCase("")) {
						mAlertToneModel.setAlertMessage("");
					} else {
						mAlertToneModel.setAlertMessage(toneAlertCheck);
					}
					// The row is shown immediately; because isAdapterCreated is true, the response
					// later refills this same list object and only notifies the adapter, then
					// auto-plays row 0 from toneMp3Url.
					isAdapterCreated = true;
					arrayListTones.add(mAlertToneModel);
					alertAdapter = new ToneAlertAdapter(activity, arrayListTones);
					listViewToneAlerts.setAdapter(alertAdapter);
					alertAdapter.notifyDataSetChanged();
					calldatabaase();
					if (CheckConnection.isNetworkAvailable(getActivity())) {
						isFirsttime = true;
						loaddata(true);
					} else {
						Toast.makeText(activity,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Non-notification path: rows from the cached response are shown first, then the
				// server fetch below replaces them.
				toneCompanyId = bundle.getString("companyId");
				if (toneResult != null && !toneResult.equalsIgnoreCase("") && toneResult.length() > 0) {
					JSONObject json_data = null;
					toneCompanyId = bundle.getString("companyId");
					toneCompanyName = bundle.getString("companyName");
					tonePersonID = bundle.getString("PersonId");
					companyname.setText(toneCompanyName);
					// A malformed cached string throws here and lands in the empty catch at the
					// end, which also skips the server fetch that follows.
					json_data = new JSONObject(toneResult);
					resultJsonData = json_data.getJSONArray("Result");
					if (resultJsonData.length() == 0) {
						ll_NoTonesAlertLayout.setVisibility(View.VISIBLE);
						ll_tonesLayout.setVisibility(View.GONE);

					} else {
						ll_NoTonesAlertLayout.setVisibility(View.GONE);
						ll_tonesLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < resultJsonData.length(); i++) {
							AlertToneModel alertToneModel = new AlertToneModel();
							JSONObject object = resultJsonData.getJSONObject(i);
							if (!object.isNull("ID")) {
								alertToneModel.setID(object.getString("ID"));
							} else {
								alertToneModel.setID("");
							}
							if (!object.isNull("CompanyID")) {
								alertToneModel.setCompanyID(object.getString("CompanyID"));
							} else {
								alertToneModel.setCompanyID("");
							}
							// AddedDTEpoch is read without a null check, so a row lacking it
							// throws and ends the whole parse through the outer catch.
							alertToneModel.setAddedDTUTC(String.valueOf(object.getLong("AddedDTEpoch")));
							if (!object.isNull("AlertMessage")) {
								alertToneModel.setAlertMessage(object.getString("AlertMessage"));
							} else {
								alertToneModel.setAlertMessage("");
							}
							if (!object.isNull("ToneName")) {
								alertToneModel.setToneName(object.getString("ToneName"));
							} else {
								alertToneModel.setToneName("");
							}
							// The literal string "null" is treated the same as an empty URL, so
							// such rows are ignored when tapped.
							if (!object.isNull("MP3URL")) {
								mp3Url = object.getString("MP3URL");
								if (mp3Url.equalsIgnoreCase("null")) {
									mp3Url = "";
								} else if (mp3Url.equalsIgnoreCase("")) {
									mp3Url = "";
								}
								alertToneModel.setMP3URL(mp3Url);
							} else {
								alertToneModel.setMP3URL("");
							}
							if (!object.isNull("Icon")) {
								alertToneModel.setIcon(object.getString("Icon"));
							} else {
								alertToneModel.setIcon("");
							}
							isAdapterCreated = true;
							arrayListTones.add(alertToneModel);
							// A new adapter over the same list is set on each pass, so the one set
							// last shows every parsed row.
							alertAdapter = new ToneAlertAdapter(activity, arrayListTones);
							listViewToneAlerts.setAdapter(alertAdapter);
							alertAdapter.notifyDataSetChanged();
						}
					}

				}
				// isAdapterCreated is reset to false so the response installs a fresh adapter over
				// the refilled list.
				if (CheckConnection.isNetworkAvailable(getActivity())) {
					isAdapterCreated = false;
					isFirsttime = true;
					loaddata(true);
				} else {
					Toast.makeText(activity,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
		}
		// Runs even after an exception above, so the cached result is discarded whether or not it
		// could be shown.
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
		
		// The poll loop: this runnable fetches again, and the response or the pause buttons post
		// it again through startHandler.
		runnable = new Runnable() {

			@Override
			public void run() {
				callAysncTask();
			}
		};
		
		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the company menu with the application's company list and this fragment's
				// company.
				new MenuOptionDialog(activity, MyApplication.getInstance().getListOfCompany(),companyId,companyName).showProfileDetailsView();
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The pending poll is removed first so it cannot start a fetch while the players
				// are being released.
				handler.removeCallbacks(runnable);
				try {
					if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
						mMediaPlayer.stop();
						mMediaPlayer.release();
						mMediaPlayer = null;
					}
					if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying()) {
						mDefaultMediaPlayer.stop();
						mDefaultMediaPlayer.release();
						mDefaultMediaPlayer = null;
					}
					if(getToneAlerts != null){
						getToneAlerts.cancel(true);
					}
				} catch (Exception e) {
				}
				// stop() also dismisses and clears the shared progress dialog left by a tone still
				// loading.
				stop();
				// Tablets return to HomeActivity and phones to ListOfCompany, both with companyId,
				// and onBackPressed then pops this screen.
				if(checkDeviceOrientation){
					Intent loadGPSTrackingIntent = new Intent(activity, HomeActivity.class);
					loadGPSTrackingIntent.putExtra("companyId", companyId);
					startActivity(loadGPSTrackingIntent);
				}else{
					Intent loadGPSTrackingIntent = new Intent(activity, ListOfCompany.class);
					loadGPSTrackingIntent.putExtra("companyId", companyId);
					startActivity(loadGPSTrackingIntent);
				}
				activity.onBackPressed();
			}
		});
		
		imageViewPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any pending or running poll is stopped, so no refresh happens while the user is
				// listening.
				handler.removeCallbacks(runnable);
				if(getToneAlerts != null){
					getToneAlerts.cancel(true);
				}
				
				imageViewPlay.setVisibility(View.GONE);
				imageViewPause.setVisibility(View.VISIBLE);
				if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
					// Only a player holding media with a positive duration is resumed; the seek
					// bar range is set in milliseconds, e.g. 0 to 42000 for a 42-second tone.
					if (mMediaPlayer.getDuration() > 0) {
						mMediaPlayer.start();
						seekBarMediaPlayer.setMax(mMediaPlayer.getDuration());
						seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());
						startPlayProgressUpdater();
					}
				}
				// After a tone has finished, completion sets clickPosition to -1, so this press
				// plays the last tapped URL again in a new player.
				if (clickPosition == -1 && mediaUrl.length() > 0) {
					openMediaPlayer(mediaUrl);
				}
			}
		});
		
		imageViewPause.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Pausing re-arms the poll because nothing is playing any more.
				startHandler();
				imageViewPlay.setVisibility(View.VISIBLE);
				imageViewPause.setVisibility(View.GONE);
				if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
					seekBarMediaPlayer.setMax(mMediaPlayer.getDuration());
					seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());
				}
			}
		});
		
		imageViewPlayDefault.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The fetch is cancelled and the poll removed before the bundled sound starts.
				if(getToneAlerts != null){
					getToneAlerts.cancel(true);
				}
				handler.removeCallbacks(runnable);
				imageViewPauseDefault.setVisibility(View.VISIBLE);
				imageViewPlayDefault.setVisibility(View.GONE);
				// Resumes only a player stopped part-way (position above 0); otherwise, including
				// the first press, a new player is created from the raw resource.
				if (mDefaultMediaPlayer != null && !mDefaultMediaPlayer.isPlaying()&& mDefaultMediaPlayer.getCurrentPosition() > 0) {
					mDefaultMediaPlayer.start();
				} else {
					openDefaultMediaPlayer();
				}
			}
		});
		
		imageViewPauseDefault.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Re-arms the poll and pauses the bundled sound.
				startHandler();
				imageViewPauseDefault.setVisibility(View.GONE);
				imageViewPlayDefault.setVisibility(View.VISIBLE);
				if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying()) {
					mDefaultMediaPlayer.pause();
				}
			}
				
		});
		listViewToneAlerts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Rows with an empty URL, including those whose URL was "null", do nothing when
				// tapped.
				AlertToneModel alertToneModel = arrayListTones.get(position);
				mediaUrl = alertToneModel.getMP3URL();
				if (mediaUrl.length() > 0) {
					if(getToneAlerts != null){
						getToneAlerts.cancel(true);
					}
					handler.removeCallbacks(runnable);
					// Tapping the row already marked "Playing" toggles pause and resume of the
					// current player; tapping any other row starts new playback.
					if(arrayListTones.get(position).isPlaying().equalsIgnoreCase("Playing")){
						if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
							// On pause every row's highlight is cleared while clickPosition still
							// records the tapped row, and the poll is re-armed because playback
							// stopped.
							for (int j = 0; j < arrayListTones.size(); j++) {
								if (j == position) {
									arrayListTones.get(j).setListClicks(false);
									clickPosition = j;
								} else {
									arrayListTones.get(j).setListClicks(false);
								}
							}
							alertAdapter.notifyDataSetChanged();
							mMediaPlayer.pause();
							startHandler();
						}else if(mMediaPlayer != null && !mMediaPlayer.isPlaying()){
							// On resume only the tapped row is highlighted again before the player
							// continues.
							for (int j = 0; j < arrayListTones.size(); j++) {
								if (j == position) {
									arrayListTones.get(j).setListClicks(true);
									clickPosition = j;
								} else {
									arrayListTones.get(j).setListClicks(false);
								}
							}
							alertAdapter.notifyDataSetChanged();
							mMediaPlayer.start();
						}
					}else{
						if(getToneAlerts != null){
							getToneAlerts.cancel(true);
						}
						handler.removeCallbacks(runnable);
						// Exactly one row ends up marked "Playing" and highlighted; all others are
						// cleared before the new tone is loaded.
						for (int j = 0; j < arrayListTones.size(); j++) {
							if (j == position) {
								arrayListTones.get(j).setListClicks(true);
								arrayListTones.get(j).setPlaying("Playing");
								clickPosition = j;
							} else {
								arrayListTones.get(j).setListClicks(false);
								arrayListTones.get(j).setPlaying("");
							}
							
						}
							alertAdapter.notifyDataSetChanged();
							openMediaPlayer(mediaUrl);
					}
				}
			}
		});
		
		incidence_attendance_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				
				// The fragment state and company are saved before the host activity is launched,
				// with BackTo naming this fragment as the return target.
				CustomSharedPreferences.setFragmentState(activity, "IncidentAttendance");
				CustomSharedPreferences.setAttendanceMainIntentData(activity,companyName, companyId);
				
				Intent ToNewFragIntent = new Intent(activity, MainHomeActivity.class);
				ToNewFragIntent.putExtra("companyName",companyName);
				ToNewFragIntent.putExtra("companyId", companyId);
				ToNewFragIntent.putExtra("BackTo", "ToneAlertFragment");
				ToNewFragIntent.putExtra("From", "Attendance_IncidentAttendance");
				ToNewFragIntent.putExtra("CurrentStatusName", currentStatusName);
				startActivity(ToNewFragIntent);
				
			
			}
		});
		currentstatusrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same launch as the attendance row but with From set to "CurrentStaus", which
				// opens the status screen.
				Intent ToNewFragIntent = new Intent(activity,MainHomeActivity.class);
				ToNewFragIntent.putExtra("companyName",companyName);
				ToNewFragIntent.putExtra("companyId", companyId);
				ToNewFragIntent.putExtra("BackTo", "ToneAlertFragment");
				ToNewFragIntent.putExtra("From", "CurrentStaus");
				ToNewFragIntent.putExtra("CurrentStatusName", currentStatusName);
				startActivity(ToNewFragIntent);	
			
			}
		});
		return rootView;
	}

	// Initilize view
	private void intializeView() {

		// Every lookup goes through rootView, so this must run after the layout is inflated.
		imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
		ll_tonesLayout = (LinearLayout) rootView.findViewById(R.id.ll_tonesLayout);
		ll_NoTonesAlertLayout = (LinearLayout) rootView.findViewById(R.id.ll_NoTonesAlertLayout);
		listViewToneAlerts = (ListView) rootView.findViewById(R.id.listViewToneAlerts);
		seekBarMediaPlayer = (SeekBar) rootView.findViewById(R.id.seekBarMediaPlayer);
		imageViewPlay = (ImageView) rootView.findViewById(R.id.imageViewPlay);
		imageViewPause = (ImageView) rootView.findViewById(R.id.imageViewPause);
		imageViewPlayDefault = (ImageView) rootView.findViewById(R.id.imageViewPlayDefault);
		imageViewPauseDefault = (ImageView) rootView.findViewById(R.id.imageViewPauseDefault);
		backbtn = (ImageView) rootView.findViewById(R.id.backbtn);
		companyname=(TextView)rootView.findViewById(R.id.companyname);
		header_layout=(LinearLayout)rootView.findViewById(R.id.header_layout);
		view=rootView.findViewById(R.id.view);

	}

	/**
	 * Fetches the company's tone list and replaces the shown rows. doInBackground returns the
	 * response body or null on failure, and onPostExecute parses it on the main thread and decides
	 * whether to auto-play or arm the next poll.
	 */
	public class GetToneALerts extends AsyncTask<String, String, String> {
		boolean flagType = false;

		public GetToneALerts(boolean flagType2) {
			this.flagType = flagType2;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				// The device ID is read on every run, so a change in preferences is picked up by
				// the next poll.
				toneUserDeviceId = CustomSharedPreferences.getUserDeviceID(activity);
				HttpGet httpget = new HttpGet(
						"https://tonealerts-api.example/api/tonealert/listalerts");

			
				// The request is identified by the CompanyID, UserDeviceID and ChiefAuthKey
				// headers only; it has no query parameters.
				httpget.setHeader("CompanyID", toneCompanyId);
				httpget.setHeader("UserDeviceID", toneUserDeviceId);
				httpget.setHeader("ChiefAuthKey","YOUR_AUTH_KEY");
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpget);
				HttpEntity entity = response.getEntity();

				// If the response does not enclose an entity, there is no
				// need
				// to worry about connection release

				if (entity != null) {

					// A Simple JSON Response Read
					InputStream instream = entity.getContent();

					// Each line gets a trailing newline, which the JSON parser skips as
					// whitespace.
					String result = ToneAlertFragment.convertStreamToString(instream);

					// Closing the input stream will trigger connection
					// release
					instream.close();
					return result;
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached on a protocol, state or I/O error or when the response has no entity;
			// onPostExecute treats null as a failed load.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			JSONObject jsonObject = null;
			try {
				// A null result only shows a toast on the first load. On a later poll it arms the
				// next poll.
				if(result == null && isFirsttime){
					Toast.makeText(activity, "unable to load data!", Toast.LENGTH_SHORT).show();
				}else if(result == null){
					startHandler();
				}else{
					// The body must be an object holding a "Result" array; anything else throws
					// JSONException, which re-arms the poll.
					jsonObject = new JSONObject(result);
					resultJsonArray = jsonObject.getJSONArray("Result");
					// An empty result shows the no-tones layout and returns, leaving the rows and
					// any playback untouched.
					if (resultJsonArray.length() == 0) {
						ll_NoTonesAlertLayout.setVisibility(View.VISIBLE);
						ll_tonesLayout.setVisibility(View.GONE);
						return;
					} else {
						if(resultJsonArray.length() > 0){
							// Rows are rebuilt from scratch, so the previous Playing and highlight
							// marks are dropped with the old models.
							arrayListTones.clear();
						ll_NoTonesAlertLayout.setVisibility(View.GONE);
						ll_tonesLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < resultJsonArray.length(); i++) {
							AlertToneModel alertToneModel = new AlertToneModel();
							JSONObject object = resultJsonArray.getJSONObject(i);
							if (!object.isNull("ID")) {
								alertToneModel.setID(object.getString("ID"));
							} else {
								alertToneModel.setID("");
							}
							if (!object.isNull("CompanyID")) {
								alertToneModel.setCompanyID(object.getString("CompanyID"));
							} else {
								alertToneModel.setCompanyID("");
							}
							// As in the cached parse, a row without AddedDTEpoch aborts the rest
							// of the response.
							alertToneModel.setAddedDTUTC(String.valueOf(object.getLong("AddedDTEpoch")));
							if (!object.isNull("AlertMessage")) {
								alertToneModel.setAlertMessage(object.getString("AlertMessage"));
							} else {
								alertToneModel.setAlertMessage("");
							}
							if (!object.isNull("ToneName")) {
								alertToneModel.setToneName(object.getString("ToneName"));
							} else {
								alertToneModel.setToneName("");
							}
							if (!object.isNull("MP3URL")) {
								mp3Url = object.getString("MP3URL");
								Log.e("TAG", "toneAlertMp3Url:----"+mp3Url);
								if (mp3Url.equalsIgnoreCase("null")) {
									mp3Url = "";
								} else if (mp3Url.equalsIgnoreCase("")) {
									mp3Url = "";
								}
								alertToneModel.setMP3URL(mp3Url);
							} else {
								alertToneModel.setMP3URL("");
							}
							if (!object.isNull("Icon")) {
								alertToneModel.setIcon(object.getString("Icon"));
							} else {
								alertToneModel.setIcon("");
							}
							arrayListTones.add(alertToneModel);
							
						}	
						// On the first load a new adapter is set; on polls, or after rows were
						// shown from arguments or cache, the existing adapter is notified because
						// it was given this same list object.
						if(arrayListTones != null && arrayListTones.size() >0){
							if(!isAdapterCreated){
								alertAdapter = new ToneAlertAdapter(activity, arrayListTones);
								listViewToneAlerts.setAdapter(alertAdapter);
								alertAdapter.notifyDataSetChanged();
							}else{
								activity.runOnUiThread(new Runnable() {
									  public void run() {
										  alertAdapter.notifyDataSetChanged();
									   }
									});
								
							}
							
						}else{
							if(isFirsttime){
								Toast.makeText(activity, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
							}
						}
							
						}
					}
					// Row 0 always exists here, because an empty list returned above. toneMp3Url
					// is set only from the arguments and is cleared once it is opened, so only the
					// first response that reaches this point plays it.
					if(!toneMp3Url.equalsIgnoreCase("") && toneMp3Url.length() != 0){
						arrayListTones.get(0).setListClicks(true);
						arrayListTones.get(0).setPlaying("Playing");
						clickPosition = 0;
						alertAdapter.notifyDataSetChanged();
						openMediaPlayer(toneMp3Url);
						toneMp3Url = "";
					}else{
						// Without an auto-play URL the next poll is armed for 10 seconds later.
						startHandler();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure re-arms the poll so a bad response does not end refreshing;
				// other exceptions are swallowed without re-arming.
				startHandler();
			}catch (Exception e) {
			}

		}

	}

	/**
	 * Each call queues another post of the same runnable; removeCallbacks(runnable) removes all of
	 * them.
	 */
	public void startHandler() {
		handler.postDelayed(runnable, 10000);
		
	}

	/**
	 * A new task is built every time because an AsyncTask instance can be executed only once.
	 */
	private void loaddata(boolean flagType) {
		getToneAlerts = new GetToneALerts(flagType);
		getToneAlerts.execute();

	}

	/**
	 * Timed polls set isFirsttime false to silence toasts and isAdapterCreated true so the
	 * response only notifies the adapter.
	 */
	private void callAysncTask() {
		isFirsttime = false;
		isAdapterCreated = true;
		
		// The fetch is skipped while a tone is playing, and nothing re-arms the poll in that case;
		// it restarts only when pause or the response handler calls startHandler again.
		if(mMediaPlayer == null){
			getToneAlerts = new GetToneALerts(isFirsttime);
			getToneAlerts.execute();
		}else{
			if (mMediaPlayer!=null && !mMediaPlayer.isPlaying()) {
				getToneAlerts = new GetToneALerts(isFirsttime);
				getToneAlerts.execute();
			}
		}
	}

	/**
	 * Lines are joined without separators, and the stream is closed, also when reading fails.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		// Used by User_Company_List for a 200 response.
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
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
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Pending polls are removed and each player is released only if it is playing; a
			// paused player is kept.
			handler.removeCallbacks(runnable);
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying()) {
				mDefaultMediaPlayer.stop();
				mDefaultMediaPlayer.release();
				mDefaultMediaPlayer = null;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if(getToneAlerts != null){
				getToneAlerts.cancel(true);
			}
		} catch (Exception e) {
		}

	}

	private void openDefaultMediaPlayer() {
		// MediaPlayer.create prepares the raw resource synchronously, so start() can follow at
		// once.
		mDefaultMediaPlayer = MediaPlayer.create(activity, R.raw.no_tones);
		mDefaultMediaPlayer.start();
	}

	private void openMediaPlayer(String mediaUrl) {
		// The poll is armed right away, but callAysncTask will skip fetching while the new player
		// is playing.
		new SingleAudioPlayer(activity,mediaUrl).execute();
		startHandler();
	}
	
	/**
	 * Loads a tone URL into mMediaPlayer on a background thread and starts it, then switches the
	 * buttons to pause and starts the seek bar updates on the main thread.
	 */
	class SingleAudioPlayer extends AsyncTask<String, Void, Boolean>{

		String url;
		Activity activity;
		public SingleAudioPlayer(Activity activity,String url){
			// The shared progressDialog is replaced by this task's dialog, so stop() and the
			// lifecycle methods dismiss this one.
			progressDialog = new ProgressDialog(activity);
			this.url = url;
			this.activity = activity;
		}
		 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the user cannot interact with the screen while
			// the tone loads.
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			
			boolean prepared = false; 
			
			try {
				
				
				// Releases any previous player before the new one is assigned. stop()
				// also dismisses and clears the shared dialog and removes pending refreshes.
				stop();
				if (mMediaPlayer != null) {
					mMediaPlayer.release();
				}
				// MediaPlayer.create loads the remote URL synchronously, which is why this runs in
				// doInBackground.
				mMediaPlayer = MediaPlayer.create(activity, Uri.parse(url));
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setDataSource(url);
				mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						
						return false;
					}
				});
			} catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
				
				
			} catch (IOException ioe){
				try{
				ioe.printStackTrace();
				}catch(IllegalArgumentException e){
					Log.d("IllegarArgument", e.getMessage());
					e.printStackTrace();
					return false;
				}catch(SecurityException e){
					e.printStackTrace();
					return false;
				}catch(Exception e){
					e.printStackTrace();
					return false;
				}
			}catch(Exception e){
				prepared = false;
			}
			
			// Preparation errors are ignored; prepared becomes true only if start() succeeds, and
			// any later failure leaves it false.
			try{
				try{
					mMediaPlayer.prepare();

				}catch(Exception e){
					
				}
				mMediaPlayer.start();
				prepared = true;
				// clickPosition is set to 0 whichever row was tapped, so it is no longer -1 and
				// the play button will not reopen mediaUrl while this player exists.
				clickPosition = 0;
				
				// On completion the player is reset, clickPosition returns to -1, every row's
				// marks are cleared and the play button shows, so the next press replays mediaUrl;
				// stop() also removes any pending poll.
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						intialStageAudio = true;
						playPauseAudio = false;
						mMediaPlayer.stop();
						mMediaPlayer.reset();
						clickPosition = -1;
						stop();
						for (int j = 0; j < arrayListTones.size(); j++) {
							arrayListTones.get(j).setListClicks(false);
							arrayListTones.get(j).setPlaying("");
						}
						alertAdapter.notifyDataSetChanged();
						imageViewPlay.setVisibility(View.VISIBLE);
						imageViewPause.setVisibility(View.GONE);
					}
				});
				
			}catch(IllegalArgumentException e){
				Log.d("IllegarArgument", e.getMessage());
				e.printStackTrace();
				prepared = false;
			}catch(SecurityException e){
				e.printStackTrace();
				prepared = false;
			}catch(Exception e){
				e.printStackTrace();
				prepared = false;
			}
			
			return prepared;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The dialog is usually already null here, because stop() in doInBackground dismissed
			// and cleared it.
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			Log.d("Prepared", "//"+result);
			// The buttons switch to pause and the progress updater starts whatever the result was;
			// the updater exits at once when the player is not playing.
			intialStageAudio = false;
			imageViewPlay.setVisibility(View.GONE);
			imageViewPause.setVisibility(View.VISIBLE);
			startPlayProgressUpdater();
		}
		
	}

	/**
	 * Used by GetToneALerts; a read error is logged and the text read so far is returned, and the
	 * stream is closed in every case.
	 */
	private static String convertStreamToString(java.io.InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	/**
	 * The player is released only while it is playing, so a paused or completed player stays
	 * assigned.
	 */
	public void stop() {
		if(mMediaPlayer != null){
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.release();
				mMediaPlayer = null;
				playbackPosition = 0;
			}
		}
		// The dialog is dismissed if visible and the field cleared so later checks see no dialog.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		started = false;
		// Removes pending polls, but not the progress updater's own Runnables.
		handler.removeCallbacks(runnable);
	}

	/**
	 * Records the position in milliseconds before pausing.
	 */
	public void pause() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			playbackPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.pause();
		}
	}

	public void play() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			playbackPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.start();
		}
	}
	/**
	 * Moves the seek bar to the current position and reposts itself every 10 ms while the player
	 * plays; it stops when playback stops, and a null player ends up in the generic catch.
	 */
	public void startPlayProgressUpdater() {  
		try {
			if(mMediaPlayer.isPlaying()){
		 
		  seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());
		 
		      Runnable notification = new Runnable() {  
		        public void run() {  
		          startPlayProgressUpdater();  
		        }  
		      };  
		      handler.postDelayed(notification,10);   
		}
		 } catch (IllegalStateException ise) {
			ise.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Same teardown as onPause, except the dialog is only dismissed and the field keeps
			// its reference.
			handler.removeCallbacks(runnable);
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying()) {
				mDefaultMediaPlayer.stop();
				mDefaultMediaPlayer.release();
				mDefaultMediaPlayer = null;
			}
			
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			if(getToneAlerts != null){
				getToneAlerts.cancel(true);
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Unlike onPause and onStop, both players are released whether or not they are
			// playing.
			handler.removeCallbacks(runnable);
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			if (mDefaultMediaPlayer != null) {
				if (mDefaultMediaPlayer.isPlaying()) {
					mDefaultMediaPlayer.stop();
				}
				mDefaultMediaPlayer.release();
				mDefaultMediaPlayer = null;
			}
			
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if(getToneAlerts != null){
				getToneAlerts.cancel(true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Downloads the user's companies and rewrites the local company table, then repeats the
	 * company-name lookup. doInBackground returns "" unless the server answers 200.
	 */
	public class User_Company_List extends AsyncTask<Void, Integer, String>{
		
		@Override
		protected void onPreExecute() {
			
		}
		@Override
		protected String doInBackground(Void... params) {
			String response = "";
			
			try {
				
				getuserid = CustomSharedPreferences.getUserId(activity);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(activity);
				// The app's versionName is sent as the BuildNumber header.
				PackageManager manager = activity.getPackageManager();
		        PackageInfo infodevice = null;
		        try {
		            infodevice = manager.getPackageInfo(
		            		activity.getPackageName(), 0);
		        } catch (PackageManager.NameNotFoundException e) {
		            e.printStackTrace();
		        }
				URL url = new URL("https://mobile-api.example/api/company/listusercompanies");
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setRequestProperty("UserID", getuserid);
				urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
				urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				urlConnection.setRequestProperty("BuildNumber", infodevice.versionName);
	            urlConnection.setRequestProperty("Content-Type", "application/json");
	            urlConnection.setRequestMethod("GET");
				int statusCode = urlConnection.getResponseCode();
				// Any status other than 200 leaves response as "", which fails to parse in
				// onPostExecute.
				if (statusCode == 200) {
					InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
					response = convertInputStreamToString(inputStream);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
		}
		
		@Override
		protected void onPostExecute(String result) {
			JSONArray jsonArray = null;
			JSONObject jsonObject = null;
			
			String id = "",name = "",currentPersonStatusId = "",personId = "";
			try {
				// The table is emptied before the response is parsed, so an empty or failed
				// response leaves no company rows.
				db.open();
				db.deleteUserCompanyDetail();
				db.close();
				try {
					JSONObject serverObject = new JSONObject(result);
					// Rows are inserted only when IsSuccess is true; a false result keeps the
					// table empty and skips the lookup.
					if (serverObject.getBoolean("IsSuccess")) {
						db.open();
						jsonArray = serverObject.getJSONArray("Result");
						for(int i=0; i<jsonArray.length() ; i++){
							jsonObject = jsonArray.getJSONObject(i);
							id = jsonObject.getString("ID");
							name = jsonObject.getString("Name");
							currentPersonStatusId = jsonObject.getString("CurrentPersonStatusID");
							personId = jsonObject.getString("PersonID");
							try {
								// These two fields are optional; a missing key stores "" instead.
								aremanualalertsonforperson = jsonObject.getString("AreManualAlertsOnForPerson");
							} catch (Exception e) {
								aremanualalertsonforperson = "";
							}
							try {
								manualalertsoundfilename = jsonObject.getString("ManualAlertSoundFileName");
							} catch (Exception e) {
								manualalertsoundfilename = "";
							}
							// A null expiry is stored as a single space.
							String statusExpireDate = jsonObject.isNull("StatusExpireDTUTC") ? " " : jsonObject.getString("StatusExpireDTUTC");
							statuslist = new ArrayList<>();
							String statusId = "", statusName = "", colorName = "";
							
							// The current status keys are required here; a missing one ends the
							// parse through the outer JSONException handler, skipping the
							// remaining companies.
							try {
								statusId = jsonObject.getString("currentPersonStatusID");
								statusName = jsonObject.getString("currentPersonStatusName");
								colorName = jsonObject.getString("currentPersonStatusColor");
							} catch (JSONException e) {
								statusId = jsonObject.getString("currentPersonStatusID");
								statusName = jsonObject.getString("currentPersonStatusName");
								colorName = jsonObject.getString("currentPersonStatusColor");
							}
							// The status is packed as a one-element JSON array string and stored
							// with the company row.
							JSONObject statusListObj = new JSONObject();
							statusListObj.put("statusID", statusId);
							statusListObj.put("statusName", statusName);
							statusListObj.put("statusColorName", colorName);
							statusListObj.put("trackLocation", "");
							statusListObj.put("longitude", "");
							statusListObj.put("latitude", "");
							statusListObj.put("StatusExpireDTUTC", statusExpireDate);
							JSONArray statusArray = new JSONArray();
							statusArray.put(statusListObj);
							String statusJson = statusArray.toString();
							
							// statuslist is recreated for each company, so afterwards it holds
							// only the last company's status.
							StatusListModel statusListModel = new StatusListModel(statusId, statusName, colorName, "", "", "",statusExpireDate);
							statuslist.add(statusListModel);
							db.insertUserCompanyDetail(id,name,currentPersonStatusId,personId,aremanualalertsonforperson, manualalertsoundfilename, statusJson);
						}
						db.close();
						// The lookup runs again now that the table is refilled, so the company
						// name can be shown.
						calldatabaase();	
				}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch(NullPointerException e){
					Toast.makeText(activity, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){
				
			}
		}
	}
	/**
	 * Looks up toneCompanyId in the local company table and shows the name from column index 2;
	 * when no row matches and the network is up, it starts User_Company_List, which calls this
	 * method again after storing the list.
	 */
	public void calldatabaase(){
		db.open();
		companycursor = db.getUserCompanyListFromDBWithWhere(toneCompanyId);
		if(companycursor != null && companycursor.getCount() >0){
			companycursor.moveToFirst();
			toneCompanyName=companycursor.getString(2);
			companyname.setText(toneCompanyName);
			companycursor.close();
		}else{
			companycursor.close();
			if (CheckConnection.isNetworkAvailable(getActivity())) {
				User_Company_List mUser_Company_List = new User_Company_List();
				mUser_Company_List.execute();
			}else{
				Toast.makeText(activity,getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
			}
		}
		// The database is opened and closed within this one call, so callers need not manage it.
		db.close();
	}
}
