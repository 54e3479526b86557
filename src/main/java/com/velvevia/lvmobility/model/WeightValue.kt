/*
 * Stores a weight as an integer plus a unit string; no conversion between units happens here.
 */
package com.velvevia.lvmobility.model

data class WeightValue(
    val weight: Int,
    val weightUnit: String
)
