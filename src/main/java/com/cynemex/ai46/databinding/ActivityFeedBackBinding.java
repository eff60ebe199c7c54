/*
 * Holds references to five views of one layout, two of them EditTexts, as public final fields that
 * the constructor sets once; ViewDataBinding supplies the root and the rebind cycle.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Complaint form: content, contact, the character counter and the submit button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameters follow alphabetical id order, with etContact before etContent. Both are EditText,
   * so swapping the two arguments would compile and run with each field holding the other view.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView btnSubmit,
      EditText etContact,
      EditText etContent,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}
