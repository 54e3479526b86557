/*
 * Binds the BP scatter chart report card: a ConstraintLayout root holding a ScatterChart, a Group,
 * an empty-state text view, title and time-span texts, and a nested legend. bind resolves each
 * child by id in field order. For the legend it finds the included view and delegates to
 * BpChartLegendBinding.bind, so this binding holds a child binding rather than the legend's text
 * views directly. inflate creates R.layout.bp_report_scatterchart and feeds the root to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.velvevia.ccm.R;

/**
 * BP-specific scatterchart report layout binding, rooted in a {@link ConstraintLayout}.
 */
public final class BpReportScatterchartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScatterChart bpScatterChart;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so several
   * chart views can be shown or hidden together.
   */
  @NonNull
  public final Group chartLayout;

  /**
   * Holds the legend's own binding; its root is the view found under R.id.chart_legend.
   */
  @NonNull
  public final BpChartLegendBinding chartLegend;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final TextView txtChartTimeSpan;

  @NonNull
  public final TextView txtChartTitle;

  public BpReportScatterchartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScatterChart bpScatterChart, @NonNull Group chartLayout,
      @NonNull BpChartLegendBinding chartLegend, @NonNull TextView layoutEmpty,
      @NonNull TextView txtChartTimeSpan, @NonNull TextView txtChartTitle) {
    this.rootView = rootView;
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
  public static BpReportScatterchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpReportScatterchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.bp_report_scatterchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpReportScatterchartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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
      View chartLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartLegend == null) {
        break missingId;
      }
      // The nested bind runs before layout_empty and the later ids are checked. A legend missing
      // txt_diastolic or txt_systolic throws from there with that id, and a legend root that is
      // not a LinearLayout throws ClassCastException.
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

      return new BpReportScatterchartBinding((ConstraintLayout) rootView, bpScatterChart,
          chartLayout, binding_chartLegend, layoutEmpty, txtChartTimeSpan, txtChartTitle);
    }
    // Only the first missing id among the direct lookups is reported; for example, with
    // chart_layout absent, chart_legend is never reached and the message names chart_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
