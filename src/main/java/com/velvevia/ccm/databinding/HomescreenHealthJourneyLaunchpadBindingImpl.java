/*
 * Concrete binding for the launchpad layout. The static block maps each view id to a slot in the
 * array that mapBindings fills, and the array constructor casts each slot into the matching field
 * of the parent class. mDirtyFlags tracks pending work. The constructor calls invalidateAll, which
 * sets bit 0x2 and schedules a rebind, and executeBindings only clears the flags because it writes
 * nothing to the views. setVariable routes BR.viewModel to setViewModel, which stores the
 * reference.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenHealthJourneyLaunchpadBindingImpl extends HomescreenHealthJourneyLaunchpadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the Object[] that mapBindings returns. Slot 0 holds the
        // root card, so the ids start at 1.
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_minimized, 3);
        sViewsWithIds.put(R.id.task_massage, 4);
        sViewsWithIds.put(R.id.progress_indicator, 5);
        sViewsWithIds.put(R.id.progress_massage, 6);
        sViewsWithIds.put(R.id.list_tasks, 7);
        sViewsWithIds.put(R.id.group_extend, 8);
        sViewsWithIds.put(R.id.group_collapse, 9);
        sViewsWithIds.put(R.id.confetti, 10);
    }

    public HomescreenHealthJourneyLaunchpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomescreenHealthJourneyLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root card's tag after mapping. setRootTag then records this binding on the
        // root view so the binding can be found from the view later.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the initial all-ones value is replaced by the single
                // invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending. The lock matches the one taken
            // wherever the flags are written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.viewmodel.HomeScreenViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.viewmodel.HomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so zeroing the flags is enough to make
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
