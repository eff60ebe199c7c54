/*
 * Holds six views of the PPT home page as final fields: four entry rows, an empty-state row and
 * the list. Each field is set once by the constructor, and callers reach these views only through
 * it.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the PPT home page. reltops is accepted but not kept.
 */
public abstract class FragmentMainPptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linDrwdcj;

  @NonNull
  public final LinearLayout linSrdgcj;

  @NonNull
  public final LinearLayout linSrwbcj;

  @NonNull
  public final LinearLayout linSrztcj;

  @NonNull
  public final LinearLayout notDateLin;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMainPptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linDrwdcj, LinearLayout linSrdgcj, LinearLayout linSrwbcj,
      LinearLayout linSrztcj, LinearLayout notDateLin, RecyclerView recyclerView,
      RelativeLayout reltops) {
    // The local field count goes straight to ViewDataBinding; the views are stored only after that
    // call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.linDrwdcj = linDrwdcj;
    this.linSrdgcj = linSrdgcj;
    this.linSrwbcj = linSrwbcj;
    this.linSrztcj = linSrztcj;
    this.notDateLin = notDateLin;
    this.recyclerView = recyclerView;
  }
}
