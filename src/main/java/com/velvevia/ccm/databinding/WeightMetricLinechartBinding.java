/*
 * Binds a weight line chart layout's views to typed fields. inflate loads the layout resource and
 * hands its root to bind. bind finds twenty views by id beneath that root, wraps one of them
 * (chart_header) in a nested header binding, and passes everything to the constructor. Both
 * inflate overloads end in bind, so a layout that lacks any listed id fails at inflation with a
 * NullPointerException naming that id. The binding keeps no other state: callers read the public
 * fields and getRoot.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.velvevia.ccm.R;

/**
 * Every field is final and set only by the constructor, so a binding reflects the view tree as it
 * was at bind time; views replaced later are not reflected here.
 */
public final class WeightMetricLinechartBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to FrameLayout, so a layout whose root
   * is another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a view but a nested binding built from the view found at chart_header, giving typed access
   * to that included layout's own children.
   */
  @NonNull
  public final ChartHeaderLayoutBinding chartHeader;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final LinearLayout goalWeightContainer;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView rapidWeightChangeInfoLabel;

  @NonNull
  public final View statsAndChartDivider;

  @NonNull
  public final TextView txtChartTimeSpan;

  @NonNull
  public final TextView txtChartTitle;

  @NonNull
  public final LinearLayout weightChangeContainer;

  /**
   * Chart widget from the charting library. findChildViewById's generic result is assigned to a
   * LineChart variable, so a view of another class at weight_linechart throws ClassCastException
   * in bind.
   */
  @NonNull
  public final LineChart weightLinechart;

  @NonNull
  public final LinearLayout weightStatsContainer;

  @NonNull
  public final TextView weightStatsCurrentLabel;

  @NonNull
  public final TextView weightStatsCurrentUnits;

  @NonNull
  public final TextView weightStatsCurrentValue;

  @NonNull
  public final TextView weightStatsDeltaLabel;

  @NonNull
  public final TextView weightStatsDeltaUnits;

  @NonNull
  public final TextView weightStatsDeltaValue;

  @NonNull
  public final TextView weightStatsGoalLabel;

  @NonNull
  public final TextView weightStatsGoalUnits;

  @NonNull
  public final TextView weightStatsGoalValue;

  public WeightMetricLinechartBinding(@NonNull FrameLayout rootView,
      @NonNull ChartHeaderLayoutBinding chartHeader, @NonNull LinearLayout chartLayout,
      @NonNull LinearLayout goalWeightContainer, @NonNull LinearLayout noDataLayout,
      @NonNull TextView rapidWeightChangeInfoLabel, @NonNull View statsAndChartDivider,
      @NonNull TextView txtChartTimeSpan, @NonNull TextView txtChartTitle,
      @NonNull LinearLayout weightChangeContainer, @NonNull LineChart weightLinechart,
      @NonNull LinearLayout weightStatsContainer, @NonNull TextView weightStatsCurrentLabel,
      @NonNull TextView weightStatsCurrentUnits, @NonNull TextView weightStatsCurrentValue,
      @NonNull TextView weightStatsDeltaLabel, @NonNull TextView weightStatsDeltaUnits,
      @NonNull TextView weightStatsDeltaValue, @NonNull TextView weightStatsGoalLabel,
      @NonNull TextView weightStatsGoalUnits, @NonNull TextView weightStatsGoalValue) {
    this.rootView = rootView;
    this.chartHeader = chartHeader;
    this.chartLayout = chartLayout;
    this.goalWeightContainer = goalWeightContainer;
    this.noDataLayout = noDataLayout;
    this.rapidWeightChangeInfoLabel = rapidWeightChangeInfoLabel;
    this.statsAndChartDivider = statsAndChartDivider;
    this.txtChartTimeSpan = txtChartTimeSpan;
    this.txtChartTitle = txtChartTitle;
    this.weightChangeContainer = weightChangeContainer;
    this.weightLinechart = weightLinechart;
    this.weightStatsContainer = weightStatsContainer;
    this.weightStatsCurrentLabel = weightStatsCurrentLabel;
    this.weightStatsCurrentUnits = weightStatsCurrentUnits;
    this.weightStatsCurrentValue = weightStatsCurrentValue;
    this.weightStatsDeltaLabel = weightStatsDeltaLabel;
    this.weightStatsDeltaUnits = weightStatsDeltaUnits;
    this.weightStatsDeltaValue = weightStatsDeltaValue;
    this.weightStatsGoalLabel = weightStatsGoalLabel;
    this.weightStatsGoalUnits = weightStatsGoalUnits;
    this.weightStatsGoalValue = weightStatsGoalValue;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMetricLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so layout_
    // attributes on the root element are dropped. Use the three-argument form when the root's size
    // or margins matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMetricLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns this layout's own
    // root rather than parent. parent is still supplied so the root gets layout params generated
    // for that container.
    View root = inflater.inflate(R.layout.weight_metric_linechart, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means any id missing from the layout is reported here, at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static WeightMetricLinechartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup break straight to the error code below, skipping
    // the return; only a full pass reaches the constructor.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed.
      // Example: if chart_header is found but chart_layout is not, the break leaves id equal to
      // R.id.chart_layout, and goal_weight_container and the later ids are never checked.
      id = R.id.chart_header;
      View chartHeader = ViewBindings.findChildViewById(rootView, id);
      if (chartHeader == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the later lookups.
      // Anything it rejects inside the header therefore surfaces before the remaining ids here are
      // tried.
      ChartHeaderLayoutBinding binding_chartHeader = ChartHeaderLayoutBinding.bind(chartHeader);

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.goal_weight_container;
      LinearLayout goalWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightContainer == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rapid_weight_change_info_label;
      TextView rapidWeightChangeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (rapidWeightChangeInfoLabel == null) {
        break missingId;
      }

      id = R.id.stats_and_chart_divider;
      View statsAndChartDivider = ViewBindings.findChildViewById(rootView, id);
      if (statsAndChartDivider == null) {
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

      id = R.id.weight_change_container;
      LinearLayout weightChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightChangeContainer == null) {
        break missingId;
      }

      id = R.id.weight_linechart;
      LineChart weightLinechart = ViewBindings.findChildViewById(rootView, id);
      if (weightLinechart == null) {
        break missingId;
      }

      id = R.id.weight_stats_container;
      LinearLayout weightStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsContainer == null) {
        break missingId;
      }

      id = R.id.weight_stats_current_label;
      TextView weightStatsCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsCurrentLabel == null) {
        break missingId;
      }

      id = R.id.weight_stats_current_units;
      TextView weightStatsCurrentUnits = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsCurrentUnits == null) {
        break missingId;
      }

      id = R.id.weight_stats_current_value;
      TextView weightStatsCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsCurrentValue == null) {
        break missingId;
      }

      id = R.id.weight_stats_delta_label;
      TextView weightStatsDeltaLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsDeltaLabel == null) {
        break missingId;
      }

      id = R.id.weight_stats_delta_units;
      TextView weightStatsDeltaUnits = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsDeltaUnits == null) {
        break missingId;
      }

      id = R.id.weight_stats_delta_value;
      TextView weightStatsDeltaValue = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsDeltaValue == null) {
        break missingId;
      }

      id = R.id.weight_stats_goal_label;
      TextView weightStatsGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsGoalLabel == null) {
        break missingId;
      }

      id = R.id.weight_stats_goal_units;
      TextView weightStatsGoalUnits = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsGoalUnits == null) {
        break missingId;
      }

      id = R.id.weight_stats_goal_value;
      TextView weightStatsGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (weightStatsGoalValue == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups have succeeded.
      return new WeightMetricLinechartBinding((FrameLayout) rootView, binding_chartHeader,
          chartLayout, goalWeightContainer, noDataLayout, rapidWeightChangeInfoLabel,
          statsAndChartDivider, txtChartTimeSpan, txtChartTitle, weightChangeContainer,
          weightLinechart, weightStatsContainer, weightStatsCurrentLabel, weightStatsCurrentUnits,
          weightStatsCurrentValue, weightStatsDeltaLabel, weightStatsDeltaUnits,
          weightStatsDeltaValue, weightStatsGoalLabel, weightStatsGoalUnits, weightStatsGoalValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
