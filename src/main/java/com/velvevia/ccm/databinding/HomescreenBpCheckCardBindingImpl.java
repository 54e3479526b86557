/*
 * Concrete binding for the bp check card: it sets a click listener on the card view that forwards
 * to HomeScreenFragment.navigateToBpMetrics and drives the nested content binding. mDirtyFlags
 * uses 0x1 for a change reported by the nested binding, 0x2 for a new fragment and 0x4 for a full
 * refresh. Invalidation, pending checks and the lifecycle owner are passed on to the nested
 * binding. Each pass ends by running the nested binding's own pass, so callers only manage this
 * outer binding.
 */
package com.velvevia.ccm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenBpCheckCardBindingImpl extends HomescreenBpCheckCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; slot 1, the LinearLayout, includes the content layout, whose binding is
        // placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"homescreen_bp_card_content"},
            new int[] {3},
            new int[] {R.layout.homescreen_bp_card_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title layout stays a plain view at slot 2 and is wrapped with
        // ModularHomescreenCardTitleBinding in the constructor.
        sViewsWithIds.put(R.id.homescreen_card_title_layout, 2);
        sViewsWithIds.put(R.id.txt_bp_message, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
    }
    // views
    @NonNull
    public final LinearLayout cardLayout;
    /**
     * Created once on first need and then reused; each pass only swaps the fragment it forwards
     * to.
     */
    public OnClickListenerImpl mOnClickListener;

    public HomescreenBpCheckCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomescreenBpCheckCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the nested content binding, which setContainedBinding
        // registers so its changes arrive at onFieldChange.
        super(bindingComponent, root, 1
            , (com.velvevia.ccm.databinding.HomescreenBpCardContentBinding) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (bindings[2] != null) ? com.velvevia.ccm.databinding.ModularHomescreenCardTitleBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.bpCardContent);
        this.bpCheckCardView.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full refresh also redraws the content.
        bpCardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bpCardContent.hasPendingBindings()) {
            return true;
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
            // Only this bit and the full-refresh bit 0x4 rebuild the click listener; together they
            // form the 0x6 mask tested in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bpCardContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBpCardContentChanged((com.velvevia.ccm.databinding.HomescreenBpCardContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-binding change in the nested content marks bit 0x1, and other field ids are ignored;
     * that bit causes no work here beyond the nested pass that always runs.
     */
    public final boolean onBpCardContentChanged(HomescreenBpCardContentBinding BpCardContent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;
        android.view.View.OnClickListener viewNavigateToBpMetricsCardView = null;

        // A setView call leaves 0x2, and 0x2 & 0x6 is nonzero, so the listener is rebuilt; a
        // content-only change of 0x1 gives 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no fragment the listener stays null, so the card's click listener is
                // cleared.
                if (view != null) {
                    // read view::navigateToBpMetrics
                    viewNavigateToBpMetricsCardView = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(view));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.bpCheckCardView.setOnClickListener(viewNavigateToBpMetricsCardView);
        }
        // Runs on every pass so the content binding's pending work is flushed in the same pass.
        executeBindingsOn(bpCardContent);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public com.velvevia.ccm.homescreen.HomeScreenFragment value;
        public OnClickListenerImpl setValue(com.velvevia.ccm.homescreen.HomeScreenFragment value) {
            this.value = value;
            // Returns null for a null fragment so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a later setValue redirects clicks without setting
            // the card's listener again.
            this.value.navigateToBpMetrics(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bpCardContent
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
