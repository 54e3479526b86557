/*
 * Binds the chart legend layout: its LinearLayout root plus two text views found by id. bind
 * checks each required child in turn and, on the first one missing, throws a NullPointerException
 * naming that id. inflate builds the view from R.layout.bp_chart_legend and routes it through
 * bind. BpReportScatterchartBinding calls bind directly on its included legend view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * BP-specific chart legend binding. Shows Systolic and Diastolic labels.
 */
public final class BpChartLegendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartLegendLayout;

  @NonNull
  public final TextView txtDiastolic;

  @NonNull
  public final TextView txtSystolic;

  public BpChartLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chartLegendLayout, @NonNull TextView txtDiastolic,
      @NonNull TextView txtSystolic) {
    this.rootView = rootView;
    this.chartLegendLayout = chartLegendLayout;
    this.txtDiastolic = txtDiastolic;
    this.txtSystolic = txtSystolic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the legend root itself; attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.bp_chart_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpChartLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The legend container is the root view itself, cast rather than looked up, since
      // findChildViewById only searches the root's children.
      LinearLayout chartLegendLayout = (LinearLayout) rootView;

      id = R.id.txt_diastolic;
      TextView txtDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (txtDiastolic == null) {
        break missingId;
      }

      id = R.id.txt_systolic;
      TextView txtSystolic = ViewBindings.findChildViewById(rootView, id);
      if (txtSystolic == null) {
        break missingId;
      }

      return new BpChartLegendBinding((LinearLayout) rootView, chartLegendLayout, txtDiastolic,
          txtSystolic);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // a missing txt_systolic yields "Missing required view with ID: " followed by the
    // getResourceName form package:id/txt_systolic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
