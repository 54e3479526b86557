/*
 * Concrete binding for the add weight dialog. It maps the layout's views into an array, keeps a
 * bit mask of pending changes, and in executeBindings sets the subtitle text from the view model's
 * device bundle. Setting the view model, or a change reported by the observed deviceBundle
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then takes and clears the mask
 * under the lock, re-registers the LiveData observer and picks one of two string resources
 * depending on whether the bundle equals DeviceBundle.WM1000. Only dialogSubtitle is written; the
 * other views are held as plain references.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class AddWeightDialogBindingImpl extends AddWeightDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1, the root layout and the
     * subtitle, are not listed here; they are found through their binding tags, which the
     * constructor then clears with setTag(null).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_image, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.weight_dialog_cancel, 4);
        sViewsWithIds.put(R.id.weight_dialog_next, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public AddWeightDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AddWeightDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the deviceBundle LiveData registered at index 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.dialogSubtitle.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes the subtitle even without a
        // view model. With viewModel null the bundle value is null, which is not WM1000, so the
        // wm1500 subtitle string is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other bits, because 0x4 alone already
                // falls within the 0x7 mask that triggers every update.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id, which tells the caller the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.velvevia.ccm.weightmanagement.WeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvevia.ccm.weightmanagement.WeightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit, tells property listeners that BR.viewModel changed, and
            // schedules executeBindings through requestRebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the deviceBundle LiveData registered in executeBindings; any
                // other index is not observed and returns false.
                return onChangeViewModelDeviceBundle((androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceBundle(androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle> ViewModelDeviceBundle, int fieldId) {
        // Any other fieldId returns false and leaves the mask unchanged.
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
        // Takes a snapshot and clears the mask under the lock, so a change that arrives while
        // bindings run sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wm1000Flag = 0;
        androidx.lifecycle.LiveData<com.velvevia.ccm.db.entity.DeviceBundle> viewModelDeviceBundle = null;
        java.lang.String subtitleText = null;
        com.velvevia.ccm.db.entity.DeviceBundle viewModelDeviceBundleGetValue = null;
        com.velvevia.ccm.weightmanagement.WeightViewModel viewModel = mViewModel;

        // 0x7 covers all three dirty bits, so any change to the view model, the bundle or a full
        // invalidate recomputes the subtitle.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceBundle
                    viewModelDeviceBundle = viewModel.getDeviceBundle();
                }
                // Moves observer slot 0 onto the current LiveData, or clears it when that is null,
                // so the bundle of a replaced view model is no longer watched.
                updateLiveDataRegistration(0, viewModelDeviceBundle);


                if (viewModelDeviceBundle != null) {
                    // read viewModel.deviceBundle.getValue()
                    viewModelDeviceBundleGetValue = viewModelDeviceBundle.getValue();
                }


                // read viewModel.deviceBundle.getValue() == com.velvevia.ccm.db.entity.DeviceBundle.WM1000
                wm1000Flag = (((viewModelDeviceBundleGetValue) == (com.velvevia.ccm.db.entity.DeviceBundle.WM1000)) ? 1 : 0);
            if((dirtyFlags & 0x7L) != 0) {
                if(wm1000Flag != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // WM1000 gets add_weight_dialog_popup_subtitle, any other bundle add_weight_dialog_popup_wm1500_subtitle
                subtitleText = ((wm1000Flag != 0) ? (dialogSubtitle.getResources().getString(R.string.add_weight_dialog_popup_subtitle)) : (dialogSubtitle.getResources().getString(R.string.add_weight_dialog_popup_wm1500_subtitle)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the subtitle only in a pass where some bit in 0x7 was set; otherwise the view
            // keeps its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogSubtitle, subtitleText);
        }
    }
    // Dirty bits: 0x1 viewModel.deviceBundle, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
