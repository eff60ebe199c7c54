/*
 * Holds typed references to the nine views of a two-tab screen with an ad container. The
 * constructor sets each one once, from views the Impl subclass finds in the inflated tree, and the
 * final fields keep the same instances for the binding's whole life.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two-tab help screen: each tab has a label, an indicator and a content block.
 */
public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentTab1;

  @NonNull
  public final LinearLayout contentTab2;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast.
   */
  @NonNull
  public final View indicatorTab1;

  @NonNull
  public final View indicatorTab2;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * Parameters are in alphabetical order, and the subclass must pass its arguments in that order.
   * The indicators are both View and four others are LinearLayout, so a swapped pair would compile
   * and bind the wrong view.
   */
  public ActivityPassWordHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout contentTab1,
      LinearLayout contentTab2,
      View indicatorTab1,
      View indicatorTab2,
      LinearLayout layoutTab1,
      LinearLayout layoutTab2,
      TextView tvTab1,
      TextView tvTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentTab1 = contentTab1;
    this.contentTab2 = contentTab2;
    this.indicatorTab1 = indicatorTab1;
    this.indicatorTab2 = indicatorTab2;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }
}
