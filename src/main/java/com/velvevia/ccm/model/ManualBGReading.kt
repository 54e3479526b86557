/*
 * Holds one manual BG reading in protobuf types: time, meal and feeling codes, value and optional
 * partner device. Type, unit, source and entry type default to BG, MG_PER_DECILITRE, MOBILE_APP
 * and MANUAL, and neither secondary constructor overrides them.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.network.gRPC.dateTimeToAbsoluteTimestamp
import com.velvevia.protobuf.common.reading.bg.Bg
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse
import java.time.LocalDateTime

data class ManualBGReading(
    var deviceMeasurementTime: AbsoluteTimestampOuterClass.AbsoluteTimestamp,
    var bgType: BgResponse.BGType.Values = BgResponse.BGType.Values.BG,
    var mealCode: BgResponse.EatCode.Values,
    var feelingCode: BgResponse.FeelingCode.Values,
    var readingValue: BgResponse.BGReading,
    var unit: BgResponse.BGUnits.Values = BgResponse.BGUnits.Values.MG_PER_DECILITRE,
    var source: Bg.SourceType.Values = Bg.SourceType.Values.MOBILE_APP,
    var entryType: Bg.EntryType.Values = Bg.EntryType.Values.MANUAL,
    var device: BgResponse.PartnerDevice? = null
) {

    /**
     * The time goes through dateTimeToAbsoluteTimestamp and the float is wrapped in a BGReading
     * tagged MG_PER_DECILITRE, so a value of 120.5 becomes a reading of 120.5 in that unit.
     */
    constructor(
        deviceMeasurementTime: LocalDateTime,
        mealCode: BgResponse.EatCode.Values,
        feelingCode: BgResponse.FeelingCode.Values,
        value: Float,
        device: BgResponse.PartnerDevice?
    ) : this(
        dateTimeToAbsoluteTimestamp(deviceMeasurementTime),
        mealCode = mealCode,
        feelingCode = feelingCode,
        readingValue = BgResponse.BGReading.newBuilder().setValue(value)
            .setUnit(BgResponse.BGUnits.Values.MG_PER_DECILITRE)
            .build(),
        device = device
    )

    /**
     * Only the first entry of readingList is kept; first() throws NoSuchElementException when the
     * observation has no readings.
     */
    constructor(bgObservation: BgResponse.BGObservation) : this(
        deviceMeasurementTime = bgObservation.getDeviceMeasurementTime(),
        mealCode = bgObservation.getMeal(),
        feelingCode = bgObservation.getFeeling(),
        readingValue = bgObservation.readingList.first(),
        device = bgObservation.getDevice()
    )
}
