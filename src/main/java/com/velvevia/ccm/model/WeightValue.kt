/*
 * Pairs an integer weight with its unit, held as free text.
 */
package com.velvevia.ccm.model

data class WeightValue(
    val weight: Int,
    val weightUnit: String
)
