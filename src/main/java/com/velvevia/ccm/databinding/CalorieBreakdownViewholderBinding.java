/*
 * Binds the calorie breakdown card: a ConstraintLayout root containing a title, a PieChart, a
 * more-details Button and the macroList RecyclerView. inflate builds
 * R.layout.calorie_breakdown_viewholder, optionally attaches it, and passes the root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one that is absent.
 * The container field is the root itself rather than a looked-up child.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.velvevia.ccm.R;

/**
 * ViewBinding for calorie_breakdown_viewholder.xml - the main viewholder for calorie breakdown.
 * Contains: a title, a PieChart, a more-details Button and the macroList RecyclerView.
 */
public final class CalorieBreakdownViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnMoreDetails;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout calorieBreakdownContainer;

  @NonNull
  public final TextView calorieBreakdownTitle;

  @NonNull
  public final PieChart chartInsights;

  /**
   * Its id is macroList in camel case, unlike the snake_case ids of the other children, so code
   * referring to it must use R.id.macroList.
   */
  @NonNull
  public final RecyclerView macroList;

  public CalorieBreakdownViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMoreDetails, @NonNull ConstraintLayout calorieBreakdownContainer,
      @NonNull TextView calorieBreakdownTitle, @NonNull PieChart chartInsights,
      @NonNull RecyclerView macroList) {
    this.rootView = rootView;
    this.btnMoreDetails = btnMoreDetails;
    this.calorieBreakdownContainer = calorieBreakdownContainer;
    this.calorieBreakdownTitle = calorieBreakdownTitle;
    this.chartInsights = chartInsights;
    this.macroList = macroList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieBreakdownViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieBreakdownViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card root is returned; with attachToParent true the
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.calorie_breakdown_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieBreakdownViewholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_more_details;
      Button btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-id path; a root
      // that is not a ConstraintLayout throws ClassCastException here, after btn_more_details was
      // found.
      ConstraintLayout calorieBreakdownContainer = (ConstraintLayout) rootView;

      id = R.id.calorie_breakdown_title;
      TextView calorieBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieBreakdownTitle == null) {
        break missingId;
      }

      id = R.id.chart_insights;
      PieChart chartInsights = ViewBindings.findChildViewById(rootView, id);
      if (chartInsights == null) {
        break missingId;
      }

      id = R.id.macroList;
      RecyclerView macroList = ViewBindings.findChildViewById(rootView, id);
      if (macroList == null) {
        break missingId;
      }

      return new CalorieBreakdownViewholderBinding((ConstraintLayout) rootView, btnMoreDetails,
          calorieBreakdownContainer, calorieBreakdownTitle, chartInsights, macroList);
    }
    // For example, with the chart view absent, id is R.id.chart_insights when the break happens,
    // so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
