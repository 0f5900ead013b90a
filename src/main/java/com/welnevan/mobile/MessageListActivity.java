/*
 * Shows one company's messages in a list, filled first from the local database cache and then
 * refreshed from a web API; on tablets it also shows a detail pane with a reply box. onCreate
 * picks the layout, then either reads the cached rows through DatabaseAdapter and starts a
 * MessageList refresh, or, when opened from a push whose flag is "2", starts User_Company_List,
 * MessageList and Message_Detail_Notification together. MessageList replaces the company's cached
 * messages and rebuilds MessageListAdapter, and when its reply cannot be handled it schedules a
 * retry on the static handler, deferred to onResume while the screen is paused. Tapping a row
 * opens DashboardActivity on phones or fills the detail pane on tablets, and MessageToReply posts
 * a reply to the message in the pane. The fields holding the current message, company and dialog
 * are shared by the UI thread, the adapter and the tasks, so each step leaves values that later
 * steps read.
 */
package com.welnevan.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.MessageModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.service.FirebaseDataReceiver;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*******************************************************************************************************************************************************************************************
 * @ModuleName     : Module to show list of all messages from all the companies.
 * @Purpose        : To get list of messages and get message detail by message ID from API
 *******************************************************************************************************************************************************************************************/

@SuppressWarnings("deprecation")
public class MessageListActivity extends Activity{
	
	private ListView list;
	/**
	 * Backing list handed to MessageListAdapter; MessageList clears and refills this same instance
	 * instead of creating a new one.
	 */
	ArrayList<MessageModel> items=null;
	private MessageListAdapter adapter=null;
	
	/**
	 * One cursor shared by the list load in onCreate and by loadMessageData; each closes the
	 * previous cursor before querying again, and MessageList checks it to decide whether an empty
	 * server reply should hide the list.
	 */
	private Cursor cursor=null;
	TextView norecord,senttime,username,msgdetail,userfname,showcompanyname;
	/**
	 * Scratch fields overwritten for every row read from a cursor or a JSON array before a
	 * MessageModel is built, so afterwards they hold the last row's values. messageid (lower case)
	 * is the message a reply goes to.
	 */
	String addedDTUTC="",messageID="",text="",sentFromPersonID="",sentFromPersonName="",companyid="",companyname="",
			isNotification,messageid,personid,manualalertsoundfilename="",aremanualalertsonforperson="";
	LinearLayout lin,layout2;
	EditText messageText;
	/**
	 * Values of the message currently shown in the detail pane; setMessageDetail reads username1,
	 * messageDetail and sentTime from here.
	 */
	String username1,messageDetail,sentTime,message,personID;
	Button btn_send;
	/**
	 * Static handler, recreated in every onCreate; startHandler posts the delayed retry on it and
	 * onPause removes that retry.
	 */
	public static Handler handler= null;
	DatabaseAdapter db;
	String getuserid,getuserdeviceid,getpersonid,getcompanyname;
	ImageView backbtn;
	ProgressBar spinner;
	ImageView imageViewMenu;
	
	/**
	 * MessageId (capital M) holds the message ID taken from a push and is appended to the detail
	 * request in Message_Detail_Notification.
	 */
	String getresponse,alertMessage,MessageId;
	/**
	 * Read by the adapter and by every list loader to decide arrow visibility and whether the
	 * first row fills the detail pane.
	 */
	Boolean isTab=false;
	MobileServiceClient mSClient = null;
	
	/********************************************************************************************************************************
	 * @Purpose       : Function is used to set different layout depending on device type (tablet or phone).
	 * 
	 * @Return        : Void.
	 *******************************************************************************************************************************/
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which both branches below call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Holds the tablet check; the back button, onBackPressed and the visibility of layout2 all
		// branch on it later.
		checkDeviceOrientation = Utils.isTabletDevice(this);
		
		if(checkDeviceOrientation)
		{
			setContentView(R.layout.message);
			isTab=true;
		}
		else
		{
			// Phones are locked to portrait and use the portrait layout; the detail-pane and reply
			// views are looked up only in the tablet branch further down.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
			setContentView(R.layout.message_potrait);
			isTab=false;
		}
		
		items=new ArrayList<>();
		
		db=new DatabaseAdapter(MessageListActivity.this);
		
		imageViewMenu = (ImageView) findViewById(R.id.imageViewMenu);
		imageViewMenu.setVisibility(View.VISIBLE);
		
		list=(ListView)findViewById(R.id.list);
		
		norecord=(TextView)findViewById(R.id.norecord);
		lin=(LinearLayout)findViewById(R.id.lin);
		layout2=(LinearLayout)findViewById(R.id.layout2);
		ImageView add=(ImageView)findViewById(R.id.img_edit1);
		backbtn=(ImageView)findViewById(R.id.backbtn);
		showcompanyname=(TextView)findViewById(R.id.companyname);
		
		// Binds the shared handler to this thread's looper for this instance, so retries posted
		// later run on the UI thread, where views may be touched.
		MessageListActivity.handler = new Handler();
		
		Intent intent=getIntent();
		companyid=intent.getStringExtra("companyId");
		companyname=intent.getStringExtra("companyName");
		
		showcompanyname.setText(companyname);
		
