/*
 * Declares the typed handle for the weigh_in_dialog layout: four view fields fixed at
 * construction, plus a bindable WeightViewModel slot whose setter a subclass must supply. The
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class WeighInDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogAction;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Read back by getViewModel and written by the subclass setter, which also schedules a rebind
   * when it changes.
   */
  @Bindable
  public WeightViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout; the local field count tells the base class
   * how many observables it may track.
   */
  public WeighInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogAction, ImageView dialogImage, TextView dialogSubtitle, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAction = dialogAction;
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Implementations must store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable WeightViewModel viewModel);

  @Nullable
  public WeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeighInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through so the inflated layout params match it; whether the view is added to
    // root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeighInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeighInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeighInDialogBinding>inflateInternal(inflater, R.layout.weigh_in_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeighInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<WeighInDialogBinding>inflateInternal(inflater, R.layout.weigh_in_dialog, null, false, component);
  }

  public static WeighInDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeighInDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from weigh_in_dialog; the layout id tells the
    // base class which binding type to build.
    return (WeighInDialogBinding)bind(component, view, R.layout.weigh_in_dialog);
  }
}
