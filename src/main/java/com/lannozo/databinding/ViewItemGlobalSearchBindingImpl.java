/*
 * Concrete binding for view_item_global_search with no variables or observed fields; its only
 * state is a dirty flag that invalidateAll sets and executeBindings clears. The public constructor
 * calls mapBindings to walk the view tree into a six-slot array, placing each child by
 * sViewsWithIds. It then hands the slots to the private constructor, which passes typed views to
 * the base class.
 */
package com.lannozo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannozo.R;

public class ViewItemGlobalSearchBindingImpl extends ViewItemGlobalSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child id a slot from 1 to 5; slot 0 is not listed here and is read below as
        // itemContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_search_result_icon, 1);
        sViewsWithIds.put(R.id.txv_search_result_title, 2);
        sViewsWithIds.put(R.id.txv_search_result_subtitle, 3);
        sViewsWithIds.put(R.id.imv_arrow_forward, 4);
        sViewsWithIds.put(R.id.txv_breadcrumbs, 5);
    }

    public ViewItemGlobalSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemGlobalSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read back by the indices set above, for example bindings[4] for
        // imv_arrow_forward and bindings[2] for the title. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.itemContainer.setTag(null);
        // Records this binding on the root view, after the container's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding sets, and it
                // replaces the all-ones starting value.
                mDirtyFlags = 1L;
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
        // Holds no variables, so it stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing only clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
