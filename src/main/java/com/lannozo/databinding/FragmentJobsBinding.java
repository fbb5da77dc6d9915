/*
 * Holds typed references to the views of the fragment_jobs layout: a ConstraintLayout root, an
 * empty-state LinearLayout, a Lottie loader and a TonicWebView. Both inflate methods build the
 * view tree and hand its root to bind. bind looks up each child by ID and stops at the first one
 * that is missing. If all three are found, it wraps them with the root in a new instance, whose
 * getRoot returns that root.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannozo.R;
import com.lannozo.updates.webview.TonicWebView;

public final class FragmentJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateJobs;

  @NonNull
  public final LottieAnimationView loaderJobs;

  @NonNull
  public final TonicWebView webviewJobs;

  private FragmentJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateJobs, @NonNull LottieAnimationView loaderJobs,
      @NonNull TonicWebView webviewJobs) {
    this.rootView = rootView;
    this.emptyStateJobs = emptyStateJobs;
    this.loaderJobs = loaderJobs;
    this.webviewJobs = webviewJobs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout root
    // rather than the parent, and bind needs that root. The parent, if any, still supplies layout
    // params. Passing attachToParent as true requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.empty_state_jobs;
      LinearLayout emptyStateJobs = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateJobs == null) {
        break missingId;
      }

      id = R.id.loader_jobs;
      LottieAnimationView loaderJobs = ViewBindings.findChildViewById(rootView, id);
      if (loaderJobs == null) {
        break missingId;
      }

      id = R.id.webview_jobs;
      TonicWebView webviewJobs = ViewBindings.findChildViewById(rootView, id);
      if (webviewJobs == null) {
        break missingId;
      }

      return new FragmentJobsBinding((ConstraintLayout) rootView, emptyStateJobs, loaderJobs,
          webviewJobs);
    }
    // Turns the numeric ID into its resource name, such as "com.lannozo:id/loader_jobs", so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
