/*
 * Binds the fingerprint-enabled confirmation layout so that its single button forwards clicks to
 * moveToMainScreen on the stored FingerprintEnabledFragment. The constructor casts the mapped
 * views, creates one listener with source id 1 and calls invalidateAll. The next executeBindings
 * attaches that listener, and every click reads mView afresh. mDirtyFlags, guarded by this, is
 * shared by setView, invalidateAll and executeBindings.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class FingerprintEnabledConfirmationBindingImpl extends FingerprintEnabledConfirmationBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no bindings take slots 2 to 5. Slot 0 is the root and slot 1 is the
        // confirm button, and neither is listed here.
        sViewsWithIds.put(R.id.top_scroll_area, 2);
        sViewsWithIds.put(R.id.fingerprint_enabled_img, 3);
        sViewsWithIds.put(R.id.confirm_header, 4);
        sViewsWithIds.put(R.id.fingerprint_confirm_body, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FingerprintEnabledConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, cover every index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FingerprintEnabledConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        // The button's tag and the root's tag are cleared after mapping, and the root is then
        // tagged with this binding.
        this.fingerprintConfirmBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set; it is the one executeBindings tests before attaching the
                // listener. A pending 0x1 is overwritten, with no effect, since nothing reads it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.login.FingerprintEnabledFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.login.FingerprintEnabledFragment View) {
        // The fragment is stored before the flag is raised. Clicks use it at once, because the
        // listener reads mView rather than a captured copy.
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
            // Zeroing under the lock lets flags raised during the view update survive until the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setView alone leaves only 0x1, so this block runs after the constructor or a later
        // invalidateAll, not after a fragment change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fingerprintConfirmBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.velvevia.ccm.login.FingerprintEnabledFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        // When no fragment is set, the click does nothing.
        if (viewJavaLangObjectNull) {



            view.moveToMainScreen();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
