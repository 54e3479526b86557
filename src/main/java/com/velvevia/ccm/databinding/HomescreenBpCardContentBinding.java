/*
 * Declares the view fields for the homescreen_bp_card_content data-binding layout and the static
 * entry points that create or attach a binding for it. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. When no component
 * is given, DataBindingUtil's default component is used. The concrete subclass fills the fields
 * through the constructor.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;

public abstract class HomescreenBpCardContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bpAvgLabel;

  @NonNull
  public final TextView bpAvgValue;

  @NonNull
  public final TextView bpTimestamp;

  @NonNull
  public final TextView bpValue;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the five views are
   * stored as given after the base constructor has run.
   */
  public HomescreenBpCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bpAvgLabel, TextView bpAvgValue, TextView bpTimestamp, TextView bpValue,
      ConstraintLayout cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpAvgLabel = bpAvgLabel;
    this.bpAvgValue = bpAvgValue;
    this.bpTimestamp = bpTimestamp;
    this.bpValue = bpValue;
    this.cardContainer = cardContainer;
  }

  @NonNull
  public static HomescreenBpCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so this variant also returns a detached
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenBpCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenBpCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomescreenBpCardContentBinding>inflateInternal(inflater, R.layout.homescreen_bp_card_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenBpCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<HomescreenBpCardContentBinding>inflateInternal(inflater, R.layout.homescreen_bp_card_content, null, false, component);
  }

  public static HomescreenBpCardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenBpCardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomescreenBpCardContentBinding)bind(component, view, R.layout.homescreen_bp_card_content);
  }
}
