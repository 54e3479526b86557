/*
 * Connects a fingerprint confirmation layout to a FingerprintConfirmFragment and routes its two
 * buttons' clicks to that fragment. The constructor casts the views that mapBindings found into
 * the parent's fields, creates two click listeners tagged with source ids 1 and 2, and marks the
 * binding dirty. The next executeBindings attaches both listeners, and _internalCallbackOnClick
 * sends each click to onFingerprint or moveToMainScreen on whichever fragment setView last stored.
 * mDirtyFlags is the state shared by setView, invalidateAll and executeBindings, and it is always
 * read or written while synchronized on this.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class FingerprintConfirmBindingImpl extends FingerprintConfirmBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a layout view id to its slot in the array that mapBindings fills. Slots
        // 0 to 2 have no entry here; they are the root and the two buttons whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.confirm_header, 5);
        sViewsWithIds.put(R.id.fingerprint_confirm_body, 6);
        sViewsWithIds.put(R.id.fingerprint_img, 3);
        sViewsWithIds.put(R.id.top_scroll_area, 4);
        sViewsWithIds.put(R.id.top_guideline, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FingerprintConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 through 7, which matches the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FingerprintConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Tags on the two buttons and the root are cleared once mapping is done, and setRootTag
        // then records this binding on root.
        this.fingerprintLaterBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.turnOnFingerprint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        // Without this call the listeners would never be attached, because only flag 0x2 leads
        // executeBindings to set them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 from setView is dropped.
                // executeBindings never tests 0x1, so dropping it changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable is accepted. Any other id returns false and leaves mView
        // untouched.
        if (BR.view == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setView((com.velvevia.ccm.login.FingerprintConfirmFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.login.FingerprintConfirmFragment View) {
        // A null here makes later clicks do nothing, because both callbacks test mView for null
        // first.
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 does not make executeBindings reattach the listeners. They pick up the new
            // fragment at click time by reading mView.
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
            // The flags are copied and zeroed under the lock, so a setView or invalidateAll that
            // arrives while views are updating raises fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor mDirtyFlags is 0x2, so this test passes; a later
        // setView alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fingerprintLaterBtn.setOnClickListener(mCallback6);
            this.turnOnFingerprint.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // view
                com.velvevia.ccm.login.FingerprintConfirmFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                // With no fragment set, the click is dropped.
                if (viewJavaLangObjectNull) {



                    view.moveToMainScreen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view
                com.velvevia.ccm.login.FingerprintConfirmFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    // A source id other than 1 or 2 matches no case and does nothing.
                    view.onFingerprint();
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
