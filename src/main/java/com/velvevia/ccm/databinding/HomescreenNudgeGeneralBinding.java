/*
 * Abstract data-binding type for the homescreen_nudge_general layout. It holds final references to
 * the nudge's title, contents, badge, single button, two multi-buttons, a barrier and a button
 * group, plus a bindable HomeScreenFragment. The static inflate and bind factories pass the layout
 * resource id to the data binding runtime, which builds the concrete subclass; the shorter
 * overloads only fill in the default binding component. After creating the binding, callers supply
 * the fragment through setView so the subclass can route button clicks to it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;

public abstract class HomescreenNudgeGeneralBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group multiButtonGroup;

  @NonNull
  public final ImageView nudgeBadge;

  @NonNull
  public final TextView nudgeContents;

  @NonNull
  public final MaterialButton nudgeMultiButton1;

  @NonNull
  public final MaterialButton nudgeMultiButton2;

  @NonNull
  public final MaterialButton nudgeOneButton;

  @NonNull
  public final TextView nudgeTitle;

  /**
   * Fragment handed in through setView. It stays null until then, and the concrete subclass reads
   * it each time a button is clicked.
   */
  @Bindable
  public HomeScreenFragment mView;

  public HomescreenNudgeGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group multiButtonGroup, ImageView nudgeBadge, TextView nudgeContents,
      MaterialButton nudgeMultiButton1, MaterialButton nudgeMultiButton2,
      MaterialButton nudgeOneButton, TextView nudgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.multiButtonGroup = multiButtonGroup;
    this.nudgeBadge = nudgeBadge;
    this.nudgeContents = nudgeContents;
    this.nudgeMultiButton1 = nudgeMultiButton1;
    this.nudgeMultiButton2 = nudgeMultiButton2;
    this.nudgeOneButton = nudgeOneButton;
    this.nudgeTitle = nudgeTitle;
  }

  /**
   * Implemented by the concrete subclass, which stores the fragment in mView and schedules a
   * rebind.
   */
  public abstract void setView(@Nullable HomeScreenFragment view);

  @Nullable
  public HomeScreenFragment getView() {
    return mView;
  }

  @NonNull
  public static HomescreenNudgeGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so it behaves the same
    // apart from that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenNudgeGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenNudgeGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates homescreen_nudge_general and creates its binding in one step. When attachToRoot is
    // false, the caller must add the returned root view itself.
    return ViewDataBinding.<HomescreenNudgeGeneralBinding>inflateInternal(inflater, R.layout.homescreen_nudge_general, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenNudgeGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<HomescreenNudgeGeneralBinding>inflateInternal(inflater, R.layout.homescreen_nudge_general, null, false, component);
  }

  public static HomescreenNudgeGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenNudgeGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The view must come from homescreen_nudge_general for the
    // cast to this type to hold.
    return (HomescreenNudgeGeneralBinding)bind(component, view, R.layout.homescreen_nudge_general);
  }
}
