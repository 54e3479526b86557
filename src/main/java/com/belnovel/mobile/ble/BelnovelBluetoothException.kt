/*
 * Throwable tagged with a BluetoothError; message defaults to the error's own message.
 */
package com.belnovel.mobile.ble

class BelnovelBluetoothException @JvmOverloads constructor(
    val error: BluetoothError,
    override val message: String? = error.message,
    override var cause: Throwable? = null
) : Throwable(cause?.message ?: error.message, cause)
