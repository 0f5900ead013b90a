/*
 * Forces portrait or landscape from the screen size and the tablet check, inflates the notify
 * layout through data binding, and fills it from the launching intent.
 */
package com.welnevan.mobile.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.databinding.ActivityNotifyBinding;
import com.welnevan.mobile.util.Utils;

/**
 * Shows the title and body of the push it is started with, taken from the intent's extras.
 */
public class NotifyActivity extends BaseActivity {
    ActivityNotifyBinding binding;
    private Context mContext;

    @Override
    protected int getLayoutResourceId() {
        // The layout is set through data binding in onCreate, so this returns 0.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same orientation rule applies here: landscape is dropped on screens smaller than
        // large, and tablets get landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (Utils.isTabletDeviceNew(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify);
        mContext = this;
        InitViews();
    }

    void InitViews() {
        Bundle mBundle = getIntent().getExtras();
        // Started without extras, the screen stays blank.
        if (mBundle != null) {
            // A missing "title" or "body" key gives null from getString, which leaves that text
            // view empty.
            binding.title.setText(mBundle.getString("title"));
            binding.message.setText(mBundle.getString("body"));
            for (String key : mBundle.keySet()) {
                mBundle.get(key);
            }
        }
    }
}
