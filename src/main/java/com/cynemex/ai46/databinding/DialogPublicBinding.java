/*
 * Satisfies ViewBinding by returning the RelativeLayout held in the public rootView field as the
 * root view.
 */
package com.cynemex.ai46.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPublicBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
