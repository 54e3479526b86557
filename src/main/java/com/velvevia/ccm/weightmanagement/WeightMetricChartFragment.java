/*
 * Shows a weight line chart with current, goal and change statistics, and lets the user switch
 * between a short range and a ninety-day range. onCreateView inflates the layout and binds the
 * views. onActivityCreated then gets an activity-scoped WeightViewModel and a fragment-scoped
 * WeightReadingViewModel and calls subscribeUi, which observes chart data, the latest reading and
 * the device bundle on the view lifecycle. Each chart data emission drives renderChartData, which
 * sets visibility, labels, button styles and the chart itself. Range taps log an analytics event
 * and hand the chosen period to readingViewModel.setChartPeriod.
 */
package com.velvevia.ccm.weightmanagement;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.viewmodel.WeightReadingViewModel;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class WeightMetricChartFragment extends Fragment {
    /**
     * Obtained through the host activity's provider, so the activity and its other fragments share
     * this instance; readingViewModel is scoped to this fragment alone.
     */
    public WeightViewModel weightViewModel;
    public WeightReadingViewModel readingViewModel;

    public LineChart chart;
    public TextView currentValue;
    public TextView goalValue;
    public TextView deltaValue;
    public TextView deltaLabel;
    public TextView shortDurationButton;
    public TextView longDurationButton;
    public TextView chartTimeSpan;
    public TextView rapidChangeInfoLabel;
    public TextView chartTitle;
    public LinearLayout goalWeightContainer;
    public LinearLayout weightChangeContainer;

    public LinearLayout chartLayout;
    public LinearLayout statsContainer;
    public LinearLayout noDataLayout;
    public LinearLayout emptyLayout;

    /**
     * Chart ranges, where period is the number of days the chart spans. Traced: sevenDays spans 7
     * days in steps of 1, giving 7 intervals; thirtyDays spans 35 in steps of 7, giving 5;
     * ninetyDays spans 105 in steps of 21, giving 5.
     */
    public enum WeightChartTimePeriod {
        sevenDays(7),
        thirtyDays(5 * 7),
        ninetyDays(15 * 7);

        private int period;

        WeightChartTimePeriod(int period) {
            this.period = period;
        }

        public int getPeriod() {
            return period;
        }

        /**
         * Rounded day count used as the range attribute in trackRangeTapped. It differs from
         * getPeriod for the two longer ranges: thirtyDays reports 30 while spanning 35, and
         * ninetyDays reports 90 while spanning 105.
         */
        public int getTimePeriodInDays() {
            int days;
            switch (this) {
                case sevenDays:
                    days = 7;
                    break;
                case thirtyDays:
                    days = 30;
                    break;
                case ninetyDays:
                    days = 90;
                    break;
                default:
                    return 0;
            }

            return days;
        }

        /**
         * Integer division; a period not divisible by its interval would be truncated, but the
         * current values divide exactly, e.g. 35 / 7 = 5.
         */
        public int getNumberOfIntervals() {
            return getPeriod() / getChartInterval();
        }

        public int getChartInterval() {
            int interval;
            switch (this) {
                case sevenDays:
                    interval = 1;
                    break;
                case thirtyDays:
                    interval = 7;
                    break;
                case ninetyDays:
                    interval = 21;
                    break;
                default:
                    return 0;
            }
            return interval;
        }

        /**
         * Counts back period - 1 days so that today is included. For sevenDays it returns midnight
         * six days earlier, giving a seven-day window that ends today, in current's time zone.
         */
        public DateTime getStartDate(DateTime current) {
            return current.minusDays(getPeriod() - 1).withTimeAtStartOfDay();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an activity, neither view model is created and subscribeUi returns at once,
        // leaving the view unfed.
        if (getActivity() != null) {
            weightViewModel =  new ViewModelProvider(getActivity()).get(WeightViewModel.class);
            readingViewModel = new ViewModelProvider(this).get(WeightReadingViewModel.class);
        }

        // Runs after onCreateView, so the bound view fields and getViewLifecycleOwner are ready
        // when subscribeUi uses them.
        subscribeUi();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.weight_metric_linechart, container, false);
        chartLayout = view.findViewById(R.id.chart_layout);
        statsContainer = view.findViewById(R.id.weight_stats_container);
        emptyLayout = view.findViewById(R.id.weight_list_empty_layout);
        goalWeightContainer = view.findViewById(R.id.goal_weight_container);
        weightChangeContainer = view.findViewById(R.id.weight_change_container);

        noDataLayout = view.findViewById(R.id.no_data_layout);
        chart = view.findViewById(R.id.weight_linechart);
        currentValue = view.findViewById(R.id.weight_stats_current_value);
        goalValue = view.findViewById(R.id.weight_stats_goal_value);
        deltaValue = view.findViewById(R.id.weight_stats_delta_value);
        deltaLabel = view.findViewById(R.id.weight_stats_delta_label);
        shortDurationButton = view.findViewById(R.id.stats_short_duration_button);
        longDurationButton = view.findViewById(R.id.stats_long_days_button);

        chartTimeSpan = view.findViewById(R.id.txt_chart_time_span);
        rapidChangeInfoLabel = view.findViewById(R.id.rapid_weight_change_info_label);
        chartTitle = view.findViewById(R.id.txt_chart_title);

        UIHelper.setRoleDescriptionForView(shortDurationButton, R.string.accessibility_role_button);
        UIHelper.setRoleDescriptionForView(longDurationButton, R.string.accessibility_role_button);

        return view;
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed. The
     * long-range listener and the device-bundle observer need weightViewModel. The short-range
     * listener is set in renderChartData instead, because it depends on the goal flag of each
     * emission.
     */
    public final void subscribeUi(){
        if (readingViewModel == null) {
            return;
        }
        readingViewModel.getWeightChartData().observe(getViewLifecycleOwner(), this::renderChartData);
        readingViewModel.getLatestReading().observe(getViewLifecycleOwner(), this::updateLatestReading);
        if (weightViewModel == null) {
            return;
        }
        longDurationButton.setOnClickListener(this::onNinetyDaysClicked);
        weightViewModel.getDeviceBundle().observe(getViewLifecycleOwner(), this::updateEmptyState);
    }

    /**
     * A null latest reading swaps the whole chart layout for the empty layout. Otherwise the
     * current weight is shown in its plain string form.
     */
    private void updateLatestReading(WeightReading reading){
        if (reading != null) {
            emptyLayout.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);
            currentValue.setText(String.valueOf(reading.getWeight()));
        }
        else {
            emptyLayout.setVisibility(View.VISIBLE);
            chartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With a weight goal the short range is thirty days, without one it is seven. The label is
     * read first so the event records the text the user tapped.
     */
    private void onShortDurationClicked(boolean isWeightGoalEnabled, View v) {
        String text = shortDurationButton.getText().toString();
        WeightChartTimePeriod timePeriod = isWeightGoalEnabled
                ? WeightChartTimePeriod.thirtyDays
                : WeightChartTimePeriod.sevenDays;
        trackRangeTapped(text, timePeriod);
        readingViewModel.setChartPeriod(timePeriod);
    }

    private void onNinetyDaysClicked(View view) {
        String text = longDurationButton.getText().toString();
        WeightChartTimePeriod timePeriod = WeightChartTimePeriod.ninetyDays;
        trackRangeTapped(text, timePeriod);
        readingViewModel.setChartPeriod(timePeriod);
    }

    /**
     * Adds the screen, button text and range attributes; for ninetyDays the range is 90 followed
     * by the days postfix value. If any put throws JSONException, trackEvent is never reached and
     * nothing is logged.
     */
    public final void trackRangeTapped(String rangeText, WeightChartTimePeriod timePeriod) {
        JSONObject attrs = new JSONObject();
        try {
            attrs.put(EventsHelper.EventAttributesNames.screen.getAttributeName(),
                    EventsHelper.EventAttributeValues.weightMetricsScreen.getAttributeName());
            attrs.put(EventsHelper.EventAttributesNames.text.getAttributeName(), rangeText);
            attrs.put(EventsHelper.EventAttributesNames.range.getAttributeName(),
                    timePeriod.getTimePeriodInDays() + EventsHelper.EventAttributeValues.daysPostFix.getAttributeName());
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricsRangeTapped.getEventName(), attrs);
        } catch (JSONException e) {
            // ignored
        }
    }

    /**
     * Any bundle other than WM1000, null included, gets the WM1500 wording. If the layout has no
     * subtitle view, nothing changes.
     */
    private void updateEmptyState(DeviceBundle bundle){
        TextView emptySubtitle = emptyLayout.findViewById(R.id.txt_empty_subtitle);
        if(emptySubtitle != null) {
            emptySubtitle.setText(bundle == DeviceBundle.WM1000 ? R.string.weight_logs_no_readings_body : R.string.weight_logs_no_readings_wm1500_body);
        }
    }

    /**
     * Runs again on every emission, so each view state here is set from the data rather than from
     * what was shown before.
     */
    public final void renderChartData(WeightChartData weightChartData) {
        WeightContent weightContent = new WeightContent();
        boolean isWeightGoalEnabled = weightChartData.getIsWeightGoalEnabled();
        int chartPeriod = weightChartData.mChartTimePeriod.getPeriod();

        goalWeightContainer.setVisibility(isWeightGoalEnabled ? View.VISIBLE : View.INVISIBLE);

        shortDurationButton.setText(weightContent.getChartButtonText(isWeightGoalEnabled));
        // The listener is re-attached each time because the lambda captures this emission's goal
        // flag, which decides whether the short range means seven or thirty days.
        shortDurationButton.setOnClickListener(v -> onShortDurationClicked(isWeightGoalEnabled, v));

        // Periods are compared by day count, and these are distinct (7, 35, 105), so each test
        // matches one range. The rapid-change hint appears only for seven days without a goal. The
        // change container is hidden while keeping its space only for ninety days without a goal.
        rapidChangeInfoLabel.setVisibility(chartPeriod == WeightChartTimePeriod.sevenDays.getPeriod() && !isWeightGoalEnabled ? View.VISIBLE : View.GONE);
        weightChangeContainer.setVisibility(chartPeriod == WeightChartTimePeriod.ninetyDays.getPeriod() && !isWeightGoalEnabled ? View.INVISIBLE : View.VISIBLE);

        if (!weightChartData.hasDataForCurrentPeriod()) {
            chart.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            chart.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Clearing first drops the previous range's entries before WeightUtils sets up the
            // chart for this data; invalidate then requests a redraw.
            chart.clear();
            WeightUtils.setupLineChart(getContext(), chart, weightChartData);
            chart.invalidate();
        }

        switch (weightChartData.mChartTimePeriod) {
            case sevenDays:
                deltaLabel.setText(deltaLabel.getContext().getText(R.string.weight_metric_stats_last_7));
                break;
            case thirtyDays:
                deltaLabel.setText(deltaLabel.getContext().getText(R.string.weight_metric_stats_last_30));
                break;
            case ninetyDays:
                deltaLabel.setText(deltaLabel.getContext().getText(R.string.weight_metric_stats_last_90));
                break;
            default:
                break;
        }
        goalValue.setText(weightChartData.getGoalString(getContext()));
        deltaValue.setText(weightChartData.getDelta(getContext()));

        chartTimeSpan.setText(weightChartData.getChartDates());
        chartTitle.setText(getString(weightContent.getChartWeightAverageLabel(isWeightGoalEnabled, weightChartData.mChartTimePeriod)));

        // The ninety-day range highlights the long button; both shorter ranges highlight the short
        // one.
        if (weightChartData.mChartTimePeriod == WeightChartTimePeriod.ninetyDays) {
            setToggleStyles(longDurationButton, shortDurationButton);
            setAccessibilityDescriptions(longDurationButton, shortDurationButton);
        } else {
            setToggleStyles(shortDurationButton, longDurationButton);
            setAccessibilityDescriptions(shortDurationButton, longDurationButton);
        }
        // Sends a focus event from the stats container so accessibility services are told about it
        // after each render.
        statsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * The selected button's description wraps its text in the selected-option format string. The
     * other button is reset to its plain text, so only one of the two reads as selected.
     */
    public final void setAccessibilityDescriptions(TextView selectedButton, TextView otherButton) {
        String contentDescription = ChronicCare.appContext.getResources()
                .getString(R.string.accessibility_line_chart_options_selected, selectedButton.getText());
        selectedButton.setContentDescription(contentDescription);
        otherButton.setContentDescription(otherButton.getText());
    }

    /**
     * Each background must be a GradientDrawable or null, or the cast throws ClassCastException. A
     * null background skips the stroke and fill, but the text color still changes. The selected
     * button gets a one-dp secondary stroke over a secondary tint; the other gets a base_200
     * stroke over white. requireContext throws if the fragment is not attached.
     */
    public final void setToggleStyles(TextView toTurnOn, TextView toTurnOff) {
        GradientDrawable drawable = (GradientDrawable) toTurnOn.getBackground();
        if(drawable != null) {
            drawable.setStroke(
                    UIHelper.getPixelByDimension(R.dimen.dp_1),
                    UIHelper.getColor(requireContext(), R.color.secondary));

            drawable.setColor(UIHelper.getColor(requireContext(), R.color.secondary_tint));
            toTurnOn.setBackground(drawable);
        }

        toTurnOn.setTextColor(UIHelper.getColor(requireContext(), R.color.secondary));

        GradientDrawable toTurnOffDrawable = (GradientDrawable) toTurnOff.getBackground();
        if(toTurnOffDrawable != null) {
            toTurnOffDrawable.setStroke(
                    UIHelper.getPixelByDimension(R.dimen.dp_1),
                    UIHelper.getColor(requireContext(), R.color.base_200));

            toTurnOffDrawable.setColor(UIHelper.getColor(requireContext(), R.color.white));
            toTurnOff.setBackground(toTurnOffDrawable);
        }

        toTurnOff.setTextColor(UIHelper.getColor(requireContext(), R.color.base_700));
    }

    public static WeightMetricChartFragment newInstance() {
        return new WeightMetricChartFragment();
    }
}
