/*
 * Classifies blood-glucose readings against the user's pre-meal or post-meal target thresholds
 * from User.INSTANCE, and turns a reading list into per-day or per-week averages for a line chart.
 * prepareDataSetForLineChart reallocates the shared static arrays (bucketSums, bucketCounts,
 * labels, rangeCounts) and fills them through tallyRangeForReading, findBucketIndex and
 * addToDataset. getChecksAverage and getChecksCountInRange then read those statics, so they only
 * reflect the most recent prepare call. countRangesInReadings likewise fills the three static
 * range counts that calculateBGCountForSpecifiedRange divides. The tag methods map a reading's eat
 * code and value to a band, then to a color or text resource.
 */
package com.velvevia.ccm.bg;

import android.content.Context;

import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.utils.LineChartUtils;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class BGUtils {


    /**
     * Meter limits; readings beyond them are carried as flags on the reading and shown with the
     * strings below instead of a number.
     */
    public static int LVHighOutOfRangeBGThreshold = 600;
    public static int LVLowOutOfRangeBGThreshold = 20;

    public static String LVLowOutOfRangeBGString     =    "<20";
    public static String LVHighOutOfRangeBGString    =    ">600";

    // these values mark out of range high(9999) / low (0) values
    public static final int checklistOORHighDBValue = 9999; // tells whether high out of range reading
    public static final int checklistOORLowDBValue = 0; // tells whether low out of range reading

    // values used for calculations
    public static int OORHighValueForCalculations  =   LVHighOutOfRangeBGThreshold +1; // we add one here to be used for calculations
    public static int OORLowValueForCalculations   =   LVLowOutOfRangeBGThreshold -1; // we subtract one here to be used for calculations

    // value used for display
    public static int OORHighValueForDisplay = LVHighOutOfRangeBGThreshold; // used for display
    public static int OORLowValueForDisplay  = LVLowOutOfRangeBGThreshold; // used for display

    // eat codes
    public static final int kBeforeBreakfast   =   6,
                     kBeforeLunch       =   7,
                     kBeforeDinner      =   8;

    /**
     * Null until prepareDataSetForLineChart runs; every call replaces all four arrays. bucketSums
     * holds raw sums during the scan and per-bucket averages after it.
     */
    public static String[]   bucketLabels   =   null;
    public static String[]   bucketAccessibilityLabels = null;
    public static int[]      bucketCounts   =   null;
    public static int[]      bucketSums     =   null;
    public static int weeklyBucketDays = 7;
    public static int dailyBucketDays = 1;
    public static double checksAverage = 0.0;

    /**
     * Selector codes for calculateBGCountForSpecifiedRange; their values equal the LVBGRange
     * indexes (in range 0, hyper 1, hypo 2).
     */
    public static int hyperRangeRequired = 1; // represents hyper BG range
    /**
     * Doubles, so the later fractions use floating division.
     */
    public static double hyperRangeCount = 0;
    public static int hypoRangeRequired = 2; // represents hypo BG range
    public static double hypoRangeCount = 0;
    public static int inRangeRequired = 0; // represents in range BG range
    public static double inRangeCount = 0;
    /**
     * Sized LVBGRange.NOOFBGRANGES.index (3) and indexed by LVBGRange slot; tallyRangeForReading
     * needs it allocated by prepareDataSetForLineChart first.
     */
    public static int[] rangeCounts;


    /**
     * Mixes settings: the low band comes from the pre-meal setting (very-low inclusive, low
     * exclusive) and the high band from the post-meal setting (high exclusive, very-high
     * inclusive).
     */
    public static boolean isMidRange(int bgValue) {
        User  user   =   User.INSTANCE;
        return ((bgValue >= user.getPreMealBGSetting().getVeryLowThreshold() && bgValue < user.getPreMealBGSetting().getLowThreshold()) || (bgValue > user.getPostMealBGSetting().getHighThreshold() && bgValue <= user.getPostMealBGSetting().getVeryHighThreshold()));
    }

    public static boolean isHypoRange(BGReading mBGReading) {
        BGTargetRange bgTargetRange =  isPreMealBG(mBGReading)? User.INSTANCE.getPreMealBGSetting() : User.INSTANCE.getPostMealBGSetting();
        return mBGReading.value < bgTargetRange.getLowThreshold();
    }

    public static boolean isHyperRange(BGReading mBGReading) {
        BGTargetRange bgTargetRange =  isPreMealBG(mBGReading)?User.INSTANCE.getPreMealBGSetting() : User.INSTANCE.getPostMealBGSetting();
        return mBGReading.value > bgTargetRange.getHighThreshold();
    }

    public static boolean isPreMealBG(BGReading mBGReading) {
        int eatCode = mBGReading.eatCode;
        return (eatCode == kBeforeBreakfast || eatCode == kBeforeLunch || eatCode == kBeforeDinner);
    }

    /**
     * Uses the out-of-range flags stored on the reading, not its value.
     */
    public static boolean isOutOfValidRange(BGReading bg) {
        return (isHyperOutOfRange(bg) || isHypoOutOfRange(bg));
    }

    public static boolean isHyperOutOfRange(BGReading bgReading) {
        return bgReading.isOORHigh;
    }

    public static boolean isHypoOutOfRange(BGReading bgReading) {
        return bgReading.isOORLow;
    }

    /**
     * Comparisons are strict, so a value equal to the low or high threshold is counted as in
     * range.
     */
    public static void tallyRangeForReading(BGReading bg) {
        BGTargetRange bgTargetRange;

        if (isPreMealBG(bg)) {
            bgTargetRange = User.INSTANCE.getPreMealBGSetting();
        } else {
            bgTargetRange = User.INSTANCE.getPostMealBGSetting();
        }

        if (bg.value < bgTargetRange.getLowThreshold()) {
            rangeCounts[LVBGRange.HYPORANGE.index]++;
        } else if (bg.value > bgTargetRange.getHighThreshold()) {
            rangeCounts[LVBGRange.HYPERRANGE.index]++;
        } else {
            rangeCounts[LVBGRange.INRANGE.index]++;
        }
    }


    /**
     * Bucket index j counts back from today, so it is mirrored to put the newest bucket last. With
     * 4 buckets, j=0 lands in slot 3 and j=3 in slot 0.
     */
    public static void addToDataset(BGReading bg, int  theDateBucket, int  numBuckets) {
        int loc = (numBuckets - theDateBucket) - 1;
        bucketCounts[loc]++;
        bucketSums[loc] = bucketSums[loc] + bg.value;
    }

    /**
     * endOfToday is 23:59:59.999 today. Bucket j spans bucketSz days ending j*bucketSz days before
     * that; with weekly size, j=1 covers 7 to 14 days back. Returns -1 when no bucket matches.
     */
    public static int findBucketIndex(BGReading reading, int numBuckets, int bucketSz) {
        DateTime endOfToday  =  DateTime.now().plusDays(1).withTimeAtStartOfDay().minus(1L);
        for (int j = 0; j < numBuckets; ++j) {
            DateTime d1 = endOfToday.minusDays((j * bucketSz));
            DateTime d2 = endOfToday.minusDays((j + 1) * bucketSz);
            if (DateUtils.isInLocalDateTimeRange(reading.timestamp, d1.toLocalDateTime(), d2.toLocalDateTime())) {
                return j;
            }
        }

        return -1;
    }

    /**
     * Weekly buckets are used only when the range equals LVLineChartRangeLarge (30 days); any
     * other value gives daily buckets. With a null list the arrays stay zero-filled, the labels
     * stay null, and checksAverage keeps its previous value.
     */
    public static void prepareDataSetForLineChart(List<BGReading> mBGs, int lineChartRange, int numBuckets, boolean drawLineChart) {
        int bucketSz;
        if (lineChartRange == LVLineChartRange.LVLineChartRangeLarge.getNoOfDays()) {
            bucketSz = weeklyBucketDays;
        } else {
            bucketSz = dailyBucketDays;
        }

        bucketSums = new int[numBuckets];
        bucketCounts = new int[numBuckets];
        bucketLabels = new String[numBuckets];
        bucketAccessibilityLabels = new String[numBuckets];
        rangeCounts = new int[LVBGRange.NOOFBGRANGES.index];

        DateTime now = DateTime.now();
        if (null != mBGs) {
            // Counts only readings that found a bucket and is later divided by
            // bucketSz*numBuckets. Example: 9 checks over 4 daily buckets gives 2.25, rounded to
            // one decimal as 2.3.
            int  numChecks = 0;
            DateTime endOfToday  =  now.plusDays(1).withTimeAtStartOfDay().minus(1L);
            for (int i = 0; i < mBGs.size(); i++) {
                // The scan stops at the first reading not after the window start, so the list must
                // be ordered newest first; readings after endOfToday are skipped without stopping
                // it.
                if (mBGs.get(i).timestamp.isAfter(endOfToday.minusDays((bucketSz * numBuckets)).toLocalDateTime())) {
                    if (mBGs.get(i).timestamp.isBefore(endOfToday.toLocalDateTime())) {
                        // Tallied before the bucket check, so rangeCounts may include readings
                        // that end up with no bucket.
                        tallyRangeForReading(mBGs.get(i));   // calculate counts for different ranges(hyper, hypo, in range)
                        int theDateBkt = findBucketIndex(mBGs.get(i), numBuckets, bucketSz);
                        if (theDateBkt > -1) {
                            numChecks++;
                            addToDataset(mBGs.get(i),  theDateBkt, numBuckets);
                        }
                    }
                } else {
                    //break when out of date range
                    break;
                }
            }
            // we don't want to show 0 in the label if average blood checks per day is between 0 to 1
            checksAverage = Math.round((double) numChecks / (bucketSz * numBuckets) * 10.0) / 10.0;
            Context context    =   ChronicCare.appContext;
            for (int  j  =  0;  j  <  numBuckets;  ++j) {
                if (bucketSz == weeklyBucketDays) {
                    DateTime d1 = endOfToday.minusDays((j * bucketSz));
                    // Adding 1 ms moves the start back to midnight, so a weekly label runs from
                    // the first day's start through the end of its last day.
                    DateTime d2 = endOfToday.plusMillis(1).minusDays((j + 1) * bucketSz);
                    // Labels use the same mirrored slot as addToDataset, keeping the oldest bucket
                    // first.
                    bucketLabels[numBuckets - j - 1] = JodaDateTimeConverterKt.numberedMonthDayRange(d2, d1, false);
                    String weeklyAverageAccessibilityLabel = context.getString(R.string.weekly_averages_blood_glucose_label_accessibility,JodaDateTimeConverterKt.abbrDayMonthYear(d2), JodaDateTimeConverterKt.abbrDayMonthYear(d1));
                    bucketAccessibilityLabels[numBuckets - j - 1] = weeklyAverageAccessibilityLabel;
                } else {
                    DateTime d1 = endOfToday.minusDays((j * bucketSz));
                    bucketLabels[numBuckets - j - 1] = JodaDateTimeConverterKt.shortDayOfWeek(d1);
                    String dailyAverageAccessibiltyLabel = context.getString(R.string.daily_averages_blood_glucose_label_accessibility,JodaDateTimeConverterKt.fullDayOfWeek(d1));
                    bucketAccessibilityLabels[numBuckets - j - 1] = dailyAverageAccessibiltyLabel;
                }
                // The loop visits every slot once, so every bucket is averaged. Empty buckets keep
                // 0 instead of dividing by zero.
                if (bucketCounts[j] > 0) {
                    bucketSums[j] = (int)Math.round(1.0 * bucketSums[j] / bucketCounts[j]);
                }
            }
        }

        // With drawLineChart false, the results stay only in the static fields for later readers.
        if (drawLineChart) {
            LineChartUtils.prepareDataSetForLineChart(bucketSums, bucketLabels, bucketAccessibilityLabels, numBuckets);
        }
    }

    public static int getChartBucketSize(int spreadTmp) {
        //
        // here we try to compute a minimum size for our Y scale.
        // if the spread is > 0 && < 60   size = 10
        //                    >= 60 && < 150  size = 20
        //                    >= 150 && < 300 size = 50
        //                    >= 300         size = 100
        //                    otherwise      size = 20
        if (spreadTmp > 0 && spreadTmp < 60) {
            return   ChartBucketSize.BUCKETTEN.value;
        } else if (spreadTmp >= 60 && spreadTmp < 150) {
            return ChartBucketSize.BUCKETTWENTY.value;
        } else if (spreadTmp >= 150 && spreadTmp < 300) {
            return ChartBucketSize.BUCKETFIFTY.value;
        } else if (spreadTmp >= 300) {
            return ChartBucketSize.BUCKETHUNDRED.value;
        }

        // Reached only when the spread is zero or negative.
        return ChartBucketSize.BUCKETTWENTY.value;
    }

    /**
     * Rebuilds the map on each call. Codes outside 6 to 13, or null, return an empty string.
     */
    public static String getMealFromEatCode(Integer eatCode) {
        HashMap<Integer, String> eatCodes = new HashMap<>();
        Context context  =   ChronicCare.appContext;
        eatCodes.put(6, context.getString(R.string.meals_before_breakfast));
        eatCodes.put(7, context.getString(R.string.meals_before_lunch));
        eatCodes.put(8, context.getString(R.string.meals_before_dinner));

        eatCodes.put(9, context.getString(R.string.meals_after_breakfast));
        eatCodes.put(10, context.getString(R.string.meals_after_lunch));
        eatCodes.put(11, context.getString(R.string.meals_after_dinner));

        eatCodes.put(12, context.getString(R.string.meals_snack));
        eatCodes.put(13, context.getString(R.string.meals_no_meal));

        if (eatCodes.containsKey(eatCode)) {
            return eatCodes.get(eatCode);
        }

        return "";
    }

    /**
     * True only for source id 1.
     */
    public static boolean isBGSourceInTouch(BGReading mBGReading) {
        return (mBGReading.source == BGSource.InTouch.getBgSourceId());
    }

    /**
     * Codes 9 to 17; these overlap the eat-code numbers, but the two maps are separate.
     */
    public static String getFeelingFromCode(Integer feelingCode) {
        HashMap<Integer, String> feelings = new HashMap<>();
        Context  context  =  ChronicCare.appContext;
        feelings.put(9, context.getString(R.string.feeling_i_feel_fine));
        feelings.put(10, context.getString(R.string.feeling_i_do_not_feel_well));
        feelings.put(11, context.getString(R.string.feeling_light_headed));
        feelings.put(12, context.getString(R.string.feeling_stressed_out));
        feelings.put(13, context.getString(R.string.feeling_after_exercise));
        feelings.put(14, context.getString(R.string.feeling_ate_more));
        feelings.put(15, context.getString(R.string.feeling_increased_meds));
        feelings.put(16, context.getString(R.string.feeling_missed_meds));
        feelings.put(17, context.getString(R.string.feeling_other));

        if (feelings.containsKey(feelingCode)) {
            return feelings.get(feelingCode);
        }

        return "";
    }

    /**
     * Counts jump-sized steps until startingVal reaches or passes endingVal, then adds two.
     * Example: 0 to 100 by 20 takes 5 steps, so counter is 6 and the result is 7. If start is
     * already at or past the end, the result is 2. When start is below end, jump must be positive
     * for the loop to end.
     */
    public static int getSectionCountForXAxis(int startingVal, int endingVal, int jump) {
        int  counter  =   1;
        while (startingVal < endingVal) {
            startingVal += jump;
            ++counter;
        }

        return counter + 1;
    }

    /**
     * Integer division truncates toward zero: 137 with jump 20 gives 120, and -15 gives 0.
     */
    public static int getXAxisStartForChart(int startVal, int jump) {
        return ((startVal / jump) * jump);
    }

    /**
     * Resets and refills the three shared counts; the list must not be null. Hyper is tested
     * before hypo, and a reading flagged out of range whose value falls inside the thresholds is
     * counted in none of the three.
     */
    public static void countRangesInReadings(List<BGReading> mBGs) {
        hyperRangeCount = 0;
        hypoRangeCount = 0;
        inRangeCount = 0;
        for (BGReading bgReading :
                mBGs) {
            if (isHyperRange(bgReading)) {
                hyperRangeCount++;
            } else if (isHypoRange(bgReading)) {
                hypoRangeCount++;
            } else if (!isHyperOutOfRange(bgReading) && !isHypoOutOfRange(bgReading)) {
                inRangeCount++;
            }
        }
    }

    /**
     * Example: 6 in range, 3 hyper and 1 hypo give 0.3 for the hyper code. An unknown code or no
     * counted readings returns 0.
     */
    public static double calculateBGCountForSpecifiedRange(List<BGReading> mBGs, int chartBGRange) {
        countRangesInReadings(mBGs);
        double inRange = inRangeCount, hyperRange = hyperRangeCount, hypoRange = hypoRangeCount;
        double totalCount = inRange + hyperRange + hypoRange;
        if (totalCount > 0) {
            if (chartBGRange == inRangeRequired) {
                return inRange / totalCount;
            } else if (chartBGRange == hyperRangeRequired) {
                return hyperRange / totalCount;
            } else if (chartBGRange == hypoRangeRequired) {
                return hypoRange / totalCount;
            }
        }
        return 0;
    }

    public static double getChecksAverage() {
        return checksAverage;
    }

    /**
     * Index by LVBGRange slot. The counts come from the last prepareDataSetForLineChart call.
     */
    public static int getChecksCountInRange(int type) {
        // returns count of readings in the given range
        return rangeCounts[type];
    }

    /**
     * Example: 10 checks over 7 days is 1.428…, which Math.round on 14.28 turns into 1.4;
     * timeRange must be nonzero.
     */
    public static double getAverageDailyChecksForTimeRange(int timeRangeChecks, int timeRange) {
        double dailyChecksAverage = ((double)timeRangeChecks / timeRange);
        // we don't want to show 0 in the label if average blood checks per day is between 0 to 1
        dailyChecksAverage = Math.round(dailyChecksAverage * 10.0) / 10.0;
        return dailyChecksAverage;
    }

    /**
     * Sums every reading with no date filter and divides by the day count, not by the number of
     * readings. Example: 100, 120 and 140 over 2 days give 180. A null list gives 0.
     */
    public static double getAverageBGValueForDayCount(List<BGReading> mBGs, int numOfDays) {
        double totalBGsInRangeForToday = 0.0;
        if (null != mBGs) {
            for (BGReading mBG : mBGs) {
                totalBGsInRangeForToday += mBG.value;
            }
            totalBGsInRangeForToday = Math.round(totalBGsInRangeForToday / numOfDays);
        }
        return totalBGsInRangeForToday;
    }

    /**
     * endOfToday here is midnight starting tomorrow, so the small range starts at midnight six
     * days ago and the large range at midnight 27 days ago. Any other numDays returns null.
     */
    public static String getFormattedDateRangeForBGChart(int  numDays) {
        String formattedDateRangeString = null;
        DateTime now = DateTime.now();
        DateTime endOfToday  =  now.plusDays(1).withTimeAtStartOfDay();
        DateTime  startDate;
        if (numDays == LVLineChartRange.LVLineChartRangeSmall.getNoOfDays()) {
            startDate  =  endOfToday.minusWeeks(1);
            formattedDateRangeString  =  JodaDateTimeConverterKt.monthDayRange(startDate, now, true);
        } else if (numDays == LVLineChartRange.LVLineChartRangeLarge.getNoOfDays()) {
            startDate  =  endOfToday.minusWeeks(4);
            formattedDateRangeString  =  JodaDateTimeConverterKt.monthDayRange(startDate, now, true);
        }
        return formattedDateRangeString;
    }


    /**
     * Status codes mark distance from target, not direction: High (1) is the outermost band on
     * either side, Low (-1) the bands between very-low and low or between high and very-high, and
     * InRange (0) the rest. A value of zero or less skips the first test.
     */
    public static int getBgRangeByEatCode(int bgValue, boolean  isPreMeal) {

        BGTargetRange bgTargetRange   =   (isPreMeal) ? User.INSTANCE.getPreMealBGSetting() : User.INSTANCE.getPostMealBGSetting();

        if ((bgValue > 0 && bgValue < bgTargetRange.getVeryLowThreshold()) || bgValue > bgTargetRange.getVeryHighThreshold()) {
            return ADATargetRangeStatus.High.getStatusCode();
        } else if ((bgValue >= bgTargetRange.getVeryLowThreshold() && bgValue < bgTargetRange.getLowThreshold()) ||
                (bgValue > bgTargetRange.getHighThreshold() && bgValue <= bgTargetRange.getVeryHighThreshold())) {
            return ADATargetRangeStatus.Low.getStatusCode();
        }
        return ADATargetRangeStatus.InRange.getStatusCode();
    }


    /**
     * Five bands; high and very-high bounds are inclusive on the inner side. With example
     * thresholds 54/70/180/250, a value of 60 gives LOW, 180 gives INRANGE and 300 gives VERYHIGH.
     * A value of zero or less skips VERYLOW.
     */
    public static int getBGRangeText(int bgValue, boolean  isPreMeal) {
        BGTargetRange bgTargetRange   =   (isPreMeal) ? User.INSTANCE.getPreMealBGSetting() : User.INSTANCE.getPostMealBGSetting();

        if (bgValue > 0 && bgValue < bgTargetRange.getVeryLowThreshold()) {
            return LVBGRangeText.VERYLOW.getLVBGRange();
        } else if (bgValue >= bgTargetRange.getVeryLowThreshold() && bgValue < bgTargetRange.getLowThreshold()) {
            return LVBGRangeText.LOW.getLVBGRange();
        } else if (bgValue > bgTargetRange.getVeryHighThreshold()) {
            return LVBGRangeText.VERYHIGH.getLVBGRange();
        } else if ((bgValue > bgTargetRange.getHighThreshold()) && (bgValue <= bgTargetRange.getVeryHighThreshold())) {
            return LVBGRangeText.HIGH.getLVBGRange();
        } else {
            return LVBGRangeText.INRANGE.getLVBGRange();
        }
    }

    /**
     * Same outer-band test as getBgRangeByEatCode's High case, but it takes very-low from the
     * pre-meal setting and very-high from the post-meal setting.
     */
    public static boolean isHighRange(int bgValue) {
        return (((bgValue > 0 && bgValue < User.INSTANCE.getPreMealBGSetting().getVeryLowThreshold()) || bgValue > User.INSTANCE.getPostMealBGSetting().getVeryHighThreshold()));
    }

    /**
     * High status maps to the bg_indicator_low resource and Low status to bg_indicator_high; the
     * color resource's string is returned.
     */
    public static String getBGTagColor(BGReading bgReading) {
        boolean isPreMeal = isPreMealBG(bgReading);
        int bgRangeByEatCode = getBgRangeByEatCode(bgReading.value, isPreMeal);
        Context  context   =   ChronicCare.appContext;
        return (bgRangeByEatCode == ADATargetRangeStatus.High.getStatusCode()) ? context.getResources().getString(R.color.bg_indicator_low)
                : (bgRangeByEatCode == ADATargetRangeStatus.Low.getStatusCode()) ? context.getResources().getString(R.color.bg_indicator_high)
                : context.getResources().getString(R.color.bg_indicator_normal);
    }

    /**
     * Each of the five getBGRangeText bands maps to its own card string.
     */
    public static String getBGTagText(BGReading bgReading) {

        boolean isPreMeal = isPreMealBG(bgReading);
        int bgRangeText = getBGRangeText(bgReading.value, isPreMeal);
        Context   context    =   ChronicCare.appContext;
        return (bgRangeText == LVBGRangeText.VERYLOW.getLVBGRange()) ? context.getString(R.string.bg_card_very_low_range_text) :
                (bgRangeText == LVBGRangeText.LOW.getLVBGRange()) ? context.getString(R.string.bg_card_low_range_text) :
                        (bgRangeText == LVBGRangeText.HIGH.getLVBGRange()) ? context.getString(R.string.bg_card_high_range_text) :
                                (bgRangeText == LVBGRangeText.VERYHIGH.getLVBGRange()) ? context.getString(R.string.bg_card_very_high_range_text)
                                        : context.getString(R.string.bg_card_in_range_text);

    }

    /**
     * Returns the LVBGRangeText index, from 0 for very low to 4 for very high.
     */
    public static int getBGTagID(BGReading bgReading) {
        boolean isPreMeal = isPreMealBG(bgReading);
        return getBGRangeText(bgReading.value, isPreMeal);
    }

    /**
     * Flags take precedence over the numeric value, and the low flag is checked first.
     */
    public static String getBGValueForDisplay(BGReading bgReading) {
        return isHypoOutOfRange(bgReading) ? LVLowOutOfRangeBGString :
                (isHyperOutOfRange(bgReading) ? LVHighOutOfRangeBGString : String.valueOf(bgReading.value));
    }

    /**
     * Only InTouch (id 1) is tested, in isBGSourceInTouch.
     */
    public  enum   BGSource {
        InTouch(1),
        Web(7),
        Simulator(11);


        BGSource(int bgSourceId) {
            this.bgSourceId = bgSourceId;
        }

        public int bgSourceId;

        public int getBgSourceId() {
            return bgSourceId;
        }
    }


    /**
     * noOfDays is compared against the range passed to the chart and date-range methods; only
     * Large selects weekly buckets.
     */
    public enum LVLineChartRange {
        LVLineChartRangeLarge(30),
        LVLineChartRangeSmall(4);

        LVLineChartRange(int noOfDays) {
            this.noOfDays = noOfDays;
        }

        public int noOfDays;

        public int getNoOfDays() {
            return noOfDays;
        }
    }

    public enum ChartBucketSize {
        BUCKETTEN(10),
        BUCKETTWENTY(20),
        BUCKETFIFTY(50),
        BUCKETHUNDRED(100);

        public int value;

        ChartBucketSize(int value) {
            this.value = value;
        }
    }

    /**
     * Indexes run from very low to very high, and the tag methods compare them by value.
     */
    public enum LVBGRangeText {
        VERYLOW(0),
        LOW(1),
        INRANGE(2),
        HIGH(3),
        VERYHIGH(4);

        LVBGRangeText(int index) {
            this.index = index;
        }

        public int index;

        public int getLVBGRange() {
            return index;
        }
    }

    public enum LVBGRange {
        /**
         * Holds the number of slots (3) for sizing rangeCounts and is not a slot itself.
         */
        NOOFBGRANGES(3),
        HYPORANGE(2),
        HYPERRANGE(1),
        INRANGE(0);

        LVBGRange(int index) {
            this.index = index;
        }

        public int index;
    }

    public enum   ADATargetRangeStatus {
        High(1),     // High gets 1
        /**
         * Low gets -1 and marks the bands next to target.
         */
        Low(-1),
        InRange(0);  // In range gets 0
        public int statusCode;

        ADATargetRangeStatus(int adaStatusCode) {
            this.statusCode = adaStatusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
