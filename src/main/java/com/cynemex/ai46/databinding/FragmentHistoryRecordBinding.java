/*
 * Abstract data-binding base that keeps a LinearLayout and a RecyclerView from its layout as final
 * fields. The constructor forwards the binding component, root view and local-field count to
 * ViewDataBinding before storing the two views, which a subclass passes in already cast from its
 * mapped view array.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notDateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHistoryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout notDateLayout, RecyclerView recyclerView, TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notDateLayout = notDateLayout;
    this.recyclerView = recyclerView;
  }
}
