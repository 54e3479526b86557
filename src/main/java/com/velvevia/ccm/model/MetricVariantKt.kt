@file:JvmName("MetricVariantKt")

package com.velvevia.ccm.model

/**
 * A [MetricVariant] is said to be active when its [MetricStatus] is equal to [MetricStatus.ENABLED]
 *
 * @param variant The MetricVariant that user wants to check
 * @return A boolean value true when [MetricVariant.status] equals [MetricStatus.ENABLED]; false for
 *     anything else.
 */
fun isActive(variant: MetricVariant?): Boolean {
    // A null variant or a null status both become DISABLED, so the result is false, never an
    // exception.
    val status = variant?.status ?: MetricStatus.DISABLED
    return status == MetricStatus.ENABLED
}

/** The same check in receiver form, for `variant.isActive()`. */
@JvmName("isVariantActive")
fun MetricVariant?.isActive(): Boolean = isActive(this)

/** The same check in property form, for `variant.isActive`. */
val MetricVariant?.isActive: Boolean
    @JvmName("isVariantActiveProperty") get() = isActive(this)
