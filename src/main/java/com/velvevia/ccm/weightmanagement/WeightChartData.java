/*
 * Turns weight readings into chart data for three periods (seven, thirty and ninety days) and
 * serves whichever one mChartTimePeriod selects. Each setXDayData call runs buildDataPoints to
 * bucket the readings into per-interval averages. It then runs updateYRange to derive that
 * period's padded Y bounds and updateDateRange to build its label. Both read the points and
 * endDate that the build step leaves behind. The off-chart and target setters store their value
 * and re-run the same pipeline from the stored readings, so those values and the readings can
 * arrive in any order. Getters switch on mChartTimePeriod and fall back to the ninety-day values
 * for any other case.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Context;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.db.entity.WeightStats;
import com.velvevia.ccm.db.entity.WeightTarget;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.weightmanagement.WeightMetricChartFragment.WeightChartTimePeriod;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class WeightChartData {
    /**
     * Smallest data span, in weight units, that updateYRange pads around, so a narrow series such
     * as 180 to 184 is treated as spanning 10.
     */
    public static final double MIN_Y_RANGE = 10.0d;
    /**
     * The data span is divided by RANGE_FRACTION to get the full padded span. TOP_PADDING_RATIO of
     * that span goes above the max and BOTTOM_PADDING_RATIO below the min. Since 0.40 + 0.25 +
     * 0.35 = 1, the data fills the middle 40% with more room below than above.
     */
    public static final double TOP_PADDING_RATIO = 0.25d;
    public static final double BOTTOM_PADDING_RATIO = 0.35d;
    public static final double RANGE_FRACTION = 0.40d;

    /**
     * One chart point. For bucket points x is the 1-based bucket index, and for the off-chart
     * point it is a day offset. y is the bucket average, or null when the bucket had no readings.
     * The two dates bound the interval and are null for the off-chart point. Being an inner class,
     * it reads the enclosing object's mChartTimePeriod.
     */
    public class WeightChartDataPoint {
        public int x;
        public Double y;
        public DateTime intervalStartDate;
        public DateTime intervalEndDate;

        public WeightChartDataPoint(int x,
                             Double y,
                             DateTime intervalStartDate,
                             DateTime intervalEndDate) {
            this.x = x;
            this.y = y;
            this.intervalStartDate = intervalStartDate;
            this.intervalEndDate = intervalEndDate;
        }

        /**
         * Builds the axis label from the currently selected period of the enclosing object, not
         * the period the point was built for. Seven days gives a day of the week, ninety days a
         * month-day, and any other period a two-line start - end range. The off-chart point
         * carries no dates and gets an empty string.
         */
        public String getDateString() {
            if (intervalStartDate == null || intervalEndDate == null) {
                return "";
            }

            boolean isOneWeek = mChartTimePeriod == WeightChartTimePeriod.sevenDays;
            boolean isThreeMonths = mChartTimePeriod == WeightMetricChartFragment.WeightChartTimePeriod.ninetyDays;

            if (isOneWeek) {
                return JodaDateTimeConverterKt.shortDayOfWeek(intervalStartDate);
            } else if (isThreeMonths) {
                return JodaDateTimeConverterKt.abbrMonthDay(intervalStartDate, false, false, null);
            } else {
                return JodaDateTimeConverterKt.slashedNumberMonthDay(intervalStartDate, false) + " -\n" +
                        JodaDateTimeConverterKt.slashedNumberMonthDay(intervalEndDate, false);
            }
        }

        /**
         * Gives the full start-to-end range whatever the selected period, for screen-reader text.
         */
        public String getReadableDateRangeForAccessibility() {
            return JodaDateTimeConverterKt.monthDayRange(intervalStartDate, intervalEndDate, true);
        }
    }

    /**
     * The last non-null lists passed to each setXDayData, kept so the off-chart and target setters
     * can rebuild the points from them; each stays null until its first list arrives.
     */
    public List<WeightReading> sevenDayReadings;
    public List<WeightReading> thirtyDayReadings;
    public List<WeightReading> ninetyDayReadings;

    /**
     * Optional single reading per period, which buildDataPoints inserts at index 0 of that
     * period's points.
     */
    public WeightReading sevenDayOffChartReading;
    public WeightReading thirtyDayOffChartReading;
    public WeightReading ninetyDayOffChartReading;

    public boolean weightGoalEnabled;

    /** Chart data points. */
    public List<WeightChartDataPoint> sevenDayDataPoints = new ArrayList<>();
    public List<WeightChartDataPoint> thirtyDayDataPoints = new ArrayList<>();
    public List<WeightChartDataPoint> ninetyDayDataPoints = new ArrayList<>();

    /** Stats. */
    public WeightStats sevenDayDelta;
    public WeightStats thirtyDayDelta;
    public WeightStats ninetyDayDelta;

    /** Y ranges. */
    public double sevenDayMinY;
    public double sevenDayMaxY;
    public double thirtyDayMinY;
    public double thirtyDayMaxY;
    public double ninetyDayMinY;
    public double ninetyDayMaxY;

    /** Date text ranges. */
    public String sevenDayDateRange;
    public String thirtyDayDateRange;
    public String ninetyDayDateRange;

    /** Target. */
    public WeightTarget mWeightTarget;

    /** Enums. */
    public WeightChartTimePeriod mChartTimePeriod;

    /** Date objects. */
    public DateTime endDate;

    /**
     * Formats the span from the period's start date up to endDate, which the constructor sets to
     * the end of today, and stores it in that period's label field.
     */
    public final void updateDateRange(WeightChartTimePeriod timePeriod) {
        String dateRange = JodaDateTimeConverterKt.monthDayRange(timePeriod.getStartDate(endDate), endDate, true);

        switch (timePeriod) {
            case sevenDays:
                sevenDayDateRange = dateRange;
                break;
            case thirtyDays:
                thirtyDayDateRange = dateRange;
                break;
            case ninetyDays:
                ninetyDayDateRange = dateRange;
                break;
        }
    }

    /**
     * Computes padded Y bounds for one period from its current points. When a target exists, min
     * and max are seeded with the target weight so the target always lies inside the range. Null
     * averages from empty buckets are skipped. Example with points from 180 to 184 and no target:
     * range = max(10, 4) = 10, padded = 10 / 0.40 = 25, max = 184 + 6.25 = 190.25, min = 180 -
     * 8.75 = 171.25.
     */
    public final void updateYRange(WeightChartTimePeriod timePeriod) {
        List<WeightChartDataPoint> dataPoints;

        switch (timePeriod) {
            case sevenDays:
                dataPoints = sevenDayDataPoints;
                break;
            case thirtyDays:
                dataPoints = thirtyDayDataPoints;
                break;
            case ninetyDays:
            default:
                dataPoints = ninetyDayDataPoints;
                break;
        }

        double minValue = mWeightTarget != null ? mWeightTarget.weight : Double.MAX_VALUE;
        double maxValue = mWeightTarget != null ? mWeightTarget.weight : Double.MIN_VALUE;
        for (WeightChartDataPoint dataPoint : dataPoints) {
            if (dataPoint.y != null) {
                if (dataPoint.y < minValue) {
                    minValue = dataPoint.y;
                }
                if (dataPoint.y > maxValue) {
                    maxValue = dataPoint.y;
                }
            }
        }

        // Keep some padding above and below the max and min values
        if (minValue != Double.MAX_VALUE) {
            double range = Math.max(MIN_Y_RANGE, maxValue - minValue);
            double paddedRange = range / RANGE_FRACTION;
            maxValue += paddedRange * TOP_PADDING_RATIO;
            minValue -= paddedRange * BOTTOM_PADDING_RATIO;
        }

        switch (timePeriod) {
            case sevenDays:
                sevenDayMinY = minValue;
                sevenDayMaxY = maxValue;
                break;
            case thirtyDays:
                thirtyDayMinY = minValue;
                thirtyDayMaxY = maxValue;
                break;
            case ninetyDays:
                ninetyDayMinY = minValue;
                ninetyDayMaxY = maxValue;
                break;
        }
    }

    /**
     * Splits the period into getNumberOfIntervals buckets of getChartInterval days each, counted
     * from the period start, and averages each bucket's weights. A reading's bucket is its
     * whole-day offset from the start divided by the interval. With a 7-day interval, a reading 15
     * days in lands in bucket 15 / 7 = 2. The readings are expected to fall within the period,
     * because the index goes straight into buckets.get.
     */
    public final List<WeightChartDataPoint> buildDataPoints(
            List<WeightReading> rawData,
            WeightChartTimePeriod timePeriod) {
        final DateTime periodStart = timePeriod.getStartDate(endDate);

        // Set up buckets to hold chart data
        List<List<WeightReading>> buckets = new ArrayList<>();
        for (int i = 0; i < timePeriod.getNumberOfIntervals(); ++i) {
            buckets.add(new ArrayList<>());
        }

        // Distribute readings into the buckets for each chart interval
        for (WeightReading reading : rawData) {
            // Counts whole days between the two local date-times, so a reading late on the start
            // day still counts as day 0.
            Days timeSinceStart = Days.daysBetween(
                    periodStart.toLocalDateTime(),
                    reading.getTimestamp().toLocalDateTime());

            buckets.get(timeSinceStart.getDays() / timePeriod.getChartInterval())
                    .add(reading);
        }

        // Calculate the average for each bucket
        List<WeightChartDataPoint> dataPoints = new ArrayList<>();
        for (int i = 0; i < buckets.size(); ++i) {
            // look for the average in the current bucket
            double sum = 0;
            int count = 0;
            for (WeightReading reading : buckets.get(i)) {
                ++count;
                sum += reading.getWeight();
            }

            // An empty bucket keeps a null average, which updateYRange skips and
            // hasDataForCurrentPeriod ignores.
            Double average = null;
            if (count > 0) {
                average = sum / count;
            }

            // Add the average to the chart dataset
            DateTime intervalStartDate = periodStart.plusDays(i * timePeriod.getChartInterval());
            DateTime intervalEndDate = periodStart.plusDays(
                    ((i + 1) * timePeriod.getChartInterval()) - 1);
            dataPoints.add(new WeightChartDataPoint(
                    i + 1,
                    average,
                    intervalStartDate,
                    intervalEndDate));
        }

        // Add the off-chart value to front of the dataset
        WeightReading offChartReading = null;
        switch (timePeriod) {
            case sevenDays:
                offChartReading = sevenDayOffChartReading;
                break;
            case thirtyDays:
                offChartReading = thirtyDayOffChartReading;
                break;
            case ninetyDays:
                offChartReading = ninetyDayOffChartReading;
                break;
        }
        // The off-chart point gets its raw day offset from the period start as x and no interval
        // dates. It is inserted ahead of all bucket points.
        if (offChartReading != null) {
            Days timeSinceStart = Days.daysBetween(
                    periodStart.toLocalDateTime(),
                    offChartReading.getTimestamp().toLocalDateTime());
            dataPoints.add(0, new WeightChartDataPoint(
                    timeSinceStart.getDays(),
                    offChartReading.getWeight(),
                    null,
                    null));
        }

        return dataPoints;
    }


    // ***** Getters and Setters *****

    public String getChartDates() {
        switch (mChartTimePeriod) {
            case sevenDays:
                return sevenDayDateRange;
            case thirtyDays:
                return thirtyDayDateRange;
            case ninetyDays:
            default:
                return ninetyDayDateRange;
        }
    }

    public List<WeightChartDataPoint> getDataPoints() {
        switch (mChartTimePeriod) {
            case sevenDays:
                return sevenDayDataPoints;
            case thirtyDays:
                return thirtyDayDataPoints;
            case ninetyDays:
            default:
                return ninetyDayDataPoints;
        }
    }

    /**
     * Formats the selected period's stats, or returns the default placeholder string when those
     * stats have not been set.
     */
    public String getDelta(Context context) {
        WeightStats delta = null;
        switch (mChartTimePeriod) {
            case sevenDays:
                delta = sevenDayDelta;
                break;
            case thirtyDays:
                delta = thirtyDayDelta;
                break;
            case ninetyDays:
            default:
                delta = ninetyDayDelta;
                break;
        }

        return delta != null ? delta.getChangeString(context) : context.getString(R.string.weight_default_value);
    }

    /**
     * Shows the target weight as a plain number, or the placeholder when no target is set.
     */
    public String getGoalString(Context context) {
        return mWeightTarget != null ? String.valueOf(mWeightTarget.weight) : context.getString(R.string.weight_default_value);
    }

    public boolean getIsWeightGoalEnabled() {
        return weightGoalEnabled;
    }

    /**
     * With minX fixed at 0.5, the X axis runs from 0.5 to 0.5 + the interval count, for example
     * 0.5 to 7.5 for seven buckets. That leaves half a unit beside the points at 1 and at the last
     * index.
     */
    public double getMaxX() {
        return getMinX() + mChartTimePeriod.getNumberOfIntervals();
    }

    public double getMaxY() {
        switch (mChartTimePeriod) {
            case sevenDays:
                return sevenDayMaxY;
            case thirtyDays:
                return thirtyDayMaxY;
            case ninetyDays:
            default:
                return ninetyDayMaxY;
        }
    }

    public double getMinX() {
        return 0.5d;
    }

    public double getMinY() {
        switch (mChartTimePeriod) {
            case sevenDays:
                return sevenDayMinY;
            case thirtyDays:
                return thirtyDayMinY;
            case ninetyDays:
            default:
                return ninetyDayMinY;
        }
    }

    /**
     * True when some point with x above 0.5 has a value. Every bucket point passes the x test, so
     * this means any bucket got a reading, or the off-chart point has a day offset of at least 1.
     */
    public boolean hasDataForCurrentPeriod() {
        List<WeightChartDataPoint> dataPoints = new ArrayList<>();

        switch (mChartTimePeriod) {
            case sevenDays:
                dataPoints = sevenDayDataPoints;
                break;
            case thirtyDays:
                dataPoints = thirtyDayDataPoints;
                break;
            case ninetyDays:
            default:
                dataPoints = ninetyDayDataPoints;
                break;
        }

        boolean hasData = false;
        for (WeightChartDataPoint dataPoint : dataPoints) {
            if (dataPoint.x > getMinX() && dataPoint.y != null) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    public void setIsWeightGoalEnabled(Boolean weightGoalEnabled) {
        this.weightGoalEnabled = weightGoalEnabled;
    }

    /**
     * Null is ignored, so a rebuild from the off-chart or target setters before any readings
     * arrive does nothing. Otherwise the points are rebuilt first, then the Y range, then the
     * label, because updateYRange reads the freshly built points.
     */
    public void setNinetyDayData(List<WeightReading> ninetyDayReadings) {
        if (ninetyDayReadings != null) {
            this.ninetyDayReadings = ninetyDayReadings;
            this.ninetyDayDataPoints = buildDataPoints(ninetyDayReadings, WeightChartTimePeriod.ninetyDays);
            updateYRange(WeightChartTimePeriod.ninetyDays);
            updateDateRange(WeightChartTimePeriod.ninetyDays);
        }
    }

    public void setNinetyDayDelta(WeightStats ninetyDayDelta) {
        this.ninetyDayDelta = ninetyDayDelta;
    }

    /**
     * Stores the reading and rebuilds from the saved ninety-day readings so the new point appears.
     * If no readings were set yet, the next setNinetyDayData picks it up.
     */
    public void setNinetyDayOffChart(WeightReading ninetyDayOffChartReading) {
        this.ninetyDayOffChartReading = ninetyDayOffChartReading;
        setNinetyDayData(ninetyDayReadings);
    }

    public void setSevenDayData(List<WeightReading> sevenDayReadings) {
        if (sevenDayReadings != null) {
            this.sevenDayReadings = sevenDayReadings;
            this.sevenDayDataPoints = buildDataPoints(sevenDayReadings, WeightChartTimePeriod.sevenDays);
            updateYRange(WeightChartTimePeriod.sevenDays);
            updateDateRange(WeightChartTimePeriod.sevenDays);
        }
    }

    public void setSevenDayDelta(WeightStats sevenDayDelta) {
        this.sevenDayDelta = sevenDayDelta;
    }

    public void setSevenDayOffChart(WeightReading sevenDayOffChartReading) {
        this.sevenDayOffChartReading = sevenDayOffChartReading;
        setSevenDayData(sevenDayReadings);
    }

    public void setTarget(WeightTarget weightTarget) {
        this.mWeightTarget = weightTarget;
        // All three sets are rebuilt here, so every Y range includes the current target.
        setSevenDayData(sevenDayReadings);
        setThirtyDayData(thirtyDayReadings);
        setNinetyDayData(ninetyDayReadings);
    }

    public void setThirtyDayData(List<WeightReading> thirtyDayReadings) {
        if (thirtyDayReadings != null) {
            this.thirtyDayReadings = thirtyDayReadings;
            this.thirtyDayDataPoints = buildDataPoints(thirtyDayReadings, WeightChartTimePeriod.thirtyDays);
            updateYRange(WeightChartTimePeriod.thirtyDays);
            updateDateRange(WeightChartTimePeriod.thirtyDays);
        }
    }

    public void setThirtyDayDelta(WeightStats thirtyDayDelta) {
        this.thirtyDayDelta = thirtyDayDelta;
    }

    public void setThirtyDayOffChart(WeightReading thirtyDayOffChartReading) {
        this.thirtyDayOffChartReading = thirtyDayOffChartReading;
        setThirtyDayData(thirtyDayReadings);
    }

    /**
     * Every period's start date is derived from endDate, the end of today. weightGoalEnabled is
     * assigned false just before the choice, so the initial period is seven days.
     */
    public WeightChartData() {
        endDate = DateUtils.getEndOfDayFromDate(LocalDate.now());

        // check if the user has a target and default to the selected time period
        weightGoalEnabled = false;
        mChartTimePeriod = weightGoalEnabled ? WeightChartTimePeriod.thirtyDays : WeightChartTimePeriod.sevenDays;
    }
}
