/*
 * Gives typed access to the views of the bg_feed_graph layout, including two included layouts that
 * are exposed as their own nested bindings. bind looks up the barrier, date range, title, chart
 * holder and the roots of the two includes by id. It wraps each include root with that layout's
 * own bind. The first lookup that returns null ends the search with a NullPointerException naming
 * the id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgFeedGraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bgChartDateRange;

  @NonNull
  public final TextView bgLineChartTitle;

  /**
   * The header's views are reached through this nested binding, not through fields on this class.
   */
  @NonNull
  public final ChartHeaderLayoutBinding chartHeader;

  @NonNull
  public final FrameLayout chartHolder;

  @NonNull
  public final BgStatsCardBinding statsOuterLayout;

  public BgFeedGraphBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView bgChartDateRange, @NonNull TextView bgLineChartTitle,
      @NonNull ChartHeaderLayoutBinding chartHeader, @NonNull FrameLayout chartHolder,
      @NonNull BgStatsCardBinding statsOuterLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgChartDateRange = bgChartDateRange;
    this.bgLineChartTitle = bgLineChartTitle;
    this.chartHeader = chartHeader;
    this.chartHolder = chartHolder;
    this.statsOuterLayout = statsOuterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFeedGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFeedGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bg_feed_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFeedGraphBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_chart_date_range;
      TextView bgChartDateRange = ViewBindings.findChildViewById(rootView, id);
      if (bgChartDateRange == null) {
        break missingId;
      }

      id = R.id.bgLineChartTitle;
      TextView bgLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgLineChartTitle == null) {
        break missingId;
      }

      id = R.id.chart_header;
      // Found as a plain View, because the root type of the included layout is set by that layout
      // and not by this one.
      View chartHeader = ViewBindings.findChildViewById(rootView, id);
      if (chartHeader == null) {
        break missingId;
      }
      // Only the include root is checked here; the views inside it are resolved by
      // ChartHeaderLayoutBinding.bind.
      ChartHeaderLayoutBinding binding_chartHeader = ChartHeaderLayoutBinding.bind(chartHeader);

      id = R.id.chartHolder;
      FrameLayout chartHolder = ViewBindings.findChildViewById(rootView, id);
      if (chartHolder == null) {
        break missingId;
      }

      id = R.id.statsOuterLayout;
      View statsOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsOuterLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the include root is checked for null here, and its inner views
      // are left to BgStatsCardBinding.bind.
      BgStatsCardBinding binding_statsOuterLayout = BgStatsCardBinding.bind(statsOuterLayout);

      // The root is cast only at this point, so a root that is not a ConstraintLayout fails after
      // every lookup has succeeded.
      return new BgFeedGraphBinding((ConstraintLayout) rootView, barrier, bgChartDateRange,
          bgLineChartTitle, binding_chartHeader, chartHolder, binding_statsOuterLayout);
    }
    // id still holds the last lookup, which is the one that found nothing, e.g. R.id.chartHolder
    // if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
