package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the theme picker, under their short names: a is the ad container, b the theme grid.
 */
public abstract class ActivityThemeSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final RecyclerView b;

  public ActivityThemeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout a,
      RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
