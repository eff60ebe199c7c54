/*
 * Satisfies ViewBinding by returning the MaxHeightLayout held in the public rootView field as the
 * root view, binding no other views.
 */
package com.cynemex.ai46.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynemex.ai46.util.pickvideo.MaxHeightLayout;

public final class FolderListBinding implements ViewBinding {
  @NonNull
  public MaxHeightLayout rootView;

  @Override
  @NonNull
  public MaxHeightLayout getRoot() {
    return rootView;
  }
}
