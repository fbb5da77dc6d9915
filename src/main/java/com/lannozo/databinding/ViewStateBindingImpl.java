/*
 * Binds a SearchStatus value to a view-state layout so that the loading container, a not-found
 * panel or an error panel is shown. setSearchStatus stores the value, sets a dirty bit and
 * requests a rebind; executeBindings later takes those bits, compares the value with LOADING,
 * NOTFOUND and ERROR, and sets each panel's visibility to match. mDirtyFlags is shared state
 * guarded by synchronized(this): setters and invalidateAll set bits, and executeBindings reads and
 * clears them. The constructor must call invalidateAll so the first pass applies visibilities even
 * before any status is set.
 */
package com.lannozo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannozo.R;

public class ViewStateBindingImpl extends ViewStateBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tonic_loader has an id but no binding tag, so mapBindings is told to put it in slot 4 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tonic_loader, 4);
    }
    /**
     * Panel made visible only when the status is NOTFOUND.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Panel made visible only when the status is ERROR.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks root and fills a 5-element array, slots 0 to 4, which the private
     * constructor unpacks.
     */
    public ViewStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 to the loading container, 4 to the Lottie loader and 0 to the outer
        // container; the leading 0 is the count of observed local fields, matching onFieldChange
        // never handling one.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Tags are cleared so the binding markers that mapBindings used to find these views do not
        // stay on them.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rllLoadindContainer.setTag(null);
        this.viewStateContainer.setTag(null);
        // Links this binding to root so it can later be looked up from the root view.
        setRootTag(root);
        // Without this, no visibility would be applied until setSearchStatus is first called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial all-ones value with just bit 0x2, which executeBindings treats like
        // a status change.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of searchStatus
        if (1 == variableId) {
            setSearchStatus((com.lannozo.search.SearchStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchStatus(@Nullable com.lannozo.search.SearchStatus SearchStatus) {
        this.mSearchStatus = SearchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter call made during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three comparisons see the same value.
        com.lannozo.search.SearchStatus searchStatus = mSearchStatus;
        // Visibility values: 0 is View.VISIBLE and 8 is View.GONE.
        int lollipopMboundView3VISIBLEMboundView3GONE = 0;
        int lollipopMboundView2GONEMboundView2VISIBLE = 0;
        int lollipopMboundView2GONEMboundView2VISIBLERllLoadindContainerGONERllLoadindContainerVISIBLE = 0;

        // Mask 0x3 covers a status change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read searchStatus == com.lannozo.search.SearchStatus.LOADING
                    boolean searchStatusLoading = false;
                    // Comparison is by reference against the enum constants; a null status makes
                    // all three false, so all three panels become GONE.
                    searchStatusLoading = (searchStatus) == (com.lannozo.search.SearchStatus.LOADING);
                    // read searchStatus == com.lannozo.search.SearchStatus.NOTFOUND
                    boolean searchStatusNotfound = false;
                    searchStatusNotfound = (searchStatus) == (com.lannozo.search.SearchStatus.NOTFOUND);
                    // read searchStatus == com.lannozo.search.SearchStatus.ERROR
                    boolean searchStatusError = false;
                    searchStatusError = (searchStatus) == (com.lannozo.search.SearchStatus.ERROR);
                // Bits 0x4 to 0x80 record, in the local copy only, which branch each comparison
                // took.
                if((dirtyFlags & 0x3L) != 0) {
                    if(searchStatusLoading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(searchStatusNotfound) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(searchStatusError) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read searchStatus == com.lannozo.search.SearchStatus.ERROR ? 0 : 8
                        lollipopMboundView3VISIBLEMboundView3GONE = ((searchStatusError) ? (0) : (8));
                        // read searchStatus == com.lannozo.search.SearchStatus.NOTFOUND ? 0 : 8
                        lollipopMboundView2GONEMboundView2VISIBLE = ((searchStatusNotfound) ? (0) : (8));
                        // read searchStatus == com.lannozo.search.SearchStatus.LOADING ? 0 : 8
                        lollipopMboundView2GONEMboundView2VISIBLERllLoadindContainerGONERllLoadindContainerVISIBLE = ((searchStatusLoading) ? (0) : (8));
        }
        // Example: NOTFOUND gives mboundView2 0, mboundView3 8 and rllLoadindContainer 8; LOADING
        // shows only the loading container. A status matches at most one constant, so at most one
        // panel is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(lollipopMboundView2GONEMboundView2VISIBLE);
            this.mboundView3.setVisibility(lollipopMboundView3VISIBLEMboundView3GONE);
            this.rllLoadindContainer.setVisibility(lollipopMboundView2GONEMboundView2VISIBLERllLoadindContainerGONERllLoadindContainerVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchStatus
        flag 1 (0x2L): null
        flag 2 (0x4L): searchStatus == LOADING is false
        flag 3 (0x8L): searchStatus == LOADING is true
        flag 4 (0x10L): searchStatus == NOTFOUND is false
        flag 5 (0x20L): searchStatus == NOTFOUND is true
        flag 6 (0x40L): searchStatus == ERROR is false
        flag 7 (0x80L): searchStatus == ERROR is true
    flag mapping end*/
}
