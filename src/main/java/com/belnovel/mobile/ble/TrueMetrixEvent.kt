/*
 * Decodes a raw event payload of at least four bytes. Byte 0 holds a flag, bytes 1–2 hold the
 * sequence number and byte 3 holds an event code. equals and hashCode compare the bytes by
 * content.
 */
package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Diabetes
import java.nio.ByteBuffer
import java.util.Arrays

internal data class TrueMetrixEvent constructor(private val byteArray: ByteArray) {
    /**
     * Infix and binds tighter than !=, so a first byte of 0x03 gives 0x02, which is true.
     */
    val hasEvent = byteArray[0].toInt() and 0x02 != 0
    /**
     * ByteBuffer reads big-endian by default, so bytes 0x01, 0x02 give 258. Values above 0x7FFF
     * come out negative.
     */
    val sequenceNumber: Int = ByteBuffer.wrap(byteArray).getShort(1).toInt()
    /**
     * Any code other than 3 to 6 maps to NONE.
     */
    val glucoseEvent: Diabetes.Event = when(byteArray[3].toInt()) {
        3 -> Diabetes.Event.EXERCISE
        4 -> Diabetes.Event.SICK
        5 -> Diabetes.Event.MEDICATION
        6 -> Diabetes.Event.OTHER
        else -> Diabetes.Event.NONE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrueMetrixEvent

        // Arrays.equals compares the contents, so two events built from equal bytes are equal.
        if (!Arrays.equals(byteArray, other.byteArray)) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (glucoseEvent != other.glucoseEvent) return false
        return hasEvent == other.hasEvent
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(byteArray)
        result = 31 * result + sequenceNumber
        result = 31 * result + glucoseEvent.hashCode()
        result = 31 * result + hasEvent.hashCode()
        return result
    }
}
