/*
 * Turns a seconds value into a LocalDateTime via milliseconds.
 */
@file:JvmName("LongExtensionKt")

package com.velvevia.ccm.extensions

import com.velvevia.lvmobilitycommons.utils.convertToLocalDateTime
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
 */
fun Long.convertSecondsToLocalDateTime(): LocalDateTime =
    convertToLocalDateTime(TimeUnit.SECONDS.toMillis(this))
