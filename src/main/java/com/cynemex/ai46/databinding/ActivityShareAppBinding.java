/*
 * Keeps three views of the share screen as final fields, assigned once by the constructor after
 * the base class has taken the binding component, root and local field count.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Share screen: ad container, QR image and share button.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * An ImageView, so callers set the image on it directly.
   */
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView tvShare;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView imgQrCode,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgQrCode = imgQrCode;
    this.tvShare = tvShare;
  }
}
