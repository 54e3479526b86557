/*
 * Pairs a status string with a flow name, both required.
 */
package com.velvevia.ccm.model

data class UpdateOnboardingStatusRequest(val status: String, val flowName: String)
