/*
 * Looks up the views of the steps card layout and holds them as final fields, two of them wrapped
 * in their own bindings. inflate creates the layout and passes it to bind. bind finds each
 * required child by id in a fixed order, binds the nested title and content layouts with their own
 * bind methods, and throws on the first child that is missing. Callers reach the card's views
 * through the fields and getRoot.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenStepsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ModularHomescreenCardTitleBinding homescreenCardTitleLayout;

  @NonNull
  public final ProgressBar stepProgressBar;

  @NonNull
  public final HomescreenStepsCardContentBinding stepsCardContent;

  public HomescreenStepsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer,
      @NonNull ModularHomescreenCardTitleBinding homescreenCardTitleLayout,
      @NonNull ProgressBar stepProgressBar, @NonNull HomescreenStepsCardContentBinding stepsCardContent) {
    this.root = rootView;
    this.cardContainer = cardContainer;
    this.homescreenCardTitleLayout = homescreenCardTitleLayout;
    this.stepProgressBar = stepProgressBar;
    this.stepsCardContent = stepsCardContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenStepsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenStepsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while attaching stays with
    // this method; attachToParent true with a null parent makes addView run on null.
    View root = inflater.inflate(R.layout.homescreen_steps_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenStepsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the missing view; e.g.
    // a layout lacking step_progress_bar breaks with id = R.id.step_progress_bar, and the message
    // carries that resource name.
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.homescreen_card_title_layout;
      View homescreenCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      ModularHomescreenCardTitleBinding binding_homescreenCardTitleLayout;
      if (homescreenCardTitleLayout != null) {
        // The nested bind throws its own exception if one of the title layout's children is
        // missing, before the later lookups here run.
        binding_homescreenCardTitleLayout = ModularHomescreenCardTitleBinding.bind(homescreenCardTitleLayout);
      }
      else {
        break missingId;
      }

      id = R.id.step_progress_bar;
      ProgressBar stepProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.steps_card_content;
      View stepsCardContent = ViewBindings.findChildViewById(rootView, id);
      HomescreenStepsCardContentBinding binding_stepsCardContent;
      if (stepsCardContent != null) {
        binding_stepsCardContent = HomescreenStepsCardContentBinding.bind(stepsCardContent);
      }
      else {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose root is another type fails here
      // with ClassCastException.
      return new HomescreenStepsCardBinding((MaterialCardView) rootView, cardContainer,
          binding_homescreenCardTitleLayout, stepProgressBar, binding_stepsCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
