/*
 * Exposes the header of a chart layout: a ConstraintLayout root with a title text, a LinearLayout
 * container, and two text views with the ids stats_long_days_button and
 * stats_short_duration_button. Both inflate overloads end in bind. bind searches for the four
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so callers never get a binding with a missing field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ChartHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The container is looked up separately from the two text views, so bind needs each of them to
   * carry its own id. It does not check that the text views sit inside the container.
   */
  @NonNull
  public final LinearLayout durationButtons;

  @NonNull
  public final TextView statsLongDaysButton;

  @NonNull
  public final TextView statsShortDurationButton;

  @NonNull
  public final TextView weightStatsTitle;

  public ChartHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout durationButtons, @NonNull TextView statsLongDaysButton,
      @NonNull TextView statsShortDurationButton, @NonNull TextView weightStatsTitle) {
    this.rootView = rootView;
    this.durationButtons = durationButtons;
    this.statsLongDaysButton = statsLongDaysButton;
    this.statsShortDurationButton = statsShortDurationButton;
    this.weightStatsTitle = weightStatsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the false stops the inflater from attaching; attaching
    // happens below, once, and only when asked for.
    View root = inflater.inflate(R.layout.chart_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order: duration_buttons, stats_long_days_button,
      // stats_short_duration_button, weight_stats_title. The first absent one in that order is the
      // one named in the exception.
      id = R.id.duration_buttons;
      LinearLayout durationButtons = ViewBindings.findChildViewById(rootView, id);
      if (durationButtons == null) {
        break missingId;
      }

      id = R.id.stats_long_days_button;
      TextView statsLongDaysButton = ViewBindings.findChildViewById(rootView, id);
      if (statsLongDaysButton == null) {
        break missingId;
      }

      id = R.id.stats_short_duration_button;
      TextView statsShortDurationButton = ViewBindings.findChildViewById(rootView, id);
      if (statsShortDurationButton == null) {
        break missingId;
      }

      id = R.id.weight_stats_title;
      TextView weightStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsTitle == null) {
        break missingId;
      }

      return new ChartHeaderLayoutBinding((ConstraintLayout) rootView, durationButtons,
          statsLongDaysButton, statsShortDurationButton, weightStatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
