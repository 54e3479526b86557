// Stand-in for Google Fit's cloud history (Google's servers can't be had): the step counts recorded for each Google
// account, by the device that counted them. The Fit client stand-in (stubs/java/com/google/android/gms/fitness) reads
// it for the signed-in account. Empty until a test (or whoever sets up the account) records steps; in memory only.
package com.velvevia.stubdevice;

import com.google.android.gms.fitness.data.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleFitCloud {

    /** Steps a device counted from start to end (epoch ms). */
    public record Steps(Device device, long start, long end, int steps) { }

    private static final Map<String, List<Steps>> HISTORY = new HashMap<>();
    private static int failingPlainReads;

    private GoogleFitCloud() {
    }

    public static synchronized void record(String accountEmail, Device device, long start, long end, int steps) {
        HISTORY.computeIfAbsent(accountEmail, k -> new ArrayList<>()).add(new Steps(device, start, end, steps));
    }

    /** The account's steps, in the order recorded. */
    public static synchronized List<Steps> history(String accountEmail) {
        return new ArrayList<>(HISTORY.getOrDefault(accountEmail, List.of()));
    }

    /** The next plain (not aggregated) reads fail, as when Fit's servers can't be reached. */
    public static synchronized void failPlainReads(int reads) {
        failingPlainReads = reads;
    }

    /** How many of those failures are still to come. */
    public static synchronized int plainReadsToFail() {
        return failingPlainReads;
    }

    /** Whether this plain read fails (it then counts as one of those failures). */
    public static synchronized boolean plainReadFails() {
        if (failingPlainReads == 0) return false;
        failingPlainReads--;
        return true;
    }

    public static synchronized void clear() {
        HISTORY.clear();
        failingPlainReads = 0;
    }
}
