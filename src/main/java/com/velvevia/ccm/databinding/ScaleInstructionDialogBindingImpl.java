/*
 * Binds the scale instruction dialog, showing a picture and a text line chosen by the view model's
 * device bundle. Three events each set a bit in dirtyFlags and ask for a rebind: setting the view
 * model, a change of the observed device-bundle LiveData, and invalidateAll. executeBindings later
 * takes and clears those bits, re-registers the LiveData observation, and writes the chosen
 * drawable and string into scaleImage and instructionText. dirtyFlags is shared between callers
 * and the binding pass, so every access to it holds the instance lock.
 */
package com.velvevia.ccm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.weightmanagement.WeightViewModel;

public class ScaleInstructionDialogBindingImpl extends ScaleInstructionDialogBinding {

  /**
   * No included layouts, so mapBindings has nothing extra to expand.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each identified view to its index in the bindings array that mapBindings fills. Indices 3
   * to 7 go to the views the base class stores; the constructor reads indices 0 to 2 for the views
   * this class binds itself.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.layout_instruction_1, 4);
    sViewsWithIds.put(R.id.layout_instruction_2, 5);
    sViewsWithIds.put(R.id.layout_instruction_3, 6);
    sViewsWithIds.put(R.id.txt_dialog_dismiss, 7);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView scaleImage;

  @NonNull
  public final TextView instructionText;

  /**
   * Bit 0x1 marks a change in the device-bundle LiveData, 0x2 a new view model, and 0x4 a full
   * invalidation. The initial -1 is replaced when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public ScaleInstructionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the indices 0 to 7 that the other constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ScaleInstructionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed field, the device-bundle LiveData that
    // executeBindings registers under id 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scaleImage = (android.widget.ImageView) bindings[1];
    this.scaleImage.setTag(null);
    this.instructionText = (android.widget.TextView) bindings[2];
    this.instructionText.setTag(null);
    // invalidateAll runs last, so the first binding pass sees every view field already assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits. 0x4 alone is enough because
        // executeBindings treats every bit under mask 0x7 the same way.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one set by a LiveData change.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is known here. For any other id nothing changes and false is returned, so
    // the caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.velvevia.ccm.weightmanagement.WeightViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WeightViewModel ViewModel) {
    // The field is written before the dirty bit, so a pass triggered by this call reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies observers of the binding's viewModel property, then schedules the rebind that
    // updates the views.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 is the slot that executeBindings uses in updateLiveDataRegistration. This class
        // registers no other ids, so they return false and cause no rebind.
        return onDeviceBundleChanged((LiveData<DeviceBundle>) object, fieldId);
    }
    return false;
  }
  public final boolean onDeviceBundleChanged(LiveData<DeviceBundle> ViewModelDeviceBundle, int fieldId) {
    // LiveData changes arrive as BR._all, which sets bit 0x1. Returning true tells the base class
    // a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock. A change that arrives during this pass
      // therefore sets fresh bits and triggers a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DeviceBundle viewModelDeviceBundleGetValue = null;
    LiveData<DeviceBundle> viewModelDeviceBundle = null;
    Drawable scaleImageAndroidDrawableImgScaleInstruction3ScaleImageContextGetDrawableImgScaleInstruction3Int0ScaleImageContextGetDrawableImgScaleWmInstruction3 = null;
    WeightViewModel viewModel = mViewModel;
    String instructionTextAndroidStringScaleWm1500Instruction3InstructionTextAndroidStringScaleInstruction3 = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // With no view model the LiveData stays null.
        if (viewModel != null) {
          // read viewModel.deviceBundle
          viewModelDeviceBundle = viewModel.getDeviceBundle();
        }
        // Registering again on every pass moves the observer to a new LiveData when the view model
        // has changed. Passing null drops the previous observation.
        updateLiveDataRegistration(0, viewModelDeviceBundle);

        if (viewModelDeviceBundle != null) {
          // read viewModel.deviceBundle.getValue()
          viewModelDeviceBundleGetValue = viewModelDeviceBundle.getValue();
        }

        // A missing view model, a missing LiveData or a null value all leave the bundle null, so
        // the comparison is false and instruction_modal_wm1500 with scale_wm_1500_instruction_3 is
        // chosen. Only a value identical to DeviceBundle.WM1000 picks img_scale_instruction_3 and
        // scale_instruction_3.
        boolean androidPlatformValueDeviceBundleWM1000 = viewModelDeviceBundleGetValue == DeviceBundle.WM1000;
            if((dirtyFlags & 0x7L) != 0) {
          if(androidPlatformValueDeviceBundleWM1000) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }
      // WM1000 bundles show the generic instruction image and text, others the WM1500 ones
      scaleImageAndroidDrawableImgScaleInstruction3ScaleImageContextGetDrawableImgScaleInstruction3Int0ScaleImageContextGetDrawableImgScaleWmInstruction3 = AppCompatResources.getDrawable(scaleImage.getContext(), androidPlatformValueDeviceBundleWM1000 ? R.drawable.img_scale_instruction_3 : R.drawable.instruction_modal_wm1500);
      instructionTextAndroidStringScaleWm1500Instruction3InstructionTextAndroidStringScaleInstruction3 = instructionText.getResources().getString(androidPlatformValueDeviceBundleWM1000 ? R.string.scale_instruction_3 : R.string.scale_wm_1500_instruction_3);
    }
    // Views are written only when a bit under 0x7 was set; a pass with no pending bits leaves them
    // untouched.
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.scaleImage, scaleImageAndroidDrawableImgScaleInstruction3ScaleImageContextGetDrawableImgScaleInstruction3Int0ScaleImageContextGetDrawableImgScaleWmInstruction3);
      TextViewBindingAdapter.setText(this.instructionText, instructionTextAndroidStringScaleWm1500Instruction3InstructionTextAndroidStringScaleInstruction3);
    }
  }
}
