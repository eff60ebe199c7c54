/*
 * View binding for a white title bar. bind checks four children under the root in a fixed order:
 * the back image, the right image, the title and the right text. It returns a binding only if all
 * four are present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caige.pptzhizhuodashi.R;

/**
 * 白底标题
 */
public final class IncludeBarWhiteBinding implements ViewBinding {


  @NonNull
  public final LinearLayout rootView;

  public IncludeBarWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull ImageView imgClickRight, @NonNull TextView mTitle, @NonNull TextView tvClickRight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarWhiteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error names exactly the view that failed. For
    // example, if only tvClickRight is absent, the first three checks pass and id ends as
    // R.id.tvClickRight.
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.imgClickRight;
      ImageView imgClickRight = ViewBindings.findChildViewById(rootView, id);
      if (imgClickRight == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tvClickRight;
      TextView tvClickRight = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IncludeBarWhiteBinding((LinearLayout) rootView, imgClickFinish, imgClickRight,
          mTitle, tvClickRight);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
