/*
 * Holds the tool tiles of the tools page as final fields, ten LinearLayouts and two
 * RelativeLayouts, so callers can attach click handlers to each one. The constructor receives
 * seventeen views and stores twelve of them, once each.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The twelve tool tiles of the tools page. imgalg1, imgalg12, tvVisible, tvalg2 and tvalg22 are
 * accepted but not kept.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linCC;

  @NonNull
  public final LinearLayout linCF;

  @NonNull
  public final LinearLayout linClickXMHB;

  @NonNull
  public final LinearLayout linGzzj;

  @NonNull
  public final LinearLayout linHDCH;

  @NonNull
  public final LinearLayout linKJ;

  @NonNull
  public final LinearLayout linKTSB;

  @NonNull
  public final LinearLayout linQWSC;

  @NonNull
  public final LinearLayout linQX;

  @NonNull
  public final LinearLayout linXS;

  @NonNull
  public final RelativeLayout relSYJHS;

  @NonNull
  public final RelativeLayout relZMT;

  /**
   * Parameters run in case-sensitive alphabetical order of their names, so tvVisible comes before
   * tvalg2. A caller must pass views in exactly this order; swapping two views of the same type
   * still compiles but connects the wrong tiles.
   */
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
    this.linCC = linCC;
    this.linCF = linCF;
    this.linClickXMHB = linClickXMHB;
    this.linGzzj = linGzzj;
    this.linHDCH = linHDCH;
    this.linKJ = linKJ;
    this.linKTSB = linKTSB;
    this.linQWSC = linQWSC;
    this.linQX = linQX;
    this.linXS = linXS;
    this.relSYJHS = relSYJHS;
    this.relZMT = relZMT;
  }
}
