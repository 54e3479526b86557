/*
 * Keeps the set of passive peripherals and monitored device addresses, saves both through
 * BLESharedPrefsManager, and builds BLE scan filters from them. Results from the background
 * scanner are mapped to peripheral results and then filtered. A result is dropped while a
 * foreground scan runs, while a request for its address is in flight (between onRequestStart and
 * onRequestComplete), and for 15 seconds after that request completes. A change to either set
 * restarts the scan with new filters.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter
import android.os.Handler
import android.os.Looper
import com.polidea.rxandroidble2.scan.ScanResult
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class BackgroundBluetoothDelegate(val backgroundScanner: RxBackgroundPeripheralScanner) {

    /**
     * Starts true, so background results pass until a foreground scan begins. Both flips go
     * through compareAndSet.
     */
    private var isBackground = AtomicBoolean(true)

    private val _peripherals = MutableStateFlow(BLESharedPrefsManager.getPassivePeripherals())

    fun getPeripherals() = _peripherals.value

    /**
     * Keeps only known devices whose address is in the monitored set, so a monitored address with
     * no known device is left out.
     */
    fun getMonitoredDevices(): Map<String, BluetoothPeripheral> {
        return BLESharedPrefsManager.getKnownDevices()
            .filterKeys { backgroundDevices.value.contains(it) }
    }

    private val backgroundDevices = MutableStateFlow<Set<String>>(BLESharedPrefsManager.getMonitoredDevices())

    /**
     * One filter per passive peripheral plus one address filter per monitored device. For example,
     * 2 peripherals and 3 addresses give 5 filters.
     */
    private val scanFilters = combine(
        _peripherals.map { it.map { per -> with(PeripheralScanHelper) { per.toScanFilterBuilder().build().toNative() } } },
        backgroundDevices
    ) { peripheralFilters, devices -> peripheralFilters + devices.map { device -> ScanFilter.Builder().setDeviceAddress(device).build() } }

    /**
     * Addresses with a request in flight. Scan results for them are dropped until
     * onRequestComplete.
     */
    val currentDevices: MutableSet<String> = mutableSetOf()
    private val lastReadAttemptTimes = mutableMapOf<String, Long>()

    fun onRequestStart(address: String) {
        currentDevices.add(address)
    }

    fun onRequestComplete(address: String, timeInMillis: Long = System.currentTimeMillis()) {
        currentDevices.remove(address)
        lastReadAttemptTimes[address] = timeInMillis
    }

    fun scanResults(): Flow<PeripheralScanResult> {
        // flatMapLatest cancels the previous callbackFlow when the filters change. That disposes
        // the old subscription and starts a scan with the new filters.
        return scanFilters.flatMapLatest { filters ->
            callbackFlow<ScanResult> {
                // The background scan starts only when the result stream is subscribed, so it
                // always uses this emission's filters.
                val disposable = backgroundScanner.backgroundScanResults()
                    .doOnSubscribe { backgroundScanner.scanInBackground(filters) }
                    .subscribe(
                        { launch { send(it) } },
                        { cancel(CancellationException("Cancelled background scanning", it)) }
                    )
                // Keeps the flow open until the collector stops or flatMapLatest switches filters.
                awaitClose {
                    if (!disposable.isDisposed) disposable.dispose()
                }
            }
        }
            .mapNotNull { PeripheralScanHelper.mapToPeripheralResult(it, getPeripherals()) }
            .filter {
                // peripheral 39 only passes when its advertised service data holds the paired user index
                if (it.peripheral.peripheralID == 39) {
                    // A missing session entry or index drops the result.
                    val pairedUserIndex =
                        it.peripheral.getSessionData(it.device.macAddress)?.get("pairedUserIndex") as Int?
                            ?: return@filter false
                    val userIndexData =
                        it.scanRecord.getServiceData(CompatBluetoothUuid.getParcelUUIDfrom16BitCode("181D"))
                            ?: return@filter false
                    // Passes if any service data byte equals the index. For example, index 2
                    // matches a byte 0x02.
                    userIndexData.contains(pairedUserIndex.toByte())
                } else {
                    true
                }
            }
            .filter { isBackground.get() }
            .filter { it.device.macAddress !in currentDevices }
            .filter {
                // An address never read defaults to epoch 0, so it passes.
                val lastTime = lastReadAttemptTimes[it.device.macAddress] ?: 0
                val last = Instant.ofEpochMilli(lastTime)
                // For example, a request completed at time t blocks a result at t+10s but lets one
                // at t+16s through.
                last.isBefore(Instant.now().minusSeconds(15))
            }
    }

    fun onPeripheralsChanged(peripherals: Set<BluetoothPeripheral>) {
        BLESharedPrefsManager.setPassivePeripherals(peripherals)
        // Setting the flow rebuilds scanFilters, which restarts any running scan.
        _peripherals.value = peripherals
    }

    @Throws(BelnovelBluetoothException::class)
    fun onBackgroundMonitorRequest(request: MonitorDeviceRequest) {
        // Disabling always removes the address from storage. The in-memory set shrinks only if the
        // device is still known.
        if (!request.enable) {
            BLESharedPrefsManager.removeMonitoredDevice(request.device.address)
            if (BLESharedPrefsManager.getKnownDevices()[request.device.address] != null)
                backgroundDevices.value -= request.device.address
        } else {
            // Enabling needs a known device. An unknown address leaves state unchanged and throws.
            if (BLESharedPrefsManager.getKnownDevices().containsKey(request.device.address)) {
                BLESharedPrefsManager.addMonitoredDevice(request.device.address)
                backgroundDevices.value += request.device.address
            } else throw BelnovelBluetoothException(
                BluetoothError.Cancelled,
                cause = NoSuchElementException("Device not associated with a BluetoothPeripheral. Please pair or read from the device first")
            )
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only moves false to true, so a foreground start that runs first wins.
     */
    private val backToBackground = Runnable { isBackground.compareAndSet(false, true) }

    /**
     * Marks a foreground scan as running; background scan results are held back meanwhile. A
     * return to background mode still pending from an earlier stop is cancelled.
     */
    fun onForegroundScanStart() {
        mainHandler.removeCallbacks(backToBackground)
        isBackground.compareAndSet(true, false)
    }

    /**
     * Returns to background mode five seconds after a foreground scan stops, unless another
     * starts meanwhile.
     */
    fun onForegroundScanStop() {
        mainHandler.postDelayed(backToBackground, 5000)
    }

}
