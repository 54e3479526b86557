/*
 * Shows a Goal's content title in goalTitle and redraws only when something marks it dirty.
 * setGoal and invalidateAll set bits in mDirtyFlags while holding the object lock, then request a
 * rebind. executeBindings later takes a copy of those bits and clears them, follows goal to
 * getGoalContent() to getTitle() with a null check at each step, and writes the result with
 * TextViewBindingAdapter.setText. goalImage is only found by id; nothing here writes to it.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class ActionPlanUserSelectedGoalItemBindingImpl extends ActionPlanUserSelectedGoalItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into this map with their slot in the
        // bindings array; goal_image takes slot 2, after the root at 0 and goalTitle at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goal_image, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActionPlanUserSelectedGoalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActionPlanUserSelectedGoalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable values are registered; slot 2 is the image
        // and slot 1 is the title.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.goalTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the title even when no goal has
        // been set, which leaves it with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x2 by itself still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id gives false, so the caller can tell that this layout has no such
        // variable.
        if (BR.goal == variableId) {
            setGoal((com.velvevia.ccm.db.entity.actionplan.Goal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoal(@Nullable com.velvevia.ccm.db.entity.actionplan.Goal Goal) {
        this.mGoal = Goal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the goal change before the rebind is scheduled.
        notifyPropertyChanged(BR.goal);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so every field change is ignored.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goalGoalContentTitle = null;
        com.velvevia.ccm.db.entity.actionplan.Goal goal = mGoal;
        com.velvevia.ccm.db.entity.actionplan.GoalContent goalGoalContent = null;

        // Example: after setGoal alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the title
        // is read again; a null goal or null content leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goal != null) {
                    // read goal.goalContent
                    goalGoalContent = goal.getGoalContent();
                }


                if (goalGoalContent != null) {
                    // read goal.goalContent.title
                    goalGoalContentTitle = goalGoalContent.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here sets the view's text to null, which shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalTitle, goalGoalContentTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goal
        flag 1 (0x2L): null
    flag mapping end*/
}
