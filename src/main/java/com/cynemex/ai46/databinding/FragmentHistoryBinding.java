/*
 * Abstract data-binding base that keeps a LinearLayout and a RecyclerView from its layout as final
 * fields. The constructor first forwards the binding component, root view and local-field count to
 * ViewDataBinding, then stores the two views that a subclass passes in already cast.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notDateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notDateLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notDateLayout = notDateLayout;
    this.recyclerView = recyclerView;
  }
}
