/*
 * Connects the views of the htn_metric_scatterchart layout to typed, final fields: a ScatterChart,
 * a nested legend binding, a Barrier, one Group, and the title, time-span and empty-state texts.
 * The inflate methods inflate the layout and pass its root to bind. bind searches for each ID in
 * turn and constructs the instance only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.velvevia.ccm.R;

public final class HtnMetricScatterchartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ScatterChart bpScatterChart;

  @NonNull
  public final Group chartLayout;

  @NonNull
  public final BpChartLegendBinding chartLegend;

  /**
   * Here the empty state is a single TextView rather than a Group, so changing its visibility
   * affects only that view.
   */
  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final TextView txtChartTimeSpan;

  @NonNull
  public final TextView txtChartTitle;

  public HtnMetricScatterchartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ScatterChart bpScatterChart, @NonNull Group chartLayout,
      @NonNull BpChartLegendBinding chartLegend, @NonNull TextView layoutEmpty,
      @NonNull TextView txtChartTimeSpan, @NonNull TextView txtChartTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bpScatterChart = bpScatterChart;
    this.chartLayout = chartLayout;
    this.chartLegend = chartLegend;
    this.layoutEmpty = layoutEmpty;
    this.txtChartTimeSpan = txtChartTimeSpan;
    this.txtChartTitle = txtChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtnMetricScatterchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtnMetricScatterchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not parent, and bind
    // can cast it. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.htn_metric_scatterchart, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtnMetricScatterchartBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bp_scatter_chart;
      ScatterChart bpScatterChart = ViewBindings.findChildViewById(rootView, id);
      if (bpScatterChart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      Group chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_legend;
      // This view is the root of the legend layout and is wrapped by BpChartLegendBinding.bind
      // before the later lookups run.
      View chartLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartLegend == null) {
        break missingId;
      }
      BpChartLegendBinding binding_chartLegend = BpChartLegendBinding.bind(chartLegend);

      id = R.id.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_span;
      TextView txtChartTimeSpan = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeSpan == null) {
        break missingId;
      }

      id = R.id.txt_chart_title;
      TextView txtChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new HtnMetricScatterchartBinding((ConstraintLayout) rootView, barrier, bpScatterChart,
          chartLayout, binding_chartLegend, layoutEmpty, txtChartTimeSpan, txtChartTitle);
    }
    // id still holds the ID whose lookup returned null, for example R.id.txt_chart_title if only
    // the title is absent. That ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
