/*
 * Models a strip reorder result, with nested delivery-day ranges and order source.
 */
package com.velvevia.ccm.user

/**
 * Each field is nullable but defaults to empty, zero or a fresh nested object when omitted.
 */
data class ReorderStripsResponse(
    val estimatedDeliveryTimeRange: EstimatedDeliveryTimeRange? = EstimatedDeliveryTimeRange(),
    val memberId: String? = "",
    val orderId: String? = "",
    val orderNotes: String? = "",
    val orderType: String? = "",
    val quantity: Int? = 0,
    val source: Source? = Source(),
    val status: String? = ""
) {
    /**
     * Minimum and maximum days for standard, expedited and PO box delivery.
     */
    data class EstimatedDeliveryTimeRange(
        val expeditedMaxDays: Int? = 0,
        val expeditedMinDays: Int? = 0,
        val maxDays: Int? = 0,
        val minDays: Int? = 0,
        val poBoxMaxDays: Int? = 0,
        val poBoxMinDays: Int? = 0
    )

    data class Source(
        val description: String? = "",
        val name: String? = ""
    )
}
