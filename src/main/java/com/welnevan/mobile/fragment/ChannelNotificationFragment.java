/*
 * Bottom sheet for editing one notification channel's settings: whether it is on, its alert sound,
 * schedule limiting, and critical alerts with an optional hour window and volume. onCreateView
 * opens a Realm instance and calls initialize. initialize wires the radio-group listeners, fills
 * the sound list and hour spinners, then loads the channel from SharedPref JSON and pushes it into
 * the views through setData. Tapping a sound row plays it through a single MediaPlayer that is
 * replaced on each tap and released in onDestroy. Tapping close gathers the current choices,
 * copies them into the in-memory channel and posts them to the update-channel endpoint; the sheet
 * dismisses only after a successful response.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.SoundListAdapter;
import com.welnevan.mobile.bean.NotificationChannelBean;
import com.welnevan.mobile.bean.NotificationSettingsBean;
import com.welnevan.mobile.bean.SoundBean;
import com.welnevan.mobile.bean.UpdateChannelBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentChannelNotificationBinding;
import com.welnevan.mobile.interfaces.UpdateChannelClick;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.service.NotificationSettingsService;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ChannelNotificationFragment extends BottomSheetDialogFragment implements SoundListAdapter.SoundClick {
    public static final String TAG = ChannelNotificationFragment.class.getName();
    private static final String AGENCY_ID = "agencyId";
    private static final String CHANNEL_ID = "channelBean";
    /**
     * Floor for the critical volume; at 10 volume units per seek bar step it equals progress 2,
     * the value both clamping paths fall back to.
     */
    int minCriticalVolume = 20;
    UpdateChannelClick updateChannelClick;
    private View view;
    private FragmentChannelNotificationBinding binding;
    private Context mContext;
    /**
     * One entry per name from Utils.getSoundsList, in that order; its positions index the adapter
     * rows and selectedPosition.
     */
    private ArrayList<SoundBean> soundList = new ArrayList<>();
    private SoundListAdapter mAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Index into soundList of the chosen sound; setSelectedSound sets it on load and onSelectSound
     * sets it on each tap.
     */
    private int selectedPosition;
    private Realm realm;
    /**
     * The spinner position is the stored critical start hour value: position 0 is "1 a.m.", 11 is
     * "Noon" and 23 is "Midnight".
     */
    private String[] startHoursList = {"1 a.m.", "2 a.m.", "3 a.m.", "4 a.m", "5 a.m", "6 a.m.", "7 a.m.", "8 a.m.",
            "9 a.m.", "10 a.m.", "11 a.m.", "Noon", "1 p.m.", "2 p.m.", "3 p.m.", "4 p.m.",
            "5 p.m.", "6 p.m.", "7 p.m.", "8 p.m.", "9 p.m.", "10 p.m.", "11 p.m.", "Midnight"};
    /**
     * Position equals the hour count, so position 3 ("3 hours") is sent and restored as critical
     * duration 3.
     */
    private String[] durationList = {"0 hour", "1 hour", "2 hours", "3 hours", "4 hours", "5 hours", "6 hours", "7 hours",
            "8 hours", "9 hours", "10 hours", "11 hours", "12 hours", "13 hours", "14 hours", "15 hours",
            "16 hours", "17 hours", "18 hours", "19 hours", "20 hours", "21 hours", "22 hours", "23 hours"};
    private String agencyId, channelId;
    private CountDownTimer countDownTimer;
    private NotificationChannelBean channelBean;
    private boolean isPaused = false;

    /**
     * Stores the listener that the success callback in callUpdateChannelApi notifies with true;
     * newInstance does not set it.
     */
    public void ChannelNotificationFragment(UpdateChannelClick updateChannelClick) {
        this.updateChannelClick = updateChannelClick;
    }

    /**
     * Packs both ids into the arguments bundle so onCreate can read them back after the fragment
     * is recreated; the channel id goes in as a Serializable String and comes back out through
     * getString.
     */
    public static ChannelNotificationFragment newInstance(String agencyId, String channelId) {
        ChannelNotificationFragment dialog = new ChannelNotificationFragment();
        Bundle args = new Bundle();
        args.putString(AGENCY_ID, agencyId);
        args.putSerializable(CHANNEL_ID, channelId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            agencyId = getArguments().getString(AGENCY_ID);
            channelId = getArguments().getString(CHANNEL_ID);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_notification, container, false);
        view = binding.getRoot();
        // The Realm instance opened here is closed in onDestroy.
        realm = Realm.getInstance(AppInitialization.config);
        // initialize needs binding to be set first, because it attaches listeners and adapters to
        // the bound views.
        initialize();
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Stops playback before releasing, so a sound still playing from the last tap does not
        // outlive the sheet.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSelectSound(int position) {
        // Clears the old row's flag before setting the new one so that one SoundBean stays
        // selected; tapping the current row re-selects it and replays the sound.
        soundList.get(selectedPosition).setSelected(false);
        soundList.get(position).setSelected(true);
        selectedPosition = position;
        playSound();
    }

    private void initialize() {
        binding.rvSound.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSound.setItemAnimator(new DefaultItemAnimator());
        // Three critical modes: off hides both the volume seek bar and the hour pickers, always
        // shows only the seek bar, and during-hours shows both and restores the channel's saved
        // start hour and duration into the spinners.
        binding.rgCritical.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_buttonff) {
                binding.setShowCriticalVolumeSeekBar(false);
                binding.setShowCriticalHours(false);
            } else if (i == R.id.rbCAlways) {
                binding.setShowCriticalHours(false);
                binding.setShowCriticalVolumeSeekBar(true);
            } else if (i == R.id.rbCDuringHours) {
                binding.setShowCriticalHours(true);
                binding.setShowCriticalVolumeSeekBar(true);
                if (channelBean != null) {
                    binding.spHours.setSelection(channelBean.getCriticalStartHour());
                    binding.spDuration.setSelection(channelBean.getCriticalHourDuration());
                }
            }
        });
        binding.rgNotification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than the off button counts as notifications enabled.
                if (checkedId == R.id.RadioButtinOFF) {
                    binding.setNotificationEnabled(false);
                } else {
                    binding.setNotificationEnabled(true);
                }
            }
        });
        // Close saves rather than just dismissing: the sheet closes only from the success callback
        // of the update request.
        binding.btnClose.setOnClickListener(view -> callUpdateChannelApi(true));
        ArrayList<String> sounds = Utils.getSoundsList();
        for (int i = 0; i < sounds.size(); i++) {
            soundList.add(new SoundBean(false, sounds.get(i)));
        }

        // The spinner adapters are set before getChannelBean runs, because setData and the
        // critical listener select positions in them.
        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_item, startHoursList);
        aa.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.spHours.setAdapter(aa);
        ArrayAdapter ab = new ArrayAdapter(mContext, R.layout.spinner_item, durationList);
        ab.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.spDuration.setAdapter(ab);
        mAdapter = new SoundListAdapter(mContext, soundList, this);
        binding.rvSound.setAdapter(mAdapter);
        // Called last for two reasons: setData checks radio buttons, which fires the listeners
        // registered above to set visibility, and setSelectedSound notifies mAdapter, which is
        // created on the line before.
        getChannelBean();
    }

    private void updateProcess() {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        UpdateChannelBean updateChannelBean = new UpdateChannelBean();
        updateChannelBean.setChannelId(channelBean.getChannelId());
        updateChannelBean.setNotificationOn(!binding.RadioButtinOFF.isChecked());
        updateChannelBean.setSoundName(soundList.get(selectedPosition).getTitle().replace(" ", "").toLowerCase() + ".wav");
        updateChannelBean.setLimitToScheduled(binding.rbOnSchedule.isChecked());
        updateChannelBean.setCriticalAlertOn(!binding.radioButtonff.isChecked());
        if (binding.rbCDuringHours.isChecked()) {
            updateChannelBean.setCriticalLimitDuringHours(true);
            updateChannelBean.setCriticalStartHour(binding.spHours.getSelectedItemPosition());
            updateChannelBean.setCriticalHourDuration(binding.spDuration.getSelectedItemPosition());
        }
        if (userBean != null) {
            updateChannelBean.setUserDeviceID(userBean.getUserDeviceId());
        }
        updateChannelBean.setLatitude(AppInitialization.latitude);
        updateChannelBean.setLongitude(AppInitialization.longitude);
        changeData(updateChannelBean);
        Intent intent = new Intent(mContext, NotificationSettingsService.class);
        intent.putExtra(Constants.API_REQUEST_DATA, new Gson().toJson(updateChannelBean));
        intent.putExtra(Constants.WHICH_API, AppUrls.REQUESTTAG_UPDATECHANNEL);
        mContext.startService(intent);
    }

    /**
     * Integer division drops the last digit: volume 55 becomes progress 5, which maps back to 50.
     */
    private int convertVolumeIntoSeekBarProgress(int volume) {
        return volume / 10;
    }

    private int convertSeekBarProgressIntoVolumeInto(int value) {
        return value * 10;
    }

    private int getSeekBarValueInVolume() {
        int sbVolumeLevel = binding.criticalVolumeSeekbar.getProgress();
        // never go below the minimum critical volume
        if (convertSeekBarProgressIntoVolumeInto(sbVolumeLevel) < minCriticalVolume)
            sbVolumeLevel = 2;
        int volumeLevel = convertSeekBarProgressIntoVolumeInto(sbVolumeLevel);
        return volumeLevel;
    }

    private void setCriticalNotificationSeekBar() {
        // A stored volume below the floor, such as 15, shows as progress 2 (volume 20) instead of
        // 1.
        if (channelBean.getVolumeLevel() >= minCriticalVolume)
            binding.criticalVolumeSeekbar.setProgress(convertVolumeIntoSeekBarProgress(channelBean.getVolumeLevel()));
        else
            binding.criticalVolumeSeekbar.setProgress(2);
    }

    private void playSound() {
        try {
            // The raw resource name is the title lower-cased with spaces removed, the same key
            // that becomes the .wav sound name sent to the server.
            Uri notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + soundList.get(selectedPosition).getTitle().replace(" ", "").toLowerCase());
            // The previous player is stopped and released before a new one is created, so only one
            // player exists at a time.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // MediaPlayer.create returns null when the resource cannot be opened; the exception
            // that start then throws is caught below and nothing plays.
            mediaPlayer = MediaPlayer.create(mContext, notification);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelectedSound() {
        boolean isSelectedSound = false;
        // A channel without a sound name is treated as unset. Matching compares the title,
        // lower-cased with spaces removed, against the stored sound name without ".wav".
        if (channelBean != null && !TextUtils.isEmpty(channelBean.getSoundName())) {
            for (int i = 0; i < soundList.size(); i++) {
                if (soundList.get(i).getTitle().replace(" ", "").toLowerCase().equals(channelBean.getSoundName().replace(".wav", ""))) {
                    soundList.get(i).setSelected(true);
                    selectedPosition = i;
                    isSelectedSound = true;
                } else {
                    soundList.get(i).setSelected(false);
                }
            }
        }
        // With no stored name or no match, the first sound is used, so soundList needs at least
        // one entry here.
        if (!isSelectedSound) {
            selectedPosition = 0;
            soundList.get(selectedPosition).setSelected(true);
        }
        // Refreshes all rows because any number of selected flags may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void getChannelBean() {
        try {
            // The channel comes from JSON saved under "notification_channel" in SharedPref, not
            // from agencyId or channelId; any exception during parsing or setData is caught, and
            // the views keep their layout state.
            channelBean = new Gson().fromJson(SharedPref.getStringValue(requireContext()
                    , "notification_channel"),
                    NotificationChannelBean.class);
            setData();
        } catch (Exception e) {

        }
    }

    private void setData() {
        // setBean lets the layout bindings read channel fields; the checks below map two flags
        // onto three buttons: critical off, on without an hour limit, or on and limited to hours.
        binding.setBean(channelBean);
        if (!channelBean.isCriticalAlertOn()) {
            binding.radioButtonff.setChecked(true);
        } else if (channelBean.isCriticalAlertOn() && !channelBean.isCriticalLimitDuringHours()) {
            binding.radioButtonff.setChecked(false);
            binding.rbCAlways.setChecked(true);
            binding.rbCDuringHours.setChecked(false);
        } else if (channelBean.isCriticalLimitDuringHours()) {
            binding.radioButtonff.setChecked(false);
            binding.rbCAlways.setChecked(false);
            binding.rbCDuringHours.setChecked(true);
        }

        // Sound selection and seek bar run after the radio states, and each reads channelBean
        // directly.
        setSelectedSound();
        setCriticalNotificationSeekBar();
    }

    private void callUpdateChannelApi(boolean showLoader) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        // The request is built from the current view state rather than from channelBean, so it
        // carries edits made in the sheet.
        UpdateChannelBean updateChannelBean = new UpdateChannelBean();
        updateChannelBean.setChannelId(channelBean.getChannelId());
        updateChannelBean.setNotificationOn(!binding.RadioButtinOFF.isChecked());
        updateChannelBean.setSoundName(soundList.get(selectedPosition).getTitle().replace(" ", "").toLowerCase() + ".wav");
        updateChannelBean.setLimitToScheduled(binding.rbOnSchedule.isChecked());
        updateChannelBean.setCriticalAlertOn(!binding.radioButtonff.isChecked());
        // Start hour and duration are sent only in during-hours mode; otherwise the bean keeps its
        // defaults.
        if (binding.rbCDuringHours.isChecked()) {
            updateChannelBean.setCriticalLimitDuringHours(true);
            updateChannelBean.setCriticalStartHour(binding.spHours.getSelectedItemPosition());
            updateChannelBean.setCriticalHourDuration(binding.spDuration.getSelectedItemPosition());
        }
        // The volume is sent only when the seek bar is shown, that is, when critical alerts are on
        // in either mode.
        if (binding.getShowCriticalVolumeSeekBar()) {
            updateChannelBean.setVolumeLevel(getSeekBarValueInVolume());
        }
        updateChannelBean.setUserDeviceID(userBean.getUserDeviceId());
        updateChannelBean.setLatitude(AppInitialization.latitude);
        updateChannelBean.setLongitude(AppInitialization.longitude);
        // channelBean is updated before the request is sent, so the in-memory channel holds the
        // new values even if the server rejects them.
        changeData(updateChannelBean);
        try {
            NetworkManager<NotificationSettingsBean> networkManager = new NetworkManager<>(NotificationSettingsBean.class,
                    new NetworkManager.OnCallback<NotificationSettingsBean>() {
                        @Override
                        public void onSuccess(boolean iserror, ResponseClass responseClass, int statusCode) {
                            // A response whose isSuccess is false shows the server message and
                            // keeps the sheet open for another try.
                            if (responseClass.isSuccess()) {
                                updateChannelClick.onCrossClick(true);
                                dismiss();
                            } else {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isNetworkError, String error, int statuscode) {
                            // Any failure shows the no-connection toast; the catch absorbs errors
                            // from getString when the fragment is no longer attached.
                            try {
                                Utils.showCenterToast(getActivity(), getString(R.string.internet_connection_not_found));
                            } catch (Exception ignored) {
                            }
                        }
                    });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.UPDATE_CHANNEL, new Gson().toJson(updateChannelBean), "Loading...", showLoader, AppUrls.REQUESTTAG_UPDATECHANNEL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the in-memory channelBean; the sound name is stored upper-cased, so
     * "chimebell.wav" becomes "CHIMEBELL.WAV".
     */
    private void changeData(UpdateChannelBean updateChannelBean) {
        channelBean.setCriticalAlertOn(updateChannelBean.isCriticalAlertOn());
        channelBean.setCriticalHourDuration(updateChannelBean.getCriticalHourDuration());
        channelBean.setCriticalStartHour(updateChannelBean.getCriticalStartHour());
        channelBean.setEnableNotifications(updateChannelBean.isNotificationOn());
        channelBean.setLimitToScheduled(updateChannelBean.isLimitToScheduled());
        channelBean.setSoundName(updateChannelBean.getSoundName().toUpperCase());
    }
}
