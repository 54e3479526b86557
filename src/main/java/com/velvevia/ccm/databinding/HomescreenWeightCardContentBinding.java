/*
 * Binds the weight card content: a weight value, a change label, a change value, a timestamp and a
 * barrier, all looked up under a ConstraintLayout root. inflate creates the layout and passes it
 * to bind. bind checks each child in a fixed order and either returns the binding or throws with
 * the first missing resource name. The root also serves as the card container field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class HomescreenWeightCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Barrier is a ConstraintLayout helper positioned by the views it references; bind treats it as
   * required like the text views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier valueChangeBottomBarrier;

  @NonNull
  public final TextView weightChangeLabel;

  @NonNull
  public final TextView weightChangeValue;

  @NonNull
  public final TextView weightTimestamp;

  @NonNull
  public final TextView weightValue;

  public HomescreenWeightCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull Barrier valueChangeBottomBarrier,
      @NonNull TextView weightChangeLabel, @NonNull TextView weightChangeValue,
      @NonNull TextView weightTimestamp, @NonNull TextView weightValue) {
    this.root = rootView;
    this.cardContainer = cardContainer;
    this.valueChangeBottomBarrier = valueChangeBottomBarrier;
    this.weightChangeLabel = weightChangeLabel;
    this.weightChangeValue = weightChangeValue;
    this.weightTimestamp = weightTimestamp;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenWeightCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenWeightCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the add happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homescreen_weight_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenWeightCardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast root serves as cardContainer, so both fields point to one view; a root that is
      // not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves it naming the absent view; the order is
      // barrier, change label, change value, timestamp, value.
      id = R.id.value_change_bottom_barrier;
      Barrier valueChangeBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (valueChangeBottomBarrier == null) {
        break missingId;
      }

      id = R.id.weight_change_label;
      TextView weightChangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightChangeLabel == null) {
        break missingId;
      }

      id = R.id.weight_change_value;
      TextView weightChangeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightChangeValue == null) {
        break missingId;
      }

      id = R.id.weight_timestamp;
      TextView weightTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightTimestamp == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      return new HomescreenWeightCardContentBinding((ConstraintLayout) rootView, cardContainer,
          valueChangeBottomBarrier, weightChangeLabel, weightChangeValue, weightTimestamp,
          weightValue);
    }
    // Only reached through a break; e.g. no weight_timestamp in the layout leaves id =
    // R.id.weight_timestamp, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
