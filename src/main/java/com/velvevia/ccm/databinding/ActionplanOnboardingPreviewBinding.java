/*
 * Gives typed access to the onboarding preview layout: a ConstraintLayout root with text views,
 * images, a button, a divider view, an inner contents layout, and an included loading layout that
 * is exposed as its own LoadingScreenLayoutBinding instead of a raw view. Views come either from
 * inflate, which inflates without attaching and hands the result to bind, or from bind on a view
 * inflated elsewhere. bind looks children up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class ActionplanOnboardingPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final TextView activityDuration;

  @NonNull
  public final ImageView activityHeader;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final MaterialButton addActivity;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView cancelBtnBg;

  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final TextView helpTitle;

  /**
   * Built by LoadingScreenLayoutBinding.bind from the child with id loading_view, so callers reach
   * the included layout's views through this nested binding.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView taskHeader;

  public ActionplanOnboardingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull TextView activityDuration,
      @NonNull ImageView activityHeader, @NonNull TextView activityTitle,
      @NonNull MaterialButton addActivity, @NonNull View bottomDivider,
      @NonNull ImageView cancelBtnBg, @NonNull ConstraintLayout contentsLayout,
      @NonNull TextView helpTitle, @NonNull LoadingScreenLayoutBinding loadingView,
      @NonNull ConstraintLayout root, @NonNull TextView taskHeader) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityDuration = activityDuration;
    this.activityHeader = activityHeader;
    this.activityTitle = activityTitle;
    this.addActivity = addActivity;
    this.bottomDivider = bottomDivider;
    this.cancelBtnBg = cancelBtnBg;
    this.contentsLayout = contentsLayout;
    this.helpTitle = helpTitle;
    this.loadingView = loadingView;
    this.root = root;
    this.taskHeader = taskHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanOnboardingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanOnboardingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not parent; attaching, if
    // requested, happens on the next lines before bind.
    View root = inflater.inflate(R.layout.actionplan_onboarding_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanOnboardingPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.activity_desc;
      TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activity_duration;
      TextView activityDuration = ViewBindings.findChildViewById(rootView, id);
      if (activityDuration == null) {
        break missingId;
      }

      id = R.id.activity_header;
      ImageView activityHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityHeader == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.add_activity;
      MaterialButton addActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivity == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancel_btn_bg;
      ImageView cancelBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnBg == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because it is only used as input to the nested binding's bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is created as soon as loading_view is found, before task_header is
      // checked, so it can be built even when this method goes on to throw.
      LoadingScreenLayoutBinding binding_loadingView = LoadingScreenLayoutBinding.bind(loadingView);

      // The cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.task_header;
      TextView taskHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskHeader == null) {
        break missingId;
      }

      return new ActionplanOnboardingPreviewBinding((ConstraintLayout) rootView, activityDesc,
          activityDuration, activityHeader, activityTitle, addActivity, bottomDivider, cancelBtnBg,
          contentsLayout, helpTitle, binding_loadingView, root, taskHeader);
    }
    // id still holds the lookup that broke out; for example a missing help_title stops the chain
    // there and the message names help_title, leaving loading_view and task_header unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
