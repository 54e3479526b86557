/*
 * Binds one action-plan task item and the fragment that handles it to a layout of a card, texts, a
 * progress bar and buttons, and sends button clicks back to that fragment. The setters store the
 * item or the fragment, set a dirty bit and ask for a rebind; executeBindings later copies item
 * values into the views under those bits. The item bit (0x1) and the all-views bit (0x4) drive
 * every view update, while the fragment bit (0x2) alone updates nothing, because the four click
 * listeners read the fragment and the item only when a click arrives. mDirtyFlags is the state
 * that the setters and executeBindings share, guarded by synchronized(this).
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

/**
 * The listeners built in the constructor get this object as their Listener, and each carries a
 * source id that _internalCallbackOnClick switches on.
 */
public class ActionplanTaskDetailItemBindingImpl extends ActionplanTaskDetailItemBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 11 to 26 of the bindings array. Slots 0 to 10 hold the
        // root and the views that get bound values or listeners, so the array needs 27 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detailContainer, 11);
        sViewsWithIds.put(R.id.taskBgView, 12);
        sViewsWithIds.put(R.id.taskImgView, 13);
        sViewsWithIds.put(R.id.progressBarrier, 14);
        sViewsWithIds.put(R.id.taskCompletedImg, 15);
        sViewsWithIds.put(R.id.seeMoreView, 16);
        sViewsWithIds.put(R.id.editSpace, 17);
        sViewsWithIds.put(R.id.editTextBg, 18);
        sViewsWithIds.put(R.id.taskBgBarrier, 19);
        sViewsWithIds.put(R.id.editGroup, 20);
        sViewsWithIds.put(R.id.dividerSpace, 21);
        sViewsWithIds.put(R.id.bottomDivider, 22);
        sViewsWithIds.put(R.id.systemAlertViewGroup, 23);
        sViewsWithIds.put(R.id.bottomButtonBarrier, 24);
        sViewsWithIds.put(R.id.skipEditBarrier, 25);
        sViewsWithIds.put(R.id.bottomGuideline, 26);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * The digit in each listener field name is not its click source id. mCallback2 is id 1
     * (primary button), mCallback3 is id 2 (secondary button), mCallback4 is id 3 (skipEditTask)
     * and mCallback1 is id 4 (warnView).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root and fills a 27-slot array with the views it finds, and
     * the constructor below then reads that array by slot number.
     */
    public ActionplanTaskDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActionplanTaskDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields. Each cast throws
        // ClassCastException if the view in that slot is of a different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Space) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.Space) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[10]
            );
        // The eleven views in slots 0 to 10 are found by their layout tags during mapBindings.
        // Resetting the tags to null afterwards leaves View tags free for other code.
        this.commentTextView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressCircular.setTag(null);
        this.skipEditTask.setTag(null);
        this.taskBody.setTag(null);
        this.taskCardView.setTag(null);
        this.taskPrimaryCta.setTag(null);
        this.taskProgressIndicator.setTag(null);
        this.taskSecondaryCta.setTag(null);
        this.taskTitleView.setTag(null);
        this.warnView.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags field starts with all bits set. invalidateAll replaces that with 0x4, so
        // the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bit. This loses nothing,
        // because every view update in executeBindings checks the 0x5 mask, which includes 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll sets a bit until executeBindings takes and
     * clears the bits.
     */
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
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.taskDetailItem == variableId) {
            setTaskDetailItem((com.velvevia.ccm.model.ActionPlanMemberTaskItem) variable);
        }
        else if (BR.view == variableId) {
            setView((com.velvevia.ccm.actionplan.ActionPlanDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskDetailItem(@Nullable com.velvevia.ccm.model.ActionPlanMemberTaskItem TaskDetailItem) {
        // Null is accepted. The next rebind then sets null texts, 0 progress, empty disabled
        // buttons, 0dp elevation and the neutral_375 stroke.
        this.mTaskDetailItem = TaskDetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskDetailItem);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.velvevia.ccm.actionplan.ActionPlanDetailFragment View) {
        // Setting only the fragment changes no view. The click handlers pick up the new value
        // because they read mView at click time.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the item object after it was set reach
        // the views only when setTaskDetailItem is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock. A setter that runs
        // during the rebind then marks a fresh rebind instead of its bit being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskDetailItemProgressPercentage = 0;
        boolean taskDetailItemSecondaryCTAEnabled = false;
        java.lang.String taskDetailItemComments = null;
        java.lang.String taskDetailItemTaskTitle = null;
        java.lang.String taskDetailItemTaskBody = null;
        float fabElevationFltCanFocus = 0f;
        java.lang.String taskDetailItemPrimaryCTACallToActionTitle = null;
        boolean taskDetailItemPrimaryCTAEnabled = false;
        boolean shouldCanFocus = false;
        com.velvevia.ccm.model.ActionPlanMemberTaskItem taskDetailItem = mTaskDetailItem;
        java.lang.String taskDetailItemSecondaryCTACallToActionTitle = null;
        com.velvevia.ccm.model.ActionPlanCTAState taskDetailItemSecondaryCTA = null;
        com.velvevia.ccm.model.ActionPlanCTAState taskDetailItemPrimaryCTA = null;
        com.velvevia.ccm.db.entity.actionplan.CallToAction taskDetailItemSecondaryCTACallToAction = null;
        com.velvevia.ccm.db.entity.actionplan.CallToAction taskDetailItemPrimaryCTACallToAction = null;
        boolean taskDetailItemPrimaryCTAJavaLangObjectNull = false;
        boolean taskDetailItemSecondaryCTAJavaLangObjectNull = false;
        java.lang.String taskPrimaryCtaText = null;
        java.lang.String taskSecondaryCtaText = null;
        boolean taskPrimaryCtaEnabled = false;
        boolean taskSecondaryCtaEnabled = false;
        int fabColorAttrCanFocusRColorTransparentRColorNeutral375 = 0;
        java.lang.String taskDetailItemProgressStatusText = null;

        // The 0x1 (item) or 0x4 (all) bit causes every item property to be read. With a null item,
        // every local keeps its default: null texts, 0 progress and canFocus false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (taskDetailItem != null) {
                    // read taskDetailItem.taskTitle
                    taskDetailItemTaskTitle = taskDetailItem.getTaskTitle();
                    // read taskDetailItem.progressStatusText
                    taskDetailItemProgressStatusText = taskDetailItem.getProgressStatusText();
                    // read taskDetailItem.primaryCTA
                    taskDetailItemPrimaryCTA = taskDetailItem.getPrimaryCTA();
                    // read taskDetailItem.comments
                    taskDetailItemComments = taskDetailItem.getComments();
                    // read taskDetailItem.secondaryCTA
                    taskDetailItemSecondaryCTA = taskDetailItem.getSecondaryCTA();
                    // read taskDetailItem.taskBody
                    taskDetailItemTaskBody = taskDetailItem.getTaskBody();
                    // read taskDetailItem.canFocus
                    shouldCanFocus = taskDetailItem.getCanFocus();
                    // read taskDetailItem.progressPercentage
                    taskDetailItemProgressPercentage = taskDetailItem.getProgressPercentage();
                }
            // The bits ORed in below extend only the local dirtyFlags copy, not mDirtyFlags, and
            // record which side of each condition this item took.
            if((dirtyFlags & 0x5L) != 0) {
                // For example, canFocus true gives the card a dp_8 elevation and a transparent
                // stroke, and false gives a dp_0 elevation and a neutral_375 stroke.
                if(shouldCanFocus) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read taskDetailItem.primaryCTA != null
                taskDetailItemPrimaryCTAJavaLangObjectNull = (taskDetailItemPrimaryCTA) != (null);
                // read taskDetailItem.secondaryCTA != null
                taskDetailItemSecondaryCTAJavaLangObjectNull = (taskDetailItemSecondaryCTA) != (null);
                // read CanFocus ? @dimen/dp_8 : @dimen/dp_0
                fabElevationFltCanFocus = shouldCanFocus ? taskCardView.getResources().getDimension(R.dimen.dp_8) : taskCardView.getResources().getDimension(R.dimen.dp_0);
                // read CanFocus ? @color/transparent : @color/neutral_375
                fabColorAttrCanFocusRColorTransparentRColorNeutral375 = shouldCanFocus ? getColorFromResource(taskCardView, R.color.transparent) : getColorFromResource(taskCardView, R.color.neutral_375);
            // A non-null primaryCTA sets 0x400 and 0x1000, which further down allow its enabled
            // flag and title to be read. A null primaryCTA sets 0x200 and 0x800 instead, so those
            // reads are skipped.
            if((dirtyFlags & 0x5L) != 0) {
                if(taskDetailItemPrimaryCTAJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // The same scheme applies to secondaryCTA. 0x40 allows the title read and 0x40000
            // allows the enabled read.
            if((dirtyFlags & 0x5L) != 0) {
                if(taskDetailItemSecondaryCTAJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Reached only when secondaryCTA is non-null. Its callToAction can still be null, which
        // leaves the title null, and that null becomes the button text.
        if ((dirtyFlags & 0x40L) != 0) {
                if (taskDetailItemSecondaryCTA != null) {
                    // read taskDetailItem.secondaryCTA.callToAction
                    taskDetailItemSecondaryCTACallToAction = taskDetailItemSecondaryCTA.getCallToAction();
                }
                if (taskDetailItemSecondaryCTACallToAction != null) {
                    // read taskDetailItem.secondaryCTA.callToAction.title
                    taskDetailItemSecondaryCTACallToActionTitle = taskDetailItemSecondaryCTACallToAction.getTitle();
                }
        }
        // Reached only when primaryCTA is non-null. A null callToAction leaves the title null, and
        // that null is then set as the primary button text.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (taskDetailItemPrimaryCTA != null) {
                    // read taskDetailItem.primaryCTA.callToAction
                    taskDetailItemPrimaryCTACallToAction = taskDetailItemPrimaryCTA.getCallToAction();
                }
                if (taskDetailItemPrimaryCTACallToAction != null) {
                    // read taskDetailItem.primaryCTA.callToAction.title
                    taskDetailItemPrimaryCTACallToActionTitle = taskDetailItemPrimaryCTACallToAction.getTitle();
                }
        }
        // The enabled flag is read only when secondaryCTA exists, so a missing CTA never gets
        // dereferenced.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (taskDetailItemSecondaryCTA != null) {
                    // read taskDetailItem.secondaryCTA.enabled
                    taskDetailItemSecondaryCTAEnabled = taskDetailItemSecondaryCTA.isEnabled();
                }
        }
        // The 0x400 bit guarantees primaryCTA was non-null when the bits were set. The null check
        // repeats that guard.
        if ((dirtyFlags & 0x400L) != 0) {
                if (taskDetailItemPrimaryCTA != null) {
                    // read taskDetailItem.primaryCTA.enabled
                    taskDetailItemPrimaryCTAEnabled = taskDetailItemPrimaryCTA.isEnabled();
                }
        }

        // For example, a primaryCTA with enabled true and the title "Start" gives the button text
        // "Start" and an enabled button. A missing primaryCTA gives an empty text and a disabled
        // button, and the secondary pair follows the same rule.
        if ((dirtyFlags & 0x5L) != 0) {
                // read taskDetailItem.secondaryCTA != null ? taskDetailItem.secondaryCTA.callToAction.title : ""
                taskSecondaryCtaText = (taskDetailItemSecondaryCTAJavaLangObjectNull) ? (taskDetailItemSecondaryCTACallToActionTitle) : ("");
                // read taskDetailItem.primaryCTA != null ? taskDetailItem.primaryCTA.enabled : false
                taskPrimaryCtaEnabled = (taskDetailItemPrimaryCTAJavaLangObjectNull) ? (taskDetailItemPrimaryCTAEnabled) : (false);
                // read taskDetailItem.primaryCTA != null ? taskDetailItem.primaryCTA.callToAction.title : ""
                taskPrimaryCtaText = (taskDetailItemPrimaryCTAJavaLangObjectNull) ? (taskDetailItemPrimaryCTACallToActionTitle) : ("");
                // read taskDetailItem.secondaryCTA != null ? taskDetailItem.secondaryCTA.enabled : false
                taskSecondaryCtaEnabled = (taskDetailItemSecondaryCTAJavaLangObjectNull) ? (taskDetailItemSecondaryCTAEnabled) : (false);
            if((dirtyFlags & 0x5L) != 0) {
                if(taskPrimaryCtaEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(taskSecondaryCtaEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // The percentage is passed as it is. ProgressBar clamps a value outside its range to the
        // nearest bound.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, taskDetailItemComments);
                this.progressCircular.setProgress(taskDetailItemProgressPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskBody, taskDetailItemTaskBody);
                this.taskCardView.setStrokeColor(fabColorAttrCanFocusRColorTransparentRColorNeutral375);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskPrimaryCta, taskPrimaryCtaText);
                this.taskPrimaryCta.setEnabled(taskPrimaryCtaEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskProgressIndicator, taskDetailItemProgressStatusText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskSecondaryCta, taskSecondaryCtaText);
                this.taskSecondaryCta.setEnabled(taskSecondaryCtaEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitleView, taskDetailItemTaskTitle);
            // setElevation exists only from API 21. On older builds, canFocus changes only the
            // card's stroke colour.
            if (getBuildSdkInt() >= 21) {
                this.taskCardView.setElevation(fabElevationFltCanFocus);
            }
        }
        // Listeners are attached only on a full invalidation (0x4), such as the one the
        // constructor requests. They never need rebinding, because they look up the item and the
        // fragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {
                this.skipEditTask.setOnClickListener(mCallback4);

                this.taskPrimaryCta.setOnClickListener(mCallback2);

                this.taskSecondaryCta.setOnClickListener(mCallback3);

                this.warnView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and does nothing.
        switch(sourceId) {
            // Primary button. handleCTA runs only when the fragment, the item and its primaryCTA
            // are all non-null, and the callToAction it receives may still be null.
            case 1: {
                // localize variables for thread safety
                // taskDetailItem
                com.velvevia.ccm.model.ActionPlanMemberTaskItem taskDetailItem = mTaskDetailItem;
                // taskDetailItem.primaryCTA
                com.velvevia.ccm.model.ActionPlanCTAState taskDetailItemPrimaryCTA = null;
                // taskDetailItem.memberTaskId
                java.lang.String taskDetailItemMemberTaskId = null;
                // taskDetailItem.primaryCTA.callToAction
                com.velvevia.ccm.db.entity.actionplan.CallToAction taskDetailItemPrimaryCTACallToAction = null;
                // view
                com.velvevia.ccm.actionplan.ActionPlanDetailFragment view = mView;
                // taskDetailItem != null
                boolean taskDetailItemJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;



                taskDetailItemJavaLangObjectNull = (taskDetailItem) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    if (taskDetailItemJavaLangObjectNull) {

                        // read taskDetailItem.memberTaskId
                        taskDetailItemMemberTaskId = taskDetailItem.getMemberTaskId();
                        // read taskDetailItem.primaryCTA
                        taskDetailItemPrimaryCTA = taskDetailItem.getPrimaryCTA();


                        // read taskDetailItem.primaryCTA != null
                        boolean taskDetailItemPrimaryCTAJavaLangObjectNull = (taskDetailItemPrimaryCTA) != (null);
                        if (taskDetailItemPrimaryCTAJavaLangObjectNull) {


                            // read taskDetailItem.primaryCTA.callToAction
                            taskDetailItemPrimaryCTACallToAction = taskDetailItemPrimaryCTA.getCallToAction();


                            view.handleCTA(callbackArg_0, taskDetailItemMemberTaskId, taskDetailItemPrimaryCTACallToAction);
                        }
                    }
                }
                break;
            }
            // Secondary button. It has the same guards as case 1 but uses secondaryCTA, and the
            // fragment gets the clicked view and the task's memberTaskId.
            case 2: {
                // localize variables for thread safety
                // taskDetailItem
                com.velvevia.ccm.model.ActionPlanMemberTaskItem taskDetailItem = mTaskDetailItem;
                // taskDetailItem.secondaryCTA
                com.velvevia.ccm.model.ActionPlanCTAState taskDetailItemSecondaryCTA = null;
                // taskDetailItem.memberTaskId
                java.lang.String taskDetailItemMemberTaskId = null;
                // taskDetailItem.secondaryCTA.callToAction
                com.velvevia.ccm.db.entity.actionplan.CallToAction taskDetailItemSecondaryCTACallToAction = null;
                // view
                com.velvevia.ccm.actionplan.ActionPlanDetailFragment view = mView;
                // taskDetailItem != null
                boolean taskDetailItemJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;



                taskDetailItemJavaLangObjectNull = (taskDetailItem) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    if (taskDetailItemJavaLangObjectNull) {

                        // read taskDetailItem.memberTaskId
                        taskDetailItemMemberTaskId = taskDetailItem.getMemberTaskId();
                        // read taskDetailItem.secondaryCTA
                        taskDetailItemSecondaryCTA = taskDetailItem.getSecondaryCTA();


                        // read taskDetailItem.secondaryCTA != null
                        boolean taskDetailItemSecondaryCTAJavaLangObjectNull = (taskDetailItemSecondaryCTA) != (null);
                        if (taskDetailItemSecondaryCTAJavaLangObjectNull) {


                            // read taskDetailItem.secondaryCTA.callToAction
                            taskDetailItemSecondaryCTACallToAction = taskDetailItemSecondaryCTA.getCallToAction();


                            view.handleCTA(callbackArg_0, taskDetailItemMemberTaskId, taskDetailItemSecondaryCTACallToAction);
                        }
                    }
                }
                break;
            }
            // skipEditTask. This needs both the fragment and the item, and passes the item's
            // customActionStatus together with the whole item.
            case 3: {
                // localize variables for thread safety
                // taskDetailItem
                com.velvevia.ccm.model.ActionPlanMemberTaskItem taskDetailItem = mTaskDetailItem;
                // view
                com.velvevia.ccm.actionplan.ActionPlanDetailFragment view = mView;
                // taskDetailItem != null
                boolean taskDetailItemJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;



                taskDetailItemJavaLangObjectNull = (taskDetailItem) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    if (taskDetailItemJavaLangObjectNull) {


                        // read taskDetailItem.customActionStatus
                        view.handleTaskCustomAction(callbackArg_0, taskDetailItem.getCustomActionStatus(), taskDetailItem);
                    }
                }
                break;
            }
            // warnView. This needs only the fragment, because the item plays no part in showing
            // the warning dialog.
            case 4: {
                // localize variables for thread safety
                // view
                com.velvevia.ccm.actionplan.ActionPlanDetailFragment view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.displayWarningDialog(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
