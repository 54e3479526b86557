/*
 * Builds and draws a single line chart of daily integer values with MPAndroidChart, keeping all
 * state in static fields. setContext must run first, since Utils.init, the colors and the chart
 * setup read that context. prepareDataSetForLineChart then fills bgLineData, the x-axis labels,
 * the spoken content description and the no-data flag. drawLineChart reads these to reuse or
 * create the chart inside a view group, then either plots the data or shows a no-data message.
 * Values of zero or below become placeholder points at the axis center, with transparent circles
 * and no value label.
 */
package com.velvevia.ccm.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.bg.BGUtils;
import com.velvevia.ccm.extensions.ContextExtensionsKt;

import java.util.ArrayList;

public class LineChartUtils {
    /**
     * True when the last getYAxisCenter call found no positive value; drawLineChart then shows the
     * no-data view instead of data.
     */
    public static boolean setYAxisRangeToDefault = false;
    public static LineData bgLineData = null;
    /**
     * Read by the x-axis formatter at draw time, so the labels from the most recent prepare call
     * apply to every chart.
     */
    public static String[] xAxisLabels;
    public static String noDataTextViewTag = "noDataTextViewTag";
    /**
     * Label count for the x axis, taken from the size argument of prepareDataSetForLineChart.
     */
    public static int LVLineChartLength;
    public static int yAxisCenter = 0;
    public static Integer LVLineChartSource = -999;
    public static StringBuilder contentDescription = null;
    public static Context context = null;

    public enum LVLineChartLengthOptions {
        LVLineChartLengthLarge(7),
        LVLineChartLengthSmall(4);

        public int noOfDays;

        LVLineChartLengthOptions(int noOfDays) {
            this.noOfDays = noOfDays;
        }

        public int getNoOfDays() {
            return this.noOfDays;
        }
    }

