/*
 * Holds the views of the topic-selection dialog: a cancel Button, an instruction TextView, a
 * Guideline, a save MaterialButton and a RecyclerView for the list. Either inflate overload
 * creates the view and calls bind, which looks up the five children in a fixed order. bind throws
 * on the first missing one, so a constructed binding has every field non-null.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class CoachingTopicsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView instructionTxt;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final RecyclerView topicList;

  public CoachingTopicsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView instructionTxt, @NonNull Guideline middle,
      @NonNull MaterialButton saveBtn, @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.instructionTxt = instructionTxt;
    this.middle = middle;
    this.saveBtn = saveBtn;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingTopicsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingTopicsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView attaches the dialog view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coaching_topics_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingTopicsDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block to report its ID.
    int id;
    missingId: {
      // The order is cancel, instruction, guideline, save, list, and only the first missing ID is
      // reported. For example, with save_btn and topic_list both absent, the message names
      // save_btn.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.instruction_txt;
      TextView instructionTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructionTxt == null) {
        break missingId;
      }

      // The guideline must also be present: a layout without a view carrying this ID fails bind
      // even though the guideline is not a visible control.
      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      // Typed as MaterialButton, unlike the plain Button used for cancel.
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // Every child lookup has succeeded by this point; the root cast throws ClassCastException if
      // the dialog's top element is not a ConstraintLayout.
      return new CoachingTopicsDialogBinding((ConstraintLayout) rootView, cancelBtn,
          instructionTxt, middle, saveBtn, topicList);
    }
    // Reaching this line requires a break, so id holds the failed lookup's ID and getResourceName
    // turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
