/*
 * Implements the bg_feed_member_support binding by tying a click on the root container to the
 * bound fragment. The constructor maps the layout's views into five slots, creates one click
 * callback and marks everything dirty. executeBindings then attaches that callback. setView stores
 * the fragment and flags a rebind, but the click handler reads the fragment only at click time, so
 * a changed fragment needs no view update. Dirty flags are read and written under the object's
 * lock.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGMetricsFragment;
import com.velvevia.ccm.generated.callback.OnClickListener;

public class BgFeedMemberSupportBindingImpl extends BgFeedMemberSupportBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view's id to its slot in the bindings array. Slot 0 is left for the
        // root, so the array has five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_support_title, 1);
        sViewsWithIds.put(R.id.member_support_subtitle, 2);
        sViewsWithIds.put(R.id.member_support_action_title, 3);
        sViewsWithIds.put(R.id.member_support_image, 4);
    }
    @Nullable
    public final View.OnClickListener mCallback1;

    public BgFeedMemberSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: the root at 0, and the views listed in sViewsWithIds
        // at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BgFeedMemberSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to constructor parameters by the numbers in sViewsWithIds. For
        // example, slot 3 holds member_support_action_title, so it is passed as the action title.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root container's tag is cleared here and then set by setRootTag below, which marks
        // the view as bound.
        this.bgFeedMemberSupportContainer.setTag(null);
        setRootTag(root);
        // The 1 is the source id the click callback passes back to _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the field initializers, so it overwrites the initial all-ones flags with 0x2
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidate replaces any pending 0x1 bit, and
                // 0x2 alone is enough to redo every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit counts as pending work, whether it comes from setView or from a
            // full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.view is the only variable this binding accepts; any other id returns false, and the
        // value is ignored.
        if (BR.view == variableId) {
            setView((BGMetricsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable BGMetricsFragment View) {
        this.mView = View;
        synchronized(this) {
            // Sets only the variable bit. executeBindings acts only on 0x2, so this bit is cleared
            // without any view being updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked: the local field count passed to
        // the superclass is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while the bindings run are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind. It does not depend on mView, because the
        // fragment is read when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bgFeedMemberSupportContainer.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BGMetricsFragment view = mView;
        // sourceId is not checked, since mCallback1 is the only callback. A click made before
        // setView, or after the fragment is set to null, does nothing.
        boolean viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.showMemberSupportDialog();
        }
    }
    // Dirty flags: 0x1L the view variable changed, 0x2L a full rebind was requested.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
