/*
 * Exposes the public, non-final LinearLayout root field through getRoot, which returns whatever
 * value was last assigned.
 */
package com.cynemex.ai46.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopLayout31Binding implements ViewBinding {


  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
