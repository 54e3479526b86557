/*
 * Declares the views and the single view model variable of the action plan intro card layout, with
 * the variable's setter left abstract for an implementing subclass. The constructor fills the
 * seven view fields once. The view model is read back through getViewModel but written through
 * setViewModel. Every static factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public abstract class HomescreenActionPlanIntroCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final MaterialButton introCardAction;

  @NonNull
  public final ImageView introCardImage;

  @NonNull
  public final TextView introCardSubtitle;

  @NonNull
  public final TextView introCardTitle;

  /**
   * The view model this card binds to; it may be null.
   */
  @Bindable
  public HomeScreenViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the count of observable fields to track.
   */
  public HomescreenActionPlanIntroCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContainer, ImageView closeBtn, Barrier imageBarrier,
      MaterialButton introCardAction, ImageView introCardImage, TextView introCardSubtitle,
      TextView introCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.closeBtn = closeBtn;
    this.imageBarrier = imageBarrier;
    this.introCardAction = introCardAction;
    this.introCardImage = introCardImage;
    this.introCardSubtitle = introCardSubtitle;
    this.introCardTitle = introCardTitle;
  }

  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomescreenActionPlanIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches inflating through DataBindingUtil without
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomescreenActionPlanIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; when attachToRoot is true the inflated view is added
    // to root.
    return ViewDataBinding.<HomescreenActionPlanIntroCardBinding>inflateInternal(inflater, com.velvevia.ccm.R.layout.homescreen_action_plan_intro_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomescreenActionPlanIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomescreenActionPlanIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so no container supplies layout
    // params.
    return ViewDataBinding.<HomescreenActionPlanIntroCardBinding>inflateInternal(inflater, com.velvevia.ccm.R.layout.homescreen_action_plan_intro_card, null, false, component);
  }

  public static HomescreenActionPlanIntroCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenActionPlanIntroCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from this layout; the cast relies on bind returning this
    // binding type for that layout id.
    return (HomescreenActionPlanIntroCardBinding)bind(component, view, com.velvevia.ccm.R.layout.homescreen_action_plan_intro_card);
  }
}
