/*
 * Plays one radio stream at a time with MediaPlayer and keeps a playlist of feeds without
 * duplicate ids. Start commands drive it: a play command records the feed and replaces the current
 * stream, and a stop command releases the player and ends the service. Bound clients reach the
 * same instance through the binder. The mediaPlayer field holds the one live player, and each path
 * that replaces or ends it goes through stopPlaying.
 */
package com.welnevan.mobile.service.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.welnevan.mobile.bean.RadioFeedsBean;

import java.util.ArrayList;

/**
 * Plays the radio feeds' audio streams with MediaPlayer, one at a time. Screens bind to it (see
 * DashboardActivity) to fill its playlist, and start it with ACTION_PLAY and a feed in
 * EXTRA_RADIO_FEED to play that feed's stream, or with ACTION_STOP to stop playing.
 */
public class AudioService extends Service {

    private static final String TAG = "AudioService";

    public static final String ACTION_PLAY = "com.welnevan.mobile.service.audio.PLAY";
    public static final String ACTION_STOP = "com.welnevan.mobile.service.audio.STOP";
    public static final String EXTRA_RADIO_FEED = "radio_feed";

    private final IBinder binder = new AudioServiceBinder();
    private final ArrayList<RadioFeedsBean> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;

    public class AudioServiceBinder extends Binder {
        /**
         * Gives bound clients in the same process the running service itself, so they can call
         * addToPlaylist directly.
         */
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent and any other action are ignored.
        if (intent != null) {
            if (ACTION_PLAY.equals(intent.getAction())) {
                RadioFeedsBean feed = (RadioFeedsBean) intent.getSerializableExtra(EXTRA_RADIO_FEED);
                if (feed != null) {
                    addToPlaylist(feed);
                    play(feed);
                }
            } else if (ACTION_STOP.equals(intent.getAction())) {
                stopPlaying();
                stopSelf();
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start command arrives.
        return START_NOT_STICKY;
    }

    /**
     * Adds the feed unless a feed with the same id is already in the playlist.
     */
    public void addToPlaylist(RadioFeedsBean feed) {
        for (RadioFeedsBean item : playlist) {
            // A stored feed with a null id never matches, so feeds without an id are added every
            // time.
            if (item.getRadioFeedId() != null && item.getRadioFeedId().equals(feed.getRadioFeedId())) {
                return;
            }
        }
        playlist.add(feed);
    }

    private void play(RadioFeedsBean feed) {
        // Releasing the old player first keeps at most one stream alive, so a feed without a URL
        // still stops what was playing.
        stopPlaying();
        if (feed.getAudioStreamUrl() == null || feed.getAudioStreamUrl().isEmpty()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before the try so the catch below can release it through stopPlaying.
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(feed.getAudioStreamUrl());
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "stream error " + what + "/" + extra + " for " + feed.getAudioStreamUrl());
                // Only the current player is torn down; returning true marks the error handled, so
                // no completion callback follows.
                if (mp == mediaPlayer) {
                    stopPlaying();
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play -> " + e);
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException when the player is in an error state;
                // release still runs either way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        stopPlaying();
        super.onDestroy();
    }
}
