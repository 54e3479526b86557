/*
 * Small numeric helpers: clock-derived pseudo-random picks, a counter shared across threads for
 * view ids, and a range-checked long-to-int conversion.
 */
package com.velvevia.lvmobility.utils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class MathUtils {

    private static final AtomicInteger seq = new AtomicInteger(1);

    /**
     * Sums year, day of year and second of day and takes the remainder, giving 0 to desiredRange -
     * 1; a range of 0 throws ArithmeticException.
     */
    public static int dateBasedRNG(DateTime dateTime, int desiredRange) {
        return (dateTime.getYear() + dateTime.getDayOfYear() +
                dateTime.getSecondOfDay()) %
                desiredRange;
    }

    /**
     * The compare-and-set loop gives concurrent callers distinct values from 1 to 0x00FFFFFF until
     * the counter wraps, retrying when another thread moved it first.
     */
    public static int generateViewId() {
        for (; ; ) {
            int result = seq.get();
            int next = result + 1;
            if (next > 0x00FFFFFF) next = 1; // wraparound to 1
            if (seq.compareAndSet(result, next)) return result;
        }
    }

    public static int hourlyBasedRNG(int desiredRange) {
        desiredRange = desiredRange + Constants.ONE;
        int randomMultiplier = Constants.ONE;
        if (desiredRange >= DateUtils.getEndOfDayFromDate(LocalDate.now()).getHourOfDay()) {
            Random rand = new Random();
            randomMultiplier = rand.nextInt(9);
        }
        // Parsed as ((range + multiplier) * hour) % range, which equals (multiplier * hour) %
        // range: desiredRange 5 becomes 6, and multiplier 1 at hour 14 gives 98 % 6 = 2.
        return (desiredRange + randomMultiplier) *
                DateTime.now().getHourOfDay() % (desiredRange);
    }



    /**
     * Protects against turning long millis into int to avoid overflow
     *
     * @param longVal Long to be Int
     * @return Safe int.
     */
    public static int safeLongToInt(long longVal) {
        if (longVal < Integer.MIN_VALUE || longVal > Integer.MAX_VALUE) {
            throw new IllegalArgumentException
                    (longVal + " cannot be cast to int without changing its value.");
        }
        return (int) longVal;
    }



}
