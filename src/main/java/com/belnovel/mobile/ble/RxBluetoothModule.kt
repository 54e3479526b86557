/*
 * Wires the RxAndroidBle client into the app's Bluetooth layer and runs every Bluetooth request as
 * a suspending call. Construction installs a process-wide RxJava error handler and redirects the
 * library's logs, then registers a session listener that resets background state when a session
 * stops. The foreground scanner, background scanner and background delegate are built lazily and
 * share one map of last-seen scan times. requestExecutor bridges scan requests from an RxJava
 * Single into a coroutine, picks a device-specific controller by peripheral ID for pair and read
 * requests, and hands monitor requests to the background delegate. The request's onStart and
 * onCompleted hooks are called around the work, and successful pairs and reads record the device
 * as known.
 */
package com.belnovel.mobile.ble

import android.content.Context
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.internal.RxBleLog
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.record.Record
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The defaults create the RxAndroidBle client from the context and take the shared Session
 * instance; either can be passed in instead. context is not stored as a property, but it is
 * captured by the lazy background scanner and by the request executor, where some controllers and
 * OS pairing take it.
 */
internal class RxBluetoothModule constructor(
    context: Context,
    val client: RxBleClient = RxBleClient.create(context),
    session: Session = Session.getInstance()
) : BluetoothComponent {

    /**
     * Kotlin runs initialisers and init blocks in source order, so this block runs before the
     * properties declared below are set. The listener's body reads backgroundDelegate only when
     * the session actually invokes it.
     */
    init {
        // Sets the RxJava global error handler for the whole process and replaces any handler set
        // earlier. RxJava sends it errors that cannot reach a subscriber, such as errors raised
        // after a scan subscription has been disposed on cancellation.
        RxJavaPlugins.setErrorHandler(errorHandler)
        // Log options are process-wide too. RxBle output is routed into BelnovelLog with the
        // "RxBle#" tag prefix stripped, MAC addresses truncated, and UUIDs and attribute values
        // logged in full.
        RxBleLog.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(LogConstants.VERBOSE)
                .setLogger { level, tag, msg ->
                    BelnovelLog.setNextTag(tag.removePrefix("RxBle#"))
                    // This when is a statement with no else, so a level outside these five matches
                    // no branch and the message is not logged.
                    when (level) {
                        LogConstants.VERBOSE -> BelnovelLog.v(msg)
                        LogConstants.DEBUG -> BelnovelLog.d(msg)
                        LogConstants.INFO -> BelnovelLog.i(msg)
                        LogConstants.WARN -> BelnovelLog.w(msg)
                        LogConstants.ERROR -> BelnovelLog.e(msg)
                    }
                }
                .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_TRUNCATED)
                .setShouldLogAttributeValues(true)
                .setUuidsLogSetting(LogConstants.UUIDS_FULL)
                .build()
        )

        session.addSessionConnectionListener(object : Session.SessionConnectionListener {
            // Starting a session needs no Bluetooth work here.
            override fun onSessionStarted(user: User) {}

            // unsentRecords is ignored. A stopped session empties the background delegate's
            // peripheral set and clears BLESharedPrefsManager, which is where successful pairs and
            // reads below record known devices.
            override fun onSessionStopped(user: User, unsentRecords: MutableList<Record>?) {
                // If nothing has built backgroundDelegate yet, this call creates it, and with it
                // the scanner chain it depends on.
                backgroundDelegate.onPeripheralsChanged(emptySet())
                BLESharedPrefsManager.clear()
            }
        })
    }

    /**
     * The same map instance is passed to both the foreground and background scanner constructors.
     * Keys are Strings and values are Long times.
     */
    private val lastSeenScanTimes = mutableMapOf<String, Long>()

    /**
     * Built on first use. backgroundPeripheralScanner and the read controller for IDs 16 and 17
     * take this same instance, so creating either of them forces this one first.
     */
    val peripheralScanner: RxBlePeripheralScanner by lazy {
        RxBlePeripheralScanner(
            client,
            lastSeenScanTimes
        )
    }

    /**
     * This is private and reached only through backgroundPeripheralScanner. It is the only scanner
     * here that is given the Android context.
     */
    private val backgroundScanner: BackgroundPeripheralScanner by lazy {
        BackgroundPeripheralScanner(context)
    }

    /**
     * Combines the foreground scanner, the context-based background scanner and the shared time
     * map. Creating it builds both scanners if they do not exist yet.
     */
    val backgroundPeripheralScanner: RxBackgroundPeripheralScanner by lazy {
        RxBackgroundPeripheralScanner(
            client,
            peripheralScanner,
            backgroundScanner,
            lastSeenScanTimes
        )
    }


    /**
     * The executor object is created on first access. It is the single entry point that turns each
     * request type into a suspending call returning that type's result.
     */
    @ExperimentalCoroutinesApi
    override val requestExecutor: RequestExecutor by lazy {
        object : RequestExecutor {

            /**
             * Each branch builds a concrete result and casts it to T. Because T is erased, the
             * cast is unchecked, so a mismatch between a request and its result type would only
             * surface at the caller.
             */
            @Suppress("UNCHECKED_CAST")
            @Throws(BelnovelBluetoothException::class)
            override suspend fun <T : BluetoothResult> enqueue(request: BluetoothRequest<T>): T {
                // The when is used as an expression without an else, so the compiler accepts these
                // four request types as covering every BluetoothRequest.
                return when (request) {
                    is ScanRequest -> suspendCancellableCoroutine { c ->
                        val disposable = peripheralScanner.scanInForeground(request.peripheral)
                            .map {
                                // Each raw scan result is rebuilt from its peripheral, the Android
                                // BluetoothDevice, and a scan record parsed from the advertisement
                                // bytes.
                                BluetoothScanResult(
                                    it.peripheral,
                                    it.device.bluetoothDevice,
                                    CompatScanRecord.parseFromBytes(it.scanRecord.bytes)
                                ) as T
                            }
                            .filter {
                                // A null predicate accepts every result. firstOrError keeps only
                                // the first match and disposes the scan after it. If the scan
                                // completes with nothing matching, it fails with
                                // NoSuchElementException, and the mapping below turns that into
                                // CommunicationFailure. When subscribe is called, the three
                                // doOnSubscribe hooks run in the order written: the log, then
                                // onStart, then onForegroundScanStart.
                                request.scanPredicate?.test(it as BluetoothScanResult) ?: true
                            }.firstOrError()
                            .doOnSubscribe { BelnovelLog.d("ScanRequest for peripheral: ${request.peripheral.peripheralID}") }
                            .doOnSubscribe { request.onStart?.onStart() }
                            .doOnSubscribe { backgroundDelegate.onForegroundScanStart() }
                            .doOnEvent { _, error -> request.onCompleted?.onComplete(error) }
                            .doFinally { backgroundDelegate.onForegroundScanStop() }
                            .onErrorResumeNext {
                                // onCompleted has already received the raw throwable from
                                // doOnEvent above, while the coroutine receives the mapped
                                // BelnovelBluetoothException built here. On success onCompleted
                                // gets null.
                                val thr = when (it) {
                                    is BelnovelBluetoothException -> it
                                    is TimeoutException -> BelnovelBluetoothException(
                                        BluetoothError.ConnectionTimeout,
                                        cause = it
                                    )
                                    else -> BelnovelBluetoothException(
                                        BluetoothError.CommunicationFailure,
                                        cause = it
                                    )
                                }

                                Single.error(thr)
                            }
                            .doFinally { BelnovelLog.d("ScanRequest completed for request.peripheral: ${request.peripheral.peripheralID}") }
                            .subscribe({
                                // Both doFinally actions run only after this result or error has
                                // been passed on, so the coroutine is resumed before the
                                // completion log and before onForegroundScanStop.
                                c.resume(it)
                            }, {
                                c.resumeWithException(it)
                            })

                        // Cancelling the coroutine disposes the chain. doOnEvent fires only on
                        // success or error, so a cancelled scan never calls onCompleted. Both
                        // doFinally actions still run, which means onForegroundScanStop is still
                        // called.
                        c.invokeOnCancellation { if (!disposable.isDisposed) disposable.dispose() }
                    }
                    is PairRequest -> try {
                        BelnovelLog.d("PairRequest started with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
                        // The controller class depends on peripheralID alone, and any ID not
                        // listed falls to the generic pairing controller in the else branch. Pair
                        // IDs do not map one-to-one to read IDs. For example, 2, 14 and 31 share
                        // one pairing controller, but only 14 has a read case, so reads for 2 and
                        // 31 are chosen by peripheral type.
                        val controller: BluetoothOperationDriver =
                            when (request.peripheral.peripheralID) {
                                // The trailing comma after 31 is permitted in a when condition
                                // list.
                                2,
                                14, 31,
                                -> ADPairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                15,
                                38 -> TrueMetrixPairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                20 -> ForaCareGlucoseScanningController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(21, 22, 36, 37, 40) -> RxBleWelchAllynPairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(23, 29, 30) -> RocheRxAccuCheckScanningController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(24, 34, 42, 47) -> RxBleOmronBPController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    BluetoothController.ControllerMode.PAIR
                                )
                                // ID 27, like 24, 34, 42 and 47 above, uses one controller class
                                // in both branches. It passes ControllerMode.PAIR here and
                                // ControllerMode.READ in the read branch.
                                27 -> RxBleOmronScaleController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    BluetoothController.ControllerMode.PAIR
                                )
                                32 -> RxBleAgamatrixScanningController(
                                    context,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                // ID 33 builds the same class as 32 and adds one string argument.
                                33 -> RxBleAgamatrixScanningController(
                                    context,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    "cvs_advanced.license"
                                )
                                35 -> RxBleMicrolifeBPScanningController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(39, 41) -> RxBuererScalePairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(43, 46) -> RxReliOnGlucosePairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                // ID 44 requires request.scanRecord. If it is null, the resulting
                                // NullPointerException is caught below, reported to onCompleted
                                // and rethrown as PairingFailure.
                                44 -> Zewa21300V2ScalePairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    request.scanRecord!!
                                )
                                else -> RxBluetoothSIGPairingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                            }

                        // onStart fires only after a controller has been built, so an error while
                        // choosing or constructing one reaches onCompleted without a preceding
                        // onStart.
                        request.onStart?.onStart()
                        // This call is matched by onRequestComplete in the finally block, which
                        // runs on every exit, including cancellation.
                        backgroundDelegate.onRequestStart(request.device.address)
                        // For peripherals flagged with requiresOSPairing, OS-level pairing runs
                        // before the controller. The read branch never does this.
                        if (request.peripheral.requiresOSPairing) request.device.pairWithOS(context)
                        // Suspends until the controller finishes and returns its records.
                        // Cancelling the coroutine here surfaces as a CancellationException, which
                        // is rethrown below.
                        val records = controller.suspend()
                        // The device is stored as known only on success, and before
                        // onCompleted(null). If storing throws, the catch reports that error
                        // instead of success.
                        PairResult(request.device, request.peripheral, records).also {
                            BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral)
                        }.also { request.onCompleted?.onComplete(null) }
                    } catch (e: CancellationException) {
                        // A cancelled coroutine stays cancelled: it is rethrown as it is and is
                        // not reported to onCompleted as a failure.
                        throw e
                    } catch (t: Throwable) {
                        // Unrecognised failures become PairingFailure, whereas reads use
                        // CommunicationFailure.
                        val thr = when (t) {
                            is BelnovelBluetoothException -> t
                            is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t)
                            else -> BelnovelBluetoothException(BluetoothError.PairingFailure, cause = t)
                        }
                        // Unlike the scan branch, onCompleted receives the same mapped exception
                        // that the caller gets.
                        request.onCompleted?.onComplete(thr)
                        throw thr
                    } finally {
                        // Runs after success, failure or cancellation, so the delegate is told the
                        // request has ended in every case.
                        backgroundDelegate.onRequestComplete(request.device.address)
                        BelnovelLog.d("PairRequest completed with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
                    } as T
                    is ReadRequest -> try {
                        BelnovelLog.d("ReadRequest started with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
                        // The controller is chosen by peripheralID first, then by peripheral type
                        // for any ID not listed. For example, ID 3 has a read controller here but
                        // no pair case above, so it pairs through the generic pairing controller.
                        val controller =
                            when (request.peripheral.peripheralID) {
                                3 -> PyleBPReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                11 -> PyleScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                13 -> RxNoninReadingController(
                                    context,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                14 -> ADScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                15,
                                38 -> TrueMetrixReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                // IDs 16 and 17 share a controller that is given the foreground
                                // scanner, the same instance scan requests use, plus a config
                                // looked up by the ID.
                                16,
                                17 -> RxScaleAdvertisedController(
                                    peripheralScanner,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    RxScaleAdvertisedConfigFactory.getScaleConfig(
                                        request.peripheral.peripheralID
                                    )
                                )
                                18 -> RxForacareThermometerReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                19 -> ForaCareBPReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                20 -> ForaCareGlucoseReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                21 -> RxBleWelchAllynScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                // ID 40 reads with the class used for 22, while 21 has its own.
                                // All three pair with the same controller above.
                                22, 40 -> RxBleWelchAllynBPReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(24, 34, 42, 47) -> RxBleOmronBPController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    BluetoothController.ControllerMode.READ
                                )
                                25 -> ChoiceMmedSPO2ReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                26 -> ChoiceMMedScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                27 -> RxBleOmronScaleController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    BluetoothController.ControllerMode.READ
                                )
                                32 -> RxBleAgamatrixReadingController(
                                    context,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                33 -> RxBleAgamatrixReadingController(
                                    context,
                                    client.getBleDevice(request.device.address),
                                    request.peripheral,
                                    "cvs_advanced.license"
                                )
                                35 -> RxBleMicrolifeBPReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                36 -> ZewaScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                37 -> RxZewaPulseOxReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                in listOf(39, 41) -> RxBuererScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                // Only 43 has a read case. ID 46, which pairs alongside it, falls
                                // through to the type-based choice below.
                                43 -> RxReliOnGlucoseReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                44 -> Zewa21300V2ScaleReadingController(
                                    client.getBleDevice(request.device.address),
                                    request.peripheral
                                )
                                else -> when (request.peripheral.type) {
                                    // Only these six peripheral types have generic read
                                    // controllers.
                                    Peripheral.PeripheralType.Thermometer -> RxBluetoothSIGThermometerController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    Peripheral.PeripheralType.BloodPressure -> RxBluetoothSIGBloodPressureController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    Peripheral.PeripheralType.HeartRate -> RxHeartRateReadingController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    Peripheral.PeripheralType.GlucoseMeter -> RxBluetoothSIGBloodGlucoseController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    Peripheral.PeripheralType.WeightScale -> RxBluetoothSIGWeightScaleController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    Peripheral.PeripheralType.PulseOximeter -> RxBluetoothSIGPulseOxController(
                                        client.getBleDevice(request.device.address),
                                        request.peripheral
                                    )
                                    else -> throw UnsupportedOperationException()
                                }
                            }

                        // The hooks run in the same order as in the pair branch, but there is no
                        // OS pairing step.
                        request.onStart?.onStart()
                        backgroundDelegate.onRequestStart(request.device.address)
                        val records = controller.suspend()
                        // A successful read also records the device as known, so a device can
                        // become known without a pair request.
                        ReadResult(request.device, request.peripheral, records).also {
                            BLESharedPrefsManager.addKnownDevice(it.device.address, it.peripheral)
                        }.also { request.onCompleted?.onComplete(null) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        // An UnsupportedOperationException for an unhandled type, like any other
                        // non-Belnovel failure, becomes CommunicationFailure.
                        val thr = when (t) {
                            is BelnovelBluetoothException -> t
                            is TimeoutException -> BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = t)
                            else -> BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t)
                        }
                        // As with pairing, onCompleted receives the mapped exception, which is
                        // then thrown to the caller.
                        request.onCompleted?.onComplete(thr)
                        throw thr
                    } finally {
                        backgroundDelegate.onRequestComplete(request.device.address)
                        BelnovelLog.d("ReadRequest completed with peripheral ${request.peripheral.peripheralID} and device ${request.device.address}")
                    } as T
                    is MonitorDeviceRequest -> {
                        BelnovelLog.d("MonitorDeviceRequest started with device ${request.device.address}")
                        try {
                            // onStart runs before the user check, so a default-user rejection
                            // arrives after onStart has already fired.
                            request.onStart?.onStart()

                            // Only enabling is refused for the default user, while disabling is
                            // still passed to the delegate. The check compares with ==, so it
                            // relies on User's equals.
                            if (request.enable && session.user == User.DEFAULT_USER)
                                throw BelnovelBluetoothException(
                                    BluetoothError.NoUser,
                                    cause = InvalidUserException("Default user cannot perform this action")
                                )

                            // Monitor requests have no onRequestStart or onRequestComplete
                            // bracketing. The delegate receives the whole request, including its
                            // enable flag.
                            backgroundDelegate.onBackgroundMonitorRequest(request)

                            // The result only echoes the device and the enable flag. It carries no
                            // records.
                            MonitorDeviceResult(request.device, request.enable)
                                .also {
                                    request.onCompleted?.onComplete(null)
                                    BelnovelLog.d("MonitorDeviceRequest completed with device ${request.device.address}")
                                } as T
                        } catch (t: BelnovelBluetoothException) {
                            // Only BelnovelBluetoothException is reported to onCompleted. Anything
                            // else thrown by onBackgroundMonitorRequest propagates unwrapped and
                            // without a completion callback.
                            request.onCompleted?.onComplete(t)
                            // The exception is rethrown unchanged, with no mapping like the other
                            // branches use.
                            throw t
                        }
                    }
                }
            }
        }
    }

    /**
     * First access builds the whole scanner chain, whether it comes from a scan, a pair or read
     * request, a monitor request, or a session stop.
     */
    override val backgroundDelegate: BackgroundBluetoothDelegate by lazy {
        BackgroundBluetoothDelegate(
            backgroundPeripheralScanner
        )
    }

}
