/*
 * Bottom sheet that lets the user switch one agency's general notifications on or off and pick the
 * alert sound. The agency id comes from the arguments set in newInstance, the current settings
 * from a JSON NotificationAgencyBean in shared preferences, and the sound titles from
 * Utils.getSoundsList. Tapping a sound marks it and plays it through a single MediaPlayer.
 * Toggling the switch starts NotificationSettingsService with the on or off request, and onPause
 * starts it again with the chosen sound while notifications are on. Both paths also change
 * agencyBean inside a transaction on the Realm instance opened in onCreateView and closed in
 * onDestroy.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.SoundListAdapter;
import com.welnevan.mobile.bean.NotificationAgencyBean;
import com.welnevan.mobile.bean.SoundBean;
import com.welnevan.mobile.bean.UpdateChannelBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentGeneralNotificationBinding;
import com.welnevan.mobile.interfaces.UpdateChannelClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;

public class GeneralNotificationFragment extends BottomSheetDialogFragment implements SoundListAdapter.SoundClick {
    public static String TAG = GeneralNotificationFragment.class.getName();
    private Context mContext;
    private View view;
    private FragmentGeneralNotificationBinding binding;
    private SoundListAdapter mAdapter;
    private ArrayList<SoundBean> soundList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private  boolean isPaused;
    private NotificationAgencyBean agencyBean;
    private MediaPlayer mediaPlayer;
    /**
     * Index in soundList of the checked sound. It starts at 0 and is moved by setSelectedSound and
     * onSelectSound.
     */
    private int selectedPosition;
    private static final String AGENCY_ID = "agencyId";
    private String agencyId;
    private Realm realm;

    /**
     * Optional listener told when the close button is pressed.
     */
    UpdateChannelClick updateChannelClick;

    /**
     * Declared with a void return, so this is an ordinary method rather than a constructor.
     * updateChannelClick is set only when a caller invokes it on an instance and stays null
     * otherwise.
     */
    public void GeneralNotificationFragment(UpdateChannelClick updateChannelClick) {
        this.updateChannelClick = updateChannelClick;
    }

    /**
     * Stores the agency id in the arguments bundle, which onCreate reads back; the framework keeps
     * arguments when it recreates the fragment.
     */
    public static GeneralNotificationFragment newInstance(String agencyId) {
        GeneralNotificationFragment fragment = new GeneralNotificationFragment();
        Bundle args = new Bundle();
        args.putString(AGENCY_ID, agencyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            agencyId=getArguments().getString(AGENCY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_notification, container, false);
        view=binding.getRoot();

        // Opened here and closed in onDestroy; changeData and updateSoundProcess write through it.
        realm= Realm.getInstance(AppInitialization.config);
        initialize();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused=true;
        // Sending the sound on pause saves only the last choice, not each tap.
        updateSoundProcess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped only if it is playing, but it is always released, which frees its
        // native resources.
        realm.close();
        if (countDownTimer!=null)
            countDownTimer.cancel();

        if(mediaPlayer!=null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    @Override
    public void onSelectSound(int position) {
        // Unmarks the previous selection before marking the new one, so at most one item stays
        // selected.
        soundList.get(selectedPosition).setSelected(false);
        soundList.get(position).setSelected(true);
        selectedPosition=position;
        playSound();
    }

    private void initialize() {
        binding.rvSound.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSound.setItemAnimator(new DefaultItemAnimator());
        binding.switchNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean isChecked = binding.switchNotification.isChecked();
                generalNotificationOnOffProcess(isChecked);
            }
        });
        binding.btnClose.setOnClickListener(view -> {
            dismiss();
            if (updateChannelClick != null) {
                updateChannelClick.onCrossClick(true);
            }
        });
        //Initial List sound adapter;
        ArrayList<String> sounds = Utils.getSoundsList();
        // Every title starts unselected; setSelectedSound marks one once the agency settings load.
        for (int index = 0; index < sounds.size(); index++) {
            soundList.add(new SoundBean(false, sounds.get(index)));
        }
        mAdapter = new SoundListAdapter(mContext, soundList, this);
        binding.rvSound.setAdapter(mAdapter);

        getAgencyBean();
    }

    //According agency bean set data in view end init with countDownTimer
    private void getAgencyBean() {
        try {
            // Any exception here, such as a null bean when nothing is stored, skips the binding
            // and selection steps. Every sound is then left unselected and selectedPosition stays
            // at 0.
            agencyBean= new Gson().fromJson(SharedPref.getStringValue(requireContext(), "notification_agency"),
                            NotificationAgencyBean.class);
            binding.setNotificationEnabled(agencyBean.isGeneralNotificationOn());
            binding.setAgencyBean(agencyBean);
            setSelectedSound();
        } catch (Exception ignore) { //Catch when channel bean complete null if get data to runTime
            countDownTimer = new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {

                }
            }.start();
        }

    }

    private void playSound() {
        try {
            String soundPath = "android.resource://" + mContext.getPackageName() + "/raw/"
                    + (soundList.get(selectedPosition).getTitle().replace(" ","")).toLowerCase();
            Uri soundUri = Uri.parse(soundPath);
            Log.e("playSound",String.valueOf(soundUri));
            // The previous player is stopped and released first, so only one sound plays at a
            // time.
            if(mediaPlayer!=null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            if(mediaPlayer!=null){
                mediaPlayer.release();
                mediaPlayer=null;
            }
            // MediaPlayer.create returns null when the resource cannot be opened; start then
            // throws, and the catch below only prints it.
            mediaPlayer = MediaPlayer.create(mContext, soundUri);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //set selected sound along with view
    private void setSelectedSound() {
        boolean isSelected = false;
        // Only matches when the agency has a sound name. The stored name has ".wav" removed, so
        // "firebell.wav" matches the title "Fire Bell".
        if (!TextUtils.isEmpty(agencyBean.getGeneralSoundName())) {
            for (int index = 0; index < soundList.size(); index++) {
                if (soundList.get(index).getTitle().replace(" ","").toLowerCase().equals(agencyBean.getGeneralSoundName().replace(".wav",""))) {
                    soundList.get(index).setSelected(true);
                    selectedPosition = index;
                    isSelected=true;
                } else {
                    soundList.get(index).setSelected(false);
                }
            }
        }
        // When the agency has no sound name or none matches, the first sound is chosen; this needs
        // a non-empty list.
        if (!isSelected) {
            selectedPosition=0;
            soundList.get(0).setSelected(true);
        }
        // Refreshes every row so the adapter shows the new checks.
        mAdapter.notifyDataSetChanged();
    }


    // GeneralNotification turn on/ turn off
    private void generalNotificationOnOffProcess(boolean isChecked) {
        //Set UserData
        UserBean user = Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);
        UpdateChannelBean updateChannelBean = new UpdateChannelBean();
        updateChannelBean.setAgencyId(agencyId);
        updateChannelBean.setUserDeviceID(user.getUserDeviceId());
        updateChannelBean.setLatitude(AppInitialization.latitude);
        updateChannelBean.setLongitude(AppInitialization.longitude);

        // The view and agencyBean change before the service starts, so the switch state shows at
        // once without waiting for the request.
        changeData(isChecked);
        //Start Service (On/Off process)
        Intent intent = new Intent(mContext, NotificationSettingsService.class);
        intent.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(updateChannelBean));
        // The switch state chooses between the on and off request tags; the service receives the
        // same request body either way.
        intent.putExtra(Constants.WHICH_API, isChecked ? AppUrls.REQUESTTAG_TURNGENERALNOTIFICATIONON : AppUrls.REQUESTTAG_TURNGENERALNOTIFICATIONOFF);
        mContext.startService(intent);
    }

    //Call API to change sound process
    private void updateSoundProcess() {
        // With notifications off, no sound update is sent and agencyBean keeps its old sound.
        if(!binding.switchNotification.isChecked()){
            return;
        }
        //Set UserData
        UserBean user = Utils.getJsonToClassObject(
                SharedPref.getUserModelJSON(mContext), UserBean.class);

        UpdateChannelBean updateChannelBean = new UpdateChannelBean();
        updateChannelBean.setAgencyId(agencyId);
        // Inverse of the matching in setSelectedSound: "Fire Bell" is sent as "firebell.wav".
        updateChannelBean.setSoundName((soundList.get(selectedPosition).getTitle().replace(" ","")).toLowerCase()+".wav");
        updateChannelBean.setUserDeviceID(user.getUserDeviceId());
        updateChannelBean.setLatitude(AppInitialization.latitude);
        updateChannelBean.setLongitude(AppInitialization.longitude);

        //Start Service (for Change Sound)
        Intent updateSoundIntent = new Intent(mContext, NotificationSettingsService.class);
        updateSoundIntent.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(updateChannelBean));
        updateSoundIntent.putExtra(Constants.WHICH_API, AppUrls.REQUESTTAG_UPDATEGENERALSOUND);
        mContext.startService(updateSoundIntent);

        //Run time changes here
        realm.executeTransaction(realm -> {
            agencyBean.setGeneralSoundName(updateChannelBean.getSoundName());
        });
    }

    //Change data method (On/off, etc...)
    private void changeData(boolean isChecked) {
        // Sets the binding flag directly, so the view follows the switch before any server reply.
        binding.setNotificationEnabled(isChecked);
        realm.executeTransaction(realm -> {
            agencyBean.setGeneralNotificationOn(isChecked);
        });
    }
}
