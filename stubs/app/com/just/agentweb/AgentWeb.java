// Stand-in for the AgentWeb library: a platform WebView added to the given parent, with a progress bar and an error page.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Only destroy is forwarded here, whereas the library's lifecycle object also offers pause and
     * resume.
     */
    public WebLifeCycle getWebLifeCycle() {
        return webView::destroy;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public interface WebLifeCycle {
        void onDestroy();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeight;
        private android.webkit.WebChromeClient chromeClient;
        private int errorLayout;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A colour of -1 keeps the default indicator colour; a height of 0 the default height. */
        public Builder useDefaultIndicator(int color, int height) {
            this.indicatorColor = color;
            this.indicatorHeight = height;
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        /** The layout shown in place of the page when the main frame fails to load. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            // clickId is ignored, so the error layout has no reload action, unlike the library,
            // where clicking that view reloads the page.
            this.errorLayout = layoutRes;
            return this;
        }

        /**
         * createAgentWeb() and ready() do nothing and return the same builder, whereas in the
         * library they are separate steps that return their own types.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            float density = activity.getResources().getDisplayMetrics().density;
            // The height is taken as pixels, with a default of 2 dp, whereas the library takes the
            // indicator height in dp.
            int height = indicatorHeight > 0 ? indicatorHeight : (int) (2 * density);
            if (indicatorColor != -1 && indicatorColor != 0) {
                indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(indicatorColor));
            }
            parent.addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            parent.addView(webView, layoutParams);
            android.webkit.WebChromeClient client = chromeClient;
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    if (client != null) client.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (client != null) client.onReceivedTitle(view, title);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    if (client != null) client.onShowCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    if (client != null) client.onHideCustomView();
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame() && errorLayout != 0) {
                        view.setVisibility(View.GONE);
                        parent.addView(LayoutInflater.from(activity).inflate(errorLayout, parent, false));
                    }
                }
            });
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
