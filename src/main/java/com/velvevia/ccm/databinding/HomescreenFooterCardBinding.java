/*
 * Declares the data-binding holder for the homescreen_footer_card layout, whose only field is the
 * FrameLayout footerBackground. There are no bindable variables, so the static methods just pick
 * this layout's id and a binding component and pass them to ViewDataBinding. The forms without a
 * component use DataBindingUtil's default.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;

public abstract class HomescreenFooterCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout footerBackground;

  /**
   * The concrete subclass passes the root view here, so footerBackground and getRoot() are the
   * same view.
   */
  public HomescreenFooterCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout footerBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBackground = footerBackground;
  }

  @NonNull
  public static HomescreenFooterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenFooterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenFooterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root, but the
    // binding returned still belongs to this layout.
    return ViewDataBinding.<HomescreenFooterCardBinding>inflateInternal(inflater, R.layout.homescreen_footer_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenFooterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomescreenFooterCardBinding>inflateInternal(inflater, R.layout.homescreen_footer_card, null, false, component);
  }

  public static HomescreenFooterCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenFooterCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from homescreen_footer_card; the layout id selects which
    // binding is built.
    return (HomescreenFooterCardBinding)bind(component, view, R.layout.homescreen_footer_card);
  }
}
