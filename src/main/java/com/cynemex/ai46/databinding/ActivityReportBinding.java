/*
 * Keeps the report form's four views as final fields. A subclass locates them and passes them in,
 * and they are not reassigned afterwards.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Report form: contact, description, the counter and the ad container.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactEdit;

  /**
   * A FrameLayout, so other views can be added into it at run time.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView hintText;

  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactEdit,
      FrameLayout containerLayout,
      EditText descriptionEdit,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.containerLayout = containerLayout;
    this.descriptionEdit = descriptionEdit;
    this.hintText = hintText;
  }
}
