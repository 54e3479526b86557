/*
 * Builds MPAndroidChart scatter charts of blood-pressure readings. setupScatterChartParameters
 * configures the chart, its axes and custom renderers, and formats x labels from buildXAxisLabels.
 * generateScatterData turns the same reading list into data sets, using each reading's list index
 * as its x value so that points line up with labels. Readings outside the plotted range are
 * clamped to fixed bounds, drawn as triangles and labelled with a '>' or '<' text, and
 * generateScatterData also writes a spoken summary of every reading into the chart's content
 * description. getMaxSystolic applies the same upper clamp.
 */
package com.velvevia.ccm.hypertension;

import android.content.Context;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class BPUtils {

    /**
     * These are the clamp bounds. A systolic value at or above 280 plots at 280 with the label
     * '>279', and one at or below 59 plots at 59 with '<60'. Diastolic uses 201 and 19, labelled
     * '>200' and '<20'.
     */
    public static final int SYSTOLIC_MAX = 280;
    public static final int SYSTOLIC_MIN = 59;
    public static final int DIASTOLIC_MAX = 201;
    public static final int DIASTOLIC_MIN = 19;
    public static final String SYSTOLIC_MAX_LABEL = ">279";
    public static final String SYSTOLIC_MIN_LABEL = "<60";
    public static final String DIASTOLIC_MAX_LABEL = ">200";
    public static final String DIASTOLIC_MIN_LABEL = "<20";

    /**
     * color is a theme attribute, resolved first to a resource id and then to a color value; the
     * shape size comes from the metrics_circle_dot_size attribute. The data set label is empty.
     */
    public static ScatterDataSet createScatterDataSet(Context context, List<Entry> values, @AttrRes int color, ScatterChart.ScatterShape shape, IValueFormatter formatter, boolean setOffset) {
        ScatterDataSet dataSet = new ScatterDataSet(values, "");
        dataSet.setColor(ContextCompat.getColor(context, ContextExtensionsKt.getResourceIdByAttr(context, color)));
        dataSet.setScatterShape(shape);
        dataSet.setScatterShapeSize((float) UIHelper.getPixelByDimension(ContextExtensionsKt.getResourceIdByAttr(context, R.attr.metrics_circle_dot_size)));

        // Only the systolic sets pass true, which gives their shapes a hole radius taken from
        // metrics_circle_radius and converted from pixels to dp.
        if (setOffset) {
            dataSet.setScatterShapeHoleRadius(Utils.convertPixelsToDp(UIHelper.getPixelByDimension(ContextExtensionsKt.getResourceIdByAttr(context, R.attr.metrics_circle_radius))));
        }

        // Triangles, used only for the clamped sets, get CustomTriangleChartRenderer; circles keep
        // the default renderer.
        if (shape == ScatterChart.ScatterShape.TRIANGLE) {
            dataSet.setShapeRenderer(new CustomTriangleChartRenderer());
        }
        dataSet.setValueFormatter(formatter);
        dataSet.setValueTextSize(14f);

        return dataSet;
    }

    public static ScatterData generateScatterData(Context context, ScatterChart scatterChart, final List<BPReadingForDisplay> bpReadings) {
        ArrayList<Entry> systolicMax = new ArrayList<>();
        ArrayList<Entry> systolicMin = new ArrayList<>();
        ArrayList<Entry> diastolicMax = new ArrayList<>();
        ArrayList<Entry> diastolicMin = new ArrayList<>();
        ArrayList<Entry> normalSystolic = new ArrayList<>();
        ArrayList<Entry> normalDiastolic = new ArrayList<>();

        StringBuilder accessibilityDescription = new StringBuilder();

        // The loop index i, not the reading time, is the x value, so entry i matches label i from
        // buildXAxisLabels.
        for (int i = 0; i < bpReadings.size(); i++) {
            BPReadingForDisplay reading = bpReadings.get(i);
            accessibilityDescription.append(JodaDateTimeConverterKt.abbrMonthDayTime(reading.getReadingTime(), true, false, null))
                    .append(" ")
                    .append(context.getString(R.string.accessibility_bp_chart_systolic))
                    .append(" ");


            // Example: systolic 300 adds Entry(i, 280) to systolicMax and appends '>279'; systolic
            // 59 adds Entry(i, 59) and appends '<60'; systolic 120 adds Entry(i, 120) and appends
            // '120'. The exact bound values count as clamped.
            if (reading.getSystolic() >= SYSTOLIC_MAX) {
                systolicMax.add(new Entry(i, SYSTOLIC_MAX));
                accessibilityDescription.append(SYSTOLIC_MAX_LABEL);
            } else if (reading.getSystolic() <= SYSTOLIC_MIN) {
                systolicMin.add(new Entry(i, SYSTOLIC_MIN));
                accessibilityDescription.append(SYSTOLIC_MIN_LABEL);
            } else {
                normalSystolic.add(new Entry(i, reading.getSystolic()));
                accessibilityDescription.append(reading.getSystolic());
            }

            accessibilityDescription.append(", ")
                    .append(context.getString(R.string.accessibility_bp_chart_diastolic))
                    .append(" ");

            // Diastolic is split the same way: 201 or more plots at 201 as '>200', and 19 or less
            // plots at 19 as '<20'. The two values are sorted independently, so one reading can
            // have a clamped systolic point and a normal diastolic point.
            if (reading.getDiastolic() >= DIASTOLIC_MAX) {
                diastolicMax.add(new Entry(i, DIASTOLIC_MAX));
                accessibilityDescription.append(DIASTOLIC_MAX_LABEL);
            } else if (reading.getDiastolic() <= DIASTOLIC_MIN) {
                diastolicMin.add(new Entry(i, DIASTOLIC_MIN));
                accessibilityDescription.append(DIASTOLIC_MIN_LABEL);
            } else {
                normalDiastolic.add(new Entry(i, reading.getDiastolic()));
                accessibilityDescription.append(reading.getDiastolic());
            }

            // Each reading ends with '. ', giving '<date> <systolic text> 120, <diastolic text>
            // 80. ' for a 120/80 reading.
            accessibilityDescription.append(".")
                    .append(" ");

        }

        // The description is set on the chart as a side effect here, before any data is attached.
        scatterChart.setContentDescription(accessibilityDescription.toString());

        // Clamped sets show their fixed label instead of the plotted number, so a point drawn at
        // 280 reads '>279'.
        IValueFormatter systolicMaxFormatter =
                (value, entry, dataSetIndex, viewPortHandler) ->
                        SYSTOLIC_MAX_LABEL;

        IValueFormatter systolicMinFormatter =
                (value, entry, dataSetIndex, viewPortHandler) ->
                        SYSTOLIC_MIN_LABEL;

        IValueFormatter diastolicMaxFormatter =
                (value, entry, dataSetIndex, viewPortHandler) ->
                        DIASTOLIC_MAX_LABEL;

        IValueFormatter diastolicMinFormatter =
                (value, entry, dataSetIndex, viewPortHandler) ->
                        DIASTOLIC_MIN_LABEL;

        // Normal points show their value truncated to an int.
        IValueFormatter defaultFormatter = (value, entry, dataSetIndex, viewPortHandler) ->
                String.valueOf((int) value);

        // Only non-empty lists become data sets, so there are between zero and six sets, systolic
        // first and then diastolic. An empty reading list gives ScatterData with no sets.
        List<IScatterDataSet> dataSets = new ArrayList<>();
        if (!systolicMax.isEmpty()) {
            dataSets.add(createScatterDataSet(context, systolicMax, R.attr.metrics_systolic_color, ScatterChart.ScatterShape.TRIANGLE, systolicMaxFormatter, true));
        }
        if (!systolicMin.isEmpty()) {
            dataSets.add(createScatterDataSet(context, systolicMin, R.attr.metrics_systolic_color, ScatterChart.ScatterShape.TRIANGLE, systolicMinFormatter, true));
        }
        if (!normalSystolic.isEmpty()) {
            dataSets.add(createScatterDataSet(context, normalSystolic, R.attr.metrics_systolic_color, ScatterChart.ScatterShape.CIRCLE, defaultFormatter, true));
        }
        if (!diastolicMax.isEmpty()) {
            dataSets.add(createScatterDataSet(context, diastolicMax, R.attr.metrics_diastolic_color, ScatterChart.ScatterShape.TRIANGLE, diastolicMaxFormatter, false));
        }
        if (!diastolicMin.isEmpty()) {
            dataSets.add(createScatterDataSet(context, diastolicMin, R.attr.metrics_diastolic_color, ScatterChart.ScatterShape.TRIANGLE, diastolicMinFormatter, false));
        }
        if (!normalDiastolic.isEmpty()) {
            dataSets.add(createScatterDataSet(context, normalDiastolic, R.attr.metrics_diastolic_color, ScatterChart.ScatterShape.CIRCLE, defaultFormatter, false));
        }

        return new ScatterData(dataSets);
    }

    /**
     * Configures and returns the same chart it was given; it attaches no data, since
     * generateScatterData builds that separately.
     */
    public static ScatterChart setupScatterChartParameters(Context context, ScatterChart scatterChart,
                                                    List<BPReadingForDisplay> bpReadings) {
        scatterChart.setDrawGridBackground(false);
        // Touch is off and both y axes are hidden, leaving only the bottom x axis with its labels.
        scatterChart.setTouchEnabled(false);
        scatterChart.setDescription(null);

        scatterChart.setRenderer(new CustomScatterChartRenderer(scatterChart, scatterChart.getAnimator(), scatterChart.getViewPortHandler()));

        // customize legend
        Legend legend = scatterChart.getLegend();
        legend.setEnabled(false);

        // X and Y axis configuration.
        scatterChart.setExtraBottomOffset(30); //offset for x axis labels
        YAxis leftAxis = scatterChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = scatterChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = scatterChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis steps on whole indices, one per reading.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // The formatter below captures this new list, so later changes to bpReadings do not change
        // the labels.
        final List<String> labels = buildXAxisLabels(bpReadings);

        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(scatterChart.getViewPortHandler(),
                scatterChart.getXAxis(), scatterChart.getTransformer(YAxis.AxisDependency.LEFT));
        // Each label has a date line and a time line; the custom renderer gets a secondary text
        // size and color alongside the 14f main size set below.
        customXAxisRenderer.setSecondaryTextSize(12f);
        customXAxisRenderer.setSecondaryTextColor(UIHelper.getColor(context, R.color.darker_grey));
        scatterChart.setXAxisRenderer(customXAxisRenderer);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 0 to size-1 produce an empty label. A fractional value in range
                // is truncated to its index, so 2.7 shows label 2.
                if (value >= 0 && value < labels.size()) {
                    return labels.get((int) value);
                }
                return "";
            }
        });
        xAxis.setTextSize(14f);
        xAxis.setYOffset(10f);
        xAxis.setDrawLabels(true);

        return scatterChart;
    }

    /**
     * Returns an empty list for null or empty input; otherwise it returns one string per reading
     * in list order, made of the date, a newline, then the time.
     */
    public static List<String> buildXAxisLabels(List<BPReadingForDisplay> bpReadings) {
        List<String> labels = new ArrayList<>();
        if (bpReadings == null || bpReadings.isEmpty()) {
            return labels;
        }

        for (BPReadingForDisplay reading : bpReadings) {
            labels.add(JodaDateTimeConverterKt.slashedNumberMonthDay(reading.getReadingTime(), false) +
                    "\n" +
                    JodaDateTimeConverterKt.timeOnlyDisplay(reading.getReadingTime()));
        }

        return labels;
    }

    public static int getMaxSystolic(List<BPReadingForDisplay> readings) {
        // Because the maximum starts at 0, a null or empty list, or one whose readings are all 0
        // or below, yields 0.
        int maxSystolic = 0;
        if (readings == null || readings.isEmpty()) {
            return maxSystolic;
        }

        for (BPReadingForDisplay reading : readings) {
            if (reading.getSystolic() > maxSystolic) {
                maxSystolic = reading.getSystolic();
            }
        }

        // max possible value in chart is 280. 279+ will be configured to display as >279
        if (maxSystolic > SYSTOLIC_MAX) {
            maxSystolic = SYSTOLIC_MAX;
        }

        return maxSystolic;
    }
}
