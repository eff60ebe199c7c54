/*
 * Holds typed references to the nine views of the PPT result layout, each set once by the
 * constructor from views the Impl subclass finds in the inflated tree. Apart from one ImageView,
 * the views are LinearLayout containers and TextViews. The class adds no behaviour, so changing a
 * view's visibility or text happens in callers.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the PPT viewer: loading state, web view host, title actions and ad strip.
 */
public abstract class ActivityPptResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView commitNet2Text;

  @NonNull
  public final TextView commitNetText;

  @NonNull
  public final ImageView imgClickRightDelete;

  @NonNull
  public final LinearLayout pptLoadingLayout;

  @NonNull
  public final LinearLayout rootLoadingLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout viewVisibleLayout;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Parameter order is alphabetical by field name, and the subclass must pass its casts in this
   * order. Five parameters are LinearLayout and three are TextView, so a swap among them would
   * still compile.
   */
  public ActivityPptResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView commitNet2Text,
      TextView commitNetText,
      ImageView imgClickRightDelete,
      LinearLayout pptLoadingLayout,
      LinearLayout rootLoadingLayout,
      TextView timeText,
      LinearLayout viewVisibleLayout,
      LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.commitNet2Text = commitNet2Text;
    this.commitNetText = commitNetText;
    this.imgClickRightDelete = imgClickRightDelete;
    this.pptLoadingLayout = pptLoadingLayout;
    this.rootLoadingLayout = rootLoadingLayout;
    this.timeText = timeText;
    this.viewVisibleLayout = viewVisibleLayout;
    this.webViewLayout = webViewLayout;
  }
}
