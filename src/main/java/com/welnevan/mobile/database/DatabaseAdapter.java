/*
 * Keeps the app's user, company, incident, message, channel, news, tone, map, bulletin and
 * apparatus records in one SQLite database. An SQLiteOpenHelper subclass builds the schema from
 * the CREATE TABLE strings, and the outer class wraps insert, update, delete and query calls
 * around the shared db field. A caller constructs the adapter, calls open() to fill db, uses the
 * data methods, and then calls close(). Every query method returns a live Cursor, which the caller
 * owns and must close. Most values go in as strings, either through ContentValues or as bound
 * parameters.
 */
package com.welnevan.mobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DatabaseAdapter {

	/**
	 * Raising this number makes the helper call onUpgrade on the next open of an existing file. A
	 * new install calls onCreate instead.
	 */
	public static final int DB_VERSION = 7;
	public static final String DB_NAME = "chief.db";
	public static final String MAP_DATA_TABLE="map_data";

	private DatabaseHelper dbh;
	/**
	 * Stays null until open() runs. Except for isTableExistsInDb, every data method uses it
	 * directly and throws NullPointerException if open() was never called.
	 */
	private SQLiteDatabase db;
	Context context;

	/**
	 * Static, so every new adapter overwrites it and all instances share the last one assigned.
	 */
	public static SharedPreferences sp;

	public static final String MY_PREF = "MyPreferences";

	/**
	 * Columns declared with no type have no affinity, so the strings from the insert methods stay
	 * text and lookups compare them as text. A companyID stored as "007" does not match "7".
	 * userID has INTEGER affinity, so "42" is stored as the integer 42.
	 */
	public static final String DB_TABLE_USER = "CREATE TABLE tbl_user (user_id_PK INTEGER primary key autoincrement, userID INTEGER, userName , userDeviceID , subscriptionExpireDTUTC , userFullName , deviceAlertsOn)";

	public static final String DB_TABLE_COMPANYLIST = "CREATE TABLE tbl_userCompanies (companylist_id_PK INTEGER primary key autoincrement,companyID,companyName,currentPersonStatusID, personID,"
			+ "areManualAlertsOnForPerson, manualAlertSoundFileName, personStatusList)";

	public static final String DB_TABLE_INCIDENT = "CREATE TABLE tbl_incident (incident_id_PK INTEGER primary key autoincrement ,incidentID,addedDTUTC,"
			+ "crossstreet, latitude, longitude, nature,location,fullAddress, notes,incidentNumber,companyId,units,box)";

	public static final String DB_TABLE_MESSAGE = "CREATE TABLE tbl_message (message_id_PK INTEGER primary key autoincrement,"
			+ "messageID ,addedDTUTC , sentFromPersonID,sentFromPersonName,companyId,text)";

	public static final String DB_TABLE_CHANNELLIST = "CREATE TABLE tbl_channel (channel_id_PK INTEGER primary key autoincrement,"
			+ "channelID ,summary , prefix,alertStatus,soundFileName,noOfTimesToPlaySound)";

	public static final String DB_TABLE_Log = "CREATE TABLE logReport (pklogId INTEGER primary key autoincrement,logdata ,datetime , isSync INTEGER)";

	public static final String DB_TABLE_LOCATION_PROVIDER_STATUS = "CREATE TABLE locationProviderStatus (pkProviderStatusId INTEGER primary key autoincrement, "
			+ "fkTripId, actionDateTime, gpsProviderStatus INTEGER, networkProviderStatus INTEGER , pkStatusGUID INTEGER)";

	public static final String DB_TABLE_NEWS = "CREATE TABLE tbl_news (pknewsId INTEGER primary key autoincrement,"
			+ "newsId,posttime,title,isApprove,isPublic,summary,imageArray,companyID)";
	
	//Tones list
	
	public static final String DB_TABLE_TONES_LIST = "CREATE TABLE tbl_tonesList (tones_id_PK INTEGER primary key autoincrement,"
			+ "CompanyID ,ToneName , MP3URL,Icon,AddedDTEpoch)";
	
	//Map details
	
	public static final String DB_TABLE_MAP_DATA="CREATE TABLE map_data (Id INTEGER primary key autoincrement,CommonName TEXT NOT NULL,"
			+ "Notes TEXT NOT NULL,Latitude REAL,Longitude REAL,TypeID INTEGER,GroupID INTEGER)";
	
	
	/**
	 * The NOT NULL columns make an insert with a null companyID, bulletinID or title fail.
	 * SQLiteDatabase.insert then returns -1 instead of throwing.
	 */
	public static final String DB_TABLE_BULLETINS_DATA = "CREATE TABLE bulletins_data (Id INTEGER primary key autoincrement,"
			+ "CompanyID TEXT NOT NULL , BulletinId TEXT NOT NULL ,Title TEXT NOT NULL,Detail "
			+ "TEXT ,VisibleDTUTC TEXT,ExpireDTUTC TEXT, BulletinStatus TEXT)";
	
	public static final String DB_TABLE_APPARATUS_DATA = "CREATE TABLE apparatus_data (Id INTEGER primary key autoincrement, CompanyID TEXT NOT NUll, "
			+ "ApparatusData TEXT NOT NULL)";

	/**
	 * The framework calls onCreate or onUpgrade the first time a database is requested from this
	 * helper, based on the version stored in the file.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			
			// Opens or creates the file named by DB_NAME with the default cursor factory.
			// DB_VERSION decides whether an upgrade runs.
			super(context, DB_NAME, null, DB_VERSION);
		}

		/**
		 * Runs only when the file has no schema yet and creates all twelve tables. The helper
		 * wraps this call in a transaction, so one failing statement leaves no partial schema.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			
			db.execSQL(DB_TABLE_USER);
			db.execSQL(DB_TABLE_COMPANYLIST);
			db.execSQL(DB_TABLE_INCIDENT);
			db.execSQL(DB_TABLE_MESSAGE);
			db.execSQL(DB_TABLE_CHANNELLIST);
			db.execSQL(DB_TABLE_Log);
			db.execSQL(DB_TABLE_LOCATION_PROVIDER_STATUS);
			db.execSQL(DB_TABLE_NEWS);
			db.execSQL(DB_TABLE_TONES_LIST);
			db.execSQL(DB_TABLE_MAP_DATA);
			db.execSQL(DB_TABLE_BULLETINS_DATA);
			db.execSQL(DB_TABLE_APPARATUS_DATA);
		}
		
		/**
		 * Uses a plain CREATE TABLE, so running it against a database that already has tbl_channel
		 * throws.
		 */
		private void upgradeto3(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE tbl_channel (channel_id_PK INTEGER primary key autoincrement,"
					+ "channelID ,summary , prefix,alertStatus,soundFileName,noOfTimesToPlaySound)");
		}
		
		

		/**
		 * Runs for any stored version below DB_VERSION and does not branch on oldVersion. Turning
		 * "CREATE TABLE" into "CREATE TABLE IF NOT EXISTS" keeps existing tables and their rows
		 * and creates only the missing ones. For example, "CREATE TABLE map_data (...)" becomes
		 * "CREATE TABLE IF NOT EXISTS map_data (...)". Tables that already exist are never
		 * altered, so a column added to one of the constants does not reach them.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			db.execSQL("DROP TABLE IF EXISTS DB_TABLE_INCIDENT");
			db.execSQL(DB_TABLE_NEWS.replace("CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
			db.execSQL(DB_TABLE_TONES_LIST.replace("CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
			db.execSQL(DB_TABLE_MAP_DATA.replace("CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
			db.execSQL(DB_TABLE_BULLETINS_DATA.replace("CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
			db.execSQL(DB_TABLE_APPARATUS_DATA.replace("CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
		
			
			System.out.println("database onUpgrade called....");

		}
		
		//OnOpen Method will be called every time the database is opened
		@Override  
		public void onOpen(SQLiteDatabase db) {
			  super.onOpen(db);
			 
		}

	}

	/**
	 * Any exception is printed and swallowed, so construction always returns an object, but dbh
	 * may still be null. In that case open() later fails with a NullPointerException, which it
	 * wraps.
	 */
	public DatabaseAdapter(Context context) {
		try {
			this.context = context;
			dbh = new DatabaseHelper(context);

			// MODE_PRIVATE limits the preferences file to this app.
			sp = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// ---opens the database---
	public DatabaseAdapter open() throws SQLException {
		try {
			// The first call on a fresh install or after a version bump runs onCreate or onUpgrade
			// before it returns.
			db = dbh.getWritableDatabase();
			dbh.getReadableDatabase();

		} catch (Exception e) {
			e.printStackTrace();
			// android.database.SQLException is unchecked, so a caller that does not catch it sees
			// a runtime exception carrying the original message.
			throw new SQLException(e.toString());
		}
		return this;
	}

	// ---closes the database---
	public void close() {
		// Closes the helper's database. The db field keeps its stale reference, so data methods
		// called after this throw IllegalStateException until open() runs again.
		dbh.close();
	}

	// ------Userlogin----->>>>>>>>>>>>
	public void deleteUserDetail() {

		// With no WHERE clause every row is removed. AUTOINCREMENT keeps the old counter, so new
		// rows do not reuse earlier user_id_PK values.
		db.execSQL("DELETE FROM tbl_user");
	}

	public long insertUserDetail(String userIDStr, String userNameStr,
			String userDeviceIDStr, String subscriptionExpireDTUTCStr,
			String userFullName, String deviceAlertsOn) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("userID", userIDStr);
		initialValues.put("userName", userNameStr);
		initialValues.put("userDeviceID", userDeviceIDStr);
		initialValues.put("subscriptionExpireDTUTC", subscriptionExpireDTUTCStr);
		initialValues.put("userFullName", userFullName);
		initialValues.put("deviceAlertsOn", deviceAlertsOn);

		// Returns the new row id, or -1 if the insert fails.
		return db.insert("tbl_user", null, initialValues);
	}

	public Cursor getUserUserDEtailFromDB() {
		
		// Returns every row. The caller must close the cursor.
		Cursor c = db.rawQuery("SELECT * FROM tbl_user ", null);

		return c;
	}

	// <<<<<<<Userlogin>>>>>>>>>>>

	// ------UserCompanies----->>>>>>>>>>>>

	public void deleteUserCompanyDetail() {

		db.execSQL("DELETE FROM tbl_userCompanies");
	}

	public long insertUserCompanyDetail(String companyIDStr,
			String companyNameStr, String currentPersonStatusIDStr,
			String personIDStr, String areManualAlertsOnForPersonStr,
			String manualAlertSoundFileName, String personStatusList) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("companyID", companyIDStr);
		initialValues.put("companyName", companyNameStr);
		initialValues.put("currentPersonStatusID", currentPersonStatusIDStr);
		initialValues.put("personID", personIDStr);
		initialValues.put("areManualAlertsOnForPerson",
				areManualAlertsOnForPersonStr);
		initialValues.put("manualAlertSoundFileName", manualAlertSoundFileName);
		initialValues.put("personStatusList", personStatusList);

		return db.insert("tbl_userCompanies", null, initialValues);
	}

	public Cursor getUserCompanyListFromDBWithWhere(String companyIDStr) {
		// String.valueOf returns a String argument unchanged, but a null argument becomes the
		// four-letter text "null", which then matches no real id.
		Cursor c = db.rawQuery("SELECT * FROM tbl_userCompanies WHERE companyID =?",
				new String[] { String.valueOf(companyIDStr) });

		return c;
	}

	public Cursor getUserCompanyListFromDB() {

		Cursor c = db.rawQuery("SELECT * FROM tbl_userCompanies ", null);

		return c;
	}

	// <<<<<<< UserCompanies >>>>>>>>>>

	// ---------- Incident Details-------------

	public boolean isTableExistsInDb(String TABLE_NAME) {//to check if a table with this name exists
		// Lets the method work before open() by obtaining a handle from the helper itself.
		if (db == null || !db.isOpen()) {
			db = dbh.getReadableDatabase();
		}

		// Closes a writable handle and asks the helper for a new one. This replaces the db field
		// that every other method uses from then on.
		if (!db.isReadOnly()) {
			// Reopen the database through the helper
			db.close();
			db = dbh.getReadableDatabase();
		}
		// sqlite_master holds one row per table, index and trigger, each carrying its table's name
		// in tbl_name. DISTINCT collapses those rows to one. The comparison is case-sensitive, so
		// "TBL_NEWS" does not find tbl_news.
		Cursor cursor = db
				.rawQuery(
						"select DISTINCT tbl_name from sqlite_master where tbl_name  = ?",
						new String[] { String.valueOf(TABLE_NAME) });
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;

			}
			cursor.close();
		}
		return false;

	}
	
	public int tableSize(String tablename,String table_column_name) {//to get the total length of a column's values

		// Table and column names are concatenated because identifiers cannot be bound as
		// parameters. For a column holding "ab" and "xyz", LENGTH gives 2 and 3, and SUM returns
		// 5.
		SQLiteStatement pagecount = db.compileStatement("SELECT SUM(LENGTH(" + table_column_name + ")) FROM " + tablename);
		long data;
		try {
			data = pagecount.simpleQueryForLong();
		} finally {
			pagecount.close();
		}
		// Casting truncates: a total above 2147483647 wraps to a negative int.
		return (int) data;
  }
	
	
	//for incidentsDelete
	public void deleteIncidentDetail(String companyIDStr) {

		// Removes only the rows of the given company. Other companies' incidents stay.
		String Query = "DELETE FROM tbl_incident where companyId=?";
		db.execSQL(Query, new Object[] { String.valueOf(companyIDStr) });
	}
	

	/**
	 * Arguments map to columns by name, so their order here does not need to match the column
	 * order in tbl_incident.
	 */
	public long insertIncidentDetail(String incidentIDStr,
			String addedDTUTCStr, String incidentNumber, String crossstreet,
			String latitude, String longitude, String location, String nature,
			String fullAddress, String notes, String companyId, String units, String Box) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("incidentID", incidentIDStr);
		initialValues.put("addedDTUTC", addedDTUTCStr);
		initialValues.put("incidentNumber", incidentNumber);
		initialValues.put("crossstreet", crossstreet);
		initialValues.put("latitude", latitude);
		initialValues.put("longitude", longitude);
		initialValues.put("location", location);
		initialValues.put("nature", nature);
		initialValues.put("fullAddress", fullAddress);
		initialValues.put("notes", notes);
		initialValues.put("companyId", companyId);
		initialValues.put("units", units);
		initialValues.put("box", Box);
	

		return db.insert("tbl_incident", null, initialValues);
	}

	public Cursor getIncidentListFromDB(String companyIdStr) {
	
		// All incidents of one company, in storage order, since there is no ORDER BY.
		Cursor c = db.rawQuery("SELECT * FROM tbl_incident where companyId=?",
				new String[] { String.valueOf(companyIdStr) });

		return c;
	}

	public Cursor getIncidentDetail(String incidentid) {

		// Can return several rows if the same incidentID was inserted more than once, because the
		// column has no uniqueness rule.
		Cursor c = db.rawQuery("SELECT * FROM tbl_incident where incidentID=?",
				new String[] { String.valueOf(incidentid) });

		return c;
	}

	// <<<<<<< Incident details >>>>>>>>>>

	// ---------- Message Details-------------

	public void deleteMessageDetail(String companyIDStr) {

		String Query = "DELETE FROM tbl_message where companyId=?";
		// Clears one company's messages and leaves the others.
		db.execSQL(Query, new Object[] { String.valueOf(companyIDStr) });
	}

	public Cursor getMessageDetail(String messageId) {
		
		// Runs the same query as getMessageDetailFromDB.
		Cursor c = db.rawQuery("SELECT * FROM tbl_message where messageID=?",
				new String[] { String.valueOf(messageId) });
		
		return c;
	}

	public long insertMessageDetail(String addedDTUTCStr,
			String messageIDStr, String textStr,String sentFromPersonID,
			String sentFromPersonName, String companyId) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("addedDTUTC", addedDTUTCStr);
		initialValues.put("messageID", messageIDStr);
		initialValues.put("text", textStr);
		initialValues.put("sentFromPersonID", sentFromPersonID);
		initialValues.put("sentFromPersonName", sentFromPersonName);
		initialValues.put("companyId", companyId);

		// Returns the new row id, or -1 if the insert fails.
		return db.insert("tbl_message", null, initialValues);
	}

	public Cursor getMessageListFromDB(String companyIdStr) {

		// Matches companyId as text, with the same "null" rule for a null argument.
		Cursor c = db.rawQuery("SELECT * FROM tbl_message where companyId=?",
				new String[] { String.valueOf(companyIdStr) });

		return c;
	}

	public Cursor getMessageDetailFromDB(String messageID) {

		Cursor c = db.rawQuery("SELECT * FROM tbl_message where messageID=?",
				new String[] { String.valueOf(messageID) });

		return c;
	}

	// <<<<<<< Message details >>>>>>>>>>

	// ---------- Update Status Details-------------

	public int updateStatus(String companyID, String currentPersonStatusIDStr,
			String personStatusList) {
		
		ContentValues values = new ContentValues();
		values.put("currentPersonStatusID", currentPersonStatusIDStr);
		values.put("personStatusList", personStatusList);
		
		// Returns the number of rows changed, which is 0 when no row has that companyID. Every row
		// with that companyID is updated.
		return db.update("tbl_userCompanies", values,
				"companyID = ?", new String[] { String.valueOf(companyID) });
	}

	public int updateALertStatus(String companyID,
			String areManualAlertsOnForPerson) {
		ContentValues values = new ContentValues();
		values.put("areManualAlertsOnForPerson", areManualAlertsOnForPerson);

		// Changes only the alert flag, and returns the number of matching rows.
		return db.update("tbl_userCompanies", values,
				"companyID = ?", new String[] { String.valueOf(companyID) });
	}

	public int updateChannelStatus(String channelID,
			String soundFileName) {
		ContentValues values = new ContentValues();
		values.put("soundFileName", soundFileName);

		// Keyed on channelID and returns the count of rows changed.
		return db.update("tbl_channel", values,
				"channelID = ?", new String[] { String.valueOf(channelID) });
	}

	public int updateALertSound(String companyID,
			String manualAlertSoundFileName) {
		ContentValues values = new ContentValues();
		values.put("manualAlertSoundFileName", manualAlertSoundFileName);

		// Changes only the sound file column for the company's rows.
		return db.update("tbl_userCompanies", values,
				"companyID = ?", new String[] { String.valueOf(companyID) });
	}

	// <<<<<<< Update Status Details >>>>>>>>>>

	// ---------- Channel Details-------------

	public void deleteChannelDetail() {

		// Empties tbl_channel entirely, independent of any company.
		db.execSQL("DELETE FROM tbl_channel");
	}

	public long insertChannelDetail(String channelIDStr, String summary,
			String prefix, String alertStatus, String soundFileName, String noOfTimesToPlaySound) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("channelID", channelIDStr);
		initialValues.put("summary", summary);
		initialValues.put("prefix", prefix);
		initialValues.put("alertStatus", alertStatus);
		initialValues.put("soundFileName", soundFileName);
		initialValues.put("noOfTimesToPlaySound", noOfTimesToPlaySound);

		// Returns the new row id, or -1 if the insert fails.
		return db.insert("tbl_channel", null, initialValues);
	}

	public Cursor getChannelListFromDB() {

		Cursor c = db.rawQuery("SELECT * FROM tbl_channel ", null);

		return c;
	}

	// <<<<<<< Channel details >>>>>>>>>>

	// ---------- Status Details-------------

	public Cursor getStatusListFromDB(String companyIDStr) {
	
		// SQLite column names are case-insensitive, so companyId here refers to the companyID
		// column.
		Cursor c = db.rawQuery("SELECT * FROM tbl_userCompanies where companyId=?",
				new String[] { String.valueOf(companyIDStr) });

		return c;
	}

	// ------News----->>>>>>>>>>>>
	public long insertNewsDetail(String newsId, String posttime,
			String title, String isApprove, String isPublic, String summary,String imageArray,
			String companyId) {

		ContentValues initialValues = new ContentValues();
		initialValues.put("newsId", newsId);
		initialValues.put("posttime", posttime);
		initialValues.put("title", title);
		initialValues.put("isApprove", isApprove);
		initialValues.put("isPublic", isPublic);
		initialValues.put("summary", summary);
		initialValues.put("imageArray", imageArray);
		initialValues.put("companyID", companyId);
		// Returns the new row id, or -1 if the insert fails.
		return db.insert("tbl_news", null, initialValues);
	}

	public Cursor getNewsListFromDB(String companyIdStr) {

		// Returns every news row stored for the company.
		Cursor c = db.rawQuery("SELECT * FROM tbl_news WHERE  companyId=?",
				new String[] { String.valueOf(companyIdStr) });

		return c;
	}

	// Remove bulletin
	
	public void removeBulletinsDataFromDb(String companyId) {
		
		// companyId resolves to the CompanyID column because SQLite ignores case in column names.
		String query = "DELETE FROM bulletins_data WHERE companyId=? ";
		db.execSQL(query, new Object[] { String.valueOf(companyId) });
	}
	
	
	// Insert bulletin
	public long insertBulletinDetail(String companyID, String bulletinID,
			String title, String detail, String visibleDTUTC,
			String expireDTUTC, String bulletinStatus) {

		ContentValues initialValues = new ContentValues();

		initialValues.put("CompanyID", companyID);
		initialValues.put("BulletinId", bulletinID);
		initialValues.put("Title", title);
		initialValues.put("Detail", detail);
		initialValues.put("VisibleDTUTC", visibleDTUTC);
		initialValues.put("ExpireDTUTC", expireDTUTC);
		initialValues.put("BulletinStatus", bulletinStatus);

		// Returns the row id, or -1 when a NOT NULL column receives null.
		return db.insert("bulletins_data", null, initialValues);
	}
	
	// Insert Apparatus data
		public long insertApparatusData(String companyID,
				String apparatusData) {

			ContentValues initialValues = new ContentValues();

			// The key "CompanyId" still fills the CompanyID column, since the name match ignores
			// case. Passing a null companyID violates NOT NULL, and insert returns -1.
			initialValues.put("CompanyId", companyID);
			initialValues.put("ApparatusData", apparatusData);
			
			
			return db.insert("apparatus_data", null, initialValues);
		}

	
	// get ApparatusList
		public Cursor getApparatusDataFromDB(String companyId) {

			// Returns every apparatus row stored for the company.
			Cursor c = db.rawQuery("SELECT * FROM apparatus_data WHERE "
					+ "CompanyID=?", new String[] { String.valueOf(companyId) });

			return c;
		}
	
	
	
	// get Bulletins List
	
	public Cursor getBulletinListFromDB(String companyId,String bulletinStatus) {

		// Both conditions must hold. A null bulletinStatus is bound as the text "null".
		Cursor c = db.rawQuery("SELECT * FROM bulletins_data WHERE "
				+ "CompanyID=? AND BulletinStatus=?",
				new String[] { String.valueOf(companyId), String.valueOf(bulletinStatus) });

		return c;
	}

	public Cursor getCompanyAlertFromDB(String companyIdStr) {

		// Returns the full company rows, including the alert columns.
		Cursor c = db.rawQuery("SELECT * FROM tbl_userCompanies WHERE  companyId=?",
				new String[] { String.valueOf(companyIdStr) });

		return c;
	}

	public Cursor getChannelAlertFromDB(String channelIDStr) {

		// Looks up a channel's alert settings by channelID.
		Cursor c = db.rawQuery("SELECT * FROM tbl_channel WHERE  channelID=?",
				new String[] { String.valueOf(channelIDStr) });

		return c;
	}

	public void deleteNews(String companyId) {
		String query = "DELETE FROM tbl_news WHERE companyId=? ";
		// Clears one company's news only.
		db.execSQL(query, new Object[] { String.valueOf(companyId) });
	}

	// update Approve
	public void updateNewsAprroval(String companyId, String NewsId,
			String status) {
		// execSQL returns no row count, so an id pair that matches nothing changes nothing and
		// gives no signal.
		String query = "UPDATE tbl_news SET isApprove=? WHERE companyId=? AND newsId =? ";
		db.execSQL(query, new Object[] { String.valueOf(status),
				String.valueOf(companyId), String.valueOf(NewsId) });
	}

	// update Public
	public void updateNewsPublic(String companyId, String NewsId,
			String status) {
		// Same id matching as updateNewsAprroval, but it sets isPublic.
		String query = "UPDATE tbl_news SET isPublic=? WHERE companyId=? AND newsId =? ";
		db.execSQL(query, new Object[] { String.valueOf(status),
				String.valueOf(companyId), String.valueOf(NewsId) });
	}

	// update News
	public void updateNews(String posttime, String title, String summary,
			String companyId, String newsid) {

		// The placeholders follow title, posttime, summary, which differs from the parameter
		// order. The bind array below is built in the placeholder order.
		String query = "UPDATE tbl_news SET " + "title=?,posttime=?,summary=?"
				+ " WHERE companyId=? AND newsId =? ";
		db.execSQL(query, new Object[] { String.valueOf(title), String.valueOf(posttime),
				String.valueOf(summary), String.valueOf(companyId), String.valueOf(newsid) });
	}
	
	//Update news
	
	public void updateNewsData(String companyId, String NewsId,
			String posttime, String title,  String isApprove, String isPublic,
			String summary, String imageArray) {
		// Replaces every editable column of one news row. Any null argument is written as the text
		// "null".
		String query = "UPDATE tbl_news SET " + "title=?,posttime=?,summary=?,isApprove=?"
				+ ",isPublic=?,imageArray=?   WHERE companyId=? AND newsId =? ";
		db.execSQL(query, new Object[] { String.valueOf(title), String.valueOf(posttime),
				String.valueOf(summary), String.valueOf(isApprove), String.valueOf(isPublic),
				String.valueOf(imageArray), String.valueOf(companyId), String.valueOf(NewsId) });
	}

	public void updateNewsImageData(String companyId, String NewsId,
			String imageArray) {
		// Changes only the image column of the matching row.
		String query = "UPDATE tbl_news SET imageArray=?   WHERE companyId=? AND newsId =? ";
		db.execSQL(query, new Object[] { String.valueOf(imageArray),
				String.valueOf(companyId), String.valueOf(NewsId) });
	}

	// <<<<<<< News >>>>>>>>>>
	
	//--------------------------------Tones List---------------------------------------
	
	public long insertTonesDetail(String companyID,String toneName,String mp3Url,String icon,String addedDate){

		ContentValues initialValues = new ContentValues();

		initialValues.put("CompanyID", companyID);
		initialValues.put("ToneName", toneName);
		initialValues.put("MP3URL", mp3Url);
		initialValues.put("Icon", icon);
		initialValues.put("AddedDTEpoch", addedDate);

		// Returns the new row id, or -1 if the insert fails.
		return db.insert("tbl_tonesList", null, initialValues);
	}
	
	public Cursor getTonesListFromDB(String companyIdStr) {
		// Returns every tone row stored for the company.
		Cursor c = db.rawQuery("SELECT * FROM tbl_tonesList where CompanyID=?",
				new String[] { String.valueOf(companyIdStr) });

		return c;
	}
	
	public void deleteToneList(String companyIDStr) {

		String Query = "DELETE FROM tbl_tonesList where CompanyID=?";
		// Clears one company's tones only.
		db.execSQL(Query, new Object[] { String.valueOf(companyIDStr) });
	}
	
	//--------------------------------Map data -------------------------------------

	public long insertMapData(String commonName,String notes,double latitude,double longitude,int typeID,int groupID){
		
		// Latitude and Longitude go into REAL columns, and the ids go into INTEGER columns. A null
		// commonName or notes breaks NOT NULL, and insert returns -1.
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("CommonName", commonName);
		initialValues.put("Notes", notes);
		initialValues.put("Latitude", latitude);
		initialValues.put("Longitude", longitude);
		initialValues.put("TypeID", typeID);
		initialValues.put("GroupID", groupID);
		
		return db.insert(MAP_DATA_TABLE, null, initialValues);
		
	}
	
	public Cursor getMapDataFromDb(int groupID){
		Cursor cursor=null;
		
		dbh.getReadableDatabase();
		// The int is bound as text, but GroupID has INTEGER affinity, so SQLite turns "3" into 3
		// before comparing. GroupId names the same column, since case is ignored.
		cursor=db.rawQuery("SELECT * FROM map_data WHERE GroupId =?", new String[] { String.valueOf(groupID) });
		
		return cursor;
	}
	public void deleteMapDataFromDb(){
		// Removes every map row regardless of group.
		db.execSQL("DELETE FROM map_data");
	
	}

}
