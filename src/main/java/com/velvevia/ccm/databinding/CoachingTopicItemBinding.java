/*
 * Binds one checklist row: a CheckBox and its description TextView on a ConstraintLayout root. The
 * inflate overloads produce the view and bind locates both children by ID. Any absent child makes
 * bind throw with that child's resource name, so a returned binding always has both fields.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class CoachingTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemDescriptionTxt;

  public CoachingTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull TextView itemDescriptionTxt) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemDescriptionTxt = itemDescriptionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout parameters to the
    // row. The optional addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coaching_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingTopicItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block to report its ID.
    int id;
    missingId: {
      // The checkbox is looked up before the description, so a row missing both reports
      // item_checkbox.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_description_txt;
      TextView itemDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the row's top element is a
      // ConstraintLayout.
      return new CoachingTopicItemBinding((ConstraintLayout) rootView, itemCheckbox,
          itemDescriptionTxt);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
