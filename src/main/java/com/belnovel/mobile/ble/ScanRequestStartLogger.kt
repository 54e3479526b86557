/*
 * Logs at debug level when a scan request is subscribed to, naming its peripheral ID. The request
 * is cast to ScanRequest without a check.
 */
package com.belnovel.mobile.ble

import com.belnovel.common.BelnovelLog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ScanRequestStartLogger<T : BluetoothResult> constructor(private val request: BluetoothRequest<T>):
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        BelnovelLog.d("ScanRequest for peripheral: ${(request as ScanRequest).peripheral.peripheralID}")
    }
}
