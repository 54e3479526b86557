/*
 * Logs at debug level that a scan request has finished, naming its peripheral ID. The request must
 * be a ScanRequest.
 */
package com.belnovel.mobile.ble

import com.belnovel.common.BelnovelLog
import io.reactivex.functions.Action

internal class ScanRequestCompletionLogger constructor(private val request: BluetoothRequest<*>) : Action {
    override fun run() {
        BelnovelLog.d("ScanRequest completed for request.peripheral: ${(request as ScanRequest).peripheral.peripheralID}")
    }
}
