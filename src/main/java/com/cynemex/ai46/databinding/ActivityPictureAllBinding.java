/*
 * Holds typed references to the twenty-eight views of the document picker layout, each assigned
 * once in the constructor from views the Impl subclass finds. The views form a title bar with a
 * search opener, and five tabs each made of a container, a label and an underline view. They also
 * cover a main list with its empty and loading layouts and two buttons, and a search panel with
 * its own back button, input, list and empty layout. The class keeps no state beyond these final
 * fields; showing or hiding the groups is left to callers.
 */
package com.cynemex.ai46.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the local document picker: title and search bars, type tabs, lists and state layouts.
 */
public abstract class ActivityPictureAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView searchBack;

  @NonNull
  public final TextView searchButton;

  /**
   * This is the only EditText here. Its getText returns an Editable, not a String, so callers
   * convert it before comparing.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchEmptyLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchOpen;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout tabAll;

  /**
   * Declared as plain View, so a tab's underline can only be changed through View methods such as
   * visibility or background.
   */
  @NonNull
  public final View tabAllLine;

  @NonNull
  public final TextView tabAllText;

  @NonNull
  public final LinearLayout tabMd;

  @NonNull
  public final View tabMdLine;

  @NonNull
  public final TextView tabMdText;

  @NonNull
  public final LinearLayout tabPdf;

  @NonNull
  public final View tabPdfLine;

  @NonNull
  public final TextView tabPdfText;

  @NonNull
  public final LinearLayout tabTxt;

  @NonNull
  public final View tabTxtLine;

  @NonNull
  public final TextView tabTxtText;

  @NonNull
  public final LinearLayout tabWord;

  @NonNull
  public final View tabWordLine;

  @NonNull
  public final TextView tabWordText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Parameters are sorted alphabetically by field name, not by position in the layout, so the
   * subclass passes its slots out of order. Many neighbouring parameters share a type
   * (LinearLayout, TextView or View), so a misplaced argument would still compile and bind the
   * wrong view.
   */
  public ActivityPictureAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneButton,
      LinearLayout emptyLayout,
      LinearLayout loadingLayout,
      RecyclerView recyclerView,
      TextView refreshButton,
      TextView searchBack,
      TextView searchButton,
      EditText searchEdit,
      LinearLayout searchEmptyLayout,
      LinearLayout searchLayout,
      TextView searchOpen,
      RecyclerView searchRecyclerView,
      LinearLayout tabAll,
      View tabAllLine,
      TextView tabAllText,
      LinearLayout tabMd,
      View tabMdLine,
      TextView tabMdText,
      LinearLayout tabPdf,
      View tabPdfLine,
      TextView tabPdfText,
      LinearLayout tabTxt,
      View tabTxtLine,
      TextView tabTxtText,
      LinearLayout tabWord,
      View tabWordLine,
      TextView tabWordText,
      LinearLayout titleLayout) {
    // The subclass passes 0 here because none of these views is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchEmptyLayout = searchEmptyLayout;
    this.searchLayout = searchLayout;
    this.searchOpen = searchOpen;
    this.searchRecyclerView = searchRecyclerView;
    this.tabAll = tabAll;
    this.tabAllLine = tabAllLine;
    this.tabAllText = tabAllText;
    this.tabMd = tabMd;
    this.tabMdLine = tabMdLine;
    this.tabMdText = tabMdText;
    this.tabPdf = tabPdf;
    this.tabPdfLine = tabPdfLine;
    this.tabPdfText = tabPdfText;
    this.tabTxt = tabTxt;
    this.tabTxtLine = tabTxtLine;
    this.tabTxtText = tabTxtText;
    this.tabWord = tabWord;
    this.tabWordLine = tabWordLine;
    this.tabWordText = tabWordText;
    this.titleLayout = titleLayout;
  }
}
