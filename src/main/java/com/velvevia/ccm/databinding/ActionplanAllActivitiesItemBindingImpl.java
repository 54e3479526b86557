/*
 * Concrete binding for an all-activities list item that shows the activity's content title in
 * activityTitle. setActivity records the change as a bit in a mask and requests a rebind.
 * ViewDataBinding later calls executeBindings, which copies and clears the mask under the object's
 * lock, follows activity to its content title with null checks, and writes the result to the view.
 * The image, duration and selection views are located and exposed but not updated by this class.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class ActionplanAllActivitiesItemBindingImpl extends ActionplanAllActivitiesItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the array that mapBindings builds; slot 0 (the root) and
        // slot 1 (the title) are not listed by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_image, 2);
        sViewsWithIds.put(R.id.selected, 3);
        sViewsWithIds.put(R.id.activity_duration, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActionplanAllActivitiesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five slots, indices 0 to 4, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActionplanAllActivitiesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched; each cast
        // takes a view from its slot, for example the duration from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.activityTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the title even if setActivity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, and executeBindings
                // treats it like a change to activity because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 that mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable ID, so the caller learns this layout does not
        // declare that variable.
        if (BR.activity == variableId) {
            setActivity((com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks Activity) {
        // Stores the value, sets bit 0x1, notifies listeners of the activity property, then
        // schedules a rebind; the view changes on that later pass, not here.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // again and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks activity = mActivity;
        java.lang.String activityTitleJavaLangStringNull = null;
        com.velvevia.ccm.db.entity.actionplan.ActivityContent activityActionPlanActivityWithTasksGetActivityContent = null;
        java.lang.String activityActionPlanActivityWithTasksGetActivityContentGetTitle = null;

        // 0x3 covers both the activity bit and the invalidate-all bit. For example, after
        // setActivity alone, 0x1 & 0x3 is 1, so the title is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // read activity != null
                boolean activityJavaLangObjectNull = false;
                // read activity.getActivityContent()
                com.velvevia.ccm.db.entity.actionplan.ActivityContent activityActionPlanActivityWithTasksGetActivityContent1 = null;

                // A null activity, or an activity whose content is null, leaves the title null
                // instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activityActionPlanActivityWithTasksGetActivityContent1 = activity.getActivityContent();

                    activityActionPlanActivityWithTasksGetActivityContent = activityActionPlanActivityWithTasksGetActivityContent1;
                }

                boolean activityActionPlanActivityWithTasksGetActivityContentJavaLangObjectNull = false;



                activityActionPlanActivityWithTasksGetActivityContentJavaLangObjectNull = (activityActionPlanActivityWithTasksGetActivityContent) != (null);
                if (activityActionPlanActivityWithTasksGetActivityContentJavaLangObjectNull) {






                    activityActionPlanActivityWithTasksGetActivityContentGetTitle = activityActionPlanActivityWithTasksGetActivityContent.getTitle();

                    activityTitleJavaLangStringNull = activityActionPlanActivityWithTasksGetActivityContentGetTitle;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Called even when the title is null, so the view is written whenever either bit is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, activityTitleJavaLangStringNull);
        }
    }
}
