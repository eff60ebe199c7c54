/*
 * Holds references to four views of one layout (a FrameLayout, a nested LinearLayout and two
 * TextViews) as public final fields that the constructor sets once; ViewDataBinding supplies the
 * root and the rebind cycle.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Record notice: the record number, the lookup link and the ad container.
 */
public abstract class ActivityFormulaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutRecordLink;

  @NonNull
  public final TextView tvRecordLink;

  @NonNull
  public final TextView tvRecordNumber;

  /**
   * Views arrive in alphabetical id order and are stored as given.
   */
  public ActivityFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout layoutRecordLink,
      TextView tvRecordLink,
      TextView tvRecordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.layoutRecordLink = layoutRecordLink;
    this.tvRecordLink = tvRecordLink;
    this.tvRecordNumber = tvRecordNumber;
  }
}
