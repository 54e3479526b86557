package com.belnovel.mobile.ble

/**
 * Runs [BluetoothRequest]s and returns the result that belongs to each request type.
 */
interface RequestExecutor {
    @Throws(BelnovelBluetoothException::class)
    suspend fun <T : BluetoothResult> enqueue(request: BluetoothRequest<T>): T
}
