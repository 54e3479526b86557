/*
 * Binds the feed_bp layout, a RelativeLayout holding two text views and an arrow image. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind resolves the
 * three children in order and wraps them, with the root, in a holder of final fields.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FeedBpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bpTimestamp;

  @NonNull
  public final TextView bpValue;

  @NonNull
  public final ImageView icArrow;

  public FeedBpBinding(@NonNull RelativeLayout rootView, @NonNull TextView bpTimestamp,
      @NonNull TextView bpValue, @NonNull ImageView icArrow) {
    this.rootView = rootView;
    this.bpTimestamp = bpTimestamp;
    this.bpValue = bpValue;
    this.icArrow = icArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for the root's layout
    // params. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the checks sets which ID is reported: bp_timestamp first, then bp_value, then
    // ic_arrow.
    missingId: {
      id = R.id.bp_timestamp;
      TextView bpTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (bpTimestamp == null) {
        break missingId;
      }

      id = R.id.bp_value;
      TextView bpValue = ViewBindings.findChildViewById(rootView, id);
      if (bpValue == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all three children were found.
      return new FeedBpBinding((RelativeLayout) rootView, bpTimestamp, bpValue, icArrow);
    }
    // Every break lands here, and id is turned into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
