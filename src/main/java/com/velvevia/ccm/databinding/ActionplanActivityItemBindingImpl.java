/*
 * Fills the activity item card from a recommendation and a view model. Setters and LiveData
 * callbacks set bits in mDirtyFlags while holding the object lock and request a rebind.
 * executeBindings copies and clears the bits, then recomputes only the groups whose bits are set.
 * Title and pitch text come from recommendation.getActivityContent(). The line counts for
 * activityTitle and activityPitch come from two LiveData<Integer> values on the view model,
 * registered as local fields 0 and 1 so that their changes mark the binding dirty.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class ActionplanActivityItemBindingImpl extends ActionplanActivityItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // activity_image, selected and activity_duration have ids but no expressions, so they take
        // slots 3, 4 and 5; slots 0 to 2 hold the card, the title and the pitch.
        sViewsWithIds.put(R.id.activity_image, 3);
        sViewsWithIds.put(R.id.selected, 4);
        sViewsWithIds.put(R.id.activity_duration, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ActionplanActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActionplanActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching registrations 0 and 1 for the two LiveData values.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.activityPitch.setTag(null);
        this.activityTitle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside all three masks (0x19, 0x1a and 0x14), so a full invalidation
                // recomputes every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // Any id other than these two gives false.
        if (BR.recommendation == variableId) {
            setRecommendation((com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendation(@Nullable com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks Recommendation) {
        this.mRecommendation = Recommendation;
        synchronized(this) {
            // 0x4 is only inside mask 0x14, so a new recommendation rewrites both texts but leaves
            // the line counts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommendation);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside masks 0x19 and 0x1a, so a new view model re-reads both LiveData values
            // and moves their observers, but does not touch the texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that executeBindings registers the title-lines
                // LiveData under.
                return onChangeViewModelMaxRecommendationTitleLines((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxRecommendationPitchLines((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMaxRecommendationTitleLines(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMaxRecommendationTitleLines, int fieldId) {
        // LiveData changes are reported with BR._all, which sets bit 0x1 and returns true so that
        // a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaxRecommendationPitchLines(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMaxRecommendationPitchLines, int fieldId) {
        // Works like the title-lines case, but sets bit 0x2 for pitch lines.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMaxRecommendationTitleLines = null;
        java.lang.String recommendationActivityContentPitchText = null;
        int viewModelMaxRecommendationPitchLinesUnboxed = 0;
        java.lang.String recommendationActivityContentTitle = null;
        int viewModelMaxRecommendationTitleLinesUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMaxRecommendationPitchLines = null;
        com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks recommendation = mRecommendation;
        com.velvevia.ccm.db.entity.actionplan.ActivityContent recommendationActivityContent = null;
        com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMaxRecommendationTitleLinesGetValue1 = null;
        java.lang.Integer viewModelMaxRecommendationPitchLinesGetValue1 = null;

        // Runs when the title-lines LiveData, the view model or a full invalidation is dirty (0x1,
        // 0x8 and 0x10 together make 0x19).
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.maxRecommendationTitleLines
                    viewModelMaxRecommendationTitleLines = viewModel.getMaxRecommendationTitleLines();
                }
            // Runs even when the LiveData is null, so the observer is dropped or moved whenever
            // the view model or its LiveData changes.
            updateLiveDataRegistration(0, viewModelMaxRecommendationTitleLines);


                // Example: with no view model the value stays null, safeUnbox turns it into 0, and
                // the title is set to 0 lines.
                if (viewModelMaxRecommendationTitleLines != null) {
                    // read viewModel.maxRecommendationTitleLines.getValue()
                    viewModelMaxRecommendationTitleLinesGetValue1 = viewModelMaxRecommendationTitleLines.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxRecommendationTitleLines.getValue())
                viewModelMaxRecommendationTitleLinesUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxRecommendationTitleLinesGetValue1);
        }
        // 0x1a combines pitch lines (0x2), the view model (0x8) and a full invalidation (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.maxRecommendationPitchLines
                    viewModelMaxRecommendationPitchLines = viewModel.getMaxRecommendationPitchLines();
                }
            // Registers the pitch-lines LiveData as local field 1, replacing any earlier
            // registration in that slot.
            updateLiveDataRegistration(1, viewModelMaxRecommendationPitchLines);


                if (viewModelMaxRecommendationPitchLines != null) {
                    // read viewModel.maxRecommendationPitchLines.getValue()
                    viewModelMaxRecommendationPitchLinesGetValue1 = viewModelMaxRecommendationPitchLines.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxRecommendationPitchLines.getValue())
                viewModelMaxRecommendationPitchLinesUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxRecommendationPitchLinesGetValue1);
        }

        // 0x14 combines the recommendation (0x4) and a full invalidation (0x10); the view model
        // does not affect the texts.
        if ((dirtyFlags & 0x14L) != 0) {



                if (recommendation != null) {
                    // read recommendation.activityContent
                    recommendationActivityContent = recommendation.getActivityContent();
                }


                // A null recommendation or null content leaves both pitch and title null.
                if (recommendationActivityContent != null) {
                    // read recommendation.activityContent.pitchText
                    recommendationActivityContentPitchText = recommendationActivityContent.getPitchText();
                    // read recommendation.activityContent.title
                    recommendationActivityContentTitle = recommendationActivityContent.getTitle();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setLines makes the title exactly that many lines tall.
            this.activityTitle.setLines(viewModelMaxRecommendationTitleLinesUnboxed);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.activityPitch.setLines(viewModelMaxRecommendationPitchLinesUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both texts are written together because one mask controls them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityPitch, recommendationActivityContentPitchText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, recommendationActivityContentTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxRecommendationTitleLines
        flag 1 (0x2L): viewModel.maxRecommendationPitchLines
        flag 2 (0x4L): recommendation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
