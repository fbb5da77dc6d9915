/*
 * Binds the activity_web_display layout: a CoordinatorLayout root with a WebView, an app bar, a
 * toolbar, an empty-state LinearLayout and an included loader. bind resolves the five children in
 * order and binds the loader as a nested ComponentTonicLoaderBinding. Only then does it take the
 * root, which is also exposed as webactivityLayout. Both inflate overloads end in bind, so every
 * field of an instance is non-null.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lannozo.R;

public final class ActivityWebDisplayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field and the id keep the capitalized name WebDisplayWebView, so the layout must declare
   * that exact id.
   */
  @NonNull
  public final WebView WebDisplayWebView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComponentTonicLoaderBinding viewWebLoader;

  /**
   * Same object as getRoot(), filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout webactivityLayout;

  private ActivityWebDisplayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView WebDisplayWebView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout emptyState, @NonNull Toolbar toolbar,
      @NonNull ComponentTonicLoaderBinding viewWebLoader,
      @NonNull CoordinatorLayout webactivityLayout) {
    this.rootView = rootView;
    this.WebDisplayWebView = WebDisplayWebView;
    this.appBarLayout = appBarLayout;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.viewWebLoader = viewWebLoader;
    this.webactivityLayout = webactivityLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params only. When the flag is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_web_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The search order is web view, app bar, empty state, toolbar, loader. The first absent view
      // ends the block with id set to it, so only one missing view is ever reported.
      id = R.id.WebDisplayWebView;
      WebView WebDisplayWebView = ViewBindings.findChildViewById(rootView, id);
      if (WebDisplayWebView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_web_loader;
      // Only the included root's presence is checked here. Its inner children are left to the
      // nested bind.
      View viewWebLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewWebLoader == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces as that class's exception, naming a loader child
      // id rather than view_web_loader.
      ComponentTonicLoaderBinding binding_viewWebLoader = ComponentTonicLoaderBinding.bind(viewWebLoader);

      // The cast comes after the loader is bound, so a wrong root type shows up only once every
      // child and the nested loader have been found.
      CoordinatorLayout webactivityLayout = (CoordinatorLayout) rootView;

      return new ActivityWebDisplayBinding((CoordinatorLayout) rootView, WebDisplayWebView,
          appBarLayout, emptyState, toolbar, binding_viewWebLoader, webactivityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
