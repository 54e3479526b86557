/*
 * Pairs with, or reads current measurements from, a peripheral by running a scan request and then
 * a pair or read request inside one coroutine job held in bluetoothRequest. Both operations refuse
 * to start while that job is active, report discovery, success and failure to the listener on the
 * main dispatcher, and submit gathered records to the session unless onSuccess returns false. A
 * completion handler clears the shared job field and tells PassiveBluetoothManager the foreground
 * operation stopped, pairing it with the start call made when the coroutine began. cancel and
 * operationInProgress act on that same field.
 */
package com.belnovel.mobile.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import androidx.annotation.RequiresPermission

import com.belnovel.mobile.Session
import com.belnovel.mobile.BelnovelMobile
import com.belnovel.mobile.auth.PackageAccess

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Controller that provides operations related to peripheral devices.
 *
 * This controller is capable of pairing and reading health
 * data.
 *
 * For more information please see [BluetoothPeripheral]
 *
 * @param scope The coroutine scope to launch bluetooth operations in.
 */
class BluetoothPeripheralController(internal val session: Session,
                                    private val scope: CoroutineScope,
                                    private val bluetoothDispatcher: CoroutineDispatcher) {
    /**
     * With no argument the scope gets a SupervisorJob, so one failed operation does not cancel the
     * scope for later ones, and it runs on the same bluetooth dispatcher that the operations use.
     */
    @JvmOverloads
    constructor(scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(BluetoothDispatchers.bluetooth))) : this(Session.getInstance(), scope, BluetoothDispatchers.bluetooth)

    /**
     * Only the most recently started pair or read job is kept here; it is set when an operation
     * starts and cleared by that job's own completion handler.
     */
    private var bluetoothRequest: Job? = null

    /**
     * Initiates a request to pair a peripheral.
     *
     * @param peripheral Peripheral to pair
     * @param listener An instance of [BluetoothPeripheralControllerListener] that will handle and process the results of the operation
     * @return True if the operation has started successfully. See [BluetoothError] for additional information on failure.
     */
    fun pairPeripheral(peripheral: BluetoothPeripheral, listener: BluetoothPeripheralControllerListener?): Boolean {
        // A second call made while a job is active returns false at once, and the listener is not
        // called.
        if (operationInProgress()) {
            return false
        }
        if (session.user == null) {
            // The NoUser failure is delivered asynchronously in the scope's own context, so the
            // listener hears of it after this method has already returned false.
            scope.launch { listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.NoUser) }
            return false
        }

        // Set only once the coroutine body actually runs, so a job cancelled before it starts
        // never calls onForegroundOperationStopped without a matching start.
        var started = false
        bluetoothRequest = scope.launch(bluetoothDispatcher) {
            PassiveBluetoothManager.getInstance().onForegroundOperationStart()
            started = true
            try {
                // Construct a scan request, filtering by advertised name for some peripherals.
                val predicate: BluetoothScanPredicate? =
                        when (peripheral.peripheralID) {
                            // For these peripheral IDs the scan accepts only results whose
                            // advertised name starts with "1". A missing name yields false, so
                            // such devices are skipped. Every other ID scans with no predicate.
                            21, 22, 36, 40 -> {
                                object : BluetoothScanPredicate {
                                    override fun test(scanResult: BluetoothScanResult): Boolean {
                                        return scanResult.advertisementData.deviceName?.startsWith("1") ?: false
                                    }
                                }
                            }
                            else -> null
                        }

                val scanRequest = ScanRequest(peripheral = peripheral,
                        scanPredicate = predicate)
                // Suspends until the scan yields a match; its device and advertisement data feed
                // the pair request below.
                val result = scanRequest.enqueue()
                withContext(Dispatchers.Main) { listener?.onPeripheralDiscovered(this@BluetoothPeripheralController, result.peripheral) }

                val pairRequest = PairRequest(result.peripheral, result.device, result.advertisementData)
                val results = pairRequest.enqueue()

                // With no listener the elvis gives true, so records are submitted by default; a
                // listener can return false to keep them from the session.
                val continueSubmit =
                    withContext(Dispatchers.Main) { listener?.onSuccess(this@BluetoothPeripheralController,
                                                                        peripheral,
                                                                        results.gatheredRecords ?: emptyList()) ?: true }

                if (continueSubmit) {
                    // An empty or null record list causes no submit call.
                    if (results.gatheredRecords?.isNotEmpty() == true) session.submitRecords(results.gatheredRecords)
                }
            } catch (e: BelnovelBluetoothException) {
                withContext(Dispatchers.Main) { listener?.onFail(this@BluetoothPeripheralController, peripheral, e.error) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the job ends as cancelled and the completion handler
                // reports BluetoothError.Cancelled; the generic catch below would otherwise
                // swallow it.
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.CommunicationFailure) }
            }
        }.apply {
            // Runs on every job outcome. A non-null cause means the job ended abnormally, such as
            // a cancellation or an exception thrown from within a catch block, and is mapped to a
            // BluetoothError here.
            invokeOnCompletion {
                if (it != null) {
                    if (it is BelnovelBluetoothException) {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, it.error)
                    } else if (it is CancellationException) {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.Cancelled)
                    } else {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.CommunicationFailure)
                    }
                }
                // The identity check matters because a job stops being active before this handler
                // runs. A new operation may already have replaced the field in that gap, and
                // clearing it would hide the newer job from operationInProgress and cancel.
                if (bluetoothRequest === this) bluetoothRequest = null
                // Balances the onForegroundOperationStart call, but only if the body ran far
                // enough to make that call.
                if (started) PassiveBluetoothManager.getInstance().onForegroundOperationStopped()
            }
        }
        return true
    }

    /**
     * Initiates a request to read the current measurements from a peripheral.
     *
     * @param peripheral Peripheral to read from
     * @param listener An instance of [BluetoothPeripheralControllerListener] that will handle and process the results of the operation
     * @return True if the operation has started successfully. See [BluetoothError] for additional information on failure.
     */
    fun readFromPeripheral(peripheral: BluetoothPeripheral, listener: BluetoothPeripheralControllerListener?): Boolean {
        // Unlike pairing, reading first checks the BLE feature access and throws through
        // PackageAccess if it is missing, before any busy or user check.
        if(!PackageAccess.hasAccess(PackageAccess.Feature.BLE)) PackageAccess.throwAccessException(PackageAccess.Feature.BLE)
        if (operationInProgress()) {
            return false
        }
        if (session.user == null) {
            scope.launch { listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.NoUser) }
            return false
        }

        var started = false
        // Same lifecycle as pairing: started flag, shared job field, and main-dispatcher listener
        // calls.
        bluetoothRequest = scope.launch(bluetoothDispatcher) {
            PassiveBluetoothManager.getInstance().onForegroundOperationStart()
            started = true
            try {
                // Construct a scan request, filtering by advertised name for some peripherals.
                val predicate: BluetoothScanPredicate? =
                        when (peripheral.peripheralID) {
                            21, 22, 36, 40 -> {
                                object : BluetoothScanPredicate {
                                    override fun test(scanResult: BluetoothScanResult): Boolean {
                                        // Here the name filter for the same IDs requires a leading
                                        // "0" instead of "1", so the read scan and the pair scan
                                        // match different advertised names.
                                        return scanResult.advertisementData.deviceName?.startsWith("0") ?: false
                                    }
                                }
                            }
                            else -> null
                        }

                val scanRequest = ScanRequest(peripheral = peripheral,
                        scanPredicate = predicate)
                val result = scanRequest.enqueue()
                withContext(Dispatchers.Main) { listener?.onPeripheralDiscovered(this@BluetoothPeripheralController, result.peripheral) }

                val readRequest = ReadRequest(result.device, result.peripheral, result.advertisementData)
                val results = readRequest.enqueue()

                // gatheredRecords is passed without a null fallback here. A null listener again
                // defaults to submitting.
                val continueSubmit = withContext(Dispatchers.Main) { listener?.onSuccess(this@BluetoothPeripheralController, peripheral, results.gatheredRecords) ?: true }

                if (continueSubmit) {
                    // Unlike pairing, records are submitted even when the list is empty.
                    session.submitRecords(results.gatheredRecords)
                }
            } catch (e: BelnovelBluetoothException) {
                withContext(Dispatchers.Main) { listener?.onFail(this@BluetoothPeripheralController, peripheral, e.error) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.CommunicationFailure) }
            }
        }.apply {
            invokeOnCompletion {
                if (it != null) {
                    if (it is BelnovelBluetoothException) {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, it.error)
                    } else if (it is CancellationException) {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.Cancelled)
                    } else {
                        listener?.onFail(this@BluetoothPeripheralController, peripheral, BluetoothError.CommunicationFailure)
                    }
                }
                if (bluetoothRequest === this) bluetoothRequest = null
                if (started) PassiveBluetoothManager.getInstance().onForegroundOperationStopped()
            }
        }
        return true
    }

    /**
     * Cancels a pending or in progress pairing or reading operation.
     */
    fun cancel() {
        // Cancelling throws CancellationException inside the job, which reaches the completion
        // handler as BluetoothError.Cancelled. With no job, nothing happens.
        bluetoothRequest?.cancel()
    }

    /**
     * Determines if a pairing or reading operation is in progress.
     */
    fun operationInProgress(): Boolean {
        // False when no job has been started yet, and false again once the job has completed or
        // been cancelled.
        return bluetoothRequest?.isActive ?: false
    }

    companion object {
        /**
         * Enables bluetooth if it is off or turning off.
         */
        @JvmStatic @RequiresPermission(anyOf = [Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT])
        fun enableBluetooth() {
            val manager = BelnovelMobile.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = manager.adapter
            val state = adapter.state
            // Only the off and turning-off states call enable; on, or turning on, is left as is.
            if((state == BluetoothAdapter.STATE_OFF) || (state == BluetoothAdapter.STATE_TURNING_OFF)) adapter.enable()
        }
    }
}
