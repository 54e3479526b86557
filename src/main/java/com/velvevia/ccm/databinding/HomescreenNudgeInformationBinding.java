/*
 * Abstract data-binding type for the homescreen_nudge_information layout. It holds the close
 * image, title and contents views together with a bindable HomeScreenViewModel. The inflate and
 * bind factories hand the layout id to the data binding runtime, which produces the concrete
 * subclass. Callers then pass the view model through setViewModel so the close image can act on
 * it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

/**
 * All view bindings associated with the homescreen_nudge_information.xml layout.
 */
public abstract class HomescreenNudgeInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView nudgeContents;

  @NonNull
  public final TextView nudgeTitle;

  /**
   * Stays null until setViewModel is called; the subclass reads it on each close click.
   */
  @Bindable
  public HomeScreenViewModel mViewModel;

  public HomescreenNudgeInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, TextView nudgeContents, TextView nudgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.nudgeContents = nudgeContents;
    this.nudgeTitle = nudgeTitle;
  }

  /**
   * The concrete subclass stores the model, flags the change and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomescreenNudgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenNudgeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenNudgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to a parent.
    return ViewDataBinding.<HomescreenNudgeInformationBinding>inflateInternal(inflater, R.layout.homescreen_nudge_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenNudgeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is unattached and has no container layout parameters.
    return ViewDataBinding.<HomescreenNudgeInformationBinding>inflateInternal(inflater, R.layout.homescreen_nudge_information, null, false, component);
  }

  public static HomescreenNudgeInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenNudgeInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must come from homescreen_nudge_information for the cast to succeed.
    return (HomescreenNudgeInformationBinding)bind(component, view, R.layout.homescreen_nudge_information);
  }
}
