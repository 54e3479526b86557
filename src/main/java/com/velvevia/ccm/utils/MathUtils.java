/*
 * Numeric helpers: pseudo-random picks derived from the clock, process-wide unique view ids, and a
 * checked long-to-int narrowing.
 */
package com.velvevia.ccm.utils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class MathUtils {
    // Shared across calls so each generated view id is unique.
    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    /**
     * The same instant always gives the same result in 0..max-1, and a max of 0 throws
     * ArithmeticException.
     */
    public static int dateBasedRNG(DateTime dateTime, final int max) {
        return (dateTime.getSecondOfDay() + (dateTime.getDayOfYear() + dateTime.getYear())) % max;
    }

    /**
     * A compare-and-set loop retries whenever another thread changed the counter between get and
     * set. After 16777215 the counter wraps back to 1, so 0 is never returned.
     */
    public static int generateViewId() {
        AtomicInteger atomicInteger = nextGeneratedId;
        while (true) {
            int current = atomicInteger.get();
            int next = current + 1;
            if (next > 16777215) {
                next = 1;
            }
            if (atomicInteger.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * The end-of-day hour is 23, so a bound of 23 or more adds a random 0 to 8 to the multiplier.
     * With max 5 at hour 10: bound 6, multiplier 7, and 70 % 6 = 4.
     */
    public static int hourlyBasedRNG(int max) {
        int bound = max + 1;
        int endOfDayHour = DateUtils.getEndOfDayFromDate(LocalDate.now()).getHourOfDay();
        int multiplier = (bound >= endOfDayHour ? new Random().nextInt(9) : 1) + bound;
        return (DateTime.now().getHourOfDay() * multiplier) % bound;
    }

    public static int safeLongToInt(long value) {
        if (value >= -2147483648L && value <= 2147483647L) {
            return (int) value;
        }
        throw new IllegalArgumentException(value + " cannot be cast to int without changing its value.");
    }
}
