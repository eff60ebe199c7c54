/*
 * Exposes the public, non-final CardView root field through getRoot, which returns whatever value
 * was last assigned.
 */
package com.cynemex.ai46.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordBinding implements ViewBinding {


  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
