/*
 * Binds the country selection fragment layout. Its top element is a SwipeRefreshLayout wrapping a
 * title, a list, a progress bar, an error text, a divider, a login button and a LinearLayout
 * container. The inflate methods create the hierarchy and call bind. bind looks up seven ids below
 * the root, takes the root itself as swipeLayout, and constructs the object. The fields are fixed
 * at bind time, and any missing id throws.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class InitialCountrySelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnLoginEnter;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorTextview;

  @NonNull
  public final LinearLayout initialcountryselector;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView; the refresh container is the root, not a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txvCountrySelectorTitle;

  private InitialCountrySelectorFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnLoginEnter, @NonNull View divider, @NonNull TextView errorTextview,
      @NonNull LinearLayout initialcountryselector, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView txvCountrySelectorTitle) {
    this.rootView = rootView;
    this.btnLoginEnter = btnLoginEnter;
    this.divider = divider;
    this.errorTextview = errorTextview;
    this.initialcountryselector = initialcountryselector;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.txvCountrySelectorTitle = txvCountrySelectorTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialCountrySelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialCountrySelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind's cast; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.initial_country_selector_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialCountrySelectorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one so that a break leaves it on the
      // failed id.
      id = R.id.btn_login_enter;
      Button btnLoginEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginEnter == null) {
        break missingId;
      }

      id = R.id.divider;
      // The target type is View, so only an absent id fails this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_textview;
      TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.initialcountryselector;
      LinearLayout initialcountryselector = ViewBindings.findChildViewById(rootView, id);
      if (initialcountryselector == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused, so there is no lookup and id stays at R.id.recycler_view. If the title
      // is then missing, the next assignment makes the message name the title.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txv_country_selector_title;
      TextView txvCountrySelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCountrySelectorTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a SwipeRefreshLayout; any other type throws
      // ClassCastException.
      return new InitialCountrySelectorFragmentBinding((SwipeRefreshLayout) rootView, btnLoginEnter,
          divider, errorTextview, initialcountryselector, progress, recyclerView, swipeLayout,
          txvCountrySelectorTitle);
    }
    // The message names the first view that was not found, for example "Missing required view with
    // ID: com.lannozo:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break; a successful bind returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
