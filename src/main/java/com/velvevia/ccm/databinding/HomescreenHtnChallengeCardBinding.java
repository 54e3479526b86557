/*
 * Declares the typed view holder for the htn challenge card layout. It holds final references to
 * the root card, a container, a message text view and an action button, plus the bindings of two
 * included layouts and a bindable HomeScreenFragment slot. A subclass implements setView and
 * decides how the fragment is used. Instances come from inflate or bind. The short overloads fill
 * in DataBindingUtil's default component before they reach inflateInternal or ViewDataBinding.bind
 * with R.layout.homescreen_htn_challenge_card.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;

public abstract class HomescreenHtnChallengeCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardMessage;

  /**
   * The included title layout is exposed as its own binding object, so its inner views are reached
   * through this field rather than directly from this class.
   */
  @NonNull
  public final ModularHomescreenCardTitleBinding homescreenCardTitleLayout;

  @NonNull
  public final MaterialButton htnChCardActionButton;

  /**
   * The included content layout is exposed the same way, through its own binding class and its
   * fields.
   */
  @NonNull
  public final HomescreenHtnChallengeCardContentBinding htnChallengeCardContent;

  @NonNull
  public final MaterialCardView htnChallengeView;

  /**
   * Holds the fragment last passed to setView. getView returns it, or null before one is set.
   */
  @Bindable
  public HomeScreenFragment mView;

  /**
   * The arguments are stored in this order with no checks, so the two included bindings arrive
   * already built by the caller.
   */
  public HomescreenHtnChallengeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContainer, TextView cardMessage,
      ModularHomescreenCardTitleBinding homescreenCardTitleLayout,
      MaterialButton htnChCardActionButton,
      HomescreenHtnChallengeCardContentBinding htnChallengeCardContent,
      MaterialCardView htnChallengeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.cardMessage = cardMessage;
    this.homescreenCardTitleLayout = homescreenCardTitleLayout;
    this.htnChCardActionButton = htnChCardActionButton;
    this.htnChallengeCardContent = htnChallengeCardContent;
    this.htnChallengeView = htnChallengeView;
  }

  public abstract void setView(@Nullable HomeScreenFragment view);

  @Nullable
  public HomeScreenFragment getView() {
    return mView;
  }

  @NonNull
  public static HomescreenHtnChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root, if given, supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenHtnChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenHtnChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.homescreen_htn_challenge_card and builds its binding with the supplied
    // component.
    return ViewDataBinding.<HomescreenHtnChallengeCardBinding>inflateInternal(inflater, R.layout.homescreen_htn_challenge_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenHtnChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached.
    return ViewDataBinding.<HomescreenHtnChallengeCardBinding>inflateInternal(inflater, R.layout.homescreen_htn_challenge_card, null, false, component);
  }

  public static HomescreenHtnChallengeCardBinding bind(@NonNull View view) {
    // The view must have been inflated from this card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenHtnChallengeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding result to this card's binding type.
    return (HomescreenHtnChallengeCardBinding)bind(component, view, R.layout.homescreen_htn_challenge_card);
  }
}