    public static void drawLineChart(Context context, ViewGroup viewGroup) {
        LineChart lineChart;
        // setChartConfiguration assigns this id, so later calls find and reconfigure the same
        // chart instead of adding another one.
        if (viewGroup.findViewById(R.id.lineChartId) != null) {
            lineChart = (LineChart) viewGroup.findViewById(R.id.lineChartId);
            setChartConfiguration(lineChart);
        } else {
            lineChart = new LineChart(context);
            setChartConfiguration(lineChart);
            viewGroup.addView(lineChart);
        }
        // Flag set by getYAxisCenter when no value is positive: the chart is cleared, stats are
        // hidden (INVISIBLE keeps their space) and a no-data message is shown.
        if (setYAxisRangeToDefault) {
            lineChart.clear();
            ((ViewGroup) viewGroup.getParent()).findViewById(R.id.statsOuterLayout).setVisibility(View.INVISIBLE);
            // The no-data view is created once per chart and found again by its tag, so repeat
            // no-data draws only make it visible.
            if (lineChart.findViewWithTag(noDataTextViewTag) == null) {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bg_null, 0, 0);
                textView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.padding_small));
                textView.setText(context.getString(R.string.chart_no_data_text));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(UIHelper.getColor(context, R.color.warm_grey));
                textView.setTag(noDataTextViewTag);
                lineChart.addView(textView);
            } else {
                lineChart.findViewWithTag(noDataTextViewTag).setVisibility(View.VISIBLE);
            }
        } else {
            if (lineChart.findViewWithTag(noDataTextViewTag) != null) {
                // GONE removes the no-data view from layout.
                lineChart.findViewWithTag(noDataTextViewTag).setVisibility(View.GONE);
            }
            ((ViewGroup) viewGroup.getParent()).findViewById(R.id.statsOuterLayout).setVisibility(View.VISIBLE);
            lineChart.setData(bgLineData);
        }
        // contentDescription is created by prepareDataSetForLineChart, so that call must come
        // before drawing.
        lineChart.setContentDescription(contentDescription.toString());
        lineChart.invalidate();
    }

    /**
     * Returns the center between the largest value and the smallest non-zero value; zeros are
     * skipped for the minimum, and only values above zero can raise the maximum. For {0, 100, 200,
     * 0} this gives (200 + 100) / 2 = 150. When no value is positive, including for an empty
     * array, the no-data flag is set and the result is 0.
     */
    public static int getYAxisCenter(int[] values) {
        int minValue = Integer.MAX_VALUE;
        int maxValue = 0;
        for (int value : values) {
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue && value != 0) {
                minValue = value;
            }
        }
        if (maxValue == 0) {
            setYAxisRangeToDefault = true;
            // Without this reset the minimum would still be Integer.MAX_VALUE and the center would
            // be huge.
            minValue = 0;
        } else {
            setYAxisRangeToDefault = false;
        }
        int center = (maxValue + minValue) / 2;
        yAxisCenter = center;
        return center;
    }

    /**
     * values needs at least one element, since line colors get one slot per gap between
     * neighbouring points, and labelsForAccessibility needs a label for each value. The no-data
     * flag is cleared here and then set again by getYAxisCenter.
     */
    public static LineData prepareDataSetForLineChart(int[] values, String[] labels, String[] labelsForAccessibility, int size) {
        Utils.init(context);
        setYAxisRangeToDefault = false;
        LVLineChartLength = size;
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        int[] lineColors = new int[values.length - 1];
        int[] circleColors = new int[values.length];
        int centerValue = getYAxisCenter(values);
        contentDescription = new StringBuilder();
        Context appContext = ChronicCare.appContext;
        // When the center isn't positive, no entries or colors are added, which leaves an empty
        // data set.
        if (centerValue > 0) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] > 0) {
                    Entry entry = new Entry(i, values[i]);
                    entry.setData(Boolean.FALSE);
                    entries.add(entry);
                    String spokenValue = String.valueOf(values[i]);
                    // Readings outside the displayable range are spoken as less than or greater
                    // than the bound rather than as the raw number.
                    if (values[i] < BGUtils.OORLowValueForDisplay) {
                        spokenValue = appContext.getString(R.string.accessibility_bg_less_than, BGUtils.OORLowValueForDisplay);
                    } else if (values[i] > BGUtils.OORHighValueForDisplay) {
                        spokenValue = appContext.getString(R.string.accessibility_bg_greater_than, BGUtils.OORHighValueForDisplay);
                    }
                    contentDescription.append(labelsForAccessibility[i]);
                    contentDescription.append(" ");
                    contentDescription.append(spokenValue);
                    contentDescription.append(".  ");
                } else {
                    // Missing values are plotted at the axis center and hidden via transparent colors.
                    Entry entry = new Entry(i, centerValue);
                    // TRUE marks a placeholder, which the value formatter below renders as an
                    // empty label; the spoken text says 0.
                    entry.setData(Boolean.TRUE);
                    entries.add(entry);
                    contentDescription.append(labelsForAccessibility[i]);
                    contentDescription.append(" ");
                    contentDescription.append("0");
                    contentDescription.append(".  ");
                }
                setLineColors(lineColors, values, i);
                setCircleColors(circleColors, values, i);
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "At a glance");
        lineDataSet.setColors(lineColors);
        lineDataSet.setCircleColors(circleColors);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleRadius(4.0f);
        lineDataSet.setValueTextSize(12.0f);
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Every entry built above carries a Boolean, so the cast holds. Out-of-range
                // readings show the out-of-range strings instead of numbers.
                if (((Boolean) entry.getData()).booleanValue()) {
                    return "";
                }
                if (value < BGUtils.OORLowValueForDisplay) {
                    return BGUtils.LVLowOutOfRangeBGString;
                }
                return value > BGUtils.OORHighValueForDisplay ? BGUtils.LVHighOutOfRangeBGString : String.valueOf((int) value);
            }
        });
        dataSets.add(lineDataSet);
        bgLineData = new LineData(dataSets);
        xAxisLabels = new String[size];
        xAxisLabels = labels;
        return bgLineData;
    }

    /**
     * Slot i matches point i: the themed chart color for a positive value, and transparent
     * otherwise.
     */
    private static void setCircleColors(int[] circleColors, int[] values, int i) {
        if (values[i] > 0) {
            circleColors[i] = UIHelper.getColor(context, ContextExtensionsKt.getResourceIdByAttr(context, R.attr.generic_chart_color));
        } else {
            circleColors[i] = UIHelper.getColor(context, R.color.transparent);
        }
    }

    private static void setChartConfiguration(LineChart lineChart) {
        lineChart.setId(R.id.lineChartId);
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(null);
        // Touch, legend, description and both y axes are off; only the bottom x axis, stepping one
        // label per index, is drawn.
        lineChart.setTouchEnabled(false);
        lineChart.setPadding(0, 0, 0, 0);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        // Uses the size from the last prepare call, so that call must run before the chart is
        // configured.
        xAxis.setLabelCount(LVLineChartLength);
        xAxis.setDrawAxisLine(false);
        lineChart.setExtraRightOffset(context.getResources().getDimension(R.dimen.chart_right_left_padding));
        lineChart.setExtraLeftOffset(context.getResources().getDimension(R.dimen.chart_right_left_padding));
        lineChart.setNoDataText(null);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // Axis positions are point indexes, so 2.0 maps to xAxisLabels[2]; positions
                // outside the array give an empty label.
                if (value < LineChartUtils.xAxisLabels.length && value >= 0.0f) {
                    return LineChartUtils.xAxisLabels[(int) value];
                }
                return "";
            }
        });
        xAxis.setDrawLabels(true);
    }

    /**
     * A zero at point i hides both segments touching it: i-1 coming in and i going out. For {100,
     * 0, 120}, both slots of the two-slot array turn transparent. Points are visited in order, so
     * a later zero overwrites the color its left neighbour set. Only an exact zero hides segments,
     * and the last point has no outgoing slot.
     */
    private static void setLineColors(int[] lineColors, int[] values, int i) {
        if (values[i] == 0) {
            if (i > 0) {
                lineColors[i - 1] = UIHelper.getColor(context, R.color.transparent);
            }
            if (i < lineColors.length) {
                lineColors[i] = UIHelper.getColor(context, R.color.transparent);
                return;
            }
            return;
        }
        if (i < lineColors.length) {
            lineColors[i] = UIHelper.getColor(context, R.color.line_chart_line_color);
        }
    }

    /**
     * Must be called before preparing or drawing, since those steps read this static context.
     */
    public static void setContext(Context context) {
        LineChartUtils.context = context;
    }
}
