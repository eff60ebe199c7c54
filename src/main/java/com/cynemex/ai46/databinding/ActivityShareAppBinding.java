package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Share screen. The fields keep the short names ShareAppActivity reads: a ad container, b QR image,
 * c share button.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout a,
      ImageView b,
      TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
