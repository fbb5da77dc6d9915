package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.lannozo.R;
import com.lannozo.search.SearchViewModel;

/**
 * Data-binding base for the search screen (layout activity_search), bound to a SearchViewModel.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cgSearchResult;

  @NonNull
  public final Flow flowTotalResults;

  @NonNull
  public final HorizontalScrollView hsvSearchResult;

  @NonNull
  public final ViewStateBinding includeHomeStateView;

  @NonNull
  public final RecyclerView recyclerRecentSearchResult;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final AppBarLayout searchAppBarLayout;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView searchViewGlobalSearch;

  @NonNull
  public final TextView tvResultTotal;

  @NonNull
  public final TextView tvResultType;

  @Bindable
  protected SearchViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cgSearchResult, Flow flowTotalResults, HorizontalScrollView hsvSearchResult,
      ViewStateBinding includeHomeStateView, RecyclerView recyclerRecentSearchResult,
      RecyclerView recyclerSearchResult, AppBarLayout searchAppBarLayout, Toolbar searchToolbar,
      SearchView searchViewGlobalSearch, TextView tvResultTotal, TextView tvResultType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgSearchResult = cgSearchResult;
    this.flowTotalResults = flowTotalResults;
    this.hsvSearchResult = hsvSearchResult;
    this.includeHomeStateView = includeHomeStateView;
    this.recyclerRecentSearchResult = recyclerRecentSearchResult;
    this.recyclerSearchResult = recyclerSearchResult;
    this.searchAppBarLayout = searchAppBarLayout;
    this.searchToolbar = searchToolbar;
    this.searchViewGlobalSearch = searchViewGlobalSearch;
    this.tvResultTotal = tvResultTotal;
    this.tvResultType = tvResultType;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater,
        R.layout.activity_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater,
        R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_search);
  }
}
