/*
 * Builds and shows a line chart of one integer reading per day with MPAndroidChart, handing work
 * between calls through static fields. setContext must run first, since data preparation and chart
 * configuration both read the static context. prepareDataSetForLineChart then fills bgLineData,
 * contentDescription, xAxisLabels and the no-reading flag. drawLineChart reads these to either
 * plot the data or show a no-data message. Days without a reading are plotted at the vertical
 * center with blank labels and gray segments and circles.
 */
package com.velvevia.lvmobility.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.bg.BgReadingRange;
import com.velvevia.lvmobility.core.App;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtils {
  public static Integer LVLineChartSource = -999;
  public static Context context;
  static LineData bgLineData;
  static StringBuilder contentDescription;
  /**
   * Set when no reading is above zero; drawLineChart then shows the no-data view instead of
   * plotting.
   */
  static boolean setYAxisRangeToDefault = false;
  /**
   * Also used as the x-axis label count in setChartConfiguration, so it must be set by
   * prepareDataSetForLineChart before drawing.
   */
  public static int LVLineChartLength;
  static String[] xAxisLabels;
  static int yAxisCenter = Constants.ZERO;
  static String noDataTextViewTag = "noDataTextViewTag";

  public static void drawLineChart(Context context, ViewGroup holderView) {
    LineChart chart;
    // A chart added on an earlier call is found by the id that setChartConfiguration assigns, so
    // repeated draws reuse one chart rather than stacking new ones; configuration is reapplied
    // either way.
    if (holderView.findViewById(2131297058) != null) {
      chart = holderView.findViewById(2131297058);
      setChartConfiguration(chart);
    } else {
      chart = new LineChart(context);
      setChartConfiguration(chart);
      holderView.addView(chart);
    }

    if (setYAxisRangeToDefault) {
      chart.clear();
      // holderView's parent must contain the avgBgReading view, or this call throws
      // NullPointerException.
      View avgBgView = ((ViewGroup) holderView.getParent()).findViewById(R.id.avgBgReading);
      avgBgView.setVisibility(View.INVISIBLE);
      // The message view is added only once and tagged, so later empty draws just make it visible
      // again.
      if (chart.findViewWithTag(noDataTextViewTag) == null) {
        TextView textView = new TextView(holderView.getContext());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_face, 0, 0);
        textView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dimen_15dp));
        textView.setText(context.getString(R.string.no_data_text_view));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(UIHelper.getColor(context, 2131100062));
        textView.setTag(noDataTextViewTag);
        chart.addView(textView);
      } else {
        chart.findViewWithTag(noDataTextViewTag).setVisibility(View.VISIBLE);
      }
    } else {
      if (chart.findViewWithTag(noDataTextViewTag) != null)
        chart.findViewWithTag(noDataTextViewTag).setVisibility(View.GONE);
      View avgBgView = ((ViewGroup) holderView.getParent()).findViewById(R.id.avgBgReading);
      avgBgView.setVisibility(View.VISIBLE);
      chart.setData(bgLineData);
    }
    // contentDescription is null until prepareDataSetForLineChart has run, so drawing first throws
    // NullPointerException.
    chart.setContentDescription(contentDescription.toString());
    chart.invalidate();
  }

  /**
   * The max covers every value while the min skips zeros, so missing days don't pull the center
   * down: {0, 120, 180, 0} gives (180 + 120) / 2 = 150. With nothing above zero the min would stay
   * Integer.MAX_VALUE, so it is reset and the center becomes 0.
   */
  public static int getYAxisCenter(int[] data) {
    int maxVal = Constants.ZERO;
    int minVal = Integer.MAX_VALUE;
    for (int i = Constants.ZERO; i < data.length; i++) {
      if (data[i] > maxVal)
        maxVal = data[i];
      if (data[i] < minVal && data[i] != Constants.ZERO)
        minVal = data[i];
    }
    if (maxVal == Constants.ZERO) // no reading: center on zero
    {
      setYAxisRangeToDefault = true;
      minVal = Constants.ZERO;
    } else {
      setYAxisRangeToDefault = false;
    }
    return (yAxisCenter = (maxVal + minVal) / 2);
  }

  public static LineData prepareDataSetForLineChart(int[] data, String[] days, String[] AVBDaysContent, int noOfDays) {
    Utils.init(context);
    setYAxisRangeToDefault = false;
    LVLineChartLength = noOfDays;
    List<ILineDataSet> dataSets = new ArrayList<>();
    List<Entry> entries = new ArrayList<>();
    // One color per line segment between neighbouring points, hence one fewer than data, while
    // circles get one color per point; an empty data array throws NegativeArraySizeException here.
    int colors[] = new int[data.length - 1];
    int circleColors[] = new int[data.length];

    int i = Constants.ZERO;

    int centerValue = getYAxisCenter(data);
    contentDescription = new StringBuilder();
    // With a center of zero or less no entries are added, leaving an empty data set.
    if (centerValue > Constants.ZERO) {
      for (; i < data.length; i++) {
        if (data[i] > Constants.ZERO) {
          entries.add(new Entry(i, data[i]));
          // Exactly one entry is added per index, so entries.get(i) is the entry just added; the
          // false flag marks a real reading for the value formatter.
          entries.get(i).setData(false);
          String bgValForContentDescription = String.valueOf(data[i]);
          // AVBDaysContent must be at least as long as data; values under Constants.VALUE_20 or
          // over Constants.VALUE_600 are described with the below or above strings instead of the
          // number.
          if (data[i] < Constants.VALUE_20)
            bgValForContentDescription = App.b.getString(R.string.below, Constants.VALUE_20);
          else if (data[i] > Constants.VALUE_600)
            bgValForContentDescription = App.b.getString(R.string.above, Constants.VALUE_600);
          contentDescription.append(AVBDaysContent[i]).append(" ").append(bgValForContentDescription).append(".  ");
        } else {
          // A missing day is plotted at the center with its data flag true, so its value label
          // prints empty.
          entries.add(new Entry(i, centerValue));
          entries.get(i).setData(true);
          contentDescription.append(AVBDaysContent[i]).append(" ").append("0").append(".  ");
        }

        setLineColors(colors, data, i);
        setCircleColors(circleColors, data, i);
      }
    }

    LineDataSet dataSet = new LineDataSet(entries, "At a glance");
    dataSet.setColors(colors);
    dataSet.setCircleColors(circleColors);
    dataSet.setDrawCircleHole(false);
    dataSet.setCircleRadius(4f);
    dataSet.setValueTextSize(12f);
    dataSet.setLineWidth(2f);

    dataSet.setValueFormatter(new IValueFormatter() {
      @Override
      public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        // Remove default values Not to display when no reading
        if ((boolean)entry.getData()) {
          return "";
        } else {
          // Real readings outside the bounds show clamped text; otherwise the integer part is
          // shown, so 142.7 shows "142".
          if (value < Constants.VALUE_20) return "<" + Constants.VALUE_20;
          if (value > Constants.VALUE_600) return ">" + Constants.VALUE_600;
          return new StringBuilder().append((int) value).append("").toString();
        }

      }
    });
    dataSets.add(dataSet);
    bgLineData = new LineData(dataSets);

    xAxisLabels = new String[noOfDays];
    xAxisLabels = days;
    return bgLineData;
  }

  private static void setChartConfiguration(LineChart chart) {

    chart.setId(2131297058);
    chart.setDrawGridBackground(false);
    chart.setDescription(null);
    chart.setTouchEnabled(false);

    chart.setPadding(Constants.ZERO, Constants.ZERO, Constants.ZERO, Constants.ZERO);

    Legend l = chart.getLegend();
    l.setEnabled(false);

    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setEnabled(false);
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);

    XAxis xAxis = chart.getXAxis();
    xAxis.setEnabled(true);
    xAxis.setDrawGridLines(false);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGranularity(1f);
    xAxis.setLabelCount(LVLineChartLength);
    xAxis.setDrawAxisLine(false);
    // Reads the static context, not drawLineChart's parameter, so setContext must already have
    // been called.
    chart.setExtraRightOffset(context.getResources().getDimension(R.dimen.dimen_23dp));
    chart.setExtraLeftOffset(context.getResources().getDimension(R.dimen.dimen_23dp));

    chart.setNoDataText(null);
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        return (value < xAxisLabels.length && value >= Constants.ZERO) ? xAxisLabels[(int) value] : "";
      }
    });
    xAxis.setDrawLabels(true);
  }

  /**
   * Positive readings get lv_red1color whether low, high or in range; zero or negative values get
   * lv_gray3color.
   */
  private static void setCircleColors(int[] circleColors, int[] data, int i) {
    if (data[i] > Constants.ZERO) {
      if (BgReadingRange.isLow(data[i])) {
        circleColors[i] = UIHelper.getColor(context, R.color.lv_red1color);
      } else if (BgReadingRange.isHigh(data[i])) {
        circleColors[i] = UIHelper.getColor(context, R.color.lv_red1color);
      } else {
        circleColors[i] = UIHelper.getColor(context, R.color.lv_red1color);
      }
    } else {
      circleColors[i] = UIHelper.getColor(context, R.color.lv_gray3color);
    }
  }

  public static void setContext(Context contx) {
    context = contx;
  }

  /**
   * A missing day grays both segments touching it, the one ending at i and the one starting at i,
   * while a reading only sets the segment starting at i blue. For {100, 0, 120}: index 0 sets
   * colors[0] blue, index 1 grays colors[0] and colors[1], index 2 has no segment, so both end
   * gray.
   */
  private static void setLineColors(int[] colors, int[] data, int i) {
    if (data[i] == Constants.ZERO) {
      if (i > Constants.ZERO)
        colors[i - 1] = UIHelper.getColor(context, R.color.lv_gray3color);
      if (i < colors.length) colors[i] = UIHelper.getColor(context, R.color.lv_gray3color);
    } else {
      if (i < colors.length) colors[i] = UIHelper.getColor(context, R.color.lv_blue8color);
    }
  }

  public enum LVLineChartLengthOptions {
    LVLineChartLengthLarge(Constants.DAYS_PER_WEEK), LVLineChartLengthSmall(4);

    int noOfDays;

    LVLineChartLengthOptions(int days) {
      this.noOfDays = days;
    }

    public int getNoOfDays() {
      return noOfDays;
    }

  }

}
