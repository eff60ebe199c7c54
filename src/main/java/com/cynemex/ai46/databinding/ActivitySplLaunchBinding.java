package com.cynemex.ai46.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Splash layout; no views are bound besides the root.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
