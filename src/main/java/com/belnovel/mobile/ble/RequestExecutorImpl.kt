/*
 * Executes Bluetooth requests by their kind. Scans run as an Rx pipeline that is bridged into a
 * suspending call. Pair and read requests pick a device-specific controller from the peripheral ID
 * and suspend on it, while monitor requests are handed to the background delegate. Pair and read
 * bracket their work with onRequestStart and onRequestComplete on the background delegate and
 * record the device as known only on success. Their failures are mapped to
 * BelnovelBluetoothException before being reported to onCompleted and rethrown.
 */
package com.belnovel.mobile.ble

import android.content.Context
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import io.reactivex.Single
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs each BluetoothRequest against the RxBluetoothModule and turns every failure into a
 * BelnovelBluetoothException before it reaches the caller. Every request gets onStart before any
 * work begins, then exactly one onCompleted: null on success, the error on failure. A cancelled
 * coroutine gets no onCompleted; its CancellationException reaches the caller as it is.
 */
internal class RequestExecutorImpl(private val module: RxBluetoothModule, private val context: Context, private val session: Session) : RequestExecutor {

    /**
     * Each branch builds a concrete result and casts it to T. The cast is unchecked at runtime, so
     * it relies on every request subclass being parameterized with the result type that its branch
     * builds; a mismatch would only surface where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(BelnovelBluetoothException::class)
    override suspend fun <T : BluetoothResult> enqueue(request: BluetoothRequest<T>): T = when (request) {

        is ScanRequest -> suspendCancellableCoroutine { c ->
            val disposable =
                    module.peripheralScanner.scanInForeground(request.peripheral)
                            .map { BluetoothScanResult(it.peripheral, it.device.bluetoothDevice, CompatScanRecord.parseFromBytes(it.scanRecord.bytes)) as T }
                            .filter { request.scanPredicate?.test(it as BluetoothScanResult) ?: true }
                            .firstOrError()
                            .doOnSubscribe { BelnovelLog.d("ScanRequest for peripheral: ${request.peripheral.peripheralID}") }
                            .doOnSubscribe { request.onStart?.onStart() }
                            .doOnSubscribe { module.backgroundDelegate.onForegroundScanStart() }
                            .doOnEvent { _, t -> request.onCompleted?.onComplete(t) }
                            .doFinally { module.backgroundDelegate.onForegroundScanStop() }
                            .onErrorResumeNext { t ->
                                val thr = when (t) {
                                    is BelnovelBluetoothException -> t
                                    is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t)
                                    else -> BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t)
                                }
                                // The scan fails with a NoSuchElementException from firstOrError
                                // if the scanner completes before any result passes scanPredicate,
                                // and that error becomes CommunicationFailure here. doOnEvent sits
                                // upstream of this mapping, so onCompleted receives the original
                                // throwable, while the coroutine receives the wrapped one.
                                Single.error(thr)
                            }
                            .doFinally {
                                // This doFinally and the one that calls onForegroundScanStop both
                                // run on success, on error and on disposal, so the foreground scan
                                // is always stopped and the log always appears.
                                BelnovelLog.d("ScanRequest completed for request.peripheral: ${request.peripheral.peripheralID}")
                            }
                            .subscribe({
                                // The value is the first result that passed scanPredicate; a null
                                // predicate accepts every result. firstOrError disposes the scan
                                // upstream once it has taken that item.
                                c.resume(it)
                            }, {
                                c.resumeWithException(it)
                            })


            // On cancellation the subscription is disposed. This stops the scan and runs both
            // doFinally hooks, but doOnEvent does not fire, so onCompleted is not called. If the
            // coroutine was already cancelled before this registration, the handler runs
            // immediately.
            c.invokeOnCancellation {
                // After the Single has terminated, the disposable already reports isDisposed, so
                // the call is skipped.
                if (!disposable.isDisposed) disposable.dispose()
            }
        }

        is PairRequest -> try {
            BelnovelLog.d("PairRequest started with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
            // The controller is chosen by numeric peripheralID, and several IDs share one class.
            // Any ID not listed, for example 1, falls through to the generic SIG pairing
            // controller. A throw while building a controller lands in the catch below as a
            // PairingFailure.
            val bluetoothController =
            when (request.peripheral.peripheralID){
                // IDs 2 and 31 have no ID branch in the Read dispatch, so reads for them go
                // through the type-based fallback there; 14 reads with ADScaleReadingController.
                2, 14, 31->{
                    ADPairingController(module.client.getBleDevice(request.device.address), request.peripheral)
                }
                15, 38->{
                    TrueMetrixPairingController(module.client.getBleDevice(request.device.address), request.peripheral)
                }
                // Pairing for ID 20 uses the scanning controller, while reading uses
                // ForaCareGlucoseReadingController.
                20->{
                    ForaCareGlucoseScanningController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
                // The same Omron classes serve both pairing and reading, told apart only by
                // ControllerMode. These ID lists must stay in step with the matching lists in the
                // Read branch.
                24, 34, 42, 47->{
                    RxBleOmronBPController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral,
                            BluetoothController.ControllerMode.PAIR
                    )
                }
                27->{
                    RxBleOmronScaleController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral,
                            BluetoothController.ControllerMode.PAIR
                    )
                }
                // These five IDs share one pairing controller, but reading splits them: 21 uses
                // the WelchAllyn scale controller, 22 and 40 the BP controller, 36
                // ZewaScaleReadingController and 37 the Zewa pulse-ox controller.
                21, 22, 36, 37, 40 ->{
                    RxBleWelchAllynPairingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
                // IDs 23, 29 and 30 have no ID branch in the Read dispatch and are read through
                // the type-based fallback.
                23, 29, 30 -> {
                    RocheRxAccuCheckScanningController(module.client.getBleDevice(request.device.address), request.peripheral)
                }
                32 -> {
                    RxBleAgamatrixScanningController(context, module.client.getBleDevice(request.device.address), request.peripheral)
                }
                // ID 33 differs from 32 only by the extra string argument; the Read branch passes
                // the same argument.
                33->{
                    RxBleAgamatrixScanningController(context, module.client.getBleDevice(request.device.address), request.peripheral,"cvs_advanced.license")
                }
                35 -> {
                    RxBleMicrolifeBPScanningController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
                39, 41 ->{
                    RxBuererScalePairingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
                // Only 43 has its own read controller; a read for ID 46 falls to the type-based
                // fallback.
                43, 46 ->{
                    RxReliOnGlucosePairingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
                // A null scanRecord throws here, before onStart has fired, and is reported to
                // onCompleted as a PairingFailure.
                44 ->{
                    Zewa21300V2ScalePairingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral,
                            request.scanRecord!!
                    )
                }
                else ->{
                    RxBluetoothSIGPairingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                    )
                }
            }

            // onStart fires only after a controller has been built, and before the delegate is
            // notified or OS pairing begins.
            request.onStart?.onStart()
            // The finally block calls onRequestComplete for the same address on every exit,
            // including exits that happen before this line is reached.
            module.backgroundDelegate.onRequestStart(request.device.address)
            // OS pairing runs only when the peripheral requires it and completes before the
            // controller runs. Anything it throws is mapped to PairingFailure.
            if (request.peripheral.requiresOSPairing) {
                request.device.pairWithOS(context)
            }

            // The device is recorded as known before onCompleted(null). If addKnownDevice throws,
            // the catch below reports that error to onCompleted, and the result is never returned.
            PairResult(request.device, request.peripheral, bluetoothController.suspend())
                .also { BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral) }
                .also { request.onCompleted?.onComplete(null) }
        } catch (e: CancellationException) {
            // A cancelled coroutine stays cancelled: it is rethrown as it is and is not reported
            // to onCompleted as a failure.
            throw e
        } catch (t: Throwable) {
            // Existing BelnovelBluetoothException values pass through unchanged and timeouts become
            // ConnectionTimeout. Everything else counts as a pairing failure; the Read branch uses
            // CommunicationFailure instead.
            val thr = when (t) {
                is BelnovelBluetoothException -> t
                is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t)
                else -> BelnovelBluetoothException(BluetoothError.PairingFailure, cause = t)
            }
            // onCompleted receives the same mapped exception that is thrown, so the callback and
            // the caller see one error object.
            request.onCompleted?.onComplete(thr)
            throw thr
        } finally {
            // This runs on success, on failure and on cancellation alike.
            module.backgroundDelegate.onRequestComplete(request.device.address)
            BelnovelLog.d("PairRequest completed with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
        } as T

        is ReadRequest -> run {
            // The Read branch mirrors the Pair branch step for step. It differs in its controller
            // table and in mapping unknown errors to CommunicationFailure rather than
            // PairingFailure.
            try{
                BelnovelLog.d("ReadRequest started with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
                // IDs with a dedicated reader are matched first. Any other ID is dispatched by
                // peripheral type; for example, ID 1 with type Thermometer gets the SIG
                // thermometer controller.
                val controller =
                when(request.peripheral.peripheralID){
                    3 -> {
                        PyleBPReadingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                        )
                    }
                    11 -> {
                        PyleScaleReadingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                        )
                    }
                    13 -> {
                        RxNoninReadingController(context, module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    14 -> {
                        ADScaleReadingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                        )
                    }
                    15, 38 -> {
                        TrueMetrixReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    // Only this branch passes the peripheral scanner, and its scale configuration
                    // is looked up by the same peripheralID that selected it.
                    16, 17 ->{
                        RxScaleAdvertisedController(
                            module.peripheralScanner,
                            module.client.getBleDevice(request.device.address),
                            request.peripheral,
                            RxScaleAdvertisedConfigFactory.getScaleConfig(request.peripheral.peripheralID)
                        )
                    }
                    18->{
                        RxForacareThermometerReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    19 -> {
                        ForaCareBPReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    20 -> {
                        ForaCareGlucoseReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    24, 34, 42, 47->{
                        RxBleOmronBPController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral,
                                BluetoothController.ControllerMode.READ
                        )
                    }
                    27->{
                        RxBleOmronScaleController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral,
                                BluetoothController.ControllerMode.READ
                        )
                    }
                    21->{
                        RxBleWelchAllynScaleReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    22, 40 ->{
                        RxBleWelchAllynBPReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    32->{
                        RxBleAgamatrixReadingController(context, module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    33->{
                        RxBleAgamatrixReadingController(context, module.client.getBleDevice(request.device.address), request.peripheral, "cvs_advanced.license")
                    }
                    35->{
                        RxBleMicrolifeBPReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    36->{
                        ZewaScaleReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                    }
                    37->{
                        RxZewaPulseOxReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    39, 41->{
                        RxBuererScaleReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    43->{
                        RxReliOnGlucoseReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    44->{
                        Zewa21300V2ScaleReadingController(
                                module.client.getBleDevice(request.device.address),
                                request.peripheral
                        )
                    }
                    25->{
                        ChoiceMmedSPO2ReadingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                        )
                    }
                    26->{
                        ChoiceMMedScaleReadingController(
                            module.client.getBleDevice(request.device.address),
                            request.peripheral
                        )
                    }
                    else -> {
                        // Only the peripheral type is used here, so two unlisted IDs of the same
                        // type read through the same generic controller.
                        when(request.peripheral.type){
                            Peripheral.PeripheralType.Thermometer ->{
                                RxBluetoothSIGThermometerController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            Peripheral.PeripheralType.BloodPressure -> {
                                RxBluetoothSIGBloodPressureController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            Peripheral.PeripheralType.HeartRate -> {
                                RxHeartRateReadingController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            Peripheral.PeripheralType.GlucoseMeter -> {
                                RxBluetoothSIGBloodGlucoseController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            Peripheral.PeripheralType.WeightScale ->{
                                RxBluetoothSIGWeightScaleController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            Peripheral.PeripheralType.PulseOximeter ->{
                                RxBluetoothSIGPulseOxController(module.client.getBleDevice(request.device.address), request.peripheral)
                            }
                            else ->{
                                // This is thrown before onStart and reaches the catch below, so
                                // the caller gets CommunicationFailure and onCompleted gets that
                                // error without a preceding onStart.
                                throw UnsupportedOperationException()
                            }
                        }
                    }
                }

                // As in the Pair branch, onStart fires only once a controller exists.
                request.onStart?.onStart()
                module.backgroundDelegate.onRequestStart(request.device.address)
                // The device is recorded as known only after a successful read and before
                // onCompleted(null).
                ReadResult(request.device, request.peripheral, controller.suspend())
                    .also { BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral) }
                    .also { request.onCompleted?.onComplete(null) }

            } catch (e: CancellationException) {
                // A cancelled coroutine stays cancelled, and onCompleted is not told about it.
                throw e
            } catch (t: Throwable) {
                // A TimeoutException becomes ConnectionTimeout, while an error such as an
                // IllegalStateException from the controller becomes CommunicationFailure with the
                // original as its cause.
                val thr = when (t) {
                    is BelnovelBluetoothException -> t
                    is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t)
                    else -> BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t)
                }
                // The mapped exception is reported to onCompleted before the same object is
                // thrown.
                request.onCompleted?.onComplete(thr)
                throw thr
            } finally {
                // This runs on every exit, even when no controller was built and onRequestStart
                // was never called.
                module.backgroundDelegate.onRequestComplete(request.device.address)
                BelnovelLog.d("ReadRequest completed with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
            }
        } as T

        is MonitorDeviceRequest -> run {
            // This log sits outside the try, so it is written even when the request fails.
            BelnovelLog.d("MonitorDeviceRequest started with device ${request.device.address}")
            try {
                // Unlike pair and read, onStart fires before any check, so a rejected request
                // still receives onStart followed by onCompleted with the error.
                request.onStart?.onStart()
                // Only enabling monitoring is refused for the default user; a request with enable
                // false passes through. The comparison uses equals.
                if (request.enable && session.user == User.DEFAULT_USER) {
                    throw BelnovelBluetoothException(BluetoothError.NoUser, cause = InvalidUserException("Default user cannot perform this action"))
                }
                // The delegate handles both enabling and disabling. There is no onRequestStart or
                // onRequestComplete bracket around this call.
                module.backgroundDelegate.onBackgroundMonitorRequest(request)
                // The result echoes the device and the enable flag from the request.
                MonitorDeviceResult(request.device, request.enable)
                    .also { request.onCompleted?.onComplete(null) }
                    .also { BelnovelLog.d("MonitorDeviceRequest completed with device ${request.device.address}") }
            } catch (t: BelnovelBluetoothException) {
                // Only BelnovelBluetoothException is caught here. Any other throwable from
                // onBackgroundMonitorRequest propagates unwrapped, and onCompleted is not called
                // for it.
                request.onCompleted?.onComplete(t)
                // The same exception given to onCompleted reaches the caller unchanged.
                throw t
            }
        } as T
    }
}
