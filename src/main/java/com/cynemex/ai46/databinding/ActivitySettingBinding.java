/*
 * Holds the settings screen's six TextView rows as final fields, assigned once by the constructor.
 * The subclass passes them as slots 1 to 6, the same order as the parameters.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Settings rows, in the alphabetical order of their ids.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCancel;

  @NonNull
  public final TextView infoCollectList;

  @NonNull
  public final TextView infoSdkList;

  @NonNull
  public final TextView recordNotice;

  /**
   * Like every other row it is a TextView, so callers attach click listeners directly.
   */
  @NonNull
  public final TextView userExit;

  @NonNull
  public final TextView userLogin;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCancel,
      TextView infoCollectList,
      TextView infoSdkList,
      TextView recordNotice,
      TextView userExit,
      TextView userLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancel = accountCancel;
    this.infoCollectList = infoCollectList;
    this.infoSdkList = infoSdkList;
    this.recordNotice = recordNotice;
    this.userExit = userExit;
    this.userLogin = userLogin;
  }
}
