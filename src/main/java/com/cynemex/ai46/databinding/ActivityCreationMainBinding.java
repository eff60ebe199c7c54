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
 * Views of the one-screen PPT form, under their short names (see activity_creation_main).
 */
public abstract class ActivityCreationMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final NestedScrollView l;

  @NonNull
  public final RecyclerView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final TextView u;

  @NonNull
  public final ImageView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final ImageView x;

  public ActivityCreationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText a,
      EditText b,
      EditText c,
      ImageView d,
      LinearLayout e,
      LinearLayout f,
      LinearLayout g,
      LinearLayout h,
      LinearLayout i,
      ImageView j,
      ImageView k,
      NestedScrollView l,
      RecyclerView m,
      TextView n,
      TextView o,
      TextView p,
      TextView q,
      TextView r,
      TextView s,
      LinearLayout t,
      TextView u,
      ImageView v,
      TextView w,
      ImageView x) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }
}
