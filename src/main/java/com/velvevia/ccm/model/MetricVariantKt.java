package com.velvevia.ccm.model;

import org.jetbrains.annotations.Nullable;

public final class MetricVariantKt {
    /**
     * A [MetricVariant] is said to be active when its [MetricStatus] is equal to [MetricStatus.ENABLED]
     *
     * @param variant The MetricVariant that user wants to check
     * @return A boolean value true when [MetricVariant.status] equals [MetricStatus.ENABLED]; false for
     *     anything else.
     */
    public static final boolean isActive(@Nullable MetricVariant variant) {
        MetricStatus status = null;
        if (variant != null) {
            status = variant.getStatus();
        }
        // A null variant or a null status both become DISABLED, so the result is false, never an
        // exception.
        if (status == null) {
            status = MetricStatus.DISABLED;
        }
        return status == MetricStatus.ENABLED;
    }
}
