/*
 * Declares the typed view fields and the fragment variable for the fingerprint-enabled
 * confirmation layout, and supplies static ways to inflate or bind that layout. Every inflate and
 * bind variant ends in a ViewDataBinding helper that is given
 * R.layout.fingerprint_enabled_confirmation. Variants without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setView, and getView returns
 * whatever mView holds.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.login.FingerprintEnabledFragment;

public abstract class FingerprintEnabledConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmHeader;

  @NonNull
  public final TextView fingerprintConfirmBody;

  @NonNull
  public final MaterialButton fingerprintConfirmBtn;

  @NonNull
  public final ImageView fingerprintEnabledImg;

  @NonNull
  public final ScrollView topScrollArea;

  /**
   * FingerprintEnabledConfirmationBindingImpl reads this at click time and skips the fragment call
   * while it is null.
   */
  @Bindable
  public FingerprintEnabledFragment mView;

  /**
   * FingerprintEnabledConfirmationBindingImpl passes 0 for _localFieldCount and the views taken
   * from its mapped array.
   */
  public FingerprintEnabledConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmHeader, TextView fingerprintConfirmBody,
      MaterialButton fingerprintConfirmBtn, ImageView fingerprintEnabledImg,
      ScrollView topScrollArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmHeader = confirmHeader;
    this.fingerprintConfirmBody = fingerprintConfirmBody;
    this.fingerprintConfirmBtn = fingerprintConfirmBtn;
    this.fingerprintEnabledImg = fingerprintEnabledImg;
    this.topScrollArea = topScrollArea;
  }

  public abstract void setView(@Nullable FingerprintEnabledFragment view);

  @Nullable
  public FingerprintEnabledFragment getView() {
    return mView;
  }

  @NonNull
  public static FingerprintEnabledConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result equals calling the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintEnabledConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<FingerprintEnabledConfirmationBinding>inflateInternal(inflater, R.layout.fingerprint_enabled_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FingerprintEnabledConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FingerprintEnabledConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root detached.
    return ViewDataBinding.<FingerprintEnabledConfirmationBinding>inflateInternal(inflater, R.layout.fingerprint_enabled_confirmation, null, false, component);
  }

  public static FingerprintEnabledConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintEnabledConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the ViewDataBinding bind which binding to build for view. Its result has
    // a general type, hence the cast.
    return (FingerprintEnabledConfirmationBinding)bind(component, view, R.layout.fingerprint_enabled_confirmation);
  }
}
