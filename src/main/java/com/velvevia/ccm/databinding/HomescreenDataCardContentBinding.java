/*
 * Binds the homescreen_data_card_content layout, a ConstraintLayout holding five text views. It
 * can be inflated on its own, or bound to a view found inside another card. The data card and BLE
 * data card bindings in this document both reach it by calling bind on their data_card_content
 * child. bind requires all five text views and throws NullPointerException naming the first one
 * absent in its lookup order.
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

public final class HomescreenDataCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because the root itself is used as the container.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView value;

  public HomescreenDataCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView changeLabel,
      @NonNull TextView infoLabel, @NonNull TextView rangeLabel, @NonNull TextView timeStamp,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.changeLabel = changeLabel;
    this.infoLabel = infoLabel;
    this.rangeLabel = rangeLabel;
    this.timeStamp = timeStamp;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDataCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDataCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives parent-based layout params while still returning the
    // content root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.homescreen_data_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDataCardContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root of another type throws
      // ClassCastException, not the missing-view error, even if children are also absent.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // Ids are tried in this order, so if both changeLabel and value are missing, the message
      // names changeLabel.
      id = R.id.changeLabel;
      TextView changeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.rangeLabel;
      TextView rangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView and cardContainer passed here are the
      // same view.
      return new HomescreenDataCardContentBinding((ConstraintLayout) rootView, cardContainer,
          changeLabel, infoLabel, rangeLabel, timeStamp, value);
    }
    // When this binding is nested, this exception propagates out of the outer card's bind and
    // carries this layout's id, not the outer child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
