/*
 * Wraps one inflated updates-screen layout and exposes its views as typed final fields, so callers
 * never repeat id lookups. Both inflate overloads inflate R.layout.fragment_main_updates and hand
 * the layout root to bind. bind finds each required child by id and stops at the first one that is
 * absent; only when all are found does it call the private constructor. The root itself fills the
 * SwipeRefreshLayout field, and the loader child is wrapped in its own
 * ComponentTonicLoaderBinding, so one binding ties together the whole view tree it was built from.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lannozo.R;

public final class FragmentMainUpdatesBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshMainUpdatesLayout, kept so getRoot can return it typed as
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyStateUpdates;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final TextView mainUpdatesWarning;

  @NonNull
  public final RecyclerView recyclerViewMainUpdates;

  @NonNull
  public final LottieAnimationView searchBarEffect;

  @NonNull
  public final TextInputLayout searchTransparentOutlinedTextField;

  /**
   * Not found by a search: bind casts the root view into this field, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshMainUpdatesLayout;

  @NonNull
  public final View viewSearch;

  /**
   * Nested binding over the included loader layout, built by ComponentTonicLoaderBinding.bind from
   * the child whose id is view_updates_loader.
   */
  @NonNull
  public final ComponentTonicLoaderBinding viewUpdatesLoader;

  private FragmentMainUpdatesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout emptyStateUpdates, @NonNull FrameLayout frameSearch,
      @NonNull TextView mainUpdatesWarning, @NonNull RecyclerView recyclerViewMainUpdates,
      @NonNull LottieAnimationView searchBarEffect,
      @NonNull TextInputLayout searchTransparentOutlinedTextField,
      @NonNull SwipeRefreshLayout swipeRefreshMainUpdatesLayout, @NonNull View viewSearch,
      @NonNull ComponentTonicLoaderBinding viewUpdatesLoader) {
    this.rootView = rootView;
    this.emptyStateUpdates = emptyStateUpdates;
    this.frameSearch = frameSearch;
    this.mainUpdatesWarning = mainUpdatesWarning;
    this.recyclerViewMainUpdates = recyclerViewMainUpdates;
    this.searchBarEffect = searchBarEffect;
    this.searchTransparentOutlinedTextField = searchTransparentOutlinedTextField;
    this.swipeRefreshMainUpdatesLayout = swipeRefreshMainUpdatesLayout;
    this.viewSearch = viewSearch;
    this.viewUpdatesLoader = viewUpdatesLoader;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs,
    // rather than the parent. A non-null parent still supplies layout params. Attaching is done by
    // the addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainUpdatesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field-name order and each assigns id before searching, so only the first
    // absent view in that order is reported, even when later ones are also missing.
    // findChildViewById searches below rootView and never matches rootView itself.
    missingId: {
      id = R.id.empty_state_updates;
      LinearLayout emptyStateUpdates = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateUpdates == null) {
        break missingId;
      }

      id = R.id.frameSearch;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.main_updates_warning;
      TextView mainUpdatesWarning = ViewBindings.findChildViewById(rootView, id);
      if (mainUpdatesWarning == null) {
        break missingId;
      }

      id = R.id.recyclerViewMainUpdates;
      RecyclerView recyclerViewMainUpdates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMainUpdates == null) {
        break missingId;
      }

      id = R.id.search_bar_effect;
      LottieAnimationView searchBarEffect = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEffect == null) {
        break missingId;
      }

      id = R.id.searchTransparentOutlinedTextField;
      TextInputLayout searchTransparentOutlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTransparentOutlinedTextField == null) {
        break missingId;
      }

      // The root carries this role, so no search is made; a root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshMainUpdatesLayout = (SwipeRefreshLayout) rootView;

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_updates_loader;
      View viewUpdatesLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatesLoader == null) {
        break missingId;
      }
      // Reached only after the loader's container lookup succeeds, so the nested bind is always
      // given a non-null view.
      ComponentTonicLoaderBinding binding_viewUpdatesLoader = ComponentTonicLoaderBinding.bind(viewUpdatesLoader);

      return new FragmentMainUpdatesBinding((SwipeRefreshLayout) rootView, emptyStateUpdates,
          frameSearch, mainUpdatesWarning, recyclerViewMainUpdates, searchBarEffect,
          searchTransparentOutlinedTextField, swipeRefreshMainUpdatesLayout, viewSearch,
          binding_viewUpdatesLoader);
    }
    // Example: if main_updates_warning is absent, the two earlier lookups pass and the break runs
    // with id equal to R.id.main_updates_warning. getResourceName then turns that int into a
    // package:id/main_updates_warning name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
