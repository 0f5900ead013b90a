/*
 * Runs as an unbound, non-sticky service that only logs on start and destroy. When the app's task
 * is swept away, it deletes the app's cache directory tree and then stops itself.
 */
package com.welnevan.mobile;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class AppLifeService extends Service {
    private static final String TAG = AppLifeService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        android.util.Log.d(TAG, "Service Started");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        android.util.Log.d(TAG, "Service Destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        android.util.Log.e(TAG, "END");

        try {
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                forceDelete(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    /**
     * Deletes depth first, emptying each directory before deleting it, because File.delete fails
     * on a non-empty directory. The cache directory itself is removed too, and every boolean
     * result is ignored.
     */
    private boolean forceDelete(File cacheDir) {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (final File file : files) {
                forceDelete(file);
            }
        }
        return cacheDir.delete();
    }
}
