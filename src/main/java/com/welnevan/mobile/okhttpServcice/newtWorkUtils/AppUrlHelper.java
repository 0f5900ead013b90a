/*
 * Stores the API base URL in shared preferences and chooses between two fixed hosts. getBaseUrl
 * reads the stored value and falls back to the first host. Switching and random selection both
 * save through setBaseUrl, so later getBaseUrl calls return the new choice.
 */
package com.welnevan.mobile.okhttpServcice.newtWorkUtils;

import android.util.Log;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class AppUrlHelper {

    public static String getBaseUrl() {
        String baseUrl = SharedPref.getBaseUrl(AppInitialization.getInstance().getApplicationContext());
        // A null or empty stored value means no host has been chosen yet, so the first host is
        // returned without being saved.
        if(baseUrl == null || baseUrl.isEmpty())
            baseUrl = "https://api-one.example/";
        return baseUrl;
    }

    public static void switchPrimarySecondaryBaseUrl() {
        String currentBaseUrl = getBaseUrl();
        // Only an exact match with the first host flips to the second; the second host or any
        // other stored string maps back to the first.
        String baseUrl = (currentBaseUrl.equals("https://api-one.example/")) ?
                "https://api-two.example/" : "https://api-one.example/";
        AppUrlHelper.setBaseUrl(baseUrl);
    }
    public static void setBaseUrl(String baseUrl) {
        SharedPref.setBaseUrl(AppInitialization.getInstance().getApplicationContext(), baseUrl);
    }

    public static void setRandomBaseUrl() {
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add("https://api-one.example/");
        urlList.add("https://api-two.example/");
        String selectedUrl = "https://api-one.example/";
        try {
            // The bound passed is size minus one, here 1. Any exception from the draw or the
            // lookup is logged, and the first host set above is kept.
            selectedUrl = urlList.get(Utils.generateRandomNumber(urlList.size()-1));
        }catch (Exception e) {
            Log.e("AppUrls", "Error in the base url " + e);
        }
        AppUrlHelper.setBaseUrl(selectedUrl);
    }
}
