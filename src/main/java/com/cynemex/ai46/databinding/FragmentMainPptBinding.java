package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the PPT home page under the short names the callers read. reltops is accepted but not
 * kept.
 */
public abstract class FragmentMainPptBinding extends ViewDataBinding {
  /** linDrwdcj */
  @NonNull
  public final LinearLayout a;

  /** linSrdgcj */
  @NonNull
  public final LinearLayout b;

  /** linSrwbcj */
  @NonNull
  public final LinearLayout c;

  /** linSrztcj */
  @NonNull
  public final LinearLayout d;

  /** notDateLin */
  @NonNull
  public final LinearLayout e;

  /** recyclerView */
  @NonNull
  public final RecyclerView f;

  public FragmentMainPptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linDrwdcj, LinearLayout linSrdgcj, LinearLayout linSrwbcj,
      LinearLayout linSrztcj, LinearLayout notDateLin, RecyclerView recyclerView,
      RelativeLayout reltops) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = linDrwdcj;
    this.b = linSrdgcj;
    this.c = linSrwbcj;
    this.d = linSrztcj;
    this.e = notDateLin;
    this.f = recyclerView;
  }
}
