/*
 * Connects a BGCheckWithMeterViewModel to the views of its screen. It observes the model's
 * UI-state LiveData, copies the meter name and several state values into two static view-model
 * helpers, and routes clicks on two buttons back to the model. State is shared through
 * mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks a new LiveData value, 0x2 a new
 * view model, 0x4 a full refresh. Setters and the observer only set bits and request a rebind;
 * executeBindings later takes and clears the bits in one step and updates what they cover. Click
 * listeners are built once and look the model up at click time.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

/**
 * Also the target of both click callbacks, which carry source id 1 or 2 into
 * _internalCallbackOnClick.
 */
public class FragmentBgCheckWithMeterBindingImpl extends FragmentBgCheckWithMeterBinding implements com.velvevia.ccm.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids of views that need no expressions to fixed slots 4 to 13 of the
        // bindings array; slots 0 to 3 hold the root and the three views this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.loading_screen, 5);
        sViewsWithIds.put(R.id.bg_check_with_meter_scroll_view, 6);
        sViewsWithIds.put(R.id.bg_check_with_meter_sub_parent_layout, 7);
        sViewsWithIds.put(R.id.check_your_meter_imageview, 8);
        sViewsWithIds.put(R.id.check_your_meter_title_textview, 9);
        sViewsWithIds.put(R.id.check_your_meter_content_textview, 10);
        sViewsWithIds.put(R.id.error_message_textview, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
    }
    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public FragmentBgCheckWithMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 14 slots, indexes 0 to
        // 13, which the other constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentBgCheckWithMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the UI-state LiveData at index 0. Each
        // included layout is wrapped in its own binding only when its slot was found; otherwise
        // null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.velvevia.ccm.view.DrawableLeftTopAlignedTextView) bindings[11]
            , bindings[5] != null ? com.velvevia.ccm.databinding.LoadingScreenLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , bindings[4] != null ? com.velvevia.ccm.databinding.CommonBasicToolbarBinding.bind((android.view.View) bindings[4]) : null
            );
        // Tags on the views this binding writes to are reset to null once mapped. setRootTag then
        // ties the root to this binding.
        this.addReadingManuallyTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meterNameHeaderTextview.setTag(null);
        this.scanYourReadingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.velvevia.ccm.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings attach listeners and read whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 or 0x2 bits fold into the full refresh,
                // which re-reads everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was ignored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiStatesData((androidx.lifecycle.LiveData<com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUiStatesData(androidx.lifecycle.LiveData<com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates> ViewModelUiStatesData, int fieldId) {
        // A LiveData change arrives as BR._all; returning true tells the base class to schedule a
        // rebind.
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
        // Snapshot and clear in one locked step, so a change arriving mid-pass sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStatesMeterName = null;
        kotlin.Pair<java.lang.String, java.lang.String> viewModelUiStatesBelnovelPartnerCredential = null;
        androidx.lifecycle.LiveData<com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates> viewModelUiStatesData = null;
        boolean viewModelUiStatesIsLowerThanMinOS = false;
        boolean viewModelUiStatesIsPermissionDenied = false;
        com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates viewModelUiStates = null;
        com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel viewModel = mViewModel;
        boolean viewModelUiStatesIsLoading = false;

        // Any of the three bits triggers a full re-read. For example, after setViewModel on a
        // fresh binding the flags are 0x4 | 0x2 = 0x6, and 0x6 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.bgCheckWithMeterUiStatesData
                viewModelUiStatesData = viewModel.getBgCheckWithMeterUiStatesData();
            }
            // Moves observation to whatever LiveData the current model exposes, dropping the old
            // one; with no model it passes null and observation stops.
            updateLiveDataRegistration(0, viewModelUiStatesData);


            if (viewModelUiStatesData != null) {
                // read viewModel.bgCheckWithMeterUiStatesData.value
                viewModelUiStates = viewModelUiStatesData.getValue();
            }


            if (viewModelUiStates != null) {
                // read viewModel.bgCheckWithMeterUiStatesData.value.belnovelPartnerCredential
                viewModelUiStatesBelnovelPartnerCredential = viewModelUiStates.getBelnovelPartnerCredential();
                // read viewModel.bgCheckWithMeterUiStatesData.value.isLowerThanMinOS
                viewModelUiStatesIsLowerThanMinOS = viewModelUiStates.isLowerThanMinOS();
                // read viewModel.bgCheckWithMeterUiStatesData.value.isLoading
                viewModelUiStatesIsLoading = viewModelUiStates.isLoading();
                // read viewModel.bgCheckWithMeterUiStatesData.value.meterName
                viewModelUiStatesMeterName = viewModelUiStates.getMeterName();
                // read viewModel.bgCheckWithMeterUiStatesData.value.isPermissionDenied
                viewModelUiStatesIsPermissionDenied = viewModelUiStates.isPermissionDenied();
            }
        }
        // Only the full-refresh bit attaches listeners. A LiveData update alone gives 0x1 & 0x4 =
        // 0 and leaves them untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addReadingManuallyTextview.setOnClickListener(mCallback5);
            this.scanYourReadingButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel.setMeterNameTextView(this.meterNameHeaderTextview, viewModelUiStatesMeterName);
            // The error message view is passed alongside the button, together with the credential
            // pair and three flags, so this one static call receives the inputs for both views.
            com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel.isScanYourReadingButtonEnable(this.scanYourReadingButton, viewModelUiStatesBelnovelPartnerCredential, this.errorMessageTextview, viewModelUiStatesIsLoading, viewModelUiStatesIsPermissionDenied, viewModelUiStatesIsLowerThanMinOS);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time rather than at bind time, so a click reaches the model
        // set most recently.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.bgCheckWithMeterUiStatesData.getValue() != null
                boolean viewModelUiStatesGetValueJavaLangObjectNull = false;
                // viewModel.bgCheckWithMeterUiStatesData
                androidx.lifecycle.LiveData<com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates> viewModelUiStatesData = null;
                // viewModel.bgCheckWithMeterUiStatesData.value
                com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates viewModelUiStates = null;
                // viewModel.bgCheckWithMeterUiStatesData != null
                boolean viewModelUiStatesDataJavaLangObjectNull = false;
                // viewModel
                com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel viewModel = mViewModel;



                // The scan click is dropped unless the model, its LiveData and that LiveData's
                // current value all exist; the device id comes from that value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelUiStatesData = viewModel.getBgCheckWithMeterUiStatesData();
                    viewModelUiStatesDataJavaLangObjectNull = (viewModelUiStatesData) != (null);
                    if (viewModelUiStatesDataJavaLangObjectNull) {




                        viewModelUiStates = viewModelUiStatesData.getValue();

                        viewModelUiStatesGetValueJavaLangObjectNull = (viewModelUiStates) != (null);
                        if (viewModelUiStatesGetValueJavaLangObjectNull) {




                            viewModel.scanYourReadingClick(viewModelUiStates.getDeviceId());
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel viewModel = mViewModel;



                // The manual-entry click needs only a model; with none set it does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addReadingManuallyClick();
                }
                break;
            }
        }
    }
}
