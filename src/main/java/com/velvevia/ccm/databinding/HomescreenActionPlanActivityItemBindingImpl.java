/*
 * Binds an action plan activity item to its views and routes its clicks. The constructor maps the
 * inflated tree into an 11-slot array, assigns the views, creates three click listeners with
 * source ids 1 to 3, and invalidates everything so that the first rebind runs. Each variable
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the dirty flags under the lock and pushes texts, visibilities and progress from the
 * activity into the views. Clicks return through _internalCallbackOnClick: the card and the action
 * button lead to the fragment's navigation, and the close button to the view model's dismissal.
 * mDirtyFlags is guarded by synchronized(this).
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.generated.callback.OnClickListener;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanActivity;
import com.velvevia.ccm.homescreen.actionplan.HomeTask;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public class HomescreenActionPlanActivityItemBindingImpl extends HomescreenActionPlanActivityItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of four views to slots 7 to 10 of the bindings array. The constructor then
     * reads those slots for the body container, the placeholder, the progress container and the
     * task image.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body_container, 7);
        sViewsWithIds.put(R.id.placeholder, 8);
        sViewsWithIds.put(R.id.image_progress_indicator, 9);
        sViewsWithIds.put(R.id.task_image, 10);
    }
    /**
     * Bit 0x1 marks the activity as changed, 0x2 the fragment, 0x4 the view model and 0x8 a full
     * refresh. executeBindings tests 0x9 for the activity-driven views and 0x8 for the listeners.
     * The field starts at -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialCardView cardView;
    // listeners
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener cardClickListener;
    @Nullable
    public final View.OnClickListener actionClickListener;

    /**
     * Asks mapBindings for 11 slots, which covers index 10, the highest one read by the other
     * constructor.
     */
    public HomescreenActionPlanActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomescreenActionPlanActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which always returns false. Each array
        // index must match the slot its view was mapped into, or the casts fail.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[10]
            );
        // Clears the tags of the views taken by position; the four views mapped by id keep their
        // tags.
        this.actionBtn.setTag(null);
        this.activityTitle.setTag(null);
        this.bodyDescriptor.setTag(null);
        this.bodySubheading.setTag(null);
        this.closeBtn.setTag(null);
        // Slot 0 is the card that acts as the item's click target.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.progressCircular.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 3);
        cardClickListener = new OnClickListener(this, 1);
        actionClickListener = new OnClickListener(this, 2);
        // Runs last so the listener fields already exist when the first binding pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops the starting value of -1 and leaves only
                // the full-refresh bit. That bit also falls inside the 0x9 mask, so every view is
                // rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that no branch of executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, so the caller can tell the variable
        // was not taken. A wrong object type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.actionPlanActivity == variableId) {
            setActionPlanActivity((HomeActionPlanActivity) variable);
        }
        else if (BR.view == variableId) {
            setView((HomeScreenFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionPlanActivity(@Nullable HomeActionPlanActivity ActionPlanActivity) {
        this.mActionPlanActivity = ActionPlanActivity;
        synchronized(this) {
            // 0x1 lies inside the 0x9 mask, so the next pass recomputes and rewrites all
            // activity-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionPlanActivity);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable HomeScreenFragment View) {
        this.mView = View;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so this rebind changes no view; the fragment
            // only matters when a click reads mView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // As with the fragment, 0x4 drives no view update; the view model is read only by the
            // close click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // triggered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets its bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every value below comes from the same object, even if the setter
        // runs meanwhile.
        HomeActionPlanActivity actionPlanActivity = mActionPlanActivity;
        HomeTask task = null;
        String actionText = null;
        String titleText = null;
        String subheadingText = null;
        String descriptorText = null;
        boolean isActive = false;
        boolean taskInProgress = false;
        int progressPercentage = 0;
        int actionBtnVisibility = 0;
        int closeBtnVisibility = 0;
        int bodyDescriptorVisibility = 0;
        int progressVisibility = 0;

        // 0x9 means the activity changed or a full refresh was requested.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null activity every local keeps its default: texts null, isActive and
                // taskInProgress false and progress 0. The close button is then shown, while the
                // action button, the descriptor and the progress indicator are hidden.
                if (actionPlanActivity != null) {
                    // read actionPlanActivity.task
                    task = actionPlanActivity.getTask();
                    // read actionPlanActivity.actionText
                    actionText = actionPlanActivity.getActionText();
                    // read actionPlanActivity.isActive
                    isActive = actionPlanActivity.isActive();
                    // read actionPlanActivity.bodySubheading
                    subheadingText = actionPlanActivity.getBodySubheading();
                    // read actionPlanActivity.bodyDescriptor
                    descriptorText = actionPlanActivity.getBodyDescriptor();
                    // read actionPlanActivity.title
                    titleText = actionPlanActivity.getTitle();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // A null task leaves progress at 0 and the progress indicator hidden.
                if (task != null) {
                    // read actionPlanActivity.task.taskInProgress
                    taskInProgress = task.getTaskInProgress();
                    // read actionPlanActivity.task.progressPercentage
                    progressPercentage = task.getProgressPercentage();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(taskInProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The action button below uses INVISIBLE rather than GONE, so it keeps its space
                // in the layout when there is no action text.
                boolean actionTextMissing = actionText == null;
                // read actionPlanActivity.isActive ? View.GONE : View.VISIBLE
                closeBtnVisibility = isActive ? View.GONE : View.VISIBLE;
                // Only null hides the descriptor; an empty string still shows it.
                boolean hasDescriptor = descriptorText != null;
            if((dirtyFlags & 0x9L) != 0) {
                if(actionTextMissing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(hasDescriptor) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read actionPlanActivity.task.taskInProgress ? View.VISIBLE : View.GONE
                progressVisibility = taskInProgress ? View.VISIBLE : View.GONE;
                // read actionPlanActivity.actionText == null ? View.INVISIBLE : View.VISIBLE
                actionBtnVisibility = actionTextMissing ? View.INVISIBLE : View.VISIBLE;
                // read actionPlanActivity.bodyDescriptor != null ? View.VISIBLE : View.GONE
                bodyDescriptorVisibility = hasDescriptor ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full-refresh pass, not on every activity change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBtn.setOnClickListener(actionClickListener);
            this.closeBtn.setOnClickListener(closeClickListener);
            this.cardView.setOnClickListener(cardClickListener);
        }
        // Example: actionText "Start", isActive true and a task in progress at 40 give a visible
        // action button labelled Start, a hidden close button and a visible progress indicator set
        // to 40.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionBtn.setVisibility(actionBtnVisibility);
            // TextViewBindingAdapter.setText skips the write when the shown text already matches
            // the new one.
            TextViewBindingAdapter.setText(this.actionBtn, actionText);
            TextViewBindingAdapter.setText(this.activityTitle, titleText);
            TextViewBindingAdapter.setText(this.bodyDescriptor, descriptorText);
            this.bodyDescriptor.setVisibility(bodyDescriptorVisibility);
            TextViewBindingAdapter.setText(this.bodySubheading, subheadingText);
            this.closeBtn.setVisibility(closeBtnVisibility);
            this.progressCircular.setVisibility(progressVisibility);
            this.progressCircular.setProgress(progressPercentage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Variables are read when the click happens, so a setter called after binding takes effect
        // without any rebind.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeScreenFragment view = mView;
                HomeActionPlanActivity actionPlanActivity = mActionPlanActivity;
                // view != null
                boolean hasView = false;
                // Without a fragment the click does nothing.
                hasView = (view) != (null);
                if (hasView) {
                    // Passes the clicked view and the current activity, which may be null, to the
                    // fragment.
                    view.navigateToActionPlanActivity(callbackArg_0, actionPlanActivity);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeScreenFragment view = mView;
                HomeActionPlanActivity actionPlanActivity = mActionPlanActivity;
                // view != null
                boolean hasView = false;
                hasView = (view) != (null);
                if (hasView) {
                    // The action button leads to the same navigation as the card.
                    view.navigateToActionPlanActivity(callbackArg_0, actionPlanActivity);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HomeScreenViewModel viewModel = mViewModel;
                HomeActionPlanActivity actionPlanActivity = mActionPlanActivity;
                // viewModel != null && actionPlanActivity != null
                boolean hasViewModel = false;
                hasViewModel = (viewModel) != (null);
                // Dismissal needs both the view model and the activity; if either is missing, the
                // close click does nothing.
                if (hasViewModel && actionPlanActivity != null) {
                    viewModel.dismissActionPlanActivity(actionPlanActivity.getMemberActivityId());
                }
                break;
            }
        }
    }
}
