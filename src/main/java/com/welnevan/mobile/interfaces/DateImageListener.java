/*
 * Callback that delivers a selected image's Uri together with a string.
 */
package com.welnevan.mobile.interfaces;

import android.net.Uri;

public interface DateImageListener {
    void onIMageSelected(String data, Uri imageUri);
}
