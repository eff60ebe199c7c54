/*
 * Holds typed references to 24 views of the PPT form layout: three EditTexts, five ImageViews, six
 * LinearLayouts, eight TextViews, one NestedScrollView and one RecyclerView. Each field is final
 * and non-null and is set once by the constructor, which the generated subclass calls with views
 * found by id during inflation. Adding a view means adding a field and a constructor parameter
 * together, and updating the subclass's slot table and argument list to match.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the one-screen PPT form (see activity_creation_main).
 */
public abstract class ActivityCreationMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTheme;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editOutline;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final LinearLayout linTheme;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final LinearLayout linDocument;

  @NonNull
  public final LinearLayout linOutline;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final ImageView imgClearOutline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvOutlineCount;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvOutlineSample;

  @NonNull
  public final LinearLayout linUpload;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final ImageView imgDocIcon;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final ImageView imgDeleteDoc;

  /**
   * Parameters are matched by position only. Several share a type, so swapping two of them in the
   * subclass call would compile and run without error; for example, swapping editTheme and
   * editText would leave each field holding the other's view.
   */
  public ActivityCreationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTheme,
      EditText editText,
      EditText editOutline,
      ImageView imgLoading,
      LinearLayout linLoading,
      LinearLayout linTheme,
      LinearLayout linText,
      LinearLayout linDocument,
      LinearLayout linOutline,
      ImageView imgClearText,
      ImageView imgClearOutline,
      NestedScrollView nestedScrollView,
      RecyclerView recyclerView,
      TextView tvCreate,
      TextView tvTextCount,
      TextView tvOutlineCount,
      TextView tvHowToUse,
      TextView tvRetry,
      TextView tvOutlineSample,
      LinearLayout linUpload,
      TextView tvUploadHint,
      ImageView imgDocIcon,
      TextView tvDocName,
      ImageView imgDeleteDoc) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTheme = editTheme;
    this.editText = editText;
    this.editOutline = editOutline;
    this.imgLoading = imgLoading;
    this.linLoading = linLoading;
    this.linTheme = linTheme;
    this.linText = linText;
    this.linDocument = linDocument;
    this.linOutline = linOutline;
    this.imgClearText = imgClearText;
    this.imgClearOutline = imgClearOutline;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
    this.tvTextCount = tvTextCount;
    this.tvOutlineCount = tvOutlineCount;
    this.tvHowToUse = tvHowToUse;
    this.tvRetry = tvRetry;
    this.tvOutlineSample = tvOutlineSample;
    this.linUpload = linUpload;
    this.tvUploadHint = tvUploadHint;
    this.imgDocIcon = imgDocIcon;
    this.tvDocName = tvDocName;
    this.imgDeleteDoc = imgDeleteDoc;
  }
}
