/*
 * Shows one agreement or policy page in a WebView, chosen by the type extra, with a progress bar
 * and an ad. init reads the type and configures the WebView. It registers an AppInfoBridge as
 * DuanZiObject so page script can read the app name, company and support QQ, and attaches clients
 * that drive the bar. Only then does it load the page for the type: type 1 loads a bundled asset,
 * type 2 builds a query by concatenation, types 3, 1001 and 123123 fill a format template, and any
 * other type loads nothing. onResume shows the ad on each return to the foreground.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityPrivacyBinding;
import com.cynemex.ai46.util.CommonUtils;

import appinfo.AppInfoUtils;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {


    public ProgressBar bar;
    private int type = 1;

    /**
     * Each template has three %s slots, filled in order with the app name, the company and the
     * support QQ by String.format.
     */
    private String vipAgreementUrl = "http://privacy.vendor-a.example/vip_agreement.html?n=%s&gs=%s&qq=%s";
    private String personalInfoUrl = "http://privacy.vendor-a.example/aitool_personal.html?n=%s&gs=%s&qq=%s";
    private String thirdPartySdkUrl = "http://privacy.vendor-a.example/aitool_other_sdk.html?n=%s&gs=%s&qq=%s";


    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        // bar is read by both clients, so it must be assigned before they are attached and before
        // loadUrl starts a load.
        bar = findViewById(R.id.webProgress);
        bar.setMax(100);
        WebView mWebView = findViewById(R.id.webView);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // Registered before any loadUrl so the interface is present when the page's script runs.
        mWebView.addJavascriptInterface(new AppInfoBridge(this, AppInfoUtils.getAppName(this), AppInfoUtils.getMetaData(this, "COMPANY_NAME"), AppInfoUtils.getMetaData(this, "KEFU_QQ")), "DuanZiObject");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Removes any objects registered under these names, so page script cannot reach them
        // through this WebView.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar when a load ends; onPageStarted shows it again for the next load.
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default returns false, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching setMax(100) above.
                bar.setProgress(newProgress);
            }
        });
        if (type == 1) {
            getCustomTitle("用户协议");
            mWebView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            getCustomTitle("隐私政策");
            mWebView.loadUrl("http://privacy.vendor-b.example/aitool.html?n=" + CommonUtils.getAppName() + "&gs=" + CommonUtils.getMetaDataString("COMPANY_NAME") + "&qq=" + CommonUtils.getMetaDataString("KEFU_QQ").replace("QQ", "").replace("@qq.com", ""));
        } else if (type == 123123) {
            getCustomTitle("会员服务协议");
            mWebView.loadUrl(String.format(vipAgreementUrl, AppInfoUtils.getAppName(this), AppInfoUtils.getMetaData(this, "COMPANY_NAME"), AppInfoUtils.getMetaData(this, "KEFU_QQ")));
        } else if (type == 3) {
            getCustomTitle("个人信息收集清单");
            mWebView.loadUrl(String.format(personalInfoUrl, AppInfoUtils.getAppName(this), AppInfoUtils.getMetaData(this, "COMPANY_NAME"), AppInfoUtils.getMetaData(this, "KEFU_QQ")));
        } else if (type == 1001) {
            getCustomTitle("第三方SDK共享清单");
            mWebView.loadUrl(String.format(thirdPartySdkUrl, AppInfoUtils.getAppName(this), AppInfoUtils.getMetaData(this, "COMPANY_NAME"), AppInfoUtils.getMetaData(this, "KEFU_QQ")));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the ad is requested again each time the screen returns, not
        // only once as in init elsewhere.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public int getImmersionTag() {
        return 8;
    }


    public static class AppInfoBridge {

        public String appName, kefuQq, company;


        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }


}
