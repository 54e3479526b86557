/*
 * A concrete binding for fragment_client_migration that maps each view in the tree to a fixed slot
 * and passes the slots to the parent constructor. The static sViewsWithIds table pairs view ids
 * with slots 1 to 12, and mapBindings fills a 13-element array that also holds the root layout in
 * slot 0. The layout declares no variables, so the only state here is the mDirtyFlags bits.
 * invalidateAll sets them and executeBindings clears them, both under this object's lock.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.R;

public class FragmentClientMigrationBindingImpl extends FragmentClientMigrationBinding  {

    /**
     * Null because no include is registered by layout name; the included loading screen is reached
     * through its id in sViewsWithIds and bound in the constructor instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, and the constructor must read each
        // view from the same index; for example, btn_migration_action in slot 12 becomes
        // bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen, 1);
        sViewsWithIds.put(R.id.logo_gardafen, 2);
        sViewsWithIds.put(R.id.logo_divider, 3);
        sViewsWithIds.put(R.id.logo_velvevia, 4);
        sViewsWithIds.put(R.id.migration_title, 5);
        sViewsWithIds.put(R.id.migration_brief, 6);
        sViewsWithIds.put(R.id.icon_person, 7);
        sViewsWithIds.put(R.id.detail_info_account, 8);
        sViewsWithIds.put(R.id.icon_device, 9);
        sViewsWithIds.put(R.id.detail_info_app, 10);
        sViewsWithIds.put(R.id.group_migration_details, 11);
        sViewsWithIds.put(R.id.btn_migration_action, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClientMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the 12 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentClientMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and reorders the slots to match the parent's parameter
        // order; slot 1 is wrapped in its own binding when mapBindings found a view there.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , bindings[1] != null ? LoadingScreenLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the library can later find the existing
        // binding for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; it replaces the all-ones starting value.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, since the layout has no variables or expressions;
            // clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
