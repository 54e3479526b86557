/*
 * Concrete binding that places the layout's views into a fixed-slot array, owns one click callback
 * and tracks pending work in mDirtyFlags under the instance lock. The constructor fills the array
 * through mapBindings, creates the callback and marks a full rebind. executeBindings then clears
 * the flags and, on a full rebind, attaches the callback to the container. A click reaches
 * _internalCallbackOnClick, which calls handleOrderSuppliesCTA on the current fragment when one is
 * set.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class BgFeedOrderSuppliesBindingImpl extends BgFeedOrderSuppliesBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the container, so these
        // four entries plus the root need the 5 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_supplies_title, 1);
        sViewsWithIds.put(R.id.order_supplies_subtitle, 2);
        sViewsWithIds.put(R.id.order_supplies_action_title, 3);
        sViewsWithIds.put(R.id.order_supplies_image, 4);
    }

    // bit 0: view variable changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * A single listener for the container; the 1 passed at creation is the sourceId the click
     * handler receives.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback21;

    public BgFeedOrderSuppliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BgFeedOrderSuppliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: 0 the container, 1 title, 2 subtitle, 3 action title, 4
        // image.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.bgFeedOrderSuppliesContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is overwritten; nothing is lost
                // because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.bg.BGMetricsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.bg.BGMetricsFragment View) {
        this.mView = View;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not test, so the listener is not
            // reattached. No reattachment is needed, because the click handler reads mView at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a setView or invalidateAll arriving during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, so the first pass attaches the
        // listener; a later setView alone leaves only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bgFeedOrderSuppliesContainer.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once, so the null check and the call use the same fragment even if setView runs
        // in between.
        com.velvevia.ccm.bg.BGMetricsFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.handleOrderSuppliesCTA();
        }
    }
}
