/*
 * Holds the coaching fragment's navigation argument: one nullable string kept in a raw HashMap
 * under "metric_name". fromBundle copies it from a Bundle, and toBundle writes it back; both use
 * null when the key is absent. Builder copies or fills its own map, and build copies that map into
 * a new instance. equals, hashCode and toString all read the value through the null-tolerant
 * getter.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

import java.util.HashMap;

public class CoachingFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public CoachingFragmentArgs() {
    }

    public CoachingFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CoachingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CoachingFragmentArgs __result = new CoachingFragmentArgs();
        // A missing key stores an explicit null, so containsKey is true for every instance made by
        // fromBundle.
        if (NavArgsHelper.hasKey(CoachingFragmentArgs.class, bundle, "metric_name")) {
            String metricName = bundle.getString("metric_name");
            __result.arguments.put("metric_name", metricName);
        } else {
            __result.arguments.put("metric_name", null);
        }
        return __result;
    }

    @Nullable
    public String getMetricName() {
        // A plain cast with no unboxing, so a missing key or a null value both return null without
        // throwing.
        return (String) arguments.get("metric_name") ;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("metric_name")) {
            String metricName = (String) arguments.get("metric_name");
            __result.putString("metric_name", metricName);
        } else {
            // A null string is written when the key is absent, so the Bundle always contains the
            // key.
            __result.putString("metric_name", null);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CoachingFragmentArgs that = (CoachingFragmentArgs) object;
        // Key presence must match first: an instance without the key differs from one that maps it
        // to null.
        if (arguments.containsKey("metric_name") != that.arguments.containsKey("metric_name")) {
            return false;
        }
        // Null-safe comparison: two null values count as equal, and otherwise String.equals
        // decides.
        if (getMetricName() != null ? !getMetricName().equals(that.getMetricName()) : that.getMetricName() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Example: a null metric gives 31 * 1 + 0 = 31; otherwise 31 is added to the string's
        // hash.
        result = 31 * result + (getMetricName() != null ? getMetricName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoachingFragmentArgs{"
            + "metricName=" + getMetricName()
            + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(CoachingFragmentArgs original) {
            // Copies the original's entries, so builder setters leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public CoachingFragmentArgs build() {
            // The constructor copies the map, so later setter calls do not affect this result.
            CoachingFragmentArgs result = new CoachingFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setMetricName(@Nullable String metricName) {
            this.arguments.put("metric_name", metricName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getMetricName() {
            return (String) arguments.get("metric_name") ;
        }
    }
}
