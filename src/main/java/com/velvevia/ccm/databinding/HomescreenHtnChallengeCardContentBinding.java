/*
 * Holds direct references to the views of the htn challenge card content layout, using view
 * binding with no variables and no rebinding. inflate creates the layout and passes its root to
 * bind. bind looks up each required child by id and throws with the resource name of the first one
 * that is missing. The root ConstraintLayout serves as both rootView and cardContainer. The htn
 * challenge card binding builds this class by calling bind on its included view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;
import com.velvevia.ccm.view.ProgressIndicator;

public final class HomescreenHtnChallengeCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bpTimestamp;

  @NonNull
  public final TextView bpValue;

  /**
   * Refers to the same object as rootView, because the container is the layout root itself.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardGoal;

  /**
   * This is the app's own com.velvevia.ccm.view.ProgressIndicator, not the Material indicator the
   * launchpad uses.
   */
  @NonNull
  public final ProgressIndicator progressIndicator;

  public HomescreenHtnChallengeCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpTimestamp, @NonNull TextView bpValue,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView cardGoal,
      @NonNull ProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.bpTimestamp = bpTimestamp;
    this.bpValue = bpValue;
    this.cardContainer = cardContainer;
    this.cardGoal = cardGoal;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenHtnChallengeCardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenHtnChallengeCardContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent, and bind gets
    // the right view. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.homescreen_htn_challenge_card_content, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenHtnChallengeCardContentBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still names the view that failed
    // to resolve.
    int id;
    // Labelled block: any failed lookup breaks straight to the error path below.
    missingId: {
      id = R.id.bp_timestamp;
      TextView bpTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (bpTimestamp == null) {
        break missingId;
      }

      id = R.id.bp_value;
      TextView bpValue = ViewBindings.findChildViewById(rootView, id);
      if (bpValue == null) {
        break missingId;
      }

      // No lookup is made here. The root itself is the container, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.card_goal;
      TextView cardGoal = ViewBindings.findChildViewById(rootView, id);
      if (cardGoal == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new HomescreenHtnChallengeCardContentBinding((ConstraintLayout) rootView, bpTimestamp,
          bpValue, cardContainer, cardGoal, progressIndicator);
    }
    // Turns the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
