/*
 * Gives typed access to the views of one weight_log_cell row: its root, an arrow image, cancel and
 * confirm buttons, an expansion container and two text fields. Callers either call inflate, which
 * passes the new tree to bind, or bind an existing row view. bind resolves all six children by id
 * before building the holder, so a holder built through it carries no null field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class WeightLogCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView weightLogCellArrow;

  @NonNull
  public final MaterialButton weightLogCellCancelButton;

  @NonNull
  public final MaterialButton weightLogCellConfirmButton;

  @NonNull
  public final LinearLayout weightLogCellExpansionContainer;

  @NonNull
  public final TextView weightLogCellTextTimestamp;

  @NonNull
  public final TextView weightLogCellTextWeight;

  /**
   * Takes views that are already resolved and checks none of them, so direct callers must pass
   * non-null views of the right types.
   */
  public WeightLogCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView weightLogCellArrow,
      @NonNull MaterialButton weightLogCellCancelButton,
      @NonNull MaterialButton weightLogCellConfirmButton,
      @NonNull LinearLayout weightLogCellExpansionContainer,
      @NonNull TextView weightLogCellTextTimestamp, @NonNull TextView weightLogCellTextWeight) {
    this.rootView = rootView;
    this.weightLogCellArrow = weightLogCellArrow;
    this.weightLogCellCancelButton = weightLogCellCancelButton;
    this.weightLogCellConfirmButton = weightLogCellConfirmButton;
    this.weightLogCellExpansionContainer = weightLogCellExpansionContainer;
    this.weightLogCellTextTimestamp = weightLogCellTextTimestamp;
    this.weightLogCellTextWeight = weightLogCellTextWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below does the
    // attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.weight_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLogCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Six lookups in declaration order; the first that returns null ends the block, so a layout
    // missing both buttons reports weight_log_cell_cancel_button.
    missingId: {
      id = R.id.weight_log_cell_arrow;
      ImageView weightLogCellArrow = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellArrow == null) {
        break missingId;
      }

      id = R.id.weight_log_cell_cancel_button;
      MaterialButton weightLogCellCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellCancelButton == null) {
        break missingId;
      }

      id = R.id.weight_log_cell_confirm_button;
      MaterialButton weightLogCellConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellConfirmButton == null) {
        break missingId;
      }

      id = R.id.weight_log_cell_expansion_container;
      // The container is looked up as a LinearLayout, so the view carrying this id must be of that
      // type or a subclass, or the assignment fails with ClassCastException.
      LinearLayout weightLogCellExpansionContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellExpansionContainer == null) {
        break missingId;
      }

      id = R.id.weight_log_cell_text_timestamp;
      TextView weightLogCellTextTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellTextTimestamp == null) {
        break missingId;
      }

      id = R.id.weight_log_cell_text_weight;
      TextView weightLogCellTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (weightLogCellTextWeight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a LinearLayout.
      return new WeightLogCellBinding((LinearLayout) rootView, weightLogCellArrow,
          weightLogCellCancelButton, weightLogCellConfirmButton, weightLogCellExpansionContainer,
          weightLogCellTextTimestamp, weightLogCellTextWeight);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
