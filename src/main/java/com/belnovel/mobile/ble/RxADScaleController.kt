/*
 * Sends a fixed reset-buffer command to the custom characteristic on an open connection.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import java.util.UUID

val AD_CUSTOM_CHARACTERISTIC = UUID.fromString("233BF001-5A34-1B6D-975C-000D5690ABE4")
private val RESET_BUFFER_COMMAND = byteArrayOf(0x03, 0x01, 0xA6.toByte(), 0x01)

internal fun resetBuffer(connection: RxBleConnection): Completable {
    // ignoreElement discards the write's returned bytes, so callers only learn whether the write
    // succeeded.
    return connection.writeCharacteristic(
        AD_CUSTOM_CHARACTERISTIC, RESET_BUFFER_COMMAND
    ).ignoreElement()
}
