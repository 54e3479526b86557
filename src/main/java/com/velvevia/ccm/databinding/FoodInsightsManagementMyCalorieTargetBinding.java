/*
 * Gives typed access to the food_insights_management_my_calorie_target layout: a ConstraintLayout
 * root holding a TextInputEditText, a TextInputLayout and three MaterialTextViews. The short
 * inflate overload passes no parent and no attachment to the full one, which inflates the layout
 * and hands the root to bind. bind looks up five children by id in a fixed order and constructs
 * the binding only when every one is found.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_insights_management_my_calorie_target XML elements.
 */
public final class FoodInsightsManagementMyCalorieTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextCalorieCount;

  @NonNull
  public final TextInputLayout inputTextCalorieCount;

  @NonNull
  public final MaterialTextView textDescription;

  @NonNull
  public final MaterialTextView textEditCalorieCount;

  @NonNull
  public final MaterialTextView textTitle;

  public FoodInsightsManagementMyCalorieTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextCalorieCount,
      @NonNull TextInputLayout inputTextCalorieCount, @NonNull MaterialTextView textDescription,
      @NonNull MaterialTextView textEditCalorieCount, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.editTextCalorieCount = editTextCalorieCount;
    this.inputTextCalorieCount = inputTextCalorieCount;
    this.textDescription = textDescription;
    this.textEditCalorieCount = textEditCalorieCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsManagementMyCalorieTargetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the XML are not resolved against any
    // container, so this form suits callers that attach the view themselves or set its params
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsManagementMyCalorieTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_insights_management_my_calorie_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsManagementMyCalorieTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If edit_text_calorie_count is missing, the later ids are
      // never checked, so the exception reports only the first absent view even when several are
      // missing.
      id = R.id.edit_text_calorie_count;
      TextInputEditText editTextCalorieCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalorieCount == null) {
        break missingId;
      }

      id = R.id.input_text_calorie_count;
      TextInputLayout inputTextCalorieCount = ViewBindings.findChildViewById(rootView, id);
      if (inputTextCalorieCount == null) {
        break missingId;
      }

      id = R.id.text_description;
      MaterialTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_edit_calorie_count;
      MaterialTextView textEditCalorieCount = ViewBindings.findChildViewById(rootView, id);
      if (textEditCalorieCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The constructor stores the found views as they are; the fields are final, so a binding
      // always points at this one inflated tree.
      return new FoodInsightsManagementMyCalorieTargetBinding((ConstraintLayout) rootView,
          editTextCalorieCount, inputTextCalorieCount, textDescription, textEditCalorieCount,
          textTitle);
    }
    // getResourceName turns the integer id back into its package:type/entry name. For example, a
    // missing text_title yields a message ending in id/text_title, which is easier to trace than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
