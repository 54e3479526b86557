/*
 * Binds the action plan intro card layout to a HomeScreenViewModel so that clicking the close
 * button calls removeActionPlanOnboardingCard on the view model set at click time. The constructor
 * maps the layout's views into a seven-slot array, creates the click callback with source id 1 and
 * schedules a first binding pass. That pass is driven by bit 0x2 of mDirtyFlags and attaches the
 * callback to the close button. Setting a view model only raises bit 0x1, which no binding step
 * reads, because the callback looks the view model up when the click happens.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenActionPlanIntroCardBindingImpl extends HomescreenActionPlanIntroCardBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array; slots 0 and 1 are
        // absent because those two views are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intro_card_subtitle, 2);
        sViewsWithIds.put(R.id.intro_card_image, 3);
        sViewsWithIds.put(R.id.intro_card_title, 4);
        sViewsWithIds.put(R.id.intro_card_action, 5);
        sViewsWithIds.put(R.id.image_barrier, 6);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public HomescreenActionPlanIntroCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, matching the largest index registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomescreenActionPlanIntroCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that located these two views during mapping, now that they have been
        // picked out.
        this.cardContainer.setTag(null);
        this.closeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, since the pass it schedules hands that callback
        // to the close button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-refresh bit, so the next
                // pass reattaches the close listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.viewmodel.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.viewmodel.HomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; executeBindings tests only 0x2, so this bit
            // attaches nothing and the new value is simply read on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock keeps a flag raised during this pass set
            // for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.closeBtn.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not consulted because this binding owns a single callback; a click while no view
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvevia.ccm.viewmodel.HomeScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.removeActionPlanOnboardingCard();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
