/*
 * Holds references to eight views of one layout as public final fields, which the constructor
 * fills once and callers read directly. ViewDataBinding supplies the root view and the rebind
 * cycle, while ActivityCreationResultBindingImpl decides which mapped view goes into each field.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the writing result screen.
 */
public abstract class ActivityCreationResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvTitle;

  /**
   * View parameters come in alphabetical id order and are stored as given. A new view therefore
   * needs a field, a parameter here and a cast at the same position in
   * ActivityCreationResultBindingImpl.
   */
  public ActivityCreationResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView btnBack,
      TextView btnCopy,
      TextView btnSave,
      TextView btnShare,
      TextView tvResult,
      TextView tvSendData,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.tvResult = tvResult;
    this.tvSendData = tvSendData;
    this.tvTitle = tvTitle;
  }
}
