/*
 * Declares the data binding for the fingerprint_confirm layout: final references to its text
 * views, image, guideline, scroll area and button, plus a bindable FingerprintConfirmFragment
 * variable. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind,
 * keyed by this layout ID, and the shorter forms fill in DataBindingUtil's default component. The
 * class is abstract, so setView comes from a subclass, while getView only reads mView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.login.FingerprintConfirmFragment;

public abstract class FingerprintConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmHeader;

  @NonNull
  public final TextView fingerprintConfirmBody;

  @NonNull
  public final ImageView fingerprintImg;

  @NonNull
  public final TextView fingerprintLaterBtn;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ScrollView topScrollArea;

  @NonNull
  public final MaterialButton turnOnFingerprint;

  @Bindable
  public FingerprintConfirmFragment mView;

  public FingerprintConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmHeader, TextView fingerprintConfirmBody, ImageView fingerprintImg,
      TextView fingerprintLaterBtn, Guideline topGuideline, ScrollView topScrollArea,
      MaterialButton turnOnFingerprint) {
    // The first three arguments go straight to ViewDataBinding; the rest fill the final view
    // fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmHeader = confirmHeader;
    this.fingerprintConfirmBody = fingerprintConfirmBody;
    this.fingerprintImg = fingerprintImg;
    this.fingerprintLaterBtn = fingerprintLaterBtn;
    this.topGuideline = topGuideline;
    this.topScrollArea = topScrollArea;
    this.turnOnFingerprint = turnOnFingerprint;
  }

  public abstract void setView(@Nullable FingerprintConfirmFragment view);

  /**
   * Returns the bound fragment variable, not the root view.
   */
  @Nullable
  public FingerprintConfirmFragment getView() {
    return mView;
  }

  @NonNull
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the binding that inflateInternal creates; root and attachToRoot are
    // passed through unchanged.
    return ViewDataBinding.<FingerprintConfirmBinding>inflateInternal(inflater, R.layout.fingerprint_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no root and no attachment.
    return ViewDataBinding.<FingerprintConfirmBinding>inflateInternal(inflater, R.layout.fingerprint_confirm, null, false, component);
  }

  public static FingerprintConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID tying this view to a FingerprintConfirmBinding.
    return (FingerprintConfirmBinding)bind(component, view, R.layout.fingerprint_confirm);
  }
}
