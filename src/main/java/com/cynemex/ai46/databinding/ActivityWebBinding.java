/*
 * Keeps the progress bar and the LollipopFixedWebView of its screen as final fields, set once from
 * views ActivityWebBindingImpl finds; the local field count passes unchanged to ViewDataBinding.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ProgressBar;
import com.cynemex.ai46.view.LollipopFixedWebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the web page screen: the page and its loading bar.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webProgress,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webProgress = webProgress;
    this.webView = webView;
  }
}
