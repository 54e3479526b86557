/*
 * Read-only details of one reading: its time, comment, partner, device and record type.
 */
package com.velvevia.ccm.belnovel

interface ReadingInfo {

    val timestamp: Double

    val comment: String

    val partner: PartnerBLEDevice.Partner

    val deviceId: Int

    val recordType: PartnerRecordType
}
