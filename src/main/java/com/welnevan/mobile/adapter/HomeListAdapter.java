/*
 * Binds each company in a list to a home-screen row that shows the person's current status for
 * that company, with its expiry, and turns taps on the row's sections into navigation. getView
 * fills the row's views and attaches a fresh click handler to each section. Every handler except
 * tone alert saves the tapped position in CustomSharedPreferences and the company in
 * MyApplication. It then starts the target screen with the company's id and name as extras and
 * finishes the hosting Activity. The tone alert section instead runs GetToneALerts, which fetches
 * the company's alerts over HTTP, stores the body in the ToneListData preferences and then opens
 * the tone alert screen. The fields selectedCompany, listStatus, the tone values and
 * toneAlertCurrentStatusName are shared by getView, the handlers and the task, and each of them
 * overwrites these fields.
 */
package com.welnevan.mobile.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevan.mobile.DateOperations;
import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MessageListActivity;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.util.SharedPref;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The Context is cast to Activity by every handler that navigates, both for addCompanyDetail and
 * for finish(), so the adapter must be built with an Activity or those taps throw
 * ClassCastException.
 */
public class HomeListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Shared with GetToneALerts: onPreExecute stores the dialog here, and dismissProgressDialog
	 * closes it and sets the field back to null.
	 */
	ProgressDialog progressDialog = null;
	private LayoutInflater inflater;
	private List<HomeListModel> listOfCompany;
	DatabaseAdapter db;
	/**
	 * tonecompanyid, tonecompanyname and tonepersonid are written only by the tone alert handler
	 * and read later, when GetToneALerts builds its intents.
	 */
	String tonecompanyid="";
	String tonecompanyname="";
	String tonepersonid="";
	Cursor cursor = null;
	/**
	 * getView overwrites this for every row it draws, and every handler overwrites it on a tap;
	 * GetToneALerts reads it when it finishes, so it holds whichever company was written last.
	 */
	private HomeListModel selectedCompany=null;
	/**
	 * Set from the drawn row's company in getView and from the tapped company in the tone alert
	 * and current status handlers, and passed as the ArrayList extra to the status and tone
	 * screens.
	 */
	private ArrayList<StatusListModel> listStatus = null;
	/**
	 * This is a field, not a local, so if parsing fails in getView, the expiry text left by an
	 * earlier row is what gets formatted.
	 */
	String expireDate="";
	/**
	 * Public and static, so it outlives this adapter; only the current status handler writes it,
	 * using the colour tag of the tapped row.
	 */
	public static String getcolorname;
	/**
	 * Name of the matched status; getView sets it for each row it draws with a match, and the tone
	 * alert handler recomputes it for the tapped company before starting the task.
	 */
	String toneAlertCurrentStatusName = "";
	/**
	 * Set once from Utils.isTabletDevice; it only chooses the layout when a row is first inflated.
	 */
	boolean checkDeviceOrientation=false;

	public HomeListAdapter(Context context, List<HomeListModel> forecastsData) {
		mContext = context;
		// Keeps the caller's list itself, not a copy; it must be non-null, since getCount and
		// every handler call size() on it.
		this.listOfCompany = forecastsData;
		checkDeviceOrientation= Utils.isTabletDevice(context);
	}

	@Override
	public int getCount() {
		return listOfCompany.size();
	}

	@Override
	public Object getItem(int arg0) {
		return listOfCompany.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position, so an item's id changes if the list is reordered.
		return arg0;
	}

	/**
	 * Runs for new and recycled rows alike and attaches every handler again each time, so the
	 * handlers always close over this call's position and this row's views. The status title, text
	 * and colour tag come from the entry in the company's status list whose id matches the
	 * person's current status id.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 // pos is a copy of position; the handlers use both for the same value.
		 final int pos =position;
		// Inflate the view if it has not been yet.
		if (inflater == null)
			inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only brand-new rows are inflated; a recycled convertView keeps its old text and tag
		// until the status loop below overwrites them.
		if (convertView == null)
			if(checkDeviceOrientation) {
				convertView = inflater.inflate(R.layout.company_list_row_land,
                        null);
			}else {
				convertView = inflater.inflate(R.layout.company_list_row,
                        null);

			}

		TextView companyname = (TextView) convertView.findViewById(R.id.companyname);
		TextView currentStatusTitle = (TextView) convertView.findViewById(R.id.currentstatustitle);
		// This row's status view; the row's click handlers read its text when they run.
		TextView status = (TextView) convertView.findViewById(R.id.currentstatus);
		TextView statuscolourname = (TextView) convertView.findViewById(R.id.colorname);
		LinearLayout currentStatusRow = (LinearLayout) convertView.findViewById(R.id.currentstatusrow);
		LinearLayout incident_LL = (LinearLayout) convertView.findViewById(R.id.incident);
		LinearLayout message_LL = (LinearLayout) convertView.findViewById(R.id.message);
		LinearLayout schedule_LL = (LinearLayout) convertView.findViewById(R.id.schedule);
		LinearLayout personel_LL = (LinearLayout) convertView.findViewById(R.id.personel);
		LinearLayout news_LL = (LinearLayout) convertView.findViewById(R.id.news);
		LinearLayout toneAlert_LL = (LinearLayout) convertView.findViewById(R.id.toneAlert);

		// Responders see all
		View tv_responders_seeAll = convertView.findViewById(R.id.tv_responders_seeALL);
		// Unlike most handlers, this one stores no company detail; it opens MainHomeActivity at
		// the person list.
		tv_responders_seeAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The fragment state and row position are saved before the size check, so they
				// change even when the list is empty.
				CustomSharedPreferences.setFragmentState(mContext,"");

					CustomSharedPreferences.setCompanyPosition(position,mContext);

				// The check guards only the empty list; get(pos) still relies on pos being within
				// the current list.
				if(listOfCompany.size()>0) {
					selectedCompany = listOfCompany.get(pos);
					final MyApplication customized = MyApplication.getInstance();
					customized.setListOfCompany(selectedCompany);
					Intent intent = new Intent(mContext, MainHomeActivity.class);
				intent.putExtra("From", "PersonList");
				intent.putExtra("companyId",
						selectedCompany.getCompanyid());
				intent.putExtra("companyName",
						selectedCompany.getCompanyname());
				// The personnel handler sends an empty isNotification for the same screen; this
				// one sends 33.
				intent.putExtra("isNotification", "33");
				mContext.startActivity(intent);
				((Activity) mContext).finish();
			}
			}
		});

		View attendance_LL = convertView.findViewById(R.id.attendance_LL);
		// Same steps as the bulletins and apparatus handlers; the three differ only in the From
		// extra.
		attendance_LL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomSharedPreferences.setFragmentState(mContext,"");
				CustomSharedPreferences.setCompanyPosition(position,mContext);
				if(listOfCompany.size()>0) {
					selectedCompany = listOfCompany.get(pos);
					// The tag is whatever getView last set on this row's colour view, and it is
					// null if no status has ever matched on that view.
					String ColorName = (String) statuscolourname.getTag();

					// Saves the status text currently on this row's status view, together with the
					// colour tag, for the destination screen.
					CustomSharedPreferences.addCompanyDetail(
							selectedCompany.getCompanyid(),
							selectedCompany.getCompanyname(),
							selectedCompany.getPersonid(), status.getText()
									.toString(), ColorName,
							selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);

					final MyApplication customized = MyApplication.getInstance();
					customized.setListOfCompany(selectedCompany);
					Intent intent = new Intent(mContext, MainHomeActivity.class);
					intent.putExtra("From", "AttendanceMain");
					intent.putExtra("companyId",
							selectedCompany.getCompanyid());
					intent.putExtra("companyName",
							selectedCompany.getCompanyname());
					// startActivity comes before finish(), so the destination is already requested
					// when the list screen closes; every navigating handler uses this order.
					mContext.startActivity(intent);
					((Activity) mContext).finish();

				}
			}
		});

		View bulletins_LL = convertView.findViewById(R.id.bulletins_LL);
		bulletins_LL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomSharedPreferences.setFragmentState(mContext,"");
				CustomSharedPreferences.setCompanyPosition(position,mContext);
				if(listOfCompany.size()>0) {
					selectedCompany = listOfCompany.get(pos);
					String ColorName = (String) statuscolourname.getTag();

					CustomSharedPreferences.addCompanyDetail(
							selectedCompany.getCompanyid(),
							selectedCompany.getCompanyname(),
							selectedCompany.getPersonid(), status.getText()
									.toString(), ColorName,
							selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);

					final MyApplication customized = MyApplication.getInstance();
					customized.setListOfCompany(selectedCompany);
					Intent intent = new Intent(mContext, MainHomeActivity.class);
					intent.putExtra("From", "Bulletins");
					intent.putExtra("companyId",
							selectedCompany.getCompanyid());
					intent.putExtra("companyName",
							selectedCompany.getCompanyname());
					mContext.startActivity(intent);
					((Activity) mContext).finish();
				}
			}
		});




		View apparatus_LL = convertView.findViewById(R.id.apparatus_LL);
		apparatus_LL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomSharedPreferences.setFragmentState(mContext,"");
				CustomSharedPreferences.setCompanyPosition(position,mContext);
				if(listOfCompany.size()>0) {
					selectedCompany = listOfCompany.get(pos);
					String ColorName = (String) statuscolourname.getTag();

					CustomSharedPreferences.addCompanyDetail(
							selectedCompany.getCompanyid(),
							selectedCompany.getCompanyname(),
							selectedCompany.getPersonid(), status.getText()
									.toString(), ColorName,
							selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);
					final MyApplication customized = MyApplication.getInstance();
					customized.setListOfCompany(selectedCompany);

					Intent intent = new Intent(mContext, MainHomeActivity.class);
					intent.putExtra("From", "Apparatus");
					intent.putExtra("companyId",
							selectedCompany.getCompanyid());
					intent.putExtra("companyName",
							selectedCompany.getCompanyname());
					mContext.startActivity(intent);
					((Activity) mContext).finish();
				}
			}
		});





		// The outer catch handles only IndexOutOfBoundsException; any other exception from the
		// status code is absorbed by the inner catch, after whatever views were already set.
		try {
			if (listOfCompany.size() > 0) {
				  selectedCompany = listOfCompany.get(pos);
				try {
					listStatus = selectedCompany.getStatuslist();

					
					companyname.setText(selectedCompany.getCompanyname());
					// Ids are compared after trimming, so " 7 " matches "7". Every entry is
					// checked, and if several match, the last one sets the text, tag and title.
					// With no match, this row keeps what the recycled view showed before.
					for (int i = 0; i < listStatus.size(); i++) {
						if (selectedCompany
								.getCurrentpersonstatusid().trim()
								.equals(listStatus.get(i).getStatusid()
										.trim())) {
							// Only null or exactly one space counts as no expiry; any other text
							// goes to DateOperations.TimeCalculate, and only a result above zero
							// shows an expiry.
							if(listStatus.get(i).getStatusExpireDTUTC()==null || listStatus.get(i).getStatusExpireDTUTC().equalsIgnoreCase(" ")){
								currentStatusTitle.setText("Current Status");
							}
							else if(DateOperations.TimeCalculate(listStatus.get(i).getStatusExpireDTUTC())>0) {
								// Reads the timestamp as UTC, then re-formats the same instant in
								// the device zone; for example, 14:30:00 UTC on a device at UTC+2
								// becomes 16:30:00 in expireDate.
								SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
								sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
								Date parsed = null;
								try {
									parsed = sourceFormat.parse(listStatus.get(i)
											.getStatusExpireDTUTC());
									TimeZone tz = TimeZone.getDefault();
									sourceFormat.setTimeZone(tz);
									// expiry time in the device's time zone
									  expireDate = sourceFormat.format(parsed);

								} catch (ParseException e) {
									e.printStackTrace();
								}
								// If the returned text contains h, the part before the first h is
								// read as whole hours; otherwise the expiry is shown as a clock
								// time.
								String timeHoursDifference = DateOperations.getTimeHoursDifference(expireDate);
								if(timeHoursDifference.contains("h")){
									int expireTime = 0;
									try{
										 expireTime = Integer.parseInt(timeHoursDifference.split("h")[0]);
									}catch (Exception e){
										// A non-numeric hour part exits the whole status loop, so
										// this call sets no status text, colour tag or name for
										// the row.
										break;
									}
									// Up to 23 hours away shows a clock time, such as Current
									// Status-Expires At 4:30 PM. A result beginning 30h gives 30,
									// which shows Current Status-Expires in 30, a tab, then hours.
									if(expireTime <= 23){
										// No zone is set here, so parsing and formatting both use
										// the device zone, and the clock time matches the local
										// expireDate unchanged.
										SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
										try {
											Date expireDateTime = simpleDateFormat.parse(expireDate);
											SimpleDateFormat simpleTimeDateFormat = new SimpleDateFormat("h:mm a");
											String expireTimeInproperFormat = simpleTimeDateFormat.format(expireDateTime);
											currentStatusTitle.setText("Current Status"+"-Expires At "+expireTimeInproperFormat);
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}else{
										String[] split = timeHoursDifference.split("h");
										String s = split[0];
										currentStatusTitle.setText("Current Status"+"-Expires in "+split[0]+"\thours");
									}
								}else{
									// The same clock-time display as the branch for up to 23
									// hours, used when the difference text has no h.
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
									try {
										Date expireDateTime = simpleDateFormat.parse(expireDate);
										SimpleDateFormat simpleTimeDateFormat = new SimpleDateFormat("h:mm a");
										String expireTimeInproperFormat = simpleTimeDateFormat.format(expireDateTime);
										currentStatusTitle.setText("Current Status"+"-Expires At "+expireTimeInproperFormat);
									} catch (ParseException e) {
										e.printStackTrace();
									}
								}
							}else{
								currentStatusTitle.setText("Current Status");
							}
							// The text and colour tag written here are what the click handlers
							// later read back from this row's views.
							status.setText(listStatus.get(i)
									.getStatusname());
							statuscolourname.setTag(listStatus.get(i)
									.getStatuscolorname());
							toneAlertCurrentStatusName = listStatus.get(i).getStatusname();
						}
					}

				} catch (Exception e) {
					// the status display is left as it is when the data is incomplete
				}
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
				
		// Tone Alert
		toneAlert_LL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CustomSharedPreferences.setFragmentState(mContext,"");
				String ColorName = (String) statuscolourname.getTag();
				try {
					// The fragment state is cleared again here, inside the try, before the
					// position is saved.
					CustomSharedPreferences.setFragmentState(mContext,"");
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					String ColorName1 = (String) statuscolourname.getTag();

					if (listOfCompany.size() > 0) {
						selectedCompany = listOfCompany.get(pos);
						CustomSharedPreferences.addCompanyDetail(
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								selectedCompany.getPersonid(),
								status.getText().toString(),
								ColorName,
								selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);


						// These values wait in fields until GetToneALerts finishes, because that
						// is when its intents are built.
						tonecompanyid = selectedCompany.getCompanyid();
						tonecompanyname = selectedCompany.getCompanyname();
						tonepersonid = selectedCompany.getPersonid();
						// the tapped company's statuses, not those of the row drawn last
						listStatus = selectedCompany.getStatuslist();
						// The same trimmed id match as in getView, but only the name is taken;
						// with no match, the name left by the last drawn row remains.
						for (int i = 0; i < listStatus.size(); i++) {
							if (selectedCompany
									.getCurrentpersonstatusid().trim()
									.equals(listStatus.get(i).getStatusid()
											.trim()))
								toneAlertCurrentStatusName = listStatus.get(i).getStatusname();
						}
						// the tone alert screen shows the current status the tablet home keeps here
						HomeActivity.crnts_CurrentPersonStatusName = toneAlertCurrentStatusName;



						// Without a network the task is not started, so no progress dialog appears
						// and only the toast shows.
						if (CheckConnection.isNetworkAvailable(mContext)) {
							// A new task is created on each tap, since an AsyncTask instance can
							// be executed only once.
							new GetToneALerts(selectedCompany.getCompanyid()).execute();
						}
						else{
							Toast.makeText(
									mContext,
									mContext.getResources().getString(	R.string.Pleasemakesureyourinternetconnectionisenabled),
									Toast.LENGTH_SHORT).show();
						}

					}

				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}

			}
		});
		
		
		// set a onclick listener for when the button gets clicked
		currentStatusRow.setOnClickListener(new View.OnClickListener() {
			// Start new list activity
			public void onClick(View v) {
				try {	CustomSharedPreferences.setFragmentState(mContext,"");
					
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					if(listOfCompany.size()>0) {
						selectedCompany = listOfCompany.get(pos);
						// Writes the public static colour name first, then stores the company
						// detail with it.
						getcolorname = (String) statuscolourname.getTag();
						CustomSharedPreferences.addCompanyDetail(
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								selectedCompany.getPersonid(), status.getText()
										.toString(), getcolorname,
								selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);
						Intent intent = new Intent(mContext,
								MainHomeActivity.class);
						intent.putExtra("From", "CurrentStaus");
						intent.putExtra("companyName",
								selectedCompany.getCompanyname());
						intent.putExtra("companyId",
								selectedCompany.getCompanyid());
						listStatus = selectedCompany.getStatuslist();
						// The list goes through the Serializable overload of putExtra, so each
						// StatusListModel in it must be serializable for startActivity to succeed.
						intent.putExtra("ArrayList",listStatus);
						intent.putExtra("CurrentStatusId",selectedCompany.getCurrentpersonstatusid());
						mContext.startActivity(intent);
						((Activity) mContext).finish();
					}
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}

			}
		});

		// set a onclick listener for when the button gets clicked
		
		incident_LL.setOnClickListener(new View.OnClickListener() {
			// Start new list activity
			public void onClick(View v) {
				try {
					CustomSharedPreferences.setFragmentState(mContext,"");
					
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					if(listOfCompany.size()>0) {
						selectedCompany = listOfCompany.get(pos);
						String ColorName = (String) statuscolourname.getTag();

						CustomSharedPreferences.addCompanyDetail(
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								selectedCompany.getPersonid(), status.getText()
										.toString(), ColorName,
								selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);

						// Besides the company detail stored above, this saves the incident
						// screen's company id and name, with an empty third value.
						CustomSharedPreferences.setIncidentIntentData(mContext,
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								"");
						// the old Change Status screen names the company the tablet home keeps here
						HomeActivity.companyNameGlobal = selectedCompany.getCompanyname();
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);

						
						Intent intent = new Intent(mContext,
								MainHomeActivity.class);

						intent.putExtra("From", "IncidentList");
						intent.putExtra("companyId",
								selectedCompany.getCompanyid());
						intent.putExtra("companyName",
								selectedCompany.getCompanyname());
						// Among the row handlers, only this one passes PersonId to
						// MainHomeActivity.
						intent.putExtra("PersonId", selectedCompany.getPersonid());
						intent.putExtra("isNotification", "");
						mContext.startActivity(intent);
						((Activity) mContext).finish();
					}
						
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}
			}
		});
		
		// set a onclick listener for when the button gets clicked
		message_LL.setOnClickListener(new View.OnClickListener() {
			// Start new list activity
			public void onClick(View v) {
				try {
					CustomSharedPreferences.setFragmentState(mContext,"");
					
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					if(listOfCompany.size()>0) {
						selectedCompany = listOfCompany.get(pos);
						// Requests a redraw of the list; the redraw runs after this handler
						// returns, so the reads below still see this row's current values.
						notifyDataSetChanged();
						String ColorName = (String) statuscolourname.getTag();

						CustomSharedPreferences.addCompanyDetail(
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								selectedCompany.getPersonid(), status.getText()
										.toString(), ColorName,
								selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);
						// Opens MessageListActivity directly with no From extra, unlike the
						// handlers that go through MainHomeActivity.
						Intent intent = new Intent(mContext,
								MessageListActivity.class);
						
						
						intent.putExtra("companyName",
								selectedCompany.getCompanyname());
						intent.putExtra("companyId",
								selectedCompany.getCompanyid());
						intent.putExtra("isNotification","");
						mContext.startActivity(intent);
						((Activity) mContext).finish();
					}
						
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}
			}
		});

		
		// set a onclick listener for when the button gets clicked
		personel_LL.setOnClickListener(new View.OnClickListener() {
			// Start new list activity
			public void onClick(View v) {
				try {
					CustomSharedPreferences.setFragmentState(mContext,"");
					
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					if(listOfCompany.size()>0) {
						selectedCompany = listOfCompany.get(pos);
						String ColorName = (String) statuscolourname.getTag();

						CustomSharedPreferences.addCompanyDetail(
								selectedCompany.getCompanyid(),
								selectedCompany.getCompanyname(),
								selectedCompany.getPersonid(), status.getText()
										.toString(), ColorName,
								selectedCompany.getCurrentpersonstatusid(), (Activity) mContext);
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);
						Intent intent = new Intent(mContext,
								MainHomeActivity.class);

						
						intent.putExtra("From", "PersonList");
						intent.putExtra("companyName",
								selectedCompany.getCompanyname());
						intent.putExtra("companyId",
								selectedCompany.getCompanyid());
						intent.putExtra("isNotification","");
						mContext.startActivity(intent);
						((Activity) mContext).finish();
					}
						
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}
			}
		});		
		
		// set a onclick listener for when the button gets clicked
		schedule_LL.setOnClickListener(new View.OnClickListener() {
			// Start new list activity
			public void onClick(View v) {
				try {
					CustomSharedPreferences.setFragmentState(mContext,"");
					
					CustomSharedPreferences.setCompanyPosition(position,mContext);
					if(listOfCompany.size()>0) {
						selectedCompany = listOfCompany.get(pos);
						// Schedule and news store no company detail, so anything that reads it
						// later sees what an earlier tap stored.
						final MyApplication customized = MyApplication.getInstance();
						customized.setListOfCompany(selectedCompany);
						// Schedules are the program's AllScheduleActivity, a screen of
						// DashboardActivity.
						Intent intent = new Intent(mContext,
								DashboardActivity.class);
						intent.putExtra("companyName",selectedCompany.getCompanyname());
						intent.putExtra("companyId",selectedCompany.getCompanyid());
						mContext.startActivity(intent);
						((Activity) mContext).finish();
					}
						
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				} catch (IndexOutOfBoundsException ioob) {
					ioob.printStackTrace();
				}
			}
		});
		
		
		// set a onclick listener for when the button gets clicked
				news_LL.setOnClickListener(new View.OnClickListener() {
					// Start new list activity
					public void onClick(View v) {
						try {
							CustomSharedPreferences.setFragmentState(mContext,"");
							
							CustomSharedPreferences.setCompanyPosition(position,mContext);
							// Matches the schedule handler, except that it catches any Exception
							// and logs it instead of printing the stack trace.
							if(listOfCompany.size()>0) {
								selectedCompany = listOfCompany.get(pos);
								final MyApplication customized = MyApplication.getInstance();
								customized.setListOfCompany(selectedCompany);
								// News is the program's NewsListActivity, a screen of
								// DashboardActivity.
								Intent intent = new Intent(mContext,
										DashboardActivity.class);
								intent.putExtra("companyName",selectedCompany.getCompanyname());
								intent.putExtra("companyId",selectedCompany.getCompanyid());
								mContext.startActivity(intent);
								((Activity) mContext).finish();
							}
								
						} catch (Exception npe) {
							Log.e("TAG", "onClick: "+npe );
						}
					}
				});
		
				
		// Every handler on this view was replaced above, so none still refers to the position the
		// view showed before.
		return convertView;
	}

	
	// Get Tone Alerts
		public class GetToneALerts extends AsyncTask<String, String, String> {
			/**
			 * Sent as the CompanyID request header.
			 */
			String companyID;
			/**
			 * Set only by the catch in doInBackground; onPostExecute reads it after the background
			 * work ends, so it does not open a second tone screen.
			 */
			boolean fallbackStarted = false;

			private GetToneALerts(String companyID) {
				this.companyID = companyID;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// An indeterminate dialog kept in the adapter field so that dismissProgressDialog
				// can close it.
				progressDialog = ProgressDialog.show(mContext, "",	"Loading...", true);
			}

			@Override
			protected String doInBackground(String... params) {
				// Returns the response body with "\n" after every line. It returns null when there
				// is no entity or anything throws. After an exception, onPostExecute still runs
				// with null but does not open MainHomeActivity as well.
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					// Read from stored preferences on the worker thread, then sent as the
					// UserDeviceID header.
					String userDeviceID = CustomSharedPreferences.getUserDeviceID(mContext);
					String getUrl = "https://mobileapi.example/api/tonealert/listalerts";
					HttpGet httpGET = new HttpGet(getUrl);
					httpGET.setHeader("CompanyID", companyID);
					httpGET.setHeader("UserDeviceID", userDeviceID);
					httpGET.setHeader("ChiefAuthKey", "YOUR_AUTH_KEY");

					// The HTTP status code is not checked, so an error body is returned and stored
					// like any other response.
					HttpResponse httpResponse = httpClient.execute(httpGET);

					HttpEntity responseEntity = httpResponse.getEntity();
					// With no entity, the method falls through to return null, and onPostExecute
					// still stores that and opens the tone screen.
					if (responseEntity != null) {
						InputStream responseStream = responseEntity.getContent();
						String  response=  convertStreamToString(responseStream);
						responseStream.close();
						return response;
					}
				} catch (Exception e) {
					// Started from the background thread with an empty server response. The tone
					// fields and listStatus hold the values set by the last click or getView call.
					// The tone alerts are the program's ToneAlertActivity, which
					// DashboardActivity opens for a pending tone-alert push.
					MyFirebaseMessagingService.NotificationType = "6";
					// These static values and the empty JSON object are set before startActivity,
					// so they are already in place when DashboardActivity starts.
					MyFirebaseMessagingService.flage_notification = true;
					SharedPref.setNotifictaionJSON(mContext, "{}");
					// Started from the worker thread with the adapter's Context.
					Intent ToneAlertintent = new Intent(mContext,DashboardActivity.class);
					ToneAlertintent.putExtra("companyId", tonecompanyid);
					ToneAlertintent.putExtra("companyName", tonecompanyname);
					ToneAlertintent.putExtra("PersonId", tonepersonid);
					ToneAlertintent.putExtra("ServerToneResponse","");
					ToneAlertintent.putExtra("isNotification", "");
					ToneAlertintent.putExtra("ArrayList", listStatus);
					// selectedCompany and listStatus are read as they stand now, which may reflect
					// rows that getView drew after the tap.
					ToneAlertintent.putExtra("CurrentStatusId",selectedCompany.getCurrentpersonstatusid());
					ToneAlertintent.putExtra("CurrentStatusName",toneAlertCurrentStatusName);
					mContext.startActivity(ToneAlertintent);
					fallbackStarted = true;
				} finally {
					// The connection manager is shut down on every path, including after the body
					// has been returned.
					httpClient.getConnectionManager().shutdown();
				}

				return null;
			}

			@Override
			protected void onPostExecute(String response) {
				super.onPostExecute(response);

				try {
					// The dialog is closed first, however the method ends.
					dismissProgressDialog();
					SharedPreferences pref = mContext.getSharedPreferences("ToneListData", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					// The clear is committed before the new value, so the file ends up holding
					// only ToneResult; a null response writes nothing, and the key stays absent.
					editor.clear();
					editor.commit();
					editor.putString("ToneResult", response);
					editor.commit();
					// After the fallback has opened DashboardActivity, the result is still stored,
					// but no second screen opens.
					if (fallbackStarted) {
						return;
					}
					Intent ToneAlertintent = new Intent(mContext,MainHomeActivity.class);
					ToneAlertintent.putExtra("From", "ToneAlert");
					ToneAlertintent.putExtra("companyId", tonecompanyid);
					ToneAlertintent.putExtra("companyName", tonecompanyname);
					ToneAlertintent.putExtra("PersonId", tonepersonid);
					// ServerToneResponse is always empty; the body reaches the next screen only
					// through the ToneListData preferences.
					ToneAlertintent.putExtra("ServerToneResponse","");
					ToneAlertintent.putExtra("isNotification", "");
					ToneAlertintent.putExtra("ArrayList", listStatus);
					ToneAlertintent.putExtra("CurrentStatusId",selectedCompany.getCurrentpersonstatusid());
					ToneAlertintent.putExtra("CurrentStatusName",toneAlertCurrentStatusName);
					mContext.startActivity(ToneAlertintent);
				} catch (Exception e) {
					// On any failure above, the same MainHomeActivity intent is still tried,
					// without checking fallbackStarted.
					dismissProgressDialog();
					Intent ToneAlertintent = new Intent(mContext,MainHomeActivity.class);
					ToneAlertintent.putExtra("From", "ToneAlert");
					ToneAlertintent.putExtra("companyId", tonecompanyid);
					ToneAlertintent.putExtra("companyName", tonecompanyname);
					ToneAlertintent.putExtra("PersonId", tonepersonid);
					ToneAlertintent.putExtra("ServerToneResponse","");
					ToneAlertintent.putExtra("isNotification", "");
					ToneAlertintent.putExtra("ArrayList", listStatus);
					ToneAlertintent.putExtra("CurrentStatusId",selectedCompany.getCurrentpersonstatusid());
					ToneAlertintent.putExtra("CurrentStatusName",toneAlertCurrentStatusName);
					mContext.startActivity(ToneAlertintent);
				}
			}
		}	

	/**
	 * Reads with the default charset and appends \n after each line, so CRLF endings become LF and
	 * a final newline is always added: a\r\nb gives a\nb\n. An empty stream gives an empty string.
	 * An IOException mid-read returns the lines read so far, and the stream is closed here in
	 * every case.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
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
	 * To dismiss progress if it is running
	 */
	public void dismissProgressDialog() {

		// Catches IllegalArgumentException, which dismiss throws when the dialog's window is no
		// longer attached, such as after the hosting Activity has finished.
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Cleared even when the dialog was not showing, so later calls do nothing until a
				// new dialog is stored.
				progressDialog = null;
			}
		} catch (IllegalArgumentException iae) {
			iae.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
