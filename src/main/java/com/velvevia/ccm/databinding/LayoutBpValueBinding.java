/*
 * Binds the layout_bp_value layout, whose root is a RelativeLayout, to a divider view and three
 * TextViews for value, unit and timestamp. inflate inflates the layout and hands the root to bind.
 * bind looks up the divider, timestamp, unit and value in that order. It builds the binding only
 * if all four exist, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class LayoutBpValueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The divider is typed as plain View, so any view class under this ID satisfies the binding.
   */
  @NonNull
  public final View bpValueDivider;

  @NonNull
  public final TextView txtBpTimestamp;

  @NonNull
  public final TextView txtBpUnit;

  @NonNull
  public final TextView txtBpValue;

  public LayoutBpValueBinding(@NonNull RelativeLayout rootView, @NonNull View bpValueDivider,
      @NonNull TextView txtBpTimestamp, @NonNull TextView txtBpUnit, @NonNull TextView txtBpValue) {
    this.rootView = rootView;
    this.bpValueDivider = bpValueDivider;
    this.txtBpTimestamp = txtBpTimestamp;
    this.txtBpUnit = txtBpUnit;
    this.txtBpValue = txtBpValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBpValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBpValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the RelativeLayout root as the returned view. When
    // attachToParent is true, parent is required to be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_bp_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBpValueBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bp_value_divider;
      // Because the target type is View, this lookup can fail only when the ID is absent, not
      // through a class mismatch.
      View bpValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (bpValueDivider == null) {
        break missingId;
      }

      id = R.id.txt_bp_timestamp;
      TextView txtBpTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtBpTimestamp == null) {
        break missingId;
      }

      id = R.id.txt_bp_unit;
      TextView txtBpUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtBpUnit == null) {
        break missingId;
      }

      id = R.id.txt_bp_value;
      TextView txtBpValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBpValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new LayoutBpValueBinding((RelativeLayout) rootView, bpValueDivider, txtBpTimestamp,
          txtBpUnit, txtBpValue);
    }
    // id names the first failed lookup in the order divider, timestamp, unit, value; for example,
    // if both unit and value are absent, only txt_bp_unit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
