/*
 * Concrete binding for a member-activity list item that writes the title of memActivity's nested
 * activity content into activityTitle. setMemActivity records the change as a bit in a mask and
 * requests a rebind. executeBindings later copies and clears the mask under the lock, walks
 * memActivity to activity to content to title with a null check at each step, and sets the text.
 * The DateUtils variable is accepted and stored but not read while binding. The image and end date
 * views are exposed without being updated here.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class ActionplanMemberActivitiesItemBindingImpl extends ActionplanMemberActivitiesItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for the image and end date views in the array from mapBindings; slot 0 (the root)
        // and slot 1 (the title) are not listed by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_image, 2);
        sViewsWithIds.put(R.id.activity_end_date, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = -1L;

    public ActionplanMemberActivitiesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, match the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActionplanMemberActivitiesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked; each cast takes a view
        // from its slot, for example the end date from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.activityTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the title even before setMemActivity is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it replaces the mask rather than being ORed in,
                // and the 0x5 test in executeBindings still catches it.
                mDirtyFlags = 0x4L;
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
        // Each recognised ID is cast to its type, so a value of the wrong type throws
        // ClassCastException; unknown IDs make the method return false.
        if (BR.memActivity == variableId) {
            setMemActivity((com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents) variable);
        }
        else if (BR.DateUtils == variableId) {
            setDateUtils((com.velvevia.ccm.utils.DateUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemActivity(@Nullable com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents MemActivity) {
        // The view changes on the scheduled pass, not in this call; bit 0x1 tells that pass to
        // recompute the title.
        this.mMemActivity = MemActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memActivity);
        super.requestRebind();
    }
    @Override
    public void setDateUtils(@Nullable com.velvevia.ccm.utils.DateUtils DateUtils) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, so setting it alone changes no view.
        this.mDateUtils = DateUtils;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs while this pass works sets its
            // bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents memActivity = mMemActivity;
        java.lang.String activityTitleJavaLangStringNull = null;
        com.velvevia.ccm.db.entity.actionplan.ActivityContent memActivityActivityActivityContent = null;
        java.lang.String memActivityActivityActivityContentTitle = null;
        com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent memActivityActivity = null;

        // 0x5 combines the memActivity bit 0x1 and the invalidate-all bit 0x4. For example, 0x4
        // alone gives 0x4 & 0x5 = 4, which is nonzero, so the title is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // read memActivity != null
                boolean memActivityJavaLangObjectNull = false;
                // read memActivity.getActivity()
                com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent memActivityGetActivity = null;
                // read memActivity.getActivity().getActivityContent() != null
                boolean memActivityGetActivityActivityContentJavaLangObjectNull = false;
                // read memActivity.getActivity().getActivityContent().getTitle()
                java.lang.String memActivityGetActivityActivityContentTitle = null;

                // Each link (memActivity, getActivity(), getActivityContent()) is checked for
                // null; a null anywhere leaves the title null instead of throwing.
                memActivityJavaLangObjectNull = (memActivity) != (null);
                if (memActivityJavaLangObjectNull) {


                    memActivityGetActivity = memActivity.getActivity();

                    memActivityActivity = memActivityGetActivity;
                }

                if ((memActivityActivity) != (null)) {


                    memActivityActivityActivityContent = memActivityActivity.getActivityContent();
                }

                memActivityGetActivityActivityContentJavaLangObjectNull = (memActivityActivityActivityContent) != (null);
                if (memActivityGetActivityActivityContentJavaLangObjectNull) {


                    memActivityActivityActivityContentTitle = memActivityActivityActivityContent.getTitle();

                    memActivityGetActivityActivityContentTitle = memActivityActivityActivityContentTitle;
                }
                activityTitleJavaLangStringNull = memActivityGetActivityActivityContentTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs whenever either bit is set, passing null when the chain broke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, activityTitleJavaLangStringNull);
        }
    }
}
