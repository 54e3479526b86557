/*
 * Declares the typed view references and the one bindable variable for an item of the
 * all-activities list, plus static factories that inflate or bind the
 * actionplan_all_activities_item layout. Factories without a component argument pass the default
 * component from DataBindingUtil on to the deprecated overloads. Those overloads hand the layout
 * ID to ViewDataBinding, which creates the concrete binding. Setting the variable is left
 * abstract, so the concrete subclass decides which views update.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActionplanAllActivitiesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDuration;

  @NonNull
  public final RoundedImageView activityImage;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView selected;

  /**
   * The concrete binding reads this field when it refreshes views; change it through setActivity,
   * since a direct assignment schedules no rebind.
   */
  @Bindable
  public ActionPlanActivityWithTasks mActivity;

  /**
   * The views arrive already located by the caller; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  public ActionplanAllActivitiesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityDuration, RoundedImageView activityImage,
      TextView activityTitle, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDuration = activityDuration;
    this.activityImage = activityImage;
    this.activityTitle = activityTitle;
    this.selected = selected;
  }

  /**
   * Null is accepted; with null, the concrete subclass leaves the title null.
   */
  public abstract void setActivity(@Nullable ActionPlanActivityWithTasks activity);

  @Nullable
  public ActionPlanActivityWithTasks getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActionplanAllActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionplanAllActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionplanAllActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionplanAllActivitiesItemBinding>inflateInternal(inflater, R.layout.actionplan_all_activities_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionplanAllActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionplanAllActivitiesItemBinding>inflateInternal(inflater, R.layout.actionplan_all_activities_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActionplanAllActivitiesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionplanAllActivitiesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActionplanAllActivitiesItemBinding)bind(component, view, R.layout.actionplan_all_activities_item);
  }
}
