/*
 * Carries one reading's numeric value and unit string alongside the device id, timestamp, partner,
 * comment and record type that ReadingInfo requires.
 */
package com.velvevia.ccm.belnovel

data class BGReadingInfo(val value: Double,
                         val unit: String,
                         override val deviceId: Int,
                         override val timestamp: Double,
                         override val partner: PartnerBLEDevice.Partner,
                         override val comment: String,
                         override val recordType: PartnerRecordType
) : ReadingInfo
