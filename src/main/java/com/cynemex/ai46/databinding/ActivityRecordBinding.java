/*
 * Holds the history screen's eight views as final fields, each assigned once in the constructor by
 * a subclass that has already found them, so callers read them without any lookup. The base
 * constructor receives the binding component, the root and the local field count before any field
 * is set.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the history screen: two tabs, the pager under them and the banner container.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as a plain View, so only the generic View methods are available without a cast.
   */
  @NonNull
  public final View dot1View;

  @NonNull
  public final View dot2View;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout wxText;

  @NonNull
  public final LinearLayout zfbText;

  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      View dot1View,
      View dot2View,
      TextView firstTabText,
      TextView secondTabText,
      ViewPager2 viewPager,
      LinearLayout wxText,
      LinearLayout zfbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.dot1View = dot1View;
    this.dot2View = dot2View;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.viewPager = viewPager;
    this.wxText = wxText;
    this.zfbText = zfbText;
  }
}
