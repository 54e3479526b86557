/*
 * Declares the typed view holder for the health journey launchpad layout. It keeps a final
 * reference to each of eleven named views and a bindable HomeScreenViewModel slot, and a concrete
 * subclass supplies setViewModel and the binding work. Callers get an instance from inflate, which
 * builds the layout and its binding in one step, or from bind, which wraps a view already inflated
 * from the same layout. The overloads without a component argument pass DataBindingUtil's default
 * component. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.homescreen_health_journey_launchpad.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public abstract class HomescreenHealthJourneyLaunchpadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMinimized;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LottieAnimationView confetti;

  /**
   * groupCollapse and groupExtend are ConstraintLayout Group helpers, so setting one group's
   * visibility shows or hides every view it references in a single call.
   */
  @NonNull
  public final Group groupCollapse;

  @NonNull
  public final Group groupExtend;

  @NonNull
  public final RecyclerView listTasks;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressMassage;

  @NonNull
  public final TextView taskMassage;

  @NonNull
  public final TextView title;

  @Bindable
  public HomeScreenViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * are stored exactly as passed, so a caller must supply them in this parameter order.
   */
  public HomescreenHealthJourneyLaunchpadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnMinimized, ConstraintLayout cardContainer,
      MaterialCardView cardView, LottieAnimationView confetti, Group groupCollapse,
      Group groupExtend, RecyclerView listTasks, LinearProgressIndicator progressIndicator,
      TextView progressMassage, TextView taskMassage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMinimized = btnMinimized;
    this.cardContainer = cardContainer;
    this.cardView = cardView;
    this.confetti = confetti;
    this.groupCollapse = groupCollapse;
    this.groupExtend = groupExtend;
    this.listTasks = listTasks;
    this.progressIndicator = progressIndicator;
    this.progressMassage = progressMassage;
    this.taskMassage = taskMassage;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static HomescreenHealthJourneyLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenHealthJourneyLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenHealthJourneyLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it through the given
    // component, which may be null.
    return ViewDataBinding.<HomescreenHealthJourneyLaunchpadBinding>inflateInternal(inflater, R.layout.homescreen_health_journey_launchpad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenHealthJourneyLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view comes back detached and without layout params from a
    // parent.
    return ViewDataBinding.<HomescreenHealthJourneyLaunchpadBinding>inflateInternal(inflater, R.layout.homescreen_health_journey_launchpad, null, false, component);
  }

  public static HomescreenHealthJourneyLaunchpadBinding bind(@NonNull View view) {
    // The view must come from this layout; the cast in the overload below fails for a binding of
    // another type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenHealthJourneyLaunchpadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast down to this
    // class.
    return (HomescreenHealthJourneyLaunchpadBinding)bind(component, view, R.layout.homescreen_health_journey_launchpad);
  }
}
