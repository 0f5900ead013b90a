/*
 * Shows the tone alerts for one company and plays them. The list is first seeded either from a
 * single alert passed in a notification intent (isNotification "4") or from a cached JSON result
 * in the "ToneListData" preferences. It is then refreshed by GetToneALerts, whose onPostExecute
 * rebuilds arrayListTones in place and, through startHandler, arms runnable to call callAysncTask
 * ten seconds later. That call fetches again only while no tone plays. Tapping a row streams its
 * MP3 through SingleAudioPlayer; the play and pause buttons drive mMediaPlayer, and the default
 * buttons play a bundled raw tone through mDefaultMediaPlayer. The company name is read from the
 * local company table, and User_Company_List refills that table from the server when no row
 * matches.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All tones received by user
 */

public class ToneAlertActivity extends Activity
{

    TextView currentstatus, companyname;
    ProgressDialog progressDialog = null;
    /**
     * Backing list for the tone rows. The same object is passed to every ToneAlertAdapter, so
     * onPostExecute clears and refills it in place rather than replacing it, and the item click
     * handler indexes it directly by list position.
     */
    ArrayList<AlertToneModel> arrayListTones = null;
    ToneAlertAdapter alertAdapter = null;
    private ListView listViewToneAlerts;
    private Cursor cursor;
    private boolean playPauseAudio;
    private boolean intialStageAudio = true;
    private ProgressDialog progress;
    /**
     * Last playback offset in milliseconds, written by pause and play and reset to 0 by stop.
     */
    private int playbackPosition = 0;
    public MediaPlayer mMediaPlayer;
    /**
     * Created in onCreate on the UI thread. It carries both the ten-second poll (runnable) and the
     * 10 ms seek bar updater. Being static, each new instance of the activity replaces it.
     */
    public static Handler handler;
    public static SeekBar seekBarMediaPlayer;
    LinearLayout ll_tonesLayout, ll_NoTonesAlertLayout;
    /**
     * Index of the row last tapped or auto-played; -1 until a row has been chosen.
     */
    int clickPosition = -1;
    /**
     * MP3 URL of the row last tapped; it is set before the empty check, so tapping a row without a
     * URL leaves it as "".
     */
    String mediaUrl = "";
    /**
     * Scratch value reused while parsing each row's MP3URL, in both the cached and the fetched
     * paths.
     */
    String mp3Url = "";
    public static ImageView imageViewPause, imageViewPlay, imageViewPlayDefault, imageViewPauseDefault;
    /**
     * Result array of the latest server fetch; resultJsonData below holds the array parsed from
     * the cached preference string.
     */
    JSONArray resultJsonArray = new JSONArray();
    JSONArray resultJsonData = new JSONArray();
    private boolean isBusy = false;
    private boolean stop = false;
    int toneposition = 0;
    String CompanyID = "";
    String crnts_CurrentPersonStatusName = "";
    String ToneName = "";
    String MP3URL = "";
    String Icon = "";
    String AddedDTEpoch = "";
    String toneCompanyId = "";
    String toneCompanyName = "";
    String tonePersonID = "";
    String toneUserDeviceId = "";
    String toneResult = "";
    String isNotification = "";
    String toneAlertCheck = "";
    String StatusName = "";
    /**
     * True for the fetch started from onCreate, false once callAysncTask polls. onPostExecute
     * reads this field, not the task's own flagType, to decide whether a null result shows a toast
     * or arms the next poll.
     */
    boolean isFirsttime = false;
    /**
     * Most recent fetch task. It is cancelled before any playback starts and when the screen is
     * left, so a finished fetch cannot rebuild the list mid-playback.
     */
    private GetToneALerts getToneAlerts = null;
    private Cursor companycursor = null;
    DatabaseAdapter db;
    private boolean started = false;
    String getuserid = "";
    String getuserdeviceid = "";
    String crnts_CurrentPersonStatusID = "";
    /**
     * Poll step posted by startHandler; it runs callAysncTask on the handler's thread.
     */
    Runnable runnable;
    ImageView imageViewMenu;
    ImageView backbtn;
    String aremanualalertsonforperson = "";
    String manualalertsoundfilename = "";
    /**
     * The toneAlert* fields hold the extras of a notification launch; toneMp3Url is cleared after
     * its one automatic playback in onPostExecute.
     */
    String toneAlertId = "";
    String toneAlertName = "";
    String toneIcon = "";
    String toneMp3Url = "";
    MediaPlayer mDefaultMediaPlayer;
    /**
     * Rebuilt for each company while User_Company_List stores the list, so after the loop it holds
     * only the last company's status.
     */
    ArrayList<StatusListModel> statuslist = null;
    /**
     * Tells onPostExecute whether to build a new adapter (false) or only notify the existing one
     * (true). It is true after a seeded list was shown and for every poll, and false before the
     * first network load when no seeded adapter should be kept.
     */
    boolean isAdapterCreated = false;
    /**
     * Result of Utils.isTabletDevice. It picks the screen opened on back: HomeActivity when true,
     * ListOfCompany when false.
     */
    boolean checkDeviceOrientation = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, as Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkDeviceOrientation = Utils.isTabletDevice(ToneAlertActivity.this);
        setContentView(R.layout.activity_tone_alert);
        imageViewMenu = (ImageView)findViewById(R.id.imageViewMenu);
        ll_tonesLayout = (LinearLayout)findViewById(R.id.ll_tonesLayout);
        ll_NoTonesAlertLayout = (LinearLayout)findViewById(R.id.ll_NoTonesAlertLayout);
        listViewToneAlerts = (ListView)findViewById(R.id.listViewToneAlerts);
        seekBarMediaPlayer = (SeekBar)findViewById(R.id.seekBarMediaPlayer);
        imageViewPlay = (ImageView)findViewById(R.id.imageViewPlay);
        imageViewPause = (ImageView)findViewById(R.id.imageViewPause);
        imageViewPlayDefault = (ImageView)findViewById(R.id.imageViewPlayDefault);
        imageViewPauseDefault = (ImageView)findViewById(R.id.imageViewPauseDefault);
        currentstatus = (TextView)findViewById(R.id.currentstatus);

