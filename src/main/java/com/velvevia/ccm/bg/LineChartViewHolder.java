package com.velvevia.ccm.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.utils.LineChartUtils;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.viewmodel.BGReadingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Row holder for the blood glucose line chart. It has a short-range and a long-range toggle and
 * three stat counters. Call setup() after setViewModel(), because it casts viewModel to
 * BGReadingViewModel.
 */
public class LineChartViewHolder extends NonStickyViewHolder {

    public BGUtils.LVLineChartRange chartRange;
    public LineChartUtils.LVLineChartLengthOptions lengthOptions;
    public TextView chartTitle;
    public TextView dateRangeView;
    public TextView longDaysButton;
    public TextView shortDurationButton;
    public Context context;
    public List<BGReading> readings = new ArrayList<>();

    public LineChartViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The context is also handed to LineChartUtils through a static call, not per instance.
        LineChartUtils.setContext(itemView.getContext());
        shortDurationButton = itemView.findViewById(R.id.stats_short_duration_button);
        longDaysButton = itemView.findViewById(R.id.stats_long_days_button);
        chartTitle = itemView.findViewById(R.id.bgLineChartTitle);
        dateRangeView = itemView.findViewById(R.id.bg_chart_date_range);
        shortDurationButton.setText(R.string.line_chart_option1);
        longDaysButton.setText(R.string.line_chart_option2);
    }

    private void onReadingsChanged(List items) {
        // The whole list is replaced, and the chart is redrawn with whichever range was last
        // selected.
        this.readings = items;
        refreshChart();
    }

    // [Line chart] Listener for click event of 7 days button
    private void onShortDurationClicked(View v) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsChartClicked7days.getEventName(), null);
        // dateRangeView and chartTitle are looked up in the constructor.
        dateRangeView.setText(BGUtils.getFormattedDateRangeForBGChart(BGUtils.LVLineChartRange.LVLineChartRangeSmall.getNoOfDays()));
        chartTitle.setText(context.getString(R.string.daily_averages));
        chartRange = BGUtils.LVLineChartRange.LVLineChartRangeSmall;
        // The small range pairs with the large length option. onLongDaysClicked uses the reverse
        // pairing, and refreshChart's default must match this pair.
        lengthOptions = LineChartUtils.LVLineChartLengthOptions.LVLineChartLengthLarge;
        // v is shortDurationButton itself, so it is passed as the active button.
        drawChart(chartRange.getNoOfDays(), lengthOptions.getNoOfDays(), (TextView) v, longDaysButton);
        updateChartTitleVisibility();
    }

    // [Line chart] Listener for click event of 4 weeks button
    private void onLongDaysClicked(View v) {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsChartClicked4weeks.getEventName(), null);
        dateRangeView.setText(BGUtils.getFormattedDateRangeForBGChart(BGUtils.LVLineChartRange.LVLineChartRangeLarge.getNoOfDays()));
        chartTitle.setText(context.getString(R.string.weekly_averages));
        chartRange = BGUtils.LVLineChartRange.LVLineChartRangeLarge;
        lengthOptions = LineChartUtils.LVLineChartLengthOptions.LVLineChartLengthSmall;
        drawChart(chartRange.getNoOfDays(), lengthOptions.getNoOfDays(), (TextView) v, shortDurationButton);
        updateChartTitleVisibility();
    }

    /**
     * Function for clicked event of line chart.
     *
     * @param chartRange   chart range of line chart
     * @param lengthOption chart is small / large
     * @param activeButton current active button of line chart
     */
    public final void drawChart(int chartRange, int lengthOption, TextView activeButton,
            TextView deactiveButton) {

        // This must run first, because drawing and updateStats read the data set and averages that
        // BGUtils prepares here.
        BGUtils.prepareDataSetForLineChart(readings, chartRange, lengthOption, true);

        // Show Line Chart
        LineChartUtils.drawLineChart(context, (ViewGroup) itemView);

        // Change button style
        updateButtonStyles(activeButton, deactiveButton);

        // Update button content description
        updateAccessibility(activeButton, deactiveButton);

        // Update Stats Values after changing Button tap
        updateStats();
    }

    /**
     * Function to update accessibility of line chart options button
     *
     * @param activeButton current active button of line chart
     */
    public final void updateAccessibility(TextView activeButton, TextView deactiveButton) {
        // The selected button's description wraps its text in the "selected" string. The other
        // button's description is just its plain text.
        activeButton.setContentDescription(activeButton.getContext().getResources()
                .getString(R.string.accessibility_line_chart_options_selected,
                        activeButton.getText()));
        deactiveButton.setContentDescription(deactiveButton.getText());
    }

    /**
     * Function to update styles of line chart options button to show active & deactive options
     *
     * @param activeButton current active button of line chart
     */
    public final void updateButtonStyles(TextView activeButton, TextView deactiveButton) {
        // Backgrounds must be GradientDrawable shapes, otherwise the cast throws. If there is no
        // background, only the shape update is skipped and the text colour still changes.
        GradientDrawable mainShape = (GradientDrawable) activeButton.getBackground();
        if (mainShape != null) {
            mainShape.setStroke(UIHelper.getPixelByDimension(R.dimen.dp_1), UIHelper.getColor(context, R.color.secondary));
            mainShape.setColor(UIHelper.getColor(context, R.color.secondary_tint));
            activeButton.setBackground(mainShape);
        }
        activeButton.setTextColor(UIHelper.getColor(context, R.color.secondary));
        GradientDrawable mainShapeDeactive = (GradientDrawable) deactiveButton.getBackground();

        if (mainShapeDeactive != null) {
            mainShapeDeactive.setStroke(UIHelper.getPixelByDimension(R.dimen.dp_1), UIHelper.getColor(context, R.color.base_200));
            mainShapeDeactive.setColor(UIHelper.getColor(context, R.color.white));
            deactiveButton.setBackground(mainShapeDeactive);
        }

        deactiveButton.setTextColor(UIHelper.getColor(context, R.color.base_700));
    }

    /**
     * Function to update stats of line chart
     */
    public final void updateStats() {
        ViewGroup chartContainer = itemView.findViewById(R.id.chartHolder);

        TextView tvStatsChecksValue = itemView.findViewById(R.id.lineChartStatsChecksValue);
        // Averages in [0, 1) show as "<1". Whole values drop the ".0", so 3.0 shows "3", while 2.5
        // stays "2.5".
        if (BGUtils.getChecksAverage() >= 0 && BGUtils.getChecksAverage() < 1) {
            tvStatsChecksValue.setText("<1");
        } else {
            tvStatsChecksValue.setText("".concat("" + BGUtils.getChecksAverage()));
            if ((BGUtils.getChecksAverage() - (int) BGUtils.getChecksAverage()) == 0) {
                tvStatsChecksValue.setText("".concat("" + (int) BGUtils.getChecksAverage()));
            }
        }

        TextView tvStatsInRangeValue = itemView.findViewById(R.id.lineChartStatsInRangeValue);
        // Index 0 is the in-range count, 1 is the hyper count and 2 is the hypo count, matching
        // the view ids.
        tvStatsInRangeValue.setText("".concat("" + BGUtils.getChecksCountInRange(BGUtils.LVBGRange.INRANGE.index)));

        TextView tvStatsHyperRangeValue = itemView.findViewById(R.id.lineChartStatsHyperRangeValue);
        tvStatsHyperRangeValue.setText("".concat("" + BGUtils.getChecksCountInRange(BGUtils.LVBGRange.HYPERRANGE.index)));

        TextView tvStatsHypoRangeValue = itemView.findViewById(R.id.lineChartStatsHypoRangeValue);
        tvStatsHypoRangeValue.setText("".concat("" + BGUtils.getChecksCountInRange(BGUtils.LVBGRange.HYPORANGE.index)));

        // update line chart
        LineChartUtils.drawLineChart(context, chartContainer);

        // send announcement event for line chart data to be available for read aloud
        itemView.findViewById(R.id.statsOuterLayout).sendAccessibilityEvent(8);

        UIHelper.setRoleDescriptionForView(shortDurationButton, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(longDaysButton, R.string.accessibility_role_button);

    }

    /**
     * Hides the title and date range when every bucket count is zero. Does nothing if
     * chartTitle was not found, or while BGUtils has no bucket counts.
     */
    public final void updateChartTitleVisibility() {

        if (chartTitle == null) {
            return;
        }
        int[] bucketCounts = BGUtils.bucketCounts;
        if (bucketCounts == null) {
            return;
        }

        int sum = 0;
        for (int bs : bucketCounts) {
            sum += bs;
        }

        int visibility = (sum == 0) ? View.GONE : View.VISIBLE;
        chartTitle.setVisibility(visibility);
        dateRangeView.setVisibility(visibility);
    }

    public final void refreshChart() {
        // This is the initial values of chart to be shown to user by default
        if (this.chartRange == null || this.lengthOptions == null) {
            chartRange = BGUtils.LVLineChartRange.LVLineChartRangeSmall;
            lengthOptions = LineChartUtils.LVLineChartLengthOptions.LVLineChartLengthLarge;
        }
        BGUtils.prepareDataSetForLineChart(readings, chartRange.getNoOfDays(), lengthOptions.getNoOfDays(), true);
        if (chartRange == BGUtils.LVLineChartRange.LVLineChartRangeSmall) {
            updateButtonStyles(shortDurationButton, longDaysButton);
            updateAccessibility(shortDurationButton, longDaysButton);
        } else {
            updateButtonStyles(longDaysButton, shortDurationButton);
            updateAccessibility(longDaysButton, shortDurationButton);
        }
        updateStats();
        // chartTitle and dateRangeView are looked up in the constructor.
        dateRangeView.setText(BGUtils.getFormattedDateRangeForBGChart(chartRange.getNoOfDays()));
        updateChartTitleVisibility();
    }

    public void setup() {
        ((BGReadingViewModel) viewModel).getReadingsByRange().observe(this, this::onReadingsChanged);
        shortDurationButton.setOnClickListener(this::onShortDurationClicked);
        longDaysButton.setOnClickListener(this::onLongDaysClicked);
    }
}
