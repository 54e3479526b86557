/*
 * Declares the views and data variables of the action plan activity item layout, leaving the
 * variable setters abstract for an implementing subclass. The view fields are filled once through
 * the constructor. The three variables are read back through plain getters but written through the
 * setters, which in the implementation also mark the binding dirty and schedule a rebind. Each
 * static factory ends in ViewDataBinding.inflateInternal or bind with this layout's resource, and
 * the overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanActivity;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public abstract class HomescreenActionPlanActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final TextView bodyDescriptor;

  @NonNull
  public final TextView bodySubheading;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout imageProgressIndicator;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ImageView taskImage;

  /**
   * The item whose texts, visibilities and progress the layout shows; null is allowed and leaves
   * the bound views at their empty defaults.
   */
  @Bindable
  public HomeActionPlanActivity mActionPlanActivity;

  /**
   * Fragment that handles navigation when the card or the action button is clicked; it is read at
   * click time, not during binding.
   */
  @Bindable
  public HomeScreenFragment mView;

  /**
   * View model used by the close button to dismiss the item.
   */
  @Bindable
  public HomeScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding.
   */
  public HomescreenActionPlanActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionBtn, TextView activityTitle,
      FrameLayout bodyContainer, TextView bodyDescriptor, TextView bodySubheading,
      ImageView closeBtn, RelativeLayout imageProgressIndicator, LinearLayout placeholder,
      ProgressBar progressCircular, ImageView taskImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.activityTitle = activityTitle;
    this.bodyContainer = bodyContainer;
    this.bodyDescriptor = bodyDescriptor;
    this.bodySubheading = bodySubheading;
    this.closeBtn = closeBtn;
    this.imageProgressIndicator = imageProgressIndicator;
    this.placeholder = placeholder;
    this.progressCircular = progressCircular;
    this.taskImage = taskImage;
  }

  /**
   * Writing mActionPlanActivity directly instead of through this setter would not mark anything
   * dirty, so the views would keep showing the old item.
   */
  public abstract void setActionPlanActivity(@Nullable HomeActionPlanActivity actionPlanActivity);

  @Nullable
  public HomeActionPlanActivity getActionPlanActivity() {
    return mActionPlanActivity;
  }

  public abstract void setView(@Nullable HomeScreenFragment view);

  @Nullable
  public HomeScreenFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomescreenActionPlanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches inflating through DataBindingUtil without
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomescreenActionPlanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged; with attachToRoot true the inflated view
    // is added to root.
    return ViewDataBinding.<HomescreenActionPlanActivityItemBinding>inflateInternal(inflater, com.velvevia.ccm.R.layout.homescreen_action_plan_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomescreenActionPlanActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomescreenActionPlanActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so no container supplies layout
    // params.
    return ViewDataBinding.<HomescreenActionPlanActivityItemBinding>inflateInternal(inflater, com.velvevia.ccm.R.layout.homescreen_action_plan_activity_item, null, false, component);
  }

  public static HomescreenActionPlanActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenActionPlanActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the cast relies on bind returning this
    // binding type for that layout id.
    return (HomescreenActionPlanActivityItemBinding)bind(component, view, com.velvevia.ccm.R.layout.homescreen_action_plan_activity_item);
  }
}