        // Opens MainHomeActivity with "From" set to "CurrentStaus". The company comes from
        // HomeActivity's static fields, and the status from this activity's crnts_ fields.
        // Null-pointer and index errors are only logged, so the tap then does nothing.
        currentstatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent i3 = new Intent(ToneAlertActivity.this, MainHomeActivity.class);
                    i3.putExtra("From", "CurrentStaus");
                    i3.putExtra("companyName", HomeActivity.companyNameGlobal);
                    i3.putExtra("companyId", HomeActivity.companyIDGlobal);
                    i3.putExtra("ArrayList", crnts_CurrentPersonStatusName);
                    i3.putExtra("CurrentStatusId", crnts_CurrentPersonStatusID);
                    startActivity(i3);
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }
        });
        backbtn = (ImageView)findViewById(R.id.backbtn);
        companyname = (TextView)findViewById(R.id.companyname);
        arrayListTones = new ArrayList<AlertToneModel>();
        // Each onCreate builds a new list and handler, so state from an earlier instance is not
        // reused.
        handler = new Handler();

        Intent getIntent = getIntent();
        isNotification = getIntent.getStringExtra("isNotification");
        // The cached "ToneResult" JSON is read once here; the editor below clears the whole file
        // after the try block, so the next launch starts without a cache.
        SharedPreferences preferences = getSharedPreferences("ToneListData", MODE_PRIVATE);
        toneResult = preferences.getString("ToneResult", null);
        db = new DatabaseAdapter(ToneAlertActivity.this);

        try
        {
            // Notification launch: "4" marks an intent that carries one alert's details as extras.
            // The menu is hidden on this path.
            if (isNotification != null && isNotification.equals("4"))
            {
                imageViewMenu.setVisibility(View.INVISIBLE);
                toneCompanyId = getIntent.getStringExtra("companyId");
                toneAlertId = getIntent.getStringExtra("toneAlertId");
                toneAlertName = getIntent.getStringExtra("toneAlertName");
                toneIcon = getIntent.getStringExtra("toneAlertIcon");
                toneMp3Url = getIntent.getStringExtra("toneAlertMp3Url");
                Log.e("TAG", "toneAlertMp3Url:----" + toneMp3Url);
                toneAlertCheck = getIntent.getStringExtra("toneAlertCheck");
                // The CurrentStatusName extra only gates this block. The label shows
                // HomeActivity's static status name, and StatusName is read from a separate extra.
                if (getIntent.getStringExtra("CurrentStatusName") != null)
                {
                    StatusName = getIntent.getStringExtra("StatusName");
                    currentstatus.setText(HomeActivity.crnts_CurrentPersonStatusName);
                }

                // With an MP3 URL in the intent, a one-row list is built from the extras, with
                // each null or empty extra stored as "". The fetch started below then replaces the
                // row contents and auto-plays row 0 with this URL.
                if (toneMp3Url != null && !toneMp3Url.equalsIgnoreCase("") && toneMp3Url.length() > 0)
                {
                    AlertToneModel model = new AlertToneModel();
                    if (toneAlertId == null || toneAlertId.equalsIgnoreCase(""))
                    {
                        model.setID("");
                    }
                    else
                    {
                        model.setID(toneAlertId);
                    }

                    if (toneCompanyId == null || toneCompanyId.equalsIgnoreCase(""))
                    {
                        model.setCompanyID("");
                    }
                    else
                    {
                        model.setCompanyID(toneCompanyId);
                    }

                    if (toneAlertName == null || toneAlertName.equalsIgnoreCase(""))
                    {
                        model.setToneName("");
                    }
                    else
                    {
                        model.setToneName(toneAlertName);
                    }

                    if (toneIcon == null || toneIcon.equalsIgnoreCase(""))
                    {
                        model.setIcon("");
                    }
                    else
                    {
                        model.setIcon(toneIcon);
                    }

                    if (toneMp3Url == null && toneMp3Url.equalsIgnoreCase(""))
                    {
                        model.setMP3URL("");
                    }
                    else
                    {
                        model.setMP3URL(toneMp3Url);
                    }

                    if (toneAlertCheck == null || toneAlertCheck.equalsIgnoreCase(""))
                    {
                        model.setAlertMessage("");
                    }
                    else
                    {
                        model.setAlertMessage(toneAlertCheck);
                    }
                    // Marked true so the first fetch only notifies this adapter, which holds the
                    // same list, instead of installing a new one.
                    isAdapterCreated = true;
                    arrayListTones.add(model);
                    alertAdapter = new ToneAlertAdapter(getApplicationContext(), arrayListTones);
                    listViewToneAlerts.setAdapter(alertAdapter);
                    alertAdapter.notifyDataSetChanged();
                    // Resolves the company name from the local table before the network load
                    // starts.
                    calldatabaase();

                    if (CheckConnection.isNetworkAvailable(ToneAlertActivity.this))
                    {
                        isFirsttime = true;
                        loaddata(isFirsttime);
                    }
                    else
                    {
                        Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // No URL to play: nothing is seeded, so the first fetch's onPostExecute builds
                    // the adapter itself.
                    isAdapterCreated = false;
                    calldatabaase();
                    if (CheckConnection.isNetworkAvailable(ToneAlertActivity.this))
                    {
                        isFirsttime = true;
                        loaddata(isFirsttime);
                    }
                    else
                    {
                        Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else
            {

                // Non-notification launch: rows are shown from the cached JSON while the network
                // load runs. Company, name and person come from the launching intent.
                if (toneResult != null && !toneResult.equalsIgnoreCase("") && toneResult.length() > 0)
                {
                    toneCompanyId = getIntent.getStringExtra("companyId");
                    toneCompanyName = getIntent.getStringExtra("companyName");
                    tonePersonID = getIntent.getStringExtra("PersonId");
                    companyname.setText(toneCompanyName);

                    // A malformed cache string, or a row without a numeric AddedDTEpoch, throws
                    // into the empty catch below. That also skips the network load that follows.
                    JSONObject searchJsonObject = new JSONObject(toneResult);
                    resultJsonData = searchJsonObject.getJSONArray("Result");

                    // An empty Result array shows the no-tones layout; a non-empty one shows the
                    // list.
                    if (resultJsonData.length() == 0)
                    {
                        ll_NoTonesAlertLayout.setVisibility(View.VISIBLE);
                        ll_tonesLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        ll_NoTonesAlertLayout.setVisibility(View.GONE);
                        ll_tonesLayout.setVisibility(View.VISIBLE);

                        // Every absent or JSON-null field becomes "". Each pass installs a new
                        // adapter over the growing list, so the one from the last row, holding all
                        // rows, is what remains.
                        for (int i = 0; i < resultJsonData.length(); i++)
                        {
                            AlertToneModel model = new AlertToneModel();
                            JSONObject jsonResponse = resultJsonData.getJSONObject(i);

                            if (!jsonResponse.isNull("ID"))
                            {
                                model.setID(jsonResponse.getString("ID"));
                            }
                            else
                            {
                                model.setID("");
                            }

                            if (!jsonResponse.isNull("CompanyID"))
                            {
                                model.setCompanyID(jsonResponse.getString("CompanyID"));
                            }
                            else
                            {
                                model.setCompanyID("");
                            }

                            model.setAddedDTUTC(String.valueOf(jsonResponse.getLong("AddedDTEpoch")));

                            if (!jsonResponse.isNull("AlertMessage"))
                            {
                                model.setAlertMessage(jsonResponse.getString("AlertMessage"));
                            }
                            else
                            {
                                model.setAlertMessage("");
                            }

                            if (!jsonResponse.isNull("ToneName"))
                            {
                                model.setToneName(jsonResponse.getString("ToneName"));
                            }
                            else
                            {
                                model.setToneName("");
                            }

                            if (!jsonResponse.isNull("MP3URL"))
                            {
                                // The literal text "null", in any letter case, is stored as "";
                                // for example "NULL" gives "". Any other value is stored as it is.
                                mp3Url = jsonResponse.getString("MP3URL");

                                if (mp3Url.equalsIgnoreCase("null"))
                                {
                                    mp3Url = "";
                                }
                                else if (mp3Url.equalsIgnoreCase(""))
                                {
                                    mp3Url = "";
                                }
                                model.setMP3URL(mp3Url);
                            }
                            else
                            {
                                model.setMP3URL("");
                            }

                            if (!jsonResponse.isNull("Icon"))
                            {
                                model.setIcon(jsonResponse.getString("Icon"));
                            }
                            else
                            {
                                model.setIcon("");
                            }
                            isAdapterCreated = true;
                            arrayListTones.add(model);
                            alertAdapter = new ToneAlertAdapter(getApplicationContext(), arrayListTones);
                            listViewToneAlerts.setAdapter(alertAdapter);
                            alertAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Runs whether or not a cache existed. isAdapterCreated is reset so that the fresh
                // fetch installs its own adapter.
                if (CheckConnection.isNetworkAvailable(ToneAlertActivity.this))
                {
                    isAdapterCreated = false;
                    isFirsttime = true;
                    loaddata(isFirsttime);
                }
                else
                {
                    Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception e)
        {
        }

        // Clearing runs even when the try block failed, so a bad cache is not read again.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        // Poll step, armed through startHandler and cancelled with
        // handler.removeCallbacks(runnable).
        runnable = new Runnable()
        {
            @Override
            public void run()
            {
                callAysncTask();
            }
        };

        imageViewMenu.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the menu dialog with the application's company list and this screen's
                // company id and name.
                MenuOptionDialog menuOptionDialog = new MenuOptionDialog(ToneAlertActivity.this, MyApplication.getInstance().getListOfCompany(), toneCompanyId, toneCompanyName);
                menuOptionDialog.showProfileDetailsView();
            }
        });

        // Same teardown as onBackPressed, without finishing the activity. The poll is removed
        // first so no new fetch starts while the players are torn down. A player is released here
        // only while it is playing.
        backbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handler.removeCallbacks(runnable);
                try
                {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                    {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }

                    if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying())
                    {
                        mDefaultMediaPlayer.stop();
                        mDefaultMediaPlayer.release();
                        mDefaultMediaPlayer = null;
                    }
                    if (getToneAlerts != null)
                    {
                        getToneAlerts.cancel(true);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                stop();
                if (checkDeviceOrientation)
                {
                    Intent homeIntent = new Intent(ToneAlertActivity.this, HomeActivity.class);
                    homeIntent.putExtra("companyId", toneCompanyId);
                    startActivity(homeIntent);
                }
                else
                {
                    Intent homeIntent = new Intent(ToneAlertActivity.this, ListOfCompany.class);
                    homeIntent.putExtra("companyId", toneCompanyId);
                    startActivity(homeIntent);
                }
            }
        });

        // The company name comes from the local table. If no row matches toneCompanyId, the
        // company list is fetched, and User_Company_List rereads the table after storing it.
        db.open();
        // On the notification path calldatabaase has already run this lookup; on the cached path
        // this is the only one. Column index 2 is read as the company name.
        companycursor = db.getUserCompanyListFromDBWithWhere(toneCompanyId);
        if (companycursor != null && companycursor.getCount() > 0)
        {
            companycursor.moveToFirst();
            toneCompanyName = companycursor.getString(2);
            companyname.setText(toneCompanyName);
            companycursor.close();
        }
        else
        {
            companycursor.close();
            if (CheckConnection.isNetworkAvailable(getApplicationContext()))
            {
                new User_Company_List().execute();
            }
            else
            {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
            }
        }
        // The database stays open only for this lookup; User_Company_List opens it again itself.
        db.close();

        // Stops the poll and any fetch, then resumes a paused mMediaPlayer that has a positive
        // duration. The seek bar is synced to its duration and position, and the 10 ms progress
        // updater is started.
        imageViewPlay.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                handler.removeCallbacks(runnable);
                if (getToneAlerts != null)
                {
                    getToneAlerts.cancel(true);
                }
                imageViewPlay.setVisibility(View.GONE);
                imageViewPause.setVisibility(View.VISIBLE);

                if (mMediaPlayer != null && mMediaPlayer.isPlaying() == false)
                {
                    if (mMediaPlayer.getDuration() > 0)
                    {
                        mMediaPlayer.start();
                        seekBarMediaPlayer.setMax(mMediaPlayer.getDuration());
                        seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());
                        startPlayProgressUpdater();
                    }
                }

                // Opens mediaUrl directly only while no row has been chosen; once a row is chosen,
                // playback goes through the item click handler.
                if (clickPosition == -1)
                {
                    if (mediaUrl.length() > 0)
                    {
                        openMediaPlayer(mediaUrl);
                    }
                }
            }
        });

        // Pausing rearms the ten-second poll, which callAysncTask skips while mMediaPlayer is
        // playing. The seek bar keeps the paused position.
        imageViewPause.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startHandler();
                imageViewPlay.setVisibility(View.VISIBLE);
                imageViewPause.setVisibility(View.GONE);

                if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                {
                    mMediaPlayer.pause();
                    seekBarMediaPlayer.setMax(mMediaPlayer.getDuration());
                    seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());
                }
            }
        });

        // Stops polling, then resumes the bundled tone if it was paused partway (position above
        // 0). Otherwise a new player is created from the raw resource and started.
        imageViewPlayDefault.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                if (getToneAlerts != null)
                {
                    getToneAlerts.cancel(true);
                }

                handler.removeCallbacks(runnable);

                imageViewPauseDefault.setVisibility(View.VISIBLE);
                imageViewPlayDefault.setVisibility(View.GONE);

                if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying() == false && mDefaultMediaPlayer.getCurrentPosition() > 0)
                {
                    mDefaultMediaPlayer.start();
                }
                else
                {
                    openDefaultMediaPlayer();
                }

            }
        });

        // Pausing the bundled tone rearms the poll, as the other pause button does.
        imageViewPauseDefault.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startHandler();
                imageViewPauseDefault.setVisibility(View.GONE);
                imageViewPlayDefault.setVisibility(View.VISIBLE);

                if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying())
                {
                    mDefaultMediaPlayer.pause();
                }
            }
        });

        // Three cases: the tapped row is already "Playing" and audio plays, so it pauses and the
        // poll is rearmed; it is "Playing" but paused, so it resumes; or it is another row. For
        // example, with row 1 playing, tapping row 2 marks only row 2 as Playing and highlighted,
        // clears rows 0 and 1, sets clickPosition to 2 and opens row 2's URL. A row with an empty
        // URL does nothing.
        listViewToneAlerts.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // The list position maps straight onto arrayListTones, because the adapter was
                // built on that same list.
                AlertToneModel alertToneModel = (AlertToneModel)arrayListTones.get(position);
                mediaUrl = alertToneModel.getMP3URL();

                if (mediaUrl.length() > 0)
                {
                    if (getToneAlerts != null)
                    {
                        getToneAlerts.cancel(true);
                    }

                    handler.removeCallbacks(runnable);

                    // The model's playing state is a String; "Playing" marks the row last started.
                    if (arrayListTones.get(position).isPlaying().equalsIgnoreCase("Playing"))
                    {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                        {
                            // While pausing, every row loses its highlight, but the tapped row
                            // keeps "Playing" so that the next tap resumes it.
                            for (int i = 0; i < arrayListTones.size(); i++)
                            {
                                if (i == position)
                                {
                                    arrayListTones.get(i).setListClicks(false);
                                    clickPosition = i;
                                }
                                else
                                {
                                    arrayListTones.get(i).setListClicks(false);
                                }
                            }
                            alertAdapter.notifyDataSetChanged();
                            mMediaPlayer.pause();
                            startHandler();
                        }
                        else if (mMediaPlayer != null && !mMediaPlayer.isPlaying())
                        {
                            // Resuming highlights only the tapped row and restarts the same player
                            // from where it paused.
                            for (int i = 0; i < arrayListTones.size(); i++)
                            {
                                if (i == position)
                                {
                                    arrayListTones.get(i).setListClicks(true);
                                    clickPosition = i;
                                }
                                else
                                {
                                    arrayListTones.get(i).setListClicks(false);
                                }
                            }
                            alertAdapter.notifyDataSetChanged();
                            mMediaPlayer.start();
                        }
                    }
                    else
                    {
                        if (getToneAlerts != null)
                        {
                            getToneAlerts.cancel(true);
                        }

                        handler.removeCallbacks(runnable);

                        // Only the tapped row is marked Playing and highlighted; all others are
                        // cleared before the new URL is opened.
                        for (int i = 0; i < arrayListTones.size(); i++)
                        {
                            if (i == position)
                            {
                                arrayListTones.get(i).setListClicks(true);
                                arrayListTones.get(i).setPlaying("Playing");
                                clickPosition = i;
                            }
                            else
                            {
                                arrayListTones.get(i).setListClicks(false);
                                arrayListTones.get(i).setPlaying("");
                            }
                        }
                        alertAdapter.notifyDataSetChanged();
                        openMediaPlayer(mediaUrl);
                    }
                }
            }
        });
    }

    /**
     * Looks up toneCompanyId in the local company table and shows column 2 as the name. When no
     * row matches and the network is up, User_Company_List refills the table and repeats the
     * lookup itself.
     */
    public void calldatabaase()
    {
        db.open();
        companycursor = db.getUserCompanyListFromDBWithWhere(toneCompanyId);
        if (companycursor != null && companycursor.getCount() > 0)
        {
            companycursor.moveToFirst();
            toneCompanyName = companycursor.getString(2);
            companyname.setText(toneCompanyName);
            companycursor.close();
        }
        else
        {
            companycursor.close();
            if (CheckConnection.isNetworkAvailable(ToneAlertActivity.this))
            {
                new User_Company_List().execute();
            }
            else
            {
                Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
            }
        }
        db.close();
    }

    /**
     * Starts a fetch with the given first-load flag and keeps the task so that it can be cancelled
     * later.
     */
    private void loaddata(boolean isFirstTime)
    {
        getToneAlerts = new GetToneALerts(isFirstTime);
        getToneAlerts.execute();
    }

    /**
     * Posts runnable once, 10 * 1000 = 10000 ms from now. Each call adds another pending post, and
     * handler.removeCallbacks(runnable) removes all of them.
     */
    public void startHandler()
    {
        handler.postDelayed(runnable, 10 * 1000);
    }

    /**
     * Poll step: from here on a null result rearms instead of showing a toast, and results only
     * notify the existing adapter. While mMediaPlayer is playing no fetch starts and nothing
     * rearms, so polling resumes only when a pause or openMediaPlayer calls startHandler.
     */
    private void callAysncTask()
    {
        isFirsttime = false;
        isAdapterCreated = true;
        if (mMediaPlayer == null)
        {
            getToneAlerts = new GetToneALerts(isFirsttime);
            getToneAlerts.execute();
        }
        else if (mMediaPlayer != null && mMediaPlayer.isPlaying() == false)
        {
            getToneAlerts = new GetToneALerts(isFirsttime);
            getToneAlerts.execute();
        }
    }

    /**
     * Fetches the tone list off the UI thread and rebuilds the rows on it. The constructor's flag
     * is stored in flagType, but onPostExecute reads the activity's isFirsttime.
     */
    public class GetToneALerts extends AsyncTask<String, String, String>
    {

        boolean flagType = false;

        public GetToneALerts(boolean isFirstTime)
        {
            flagType = isFirstTime;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params)
        {

            try
            {
                // The device id is read for each fetch and sent in a header along with the company
                // id and an auth key header.
                toneUserDeviceId = CustomSharedPreferences.getUserDeviceID(ToneAlertActivity.this);
                HttpGet httpPost = new HttpGet("https://tones.example/api/tonealert/listalerts");
                httpPost.setHeader("CompanyID", toneCompanyId);
                httpPost.setHeader("UserDeviceID", toneUserDeviceId);
                httpPost.setHeader("ChiefAuthKey", "YOUR_AUTH_KEY");
                HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                // The body is returned whatever the HTTP status; null means an exception occurred
                // or the response had no entity.
                if (httpEntity != null)
                {
                    InputStream inputStream = httpEntity.getContent();
                    // convertStreamToString closes the stream itself, so the close on the next
                    // line is a second close.
                    String str_result = convertStreamToString(inputStream);// convert inputstream to string
                    inputStream.close();
                    return str_result;
                }
            }
            catch (ClientProtocolException e1)
            {
                e1.printStackTrace();
            }
            catch (IllegalStateException e1)
            {
                e1.printStackTrace();
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            try
            {
                // Only the first load reports a null result. On a poll, a null result arms the
                // next poll. Among exceptions, only a JSONException arms the next poll; any other
                // exception ends in the empty catch without arming it.
                if (result == null && isFirsttime)
                {
                    Toast.makeText(ToneAlertActivity.this.getApplicationContext(), "unable to load data!", Toast.LENGTH_SHORT).show();
                }
                else if (result == null)
                {
                    startHandler();
                }
                else
                {
                    // A body that is not a JSON object, or lacks a Result array, throws
                    // JSONException, which logs and rearms the poll.
                    JSONObject searchJsonObject = new JSONObject(result);
                    resultJsonArray = searchJsonObject.getJSONArray("Result");
                    // An empty result shows the no-tones layout and returns before the code that
                    // arms the next poll.
                    if (resultJsonArray.length() == 0)
                    {
                        ll_NoTonesAlertLayout.setVisibility(View.VISIBLE);
                        ll_tonesLayout.setVisibility(View.GONE);
                        return;
                    }
                    else if (resultJsonArray.length() > 0)
                    {
                        // Cleared in place rather than replaced, so an adapter that already holds
                        // this list sees the new rows on notify.
                        arrayListTones.clear();
                        ll_NoTonesAlertLayout.setVisibility(View.GONE);
                        ll_tonesLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < resultJsonArray.length(); i++)
                        {
                            AlertToneModel model = new AlertToneModel();
                            JSONObject jsonResponse = resultJsonArray.getJSONObject(i);
                            if (!jsonResponse.isNull("ID"))
                            {
                                model.setID(jsonResponse.getString("ID"));
                            }
                            else
                            {
                                model.setID("");
                            }
                            if (!jsonResponse.isNull("CompanyID"))
                            {
                                model.setCompanyID(jsonResponse.getString("CompanyID"));
                            }
                            else
                            {
                                model.setCompanyID("");
                            }
                            // AddedDTEpoch must be present and numeric; otherwise getLong throws
                            // JSONException partway through, leaving only the rows added so far,
                            // and the poll is rearmed.
                            model.setAddedDTUTC(String.valueOf(jsonResponse.getLong("AddedDTEpoch")));

                            if (!jsonResponse.isNull("AlertMessage"))
                            {
                                model.setAlertMessage(jsonResponse.getString("AlertMessage"));
                            }
                            else
                            {
                                model.setAlertMessage("");
                            }
                            if (!jsonResponse.isNull("ToneName"))
                            {
                                model.setToneName(jsonResponse.getString("ToneName"));
                            }
                            else
                            {
                                model.setToneName("");
                            }

                            if (!jsonResponse.isNull("MP3URL"))
                            {
                                mp3Url = jsonResponse.getString("MP3URL");
                                // As in the cached path, the literal text "null" in any case and
                                // an empty string are both stored as "".
                                if (mp3Url.equalsIgnoreCase("null"))
                                {
                                    mp3Url = "";
                                }
                                else if (mp3Url.equalsIgnoreCase(""))
                                {
                                    mp3Url = "";
                                }
                                model.setMP3URL(mp3Url);
                            }
                            else
                            {
                                model.setMP3URL("");
                            }
                            if (!jsonResponse.isNull("Icon"))
                            {
                                model.setIcon(jsonResponse.getString("Icon"));
                            }
                            else
                            {
                                model.setIcon("");
                            }
                            arrayListTones.add(model);
                        }

                        if (arrayListTones != null && arrayListTones.size() > 0)
                        {
                            // The first load on the cached path and on the notification path
                            // without a URL installs a new adapter; every poll, and the
                            // notification path with a URL, only notifies the existing one.
                            if (!isAdapterCreated)
                            {
                                alertAdapter = new ToneAlertAdapter(ToneAlertActivity.this.getApplicationContext(), arrayListTones);
                                listViewToneAlerts.setAdapter(alertAdapter);
                                alertAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                // onPostExecute already runs on the UI thread, so runOnUiThread
                                // runs this notify at once.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        alertAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        else
                        {
                            if (isFirsttime)
                            {
                                Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                            }

                        }

                    }

                    // When toneMp3Url is non-empty, the first completed fetch marks row 0 as
                    // playing and opens toneMp3Url once, then clears it. get(0) relies on the
                    // empty-list return above. Otherwise the next poll is armed.
                    if (toneMp3Url != null && !toneMp3Url.equalsIgnoreCase("") && toneMp3Url.length() != 0)
                    {
                        // The fetched row 0 takes the place of the seeded row and is highlighted
                        // and marked Playing before its URL is opened.
                        arrayListTones.get(0).setListClicks(true);
                        arrayListTones.get(0).setPlaying("Playing");
                        clickPosition = 0;
                        alertAdapter.notifyDataSetChanged();
                        openMediaPlayer(toneMp3Url);
                        // Cleared so that later polls arm the next poll instead of replaying the
                        // tone.
                        toneMp3Url = "";
                    }
                    else
                    {
                        startHandler();
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                startHandler();
            }
            catch (Exception e)
            {

            }
        }

    }

    /**
     * Joins the lines with no separator, so a body of "a\nb" becomes "ab", then closes the stream.
     * Used for the company list response.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException
    {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while ((line = bufferedReader.readLine()) != null)
        {
            result += line;
        }
        inputStream.close();
        return result;
    }

    /**
     * super.onBackPressed finishes this activity; the steps after it still run, stopping the poll,
     * releasing any playing player and cancelling the fetch before the company or home screen
     * opens.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        handler.removeCallbacks(runnable);
        try
        {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying())
            {
                mDefaultMediaPlayer.stop();
                mDefaultMediaPlayer.release();
                mDefaultMediaPlayer = null;
            }
        }
        catch (Exception e)
        {
        }
        // The fetch is cancelled outside the try, so it is cancelled even if releasing a player
        // threw.
        if (getToneAlerts != null)
        {
            getToneAlerts.cancel(true);
        }
        stop();
        if (checkDeviceOrientation)
        {
            Intent homeIntent = new Intent(ToneAlertActivity.this, HomeActivity.class);
            homeIntent.putExtra("companyId", toneCompanyId);
            startActivity(homeIntent);
        }
        else
        {
            Intent homeIntent = new Intent(ToneAlertActivity.this, ListOfCompany.class);
            homeIntent.putExtra("companyId", toneCompanyId);
            startActivity(homeIntent);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Leaving the screen stops the poll, releases a playing player and cancels the fetch. onResume
     * only calls super, so polling is not rearmed when the screen returns.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            handler.removeCallbacks(runnable);
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }

            if (mDefaultMediaPlayer != null && mDefaultMediaPlayer.isPlaying())
            {
                mDefaultMediaPlayer.stop();
                mDefaultMediaPlayer.release();
                mDefaultMediaPlayer = null;
            }

            if (getToneAlerts != null)
            {
                getToneAlerts.cancel(true);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * MediaPlayer.create returns a player already prepared from the raw resource, so start can
     * follow directly. Each call makes a new player and assigns it to mDefaultMediaPlayer.
     */
    private void openDefaultMediaPlayer()
    {
        mDefaultMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_tones);
        mDefaultMediaPlayer.start();
    }

    /**
     * Streams the URL through a SingleAudioPlayer task and arms the poll. Each poll then skips
     * fetching while mMediaPlayer is playing.
     */
    private void openMediaPlayer(String mediaPath)
    {
        new SingleAudioPlayer(getApplicationContext(), mediaPath).execute();
        startHandler();
    }

    /**
     * Appends "\n" after every line, including the last, so "a\nb" becomes "a\nb\n". A read error
     * is logged and the text read so far is returned; the stream is always closed.
     */
    private static String convertStreamToString(InputStream is)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try
        {
            while ((line = reader.readLine()) != null)
            {
                sb.append(line + "\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Releases mMediaPlayer only while it is playing, dismisses and drops any progress dialog, and
     * removes the poll.
     */
    public void stop()
    {
        if (mMediaPlayer != null)
        {
            if (mMediaPlayer.isPlaying())
            {
                mMediaPlayer.release();
                mMediaPlayer = null;
                playbackPosition = 0;
            }
        }

        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        started = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Records the offset in playbackPosition before pausing; this has no effect unless audio is
     * playing.
     */
    public void pause()
    {
        if (mMediaPlayer != null)
        {
            if (mMediaPlayer.isPlaying())
            {
                playbackPosition = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.pause();
            }
        }
    }

    public void play()
    {
        if (mMediaPlayer != null)
        {
            if (mMediaPlayer.isPlaying())
            {
                playbackPosition = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.start();
            }
        }
    }

    /**
     * Sets the seek bar to the current position and posts itself again every 10 ms while
     * mMediaPlayer plays, ending on the first call that finds it stopped. The local runnable
     * shadows the poll field, so removeCallbacks(runnable) elsewhere does not cancel this loop. A
     * null player throws, and the catch below logs it, which also ends the loop.
     */
    public void startPlayProgressUpdater()
    {
        try
        {
            if (mMediaPlayer.isPlaying())
            {

                seekBarMediaPlayer.setProgress(mMediaPlayer.getCurrentPosition());

                Runnable runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        startPlayProgressUpdater();
                    }
                };

                handler.postDelayed(runnable, 10);
            }
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Downloads the user's companies and replaces the local company table, then rereads
     * toneCompanyId's row to show its name.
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

            String data = "";
            try
            {

                // User and device ids come from the stored preferences, and the app's version name
                // is sent as BuildNumber.
                getuserid = CustomSharedPreferences.getUserId(ToneAlertActivity.this);
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(ToneAlertActivity.this);
                PackageManager manager = ToneAlertActivity.this.getPackageManager();
                PackageInfo info = null;

                try
                {
                    info = manager.getPackageInfo(ToneAlertActivity.this.getPackageName(), 0);

                }
                catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                }

                URL url = new URL("https://companies.example/api/company/listusercompanies");

                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setDoInput(true);
                connection.setRequestProperty("UserID", getuserid);
                connection.setRequestProperty("UserDeviceID", getuserdeviceid);
                connection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                connection.setRequestProperty("BuildNumber", info.versionName);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("GET");

                int responseCode = connection.getResponseCode();
                // Any status other than 200 returns "", which fails JSON parsing and leaves the
                // table as it is.
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    // convertInputStreamToString drops the line breaks, so the JSON must not
                    // depend on them.
                    data = convertInputStreamToString(new BufferedInputStream(connection.getInputStream()));
                    return data;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            return data;
        }

        @Override
        protected void onPostExecute(String result)
        {
            // JSON errors are only logged; a NullPointerException shows the connection toast; any
            // other exception is swallowed.
            try
            {
                try
                {
                    JSONObject mainJson = new JSONObject(result);
                    if (mainJson.getBoolean("IsSuccess"))
                    {
                        db.open();
                        // To delete previous company list from database once IsSuccess is true.
                        // An empty body, a non-200 reply, unparseable JSON or IsSuccess false all
                        // leave the stored list as it is.
                        ToneAlertActivity.this.db.deleteUserCompanyDetail();
                        JSONArray resultcompanyArray = mainJson.getJSONArray("Result");
                        for (int i = 0; i < resultcompanyArray.length(); i++)
                        {
                            JSONObject companydetailobjects = resultcompanyArray.getJSONObject(i);
                            // ID, Name, CurrentPersonStatusID and PersonID are required: a missing
                            // one throws JSONException, which ends the loop after the delete,
                            // leaving only the companies stored before it.
                            String companyId = companydetailobjects.getString("ID");
                            String companyname = companydetailobjects.getString("Name");
                            // This local shadows the activity field of the same name, so the field
                            // is not updated here.
                            String crnts_CurrentPersonStatusID = companydetailobjects.getString("CurrentPersonStatusID");
                            String PersonID = companydetailobjects.getString("PersonID");

                            try
                            {
                                // Optional keys: a missing value is stored as "".
                                aremanualalertsonforperson = companydetailobjects.getString("AreManualAlertsOnForPerson");
                            }
                            catch (Exception e)
                            {
                                aremanualalertsonforperson = "";
                            }


                            try
                            {
                                manualalertsoundfilename = companydetailobjects.getString("ManualAlertSoundFileName");
                            }
                            catch (Exception e)
                            {
                                manualalertsoundfilename = "";
                            }

                            // A null or missing expiry is stored as a single space, not as an
                            // empty string.
                            String StatusExpireDTUTC = companydetailobjects.isNull("StatusExpireDTUTC") ? " " : companydetailobjects.getString("StatusExpireDTUTC");

                            statuslist = new ArrayList<StatusListModel>();

                            String currentPersonStatusID = "";
                            String currentPersonStatusName = "";
                            String currentPersonStatusColor = "";
                            // If any of the three lowercase-key fields is missing, getString
                            // throws and optString rereads all three with "" as the default. For
                            // example, if only currentPersonStatusID is present, it keeps its
                            // value and name and color become "".
                            try
                            {
                                currentPersonStatusID = companydetailobjects.getString("currentPersonStatusID");
                                currentPersonStatusName = companydetailobjects.getString("currentPersonStatusName");
                                currentPersonStatusColor = companydetailobjects.getString("currentPersonStatusColor");
                            }
                            catch (JSONException e)
                            {
                                currentPersonStatusID = companydetailobjects.optString("currentPersonStatusID", "");
                                currentPersonStatusName = companydetailobjects.optString("currentPersonStatusName", "");
                                currentPersonStatusColor = companydetailobjects.optString("currentPersonStatusColor", "");
                            }

                            // The current status is stored as the text of a one-element JSON
                            // array; tracking and coordinate fields are written empty.
                            JSONArray jsonCurrentStaustArray = new JSONArray();
                            String stringCurrentStatus = "";
                            JSONObject jsonCurrentStaust = new JSONObject();
                            jsonCurrentStaust.put("statusID", currentPersonStatusID);
                            jsonCurrentStaust.put("statusName", currentPersonStatusName);
                            jsonCurrentStaust.put("statusColorName", currentPersonStatusColor);
                            jsonCurrentStaust.put("trackLocation", "");
                            jsonCurrentStaust.put("longitude", "");
                            jsonCurrentStaust.put("latitude", "");
                            jsonCurrentStaust.put("StatusExpireDTUTC", StatusExpireDTUTC);

                            jsonCurrentStaustArray.put(jsonCurrentStaust);
                            stringCurrentStatus = jsonCurrentStaustArray.toString();

                            StatusListModel model = new StatusListModel(currentPersonStatusID, currentPersonStatusName, currentPersonStatusColor, "", "", "", StatusExpireDTUTC);
                            statuslist.add(model);

                            // One row per company, with the serialized status array as the last
                            // column.
                            ToneAlertActivity.this.db.insertUserCompanyDetail(companyId, companyname, crnts_CurrentPersonStatusID, PersonID, aremanualalertsonforperson, manualalertsoundfilename, stringCurrentStatus);
                        }
                        db.close();

                        // The table is reread after storing, because the name for toneCompanyId
                        // may only now be present. Outside the loop, companyname again means the
                        // TextView field, since the loop's String of that name has gone out of
                        // scope.
                        db.open();
                        companycursor = db.getUserCompanyListFromDBWithWhere(toneCompanyId);
                        if (companycursor != null && companycursor.getCount() > 0)
                        {
                            companycursor.moveToFirst();
                            toneCompanyName = companycursor.getString(2);
                            companyname.setText(toneCompanyName);
                        }
                        if (companycursor != null)
                        {
                            companycursor.close();
                        }
                        db.close();
                    }
                }
                catch (JSONException ex)
                {
                    ex.printStackTrace();
                }
                catch (NullPointerException ex)
                {
                    // no response body was received
                    Toast.makeText(ToneAlertActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception ex)
            {
            }
        }
    }
}
