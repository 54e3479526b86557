/*
 * Declares the data-binding holder for the homescreen_explore_program_highlights layout: seven
 * final view references plus a bindable HomeScreenViewModel variable. Every static inflate and
 * bind method goes through ViewDataBinding with this layout's id. The overloads that take no
 * component supply DataBindingUtil's default one. A concrete subclass fills the view fields
 * through the constructor and implements setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.viewmodel.HomeScreenViewModel;

public abstract class HomescreenExploreProgramHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final MaterialButton introCardAction;

  @NonNull
  public final ImageView introCardImage;

  @NonNull
  public final TextView introCardSubtitle;

  @NonNull
  public final TextView introCardTitle;

  /**
   * Holds whatever setViewModel stored. It starts null, and getViewModel returns it unchanged.
   */
  @Bindable
  public HomeScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding. The view arguments are stored as given.
   */
  public HomescreenExploreProgramHighlightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContainer, ImageView closeBtn, Barrier imageBarrier,
      MaterialButton introCardAction, ImageView introCardImage, TextView introCardSubtitle,
      TextView introCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.closeBtn = closeBtn;
    this.imageBarrier = imageBarrier;
    this.introCardAction = introCardAction;
    this.introCardImage = introCardImage;
    this.introCardSubtitle = introCardSubtitle;
    this.introCardTitle = introCardTitle;
  }

  /**
   * Each subclass decides what setting the view model does beyond storing it in mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

  @Nullable
  public HomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomescreenExploreProgramHighlightsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the overload that takes a component, so both short forms end up using
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenExploreProgramHighlightsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomescreenExploreProgramHighlightsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it when attachToRoot is true, and
    // returns the binding built for it, typed by the generic argument.
    return ViewDataBinding.<HomescreenExploreProgramHighlightsBinding>inflateInternal(inflater, R.layout.homescreen_explore_program_highlights, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenExploreProgramHighlightsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomescreenExploreProgramHighlightsBinding>inflateInternal(inflater, R.layout.homescreen_explore_program_highlights, null, false, component);
  }

  public static HomescreenExploreProgramHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomescreenExploreProgramHighlightsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view was inflated from this layout.
    return (HomescreenExploreProgramHighlightsBinding)bind(component, view, R.layout.homescreen_explore_program_highlights);
  }
}
