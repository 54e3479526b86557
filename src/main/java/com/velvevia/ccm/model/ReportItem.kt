/*
 * Carries one ReportType per item and holds no other data.
 */
package com.velvevia.ccm.model

data class ReportItem(
    val reportType: ReportType
)
