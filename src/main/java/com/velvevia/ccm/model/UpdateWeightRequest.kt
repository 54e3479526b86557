/*
 * Carries a single required flag, isIrregular, for a weight update.
 */
package com.velvevia.ccm.model

data class UpdateWeightRequest(val isIrregular: Boolean)
