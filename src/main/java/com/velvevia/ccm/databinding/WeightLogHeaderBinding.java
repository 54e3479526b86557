/*
 * Binds the weight_log_header layout, a RelativeLayout holding a divider and two texts for the
 * month and the delta. inflate produces the tree and passes it to bind. bind resolves the three
 * children by id, in order, and throws with the name of the first one absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class WeightLogHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class may carry the month_divider id.
   */
  @NonNull
  public final View monthDivider;

  @NonNull
  public final TextView weightLogHeaderTextDelta;

  @NonNull
  public final TextView weightLogHeaderTextMonth;

  public WeightLogHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View monthDivider,
      @NonNull TextView weightLogHeaderTextDelta, @NonNull TextView weightLogHeaderTextMonth) {
    this.rootView = rootView;
    this.monthDivider = monthDivider;
    this.weightLogHeaderTextDelta = weightLogHeaderTextDelta;
    this.weightLogHeaderTextMonth = weightLogHeaderTextMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.weight_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // If the divider is missing, the other lookups never run, so the message names month_divider
    // even when the texts are missing too.
    missingId: {
      id = R.id.month_divider;
      View monthDivider = ViewBindings.findChildViewById(rootView, id);
      if (monthDivider == null) {
        break missingId;
      }

      id = R.id.weight_log_header_text_delta;
      TextView weightLogHeaderTextDelta = ViewBindings.findChildViewById(rootView, id);
      if (weightLogHeaderTextDelta == null) {
        break missingId;
      }

      id = R.id.weight_log_header_text_month;
      TextView weightLogHeaderTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (weightLogHeaderTextMonth == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new WeightLogHeaderBinding((RelativeLayout) rootView, monthDivider,
          weightLogHeaderTextDelta, weightLogHeaderTextMonth);
    }
    // id holds the failed lookup's id when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
