/*
 * Connects the search screen layout to a SearchViewModel. It observes the view model's three
 * LiveData values (recent searches, search results and request status) and an included view_state
 * binding, and redraws only the parts whose inputs changed. setViewModel and onFieldChange set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, rereads the affected LiveData, re-registers their observers, and pushes the values
 * into the two RecyclerViews and the included state view. The included binding shares the
 * lifecycle owner and is invalidated and executed along with this one.
 */
package com.lannozo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannozo.BR;
import com.lannozo.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * view_state is included under slot 0, the root, and its binding goes into slot 3 of the
     * bindings array, the slot the constructor casts to ViewStateBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 11 of the array that mapBindings fills, the slots the
     * constructor casts to the app bar, toolbar, search view and result widgets. Slots 1 and 2,
     * the RecyclerViews, are not in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_state"},
            new int[] {3},
            new int[] {R.layout.view_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchAppBarLayout, 4);
        sViewsWithIds.put(R.id.searchToolbar, 5);
        sViewsWithIds.put(R.id.search_view_global_search, 6);
        sViewsWithIds.put(R.id.hsv_search_result, 7);
        sViewsWithIds.put(R.id.cg_search_result, 8);
        sViewsWithIds.put(R.id.tv_result_type, 9);
        sViewsWithIds.put(R.id.tv_result_total, 10);
        sViewsWithIds.put(R.id.flow_total_results, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 12 slots, which matches the count given to
        // IncludedLayouts and the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, that onFieldChange switches
        // on. Each cast must agree with the slot numbers in the static tables.
        super(bindingComponent, root, 4
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (com.lannozo.databinding.ViewStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        setContainedBinding(this.includeHomeStateView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and both RecyclerViews are cleared once those views are in their
        // slots.
        this.mboundView0.setTag(null);
        this.recyclerRecentSearchResult.setTag(null);
        this.recyclerSearchResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is contained in every mask in executeBindings
                // (0x31, 0x34, 0x38 and 0x3d), so this one bit makes every section run again.
                mDirtyFlags = 0x20L;
        }
        includeHomeStateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value reports pending work until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing. A non-null variable that is
        // not a SearchViewModel throws a ClassCastException.
        if (2 == variableId) {
            setViewModel((com.lannozo.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannozo.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the masks 0x31, 0x34 and 0x38, so a new view model causes all three
            // LiveData values to be reread and their observers swapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHomeStateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are the slots passed to updateLiveDataRegistration in executeBindings,
        // and 1 is the included binding. Each handler marks its bit only for BR._all, and
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecentSearchList((androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>>) object, fieldId);
            case 1 :
                return onChangeIncludeHomeStateView((com.lannozo.databinding.ViewStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSearchResultList((androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>>) object, fieldId);
            case 3 :
                return onChangeViewModelRequestStatus((androidx.lifecycle.LiveData<com.lannozo.search.SearchStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecentSearchList(androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>> ViewModelRecentSearchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHomeStateView(com.lannozo.databinding.ViewStateBinding IncludeHomeStateView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResultList(androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>> ViewModelSearchResultList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestStatus(androidx.lifecycle.LiveData<com.lannozo.search.SearchStatus> ViewModelRequestStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lannozo.dtos.SearchHitsDto> viewModelRecentSearchListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>> viewModelRecentSearchList = null;
        com.lannozo.search.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.lannozo.search.SearchStatus> viewModelRequestStatus = null;
        java.util.List<com.lannozo.dtos.SearchHitsDto> viewModelSearchResultListGetValue = null;
        com.lannozo.search.SearchStatus viewModelRequestStatusGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.lannozo.dtos.SearchHitsDto>> viewModelSearchResultList = null;

        // 0x3d covers every flag except 0x2, the included binding, whose changes need no
        // view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // For example, setViewModel sets 0x10, and 0x10 & 0x31 is nonzero, so the recent list
            // is reread.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recentSearchList
                        viewModelRecentSearchList = viewModel.getRecentSearchList();
                    }
                    // This runs even when the LiveData is null, so the observer in slot 0 is
                    // dropped when the view model goes away, and the adapter then receives a null
                    // list.
                    updateLiveDataRegistration(0, viewModelRecentSearchList);


                    if (viewModelRecentSearchList != null) {
                        // read viewModel.recentSearchList.getValue()
                        viewModelRecentSearchListGetValue = viewModelRecentSearchList.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchResultList
                        viewModelSearchResultList = viewModel.getSearchResultList();
                    }
                    updateLiveDataRegistration(2, viewModelSearchResultList);


                    if (viewModelSearchResultList != null) {
                        // read viewModel.searchResultList.getValue()
                        viewModelSearchResultListGetValue = viewModelSearchResultList.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestStatus
                        viewModelRequestStatus = viewModel.getRequestStatus();
                    }
                    updateLiveDataRegistration(3, viewModelRequestStatus);


                    if (viewModelRequestStatus != null) {
                        // read viewModel.requestStatus.getValue()
                        viewModelRequestStatusGetValue = viewModelRequestStatus.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.includeHomeStateView.setSearchStatus(viewModelRequestStatusGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both adapters are called with null when the view model or its LiveData is missing.
            com.lannozo.search.adapter.BindAdaptersKt.bindRecentSearchRecyclerView(this.recyclerRecentSearchResult, viewModelRecentSearchListGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.lannozo.search.adapter.BindAdaptersKt.bindGlobalSearchRecyclerView(this.recyclerSearchResult, viewModelSearchResultListGetValue);
        }
        // This runs after setSearchStatus above, so the included binding applies the new status in
        // the same pass.
        executeBindingsOn(includeHomeStateView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recentSearchList
        flag 1 (0x2L): includeHomeStateView
        flag 2 (0x4L): viewModel.searchResultList
        flag 3 (0x8L): viewModel.requestStatus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
