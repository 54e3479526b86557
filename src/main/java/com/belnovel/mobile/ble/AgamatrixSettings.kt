package com.belnovel.mobile.ble

/**
 * The raw date-format, time-format and unit settings read from an AgaMatrix meter.
 */
internal class AgamatrixSettings(val date: ByteArray, val time: ByteArray, val unit: ByteArray)
