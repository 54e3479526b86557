/*
 * Declares the data-binding contract for the action_plan_goal layout: five view references, the
 * bindable goalItem variable, and static factories that inflate or bind the layout. A concrete
 * subclass supplies setGoalItem and the view updates, while this class only stores the views given
 * to its constructor and exposes the current item. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component, and those create the
 * binding through ViewDataBinding using R.layout.action_plan_goal.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.GoalContentItem;

public abstract class ActionPlanGoalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final MaterialCardView goalCardView;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final ConstraintLayout outerLayout;

  /**
   * Backing field for the goalItem variable. The subclass assigns it in setGoalItem and reads it
   * when rebinding, and getGoalItem returns it as is, which is null until set.
   */
  @Bindable
  public GoalContentItem mGoalItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  public ActionPlanGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, MaterialCardView goalCardView, ImageView goalImage, TextView goalTitle,
      ConstraintLayout outerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.goalCardView = goalCardView;
    this.goalImage = goalImage;
    this.goalTitle = goalTitle;
    this.outerLayout = outerLayout;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind; getGoalItem then
   * reads whatever was stored.
   */
  public abstract void setGoalItem(@Nullable GoalContentItem goalItem);

  @Nullable
  public GoalContentItem getGoalItem() {
    return mGoalItem;
  }

  @NonNull
  public static ActionPlanGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionPlanGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActionPlanGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionPlanGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionPlanGoalBinding>inflateInternal(inflater, R.layout.action_plan_goal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionPlanGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionPlanGoalBinding>inflateInternal(inflater, R.layout.action_plan_goal, null, false, component);
  }

  @Deprecated
  public static ActionPlanGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the base class can build the binding for action_plan_goal, and casts
    // the result to this type.
    return (ActionPlanGoalBinding)bind(component, view, R.layout.action_plan_goal);
  }
}
