/*
 * Bundles a coach email request; unless given, the time window lists preferredDate twice.
 */
package com.velvevia.ccm.user

data class EmailCoachRequest(val subject: String, val message: String, val preferredDate: String,
                             val preferredTimeWindow: List<String> = listOf(preferredDate, preferredDate),
                             val reason: String = "12")
