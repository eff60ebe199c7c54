/*
 * Holds direct references to the twenty views of a screen layout, so callers reach them as typed
 * fields instead of looking them up by id. The abstract class only stores what its constructor
 * receives. The Impl subclass finds each view in the inflated tree and passes it in, in the
 * constructor's parameter order. The fields are final and set once, so every access reads the same
 * view instance for the life of the binding. No data variables or observable fields are declared
 * here; all binding state lives in the subclass.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * "Mine" tab: account header, the two history lists with their empty states, and the menu entries.
 */
public abstract class ActivityMineMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final TextView allRecordFirst;

  @NonNull
  public final TextView allRecordSecond;

  @NonNull
  public final TextView creationEmpty;

  @NonNull
  public final RecyclerView creationRecycler;

  @NonNull
  public final TextView feekCommit;

  @NonNull
  public final TextView feekCommit222;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout loginEntry;

  @NonNull
  public final TextView mainTabFirst;

  @NonNull
  public final TextView mainTabSecond;

  @NonNull
  public final TextView payEntry;

  @NonNull
  public final TextView pptHistoryEmpty;

  @NonNull
  public final RecyclerView pptHistoryRecycler;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView vipBadge;

  /**
   * Parameters are in alphabetical order by field name, and the subclass must pass its arguments
   * in that order. Most of them are TextViews, so two swapped arguments would still compile and
   * each view would land in the other's field.
   */
  public ActivityMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMe,
      TextView allRecordFirst,
      TextView allRecordSecond,
      TextView creationEmpty,
      RecyclerView creationRecycler,
      TextView feekCommit,
      TextView feekCommit222,
      ImageView imgHeader,
      LinearLayout loginEntry,
      TextView mainTabFirst,
      TextView mainTabSecond,
      TextView payEntry,
      TextView pptHistoryEmpty,
      RecyclerView pptHistoryRecycler,
      TextView privacyPolicy,
      TextView setting,
      TextView shareApp,
      TextView tvUserName,
      TextView userAgreement,
      TextView vipBadge) {
    // _localFieldCount sizes the base class's set of observed fields; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMe = aboutMe;
    this.allRecordFirst = allRecordFirst;
    this.allRecordSecond = allRecordSecond;
    this.creationEmpty = creationEmpty;
    this.creationRecycler = creationRecycler;
    this.feekCommit = feekCommit;
    this.feekCommit222 = feekCommit222;
    this.imgHeader = imgHeader;
    this.loginEntry = loginEntry;
    this.mainTabFirst = mainTabFirst;
    this.mainTabSecond = mainTabSecond;
    this.payEntry = payEntry;
    this.pptHistoryEmpty = pptHistoryEmpty;
    this.pptHistoryRecycler = pptHistoryRecycler;
    this.privacyPolicy = privacyPolicy;
    this.setting = setting;
    this.shareApp = shareApp;
    this.tvUserName = tvUserName;
    this.userAgreement = userAgreement;
    this.vipBadge = vipBadge;
  }
}
