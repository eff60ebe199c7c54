/*
 * Keeps the mobile register screen's four views as final fields, assigned once by the constructor
 * after the base class has taken the binding component, root and local field count.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the mobile-number register screen: number, password twice and the register button.
 */
public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  /**
   * EditText, so callers read the number as typed text through getText.
   */
  @NonNull
  public final EditText etPhone;

  public ActivityRegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister,
      EditText etPassword,
      EditText etPasswordAgain,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
  }
}
