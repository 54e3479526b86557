/*
 * Declares the data-binding class for the scale instruction dialog. It keeps references to the
 * dialog's identified views and a bindable WeightViewModel, and leaves the rebinding work to a
 * concrete subclass that implements setViewModel. Every inflate overload ends in inflateInternal
 * with the scale_instruction_dialog layout. The bind overloads attach to a view of that layout
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.weightmanagement.WeightViewModel;

public abstract class ScaleInstructionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutInstruction1;

  @NonNull
  public final LinearLayout layoutInstruction2;

  @NonNull
  public final LinearLayout layoutInstruction3;

  @NonNull
  public final TextView txtDialogDismiss;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the view model last passed to setViewModel. It stays null until then, and the subclass
   * reads it each time it rebinds.
   */
  @Bindable
  public WeightViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The view arguments are stored unchanged.
   */
  public ScaleInstructionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutInstruction1, LinearLayout layoutInstruction2,
      LinearLayout layoutInstruction3, TextView txtDialogDismiss, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInstruction1 = layoutInstruction1;
    this.layoutInstruction2 = layoutInstruction2;
    this.layoutInstruction3 = layoutInstruction3;
    this.txtDialogDismiss = txtDialogDismiss;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable WeightViewModel viewModel);

  @Nullable
  public WeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScaleInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through so the inflated view gets layout params from it; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScaleInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScaleInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScaleInstructionDialogBinding>inflateInternal(inflater, R.layout.scale_instruction_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScaleInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScaleInstructionDialogBinding>inflateInternal(inflater, R.layout.scale_instruction_dialog, root, attachToRoot, component);
  }

  public static ScaleInstructionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScaleInstructionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a scale_instruction_dialog layout.
    return (ScaleInstructionDialogBinding)bind(component, view, R.layout.scale_instruction_dialog);
  }
}
