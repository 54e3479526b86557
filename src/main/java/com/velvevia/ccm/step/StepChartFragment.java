/*
 * Shows the last seven days of step records as a bar chart, or an empty-state text when there are
 * none. onCreateView inflates the layout and keeps its views in public fields. onActivityCreated
 * gets a view model scoped to this fragment and subscribes updateUi to its seven-day LiveData.
 * updateUi pads and reverses the list through StepUtils, labels the date range, and hands the list
 * to StepUtils to configure the chart and build its data and accessibility text. The view fields
 * must be set by onCreateView before updateUi runs.
 */
package com.velvevia.ccm.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.viewmodel.StepRecordDayViewModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class StepChartFragment extends Fragment {

    public Group chartLayout;
    public TextView emptyText;
    public TextView timeSpanText;
    public TextView titleText;
    public BarChart barChart;

    /**
     * Builds the label above the chart from the first and last day ids: each id goes through
     * DateUtils to a Date, then to a Joda DateTime by its epoch millis, and both are formatted as
     * one month/day range.
     */
    public String getTimeSpanString(int firstYearMonthDayId, int lastYearMonthDayId) {
        Date from = DateUtils.yearMonthDayToDate(firstYearMonthDayId);
        Date to = DateUtils.yearMonthDayToDate(lastYearMonthDayId);

        return JodaDateTimeConverterKt.monthDayRange(
            new DateTime(from.getTime()),
            new DateTime(to.getTime()),
            true
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the host activity's other fragments.
        final StepRecordDayViewModel stepsViewModel = new ViewModelProvider(this).get(StepRecordDayViewModel.class);
        observeStepsLastSevenDays(stepsViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.step_barchart, container, false);
        chartLayout = view.findViewById(R.id.chart_layout);
        timeSpanText = view.findViewById(R.id.txt_chart_time_span);
        titleText = view.findViewById(R.id.txt_chart_title);
        barChart = view.findViewById(R.id.step_bar_chart);
        emptyText = view.findViewById(R.id.txt_empty);
        return view;
    }

    /**
     * A null or empty list switches to the empty text. Each visibility is written only when it
     * differs from the current one.
     */
    public final void updateUi(List<StepRecordDay> items) {
        if (items != null && !items.isEmpty()) {
            if (emptyText.getVisibility() != View.GONE)
                emptyText.setVisibility(View.GONE);
            if (chartLayout.getVisibility() != View.VISIBLE)
                chartLayout.setVisibility(View.VISIBLE);

            final int itemsRequired = 7;

            // The padded list is what the date label, bars and accessibility text all use.
            List<StepRecordDay> chartItems = StepUtils.fillMissingDays(items,itemsRequired);

            // reverse the days for the chart
            Collections.reverse(chartItems);

            // After the reversal these are the two ends of the chart; with seven days they come
            // from positions 0 and 6.
            final int firstYearMonthDayId = chartItems.get(0).yearMonthDayId;
            final int lastYearMonthDayId = chartItems.get(chartItems.size() - 1).yearMonthDayId;

            String timeSpanString = getTimeSpanString(firstYearMonthDayId, lastYearMonthDayId);
            timeSpanText.setText(timeSpanString);

            titleText.setText(R.string.daily_steps);

            // The field takes the chart that the setup call returns, so later calls use the same
            // object.
            barChart = StepUtils.setupScatterChartParametersStep(getActivity(), barChart, chartItems);
            final BarData entriesData = StepUtils.createBarData(getActivity(), chartItems);

            barChart.setData(entriesData);

            final String accessibilityDescription = StepUtils.buildAccessibilityDescription(this.getActivity(), chartItems);
            barChart.setContentDescription(accessibilityDescription);

            // Forces a redraw so the new data and description show at once.
            barChart.invalidate();
        } else {
            if (chartLayout.getVisibility() != View.GONE)
                chartLayout.setVisibility(View.GONE);
            if (emptyText.getVisibility() != View.VISIBLE)
                emptyText.setVisibility(View.VISIBLE);

        }
    }

    public static StepChartFragment newInstance() {
        return new StepChartFragment();
    }

    /**
     * Observing with the view lifecycle owner drops the observer when the view is destroyed, so
     * updateUi never runs against a dead view. getViewLifecycleOwner throws if called before the
     * view exists, so this must follow onCreateView.
     */
    public final void observeStepsLastSevenDays(StepRecordDayViewModel stepsViewModel) {
        stepsViewModel.getStepsLastSevenDays()
            .observe(getViewLifecycleOwner(), this::updateUi
        );
    }
}
