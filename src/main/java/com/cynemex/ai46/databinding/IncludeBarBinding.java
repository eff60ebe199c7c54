/*
 * View binding for a title bar whose root is a LinearLayout. bind looks up the back image and the
 * title text by ID under the given root. If both are found, it wraps the root in a new binding;
 * otherwise it throws, naming the first ID that was not found.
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

public final class IncludeBarBinding implements ViewBinding {


  @NonNull
  public final LinearLayout rootView;

  public IncludeBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of the labeled block therefore
    // leaves id naming the absent view: for example, mTitle when the image exists but the title
    // does not.
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeBarBinding((LinearLayout) rootView, imgClickFinish, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
