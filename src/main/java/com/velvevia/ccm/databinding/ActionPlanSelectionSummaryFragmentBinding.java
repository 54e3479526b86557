/*
 * Binds the action_plan_selection_summary_fragment layout to a divider view, a MaterialButton and
 * a RecyclerView, all held as final fields under a ConstraintLayout root. Callers use inflate,
 * which inflates without attaching, optionally adds the root to a parent, and then calls bind.
 * bind must find all three children by ID before it constructs the object, and throws on the first
 * one missing.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class ActionPlanSelectionSummaryFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton startPlanButton;

  /**
   * The binding only holds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView summaryRecyclerview;

  public ActionPlanSelectionSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton startPlanButton,
      @NonNull RecyclerView summaryRecyclerview) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.startPlanButton = startPlanButton;
    this.summaryRecyclerview = summaryRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPlanSelectionSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPlanSelectionSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_plan_selection_summary_fragment, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPlanSelectionSummaryFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; id then still holds that
    // view's ID for the message below.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.start_plan_button;
      MaterialButton startPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (startPlanButton == null) {
        break missingId;
      }

      id = R.id.summary_recyclerview;
      RecyclerView summaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerview == null) {
        break missingId;
      }

      return new ActionPlanSelectionSummaryFragmentBinding((ConstraintLayout) rootView,
          bottomDivider, startPlanButton, summaryRecyclerview);
    }
    // getResourceName turns the integer ID into its full resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
