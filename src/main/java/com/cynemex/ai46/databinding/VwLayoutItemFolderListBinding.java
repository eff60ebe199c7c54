/*
 * Exposes the public, non-final RelativeLayout root field through getRoot, which returns whatever
 * value was last assigned.
 */
package com.cynemex.ai46.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VwLayoutItemFolderListBinding implements ViewBinding {


  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
