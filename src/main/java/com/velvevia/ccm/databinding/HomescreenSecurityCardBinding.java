/*
 * Abstract data-binding type for the homescreen_security_card layout, holding its RelativeLayout
 * container, the card name text view and a bindable HomeScreenFragment. The static inflate and
 * bind methods give the layout id to the data binding runtime, which creates the concrete
 * subclass. The shorter overloads only add the default binding component, and setView supplies the
 * fragment afterwards.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;

public abstract class HomescreenSecurityCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final TextView cardName;

  /**
   * Null until setView is called on the concrete subclass.
   */
  @Bindable
  public HomeScreenFragment mView;

  public HomescreenSecurityCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardContainer, TextView cardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.cardName = cardName;
  }

  /**
   * Implemented by a concrete subclass; getView only returns the mView field.
   */
  public abstract void setView(@Nullable HomeScreenFragment view);

  @Nullable
  public HomeScreenFragment getView() {
    return mView;
  }

  @NonNull
  public static HomescreenSecurityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenSecurityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenSecurityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned root view to a parent.
    return ViewDataBinding.<HomescreenSecurityCardBinding>inflateInternal(inflater, R.layout.homescreen_security_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenSecurityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<HomescreenSecurityCardBinding>inflateInternal(inflater, R.layout.homescreen_security_card, null, false, component);
  }

  public static HomescreenSecurityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenSecurityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from homescreen_security_card for the cast to hold.
    return (HomescreenSecurityCardBinding)bind(component, view, R.layout.homescreen_security_card);
  }
}
