/*
 * Declares the data binding for the add weight dialog: final view references plus a bindable
 * WeightViewModel variable. Setting the variable and updating views are left to the concrete
 * subclass. The inflate and bind overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent, and all of them end in ViewDataBinding's internal inflate
 * or bind keyed on the add_weight_dialog layout.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.weightmanagement.WeightViewModel;

public abstract class AddWeightDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView weightDialogCancel;

  @NonNull
  public final TextView weightDialogNext;

  @Bindable
  public WeightViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 1, for the deviceBundle LiveData.
   */
  public AddWeightDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogImage, TextView dialogSubtitle, TextView dialogTitle,
      TextView weightDialogCancel, TextView weightDialogNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.weightDialogCancel = weightDialogCancel;
    this.weightDialogNext = weightDialogNext;
  }

  /**
   * Implementations store the value and request a rebind, so views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setViewModel(@Nullable WeightViewModel viewModel);

  @Nullable
  public WeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the binding class mapped to
    // this layout id.
    return ViewDataBinding.<AddWeightDialogBinding>inflateInternal(inflater, R.layout.add_weight_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddWeightDialogBinding>inflateInternal(inflater, R.layout.add_weight_dialog, null, false, component);
  }

  public static AddWeightDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddWeightDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from add_weight_dialog, since the lookup is keyed by
    // that layout.
    return (AddWeightDialogBinding)bind(component, view, R.layout.add_weight_dialog);
  }
}
