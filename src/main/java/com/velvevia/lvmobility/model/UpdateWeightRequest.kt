/*
 * Holds a single flag stating whether a weight is irregular.
 */
package com.velvevia.lvmobility.model

data class UpdateWeightRequest(
    val isIrregular: Boolean)