		getuserid = CustomSharedPreferences.getUserId(this);
		getuserdeviceid = CustomSharedPreferences.getUserDeviceID(this);
		
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Sending a message is the program's SendMessageFragment, a sheet of DashboardActivity.
				Intent parseDataIntent = new Intent(MessageListActivity.this,DashboardActivity.class);
				parseDataIntent.putExtra("companyId",companyid);
				startActivity(parseDataIntent);
			}
		});
		
		// Repeats the tablet check from above. Only this branch finds and wires username,
		// msgdetail, senttime, userfname, messageText and btn_send, so on phones those fields stay
		// null.
		if(Utils.isTabletDevice(MessageListActivity.this)){
			
			isTab=true;
			username=(TextView)findViewById(R.id.username);
			msgdetail=(TextView)findViewById(R.id.msgdetail);
			senttime=(TextView)findViewById(R.id.senttime);
			userfname=(TextView)findViewById(R.id.userfname);
			
			spinner=(ProgressBar)findViewById(R.id.progressBar);
		    spinner.setVisibility(View.GONE);
		    messageText=(EditText)findViewById(R.id.message);
		    btn_send=(Button)findViewById(R.id.btn_send);
		    
		    // Touching the outer container hides the soft keyboard; returning false lets the touch
		    // carry on to other handlers.
		    lin.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					try {
						InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						// The focused view is checked first because its window is the one the
						// keyboard is hidden from.
						if (getCurrentFocus() != null) 
						{
							inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
						}
					}
					catch (ActivityNotFoundException e) 
					{
					}
					return false;
				}
			});
		    
		    btn_send.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					
					// A reply is rejected when it is empty after trimming or shorter than 5
					// characters: "  hi  " trims to "hi", 2 characters, and gets the length toast.
					if(messageText.getText().toString().trim().equals("")){
						Toast.makeText(MessageListActivity.this,"Please enter text to send message", Toast.LENGTH_SHORT).show();
					}
					else if(messageText.getText().toString().trim().length()<5){
						Toast.makeText(MessageListActivity.this,"Entered text should be more than or equals to 5 character", Toast.LENGTH_SHORT).show();
					}
					else{
						if (!CheckConnection.isNetworkAvailable(MessageListActivity.this))
			            {
			            	Toast.makeText(MessageListActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
			            }
			            else
			            {
			            	// Disabled until MessageToReply.onPostExecute re-enables it on each of
			            	// its outcomes, so a second send cannot start while one is in flight.
			            	btn_send.setEnabled(false);
			            	new MessageToReply().execute();
			            }
					}
				}
			});
		}
		else{
			isTab=false;
		}
		
		/*******************************The intent is used here when user click on notification********************************************/
		
		try {
			
			// A flag of "2" marks a launch from a message push; any other value, or no extra,
			// takes the cached-list path below.
			isNotification= intent.getStringExtra("isNotification");
			
			/*******************************Checking whether the isNotification flag is 2.********************/
			
			if(isNotification!=null && isNotification.equals("2")){
				
				imageViewMenu.setVisibility(View.INVISIBLE);
				
				// Push intents carry the company under "companyID" (capital D), unlike the
				// "companyId" read earlier, so companyid is overwritten here.
				companyid=intent.getStringExtra("companyID");
				// String.valueOf turns whatever object is stored under the key into text, so a
				// numeric extra 42 becomes "42", and a missing key gives the text "null".
				MessageId=String.valueOf(intent.getExtras().get("messageID")); // the push puts it as a number	
				
				// On the push path the list, the company header and the detail all come from the
				// server rather than from the cache.
				loaddatafornotification(true);
			}
			
			else
			{
			   db.open();	
				
			   if(cursor!=null)
				   cursor.close();
			    
				// Returns the cached messages for this company only; the database stays open until
				// all rows have been read.
				cursor=db.getMessageListFromDB(companyid);
						
				if(cursor.getCount()>0){
					   int i=0;
					   cursor.moveToFirst();
						do{
							
							// Column positions of a cached message row: 1 message ID, 2 added
							// time, 3 sender ID, 4 sender name, 6 text. loadMessageData reads the
							// same layout.
							messageID=cursor.getString(1);
							addedDTUTC=cursor.getString(2);
							text=cursor.getString(6);
							sentFromPersonID=cursor.getString(3);
							sentFromPersonName=cursor.getString(4);
							
							// On tablets the first row (i equal to 0) also fills the detail pane,
							// so the pane opens on the first cached message.
							if(i==0 && isTab==true){
								username1=sentFromPersonName;
								messageid=messageID;
								messageDetail=text;
								sentTime=addedDTUTC;
								personID=sentFromPersonID;
								
								setMessageDetail();
							}
							
							items.add(new MessageModel(addedDTUTC,messageID,text,sentFromPersonID,sentFromPersonName));
							i++;
						}
							while(cursor.moveToNext());	
						db.close();
						if(items!=null && items.size()>0){
							
							adapter=new MessageListAdapter(MessageListActivity.this,items);
							list.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
						// Cached rows are already on screen, so the refresh runs in the background
						// and only replaces them when the server answers.
						if (CheckConnection.isNetworkAvailable(MessageListActivity.this)){
							loaddata(false);
						}
					}
					else{
						// With an empty cache and no network, only a toast is shown and the list
						// stays empty; otherwise the list is fetched from the server.
						if (!CheckConnection.isNetworkAvailable(MessageListActivity.this))
		            	{	
		            		Toast.makeText(MessageListActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
		            	}
		            	else
		            	{
		            		loaddata(true);
		            	}
		            	db.close();
					}
			}
				
		} catch (Exception e) {
			
		}
		
		// Tablets go back to HomeActivity and phones to ListOfCompany, both with companyid; finish
		// removes this screen from the stack. onBackPressed does the same.
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissProgressDialog();
				
				if(checkDeviceOrientation)
				{
					Intent parseDataIntent = new Intent(MessageListActivity.this,HomeActivity.class);
					parseDataIntent.putExtra("companyId",companyid);
					startActivity(parseDataIntent);
				}
				else
				{
				 
					Intent parseDataIntent = new Intent(MessageListActivity.this,ListOfCompany.class);
					parseDataIntent.putExtra("companyId",companyid);
					startActivity(parseDataIntent);
				}
				finish();
				
			}
			});
		
		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The menu dialog gets the company list kept by the application object together
				// with the current company's ID and name.
				new MenuOptionDialog(MessageListActivity.this, MyApplication.getInstance().getListOfCompany(), companyid, companyname).showProfileDetailsView();
			}
		});
	 }
	
	/********************************************************************************************************************************
	 * @Purpose       : Function is used to set message detail depending on the message id.
	 * 
	 * @Return        : Void
	 *******************************************************************************************************************************/
	
	public void setMessageDetail(){
		
		getuserid = CustomSharedPreferences.getUserId(this);
		getpersonid = CustomSharedPreferences.getPersonId(this);
		getuserdeviceid = CustomSharedPreferences.getUserDeviceID(this);
		
		
        TimeZone defaultTimeZone = TimeZone.getDefault();
        
		
		// sentTime is parsed with no zone, so it is read as local time; adding the default zone's
		// offset then treats the stored value as UTC. With a stored 10:00:00 and a zone at UTC+2
		// the pane shows @1200.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date myDate = null;
			
			try {
			      myDate = sdf.parse(sentTime);
			} catch (Exception e) {
			    e.printStackTrace();
			 }
			
			Calendar calendar = new GregorianCalendar();
		  	calendar.setTime(myDate);
		  	// The offset is taken at the parsed instant, so daylight saving in force on that day
		  	// is applied.
		  	calendar.add(Calendar.SECOND, defaultTimeZone.getOffset(myDate.getTime())/1000);
		 
		  	myDate = calendar.getTime();
			
		  	// Output is the short weekday, short month name, day without a leading zero and year,
		  	// then a 24-hour time with no colon, such as @0930.
		  	SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, MMM-d-yyyy @HHmm");
		  	String datevalue=sdf1.format(myDate);
		  	
		  	// These views are bound only in the tablet branch of onCreate; each caller in this
		  	// class reaches here only when isTab is true.
		  	username.setText(username1);
			msgdetail.setText(messageDetail);
			senttime.setText("Sent on: "+datevalue);
			userfname.setText(username1);
		
	}
	
	/********************************************************************************************************************************
	 * @ClassName     : MessageList
	 * 
	 * @Purpose       : Class used to make a JSON call to get list of messages from API by user id and device id
	 * 
	 * @Return        : Void.
	 *******************************************************************************************************************************/
	
	public void loaddata(boolean checkValue){
		// Each call starts a new task; the retry runnable calls this again with false.
		new MessageList(checkValue).execute();
	}
	
	/**
	 * Fetches the company's messages from the server, replaces the cached copy and rebuilds the
	 * list, filling the detail pane from the first row on tablets.
	 */
	public class MessageList extends AsyncTask<Void,String,String>{
		
		/**
		 * Stays as initialized unless the server answers with status 200.
		 */
		String result="";
		boolean checkValue=false;
		

		public MessageList(boolean checkValue){
			this.checkValue=checkValue;
		}
		
		@Override
		protected void onPreExecute() {
		super.onPreExecute();
		}


		@Override
		protected String doInBackground(Void... params) {
			
			try
			{
				getuserid=  CustomSharedPreferences.getUserId(MessageListActivity.this);
				getuserdeviceid=CustomSharedPreferences.getUserDeviceID(MessageListActivity.this);
				
				// Skip=0 and MaxRows=20 ask for the first page of at most 20 messages; user,
				// device and company travel as request headers below.
				URL url = new URL("https://api.messaging.example/api/message/getmessages?Skip=0&MaxRows=20");
				
				HttpURLConnection   urlConnection = ((HttpURLConnection ) url.openConnection());
			 
					 urlConnection.setDoInput(true);
					 urlConnection.setRequestProperty("UserID",getuserid);
					 urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
					 urlConnection.setRequestProperty("CompanyID", companyid);
					 urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
					 urlConnection.setRequestProperty("Content-Type", "application/json");
					 urlConnection.setRequestMethod("GET");
			
		            // getResponseCode sends the request and waits for the reply. A status other
		            // than 200, or an IOException, leaves result unparsable as JSON, so
		            // onPostExecute goes to its retry path.
		            int statusCode = urlConnection.getResponseCode();

		            /* 200 represents HTTP OK */
		            if (statusCode == 200) {
		                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
		                result= convertInputStreamToString(inputStream);
		                
		            }
		        } catch (IOException e) {
		           e.printStackTrace();
		        }
			
			return result;
		}
		
		@SuppressLint("SimpleDateFormat")
		@Override
		protected void onPostExecute(String result) {
			
			super.onPostExecute(result);
			 try {
				 
				JSONObject jsonObject = new JSONObject(result);
				// count is the number of keys in the reply; an empty object {} takes the no-data
				// branch.
				int count = jsonObject.length();
				if (count == 0) {
					// When the cursor had cached rows, an empty reply changes nothing and those
					// rows stay on screen.
					if(cursor!=null && cursor.getCount()>0){
						
					}
					else{
					norecord.setVisibility(View.VISIBLE);
					list.setVisibility(View.GONE);
					
					if(checkDeviceOrientation)
					   layout2.setVisibility(View.GONE);
					
					Toast.makeText(MessageListActivity.this,getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
					
					}
				
				} else {
					
					// A reply whose IsSuccess is false returns before touching the cache, so the
					// cached rows and the current list are kept.
					if(!jsonObject.getBoolean("IsSuccess"))
						return;
					db.open();
					// Every cached message of this company is removed before the server rows are
					// inserted, so afterwards the cache holds exactly the rows of this reply.
					db.deleteMessageDetail(companyid);
					
					list.setVisibility(View.VISIBLE);
					
					if(checkDeviceOrientation)
					   layout2.setVisibility(View.VISIBLE);
					   
					norecord.setVisibility(View.GONE);
					
					// Cleared in place; the adapter is rebuilt around the same list once the new
					// rows are added.
					items.clear();
					
					boolean success=jsonObject.getBoolean("IsSuccess");

					if (success) 
					{
						JSONArray results = jsonObject.getJSONArray("Result");
					    
						for (int i = 0; i < results.length(); i++) 
						{
							jsonObject = results.getJSONObject(i);
							
							addedDTUTC=jsonObject.getString("AddedDTUTC");
							messageID=jsonObject.getString("ID");
							text=jsonObject.getString("Text");
							// The list reply carries no sender ID, so rows from the server are
							// cached and shown with an empty one.
							sentFromPersonID="";
							sentFromPersonName=jsonObject.getString("MessageFrom");
							
							db.insertMessageDetail(addedDTUTC,messageID,text,sentFromPersonID,sentFromPersonName,companyid);
							
							if(i==0 && isTab==true){
								username1=sentFromPersonName;
								messageid=messageID;
								messageDetail=text;
								sentTime=addedDTUTC;
								personID=sentFromPersonID;
								
								setMessageDetail();
							}
							
							items.add(new MessageModel(addedDTUTC,messageID,text,sentFromPersonID,sentFromPersonName));
						}
						
						db.close();
						
						if(items!=null && items.size()>0){
							
							adapter=new MessageListAdapter(MessageListActivity.this,items);
							list.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
						else{
							Toast.makeText(MessageListActivity.this,getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
						}

					}
					
					}
			 }
				catch (Exception e) {
					
					// Any exception while handling the reply, including unparsable text, schedules
					// a retry in 10 seconds; while paused it only sets retryOnResume, and onResume
					// starts the retry.
					if(isPaused)
						retryOnResume=true;
					else
						startHandler();
				}
		} 
	     
			
	 }
	
	/********************************************************************************************************************************
	 *@SubClassName  : MessageListAdapter
	 * 
	 *@Purpose       : Class used to show  list of messages on listview from API response.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public class MessageListAdapter extends BaseAdapter{

		private static final int NOT_SELECTED = -1;
		
		private Context mContext;
		private List<MessageModel> listOfMessages;
		/**
		 * Created on first use from the context given to the constructor.
		 */
		LayoutInflater inflater  = null;
		
		public MessageListAdapter(Context context, List<MessageModel> listOfMessages){
			this.mContext=context;
			this.listOfMessages=listOfMessages;
		}
		
		@Override
		public int getCount() {
			return listOfMessages.size();
		}
		@Override
		public Object getItem(int position) {
			return listOfMessages.get(position);
		}
		@Override
		public long getItemId(int position) {
			
			// Item IDs come from each model's hashCode, not from the position.
			return listOfMessages.get(position).hashCode();
		}
		
		public void setSelection(int pos) {
			
			// Redraws every row through notifyDataSetChanged.
			notifyDataSetChanged();
		}
		
		@SuppressLint("SimpleDateFormat")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent){
			
			if (inflater == null)
	            inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Rows are recycled: a view handed back by the list is reused and only its contents
	        // are replaced.
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.message_list_row, null); 
	        }
	        
			TextView txtUserName=(TextView)convertView.findViewById(R.id.username);
			TextView txtText=(TextView)convertView.findViewById(R.id.message);
			TextView time=(TextView)convertView.findViewById(R.id.time);
			ImageView arrowimg=(ImageView)convertView.findViewById(R.id.image);
			LinearLayout message_row=(LinearLayout)convertView.findViewById(R.id.message_row);
			
			// The position is stored as the row's tag and read back as index when the row is
			// tapped.
			message_row.setTag(position);
			
			final MessageModel currentMessage=listOfMessages.get(position);
			
			txtUserName.setText(currentMessage.getSentFromPersonName());
			txtText.setText(currentMessage.getText());
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			sdf.setTimeZone(TimeZone.getDefault());
			SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			sdfFormat.setTimeZone(TimeZone.getDefault());
			
			@SuppressWarnings("unused")
			long diffDays = 0,diffSeconds=0,diffMinutes=0,diffHours=0,monthsDiff=0;
			try {

					// Formatting and re-parsing the current time in the same zone drops its
					// milliseconds, so both times compared below are whole seconds.
					Date currentDate = sdfFormat.parse(sdf.format(Calendar.getInstance().getTime()));
					
					SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
					// AddedDTUTC is read as UTC; the round trips through the default zone below
					// keep the same instant, so both dates are absolute times.
					Date date = fmt.parse(currentMessage.getAddedDTUTC());
					fmt.setTimeZone(TimeZone.getDefault());
					Date serverDate = sdfFormat.parse(sdfFormat.format(fmt.parse(fmt.format(date))));
					
					long diff = currentDate.getTime() - serverDate.getTime();
					// Each unit is taken from the same millisecond difference. For 93,784,000 ms:
					// days 93,784,000 / 86,400,000 = 1, hours 26 % 24 = 2, minutes 1563 % 60 = 3,
					// seconds 93,784 % 60 = 4, months 1 / 30 = 0.
					diffDays = diff / (24 * 60 * 60 * 1000);
		            diffHours = diff / (60 * 60 * 1000) % 24;
		            diffMinutes = diff / (60 * 1000) % 60;
		            diffSeconds = (int) diff / 1000 % 60;
		            monthsDiff = diffDays/30;
		            
		            
			} catch (Exception e) {
				// A parse failure leaves every difference at zero, so the label below falls
				// through to "Unknown".
				diffSeconds=0;diffMinutes=0;diffHours=0;monthsDiff=0;
				
				e.printStackTrace();
			}
			
			// Only the largest non-zero unit is shown: 45 days gives monthsDiff 1 and "1M", 29
			// days gives "29d", and the 1-day example above gives "1d".
			if(monthsDiff!=0)
				 time.setText(String.valueOf(monthsDiff)+"M");
			 else if(diffDays!=0)
				 time.setText(String.valueOf(diffDays)+"d");
			 else if(diffHours!=0)
				 time.setText(String.valueOf(diffHours)+"h");
			 else if(diffMinutes!=0)
				 time.setText(String.valueOf(diffMinutes)+"m");
			 else if(diffSeconds!=0)
				 time.setText(String.valueOf(diffSeconds)+"s");
			 else
				 time.setText("Unknown");
			
			// The arrow is shown only on phones, where tapping a row opens another screen; on
			// tablets the detail appears beside the list.
			if(!isTab){
				arrowimg.setVisibility(View.VISIBLE);
			}
			else{
				arrowimg.setVisibility(View.GONE);
			}
			
			message_row.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Redraws the rows before the tap is handled.
					adapter.setSelection(position);
					
					// index equals the position stored as the tag when this row was drawn.
					final int index = Integer.parseInt(v.getTag().toString());
					
					if(!isTab)
					{
						if (!CheckConnection.isNetworkAvailable(MessageListActivity.this))
		            	{
		            		Toast.makeText(MessageListActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
		            	}
		            	else
		            	{
		            		 // The message screen is the program's MessageDetailActivity, which
		            		 // DashboardActivity opens for a pending message push.
		            		 Intent intent = new Intent(mContext, DashboardActivity.class);
							 
							 // Phones hand off to DashboardActivity with the tapped message's
							 // fields as extras.
							 intent.putExtra("companyID",companyid);
							 
							 if(listOfMessages.size()>0){
								 // Sets the shared push state to this row's message ID with type
								 // "3" and the flag raised, so the tap is handled the same way as
								 // a pending message push.
								 FirebaseDataReceiver.messageId = listOfMessages.get(index).getMessageID();
								 MyFirebaseMessagingService.NotificationType = "3";
								 MyFirebaseMessagingService.flage_notification = true;
								 intent.putExtra("messageID", listOfMessages.get(index).getMessageID());
								 intent.putExtra("messagedetail", listOfMessages.get(index).getText());
								 intent.putExtra("username", listOfMessages.get(index).getSentFromPersonName());
								 intent.putExtra("personid", listOfMessages.get(index).getSentFromPersonID());
								 intent.putExtra("addtime", listOfMessages.get(index).getAddedDTUTC());
						     }
							 // Tags this launch with the value "33", which differs from the "2"
							 // this activity itself treats as a push.
							 intent.putExtra("isNotification", "33");
							 mContext.startActivity(intent);
		            	}
					}
					else
					{	
						// Tablets show the tapped message in the pane from the cache, with no
						// network call when it is cached.
						loadMessageData(listOfMessages.get(index).getMessageID(),listOfMessages.get(index).getSentFromPersonID());
					}
					
					
				}
			});
			
			return convertView;	    
		}
      }
	
	/********************************************************************************************************************************
	 *@Purpose       : Function used to show message detail from the local database after the user click on particular message item;
	 *                 reloads the list from server if the message is not stored.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public void loadMessageData(String messageIDs,String messagePersonID){
		
		// Looks a message up in the cache by ID and shows it in the detail pane; when it is not
		// cached it reloads the whole list instead.
		db.open();
		
		if(cursor!=null)
         	cursor.close();
			
		cursor=db.getMessageDetailFromDB(messageIDs);
				
		if(cursor.getCount()>0){
				cursor.moveToFirst();
				
				// If several cached rows share the ID, each is shown in turn and the last one
				// stays in the pane.
				do{
					
					messageID=cursor.getString(1);
					addedDTUTC=cursor.getString(2);
					text=cursor.getString(6);
					sentFromPersonID=cursor.getString(3);
					sentFromPersonName=cursor.getString(4);
					
					username1=sentFromPersonName;
					messageid=messageID;
					// personID comes from the tapped row passed in, not from the cursor's sender
					// column.
					personID=messagePersonID;
					messageDetail=text;
					sentTime=addedDTUTC;
					
					setMessageDetail();
					
				}
					
				while(cursor.moveToNext());
				db.close();
		}
		else
		{
			db.close();
			if (CheckConnection.isNetworkAvailable(MessageListActivity.this))
			{
				// The reload rewrites the cache and, when the reply has rows, fills the pane with
				// the first message of the new list.
				loaddata(true);
			}
		}	
			
	}

    /********************************************************************************************************************************
	 *@SubClassName  : MessageToReply
	 * 
	 *@Purpose       : Class used to make JSON call to message reply to server.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public class MessageToReply extends AsyncTask<Void,String,String>{
		
		String result="";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The indeterminate dialog is closed in onPostExecute, and also by onPause or the back
			// button if the screen leaves first.
			progressDialog = ProgressDialog.show(MessageListActivity.this, "Loading...", "Loading...", true);
		}
		
		@Override
		protected String doInBackground(Void... params) {
			
			try
			{
				getuserid=  CustomSharedPreferences.getUserId(MessageListActivity.this);
				getuserdeviceid=CustomSharedPreferences.getUserDeviceID(MessageListActivity.this);
			
				URL url = new URL("https://api.messaging.example/api/message/ReplyToMessage");
				
				HttpURLConnection   urlConnection = ((HttpURLConnection ) url.openConnection());
			 
					 urlConnection.setDoInput(true);
					 urlConnection.setDoOutput(true);
					 urlConnection.setReadTimeout(10000);
					 urlConnection.setConnectTimeout(15000);
					 urlConnection.setRequestProperty("UserID",getuserid);
					 urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
					 urlConnection.setRequestProperty("CompanyID", companyid);
					 urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
					 urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					 urlConnection.setRequestMethod("POST");
			
			  // The body is form-encoded: MessageID is the message in the pane and MessageToSend
			  // is the trimmed reply text.
			  Uri.Builder builder = new Uri.Builder()
	                .appendQueryParameter("MessageID",String.valueOf(messageid))
	                .appendQueryParameter("MessageToSend",messageText.getText().toString().trim());
	            // Gives the encoded pairs joined by "&", with characters such as spaces
	            // percent-encoded, e.g. MessageToSend=see%20you.
	            String query = builder.build().getEncodedQuery();
	            OutputStream os = urlConnection.getOutputStream();
	            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
	            writer.write(query);
	            writer.flush();
	            // The body is written and the streams are closed before the response is read.
	            writer.close();
	            os.close();

	            int statusCode = urlConnection.getResponseCode();

	            /* 200 represents HTTP OK */
	            if (statusCode == 200) {
	                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
	                result= convertInputStreamToString(inputStream);
	            }
	        } catch (Exception e) {
	           
	        }
			// On any failure result stays as initialized; the JSON parse in onPostExecute rejects
			// it, so the user sees the generic error toast and the button is re-enabled.
			return result;
		}
		
		@Override
		protected void onPostExecute(String result1) {
			
			super.onPostExecute(result1);
			try{
				// The dialog is closed first, so it closes whichever branch follows.
				dismissProgressDialog();
				JSONObject jsonObj = new JSONObject(result1);
				
				boolean success=jsonObj.getBoolean("IsSuccess");
				
				if(success){
					
					Toast.makeText(MessageListActivity.this, "Message sent successfully", Toast.LENGTH_SHORT).show();
					// The text box is cleared only on success; on failure the typed reply is kept
					// so it can be sent again.
					messageText.setText("");
					btn_send.setEnabled(true);
				}
				else{
					Toast.makeText(MessageListActivity.this, "Not Authorized", Toast.LENGTH_SHORT).show();
					btn_send.setEnabled(true);
				}
			}
			catch(NullPointerException e){
				e.printStackTrace();
				Toast.makeText(MessageListActivity.this, "Invalid Message Length", Toast.LENGTH_SHORT).show();
				btn_send.setEnabled(true);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(MessageListActivity.this, "Error Occured", Toast.LENGTH_SHORT).show();
				btn_send.setEnabled(true);
			}
				
		}

	}

	/********************************************************************************************************************************
	 *@Purpose       : Function used to read the whole input stream into a string.
	 * 
	 *@Return        : String.
	 *******************************************************************************************************************************/
	private static String convertInputStreamToString(InputStream inputStream) throws IOException{
		// Reads text line by line with the platform default charset; line breaks are dropped as
		// lines are joined, which the JSON parsing of these replies tolerates.
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		try {
			while((line = bufferedReader.readLine()) != null)
				result += line;
		} finally {
			// The stream is closed even when reading throws; the exception still reaches the
			// caller.
			inputStream.close();
		}
		return result;
	 
	}
	
	/********************************************************************************************************************************
	 *@Purpose       : Progress dialog shown while loading and flag telling whether the device is a tablet.
	 *******************************************************************************************************************************/
	public ProgressDialog progressDialog = null;
	/**
	 * Set in onCreate from the tablet check.
	 */
	boolean checkDeviceOrientation=false;
	/**
	 * isPaused tells a failed MessageList whether to retry now or leave retryOnResume for
	 * onResume.
	 */
	boolean isPaused=false,retryOnResume=false;
	
	/********************************************************************************************************************************
	 *@Purpose       : Function used to change company name depending on particular personId.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public void changecompanyname(){
		
		// Reads the cached row for companyid: column 2 becomes the header's company name and
		// column 4 is kept in personid. Only the first matching row is used.
		db.open();
		Cursor c=db.getUserCompanyListFromDBWithWhere(companyid);
		if(c!=null  && c.getCount()>0){
			
			c.moveToFirst();
			
			getcompanyname=c.getString(2);
			personid=c.getString(4);
			showcompanyname.setText(getcompanyname);
			c.close();
		}
		else{
			c.close();
		}
		db.close();
	}
	
	/********************************************************************************************************************************
	 *@SubClassName  : User_Company_List
	 * 
	 *@Purpose       : Class used to make JSON call to get list of all the companies registered from server.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public class User_Company_List extends AsyncTask<Void, Integer, String> 
	{
    	/**
    	 * Decides whether a progress dialog is shown while the company list loads.
    	 */
    	Boolean IsNotification;
    	 
    	public User_Company_List(Boolean is_notification)
    	{
    		this.IsNotification=is_notification;
    	}
    	
    	@Override
    	protected void onPreExecute() 
    	{
    		// The dialog is shown only for the push path; its field is shared with MessageToReply
    		// and closed through dismissProgressDialog.
    		if(IsNotification)
    		{
    			progressDialog = new ProgressDialog(MessageListActivity.this);
    			progressDialog.setMessage("Loading...");
    			progressDialog.show();
    		}
    	}
    	
    	protected String doInBackground(Void... params) 
    	{
    		String result = "";
    		try
    		{
    			getuserid =CustomSharedPreferences.getUserId(MessageListActivity.this);
    			getuserdeviceid =CustomSharedPreferences.getUserDeviceID(MessageListActivity.this);
    			
    			PackageManager manager = MessageListActivity.this.getPackageManager();
         	    PackageInfo info = null;
         	   
				try {
					// Package info supplies versionName for the BuildNumber header below.
					info = manager.getPackageInfo(MessageListActivity.this.getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					
					e.printStackTrace();
				}
    			
		        URL url = new URL("https://api.messaging.example/api/company/listusercompanies");
		        
			    HttpURLConnection   urlConnection = ((HttpURLConnection ) url.openConnection());
			     /* for Get request */
				 urlConnection.setDoInput(true);
				 urlConnection.setRequestProperty("UserID",getuserid);
				 urlConnection.setRequestProperty("UserDeviceID",getuserdeviceid);
				 urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
				 urlConnection.setRequestProperty("BuildNumber", info.versionName);
				 urlConnection.setRequestProperty("Content-Type", "application/json");
				 urlConnection.setRequestMethod("GET");     

		        int statusCode = urlConnection.getResponseCode();

		        /* 200 represents HTTP OK */
		        if(statusCode == 200)
		        {
		            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
		            result= convertInputStreamToString(inputStream);	
		        }
	        } 
    		catch (IOException e) 
	        {
	           e.printStackTrace();
	        }
    		return result;
    	}
    	
		protected void onPostExecute(String s) 
		{
			try
			{
				dismissProgressDialog();
				// The whole company cache is cleared once the response reports success.
				if(new JSONObject(s).getBoolean("IsSuccess")){
				db.open();
				db.deleteUserCompanyDetail();	
				db.close();
				}
				try
				{
		    		
					// dismissProgressDialog nulls the field, so after the call above this one does
					// nothing.
					if(IsNotification)
			    	{
			    		dismissProgressDialog();
			    	}
		    		
					JSONObject jsonObject = new JSONObject(s);
		    		
					boolean success=jsonObject.getBoolean("IsSuccess");			        	
					if (success)
					{ 
						db.open();
			        	// Each company in Result becomes one cached row built from the fields read
			        	// below.
			        	JSONArray jArray = jsonObject.getJSONArray("Result");
			        					        						        	
			        	for (int i = 0; i < jArray.length(); i++)
			        	{
			        		jsonObject = jArray.getJSONObject(i);				        			
			        		// ID, Name, CurrentPersonStatusID and PersonID are required: a missing
			        		// one throws JSONException, which ends the loop, and companies
			        		// inserted before it stay cached.
			        		String companyId = jsonObject.getString("ID");
			        		String companyName=jsonObject.getString("Name");
			        		String currentPersonStatusID = jsonObject.getString("CurrentPersonStatusID");
			        		String personID = jsonObject.getString("PersonID");
			        		
			        		try{
			        			// Optional fields: when absent they are stored as empty text
			        			// rather than stopping the loop.
			        			aremanualalertsonforperson = jsonObject.getString("AreManualAlertsOnForPerson");
			        		}
			        		catch(Exception e){
			        			aremanualalertsonforperson = "";
			        		}
			        		
			        		try{
			        			manualalertsoundfilename = jsonObject.getString("ManualAlertSoundFileName");
			        		}
			        		catch(Exception e){
			        			manualalertsoundfilename = "";
			        		}
			        		
			        		String StatusExpireDate="";
		       		     	
		        			// A null or absent StatusExpireDTUTC is stored as a single space.
		        			if(!jsonObject.isNull("StatusExpireDTUTC")){
		        				StatusExpireDate = jsonObject.getString("StatusExpireDTUTC");
		        			}
		        			else{
		        				StatusExpireDate=" ";
		        			}
					        	
			        		List<StatusListModel> mStatusList = new ArrayList<StatusListModel>();
			        		String companyStatus = "";
			        		
			        		try
			        		{
			        			String currentPersonStatusIDvalue = jsonObject.getString("CurrentPersonStatusID");
			        			String currentPersonStatusName = jsonObject.getString("CurrentPersonStatusName");
			        			String CurrentPersonStatusColor = jsonObject.getString("CurrentPersonStatusColor");
		        		     	
			        			// The person's current status is packed as a one-element JSON
			        			// array with empty tracking fields and stored as text in the
			        			// company row.
			        			JSONObject statusObheject = new JSONObject();
			        			statusObheject.put("statusID", currentPersonStatusIDvalue);
			        			statusObheject.put("statusName", currentPersonStatusName);
			        			statusObheject.put("statusColorName", CurrentPersonStatusColor);
			        			statusObheject.put("trackLocation", "");
			        			statusObheject.put("longitude", "");
			        			statusObheject.put("latitude", "");
			        			statusObheject.put("StatusExpireDTUTC", StatusExpireDate);
			        			
			        			JSONArray statusArray = new JSONArray();
			        			statusArray.put(statusObheject);
		
			        			companyStatus = statusArray.toString();
		        		        
		        			    mStatusList.add(new StatusListModel(currentPersonStatusIDvalue, currentPersonStatusName, CurrentPersonStatusColor, "", "", "",StatusExpireDate));
		        				
			        		}
			        		catch(JSONException e)
			        		{
			        			// The catch block repeats the same reads, so a missing status
			        			// field throws again here and reaches the outer JSONException
			        			// handler.
			        			String currentPersonStatusIDvalue = jsonObject.getString("CurrentPersonStatusID");
			        			String currentPersonStatusName = jsonObject.getString("CurrentPersonStatusName");
			        			String CurrentPersonStatusColor = jsonObject.getString("CurrentPersonStatusColor");
		        		     	
		        		     	JSONObject statusObheject = new JSONObject();
		        		     	statusObheject.put("statusID", currentPersonStatusIDvalue);
		        		     	statusObheject.put("statusName", currentPersonStatusName);
		        		     	statusObheject.put("statusColorName", CurrentPersonStatusColor);
		        		     	statusObheject.put("trackLocation", "");
		        		     	statusObheject.put("longitude", "");
		        		     	statusObheject.put("latitude", "");
		        		     	statusObheject.put("StatusExpireDTUTC", StatusExpireDate);
		        		     	
		        		     	JSONArray statusArray = new JSONArray();
		        		     	statusArray.put(statusObheject);
		
		        		     	companyStatus = statusArray.toString();
		        		        
		        			    mStatusList.add(new StatusListModel(currentPersonStatusIDvalue, currentPersonStatusName, CurrentPersonStatusColor, "", "", "",StatusExpireDate));
		        					
			        		}
			        		
				        	db.insertUserCompanyDetail(companyId,companyName,currentPersonStatusID,personID,aremanualalertsonforperson,manualalertsoundfilename,companyStatus);
			        	}
			        	db.close();
			        	
			        	// Refreshes the header from the rebuilt cache; this also sets personid.
			        	changecompanyname();
					}
		    	}
		    	catch(JSONException e)
		    	{
		    		e.printStackTrace();
		    		
		    		dismissProgressDialog();
		    	}
		    	catch(NullPointerException e)
		    	{
		    		// Shown when a NullPointerException escapes the handling above, reusing the
		    		// connection message.
		    		Toast.makeText(MessageListActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
		    	}
			}
			catch(Exception e)
			{
				
				dismissProgressDialog(); 
			}
		}
    }
	
	/********************************************************************************************************************************
	 *@Purpose       : Function used to call diffrent services depending on isnotification flag set to 2.
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	public void loaddatafornotification(Boolean loadingfornotification){
		
		// The company list loads in the background, so changecompanyname and getpersonid below
		// read the cache as it was before this task finishes; the task calls changecompanyname
		// again when it completes.
		new User_Company_List(loadingfornotification).execute();
		 			 		   		
			    if(isNotification!=null && isNotification.equals("2")){
				
				try{
					
					changecompanyname();
					
					getpersonid=personid;
					
					// Both the list refresh and the detail fetch start when the network is up;
					// without it only a toast is shown.
					if (CheckConnection.isNetworkAvailable(MessageListActivity.this))
			        {
			        	loaddata(true);
			        }
					
					if (!CheckConnection.isNetworkAvailable(MessageListActivity.this))
				    {
		            	Toast.makeText(MessageListActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),Toast.LENGTH_SHORT).show();
		            }
				    else
				    {
				    	new Message_Detail_Notification().execute();
				    }
					
				}
				catch (Exception e) {
					
				}
			}
		
	}
	
	/********************************************************************************************************************************
	 *@SubClassName  : Message_Detail_Notification
	 * 
	 *@Purpose       : Class used to make JSON call to get message detail by message id from service. 
	 * 
	 *@Return        : Void.
	 *******************************************************************************************************************************/
	
	public class Message_Detail_Notification extends AsyncTask<Void,Integer,String> {
		
		public Message_Detail_Notification() 
    	{
			
    	}

		@Override
		protected void onPreExecute() 
		{
			
		}

		@Override
		protected String doInBackground(Void... arg0) 
		{
			String result="";
	        HttpClient client = new DefaultHttpClient();
	        
			try
			{
				getuserid = CustomSharedPreferences.getUserId(MessageListActivity.this);
				getuserdeviceid = CustomSharedPreferences.getUserDeviceID(MessageListActivity.this);
				
				// The message ID is part of the path, not a query parameter.
				HttpGet httpGet = new HttpGet("https://webapi.messaging.example/api/message/getmessagedetail/"+MessageId);
				httpGet.setHeader("userID",getuserid);
				httpGet.setHeader("UserDeviceID",getuserdeviceid);
				httpGet.setHeader("CompanyID", companyid);
				httpGet.setHeader("ChiefAuthKey", "YOUR_AUTH_KEY");
				
		        // The body is read whatever the status code, so an error reply reaches
		        // onPostExecute as text.
		        HttpResponse response = client.execute(httpGet);
		        
		        HttpEntity entity = response.getEntity();
		        InputStream content = entity.getContent();
		        if (content != null) 
		        {
		            result = convertInputStreamToString(content);
		        }
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			
			try
			{
				JSONObject jsonObject = new JSONObject(result);
				int count = jsonObject.length();
				
				// An empty object means no detail: the user is told and HomeActivity is opened
				// over this screen.
				if (count == 0) 
				{
					Toast.makeText(MessageListActivity.this, "No message detail found", Toast.LENGTH_SHORT).show();
					
					Intent parseDataIntent = new Intent(MessageListActivity.this,HomeActivity.class);
			   		startActivity(parseDataIntent);
				}
				else
				{
					boolean success=jsonObject.getBoolean("IsSuccess");
					
					if(success){
						
						JSONObject object=jsonObject.getJSONObject("Result");
						
			        	String from=object.getString("messageFrom");
						// The value is discarded, but the read still requires the key: a reply
						// without "id" throws and lands in the catch below.
						object.getString("id");
						String text=object.getString("text");
						String addedDTUTC=object.getString("addedDTUTC");
			        	
			        	TimeZone defaultTimeZone = TimeZone.getDefault();
			        	
		                // The trailing Z is matched as a literal letter, so the value is read as
		                // local time and then shifted by the default zone's offset, the same
		                // conversion setMessageDetail does.
		                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
				        Date myDate = null;
					
					try {
					      myDate = sdf.parse(addedDTUTC);
					} catch (Exception e) {
					    e.printStackTrace();
					 }
					
					Calendar calendar = new GregorianCalendar();
				  	calendar.setTime(myDate);
				  	calendar.add(Calendar.SECOND, defaultTimeZone.getOffset(myDate.getTime())/1000);
				 
				  	myDate = calendar.getTime();
					
				  	SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, MMM-d-yyyy @HHmm");
				  	String datevalue=sdf1.format(myDate);
						
					username.setText(from);
					msgdetail.setText(text);
					senttime.setText("Sent on: "+datevalue);
					userfname.setText(from);
						
					}
					else{Toast.makeText(MessageListActivity.this, "No message detail found", Toast.LENGTH_SHORT).show();
					
						Intent parseDataIntent = new Intent(MessageListActivity.this,HomeActivity.class);
				   		startActivity(parseDataIntent);
					}
		    	}
			}
			catch(Exception e)
			{
				// Any failure here only closes a dialog that may still be showing; the pane keeps
				// what it had.
				dismissProgressDialog(); 
			}
		}
	}
	
	/**
	 * Safe to call repeatedly: after a dismiss the field is nulled, so later calls return at once.
	 */
	public void dismissProgressDialog()
	{
		try
		{
    		if(progressDialog != null)
    		{
    			if(progressDialog.isShowing())
    			{	
    				progressDialog.dismiss();
    			}
    			progressDialog = null;
    		}
		}
		catch(Exception e)
		{
			
		}
	}
	
	@Override
	public void onBackPressed(){
		// Tablets return to HomeActivity and phones to ListOfCompany, both carrying companyid, as
		// the on-screen back button does.
		super.onBackPressed();
		
		dismissProgressDialog();
		
		if(checkDeviceOrientation)
		{
			Intent parseDataIntent = new Intent(MessageListActivity.this,HomeActivity.class);
			parseDataIntent.putExtra("companyId",companyid);
			startActivity(parseDataIntent);
		}
		else
		{
		 
			Intent parseDataIntent = new Intent(MessageListActivity.this,ListOfCompany.class);
			parseDataIntent.putExtra("companyId",companyid);
			startActivity(parseDataIntent);
		}
		finish();
		
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// A pending retry is dropped while the screen is hidden; isPaused makes a failure in this
		// time set retryOnResume instead of posting a new one.
		MessageListActivity.handler.removeCallbacks(runnable);
		isPaused=true;
		
		dismissProgressDialog();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isPaused=false;
		// A retry deferred while paused is started again on return and still waits the full delay.
		if(retryOnResume){
			retryOnResume=false;
			startHandler();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	    dismissProgressDialog();
	}
	
	private Runnable runnable = new Runnable() 
	{
		@Override
		public void run() 
		{
			// Background refresh: rows already on screen stay until the server answers.
			loaddata(false);
		}
	};
	
	/* Retries loading the message list after 10 seconds */
	public void startHandler()
	{
		// removeCallbacks in onPause removes every pending post of this runnable, not only the
		// latest.
		MessageListActivity.handler.postDelayed(runnable, 10000L);
	}

}
