/*
 * Keeps a final reference to the PDFView from the viewer layout, handed in by the subclass
 * constructor, so callers reach the PDF widget without an id lookup.
 */
package com.cynemex.ai46.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Views of the PDF viewer screen.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }
}
