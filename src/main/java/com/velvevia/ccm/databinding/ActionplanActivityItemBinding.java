/*
 * Binds the actionplan_activity_item layout to two variables, an ActionPlanActivityWithTasks
 * recommendation and an ActionPlanActivityViewModel, and keeps typed references to five views.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id, and uses the default component when none is passed. The setters are abstract; the
 * implementation stores values in mRecommendation and mViewModel, which the getters return.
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
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks;
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel;

public abstract class ActionplanActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDuration;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView activityPitch;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView selected;

  /**
   * setRecommendation sets this field, and both the binding pass and getRecommendation read it.
   */
  @Bindable
  public ActionPlanActivityWithTasks mRecommendation;

  /**
   * setViewModel sets this field, and the binding pass reads two LiveData line counts from it.
   */
  @Bindable
  public ActionPlanActivityViewModel mViewModel;

  /**
   * The implementation passes 2 here, one slot for each observed LiveData.
   */
  public ActionplanActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityDuration, ImageView activityImage,
      TextView activityPitch, TextView activityTitle, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDuration = activityDuration;
    this.activityImage = activityImage;
    this.activityPitch = activityPitch;
    this.activityTitle = activityTitle;
    this.selected = selected;
  }

  /**
   * An implementation must store the value in mRecommendation and schedule a rebind, because the
   * text bindings read that field.
   */
  public abstract void setRecommendation(@Nullable ActionPlanActivityWithTasks recommendation);

  @Nullable
  public ActionPlanActivityWithTasks getRecommendation() {
    return mRecommendation;
  }

  /**
   * An implementation must store the value in mViewModel and schedule a rebind, so that the
   * LiveData observers move to the new view model.
   */
  public abstract void setViewModel(@Nullable ActionPlanActivityViewModel viewModel);

  @Nullable
  public ActionPlanActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionplanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so only the default adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionplanActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionplanActivityItemBinding bind(@NonNull View view) {
    // Expects a view already inflated from actionplan_activity_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionplanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionplanActivityItemBinding>inflateInternal(inflater, R.layout.actionplan_activity_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionplanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionplanActivityItemBinding>inflateInternal(inflater, R.layout.actionplan_activity_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActionplanActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast to this layout's binding type.
    return (ActionplanActivityItemBinding)bind(component, view, R.layout.actionplan_activity_item);
  }
}
