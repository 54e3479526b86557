/*
 * Lets through only the glucose readings that report themselves as valid.
 */
package com.belnovel.mobile.ble

internal object ValidGlucoseReadingFilter :
    (BLEStandard.Glucose.GlucoseReading) -> Boolean {
    override fun invoke(reading: BLEStandard.Glucose.GlucoseReading): Boolean {
        return reading.isValid()
    }
}
