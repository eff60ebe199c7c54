package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Web page screen; the web view and progress bar are looked up by id, only the ad container is bound.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}
