/*
 * Resolves the views of weight_log_irregular_cell: a RelativeLayout root with a mark-regular
 * button and timestamp and weight texts. inflate hands a freshly built tree to bind. bind checks
 * the three children by id in a set order and returns a holder only when all of them exist;
 * otherwise it throws with the missing resource's name.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class WeightLogIrregularCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as Button, so the view with this id may be any Button subclass.
   */
  @NonNull
  public final Button weightLogIrregularButtonMarkRegular;

  @NonNull
  public final TextView weightLogIrregularCellTextTimestamp;

  @NonNull
  public final TextView weightLogIrregularCellTextWeight;

  public WeightLogIrregularCellBinding(@NonNull RelativeLayout rootView,
      @NonNull Button weightLogIrregularButtonMarkRegular,
      @NonNull TextView weightLogIrregularCellTextTimestamp,
      @NonNull TextView weightLogIrregularCellTextWeight) {
    this.rootView = rootView;
    this.weightLogIrregularButtonMarkRegular = weightLogIrregularButtonMarkRegular;
    this.weightLogIrregularCellTextTimestamp = weightLogIrregularCellTextTimestamp;
    this.weightLogIrregularCellTextWeight = weightLogIrregularCellTextWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLogIrregularCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLogIrregularCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below instead; a null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.weight_log_irregular_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLogIrregularCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The button is checked first; when it is missing, the message names
    // weight_log_irregular_button_mark_regular whatever the state of the two texts.
    missingId: {
      id = R.id.weight_log_irregular_button_mark_regular;
      Button weightLogIrregularButtonMarkRegular = ViewBindings.findChildViewById(rootView, id);
      if (weightLogIrregularButtonMarkRegular == null) {
        break missingId;
      }

      id = R.id.weight_log_irregular_cell_text_timestamp;
      TextView weightLogIrregularCellTextTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (weightLogIrregularCellTextTimestamp == null) {
        break missingId;
      }

      id = R.id.weight_log_irregular_cell_text_weight;
      TextView weightLogIrregularCellTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (weightLogIrregularCellTextWeight == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new WeightLogIrregularCellBinding((RelativeLayout) rootView,
          weightLogIrregularButtonMarkRegular, weightLogIrregularCellTextTimestamp,
          weightLogIrregularCellTextWeight);
    }
    // The stored id is the one whose lookup returned null, turned into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
