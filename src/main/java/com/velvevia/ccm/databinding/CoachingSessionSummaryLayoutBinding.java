/*
 * Exposes the summary row: an arrow image plus timestamp and title text views inside a
 * ConstraintLayout. The inflate overloads create the view, optionally add it to a parent, and hand
 * it to bind. bind resolves the children in order and throws on the first absent one, so callers
 * get either a complete binding or an exception naming the missing view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class CoachingSessionSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView summaryTimestamp;

  @NonNull
  public final TextView summaryTitle;

  public CoachingSessionSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView summaryTimestamp,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.summaryTimestamp = summaryTimestamp;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout parameters only; the view is added afterwards by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coaching_session_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionSummaryLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block to report its ID.
    int id;
    missingId: {
      // The arrow is checked first, then timestamp, then title. A layout missing both arrow and
      // title therefore reports img_arrow.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.summary_timestamp;
      TextView summaryTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (summaryTimestamp == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // All three children were found by this point; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CoachingSessionSummaryLayoutBinding((ConstraintLayout) rootView, imgArrow,
          summaryTimestamp, summaryTitle);
    }
    // id holds the ID of the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
