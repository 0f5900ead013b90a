/*
 * Shows one message and lets the user post a reply to it. When the launching intent's
 * "isNotification" extra is "2", only ids and the alert text arrive: the company name is looked up
 * in the local company cache, which is refreshed from the server at most once if the company is
 * missing, and then the full message is downloaded. Any other value, including none, shows the
 * sender, text and sent time taken straight from the intent. Background tasks run the network
 * calls and update the views in onPostExecute on the UI thread. The shared progressDialog field
 * and the isNotification flag tie the reply, back navigation and lifecycle code together.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.model.Utilities;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends Activity {

	ImageView backbtn;
	ImageView imageViewMenu;
	EditText messageText;
	TextView username, msgdetail, userfname, showcompanyname, senttime;
	Button btn_send;
	LinearLayout lin;

	DatabaseAdapter db;

	/**
	 * Created only by MessageToReply.onPreExecute. dismissProgressDialog sets it back to null, so
	 * later calls from back, pause or destroy do nothing.
	 */
	ProgressDialog progressDialog = null;

	ArrayList<StatusListModel> statuslist;
	private Cursor companycursor = null;
	/**
	 * Makes a missing company trigger at most one server refresh per activity instance. Without
	 * it, a refreshed list that still lacks the company would start another refresh from its own
	 * callback, again and again.
	 */
	private boolean companyListRequested = false;

	/**
	 * Company id from the intent on both paths. It is the cache lookup key and is sent as the
	 * CompanyID header by the detail and reply requests.
	 */
	String CompanyIdIsNotification;
	String isNotification = null;
	/**
	 * Intent message id. It is appended to the detail request path and posted as MessageID with a
	 * reply.
	 */
	String MessageId;
	String text = "";
	String manualalertsoundfilename = "";
	String aremanualalertsonforperson = "";
	String userName = "";
	String messageDetail = "";
	String messageId = "";
	String sentTime = "";
	String getuserid = "";
	String getuserdeviceid = "";
	String getcompanyname = "";
	String getpersonid = "";
	String companyname = "";
	String alertMessage = "";
	/**
	 * Taken from the intent on the notification path and from preferences otherwise. It is passed
	 * to back navigation and to the menu dialog.
	 */
	String getcompanyid = "";
	String currentpersonstatusid;

	MobileServiceClient mSClient;
	ProgressBar spinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Decides which company screen back navigation opens when this activity is the root of its
		// task.
		checkDeviceOrientation = Utils.isTabletDevice(MessageDetailActivity.this);

		setContentView(R.layout.message_detail);

		db = new DatabaseAdapter(MessageDetailActivity.this);

		username = (TextView) findViewById(R.id.username);
		msgdetail = (TextView) findViewById(R.id.msgdetail);
		senttime = (TextView) findViewById(R.id.senttime);
		userfname = (TextView) findViewById(R.id.userfname);

		spinner = (ProgressBar) findViewById(R.id.progressBar);
		spinner.setVisibility(View.GONE);

		messageText = (EditText) findViewById(R.id.message);
		btn_send = (Button) findViewById(R.id.btn_send);
		showcompanyname = (TextView) findViewById(R.id.companyname);
		backbtn = (ImageView) findViewById(R.id.backbtn);

		imageViewMenu = findViewById(R.id.imageViewMenu);
		imageViewMenu.setVisibility(View.VISIBLE);

		getuserid = CustomSharedPreferences.getUserId(MessageDetailActivity.this);
		getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageDetailActivity.this);
		getpersonid = CustomSharedPreferences.getPersonId(MessageDetailActivity.this);

		lin = findViewById(R.id.lin);
		showcompanyname.setText(HomeActivity.companyNameGlobal);

		// Hides the soft keyboard when the layout is touched. It returns false so the touch is not
		// consumed and normal handling continues.
		lin.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				try {
					InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// getCurrentFocus can be null when no view has focus, and the window token is
					// read from the focused view.
					if (getCurrentFocus() != null) {
						input.hideSoftInputFromWindow(MessageDetailActivity.this.getWindow()
								.getCurrentFocus().getWindowToken(), 0);
					}
				} catch (ActivityNotFoundException e) {
				}
				return false;
			}
		});

		Intent in = getIntent();
		try {
			isNotification = in.getStringExtra("isNotification");
			// Only the exact string "2" selects the notification path. A missing extra or any
			// other value takes the intent-data branch.
			if (null != isNotification && isNotification.equals("2")) {
				imageViewMenu.setVisibility(View.INVISIBLE);
				CompanyIdIsNotification = in.getStringExtra("companyID");
				getcompanyid = CompanyIdIsNotification;
				MessageId = in.getStringExtra("messageID");
				alertMessage = in.getStringExtra("alertMessage");
				msgdetail.setText(alertMessage);

				// The detail views other than the alert text are filled later by
				// Message_Detail_Notification, once the company name has been resolved.
				loaddatafornotification(true);
			} else {
				CompanyIdIsNotification = in.getStringExtra("companyID");
				MessageId = in.getStringExtra("messageID");
				userName = in.getStringExtra("username");
				messageDetail = in.getStringExtra("messagedetail");
				sentTime = in.getStringExtra("addtime");

				getuserid = CustomSharedPreferences.getUserId(MessageDetailActivity.this);
				getcompanyid = CustomSharedPreferences.getCompanyId(MessageDetailActivity.this);
				getcompanyname = CustomSharedPreferences.getCompanyname(MessageDetailActivity.this);
				getpersonid = CustomSharedPreferences.getPersonId(MessageDetailActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageDetailActivity.this);

				// convert the UTC sent time to local time
				TimeZone tz = TimeZone.getDefault();
				String formate = "yyyy-MM-dd'T'HH:mm:ss";
				// No zone is set, so the UTC text is parsed as if it were local wall-clock time.
				// Adding the offset in force at that time then yields the local time: 10:00:00
				// with +19800 shows as @1530.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);

				Date d = null;
				try {
					// A missing or malformed addtime leaves d null. cal.setTime then throws
					// NullPointerException, which the outer catch absorbs, so the name, sender and
					// text labels below stay unset.
					d = simpleDateFormat.parse(sentTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Calendar cal = new GregorianCalendar();
				cal.setTime(d);
				// getOffset returns milliseconds for that instant, daylight saving included, so it
				// is divided by 1000 before being added as seconds.
				cal.add(Calendar.SECOND, tz.getOffset(d.getTime()) / 1000);
				d = cal.getTime();
				// Produces a short day name, abbreviated month, unpadded day, four-digit year,
				// then 24-hour time with no separator after the @.
				Format format = new SimpleDateFormat("EEE, MMM-d-yyyy @HHmm");
				String dateAfterConvertToLocal = format.format(d);

				showcompanyname.setText(HomeActivity.companyNameGlobal);
				username.setText(userName);
				msgdetail.setText(messageDetail);

				senttime.setText("Sent on: " + dateAfterConvertToLocal);
				userfname.setText(userName);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.hideSoftKeyboard(MessageDetailActivity.this);

				// Both checks use the trimmed text, so whitespace-only input counts as empty. For
				// example, "  hi  " trims to 2 characters and is rejected by the length check.
				if (messageText.getText().toString().trim().equals("")) {
					Toast.makeText(MessageDetailActivity.this, "Please enter text to send message", Toast.LENGTH_SHORT).show();
				} else if (messageText.getText().toString().trim().length() < 5) {
					Toast.makeText(MessageDetailActivity.this, "Entered text should be more than or equals to 5 character", Toast.LENGTH_SHORT).show();
				} else {
					if (CheckConnection.isNetworkAvailable(MessageDetailActivity.this)) {
						// Disabled to block duplicate replies. MessageToReply.onPostExecute
						// enables it again on success, on refusal and on the parse errors it
						// catches.
						btn_send.setEnabled(false);
						// An AsyncTask instance can be executed only once, so each click creates a
						// new one.
						MessageToReply mesToReply = new MessageToReply();
						mesToReply.execute();
					} else {
						Toast.makeText(MessageDetailActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// The notification branch finishes only when other activities lie below in the task. As
		// task root, it starts the tablet or phone company screen and stays open. The other branch
		// reopens the message list using the global company values and then finishes.
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissProgressDialog();

				if (isNotification != null && isNotification.equals("2")) {

					if (!isTaskRoot()) {
						// close this activity and return to the previous one
						finish();
					} else {
						// no activity below: open the company screen
						if (checkDeviceOrientation) {
							Intent intent = new Intent(MessageDetailActivity.this, HomeActivity.class);
							intent.putExtra("companyId", getcompanyid);
							startActivity(intent);
						} else {
							Intent intent = new Intent(MessageDetailActivity.this, ListOfCompany.class);
							intent.putExtra("companyId", getcompanyid);
							startActivity(intent);
						}
					}


				} else {
					Intent in = new Intent(MessageDetailActivity.this, MessageListActivity.class);
					in.putExtra("companyName",
							HomeActivity.companyNameGlobal);
					in.putExtra("companyId", HomeActivity.companyIDGlobal);
					in.putExtra("isNotification", "");
					startActivity(in);
					finish();
				}
			}
		});


		// Passes the application's cached company list together with this screen's current company
		// id and name.
		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				//show Menu Options
				new MenuOptionDialog(MessageDetailActivity.this, MyApplication.getInstance().getListOfCompany(), getcompanyid, getcompanyname)
						.showProfileDetailsView();
			}
		});

	}

	/**
	 * The default back handling already finishes this activity, so the branches below mostly just
	 * start the next screen. The list branch therefore has no finish call of its own.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		dismissProgressDialog();
		if (isNotification != null && isNotification.equals("2")) {

			if (!isTaskRoot()) {
				// close this activity and return to the previous one
				finish();
			} else {
				// no activity below: open the company screen
				if (checkDeviceOrientation) {
					Intent intent = new Intent(MessageDetailActivity.this, HomeActivity.class);
					intent.putExtra("companyId", getcompanyid);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MessageDetailActivity.this, ListOfCompany.class);
					intent.putExtra("companyId", getcompanyid);
					startActivity(intent);
				}
			}


		} else {
			Intent in = new Intent(MessageDetailActivity.this, MessageListActivity.class);
			in.putExtra("companyName",
					HomeActivity.companyNameGlobal);
			in.putExtra("companyId", HomeActivity.companyIDGlobal);
			in.putExtra("isNotification", "");
			startActivity(in);
		}
	}

	/**
	 * Acts only when the activity's isNotification field is "2", which onCreate has already read
	 * from the intent.
	 */
	public void loaddatafornotification(Boolean isNotification) {
		if (null != this.isNotification
				&& this.isNotification.equals("2")) {
			changecompanyname();
		}
	}

	/**
	 * Starts one detail download when a network is reported, otherwise shows a toast. Nothing
	 * retries later.
	 */
	private void loadNotificationMessageData() {
		if (CheckConnection.isNetworkAvailable(
				MessageDetailActivity.this)) {

			Message_Detail_Notification messagedetail = new Message_Detail_Notification();
			messagedetail.execute();

		} else {
			Toast.makeText(MessageDetailActivity.this,
					getResources().getString(
							R.string.Pleasemakesureyourinternetconnectionisenabled),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Downloads the full message for MessageId and fills the sender, text and sent-time views. If
	 * the request fails, result stays "". Parsing "" in onPostExecute then throws, the general
	 * catch only dismisses the dialog, and the screen keeps just the alert text.
	 */
	public class Message_Detail_Notification extends
			AsyncTask<Void, Integer, String> {
		String result = "";

		@Override
		protected String doInBackground(Void... params) {

			InputStream inputStream;

			HttpClient httpClient = new DefaultHttpClient();
			// MessageId is concatenated into the path as is, without encoding.
			String getMessagedetails = "https://webapi.example/api/message/getmessagedetail/"
					+ MessageId;

			try {
				// Re-reads the ids from preferences on the background thread, overwriting the
				// activity fields that the other tasks also write.
				getuserid = CustomSharedPreferences.getUserId(MessageDetailActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageDetailActivity.this);

				HttpGet httpGet = new HttpGet(getMessagedetails);

				httpGet.setHeader("userID", getuserid);
				httpGet.setHeader("UserDeviceID", getuserdeviceid);
				httpGet.setHeader("CompanyID", CompanyIdIsNotification);
				httpGet.setHeader("ChiefAuthKey",
						"YOUR_AUTH_KEY");

				// The body is read whatever the HTTP status, unlike the company list and reply
				// tasks, which read it only for HTTP 200.
				HttpResponse httpResponse = httpClient.execute(httpGet);
				inputStream = httpResponse.getEntity().getContent();

				if (inputStream != null)
					result = convertInputStreamToString(inputStream);
				else
					result = "";

			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				dismissProgressDialog();
				JSONObject js = null;

				js = new JSONObject(result);
				// An empty object such as "{}" and an IsSuccess of false both lead to the same
				// toast and a jump to HomeActivity. A missing key throws and ends in the catch
				// below.
				if (js.length() == 0) {
					Toast.makeText(MessageDetailActivity.this,
							"No message detail found", Toast.LENGTH_SHORT).show();

					Intent in = new Intent(MessageDetailActivity.this,
							HomeActivity.class);
					startActivity(in);

				} else {
					if (js.getBoolean("IsSuccess")) {
						JSONObject jsn = js.getJSONObject("Result");

						String messageFrom = jsn.getString("messageFrom");
						messageId = jsn.getString("id");
						String detailText = jsn.getString("text");
						String addedDTUTC = jsn.getString("addedDTUTC");

						// convert the UTC added time to local time
						// The server sends a space separator and a literal Z, unlike the intent
						// extra's T form. Because 'Z' is quoted, it is matched as text and not
						// read as a zone, so the offset is still added by hand.
						String formate = "yyyy-MM-dd HH:mm:ss'Z'";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
								formate);

						Date d = null;
						try {
							// A failed parse leaves d null. The NullPointerException from setTime
							// reaches the outer catch, so none of the four views below is updated.
							d = simpleDateFormat.parse(addedDTUTC);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Calendar cal = new GregorianCalendar();
						cal.setTime(d);
						// Adds the device zone's offset at that instant, as in onCreate.
						cal.add(Calendar.SECOND, TimeZone.getDefault().getOffset(d.getTime()) / 1000);
						d = cal.getTime();
						Format format = new SimpleDateFormat(
								"EEE, MMM-d-yyyy @HHmm");
						String datea = format.format(d);

						username.setText(messageFrom);
						msgdetail.setText(detailText);

						senttime.setText("Sent on: " + datea);
						userfname.setText(messageFrom);

					} else {
						Toast.makeText(MessageDetailActivity.this,
								"No message detail found", Toast.LENGTH_SHORT).show();

						Intent in = new Intent(MessageDetailActivity.this,
								HomeActivity.class);
						startActivity(in);

					}
				}
			} catch (Exception e) {
				dismissProgressDialog();
			}

		}

		@Override
		protected void onPreExecute() {

		}
	}

	/**
	 * Joins the lines with their line breaks dropped, so "{\n\"a\":1\n}" becomes {"a":1}. This is
	 * harmless for the JSON bodies read here. The bytes are decoded with the platform default
	 * charset, and the input stream is closed before returning.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
				inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}

	/**
	 * Looks up the cached company row for CompanyIdIsNotification. Column 2 is read as the name
	 * and column 4 as the person id. When nothing is cached, a server refresh is started once per
	 * screen, and its onPostExecute calls back here. The detail load at the end runs on every
	 * call, including that callback.
	 */
	public void changecompanyname() {
		// The database stays open from the query through the cursor reads and is closed before the
		// detail download starts.
		db.open();

		companycursor = db
				.getUserCompanyListFromDBWithWhere(CompanyIdIsNotification);

		if (null != companycursor && companycursor.getCount() > 0) {
			companycursor.moveToFirst();
			// Both values come from the first matching row only.
			getcompanyname = companycursor.getString(2);
			getpersonid = companycursor.getString(4);

			showcompanyname.setText(getcompanyname);

			companycursor.close();
		} else {
			companycursor.close();
			// Fetch User Company

			if (companyListRequested) {
				// the refreshed list does not contain this company
			} else if (CheckConnection.isNetworkAvailable(MessageDetailActivity.this)) {
				// Set before the task starts, so that task's callback into changecompanyname sees
				// it as already requested.
				companyListRequested = true;
				User_Company_List gtusercompany = new User_Company_List();
				gtusercompany.execute();
			} else {
				Toast.makeText(
						MessageDetailActivity.this,
						getResources()
								.getString(
										R.string.Pleasemakesureyourinternetconnectionisenabled),
						Toast.LENGTH_SHORT).show();
			}

		}
		db.close();

		loadNotificationMessageData();
	}


	/**
	 * Fetches the user's companies, rebuilds the local company cache from them, then calls
	 * changecompanyname again. A non-200 status or an I/O error yields "". Parsing that throws
	 * JSONException, which is caught, so the cache is left unchanged and no lookup is repeated.
	 */
	public class User_Company_List extends
			AsyncTask<Void, Integer, String> {
		String result = "";

		@Override
		protected String doInBackground(Void... params) {
			getuserid = CustomSharedPreferences.getUserId(MessageDetailActivity.this);
			getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageDetailActivity.this);

			String link = "https://mobile.example/api/company/listusercompanies";

			try {
				URL url = new URL(link);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();

				connection.setDoInput(true);

				connection.setRequestProperty("UserID", getuserid);
				connection.setRequestProperty("UserDeviceID",
						getuserdeviceid);
				connection.setRequestProperty("ChiefAuthKey",
						"YOUR_AUTH_KEY");
				connection.setRequestProperty("Content-Type", "application/json");
				connection.setRequestMethod("GET");

				int response_code = connection.getResponseCode();
				if (response_code == HttpURLConnection.HTTP_OK) {
					InputStream input = new BufferedInputStream(
							connection.getInputStream());
					result = convertInputStreamToString(input);
				} else {
					result = "";
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
				try {
					JSONObject js = new JSONObject(result);

					if (js.getBoolean("IsSuccess")) {
						// The finally block closes the database even if a row fails to parse. In
						// that case the cache has already been cleared and holds only the rows
						// inserted before the failure, and changecompanyname is not called.
						db.open();
						// The cache is cleared only after a successful reply has been parsed.
						db.deleteUserCompanyDetail();
						try {

						JSONArray jarray = js.getJSONArray("Result");

						for (int i = 0; i < jarray.length(); i++) {
							JSONObject jobj = jarray.getJSONObject(i);
							// ID, Name, CurrentPersonStatusID and PersonID are required. A missing
							// one throws JSONException and stops the loop.
							String cid = jobj.getString("ID");
							String cname = jobj.getString("Name");

							currentpersonstatusid = jobj
									.getString("CurrentPersonStatusID");
							String personid = jobj.getString("PersonID");
							// The two alert settings are optional per row and default to "" when
							// absent.
							try {
								aremanualalertsonforperson = jobj
										.getString("AreManualAlertsOnForPerson");
							} catch (Exception ex) {
								aremanualalertsonforperson = "";
							}

							try {
								manualalertsoundfilename = jobj
										.getString("ManualAlertSoundFileName");
							} catch (Exception ex) {
								manualalertsoundfilename = "";
							}

							String StatusExpireDTUTC = "";
							// A JSON null expiry is stored as a single space rather than as "".
							if (jobj.isNull("StatusExpireDTUTC")) {
								StatusExpireDTUTC = " ";
							} else {
								StatusExpireDTUTC = jobj
										.getString("StatusExpireDTUTC");
							}

							// Replaced on every row, so after the loop it holds only the last
							// company's status.
							statuslist = new ArrayList<StatusListModel>();

							String statusid = "", statusname = "", statuscolor = "";

							// Because CurrentPersonStatusID was already read with getString above,
							// the optString fallback in practice covers a missing name or color,
							// which then become "".
							try {
								statusid = jobj.getString("CurrentPersonStatusID");
								statusname = jobj
										.getString("CurrentPersonStatusName");
								statuscolor = jobj
										.getString("CurrentPersonStatusColor");
							} catch (JSONException e) {
								statusid = jobj.optString("CurrentPersonStatusID");
								statusname = jobj
										.optString("CurrentPersonStatusName");
								statuscolor = jobj
										.optString("CurrentPersonStatusColor");
							}
							String trackLocation = "", longitude = "", latitude = "";

							// Packs the status into a one-element JSON array string stored
							// alongside the row. The location fields are always empty strings.
							JSONObject job1 = new JSONObject();

							job1.put("statusID", statusid);
							job1.put("statusName", statusname);
							job1.put("statusColorName", statuscolor);
							job1.put("trackLocation", trackLocation);
							job1.put("longitude", longitude);
							job1.put("latitude", latitude);
							job1.put("StatusExpireDTUTC", StatusExpireDTUTC);
							JSONArray job2 = new JSONArray();
							job2.put(job1);

							String jss = job2.toString();

							StatusListModel datalist = new StatusListModel(
									statusid, statusname, statuscolor,
									trackLocation, longitude, latitude,
									StatusExpireDTUTC);
							statuslist.add(datalist);

							db.insertUserCompanyDetail(cid, cname,
									currentpersonstatusid, personid,
									aremanualalertsonforperson,
									manualalertsoundfilename, jss);

						}
						} finally {
							db.close();
						}

						// Re-runs the lookup against the rebuilt cache. companyListRequested is
						// already true, so a company that is still missing does not trigger
						// another refresh.
						changecompanyname();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
					Toast.makeText(
							MessageDetailActivity.this,
							getResources()
									.getString(
											R.string.Pleasemakesureyourinternetconnectionisenabled),
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
			}

		}

		@Override
		protected void onPreExecute() {
		}

	}

	/**
	 * Posts the trimmed reply text for MessageId as a form-encoded body and reports the outcome in
	 * a toast. Any exception in the request is swallowed and leaves result as "", which
	 * onPostExecute treats as a parse error.
	 */
	public class MessageToReply extends AsyncTask<Void, String, String> {
		String result = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate dialog that stays up until dismissProgressDialog runs from
			// onPostExecute, back navigation, onPause or onDestroy.
			progressDialog = ProgressDialog.show(MessageDetailActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected String doInBackground(Void... arg0) {
			HttpURLConnection connection = null;
			try {
				getuserid = CustomSharedPreferences.getUserId(MessageDetailActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageDetailActivity.this);

				URL url = new URL("https://mobile.example/api/message/ReplyToMessage");
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.setDoOutput(true);
				// Timeouts are in milliseconds: 15 seconds to connect and 10 seconds to read.
				connection.setReadTimeout(10000);
				connection.setConnectTimeout(15000);
				connection.setRequestProperty("UserID", getuserid);
				connection.setRequestProperty("UserDeviceID",
						getuserdeviceid);
				connection.setRequestProperty("CompanyID", CompanyIdIsNotification);
				connection.setRequestProperty("ChiefAuthKey",
						"YOUR_AUTH_KEY");
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				connection.setRequestMethod("POST");
				// getEncodedQuery percent-encodes each value, so the text "hi there" is sent as
				// MessageToSend=hi%20there. String.valueOf turns a null MessageId into the text
				// "null".
				Uri.Builder parameters = new Uri.Builder()
						.appendQueryParameter("MessageID",
								String.valueOf(MessageId))
						.appendQueryParameter("MessageToSend",
								messageText.getText().toString().trim());
				String query = parameters.build().getEncodedQuery();
				OutputStream outputStream = connection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
				writer.write(query);
				writer.flush();
				writer.close();
				outputStream.close();
				// A status other than 200 leaves result as "".
				int response_code = connection.getResponseCode();
				if (response_code == HttpURLConnection.HTTP_OK) {
					result = convertInputStreamToString(new BufferedInputStream(connection.getInputStream()));
				}

			} catch (Exception e) {

			}

			return result;

		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);

			JSONObject jsonObj;

			try {
				dismissProgressDialog();
				// Parsing "" from a failed request throws JSONException, which shows "Error
				// Occured". The input is cleared only on success, so the same text can be resent
				// after a failure.
				jsonObj = new JSONObject(s);

				if (jsonObj.getBoolean("IsSuccess")) {
					Toast.makeText(MessageDetailActivity.this,
							"Message sent successfully",
							Toast.LENGTH_SHORT).show();
					messageText.setText("");
					btn_send.setEnabled(true);
				} else {
					Toast.makeText(MessageDetailActivity.this, "Not Authorized",
							Toast.LENGTH_SHORT).show();
					btn_send.setEnabled(true);
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
				Toast.makeText(MessageDetailActivity.this, "Invalid Message Length",
						Toast.LENGTH_SHORT).show();
				btn_send.setEnabled(true);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(MessageDetailActivity.this, "Error Occured",
						Toast.LENGTH_SHORT).show();
				btn_send.setEnabled(true);
			}
		}

	}


	// true on tablet devices
	boolean checkDeviceOrientation = false;

	/**
	 * Dismissing here closes the dialog while a reply may still be running. That task's own
	 * dismiss later finds the field null and does nothing.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		dismissProgressDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dismissProgressDialog();
	}

	/**
	 * Safe to call repeatedly because the field is nulled after the first call. Any exception from
	 * dismissing is ignored.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

}
