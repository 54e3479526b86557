/*
 * Declares the binding base for the fragment_bg_check_with_meter layout: final fields for its
 * views and nested bindings, plus the bound view model that drives them. The work of watching the
 * model and pushing values into views is left to a subclass through the abstract setViewModel.
 * Every static inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind
 * with this layout's id, letting the data binding library construct the implementation. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;
import com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel;

public abstract class FragmentBgCheckWithMeterBinding extends ViewDataBinding {
  @NonNull
  public final Button addReadingManuallyTextview;

  @NonNull
  public final NestedScrollView bgCheckWithMeterScrollView;

  @NonNull
  public final ConstraintLayout bgCheckWithMeterSubParentLayout;

  @NonNull
  public final TextView checkYourMeterContentTextview;

  @NonNull
  public final AppCompatImageView checkYourMeterImageview;

  @NonNull
  public final TextView checkYourMeterTitleTextview;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final DrawableLeftTopAlignedTextView errorMessageTextview;

  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final TextView meterNameHeaderTextview;

  @NonNull
  public final MaterialButton scanYourReadingButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a model has been set.
   */
  @Bindable
  public BGCheckWithMeterViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 1
   * for its single LiveData. The view arguments are stored exactly as given.
   */
  public FragmentBgCheckWithMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addReadingManuallyTextview, NestedScrollView bgCheckWithMeterScrollView,
      ConstraintLayout bgCheckWithMeterSubParentLayout, TextView checkYourMeterContentTextview,
      AppCompatImageView checkYourMeterImageview, TextView checkYourMeterTitleTextview,
      Guideline endGuideline, DrawableLeftTopAlignedTextView errorMessageTextview,
      LoadingScreenLayoutBinding loadingScreen, TextView meterNameHeaderTextview,
      MaterialButton scanYourReadingButton, Guideline startGuideline,
      CommonBasicToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReadingManuallyTextview = addReadingManuallyTextview;
    this.bgCheckWithMeterScrollView = bgCheckWithMeterScrollView;
    this.bgCheckWithMeterSubParentLayout = bgCheckWithMeterSubParentLayout;
    this.checkYourMeterContentTextview = checkYourMeterContentTextview;
    this.checkYourMeterImageview = checkYourMeterImageview;
    this.checkYourMeterTitleTextview = checkYourMeterTitleTextview;
    this.endGuideline = endGuideline;
    this.errorMessageTextview = errorMessageTextview;
    this.loadingScreen = loadingScreen;
    this.meterNameHeaderTextview = meterNameHeaderTextview;
    this.scanYourReadingButton = scanYourReadingButton;
    this.startGuideline = startGuideline;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. With null, the
   * next pass feeds null and false defaults to the view helpers.
   */
  public abstract void setViewModel(@Nullable BGCheckWithMeterViewModel viewModel);

  @Nullable
  public BGCheckWithMeterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBgCheckWithMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBgCheckWithMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBgCheckWithMeterBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; the library decides which implementation to
    // construct from the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgCheckWithMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library created for its
    // root, cast to this type; attachToRoot is passed through to the inflater.
    return ViewDataBinding.<FragmentBgCheckWithMeterBinding>inflateInternal(inflater, R.layout.fragment_bg_check_with_meter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBgCheckWithMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBgCheckWithMeterBinding>inflateInternal(inflater, R.layout.fragment_bg_check_with_meter, null, false, component);
  }

  @Deprecated
  public static FragmentBgCheckWithMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // fragment_bg_check_with_meter.
    return (FragmentBgCheckWithMeterBinding)bind(component, view, R.layout.fragment_bg_check_with_meter);
  }
}
