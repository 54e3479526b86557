/*
 * Binds the step_barchart layout: a BarChart, three text views, and the ConstraintLayout helpers
 * Barrier and Group, all under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind. bind checks six ids in a fixed order, stops at the first absent one and throws with its
 * resource name.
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

import com.github.mikephil.charting.charts.BarChart;
import com.velvevia.ccm.R;

public final class StepBarchartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group chartLayout;

  @NonNull
  public final BarChart stepBarChart;

  @NonNull
  public final TextView txtChartTimeSpan;

  @NonNull
  public final TextView txtChartTitle;

  @NonNull
  public final TextView txtEmpty;

  public StepBarchartBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group chartLayout, @NonNull BarChart stepBarChart,
      @NonNull TextView txtChartTimeSpan, @NonNull TextView txtChartTitle,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chartLayout = chartLayout;
    this.stepBarChart = stepBarChart;
    this.txtChartTimeSpan = txtChartTimeSpan;
    this.txtChartTitle = txtChartTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so the caller controls
    // attachment; a null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.step_barchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepBarchartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is barrier, chart_layout, step_bar_chart, txt_chart_time_span, txt_chart_title,
    // txt_empty. A layout lacking only txt_empty passes five lookups and then reports txt_empty,
    // so the whole bind fails even though the chart is present.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      Group chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.step_bar_chart;
      // The helpers and the chart are fetched by typed assignment, so a view of the wrong class
      // under one of these ids gives ClassCastException rather than the missing-view message.
      BarChart stepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (stepBarChart == null) {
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

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new StepBarchartBinding((ConstraintLayout) rootView, barrier, chartLayout, stepBarChart,
          txtChartTimeSpan, txtChartTitle, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
