/*
 * Concrete binding for the htn challenge card. mapBindings fills a six-slot array, and the
 * constructor casts the slots into fields and binds the two included layouts through their own
 * bind methods. executeBindings puts a click listener on the root card that forwards taps to the
 * fragment's navigateToBpMetrics. In mDirtyFlags, bit 0x1 marks a new fragment and bit 0x2 a full
 * invalidation, and either bit makes executeBindings refresh the listener. setView stores the
 * fragment, sets its bit, notifies BR.view observers and requests a rebind, so the listener
 * changes on the next binding pass.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenHtnChallengeCardBindingImpl extends HomescreenHtnChallengeCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no id entry here. They hold the root card and cardContainer, whose
        // tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.homescreen_card_title_layout, 2);
        sViewsWithIds.put(R.id.htn_challenge_card_content, 3);
        sViewsWithIds.put(R.id.card_message, 4);
        sViewsWithIds.put(R.id.htn_ch_card_action_button, 5);
    }
    /**
     * Created lazily on the first binding pass that has a fragment, then reused on later passes
     * with only its target replaced.
     */
    public OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

    public HomescreenHtnChallengeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: indices 0 to 5 as used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomescreenHtnChallengeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout is bound only when its slot holds a view. Otherwise the field
        // receives null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (bindings[2] != null) ? ModularHomescreenCardTitleBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (bindings[3] != null) ? HomescreenHtnChallengeCardContentBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.cardContainer.setTag(null);
        this.htnChallengeView.setTag(null);
        // Records this binding on the root view. invalidateAll then schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // OR keeps any pending bit. For example, after construction the flags are 0x2, and
            // setView makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view property changed, then schedules
        // executeBindings to apply it.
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setView call that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;
        android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;
        // 0x3 covers both the fragment bit and the invalidate-all bit. With flags 0x3 after the
        // first setView, this test passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null fragment leaves the listener null, so the call below removes click
                // handling from the card.
                if (view != null) {
                    // setValue returns the shared instance when the fragment is not null, which
                    // here it always is.
                    viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the root card view, so a tap anywhere on the card triggers it.
            this.htnChallengeView.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the fragment as its target and forwards each click to it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.velvevia.ccm.homescreen.HomeScreenFragment value;
        public OnClickListenerImpl setValue(com.velvevia.ccm.homescreen.HomeScreenFragment value) {
            this.value = value;
            // Returning null for a null fragment means a listener with no target is never
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the tapped view through to the fragment's navigateToBpMetrics.
            this.value.navigateToBpMetrics(arg0); 
        }
    }
    /**
     * Every bit starts set, so the binding is pending until the constructor narrows the value to
     * 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
