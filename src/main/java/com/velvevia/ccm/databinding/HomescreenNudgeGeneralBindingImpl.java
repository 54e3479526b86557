/*
 * Concrete binding for homescreen_nudge_general that connects its three buttons to the bound
 * HomeScreenFragment. The constructor collects the layout's views into a nine-slot array, builds
 * three click callbacks with source ids 1 to 3, and calls invalidateAll so the first
 * executeBindings attaches them. setView only records the fragment and sets flag 0x1, which
 * executeBindings never tests, so the listeners are installed on the 0x2 pass alone. Each click
 * reads mView at that moment and calls handleNudgeFollowup, and every access to mDirtyFlags
 * happens inside synchronized(this).
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenNudgeGeneralBindingImpl extends HomescreenNudgeGeneralBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the mapping step has no nested bindings to create.
        sIncludes = null;
        // Views reached only by id take slots 4 to 8. Slots 0 to 3 are the root card and the three
        // buttons, whose layout tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nudge_title, 4);
        sViewsWithIds.put(R.id.nudge_badge, 5);
        sViewsWithIds.put(R.id.nudge_contents, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.multi_button_group, 8);
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Carries source id 2 and is set on nudgeMultiButton1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Carries source id 3 and is set on nudgeMultiButton2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Carries source id 1 and is set on nudgeOneButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public HomescreenNudgeGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the four tagged views plus the five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomescreenNudgeGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.nudgeMultiButton1.setTag(null);
        this.nudgeMultiButton2.setTag(null);
        this.nudgeOneButton.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        mCallback3 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 and requests a rebind so the click listeners get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so any pending 0x1 is discarded. Nothing is
                // lost, since executeBindings only acts on 0x2.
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
        // Only BR.view is accepted; any other id leaves the binding untouched and returns false. A
        // value of the wrong type fails at the cast.
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.homescreen.HomeScreenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.homescreen.HomeScreenFragment View) {
        this.mView = View;
        synchronized(this) {
            // Marks the fragment as changed. executeBindings ignores this bit, because the
            // callbacks look up mView when clicked rather than capturing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for the bindable view property.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set while bindings run is kept for the
        // next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setView, dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is
        // reassigned. After invalidateAll it is 0x2, and all three listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nudgeMultiButton1.setOnClickListener(mCallback3);
            this.nudgeMultiButton2.setOnClickListener(mCallback4);
            this.nudgeOneButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. An id not listed falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewJavaLangObjectNull = false;
                com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                // With no fragment bound, the click is dropped.
                if (viewJavaLangObjectNull) {

                    // Source 1 is the single button and passes 0.
                    view.handleNudgeFollowup(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewJavaLangObjectNull = false;
                com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Source 2, the first multi-button, also passes 0, the same value as the
                    // single button.
                    view.handleNudgeFollowup(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewJavaLangObjectNull = false;
                com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    // Source 3, the second multi-button, is the only one that passes 1.
                    view.handleNudgeFollowup(1);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
