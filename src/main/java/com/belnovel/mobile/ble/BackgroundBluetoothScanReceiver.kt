/*
 * Receives broadcasts and hands the intent to the shared background peripheral scanner only for
 * the read_from_peripheral action, ignoring all other actions; a BleScanException from that call
 * is logged instead of propagated.
 */
package com.belnovel.mobile.ble

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.belnovel.common.BelnovelLog

class BackgroundBluetoothScanReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_READ == intent.action) {
            try {
                BelnovelBluetoothInitializer.rxBluetoothModule.backgroundPeripheralScanner.onBackgroundScanResult(intent)
            } catch (ex: BleScanException) {
                BelnovelLog.e(ex)
            }
        }
    }

    companion object {
        const val ACTION_READ = "read_from_peripheral"
    }
}
