/*
 * Concrete binding for homescreen_nudge_information that makes the close image call dismissNudge
 * on the bound HomeScreenViewModel. The constructor maps the layout into four slots, creates one
 * click callback with source id 1, and calls invalidateAll so the first executeBindings sets it on
 * closeBtn. setViewModel records the model and sets flag 0x1, which executeBindings does not test.
 * The listener is therefore set only on the 0x2 pass, and it reads mViewModel at click time.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenNudgeInformationBindingImpl extends HomescreenNudgeInformationBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and contents are found by id in slots 2 and 3. Slot 0 is the root card and slot 1
        // the close image, and both have their layout tags cleared below.
        sViewsWithIds.put(R.id.nudge_title, 2);
        sViewsWithIds.put(R.id.nudge_contents, 3);
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * The single callback, with source id 1, set on closeBtn.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public HomescreenNudgeInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomescreenNudgeInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.closeBtn.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback5 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 and requests a rebind so the close listener is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces a pending 0x1, which changes nothing because only 0x2
                // triggers work.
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
        // Returns false for any variable id other than BR.viewModel.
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
            // Only records the change. The listener needs no rebinding because it reads mViewModel
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Taken and cleared under the lock so a flag raised during this pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: dirtyFlags of 0x1 from setViewModel gives 0x1 & 0x2 = 0, so this is skipped. A
        // value of 0x2 from invalidateAll sets the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeBtn.setOnClickListener(mCallback5);
        }
    }

    /**
     * sourceId is not checked because only one callback, id 1, exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.velvevia.ccm.viewmodel.HomeScreenViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Runs only when a model is bound; otherwise the click is ignored.
            viewModel.dismissNudge();
        }
    }
    /**
     * Begins with all bits set, then is replaced by 0x2 in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
