package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The twelve tool tiles of the tools page under the short names the callers read. imgalg1,
 * imgalg12, tvVisible, tvalg2 and tvalg22 are accepted but not kept.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
  /** linCC */
  @NonNull
  public final LinearLayout a;

  /** linCF */
  @NonNull
  public final LinearLayout b;

  /** linClickXMHB */
  @NonNull
  public final LinearLayout c;

  /** linGzzj */
  @NonNull
  public final LinearLayout d;

  /** linHDCH */
  @NonNull
  public final LinearLayout e;

  /** linKJ */
  @NonNull
  public final LinearLayout f;

  /** linKTSB */
  @NonNull
  public final LinearLayout g;

  /** linQWSC */
  @NonNull
  public final LinearLayout h;

  /** linQX */
  @NonNull
  public final LinearLayout i;

  /** linXS */
  @NonNull
  public final LinearLayout j;

  /** relSYJHS */
  @NonNull
  public final RelativeLayout k;

  /** relZMT */
  @NonNull
  public final RelativeLayout l;

  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgalg1,
      ImageView imgalg12,
      LinearLayout linCC,
      LinearLayout linCF,
      LinearLayout linClickXMHB,
      LinearLayout linGzzj,
      LinearLayout linHDCH,
      LinearLayout linKJ,
      LinearLayout linKTSB,
      LinearLayout linQWSC,
      LinearLayout linQX,
      LinearLayout linXS,
      RelativeLayout relSYJHS,
      RelativeLayout relZMT,
      TextView tvVisible,
      TextView tvalg2,
      TextView tvalg22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = linCC;
    this.b = linCF;
    this.c = linClickXMHB;
    this.d = linGzzj;
    this.e = linHDCH;
    this.f = linKJ;
    this.g = linKTSB;
    this.h = linQWSC;
    this.i = linQX;
    this.j = linXS;
    this.k = relSYJHS;
    this.l = relZMT;
  }
}
