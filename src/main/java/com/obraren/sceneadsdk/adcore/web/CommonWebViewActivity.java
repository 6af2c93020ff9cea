/*
 * Opens the intent's "htmlUrl" in a full-screen WebView with JavaScript on. The action bar shows
 * "title" unless "showTitle" is false, in which case the bar is hidden.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web page: loads "htmlUrl", with "title" in the action bar when "showTitle" is set.
 */
public class CommonWebViewActivity extends Activity {
    /**
     * Protected so subclasses such as the style-1 page can reach the same view.
     */
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ActionBar actionBar = getActionBar();
        // With no action bar, both the title and the hiding step are skipped.
        if (actionBar != null) {
            // "showTitle" defaults to true when the extra is absent.
            if (intent.getBooleanExtra("showTitle", true)) {
                actionBar.setTitle(intent.getStringExtra("title"));
            } else {
                actionBar.hide();
            }
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        mWebView.loadUrl(intent.getStringExtra("htmlUrl"));
    }
}
