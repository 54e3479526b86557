/*
 * Binds the symptom collector's closing screen, fragment_symptom_collector_outro, to typed fields:
 * a close image, a "don't contact" button, body and title text, a main MaterialButton and an
 * image. Callers either inflate through inflate, which funnels into bind, or hand bind a root they
 * already have. bind checks the six children one by one and returns a fully filled binding or
 * throws naming the first one missing, so code holding an instance can use every field without
 * null checks.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentSymptomCollectorOutroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button symptomCollectorDontContact;

  @NonNull
  public final TextView symptomCollectorOutroBody;

  @NonNull
  public final MaterialButton symptomCollectorOutroButton;

  @NonNull
  public final ImageView symptomCollectorOutroImage;

  @NonNull
  public final TextView symptomCollectorOutroTitle;

  /**
   * Stores the views without checking them; bind is the path that verifies they exist in the
   * layout before calling this.
   */
  public FragmentSymptomCollectorOutroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull Button symptomCollectorDontContact,
      @NonNull TextView symptomCollectorOutroBody,
      @NonNull MaterialButton symptomCollectorOutroButton,
      @NonNull ImageView symptomCollectorOutroImage,
      @NonNull TextView symptomCollectorOutroTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.symptomCollectorDontContact = symptomCollectorDontContact;
    this.symptomCollectorOutroBody = symptomCollectorOutroBody;
    this.symptomCollectorOutroButton = symptomCollectorOutroButton;
    this.symptomCollectorOutroImage = symptomCollectorOutroImage;
    this.symptomCollectorOutroTitle = symptomCollectorOutroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomCollectorOutroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomCollectorOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here; when attachToParent is true the root is
    // added below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_symptom_collector_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomCollectorOutroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found
    // and the code after the block reports exactly that one.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.symptom_collector_dont_contact;
      Button symptomCollectorDontContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorDontContact == null) {
        break missingId;
      }

      id = R.id.symptom_collector_outro_body;
      TextView symptomCollectorOutroBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorOutroBody == null) {
        break missingId;
      }

      id = R.id.symptom_collector_outro_button;
      // A child with this ID that is not a MaterialButton makes the cast throw ClassCastException
      // instead of the missing-view error.
      MaterialButton symptomCollectorOutroButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorOutroButton == null) {
        break missingId;
      }

      id = R.id.symptom_collector_outro_image;
      ImageView symptomCollectorOutroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorOutroImage == null) {
        break missingId;
      }

      id = R.id.symptom_collector_outro_title;
      TextView symptomCollectorOutroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorOutroTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other kind of root view fails here
      // after all six children were found.
      return new FragmentSymptomCollectorOutroBinding((ConstraintLayout) rootView, closeBtn,
          symptomCollectorDontContact, symptomCollectorOutroBody, symptomCollectorOutroButton,
          symptomCollectorOutroImage, symptomCollectorOutroTitle);
    }
    // The name comes back as package:type/entry, for example "com.velvevia.ccm:id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
