/*
 * Implements the action_plan_goal binding: it maps the layout's five views into slots and keeps a
 * bit mask of pending work. On each rebind it copies the goal item's line count and nested
 * goal-content title into goalTitle. setGoalItem and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the mask under the object lock, walks
 * goalItem.goal.goalContent.title with a null check at each step, and applies the results only
 * when a mask bit is set. No observable fields are tracked, so only setting the variable or
 * invalidating triggers updates.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.actionplan.Goal;
import com.velvevia.ccm.db.entity.actionplan.GoalContent;
import com.velvevia.ccm.model.GoalContentItem;

public class ActionPlanGoalBindingImpl extends ActionPlanGoalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the array built by mapBindings: goalCardView to 2, goalImage to 3,
     * checkImage to 4. Slots 0 and 1, the root layout and goalTitle, are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goalCardView, 2);
        sViewsWithIds.put(R.id.goalImage, 3);
        sViewsWithIds.put(R.id.checkImage, 4);
    }
    // Dirty flags: 0x1L = goalItem changed, 0x2L = full rebind
    public long mDirtyFlags = -1L;

    public ActionPlanGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 5, one slot per view, matching indices 0 through 4 that the
        // other constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActionPlanGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (MaterialCardView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags on goalTitle and the root layout, the two slots not located through
        // sViewsWithIds. setRootTag then attaches this binding to the root, and invalidateAll
        // schedules the first full bind.
        this.goalTitle.setTag(null);
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet an earlier goalItem bit is still covered, because
                // executeBindings tests both bits together with 0x3L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the goalItem ID is accepted; any other ID leaves the binding unchanged and returns
        // false.
        if (BR.goalItem == variableId) {
            setGoalItem((GoalContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoalItem(@Nullable GoalContentItem GoalItem) {
        // Stored before the dirty bit is set, so the rebind requested below reads this item.
        this.mGoalItem = GoalItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goalItem);
        super.requestRebind();
    }

    /**
     * With no tracked fields, no field change notification ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock. A setGoalItem during this pass therefore
        // sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // goalItem != null
        boolean goalItemJavaLangObjectNull = false;
        int goalItemLines = 0;
        // goalItem.goal.goalContent != null
        boolean goalItemGoalGoalContentTitleJavaLangObjectNull = false;
        // goalItem.goal.goalContent.title
        java.lang.String goalItemGoalGoalContentTitle = null;
        // goalItem.goal != null
        boolean goalItemGoalJavaLangObjectNull = false;
        // goalItem.goal
        Goal goalItemGoal = null;
        // goalItem.goal.goalContent
        GoalContent goalItemGoalGoalContent = null;
        // goalItem
        GoalContentItem goalItem = mGoalItem;

        // With goalItem null, goalItemLines stays 0 and the title stays null. With goalItem set
        // but goal or goalContent null, the line count still comes from goalItem.getLines() while
        // the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // goalItem != null
                goalItemJavaLangObjectNull = (goalItem) != (null);
                if (goalItemJavaLangObjectNull) {

                    // goalItem.goal
                    goalItemGoal = goalItem.getGoal();

                    goalItemLines = ((int) goalItem.getLines());

                    goalItemGoalJavaLangObjectNull = (goalItemGoal) != (null);
                    if (goalItemGoalJavaLangObjectNull) {

                        // goalItem.goal.goalContent
                        goalItemGoalGoalContent = goalItemGoal.getGoalContent();

                        goalItemGoalGoalContentTitleJavaLangObjectNull = (goalItemGoalGoalContent) != (null);
                        if (goalItemGoalGoalContentTitleJavaLangObjectNull) {

                            goalItemGoalGoalContentTitle = goalItemGoalGoalContent.getTitle();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, an item whose getLines() gives 2 and whose title is present sets two
            // lines and that title; a null goalItem leads to setLines(0) and null text.
            this.goalTitle.setLines(goalItemLines);
            TextViewBindingAdapter.setText(this.goalTitle, goalItemGoalGoalContentTitle);
        }
    }
}
