/*
 * Base binding for view_state. It exposes a loading container, a Lottie loader and a state
 * container, plus one bindable value, mSearchStatus. Subclasses implement setSearchStatus, and
 * getSearchStatus reads the field back, returning null until a status has been stored. Each
 * inflate or bind overload without a component fills in DataBindingUtil's default. All of them end
 * in ViewDataBinding calls with the view_state layout id.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lannozo.R;
import com.lannozo.search.SearchStatus;

public abstract class ViewStateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rllLoadindContainer;

  @NonNull
  public final LottieAnimationView tonicLoader;

  @NonNull
  public final ConstraintLayout viewStateContainer;

  /**
   * Written by the subclass's setSearchStatus and read through getSearchStatus; protected so that
   * subclass can assign it.
   */
  @Bindable
  protected SearchStatus mSearchStatus;

  protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rllLoadindContainer, LottieAnimationView tonicLoader,
      ConstraintLayout viewStateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rllLoadindContainer = rllLoadindContainer;
    this.tonicLoader = tonicLoader;
    this.viewStateContainer = viewStateContainer;
  }

  /**
   * Takes null, which getSearchStatus then returns.
   */
  public abstract void setSearchStatus(@Nullable SearchStatus searchStatus);

  @Nullable
  public SearchStatus getSearchStatus() {
    return mSearchStatus;
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and no attachment; the runtime creates the binding object for view_state.
    return ViewDataBinding.<ViewStateBinding>inflateInternal(inflater, R.layout.view_state, null, false, component);
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The parent supplies layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ViewStateBinding>inflateInternal(inflater, R.layout.view_state, root, attachToRoot, component);
  }

  public static ViewStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStateBinding bind(@NonNull View view, Object component) {
    // The cast depends on the runtime returning the binding class registered for view_state.
    return (ViewStateBinding)bind(component, view, R.layout.view_state);
  }
}
