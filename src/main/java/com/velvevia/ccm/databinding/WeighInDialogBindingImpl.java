/*
 * Keeps the weigh-in dialog's subtitle text in step with the view model's device bundle. Changes
 * arrive as three dirty bits: setViewModel marks the model, a LiveData callback marks the bundle,
 * and invalidateAll marks a full refresh, and each of these then requests a rebind.
 * executeBindings later takes and clears the bits under the object lock, moves the bundle observer
 * to the current model and picks one of two subtitle strings.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class WeighInDialogBindingImpl extends WeighInDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids map to binding slots 2 to 4; slots 0 and 1, the root and the subtitle,
        // are not listed here and are filled by mapBindings from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_image, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_action, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WeighInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four view fields; the array is then unpacked by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WeighInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the deviceBundle LiveData; the
        // array positions used here must match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The tags used to locate these views during mapping are cleared once the views are
        // stored.
        this.dialogSubtitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the root
        // view.
        setRootTag(root);
        // Marks everything dirty at once so the first pass sets a subtitle even before any model
        // is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone already passes the 0x7 check in executeBindings,
            // so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a LiveData change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; other ids return false so callers can tell it was
        // ignored, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.weightmanagement.WeightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.weightmanagement.WeightViewModel ViewModel) {
        // The field is written before the dirty bit is set; executeBindings reads mViewModel after
        // clearing the bits, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so every other id falls through to
                // false.
                return onDeviceBundleChanged((androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle>) object, fieldId);
        }
        return false;
    }
    public final boolean onDeviceBundleChanged(androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle> ViewModelDeviceBundle, int fieldId) {
        // Only a whole-value change (BR._all) marks the bundle dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change arriving mid-binding sets fresh
            // bits and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceBundleNullableDialogSubtitleAndroidStringWeighInDialogSubtitleDialogSubtitleAndroidStringWeighInDialogWm1500Subtitle = null;
        boolean viewModelDeviceBundleNullable = false;
        com.velvevia.ccm.weightmanagement.WeightViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle> viewModelDeviceBundle = null;
        com.velvevia.ccm.db.entity.DeviceBundle viewModelDeviceBundleGetValue = null;

        // Any of the bundle, model or full-refresh bits recomputes the subtitle.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the bundle null, which also empties observer slot 0 below.
                if (viewModel != null) {
                    // read viewModel.deviceBundle
                    viewModelDeviceBundle = viewModel.getDeviceBundle();
                }
                // Called even with null so the observer moves off a previous model's LiveData;
                // later changes to the current one come back through onDeviceBundleChanged.
                updateLiveDataRegistration(0, viewModelDeviceBundle);


                if (viewModelDeviceBundle != null) {
                    // read viewModel.deviceBundle.getValue()
                    viewModelDeviceBundleGetValue = viewModelDeviceBundle.getValue();
                }


                // read viewModel.deviceBundle.getValue() == com.velvevia.ccm.db.entity.DeviceBundle.WM1000
                viewModelDeviceBundleNullable = (viewModelDeviceBundleGetValue) == (com.velvevia.ccm.db.entity.DeviceBundle.WM1000);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceBundleNullable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.deviceBundle.getValue() == com.velvevia.ccm.db.entity.DeviceBundle.WM1000 ? @string/weigh_in_dialog_subtitle : @string/weigh_in_dialog_wm1500_subtitle
                viewModelDeviceBundleNullableDialogSubtitleAndroidStringWeighInDialogSubtitleDialogSubtitleAndroidStringWeighInDialogWm1500Subtitle = ((viewModelDeviceBundleNullable) ? (dialogSubtitle.getResources().getString(R.string.weigh_in_dialog_subtitle)) : (dialogSubtitle.getResources().getString(R.string.weigh_in_dialog_wm1500_subtitle)));
        }
        // Same mask as above, so the text is set exactly when it was recomputed: a model whose
        // bundle holds WM1000 gives weigh_in_dialog_subtitle, while a null model, a null value or
        // any other bundle gives weigh_in_dialog_wm1500_subtitle.
        if ((dirtyFlags & 0x7L) != 0) {

            // Both candidate strings are read from dialogSubtitle's own resources, so they follow
            // that view's current configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogSubtitle, viewModelDeviceBundleNullableDialogSubtitleAndroidStringWeighInDialogSubtitleDialogSubtitleAndroidStringWeighInDialogWm1500Subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceBundle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.deviceBundle.getValue() == com.velvevia.ccm.db.entity.DeviceBundle.WM1000 ? @string/weigh_in_dialog_subtitle : @string/weigh_in_dialog_wm1500_subtitle
        flag 4 (0x10L): null
    flag mapping end*/
}
