/*
 * Holds references to ten views of one layout as public final fields, which the constructor sets
 * once and callers read directly. They are a ViewPager2 plus LinearLayout, ImageView and TextView
 * sets named with suffixes 1 to 3. ViewDataBinding supplies the root and the rebind cycle, while
 * ActivityMainBindingImpl casts the views out of its mapped array.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the main shell: the page pager and the three bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are sorted by id, so the three ImageViews come first and viewPager comes last. This
   * differs from the order in which the ids are mapped to slots.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1,
      ImageView ivTab2,
      ImageView ivTab3,
      LinearLayout llTab1,
      LinearLayout llTab2,
      LinearLayout llTab3,
      TextView tvTab1,
      TextView tvTab2,
      TextView tvTab3,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.viewPager = viewPager;
  }
}
