/*
 * Runs notification-settings API calls as a started background service. A caller puts a request
 * JSON string and an integer API code in the start intent. onStartCommand sends codes 17 to 22 to
 * one of four NetworkManager POST helpers, and any other code finishes at once. pendingRequests
 * counts calls still in flight: every success, failure and encoding-exception path, plus the
 * default branch, calls onRequestFinished, which decrements the count and stops the service once
 * it reaches zero. Successful channel or sound updates set Constants.UpdateNotificaton and reopen
 * DashboardActivity, while global on/off results are stored in SharedPref.
 */
package com.welnevan.mobile.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.bean.NotificationSettingsBean;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;

import java.io.UnsupportedEncodingException;

public class NotificationSettingsService extends Service {

    /**
     * If onStartCommand gets a null intent, these fields keep their current values; in a freshly
     * created instance they are 0 and null, so the default branch simply finishes.
     */
    private int whichApi;
    private String requestData;
    private Context mContext;
    /**
     * Number of started calls whose callback has not yet reported back through onRequestFinished.
     */
    private int pendingRequests;
    /**
     * stopSelf with this id stops the service only if no newer start has arrived since, so a
     * request that comes in late is not cut off.
     */
    private int lastStartId;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Used both for toasts and as the context passed to NetworkManager.
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            requestData = intent.getStringExtra(Constants.API_REQUEST_DATA);
            whichApi = intent.getIntExtra(Constants.WHICH_API, 0);
        }
        lastStartId = startId;
        // Counted before dispatch, so a helper that fails at once still balances the count. For
        // example, starts with codes 17 and 18 raise it to 2; the first to finish leaves 1 and the
        // service keeps running, and the second reaches 0 and stops it.
        pendingRequests++;

        switch (whichApi){

            // Code 17 updates a channel, 18 and 19 turn general notifications on or off, 20
            // updates the general sound, and 21 and 22 turn global notifications on or off.
            case 17:
                callUpdateChannelApi(requestData);
                break;

            case 18:
                // The API code itself is passed on as the request tag.
                callGeneralNotificationOnOffApi(requestData, AppUrls.TURN_GENERAL_NOTIFICATION_ON,whichApi);
                break;


            case 19:
                callGeneralNotificationOnOffApi(requestData, AppUrls.TURN_GENERAL_NOTIFICATION_OFF, whichApi);
                break;

            case 20:
                callUpdateGeneralSoundApi(requestData);
                break;

            case 21:
                callTurnGlobalNotificationOnOffApi(requestData, AppUrls.TURN_GLOBAL_NOTIFICATION_ON, whichApi);
                break;

            case 22:
                callTurnGlobalNotificationOnOffApi(requestData, AppUrls.TURN_GLOBAL_NOTIFICATION_OFF, whichApi);
                break;

            default:
                // Unknown codes still call onRequestFinished, so the count taken above is released
                // and the service can stop.
                onRequestFinished();
                break;
        }

        // The service stops itself once the last pending request has finished.
        return START_STICKY;
    }

    /**
     * On success, the update flag is set and the dashboard is opened; FLAG_ACTIVITY_NEW_TASK is
     * required when starting an activity from a non-activity context. A server-side failure shows
     * the server's message instead.
     */
    private void callUpdateChannelApi(String requestData){
        try {
            NetworkManager<NotificationSettingsBean> networkManager = new NetworkManager<>(NotificationSettingsBean.class,
                    new NetworkManager.OnCallback<NotificationSettingsBean>() {

                        @Override
                        public void onSuccess(boolean isFromLocal, ResponseClass response, int rqstType) {
                            if (response.isSuccess()) {
                                Constants.UpdateNotificaton = true;
                                  Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                  getApplicationContext().startActivity(intent);
                            }
                            else
                                Utils.showCenterToast(mContext, response.getMessage());
                            onRequestFinished();
                        }

                        @Override
                        public void onFailure(boolean isFromLocal, String message, int errorCode) {
                            try {
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            }catch (Exception e){}
                            onRequestFinished();
                        }
                    });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_CHANNEL, requestData, "Loading...", false, AppUrls.REQUESTTAG_UPDATECHANNEL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onRequestFinished();
        }
    }

    /**
     * Follows the same flow as callUpdateChannelApi, but against the general-sound endpoint and
     * its request tag.
     */
    private void callUpdateGeneralSoundApi(String requestData){
        try {
            NetworkManager<NotificationSettingsBean> networkManager = new NetworkManager<>(NotificationSettingsBean.class,
                    new NetworkManager.OnCallback<NotificationSettingsBean>() {

                        @Override
                        public void onSuccess(boolean isFromLocal, ResponseClass response, int rqstType) {
                            if (response.isSuccess()) {
                                    Constants.UpdateNotificaton = true;


                                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);

                            }else
                                Utils.showCenterToast(mContext, response.getMessage());
                            onRequestFinished();
                        }

                        @Override
                        public void onFailure(boolean isFromLocal, String message, int errorCode) {
                            try {
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            }catch (Exception e){}
                            onRequestFinished();
                        }
                    });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_GENERAL_SOUND, requestData, "Loading...", false, AppUrls.REQUESTTAG_UPDATEGENERALSOUND);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onRequestFinished();
        }
    }

    /**
     * Only failures are reported to the user; a successful on or off call stores nothing locally.
     */
    private void callGeneralNotificationOnOffApi(String requestData, final String url, final int which){
        try {
            NetworkManager<String> networkManager = new NetworkManager<>(String.class,
                    new NetworkManager.OnCallback<String>() {

                        @Override
                        public void onSuccess(boolean isFromLocal, ResponseClass response, int rqstType) {
                            if (!response.isSuccess()) {
                                Utils.showCenterToast(mContext, response.getMessage());
                            }
                            onRequestFinished();
                        }

                        @Override
                        public void onFailure(boolean isFromLocal, String message, int errorCode) {
                            try {
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            }catch (Exception e){}
                            onRequestFinished();
                        }
                    });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, url , requestData, "Loading...", false, which);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onRequestFinished();
        }
    }

    /**
     * The value stored is chosen by comparing url with the ON constant, so any other url,
     * including the OFF one, saves false.
     */
    private void callTurnGlobalNotificationOnOffApi(String requestData, final String url, final int requestTag){
        try {
            NetworkManager<String> networkManager = new NetworkManager<>(String.class,
                    new NetworkManager.OnCallback<String>() {

                        @Override
                        public void onSuccess(boolean isFromLocal, ResponseClass response, int rqstType) {
                            if (response.isSuccess()) {
                                if (url.equals(AppUrls.TURN_GLOBAL_NOTIFICATION_ON)){
                                    updateNotificationData(mContext, true);
                                }else {
                                    updateNotificationData(mContext, false);
                                }
                            }else {
                                // The toast is guarded so that an error while showing it still
                                // reaches onRequestFinished below.
                                try {
                                    Utils.showCenterToast(mContext, response.getMessage());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                }
                            onRequestFinished();
                        }

                        @Override
                        public void onFailure(boolean isFromLocal, String message, int errorCode) {
                            try {
                                Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                            }catch (Exception e){}
                            onRequestFinished();
                        }
                    });

            networkManager.callAPIJson(mContext, Constants.VAL_POST, url, requestData, "Loading...", false, requestTag);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onRequestFinished();
        }
    }

    /**
     * Decrements the count and clamps it at zero, so an extra call cannot leave it negative and
     * delay a later stop. For example, a count of 1 goes to 0 and calls stopSelf(lastStartId).
     */
    private void onRequestFinished() {
        if (--pendingRequests <= 0) {
            pendingRequests = 0;
            stopSelf(lastStartId);
        }
    }

    // update Global notification bool in SharedPref.
    private void updateNotificationData(Context context, boolean turnOn){
        // Both branches write the same preference key, differing only in the stored boolean.
        if(turnOn){
            SharedPref.saveGlobalNotificationEnabled(context, true);

        }else {
            SharedPref.saveGlobalNotificationEnabled(context, false);

        }
    }
}
