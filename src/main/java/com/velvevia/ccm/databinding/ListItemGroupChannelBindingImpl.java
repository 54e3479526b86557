/*
 * Concrete binding for list_item_group_channel. The constructor maps the layout's seven views into
 * an array by tag and id, hands them to the base class by index, and schedules a first binding
 * pass. Its state is a 64-bit dirty mask guarded by synchronizing on this: setChannel sets bit 0
 * and invalidateAll sets bit 1, and each then requests a rebind. executeBindings only clears the
 * mask, so the channel is kept for getChannel and property listeners only.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

/**
 * Binds list_item_group_channel. The layout has no binding expressions: the adapter fills the row
 * by hand after executePendingBindings, so only the channel variable is kept.
 */
public class ListItemGroupChannelBindingImpl extends ListItemGroupChannelBinding {
    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; these indices must match the casts in the
     * private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the tagged root (item_container); the others are found by view id.
        sViewsWithIds.put(R.id.image_group_channel_list_cover, 1);
        sViewsWithIds.put(R.id.text_group_channel_list_topic, 2);
        sViewsWithIds.put(R.id.txt_last_message_date, 3);
        sViewsWithIds.put(R.id.txt_last_sender_name, 4);
        sViewsWithIds.put(R.id.text_group_channel_list_message, 5);
        sViewsWithIds.put(R.id.text_group_channel_list_unread_count, 6);
    }

    public ListItemGroupChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array size: the root in slot 0 plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemGroupChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 1 cover, 0 container, 5 message, 2
        // topic, 6 unread count, 3 date, 4 sender; swapping an index casts the wrong view. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the layout tag used to find the root during mapping; setRootTag then tags the
        // root with this binding so the runtime can find the binding again from the view.
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before the row is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full invalidation replaces any flags already
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; with no included bindings there is nothing else
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.channel belongs to this layout; any other id returns false so the caller knows
        // it was not applied.
        if (BR.channel == variableId) {
            setChannel((com.velvevia.ccm.chat.MessagesScreenViews.LVGroupChannel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.velvevia.ccm.chat.MessagesScreenViews.LVGroupChannel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so a concurrent
            // executeBindings either sees it or clears it as part of its own pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the channel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is read or written here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
