/*
 * Declares the typed view fields for the fragment_bg_pair_with_meter_ble layout as an abstract
 * data binding class rather than a plain view binding. Every factory method routes to
 * ViewDataBinding. bind goes through ViewDataBinding.bind and inflate through inflateInternal,
 * both keyed by R.layout.fragment_bg_pair_with_meter_ble, and the result is cast to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones let the caller pass one.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;

/**
 * Abstract, so instances come only from the static factories; the constructor just stores the
 * references handed to it, with no null checks of its own.
 */
public abstract class FragmentBgPairWithMeterBleBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bgPairWithMeterScrollView;

  @NonNull
  public final ConstraintLayout bgPairWithMeterSubParentLayout;

  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final MaterialButton btnPairAction;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView icConnected;

  @NonNull
  public final DrawableLeftTopAlignedTextView infoCardContent;

  @NonNull
  public final AppCompatImageView ivMeterModel;

  /**
   * Binding object of the included loading-screen layout rather than its root view; toolbarLayout
   * below is likewise a binding object, not a view.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvMeterName;

  @NonNull
  public final TextView tvPairYourMeterContentBody;

  @NonNull
  public final TextView tvPairYourMeterTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the rest are
   * stored one to one in the same-named fields.
   */
  public FragmentBgPairWithMeterBleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bgPairWithMeterScrollView,
      ConstraintLayout bgPairWithMeterSubParentLayout, Button btnContactSupport,
      MaterialButton btnPairAction, Guideline endGuideline, AppCompatImageView icConnected,
      DrawableLeftTopAlignedTextView infoCardContent, AppCompatImageView ivMeterModel,
      LoadingScreenLayoutBinding loadingScreen, ProgressBar progressbar, Guideline startGuideline,
      CommonBasicToolbarBinding toolbarLayout, TextView tvMeterName,
      TextView tvPairYourMeterContentBody, TextView tvPairYourMeterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPairWithMeterScrollView = bgPairWithMeterScrollView;
    this.bgPairWithMeterSubParentLayout = bgPairWithMeterSubParentLayout;
    this.btnContactSupport = btnContactSupport;
    this.btnPairAction = btnPairAction;
    this.endGuideline = endGuideline;
    this.icConnected = icConnected;
    this.infoCardContent = infoCardContent;
    this.ivMeterModel = ivMeterModel;
    this.loadingScreen = loadingScreen;
    this.progressbar = progressbar;
    this.startGuideline = startGuideline;
    this.toolbarLayout = toolbarLayout;
    this.tvMeterName = tvMeterName;
    this.tvPairYourMeterContentBody = tvPairYourMeterContentBody;
    this.tvPairYourMeterTitle = tvPairYourMeterTitle;
  }

  /**
   * Uses the default binding component and passes the layout id along with the view to
   * ViewDataBinding.bind.
   */
  public static FragmentBgPairWithMeterBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBgPairWithMeterBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: no parent and nothing
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBgPairWithMeterBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgPairWithMeterBleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout; a result of any
    // other type throws ClassCastException.
    return (FragmentBgPairWithMeterBleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bg_pair_with_meter_ble);
  }

  @Deprecated
  @NonNull
  public static FragmentBgPairWithMeterBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot as given, unlike the view binding classes
    // above, which inflate detached and call addView themselves.
    return (FragmentBgPairWithMeterBleBinding)inflateInternal(inflater, R.layout.fragment_bg_pair_with_meter_ble, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBgPairWithMeterBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBgPairWithMeterBleBinding)inflateInternal(inflater, R.layout.fragment_bg_pair_with_meter_ble, null, false, component);
  }
}
