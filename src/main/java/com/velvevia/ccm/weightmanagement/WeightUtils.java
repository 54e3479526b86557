/*
 * Builds the MPAndroidChart line chart for weight. setupLineChart joins a solid weight line from
 * getLineDataSet with, when the goal is enabled, a dashed goal line from getGoalLineDataSet. It
 * then configures the axes and installs WeightDateAxisFormatter and MultiLineXAxisRenderer so x
 * labels show interval dates on up to two lines. getLineDataSet also writes an accessibility
 * description into a StringBuilder, which becomes the chart's content description.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.weightmanagement.WeightChartData.WeightChartDataPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightUtils {

    /**
     * A formatter that displays weight interval dates for weight chart intervals. This implementation relies on
     * the mapping from X axis value back to the data point to create a string description of the interval for the chart.
     */
    public static class WeightDateAxisFormatter implements IAxisValueFormatter {
        /**
         * Cache mapping the X value (as an integer) to the associated data point. Used to look up the associated weight interval to
         * make the label string for each X axis value
         */
        public Map<Integer, WeightChartDataPoint> pointsByX = new HashMap<>();

        /** Use the passed in WeightChartData to set up the cache */
        public WeightDateAxisFormatter(@NotNull WeightChartData weightChartData) {
            for (WeightChartDataPoint point : weightChartData.getDataPoints()) {
                // Points are keyed by integer x; if two points share an x, the later one replaces
                // the earlier.
                pointsByX.put(point.x, point);
            }
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The axis value is truncated to an int, so 3.0 finds the point at x 3. Any value with
            // no point, such as a tick outside the data, gets an empty label.
            WeightChartDataPoint point = pointsByX.get((int) value);
            if (point != null) {
                return point.getDateString();
            } else {
                return "";
            }
        }
    }

    public static class MultiLineXAxisRenderer extends XAxisRenderer {
        public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // The first line is drawn one text height above y and the second at y, so two-line
            // labels stack. A one-line label is drawn raised, and lines after the second are not
            // drawn.
            String[] lines = formattedLabel.split("\n");
            float textSize = mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, lines[0], x, y - textSize, mAxisLabelPaint, anchor, angleDegrees);
            if (lines.length > 1) {
                Utils.drawXAxisValue(c, lines[1], x, y, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * Dash of 6 units followed by a gap of 9 units, starting at phase 0.
     */
    public static float[] DASH_PATTERN = {6f, 9f};
    public static DashPathEffect DASH_EFFECT = new DashPathEffect(DASH_PATTERN, 0f);

    @NotNull
    public static LineChart setupLineChart(Context context, LineChart chart, @NotNull WeightChartData weightChartData) {
        // Filled by getLineDataSet and then used as the chart's content description.
        StringBuilder description = new StringBuilder();
        LineDataSet dataSet = WeightUtils.getLineDataSet(weightChartData, description, context);
        final LineDataSet goalDataSet = getGoalLineDataSet(weightChartData, context);
        // A null weight data set leaves the chart without data, and the goal line is only added
        // together with weight data.
        if (dataSet != null) {
            LineData lineData = new LineData(dataSet);

            if(weightChartData.getIsWeightGoalEnabled() && goalDataSet != null) {
                lineData.addDataSet(goalDataSet);
            }
            chart.setData(lineData);
        }
        chart.setDrawGridBackground(false);
        // Touch is off, so the chart is static.
        chart.setTouchEnabled(false);
        chart.setDescription(null);
        chart.setContentDescription(description.toString());
        chart.getLegend().setEnabled(false);

        chart.setExtraBottomOffset(3f);

        // Only the right axis is drawn. A granularity of 1 keeps its labels at steps of at least
        // one whole unit.
        final YAxis rightAxis = chart.getAxisRight();
        chart.getAxisRight().setEnabled(true);
        chart.getAxisLeft().setEnabled(false);

        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextSize(13f);
        rightAxis.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary_color));
        rightAxis.setXOffset(16f);
        rightAxis.setGranularityEnabled(true);
        rightAxis.setGranularity(1f);

        final XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(UIHelper.getColor(context, R.color.mid_gray));
        // The x range comes from the chart data, so empty intervals at either end still take up
        // space.
        xAxis.setAxisMinimum((float) weightChartData.getMinX());
        xAxis.setAxisMaximum((float) weightChartData.getMaxX());
        xAxis.setAxisLineWidth(1.5f);
        xAxis.setYOffset(30f);
        xAxis.setValueFormatter(new WeightDateAxisFormatter(weightChartData));
        // The renderer uses the chart's left-axis transformer to map x values to pixels.
        chart.setXAxisRenderer(new MultiLineXAxisRenderer(
                chart.getViewPortHandler(),
                chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));

        return chart;
    }

    @Nullable
    public static LineDataSet getLineDataSet(
            @NotNull final WeightChartData weightChartData,
            final StringBuilder contentDescription,
            final Context context) {
        List<Entry> dataSetEntries = new ArrayList<>();
        WeightContent weightContent = new WeightContent();
        for (WeightChartDataPoint dataPoint : weightChartData.getDataPoints()) {
            if (dataPoint.y != null) {
                // Points with a null y are skipped rather than plotted as zero, and y is rounded
                // to the nearest whole number, so 81.6 is plotted as 82.
                Entry entry = new Entry(dataPoint.x, Math.round(dataPoint.y.doubleValue()));
                dataSetEntries.add(entry);

                // Only points with both interval dates add a sentence: date range, average label,
                // rounded weight, then ". ".
                if (dataPoint.intervalStartDate != null && dataPoint.intervalEndDate != null) {
                    contentDescription.append(dataPoint.getReadableDateRangeForAccessibility());
                    contentDescription.append(context.getString(weightContent.getChartWeightAverageLabel(weightChartData.getIsWeightGoalEnabled(), weightChartData.mChartTimePeriod)));
                    contentDescription.append((int) entry.getY());
                    contentDescription.append(". ");
                }
            }
        }

        // Null when no point has a value; setupLineChart then sets no data.
        if(dataSetEntries.isEmpty()){
            return null;
        } else {
            LineDataSet dataSet = new LineDataSet(dataSetEntries, "");
            int lineAndPointColor = UIHelper.getColor(context, ContextExtensionsKt.getResourceIdByAttr(context, R.attr.generic_chart_color));

            dataSet.setColor(lineAndPointColor);
            dataSet.setCircleColor(lineAndPointColor);
            dataSet.setDrawCircles(true);
            dataSet.setDrawValues(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setLabel(context.getString(R.string.weight_activity_title));
            dataSet.setCircleRadius(4.2f);
            dataSet.setLineWidth(1.3f);
            dataSet.setValueTextSize(12f);
            dataSet.setDrawFilled(false);

            final IValueFormatter formatter = new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf((int) value);
                }
            };
            dataSet.setValueFormatter(formatter);
            return dataSet;
        }
    }

    @Nullable
    public static LineDataSet getGoalLineDataSet(@NotNull WeightChartData weightChartData,
                                                 @NotNull Context context) {
        List<Entry> dataSetEntries = new ArrayList<>();

        // The goal line is flat at the target weight, with points at x 0, x 1 and
        // numberOfIntervals + 1. With 4 intervals, for example, they sit at x 0, 1 and 5.
        if (weightChartData.mWeightTarget != null){
            final float goalWeightValue = weightChartData.mWeightTarget.weight;
            final Entry firstEntry = new Entry(0, goalWeightValue);
            final Entry secondEntry = new Entry(1, goalWeightValue);
            dataSetEntries.add(firstEntry);
            dataSetEntries.add(secondEntry);

            final Entry lastEntry = new Entry((float) weightChartData.mChartTimePeriod.getNumberOfIntervals() + 1, goalWeightValue);
            dataSetEntries.add(lastEntry);
        }

        if(dataSetEntries.isEmpty()) {
            return null;
        } else {
            LineDataSet dataSet = new LineDataSet(dataSetEntries, "");

            dataSet.setLineWidth(2f);
            dataSet.enableDashedLine(6f, 6f, 0);

            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(true);
            dataSet.setColor(UIHelper.getColor(context, R.color.weight_chart_green));
            dataSet.setFillColor(UIHelper.getColor(context, R.color.weight_chart_green));

            final IValueFormatter formatter = new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // dataSetIndex is the set's position in LineData. The goal set is added
                    // second, at index 1, so each of its points is labelled with the goal text,
                    // and any other index gets an empty label.
                    if (dataSetIndex == 1) {
                        return context.getString(R.string.weight_metric_stats_goal);
                    } else {
                        return "";
                    }
                }
            };
            dataSet.setValueFormatter(formatter);
            dataSet.setLabel(context.getString(R.string.weight_goal));
            dataSet.setValueTextSize(12f);
            dataSet.setValueTextColor(UIHelper.getColor(context, R.color.mid_gray));

            return dataSet;
        }
    }
}
