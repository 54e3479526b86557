/*
 * Turns background BLE scan results that arrive as Intents into an Rx stream. Calling
 * scanInBackground stores a filter list. backgroundScanResults reacts to each stored list by
 * waiting for a usable Bluetooth state, starting one background scan and then passing on the
 * results that onBackgroundScanResult pushes in. Each result's timestamp is written into the
 * shared lastScanTimes map under its MAC address.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter
import android.content.Intent

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.Observable

class RxBackgroundPeripheralScanner(
    private val rxBleClient: RxBleClient,
    private val peripheralScanner: RxBlePeripheralScanner,
    private val backgroundPeripheralScanner: BackgroundPeripheralScanner,
    private val lastScanTimes: MutableMap<String, Long>
) {
    /**
     * Results published here before anyone subscribes are dropped, because a PublishRelay keeps no
     * history.
     */
    private val scanResultPublishRelay = PublishRelay.create<ScanResult>()
    /**
     * A BehaviorRelay replays the latest filter list, so a subscriber added after scanInBackground
     * still starts a scan.
     */
    private val scanFilterRelay = BehaviorRelay.create<List<ScanFilter>>()

    internal fun backgroundScanResults(): Observable<ScanResult> {
        // switchMap disposes the previous filter list's wait and relay subscription when new
        // filters arrive.
        return scanFilterRelay
            .switchMap { filters ->
                peripheralScanner.observeScanState()
                    .filter {
                        // Only scan states whose ordinal comes after BLUETOOTH_NOT_ENABLED pass,
                        // and take(1) means startScan runs once per filter list.
                        it.ordinal > RxBleClient.State.BLUETOOTH_NOT_ENABLED.ordinal
                    }
                    .take(1)
                    .doOnNext { backgroundPeripheralScanner.startScan(filters) }
                    .flatMap { scanResultPublishRelay }
            }
            .doOnNext { scanResult -> lastScanTimes[scanResult.bleDevice.macAddress] = scanResult.timestampNanos }
    }

    internal fun onBackgroundScanResult(intent: Intent) {
        rxBleClient.backgroundScanner.onScanResultReceived(intent).forEach { scanResult -> scanResultPublishRelay.accept(scanResult)  }
    }

    internal fun scanInBackground(filters: List<ScanFilter>) {
        scanFilterRelay.accept(filters)
    }
}
