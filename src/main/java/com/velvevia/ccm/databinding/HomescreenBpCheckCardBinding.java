/*
 * Declares the views and the bindable HomeScreenFragment variable for the homescreen_bp_check_card
 * layout, plus static factories that inflate or attach it. The card embeds two other bindings, the
 * bp card content binding and the title layout binding, which are exposed as fields so callers can
 * reach their views directly. The factories route to ViewDataBinding.inflateInternal or bind with
 * this layout id, using DataBindingUtil's default component when none is passed. setView is left
 * to the concrete subclass, which stores the fragment in mView and reschedules binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;

public abstract class HomescreenBpCheckCardBinding extends ViewDataBinding {
  /**
   * Nested data binding for the content include; the subclass runs its bindings as part of this
   * binding's pass.
   */
  @NonNull
  public final HomescreenBpCardContentBinding bpCardContent;

  @NonNull
  public final MaterialCardView bpCheckCardView;

  @NonNull
  public final MaterialButton btnCheck;

  /**
   * The subclass binds this from the include's root view.
   */
  @NonNull
  public final ModularHomescreenCardTitleBinding homescreenCardTitleLayout;

  @NonNull
  public final TextView txtBpMessage;

  /**
   * Fragment whose handler the card's click wiring calls; it is null until setView is called.
   */
  @Bindable
  public HomeScreenFragment mView;

  public HomescreenBpCheckCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomescreenBpCardContentBinding bpCardContent, MaterialCardView bpCheckCardView,
      MaterialButton btnCheck, ModularHomescreenCardTitleBinding homescreenCardTitleLayout,
      TextView txtBpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpCardContent = bpCardContent;
    this.bpCheckCardView = bpCheckCardView;
    this.btnCheck = btnCheck;
    this.homescreenCardTitleLayout = homescreenCardTitleLayout;
    this.txtBpMessage = txtBpMessage;
  }

  /**
   * The subclass stores the value in mView and requests a rebind so the change reaches the views.
   */
  public abstract void setView(@Nullable HomeScreenFragment view);

  @Nullable
  public HomeScreenFragment getView() {
    return mView;
  }

  @NonNull
  public static HomescreenBpCheckCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenBpCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenBpCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomescreenBpCheckCardBinding>inflateInternal(inflater, R.layout.homescreen_bp_check_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenBpCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root.
    return ViewDataBinding.<HomescreenBpCheckCardBinding>inflateInternal(inflater, R.layout.homescreen_bp_check_card, null, false, component);
  }

  public static HomescreenBpCheckCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenBpCheckCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomescreenBpCheckCardBinding)bind(component, view, R.layout.homescreen_bp_check_card);
  }
}
