/*
 * Typed handles to the writing form's views, each set once by the generated subclass right after
 * inflation. drawerLayout is the layout's root view itself, not a child found by id.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the AI writing form: the input list, the option drawer and the confirm button.
 */
public abstract class ActivityCreationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Views arrive by position in this parameter order. recyclerView and recyclerViewRight share a
   * type, so swapping them in the subclass call would compile and give each field the other's
   * view.
   */
  public ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout,
      DrawerLayout drawerLayout,
      ImageView imgClose,
      RecyclerView recyclerView,
      RecyclerView recyclerViewRight,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.drawerLayout = drawerLayout;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.recyclerViewRight = recyclerViewRight;
    this.tvConfirm = tvConfirm;
  }
}
