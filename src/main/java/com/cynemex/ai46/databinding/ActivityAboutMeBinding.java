/*
 * Typed handles to the about screen's views, each set once in the constructor from views the
 * generated subclass finds by id. The fields are final and non-null, so code can use them right
 * after inflation, and the subclass passes 0 local fields because the layout observes nothing.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * About screen: QR image, app name, version, support contact and the ad container.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKefuQq;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView imgQrCode,
      TextView tvAppName,
      TextView tvKefuQq,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgQrCode = imgQrCode;
    this.tvAppName = tvAppName;
    this.tvKefuQq = tvKefuQq;
    this.tvVersion = tvVersion;
  }
}
