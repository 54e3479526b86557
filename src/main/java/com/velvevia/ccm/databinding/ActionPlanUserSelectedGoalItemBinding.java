/*
 * Binds the action_plan_user_selected_goal_item layout to one Goal variable and keeps typed
 * references to its image and title views. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A goal is set through
 * the abstract setGoal, whose implementation fills mGoal, and getGoal only reads that field back.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.actionplan.Goal;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActionPlanUserSelectedGoalItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView goalImage;

  @NonNull
  public final TextView goalTitle;

  @Bindable
  public Goal mGoal;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable-field
   * registrations with it; the implementation passes 0 because it observes nothing.
   */
  public ActionPlanUserSelectedGoalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView goalImage, TextView goalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalImage = goalImage;
    this.goalTitle = goalTitle;
  }

  /**
   * An implementation must store the value in mGoal and schedule a rebind, because getGoal and the
   * binding pass both read mGoal.
   */
  public abstract void setGoal(@Nullable Goal goal);

  @Nullable
  public Goal getGoal() {
    return mGoal;
  }

  @NonNull
  public static ActionPlanUserSelectedGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so only the default adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionPlanUserSelectedGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionPlanUserSelectedGoalItemBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from this layout, and wraps it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionPlanUserSelectedGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionPlanUserSelectedGoalItemBinding>inflateInternal(inflater, R.layout.action_plan_user_selected_goal_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionPlanUserSelectedGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionPlanUserSelectedGoalItemBinding>inflateInternal(inflater, R.layout.action_plan_user_selected_goal_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActionPlanUserSelectedGoalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast to this layout's binding type.
    return (ActionPlanUserSelectedGoalItemBinding)bind(component, view, R.layout.action_plan_user_selected_goal_item);
  }
}
