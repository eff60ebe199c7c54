package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the VIP offer screen: the pay button and the membership agreement link.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvAgreement;

  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay,
      TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.tvAgreement = tvAgreement;
  }
}
