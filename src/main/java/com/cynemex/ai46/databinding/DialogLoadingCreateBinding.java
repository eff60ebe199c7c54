/*
 * Satisfies ViewBinding by returning the LinearLayout held in the public rootView field as the
 * root view.
 */
package com.cynemex.ai46.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingCreateBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
