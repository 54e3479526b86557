package com.velvevia.ccm.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One decimal place, dropped when it is zero: 12.0 gives "12", 12.34 gives "12.3", 2.96 gives
 * "3". Null gives "0".
 */
fun Double?.singleDecimalOrInteger(): String {
    val rounded = BigDecimal.valueOf(this ?: 0.0).setScale(1, RoundingMode.HALF_UP)
    return rounded.stripTrailingZeros().toPlainString()
}
