package com.welnevan.mobile.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevan.mobile.util.ScreenTimeoutUtils;

/**
 * Base activity that sets the layout before the keep-screen-on timer starts.
 */
abstract public class BaseActivity extends AppCompatActivity {

    int test;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returns 0 to skip this call and set its own content view.
        if (getLayoutResourceId() != 0)
            setContentView(getLayoutResourceId());

        initializeScreenOnTimer();
    }

    /**
     * @return Layout resource id
     */
    protected abstract int getLayoutResourceId();

    /**
     * This function will reset the timer of keeping the screen on
     *
     * @param status status used to set the timeout
     **/
    public void setScreenOnTimer(String status) {
        ScreenTimeoutUtils.getInstance(this).setTimeout(status);
    }

    /**
     * This function will initialize the timer of keeping the screen on
     **/
    private void initializeScreenOnTimer() {
        ScreenTimeoutUtils.getInstance(this);
    }
}
