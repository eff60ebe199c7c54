/*
 * Holds a single FrameLayout reference of one layout, set once by the constructor; ViewDataBinding
 * supplies the root view and the rebind cycle.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Static how-to page; only the ad container is bound.
 */
public abstract class ActivityHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The only view parameter comes after the three ViewDataBinding arguments.
   */
  public ActivityHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}
