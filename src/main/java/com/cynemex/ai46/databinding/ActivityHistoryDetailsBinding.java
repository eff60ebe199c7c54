/*
 * Holds references to four TextViews of one layout as public final fields that the constructor
 * sets once; ViewDataBinding supplies the root and the rebind cycle.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a creation record: its title, time, request and result.
 */
public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The TextViews arrive in alphabetical id order and are stored as given.
   */
  public ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvResult,
      TextView tvSendData,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResult = tvResult;
    this.tvSendData = tvSendData;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
