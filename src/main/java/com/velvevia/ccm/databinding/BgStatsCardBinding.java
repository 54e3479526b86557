/*
 * View binding for a statistics card with a RelativeLayout root, a labels row, a divider and four
 * label/value text-view pairs for checks, hyper range, hypo range and in range. bind finds the ten
 * children in a fixed order, stops at the first one missing and throws with its resource name. The
 * outer stats layout is not looked up: it is the root itself. inflate and its one-argument form
 * only create the view tree and pass it to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgStatsCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout labelsLinearLayout;

  /**
   * Declared as a TextView, so the divider in the layout must be a TextView or a subclass; any
   * other view type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView lineChartDividerLine;

  @NonNull
  public final TextView lineChartStatsChecksLabel;

  /**
   * Each value view pairs with the label view before it, and bind checks the label first, then its
   * value.
   */
  @NonNull
  public final TextView lineChartStatsChecksValue;

  @NonNull
  public final TextView lineChartStatsHyperRangeLabel;

  @NonNull
  public final TextView lineChartStatsHyperRangeValue;

  @NonNull
  public final TextView lineChartStatsHypoRangeLabel;

  @NonNull
  public final TextView lineChartStatsHypoRangeValue;

  @NonNull
  public final TextView lineChartStatsInRangeLabel;

  @NonNull
  public final TextView lineChartStatsInRangeValue;

  /**
   * Same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout statsOuterLayout;

  /**
   * Takes the views in the order bind finds them and does no checks of its own, so direct callers
   * must pass non-null views.
   */
  public BgStatsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout labelsLinearLayout, @NonNull TextView lineChartDividerLine,
      @NonNull TextView lineChartStatsChecksLabel, @NonNull TextView lineChartStatsChecksValue,
      @NonNull TextView lineChartStatsHyperRangeLabel,
      @NonNull TextView lineChartStatsHyperRangeValue,
      @NonNull TextView lineChartStatsHypoRangeLabel, @NonNull TextView lineChartStatsHypoRangeValue,
      @NonNull TextView lineChartStatsInRangeLabel, @NonNull TextView lineChartStatsInRangeValue,
      @NonNull RelativeLayout statsOuterLayout) {
    this.rootView = rootView;
    this.labelsLinearLayout = labelsLinearLayout;
    this.lineChartDividerLine = lineChartDividerLine;
    this.lineChartStatsChecksLabel = lineChartStatsChecksLabel;
    this.lineChartStatsChecksValue = lineChartStatsChecksValue;
    this.lineChartStatsHyperRangeLabel = lineChartStatsHyperRangeLabel;
    this.lineChartStatsHyperRangeValue = lineChartStatsHyperRangeValue;
    this.lineChartStatsHypoRangeLabel = lineChartStatsHypoRangeLabel;
    this.lineChartStatsHypoRangeValue = lineChartStatsHypoRangeValue;
    this.lineChartStatsInRangeLabel = lineChartStatsInRangeLabel;
    this.lineChartStatsInRangeValue = lineChartStatsInRangeValue;
    this.statsOuterLayout = statsOuterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent-derived layout parameters. The
    // explicit addView then attaches the root, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bg_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgStatsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names exactly the view that was not
      // found. For example, if lineChartStatsHypoRangeLabel and everything after it are missing,
      // checking stops at that label and only its id is reported.
      id = R.id.labelsLinearLayout;
      LinearLayout labelsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLinearLayout == null) {
        break missingId;
      }

      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // which is why the outer layout is taken from rootView by cast instead.
      id = R.id.lineChart_divider_line;
      TextView lineChartDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (lineChartDividerLine == null) {
        break missingId;
      }

      id = R.id.lineChartStatsChecksLabel;
      TextView lineChartStatsChecksLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsChecksLabel == null) {
        break missingId;
      }

      id = R.id.lineChartStatsChecksValue;
      TextView lineChartStatsChecksValue = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsChecksValue == null) {
        break missingId;
      }

      id = R.id.lineChartStatsHyperRangeLabel;
      TextView lineChartStatsHyperRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsHyperRangeLabel == null) {
        break missingId;
      }

      id = R.id.lineChartStatsHyperRangeValue;
      TextView lineChartStatsHyperRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsHyperRangeValue == null) {
        break missingId;
      }

      id = R.id.lineChartStatsHypoRangeLabel;
      TextView lineChartStatsHypoRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsHypoRangeLabel == null) {
        break missingId;
      }

      id = R.id.lineChartStatsHypoRangeValue;
      TextView lineChartStatsHypoRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsHypoRangeValue == null) {
        break missingId;
      }

      id = R.id.lineChartStatsInRangeLabel;
      TextView lineChartStatsInRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsInRangeLabel == null) {
        break missingId;
      }

      id = R.id.lineChartStatsInRangeValue;
      TextView lineChartStatsInRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatsInRangeValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all ten
      // lookups have succeeded.
      RelativeLayout statsOuterLayout = (RelativeLayout) rootView;

      // The root object is passed twice, once as rootView and once as statsOuterLayout.
      return new BgStatsCardBinding((RelativeLayout) rootView, labelsLinearLayout,
          lineChartDividerLine, lineChartStatsChecksLabel, lineChartStatsChecksValue,
          lineChartStatsHyperRangeLabel, lineChartStatsHyperRangeValue, lineChartStatsHypoRangeLabel,
          lineChartStatsHypoRangeValue, lineChartStatsInRangeLabel, lineChartStatsInRangeValue,
          statsOuterLayout);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.velvevia.ccm:id/lineChartStatsInRangeValue.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no binding is ever built with a missing child.
    // Callers that want to handle a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
