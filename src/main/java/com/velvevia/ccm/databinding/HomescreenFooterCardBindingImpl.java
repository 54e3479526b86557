/*
 * Concrete footer binding with one view and no expressions, so it keeps only the view reference
 * and a dirty flag. Construction maps the single root view, resets its tag and marks everything
 * invalid; executeBindings then just clears the flag.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomescreenFooterCardBindingImpl extends HomescreenFooterCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed because the only view needed is the root, which mapBindings puts in
        // slot 0 of a one-slot array.
        sViewsWithIds = null;
    }

    public HomescreenFooterCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomescreenFooterCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // footerBackground is root, so this clears root's layout tag before setRootTag attaches
        // this binding to it.
        this.footerBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId even though nothing is stored, since this binding
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the view; the pass only clears the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // Dirty flags; all bits set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
