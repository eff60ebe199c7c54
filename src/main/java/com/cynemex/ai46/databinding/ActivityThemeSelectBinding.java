/*
 * Holds the two views of the theme picker as final fields, set once from the FrameLayout and
 * RecyclerView that ActivityThemeSelectBindingImpl takes from slots 1 and 2 of its mapped array.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the theme picker: the ad container and the theme grid.
 */
public abstract class ActivityThemeSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityThemeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
  }
}
