/*
 * Binds the questionnaire screen layout, fragment_symptom_collector_questionnaire, to a progress
 * bar, a scroll indicator, body, title and question-number text, three answer MaterialButtons, a
 * "tell me more" button and an embedded toolbar. inflate creates the tree and passes its root to
 * bind. bind checks nine children in a fixed order, wraps the included toolbar in its own binding
 * through CommonBasicToolbarBinding.bind, and either returns a complete binding or throws naming
 * the first ID not found. The toolbar's inner views are reached through toolbarLayout rather than
 * directly on this class.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentSymptomCollectorQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a plain View because only its presence matters to the binding; no cast is applied when
   * it is found.
   */
  @NonNull
  public final View scrollIndicator;

  @NonNull
  public final TextView symptomCollectorBody;

  @NonNull
  public final MaterialButton symptomCollectorButton1;

  @NonNull
  public final MaterialButton symptomCollectorButton2;

  @NonNull
  public final MaterialButton symptomCollectorButton3;

  @NonNull
  public final TextView symptomCollectorQuestionNumber;

  @NonNull
  public final Button symptomCollectorTellMeMore;

  @NonNull
  public final TextView symptomCollectorTitle;

  /**
   * This is a nested binding for the included toolbar, not a view, so its root and children are
   * reached through its own fields.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * Takes views already checked by bind; calling it directly skips those checks.
   */
  public FragmentSymptomCollectorQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View scrollIndicator,
      @NonNull TextView symptomCollectorBody, @NonNull MaterialButton symptomCollectorButton1,
      @NonNull MaterialButton symptomCollectorButton2,
      @NonNull MaterialButton symptomCollectorButton3,
      @NonNull TextView symptomCollectorQuestionNumber, @NonNull Button symptomCollectorTellMeMore,
      @NonNull TextView symptomCollectorTitle, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scrollIndicator = scrollIndicator;
    this.symptomCollectorBody = symptomCollectorBody;
    this.symptomCollectorButton1 = symptomCollectorButton1;
    this.symptomCollectorButton2 = symptomCollectorButton2;
    this.symptomCollectorButton3 = symptomCollectorButton3;
    this.symptomCollectorQuestionNumber = symptomCollectorQuestionNumber;
    this.symptomCollectorTellMeMore = symptomCollectorTellMeMore;
    this.symptomCollectorTitle = symptomCollectorTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomCollectorQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomCollectorQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflater from adding the view, so the same code
    // serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.fragment_symptom_collector_questionnaire, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException, so
      // callers must pair the two.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomCollectorQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID in id before searching; breaking out leaves that ID in place so the
    // message after the block names the missing view. With the body text absent, for instance, the
    // ID reported is symptom_collector_body, because progressBar and scrollIndicator were found
    // first.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollIndicator;
      // There is no cast here, so any view type with this ID is accepted.
      View scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.symptom_collector_body;
      TextView symptomCollectorBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorBody == null) {
        break missingId;
      }

      // The three answer buttons are looked up separately, and each must be present; a layout with
      // only two would fail at symptom_collector_button_3.
      id = R.id.symptom_collector_button_1;
      MaterialButton symptomCollectorButton1 =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorButton1 == null) {
        break missingId;
      }

      id = R.id.symptom_collector_button_2;
      MaterialButton symptomCollectorButton2 =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorButton2 == null) {
        break missingId;
      }

      id = R.id.symptom_collector_button_3;
      MaterialButton symptomCollectorButton3 =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorButton3 == null) {
        break missingId;
      }

      id = R.id.symptom_collector_question_number;
      TextView symptomCollectorQuestionNumber =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorQuestionNumber == null) {
        break missingId;
      }

      id = R.id.symptom_collector_tell_me_more;
      Button symptomCollectorTellMeMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorTellMeMore == null) {
        break missingId;
      }

      id = R.id.symptom_collector_title;
      TextView symptomCollectorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symptomCollectorTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view found here becomes the root of its own binding, so any failure inside
      // that inner bind surfaces from this call.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // changes type.
      return new FragmentSymptomCollectorQuestionnaireBinding((ConstraintLayout) rootView,
          progressBar, scrollIndicator, symptomCollectorBody, symptomCollectorButton1,
          symptomCollectorButton2, symptomCollectorButton3, symptomCollectorQuestionNumber,
          symptomCollectorTellMeMore, symptomCollectorTitle, binding_toolbarLayout);
    }
    // The name comes back as package:type/entry, for example "com.velvevia.ccm:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
