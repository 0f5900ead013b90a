/*
 * Hosts a login page in a WebView and hands a login code back to the caller. onCreate settles the
 * orientation, inflates the layout and calls setupWebView, which loads the URL from the
 * "login_url" extra and installs a client that ends this screen once a navigation carries a code.
 */
package com.welnevan.mobile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.base.BaseActivity;
import com.welnevan.mobile.util.Utils;

public class WebViewAuthActivity extends BaseActivity {

    /**
     * Bound in onCreate after the layout is inflated; setupWebView needs it to be non-null.
     */
    WebView webViewLoginAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones asked for landscape are forced to portrait. The size class is the masked
        // screenLayout bits, so a normal screen (2) is below large (3) and gets portrait.
        // Otherwise, devices that Utils.isTabletDeviceNew reports as tablets get landscape.
        if ((getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) && ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (Utils.isTabletDeviceNew(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        setContentView(R.layout.activity_webview_auth_login);
        webViewLoginAuth = (WebView) findViewById(R.id.webViewLoginAuth);
        setupWebView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webview_auth_login;
    }

    private void setupWebView() {
        webViewLoginAuth.getSettings().setJavaScriptEnabled(true);
        webViewLoginAuth.loadUrl(getIntent().getStringExtra("login_url"));
        webViewLoginAuth.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Utils.printLog("Web Code Before", " ->  " + uri);
                // Any URL with a non-empty "code" query parameter ends the login. That parameter
                // goes back to the caller with result code 100. Returning true keeps the WebView
                // from loading that URL.
                String code = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
                if (!TextUtils.isEmpty(code)) {
                    Utils.printLog("Web Code After", " ->  " + uri);
                    Intent data = new Intent().putExtra("code", code);
                    setResult(100, data);
                    finish();
                    return true;
                }
                // For URLs without a code, the default behaviour lets the WebView load the page
                // itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

}
