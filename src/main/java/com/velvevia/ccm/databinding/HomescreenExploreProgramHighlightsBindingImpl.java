/*
 * Implements the explore-program-highlights binding by finding its views once and tracking pending
 * work in a dirty-flag field. The first constructor collects the views into an array whose slots
 * follow sViewsWithIds, and the second casts each slot to its field. setVariable and setViewModel
 * take the view model, and executeBindings clears the flags. No binding pass writes to any view; a
 * pass only resets mDirtyFlags.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public class HomescreenExploreProgramHighlightsBindingImpl extends HomescreenExploreProgramHighlightsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, intro_card_action goes to slot 5, which the second constructor casts to
        // introCardAction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.intro_card_subtitle, 2);
        sViewsWithIds.put(R.id.intro_card_image, 3);
        sViewsWithIds.put(R.id.intro_card_title, 4);
        sViewsWithIds.put(R.id.intro_card_action, 5);
        sViewsWithIds.put(R.id.image_barrier, 6);
    }

    public HomescreenExploreProgramHighlightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomescreenExploreProgramHighlightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (Barrier) bindings[6]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the root's layout tag once the views are mapped. setRootTag then ties this
        // binding to root, and invalidateAll schedules the first pass.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so the flag is
        // read and written consistently across threads.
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
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeScreenViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // Dirty flags; all bits set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
