/*
 * Binds the outreach card layout's title, body text and button to final fields. inflate creates
 * the view tree from the layout and passes its root to bind. bind looks up the three children in
 * turn and throws with the resource name of the first one that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class HomescreenSymptomCollectorOutreachCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView outreachCardBody;

  @NonNull
  public final MaterialButton outreachCardButton;

  @NonNull
  public final TextView outreachCardTitle;

  public HomescreenSymptomCollectorOutreachCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView outreachCardBody, @NonNull MaterialButton outreachCardButton,
      @NonNull TextView outreachCardTitle) {
    this.root = rootView;
    this.outreachCardBody = outreachCardBody;
    this.outreachCardButton = outreachCardButton;
    this.outreachCardTitle = outreachCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenSymptomCollectorOutreachCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenSymptomCollectorOutreachCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added below,
    // so the parent must not be null then.
    View root = inflater.inflate(R.layout.homescreen_symptom_collector_outreach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenSymptomCollectorOutreachCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run body, button, title; id holds the one being searched, so a break leaves it
      // pointing at the missing view.
      id = R.id.outreachCardBody;
      TextView outreachCardBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outreachCardBody == null) {
        break missingId;
      }

      id = R.id.outreachCardButton;
      // The cast assumes the view with this id is a MaterialButton; any other type raises
      // ClassCastException instead of the missing-view error.
      MaterialButton outreachCardButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (outreachCardButton == null) {
        break missingId;
      }

      id = R.id.outreachCardTitle;
      TextView outreachCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outreachCardTitle == null) {
        break missingId;
      }

      return new HomescreenSymptomCollectorOutreachCardBinding((ConstraintLayout) rootView,
          outreachCardBody, outreachCardButton, outreachCardTitle);
    }
    // Reached only through a break; e.g. a layout without outreachCardTitle leaves id =
    // R.id.outreachCardTitle, and the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
