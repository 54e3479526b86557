/*
 * Declares typed references to the views of one member-activity list item, two bindable variables,
 * and static factories that inflate or bind the actionplan_member_activities_item layout.
 * Factories without a component argument forward the default component from DataBindingUtil to the
 * deprecated overloads. Those overloads pass the layout ID to ViewDataBinding to obtain the
 * concrete subclass. Both setters are abstract, so what each variable does to the views depends on
 * that subclass.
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
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents;
import com.velvevia.ccm.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActionplanMemberActivitiesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityEndDate;

  @NonNull
  public final RoundedImageView activityImage;

  @NonNull
  public final TextView activityTitle;

  /**
   * A helper object made available to the layout; the concrete subclass only stores it and does
   * not schedule a rebind when it is set.
   */
  @Bindable
  public DateUtils mDateUtils;

  /**
   * Item data whose nested activity content supplies the title; assign it through setMemActivity
   * so the views refresh.
   */
  @Bindable
  public MemberActivityWithContents mMemActivity;

  /**
   * Receives views already located by the caller; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  public ActionplanMemberActivitiesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityEndDate, RoundedImageView activityImage,
      TextView activityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEndDate = activityEndDate;
    this.activityImage = activityImage;
    this.activityTitle = activityTitle;
  }

  public abstract void setDateUtils(@Nullable DateUtils dateUtils);

  @Nullable
  public DateUtils getDateUtils() {
    return mDateUtils;
  }

  /**
   * Null is accepted; the concrete subclass then leaves the title null.
   */
  public abstract void setMemActivity(@Nullable MemberActivityWithContents memActivity);

  @Nullable
  public MemberActivityWithContents getMemActivity() {
    return mMemActivity;
  }

  @NonNull
  public static ActionplanMemberActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionplanMemberActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionplanMemberActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionplanMemberActivitiesItemBinding>inflateInternal(inflater, R.layout.actionplan_member_activities_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionplanMemberActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionplanMemberActivitiesItemBinding>inflateInternal(inflater, R.layout.actionplan_member_activities_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActionplanMemberActivitiesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionplanMemberActivitiesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActionplanMemberActivitiesItemBinding)bind(component, view, R.layout.actionplan_member_activities_item);
  }
}
