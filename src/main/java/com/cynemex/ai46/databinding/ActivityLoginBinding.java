/*
 * Holds references to nine views of one layout (six TextViews, two EditTexts and an ImageView) as
 * public final fields, which the constructor sets once and callers read directly. ViewDataBinding
 * supplies the root and the rebind cycle, while ActivityLoginBindingImpl picks which mapped view
 * lands in each field.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Login screen: the two input fields, the agreement tick and the buttons that LoginActivity wires.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacy1;

  @NonNull
  public final TextView tvPrivacy2;

  /**
   * Parameters follow alphabetical id order, with etPassword before etUsername. Both are EditText,
   * so swapping them would compile and run with each field holding the other view.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin,
      TextView btnRegister,
      EditText etPassword,
      EditText etUsername,
      ImageView ivCheck,
      TextView tvAgreeText,
      TextView tvForgetPassword,
      TextView tvPrivacy1,
      TextView tvPrivacy2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivCheck = ivCheck;
    this.tvAgreeText = tvAgreeText;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvPrivacy2 = tvPrivacy2;
  }
}
