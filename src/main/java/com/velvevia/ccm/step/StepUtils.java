/*
 * Prepares daily step records for a bar chart of a window of days and computes summary values from
 * them. fillMissingDays builds one zero-filled entry per day in the window and copies stored
 * values into matching slots. createBarData turns the list into bars by position, and
 * setupScatterChartParametersStep configures the chart axes from the same list. The x-axis labels
 * are the entries' day ids turned back into weekday names, so both calls must get the same list in
 * the same order. The static maxStepValue is shared and overwritten on each chart setup.
 */
package com.velvevia.ccm.step;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.utils.StringUtils;
import com.velvevia.ccm.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class StepUtils {

  /**
   * Holds the y-axis ceiling set by the latest setupScatterChartParametersStep call; it stays 0
   * until that runs.
   */
  public static int maxStepValue;

  /**
   * Returns 0 for a null or empty list. Otherwise integer division drops the fraction, so values
   * 1000 and 2001 average to 3001 / 2 = 1500.
   */
  public static int averageSteps(List<StepRecordDay> stepRecordDays) {
    int average = 0;
    if (stepRecordDays != null && stepRecordDays.size() != 0) {
      for (StepRecordDay stepRecordDay : stepRecordDays) {
        average += stepRecordDay.value;
      }
      average = average / stepRecordDays.size();
    }
    return average;
  }

  public static ArrayList<StepRecordDay> fillMissingDays(List<StepRecordDay> stepRecordDaysFromDB,
                                                         int startBufferDays) {
    ArrayList<StepRecordDay> stepRecordDaysAll = new ArrayList<>();
    // A window of zero or negative days returns an empty list before the stored records are read.
    if (startBufferDays <= 0) {
      return stepRecordDaysAll;
    }

    // initialize stepRecordDays with buffer days
    for (int i = 0; i < startBufferDays; i++) {
      // Slot i takes the day id for i days ago, so slot 0 is the day for offset 0 and each later
      // slot goes one more day back.
      int yearMonthDateId = DateUtils.getYearMonthDayNumFromDaysAgo(i);
      StepRecordDay stepRecord = new StepRecordDay();
      stepRecord.yearMonthDayId = yearMonthDateId;
      stepRecord.value = 0;
      stepRecordDaysAll.add(stepRecord);
    }

    int firstYearMonthDateId = stepRecordDaysAll.get(0).yearMonthDayId;
    int daysOffset;

    // map steps data to their corresponding dates
    for (StepRecordDay stepRecordDay : stepRecordDaysFromDB) {
      // The offset is measured from the slot 0 day id. Records whose offset falls outside
      // 0..startBufferDays-1 are dropped: with 7 slots, offset 3 fills slot 3, while offsets 7 or
      // -1 are ignored. If two records map to the same slot, the later one wins.
      daysOffset = DateUtils.daysBetweenYearMonthDay(stepRecordDay.yearMonthDayId, firstYearMonthDateId);
      if (daysOffset >= 0 && daysOffset < stepRecordDaysAll.size()) {
        stepRecordDaysAll.get(daysOffset).value = stepRecordDay.value;
      }
    }
    return stepRecordDaysAll;
  }

  /**
   * create the bar data set
   */
  public static BarDataSet createBarDataSet(List<BarEntry> yVals, int barColor, IValueFormatter iValueFormatter) {

    // The label is empty because the legend is turned off in the chart setup.
    BarDataSet set1 = new BarDataSet(yVals, "");
    set1.setColor(barColor);
    set1.setValueTextSize(12f);
    set1.setValueFormatter(iValueFormatter);
    set1.setDrawValues(true);

    return set1;
  }

  /**
   * create the bar data.
   */
  public static BarData createBarData(Context context, final List<StepRecordDay> stepRecordDays) {
    //populate value for the bar data
    ArrayList<BarEntry> values = new ArrayList<>();
    StepRecordDay stepRecordDay;
    for (int i = 0; i < stepRecordDays.size(); i++) {
      stepRecordDay = stepRecordDays.get(i);
      // The x value is the list index, so bars are evenly spaced in list order, whatever gaps
      // exist between the dates.
      BarEntry barEntry = new BarEntry(i, stepRecordDay.value);
      values.add(barEntry);
    }

    IValueFormatter iValueFormatter = new IValueFormatter() {
      @Override
      public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Zero-step bars get no value label, so padded days from fillMissingDays stay unlabeled.
        // Other values are cut to int and grouped with commas.
        if (value == 0) {
          return "";
        }else {
          return StringUtils.formatNumberWithCommas((int) value);
        }
      }
    };

    //build bar data set
    BarDataSet set1 = createBarDataSet(values, UIHelper.getColor(context,
        ContextExtensionsKt.getResourceIdByAttr(context, R.attr.bar_chart_color)), iValueFormatter);

    ArrayList<IBarDataSet> dataSets = new ArrayList<>();

    dataSets.add(set1);
    BarData data = new BarData(dataSets);
    // With one x unit per bar, a width of 0.5 fills half of each slot and leaves a gap between
    // bars.
    data.setBarWidth(0.5f);
    return data;

  }

  /**
   * Builds one localized label per day (full weekday name and step count) and joins them with no
   * separator of their own; any spacing must come from the string resource. A null list returns an
   * empty string.
   */
  public static String buildAccessibilityDescription(Context context, final List<StepRecordDay> stepRecordDays) {
    if (stepRecordDays == null) {
      return "";
    }
    StepRecordDay stepRecordDay;
    StringBuilder accessibilityDescription = new StringBuilder();
    for (int i = 0; i < stepRecordDays.size(); i++) {
      stepRecordDay = stepRecordDays.get(i);
      DateTime dateTime = new DateTime(DateUtils.yearMonthDayToDate(stepRecordDay.yearMonthDayId));
      String a11yLabel = context.getString(R.string.step_graph_label_accessibility,
          JodaDateTimeConverterKt.fullDayOfWeek(dateTime), stepRecordDay.value);
      accessibilityDescription.append(a11yLabel);
    }
    return accessibilityDescription.toString();
  }

  /**
   * The ids are stored as strings for the x-axis formatter, which parses them back to ints to get
   * weekday labels.
   */
  public static List<String> getYearMonthDayIds(List<StepRecordDay> stepRecordDays) {
    List<String> stringYearMonthDayId = new ArrayList<>();
    if (stepRecordDays == null || stepRecordDays.isEmpty()) {
      return stringYearMonthDayId;
    }

    for (StepRecordDay stepRecordDay : stepRecordDays) {
      stringYearMonthDayId.add(stepRecordDay.yearMonthDayId + "");
    }
    return stringYearMonthDayId;
  }

  /**
   * Starts from 0, so an empty or null list gives 0 and negative values never become the maximum.
   */
  public static int getMaxSteps(List<StepRecordDay> stepRecordDays) {
    int maximum = 0;
    if (stepRecordDays == null || stepRecordDays.isEmpty()) {
      return maximum;
    }

    for (StepRecordDay stepRecordDay : stepRecordDays) {
      if (stepRecordDay.value > maximum) {
        maximum = stepRecordDay.value;
      }
    }

    return maximum;
  }

  public static BarChart setupScatterChartParametersStep(Context context, BarChart chart, List<StepRecordDay> steps) {

    chart.setDrawGridBackground(false);
    chart.setTouchEnabled(false);
    chart.setDescription(null);
    chart.getLegend().setEnabled(false);
    chart.setExtraBottomOffset(30f);

    //left axis parameters, hide the Y axis
    int additionAxisBuffer = 4; // for spacing
    // Adds headroom above the tallest bar so its value label fits: a peak of 8000 steps gives an
    // axis top of 8004. The result is also kept in the shared static field.
    maxStepValue = getMaxSteps(steps) + additionAxisBuffer;
    chart.getAxisLeft().setAxisMaxValue(maxStepValue);
    chart.getAxisLeft().setAxisMinValue(0f);

    // Both y axes are hidden; the left axis still sets the vertical scale through its min and max.
    chart.getAxisLeft().setEnabled(false);
    chart.getAxisRight().setEnabled(false);

    //x axis setup
    XAxis xAxis = chart.getXAxis();
    xAxis.setEnabled(true);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // A granularity of 1 puts labels only at whole positions, matching the integer bar indices
    // from createBarData.
    xAxis.setGranularity(1f);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);


    final List<String> yearMonthDayIds = getYearMonthDayIds(steps);
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // Positions outside the list get no label. Fractional positions are truncated to the index
        // below them before lookup.
        if ((value < 0.0f || value >= yearMonthDayIds.size())) {
          return "";
        } else {
          int index = (int) value;
          if (TextUtils.isEmpty(yearMonthDayIds.get(index))) {
            return "";
          }

          int yearMonthDayId = Integer.parseInt(yearMonthDayIds.get(index));
          DateTime date = new DateTime(DateUtils.yearMonthDayToDate(yearMonthDayId));
          return JodaDateTimeConverterKt.shortDayOfWeek(date);
        }
      }
    });
    xAxis.setTextSize(12f);
    int color = UIHelper.getColor(context, R.color.mid_gray);
    xAxis.setTextColor(color);

    //show the axis labels
    xAxis.setDrawLabels(true);

    return chart;
  }
}
