/*
 * Holds the string resource ids and meter state an empty-state screen shows; null fields are not
 * shown.
 */
package com.velvevia.ccm.model

data class DFEmptyStateContent(
    val titleText: Int,
    val primaryButton: Int,
    val warningText: Int? = null,
    val infoText: Int? = null,
    val secondaryButton: Int? = null,
    val dfMeterState: DFMeterState,
    val syncInstructionContent: String? = null
)
