/*
 * Binds the action_plan_interstitial_layout to typed fields for a content group, a Lottie
 * animation view and a label under a ConstraintLayout root. inflate inflates the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind finds the
 * three children in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvevia.ccm.R;

public final class ActionPlanInterstitialLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView loadingLabel;

  public ActionPlanInterstitialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull TextView loadingLabel) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.loadingAnimationView = loadingAnimationView;
    this.loadingLabel = loadingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPlanInterstitialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPlanInterstitialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachment happens below and needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.action_plan_interstitial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPlanInterstitialLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // A failed lookup breaks out with id naming that view. For example, if content_group and
    // loading_animation_view are found but loading_label is not, the message names loading_label.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.loading_label;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new ActionPlanInterstitialLayoutBinding((ConstraintLayout) rootView, contentGroup,
          loadingAnimationView, loadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
