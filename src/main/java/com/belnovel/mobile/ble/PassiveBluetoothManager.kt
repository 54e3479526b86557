package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import com.belnovel.common.BelnovelLog
import com.belnovel.common.WeakReferenceDelegate
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.auth.PackageAccess
import com.belnovel.mobile.record.Record
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/** PassiveBluetoothManager Singleton Instance
 *
 * Manages passive (background) bluetooth scanning and the reading of records
 * from the discovered peripherals.
 */
class PassiveBluetoothManager private constructor(
        private val bluetoothComponent: BluetoothComponent,
        private val session: Session = Session.getInstance(),
        scope: CoroutineScope = CoroutineScope(SupervisorJob() + BluetoothDispatchers.bluetooth)
) {

    /**
     * The reading job is a child of the scan scope's job, so cancelling the scope also cancels
     * reads. Being a SupervisorJob, a failed read never cancels the scan collection or other
     * reads, and cancelChildren here leaves the scan itself running.
     */
    private val readingScope: CoroutineScope = CoroutineScope(SupervisorJob(scope.coroutineContext[Job]))

    interface BluetoothListener {

        fun onBackgroundScanStop()

        fun onPeripheralDiscovered(peripheral: BluetoothPeripheral, device: BluetoothDevice)

        fun onBackgroundScanStart(peripherals: Set<BluetoothPeripheral>)

        fun onSuccess(peripheral: BluetoothPeripheral, device: BluetoothDevice, records: List<Record>)

        fun onFail(peripheral: BluetoothPeripheral, device: BluetoothDevice, error: BluetoothError)

    }

    companion object {
        @Volatile
        private var instance: PassiveBluetoothManager? = null

        @JvmStatic
        fun getInstance(): PassiveBluetoothManager {
            return if (instance == null) {
                synchronized(PassiveBluetoothManager::class.java) {
                    if (instance == null) {
                        instance = PassiveBluetoothManager(
                                bluetoothComponent = BelnovelBluetoothInitializer.rxBluetoothModule
                        )
                    }
                    // Double-checked locking: @Volatile makes the constructed instance visible to
                    // threads that skip the lock.
                    instance!!
                }
            } else instance!!
        }

    }


    internal fun onForegroundOperationStart() {
        // The delegate is told first, then in-flight background reads are cancelled. Each
        // cancelled read reports BluetoothError.Cancelled.
        bluetoothComponent.backgroundDelegate.onForegroundScanStart()
        //cancel all reading scope activities when starting a new foreground task
        readingScope.coroutineContext.cancelChildren(CancellationException("Foreground operation starting. Cancelling all background readings"))
    }

    internal fun onForegroundOperationStopped() {
        bluetoothComponent.backgroundDelegate.onForegroundScanStop()
    }

    /** BluetoothListener assigned to the manager
     * held weakly, only one listener at a time
     *
     * callbacks are invoked on [Dispatchers.Main]
     *
     * see: [BluetoothPeripheral]
     */
    var bluetoothListener: BluetoothListener? by WeakReferenceDelegate()

    /** Background scan results.
     *
     * Each discovered peripheral is read within [readingScope] and the gathered records are submitted.
     * [readingScope] has its children cancelled when a foreground operation starts.
     */
    private val observable: Flow<PeripheralScanResult> by lazy {
        bluetoothComponent.backgroundDelegate.scanResults()
                .onEach {
                    BelnovelLog.i("Peripheral Discovered while scanning in the background")
                    BelnovelLog.d(it.toString())
                    // The listener is read inside the Main block because the weak reference may
                    // have been cleared in the meantime.
                    withContext(Dispatchers.Main) {
                        bluetoothListener?.onPeripheralDiscovered(
                                peripheral = it.peripheral,
                                device = it.device.bluetoothDevice

                        )
                    }
                }
                .onStart {
                    BelnovelLog.i("Starting Background Scanning")
                    withContext(Dispatchers.Main) {
                        bluetoothListener?.onBackgroundScanStart(bluetoothComponent.backgroundDelegate.getPeripherals())
                    }
                }
                .onCompletion {
                    BelnovelLog.i("Stopped Background Scanning")
                    withContext(Dispatchers.Main) {
                        bluetoothListener?.onBackgroundScanStop()
                    }
                }
                .onEach {
                    BelnovelLog.i("Attempting read with peripheral ${it.peripheral.peripheralID} with device: ${it.device.macAddress}")
                    try {
                        //This is a suspending background reading request to help collect the records from discovered devices
                        //upon collecting the data, we must then submit those records through the session
                        withContext(readingScope.coroutineContext) {
                            // The read runs under readingScope's job, so a foreground operation
                            // aborts it. This onEach suspends until the read ends, so discovered
                            // peripherals are read one at a time.
                            val readResult = bluetoothComponent.requestExecutor.enqueue(
                                    ReadRequest(
                                            device = it.device.bluetoothDevice,
                                            peripheral = it.peripheral
                                    ))
                            BelnovelLog.i("Collected ${readResult.gatheredRecords.size} records for peripheral: ${readResult.peripheral.peripheralID}")
                            // Records are submitted before onSuccess. A failure while submitting
                            // ends up in the catch below and is reported as CommunicationFailure,
                            // unless it is a BelnovelBluetoothException.
                            session.submitRecords(readResult.gatheredRecords)
                            withContext(Dispatchers.Main) {
                                bluetoothListener?.onSuccess(
                                        peripheral = readResult.peripheral,
                                        device = readResult.device,
                                        records = readResult.gatheredRecords
                                )
                            }
                        }
                    } catch (throwable: Throwable) {
                        BelnovelLog.i("Passive Read failed")
                        BelnovelLog.e(throwable)
                        withContext(Dispatchers.Main) {
                            // If the weakly held listener has been cleared, the failure is only
                            // logged.
                            bluetoothListener?.let { managerListener ->
                                when (throwable) {
                                    is BelnovelBluetoothException -> managerListener.onFail(
                                            peripheral = it.peripheral,
                                            device = it.device.bluetoothDevice,
                                            error = throwable.error
                                    )
                                    //the read was cancelled, e.g. when a foreground operation starts
                                    is CancellationException -> managerListener.onFail(
                                            peripheral = it.peripheral,
                                            device = it.device.bluetoothDevice,
                                            error = BluetoothError.Cancelled
                                    )
                                    else -> managerListener.onFail(
                                            peripheral = it.peripheral,
                                            device = it.device.bluetoothDevice,
                                            error = BluetoothError.CommunicationFailure
                                    )
                                }
                            }
                        }

                    }
                }
    }

    /**
     * If this throws, construction fails and instance stays null, so the next getInstance call
     * checks access again.
     */
    init {
        val feature = PackageAccess.Feature.BLE
        if (!PackageAccess.hasAccess(feature)) {
            PackageAccess.throwAccessException(feature)
        }
        // Collection starts as soon as the singleton is built and lasts as long as scope. All work
        // happens in the onEach steps, so the collector does nothing.
        scope.launch {
            observable.collect { }
        }
    }


    /**
     * Setter that allows for adding/removing of passive scanning devices
     *
     * If the user is currently set to DEFAULT_USER this method will not work
     *
     * IMPORTANT: to add/remove peripherals without resetting the whole peripheral list:
     * Get the list of current peripherals, mutate that list and use that object to invoke the setter
     */
    var passivePeripherals: Set<BluetoothPeripheral>
        get() = bluetoothComponent.backgroundDelegate.getPeripherals()
        set(value) {
            // For the default user the peripheral set is left unchanged and only a warning is
            // logged.
            if (User.DEFAULT_USER == session.user) {
                BelnovelLog.w("Default user cannot perform this action")
            } else
                bluetoothComponent.backgroundDelegate.onPeripheralsChanged(value)
        }

    val monitoredDevices: Map<String, BluetoothPeripheral>
        get() = bluetoothComponent.backgroundDelegate.getMonitoredDevices()
}
