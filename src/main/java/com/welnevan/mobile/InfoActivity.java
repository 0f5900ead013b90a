/*
 * Shows the bundled Information.html asset in a WebView with a transparent background. The page
 * cannot navigate anywhere else, and Back closes the screen.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InfoActivity extends Activity {
    public static int i =0;

    WebView webViewInfo;

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

     initControls();
        webViewInfo.setWebViewClient(new myWebClient());
        // 0x00000000 is ARGB with zero alpha, so the layout behind the page shows through.
        webViewInfo.setBackgroundColor(0x00000000);
       webViewInfo.loadUrl("file:///android_asset/Information.html");
       webViewInfo.getSettings().setJavaScriptEnabled(true);

    }
    public class myWebClient extends WebViewClient
    {
        // Keeps the view on the bundled page by swallowing every navigation
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return true;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the activity at once; since no link ever loads, there is no page history to
        // step back through.
        this.finish();
    }

    private void initControls() {

        // Must run after setContentView, since findViewById searches the inflated layout; onCreate
        // calls them in that order.
        webViewInfo = findViewById(R.id.webViewInfo);
    }
}
