package com.welnevan.mobile.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One shared player for tone alert recordings and other audio URLs. Playing a URL stops whatever
 * was playing before; playing the URL that is already playing stops it. The listener of a URL is
 * told true when its playback starts and false when it stops, ends or fails.
 */
public class PlayMediaFile {

    private static final String TAG = "PlayMediaFile";
    private static PlayMediaFile instance;

    private MediaPlayer mediaPlayer;
    private String currentUrl;
    private OnMediaStatusListener currentListener;

    public interface OnMediaStatusListener {
        void onStatusChanged(boolean isPlaying);
    }

    private PlayMediaFile() {
    }

    public static synchronized PlayMediaFile getInstance() {
        if (instance == null) {
            instance = new PlayMediaFile();
        }
        return instance;
    }

    public void playMediaFile(Context context, String url, OnMediaStatusListener listener) {
        boolean sameUrl = url != null && url.equals(currentUrl);
        stopMedia();
        if (sameUrl) {
            return;
        }
        currentUrl = url;
        currentListener = listener;
        try {
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(context, android.net.Uri.parse(url));
            player.setOnPreparedListener(mp -> {
                if (mp == mediaPlayer) {
                    mp.start();
                    notifyListener(listener, true);
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mediaPlayer) {
                    stopMedia();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "playMediaFile error " + what + "/" + extra + " for " + url);
                if (mp == mediaPlayer) {
                    stopMedia();
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playMediaFile -> " + e);
            stopMedia();
        }
    }

    /**
     * Stops and releases the player, if any, and tells its listener false.
     */
    public void stopMedia() {
        MediaPlayer player = mediaPlayer;
        OnMediaStatusListener listener = currentListener;
        mediaPlayer = null;
        currentUrl = null;
        currentListener = null;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            notifyListener(listener, false);
        }
    }

    private static void notifyListener(OnMediaStatusListener listener, boolean isPlaying) {
        if (listener != null) {
            listener.onStatusChanged(isPlaying);
        }
    }
}
