/*
 * Holds references to four views of one layout, including an EditText, as public final fields that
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
 * Feedback form: content, the character counter and the submit button.
 */
public abstract class ActivityFeedBack222Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Views arrive in alphabetical id order and are stored as given; ActivityFeedBack222BindingImpl
   * passes them from slots 1 to 4.
   */
  public ActivityFeedBack222Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView btnSubmit,
      EditText etContent,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}
