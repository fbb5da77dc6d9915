/*
 * Base binding for view_item_global_search, built on the data binding runtime rather than on
 * per-id lookups. It declares six view fields and the static entry points, while a concrete
 * subclass fills those fields. Each inflate or bind overload without a component uses
 * DataBindingUtil.getDefaultComponent() and forwards to the component-taking overload. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * class has no variable setters, so it exposes views only.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannozo.R;

public abstract class ViewItemGlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvArrowForward;

  @NonNull
  public final AppCompatImageView imvSearchResultIcon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatTextView txvBreadcrumbs;

  @NonNull
  public final AppCompatTextView txvSearchResultSubtitle;

  @NonNull
  public final AppCompatTextView txvSearchResultTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored in declared order, so a subclass must pass them in exactly that order.
   */
  protected ViewItemGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvArrowForward, AppCompatImageView imvSearchResultIcon,
      ConstraintLayout itemContainer, AppCompatTextView txvBreadcrumbs,
      AppCompatTextView txvSearchResultSubtitle, AppCompatTextView txvSearchResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvArrowForward = imvArrowForward;
    this.imvSearchResultIcon = imvSearchResultIcon;
    this.itemContainer = itemContainer;
    this.txvBreadcrumbs = txvBreadcrumbs;
    this.txvSearchResultSubtitle = txvSearchResultSubtitle;
    this.txvSearchResultTitle = txvSearchResultTitle;
  }

  @NonNull
  public static ViewItemGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, letting the runtime create the binding object for
    // this layout id.
    return ViewDataBinding.<ViewItemGlobalSearchBinding>inflateInternal(inflater, R.layout.view_item_global_search, null, false, component);
  }

  @NonNull
  public static ViewItemGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Same path, but with a parent whose layout params are used and which receives the view when
    // attachToRoot is true.
    return ViewDataBinding.<ViewItemGlobalSearchBinding>inflateInternal(inflater, R.layout.view_item_global_search, root, attachToRoot, component);
  }

  public static ViewItemGlobalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemGlobalSearchBinding bind(@NonNull View view, Object component) {
    // The cast depends on the runtime returning the binding class registered for
    // view_item_global_search.
    return (ViewItemGlobalSearchBinding)bind(component, view, R.layout.view_item_global_search);
  }
}
