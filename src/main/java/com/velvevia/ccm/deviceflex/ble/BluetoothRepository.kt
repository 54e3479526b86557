/*
 * Connects a Bluetooth glucose meter helper to the app's blood-glucose storage and upload. It
 * builds one StartBle from the user's Belnovel credential, the selected meter and the reading
 * listeners. Callers must call invoke, then initializeStartBle, before pairing or reading calls
 * take effect. Readings from active or passive sessions go through uploadReading, which filters
 * them on the IO dispatcher, uploads what is left and syncs after a successful upload. A broadcast
 * receiver, built once at object creation, mirrors adapter on/off state into DeviceFlexSetting
 * while it is registered.
 */
package com.velvevia.ccm.deviceflex.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.deviceflex.ble.core.ActiveReadingResultListener
import com.velvevia.ccm.deviceflex.ble.core.BtChangeReceiver
import com.velvevia.ccm.deviceflex.ble.core.BtChangeResultListener
import com.velvevia.ccm.deviceflex.ble.core.PairingResultListener
import com.velvevia.ccm.deviceflex.ble.core.PassiveReadingResultListener
import com.velvevia.ccm.deviceflex.ble.core.PrepResultListener
import com.velvevia.ccm.deviceflex.ble.core.ReceivedData
import com.velvevia.ccm.deviceflex.ble.core.StartBle
import com.velvevia.ccm.deviceflex.ble.core.BelnovelCredential
import com.velvevia.ccm.model.ManualBGReading
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.BuildFlavor
import com.velvevia.ccm.utils.CBridging
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.lvmobilitycommons.utils.convertToLocalDateTime
import com.velvevia.protobuf.common.reading.bg.Bg
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

object BluetoothRepository {

    /**
     * Only non-null listeners replace the stored ones, so passing null keeps an earlier listener.
     * createStartBle reads these fields when it runs, so a listener set after initializeStartBle
     * does not reach the current StartBle.
     */
    operator fun invoke(
        prepResultListener: PrepResultListener?,
        pairingResultListener: PairingResultListener?
    ): BluetoothRepository {
        prepResultListener?.let { this.prepResultListener = prepResultListener }
        pairingResultListener?.let { this.pairingResultListener = pairingResultListener }
        return this
    }

    /**
     * Stays null until initializeStartBle builds it with a valid credential. Every start, stop and
     * refresh call uses a safe call on it, so they do nothing while it is null.
     */
    private var startBle: StartBle? = null
    private var prepResultListener: PrepResultListener? = null
    private var pairingResultListener: PairingResultListener? = null
    /**
     * Set only after a successful registerReceiver call, so unRegisterBtStatusChange never
     * unregisters a receiver that was not registered, which Android rejects with an exception.
     */
    private var btReceiverRegistered = false
    private var btStateChangeReceiver: BroadcastReceiver? = null
    private var btStateChangeFilter: IntentFilter? = null
    /**
     * The valid range 1..999 is inclusive. "1" and "999" pass, while "0", "1000" and non-numeric
     * text fail.
     */
    private const val minValidReadingValue = 1
    private const val maxValidReadingValue = 999

    /**
     * BGRepository is created on first use and then shared by every upload and lookup.
     */
    private val bgRepositoryLazy = lazy { BGRepository() }

    /**
     * Returns null when the Belnovel user id or token is null or empty. No StartBle is then built,
     * and every start and stop call below does nothing.
     */
    private fun buildBelnovelCredential(): BelnovelCredential? {
        val belnovelUserId: String? = User.INSTANCE.belnovelPartnerUserId
        val belnovelAccessToken: String? = User.INSTANCE.belnovelPartnerToken

        if (belnovelUserId.isNullOrEmpty() || belnovelAccessToken.isNullOrEmpty()) {
            return null
        }

        return BelnovelCredential(
            organizationId = CBridging.cLibGetVitalSnapOrgId(BuildFlavor.getFlavor("velveviaProd").flavor),
            userId = belnovelUserId,
            userToken = belnovelAccessToken
        )
    }

    /**
     * The device comes from the currently selected meter id. The listener fields are passed as
     * they stand at this call.
     */
    private fun createStartBle(): StartBle? {
        buildBelnovelCredential()?.let { credential ->
            return StartBle(
                credential = credential,
                prepResultListener = prepResultListener,
                appContext = ChronicCare.appContext,
                device = BLEDeviceUtils.getSupportedDevice(DeviceFlexSetting.selectedMeterId),
                pairingResultListener = pairingResultListener,
                passiveReadingResultListener = passiveReadingResultListener,
                activeReadingResultListener = activeReadingResultListener
            )
        } ?: return null
    }

    /**
     * Failure and not-initialized callbacks are ignored. Only successful reads lead to an upload.
     */
    private val activeReadingResultListener = object : ActiveReadingResultListener {

        override fun onSuccess(data: List<ReceivedData>) {
            uploadReading(data)
        }

        override fun onFail(code: Int?, name: String?, reason: String?) {
        }

        override fun onNotInitialized() {
        }
    }

    private val passiveReadingResultListener = object : PassiveReadingResultListener {

        override fun onSuccess(data: List<ReceivedData>) {
            uploadReading(data)
        }

        override fun onFail(peripheralId: Int, name: String, reason: String) {
        }

        override fun onNotInitialized() {
        }
    }

