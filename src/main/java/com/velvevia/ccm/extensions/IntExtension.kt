package com.velvevia.ccm.extensions

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats with the default locale's digit grouping, e.g. 1234567 becomes 1,234,567 in US English.
 */
fun Int.toCommaSeparated() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
