/*
 * Keeps the one text view of its screen as a final field, set once from the view
 * ActivityTextBindingImpl finds and passes in.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View of the text file screen: the file's content.
 */
public abstract class ActivityTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  public ActivityTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
