/*
 * Carries the summary report screen's two navigation arguments, a required report type and an
 * optional truncated flag, in a string-keyed map. fromBundle reads and checks them from a Bundle,
 * and toBundle writes them back; both treat a missing truncated flag as false. The nested Builder
 * either copies an existing instance's map or starts one from a report type, checks that type
 * against null, and build hands the map to the map constructor. equals, hashCode and toString all
 * read through the getters, so they see the same map entries.
 */
package com.velvevia.ccm.report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.ReportType;

import java.io.Serializable;
import java.util.HashMap;

public class SummaryReportFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names "report_type" and "truncated", and values are a ReportType and a
     * boxed Boolean. The map is raw, so the only typing comes from the casts in the getters.
     */
    public final HashMap arguments = new HashMap();

    public SummaryReportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public SummaryReportFragmentArgs(HashMap argumentsMap) {
        // Entries are copied into this instance's own map, so later puts on a Builder's map do not
        // change an instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SummaryReportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SummaryReportFragmentArgs __result = new SummaryReportFragmentArgs();
        // Set before reading so that a Serializable or Parcelable value is resolved with the app's
        // class loader rather than the framework default.
        bundle.setClassLoader(SummaryReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("report_type")) {
            ReportType reportType;
            // An enum ReportType passes this check through Serializable; only a type that is
            // neither would reach the exception.
            if (Parcelable.class.isAssignableFrom(ReportType.class) || Serializable.class.isAssignableFrom(ReportType.class)) {
                reportType = (ReportType) bundle.get("report_type");
            } else {
                throw new UnsupportedOperationException(ReportType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected too, so getReportType on a
            // fromBundle result is never null.
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("report_type", reportType);
        } else {
            throw new IllegalArgumentException("Required argument \"report_type\" is missing and does not have an android:defaultValue");
        }
        // Optional with a default: a Bundle without the key yields truncated == false.
        if (bundle.containsKey("truncated")) {
            boolean truncated;
            truncated = bundle.getBoolean("truncated");
            __result.arguments.put("truncated", truncated);
        } else {
            __result.arguments.put("truncated", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReportType getReportType() {
        return (ReportType) arguments.get("report_type");
    }

    @SuppressWarnings("unchecked")
    public boolean getTruncated() {
        return (boolean) arguments.get("truncated");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("report_type")) {
            ReportType reportType = (ReportType) arguments.get("report_type");
            // The null test sends a null value down the Parcelable path even when ReportType is
            // not Parcelable; Parcelable.class.cast(null) returns null. A non-null enum value goes
            // to the Serializable branch instead.
            if (Parcelable.class.isAssignableFrom(ReportType.class) || reportType == null) {
                __result.putParcelable("report_type", (Parcelable) Parcelable.class.cast(reportType));
            } else if (Serializable.class.isAssignableFrom(ReportType.class)) {
                __result.putSerializable("report_type", (Serializable) Serializable.class.cast(reportType));
            } else {
                throw new UnsupportedOperationException(ReportType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Writing false when the key is absent mirrors the default in fromBundle, so the Bundle
        // always carries the flag.
        if (arguments.containsKey("truncated")) {
            boolean truncated = (boolean) arguments.get("truncated");
            __result.putBoolean("truncated", truncated);
        } else {
            __result.putBoolean("truncated", false);
        }
        return __result;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SummaryReportFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ReportType reportType) {
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("report_type", reportType);
        }

        @NonNull
        public SummaryReportFragmentArgs build() {
            // The constructor copies the map, so the builder can keep being changed and built
            // again without affecting earlier results.
            SummaryReportFragmentArgs result = new SummaryReportFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setReportType(@NonNull ReportType reportType) {
            if (reportType == null) {
                throw new IllegalArgumentException("Argument \"report_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("report_type", reportType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ReportType getReportType() {
            return (ReportType) arguments.get("report_type");
        }

        @SuppressWarnings("unchecked")
        public boolean getTruncated() {
            return (boolean) arguments.get("truncated");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setTruncated(boolean truncated) {
            this.arguments.put("truncated", truncated);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SummaryReportFragmentArgs that = (SummaryReportFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking a key never equals one
        // that holds it.
        if (arguments.containsKey("report_type") != that.arguments.containsKey("report_type")) {
            return false;
        }
        if (getReportType() != null ? !getReportType().equals(that.getReportType()) : that.getReportType() != null) {
            return false;
        }
        if (arguments.containsKey("truncated") != that.arguments.containsKey("truncated")) {
            return false;
        }
        if (getTruncated() != that.getTruncated()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example with a report type whose hashCode is h and truncated true: the result
        // starts at 1, becomes 31 + h, then 31·(31 + h) + 1 = 962 + 31h. A null type with
        // truncated false gives 961.
        result = 31 * result + (getReportType() != null ? getReportType().hashCode() : 0);
        result = 31 * result + (getTruncated() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SummaryReportFragmentArgs{"
            + "reportType=" + getReportType()
            + ", truncated=" + getTruncated()
            + "}";
    }
}
