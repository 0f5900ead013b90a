package com.welnevan.mobile.service.audio;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.RadioFeedsBean;

/**
 * The play control of a radio feed row: a tap plays the row's feed through AudioService, a second
 * tap stops it. Only one row plays at a time, so starting a feed resets the row that played before.
 */
public class AudioPlayerView extends FrameLayout {

    private static AudioPlayerView playingView;
    private RadioFeedsBean feed;
    private TextView control;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the play/stop control once; later calls only reset it to the stopped state. */
    public void setUpControls() {
        if (control == null) {
            control = new TextView(getContext());
            control.setGravity(Gravity.CENTER);
            control.setPadding(24, 12, 24, 12);
            control.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> {
                if (playingView == this) {
                    stop();
                } else {
                    play();
                }
            });
        }
        showPlaying(playingView == this);
    }

    public void setDataSource(RadioFeedsBean feed) {
        this.feed = feed;
    }

    public RadioFeedsBean getDataSource() {
        return feed;
    }

    private void play() {
        if (feed == null) {
            return;
        }
        if (playingView != null) {
            playingView.showPlaying(false);
        }
        playingView = this;
        Intent intent = new Intent(getContext(), AudioService.class);
        intent.setAction(AudioService.ACTION_PLAY);
        intent.putExtra(AudioService.EXTRA_RADIO_FEED, feed);
        getContext().startService(intent);
        showPlaying(true);
    }

    private void stop() {
        playingView = null;
        Intent intent = new Intent(getContext(), AudioService.class);
        intent.setAction(AudioService.ACTION_STOP);
        getContext().startService(intent);
        showPlaying(false);
    }

    private void showPlaying(boolean playing) {
        if (control != null) {
            control.setText(playing ? "Stop" : "Play");
            control.setBackgroundColor(ContextCompat.getColor(getContext(), playing ? R.color.red : R.color.greenColor));
        }
    }
}
