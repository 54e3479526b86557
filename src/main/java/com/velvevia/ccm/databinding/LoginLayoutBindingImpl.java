/*
 * Binds the login screen layout to a LoginFragment and routes six clickable views to methods on
 * that fragment. Construction maps the inflated hierarchy into a 33-slot array, passes the slots
 * to the superclass, creates six click callbacks numbered 1 to 6, and marks everything dirty. A
 * later rebind runs executeBindings, which attaches the callbacks to their views only when the
 * full-invalidation bit is set. Each click comes back through _internalCallbackOnClick with its
 * number and reads mView at that moment, so setView can swap or clear the fragment without
 * touching the listeners. mDirtyFlags is the shared state, guarded by synchronizing on this.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

/**
 * Implements the callback Listener so that each OnClickListener built with this object forwards
 * its click, with its number, to _internalCallbackOnClick.
 */
public class LoginLayoutBindingImpl extends LoginLayoutBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    /**
     * No includes are registered here; the three included layouts in slots 8, 9 and 10 are wrapped
     * by their own bind calls in the constructor instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 8 to 32; for example
        // R.id.loading_screen lands in slot 10, which the constructor wraps with
        // LoadingScreenLayoutBinding.bind. Slots 0 to 7 are not listed here but are still read by
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locale_toolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.loading_screen, 10);
        sViewsWithIds.put(R.id.scroll_layout, 11);
        sViewsWithIds.put(R.id.login_parent_frame_layout, 12);
        sViewsWithIds.put(R.id.brand_logo, 13);
        sViewsWithIds.put(R.id.verification_desc, 14);
        sViewsWithIds.put(R.id.email_label, 15);
        sViewsWithIds.put(R.id.email_container, 16);
        sViewsWithIds.put(R.id.login_email, 17);
        sViewsWithIds.put(R.id.password_label, 18);
        sViewsWithIds.put(R.id.password_container, 19);
        sViewsWithIds.put(R.id.login_password, 20);
        sViewsWithIds.put(R.id.error_container, 21);
        sViewsWithIds.put(R.id.error_title, 22);
        sViewsWithIds.put(R.id.error_msg, 23);
        sViewsWithIds.put(R.id.fingerprint_checkbox, 24);
        sViewsWithIds.put(R.id.fingerprint_barrier, 25);
        sViewsWithIds.put(R.id.login_footer, 26);
        sViewsWithIds.put(R.id.join_now, 27);
        sViewsWithIds.put(R.id.logout_progress, 28);
        sViewsWithIds.put(R.id.divider_text, 29);
        sViewsWithIds.put(R.id.gardafen_login_group, 30);
        sViewsWithIds.put(R.id.top_barrier, 31);
        sViewsWithIds.put(R.id.login_group, 32);
    }
    /**
     * Each of the six listeners is built once, in the constructor, and carries the number that
     * _internalCallbackOnClick switches on; mCallback4 carries 4 and leads to authBioClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, because the highest slot the constructor reads is 32
        // (login_group).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the number of observed fields, which matches onFieldChange never
        // reporting a change. Included layouts are wrapped only when their slot is non-null;
        // otherwise null is passed in their place.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[27]
            , bindings[10] != null ? com.velvevia.ccm.databinding.LoadingScreenLayoutBinding.bind((android.view.View) bindings[10]) : null
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , bindings[8] != null ? com.velvevia.ccm.databinding.ToolbarWithLocaleSelectionBinding.bind((android.view.View) bindings[8]) : null
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.velvevia.ccm.coreui.ClearCustomEditText) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.velvevia.ccm.coreui.ClearCustomEditText) bindings[20]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , bindings[9] != null ? com.velvevia.ccm.databinding.CommonBasicToolbarBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag of each listed view; setRootTag then records this binding on the root
        // view.
        this.fingerprintTap.setTag(null);
        this.forgotPasswordLabel.setTag(null);
        this.localeSelectionToolbar.setTag(null);
        this.loginDone.setTag(null);
        this.loginLayout.setTag(null);
        this.notYouBtn.setTag(null);
        this.passwordVisible.setTag(null);
        this.gardafenLoginBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 6);
        mCallback1 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so a pending 0x1 is dropped; bit 0x2 alone
                // already triggers everything executeBindings does.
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
        // Only BR.view is accepted, and any other id returns false. A value of the wrong type for
        // BR.view throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.login.LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.login.LoginFragment View) {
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
        // Reads and clears the flags under the lock, so a setView that arrives during the run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor and one setView the flags are 0x3, and 0x3 & 0x2 is
        // nonzero, so all six listeners are attached. A later setView on its own leaves 0x1, and
        // 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fingerprintTap.setOnClickListener(mCallback4);
            this.forgotPasswordLabel.setOnClickListener(mCallback5);
            this.loginDone.setOnClickListener(mCallback3);
            this.notYouBtn.setOnClickListener(mCallback1);
            this.passwordVisible.setOnClickListener(mCallback2);
            this.gardafenLoginBtn.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The numbers map to methods as follows: 1 is changeUser (notYouBtn), 2 passwordToggle
        // (passwordVisible), 3 processLogin (loginDone), 4 authBioClicked (fingerprintTap), 5
        // startPasswordForgot (forgotPasswordLabel) and 6 processGardafenLogin (gardafenLoginBtn).
        // Any other number matches no case, and the clicked view argument is never used.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                // A click before the first setView is ignored.
                if (viewJavaLangObjectNull) {




                    view.authBioClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.passwordToggle();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.startPasswordForgot();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.processLogin();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.processGardafenLogin();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.velvevia.ccm.login.LoginFragment view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.changeUser();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
