package com.welnevan.mobile.util;

/**
 * Process-wide flag telling the home screen that it must reload (for example after a login or a
 * change of app mode). The reader clears it once it has acted on it.
 */
public class RefreshHomeActivity {

    private static RefreshHomeActivity instance;
    /** A new process has not applied the saved app mode yet. */
    private boolean isRefreshNeeded = true;

    private RefreshHomeActivity() {
    }

    public static synchronized RefreshHomeActivity getInstance() {
        if (instance == null) {
            instance = new RefreshHomeActivity();
        }
        return instance;
    }

    public boolean isRefreshNeeded() {
        return isRefreshNeeded;
    }

    public void setIsRefreshNeeded(boolean isRefreshNeeded) {
        this.isRefreshNeeded = isRefreshNeeded;
    }
}
