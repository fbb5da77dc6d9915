/*
 * Binds the activity_view layout: a ConstraintLayout root with a warning text, a PDFView from the
 * barteksc pdfviewer library, a toolbar and an included loader. The loader is first found as a
 * plain View and then bound through ComponentTonicLoaderBinding.bind. This binding therefore holds
 * a nested binding object rather than the loader's own views. Both inflate overloads end in bind,
 * which builds the holder only when all four children resolve.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lannozo.R;

public final class ActivityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openPdfWarning;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final Toolbar toolbarView;

  /**
   * Nested binding for the included loader. Its own children are reached through it, for example
   * viewPdfLoader.tonicLoader.
   */
  @NonNull
  public final ComponentTonicLoaderBinding viewPdfLoader;

  private ActivityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openPdfWarning, @NonNull PDFView pdfViewer, @NonNull Toolbar toolbarView,
      @NonNull ComponentTonicLoaderBinding viewPdfLoader) {
    this.rootView = rootView;
    this.openPdfWarning = openPdfWarning;
    this.pdfViewer = pdfViewer;
    this.toolbarView = toolbarView;
    this.viewPdfLoader = viewPdfLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.open_pdf_warning;
      TextView openPdfWarning = ViewBindings.findChildViewById(rootView, id);
      if (openPdfWarning == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      // The id resource is named toolbarView, so the layout must declare exactly that name for
      // this lookup to succeed.
      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.view_pdf_loader;
      // Only the presence of the included root is checked here. Its inner views are checked by the
      // nested bind call that follows.
      View viewPdfLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewPdfLoader == null) {
        break missingId;
      }
      // If the included layout lacks tonic_loader or its root is not a RelativeLayout, the nested
      // bind throws its own exception. That exception names tonic_loader rather than
      // view_pdf_loader.
      ComponentTonicLoaderBinding binding_viewPdfLoader = ComponentTonicLoaderBinding.bind(viewPdfLoader);

      return new ActivityViewBinding((ConstraintLayout) rootView, openPdfWarning, pdfViewer,
          toolbarView, binding_viewPdfLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