    private val btStatusChangeListener = object : BtChangeResultListener {

        override fun onBtDetectError() {
        }

        override fun onBtTurningOff() {
        }

        override fun onBtTurningOn() {
        }

        // The adapter's off and on states are written to settings. The turning and error states
        // leave the stored value unchanged.
        override fun onBtOff() {
            DeviceFlexSetting.setBtStatusEnabled(false)
        }

        override fun onBtOn() {
            DeviceFlexSetting.setBtStatusEnabled(true)
        }
    }

    private fun initBtStateReceiver() {
        btStateChangeFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        btStateChangeReceiver = BtChangeReceiver.getReceiver(btStatusChangeListener)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This block must stay
     * below btStatusChangeListener, or the receiver would be built while that listener is still
     * null.
     */
    init {
        initBtStateReceiver()
    }

    fun registerBtStatusChange() {
        if (btStateChangeFilter != null && btStateChangeReceiver != null) {
            ChronicCare.appContext.registerReceiver(btStateChangeReceiver, btStateChangeFilter)
            btReceiverRegistered = true
        }
    }

    fun refreshBelnovel() {
        buildBelnovelCredential()?.let { credential ->
            startBle?.refreshBelnovelUserSession(credential)
        }
    }

    /**
     * A StartBle is built here only for an already-paired meter that has not been set up yet.
     * Otherwise, a missing StartBle makes this call do nothing.
     */
    fun startPassiveReading(isAlreadyPaired: Boolean = false) {
        if (isAlreadyPaired && startBle == null) initializeStartBle()
        startBle?.startPassiveReading()
    }

    private fun getBgRepository(): BGRepository {
        return bgRepositoryLazy.value
    }

    private fun buildPartnerDevice(data: ReceivedData): BgResponse.PartnerDevice {
        return BgResponse.PartnerDevice.newBuilder()
            .setPartnerName("Belnovel")
            .setDeviceId(data.peripheralId.toString())
            .setModel(data.model)
            .setBrand(data.manufacturer)
            .build()
    }

    /**
     * Each reading gets no meal code, an INVALID feeling code and its text value parsed as a
     * float. The filter in uploadReading has already confirmed that the value is an integer in
     * range, so the parse cannot fail on that path.
     */
    fun getManualReadings(readings: List<ReceivedData>): List<ManualBGReading> = readings.map { reading ->
        ManualBGReading(
            deviceMeasurementTime = convertToLocalDateTime(reading.time.time),
            mealCode = BgResponse.EatCode.Values.NONE,
            feelingCode = BgResponse.FeelingCode.Values.INVALID,
            value = reading.value.toFloat(),
            device = buildPartnerDevice(reading)
        ).apply {
            source = Bg.SourceType.Values.MOBILE_APP_BLUETOOTH
            entryType = Bg.EntryType.Values.PARTNER_WITH_BLUETOOTH
        }
    }

    fun uploadReading(readings: List<ReceivedData>) {
        // A new scope is created on each call, so uploads run independently and are not tied to
        // any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val readingsToSave = filterUnsavedReadings(readings)

            if (readingsToSave.isNotEmpty()) {
                val resultFlow = getBgRepository().uploadManualBGReadings(getManualReadings(readingsToSave))
                // collectLatest cancels handling of an earlier emission when a newer one arrives.
                // A sync therefore runs only for a Success result that is still current.
                resultFlow.collectLatest { response ->
                    when (response) {
                        is ResponseResult.Success -> {
                            getBgRepository().syncBGData()
                        }
                        // failed uploads are ignored
                        is ResponseResult.Error -> Unit
                        is ResponseResult.HttpError -> Unit
                        ResponseResult.Loading -> Unit
                    }
                }
            }
        }
    }

    // Keeps readings with a value in the valid range; once a local reading exists,
    // readings already stored for the same peripheral and time are dropped too.
    suspend fun filterUnsavedReadings(readings: List<ReceivedData>): List<ReceivedData> {
        // If the latest-reading flow is empty or its first value is null, the store is treated as
        // empty and the per-reading lookup is skipped. For example, with readings "120", "0" and
        // "abc" and no stored reading, only "120" remains.
        return getBgRepository().getLatestReading().firstOrNull()?.let {
            readings.filter { reading ->
                val dateTime = DateUtils.convertToJodaTimeFromEpoch(reading.time.time)
                // One query runs per reading, keyed by peripheral id and the reading time
                // converted from epoch.
                val localReading = getBgRepository().getBGReadingByPeripheralId(reading.peripheralId, dateTime)
                    .firstOrNull()
                val value = reading.value.toIntOrNull()
                // toIntOrNull returns null for text that is not an integer, and null is never in
                // the range, so such values are dropped.
                localReading == null && (value in minValidReadingValue..maxValidReadingValue)
            }
        } ?: readings.filter {
            it.value.toIntOrNull() in minValidReadingValue..maxValidReadingValue
        }
    }

    fun unRegisterBtStatusChange() {
        if (btReceiverRegistered && btStateChangeReceiver != null) {
            ChronicCare.appContext.unregisterReceiver(btStateChangeReceiver)
            btReceiverRegistered = false
        }
    }

    fun initializeStartBle() {
        // This replaces any existing StartBle. It sets the field to null when the Belnovel id or
        // token is missing.
        startBle = createStartBle()
    }

    fun startPairing() {
        startBle?.startPairing()
    }

    fun stopPairing() {
        startBle?.stopPairing()
    }

    fun stopPassiveReading() {
        startBle?.stopPassiveReading()
    }

    fun startActiveReading() {
        startBle?.startActiveReading()
    }
}
