/*
 * Carries one ISO-8601 timestamp with offset, which defaults to the current time when each
 * instance is built.
 */
package com.velvevia.ccm.user

import java.time.OffsetDateTime

data class TimeZoneInfo(
    val currentIsoTimestamp: String = OffsetDateTime.now().toString()
)
