/*
 * Binds one group-chat message row to a BaseMessage and a GroupChatViewModel, and redraws two
 * separators and a time label when either changes. Setters and the LiveData observer only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The unread separator shows, and the normal
 * separator hides, exactly when the view model's earliest unread message ID equals this message's
 * ID. The time text is recomputed only when the message changes or everything is invalidated.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class ListItemGroupChatBindingImpl extends ListItemGroupChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included sub-layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 4 to 12 are found by ID,
        // while slots 0 to 3 are not listed in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator_layout, 4);
        sViewsWithIds.put(R.id.triangle_indicator, 5);
        sViewsWithIds.put(R.id.txt_unread_message, 6);
        sViewsWithIds.put(R.id.group_chat_profile_layout, 7);
        sViewsWithIds.put(R.id.image_group_chat_profile, 8);
        sViewsWithIds.put(R.id.txt_user_initials, 9);
        sViewsWithIds.put(R.id.text_group_chat_nickname, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.text_group_chat_message, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemGroupChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array, giving one slot for each index 0 to 12 that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ListItemGroupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the earliest-unread LiveData, which
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views already placed in the array; setRootTag below then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.normalMessageSeparator.setTag(null);
        this.textGroupChatTime.setTag(null);
        this.unreadMessageSeparator.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the separators and the time are drawn even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x8 lies inside both masks tested in
                // executeBindings (0xf and 0xa), so this bit alone forces every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the observer bit 0x1 set by a LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable ID this layout does not declare. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.message == variableId) {
            setMessage((com.sendbird.android.message.BaseMessage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.viewmodel.GroupChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.sendbird.android.message.BaseMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 lies in both 0xf and 0xa, so a new message updates the separators and the time
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.viewmodel.GroupChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xf but not in 0xa, so a new view model redraws only the separators, not
            // the time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other ID falls through and returns false, so no
                // rebind follows.
                return onChangeViewModelEarliestUnreadMessageId((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEarliestUnreadMessageId(androidx.lifecycle.LiveData<java.lang.Long> ViewModelEarliestUnreadMessageId, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValue = 0;
        java.lang.String messageCreatedAtGetReadableDateForChatMessageCreatedAt = null;
        com.sendbird.android.message.BaseMessage message = mMessage;
        com.velvevia.ccm.viewmodel.GroupChatViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValueMessageMessageId = false;
        long messageMessageId = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelEarliestUnreadMessageId = null;
        java.lang.Long viewModelEarliestUnreadMessageIdGetValue = null;
        int viewModelEarliestUnreadMessageIdMessageVISIBLEViewModelEarliestUnreadMessageIdMessageGONE = 0;
        int viewModelEarliestUnreadMessageIdMessageGONEViewModelEarliestUnreadMessageIdMessageVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                    // A null message leaves messageMessageId at 0.
                    if (message != null) {
                        // read message.getMessageId()
                        messageMessageId = message.getMessageId();
                    }
                    if (viewModel != null) {
                        // read viewModel.EarliestUnreadMessageId
                        viewModelEarliestUnreadMessageId = viewModel.getEarliestUnreadMessageId();
                    }
                    // Points observation slot 0 at the current LiveData, or at none when the view
                    // model is null. Later value changes then reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelEarliestUnreadMessageId);

                    // safeUnbox turns a null LiveData or a null value into 0. With no message and
                    // no value, the comparison is 0 == 0, and the unread separator shows.
                    if (viewModelEarliestUnreadMessageId != null) {
                        // read viewModel.EarliestUnreadMessageId.getValue()
                        viewModelEarliestUnreadMessageIdGetValue = viewModelEarliestUnreadMessageId.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.EarliestUnreadMessageId.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEarliestUnreadMessageIdGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.EarliestUnreadMessageId.getValue()) == message.getMessageId()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValueMessageMessageId = (androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValue) == (messageMessageId);
            if((dirtyFlags & 0xfL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValueMessageMessageId) {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.EarliestUnreadMessageId.getValue()) == message.getMessageId() ? View.VISIBLE : View.GONE
                viewModelEarliestUnreadMessageIdMessageVISIBLEViewModelEarliestUnreadMessageIdMessageGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValueMessageMessageId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.EarliestUnreadMessageId.getValue()) == message.getMessageId() ? View.GONE : View.VISIBLE
                viewModelEarliestUnreadMessageIdMessageGONEViewModelEarliestUnreadMessageIdMessageVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEarliestUnreadMessageIdGetValueMessageMessageId) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only for a message change or a full invalidate. A null message passes 0L as the
        // creation time to DateUtils.getReadableDateForChat rather than skipping the call.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read message.getCreatedAt()
                    messageCreatedAtGetReadableDateForChatMessageCreatedAt = com.velvevia.ccm.utils.DateUtils.getReadableDateForChat((message != null) ? message.getCreatedAt() : 0L);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The two visibilities are always opposite. An earliest unread ID of 42 with a message
            // ID of 42 gives GONE here and VISIBLE for the unread separator; a message ID of 41
            // swaps them.
            this.normalMessageSeparator.setVisibility(viewModelEarliestUnreadMessageIdMessageGONEViewModelEarliestUnreadMessageIdMessageVISIBLE);
            this.unreadMessageSeparator.setVisibility(viewModelEarliestUnreadMessageIdMessageVISIBLEViewModelEarliestUnreadMessageIdMessageGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGroupChatTime, messageCreatedAtGetReadableDateForChatMessageCreatedAt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.EarliestUnreadMessageId
        flag 1 (0x2L): message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flags 4-7 (0x10L-0x80L): branches of safeUnbox(viewModel.EarliestUnreadMessageId.getValue()) == message.getMessageId()
    flag mapping end*/
}
