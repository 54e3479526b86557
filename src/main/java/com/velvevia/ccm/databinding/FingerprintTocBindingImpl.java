/*
 * Binds the fingerprint terms layout and sends its two clicks to the stored
 * FingerprintTOCFragment: acceptToc calls onAcceptTOC and declineToc calls moveToMainScreen. The
 * constructor casts the mapped views, builds listeners with source ids 1 and 2, and calls
 * invalidateAll. executeBindings attaches the listeners while flag 0x2 is dirty. Each click reads
 * mView when it happens, so setView takes effect without a rebind. mDirtyFlags is read and written
 * only while synchronized on this.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class FingerprintTocBindingImpl extends FingerprintTocBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the header and body have id entries. Slot 0 is the root, and slots 1 and 2 hold the
        // accept button and the decline text.
        sViewsWithIds.put(R.id.review_header, 3);
        sViewsWithIds.put(R.id.toc_review_body, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FingerprintTocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FingerprintTocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The accept, decline and root tags are cleared after mapping, before setRootTag marks the
        // root with this binding.
        this.acceptToc.setTag(null);
        this.declineToc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites any pending 0x1, which executeBindings never tests
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable is handled; other ids return false.
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.login.FingerprintTOCFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.login.FingerprintTOCFragment View) {
        // A null here turns both clicks into no-ops through the null tests below.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the flags inside the lock keeps flags raised mid-update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are set together, only when 0x2 was dirty. For example, mDirtyFlags is
        // 0x2 right after construction, so this runs once; a later setView leaves 0x1 and this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.acceptToc.setOnClickListener(mCallback1);
            this.declineToc.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // view
                com.velvevia.ccm.login.FingerprintTOCFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                // Without a fragment, the decline click is dropped.
                if (viewJavaLangObjectNull) {



                    view.moveToMainScreen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view
                com.velvevia.ccm.login.FingerprintTOCFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                // Without a fragment, the accept click is dropped.
                if (viewJavaLangObjectNull) {



                    view.onAcceptTOC();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
