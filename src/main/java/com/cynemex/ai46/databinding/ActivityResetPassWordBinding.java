/*
 * Keeps the reset form's five views as final fields, set once by the constructor in the order the
 * subclass passes them, after the base class has stored the binding component, root and local
 * field count.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Password reset form: order number, new password twice, the help link and the ad container.
 */
public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText confirmEdit;

  /**
   * Declared as a TextView, so it reacts to taps only through a click listener set by the caller.
   */
  @NonNull
  public final TextView helpButton;

  @NonNull
  public final EditText orderEdit;

  @NonNull
  public final EditText passwordEdit;

  public ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      EditText confirmEdit,
      TextView helpButton,
      EditText orderEdit,
      EditText passwordEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.confirmEdit = confirmEdit;
    this.helpButton = helpButton;
    this.orderEdit = orderEdit;
    this.passwordEdit = passwordEdit;
  }
}
