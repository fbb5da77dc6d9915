/*
 * Binds the component_tonic_loader layout, a RelativeLayout root around a Lottie animation view.
 * It can be inflated on its own. Its bind is also called by the screen bindings above on an
 * included view, and in that case the included view must be this RelativeLayout.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannozo.R;

public final class ComponentTonicLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(). The layout's root is exposed under this name rather than looked up
   * as a child.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LottieAnimationView tonicLoader;

  private ComponentTonicLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loaderLayout, @NonNull LottieAnimationView tonicLoader) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.tonicLoader = tonicLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTonicLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTonicLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_tonic_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTonicLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any id is tracked. A non-RelativeLayout root throws
      // ClassCastException, which also propagates out of any outer binding's bind.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.tonic_loader;
      // This is the only lookup, so a missing view always reports tonic_loader.
      LottieAnimationView tonicLoader = ViewBindings.findChildViewById(rootView, id);
      if (tonicLoader == null) {
        break missingId;
      }

      return new ComponentTonicLoaderBinding((RelativeLayout) rootView, loaderLayout, tonicLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
