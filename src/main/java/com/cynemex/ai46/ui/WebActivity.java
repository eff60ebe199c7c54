/*
 * Opens a URL in an in-app WebView under a title, both passed as intent extras by startIntent.
 * init enables JavaScript and DOM storage, keeps navigation inside the WebView and drives the
 * webProgress bar from the chrome client's progress callbacks. Back presses walk the WebView's
 * history before leaving the screen.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityWebBinding;

/**
 * Shows one web page under the given title; links open inside the page.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        getCustomTitle(getIntent().getStringExtra("title"));
        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of handing them
        // to another app.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                viewBinding.webProgress.setProgress(newProgress);
                // The bar shows while loading and is hidden once progress reaches 100; a new load
                // brings it back as soon as progress is below 100 again.
                viewBinding.webProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in this WebView and only closes the screen when
        // no history is left.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
