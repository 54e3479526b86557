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

/**
 * A view binding class providing direct views inside a layout file.
 */
public final class FragmentWeightValidationBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct view within the associated layout
   * with the ID {@code btn_next}.
   */
  @NonNull
  public final MaterialButton btnNext;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_current_weight}.
   */
  @NonNull
  public final TextView txtCurrentWeight;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_current_weight_value}.
   */
  @NonNull
  public final TextView txtCurrentWeightValue;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_redo_weight}.
   */
  @NonNull
  public final TextView txtRedoWeight;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_title}.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_weight_unit}.
   */
  @NonNull
  public final TextView txtWeightUnit;

  public FragmentWeightValidationBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnNext, @NonNull TextView txtCurrentWeight,
      @NonNull TextView txtCurrentWeightValue, @NonNull TextView txtRedoWeight,
      @NonNull TextView txtTitle, @NonNull TextView txtWeightUnit) {
    this.root = root;
    this.btnNext = btnNext;
    this.txtCurrentWeight = txtCurrentWeight;
    this.txtCurrentWeightValue = txtCurrentWeightValue;
    this.txtRedoWeight = txtRedoWeight;
    this.txtTitle = txtTitle;
    this.txtWeightUnit = txtWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWeightValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes from the layout file are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When asked, attaching happens through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weight_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightValidationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break carries the id of the first missing view. The ones
    // after it are not checked.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.txt_current_weight;
      TextView txtCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeight == null) {
        break missingId;
      }

      id = R.id.txt_current_weight_value;
      TextView txtCurrentWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeightValue == null) {
        break missingId;
      }

      id = R.id.txt_redo_weight;
      TextView txtRedoWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtRedoWeight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_weight_unit;
      TextView txtWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightUnit == null) {
        break missingId;
      }

      // The cast runs only after all six views are found. A non-ConstraintLayout root fails here
      // with ClassCastException.
      return new FragmentWeightValidationBinding((ConstraintLayout) rootView, btnNext,
          txtCurrentWeight, txtCurrentWeightValue, txtRedoWeight, txtTitle, txtWeightUnit);
    }
    // Turns the numeric id into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
