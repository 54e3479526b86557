/*
 * Connects the views of the ht900_metric_scatterchart layout to typed, final fields: a
 * ScatterChart, a nested legend binding, a Barrier, two ConstraintLayout Groups, chart title and
 * time-span texts, and an empty-state title, description and button. Both inflate methods inflate
 * the layout and pass its root to bind. bind looks up each child by ID in a fixed order and builds
 * the instance only if every lookup succeeds. If one fails, bind throws a NullPointerException
 * naming the first ID that was not found. getRoot returns the ConstraintLayout at the top of the
 * layout.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class Ht900MetricScatterchartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ScatterChart bpScatterChart;

  /**
   * A ConstraintLayout Group passes its visibility to each view it references in the layout.
   * Toggling this field therefore changes those views together rather than one by one.
   */
  @NonNull
  public final Group chartLayout;

  /**
   * Holds a binding for the included legend layout, not a raw View, so callers reach the legend's
   * own views through it.
   */
  @NonNull
  public final BpChartLegendBinding chartLegend;

  @NonNull
  public final Group layoutEmpty;

  @NonNull
  public final TextView txtChartTimeSpan;

  @NonNull
  public final TextView txtChartTitle;

  @NonNull
  public final Button txtEmptyStateAction;

  @NonNull
  public final TextView txtEmptyStateDescription;

  @NonNull
  public final TextView txtEmptyStateTitle;

  public Ht900MetricScatterchartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ScatterChart bpScatterChart, @NonNull Group chartLayout,
      @NonNull BpChartLegendBinding chartLegend, @NonNull Group layoutEmpty,
      @NonNull TextView txtChartTimeSpan, @NonNull TextView txtChartTitle,
      @NonNull Button txtEmptyStateAction, @NonNull TextView txtEmptyStateDescription,
      @NonNull TextView txtEmptyStateTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bpScatterChart = bpScatterChart;
    this.chartLayout = chartLayout;
    this.chartLegend = chartLegend;
    this.layoutEmpty = layoutEmpty;
    this.txtChartTimeSpan = txtChartTimeSpan;
    this.txtChartTitle = txtChartTitle;
    this.txtEmptyStateAction = txtEmptyStateAction;
    this.txtEmptyStateDescription = txtEmptyStateDescription;
    this.txtEmptyStateTitle = txtEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ht900MetricScatterchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ht900MetricScatterchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind casts to
    // ConstraintLayout; with true it would return parent instead. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.ht900_metric_scatterchart, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ht900MetricScatterchartBinding bind(@NonNull View rootView) {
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
      // The legend is found as a plain View and handed to BpChartLegendBinding.bind. The nested
      // binding is therefore built before layout_empty and the text views are checked.
      View chartLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartLegend == null) {
        break missingId;
      }
      BpChartLegendBinding binding_chartLegend = BpChartLegendBinding.bind(chartLegend);

      id = R.id.layout_empty;
      Group layoutEmpty = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_empty_state_action;
      Button txtEmptyStateAction = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateAction == null) {
        break missingId;
      }

      id = R.id.txt_empty_state_description;
      TextView txtEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.txt_empty_state_title;
      TextView txtEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new Ht900MetricScatterchartBinding((ConstraintLayout) rootView, barrier,
          bpScatterChart, chartLayout, binding_chartLegend, layoutEmpty, txtChartTimeSpan,
          txtChartTitle, txtEmptyStateAction, txtEmptyStateDescription, txtEmptyStateTitle);
    }
    // This line is reached only through a break, so id holds the first ID that was not found.
    // getResourceName turns it into a package:type/name string; for example, a missing chart
    // yields one ending in id/bp_scatter_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
