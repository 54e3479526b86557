/*
 * Implements the reset-password binding: it maps the inflated layout into a slot array, hands the
 * slots to the base constructor, and wires three click listeners that forward to the
 * ResetPasswordActivity in mView. A dirty mask records pending work: invalidateAll and setView set
 * bits and request a rebind, and executeBindings consumes the mask. Listeners are installed only
 * for the full-rebind bit and read mView at click time, so a later setView needs no re-wiring.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.ClearCustomEditText;
import com.velvevia.ccm.generated.callback.OnClickListener;
import com.velvevia.ccm.password.ResetPasswordActivity;

public class ResetPasswordLayoutBindingImpl extends ResetPasswordLayoutBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the 15-entry bindings array; for example, R.id.error_msg goes
        // to slot 14, which becomes errorMsg. Slots 0 to 4 are absent here and hold the five views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locale_toolbar, 5);
        sViewsWithIds.put(R.id.scroll_layout, 6);
        sViewsWithIds.put(R.id.login_parent_frame_layout, 7);
        sViewsWithIds.put(R.id.brand_logo, 8);
        sViewsWithIds.put(R.id.reset_password_title, 9);
        sViewsWithIds.put(R.id.email_label, 10);
        sViewsWithIds.put(R.id.login_email, 11);
        sViewsWithIds.put(R.id.birthday_label, 12);
        sViewsWithIds.put(R.id.error_container, 13);
        sViewsWithIds.put(R.id.error_msg, 14);
    }
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ResetPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 12 is the birthday label and
        // slot 0 is the root LinearLayout. Slot 5 is wrapped as a nested toolbar binding, or
        // passed as null when that slot is empty.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ImageView) bindings[8]
            , (Button) bindings[4]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (AppBarLayout) bindings[1]
            , (bindings[5] != null) ? ToolbarWithLocaleSelectionBinding.bind((View) bindings[5]) : null
            , (ClearCustomEditText) bindings[2]
            , (ClearCustomEditText) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (MaterialButton) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (ScrollView) bindings[6]
            );
        this.cancelChange.setTag(null);
        this.localeSelectionToolbar.setTag(null);
        this.loginBirthday.setTag(null);
        this.requestPassword.setTag(null);
        this.resetPasswordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // The field initializer has already set every bit, and invalidateAll replaces that with
        // 0x2 so that the first executeBindings installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never acts
                // on 0x1, so nothing is lost.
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
            setView((ResetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable ResetPasswordActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 alone installs nothing: with mDirtyFlags at 0, setView leaves it at 0x1, and
            // executeBindings finds 0x1 & 0x2 equal to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
            // The mask is copied and cleared under the lock, so bits set after the copy stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelChange.setOnClickListener(mCallback2);
            this.loginBirthday.setOnClickListener(mCallback1);
            this.requestPassword.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each branch reads mView at click time and does nothing while it is null: 2 requests the
        // reset link, 3 goes back, and 1 opens the date picker.
        switch(sourceId) {
            case 2: {
                boolean viewJavaLangObjectNull = false;
                ResetPasswordActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.requestResetPasswordLink();
                }
                break;
            }
            case 3: {
                boolean viewJavaLangObjectNull = false;
                ResetPasswordActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onBackPressed();
                }
                break;
            }
            case 1: {
                boolean viewJavaLangObjectNull = false;
                ResetPasswordActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.openDatePicker();
                }
                break;
            }
        }
    }
    // bit 0x1L: view changed; bit 0x2L: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
