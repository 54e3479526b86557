/*
 * Declares the data-binding contract for the bg_feed_member_support layout: four typed views plus
 * one bindable BGMetricsFragment variable. The static inflate and bind methods pass through
 * ViewDataBinding with this layout's id and cast the result, so the object returned is the
 * concrete subclass that implements setView. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGMetricsFragment;

public abstract class BgFeedMemberSupportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgFeedMemberSupportContainer;

  @NonNull
  public final TextView memberSupportActionTitle;

  @NonNull
  public final ImageView memberSupportImage;

  @NonNull
  public final TextView memberSupportSubtitle;

  @NonNull
  public final TextView memberSupportTitle;

  /**
   * The bindable variable. It is read through getView and is meant to be written through setView,
   * so that a change is recorded and a rebind is requested.
   */
  @Bindable
  public BGMetricsFragment mView;

  /**
   * _localFieldCount is handed to ViewDataBinding and gives the number of observable local fields
   * the binding tracks.
   */
  public BgFeedMemberSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgFeedMemberSupportContainer, TextView memberSupportActionTitle,
      ImageView memberSupportImage, TextView memberSupportSubtitle, TextView memberSupportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFeedMemberSupportContainer = bgFeedMemberSupportContainer;
    this.memberSupportActionTitle = memberSupportActionTitle;
    this.memberSupportImage = memberSupportImage;
    this.memberSupportSubtitle = memberSupportSubtitle;
    this.memberSupportTitle = memberSupportTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the fragment, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setView(@Nullable BGMetricsFragment view);

  /**
   * Returns null until setView has been called with a fragment.
   */
  @Nullable
  public BGMetricsFragment getView() {
    return mView;
  }

  @NonNull
  public static BgFeedMemberSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers need no component of their
    // own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgFeedMemberSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, then casts the binding ViewDataBinding
    // creates for this layout id.
    return (BgFeedMemberSupportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bg_feed_member_support, null, false, bindingComponent);
  }

  @NonNull
  public static BgFeedMemberSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgFeedMemberSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the single-argument form, this inflates against root and attaches to it when
    // attachToRoot is true.
    return (BgFeedMemberSupportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bg_feed_member_support, root, attachToRoot, bindingComponent);
  }

  public static BgFeedMemberSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgFeedMemberSupportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that already exists, checking it against this layout's id before casting the
    // result.
    return (BgFeedMemberSupportBinding)bind(bindingComponent, view, R.layout.bg_feed_member_support);
  }
}
