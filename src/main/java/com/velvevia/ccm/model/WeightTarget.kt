/*
 * An integer target weight whose unit defaults to the string LB.
 */
package com.velvevia.ccm.model

data class WeightTarget(
    val weight: Int,
    val weightUnit: String = "LB"
)
